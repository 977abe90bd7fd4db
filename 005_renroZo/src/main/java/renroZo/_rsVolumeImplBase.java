/*
 * Answers remote queries about a volume by acting as a CORBA server skeleton. `_invoke` looks up
 * the operation name in `_methods`, calls the matching abstract method that a subclass implements,
 * and marshals the result into the reply. Every operation except `setVolumeLabel` takes no
 * arguments and only returns data, so the request stream is read just for that one label.
 */
package renroZo;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;

public abstract class _rsVolumeImplBase extends ObjectImpl implements rsVolume, InvokeHandler
{


	/**
	 * Maps each operation name to its case label in `_invoke`, and is filled once at class load. A
	 * name missing from this table, or an index with no case, produces `BAD_OPERATION`.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();
	static
	{
		_methods.put ("getVolser", new Integer(0));
		_methods.put ("getVolumeNumber", new Integer(1));
		_methods.put ("getVolumeState", new Integer(2));
		_methods.put ("getIIState", new Integer(3));
		_methods.put ("getAllStates", new Integer(4));
		_methods.put ("getVolumeCapacity", new Integer(5));
		_methods.put ("getVolumeType", new Integer(6));
		_methods.put ("getSecondarySequenceNumber", new Integer(7));
		_methods.put ("getPeerInformation", new Integer(8));
		_methods.put ("getVolumeLabel", new Integer(9));
		_methods.put ("setVolumeLabel", new Integer(10));
		_methods.put ("getInitialVolumeInformation", new Integer(11));
		_methods.put ("getInitialVolumeLabels", new Integer(12));
		_methods.put ("getXrcState", new Integer(13));
		_methods.put ("getIITracks", new Integer(14));
		_methods.put ("getUDID", new Integer(15));
		_methods.put ("getFLCPeerInfo", new Integer(16));
		_methods.put ("getPPRCPeerInfo", new Integer(17));
		_methods.put ("getAllStates_1", new Integer(18));

	}
	/**
	 * The ORB calls this once per request. No user exceptions are declared here, so the normal
	 * reply created first is always the one returned.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke (String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
	{
		org.omg.CORBA.portable.OutputStream out = $rh.createReply();

		Integer methodIndex = (Integer)_methods.get($method);
		if (methodIndex == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		int method = methodIndex.intValue();
		switch ( method)
		{
			// The serial string from the subclass is written as-is into the reply.
			case 0: // Read Methods
				String inOutput = null;
				inOutput = getVolser();
				out.write_string(inOutput);
				break;
			case 1:
				int linOutput = 0;
				linOutput = getVolumeNumber();
				out.write_long(linOutput);
				break;
			case 2:
				int linOutput2 = 0;
				linOutput2 = getVolumeState();
				out.write_long(linOutput2);
				break;
			case 3:
				int linOutput3 = 0;
				linOutput3 = getIIState();
				out.write_long(linOutput3);
				break;
			case 4:
				int[] inI;
				inI = null;
				inI = getAllStates();
				rsVolumeIntListHelper.write(out, inI);
				break;
			case 5:
				int linOutput4 = 0;
				linOutput4 = getVolumeCapacity();
				out.write_long(linOutput4);
				break;
			case 6:
				int linOutput5 = 0;
				linOutput5 = getVolumeType();
				out.write_long(linOutput5);
				break;
			case 7:
				String inOutput2 = null;
				inOutput2 = getSecondarySequenceNumber();
				out.write_string(inOutput2);
				break;
			case 8:
				String[] innerArr;
				innerArr = null;
				innerArr = getPeerInformation();
				rsVolumeStringListHelper.write(out, innerArr);
				break;
			case 9:
				String inOutput3 = null;
				inOutput3 = getVolumeLabel();
				out.write_string(inOutput3);
				break;
			case 10: // Write Methods
				// The only operation that reads the request stream: it takes the new label string
				// and sends back an empty reply.
				setVolumeLabel(in.read_string());
				break;
			case 11: // Read Methods
				int[] inI2;
				inI2 = null;
				inI2 = getInitialVolumeInformation();
				rsVolumeIntListHelper.write(out, inI2);
				break;
			case 12:
				String[] inString = null;
				inString = getInitialVolumeLabels();
				rsVolumeStringListHelper.write(out, inString);
				break;
			case 13:
				int linOutput6 = 0;
				linOutput6 = getXrcState();
				out.write_long(linOutput6);
				break;
			case 14:
				int linOutput7 = 0;
				linOutput7 = getIITracks();
				out.write_long(linOutput7);
				break;
			case 15:
				String inOutput4 = null;
				inOutput4 = getUDID();
				out.write_string(inOutput4);
				break;
			case 16:
				// `innerArr` is declared in case 8 and stays in scope for later cases, but it must
				// be assigned before use, so each case sets it again before calling its getter.
				innerArr = null;
				innerArr = getFLCPeerInfo();
				rsVolumeStringListHelper.write(out, innerArr);
				break;
			case 17:
				innerArr = null;
				innerArr = getPPRCPeerInfo();
				rsVolumeStringListHelper.write(out, innerArr);
				break;
			case 18:
				innerArr = null;
				innerArr = getAllStates_1();
				rsVolumeStringListHelper.write(out, innerArr);
				break;
			// Reached only when `_methods` holds an index that has no case here.
			default:
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
		return out;
	} // _invoke
	// Type-specific CORBA::Object operations
	private static String[] __ids = 
		{
			"IDL:renroZo/rsVolume:1.0"
		};
	/**
	 * Returns the one repository id for the volume interface, which the ORB checks against when
	 * the type of the object is asked.
	 */
	public String[] _ids () { return __ids; }
	
	/**
	 * Implemented by the concrete subclass; each abstract method is reached from exactly one case
	 * in `_invoke`.
	 */
	public abstract java.lang.String getVolser ();
	public abstract int getVolumeNumber ();
	public abstract int getVolumeState ();
	public abstract int getIIState ();
	public abstract int[] getAllStates ();
	public abstract int getVolumeCapacity ();
	public abstract int getVolumeType ();
	public abstract java.lang.String getSecondarySequenceNumber ();
	public abstract java.lang.String[] getPeerInformation ();
	public abstract java.lang.String getVolumeLabel ();
	public abstract void setVolumeLabel (java.lang.String newVolumeLabel);
	public abstract int[] getInitialVolumeInformation ();
	public abstract java.lang.String[] getInitialVolumeLabels ();
	public abstract int getXrcState ();
	public abstract int getIITracks ();
	public abstract java.lang.String getUDID ();
	public abstract java.lang.String[] getFLCPeerInfo ();
	public abstract java.lang.String[] getPPRCPeerInfo ();
	public abstract java.lang.String[] getAllStates_1 ();
} // class _rsVolumeImplBase
