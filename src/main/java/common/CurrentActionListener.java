package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu listener that asks its window to reset the current action, whatever the event was.
 */
class CurrentActionListener implements ActionListener{
	//class to permit to reset the current action
	PolychronyWindow  this_Pwindow;
	
	CurrentActionListener(PolychronyWindow this_Pwindow){
		this.this_Pwindow=this_Pwindow;
	}
	public void actionPerformed(ActionEvent event){
		this_Pwindow.resetCurrentActionListener();
	}
}
