/*
 * Wraps one wbCsBulkPath for CORBA streaming; _read, _write and _type all delegate to
 * wbCsBulkPathHelper, and value holds the object read or written.
 */
package renroZo;

public final class wbCsBulkPathHolder implements org.omg.CORBA.portable.Streamable
{
  public wbCsBulkPath value = null;

  public wbCsBulkPathHolder() {}

  public wbCsBulkPathHolder( wbCsBulkPath value )
  {
    this.value = value;
  }

  public void _read( org.omg.CORBA.portable.InputStream in )
  {
    value = renroZo.wbCsBulkPathHelper.read( in );
  }

  public void _write( org.omg.CORBA.portable.OutputStream out )
  {
    renroZo.wbCsBulkPathHelper.write( out, value );
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return renroZo.wbCsBulkPathHelper.type();
  }

}
