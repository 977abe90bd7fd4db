package renroZo;

/**
 * Asks the storage unit for a reset of its copy services state; the new state comes back through
 * the status monitor.
 */
class rsRequestReset extends Thread {
  private rsRealControlUnitClient rcuClient;

  public rsRequestReset(rsRealControlUnitClient rcuClient) {
    this.rcuClient = rcuClient;
  }

  public void run() {
    // The log line is printed only after requestReset returns on this thread.
    rcuClient.csi.requestReset();
    System.out.println("rsRequestReset: Reset requested on " + rcuClient.serialNumber +
                       ", cluster " + rcuClient.clusterNumber);
  }
}
