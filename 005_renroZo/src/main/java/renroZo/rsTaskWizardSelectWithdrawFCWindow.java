package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

/**
 * Task wizard popup window for the withdraw FC selection step
 */
class rsTaskWizardSelectWithdrawFCWindow extends rsPopupWindow implements ActionListener
{

  // background color
  private static final Color bgColor = rsAppletCommon.windowBgColor;
  // button color
  private Color buttonColor = bgColor;

  // the applet
  private rsPprcApplet pprcApplet;

  // parent panel 
  private Panel mainPanel;

  // the task wizard object
  private rsTaskWizardObject taskWizardObj;

  // the 'next' button
  private rsBaseButton nextBtn;
  // the 'back' button
  private String backBtnAC = "backBtnAC";
  private rsBaseButton backBtn;
  // the 'next' button action command
  private String nextBtnAC = "nextBtnAC";
  // the 'cancel' button
  private rsBaseButton cancelBtn;
  private String cancelBtnAC = "cancelBtnAC";

  // the subpanel
  private rsTaskWizardSelectWithdrawFCSubPanel subPanel;

  // panel with buttons
  private Panel buttonPanel = new Panel();

  public void windowClosing( WindowEvent e )
  {
    
    ((rsTwSelectWithdrawFCWindowActions)mainPanel).handleTaskWizardSelectWithdrawFCWindowCancel();
    // Closing the window counts as Cancel. mainPanel must implement
    // rsTwSelectWithdrawFCWindowActions, or this cast throws ClassCastException.
    super.windowClosing( e );
  
  }


  /**
   * Listen to GUI events and perform actions.
   */
  public void actionPerformed(ActionEvent ae) 
  {
    
    // Only AWT Button sources are handled; events from any other source are ignored.
    if( ae.getSource() instanceof Button){

      String ac = ((Button)ae.getSource()).getActionCommand();

      // Action commands are compared by reference, which works only because the buttons are built
      // from these same String fields; a command string made elsewhere with equal text would match
      // none of the branches.
      if( ac == backBtnAC )
      {

        // Hiding runs the setVisible override and re-enables the applet, and dispose detaches the
        // subpanel listeners, both before the parent panel decides which wizard step comes next.
        setVisible( false );
        dispose();
        ((rsTwSelectWithdrawFCWindowActions)mainPanel).handleTaskWizardSelectWithdrawFCWindowBack();
        return;

      }
      else if( ac == nextBtnAC )
      {

        setVisible( false );
        dispose();
        ((rsTwSelectWithdrawFCWindowActions)mainPanel).handleTaskWizardSelectWithdrawFCWindowNext();
        return;

      }
      else if( ac == cancelBtnAC )
      {

        setVisible( false );
        dispose();
        ((rsTwSelectWithdrawFCWindowActions)mainPanel).handleTaskWizardSelectWithdrawFCWindowCancel();
        return;

      }

    }

  }


  /**
   * Constructor
   * @param pprcApp the client applet
   * @param pwp the parent panel of the popup window
   * @param wdraw flag passed on to the subpanel
   */
  public rsTaskWizardSelectWithdrawFCWindow( rsPprcApplet pprcApp, Panel pwp, boolean wdraw )
  {
    // The window is non-modal, so showWindow disables the applet by hand while the window is open.
    super(  pprcApp.parentFrame, false );

    pprcApplet = pprcApp;
    mainPanel  = pwp;

    setTitle( "Task Wizard" );

    // create buttons 
    backBtn = new rsBaseButton( "Back", backBtnAC, buttonColor );
    backBtn.addActionListener( this );
 
    nextBtn = new rsBaseButton( "Next", nextBtnAC, buttonColor );
    nextBtn.addActionListener( this );
    
    cancelBtn = new rsBaseButton( "Cancel", cancelBtnAC, buttonColor );
    cancelBtn.addActionListener( this );

    // add buttons to panel and set layout
    buttonPanel.setBackground( bgColor );
    buttonPanel.add( backBtn );
    buttonPanel.add( nextBtn );
    buttonPanel.add( cancelBtn );
    setLayout( new BorderLayout());
    setBackground( bgColor );
    
    // add the subpanel w the taskwizard object
    subPanel = new rsTaskWizardSelectWithdrawFCSubPanel( pprcApplet.taskWizardObj, 
                                                                   wdraw );
    add( subPanel, BorderLayout.CENTER );
    add( buttonPanel, BorderLayout.SOUTH );
  
  }


  public void dispose()
  {

    // subPanel is created in the constructor, so it is never null by the time dispose is reached.
    subPanel.removeListeners();
    super.dispose();

  }


  /**
   * Show window
   */
  public void showWindow()
  {

    //Disable the parent applet (mainPanel)
    pprcApplet.setEnabled( false );

    //Perform layout
    pack();

    //Show window
    show();

  }


  /**
   * Handles the setVisible() call on this window
   */
  public void setVisible( boolean visibleFlag )
  {

    //If this window is being hidden, then enable parent's GUI
    if( !visibleFlag )
    {

      // Any hide re-enables the applet, whether it comes from a button or from a direct
      // setVisible(false) call.
      pprcApplet.setEnabled( true );

    }

    //Call parent class method
    super.setVisible( visibleFlag );

  }  //End - setVisible()

} // end of rsTaskWizardSelectWithdrawFCWindow
