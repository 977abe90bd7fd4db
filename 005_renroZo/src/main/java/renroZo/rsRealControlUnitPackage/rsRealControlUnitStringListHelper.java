/*
 * Converts a Java String array to and from CORBA streams and Any values, using an aliased sequence
 * of strings. insert and extract hand their work to write and read, and both tag values with the
 * type code that type() caches.
 */
package renroZo.rsRealControlUnitPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class rsRealControlUnitStringListHelper
{

  private static String  _id = "IDL:renroZo/rsRealControlUnit/rsRealControlUnitStringList:1.0";

  public static void insert(Any a, String[] that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // read_value takes the marshalled sequence from the stream into the Any, using the same type
    // code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static String[] extract(Any a)
  {
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first calls build the cached type code only once.
   */
  synchronized public static TypeCode type()
  {
    if (__typeCode == null)
    {
      TypeCode _tcOf_members0 = ORB.init ().create_string_tc (0);
      // A bound of 0 leaves both the strings and the sequence unbounded.
      _tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
      __typeCode = ORB.init ().create_alias_tc (id (), "rsRealControlUnitStringList", _tcOf_members0);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static String[] read (InputStream istream)
  {
    String value[] = null;
    // The element count comes before the strings, in the order write uses; a negative count makes
    // array creation throw.
    int _len0 = istream.read_long ();
    value = new String[_len0];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = istream.read_string ();
    return value;
  }

  public static void write (OutputStream ostream, String[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      ostream.write_string (value[_i0]);
  }

}
