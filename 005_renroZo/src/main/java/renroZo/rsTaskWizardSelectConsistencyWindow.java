/*
 * A wizard step window that hosts the consistency-type sub panel above Back, Next and Cancel
 * buttons. Unlike the other steps, Next is enabled from the start, since the sub panel always
 * leaves one of its two options checked. Each button hides and disposes the window and then calls
 * the matching handler on the main panel, which must implement rsTwSelectConsistencyWindowActions.
 * showWindow disables the applet, and setVisible(false) enables it again.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

class rsTaskWizardSelectConsistencyWindow extends rsPopupWindow
	implements ActionListener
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

	private rsTaskWizardSelectConsistencySubPanel subPanel;

	private Panel buttonPanel = new Panel();

	/**
	 * A close from the frame counts as a Cancel before the superclass handles it.
	 */
	public void windowClosing(WindowEvent event)
	{
		((rsTwSelectConsistencyWindowActions)mainPanel).
			handleTaskWizardSelectConsistencyWindowCancel();
		super.windowClosing(event);
	}

	public void actionPerformed(ActionEvent event)
	{
		if(event.getSource() instanceof Button)
		{
			String bl = ((Button)event.getSource()).getActionCommand();
			// The hide comes first, so the applet is enabled again before the handler might open
			// the next window.
			if(bl == backBtnAC)
			{
				this.setVisible(false);
				this.dispose();
				((rsTwSelectConsistencyWindowActions)mainPanel).
					handleTaskWizardSelectConsistencyWindowBack();
			}
			else if(bl == nextBtnAC)
			{
				this.setVisible(false);
				this.dispose();
				((rsTwSelectConsistencyWindowActions)mainPanel).
					handleTaskWizardSelectConsistencyWindowNext();
			}
			else if(bl == cancelBtnAC)
			{
				this.setVisible(false);
				this.dispose();
				((rsTwSelectConsistencyWindowActions)mainPanel).
					handleTaskWizardSelectConsistencyWindowCancel();
			}
		}
	}

	public rsTaskWizardSelectConsistencyWindow(rsPprcApplet parentApplet,
		Panel panel)
	{
		super(parentApplet.parentFrame, false);

		this.pprcApplet = parentApplet;
		this.mainPanel = panel;
		this.taskWizardObj = parentApplet.taskWizardObj;
		this.setTitle("Task Wizard");

		backBtn = new rsBaseButton("Back", backBtnAC, buttonColor);
		backBtn.addActionListener(this);
		// Next is never disabled here.
		nextBtn = new rsBaseButton("Next", nextBtnAC, buttonColor);
		nextBtn.addActionListener(this);
		cancelBtn = new rsBaseButton("Cancel", cancelBtnAC, buttonColor);
		cancelBtn.addActionListener(this);

		buttonPanel.setBackground(bgColor);
		buttonPanel.add(backBtn);
		buttonPanel.add(nextBtn);
		buttonPanel.add(cancelBtn);

		setLayout(new BorderLayout());
		setBackground(bgColor);
		// The sub panel sizes its rows from the checkbox height kept in the shared wizard object.
		subPanel = new rsTaskWizardSelectConsistencySubPanel(
			taskWizardObj.checkboxHeight, taskWizardObj);
		this.add(subPanel, BorderLayout.CENTER);
		this.add(buttonPanel, BorderLayout.SOUTH);
	}

	/**
	 * Disables the applet while this window is open.
	 */
	public void showWindow()
	{
		this.pprcApplet.setEnabled(false);
		this.pack();
		this.show();
	}

	/**
	 * Every hide re-enables the applet, pairing with showWindow.
	 */
	public void setVisible(boolean bl)
	{
		if(bl == false)
			pprcApplet.setEnabled(true);
		super.setVisible(bl);
	}

}
