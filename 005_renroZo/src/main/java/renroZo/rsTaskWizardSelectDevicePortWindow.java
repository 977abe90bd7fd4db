/*
 * Shows the task wizard step where device ports are chosen, as a popup with a port-selection
 * sub-panel above a row of Back, Next and Cancel buttons. Each button closes this window and then
 * calls the matching handler on the main panel, which must implement
 * rsTwSelectDevicePortWindowActions or the cast throws ClassCastException. Next is held back while
 * the sub-panel reports a missing selection or more than 8 ports; then an error popup is shown and
 * this window stays open. showWindow disables the applet, and hiding this window enables it again.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

class rsTaskWizardSelectDevicePortWindow extends rsPopupWindow implements ActionListener
{
    private static final Color bgColor = rsAppletCommon.windowBgColor;
    
    private Color		buttonColor = bgColor;

    private rsPprcApplet    	pprcApplet = null;
    private Panel		mainPanel = null;
    private rsTaskWizardObject  taskWizardObj = null;

    private rsBaseButton 	nextBtn = null;
    private String 		backBtnAC = "backBtnAC";
    private rsBaseButton 	backBtn = null;
    private String 		nextBtnAC = "nextBtnAC";
    private rsBaseButton 	cancelBtn = null;
    private String 		cancelBtnAC = "cancelBtnAC";

    private rsTaskWizardSelectDevicePortSubPanel  subPanel = null;
    private Panel		buttonPanel = new Panel();
    /**
     * At most one error popup is kept here; removeStatusWindow disposes it and clears the field,
     * and it is null while no error is showing.
     */
    private rsStatusWindow      statusWindow = null;

    /**
     * Closing from the window frame is handled as Cancel, and the handler is called before the
     * superclass closing logic runs.
     */
    public void windowClosing(WindowEvent w)
    {
	((rsTwSelectDevicePortWindowActions) mainPanel).handleTaskWizardSelectDevicePortWindowCancel();
        super.windowClosing(w);
    }

    public void actionPerformed(ActionEvent ae)
    {
	if (ae.getSource() instanceof Button)
	{
            String actionCommand = ((Button) ae.getSource()).getActionCommand();

            if(actionCommand == backBtnAC)
            {
                // Any open error popup is disposed first so that it does not outlive this window.
                removeStatusWindow();
		setVisible(false);
		dispose();

                ((rsTwSelectDevicePortWindowActions) mainPanel).handleTaskWizardSelectDevicePortWindowBack();
            }
            else if(actionCommand == nextBtnAC)
            {
                // next button action
                // report an error if a port selection is missing or more than 8 ports are selected
                if(subPanel.missingPortSelection())
                {
                    // The status window is rebuilt on each error click so that its text matches
                    // the current error.
                    removeStatusWindow();
                    String txt = pprcApplet.getResourceText("MUST_SELECT_FCP_SWITCH_PORT");
                    statusWindow = new rsStatusWindow(pprcApplet, null, txt);

                    statusWindow.showWindow();
                }
                else if(subPanel.getSelectedPortsCount() > 8)
                {
                    removeStatusWindow();
                    String txt = pprcApplet.getResourceText("MORE_THAN_8_PORTS_SELECTED");
                    statusWindow = new rsStatusWindow(pprcApplet, null, txt);

                    statusWindow.showWindow();
                }
                else
                {
                    removeStatusWindow();
                    // Hiding goes through the overridden setVisible, so the applet is enabled
                    // again before the Next handler runs.
                    setVisible(false);
                    dispose();

                    ((rsTwSelectDevicePortWindowActions) mainPanel).handleTaskWizardSelectDevicePortWindowNext();
                }
            }
            else if(actionCommand == cancelBtnAC)
            {	// cancel button action
                	removeStatusWindow();
			        setVisible(false);
			        dispose();

                    ((rsTwSelectDevicePortWindowActions) mainPanel).handleTaskWizardSelectDevicePortWindowCancel();
            }
	}
    }

    public rsTaskWizardSelectDevicePortWindow(rsPprcApplet pprcApplet, Panel mainPanel, Vector devicePorts)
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

        // The ports vector goes to the sub-panel, which Next later asks about missing selections
        // and the number of selected ports.
        subPanel = new rsTaskWizardSelectDevicePortSubPanel(devicePorts);
        add(subPanel, BorderLayout.CENTER);

        add(buttonPanel, BorderLayout.SOUTH);

    }

    public void showWindow()
    {
        // The applet stays disabled until setVisible(false) is called on this window, and each
        // button path that closes it makes that call before disposing.
        pprcApplet.setEnabled(false);

	    pack();
        show();
    }

    public void setVisible(boolean visible)
    {
        // Only hiding is intercepted, so showing leaves the applet's enabled state as showWindow
        // set it.
        if(!visible)
        	pprcApplet.setEnabled(true);
        super.setVisible(visible);
    }

    private void removeStatusWindow()
    {
        if(statusWindow != null)
        {
            statusWindow.dispose();
            statusWindow = null;
        }
    }
}
