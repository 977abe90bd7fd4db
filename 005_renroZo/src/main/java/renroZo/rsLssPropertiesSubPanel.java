/*
 * Lays out a fixed-width properties form. A header string is painted into the top inset, and below
 * it sit a block with the first two checkboxes and three labelled text-entry rows for time-out
 * values, stacked by a centered FlowLayout with no gaps. The caller creates the checkboxes and
 * text fields and this panel only places them, so their state is read elsewhere. initSubSubPanels
 * computes each row height once from the caller's checkboxHeight, and getPreferredSize sums those
 * stored heights.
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
import java.awt.TextField;

class rsLssPropertiesSubPanel extends Panel {
    /**
     * TOP_GAP is both the top inset and the band in which paint centers the header, so changing it
     * moves the first row and the header together.
     */
    private final int TOP_GAP = 60;
    private final int BOTTOM_GAP = 20;
    private final int X_GAP = 20;
    /**
     * H_GAP is also the vertical gap of the checkbox FlowLayout and part of every text row's
     * height.
     */
    private final int H_GAP = 2;
    private final int V_GAP = 2;
    private final Color bgColor = rsAppletCommon.windowBgColor;
    private final Color txtColor = rsAppletCommon.txtColor;
    private final Font headerFont = rsAppletCommon.plain14Font;
    private final Font checkboxFont = rsAppletCommon.plain10Font;
    /**
     * With X_GAP insets on both sides, 380 leaves 340 pixels of row width, the same width given to
     * each child panel, so the outer FlowLayout fits one child per row and stacks them vertically.
     */
    private final int panelWidth = 380;

    private rsPprcApplet pprcApplet;
    private TextField XRCsessionTimeOutTF, concopySessionTimeOutTF;
    private TextField consistencyGroupTimeOutTF;
    private rsBaseCheckbox propertiesCBs[];

    // subpanels contained
    private rsBasePanel checkboxesPanel;
    private rsTextPanel XRCsessionTimeOutPanel, concopySessionTimeOutPanel;
    private rsTextPanel consistencyGroupTimeOutPanel;

    // sizes of contained subpanels
    private int checkboxesPanelHeight, XRCsessionTimeOutPanelHeight;
    private int concopySessionTimeOutPanelHeight, consistencyGroupTimeOutPanelHeight;
    private int checkboxHeight;

    // constructor
    public rsLssPropertiesSubPanel(rsPprcApplet pprcApplet, TextField XRCsessionTimeOutTF, TextField concopySessionTimeOutTF,
                                   TextField consistencyGroupTimeOutTF, rsBaseCheckbox[] propertiesCBs, int checkboxHeight) {
        this.pprcApplet = pprcApplet;
        this.XRCsessionTimeOutTF = XRCsessionTimeOutTF;
        this.concopySessionTimeOutTF = concopySessionTimeOutTF;
        this.consistencyGroupTimeOutTF = consistencyGroupTimeOutTF;
        this.propertiesCBs = propertiesCBs;
        this.checkboxHeight = checkboxHeight;

        // create main panels
        initSubSubPanels();

        setBackground(bgColor);
        // Zero gaps keep the height sum in getPreferredSize equal to the space the rows actually
        // take.
        setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        add(checkboxesPanel);
        add(XRCsessionTimeOutPanel);
        add(concopySessionTimeOutPanel);
        add(consistencyGroupTimeOutPanel);
    } // end constructor()

    private void initSubSubPanels() {
        // ---- checkboxesPanel
        checkboxesPanel = new rsBasePanel();
        // Two checkbox rows each take checkboxHeight plus the layout gap, plus 8 pixels of
        // padding; with checkboxHeight 16 this gives 18*2+8 = 44. The array must hold at least two
        // checkboxes, or the indexing below throws.
        checkboxesPanelHeight = (checkboxHeight + H_GAP) * 2 + 4 + 4; //there are 2 checkboxes
        checkboxesPanel.setNewSize((panelWidth - 2 * X_GAP), checkboxesPanelHeight); //340
        checkboxesPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, H_GAP));
        checkboxesPanel.add(propertiesCBs[0]);
        checkboxesPanel.add(propertiesCBs[1]);

        // ---- XRCsessionTimeOutPanel
        XRCsessionTimeOutPanel = new rsTextPanel(XRCsessionTimeOutTF, "XRC Session Time Out  (1 - 64800 seconds)");
        // Each text row is checkboxHeight+12, for example 28 when checkboxHeight is 16.
        XRCsessionTimeOutPanelHeight = checkboxHeight + 10 + H_GAP;
        XRCsessionTimeOutPanel.setNewSize((panelWidth - 2 * X_GAP), XRCsessionTimeOutPanelHeight);

        // ---- concopySessionTimeOutPanel
        concopySessionTimeOutPanel = new rsTextPanel(concopySessionTimeOutTF, "CONCOPY Session Time Out  (1 - 64800 seconds)");
        concopySessionTimeOutPanelHeight = checkboxHeight + 10 + H_GAP;
        concopySessionTimeOutPanel.setNewSize((panelWidth - 2 * X_GAP), concopySessionTimeOutPanelHeight);

        // ---- consistencyGroupTimeOutPanel
        consistencyGroupTimeOutPanel = new rsTextPanel(consistencyGroupTimeOutTF, "Consistency Group Time Out  (1 - 600000 seconds)");
        consistencyGroupTimeOutPanelHeight = checkboxHeight + 10 + H_GAP;
        consistencyGroupTimeOutPanel.setNewSize((panelWidth - 2 * X_GAP), consistencyGroupTimeOutPanelHeight);
    } // end initSubSubPanels()

    public Insets getInsets() {
        return new Insets(TOP_GAP, X_GAP, BOTTOM_GAP, X_GAP);
    }

    /**
     * Sums the same heights the rows were sized with; with checkboxHeight 16 the result is
     * 60+44+28*3+20 = 208, at a width of 380.
     */
    public Dimension getPreferredSize() {
        int panel_height = TOP_GAP + checkboxesPanelHeight + XRCsessionTimeOutPanelHeight + concopySessionTimeOutPanelHeight +
                           consistencyGroupTimeOutPanelHeight + BOTTOM_GAP;
        return new Dimension(panelWidth, panel_height);
    }

    public void paint(Graphics g) {
        g.setColor(txtColor);
        g.setFont(headerFont);
        FontMetrics fm = this.getFontMetrics(headerFont);
        String headerStr = "Logical Subsystem Properties";
        int text_width = fm.stringWidth(headerStr);
        int fm_height = fm.getHeight();
        // Centers the header across the full 380 width and vertically in the top band, shifted
        // down 10 pixels; with a font height of 18 the baseline lands at (60-18)/2+10 = 31.
        g.drawString(headerStr, (panelWidth - text_width) / 2, (TOP_GAP - fm_height) / 2 + 10);
    }

} // end rsLssPropertiesSubPanel class
