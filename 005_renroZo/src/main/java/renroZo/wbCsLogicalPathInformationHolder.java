/*
 * A CORBA Streamable holder for an int array that passes reading, writing and the type code to
 * wbCsLogicalPathInformationHelper; _read replaces value with a newly read array.
 */
package renroZo;

public final class wbCsLogicalPathInformationHolder implements org.omg.CORBA.portable.Streamable
{
  public int[] value = null;

  public wbCsLogicalPathInformationHolder ()
  {
  }

  public wbCsLogicalPathInformationHolder (int[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = wbCsLogicalPathInformationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    wbCsLogicalPathInformationHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return wbCsLogicalPathInformationHelper.type ();
  }

}
