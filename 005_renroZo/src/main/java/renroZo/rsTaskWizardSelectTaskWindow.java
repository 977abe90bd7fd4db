/*
 * Shows the first task-wizard step as a popup, with a task-type sub panel in the centre and Next
 * and Cancel buttons below. The class of the calling main panel decides which sub panel
 * constructor is used. Either button hides and disposes the window, then calls back the main panel
 * through rsTwSelectTaskWindowActions. showWindow disables the applet while the popup is open, and
 * hiding re-enables it.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

class rsTaskWizardSelectTaskWindow extends rsPopupWindow
        implements ActionListener {

    private static final Color bgColor = rsAppletCommon.windowBgColor;
    private Color buttonColor = bgColor;

    /**
     * Each flag is a single bit; callers combine them with OR and the sub panel tests them with
     * masks.
     */
    public static final int NONE = 0x000000;
    public static final int PATH = 0x000001;
    public static final int NO_INSTANT_IMAGE = 0x000002;
    public static final int SINGLECLICK = 0x000004;
    public static final int FLC_WITHDRAW_ONLY = 0x000008;

    /**
     * Not a separate bit: 0x5 is PATH | SINGLECLICK, which the control-units sub panel recognises
     * by exact equality.
     */
    public static final int FREEZE_ONLY = 0x000005;

    private rsPprcApplet pprcApplet;
    private Panel mainPanel;
    private rsTaskWizardObject taskWizardObj;
    private int selectionType;

    private rsBaseButton nextBtn;
    private String nextBtnAC = "nextBtnAC";
    private rsBaseButton cancelBtn;
    private String cancelBtnAC = "cancelBtnAC";
    private rsTaskWizardSelectTaskSubPanel subPanel;
    private Panel buttonPanel = new Panel();

    private rsBaseCheckbox taskTypeCBs[];
    private int taskTypes[];

    /**
     * Closing the window counts as Cancel: the main panel is told before the superclass handles
     * the close.
     */
    public void windowClosing(WindowEvent e) {
        ((rsTwSelectTaskWindowActions) mainPanel).handleTaskWizardSelectTaskWindowCancel();
        super.windowClosing(e);
    }

    public void actionPerformed (ActionEvent evt) {
        if (evt.getSource() instanceof Button) {
            String action = ((Button)evt.getSource()).getActionCommand();
            // Both branches hide and dispose before the callback. The applet is therefore enabled
            // again, and the sub panel's listeners removed, before the main panel acts.
            if (action == cancelBtnAC) {
                setVisible(false);
                dispose();
                ((rsTwSelectTaskWindowActions) mainPanel).handleTaskWizardSelectTaskWindowCancel();
            }
            else if (action == nextBtnAC) {
                setVisible(false);
                dispose();
                ((rsTwSelectTaskWindowActions) mainPanel).handleTaskWizardSelectTaskWindowNext();
            }
        }
    }

    // constructor
    public rsTaskWizardSelectTaskWindow(
            rsPprcApplet pprcApplet, Panel mainPanel,  int selectionType) {
        super(pprcApplet.parentFrame, false);
        this.pprcApplet = pprcApplet;
        this.mainPanel = mainPanel;
        this.selectionType = selectionType;
        taskWizardObj = pprcApplet.taskWizardObj;

        setTitle("Task Wizard");

        // initialize buttons
        nextBtn = new rsBaseButton("Next", nextBtnAC, buttonColor);
        nextBtn.addActionListener(this);
        cancelBtn = new rsBaseButton("Cancel", cancelBtnAC, buttonColor);
        cancelBtn.addActionListener(this);
        buttonPanel.setBackground(bgColor);
        buttonPanel.add(nextBtn);
        buttonPanel.add(cancelBtn);
        setLayout(new BorderLayout());
        setBackground(bgColor);

        // choose the sub panel that fits the calling main panel
        if (mainPanel instanceof rsControlUnitsMainPanel) {
            // A control-units main panel gets its own constructor. A tasks main panel gets one
            // built from the wizard's current task type, and any other main panel gets the
            // flag-driven one.
            subPanel = new rsTaskWizardSelectTaskSubPanel(mainPanel, selectionType, taskWizardObj);
        }
        else if (mainPanel instanceof rsTasksMainPanel) {
            subPanel = new rsTaskWizardSelectTaskSubPanel(taskWizardObj.getTaskType(), selectionType, taskWizardObj);
        }
        else {
            subPanel = new rsTaskWizardSelectTaskSubPanel(selectionType, taskWizardObj);
        }
        add(subPanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    public void dispose() {
        // Detaches the sub panel from the shared task-type checkboxes before the window is
        // released, so later selections no longer call taskWizardObj.setValues through it.
        subPanel.removeListeners();
        super.dispose();
    }

    public void showWindow() {
        // The applet stays disabled until setVisible(false), which both buttons call.
        pprcApplet.setEnabled(false);
        pack();
        show();
    }

    public void setVisible(boolean visible) {
        // Every hide re-enables the applet, whether it comes from a button or from any other
        // caller.
        if (!visible)
            pprcApplet.setEnabled(true);
        super.setVisible(visible);
    }
}
