/*
 * Panel that shows a fixed connection-failure message. The constructor has rsAppletCommon.getLines
 * fill msgLines from the message once. It uses the text font's metrics and the panel width less a
 * 40-pixel margin on each side. paint then draws the stored lines from the left margin, vertically
 * centred.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.Vector;

//////////////////////
// Panel showing the failed connection message.
///////////////////////

class rsErrorConnectionMsgPanel extends Panel{
 
    // layout constants
    //
    private final int PANEL_WIDTH = 620;
    private final int PANEL_HEIGHT = 380;
    private int X_GAP = 40;
    // resource objects
    //
	private Font txtFont = rsAppletCommon.plain20Font;
	private Color txtColor = rsAppletCommon.txtColor;
    private Color bgColor = rsAppletCommon.displayBgColor;

	// message object, create lines from this string using available space
    //  i.e. this panel's interior dimensions. 
    //
	private String msgString = 
      "Failed to connect to Copy Services Server. Server may be down or not configured.";
    private Vector msgLines = null;
    
    public rsErrorConnectionMsgPanel(){
    	super();    	
        msgLines = new Vector();
        // The width passed here is 620-80 = 540 pixels. Lines are built only once here, so a later
        // change to msgString would not be rewrapped.
        rsAppletCommon.getLines(msgString, getFontMetrics(txtFont), PANEL_WIDTH - X_GAP*2, msgLines);
		setBackground(bgColor);
	}
    
    
	public Dimension getPreferredSize(){
    	return new Dimension(PANEL_WIDTH, PANEL_HEIGHT);
    }
    
    public void paint(Graphics g){
        FontMetrics fm = null;
        g.setColor(txtColor);
        g.setFont(txtFont);
        
        fm = g.getFontMetrics();
        
        // message lines, vertically centered
        //
        int currentY = (PANEL_HEIGHT -  (fm.getHeight() * msgLines.size()))/2;
        for (int i = 0; i < msgLines.size(); i++){
            // The height is added before each draw, so currentY is a baseline. With the example
            // above, the first line is drawn at 178.
            currentY += fm.getHeight();
            g.drawString((String)msgLines.elementAt(i), X_GAP,currentY);
        }                
    }
 }
