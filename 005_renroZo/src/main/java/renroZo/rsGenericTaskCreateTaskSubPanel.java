package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.Vector;

/**
 * Draws a blue header block, then one blank line, then the message block. Each block is wrapped to
 * textWidth pixels.
 */
class rsGenericTaskCreateTaskSubPanel extends Panel
{
	private final int X_GAP = 10;
	private final int Y_GAP = 20;
	private final int TEXT_HEIGHT = 100;

	private int textWidth = 300;

	private Vector msgLines = null;
	private Vector hdrLines = null;

	private static final Color hdrColor = Color.blue;
	private static final Font txtFont = rsAppletCommon.plain12Font;
	private static final Color txtColor = rsAppletCommon.txtColor;
	private static final Color bgColor = rsAppletCommon.windowBgColor;

	// Constructor ----------------------------------------------------------
	public rsGenericTaskCreateTaskSubPanel(String hdrText, String msgText)
	{
		super();

		this.setBackground(bgColor);

		// Break header text into lines that will fit
		hdrLines = new Vector();
		// Text is wrapped once, here, so the layout keeps its 300 px text width even if the panel
		// is later resized.
		rsAppletCommon.getLines(hdrText, this.getFontMetrics(txtFont),
			textWidth, hdrLines);

		// Break message text into lines that will fit
		msgLines = new Vector();
		rsAppletCommon.getLines(msgText, this.getFontMetrics(txtFont),
			textWidth, msgLines);

	}  // End Constructor  ---------------------------------------------------

	// get and set methods ---------------------------------------------------
	public Dimension getPreferredSize()
	{
		// Size will be the maximum of TEXT_HEIGHT and the size required to
		// display the message.
		int msgHeight = 0;
		// Height counts the message lines, the header lines and one extra line for the blank gap
		// that paint leaves between the blocks.
		msgHeight = this.getFontMetrics(txtFont).getHeight()*(msgLines.size());
		msgHeight += this.getFontMetrics(txtFont).getHeight()*(1+hdrLines.size());
		// Example: 2 header lines and 1 message line at 15 px give 15*(1+2+1) + 40 = 100, equal to
		// TEXT_HEIGHT.
		msgHeight += (Y_GAP*2);
		int y = 0;
		y = Math.max(TEXT_HEIGHT, msgHeight);

		// Width adds X_GAP on both sides of the wrapped text: 300 + 20 = 320.
		Dimension d = new Dimension(textWidth+(X_GAP*2), y);

		return d;
	}
	// Method to draw the panel
	public void paint(Graphics g)
	{
		// for vertical placement
		int x = X_GAP;
		int y = Y_GAP;

		g.setFont(txtFont);
		FontMetrics fontMetrics = g.getFontMetrics();

		// Draw each of the header text lines on a separate line
		g.setColor(hdrColor);
		for(int i = 0; i < hdrLines.size(); i++)
		{
			// drawString takes the baseline, so y moves down one line height before each line is
			// drawn.
			y = y + fontMetrics.getHeight();
			g.drawString((String)hdrLines.elementAt(i), x, y);
		}

		// Draw each of the message text lines on a separate line
		y = y + fontMetrics.getHeight();
		// The advance just above makes the blank line that getPreferredSize counts as the extra
		// line.
		g.setColor(txtColor);
		for(int i = 0; i < msgLines.size(); i++)
		{
			y = y + fontMetrics.getHeight();
			g.drawString((String)msgLines.elementAt(i), x, y);
		}

	} // End paint method  -------------------------------------------------
}
