package renroZo;

/** 
 * Holder class for : wbCsConnectedDeviceInformation
 */
final public class wbCsConnectedDeviceInformationHolder
        implements org.omg.CORBA.portable.Streamable
{
    /**
     * Internal wbCsConnectedDeviceInformation value
     */
    public String[] value = null;

    /**
     * Default constructor
     */
    public wbCsConnectedDeviceInformationHolder()
    { }

    /**
     * Constructor with value initialisation
     * @param initial the initial value
     */
    public wbCsConnectedDeviceInformationHolder(String[] initial)
    {
        // The array is stored by reference, not copied, so later changes by the caller are what
        // gets written.
        value = initial;
    }

    /**
     * Read wbCsConnectedDeviceInformation from a marshalled stream
     * @param in the stream
     */
    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with a newly read array; the array held before is dropped, not filled in.
        value = wbCsConnectedDeviceInformationHelper.read(in);
    }

    /**
     * Write wbCsConnectedDeviceInformation into a marshalled stream
     * @param out the stream
     */
    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        // value starts out null and must be set first, because the helper reads its length before
        // writing.
        wbCsConnectedDeviceInformationHelper.write(out,value);
    }

    /**
     * Return wbCsConnectedDeviceInformation TypeCode
     * @return a TypeCode
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return wbCsConnectedDeviceInformationHelper.type();
    }

}
