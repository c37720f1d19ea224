package common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;

/** <h3> class PolychronyWindow </h3>
 * The editor window of one SignalTreeNode: its tree view on the left, the GraphCanvas of its
 * children on the right, and the LiaisonSignal that edits them.
 */
public class PolychronyWindow extends JFrame implements UserActions {
	private static final long serialVersionUID = 1L;
	/**
	 * Folder of the icons and help pages, ending with a separator; set by main.
	 */
	private static String gifHtmlDir;
	private LiaisonSignal C_interface;
	private SignalTreeNode root;
	private GraphCanvas canvas;
	private JTree2 tree;
	private TextWindow textWindow;
	private InfoWindow infoWindow;
	private int currentAction = J_no_action;
	/** Library buttons, on a tool bar above the canvas. */
	private JToolBar libBar = new JToolBar();
	private Vector<LibButton> libButtons = new Vector<LibButton>();
	/** Library process of the last pressed LibButton. */
	private String libProcessName;

	/**
	 * @param node the node of a parent tree that this dedicated window edits, or null for the
	 * main window on a new model.
	 */
	public PolychronyWindow(final SignalTreeNode node){
		C_interface = new LiaisonSignal(this);
		if (node == null) root = new SignalTreeNode(C_interface, "model");
		else root = new SignalTreeNode(C_interface, node.get_ntreeValue());
		setTitle(root.toString());
		canvas = new GraphCanvas(this, C_interface);
		canvas.setBackground(Color.white);
		tree = new JTree2(C_interface, root, this);
		JPanel canvasPane = new JPanel(new BorderLayout());
		canvasPane.add(libBar, BorderLayout.NORTH);
		canvasPane.add(canvas, BorderLayout.CENTER);
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), canvasPane);
		split.setDividerLocation(180);
		getContentPane().add(split);
		setJMenuBar(createMenuBar());
		textWindow = new TextWindow(this, J_setName, 300, 200, 500, 150, "Set name");
		if (node == null) setDefaultCloseOperation(EXIT_ON_CLOSE);
		else {
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			addWindowListener(new WindowAdapter() {
				public void windowClosed(WindowEvent e) {
					node.detach_dedicatedWindow();
				}
			});
		}
		setSize(900, 600);
		setVisible(true);
		// init needs the canvas's Graphics, which exists once the window is shown
		canvas.init();
	}

	private JMenuBar createMenuBar(){
		JMenuBar menuBar = new JMenuBar();
		JMenu menu = new JMenu("File");
		addItem(menu, "Load library", new PwindowListener(this, J_load_Lib));
		addItem(menu, "Remove library", new PwindowListener(this, J_removeLib));
		addItem(menu, "Print", new PwindowListener(this, J_save_PS));
		addItem(menu, "Help", new PwindowListener(this, J_help));
		addItem(menu, "Quit", new PwindowListener(this, J_the_end));
		menuBar.add(menu);

		menu = new JMenu("Edit");
		addItem(menu, "Process", new GEwindowListener(this, J_creerproc));
		addItem(menu, "Function", new GEwindowListener(this, J_creerfunc));
		addItem(menu, "Node", new GEwindowListener(this, J_creernode));
		addItem(menu, "Action", new GEwindowListener(this, J_creeraction));
		addItem(menu, "Module", new GEwindowListener(this, J_creermodule));
		addItem(menu, "Set name", new GEwindowListener(this, J_setName));
		addItem(menu, "Undo", new GEwindowUndoListener(this));
		addItem(menu, "No action", new CurrentActionListener(this));
		menuBar.add(menu);

		menu = new JMenu("View");
		addItem(menu, "Grid small", new GEwindowGridListener(this, J_grid_1));
		addItem(menu, "Grid medium", new GEwindowGridListener(this, J_grid_2));
		addItem(menu, "Grid large", new GEwindowGridListener(this, J_grid_3));
		addItem(menu, "Grid none", new GEwindowGridListener(this, J_grid_none));
		addItem(menu, "Stroke 1", new GEwindowStrokeWidthListener(this, J_StrokeWidth_1));
		addItem(menu, "Stroke 2", new GEwindowStrokeWidthListener(this, J_StrokeWidth_2));
		addItem(menu, "Stroke 3", new GEwindowStrokeWidthListener(this, J_StrokeWidth_3));
		addItem(menu, "Zoom 50 %", new GEwindowZoomListener(this, 0.5));
		addItem(menu, "Zoom 100 %", new GEwindowZoomListener(this, 1));
		addItem(menu, "Zoom 200 %", new GEwindowZoomListener(this, 2));
		addItem(menu, "Box font", new PwindowListener(this, J_box_police));
		addItem(menu, "Port font", new PwindowListener(this, J_port_police));
		menuBar.add(menu);
		return menuBar;
	}

	private void addItem(JMenu menu, String name, ActionListener listener){
		JMenuItem item = new JMenuItem(name);
		item.addActionListener(listener);
		menu.add(item);
	}

	/**
	 * Makes the code the current action and runs one step of the engine.
	 */
	public void sig_iterate(int action){
		currentAction = action;
		C_interface.sig_iterate();
	}

	public void actionPerformedGEwindowListener(ActionEvent event, int action){
		if (action == J_call_prov) libProcessName = ((LibButton)event.getSource()).getName();
		sig_iterate(action);
	}

	public void actionPerformedundo(){
		sig_iterate(J_undo);
	}

	public void resetCurrentActionListener(){
		currentAction = J_no_action;
		canvas.resetMoveMouseEvent();
	}

	public void actionPerformedGrid(int action){
		canvas.actionPerformedGrid(action);
	}

	public void actionPerformedStrokeWidth(int action){
		canvas.actionPerformedStrokeWidth(action);
	}

	public void actionPerformedZoom(double scale){
		canvas.setScale(scale);
	}

	public void actionPerformedPwindowListener(ActionEvent event, int action, int complement){
		switch (action){
		case J_help:
			new Help(getgifHtmlDir());
			break;
		case J_save_PS:
			new PrintWindow(canvas, getTitle());
			break;
		case J_box_police:
		case J_port_police:
			chooseFont(action);
			break;
		case J_load_Lib:
			JFileChooser chooser = new JFileChooser();
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) loadLibrary(chooser.getSelectedFile());
			break;
		case J_removeLib:
			for (LibButton libButton : libButtons){
				libBar.remove(libButton);
				canvas.removeLibBut(libButton);
			}
			libButtons.clear();
			libBar.revalidate();
			libBar.repaint();
			canvas.repaint();
			break;
		case J_the_end:
			System.exit(0);
		}
	}

	/**
	 * Loads a library: each .gif or .png icon of the folder is one library process, named after
	 * its file.
	 */
	public void loadLibrary(File folder){
		File[] files = folder.listFiles();
		int loaded = 0;
		if (files != null){
			Arrays.sort(files);
			for (File file : files){
				String name = file.getName();
				if (!name.toLowerCase().endsWith(".gif") && !name.toLowerCase().endsWith(".png")) continue;
				LibButton libButton = new LibButton(name.substring(0, name.length() - 4), new ImageIcon(file.getPath()));
				libButton.addActionListener(new GEwindowListener(this, J_call_prov));
				libBar.add(libButton);
				canvas.addLibBut(libButton);
				libButtons.add(libButton);
				loaded++;
			}
		}
		libBar.revalidate();
		if (loaded == 0) showStatus(Constants.J_ERR_LibraryContent);
	}

	/**
	 * Opens a font chooser on the canvas's box or port font; ok applies the chosen font.
	 */
	private void chooseFont(final int typeFont){
		canvas.selectTypeFont(typeFont);
		final InternalChooseFont chooser = new InternalChooseFont(
			new Font(canvas.nameFont(), Font.PLAIN, canvas.sizeFont()), canvas.nameFont(), canvas.sizeFont());
		chooser.ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Font font = chooser.getFont();
				// another chooser may have selected the other type since
				canvas.selectTypeFont(typeFont);
				canvas.fontModify(font, chooser.getWidth(font), chooser.getHeight(font));
				chooser.setVisible(false);
			}
		});
	}

	/**
	 * Takes a status of the engine: redraws, follows the tree, and shows an error message.
	 */
	public void showStatus(int status){
		canvas.repaint();
		tree.refresh();
		if (status != Constants.J_statusOK){
			if (infoWindow == null) infoWindow = new InfoWindow(getTitle(), 450, 200, 100, 620);
			infoWindow.append(Constants.ERRORS_TAB[status] + "\n");
			infoWindow.setVisible(true);
		}
	}

	public int getCurrentAction(){
		return currentAction;
	}

	public String getLibProcessName(){
		return libProcessName;
	}

	public GraphCanvas getCanvas(){
		return canvas;
	}

	public SignalTreeNode getRoot(){
		return root;
	}

	public TextWindow getTextWindow(){
		return textWindow;
	}

	public String getgifHtmlDir(){
		return gifHtmlDir;
	}

	/**
	 * Opens the main window on a new model.
	 * @param args the gif/html folder, gifhtml/ by default
	 */
	public static void main(String[] args){
		gifHtmlDir = new File(args.length > 0 ? args[0] : "gifhtml").getAbsolutePath() + File.separator;
		new PolychronyWindow(null);
	}
}
