/*
 * Builds a 2x2 panel for picking an owning master, either as the label text taken from the main
 * panel or as text typed into a field. The two checkboxes and the text field come from the task
 * wizard object and are shared with it. The label is created here. Typing into the field sets the
 * field checkbox. getOwningMaster and isOwningMasterValid choose their source from the label
 * checkbox's state.
 */
package renroZo;

import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class wbCsOwningMasterInfoPanel extends rsEchedBorderedPanel
{
    private final int TOP_GAP = 30;
    private final int BOTTOM_GAP = 10;
    private final int X_GAP = 5;
    private final int H_GAP = 2;
    private final int V_GAP = 2;

    private final Color txtColor = rsAppletCommon.txtColor;
    private String titleString = null;
    /**
     * These are static, so every new instance overwrites the colors and font seen by all
     * instances.
     */
    private static Color bgColor=null;
    private static Color titleColor=null;
    private static Font  titleFont = null;

    private final int panelWidth = 380;
    private int panelHeight;
    private int checkboxHeight;
    
    private rsTaskWizardObject taskWizardObj;
    private rsPprcApplet pprcApplet = null;
    private Panel mainPanel = null;
    private rsBaseCheckbox userLabelMasterCB = null;
    private rsBaseCheckbox fieldMasterCB = null;
    private Label owningMasterLabel = null;
    private rsTextField owningMasterTF = null;
 
    public wbCsOwningMasterInfoPanel(String titleStringArg, Font titleFontArg, Color titleColorArg, Color bgColorArg, int checkboxHeightArg, rsTaskWizardObject tObjArg, Panel mainPanelArg, rsPprcApplet pprcAppletArg) {
        super(titleStringArg, titleFontArg, titleColorArg, bgColorArg);
        // Record initialization values

        checkboxHeight = checkboxHeightArg;
        taskWizardObj = tObjArg;
        mainPanel = mainPanelArg;
        titleString = titleStringArg;
        titleFont = titleFontArg;
        titleColor = titleColorArg;
        bgColor = bgColorArg;
        pprcApplet = pprcAppletArg;
        initPanel();
    }

    private void initPanel() {
        userLabelMasterCB = taskWizardObj.userLabelMasterCB;
        fieldMasterCB = taskWizardObj.fieldMasterCB;
        // mainPanel must be an rsControlUnitsMainPanel or this cast fails. The label text is fixed
        // at construction and is not refreshed later.
        owningMasterLabel = new rsBaseLabel(((rsControlUnitsMainPanel)mainPanel).getOwningMaster());
        this.setLayout(new GridLayout(2, 2, H_GAP, V_GAP));

        // Caclulate the approximate height based on the height
        // of all the components in the panel.
        panelHeight =   (3*((checkboxHeight + H_GAP))) + 20 + BOTTOM_GAP;
        owningMasterTF = taskWizardObj.owningMasterTF;
        // GridLayout fills row by row in add order: row one is the label checkbox and label, row
        // two is the field checkbox and field.
        this.add(userLabelMasterCB);
        this.add(owningMasterLabel);
        this.add(fieldMasterCB);
        // GridLayout stretches each child to its cell, so the field is wrapped in a FlowLayout
        // panel to keep its preferred size.
        Container cont = new rsBasePanel();
        cont.setLayout(new FlowLayout());
        cont.add(owningMasterTF);
        this.add(cont);

        // Only keyTyped acts. Typing marks the field checkbox so the typed value is the one
        // chosen.
        owningMasterTF.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) { fieldMasterCB.setState(true); }
            public void keyPressed(KeyEvent e) { }
            public void keyReleased(KeyEvent e) { }
            });

    }
    /**
     * When the label checkbox is not set, the field text is returned even if it is empty.
     */
    public String getOwningMaster() 
    {
        if ( userLabelMasterCB.getState() )
            return owningMasterLabel.getText();
        else
            return owningMasterTF.getText();
    }

    public boolean isOwningMasterValid() 
    {
        if ( userLabelMasterCB.getState() ) {
            // Only a null label text is invalid, so an empty label still counts as valid.
            return 	(owningMasterLabel.getText() != null) ? true : false;
        }
        else	{
            // Only an exactly empty string is invalid. A field holding only spaces passes.
            return	owningMasterTF.getText().equals("") ? false : true;
        }
    }

    /**
     * The label is not changed; only the two checkboxes and the field are disabled, and
     * enablePanel re-enables the same three.
     */
    public void disablePanel()
    {
        userLabelMasterCB.setEnabled(false);
        fieldMasterCB.setEnabled(false);
        owningMasterTF.setEnabled(false); 
    }
    public void enablePanel()
    {
        userLabelMasterCB.setEnabled(true);
        fieldMasterCB.setEnabled(true);
        owningMasterTF.setEnabled(true);
    }
}
