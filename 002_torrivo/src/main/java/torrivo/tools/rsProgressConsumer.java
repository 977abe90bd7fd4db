/*
 * Callback that rsProgress calls after each accepted run-mode change.
 */
package torrivo.tools;

public interface rsProgressConsumer
{
  public void progressChanged( rsProgress prog );
}
