/*
 * Converts rsHostObject references to and from CORBA Any values and streams, and narrows plain
 * object references to the rsHostObject type. insert writes the reference to a stream and reads it
 * back into the Any under the cached TypeCode. extract and read both finish by calling narrow.
 */
package renroZo;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

//##############################################################################
//##############################################################################
// class definition: rsHostObjectHelper
//#############################################################################
public abstract class rsHostObjectHelper
{
  // Constructors
  public rsHostObjectHelper()
  {
  }

  // Members
  private static String _id = "IDL:renroZo/rsHostObject:1.0";
  /**
   * Built on the first call to type() and reused afterwards.
   */
  private static TypeCode __typeCode = null;

  // Methods
  public static void insert(Any a, rsHostObject that)
  {
    OutputStream out = a.create_output_stream();
    a.type(type());
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  public static rsHostObject extract(Any a)
  {
    return read(a.create_input_stream());
  }
  public static synchronized TypeCode type()
  {
    if (__typeCode == null)
    {
      // The synchronized method ensures that concurrent first calls create only one TypeCode.
      __typeCode = ORB.init().create_interface_tc(rsHostObjectHelper.id(), "rsHostObject");
    }
    return __typeCode;
  }
  public static String id()
  {
    return _id;
  }
  public static rsHostObject read(InputStream istream)
  {
    return narrow(istream.read_Object((renroZo._rsHostObjectStub.class)));
  }
  public static void write(OutputStream ostream, rsHostObject value)
  {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }
  public static rsHostObject narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
    {
      return null;
    }
    else if (obj instanceof rsHostObject)
    {
      return (rsHostObject)obj;
    }
    else if (!obj._is_a(id()))
    {
      // A reference that does not support this repository id is rejected here.
      throw new BAD_PARAM();
    }
    else
    {
      // The new stub shares this delegate, so calls on it reach the same remote object.
      Delegate dlg = ((ObjectImpl)obj)._get_delegate();
      return new renroZo._rsHostObjectStub(dlg);
    }
  }
  public static String _absolute_name()
  {
    return "renroZo::rsHostObject";
  }
}
