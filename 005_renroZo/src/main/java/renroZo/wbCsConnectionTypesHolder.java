package renroZo;

/** 
 * Holder class for : wbCsConnectionTypes
 */
final public class wbCsConnectionTypesHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal wbCsConnectionTypes value
     */
    public int[] value = null;

    /**
     * Default constructor
     */
    public wbCsConnectionTypesHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public wbCsConnectionTypesHolder(int[] initial)
    {
        // The array is stored as given, without a copy, so later caller changes carry through.
        value = initial;
    }

    /**
     * Read wbCsConnectionTypes from a marshalled stream
     * @param in the stream
     */
    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with the array read from the stream.
        value = wbCsConnectionTypesHelper.read(in);
    }

    /**
     * Write wbCsConnectionTypes into a marshalled stream
     * @param out the stream
     */
    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // value is null until set by a constructor or by _read().
        wbCsConnectionTypesHelper.write(out,value);
    }

    /**
     * Return wbCsConnectionTypes TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return wbCsConnectionTypesHelper.type();
    }

}
