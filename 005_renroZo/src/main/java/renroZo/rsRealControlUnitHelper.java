/*
 * Moves references to one CORBA interface between Any values and ORB streams, and converts generic
 * object references to that interface. insert, read and narrow all depend on the repository id and
 * cached TypeCode from id() and type().
 */
package renroZo;

public abstract class rsRealControlUnitHelper {
    private static String _id = "IDL:renroZo/rsRealControlUnit:1.0";

    public static void insert(org.omg.CORBA.Any a, renroZo.rsRealControlUnit that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // The reference is first written to a scratch stream, then read back into the Any, so the
        // Any carries both the value and this interface's TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static renroZo.rsRealControlUnit extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // Built once on first use and then reused; the method lock keeps concurrent first
            // calls from racing.
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(rsRealControlUnitHelper.id(), "rsRealControlUnit");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static renroZo.rsRealControlUnit read(org.omg.CORBA.portable.InputStream istream) {
        // The stub class is passed so the stream can build a proxy, which narrow then returns
        // unchanged.
        return narrow(istream.read_Object(renroZo._rsRealControlUnitStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, renroZo.rsRealControlUnit value) {
        ostream.write_Object(value);
    }

    public static renroZo.rsRealControlUnit narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof renroZo.rsRealControlUnit)
            return (renroZo.rsRealControlUnit) obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            // The new stub reuses the existing reference's delegate, so both point at the same
            // remote object.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            return new renroZo._rsRealControlUnitStub(delegate);
        }
    }

    public static String _absolute_name() {
        return "renroZo::rsRealControlUnit";
    }
}
