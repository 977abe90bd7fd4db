package renroZo;

/**
 * Asks the storage unit for the instant image (FlashCopy) information of one volume; the answer
 * comes back through the status monitor.
 */
class rsQueryInstantImageInformation extends Thread {
  private rsRealControlUnitClient rcuClient;
  private int logicalAddress;
  private int volumeNumber;

  public rsQueryInstantImageInformation(rsRealControlUnitClient rcuClient, int logicalAddress, int volumeNumber) {
    this.rcuClient = rcuClient;
    this.logicalAddress = logicalAddress;
    this.volumeNumber = volumeNumber;
  }

  public void run() {
    // The remote call runs on this thread, not the caller's. Its answer arrives through the status
    // monitor, not as a return value.
    rcuClient.csi.queryIIR(logicalAddress, volumeNumber);
    System.out.println("rsQueryInstantImageInformation: Logical address " + logicalAddress +
                       ", volume " + volumeNumber + " queried");
  }
}
