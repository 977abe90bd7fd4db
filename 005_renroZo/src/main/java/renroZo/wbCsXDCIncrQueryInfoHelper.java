package renroZo;

/**
 * CORBA helper for the struct wbCsXDCIncrQueryInfo, which has no members on the wire.
 */
public abstract class wbCsXDCIncrQueryInfoHelper
{
  public static wbCsXDCIncrQueryInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    return new wbCsXDCIncrQueryInfo ();
  }

  /**
   * Writes nothing, just as read consumes nothing from the stream, so the two stay symmetric.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, wbCsXDCIncrQueryInfo value)
  {
  }

}
