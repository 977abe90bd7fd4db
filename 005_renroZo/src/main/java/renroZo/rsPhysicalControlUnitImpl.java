/*
 * Models one physical control unit as seen by the agent server: up to two cluster agents (indexed
 * 0 and 1), up to 32 logical control units indexed by logical address, and per-SAID tables of
 * connected devices and logical path counts. Agents push configuration through the update and
 * register methods, which change these tables and then report a change event through the task
 * manager. Readers pull the same state back out through the getters. Work is sent to a cluster
 * only while its agent reference is non-null. Version and feature checks go to the shared version
 * server, keyed by that cluster's host address. COMM_FAILURE during scheduling, shutdown and
 * cluster removal all clear a cluster's agent reference, after which requests to that cluster are
 * refused or skipped.
 */
package renroZo;

import java.util.Enumeration;
import java.util.Hashtable;

import org.omg.CORBA.COMM_FAILURE;

import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitScheduleException;

/**
 * Every method taking a cluster number indexes two-element arrays, so only 0 and 1 are valid; any
 * other value throws ArrayIndexOutOfBoundsException, except where scheduleTask rejects values of 2
 * and above first.
 */
class rsPhysicalControlUnitImpl extends _rsPhysicalControlUnitImplBase implements rsPhysicalControlUnit {

  /**
   * Slot i holds the logical control unit whose logical address is i, or null when none exists;
   * every address passed in must be 0..31.
   */
  private rsLogicalControlUnit [] lcuList;
  private String                  serialNumber;
  private String                  machineType;
  /**
   * Agent reference per cluster; null means no agent is registered, or it was dropped by removal,
   * shutdown or a communication failure.
   */
  private rsRealControlUnit []    rcuList;
  private int                     type;
  /**
   * Maps a SAID string to its rsConnectedDevice; the getConnection* and getConnected* getters each
   * enumerate this table's keys.
   */
  private Hashtable               systemAdapters;
  /**
   * Maps a SAID string to its rsLogicalPaths counters; entries may exist without a matching
   * systemAdapters entry and the reverse.
   */
  private Hashtable               logicalPaths;
  private String                  sequenceNumber = "undefined";
  private rsTaskManager           taskManager;
  /**
   * Host address per cluster, used as the key for every version-server query;
   * removeRealControlUnit does not clear it.
   */
  private String []               rcuHAddrList;
  private boolean []              pprcFeatureInstalled;
  private boolean []              instantImageFeatureInstalled;
  private boolean []              pprcV2FeatureInstalled;
  private boolean []              flcV2FeatureInstalled;
  private int []                  rcuHBPort;
  /**
   * Time in milliseconds of the last accepted reset; requestReset compares against it.
   */
  private long                    lastRefresh;
  private rsVSServerImpl          vsServer;
  /**
   * Minimum gap in milliseconds between accepted resets: 120000 ms, i.e. two minutes.
   */
  public  static final long       RESET_TIMER = 120000;
  /**
   * Stays 0 until a registration supplies a non-zero WWNN.
   */
  private long                    machineWWNN = 0;
  /**
   * "???" marks an unknown model; registration skips a model equal to this text, so a known model
   * is never overwritten by it.
   */
  private String                  machineModel = "???";

  /**
   * cl must be 0 or 1 and selects which slot receives the first agent; the other cluster starts
   * with no agent and no address.
   */
  rsPhysicalControlUnitImpl(rsRealControlUnit rcu, rsTaskManager tm,
                            rsVSServer vsserver, String macNumber,
                            int cl, String haddr){
    // Both cluster slots start cleared to null, features false and port 1709 before the given
    // cluster is filled in, so the unused cluster always has defined values.
    lcuList = new rsLogicalControlUnit[32];
    rcuList = new rsRealControlUnit[2];
    rcuHAddrList = new String[2];
    pprcFeatureInstalled = new boolean[2];
    instantImageFeatureInstalled = new boolean[2];
    pprcV2FeatureInstalled = new boolean[2];
    flcV2FeatureInstalled = new boolean[2];
    rcuHBPort = new int[2];
    vsServer = (rsVSServerImpl)vsserver;
    for(int i=0;i<32;i++){
      lcuList[i] = null;
    }
    // A fresh boolean array is all false, so both clusters start with every feature marked not
    // installed.
    boolean [] features = new boolean[4];
    for(int i=0;i<2;i++){
      rcuList[i] = null;
      rcuHAddrList[i] = null;
      setFeatures(i,features);
      setRcuHBPort(i,1709);
    }
    rcuList[cl] = rcu;
    rcuHAddrList[cl] = haddr;
    type = 0;
    serialNumber = macNumber;
    systemAdapters = new Hashtable();
    logicalPaths = new Hashtable();
    taskManager = tm;
    // Starting the reset clock at construction means a requestReset in the first two minutes is
    // refused.
    lastRefresh = System.currentTimeMillis();
  }

  /** returns total number of interfaces to this mashine.
  **/

  public int getNumberOfInterfaces(){
    return systemAdapters.size();
  }

  /** returns taskmanager for this machines.
  **/

  public rsTaskManager getTaskManager(){
    return taskManager;
  }

  /** new real control unit registers to agent.
  **/

  public void updateRealControlUnit(rsRealControlUnit rcu,
                                    int cl, String haddr){
    rcuList[cl] = rcu;
    rcuHAddrList[cl] = haddr;
  }

  /** removes real control unit from agent.
  **/

  public void removeRealControlUnit(int cl){
    // The agent slot is cleared before the LCU sweep; removeLogicalControlUnit only checks the
    // owning cluster, not the agent.
    rcuList[cl] = null;
    boolean updateUI = false;
    // Each owned LCU is removed individually, and each removal also reports its own removal event,
    // before the single configuration-change report below.
    for(int i=0;i<32;i++){
      if(lcuList[i] != null && lcuList[i].getClusterNumber() == cl){
        removeLogicalControlUnit(lcuList[i].getLogicalAddress(),cl);
        updateUI = true;
      }
    }
    System.out.println("rsPhysicalControlUnitImpl: cluster "+
                       cl+" is removed from pcu = "+serialNumber);
    // The host address remains in rcuHAddrList after this, so later getAgent* calls for this
    // cluster still query the version server with it.
    vsServer.removeAgentVersion(rcuHAddrList[cl]);
    cleanUpPaths(cl);
    // The configuration change is reported only when at least one LCU belonged to the removed
    // cluster.
    if(updateUI)
      taskManager.reportConfigurationChange(
                    3,
                    "rsPhysicalControlUnit","undefined");
  }

  /**
   * Walks every rsLogicalPaths entry and calls updatePaths with the cluster number and two zeros.
   */
  private void cleanUpPaths(int cluster) { 
        Enumeration keys;
        rsLogicalPaths myLogicalPaths;
        keys = logicalPaths.keys();
        while(keys.hasMoreElements()){
	      myLogicalPaths = (rsLogicalPaths)logicalPaths.get(keys.nextElement());
	      myLogicalPaths.updatePaths(cluster,0,0); //remove paths from down pcu
        }	        
  }

  /** add new logical control unit to physicl control unit.
  **/
  public void addLogicalControlUnit(int cluster, int addr, int ssid,
                                    int firmwareLevel, String serial){
    addLogicalControlUnitImpl(cluster,addr,ssid,firmwareLevel,serial);
  }
  
