package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

// Window for choosing the control unit filter options. The main control units panel is notified.
class rsFilterControlUnitsWindow extends rsPopupWindow implements ActionListener, ItemListener
{
	// constants defined here
	private static final int NUM_FILTER_MAIN_SELECTED = 2; // number of 1st level filter items

	// colors
	private final Color bgColor = rsAppletCommon.windowBgColor;
	private final Color txtColor = rsAppletCommon.txtColor;
	private Color buttonColor = bgColor;

	// fonts
	private final Font largeCheckboxFont = rsAppletCommon.plain12Font;
	private final Font smallCheckboxFont = rsAppletCommon.plain10Font;
	
	// filter checkbox
	private int checkboxWidth = 200;
	private int largeCheckboxHeight;
	private int smallCheckboxHeight;
	
	private rsPprcApplet pprcApplet;
	private rsControlUnitsMainPanel mainPanel;
	
	// filter checkboxes
	private CheckboxGroup filterSelectCBGroup; // the left side checkbox group
	
	/**
	 * The order is fixed: indexes 0 and 1 are the radio pair, 4 is logical subsystems, and the
	 * center panel relies on indexes 2 to 10.
	 */
	private String[] filterLabels =
	{
		"Show all devices",
		"Filter devices",
		"Show ESCON switches",
		"Show physical storage servers",
		"Show logical subsystems",
		"Show S/390 storage devices",
		"Show Open System devices",
		"Show Simplex-State devices",
		"Show Source-State devices",
		"Show Target-State devices",
		"Show Mixed-State devices"
	};
	
	// array of checkboxes (see array strings above)
	private Checkbox[] filterCBs = new Checkbox[11];

	// array of boolean corresponding to checkboxes array above
	private boolean[] filterStates = new boolean[11];

	// cancel button
	private rsBaseButton cancelBtn;
	private String cancelBtnAC = "cancelBtnAC";
	
	// ok button
	private rsBaseButton okBtn;
	private String okBtnAC = "okBtnAC";
	
	// panels
	private rsFilterControlUnitsUpperPanel upperPanel;
	private rsFilterControlUnitsCenterPanel centerPanel;
	private Panel buttonPanel = new Panel();
	
