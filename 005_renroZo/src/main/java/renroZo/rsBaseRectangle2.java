package renroZo;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Small canvas that paints a solid square in the given color, used as a bullet in front of display
 * text.
 */
class rsBaseRectangle2 extends Canvas
{
    /* Here we use a rectangle to do a fancy bullet in some otherwise rather bland displays */
    /* Local Attributes */
    private Color recColor;
    /**************************************************************************************/
    /* Constructor method -- initialize the local variables                               */
    /**************************************************************************************/
    public rsBaseRectangle2(Color color)
    {
        /* Set local variables */
        recColor = color;
    }
    public void paint (Graphics g)
    {
        /***************************************************************************************/
        /* This is where we paint the background                                               */
        /***************************************************************************************/
        g.setColor(recColor);
        // fillRect covers 10 by 10 pixels, but drawRect with the same size spans 11 by 11. The
        // outline therefore adds a one-pixel edge on the right and bottom in the same color.
        g.fillRect(0,0,10,10);
        g.drawRect(0,0,10,10);
    }
}
