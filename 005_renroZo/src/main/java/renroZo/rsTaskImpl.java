package renroZo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import renroZo.rsTaskPackage.rsTaskStartedTaskException;
import renroZo.rsTaskPackage.rsTaskTargetException;

/**
 * Server-side task object. Its state is set through define and update calls and then checked by
 * startTask.
 */
class rsTaskImpl extends _rsTaskImplBase implements rsTask {

	// Task name used by the client to identify it.
	public String taskName = "undefined";

	// Task description used by the client to identify it.
	public String taskDescription = "undefined";

	// taskType identifies the type of task (-1 when undefined).
	public int taskType = -1;

	// taskOptions provides a collection of Task features. The taskType 
	// defines the overall type of Task to be performed.
	// An array is used since multiple options may be provided. 
	private wbCsTaskOptions taskOptionsObj; 
	
	// Source is the Task element describing the source volumes for the copy operation
	public rsTaskElement source;

	// Conduit is the Task element describing the remote FC path used
	// to transmit data to the target volumes.
	public rsTaskElement conduitInfo;
	
	// Target is the Task element describing the target volumes for the copy operation
	// and the SAIDs and ports of the paths.
	public rsTaskElement target;

	// Textual information describing the status of a Task. For a Task which completed successfully
	// the text information will be a single string containing "no failure", for a failed Task
	// the String array will consist of each textual error. The textual data is used for display purposes only.
	public String[] textStatus;

	// Completion status provides information on the state of the Task.
	public int completionStatus = 1;

	// Client identification number of this instance of the Task.
	public Integer clientId;
	
	/**
	 * The id is fixed at construction and never changed afterwards.
	 */
	public int taskIdentification;
	
	public boolean pathTask;
	
	public int runNumber;
	
	public String groupName = "undefined";
	/**
	 * -1 means the task is not in a group; isPartOfGroup tests both ids for -1.
	 */
	public int superTaskIdentification = -1;
	public int superTaskIndex;
	public int superSuperTaskIdentification = -1;
	public String superSuperTaskName;
	public String superSuperTaskDescription;
	
	// Task version information
	public rsTaskVersion taskVersion;
	
	/**
	 * The options and version objects are created here so that hasOption, getOptions and the
	 * version calls never see null.
	 */
	public rsTaskImpl(int taskIdentification) {
		taskOptionsObj = new wbCsTaskOptions();
		taskVersion = new rsTaskVersion();
		this.taskIdentification = taskIdentification;
		servants.put(Integer.valueOf(taskIdentification), this);
	}	

	/**
	 * The task objects of this process by identification: a reference to one of them that comes
	 * back through the ORB stands for the object itself (rsTaskHelper.read).
	 */
	static java.util.Hashtable servants = new java.util.Hashtable();

	// Define super super Task information
	public void defineSuperSuperTask(int superSuperTaskIdentification, String superSuperTaskName,
									String superSuperTaskDescription, int superTaskIdentification,
									int superTaskIndex) {
		this.superTaskIdentification = superTaskIdentification;
		this.superTaskIndex = superTaskIndex;
		this.superSuperTaskIdentification = superSuperTaskIdentification;
		this.superSuperTaskName = superSuperTaskName;
		this.superSuperTaskDescription = superSuperTaskDescription;
	}

	// Undefine super super Task information
	public void undefineSuperSuperTask() {
		superTaskIndex = 0;
		superTaskIdentification = -1;
		superSuperTaskIdentification = -1;
		superSuperTaskName = null;
		superSuperTaskDescription = null;
	}

	// Defines the source control unit, logical addresses and volumes to copy
	// from.
	public void defineSource(String pcuName, int logicalControlUnitAddress,
						 int[] volumes, int ssid) {
		// 0 stands for an unknown WWNN.
		defineSource2 (pcuName, 0, logicalControlUnitAddress, volumes, ssid);
	}

	// Defines the source control unit, logical addresses and volumes to copy
	// from.
	public void defineSource2(String pcuName, long pcuWWNN, int logicalControlUnitAddress, 
							  int[] volumes, int ssid) {
		source  = new rsTaskElement (pcuName, pcuWWNN, logicalControlUnitAddress, volumes, ssid);
	}

	// Returns the source volume control unit for a Task.
	public String getSourcePhysicalControlUnit() {
		// Consider the case where were in the midst of constructing a Task
		// and the source may not have been defined yet.
		if (source == null) {
			// Only the source PCU getter allows a missing source. The other source and target
			// getters throw NullPointerException until defineSource or defineTarget has run.
			return "undefined";
		}
		else {
			return source.getPhysicalControlUnit();
		}
	}
	