  /**
   * Any LCU already stored at addr is replaced without being removed first, so its volumes are not
   * cleared by this call; addr must be 0..31.
   */
  public rsLogicalControlUnitImpl addLogicalControlUnitImpl(
                                    int cluster, int addr, int ssid,
                                    int firmwareLevel, String serial){
    rsLogicalControlUnitImpl newLCU =
                      new rsLogicalControlUnitImpl(cluster,addr,ssid,
                                                   firmwareLevel,serial,
                                                   this);
    // Storing at the logical address keeps lcuList indexed by address, which every lookup in this
    // class assumes.
    lcuList[ addr ] = newLCU;
	return newLCU;
  }

  /** delete logical control unit from physical control unit.
  **/
  public void removeLogicalControlUnit(int lcu, int cl){
    removeLogicalControlUnitImpl(lcu,cl);
  }

  /**
   * Returns false and changes nothing when the slot is empty or the LCU belongs to a different
   * cluster than cl; callers such as updateLssConfig rely on this to decide whether to rebuild.
   */
  public boolean removeLogicalControlUnitImpl(int lcu, int cl){
    if(lcuList[lcu] != null){
      if(cl == lcuList[lcu].getClusterNumber()){
        ((rsLogicalControlUnitImpl)lcuList[lcu]).removeAllVolumesImpl();
        lcuList[lcu] = null;
        System.out.println("rsPhysicalControlUnitImpl: Lcu = "
                           + lcu + " is removed from pcu = "
                           + serialNumber);
        System.out.println("pcu: go enqueue APPLET_MESSAGE_LSS_REMOVE "+
                           "event.");
        // The transporter is built with null fields and -1 only to produce the string array for
        // event code 18, which the task manager then reports.
        wbCsEventTransporter tofinalTransporter =
            new wbCsEventTransporter(null, null, null, null, -1);
        String finalsInfo[] =
        tofinalTransporter.makeStringArray(18);
        taskManager.reportNIConfigurationChange(finalsInfo);
      }
      else
        return false;
    }
    else
      return false;
	
    return true;
  }

  /** returns serial number.
  **/

  public String getSerialNumber(){
    return serialNumber;
  }

  /** unique name of phycial control unit.
  **/

  public String getSequenceNumber(){
    return sequenceNumber;
  }

  /**
   * Returns "undefined" when the SAID has no connected device; the local variable shadows the
   * field, so the unit's own sequence number is not used.
   */
  public String getSequenceNumberFromSAID(String said){
    String sequenceNumber = "undefined";
    rsConnectedDevice connDev =
                 (rsConnectedDevice)systemAdapters.get(said);
    if(connDev == null)
      return  sequenceNumber;
    sequenceNumber = connDev.getSequenceNumber();
    return  sequenceNumber;
  }

  /** machine type of physical control unit.
  **/

  public String getMachineType(){
    return machineType;
  }

  /** get ssid value from internal data
  * for given lss address.
  **/

  public int getSSID(int lcu){
    // Throws NullPointerException when no LCU exists at this address.
    return lcuList[lcu].getSSID();
  }

  public long getMachineWWNN(){
    return machineWWNN;
  }

  public String getMachineModel(){
    return machineModel;
  }

  /** register sequence number of the current machine.
  **/

  public void registerSequenceNumber(String uniqueName, String mType){
    registerSequenceNumberImpl(uniqueName,0L,mType,"???");
  }

  public void registerSequenceNumber2(String uniqueName,
                                      long wwnn,
                                      String mType,
                                      String model){
    registerSequenceNumberImpl(uniqueName,wwnn,mType,model);
  }

  /**
   * Sequence number and machine type are always overwritten, but WWNN and model only when real
   * values arrive. For example, a later registerSequenceNumber call passes 0L and "???", so a WWNN
   * and model set earlier by registerSequenceNumber2 are kept.
   */
  public void registerSequenceNumberImpl(String uniqueName,
                                         long wwnn,
                                         String mType,
                                         String model){
    sequenceNumber = uniqueName;
    machineType = mType;
    if(wwnn != 0L)
      machineWWNN = wwnn;
    // A null model throws NullPointerException here.
    if(!model.equals("???"))
      machineModel = model;
  }

  /** get logical control unit info from lcu list
  * for given address.
  **/

  public rsLogicalControlUnit getLogicalControlUnit(int lcu){
    return lcuList[lcu];
  }

  /** returns list of all logical control units.
  **/

  public int [] getAllLogicalControlUnits(){
    // Entry i is -1 for an empty address and otherwise the LCU's volume count, so 0 means an
    // existing LCU with no volumes.
    int [] result = new int[32];
    for(int i=0;i<32;i++){
      if(lcuList[i] == null)
        result[i] = -1;
      else
        result[i] = lcuList[i].getNumberOfVolumes();
    }
    return result;
  }

  public int [] getAllSSIDs(){
    // Unlike getAllLogicalControlUnits, empty addresses report 0 here, not -1.
    int [] result = new int[32];
    for(int i=0;i<32;i++){
      if(lcuList[i] == null)
        result[i] = 0;
      else
        result[i] = lcuList[i].getSSID();
    }
    return result;
  }

/** get all logical control unit belongs to given cluster.
**/

  public int [] getAllClusterLogicalControlUnits(int cluster){
    // Entry i stays -1 both for empty addresses and for LCUs owned by the other cluster, so
    // callers cannot tell these cases apart.
    int [] result = new int[32];
    for(int i=0;i<32;i++){
      result[i] = -1;
      if(lcuList[i] != null){
        if(lcuList[i].getClusterNumber() == cluster)
          result[i] = lcuList[i].getNumberOfVolumes();
      }
    }
    return result;
  }

  /* either real or it is a phony one for simulating control units. */

  public int getRealType(){
    return type;
  }

  /* marks this pcu as not real. */

  public void setNotReal(){
    // type 0 is set by the constructor; this is the only place it becomes 1.
    type = 1;
  }

  /** set features installed indicator for this pcu.
  **/

  public void setFeatures(int cluster,boolean [] features){
    // features needs at least four entries, read in this order: PPRC, instant image, PPRC V2,
    // FlashCopy V2.
    pprcFeatureInstalled[cluster] = features[0];
    instantImageFeatureInstalled[cluster] = features[1];
    pprcV2FeatureInstalled[cluster] = features[2];
    flcV2FeatureInstalled[cluster] = features[3];
  }

  /** get pprc features installed indicator.
  **/
  public boolean getPprcFeatureInstalled(int cluster){
    return pprcFeatureInstalled[cluster];
  }

  /** get instant image features installed indicator.
  **/
  public boolean getInstantImageFeatureInstalled(int cluster){
    return instantImageFeatureInstalled[cluster];
  }

  /** get pprc v2 features installed indicator.
  **/

  public boolean getPprcV2FeatureInstalled(int cluster){
    return pprcV2FeatureInstalled[cluster];
  }

  /** get flash copy v2 features installed indicator.
  **/

  public boolean getFlcV2FeatureInstalled(int cluster){
    return flcV2FeatureInstalled[cluster];
  }

  /** set and get rcu heart beat port numbers.
  **/
  public void setRcuHBPort(int cluster,int port){
    rcuHBPort[cluster] = port;
  }
  
  public int getRcuHBPort(int cluster){
    return rcuHBPort[cluster];
  }
  
  /** schedule task on remote cluster.
  **/

