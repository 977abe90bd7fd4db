/*
 * Shows a dialog for choosing which volumes the volumes panel lists: either all of them, or a
 * filtered set picked with nine checkboxes. The first two checkboxes share a radio group.
 * Selecting the second one adds the panel holding the seven detailed filters. Among those filters,
 * the system-type boxes enable or clear the state boxes, and the source and target state boxes in
 * turn enable or clear the suspension boxes. OK copies every checkbox state into filterStates and
 * hands it to mainPanel. The applet stays disabled from showWindow until the window is hidden.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class rsFilterVolumesWindow extends rsPopupWindow 
implements ActionListener, ItemListener {

	/**
	 * Indices below this value are the radio-group choices. Indices from here up to 8 are
	 * independent filter checkboxes.
	 */
	private static final int NUM_FILTER_MAIN_SELECTED = 2;

	private static Color bgColor = rsAppletCommon.windowBgColor;
	private static Color txtColor = rsAppletCommon.txtColor;
	private Color buttonColor = bgColor;

	private final Font largeCheckboxFont = rsAppletCommon.plain12Font;
	private final Font smallCheckboxFont = rsAppletCommon.plain10Font;

	private int checkboxWidth = 200;
	private int largeCheckboxHeight, smallCheckboxHeight;

	private rsPprcApplet	pprcApplet;
	private rsVolumesMainPanel	mainPanel; 

	private CheckboxGroup	filterSelectCBGroup;
	/**
	 * Positions matter: 0 and 1 are the main choice, 2 and 3 the system type, 4 to 6 the volume
	 * state, and 7 and 8 the suspension state. Both itemStateChanged and the constructor address
	 * the boxes by these indexes.
	 */
	private	String	filterLabels[] = {"Show all volumes", 
										"Filter volumes", 
										"Show S/390 storage volumes", 
										"Show Open System volumes",
										"Show Simplex-State volumes", 
										"Show Source-State volumes", 
										"Show Target-State volumes",
										"Show suspended volumes", 
										"Show non-suspended volumes"};
	private Checkbox filterCBs[] = new Checkbox[9];
	/**
	 * Overwritten on each OK, then passed to mainPanel.
	 */
	private boolean[] filterStates = new boolean[9];

	private rsBaseButton	cancelBtn;
	private String		cancelBtnAC = "cancelBtnAC";
	private rsBaseButton	okBtn;
	private String		okBtnAC = "okBtnAC";

	private rsFilterVolumesUpperPanel	upperPanel;
	private rsFilterVolumesCenterPanel	centerPanel;
	private Panel			buttonPanel = new Panel();
	
	// cursors
	private Cursor waitCursor	= Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	private Cursor defaultCursor	= Cursor.getDefaultCursor();

	// Action Performed
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof Button) {
			String actionCommand = ((Button)e.getSource()).getActionCommand();

			// Matched by identity against the same String fields that the constructor gave to the
			// buttons.
			if (actionCommand == cancelBtnAC) {
					// Going through setVisible(false) re-enables the applet before the window is
					// disposed.
					setVisible(false);
					dispose();
					return;
			}
			
			// The window stays open after OK. Only a snapshot of all nine states goes to
			// mainPanel.
			if (actionCommand == okBtnAC) {
				setCursor(waitCursor);
				for (int i = 0; i < 9; ++i)
					filterStates[i] = filterCBs[i].getState();
				mainPanel.handleFilterWindowOk(filterStates);
				setCursor(defaultCursor);
				return;
			}
		}
	}

	// ItemListener
	public void itemStateChanged(ItemEvent e) {

		ItemSelectable itemSelected = e.getItemSelectable();
		int stateChange = e.getStateChange();
		boolean enableSmallGroup = false;

		if	(itemSelected.equals(filterCBs[0])) {

		// displyAll which means all volumes
      if (stateChange == java.awt.event.ItemEvent.SELECTED) {
		  // Only SELECTED events count here; the radio group also fires a DESELECTED event for the
		  // box being turned off.
		  remove(centerPanel);
      }

		}
		else if (itemSelected.equals(filterCBs[1])) {
      if (stateChange == java.awt.event.ItemEvent.SELECTED)  {
        // The position is reset to the same spot that showWindow uses.
        add(centerPanel, BorderLayout.CENTER);
				setLocation (50, 50);
      }
		}
		else 
		if ( itemSelected.equals(filterCBs[2]) || itemSelected.equals(filterCBs[3]) ) {

			// With neither system type checked, all five boxes from 4 to 8 are cleared and
			// disabled. Otherwise only 4 to 6 are enabled, and enableSmallGroup forces the check
			// below to run so that 7 and 8 follow 5 and 6.
			if ( !filterCBs[2].getState() && !filterCBs[3].getState() ) {
				for (int i = 4; i <= 8; ++i) {
					filterCBs[i].setState(false);
					filterCBs[i].setEnabled(false);
				}
			}
			else {
				for (int i = 4; i <= 6; ++i) {
					// Only enable subgroup1 checkboxes
					filterCBs[i].setEnabled(true);	
				}
				enableSmallGroup = true;
			}
		}
		
		// Subgroup1 selected?
		if ( itemSelected.equals(filterCBs[5]) || itemSelected.equals(filterCBs[6]) || enableSmallGroup ) {
			// For example, if only box 4 is checked, boxes 7 and 8 are cleared and disabled. Box 4
			// has no listener, so it never triggers this check by itself.
			if ( !filterCBs[5].getState() && !filterCBs[6].getState() ) {
				for (int i = 7; i <= 8; ++i) {
					filterCBs[i].setState(false);
					filterCBs[i].setEnabled(false);
				}
			}
			else {
				for (int i = 7; i <= 8; ++i)
					filterCBs[i].setEnabled(true);
			}
		}

		validate();

		// On AIX or on anything other than Windows, the size is rebuilt from the preferred sizes
		// of the visible panels. The center panel's height is included only while "Filter volumes"
		// is selected, and 8 and 70 pixels allow for borders.
		if (pprcApplet.runOnAIX || !pprcApplet.onMSWindows()) {

			int width = upperPanel.getPreferredSize().width;
			int height = upperPanel.getPreferredSize().height + buttonPanel.getPreferredSize().height;
			if (filterCBs[1].getState())
				height += centerPanel.getPreferredSize().height;
			// add some for the border,etc
			setSize(width + 8, height + 70);
		}

		mainPanel.refreshFilterWindow();
	}

	// CONSTRUCTOR 
	public rsFilterVolumesWindow(rsPprcApplet applet, rsVolumesMainPanel panel, boolean states[]) {
		super(applet.parentFrame, false);
		pprcApplet	= applet;	
		mainPanel	= panel;

		setTitle("Filter");

	 	// Buttons
		cancelBtn = new rsBaseButton ("Cancel", cancelBtnAC, buttonColor);
		okBtn = new rsBaseButton ("OK", okBtnAC, buttonColor);

		// Checkboxes
		filterSelectCBGroup = new CheckboxGroup();

		// Four pixels of padding are added above the font's line height.
		largeCheckboxHeight = (applet.getFontMetrics(largeCheckboxFont)).getHeight() + 4;
		smallCheckboxHeight = (applet.getFontMetrics(smallCheckboxFont)).getHeight() + 4;
		for (int i = 0; i < NUM_FILTER_MAIN_SELECTED; ++i) {
			filterStates[i] = states[i];
			filterCBs[i] = new rsBaseCheckbox (filterLabels[i], states[i], filterSelectCBGroup, largeCheckboxFont, checkboxWidth, largeCheckboxHeight);
			filterCBs[i].addItemListener(this);
		}

		for (int i = NUM_FILTER_MAIN_SELECTED; i < 9; ++i) {
			filterStates[i] = states[i];
			filterCBs[i] = new rsBaseCheckbox (filterLabels[i], states[i], smallCheckboxFont, checkboxWidth, smallCheckboxHeight);
			// Only these four boxes drive enabling in itemStateChanged, so the others get no
			// listener.
			if (i == 2 || i == 3 || i == 5 || i == 6)
				filterCBs[i].addItemListener(this);
		}

		upperPanel = new rsFilterVolumesUpperPanel(filterCBs, largeCheckboxHeight);
		upperPanel.setBackground(bgColor);
		centerPanel = new rsFilterVolumesCenterPanel (filterCBs, smallCheckboxHeight);
		centerPanel.setBackground(bgColor);
		
		// Listeners for the buttons
		cancelBtn.addActionListener(this);
		okBtn.addActionListener(this);

		buttonPanel.setBackground(bgColor);
		buttonPanel.add(cancelBtn);
		buttonPanel.add(okBtn);

		setLayout(new BorderLayout());
		add(upperPanel, BorderLayout.NORTH);
		// The detailed filters appear at start only when the incoming states select "Filter
		// volumes".
		if (states[1])
 			add(centerPanel, BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.SOUTH);

	}

	// Methods
	public void showWindow() {
		// The applet stays disabled until setVisible(false) runs, on Cancel or any other hide.
		pprcApplet.setEnabled(false);
		pack();
		setLocation (50, 50);
		show();
	}

	/**
	 * Every hide path passes through here, which keeps the applet from being left disabled.
	 */
	public void setVisible(boolean b) {
		if (!b)
			pprcApplet.setEnabled(true);
		super.setVisible(b);
	}

}
