/*
 * Converts rsTaskManager object references to and from CORBA Any values and portable streams, and
 * narrows generic CORBA objects to that interface. insert marshals the reference to a stream and
 * reads it back into the Any under the lazily built interface TypeCode. read turns an incoming
 * reference into a _rsTaskManagerStub through narrow.
 */
package renroZo;

public abstract class rsTaskManagerHelper
{
  private static String  _id = "IDL:renroZo/rsTaskManager:1.0";

  public static void insert (org.omg.CORBA.Any a, renroZo.rsTaskManager that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Reading the marshalled stream back is what stores the value in the Any, after its type was
    // set above.
    a.read_value (out.create_input_stream (), type ());
  }

  public static renroZo.rsTaskManager extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so concurrent first calls build the TypeCode once; later calls return the cached
   * instance.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (renroZo.rsTaskManagerHelper.id (), "rsTaskManager");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static renroZo.rsTaskManager read (org.omg.CORBA.portable.InputStream istream)
  {
    return renroZo.rsTaskManagerHelper.narrow (istream.read_Object (renroZo._rsTaskManagerStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, renroZo.rsTaskManager value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static renroZo.rsTaskManager narrow (org.omg.CORBA.Object obj)
  {
    // Null passes through as null, and an object whose repository id differs from id() raises
    // BAD_PARAM.
    if (obj == null)
      return null;
    else if (obj instanceof renroZo.rsTaskManager)
      return (renroZo.rsTaskManager)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // An object that passes _is_a keeps its delegate, so the new stub sends calls to the same
      // remote object.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      renroZo._rsTaskManagerStub stub = new renroZo._rsTaskManagerStub (delegate);
      return stub;
    }
  }

  public static String _absolute_name()
  {
    return "renroZo::rsTaskManager";
  }
}
