package renroZo;

import java.awt.Checkbox;
import java.awt.FlowLayout;

/**
 * Upper part of the volumes filter window: the "show all" / "filter" radio pair, boxes 0 and 1
 * of the window's checkboxes.
 */
class rsFilterVolumesUpperPanel extends rsBasePanel
{
	private int PANEL_WIDTH = 290;
	private final int V_GAP = 5;

	public rsFilterVolumesUpperPanel(Checkbox[] filterCBs, int largeCheckboxHeight)
	{
		super();
		// Two rows of checkbox plus gap, plus 15; with a checkbox height of 20 that is 65.
		setNewSize(PANEL_WIDTH, ((largeCheckboxHeight + V_GAP) * 2) + 15);
		setNewInsets(10, 10, 0, 10);
		setLayout(new FlowLayout(FlowLayout.LEFT, V_GAP, V_GAP));
		// filterCBs needs at least two entries.
		add(filterCBs[0] /* show all */);
		add(filterCBs[1] /* filter */);
	}
}
