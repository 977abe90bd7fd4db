/*
 * Moves arrays of rsVolume to and from a CORBA stream under the volume-list alias. The count goes
 * out first, and each element is then handed to rsVolumeHelper, so each element's wire form is
 * whatever that helper writes. The element type code also comes from rsVolumeHelper, which means
 * building this alias first builds that one.
 */
package renroZo.rsLogicalControlUnitPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * CORBA helper for rsVolumeList, an unbounded sequence of rsVolume: the element count goes first on the
 * wire, then the elements.
 */
public final class rsVolumeListHelper
{

  private static String  _id = "IDL:renroZo/rsLogicalControlUnit/rsVolumeList:1.0";

  private static TypeCode __typeCode = null;
  synchronized public static TypeCode type()
  {
    if (__typeCode == null)
    {
      // Calling rsVolumeHelper.type here ties this sequence's element type to that helper's type
      // code.
      TypeCode _tcOf_members0 = renroZo.rsVolumeHelper.type ();
      _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (id (), "rsVolumeList", _tcOf_members0);
    }
    return __typeCode;
  }

  public static String id()
  {
    return _id;
  }

  public static renroZo.rsVolume[] read (InputStream istream)
  {
    renroZo.rsVolume[] value = null;
    int _len0 = istream.read_long ();
    value = new renroZo.rsVolume[_len0];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = renroZo.rsVolumeHelper.read (istream);
    return value;
  }

  public static void write (OutputStream ostream, renroZo.rsVolume[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      renroZo.rsVolumeHelper.write (ostream, value[_i0]);
  }

}
