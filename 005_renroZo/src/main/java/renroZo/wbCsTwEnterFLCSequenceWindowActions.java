package renroZo;

/**
 * <p>This interface defines the actions that Task Wizard's Enter FLC Sequence
 * window action panel requires.
 */
public interface wbCsTwEnterFLCSequenceWindowActions
{
    /**
     * Back, Next and Cancel handlers that the window's action panel calls on its implementer.
     */
    public void handleTaskWizardEnterFLCSequenceWindowBack ();
    public void handleTaskWizardEnterFLCSequenceWindowNext ();
    public void handleTaskWizardEnterFLCSequenceWindowCancel ();
}
