/*
 * Shows the task wizard step where paths are chosen, as a popup with a path sub-panel above Back,
 * Next and Cancel buttons. The sub-panel is built from the task option checkboxes and checkbox
 * height held by the applet's task wizard object, so that object must be set before construction.
 * Every button hides and disposes this window, then calls the matching handler on the main panel,
 * which must implement rsTwSelectPathWindowActions. Nothing is checked before Next moves on. The
 * applet is disabled while this window is shown, and hiding the window enables it again.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

class rsTaskWizardSelectPathWindow extends rsPopupWindow implements ActionListener
{
    private static final Color bgColor = rsAppletCommon.windowBgColor;
    
    private Color		buttonColor = bgColor;

    private rsPprcApplet    	pprcApplet = null;
    private Panel		mainPanel = null;

    private rsBaseButton 	nextBtn = null;
    private String 		backBtnAC = "backBtnAC";
    private rsBaseButton 	backBtn = null;
    private String 		nextBtnAC = "nextBtnAC";
    private rsBaseButton 	cancelBtn = null;
    private String 		cancelBtnAC = "cancelBtnAC";

    private rsTaskWizardSelectPathSubPanel  subPanel = null;
    private Panel		buttonPanel = new Panel();

    /**
     * The frame's close control is treated like the Cancel button.
     */
    public void windowClosing(WindowEvent w)
    {
	((rsTwSelectPathWindowActions) mainPanel).handleTaskWizardSelectPathWindowCancel();
        super.windowClosing(w);
    }

    public void actionPerformed(ActionEvent ae)
    {
	if (ae.getSource() instanceof Button)
	{
            String actionCommand = ((Button) ae.getSource()).getActionCommand();

            if(actionCommand == backBtnAC)
            {
		// Hiding first enables the applet again through the overridden setVisible, so the handler
		// runs with the applet usable.
		setVisible(false);
		dispose();

                ((rsTwSelectPathWindowActions) mainPanel).handleTaskWizardSelectPathWindowBack();
            }
            else if(actionCommand == nextBtnAC)
            {
                // next button action
                setVisible(false);
                dispose();

                ((rsTwSelectPathWindowActions) mainPanel).handleTaskWizardSelectPathWindowNext();
            }
            else if(actionCommand == cancelBtnAC)
            {	// cancel button action
			setVisible(false);
			dispose();

                	((rsTwSelectPathWindowActions) mainPanel).handleTaskWizardSelectPathWindowCancel();
            }
	}
    }

    public rsTaskWizardSelectPathWindow(rsPprcApplet pprcApplet, Panel mainPanel)
    {
    	super(pprcApplet.parentFrame, false);
        this.pprcApplet = pprcApplet;
    	this.mainPanel = mainPanel;

        setTitle("Task Wizard");

        // add back/next/cancel buttons
        backBtn = new rsBaseButton("Back", backBtnAC, buttonColor);
        backBtn.addActionListener(this);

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

        subPanel = new rsTaskWizardSelectPathSubPanel(pprcApplet, pprcApplet.taskWizardObj.taskOptionCBs,
                                                      pprcApplet.taskWizardObj.checkboxHeight);
        add(subPanel, BorderLayout.CENTER);

        add(buttonPanel, BorderLayout.SOUTH);
    }

    public void showWindow()
    {
        // Disabling the applet here pairs with setVisible(false), which every button path calls.
        pprcApplet.setEnabled(false);

        pack();
	    show();
    }

    public void setVisible(boolean visible)
    {
        if(!visible)
        	pprcApplet.setEnabled(true);
        super.setVisible(visible);
    }

}
