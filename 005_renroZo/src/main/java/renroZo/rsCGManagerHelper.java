/*
 * Converts rsCGManager references to and from CORBA Any values and IIOP streams, and narrows
 * generic CORBA objects to rsCGManager. The TypeCode is built from the repository id on first use
 * and cached. insert writes the reference into a new output stream, then has the Any read it back
 * under that TypeCode; read narrows the object it takes from the stream.
 */
package renroZo;

public abstract class rsCGManagerHelper
{
  private static String  _id = "IDL:renroZo/rsCGManager:1.0";

  public static void insert (org.omg.CORBA.Any a, renroZo.rsCGManager that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static renroZo.rsCGManager extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The method is synchronized, so concurrent first callers create and share one TypeCode.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (renroZo.rsCGManagerHelper.id (), "rsCGManager");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static renroZo.rsCGManager read (org.omg.CORBA.portable.InputStream istream)
  {
    return renroZo.rsCGManagerHelper.narrow (istream.read_Object (renroZo._rsCGManagerStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, renroZo.rsCGManager value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static renroZo.rsCGManager narrow (org.omg.CORBA.Object obj)
  {
    // Null stays null, an object already of the interface is returned unchanged, and one failing
    // the _is_a check raises BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof renroZo.rsCGManager)
      return (renroZo.rsCGManager)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      // The new stub reuses the remote object's delegate, so its calls reach the same target.
      renroZo._rsCGManagerStub stub = new renroZo._rsCGManagerStub (delegate);
      return stub;
    }
  }

  public static String _absolute_name () {
    return "renroZo::rsCGManager";
  }
}
