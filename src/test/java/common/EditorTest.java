/*
 * Exercises the editor end to end, as a user would, on the Swing event thread. Each test opens a
 * fresh main window through PolychronyWindow.main, clicks menu items and dispatches synthetic
 * presses to the canvas. It then checks the model tree, pixels painted into an image, and messages
 * in the info window. The helpers work together: frame finds a shown window, find walks containers
 * and menus, menu clicks an item, and box picks an Edit kind and presses two corners. Every frame
 * is disposed after each test, so a later lookup only sees windows of the running test.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.imageio.ImageIO;
import javax.swing.event.HyperlinkEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The editor's jobs, driven through the window that main opens: menu items are clicked and
 * presses are dispatched to the canvas.
 */
public class EditorTest implements UserActions {
	private PolychronyWindow window;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void open() throws Exception {
		// Each test gets a new window, but the engine's trees and its name counter are static and
		// keep growing across tests, so assertions match names with startsWith("process") rather
		// than exact numbers.
		window = main();
	}

	@After
	public void closeAll() throws Exception {
		// Disposing covers the help, info and font chooser windows as well; frame skips windows
		// that are not showing, so these leftovers are ignored.
		edt(() -> { for (Frame f : Frame.getFrames()) f.dispose(); });
	}

	static void edt(Runnable r) throws Exception {
		// invokeAndWait blocks until the runnable has run on the event thread, so state read
		// afterwards already reflects it; an exception inside comes back wrapped and fails the
		// test.
		SwingUtilities.invokeAndWait(r);
	}

	static PolychronyWindow main() throws Exception {
		// The folder is resolved against the working directory and given a trailing separator, so
		// the help test expects pages under gifhtml/.
		edt(() -> PolychronyWindow.main(new String[] {"gifhtml/"}));
		// The constructor calls setVisible(true) inside main, so the window is already showing
		// when invokeAndWait returns.
		return frame(PolychronyWindow.class);
	}

	/** The last shown frame of the class. */
	static <T> T frame(Class<T> type) {
		T found = null;
		// found is overwritten on every match, so the last showing frame in getFrames order wins.
		for (Frame f : Frame.getFrames()) if (type.isInstance(f) && f.isShowing()) found = type.cast(f);
		return found;
	}

