/*
 * Draws each tree row with an icon chosen by the node's kind (process, function, node or action)
 * and uses the error variant when the node reports an error. The icons are loaded once in the
 * constructor from the directory that the window supplies. On each paint call the default renderer
 * first sets the text and icons, and then the icon is replaced. The root keeps the default icon,
 * as do nodes that match none of the four kinds.
 */
package common;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/** <h3> class JTree2CellRenderer </h3>
* This class configures the tree
*/

class JTree2CellRenderer extends DefaultTreeCellRenderer {
	private static final long serialVersionUID = 1L;

	ImageIcon processIcon,functionIcon,nodeIcon,actionIcon,processIconError,functionIconError,nodeIconError,actionIconError;
	LiaisonSignal LS;
	SignalTreeNode vroot;
	public JTree2CellRenderer(LiaisonSignal LS, SignalTreeNode root, PolychronyWindow poly){
		this.LS = LS;
		this.vroot=root;
		// Get the directory of GIFs
		String gifhtmlDir = poly.getgifHtmlDir();
		// Paths are concatenated, so the directory must end with a separator; a missing file gives
		// an icon with no image rather than an exception.
		processIcon=new ImageIcon(gifhtmlDir+"process.gif");
		functionIcon=new ImageIcon(gifhtmlDir+"function.gif");
		nodeIcon=new ImageIcon(gifhtmlDir+"node.gif");
		actionIcon=new ImageIcon(gifhtmlDir+"action.gif");
		processIconError=new ImageIcon(gifhtmlDir+"processError.png");
		functionIconError=new ImageIcon(gifhtmlDir+"functionError.png");
		nodeIconError=new ImageIcon(gifhtmlDir+"nodeError.png");
		actionIconError=new ImageIcon(gifhtmlDir+"actionError.png");
	}

	public void changeIcon(SignalTreeNode vnode , ImageIcon icon,ImageIcon errorIcon){
		ImageIcon imageIcon;
		if (vnode.hasError()) imageIcon = errorIcon;
		else imageIcon = icon;
		this.setIcon(imageIcon);
	}

	public Component getTreeCellRendererComponent(
		JTree tree, Object value, boolean sel, boolean expanded,boolean leaf,
		int row, boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, sel, expanded,leaf, row, hasFocus);
		// Every tree value must be a SignalTreeNode; any other type throws ClassCastException
		// here.
		SignalTreeNode vnode = (SignalTreeNode)value;
		// The root is matched by reference. The kind checks run in order, so a node that matches
		// several kinds gets the icon of the first match.
		if(vnode!=vroot){
			if(vnode.isProc())	changeIcon(vnode,processIcon, processIconError);
			else if(vnode.isFunc())	changeIcon(vnode,functionIcon, functionIconError);
			else if(vnode.isNode())	changeIcon(vnode,nodeIcon,nodeIconError);

			else if(vnode.isAction())	changeIcon(vnode,actionIcon,actionIconError);
		}
		return this;
	}	
}
