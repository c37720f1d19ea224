package common;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** <h3> class ChooseFontInfo</h3>
*  Font chooser of the InfoWindow text area: ok sets the chosen font on it.
*/
class ChooseFontInfo extends InternalChooseFont {
	private static final long serialVersionUID = 1L;

	ChooseFontInfo(final InfoWindow vinfoWindow, Font font){
		super(font, font.getFamily(), font.getSize());
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				vinfoWindow.getTextArea().setFont(getFont());
				setVisible(false);
			}
		});
	}
}
