package renroZo;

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
 * Remote (Task Manager) interface.
 * Provides applet/rsFrame access to TaskManger object.
 * TaskManager is responsible for maintaining actual task
 * objects (rsTasks) and submitting them to XML handler to run.
 */
public interface rsTaskManagerOperations {
    /**
     * Defines a task.
     * Note that basic task info is provided.
     * Submitter type is automatically set to
     * applet.  If SUPERTASK is implemented the
     * task will have an ID associated with its
     * supertask for future processing
     * @return a basic task object
     */
    public rsTask defineTask();

    /**
     * *OBSOLETE* Clones task using      *(see rsCopy/rsTask.uncloneTask() for use)*
     * *obsolete clonePPRCTask features* *(i.e. it only has limited recovery ability)*
     * Creates a masked task object for PPRC and delivers
     * to XML Handler to perform recovery on Exception errors.
     *
     * This method supports the CSS Task-Control-File
     * information.  This method will generate a masked task
     * name and an appropriate task group name for the task.
     * It will generate targetSSID, sourceSSID, targetVolumes
     *
     * The second method does not support the CSS TCF method
     * and therefore is not guaranteed to behave the same.  It
     * allows the user to directly specify information for the
     * task in the form of Task Name, Task Description, target
     * system pcu name, target system pcu logical address, target
     * lss, and target volumes.
     *
     * @param name Task Name
     * @param groupName Task group Name
     * @param updatedSourceLss source lss
     * @param updatedTargetLss target lss
     * @param pcuName Target Physical Control Unit Name
     * @param pcuLogicalAddress Target PCU Logical Address
     * @param volumes Target Logical Volumes
     * @param options Task Options
     * @param saids Path SAIDs
     * @param ports Path Ports
     * @param pathNames PathNames
     * @param description Task Description
     * @param newRunNumber Run Number
     * @param submitterType Submitter Type
     * @exception rsTaskManagerCloneException task has error which prevents cloning
     */
    public void cloneTaskToBackup(String name,
                                  String groupName,
                                  int updatedSourceLss,
                                  int updatedTargetLss,
                                  String pcuName,
                                  int pcuLogicalAddress,
                                  int volumes[],
                                  String targetPcuName,
                                  int targetLogicalAddress,
                                  int targetVolumes[],
                                  int options,
                                  String[] saids,
                                  String[] ports,
                                  String[] pathNames,
                                  String description,
                                  int newRunNumber,
                                  int submitterType) throws rsTaskManagerCloneException;

    /**
     * *OBSOLETE* Clones task using      *(see rsCopy/rsTask.uncloneTask() for use)*
     * *obsolete clonePPRCTask features* *(i.e. it only has limited recovery ability)*
     * Creates a masked task object for SuperTasks and delivers to
     * XML Handler to perform recovery on Exception errors.
     *
     * The method does not support the the CSS Task-Control-File
     * information.  It allows the user to directly specify
     * information for the SuperTask in the form of Task Name,
     * Task Group Name, updated source LSS, updated target LSS,
     * source pcu name, source pcu logical address, source volumes,
     * target pcu name, target pcu logical address, target volumes,
     * options, path information, description, run number, submitter
     * type, superTaskNumbers, superTaskNames, superTaskType and
     * superTaskOptions.
     *
     * The superTaskNumbers[] will have same size as targetVolumes.
     * It provide the team check task number to be associated with
     * the volume targetVolume[i] (superTaskNumber[i]).  The superTaskName
     * is a string provided to identify the team check task.
     * SuperTaskType is a constant TW_CONFIRM_PPRC_SCHEDULE,
     * TW_CONFIRM_FLC_SCHEDULE, TW_CONFIRM_PRIMARY_SCHEDULE or TW_CONFIRM_SECONDARY_SCHEDULE.
     * superTaskOptions contains the operation that will be perform for superTaskTask.
     * superTaskOptions is a combination between TW_CONFIRM_ENABLE_IndexNumber and TW_CONFIRM_ALTER_SS_IndexNumber.
     *
     * IndexNumber is calculated:
     *    _NAME = TW_CONFIRM_IVOL_OFC
     *    _NAME = TW_CONFIRM_IVTOC
     *
     * Example of superTaskOptions:
     * TW_CONFIRM_ENABLE_IVOL_OFC | TW_CONFIRM_ALTER_SS_IVOL_OFC | TW_CONFIRM_IVTOC
     * Perform TW_CONFIRM + TW_CONFIRM_ENABLE and TW_CONFIRM + TW_CONFIRM_ALTER_SS for IVOL_OFC
     * Perform only TW_CONFIRM + TW_CONFIRM_IVTOC for IVTOC
     *
     * TW_CONFIRM_IvtOC and TW_CONFIRM_IvOlOfc will be private and with 2 new function:
     * make_Confirm(Options)
     * make_AlterSS(SubSystem)
     *
     * @param name Task Name
     * @param groupName Task group Name
     * @param updatedSourceLss source lss
     * @param updatedTargetLss target lss
     * @param pcuName Source Physical Control Unit Name
     * @param pcuLogicalAddress Source PCU Logical Address
     * @param volumes Source Logical Volumes
     * @param targetPcuName Target Physical Control Unit Name
     * @param targetLogicalAddress Target PCU Logical Address
     * @param targetVolumes Target Logical Volumes
     * @param options Task Options
     * @param saids Path SAIDs
     * @param ports Path Ports
     * @param pathNames PathNames
     * @param description Task Description
     * @param superTaskNumbers integer formed by combining TW_CONFIRM + TW_CONFIRM_ENABLE + TW_CONFIRM_ALTER_SS + TW_CONFIRM_IVTOC + TW_CONFIRM_IVOL_OFC
     * @param superTaskNames string formed by combining TW_SUPERSUPERTASK_NAME + any suffix
     * @param superTaskType super task operation type
     * @param superTaskOptions additional super task operations
     * @exception rsTaskManagerCloneException task has error which prevents cloning
     */
    public void cloneSuperTaskToBackup(String name,
                                       String groupName,
                                       int updatedSourceLss,
                                       int updatedTargetLss,
                                       String pcuName,
                                       int pcuLogicalAddress,
                                       int volumes[],
                                       String targetPcuName,
                                       int targetLogicalAddress,
                                       int targetVolumes[],
                                       int options,
                                       String[] saids,
                                       String[] ports,
                                       String[] pathNames,
                                       String description,
                                       int superTaskNumbers[],
                                       String superTaskNames[],
                                       int superTaskType,
                                       int superTaskOptions) throws rsTaskManagerCloneException;

