/*
 * Runs one request against an rsRealControlUnit on its own thread, chosen by an option number set
 * at construction. run dispatches to a peer query, a suspend clear, an instant image query or a
 * reset. Failures are printed to standard output with the serial and cluster numbers and end the
 * thread without being rethrown.
 */
package renroZo;

/****************************************************/
/*                                                  */
/* rsDriveRequest                                   */
/*                                                  */
/****************************************************/
class rsDriveRequest extends Thread {

  private rsRealControlUnit rcu;  // drive data

  private String serialNumber;  // drive requested
  private int clusterNumber;
  private int logicalAddress;
  private int[] logicalVolumes;

  /**
   * Valid values are 1 to 4; any other value makes run return without doing anything.
   */
  private int option;   // which drive request to run

  /****************************************************/
  /*                                                  */
  /* constructor                                      */
  /*                                                  */
  /****************************************************/
  public rsDriveRequest( int option
                         , String serialNumber
                         , rsRealControlUnit rcu
                         , int clusterNumber
                         , int logicalAddress
                         , int[] logicalVolumes ) {
    // run only reads these fields, so everything it needs is fixed here before start is called.
    this.option = option;
    this.serialNumber = serialNumber;
    this.rcu = rcu;
    this.clusterNumber = clusterNumber;
    this.logicalAddress = logicalAddress;
    this.logicalVolumes = logicalVolumes;

  }

  /****************************************************/
  /*                                                  */
  /* run the task                                     */
  /*                                                  */
  /****************************************************/
  public void run() {

    switch (option) {

      case 1:
        // query peer information of the given physical
        // container
        try {
          // Passes the whole volume array; serialNumber and clusterNumber are used only in the
          // failure message.
          rcu.queryPeer(logicalAddress, logicalVolumes);
        } 
        catch (Exception ex) {
          System.out.println( "rsDriveRequest: "
                                + "Failed query peer information on "
                                + serialNumber + ", cluster "
                                + clusterNumber );
          ex.printStackTrace();
        }
        break;

      case 2:
        // clear the suspension status of the peer
        try {
          // Only the first volume is used; an empty or null array throws inside the try and is
          // reported like any other failure.
          rcu.clearSuspend(logicalAddress, logicalVolumes[0]);
        } 
        catch (Exception ex) {
          System.out.println( "rsDriveRequest: "
                                + "Failed to clear suspend on "
                                + serialNumber + ", cluster "
                                + clusterNumber );
          ex.printStackTrace();
        }
        break;

      case 3:
        // query instant image information of the given
        // volume
        try {
          // Follows the same single-volume rule as option 2.
          rcu.queryIIR(logicalAddress, logicalVolumes[0]);
        } 
        catch (Exception ex) {
          System.out.println( "rsDriveRequest: "
                                + "Failed query instant image information on "
                                + serialNumber + ", cluster "
                                + clusterNumber );
          ex.printStackTrace();
        }
        break;

      case 4:
        // request a reset of the control unit
        try {
          // The address and volumes are not used here, and this branch prints the stack trace to
          // standard output before its message.
          rcu.requestReset();
        }
        catch (Exception ex) {
          ex.printStackTrace(System.out);
          System.out.println( "rsDriveRequest: "
                                + "Failed requestReset on "
                                + serialNumber + ", cluster "
                                + clusterNumber );
        }
        break;

    }

  }

}
