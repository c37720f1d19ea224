/*
 * Shared colors; PowderBlue is the background of the PrintWindow and TextWindow panels.
 */
package common;

import java.awt.Color;

public class pKGUIColors {
    public final static Color PowderBlue=new Color(200,200,230);
    public final static Color Color2=new Color(100,100,100);
    public final static Color Color3=new Color(255,255,255);
}
