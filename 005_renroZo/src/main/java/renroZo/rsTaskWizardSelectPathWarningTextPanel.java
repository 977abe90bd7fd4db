/*
 * Wraps a warning text into lines that fit the panel width less a 15-pixel margin on each side,
 * and paints them in blue in the plain 10 font. Wrapping runs once in the constructor and again at
 * every paint, so a width given to setWidth takes effect at the next paint, while getPreferredSize
 * reports a height from the most recent wrap.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.StringTokenizer;
import java.util.Vector;

class rsTaskWizardSelectPathWarningTextPanel extends Panel
{
    private final Color warningColor = Color.blue;
    private final Font warningFont = rsAppletCommon.plain10Font;

    private String text;
    private FontMetrics fm;
    private int width;

    //--------------------------------------------
    // Defines the margins
    //--------------------------------------------
    private static final int HORIZONTAL_MARGIN = 15;

    private Vector lines;

    public rsTaskWizardSelectPathWarningTextPanel(String text, int width)
    {
        this.text = text;
        fm = getFontMetrics(warningFont);
        this.width = width;
        breakUpString();
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public Dimension getPreferredSize()
    {
        // One spare line of height is added below the text; for example, 3 wrapped lines with a
        // 12-pixel font height give a preferred height of 48.
        return new Dimension(width, (lines.size() + 1) * fm.getHeight());
    }

    private void breakUpString()
    {
        int currWidth = width - (2 * HORIZONTAL_MARGIN);
        StringTokenizer st = new StringTokenizer(text);
        String currentLine = new String();
        String currentWord = new String();
        lines = new Vector();

        while(st.hasMoreTokens())
        {
            currentWord = st.nextToken();

            // Example: a width of 300 leaves 270 pixels, and a word is appended while the current
            // line and the word measure under 270; otherwise the current line is stored and the
            // word starts a new one.
            if(fm.stringWidth(currentLine) + fm.stringWidth(currentWord) +
                fm.stringWidth("") < currWidth)
            {
                currentLine += currentWord + " ";
            }
            else
            {
                lines.addElement(currentLine);
                currentLine = currentWord + " ";
            }
        }

        // Empty or all-blank text yields no tokens, so a single empty line is stored here.
        if(!lines.contains(currentLine))
            lines.addElement(currentLine);
    }

    public void paint(Graphics g)
    {
        g.setFont(warningFont);
        g.setColor(warningColor);
        breakUpString();

        int startWidth  = HORIZONTAL_MARGIN;
        int startHeight = fm.getHeight();

        for(int i=0; i < lines.size(); i++)
        {
            g.drawString((String) lines.elementAt(i), startWidth, startHeight * (i+1));
	    }
    }
}
