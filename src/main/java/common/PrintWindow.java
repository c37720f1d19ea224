/*
 * Small frame that asks for a page orientation and starts printing a GraphCanvas. The constructor
 * builds the layout and shows the frame itself. OK hides the frame, reads the radio buttons into
 * format and hands the canvas and that orientation to a new PrintUtilities, whose print() opens
 * the print dialog. Cancel only hides the frame.
 */
package common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class PrintWindow extends JFrame
    implements ItemListener 
{
    private static final long serialVersionUID = 1L;
    /**
     * Holds the two radio buttons, so selecting one deselects the other.
     */
    private ButtonGroup group = new ButtonGroup();
    private JRadioButton landscape, portrait;
    private JTextArea haut= new JTextArea(1,30);
    private JTextArea bas= new JTextArea(1,30);
    private GraphCanvas gC;
    /**
     * A PageFormat orientation, passed to PrintUtilities.
     */
    private int format = PageFormat.LANDSCAPE;
    private Date date = new Date();
    private Color getPowderBlue() { return pKGUIColors.PowderBlue; } // Window color
    
    public PrintWindow(GraphCanvas gC, String s){
	
        this.gC=gC;
        setTitle("Print");
        setSize(200,150);  
        setLocation (400,300);
	
        haut.append(s);
        bas.append(date.toString());
        
        JPanel panePrintWindow = new JPanel();
        this.getContentPane().add(panePrintWindow);
        
        panePrintWindow.setLayout(new BorderLayout());
        panePrintWindow.setBorder(new EmptyBorder(new Insets(15,15,15,15)));
        panePrintWindow.setBackground(getPowderBlue());
        
        JPanel paneLO = new JPanel();
        paneLO.setLayout(new BorderLayout());
        paneLO.setBackground(getPowderBlue());
        
        // Landscape starts selected, matching the initial value of format, so pressing OK straight
        // away prints landscape.
        landscape = new JRadioButton("Landscape", true);
        landscape.setBackground(getPowderBlue());
        portrait = new JRadioButton("Portrait", false);
        portrait.setBackground(getPowderBlue());
        
       	paneLO.add(landscape,BorderLayout.NORTH);
	paneLO.add(portrait, BorderLayout.SOUTH);
	group.add(landscape);
	group.add(portrait);
        
        panePrintWindow.add(paneLO,BorderLayout.NORTH);

	JPanel buttonPane = new JPanel();
        buttonPane.setLayout(new BorderLayout());
        buttonPane.setBackground(getPowderBlue());
        buttonPane.setBorder(new EmptyBorder(new Insets(5,5,5,5)));
        
        JButton buttonOk=new JButton("OK");
        buttonOk.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) { 
                    // The frame is only hidden, not disposed, before printing starts.
                    setVisible(false);
                    // Both buttons share one group and one is selected from the start, so one of
                    // these branches applies; format keeps its earlier value only if neither is
                    // selected.
                    if (landscape.isSelected()==true)
                        format = PageFormat.LANDSCAPE;
                    else
                        if (portrait.isSelected()==true)
                            format = PageFormat.PORTRAIT;
                    // PrintWindow.this reaches the enclosing frame from the anonymous listener;
                    // each OK press builds a fresh PrintUtilities.
                    new PrintUtilities(PrintWindow.this.gC, format).print();
                }
            }
            );
        
        buttonPane.add(buttonOk,BorderLayout.WEST);
        
        JButton buttonCancel=new JButton("Cancel");
        buttonCancel.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e) {
		    setVisible(false);
		}
	    }
            );
        buttonPane.add(buttonCancel,BorderLayout.EAST);
        
	panePrintWindow.add(buttonPane,BorderLayout.SOUTH); 
        // The window appears as soon as it is constructed, so callers need no separate call to
        // show it.
        setVisible(true);
        
    }
        
    public void itemStateChanged(ItemEvent e) {}
}
