/*
 * Moves rsPhysicalControlUnit references in and out of CORBA Any values and portable streams, and
 * narrows plain CORBA objects to that interface. insert marshals the reference into a new output
 * stream and loads those bytes back into the Any, while extract and read unmarshal a reference and
 * pass it through narrow.
 */
package renroZo;

/**
 * Interface definition : rsPhysicalControlUnit
 *
 */

public abstract class rsPhysicalControlUnitHelper
{
    private static String  _id = "IDL:renroZo/rsPhysicalControlUnit:1.0";

    public static void insert (org.omg.CORBA.Any a, renroZo.rsPhysicalControlUnit that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        // Copies the marshalled reference into the Any, tagged with the interface type code.
        a.read_value (out.create_input_stream (), type ());
    }

    public static renroZo.rsPhysicalControlUnit extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized so that concurrent first calls create and cache one TypeCode.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (renroZo.rsPhysicalControlUnitHelper.id (), "rsPhysicalControlUnit");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static renroZo.rsPhysicalControlUnit read (org.omg.CORBA.portable.InputStream istream)
    {
        return narrow (istream.read_Object (_rsPhysicalControlUnitStub.class));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, renroZo.rsPhysicalControlUnit value)
    {
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    public static renroZo.rsPhysicalControlUnit narrow (org.omg.CORBA.Object obj)
    {
        // Null passes through, a local implementation is returned as is, and a remote object
        // failing the repository id check raises BAD_PARAM.
        if (obj == null)
            return null;
        else if (obj instanceof renroZo.rsPhysicalControlUnit)
            return (renroZo.rsPhysicalControlUnit)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else
        {
            // The new stub shares the original object's delegate.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            return new renroZo._rsPhysicalControlUnitStub (delegate);
        }
    }
    public static String _absolute_name()
    {
        return "renroZo::rsPhysicalControlUnit";
    }
}
