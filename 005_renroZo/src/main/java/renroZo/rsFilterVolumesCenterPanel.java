/*
 * Places the caller's volume filter checkboxes in three titled, etched sub-panels inside an etched
 * outer panel, and computes every height from the small checkbox height it is given. The
 * checkboxes stay owned by the caller's array, so the filter window keeps their state and this
 * panel only arranges them. Each sub-panel is 260 wide inside a 290-wide panel, so the flow layout
 * puts each one on its own row.
 */
package renroZo;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

/**
 * Panel of the volume filter checkboxes: system type (2, 3), copy state (4 to 6) and suspension
 * (7, 8), indexed as in the filter window.
 */
class rsFilterVolumesCenterPanel extends rsEchedBorderedPanel
{
	private int PANEL_WIDTH = 290;
	private final int V_GAP = 7;

	private static Color bgColor = rsAppletCommon.windowBgColor;
	private static Color txtColor = rsAppletCommon.txtColor;
	private static Font txt12Font = rsAppletCommon.plain12Font;
	private Font txt10Font = rsAppletCommon.plain10Font;

	rsEchedBorderedPanel typePanel, statePanel, suspendedPanel;

	public rsFilterVolumesCenterPanel(Checkbox[] filterCBs, int smallCheckboxHeight)
	{
		super("Filter attributes:", txt12Font, txtColor, bgColor);

		typePanel = subPanel("Type attributes:", smallCheckboxHeight, 2);
		typePanel.add(filterCBs[2] /* 390 */);
		typePanel.add(filterCBs[3] /* Open */);

		statePanel = subPanel("Copy Services:", smallCheckboxHeight, 3);
		statePanel.add(filterCBs[4] /* simplex */);
		statePanel.add(filterCBs[5] /* source */);
		statePanel.add(filterCBs[6] /* target */);

		suspendedPanel = subPanel("Suspension:", smallCheckboxHeight, 2);
		suspendedPanel.add(filterCBs[7] /* suspended */);
		suspendedPanel.add(filterCBs[8] /* non-suspended */);

		setLayout(new FlowLayout(FlowLayout.CENTER, 5, V_GAP));
		add(typePanel);
		add(statePanel);
		add(suspendedPanel);
		// Seven checkbox rows in all (2 + 3 + 2), plus each sub-panel's extra 20, 10 and gap, plus
		// 30. With a checkbox height of 20 this gives 27*7 + 3*37 + 30 = 189 + 111 + 30 = 330.
		setNewSize(PANEL_WIDTH, (smallCheckboxHeight + V_GAP) * 7 + 3 * (20 + 10 + V_GAP) + 30);
	}

	private rsEchedBorderedPanel subPanel(String title, int smallCheckboxHeight, int rows)
	{
		rsEchedBorderedPanel p = new rsEchedBorderedPanel(title, txt10Font, txtColor, bgColor);
		p.setBorderInsets(5, 0, 0, 0);
		// The height is rows times (checkbox height plus gap), plus 30. For three rows of height
		// 20 that is 81 + 30 = 111.
		p.setNewSize(PANEL_WIDTH - 30, ((smallCheckboxHeight + V_GAP) * rows) + 20 + 10);
		p.setLayout(new FlowLayout(FlowLayout.LEFT, 3, V_GAP));
		return p;
	}
}
