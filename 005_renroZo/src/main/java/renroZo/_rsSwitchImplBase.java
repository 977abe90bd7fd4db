/*
 * Provides the server-side base for a CORBA rsSwitch object. A request reaches _invoke with an
 * operation name, which is looked up in a static name-to-index table. The arguments are read from
 * the input stream, the matching rsSwitch method that a subclass implements is called, and any
 * result is written into a reply created by the response handler. _ids reports the one repository
 * id the object answers to. The table is filled once in the static initializer and only read
 * afterwards.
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

import renroZo.rsSwitchPackage.rsSwitchStringListHelper;

public abstract class _rsSwitchImplBase
	extends ObjectImpl
	implements rsSwitch, InvokeHandler
{

	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] _ids()
	{
		return __ids;
	}

	public OutputStream _invoke(String $method, InputStream sin, ResponseHandler rh)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// A name that is not in the table gives null and is rejected before any input is read.
		java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
		if (__method == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		switch (__method.intValue())
		{
		case 0: // renroZo/rsSwitch/connectPhysicalControlUnit
			{
				String physicalControlUnit = sin.read_string();
				this.connectPhysicalControlUnit(physicalControlUnit);
				// The reply is created only after the call returns, so an exception from the
				// implementation leaves the method before a reply is started.
				out = rh.createReply();
				break;
			}

		case 1: // renroZo/rsSwitch/disconnectPhysicalControlUnit
			{
				String physicalControlUnit = sin.read_string();
				this.disconnectPhysicalControlUnit(physicalControlUnit);
				out = rh.createReply();
				break;
			}

		case 2: // renroZo/rsSwitch/getConnectedPhysicalControlUnits
			{
				String $result[] = null;
				$result = this.getConnectedPhysicalControlUnits();
				out = rh.createReply();
				// The string list goes through the helper into the reply stream, so the reply must
				// be created first.
				rsSwitchStringListHelper.write(out, $result);
				break;
			}

		case 3: // renroZo/rsSwitch/getSequenceNumber
			{
				String $result = null;
				$result = this.getSequenceNumber();
				out = rh.createReply();
				out.write_string($result);
				break;
			}

		case 4: // renroZo/rsSwitch/getManufacturer
			{
				String $result = null;
				$result = this.getManufacturer();
				out = rh.createReply();
				out.write_string($result);
				break;
			}

		case 5: // renroZo/rsSwitch/getModelNumber
			{
				String $result = null;
				$result = this.getModelNumber();
				out = rh.createReply();
				out.write_string($result);
				break;
			}

		case 6: // renroZo/rsSwitch/getMachineType
			{
				String $result = null;
				$result = this.getMachineType();
				out = rh.createReply();
				out.write_string($result);
				break;
			}

		case 7: // renroZo/rsSwitch/getProtocol
			{
				int $result = 0;
				$result = this.getProtocol();
				out = rh.createReply();
				// An IDL long is 32 bits, which matches the Java int returned by getProtocol.
				out.write_long($result);
				break;
			}

		case 8: // renroZo/rsSwitch/checkConnection
			{
				boolean $result = false;
				// The argument is read from the request before the implementation sees it.
				String sequenceNumber = sin.read_string();
				$result = this.checkConnection(sequenceNumber);
				out = rh.createReply();
				out.write_boolean($result);
				break;
			}

		// Every index in the table, 0 through 8, has a case above, so only an index with no case
		// would land here.
		default:
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
		// Every case that breaks assigns out, so a reply is always returned.
		return out;
	} // _invoke

	// Type-specific CORBA::Object operations
	private static String __ids[] = { "IDL:renroZo/rsSwitch:1.0"
	};

	/**
	 * Each value must equal the case label above, e.g. "getProtocol" maps to 7, which selects case
	 * 7.
	 */
	private static Hashtable _methods = new Hashtable();
	static
	{
		_methods.put("connectPhysicalControlUnit", new java.lang.Integer(0));
		_methods.put("disconnectPhysicalControlUnit", new java.lang.Integer(1));
		_methods.put("getConnectedPhysicalControlUnits", new java.lang.Integer(2));
		_methods.put("getSequenceNumber", new java.lang.Integer(3));
		_methods.put("getManufacturer", new java.lang.Integer(4));
		_methods.put("getModelNumber", new java.lang.Integer(5));
		_methods.put("getMachineType", new java.lang.Integer(6));
		_methods.put("getProtocol", new java.lang.Integer(7));
		_methods.put("checkConnection", new java.lang.Integer(8));
	}
}
