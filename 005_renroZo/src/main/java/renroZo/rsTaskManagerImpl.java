package renroZo;

import com.ibm.CORBA.iiop.ORB;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import renroZo.rsTaskManagerPackage.rsTaskManagerCloneException;
import renroZo.rsTaskManagerPackage.rsTaskManagerCommitException;
import renroZo.rsTaskManagerPackage.rsTaskManagerDeleteException;
import renroZo.rsTaskManagerPackage.rsTaskManagerException;
import renroZo.rsTaskManagerPackage.rsTaskManagerGroupException;
import renroZo.rsTaskManagerPackage.rsTaskManagerReplaceException;
import renroZo.rsTaskManagerPackage.rsTaskManagerScheduleException;
import renroZo.rsTaskManagerPackage.rsTaskManagerUngroupException;
import renroZo.rsTaskManagerPackage.rsTaskManagerWarningException;

/**
 * Servant for the rsTaskManager interface. Its collections and flags are shared by request
 * threads, rsRunTask threads and the notifier threads it starts. The synchronized methods hold
 * this object's monitor, and setSyncTaskInProgress waits on that same monitor.
 */
class rsTaskManagerImpl extends _rsTaskManagerImplBase implements rsTaskManager
{
   /**
    * Owning server; supplies the control units (pControlUnits), the applet registry (applets), the
    * alternate server's status and version, and the report helpers used by the idx methods.
    */
   public rsVSServerImpl server;

   /**
    * Committed tasks: the list written by saveTasks and rebuilt by loadTasks. Grouped tasks stay
    * in this list and can also be reached through their group in superSuperTasks.
    */
   private Vector taskObjects;
   /**
    * Tasks currently scheduled, keyed by the decimal string of the task id, so id 42 is stored
    * under "42". Its size plus the size of superSuperTasksRunning decides when a sync waiting in
    * setSyncTaskInProgress may go on.
    */
   public Hashtable tasksRunning;
   /**
    * Path of the repository file; updateTaskRepository keeps the previous copy under this name
    * plus ".bak".
    */
   private String taskObjectsFile;
   /**
    * Report and log files indexed by log type 0 to 3. idxFiles, idxLabels and idxFlags are
    * parallel arrays filled in the constructor, and each idx method range-checks the type against
    * idxFiles.length.
    */
   private String [] idxFiles;
   private String [] idxLabels;
   /**
    * Per-type flag words. clearIdxFile tests the low bit, and readIdxName passes the whole word to
    * server.translateReport.
    */
   private int [] idxFlags;
   private ORB orb;
   /**
    * Last id handed out. It is seeded from the clock in the constructor and only moves forward in
    * assignIdentification, which supplies ids for tasks, super tasks and groups alike.
    */
   private int taskIdentification;
   private int failCount;
   /**
    * Tasks received from the alternate server that wait for a resync. cloneAllAltServerTasks2
    * accepts a batch only while this list is empty, and resetAltServerTaskObjects replaces it with
    * an empty vector when a sync ends.
    */
   private Vector altServerTaskObjects;
   /**
    * Super tasks of groups that are running, keyed by super task id string. scheduleSuperSuperTask
    * adds them and superTaskComplete removes each one once all its members have finished.
    */
   public Hashtable superTasks;
   /**
    * Task groups keyed by group id string. restoreSuperTasks replaces the whole table from the
    * group fields stored on each task.
    */
   public Hashtable superSuperTasks;
   /**
    * Groups started by scheduleSuperSuperTask and not yet complete. While a group is listed here,
    * delete, ungroup and a second schedule of that group are refused.
    */
   private Vector superSuperTasksRunning;
   /**
    * Created and started by the first scheduleTask call, then kept for the life of this object.
    */
   private rsTaskMonitor taskMonitor;
   private final String notDisplayedMsg =
      "View Log: Previous log entries are not displayed.";
   /**
    * Length of the notice plus one for its newline, which is 50 for the 49-character text.
    * readLogFile starts reading that much later in the file so the notice fits inside the size
    * limit.
    */
   private final long msgLen = notDisplayedMsg.length() + 1;
   /**
    * Locale bundle for message ids such as TASK_00101. It is still null while loadTasks runs from
    * the constructor, which is why getResourceText tests for null.
    */
   public ResourceBundle textResource;

   /**
    * Attributes of the logical control unit checked last by verifyPairTask. The array is held in a
    * field rather than a local, so each check overwrites it.
    */
   private int [] csAttributes;
   private rsTaskManagerImpl taskManager;
   /**
    * Sequence number given to each rsNotifyStatus, rsNotifyNIStatus and rsNotifyTaskComplete
    * thread; it is incremented at each start.
    */
   private int threadCount;
   /**
    * Carries commit, replace, delete, group, ungroup and sync calls to the alternate server. Its
    * int results are 0 on success; callers give 1 and 3 their own handling.
    */
   public rsAltTaskManagerWorker altTaskManagerWorker;
   /**
    * Set for the length of each repository change so that a second change, or the start of a sync,
    * is refused until the finally clause clears it.
    */
   private boolean taskChangesInProgress;
   /**
    * Starts true, so isSyncTaskRequired reports that a sync is needed after startup.
    * backupSyncTasks clears it, a failed sync sets it again, and a clean sync clears it.
    */
   private boolean taskRepositoryOutOfSync;
   /**
    * Set first when a sync begins. If it is cleared while setSyncTaskInProgress is waiting, that
    * wait ends without marking the sync as in progress.
    */
   private boolean prepareToSyncTask;
   private boolean syncTaskInProgress;
   private rsVersion buildVersion = new rsVersion();

   /**
    * Fields are set before loadTasks, because loadTasks fills taskObjects and, through
    * restoreSuperTasks, replaces superSuperTasks. The log index arrays are filled after the
    * resource bundle is loaded so their labels can be translated.
    */
   public rsTaskManagerImpl(ORB orb, rsVSServerImpl server,
                            String taskObjectsFile)
   {
      this.server = server;
      this.taskObjectsFile = taskObjectsFile;
      this.orb = orb;
      this.taskIdentification = taskIdentification;
      taskObjects = new Vector(0);
      altServerTaskObjects = new Vector(0);
      tasksRunning = new Hashtable();
      superTasks = new Hashtable();
      superSuperTasks = new Hashtable();
      superSuperTasksRunning = new Vector(5, 5);
      taskMonitor = null;
      idxFiles = new String [4];
      idxFlags = new int [4];
      idxLabels = new String [4];
      Date date = new Date();
      // Seeds the id counter from the current time divided by three. A negative seed is made
      // positive: -7 becomes 1 - (-7) = 8.
      taskIdentification = date.hashCode() / 3;
      if (taskIdentification < 0)
         taskIdentification = 1 - taskIdentification;
      failCount = 0;
      altTaskManagerWorker = new rsAltTaskManagerWorker(this, server);
      taskChangesInProgress = false;
      // Starts out of sync, so isSyncTaskRequired stays true until a sync completes.
      taskRepositoryOutOfSync = true;
      prepareToSyncTask = false;
      syncTaskInProgress = false;

      // Loads the repository and rebuilds the groups while textResource is still null; neither
      // loadTasks nor restoreSuperTasks looks anything up in the bundle.
      loadTasks();

      textResource = wbCsUtil.getPprcResourceBundle(wbCsUtil.currentLocale);

      // Entries 0 and 1 point at the server's error and timing logs; the array index is the log
      // type used by every idx method.
      idxFiles [0] = rsServer.getErrorLog();
      // clearIdxFile only tests the low bit of these words. That bit is set in 4867 and 4355 and
      // clear in 258, so only entries 0 and 1 are deleted on a clear request.
      idxFlags [0] = 4867;
      idxLabels [0] = getResourceText("STATUS_LOG");

      idxFiles [1] = rsServer.getTimingLog();
      idxFlags [1] = 4355;
      idxLabels [1] = getResourceText("TIMING_LOG");

      // Entries 2 and 3 are text files in the error log base directory; buildIdxFile has
      // server.buildReport regenerate them.
      idxFiles [2] = rsServer.getErrorLogBaseDir() +
                     "rsCSconfig.txt";
      idxFlags [2] = 258;
      idxLabels [2] = getResourceText("CONFIG_FILE");

      idxFiles [3] = rsServer.getErrorLogBaseDir() +
                     "rsCSclient.txt";
      idxFlags [3] = 258;
      idxLabels [3] = getResourceText("NETWORK_FILE");
   }

   /**
    * Returns the next id not used by any task in taskObjects. It bumps the counter, then rescans
    * the whole list after each collision. Example: with the counter at 99 and tasks 100 and 101
    * stored, 100 collides, 101 collides, and 102 is returned. The method lock stops two callers
    * from receiving the same value, and the lock on taskObjects keeps the list from changing
    * during the scan.
    */
   private synchronized int assignIdentification()
   {
      taskIdentification++;

      synchronized(taskObjects)
      {
         boolean uniqueIdentification = false;
         rsTaskOperations ptask;
         // The scan restarts from the top after each bump, because the new value may match a task
         // earlier in the list.
         while (!uniqueIdentification)
         {
            uniqueIdentification = true;
            for (int i = 0; i < taskObjects.size(); i++)
            {
               ptask = (rsTaskOperations)taskObjects.elementAt(i);
               if (taskIdentification == ptask.getTaskIdentification())
               {
                  taskIdentification++;
                  uniqueIdentification = false;
                  break;
               }
            }
         }
      }

      return taskIdentification;
   }

   /**
    * Creates an empty task with a fresh id for a client to fill in. It is not added to
    * taskObjects, so it stays out of the repository until commitTask receives it.
    */
   public rsTask defineTask()
   {
      int assignedIdentification = assignIdentification();
      rsTaskImpl ptask = new rsTaskImpl(assignedIdentification);
      System.out.println("rsTaskManager: New task " + assignedIdentification +
                         " defined");
      
      return ptask;
   }

   /**
    * Gives each group found in tasks a new group id and keeps each member's super task id. The
    * first pass collects distinct group names (element 0 of the super-super information); the
    * second pass draws one id per name and updates every member carrying that name. Example: three
    * members of G1 and two of G2 lead to two calls to assignIdentification, and all G1 members get
    * the first id. Only the task objects change here; superSuperTasks is left as it is.
    */
   public void assignNewGroupIdentification(Vector tasks)
   {
      Vector group = new Vector();
      rsTaskImpl task = null;
      String groupName = null;

      for (int i = 0; i < tasks.size(); i++)
      {
         task = (rsTaskImpl)tasks.elementAt(i);
         if (task.isPartOfGroup())
         {
            String [] superSuperTaskInformation =
                task.getSuperSuperTaskInformation();
            // Vector.contains compares with equals, so each group name is collected once however
            // many members share it.
            if (!group.contains(superSuperTaskInformation [0]))
               group.addElement(superSuperTaskInformation [0]);
         }
      }

      int assignedIdentification = 0;
      for (int i = 0; i < group.size(); i++)
      {
         groupName = (String)group.elementAt(i);
         assignedIdentification = assignIdentification();
         for (int j = 0; j < tasks.size(); j++)
         {
            task = (rsTaskImpl)tasks.elementAt(j);
            if (task.isPartOfGroup())
            {
               String [] superSuperTaskInformation =
                   task.getSuperSuperTaskInformation();
               // Element 1 of the super task information is the member's super task id, passed on
               // unchanged to the new group id.
               int [] superTaskInformation = task.getSuperTaskInformation();
               if (superSuperTaskInformation [0].equals(groupName))
                  task.updateSuperSuperTask(assignedIdentification,
                     superTaskInformation [1]);
            }
         }
      }
   }

   /**
    * Takes one grouped task whose options arrive as an int array and queues it in
    * altServerTaskObjects through clonePrimaryServerTasks. Invalid options are reported as
    * TASK_01700 before anything is queued.
    */
   public void cloneSuperG5TaskToBackup2(String taskName,
                                         String taskDescription, int taskType,
                                         int [] options, String sourcePCU,
                                         int sourceLA, int [] sourceVolumes,
                                         String targetPCU, int targetLA,
                                         int [] targetVolumes,
                                         int completionStatus,
                                         String [] textStatus,
                                         String [] pathPorts,
                                         String [] pathSAIDs,
                                         String taskCreateString,
                                         int [] superTaskInformation,
                                         String [] superSuperTaskInformation,
                                         int sourceSSID, int targetSSID,
                                         String conduitPCU, int conduitLSS)
                                         throws rsTaskManagerCloneException
   {
      wbCsTaskOptions taskOptions = null;

      try
      {
         taskOptions = new wbCsTaskOptions(options);
      }
      catch (wbCsTaskOptionsException ex)
      {
         System.out.println("rsTaskManager: Task(" + taskName +
                            ") is not cloned." +
                            "It contains invalid task options.");
         throw new rsTaskManagerCloneException("TASK_01700");
      }

      clonePrimaryServerTasks(taskName, taskDescription, taskType,
                              taskOptions, sourcePCU, sourceLA,
                              sourceVolumes, targetPCU, targetLA,
                              targetVolumes, completionStatus,
                              textStatus, pathPorts, pathSAIDs,
                              taskCreateString, superTaskInformation,
                              superSuperTaskInformation, sourceSSID, targetSSID,
                              conduitPCU, conduitLSS);
   }

   /**
    * Same as cloneSuperG5TaskToBackup2 for an ungrouped task: both group arrays are passed on as
    * null.
    */
   public void cloneG5TaskToBackup2(String taskName,
                                    String taskDescription, int taskType,
                                    int [] options, String sourcePCU,
                                    int sourceLA, int [] sourceVolumes,
                                    String targetPCU, int targetLA,
                                    int [] targetVolumes,
                                    int completionStatus,
                                    String [] textStatus,
                                    String [] pathPorts,
                                    String [] pathSAIDs,
                                    String taskCreateString,
                                    int sourceSSID, int targetSSID,
                                    String conduitPCU, int conduitLSS)
                                    throws rsTaskManagerCloneException
   {
      wbCsTaskOptions taskOptions = null;
      int [] superTaskInformation = null;
      String [] superSuperTaskInformation = null;

      try
      {
         taskOptions = new wbCsTaskOptions(options);
      }
      catch (wbCsTaskOptionsException ex)
      {
         System.out.println("rsTaskManager: Task(" + taskName +
                            ") is not cloned." +
                            "It contains invalid task options.");
         throw new rsTaskManagerCloneException("TASK_01700");
      }

      clonePrimaryServerTasks(taskName, taskDescription, taskType,
                              taskOptions, sourcePCU, sourceLA,
                              sourceVolumes, targetPCU, targetLA,
                              targetVolumes, completionStatus,
                              textStatus, pathPorts, pathSAIDs,
                              taskCreateString, superTaskInformation,
                              superSuperTaskInformation, sourceSSID,
                              targetSSID, conduitPCU, conduitLSS);
   }

   /**
    * Variant whose options arrive as a single int; wbCsTaskOptions builds the option set from it
    * and rejects invalid values with TASK_01700.
    */
   public void cloneSuperG5TaskToBackup(String taskName,
                                        String taskDescription, int taskType,
                                        int options, String sourcePCU,
                                        int sourceLA, int [] sourceVolumes,
                                        String targetPCU, int targetLA,
                                        int [] targetVolumes,
                                        int completionStatus,
                                        String [] textStatus,
                                        String [] pathPorts,
                                        String [] pathSAIDs,
                                        String taskCreateString,
                                        int [] superTaskInformation,
                                        String [] superSuperTaskInformation,
                                        int sourceSSID, int targetSSID,
                                        String conduitPCU, int conduitLSS)
                                        throws rsTaskManagerCloneException
   {
      wbCsTaskOptions taskOptions = null;

      try
      {
         taskOptions = new wbCsTaskOptions(options);
      }
      catch (wbCsTaskOptionsException ex)
      {
         System.out.println("rsTaskManager: Task(" + taskName +
                            ") is not cloned." +
                            "It contains invalid task options.");
         throw new rsTaskManagerCloneException("TASK_01700");
      }

      clonePrimaryServerTasks(taskName, taskDescription, taskType,
                              taskOptions, sourcePCU, sourceLA,
                              sourceVolumes, targetPCU, targetLA,
                              targetVolumes, completionStatus,
                              textStatus, pathPorts, pathSAIDs,
                              taskCreateString, superTaskInformation,
                              superSuperTaskInformation, sourceSSID, targetSSID,
                              conduitPCU, conduitLSS);
   }

   /**
    * Single-int options, no group data; otherwise the same path as the variants above.
    */
   public void cloneG5TaskToBackup(String taskName, String taskDescription,
                                   int taskType, int options,
                                   String sourcePCU, int sourceLA,
                                   int [] sourceVolumes, String targetPCU,
                                   int targetLA, int [] targetVolumes,
                                   int completionStatus, String [] textStatus,
                                   String [] pathPorts, String [] pathSAIDs,
                                   String taskCreateString,
                                   int sourceSSID, int targetSSID,
                                   String conduitPCU, int conduitLSS)
                                   throws rsTaskManagerCloneException
   {
      wbCsTaskOptions taskOptions = null;
      int [] superTaskInformation = null;
      String [] superSuperTaskInformation = null;
      try {
         taskOptions = new wbCsTaskOptions(options);
      }
      catch (wbCsTaskOptionsException ex)
      {
         System.out.println("rsTaskManager: Task(" + taskName +
                            ") is not cloned." +
                            "It contains invalid task options.");
         throw new rsTaskManagerCloneException("TASK_01700");
      }

      clonePrimaryServerTasks(taskName, taskDescription, taskType,
                              taskOptions, sourcePCU, sourceLA,
                              sourceVolumes, targetPCU, targetLA,
                              targetVolumes, completionStatus,
                              textStatus, pathPorts, pathSAIDs,
                              taskCreateString, superTaskInformation,
                              superSuperTaskInformation, sourceSSID, targetSSID,
                              conduitPCU, conduitLSS);
   }

   /**
    * Variant without conduit fields: the conduit PCU is set to "undefined" and the LSS to -1.
    * "undefined" is the value that groupTaskImpl skips and that the verify methods reject.
    */
   public void cloneSuperTaskToBackup(String taskName, String taskDescription,
                                      int taskType, int options,
                                      String sourcePCU, int sourceLA,
                                      int [] sourceVolumes, String targetPCU,
                                      int targetLA, int [] targetVolumes,
                                      int completionStatus, String [] textStatus,
                                      String [] pathPorts, String [] pathSAIDs,
                                      String taskCreateString,
                                      int [] superTaskInformation,
                                      String [] superSuperTaskInformation,
                                      int sourceSSID, int targetSSID)
                                      throws rsTaskManagerCloneException
   {
      wbCsTaskOptions taskOptions = null;
      String conduitPCU = "undefined";
      int conduitLSS = -1;

      try
      {
         taskOptions = new wbCsTaskOptions(options);
      }
      catch (wbCsTaskOptionsException ex)
      {
         System.out.println("rsTaskManager: Task(" + taskName +
                            ") is not cloned." +
                            "It contains invalid task options.");
         throw new rsTaskManagerCloneException("TASK_01700");
      }

      clonePrimaryServerTasks(taskName, taskDescription, taskType,
                              taskOptions, sourcePCU, sourceLA,
                              sourceVolumes, targetPCU, targetLA,
                              targetVolumes, completionStatus,
                              textStatus, pathPorts, pathSAIDs,
                              taskCreateString, superTaskInformation,
                              superSuperTaskInformation, sourceSSID, targetSSID,
                              conduitPCU, conduitLSS);
   }

   /**
    * Oldest form: no conduit fields and no group data, so both are filled with the same defaults
    * as the variants above.
    */
   public void cloneTaskToBackup(String taskName, String taskDescription,
                                 int taskType, int options,
                                 String sourcePCU, int sourceLA,
                                 int [] sourceVolumes, String targetPCU,
                                 int targetLA, int [] targetVolumes,
                                 int completionStatus, String [] textStatus,
                                 String [] pathPorts, String [] pathSAIDs,
                                 String taskCreateString,
                                 int sourceSSID, int targetSSID)
                                 throws rsTaskManagerCloneException
   {
      wbCsTaskOptions taskOptions = null;
      int [] superTaskInformation = null;
      String [] superSuperTaskInformation = null;
      String conduitPCU = "undefined";
      int conduitLSS = -1;

      try
      {
         taskOptions = new wbCsTaskOptions(options);
      }
      catch (wbCsTaskOptionsException ex)
      {
         System.out.println("rsTaskManager: Task(" + taskName +
                            ") is not cloned." +
                            "It contains invalid task options.");
         throw new rsTaskManagerCloneException("TASK_01700");
      }

      clonePrimaryServerTasks(taskName, taskDescription, taskType,
                              taskOptions, sourcePCU, sourceLA,
                              sourceVolumes, targetPCU, targetLA,
                              targetVolumes, completionStatus,
                              textStatus, pathPorts, pathSAIDs,
                              taskCreateString, superTaskInformation,
                              superSuperTaskInformation, sourceSSID, targetSSID,
                              conduitPCU, conduitLSS);
   }

   /**
    * Shared tail of the six clone wrappers. It refuses with TASK_00201 while a sync is preparing
    * or running, builds an rsTaskImpl with a fresh local id, zero WWNN values and the given
    * fields, and appends it to altServerTaskObjects. The task is not added to taskObjects and no
    * resync starts here; resyncTasks later hands the queued list to rsDualActiveSyncTasksThread.
    */
   private void clonePrimaryServerTasks(String taskName,
                                        String taskDescription,
                                        int taskType,
                                        wbCsTaskOptions taskOptions,
                                        String sourcePCU,
                                        int sourceLA,
                                        int [] sourceVolumes,
                                        String targetPCU,
                                        int targetLA,
                                        int [] targetVolumes,
                                        int completionStatus,
                                        String [] textStatus,
                                        String [] pathPorts,
                                        String [] pathSAIDs,
                                        String taskCreateString,
                                        int [] superTaskInformation,
                                        String [] superSuperTaskInformation,
                                        int sourceSSID, int targetSSID,
                                        String conduitPCU, int conduitLSS)
                                        throws rsTaskManagerCloneException
   {
      if(isSyncTaskStarted())
         throw (new rsTaskManagerCloneException("TASK_00201"));

      // The id is drawn before updateTask runs, so a task that fails conversion still uses up an
      // id.
      int assignedIdentification = assignIdentification();
      rsTaskOperations ptask = new rsTaskImpl(assignedIdentification);
      try
      {
         ((rsTaskImpl)ptask).updateTask(taskName, taskDescription, taskType,
                          taskOptions,
                          sourcePCU, 0, sourceLA, sourceVolumes,
                          targetPCU, 0, targetLA, targetVolumes,
                          completionStatus, textStatus,pathPorts, pathSAIDs,
                          taskCreateString, superTaskInformation,
                          superSuperTaskInformation, sourceSSID, targetSSID,
                          conduitPCU, conduitLSS);
      }
      catch (Exception ex)
      {
         // Any failure inside updateTask gets the same reason id as invalid options.
         throw new rsTaskManagerCloneException("TASK_01700");
      }

      altServerTaskObjects.addElement(ptask);
      System.out.println("rsTaskManagerImpl: Task(" + taskName + ") " +
                         ptask.getTaskIdentification() +
                         " received from pre-ST primary server");
   }

   /**
    * Batch form without WWNN data. It allocates WWNN arrays sized to taskName, which Java fills
    * with zeros, and delegates to cloneAllAltServerTasks2. All arrays are read in parallel by task
    * position.
    */
   public void cloneAllAltServerTasks(String[] taskName,
                                      String[] taskDescription,
                                      int[] taskType,
                                      int[][] taskOptions,
                                      String[] sourcePCU,
                                      int[] sourceLA,
                                      int[][] sourceVolumes,
                                      String[] targetPCU,
                                      int[] targetLA,
                                      int[][] targetVolumes,
                                      int[] completionStatus,
                                      String[][] textStatus,
                                      String[][] pathPorts,
                                      String[][] pathSAIDs,
                                      String[] taskCreateString,
                                      int [][] superTaskInformation,
                                      String[][] superSuperTaskInformation,
                                      int [] sourceSSID, int [] targetSSID,
                                      String[] conduitPCU, int [] conduitLSS)
                                      throws rsTaskManagerCloneException
   {
      long[] sourceWWNN = new long[taskName.length];
      long[] targetWWNN = new long[taskName.length];

      cloneAllAltServerTasks2(taskName,
                              taskDescription,
                              taskType,
                              taskOptions,
                              sourcePCU,
                              sourceWWNN,
                              sourceLA,
                              sourceVolumes,
                              targetPCU,
                              targetWWNN,
                              targetLA,
                              targetVolumes,
                              completionStatus,
                              textStatus,
                              pathPorts,
                              pathSAIDs,
                              taskCreateString,
                              superTaskInformation,
                              superSuperTaskInformation,
                              sourceSSID, targetSSID,
                              conduitPCU, conduitLSS);
   }

