package renroZo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Holder class for : rsVSServer
* 
*/
public final class rsVSServerHolder
	implements Streamable
{

	// Instance variables
	 /**
	 * The actual <code>rsVSServer</code> value
	 */
	public rsVSServer value = null;
	
	// Constructors
	public rsVSServerHolder () {}
	/**
	 * The value is stored as given; null is allowed and handed to the helper as-is on _write.
	 */
	public rsVSServerHolder (rsVSServer initialValue)
	{
		value = initialValue;
	}

	// Interface methods
	
	// Reads in <code>rsVSServer</code> from a marshalled stream
	public void _read (InputStream i)
	{
		// Replaces any current value with the one read through rsVSServerHelper.
		value = rsVSServerHelper.read(i);
	}

	// Writes <code>rsVSServer</code> to a marshalled stream
	public void _write (OutputStream o)
	{
		// The stream encoding is whatever rsVSServerHelper.write produces for the value.
		rsVSServerHelper.write(o,value);
	}

	// Typecode
	public TypeCode _type ()
	{
		// Reports the same type code the helper uses, so reads and writes agree.
		return rsVSServerHelper.type();
	}

}
