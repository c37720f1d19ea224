package common;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Stack;
import java.util.Vector;

/**
 * Stand-in for the native signal engine, which cannot be had: it does just enough for the editor
 * to run. The trees live in one memory shared by all instances; each instance is bound to one
 * window, draws on its canvas, reads its presses, current action and library process, and edits
 * its tree.
 */
public class LiaisonSignal implements UserActions {
	/** Statuses that Constants does not name. */
	private static final int J_ERR_boxIntersection = 1;
	private static final int J_ERR_syntax = 13;
	private static final int J_ERR_notAllowed = 48;
	/** Colors of GraphCanvas. */
	private static final int Black = 1;
	private static final int Blue = 2;

	/** A tree of the memory; its kind is the creation code, J_root for a model. */
	private static class Tree {
		long handle;
		String name;
		int kind;
		Rectangle box;
		/** Library process drawn by its icon, or null. */
		String libName;
		Vector<Tree> children = new Vector<Tree>();

		Tree(String name, int kind, Rectangle box){
			this.handle = ++lastHandle;
			this.name = name;
			this.kind = kind;
			this.box = box;
			memory.put(handle, this);
		}
	}

	private static HashMap<Long, Tree> memory = new HashMap<Long, Tree>();
	private static long lastHandle = 0;
	private static int lastNumber = 0;

	private PolychronyWindow window;
	/** First corner of a box being created. */
	private boolean pending = false;
	private int x0, y0;
	/** Box selected for renaming. */
	private Tree selected;
	/** Each entry is {created tree, its parent} or {renamed tree, its old name}. */
	private Stack<Object[]> undoStack = new Stack<Object[]>();

	public LiaisonSignal(PolychronyWindow window){
		this.window = window;
	}

	private Tree current(){
		return memory.get(window.getRoot().get_ntreeValue());
	}

	private static String kindName(int kind){
		switch (kind){
		case J_creermodule: return "module";
		case J_creerproc: return "process";
		case J_creerfunc: return "function";
		case J_creernode: return "node";
		case J_creeraction: return "action";
		}
		return "model";
	}

	/**
	 * One step of the window's current action; its status goes to the window.
	 */
	public void sig_iterate(){
		GraphCanvas canvas = window.getCanvas();
		boolean press = canvas.isMouseButtonClicked();
		int action = window.getCurrentAction();
		int status = Constants.J_statusOK;
		// without a press the code just came from a menu: a pending corner is dropped
		if (!press){
			pending = false;
			canvas.resetMoveMouseEvent();
		}
		switch (action){
		case J_creerproc:
		case J_creerfunc:
		case J_creernode:
		case J_creeraction:
		case J_creermodule:
		case J_call_prov:
			if (press) status = create(action, canvas);
			break;
		case J_setName:
		case J_confirm:
			if (press) status = select(canvas);
			else if (action == J_confirm) status = rename();
			break;
		case J_undo:
			if (!press) status = undo();
			break;
		}
		// while a corner is pending the canvas is left alone, for the selection rectangle
		if (!pending) window.showStatus(status);
	}

	private int create(int action, GraphCanvas canvas){
		Tree parent = current();
		if (action == J_creermodule && (parent.kind == J_root || parent.kind == J_creermodule))
			return Constants.J_ERR_insertModule;
		if (!pending){
			x0 = canvas.getXOrd();
			y0 = canvas.getYOrd();
			pending = true;
			canvas.setMoveMouseEvent();
			return Constants.J_statusOK;
		}
		pending = false;
		canvas.resetMoveMouseEvent();
		Rectangle box = new Rectangle(Math.min(x0, canvas.getXOrd()), Math.min(y0, canvas.getYOrd()),
			Math.abs(x0 - canvas.getXOrd()), Math.abs(y0 - canvas.getYOrd()));
		for (Tree sibling : parent.children){
			if (sibling.box.intersects(box)) return J_ERR_boxIntersection;
		}
		// a library process is a process named after it
		int kind = action == J_call_prov ? J_creerproc : action;
		String libName = action == J_call_prov ? window.getLibProcessName() : null;
		Tree child = new Tree(libName != null ? libName : kindName(kind) + (++lastNumber), kind, box);
		child.libName = libName;
		parent.children.add(child);
		undoStack.push(new Object[] {child, parent});
		return Constants.J_statusOK;
	}

