package renroZo;

/**
 * CORBA helper for rsVSServer. It moves references in and out of streams, and narrows generic object
 * references to the interface.
 */
public abstract class rsVSServerHelper
{
  private static String  _id = "IDL:renroZo/rsVSServer:1.0";

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Builds the interface type code on the first call only. It is synchronized so that concurrent
   * first calls build just one.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (renroZo.rsVSServerHelper.id (), "rsVSServer");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static renroZo.rsVSServer read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (renroZo._rsVSServerStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, renroZo.rsVSServer value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  /**
   * Returns null for null, and the object itself if it already implements rsVSServer. It throws
   * BAD_PARAM when the repository id does not match.
   */
  public static renroZo.rsVSServer narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof renroZo.rsVSServer)
      return (renroZo.rsVSServer)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // A remote reference with this repository id gets a new stub over its existing delegate.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      return new renroZo._rsVSServerStub (delegate);
    }
  }
}
