package torrivo.info;

import java.io.Serializable;

/**
 SCSI bus configuration.

 Information contained in this class describes the property data
 for a SCSI port, including custom settings.
*/
public class rsScsiBusConfig implements rsDeepCloneable, Serializable
{
/** Name of SCSI bus configuration. */
String
    strName;

/** Flag to indicate if we're storing a custom configuration. */
boolean
    bCustom;

/** Type of a standard configuration. */
short sType;

/** Bitmask of capabilities of the port. */
short sCapability;

/** Maximum volume size allowed. */
long
    lMaxVolSize;

/** Maximum LUNs (volumes) per SCSI attach to this bus. */
short sMaxLuns;

/** Block size of storage on disk volumes attached to this bus. */
short sDiskBlkSize;

/** Volume size and LUN set to emulate on the bus. */
rsVolumeType vtType;

/** Flag to indicate if target SCSI host initiates bus negotiation. */
boolean bTargetInitBusNeg;

/** Flag to indicate if SCSI isReady status returned before data staged.
    If false, then status isn't returned until data staged.
 */
boolean bRespondBeforeReady;

/** Synchronous period. */
short sSyncPeriod;

/** Synchronous offset. */
short sSyncOffset;

/** SCSI bus width; one of @link{#scsiStandard} or @link{#scsiWide}. */
short sBusWidth;

/** LUN that, when requested by the host, returns "logical unit not supported".
 Zero if SCSI LUN fencing not in use. */
short sUnInstalledLUN;

/** Flag indicating if we're allowed to make SCSI attach/detach changes. */
boolean bScsiAttachAllowed;

/** Anything the user wishes to associate with objects of this class. */
Object
    objUser;

/** SCSI bus type representing the standard 8-bit SCSI bus. */
public static final short
    scsiStandard                     = 0;

/** SCSI bus type representing the wide SCSI bus. */
public static final short
    scsiWide                         = 1;

/** @serial Serialization version. */
static final long serialVersionUID = 6180516240922034947L;

/**
 Constructor.
*/
public rsScsiBusConfig()
{
    // The default constructor describes a standard, non-custom configuration; only the
    // full-argument constructor sets bCustom, so isCustomType() tells the two apart.
    strName = "";
    bCustom = false;

    // sType is seeded from the bus-width constant scsiStandard (0), so a default config reports
    // host type 0; rsScsiPort treats host types 1 and 2 specially, and 0 falls outside that rule.
    sType = scsiStandard;
    sCapability = 0;
    lMaxVolSize = 0;
    // A default bus allows 7 LUNs per SCSI ID; rsScsiPort compares a target's LUN count against
    // this value when deciding whether it can take another volume.
    sMaxLuns = 7;
    // Default disk block size is 512 bytes.
    sDiskBlkSize = 512;
    // vtType is never null after this constructor, which clone() relies on when it deep-clones the
    // volume type.
    vtType = new rsVolumeType();
    bTargetInitBusNeg = false;
    bRespondBeforeReady = false;
    sSyncOffset = 0;
    sSyncPeriod = 0;
    // A default bus is the standard 8-bit bus.
    sBusWidth = scsiStandard;
    // Zero here means LUN fencing is off.
    sUnInstalledLUN = 0;
    bScsiAttachAllowed = true;
    objUser = null;
}   //constructor

/**
 Constructor.

 @param strName Name of the SCSI bus configuration
 @param sType Host type of the bus.
 @param lMaxVolSize Maximum volume size that can be asigned to this bus.
 @param sMaxLuns Maximum allowable LUN number for this bus.
 @param sDiskBlkSize SCSI disk block size (in bytes).
 @param vt Volume size and count to emulate on this bus.
 @param bTargetInitBusNeg Indicates if the target host initiates bus
 negotiation.
 @param bRespondBeforeReady Respond immediately regardless of transfer state
 (or not).
 @param sSyncPeriod Synchronous operation period.
 @param sSyncOffset Synchronous operation offset.
 @param sBusWidth SCSI bus width.
 @param sUnInstalledLUN LUN reported as "logical unit not supported".
*/
public
rsScsiBusConfig (String strName,
                 short sType,
                 long lMaxVolSize,
                 short sMaxLuns,
                 short sDiskBlkSize,
                 rsVolumeType vt,
                 boolean bTargetInitBusNeg,
                 boolean bRespondBeforeReady,
                 short sSyncPeriod,
                 short sSyncOffset,
                 short sBusWidth,
                 short sUnInstalledLUN)
{
    this.strName = strName;
    // Any configuration built from explicit parameters counts as custom.
    bCustom = true;

    this.sType          = sType;
    this.lMaxVolSize    = lMaxVolSize;
    this.sMaxLuns       = sMaxLuns;
    this.sDiskBlkSize   = sDiskBlkSize;
    // The caller's volume type is stored by reference, not copied; passing null here makes a later
    // clone() throw NullPointerException.
    this.vtType         = vt;
    this.bTargetInitBusNeg = bTargetInitBusNeg;
    this.bRespondBeforeReady   = bRespondBeforeReady;
    this.sSyncPeriod         = sSyncPeriod;
    this.sSyncOffset  = sSyncOffset;
    this.sBusWidth = sBusWidth;
    this.sUnInstalledLUN = sUnInstalledLUN;

    // Capability and attach permission are not parameters, so a custom configuration starts with
    // no capability bits set and attach/detach allowed, the same as the default.
    objUser = null;
    sCapability = 0;
    bScsiAttachAllowed  = true;
}   //constructor

/**
 Returns the name of this bus configuration.

 @return Name assigned to the SCSI bus configuration.
*/
public final String name()
    { return strName; }

/**
 Returns a flag indicating whether a custom configuration is in use.

 @return <B>true</B> if custom configuration being used, <B>false</B> if not.
*/
public final boolean isCustomType()
    { return bCustom; }

/**
 Returns the host type used for this bus configuration.

 @return Type of host.
*/
public final short hostType()
    { return sType; }

/**
 Returns the maximum volume size allowed for an attachment to this SCSI bus.

 @return Maximum volume size.
*/
public final long maxVolumeSize()
    { return lMaxVolSize; }

/**
 Returns the maximum number of LUNs allowed for any port using this bus
 configuration.

 @return Maximum number of LUNs for each SCSI ID attached to a port
 using this SCSI bus configuration.
*/
public final short maxLunsPerId()
    { return sMaxLuns; }

/**
 Returns the disk block size used when SCSI volumes attach to a port using
 this bus configuration.

 @return Disk block size (bytes).
*/
public final short diskBlockSize()
    { return sDiskBlkSize; }

/**
 Returns information about the volume type that this bus configuration
 emulates when configured as a target bus.

 @return Volume type emulated when SCSI IDs are added to a port using
 this bus.
*/
public final rsVolumeType volumeType()
    { return vtType; }

/**
 Returns a flag indicating if the target host initiates SCSI bus negotiation.

 @return <B>true</B> if target host initiates bus negotiation,
 <B>false</B> if not.
*/
public final boolean isTargetInitBusNegotiation()
    { return bTargetInitBusNeg; }

/**
 Returns a flag indicating whether the SCSI subsystem should respond
 before data is ready.

 @return <B>true</B> if response should be made regardless
 of transfer state, <B>false</B> if response should be withheld until
 the transfer completes.
*/
public final boolean isRespondBeforeReady()
    { return bRespondBeforeReady; }

/**
 Returns the synchronous offset value for the bus.

 @return Synchronous operation offset.
*/
public final short syncOffset()
    { return sSyncOffset; }

/**
 Returns the synchronous period value for the bus.

 @return Synchronous operation period.
*/
public final short syncPeriod()
    { return sSyncPeriod; }

/**
 Returns a flag rendition of the bus width.  This is one of the flags
 @link{#scsiStandard} or @link{#scsiWide}.

 @return Bits representing the SCSI bus width.
*/
public final short busWidth()
    { return sBusWidth; }

/**
 Returns the logical unit number that, when requested, will return
 "logical unit not supported" to the initiator.

 @return LUN number.
*/
public final short uninstalledLUN()
    { return sUnInstalledLUN; }

/**
 Returns a flag indicating what this bus configuration is able to
 do.

 @return Bitmask of capabilities of the port.
*/
public final short capability()
    { return sCapability; }

/**
 Returns a flag indicating whether the host can be attached/detached to
 a port that uses this SCSI bus configuration.

 @return True if attach/detach change requests for this bus are
 allowed, false otherwise.
*/
public final boolean scsiAttachAllowed()
    { return bScsiAttachAllowed; }

/**
 Returns a reference to an arbitrary object assigned to this.

 @return Whatever object the user wishes to associated with objects of this
 class.  Data kept here is never used by Torrivo.
*/
public Object getUserData()
    { return objUser; }

/**
 Sets a reference to an aribitrary object to be used by the caller.
 This data is never touched or used by Torrivo.

 @param objUser The object to associate with objects of this class.
*/
public synchronized void setUserData(Object objUser)
    { this.objUser = objUser; }

/**
 Creates an identical copy of this object.  The generated object has deep
 cloned data, so modifications to the clone will not affect the analogous
 information in the parent object.

 Note that the parent volume type is deep cloned, but not reevaluated.
 If consistency is desired, the caller must perform those steps.

 @return Independent clone of this object.
*/
public synchronized Object clone()
{
rsScsiBusConfig sbcReturn = null;

    try
    {
        // Object.clone copies every field shallowly, including objUser, so the clone shares the
        // user data object with this one.
        sbcReturn = (rsScsiBusConfig)super.clone();
        // Only the volume type gets its own copy; strName is immutable and the remaining fields
        // are primitives.
        sbcReturn.vtType = (rsVolumeType)vtType.clone();
    }   //try
    catch ( CloneNotSupportedException e )
    {
        // Not expected, since the class is cloneable; if it does happen the error is only printed
        // and null is returned.
        e.printStackTrace(System.err);
    }

    return sbcReturn;
}   //clone

}   //rsScsiBusConfig
