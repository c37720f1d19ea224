/*
 * Prints one GraphCanvas on a single page. print() takes the default page, sets its orientation,
 * attaches this object as the Printable and shows the print dialog. If the user accepts, the job
 * calls back print(Graphics, PageFormat, int), which transforms the graphics for the orientation
 * and paints the canvas with Swing double buffering off, then on again. Printing failures are
 * reported on standard output and in a message dialog.
 */
package common;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;
import javax.swing.RepaintManager;

public class PrintUtilities implements Printable {

    private int format;
    private Component componentToBePrinted;

    public PrintUtilities(GraphCanvas componentToBePrinted, int format) {
        this.componentToBePrinted = componentToBePrinted;
        this.format = format;
    }


    public void print() {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat defaultPageFormat = printJob.defaultPage();
        // format is a PageFormat orientation, as PrintWindow passes it.
        defaultPageFormat.setOrientation(format);
        printJob.setPrintable(this, defaultPageFormat);
        // printDialog returns false when the user cancels, and then no job is started.
        boolean ok = printJob.printDialog();
        if (ok) {
            try {
                printJob.print();
            } catch (PrinterException ex) {
                System.out.println("Error printing: " + ex);
                JOptionPane.showMessageDialog(componentToBePrinted, "Error printing: " + ex.getMessage());
            }
        }
    }

    public int print(Graphics g, PageFormat defaultPageFormat, int pageIndex) {
        // Only page index 0 exists, so the job gets one page and stops when it asks for index 1.
        if (pageIndex > 0) {
            return(NO_SUCH_PAGE);
        } else {
            Graphics2D g2d = (Graphics2D)g;
            
	    // The order differs by format. For landscape, scaling comes first, so the margin offset is
	    // scaled too: an imageable X of 72 lands at 50.4. Any other format gets no transform.
	    if (format == PageFormat.LANDSCAPE) 
                {
		g2d.scale(0.7, 0.7);
		g2d.translate(defaultPageFormat.getImageableX(),
		              defaultPageFormat.getImageableY());
                } 
            else if (format == PageFormat.PORTRAIT) 
                {
		// For portrait the translate comes first and stays unscaled: an imageable X of 72 stays at
		// 72, and the canvas is drawn at half size.
		g2d.translate(defaultPageFormat.getImageableX(),
		              defaultPageFormat.getImageableY());
		g2d.scale(0.5, 0.5);
                }
            
	    // The component paints straight into the printer graphics; with double buffering on it
	    // would draw through an off-screen buffer instead. Afterwards buffering is set to on,
	    // whatever it was before.
	    disableDoubleBuffering(componentToBePrinted);
	    componentToBePrinted.paint(g2d);
	    enableDoubleBuffering(componentToBePrinted);
	    return(PAGE_EXISTS);
        }
    }

    /** Turns double buffering off globally while printing.
     * @see enableDoubleBuffering
     */
    public static void disableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }

    /** Re-enables double buffering globally. */

    public static void enableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }
}
