/*
 * Converts between rsWebSphere references and CORBA streams, Anys and generic object references.
 * insert and extract go through write and read, and read hands the decoded object to narrow. The
 * interface type code is built on first use and cached.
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

abstract public class rsWebSphereHelper {
    private static String _id = "IDL:renroZo/rsWebSphere:1.0";

    public static void insert(Any a, rsWebSphere that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // Reloads the Any from the bytes just written, so the Any holds the encoded reference.
        a.read_value(out.create_input_stream(), type());
    }

    public static rsWebSphere extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode __typeCode = null;

    /**
     * Synchronized so that concurrent first calls build and cache a single type code.
     */
    synchronized public static TypeCode type() {
        if (__typeCode == null) {
            __typeCode = ORB.init().create_interface_tc(id(), "rsWebSphere");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static rsWebSphere read(InputStream istream) {
        return narrow(istream.read_Object(_rsWebSphereStub.class));
    }

    public static void write(OutputStream ostream, rsWebSphere value) {
        ostream.write_Object((org.omg.CORBA.Object) value);
    }

    public static rsWebSphere narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof rsWebSphere)
            return (rsWebSphere) obj;
        else if (!obj._is_a(id()))
            throw new BAD_PARAM();
        else {
            // A remote reference is wrapped in a new stub that shares its delegate.
            Delegate delegate = ((ObjectImpl) obj)._get_delegate();
            rsWebSphere stub = new _rsWebSphereStub(delegate);
            return stub;
        }
    }

    public static String _absolute_name() {
      return "renroZo::rsWebSphere";
    }

}
