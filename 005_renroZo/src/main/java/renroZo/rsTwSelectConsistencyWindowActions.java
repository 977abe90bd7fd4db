package renroZo;

/**
 * This is an interface to perform actions in Task Wizard window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsTwSelectConsistencyWindowActions
{

  /**
   * Handle the 'Back' button
   */
  public void handleTaskWizardSelectConsistencyWindowBack();
  
  /**
   * Handle the 'Next' button
   */ 
  public void handleTaskWizardSelectConsistencyWindowNext();

  /**
   * Handle the 'Cancel' button
   */
  public void handleTaskWizardSelectConsistencyWindowCancel();

}  // End - interface rsTwSelectConsistencyWindowActions