    /**
     * *OBSOLETE* Clones task using      *(see rsCopy/rsTask.uncloneTask() for use)*
     * *obsolete clonePPRCTask features* *(i.e. it only has limited recovery ability)*
     * Creates a masked task object for PPRC and delivers
     * to XML Handler to perform recovery on Exception errors.
     *
     * This method supports the CSS Task-Control-File
     * information.  This method will generate a masked task
     * name and an appropriate task group name for the task.
     * It will generate targetSSID, sourceSSID, targetVolumes
     *
     * The second method does not support the CSS TCF method
     * and therefore is not guaranteed to behave the same.  It
     * allows the user to directly specify information for the
     * task in the form of Task Name, Task Description, target
     * system pcu name, target system pcu logical address, target
     * lss, and target volumes.
     *
     * @param name Task Name
     * @param groupName Task group Name
     * @param updatedSourceLss source lss
     * @param updatedTargetLss target lss
     * @param pcuName Target Physical Control Unit Name
     * @param pcuLogicalAddress Target PCU Logical Address
     * @param volumes Target Logical Volumes
     * @param options Task Options
     * @param saids Path SAIDs
     * @param ports Path Ports
     * @param pathNames PathNames
     * @param description Task Description
     * @param newRunNumber Run Number
     * @param submitterType Submitter Type
     * @param remoteRws G5 Remote rws
     * @param remoteFcPort G5 Remote FC port
     * @exception rsTaskManagerCloneException task has error which prevents cloning
     */
    public void cloneG5TaskToBackup(String name,
                                    String groupName,
                                    int updatedSourceLss,
                                    int updatedTargetLss,
                                    String pcuName,
                                    int pcuLogicalAddress,
                                    int volumes[],
                                    String targetPcuName,
                                    int targetLogicalAddress,
                                    int targetVolumes[],
                                    int options,
                                    String[] saids,
                                    String[] ports,
                                    String[] pathNames,
                                    String description,
                                    int newRunNumber,
                                    int submitterType,
                                    String remoteRws,
                                    int remoteFcPort) throws rsTaskManagerCloneException;

    /**
     * *OBSOLETE* Clones task using      *(see rsCopy/rsTask.uncloneTask() for use)*
     * *obsolete clonePPRCTask features* *(i.e. it only has limited recovery ability)*
     * Creates a masked task object for SuperTasks and delivers to
     * XML Handler to perform recovery on Exception errors.
     *
     * The method does not support the the CSS Task-Control-File
     * information.  It allows the user to directly specify
     * information for the SuperTask in the form of Task Name,
     * Task Group Name, updated source LSS, updated target LSS,
     * source pcu name, source pcu logical address, source volumes,
     * target pcu name, target pcu logical address, target volumes,
     * options, path information, description, run number, submitter
     * type, superTaskNumbers, superTaskNames, superTaskType and
     * superTaskOptions.
     *
     * The superTaskNumbers[] will have same size as targetVolumes.
     * It provide the team check task number to be associated with
     * the volume targetVolume[i] (superTaskNumber[i]).  The superTaskName
     * is a string provided to identify the team check task.
     * SuperTaskType is a constant TW_CONFIRM_PPRC_SCHEDULE,
     * TW_CONFIRM_FLC_SCHEDULE, TW_CONFIRM_PRIMARY_SCHEDULE or TW_CONFIRM_SECONDARY_SCHEDULE.
     * superTaskOptions contains the operation that will be perform for superTaskTask.
     * superTaskOptions is a combination between TW_CONFIRM_ENABLE_IndexNumber and TW_CONFIRM_ALTER_SS_IndexNumber.
     *
     * IndexNumber is calculated:
     *    _NAME = TW_CONFIRM_IVOL_OFC
     *    _NAME = TW_CONFIRM_IVTOC
     *
     * Example of superTaskOptions:
     * TW_CONFIRM_ENABLE_IVOL_OFC | TW_CONFIRM_ALTER_SS_IVOL_OFC | TW_CONFIRM_IVTOC
     * Perform TW_CONFIRM + TW_CONFIRM_ENABLE and TW_CONFIRM + TW_CONFIRM_ALTER_SS for IVOL_OFC
     * Perform only TW_CONFIRM + TW_CONFIRM_IVTOC for IVTOC
     *
     * TW_CONFIRM_IvtOC and TW_CONFIRM_IvOlOfc will be private and with 2 new function:
     * make_Confirm(Options)
     * make_AlterSS(SubSystem)
     *
     * @param name Task Name
     * @param groupName Task group Name
     * @param updatedSourceLss source lss
     * @param updatedTargetLss target lss
     * @param pcuName Source Physical Control Unit Name
     * @param pcuLogicalAddress Source PCU Logical Address
     * @param volumes Source Logical Volumes
     * @param targetPcuName Target Physical Control Unit Name
     * @param targetLogicalAddress Target PCU Logical Address
     * @param targetVolumes Target Logical Volumes
     * @param options Task Options
     * @param saids Path SAIDs
     * @param ports Path Ports
     * @param pathNames PathNames
     * @param description Task Description
     * @param superTaskNumbers integer formed by combining TW_CONFIRM + TW_CONFIRM_ENABLE + TW_CONFIRM_ALTER_SS + TW_CONFIRM_IVTOC + TW_CONFIRM_IVOL_OFC
     * @param superTaskNames string formed by combining TW_SUPERSUPERTASK_NAME + any suffix
     * @param superTaskType super task operation type
     * @param superTaskOptions additional super task operations
     * @param remoteRws G5 Remote rws
     * @param remoteFcPort G5 Remote FC port
     * @exception rsTaskManagerCloneException task has error which prevents cloning
     */
    public void cloneSuperG5TaskToBackup(String name,
                                         String groupName,
                                         int updatedSourceLss,
                                         int updatedTargetLss,
                                         String pcuName,
                                         int pcuLogicalAddress,
                                         int volumes[],
                                         String targetPcuName,
                                         int targetLogicalAddress,
                                         int targetVolumes[],
                                         int options,
                                         String[] saids,
                                         String[] ports,
                                         String[] pathNames,
                                         String description,
                                         int superTaskNumbers[],
                                         String superTaskNames[],
                                         int superTaskType,
                                         int superTaskOptions,
                                         String remoteRws,
                                         int remoteFcPort) throws rsTaskManagerCloneException;

