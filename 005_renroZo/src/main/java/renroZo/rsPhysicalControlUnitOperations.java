/*
 * Declares, with no behaviour of its own, the operations a physical control unit offers its
 * callers. They cover listing and maintaining logical control units by number, recording
 * connections and logical paths, answering sequence-number, model and world-wide-name queries, and
 * scheduling tasks or sending mail. Results come back as plain arrays and strings, and the
 * per-cluster calls take the cluster as an int argument.
 */
package renroZo;

import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitScheduleException;

/**
* Interface renroZo/rsPhysicalControlUnitOperations
*/
public interface rsPhysicalControlUnitOperations 
{
  int[] getAllLogicalControlUnits ();
  int[] getAllSSIDs ();
  int[] getAllClusterLogicalControlUnits (int cluster);
  void addLogicalControlUnit (int logicalControlUnit, int serverImageNumber, int agent, int clusterId, String tag);
  void removeLogicalControlUnit (int logicalControlUnit, int serverImageNumber);
  rsLogicalControlUnit getLogicalControlUnit (int logicalControlUnit);
  void updateRealControlUnit (rsRealControlUnit lcu, int agent, String agentDaddr);
  void removeRealControlUnit (int agent);
  String getSerialNumber ();
  int getRealType ();
  /**
   * An implementation reports a scheduling failure by throwing
   * rsPhysicalControlUnitScheduleException, which callers must catch or declare. Only this method
   * and the two email methods declare it.
   */
  void scheduleTask (rsTaskManager taskManager, rsTask task, int clusterId) throws rsPhysicalControlUnitScheduleException;
  boolean updateConnection (
	  String hostaddr, 
	  int lp,
	  String connection,
	  String userid,
	  String password,
	  String path,
	  String dataport,
	  String portnbr);
  /**
   * Variant of updateConnection that describes the connection by a type, world-wide node and port
   * names held as longs, and a port number, instead of a logical path, connection string and data
   * port.
   */
  boolean updateConnection2 (
	  String hostaddr,
	  int type,
	  String connid,
	  long wwnn,
	  long wwpn,
	  int portno,
	  String iom,
	  String userid,
	  String password,
	  String path,
	  String portnbr);
  boolean updateLogicalPaths (String hostaddr, int source, int target,	int status);
  String[] getConnections ();
  int[] getConnectionTypes ();
  String[] getConnectedDeviceSequenceNumbers ();
  String[] getConnectedDeviceInformation ();
  int[] getLogicalPathInformation ();
  int[] getPPRCLogicalPathInformation ();
void registerSequenceNumber (String sequenceNumber, String location);
/**
 * Adds a world-wide node name and a FICON SAID string to the sequence number and location that
 * registerSequenceNumber takes.
 */
void registerSequenceNumber2 (String sequenceNumber, long wwnn, String ficonsaid, String location);

  String getSequenceNumber ();
  String getSequenceNumberFromSAID (String ficonId);
  String getMachineType ();

/**
 * Comes back as a generic CORBA object reference, so a caller must narrow it to the expected type
 * before invoking operations on it.
 */
org.omg.CORBA.Object getRealControlUnit (int clusterId);
String getRcuHaddr (int clusterId);
  void signalShutdown (int clusterId);
  String[] getSwitchPorts (String fabric);
  int getSSID (int logicalControlUnit);
  void removeConnections ();
  void queryPeer (int source, int target);
  void queryPeerGroup (int source, int[] targets);
  void requestRefresh ();
  boolean requestReset ();
  void queryIIR (int source, int target);
boolean updatePaths (String hostaddr, int phostaddr, int lp, int connaddr, String[] systemid, int[] wwnn, int[] wwpn, int[] secondary, int[] siteid);
  
String[] getPaths(String remoteSerialNumber);
String[] identify(String identify);
String[] getConnectedPaths(String remoteSerialNumber, String sourceLogicalSubsystem);
int[] getPathGroups(String remoteSerialNumber, int sourceLogicalSubsystem);

void assignAttributes(int logicalControlUnit, boolean debug, boolean clusterManager, int cluster, int BBUinstalled, int BBUhighPower, int deviceType);

void emailFile(int agent, String filename, String emailAddress) throws rsPhysicalControlUnitScheduleException;
void emailMessage(String emailAddress, String message) throws rsPhysicalControlUnitScheduleException;
String[] getFreeSwitchPorts(String mydaddr);
int getNumberOfInterfaces();
int getAgentVersionNumber(int cluster);
String getAgentVersionString(int cluster);

long[] getConnectedDevicesWWNNs();
long[] getConnectedDevicesWWPNs();
int[] getConnectionProtocols();
long getMachineWWNN();
String getMachineModel();


} // interface rsPhysicalControlUnitOperations
