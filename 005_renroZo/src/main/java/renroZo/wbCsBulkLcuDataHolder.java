/*
 * Wraps one wbCsBulkLcuData for CORBA streaming; _read, _write and _type all delegate to
 * wbCsBulkLcuDataHelper, and the value field holds the object read or written.
 */
package renroZo;

public final class wbCsBulkLcuDataHolder implements org.omg.CORBA.portable.Streamable
{
  public wbCsBulkLcuData value = null;

  public wbCsBulkLcuDataHolder() {}

  public wbCsBulkLcuDataHolder( wbCsBulkLcuData value )
  {
    this.value = value;
  }

  public void _read( org.omg.CORBA.portable.InputStream in )
  {
    value = renroZo.wbCsBulkLcuDataHelper.read( in );
  }

  public void _write( org.omg.CORBA.portable.OutputStream out )
  {
    renroZo.wbCsBulkLcuDataHelper.write( out, value );
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return renroZo.wbCsBulkLcuDataHelper.type();
  }

}
