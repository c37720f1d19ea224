package common;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/* La classe GraphCanvas est le descendant d'une classe                */
//javax.swing.JPanel.
//Cette classe gere la partie graphique de l'application.
//
/**
GraphCanvas est le descendant d'une classe javax.swing.JPanel;
a PolychronyWindow donne la main a GraphCanvas d'acquerir les evenements souris
*/

public class GraphCanvas extends JPanel {
 	private static final long serialVersionUID = 1L;

     	/**
	The color white is defined
	*/
	private static final int White 	= 0;
	/**
	The color black is defined
	*/
	private static final int Black 	= 1;
	/**
	The color blue is defined
	*/
	private static final int Blue	= 2;
	/**
	The color red is defined
	*/
	private static final int Red 	= 3;
	/**
	The color green is defined
	*/
	private static final int Green 	= 4;
	/**
	The color pink is defined
	*/
	private static final int Purple	= 5;
	/**
	The color yellow is defined
	*/
	private static final int Yellow	= 6;
	/**
	The color gray is defined
	*/
	private static final int Gray	= 7;

	/**
	C_left : the left button of the mouse is clicked
	*/
	private static final int C_left = 0;
	/**
	C_middle : the middle button of the mouse is clicked
	**/
	private static final int C_middle = 1;
	/**
	C_right : the right button of the mouse is clicked
	**/
	private static final int C_right = 2;
	/**
	C_ctrl_middle : the middle button and ctrl clicked
	**/
	private static final int C_ctrl_middle = 3;

	private static final int clearwin   = 0;
	private static final int cleararea  = 1;
	private static final int rectangle  = 2;
	private static final int polyline   = 3;
	private static final int line       = 4;
	private static final int fillpoly   = 5;
	private static final int string     = 6;

	/**
	fonts for the ports and the boxes.
	*/
	private	Font 		portFont, boxFont;
	/**
	size of the font for the ports.
	*/
	private	int		portH, portL;
	/**
	size of the font for the boxes.
	*/
	private	int 		boxH, boxL;
	/**
	font type selected: port or box.
	*/
	private	int 		typeFont;


	private PolychronyWindow this_Pwindow; //application PolychronyWindow associee

	private LiaisonSignal this_C_interface;

	private	boolean 	gridState = false;
	/**  
	Specify the length beetween two horyzontal lines or two vertical lines in the grid.<BR>
	@see #drawGrid
	*/
	private int largGrid = 30;
	private int gridStroke =1;
	private int StrokeWidth = 1;

	private Graphics    	gc;
	private Graphics2D gc2;
	
	

	/**
	Represent some mouse buttons as constants.
	@see #getMouseButton
	@see java.awt.event.InputEvent
	@see javax.swing.SwingUtilities
	 */
	private int 	MouseButtonVal;

	/**
	MouseButtonState is true if a mouse button is cliked, false otherwise
	*/
	private boolean 	MouseButtonState;

	/**
	x and y are the coordinates of the mouse when is click
	*/

	/**  
	Specify if the mouse move events are used to draw the selection rectangle.<BR>
	Its initial value is false.<BR>
	@see #drawSelectRect_
	@see #setMoveMouseEvent
	@see #resetMoveMouseEvent
	*/
	private boolean isMouseMovetraited = false;

	/**  
	Counts the drawings of the selection rectangle, so that the previous one is erased only once one has been drawn.<BR>
	@see #drawSelectRect_
	*/
	private int compteur;

	/**
	 * Model coordinates are multiplied by scale when drawing, and mouse positions are divided by
	 * it. With scale 2, model x 15 draws at 30, and a click at 30 reports 15.
	 */
	private double scale;

	/**
	 * x and y hold the last pressed point, and w and h the last moved point, all in model
	 * coordinates; they are the corners of the selection rectangle.
	 */
	private int x;

	private int sw_sav;

	/**
	 * The _sav fields keep the previously drawn rectangle so it can be erased before the next one
	 * is drawn.
	 */
	private int sx_sav;

	private int w_sav;

	private int h_sav;
	
	private int w;
	
	private int h;

	private int y;
	
	private int sh_sav;

	private int sy_sav;
	
/**
 * Library buttons registered by addLibBut; drawImage searches them by name.
 */
private Vector listButLib;

private Color getPowderBlue(){
	return pKGUIColors.PowderBlue;
}


