package torrivo.panels;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Safe wrapper for a class that connects panels in a defined
 * way. The labels must previously be managed. The supported
 * types are:
 *<dl>
 *     <dt> SIMPLE
 *	<dd> Draw one line to a particular location.
 *
 *     <dt> SINGLE
 *	<dd> Draw one line to one of several locations.
 *
 *     <dt> MULTIPLE
 *	<dd> Draw multiple lines to a set of locations.
 *</dl>
 */

public class rsSimpleConnector extends Canvas {

    /**
     * Type indicates how the modifier, source and target variables
     * are to be interpreted.
     */
    static final int TYPE_SIMPLE   = 1;
    static final int TYPE_SINGLE   = 2;
    /**
     * Named as displaying in one of two ways; paint() here draws nothing for it.
     */
    static final int TYPE_VARSINGLE= 3; // Displays in one of two ways.
    static final int TYPE_MULT     = 4;

    /**
     * Modifier indicates how to modify the shape.
     */
    static final int MOD_TL=1;
    static final int MOD_TR=2;
    static final int MOD_BL=3;
    static final int MOD_BR=4;
    static final int MOD_LR=5;
    static final int MOD_TB=6;

    /**
     * Orientation indicates whether the diagram is oriented
     * vertically or horizontally.
     */
    static final int ORIENT_VERT = 1;
    static final int ORIENT_HORZ = 2;

    /**
     * Location of the source or target.
     */
    static final int LOC_TOP    = 1;
    static final int LOC_BOTTOM = 2;
    static final int LOC_LEFT   = 3;
    static final int LOC_RIGHT  = 4;
    /**
     * Used only when the constructor receives 0; negative sizes pass through unchanged.
     */
    static final int DEFAULT_WIDTH  = 20;
    static final int DEFAULT_HEIGHT = 20;
    static final int LINE_THICKNESS = 2;

    // Undefined
    static final int NADA = 0;

    /**
     * Constants used for setting the "draw" flag
     */
    static final boolean DRAW    = true;
    static final boolean NO_DRAW = false;

    // Size of the component.
    Dimension d;

    // Save the parameters
    int type;
    int modifier;
    int orientation;
    int src;
    int tgt;
    int halfWidth;
    int halfHeight;

    // Special cases where the diagram is not drawn
    boolean draw=false;

    // Special case display message
    Font f;
    FontMetrics fm;
    int textHeight;
    int fontPoint   = 8;
    boolean drawMsg = false;
    String drawMsgStr = "No paths";
    int drawMsgStrW;

    /**
     * drawMsgStrW must be measured again after the localised text replaces the default, or the
     * message will be centred wrongly.
     */
    rsSimpleConnector(int type, int modifier, int orient,
	int src, int tgt, int width, int height, rsTorrivoApplet app) {

	this(type, modifier, orient, src, tgt, width, height);
	drawMsgStr  = app.getText("LV_STR_NOPATH");
	drawMsgStrW = fm.stringWidth(drawMsgStr);
    }

    /**
     * Pass in the desired size so that the drawing clip area is
     * sitting nicely.
     */

    rsSimpleConnector(int type, int modifier, int orient, 
	int src, int tgt, int width, int height) {

	// Special case message
	f      = new Font("Helvetica",Font.BOLD, fontPoint);
	// Font metrics are taken before the component is shown, so the measured width depends on the
	// default toolkit.
	fm     = this.getFontMetrics(f);
	textHeight = fm.getHeight();
	drawMsgStrW= fm.stringWidth(drawMsgStr);

	// Set parameters
	setType(type);
	setModifier(modifier);
	setOrientation(orient);
	setLoc(true,  src);
	setLoc(false, tgt);

	// Get the size of the diagram canvas.
	d = new Dimension();

	// Default
	if (width == 0) {
	    width = DEFAULT_WIDTH;
	}
	if (height == 0) {
	    height = DEFAULT_HEIGHT;
	}

	// Set the computed size
	setSize(width, height);

	// This should be the panel's background color.
	setBackground(rsCPSSvars.COLOR_BG);
    }

