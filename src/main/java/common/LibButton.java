package common;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Button of one library process: its name and its icon.
 */
public class LibButton extends JButton {
	private static final long serialVersionUID = 1L;
	private ImageIcon iconLibButton;

	public LibButton(String name, ImageIcon icon){
		super(icon);
		setName(name);
		setToolTipText(name);
		iconLibButton = icon;
	}

	public ImageIcon getIconLibButton(){
		return iconLibButton;
	}
}
