/*
 * A wizard step window that hosts the LSS-selection sub panel above Back, Next and Cancel buttons.
 * Next starts disabled until the sub panel calls setNextButtonEnabled after a real selection. Each
 * button hides and disposes the window, which re-enables the applet through setVisible, and then
 * calls the matching handler on the main panel, which must implement
 * rsTwSelectConduitWindowActions. showWindow disables the applet while the window is open.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

class rsTaskWizardSelectConduitWindow extends rsPopupWindow implements ActionListener
{
	private static final Color bgColor = rsAppletCommon.windowBgColor;
	private Color buttonColor = bgColor;
	private rsPprcApplet pprcApplet;

	private Panel mainPanel;

	private rsTaskWizardObject taskWizardObj;

	private rsBaseButton nextBtn;
	private String backBtnAC = "backBtnAC";
	private rsBaseButton backBtn;
	private String nextBtnAC = "nextBtnAC";
	private rsBaseButton cancelBtn;
	private String cancelBtnAC = "cancelBtnAC";

	private rsTaskWizardSelectConduitSubPanel subPanel;

	private Panel buttonPanel = new Panel();

	/**
	 * A close from the frame is reported as a Cancel before the superclass closes the window.
	 */
	public void windowClosing(WindowEvent event)
	{
		((rsTwSelectConduitWindowActions)mainPanel).
			handleTaskWizardSelectConduitWindowCancel();
		super.windowClosing(event);
	}

	public void actionPerformed(ActionEvent event)
	{
		if(event.getSource() instanceof Button)
		{
			String bl = ((Button)event.getSource()).getActionCommand();
			// Hiding before calling the handler re-enables the applet first, so a window opened by
			// the handler can disable it again.
			if(bl == backBtnAC)
			{
				this.setVisible(false);
				this.dispose();
				((rsTwSelectConduitWindowActions)mainPanel).
				handleTaskWizardSelectConduitWindowBack();
			}
			else if(bl == nextBtnAC)
			{
				this.setVisible(false);
				this.dispose();
				((rsTwSelectConduitWindowActions)mainPanel).
					handleTaskWizardSelectConduitWindowNext();
			}
			else if(bl == cancelBtnAC)
			{
				this.setVisible(false);
				this.dispose();
				((rsTwSelectConduitWindowActions)mainPanel).
				handleTaskWizardSelectConduitWindowCancel();
			}
		}
	}

	public rsTaskWizardSelectConduitWindow(rsPprcApplet parentApplet,
		Panel panel)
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
		// The sub panel's constructor may enable Next at once when it preselects a stored LCU.
		nextBtn.setEnabled(false);
		cancelBtn = new rsBaseButton("Cancel", cancelBtnAC, buttonColor);
		cancelBtn.addActionListener(this);

		buttonPanel.setBackground(bgColor);
		buttonPanel.add(backBtn);
		buttonPanel.add(nextBtn);
		buttonPanel.add(cancelBtn);

		setLayout(new BorderLayout());
		setBackground(bgColor);
		// The sub panel always gets true here, so it shows the establish text.
		subPanel = new rsTaskWizardSelectConduitSubPanel(this, 
			parentApplet.lControlUnits, parentApplet.onMSWindows(), true,
			taskWizardObj);
		this.add(subPanel, BorderLayout.CENTER);
		this.add(buttonPanel, BorderLayout.SOUTH);
	}

	/**
	 * The sub panel calls this on each real selection.
	 */
	public void setNextButtonEnabled(boolean bl)
	{
		this.nextBtn.setEnabled(bl);
	}

	/**
	 * Blocks the applet while this window is shown.
	 */
	public void showWindow()
	{
		this.pprcApplet.setEnabled(false);
		this.pack();
		this.show();
	}

	/**
	 * Any hide re-enables the applet, undoing showWindow.
	 */
	public void setVisible(boolean bl)
	{
		if(bl == false)
			pprcApplet.setEnabled(true);
		super.setVisible(bl);
	}

}
