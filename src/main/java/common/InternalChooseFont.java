/*
 * Lets the user pick a font family, size and bold/italic style, and previews the choice on a
 * sample text. The constructor lists the installed families, preselects the given family and size,
 * and builds a first font from them. After that, valueChanged and itemStateChanged rebuild
 * fontSelected from the shared fontSelect, style and tailleFont fields whenever a control changes.
 * Cancel and closing the window both restore a font built from the caller's font, while getFont
 * returns whatever fontSelected holds at the time of the call. The ok button is a package-visible
 * field with no listener attached in this class.
 */
package common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** <h3> class InternalChooseFont</h3> 
*  This class allows the user to choose the size and the style of the font
*/

class InternalChooseFont extends JFrame implements ListSelectionListener, ItemListener {	
		private static final long serialVersionUID = 1L;
	private JTextArea exemple = new JTextArea(5,10);
	private String fontSelect;
	private Integer sizeSelect  = new Integer(12);
	/**
	 * Current point size; it is read together with style and fontSelect whenever the font is
	 * rebuilt.
	 */
	private int tailleFont = 12;
	/**
	 * Sum of Font style flags: PLAIN, BOLD, ITALIC or BOLD+ITALIC.
	 */
	private int style = Font.PLAIN;
	/**
	 * Sample text for the preview; it is reassigned from the preview's own text after each font
	 * change.
	 */
	private String contenu="ExEmPlE oF tHe sElEcTeD fOnT\n"+"0123456789\n"+
						   "aAbBcCdDeEfFgGhHiIjJkKlLmMnNoO\n" +
						   "pPqQrRsStTuUvVwWxXyYzZ";
	private Font fontSelected;
	/**
	 * Built from the caller's font and restored by both cancel and window close.
	 */
	private Font fontByDefault;
	
	private Color getPowderBlue(){return pKGUIColors.PowderBlue;}
	
	
	private JCheckBox bold = new JCheckBox("bold",false);
	private JCheckBox italic = new JCheckBox("italic",false);
	
