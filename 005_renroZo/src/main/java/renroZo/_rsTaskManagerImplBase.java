/*
 * Receives remote calls for the rsTaskManager interface and turns each one into a call on an
 * abstract method that a concrete subclass supplies. The ORB hands _invoke an operation name, an
 * input stream and a response handler. The static _methods table maps the name to a case number,
 * and that case reads the arguments from the stream in a fixed order and calls the matching
 * abstract method. It then writes the return value, or a declared user exception, into the reply.
 * The only shared state is the static name table and the static repository id list; both are
 * filled at class load, and this class only reads them afterward.
 */
package renroZo;

/**
 * Extends ObjectImpl so an instance can act as an object reference once connected to an ORB.
 * Implements InvokeHandler so the server side of the ORB routes requests to _invoke. Subclasses
 * must implement every abstract operation declared at the end of the class. The class declares no
 * instance fields, so any task state lives in the subclass.
 */
public abstract class _rsTaskManagerImplBase extends org.omg.CORBA.portable.ObjectImpl
                implements renroZo.rsTaskManager, org.omg.CORBA.portable.InvokeHandler
{

  // Maps operation names to their dispatch index in _invoke
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  /**
   * Registers 65 names with the indexes 0 through 64, each used once. Adding an operation needs
   * three matching edits: a put here with an unused index, a case with that same index in _invoke,
   * and an abstract method. Reusing an index would send two names to one case. A put with no
   * matching case lands in the default branch and throws BAD_OPERATION.
   */
  static
  {
    _methods.put ("defineTask", new java.lang.Integer (0));
    _methods.put ("cloneTaskToBackup", new java.lang.Integer (1));
    _methods.put ("cloneSuperTaskToBackup", new java.lang.Integer (2));
    _methods.put ("cloneG5TaskToBackup", new java.lang.Integer (3));
    _methods.put ("cloneSuperG5TaskToBackup", new java.lang.Integer (4));
    // The names ending in 2 are separate operations with their own indexes, not overloads. A
    // client must send the exact name whose argument layout it marshals, because each case reads a
    // different layout.
    _methods.put ("cloneG5TaskToBackup2", new java.lang.Integer (5));
    _methods.put ("cloneSuperG5TaskToBackup2", new java.lang.Integer (6));
    _methods.put ("cloneTask", new java.lang.Integer (7));
    _methods.put ("checkTaskName", new java.lang.Integer (8));
    _methods.put ("commitTask", new java.lang.Integer (9));
    _methods.put ("deleteGroup", new java.lang.Integer (10));
    _methods.put ("getGroupStatus", new java.lang.Integer (11));
    _methods.put ("scheduleSingleTask", new java.lang.Integer (12));
    _methods.put ("scheduleTask", new java.lang.Integer (13));
    _methods.put ("scheduleSuperSuperTask", new java.lang.Integer (14));
    _methods.put ("taskCompleted", new java.lang.Integer (15));
    _methods.put ("getNumberOfTasks", new java.lang.Integer (16));
    _methods.put ("resyncTasks", new java.lang.Integer (17));
    _methods.put ("syncTasks", new java.lang.Integer (18));
    _methods.put ("getTask", new java.lang.Integer (19));
    _methods.put ("reportConfigurationChange", new java.lang.Integer (20));
    _methods.put ("reportNIConfigurationChange", new java.lang.Integer (21));
    _methods.put ("readLog", new java.lang.Integer (22));
    _methods.put ("readLogFile", new java.lang.Integer (23));
    _methods.put ("clearLog", new java.lang.Integer (24));
    _methods.put ("replaceTask", new java.lang.Integer (25));
    _methods.put ("clearLogFile", new java.lang.Integer (26));
    _methods.put ("buildIdxFile", new java.lang.Integer (27));
    _methods.put ("clearIdxFile", new java.lang.Integer (28));
    _methods.put ("emailIdxFile", new java.lang.Integer (29));
    _methods.put ("readIdxFlags", new java.lang.Integer (30));
    _methods.put ("readIdxLabel", new java.lang.Integer (31));
    _methods.put ("readIdxName", new java.lang.Integer (32));
    _methods.put ("getSuperSuperTaskStatus", new java.lang.Integer (33));
    _methods.put ("groupTasks", new java.lang.Integer (34));
    _methods.put ("ungroupTasks", new java.lang.Integer (35));
    _methods.put ("getSuperSuperTaskInformation", new java.lang.Integer (36));
    _methods.put ("getSuperSuperTasks", new java.lang.Integer (37));
    _methods.put ("findTask", new java.lang.Integer (38));
    _methods.put ("getAllTasks", new java.lang.Integer (39));
    _methods.put ("getTaskState", new java.lang.Integer (40));
    _methods.put ("getRunNumber", new java.lang.Integer (41));
    _methods.put ("getSourceLogicalAddress", new java.lang.Integer (42));
    _methods.put ("getTargetLogicalAddress", new java.lang.Integer (43));
    _methods.put ("getOptions", new java.lang.Integer (44));
    _methods.put ("getTaskOptions", new java.lang.Integer (45));
    _methods.put ("getConduitLSS", new java.lang.Integer (46));
    _methods.put ("getConduitPCU", new java.lang.Integer (47));
    _methods.put ("getSourcePhysicalControlUnit", new java.lang.Integer (48));
    _methods.put ("getTargetPhysicalControlUnit", new java.lang.Integer (49));
    _methods.put ("getSourceVolumes", new java.lang.Integer (50));
    _methods.put ("getTargetVolumes", new java.lang.Integer (51));
    _methods.put ("setSuccessful", new java.lang.Integer (52));
    _methods.put ("setFailed", new java.lang.Integer (53));
    _methods.put ("isPathTask", new java.lang.Integer (54));
    _methods.put ("cancelTasks", new java.lang.Integer (55));
    _methods.put ("cloneAllAltServerTasks", new java.lang.Integer (56));
    _methods.put ("cloneAllAltServerTasks2", new java.lang.Integer (57));
    _methods.put ("serverReplaceTask", new java.lang.Integer (58));
    _methods.put ("serverReplaceTask2", new java.lang.Integer (59));
    _methods.put ("serverCommitTask", new java.lang.Integer (60));
    _methods.put ("serverCommitTask2", new java.lang.Integer (61));
    _methods.put ("serverDeleteGroup", new java.lang.Integer (62));
    _methods.put ("serverGroupTasks", new java.lang.Integer (63));
    _methods.put ("serverUngroupTasks", new java.lang.Integer (64));
  }

  /**
   * Called by the ORB once per incoming request. $method is the operation name, in is positioned
   * at the first argument, and $rh builds the reply. Returns the stream holding the normal reply
   * or, when the subclass threw a declared user exception, the exception reply. Exceptions that no
   * case catches, such as CORBA system exceptions or runtime errors from the subclass, propagate
   * out of this method to the ORB.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    // The normal reply is created before dispatch so that every case can write its result straight
    // into it. Cases that return nothing still return this empty reply, which tells the client the
    // call completed. When a case catches a user exception it replaces out with a fresh exception
    // reply. Results are only written after the subclass call returns, so nothing has yet been
    // written to the discarded stream.
    org.omg.CORBA.portable.OutputStream out = $rh.createReply();
    // Lookup is by exact string. For example, "getTaskState" yields 40 and reaches case 40, which
    // reads one long and writes one long back; "gettaskstate" yields null.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An unknown name raises BAD_OPERATION with minor code 0 and status COMPLETED_MAYBE. This
    // happens before any argument is read or any subclass method runs, and the reply already
    // created is never returned.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    // Every case follows the same shape: read the arguments in order, call the abstract method,
    // write the result. The read order is the wire layout, so it must match exactly the order in
    // which the client marshals the arguments. Swapping two reads of the same type silently hands
    // the wrong values to the subclass. Swapping reads of different types misaligns every later
    // read.
    switch (__method.intValue ())
    {
       case 0:  // renroZo/rsTaskManager/defineTask
       {
         renroZo.rsTask $result = null;
         // Takes no arguments. The returned rsTask is written with rsTaskHelper, the same helper
         // that reads task arguments elsewhere in this switch.
         $result = this.defineTask ();
         renroZo.rsTaskHelper.write (out, $result);
         break;
       }

       case 1:  // renroZo/rsTaskManager/cloneTaskToBackup
       {
         // The try covers both the reads and the call, but only rsTaskManagerCloneException is
         // caught. It is the one user exception cloneTaskToBackup declares, and its helper writes
         // it into an exception reply. Seventeen arguments are read: IDL longs become 32-bit Java
         // ints, and sequences come through the list helpers.
         try {
           String taskName = in.read_string ();
           String backupName = in.read_string ();
           int sourceLogicalAddress = in.read_long ();
           int conduitLSS = in.read_long ();
           String sourcePCU = in.read_string ();
           int cloneOptions = in.read_long ();
           // Source and target volumes use different helpers, rsSVolumeIntListHelper and
           // rsTVolumeIntListHelper, although both produce int[]. Cases 50 and 51 write their
           // results with the same pair, so each list type is read and written by one helper.
           int rsSourceVolumes[] = renroZo.rsTaskManagerPackage.rsSVolumeIntListHelper.read (in);
           String conduitPCU = in.read_string ();
           int systemImage = in.read_long ();
           int rsTargetVolumes[] = renroZo.rsTaskManagerPackage.rsTVolumeIntListHelper.read (in);
           int version = in.read_long ();
           String scheduledTasks[] = renroZo.rsTaskManagerPackage.rsTextStatusListHelper.read (in);
           String portNumbers[] = renroZo.rsTaskManagerPackage.rsPortListHelper.read (in);
           String sourceAddresses[] = renroZo.rsTaskManagerPackage.rsSAIDListHelper.read (in);
           String location = in.read_string ();
           int machineNumber = in.read_long ();
           int processorAffinity = in.read_long ();
           // A clone returns nothing, so on success the client receives an empty normal reply.
           this.cloneTaskToBackup (taskName, backupName, sourceLogicalAddress, conduitLSS, sourcePCU, cloneOptions, rsSourceVolumes, conduitPCU, systemImage, rsTargetVolumes, version, scheduledTasks, portNumbers, sourceAddresses, location, machineNumber, processorAffinity);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerCloneException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerCloneExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // renroZo/rsTaskManager/cloneSuperTaskToBackup
       {
         try {
           String taskName = in.read_string ();
           String backupName = in.read_string ();
           int sourceLogicalAddress = in.read_long ();
           int conduitLSS = in.read_long ();
           String sourcePCU = in.read_string ();
           int cloneOptions = in.read_long ();
           int rsSourceVolumes[] = renroZo.rsTaskManagerPackage.rsSVolumeIntListHelper.read (in);
           String conduitPCU = in.read_string ();
           int systemImage = in.read_long ();
           int rsTargetVolumes[] = renroZo.rsTaskManagerPackage.rsTVolumeIntListHelper.read (in);
           int version = in.read_long ();
           String scheduledTasks[] = renroZo.rsTaskManagerPackage.rsTextStatusListHelper.read (in);
           String portNumbers[] = renroZo.rsTaskManagerPackage.rsPortListHelper.read (in);
           String sourceAddresses[] = renroZo.rsTaskManagerPackage.rsSAIDListHelper.read (in);
           String location = in.read_string ();
           // Compared with case 1, the two track lists are inserted after location and before
           // machineNumber, for 19 arguments. Source tracks are ints and target tracks are
           // strings, so they need different helpers.
           int rsSourceTracks[] = renroZo.rsTaskManagerPackage.rsStiListHelper.read (in);
           String rsTargetTracks[] = renroZo.rsTaskManagerPackage.rsSstiListHelper.read (in);
           int machineNumber = in.read_long ();
           int processorAffinity = in.read_long ();
           this.cloneSuperTaskToBackup (taskName, backupName, sourceLogicalAddress, conduitLSS, sourcePCU, cloneOptions, rsSourceVolumes, conduitPCU, systemImage, rsTargetVolumes, version, scheduledTasks, portNumbers, sourceAddresses, location, rsSourceTracks, rsTargetTracks, machineNumber, processorAffinity);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerCloneException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerCloneExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // renroZo/rsTaskManager/cloneG5TaskToBackup
       {
         try {
           String taskName = in.read_string ();
           String backupName = in.read_string ();
           int sourceLogicalAddress = in.read_long ();
           int conduitLSS = in.read_long ();
           String sourcePCU = in.read_string ();
           int cloneOptions = in.read_long ();
           int rsSourceVolumes[] = renroZo.rsTaskManagerPackage.rsSVolumeIntListHelper.read (in);
           String conduitPCU = in.read_string ();
           int systemImage = in.read_long ();
           int rsTargetVolumes[] = renroZo.rsTaskManagerPackage.rsTVolumeIntListHelper.read (in);
           int version = in.read_long ();
           String scheduledTasks[] = renroZo.rsTaskManagerPackage.rsTextStatusListHelper.read (in);
           String portNumbers[] = renroZo.rsTaskManagerPackage.rsPortListHelper.read (in);
           String sourceAddresses[] = renroZo.rsTaskManagerPackage.rsSAIDListHelper.read (in);
           String location = in.read_string ();
           int machineNumber = in.read_long ();
           int processorAffinity = in.read_long ();
           // machineAddress and machinePort follow processorAffinity at the end of the stream, for
           // 19 arguments. The rest of the layout is that of case 1.
           String machineAddress = in.read_string ();
           int machinePort = in.read_long ();
           this.cloneG5TaskToBackup (taskName, backupName, sourceLogicalAddress, conduitLSS, sourcePCU, cloneOptions, rsSourceVolumes, conduitPCU, systemImage, rsTargetVolumes, version, scheduledTasks, portNumbers, sourceAddresses, location, machineNumber, processorAffinity, machineAddress, machinePort);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerCloneException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerCloneExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // renroZo/rsTaskManager/cloneSuperG5TaskToBackup
       {
         try {
           String taskName = in.read_string ();
           String backupName = in.read_string ();
           int sourceLogicalAddress = in.read_long ();
           int conduitLSS = in.read_long ();
           String sourcePCU = in.read_string ();
           int cloneOptions = in.read_long ();
           int rsSourceVolumes[] = renroZo.rsTaskManagerPackage.rsSVolumeIntListHelper.read (in);
           String conduitPCU = in.read_string ();
           int systemImage = in.read_long ();
           int rsTargetVolumes[] = renroZo.rsTaskManagerPackage.rsTVolumeIntListHelper.read (in);
           int version = in.read_long ();
           String scheduledTasks[] = renroZo.rsTaskManagerPackage.rsTextStatusListHelper.read (in);
           String portNumbers[] = renroZo.rsTaskManagerPackage.rsPortListHelper.read (in);
           String sourceAddresses[] = renroZo.rsTaskManagerPackage.rsSAIDListHelper.read (in);
           String location = in.read_string ();
           // Combines the track lists of case 2 with the machine address and port of case 3, in
           // that order, for 21 arguments.
           int rsSourceTracks[] = renroZo.rsTaskManagerPackage.rsStiListHelper.read (in);
           String rsTargetTracks[] = renroZo.rsTaskManagerPackage.rsSstiListHelper.read (in);
           int machineNumber = in.read_long ();
           int processorAffinity = in.read_long ();
           String machineAddress = in.read_string ();
           int machinePort = in.read_long ();
           this.cloneSuperG5TaskToBackup (taskName, backupName, sourceLogicalAddress, conduitLSS, sourcePCU, cloneOptions, rsSourceVolumes, conduitPCU, systemImage, rsTargetVolumes, version, scheduledTasks, portNumbers, sourceAddresses, location, rsSourceTracks, rsTargetTracks, machineNumber, processorAffinity, machineAddress, machinePort);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerCloneException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerCloneExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 5:  // renroZo/rsTaskManager/cloneG5TaskToBackup2
       {
         try {
           String taskName = in.read_string ();
           String backupName = in.read_string ();
           int sourceLogicalAddress = in.read_long ();
           // conduitLSS arrives here as an int sequence, not as the single long read in case 3;
           // the rest of the layout is identical to case 3. A client that sent a single long to
           // this operation would shift every later read.
           int conduitLSS[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String sourcePCU = in.read_string ();
           int cloneOptions = in.read_long ();
           int rsSourceVolumes[] = renroZo.rsTaskManagerPackage.rsSVolumeIntListHelper.read (in);
           String conduitPCU = in.read_string ();
           int systemImage = in.read_long ();
           int rsTargetVolumes[] = renroZo.rsTaskManagerPackage.rsTVolumeIntListHelper.read (in);
           int version = in.read_long ();
           String scheduledTasks[] = renroZo.rsTaskManagerPackage.rsTextStatusListHelper.read (in);
           String portNumbers[] = renroZo.rsTaskManagerPackage.rsPortListHelper.read (in);
           String sourceAddresses[] = renroZo.rsTaskManagerPackage.rsSAIDListHelper.read (in);
           String location = in.read_string ();
           int machineNumber = in.read_long ();
           int processorAffinity = in.read_long ();
           String machineAddress = in.read_string ();
           int machinePort = in.read_long ();
           this.cloneG5TaskToBackup2 (taskName, backupName, sourceLogicalAddress, conduitLSS, sourcePCU, cloneOptions, rsSourceVolumes, conduitPCU, systemImage, rsTargetVolumes, version, scheduledTasks, portNumbers, sourceAddresses, location, machineNumber, processorAffinity, machineAddress, machinePort);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerCloneException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerCloneExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 6:  // renroZo/rsTaskManager/cloneSuperG5TaskToBackup2
       {
         try {
           String taskName = in.read_string ();
           String backupName = in.read_string ();
           int sourceLogicalAddress = in.read_long ();
           // Uses the list-valued conduitLSS of case 5 together with the track lists of case 4,
           // for 21 arguments.
           int conduitLSS[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String sourcePCU = in.read_string ();
           int cloneOptions = in.read_long ();
           int rsSourceVolumes[] = renroZo.rsTaskManagerPackage.rsSVolumeIntListHelper.read (in);
           String conduitPCU = in.read_string ();
           int systemImage = in.read_long ();
           int rsTargetVolumes[] = renroZo.rsTaskManagerPackage.rsTVolumeIntListHelper.read (in);
           int version = in.read_long ();
           String scheduledTasks[] = renroZo.rsTaskManagerPackage.rsTextStatusListHelper.read (in);
           String portNumbers[] = renroZo.rsTaskManagerPackage.rsPortListHelper.read (in);
           String sourceAddresses[] = renroZo.rsTaskManagerPackage.rsSAIDListHelper.read (in);
           String location = in.read_string ();
           int rsSourceTracks[] = renroZo.rsTaskManagerPackage.rsStiListHelper.read (in);
           String rsTargetTracks[] = renroZo.rsTaskManagerPackage.rsSstiListHelper.read (in);
           int machineNumber = in.read_long ();
           int processorAffinity = in.read_long ();
           String machineAddress = in.read_string ();
           int machinePort = in.read_long ();
           this.cloneSuperG5TaskToBackup2 (taskName, backupName, sourceLogicalAddress, conduitLSS, sourcePCU, cloneOptions, rsSourceVolumes, conduitPCU, systemImage, rsTargetVolumes, version, scheduledTasks, portNumbers, sourceAddresses, location, rsSourceTracks, rsTargetTracks, machineNumber, processorAffinity, machineAddress, machinePort);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerCloneException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerCloneExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 7:  // renroZo/rsTaskManager/cloneTask
       {
         try {
           // The argument and the result both go through rsTaskHelper. The result is written only
           // after cloneTask returns, so a thrown clone exception leaves no partial task in the
           // discarded normal reply.
           renroZo.rsTask task = renroZo.rsTaskHelper.read (in);
           renroZo.rsTask $result = null;
           $result = this.cloneTask (task);
           renroZo.rsTaskHelper.write (out, $result);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerCloneException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerCloneExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 8:  // renroZo/rsTaskManager/checkTaskName
       {
         try {
           String taskName = in.read_string ();
           // Nothing is returned: success is simply the absence of an exception. A rejected name
           // comes back as rsTaskManagerCommitException, the same type commitTask reports.
           this.checkTaskName (taskName);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerCommitException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerCommitExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 9:  // renroZo/rsTaskManager/commitTask
       {
         try {
           // The task is read before taskID. Three user exceptions are declared, and each is
           // caught in its own clause and written by its own helper. Java takes the first clause,
           // top to bottom, whose type matches the thrown exception.
           renroZo.rsTask task = renroZo.rsTaskHelper.read (in);
           int taskID = in.read_long ();
           this.commitTask (task, taskID);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerCommitException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerCommitExceptionHelper.write (out, $ex);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerWarningException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerWarningExceptionHelper.write (out, $ex);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 10:  // renroZo/rsTaskManager/deleteGroup
       {
         try {
           // Reads the task group, then the systemImage list, then mirror. systemImage is an int
           // list here, unlike the single long read in the clone cases.
           renroZo.rsTask tasks[] = renroZo.rsTaskManagerPackage.rsTaskManagerTaskGroupHelper.read (in);
           int systemImage[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           int mirror = in.read_long ();
           this.deleteGroup (tasks, systemImage, mirror);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerDeleteException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerDeleteExceptionHelper.write (out, $ex);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerWarningException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerWarningExceptionHelper.write (out, $ex);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 11:  // renroZo/rsTaskManager/getGroupStatus
       {
         // One long in and one long out. No user exception is declared, so anything getGroupStatus
         // throws propagates out of _invoke.
         int supersuperTaskID = in.read_long ();
         // The initial 0 is never sent: the call either overwrites it or throws before write_long
         // runs. The same holds for every $result default in this switch.
         int $result = (int)0;
         $result = this.getGroupStatus (supersuperTaskID);
         out.write_long ($result);
         break;
       }

       case 12:  // renroZo/rsTaskManager/scheduleSingleTask
       {
         try {
           // taskID is read before the task, the reverse of the order used by commitTask in case
           // 9.
           int taskID = in.read_long ();
           renroZo.rsTask task = renroZo.rsTaskHelper.read (in);
           this.scheduleSingleTask (taskID, task);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerScheduleException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerScheduleExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 13:  // renroZo/rsTaskManager/scheduleTask
       {
         try {
           renroZo.rsTask task = renroZo.rsTaskHelper.read (in);
           this.scheduleTask (task);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerScheduleException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerScheduleExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 14:  // renroZo/rsTaskManager/scheduleSuperSuperTask
       {
         try {
           // The supergroup is named only by id and mirror; no task object crosses the wire.
           int supersuperTaskID = in.read_long ();
           int mirror = in.read_long ();
           this.scheduleSuperSuperTask (supersuperTaskID, mirror);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerScheduleException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerScheduleExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 15:  // renroZo/rsTaskManager/taskCompleted
       {
         // Returns nothing and declares no exceptions. The reply is produced only after
         // taskCompleted returns, so the client's call finishes when the subclass does.
         int taskID = in.read_long ();
         this.taskCompleted (taskID);
         break;
       }

       case 16:  // renroZo/rsTaskManager/getNumberOfTasks
       {
         int $result = (int)0;
         $result = this.getNumberOfTasks ();
         out.write_long ($result);
         break;
       }

       case 17:  // renroZo/rsTaskManager/resyncTasks
       {
         // No arguments and no reply data. Cases 17 and 18 differ only in which subclass method
         // they run.
         this.resyncTasks ();
         break;
       }

       case 18:  // renroZo/rsTaskManager/syncTasks
       {
         this.syncTasks ();
         break;
       }

       case 19:  // renroZo/rsTaskManager/getTask
       {
         int taskID = in.read_long ();
         org.omg.CORBA.Object $result = null;
         // getTask returns a generic org.omg.CORBA.Object rather than an rsTask, so ObjectHelper
         // writes an object reference. The client receives a reference to call through, not a copy
         // of task data.
         $result = this.getTask (taskID);
         org.omg.CORBA.ObjectHelper.write (out, $result);
         break;
       }

       case 20:  // renroZo/rsTaskManager/reportConfigurationChange
       {
         // Reads a sequence number as a long, then systemImage and eventInformation as strings.
         // systemImage is a string here, unlike the int forms used by the clone and delete cases.
         int clientSequenceNumber = in.read_long ();
         String systemImage = in.read_string ();
         String eventInformation = in.read_string ();
         this.reportConfigurationChange (clientSequenceNumber, systemImage, eventInformation);
         break;
       }

       case 21:  // renroZo/rsTaskManager/reportNIConfigurationChange
       {
         // rsMessageListHelper reads the list; setFailed in case 53 reads its messages with the
         // same helper.
         String messages[] = renroZo.rsTaskManagerPackage.rsMessageListHelper.read (in);
         this.reportNIConfigurationChange (messages);
         break;
       }

       case 22:  // renroZo/rsTaskManager/readLog
       {
         String $result = null;
         // readLog takes no argument and returns the text as one string. readLogFile in case 23
         // works the same way but names a file.
         $result = this.readLog ();
         out.write_string ($result);
         break;
       }

       case 23:  // renroZo/rsTaskManager/readLogFile
       {
         String fileName = in.read_string ();
         String $result = null;
         $result = this.readLogFile (fileName);
         out.write_string ($result);
         break;
       }

       case 24:  // renroZo/rsTaskManager/clearLog
       {
         this.clearLog ();
         break;
       }

       case 25:  // renroZo/rsTaskManager/replaceTask
       {
         try {
           // Reads the original task first, then the replacement, both through rsTaskHelper, then
           // the reserved long. Exceptions are handled as in case 9, with
           // rsTaskManagerReplaceException tried first.
           renroZo.rsTask originalTask = renroZo.rsTaskHelper.read (in);
           renroZo.rsTask replacementTask = renroZo.rsTaskHelper.read (in);
           int reserved = in.read_long ();
           this.replaceTask (originalTask, replacementTask, reserved);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerReplaceException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerReplaceExceptionHelper.write (out, $ex);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerWarningException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerWarningExceptionHelper.write (out, $ex);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 26:  // renroZo/rsTaskManager/clearLogFile
       {
         String fileName = in.read_string ();
         this.clearLogFile (fileName);
         break;
       }

       case 27:  // renroZo/rsTaskManager/buildIdxFile
       {
         int addressID = in.read_long ();
         boolean $result = false;
         // The boolean outcome is written with write_boolean. Cases 28 and 29 reply the same way
         // for clearIdxFile and emailIdxFile.
         $result = this.buildIdxFile (addressID);
         out.write_boolean ($result);
         break;
       }

       case 28:  // renroZo/rsTaskManager/clearIdxFile
       {
         int addressID = in.read_long ();
         boolean $result = false;
         $result = this.clearIdxFile (addressID);
         out.write_boolean ($result);
         break;
       }

       case 29:  // renroZo/rsTaskManager/emailIdxFile
       {
         int reserved = in.read_long ();
         String systemImage = in.read_string ();
         boolean $result = false;
         $result = this.emailIdxFile (reserved, systemImage);
         out.write_boolean ($result);
         break;
       }

       case 30:  // renroZo/rsTaskManager/readIdxFlags
       {
         int addressID = in.read_long ();
         int $result = (int)0;
         $result = this.readIdxFlags (addressID);
         out.write_long ($result);
         break;
       }

       case 31:  // renroZo/rsTaskManager/readIdxLabel
       {
         int connectID = in.read_long ();
         String $result = null;
         $result = this.readIdxLabel (connectID);
         out.write_string ($result);
         break;
       }

       case 32:  // renroZo/rsTaskManager/readIdxName
       {
         // volsercount is read before startV and passed to readIdxName in that order.
         int volsercount = in.read_long ();
         int startV = in.read_long ();
         String $result = null;
         $result = this.readIdxName (volsercount, startV);
         out.write_string ($result);
         break;
       }

       case 33:  // renroZo/rsTaskManager/getSuperSuperTaskStatus
       {
         int supersuperTaskID = in.read_long ();
         int $result = (int)0;
         $result = this.getSuperSuperTaskStatus (supersuperTaskID);
         out.write_long ($result);
         break;
       }

       case 34:  // renroZo/rsTaskManager/groupTasks
       {
         try {
           // The label and groupID strings are read before the task group, and mirror comes last.
           // Exceptions are handled as in case 9, with the group exception tried first.
           String supersuperTaskLabel = in.read_string ();
           String groupID = in.read_string ();
           renroZo.rsTask tasks[] = renroZo.rsTaskManagerPackage.rsTaskManagerTaskGroupHelper.read (in);
           int mirror = in.read_long ();
           this.groupTasks (supersuperTaskLabel, groupID, tasks, mirror);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerGroupException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerGroupExceptionHelper.write (out, $ex);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerWarningException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerWarningExceptionHelper.write (out, $ex);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 35:  // renroZo/rsTaskManager/ungroupTasks
       {
         try {
           // Takes an int id and a mirror. Exceptions are handled as in case 9, with the ungroup
           // exception tried first.
           int supersuperID = in.read_long ();
           int mirror = in.read_long ();
           this.ungroupTasks (supersuperID, mirror);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerUngroupException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerUngroupExceptionHelper.write (out, $ex);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerWarningException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerWarningExceptionHelper.write (out, $ex);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 36:  // renroZo/rsTaskManager/getSuperSuperTaskInformation
       {
         String $result[] = null;
         // Takes no argument; the string list result is written with
         // rsTaskManagerStringListHelper.
         $result = this.getSuperSuperTaskInformation ();
         renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.write (out, $result);
         break;
       }

       case 37:  // renroZo/rsTaskManager/getSuperSuperTasks
       {
         int supersuperTaskID = in.read_long ();
         renroZo.rsTask $result[] = null;
         $result = this.getSuperSuperTasks (supersuperTaskID);
         // rsTaskManagerTaskGroupHelper is the helper that reads the tasks argument of deleteGroup
         // and groupTasks, so one group layout is used in both directions. getAllTasks in case 39
         // replies through it as well.
         renroZo.rsTaskManagerPackage.rsTaskManagerTaskGroupHelper.write (out, $result);
         break;
       }

       case 38:  // renroZo/rsTaskManager/findTask
       {
         String sourceAddress = in.read_string ();
         renroZo.rsTask $result = null;
         // Looks up a task by a source address string. The result goes out through rsTaskHelper,
         // like the result of defineTask.
         $result = this.findTask (sourceAddress);
         renroZo.rsTaskHelper.write (out, $result);
         break;
       }

       case 39:  // renroZo/rsTaskManager/getAllTasks
       {
         renroZo.rsTask $result[] = null;
         $result = this.getAllTasks ();
         renroZo.rsTaskManagerPackage.rsTaskManagerTaskGroupHelper.write (out, $result);
         break;
       }

       case 40:  // renroZo/rsTaskManager/getTaskState
       {
         int taskID = in.read_long ();
         int $result = (int)0;
         // Cases 40 through 44 share one layout: a taskID long in and a single long out, with no
         // user exceptions.
         $result = this.getTaskState (taskID);
         out.write_long ($result);
         break;
       }

       case 41:  // renroZo/rsTaskManager/getRunNumber
       {
         int taskID = in.read_long ();
         int $result = (int)0;
         $result = this.getRunNumber (taskID);
         out.write_long ($result);
         break;
       }

       case 42:  // renroZo/rsTaskManager/getSourceLogicalAddress
       {
         int taskID = in.read_long ();
         int $result = (int)0;
         $result = this.getSourceLogicalAddress (taskID);
         out.write_long ($result);
         break;
       }

       case 43:  // renroZo/rsTaskManager/getTargetLogicalAddress
       {
         int taskID = in.read_long ();
         int $result = (int)0;
         $result = this.getTargetLogicalAddress (taskID);
         out.write_long ($result);
         break;
       }

       case 44:  // renroZo/rsTaskManager/getOptions
       {
         int taskID = in.read_long ();
         int $result = (int)0;
         $result = this.getOptions (taskID);
         out.write_long ($result);
         break;
       }

       case 45:  // renroZo/rsTaskManager/getTaskOptions
       {
         int taskID = in.read_long ();
         int $result[] = null;
         // For the same taskID, getTaskOptions returns an int list while getOptions in case 44
         // returns one int.
         $result = this.getTaskOptions (taskID);
         renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.write (out, $result);
         break;
       }

       case 46:  // renroZo/rsTaskManager/getConduitLSS
       {
         int taskID = in.read_long ();
         int $result = (int)0;
         $result = this.getConduitLSS (taskID);
         out.write_long ($result);
         break;
       }

       case 47:  // renroZo/rsTaskManager/getConduitPCU
       {
         int taskID = in.read_long ();
         // Cases 47 through 49 read a taskID and reply with one string.
         String $result = null;
         $result = this.getConduitPCU (taskID);
         out.write_string ($result);
         break;
       }

       case 48:  // renroZo/rsTaskManager/getSourcePhysicalControlUnit
       {
         int taskID = in.read_long ();
         String $result = null;
         $result = this.getSourcePhysicalControlUnit (taskID);
         out.write_string ($result);
         break;
       }

       case 49:  // renroZo/rsTaskManager/getTargetPhysicalControlUnit
       {
         int taskID = in.read_long ();
         String $result = null;
         $result = this.getTargetPhysicalControlUnit (taskID);
         out.write_string ($result);
         break;
       }

       case 50:  // renroZo/rsTaskManager/getSourceVolumes
       {
         int taskID = in.read_long ();
         int $result[] = null;
         $result = this.getSourceVolumes (taskID);
         // Written with the same helper that reads rsSourceVolumes in the clone cases; case 51
         // uses the target helper to match rsTargetVolumes.
         renroZo.rsTaskManagerPackage.rsSVolumeIntListHelper.write (out, $result);
         break;
       }

       case 51:  // renroZo/rsTaskManager/getTargetVolumes
       {
         int taskID = in.read_long ();
         int $result[] = null;
         $result = this.getTargetVolumes (taskID);
         renroZo.rsTaskManagerPackage.rsTVolumeIntListHelper.write (out, $result);
         break;
       }

       case 52:  // renroZo/rsTaskManager/setSuccessful
       {
         int taskID = in.read_long ();
         this.setSuccessful (taskID);
         break;
       }

       case 53:  // renroZo/rsTaskManager/setFailed
       {
         // Reads taskID, then the message list. setSuccessful in case 52 takes only the id.
         int taskID = in.read_long ();
         String messages[] = renroZo.rsTaskManagerPackage.rsMessageListHelper.read (in);
         this.setFailed (taskID, messages);
         break;
       }

       case 54:  // renroZo/rsTaskManager/isPathTask
       {
         int taskID = in.read_long ();
         boolean $result = false;
         $result = this.isPathTask (taskID);
         out.write_boolean ($result);
         break;
       }

       case 55:  // renroZo/rsTaskManager/cancelTasks
       {
         // Reads a string, then power as a long. No exception is declared, and the reply is empty.
         String cascadeServerClient = in.read_string ();
         int power = in.read_long ();
         this.cancelTasks (cascadeServerClient, power);
         break;
       }

       case 56:  // renroZo/rsTaskManager/cloneAllAltServerTasks
       {
         try {
           // Reads 21 arguments, all of them lists. Flat lists come through the String and Int
           // list helpers and nested lists through the 2Dim helpers, whose Java types allow rows
           // of different lengths. This code does not compare the lengths of related lists such as
           // portAddresses and portIndexes; any such rule is left to cloneAllAltServerTasks.
           String volserCopyTypes[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String portAddresses[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           int portIndexes[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           int portVolsers[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimIntArryHelper.read (in);
           String logAddrArray[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           int logAddrArrayCnt[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           int logVolsers[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimIntArryHelper.read (in);
           String pccPccLogSctAddresses[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           int taskIndexes[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           int volsers[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimIntArryHelper.read (in);
           int physicalVol[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String logicalCuLss[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimStringArryHelper.read (in);
           String containerTokens[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimStringArryHelper.read (in);
           String tokenLists[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimStringArryHelper.read (in);
           String vserPairAddresses[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           int destVolsers[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimIntArryHelper.read (in);
           String sourceDestTracks[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimStringArryHelper.read (in);
           int NumOfMasterEachSoures[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           int NumOfSesDevices[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String hyperPairAddress[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           int indexsource[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           this.cloneAllAltServerTasks (volserCopyTypes, portAddresses, portIndexes, portVolsers, logAddrArray, logAddrArrayCnt, logVolsers, pccPccLogSctAddresses, taskIndexes, volsers, physicalVol, logicalCuLss, containerTokens, tokenLists, vserPairAddresses, destVolsers, sourceDestTracks, NumOfMasterEachSoures, NumOfSesDevices, hyperPairAddress, indexsource);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerCloneException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerCloneExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 57:  // renroZo/rsTaskManager/cloneAllAltServerTasks2
       {
         try {
           String volserCopyTypes[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String portAddresses[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           int portIndexes[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           int portVolsers[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimIntArryHelper.read (in);
           String logAddrArray[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           // Differs from case 56 in types and count. logAddrArrayCnt and taskIndexes are read as
           // long[] by rsTaskManagerLongListHelper, and logVolsers and volsers are flat int lists.
           // Two nested int lists, logPortVolsers and vserPorts, are added right after them, for
           // 23 arguments.
           long logAddrArrayCnt[] = renroZo.rsTaskManagerPackage.rsTaskManagerLongListHelper.read (in);
           int logVolsers[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           int logPortVolsers[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimIntArryHelper.read (in);
           String pccPccLogSctAddresses[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           long taskIndexes[] = renroZo.rsTaskManagerPackage.rsTaskManagerLongListHelper.read (in);
           int volsers[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           int vserPorts[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimIntArryHelper.read (in);
           int physicalVol[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String logicalCuLss[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimStringArryHelper.read (in);
           String containerTokens[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimStringArryHelper.read (in);
           String tokenLists[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimStringArryHelper.read (in);
           String vserPairAddresses[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           int destVolsers[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimIntArryHelper.read (in);
           String sourceDestTracks[][] = renroZo.rsTaskManagerPackage.rsTaskManager2DimStringArryHelper.read (in);
           int NumOfMasterEachSoures[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           int NumOfSesDevices[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String hyperPairAddress[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           int indexsource[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           this.cloneAllAltServerTasks2 (volserCopyTypes, portAddresses, portIndexes, portVolsers, logAddrArray, logAddrArrayCnt, logVolsers, logPortVolsers, pccPccLogSctAddresses, taskIndexes, volsers, vserPorts, physicalVol, logicalCuLss, containerTokens, tokenLists, vserPairAddresses, destVolsers, sourceDestTracks, NumOfMasterEachSoures, NumOfSesDevices, hyperPairAddress, indexsource);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerCloneException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerCloneExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 58:  // renroZo/rsTaskManager/serverReplaceTask
       {
         try {
           // Reads 22 arguments, mixing single strings, longs and lists. The int result is written
           // only when serverReplaceTask returns normally. Two user exceptions are declared, the
           // replace exception caught first, and unlike case 25 there is no warning exception.
           String lssAddress = in.read_string ();
           String dstLssAddress = in.read_string ();
           String pccAddress = in.read_string ();
           int taskType = in.read_long ();
           int taskIndexes[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String machineAddress = in.read_string ();
           int taskCommand = in.read_long ();
           int volumes[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String volserCopyTypes = in.read_string ();
           int relationshipID = in.read_long ();
           int logicalVolumes[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           int systemImage = in.read_long ();
           String pccPccLogSctAddresses[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String physicalVolserPairs[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String containers[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String tokenSpaces = in.read_string ();
           int destVolIDs[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String sourceStartTracks[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           int groupID = in.read_long ();
           int subTaskID = in.read_long ();
           String optionControlString = in.read_string ();
           int systemScheduleTime = in.read_long ();
           int $result = (int)0;
           $result = this.serverReplaceTask (lssAddress, dstLssAddress, pccAddress, taskType, taskIndexes, machineAddress, taskCommand, volumes, volserCopyTypes, relationshipID, logicalVolumes, systemImage, pccPccLogSctAddresses, physicalVolserPairs, containers, tokenSpaces, destVolIDs, sourceStartTracks, groupID, subTaskID, optionControlString, systemScheduleTime);
           out.write_long ($result);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerReplaceException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerReplaceExceptionHelper.write (out, $ex);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 59:  // renroZo/rsTaskManager/serverReplaceTask2
       {
         try {
           String lssAddress = in.read_string ();
           String dstLssAddress = in.read_string ();
           String pccAddress = in.read_string ();
           int taskType = in.read_long ();
           int taskIndexes[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String machineAddress = in.read_string ();
           // taskCommand is read as an IDL unsigned long long into a signed Java long, so values
           // of 2^63 or more appear negative. For example, 9223372036854775808 arrives as
           // -9223372036854775808. relationshipID, the next ulonglong read, behaves the same way.
           long taskCommand = in.read_ulonglong ();
           // volumes is a single long here, where case 58 reads an int list. The order of the 24
           // arguments also differs from case 58: groupID comes right after logicalVolums, and
           // userParameters sits between subTaskID and optionControlString.
           int volumes = in.read_long ();
           int logicalVolumes[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String volserCopyTypes = in.read_string ();
           long relationshipID = in.read_ulonglong ();
           int systemImage = in.read_long ();
           int logicalVolums[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           int groupID = in.read_long ();
           String pccPccLogSctAddresses[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String physicalVolserPairs[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String containers[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String tokenSpaces = in.read_string ();
           int destVolIDs[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String sourceStartTracks[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           int subTaskID = in.read_long ();
           int userParameters = in.read_long ();
           String optionControlString = in.read_string ();
           int systemScheduleTime = in.read_long ();
           int $result = (int)0;
           $result = this.serverReplaceTask2 (lssAddress, dstLssAddress, pccAddress, taskType, taskIndexes, machineAddress, taskCommand, volumes, logicalVolumes, volserCopyTypes, relationshipID, systemImage, logicalVolums, groupID, pccPccLogSctAddresses, physicalVolserPairs, containers, tokenSpaces, destVolIDs, sourceStartTracks, subTaskID, userParameters, optionControlString, systemScheduleTime);
           out.write_long ($result);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerReplaceException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerReplaceExceptionHelper.write (out, $ex);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 60:  // renroZo/rsTaskManager/serverCommitTask
       {
         try {
           String lssAddress = in.read_string ();
           String srcLssAddress = in.read_string ();
           // volumeCount is read as its own long ahead of the volumes list. Nothing here compares
           // it with the list's length, so both reach serverCommitTask exactly as sent. Only the
           // commit exception is caught.
           int volumeCount = in.read_long ();
           int volumes[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String pccAddress = in.read_string ();
           int copyType = in.read_long ();
           int sourceLogicalVolumes[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String machineAddress = in.read_string ();
           int relationshipID = in.read_long ();
           int targetLogicalVolumes[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           int systemImage = in.read_long ();
           String targetLssAddresses[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String pccDomains[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String LCUs[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String sourceStartTracks = in.read_string ();
           int targetVolumeIDs[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String groupIDs[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           int groupID = in.read_long ();
           int superTailID = in.read_long ();
           String targetStartTracks = in.read_string ();
           int systemScheduleTime = in.read_long ();
           int $result = (int)0;
           $result = this.serverCommitTask (lssAddress, srcLssAddress, volumeCount, volumes, pccAddress, copyType, sourceLogicalVolumes, machineAddress, relationshipID, targetLogicalVolumes, systemImage, targetLssAddresses, pccDomains, LCUs, sourceStartTracks, targetVolumeIDs, groupIDs, groupID, superTailID, targetStartTracks, systemScheduleTime);
           out.write_long ($result);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerCommitException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerCommitExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 61:  // renroZo/rsTaskManager/serverCommitTask2
       {
         try {
           String lssAddress = in.read_string ();
           String srcLssAddress = in.read_string ();
           int volumeCount = in.read_long ();
           int volumes[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String pccAddress = in.read_string ();
           // copyType and relationshipID are unsigned long long reads into Java long, each
           // followed by a flags long, copyFlags and relationshipFlags. Neither flag appears in
           // case 60, which brings this case to 23 arguments.
           long copyType = in.read_ulonglong ();
           int copyFlags = in.read_long ();
           int sourceLogicalVolumes[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String machineAddress = in.read_string ();
           long relationshipID = in.read_ulonglong ();
           int relationshipFlags = in.read_long ();
           int targetLogicalVolumes[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           int systemImage = in.read_long ();
           String targetLssAddresses[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String pccDomains[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String LCUs[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String sourceStartTracks = in.read_string ();
           int targetVolumeIDs[] = renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper.read (in);
           String groupIDs[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           int groupID = in.read_long ();
           int superTailID = in.read_long ();
           String targetStartTracks = in.read_string ();
           int systemScheduleTime = in.read_long ();
           int $result = (int)0;
           $result = this.serverCommitTask2 (lssAddress, srcLssAddress, volumeCount, volumes, pccAddress, copyType, copyFlags, sourceLogicalVolumes, machineAddress, relationshipID, relationshipFlags, targetLogicalVolumes, systemImage, targetLssAddresses, pccDomains, LCUs, sourceStartTracks, targetVolumeIDs, groupIDs, groupID, superTailID, targetStartTracks, systemScheduleTime);
           out.write_long ($result);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerCommitException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerCommitExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 62:  // renroZo/rsTaskManager/serverDeleteGroup
       {
         try {
           // Names the tasks as strings rather than the rsTask values that deleteGroup takes. The
           // int result is written on success, and only the delete exception is caught.
           String tasks[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           String lssaddrToDel[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           int $result = (int)0;
           $result = this.serverDeleteGroup (tasks, lssaddrToDel);
           out.write_long ($result);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerDeleteException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerDeleteExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 63:  // renroZo/rsTaskManager/serverGroupTasks
       {
         try {
           // scheduleTime arrives as a string, whereas systemScheduleTime in cases 58 to 61 is
           // read as a long.
           String scheduleTime = in.read_string ();
           String groupLabel = in.read_string ();
           String lssaddrToGroup[] = renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper.read (in);
           int $result = (int)0;
           $result = this.serverGroupTasks (scheduleTime, groupLabel, lssaddrToGroup);
           out.write_long ($result);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerGroupException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerGroupExceptionHelper.write (out, $ex);
         }
         break;
       }

       case 64:  // renroZo/rsTaskManager/serverUngroupTasks
       {
         try {
           // superTaskID is a single string, whereas ungroupTasks in case 35 takes an int id and a
           // mirror.
           String superTaskID = in.read_string ();
           int $result = (int)0;
           $result = this.serverUngroupTasks (superTaskID);
           out.write_long ($result);
         } catch (renroZo.rsTaskManagerPackage.rsTaskManagerUngroupException $ex) {
           out = $rh.createExceptionReply ();
           renroZo.rsTaskManagerPackage.rsTaskManagerUngroupExceptionHelper.write (out, $ex);
         }
         break;
       }

       // Reached only if _methods holds an index that has no case. With the table as the static
       // block fills it, every index from 0 to 64 has a case, so this branch only catches the two
       // drifting apart.
       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    // Returns either the normal reply or the exception reply that replaced it, and the ORB sends
    // whichever stream it gets.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:renroZo/rsTaskManager:1.0"};

  /**
   * Returns the shared static __ids array itself, not a copy. Its single entry is the repository
   * id this servant reports for rsTaskManager.
   */
  public String[] _ids ()
  {
    return __ids;
  }

  /**
   * Case 0 calls this with no arguments and writes the returned task with rsTaskHelper.
   */
  public abstract renroZo.rsTask defineTask ();

  /**
   * Implementations receive the 17 values of case 1 in their wire order. Throwing
   * rsTaskManagerCloneException yields an exception reply, while any other exception propagates
   * out of _invoke.
   */
  public abstract void cloneTaskToBackup (String taskName, String backupName, int sourceLogicalAddress, int conduitLSS, String sourcePCU, int cloneOptions, int[] rsSourceVolumes, String conduitPCU, int systemImage, int[] rsTargetVolumes, int version, String[] scheduledTasks, String[] portNumbers, String[] sourceAddresses, String location, int machineNumber, int processorAffinity) throws renroZo.rsTaskManagerPackage.rsTaskManagerCloneException;

  public abstract void cloneSuperTaskToBackup (String taskName, String backupName, int sourceLogicalAddress, int conduitLSS, String sourcePCU, int cloneOptions, int[] rsSourceVolumes, String conduitPCU, int systemImage, int[] rsTargetVolumes, int version, String[] scheduledTasks, String[] portNumbers, String[] sourceAddresses, String location, int[] rsSourceTracks, String[] rsTargetTracks, int machineNumber, int processorAffinity) throws renroZo.rsTaskManagerPackage.rsTaskManagerCloneException;

  public abstract void cloneG5TaskToBackup (String taskName, String backupName, int sourceLogicalAddress, int conduitLSS, String sourcePCU, int cloneOptions, int[] rsSourceVolumes, String conduitPCU, int systemImage, int[] rsTargetVolumes, int version, String[] scheduledTasks, String[] portNumbers, String[] sourceAddresses, String location, int machineNumber, int processorAffinity, String machineAddress, int machinePort) throws renroZo.rsTaskManagerPackage.rsTaskManagerCloneException;

  public abstract void cloneSuperG5TaskToBackup (String taskName, String backupName, int sourceLogicalAddress, int conduitLSS, String sourcePCU, int cloneOptions, int[] rsSourceVolumes, String conduitPCU, int systemImage, int[] rsTargetVolumes, int version, String[] scheduledTasks, String[] portNumbers, String[] sourceAddresses, String location, int[] rsSourceTracks, String[] rsTargetTracks, int machineNumber, int processorAffinity, String machineAddress, int machinePort) throws renroZo.rsTaskManagerPackage.rsTaskManagerCloneException;

  /**
   * Same contract as cloneG5TaskToBackup, except that conduitLSS is an int array read as a
   * sequence by case 5.
   */
  public abstract void cloneG5TaskToBackup2 (String taskName, String backupName, int sourceLogicalAddress, int[] conduitLSS, String sourcePCU, int cloneOptions, int[] rsSourceVolumes, String conduitPCU, int systemImage, int[] rsTargetVolumes, int version, String[] scheduledTasks, String[] portNumbers, String[] sourceAddresses, String location, int machineNumber, int processorAffinity, String machineAddress, int machinePort) throws renroZo.rsTaskManagerPackage.rsTaskManagerCloneException;

  public abstract void cloneSuperG5TaskToBackup2 (String taskName, String backupName, int sourceLogicalAddress, int[] conduitLSS, String sourcePCU, int cloneOptions, int[] rsSourceVolumes, String conduitPCU, int systemImage, int[] rsTargetVolumes, int version, String[] scheduledTasks, String[] portNumbers, String[] sourceAddresses, String location, int[] rsSourceTracks, String[] rsTargetTracks, int machineNumber, int processorAffinity, String machineAddress, int machinePort) throws renroZo.rsTaskManagerPackage.rsTaskManagerCloneException;

  /**
   * The returned task is marshalled by case 7 only after this returns normally.
   */
  public abstract renroZo.rsTask cloneTask (renroZo.rsTask task) throws renroZo.rsTaskManagerPackage.rsTaskManagerCloneException;

  public abstract void checkTaskName (String taskName) throws renroZo.rsTaskManagerPackage.rsTaskManagerCommitException;

  /**
   * Case 9 turns each of the three declared exceptions into an exception reply written by its own
   * helper.
   */
  public abstract void commitTask (renroZo.rsTask task, int taskID) throws renroZo.rsTaskManagerPackage.rsTaskManagerCommitException, renroZo.rsTaskManagerPackage.rsTaskManagerWarningException, renroZo.rsTaskManagerPackage.rsTaskManagerException;

  /**
   * tasks and systemImage arrive as arrays read by case 10, and mirror arrives as a single int.
   */
  public abstract void deleteGroup (renroZo.rsTask[] tasks, int[] systemImage, int mirror) throws renroZo.rsTaskManagerPackage.rsTaskManagerDeleteException, renroZo.rsTaskManagerPackage.rsTaskManagerWarningException, renroZo.rsTaskManagerPackage.rsTaskManagerException;

  public abstract int getGroupStatus (int supersuperTaskID);

  public abstract void scheduleSingleTask (int taskID, renroZo.rsTask task) throws renroZo.rsTaskManagerPackage.rsTaskManagerScheduleException;

  public abstract void scheduleTask (renroZo.rsTask task) throws renroZo.rsTaskManagerPackage.rsTaskManagerScheduleException;

  public abstract void scheduleSuperSuperTask (int supersuperTaskID, int mirror) throws renroZo.rsTaskManagerPackage.rsTaskManagerScheduleException;

  /**
   * Declares no exceptions, so any exception thrown here propagates out of _invoke and no reply
   * body is written.
   */
  public abstract void taskCompleted (int taskID);

  public abstract int getNumberOfTasks ();

  public abstract void resyncTasks ();

  public abstract void syncTasks ();

  /**
   * Whatever object is returned is written by case 19 as an object reference, not by value.
   */
  public abstract org.omg.CORBA.Object getTask (int taskID);

  public abstract void reportConfigurationChange (int clientSequenceNumber, String systemImage, String eventInformation);

  public abstract void reportNIConfigurationChange (String[] messages);

  public abstract String readLog ();

  public abstract String readLogFile (String fileName);

  public abstract void clearLog ();

  /**
   * originalTask and replacementTask arrive in that order; reserved is passed through as read.
   */
  public abstract void replaceTask (renroZo.rsTask originalTask, renroZo.rsTask replacementTask, int reserved) throws renroZo.rsTaskManagerPackage.rsTaskManagerReplaceException, renroZo.rsTaskManagerPackage.rsTaskManagerWarningException, renroZo.rsTaskManagerPackage.rsTaskManagerException;

  public abstract void clearLogFile (String fileName);

  /**
   * The returned boolean is the whole reply of case 27.
   */
  public abstract boolean buildIdxFile (int addressID);

  public abstract boolean clearIdxFile (int addressID);

  public abstract boolean emailIdxFile (int reserved, String systemImage);

  public abstract int readIdxFlags (int addressID);

  public abstract String readIdxLabel (int connectID);

  public abstract String readIdxName (int volsercount, int startV);

  public abstract int getSuperSuperTaskStatus (int supersuperTaskID);

  /**
   * Case 34 reads the label and groupID strings before the tasks array.
   */
  public abstract void groupTasks (String supersuperTaskLabel, String groupID, renroZo.rsTask[] tasks, int mirror) throws renroZo.rsTaskManagerPackage.rsTaskManagerGroupException, renroZo.rsTaskManagerPackage.rsTaskManagerWarningException, renroZo.rsTaskManagerPackage.rsTaskManagerException;

  public abstract void ungroupTasks (int supersuperID, int mirror) throws renroZo.rsTaskManagerPackage.rsTaskManagerUngroupException, renroZo.rsTaskManagerPackage.rsTaskManagerWarningException, renroZo.rsTaskManagerPackage.rsTaskManagerException;

  public abstract String[] getSuperSuperTaskInformation ();

  public abstract renroZo.rsTask[] getSuperSuperTasks (int supersuperTaskID);

  public abstract renroZo.rsTask findTask (String sourceAddress);

  public abstract renroZo.rsTask[] getAllTasks ();

  public abstract int getTaskState (int taskID);

  public abstract int getRunNumber (int taskID);

  public abstract int getSourceLogicalAddress (int taskID);

  public abstract int getTargetLogicalAddress (int taskID);

  public abstract int getOptions (int taskID);

  /**
   * The returned array is written with rsTaskManagerIntListHelper in case 45.
   */
  public abstract int[] getTaskOptions (int taskID);

  public abstract int getConduitLSS (int taskID);

  public abstract String getConduitPCU (int taskID);

  public abstract String getSourcePhysicalControlUnit (int taskID);

  public abstract String getTargetPhysicalControlUnit (int taskID);

  public abstract int[] getSourceVolumes (int taskID);

  public abstract int[] getTargetVolumes (int taskID);

  public abstract void setSuccessful (int taskID);

  /**
   * messages is read by rsMessageListHelper after taskID in case 53.
   */
  public abstract void setFailed (int taskID, String[] messages);

  public abstract boolean isPathTask (int taskID);

  /**
   * Declares no exceptions; case 55 sends an empty reply once this returns.
   */
  public abstract void cancelTasks (String cascadeServerClient, int power);

  /**
   * Receives 21 arrays from case 56. Nested arrays may have rows of different lengths, and no
   * length checks run before this call.
   */
  public abstract void cloneAllAltServerTasks (String[] volserCopyTypes, String[] portAddresses, int[] portIndexes, int[][] portVolsers, String[] logAddrArray, int[] logAddrArrayCnt, int[][] logVolsers, String[] pccPccLogSctAddresses, int[] taskIndexes, int[][] volsers, int[] physicalVol, String[][] logicalCuLss, String[][] containerTokens, String[][] tokenLists, String[] vserPairAddresses, int[][] destVolsers, String[][] sourceDestTracks, int[] NumOfMasterEachSoures, int[] NumOfSesDevices, String[] hyperPairAddress, int[] indexsource) throws renroZo.rsTaskManagerPackage.rsTaskManagerCloneException;

  /**
   * logAddrArrayCnt and taskIndexes arrive as long[], and logVolsers and volsers as flat int
   * arrays, per case 57.
   */
  public abstract void cloneAllAltServerTasks2 (String[] volserCopyTypes, String[] portAddresses, int[] portIndexes, int[][] portVolsers, String[] logAddrArray, long[] logAddrArrayCnt, int[] logVolsers, int[][] logPortVolsers, String[] pccPccLogSctAddresses, long[] taskIndexes, int[] volsers, int[][] vserPorts, int[] physicalVol, String[][] logicalCuLss, String[][] containerTokens, String[][] tokenLists, String[] vserPairAddresses, int[][] destVolsers, String[][] sourceDestTracks, int[] NumOfMasterEachSoures, int[] NumOfSesDevices, String[] hyperPairAddress, int[] indexsource) throws renroZo.rsTaskManagerPackage.rsTaskManagerCloneException;

  /**
   * The int returned here is written with write_long by case 58 only on a normal return.
   */
  public abstract int serverReplaceTask (String lssAddress, String dstLssAddress, String pccAddress, int taskType, int[] taskIndexes, String machineAddress, int taskCommand, int[] volumes, String volserCopyTypes, int relationshipID, int[] logicalVolumes, int systemImage, String[] pccPccLogSctAddresses, String[] physicalVolserPairs, String[] containers, String tokenSpaces, int[] destVolIDs, String[] sourceStartTracks, int groupID, int subTaskID, String optionControlString, int systemScheduleTime) throws renroZo.rsTaskManagerPackage.rsTaskManagerReplaceException, renroZo.rsTaskManagerPackage.rsTaskManagerException;

  /**
   * taskCommand and relationshipID carry unsigned 64-bit wire values in signed longs, so values of
   * 2^63 or more are negative here.
   */
  public abstract int serverReplaceTask2 (String lssAddress, String dstLssAddress, String pccAddress, int taskType, int[] taskIndexes, String machineAddress, long taskCommand, int volumes, int[] logicalVolumes, String volserCopyTypes, long relationshipID, int systemImage, int[] logicalVolums, int groupID, String[] pccPccLogSctAddresses, String[] physicalVolserPairs, String[] containers, String tokenSpaces, int[] destVolIDs, String[] sourceStartTracks, int subTaskID, int userParameters, String optionControlString, int systemScheduleTime) throws renroZo.rsTaskManagerPackage.rsTaskManagerReplaceException, renroZo.rsTaskManagerPackage.rsTaskManagerException;

  /**
   * volumeCount and volumes reach this method unchecked against each other; case 60 passes both
   * exactly as read.
   */
  public abstract int serverCommitTask (String lssAddress, String srcLssAddress, int volumeCount, int[] volumes, String pccAddress, int copyType, int[] sourceLogicalVolumes, String machineAddress, int relationshipID, int[] targetLogicalVolumes, int systemImage, String[] targetLssAddresses, String[] pccDomains, String[] LCUs, String sourceStartTracks, int[] targetVolumeIDs, String[] groupIDs, int groupID, int superTailID, String targetStartTracks, int systemScheduleTime) throws renroZo.rsTaskManagerPackage.rsTaskManagerCommitException;

  /**
   * copyType and relationshipID hold unsigned 64-bit wire values in signed longs, and each is
   * paired with its flags int.
   */
  public abstract int serverCommitTask2 (String lssAddress, String srcLssAddress, int volumeCount, int[] volumes, String pccAddress, long copyType, int copyFlags, int[] sourceLogicalVolumes, String machineAddress, long relationshipID, int relationshipFlags, int[] targetLogicalVolumes, int systemImage, String[] targetLssAddresses, String[] pccDomains, String[] LCUs, String sourceStartTracks, int[] targetVolumeIDs, String[] groupIDs, int groupID, int superTailID, String targetStartTracks, int systemScheduleTime) throws renroZo.rsTaskManagerPackage.rsTaskManagerCommitException;

  /**
   * Throwing rsTaskManagerDeleteException makes case 62 replace the normal reply; otherwise the
   * returned int is written.
   */
  public abstract int serverDeleteGroup (String[] tasks, String[] lssaddrToDel) throws renroZo.rsTaskManagerPackage.rsTaskManagerDeleteException;

  /**
   * scheduleTime is passed as the string read by case 63, with no conversion.
   */
  public abstract int serverGroupTasks (String scheduleTime, String groupLabel, String[] lssaddrToGroup) throws renroZo.rsTaskManagerPackage.rsTaskManagerGroupException;

  /**
   * Case 64 writes the returned int only when no ungroup exception is thrown.
   */
  public abstract int serverUngroupTasks (String superTaskID) throws renroZo.rsTaskManagerPackage.rsTaskManagerUngroupException;

} // class _rsTaskManagerImplBase
