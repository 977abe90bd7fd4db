/*
 * Declares the remote operations of an applet status object: notifications that return nothing,
 * plus queries of client version data, matching the public methods of rsAppletStatusImpl.
 */
package renroZo;

public interface rsAppletStatusOperations {
  public void refresh();
  public void refreshTasks();
  public void reinitialize();
  public void refreshServer();
  public void shutdown();
  public void taskCompleted(String[] status);

  public int getClientIndex();
  public int getClientSubindex();
  public int getClientType();
  public int getClientVersionNumber();
  public String getClientVersionString();
  public String getClientCreateString();
  public String getClientSubindexName();
  public boolean hasClientFeature(int feature);

  public void enqueueEvent(String[] status);
}
