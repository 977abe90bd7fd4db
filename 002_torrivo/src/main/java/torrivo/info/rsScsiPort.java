package torrivo.info;

import java.io.Serializable;
import java.util.Vector;

/**
 A single SCSI port (SCSI bus) on a DS8000 SCSI adapter card.

 Instances of this class represent a single SCSI port (SCSI bus)
 on a DS8000 SCSI adapter.
*/
public class rsScsiPort extends rsPort implements rsDeepCloneable, Serializable
{
/** Cluster that owns this port. */
short sAffinity;

/**
 Parameters describing this bus's characteristics when it is used
 as a host SCSI bus.  If this is not a host SCSI bus, this object
 is null.
*/
rsScsiBusConfig sbcConfig;

/** SCSI IDs and LUNs connected to this port. */
rsInfoVector ivScsiIds;

/** Maximum supported SCSI ID values based on the configuration of the bus. */
public static final short
    sMaxIds = 16;

/** Target SCSI IDs, in priority order. */
public static final int[] idPriority = { 7, 6, 5, 4, 3, 2, 1, 0,
                                         15, 14, 13, 12, 11, 10, 9, 8 };

/** @serial Serialization version. */
static final long serialVersionUID = -2920107461960786640L;

/**
 Constructor.  Creates an empty SCSI port object for future use.
*/
rsScsiPort()
{
    super();

    // -1 means no cluster owns the port.
    sAffinity = -1;
    // Null marks a port that is not a host SCSI bus; isConnectionPossible and
    // areConnectionsPossible dereference it without a check.
    sbcConfig = null;
    // Starts with room for 8 IDs and grows by 7 at a time.
    ivScsiIds = new rsInfoVector(8, 7);
}   //default constructor

/**
 Returns which cluster has an affinity for (owns) this port.

 @return -1 if neither.
*/
public short clusterAffinity()
    { return sAffinity; }

/**
 Returns a reference to the adapter card that owns this port.

 @return Reference to the adapter card that owns this port.
*/
public final rsScsiAdapter owner()
    { return (rsScsiAdapter)acOwner; }

/**
 Returns a reference to the SCSI bus configuration and parameters.

 @return Reference to the SCSI bus configuration and parameters,
 or <B>null</B> if this isn't an open systems bus.
*/
public final rsScsiBusConfig busConfig()
    { return sbcConfig; }

/**
 Returns the number of SCSI IDs associated with this port.

 @return Number of SCSI IDs on this port.
*/
public int numberOfScsiIds()
    { return ivScsiIds.size(); }

/**
 Returns a specific SCSI ID defined on the port.

 @return SCSI ID at the given index.
*/
public final rsScsiId scsiId(int iIndex)
throws ArrayIndexOutOfBoundsException
{ return (rsScsiId)ivScsiIds.elementAt(iIndex); }

/**
 Returns the number of target SCSI volumes represented on the port.

 @return Number of LUNs on the target SCSI IDs of this port.
*/
public int numberOfVolumes()
{
int    iReturn = 0;
rsScsiId sidTarget;

    for ( int L = numberOfScsiIds() - 1; L >= 0; L-- )
    {
        sidTarget = scsiId(L);

        // Initiator IDs carry no LUNs, so only targets add to the volume count.
        if ( sidTarget.isTargetId() )
            iReturn += sidTarget.numberOfLuns();
    }   //for L

    return iReturn;
}   //numberOfVolumes

/**
 Returns a flag indicating whether or not a SCSI Attach request
 possibly can be accommodated.

 @return <B>true</B> if a target SCSI ID can take the rank's volume,
 <B>false</B> if not.
*/
public final boolean isConnectionPossible(rsLogicalRank lrRank)
{
boolean bReturn = false,
        bFound  = false;

int          iLSSnumber;
rsScsiId     sciID = null;
rsScsiId[]   asicSets = null;

int iIndex;

    // The rank's owning LSS decides which target IDs may take its volume.
    iLSSnumber = lrRank.owner().logicalAddress();
// Slots are indexed by priority rank; a lower index means higher priority.
asicSets = new rsScsiId[sMaxIds];

    for ( iIndex = 0; iIndex < sMaxIds; iIndex++ )
        asicSets[ idPriority[iIndex]] = null;

    for ( iIndex = 0; iIndex < numberOfScsiIds(); iIndex++ )
    {
        sciID = scsiId(iIndex);

        // idPriority maps a bus ID to its priority slot, for example ID 7 to slot 0 and ID 15 to
        // slot 8; an ID outside 0-15 throws ArrayIndexOutOfBoundsException.
        asicSets[ idPriority[sciID.iScsiId]] = sciID;
    }   //for iIndex

    // Scans in priority order and stops at the first target that can accept the volume.
    for ( iIndex = 0; ( !bFound ) && ( iIndex < asicSets.length ); iIndex++ )
    {
        sciID = asicSets[iIndex];

        if ( ( sciID != null ) &&
             ( sciID.isTargetId() ) )
        {
            // A target with no LSS is free to take the volume; otherwise it must already belong to
            // this rank's LSS and its LUN count must not exceed sMaxLuns.
            if ( ( sciID.getLSS() == null ) ||
                 ( ( sciID.getLSS().logicalAddress() == iLSSnumber ) &&
                   ( sciID.numberOfLuns() <= sbcConfig.sMaxLuns ) ) )
            {
                // Host types 1 and 2 may only use the AS/400 target ID
                if ( ( ( sbcConfig.sType == 1 ) ||
                       ( sbcConfig.sType == 2 ) ) &&
                     ( sciID.iScsiId != rsScsiId.as400_target ) )
                    bFound = false;
                else
                    bFound = true;
            }   //if ready for added connection
        }   //if existing scsi ID found
    }   //for iIndex

    bReturn = bFound;

    return bReturn;
}   //isConnectionPossible

/**
 Runs the trial run for a scenario and returns a Vector of flags
 indicating if each rank in the collection can be added to the
 port.

 @param vVolumes Collection of logical ranks to put through trial run.
 @return Vector of booleans indicating if each rank can be attached
 to the port, in reverse order of the collection.
*/
public final Vector areConnectionsPossible(Vector vVolumes)
{
// One flag per rank, added in reverse collection order because ranks are walked from the last to
// the first.
Vector
    vFlags = new Vector(vVolumes.size());

boolean
    bOK    = false;

Vector
    vSetIds = new Vector();

rsLogicalRank
    lrRank;
rsScsiId
    sciID  = null;
// For each bus ID this holds the LSS address in column 0 and a running LUN count in column 1, so
// earlier ranks in the trial use up capacity for later ones.
int[][] aRanks = new int[sMaxIds][2];

int    iIndex = 0,
           iLSSaddress;

    for ( int L = numberOfScsiIds() - 1; L >= 0; L-- )
    {
        sciID = scsiId(L);

        // IDs not on the port keep the zero rows from array creation; a -1 in column 0 is only
        // present when an ID's iLSSnumber is -1.
        aRanks[sciID.idNumber()][0] = sciID.iLSSnumber;
        aRanks[sciID.idNumber()][1] = sciID.numberOfLuns();
    }   //for L

//Create list of pointers to existing IDs according to priority
//We want to store existing SCSI IDs in priority order.  Empty
//elements of vector "sets[]"  are represented by null object
//elements.
    for ( iIndex = 0; iIndex < sMaxIds; iIndex++ )
        vSetIds.addElement(null);

    for ( iIndex = 0; iIndex < numberOfScsiIds(); iIndex++ )
    {
        sciID = scsiId(iIndex);

        // Places the ID at its priority slot so the scan below tries IDs 7 down to 0 first, then
        // 15 down to 8.
        vSetIds.setElementAt(sciID, idPriority[sciID.idNumber()]);
    }   //for iIndex

//Go through the collection of proposed additions to determine if the
//port can accept all the proposals in the scenario.
    for ( int I = vVolumes.size() - 1; I >= 0; I-- )
    {
        lrRank = (rsLogicalRank)vVolumes.elementAt(I);
        iLSSaddress = lrRank.owner().logicalAddress();
        bOK = false;

        for ( int k = 0; ( !bOK ) && ( k < vSetIds.size() ); k++ )
        {
            sciID = (rsScsiId)vSetIds.elementAt(k);

            if ( ( sciID != null ) &&
                 ( sciID.isTargetId() ) )
            {
                // Host types 1 and 2 may only use the AS/400 target ID
                if ( ( ( sbcConfig.sType == 1 ) ||
                       ( sbcConfig.sType == 2 ) ) &&
                     ( sciID.iScsiId != rsScsiId.as400_target ) )
                    continue;

                if ( ( aRanks[ sciID.idNumber()][0] == iLSSaddress ) &&
                     ( aRanks[ sciID.idNumber()][1] <= sbcConfig.sMaxLuns ) )
                {
                    // The count is bumped so the next rank sees this ID's reduced capacity.
                    aRanks[ sciID.idNumber()][1]++;
                    bOK = true;
                }   //if add to existing SCSI ID
                else if ( aRanks[ sciID.idNumber()][0] == -1 )
                {
                    aRanks[ sciID.idNumber()][0] = iLSSaddress;
                    aRanks[ sciID.idNumber()][1] = 1;
                    bOK = true;
                }   //else add to new SCSI ID
            }   //if slot found that is controlled by proper LSS
        }   //for k

        vFlags.addElement(new Boolean(bOK));
    }   //for I

    return vFlags;
}   //areConnectionsPossible

/**
 Creates an identical copy of this object.  The generated object has deep
 cloned data, so modifications to the clone will not affect the analagous
 information in the parent object.

 @return Independent clone of this object.
*/
public synchronized Object clone()
{
rsScsiPort spReturn = null;

    // This clone uses no try block, so super.clone() must not throw CloneNotSupportedException.
    spReturn = (rsScsiPort)super.clone();
    // The ID vector is copied through rsInfoVector.clone; the port's own IDs are not re-parented
    // to the clone here.
    spReturn.ivScsiIds = (rsInfoVector)ivScsiIds.clone();
    // Non-host buses have a null configuration, and that null is carried over to the clone.
    if ( sbcConfig != null )
        spReturn.sbcConfig = (rsScsiBusConfig)sbcConfig.clone();

    return spReturn;
}   //clone

}   //rsScsiPort
