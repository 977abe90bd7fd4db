/*
 * A CORBA Streamable holder for an int array; reading, writing and the type code are all delegated
 * to wbCsIIStatusHelper.
 */
package renroZo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class wbCsIIStatusHolder implements Streamable
{
  public int value[] = null;

  public wbCsIIStatusHolder ()
  {
  }

  public wbCsIIStatusHolder (int[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = wbCsIIStatusHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    wbCsIIStatusHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return wbCsIIStatusHelper.type ();
  }

}