  public void scheduleTask(rsTaskManager taskManager,
                           rsTask task,
                           int cluster)
         throws rsPhysicalControlUnitScheduleException{
    // installed stays true for task types outside both switch groups, so such tasks skip the
    // feature check entirely.
    boolean installed = true;
    String ename;
    String code;
    boolean [] featureNumber = new boolean[4];
    // The checks run in this order, and each has its own exception code: cluster range, registered
    // agent, then agent version. A negative cluster passes this test and fails on the array index
    // instead.
    if(cluster >= 2){
      throw new rsPhysicalControlUnitScheduleException("TASK_09001");
    }
    if(rcuList[cluster] == null){
      throw new rsPhysicalControlUnitScheduleException("TASK_03100");
    }
    if(!canAgentExecuteTask(cluster,task)){
      throw new rsPhysicalControlUnitScheduleException("TASK_04400");
    }
    // Agent feature 17 decides two things below: whether V1 feature flags come from the locally
    // stored values or from the agent, and whether the task is sent whole or unpacked into fields.
    boolean featureImplemented =
            hasAgentFeature(cluster,17);
    try{
      int taskType = task.getTaskType();
      rsTaskVersion version = ((rsTaskImpl)task).getTaskVersion();
      // Types 0-4, 6, 7 and 12 form the PPRC group, and types 5 and 8 the instant image/FlashCopy
      // group. For the V2 variants the stored flag is always used, whatever feature 17 says.
      switch(taskType){
        case 0 :
        case 1 :
        case 2 :
        case 3 :
        case 4 :
        case 6 :
        case 7 :
        case 12 :
          if(version.isPprcV2Task()){
            featureNumber[2] = true;
            installed = getPprcV2FeatureInstalled(cluster);
          }
          else{
            // featureNumber records which feature was checked, so the error code chosen after the
            // try block matches it.
            featureNumber[0] = true;
            if(featureImplemented)
              installed = getPprcFeatureInstalled(cluster);
            else
              installed = rcuList[cluster].pprcFeatureInstalled();
          }
          break;
        case 5 :
        case 8 :
          if(version.isFlcV2Task()){
            featureNumber[3] = true;
            installed = getFlcV2FeatureInstalled(cluster);
          }
          else{
            featureNumber[1] = true;
            if(featureImplemented)
              installed = getInstantImageFeatureInstalled(cluster);
            else
              installed = rcuList[cluster].instantImageFeatureInstalled();
          }
          break;
      }
      // A missing feature skips scheduling here; the exception for it is raised after the try
      // block.
      if(installed){
        if(!featureImplemented){ //agent without feature support schedules the task object itself
          // In this branch startTask is not called here, unlike the unpacked branch below.
          rcuList[cluster].scheduleTask(task);
        }
        else{
          int taskID;
          ((rsTaskImpl)task).setPathTask();
          if(task.isPathTask()){
              // Agent feature 20 selects the newer path call, which adds source and target WWNNs
              // and passes the version string instead of the create string.
              if(hasAgentFeature(cluster,20)){
                taskID =
                    rcuList[cluster].schedulePathTask2(
                        task.getTaskIdentification(),
                        task.getTaskVersionString(),
                        task.getTaskType(),
                        task.getTaskOptions(),
                        task.getSourceLogicalAddress(),
                        task.getSourcePhysicalControlUnit(),
                        task.getSourceWWNN(),
                        task.getSourceSSID(),
                        task.getTargetLogicalAddress(),
                        task.getTargetPhysicalControlUnit(),
                        task.getTargetWWNN(),
                        task.getTargetSSID(),
                        task.getPathPorts(),
                        task.getPathSAIDs());
              }
              else{
                taskID = rcuList[cluster].schedulePathTask(
                    task.getTaskIdentification(),
                    task.getTaskCreateString(),
                    task.getTaskType(),
                    task.getTaskOptions(),
                    task.getSourceLogicalAddress(),
                    task.getSourcePhysicalControlUnit(),
                    task.getSourceSSID(),
                    task.getTargetLogicalAddress(),
                    task.getTargetPhysicalControlUnit(),
                    task.getTargetSSID(),
                    task.getPathPorts(),
                    task.getPathSAIDs());
              }
          }
          else{
            taskID = rcuList[cluster].schedulePairTask(
                    task.getTaskIdentification(),
                    task.getTaskCreateString(),
                    task.getTaskType(),
                    task.getTaskOptions(),
                    task.getSourceLogicalAddress(),
                    task.getSourcePhysicalControlUnit(),
                    task.getSourceSSID(),
                    task.getTargetLogicalAddress(),
                    task.getTargetPhysicalControlUnit(),
                    task.getTargetSSID(),
                    task.getSourceVolumes(),
                    task.getTargetVolumes(),
                    task.getConduitLSS());
          }
          // The agent's returned task ID is handed to the task, whichever of the three calls
          // produced it.
          task.startTask(taskID);
        }
      }
    }
    catch (COMM_FAILURE cException) {
      System.out.println("rsPhysicalControlUnit1: "+
                         "Failed to schedule task with "+
                         serialNumber+", cluster "+cluster);
      cException.printStackTrace();
      // Only a communication failure drops the agent reference. Afterwards, scheduling on this
      // cluster fails early with TASK_03100 until updateRealControlUnit restores it.
      rcuList[cluster] = null;
      throw new rsPhysicalControlUnitScheduleException("TASK_03000");
    }
    catch(Exception fault){
      System.out.println("rsPhysicalControlUnit2: "+
                         "Failed to schedule task with "+
                         serialNumber+", cluster "+cluster);
      fault.printStackTrace();
      throw new rsPhysicalControlUnitScheduleException("TASK_03000");
    }
    // The first set flag wins. For example, a type 5 task that is not FlashCopy V2, sent to an
    // agent with feature 17 whose stored instant image flag is false, sets featureNumber[1] and
    // ends with "II" and TASK_03600.
    if(!installed){
      if(featureNumber[0]){
        ename = "PPRC";
        code = "TASK_03500";
      }
      else{
        if(featureNumber[1]){
          ename = "II";
          code = "TASK_03600";
        }
        else{
          if(featureNumber[2]){
            ename = "PPRC V2";
            code = "TASK_04700";
          }
          else{
            ename = "FlashCopy V2";
            code = "TASK_04800";
          }
        }
      }
      System.out.println("rsPhysicalControlUnit: "+
                         "Feature "+ename+
                         " not installed on "+serialNumber+
                         ", cluster "+cluster);
      throw new rsPhysicalControlUnitScheduleException(code);
    }
  }

  /** signal shutdown to remote agent.
  **/

  public void signalShutdown(int cluster){
    // Only clears the local agent reference and logs; no call is made on the agent object here.
    // Later scheduling on this cluster then fails with TASK_03100.
    if(rcuList[cluster] != null){
      System.out.println("rsPhysicalControlUnit: "+
                         serialNumber+", cluster "+cluster+
                         " signaling shutdown");
      rcuList[cluster] = null;
    }
  }

  /** return remote agent object.
  **/
  public org.omg.CORBA.Object getRealControlUnit(int cluster){
    // Returns null when no agent is registered for the cluster.
    return rcuList[cluster];
  }
  
  public rsRealControlUnit getRealControlUnitImpl(int cluster){
    return rcuList[cluster];
  }
  
  public String getRcuHaddr(int cluster){
    return rcuHAddrList[cluster];
  }

  /** update connected device for given said.
  **/

  public boolean updateConnection(String said,
                                  int contype,
                                  String switchSerial,
                                  String rank,
                                  String switchType,
                                  String switchModel,
                                  String switchManufacturer,
                                  String switchTag){
    return updateConnectionImpl(said,contype,switchSerial,
                                0,0,0,rank,switchType,
                                switchModel,switchManufacturer,
                                switchTag);
  }

  public boolean updateConnection2(String said,
                                   int contype,
                                   String switchSerial,
                                   long wwnn,
                                   long wwpn,
                                   int protocol,
                                   String rank,
                                   String switchType,
                                   String switchModel,
                                   String switchManufacturer,
                                   String switchTag){
    return updateConnectionImpl(said,contype,switchSerial,
                                wwnn,wwpn,protocol,rank,switchType,
                                switchModel,switchManufacturer,
                                switchTag);
  }

