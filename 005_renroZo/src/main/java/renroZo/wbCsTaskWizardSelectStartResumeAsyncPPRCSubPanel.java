/*
 * Shows the timer options for an asynchronous copy task. A checkbox decides whether three typed
 * timer values are used, and a text field holds each value. The panel shares the task wizard
 * object and its option checkbox array with the rest of the wizard, so checkboxes 47 and 48 are
 * shared objects. Text field values are moved into the wizard object when the owning window calls
 * setTimerValues, then checkTimerRange applies an upper bound. The layout reserves a top strip
 * where paint draws the title.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class wbCsTaskWizardSelectStartResumeAsyncPPRCSubPanel extends Panel implements ItemListener {

    private int selectionType;

    /**
     * TOP_GAP is the strip above the timer panel where paint draws the title. BOTTOM_GAP is used
     * both in the insets and in the timer panel height.
     */
    private final int TOP_GAP        = 30;
    private final int BOTTOM_GAP     = 10;
    private final int X_GAP          =  5;
    private final int H_GAP          =  2;
    private final int V_GAP          =  2;

    // private instance variables
    //
    private final Color bgColor     = rsAppletCommon.windowBgColor;
    private final Color txtColor    = rsAppletCommon.txtColor;
    private final Font headerFont   = rsAppletCommon.plain14Font;
    private final Font checkboxFont = rsAppletCommon.plain10Font;
    /**
     * A fixed width that sets the preferred size and the horizontal centring of the title.
     */
    private final int panelWidth    = 380;
    /**
     * This is set in the constructor from checkboxHeight, and getPreferredSize reads it.
     */
    private       int timerPanelHeight;
    private       int checkboxHeight;
    
    private rsPprcApplet	 pprcApplet  = null;
    private rsPopupWindow	 popWindow  = null;

    private rsEchedBorderedPanel timerPanel = null;

    // The task option checkboxes.
    private rsBaseCheckbox taskOptionCBs[];

    // The pprcTaskObject used to display the tasks properly.
    private rsTaskWizardObject taskWizardObj;

    // The AsyncPPRCMasterInfo information object.
    private wbCsAsyncPPRCMasterInfo masterInfo = null;
    
    private rsTextField consistencyGroupTF = null;
    private rsTextField maxCoordTF         = null;
    private rsTextField maxConsistGroupTF  = null;
	
    /**
     * The option array comes from the task wizard object and must hold at least 49 entries,
     * because indices 47 and 48 are used directly.
     */
    public wbCsTaskWizardSelectStartResumeAsyncPPRCSubPanel(int checkboxHeight, rsTaskWizardObject taskWizardObj ) {

        this.checkboxHeight = checkboxHeight;
        this.taskWizardObj     = taskWizardObj;

        // Set a pointer to the options array. 
        taskOptionCBs = taskWizardObj.taskOptionCBs;

        // Listen to option # 47 and #48's actions.
        taskOptionCBs[47].addItemListener( this );
        // This panel listens to both checkboxes, so itemStateChanged runs whichever one changes.
        taskOptionCBs[48].addItemListener( this );

        // Create the textfields for the consistency interval
        // time, maximum coordination tiemr, and consistency
        // group drain time.
        consistencyGroupTF = new rsTextField( 3 );
        // Each field is 3 columns wide but can take up to 5 characters. A value such as 99999 can
        // be typed, and checkTimerRange later rejects it.
        consistencyGroupTF.setMaxLength( 5 );
        consistencyGroupTF.setFont( rsAppletCommon.mono12Font );
        consistencyGroupTF.setForeground(txtColor);
        consistencyGroupTF.setBackground(Color.white);
        // The int value from the wizard object is turned into text by joining it with an empty
        // string.
        consistencyGroupTF.setText(taskWizardObj.getConsistencyGroup()+"");

        maxCoordTF = new rsTextField( 3 );
        maxCoordTF.setMaxLength( 5 );
        maxCoordTF.setFont( rsAppletCommon.mono12Font );
        maxCoordTF.setForeground(txtColor);
        maxCoordTF.setBackground(Color.white);
        maxCoordTF.setText(taskWizardObj.getMaxCoord()+"");

        maxConsistGroupTF = new rsTextField( 3 );
        maxConsistGroupTF.setMaxLength( 5 );
        maxConsistGroupTF.setFont( rsAppletCommon.mono12Font );
        maxConsistGroupTF.setForeground(txtColor);
        maxConsistGroupTF.setBackground(Color.white);
        maxConsistGroupTF.setText(taskWizardObj.getMaxConsistGroup()+"");

        if(taskOptionCBs[47].getState()) {
            consistencyGroupTF.setText(taskWizardObj.getConsistencyGroup()+"");
            maxCoordTF.setText(taskWizardObj.getMaxCoord()+"");
            maxConsistGroupTF.setText(taskWizardObj.getMaxConsistGroup()+"");
        }

        // Create the timerPanel and add the options.
        timerPanel = new rsEchedBorderedPanel("Select Timer Values", 
                                               checkboxFont,
                                               txtColor,bgColor);

        // Create the rowPanels that will be added to the timer panel.
        Panel row1 = new Panel(new GridLayout(1,2,2,2));
        // Only checkbox 47 is placed on this panel. Checkbox 48 is kept in step through the
        // listener.
        row1.add(taskOptionCBs[47]);

        Panel row2 = new Panel(new BorderLayout());        
        row2.add(new rsBaseLabel("Consistency Group Interval Timer",
                                  0,
                                  rsAppletCommon.plain10Font,
                                  txtColor));
        Panel entryPanel = new Panel(new FlowLayout());
        entryPanel.add(consistencyGroupTF);
        entryPanel.add(new rsBaseLabel("   sec",
                                        0,
                                        rsAppletCommon.plain10Font,
                                        txtColor));
        row2.add(entryPanel,BorderLayout.EAST);

        Panel row3 = new Panel(new BorderLayout());
        row3.add(new rsBaseLabel("Maximum Coordination Timer",
                                  0,
                                  rsAppletCommon.plain10Font,
                                  txtColor));
        entryPanel = new Panel(new FlowLayout());
        entryPanel.add(maxCoordTF);
        entryPanel.add(new rsBaseLabel("    ms",
                                        0,
                                        rsAppletCommon.plain10Font,
                                        txtColor));
        row3.add(entryPanel,BorderLayout.EAST);
        
        Panel row4 = new Panel(new BorderLayout());
        row4.add(new rsBaseLabel("Maximum Consistency Group Drain Time",
                                  0,
                                  rsAppletCommon.plain10Font,
                                  txtColor));
        entryPanel = new Panel(new FlowLayout());
        entryPanel.add(maxConsistGroupTF);
        entryPanel.add(new rsBaseLabel("   sec",
                                        0,
                                        rsAppletCommon.plain10Font,
                                        txtColor));
        row4.add(entryPanel,BorderLayout.EAST);

        Panel timerRows = new Panel(new GridLayout(3,1));
        timerRows.add(row2);
        timerRows.add(row3);
        timerRows.add(row4);

        timerPanel.setLayout( new BorderLayout() );
        
        // Set the timerPanel height and width.
        //
        timerPanelHeight = ((checkboxHeight+H_GAP)*5)+20+BOTTOM_GAP;
        // For example, a checkboxHeight of 20 gives (20+2)*5+20+10 = 140. The timer panel is then
        // sized 370 by 140.
        timerPanel.setNewSize( panelWidth-10, timerPanelHeight );
  
        timerPanel.add(row1,BorderLayout.NORTH);
        timerPanel.add(timerRows,BorderLayout.CENTER);

        // Set the panel's background and layout.
        setBackground( bgColor );
        setLayout( new BorderLayout() );
        add( timerPanel, "Center" ); 
        validate();

    }
	    
    /**
     * The top inset of 30 keeps child components out of the title strip drawn by paint.
     */
    public Insets getInsets()
    {
	    return new Insets( TOP_GAP, X_GAP, BOTTOM_GAP, X_GAP);
    }
	
    /**
     * With the example height of 140, the preferred size is 380 by 30+140+10 = 180.
     */
    public Dimension getPreferredSize(  ) 
    {
	    return new Dimension( panelWidth, (TOP_GAP + timerPanelHeight + BOTTOM_GAP ));
    }
      
    /**
     * Sets checkbox 48 to the opposite of checkbox 47 after either one changes, so exactly one of
     * the two is set.
     */
    public void itemStateChanged( ItemEvent e ) {
        if(taskOptionCBs[47].getState()) {
            taskOptionCBs[48].setState(false);
        } else {
            taskOptionCBs[48].setState(true);
        }
    }

    /**
     * Returns false if any field fails to parse. Integer.parseInt throws on empty text, spaces
     * inside the number, or a value too large for an int, and the catch turns that into false.
     * Leading and trailing spaces are trimmed first.
     */
    public boolean setTimerValues() {
        if(taskOptionCBs[47].getState()) {
            // The user enabled the user entered values.
            try {
                taskWizardObj.setConsistencyGroup(Integer.parseInt(consistencyGroupTF.getText().trim()));
                taskWizardObj.setMaxCoord(Integer.parseInt(maxCoordTF.getText().trim()));
                taskWizardObj.setMaxConsistGroup(Integer.parseInt(maxConsistGroupTF.getText().trim()));
            } catch (Exception e) {
                // The setters run in order, so fields that parsed before the failing one are
                // already stored in the wizard object.
                return false;
            }
        } else {
            // The user want to use "subordinate" directed defaults.
            // check to see if the is a subordinate system selected.
                if(masterInfo == null) {
                    // There isn't so we need to get the values from the screen.
                    try {
                        taskWizardObj.setConsistencyGroup(Integer.parseInt(consistencyGroupTF.getText().trim()));
                        taskWizardObj.setMaxCoord(Integer.parseInt(maxCoordTF.getText().trim()));
                        taskWizardObj.setMaxConsistGroup(Integer.parseInt(maxConsistGroupTF.getText().trim()));
                    } catch (Exception e) {
                        return false;
                    }
                    
                } else {
                    // When master information is present, its three async timer values are used
                    // and the text fields are ignored.
                    taskWizardObj.setConsistencyGroup(masterInfo.getAsyncConsGrpIntervTimer());
                    taskWizardObj.setMaxCoord(masterInfo.getAsyncMaxConsCoordTimer());
                    taskWizardObj.setMaxConsistGroup(masterInfo.getAsyncMaxGrpDrainTimer());
                }
        }

        return true;
    }

    /**
     * Tests only an upper bound on the values already stored by setTimerValues: 65535 passes and
     * 65536 fails. It must be called after setTimerValues to check the user's input.
     */
    public boolean checkTimerRange() {
        if((taskWizardObj.getConsistencyGroup() < 65536)&&
           (taskWizardObj.getMaxCoord() < 65536)&&
           (taskWizardObj.getMaxConsistGroup() < 65536)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Draws the title centred in the top strip. For example, with a font height of 16 the baseline
     * is at (30-16)/2+16 = 23. The x position is half of 380 minus the string width.
     */
    public void paint(Graphics g) {
        
	    // Draw the title.
        g.setColor( txtColor ); 
        g.setFont(headerFont);

        FontMetrics fm = getFontMetrics( headerFont );
        String name = "Select asynchronous copy options";
        g.drawString( name, 
                      (panelWidth - fm.stringWidth( name ))/2,
                      (TOP_GAP - fm.getHeight())/2 + fm.getHeight());
    }
}
