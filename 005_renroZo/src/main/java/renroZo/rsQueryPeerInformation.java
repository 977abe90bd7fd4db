package renroZo;

/**
 * Asks the storage unit for the peer (PPRC) information of the given volumes of one logical
 * subsystem; the answers come back through the status monitor.
 */
class rsQueryPeerInformation extends Thread {
  private rsRealControlUnitClient rcuClient;
  private int logicalAddress;
  private int[] volumes;

  public rsQueryPeerInformation(rsRealControlUnitClient rcuClient, int logicalAddress, int[] volumes) {
    this.rcuClient = rcuClient;
    this.logicalAddress = logicalAddress;
    this.volumes = volumes;
  }

  public void run() {
    // Makes one remote query per volume, in array order. An empty array makes no queries but still
    // logs 0 volume(s).
    for (int i = 0; i < volumes.length; i++) {
      rcuClient.csi.queryPeer(logicalAddress, volumes[i]);
    }
    System.out.println("rsQueryPeerInformation: Logical address " + logicalAddress + ", " +
                       volumes.length + " volume(s) queried");
  }
}
