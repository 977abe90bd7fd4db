/*
 * Encodes and decodes arrays of rsPhysicalControlUnit on CORBA streams, and describes that array
 * type as an alias TypeCode. The count and framing are handled here, but each element's own layout
 * comes from rsPhysicalControlUnitHelper. A change to that helper therefore changes this wire
 * format as well.
 */
package renroZo.rsVSServerPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * CORBA helper for rsPcuList, an unbounded sequence of rsPhysicalControlUnit: the element count goes first on the
 * wire, then the elements.
 */
public final class rsPcuListHelper
{

  private static String  _id = "IDL:renroZo/rsVSServer/rsPcuList:1.0";

  private static TypeCode __typeCode = null;
  /**
   * Builds the TypeCode on the first call and caches it after that. The method is synchronized, so
   * two threads calling it at once cannot both build one.
   */
  synchronized public static TypeCode type()
  {
    if (__typeCode == null)
    {
      TypeCode _tcOf_members0 = renroZo.rsPhysicalControlUnitHelper.type ();
      _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "rsPcuList", _tcOf_members0);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static renroZo.rsPhysicalControlUnit[] read (InputStream istream)
  {
    renroZo.rsPhysicalControlUnit[] value = null;
    int _len0 = istream.read_long ();
    // If the stream yields a negative count, this allocation throws NegativeArraySizeException
    // before any element is read.
    value = new renroZo.rsPhysicalControlUnit[_len0];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = renroZo.rsPhysicalControlUnitHelper.read (istream);
    return value;
  }

  public static void write (OutputStream ostream, renroZo.rsPhysicalControlUnit[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      renroZo.rsPhysicalControlUnitHelper.write (ostream, value[_i0]);
  }

}
