package renroZo;

/** 
 * Holder class for : wbCsConnections
 */
final public class wbCsConnectionsHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal wbCsConnections value
     */
    public String[] value = null;

    /**
     * Default constructor
     */
    public wbCsConnectionsHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public wbCsConnectionsHolder(String[] initial)
    {
        // The caller's array is kept by reference, not copied.
        value = initial;
    }

    /**
     * Read wbCsConnections from a marshalled stream
     * @param in the stream
     */
    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        // Assigns a new array from the stream; the earlier one is dropped.
        value = wbCsConnectionsHelper.read(in);
    }

    /**
     * Write wbCsConnections into a marshalled stream
     * @param out the stream
     */
    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // value starts as null and must be set before writing, since the helper reads its length.
        wbCsConnectionsHelper.write(out,value);
    }

    /**
     * Return wbCsConnections TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return wbCsConnectionsHelper.type();
    }

}