	/**
	 * Offered sizes; the combo is made editable below, so the user can also type other values.
	 */
	private String sizeListe[] ={"2", "4", "6",	"8", "10", "12", "14", "16", "18", "20", "22", "24", "30", "36", "50", "72"};
	private JComboBox size = new JComboBox(sizeListe);
	JButton ok;
	//***********************Constructor********************************
	public  InternalChooseFont(Font prevFont, String family, int prevSize) {
			setTitle("Set Font...");
			setLocation(100,100);
			setSize(450, 250);
			// Built from prevFont's attribute map, so it carries prevFont's family, size and
			// style.
			fontByDefault = new Font(prevFont.getAttributes());
			JPanel vpanel1 = (JPanel) getContentPane();
				vpanel1.setBackground(getPowderBlue());
				vpanel1.setLayout(new GridBagLayout());
				vpanel1.setBorder(new EmptyBorder(new Insets(5,5,5,5)));
				GridBagConstraints c1 = new GridBagConstraints();
				c1.insets = new Insets(0,0,0,0);
				c1.gridx = 0;
				c1.gridy = 0;
				c1.gridwidth = 1;
				c1.gridheight = 1;
				c1.weighty = 1.0;
				c1.weightx = 1.0;
				c1.fill = GridBagConstraints.BOTH;
				c1.anchor = GridBagConstraints.CENTER;
			
				JPanel vpanel2 = new JPanel();
						vpanel2.setLayout(new GridBagLayout());
						vpanel2.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
						vpanel2.setBackground(getPowderBlue());
						GridBagConstraints c2 = new GridBagConstraints();
						c2.insets = new Insets(5,5,5,5);
						c2.gridx = 0;
						c2.gridy = 0;
						c2.gridwidth = 1;
						c2.gridheight = 3;
						c2.weighty = 1.0;
						c2.weightx = 1.0;
						c2.fill = GridBagConstraints.BOTH;
						c2.anchor = GridBagConstraints.CENTER;
					
						String fontFamilyList[] = GraphicsEnvironment.
						getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
						JList vlist = new JList(fontFamilyList);
								vlist.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
						JScrollPane vscroll = new JScrollPane(vlist);
						vscroll.setPreferredSize(new Dimension(200, 80));
						// When family is not an installed name, the list ends up with no selection
						// and fontSelect stays null until the user clicks a family.
						vlist.setSelectedValue(family, true); 
						// Added after the initial selection, so preselecting the family does not
						// trigger valueChanged.
						vlist.addListSelectionListener(this);
					vpanel2.add(vscroll, c2);						
				
					fontSelect = (String)vlist.getSelectedValue();
				size.setEditable(true);
				// Because the combo is editable, a size that is not in the list is still selected:
				// prevSize 13 shows as "13" and is read back as 13 when the first font is built.
				size.setSelectedItem(Integer.toString(prevSize));
				size.setMaximumRowCount(6);
				// Added after the initial selection, so setup does not fire itemStateChanged.
				size.addItemListener(this); 
		
				c2.gridx = 1;
				c2.gridy = 0;
				c2.gridwidth = 1;
				c2.gridheight = 1;
				c2.weighty = 0.0;
				c2.weightx = 0.0;
				c2.fill = GridBagConstraints.NONE;
		
				vpanel2.add(size, c2);
		
				bold.setBackground(getPowderBlue());
				c2.gridx = 1;
				c2.gridy = 1;
				c2.gridwidth = 1;
				c2.gridheight = 1;
				c2.weighty = 0.0;
				c2.weightx = 0.0;
				c2.fill = GridBagConstraints.NONE;
				vpanel2.add(bold, c2);
				bold.addItemListener(this);
 
				italic.setBackground(getPowderBlue());
				c2.gridx = 1;
				c2.gridy = 2;
				c2.gridwidth = 1;
				c2.gridheight = 1;
				c2.weighty = 0.0;
				c2.weightx = 0.0;
				c2.fill = GridBagConstraints.NONE;
				vpanel2.add(italic, c2);
				italic.addItemListener(this);
			ok = new JButton("ok");
				c2.gridx = 2;
				c2.gridy = 0;
				c2.gridwidth = 1;
				c2.gridheight = 1;
				c2.weighty = 1.0;
				c2.weightx = 1.0;
				c2.fill = GridBagConstraints.BOTH;
				vpanel2.add(ok, c2);
			JButton cancel = new JButton("cancel");
				c2.gridx = 2;
				c2.gridy = 1;
				c2.gridwidth = 1;
				c2.gridheight = 1;
				c2.weighty = 1.0;
				c2.weightx = 1.0;
				c2.fill = GridBagConstraints.BOTH;
				vpanel2.add(cancel, c2);
			
				cancel.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						fontSelected = new Font(fontByDefault.getAttributes());
						setVisible(false);
					}
				});	
			vpanel1.add(vpanel2, c1);
			exemple.setWrapStyleWord(true);
			exemple.append(contenu);
			JScrollPane vpanel3 = new JScrollPane(exemple);
			// The string came from Integer.toString, so decode sees a plain decimal such as "12".
			tailleFont=Integer.decode((String)size.getSelectedItem()).intValue();
			// Uses the family argument, not the list selection, and style is still PLAIN, so the
			// first preview drops any bold or italic that prevFont had.
			fontSelected = new Font(family,style,tailleFont);
			exemple.setFont(fontSelected);
			c1.gridx = 0;
			c1.gridy = 1;
			c1.gridwidth = 1;
			c1.gridheight = 1;
			c1.weighty = 1.0;
			c1.weightx = 1.0;
			c1.fill = GridBagConstraints.BOTH;
			vpanel1.add(vpanel3, c1);
			setVisible(true);

			addWindowListener(new WindowAdapter() {
				public void windowClosing (WindowEvent e){
					// With either close operation the frame is only hidden, not disposed, so
					// getFont still answers after closing.
					setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
					fontSelected = new Font(fontByDefault.getAttributes());
					setVisible(false);
				}
			});

	}
	/**
	* Indicates that the selection has changed in the JList of fonts
	*/
	public void valueChanged(ListSelectionEvent e) {
	// Skips the intermediate events sent while the selection is still moving, so the font is built
	// once for the final choice.
	if (e.getValueIsAdjusting()) return;
		fontSelect = (String) ((JList)e.getSource()).getSelectedValue();       
		fontSelected = new Font(fontSelect,style,tailleFont);   
		exemple.setFont(fontSelected);
		// The preview area is editable, so contenu picks up any text the user typed into it.
		contenu = exemple.getText();
		exemple.setText(contenu);       
	}
	public void itemStateChanged(ItemEvent e){
		Object source = e.getSource();
		if(source == size){
			// Item events come for both deselection and selection, so the font is rebuilt twice
			// per change, with the same result.
			// A typed size that is not a decimal number leaves the font as it was.
			try {
				tailleFont=Integer.parseInt((String)size.getSelectedItem());
			} catch (NumberFormatException ex) { return; }
			fontSelected = new Font(fontSelect,style,tailleFont);   
			exemple.setFont(fontSelected);
			contenu = exemple.getText();
			exemple.setText(contenu);     
		}
		else if (source == bold || source == italic){
			// Style is rebuilt from both boxes each time, so the order of clicks does not matter:
			// bold alone gives 1, italic alone 2, and both 3.
			style = Font.PLAIN; //=0
			if(bold.isSelected()&&italic.isSelected())
				{style=Font.BOLD+Font.ITALIC;}
			else if (bold.isSelected())
				{style+=Font.BOLD;}
			else if (italic.isSelected())
				{style+=Font.ITALIC;}
			fontSelected = new Font(fontSelect,style,tailleFont);   
			exemple.setFont(fontSelected);
			contenu = exemple.getText();
			exemple.setText(contenu);     
		}
	}//FIN itemStateChanged()
	/**
	 * Returns the Font selected by the user.
	 * @return the Font selected by the user.
	 */
	public Font getFont(){
		// Before any change this is the first font; after cancel or close it is the font rebuilt
		// from the caller's font.
		return fontSelected;
	}//FIN getFont()

	/**
	 * Get the width of the character 'L' in the given font.
	 * @return int width.
	 */
	 	public int getWidth (Font typeFont){
		// The Font parameter makes this an overload of Component.getWidth(); it returns the
		// advance width of 'L' in pixels, not the frame's width.
		FontMetrics metrics= this.getFontMetrics(typeFont);
		return metrics.charWidth('L');
	}

	 /**
	  * Also an overload, not the frame height: it returns the font's line height, i.e. ascent plus
	  * descent plus leading.
	  */
	 public int getHeight (Font police){
		FontMetrics metrics= this.getFontMetrics(police);
		return metrics.getHeight();
	 }


}
