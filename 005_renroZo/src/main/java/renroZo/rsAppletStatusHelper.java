package renroZo;

/**
 * CORBA helper for rsAppletStatus. It moves references in and out of streams, and narrows generic object
 * references to the interface.
 */
public abstract class rsAppletStatusHelper
{
  private static String  _id = "IDL:renroZo/rsAppletStatus:1.0";

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Built once on first use; synchronized so concurrent callers share one TypeCode.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (renroZo.rsAppletStatusHelper.id (), "rsAppletStatus");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static renroZo.rsAppletStatus read (org.omg.CORBA.portable.InputStream istream)
  {
    // Reads the reference with the stub class and passes it through narrow, so a wrong type fails
    // there.
    return narrow (istream.read_Object (renroZo._rsAppletStatusStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, renroZo.rsAppletStatus value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static renroZo.rsAppletStatus narrow (org.omg.CORBA.Object obj)
  {
    // Null passes through and a local implementation is returned as it is; a remote reference must
    // answer _is_a for this id or BAD_PARAM is thrown.
    if (obj == null)
      return null;
    else if (obj instanceof renroZo.rsAppletStatus)
      return (renroZo.rsAppletStatus)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // A remote reference with this repository id gets a new stub over its existing delegate.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      return new renroZo._rsAppletStatusStub (delegate);
    }
  }
}
