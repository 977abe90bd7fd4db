/*
 * Converts rsTask object references to and from CORBA Any values and streams, and narrows generic
 * CORBA objects to rsTask. Insert and extract go through write and read, and type builds one
 * shared interface TypeCode lazily under the class lock. Reading prefers a local servant
 * registered in rsTaskImpl.servants over a remote stub.
 */
package renroZo;

abstract public class rsTaskHelper
{
  private static String  _id = "IDL:renroZo/rsTask:1.0";

  public static void insert (org.omg.CORBA.Any a, renroZo.rsTask that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The written reference is read back into the Any, so it holds the value under the TypeCode
    // set above.
    a.read_value (out.create_input_stream (), type ());
  }

  public static renroZo.rsTask extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (renroZo.rsTaskHelper.id (), "rsTask");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static renroZo.rsTask read (org.omg.CORBA.portable.InputStream istream)
  {
    renroZo.rsTask task = narrow (istream.read_Object (_rsTaskStub.class));
    if (task != null && !rsTaskImpl.servants.isEmpty ())
    {
      // The map is keyed by the task's identification boxed as an Integer; when no servant
      // matches, the narrowed reference is returned instead.
      rsTaskImpl servant = (rsTaskImpl) rsTaskImpl.servants.get (Integer.valueOf (task.getTaskIdentification ()));
      if (servant != null)
        return servant;
    }
    return task;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, renroZo.rsTask value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static renroZo.rsTask narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof renroZo.rsTask)
      return (renroZo.rsTask)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      // An object that reports the rsTask repository id but is not an rsTask instance gets a new
      // stub sharing its delegate.
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      return new renroZo._rsTaskStub (delegate);
    }
  }

  public static String _absolute_name ()
  {
    return "renroZo::rsTask";
  }

}
