package renroZo;

/** 
 * Holder class for : wbCsConnectedDeviceWWNN
 */
final public class wbCsConnectedDeviceWWNNHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal wbCsConnectedDeviceWWNN value
     */
    public long[] value = null;

    /**
     * Default constructor
     */
    public wbCsConnectedDeviceWWNNHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public wbCsConnectedDeviceWWNNHolder(long[] initial)
    {
        // Stores the caller's array by reference; later changes to it are what _write() sends.
        value = initial;
    }

    /**
     * Read wbCsConnectedDeviceWWNN from a marshalled stream
     * @param in the stream
     */
    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        // Overwrites value with the array returned for this stream; the old array is not reused.
        value = wbCsConnectedDeviceWWNNHelper.read(in);
    }

    /**
     * Write wbCsConnectedDeviceWWNN into a marshalled stream
     * @param out the stream
     */
    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // value is null until set, either by the constructor or by _read().
        wbCsConnectedDeviceWWNNHelper.write(out,value);
    }

    /**
     * Return wbCsConnectedDeviceWWNN TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return wbCsConnectedDeviceWWNNHelper.type();
    }

}