  /**
   * Synchronized on this unit, like the other table updaters. The result is true when the SAID is
   * new or its details changed, and false when every compared field matches.
   */
  public synchronized boolean updateConnectionImpl(
                                  String said,
                                  int contype,
                                  String switchSerial,
                                  long wwnn,
                                  long wwpn,
                                  int protocol,
                                  String rank,
                                  String switchType,
                                  String switchModel,
                                  String switchManufacturer,
                                  String switchTag){
    rsConnectedDevice connDev =
                 (rsConnectedDevice)systemAdapters.get(said);
    if(connDev == null){
      // Note the argument order: the constructor takes switchType before rank, the reverse of this
      // method's parameters.
      connDev = new rsConnectedDevice(contype,switchSerial,
                                      wwnn,wwpn,protocol,
                                      switchType,rank,
                                      switchManufacturer,
                                      switchModel,
                                      switchTag);
      systemAdapters.put(said,connDev);
      return true;
    }
    else{
      if(connDev.sameDevice(contype,switchSerial,
                            wwnn,wwpn,protocol,
                            switchType,rank,
                            switchManufacturer,
                            switchModel,
                            switchTag)){
        return false;
      }
      else{
        // A change builds a fresh device instead of editing the old one, so state held only by the
        // previous object, such as LSS path groups from updatePathsImpl, is not carried over.
        connDev = new rsConnectedDevice(contype,switchSerial,
                                        wwnn,wwpn,protocol,
                                        switchType,rank,
                                        switchManufacturer,
                                        switchModel,
                                        switchTag);
        systemAdapters.remove(said);
        systemAdapters.put(said,connDev);
        return true;
      }
    }
  }

  /*** update logical paths connected for one said.  returns true if
  * info updated, otherwise returns false.
  ***/

  public synchronized boolean updateLogicalPaths(String said,
                                                 int ppc0, int ppc1,
                                                 int pprc){
    // Same pattern as updateConnectionImpl, except a changed entry is updated in place, so the
    // rsLogicalPaths object is kept.
    rsLogicalPaths logicalPath =
                 (rsLogicalPaths)logicalPaths.get(said);
    if(logicalPath == null){
      // A new entry starts with the three given counts plus two zero values.
      logicalPath = new rsLogicalPaths(ppc0,ppc1,pprc,0,0);
      logicalPaths.put(said,logicalPath);
      return true;
    }
    else{
      if(logicalPath.sameDevice(ppc0,ppc1,pprc)){
        return false;
      }
      else{
        logicalPath.updatePaths(ppc0,ppc1,pprc);
        return true;
      }
    }
  }

  /*** returns pathgroup info for all lsslss.
  ***/  

  public synchronized int [] getPathGroups(String said,int cluster){
    int [] result;
    rsConnectedDevice connDev =
                 (rsConnectedDevice)systemAdapters.get(said);
    // An unknown SAID yields 32 entries of -1, one per logical address, so callers can index the
    // result the same way in both cases.
    if(connDev == null){
      result = new int[32];
      for(int i=0;i<32;i++)
        result[i] = -1;
      return result;
    }
    return connDev.getLssPathGroups(cluster);
  }

  /*** this is what we get back from agent.  it will update
  * internal version accordingly.
  ***/

  public boolean updatePaths(String said, int lss, int cluster,
                             int size, String [] switchSerials, 
                             int [] srcportIndex, int [] destWWPNIndex,
                             int [] destportid, 
                             int [] srcdest){
    return updatePathsImpl(said,lss,cluster,size,switchSerials,srcportIndex,
                         destWWPNIndex,destportid,srcdest);
  }

  /**
   * Returns false without storing anything when the SAID has no connected device; otherwise
   * returns the device's own update result.
   */
  public synchronized boolean updatePathsImpl(String said, int lss,
                                          int cluster,
                                          int size,
                                          String [] rank,
                                          int [] srcportIndex,
                                          int [] destWwpnIndex,
                                          int [] destportid,
                                          int [] srcdest){
    rsConnectedDevice connDev =
                 (rsConnectedDevice)systemAdapters.get(said);
    if(connDev == null){
      return false;
    }
    else{
      return connDev.updateLssPathGroup(lss,cluster,size,
                                      rank,srcportIndex,
                                      destWwpnIndex,destportid,
                                      srcdest);
    }
  }

  /** returns paths information for given said.
  **/

  public String [] getPaths(String said){
    rsConnectedDevice connDev =
                 (rsConnectedDevice)systemAdapters.get(said);
    if(connDev == null){
      // Unknown SAIDs give an empty array rather than null.
      return new String[0];
    }
    return connDev.getPathInformation();
  }

  /** returns list of connected switches.
  **/

  public String [] getConnections(){
    Enumeration connected;
    connected = systemAdapters.keys();
    // The size is read before enumeration, which fills exactly that many slots only while no other
    // thread changes the table during the loop.
    String [] result = new String[systemAdapters.size()];
    int i=0;
    while(connected.hasMoreElements()){
      result[i++] = (String)connected.nextElement();
    }
    return result;
  }

  /** returns connection types of connected devices.
  **/

  public int [] getConnectionTypes(){
    // Positions follow the table's key enumeration order, so they line up with getConnections only
    // if the table is unchanged between the two calls.
    int [] result = new int[systemAdapters.size()];
    Enumeration connected;
    connected = systemAdapters.keys();
    int i = 0;
    while(connected.hasMoreElements()){
      String connDev = (String)connected.nextElement();
      result[i++] =
        ((rsConnectedDevice)systemAdapters.get(connDev)).getConnectionType();
    }
    return result;
  }

  /** returns list of connected switch numbers.
  **/

  public String [] getConnectedDeviceSequenceNumbers(){
    String [] result = new String[systemAdapters.size()];
    Enumeration connected;
    connected = systemAdapters.keys();
    int i = 0;
    while(connected.hasMoreElements()){
      String connDev = (String)connected.nextElement();
      result[i++] =
        ((rsConnectedDevice)systemAdapters.get(connDev)).getSequenceNumber();
    }
    return result;
  }

  public String [] getConnectedDeviceInformation(){
    // Five strings per device: manufacturer, model number, port name, type name, port tag. For
    // example, three devices give 15 entries, with device k at indexes 5k to 5k+4.
    String [] result = new String[systemAdapters.size()*5];
    Enumeration connected;
    connected = systemAdapters.keys();
    int i = 0;
    while(connected.hasMoreElements()){
      rsConnectedDevice connDev =
        (rsConnectedDevice)systemAdapters.get(connected.nextElement());
      result[i++] = connDev.getManufacturer();
      result[i++] = connDev.getModelNumber();
      result[i++] = connDev.getPortName();
      result[i++] = connDev.getTypeName();
      result[i++] = connDev.getPortTag();
    }
    return result;
  }

  public long [] getConnectedDevicesWWNNs(){
    long [] result = new long[systemAdapters.size()];
    Enumeration connected;
    connected = systemAdapters.keys();
    int i = 0;
    while(connected.hasMoreElements()){
      rsConnectedDevice connDev =
        (rsConnectedDevice)systemAdapters.get(connected.nextElement());
      result[i++] = connDev.getWWNN();
    }
    return result;
  }

