/*
 * Draws one header string, centered across a fixed 360-pixel width. The panel is one text line
 * tall, with Y_GAP of padding above and below.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;

class rsGenericTaskSelectServerTopPanel extends Panel
{
	private final int Y_GAP = 20;
	private int panelWidth = 360;
	private String hdrString = null;

	private static final Font txtFont = rsAppletCommon.plain12Font;
	private static final Color txtColor = rsAppletCommon.txtColor;
	private static final Color bgColor = rsAppletCommon.windowBgColor;

	// constructor
	public rsGenericTaskSelectServerTopPanel(String str)
	{
		super();

		this.hdrString = str;

		this.setBackground(bgColor);
	}

	// Methods
	public Dimension getPreferredSize()
	{
		// Size is Y_GAP above and below message text
		int msgHeight = 0;
		// For a 15-pixel font height, this gives 15 + 2*20 = 55.
		msgHeight = this.getFontMetrics(txtFont).getHeight() + (Y_GAP * 2);

		Dimension d = new Dimension(panelWidth, msgHeight);
		return d;
	}
	public void paint(Graphics g)
	{
		int y = 0;

		y += Y_GAP;

		g.setFont(txtFont);
		FontMetrics fontMetrics = g.getFontMetrics();

		g.setColor(txtColor);

		// center the string
		int cenX = (panelWidth - fontMetrics.stringWidth(hdrString)) / 2;
		// drawString positions text by its baseline, so a full line height is added below Y_GAP.
		// Centering uses panelWidth rather than the actual width: a 200-pixel string starts at x =
		// (360-200)/2 = 80.
		y = y + fontMetrics.getHeight();
		g.drawString(hdrString, cenX, y);

	} // End paint method  -------------------------------------------------
} // End Class rsGenericTaskSelectServerTopPanel
