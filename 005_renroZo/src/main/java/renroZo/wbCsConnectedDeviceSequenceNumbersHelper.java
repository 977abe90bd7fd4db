package renroZo;

/** 
 * Helper class for : wbCsConnectedDeviceSequenceNumbers
 */ 
public abstract class wbCsConnectedDeviceSequenceNumbersHelper
{
    /**
     * Insert wbCsConnectedDeviceSequenceNumbers into an any
     * @param a an any
     * @param t wbCsConnectedDeviceSequenceNumbers value
     */
    public static void insert(org.omg.CORBA.Any a, String[] t)
    {
        // The value is marshalled into a new stream and read back, so the any holds those bytes
        // under this alias TypeCode.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, t);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Extract wbCsConnectedDeviceSequenceNumbers from an any
     * @param a an any
     * @return the extracted wbCsConnectedDeviceSequenceNumbers value
     */
    public static String[] extract(final org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    /**
     * Return wbCsConnectedDeviceSequenceNumbers TypeCode
     * @return a TypeCode
     */
    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            // Created lazily once and kept under the class lock. The three calls nest an unbounded
            // string (bound 0) in an unbounded sequence, then alias it to the repository ID.
            // Reordering them would change the type built.
            __typeCode = org.omg.CORBA.ORB.init().create_string_tc(0);
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "wbCsConnectedDeviceSequenceNumbers", __typeCode);
        }
        return __typeCode;
    }

    /**
     * Return the wbCsConnectedDeviceSequenceNumbers repository ID
     * @return the repository ID
     */
    public static String id()
    {
        return _id;
    }

    private static String  _id = "IDL:renroZo/wbCsConnectedDeviceSequenceNumbers:1.0";


    /**
     * Read wbCsConnectedDeviceSequenceNumbers from a marshalled stream
     * @param in the stream
     * @return the readed wbCsConnectedDeviceSequenceNumbers value
     */
    public static String[] read(final org.omg.CORBA.portable.InputStream in)
    {
        String[] _result;
        // Reads the long count first, then exactly that many strings. For example, a count of 2
        // consumes two strings, and a count of 0 yields an empty array.
        int _l_result24 = in.read_long();
        _result = new String[_l_result24];
        for (int _i_result24=0;_i_result24<_result.length;_i_result24++)
        {
            _result[_i_result24]=in.read_string();
        }
        return _result;
    }

    /**
     * Write wbCsConnectedDeviceSequenceNumbers into a marshalled stream
     * @param out the stream
     * @param s wbCsConnectedDeviceSequenceNumbers value
     */
    public static void write(final org.omg.CORBA.portable.OutputStream out, String[] s)
    {
        // Layout must match read(): the count, then the strings in order. A null array throws on
        // s.length.
        out.write_long(s.length);
        for (int i=0;i<s.length;i++)
        {
            out.write_string(s[i]);
        }
    }

}
