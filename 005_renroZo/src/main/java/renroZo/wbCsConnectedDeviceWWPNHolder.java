package renroZo;

/** 
 * Holder class for : wbCsConnectedDeviceWWPN
 */
final public class wbCsConnectedDeviceWWPNHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal wbCsConnectedDeviceWWPN value
     */
    public long[] value = null;

    /**
     * Default constructor
     */
    public wbCsConnectedDeviceWWPNHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public wbCsConnectedDeviceWWPNHolder(long[] initial)
    {
        value = initial;
    }

    /**
     * Read wbCsConnectedDeviceWWPN from a marshalled stream
     * @param in the stream
     */
    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value outright with the array read from the stream.
        value = wbCsConnectedDeviceWWPNHelper.read(in);
    }

    /**
     * Write wbCsConnectedDeviceWWPN into a marshalled stream
     * @param out the stream
     */
    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // value is still null here unless it was set by a constructor or by _read().
        wbCsConnectedDeviceWWPNHelper.write(out,value);
    }

    /**
     * Return wbCsConnectedDeviceWWPN TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return wbCsConnectedDeviceWWPNHelper.type();
    }

}