  public long [] getConnectedDevicesWWPNs(){
    long [] result = new long[systemAdapters.size()];
    Enumeration connected;
    connected = systemAdapters.keys();
    int i = 0;
    while(connected.hasMoreElements()){
      rsConnectedDevice connDev =
        (rsConnectedDevice)systemAdapters.get(connected.nextElement());
      result[i++] = connDev.getWWPN();
    }
    return result;
  }

  public int [] getConnectionProtocols(){
    int [] result = new int[systemAdapters.size()];
    Enumeration connected;
    connected = systemAdapters.keys();
    int i = 0;
    while(connected.hasMoreElements()){
      rsConnectedDevice connDev =
        (rsConnectedDevice)systemAdapters.get(connected.nextElement());
      result[i++] = connDev.getConnectionProtocol();
    }
    return result;
  }

  /**
   * Sized and ordered by the connected devices, not by logicalPaths. Each entry sums the cluster 0
   * and cluster 1 counts for that SAID, e.g. 4 and 2 give 6, and 0 when the SAID has no
   * logical-path entry.
   */
  public int [] getLogicalPathInformation(){
    int [] result = new int[systemAdapters.size()];
    Enumeration connected;
    connected = systemAdapters.keys();
    int i = 0;
    while(connected.hasMoreElements()){
      rsLogicalPaths connDev =
        (rsLogicalPaths)logicalPaths.get(connected.nextElement());
      if(connDev != null)
        result[i++] = connDev.getLogicalPaths(0)+connDev.getLogicalPaths(1);
      else
        result[i++] = 0;
    }
    return result;
  }

  /**
   * Same layout as getLogicalPathInformation, but summing the PPRC path counts of both clusters.
   */
  public int [] getPPRCLogicalPathInformation(){
    int [] result = new int[systemAdapters.size()];
    Enumeration connected;
    connected = systemAdapters.keys();
    int i = 0;
    while(connected.hasMoreElements()){
      rsLogicalPaths connDev =
        (rsLogicalPaths)logicalPaths.get(connected.nextElement());
      if(connDev != null)
        result[i++] = connDev.getPprcPaths(0)+connDev.getPprcPaths(1);
      else
        result[i++] = 0;
    }
    return result;
  }

   /** for given switch rank, returns connected ports
   to it only.
   **/

   public String [] getSwitchPorts(String sequenceNum){
     // Two passes: the first counts matching devices (connection type 0 with the given sequence
     // number) so the result can be sized exactly, the second collects their port names.
     Enumeration connected;
     connected = systemAdapters.keys();
     int numPort = 0;
     while(connected.hasMoreElements()){
       rsConnectedDevice connDev =
         (rsConnectedDevice)systemAdapters.get(connected.nextElement());
       if(connDev.getConnectionType() == 0
	      &&
          connDev.getSequenceNumber().equals(sequenceNum))
          numPort++;
     }
     // Returns null when nothing matches, while getFreeSwitchPorts returns an empty array in that
     // case.
     if(numPort == 0)
       return null;

     connected = systemAdapters.keys();
     String [] result = new String[numPort];
     int i=0;
     while(connected.hasMoreElements()){
       rsConnectedDevice connDev =
         (rsConnectedDevice)systemAdapters.get(connected.nextElement());
       if(connDev.getConnectionType() == 0
	      &&
          connDev.getSequenceNumber().equals(sequenceNum)){
          result[i++] = connDev.getPortName();
          // Stopping when the array is full prevents an index overflow if the table gained a match
          // between the two passes.
          if(i == numPort)
              break;
       }
     }
     return result;
  }

  /**
   * Same two-pass scheme as getSwitchPorts, but only ports whose device reports no paths are
   * counted and collected.
   */
  public String [] getFreeSwitchPorts(String sequenceNum){
    Enumeration connected;
    connected = systemAdapters.keys();
    int numPort = 0;
    while(connected.hasMoreElements()){
      rsConnectedDevice connDev =
        (rsConnectedDevice)systemAdapters.get(connected.nextElement());
      if(connDev.getConnectionType() == 0
	     &&
         connDev.getSequenceNumber().equals(sequenceNum)
         &&
         !connDev.anyPaths()){
          numPort++;
      }
    }
    if(numPort == 0)
      return new String[0];

    connected = systemAdapters.keys();
    String [] result = new String[numPort];
    int i=0;
    while(connected.hasMoreElements()){
      rsConnectedDevice connDev =
        (rsConnectedDevice)systemAdapters.get(connected.nextElement());
      if(connDev.getConnectionType() == 0
	     &&
         connDev.getSequenceNumber().equals(sequenceNum)
         &&
         !connDev.anyPaths()){
        result[i++] = connDev.getPortName();
        if(i == numPort)
          break;
      }
    }
    return result;
  }

   /** removes all connections.
   **/

   public void removeConnections(){
     // Only the device table is replaced; the logicalPaths table keeps its entries.
     systemAdapters = new Hashtable();
   }

   /** query peer for given lcu and volume.
   **/

   public void queryPeer(int lcu, int volid){
     int [] volumes = new int[1];
     volumes[0] = volid;
     // Drive request type 1 is used for peer queries; the call blocks until the request thread
     // finishes.
     driveRequest(1,lcu,volumes);
   }
   
  public void queryPeerGroup(int lcu, int [] group){
     driveRequest(1,lcu,group);
   }

   /** request to query for full refresh for this pcu.
   return true if ok, else false, depending on if refresh
   is requested more than allowed frequency.
   */

  public boolean requestReset(){
	// Rate limit: the request is accepted only when more than RESET_TIMER ms have passed. For
	// example, with lastRefresh at 1000, a call at 61000 (gap 60000) is refused and a call at
	// 121001 (gap 120001) is accepted.
	long current = System.currentTimeMillis();
	if( (current - lastRefresh) > RESET_TIMER ){
	  // The timestamp is updated on acceptance even when neither cluster has an agent, so the next
	  // reset must still wait two minutes.
	  lastRefresh = current;
	  int [] dummy = new int[0];
	  if(rcuList[0] != null){
        // Each registered cluster gets its own type 4 request thread. These threads are started
        // but not joined, so requestReset returns without waiting.
        Thread refreshPcuThread =
          new rsDriveRequest(4,
                             serialNumber,rcuList[0],
                             0,0,dummy);
        refreshPcuThread.start();
		System.out.println("rsPhysicalControlUnitImpl: Refresh request sent to pcu "+
		                   serialNumber+" cluster 0.");
	  }
	  if(rcuList[1] != null){
        Thread refreshPcuThread =
          new rsDriveRequest(4,
                             serialNumber,rcuList[1],
                             1,0,dummy);
        refreshPcuThread.start();
		System.out.println("rsPhysicalControlUnitImpl: Refresh request sent to pcu "+
		                   serialNumber+" cluster 1.");
	  }
	  return true;
	}
	else
	  System.out.println("rsPhysicalControlUnitImpl: Refresh request to "+
	                     serialNumber+" ignored.  Time remaining - "+
						 (current - lastRefresh));
	return false;
  }
  
   /**
    * Unlike requestReset there is no rate limit here, and lastRefresh is not touched; the whole
    * agent array is handed to the request.
    */
   public void requestRefresh(){
     rsRefreshRequest request = new rsRefreshRequest(serialNumber,
	                                                 rcuList);
	 request.start();
   }

   public void queryIIR(int lcu, int volid){
     int [] volumes = new int[1];
     volumes[0] = volid;
     // Type 3 request for one volume, through the same blocking driveRequest path.
     driveRequest(3,lcu,volumes);
   }
   
   public void clearSuspend(int lcu, int volid){
     int [] volumes = new int[1];
     volumes[0] = volid;
     // Type 2 request for one volume, through the same blocking driveRequest path.
     driveRequest(2,lcu,volumes);
   }

