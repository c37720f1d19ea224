/*
 * Shows the HTML help pages in a read-only editor pane inside its own window, and lets the user
 * follow links and return to the table of contents. The constructor stores the help directory,
 * builds the pane (which loads help.html at once), and adds a button below it that loads
 * sommaire.html. Link clicks and the button both end in displayURL, which replaces the pane's
 * page, so the pane shows the last page that loaded; load failures are only printed to standard
 * error.
 */
package common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** <h3> class Help </h3>
An Help Web Browser
*/

class Help extends JFrame implements HyperlinkListener {
		private static final long serialVersionUID = 1L;
	private JEditorPane area;
	/**
	 * Static, so it is shared by every Help window, and each new Help replaces the directory they
	 * all use for the table of contents. Paths are built by plain concatenation, so the value must
	 * end with a separator: "/doc/" gives "file:/doc/sommaire.html".
	 */
	private static String htmlDir;
	private Color getPowderBlue(){return pKGUIColors.PowderBlue;}
	public Help(String htmldirToPass){
		// Must be set before createEditorPane runs below, because that method builds the help.html
		// URL from this field.
		htmlDir= htmldirToPass;
	
		setTitle("POLYCHRONY GUI HELP");
		JPanel vpanel = (JPanel) getContentPane();
			vpanel.setBackground(getPowderBlue());
			vpanel.setLayout(new BorderLayout());
			JPanel vpanel2 = new JPanel();
					vpanel2.setLayout(new BoxLayout(vpanel2, BoxLayout.Y_AXIS));
					vpanel2.setBackground(getPowderBlue());
			vpanel2.add(Box.createRigidArea(new Dimension(0, 5)));
			area = createEditorPane();
			area.setEditable(false);
			area.addHyperlinkListener(this);
			area.setFont(new Font("Helvetica",Font.PLAIN,10)) ; 
			vpanel2.add(new JScrollPane(area));			
		
		JPanel vpanel3 = new JPanel();
				vpanel3.setBackground(getPowderBlue());
				vpanel3.setLayout(new BoxLayout(vpanel3, BoxLayout.X_AXIS));
				vpanel3.setBorder(BorderFactory.createEmptyBorder(0, 5, 5, 5));
				vpanel3.add(Box.createHorizontalGlue());
			
		JButton sommaire = new JButton("Table of contents");
			vpanel3.add(sommaire);
			sommaire.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showSommaire();
			}
		});
			vpanel3.add(sommaire);
			vpanel3.add(Box.createRigidArea(new Dimension(10,0)));
			vpanel.add(vpanel2, BorderLayout.CENTER);
			vpanel.add(vpanel3, BorderLayout.SOUTH);
			pack();
			setLocation(100,100);
			setSize(600, 600);
			setVisible(true);
	}
	
	public void showSommaire(){
		String s = null;
		try {
			// new URL can throw MalformedURLException, which is why this catches Exception instead
			// of relying on the IOException handler in displayURL.
			s = "file:"+htmlDir+"sommaire.html";
			displayURL(new URL(s), area);
		} catch (Exception e) {
			System.err.println("Couldn't create help URL: " + s);
		}
	}
	//	Create an editor pane.
	private JEditorPane createEditorPane(){
		JEditorPane editorPane = new JEditorPane();
		editorPane.setEditable(false);
		String s =null;
		try {
			s = "file:"+htmlDir+"help.html";
			displayURL(new URL(s), editorPane);
		}catch (Exception e) {
			System.err.println("Couldn't create help URL: " + s);
		}
		return editorPane;
	}
		
	//Try to display an URL
	private void displayURL(URL url, JEditorPane pane){
		try {
			// An unreadable page is reported here and not rethrown, so callers never see the
			// failure.
			pane.setPage(url);
		}catch (IOException e) {
			System.err.println("Attempted to read a bad URL: " + url);
		}
	}
	
	//Update on hyperlink action
	public void hyperlinkUpdate(HyperlinkEvent e){
		try {
			// Only clicks load a page; the ENTERED and EXITED events sent while hovering over a
			// link are ignored.
			if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED ) {
				displayURL(e.getURL(), area);
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}
}
