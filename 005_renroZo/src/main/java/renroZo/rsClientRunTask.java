package renroZo;

/** Schedules a single client task, either from a task object or from task data passed in directly.
 *
 *  This class executes as its own thread.
 */
class rsClientRunTask extends Thread { 

  private rsRealControlUnitClient rcuClient ;
  private rsTask taskObjRef;
  private rsVersion clientVersion, serverVersion;
  private boolean dualActive ;
  private boolean isPathTask = false ;

  private int runNumber;
  private int taskIdentification;
  private String taskVersion ;
  private int taskType;
  private int[] taskOptions;
  private int sourceLogicalAddress;
  private String sourceSequenceNumber;
  private long sourceWWNN = 0;
  private int sourceSSID;

  private int targetLogicalAddress;
  private String targetSequenceNumber;
  private long targetWWNN = 0;
  private int targetSSID;
  private int conduitLSS ;

  private String[] pathPorts;
  private String[] pathSAIDs;

  private int[] sourceVolumes;
  private int[] targetVolumes;

  /**
   * Only the task object is stored here; run() reads all task data from it when dual active is
   * off.
   */
  rsClientRunTask(rsRealControlUnitClient rcuClient, rsTask taskObjRef) {
    this.rcuClient = rcuClient;
    clientVersion = rcuClient.getClientVersion();
    serverVersion = rcuClient.getServerVersion();
    // Dual active selects the data source in run(): off means data comes from taskObjRef, on means
    // the constructor arguments are used.
    dualActive = clientVersion.hasFeature(17, serverVersion);

    this.taskObjRef = taskObjRef;
  } //rsClientRunTask(rsRealControlUnitClient rcuClient, rsTask taskObjRef) {


  /**
   * Use this constructor to handle a path task if no task object is available
   * @param rcuClient client instance
   * @param runnum run number for the task
   * @param ti taskIdentification
   * @param tv task version 
   * @param tt task type
   * @param to task option array
   * @param sla source logical address
   * @param spsn source sequence number
   * @param swwnn source wwnn
   * @param sssid source ssid
   * @param tla target logical address
   * @param tpsn target sequence number
   * @param twwnn target wwnn
   * @param tssid target ssid
   * @param pp path ports
   * @param ps saids
   */
  rsClientRunTask(rsRealControlUnitClient rcuClient, int runnum, int ti, String tv, int tt, int[] to,
      int sla, String spsn, long swwnn, int sssid, int tla, String tpsn, long twwnn, int tssid, 
      String[] pp, String[] ps) {
    this.rcuClient = rcuClient;
    clientVersion = rcuClient.getClientVersion();
    serverVersion = rcuClient.getServerVersion();
    dualActive = clientVersion.hasFeature(17, serverVersion);

    runNumber = runnum;
    taskIdentification = ti;
    taskVersion = tv;
    taskType = tt;
    taskOptions = to;
    sourceLogicalAddress = sla;
    sourceSequenceNumber = spsn;
    sourceWWNN = swwnn;
    sourceSSID = sssid;
    targetLogicalAddress = tla;
    targetSequenceNumber = tpsn;
    targetWWNN = twwnn;
    targetSSID = tssid;

    pathPorts = pp;
    pathSAIDs = ps;
    // Marks this as a path task for the dual active branch of run(); the task-object branch asks
    // taskObjRef.isPathTask() instead.
    isPathTask = true;
  } //rsClientRunTask(rsRealControlUnitClient rcuClient, (path) ...


  /**
   * Use this constructor to handle a pair task if no task object is available
   * @param rcuClient client instance
   * @param runnum run number for the task
   * @param ti taskIdentification
   * @param tv task version 
   * @param tt task type
   * @param to task option array
   * @param sla source logical address
   * @param spsn source sequence number
   * @param sssid source ssid
   * @param tla target logical address
   * @param tpsn target sequence number
   * @param tssid target ssid
   * @param sv source volumes
   * @param tvol target volumes
   * @param cl conduit LSS
   */
  rsClientRunTask(rsRealControlUnitClient rcuClient, int runnum, int ti, String tv, int tt, int[] to,
      int sla, String spsn, int sssid, int tla, String tpsn, int tssid, int[] sv, int[] tvol, int cl) {
    this.rcuClient = rcuClient;
    clientVersion = rcuClient.getClientVersion();
    serverVersion = rcuClient.getServerVersion();
    dualActive = clientVersion.hasFeature(17, serverVersion);

    runNumber = runnum;
    taskIdentification = ti;
    taskVersion = tv;
    taskType = tt;
    taskOptions = to;
    sourceLogicalAddress = sla;
    sourceSequenceNumber = spsn;
    sourceSSID = sssid;
    targetLogicalAddress = tla;
    targetSequenceNumber = tpsn;
    targetSSID = tssid;

    sourceVolumes = sv;
    targetVolumes = tvol;
    // sourceWWNN and targetWWNN stay 0 here; they are used only by path scheduling.
    conduitLSS = cl ;
  } //rsClientRunTask(rsRealControlUnitClient rcuClient, (pair) ...

