package renroZo;

/**
 * This is an interface to perform actions in Task Wizard window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsTwSelectCopyWindowActions
{

  /**
   * Back, Next and Cancel each match one button of the popup window.
   */
  public void handleTaskWizardSelectCopyWindowBack();

  public void handleTaskWizardSelectCopyWindowNext();

  public void handleTaskWizardSelectCopyWindowCancel();

}  // End - interface rsTwSelectCopyWindowActions