	// Returns the source logical address for a Task.
	public int getSourceLogicalAddress() {
		return source.getLogicalAddress();
	}

	// Return the source volume numbers for the Task.
	// The volume numbers are relative to the lcuAddress used to find the volumes on the 
	// source DSCU.
	public int[] getSourceVolumes() {
		return source.getVolumes();
	}
	
	// Return the number of source volumes
	public int getNumberofSourceVolumes() {
		// Throws NullPointerException when the element's volume array is null.
		return source.getVolumes().length;
	}
	
	// Get the source SSID
	public int getSourceSSID() {
		return source.getSSID();
	}
	
	// Get the target SSID
	public int getTargetSSID() {
		return target.getSSID();
	}

	// Get the source WWNN
	public long getSourceWWNN() {
		return source.getWWNN();
	}

	// Defines the target control unit, logical addresses and volumes to which
	// the specified source will be copied.
	public void defineTarget(String pcuName, int logicalControlUnitAddress, int[] volumes, int ssid) {
		defineTarget2(pcuName, 0, logicalControlUnitAddress, volumes, ssid);
	}
	
	// Defines the target control unit, logical addresses and volumes to which
	// the specified source will be copied.
	public void defineTarget2(String pcuName, long pcuWWNN, int logicalControlUnitAddress, 
						 	  int[] volumes, int ssid) {
		target  = new rsTaskElement (pcuName, pcuWWNN, logicalControlUnitAddress, volumes, ssid);
    }

	// Returns the target volume control unit for a Task.
	public String getTargetPhysicalControlUnit() {
		return target.getPhysicalControlUnit();
	}
	
	// Returns the target logical address for a Task.
	public int getTargetLogicalAddress() {
		return target.getLogicalAddress();
	}

	// Return the number of target volumes
	public int getNumberofTargetVolumes() {
		return target.getVolumes().length;
	}
	
	// Redefine the target volumes
	public void reDefineTargetVolumes(int[] volumes) {
		target.setVolumes(volumes);
	}
	
	// Return the target volume numbers for the Task.
	// The volume numbers are relative to the lcuAddress used to find the volumes on the 
	// target DSCU.
	public int[] getTargetVolumes() {
		return target.getVolumes();
	}
	
	// Get the target WWNN
	public long getTargetWWNN() {
		return target.getWWNN();
	}
	
	// Defines the remote FC conduit control unit and logical address.
	public void defineRemoteFCSource(String pcuName, int logicalControlUnitAddress){
		defineConduitInfo(pcuName, logicalControlUnitAddress);
	}

	public String getConduitPCU() {
		String conduitPcuName = "undefined";
		
		if (conduitInfo != null) {
			if (conduitInfo.getPhysicalControlUnit() != null) {
				conduitPcuName = conduitInfo.getPhysicalControlUnit();
			}
		}
		return conduitPcuName;
	}
	
	public int getConduitLSS() {
		int conduitLSSId = -1;
				
		if (conduitInfo != null) {
			conduitLSSId = conduitInfo.getLogicalAddress();
		}
		return conduitLSSId;
	}
	// Define FailOver Conduit information
	// Defines the FailOver conduit PCU, logical addresses.
	public void defineConduitInfo(String pcuName, int logicalControlUnitAddress){
		// The conduit element has no volumes (null) and uses 0 for both WWNN and SSID, so its
		// getVolumes must not be used.
		conduitInfo  = new rsTaskElement (pcuName, 0, logicalControlUnitAddress, null, 0);
	}
	
	// Set the Task to successful. The Task's completion status is set to SUCCESSFUL.
	public void setSuccessful() {
		// The status codes used are 0 running, 1 not running, 2 failed, 3 successful and 4
		// cancelled; startTask and updateTask depend on these values.
		completionStatus = 3;
		String[] noFailureMessage = {"no failure"};
		textStatus = noFailureMessage ;
	}

	// Set Task to failed. The Task's completion status is set to FAILED.
	// The Task's textual status should be updated to provide failure information.
	public void setFailed(String[] textStatus) {
		// Add the textual status
		this.textStatus = textStatus;
		completionStatus = 2;
	}
	
	// Set the Task to cancelled. The Task's completion status is set to CANCELLED.
	public void setCancelled() {
		// Clearing textStatus makes getTextStatus return an empty array.
		textStatus =null;
		completionStatus = 4;
	}
	