    /**
     * *OBSOLETE* Clones task using      *(see rsCopy/rsTask.uncloneTask() for use)*
     * *obsolete clonePPRCTask features* *(i.e. it only has limited recovery ability)*
     * Creates a masked task object for PPRC and delivers
     * to XML Handler to perform recovery on Exception errors.
     *
     * This method supports the CSS Task-Control-File
     * information.  This method will generate a masked task
     * name and an appropriate task group name for the task.
     * It will generate targetSSID, sourceSSID, targetVolumes
     *
     * The second method does not support the CSS TCF method
     * and therefore is not guaranteed to behave the same.  It
     * allows the user to directly specify information for the
     * task in the form of Task Name, Task Description, target
     * system pcu name, target system pcu logical address, target
     * lss, and target volumes.
     *
     * @param name Task Name
     * @param groupName Task group Name
     * @param updatedSourceLss source lss
     * @param sourceLogicalAddresses Source Logical Addresses
     * @param pcuName Source Physical Control Unit Name
     * @param pcuLogicalAddress Target PCU Logical Address
     * @param volumes Target Logical Volumes
     * @param targetPcuName Target Physical Control Unit Name
     * @param targetLogicalAddress Target PCU Logical Address
     * @param targetVolumes Target Logical Volumes
     * @param options Task Options
     * @param saids Path SAIDs
     * @param ports Path Ports
     * @param pathNames PathNames
     * @param description Task Description
     * @param newRunNumber Run Number
     * @param submitterType Submitter Type
     * @param remoteRws G5 Remote rws
     * @param remoteFcPort G5 Remote FC port
     * @exception rsTaskManagerCloneException task has error which prevents cloning
     */
    public void cloneG5TaskToBackup2(String name,
                                     String groupName,
                                     int updatedSourceLss,
                                     int sourceLogicalAddresses[],
                                     String pcuName,
                                     int pcuLogicalAddress,
                                     int volumes[],
                                     String targetPcuName,
                                     int targetLogicalAddress,
                                     int targetVolumes[],
                                     int options,
                                     String[] saids,
                                     String[] ports,
                                     String[] pathNames,
                                     String description,
                                     int newRunNumber,
                                     int submitterType,
                                     String remoteRws,
                                     int remoteFcPort) throws rsTaskManagerCloneException;

