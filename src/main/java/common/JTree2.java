package common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

/** <h3> class JTree2 </h3>
 * The tree view: a root and its subtrees as the engine holds them.
 */
class JTree2 extends JTree implements UserActions {
	private static final long serialVersionUID = 1L;
	private LiaisonSignal C_interface;
	private SignalTreeNode root;

	JTree2(LiaisonSignal C_interface, SignalTreeNode root, PolychronyWindow this_Pwindow){
		super(root);
		this.C_interface = C_interface;
		this.root = root;
		setCellRenderer(new JTree2CellRenderer(C_interface, root, this_Pwindow));
		final JPopupMenu popup = new JPopupMenu();
		JMenuItem item = new JMenuItem("Open window");
		item.addActionListener(new JTree2ActionListener(this, J_new_window));
		popup.add(item);
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) { showPopup(e); }
			public void mouseReleased(MouseEvent e) { showPopup(e); }
			private void showPopup(MouseEvent e) {
				// the popup acts on the node under the mouse
				if (!e.isPopupTrigger() || getPathForLocation(e.getX(), e.getY()) == null) return;
				setSelectionPath(getPathForLocation(e.getX(), e.getY()));
				popup.show(JTree2.this, e.getX(), e.getY());
			}
		});
		refresh();
	}

	/**
	 * Follows the engine: the children are read again, and the nodes that stay are kept with
	 * their dedicated window.
	 */
	public void refresh(){
		readChildren(root);
		((DefaultTreeModel)getModel()).reload();
		for (int i = 0; i < getRowCount(); i++) expandRow(i);
	}

	private void readChildren(SignalTreeNode node){
		Vector<SignalTreeNode> children = new Vector<SignalTreeNode>();
		long arity = node.getSignalTreeArity(C_interface);
		for (long i = 0; i < arity; i++){
			long handle = node.getSignalChildRef(C_interface, i);
			SignalTreeNode child = null;
			for (int j = 0; j < node.getChildCount(); j++){
				if (((SignalTreeNode)node.getChildAt(j)).get_ntreeValue() == handle) child = (SignalTreeNode)node.getChildAt(j);
			}
			if (child == null) child = new SignalTreeNode(C_interface, handle);
			else child.setUserObject(C_interface.getNameProc(handle));
			readChildren(child);
			children.add(child);
		}
		node.removeAllChildren();
		for (SignalTreeNode child : children) node.add(child);
	}

	/**
	 * J_new_window: brings the selected node's dedicated window to the front, or opens one.
	 */
	public void actionPerformedTreeListener(int userAction, int complement){
		SignalTreeNode node = (SignalTreeNode)getLastSelectedPathComponent();
		if (userAction != J_new_window || node == null) return;
		if (node.has_dedicatedWindow()) node.get_dedicatedWindow().toFront();
		else node.set_dedicatedWindow(new PolychronyWindow(node));
	}
}