	// cursors
	private Cursor waitCursor = Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR);	
	private Cursor defaultCursor = Cursor.getDefaultCursor();


	// constructor
	public rsFilterControlUnitsWindow(
		rsPprcApplet pprcApplet, 
		rsControlUnitsMainPanel mainPanel,
		boolean[] savedStates)		// maintain last states for next display
	{
		// The window is created non-modal, so showWindow disables the applet by hand to block it.
		super(pprcApplet.parentFrame, false /* modal */);
		
		this.pprcApplet = pprcApplet;
		this.mainPanel = mainPanel;
		
		setTitle("Filter");
		
		// ------- components
		cancelBtn = new rsBaseButton("Cancel", cancelBtnAC, buttonColor);
		okBtn = new rsBaseButton("OK", okBtnAC, buttonColor);
		filterSelectCBGroup = new CheckboxGroup();
		largeCheckboxHeight = pprcApplet.getFontMetrics(largeCheckboxFont).getHeight() + 4;
		smallCheckboxHeight = pprcApplet.getFontMetrics(smallCheckboxFont).getHeight() + 7;
		
		// top set of checkboxes, grouped so only one can be selected
		for (int i = 0; i < NUM_FILTER_MAIN_SELECTED; i++)
		{
			// savedStates must have at least 11 entries; they seed both the checkboxes and
			// filterStates.
			filterStates[i] = savedStates[i];
			filterCBs[i] = new rsBaseCheckbox(
				filterLabels[i], 
				savedStates[i], 
				filterSelectCBGroup, 
				largeCheckboxFont, 
				checkboxWidth, 
				largeCheckboxHeight);
			filterCBs[i].addItemListener(this);
		}
		
		// remaining checkboxes 
		for (int i = NUM_FILTER_MAIN_SELECTED; i < 11; i++)
		{
			filterStates[i] = savedStates[i];
			filterCBs[i] = new rsBaseCheckbox(
				filterLabels[i], 
				savedStates[i], 
				smallCheckboxFont, 
				checkboxWidth, 
				smallCheckboxHeight);
		}
		// Only box 4 among the small boxes has a listener, because it alone changes the layout.
		filterCBs[4].addItemListener(this); // logical subsystem select filter attributes	
		// ------- panels
		upperPanel = new rsFilterControlUnitsUpperPanel(filterCBs /* adding all */, largeCheckboxHeight);
		upperPanel.setBackground(bgColor);
		centerPanel = new rsFilterControlUnitsCenterPanel(
			filterCBs, 
			smallCheckboxHeight);
		centerPanel.setBackground(bgColor);
		// ------- functionality
		cancelBtn.addActionListener(this);
		okBtn.addActionListener(this);
		buttonPanel.setBackground(bgColor);
		buttonPanel.add(cancelBtn);
		buttonPanel.add(okBtn);
		// ------- layout
		setLayout(new BorderLayout());
		add(upperPanel, BorderLayout.NORTH);
		
		// The center panel is only shown while "Filter devices" is selected.
		if (savedStates[1] /* filter devices selected */)
			add(centerPanel, BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.SOUTH);
	}
	
	// ------------------------------------ BASE WINDOW --------------------------------------------------
 	// displays all the stuff from the above constructor
	public void showWindow()
	{
		pprcApplet.setEnabled(false); // disable the applet from interacting
		pack(); // pack the stuff held from the constructor
		setLocation(50, 60);
		show(); // reveal the stuff
	}

	// closes the window
	public void setVisible(boolean visibility)
	{
		// Re-enables the applet on every hide, pairing with the disable in showWindow.
		if (!visibility)
			pprcApplet.setEnabled(true);
		super.setVisible(visibility);
	}

	// ------------------------------------ ACTION PERFORMED --------------------------------------------------
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() instanceof Button)
		{
			String action = ((Button) e.getSource()).getActionCommand(); // determine what button it was
	
			// Comparing with == relies on the button holding this same string object as its action
			// command.
			if (action == cancelBtnAC)
			{
				setVisible(false);
				dispose();
			}
			else if (action == okBtnAC) // pass the new filter states to the main panel
			{
				// OK leaves the window open; the main panel decides whether to close it.
				setCursor(waitCursor);
				for (int i = 0; i < 11; i++)
				{
					filterStates[i] = filterCBs[i].getState(); // update the new filter states
				}
				mainPanel.handleControlUnitsFilterWindowOk(this, filterStates);
				setCursor(defaultCursor);
			}
		}
	}
	
	// ------------------------------------ ITEM STATE CHANGE --------------------------------------------------
 	public void itemStateChanged(ItemEvent e)
	{
		// Checks the logical box first; any other event comes from the radio pair and decides
		// whether the center panel is shown.
		if ((Checkbox) e.getSource() == filterCBs[4 /* Logical */]) // show or hide the logical device attributes
		{
			if (filterCBs[4].getState())
			{
				centerPanel.addLcuFilterAttributes();
			}
			else
			{
				centerPanel.removeLcuFilterAttributes();
			}
			centerPanel.validate();
			centerPanel.repaint();
		}
		else if (filterCBs[1 /* Select */].getState()) // show the center panel
		{
			add(centerPanel, BorderLayout.CENTER);
			setLocation(50, 50);
		}
		else
			remove(centerPanel);

		validate();
		// Off MS Windows or on AIX the window is resized by hand after a layout change; the extra
		// 8 and 90 allow for decorations.
		if (pprcApplet.runOnAIX || !pprcApplet.onMSWindows())
		{	
			int width = upperPanel.getPreferredSize().width;
			int height = upperPanel.getPreferredSize().height;
			height += buttonPanel.getPreferredSize().height;
			if (filterCBs[1].getState())
			{
				height += centerPanel.getPreferredSize().height;
				// The center panel is the widest piece when shown, so it sets the width.
				width = centerPanel.getPreferredSize().width;
			}
			setSize(width + 8, height + 90);
		}
		mainPanel.refreshFilterWindow(); // notify so we can reset the left panel sizes
	}

}
