/*
 * Wraps an rsAppletStatus in a mutable CORBA Streamable, so ORB streams can read into and write
 * from value, with all encoding and the type code delegated to rsAppletStatusHelper.
 */
package renroZo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class rsAppletStatusHolder implements Streamable
{
  /**
   * Stays null until the constructor or _read sets it; _write hands it to the helper unchecked.
   */
  public rsAppletStatus value = null;

  public rsAppletStatusHolder ()
  {
  }

  public rsAppletStatusHolder (rsAppletStatus initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    // Replaces the held object with a newly decoded one rather than filling the existing one.
    value = rsAppletStatusHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    rsAppletStatusHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return rsAppletStatusHelper.type ();
  }

}
