/*
 * Holds an rsPhysicalControlUnit reference as a mutable CORBA Streamable for out or inout
 * parameters, with reading, writing and the type code all taken from rsPhysicalControlUnitHelper.
 */
package renroZo;

/**
 * Represents an object reference to a copy services physical control unit.
 */
public final class rsPhysicalControlUnitHolder implements org.omg.CORBA.portable.Streamable{
	public rsPhysicalControlUnit value = null;

	public rsPhysicalControlUnitHolder ()
	{
	}

	public rsPhysicalControlUnitHolder (rsPhysicalControlUnit initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = rsPhysicalControlUnitHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		// Writes the current value as it stands, so a holder built without an initial value passes
		// null to the helper.
		rsPhysicalControlUnitHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return rsPhysicalControlUnitHelper.type ();
	}

}