   /**
    * Takes the alternate server's whole task list in one call. It refuses with TASK_00201 when a
    * batch is already queued or a sync has started. It then builds one local task per non-null
    * name, queues it, and finally calls resyncTasks to reconcile. Every array must be at least as
    * long as taskName. Invalid options or a failing update on any entry throws TASK_01700, and the
    * entries converted before it stay queued.
    */
   public void cloneAllAltServerTasks2(String[] taskName,
                                       String[] taskDescription,
                                       int[] taskType,
                                       int[][] taskOptions,
                                       String[] sourcePCU,
                                       long sourceWWNN[],
                                       int[] sourceLA,
                                       int[][] sourceVolumes,
                                       String[] targetPCU,
                                       long targetWWNN[],
                                       int[] targetLA,
                                       int[][] targetVolumes,
                                       int[] completionStatus,
                                       String[][] textStatus,
                                       String[][] pathPorts,
                                       String[][] pathSAIDs,
                                       String[] taskCreateString,
                                       int [][] superTaskInformation,
                                       String[][] superSuperTaskInformation,
                                       int [] sourceSSID, int [] targetSSID,
                                       String[] conduitPCU, int [] conduitLSS)
                                       throws rsTaskManagerCloneException
   {
      if (altServerTaskObjects.size() != 0 || isSyncTaskStarted())
      {
         System.out.println("rsTaskManagerImpl:  task synchronization has " +
                            "already started."); 
         throw (new rsTaskManagerCloneException("TASK_00201"));
      }
      rsTaskOperations ptask = null;

      for(int i = 0; i < taskName.length; i++)
      {
         // Null names mark unused slots and are skipped; the count logged afterwards is still the
         // full array length.
         if(taskName[i] != null)
         {
            wbCsTaskOptions taskOpt = null;
            try
            {
               taskOpt = new wbCsTaskOptions(taskOptions [i]);
            }
            catch (wbCsTaskOptionsException ex)
            {
               System.out.println("rsTaskManager: Task(" + taskName[i] +
                                  ") is not cloned." +
                                  " It contains invalid task options.");
               throw new rsTaskManagerCloneException("TASK_01700");
            }
            int assignedIdentification = assignIdentification();
            ptask = new rsTaskImpl(assignedIdentification);
            try
            {
               ((rsTaskImpl)ptask).updateTask(taskName[i], taskDescription[i],
                                taskType[i],
                                taskOpt, sourcePCU[i], sourceWWNN[i],
                                sourceLA[i], sourceVolumes[i], targetPCU[i],
                                targetWWNN[i], targetLA[i], targetVolumes[i],
                                completionStatus[i], textStatus[i],
                                pathPorts[i], pathSAIDs[i],
                                taskCreateString[i], superTaskInformation[i],
                                superSuperTaskInformation[i], sourceSSID[i],
                                targetSSID[i], conduitPCU[i], conduitLSS[i]);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                throw new rsTaskManagerCloneException("TASK_01700");
            }

            altServerTaskObjects.addElement(ptask);
            System.out.println("rsTaskManagerImpl: Task(" + taskName[i] + ") " +
                               ptask.getTaskIdentification() +
                               " received from alternate server");
         }
      }
      System.out.println("rsTaskManagerImpl: " + taskName.length +
                         " tasks received from alternate server");
      // Hands the queued list and the local list to the reconciliation thread; on the primary
      // server resyncTasks only logs.
      resyncTasks();
   };

   /**
    * Copies name, description, type, options, source, target, paths and conduit fields onto a new
    * task with a fresh id and marks it not running. None of these calls sets group fields, so the
    * copy starts outside any group; updateThisServerOnlyGroupTask relies on that when it keeps an
    * ungrouped copy of a grouped task.
    */
   public rsTask cloneTask(rsTask task)
                           throws rsTaskManagerCloneException
   {
      int assignedIdentification = assignIdentification();
      rsTaskImpl clone = new rsTaskImpl(assignedIdentification);

      clone.updateName(task.getName(), task.getDescription());

      try
      {
         // Type and options may reject the copied values; both failures become TASK_01700.
         clone.updateType2(task.getTaskType());
         clone.updateTaskOptions(task.getTaskOptions());
      }
      catch (Exception ex)
      {
         throw new rsTaskManagerCloneException("TASK_01700");
      }

      clone.defineSource(task.getSourcePhysicalControlUnit(),
                         task.getSourceLogicalAddress(),
                         task.getSourceVolumes(),
                         task.getSourceSSID());

      // Target, path and conduit definitions may also reject the values; they share the same
      // reason id.
      try
      {
         clone.defineTarget(task.getTargetPhysicalControlUnit(),
                            task.getTargetLogicalAddress(),
                            task.getTargetVolumes(),
                            task.getTargetSSID());
         clone.definePaths(task.getPathSAIDs(),
                           task.getPathPorts());
         clone.defineConduitInfo(task.getConduitPCU(), task.getConduitLSS());
      }
      catch (Exception ex)
      {
         throw new rsTaskManagerCloneException("TASK_01700");
      }
      clone.setNotRunning();

      return clone;
   }

   /**
    * Throws TASK_00101 when the base name of taskName equals the base name of any stored task or
    * group. Two names that differ only in the part wbCsUtil.getBaseTaskName removes therefore
    * clash. Commits, renames and new group names pass through here; isTaskNameUsed is the
    * exact-match test.
    */
   public synchronized void checkTaskName(String taskName)
               throws rsTaskManagerCommitException
   {
      // Compare against the base names of all tasks and group tasks.
      String baseName = wbCsUtil.getBaseTaskName(taskName);

      for (int i = 0; i < taskObjects.size(); i++)
      {
         rsTask existingTask = (rsTask)taskObjects.elementAt(i);
         String taskBaseName = wbCsUtil.getBaseTaskName(existingTask.getName());
         if (taskBaseName.equals(baseName))
            throw new rsTaskManagerCommitException("TASK_00101");
      }

      // Group names are checked as well, since groups and tasks share one set of names.
      Enumeration keys = superSuperTasks.keys();
      rsSuperSuperTask groupTask = null;
      while (keys.hasMoreElements())
      {
         groupTask = (rsSuperSuperTask)
                     superSuperTasks.get((String)keys.nextElement());
         String taskBaseName =
            wbCsUtil.getBaseTaskName(groupTask.getTaskName());
         if (taskBaseName.equals(baseName))
            throw new rsTaskManagerCommitException("TASK_00101");
      }
   }

   /**
    * Exact, case-sensitive match against every task name and every group name. findUniqueName uses
    * it to test each candidate name.
    */
   public synchronized boolean isTaskNameUsed(String taskName)
   {
      int n = taskObjects.size();

      for (int i = 0; i < n; i++)
      {
         rsTask ptask = (rsTask)taskObjects.elementAt(i);
         if (ptask.getName().equals(taskName))
         {
            return true;
         }
      }

      Enumeration keys = superSuperTasks.keys();
      rsSuperSuperTask groupTask = null;
      while (keys.hasMoreElements())
      {
         groupTask = (rsSuperSuperTask)
                     superSuperTasks.get((String)keys.nextElement());
         if (groupTask.getTaskName().equals(taskName))
         {
            return true;
         }
      }

      return false;
   }

   /**
    * Marks a name as kept on this server by appending "~00", so "Copy1" becomes "Copy1~00", which
    * isThisServerOnlyTaskName then recognises by its '~'. The suffix is appended even to a name
    * that already has one, so callers test the name first.
    */
   public String getThisServerOnlyTaskName(String taskName)
   {
      return taskName + "~" + "00";
   }

   /**
    * Picks the warning shown when an alternate server is configured but unreachable. Status 3
    * gives 00110; status 2 gives 00120 on the primary server and 00130 elsewhere; any other status
    * keeps the default 00120.
    */
   public String getAltServerNotAvailMsg()
   {
      String notAvailMsgId = "TASK_WARNING_00120";

      int serverStatus = server.getAltServerStatus();

      if (serverStatus == 3)
         notAvailMsgId = "TASK_WARNING_00110";
      else if (serverStatus == 2)
      {
         if (server.sm.isPrimary())
            notAvailMsgId = "TASK_WARNING_00120";
         else
            notAvailMsgId = "TASK_WARNING_00130";
      }

      return notAvailMsgId;
   }

   /**
    * Replaces the stored task fromTask with the contents of toTask; fromTask keeps its object and
    * its id. The alternate server is updated first, in a way chosen by which of the two names are
    * this-server-only, and then toTask's fields are copied into fromTask and the repository is
    * saved. A warning exception thrown at the end undoes nothing: the local change, the log entry,
    * any backup sync and the applet refresh have already happened. An alternate-server result
    * other than 0 or 1 aborts with TASK_00200 before the local copy.
    */
   public synchronized void replaceTask(rsTask toTask, rsTask fromTask,
                                        int submitterId)
      throws rsTaskManagerReplaceException, rsTaskManagerWarningException,
             rsTaskManagerException
   {
      boolean emitWarning = false;
      String warningMsgId = "";
      String taskName = "";
      String newTaskName;
      boolean nameChanged;
      boolean commitOnAlt = false;

      if (!isTaskRepositoryChangesAllowed())
      {
         System.out.println("rsTaskManagerImpl: Failed to replace task(" +
                            fromTask.getName() + ") - " +
                            textResource.getString("TASK_00102"));
         rsTaskManagerReplaceException rmre =
            new rsTaskManagerReplaceException("TASK_00102");
         throw rmre;
      }

      // The version is recomputed first, because isRunnableBy below uses it to decide whether the
      // alternate server can hold the new definition.
      toTask.updateTaskVersion();

      int serverIdOnAlt = getAltServerType();
      boolean replaceTaskOnAlt = false;

      // Blocks other changes and the start of a sync until the finally clause clears the flag.
      setTaskChangesInProgress(true);
      try
      {
         taskName = fromTask.getName();
         newTaskName = toTask.getName();

         // Check the new name for conflicts only if the name has been changed.
         nameChanged = (!newTaskName.equals(taskName));
         // Keeping the old name skips the clash test; a rename is refused if the new name already
         // belongs to a task or group.
         if ((nameChanged) && (isTaskNameUsed(newTaskName)))
         {
            System.out.println("rsTaskManager: Failed to replace task(" +
                               taskName + ") - " +
                               textResource.getString("TASK_00101"));
            rsTaskManagerReplaceException re =
               new rsTaskManagerReplaceException("TASK_00101");
            setTaskChangesInProgress(false);
            throw re;
         }

         // Only a reachable alternate server gets a remote update or a rename decision; an
         // unreachable one only produces a warning.
         if (server.isAltServerAvailable())
         {
            rsVersion altVersion = server.getAltServerVersion();
            commitOnAlt =
               (((rsTaskImpl)toTask).getTaskVersion().isRunnableBy(altVersion));

            // Is the local task name the same as the
            // corresponding name on the alt?
            boolean thisServerNameToTask =
               !commitOnAlt | isThisServerOnlyTaskName(newTaskName);
            boolean thisServerNameFromTask =
               isThisServerOnlyTaskName(taskName);

            // The alternate server needs a call if either the old or the new name is shared,
            // meaning it has no '~'.
            replaceTaskOnAlt =
               (!thisServerNameToTask) || (!thisServerNameFromTask);

            if (replaceTaskOnAlt)
            {
               // Subtype 0 gets no call, only a warning; subtype 512 is updated directly; any
               // other subtype gets neither here.
               if (serverIdOnAlt == 0)
               {
                  emitWarning = true;
                  warningMsgId = "TASK_WARNING_00100";
               }
               else if (serverIdOnAlt == 512)
               {
                  int rc = 0;

                  // Three cases: both names shared, replace the task there; only the new one
                  // shared, commit it there; only the old one shared, delete it there and warn.
                  // The warning is 00150 when the alternate server could run the new version and
                  // 00140 when it could not.
                  if ((!thisServerNameToTask) && (!thisServerNameFromTask))
                     rc = altTaskManagerWorker.replaceTask(toTask, fromTask);
                  else if ((!thisServerNameToTask) && (thisServerNameFromTask))
                     rc = altTaskManagerWorker.commitTask(toTask);
                  else if ((thisServerNameToTask) && (!thisServerNameFromTask))
                  {
                     rc = altTaskManagerWorker.deleteTask(taskName);
                     if (rc == 0)
                     {
                        emitWarning = true;
                        if (commitOnAlt)
                           warningMsgId = "TASK_WARNING_00150";
                        else
                           warningMsgId = "TASK_WARNING_00140";
                     }
                  }

                  // Result 1 is handled as "not stored on the alternate server": the code warns
                  // and falls through to the local-only rename below. Any other non-zero result
                  // aborts the replace.
                  if (rc != 0)
                  {
                     if (rc == 1)
                     {
                        emitWarning = true;
                        warningMsgId = "TASK_WARNING_00140";
                        commitOnAlt = false;
                     }
                     else
                     {
                        System.out.println("rsTaskManager: cannot replace task("
                           + toTask.getName() + ") in alternate server");
                        throw new rsTaskManagerReplaceException("TASK_00200");
                     }
                  }
               }
            }
            else
            {
               // Both names are local-only, so nothing is sent, and the warning tells the user
               // why.
               emitWarning = true;
               if (commitOnAlt)
                  warningMsgId = "TASK_WARNING_00150";
               else
                  warningMsgId = "TASK_WARNING_00140";
            }

            if ((!commitOnAlt) && (!isThisServerOnlyTaskName(newTaskName)))
            {
               // The task is not on the alternate server, so give it a
               // this-server-only name unless it already has one.
               toTask.updateName(getThisServerOnlyTaskName(newTaskName),
                                 toTask.getDescription());
            }
         }
         else
         {
            // Without a connection, a warning is given only when an alternate server is configured
            // at all.
            if (server.sm.isAltServerSpecified())
            {
               emitWarning = true;
               warningMsgId = getAltServerNotAvailMsg();
            }
         }

         // Now update the local data
         try
         {
            // fromTask keeps its identity and its place in taskObjects; only its fields are
            // overwritten from toTask, including any new local-only name.
            rsTaskImpl localToTask = (rsTaskImpl)toTask;
            ((rsTaskImpl)fromTask).updateTask(
               localToTask.getName(), localToTask.getDescription(),
               localToTask.getTaskType(), localToTask.getTaskOptionsObj(),
               localToTask.getSourcePhysicalControlUnit(),
               localToTask.getSourceWWNN(),
               localToTask.getSourceLogicalAddress(),
               localToTask.getSourceVolumes(),
               localToTask.getTargetPhysicalControlUnit(),
               localToTask.getTargetWWNN(),
               localToTask.getTargetLogicalAddress(),
               localToTask.getTargetVolumes(),
               localToTask.getCompletionStatus(),
               localToTask.getTextStatus(),
               localToTask.getPathPorts(),
               localToTask.getPathSAIDs(),
               localToTask.getTaskCreateString(),
               localToTask.getSuperTaskInformation(),
               localToTask.getSuperSuperTaskInformation(),
               localToTask.getSourceSSID(),
               localToTask.getTargetSSID(),
               localToTask.getConduitPCU(),
               localToTask.getConduitLSS());
         }
         catch (Exception ex)
         {
            ex.printStackTrace();
            throw new rsTaskManagerReplaceException("TASK_01700");
         }

         // saveTasks logs write failures instead of throwing, so the replace goes on as if the
         // file had been written.
         saveTasks();
      }
      catch (rsTaskManagerReplaceException re)
      {
         throw re;
      }
      catch (rsTaskManagerCommitException ce)
      {
         // Commit and delete exceptions are wrapped again as replace exceptions that keep the same
         // reason id.
         rsTaskManagerReplaceException rmere =
            new rsTaskManagerReplaceException(ce.FailureReason);
         throw rmere;
      }
      catch (rsTaskManagerDeleteException de)
      {
         rsTaskManagerReplaceException rmere =
            new rsTaskManagerReplaceException(de.FailureReason);
         throw rmere;
      }
      catch (Exception ex)
      {
         System.out.println(ex.getMessage());
         ex.printStackTrace();
         // Any other failure becomes a generic rsTaskManagerException; the finally clause still
         // clears the change flag.
         throw new rsTaskManagerException();
      }
      finally
      {
         setTaskChangesInProgress(false);
      }

      String message = "Task " + "\"" + taskName + "\"" +
                       " (" + toTask.getTaskIdentification() + ") " +
                       "modified";
      if (nameChanged)
         message += " with new name \"" + newTaskName + "\"";
      wbCsUtil.writeLog(rsServer.getErrorLog(), message);
      rsCommon.timeStamp("rsTaskManager: " + message);

      // Subtype 256 gets no per-change call above. Instead the whole shareable task list is sent
      // again through backupSyncTasks, but only when a shared name was involved.
      if (serverIdOnAlt == 256 && replaceTaskOnAlt)
      {
         backupSyncTasks();
      }

      // Report the configuration change for this applet and any other applets
      reportConfigurationChange(2, "TaskManager",
                                (new Integer(submitterId)).toString());
      // The warning is raised last, so a caller that catches it knows every local step has already
      // succeeded.
      if (emitWarning)
      {
         String warningMsg =
            "WARNING!!! Cannot replace task(" + toTask.getName() +
            ") in alternate server. \n";
         warningMsg += textResource.getString(warningMsgId);
         System.out.println("rsTaskManager: " + warningMsg);
         wbCsUtil.writeLog(rsServer.getErrorLog(), warningMsg);
         rsTaskManagerWarningException wme = new
            rsTaskManagerWarningException(warningMsgId);
         throw wme;
      }
   }

   /**
    * Entry without WWNN values; passes 0 for both and delegates.
    */
   public int serverReplaceTask(String fromTaskName,
                                String toTaskName,
                                String toDescription,
                                int    toTaskType,
                                int [] toTaskOptions,
                                String toSourcePCU,
                                int    toSourceLA,
                                int [] toSourceVolumes,
                                String toTargetPCU,
                                int    toTargetLA,
                                int [] toTargetVolumes,
                                int    completionStatus,
                                String [] textStatus,
                                String [] pathPorts,
                                String [] pathSAIDs,
                                String taskCreateString,
                                int [] superTaskInformation,
                                String [] superSuperTaskInformation,
                                int sourceSSID,
                                int targetSSID,
                                String conduitPCU,
                                int    conduitLSS)
                                throws rsTaskManagerReplaceException
   {
      return serverReplaceTask2(fromTaskName, toTaskName, toDescription,
                                toTaskType, toTaskOptions, toSourcePCU, 0,
                                toSourceLA, toSourceVolumes, toTargetPCU, 0,
                                toTargetLA, toTargetVolumes, completionStatus,
                                textStatus, pathPorts, pathSAIDs,
                               taskCreateString, superTaskInformation,
                                superSuperTaskInformation, sourceSSID,
                                targetSSID, conduitPCU, conduitLSS);
   }

   /**
    * Applies a replace given as plain values, with no alternate-server call, no backup sync and no
    * warning. The old task is looked up by exact name: if found it is updated in place, otherwise
    * a new task with a fresh local id is created and appended. Returns 0 on success, 1 for invalid
    * options and -1 for unexpected failures; a name clash and a failing update are thrown as
    * replace exceptions.
    */
   public int serverReplaceTask2(String fromTaskName,
                                 String toTaskName,
                                 String toDescription,
                                 int    toTaskType,
                                 int [] toTaskOptions,
                                 String toSourcePCU,
                                 long   toSourceWWNN,
                                 int    toSourceLA,
                                 int [] toSourceVolumes,
                                 String toTargetPCU,
                                 long   toTargetWWNN,
                                 int    toTargetLA,
                                 int [] toTargetVolumes,
                                 int    completionStatus,
                                 String [] textStatus,
                                 String [] pathPorts,
                                 String [] pathSAIDs,
                                 String taskCreateString,
                                 int [] superTaskInformation,
                                 String [] superSuperTaskInformation,
                                 int    sourceSSID,
                                 int    targetSSID,
                                 String conduitPCU,
                                 int    conduitLSS)
                                 throws rsTaskManagerReplaceException
   {

      if (!isTaskRepositoryChangesAllowed())
      {
         System.out.println("rsTaskManagerImpl: Failed to replace task(" +
                            fromTaskName + ") - " +
                            textResource.getString("TASK_00102"));
         rsTaskManagerReplaceException rmre =
            new rsTaskManagerReplaceException("TASK_00102");
         throw rmre;
      }

      boolean nameChanged;
      rsTaskImpl toTask;

      setTaskChangesInProgress(true);
      try
      {
         // A rename must pass checkTaskName, which compares base names; keeping the name skips the
         // test.
         nameChanged = !fromTaskName.equals(toTaskName);
         if (nameChanged)
         {
            try
            {
               checkTaskName(toTaskName);
            }
            catch (rsTaskManagerCommitException ce)
            {
               System.out.println("rsTaskManagerImpl:  Failed to replace task(" +
                                   fromTaskName + ") - " +
                                  textResource.getString(ce.FailureReason));
               rsTaskManagerReplaceException rre =
                  new rsTaskManagerReplaceException(ce.FailureReason);
               throw rre;
            }
         }

         // Now update the local data
         rsTaskOperations fromTask = null;
         for (int i = 0; i < taskObjects.size(); i++)
         {
            rsTaskImpl candidate =
               (rsTaskImpl)taskObjects.elementAt(i);
            if (candidate.getName().equals(fromTaskName))
            {
               fromTask = candidate;
               break;
            }
         }
         wbCsTaskOptions csTaskOpt = null;
         try
         {
            csTaskOpt = new wbCsTaskOptions(toTaskOptions);
         }
         catch (wbCsTaskOptionsException ex)
         {
            System.out.println("rsTaskManager: Failed to replace task(" +
                               fromTaskName + ") - " +
                               "The new task(" + toTaskName +
                               ") contains invalid task options.");
            // set task changes in progress to false in finally clause
            return 1;
         }
         // A missing old task is not an error; the new definition is simply added as a new task.
         if (fromTask != null)
         {
            toTask = (rsTaskImpl)fromTask;
         }
         else
         {
            int assignedIdentification = assignIdentification();
            toTask = new rsTaskImpl(assignedIdentification);
         }

        try
        {
           toTask.updateTask(toTaskName, toDescription, toTaskType, csTaskOpt,
                             toSourcePCU, toSourceWWNN, toSourceLA,
                             toSourceVolumes, toTargetPCU, toTargetWWNN,
                             toTargetLA, toTargetVolumes, completionStatus,
                             textStatus, pathPorts, pathSAIDs,
                             taskCreateString, superTaskInformation,
                             superSuperTaskInformation, sourceSSID,
                             targetSSID, conduitPCU, conduitLSS);
         }
         catch (Exception ex)
         {
            ex.printStackTrace();
            throw new rsTaskManagerReplaceException("TASK_01700");
         }

         // Only a newly created task needs adding; a task found by name is already in taskObjects.
         if (fromTask == null)
            taskObjects.addElement(toTask);

         saveTasks();
      }
      catch (rsTaskManagerReplaceException re)
      {
         throw re;
      }
      catch (Exception ex)
      {
         System.out.println(ex.getMessage());
         ex.printStackTrace();
         return -1;
      }
      finally
      {
         setTaskChangesInProgress(false);
      }

      String message = "Task " + "\"" + fromTaskName + "\"" +
                       " (" + toTask.getTaskIdentification() + ") " +
                       "modified";
      if (nameChanged)
         message += " with new name \"" + toTaskName + "\"";
      wbCsUtil.writeLog(rsServer.getErrorLog(), message);
      rsCommon.timeStamp("rsTaskManager: " + message);
      // "undefined" is passed as the client id, so no applet is skipped unless one is registered
      // under that exact id.
      reportConfigurationChange(2, "TaskManager",
                                "undefined");

      return 0;
   }

