package common;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;

/**
 * Panel that recolors the InfoWindow text area background as the user picks.
 */
public class BGColorChooser extends TextColorChooser {

    static final long serialVersionUID = 43L;

    private JTextArea textArea;

    public BGColorChooser(InfoWindow w) {
	super(w);
	textArea = w.getTextArea();
	// The chooser starts from the current background, so opening it alone changes nothing.
	tcc.setColor(textArea.getBackground());
	tcc.setBorder(BorderFactory.createTitledBorder(
                                             "Choose Background Color"));
    }

    public void stateChanged(ChangeEvent e) {
	textArea.setBackground(tcc.getColor());
    }
}
