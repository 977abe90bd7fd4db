package torrivo.info;

import java.io.Serializable;

/** 
 * rsLogicalVolume extension for CKD attachment.
 */

public class rsLogicalVolumeCkd extends rsLogicalVolume implements rsDeepCloneable,
        Serializable {

    // ---[ Library data ]----------------------------------------------------

  boolean bInterleaved = false;
  short   sMaxPavs = (short)255;
  /**
   * A value of -1 means the PAV count has not been fetched yet.
   */
  short   sCurrPavs = (short)-1;
  String  strCKDVolsn = "";
  public  rsVolumeGroup parentVG = null;

  // Maximum number of Pavs per volume
  public static final short sMaxPavsPerVolume = (short)255;

  // Unique stream Id
  static final long serialVersionUID = 3179086926772185555L;

  // ---[ Constructor ]-----------------------------------------------------

  /** Constructor can only be seen from inside the library */
  rsLogicalVolumeCkd() { }

  // ---[ Public methods for CKD attachment ]-------------------------------

  /** Return the CKD volume serial. */
  public final String ckdVolsn() { 
    return strCKDVolsn;
  }

  /**
   *   Returns two character hex string that represents the volume address.
   */
  public final String volumeAddress() {
    return toHex(iVolNumber);
  }

  /** 
   *   Returns 'TRUE' if this volume is interleaved.
   */
  public final boolean isInterleaved() {
    return bInterleaved;
  }

  /**
   * Indicates if the volume is standard.  Volume is standard if the number
   * of cylinders match the rsVolumeType.alStdCyls[] table for a given volume
   * type.
   */
  public final boolean isStandard() {
    // The volume type's code is used as the index into the table of standard cylinder counts.
    return vsSize.cylinders() == rsVolumeType.alStdCyls[vsSize.vtType.sType];
  }

  /** Returns the volume group to which this volume belongs or null.  */
  public final rsVolumeGroup getVG() {
    return parentVG;
  }

  /**
   * Returns the maximum number of possible Pav addresses for this volume.
   */
  public final short maximumPavs() {
    return sMaxPavs;
  }

  /**
   * Returns the number of Parallel Access Volumes (PAVs), as reported by
   * the owning control unit.  The value is cached after the first call.
   */
  public final int numberOfPavs() {
    // The count is fetched once from the control unit that owns the rank. This needs owner() to be
    // set, so it fails on a clone, whose owner is null.
    if(sCurrPavs == -1) {
      sCurrPavs = (short)((rsControlUnit)owner().owner())
        .getNumberOfPavs(iVolNumber);
    }
    return sCurrPavs;
  }

  /**
   * Returns the Parallel Access Volume (PAV) address at a specified external
   * index. If there are no PAVs, it throws an ArrayIndexOutOfBoundsException.
   *
   * @param index The index of the PAV in the list of PAVs.
   * @return A two character hexadecimal string of the PAV address.
   * @exception ArrayIndexOutOfBoundsException thrown if index is out of range.
   * numberOfPavs() is called to return the range.
   */
  public final String pavAddress(int index) throws ArrayIndexOutOfBoundsException {
    if (index < 0 || index >= numberOfPavs()) {
      // The message uses sCurrPavs, which is filled in by the numberOfPavs() call just above.
      throw new ArrayIndexOutOfBoundsException("rsLogicalVolumeCkd.pavAddress():"
        + " index=" + index + ", # of PAVs=" + sCurrPavs + ".");
    }
    return toHex(((rsControlUnit)owner().owner()).getPav(iVolNumber, index));
  }

  /**
   * Converts an integer to a two character upper case hexadecimal string
   * holding its low order byte.
   *
   * @param v The integer value.
   * @return A two character hexadecimal string.
   */
  private final String toHex(int v) {
    // Only the low byte is kept. For example, 5 becomes "05", 0x1A3 becomes "A3", and -1 becomes
    // "FF".
    String intString = Integer.toHexString(v).toUpperCase();
    String byteRep;
    switch (intString.length()) {
      case 0:
        byteRep = "00"+intString;
        break;
      case 1:
          byteRep = "0"+intString;
          break;
      default:
        byteRep = intString.substring(intString.length()-2);
    }
    return byteRep;
  }

  // ---[ Methods promised in rsDeepCloneable interface ]-------------------

  /**
   *  Return a deep clone of this object, as made by rsLogicalVolume.
   */
  public synchronized Object clone() {
    return super.clone();
  }
  
}
