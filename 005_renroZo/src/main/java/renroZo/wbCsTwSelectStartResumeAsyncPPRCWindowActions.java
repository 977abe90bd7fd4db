package renroZo;

/**
 * <p>This interface defines the actions that Task Wizard's Select Start/Resume
 * Async PPRC window actions panel requires.
 */

public interface wbCsTwSelectStartResumeAsyncPPRCWindowActions
{
    /**
     * Back, Next and Cancel handlers that the window's action panel calls on its implementer.
     */
    public void handleTaskWizardSelectStartResumeAsyncPPRCWindowBack ();
    public void handleTaskWizardSelectStartResumeAsyncPPRCWindowNext ();
    public void handleTaskWizardSelectStartResumeAsyncPPRCWindowCancel ();
}