   /**
    * Adds a new task to the repository. It is rejected when changes are blocked (TASK_00102), its
    * base name clashes (TASK_00101), or the same object is already stored (TASK_00100). If the
    * alternate server can run the task's version, the task is committed there first (subtype 512)
    * or a warning is set (subtype 0). If the alternate server cannot run it, or the remote commit
    * returns 1, the task gets "~00" and stays local. Then it is appended, saved, logged and
    * announced; a trailing warning exception still means the commit went through.
    */
   public synchronized void commitTask(rsTask task, int submitterId)
      throws rsTaskManagerCommitException, rsTaskManagerWarningException,
             rsTaskManagerException
   {
      boolean emitWarning = false;
      String warningMsgId = "";
      String taskName = task.getName();

      if (!isTaskRepositoryChangesAllowed())
      {
         System.out.println("rsTaskManagerImpl: Failed to commit task(" +
                            taskName + ") - " +
                            textResource.getString("TASK_00102"));
         rsTaskManagerCommitException wme =
            new rsTaskManagerCommitException("TASK_00102");
         throw (wme);
      }

      setTaskChangesInProgress(true);

      int serverIdOnAlt = getAltServerType();
      boolean commitTaskOnAlt = false;

      try
      {
         try
         {
            checkTaskName(taskName);
         }
         catch (rsTaskManagerCommitException ce)
         {
            System.out.println("rsTaskManagerImpl:  Failed to commit task(" +
                               taskName + ") - " +
                               textResource.getString(ce.FailureReason));
            throw ce;
         }

         // Vector.contains compares with equals, so submitting the same object a second time is
         // caught here.
         if (taskObjects.contains(task))
         {
            System.out.println("rsTaskManagerImpl: Failed to commit task(" +
                               taskName + ") - " +
                               textResource.getString("TASK_00100"));
            throw new rsTaskManagerCommitException("TASK_00100");
         }

         // Mark the tasks version
         task.updateTaskVersion();

         // See if the current server is talking to another instance
         if (server.isAltServerAvailable())
         {
             rsVersion altVersion = server.getAltServerVersion();
             commitTaskOnAlt =
                ((rsTaskImpl)task).getTaskVersion().isRunnableBy(altVersion);
             if (commitTaskOnAlt)
             {
                 if (serverIdOnAlt == 0)
                 {
                    emitWarning = true;
                    warningMsgId = "TASK_WARNING_00100";
                 }
                 else if (serverIdOnAlt == 512)
                 {
                    int rc = altTaskManagerWorker.commitTask(task);
                    if (rc != 0)
                    {
                       if (rc == 1)
                       {
                          commitTaskOnAlt = false;
                       }
                       else
                       {
                          System.out.println("rsTaskManager: cannot commit " +
                                             "task(" + task.getName() +
                                             ") in alternate server");
                          throw new rsTaskManagerCommitException("TASK_00200");
                       }
                    }
                 }
             }
             // Example: "Copy1" that the alternate server cannot run is stored as "Copy1~00", and
             // getBackupTasks then leaves it out of every sync.
             if (!commitTaskOnAlt)
             {
                // The task is not committed on the alternate server,
                // make the task name this_server_only.
                emitWarning = true;
                warningMsgId = "TASK_WARNING_00140";
                task.updateName(getThisServerOnlyTaskName(task.getName()),
                                task.getDescription());
             }
         }
         else
         {
            if (server.sm.isAltServerSpecified())
            {
               emitWarning = true;
               warningMsgId = getAltServerNotAvailMsg();
            }
         }
         // The caller's object itself becomes the repository entry, so later changes made through
         // that reference change the stored task.
         taskObjects.addElement(task);
         saveTasks();
      }
      catch (rsTaskManagerCommitException ce)
      {
         throw ce;
      }
      catch (Exception ex)
      {
         System.out.println(ex.getMessage());
         ex.printStackTrace();
         throw new rsTaskManagerException();
      }
      finally
      {
         setTaskChangesInProgress(false);
      }

      String message = "Task " + "\"" + task.getName() + "\"" +
                       " (" + task.getTaskIdentification() + ") committed";
      wbCsUtil.writeLog(rsServer.getErrorLog(), message);
      rsCommon.timeStamp("rsTaskManager: " + message);

      // As in replaceTask, subtype 256 is brought up to date by resending the whole shareable
      // list, and only when the task was meant for the alternate server.
      if (serverIdOnAlt == 256 && commitTaskOnAlt)
      {
         backupSyncTasks();
      }     

      // Report the configuration change for this applet and any other applets
      reportConfigurationChange(2, "TaskManager",
                                (new Integer(submitterId)).toString());
      if (emitWarning)
      {
           String warningMsg =
              "WARNING!!! Cannot commit task(" + task.getName() +
              ") in alternate server. \n";
           warningMsg += textResource.getString(warningMsgId);
           System.out.println("rsTaskManager: " + warningMsg);
           wbCsUtil.writeLog(rsServer.getErrorLog(), warningMsg);
           rsTaskManagerWarningException wme = new
              rsTaskManagerWarningException(warningMsgId);
           throw wme;
      }
   }

   /**
    * Entry without WWNN values; passes 0 for both and delegates.
    */
   public int serverCommitTask(String taskName, String taskDescription,
                               int taskType, int [] options, String sourcePCU,
                               int sourceLA, int [] sourceVolumes,
                               String targetPCU, int targetLA,
                               int [] targetVolumes, int completionStatus,
                               String [] textStatus, String [] pathPorts,
                               String [] pathSAIDs, String taskCreateString,
                               int [] superTaskInformation,
                               String [] superSuperTaskInformation,
                               int sourceSSID, int targetSSID,
                               String conduitPCU, int conduitLSS)
                               throws rsTaskManagerCommitException
   {
      return serverCommitTask2(taskName, taskDescription, taskType, options,
                               sourcePCU, 0, sourceLA, sourceVolumes, targetPCU,
                               0, targetLA, targetVolumes, completionStatus,
                               textStatus, pathPorts, pathSAIDs,
                               taskCreateString, superTaskInformation,
                               superSuperTaskInformation, sourceSSID,
                               targetSSID, conduitPCU, conduitLSS);
   }

   /**
    * Adds a task given as plain values, with no alternate-server work. It checks the base name,
    * builds the options, assigns a fresh local id and stores the task. Returns 0 on success, 1 for
    * invalid options and -1 for other failures, including a failing updateTask; a name clash
    * throws. Unlike commitTask, it does not test for an identical stored object and does not
    * rename to a '~' name.
    */
   public int serverCommitTask2(String taskName, String taskDescription,
                                int taskType, int [] options, String sourcePCU,
                                long sourceWWNN, int sourceLA,
                                int [] sourceVolumes, String targetPCU,
                                long targetWWNN, int targetLA,
                                int [] targetVolumes, int completionStatus,
                                String [] textStatus, String [] pathPorts,
                                String [] pathSAIDs, String taskCreateString,
                                int [] superTaskInformation,
                                String [] superSuperTaskInformation,
                                int sourceSSID, int targetSSID,
                                String conduitPCU, int conduitLSS)
                                throws rsTaskManagerCommitException
   {

      if (!isTaskRepositoryChangesAllowed())
      {
         System.out.println("rsTaskManagerImpl: Failed to commit task(" +
                            taskName + ") - " +
                            textResource.getString("TASK_00102"));
         rsTaskManagerCommitException wme =
            new rsTaskManagerCommitException("TASK_00102");
         throw (wme);
      }

      rsTaskOperations ptask;

      setTaskChangesInProgress(true);
      try
      {         
         try
         {
            checkTaskName(taskName);
         }
         catch (rsTaskManagerCommitException ce)                    
         {
            System.out.println("rsTaskManager: Failed to commit task(" +
                               taskName + ") - " +
                               textResource.getString(ce.FailureReason));
            rsTaskManagerCommitException re =
               new rsTaskManagerCommitException(ce.FailureReason);
            throw re;
         }

         wbCsTaskOptions taskOptions = null;
         try
         {
            taskOptions = new wbCsTaskOptions(options);
         }
         catch (wbCsTaskOptionsException ex)
         {
            System.out.println("rsTaskManager: Task(" + taskName +
                               ") is not committed." +
                               "It contains invalid task options.");
            // set task changes in progress to false in finally clause
            return 1;
         }

         // Allocate the new task
         int assignedIdentification = assignIdentification();
         ptask = new rsTaskImpl(assignedIdentification);
         ((rsTaskImpl)ptask).updateTask(taskName, taskDescription, taskType,
                                        taskOptions, sourcePCU, sourceWWNN,
                                        sourceLA, sourceVolumes, targetPCU,
                                        targetWWNN, targetLA, targetVolumes,
                                        completionStatus, textStatus,
                                        pathPorts, pathSAIDs,
                                        taskCreateString, superTaskInformation,
                                        superSuperTaskInformation, sourceSSID,
                                        targetSSID, conduitPCU, conduitLSS);
         taskObjects.addElement(ptask);
         saveTasks();
      }
      catch (rsTaskManagerCommitException ce)
      {
         throw ce;
      }
      catch (Exception ex)
      {
         System.out.println("rsTaskManager: Exception detail -" +
                            ex.getMessage());
         ex.printStackTrace();
         return -1;
      }
      finally
      {
         setTaskChangesInProgress(false);
      }

      String message = "Task " + "\"" + taskName + "\"" +
                       " (" + ptask.getTaskIdentification() + ") committed";
      wbCsUtil.writeLog(rsServer.getErrorLog(), message);
      rsCommon.timeStamp("rsTaskManager: " + message);
      reportConfigurationChange(2, "TaskManager",
                                "undefined");


      
      return 0;
   }

   /**
    * Deletes single tasks and whole groups in one request. deleteGroupChecking refuses if any
    * listed task or group is running. The alternate server is sent only the shared entries, those
    * whose names have no '~', and deleteGroupImpl then removes everything locally. Applets are
    * told only when something was removed locally and a shared entry existed while the alternate
    * server was reachable.
    */
   public synchronized void deleteGroup(rsTask deleteGroup[],
                                        int superSuperTaskIdentification[],
                                        int submitterId)
                                        throws rsTaskManagerDeleteException,
                                               rsTaskManagerWarningException,
                                               rsTaskManagerException
   {
      boolean emitWarning = false;
      String warningMsgId = "";

      if (!isTaskRepositoryChangesAllowed())
      {
         System.out.println("rsTaskManagerImpl: Failed to delete group - " +
                            textResource.getString("TASK_00102"));
         rsTaskManagerDeleteException wme =
            new rsTaskManagerDeleteException("TASK_00102");
         throw (wme);
      }

      setTaskChangesInProgress(true);

      boolean commitGroupOnAlt = false;

      try
      {
         try
         {
            deleteGroupChecking(deleteGroup, superSuperTaskIdentification);
         }
         catch (rsTaskManagerDeleteException de)
         {
            System.out.println("rsTaskManagerImpl: Failed to delete group - " +
                               textResource.getString(de.FailureReason));
            throw (de);
         }
         int serverId = getAltServerType();
         if (server.isAltServerAvailable())
         {
            // Only tasks and groups without a this-server-only name
            // exist on the alternate server
            rsTask[] localDeleteGroup =
               getServerCommonTasks(deleteGroup);
            int[] localSuperSuperTaskIdentification =
               getServerCommonGroupTasks(superSuperTaskIdentification);

            // If nothing shared is listed, the alternate server is not contacted and the local
            // delete is logged as this-server-only.
            commitGroupOnAlt = (localDeleteGroup.length > 0) ||
                            (localSuperSuperTaskIdentification.length > 0);

            if (commitGroupOnAlt)
            {
               if (serverId == 0)
               {
                  emitWarning = true;
                  warningMsgId = "TASK_WARNING_00100";
               }
               else if (serverId == 512)
               {
                  int rc = altTaskManagerWorker.deleteGroup(localDeleteGroup,
                              localSuperSuperTaskIdentification);
                  if (rc != 0)
                  {
                     System.out.println("rsTaskManagerImpl: alternate server " +
                                        "failed to delete group");
                     throw new rsTaskManagerDeleteException("TASK_00200");
                  }
               }
            }
            else
            {
               System.out.println("rsTaskManager: Tasks existed and deleted " +
                                  "in this server only");
            }
         }
         else
         {
            if (server.sm.isAltServerSpecified())
            {
               emitWarning = true;
               warningMsgId = getAltServerNotAvailMsg();
            }
         }

         // deleteGroupImpl is the left operand, so the local delete always runs; the refresh and
         // the backup sync also need commitGroupOnAlt to be true.
         if (deleteGroupImpl(deleteGroup, superSuperTaskIdentification) &&
             commitGroupOnAlt)
         {
            if (serverId == 256)
            {
               backupSyncTasks();
            }
            // Report the configuration change for this applet and any other
            // applets
            reportConfigurationChange(2, "TaskManager",
                                      (new Integer(submitterId)).toString());
         }
         // Deleted tasks already logged
      }
      catch (rsTaskManagerDeleteException de)
      {
         throw (de);
      }
      catch (Exception ex)
      {
         System.out.println(ex.getMessage());
         ex.printStackTrace();
         throw new rsTaskManagerException();
      }
      finally
      {
         setTaskChangesInProgress(false);
      }
      if (emitWarning)
      {
           String warningMsg =
              "WARNING!!! Cannot delete task group in alternate server. \n";
           warningMsg += textResource.getString(warningMsgId);
           System.out.println("rsTaskManager: " + warningMsg);
           wbCsUtil.writeLog(rsServer.getErrorLog(), warningMsg);
           rsTaskManagerWarningException wme = new
              rsTaskManagerWarningException(warningMsgId);
           throw wme;
      }
   }

   /**
    * Deletes by name. Each group name is turned into an id by comparing element 1 of every group's
    * getInformation(), and a name with no match becomes -1, which matches no group. Task names are
    * resolved inside deleteGroupImpl, where unknown names are logged and skipped. There is no
    * alternate-server work. Returns 0 or -1, and throws when something listed is running.
    */
   public int serverDeleteGroup(String [] deleteGroup,
                                String [] superSuperTaskName)
                                throws rsTaskManagerDeleteException
   {

      if (!isTaskRepositoryChangesAllowed())
      {
         System.out.println("rsTaskManagerImpl: Failed to delete group - " +
                            textResource.getString("TASK_00102"));
         rsTaskManagerDeleteException wme =
            new rsTaskManagerDeleteException("TASK_00102");
         throw (wme);
      }

      setTaskChangesInProgress(true);
      try
      {         
         int [] superSuperTaskIdentification = new int [superSuperTaskName.length];
         for (int i = 0; i < superSuperTaskName.length; i++)
         {
            // -1 is the fallback id; no entry in superSuperTasks is stored under "-1" by this
            // class, so the later lookups pass over it.
            superSuperTaskIdentification [i] = -1;
            Enumeration enumeration = superSuperTasks.keys();
            rsSuperSuperTask superSuperTasksElement = null;
            while (enumeration.hasMoreElements())
            {
               superSuperTasksElement = (rsSuperSuperTask)superSuperTasks.get((String)enumeration.nextElement());
               String taskInfo1 [] = superSuperTasksElement.getInformation();
               if (taskInfo1 [1].equals(superSuperTaskName [i]))
               {
                  superSuperTaskIdentification [i] = superSuperTasksElement.getSuperSuperTaskIdentification();
                  break;
               }
            }
         }
 
         try
         {
            deleteGroupChecking(deleteGroup, superSuperTaskIdentification);
         }        
         catch (rsTaskManagerDeleteException de)
         {
            System.out.println("rsTaskManagerImpl: Failed to delete group - " +
                               textResource.getString(de.FailureReason));
            throw (de);
         }
        
         if (deleteGroupImpl(deleteGroup, superSuperTaskIdentification))
         {
            // Report the configuration change for this applet and any other
            // applets
            reportConfigurationChange(2, "TaskManager",
                                      "undefined");
         }
         // Deleted tasks already logged
      }
      catch (rsTaskManagerDeleteException de)
      {
         throw (de);
      }
      catch (Exception ex)
      {
         System.out.println(ex.getMessage());
         ex.printStackTrace();
         return -1;
      }
      finally
      {
         setTaskChangesInProgress(false);
      }

      return 0;
   }

   /**
    * Throws TASK_00310 if a listed task or group is running. Element 0 decides the type of the
    * whole array. Task objects are tested with Hashtable.contains on the running values; names are
    * compared with the name of each running task. Group ids missing from superSuperTasks are
    * ignored.
    */
   private void deleteGroupChecking(Object[] deleteGroup,
                                    int[] superSuperTaskIdentification)
              throws rsTaskManagerDeleteException
   {
      for (int i = 0; i < deleteGroup.length; i++)
      {
         if (deleteGroup.length > 0)
         {
            if (deleteGroup[0] instanceof rsTask)
            {
               if (tasksRunning.contains(deleteGroup[i]))
               {
                  rsTaskImpl ptaskImpl = (rsTaskImpl)deleteGroup[i];
                  System.out.println("rsTaskManagerImpl: Task \"" +
                                     ptaskImpl.getName() + "\" (" +
                                     ptaskImpl.getTaskIdentification() +
                                     ") is running");
                  throw new rsTaskManagerDeleteException("TASK_00310");
               }
            }
            else if (deleteGroup[0] instanceof String)
            {
               // A name matches any running task with that name, whatever its id.
               for (int j = 0; j < deleteGroup.length; j++)
               {
                  Enumeration running = tasksRunning.elements();
                  while (running.hasMoreElements())
                  {
                     rsTaskOperations ptaskImpl =
                        (rsTaskOperations)running.nextElement();
                     if (ptaskImpl.getName().equals((String)deleteGroup[j]))
                     {
                        System.out.println("rsTaskManagerImpl: Task \"" +
                                           deleteGroup[j] + "\" (" +
                                           ptaskImpl.getTaskIdentification() +
                                           ") is running");
                        throw new rsTaskManagerDeleteException("TASK_00310");
                     }
                  }
               }
            }
         }
      }

      rsSuperSuperTask superuperTask = null;
      for (int i = 0; i < superSuperTaskIdentification.length; i++)
      {
         superuperTask =
            (rsSuperSuperTask)(superSuperTasks.get(Integer.
                                                   toString(superSuperTaskIdentification[i])));
         // A null lookup means the id is unknown or -1; it is treated as not running.
         if (superuperTask != null)
         {
            if (superSuperTasksRunning.contains(superuperTask))
            {
               System.out.println("rsTaskManagerImpl: Group Task \"" +
                                  superuperTask.getTaskName() + "\" (" +
                                  superSuperTaskIdentification[i] +
                                  ") is running");
               throw new rsTaskManagerDeleteException("TASK_00310");
            }
         }
      }
   }

   /**
    * Removes the listed tasks and groups from the repository and reports whether anything was
    * removed. Tasks given as names are looked up by exact name, and unknown names are logged and
    * skipped. For each known group, its members are read before the group entry is removed, then
    * each member is removed from taskObjects. A group with no members is dropped silently and does
    * not count. The file is saved once at the end, and only if something changed.
    */
   private boolean deleteGroupImpl(Object [] deleteGroup,
                                   int [] superSuperTaskIdentification)
   {
      rsTaskOperations ptask = null;
      boolean tasksDeleted = false;
      for (int i = 0; i < deleteGroup.length; i++)
      {
         // As in deleteGroupChecking, element 0 fixes how every element is read.
         if (deleteGroup [0] instanceof rsTask)
         {
            ptask = (rsTask)deleteGroup [i];
         }
         else if (deleteGroup [0] instanceof String)
         {
            boolean taskFound = false;
            for (int j = 0; j < taskObjects.size(); j++)
            {
               ptask = (rsTask)taskObjects.elementAt(j);
               if (ptask.getName().equals((String)deleteGroup [i]))
               {
                  taskFound = true;
                  break;
               }
            }
            if (taskFound == false)
            {
               System.out.println("rsTaskManager: " + "Task(" +
                               (String)deleteGroup [i] +
                               ") not found, cannot delete the task");
               continue;
            }
         }

            // Objects no longer in taskObjects are skipped without a log line.
            if (taskObjects.contains(ptask) == true)
            {
               taskObjects.removeElement(ptask);
               String message = "Task " + "\"" + ptask.getName() + "\"" +
                                " (" + ptask.getTaskIdentification() + ")" +
                                " deleted";
               wbCsUtil.writeLog(rsServer.getErrorLog(), message);
               rsCommon.timeStamp("rsTaskManager: " + message);
               tasksDeleted = true;
            }
      }

      rsSuperSuperTask superuperTask = null;

      for (int i = 0; i < superSuperTaskIdentification.length; i++)
      {
         superuperTask = (rsSuperSuperTask)(superSuperTasks.get
                         (Integer.toString(superSuperTaskIdentification[i])));
         if (superuperTask != null)
         {
            // Members are read first, because getSuperSuperTasks looks the group up in
            // superSuperTasks, and after the remove below it would find nothing.
            rsTask[] superSuperTaskTempAr = getSuperSuperTasks(superSuperTaskIdentification[i]);
            superSuperTasks.remove(Integer.toString(superSuperTaskIdentification[i]));
            if(superSuperTaskTempAr.length > 0)
            {
               for (int j = 0; j < superSuperTaskTempAr.length; j++)
               {
                  if (taskObjects.contains(superSuperTaskTempAr [j]))
                  {
                     taskObjects.removeElement(superSuperTaskTempAr [j]);
                  }
               }
               String message = "Task Group " + "\"" +
                                superuperTask.getTaskName() + "\"" +
                                " (" + superSuperTaskIdentification[i] + ")" +
                                " and tasks within the group deleted";
               rsCommon.timeStamp("rsTaskManager: " + message);
               wbCsUtil.writeLog(rsServer.getErrorLog(), message);
               tasksDeleted = true;
            }
         }
      }
      // One save covers every removal in the request.
      if (tasksDeleted)
      {
         saveTasks();
      }

      return (tasksDeleted);
   }

   /**
    * Keeps only tasks whose names have no '~' and returns an array sized exactly to them: [A,
    * B~00, C] gives [A, C]. If every name has a '~', the result is empty.
    */
   private rsTask[] getServerCommonTasks(rsTask[] deleteGroup)
   {
      rsTask[] serverCommonTasks = new rsTask[deleteGroup.length];
      String taskName = null;
      int j = 0;
      for (int i = 0; i < deleteGroup.length; i++)
      {
         taskName = ((rsTaskImpl)deleteGroup[i]).getName();
         if (!(isThisServerOnlyTaskName(taskName)))
         {
            serverCommonTasks[j] = deleteGroup[i];
            j = j + 1;
         }
      }

      // The scratch array is as long as the input; the result is trimmed to the j entries actually
      // filled.
      rsTask[] serverCommonTasksImpl = new rsTask[j];
      if (j > 0)
      {
         wbCsUtil.copySubArray(serverCommonTasksImpl, 0, j, serverCommonTasks,
                               0, j, null);
      }
      return serverCommonTasksImpl;
   }

   /**
    * Same filter for group ids. An id not found in superSuperTasks counts as shared, because
    * isThisServerOnlyGroupTask returns false for it.
    */
   private int[] getServerCommonGroupTasks(int[] superSuperTaskIdentification)
   {
      int[] serverCommonTasks = new int[superSuperTaskIdentification.length];
      int j = 0;

      for (int i = 0; i < superSuperTaskIdentification.length; i++)
      {
         boolean isThisServerOnly =
            isThisServerOnlyGroupTask(superSuperTaskIdentification[i]);

         if (!isThisServerOnly)
         {
            serverCommonTasks[j] = superSuperTaskIdentification[i];
            j = j + 1;
         }
      }

      int[] serverCommonTasksImpl = new int[j];
      if (j > 0)
      {
         wbCsUtil.copySubArray(serverCommonTasksImpl, 0, j, serverCommonTasks,
                               0, j, 0);
      }
      return serverCommonTasksImpl;
   }

   /**
    * Returns 1 for an unknown group. Otherwise it returns the group's task status, replaced by its
    * completion status when that status is 1: status 1 with completion 3 gives 3, and status 2
    * gives 2.
    */
   public int getGroupStatus(int superSuperTaskIdentification)
   {
      int superSuperStatus = 1;
      rsSuperSuperTask superuperTask = null;
      superuperTask = (rsSuperSuperTask)(superSuperTasks.get
                                     (Integer.toString(superSuperTaskIdentification)));
      if (superuperTask != null)
      {
         superSuperStatus = superuperTask.getTaskStatus();
         if (superSuperStatus == 1)
         {
            superSuperStatus = superuperTask.getCompletionStatus();
         }
      }

      return (superSuperStatus);
   }