  /** Schedules the task. Without dual active the task data is taken from the task object
   *  and the task is started first; otherwise the data passed to the constructor is used.
   */
  public void run() {

    int rc ;

    // Without dual active, taskObjRef must be non-null; fields set by the data constructors are
    // overwritten from it.
    if (!dualActive) {

      taskIdentification = taskObjRef.getTaskIdentification();
      taskType = taskObjRef.getTaskType();
      // When feature 19 is absent, the single options value is wrapped as a one-element array so
      // both scheduling calls take the same int[] type.
      if (clientVersion.hasFeature(19, serverVersion)) {
        taskOptions = taskObjRef.getTaskOptions();
      } else {
        taskOptions = new int[1];
        taskOptions[0] = taskObjRef.getOptions();
      }
      sourceLogicalAddress = taskObjRef.getSourceLogicalAddress();
      targetLogicalAddress = taskObjRef.getTargetLogicalAddress();
      sourceSequenceNumber = taskObjRef.getSourcePhysicalControlUnit();
      sourceSSID = taskObjRef.getSourceSSID();
      targetSequenceNumber = taskObjRef.getTargetPhysicalControlUnit();
      targetSSID = taskObjRef.getTargetSSID();

      // A run number is only assigned on this branch; with dual active the caller supplies it.
      runNumber = rcuClient.assignRunNumber();
      System.out.println("rsRealControlUnitImpl: Task " + taskObjRef.getTaskIdentification() +
         " received, run number = " + runNumber);

      // The task must start before scheduling; if start throws, the task is marked failed and
      // completed, and nothing is scheduled.
      try {
        taskObjRef.startTask(runNumber);
      } catch (Exception ex) {
        String msgs[] = { "Task " + taskIdentification + " failed to start" };
        taskObjRef.setFailed(msgs);
        System.out.println("rsRealControlUnitImpl: Task " + taskIdentification + " failed to start");
        rcuClient.taskManager.taskCompleted(taskIdentification);
        return;
      }
 
      if (taskObjRef.isPathTask()) {
        pathPorts = taskObjRef.getPathPorts();
        pathSAIDs = taskObjRef.getPathSAIDs();
        // sourceWWNN and targetWWNN are never set on this branch, so they are passed as 0.
        rc = rcuClient.csi.schedulePathTask(taskIdentification, runNumber, taskType, taskOptions,
             sourceLogicalAddress, sourceSequenceNumber, sourceWWNN, sourceSSID,
             targetLogicalAddress, targetSequenceNumber, targetWWNN, targetSSID,
             pathSAIDs, pathPorts);
        if (rc == 0) {
          System.out.println("rsRealControlUnitTask: Path task " + 
            taskObjRef.getTaskIdentification() + ", target " + 0 + " scheduled successfully");
        } else {
          System.out.println("rsRealControlUnitTask: Path task " + 
             taskObjRef.getTaskIdentification() + ", target " + 0 + " failed to schedule");
          reportFailure(taskIdentification, rc, taskObjRef);
        }
        // Returns so a path task never falls through to pair scheduling.
        return;
      }

      sourceVolumes = taskObjRef.getSourceVolumes();
      targetVolumes = taskObjRef.getTargetVolumes();

      rc = rcuClient.csi.schedulePairTask(taskIdentification, runNumber, taskType, taskOptions,
         sourceLogicalAddress, sourceSequenceNumber, sourceSSID,
         targetLogicalAddress, targetSequenceNumber, targetSSID,
         sourceVolumes, targetVolumes, -1);
      if (rc == 0) {
        System.out.println("rsRealControlUnitTask: Pair task " + 
          taskObjRef.getTaskIdentification() + ", target " + 0 + " scheduled successfully");

      } else {
        System.out.println("rsRealControlUnitTask: Pair task " + 
          taskObjRef.getTaskIdentification() + ", target " + 0 + " failed to schedule");
        reportFailure(taskIdentification, rc, taskObjRef);
      }
     return;
    } //if (!dualActive) {

    // No task object exists here, so failures go to the server rather than to taskObjRef.
    if (isPathTask) {
       rc = rcuClient.csi.schedulePathTask(taskIdentification, runNumber, taskType, taskOptions,
             sourceLogicalAddress, sourceSequenceNumber, sourceWWNN, sourceSSID,
             targetLogicalAddress, targetSequenceNumber, targetWWNN, targetSSID,
             pathSAIDs, pathPorts);
    } else {
       rc = rcuClient.csi.schedulePairTask(taskIdentification, runNumber, taskType, taskOptions,
         sourceLogicalAddress, sourceSequenceNumber, sourceSSID,
         targetLogicalAddress, targetSequenceNumber, targetSSID,
         sourceVolumes, targetVolumes, conduitLSS);
    }
    if (rc == 0) {
      System.out.println("rsRealControlUnitTask: Task " + taskIdentification + ", target scheduled successfully");

    } else {
      System.out.println("rsRealControlUnitTask: Task " + taskIdentification + ", target failed to schedule");
      reportFailure(taskIdentification, rc);
    }
    return;

  }


  /**
   * Marks the task object as failed and completes the task
   * @param ti the failing task identification
   * @param rc failure code
   * @param ts task object
   */
  private void reportFailure(int ti, int rc, rsTask ts) {
      String msg ;
      switch (rc) {
        case 16:
          msg = "Task " + ti + " failed, feature not installed" ;
          break ;
        default:
          msg = "Task " + ti + " failed, rc = " + rc ;
          break ;
      } //switch (rc) {
      String[] msgs = { msg } ;
      ts.setFailed(msgs) ;
      // Completing the task after marking it failed tells the task manager it has finished.
      rcuClient.taskManager.taskCompleted(ti) ;
  }


  /**
   * Reports the failed task to the server
   * @param ti the failing task identification
   * @param rc failure code
   */
  private void reportFailure(int ti, int rc) {
      String msg ;
      switch (rc) {
        case 16:
          msg = "Task " + ti + " failed, feature not installed" ;
          break ;
        default:
          msg = "Task " + ti + " failed, rc = " + rc ;
          break ;
      } //switch (rc) {
      String[] msgs = { msg } ;
      rcuClient.server.taskFailed(ti, msgs) ;
  }


} //class rsClientRunTask {
