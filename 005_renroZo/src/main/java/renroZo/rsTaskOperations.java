package renroZo;

import renroZo.rsTaskPackage.rsTaskStartedTaskException;
import renroZo.rsTaskPackage.rsTaskTargetException;

/** 
  * Interface class for internal task definition and maintenence <p>
  *
  * Methods are not to be use for other than task object classes.
  */
public interface rsTaskOperations {

	/**
	  * Modify source parameters for the task.
	  * This method does not make the change permanent
	  * in the database.
	  * THIS METHOD HAS PROBLEMS UPDATING SSs through WBEM...BETTER USE
	  * defineSource2 instead.
	  * @param pcuName of source
	  * @param logicalAddress of source
	  * @param volumes for source ( -1 means no volumes)
	  * @param lss for source
	  */
	public void defineSource(String pcuName,
		int logicalAddress,
		int[] volumes,
		int lss) ;

	/** 
	  * Used for commit/replace task to use wwnn instead of
	  * logical address to identify dest source.
	  * @param pcuName of source
	  * @param wwnn for creation of source
	  * @param logicalAddress of source
	  * @param volumes for source
	  * @param lss for source
	  */
	public void defineSource2(String pcuName,
		long wwnn,
		int logicalAddress,
		int[] volumes,
		int lss);
	
	/** 
	  * Modify target parameters for the task.
	  * This method does not make the change permanent
	  * in the database.
	  * THIS METHOD HAS PROBLEMS UPDATING SSs through WBEM...BETTER USE
	  * defineTarget2() instead.
	  * @param pcuName of target
	  * @param logicalAddress of target
	  * @param volumes to modify
	  * @param lss of modification
	  */
	public void defineTarget(String pcuName,
		int logicalAddress,
		int[] volumes,
		int lss) ;
	
	/** 
	  * Used for commit/replace task to use wwnn instead of
	  * logical address to identify dest.
	  * @param pcuName
	  * @param wwnn
	  * @param logicalAddress of target
	  * @param volumes of target for creation
	  * @param lss in target
	  */
	public void defineTarget2(String pcuName,
		long wwnn,
		int logicalAddress,
		int[] volumes,
		int lss);

	/** 
	  * Redefines task as an "remote-flashcopy". Remote-flashcopies
	  * do not grab a conduit so PCU/LSS parameters are deregistered
	  * from control unit lock table.  There are no source parameters
	  * necessary to define task.
	  * @param pcuName of pre-defined task
	  * @param conduitLSS for task
	  */

	public void defineRemoteFCSource(String pcuName, int conduitLSS);

	/**
	  * Gets the conduit Physical Control Unit name to be 
	  * used by the task.
	  * @return conduit Physical Control Unit name
	  */
	public String getConduitPCU();

	/**
	  * Gets the conduit logical address to be 
	  * used by the task.  Ex: '0'
	  * @return conduit LSS
	  */
	public int getConduitLSS();

	/**
	  * Sets conduit information for the current task.
	  * Most users will not call this function. They will
	  * instead use a task type that implicitly calls
	  * to grab it. (i.e. setting or making a task to range)
	  * @param pcuName of global conduit
	  * @param lss ID of location for conduit
	  */
	public void defineConduitInfo(String pcuName, int lss);

	/**
	  * Gets the source physical control name for the 
	  * task.
	  * @return source physical control unit name;
	  */
	public String getSourcePhysicalControlUnit();

	/** Gets the source LSS/logical address for the
	  * supplied task.
	  * @return source logical address.
	  */
	public int getSourceLogicalAddress();

	/** Gets the target LSS/logical for the
	  * suppiled task
	  * @return target logical address
	  */
	public int getTargetLogicalAddress();

	/** Get the source volumes for the supplied task. If a
	  * range, the first volume is returned, otherwise
	  * the matching array of volumes is returned.
	  * @return source volumes
	  */
	public int[] getSourceVolumes();

	/** Get the source subsystem for the supplied task
 	  * @return source subsystem
	  */
	public int getSourceSSID();
	
	/** Get the target subsystem for the supplied task
 	  * @return target subsystem
	  */
	public int getTargetSSID();

	/**
	  * Gets the target physical control name for the 
	  * task.
	  * @return target physical control unit name;
	  */
	public String getTargetPhysicalControlUnit();

	/** 
	  * Gets the number of targets returned by
	  * a getTargetVolumes. Most uses would be for
	  * validation or sometypes where a range cannot
	  * be returned.
	  * OBSOLETE -- DO NOT USE THIS METHOD
	  * @return number of target volumes
	  */
	public int getNumberofTargetVolumes();

	/** Get the target volumes for the supplied task. If a 
	  * range, the ranges are unrolled unless
	  * range expansion is disabled in task's options.
	  * @return target volumes
	  */
	public int[] getTargetVolumes();

