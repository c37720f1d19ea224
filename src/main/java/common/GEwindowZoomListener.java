package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* class en charge du zoom                                   */
//class to process for action type zoom in or out
class GEwindowZoomListener implements ActionListener{
	PolychronyWindow this_Pwindow;
	double scaleVal;

	/**
	 * scaleVal is fixed for each zoom menu item and is passed unchanged to the window's zoom
	 * handler.
	 */
	GEwindowZoomListener(PolychronyWindow this_Pwindow, double scaleVal){
		this.this_Pwindow=this_Pwindow;
		this.scaleVal=scaleVal;
	}

	public void actionPerformed(ActionEvent event){
		this_Pwindow.actionPerformedZoom(scaleVal);
	}

}
