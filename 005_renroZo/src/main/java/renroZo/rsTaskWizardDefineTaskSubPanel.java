/*
 * An etched-bordered panel that places the wizard's name and description field panel in its centre
 * and paints a centred header in the top gap. getInsets reserves the top, side and bottom gaps, so
 * the BorderLayout centre starts below the header. The preferred size is a fixed width of 380 and
 * a height of topGap + textFieldsPanelHeight + bottomGap.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

class rsTaskWizardDefineTaskSubPanel extends rsEchedBorderedPanel
{
	private final Color bgColor = rsAppletCommon.windowBgColor;
	private final Color txtColor = rsAppletCommon.txtColor;

	private final Font headerFont = rsAppletCommon.plain14Font;
	private String headerString;
	private final int panelWidth = 380;

	private int textFieldsPanelHeight;
	private int topGap;
	private int bottomGap;
	private int xGap;

	private rsTaskWizardDefineTaskTextFieldsPanel textFieldsPanel;

	public rsTaskWizardDefineTaskSubPanel(int type, Color bgColor, String header,
		String nameString, String desString,
		rsTextField taskNameTF, rsTextField taskDesTF,
		int textFieldsPanelHeight, int topGap, int bottomGap, int xGap)
	{
		// Uses the bgColor parameter, which shadows the field of the same name.
		super(bgColor);
		this.headerString = header;
		this.textFieldsPanelHeight = textFieldsPanelHeight;
		this.topGap = topGap;
		this.bottomGap = bottomGap;
		this.xGap = xGap;

		setBackground(bgColor);
		setLayout(new BorderLayout());

		textFieldsPanel = new rsTaskWizardDefineTaskTextFieldsPanel(type,
			nameString, desString, taskNameTF,
			taskDesTF);
		add(textFieldsPanel, BorderLayout.CENTER);
	}

	public Insets getInsets()
	{
		return new Insets(topGap, xGap, bottomGap, xGap);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(panelWidth, topGap + textFieldsPanelHeight + bottomGap);
	}

	public void paint(Graphics g)
	{
		// Lets the superclass paint first, so the header is drawn on top.
		super.paint(g);

		// draw the header string
		g.setColor(txtColor);
		g.setFont(headerFont);
		FontMetrics hFM = getFontMetrics(headerFont);
		// Centres the header horizontally within the fixed panelWidth, not the current width.
		int xPos = (panelWidth - hFM.stringWidth(headerString)) / 2;

		// Centres the header vertically within topGap minus 15 pixels. For example, topGap 45 and
		// a font height of 17 give a baseline of (30-17)/2 + 17 = 23.
		int yPos = ((topGap - 15) - hFM.getHeight()) / 2 + hFM.getHeight();

		g.drawString(headerString, xPos, yPos);
	}

}
