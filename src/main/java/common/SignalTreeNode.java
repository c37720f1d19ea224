/*
 * Swing tree node that stands for one entry of a signal tree held behind LiaisonSignal, identified
 * by the long reference ntrees. Questions about kind, arity and children are answered by passing
 * that reference to a LiaisonSignal. The node also keeps an error flag, which setError pushes up
 * to its ancestors, and an optional PolychronyWindow tied to it.
 */
package common;

import javax.swing.tree.DefaultMutableTreeNode;

// Nodes Implementation for signal trees in polychrony
public class SignalTreeNode extends DefaultMutableTreeNode {
    private static final long serialVersionUID = 1L;
    private long ntrees = 0;
    private LiaisonSignal C_interface = null;
    private boolean isErrored = false;
    private boolean isModule;
    private PolychronyWindow dedicatedWindow;

    public boolean hasError() {
	return isErrored;
    }

    public void set_dedicatedWindow(PolychronyWindow p) {
	dedicatedWindow = p;
    }
    public void detach_dedicatedWindow() {
	dedicatedWindow = null;
    }

    public boolean has_dedicatedWindow() {
	return dedicatedWindow != null;
    }
    public PolychronyWindow get_dedicatedWindow() {
	return  dedicatedWindow;
    }

    /**
     * The flag is pushed to every ancestor; clearing one child leaves an ancestor errored while
     * another of its children still is. Every ancestor must be a SignalTreeNode or the cast
     * throws.
     */
    public void setError(boolean b) {
	isErrored = b;
	if (getParent() != null) {
	    SignalTreeNode parent = (SignalTreeNode)getParent();
	    // The scan runs only while b is false. Setting an error skips it; clearing one stops at
	    // the first errored child, and this node counts because its flag is already updated.
	    for (int i = 0; !b && i < parent.getChildCount(); i++)
		b = ((SignalTreeNode)parent.getChildAt(i)).hasError();
	    // Recursion ends at the root, whose parent is null.
	    parent.setError(b);
	}

    }

    public SignalTreeNode (LiaisonSignal C_interface, String s, long ntree_value, boolean m){
	super(s);
	ntrees = ntree_value;
	this.C_interface = C_interface;
	this.isModule = m;
	dedicatedWindow = null;
    }

    public SignalTreeNode (LiaisonSignal C_interface,long ntree_value){
	// C_interface is used before any field is set, so it must be non-null; both the name and the
	// module flag come from it.
	super(C_interface.getNameProc(ntree_value));
	this.ntrees = ntree_value;
	this.C_interface=C_interface;
	this.isModule = C_interface.isModul(ntrees);
	dedicatedWindow = null;
    }

    public SignalTreeNode(LiaisonSignal C_interface,String s){
	super(s);
	this.C_interface=C_interface;
	// This constructor creates a new root through LiaisonSignal and leaves isModule false.
	this.ntrees=C_interface.SignalRootCreate(s);
	dedicatedWindow = null;

    }

    public void setNewSignalRoot (LiaisonSignal C_interface, String s){
	this.ntrees=C_interface.SignalRootCreate(s);
    }

    public long getSignalChildRef (LiaisonSignal C_interface, long num_child){
	return C_interface.getSignalChildRef(ntrees, num_child);
    }

    public long getSignalTreeArity (LiaisonSignal C_interface){
	return C_interface.getSignalTreeArity(ntrees);
    }

    /**
     * After the copy the node refers to the new tree, not the one it held before.
     */
    public void copySignalTreeNode (LiaisonSignal C_interface){
	this.ntrees=C_interface.SignalTreeCopy(ntrees);
    }

    public void set_ntreeValue(long i){
	ntrees=i;
    }

    public long get_ntreeValue(){
	return ntrees;
    }

    public boolean isModul() {
	return isModule;
    }
    public boolean isProc() {
	return C_interface.isProcess(ntrees);
    }
    public boolean isFunc() {
	return C_interface.isFunc(ntrees);
    }
    public boolean isNode() {
	return C_interface.isNode(ntrees);
    }
    public boolean isAction() {
	return C_interface.isAction(ntrees);
    }
    
}