	public void addLibBut(LibButton libBut){
		listButLib.add(libBut);
	}

	public void removeLibBut(LibButton libBut){
		listButLib.remove(libBut);
	}



/* The constructor */

/**
@param pwindow : PolychronyWindow
@param C_interface : LiaisonSignal
@see PolychronyWindow
@see LiaisonSignal
  */
	public GraphCanvas (PolychronyWindow pwindow, LiaisonSignal C_interface){

		compteur=0;
		scale=1;
		listButLib = new Vector();
		/* Initialisation des fontes par defaut */
		boxFont = new Font ("Helvetica", Font.PLAIN, 12);
		portFont = new Font ("Helvetica", Font.PLAIN, 10);
		/* recuperation des dimensions des fontes */
		FontMetrics fm = this.getFontMetrics(boxFont);
		boxL = fm.charWidth('m');
		boxH = fm.getHeight();
		FontMetrics pm = this.getFontMetrics(portFont);
		portL = pm.charWidth('m');
		portH = pm.getHeight();
		this_Pwindow = pwindow;
		this_C_interface = C_interface;
	}

	/**
	 * Codes without a case leave the context's current color unchanged.
	 */
	private void setColor (Graphics gc, int c) {
/* 	A tab could several times be used to store
 colors  !!! */
	switch (c) 
	    {
		case White :
		    gc.setColor(Color.white);
		    break;
		case Black :
		    gc.setColor(Color.black);
		    break;
		case Blue :
		    gc.setColor(Color.blue);
		    break;
		case Red  :
		    gc.setColor(Color.red);
 		    break;
		case Green:
		    gc.setColor(Color.green);
		    break;
		case Purple:
		    gc.setColor(new Color (255,0,255));
		    break;
		case Yellow:
		    gc.setColor(Color.yellow);
		    break;
		case Gray:
		    gc.setColor(Color.gray);
		    break;		   		   
		default:
		    break;
	  	}
	}

	public void selectTypeFont(int t){
	typeFont = t;
	}
/**
This method returns the size of the selected font type
 
  */
	public int sizeFont(){
		// J_box_police selects the box font and J_port_police the port font; any other value
		// reports size 12 and name Helvetica.
		if (typeFont == UserActions.J_box_police) return 	boxFont.getSize();
		else { if (typeFont == UserActions.J_port_police) return portFont.getSize();
		}
		return 12;
	}
/**
 
This method returns the name of the selected font type
  */
	public String nameFont(){
		if (typeFont == UserActions.J_box_police) { return boxFont.getName();
		}
	   	else if (typeFont == UserActions.J_port_police) {  return portFont.getName();
		 }
		  return "Helvetica";
		}
 /**
 This method allow the Font Modification
@param font the new font
@param charWidth the character width
@param fontHeight the font height
  */
	public void fontModify(Font font, int charWidth, int fontHeight){

	if (typeFont == UserActions.J_box_police){
	  // A new Font is built from the given font's attributes; only the font matching typeFont is
	  // replaced, and other values change nothing.
	  boxFont = new Font(font.getAttributes());
	  boxH = fontHeight;
	  boxL = charWidth; }
	else {
		if (typeFont == UserActions.J_port_police) {
	  		portFont = new Font(font.getAttributes());
		  	portH = fontHeight;
		  	portL = charWidth;
		  }
	}
	repaint();
	}

 /**
 This method returns the font height of the given font type
@param type
  */
	public int getSizeFontH(int type){

		// Returns 0 for any type other than J_box_police or J_port_police.
		int size = 0;
		if (type == UserActions.J_box_police) size = boxH;
 		else if (type == UserActions.J_port_police) size = portH;

		return size;

	}
 /**
 This method returns the character width of the given font type
@param type

  */
	public int getSizeFontL(int type){

		int size = 0;
		if (type == UserActions.J_box_police) size = boxL;
 		else if (type == UserActions.J_port_police) size = portL;

		return size;

	}