  /**private to keep thread to finish.
  **/
  private void driveRequest(int type, int lcu, int [] volumes){
    // Does nothing when no LCU exists at the address or its owning cluster has no agent; the
    // request always goes to the cluster that owns the LCU.
    rsLogicalControlUnitOperations lcuCont = lcuList[lcu];
	if(lcuCont == null){
	  return;
    }
    int cluster = lcuCont.getClusterNumber();
	if(rcuList[cluster] == null){
	  return;
	}
    Thread queryPeerThread =
        new rsDriveRequest(type,
                           serialNumber,rcuList[cluster],
						   cluster,lcu,volumes);
    queryPeerThread.start();
    try {
        // Joining makes the caller wait for the request; any exception from join is swallowed, so
        // the method then continues to the memory cleanup.
        queryPeerThread.join();
    } catch (Exception e) {
    }
    // After each request, finalization and garbage collection are run explicitly, and the
    // resulting total and free memory are logged.
    Runtime r = Runtime.getRuntime();
    r.runFinalization();
    r.gc();
	System.out.println("rsPhysicalControlUnitImpl: driveRequest Complete ("+
	                   r.totalMemory()+","+r.freeMemory()+")");
  }

   /** for a given serialNumber finds the std object on this
   pcu.  returns lcu and volume displayname
   **/

   public String [] identify(String serialnum){
     // The result is [LCU address, value returned by that LCU's identify] as strings, or two
     // "undefined" entries when no LCU matches.
     String [] results = new String[2];
     for(int i=0;i<2;i++)
       results[i] = "undefined";
     // LCUs are searched in address order and the first non-negative match wins.
     for(int i=0;i<32;i++){
       rsLogicalControlUnitOperations lcu = lcuList[i];
       if(lcu != null) {
         int result = lcu.identify(serialnum);
         if(result >= 0){
           results[0] = Integer.toString(i);
           results[1] = Integer.toString(result);
           break;
         }
       }
     }
     return results;
   }
   
   /** displaying connected paths for given target.
   **/

   public String [] getConnectedPaths(String targetName,
                                      String pcuName){
     Enumeration connected;
	 connected = systemAdapters.keys();
	 // Holds up to 32 pairs of (SAID, matched field); unused pairs are filled with "undefined", so
	 // the array is always 64 long.
	 String [] results = new String[32*2];
	 int realIndex = 0;
	 while(realIndex < 32 && connected.hasMoreElements()){
	   String connDev = (String)connected.nextElement();
	   String [] pathInfo =
	     ((rsConnectedDevice)systemAdapters.get(connDev)).getPathInformation();
	   // pathInfo is read as 32 records of 6 strings; field 0 is compared with targetName and
	   // field 3 with pcuName. For example, two matches fill indexes 0..3 and leave 4..63 as
	   // "undefined".
	   for(int j=0;j<32;j++){
         if(targetName.equals(pathInfo[j*6])
            && pcuName.equals(pathInfo[j*6+3])){
		     results[realIndex*2] = connDev;
			 results[realIndex*2+1] = pathInfo[j*6+3];
			 realIndex++;
			 // This break leaves only the inner loop; the outer while condition stops the scan
			 // over devices.
			 if(realIndex == 32)
			   break;
		 }
	   }
	 }
	 for(int i=realIndex;i<32;i++){
	   results[i*2] = "undefined";
	   results[i*2+1] = "undefined";
	 }

     return results;
   }
   
   public void assignAttributes(int lcu,
                                boolean criticalHeavyMode,
                                boolean consistencyGroup,
                                int XRCsessionTimeOut,
                                int concopySessionTimeOut,
                                int consistencyGroupTimeOut,
                                int s390Cm){
     rsLogicalControlUnit lss = lcuList[lcu];
     // An absent LCU is ignored silently.
     if(lss == null) return;
     boolean ret = lss.assignAttributes(criticalHeavyMode, consistencyGroup,
                            XRCsessionTimeOut,concopySessionTimeOut,
                            consistencyGroupTimeOut,s390Cm);
     // The new attributes are sent to the agents on a separate thread only when the LCU reports
     // that they were accepted.
     if(ret){
       new rsUpdateAttributes(rcuList,lcu,lss).start();
     }
   }

   /**
    * Returns normally only after a successful send. A missing agent and a failed send both end in
    * the same TASK_03100 exception.
    */
   public void emailFile(int cluster, String address, String filename)
     throws rsPhysicalControlUnitScheduleException{
     if(rcuList[cluster] != null){
       try{
         rcuList[cluster].emailFile(address,filename);
         System.out.println("rsPhysicalControlUnit: "+
                            "File ("+filename+") sent to "+address+" via "+
                            serialNumber+" cluster "+cluster);
         return;
       }
       catch(Exception e){
         System.out.println("rsPhysicalControlUnit: "+
                            "FAIL -- "+
                            "File ("+filename+") NOT sent to "+address+" via "+
                            serialNumber+" cluster "+cluster);
	     e.printStackTrace();
       }
     }
     throw new rsPhysicalControlUnitScheduleException("TASK_03100");
   }

   /**
    * Tries cluster 0 first and falls back to cluster 1 when cluster 0 is absent or its send
    * throws; TASK_03100 is thrown only if both fail.
    */
   public void emailMessage(String address, String message)
     throws rsPhysicalControlUnitScheduleException{
     if(rcuList[0] != null){
       try{
         rcuList[0].emailMessage(address,message);
         System.out.println("rsPhysicalControlUnit: "+
                            "Email sent to "+address+" via "+
                            serialNumber+" cluster "+0);
         return;
       }
       catch(Exception e){
         System.out.println("rsPhysicalControlUnit: "+
                            "FAIL -- "+
                            "Email NOT sent to "+address+" via "+
                            serialNumber+" cluster "+0);
	     e.printStackTrace();
       }
     }

     if(rcuList[1] != null){
       try{
         rcuList[1].emailMessage(address,message);
         System.out.println("rsPhysicalControlUnit: "+
                            "Email sent to "+address+" via "+
                            serialNumber+" cluster "+1);
         return;
       }
       catch(Exception e){
         System.out.println("rsPhysicalControlUnit: "+
                            "FAIL -- "+
                            "Email NOT sent to "+address+" via "+
                            serialNumber+" cluster "+1);
	     e.printStackTrace();
       }
     }

     throw new rsPhysicalControlUnitScheduleException("TASK_03100");
   }

  /**
   * These version lookups all use the cluster's stored host address as the key, so they work even
   * while the agent reference is null.
   */
  public int getAgentVersionNumber(int cluster){
    return vsServer.getAgentVersionNumber(rcuHAddrList[cluster]);
  }

  public String getAgentVersionString(int cluster){
    return vsServer.getAgentVersionString(rcuHAddrList[cluster]);
  }

  public String getAgentCreateString(int cluster){
    return vsServer.getAgentCreateString(rcuHAddrList[cluster]);
  }

  public int getAgentRequesterID(int cluster){
    return vsServer.getAgentRequesterID(rcuHAddrList[cluster]);
  }

  public boolean hasAgentFeature(int cluster, int number){
    return vsServer.hasAgentFeature(rcuHAddrList[cluster],number);
  }

  public boolean canAgentExecuteTask(int cluster, rsTask task){
    rsTaskImpl taskImpl = (rsTaskImpl)task;
    rsTaskVersion taskVersion = taskImpl.getTaskVersion();
    // The task's version decides whether the agent version registered for this cluster's address
    // may run it.
    return taskVersion.isRunnableBy(vsServer.getAgentVersion(rcuHAddrList[cluster]));
  }

