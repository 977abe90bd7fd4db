/*
 * Shows one text string in a given font, centred on a panel that has the select-focus background
 * and a fixed preferred size of 560 by 240.
 */
package renroZo;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

class rsControlUnitsSelectFocusPanel extends rsBasePanel{
    // fixed preferred size of this panel
    //
    private int PANEL_WIDTH = 560;
    private int PANEL_HEIGHT = 240;
	
    private String txtString = null;
    private Font txtFont;
    
    // constructors
    //
	public rsControlUnitsSelectFocusPanel(String str, Font fnt){
        super();
        txtString = str; txtFont = fnt;
        setBackground(rsAppletCommon.selectFocusBgColor);
    }
    
	// public access methods
	//
    public Dimension getPreferredSize(){
    	return new Dimension(PANEL_WIDTH, PANEL_HEIGHT);
    }

    public void paint(Graphics g){
        FontMetrics fm;
        // Metrics come from the stored font rather than from the Graphics object, so they match
        // the font that is set on g before drawing.
        fm = getFontMetrics(txtFont);
        int startX, startY;
        //
        // draw text centered in the panel
        //
        g.setColor(rsAppletCommon.txtColor);
        g.setFont(txtFont);
        //
        startX = (getSize().width - fm.stringWidth(txtString))/2;
        // Half the free height plus one font height puts the baseline at the bottom of a centred
        // text box. For example, a height of 240 and a font height of 20 give (240-20)/2+20 = 130.
        startY = ((getSize().height - fm.getHeight())/2) + fm.getHeight();
        g.drawString(txtString, startX, startY);
    } 
}
