package renroZo;

/**
 * This is an interface to perform actions in Task Wizard window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsTwSelectDevicePortWindowActions
{

  /**
   * Each method is called for one button of the popup window: Back, Next or Cancel.
   */
  public void handleTaskWizardSelectDevicePortWindowBack();

  public void handleTaskWizardSelectDevicePortWindowNext();

  public void handleTaskWizardSelectDevicePortWindowCancel();

}  // End - interface rsTwSelectDevicePortWindowActions
