package renroZo;

/**
 * Operations of a registered client application: its identification, a heartbeat, the tasks
 * completed since the last query, and the version of the server it registered with.
 */
public interface rsClientOperations
{
  /**
   * Number the server assigned at registration.
   */
  int getIdentification ();
  void heartBeat ();
  String[] getCompletedTasks ();
  int getServerVersionNumber ();
  String getServerVersionString ();
} // interface rsClientOperations
