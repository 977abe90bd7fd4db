/*
 * Builds the path-options step of the task wizard: a panel holding a bordered group of option
 * checkboxes from a shared array, with a centred header painted above it. The constructor picks
 * the group's title and checkboxes from the wizard's task type (6 or any other). For type 0 it
 * also wraps a warning text into lines. It fixes topAreaHeight, which getInsets, getPreferredSize
 * and paint all read, so the group's position matches the painted header and warning.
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
import java.util.Vector;

class rsTaskWizardSelectPathSubPanel extends Panel {

    private final int TOP_GAP = 30;
    private final int TOP_WARNING_GAP = 10;
    /**
     * Grows past TOP_GAP only when a warning is wrapped. Because it is the top inset, it pushes
     * the option group below the header and the warning.
     */
    private int topAreaHeight = TOP_GAP;
    private final int BOTTOM_GAP = 10;
    private final int X_GAP = 5;
    private final int H_GAP = 2;
    private final int V_GAP = 2;
    private final Color bgColor = rsAppletCommon.windowBgColor;
    private final Color txtColor = rsAppletCommon.txtColor;
    private final Color warningColor = Color.blue;
    private final Font headerFont = rsAppletCommon.plain14Font;
    private final Font checkboxFont = rsAppletCommon.plain10Font;
    private final int panelWidth = 380;
    /**
     * Stays null unless the task type is 0; paint takes null to mean there is no warning to draw.
     */
    private Vector warningStringLines;
    private String WARNING_STRING = "WARNING: ";
    private String WARNING_TEXT = "The source and target physical storage servers must be ESCON accessable" +
            " to each other. To see what physical paths exist between two physical storage servers or" +
            " to set up paths directly, go to the Paths panel.";

    private int consistencyGrpPanelHeight;
    private int forcePathsPanelHeight;

    private int checkboxHeight;
    private rsPprcApplet pprcApplet;
    private rsBaseCheckbox taskOptionCBs[];
    private rsEchedBorderedPanel consistencyGrpPanel;
    private rsEchedBorderedPanel forcePathsPanel;

    public rsTaskWizardSelectPathSubPanel (rsPprcApplet pprcApplet, rsBaseCheckbox taskOptionCBs[], int checkboxHeight) {
        this.pprcApplet = pprcApplet;
        this.taskOptionCBs = taskOptionCBs;
        this.checkboxHeight = checkboxHeight;

        // force option panel
        if (pprcApplet.taskWizardObj.getTaskType() == 6) {
            forcePathsPanel = new rsEchedBorderedPanel("Select establish paths options", checkboxFont, txtColor, bgColor);       
        }
        else {
            forcePathsPanel = new rsEchedBorderedPanel("Select remove paths options", checkboxFont, txtColor, bgColor);       
        }
        // Four checkbox rows of checkboxHeight + 2, plus 30 for the border; checkboxHeight 18
        // gives 20 * 4 + 30 = 118. The same height is used whichever checkboxes are added.
        forcePathsPanelHeight = (checkboxHeight + 2) * 4 + 20 + 10;

        forcePathsPanel.setNewSize(370, forcePathsPanelHeight);
        forcePathsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, H_GAP, V_GAP));

        if (pprcApplet.taskWizardObj.getTaskType() == 6) {
            forcePathsPanel.add(taskOptionCBs[12]);
            forcePathsPanel.add(taskOptionCBs[13]);
            // The state is read before the checkbox leaves its group and set again afterwards, so
            // a box that was checked stays checked once it stands alone.
            boolean singleLuStatePrevious = taskOptionCBs[16].getState();
            taskOptionCBs[16].setEnabled(true);
            taskOptionCBs[16].setCheckboxGroup(null);
            if (singleLuStatePrevious) 
               taskOptionCBs[16].setState(true);
            forcePathsPanel.add(taskOptionCBs[16]);
        }
        else{
            forcePathsPanel.add(taskOptionCBs[37]);
            forcePathsPanel.add(taskOptionCBs[38]);
        }

        // add the panels to the overall panel
        setBackground(bgColor);
        setLayout(new FlowLayout());
        add(forcePathsPanel);

        // for task type 0, draw warning message above the options
        if (pprcApplet.taskWizardObj.getTaskType() == 0) {
            warningStringLines = new Vector();
            FontMetrics fm = getFontMetrics(this.checkboxFont);
            // Lines wrap to the width left after the prefix and four gaps; a prefix 50 pixels wide
            // leaves 380 - 50 - 20 = 310.
            int warningWidth = this.panelWidth - fm.stringWidth(WARNING_STRING) - (X_GAP * 4);
            rsAppletCommon.getLines(WARNING_TEXT, fm, warningWidth, warningStringLines);
            // One font height per wrapped line, plus a gap above and below. Three 13-pixel lines
            // give 39 + 20 = 59, so topAreaHeight becomes 89.
            int warningHeight = (fm.getHeight() * warningStringLines.size()) + (TOP_WARNING_GAP * 2);
            topAreaHeight += warningHeight;
        }
    }
                    
    public Insets getInsets() {
        return new Insets(topAreaHeight, X_GAP, BOTTOM_GAP, X_GAP);
    }

    public Dimension getPreferredSize () {
        // Width is always 380; height adds the top area, the option group and the bottom gap.
        return new Dimension(panelWidth, topAreaHeight + forcePathsPanelHeight + BOTTOM_GAP);
    }

    public void paint(Graphics g) {
        g.setColor(txtColor);
        g.setFont(headerFont);
        FontMetrics fm = getFontMetrics(headerFont);
        String headerString = "Select path options";
        int headerWidth = fm.stringWidth(headerString);
        int headerHeight = fm.getHeight();
        // Centres the header in the TOP_GAP band: with a 17-pixel font height the baseline is (30
        // - 17) / 2 + 17 = 23.
        g.drawString(headerString, (panelWidth- headerWidth) / 2, 
            (TOP_GAP - headerHeight) / 2 + headerHeight);

        if (warningStringLines != null) {
            g.setColor(warningColor);
            g.setFont(checkboxFont);
            fm = getFontMetrics(checkboxFont);
            int x = X_GAP * 2;
            // The first baseline sits one font height below TOP_GAP + TOP_WARNING_GAP, inside the
            // area already counted in topAreaHeight.
            int y = (TOP_GAP + TOP_WARNING_GAP) + fm.getHeight();

            g.drawString(WARNING_STRING, x, y);
            // Wrapped lines are indented by the prefix width, the same width taken off when
            // wrapping. The first line shares the prefix's baseline.
            x += fm.stringWidth(WARNING_STRING);
            for (int lineIndex = 0; lineIndex < warningStringLines.size(); lineIndex++) {
                g.drawString((String)warningStringLines.elementAt(lineIndex), x, y);
                y += fm.getHeight();
            }
        }
    }
}
