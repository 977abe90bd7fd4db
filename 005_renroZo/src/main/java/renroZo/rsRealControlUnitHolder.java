/*
 * Holds an rsRealControlUnit reference as a mutable CORBA Streamable for out or inout parameters,
 * with every read, write and type lookup going through rsRealControlUnitHelper.
 */
package renroZo;

/**
 * Represents an object reference to a copy services real control unit.
 */
public final class rsRealControlUnitHolder implements org.omg.CORBA.portable.Streamable{
	public rsRealControlUnit value = null;

	public rsRealControlUnitHolder ()
	{
	}

	public rsRealControlUnitHolder (rsRealControlUnit initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = rsRealControlUnitHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		rsRealControlUnitHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		// Reports the helper's type code rather than one derived from the current value, so the
		// result is the same even while value is null.
		return rsRealControlUnitHelper.type ();
	}

}