    /**
     * *OBSOLETE* Clones task using      *(see rsCopy/rsTask.uncloneTask() for use)*
     * *obsolete clonePPRCTask features* *(i.e. it only has limited recovery ability)*
     * Creates a masked task object for SuperTasks and delivers to
     * XML Handler to perform recovery on Exception errors.
     *
     * The method does not support the the CSS Task-Control-File
     * information.  It allows the user to directly specify
     * information for the SuperTask in the form of Task Name,
     * Task Group Name, updated source LSS, updated target LSS,
     * source pcu name, source pcu logical address, source volumes,
     * target pcu name, target pcu logical address, target volumes,
     * options, path information, description, run number, submitter
     * type, superTaskNumbers, superTaskNames, superTaskType and
     * superTaskOptions.
     *
     * The superTaskNumbers[] will have same size as targetVolumes.
     * It provide the team check task number to be associated with
     * the volume targetVolume[i] (superTaskNumber[i]).  The superTaskName
     * is a string provided to identify the team check task.
     * SuperTaskType is a constant TW_CONFIRM_PPRC_SCHEDULE,
     * TW_CONFIRM_FLC_SCHEDULE, TW_CONFIRM_PRIMARY_SCHEDULE or TW_CONFIRM_SECONDARY_SCHEDULE.
     * superTaskOptions contains the operation that will be perform for superTaskTask.
     * superTaskOptions is a combination between TW_CONFIRM_ENABLE_IndexNumber and TW_CONFIRM_ALTER_SS_IndexNumber.
     *
     * IndexNumber is calculated:
     *    _NAME = TW_CONFIRM_IVOL_OFC
     *    _NAME = TW_CONFIRM_IVTOC
     *
     * Example of superTaskOptions:
     * TW_CONFIRM_ENABLE_IVOL_OFC | TW_CONFIRM_ALTER_SS_IVOL_OFC | TW_CONFIRM_IVTOC
     * Perform TW_CONFIRM + TW_CONFIRM_ENABLE and TW_CONFIRM + TW_CONFIRM_ALTER_SS for IVOL_OFC
     * Perform only TW_CONFIRM + TW_CONFIRM_IVTOC for IVTOC
     *
     * TW_CONFIRM_IvtOC and TW_CONFIRM_IvOlOfc will be private and with 2 new function:
     * make_Confirm(Options)
     * make_AlterSS(SubSystem)
     *
     * @param name Task Name
     * @param groupName Task group Name
     * @param updatedSourceLss source lss
     * @param sourceLogicalAddresses Source Logical Addresses
     * @param pcuName Source Physical Control Unit Name
     * @param pcuLogicalAddress Source PCU Logical Address
     * @param volumes Source Logical Volumes
     * @param targetPcuName Target Physical Control Unit Name
     * @param targetLogicalAddress Target PCU Logical Address
     * @param targetVolumes Target Logical Volumes
     * @param options Task Options
     * @param saids Path SAIDs
     * @param ports Path Ports
     * @param pathNames PathNames
     * @param description Task Description
     * @param superTaskNumbers integer formed by combining TW_CONFIRM + TW_CONFIRM_ENABLE + TW_CONFIRM_ALTER_SS + TW_CONFIRM_IVTOC + TW_CONFIRM_IVOL_OFC
     * @param superTaskNames string formed by combining TW_SUPERSUPERTASK_NAME + any suffix
     * @param superTaskType super task operation type
     * @param superTaskOptions additional super task operations
     * @param remoteRws G5 Remote rws
     * @param remoteFcPort G5 Remote FC port
     * @exception rsTaskManagerCloneException task has error which prevents cloning
     */
    public void cloneSuperG5TaskToBackup2(String name,
                                          String groupName,
                                          int updatedSourceLss,
                                          int sourceLogicalAddresses[],
                                          String pcuName,
                                          int pcuLogicalAddress,
                                          int volumes[],
                                          String targetPcuName,
                                          int targetLogicalAddress,
                                          int targetVolumes[],
                                          int options,
                                          String[] saids,
                                          String[] ports,
                                          String[] pathNames,
                                          String description,
                                          int superTaskNumbers[],
                                          String superTaskNames[],
                                          int superTaskType,
                                          int superTaskOptions,
                                          String remoteRws,
                                          int remoteFcPort) throws rsTaskManagerCloneException;

    /**
     * Clones a task to a different target physical control unit.
     * Task options are maintained unless task is to/from SCSI
     * volumes.  Clone will update task options accordingly. Only
     * target physical control unit and target volumes are updated among the task attributes.
     * Target volumes is required if target physical control unit
     * is different from a task attribute.
     * Returns a cloned task for modification
     * (modification is to change source/target pcus,
     * and target volumes only).  Clone must be added manually.
     * @param oldTask a defined task
     * @return a duplicate of the defined task
     * @exception rsTaskManagerCloneException there was a problem cloning the task
     */
    public rsTask cloneTask(rsTask oldTask) throws rsTaskManagerCloneException;

    /**
     * Checks for unique task name prior to task commit
     * @param taskName to test for uniqueness
     * @exception rsTaskManagerCommitException task name is not unique
    */
    public void checkTaskName(String taskName) throws rsTaskManagerCommitException;

    /**
     * Performs sanity check on task and adds task to
     * DB and queue for submission when task run number
     * roles around. Note that a new database id is assigned
     * to the task, and the task is permanent.
     * Note that Run Number < = 0 will run the task immediately.
     * Note that ANTS_MAGIC_NUMBER is an acceptable run number for deferred task.
     * @param newTask to have sane checks and be added to
     * @param options task options
     * @exception rsTaskManagerCommitException the task was unable to be added for some reason
     * @exception rsTaskManagerWarningException task addition generated warnings
     * @exception rsTaskManagerException a serious exception happened during task addition
     */
    public void commitTask(rsTask newTask, int options)
    throws rsTaskManagerCommitException, rsTaskManagerWarningException, rsTaskManagerException;

    /**
     * Deletes Grouped tasks
     * @param tasks list of tasks
     * @param taskNames group task names
     * @param options task options for delete group
     * @exception rsTaskManagerDeleteException a problem occurred deleting task
     * @exception rsTaskManagerWarningException generated warning during group delete
     * @exception rsTaskManagerException a serious exception happened
     */
    public void deleteGroup(rsTask[] tasks, int[] taskNames, int options)
    throws rsTaskManagerDeleteException, rsTaskManagerWarningException, rsTaskManagerException;

    /**
     * Returns the status of Grouped tasks
     * @param groupID of suspect tasks
     * @return status of grouped tasks
     */
    public int getGroupStatus(int groupID);

    /**
     * Schedule a task.
     * Note that Run Number <= 0 will run the task immediately.
     * Note that ANTS_MAGIC_NUMBER is an acceptable runnumber for deferred process.
     * @param runNumber run number to be add to the task ewt
     * @param task to be scheduled for submission
     * @exception rsTaskManagerScheduleException error during scheduling attempt
     */
    public void scheduleSingleTask(int runNumber, rsTask task) throws rsTaskManagerScheduleException;

