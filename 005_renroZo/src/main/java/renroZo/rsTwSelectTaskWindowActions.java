package renroZo;

/**
 * This is an interface to perform actions in Task Wizard window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsTwSelectTaskWindowActions
{

  /**
   * There is no Back action here; only Next and Cancel exist.
   */
  public void handleTaskWizardSelectTaskWindowNext();

  public void handleTaskWizardSelectTaskWindowCancel();

}  // End - interface rsTwSelectTaskWindowActions
