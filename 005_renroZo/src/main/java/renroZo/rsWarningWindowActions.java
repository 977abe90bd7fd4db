package renroZo;

/**
 * This is an interface to perform actions in a warning window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsWarningWindowActions
{

  /**
   * Yes and No are the only two choices; there is no cancel.
   */
  public void handleWarningWindowYes();

  public void handleWarningWindowNo();

}  // End - interface rsWarningWindowActions
