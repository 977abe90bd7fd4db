/*
 * Wraps an rsConsistencyGroup in a mutable holder so CORBA out and inout parameters can carry it,
 * with reading, writing and the type code all delegated to rsConsistencyGroupHelper.
 */
package renroZo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class rsConsistencyGroupHolder implements Streamable
{
	/**
	 * Null until set by the constructor or by _read.
	 */
	public rsConsistencyGroup value = null;

	public rsConsistencyGroupHolder() {}

	public rsConsistencyGroupHolder(rsConsistencyGroup initialValue)
	{
		value = initialValue;
	}

	public void _read(InputStream in)
	{
		value = rsConsistencyGroupHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		rsConsistencyGroupHelper.write(out,value);
	}

	public TypeCode _type()
	{
		return rsConsistencyGroupHelper.type();
	}
}
