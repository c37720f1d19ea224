package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* class en charge de l'action undo                                 */
//class to process for action type undo
class GEwindowUndoListener implements ActionListener{
	PolychronyWindow this_Pwindow;

	/**
	 * Carries no action code; every event triggers one undo on the window.
	 */
	GEwindowUndoListener(PolychronyWindow this_Pwindow){
		this.this_Pwindow=this_Pwindow;
	}

	public void actionPerformed(ActionEvent event){
		this_Pwindow.actionPerformedundo();
	}
}