    /**
     * Safe set for the type of connecition.
     */

    public void setType(int type) {

	// Assign value to the valid ones.
	switch(type) {
	case TYPE_SIMPLE:
	case TYPE_SINGLE:
	case TYPE_VARSINGLE:
	case TYPE_MULT:
	    this.type = type;
	    break;
	default:
	    this.type = NADA;
	    break;
	}
    }

    /**
     * Safe set for the modifier of the diagram
     */ 

    public void setModifier(int modifier) {

	// Assign value to the valid ones.
	switch(modifier) {
	case MOD_TL:
	case MOD_TR:
	case MOD_BL:
	case MOD_BR:
	case MOD_LR:
	case MOD_TB:
	    this.modifier = modifier;
	    break;
	default:
	    this.modifier = NADA;
	    break;
	}
    }

    /**
     * Safe set for the orientation of the diagram
     */ 

    public void setOrientation(int orient) {

	// Assign value to the valid ones.
	switch(orient) {
	case ORIENT_VERT:
	case ORIENT_HORZ:
	    this.orientation = orient;
	    break;
	default:
	    this.orientation = NADA;
	    break;
	}
    }

    /**
     * Safe set for the source/tgt location of  of the diagram
     * Use an enable/disable flag here.
     */ 

    void setLoc(boolean srcfl, int loc) {

	int loc2;

	// Assign value to the valid ones.
	switch(loc) {
	case LOC_TOP:
	case LOC_BOTTOM:
	case LOC_LEFT:
	case LOC_RIGHT:
	    loc2 = loc;
	    break;
	default:
	    loc2 = NADA;
	    break;
	}

	if (srcfl) {
	    this.src = loc2;
	}
	else {
	    this.tgt = loc2;
	}
    }

    /**
     * Must run before drawing because the size may have changed since construction; all drawing
     * uses d, halfWidth and halfHeight.
     */
    void setMidPoints() {

	// Set the size
	d = getSize();

	halfWidth = d.width/2;
	halfHeight= d.height/2;
    }

    public Dimension getMidPoints() {
	setMidPoints();
	return new Dimension(halfWidth, halfHeight);
    }

    /**
     * Paint the shape selected by the modifier.
     * @param g1 graphic context to paint.
     */

    public void paint(Graphics g1) {

	// Make sure that this can be drawn.
	if (!draw || type != TYPE_SIMPLE) return;

	// Configure the size of this image.
	g1.setColor(rsCPSSvars.COLOR_LINES);

	// Set the values of halfX and halfY
	setMidPoints();

	switch(modifier) {
	// TL and TR also draw a line along the top edge from the centre outwards; BL and BR draw no
	// such line.
	case MOD_TL:
	    // Vertical from top to the horizontal
	    for (int i = 0; i < LINE_THICKNESS; i++) {
		g1.drawLine(halfWidth + i, 0, halfWidth + i, halfHeight);
		// Horizontal from horizontal to left
		g1.drawLine(0, halfHeight + i, halfWidth, halfHeight + i);
		// Next Horizontal
		g1.drawLine(halfWidth, 0+i, d.width, 0+i);
	    }

	    break;
	case MOD_TR:
	    for (int i = 0; i < LINE_THICKNESS; i++) {
		// Vertical from top to the horizontal
		g1.drawLine(halfWidth + i, 0, halfWidth + i, halfHeight);
		// Next horizontal
		g1.drawLine(halfWidth, halfHeight + i, d.width, 
			    halfHeight + i);
		// Last horizontal
		g1.drawLine(0, 0+i, halfWidth, 0+i);
	    }
	    break;
	case MOD_BL:
	    for (int i = 0; i < LINE_THICKNESS; i++) {
		// Vertical from bottom to the horizontal
		g1.drawLine(halfWidth + i, halfHeight, 
			    halfWidth + i, d.height);
		// Next Horizontal 
		g1.drawLine(0, halfHeight + i, halfWidth, halfHeight + i);
	    }
	    break;

	case MOD_BR:
	    for (int i = 0; i < LINE_THICKNESS; i++) {
		// Vertical from bottom to the horizontal
		g1.drawLine(halfWidth + i, halfHeight, 
			    halfWidth + i, d.height);
		// Next Horizontal 
		g1.drawLine(halfWidth, halfHeight + i, d.width, 
			    halfHeight + i);
	    }
	    break;
	case MOD_LR:
	    for (int i = 0; i < LINE_THICKNESS; i++) {
		// Horizontal from left to right
		g1.drawLine(0, halfHeight + i, d.width, halfHeight + i);
	    }
	    break;
	case MOD_TB:
	    for (int i = 0; i < LINE_THICKNESS; i++) {
		// Vertical from top to bottom
		g1.drawLine(halfWidth+i,0,halfWidth+i, d.height);
	    }
	    break;
	default:
	    return;
	}
    }

