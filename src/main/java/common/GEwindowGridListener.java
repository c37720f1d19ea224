package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//class to process for action type action upon the grid
    class GEwindowGridListener implements ActionListener{
    	PolychronyWindow this_Pwindow;
    	int userAction;

		/**
		 * One listener per grid menu item. Its fixed action code is passed unchanged to the
		 * window's grid handler.
		 */
		GEwindowGridListener(PolychronyWindow this_Pwindow, int userAction){
    		this.this_Pwindow=this_Pwindow;
    		this.userAction=userAction;
    	}

		public void actionPerformed(ActionEvent event){
			this_Pwindow.actionPerformedGrid(userAction);
		}
	}