	// Set the Task to running. The Task's completion status is set to RUNNING;
	public void setRunning() {
		textStatus =null;
		completionStatus = 0;
	}

	// Set the Task to not running. The Task's completion status is set to NOT_RUNNING;
	public void setNotRunning() {
		textStatus =null;
		completionStatus = 1;
	}
	
	public int getTaskVersionNumber()
	{
		return rsVersion.getVersionNumber(getTaskVersionString(), 0);
	}
	
	public String getTaskVersionString()
	{
		return taskVersion.getCreateString(1);
	}

	public rsTaskVersion getTaskVersion() {
		return this.taskVersion;       
	}
	
	public boolean setTaskVersion(String versionString) {
		boolean rc = this.taskVersion.setVersion(versionString);
		// Features are resynced from the options only when the version is accepted and its status
		// equals 0.
		if (rc && this.taskVersion.isTaskVersionStatusEqual(0)) {
			updateTaskVersion();
		}
		return rc;
	}
	
	public String getTaskCreateString()
	{
		return taskVersion.getCreateString();
	}
	
	public boolean hasTaskFeature(int featureIndex) {
		return taskVersion.hasFeature(featureIndex);
	}
	
	public boolean setTaskVersionNumber(int versionNumber) {
		return(setTaskVersionNumber2(versionNumber, false));
    }
    
    private boolean setTaskVersionNumber2(int versionNumber, boolean force) {
		boolean rc = false;
		// Type-1 version strings that already hold the number succeed at once. Non-type-1 strings
		// are only rewritten when force is true, and the public entry always passes false.
		if (taskVersion.isVersionStringType(1) &&
			getTaskVersionNumber() == versionNumber) {
			rc = true;
		}
		else if (!taskVersion.isVersionStringType(1) && !force) {
			rc = false;
		}
		else {
			int verNum = versionNumber;
			switch( verNum) {
				// Only 100 and 101 are written. Any other number returns false and leaves the
				// version as it was.
				case 100 :
				case 101 :
					String verStr = getTaskVersionString();
					verStr = rsVersion.setVersionNumber(verStr, 0, verNum);
					rc = setTaskVersionString(verStr);
					break;   	   	    
				default:
					break;    	    
			}	    
		}
		return rc;
    }
	
	public boolean setTaskVersionString(String versionString) {
		return(setTaskVersion(versionString));
	}
	
	// Bring the task version features in line with the task options
	public void updateTaskVersion()
    {
		// Each call maps a task option index, or a set of them, to a version feature index. A
		// feature is set only when its value differs.
		updateTaskFeature(17, 33);
		updateTaskFeature(19, 34);
		updateTaskFeature(29, 6);
		updateTaskFeature(16, 5);
		updateTaskFeature(30, 36);
		updateTaskFeature(32, 37);
		updateTaskFeature(33, 38);
		updateTaskFeature(wbCsTaskOptions.TASK_OPTIONS_PPRC_FOFB_FEATURES, 39);
		updateTaskFeature(36, 40);
		updateTaskFeature(37, 41);
		updateTaskFeature(22, 42);
		updateTaskFeature(wbCsTaskOptions.TASK_OPTIONS_FLC_CONSISTENCY_GROUP_FEATURES, 43);
		updateTaskFeature(wbCsTaskOptions.TASK_OPTIONS_INCR_FLC_FEATURES, 44);
		updateTaskFeature(38, 47);
    }

	/**
	 * With an index array, the feature is on when any of those options is set.
	 */
	private boolean updateTaskFeature(int taskOptionIndex, int versionFeatureIndex) {
		return updateTaskFeature(hasOption(taskOptionIndex), versionFeatureIndex);
	}
	
	private boolean updateTaskFeature(int[] taskOptionIndices, int versionFeatureIndex) {
		return updateTaskFeature(hasOption(taskOptionIndices), versionFeatureIndex);
	}

	private boolean updateTaskFeature(boolean hasFeature, int featureIndex) {
		boolean rc = false;
		if (hasFeature != taskVersion.hasFeature(featureIndex)) {
			rc = taskVersion.setFeature(featureIndex, hasFeature);
		}
		return rc;
	}

	public int getCompletionStatus() {
	  return completionStatus;
	}
	
	// Returns an array of strings describing the results of the Task 
	public String[] getTextStatus() {
		if (textStatus == null) {
			// Returns a new empty array instead of null, so callers can iterate without a null
			// check.
			return new String[0];
		}
		else { 
			return textStatus;
		}
	}

