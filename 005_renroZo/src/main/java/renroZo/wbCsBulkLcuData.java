/*
 * Carries the bulk status values of one logical control unit as public fields and is marked as an
 * IDL entity so CORBA marshalling can pass it. Callers set it up either field by field after the
 * empty constructor or all at once through the full constructor.
 */
package renroZo;

public final class wbCsBulkLcuData implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Both arrays stay null unless they are assigned, so readers must allow for null.
     */
    public int[]  peerStatus          = null;
    public int[]  iiStatus            = null;
    public int    logicalControlUnitState     = 0;
    public int    asyncState          = 0;
    public int    logicalControlUnitIIState    = 0;
    public int    logicalControlUnitCopyState  = 0;
    public int    SSID                = 0;
    public int    clusterNumber       = 0;
    public int    allSessionIDs       = 0;

    public wbCsBulkLcuData() {}

    public wbCsBulkLcuData( int[]  peerStatus, int[] iiStatus, int logicalControlUnitState,
	int asyncState, int logicalControlUnitIIState, int logicalControlUnitCopyState,
	int SSID, int clusterNumber, int allSessionIDs )
    {
	// Keeps the caller's arrays themselves, so later changes to those arrays show through here.
	this.peerStatus               = peerStatus;
	this.iiStatus                 = iiStatus;
	this.logicalControlUnitState           = logicalControlUnitState;
	this.asyncState               = asyncState;
	this.logicalControlUnitIIState         = logicalControlUnitIIState;
	this.logicalControlUnitCopyState       = logicalControlUnitCopyState;
	this.SSID                     = SSID;
	this.clusterNumber            = clusterNumber;
	this.allSessionIDs            = allSessionIDs;
    }
}
