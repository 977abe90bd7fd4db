/*
 * Shows two of the wizard object's shared checkboxes, entries 16 and 26, as the consistency group
 * type choice in a bordered group. The constructor leaves exactly one of them enabled. If 26 is
 * checked it stays enabled and 16 is disabled. Otherwise 16 is enabled and checked and 26 is
 * disabled. Because the wizard object owns the checkboxes, their states persist across steps.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;

class rsTaskWizardSelectConsistencySubPanel extends Panel
{
	private final int TOP_GAP = 30;
	private final int BOTTOM_GAP = 10;
	private final int X_GAP = 5;
	private final int H_GAP = 2;
	private final int V_GAP = 2;

	private final Color bgColor = rsAppletCommon.windowBgColor;
	private final Color txtColor = rsAppletCommon.txtColor;
	private final Font headerFont = rsAppletCommon.plain14Font;
	private final Font checkboxFont = rsAppletCommon.plain10Font;
	private final int panelWidth = 380;

	private int optionPanelHeight;
	private int checkboxHeight;

	private rsEchedBorderedPanel optionPanel;

	private rsBaseCheckbox[] taskOptionCBs;


	/**
	 * h is the checkbox height used for sizing. The shared array must hold at least 27 entries.
	 */
	public rsTaskWizardSelectConsistencySubPanel(int h, 
		rsTaskWizardObject taskWizardObj)
	{
		checkboxHeight = h;

		taskOptionCBs = taskWizardObj.taskOptionCBs;

		// This branch guarantees that one of the two options ends up checked.
		if(taskOptionCBs[26].getState())
		{
			taskOptionCBs[26].setEnabled(true);
			taskOptionCBs[16].setEnabled(false);
		}
		else
		{
			taskOptionCBs[16].setEnabled(true);
			taskOptionCBs[16].setState(true);
			taskOptionCBs[26].setEnabled(false);
		}

		optionPanel = new rsEchedBorderedPanel("Select Consistency Group Type",
			checkboxFont, txtColor, bgColor);
		optionPanel.setLayout(new GridLayout(2,1,H_GAP, V_GAP));
		// For example, with h = 20 the height is 3*(20+2)+20+10 = 96.
		optionPanelHeight = 3 * (checkboxHeight + H_GAP)
			+ 20 + BOTTOM_GAP;
		optionPanel.add(taskOptionCBs[16]);
		optionPanel.add(taskOptionCBs[26]);
		// The group is 370 wide, which is the panel width less both side insets.
		optionPanel.setNewSize(panelWidth-2*X_GAP, optionPanelHeight);

		setBackground(bgColor);
		setLayout(new FlowLayout());
		add(optionPanel);
	}

	public Insets getInsets()
	{
		return new Insets(TOP_GAP, X_GAP, BOTTOM_GAP, X_GAP);
	}
	public Dimension getPreferredSize()
	{
		return new Dimension(panelWidth, TOP_GAP + optionPanelHeight +
			BOTTOM_GAP);
	}

	/**
	 * The header is centered in the 380-pixel width and in the 30-pixel top inset.
	 */
	public void paint(Graphics g)
	{
		g.setColor(txtColor);
		g.setFont(headerFont);
		FontMetrics fMetrics = getFontMetrics(headerFont);
		String headerStr = "Select copy options";
		int x = (panelWidth - fMetrics.stringWidth(headerStr))/2;
		int y = (TOP_GAP-fMetrics.getHeight())/2+fMetrics.getHeight();
		g.drawString(headerStr, x, y);
	}
}
