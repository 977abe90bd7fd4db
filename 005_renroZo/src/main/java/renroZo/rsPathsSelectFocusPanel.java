package renroZo;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Blank panel of a paths scroll pane that asks for a focus; the text is wrapped to the narrow
 * pane and centred.
 */
class rsPathsSelectFocusPanel extends rsBasePanel{
    // fixed preferred size of this panel
    //
    private int PANEL_WIDTH = 140;
    private int PANEL_HEIGHT = 260;
	
    private String txtString = null;
    private Font txtFont;
    
    // constructors
    //
	public rsPathsSelectFocusPanel(String str, Font fnt){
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
        FontMetrics fm = getFontMetrics(txtFont);
        //
        // wrap the text into lines that fit the panel width
        //
        Vector lines = new Vector();
        String line = "";
        StringTokenizer st = new StringTokenizer(txtString, " ");
        while (st.hasMoreTokens()) {
            String word = st.nextToken();
            String longer = (line.length() == 0) ? word : line + " " + word;
            // A line's first word is always kept, even if it is wider than the panel, so no word
            // is lost. The 10 pixels leave a margin inside the panel's edges.
            if (line.length() > 0 && fm.stringWidth(longer) > getSize().width - 10) {
                lines.addElement(line);
                line = word;
            } else
                line = longer;
        }
        // Adds the last partial line. Text that is empty or only spaces still adds one empty line.
        lines.addElement(line);
        //
        // draw the lines centered in the panel
        //
        g.setColor(rsAppletCommon.txtColor);
        g.setFont(txtFont);
        // The block is centred vertically. drawString takes a baseline, so the ascent is added.
        // With a height of 260 and three 16-pixel lines, the first baseline is 106 plus the
        // ascent.
        int startY = (getSize().height - fm.getHeight() * lines.size())/2 + fm.getAscent();
        for (int i = 0; i < lines.size(); i++) {
            String s = (String)lines.elementAt(i);
            g.drawString(s, (getSize().width - fm.stringWidth(s))/2, startY + i * fm.getHeight());
        }
    } 
}
