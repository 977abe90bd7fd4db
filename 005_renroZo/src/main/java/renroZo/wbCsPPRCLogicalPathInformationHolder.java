/*
 * A CORBA Streamable holder for an int array that passes reading, writing and the type code to
 * wbCsPPRCLogicalPathInformationHelper; _read replaces value with the array read from the stream.
 */
package renroZo;

public final class wbCsPPRCLogicalPathInformationHolder implements org.omg.CORBA.portable.Streamable
{
  public int[] value = null;

  public wbCsPPRCLogicalPathInformationHolder ()
  {
  }

  public wbCsPPRCLogicalPathInformationHolder (int[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = wbCsPPRCLogicalPathInformationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    wbCsPPRCLogicalPathInformationHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return wbCsPPRCLogicalPathInformationHelper.type ();
  }

}
