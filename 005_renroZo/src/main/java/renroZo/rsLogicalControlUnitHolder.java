/*
 * Holds an rsLogicalControlUnit reference as a mutable CORBA Streamable for out or inout
 * parameters, with every read, write and type lookup handed to rsLogicalControlUnitHelper.
 */
package renroZo;

/**
 * Represents an object reference to a copy services logical control unit.
 */
public final class rsLogicalControlUnitHolder implements org.omg.CORBA.portable.Streamable{
	/**
	 * Stays null when the no-argument constructor is used, until _read or the caller assigns it.
	 */
	public rsLogicalControlUnit value = null;

	public rsLogicalControlUnitHolder ()
	{
	}

	public rsLogicalControlUnitHolder (rsLogicalControlUnit initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = rsLogicalControlUnitHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		rsLogicalControlUnitHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return rsLogicalControlUnitHelper.type ();
	}

}
