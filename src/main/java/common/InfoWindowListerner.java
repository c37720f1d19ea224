package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextArea;

/** <h3> class InfoWindowListerner </h3>
*  This class implements listeners for the editor
*/

class InfoWindowListerner implements ActionListener {
	int userAction;
	JTextArea textArea;
	InfoWindow vinfoWindow;

	InfoWindowListerner(InfoWindow VRef, JTextArea myTextArea, int action){
		textArea = myTextArea;
		userAction = action;
		vinfoWindow = VRef;		
	}
	public void actionPerformed(ActionEvent e) {
		// Codes match those given in createStyleMenu; any other value does nothing.
		switch(userAction){
		case 1: // choose font
			new ChooseFontInfo(vinfoWindow, textArea.getFont());
			break;
		case 2: // choose text and background colors
			new FrameTextColorChooser(vinfoWindow);
			// Both choosers open together, one after the other.
			new FrameBGColorChooser(vinfoWindow);
			break;
		}
	}
}
