/*
 * Moves rsLogicalControlUnit object references into and out of CORBA Any values and streams, and
 * converts generic CORBA objects to that interface. insert and extract go through write and read,
 * and read passes each reference to narrow. The TypeCode is built once and kept in a shared static
 * field.
 */
package renroZo;

abstract public class rsLogicalControlUnitHelper {
	private static String _id = "IDL:renroZo/rsLogicalControlUnit:1.0";

	public static void insert(org.omg.CORBA.Any a,
			rsLogicalControlUnit that) {
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		// The value is written to a fresh stream, then read back into the Any under type(), so the
		// Any ends up holding the reference with this TypeCode.
		a.read_value(out.create_input_stream(), type());
	}

	public static rsLogicalControlUnit extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Synchronized so that concurrent first calls create only one cached TypeCode.
	 */
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (__typeCode == null) {
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(
					rsLogicalControlUnitHelper.id(),
					"rsLogicalControlUnit");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static rsLogicalControlUnit read(org.omg.CORBA.portable.InputStream istream) {
		return narrow(istream
				.read_Object(_rsLogicalControlUnitStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,
			rsLogicalControlUnit value) {
		ostream.write_Object((org.omg.CORBA.Object) value);
	}

	public static rsLogicalControlUnit narrow(
			org.omg.CORBA.Object obj) {
		// A null reference comes back as null, and an object that is already the interface is cast
		// directly. Any other object must pass the _is_a check on the repository id, or BAD_PARAM
		// is thrown.
		if (obj == null)
			return null;
		else if (obj instanceof rsLogicalControlUnit)
			return (rsLogicalControlUnit) obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else {
			// A remote reference is wrapped in a new stub that shares its delegate.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)
					._get_delegate();
			_rsLogicalControlUnitStub stub = new _rsLogicalControlUnitStub(
					delegate);
			return (rsLogicalControlUnit) stub;
		}
	}

	public static String _absolute_name() {
		return "renroZo::rsLogicalControlUnit";
	}
}
