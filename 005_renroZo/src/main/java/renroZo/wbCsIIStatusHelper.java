/*
 * Converts wbCsIIStatus values between a Java int[] and a CORBA stream, and supplies the TypeCode
 * that names the type. read expects exactly what write emits: a 32-bit element count, then each
 * int as a 32-bit IDL long.
 */
package renroZo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * CORBA helper for wbCsIIStatus, an unbounded sequence of int: the element count goes first on the
 * wire, then the elements.
 */
public final class wbCsIIStatusHelper
{

  private static String  _id = "IDL:renroZo/wbCsIIStatus:1.0";

  private static TypeCode __typeCode = null;
  synchronized public static TypeCode type()
  {
    // The TypeCode is built only on the first call and cached. Synchronization keeps two threads
    // from racing to build it.
    if (__typeCode == null)
    {
      TypeCode _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
      // A bound of 0 declares an unbounded sequence.
      _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "wbCsIIStatus", _tcOf_members0);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static int[] read (InputStream istream)
  {
    int[] value = null;
    int _len0 = istream.read_long ();
    // A negative count from the stream throws NegativeArraySizeException at this allocation.
    value = new int[_len0];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = istream.read_long ();
    return value;
  }

  public static void write (OutputStream ostream, int[] value)
  {
    // For {9} this writes 1 then 9. A zero-length array writes only the count 0.
    ostream.write_long (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      ostream.write_long (value[_i0]);
  }

}
