package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GEwindowListener implements ActionListener{
	//class to forward a tagged user action to the window

	PolychronyWindow this_Pwindow;
	int GEwindowListener_userAction;

	/**
	 * One listener per tagged item. The fixed code and the event are both forwarded, so the window
	 * can also inspect the event source.
	 */
	GEwindowListener(PolychronyWindow this_Pwindow, int userAction){
		this.this_Pwindow=this_Pwindow;
		this.GEwindowListener_userAction=userAction;
	}

	public void actionPerformed(ActionEvent event){
		this_Pwindow.actionPerformedGEwindowListener(event,GEwindowListener_userAction);
	}

}
