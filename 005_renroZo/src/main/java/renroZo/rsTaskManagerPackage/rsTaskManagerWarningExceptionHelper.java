package renroZo.rsTaskManagerPackage;

/**
 * CORBA helper for the user exception rsTaskManagerWarningException: the repository id, then the failure text.
 */
public abstract class rsTaskManagerWarningExceptionHelper
{
  private static String  _id = "IDL:renroZo/rsTaskManager/rsTaskManagerWarningException:1.0";

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Builds the TypeCode once and caches it; synchronized so racing first callers share one
   * instance.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
      // A string TypeCode bound of 0 means an unbounded string.
      _members0[0] = new org.omg.CORBA.StructMember ("FailureReason", org.omg.CORBA.ORB.init ().create_string_tc (0), null);
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (id (), "rsTaskManagerWarningException", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static rsTaskManagerWarningException read (org.omg.CORBA.portable.InputStream istream)
  {
    rsTaskManagerWarningException value = new rsTaskManagerWarningException ();
    // The repository id comes first; the caller has already matched it, so it is skipped.
    istream.read_string ();
    value.FailureReason = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, rsTaskManagerWarningException value)
  {
    // Write order must mirror read: repository id first, then FailureReason.
    ostream.write_string (id ());
    ostream.write_string (value.FailureReason);
  }

}
