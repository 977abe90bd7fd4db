package torrivo.info;

import java.io.Serializable;

/**
 DS8000 SCSI Logical Unit (LUN).

 A SCSI LUN contains volume identification and location information, along
 with a reference to the actual logical volume it represents.
*/
public class rsScsiLun implements rsDeepCloneable, Serializable
{
/** Assigned SCSI LUN number. */
short sNumber;

/** Serial number of volume. */
String strSerial;

/**
 Logical volume number addressed by the SCSI ID and LUN pair
 contained here.
*/
int iLVnumber;

/** Reference to ID object that contains this SCSI LUN object. */
rsScsiId sciOwner;

/** Logical volume represented by this SCSI LUN object. */
rsLogicalVolume lvObject;

/** @serial Serialization version. */
static final long serialVersionUID = -2721158543546786027L;

/**
 Constructor.  Creates an empty rsScsiLun object.
*/
rsScsiLun()
{
    sNumber = 0;
    // A null serial here leaves serialNumber() returning null unless a logical volume supplies
    // one.
    strSerial = null;

    iLVnumber = 0;
    sciOwner = null;
    lvObject = null;
}   //constructor

/**
 Returns the address of this SCSI LUN.
*/
public final short lunNumber()
    { return sNumber; }

/**
 Returns the volume serial number of a LUN.  The logical volume's
 serial number is used if available, otherwise the stored one.

 @return Serial number.
*/
public final String serialNumber()
{
String strReturn = null;

    // The logical volume's serial takes precedence over the stored one.
    if ( lvObject != null )
        strReturn = lvObject.lunSerialNumber();

    // Also falls back when the volume exists but reports a null serial.
    if ( strReturn == null )
        strReturn = strSerial;

    return strReturn;
}   //serialNumber

/**
 Returns a reference to the SCSI ID that contains this SCSI LUN.

 @return Reference to the SCSI ID that hosts this LUN.
*/
public final rsScsiId owner()
    { return sciOwner; }

/**
 Returns a reference to the logical volume of the SCSI LUN.

 @return Reference to the SCSI LUN's logical volume.
*/
public final rsLogicalVolume logicalVolume()
    { return lvObject; }

/**
 Creates an identical copy of this object.  The owner and logical volume
 references are not carried over to the clone.

 @return Independent clone of this object.
*/
public synchronized Object clone()
{
rsScsiLun slReturn = null;

    try
    {
        slReturn = (rsScsiLun)super.clone();
        // The clone is detached from its ID and volume, so serialNumber() on the clone returns
        // only the stored strSerial.
        slReturn.sciOwner = null;
        slReturn.lvObject = null;
    }   //try
    catch ( CloneNotSupportedException e )
    {
        e.printStackTrace(System.err);
    }

    return slReturn;
}   //clone

}   //rsScsiLun
