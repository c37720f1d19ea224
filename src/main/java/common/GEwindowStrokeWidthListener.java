package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//class to process for action type action upon the stroke width
class GEwindowStrokeWidthListener implements ActionListener{
	PolychronyWindow this_Pwindow;
	int userAction;

	/**
	 * One listener per stroke menu item. Its fixed action code is passed unchanged to the window's
	 * stroke-width handler.
	 */
	GEwindowStrokeWidthListener(PolychronyWindow this_Pwindow, int userAction){
		this.this_Pwindow=this_Pwindow;
		this.userAction=userAction;
	}

public void actionPerformed(ActionEvent event){
	this_Pwindow.actionPerformedStrokeWidth(userAction);
}

}