    /**
     * Schedules a task detemine by it ID.
     * Note that Run Number <= 0 will run the task immediately.
     * Note that ANTS_MAGIC_NUMBER is an acceptable runnumber for deferred process.
     * @param taskID of task for scheduling
     * @exception rsTaskManagerScheduleException error during scheduling attempt
     */
    public void scheduleTask(rsTask taskID) throws rsTaskManagerScheduleException;

    /**
     * Schedule super tasks.
     * Note that Run Number <= 0 will run the task immediately.
     * Note that ANTS_MAGIC_NUMBER is an acceptable runnumber for deferred process.
     * @param superSuperTaskId group of super-tasks
     * @param runNumber for super task ID
     * @exception rsTaskManagerScheduleException error during scheduling attempt
     */
    public void scheduleSuperSuperTask(int superSuperTaskId, int runNumber) throws rsTaskManagerScheduleException;

    /**
     * Death message from rsTask.
     * Notifies Task Manager that specific task ID has completed.
     * @param taskID task ID for DB
     */
    public void taskCompleted(int taskID);

    /**
     * Returns the total number of loaded tasks
     * @return number of loaded tasks
     */
    public int getNumberOfTasks();

    /**
     * Reports complete resync has left tasks active.
     */
    public void resyncTasks();

    /**
     * Reports a minor resync has left tasks active.
     */
    public void syncTasks();

    /**
     * Returns specific task by ID.
     * @param taskId identification number of task object
     * @return task object if found
     */
    public org.omg.CORBA.Object getTask(int taskId);

    /**
     * Reports a significant configuration change. (e.g.
     * ESS or HMC added or removed).
     * @param eventType type of event
     * @param element designating particular element
     * @param controlUnits number of control units to affect
     */
    public void reportConfigurationChange(int eventType, String element, String controlUnits);

    /**
     * Reports a configuration change to the NI (such
     * as NI configuration changes.
     * @param reasons change to report
     */
    public void reportNIConfigurationChange(String[] reasons);

    /**
     * Reads the entire log file into a String.
     * @return log file contents
     */
    public String readLog();

    /**
     * Reads the entire input file into a String.
     * @param fileName to be read
     * @return file contents
     */
    public String readLogFile(String fileName);

    /**
     * Clears the log file.
     */
    public void clearLog();

    /**
     * Accepts an old defined task and a newer version of
     * the task to use in place.  Options MUST be assigned
     * to set basic options to be used.  Old task must be valid.
     * @param oldTask to be cancelled
     * @param newTask to be put in place of old task
     * @param options ANTS_TASK_WAIT or ANTS_TASK_NOWAIT
     * @exception rsTaskManagerReplaceException unable to replace tasks
     * @exception rsTaskManagerWarningException generated warnings
     * @exception rsTaskManagerException a real error happened
     */
    public void replaceTask(rsTask oldTask, rsTask newTask, int options)
    throws rsTaskManagerReplaceException, rsTaskManagerWarningException, rsTaskManagerException;

    /**
     * Clear a unregulated logged file
     * @param fileName file name of file to be reset
     */
    public void clearLogFile(String fileName);

    /**
     * Builds the requested IDX file based on the menu
     * option selected.
     * @param menuSelected of IDX file to be created
     * @return if successfully created
     */
    public boolean buildIdxFile(int menuSelected);

    /**
     * Clear the internal database of idx
     * information for the menu option selected.
     * @param menuSelected flagged in idx file
     * @return true if successful
     */
    public boolean clearIdxFile(int menuSelected);

    /**
     * Sends idx file information to a specific
     * email address.
     * @param menuSelected flagged in idx file
     * @param emailAddr address for email
     * @return true if successful
     */
    public boolean emailIdxFile(int menuSelected, String emailAddr);

    /**
     * Returns all flags for idx file requested.
     * @param menuSelected flag to return for file
     * @return flags in decimal
     */
    public int readIdxFlags(int menuSelected);

    /**
     * Returns label for idx file requested.
     * @param menuSelected label to return for file
     * @return string for idx label
     */
    public String readIdxLabel(int menuSelected);

    /**
     * Returns the name of a file in the idx file
     * requested.
     * @param label label to return for file
     * @param item item within the idx file
     * @return string for name
     */
    public String readIdxName(int label, int item);

    /**
     * Returns the status of a super/super-task
     * @param superSuperTaskId of super/super task
     * @return status of super/super task
     */
    public int getSuperSuperTaskStatus(int superSuperTaskId);

    /**
     * Togethers two or more tasks together to form
     * a logical 'group' of tasks.  Tasks must have
     * equal options, run number and submit type after
     * first task in list.
     *
     * If the run number is ANTS_MAGIC_NUMBER, the grouped tasks will not run.
     * Note that ANTS_MAGIC_NUMBER is an acceptable runnumber for deferred grouping and ungrouping
     * @param name to add to grouping
     * @param desription description of the group
     * @param tasks to be grouped
     * @param options cmpat/diff
     * @exception rsTaskManagerGroupException unability to group tasks
     * @exception rsTaskManagerWarningException group generated some warnings
     * @exception rsTaskManagerException a real error has happened
     */
    public void groupTasks(String name,
                           String desription,
                           rsTask[] tasks,
                           int options) throws rsTaskManagerGroupException, rsTaskManagerWarningException, rsTaskManagerException;