   /**
 This method will draw on a system components (particularly Swing components)
 this message is passed on to this component's ui, which updates its
 pluggable look-and-feel graphics.
 @param g - the Graphics context in which to paint
   */
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		//permet d'utiliser le gc de paintComponent
		gc = g;
                   // The grid is drawn first so the tree is painted over it.
                   if (gridState) drawGrid();
		this_C_interface.displayTree();
	 }

	 /**
     * Enable or disable grid display
     * @param gridState true if the grid is to be painted, false otherwise.
     */
    public void setGridState(boolean gridState) {
        this.gridState = gridState;
    }
    
	 /**
     * define the grid stroke parameter
     * @param gridStroke the new value of the grid stroke
     */
    public void setGridStroke(int gridStroke) {
		this.gridStroke = gridStroke;
	}
	
	/**
     * Set the width of the grid
     * @param largGrid the grid width allowed
     */
    public void setGridWidth(int largGrid) {
		this.largGrid = largGrid;
	}
	
	/**
	 * Set the scale for Graphics instrs 
	 * @param s the new scale to use
	 */
	public void setScale(double s){
		scale = s;
	    // Repaints so everything is redrawn at the new scale.
	    this.repaint();
	}

	/**
	 * Enable the move mouse events
	 */
	public void setMoveMouseEvent(){
		isMouseMovetraited = true; 
	}
	
	/**
	 * Disable the move mouse event
	 */
	public void resetMoveMouseEvent(){
		isMouseMovetraited = false ;
	}

	/**
	 * return the X coordinate of the last detected mouse event
	 * @return x : the x element
	 */
	public int getXOrd(){ 
		return x ;
	}
	 
	 /**
	  * return the Y coordinate of the last detected mouse event
	  * @return y : the y element
	  */
	public int getYOrd(){ 
		return y  ;
	}
	 /**
	  * get the mouse button of the last mouse event click
	  * @return the mouse button that was clicked
	  */
	public int getMouseButton(){ 
		return MouseButtonVal  ;
	}
	
	/**
	 * Reads and clears the click flag, so each press is reported once. The rectangle corners are
	 * reset for the next selection.
	 */
	public boolean isMouseButtonClicked() {

		w=0;
		h=0;
		w_sav=0;
		h_sav=0;
		compteur=0;
		boolean save = MouseButtonState;
		MouseButtonState = false;
		return save; }

	
