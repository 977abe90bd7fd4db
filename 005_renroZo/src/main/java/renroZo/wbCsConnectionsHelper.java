package renroZo;

/** 
 * Helper class for : wbCsConnections
 */ 
public abstract class wbCsConnectionsHelper
{
    /**
     * Insert wbCsConnections into an any
     * @param a an any
     * @param t wbCsConnections value
     */
    public static void insert(org.omg.CORBA.Any a, String[] t)
    {
        // The value is written to a new stream and read back into the any, tagged with the alias
        // TypeCode below.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, t);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Extract wbCsConnections from an any
     * @param a an any
     * @return the extracted wbCsConnections value
     */
    public static String[] extract(final org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    /**
     * Return wbCsConnections TypeCode
     * @return a TypeCode
     */
    public static synchronized org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            // Cached after the first call, and guarded by the class lock. The chain is: unbounded
            // string (bound 0), then an unbounded sequence of it, then an alias under id().
            __typeCode = org.omg.CORBA.ORB.init().create_string_tc(0);
            __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
            __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "wbCsConnections", __typeCode);
        }
        return __typeCode;
    }

    /**
     * Return the wbCsConnections repository ID
     * @return the repository ID
     */
    public static String id()
    {
        return _id;
    }

    private static String  _id = "IDL:renroZo/wbCsConnections:1.0";


    /**
     * Read wbCsConnections from a marshalled stream
     * @param in the stream
     * @return the readed wbCsConnections value
     */
    public static String[] read(final org.omg.CORBA.portable.InputStream in)
    {
        String[] _result;
        // Wire form is a long count and then that many strings. A count of 0 gives an empty array.
        int _l_result38 = in.read_long();
        _result = new String[_l_result38];
        for (int _i_result38=0;_i_result38<_result.length;_i_result38++)
        {
            _result[_i_result38]=in.read_string();
        }
        return _result;
    }

    /**
     * Write wbCsConnections into a marshalled stream
     * @param out the stream
     * @param s wbCsConnections value
     */
    public static void write(final org.omg.CORBA.portable.OutputStream out, String[] s)
    {
        // Must stay in step with read(): the count first, then each string in order. A null array
        // throws on s.length.
        out.write_long(s.length);
        for (int i=0;i<s.length;i++)
        {
            out.write_string(s[i]);
        }
    }

}
