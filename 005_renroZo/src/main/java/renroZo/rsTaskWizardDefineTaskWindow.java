/*
 * A popup that collects a name and a description for a task or a group and reports the user's
 * choice to the panel that opened it. The window type selects the texts and buttons. DEFINE_GROUP
 * gets Cancel and OK, TASK_PANEL gets Back, Cancel, Replace, New and Run, and any other type gets
 * Back, Cancel, Save and Run. Each leaving action hides and disposes the window, then calls the
 * matching handler on mainPanel. mainPanel must implement rsGtDefineGroupWindowActions for group
 * windows and rsTwDefineTaskWindowActions otherwise. The applet stays disabled while the window
 * shows. Replace first asks for confirmation through an rsStatusWindow that calls back
 * handleWarningWindowYes or handleWarningWindowNo.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

class rsTaskWizardDefineTaskWindow extends rsPopupWindow implements ActionListener, rsWarningWindowActions
{
	// Window types
	public static final int REGULAR = 0;
	public static final int TASK_PANEL = 1;
	public static final int DEFINE_GROUP = 2;
	private int windowType;
	private int topGap = 45;
	private int bottomGap = 20;
	private int xGap = 15;

	private static final Color bgColor = rsAppletCommon.windowBgColor;
	private Color buttonColor = bgColor;
	private Font mono12Font = rsAppletCommon.mono12Font;
	private Color txtColor = rsAppletCommon.txtColor;

	private rsPprcApplet pprcApplet;
	private Panel mainPanel;
	private rsTaskWizardObject taskWizardObj;

	private String headerString;
	private String nameString;
	private String desString;

	private rsTextField taskNameTF;
	private rsTextField taskDesTF;

	private rsBaseButton backBtn;
	private String backBtnAC = "backBtnAC";
	private rsBaseButton cancelBtn;
	private String cancelBtnAC = "cancelBtnAC";
	private rsBaseButton replaceBtn;
	private String replaceBtnAC = "replaceBtnAC";
	private rsBaseButton newBtn;
	private String newBtnAC = "newBtnAC";
	private rsBaseButton saveBtn;
	private String saveBtnAC = "saveBtnAC";
	private rsBaseButton runBtn;
	private String runBtnAC = "runBtnAC";
	private rsBaseButton okBtn;
	private String okBtnAC = "okBtnAC";

    private rsTaskWizardDefineTaskSubPanel subPanel;
    private Panel buttonPanel = new Panel();

	private rsStatusWindow warningWindow;

    /**
    * Overidden in order to inform the invoker windows that the
	* windows state has changed.
	*/
	public void windowClosing(WindowEvent event)
	{
		// Closing the window acts like Cancel, and the window type picks which callback interface
		// mainPanel is cast to.
		if (windowType == DEFINE_GROUP)
		{
			((rsGtDefineGroupWindowActions) mainPanel).handleGenericTaskDefineGroupWindowCancel();
		}
		else
		{
			((rsTwDefineTaskWindowActions) mainPanel).handleTaskWizardDefineTaskWindowCancel();
		}
		super.windowClosing(event);
	}

	/**
	* Handles the buttons actions.
	*/
	public void actionPerformed(ActionEvent evt)
	{
		String actionCmd = null;

		// Events from sources that are not java.awt.Button are ignored.
		if (evt.getSource() instanceof Button)
		{
			actionCmd = ((Button) evt.getSource()).getActionCommand();
			// Commands are compared with ==, so a match needs the very String instance held in the
			// matching field.
			if (actionCmd == backBtnAC)	// back to task wizard main panel
			{
				// Hiding goes through the setVisible override, which re-enables the applet. Back
				// stores the trimmed field texts without validating the name.
				this.setVisible(false);
				this.dispose();

				taskWizardObj.setTaskName(taskNameTF.getText().trim());
				taskWizardObj.setTaskDes(taskDesTF.getText().trim());

				((rsTwDefineTaskWindowActions) mainPanel).handleTaskWizardDefineTaskWindowBack();
				return;
			}
			else if (actionCmd == cancelBtnAC)
			{
				this.setVisible(false);
				this.dispose();

				if (windowType == DEFINE_GROUP)
				{
					((rsGtDefineGroupWindowActions) mainPanel).handleGenericTaskDefineGroupWindowCancel();
				}
				else
				{
					((rsTwDefineTaskWindowActions) mainPanel).handleTaskWizardDefineTaskWindowCancel();
				}

				return;
			}
			else if (actionCmd == replaceBtnAC)
			{
				showWarningWindow();
				return;
			}
			else if (actionCmd == newBtnAC)
			{
				String str = taskNameTF.getText().trim();

				// For an invalid name, taskNameOk shows the message, and the window stays open
				// with nothing stored.
				if (!taskNameOk(str))
				{
					return;
				}

				this.setVisible(false);
				this.dispose();

				taskWizardObj.setTaskName(str);
				taskWizardObj.setTaskDes(taskDesTF.getText().trim());

				((rsTwDefineTaskWindowActions) mainPanel).handleTaskWizardDefineTaskWindowNew();
				return;
			}
			else if (actionCmd == saveBtnAC)
			{
				String str = taskNameTF.getText().trim();

				if (!taskNameOk(str))
				{
					return;
				}

				this.setVisible(false);
				this.dispose();

				taskWizardObj.setTaskName(str);
				taskWizardObj.setTaskDes(taskDesTF.getText().trim());

				((rsTwDefineTaskWindowActions) mainPanel).handleTaskWizardDefineTaskWindowSave();
				return;
			}
			else if (actionCmd == runBtnAC)
			{
				// The task name is only checked for the tasks main panel;
				// elsewhere it can be omitted.
				if (
				     (mainPanel instanceof rsTasksMainPanel)
				   &&
					 (!taskNameOk(taskNameTF.getText().trim()))
				   )
				{
					return;
				}

				this.setVisible(false);
				this.dispose();

				taskWizardObj.setTaskName(taskNameTF.getText().trim());
				taskWizardObj.setTaskDes(taskDesTF.getText().trim());

				((rsTwDefineTaskWindowActions) mainPanel).handleTaskWizardDefineTaskWindowRun();
				return;
			}
			else if (actionCmd == okBtnAC)
			{
				// The OK action does not write to taskWizardObj; it passes the trimmed name and
				// description straight to the group callback.
				if (!taskNameOk(taskNameTF.getText().trim()))
					return;

				this.setVisible(false);
				this.dispose();

				((rsGtDefineGroupWindowActions) mainPanel).handleGenericTaskDefineGroupWindowOk(
					taskNameTF.getText().trim(), taskDesTF.getText().trim());

				return;
			}
		}
	}


    /* Constructor
	 * --
	 * Receives the due parent windows ( mainPanel, pprcApplet ),
	 * the window type and the boolean which indicates whether
	 * the "Save" button is disabled.
	 */
    public rsTaskWizardDefineTaskWindow(rsPprcApplet pprcApplet, Panel mainPanel,
		int windowType, boolean disableSaveBtn)
    {
        super(pprcApplet.parentFrame, false);

		this.pprcApplet = pprcApplet;
		this.mainPanel = mainPanel;
		this.windowType = windowType;

		this.taskWizardObj = pprcApplet.taskWizardObj;

        setTitle("Task Wizard");

        // create Text fields for name and description
        taskNameTF = new rsTextField(30);
		// The name is capped at 16 characters, while the description gets no practical limit.
		taskNameTF.setMaxLength(16);	// prevent in text => max text length 16
        taskNameTF.setFont(mono12Font);
        taskNameTF.setForeground(txtColor);
        taskNameTF.setBackground(Color.white);

        taskDesTF = new rsTextField(30);
		taskDesTF.setMaxLength(Integer.MAX_VALUE);
        taskDesTF.setFont(mono12Font);
        taskDesTF.setForeground(txtColor);
        taskDesTF.setBackground(Color.white);

		if (windowType == DEFINE_GROUP)
		{
			headerString = "Define Group";
			nameString = "Group Name:";
			desString = "Group Description:";

			// Group windows start with "undefined" in both fields; task windows start from the
			// shared wizard object's current strings.
			taskNameTF.setText("undefined");
			taskDesTF.setText("undefined");
		}
		else
		{
			headerString = "Define Task";
			nameString = "Task Name:";
			desString = "Task Description:";

			taskNameTF.setText(taskWizardObj.taskNameString);
			taskDesTF.setText(taskWizardObj.taskDesString);
		}

		// Task windows need the taller panel to fit the info paragraph, which group windows do not
		// paint.
		int textFieldsPanelHeight = 220;
		if (windowType == DEFINE_GROUP)
		{
			textFieldsPanelHeight = 120;
		}

        subPanel = new rsTaskWizardDefineTaskSubPanel(
			windowType,
			bgColor, headerString, nameString, desString,
			taskNameTF, taskDesTF,
			textFieldsPanelHeight, topGap, bottomGap, xGap);

        // With the default gaps, the etched border sits inside the panel with insets of 35 top, 10
        // on each side and 10 at the bottom.
        subPanel.setBorderInsets(topGap - 10, xGap - 5, bottomGap - 10, xGap - 5);

		buttonPanel.setBackground(bgColor);

		if (windowType == DEFINE_GROUP)
		{
			cancelBtn = new rsBaseButton("Cancel", cancelBtnAC, buttonColor);
			cancelBtn.addActionListener(this);
			buttonPanel.add(cancelBtn);

			okBtn = new rsBaseButton("OK", okBtnAC, buttonColor);
			okBtn.addActionListener(this);
			buttonPanel.add(okBtn);
		}
		else
		{
			// regular and task panel windows get a BACK button
			backBtn = new rsBaseButton("Back", backBtnAC, buttonColor);
			backBtn.addActionListener(this);
			buttonPanel.add(backBtn);

			cancelBtn = new rsBaseButton("Cancel", cancelBtnAC, buttonColor);
			cancelBtn.addActionListener(this);
			buttonPanel.add(cancelBtn);

			if (windowType == TASK_PANEL)
			{
				replaceBtn = new rsBaseButton("Replace", replaceBtnAC, buttonColor);
				replaceBtn.addActionListener(this);
				buttonPanel.add(replaceBtn);

				newBtn = new rsBaseButton("New", newBtnAC, buttonColor);
				newBtn.addActionListener(this);
				buttonPanel.add(newBtn);
			}
			else	// REGULAR
			{
				saveBtn = new rsBaseButton("Save", saveBtnAC, buttonColor);
				saveBtn.addActionListener(this);

				// Only REGULAR windows have a Save button, and it is greyed out when the caller
				// asks.
				if (disableSaveBtn == true)
				{
					saveBtn.setEnabled(false);
				}
				buttonPanel.add(saveBtn);
			}

			// regular and task panel windows get a RUN button
			runBtn = new rsBaseButton("Run", runBtnAC, buttonColor);
			runBtn.addActionListener(this);
			buttonPanel.add(runBtn);
		}

        setBackground(bgColor);
		setLayout(new BorderLayout());
		add(subPanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    public void showWindow()
    {
        // disable the applet, give the focus to the
        // name textField and show the window
		pprcApplet.setEnabled(false);
        pack();
        taskNameTF.requestFocus();
        show();
    }

	/**
	 * Every hide, including those in the button handlers, re-enables the applet before the window
	 * is hidden.
	 */
	public void setVisible(boolean b)
	{
		if (!b)
			pprcApplet.setEnabled(true);
		super.setVisible(b);
	}

	private boolean taskNameOk(String s)
	{
		// validateTaskName returns null for an acceptable name and otherwise a message, which is
		// shown in a status window parented to this popup.
		String str = wbCsUtil.validateTaskName(s);
		if (str != null)
		{
			showStatusWindow(this, str);
			return (false);
		}
		return (true);
	}

	private void showWarningWindow()
	{
		// The question names the wizard object's current task name, not the text in the name
		// field.
		String str = new StringBuffer("Are you sure you want to replace ").
			append(taskWizardObj.getTaskName()).append("?").toString();
		// Passes this window as the warning's action handler, so the Yes and No answers come back
		// to the two methods below.
		warningWindow = new rsStatusWindow(pprcApplet, null, this, str);
		warningWindow.showWindow();
	}

	public void handleWarningWindowYes()
	{
		// Confirming Replace closes the window and stores the fields, like New and Save, but it
		// runs no name check.
		this.setVisible(false);
		this.dispose();

		taskWizardObj.setTaskName(taskNameTF.getText().trim());
		taskWizardObj.setTaskDes(taskDesTF.getText().trim());

		((rsTwDefineTaskWindowActions) mainPanel).handleTaskWizardDefineTaskWindowReplace();
	}

	/**
	 * Answering No leaves the define window open with its fields unchanged.
	 */
	public void handleWarningWindowNo()
	{
	}

	private void showStatusWindow(rsPopupWindow parentWindow, String str)
	{
		rsStatusWindow sw = new rsStatusWindow(pprcApplet, parentWindow, str);
		sw.showWindow();
	}

}
