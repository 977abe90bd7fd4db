package torrivo.info;

import java.io.Serializable;

/**
 * Class holds the configuration information about the logical volume.  A 
 * logical volume is a Small Computer Systems Interface (SCSI) or Count Key 
 * Data (CKD) domain constructed of logical blocks.  In SCSI domain, logical 
 * volumes are used to group portions of processor-addressable storage into 
 * logical units (LUNs).  In CKD domain, logical volumes are used for attachment
 * to logical control units (LCUs).
 */

public class rsLogicalVolume implements rsDeepCloneable, Serializable {

    // ---[ Library data ]----------------------------------------------------

    int             iVolNumber = 0;
    String          strLunSerial = "";
    String          strVolUDID = "";
    rsVolumeSize    vsSize = null;
    short           sFormatStatus = 0;
    short           sFormatPercent = 0;
    /**
     * A new volume counts as protected until it is told otherwise.
     */
    boolean         bProtected = true;

    rsLogicalSubSystem lssOwner = null;
    rsLogicalRank      lrOwner = null;
    rsInfoVector       ivLUNs = null;
    rsInfoVector       ivVolSets = null;
    Object             objUser = null;

    // ---[ Public constants to be used with public members ]-----------------

    /** The SCSI volume has not been installed for use. */
    public static final short volume_not_installed = 0;
    /** The volume is accessible for read and write I/O operations. */
    public static final short volume_ready = 1;
    /** The volume is initializing. */
    public static final short volume_initializing = 2;
    /** The volume is becoming ready. */
    public static final short volume_becoming_ready = 3;
    /** The volume is formatting. */
    public static final short volume_format_in_progress = 4;
    /** Volume cannot be accessed because of an internal hardware error. */
    public static final short volume_hardware_error = 5;
    /** The request for access to the volume timed out. */
    public static final short volume_long_busy = 6;
    /** The volume format failed. */
    public static final short volume_format_failed = 7;

    // Unique stream Id
    static final long serialVersionUID = -283700680306393680L;

    // ---[ Constructor ]-----------------------------------------------------

    /** Constructor can only be seen from other library classes */
    rsLogicalVolume() {
        sFormatStatus = sFormatPercent = 0;
        lssOwner = null;
        lrOwner = null;
        // A volume without LUNs or volume sets keeps these null; the accessors turn null into a
        // count of zero or a null element.
        ivVolSets = ivLUNs = null;
        objUser = null;
    }

    // ---[ Public methods for SCSI attachment ]------------------------------

    /** Return the volume number. */
    public final int volumeNumber() {
        return iVolNumber;
    }

    /** Return the hexadecimal LUN volume serial number */
    public final String lunSerialNumber() {
        return strLunSerial;
    }

    /** Return the hexadecimal LUN volume UDID */
    public final String volumeUdid() {
        return strVolUDID;
    }

    /** Return the hexadecimal LUN volume serial number correctly formatted */
    public final String lunSerialString() {
        // Inserts a dash after the third character. For example, "ABCDE" becomes "ABC-DE", while a
        // null serial or one shorter than 4 characters is returned unchanged.
        return (strLunSerial==null || strLunSerial.length() < 4) ?
            strLunSerial :
            strLunSerial.substring(0,3) + "-" +  strLunSerial.substring(3);
    }

    /** Return the volume size */
    public final rsVolumeSize volumeSize() {
        return vsSize;
    }

    /** Return 'TRUE' if this volume is protected */
    public final boolean volumeProtected() {
        return bProtected;
    }

    /** Return the volume type */
    public final rsVolumeType volumeType() {
        // This throws if no size has been set, because vsSize starts out null.
        return vsSize.type();
    }

    /** Return this logical volume owner */
    public final rsLogicalRank owner() {
        return lrOwner;
    }

    /** Return this logical volume's number of Luns */
    public int numberOfLuns() {
        return (ivLUNs == null) ? 0 : ivLUNs.size() ;
    }

    /** Return the logical volume LUN */
    public final rsScsiLun lun(int iIdx) throws
        java.lang.ArrayIndexOutOfBoundsException
    {
        return (ivLUNs == null) ? null : (rsScsiLun)ivLUNs.elementAt(iIdx);
    }
    
    /** Return this logical volume's number of volume sets */
    public final int numberOfVolumeSets() {
        return (ivVolSets == null) ? 0 : ivVolSets.size() ;
    }

    /** Return the volume set */
    public final rsVolumeSet volumeSet(int iIdx) throws
        java.lang.ArrayIndexOutOfBoundsException
    {
        return (ivVolSets == null) ? null : (rsVolumeSet)ivVolSets.elementAt(iIdx);
    }

    // --- [ SCSI formatting ]----------------------------------------------

    /** Return the volume format status.  See the volume_* constants. */
    public final short formatStatus() {
        return sFormatStatus;
    }
    
    /**
     *  Return the volume format percent complete.  Returns -1 unless the
     *  status is volume_format_in_progress or volume_format_failed.
     */
    public final short formatPercent(){
        // The percent is only meaningful while formatting is in progress (4) or after formatting
        // failed (7); in any other state the method returns -1.
        return (sFormatStatus == volume_format_in_progress || sFormatStatus == volume_format_failed) ?
            sFormatPercent : (short)-1;
    }

    // --- [ Generic user data methods ] -----------------------------------

    /** Return the current user data object kept with this volume. */
    public Object getUserData() {
        return objUser;
    }

    /** Set the new user data object.  Previous object is overwritten. */
    public synchronized void setUserData(Object newObj) {
        objUser = newObj;
    }

    // ---[ Methods promised in rsDeepCloneable interface ]-------------------

    /**
     *  Return a deep clone of this object.  java.lang.Object.clone() will
     *  be cloned for all the primitive types.  The volume size is cloned.
     *  Back references to other parent objects are nulled.
     */
    public synchronized Object clone() {
        rsLogicalVolume lv = null;
        try {
            // Clone base class
            lv = (rsLogicalVolume)super.clone();

            // Parent references will be nulled
            lv.lssOwner = null;
            lv.lrOwner = null;
            lv.ivVolSets = null;
            lv.ivLUNs = null;
            // The size gets its own copy; a null vsSize would throw NullPointerException here.
            lv.vsSize = (rsVolumeSize)vsSize.clone();
        } catch (CloneNotSupportedException cne)
            { cne.printStackTrace(System.err); }
        return lv;
    }

} // End of rsLogicalVolume
