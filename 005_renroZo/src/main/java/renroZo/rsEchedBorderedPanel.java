package renroZo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

// allows custom insets on a border / title etched panel
// Draws rectangle around itself with center text string in top most etched region.
//
public class rsEchedBorderedPanel extends rsBasePanel{

    // The following are fixed.
    //
    public static final int TOP_INSET = 20;
    public static final int LEFT_INSET = 10;
    public static final int BOTTOM_INSET = 10;
    public static final int RIGHT_INSET = 10;
    
 	// active insets
    //
	private int borderTop = 5;
    private int borderLeft = 5;
    private int borderBottom = 5;
    private int borderRight = 5;
    
    // variable format colors (not obtained from resources)
    //
    private String titleString = null;
    /**
     * These belong to each instance, so every panel paints with its own colours and font. The
     * one-colour constructor leaves the title font and colour unset.
     */
    private Color bgColor = null;
    private Color titleColor = null;
    private Font titleFont = null;
    
    // constructors
    //
    public rsEchedBorderedPanel(Color theColor){
    	super();
    	bgColor = theColor;
    	commonConstructor();
    }
    public rsEchedBorderedPanel(String str, Font titleF, Color titleC, Color theColor){
    	super();
    	titleString = str;
    	titleFont = titleF;
    	titleColor = titleC;
    	bgColor = theColor;
    	commonConstructor();
    }
    private void commonConstructor(){
    	// The fixed layout insets are separate from the border offsets used in paint, which start
    	// at 5 on each side.
    	setNewInsets(TOP_INSET, LEFT_INSET, BOTTOM_INSET, RIGHT_INSET);
    }
    
    // clients
    //
    public void paint(Graphics g){
        if (titleString != null)
        	rsAppletCommon.drawEchedRect(g, borderLeft, borderTop, 
        		getSize().width - borderLeft - borderRight,
        		getSize().height - borderTop - borderBottom, titleString, 
        		titleFont, titleColor, bgColor);
        else
        	rsAppletCommon.drawEchedRect(g, borderLeft, borderTop, 
        			getSize().width - borderLeft - borderRight,
        			getSize().height - borderTop - borderBottom);
    }
    /**
     * This moves only the drawn rectangle; the layout insets stay as they are.
     */
    public void setBorderInsets(int top, int left, int bottom, int right){
    	borderTop = top;
        borderLeft = left;
    	borderBottom = bottom;
        borderRight = right;
    	repaint();
    }
}
