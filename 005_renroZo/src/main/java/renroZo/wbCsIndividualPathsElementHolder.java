/*
 * A CORBA Streamable holder for a String array, typically used to pass a
 * wbCsIndividualPathsElement by out or inout. It delegates reading, writing and the type code to
 * wbCsIndividualPathsElementHelper.
 */
package renroZo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class wbCsIndividualPathsElementHolder implements Streamable
{
  public String value[] = null;

  public wbCsIndividualPathsElementHolder ()
  {
  }

  public wbCsIndividualPathsElementHolder (String[] initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = wbCsIndividualPathsElementHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    wbCsIndividualPathsElementHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return wbCsIndividualPathsElementHelper.type ();
  }

}
