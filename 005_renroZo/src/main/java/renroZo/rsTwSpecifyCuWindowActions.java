package renroZo;

/**
 * This is an interface to perform actions in Task Wizard window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsTwSpecifyCuWindowActions
{

  /**
   * One call per button press, Back, Next or Cancel, with no arguments.
   */
  public void handleTaskWizardSpecifyCuWindowBack();

  public void handleTaskWizardSpecifyCuWindowNext();

  public void handleTaskWizardSpecifyCuWindowCancel();

}  // End - interface rsTwSpecifyCuWindowActions