  public void updatePhysicalPaths(int size,
                                   String [] saids,
                                   int [] contypes,
                                   String [] serialNumbers,
                                   long [] wwnns,
                                   long [] wwpns,
                                   int [] protocols,
                                   String [] switchTypes,
                                   String [] switchRanks,
                                   String [] switchManufs,
                                   String [] switchModels,
                                   String [] switchTags){
    // saids and every other array must hold at least size entries. Each SAID is stored or
    // refreshed first; connection type 0 entries also register their switch with the version
    // server.
    for(int i=0;i<size;i++){
      updateConnectionImpl(saids[i],contypes[i],serialNumbers[i],
                           wwnns[i],wwpns[i],protocols[i],switchRanks[i],
                           switchTypes[i],switchModels[i],switchManufs[i],
                           switchTags[i]);
      // Note the argument positions: switchTypes[i] fills the brandName parameter and
      // switchRanks[i] the typeName parameter of updateSwitchesImpl.
      if(contypes[i] == 0)
        updateSwitchesImpl(serialNumbers[i],
                           switchTypes[i],
                           switchRanks[i],
                           switchManufs[i]);
    }
    // The event with code 13 is reported once per call, even when size is 0 or nothing changed.
    System.out.println("pcu: go enqueue APPLET_MESSAGE_PATH_PHYSICAL_CHANGE "+
                       "event.");
    wbCsEventTransporter tofinalTransporter =
        new wbCsEventTransporter(null, null, null, null, -1);
    String finalsInfo[] =
        tofinalTransporter.makeStringArray(13);
    taskManager.reportNIConfigurationChange(finalsInfo);
  }

  public void updateSwitchesImpl(String sequenceNumber,
                                   String brandName,
                                   String typeName,
                                   String manufName){
    // registerSwitchImpl returns the switch object, and this unit is then linked to it by its
    // serial number.
    vsServer.registerSwitchImpl(sequenceNumber,brandName,
                                typeName,manufName).
               connectPhysicalControlUnitImpl(
                  getSerialNumber());
  }

  public synchronized void removePhysicalPaths(int size,
                                String [] saids){
    // Removes each SAID from both tables. SAIDs that are not present are skipped, and the event
    // with code 14 is still reported afterwards.
    for(int i=0;i<size;i++){
      if(systemAdapters.get(saids[i]) != null)
        systemAdapters.remove(saids[i]);
      if(logicalPaths.get(saids[i]) != null)
        logicalPaths.remove(saids[i]);
    }
    System.out.println("pcu: go enqueue APPLET_MESSAGE_PATH_PHYSICAL_REMOVE "+
                       "event.");
    wbCsEventTransporter tofinalTransporter =
        new wbCsEventTransporter(null, null, null, null, -1);
    String finalsInfo[] =
        tofinalTransporter.makeStringArray(14);
    taskManager.reportNIConfigurationChange(finalsInfo);
  }

  /**
   * The parameter logicalPaths shadows the field, so the table is reached through
   * this.logicalPaths. A missing entry is created with default counts before the cluster's count
   * is set.
   */
  public synchronized void updateLogicalPathNumber(int cluster, int size,
                                                   String [] saids,
                                                   int [] logicalPaths){
    for(int i=0;i<size;i++){
      rsLogicalPaths logicalPath =
      (rsLogicalPaths)this.logicalPaths.get(saids[i]);
      if(logicalPath == null){
        logicalPath = new rsLogicalPaths();
        this.logicalPaths.put(saids[i],logicalPath);
      }
      logicalPath.setLogicalPaths(cluster,logicalPaths[i]);
    }
    System.out.println("pcu: go enqueue APPLET_MESSAGE_PATH_LOGICAL_NUM "+
                       "event.");
    wbCsEventTransporter tofinalTransporter = 
        new wbCsEventTransporter(null, null, null, null, -1);
    String finalsInfo[] = 
        tofinalTransporter.makeStringArray(15); 
    taskManager.reportNIConfigurationChange(finalsInfo);  
  }

  /**
   * Unlike updateLogicalPathNumber, this creates or updates a single entry and reports no event.
   */
  public synchronized void updatePprcPathNumber(String said,
                                                int cluster,
                                                int pprcPaths){
      rsLogicalPaths logicalPath = null;
      logicalPath = (rsLogicalPaths)this.logicalPaths.get(said);
      if(logicalPath == null){
        logicalPath = new rsLogicalPaths();
        this.logicalPaths.put(said,logicalPath);
      }
      logicalPath.setPprcPaths(cluster,pprcPaths);
  }

  /**
   * The path arrays are flattened: lss i owns the next counts[i] entries. For example, lss={3,7}
   * and counts={2,1} send entries 0 and 1 to LSS 3 and entry 2 to LSS 7, leaving index at 3.
   */
  public void updateLogicalPaths(String said,int size,int cluster,
                                int [] lss,int [] counts, String [] rank,
                                int [] portIds, int [] wwpnIndex,
                                int [] destPortId, int [] isFicon){
        // These 32-slot buffers are reused for every LSS, so a single counts[i] above 32 overflows
        // them. Entries beyond counts[i] still hold values from an earlier LSS.
        String [] switchSerials = new String[32];
        int [] srcportIndex = new int[32];
        int [] destWwpnIndex = new int[32];
        int [] destportid = new int[32];
        int [] srcdest = new int[32];
          int index = 0;
          int lssIndex;
          // Taken before any update; each LSS reported in this call is marked -1, so positive
          // values left afterwards name LSSs the agent no longer reported.
          int [] pathGroups = getPathGroups(said,cluster);
          for(int i=0;i<size;i++){
            for(int j=0;j<counts[i];j++){
              switchSerials[j] = rank[index]; 
              srcportIndex[j]  = portIds[index];
              destWwpnIndex[j] = wwpnIndex[index];
              destportid[j]    = destPortId[index];
              srcdest[j]       = isFicon[index]; 
              index++;
            }
            lssIndex = lss[i];
            updatePathsImpl(said,lssIndex,
                             cluster,counts[i],switchSerials,
                             srcportIndex,destWwpnIndex,destportid,srcdest);
            pathGroups[lssIndex] = -1;

          }
          for(int k=0;k<32;k++)
            if(pathGroups[k] > 0){ //there is some leftover after delta updates
              // A size of 0 clears the path group of an LSS that is missing from this update.
              updatePathsImpl(said,k,cluster,0,switchSerials,
                               srcportIndex,destWwpnIndex,destportid,srcdest);
            }
          if(systemAdapters.get(said) != null) //hot remove may happen, ignore
            updatePprcPathNumber(said,cluster,index);
        System.out.println("pcu: go enqueue APPLET_MESSAGE_PATH_LOGICAL event.");
        wbCsEventTransporter tofinalTransporter =
            new wbCsEventTransporter(null, null, null, null, -1);
        String finalsInfo[] =
            tofinalTransporter.makeStringArray(16);
        taskManager.reportNIConfigurationChange(finalsInfo);
  }