    /**
     * Ungroups tasks or a grouped task.
     * Make sure to store task parameters
     * for re-creation if the group is
     * dissolved.
     * @param taskId user id assignment
     * @param options compat/diff
     * @exception rsTaskManagerUngroupException unable to ungroup tasks
     * @exception rsTaskManagerWarningException generated warnings during ungroup
     * @exception rsTaskManagerException real error happened to cause exception
     */
    public void ungroupTasks(int taskId, int options)
    throws rsTaskManagerUngroupException, rsTaskManagerWarningException, rsTaskManagerException;

    /**
     * Assists client GetAeSuperSuperTaskInfo by
     * returning complete info on current s/s tasks.
     * The strings will be formatted and parseable by
     * the caller the following order:
     *     SupSupTaskId,
     *     SupSupTask state,
     *     SupSupTaskFlags,
     *     SupTaskid list,         (i.e. 100,102,103,...
     *     Devman.tasks(s) list,   (i.e. 202,207,...
     *     SWAN_UI ID              (i.e. task_####
     *     SuperSupTaskname
     * @return formatted string of current super-supertasks
     */
    public String[] getSuperSuperTaskInformation();

    /**
     * Returns all active super/super tasks for a
     * specific device manager.
     * @param devmanid id number to filter
     * @return super/super tasks belonging to device manager
     */
    public rsTask[] getSuperSuperTasks(int devmanid);

    /**
     * Returns a task given the task name exists
     * @param taskName is name of task to find
     * @return task if exists and found
     */
    public rsTask findTask(String taskName);

    /**
     * Returns a collection of all tasks
     * @return array of all tasks
     */
    public rsTask[] getAllTasks();

    /**
     * Returns a basic task (rsTask) specific detail
     * information.
     * @return task state
     */
    public int getTaskState(int taskId);

    /**
     * Returns a basic task (rsTask) specific detail
     * information.
     * @return task run number
     */
    public int getRunNumber(int taskId);

    /**
     * Returns a basic task (rsTask) specific detail
     * information.
     * @return task source logical address
     */
    public int getSourceLogicalAddress(int taskId);

    /**
     * Returns a basic task (rsTask) specific detail
     * information.
     * @return task target logical address
     */
    public int getTargetLogicalAddress(int taskId);


    /**
     * Returns a basic task (rsTask) specific detail
     * information.
     * @return task specific options
     */
    public int getOptions(int taskId);

    /**
     * Returns a basic task (rsTask) specific detail
     * information.
     * @return task TaskOptions
     */
    public int[] getTaskOptions(int taskId);

    /**
     * Returns a basic task (rsTask) specific detail
     * information.
     * @return task conduit LSS
     */
    public int getConduitLSS(int taskId);

    /**
     * Returns a basic task (rsTask) specific detail
     * information.
     * @return task conduit PCU
     */
    public String getConduitPCU(int taskId);

    /**
     * Gets the source physical control name for the
     * task.
     * @return source physical control unit name;
     */
    public String getSourcePhysicalControlUnit(int taskId);

    /**
     * Gets the target physical control name for the
     * task.
     * @return target physical control unit name;
     */
    public String getTargetPhysicalControlUnit(int taskId);


    /**
     * Returns a basic task (rsTask) specific detail
     * information.
     * @return task source volumes
     */
    public int[] getSourceVolumes(int taskId);

    /**
     * Returns a basic task (rsTask) specific detail
     * information.
     * @return task target volumes
     */
    public int[] getTargetVolumes(int taskId);

    /**
     * Sets a specific task execution/pcu state flag.
     */
    public void setSuccessful(int taskId);

    /**
     * Sets a specific task execution/pcu state flag.
     * @param taskId identification number of task
     * @param errorStack error message stack
     */
    public void setFailed(int taskId, String[] errorStack);

    /**
     * Is task path/pair task ?
     * @return true is path/pair task
     */
    public boolean isPathTask(int taskId);

    /**
     * Cancels any tasks associated with a PCU or PCU/LSS.
     * @param pcu physical control unit name
     * @param lss (or -1 to ignore)
     */
    public void cancelTasks(String pcu, int lss);

    /**
     * Convenience methods that eliminate RMI overhead for
     * simultaneous clones/defines of tasks.
     *
     * Creates masked task objects for PPRC and delivers to
     * XML Handler to perform recovery on Exception errors.
     * The applet is not tied up waiting for the definitions
     * done.  Each task submitted must be unique.  If there
     * is only one task for the xml call then the safer
     * method called cloneTask is suggested.  If multiple
     * clones of the openTask are in the system, and only some
     * are submitted then XML in a failover situation may
     * submitted the 'other' clones if a failover happened.
     *
     * Note that a failover while this call is occurring may
     * leave tasks in a duplicate state.  XML will submit
     * all tasks that are "empty" for the run number on failover.
     *
     * A run number = 0 or less will run the task immediately.
     *
     * @param taskNames of tasks to clone to produce new ones
     * @param groupNames of task group in which to place cloned task
     * @param newSourceLss source lss
     * @param sourceLogicalAddresses source pcu logical addresses
     * @param pcuNames source physical control name
     * @param newTargetLss target lss
     * @param targetLogicalAddresses target logical addresses
     * @param targetPcuNames target pcu names
     * @param options task options
     * @param volumes source logical volumes of cloned task
     * @param newRunNumbers run number assigned to new task
     * @param saids source/target path SAIDs
     * @param ports source/target paths ports
     * @param pathNames source/target path names
     * @param titles descriptive title assigned new task
     * @param targetVolumes target logical volumes of cloned task
     * @param superTaskNames string formed by combining TW_SUPERSUPERTASK_NAME + any suffix
     * @param superTaskTypes super task operation type
     * @param superTaskOptions additional super task operations
     * @param remoteRws G5 Remote rws
     * @param remoteFcPorts G5 Remote FC ports
     * @exception rsTaskManagerCloneException error in cloning of tasks
     */
    public void cloneAllAltServerTasks(String[] taskNames,
                                       String[] groupNames,
                                       int[] newSourceLss,
                                       int[][] sourceLogicalAddresses,
                                       String[] pcuNames,
                                       int[] newTargetLss,
                                       int[][] targetLogicalAddresses,
                                       String[] targetPcuNames,
                                       int[] options,
                                       int[][] volumes,
                                       int[] newRunNumbers,
                                       String[][] saids,
                                       String[][] ports,
                                       String[][] pathNames,
                                       String[] titles,
                                       int[][] targetVolumes,
                                       String[][] superTaskNames,
                                       int[] superTaskTypes,
                                       int[] superTaskOptions,
                                       String[] remoteRws,
                                       int[] remoteFcPorts) throws rsTaskManagerCloneException;

