/*
 * Builds the task-type step of the task wizard: a panel with a bordered group of task-type
 * checkboxes owned by the wizard object, under a centred painted header. Each of the three
 * constructors picks which checkboxes to show. One works from the selection-flag bits of
 * rsTaskWizardSelectTaskWindow, one from a given task type, and one for the control-units case.
 * Each sizes the group from the number of checkboxes it added, and getPreferredSize reads that
 * height. From construction the panel listens to ten checkboxes and asks the wizard object to
 * update on each selection, until removeListeners detaches it.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class rsTaskWizardSelectTaskSubPanel extends Panel 
        implements ItemListener {

    /**
     * Bit flags defined in rsTaskWizardSelectTaskWindow, tested with masks; NONE is 0.
     */
    private int selectionType;
    private final int TOP_GAP = 30;
    private final int BOTTOM_GAP = 10;
    private final int X_GAP = 5;
    private final int H_GAP = 2;
    private final int V_GAP = 2;

    private final Color bgColor = rsAppletCommon.windowBgColor;
    private final Color txtColor = rsAppletCommon.txtColor;
    private final Font headerFont = rsAppletCommon.plain14Font;
    private final Font checkboxFont = rsAppletCommon.plain10Font;
    private final int panelWidth = 380;
    /**
     * Stays 0 if the control-units constructor adds no checkboxes; the preferred height is then
     * only TOP_GAP + BOTTOM_GAP = 40.
     */
    private int taskTypePanelHeight;
    private int checkboxHeight;
    private rsEchedBorderedPanel taskTypePanel;

    /**
     * These are the same checkbox objects that taskWizardObj holds. AWT gives a component one
     * parent, so adding one here takes it out of any container that held it before.
     */
    private rsBaseCheckbox taskTypeCBs[];
    private int taskTypes[];
    private Panel mPanel;

    private rsTaskWizardObject taskWizardObj;

    // constructor for a general selection type
    public rsTaskWizardSelectTaskSubPanel(int selectionType, rsTaskWizardObject taskWizardObj) {
        this.selectionType = selectionType;
        this.taskWizardObj = taskWizardObj;
        taskTypeCBs = taskWizardObj.taskTypeCBs;
        taskTypes = taskWizardObj.taskTypes;
        checkboxHeight = taskWizardObj.checkboxHeight;
        setBackground(bgColor);
        // Called before any checkbox is added. It attaches to indices 0 to 9 whether or not they
        // are shown, so selecting any of them reaches itemStateChanged.
        addCheckboxItemListener();

        taskTypePanel = new rsEchedBorderedPanel("Task type", checkboxFont, txtColor, bgColor);
        taskTypePanel.setLayout(new FlowLayout(FlowLayout.LEFT,  H_GAP, V_GAP));

        // if not establish paths, then add other options
        if ((selectionType & rsTaskWizardSelectTaskWindow.PATH) == 0) {

            // Worked counts: flags 0 add indices 0, 9, 1, 2, 3, 4 for 6 rows. SINGLECLICK (4) adds
            // 1, 2, 4 for 3. SINGLECLICK with NO_INSTANT_IMAGE (6) adds only 1 and 2.
            int numTypes = 0;

            // if not single click
            if ((selectionType & rsTaskWizardSelectTaskWindow.SINGLECLICK) == 0) {
                taskTypePanel.add(taskTypeCBs[0]);
                taskTypePanel.add(taskTypeCBs[9]);
                numTypes += 2;
            }
            taskTypePanel.add(taskTypeCBs[1]);
            taskTypePanel.add(taskTypeCBs[2]);
            numTypes += 2;

            // if instant image is allowed
            if ((selectionType & rsTaskWizardSelectTaskWindow.NO_INSTANT_IMAGE) == 0) {

                // only the plain withdraw option if single click or FLC withdraw only
                if (((selectionType & rsTaskWizardSelectTaskWindow.SINGLECLICK) == 0) &&
                    ((selectionType & rsTaskWizardSelectTaskWindow.FLC_WITHDRAW_ONLY) == 0)) {

                    taskTypePanel.add(taskTypeCBs[3]);
                    taskTypePanel.add(taskTypeCBs[4]);
                    numTypes += 2;
                }
                else {
                    taskTypePanel.add(taskTypeCBs[4]);
                    numTypes++;
                }
            }

            // One row per checkbox plus one spare, each checkboxHeight + V_GAP, plus 30 for the
            // border; checkboxHeight 18 with 6 types gives 20 * 7 + 30 = 170.
            taskTypePanelHeight = (checkboxHeight + V_GAP) * (numTypes + 1) + 20 + 10;
            taskTypePanel.setNewSize(370, taskTypePanelHeight);
        }
        // establish paths
        else {
            // Two checkboxes, indices 5 and 6, plus the spare row, so three rows.
            taskTypePanelHeight = (checkboxHeight + V_GAP) * 3 + 20 + 10;
            taskTypePanel.setNewSize(370, taskTypePanelHeight);
            taskTypePanel.add(taskTypeCBs[5]);
            taskTypePanel.add(taskTypeCBs[6]);
        }

        // add the panels to the overall panel
        setLayout(new FlowLayout());
        add(taskTypePanel);
    }

    
    // constructor for a specific task type
    public rsTaskWizardSelectTaskSubPanel(int taskType, int selectionType, rsTaskWizardObject taskWizardObj) {
        this.selectionType = selectionType;
        this.taskWizardObj = taskWizardObj;
        taskTypeCBs = taskWizardObj.taskTypeCBs;
        taskTypes = taskWizardObj.taskTypes;
        checkboxHeight = taskWizardObj.checkboxHeight;
        setBackground(bgColor);
        addCheckboxItemListener();

        taskTypePanel = new rsEchedBorderedPanel("Task type", checkboxFont, txtColor, bgColor);
        taskTypePanel.setLayout(new FlowLayout(FlowLayout.LEFT,  H_GAP, V_GAP));
        int numTypes = 0;

        // Each case breaks inside its own branch, so cases 1, 3, 4 and 11 never fall into case 5.
        // A task type not listed adds nothing and leaves numTypes at 0.
        switch (taskType) {
            case 1:
            case 3:
            case 4:
            case 11:

                // if not single click
                if ((selectionType & rsTaskWizardSelectTaskWindow.SINGLECLICK) == 0) {

                    taskTypePanel.add(taskTypeCBs[0]);
                    taskTypePanel.add(taskTypeCBs[9]);
                    taskTypePanel.add(taskTypeCBs[1]);
                    taskTypePanel.add(taskTypeCBs[2]);
                    numTypes = 4;
                    break;
                }
                // single click: no freeze and go options
                else {
                    taskTypePanel.add(taskTypeCBs[1]);
                    taskTypePanel.add(taskTypeCBs[2]);
                    numTypes = 2;
                    break;
                }

            case 5:
            case 8:
                // only the plain withdraw option if single click or FLC withdraw only
                if (((selectionType & rsTaskWizardSelectTaskWindow.SINGLECLICK) == 0) &&
                    ((selectionType & rsTaskWizardSelectTaskWindow.FLC_WITHDRAW_ONLY) == 0)) {

                    taskTypePanel.add(taskTypeCBs[3]);
                    taskTypePanel.add(taskTypeCBs[4]);
                    // numTypes is 0 on entry to this case, so adding gives the same result as
                    // assigning.
                    numTypes += 2;
                }
                else {
                    taskTypePanel.add(taskTypeCBs[4]);
                    numTypes++;
                }
                break;
            case 6:
                taskTypePanel.add(taskTypeCBs[5]);
                taskTypePanel.add(taskTypeCBs[6]);
                numTypes = 2;
                break;
            case 7:
                taskTypePanel.add(taskTypeCBs[6]);
                numTypes = 1;
                break;
            case 9:
            case 10:
                taskTypePanel.add(taskTypeCBs[7]);
                taskTypePanel.add(taskTypeCBs[8]);
                numTypes = 2;
                break;
        }

        // Even with numTypes 0 one row is reserved: checkboxHeight + 2 + 30.
        taskTypePanelHeight = (checkboxHeight + V_GAP) * (numTypes + 1) + 20 + 10;
        taskTypePanel.setNewSize(370, taskTypePanelHeight);

        // add the panels to the overall panel
        setLayout(new FlowLayout());
        add(taskTypePanel);
    }

    // constructor for the Control Units panel
    public rsTaskWizardSelectTaskSubPanel(
        Panel mPanel, int selectionType, 
        rsTaskWizardObject taskWizardObj) {

        this.mPanel = mPanel;
        this.selectionType = selectionType;
        this.taskWizardObj = taskWizardObj;
        taskTypeCBs = taskWizardObj.taskTypeCBs;
        taskTypes = taskWizardObj.taskTypes;
        checkboxHeight = taskWizardObj.checkboxHeight;
        setBackground(bgColor);
        addCheckboxItemListener();

        taskTypePanel = new rsEchedBorderedPanel("Task type", checkboxFont, txtColor, bgColor);
        taskTypePanel.setLayout(new FlowLayout(FlowLayout.LEFT,  H_GAP, V_GAP));

        // no selection flags, no instant image or single click
        if ((selectionType == rsTaskWizardSelectTaskWindow.NONE) ||
            ((selectionType & rsTaskWizardSelectTaskWindow.NO_INSTANT_IMAGE) > 0) || 
            ((selectionType & rsTaskWizardSelectTaskWindow.SINGLECLICK) > 0)) {

            // Reached when selectionType is NONE or has the NO_INSTANT_IMAGE or SINGLECLICK bit.
            // Any other value, such as PATH alone, adds nothing and leaves taskTypePanelHeight at
            // 0.
            int numTypes = 0;
            // FREEZE_ONLY is 0x5, the PATH and SINGLECLICK bits together, so it gets here through
            // the SINGLECLICK test. Exact equality is checked first so that this value alone does
            // not take the single-click branch below; 0x5 with more bits does.
            if (selectionType == rsTaskWizardSelectTaskWindow.FREEZE_ONLY) {
                taskTypePanel.add(taskTypeCBs[7]);
                taskTypePanel.add(taskTypeCBs[8]);
                taskTypePanel.add(taskTypeCBs[6]);
                numTypes += 3;
            }
            // not single click
            else if ((selectionType & rsTaskWizardSelectTaskWindow.SINGLECLICK) == 0) {

                // Reached with NONE or with only NO_INSTANT_IMAGE among the tested bits. NONE adds
                // these 7 plus indices 3 and 4 for 9 rows; NO_INSTANT_IMAGE (2) stops at 7.
                taskTypePanel.add(taskTypeCBs[0]);
                taskTypePanel.add(taskTypeCBs[9]);
                taskTypePanel.add(taskTypeCBs[1]);
                taskTypePanel.add(taskTypeCBs[2]);
                taskTypePanel.add(taskTypeCBs[7]);
                taskTypePanel.add(taskTypeCBs[8]);
                taskTypePanel.add(taskTypeCBs[6]);
                numTypes += 7;

                // if instant image is allowed
                if ((selectionType & rsTaskWizardSelectTaskWindow.NO_INSTANT_IMAGE) == 0) {
                    taskTypePanel.add(taskTypeCBs[3]);
                    taskTypePanel.add(taskTypeCBs[4]);
                    numTypes += 2;
                }
            }
            else {
                // Single click: SINGLECLICK alone gives 4 rows. Adding FLC_WITHDRAW_ONLY (4 | 8 =
                // 12) also adds index 4, giving 5.
                taskTypePanel.add(taskTypeCBs[1]);
                taskTypePanel.add(taskTypeCBs[2]);
                taskTypePanel.add(taskTypeCBs[6]);
                taskTypePanel.add(taskTypeCBs[8]);
                numTypes += 4;
                // if flc withdraw only
                if ((selectionType & rsTaskWizardSelectTaskWindow.FLC_WITHDRAW_ONLY) > 0) {
                    taskTypePanel.add(taskTypeCBs[4]);
                    numTypes += 1;
                }
            }

            taskTypePanelHeight = (checkboxHeight + V_GAP) * (numTypes + 1) + 20 + 10;
            taskTypePanel.setNewSize(370, taskTypePanelHeight);
        }

        // add the panels to the overall panel
        setLayout(new FlowLayout());
        add(taskTypePanel);
    }

    public Insets getInsets() {
        // The top inset keeps the TOP_GAP band free for the painted header, so the FlowLayout
        // places the group below it.
        return new Insets(TOP_GAP, X_GAP, BOTTOM_GAP, X_GAP);
    }
                    
    public Dimension getPreferredSize () {
        // Width is always 380; height is the group plus both gaps, e.g. 30 + 170 + 10 = 210.
        return new Dimension(panelWidth, TOP_GAP + taskTypePanelHeight + BOTTOM_GAP);
    }

    public void paint(Graphics g) {
        g.setColor(txtColor);
        g.setFont(headerFont);
        FontMetrics fm = getFontMetrics(headerFont);
        String headerString = "Select task type";
        int headerWidth = fm.stringWidth(headerString);
        int headerHeight = fm.getHeight();
        // Baseline centres the text vertically in the 30-pixel band and horizontally across the
        // fixed 380-pixel width.
        g.drawString(headerString, (panelWidth- headerWidth) / 2, 
        (TOP_GAP - headerHeight) / 2 + headerHeight);
    }

    /**
     * Pairs with removeListeners, which detaches the same ten. The checkboxes are shared with
     * taskWizardObj and outlive this panel, so the listeners must come off before it is dropped.
     */
    private void addCheckboxItemListener() {

        taskTypeCBs[0].addItemListener(this);  // freeze
        taskTypeCBs[9].addItemListener(this);  // go
        taskTypeCBs[1].addItemListener(this);  // pprc
        taskTypeCBs[2].addItemListener(this);   // FC

        taskTypeCBs[3].addItemListener(this);  // withdraw "with wait"
        taskTypeCBs[4].addItemListener(this);  // withdraw

        taskTypeCBs[5].addItemListener(this);  // establish paths
        taskTypeCBs[6].addItemListener(this);   // resume

        // freeze attributes
        taskTypeCBs[7].addItemListener(this);
        taskTypeCBs[8].addItemListener(this);

    }

    /**
     * rsTaskWizardSelectTaskWindow.dispose calls this before releasing the window.
     */
    public void removeListeners() {

        taskTypeCBs[0].removeItemListener(this);  // freeze
        taskTypeCBs[9].removeItemListener(this);  // go
        taskTypeCBs[1].removeItemListener(this);  // pprc
        taskTypeCBs[2].removeItemListener(this);  // FC

        taskTypeCBs[3].removeItemListener(this);  // withdraw "with wait"
        taskTypeCBs[4].removeItemListener(this);  // withdraw

        taskTypeCBs[5].removeItemListener(this);  // establish paths
        taskTypeCBs[6].removeItemListener(this);  // resume

        // freeze attributes
        taskTypeCBs[7].removeItemListener(this);
        taskTypeCBs[8].removeItemListener(this);

    }

    public void itemStateChanged(ItemEvent evt) {

        // do this if an item is selected
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            taskWizardObj.setValues();
        }
    }
}
