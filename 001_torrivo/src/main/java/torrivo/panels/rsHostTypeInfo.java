package torrivo.panels;

import torrivo.tools.rsComparable;

//rsHostTypeInfo.
//This class stores host type info for the Configure host windows.
class rsHostTypeInfo implements rsComparable {
  String strDescription;        //host type description.
  short sType,        //host type.
        sCapability;  //host capability.
  boolean bScsiAttachAllowed; //true if SCSI attachment is allowed.

  //constructor
  rsHostTypeInfo(String strDescription, short sType, short sCapability, boolean bScsiAttachAllowed) {
    this.strDescription = strDescription;
    this.sType = sType;
    this.sCapability = sCapability;
    this.bScsiAttachAllowed = bScsiAttachAllowed;
  }

  //getDescription() method
  public final String getDescription() { return strDescription; }

  //getType() method
  public final short getType() { return sType; }

  //getCapability() method
  public final short getCapability() { return sCapability; }

  //scsiAttachAllowed() method
  public final boolean scsiAttachAllowed() { return bScsiAttachAllowed; }

  //Compares by description, ignoring case.
  public int compareTo(Object o) {
    // Both descriptions are upper-cased, so sorting ignores case; a null description or a
    // non-rsHostTypeInfo argument throws.
    return this.getDescription().toUpperCase().compareTo(((rsHostTypeInfo)o).getDescription().toUpperCase());
  }
}