  public synchronized void updateLssConfig(int cluster, int lss,
                                          int ssid, int attr,
                                          int [] lssAttr, int count,
                                          int [] volumes, String [] labels,
                                          int [] types, int [] states,
                                          String [] volumeLabels,
                                          String [] udids,
                                          int [] peerStates,
                                          wbCsPPRCVolumePeerGroupInfo [] list,
                                          wbCsTierOneVolumeStates [] tierOneStates,
                                          wbCsFLCVolumePeerGroupInfo [] flcPeerList){

    // An existing LCU is rebuilt when its volume count or its volume numbers changed. If it is
    // owned by a different cluster, removal returns false and the LCU is updated in place instead.
    boolean removeLss = false;
    rsLogicalControlUnitImpl previous =
      (rsLogicalControlUnitImpl)getLogicalControlUnit(lss);
    if(previous != null){
      int pretVs = previous.getNumberOfVolumes();
      // For example, a stored LCU with 64 volumes and count 128 is removed (reporting event 18)
      // and then recreated below (reporting event 17).
      if(pretVs != count){
        removeLss = removeLogicalControlUnitImpl(lss,cluster);
        if(removeLss)
          System.out.println("rsPhysicalControlUnitImpl: Lcu = "
                             +lss+" was removed because the number"+
                             " of volumes changed from "+pretVs+
                             " to "+count);
      }
      else{
        if(previous.isVolumeNumbersDiff(volumes)){
          removeLss = removeLogicalControlUnitImpl(lss,cluster);
          if(removeLss)
            System.out.println("rsPhysicalControlUnitImpl: Lcu = "
                             +lss+" will be removed from pcu = "
                             +serialNumber+
                             " because volume definition changed");
        }
      }
      if(!removeLss){
        // In-place path: the stored volume configs and states are refreshed without reporting an
        // LSS change event here.
        previous.updateVolumeConfigs(count,volumes,labels,types,states);
        updateLssState(lss, count, volumes, udids, peerStates, list,
                       tierOneStates, flcPeerList);

        System.out.println("rsPhysicalControlUnitImpl: Lcu = "
                           +lss+" updated in pcu = "
                           +serialNumber);
      }
    }
    if(!(previous != null) || removeLss){
      System.out.println("pcu: go enqueue APPLET_MESSAGE_LSS_CHANGE "+
                         "event.");
      wbCsEventTransporter tofinalTransporter =
                   new wbCsEventTransporter(null, null, null, null, -1);
      String finalsInfo[] =
                   tofinalTransporter.makeStringArray(17);
      taskManager.reportNIConfigurationChange(finalsInfo);
      // A new LCU takes attr as its firmware level and null as its serial, and gets its attributes
      // before any volumes are added.
      rsLogicalControlUnitImpl newLss =
          addLogicalControlUnitImpl(cluster,lss,ssid,
                                    attr,null);
      newLss.updateLssAttrImpl(lssAttr);
      System.out.println("rsPhysicalControlUnitImpl: LogicalControlUnit "+
                         lss+" created in pcu = "+serialNumber);
      // With count below 1 the new LCU is kept but left without volumes.
      if(count < 1)
        return;
      newLss.addNewVolumes(volumes,labels,types,
                           states,volumeLabels,udids,peerStates,
                           list, tierOneStates, flcPeerList);
      System.out.println("rsPhysicalControlUnitImpl: Lcu = "+
                         lss+" added to pcu = "+serialNumber);

    }
  }

  public void updateLssState(int lss, int count, int [] volumes,
                             String [] udids, int [] states,
                             wbCsPPRCVolumePeerGroupInfo [] peerGroupList,
                             wbCsTierOneVolumeStates [] tierOneStates,
                             wbCsFLCVolumePeerGroupInfo [] flcPeerList){

    rsLogicalControlUnitImpl lss0 =
                 (rsLogicalControlUnitImpl)getLogicalControlUnit(lss);
    if(lss0 == null){
      System.out.println("rsPhysicalControlUnitImpl: failed to updateLssState "+
                         ", lcu = "+
                         lss+" don't exist in pcu = "+serialNumber);
      return;
    }

    // The peer states array is passed in as the volume states; the last two arguments are always
    // null here.
    lss0.updateVolumes(count,volumes,udids,states,peerGroupList, tierOneStates, flcPeerList, null, null);
  }

  public void updateLssOwner(int [] owners){
    boolean changed = false;
    // owners needs 32 entries, one per address, where -1 means no change. Any other value is used
    // directly as a cluster index, so it must be 0 or 1.
    for(int i=0;i<32;i++){
      if(owners[i] != -1){
        rsLogicalControlUnitImpl lss =
                    (rsLogicalControlUnitImpl)getLogicalControlUnit(i);
        if(lss == null){
          System.out.println("rsPhysicalControlUnitImpl: failed to updateLssOwner"+
                             ", lcu = "+
                             i+" don't exist in pcu = "+serialNumber);
          continue;
        }
        if(rcuList[owners[i]] != null) //owning cluster is registered in this pcu
          lss.setClusterNumber(owners[i]);
        else{
          System.out.println("rsPhysicalControlUnitImpl: "+
                             "owning cluster("+owners[i]+") of lcu = "+i+" in pcu = "+
                             serialNumber+
                             " not registered.  Removing lcu "+i);
          // The LCU's current cluster is passed, so the ownership check in
          // removeLogicalControlUnitImpl always matches and the LCU is removed.
          removeLogicalControlUnitImpl(i,lss.getClusterNumber());
        }
        // Both reassignment and removal count as a change, so the event with code 20 is reported
        // if any owner entry was not -1 for an existing LCU.
        changed = true;
      }
    }

    if(changed){
      System.out.println("pcu: go enqueue APPLET_MESSAGE_LSS_OWNER "+
                         "event.");
      wbCsEventTransporter tofinalTransporter =
          new wbCsEventTransporter(null, null, null, null, -1);
      String finalsInfo[] =
          tofinalTransporter.makeStringArray(20);
          taskManager.reportNIConfigurationChange(finalsInfo);
    }
  }

  public void updateLssLabel(int ssid, int [] vols, String [] labels){
    boolean changed = false;
    // The ssid argument is used directly as the LCU address for the lookup.
    rsLogicalControlUnitImpl lss =
                (rsLogicalControlUnitImpl)getLogicalControlUnit(ssid);
    if(lss == null){
      System.out.println("rsPhysicalControlUnitImpl: failed to updateLssLabel lcu = "+
                         ssid+" don't exist in pcu = "+serialNumber);
      return;
    }

    // vols and labels need at least 256 entries. A label is applied only to volumes whose vols
    // entry is 0, and the event is reported only if at least one was applied.
    for(int i=0;i<256;i++){
      if(vols[i] == 0){
        lss.updateVolumeLabel(i,labels[i]);
        changed = true;
      }
    }

    if(changed){
      System.out.println("pcu: go enqueue APPLET_MESSAGE_LSS_LABEL "+
                         "event.");
      wbCsEventTransporter tofinalTransporter =
          new wbCsEventTransporter(null, null, null, null, -1);
      String finalsInfo[] =
          tofinalTransporter.makeStringArray(21);
      taskManager.reportNIConfigurationChange(finalsInfo);
    }
  }

  public void updateLssAttrImpl(int ssid, int [] lssAttr){
    rsLogicalControlUnitImpl lss =
                (rsLogicalControlUnitImpl)getLogicalControlUnit(ssid);
    if(lss == null){
      System.out.println("rsPhysicalControlUnitImpl: failed to updateLssAttr lcu = "+
                         ssid+" don't exist in pcu = "+serialNumber);
      return;
    }

    // The attributes are applied and the event with code 19 is reported every time, without
    // checking whether anything actually changed.
    lss.updateLssAttrImpl(lssAttr);

    System.out.println("pcu: go enqueue APPLET_MESSAGE_LSS_ATTR "+
                       "event.");
    wbCsEventTransporter tofinalTransporter =
        new wbCsEventTransporter(null, null, null, null, -1);
    String finalsInfo[] =
        tofinalTransporter.makeStringArray(19);
    taskManager.reportNIConfigurationChange(finalsInfo);
    return;
  }
}