	/** The first component of the class, or the first button or menu item with this text. */
	static <T> T find(Container c, Class<T> type, String text) {
		// A JMenu keeps its items in its popup menu rather than among its components, so
		// getMenuComponents is needed to reach them.
		Component[] children = c instanceof JMenu ? ((JMenu)c).getMenuComponents() : c.getComponents();
		for (Component child : children) {
			// The search is depth first, each child before its own descendants. A non-null text is
			// compared through an AbstractButton cast, so text may only be given together with a
			// button type.
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton)child).getText())))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container)child, type, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	static void menu(JFrame f, String menu, String item) throws Exception {
		// a decorated frame has a menu bar of its own in its title pane
		JMenuBar bar = f.getJMenuBar() != null ? f.getJMenuBar() : find(f.getContentPane(), JMenuBar.class, null);
		// doClick runs the item's listeners at once on the event thread; a misspelled menu or item
		// makes find return null and the click throws.
		edt(() -> find(find(bar, JMenu.class, menu), JMenuItem.class, item).doClick());
	}

	/** Pages load in the background. */
	static void waitFor(BooleanSupplier done) throws Exception {
		// Polls at most 50 times, 100 ms apart, about five seconds in all. The final assertion
		// turns a timeout into a test failure.
		for (int i = 0; i < 50 && !done.getAsBoolean(); i++) Thread.sleep(100);
		assertTrue(done.getAsBoolean());
	}

	static void press(PolychronyWindow w, int x, int y) throws Exception {
		GraphCanvas c = w.getCanvas();
		// The press is dispatched straight to the canvas at canvas coordinates, with button 1 and
		// one click, so no real mouse or screen position is involved.
		edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	/**
	 * The first press stores a pending corner and the second builds the box from the minimum and
	 * the distance of the two corners: (10,10) and (110,80) give a box at 10,10 of 100 by 70.
	 */
	static void box(PolychronyWindow w, String kind, int x1, int y1, int x2, int y2) throws Exception {
		menu(w, "Edit", kind);
		press(w, x1, y1);
		press(w, x2, y2);
	}

	static SignalTreeNode child(PolychronyWindow w, int i) {
		SignalTreeNode root = w.getRoot();
		// Returns null instead of throwing when the index is past the child count, so a missing
		// child fails in the assertion.
		return i < root.getChildCount() ? (SignalTreeNode)root.getChildAt(i) : null;
	}

	static BufferedImage paint(PolychronyWindow w) throws Exception {
		GraphCanvas c = w.getCanvas();
		// The image has the canvas's laid-out size; a zero width or height would make the
		// BufferedImage constructor throw.
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		edt(() -> c.paint(img.getGraphics()));
		return img;
	}

	/** A library folder of a red "adder" and a green "delay" icon, beside a text file. */
	File library() throws Exception {
		File dir = folder.newFolder();
		BufferedImage icon = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		Graphics g = icon.getGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 16, 16);
		// The same image is written red as adder.png and then refilled green as delay.gif.
		// loadLibrary sorts the files, so adder comes first; notes.txt is skipped because it is
		// neither .gif nor .png.
		ImageIO.write(icon, "png", new File(dir, "adder.png"));
		g.setColor(Color.green);
		g.fillRect(0, 0, 16, 16);
		ImageIO.write(icon, "gif", new File(dir, "delay.gif"));
		new File(dir, "notes.txt").createNewFile();
		return dir;
	}

	static boolean has(BufferedImage img, Color color) {
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++) if (img.getRGB(x, y) == color.getRGB()) return true;
		return false;
	}

	static String info() {
		InfoWindow info = frame(InfoWindow.class);
		// An empty string when no info window is shown, so a contains check fails instead of
		// throwing.
		return info == null ? "" : info.getText();
	}

	@Test
	public void windowOpensOnModel() {
		assertTrue(window.isShowing());
		assertEquals("model", window.getRoot().toString());
		assertTrue(window.getCanvas().isShowing());
		assertNotNull(find(window, JTree2.class, null));
	}

	@Test
	public void boxesAreCreatedDrawnAndShownInTheTree() throws Exception {
		box(window, "Process", 10, 10, 110, 80);
		box(window, "Function", 150, 10, 250, 80);
		box(window, "Node", 300, 10, 400, 80);
		box(window, "Action", 450, 10, 550, 80);
		assertTrue(child(window, 0).toString().startsWith("process") && child(window, 0).isProc());
		assertTrue(child(window, 1).toString().startsWith("function") && child(window, 1).isFunc());
		assertTrue(child(window, 2).isNode());
		assertTrue(child(window, 3).isAction());
		BufferedImage img = paint(window);
		// The first box spans y 10 to 80, so (60,80) lies on its bottom edge and (60,90) is
		// background.
		assertEquals(Color.black.getRGB(), img.getRGB(60, 80));
		assertEquals(Color.white.getRGB(), img.getRGB(60, 90));

		// This box overlaps the first one (10..110 by 10..80), so creation returns status 1, no
		// child is added and the info window shows that message.
		box(window, "Process", 50, 50, 200, 200);
		assertEquals(4, window.getRoot().getChildCount());
		assertTrue(info().contains(Constants.ERRORS_TAB[1]));
		menu(window, "Edit", "Module");
		// A module is refused under a model root on the first press, before any corner is stored,
		// so one press is enough.
		press(window, 600, 300);
		assertEquals(4, window.getRoot().getChildCount());
		assertTrue(info().contains("Cannot insert a module in a model or a module"));
	}

	@Test
	public void selectionRectangleFollowsTheMouse() throws Exception {
		// Robot reads the real screen rather than an image, so the window is given time to appear
		// there.
		Thread.sleep(500);
		menu(window, "Edit", "Process");
		press(window, 100, 100);
		GraphCanvas c = window.getCanvas();
		edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0, 0, 200, 160, 0, false)));
		// An empty runnable flushes the events queued by the move, such as repaints, before the
		// screen is read.
		edt(() -> { });
		Point p = c.getLocationOnScreen();
		// The rectangle runs from the press at (100,100) to the mouse at (200,160), so (200,130)
		// lies on its right side.
		assertEquals(Color.black, new Robot().getPixelColor(p.x + 200, p.y + 130));
	}

	@Test
	public void setNameRenamesTheBoxAndRefusesEmptyText() throws Exception {
		box(window, "Process", 10, 10, 110, 80);
		menu(window, "Edit", "Set name");
		press(window, 50, 50);
		TextWindow text = window.getTextWindow();
		assertTrue(text.isVisible());
		assertTrue(text.getText().startsWith("process"));
		// rename trims the text, so " filter " becomes "filter".
		edt(() -> { text.resetText(); text.append(" filter "); });
		edt(() -> find(text, AbstractButton.class, "Ok").doClick());
		assertEquals("filter", child(window, 0).toString());
		assertFalse(text.isVisible());

		// Both the set-name and confirm actions select on a press, so the box is selected again.
		press(window, 50, 50);
		edt(() -> { text.resetText(); find(text, AbstractButton.class, "Ok").doClick(); });
		assertEquals("filter", child(window, 0).toString());
		// Empty text returns the syntax error before the name is changed or the text window is
		// hidden, so Cancel is still needed to close it.
		assertTrue(info().contains("Syntax error"));
		edt(() -> find(text, AbstractButton.class, "Cancel").doClick());
		assertFalse(text.isVisible());
	}

	@Test
	public void undoTakesBackNamesAndBoxes() throws Exception {
		box(window, "Process", 10, 10, 110, 80);
		String name = child(window, 0).toString();
		menu(window, "Edit", "Set name");
		press(window, 50, 50);
		edt(() -> { window.getTextWindow().resetText(); window.getTextWindow().append("other"); });
		// Calling sig_iterate directly makes confirm the current action, which renames the
		// selected box.
		edt(() -> window.sig_iterate(J_confirm));
		menu(window, "Edit", "Undo");
		// The undo stack is last in, first out: the first undo restores the old name, the second
		// removes the created box, and the third finds the stack empty and reports the error.
		assertEquals(name, child(window, 0).toString());
		menu(window, "Edit", "Undo");
		assertEquals(0, window.getRoot().getChildCount());
		menu(window, "Edit", "Undo");
		assertTrue(info().contains("Action not allowed"));
	}

	@Test
	public void noActionIgnoresPresses() throws Exception {
		menu(window, "Edit", "Process");
		menu(window, "Edit", "No action");
		press(window, 10, 10);
		press(window, 100, 100);
		// No action resets the current action, so the presses match no case of the engine's switch
		// and create nothing.
		assertEquals(0, window.getRoot().getChildCount());
	}

	@Test
	public void gridStrokeAndZoomRedrawTheCanvas() throws Exception {
		box(window, "Process", 100, 100, 200, 150);
		int grid = pKGUIColors.PowderBlue.getRGB();
		menu(window, "View", "Grid small");
		assertEquals(grid, paint(window).getRGB(20, 300));
		menu(window, "View", "Grid none");
		assertEquals(Color.white.getRGB(), paint(window).getRGB(20, 300));
		menu(window, "View", "Stroke 3");
		// The box's bottom edge is at y 150; a width 3 stroke also covers y 151.
		assertEquals(Color.black.getRGB(), paint(window).getRGB(150, 151));
		menu(window, "View", "Zoom 200 %");
		BufferedImage img = paint(window);
		// At 200 % the box covers x 200..400 and y 200..300, so (300,200) is on its top edge,
		// while (150,100) is now background.
		assertEquals(Color.black.getRGB(), img.getRGB(300, 200));
		assertEquals(Color.white.getRGB(), img.getRGB(150, 100));
	}

	@Test
	public void boxFontChooserAppliesOnOkOnly() throws Exception {
		GraphCanvas c = window.getCanvas();
		int height = c.getSizeFontH(J_box_police);
		menu(window, "View", "Box font");
		InternalChooseFont chooser = frame(InternalChooseFont.class);
		edt(() -> find(chooser, JComboBox.class, null).setSelectedItem("36"));
		edt(() -> find(chooser, AbstractButton.class, "cancel").doClick());
		assertEquals(height, c.getSizeFontH(J_box_police));

		menu(window, "View", "Port font");
		// Port font first selects the port type on the canvas. The box chooser's ok selects the
		// box type again before fontModify, so the new size lands on the box font.
		menu(window, "View", "Box font");
		InternalChooseFont second = frame(InternalChooseFont.class);
		edt(() -> find(second, JComboBox.class, null).setSelectedItem("36"));
		edt(() -> second.ok.doClick());
		assertTrue(c.getSizeFontH(J_box_police) > height);
		assertEquals(36, c.sizeFont());
		assertFalse(second.isVisible());
	}

	@Test
	public void printOpensThePrintWindowAndPrintsOnePage() throws Exception {
		menu(window, "File", "Print");
		// laid out when shown
		assertTrue(frame(PrintWindow.class).isValid());
		PrintUtilities print = new PrintUtilities(window.getCanvas(), PageFormat.PORTRAIT);
		BufferedImage img = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
		// Drawing pages into an image needs no printer; the canvas fits on page 0 and page 1 does
		// not exist.
		assertEquals(Printable.PAGE_EXISTS, print.print(img.createGraphics(), new PageFormat(), 0));
		assertEquals(Printable.NO_SUCH_PAGE, print.print(img.createGraphics(), new PageFormat(), 1));
	}

	@Test
	public void helpShowsItsPagesAndFollowsLinks() throws Exception {
		menu(window, "File", "Help");
		Help help = frame(Help.class);
		JEditorPane area = find(help, JEditorPane.class, null);
		// The page loads in the background, so the test waits for the URL instead of reading it at
		// once.
		waitFor(() -> area.getPage().toString().endsWith("gifhtml/help.html"));
		edt(() -> find(help, AbstractButton.class, "Table of contents").doClick());
		waitFor(() -> area.getPage().toString().endsWith("gifhtml/sommaire.html"));
		URL link = new URL(area.getPage(), "help.html#view");
		// An activated hyperlink with the #view anchor makes the pane show the same page at that
		// reference.
		edt(() -> help.hyperlinkUpdate(new HyperlinkEvent(area, HyperlinkEvent.EventType.ACTIVATED, link)));
		waitFor(() -> "view".equals(area.getPage().getRef()));
	}

	@Test
	public void infoWindowStyleChangesFontAndColors() throws Exception {
		// Undo on an empty stack reports an error, which is a way to get the info window open.
		menu(window, "Edit", "Undo");
		InfoWindow info = frame(InfoWindow.class);
		menu(info, "Style", "Choose Font");
		ChooseFontInfo chooser = frame(ChooseFontInfo.class);
		edt(() -> find(chooser, JComboBox.class, null).setSelectedItem("30"));
		edt(() -> chooser.ok.doClick());
		assertEquals(30, info.getTextArea().getFont().getSize());

		menu(info, "Style", "Choose Color");
		BGColorChooser bg = null;
		TextColorChooser fg = null;
		for (Frame f : Frame.getFrames()) {
			if (!f.isShowing()) continue;
			// BGColorChooser extends TextColorChooser, so it is tested first to tell the two
			// panels apart.
			if (find(f, BGColorChooser.class, null) != null) bg = find(f, BGColorChooser.class, null);
			else if (find(f, TextColorChooser.class, null) != null) fg = find(f, TextColorChooser.class, null);
		}
		JColorChooser bgChooser = find(bg, JColorChooser.class, null), fgChooser = find(fg, JColorChooser.class, null);
		// The background chooser starts from the text area's current white background.
		assertEquals(Color.white, bgChooser.getColor());
		// Setting a chooser's color fires its change listener, which recolors the text area at
		// once.
		edt(() -> { bgChooser.setColor(Color.yellow); fgChooser.setColor(Color.red); });
		assertEquals(Color.yellow, info.getTextArea().getBackground());
		assertEquals(Color.red, info.getTextArea().getForeground());
	}

	@Test
	public void openWindowEditsTheBoxChildren() throws Exception {
		box(window, "Process", 10, 10, 110, 80);
		JTree2 tree = find(window, JTree2.class, null);
		SignalTreeNode node = child(window, 0);
		// The tree expands every row, so row 0 is the model root and row 1 its first box.
		edt(() -> { tree.setSelectionRow(1); tree.actionPerformedTreeListener(J_new_window, 0); });
		PolychronyWindow dedicated = node.get_dedicatedWindow();
		assertNotNull(dedicated);
		assertNotEquals(window, dedicated);
		// The dedicated window's root is the process itself, so a module, which is refused in a
		// model, is accepted here.
		box(dedicated, "Module", 10, 10, 110, 80);
		assertTrue(child(dedicated, 0).isModul());

		// With the node still selected, a second request brings the same window to the front
		// instead of opening another.
		edt(() -> tree.actionPerformedTreeListener(J_new_window, 0));
		assertSame(dedicated, node.get_dedicatedWindow());
		edt(() -> dedicated.dispatchEvent(new WindowEvent(dedicated, WindowEvent.WINDOW_CLOSING)));
		// Disposing posts windowClosed later; an empty runnable lets it run and detach the window
		// from the node.
		edt(() -> { });
		assertFalse(node.has_dedicatedWindow());
		// Only the main window exits on close; a dedicated window is just disposed.
		assertTrue(window.isDisplayable());
	}

	@Test
	public void errorsRiseToTheAncestorsAndShowTheErrorIcon() throws Exception {
		box(window, "Process", 10, 10, 110, 80);
		SignalTreeNode node = child(window, 0);
		JTree2 tree = find(window, JTree2.class, null);
		JTree2CellRenderer renderer = (JTree2CellRenderer)tree.getCellRenderer();
		node.setError(true);
		assertTrue(window.getRoot().hasError());
		renderer.getTreeCellRendererComponent(tree, node, false, false, true, 1, false);
		assertSame(renderer.processIconError, renderer.getIcon());
		node.setError(false);
		assertFalse(window.getRoot().hasError());
		renderer.getTreeCellRendererComponent(tree, node, false, false, true, 1, false);
		assertSame(renderer.processIcon, renderer.getIcon());

		box(window, "Process", 120, 10, 220, 80);
		node.setError(true);
		child(window, 1).setError(true);
		node.setError(false);
		// the sibling's error still shows on the root
		assertTrue(window.getRoot().hasError());
	}

	@Test
	public void libraryButtonCreatesAProcessDrawnByItsIcon() throws Exception {
		File dir = library();
		edt(() -> window.loadLibrary(dir));
		LibButton adder = find(window, LibButton.class, null);
		assertEquals("adder", adder.getName());
		// The sorted folder puts delay second on the tool bar, so this clicks delay rather than
		// adder.
		edt(() -> ((AbstractButton)adder.getParent().getComponent(1)).doClick());
		press(window, 10, 10);
		press(window, 150, 100);
		// A library process is a process named after its library button, drawn with that button's
		// icon.
		assertEquals("delay", child(window, 0).toString());
		assertTrue(child(window, 0).isProc());
		BufferedImage img = paint(window);
		assertTrue(has(img, Color.green));
		assertFalse(has(img, Color.red));
	}

	@Test
	public void folderWithoutIconIsNotALibrary() throws Exception {
		File dir = folder.newFolder();
		new File(dir, "notes.txt").createNewFile();
		edt(() -> window.loadLibrary(dir));
		// No .gif or .png file loads nothing, which is reported as an error and adds no button.
		assertTrue(info().contains("Loaded file is not a library"));
		assertEquals(null, find(window, LibButton.class, null));
	}

	@Test
	public void removeLibraryLeavesItsBoxesWithoutIcon() throws Exception {
		File dir = library();
		edt(() -> window.loadLibrary(dir));
		edt(() -> find(window, LibButton.class, null).doClick());
		press(window, 10, 10);
		press(window, 150, 100);
		menu(window, "File", "Remove library");
		assertEquals(null, find(window, LibButton.class, null));
		// The canvas prints to System.out when a box's library icon is gone; the stream is
		// captured, and restored in finally even if painting throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		BufferedImage img;
		try {
			img = paint(window);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Error, Process and its icon not found!"));
		assertFalse(has(img, Color.red));
		// Without an icon the box is still drawn: it ends at y 100, so (80,100) is on its bottom
		// edge, and the box keeps its library name.
		assertEquals(Color.black.getRGB(), img.getRGB(80, 100));
		assertEquals("adder", child(window, 0).toString());
	}
}
