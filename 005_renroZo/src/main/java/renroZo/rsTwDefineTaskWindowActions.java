package renroZo;

/**
 * This is an interface to perform actions in Task Wizard window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsTwDefineTaskWindowActions
{

  /**
   * Each handler matches one button of the define-task window; implementers must supply all six.
   */
  public void handleTaskWizardDefineTaskWindowBack();

  public void handleTaskWizardDefineTaskWindowNew();

  public void handleTaskWizardDefineTaskWindowReplace();

  public void handleTaskWizardDefineTaskWindowRun();

  public void handleTaskWizardDefineTaskWindowSave();

  public void handleTaskWizardDefineTaskWindowCancel();

}  // End - interface rsTwDefineTaskWindowActions
