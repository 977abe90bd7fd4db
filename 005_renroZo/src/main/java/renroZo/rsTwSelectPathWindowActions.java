package renroZo;

/**
 * This is an interface to perform actions in Task Wizard window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsTwSelectPathWindowActions
{

  /**
   * Implementers get one call per button, and none of the three takes an argument.
   */
  public void handleTaskWizardSelectPathWindowBack();

  public void handleTaskWizardSelectPathWindowNext();

  public void handleTaskWizardSelectPathWindowCancel();

}  // End - interface rsTwSelectPathWindowActions