    /**
     * Convenience methods that eliminate RMI overhead for
     * simultaneous clones/defines of tasks.
     *
     * Creates masked task objects for PPRC and delivers to
     * XML Handler to perform recovery on Exception errors.
     * The applet is not tied up waiting for the definitions
     * done.  Each task submitted must be unique.  If there
     * is only one task for the xml call then the safer
     * method called cloneTask is suggested.  If multiple
     * clones of the openTask are in the system, and only some
     * are submitted then XML in a failover situation may
     * submitted the 'other' clones if a failover happened.
     *
     * Note that a failover while this call is occurring may
     * leave tasks in a duplicate state.  XML will submit
     * all tasks that are "empty" for the run number on failover.
     *
     * A run number = 0 or less will run the task immediately.
     *
     * Note that ANTS_MAGIC_NUMBER is an acceptable runnumber for CG.
     *
     * @param taskNames of tasks to clone to produce new ones
     * @param groupNames of task group in which to place cloned task
     * @param newSourceLss source lss
     * @param sourceLogicalAddresses source pcu logical addresses
     * @param pcuNames source physical control name
     * @param wwnns source Wwnn
     * @param newTargetLss target lss
     * @param targetLogicalAddresses target logical addresses
     * @param targetPcuNames target pcu names
     * @param targetWwnnNames target wwnn
     * @param options task options
     * @param volumes source logical volumes of cloned task
     * @param newRunNumbers run number assigned to new task
     * @param saids source/target path SAIDs
     * @param ports source/target paths ports
     * @param pathNames source/target path names
     * @param titles descriptive title assigned new task
     * @param targetVolumes target logical volumes of cloned task
     * @param superTaskNames string formed by combining TW_SUPERSUPERTASK_NAME + any suffix
     * @param superTaskTypes super task operation type
     * @param superTaskOptions additional super task operations
     * @param remoteRws G5 Remote rws
     * @param remoteFcPorts G5 Remote FC ports
     * @exception rsTaskManagerCloneException error in cloning of tasks
     */
    public void cloneAllAltServerTasks2(String[] taskNames,
                                        String[] groupNames,
                                        int[] newSourceLss,
                                        int[][] sourceLogicalAddresses,
                                        String[] pcuNames,
                                        long[] wwnns,
                                        int[] newTargetLss,
                                        int[][] targetLogicalAddresses,
                                        String[] targetPcuNames,
                                        long[] targetWwnnNames,
                                        int[] options,
                                        int[][] volumes,
                                        int[] newRunNumbers,
                                        String[][] saids,
                                        String[][] ports,
                                        String[][] pathNames,
                                        String[] titles,
                                        int[][] targetVolumes,
                                        String[][] superTaskNames,
                                        int[] superTaskTypes,
                                        int[] superTaskOptions,
                                        String[] remoteRws,
                                        int[] remoteFcPorts) throws rsTaskManagerCloneException;

    /*
     * Advanced serverReplaceTask allows redefine
     * a task with additional parameters beyond base attrs.
     * the superTask options can be used to 'confirm' the
     * pprc has ocurred. (pathNames are currently not used
     * by this call)
     *
     * Returns an integer indicating success (0) or failure (non-zero)
     *
     * Note that ANTS_MAGIC_NUMBER is an acceptable runnumber for deferred replace.
     */

    // Replace Task Methods Using SS + LA
    public int serverReplaceTask(String TaskName,
                                 String TaskGroupName,
                                 String TaskDescription,
                                 int SourceSSID,
                                 int SourceVolumeNumbers[],
                                 String TargetPhysicalControlUnitName,
                                 int TargetPcuLogicalAddress,
                                 int TargetVolumeNumbers[],
                                 String SourcePhysicalControlUnitName,
                                 int SourcePcuLogicalAddress,
                                 int TaskOptions[],
                                 int RunNumber,
                                 String PathSAIDs[],
                                 String PathPortNumbers[],
                                 String PathNames[],
                                 String PprcVersion,
                                 int TeamCheckTaskNumbers[],
                                 String TeamCheckTaskNames[],
                                 int TeamCheckTaskType,
                                 int TeamCheckTaskEnVolumeOptions,
                                 String PprcTaskCreateString,
                                 int FeatureNumbers) throws rsTaskManagerReplaceException, rsTaskManagerException;

