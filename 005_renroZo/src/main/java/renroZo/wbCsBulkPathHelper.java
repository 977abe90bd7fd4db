/*
 * Converts a wbCsBulkPath between its Java object and a CORBA stream, and describes it as a
 * ten-member struct TypeCode. Each member is handed to its own helper, so this class fixes only
 * the order and the pairing of each field with its helper. The bytes are whatever those helpers
 * produce, laid end to end with nothing between them. type, read and write must keep the same
 * order, or a member would be decoded with another member's helper.
 */
package renroZo;

/**
 * CORBA helper for the struct wbCsBulkPath: its members go on the wire in their declared order.
 */
public abstract class wbCsBulkPathHelper
{
  private static String  _id = "IDL:renroZo/wbCsBulkPath:1.0";

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [10];
      _members0[0] = new org.omg.CORBA.StructMember ("connections", wbCsConnectionsHelper.type (), null);
      _members0[1] = new org.omg.CORBA.StructMember ("connectionTypes", wbCsConnectionTypesHelper.type (), null);
      // Field names and helper names differ in places: deviceSequenceNumbers pairs with
      // wbCsConnectedDeviceSequenceNumbersHelper, and deviceWWNN pairs with
      // wbCsConnectedDeviceWWNNHelper. The pairing here must match the one in read and write.
      _members0[2] = new org.omg.CORBA.StructMember ("deviceSequenceNumbers", wbCsConnectedDeviceSequenceNumbersHelper.type (), null);
      _members0[3] = new org.omg.CORBA.StructMember ("deviceInformation", wbCsConnectedDeviceInformationHelper.type (), null);
      _members0[4] = new org.omg.CORBA.StructMember ("logicalPathInfo", wbCsLogicalPathInformationHelper.type (), null);
      _members0[5] = new org.omg.CORBA.StructMember ("PPRClogicalPathInfo", wbCsPPRCLogicalPathInformationHelper.type (), null);
      _members0[6] = new org.omg.CORBA.StructMember ("paths", wbCsPathsHelper.type (), null);
      _members0[7] = new org.omg.CORBA.StructMember ("protocols", wbCsConnectionProtocolsHelper.type (), null);
      _members0[8] = new org.omg.CORBA.StructMember ("deviceWWNN", wbCsConnectedDeviceWWNNHelper.type (), null);
      _members0[9] = new org.omg.CORBA.StructMember ("deviceWWPN", wbCsConnectedDeviceWWPNHelper.type (), null);
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (id (), "wbCsBulkPath", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static wbCsBulkPath read (org.omg.CORBA.portable.InputStream istream)
  {
    wbCsBulkPath value = new wbCsBulkPath ();
    // Members are read in TypeCode order, one helper after another. If any helper throws, the
    // stream is left partly consumed and the exception propagates, so no object is returned.
    value.connections = wbCsConnectionsHelper.read (istream);
    value.connectionTypes = wbCsConnectionTypesHelper.read (istream);
    value.deviceSequenceNumbers = wbCsConnectedDeviceSequenceNumbersHelper.read (istream);
    value.deviceInformation = wbCsConnectedDeviceInformationHelper.read (istream);
    value.logicalPathInfo = wbCsLogicalPathInformationHelper.read (istream);
    value.PPRClogicalPathInfo = wbCsPPRCLogicalPathInformationHelper.read (istream);
    value.paths = wbCsPathsHelper.read (istream);
    value.protocols = wbCsConnectionProtocolsHelper.read (istream);
    value.deviceWWNN = wbCsConnectedDeviceWWNNHelper.read (istream);
    value.deviceWWPN = wbCsConnectedDeviceWWPNHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, wbCsBulkPath value)
  {
    // Example of the order: connections is written first and deviceWWPN last, so a reader must
    // decode all nine earlier members to reach deviceWWPN.
    wbCsConnectionsHelper.write (ostream, value.connections);
    wbCsConnectionTypesHelper.write (ostream, value.connectionTypes);
    wbCsConnectedDeviceSequenceNumbersHelper.write (ostream, value.deviceSequenceNumbers);
    wbCsConnectedDeviceInformationHelper.write (ostream, value.deviceInformation);
    wbCsLogicalPathInformationHelper.write (ostream, value.logicalPathInfo);
    wbCsPPRCLogicalPathInformationHelper.write (ostream, value.PPRClogicalPathInfo);
    wbCsPathsHelper.write (ostream, value.paths);
    wbCsConnectionProtocolsHelper.write (ostream, value.protocols);
    wbCsConnectedDeviceWWNNHelper.write (ostream, value.deviceWWNN);
    wbCsConnectedDeviceWWPNHelper.write (ostream, value.deviceWWPN);
  }

}