   /**
    * Records the submitter, then schedules. The running test comes first here so that the
    * submitter of a task that is already running is not overwritten.
    */
   public synchronized void scheduleSingleTask(int submitter, rsTask task)
   throws rsTaskManagerScheduleException
   {
      if (tasksRunning.containsKey(Integer.toString(task.getTaskIdentification())))
      {
         System.out.println("rsTaskManagerImpl: Failed to schedule the task \"" +
                            task.getName() + "\"(" +
                            task.getTaskIdentification() +
                            ") because it is already running");
         throw new rsTaskManagerScheduleException("TASK_00300");
      }
      task.defineSubmitter(submitter);
      scheduleTask(task);
   }

   /**
    * Starts one task. It refuses with TASK_00300 if the task's id is already in tasksRunning, then
    * runs the check for its type, each of which throws a schedule exception carrying a reason id.
    * It then marks the task running, registers it under its id string and starts an rsRunTask
    * thread. The task leaves tasksRunning through taskCompletedImpl. The first call also starts
    * the one rsTaskMonitor.
    */
   public synchronized void scheduleTask(rsTask task)
                                     throws rsTaskManagerScheduleException
   {
      // Tested again here because scheduleSuperSuperTask calls this method directly, without going
      // through scheduleSingleTask.
      if(tasksRunning.containsKey(Integer.toString(task.getTaskIdentification())))
      {
         System.out.println("rsTaskManagerImpl: Failed to schedule the task \"" +
                            task.getName() + "\"(" +
                            task.getTaskIdentification() +
                            ") because it is already running");
         throw new rsTaskManagerScheduleException("TASK_00300");
      }

      int taskType = task.getTaskType();

      // Types 1 and 5 need a unit and both volume lists; 3, 4 and 8 check one side chosen by
      // options; 6 and 7 need path data; 9 and 10 only the source unit; 12 also cancels earlier
      // runs. Any other type is rejected with TASK_01600.
      switch (taskType)
      {
      case 1:
      case 5:
         verifyPairTask(task, taskType);
         break;

      case 3:
      case 4:
      case 8:
         verifySuspendTerminateTask(task);
         break;

      case 6:
      case 7:
         verifyPathTask(task);
         break;

      case 9:
      case 10:
         verifyConsistencyPairTask(task);
         break;

      case 12:
         verifyFCPTask(task);
         break;

      default:
         System.out.println("rsTaskManager: scheduleTask: Unknown task type: " +
                            taskType);
         throw new rsTaskManagerScheduleException("TASK_01600");
      }

      // Mark the task running and start it
      task.setRunning();
      // The task is registered before its thread starts, so taskCompletedImpl finds it even if the
      // run ends at once.
      tasksRunning.put(Integer.toString(task.getTaskIdentification()),
                       task);
      new rsRunTask(this, task).start();
      if (taskMonitor == null)
      {
          taskMonitor = new rsTaskMonitor(this);
          taskMonitor.start();
      }
   }

   /**
    * Checks that the source PCU is defined and known to server.pControlUnits, that it has the
    * source logical address, and that both path arrays are present. The reason ids are 00400,
    * 00500, 00700 and 02000, in that order.
    */
   private void verifyPathTask(rsTask task)
                               throws rsTaskManagerScheduleException
   {
      String sourcePCU = task.getSourcePhysicalControlUnit();

      if (sourcePCU.equals("undefined"))
         throw new rsTaskManagerScheduleException("TASK_00400");

      rsPhysicalControlUnitImpl pcuImpl =
         (rsPhysicalControlUnitImpl)server.pControlUnits.get(sourcePCU);

      if (pcuImpl == null)
         throw new rsTaskManagerScheduleException("TASK_00500");

      rsLogicalControlUnitImpl sourceLCUImpl =
         (rsLogicalControlUnitImpl)pcuImpl.getLogicalControlUnit(
                 task.getSourceLogicalAddress());

      if(sourceLCUImpl == null)
         throw new rsTaskManagerScheduleException("TASK_00700");

      String [] pathPorts = task.getPathPorts();
      String [] pathSAIDs = task.getPathSAIDs();
      if (pathPorts == null || pathSAIDs == null)
         throw new rsTaskManagerScheduleException("TASK_02000");
   }

   /**
    * After the same source-unit checks, cancels every running task with the same submitter, name
    * and type: each is marked cancelled and completed, so the new run replaces it. A submitter of
    * 0 or a null name would widen the match, because getRunningTasksByParms turns those filters
    * off.
    */
   private void verifyFCPTask(rsTask task)
                               throws rsTaskManagerScheduleException
   {
      String sourcePCU = task.getSourcePhysicalControlUnit();

      if (sourcePCU.equals("undefined"))
         throw new rsTaskManagerScheduleException("TASK_00400");

      rsPhysicalControlUnitImpl pcuImpl =
         (rsPhysicalControlUnitImpl)server.pControlUnits.get(sourcePCU);

      if (pcuImpl == null)
         throw new rsTaskManagerScheduleException("TASK_00500");

      rsLogicalControlUnitImpl sourceLCUImpl =
         (rsLogicalControlUnitImpl)pcuImpl.getLogicalControlUnit(
                 task.getSourceLogicalAddress());

      if(sourceLCUImpl == null)
         throw new rsTaskManagerScheduleException("TASK_00700");

      Vector runningTasks = getRunningTasksByParms(task.getSubmitter(),
                                                   task.getName(),
                                                   task.getTaskType());
      for (int i = 0; i < runningTasks.size(); i++)
      {
         rsTaskImpl runningTask = (rsTaskImpl)runningTasks.elementAt(i);
         runningTask.setCancelled();
         taskCompletedImpl(runningTask.getTaskIdentification());
      }

   }

   /**
    * Chooses the unit to check from the options: option 22 uses the conduit PCU and LSS, otherwise
    * option 24 uses the target, otherwise the source. The chosen PCU must be defined, known and
    * have that logical address. For addresses below 16, attribute 5 of the logical unit must be
    * non-zero (TASK_04200). Both volume lists must be non-empty.
    */
   private void verifyPairTask(rsTask task, int taskType)
                               throws rsTaskManagerScheduleException
   {
      String pcuName = null;
      int logicalAddress = -1;

      wbCsTaskOptions taskOptions = getTaskOptionsObj(task);
      if (taskOptions.hasOption(22))
      {
         pcuName = task.getConduitPCU();
         logicalAddress = task.getConduitLSS();
      }
      else if (taskOptions.hasOption(24))
      {
         pcuName = task.getTargetPhysicalControlUnit();
         logicalAddress = task.getTargetLogicalAddress();
      }
      else
      {
         pcuName = task.getSourcePhysicalControlUnit();
         logicalAddress = task.getSourceLogicalAddress();
      }

      if (pcuName.equals("undefined"))
         throw new rsTaskManagerScheduleException("TASK_00400");

      rsPhysicalControlUnitImpl pcuImpl =
         (rsPhysicalControlUnitImpl)server.pControlUnits.get(pcuName);

      if (pcuImpl == null)
         throw new rsTaskManagerScheduleException("TASK_00500");

      rsLogicalControlUnitImpl lcuImpl =
         (rsLogicalControlUnitImpl)pcuImpl.getLogicalControlUnit(
                 logicalAddress);

      if (lcuImpl == null)
         throw new rsTaskManagerScheduleException("TASK_00700");

      csAttributes = lcuImpl.getAttributes();

      // Addresses of 16 and above skip the attribute test.
      if (logicalAddress < 16 && csAttributes [5] == 0)
         throw new rsTaskManagerScheduleException("TASK_04200");

      if (task.getSourceVolumes().length == 0)
         throw new rsTaskManagerScheduleException("TASK_00600");

      if (task.getTargetVolumes().length == 0)
         throw new rsTaskManagerScheduleException("TASK_04000");
   }

   /**
    * Without options 7 and 29, it checks the source side (the conduit if option 22 is set) and
    * needs source volumes. With either option, it checks the target side (again the conduit under
    * option 22) and needs target volumes. An undefined or unknown PCU on the target side is
    * reported as TASK_01100, not as 00400 or 00500.
    */
   private void verifySuspendTerminateTask(rsTask task)
           throws rsTaskManagerScheduleException
   {
      int logicalAddress = 0;
      String pcuName = null;

      wbCsTaskOptions taskOptions = getTaskOptionsObj(task);
      boolean useCoupledPrimary = taskOptions.hasOption(22);
      int taskType = task.getTaskType();

      if ((!taskOptions.hasOption(7)) &&
          (!taskOptions.hasOption(29)))
      {
         if (useCoupledPrimary)
         {
            logicalAddress = task.getConduitLSS();
            pcuName = task.getConduitPCU();
         }
         else
         {
            logicalAddress = task.getSourceLogicalAddress();
            pcuName = task.getSourcePhysicalControlUnit();
         }

         if (pcuName.equals("undefined"))
            throw new rsTaskManagerScheduleException("TASK_00400");

         rsPhysicalControlUnitImpl pcuImpl =
            (rsPhysicalControlUnitImpl)server.pControlUnits.get(pcuName);

         if (pcuImpl == null)
            throw new rsTaskManagerScheduleException("TASK_00500");

         rsLogicalControlUnitImpl lcuImpl =
            (rsLogicalControlUnitImpl)pcuImpl.getLogicalControlUnit(
                                                       logicalAddress);
         if (lcuImpl == null)
            throw new rsTaskManagerScheduleException("TASK_00700");

         if (task.getSourceVolumes().length == 0)
            throw new rsTaskManagerScheduleException("TASK_00600");
      }
      else
      {
         if (useCoupledPrimary)
         {
            logicalAddress = task.getConduitLSS();
            pcuName = task.getConduitPCU();
         }
         else
         {
            logicalAddress = task.getTargetLogicalAddress();
            pcuName = task.getTargetPhysicalControlUnit();
         }

         if (pcuName.equals("undefined"))
            throw new rsTaskManagerScheduleException("TASK_01100");

         rsPhysicalControlUnitImpl pcuImpl =
            (rsPhysicalControlUnitImpl)server.pControlUnits.get(pcuName);

         if (pcuImpl == null)
            throw new rsTaskManagerScheduleException("TASK_01100");

         rsLogicalControlUnitImpl lcuImpl = (rsLogicalControlUnitImpl)pcuImpl.getLogicalControlUnit(logicalAddress);

         if (lcuImpl == null)
            throw new rsTaskManagerScheduleException("TASK_00700");

         // Empty target volumes get the same reason id as empty source volumes on the other
         // branch.
         if (task.getTargetVolumes().length == 0)
            throw new rsTaskManagerScheduleException("TASK_00600");
      }
   }

   /**
    * Only the source PCU and its logical unit are checked; volumes and options are not looked at.
    */
   private void verifyConsistencyPairTask(rsTask task)
                           throws rsTaskManagerScheduleException
   {
      int logicalAddress = task.getSourceLogicalAddress();

      String pcuName = task.getSourcePhysicalControlUnit();
      if (pcuName.equals("undefined"))
         throw new rsTaskManagerScheduleException("TASK_00400");

      rsPhysicalControlUnitImpl pcuImpl =
                                (rsPhysicalControlUnitImpl)server.pControlUnits.get(pcuName);
      if (pcuImpl == null)
         throw new rsTaskManagerScheduleException("TASK_00500");

      rsLogicalControlUnitImpl lcuImpl =
         (rsLogicalControlUnitImpl)pcuImpl.getLogicalControlUnit(task.getSourceLogicalAddress());

      if (lcuImpl == null)
         throw new rsTaskManagerScheduleException("TASK_00700");
   }

   /**
    * Runs a whole group. Unknown groups are refused with TASK_09004 and running ones with
    * TASK_00300. The group is marked running with its submitter, its status is reset, and each
    * super task is registered in superTasks under its id. Members are scheduled one at a time
    * through each super task's task cursor. A member that fails to schedule is marked failed, put
    * in tasksRunning and completed at once, so its super task's count still advances and the group
    * can still finish.
    */
   public synchronized void scheduleSuperSuperTask(int submitter, int superSuperTaskIdentification)
                                    throws rsTaskManagerScheduleException
   {
      rsSuperSuperTask superSuperTask = (rsSuperSuperTask)(superSuperTasks.get(Integer.toString(superSuperTaskIdentification)));

      if (superSuperTask == null)
      {
         System.out.println("rsTaskManagerImpl: Failed to schedule group task(" +
                            superSuperTaskIdentification +
                            ") because it is not found");
         throw new rsTaskManagerScheduleException("TASK_09004");
      }
      else if(superSuperTasksRunning.contains(superSuperTask))
      {
         System.out.println("rsTaskManagerImpl: Failed to schedule group task \"" +
                            superSuperTask.getTaskName() + "\"(" +
                            superSuperTaskIdentification +
                            ") because it is already running");
         throw new rsTaskManagerScheduleException("TASK_00300");
      }
      superSuperTask.defineSubmitter(submitter);
      // Listed as running before any member starts, so a member that completes at once cannot find
      // the group missing from superSuperTasksRunning.
      superSuperTasksRunning.addElement(superSuperTask);

      System.out.println("rsTaskManagerImpl: Group Task \"" +
                         superSuperTask.getTaskName() + "\"(" +
                         superSuperTaskIdentification + ") started");

      String[] superTaskName = superSuperTask.getSuperTaskNames();
      superSuperTask.resetTaskStatus();

      rsTask task = null;
      for (int i = 0; i < superTaskName.length; i++)
      {
         rsSuperTask superTask = superSuperTask.getSuperTask(superTaskName[i]);
         // The super task records the PCU name it is filed under; superTaskComplete passes that
         // name back to the group.
         superTask.setSuperTaskName(superTaskName[i]);
         Integer superTaskIdentification =
             (new Integer(superTask.getSuperTaskIdentification()));
         // superTaskComplete looks the super task up here by the id each member carries.
         superTasks.put(superTaskIdentification.toString(), superTask);
         task = superTask.getFirstTask();
         if (task != null)
         {
            System.out.println("rsTaskManager: Scheduling Super Task " +
                               superTaskIdentification.toString());
         }
         while (task != null)
         {
            try
            {
               scheduleTask(task);
            }
            catch (rsTaskManagerScheduleException se)
            {
               // the task was not scheduled because of error.
               // call task.setFailed and taskCompleted
               rsCommon.timeStamp("rsTaskManager: Task schedule failed, " +
                                  "reason = " + se.FailureReason);
               String [] msg = {se.FailureReason};
               task.setFailed(msg);
               // taskCompletedImpl returns at once for ids not in tasksRunning, so the failed task
               // is put there first.
               tasksRunning.put(Integer.toString(task.getTaskIdentification()),
                                task);
               taskCompleted(task.getTaskIdentification());
            }
            catch (Exception ex)
            {
               ex.printStackTrace();
               rsCommon.timeStamp("rsTaskManager: " +
                                  "Task schedule failed, reason = internal " +
                                  "error");
               String [] msg = {" Internal Error"};
               task.setFailed(msg);
               tasksRunning.put(Integer.toString(task.getTaskIdentification()),
                                task);
               taskCompleted(task.getTaskIdentification());
            }
            task = superTask.getNextTask();
         }
      }
   }

   /**
    * Public entry; all work is in the synchronized taskCompletedImpl.
    */
   public void taskCompleted(int taskIdentification)
   {
      taskCompletedImpl(taskIdentification);
   }

   /**
    * Finishes a running task. It removes the task from tasksRunning and logs failure (status 2,
    * with each text status translated) or success (status 3). A grouped member, whose super task
    * id is not -1, advances its super task, which may complete the group, and returns without
    * notifying its submitter. Otherwise it wakes a waiting sync once nothing runs, and notifies
    * the submitter unless the task is type 12 and ended with status 4. Ids not in tasksRunning are
    * ignored, so a second call for the same id does nothing.
    */
   public synchronized void taskCompletedImpl(int taskIdentification)
   {
      // Get the task from the in-use vector
      rsTask task = (rsTask)tasksRunning.get(
            Integer.toString(taskIdentification));

      if (task == null) return;

      // Removed before the group and sync steps below, so the running count they see no longer
      // includes this task.
      tasksRunning.remove(Integer.toString(task.getTaskIdentification()));

      switch (task.getCompletionStatus())
      {
         case 2:
            String message = "Task " + "\"" + task.getName() + "\"" +
                             " (" + task.getTaskIdentification() + ") failed";
            System.out.println("rsTaskManager: " + message);
            wbCsUtil.writeLog(rsServer.getErrorLog(), message);
            String[] textStatus = task.getTextStatus();
            for (int i = 0; i < textStatus.length; i++)
            {
               String textMessage = getResourceText(textStatus [i]);
               wbCsUtil.writeLog(rsServer.getErrorLog(),
                  "(" + task.getTaskIdentification() + ")" +
                  "Report By Device: " + textMessage);
            }
            break;

         case 3:
            message = "Task " + "\"" + task.getName() + "\"" +
                      " (" + task.getTaskIdentification() + ") " +
                      "completed successfully";
            System.out.println("rsTaskManager: " + message);
            wbCsUtil.writeLog(rsServer.getErrorLog(), message);
            break;
      }


      // Update the super task status
      int [] superTaskInformation = task.getSuperTaskInformation();
      int superTaskId = superTaskInformation [1];
      // -1 in element 1 means the task is not in a group; the value is the id used to find its
      // super task in superTasks.
      if (superTaskId != -1)
      {
         // Type 1 asks applets to refresh configuration each time a group member finishes.
         reportConfigurationChange(1, "TaskManager",
                                   "undefined");
         rsSuperTask superTask = (rsSuperTask)
               superTasks.get(Integer.toString(superTaskId));
         if (superTask != null)
         {
            // The super task counts the completion; allTasksComplete turns true once every member
            // has reported.
            superTask.taskComplete();
            if (superTask.allTasksComplete())
               superTaskComplete(superTaskId, superTask,
                                 task.getSuperSuperTaskInformation());
         }
         else
         {
            System.out.println("rsTaskManager: Super Task " + superTaskId +
                               " not found");
         }

         return;
      }

      // A sync waiting in setSyncTaskInProgress is woken only when both running counts reach zero.
      if (isSyncTaskStarted())
      {
         if (tasksRunning.size() +
             superSuperTasksRunning.size() == 0)
         {
            notifyAll();
         }
      }

      if (task.getTaskType() != 12 ||
          task.getCompletionStatus() != 4)
      {
         // Notify the client of the task completion
         notifyClient("TaskManager", task);
      }
   }

   /**
    * Called once all members of a super task are complete. It drops the super task from superTasks
    * and tells the group. When the group reports that all its super tasks are done, it leaves
    * superSuperTasksRunning and is marked complete. With group option 1 the group stands in for an
    * original task: that task gets the group's outcome and the group is removed from
    * superSuperTasks. Otherwise the group's own submitter is notified.
    */
   private synchronized void superTaskComplete(int superTaskId,
                                               rsSuperTask superTask,
                                               String [] superSuperTaskInformation)
   {
      System.out.println("rsTaskManager: Super Task " + superTaskId +
                         " complete");
      superTasks.remove(Integer.toString(superTaskId));
      int superSuperTaskIdentification = superTask.getSuperSuperTaskIdentification();
      String superTaskName = superTask.getSuperTaskName();
      rsSuperSuperTask superSuperTask = (rsSuperSuperTask)superSuperTasks.get(Integer.toString(superSuperTaskIdentification));
      // The lookup is not tested for null; delete and ungroup refuse running groups, which keeps
      // the group in the table until this point.
      if(superSuperTask.superTaskComplete(superTaskName))
      {
         System.out.println("rsTaskManager: Group Task \"" +
                            superSuperTask.getTaskName() + "\"(" +
                            superSuperTaskIdentification + ") complete");
         superSuperTasksRunning.removeElement(superSuperTask);
         superSuperTask.setComplete();

         int superSuperTaskOptions = superSuperTask.getOptions();
         int superSuperCompletionStatus = superSuperTask.getCompletionStatus();
         int clientIdentification;
         // Option 1 groups are removed from superSuperTasks after they finish, so they cannot be
         // scheduled again or listed by getSuperSuperTaskInformation.
         if (superSuperTaskOptions == 1)
         {
            rsTask originalTask = superSuperTask.getOriginalTask();
            clientIdentification = originalTask.getSubmitter();
            originalTaskComplete(originalTask, superSuperCompletionStatus);
            superSuperTasks.remove(Integer.toString(superSuperTaskIdentification));
         }
         else
         {
            clientIdentification = superSuperTask.getSubmitter();
         }

         // -2 is sent in the task-type slot, so the client message carries "-2", and a task
         // refresh follows because it is not 12.
         notifyClientDirect(clientIdentification, "TaskManager",
            superSuperTaskInformation [0], -2,
            superSuperCompletionStatus);
      }
      // A group's members have already left tasksRunning, so this is where a waiting sync is woken
      // for group work.
      if (isSyncTaskStarted())
      {
         if (tasksRunning.size() +
             superSuperTasksRunning.size() == 0)
         {
            notifyAll();
         }
      }
   }

   /**
    * Copies the group's outcome onto the original task: 2 marks it failed with a fixed message and
    * logs, 3 marks it successful and logs; any other value leaves it unchanged.
    */
   private void originalTaskComplete(rsTask originalTask,
                                     int completionStatus)
   {
      switch (completionStatus)
      {
         case 2:
            String [] msg = {"Group task failed, " +
                             "see log for more information"};
            originalTask.setFailed(msg);
            String message = "Task " + "\"" + originalTask.getName() + "\"" +
                             "(" + originalTask.getTaskIdentification() + ")" +
                             " failed";
            System.out.println("rsTaskManager: " + message);
            wbCsUtil.writeLog(rsServer.getErrorLog(), message);
            break;
         case 3:
            originalTask.setSuccessful();
            message = "Task \"" + originalTask.getName() + "\"" +
                      "(" + originalTask.getTaskIdentification() + ") " +
                      "completed successfully";
            System.out.println("rsTaskManager: " + message);
            wbCsUtil.writeLog(rsServer.getErrorLog(), message);
            break;
      }
   }

   /**
    * Notifies a single task's submitter, using its name, type and completion status.
    */
   private void notifyClient(String source, rsTask task)
   {
      notifyClientDirect(task.getSubmitter(), source, task.getName(),
              task.getTaskType(), task.getCompletionStatus());
   }

   /**
    * Builds a three-string message: the name, the outcome text ("completed successfully" only for
    * status 3, "failed" otherwise) and the type. It sends this on a new thread to the submitter's
    * applet, if that applet is registered. Except for type 12, the other applets are then asked to
    * refresh tasks, and the submitter is skipped.
    */
   private void notifyClientDirect(int submitter, String source,
                                   String taskName, int taskType, int status)
   {
      Integer clientId = new Integer(submitter);
      String message[] = new String[3];
      message[0] = taskName;

      if (status == 3)
      {
         message[1] = "completed successfully";
      }
      else
      {
         message[1] = "failed";
      }
      message[2] = Integer.toString(taskType);
 
      // Applets are keyed by the decimal string of the submitter id, the same form used for task
      // ids in tasksRunning.
      rsAppletStatus appletStatus = (rsAppletStatus)
                server.applets.get(clientId.toString());

      if (appletStatus != null)
        new rsNotifyTaskComplete(threadCount++, this, appletStatus, clientId,
                                  submitter, message).start();
      if (taskType != 12)
         reportConfigurationChange(2, source, clientId.toString());
   }

   /**
    * Public entry; all work is in the synchronized reportConfigurationChangeImpl.
    */
   public void reportConfigurationChange(int refreshType, String source,
                                         String clientID)
   {
      reportConfigurationChangeImpl(refreshType, source, clientID);
   }

