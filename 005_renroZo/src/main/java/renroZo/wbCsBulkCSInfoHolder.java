/*
 * Holds one wbCsBulkCSInfo so it can be passed as a CORBA out or inout argument; _read replaces
 * value with what wbCsBulkCSInfoHelper reads, and _write and _type delegate to the same helper.
 */
package renroZo;

final public class wbCsBulkCSInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public wbCsBulkCSInfo value = null;

  public wbCsBulkCSInfoHolder ()
  {
  }

  public wbCsBulkCSInfoHolder (wbCsBulkCSInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = wbCsBulkCSInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    wbCsBulkCSInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return wbCsBulkCSInfoHelper.type ();
  }

}
