package renroZo;

/**
 * <p>This interface defines the actions that Task Wizard's Select Pause/Term Async
 * PPRC window actions panel requires.
 */

public interface wbCsTwSelectPauseTermAsyncPPRCWindowActions
{
    /**
     * Back, Next and Cancel handlers that the window's action panel calls on its implementer.
     */
    public void handleTaskWizardSelectPauseTermAsyncPPRCWindowBack ();
    public void handleTaskWizardSelectPauseTermAsyncPPRCWindowNext ();
    public void handleTaskWizardSelectPauseTermAsyncPPRCWindowCancel();
}
