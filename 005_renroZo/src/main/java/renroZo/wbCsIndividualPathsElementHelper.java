/*
 * Marshals the IDL alias wbCsIndividualPathsElement, an unbounded sequence of strings, as a Java
 * String array. The array is written as a long length followed by each string, and read back the
 * same way. It can also be placed into and taken out of a CORBA Any.
 */
package renroZo;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class wbCsIndividualPathsElementHelper
{
  private static String  _id = "IDL:renroZo/wbCsIndividualPathsElement:1.0";

  public static void insert (Any a, String[] that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The Any's value is replaced with what was just written, read back under this alias type
    // code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static String[] extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  /**
   * Builds the type code once and caches it: a string type code, wrapped in a sequence, wrapped in
   * an alias with this id; synchronized so concurrent first calls build it only once.
   */
  synchronized public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = ORB.init ().create_string_tc (0);
      __typeCode = ORB.init ().create_sequence_tc (0, __typeCode);
      __typeCode = ORB.init ().create_alias_tc (renroZo.wbCsIndividualPathsElementHelper.id (), "wbCsIndividualPathsElement", __typeCode);
      }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static String[] read (InputStream istream)
  {
    String value[] = null;
    // The element count comes first and sizes the array before the strings are read.
    int _len0 = istream.read_long ();
    value = new String[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = istream.read_string ();
    return value;
  }

  public static void write (OutputStream ostream, String[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      ostream.write_string (value[_i0]);
  }

}
