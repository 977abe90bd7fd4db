package torrivo.info;

import java.io.Serializable;

/**
 DS8000 SSA RAID controller card; identifies the child elements of
 the SSA card.

 Each SSA RAID adapter owns a collection of SSA loops and may be
 paired with a mate adapter.
*/
public class rsSsaAdapter extends rsAdapterCard implements rsDeepCloneable, Serializable
{
/** Device adapter number of this SSA adapter. */
int iDaNumber;

/** Vector of @link{rsSsaLoop} objects.  Each loop owns DDMs. */
rsInfoVector ivSsaLoops;

/** Vector of LSSs that this adapter provides loop access for. */
rsInfoVector ivLssNames;

/**
 Vector of LSS objects, each representing an LSS that this adapter
 provides loop access to.  This field may be null, and it
 is not cloned.
*/
rsInfoVector ivLSSs;

/**
 SSA RAID adapter to which this SSA RAID adapter is paired.
*/
rsSsaAdapter saPaired;

/** Generation count of the set. */
long lSetCount;

/**
 Locally applicable name for this SSA RAID adapter.
*/
public String strSsaName;

/**
 Locally applicable name for this SSA RAID adapter's mate.
*/
public String strSsaName2;

/**
 * Serialization version.
 */
static final long serialVersionUID = 6708550427753956563L;

/**
 Constructor for the SSA adapter class.
*/
rsSsaAdapter()
{
    super();

    iDaNumber = -1;
    // Grows by 0; rsInfoVector's handling of that value is not shown here.
    ivSsaLoops = new rsInfoVector(2, 0);
    ivLssNames = new rsInfoVector(4, 4);

    // Null means no LSS objects are recorded; numberOfLSSs() and lss() check for this.
    ivLSSs = null;

    // strSsaName2 is not set here and stays null until assigned.
    strSsaName = "";

    saPaired = null;
}   //constructor

/**
 Returns the index by which this SSA adapter is identified.

 @return Device adapter number.
*/
public final int daNumber()
    { return iDaNumber; }

/**
 Returns a reference to the adapter with which this adapter is paired.

 @return Reference to this SSA adapter's paired adapter.
*/
public final rsSsaAdapter pairedAdapter()
    { return saPaired; }

/**
 The number of configured SSA loops associated with an SSA RAID
 controller.

 @return Number of SSA device loops associated with this SSA RAID controller.
*/
public int numberOfSsaLoops()
    { return ivSsaLoops.size(); }

/**
 Returns a reference to the indexed loop on the device adapter.

 @return Indexed SSA loop in this SSA RAID adapter.
*/
public final rsSsaLoop ssaLoop(int iIndex)
throws ArrayIndexOutOfBoundsException
{ return (rsSsaLoop)ivSsaLoops.elementAt(iIndex); }

/**
 Returns the number of LSS objects reachable via this device adapter.

 @return Number of @link{rsLogicalSubSystem} objects reachable
 by this SSA RAID adapter, or 0 if none are recorded.
*/
public int numberOfLSSs()
    { return (ivLSSs == null) ? 0 : ivLSSs.size(); }

/**
 Returns the indexed @link{rsLogicalSubSystem} object reachable
 via this device adapter.

 @param iIndex Index number of the LSS to acquire.  Zero is the
 first LSS.

 @return Indexed @link{rsLogicalSubSystem} object reachable
 by this SSA RAID adapter, or <B>null</B> if no LSS objects are recorded.

 @throws ArrayIndexOutOfBoundsException The index value is outside the
 range of defined LSS objects for this adapter.
*/
public final rsLogicalSubSystem lss(int iIndex)
throws ArrayIndexOutOfBoundsException
{
    // Returns null when nothing is recorded, but throws when objects are recorded and the index is
    // out of range.
    return (ivLSSs == null) ? null : (rsLogicalSubSystem)ivLSSs.elementAt(iIndex);
}   //lss

/**
 Returns the generation count of the set.

 @return Generation number.
*/
public long getSetCount()
    { return lSetCount; }

/**
 Creates an identical copy of this object.<BR><BR>

 Note that the referenced adapter card is marked as being unpaired
 when this operation is performed, and the LSS object vector is
 not carried over.

 @return Independent clone of this object.
*/
public synchronized Object clone()
{
int      iCount;
rsSsaAdapter sa = null;

    // No try block here, so super.clone() must not throw CloneNotSupportedException.
    sa = (rsSsaAdapter)super.clone();
    sa.saPaired = null;
    sa.ivLSSs = null;
    // A new vector is filled element by element, so the clone holds the same LSS name objects in a
    // separate list.
    sa.ivLssNames = new rsInfoVector(ivLssNames.size());
    iCount = ivLssNames.size();

    for ( int index = 0; index < iCount; index++ )
        sa.ivLssNames.addElement(ivLssNames.elementAt(index));

//Create empty slots in the clone's loop vector unless the cluster
//affinity is 1.
    if ( sClusterAffinity != 1 )
    {
        sa.ivSsaLoops = new rsInfoVector(ivSsaLoops.size());

        for ( int index = ivSsaLoops.size() - 1; index >= 0; index-- )
            sa.ivSsaLoops.addElement(null);
    }   //if affinity isn't 1
//Otherwise, clone the loops.
    else
        sa.ivSsaLoops = (rsInfoVector)ivSsaLoops.clone();

    return sa;
}   //clone

/**
 Sorts this adapter's SSA loops by their loop indicators.
*/
void sortComponents()
{
int      iLimit;
rsSsaLoop  loopObj;
Object   oTemp;
boolean  bDone = false;

    // This is a bubble sort: each pass pushes the largest remaining indicator to the end, and the
    // loop stops early once a pass makes no swaps.
    for ( iLimit = ivSsaLoops.size() - 1; ( iLimit > 0 ) && ( !bDone ); iLimit-- )
    {
        bDone = true;

        for ( int I = 0; I < iLimit; I++ )
        {
            // Strict greater-than leaves equal indicators in their original order.
            if ( ssaLoop(I).cLoopIndicator > ssaLoop(I + 1).cLoopIndicator )
            {
                loopObj = ssaLoop(I);
                oTemp = ivSsaLoops.elementAt(I + 1);
                ivSsaLoops.setElementAt(oTemp, I);
                ivSsaLoops.setElementAt(loopObj, I + 1);

                bDone = false;
            }   //if order mixed up
        }   //for I
    }   //for iLimit
}   //sortComponents

}   //rsSsaAdapter
