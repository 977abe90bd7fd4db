package renroZo;

/**
 * <p>This interface defines the actions that Task Wizard's Select Session window
 * actions panel requires.
 */	
public interface wbCsTwSelectManageSessionWindowActions
{
    /**
     * Back, Next and Cancel handlers that the window's action panel calls on its implementer.
     */
    public void handleTaskWizardSelectManageSessionWindowBack ();
    public void handleTaskWizardSelectManageSessionWindowNext ();
    public void handleTaskWizardSelectManageSessionWindowCancel ();
}