	// Update the name and description.
	public void updateName(	String newName, String newDesc) {
		taskName = newName;
		taskDescription = newDesc;
	}

	// Update the task type and the task options.
	public void updateType(		int newTaskType, int option ) {
		updateType2(newTaskType);
		int[] newOptions = {option};
		// The result is ignored; a rejected option leaves the options and the version features
		// unchanged.
		updateTaskOptions(newOptions);
	}

	public boolean updateType2(		int newTaskType ) {
		boolean rc = true;
		taskType = newTaskType;
		return rc;
	}

	// Update the task options. The task version features are updated
	// when the options were accepted.
	public boolean updateTaskOptions(int[] newOptions) {
		boolean status = taskOptionsObj.updateOptions(newOptions);
		if (status) {
			updateTaskVersion();
		}
		return status;
	}

	// Update the task options from an options object.
	// Returns false if no options object is given.
	public boolean updateTaskOptions(wbCsTaskOptions newTaskOptionsObj) {
		boolean status = false;
		if (newTaskOptionsObj != null) {
			status = updateTaskOptions(newTaskOptionsObj.getOptions());
		}
		return status;
	}
	
	// Redefines the remote FC conduit information.
	public void updateRemoteFCSource(	String pcuName, int logicalAddress) {
		defineConduitInfo(pcuName, logicalAddress);
	}
	
	public String getName() {
		return taskName;
	}
	
	public String getGroupName() {
		return groupName;
	}
		
	public String getDescription() {
		return taskDescription;
	}
	
	public int getTaskType() {
		return taskType;
	}
	
	public int getOptions() { 
		// Only the first option word is returned; it throws if the options array is empty.
		return taskOptionsObj.getOptions()[0]; 
	}

	public int[] getTaskOptions() { 
		return taskOptionsObj.getOptions(); 
	}

	public wbCsTaskOptions getTaskOptionsObj() {
		// A clone is handed out so callers cannot change this task's options without the version
		// being resynced.
		wbCsTaskOptions newOptions=(wbCsTaskOptions) taskOptionsObj.clone();
		return newOptions;
	}
	
	public void defineSubmitter(int submitter) {
		// getSubmitter returns 0 until this has been called.
		clientId = new Integer(submitter);
	}
		
	// Return the Task's submitter client's identification
	public int getSubmitter() {
		if (clientId == null) {
			return 0;
		} else {
			return clientId.intValue();
		}
	}

	// Return the Task's identification
	public int getTaskIdentification () {
		return taskIdentification;
	}

	// Define the SAIDs and FCP ports for the specific Task.
	public void definePaths(String[] SAIDList, String[] portList) throws rsTaskTargetException {
		// Throws NullPointerException if no target is defined yet. The declared
		// rsTaskTargetException is never thrown here.
		target.setSAIDList(SAIDList);
		target.setPortList(portList);
	}
	
	// Return the Path SAIDs for the specific Task.
	public String[] getPathSAIDs() {
		String[] SAIDList = target.getSAIDList();
		if (SAIDList == null) return new String[0];
		return SAIDList;
	}

	// Return the Path FCP ports for the specific Task.
	public String[] getPathPorts() {
		String[] portList = target.getPortList();
		if (portList == null) return new String[0];
		return portList;
	}
	
	// Start the task. Throws a rsTaskStartedTaskException if the Task has an
	// undefined type or its completion status is not RUNNING.
	public void startTask(int runNumber) throws rsTaskStartedTaskException {
		// Verify that the task type is not undefined
		if (taskType == -1) {
			// The order of checks matters: an undefined type is reported before the status check.
			throw new rsTaskStartedTaskException("TASK_09002");
		}
		// Verify that the task is in the running state
		if (this.completionStatus != 0) {
			// The caller must call setRunning first; any other status is rejected.
			throw new rsTaskStartedTaskException("TASK_09003");
		}
		// Record the run number and determine whether this is a path task
		this.runNumber = runNumber;
		// Task types not listed in setPathTask keep the previous pathTask value.
		setPathTask();
	}
	
	// Check if this is a path task
	public boolean isPathTask() {
		return pathTask;
	}
	
	// Method to return the super task information
	public int[] getSuperTaskInformation() {
		int[] superTaskInformation = new int[3];
		superTaskInformation[0] = superSuperTaskIdentification;
		superTaskInformation[1] = superTaskIdentification;
		superTaskInformation[2] = superTaskIndex;
		return superTaskInformation;
	}
	