    // Replace Task Methods Using WWNN + LA
    public int serverReplaceTask2(String TaskName,
                                  String TaskGroupName,
                                  String TaskDescription,
                                  int SourceSSID,
                                  int SourceVolumeNumbers[],
                                  String TargetPhysicalControlUnitName,
                                  long TargetWwnn,
                                  int TargetPcuLogicalAddress,
                                  int TargetVolumeNumbers[],
                                  String SourcePhysicalControlUnitName,
                                  long SourceWwnn,
                                  int SourcePcuLogicalAddress,
                                  int TaskOptions[],
                                  int RunNumber,
                                  String PathSAIDs[],
                                  String PathPortNumbers[],
                                  String PathNames[],
                                  String PprcVersion,
                                  int TeamCheckTaskNumbers[],
                                  String TeamCheckTaskNames[],
                                  int TeamCheckTaskType,
                                  int TeamCheckTaskEnVolumeOptions,
                                  String PprcTaskCreateString,
                                  int FeatureNumbers) throws rsTaskManagerReplaceException, rsTaskManagerException;


    /*
     * Convenience method (script method) that clones and defines
     *
     * Creates masked task object for PPRC and delivers to
     * XML Handler to perform recovery on Exception errors.
     *
     * The applet is not tied up waiting for the definitions done.
     * Each task submitted must be unique.  If there is only one task for
     * the xml call then the safer method called cloneTask is suggested.
     * If multiple clones of the openTask are in the system, and only some
     * are submitted then XML in a failover situation may submitted the 'other'
     * clones if a failover happened.
     *
     * Note that a failover while this call is occurring may leave tasks in a
     * duplicate state.  XML will submit all tasks that are "empty" for the run number
     * on failover.
     *
     * A run number = 0 or less will run the task immediately.
     *
     * This method will return with Success value = 0 or Failure value = 1.
     *
     * Note that ANTS_MAGIC_NUMBER is an acceptable runnumber Commit task.
     *
     * This first method does not support using WWNNs.
     *
     */

    // Commit Task Methods Using SS + LA
    public int serverCommitTask(String TaskName,
                                String TaskGroupName,
                                int SourceSSID,
                                int SourceVolumeNumbers[],
                                String TargetPhysicalControlUnitName,
                                int TargetPcuLogicalAddress,
                                int TargetVolumeNumbers[],
                                String SourcePhysicalControlUnitName,
                                int SourcePcuLogicalAddress,
                                int TaskOptions[],
                                int RunNumber,
                                String PathSAIDs[],
                                String PathPortNumbers[],
                                String PathNames[],
                                String PprcVersion,
                                int TeamCheckTaskNumbers[],
                                String TeamCheckTaskNames[],
                                int TeamCheckTaskType,
                                int TeamCheckTaskEnVolumeOptions,
                                String PprcTaskCreateString,
                                int FeatureNumbers) throws rsTaskManagerCommitException;

    /*
     * Convenience method (script method) that clones and defines
     *
     * Creates masked task object for PPRC and delivers to
     * XML Handler to perform recovery on Exception errors.
     *
     * The applet is not tied up waiting for the definitions done.
     * Each task submitted must be unique.  If there is only one task for
     * the xml call then the safer method called cloneTask is suggested.
     * If multiple clones of the openTask are in the system, and only some
     * are submitted then XML in a failover situation may submitted the 'other'
     * clones if a failover happened.
     *
     * Note that a failover while this call is occurring may leave tasks in a
     * duplicate state.  XML will submit all tasks that are "empty" for the run number
     * on failover.
     *
     * A run number = 0 or less will run the task immediately.
     *
     * This method will return with Success value = 0 or Failure value = 1.
     *
     * Note that ANTS_MAGIC_NUMBER is an acceptable runnumber Commit task.
     *
     */

    // Commit Task Methods Using SS + WWNN
    public int serverCommitTask2(String TaskName,
                                 String TaskGroupName,
                                 int SourceSSID,
                                 int SourceVolumeNumbers[],
                                 String SourcePhysicalControlUnitName,
                                 long SourceWwnn,
                                 int SourcePcuLogicalAddress,
                                 int TargetVolumeNumbers[],
                                 String TargetPhysicalControlUnitName,
                                 long TargetWwnn,
                                 int TargetPcuLogicalAddress,
                                 int TaskOptions[],
                                 int RunNumber,
                                 String PathSAIDs[],
                                 String PathPortNumbers[],
                                 String PathNames[],
                                 String PprcVersion,
                                 int TeamCheckTaskNumbers[],
                                 String TeamCheckTaskNames[],
                                 int TeamCheckTaskType,
                                 int TeamCheckTaskEnVolumeOptions,
                                 String PprcTaskCreateString,
                                 int FeatureNumbers) throws rsTaskManagerCommitException;

    /*
     * Convenience method that does does NOT delete a grouped task
     * until the number of tasks returned is zero
     *
     * Returns a positive number if successfully requested
     * delete (in grouped task case. The number of sub-tasks
     * to be deleted (to allow caller to loop if desired).
     *
     * Returns 0 if not successful.
     *
     */

    public int serverDeleteGroup(String PprcTaskNames[],
                                 String PprcTaskGroupNames[]) throws rsTaskManagerDeleteException;

    /*
     * The second convenience method that groups a set of tasks together.
     *
     * It will specify a groupDescription for the task/group that is
     * the same as the groupName.
     *
     * Note that this method does /not/ support setting the sourceVolume feature
     * (wwnn feature) that now exists for commitTasks().
     *
     * Returns 0 if successful and 1 if not successful.
     *
     */

    public int serverGroupTasks(String newTaskName,
                                String groupDescription,
                                String PprcTaskNames[]) throws rsTaskManagerGroupException;

    /*
     * The third convenience method that allows caller to ungroup any group indicated.
     *
     * Returns 0 if successful and 1 if not successful.
     *
     */

    public int serverUngroupTasks(String deleteGroupNamed) throws rsTaskManagerUngroupException;
}
