package common;

import javax.swing.JComponent;
import javax.swing.JFrame;

class FrameBGColorChooser extends JFrame {
private static final long serialVersionUID = 1L;
    /**
     * The chooser is shown in a separate frame built here; this object itself is not made visible.
     */
    public FrameBGColorChooser(InfoWindow  window) {
    	super();
		// This static setting affects frames created after it, so it has to come before the new
		// JFrame.
		javax.swing.JFrame.setDefaultLookAndFeelDecorated(true);
		JFrame frame = new JFrame("Background ColorChooser");
		// Closing the chooser disposes only this frame, not the application.
		frame.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
 		//Create and set up the content pane.
        JComponent newContentPane = new BGColorChooser(window);
        newContentPane.setOpaque(true); //content panes must be opaque
        frame.getContentPane().add(newContentPane);
        frame.setLocation(100,100);
        //Display the window.
        frame.pack();
        frame.setVisible(true);
    }
	
}
