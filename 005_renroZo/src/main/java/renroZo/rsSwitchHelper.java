/*
 * Converts rsSwitch object references for CORBA transport: into and out of Any values, onto and
 * off streams, and from generic object references. Stream reads pass through narrow, which returns
 * a local instance as is or wraps a remote reference in _rsSwitchStub. The interface type code is
 * built on first use and then reused.
 */
package renroZo;

// Interface definition : rsSwitch

public abstract class rsSwitchHelper
{
    private static String  _id = "IDL:renroZo/rsSwitch:1.0";

    public static void insert (org.omg.CORBA.Any a, renroZo.rsSwitch that)
    {
	org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
	// The Any's type is set before the written value is read back into it, so the value is stored
	// under the rsSwitch type code.
	a.type (type ());
	write (out, that);
	a.read_value (out.create_input_stream (), type ());
    }

    public static renroZo.rsSwitch extract (org.omg.CORBA.Any a)
    {
	return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
	// The synchronized method builds the type code once on first call and returns the same
	// instance on later calls.
	if (__typeCode == null)
	{
	    __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (renroZo.rsSwitchHelper.id (), "rsSwitch");
	}
	return __typeCode;
    }

    public static String id ()
    {
	return _id;
    }

    public static renroZo.rsSwitch read (org.omg.CORBA.portable.InputStream istream)
    {
	return renroZo.rsSwitchHelper.narrow (istream.read_Object (renroZo._rsSwitchStub.class));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, renroZo.rsSwitch value)
    {
	ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    public static renroZo.rsSwitch narrow (org.omg.CORBA.Object obj)
    {
	// Null gives null, and an existing rsSwitch is returned unchanged. A reference that fails the
	// _is_a check throws BAD_PARAM, and any other reference gets a new stub sharing its delegate.
	if (obj == null)
	    return null;
	else if (obj instanceof renroZo.rsSwitch)
	    return (renroZo.rsSwitch)obj;
	else if (!obj._is_a (id ()))
	    throw new org.omg.CORBA.BAD_PARAM ();
	else
	{
	    org.omg.CORBA.portable.Delegate	   delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
	    return new renroZo._rsSwitchStub (delegate);
	}
    }

    public static String _absolute_name()
    {
	return "renroZo::rsSwitch";
    }

}