/**
Draws the selection rectangle between the clicked point and the mouse position,
erasing the previously drawn one.
   */
	public void drawSelectRect_ (){

			// min gives the top-left corner and abs the size, so dragging in any direction works.
			// With x=50 and w=20, sx is 20 and sw is 30.
			sx_sav = Math.min(x,w_sav);
			int sx = Math.min(x,w);
			sy_sav = Math.min (y,h_sav);
			int sy = Math.min (y,h);
			sw_sav = Math.abs(x-w_sav);
			sh_sav = Math.abs(y-h_sav);
			int sw = Math.abs(x-w);
			int sh = Math.abs(y-h);
            // Nothing is drawn while w is -1.
            if (w!=-1){
				// The first rectangle has nothing to erase, so the previous one is painted over in
				// white only from the second call on; this assumes a white background.
				if (compteur!=0)
				{
					gc.setColor(java.awt.Color.white);
					gc.drawRect((int)(sx_sav*scale), (int)(sy_sav*scale), (int)(sw_sav*scale), (int)(sh_sav*scale));
				} // if compteur

				compteur++;
 				gc.setColor(java.awt.Color.black);
				gc.drawRect((int)(sx*scale), (int)(sy*scale), (int)(sw*scale), (int)(sh*scale));

			}// if w
		}

	//------------------------- ecriture graphique -----------------------------
	
	/**
	Clear a Rectangle in the canevas corresponding to a determinated area.
	The method ClearRect(x,y,w,h) function of java draws the value of the color from Color(i . e white or background color) in non zero pixels in the defined Rectangle area.

	The method return no value.
	@param x : x position of the left corner of the rectangle
	@param y : y position of the left corner of the rectangle
	@param width : the length of the Rectangle
	@param height : the height of the Rectangle
	  */
	public void clearRectangle(int x, int y, int width, int height) {
		gc.setColor(java.awt.Color.white);	
		gc.clearRect((int)(x*scale),(int)( y*scale), (int)(width*scale), (int)(height*scale)); 
	}
   /**
   The method drawRectangle (x,y,w,h) function of java it draws the value of the color from this graphics context's current outline color to the pixels that lie along the the defined rectangle area. 
   the drawRect methode of java ignors any selected override mode
   this method return no value.
   @param x : x position of the left corner of the rectangle
   @param y : y position of the left corner of the rectangle
   @param width : the length of the Rectangle
   @param height : the height of the Rectangle
    */
	public void drawRectangle(int x, int y, int width, int height, int fc, int thick) {
     	Graphics2D  g2d = (Graphics2D) gc;
		// The stroke is changed only for widths other than 1 and is set back to 1 afterwards, so
		// later drawing on the shared context starts at width 1.
		if ( this.StrokeWidth != 1 ) g2d.setStroke(new BasicStroke(this.StrokeWidth));		
		setColor(gc, fc);					
		gc.drawRect((int)(x*scale), (int)(y*scale), (int)(width*scale), (int)(height*scale));
		//retablit le stroke a 1
		if ( this.StrokeWidth != 1 ) g2d.setStroke(new BasicStroke(1));		


	     }

   /**
   The method fillRect(x,y,w,h) of java draws the value of the color from this graphics context's current outline color to the pixels that lies along the defined rectangle area with the use of the Composite selected mode.
   Blue and Red are drawn in XOR mode, Gray as a transparent blue.
   this method return no value.
   @param x : x position of the left corner of the rectangle
   @param y : y position of the left corner of the rectangle
   @param width : the length of the Rectangle
   @param height : the height of the Rectangle
    */

	public void fillRectangle(int x, int y, int width, int height,int fc) {
		
		// Blue and Red are filled in XOR mode against yellow, so filling the same rectangle twice
		// restores the pixels underneath.
		if (fc == Blue || fc == Red) {gc.setXORMode(java.awt.Color.yellow);
		gc.fillRect((int)(x*scale),(int)( y*scale),(int)( width*scale), (int)(height*scale));
		}
		else{ 
			if (fc == Gray) {
				// Gray is drawn through gc2 as 30% blue. The previous composite is saved and
				// restored so later fills are opaque.
				Composite savecomposite = gc2.getComposite();
				gc2.setPaint(java.awt.Color.blue);
				gc2.setComposite(     AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
				gc2.fillRect((int)(x*scale), (int)(y*scale), (int)(width*scale), (int)(height*scale));
				gc2.setComposite(savecomposite);
			}
			else {
			setColor(gc, fc);
		    gc.fillRect((int)(x*scale), (int)(y*scale), (int)(width*scale), (int)(height*scale));
		  }
		}
		// Paint mode is restored after every branch so XOR does not carry over into later drawing.
		gc.setPaintMode();

		}

	
	  /**
	   Fill or draw a polygon with the given pixels.   
	   @param x[], y[] : atabes storing coords.
	   @param nombre :  n points
	   @param fc : an integer number corresponding to a color.
	   @see #setColor
	    */	
	
	public void fillPolygon(int x[], int y[], int nombre,int fc, int thick) {

			setColor(	gc, fc);
			int i;
					// The caller's arrays are scaled in place and hold screen coordinates
					// afterwards; passing the same arrays again scales them twice.
					for (i=0; i< nombre; i++) {x[i] = (int)(x[i] * scale); y[i] = (int)(y[i] * scale);}
		    
			gc.fillPolygon(x,y,nombre);
			}

	 public void drawPolygon(int x[], int y[], int nombre,int fc, int flag) {
		   setColor(	gc, fc);
		   int i;
		   // The caller's arrays are scaled in place, as in fillPolygon.
		   for (i=0; i< nombre; i++) { x[i] = (int)(x[i] * scale); y[i] = (int)(y[i] * scale); }
		   gc.drawPolygon(x,y,nombre);
			}

	/**
	Draw a line over the canvas corresponding to the Graphics line method.
	. this method return no value.
	
	@param x0, y0, x1, y1: point coordinates
	@param fc : an integer corresponding to a color.
	@param thick : an integer to init thick
	@see #setColor
	 */
		public void drawLine (int x0, int y0, int x1, int y1, int fc,int thick) {

		// thick multiplies the user's stroke width; width 2 with thick 3 draws 6 pixels wide.
		int StrokeWidth_temp = StrokeWidth * thick;
		Graphics2D g2d = (Graphics2D) gc;	
		if ( StrokeWidth_temp != 1 ) g2d.setStroke(new BasicStroke(StrokeWidth_temp));		

		setColor(gc, fc);	
		gc.drawLine((int)(x0*scale),(int)( y0*scale),(int)( x1*scale),(int)( y1*scale));
		
		if ( StrokeWidth_temp != 1 )g2d.setStroke(new BasicStroke(1));

		}
		/**
		Draw a set of line over the canvas connected by segments x[] and y[] iff there are  
		their elements segments corresponding to the Graphics polyline method.
		.this method returns no value.
	   
		@param x1[], y1[] : intermediate point coordinates of two process boxes
		@param size : the "nombre" of total coords x1[],y1[] strating from 0
		@param fc : an integer which represents an integer corresponding to a color.
		@see #setColor
		*/
	public void drawPolyline (int x1[], int y1[], int size, int fc, int thick) {
				
				int StrokeWidth_temp = StrokeWidth * thick;
				Graphics2D g2d = (Graphics2D) gc;
				if ( StrokeWidth_temp != 1 ) g2d.setStroke(new BasicStroke(StrokeWidth_temp));		
				setColor(gc, fc);
				int i;
				// The caller's arrays are scaled in place and hold screen coordinates afterwards.
				for (i=0; i< size; i++) {x1[i] = (int)(x1[i] * scale); y1[i] = (int)(y1[i] * scale);}
				gc.drawPolyline(x1,y1,size);
				if ( StrokeWidth_temp != 1 )g2d.setStroke(new BasicStroke(1));
		}

		public void drawString(String msg, int x, int y, int fc, int type) {

			 setColor(gc, fc);
			 // J_box_police uses the box font; every other value uses the port font.
			 if (type == UserActions.J_box_police) gc.setFont(boxFont);
			 else gc.setFont(portFont);
			 gc.drawString(msg, (int)(x*scale), (int)(y*scale));
		}

	 /**
	* clean the paper : dispose any system resources and delete this graphics context
	 */

	public void exit () {
		gc.dispose();
	}

      /**
	* Initialize. Eventually override
     */


	public void init () {
		// Has to run before any drawing call, because it sets gc and gc2 and registers the
		// CanvasListener that feeds the mouse methods below.
		gc = this.getGraphics();
		gc2 = (Graphics2D)this.getGraphics();
		gc2.setStroke(new BasicStroke(2.0f));
		CanvasListener ac = new CanvasListener(this);
		this.addMouseListener(ac);
		this.addMouseMotionListener(ac);
	}

   /**
   draws a grid.
   the space between two lines is given by largGrid
	*/
	public void drawGrid() {
    

		    Graphics2D g2d = (Graphics2D) gc;
				g2d.setStroke(new BasicStroke(this.gridStroke));		
                    g2d.setColor(getPowderBlue());

	    // The grid spans a fixed 1000 by 800 model area, scaled, and starts one step from the
	    // origin. With largGrid 20, vertical lines fall at 20, 40, ..., 980.
	    for (int i=this.largGrid; i<1000; i = i+this.largGrid) {
			g2d.drawLine((int)(i*scale), (int)(0*scale), 
			             (int)(i*scale), (int)(800*scale));
	    }

			for (int i=this.largGrid; i<800; i = i+this.largGrid)
				g2d.drawLine((int)(0*scale), (int)(i*scale), 
				             (int)(1000*scale), (int)(i*scale)); 

		if ( this.largGrid != 1 )g2d.setStroke(new BasicStroke(1));	
		
    }

    

//--------------------- Fonction d'initialisation du panel : mouse event ------------------------------------------

      /**
   * Draws the icon of the library button named nomProc at the given coordinates.
   * An error is printed if no such button is registered.
     */
   public void drawImage(String nomProc,int x,int y) {

		   boolean bIconTrouvee = false;
		   ImageIcon iconEnCours = null;
		   int i = 0;
		   
		   // Linear search by name that stops at the first match or at the end of the list. If
		   // there is no match, only a message is printed.
		   while (!bIconTrouvee){
		   		if (listButLib.size()==i){	   			
					bIconTrouvee = true;
					System.out.println("Error, Process and its icon not found!\n");
				}
				else { if (((LibButton)(listButLib.get(i))).getName().equals(nomProc)){	   			
		   			bIconTrouvee = true;						
		   			}	
					else i++;						
				}
		   } 

			// i equal to the list size means no button matched.
			if (bIconTrouvee && !(listButLib.size()==i)) {
				//recuperation de l'icone
				iconEnCours = ((LibButton)(listButLib.get(i))).getIconLibButton(); 
				int myHeight = iconEnCours.getIconHeight();
				int myWidth = iconEnCours.getIconWidth();
				Image myImage = iconEnCours.getImage();
				// The icon is drawn at its own size multiplied by scale.
				gc.drawImage(myImage, (int)(x*scale), (int)(y*scale), (int)(myWidth*scale),(int)(myHeight*scale), this);
			}
   }

	public void mousePressed (MouseEvent e) {

		// A fresh context is fetched on each press, replacing the one kept from the last paint, so
		// the drawing that follows goes to the panel. The replaced ones are released.
		gc.dispose();
		gc2.dispose();
		gc = this.getGraphics();
		this.gc2 = (Graphics2D)this.getGraphics();
		gc2.setStroke(new BasicStroke(2.0f));


		// Right is tested first, then left, then middle. Any other button leaves MouseButtonVal
		// from the previous press.
		if(SwingUtilities.isRightMouseButton(e) )
		MouseButtonVal = C_right;

		else{
			if (SwingUtilities.isLeftMouseButton(e)) 
			MouseButtonVal = C_left;

			else {
				if (SwingUtilities.isMiddleMouseButton(e)) {
					// CTRL_MASK separates ctrl plus middle from a plain middle click.
					if ((e.getModifiers() & InputEvent.CTRL_MASK) != 0 ) {
						MouseButtonVal = C_ctrl_middle ;
					}
					else {
						MouseButtonVal = C_middle ;
					}
				}
			}
		}

		// The screen position is divided by scale to get model coordinates.
		x=(int)((e.getX()/scale));
		y=(int)((e.getY()/scale));

		// The flag is set before sig_iterate, so the callee can see this press through
		// isMouseButtonClicked.
		MouseButtonState = true;

		/*////////////////// finPressed positionne et initialise////////////////
			c'est ici et uniquement ici qu'on rend les parametres disponible */

		//appel de la fonction qui suit le curseur de la souris
		this_C_interface.sig_iterate();
	}

		public void mouseMoved(MouseEvent e1) {
	//traiter evenements souris en y-compris en mouvement
	if (this.isMouseMovetraited) {
		int tx,ty;
		tx=(int)((e1.getX()/scale));
		ty=(int)((e1.getY()/scale));
		// The previous corner is saved for erasing only once a rectangle has been drawn.
		if (compteur!=0){
			w_sav=w;
			h_sav=h;
		}
		w=tx;
		h=ty;
		this_C_interface.getMouseMoveCoord(tx,ty);
	} //verifie si un event en mouvement doit etre traite
}

	//Fonction permettant de gerer l'action de desactiver/activer la grille 
	public void actionPerformedGrid( int currentAction){

		//d'apres l'interface graphique; on a 3 cas:ON-OFF et ajustement de la largeur
		if (currentAction == UserActions.J_grid_none){ // grid off
			this.gridState = false;
			}
		else{ //Cas ON puis cas ajustement de largeur
			this.gridState = true;
			this.gridStroke = 1;
			if (currentAction == UserActions.J_grid_1) this.largGrid = 20; // small grid
			else{

			if (currentAction == UserActions.J_grid_2) this.largGrid = 40; // middle grid
			else{ this.largGrid = 80; }

			}}
			this.repaint();

	}

	//Fonction permettant de gerer l'action changer l'epaisseur du trait
	public void actionPerformedStrokeWidth( int currentAction){

		// J_StrokeWidth_1, _2 and _3 give widths 1, 2 and 3; any other code keeps the current width.
		if (currentAction == UserActions.J_StrokeWidth_1) this.StrokeWidth = 1;
		else{

			if (currentAction == UserActions.J_StrokeWidth_2) this.StrokeWidth = 2;
			else{ if (currentAction == UserActions.J_StrokeWidth_3){this.StrokeWidth = 3;} }

		}
		this.repaint();

	}
	
}
