package renroZo;

/**
 * This is an interface to perform actions in the generic task select server window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsGtSelectServerWindowActions
{

  /**
   * Called with the chosen task and whether its source and target passed.
   */
  public void handleGenericTaskSelectServerWindowOk(rsSkelTask task, boolean sourceTargetOk);

  public void handleGenericTaskSelectServerWindowCancel();

}  // End - interface rsGtSelectServerWindowActions
