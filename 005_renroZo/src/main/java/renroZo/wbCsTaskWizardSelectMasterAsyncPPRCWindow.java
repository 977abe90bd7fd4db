/*
 * Wraps the path-association sub panel in a popup window with Back, Next and Cancel buttons and
 * reports the user's choice to the main panel through wbCsTwSelectMasterAsyncPPRCWindowActions.
 * showWindow disables the applet while the window is up, and the overridden setVisible enables it
 * again whenever the window is hidden, which each button path does before dispose.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

class wbCsTaskWizardSelectMasterAsyncPPRCWindow extends rsPopupWindow implements ActionListener
{
    private static final Color bgColor = rsAppletCommon.windowBgColor;
    private Color buttonColor = bgColor;

    private rsPprcApplet pprcApplet = null;

    private Panel mainPanel = null;
    private rsTaskWizardObject taskWizardObj = null;


    private int selectionType;

    private  rsBaseButton nextBtn = null;
    private  String nextBtnAC = "nextBtnAC";

    private  rsBaseButton cancelBtn = null;
    private  String cancelBtnAC = "cancelBtnAC";

    private  rsBaseButton backBtn  = null;
    private  String backBtnAC = "backBtnAC";

    private wbCsTaskWizardSelectMasterAsyncPPRCSubPanel subPanel = null;

    private Panel buttonPanel = new Panel();

    private rsBaseCheckbox taskTypeCBs[];
    private int[] taskTypes;

    /**
     * Closing from the title bar is handled as Cancel.
     */
    public void windowClosing(WindowEvent event)
    {
        ((wbCsTwSelectMasterAsyncPPRCWindowActions)mainPanel).handleTaskWizardSelectMasterAsyncPPRCWindowCancel();
        super.windowClosing(event);
    }

    public void actionPerformed(ActionEvent event)
    {
        if ((event.getSource()) instanceof Button)
        {
            String ac = ((Button)(event.getSource())).getActionCommand();
            // Back saves the current rows but ignores the result, so the user can go back with
            // incomplete rows.
            if (ac == backBtnAC)
            {
                subPanel.setPathAssociations();
                setVisible(false);
                dispose();
                ((wbCsTwSelectMasterAsyncPPRCWindowActions)mainPanel).handleTaskWizardSelectMasterAsyncPPRCWindowBack();
            }
            else if (ac == nextBtnAC)
            {
                // Next moves on only when every row is complete or fully at its prompts; otherwise
                // a status window appears and this window stays open.
                if(subPanel.setPathAssociations())
                {
                    setVisible(false); 
                    dispose();
                    ((wbCsTwSelectMasterAsyncPPRCWindowActions)mainPanel).handleTaskWizardSelectMasterAsyncPPRCWindowNext();
                }
                else
                {
                    rsStatusWindow statusWindow  = new rsStatusWindow(pprcApplet, this, "Unable to get path information.\n Please check format.");
                    statusWindow.showWindow();
                }
            }
            else if (ac == cancelBtnAC)
            {
                setVisible(false);
                dispose();
                ((wbCsTwSelectMasterAsyncPPRCWindowActions)mainPanel).handleTaskWizardSelectMasterAsyncPPRCWindowCancel();
            }
        }
    }

    public wbCsTaskWizardSelectMasterAsyncPPRCWindow(rsPprcApplet pprcApp, Panel mPanel, rsClientLogicalControlUnit clcu)
    {
        super(pprcApp.parentFrame, false);

        pprcApplet    = pprcApp;
        mainPanel     = mPanel;
        taskWizardObj = pprcApplet.taskWizardObj;

        setTitle("Task Wizard");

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

        // The sub panel takes the wizard object's checkbox height and the choice controls held by
        // that object.
        subPanel = new wbCsTaskWizardSelectMasterAsyncPPRCSubPanel(taskWizardObj.checkboxHeight, taskWizardObj, clcu, pprcApplet);

        add(subPanel, "Center");
        add(buttonPanel, "South");
    }

    /**
     * Disables the applet so input goes only to this window until setVisible(false) enables it
     * again.
     */
    public void showWindow()
    {
        pprcApplet.setEnabled(false);

        pack();
        show();
    }

    /**
     * Hiding by any path enables the applet again before the window disappears.
     */
    public void setVisible(boolean visible)
    {
        if(!visible)
            pprcApplet.setEnabled(true);

        super.setVisible(visible);
    }

}
