/*
 * Opens a read-only, word-wrapping text window titled after a file, with a Style menu for font and
 * colors, and lets callers fill, clear and read its text. The constructor sizes and places the
 * frame, then builds the text area with a 12-point Serif font on white. It adds the scroll pane in
 * the center and the menu bar to the north before showing the frame. The menu items pass the
 * window and its text area to InfoWindowListerner with action code 1 for font or 2 for colors.
 */
package common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** <h3> class InfoWindow</h3>
Generates an Information window. Let the user choose the font and its style
*/
public class InfoWindow extends JFrame {
	private static final long serialVersionUID = 1L;
	private Font VFONT;
	private Color VCOLOR;		 
	/**
	 * Static, so each new InfoWindow overwrites the bar reference held for all instances.
	 */
	private static JMenuBar mb; //Menu
	private JTextArea   textArea;
	
	
	public InfoWindow(String filename, int myWidth, int myHeight, int x, int y){
		Container pane = getContentPane();
		setSize(myWidth, myHeight);
		setLocation(x, y);
		VFONT=new Font( "Serif" , Font.PLAIN, 12); 
		VCOLOR=Color.white;
		setTitle(filename + "::Comments");
		textArea = new JTextArea();
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setEditable(false);
		textArea.setFont(VFONT);
		textArea.setBackground(VCOLOR);
		JScrollPane scrollpane = new JScrollPane(textArea);
		
		// createStyleMenu hands textArea to its listeners, so the area must exist before this
		// call.
		JMenu menu = createStyleMenu();
		
		mb = new JMenuBar();
		mb.add(menu);
		pane.add(scrollpane);
		pane.add(mb, BorderLayout.NORTH);		
			
		setVisible(true);
	}
	
	
	
	protected JMenu createStyleMenu() {
		JMenu menu = new JMenu("Style");
		JMenuItem mi = new JMenuItem("Choose Font");
			// action 1: choose font
			mi.addActionListener(new InfoWindowListerner(this, textArea, 1));
		menu.add(mi);
			
		mi = new JMenuItem("Choose Color");
			// action 2: choose colors
			mi.addActionListener(new InfoWindowListerner(this, textArea, 2));
		menu.add(mi);
	
		return menu;
	}
	public void append(String s){
		textArea.append(s);
	}
	public void resetText(){
		textArea.setText("");
	}
	public String getText(){
		return textArea.getText();
	}
	public int getColumns(){
		// Gives the pixel width of the area's current size, not a count of text columns.
		return (int) textArea.getSize().getWidth();
	}
	 
	public JTextArea getTextArea(){
		return textArea;
	}
	public void setCaretPosition(int position){
		textArea.setCaretPosition(position);
	}
}
