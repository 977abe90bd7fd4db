package renroZo;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Manages Task List header
 */
class rsTaskTableHeaderCanvas extends Canvas {
    private static int WIDTH = 300, HEIGHT = 20;
    private static Font plain12Font = rsAppletCommon.plain12Font;
    private Color txtColor = rsAppletCommon.hdrShadeTextColor;
	private Color hdrShadeColor = rsAppletCommon.hdrShadeColor;

	/** Initializes rsTaskTableHeaderCanvas */
	public rsTaskTableHeaderCanvas() {
	    this.setBackground(hdrShadeColor);
    }

	/**
	 * Returns preferred size of Task List Header Canvas
	 * @return Preferred dimension of Task List Header Canvas.
	 */
	public Dimension getPreferredSize() {
		// WIDTH is 300, but the labels are drawn at x = 480, so a layout that honours only the
		// preferred size cuts off "Task State".
		return new Dimension(this.WIDTH, this.HEIGHT);
	}

	/** 
	 * Screen paint routine.  Outside resource should
	 * activate this routine via a call to repaint.
	 * @param g Graphics context.
	 */
	public void paint(Graphics g) {
        Graphics bufferGraphics = null;
		g.setColor(txtColor);
        g.setFont(plain12Font);
        FontMetrics fm = getFontMetrics(plain12Font);
        // The baseline is the font height plus 2 pixels, so the text sits just inside the 20-pixel
        // header at 12-point size.
        g.drawString("Task Name", 5 , fm.getHeight() +2 );
        g.drawString("Task Description", 150, fm.getHeight() +2 );
        g.drawString("Task State", 480 , fm.getHeight() +2 );
    }
}
