package common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener of the canvas: hands presses and moves to the GraphCanvas.
 */
class CanvasListener extends MouseAdapter {
	GraphCanvas canvas;

	CanvasListener(GraphCanvas canvas){
		this.canvas = canvas;
	}

	public void mousePressed(MouseEvent e){
		canvas.mousePressed(e);
	}

	public void mouseMoved(MouseEvent e){
		canvas.mouseMoved(e);
	}
}
