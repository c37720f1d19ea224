/*
 * Panel holding a JColorChooser that recolors an InfoWindow's text area live: the chooser starts
 * at the area's current foreground, and each selection change sets the chosen color as the new
 * foreground.
 */
package common;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TextColorChooser  extends JPanel
                            implements ChangeListener {

    static final long serialVersionUID = 42L;
    
    protected JColorChooser tcc;
    private InfoWindow gw;

    public TextColorChooser(InfoWindow w) {
	super(new BorderLayout());

	gw = w;
	// Set up color chooser for setting text color
	tcc = new JColorChooser(gw.getTextArea().getForeground());
	
	// Listening on the selection model makes every change apply at once, with no confirm step.
	tcc.getSelectionModel().addChangeListener(this);
	tcc.setBorder(BorderFactory.createTitledBorder(
                                             "Choose Text Color"));
	tcc.setPreviewPanel(null);
	this.add(tcc);
    }

    public void stateChanged(ChangeEvent e) {
	Color newColor = tcc.getColor();
	gw.getTextArea().setForeground(newColor);
    }
}
