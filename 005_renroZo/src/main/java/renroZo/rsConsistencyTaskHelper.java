/*
 * Moves rsConsistencyTask object references in and out of CORBA streams and Any values, and
 * narrows generic CORBA objects to that interface. insert and extract go through write and read,
 * and read passes each unmarshalled reference to narrow. One type code is built lazily and shared
 * by all callers.
 */
package renroZo;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

public abstract class rsConsistencyTaskHelper
{
	private static String _id = "IDL:renroZo/rsConsistencyTask:1.0";

	public static void insert (Any a, rsConsistencyTask that)
	{
		// The value is written to a fresh stream, then loaded back into the Any under this
		// helper's type code.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type( type());
		write( out, that);
		a.read_value( out.create_input_stream(), type());
	}

	public static rsConsistencyTask extract (Any a)
	{
		return read( a.create_input_stream());
	}

	private static TypeCode __typeCode = null;

	/**
	 * Synchronized so concurrent first calls build the interface type code once; later calls
	 * return the cached one.
	 */
	synchronized public static TypeCode type ()
	{
		if( __typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc( rsConsistencyTaskHelper.id(), "rsConsistencyTask");
		}
		return __typeCode;
 	}

	public static String id ()
	{
		return _id;
	}

	public static rsConsistencyTask read (org.omg.CORBA.portable.InputStream is)
	{
		// The stub class is looked up by name on first use and then kept in taskStubClass.
		return rsConsistencyTaskHelper.narrow( is.read_Object( (taskStubClass == null ? taskStubClass = classForName("renroZo._rsConsistencyTaskStub") : taskStubClass)));
	}

	static Class taskStubClass;

	public static void write (org.omg.CORBA.portable.OutputStream os, rsConsistencyTask that)
	{
		os.write_Object(that);
	}

	public static rsConsistencyTask narrow (org.omg.CORBA.Object that)
	{
		if (that == null)
			return null;
		if (that instanceof rsConsistencyTask)
			return (rsConsistencyTask)that;
		// Objects that are not already rsConsistencyTask must report this repository id, or
		// BAD_PARAM is thrown; otherwise a new stub shares their delegate.
		if (!that._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)that)._get_delegate();
		_rsConsistencyTaskStub _rsConsistencyTaskStub = new _rsConsistencyTaskStub(delegate);
		return _rsConsistencyTaskStub;
	}

	public static String _absolute_name ()
	{
		return "renroZo::rsConsistencyTask";
	}

	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
  	catch (ClassNotFoundException e)
		{
    	// A missing stub class becomes a NoClassDefFoundError, so callers see no checked
    	// exception.
    	throw new NoClassDefFoundError(e.getMessage());
  	}
	}
}
