package torrivo.panels;

/**
 * This class represents the save state information of the Storage Adapter Configuration.
 * It is used to save and restore the configuration.
 */
class rsSAVEitem {

  /**
   * -1 means no SCSI ID has been set.
   */
  public int saveScsiId = -1;
  public String saveStr = null;
  public int saveType;

  /**
   * CONSTRUCTOR saves data to rsSAVEitem
   * @param scsiHostId  SCSI Host ID to add/remove from a Host Attachment
   * @param saveStr     Characters representing "a" (add) or "r" (remove)
   * @param isType      Type of SCSI Host Type
   */
  public rsSAVEitem(int scsiHostId, String saveStr, int isType) {
    this.saveScsiId = scsiHostId;
    this.saveStr = saveStr;
    this.saveType = isType;
  }
}
