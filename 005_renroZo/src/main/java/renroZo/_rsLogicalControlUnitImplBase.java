/*
 * Server-side skeleton for rsLogicalControlUnit. The ORB calls _invoke with an operation name, and
 * the static _methods table turns that name into a case index. Each case reads its arguments from
 * the request stream in the caller's order, calls the matching abstract method, and writes the
 * result either with a plain write call or with a sequence helper. Operations without a result
 * leave the reply empty. A name missing from the table, or an index with no case, raises
 * BAD_OPERATION.
 */
package renroZo;

import renroZo.rsLogicalControlUnitPackage.rsLogicalControlUnitDoubleListHelper;
import renroZo.rsLogicalControlUnitPackage.rsLogicalControlUnitIntListHelper;
import renroZo.rsLogicalControlUnitPackage.rsLogicalControlUnitStringListArrayHelper;
import renroZo.rsLogicalControlUnitPackage.rsLogicalControlUnitStringListHelper;
import renroZo.rsLogicalControlUnitPackage.rsVolumeListHelper;

public abstract class _rsLogicalControlUnitImplBase 
extends org.omg.CORBA.portable.ObjectImpl
implements renroZo.rsLogicalControlUnit, org.omg.CORBA.portable.InvokeHandler
{
    /**
     * Parameter names here differ from the locals the skeleton reads into. Values are matched by
     * position only, so the skeleton's read order decides which wire value lands in which
     * parameter.
     */
    public abstract void addVolume(int volNum,String vol,String  udid, int uidType,int uid, int lss, int state, int state2, String _conType,int iState,int iState2, int iState3,int iState4,int iState5,int iState6,int iState7);
    /**
     * Takes 17 values with the UDID last, whereas addVolume carries its UDID third.
     */
    public abstract void addVolumeUDID(int volNum,String volName,String  volMFR, int modelNo,int seqNum, int lss, int state, int state2, String _conType,int iState,int iState2, int iState3,int iState4,int iState5,int iState6,int iState7,String udid);
    public abstract int getVolumeState(int vn);
    public abstract int getIIState(int vn);
    public abstract int[] getVolumeStates();
    public abstract int[] getVolumeStateStatus();
    public abstract int[] getVolumeIIStatus();
    public abstract void updateVolumeLabel(int vn,String vl);
    public abstract void updateVolumeUDID(int vn,String vl);
    public abstract void updateVolumeState(int vn,int s1,int s2,int s3,String s4,int s5,int s6,int s7,int s8,int s9,int s10,int s11);
    public abstract int getLogicalAddress();
    public abstract int getNumberOfVolumes();
    public abstract org.omg.CORBA.Object getVolume(int volNum); 
    public abstract int getLogicalControlUnitType();
    public abstract int getLogicalControlUnitState();
    public abstract int getLogicalControlUnitCopyState();
    public abstract int getLogicalControlUnitIIState();
    public abstract int getClusterNumber();
    public abstract String getRankSerialNumber();
    public abstract int getSSID();
    public abstract int identify(String pn);
    /**
     * Receives the whole int list that case 21 reads from the request.
     */
    public abstract void assignInitialAttributes(int att[]);
    public abstract boolean assignAttributes(boolean isTSO,boolean allowMods,int lsState,int mirror,int copyState,int showPairs);
    public abstract int[] getAttributes();
    public abstract String[] getVolumeNames();
    public abstract int[] getVolumeNumbers();
    public abstract String[] getInitialVolumeLabels();
    public abstract int[] getInitialVolumeInformation();    
    public abstract rsVolume[] getVolumeRefs();
    public abstract int[] getIITracks();
    public abstract int[] getXrcState();
    public abstract String[] getUDIDList();
    public abstract int monitorGroup(int[] deviceList);
    public abstract double[] monitorGroup2(int[]deviceList,String inStatusSource,String inStatusTarget);
    public abstract String[] getVolumePeers();
    public abstract String[][] getBulkFLCPeerInfo();
    public abstract String[][] getBulkPPRCPeerInfo();
    public abstract String[][] getBulkVolumeStates();
    

    



    
    /**
     * Holds 38 entries numbered 0 to 37, one for each switch case. Adding an operation means
     * adding both a table entry and a case with the same number.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();
    static
    {
	_methods.put("addVolume", new Integer(0));
	_methods.put("addVolumeUDID",new Integer(1));
	_methods.put("getVolumeState", new Integer(2));
	_methods.put("getIIState", new Integer(3));
	_methods.put("getVolumeStates", new Integer(4));
	_methods.put("getVolumeStateStatus", new Integer(5));
	_methods.put("getVolumeIIStatus", new Integer(6));
	_methods.put("updateVolumeLabel", new Integer(7));
	_methods.put("updateVolumeUDID", new Integer(8));
	_methods.put("updateVolumeState", new Integer(9));
	_methods.put("getLogicalAddress", new Integer(10));
	_methods.put("getNumberOfVolumes",new Integer(11));
	_methods.put("getVolume", new Integer(12));
	_methods.put("getLogicalControlUnitType", new Integer(13));
	_methods.put("getLogicalControlUnitState", new Integer(14));
	_methods.put("getLogicalControlUnitCopyState", new Integer(15));	
	_methods.put("getLogicalControlUnitIIState", new Integer(16));
	_methods.put("getClusterNumber", new Integer(17));        	
	_methods.put("getRankSerialNumber",new Integer(18));
	_methods.put("getSSID", new Integer(19));
	_methods.put("identify", new Integer(20));
	_methods.put("assignInitialAttributes",new Integer(21));
	_methods.put("assignAttributes",new Integer(22));
	_methods.put("getAttributes",new Integer(23));
	_methods.put("getVolumeNames", new Integer(24));
	_methods.put("getVolumeNumbers", new Integer(25));
	_methods.put("getInitialVolumeLabels",new Integer(26));
	_methods.put("getInitialVolumeInformation",new Integer(27));
	_methods.put("getVolumeRefs",new Integer(28));
	_methods.put("getIITracks",new Integer(29));
	_methods.put("getXrcState",new Integer(30));
	_methods.put("getUDIDList", new Integer(31));
	_methods.put("monitorGroup",new Integer(32));
	_methods.put("monitorGroup2",new Integer(33));
	_methods.put("getVolumePeers",new Integer(34));
	_methods.put("getBulkFLCPeerInfo",new Integer(35));
	_methods.put("getBulkPPRCPeerInfo",new Integer(36));
	_methods.put("getBulkVolumeStates", new Integer(37));
   }
    
    public org.omg.CORBA.portable.OutputStream _invoke(String $method,
						       org.omg.CORBA.portable.InputStream in,
						       org.omg.CORBA.portable.ResponseHandler $rh)
    {
	// The reply stream is created before the lookup, so it exists even for requests that then fail
	// with BAD_OPERATION.
	org.omg.CORBA.portable.OutputStream out = $rh.createReply();
	java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
	if (__method == null)
	    throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

	// Each case is its own block, so locals such as __volumeNumber or $result can be declared
	// again in other cases.
	switch (__method.intValue())
	    {
	    case 0:
		{
		    // Sixteen values are read in a fixed order: a long, two strings, five longs, a string,
		    // then seven longs. Any difference from the sender's order would shift every later
		    // field.
		    int __volumeNumber = in.read_long();
		    String __volumeLabel = in.read_string();
		    String __vUDID = in.read_string();
		    int __ssid = in.read_long();
		    int __lcutype = in.read_long();
		    int __lcustate = in.read_long();
		    int __copystate = in.read_long();
		    int __iistate = in.read_long();
		    String __conType = in.read_string();
		    int __state = in.read_long();
		    int __state2 = in.read_long();
		    int __state3 = in.read_long();
		    int __state4 = in.read_long();
		    int __state5 = in.read_long();
		    int __state6 = in.read_long();
		    int __state7 = in.read_long();
		    // Arguments go by position, so __ssid fills uidType and __lcutype fills uid.
		    this.addVolume(__volumeNumber,__volumeLabel,__vUDID,__ssid,__lcutype,__lcustate,__copystate,__iistate,__conType,__state,__state2,__state3,__state4,__state5,__state6,__state7);
		    break;
		}
		case 1:
		{
			// Same shape as case 0 but with 17 values, and the UDID string is read last.
			int __volumeNumber = in.read_long();
			String __volumeLabel = in.read_string();
			String __volumeMFRName=in.read_string();
			int __modelNo=in.read_long();
			int __seqNo=in.read_long();
			int __lss=in.read_long();
			int __volstate=in.read_long();
			int __volstate2 = in.read_long();
		    String __conType = in.read_string();
		    int __iistate= in.read_long();
		    int __iistate2= in.read_long();
		    int __iistate3= in.read_long();
		    int __iistate4= in.read_long();
		    int __iistate5= in.read_long();
		    int __iistate6= in.read_long();
		    int __iistate7= in.read_long();
		    String __udid = in.read_string();
		    this.addVolumeUDID(__volumeNumber,__volumeLabel,__volumeMFRName,__modelNo,__seqNo,__lss,__volstate,__volstate2,__conType,__iistate,__iistate2,__iistate3,__iistate4,__iistate5,__iistate6,__iistate7,__udid);
		    break;
		}
	    case 2:
		{
		    // Reads one volume number, and the state comes back as a single long.
		    int __volumeNumber = in.read_long();		    
		    int $result = 0;
		    $result = this.getVolumeState(__volumeNumber);
		    // write_long sends CORBA's 32-bit integer, which matches Java int.
		    out.write_long($result);
		    break;
		}
	    case 3:
		{
		    int __volumeNumber = in.read_long();		    
		    int $result = 0;
		    $result = this.getIIState(__volumeNumber);
		    out.write_long($result);
		    break;
		}
	    case 4:
		{
		    // The null start value is always replaced by the call's result before writing.
		    int $result[] = null;
		    $result = this.getVolumeStates();
		    // Int arrays go out through the list helper rather than element by element.
		    rsLogicalControlUnitIntListHelper.write(out, $result);
		    break;
		}
	    case 5:
		{
		    int $result[] = null;
		    $result = this.getVolumeStateStatus();
		    rsLogicalControlUnitIntListHelper.write(out, $result);
		    break;
		}
	    case 6:
		{
		    int $result[] = null;
		    $result = this.getVolumeIIStatus();
		    rsLogicalControlUnitIntListHelper.write(out, $result);
		    break;
		}
	    case 7:
		{
		    int __vn = in.read_long();
		    String __vl = in.read_string();
		    // No result is written, so the reply for this operation carries no body.
		    this.updateVolumeLabel(__vn, __vl);
		    break;
		}
	    case 8:
		{
		    int __vn = in.read_long();
		    String __udid = in.read_string();
		    this.updateVolumeUDID(__vn, __udid);
		    break;
		}
	    case 9:
		{
		    // Reads twelve values, with one string in fifth position (s4) between s3 and s5.
		    int vn = in.read_long();
		    int s1 = in.read_long();
		    int s2 = in.read_long();
		    int s3 = in.read_long();
		    String s4 = in.read_string();
		    int s5 = in.read_long();
		    int s6 = in.read_long();
		    int s7 = in.read_long();
		    int s8 = in.read_long();
		    int s9 = in.read_long();
		    int s10 = in.read_long();
		    int s11 = in.read_long();
		    this.updateVolumeState(vn,s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11);
		    break;
		}
	    case 10:
		{
		    int $result = 0;
		    $result = this.getLogicalAddress();
		    out.write_long($result);
		    break;
		}	
	    case 11:
		{
		    int $result = 0;
		    $result = this.getNumberOfVolumes();
		    out.write_long($result);
		    break;
		}
	    case 12:
		{
		    // The returned reference may be any CORBA object, so it is written with ObjectHelper
		    // rather than a typed helper.
		    int __volumeNumber=in.read_long();
		    org.omg.CORBA.Object $result = null;
		    $result = this.getVolume(__volumeNumber);
		    org.omg.CORBA.ObjectHelper.write(out,$result);
		    break;
		}		 
	    case 13:
		{
		    int $result = 0;
		    $result = this.getLogicalControlUnitType();
		    out.write_long($result);
		    break;
		}
	    case 14:
		{
		    int $result = 0;
		    $result = this.getLogicalControlUnitState();
		    out.write_long($result);
		    break;
		}
		case 15:
		{
		    int $result = 0;
		    $result = this.getLogicalControlUnitCopyState();
		    out.write_long($result);
		    break;
		}
		case 16:
		{
		    int $result = 0;
		    $result = this.getLogicalControlUnitIIState();
		    out.write_long($result);
		    break;
		}
		case 17:
		{
		    int $result = 0;
		    $result = this.getClusterNumber();
		    out.write_long($result);
		    break;
		}
		case 18:
		{
		    String $result = null;
		    $result = this.getRankSerialNumber();
		    // Unlike the neighbouring getters, this result is a string.
		    out.write_string($result);
		    break;
		}
		case 19:
		{
		    int $result = 0;
		    $result = this.getSSID();
		    out.write_long($result);
			break;
		}
		case 20:
		{
		    // The string argument goes to identify unchanged, and its int result is sent back as a
		    // long.
		    String __identifier =  in.read_string();
		    int $result = 0;
		    $result = this.identify(__identifier);
		    out.write_long($result);
			break;
		}		
		case 21:
		{
			// The attribute array arrives through the same int list helper that the int results
			// use.
			int attr[] =  rsLogicalControlUnitIntListHelper.read(in);
		    this.assignInitialAttributes(attr);
		    break;
		}
		case 22:
		{
			boolean __isTSO = in.read_boolean();
			boolean __allowMods =in.read_boolean();
			// Passed by position, so __lss fills lsState and __hcdState fills copyState.
			int __lss=in.read_long();
			int __mirror=in.read_long();
			int __hcdState=in.read_long();
			int __showPairs=in.read_long();
			// The start value true is always overwritten by the call's return value.
			boolean $result = true;
			$result =this.assignAttributes(__isTSO,__allowMods,__lss,__mirror,__hcdState,__showPairs);
			out.write_boolean($result);
			break;
		}
		case 23:
		{			
		    int $result[] = null;
		    $result = this.getAttributes();
		    rsLogicalControlUnitIntListHelper.write(out, $result);
		    break;
		}
		case 24:
		{
		    String $result[] = null;
		    $result = this.getVolumeNames();
		    rsLogicalControlUnitStringListHelper.write(out, $result);
		    break;
		}		
		case 25:
		{
		    int $result[] = null;
		    $result = this.getVolumeNumbers();
		    rsLogicalControlUnitIntListHelper.write(out, $result);
		    break;
		}
		case 26:
		{
		    String $result[] = null;
		    $result = this.getInitialVolumeLabels();
		    rsLogicalControlUnitStringListHelper.write(out, $result);
		    break;		    
		}
		case 27:
		{
		    int $result[] = null;
		    $result = this.getInitialVolumeInformation();
		    rsLogicalControlUnitIntListHelper.write(out, $result);
		    break;
		}
		case 28:
		{
		    // Volume references are written with their own list helper.
		    rsVolume[] $result = null;
		    $result = this.getVolumeRefs();
		    rsVolumeListHelper.write(out,$result);
		    break;
		}
		case 29:
		{
		    int[] $result = null;
		    $result = this.getIITracks();
		    rsLogicalControlUnitIntListHelper.write(out,$result);
		    break;
		}
		case 30:
		{
		    int[] $result = null;
		    $result = this.getXrcState();
		    rsLogicalControlUnitIntListHelper.write(out, $result);
		    break;
		}
		case 31:
		{
		    String[] $result = null;
		    $result = this.getUDIDList();
		    rsLogicalControlUnitStringListHelper.write(out, $result);
		    break;
		}
		case 32:
		{
		   // The device list comes in through the int list helper, and a single long goes back.
		   int[] __deviceList=rsLogicalControlUnitIntListHelper.read(in);
		    int $result = 0;
		    $result =this.monitorGroup(__deviceList);

		    out.write_long($result);
		    break;
		}
		case 33:
		{		   
		   // Reads the device list and then two strings, in that order, and the doubles go back
		   // through the double list helper.
		   int[] __deviceList=rsLogicalControlUnitIntListHelper.read(in);
		   String __source = in.read_string();
		   String __target = in.read_string();
		   double[] $result = null;
		   $result = this.monitorGroup2(__deviceList,__source,__target);
		   rsLogicalControlUnitDoubleListHelper.write(out,$result);
		   break;
		}
		case 34:
		{
		    String[] $result = null;
		    $result = this.getVolumePeers();
		    rsLogicalControlUnitStringListHelper.write(out, $result);
		    break;
		}
		case 35:
		{
			String[][] $result = null;
		    $result = this.getBulkFLCPeerInfo();
		    // Two-dimensional string results use the array-of-lists helper, and cases 35 to 37
		    // share this pattern.
		    rsLogicalControlUnitStringListArrayHelper.write(out, $result);
		    break;
		}
		case 36:
		{
			String[][] $result = null;
		    $result = this.getBulkPPRCPeerInfo();
		    rsLogicalControlUnitStringListArrayHelper.write(out, $result);		    
		    break;
		}
		case 37:
		{
			String[][] $result = null;
			$result = this.getBulkVolumeStates();
			rsLogicalControlUnitStringListArrayHelper.write(out, $result);
			break;
		}			
	    default:
		// Every table entry from 0 to 37 has a case, so this branch is reached only if an entry is
		// added without one.
		throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
	    }

	// Returns the reply stream that the chosen case filled.
	return out;
    } // _invoke

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:renroZo/rsLogicalControlUnit:1.0"};
 
    /**
     * Returns the static array itself rather than a copy.
     */
    public String[] _ids()
    { return __ids; }
    
} // class _rsLogicalControlUnitImplBase
