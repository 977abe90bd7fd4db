/*
 * Converts rsClient references to and from CORBA Any values and streams, and narrows generic CORBA
 * objects to rsClient. The interface TypeCode is built once, when first needed, and then reused.
 */
package renroZo;

/**
*	The Helper class for object 'renroZo/rsClient'.
*/
public abstract class rsClientHelper
{
	private static String  _id = "IDL:renroZo/rsClient:1.0";

	public static void insert (org.omg.CORBA.Any a, rsClient that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		// Reading the written stream back loads the reference into the Any under the rsClient
		// TypeCode.
		a.read_value (out.create_input_stream (), type ());
	}

	public static rsClient extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		// Synchronized, so concurrent first calls still create only one shared TypeCode.
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (rsClientHelper.id (), "rsClient");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static rsClient read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_rsClientStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, rsClient value)
	{
		ostream.write_Object (value);
	}

	public static rsClient narrow (org.omg.CORBA.Object obj)
	{
		// Null gives null; an object that is already an rsClient is returned unchanged; a failed
		// _is_a check throws BAD_PARAM.
		if (obj == null)
		return null;
		else if (obj instanceof rsClient)
		return (rsClient)obj;
		else if (!obj._is_a (id ()))
		throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			// Otherwise the object's delegate is reused inside a new stub.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			rsClient stub = new _rsClientStub (delegate);
			return stub;
		}
	}

	public static String _absolute_name ()
	{
		return "renroZo::rsClient";
	}

}