	// Method to return the super super task name and description
	public String[] getSuperSuperTaskInformation() {
		String[] superSuperTaskInformation = new String[2];
		superSuperTaskInformation[0] = superSuperTaskName;
		superSuperTaskInformation[1] = superSuperTaskDescription;
		return superSuperTaskInformation;
	}

	// Define the task group name
	public void defineGroupName(String taskGroupName) {
		groupName = taskGroupName;
	}
	
	// Method to get the run number
	public int getRunNumber() {
		return runNumber;
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
 		in.defaultReadObject();
    }
    
	public boolean hasOption(int optionsIndex) {
		return taskOptionsObj.hasOption(optionsIndex);		
	}
	
	public boolean hasOption(int[] optionsIndexArr) {
		return taskOptionsObj.hasAnyOptions(optionsIndexArr);		
	}
	
	public void setPathTask() {    
		// Determine from the task type whether this is a path task
		switch (taskType) {
			case 1 :
			case 2 :
			case 3 :
			case 4 :
			case 5 :
			case 8 :
				pathTask = false;
				break;
			case 6 :
			case 7 :
			case 12 :
				pathTask = true;	
				break;
		}
	}
	
	// Method to update the group name
	public void updateGroupName(String taskGroupName) {
		// Renames the group in both fields so the group name and the super super task name stay
		// the same.
		superSuperTaskName = taskGroupName;
		groupName = taskGroupName;
	}
	
	// Method to verify if the task is part of a group
	public boolean isPartOfGroup() {
		if ((superSuperTaskIdentification == -1) || 
             (superTaskIdentification == -1)){
        	return false;
        }
        else {
        	return true;
        }
	}
       
	// Update the super super task information
	public void updateSuperSuperTask(int superSuperTaskIdentification, int superTaskIdentification) {
	    this.superSuperTaskIdentification = superSuperTaskIdentification;
	    this.superTaskIdentification = superTaskIdentification;	
	}
	
	// Define Task from Task information
	
	public void updateTask (
			String name, 
			String description, 
			int type, 
			wbCsTaskOptions options, 
			String sourcePcu, 
			long sourceWwnn, 
			int sourceAddr, 
			int[] sourceVolumes,
			String targetPcu, 
			long targetWwnn, 
			int targetAddr, 
			int[] targetVolumes,
			int status, 
			String[] errorMsg, 
			String[] portList, 
			String[] saidList,
			String superSuperTaskName,
			int[] superTaskIds,
			String[] superSuperTaskDescriptions,
			int sourceSSID, 
			int targetSSID,
			String conduitPcu, 
			int conduitAddr) 
	throws rsTaskTargetException, wbCsTaskOptionsException {	   
	    
		// Update the task name and description
		updateName(name, description);
		
		// Define the task type 
		updateType2(type);
		
		// Define the task options
		boolean statusUpdate = updateTaskOptions(options); 
		// Aborts after the name, type and option updates, so a task rejected here is only partly
		// updated.
		if (!statusUpdate) { throw new wbCsTaskOptionsException("Invalid task options"); }

		// Define the primary and secondary volumes
		defineSource2(sourcePcu, sourceWwnn, sourceAddr, sourceVolumes, sourceSSID);
		// The conduit is replaced on every update; a null conduitPcu makes getConduitPCU return
		// "undefined".
		defineConduitInfo(conduitPcu, conduitAddr);
		defineTarget2(targetPcu, targetWwnn, targetAddr, targetVolumes, targetSSID);
	  
	    // Define the SAID list and port list	
		definePaths(saidList, portList);

		// Define the super super task information (name and description come from the array)
		if ( (superTaskIds != null) && (superSuperTaskDescriptions != null) &&
		   (superTaskIds[0] != -1) && (superTaskIds[1] != -1)) {
			int superSuperTaskId = superTaskIds[0];
			int superTaskId = superTaskIds[1];
			int superTaskIndex = superTaskIds[2];
			defineSuperSuperTask(superSuperTaskId, superSuperTaskDescriptions[0],
			                     superSuperTaskDescriptions[1], superTaskId, superTaskIndex);
		}

		// Define the task status
		switch (status) {
			case 0:
				this.setRunning();
				break;
			case 1:
				this.setNotRunning();
				break;
			case 3:
				this.setSuccessful();
				break;
			case 2:
				this.setFailed(errorMsg);
				break;
			case 4:
				this.setCancelled();
				break;
		}
	}
}
