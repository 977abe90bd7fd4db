/*
 * Holds an rsHostObject reference as a mutable CORBA Streamable, so it can serve as an out or
 * inout parameter, with all marshalling done by rsHostObjectHelper.
 */
package renroZo;

/**
 * Represents an object reference to the copy services host object.
 */
public final class rsHostObjectHolder implements org.omg.CORBA.portable.Streamable{
	public rsHostObject value = null;

	public rsHostObjectHolder ()
	{
	}

	public rsHostObjectHolder (rsHostObject initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Overwrites any earlier reference with the one read from the stream.
		value = rsHostObjectHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		rsHostObjectHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return rsHostObjectHelper.type ();
	}

}
