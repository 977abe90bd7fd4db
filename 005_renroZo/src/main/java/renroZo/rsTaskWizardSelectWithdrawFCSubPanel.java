/*
 * Builds the withdraw-options step of the task wizard: a panel with a bordered group of option
 * checkboxes from the wizard object's shared array, under a centred painted header. In
 * single-click mode it shows options 30, 36 and 22 and listens to 30 and 36; otherwise it shows
 * only 22. While option 30 is checked, option 22 is cleared and disabled; it is enabled again once
 * 30 is cleared. The owner calls removeListeners before dropping the panel, since the checkboxes
 * outlive it.
 */
package renroZo;

import java.awt.CheckboxGroup;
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

class rsTaskWizardSelectWithdrawFCSubPanel extends Panel 
        implements ItemListener {

    private static final String NORMAL = "Withdraw FlashCopy Pair";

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
    private int optionPanelHeight;
    private int checkboxHeight;

    private rsBaseCheckbox normalCB;
    private rsBaseCheckbox remoteCB;
    private CheckboxGroup optionGroup;
    private rsEchedBorderedPanel optionPanel;

    private boolean singleClick;
    private rsBaseCheckbox taskOptionCBs[];
    
    // constructor
    public rsTaskWizardSelectWithdrawFCSubPanel(rsTaskWizardObject taskWizardObj, boolean singleClick) {
        checkboxHeight = taskWizardObj.checkboxHeight;
        this.singleClick = singleClick;
        taskOptionCBs = taskWizardObj.taskOptionCBs;
        setBackground(bgColor);
        setLayout(new FlowLayout());

        optionPanel = new rsEchedBorderedPanel("Withdraw options", checkboxFont, txtColor, bgColor);
        optionPanel.setLayout(new FlowLayout(FlowLayout.LEFT,  H_GAP, V_GAP));

        // if single click
        if (singleClick) {

            // Three checkboxes plus a spare row and 30 for the border; checkboxHeight 18 gives 20
            // * 4 + 30 = 110.
            optionPanelHeight = (checkboxHeight + V_GAP) * 4 + 20 + 10;

            // if no bits are set, then set this by default
            if (! taskWizardObj.isAnyWithdrawTypeSet()) {
                // When the wizard reports no withdraw type, single-click mode starts with option
                // 30 checked. This is set before the listeners are added.
                taskOptionCBs[30].setState(true);
            }

            // add listeners
            taskOptionCBs[30].addItemListener(this);
            // Both listeners run the same check of option 30's state, so a change to either
            // checkbox refreshes option 22.
            taskOptionCBs[36].addItemListener(this);
            optionPanel.add(taskOptionCBs[30]);
            optionPanel.add(taskOptionCBs[36]);
            optionPanel.add(taskOptionCBs[22]);
        }
        else {
            // One checkbox plus a spare row; checkboxHeight 18 gives 20 * 2 + 30 = 70.
            optionPanelHeight = (checkboxHeight + V_GAP) * 2 + 20 + 10;
            // Option 30 is not shown in this mode, but its state is still applied below. Option 22
            // therefore starts disabled if 30 was left checked.
            optionPanel.add(taskOptionCBs[22]);
        }

        // enable or disable the normal option
        setOptionButtons(taskOptionCBs[30].getState());

        optionPanel.setNewSize(370, optionPanelHeight);
        add(optionPanel);
    }

    public void removeListeners() {
        // Removes from 30 and 36 in either mode; in AWT, removing a listener that was never added
        // has no effect.
        taskOptionCBs[30].removeItemListener(this);
        taskOptionCBs[36].removeItemListener(this);
    }

    public void itemStateChanged(ItemEvent evt) {
        // Ignores what the event carries and re-reads option 30, so the outcome is the same
        // whichever checkbox fired.
        setOptionButtons(taskOptionCBs[30].getState());
    }

    // the normal option is only available while option 30 is not selected
    public void setOptionButtons(boolean state) {
        // if selected, we don't allow the normal option
        if (state) {
            // Cleared before being disabled, so option 22 is never left checked while it cannot be
            // changed.
            taskOptionCBs[22].setState(false);
            taskOptionCBs[22].setEnabled(false);
        }
        // else state is not selected
        else {
            // Only re-enables; the checked state stays as it was, which is false after an earlier
            // clear.
            taskOptionCBs[22].setEnabled(true);
        }
    }

    public Insets getInsets() {
        return new Insets(TOP_GAP, X_GAP, BOTTOM_GAP, X_GAP);
    }
                    
    public Dimension getPreferredSize () {
        // Width is always 380; height is, for example, 30 + 110 + 10 = 150 in single-click mode
        // with checkboxHeight 18.
        return new Dimension(panelWidth, TOP_GAP + optionPanelHeight + BOTTOM_GAP);
    }

    public void paint(Graphics g) {
        g.setColor(txtColor);
        g.setFont(headerFont);
        FontMetrics fm = getFontMetrics(headerFont);
        String headerString = "Select withdraw options";
        int headerWidth = fm.stringWidth(headerString);
        int headerHeight = fm.getHeight();
        g.drawString(headerString, (panelWidth- headerWidth) / 2, 
        (TOP_GAP - headerHeight) / 2 + headerHeight);
    }
}
