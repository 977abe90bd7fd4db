/*
 * Runs one XDC session query on its own thread. When started, it hands the stored type, options,
 * session ID, logical address and logical volume unchanged to the client's csi object.
 */
package renroZo;

class rsQueryXDCSessionInfo extends Thread {

  private rsRealControlUnitClient rcuClient;

  private int queryType;
  /**
   * The array is stored by reference, so changes the caller makes to it before run executes are
   * seen by the query.
   */
  private int[] queryOptions;
  private int sessionID;

  private int logicalAddress;

  private int logicalVolume;

  public rsQueryXDCSessionInfo(rsRealControlUnitClient rcuClient, int queryType,
      int[] queryOptions, int sessionID, int logicalAddress, int logicalVolume) {

    this.rcuClient = rcuClient;
    this.queryType = queryType;
    this.queryOptions = queryOptions;
    this.sessionID = sessionID;

    this.logicalAddress = logicalAddress;

    this.logicalVolume = logicalVolume;
  }

  public void run() {
    rcuClient.csi.queryXDCSessionInfo(queryType, queryOptions, sessionID, logicalAddress,
        logicalVolume);

    return;
  }
}
