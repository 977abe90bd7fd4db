/*
 * Shows the wizard step where the user picks an option from a sub panel and enters a session ID
 * and an owning master serial number, then routes Back, Next, Cancel and window closing to the
 * main panel. The main panel must implement wbCsTwSelectPauseTermAsyncPPRCWindowActions, because
 * each route casts it to that type. Next moves on only when the session panel and the owning
 * master panel both accept their input. showWindow disables the applet while the window is open,
 * and setVisible(false) enables it again.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

class wbCsTaskWizardSelectPauseTermAsyncPPRCWindow extends rsPopupWindow implements
ActionListener{
	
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
	private String nextBtnAC     = "nextBtnAC";
	
	private rsBaseButton cancelBtn = null;
	private String cancelBtnAC     = "cancelBtnAC";
	
	private rsBaseButton backBtn = null;
	private String backBtnAC     = "backBtnAC";
	
	
	// Panel that displays the list of sub tasks to display.
	private wbCsTaskWizardSelectPauseTermAsyncPPRCSubPanel subPanel = null;
	
	// holds the textfield for the session id.
	private wbCsSessionInformationPanel sessionPanel = null;
	
        // holds the owning master information.
	private wbCsOwningMasterInfoPanel owningMasterPanel = null;
        
	private Panel buttonPanel = new Panel();
	
        // The various checkboxes.
        private rsBaseCheckbox taskTypeCBs[];
	
	// The list of tasks names and their definitions.
	private int taskTypes[];
	
	
	/**
	 * Closing the window counts as Cancel. The Cancel handler runs first. Then dispose removes the
	 * sub panel's listeners before the superclass close handling runs.
	 */
	public void windowClosing( WindowEvent e ) {
		((wbCsTwSelectPauseTermAsyncPPRCWindowActions) mainPanel).handleTaskWizardSelectPauseTermAsyncPPRCWindowCancel();
		dispose();
		super.windowClosing( e );
	} 
	
	
	/**
	 * Only events whose source is an AWT Button are handled. The action command picks the route.
	 * Back and Cancel hide and dispose the window before they notify the main panel, so the applet
	 * is enabled again by then.
	 */
	public void actionPerformed(ActionEvent e) {
		
		if (e.getSource() instanceof Button){
			String actionCommand = ((Button) e.getSource()).getActionCommand();
			if(actionCommand == backBtnAC) {
				setVisible( false );
				dispose();
				((wbCsTwSelectPauseTermAsyncPPRCWindowActions) mainPanel).handleTaskWizardSelectPauseTermAsyncPPRCWindowBack();	    
			}
			else if(actionCommand == nextBtnAC) {
				boolean sesIdCheck;
                                boolean ogMasterCheck;
				
				// Both checks are stored before they are tested. The owning master check therefore
				// still runs when the session ID check fails.
				sesIdCheck = sessionPanel.setSessionId();
                                ogMasterCheck = owningMasterPanel.isOwningMasterValid();
				
				if(sesIdCheck&&ogMasterCheck) {
					setVisible( false );
					dispose();
                                        // The owning master value is copied into the shared task
                                        // wizard object before the Next handler runs, so the next
                                        // step can read it there.
                                        taskWizardObj.setOwningMaster(owningMasterPanel.getOwningMaster());
					((wbCsTwSelectPauseTermAsyncPPRCWindowActions) mainPanel).handleTaskWizardSelectPauseTermAsyncPPRCWindowNext();
				} else {
					// On failure the window stays open and a status window explains the problem,
					// so the user can correct the fields and press Next again.
					new rsStatusWindow( pprcApplet, 
							    this, 
							    "Unable to get Session Id or Owning Master Serial number.  "+
							    "Please check that the entered Session ID or Master Serial number are correct.").showWindow();			
				}
			}
			else if(actionCommand == cancelBtnAC) {
				setVisible( false );
				dispose();
				((wbCsTwSelectPauseTermAsyncPPRCWindowActions) mainPanel).handleTaskWizardSelectPauseTermAsyncPPRCWindowCancel();
			}
		}
	}
	
	/**
	 * Builds the Back, Next and Cancel buttons with this window as their listener. The sub panel
	 * goes at the top, the session and owning master panels in the centre, and the buttons at the
	 * bottom. The task wizard object is taken from the applet, so this step shares its state with
	 * the other wizard steps.
	 */
	public wbCsTaskWizardSelectPauseTermAsyncPPRCWindow( rsPprcApplet   pprcApplet, 
																							Panel mainPanel ) {
		
		super( pprcApplet.parentFrame, false );
		
		this.pprcApplet = pprcApplet;
		this.mainPanel   = mainPanel;
		
		// set taskWizardObj
		taskWizardObj = pprcApplet.taskWizardObj;
		
		// Set the title.
		setTitle( "Task Wizard" );
		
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
		
		// The session panel and the owning master panel get the same task wizard object, main
		// panel and applet, so they read and write the same wizard state.
		sessionPanel = new wbCsSessionInformationPanel("Session Information",
                                                               rsAppletCommon.plain10Font,
                                                               rsAppletCommon.txtColor,
                                                               rsAppletCommon.windowBgColor,
                                                               taskWizardObj.checkboxHeight,
                                                               taskWizardObj,
                                                               mainPanel,
                                                               pprcApplet);
                
                owningMasterPanel = new wbCsOwningMasterInfoPanel("Owning Master Information",
                                                               rsAppletCommon.plain10Font,
                                                               rsAppletCommon.txtColor,
                                                               rsAppletCommon.windowBgColor,
                                                               taskWizardObj.checkboxHeight,
                                                               taskWizardObj,
                                                               mainPanel,
                                                               pprcApplet);
		
		// Create the Panel that display the list of available tasks.
		subPanel = new wbCsTaskWizardSelectPauseTermAsyncPPRCSubPanel(taskWizardObj.checkboxHeight, 
                                                                       taskWizardObj,
                                                                       owningMasterPanel);
		
		add( subPanel, "North" );
                // The two information panels are stacked in a nested BorderLayout panel because
                // the window's own centre slot holds only one component.
                Panel sessOgPanel = new Panel(new BorderLayout());
                sessOgPanel.add(sessionPanel, BorderLayout.NORTH);
                sessOgPanel.add(owningMasterPanel, BorderLayout.SOUTH);
		add( sessOgPanel, "Center" ); 
		add( buttonPanel, "South");
		
	}
        
        public String getOwningMaster() {
            return owningMasterPanel.getOwningMaster();
        }


	/**
	 * The sub panel's listeners are removed before the superclass disposes the window.
	 */
	public void dispose() {
		
		// Remove all of the listeners.
		subPanel.removeListeners();
		
		super.dispose();
	}
	
	
	
	/**
	 * Disables the applet and then packs and shows the window, so the user can only work in this
	 * window until it is hidden.
	 */
	public void showWindow() {
		
		pprcApplet.setEnabled( false );
		
		pack();
		show();
		
	}
	
	/**
	 * Hiding the window enables the applet again. Every path that hides the window calls this
	 * override, so the applet never stays disabled.
	 */
	public void setVisible( boolean isVisible ) { 
		
		if ( isVisible == false ) {
			
			// re-enable the parent frame.
			pprcApplet.setEnabled( true );
		}
		
		// Pass this on the super method.
		super.setVisible( isVisible );
		
	}
	
}
