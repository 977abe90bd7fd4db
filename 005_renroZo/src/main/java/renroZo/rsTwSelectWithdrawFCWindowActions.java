package renroZo;

/**
 * This is an interface to perform actions in Task Wizard window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsTwSelectWithdrawFCWindowActions
{

  /**
   * Handle the 'Back' button
   */
  public void handleTaskWizardSelectWithdrawFCWindowBack();
  
  /**
   * Handle the 'Next' button
   */ 
  public void handleTaskWizardSelectWithdrawFCWindowNext();

  /**
   * Handle the 'Cancel' button or closing of the window
   */
  public void handleTaskWizardSelectWithdrawFCWindowCancel();

}  // End - interface rsTwSelectWithdrawFCWindowActions
