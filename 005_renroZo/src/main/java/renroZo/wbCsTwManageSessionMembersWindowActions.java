package renroZo;

/**
 * <p>This interface defines the actions that Task Wizard's Manage Sessions window
 * actions panel requires.
 */			    
public interface wbCsTwManageSessionMembersWindowActions
{
    /**
     * Back, Next and Cancel handlers that the window's action panel calls on its implementer.
     */
    public void handleTaskWizardManageSessionMembersWindowBack ();
    public void handleTaskWizardManageSessionMembersWindowNext ();
    public void handleTaskWizardManageSessionMembersWindowCancel ();
}
