/*
 * Holds one mutable rsCGManager reference as a CORBA Streamable, passing reading, writing and type
 * lookup to rsCGManagerHelper.
 */
package renroZo;

public final class rsCGManagerHolder implements org.omg.CORBA.portable.Streamable
{
    /**
        The instance of rsCGManager
    */
    public rsCGManager value = null;

    public rsCGManagerHolder ()
    {
    }

    public rsCGManagerHolder (rsCGManager initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        // Overwrites any earlier value with the reference read from the stream.
        value = rsCGManagerHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        rsCGManagerHelper.write (o,value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        // Gives the helper's TypeCode whatever value currently holds.
        return rsCGManagerHelper.type ();
    }

}
