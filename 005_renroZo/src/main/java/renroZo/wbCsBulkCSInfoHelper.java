/*
 * Converts a wbCsBulkCSInfo between its Java object and a CORBA stream, and describes it as a
 * struct TypeCode with four members. Three members are string arrays, each written as a count
 * followed by its strings. sessionId is a single 32-bit integer that sits between the second and
 * third arrays. type, read and write list the members in the same order and must keep it, since
 * nothing on the wire marks where one member ends.
 */
package renroZo;

/**
 * CORBA helper for the struct wbCsBulkCSInfo: its members go on the wire in their declared order.
 */
public abstract class wbCsBulkCSInfoHelper
{
  private static String  _id = "IDL:renroZo/wbCsBulkCSInfo:1.0";

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
      // The string arrays use inline sequence TypeCodes rather than a named helper, so they carry
      // no repository id of their own.
      _members0[0] = new org.omg.CORBA.StructMember ("flcPeerGroup", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_string_tc (0)), null);
      _members0[1] = new org.omg.CORBA.StructMember ("pprcPeerGroup", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_string_tc (0)), null);
      _members0[2] = new org.omg.CORBA.StructMember ("sessionId", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
      _members0[3] = new org.omg.CORBA.StructMember ("states", org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_string_tc (0)), null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "wbCsBulkCSInfo", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static wbCsBulkCSInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    wbCsBulkCSInfo value = new wbCsBulkCSInfo ();
    value.flcPeerGroup = new String[istream.read_long ()];
    for (int _o = 0; _o < value.flcPeerGroup.length; ++_o)
      value.flcPeerGroup[_o] = istream.read_string ();
    value.pprcPeerGroup = new String[istream.read_long ()];
    for (int _o = 0; _o < value.pprcPeerGroup.length; ++_o)
      value.pprcPeerGroup[_o] = istream.read_string ();
    value.sessionId = istream.read_long ();
    value.states = new String[istream.read_long ()];
    for (int _o = 0; _o < value.states.length; ++_o)
      value.states[_o] = istream.read_string ();
    return value;
  }

  /**
   * Example: flcPeerGroup {"a"}, pprcPeerGroup {}, sessionId 3 and states {"x", "y"} write 1, "a",
   * 0, 3, 2, "x", "y". A null array member throws NullPointerException on its length.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, wbCsBulkCSInfo value)
  {
    ostream.write_long (value.flcPeerGroup.length);
    for (int _i = 0; _i < value.flcPeerGroup.length; ++_i)
      ostream.write_string (value.flcPeerGroup[_i]);
    ostream.write_long (value.pprcPeerGroup.length);
    for (int _i = 0; _i < value.pprcPeerGroup.length; ++_i)
      ostream.write_string (value.pprcPeerGroup[_i]);
    ostream.write_long (value.sessionId);
    ostream.write_long (value.states.length);
    for (int _i = 0; _i < value.states.length; ++_i)
      ostream.write_string (value.states[_i]);
  }

}