    // Set the draw flag.
    public void setDraw(boolean fl) {
	draw = fl;
    }

    // Return the status of the draw flag.
    public boolean getDraw() {
	return draw;
    }

    /**
     * Centres the text. For example, with a width of 100 and a text width of 40, startX = 50-20 =
     * 30. startY is a baseline, so it adds half the text height.
     */
    Point getDrawMsgLoc() {
	Dimension d = getSize();
	// Center the message
  	int startX = (d.width /2) - (drawMsgStrW / 2);
  	int startY = (d.height/2) + (textHeight  / 2);

	return new Point(startX, startY);
    }

    public String getType() {
	String str = new String();

	// Name of the type
	switch(type) {
	case TYPE_SIMPLE:
	    str = "Simple";
	    break;
	case TYPE_SINGLE:
	    str = "Single";
	    break;
	case TYPE_VARSINGLE:
	    str = "VariableSingle";
	    break;
	case TYPE_MULT:
	    str = "Multiple";
	    break;
	default:
	    str = "None";
	    break;
	}

	return str;
    }

    public String getModifier() {
	String str = new String();

	// Valid modifiers are two characters
	switch(modifier) {
	case MOD_TL:
	    str = "TL";
	    break;
	case MOD_TR:
	    str = "TR";
	    break;
	case MOD_BL:
	    str = "BL";
	    break;
	case MOD_BR:
	    str = "BR";
	    break;
	case MOD_LR:
	    str = "LR";
	    break;
	case MOD_TB:
	    str = "TB";
	    break;
	default:
	    // Unknown values report as "NoneT", not the empty string, so toString output always has a
	    // value.
	    str = "NoneT";
	    break;
	}

	return str;
    }

    public String getOrientation() {
	String str = new String();

	// Valid orientations are one character
	switch(orientation) {
	case ORIENT_VERT:
	    str = "V";
	    break;
	case ORIENT_HORZ:
	    str = "H";
	    break;
	default:
	    str = "NoneT";
	    break;
	}

	return str;
    }

    public String getLoc(boolean srcfl) {
	String str = new String();
	int locI;

	if (srcfl) {
	    locI = src;
	}
	else {
	    locI = tgt;
	}

	// Valid locations are one character
	switch(locI) {
	case LOC_TOP:
	    str = "T";
	    break;
	case LOC_BOTTOM:
	    str = "B";
	    break;
	case LOC_LEFT:
	    str = "L";
	    break;
	case LOC_RIGHT:
	    str = "R";
	    break;
	default:
	    str = "NoneT";
	    break;
	}

	return str;
    }

    public String toString() {

	return
	 getClass().getName() + "[" +
	" type="        + getType() +
	" mod="         + getModifier() +
	" orientation=" + getOrientation() +
	" source="      + getLoc(true) +
	" target="      + getLoc(false) + ", " + 
         d  + "]";
   }
}
