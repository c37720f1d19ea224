/*
 * Relays an action event to PolychronyWindow.actionPerformedPwindowListener together with a
 * user-action code and a complement fixed at construction, so one window method can serve many
 * buttons or menu items.
 */
package common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PwindowListener implements ActionListener
{
    PolychronyWindow pwindow;
    int PwindowListener_userAction;
    int PwindowListener_complement;
    
    PwindowListener(PolychronyWindow pwindow, int userAction) {
	this.pwindow = pwindow;
	this.PwindowListener_userAction = userAction;
	// Without an explicit complement, 1 is used.
	PwindowListener_complement =  1;
    }
    
    
    PwindowListener(PolychronyWindow pwindow, int userAction, int complement) {
	this.pwindow = pwindow;
	this.PwindowListener_userAction = userAction;
	this.PwindowListener_complement = complement;
    }

    public void actionPerformed(ActionEvent e)
    {
	pwindow.actionPerformedPwindowListener(e,PwindowListener_userAction,PwindowListener_complement);
    }
}
