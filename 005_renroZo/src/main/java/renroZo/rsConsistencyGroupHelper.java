/*
 * Moves rsConsistencyGroup object references into and out of CORBA Any values and portable
 * streams, and narrows generic references to that interface. insert and read both go through write
 * and narrow, and narrow wraps a reference of another class in a stub that shares its delegate.
 */
package renroZo;

abstract public class rsConsistencyGroupHelper
{
  private static String  _id = "IDL:renroZo/rsConsistencyGroup:1.0";

  public static void insert (org.omg.CORBA.Any a, rsConsistencyGroup that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reloads the Any from the bytes write just produced, so its value matches the type code set
    // above.
    a.read_value (out.create_input_stream (), type ());
  }

  public static rsConsistencyGroup extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The TypeCode is built once on first use, and synchronized stops concurrent first callers
    // from building two.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (rsConsistencyGroupHelper.id (), "rsConsistencyGroup");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static rsConsistencyGroup read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_rsConsistencyGroupStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, rsConsistencyGroup value)
  {
    ostream.write_Object (value);
  }

  public static rsConsistencyGroup narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof rsConsistencyGroup)
      return (rsConsistencyGroup)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // The stub reuses the original reference's delegate.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      _rsConsistencyGroupStub stub = new _rsConsistencyGroupStub (delegate);
      return stub;
    }
  }

  public static String _absolute_name()
  {
    return "renroZo::rsConsistencyGroup";
  }
}
