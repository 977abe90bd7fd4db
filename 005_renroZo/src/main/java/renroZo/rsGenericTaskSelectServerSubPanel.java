/*
 * Places a caller-supplied source Choice and target Choice side by side, with a blank 40-by-10
 * canvas between them, using a centered FlowLayout whose vertical gap is Y_GAP. It then paints
 * each label just above its choice. The choices come from the caller, so their items and selection
 * belong to whoever built them, and this panel only positions and labels them.
 */
package renroZo;

import java.awt.Canvas;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.Vector;

class rsGenericTaskSelectServerSubPanel extends Panel
{
	private final int X_GAP = 10;
	private final int Y_GAP = 20;
	private int panelWidth = 360;


	private Vector hdrLines = null;

	private static final Font txtFont = rsAppletCommon.plain12Font;
	private static final Color txtColor = rsAppletCommon.txtColor;
	private static final Color bgColor = rsAppletCommon.windowBgColor;
	private String sourceLabel = null;
	private String targetLabel = null;
	private Choice sourcePcusChoice = null;
	private Choice targetPcusChoice = null;

	// constructor
	public rsGenericTaskSelectServerSubPanel(String sourceLabel,
		String targetLabel, Choice sourcePcusChoice, Choice targetPcusChoice)
	{
		super();

		this.sourceLabel = sourceLabel;
		this.targetLabel = targetLabel;
		this.sourcePcusChoice = sourcePcusChoice;
		this.targetPcusChoice = targetPcusChoice;

		// spacer between choices
		Component comp = new Canvas();
		// The blank canvas at this size acts as the horizontal spacer between the two choices.
		comp.setSize(40, 10);

		this.setBackground(bgColor);

		// Insert components, and so forth
		this.setLayout(new FlowLayout(FlowLayout.CENTER, 0, Y_GAP));
		this.add(sourcePcusChoice);
		this.add(comp);
		this.add(targetPcusChoice);

	}  // End Constructor  ---------------------------------------------------

	// get and set methods ---------------------------------------------------
	public Dimension getPreferredSize()
	{
		// The size is fixed and does not depend on the label text or on how wide the choices are.
		Dimension d = new Dimension(panelWidth, 80);
		return d;
	}
	public void paint(Graphics g)
	{
		// for vertical placement
		int x = 0;
		int y = 0;

		g.setFont(txtFont);
		g.getFontMetrics();

		g.setColor(txtColor);

		// Draw source label 4 pixels above source choice
		x = sourcePcusChoice.getLocation().x;
		// The position is read at paint time, after layout has placed the choice. With
		// FlowLayout's 20-pixel vgap, the choice's top edge is near y=20, so the label baseline
		// falls near y=16.
		y = sourcePcusChoice.getLocation().y - 4;
		g.drawString(sourceLabel, x, y);

		// Draw target label 4 pixels above target choice
		x = targetPcusChoice.getLocation().x;
		y = targetPcusChoice.getLocation().y - 4;
		g.drawString(targetLabel, x, y);

	} // End paint method  -------------------------------------------------

} // End Class rsGenericTaskSelectServerSubPanel
