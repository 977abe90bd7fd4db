package renroZo;

/**
 * This is an interface to perform actions in the define group window. Actions will
 * be invoked by pressing buttons defined in the popup window.
 */
public interface rsGtDefineGroupWindowActions
{

  /**
   * Called with the new group name and description entered.
   */
  public void handleGenericTaskDefineGroupWindowOk(String newName, String newDes);

  public void handleGenericTaskDefineGroupWindowCancel();

}  // End - interface rsGtDefineGroupWindowActions
