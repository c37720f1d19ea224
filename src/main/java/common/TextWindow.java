/*
 * Editable text frame tied to a PolychronyWindow. An Edit menu offers Copy, Paste and Cut, and
 * Find and Replace walk the text with JOptionPane dialogs. An Ok button sends J_confirm to the
 * parent through sig_iterate, while Cancel or closing the window only hides the frame. Callers
 * fill and read the text with append, resetText, getText and setCaretPosition, and getColumns
 * estimates how many characters fit across the frame.
 */
package common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;

public class TextWindow extends JFrame  {
    private  static final long serialVersionUID = 1L;
    private int textCategory; 
    /**
     * Pixel width of 'N' in the text area's font, measured once in the constructor; getColumns
     * divides by it.
     */
    private int carWidth;
    private PolychronyWindow parentPwindow;
    private Color vcolor=pKGUIColors.PowderBlue;
    private JTextArea textArea=new JTextArea();
    private Font currentFont;
    /**
     * Static, so text cut or copied in one TextWindow can be pasted in any other; it is separate
     * from the system clipboard.
     */
    private static String textCopy = "";
    /**
     * Last string entered in getSearchString; getUserChoice shows it in its prompt.
     */
    private String searchString="";

    public TextWindow(PolychronyWindow parent,
		      int textCategory,
		      int x, int y, int width, int height,
		      String titre        
		      ) 
    {
	parentPwindow=parent;
	this.textCategory = textCategory;
	setLocation (x,y);
	setSize (width, height);
	
        setTitle(titre);

	currentFont=textArea.getFont();
	carWidth=getFontMetrics(currentFont).charWidth('N');

	JPanel paneTW=new JPanel();
	this.getContentPane().add(paneTW);
	paneTW.setLayout(new BorderLayout());	
	paneTW.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
	paneTW.setBackground(vcolor); 

	JPanel paneControls=new JPanel();
	paneControls.setLayout(new FlowLayout(FlowLayout.LEFT));
	paneControls.setBackground(vcolor); 
	
	JMenuBar menuBar = new JMenuBar();
	JMenu menu = new JMenu("Edit");
	menu.getAccessibleContext().setAccessibleDescription
	    ("Edition Tools");
	menuBar.add(menu);
	JMenuItem menuItem = new JMenuItem("Copy");
	// The shortcuts are Ctrl+Y for Copy, Ctrl+P for Paste and Ctrl+D for Cut.
	menuItem.setAccelerator(KeyStroke.getKeyStroke(
						       KeyEvent.VK_Y, ActionEvent.CTRL_MASK));
	menuItem.getAccessibleContext().setAccessibleDescription
	    ("Copy selected text");
	menuItem.addActionListener(
				   new ActionListener() {
					public void actionPerformed(ActionEvent e) {
					    // getSelectedText gives null when nothing is selected, so textCopy can
					    // become null.
					    textCopy = textArea.getSelectedText();
					}
				   });
	menu.add(menuItem);

	menuItem = new JMenuItem("Paste");
	menuItem.setAccelerator(KeyStroke.getKeyStroke(
						       KeyEvent.VK_P, ActionEvent.CTRL_MASK));
	menuItem.getAccessibleContext().setAccessibleDescription
	    ("Paste selected text");
	menuItem.addActionListener(
				   new ActionListener() {
					public void actionPerformed(ActionEvent e) {
					    // Paste replaces the selection; with no selection, start equals end, so
					    // the text is inserted at the caret.
					    textArea.replaceRange(textCopy, textArea.getSelectionStart(),
								  textArea.getSelectionEnd());
					}
				   });
	menu.add(menuItem);
	menuItem = new JMenuItem("Cut");
	menuItem.setAccelerator(KeyStroke.getKeyStroke(
						       KeyEvent.VK_D, ActionEvent.CTRL_MASK));
	menuItem.getAccessibleContext().setAccessibleDescription
	    ("Cut selected text");
	menuItem.addActionListener(
				   new ActionListener() {
					public void actionPerformed(ActionEvent e) {
					    textCopy = textArea.getSelectedText();
					    textArea.replaceRange("", textArea.getSelectionStart(),
								  textArea.getSelectionEnd());
					}
				   });
	menu.add(menuItem);
	paneControls.add(menuBar);
	JButton butFind=new JButton("Find");
       	paneControls.add(butFind);
	butFind.addActionListener(
        			  new ActionListener() {
        			      public void actionPerformed(ActionEvent e) {
        				  searchText();
        			      }
        			  });	 

	JButton butReplace=new JButton("Replace");
       	paneControls.add(butReplace);
	butReplace.addActionListener(
        			  new ActionListener() {
        			      public void actionPerformed(ActionEvent e) {
        				  replaceText();
        			      }
        			  });	 

	JLabel label=new JLabel(" ");
	label.setBackground(vcolor); 
	paneControls.add(label);
   
        JButton butOk=new JButton("Ok");
       	paneControls.add(butOk);
	butOk.addActionListener(
				new ActionListener() {
				    public void actionPerformed(ActionEvent e) {
					// Ok leaves the window open; what follows is up to the parent.
					parentPwindow.sig_iterate(UserActions.J_confirm);
				    }
				});	 
	
	JButton butCancel=new JButton("Cancel");
       	paneControls.add(butCancel);
	 butCancel.addActionListener(
	 	new ActionListener() {
	 	    public void actionPerformed(ActionEvent e) {
	 		setVisible(false);
	 	    }
	 	});	 

	// Closing the window hides it like Cancel does, keeping its text.
	WindowAdapter wact= new  WindowAdapter() {
		public void windowClosing(WindowEvent e) {
		    setVisible(false);
		}
	    };
	addWindowListener(wact);
	
	paneTW.add(paneControls,BorderLayout.NORTH);
       			       	
	textArea.setBackground(Color.white);
	textArea.setWrapStyleWord(true);
	// Lines do not wrap, so long lines scroll sideways; the word-wrap style only applies once line
	// wrapping is turned on.
	textArea.setLineWrap(false);

	paneTW.add(new JScrollPane(textArea),BorderLayout.CENTER);


    }
    