	/** 
	  * Redefines the target volumes (usually
	  * because the ranges weren't, or variations
	  * because of a safe=1 command).
	  * Note that the old range is lost.
	  * @param newTargets to reassign
	  */
	public void reDefineTargetVolumes(int[] newTargets);

	/**
 	  * Sets a specific flag indicating a burp-test success
	  */
	public void setSuccessful();

	/**
	  * Sets the current state of the task to "failure".
	  * This method should only be called by airs-runner or
	  * rsTask recovery methods.  Other uses are not warranted.
	  * @param errorStack - error message stack
	  */
	public void setFailed(String[] errorStack);

	/**
	  * Sets the state of the task to "running". This method
	  * should only be called by airs-runner or rsTask
	  * recovery methods.  Other uses are not warranted.
	  */
	public void setRunning();

	/** Sets the state of the task to "not running".  This 
	  * method should only be called by airs-runner or rsTask
	  * recovery methods.  Other uses are not warranted.
	  */
	public void setNotRunning();

	/** Set task state to cancelled.  Cancelled tasks have not
	  * returned from server execution yet.  This method
	  * should only be called by airs-runner or rsTask
	  * recovery methods.  Other uses are not warranted.
	  */
	public void setCancelled();

	/**
	  * Get updated status for task.
	  * @return task status
	  */
	public String[] getTextStatus();
	
	/**
	  * Gets a color status field for the specific task.
	  * This is used by the client applet for visually
	  * displaying the task's state graphically.
	  * @return task's completion status
	  */
	public int getCompletionStatus();

	/** 
	  * Update the task name label. This function will append
	  * a modifier if name not unique.
	  * @param aName new task name
	  * @param aTaskGroupName new task group name
	  */
	public void updateName(String aName,
		String aTaskGroupName);

	/**
	  * Get the task name label.
	  * @return string for task
	  */
	public String getName();

	/**
	  * Get the task group name label.
	  * @return string for task
	  */
	public String getGroupName();

	/**
	  * Get the task user description
	  * @return description of task
	  */
	public String getDescription();

	/** 
	  * Converts an existing installed task
	  * into another type.
	  * (e.g. Convert a SIM Resta_prim into 
	  * Basic Resta-Primary Task.)
	  * WARNING: The method will not set task
	  * options for conversion to ANTS
	  * These must be either passed in
	  * defineTask() call or redefined in client
	  * call to replace().  Note that updated
	  * rsTask objects are NOT tied to the original
	  * and must be reinstalled or manually updated
	  * in permanent storage.
	  * @param taskType to update
	  * @param taskOptions to update
	  */
	public void updateType(int taskType, int taskOptions) ;

	/** 
	  * Converts an existing installed CSPS
	  * task into another task type.
	  * (e.g. Convert a CSPS Prim-Sec into
	  * SWAN Prim-Sec.   Or convert a CSPS
	  * PPRC Pair into generic PPRC Pair.)
	  * If convertABS == true, pprc/flc pairs are a generic pprc/flc pair.
	  * If convertABS == false (default), pprc/flc pairs are converted to absolute pprc/flc 
	  * 
	  * @implNote
	  * WARNING: The method will not set pprc options on conversion.
	  * These must be reset.  Note that updated
	  * rsTask objects are NOT tied to the original
	  * and must be reinstalled (or should be).
	  * @param taskType to convert
	  * @return true if successful
	  */
	public boolean updateType2(int taskType);

	/** 
	  * Converts an existing basic task into another task type.
	  * (e.g. Convert a Resta-Update into pprc update)
	  * @param newTaskOptions
	  * @return true if successful
	  */
	public boolean updateTaskOptions(int[] newTaskOptions);

	/**
	  * Sets C-P tasks to F-P.  This call sets the info for
	  * these up in the task after they've been redefined.
	  * (Will not work for resta-tasks).
	  * @param aPCU for conret. F-C task
	  * @param aLSS for conret. F-C task
	  */
	public void updateRemoteFCSource(String aPCU, int aLSS);

	/**
	  * Gets the rsTask "type" assigned. This call is useful for
	  * WBEM logic to safely determine if accessing member
	  * variables will return a valid value or cause an exception.
	  * All proxy classes are wrapped by rsTask in a abstraction
	  * layer.  For example, calling getTargetSSID on a Resta
      * task would return an exception. However, the same call
	  * would return a null value on a PPRC task.  Simple casting
	  * by the caller can prevent the unknown messes later 
	  * on.
	  * @return the internal task objects type
	  */
	public int getTaskType();

	/**
	  * Get the task options for the active task. Call should be
	  * made to the supported 'helper functions within the
	  * rsTask class to minimize problems as some values are
	  * internally calculated and returned by the helper. The
	  * values Object returned by this routine could cause older
	  * ANTS code to go unstable.
	  * @return options of task -- manipulated for client/server
	  */
	public int getOptions();
	
