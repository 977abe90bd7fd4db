/*
 * Shows two bordered groups of the wizard's shared task-option checkboxes, task type (indices 45,
 * 46, 63) and topology (43, 44), and keeps the topology boxes and the owning-master panel in line
 * with them. Every item change on the five boxes runs enableSubordinateOption, which forces
 * topology 43 on and 44 off while 45 is checked, and enables the owning-master panel only while 44
 * is checked. removeListeners detaches this panel from the shared boxes.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class wbCsTaskWizardSelectPauseTermAsyncPPRCSubPanel extends  Panel implements ItemListener
{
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

    private int taskPanelHeight;
    private int topoPanelHeight;

    private int checkboxHeight;

    private rsEchedBorderedPanel  taskPanel = null;
    private rsEchedBorderedPanel topoPanel = null;

    private rsBaseCheckbox taskOptionCBs[];

    private rsTaskWizardObject taskWizardObj;

    private wbCsOwningMasterInfoPanel owningMasterPanel = null;

    public wbCsTaskWizardSelectPauseTermAsyncPPRCSubPanel(int hgt, rsTaskWizardObject obj,
                                                          wbCsOwningMasterInfoPanel owningMasterPanel)
    {
        super();

        this.owningMasterPanel = owningMasterPanel;

        checkboxHeight = hgt;
        taskOptionCBs = obj.taskOptionCBs; 

        taskPanel = new rsEchedBorderedPanel("Select Task Type", checkboxFont, txtColor, bgColor);
        taskPanel.setLayout(new GridLayout(3, 1, H_GAP, V_GAP));

        // With checkboxHeight 20 this is (20+2)*4+20+10 = 118, and the topology panel below gets
        // (20+2)*3+30 = 96.
        taskPanelHeight = (checkboxHeight + V_GAP) *4 + 20 + BOTTOM_GAP;

        taskPanel.add(taskOptionCBs[45]);
        taskPanel.add(taskOptionCBs[46]);
        taskPanel.add(taskOptionCBs[63]);

        taskPanel.setNewSize(panelWidth-10, taskPanelHeight);

        taskOptionCBs[45].addItemListener(this);
        taskOptionCBs[46].addItemListener(this);
        taskOptionCBs[63].addItemListener(this);

        topoPanel = new rsEchedBorderedPanel("Select Topology", checkboxFont, txtColor, bgColor);
        topoPanel.setLayout(new GridLayout(2, 1, H_GAP, V_GAP));

        topoPanelHeight = (checkboxHeight + V_GAP) *3 + 20 + BOTTOM_GAP;

        // Run once before display so the boxes and the owning-master panel start in a matching
        // state.
        enableSubordinateOption();
        topoPanel.add(taskOptionCBs[43]);
        topoPanel.add(taskOptionCBs[44]);

        taskOptionCBs[43].addItemListener(this);
        taskOptionCBs[44].addItemListener(this);

        topoPanel.setNewSize(panelWidth-10, topoPanelHeight);

        setBackground(bgColor);
        setLayout(new BorderLayout());

        add(taskPanel, "North");
        add(topoPanel, "Center");
    }

    /**
     * The checkboxes come from the wizard object and outlive this panel; without this call a
     * discarded panel would keep reacting to their changes.
     */
    public void removeListeners()
    {
        taskOptionCBs[45].removeItemListener(this);
        taskOptionCBs[46].removeItemListener(this);
        taskOptionCBs[63].removeItemListener(this);

        taskOptionCBs[43].removeItemListener(this);
        taskOptionCBs[44].removeItemListener(this);
    }

    public void itemStateChanged(ItemEvent event)
    {
        enableSubordinateOption();
    }

    public void enableSubordinateOption()
    {
        // Checkbox 45 allows only topology 43, so 44 is cleared and locked; otherwise both
        // topologies are open and keep their states.
        if(taskOptionCBs[45].getState())
        {
            taskOptionCBs[43].setEnabled(true);
            taskOptionCBs[44].setEnabled(false);
            
            taskOptionCBs[43].setState(true);
            taskOptionCBs[44].setState(false);
        }
        else
        {
            taskOptionCBs[43].setEnabled(true);
            taskOptionCBs[44].setEnabled(true);
        }
        
        // Reads 44 after the forcing above, so checking 45 also disables the owning-master panel.
        if(taskOptionCBs[44].getState())
            owningMasterPanel.enablePanel();
        else
            owningMasterPanel.disablePanel();
    }

    public Insets getInsets()
    {
        return new Insets(TOP_GAP, X_GAP, BOTTOM_GAP, X_GAP);
    }

    public Dimension getPreferredSize()
    {
        // With checkboxHeight 20 this gives 380 wide by 30+118+96+10 = 254 high.
        return new Dimension(panelWidth, TOP_GAP + taskPanelHeight + topoPanelHeight + BOTTOM_GAP);
    }

    public void paint(Graphics g)
    {
        g.setColor(txtColor);
        g.setFont(headerFont);
        FontMetrics fontMetrics = getFontMetrics(headerFont);

        String str = "Select copy options";
        // Centers the heading over the fixed 380 width with its baseline inside the 30-pixel top
        // gap.
        g.drawString(str, (panelWidth - fontMetrics.stringWidth(str))/2, (TOP_GAP - fontMetrics.getHeight())/2+fontMetrics.getHeight());
    }
}
