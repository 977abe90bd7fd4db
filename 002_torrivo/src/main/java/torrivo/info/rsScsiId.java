package torrivo.info;

import java.io.Serializable;

/**
 DS8000 SCSI ID object.

 Each SCSI ID represents a target or an initiator.
 Target SCSI IDs have a collection of SCSI LUNs.  SCSI IDs have a
 host associated with them only if they represent initiator SCSI IDs.
*/
public class rsScsiId implements rsDeepCloneable, Serializable
{
/** SCSI bus address (0-15) of this ID. */
int iScsiId;

/** Port that owns this SCSI ID. */
rsScsiPort scpOwner;

/** Logical address of the LSS owning this target ID. */
int iLSSnumber;

/** LSS object represented by this SCSI ID. */
rsLogicalSubSystem lssObject;

/**
 Vector of LUN objects contained by this SCSI ID.
 Note that SCSI IDs have zero or more LUNs if they are targets,
 and they have none if they represent a host.
*/
rsInfoVector ivScsiLuns;

/** Host attached to this SCSI ID. */
rsHostData hostInit;

/** Host ID to which this initiator is assigned. */
int iHostId;

/** SCSI ID used by AS/400 target adapters. */
public static final short
    as400_target = 6;

/** SCSI ID used by AS/400 initiators. */
public static final short
    as400_init   = 7;

/** Maximum number of LUNs supported by this SCSI ID. */
public static final short
    sMaxLuns = 64;

/** @serial Serialization version. */
static final long serialVersionUID = -4182657177546972194L;

/**
 Constructor.  Creates an empty SCSI ID object.
*/
rsScsiId()
{
    // A new ID has no owner, LSS or host, so isTargetId() is true until a host is assigned.
    iScsiId = 0;
    scpOwner = null;

    iLSSnumber = 0;
    lssObject = null;

    // Starts with room for 16 LUNs and grows by 16 at a time.
    ivScsiLuns = new rsInfoVector(16, 16);

    hostInit = null;

    // -1 marks an initiator that has not yet been assigned to a host ID.
    iHostId = -1;
}   //constructor

/**
 Returns the ID number used for SCSI addresses of devices on the bus.

 @return SCSI ID in use.
*/
public final int idNumber()
    { return iScsiId; }

/**
 Returns a reference to the port that contains a SCSI ID object.

 @return Reference to the port that contains this SCSI ID.
*/
public final rsScsiPort owner()
    { return scpOwner; }

/**
 Returns a flag indicating if this SCSI ID object represents a target
 or initiator.

 @return <B>true</B> if this represents a target, <B>false</B> if not.
*/
public final boolean isTargetId()
    { return (hostInit == null); }

/**
 Returns a flag indicating if this SCSI ID object represents an initiator
 or target.

 @return <B>true</B> if this represents an initiator, <B>false</B> if not.
*/
public final boolean isInitiatorId()
    { return (hostInit != null); }

/**
 Returns a reference to the Logical Subsystem (LSS) to which this
 SCSI ID is assigned.

 @return LSS to which this SCSI ID is assigned, or
 <B>null</B> if it is unassigned.
*/
public final rsLogicalSubSystem getLSS()
    { return lssObject; }

/**
 Returns the number of logical volumes (LUNs) assigned to a particular
 SCSI ID.

 @return Number of SCSI LUNs on this SCSI ID.
*/
public int numberOfLuns()
    { return ivScsiLuns.size(); }

/**
 Returns a reference to the specified SCSI LUN assigned to the SCSI ID.

 @return SCSI LUN at the given index.
*/
public final rsScsiLun lun(int iIndex)
throws ArrayIndexOutOfBoundsException
{ return (rsScsiLun)ivScsiLuns.elementAt(iIndex); }

/**
 Returns the host to which the SCSI ID is assigned.

 @return Host to which this SCSI ID is assigned, or
 <B>null</B> if it's unassigned.
*/
public final rsHostData host()
    { return hostInit; }

/**
 Creates an identical copy of this object.  The generated object has deep
 cloned data, so modifications to the clone will not affect the analagous
 information in the parent object.

 @return Independent clone of this object.
*/
public synchronized Object clone()
{
rsScsiId sciReturn = null;

    try
    {
        sciReturn = (rsScsiId)super.clone();
        // Back references to the owning port, the LSS and the host are cleared so the clone does
        // not point into the source object graph.
        sciReturn.scpOwner = null;
        sciReturn.lssObject = null;
        // The LUN vector is cloned through rsInfoVector.clone; whether the LUN objects themselves
        // are copied depends on that method.
        sciReturn.ivScsiLuns = (rsInfoVector)ivScsiLuns.clone();
        // With hostInit cleared, the clone always reports itself as a target ID, even when the
        // source was an initiator.
        sciReturn.hostInit = null;
    }   //try
    catch ( CloneNotSupportedException e )
    {
        e.printStackTrace(System.err);
    }

    return sciReturn;
}   //clone

}   //rsScsiId
