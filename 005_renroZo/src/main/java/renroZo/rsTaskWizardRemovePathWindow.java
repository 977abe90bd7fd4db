/*
 * A wizard step window for picking the logical subsystem target whose logical path is to be
 * removed. It holds a sub panel built from the given LCU above Back, Next and Cancel buttons. Next
 * starts disabled, and itemStateChanged enables it once a list entry other than "No logical paths"
 * is selected. Each button hides and disposes the window, then passes control to the main panel,
 * which must implement rsTwRemovePathWindowActions. Before doing so, Next checks the selected
 * target. showWindow disables the applet, and hiding the window through setVisible(false) enables
 * it again.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;

class rsTaskWizardRemovePathWindow extends rsPopupWindow implements ActionListener, ItemListener
{
	/**
	 * All wizard windows take the shared applet window color, and the buttons use it too.
	 */
	private static final Color bgColor = rsAppletCommon.windowBgColor;
	private Color buttonColor = bgColor;
	private rsPprcApplet pprcApplet;

	private Panel mainPanel;

	private rsTaskWizardObject taskWizardObj;

	private rsBaseButton nextBtn;
	/**
	 * Each button is created with one of these command strings, and actionPerformed compares the
	 * clicked button's command with these same fields.
	 */
	private String backBtnAC = "backBtnAC";
	private rsBaseButton backBtn;
	private String nextBtnAC = "nextBtnAC";
	private rsBaseButton cancelBtn;
	private String cancelBtnAC = "cancelBtnAC";

	private rsTaskWizardRemovePathSubPanel subPanel;

	private Panel buttonPanel = new Panel();

	/**
	 * Closing from the frame is reported to the main panel as a Cancel before the superclass
	 * handles the close.
	 */
	public void windowClosing(WindowEvent event)
	{
		((rsTwRemovePathWindowActions)mainPanel).
			handleTaskWizardRemovePathWindowCancel();
		super.windowClosing(event);
	}

	public void actionPerformed(ActionEvent event)
	{
		if(event.getSource() instanceof Button)
		{
			String bl = ((Button)event.getSource()).getActionCommand();
			// The window is hidden first, so the applet is re-enabled before the handler runs. If
			// a handler opens another wizard window through showWindow, that window disables the
			// applet again and this step does not undo it.
			if(bl == backBtnAC)
			{
				this.setVisible(false);
				this.dispose();
				((rsTwRemovePathWindowActions)mainPanel).
					handleTaskWizardRemovePathWindowBack();
			}
			else if(bl == nextBtnAC)
			{
				String target = subPanel.getSelectedTarget();
				// A null target means nothing is selected, so a status message is shown and this
				// window stays open.
				if(target == null)
				{
					rsStatusWindow sw = new rsStatusWindow(pprcApplet,
						null, "Please select a logical subsystem target.");
					sw.showWindow();
					return;
				}
				else if(target == "No logical paths")
				{
					rsStatusWindow sw = new rsStatusWindow(pprcApplet, null,
					"There is no logical path to remove.");
					sw.showWindow();
					return;
				}
				this.setVisible(false);
				this.dispose();
				((rsTwRemovePathWindowActions)mainPanel).
					handleTaskWizardRemovePathWindowNext(target);
			}
			else if(bl == cancelBtnAC)
			{
				this.setVisible(false);
				this.dispose();
				((rsTwRemovePathWindowActions)mainPanel).
					handleTaskWizardRemovePathWindowCancel();
			}
		}
	}
	/**
	 * This only ever enables Next, never disables it. The source is cast to java.awt.List, so it
	 * must be one.
	 */
	public void itemStateChanged(ItemEvent event)
	{
		if (event.getStateChange() == ItemEvent.SELECTED)
		{
			String item = ((List) event.getItemSelectable()).getSelectedItem();
			if (! item.equals("No logical paths"))
				nextBtn.setEnabled(true);
		}
	}

	/**
	 * parentApplet supplies the owner frame and the shared wizard object, and panel receives the
	 * Back, Next and Cancel results.
	 */
	public rsTaskWizardRemovePathWindow(rsPprcApplet parentApplet,
		rsClientLogicalControlUnit taskLcu, Panel panel)
	{
		super(parentApplet.parentFrame, false);

		this.pprcApplet = parentApplet;
		this.mainPanel = panel;
		this.taskWizardObj = parentApplet.taskWizardObj;
		this.setTitle("Task Wizard");

		backBtn = new rsBaseButton("Back", backBtnAC, buttonColor);
		backBtn.addActionListener(this);
		nextBtn = new rsBaseButton("Next", nextBtnAC, buttonColor);
		nextBtn.addActionListener(this);
		// Next stays disabled until itemStateChanged sees a real selection.
		nextBtn.setEnabled(false);
		cancelBtn = new rsBaseButton("Cancel", cancelBtnAC, buttonColor);
		cancelBtn.addActionListener(this);

		buttonPanel.setBackground(bgColor);
		buttonPanel.add(backBtn);
		buttonPanel.add(nextBtn);
		buttonPanel.add(cancelBtn);

		setLayout(new BorderLayout());
		setBackground(bgColor);
		subPanel = new rsTaskWizardRemovePathSubPanel(this, taskLcu);
		this.add(subPanel, BorderLayout.CENTER);
		this.add(buttonPanel, BorderLayout.SOUTH);
	}

	/**
	 * Disabling the applet blocks it while this window is open, and pack sizes the window from the
	 * preferred sizes of the panels.
	 */
	public void showWindow()
	{
		this.pprcApplet.setEnabled(false);
		this.pack();
		this.show();
	}

	/**
	 * Every hide re-enables the applet, which pairs with the disable in showWindow.
	 */
	public void setVisible(boolean bl)
	{
		if(bl == false)
			pprcApplet.setEnabled(true);
		super.setVisible(bl);
	}

}
