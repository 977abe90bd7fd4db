package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

/**
 * Wizard step for starting or resuming asynchronous PPRC. mainPanel must implement
 * wbCsTwSelectStartResumeAsyncPPRCWindowActions, because every button and close path casts it to
 * that type.
 */
class wbCsTaskWizardSelectStartResumeAsyncPPRCWindow 
    extends rsPopupWindow 
    implements ActionListener {
	
    private static final Color bgColor     = rsAppletCommon.windowBgColor;
	
    private Color buttonColor   = bgColor;
	
    private rsPprcApplet pprcApplet                      = null;
	
    // main panel that has access to all these methods.
    private Panel mainPanel                     = null;
	
    // The wbCsTaskWizardObject that records the setting of this window. 
    private rsTaskWizardObject taskWizardObj    = null;
	
    // The "button pan selection type."
    private int selectionType;   
	
    // The buttons on the button panel.
    //
    private rsBaseButton nextBtn = null;
    /**
     * Compared by reference in actionPerformed, so these Strings must stay the same instances that
     * were given to the buttons.
     */
    private String nextBtnAC     = "nextBtnAC";
	
    private rsBaseButton cancelBtn = null;
    private String cancelBtnAC     = "cancelBtnAC";
	
    private rsBaseButton backBtn = null;
    private String backBtnAC     = "backBtnAC";
	
    // Panel that displays the timer values.
    private wbCsTaskWizardSelectStartResumeAsyncPPRCSubPanel subPanel = null;

    // Panel that displays the Session information.
    private wbCsSessionInformationPanel sessionPanel = null;

    private Panel buttonPanel = new Panel();
	
    // The various checkboxes.
    private rsBaseCheckbox taskTypeCBs[];
	
    // The list of tasks names and their definitions.
    private int taskTypes[];
	
	
    /**
     * Closing the window from its frame is reported to mainPanel as Cancel.
     */
    public void windowClosing( WindowEvent e ) {
        ((wbCsTwSelectStartResumeAsyncPPRCWindowActions) mainPanel).handleTaskWizardSelectStartResumeAsyncPPRCWindowCancel();
        super.windowClosing( e );
    } 
	
	
    public void actionPerformed(ActionEvent e) {
		
        if (e.getSource() instanceof Button){
            String actionCommand = ((Button) e.getSource()).getActionCommand();

            if(actionCommand == backBtnAC) {
                // Hides before disposing so that setVisible re-enables the applet first.
                setVisible( false );
                dispose();
                ((wbCsTwSelectStartResumeAsyncPPRCWindowActions) mainPanel).handleTaskWizardSelectStartResumeAsyncPPRCWindowBack();	    
            } // End of backBtnAC.

            else if(actionCommand == nextBtnAC) {
                boolean timerCheck;
                boolean sesIdCheck;
				
                // Get the Timer values.
                timerCheck = subPanel.setTimerValues();

                // Get the session ID.
                sesIdCheck = sessionPanel.setSessionId();

                // Errors are reported in order: timer format, then timer range, then session ID.
                // Only one message is shown per click, and the window stays open.
                if(timerCheck) {
                    // Check Timer Range.
                    if(subPanel.checkTimerRange()) {
                        if(sesIdCheck) {
                            setVisible( false );
                            dispose();
                            ((wbCsTwSelectStartResumeAsyncPPRCWindowActions) mainPanel).handleTaskWizardSelectStartResumeAsyncPPRCWindowNext();
                        } else {
                            new rsStatusWindow( pprcApplet, 
                                                this, 
                                                "Unable to get session Id.\nPlease check number format.").showWindow();
                        }
                    } else {
                        new rsStatusWindow( pprcApplet, 
                                            this, 
                                            "Unable to get timer values.\nTimers exceed maximum values.").showWindow();
                    }
                } else {
                    new rsStatusWindow( pprcApplet, 
                                        this, 
                                        "Unable to get timer values.\nPlease check number format.").showWindow();
                }
            } // End of nextBtnAC.

            else if(actionCommand == cancelBtnAC) {
                setVisible( false );
                dispose();
                ((wbCsTwSelectStartResumeAsyncPPRCWindowActions) mainPanel).handleTaskWizardSelectStartResumeAsyncPPRCWindowCancel();
            } // End of cancelBtnAC.

        } // End of if getSource is Button.

    } // End of actionPerformed.
	
    public wbCsTaskWizardSelectStartResumeAsyncPPRCWindow( rsPprcApplet   pprcApplet, 
                                                    Panel mainPanel ) {
		
        super( pprcApplet.parentFrame, false );
		
        this.pprcApplet = pprcApplet;
        this.mainPanel   = mainPanel;
		
        // set taskWizardObj
        taskWizardObj = pprcApplet.taskWizardObj;
		
        // Set the title.
        setTitle( "Task Wizard" );
		
        // Set up the buttons.
        backBtn           = new rsBaseButton( "Back", backBtnAC, buttonColor );
        backBtn.addActionListener( this );
		
        nextBtn           = new rsBaseButton( "Next", nextBtnAC, buttonColor );
        nextBtn.addActionListener( this );
		
        cancelBtn           = new rsBaseButton( "Cancel", cancelBtnAC, buttonColor );
        cancelBtn.addActionListener( this );

        buttonPanel.setBackground(bgColor);

        buttonPanel.add(backBtn);
        buttonPanel.add(nextBtn);
        buttonPanel.add(cancelBtn);

        // Set the window's layout.
        setLayout( new BorderLayout() );
		
        // Set the window's background color.
        setBackground( bgColor );
		
        // Create the panel to hold the session information.
        sessionPanel = new wbCsSessionInformationPanel("Session Information",
                                                       rsAppletCommon.plain10Font,
                                                       rsAppletCommon.txtColor,
                                                       rsAppletCommon.windowBgColor,
                                                       taskWizardObj.checkboxHeight,
                                                       taskWizardObj,
                                                       mainPanel,
                                                       pprcApplet);

        // Create the subPanel that allows the user to chose the task timers.
        subPanel = new wbCsTaskWizardSelectStartResumeAsyncPPRCSubPanel(taskWizardObj.checkboxHeight, 
                                                                        taskWizardObj);		

        // Add the created panels.
        add( subPanel, "North");
        // Timer options go on top, session details in the middle, and the buttons at the bottom.
        add( sessionPanel, "Center" ); 
        add( buttonPanel, "South");
	
    } // End of constructor.
	
    /**
     * Disables the applet while this step is open, and setVisible(false) re-enables it. pack sizes
     * the window before it is shown.
     */
    public void showWindow() {
        
        pprcApplet.setEnabled( false );
		
        pack();
        show();
		
    } // end of showWindow.
	
    /**
     * Every hide re-enables the applet, matching showWindow, whichever path calls it.
     */
    public void setVisible( boolean isVisible ) { 
		
        if ( isVisible == false ) {
            // re-enable the parent frame.
            pprcApplet.setEnabled( true );
        }
		
        // Pass this on the super method.
        super.setVisible( isVisible );
		
    } // End of setVisible.
	
}
