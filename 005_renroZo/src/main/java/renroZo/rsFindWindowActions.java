package renroZo;

/**
 * This is an interface to perform actions in the find window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsFindWindowActions
{

  /**
   * Called with the popup window and the name entered.
   */
  public void handleFindWindowOk(rsPopupWindow parent, String name);

}  // End - interface rsFindWindowActions
