package renroZo;

/**
 * This is an interface to perform actions in Task Wizard window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsTwSelectConduitWindowActions
{

  /**
   * Handle the 'Back' button
   */
  public void handleTaskWizardSelectConduitWindowBack();
  
  /**
   * Handle the 'Next' button
   */ 
  public void handleTaskWizardSelectConduitWindowNext();

  /**
   * Handle the 'Cancel' button
   */
  public void handleTaskWizardSelectConduitWindowCancel();

}  // End - interface rsTwSelectConduitWindowActions