    public int get_textCategory() {
	return textCategory;
    }
    public void append(String s) {
	textArea.append(s);
    }

    public void resetText() {
	textArea.setText("");
    }

    public String getText() {
	return textArea.getText();
    }

    public void setCaretPosition(int position) {
	textArea.setCaretPosition(position);
    }
    public int getColumns(){
	// Frame width divided by one character width, truncated: a 600-pixel frame with 8-pixel
	// characters gives 75. The width includes the frame's borders, so the figure is an estimate.
	return (int)(this.getSize().getWidth()/carWidth);
    }

    public void searchText(){
        // Checks every start position in turn with a case-sensitive regionMatches, selecting each
        // match and asking whether to continue.
        int currentSearchPosition=0;
	int searchEnded=0;
	int userCancelled=0;
	String content="";
	Object[]buttonLabels={"Continue","Cancel"};
	
	content=this.getText();
	
	String searched=JOptionPane.showInputDialog(this,
					     "What do you search ?",
					     "SEARCH...",
					     JOptionPane.QUESTION_MESSAGE);
	
	// A null answer means the dialog was cancelled. An empty answer is treated the same way, so
	// the loop is skipped and no closing message appears.
	if(searched==null || searched.equals("")){
	    searchEnded=1;
	    userCancelled=1;
	}
	
	while(currentSearchPosition<content.length() && searchEnded==0){
	    if(content.regionMatches(currentSearchPosition,
				     searched,0,searched.length())){
		textArea.setCaretPosition(currentSearchPosition);
		textArea.setSelectionStart(currentSearchPosition);
		
		textArea.setSelectionEnd(currentSearchPosition+searched.length());
		
		// The dialog returns the button index, 0 for Continue and 1 for Cancel, or -1 if it is
		// closed; only 1 stops the search. In "abcab", a search for "ab" stops at positions 0 and
		// 3.
		int dialogResult=JOptionPane.showOptionDialog(this,
							      "\""+searched+"\" found",
							      "SEARCH...",
							      JOptionPane.DEFAULT_OPTION,
							      JOptionPane.QUESTION_MESSAGE,
							      null,
							      buttonLabels,
							      buttonLabels[0]);
		
		textArea.setCaretPosition(currentSearchPosition);
		if(dialogResult==1){
		    searchEnded=1;
		    userCancelled=1;
		}
	    }
	    // The scan ends after the last index, and the closing message then reports that no more
	    // matches remain. Empty text never enters the loop, so no message is shown.
	    if(currentSearchPosition==content.length()-1)
		searchEnded=1;
	    currentSearchPosition++;
	}
	if(userCancelled==0 && searchEnded!=0)
	    JOptionPane.showMessageDialog(this,"No more \""+searched+"\" found");
    }


