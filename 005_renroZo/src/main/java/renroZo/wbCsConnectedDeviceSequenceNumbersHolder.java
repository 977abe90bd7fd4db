package renroZo;

/** 
 * Holder class for : wbCsConnectedDeviceSequenceNumbers
 */
final public class wbCsConnectedDeviceSequenceNumbersHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal wbCsConnectedDeviceSequenceNumbers value
     */
    public String[] value = null;

    /**
     * Default constructor
     */
    public wbCsConnectedDeviceSequenceNumbersHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public wbCsConnectedDeviceSequenceNumbersHolder(String[] initial)
    {
        // Keeps the caller's array itself rather than a copy, so edits made after construction are
        // seen by _write().
        value = initial;
    }

    /**
     * Read wbCsConnectedDeviceSequenceNumbers from a marshalled stream
     * @param in the stream
     */
    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        // Assigns a new array from the stream; whatever value held before is discarded.
        value = wbCsConnectedDeviceSequenceNumbersHelper.read(in);
    }

    /**
     * Write wbCsConnectedDeviceSequenceNumbers into a marshalled stream
     * @param out the stream
     */
    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // With the default constructor, value is still null here unless set, and the helper needs
        // its length.
        wbCsConnectedDeviceSequenceNumbersHelper.write(out,value);
    }

    /**
     * Return wbCsConnectedDeviceSequenceNumbers TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return wbCsConnectedDeviceSequenceNumbersHelper.type();
    }

}