   /**
    * Fans a refresh request out to the registered applets, with one rsNotifyStatus thread each.
    * For every type except 3, the applet whose id equals clientID is skipped; type 3 reaches every
    * applet, the requester included. Example: type 2 from client "7" with applets 5, 7 and 9
    * notifies 5 and 9. Type 4 also sends asynchronousMessage(4, 0, 0, 0) to the real units of each
    * PCU and ignores failures. Types not listed in the first switch notify applets without a log
    * line.
    */
   public synchronized void reportConfigurationChangeImpl(int refreshType,
                            String source, String clientID)
   {
      // When true, the requesting applet is left out; only type 3 sets it false.
      boolean notifyAll = true;
      switch (refreshType)
      {
         case 1:
            System.out.println("rsTaskManager: Refresh configuration " +
                               "requested by " + source);
            break;
         case 2:
            System.out.println("rsTaskManager: Refresh tasks " +
                               "requested by " + source);
            break;
         case 3:
            notifyAll = false;
            System.out.println("rsTaskManager: Reinitialization requested by " +
                               source);
            break;
         case 4:
            System.out.println("rsTaskManager: Server refresh requested by " +
                               source);
            break;
      }

      // Walk through the list of clients and call them back
      Enumeration keys = server.applets.keys();
      while (keys.hasMoreElements())
      {
         String id = (String)keys.nextElement();
         if ((notifyAll) && (id.equals(clientID)))
            continue;

         rsAppletStatus appletStatus = (rsAppletStatus)
             server.applets.get(id.toString());
         if (appletStatus != null)
            new rsNotifyStatus(threadCount++, this, refreshType,
                               appletStatus, id.toString()).start();
      }

      switch (refreshType)
      {
        case 4:

          // Now notify the control units

          Enumeration pcuEnum = server.pControlUnits.keys();
          while (pcuEnum.hasMoreElements())
          {
             String pcuName = (String)pcuEnum.nextElement();

             rsPhysicalControlUnitImpl pcuImpl =
                   (rsPhysicalControlUnitImpl)server.pControlUnits.get(pcuName);

             // Each PCU is asked for its real units at indexes 0 and 1; a helper narrow on a
             // missing object reference yields null, and that index is skipped.
             for (int i = 0; i < 2; i++)
             {
                org.omg.CORBA.Object object = pcuImpl.getRealControlUnit(i);
                rsRealControlUnitOperations csUpOp = rsRealControlUnitHelper.
                                                           narrow(object);
                if (csUpOp != null)
                {
                   System.out.println("rsTaskManager: Control unit " +
                                      pcuName + " requested to shutdown");
                   try
                   {
                      csUpOp.asynchronousMessage(4, 0, 0, 0);
                   }
                   catch (Exception ex)
                   {
                      // Ignored
                   }
                }
             }
          }
          break;
      }
   }

   /**
    * Public entry; logs and delegates to the synchronized implementation.
    */
   public void reportNIConfigurationChange(String [] serialNumbers)
   {
	  System.out.println("reportNIConfigurationChange: enter");
      reportNIConfigurationChangeImpl(serialNumbers);
   }

   /**
    * Sends the serial numbers to every registered applet through rsNotifyNIStatus threads; unlike
    * reportConfigurationChangeImpl, no applet is skipped.
    */
   public synchronized void reportNIConfigurationChangeImpl(String [] serialNumbers)
   {
	  System.out.println("reportNIConfigurationChangeImpl1: enter");

      Enumeration keys = server.applets.keys();
      while (keys.hasMoreElements())
      {
    	  System.out.println("reportNIConfigurationChangeImp2: enter");
         String id = (String)keys.nextElement();

         rsAppletStatus appletStatus = (rsAppletStatus)
             server.applets.get(id.toString());
         if (appletStatus != null)
            new rsNotifyNIStatus(threadCount++, this, appletStatus,
                                 id.toString(), serialNumbers).start();
      }
   }

   /**
    * Raw group status, or 1 for an unknown group; getGroupStatus differs by using the completion
    * status in place of status 1.
    */
   public int getSuperSuperTaskStatus(int superSuperTaskIdentification)
   {
      int superSuperStatus = 1;
      rsSuperSuperTask superuperTask = null;
      superuperTask = (rsSuperSuperTask)superSuperTasks.get(Integer.toString(superSuperTaskIdentification));
      if(superuperTask !=null)
      {
         superSuperStatus = superuperTask.getTaskStatus();
      }

      return (superSuperStatus);
   }

   /**
    * Creates a group from tasks that are not yet in a group. The group name must pass
    * checkTaskName, and a task that already has group data gives TASK_03700. With the alternate
    * server reachable, updateThisServerOnlyGroupTask may make the group local: if any member has a
    * '~' or cannot run there, the group gets "~00" and each shared member is copied and renamed.
    * Only a group whose final name has no '~' is created on the alternate server. groupTaskImpl
    * then builds the group locally; any warning exception comes after the applets are notified.
    */
   public synchronized void groupTasks(String superSuperTask,
                             String superSuperTaskDescription, rsTask tasks[],
                             int submitterId)
                             throws rsTaskManagerGroupException,
                                    rsTaskManagerWarningException,
                                    rsTaskManagerException
   {
      boolean emitWarning = false;
      String warningMsgId = "";

      if (!isTaskRepositoryChangesAllowed())
      {
         System.out.println("rsTaskManagerImpl: Failed to group task( " +
                            superSuperTask + ") - " +
                            textResource.getString("TASK_00102"));
         rsTaskManagerGroupException wme =
            new rsTaskManagerGroupException("TASK_00102");
         throw (wme);
      }

      setTaskChangesInProgress(true);

      boolean taskGroupedOnAlt = false;
      int serverIdOnAlt;
      try
      {
         try
         {
            checkTaskName(superSuperTask);
         }
         catch (rsTaskManagerCommitException ce)
         {
            System.out.println("rsTaskManagerImpl: Failed to group task( " +
                               superSuperTask + ") - " +
                               textResource.getString(ce.FailureReason));
            rsTaskManagerGroupException re =
               new rsTaskManagerGroupException(ce.FailureReason);
            throw re;
         }

         // Check if tasks are already grouped
         for (int i = 0; i < tasks.length; i++)
         {
            int[] superTaskInformation = tasks[i].getSuperTaskInformation();
            // -1 in both elements marks a task that is outside any group.
            if ((superTaskInformation [0] != -1) ||
                (superTaskInformation [1] != -1))
            {
               throw new rsTaskManagerGroupException("TASK_03700");
            }
         }

         serverIdOnAlt = getAltServerType();

         if (server.isAltServerAvailable())
         {
            String superSuperTaskName = superSuperTask;
            try
            {
               // Receives the group name as finally chosen; 19 is only the buffer's starting
               // capacity.
               StringBuffer taskName = new StringBuffer(19);
               updateThisServerOnlyGroupTask(taskName, superSuperTask, tasks);
               superSuperTask = taskName.toString();
            }
            catch (rsTaskManagerCloneException ce)
            {
               System.out.println("rsTaskManagerImpl: Failed to group task( " +
                                  superSuperTaskName + ") - " +
                                  textResource.getString(ce.FailureReason));
               rsTaskManagerGroupException re =
                  new rsTaskManagerGroupException(ce.FailureReason);
               throw re;
            }

            // Decided from the group name after a possible rename, not from the name the caller
            // passed.
            taskGroupedOnAlt = (!(isThisServerOnlyTaskName(superSuperTask)));
            if (taskGroupedOnAlt)
            {
               if (serverIdOnAlt == 0)
               {
                  emitWarning = true;
                  warningMsgId = "TASK_WARNING_00100";
               }
               else if (serverIdOnAlt == 512)
               {
                  int rc = altTaskManagerWorker.groupTasks(
                     superSuperTask, superSuperTaskDescription, tasks);
                  if (rc != 0)
                  {
                     System.out.println("rsTaskManagerImpl: alternate server " +
                                        "failed to group tasks");
                     throw new rsTaskManagerGroupException("TASK_00200");
                  }
               }
            }
            else
            {
               emitWarning = true;
               // 00150 when every member could run on the alternate server, 00140 otherwise;
               // isTaskRunnableByAltServer returns false when the version is unknown.
               if (isTaskRunnableByAltServer(tasks))
                  warningMsgId = "TASK_WARNING_00150";
               else
                  warningMsgId = "TASK_WARNING_00140";
            }
         }
         else
         {
            if (server.sm.isAltServerSpecified())
            {
               emitWarning = true;
               warningMsgId = getAltServerNotAvailMsg();
            }
         }

         groupTaskImpl(superSuperTask, superSuperTaskDescription,
                       tasks);
      }
      catch (rsTaskManagerGroupException gre)
      {
         throw gre;
      }
      catch (Exception ex)
      {
         System.out.println(ex.getMessage());
         ex.printStackTrace();
         throw new rsTaskManagerException();
      }
      finally
      {
         setTaskChangesInProgress(false);
      }

      // Subtype 256 is resent the whole shareable list only when the group itself is shared.
      if (serverIdOnAlt == 256 && taskGroupedOnAlt)
      {
         backupSyncTasks();
      }     

      // Report to clients
      reportConfigurationChange(2, "TaskManager",
                                (new Integer(submitterId)).toString());

      if (emitWarning)
      {
         String warningMsg =
            "WARNING!!! Cannot group task in alternate server. \n";
         warningMsg += textResource.getString(warningMsgId);
         System.out.println("rsTaskManager: " + warningMsg);
         wbCsUtil.writeLog(rsServer.getErrorLog(), warningMsg);
         rsTaskManagerWarningException wme = new
            rsTaskManagerWarningException(warningMsgId);
         throw wme;
      }
   }

   /**
    * Groups tasks named by plain strings, with no alternate-server work. The group name must pass
    * checkTaskName. A listed task that is already in a group aborts with TASK_00200; unknown names
    * are passed over here and skipped again, with a warning, in groupTaskImpl. Returns 0 or -1.
    */
   public int serverGroupTasks(String superSuperTaskName,
                                 String superSuperTaskDescription,
                                 String[] tasks)
               throws rsTaskManagerGroupException
   {

      if (!isTaskRepositoryChangesAllowed())
      {
         System.out.println("rsTaskManagerImpl: Failed to group task( " +
                            superSuperTaskName + ") - " +
                            textResource.getString("TASK_00102"));
         rsTaskManagerGroupException wme =
            new rsTaskManagerGroupException("TASK_00102");
         throw (wme);
      }

      setTaskChangesInProgress(true);

      try
      {
         // Check the new "group" name.
         try
         {
            checkTaskName(superSuperTaskName);
         }
         catch (rsTaskManagerCommitException ce)
         {
            System.out.println("rsTaskManagerImpl: Failed to group task( " +
                               superSuperTaskName + ") - " +
                               textResource.getString(ce.FailureReason));
            rsTaskManagerGroupException re =
               new rsTaskManagerGroupException(ce.FailureReason);
            throw re;
         }

         // Check if tasks are already grouped
         for (int i=0; i < tasks.length; i++)
         {
            rsTaskOperations ptask = null;
            for (int j = 0; j < taskObjects.size(); j++)
            {
               ptask = (rsTaskImpl)taskObjects.elementAt(j);
               if (ptask.getName().equals(tasks[i]))
               {
                  int[] superTaskInformation = ptask.getSuperTaskInformation();
                  if ((superTaskInformation [0] != -1) ||
                      (superTaskInformation [1] != -1))
                  {
                     System.out.println("rsTaskManagerImpl: Tasks are part of"
                                        + " a group");
                     throw new rsTaskManagerGroupException("TASK_00200");
                  }
                  break;
               }
            }
         }

         groupTaskImpl(superSuperTaskName, superSuperTaskDescription,
                       tasks);
      }
      catch (rsTaskManagerGroupException gee)
      {
         throw gee;
      }
      catch (Exception ex)
      {
         System.out.println(ex.getMessage());
         ex.printStackTrace();
         return -1;
      }
      finally
      {
         setTaskChangesInProgress(false);
      }

      // Report to clients
      reportConfigurationChange(2, "TaskManager",
                                "undefined");
      return 0;
   }

   /**
    * Builds a group with one rsSuperTask per PCU, each with its own id, and numbers members from 1
    * in list order. The PCU is the target when option 7 is set, or option 29 without 22; the
    * conduit PCU when 22 is set; otherwise the source. Tasks with no PCU are left out. Example: A
    * and B on source P1, and C with option 7 on target P2, give super task P1 (A=1, B=2) and P2
    * (C=1), using three ids. The group is stored and saved only if a super task was made, but its
    * id is returned either way.
    */
   private int groupTaskImpl(String superSuperTaskName,
                             String superSuperTaskDescription,
                             Object[] tasks)
   {
      int superSuperTaskIdentification = assignIdentification();
      rsSuperSuperTask newSuperSuperTask =
         new rsSuperSuperTask(superSuperTaskIdentification,
                              superSuperTaskName,
                              superSuperTaskDescription);
      rsTask task = null;
      rsSuperTask superTask = null;
      String physicalControlUnitName;

      for (int i = 0; i < tasks.length; i++)
      {
         if (tasks[i] instanceof rsTask)
         {
            task = (rsTask)tasks[i];
         }
         else if (tasks[i] instanceof String)
         {
            boolean taskFound = false;
            for (int j = 0; j < taskObjects.size(); j++)
            {
               task = (rsTaskImpl)taskObjects.elementAt(j);
               if (task.getName().equals((String)tasks[i]))
               {
                  taskFound = true;
                  break;
               }
            }
            if (taskFound == false)
            {
               System.out.println("rsTaskManagerImpl: Warning: task(" +
                  (String)tasks[i] + ") not found, will group without this task."); 
               continue;
            }
         }

         wbCsTaskOptions taskOptions =
            ((rsTaskImpl)task).getTaskOptionsObj();
         // The same PCU rule is repeated in restoreSuperTasks; the two must match, or a reload
         // files members under other super tasks.
         if (taskOptions.hasOption(7) ||
            (taskOptions.hasOption(29) &&
            !taskOptions.hasOption(22)))
         {
            physicalControlUnitName = task.getTargetPhysicalControlUnit();
         }
         else if (taskOptions.hasOption(22))
         {
            physicalControlUnitName = task.getConduitPCU();
         }
         else
         {
            physicalControlUnitName = task.getSourcePhysicalControlUnit();
         }

         // Not all tasks may use PCUs.
         if ((physicalControlUnitName == null) ||
            (physicalControlUnitName.equals("undefined"))) continue;

         int internalSuperTaskIdentification;
         int internalSuperTaskSequence;
         superTask = newSuperSuperTask.getSuperTask(physicalControlUnitName);
         // The first task on a PCU opens a super task with sequence 1; later tasks on that PCU get
         // the next number.
         if (superTask == null)
         {
            internalSuperTaskSequence = 1;
            internalSuperTaskIdentification = assignIdentification();
            superTask =
              new rsSuperTask(internalSuperTaskIdentification,
                              superSuperTaskIdentification);
            newSuperSuperTask.addSuperTask(physicalControlUnitName, superTask);
         }
         else
         {
            internalSuperTaskSequence = superTask.getNumberOfTasks() + 1;
            internalSuperTaskIdentification =
               superTask.getSuperTaskIdentification();
         }

         ((rsTaskImpl)task).defineSuperSuperTask(superSuperTaskIdentification,
                               superSuperTaskName,
                               superSuperTaskDescription,
                               internalSuperTaskIdentification,
                               internalSuperTaskSequence);
         // addTask appends, which matches the sequence number taken from getNumberOfTasks() above.
         superTask.addTask(task);
      }

      // Once any member has been placed, superTask stays non-null, so this tests whether the group
      // got at least one member.
      if (superTask != null)
      {
         superSuperTasks.put(Integer.toString(superSuperTaskIdentification),
                             newSuperSuperTask);
         String message = "Task Group " + "\"" + superSuperTaskName + "\"" +
                          " (" + superSuperTaskIdentification + ") created";
         rsCommon.timeStamp("rsTaskManager: " + message);
         wbCsUtil.writeLog(rsServer.getErrorLog(), message);
         saveTasks();
      }

      return superSuperTaskIdentification;
   }

   /**
    * True only for a known group that is listed in superSuperTasksRunning.
    */
   public synchronized boolean isGroupTaskRunning(int superSuperTaskIdentification)
   {
      rsSuperSuperTask superSuperTask =
         (rsSuperSuperTask)superSuperTasks.get(
         Integer.toString(superSuperTaskIdentification));

      boolean taskIsRunning = false;
      if (superSuperTask != null && superSuperTasksRunning.contains(superSuperTask))
         taskIsRunning = true;

      return taskIsRunning;
   }

   /**
    * Dissolves a group but keeps its tasks. It refuses with TASK_04600 while the group runs. A
    * shared group name, one without '~', is ungrouped on the alternate server first (subtype 512)
    * or gets a warning (subtype 0); a local-only group gives warning 00160. An id not in
    * superSuperTasks counts as shared, and the local step then does nothing.
    */
   public synchronized void ungroupTasks(int superSuperTaskIdentification, int submitterId)
                               throws rsTaskManagerUngroupException,
                                      rsTaskManagerWarningException,
                                      rsTaskManagerException
   {
      boolean emitWarning = false;
      String warningMsgId = "";

      if (!isTaskRepositoryChangesAllowed())
      {
         System.out.println("rsTaskManager: Failed to ungroup task(" +
                            superSuperTaskIdentification + ") - " +
                            textResource.getString("TASK_00102"));
         rsTaskManagerUngroupException wme =
            new rsTaskManagerUngroupException("TASK_00102");
         throw (wme);
      }

      setTaskChangesInProgress(true);

      boolean superSuperTaskUngroupedOnAlt = false;
      int serverIdOnAlt;

      try
      {
         if (isGroupTaskRunning(superSuperTaskIdentification) == true)
         {
            System.out.println("rsTaskManagerImpl: Failed to ungroup task(" +
                               superSuperTaskIdentification + ")" +
                               " because task is running.");
            throw new rsTaskManagerUngroupException("TASK_04600");
         }

         serverIdOnAlt = getAltServerType();
         if (server.isAltServerAvailable())
         {
            superSuperTaskUngroupedOnAlt =
                !(isThisServerOnlyGroupTask(superSuperTaskIdentification));
            if (superSuperTaskUngroupedOnAlt)
            {
               if (serverIdOnAlt == 0)
               {
                  emitWarning = true;
                  warningMsgId = "TASK_WARNING_00100";
               }
               else if (serverIdOnAlt == 512)
               {
                  int rc = altTaskManagerWorker.ungroupTasks(
                             superSuperTaskIdentification);
                  if (rc != 0)
                  {
                     System.out.println("rsTaskManagerImpl: alternate server " +
                                        "failed to upgroup tasks");
                     throw new rsTaskManagerUngroupException("TASK_00200");
                  }
               }
            }
            else
            {
               emitWarning = true;
               warningMsgId = "TASK_WARNING_00160";
            }
         }
         else
         {
            if (server.sm.isAltServerSpecified())
            {
               emitWarning = true;
               warningMsgId = getAltServerNotAvailMsg();
            }
         }

         ungroupTaskImpl(superSuperTaskIdentification);
      }
      catch (rsTaskManagerUngroupException ue)
      {
         throw ue;
      }
      catch (Exception ex)
      {
         System.out.println(ex.getMessage());
         ex.printStackTrace();
         throw new rsTaskManagerException();
      }
      finally
      {
         setTaskChangesInProgress(false);
      }

      if (serverIdOnAlt == 256 &&
          superSuperTaskUngroupedOnAlt)
      {
         backupSyncTasks();
      }

      // Report to clients
      reportConfigurationChange(2, "TaskManager",
                                (new Integer(submitterId)).toString());
      if (emitWarning)
      {
           String warningMsg =
              "WARNING!!! Cannot ungroup task in alternate server. \n";
           warningMsg += textResource.getString(warningMsgId);
           System.out.println("rsTaskManager: " + warningMsg);
           wbCsUtil.writeLog(rsServer.getErrorLog(), warningMsg);
           rsTaskManagerWarningException wme = new
              rsTaskManagerWarningException(warningMsgId);
           throw wme;
      }
   }

   /**
    * Finds the group by comparing element 1 of getInformation() with the name; an unknown name
    * returns 0 with nothing changed. A running group is refused with TASK_04600; otherwise it is
    * dissolved locally and applets are told to refresh.
    */
   public int serverUngroupTasks(String superSuperTaskName)
                                 throws rsTaskManagerUngroupException
   {

      if (!isTaskRepositoryChangesAllowed())
      {
         System.out.println("rsTaskManager: Failed to ungroup task(" +
                            superSuperTaskName + ") - " +
                            textResource.getString("TASK_00102"));
         rsTaskManagerUngroupException wme =
            new rsTaskManagerUngroupException("TASK_00102");
         throw (wme);
      }

      setTaskChangesInProgress(true);

      try
      {
         int superSuperTaskIdentification = -1;

         Enumeration keys = superSuperTasks.keys();
         rsSuperSuperTask superSuperTask = null;
         while (keys.hasMoreElements())
         {
            superSuperTask = (rsSuperSuperTask)superSuperTasks.get(
                             (String)keys.nextElement());
            String [] taskInfo = superSuperTask.getInformation();
            if (taskInfo [1].equals(superSuperTaskName))
            {
               superSuperTaskIdentification =
                  superSuperTask.getSuperSuperTaskIdentification();
               break;
            }
         }
         if (superSuperTaskIdentification == -1)
         {
            System.out.println("rsTaskManagerImpl: Task(" +
                superSuperTaskName + ") not found");      
            return 0;
         }    
         if (superSuperTasksRunning.contains(superSuperTask))
         {
            System.out.println("rsTaskManagerImpl: Failed to ungroup task \"" +        
               superSuperTask.getTaskName() + "\"(" + superSuperTaskIdentification + 
               ") because task is running");     
            throw new rsTaskManagerUngroupException("TASK_04600");
         }

         ungroupTaskImpl(superSuperTaskIdentification);
      }
      catch (rsTaskManagerUngroupException ue)
      {
         throw ue;
      }
      catch (Exception ex)
      {
         System.out.println(ex.getMessage());
         ex.printStackTrace();
         return -1;
      }
      finally
      {
         setTaskChangesInProgress(false);
      }

      // Report to clients
      reportConfigurationChange(2, "TaskManager",
                                "undefined");
      return 0;
   }

   /**
    * Removes the group entry, clears the group data on every member reached through each super
    * task's cursor, logs the group as deleted and saves. The member tasks stay in taskObjects.
    * Unknown ids do nothing.
    */
   private void ungroupTaskImpl(int superSuperTaskIdentification)
   {
      rsSuperSuperTask superSuperTask =
         (rsSuperSuperTask)superSuperTasks.get(
            Integer.toString(superSuperTaskIdentification));

      if (superSuperTask == null) return;

      superSuperTasks.remove(Integer.toString(superSuperTaskIdentification));

      String[] superTaskName = superSuperTask.getSuperTaskNames();

      for (int i = 0; i < superTaskName.length; i++)
      {
         rsSuperTask superTask = superSuperTask.getSuperTask(superTaskName[i]);
         rsTaskOperations task = (rsTaskOperations)superTask.getFirstTask();
         if (task != null)
         {
             while(task != null)
             {
                // After this, the member's super task information goes back to the ungrouped
                // state, so groupTasks will accept it again.
                task.undefineSuperSuperTask();
                task = superTask.getNextTask();
             }
         }
      }
      String message = "Task Group " + "\"" + superSuperTask.getTaskName() +
                       "\"" + " (" + superSuperTaskIdentification + ")" +
                       " deleted";
      rsCommon.timeStamp("rsTaskManager: " + message);
      wbCsUtil.writeLog(rsServer.getErrorLog(), message);
      saveTasks();
   }

   /**
    * False for an unknown id; otherwise true when the group's name contains a '~'.
    */
   public boolean isThisServerOnlyGroupTask(int superSuperTaskIdentification)
   {
      boolean isThisServerOnly = false;

      rsSuperSuperTask superSuperTask =
         (rsSuperSuperTask)superSuperTasks.get(
         Integer.toString(superSuperTaskIdentification));

      if (superSuperTask != null)
      {
         isThisServerOnly =
            isThisServerOnlyTaskName(superSuperTask.getTaskName());
      }

      return isThisServerOnly;
   }

   /**
    * True only when the alternate server's version is known and every task's version is runnable
    * by it; an empty array gives true.
    */
   private boolean isTaskRunnableByAltServer(rsTask [] tasks)
   {
       boolean taskRunnableOnAlt = true;

       rsVersion altServerVersion = server.getAltServerVersion();
       if (altServerVersion == null)
          return false;

       // Every task must be runnable by the alternate server
       for (int j = 0; j < tasks.length; j++)
       {
           boolean taskNotRunnableByAltServer =
              !((rsTaskImpl)tasks [j]).getTaskVersion().
                 isRunnableBy(altServerVersion);

           if (taskNotRunnableByAltServer)
           {
              taskRunnableOnAlt = false;
              break;
           }
           taskRunnableOnAlt = true;
      }

      return taskRunnableOnAlt;
   }

