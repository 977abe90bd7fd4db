package renroZo;

/** 
 * Helper class for : wbCsConnectedDeviceInformation
 */ 
public abstract class wbCsConnectedDeviceInformationHelper
{
    /**
     * Insert wbCsConnectedDeviceInformation into an any
     * @param a an any
     * @param t wbCsConnectedDeviceInformation value
     */
    public static void insert(org.omg.CORBA.Any a, String[] t)
    {
        // The value is written to a fresh stream and read back, so the any takes its contents from
        // these marshalled bytes, tagged with the alias TypeCode.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, t);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Extract wbCsConnectedDeviceInformation from an any
     * @param a an any
     * @return the extracted wbCsConnectedDeviceInformation value
     */
    public static String[] extract(final org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    /**
     * Return wbCsConnectedDeviceInformation TypeCode
     * @return a TypeCode
     */
    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            // Built once and cached under the class lock. An unbounded string (bound 0) is wrapped
            // in an unbounded sequence, then aliased to this repository ID. Each step wraps the
            // previous result, so the order matters.
            __typeCode = org.omg.CORBA.ORB.init().create_string_tc(0);
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "wbCsConnectedDeviceInformation", __typeCode);
        }
        return __typeCode;
    }

    /**
     * Return the wbCsConnectedDeviceInformation repository ID
     * @return the repository ID
     */
    public static String id()
    {
        return _id;
    }

    private static String  _id = "IDL:renroZo/wbCsConnectedDeviceInformation:1.0";


    /**
     * Read wbCsConnectedDeviceInformation from a marshalled stream
     * @param in the stream
     * @return the readed wbCsConnectedDeviceInformation value
     */
    public static String[] read(final org.omg.CORBA.portable.InputStream in)
    {
        String[] _result;
        // Wire form is a long count followed by that many strings. A count of 0 gives an empty
        // array, never null.
        int _l_result23 = in.read_long();
        _result = new String[_l_result23];
        for (int _i_result23=0;_i_result23<_result.length;_i_result23++)
        {
            _result[_i_result23]=in.read_string();
        }
        return _result;
    }

    /**
     * Write wbCsConnectedDeviceInformation into a marshalled stream
     * @param out the stream
     * @param s wbCsConnectedDeviceInformation value
     */
    public static void write(final org.omg.CORBA.portable.OutputStream out, String[] s)
    {
        // Must mirror read(): the count first, then each string in index order. A null array
        // throws on s.length before anything is written.
        out.write_long(s.length);
        for (int i=0;i<s.length;i++)
        {
            out.write_string(s[i]);
        }
    }

}