    public String getSearchString(){
        searchString=JOptionPane.showInputDialog(this,
						 "What do you want to replace ?",
						 "REPLACE...",
						 JOptionPane.QUESTION_MESSAGE);
	return searchString;
    }


    public String getReplacement(){
        return JOptionPane.showInputDialog(this,
					   "Replace with ?",
					   "REPLACE...",
					   JOptionPane.QUESTION_MESSAGE);
    }

    /**
     * Maps the dialog to 1 for Replace, 2 for Skip and 3 for Cancel; closing the dialog (-1)
     * counts as Cancel.
     */
    public int getUserChoice(){
        Object[]buttonLabels={"Replace","Skip","Cancel"};
        int dialogResult=JOptionPane.showOptionDialog(this,
						      "\""+searchString+"\" found",
						      "REPLACE...",
						      JOptionPane.YES_NO_CANCEL_OPTION,
						      JOptionPane.QUESTION_MESSAGE,
						      null,
						      buttonLabels,
						      buttonLabels[0]);
        
        if(dialogResult==0){
            return(1);
        }else{
            if(dialogResult==2 || dialogResult==-1){
                return(3);
            }else{
		return(2);
	    }
        }
    } 


    public void replaceText(){
        int currentSearchPosition=0;
	int searchEnded=0;
	int userCancelled=0;
	String content="";
	String searched="";
	String replacement="";
	content=this.getText();
	searched=this.getSearchString();
    
	// The search string is asked for first, then the replacement. Null or empty for either ends
	// the command with no message, so this cannot replace matches with nothing.
	if(searched==null || searched.equals("")){
	    searchEnded=1;
	    userCancelled=1;
	}else{
	    replacement=this.getReplacement();
	    if(replacement==null || replacement.equals("")){
		searchEnded=1;
		userCancelled=1;
	    }else{

		while(currentSearchPosition<content.length() && searchEnded==0){
		    if(content.regionMatches(currentSearchPosition,
					     searched,0,searched.length())){
			textArea.setCaretPosition(currentSearchPosition);
			textArea.setSelectionStart(currentSearchPosition);

			textArea.setSelectionEnd(currentSearchPosition+searched.length());
			
			int user_choice=this.getUserChoice();
			textArea.setCaretPosition(currentSearchPosition);
			if(user_choice==3){
			    searchEnded=1;
			    userCancelled=1;
			}
			if(user_choice==1){
			    
			    textArea.replaceRange(replacement,
						  currentSearchPosition,
						  currentSearchPosition+searched.length());
			    
			    // The position moves by the length difference: replacing "ab" with "xyz" at 0
			    // gives 1, and the increment below makes the next check start at 2.
			    currentSearchPosition=currentSearchPosition+
				replacement.length()-searched.length();
			    
			    // content is re-read so that later matches and the end test use the changed text.
			    content=textArea.getText();
			}
		    }
		    if(currentSearchPosition==content.length()-1)
			searchEnded=1;
		    currentSearchPosition++;
		}
	    }
	    if(userCancelled==0 && searchEnded!=0)
		JOptionPane.showMessageDialog(this,"No more \""+searched+"\" found");
	}
    }
}
