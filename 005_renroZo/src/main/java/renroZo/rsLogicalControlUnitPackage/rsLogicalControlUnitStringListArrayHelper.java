/*
 * Moves two-level String arrays to and from a CORBA stream as a sequence of string sequences. Each
 * inner array carries its own count, so rows may differ in length; for example {{"a","b"},{}} goes
 * out as 2, 2, "a", "b", 0. The nested type code wraps the string type in two sequence levels
 * before the alias, and it is built once and cached.
 */
package renroZo.rsLogicalControlUnitPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * CORBA helper for rsLogicalControlUnitStringListArray, an unbounded sequence of sequences of String: the element count goes first on the
 * wire, then the elements.
 */
public final class rsLogicalControlUnitStringListArrayHelper
{

  private static String  _id = "IDL:renroZo/rsLogicalControlUnit/rsLogicalControlUnitStringListArray:1.0";

  private static TypeCode __typeCode = null;
  synchronized public static TypeCode type()
  {
    if (__typeCode == null)
    {
      TypeCode _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
      // The second sequence wrapper supplies the outer level, so the type code describes a
      // sequence of sequences of string.
      _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "rsLogicalControlUnitStringListArray", _tcOf_members0);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static String[][] read (InputStream istream)
  {
    String[][] value = null;
    int _len0 = istream.read_long ();
    // Only the outer dimension is allocated here; each row is created once its own count has been
    // read.
    value = new String[_len0][];
    for (int _o0 = 0; _o0 < value.length; ++_o0)
    {
      int _len1 = istream.read_long ();
      value[_o0] = new String[_len1];
      for (int _o1 = 0; _o1 < value[_o0].length; ++_o1)
        value[_o0][_o1] = istream.read_string ();
    }
    return value;
  }

  public static void write (OutputStream ostream, String[][] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
    {
      // A null row throws NullPointerException here, after the outer count and any earlier rows
      // have already been written.
      ostream.write_long (value[_i0].length);
      for (int _i1 = 0; _i1 < value[_i0].length; ++_i1)
        ostream.write_string (value[_i0][_i1]);
    }
  }

}