   /**
    * Rebuilds superSuperTasks from the group fields stored on each task, as needed after loading.
    * A task joins a group when both its group id and its super task id are set. The group is
    * created from the stored name and description the first time it is seen; the super task is
    * keyed by the same PCU rule as groupTaskImpl; and addTaskByIndex places the task at its stored
    * sequence. The old table is replaced whole, so a group with no qualifying members is not
    * recreated.
    */
   private void restoreSuperTasks(rsTask[] tasks, int nTasks)
   {
      String [] groupTasksInfo;
      Hashtable restoredSSTs = new Hashtable();

      // nTasks may be smaller than tasks.length, because loadTasks leaves empty slots at the end
      // for dropped tasks; it is the loop bound.
      if (tasks.length == 0) return;
      for (int i=0; i < nTasks; i++)
      {
         rsTask task = tasks[i];
         wbCsTaskOptions taskOptions =
            ((rsTaskImpl)task).getTaskOptionsObj();
         String physicalControlUnitName = "undefined";
         if (taskOptions.hasOption(7) ||
            ((taskOptions.hasOption(29)) &&
             (!taskOptions.hasOption(22))))
             {
               physicalControlUnitName=task.getTargetPhysicalControlUnit();
            }
         else if (taskOptions.hasOption(22))
         {
            physicalControlUnitName = task.getConduitPCU();
         }
         else
         {
            physicalControlUnitName = task.getSourcePhysicalControlUnit();
         }

         // Not all tasks may use PCUs.
         if (physicalControlUnitName.equals("undefined")) continue;

         int [] superTaskInformation = task.getSuperTaskInformation();
         int superSuperTaskIdentification = superTaskInformation [0];
         int internalSuperTaskIdentification = superTaskInformation [1];
         int sequence = superTaskInformation [2];

         // Tasks with a group id but no super task id, or the reverse, are treated as ungrouped.
         if (superSuperTaskIdentification != -1 &&
             internalSuperTaskIdentification != -1)
         {
            rsSuperSuperTask restoredSST =
               (rsSuperSuperTask)restoredSSTs.get(Integer.toString(superSuperTaskIdentification));
            if (restoredSST == null)
            {
               // Element 0 becomes the group name and element 1 its description.
               groupTasksInfo = task.getSuperSuperTaskInformation();
               String superSuperTaskName              = groupTasksInfo [0];
               String superSuperTaskDescription       = groupTasksInfo [1];

               restoredSST =
                  new rsSuperSuperTask(superSuperTaskIdentification,
                          superSuperTaskName,
                          superSuperTaskDescription);

               restoredSSTs.put(Integer.toString(superSuperTaskIdentification),
                   restoredSST);
            }
            rsSuperTask restoredST =
               restoredSST.getSuperTask(physicalControlUnitName);
            if (restoredST == null)
            {
               restoredST = new rsSuperTask(internalSuperTaskIdentification,
                                superSuperTaskIdentification);
               restoredSST.addSuperTask(physicalControlUnitName, restoredST);
            }
            // The stored sequence restores the order fixed when the group was built, whatever
            // order the tasks were loaded in.
            restoredST.addTaskByIndex(task, sequence);
         }
      }
      // Assigned only after the loop, so the live table is never seen half-built.
      superSuperTasks = restoredSSTs;
   }

   /**
    * Returns the id of the first group whose getTaskName() equals taskName, or -1. If names
    * repeat, Hashtable enumeration order decides which group is found.
    */
   public int getSuperSuperTaskIdentification(String taskName)
   {
      int groupTaskIdentification = -1;
      Enumeration keys = superSuperTasks.keys();
      rsSuperSuperTask superSuperTask = null;
      while (keys.hasMoreElements())
      {
         superSuperTask = (rsSuperSuperTask)superSuperTasks.get
                                         ((String)keys.nextElement());
         if (superSuperTask.getTaskName().equals(taskName) == true)
         {
            groupTaskIdentification = superSuperTask.getSuperSuperTaskIdentification();
            break;
         }
      }
      return groupTaskIdentification;
   }

   /**
    * Looks the group up by name; an unknown name gives id -1 and therefore an empty array.
    */
   public rsTask[] getSuperSuperTasks(String taskName)
   {
      int superSuperTaskIdentification = getSuperSuperTaskIdentification(taskName);
      return (getSuperSuperTasks(superSuperTaskIdentification));
   }

   /**
    * Collects the members of one group across its super tasks. The first pass only counts them so
    * the result can be sized exactly; the second pass fills the array in super-task order. Returns
    * an empty array for an unknown or empty group.
    */
   public rsTask[] getSuperSuperTasks(int taskIdentification)
   {
      rsTask [] superSuperTasks1 = new rsTask [0];
      rsSuperSuperTask superuperTask = (rsSuperSuperTask)(superSuperTasks.get
                                       (Integer.toString(taskIdentification)));
      if(superuperTask == null)
      {
         return(superSuperTasks1);
      }
      else
      {
         rsTask[] superTaskListImpl = null;
         String[] superTaskName = superuperTask.getSuperTaskNames();
         int localTaskIndex = 0;
         rsSuperTask localSuperTask = null;
         for (int i = 0; i < superTaskName.length; i++)
         {
            localSuperTask = superuperTask.getSuperTask(superTaskName[i]);
            rsTaskOperations localTask =
                   (rsTaskOperations)localSuperTask.getFirstTask();
            while (localTask != null)
            {
               localTaskIndex++;
               localTask = (rsTaskOperations)localSuperTask.getNextTask();
            }
         }

         if (localTaskIndex == 0)
         {
            return (superSuperTasks1);
         }
         else
         {
            superTaskListImpl = new rsTask[localTaskIndex];
         }
         int superTaskListIndex = 0;

         for (int i = 0; i < superTaskName.length; i++)
         {
            localSuperTask = superuperTask.getSuperTask(superTaskName[i]);
            rsTask task = localSuperTask.getFirstTask();
            while (task != null)
            {
               superTaskListImpl[superTaskListIndex++] = task;
               task = localSuperTask.getNextTask();
            }
         }

         return (superTaskListImpl);
      }
   }

   public int getNumberOfTasks()
   {
      return taskObjects.size();
   }

   /**
    * Copies the current task references into a new array; later changes to taskObjects do not
    * change it.
    */
   public rsTask[] getAllTasks()
   {
      rsTask[] allTasks = new rsTask[taskObjects.size()];

      for (int i = 0; i < allTasks.length; i++)
         allTasks[i] = (rsTask)taskObjects.elementAt(i);

      return allTasks;
   }

   /**
    * Filters the running tasks. A submitter of 0, a null name or a type of -1 turns that filter
    * off, so (0, null, -1) returns every running task.
    */
   private Vector getRunningTasksByParms(int submitterId,
                                         String taskName,
                                         int taskType)
   {
      Enumeration keys = tasksRunning.keys();
      rsTaskImpl ptask = null;
      String id = null;

      boolean useId = false, useName = false, useType = false;

      if (submitterId != 0) useId = true;
      if (taskName != null) useName = true;
      if (taskType != -1) useType = true;
      Vector taskList = new Vector();

      while (keys.hasMoreElements())
      {
         id = (String)keys.nextElement();
         ptask = (rsTaskImpl)tasksRunning.get(id);
         if (ptask != null)
         {
            boolean include = true;

            if (useType)
            {
               if (taskType != ptask.getTaskType())
                  include = false;
            }
            if ((include) && (useId))
            {
               if (submitterId != ptask.getSubmitter())
                  include = false;
            }
            if ((include) && (useName))
            {
               if (!taskName.equals(ptask.getName()))
                  include = false;
            }
            if (include) taskList.addElement(ptask);
         }
      }

      return taskList;
   }

   /**
    * Submitter of a running task, or 0 when the id is not running.
    */
   public int getSubmitterImpl(int taskIdentification)
   {
      rsTaskOperations task = (rsTask)tasksRunning.get(Integer.toString(
                                                    taskIdentification));

      if (task != null)
         return task.getSubmitter();

      return 0;
   }

   /**
    * Name of a running task, or null when the id is not running.
    */
   public String getTaskName(int taskIdentification)
   {
      String taskName = null;
      rsTaskImpl ptask = (rsTaskImpl)tasksRunning.get(Integer.toString(
                                                   taskIdentification));

      if(ptask != null)
         taskName = ptask.getName();

      return taskName;
   }

   /**
    * Positional access to taskObjects; an index outside the list throws from Vector.elementAt.
    */
   public org.omg.CORBA.Object getTask(int index)
   {
      return (org.omg.CORBA.Object)taskObjects.elementAt(index);
   }

   /**
    * A grouped task is matched by its group name, not by its own name, so asking for a group's
    * name returns the first member in list order. An ungrouped task matches by its own name.
    */
   public rsTask findTask(String taskName)
   {
      rsTask ptask = null;
      int n = taskObjects.size();

      String name;

      for (int i = 0; i < n; i++)
      {
         ptask = (rsTask)taskObjects.elementAt(i);
         if(ptask.getSuperTaskInformation() [0] == -1)
            name = ptask.getName();
         else
            name = ptask.getSuperSuperTaskInformation() [0];
         if (taskName.equals(name))
         {
            return ptask;
         }
      }

      return null;
   }

   /**
    * Flattens getInformation() of every group into one array, four strings per group, in Hashtable
    * order; two groups give eight entries.
    */
   public String [] getSuperSuperTaskInformation()
   {
      String [] superSuperTaskInfo = null;
      String [] superSuperTaskInfo1 = new String[4 * superSuperTasks.size()];

      Enumeration keys = superSuperTasks.keys();
      rsSuperSuperTask superSuperTask;
      int i = 0;
      int j = 0;
      while (keys.hasMoreElements())
      {
         superSuperTask = (rsSuperSuperTask)superSuperTasks.get
                                         ((String)keys.nextElement());
         superSuperTaskInfo = superSuperTask.getInformation();

         for (j = 0; j < 4; j++)
         {
            superSuperTaskInfo1 [i++] = superSuperTaskInfo [j];
         }
      }

      return superSuperTaskInfo1;
   }

   /**
    * False for an id that is not running.
    */
   public boolean isPathTask(int taskIdentification)
   {
      rsTaskOperations runningTask = (rsTask)tasksRunning.get(Integer.
                                               toString(taskIdentification));

      if (runningTask == null) return false;

      return runningTask.isPathTask();
   }

   /**
    * Public entry; delegates to getTaskStateImpl.
    */
   public int getTaskState(int taskIdentification)
   {
      return getTaskStateImpl(taskIdentification);
   }
   
   /**
    * 1 for an id that is not running, otherwise the task's completion status.
    */
   public int getTaskStateImpl(int taskIdentification)
   {
      rsTaskOperations runningTask = (rsTask)tasksRunning.get(Integer.
                                               toString(taskIdentification));

      if (runningTask == null) return 1;

      return runningTask.getCompletionStatus();
   }

   /**
    * Run number of a running task, or 0 when the id is not running.
    */
   public int getRunNumber(int taskIdentification)
   {
      rsTaskOperations runningTask = (rsTask)tasksRunning.get(Integer.
                                       toString(taskIdentification));

      if (runningTask == null) return 0;

      return runningTask.getRunNumber();
   }

   /**
    * Source address of a running task, or -1 when the id is not running.
    */
   public int getSourceLogicalAddress(int taskIdentification)
   {
      rsTaskOperations runningTask = (rsTaskOperations)tasksRunning.get(Integer.
                                      toString(taskIdentification));

      if (runningTask == null) return -1;

      return runningTask.getSourceLogicalAddress();
   }

   /**
    * Target address of a running task, or -1 when the id is not running.
    */
   public int getTargetLogicalAddress(int taskIdentification)
   {
      rsTaskOperations runningTask = (rsTaskOperations)tasksRunning.get(Integer.
                                      toString(taskIdentification));

      if (runningTask == null) return -1;

      return runningTask.getTargetLogicalAddress();
   }

   /**
    * First word of a running task's option array, or -1 when the id is not running.
    */
   public int getOptions(int taskIdentification)
   {
      rsTaskImpl runningTask = (rsTaskImpl)tasksRunning.get(Integer.
                                               toString(taskIdentification));

      if (runningTask == null) return -1;

      return runningTask.getTaskOptions() [0];
   }

   /**
    * Full option array of a running task, or null when the id is not running.
    */
   public int[] getTaskOptions(int taskIdentification)
   {
      rsTaskImpl runningTask = (rsTaskImpl)tasksRunning.get(Integer.
                                               toString(taskIdentification));

      if (runningTask == null) return null;

      return runningTask.getTaskOptions();
   }

   /**
    * Option object of a running task, or null when the id is not running; buildTaskMsgFromSense
    * reads its options through this.
    */
   public wbCsTaskOptions getTaskOptionsObj(int taskIdentification)
   {
      rsTaskImpl runningTask = (rsTaskImpl)tasksRunning.get(Integer.
                                               toString(taskIdentification));

      if (runningTask == null) return null;

      return runningTask.getTaskOptionsObj();
   }

   /**
    * A local rsTaskImpl hands back its option object directly; any other rsTask has its int
    * options rebuilt into a new wbCsTaskOptions. Invalid options print the error and give null.
    */
   public wbCsTaskOptions getTaskOptionsObj(rsTask runningTask)
   {
      wbCsTaskOptions taskOptionsObj = null;

      if (runningTask instanceof rsTaskImpl)
      {
         taskOptionsObj = ((rsTaskImpl)runningTask).getTaskOptionsObj();
      }
      else
      {
         try
         {
            taskOptionsObj = new wbCsTaskOptions(runningTask.getTaskOptions());
         }
         catch (wbCsTaskOptionsException ex)
         {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
         }
      }

      return taskOptionsObj;
   }

   /**
    * Conduit LSS of a running task, or -1 when the id is not running.
    */
   public int getConduitLSS(int taskIdentification)
   {
      rsTaskOperations runningTask = (rsTaskOperations)tasksRunning.get(Integer.
                                      toString(taskIdentification));

      if (runningTask == null) return -1;

      return runningTask.getConduitLSS();
   }

   /**
    * Conduit PCU of a running task, or "undefined" when the id is not running.
    */
   public String getConduitPCU(int taskIdentification)
   {
      rsTaskOperations runningTask = (rsTaskOperations)tasksRunning.get(Integer.
                                      toString(taskIdentification));

      if (runningTask == null) return "undefined";

      return runningTask.getConduitPCU();
   }

   /**
    * Source volumes of a running task, or an empty array when the id is not running, so callers
    * can loop without a null test.
    */
   public int[] getSourceVolumes(int taskIdentification)
   {
      int[] sourceVolumes = new int[0];

      rsTaskOperations runningTask = (rsTaskOperations)tasksRunning.get(Integer.
                                      toString(taskIdentification));

      if (runningTask == null) return sourceVolumes;

      return runningTask.getSourceVolumes();
   }

   /**
    * Target volumes of a running task, or an empty array when the id is not running.
    */
   public int[] getTargetVolumes(int taskIdentification)
   {
      int[] targetVolumes = new int[0];

      rsTaskOperations runningTask = (rsTaskOperations)tasksRunning.get(Integer.
                                      toString(taskIdentification));

      if (runningTask == null) return targetVolumes;

      return runningTask.getTargetVolumes();
   }

   /**
    * Source PCU of a running task, or "undefined" when the id is not running.
    */
   public String getSourcePhysicalControlUnit(int taskIdentification)
   {
      rsTaskOperations runningTask = (rsTaskOperations)tasksRunning.get(Integer.toString(
                                 taskIdentification));

      if (runningTask == null) return "undefined";

      return runningTask.getSourcePhysicalControlUnit();
   }

   /**
    * Target PCU of a running task, or "undefined" when the id is not running.
    */
   public String getTargetPhysicalControlUnit(int taskIdentification)
   {
      rsTaskOperations runningTask = (rsTaskOperations)tasksRunning.get(Integer.toString(
                                      taskIdentification));

      if (runningTask == null) return "undefined";

      return runningTask.getTargetPhysicalControlUnit();
   }

   /**
    * Public entry; delegates to setSuccessfulImpl.
    */
   public void setSuccessful(int taskIdentification)
   {
      setSuccessfulImpl(taskIdentification);
   }
         
   /**
    * Marks a running task successful without completing it; the task stays in tasksRunning until
    * taskCompleted is called. Unknown ids are ignored.
    */
   public void setSuccessfulImpl(int taskIdentification)
   {
      rsTaskOperations runningTask = (rsTask)tasksRunning.get(Integer.
                                      toString(taskIdentification));
      if (runningTask == null) return;

      runningTask.setSuccessful();
   }

   /**
    * Public entry; delegates to setFailedImpl.
    */
   public void setFailed(int taskIdentification, String [] message)
   {
      setFailedImpl(taskIdentification, message);
   }
   
   /**
    * Marks a running task failed without completing it; unknown ids are ignored.
    */
   public void setFailedImpl(int taskIdentification, String [] message)
   {
      rsTaskOperations runningTask = (rsTask)tasksRunning.get(Integer.
                                       toString(taskIdentification));

      if (runningTask == null) return;

      runningTask.setFailed(message);
   }

   /**
    * Fails every running task tied to the given PCU and logical-address parity. The unit is the
    * source, or the target for types 3 and 4 with option 7, and it matches when its logical
    * address modulo 2 equals logicalAddress. Example: a task on address 5 matches logicalAddress
    * 1. Each match is failed with TASK_03000 and completed, which removes it from tasksRunning
    * during the walk.
    */
   public void cancelTasks(String physicalControlUnitName,
                           int logicalAddress)
   {
      Enumeration keys = tasksRunning.keys();
      rsTaskImpl ptask = null;
      String id = null;

      while (keys.hasMoreElements())
      {
         id = (String)keys.nextElement();
         ptask = (rsTaskImpl)tasksRunning.get(id);
         if (ptask != null)
         {
            int cancelTaskType = ptask.getTaskType();
            wbCsTaskOptions taskOptions = ptask.getTaskOptionsObj();

            String cancelSourcePCU = ptask.getSourcePhysicalControlUnit();
            int cancelSourceLA = ptask.getSourceLogicalAddress();

            if ((cancelTaskType == 3 ||
                 cancelTaskType == 4) &&
                 taskOptions.hasOption(7))
            {
               cancelSourcePCU = ptask.getTargetPhysicalControlUnit();
               cancelSourceLA = ptask.getTargetLogicalAddress();
            }

            if (physicalControlUnitName.equals(cancelSourcePCU) &&
                logicalAddress == (cancelSourceLA % 2))
            {
               System.out.println("rsTaskManager: Cancelling prior running" +
                                  " task " + id);
               String[] message = new String[1];
               message[0] = "TASK_03000";
               ptask.setFailed(message);
               // The Hashtable key is the id's decimal string, so parsing it gives back the task
               // id.
               taskCompleted(Integer.parseInt(id));
            }
         }
      }
   }

   /**
    * Returns the bundle text for name, or name itself when no bundle is loaded or the key is
    * missing; getString throws MissingResourceException for a missing key, and the catch swallows
    * it.
    */
   private final String getResourceText(String name)
   {
      // Return the literal string if there is no resource text
      String text = name;

      if (textResource != null)
      {
        try
        {
          text = textResource.getString(name);
        }
        catch (Exception ex)
        {}
      }

      return text;
   }

   /**
    * True only on the primary server, when the alternate server's version is known and has feature
    * 4. An exception while fetching the version is printed and handled as an unknown version.
    */
   public boolean isG5AltServer()
   {
      rsVersion altServerVersion = null;
      boolean altHasFeature = false;

      if (server.sm.primaryServer)
      {
         try
         {
            altServerVersion = server.getAltServerVersion();
         }
         catch (Exception ex)
         {
            ex.printStackTrace(System.out);
         }

         if(altServerVersion == null)
         {
         }
         else
         {
            altHasFeature =
               altServerVersion.hasFeature(4);

         }
      }

      return altHasFeature;
   }

   /**
    * Runs a full repository sync with the alternate server. It returns at once if a sync has
    * started or no alternate server is defined (subtype -1). prepareToSyncTasks blocks changes,
    * waits for running work to drain and renames tasks the alternate server cannot run; if
    * anything was renamed, the repository is saved with a backup. Subtype 256 then gets a backup
    * sync and 512 a dual-active send; any other subtype leaves the result at 0. The flags are
    * cleared through syncTaskDone or syncTaskDoneWithError.
    */
   public void syncTasks()
   {
      if (isSyncTaskStarted())
      {
         System.out.println("rsTaskManagerImpl: task synchronization has " +
                            "already started."); 
         return;
      }

      // 0 when the tasks are synchronized
      int returnedRC = 0;

      int serverIdOnAlt = getAltServerType();
      if (serverIdOnAlt == -1)
      {
         System.out.println("rsTaskManagerImpl: alternate server is not defined"
                            + ", don't need to synchronize tasks");
         return;
      }

      try
      {
         if (prepareToSyncTasks())
         {
           // Renames change task names in memory, so the file is rewritten, the old copy kept as
           // ".bak", and applets told to refresh before anything is sent.
           updateTaskRepository(true, false);
         }

         if (serverIdOnAlt == 256)
         {
            returnedRC = backupSyncTasks();
         }
         else if (serverIdOnAlt == 512)
         {
            returnedRC = dualActiveSyncTasks();
         }
      }
      catch (rsTaskManagerCloneException ce)
      {
         ce.printStackTrace();
         String message =
            "Task Repository synchronization failed with alternate server";
         System.out.println("rsTaskManager: " + message + " -- " +
                            textResource.getString(ce.FailureReason));
         wbCsUtil.writeLog(rsServer.getErrorLog(), message);
         syncTaskDoneWithError();
         return;
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
         String message =
            "Task Repository synchronization failed with alternate server";
         System.out.println("rsTaskManager: " + message);
         wbCsUtil.writeLog(rsServer.getErrorLog(), message);
         syncTaskDoneWithError();
         return;
      }

      if (returnedRC == 0)
      {
         System.out.println("rsTaskManager: Task synchronization completed");
         wbCsUtil.writeLog(rsServer.getErrorLog(),
            "Task Repository synchronized with alternate server");
         syncTaskDone();
      }
      else
      {
         System.out.println("rsTaskManager: Task synchronization failed with " +
                            "alternate server");
         wbCsUtil.writeLog(rsServer.getErrorLog(), "Task Repository " +
                    "synchronization failed with alternate server");
         syncTaskDoneWithError();
      }
   }

   /**
    * On a non-primary server, starts rsDualActiveSyncTasksThread with the local task list and the
    * queued alternate-server list, unless a sync is already preparing or running. On the primary
    * server it only logs.
    */
   public void resyncTasks()
   {
      if (!(server.sm.isPrimary()))
      {
         if (isSyncTaskStarted())
         {
            System.out.println("rsTaskManagerImpl: task synchronization has " +
                               "already started."); 
            return;
         }

         rsDualActiveSyncTasksThread dualActiveSyncTasksThread =
            new rsDualActiveSyncTasksThread(this, taskObjects, altServerTaskObjects); 
         dualActiveSyncTasksThread.start();
      }
      else
      {
         System.out.println("rsTaskManager: this method should not be called " + 
                            "in serverA");
      }
   }

   /**
    * With saveBackup, the current file is renamed to the same name plus ".bak" before saveTasks
    * writes a new one, and applets are told to refresh tasks. With voidGroupInfo, superSuperTasks
    * is rebuilt from the group fields stored on the tasks.
    */
   public synchronized void updateTaskRepository(boolean saveBackup, boolean voidGroupInfo)
   {
      if (saveBackup)
      {
         try
         {
            File tasks = new File(taskObjectsFile);
            if (tasks.exists())
            {
               tasks.renameTo(new File(taskObjectsFile + ".bak"));
            }
         }
         catch (Exception ex)
         {
            ex.printStackTrace();
            rsCommon.timeStamp("rsTaskManagerImpl: warning: cannot save " +
               taskObjectsFile + " to " + taskObjectsFile + ".bak");
         }
         saveTasks();
         reportConfigurationChange(2, "TaskManager",
                                "undefined");
      }
      if (voidGroupInfo)
      {
         rsTask[] superTasks = new rsTask[taskObjects.size()];
         if (superTasks.length > 0)
         {
            for (int i=0; i < superTasks.length; i++)
            {
               superTasks [i] = (rsTask)taskObjects.elementAt(i);
            }
         }
            restoreSuperTasks(superTasks, superTasks.length);
      }
   }

