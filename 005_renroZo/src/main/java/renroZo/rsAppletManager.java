/*
 * Connects the applet to its server and downloads its data into the applet's tables.
 * connectToServer must run first: it reads a client identification from the applet status server,
 * opens the main applet server connection and registers with it, then obtains the task manager and
 * starts a status-checking thread on the status stream. initialize then rebuilds the applet's PCU,
 * LCU, switch and host Hashtables from bulk server calls, and getSystemAdapters and getTasks fetch
 * adapters and tasks on demand. Most data methods return early with empty or null results when the
 * applet's serverChanged flag is set, and a sort flag toggled by sortTasks changes how getTasks
 * orders its result.
 */
package renroZo;

import java.io.ObjectInputStream;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;

/** Client-side connection to the applet server and applet status server; downloads configuration and task data. */

class rsAppletManager {

public rsPprcApplet pprcApplet;
public int clientIdentification;
private rsAppletServerConnection appletServerConnection;
/**
 * Guards disconnect(); it turns true once the applet server connection is open, so later failures
 * can still close everything.
 */
private boolean connectedToServer = false;
private ObjectInputStream inputStatus;
private Socket appletStatus;
/**
 * The defaults come from rsCommon and are replaced by the applet parameters "AppletStatusPort" and
 * "AppletServerPort" when those are present.
 */
private int appletStatusPort = rsCommon.APPLETSTATUS_PORT;
private int appletServerPort = rsCommon.APPLETSERVER_PORT;
public rsSkelVSServer server;
private rsSkelTaskManager taskManager;
private rsStatusChecker statusChecker;

/////////////////////////////////////////////////////////////////////////////////////
public rsAppletManager(rsPprcApplet applet) {
  pprcApplet = applet;
  server = null;
  taskManager = null;
}
/////////////////////////////////////////////////////////////////////////////////////
public boolean connectToServer() {
  boolean debug = true;

  String server = pprcApplet.getParameter("Server");
  if (server == null) {
    System.out.println("rsAppletManager: Server not specified");
    return(false);
  }

  //Connect with applet status server to retrieve client identification
  String temp = pprcApplet.getParameter("AppletStatusPort");
  if (temp != null)                           //else use default
    appletStatusPort = Integer.parseInt(temp);
  try {
    appletStatus = new Socket(server, appletStatusPort);
    if (debug) System.out.println("rsAppletManager: Successfully connected to Applet Status Server");
    inputStatus = new ObjectInputStream(appletStatus.getInputStream());
  }
  catch (Exception e) {
    System.out.println("rsAppletManager: Failed to connect to Applet Status Server");
    if (debug) e.printStackTrace();
    return(false);
  }
  try {
    // The status server's first object must be an rsAppletResponse; only its clientIdentification
    // is used here, and the same stream later goes to rsStatusChecker.
    clientIdentification = ((rsAppletResponse)inputStatus.readObject()).clientIdentification;
    if (debug) System.out.println("rsAppletManager: Received client identification " + clientIdentification);
  }
  catch (Exception e) {
    System.out.println("rsAppletManager: Failed to receive client identification from server");
    if (debug) e.printStackTrace();
    return(false);
  }

  //Connect to main applet server
  temp = pprcApplet.getParameter("AppletServerPort");
  if (temp != null)                           //else use default
    appletServerPort = Integer.parseInt(temp);

  try {
    appletServerConnection = new rsAppletServerConnection(server, appletServerPort);
    appletServerConnection.connectToServer();
    if (debug) System.out.println("rsAppletManager: Successfully connected to Applet Server");
  }
  catch (Exception e) {
    System.out.println("rsAppletManager: Failed to connect to Applet Server");
    if (debug) e.printStackTrace();
    return(false);
  }
  // Set before registration so that the disconnect() calls in the failure paths below actually
  // close the connections, since disconnect() returns at once while this flag is false.
  connectedToServer = true;

  //Register applet with server
  this.server = new rsSkelVSServer(appletServerConnection);
  try {
    this.server.registerApplet(clientIdentification); //send client identification
    if (debug) System.out.println("rsAppletManager: Applet " + clientIdentification + " registered with server"); 
  }
  catch (Exception e) {
    System.out.println("rsAppletManager: Applet failed to register with server");
    if (debug) e.printStackTrace();
    disconnect();
    return(false);
  }

  //Retrieve reference to Task Manager
  try {
    taskManager = this.server.getTaskManager();
  }
  catch (Exception e) {
    System.out.println("rsAppletManager: Failed to obtain Task Manager reference");
    if (debug) e.printStackTrace();
    disconnect();
    return(false);
  }

  //Create and start status-checking thread
  statusChecker = new rsStatusChecker(this, inputStatus);
  statusChecker.start();
  return(true);
}
/////////////////////////////////////////////////////////////////////////////////////
public void disconnect() {
  // Clearing the flag first makes a second call a no-op; each close sits in its own try so that
  // one failing close does not skip the others.
  if (!connectedToServer) return;
  connectedToServer = false;
  try {
    appletServerConnection.disconnect();
  }
  catch (Exception e) { }
  try {
    inputStatus.close();
  }
  catch (Exception e) { }
  try {
    appletStatus.close();
  }
  catch (Exception e) { }
}
/////////////////////////////////////////////////////////////////////////////////////
public void initialize() {
  boolean debug = true;
  rsSkelPhysicalControlUnit tempPCUs[];
  String[]                  pcuNames;
  String[]                  pcuLabels;
  String[]                  tempStrings;
  long[]                    stamps;
  rsClientPhysicalControlUnit tempPCU;
  rsClientLogicalControlUnit tempLCU;
  rsClientVolume tempVolume;
  rsSkelLogicalControlUnit[] tempLCUs;
  rsClientHost tempHost;
  rsSkelVolume[] tempVolumes;
  rsSkelHostObject[] tempHosts;
  rsSkelSwitch[] tempSwitches;
  rsClientSwitch tempSwitch;
  String[]       switchIDs, switchNames, switchTypes, switchInfo;
  String[][]     switchPorts;
  String[] volumeNames;
  int lcuIds[];
  int lcuNumbers[];
  int intVolumeAttributes[];


  // A communication failure below returns at once, leaving the new tables holding only what was
  // built so far.
  if (pprcApplet.serverChanged) return;
  if (debug) System.out.println("rsAppletManager: Downloading data from server...");
  pprcApplet.lControlUnits = new Hashtable();
  pprcApplet.pControlUnits = new Hashtable();
  pprcApplet.switches      = new Hashtable();
  pprcApplet.hosts         = new Hashtable();
  int numberOfLCUs = 0;
  int numberOfPCUs = 0;
  int numberOfVolumes = 0;
  int numberOfComponents[];
  int numberOfSwitches = 0, numberOfHosts = 0;

  //Retrieve (number of) PCUs, switches, and hosts from server
  try {
    numberOfComponents = server.getNumberOfComponents();
    // The component counts arrive in one array: index 0 PCUs, 1 switches, 2 hosts.
    numberOfPCUs = numberOfComponents[0];
    numberOfSwitches = numberOfComponents[1];
    numberOfHosts = numberOfComponents[2];
  }
  catch (Exception e) {
    System.out.println("rsAppletManager: Communication failure with server during init1");
    if (debug) e.printStackTrace();
    return;
  }

  //Retrieve PCUs from server and instantiate them locally
  tempPCUs     = new rsSkelPhysicalControlUnit[numberOfPCUs];
  pcuNames     = new String[numberOfPCUs];
  pcuLabels    = new String[numberOfPCUs];
  stamps       = new long[numberOfPCUs];
  // The bulk call is skipped when there are no PCUs; the loop below then runs zero times.
  if (numberOfPCUs > 0)
  try {
    server.getBulkPcuData(tempPCUs, pcuNames, stamps, pcuLabels);
  }
  catch (Exception e) {
    System.out.println("rsAppletManager: Communication failure with server during init2");
    if (debug) e.printStackTrace();
    return;
  }
  for (int i=0; i<tempPCUs.length; i++) {
    tempPCU      = new rsClientPhysicalControlUnit(pprcApplet, tempPCUs[i], pcuNames[i], stamps[i], pcuLabels[i]);
    pprcApplet.pControlUnits.put(pcuNames[i], tempPCU);
    // Each PCU is asked for all 32 LCU slots at once; slot j fills the same index in all three
    // arrays.
    tempLCUs     = new rsSkelLogicalControlUnit[32];   //room for all 32 LCU slots
    lcuIds       = new int[32];
    lcuNumbers   = new int[32];
    try {
      tempPCUs[i].getBulkLcuData(tempLCUs, lcuIds, lcuNumbers);
    }
    catch (Exception e) {
      System.out.println("rsAppletManager: Communication failure with server during init3");
      if (debug) e.printStackTrace();
      return;
    }
    for (int j=0; j<32; j++) {
      // lcuIds[j] is -1 for an absent LCU and otherwise holds that LCU's volume count, used below
      // as numberOfVolumes.
      if (lcuIds[j] == -1)               //LCU does not exist
        continue;
      tempLCU    = new rsClientLogicalControlUnit(pprcApplet, pcuNames[i], tempLCUs[j], tempPCU, j, lcuNumbers[j]);
      tempPCU.addLogicalControlUnit(tempLCU);
      // The key is the PCU name, a colon and the slot in two-digit lowercase hex: slot 5 gives
      // "name:05", slot 26 gives "name:1a"; slots above 15 already have two hex digits.
      String s   = (j > 15) ? (pcuNames[i] + ":" + Integer.toHexString(j)) : (pcuNames[i] + ":0" + Integer.toHexString(j));
      pprcApplet.lControlUnits.put(s, tempLCU);

      //Retrieve volumes in LCU from server and instantiate them locally
      numberOfVolumes = lcuIds[j];
      if (numberOfVolumes < 1)
        continue;
      // Example: slot 0x0F gives mode 1 and slot 0x10 gives mode 0.
      int basic_or_extended_mode = (j > 15) ? 0 : 1; //1 for LCUs 0x00-0x0F, 0 above
      tempVolumes = new rsSkelVolume[numberOfVolumes];
      // Volume k reads strings k*3..k*3+2 and ints k*4..k*4+2; for k=2 that is strings 6, 7, 8 and
      // ints 8, 9, 10, so the fourth int of each group is not passed on.
      intVolumeAttributes    = new int[numberOfVolumes * 4];    //four ints per volume
      volumeNames  = new String[numberOfVolumes * 3];    //three strings per volume
      try {
        tempLCUs[j].getBulkVolumeData(tempVolumes, intVolumeAttributes, volumeNames);
      }
      catch (Exception e) {
        System.out.println("rsAppletManager: Communication failure with server during init4");
        if (debug) e.printStackTrace();
        return;
      }
      for (int k=0; k<numberOfVolumes; k++) {
        tempVolume = new rsClientVolume(pprcApplet,
                                  basic_or_extended_mode,
                                  tempVolumes[k],
                                  tempLCU,
                                  volumeNames[k*3],
                                  volumeNames[k*3+1],
                                  volumeNames[k*3+2],
                                  intVolumeAttributes[k*4],
                                  intVolumeAttributes[k*4+1],
                                  intVolumeAttributes[k*4+2]);
        tempLCU.addVolume(tempVolume);
      }
    }//End for each LCU
  }//end for each pcu

  //Retrieve switches from server and instantiate them locally
  tempSwitches = new rsSkelSwitch[numberOfSwitches];
  switchIDs    = new String[numberOfSwitches];
  switchNames  = new String[numberOfSwitches];
  switchTypes  = new String[numberOfSwitches];
  switchInfo   = new String[numberOfSwitches];
  switchPorts  = new String[numberOfSwitches][];
  try {
    server.getBulkSwitchData(tempSwitches, switchIDs, switchNames, switchTypes, switchInfo, switchPorts);
  }
  catch (Exception e) {
    System.out.println("rsAppletManager: Communication failure with server during init5");
    if (debug) e.printStackTrace();
    return;
  }
  for (int i=0; i<tempSwitches.length; i++) {
    tempSwitch = new rsClientSwitch(pprcApplet, tempSwitches[i],
          switchIDs[i], switchNames[i], switchTypes[i], switchInfo[i], switchPorts[i]);
    pprcApplet.switches.put(switchIDs[i], tempSwitch); 
  }

  //Retrieve hosts from server and instantiate them locally
  tempHosts    = new rsSkelHostObject[numberOfHosts];
  tempStrings  = new String[numberOfHosts];
  try {
    server.getBulkHostData(tempHosts, tempStrings);
  }
  catch (Exception e) {
    System.out.println("rsAppletManager: Communication failure with server during init6");
    if (debug) e.printStackTrace();
    return;
  }
  // A failure for one host is logged and the loop goes on, so that host is simply missing from
  // pprcApplet.hosts.
  for (int i=0; i<tempHosts.length; i++) {
    tempHost = null;
    try {
      String[] hostVolumes = tempHosts[i].getVolumeList();
      tempHost    = new rsClientHost(pprcApplet, hostVolumes);
      pprcApplet.hosts.put(tempStrings[i], tempHost);
    }
    catch (Exception e) {
      System.out.println("rsAppletManager: Communication failure with server during init7");
      if (debug) e.printStackTrace();
    }
  }

  if (debug) System.out.println("rsAppletManager: Data download complete");
}
/////////////////////////////////////////////////////////////////////////////////////
public Vector getSystemAdapters(String pcuName, String physicalLabel) {
  rsClientPhysicalControlUnit pcu;
  rsSkelPhysicalControlUnit tempPCU;
  int numberOfInterfaces;
  String[] interfaceNames;
  int[] interfaceSlots;
  int[] interfacePorts;
  String[] interfaceTypes;
  String[] interfaceConfigInformation;
  int[] interfaceMaxSpeeds;
  int[] interfaceNegotiatedSpeeds;
  String[][] interfaceWWNNs;
  long[] interfaceConfigStamps;
  long[] interfaceStatusStamps;

  // Returns null when the server has changed, when pcuName is not in pControlUnits, or when the
  // bulk fetch fails; a failed count falls back to zero and yields an empty Vector.
  if (pprcApplet.serverChanged) return(null);
  pcu = (rsClientPhysicalControlUnit)pprcApplet.pControlUnits.get(pcuName);
  if (pcu == null) return(null);
  tempPCU = pcu.getPhysicalControlUnit();
  try {
    numberOfInterfaces = tempPCU.getNumberOfInterfaces();
  }
  catch (Exception e) {
    System.out.println("rsAppletManager: Communication failure with server during adapter1");
    e.printStackTrace();
    numberOfInterfaces = 0;
  }
  interfaceNames                  = new String[numberOfInterfaces];
  interfaceSlots                  = new int[numberOfInterfaces];
  interfacePorts                  = new int[numberOfInterfaces];
  interfaceTypes                  = new String[numberOfInterfaces];
  // Interface i owns config strings i*5..i*5+4; for i=3 that is 15 through 19.
  interfaceConfigInformation      = new String[numberOfInterfaces*5];  //five strings per interface
  interfaceMaxSpeeds              = new int[numberOfInterfaces];
  interfaceNegotiatedSpeeds       = new int[numberOfInterfaces];
  interfaceWWNNs                  = new String[numberOfInterfaces][];
  interfaceConfigStamps           = new long[numberOfInterfaces];
  interfaceStatusStamps           = new long[numberOfInterfaces];
  try {
    tempPCU.getBulkData(interfaceNames, interfaceSlots, interfacePorts,
                        interfaceTypes, interfaceConfigStamps, interfaceStatusStamps,
                        interfaceConfigInformation, interfaceMaxSpeeds, interfaceNegotiatedSpeeds,
                        interfaceWWNNs);
  }
  catch (Exception e) {
    System.out.println("rsAppletManager: Communication failure with server during adapter2");
    e.printStackTrace();
    return(null);
  }

  //Interfaces without a WWNN list are skipped
  Vector dummy = new Vector(interfaceNames.length);
  for (int i=0; i<interfaceNames.length; i++)
    if (interfaceWWNNs[i] != null )
      dummy.addElement(new rsClientAdapter(pprcApplet, interfaceNames[i], interfaceTypes[i],
                                           interfaceConfigStamps[i], interfaceStatusStamps[i],
                                           interfaceSlots[i], interfacePorts[i],
                                           interfaceMaxSpeeds[i], interfaceNegotiatedSpeeds[i],
                                           interfaceConfigInformation[i*5], interfaceConfigInformation[i*5+1],
                                           interfaceConfigInformation[i*5+2],interfaceConfigInformation[i*5+3],
                                           interfaceConfigInformation[i*5+4],
                                           interfaceWWNNs[i], physicalLabel));
  return(dummy);
}
/////////////////////////////////////////////////////////////////////////////////////
//Task manipulation methods
public Vector getTasks() {
  Vector tasks;

  // Returns an empty Vector when the server has changed or when building a group's parent item
  // fails.
  if (pprcApplet.serverChanged) return(new Vector(0));
  tasks = new Vector(20, 10);
  Hashtable parentTasks;
  parentTasks = new Hashtable();
  rsTaskVisualItem supersupertask;
  rsTaskVisualItem task;
  rsTaskVisualItem parentTask;
  rsSkelTask skelTask;
  String ownerSerial;
  String description;
  int status;
  int groupID;
  int taskType;
  int volserial;
  int numberOfTasks = 0, index = 0;

  try {
    numberOfTasks = taskManager.getNumberOfTasks2();
  }
  catch (Exception e) {
    System.out.println("rsAppletManager: Communication failure with server during task1");
    e.printStackTrace();
    numberOfTasks = 0;
  }
  rsSkelTask taskCopies[] = new rsSkelTask[numberOfTasks];
  // Per task the bulk call fills 3 info ints, 5 extra ints, 2 strings (owner, description) and a
  // block of 256 strings; a failed count gives zero-length arrays and an empty result.
  int intTaskInfo[] = new int[3*numberOfTasks];
  int intTaskExtra[] = new int[5*numberOfTasks];
  String stringTaskInfo[] = new String[2*numberOfTasks];
  String stringInfo[] = new String[256*numberOfTasks];
  int groupPointer[] = new int[numberOfTasks];
  int groups = 0;
  taskManager.getBulkTaskData(taskCopies, intTaskInfo, stringTaskInfo, intTaskExtra, stringInfo);
  for (int i=0; i<taskCopies.length; i++) {
    skelTask    = taskCopies[i];
    ownerSerial = stringTaskInfo[2*i];
    description = stringTaskInfo[2*i+1];
    String[] supersuperTaskInfo = new String[256];
    // Copies task i's 256-string block, replacing null entries with "undefined".
    for (int j=0; j<256; j++) {
      supersuperTaskInfo[j] = stringInfo[i*256 + j];
      if (supersuperTaskInfo[j] == null)
        supersuperTaskInfo[j] = "undefined";
    }
    status = intTaskExtra[5*i+1];
    taskType = intTaskExtra[5*i+2];
    volserial = intTaskInfo[3*i];
    // intTaskInfo[3*i] is the group ID, -1 for an independent task; the same value is kept as
    // volserial and passed to each task item.
    if (intTaskInfo[3*i] != -1) {        //task is part of super-task
      int j;
      // Linear search of the group IDs seen so far; j < groups means this group already has a
      // parent item in parentTasks, keyed by the decimal group ID.
      for (j=0; j<groups && intTaskInfo[3*i] != groupPointer[j]; j++);
      task = new rsTaskVisualItem(pprcApplet, skelTask, ownerSerial, description,
                                  status, index, volserial, taskType, supersuperTaskInfo);
      if (j < groups) {                  //re-use old supertask
        parentTask = (rsTaskVisualItem)parentTasks.get(Integer.toString(volserial));
        parentTask.addMemberVisualTask(task);
        // Members added to an existing group skip index++, so index counts only items that stand
        // alone or start a group: for tasks in group A, group A again, then independent, the
        // indexes are 0, 1, 1.
        continue;
      }

      //Create new parent
      groupID = groupPointer[groups] = intTaskInfo[3*i];
      try {
        String[] supersuperTaskNames = taskCopies[i].getSuperSuperTaskInformation();
        String parentOwner = supersuperTaskNames[0];
        String parentDescription = supersuperTaskNames[1];
        int groupStatus = taskManager.getGroupStatus(groupPointer[groups]);
        supersupertask = new rsTaskVisualItem(pprcApplet, parentOwner, parentDescription,
                                              groupStatus, index, groupID);
        tasks.addElement(supersupertask);
        parentTasks.put(Integer.toString(groupID), supersupertask);
        supersupertask.addMemberVisualTask(task);
        groups++;
      }
      catch (Exception e) {
        System.out.println("rsAppletManager: Communication failure with server during task2");
        e.printStackTrace();
        return(new Vector(0));
      }
    }
    else                                // independent task
      tasks.addElement(new rsTaskVisualItem(pprcApplet, skelTask, ownerSerial, description,
                                            status, index, volserial, taskType,
                                            supersuperTaskInfo));
    index++;
  }
  // Insertion sort by getTaskName over the top-level items only; it is stable, so tasks with equal
  // names keep the server's order, and group members keep the order they were added in.
  if (tasksSorted) {                    // by name, as the Tasks panel's Sort button asks
    for (int i = 1; i < tasks.size(); i++) {
      for (int j = i; j > 0 && ((rsTaskVisualItem)tasks.elementAt(j-1)).getTaskName().compareTo(
                                ((rsTaskVisualItem)tasks.elementAt(j)).getTaskName()) > 0; j--) {
        Object t = tasks.elementAt(j);
        tasks.setElementAt(tasks.elementAt(j-1), j);
        tasks.setElementAt(t, j-1);
      }
    }
  }
  return(tasks);
}
/////////////////////////////////////////////////////////////////////////////////////
private boolean tasksSorted = false;

// Switches getTasks between the server's order and name order.
public void sortTasks() {
  // Takes effect on the next getTasks call.
  tasksSorted = !tasksSorted;
}
/////////////////////////////////////////////////////////////////////////////////////
public rsSkelTaskManager getTaskManager() {
  return(taskManager);
}
/////////////////////////////////////////////////////////////////////////////////////
public int getIdentification() {
  return(clientIdentification);
}
/////////////////////////////////////////////////////////////////////////////////////
public void generateReport(String reportName) {
  // Does nothing before connectToServer has created the server reference; a server error is
  // printed and not rethrown.
  if (server == null) {
    return;
  }
  try {
    server.generateReport(reportName);
  }
  catch (Exception e) {
    e.printStackTrace();
  }
}
}
