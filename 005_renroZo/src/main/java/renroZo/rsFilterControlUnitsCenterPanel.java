package renroZo;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

/**
 * Panel of filter checkboxes whose size changes with the logical subsystem checkbox; filterCBs
 * must hold at least 11 boxes, indexed as in the filter window.
 */
class rsFilterControlUnitsCenterPanel extends rsEchedBorderedPanel
{
	// panel parent size
	private int PANEL_WIDTH = 290;
	private int PANEL_WIDEWIDTH = 330;
	private int panelWidth;
	private int panelHeight;
	
	// spacing
	private final int H_GAP = 5;
	private final int V_GAP = 7;

	// colors
	private static Color bgColor = rsAppletCommon.windowBgColor;
	private static Color txtColor = rsAppletCommon.txtColor;

	// fonts
	private static Font txt12Font = rsAppletCommon.plain12Font;
	private Font txt10Font = rsAppletCommon.plain10Font;
	
	// fields from parent, used for default values
	private Checkbox[] filterCBs;
	private int smallCheckboxHeight;

	// sub panels
	rsBasePanel devicesPanel; 
	rsEchedBorderedPanel lcuFilterPanel; // contains typePanel & copyServicesPanel
	rsEchedBorderedPanel typePanel, copyServicesPanel;
	
	// sub panel dimensions
	private int devicesPanelHeight; 
	private int lcuFilterPanelHeight;
	private int typePanelHeight; 
	private int copyServicesPanelHeight;
		
	// constructor --------------------------------------------------------------------------
	public rsFilterControlUnitsCenterPanel(Checkbox[] filterCBs, int smallCheckboxHeight)
	{
		super("Filter attributes:", txt12Font, txtColor, bgColor);
		
		this.filterCBs = filterCBs;
		this.smallCheckboxHeight = smallCheckboxHeight;
		
		devicesPanel = new rsBasePanel();
		// Three rows plus 12 of padding; for example a height of 20 gives (20+7)*3+12 = 93.
		devicesPanelHeight = ((smallCheckboxHeight + V_GAP) * 3) + 12 /* takes 3 rows */;
		devicesPanel.setNewSize(PANEL_WIDTH - 20, devicesPanelHeight);
		devicesPanel.setLayout(new FlowLayout(FlowLayout.LEFT, V_GAP, V_GAP));
		devicesPanel.add(filterCBs[2] /* ESCON sw */);
		devicesPanel.add(filterCBs[3] /* Physical */);	
		devicesPanel.add(filterCBs[4] /* Logical */);
		
		setLayout(new BorderLayout());
		setNewInsets(20, 10, 10, 10);
		add(devicesPanel, BorderLayout.CENTER);
		
		// --------------------------------------------------------------------------------
		// lcu filter panel
		getLcuFilterPanel();
		// --------------------------------------------------------------------------------
		
		// show state first time panel comes up
		if (filterCBs[4].getState())
			addLcuFilterAttributes();
		else {
			// height of center panel
			panelHeight = devicesPanelHeight + 20 /* 2nd border */ + 10;
			setNewSize(PANEL_WIDTH, panelHeight);
		}
		
	}
	
	// lcu filter panel
	public void getLcuFilterPanel() 
	{
		// ----------------------------------------
		// lcu filter panel, depends on logical LSS
		// ----------------------------------------

		// type panel
		typePanel = new rsEchedBorderedPanel("Type attributes:", txt10Font, txtColor, bgColor);
		typePanelHeight = ((smallCheckboxHeight + V_GAP) * 2) + 20 + 10 /* takes 2 rows */;
		typePanel.setBorderInsets(5, 0, 0, 0);
		typePanel.setNewSize(PANEL_WIDEWIDTH - 20 - 30, typePanelHeight);
		typePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 3, V_GAP));
		typePanel.add(filterCBs[5] /* 390 */); 
		typePanel.add(filterCBs[6] /* Open */);
		
		// Copy Services panel
		copyServicesPanel = new rsEchedBorderedPanel("Copy Services:", txt10Font, txtColor, bgColor);
		copyServicesPanelHeight = ((smallCheckboxHeight + V_GAP) * 4) + 20 + 10 /* takes 4 rows */;
		copyServicesPanel.setBorderInsets(5, 0, 0, 0);
		copyServicesPanel.setNewSize(PANEL_WIDEWIDTH - 20 - 30, copyServicesPanelHeight);
		copyServicesPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 3, V_GAP));
		copyServicesPanel.add(filterCBs[7] /* simplex */); 
		copyServicesPanel.add(filterCBs[8] /* source */);
		copyServicesPanel.add(filterCBs[9] /* target */); 
		copyServicesPanel.add(filterCBs[10] /* mixed */);

		// logical device panel
		lcuFilterPanel = new rsEchedBorderedPanel("Logical Device attributes:", txt10Font, txtColor, bgColor);
		// Stacks the type and copy services panels with gaps, plus border thickness and extra
		// width.
		lcuFilterPanelHeight = typePanelHeight + V_GAP + copyServicesPanelHeight + V_GAP + 20 + 10 /* thicks of 2nd border */ + 5 /* change in wid */; 
		lcuFilterPanel.setNewSize(PANEL_WIDEWIDTH - 20, lcuFilterPanelHeight);
		lcuFilterPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, V_GAP));
		lcuFilterPanel.add(typePanel);
		lcuFilterPanel.add(copyServicesPanel);

	}

	// methods used when the logical subsystems checkbox state is changed
	public void addLcuFilterAttributes() 
	{
		add(lcuFilterPanel, BorderLayout.SOUTH);
		panelHeight = devicesPanelHeight + V_GAP + lcuFilterPanelHeight + V_GAP + 20 + 10; /* thicks of 2nd border */ 
		setNewSize(PANEL_WIDEWIDTH, panelHeight);
		// Inner panel widens along with the outer panel; remove restores the narrow widths.
		devicesPanel.setNewSize(PANEL_WIDEWIDTH - 10 /* change in wid */, devicesPanelHeight);
	}
	
	public void removeLcuFilterAttributes() 
	{
		remove(lcuFilterPanel);
		panelHeight = devicesPanelHeight + V_GAP + 20 + 10;
		setNewSize(PANEL_WIDTH, panelHeight);
		devicesPanel.setNewSize(PANEL_WIDTH - 20, devicesPanelHeight);
	}

}
