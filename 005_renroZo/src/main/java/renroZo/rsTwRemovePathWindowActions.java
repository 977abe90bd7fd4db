package renroZo;

/**
 * This is an interface to perform actions in Task Wizard window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsTwRemovePathWindowActions
{

  public void handleTaskWizardRemovePathWindowBack();

  /**
   * Next carries targetValues, the selection made in the window; Back and Cancel take no
   * arguments.
   */
  public void handleTaskWizardRemovePathWindowNext(String targetValues);

  public void handleTaskWizardRemovePathWindowCancel();

}  // End - interface rsTwRemovePathWindowActions
