package renroZo;

/**
 * <p>This interface defines the actions that Task Wizard's Select Master
 * for Async PPRC window actions panel requires.
 */

public interface wbCsTwSelectMasterAsyncPPRCWindowActions
{
    /**
     * Back, Next and Cancel handlers that the window's action panel calls on its implementer.
     */
    public void handleTaskWizardSelectMasterAsyncPPRCWindowBack ();
    public void handleTaskWizardSelectMasterAsyncPPRCWindowNext ();
    public void handleTaskWizardSelectMasterAsyncPPRCWindowCancel ();
}
