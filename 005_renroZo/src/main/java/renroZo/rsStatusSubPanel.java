/*
 * Shows a status message, and optionally a header beside an image, as wrapped lines in a panel 200
 * pixels wide. Each constructor fills the line vectors once through rsAppletCommon.getLines,
 * passing the font metrics and TEXT_WIDTH. getPreferredSize and paint then read those same
 * vectors, so the panel's height and its drawing follow the same line counts and font heights.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Vector;

class rsStatusSubPanel extends Panel {

    // Set some layout constants
    private final int X_GAP = 10;
    private final int Y_GAP = 20;

    // Some panel specific fixed sizes
    private static final int TEXT_WIDTH	= 200;
    private static final int TEXT_HEIGHT = 100;
    
    // Variables that hold the text for the various fields ready to be displayed
    private Vector msgLines = null;
    private Vector hdrLines = null;
    private Image warningImage = null;

    // Set the initial values for the fonts and colors
    
    static private final Font hdrFont = rsAppletCommon.bold12Font;
    static private final Color hdrColor = rsAppletCommon.hdrColor;
    static private final Font txtFont = rsAppletCommon.plain12Font;
    static private final Color txtColor = rsAppletCommon.txtColor;
    static private final Color bgColor = rsAppletCommon.windowBgColor;

    public rsStatusSubPanel(
	String m
	)
    {
	setBackground(bgColor);
	
	//
	// Build the message lines
	
	hdrLines = null;
	msgLines = new Vector();
	rsAppletCommon.getLines(
	    m,
	    getFontMetrics(txtFont),
	    TEXT_WIDTH,
	    msgLines
	);
    }
    
    public rsStatusSubPanel(
	String h,
	String m,
	Image i
	)
    {
	setBackground(bgColor);
	
	getFontMetrics(hdrFont).getHeight();
	warningImage = i;
	
	//
	// Build the header and message lines
	
	hdrLines = new Vector();
	msgLines = new Vector();
	rsAppletCommon.getLines(
	    h,
	    getFontMetrics(hdrFont),
	    TEXT_WIDTH,
	    hdrLines
	);
	rsAppletCommon.getLines(
	    m,
	    getFontMetrics(txtFont),
	    TEXT_WIDTH,
	    msgLines
	);
    }
    
    public Dimension getPreferredSize() {
	int height = 0;
	if(msgLines != null) {
	    // Height is line count times font height, plus a gap above and below. For example, 3
	    // message lines and 2 header lines at 15 pixels each give 45 + 30 + 40 = 115, which is
	    // above the 100-pixel minimum, so 115 is used; the width is always 220.
	    height = (msgLines.size() * getFontMetrics(txtFont).getHeight()) ;
	    if(hdrLines !=null)
		height += (hdrLines.size() * getFontMetrics(hdrFont).getHeight());
	    height += (2 * Y_GAP);
	}
	return new Dimension(TEXT_WIDTH + (2 * (X_GAP)), Math.max(TEXT_HEIGHT, height));
    }
    
    public void paint(Graphics g) {	
	int displayY = Y_GAP;
	int displayX = 0;
	
	// With no message vector there is nothing to draw, so the panel stays blank.
	if (msgLines == null)
	    return;

	// Draw the warning image and the header lines next to it
	if(hdrLines != null) {
	    g.setColor(hdrColor);
	    g.setFont(hdrFont);
	    FontMetrics fm = g.getFontMetrics();
	    int imageSize = fm.getHeight();

	    // The image is a square whose side is the header font height, drawn from Y_GAP. Its bottom
	    // edge therefore meets the first header line's baseline.
	    g.drawImage(warningImage, X_GAP, displayY, imageSize, imageSize, this);

	    for (int i = 0; i < (hdrLines.size()); i++) {
		// Y advances before each drawString because the y argument is the baseline, so the first
		// line sits below Y_GAP rather than above it.
		displayY += fm.getHeight();
		// Header text starts past the image plus 5 pixels; with a 15-pixel font that is 10 + 5 +
		// 15 = 30.
		displayX = X_GAP + 5 + imageSize;
	        g.drawString((String)hdrLines.elementAt(i), displayX, displayY);
	    }
    	}

	// Draw the text
	g.setColor(txtColor);
	g.setFont(txtFont);
	FontMetrics fm = g.getFontMetrics();
    	for (int i = 0; i < (msgLines.size()); i++) {
	    // Message lines continue from where the header lines stopped, or from Y_GAP when there is
	    // no header.
	    displayY += fm.getHeight();
	    displayX = X_GAP;
	    g.drawString((String)msgLines.elementAt(i), displayX, displayY);
	}
    }
}
