package renroZo;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/***************************************************************************
 * Panel that shows a single centered text string.
 */
class
rsVolumesSelectFocusPanel extends rsBasePanel
{
    /**
     * Initial size.
     */
    private int PANEL_WIDTH = 250;
    private int PANEL_HEIGHT = 200;

    /**
     * Displayed string
     */
    public String txtString = null;

    /**
     * String font
     */
    private Font txtFont;

    /**
     * Constructor.
     */
    public
    rsVolumesSelectFocusPanel(String txt, Font txtFnt)
    {
        super();
        txtString = txt;
        txtFont = txtFnt;
        this.setBackground(rsAppletCommon.selectFocusBgColor);
    }

    /**
     * Method to return the size of paint component.
     */
    public Dimension
    getPreferredSize()
    {
        return new Dimension(PANEL_WIDTH,PANEL_HEIGHT);
    }


    /**
     * Method to paint the component.
     */
    public void
    paint(Graphics gr)
    {
        FontMetrics fm = this.getFontMetrics(txtFont);
        gr.setColor(rsAppletCommon.txtColor);
        gr.setFont(txtFont);
        // Centers horizontally; a width of 250 and a text width of 90 give x = 80.
        int xx = ((this.getSize().width) - fm.stringWidth(txtString)) / 2;
        // drawString places text by its baseline, so the line height is added after centering; a
        // height of 200 and a line height of 20 give y = 90 + 20 = 110.
        int yy = ((this.getSize().height) - fm.getHeight()) / 2 + fm.getHeight();
        gr.drawString(txtString, xx, yy);
    }
}