	private int select(GraphCanvas canvas){
		selected = null;
		for (Tree child : current().children){
			if (child.box.contains(canvas.getXOrd(), canvas.getYOrd())) selected = child;
		}
		if (selected != null){
			TextWindow textWindow = window.getTextWindow();
			textWindow.resetText();
			textWindow.append(selected.name);
			textWindow.setVisible(true);
		}
		return Constants.J_statusOK;
	}

	private int rename(){
		if (selected == null) return J_ERR_notAllowed;
		String name = window.getTextWindow().getText().trim();
		if (name.length() == 0) return J_ERR_syntax;
		undoStack.push(new Object[] {selected, selected.name});
		selected.name = name;
		selected = null;
		window.getTextWindow().setVisible(false);
		return Constants.J_statusOK;
	}

	private int undo(){
		if (undoStack.isEmpty()) return J_ERR_notAllowed;
		Object[] last = undoStack.pop();
		Tree tree = (Tree)last[0];
		if (last[1] instanceof Tree) ((Tree)last[1]).children.remove(tree);
		else tree.name = (String)last[1];
		return Constants.J_statusOK;
	}

	/**
	 * Draws the boxes of the window's tree: rectangle, name and kind.
	 */
	public void displayTree(){
		GraphCanvas canvas = window.getCanvas();
		int boxH = canvas.getSizeFontH(J_box_police);
		for (Tree child : current().children){
			Rectangle b = child.box;
			canvas.drawRectangle(b.x, b.y, b.width, b.height, Black, 1);
			canvas.drawString(child.name, b.x + 2, b.y + boxH, Black, J_box_police);
			canvas.drawString(kindName(child.kind), b.x + 2, b.y + boxH + canvas.getSizeFontH(J_port_police), Black, J_port_police);
			if (child.libName != null) canvas.drawImage(child.libName, b.x + 2, b.y + boxH + canvas.getSizeFontH(J_port_police) + 4);
			if (child == selected) canvas.fillRectangle(b.x, b.y, b.width, b.height, Blue);
		}
	}

	public void getMouseMoveCoord(int x, int y){
		window.getCanvas().drawSelectRect_();
	}

	public String getNameProc(long tree){
		return memory.get(tree).name;
	}

	public boolean isModul(long tree){
		return memory.get(tree).kind == J_creermodule;
	}

	public boolean isProcess(long tree){
		return memory.get(tree).kind == J_creerproc;
	}

	public boolean isFunc(long tree){
		return memory.get(tree).kind == J_creerfunc;
	}

	public boolean isNode(long tree){
		return memory.get(tree).kind == J_creernode;
	}

	public boolean isAction(long tree){
		return memory.get(tree).kind == J_creeraction;
	}

	public long SignalRootCreate(String name){
		return new Tree(name, J_root, null).handle;
	}

	public long getSignalChildRef(long tree, long num_child){
		return memory.get(tree).children.get((int)num_child).handle;
	}

	public long getSignalTreeArity(long tree){
		return memory.get(tree).children.size();
	}

	/**
	 * Copies a tree and its subtrees under new handles.
	 */
	public long SignalTreeCopy(long tree){
		return copy(memory.get(tree)).handle;
	}

	private static Tree copy(Tree tree){
		Tree copy = new Tree(tree.name, tree.kind, tree.box);
		copy.libName = tree.libName;
		for (Tree child : tree.children) copy.children.add(copy(child));
		return copy;
	}
}
