/*
 * Turns each remote status call into a typed entry on an rsAppletStatusQueue and answers version
 * queries from the client's rsVersion. The type codes are 1 refresh, 2 task completion, 3
 * reinitialize, 4 task refresh, 5 server refresh and 6 shutdown. The queue decides precedence, so
 * after a shutdown every later call is dropped.
 */
package renroZo;

public class rsAppletStatusImpl extends _rsAppletStatusImplBase implements rsAppletStatus {
  private rsAppletStatusQueue    asq;
  private rsVersion              clientVersion;
  private rsVersion              buildVersion   = new rsVersion();

  public rsAppletStatusImpl(rsAppletStatusQueue ASQ) {
    // Without version details the client is recorded as version number 4 with a null version
    // string.
    this(ASQ, 4, null);
  }

  public rsAppletStatusImpl(rsAppletStatusQueue ASQ, int AppletVersionNumber,
			    String VersionString) {
    // Save the reference to the applet status queue
    asq = ASQ;

    // Save the version number and version string
    clientVersion = new rsVersion(AppletVersionNumber, VersionString);
  }

  public void refresh() {
    asq.enqueue(1, null);
  }

  public void refreshTasks() {
    asq.enqueue(4, null);
  }

  public void reinitialize() {
    asq.enqueue(3, null);
  }

  public void refreshServer() {
    asq.enqueue(5, null);
  }

  public void shutdown() {
    asq.enqueue(6, null);
  }

  public void taskCompleted(String[] status) {
    // The queue copies status into its own array. When 1000 status entries are already waiting, it
    // drops them and flags a reinitialize instead.
    asq.enqueue(2, status);
  }

  public void enqueueEvent(String[] status) {
    asq.enqueue(-1, status);
  }

  public int getClientIndex() {
    return clientVersion.getVersionIndex();
  }

  public int getClientSubindex() {
    return clientVersion.getVersionSubindex();
  }

  public int getClientType() {
    return clientVersion.getRequesterID();
  }

  public int getClientVersionNumber() {
    return rsVersion.getVersionNumber(getClientVersionString(), getClientType());
  }

  public String getClientVersionString() {
    return clientVersion.getCreateString(1);
  }

  public String getClientCreateString() {
    return clientVersion.getCreateString();
  }

  public String getClientSubindexName() {
    return clientVersion.getVersionSubindexName();
  }

  public boolean hasClientFeature(int feature) {
    return clientVersion.hasFeature(feature);
  }
}
