/*
 * Server-side request dispatch for the remote rsRealControlUnit interface: a concrete subclass
 * supplies the nineteen abstract operations, and the ORB hands each incoming call to _invoke.
 * _invoke turns the operation name into an index through the static table, reads the arguments
 * from the request stream in a fixed order, calls the matching abstract method and writes any
 * return value into the reply. The only shared state is that table and the repository id array,
 * both filled once when the class loads and only read afterwards.
 */
package renroZo;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

import renroZo.rsRealControlUnitPackage.rsRealControlUnitIntListHelper;
import renroZo.rsRealControlUnitPackage.rsRealControlUnitStringListHelper;

/**
 * Extending ObjectImpl lets an instance serve as a CORBA object, and implementing InvokeHandler
 * lets the ORB route each request to _invoke.
 */
public abstract class _rsRealControlUnitImplBase extends ObjectImpl
				implements rsRealControlUnit, InvokeHandler
{
	// type to operation table
	private static Hashtable _methods = new Hashtable();
	static {
		// Each index here must match a case label in _invoke; a name mapped to a number with no
		// case falls to the default branch and raises BAD_OPERATION.
		_methods.put("getSerialNumber", new Integer(0));
		_methods.put("getClusterNumber", new Integer(1));
		_methods.put("getRCUHostAddr", new Integer(2));
		_methods.put("scheduleTask", new Integer(3));
		_methods.put("schedulePathTask", new Integer(4));
		_methods.put("schedulePathTask2", new Integer(5));
		_methods.put("schedulePairTask", new Integer(6));
		_methods.put("asynchronousMessage", new Integer(7));
		_methods.put("queryPeer", new Integer(8));
		_methods.put("queryIIR", new Integer(9));
		_methods.put("clearSuspend", new Integer(10));
		_methods.put("pprcFeatureInstalled", new Integer(11));
		_methods.put("instantImageFeatureInstalled", new Integer(12));
		_methods.put("assignAttributes", new Integer(13));
		_methods.put("emailFile", new Integer(14));
		_methods.put("emailMessage", new Integer(15));
		_methods.put("heartBeat", new Integer(16));
		_methods.put("requestRefresh", new Integer(17));
		_methods.put("requestReset", new Integer(18));
	}

	// operation dispatcher
	public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _is,
	                            ResponseHandler handler
	                            )
	{
		// The reply is created before the name is checked. Void operations return it with no body
		// written, which the caller receives as a plain completed reply.
		OutputStream out = handler.createReply();
		Integer _opIndex = (Integer)_methods.get(method);
        // Lookup is an exact, case-sensitive match on the operation name; any name not in the
        // table ends the call with BAD_OPERATION marked COMPLETED_MAYBE.
        if (_opIndex == null) {
            throw new org.omg.CORBA.BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
		// execute
		switch (_opIndex.intValue()) {
		case 0: // getSerialNumber
			{
				String _result = getSerialNumber();
				out.write_string(_result);
				break;
			}
		case 1: // getClusterNumber
			{
				int _result = getClusterNumber();
				out.write_long(_result);
				break;
			}
		case 2: // getRCUHostAddr
			{
				String _result = getRCUHostAddr();
				out.write_string(_result);
				break;
			}
		case 3: // scheduleTask
			{
				// The helper reads the whole task struct from the stream before the operation is
				// called.
				rsTask _task = rsTaskHelper.read(_is);
				scheduleTask(_task);
				break;
			}
		case 4: // schedulePathTask
			{
				// Each read consumes the next value, so the twelve parameters must be read in the
				// same order the caller wrote them; one read out of place shifts every later
				// field. IDL long values arrive as Java int.
				int _pnum = _is.read_long();
				String _nms = _is.read_string();
				int _nrcus = _is.read_long();
				// Integer and string lists are read by their helpers, and each helper consumes its
				// whole list before the next scalar is read.
				int[] _jbidx = rsRealControlUnitIntListHelper.read(_is);
				int _ff1 = _is.read_long();
				String _ff2 = _is.read_string();
				int _work = _is.read_long();
				int _lastwork = _is.read_long();
				String _name = _is.read_string();
				int _options = _is.read_long();
				String[] _metapath = rsRealControlUnitStringListHelper.read(_is);
				String[] _fss = rsRealControlUnitStringListHelper.read(_is);
    			int _result =schedulePathTask(_pnum, _nms, _nrcus, _jbidx, _ff1, _ff2, _work, _lastwork, _name, _options, _metapath, _fss);
				out.write_long(_result);
				break;
			}
		case 5: // schedulePathTask2
			{
				int _pnum = _is.read_long();
				String _nms = _is.read_string();
				int _nrcus = _is.read_long();
				int[] _jbidx = rsRealControlUnitIntListHelper.read(_is);
				int _ff1 = _is.read_long();
				String _ff2 = _is.read_string();
				// The unsigned 64-bit identifiers are stored in a signed Java long, so a value
				// above Long.MAX_VALUE appears negative; its bits reach the operation unchanged.
				long _diskHslID = _is.read_ulonglong();
				int _work = _is.read_long();
				int _lastwork = _is.read_long();
				String _name = _is.read_string();
				long _hslID = _is.read_ulonglong();
				int _options = _is.read_long();
				String[] _metapath = rsRealControlUnitStringListHelper.read(_is);
				String[] _fss = rsRealControlUnitStringListHelper.read(_is);
    			// The argument order is that of schedulePathTask with the two 64-bit identifiers
    			// inserted, matching the order they were read.
    			int _result =schedulePathTask2(_pnum, _nms, _nrcus, _jbidx, _ff1, _ff2, _diskHslID, _work, _lastwork, _name, _hslID, _options, _metapath, _fss);
				out.write_long(_result);
				break;
			}
		case 6: // schedulePairTask
			{
				// Thirteen values are read here, including three integer lists, again strictly in
				// the caller's write order.
				int _pnum = _is.read_long();
				String _nms = _is.read_string();
				int _prim1 = _is.read_long();
				int[] _jbidx1 = rsRealControlUnitIntListHelper.read(_is);
				int _prim2 = _is.read_long();
				String _nms2 = _is.read_string();
				int _peer1 = _is.read_long();
				int _peer2 = _is.read_long();
				String _id = _is.read_string();
				int _work = _is.read_long();
				int[] _pod1 = rsRealControlUnitIntListHelper.read(_is);
				int[] _pod2 = rsRealControlUnitIntListHelper.read(_is);
				int _podsets = _is.read_long();
    			int _result =schedulePairTask(_pnum, _nms, _prim1, _jbidx1, _prim2, _nms2, _peer1, _peer2, _id, _work, _pod1, _pod2, _podsets);
				out.write_long(_result);
				break;
			}
		case 7: // asynchronousMessage
			{
				// The four integers are read in order, and nothing is written back, so the caller
				// only sees that the call completed.
				int _code = _is.read_long();
				int _expd = _is.read_long();
				int _work = _is.read_long();
				int _index = _is.read_long();
				asynchronousMessage(_code, _expd, _work, _index);
				break;
			}
		case 8: // queryPeer
			{
				// The message index comes first, then the peer list, as the read order requires.
				int _msgidx = _is.read_long();
				int[] _peer = rsRealControlUnitIntListHelper.read(_is);
				queryPeer(_msgidx, _peer);
				break;
			}
		case 9: // queryIIR
			{
				int _msgidx = _is.read_long();
				int _ishi2 = _is.read_long();
				queryIIR(_msgidx, _ishi2);
				break;
			}
		case 10: // clearSuspend
			{
				int _primary = _is.read_long();
				int _ishi = _is.read_long();
				clearSuspend(_primary, _ishi);
				break;
			}
		case 11: // pprcFeatureInstalled
			{
				// Feature checks take no arguments; each reply body holds a single boolean.
				boolean _result = pprcFeatureInstalled();
				out.write_boolean(_result);
				break;
			}
		case 12: // instantImageFeatureInstalled
			{
				boolean _result = instantImageFeatureInstalled();
				out.write_boolean(_result);
				break;
			}
		case 13: // assignAttributes
			{
				int _jbidx = _is.read_long();
				// The logical control unit struct is read by its helper after the integer index.
				rsLogicalControlUnit _ldevice = rsLogicalControlUnitHelper.read(_is);
				assignAttributes(_jbidx, _ldevice);
				break;
			}
		case 14: // emailFile
			{
				// Both string arguments are read in order and passed through unchanged; no result
				// is written.
				String _nms = _is.read_string();
				String _addrs = _is.read_string();
				emailFile(_nms, _addrs);
				break;
			}
		case 15: // emailMessage
			{
				String _nms = _is.read_string();
				String _addrs = _is.read_string();
				emailMessage(_nms, _addrs);
				break;
			}
		case 16: // heartBeat
			{
				// With no arguments and no result, the completed reply alone tells the caller the
				// call returned.
				heartBeat();
				break;
			}
		case 17: // requestRefresh
			{
				requestRefresh();
				break;
			}
		case 18: // requestReset
			{
				requestReset();
				break;
			}
		// Reached only when the table holds an index that has no case above.
		default:
			{
                throw new BAD_OPERATION(0,org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
			}
		}
		// The same stream created at the start is returned to the ORB, whether or not a result was
		// written into it.
		return out;
	}

	// return all repository ids this server implements
	private static String [] __ids = {
		"IDL:renroZo/rsRealControlUnit:1.0"
	};

	/**
	 * Every call returns the same static array rather than a copy.
	 */
	public String[] _ids () { return __ids; }

	/**
	 * Each abstract operation is called from exactly one case in _invoke, with its parameters in
	 * the order they are read from the request.
	 */
	public abstract String getSerialNumber();
	public abstract int getClusterNumber();
	public abstract String getRCUHostAddr();
	public abstract void scheduleTask(renroZo.rsTask task);
	public abstract int schedulePathTask(int PathNum, String nms, int nrcus, int[] jbidx, int FirstFreeWorkIndex, String FirstFileSet, int work, int lastwork, String name, int options, String[] metapath, String[] strfss);
	public abstract int schedulePathTask2(int PathNum, String nms, int nrcus, int[] jbidx, int FirstFreeWorkIndex, String FirstFileSet, long diskHslID, int work, int lastwork, String name, long hslID, int options, String[] metapath, String[] strfss);
	public abstract int schedulePairTask(int PathNum, String nms, int primary, int[] jbidx1, int alternate, String nms2, int peerrcu1, int peerrcu2, String id, int work, int[] pod1, int[] pod2, int podsets);
	public abstract void asynchronousMessage(int code, int expd, int work, int index);
	public abstract void queryPeer(int msgidx, int[] peer);
	public abstract void queryIIR(int msgidx, int ishi2);
	public abstract void clearSuspend(int primary, int ishi);
	public abstract boolean pprcFeatureInstalled();
	public abstract boolean instantImageFeatureInstalled();
	public abstract void assignAttributes(int jbidx, renroZo.rsLogicalControlUnit ldevice);
	public abstract void emailFile(String nms, String addrs);
	public abstract void emailMessage(String nms, String addrs);
	public abstract void heartBeat();
	public abstract void requestRefresh();
	public abstract void requestReset();
}
