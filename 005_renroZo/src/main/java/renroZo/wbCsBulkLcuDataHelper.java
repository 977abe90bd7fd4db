/*
 * Converts a wbCsBulkLcuData between its Java object and a CORBA stream, and describes it as a
 * nine-member struct TypeCode. wbCsPeerStatusHelper and wbCsIIStatusHelper encode the first two
 * members, so their length on the wire is whatever those helpers write. The seven members that
 * follow are plain 32-bit integers. read, write and the TypeCode list the members in one order,
 * and any change must be made in all three, because a reader finds each member only by decoding
 * every member before it.
 */
package renroZo;

/**
 * CORBA helper for the struct wbCsBulkLcuData: its members go on the wire in their declared order.
 */
public abstract class wbCsBulkLcuDataHelper
{
  private static String  _id = "IDL:renroZo/wbCsBulkLcuData:1.0";

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [9];
      // The names given here are the member names exposed through the TypeCode, and they match the
      // Java field names used in read and write.
      _members0[0] = new org.omg.CORBA.StructMember ("peerStatus", wbCsPeerStatusHelper.type (), null);
      _members0[1] = new org.omg.CORBA.StructMember ("iiStatus", wbCsIIStatusHelper.type (), null);
      _members0[2] = new org.omg.CORBA.StructMember ("logicalControlUnitState", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
      _members0[3] = new org.omg.CORBA.StructMember ("asyncState", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
      _members0[4] = new org.omg.CORBA.StructMember ("logicalControlUnitIIState", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
      _members0[5] = new org.omg.CORBA.StructMember ("logicalControlUnitCopyState", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
      _members0[6] = new org.omg.CORBA.StructMember ("SSID", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
      _members0[7] = new org.omg.CORBA.StructMember ("clusterNumber", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
      _members0[8] = new org.omg.CORBA.StructMember ("allSessionIDs", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long), null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "wbCsBulkLcuData", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static wbCsBulkLcuData read (org.omg.CORBA.portable.InputStream istream)
  {
    wbCsBulkLcuData value = new wbCsBulkLcuData ();
    value.peerStatus = wbCsPeerStatusHelper.read (istream);
    value.iiStatus = wbCsIIStatusHelper.read (istream);
    // From here on, each member is a single read_long, so after the two nested members the rest of
    // the struct is a fixed run of seven ints.
    value.logicalControlUnitState = istream.read_long ();
    value.asyncState = istream.read_long ();
    value.logicalControlUnitIIState = istream.read_long ();
    value.logicalControlUnitCopyState = istream.read_long ();
    value.SSID = istream.read_long ();
    value.clusterNumber = istream.read_long ();
    value.allSessionIDs = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, wbCsBulkLcuData value)
  {
    // The nested members are written first, mirroring read. Swapping any two lines here without
    // doing the same in read would shift every later field.
    wbCsPeerStatusHelper.write (ostream, value.peerStatus);
    wbCsIIStatusHelper.write (ostream, value.iiStatus);
    ostream.write_long (value.logicalControlUnitState);
    ostream.write_long (value.asyncState);
    ostream.write_long (value.logicalControlUnitIIState);
    ostream.write_long (value.logicalControlUnitCopyState);
    ostream.write_long (value.SSID);
    ostream.write_long (value.clusterNumber);
    ostream.write_long (value.allSessionIDs);
  }

}