	/**
	  * Get the secondary task options for the active task. Call should be
	  * made to the supported 'helper functions within the
	  * rsTask class to minimize problems as some values are
	  * internally calculated and returned by the helper. The
	  * values Object returned by this routine could cause older
	  * ANTS code to go unstable.
	  * @return TaskOptions of task
	  */
	public int[] getTaskOptions();

	/**
	  * Set the submitter type who is initiating the
	  * task being defined.
	  * @param submitterType
	  */
	public void defineSubmitter(int submitterType);


	/**
	  * Get the submitter type who initiated the 
	  * task.
	  * @return int submitter
	  */
	public int getSubmitter();

	/**
	  * Gets the internal ID associated with the task. ID is only rsTask
	  * internally and should not be relied on to persist to a server call.
	  * @return int for task id
	  */
	public int getTaskIdentification();

	/**
	  * Defines a path for a PPRC-Task.
	  * @param SAIDs for paths
	  * @param ports for paths
	  */
	public void definePaths(String[] SAIDs,
						String[] ports) throws rsTaskTargetException;

	/** 
	  * Returns the defined SAIDs used by the
	  * PPRC paths.  Note that the returned
	  * SAID's are not guaranteed valid, 
	  * only what had been passed.
	  */
	public String[] getPathSAIDs();  

	/**
	  * Returns the the defined PortIDs used by the
	  * PPRC paths.  Note that the return ports
	  * are not guaranteed valid, only what had
	  * been passed.
	  * @return String[] port ids defined paths
	  */
	public String[] getPathPorts();  

	/**
	  * Starts an existing defined and committed task. Tasks
	  * can be started called without errors only after a commit has
	  * has been accepted an existing in the internal database of
	  * tasks. If a duplicate entry name exists already in the
	  * permanent db, IF bCommitOutstanding is false,
	  * an exception will be thrown.
	  * If runNumber is 0, the task is added
	  * to the global task list for immediate activation,
	  * otherwise the task is activated when the global
	  * run number multiplied by runNumber
	  * becomes a multiple of number that "slices" up the
	  * work queue.
	  *
	  * Note that ANTS_MAGIC_NUMBER is an acceptable run number
	  * for deferred task addition. This method is executed from the point of notes in the following order:
	  * - updateTaskGroupName method
	  * - acceptTaskName
	  * - assertTaskDescription
	  * - setSubmitter
	  * - runNumber
	  * @param runNumber for task       
	  */
	public void startTask(int runNumber) throws rsTaskStartedTaskException;

	/**
	  * Gets the runNumber for outstanding task as it had
	  * been alloted in the EWT. If the task has not be
	  * assigned a run number (== -1), the outstanding
	  * run number from current startTask should be
	  * returned.
	  * @return run number of task.
	  */
	public int getRunNumber();

	/**
	  * Was the task started in path-mode or
	  * phone number mode?
	  * @return true if path-task
	  */
	public boolean isPathTask();

	/**
	  * Returns the super task info (super tasks)
	  * @return array for targetVolumes containing
	  * their superTaskIds
	  */
	public int[] getSuperTaskInformation();

	/**
	  * Redefines the task with a different task group.
	  * If not a legal group name, an exception is
	  * thrown.
	  * @param aName
	  */
	public void defineGroupName(String aName); 

	/**
	  * Returns the all s/s tasks belonging to a
	  * devman in ANTS user interface inorder
	  * as they are shown in s/s AE panel (not db)
	  * @return array of strings with various data
	  * members filtered out for rsFrame caller
	  */
	public String[] getSuperSuperTaskInformation();

	/**
	  * Undefines the super supertask
	  * information for an active task.
	  */
	public void undefineSuperSuperTask();

	/**
	  * Tries to get task version label.
	  * @return most recent task version string number
	  * that still matchs based on compat
	  */  
	public int getTaskVersionNumber();

	/**
	  * Tries to get task version label.
	  * @return most recent task version string that
	  * still matches based on compat
	  */
	public String getTaskVersionString();

	/**
	  * Tries to set task version number.
	  * @param aVersion
	  * @return true if succesful
	  */
	public boolean setTaskVersionNumber(int aVersion);
	
	/** 
	  * Tries to set task version string.
	  * @param aVersion
	  * @return true if succesful
	  */
	public boolean setTaskVersionString(String aVersion);

	/**
	  * Tries to get task create string.
	  * @return task create string
	  */
	public String getTaskCreateString();

		
	/**
	  * Checks whether the task has a feature.
	  * @param aVersion
	  * @return true if successful
	  */
	public boolean hasTaskFeature(int aVersion);
	
	/**
	  * Forces an update of the rsTask version# to the
	  * latest current version that compat mode is set at.
	  */
	public void updateTaskVersion() ;

	/**
	  * Returns source WWNN of task
	  * Returns 0 if not set.
	  */
	public long getSourceWWNN();
	
	/**
	  * Returns target WWNN of task
	  * Returns 0 if not set.
	  */
	public long getTargetWWNN();
}; // rsTaskOperations
