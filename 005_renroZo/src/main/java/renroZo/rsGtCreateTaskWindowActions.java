package renroZo;

/**
 * This is an interface to perform actions in the generic task create window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsGtCreateTaskWindowActions
{

  /**
   * Called when the user confirms creating the task.
   */
  public void handleGenericTaskCreateTaskWindowYes();

  public void handleGenericTaskCreateTaskWindowNo();

}  // End - interface rsGtCreateTaskWindowActions