   /**
    * Sends every task whose name has no '~' to the alternate server, logging each one skipped;
    * result 3 is logged as a send failure and returned.
    */
   private int dualActiveSyncTasks()
   {
      int rc = 0;

      System.out.println("rsTaskManager: Send tasks to alternate server");
      Vector backupTasks = getBackupTasks(true);
      rc = altTaskManagerWorker.sendTasks(backupTasks);
      if (rc == 3)
         System.out.println("rsTaskManager: Task synchronization failed to " +
                            "send tasks to alternate server");
      return rc;
   }

   /**
    * Clears the out-of-sync flag first, then sends the shareable tasks to the backup and asks it
    * to resync. A send result of 3, or any non-zero resync result, sets the flag again and is
    * returned. Other non-zero send results go on to the resync step.
    */
   private int backupSyncTasks()
   {
      int rc = 0;

      setTaskRepositoryOutOfSync(false);

      System.out.println("rsTaskManager: Starting task synchronization with " +
                         "backup");
      Vector backupTasks = getBackupTasks(true);
      rc = altTaskManagerWorker.sendTasksToBackup(backupTasks);
      if (rc == 3)
      {
         System.out.println("rsTaskManager: Task synchronization failed, " +
                            "cannot send tasks to alternate server");
         setTaskRepositoryOutOfSync(true);
         return rc;
      }
      System.out.println("rsTaskManagerImpl: Tasks cloned to backup");

      rc = altTaskManagerWorker.resyncTasks();
      if (rc != 0)
      {
         System.out.println("rsTaskManager: Task re-synch failed with backup " +
                            "server");
         setTaskRepositoryOutOfSync(true);
         return rc;
      }

      return rc;
   }

   /**
    * Starts a sync in a fixed order. prepareToSyncTask is set first, so repository changes are
    * refused. Then setSyncTaskInProgress(true) waits on this object's monitor, which this
    * synchronized method holds, until no task or group runs. prepareTaskRepository then renames
    * tasks for the alternate server. Returns whether that step reports a rename.
    */
   public synchronized boolean prepareToSyncTasks()
                               throws rsTaskManagerCloneException
   {
      boolean prepared;

      setPrepareToSyncTask(true);

      rsCommon.timeStamp("rsTaskManagerImpl: prepare to sync tasks ...");

      setSyncTaskInProgress(true);

      prepared = prepareTaskRepository();

      System.out.println("rsTaskManagerImpl: ready to sync tasks now!");

      wbCsUtil.writeLog(rsServer.getErrorLog(), "Starting Task Repository " +
                                                "synchronization with " +
                                                "alternate server...");
      return prepared;
   }

   /**
    * Gives every shared task the alternate server cannot run a unique '~' name, and collects the
    * groups that have a local-only member, keyed by group name with the first such member kept.
    * Those groups are then made local by updateThisServerOnlyGroupTasks, whose result is returned
    * when any were found. Returns false without changes when the alternate server's version is
    * unknown.
    */
   public synchronized boolean prepareTaskRepository()
                                throws rsTaskManagerCloneException
   {
      String thisServerOnlyName = null;
      rsTaskImpl thisServerOnlyTask = null;
      String uniqueTaskName;
      boolean taskRename = false;

      rsVersion altServerVersion = server.getAltServerVersion();
      if (altServerVersion == null)
          return false;

      // It's a list of the group tasks that contain thisServerOnly names
      Hashtable thisServerOnlyGroupNames = new Hashtable();
      for (int i = 0; i < taskObjects.size(); i++)
      {
          thisServerOnlyTask = (rsTaskImpl)taskObjects.elementAt(i);

          rsTaskVersion thisTaskVersion = thisServerOnlyTask.getTaskVersion();

          thisServerOnlyName = thisServerOnlyTask.getName();
          boolean thisServerOnlyTaskName =
              isThisServerOnlyTaskName(thisServerOnlyName);

          // Tasks the alternate server cannot run get a unique
          // this-server-only name
          if ((!thisServerOnlyTaskName) &&
              (!thisTaskVersion.isRunnableBy(altServerVersion)))
          {
             // Example: "Copy1" becomes "Copy1~00", or "Copy1~01" if that name is already in use.
             uniqueTaskName = findUniqueName(thisServerOnlyName);
             thisServerOnlyTask.updateName(
                 uniqueTaskName, thisServerOnlyTask.getDescription());
             System.out.println("rsTaskManagerImpl: Task(" +
                                thisServerOnlyName + ") is this server only, " +
                                "renamed to " + uniqueTaskName);
             thisServerOnlyTaskName = true;
             taskRename = true;
          }

          // What about a group name?
          if (thisServerOnlyTaskName)
          {
             if (thisServerOnlyTask.isPartOfGroup())
             {

                String [] groupTaskInfo =
                  thisServerOnlyTask.getSuperSuperTaskInformation();
                String thisServerOnlyGroupName = groupTaskInfo [0];
                if (!thisServerOnlyGroupNames.containsKey(thisServerOnlyGroupName))
                     thisServerOnlyGroupNames.put(thisServerOnlyGroupName,
                                                  thisServerOnlyTask);
             }
          }
      }

      if (thisServerOnlyGroupNames.size() > 0)
          taskRename = updateThisServerOnlyGroupTasks(
                          thisServerOnlyGroupNames);

      return taskRename;
   }

   /**
    * Applies updateThisServerOnlyGroupTask to each collected group, finding its members by group
    * name; returns true if any group was changed.
    */
   private boolean updateThisServerOnlyGroupTasks(Hashtable
                                                  thisServerOnlyGroupNames)
                                                  throws
                                                  rsTaskManagerCloneException
   {
      boolean taskRename = false;

      // From here, the thisServerOnly sub-tasks of this
      // group task name are renamed and cloned
      StringBuffer localGroupName = new StringBuffer(19);
      Enumeration thisServerOnlyGroupNameE =
         thisServerOnlyGroupNames.keys();
      while (thisServerOnlyGroupNameE.hasMoreElements())
      {
         String thisServerOnlyGroupName =
            (String)thisServerOnlyGroupNameE.nextElement();

         rsTask[] tasks =
            getSuperSuperTasks(thisServerOnlyGroupName);

         if (updateThisServerOnlyGroupTask(localGroupName,
                                      thisServerOnlyGroupName,
                                      tasks))
            taskRename = true;
      }

      return taskRename;
   }

   /**
    * Makes a group local to this server when any member is already local-only or cannot run on the
    * alternate server; such members get "~00". The group name gets "~00", and if the members
    * already belong to a stored group, that entry is renamed too; every member records the new
    * group name. Each member still without a '~' is copied as an ungrouped task under its original
    * name, then renamed to a unique '~' name. Example: group G with A and B, where B cannot run
    * there: B becomes B~00, G becomes G~00, a standalone A is added, and the grouped A becomes
    * A~00.
    */
   private synchronized boolean updateThisServerOnlyGroupTask(StringBuffer localGroupName,
                                                              String superSuperTaskName,
                                                              rsTask[] tasks)
                                                  throws rsTaskManagerCloneException
   {
      rsVersion altServerVersion = server.getAltServerVersion();
      if (altServerVersion == null)
          return false;

      boolean taskRename = false;
      boolean thisServerOnlyGroupTask = false;
      for (int j = 0; j < tasks.length; j++)
      {
          String thisServerOnlyName = tasks [j].getName();

          if (isThisServerOnlyTaskName(thisServerOnlyName))
             thisServerOnlyGroupTask = true;
          else
          {
             rsTaskVersion tVersion =
                 ((rsTaskImpl)tasks [j]).getTaskVersion();
             boolean runnableByAltServer =
                 tVersion.isRunnableBy(altServerVersion);

             if (!runnableByAltServer)
             {
                String localThisServerOnlyName =
                    getThisServerOnlyTaskName(thisServerOnlyName);

                tasks [j].updateName(localThisServerOnlyName,
                       tasks [j].getDescription());

                thisServerOnlyGroupTask = true;
             }
          }
       }

       // There are sub tasks that are thisServerOnly, make the other
       // groupTasks thisServerOnly in the scope of this server
       if (thisServerOnlyGroupTask)
       {
           String localSuperSuperTaskName = null; 

           // Rename the group task of this server only name if previously
           // it was not
           if (!isThisServerOnlyTaskName(superSuperTaskName))
           {
              localSuperSuperTaskName =
                 getThisServerOnlyTaskName(superSuperTaskName);

              // Update the superSuperTasks hash table
              int [] superTaskInfo =
                 tasks [0].getSuperTaskInformation();
              // Element 0 is the stored group id. -1 means the tasks are not yet in a group, as
              // when groupTasks calls this, so only the returned name changes.
              if (superTaskInfo [0] != -1)
              {
                 rsSuperSuperTask localSuperSuperTask =
                     (rsSuperSuperTask)superSuperTasks.get(
                                       Integer.toString(superTaskInfo [0]));
                 if (localSuperSuperTask != null)
                 {
                     localSuperSuperTask.updateTaskName(
                                         localSuperSuperTaskName);
                     System.out.println("rsTaskManagerImpl: Group task(" +
                                        superSuperTaskName + ") is this server "+
                                        "only, renamed to " +
                                        localSuperSuperTaskName);
                 }
              }
              // From here the new name is the one appended to localGroupName for the caller.
              superSuperTaskName = localSuperSuperTaskName;
           }

           // Clone and rename here
           for (int k = 0; k < tasks.length; k++)
           {
              if (localSuperSuperTaskName != null)
              {
                 ((rsTaskImpl)tasks [k]).updateGroupName(localSuperSuperTaskName);
                 taskRename = true;
              }

              String thisServerOnlyName = tasks [k].getName();

              if (!isThisServerOnlyTaskName(thisServerOnlyName))
              {
                 // Keep a clone under the original name and give the
                 // grouped task a unique this-server-only name
                 rsTask cloneTask = cloneTask(tasks [k]);

                 // While the grouped task still holds the original name in taskObjects, that name
                 // counts as taken, so a '~' suffix is produced.
                 String uniqueTaskName = findUniqueName(thisServerOnlyName);
                   taskObjects.addElement((rsTaskImpl)cloneTask);

                 tasks [k].updateName(uniqueTaskName, tasks [k].getDescription());
                 taskRename = true;
              }
           }

       }
       // The caller reads the final group name from this buffer; nothing is appended before this
       // point.
       localGroupName.append(superSuperTaskName);

       return ( taskRename );
   }

   /**
    * Returns originalTaskName if it is unused. Otherwise it makes a candidate and recurses until
    * isTaskNameUsed is false. A name without '~' gets "~00"; a numeric suffix after the first '~'
    * is incremented, so ~00 becomes ~01; a suffix that is not a number is replaced by "00".
    * Example: with "Copy" and "Copy~00" taken and "Copy~01" free, the result is "Copy~01".
    */
   private String findUniqueName(String originalTaskName)
   {
      String uniqueTaskName = originalTaskName;

      if (isTaskNameUsed(originalTaskName) == true)
      {
         String newTaskName = null;

         // Check if the task name has a ~xx on the end of the name;
         // if it does, parse it and increment it.
         String xASCIINumber = "00";

         int signIndex = originalTaskName.indexOf("~");
         if (signIndex == -1)
         {
            // It means that this tasks has never been thisServerOnly
            newTaskName = originalTaskName + "~" + xASCIINumber;
         }
         else
         {
            try
            {
               int xNumber =
                  (new Integer(originalTaskName.substring(signIndex + 1)));
               xNumber++;
               if (xNumber < 9)
                  newTaskName = originalTaskName.substring(0, signIndex + 1) +
                                "0" + xNumber;
               else
                  newTaskName = originalTaskName.substring(0, signIndex + 1) +
                                xNumber;
            }
            catch (NumberFormatException nfe)
            {
               // The text after ~ is not a number, so replace it
               newTaskName = originalTaskName.substring(0, signIndex) + "~" +
                             xASCIINumber;
            }
         }
         uniqueTaskName = findUniqueName(newTaskName);
      }
      return uniqueTaskName;
   }

   // Does taskName contain the ~xx extension?
   public static boolean isThisServerOnlyTaskName(String taskName)
   {
      // Any '~' anywhere counts, not only a trailing ~xx, so "a~b" is treated as this-server-only.
      // The method is static and reads no repository state.
      boolean isThisServerOnly = false;

      int signIndex = taskName.indexOf("~");
      if (signIndex == -1)
      {
         isThisServerOnly = false;
      }
      else
      {
         isThisServerOnly = true;
      }

      return isThisServerOnly;
   }

   /**
    * Returns the tasks that may be shared: those whose names have no '~'. With reportSkipped, each
    * skipped ungrouped task is logged, and each group with a skipped member is logged once by
    * name. Grouped members without '~' are still returned even when another member of their group
    * is skipped.
    */
   public synchronized Vector getBackupTasks(boolean reportSkipped)
   {
      Vector backupTasks = new Vector(0);
      // Hashtable of thisServerOnly group names with sub task
      Hashtable thisServerOnlyGroupTasks = new Hashtable();

      for (int i = 0, n = taskObjects.size(); i < n; i++)
      {
          rsTaskOperations runningTask =
             (rsTask)taskObjects.elementAt(i);
          String taskName = runningTask.getName();
          boolean thisServerOnlyTask = isThisServerOnlyTaskName(taskName);
          if (!thisServerOnlyTask)
             backupTasks.addElement(runningTask);
          else
          if (reportSkipped)
          {
             rsTaskImpl taskImpl = (rsTaskImpl)runningTask;

             if (taskImpl.isPartOfGroup())
             {
                String [] groupTaskInfo =
                   runningTask.getSuperSuperTaskInformation();
                String groupTaskName = groupTaskInfo [0];
                // Groups are collected by name, so a group with several skipped members gets one
                // log line.
                if (!thisServerOnlyGroupTasks.containsKey(groupTaskName))
                  thisServerOnlyGroupTasks.put(groupTaskName, runningTask);
             }
             else
             {
                String message = "Task "+"\"" + taskName + "\"" +
                                 " was not copied to the alternate server" +
                                 " because it is not supported in " +
                                 "the alternate server or its name has" + 
                                 " extension ~xx";
                System.out.println("rsTaskManager: " + message);
                wbCsUtil.writeLog(rsServer.getErrorLog(), message);
             }
          }
      }

      if (reportSkipped)
      {
         if (thisServerOnlyGroupTasks.size() > 0)
         {
            Enumeration keys = thisServerOnlyGroupTasks.keys();
            while (keys.hasMoreElements())
            {
               String groupTaskName = (String)keys.nextElement();
               String message = "Group Task" + "\"" +
                                groupTaskName + "\"" +
                                " was not copied to " +
                                "the alternate server" +
                                " because all " +
                                "or part of the tasks in " +
                                "the group are not " +
                                "supported in the " +
                                "alternate server" +
                                " or their names have extension ~xx";
               System.out.println("rsTaskManager: " +
                                   message);
               wbCsUtil.writeLog(rsServer.getErrorLog(),
                                 message);
            }
         }
      }

      return backupTasks;
   }

   /**
    * The complement of getBackupTasks: every task whose name has a '~', with nothing logged.
    */
   public synchronized Vector getThisServerOnlyTasks()
   {
      Vector thisServerTasks = new Vector(0);

      rsTaskOperations runningTask = null;

      for (int i = 0, n = taskObjects.size(); i < n; i++)
      {
          runningTask = (rsTask)taskObjects.elementAt(i);
          if (isThisServerOnlyTaskName(runningTask.getName()))
          {
              thisServerTasks.addElement(runningTask);
          }
      }
      return thisServerTasks;
   }

   /**
    * Writes the repository as an int count followed by one rsTaskWrapper per task through Java
    * serialization, then creates an empty marker file in the configuration working directory. An
    * empty repository deletes the file instead and still creates the marker. Write failures close
    * the streams and are logged rather than thrown, so callers go on as after a successful save.
    */
   private synchronized void saveTasks()
   {
      if (taskObjects.size() > 0)
      {
         FileOutputStream fout = null;
         ObjectOutputStream objout = null;

         try
         {
            fout = new FileOutputStream(taskObjectsFile);
            objout = new ObjectOutputStream(fout);

            // The count is written first because loadTasks reads it to know how many wrappers
            // follow.
            objout.writeInt(taskObjects.size());
            for(int i = 0; i < taskObjects.size(); i++)
            {
                rsTaskImpl taskElem = (rsTaskImpl)taskObjects.elementAt(i);
                rsTaskWrapper taskWrapper = new rsTaskWrapper(taskElem);
                objout.writeObject(taskWrapper);
            }
            
            if (taskObjects.size() == 1)
            {
               System.out.println("rsTaskManager: " +
                                  "Task Repository updated with 1 task");
            }
            else
            {
               System.out.println("rsTaskManager: " +
                                  "Task Repository updated with " +
                                  taskObjects.size() + " tasks");
            }

            objout.close();
            fout.close();
            // Touch the configuration-updated marker file
            fout = new FileOutputStream("/var/adm/searas/config/working/rscfgupdated");
            fout.close();
         }
         catch (Exception ex)
         {
            if (objout != null)
            {
               try { objout.close(); } catch (Exception e) { }
            }

            if (fout != null)
            {
               try { fout.close(); } catch (Exception e) { }
            }

            rsCommon.timeStamp("rsTaskManager: " +
               "Failed to write Task Repository " + taskObjectsFile);
         }
      }
      else
      {
         // Delete the task object file if there are no task objects
         File tasks = new File(taskObjectsFile);
         try
         {
            tasks.delete();
            System.out.println("rsTaskManager: " +
                               "all tasks deleted and task repository deleted");
            FileOutputStream fout = new FileOutputStream("/var/adm/searas/config/working/rscfgupdated");
            fout.close();
         }
         catch(Exception ex)
         {ex.printStackTrace(System.out);}
      }
   }

   /**
    * Reads the repository written by saveTasks: a count, then that many wrappers, each extracted
    * into a new rsTaskImpl. Tasks whose version status is 0 have their version computed; a task
    * whose version is then invalid is dropped and counted, and stays in the file only until the
    * next save. A read failure clears the list and logs the file as not found. The loaded tasks
    * then rebuild the group table through restoreSuperTasks.
    */
   private synchronized void loadTasks()
   {
      taskObjects = new Vector(30,30);
      rsTask[] restoredTasks = null;
      int nTasks = 0;
      int nDeleted = 0;
      rsTaskWrapper taskWrapper = null;
      StringBuffer msgStr = new StringBuffer(128);

      System.out.println("rsTaskManager: Reading Task Repository...");
      wbCsUtil.writeLog(rsServer.getErrorLog(), "Reading Task Repository...");

      File tasks = new File(taskObjectsFile);
      // A missing or unreadable file leaves an empty repository and no groups.
      if (!tasks.exists())
      {
         System.out.println("rsTaskManager: Task Repository does not exist");
         return;
      }

      if (!tasks.canRead())
      {
         System.out.println("rsTaskManager: Cannot read Task Repository");
         return;
      }

      FileInputStream fin = null;
      ObjectInputStream objin = null;
      try
      {
         fin = new FileInputStream(taskObjectsFile);
         objin = new ObjectInputStream(fin);

         int nReadData = objin.readInt();
         // Sized for every stored task; only the first nTasks slots are filled, because dropped
         // tasks are skipped.
         restoredTasks = new rsTask [nReadData];
         nTasks = 0;
         rsTaskImpl taskElem = null;

         for (int i = 0; i < nReadData; i++)
         {
            taskWrapper = (rsTaskWrapper)objin.readObject();
            taskElem = new rsTaskImpl(0);
            taskWrapper.extract(taskElem);
            rsTaskVersion taskVersion = taskElem.getTaskVersion();

            // A task without a version gets its version computed now
            if (taskVersion.isTaskVersionStatusEqual(0))
            {
               taskElem.updateTaskVersion(); // Find out the real version
            }

            // Here we need to be certain that the returned version is valid.
            if (!taskVersion.isTaskVersionValid())
            {
               // Not valid, emit a warning that a task has been deleted
               msgStr.setLength(0);
               msgStr.append("Task \"");
               msgStr.append(taskElem.getName());
               msgStr.append("\" ");
               msgStr.append("was not loaded because the server does not " +
                              "support the selected task options");
               System.out.println("rsTaskManager: " + msgStr.toString());
               wbCsUtil.writeLog(rsServer.getErrorLog(), msgStr.toString());
               nDeleted++;
            }
            else
            {
               // We are happy with the version
               taskObjects.addElement(taskElem);
               restoredTasks [nTasks++] = taskElem;
            }
         }
         // The read count includes dropped tasks; the loaded count is reported on its own only
         // when something was dropped.
         msgStr.setLength(0);
         msgStr.append(nReadData);
         msgStr.append(" task");
         msgStr.append(nReadData == 1 ? "" : "s");
         msgStr.append(" were read from the Task Repository");
         System.out.println("rsTaskManager: " + msgStr.toString());
         wbCsUtil.writeLog(rsServer.getErrorLog(), msgStr.toString());

         if (nDeleted != 0)
         {
            msgStr.setLength(0);
            msgStr.append(nTasks);
            msgStr.append(" task");
            msgStr.append(nTasks == 1 ? "" : "s");
            msgStr.append(" were loaded and are available for execution or " +
                           "modification");
            System.out.println("rsTaskManager: " + msgStr.toString());
            wbCsUtil.writeLog(rsServer.getErrorLog(), msgStr.toString());

            msgStr.setLength(0);
            msgStr.append(nDeleted);
            msgStr.append(" task");
            msgStr.append(nDeleted == 1 ? "" : "s");
            msgStr.append(" will be deleted from the Task Repository if any " +
                           "new tasks are saved");
            System.out.println("rsTaskManager: " + msgStr.toString());
            wbCsUtil.writeLog(rsServer.getErrorLog(), msgStr.toString());
         }

         objin.close();
         fin.close();
      }
      catch (Exception ex)
      {
        if (objin != null)
        {
          try { objin.close(); } catch (Exception e) { }
        }

        if (fin != null)
        {
          try { fin.close(); } catch (Exception e) { }
        }

        msgStr.setLength(0);
        msgStr.append("rsTaskManager: Task Repository ");
        msgStr.append(taskObjectsFile);
        msgStr.append(" not found");
        rsCommon.timeStamp(msgStr.toString());
    
        // A read failure leaves an empty list rather than the tasks read before the failure.
        taskObjects = new Vector(30,30);
      }   
      
      if(nTasks > 0)
      {
         restoreSuperTasks(restoredTasks, nTasks);
      }
   }

   /**
    * Reads the error log through readLogFile.
    */
   public synchronized String readLog()
   {
      return (readLogFile(rsServer.getErrorLog()));
   }

   /**
    * Returns the end of a log as at most about 50000 characters, after a notice when earlier lines
    * are cut. If the file is longer than 50000 - tailSeek, it seeks far enough in for the notice
    * to fit, drops the partial line there, then reads lines while the position is before fLen -
    * tailSeek. If the text still reaches 50000, it starts over with tailSeek 100 larger. A missing
    * file gives an empty string; a read error returns what was gathered.
    */
   public synchronized String readLogFile(String logFileName)
   {
      StringBuffer log = new StringBuffer(4096);
      RandomAccessFile file = null;
      long tailSeek = 1;

      if (!(new File(logFileName)).exists())
      {
         return log.toString();
      }

      try
      {
         file = new RandomAccessFile(logFileName, "r");

         // Retrieve information from the tail end of the file
         do
         {
           long fLen = file.length();
           if (fLen > 50000 - tailSeek)
           {
              // Example: an 80000-byte file with tailSeek 1 and msgLen 50 starts at 80000 - (49999
              // - 50) = 30051.
              file.seek(fLen - ((50000 - tailSeek) - msgLen));
              // The seek usually lands inside a line, so the rest of that line is read and
              // dropped.
              file.readLine();
             log.append(notDisplayedMsg + "\n");
           }
           while(file.getFilePointer() < (fLen - tailSeek))
           {
             log.append(file.readLine() + "\n");
           }
           // Below 50000 characters the result stands; otherwise the text is cleared and read
           // again with a shorter tail.
           if (log.length() < 50000)
             break;
           file.seek(0);
           log.setLength(0);
           tailSeek += 100;
         } while (true);

         file.close();
      }
      catch (Exception ex)
      {
         if (file != null)
         {
            try { file.close(); } catch (Exception e) { }
         }
      }

      System.out.println("rsTaskManager: readLogFile: " + logFileName +
                         " completed");
      return log.toString();
   }

