package renroZo;

/** 
 * Holder class for : wbCsConnectionProtocols
 */
final public class wbCsConnectionProtocolsHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal wbCsConnectionProtocols value
     */
    public int[] value = null;

    /**
     * Default constructor
     */
    public wbCsConnectionProtocolsHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public wbCsConnectionProtocolsHolder(int[] initial)
    {
        // Holds the caller's array by reference; any later edits are what gets marshalled.
        value = initial;
    }

    /**
     * Read wbCsConnectionProtocols from a marshalled stream
     * @param in the stream
     */
    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        // The previous value is discarded and replaced by the newly read array.
        value = wbCsConnectionProtocolsHelper.read(in);
    }

    /**
     * Write wbCsConnectionProtocols into a marshalled stream
     * @param out the stream
     */
    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // With the default constructor, value stays null until assigned.
        wbCsConnectionProtocolsHelper.write(out,value);
    }

    /**
     * Return wbCsConnectionProtocols TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return wbCsConnectionProtocolsHelper.type();
    }

}