   /**
    * Clears the error log through clearLogFile.
    */
   public void clearLog()
   {
      clearLogFile(rsServer.getErrorLog());
   }

   /**
    * Deletes the file if it exists; a missing file is left as it is and nothing is logged.
    */
   public void clearLogFile(String logFileName)
   {
      File file = new File(logFileName);

      if (file.exists())
      {
         file.delete();
         System.out.println("rsTaskManager: clearLog request completed");
      }
   }

   /**
    * Types 0 and 1 need no build and report success; 2 and 3 are regenerated by server.buildReport
    * into their idxFiles entry; any other type returns false.
    */
   public boolean buildIdxFile(int logType)
   {
      boolean done = true;

      switch (logType)
      {
         case 0:
         case 1:
            break;
         case 2:
         case 3:
            done = server.buildReport(logType, idxFiles[logType]);
         break;
         default:
         done = false;
         break;
      }

      return done;
   }

   /**
    * Out-of-range types return false. When the low bit of the entry's flags is clear, as in the
    * 258 entries, nothing is deleted and success is reported. Otherwise the file is deleted, and
    * once it is gone a completion line is written to the same name and true is returned; if the
    * delete fails, the result is false.
    */
   public boolean clearIdxFile(int logType)
   {
      String logFileName = null;
      boolean done = false;

      if (logType < 0 || logType >= idxFiles.length)
      {
         return done;
      }

      if ((idxFlags[logType] & 1) == 0)
      {
         done = true;
      }
      else
      {
         logFileName = idxFiles[logType];
         File file = new File(logFileName);

         if (file.exists() && !file.delete())
         {
            System.out.println("rsTaskManager: clearIdxFile: " +
               "\"" + logFileName + "\" not cleared");
         }

         if (!file.exists())
         {
            wbCsUtil.writeLog(logFileName,
               "rsTaskManager: Clear file request completed");
            System.out.println("rsTaskManager: clearIdxFile: " +
               "\"" + logFileName + "\" cleared");
            done = true;
         }
      }

      return done;
   }

   /**
    * Passes the entry's file to server.emailReport; an out-of-range type returns false without a
    * call.
    */
   public boolean emailIdxFile(int logType, String address)
   {
      boolean done = false;

      if (logType >= 0 && logType < idxFiles.length)
      {
         done = server.emailReport(address, idxFiles[logType]);
      }

      return done;
   }

   /**
    * Flag word for the type, or 0 when out of range.
    */
   public int readIdxFlags(int logType)
   {
      int flags = 0;

      if (logType >= 0 && logType < idxFiles.length)
      {
         flags = idxFlags [logType];
      }

      return flags;
   }

   /**
    * Translated label for the type, or "" when out of range.
    */
   public String readIdxLabel(int logType)
   {
      String label = "";

      if (logType >= 0 && logType < idxFiles.length)
      {
         label = idxLabels[logType];
      }

      return label;
   }

   /**
    * Flag value 2 asks server.translateReport for a translated report file name, and a null result
    * returns "". Flag value 1 strips the directory, keeping the text after the last
    * File.separator. Example: flags 1 with "/logs/a.txt" and separator "/" gives "a.txt". An
    * out-of-range type returns "".
    */
   public String readIdxName(int logType, int flags)
   {
      final String fSep = File.separator;
      String logFileName = null;
      String reportName = null;
      String name = "";
      String label = null;

      if (logType >= 0 && logType < idxFiles.length)
      {
         label = idxLabels[logType];
         logFileName = idxFiles[logType];
      }
      else
      {
         return name;
      }

      reportName = logFileName;
      if ((flags & 2) != 0)
      {
         reportName = server.translateReport(label, logFileName, idxFlags[logType]);
         if (reportName == null)
         {
            System.out.println("rsTaskManager: readIdxFile: " +
                              "\"" + logFileName + "\" not translated");
            return name;
         }
      }

      if ((flags & 1) != 0)
      {
         // Remove the path and return the file name
         int offset = reportName.lastIndexOf(fSep) + 1;
         // lastIndexOf gives -1 when there is no separator, so the offset is 0 and the whole name
         // is kept.
         if (offset > 0)
         {
            name = reportName.substring(offset);
         }
         else
         {
            name = reportName;
         }
      }
      else
      {
         name = reportName;
      }

     return name;
     }

   /**
    * Marks a running task failed with the given message and completes it; unknown ids are ignored.
    * The method lock keeps it from interleaving with scheduling and completion.
    */
   public synchronized void taskFailed(int taskIdentification, String[] message)
   {
     rsTaskImpl runningTask = (rsTaskImpl)tasksRunning.get(
       Integer.toString(taskIdentification));

     if (runningTask == null) return;

     runningTask.setFailed(  message);

     taskCompletedImpl(taskIdentification);
   }

   /**
    * Formats one status line per volume from sense data indexed by volume number. With option 7,
    * 24 or 29, the target volume list is used and the volume number is printed with the target
    * unit; otherwise the source list is used and printed with the source unit. A row whose first
    * word is non-zero becomes a Failure line with a message id from convertMessage and the eight
    * words as zero-padded hex joined by '-'; a zero first word gives a Success line. Path tasks
    * get a single Failure line built from row 0.
    */
   public String[] buildTaskMsgFromSense(int taskIdentification,
                                         int[][] senseValue)
   {
     String[] taskMessage1 = null;

     int sourceLA = getSourceLogicalAddress(taskIdentification);
     int targetLA = getTargetLogicalAddress(taskIdentification);
     String sourcePCU = getSourcePhysicalControlUnit(taskIdentification);
     String targetPCU = getTargetPhysicalControlUnit(taskIdentification);

     if(!isPathTask(taskIdentification))
     {
       int[] taskSourceVolumes = getSourceVolumes(taskIdentification);
       int[] sourceVolumes = null;
       int[] taskTargetVolumes = getTargetVolumes(taskIdentification);
       int[] targetVolumes = null;
       wbCsTaskOptions taskOptions =
         getTaskOptionsObj(taskIdentification);

       if ((taskOptions.hasOption(7)) ||
           (taskOptions.hasOption(24)) ||
           (taskOptions.hasOption(29)))
       {
         targetVolumes = new int[taskTargetVolumes.length];
         for (int i = 0; i < targetVolumes.length; i++)
           targetVolumes[i] = taskTargetVolumes[i];
       }
       else
       {
         sourceVolumes = new int[taskSourceVolumes.length];
         for (int i = 0; i < sourceVolumes.length; i++)
           sourceVolumes[i] = taskSourceVolumes[i];
         // Without those options the source list is used for the loop below, which always iterates
         // over targetVolumes.
         targetVolumes = sourceVolumes;
       }
       taskMessage1 = new String[targetVolumes.length];
       StringBuffer sbSense = new StringBuffer();
       for (int volumeIndex = 0; volumeIndex < targetVolumes.length;
           volumeIndex++)
       {
         int volumeNumber = targetVolumes[volumeIndex];
         // senseValue needs a row for every listed volume number, because rows are read by volume
         // number rather than by position in the list.
         if (senseValue[volumeNumber][0] != 0)
         {
           sbSense.setLength(0);
           sbSense.append(pad(Integer.
                              toHexString(senseValue[volumeNumber][0])));
           sbSense.append("-");
           sbSense.append(pad(Integer.
                              toHexString(senseValue[volumeNumber][1])));
           sbSense.append("-");
           sbSense.append(pad(Integer.
                              toHexString(senseValue[volumeNumber][2])));
           sbSense.append("-");
           sbSense.append(pad(Integer.
                              toHexString(senseValue[volumeNumber][3])));
           sbSense.append("-");
           sbSense.append(pad(Integer.
                              toHexString(senseValue[volumeNumber][4])));
           sbSense.append("-");
           sbSense.append(pad(Integer.
                              toHexString(senseValue[volumeNumber][5])));
           sbSense.append("-");
           sbSense.append(pad(Integer.
                              toHexString(senseValue[volumeNumber][6])));
           sbSense.append("-");
           sbSense.append(pad(Integer.
                              toHexString(senseValue[volumeNumber][7])));
           // The message id comes from the low byte of word 1 and the top byte of word 2: words
           // 0x0000000F and 0x0F000000 give format 15 and number 15. A negative result of the
           // signed shift is masked back to one byte inside convertMessage.
           String sMsgNum = convertMessage((senseValue[volumeNumber][1] & 0xff),
                (senseValue[volumeNumber][2] & 0xff000000) >> 24);
           if (
              (taskOptions.hasOption(7)) ||
              (taskOptions.hasOption(24)) ||
              (taskOptions.hasOption(29)))
           {
             taskMessage1[volumeIndex] = " Failure:(" + sMsgNum + ")(" +
               sourcePCU + ":" + Integer.toHexString(sourceLA) + ")(" +
               targetPCU + ":" + Integer.toHexString(targetLA) +
               ":" +
               volumeNumber + ")" +
               " sense=" + sbSense.toString();
           }
           else
           {
             taskMessage1[volumeIndex] = " Failure:(" + sMsgNum + ")(" +
               sourcePCU + ":" + Integer.toHexString(sourceLA) + ":" +
               volumeNumber + ")(" +
               targetPCU + ":" + Integer.toHexString(targetLA) +
               ") sense=" + sbSense.toString();
           }
         }
         else
         {
           if ((taskOptions.hasOption(7)) ||
               (taskOptions.hasOption(24)) ||
               (taskOptions.hasOption(29)))
           {
             taskMessage1[volumeIndex] = " Success :(" +
               sourcePCU + ":" + Integer.toHexString(sourceLA) + ")(" +
               targetPCU + ":" + Integer.toHexString(targetLA) +
               ":" +
               volumeNumber + ")";
           }
           else
           {
             taskMessage1[volumeIndex] = " Success :(" +
               sourcePCU + ":" + Integer.toHexString(sourceLA) + ":" +
               volumeNumber + ")(" +
               targetPCU + ":" + Integer.toHexString(targetLA) + ")";
           }
         }
         System.out.println("rsTaskManager: inside sense array loop LV is: " +
                            volumeNumber + ", taskMessage = " +
                            taskMessage1[volumeIndex]);
       }
     }
     else
     {
       // A path task reports one line from row 0, with no volume number.
       taskMessage1 = new String[1];
       StringBuffer sbSense = new StringBuffer();
       sbSense.append(pad(Integer.
                          toHexString(senseValue[0][0])));
       sbSense.append("-");
       sbSense.append(pad(Integer.
                          toHexString(senseValue[0][1])));
       sbSense.append("-");
       sbSense.append(pad(Integer.
                          toHexString(senseValue[0][2])));
       sbSense.append("-");
       sbSense.append(pad(Integer.
                          toHexString(senseValue[0][3])));
       sbSense.append("-");
       sbSense.append(pad(Integer.
                          toHexString(senseValue[0][4])));
       sbSense.append("-");
       sbSense.append(pad(Integer.
                          toHexString(senseValue[0][5])));
       sbSense.append("-");
       sbSense.append(pad(Integer.
                          toHexString(senseValue[0][6])));
       sbSense.append("-");
       sbSense.append(pad(Integer.
                          toHexString(senseValue[0][7])));
       String sMsgNum = convertMessage((senseValue[0][1] & 0xff),
           (senseValue[0][2] & 0xff000000) >> 24);
       taskMessage1[0] = new StringBuffer()
          .append(" Failure:")
          .append("(")
          .append(sMsgNum)
          .append(")")
          .append("(")
          .append(sourcePCU)
          .append(":")
          .append(Integer.toHexString(sourceLA))
          .append(")")
          .append("(")
          .append(targetPCU)
          .append(":")
          .append(Integer.toHexString(targetLA))
          .append(")")
          .append(" sense=")
          .append(sbSense.toString())
          .toString();
       }
       return taskMessage1;
   }

   /**
    * Left-pads a hex string with zeros to eight characters, so "1f" becomes "0000001f"; longer
    * strings are returned unchanged.
    */
   private String pad(String sense)
   {
     int patternLen = 8 - sense.length();
     if (patternLen > 0)
     {
         StringBuffer returnValue = new StringBuffer("");

         for (int p = 0; p < patternLen; p++)
           returnValue.append("0");
         returnValue.append(sense);
         return returnValue.toString();
     }
     else                                                      
     {
        return sense;
     }
   }

   /**
    * Maps a format byte and a number byte to a message id by table lookup, using only the low byte
    * of each argument. Format 15 has the large table, with ANTP9999I for numbers not listed;
    * formats 17 and 34 each accept only a number equal to the format; anything else gives
    * ANTPZZZZI. Example: format 17 with number 17 gives CSWB0220I, while format 17 with number 18
    * gives ANTPZZZZI.
    */
   public static final String convertMessage(int format, int number)
   {
      String resultString = null;
      int numbByte = 0;
      int formatByte = 0;
      formatByte = (format & 0xff);
      numbByte = (number & 0xff);

      switch (formatByte) {
         case 15:
            switch (numbByte) {
              case 15:
               resultString = "ANTP0101I";
               break;
              case 17:
                resultString = "ANTP0102I";
                break;
              case 18:
                resultString = "ANTP0103I";
                break;
              case 19:
                resultString = "ANTP0104I";
                break;
              case 21:
                resultString = "ANTP0105I";
                break;
              case 22:
                resultString = "ANTP0106I";
                break;
              case 25:
                resultString = "ANTP0107I";
                break;
              case 27:
                resultString = "ANTP0108I";
                break;
              case 28:
                resultString = "ANTP0109I";
                break;
              case 34:
                resultString = "ANTP0110I";
                break;
              case 35:
                resultString = "ANTP0111I";
                break;
              case 55:
                resultString = "ANTP0112I";
                break;
              case 81:
                resultString = "ANTP0113I";
                break;
              case 82:
                resultString = "ANTP0114I";
                break;
              case 83:
                resultString = "ANTP0115I";
                break;
              case 84:
                resultString = "ANTP0116I";
                break;
              case 85:
                resultString = "ANTP0117I";
                break;
              case 86:
                resultString = "ANTP0118I";
                break;
              case 87:
                resultString = "ANTP0119I";
                break;
              case 88:
                resultString = "ANTP0120I";
                break;
              case 89:
                resultString = "ANTP0121I";
                break;
              case 90:
                resultString = "ANTP0122I";
                break;
              case 96:
                resultString = "ANTP0104I";
                break;
              case 98:
                resultString = "CSWB0101I";
                break;
              case 100:
                resultString = "CSWB0900I";
                break;
              case 101:
                resultString = "CSWB0102I";
                break;
              case 130:
                resultString = "CSWB0103I";
                break;
              case 131:
                resultString = "CSWB0104I";
                break;
              case 132:
                resultString = "CSWB0107I";
                break;
              case 133:
                resultString = "CSWB0105I";
                break;
              case 134:
                resultString = "CSWB0106I";
                break;
              case 135:
                resultString = "CSWB0121I";
                break;
              case 138:
                resultString = "CSWB0400I";
                break;
              case 139:
                resultString = "CSWB0401I";
                break;
              case 140:
                resultString = "CSWB0402I";
                break;
              case 141:
                resultString = "CSWB0403I";
                break;
              case 142:
                resultString = "CSWB0404I";
                break;
              case 143:
                resultString = "CSWB0405I";
                break;
              case 144:
                resultString = "CSWB0406I";
                break;
              case 146:
                resultString = "CSWB0407I";
                break;
              case 148:
                resultString = "CSWB0408I";
                break;
              case 150:
                resultString = "CSWB0409I";
                break;
              case 151:
                resultString = "CSWB0410I";
                break;
              case 152:
                resultString = "CSWB0411I";
                break;
              case 153:
                resultString = "CSWB0412I";
                break;
              case 154:
                resultString = "CSWB0413I";
                break;
              case 155:
                resultString = "CSWB0414I";
                break;
              case 156:
                resultString = "CSWB0415I";
                break;
              case 157:
                resultString = "CSWB0416I";
                break;
              case 158:
                resultString = "CSWB0417I";
                break;
              case 159:
                resultString = "CSWB0418I";
                break;
              case 160:
                resultString = "CSWB0419I";
                break;
              case 161:
                resultString = "CSWB0125I";
                break;
              case 162:
                resultString = "CSWB0126I";
                break;
              case 163:
                resultString = "CSWB0127I";
                break;
              case 164:
                resultString = "CSWB0128I";
                break;
              case 166:
                resultString = "CSWB0111I";
                break;
              case 167:
                resultString = "CSWB0112I";
                break;
              case 169:
                resultString = "CSWB0113I";
                break;
              case 170:
                resultString = "CSWB0116I";
                break;
              case 173:
                resultString = "CSWB0117I";
                break;
              case 174:
                resultString = "CSWB0114I";
                break;
              case 175:
                resultString = "CSWB0115I";
                break;
              case 176:
                resultString = "CSWB0129I";
                break;
              case 177:
                resultString = "CSWB0130I";
                break;
              case 178:
                resultString = "CSWB0131I";
                break;
              case 179:
                resultString = "CSWB0118I";
                break;
              case 180:
                resultString = "CSWB0119I";
                break;
              case 181:
                resultString = "CSWB0120I";
                break;
              case 182:
                resultString = "CSWB0122I";
                break;
              case 183:
                resultString = "CSWB0123I";
                break;
              case 186:
                resultString = "CSWB0124I";
                break;
              case 192:
                resultString = "ANTP0210I";
                break;
              case 193:
                resultString = "ANTP0211I";
                break;
              case 194:
                resultString = "ANTP0212I";
                break;
              case 195:
                resultString = "ANTP0213I";
                break;
              case 198:
                resultString = "CSWB0108I";
                break;
              case 199:
                resultString = "CSWB0109I";
                break;
              case 200:
                resultString = "CSWB0110I";
                break;
              case 213:
                resultString = "CSWB0124I";
                break;
              case 224:
                resultString = "ANTP0201I";
                break;
              case 240:
                resultString = "ANTP0202I";
                break;
              case 241:
                resultString = "ANTP0203I";
                break;
              case 242:
                resultString = "ANTP0204I";
                break;
              case 243:
                resultString = "ANTP0205I";
                break;
              case 244:
                resultString = "ANTP0206I";
                break;
              default:
                resultString = "ANTP9999I";
                break;
            }
            break;
         case 17:
            switch (numbByte) {
               case 17:
                  resultString = "CSWB0220I";
                  break;
              default:
                 resultString = "ANTPZZZZI";
                 break;
            }
            break;
         case 34:
            switch (numbByte) {
               case 34:
                 resultString = "CSWB0230I";
                 break;
              default:
                 resultString = "ANTPZZZZI";
                 break;
            }
            break;
         default:
            resultString = "ANTPZZZZI";
            break;
    }
    // Both fallback ids are logged with the two bytes in hex: format 17 with number 18 logs
    // "format = 0x11, number = 0x12".
    if (resultString.equals("ANTP9999I") || resultString.equals("ANTPZZZZI"))
    {
       StringBuffer twoBytes = new StringBuffer(100);
       twoBytes.append("rsTaskManagerImpl: unknown error");
       twoBytes.append(": format = 0x");
       twoBytes.append(Integer.toString(formatByte,16));
       twoBytes.append(", number = 0x");
       twoBytes.append(Integer.toString(numbByte,16));
       rsCommon.timeStamp(twoBytes.toString());
    }
    return resultString;
  }
  
   /**
    * False while another change runs or a sync is preparing or running; each change method then
    * refuses with TASK_00102.
    */
   public boolean isTaskRepositoryChangesAllowed()
   {
      // Checked before commit, replace, delete, group and ungroup requests.
      if (taskChangesInProgress || prepareToSyncTask ||
          syncTaskInProgress) return false;
      else return true;          
   }

   /**
    * True from the moment a sync starts preparing until its flags are cleared.
    */
   public boolean isSyncTaskStarted()
   {
      if (prepareToSyncTask || syncTaskInProgress) return true;
      else return false;
   }

   /**
    * True when the repository is out of sync and no sync has begun, which holds from startup until
    * the first clean sync.
    */
   public boolean isSyncTaskRequired()
   {
      if (taskRepositoryOutOfSync && !isSyncTaskStarted()) return true;
      else return false;
   }

   public boolean getTaskChangesInProgress()
   {
      return this.taskChangesInProgress;
   }

   public boolean getPrepareToSyncTask()
   {
      return this.prepareToSyncTask;
   }

   public boolean getSyncTaskInProgress()
   {
      return this.syncTaskInProgress;
   }

   public boolean getTaskRepositoryOutOfSync()
   {
      return this.taskRepositoryOutOfSync;
   }

   public void setTaskChangesInProgress(boolean taskChangesInProgress)
   {
      this.taskChangesInProgress = taskChangesInProgress;
   }

   public void setPrepareToSyncTask(boolean prepareToSyncTask)
   {
      this.prepareToSyncTask = prepareToSyncTask;
   }

   /**
    * Setting true waits on this object until no task or group is running, so the caller must hold
    * this object's monitor, as prepareToSyncTasks does. notifyAll in taskCompletedImpl and
    * superTaskComplete wakes the waiter. If prepareToSyncTask has been cleared in the meantime, by
    * resetSyncTask, it returns without setting the flag; otherwise it clears prepareToSyncTask and
    * sets syncTaskInProgress. Setting false only clears the flag.
    */
   public void setSyncTaskInProgress(boolean syncTaskInProgress)
   {
      if (syncTaskInProgress)
      {
         while(tasksRunning.size() + superSuperTasksRunning.size() != 0)
         {
             try
             {
               wait();
             }
             catch(Exception ex)
             {
                ex.printStackTrace();
             }
         }
         // call getPrepareToSyncTask to check if method resetSyncTask was called
         if(!getPrepareToSyncTask())
            return;
         setPrepareToSyncTask(false);
      }
      this.syncTaskInProgress = syncTaskInProgress;
   }

   public void setTaskRepositoryOutOfSync(boolean taskRepositoryOutOfSync)
   {
      this.taskRepositoryOutOfSync = taskRepositoryOutOfSync;
   }

   /**
    * Cancels a sync: clears both phase flags and drops the tasks queued from the alternate server.
    */
   public void resetSyncTask()
   {
      setPrepareToSyncTask(false);
      setSyncTaskInProgress(false);
      resetAltServerTaskObjects();
   }

   /**
    * Clean end: the sync is no longer running and the repository is in sync. prepareToSyncTask was
    * already cleared when the sync moved to the running phase.
    */
   public void resetFlagsSyncTaskDone()
   {
      setSyncTaskInProgress(false);
      setTaskRepositoryOutOfSync(false);
   }

   /**
    * Failed end: clears both phase flags and marks the repository out of sync, so
    * isSyncTaskRequired turns true again.
    */
   public void resetFlagsSyncTaskDoneWithError()
   {
      setPrepareToSyncTask(false);
      setSyncTaskInProgress(false);
      setTaskRepositoryOutOfSync(true);
   }

   /**
    * Also empties the queue of alternate-server tasks, so cloneAllAltServerTasks2 will accept the
    * next batch.
    */
   public void syncTaskDone()
   {
      resetFlagsSyncTaskDone();
      resetAltServerTaskObjects();
   }

   /**
    * Same clean-up as syncTaskDone, but leaves the repository marked out of sync.
    */
   public void syncTaskDoneWithError()
   {
      resetFlagsSyncTaskDoneWithError();
      resetAltServerTaskObjects();
   }

   /**
    * Subtype of the alternate server's requester id, as computed by rsVersion.getVersionSubtype;
    * the callers here act on -1, 0, 256 and 512.
    */
   private int getAltServerType()
   {
      return(rsVersion.getVersionSubtype(
               server.getAltServerRequesterID()));
   }

   /**
    * Swaps in a new list as a whole; groups, running tasks and the file are not touched here.
    */
   public void setTaskObjects(Vector taskObjects)
   {
      this.taskObjects = taskObjects;
   }

   /**
    * Returns the list itself rather than a copy, so a caller that changes it changes the
    * repository directly.
    */
   public Vector getTaskObjects()
   {
      return this.taskObjects;
   }

   /**
    * Replaces the queue with a new empty vector.
    */
   public void resetAltServerTaskObjects()
   {
      this.altServerTaskObjects = new Vector(0);
   }
}
