package renroZo;

/**
 *
 * Skeleton that uses the rsAppletServerConnection to talk to the remote
 * task manager object running on the server.
 *
 *****************************/

public class rsSkelTaskManager {

	/**
	 * All requests go through this connection.
	 */
	private rsAppletServerConnection appletServerConnection;

	private rsSkelTask[] taskList;
	private int[] superTaskInformation;

	private int[] taskStatus;
	private String[] taskNames;
	private rsAppletRequest ar[] = new rsAppletRequest[2];
	private  String[] textStatus;



	/**
	 ***************************
	 * Constructor
	 *
	 * @param connection Connection to the server, used to do transmission.
	 *
	 *****************************/
	public rsSkelTaskManager(rsAppletServerConnection connection) {
		// Save the connection
		appletServerConnection = connection;
		// Prepare the outgoing request
		ar[0] = new rsAppletRequest(0);

		// Initialize
		taskList = new rsSkelTask[0];
		superTaskInformation = new int[0];
		taskStatus = new int[0];
		taskNames = new String[0];
		textStatus = new String[0];
	}
	

	/**
	 ***************************
	 * Prepare ar[0] for a new request.
	 *
	 * @param methodIdentifier Identifies the method being requested.
	 *
	 *****************************/
	private void newRequest(int methodIdentifier) {
		// Clear for reuse
		ar[0].initRequest();

		// A pool index of -1 marks the request as addressed to the manager itself rather than to a
		// pooled task. objectIdentifier 2 selects the task manager on the server.
		ar[0].poolIndex = -1;

		// Set...
		ar[0].objectIdentifier = 2;
		ar[0].methodIdentifier = methodIdentifier;
	}

	/**
	 ***************************
	 * Filters exceptions returned in the rsAppletRequest variable ar.
	 *
	 * @exception rsServerException If any occured.
	 *
	 *****************************/
	private void checkException() throws rsServerException {
		
		// If an exception is required, only codes 4 and 14 carry user details
		if (ar[1].exceptionRequired){
			// Only exception codes 4 and 14 also carry a user exception code and a failure reason.
			// Every other code is rethrown with its code alone.
			if(ar[1].exceptionCode != 4 && ar[1].exceptionCode != 14)  
				throw(new rsServerException(ar[1].exceptionCode));
			// Pass on exception to applet
			else
				throw(new rsServerException(ar[1].exceptionCode, ar[1].userExceptionCode, ar[1].failureReason));
		}
	}

	public int getNumberOfTasks() throws rsServerException {
		
		// A one-element array used as a flag that records whether any task was skipped.
		boolean[] foundUnSupportedTask = new boolean[1];
		foundUnSupportedTask[0] = false;
		
		// Prepare request and poke connection
		newRequest(1);
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();

		// Build up the list of all tasks
		rsSkelTask[] temptaskList = new rsSkelTask[ar[1].int_parm1];
		int noOfSupportedTasks = 0;

		// Each task has two strings in string_array_parm1 (name, description) and five ints in
		// int_array_parm2, of which slot 0 is the task type and slot 3 is the option value. For
		// example, task 2 reads strings 4 and 5 and ints 10 to 14, with its options at int 13.
		for(int i = 0; i < ar[1].int_parm1; i++) {
			try{
					// The old reply carries no conduit, so "undefined" and -1 are used.
					temptaskList[i] = new rsSkelTask(appletServerConnection,
							i,	// The local pool index
							ar[1].string_array_parm1[i*2],	// name
							ar[1].string_array_parm1[i*2+1],	// description
							new wbCsTaskOptions(ar[1].int_array_parm2[i*5 + 3]),	// options
							ar[1].int_array_parm2[i*5], // taskType
							"undefined", // Conduit PCU not available
							-1); // Conduit LSS not available
				
					noOfSupportedTasks++;
			}
			catch(wbCsTaskOptionsException e)
			{
				// An option value that wbCsTaskOptions rejects drops only this task. The loop goes
				// on, and the error is raised once all the data has been stored.
				foundUnSupportedTask[0] = true;
				temptaskList[i] = null;
			}
		}
		
		// Keep only the supported tasks
		taskList = new rsSkelTask[noOfSupportedTasks];
		int n = 0;
		// Supported tasks keep their order, but their positions in taskList close up over the
		// skipped ones. The pool index each rsSkelTask carries is still the server position i.
		for(int n2 = 0; n2 < ar[1].int_parm1; n2++)
		{
			if(temptaskList[n2] != null)
			{
				taskList[n++] = temptaskList[n2]; 
			}
		}

		// Copy the array of super task information
		superTaskInformation = ar[1].int_array_parm1;

		// Copy task names as well
		taskNames = ar[1].string_array_parm1;

		// Copy across the status data
		taskStatus = ar[1].int_array_parm2;

		// Copy the text status data
		textStatus = ar[1].string_array_parm2;

		// Throw exception if needed
		if(foundUnSupportedTask[0])
			throw(new rsServerException(4, 12, "The task is not supported"));

		// Return number of tasks, either 0 or positive
		return(taskList.length);
	}

	/**
	 * This is the variable-length form of getNumberOfTasks, selected by
	 * getNumberOfTasksVersionWrapper when feature 19 is present.
	 */
	public int getNumberOfTasks2() throws rsServerException {
		boolean[] foundUnSupportedTask = new boolean[1];
		foundUnSupportedTask[0] = false;

		// Prepare request and poke connection
		newRequest(35);
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();

		// Build up the list of all tasks
		int taskListLength = ar[1].int_parm1;
		// This is the number of strings per task in string_array_parm1, as sent by the server.
		// Name and description are the first two.
		int MAX_SIZE_PER_TASK = ar[1].int_parm3;
		rsSkelTask[] temptaskList = new rsSkelTask[taskListLength];
		// taskStatus keeps a stride of five per task so getBulkTaskData can read it the same way
		// for both reply formats. Only the first three slots of each task are filled, and the rest
		// stay 0.
		taskStatus = new int[taskListLength * 5];

		// Start of the current task's entry in int_array_parm3
		int optionsIdx = 0;
		// Start of the current task's entry in taskStatus
		int statusIdx = 0;
		int noOfSupportedTasks = 0;

		for (int i = 0; i < taskListLength; i++) {
			// The first three values of an entry are status data, the rest are options
			int entrySize = ar[1].int_array_parm2[i];
			wbCsTaskOptions taskOptions;
			int[] options = new int[entrySize-3];
			int jj = 0;
			for(int j=3; j<entrySize; j++){
				options[jj++]=ar[1].int_array_parm3[optionsIdx+j];
			}
			
			try {
				taskOptions = new wbCsTaskOptions(options);
				temptaskList[i] = new rsSkelTask(
					appletServerConnection,
					// The local pool index
					i, 
					// name
					ar[1].string_array_parm1[i * MAX_SIZE_PER_TASK], 
					// description
					ar[1].string_array_parm1[i * MAX_SIZE_PER_TASK + 1], 
					// options
					taskOptions, 
					// taskType
					ar[1].int_array_parm3[optionsIdx], 
					// Conduit PCU
					ar[1].string_array_parm3[i], 
					// Conduit LSS
					ar[1].int_array_parm4[i]);

				// The first three ints of the entry are copied as status. Slot 0 also serves as
				// the task type passed above.
				taskStatus[statusIdx] = ar[1].int_array_parm3[optionsIdx];
				taskStatus[statusIdx + 1] = ar[1].int_array_parm3[optionsIdx + 1];
				taskStatus[statusIdx + 2] = ar[1].int_array_parm3[optionsIdx + 2];
				noOfSupportedTasks++;
			}
			catch (wbCsTaskOptionsException e) {
				foundUnSupportedTask[0] = true;
				temptaskList[i] = null;
			}

			// These advance whether or not the task was supported, so the following entries stay
			// aligned.
			optionsIdx += entrySize;
			statusIdx += 5;
		}
		
		// Keep only the supported tasks
		taskList = new rsSkelTask[noOfSupportedTasks];
		int n = 0;
		// This compaction is the same as in getNumberOfTasks: order is kept and pool indexes are
		// unchanged.
		for (int n2 = 0; n2 < ar[1].int_parm1; n2++) {
			if (temptaskList[n2] != null) {
				taskList[n++] = temptaskList[n2];
			}
		}

		// Copy the array of super task information
		superTaskInformation = ar[1].int_array_parm1;
		// Copy name and description of each task, two per task as getBulkTaskData reads them
		taskNames = new String[taskListLength * 2];
		for (int t = 0; t < taskListLength; t++) {
			taskNames[t * 2] = ar[1].string_array_parm1[t * MAX_SIZE_PER_TASK];
			taskNames[t * 2 + 1] = ar[1].string_array_parm1[t * MAX_SIZE_PER_TASK + 1];
		}
		// Copy the text status data
		textStatus = ar[1].string_array_parm2;
		
		// Throw exception if needed
		if(foundUnSupportedTask[0])
			throw(new rsServerException(4, 12, "The task is not supported"));
			
		// Return number of tasks, either 0 or positive
		return (taskList.length);
	}


	public void submitPairTask(
		int submitter,
		String name,
		String description,
		int taskType,
		int options,
		String sourcePCU,
		int sourceLSS,
		int[] sourceVolumes,
		int sourceSSID,
		String targetPCU,
		int targetLSS,
		int[] targetVolumes,
		int targetSSID,
		boolean activateNow,
		boolean keepAdminTasks,
		String conduitPCU,	// Conduit Physical Control Unit
		int conduitLSS) throws rsServerException {	// Conduit LSS

		// Prepare new request
		newRequest(2);

		// Copy parameters to request
		ar[0].int_parm1 = submitter;
		ar[0].string_parm1 = name;
		ar[0].string_parm2 = description;
		ar[0].int_parm2 = taskType;
		ar[0].int_parm3 = options;
		// int_parm4 is always sent as 0 for this request.
		ar[0].int_parm4 = 0;
		ar[0].string_parm3 = sourcePCU;
		ar[0].int_parm5 = sourceLSS;
		ar[0].int_array_parm1 = sourceVolumes;
		ar[0].string_parm4 = targetPCU;
		ar[0].int_parm6 = targetLSS;
		ar[0].int_array_parm2 = targetVolumes;
		ar[0].int_parm7 = sourceSSID;
		ar[0].int_parm8 = targetSSID;
		ar[0].boolean_parm1 = activateNow;
		ar[0].boolean_parm2 = keepAdminTasks;
		ar[0].string_parm6 = conduitPCU;
		ar[0].int_parm9 = conduitLSS;
		
		//	Poke connection
		appletServerConnection.transmit(ar);

		// Check if anything bad happened
		checkException();
	}

	
	/**
	 * This form sends the full options array in int_array_parm3 under method 36. The int form
	 * sends one value in int_parm3 under method 2.
	 */
	public void submitPairTask( 			 
		int submitter,
		String name,
		String description,
		int taskType,
		wbCsTaskOptions taskOption,
		String sourcePCU,
		int sourceLSS,
		int[] sourceVolumes,
		int sourceSSID,
		String targetPCU,
		int targetLSS,
		int[] targetVolumes,
		int targetSSID,
		boolean activateNow,
		boolean keepAdminTasks,
		String conduitPCU,	// Conduit Physical Control Unit
		int conduitLSS) throws rsServerException {	// Conduit LSS
		
		// Prepare new request
		newRequest(36);

		// Copy parameters to request
		ar[0].int_parm1 = submitter;
		ar[0].string_parm1 = name;
		ar[0].string_parm2 = description;
		ar[0].int_parm2 = taskType;
		// getOptions() is called here, so taskOption must not be null.
		ar[0].int_array_parm3 = taskOption.getOptions();
		ar[0].string_parm3 = sourcePCU;
		ar[0].int_parm5 = sourceLSS;
		ar[0].int_array_parm1 = sourceVolumes;
		ar[0].string_parm4 = targetPCU;
		ar[0].int_parm6 = targetLSS;
		ar[0].int_array_parm2 = targetVolumes;
		ar[0].int_parm7 = sourceSSID;
		ar[0].int_parm8 = targetSSID;
		ar[0].boolean_parm1 = activateNow;
		ar[0].boolean_parm2 = keepAdminTasks;
		ar[0].string_parm6 = conduitPCU;
		ar[0].int_parm9 = conduitLSS;
		
		//	Poke connection
		appletServerConnection.transmit(ar);

		// Check if anything bad happened
		checkException();		
	}
	
	public void submitPathTask(
		int submitter,
		String name,
		String description,
		int taskType,
		int options,
		String sourcePCU,
		int sourceLSS,
		int sourceSSID,
		String targetPCU,
		int targetLSS,
		int targetSSID,
		String[] pathInformation, String[] textStatus, // Path information, and text status
		boolean activateNow,
		boolean keepAdminTasks) throws rsServerException {

		// Prepare new request
		newRequest(3);

		// Copy parameters to request
		ar[0].int_parm1 = submitter;
		ar[0].string_parm1 = name;
		ar[0].string_parm2 = description;
		ar[0].int_parm2 = taskType;
		ar[0].int_parm3 = options;
		// int_parm4 is always sent as 0 for this request.
		ar[0].int_parm4 = 0;
		ar[0].string_parm3 = sourcePCU;
		ar[0].int_parm5 = sourceLSS;
		ar[0].string_parm4 = targetPCU;
		ar[0].int_parm6 = targetLSS;
		ar[0].string_array_parm1 = pathInformation;
		ar[0].string_array_parm2 = textStatus;
		ar[0].boolean_parm1 = activateNow;
		ar[0].boolean_parm2 = keepAdminTasks;
		ar[0].int_parm7 = sourceSSID;
		ar[0].int_parm8 = targetSSID;
		// Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();
	}

	/**
	 * This form sends the full options array under method 37. The int form sends a single value
	 * under method 3.
	 */
	public void submitPathTask(
			int submitter,
			String name,
			String description,
			int taskType,
			wbCsTaskOptions options,
			String sourcePCU,
			int sourceLSS,
			int sourceSSID,
			String targetPCU,
			int targetLSS,
			int targetSSID,
			String[] pathInformation, String[] textStatus, // Path information, and text status
			boolean activateNow,
			boolean keepAdminTasks) throws rsServerException {

		// Prepare new request
		newRequest(37);

		// Copy parameters to request
		ar[0].int_parm1 = submitter;
		ar[0].string_parm1 = name;
		ar[0].string_parm2 = description;
		ar[0].int_parm2 = taskType;
		ar[0].int_array_parm3 = options.getOptions();
		ar[0].string_parm3 = sourcePCU;
		ar[0].int_parm5 = sourceLSS;
		ar[0].string_parm4 = targetPCU;
		ar[0].int_parm6 = targetLSS;
		ar[0].string_array_parm1 = pathInformation;
		ar[0].string_array_parm2 = textStatus;
		ar[0].boolean_parm1 = activateNow;
		ar[0].boolean_parm2 = keepAdminTasks;
		ar[0].int_parm7 = sourceSSID;
		ar[0].int_parm8 = targetSSID;
		// Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();
	}
	
	public void submitTask(rsSkelTask task, int submitter) throws rsServerException {

		// Prepare request
		newRequest(4);

		// Copy parameters into request
		ar[0].int_parm1 = submitter;
		// Only the task's pool index is sent, and the server resolves the task from it.
		ar[0].int_parm2 = task.getPoolIndex();

		//	Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();

	}

	public rsSkelTask[] getSuperSuperTasks(int superSuperTaskIdentification) throws rsServerException {
		// If no task list has been loaded, the empty array is returned without contacting the
		// server.
		if(taskList.length == 0)
			return(taskList);

		// Prepare request
		newRequest(5);
		
		//Copy parameters
		ar[0].int_parm1 = superSuperTaskIdentification;
		// Poke connection
		appletServerConnection.transmit(ar);

		checkException();
		
		//If there are none, just return an empty array...
		if(ar[1].int_array_parm1 == null){
			return (new rsSkelTask[0]);
		}


		// A null array in the reply means there are none. Otherwise each value is a pool index,
		// matched against the pool indexes of the tasks in the current taskList.
		rsSkelTask[] superSuperTasks = new rsSkelTask[ar[1].int_array_parm1.length];
		
		// Translate the returned indexes into local task objects
		for(int i = 0; i < ar[1].int_array_parm1.length; i++){
			// The reply values are matched by pool index against taskList as it was last built.
			for (int t = 0; t < taskList.length; t++) {
				if (taskList[t].getPoolIndex() == ar[1].int_array_parm1[i]) {
					superSuperTasks[i] = taskList[t];
				}
			}
		}

		return(superSuperTasks);
	}

	public int getGroupStatus(int superSuperTaskIdentification) throws rsServerException {
		// Prepare request
		newRequest(6);

		// Pass in arguments
		ar[0].int_parm1 = superSuperTaskIdentification;

		// Poke the connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();

		// Return the group status
		return(ar[1].int_parm1);
	}

	public void scheduleSuperSuperTask(int submitter, int superSuperTaskIdentification) throws rsServerException {
		// Prepare the request
		newRequest(7);

		// Pass in arguments
		ar[0].int_parm1 = submitter;
		ar[0].int_parm2 = superSuperTaskIdentification;

		//Poke the connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();
	}

	public void groupTasks(String ssTaskName, String ssTaskDescription,
			rsSkelTask[] subTasksToBeGrouped, int submitter)
			throws rsServerException {

		// Prepare the request
		newRequest(8);
		
		// Determine pool indexes of sub tasks
		int[] subTasksCallIDs = new int[subTasksToBeGrouped.length];
		
		// The server identifies tasks by pool index, so each grouped task is sent as its index.
		for(int i = 0; i < subTasksToBeGrouped.length; i++) {
			subTasksCallIDs[i] = subTasksToBeGrouped[i].getPoolIndex();
		}

		// Pass in arguments
		ar[0].string_parm1 = ssTaskName;
		ar[0].string_parm2 = ssTaskDescription;
		ar[0].int_parm1 = submitter;
		ar[0].int_array_parm1 = subTasksCallIDs;
		
		// Poke the connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();
	}

	public void ungroupTasks(int superSuperTaskIdentification, int submitter)
			throws rsServerException {

		// Prepare the request
		newRequest(9);

		// Pass in arguments
		ar[0].int_parm1 = superSuperTaskIdentification;
		ar[0].int_parm2 = submitter;

		// Poke the connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();
	}

	public void deleteGroup(rsSkelTask[] groupTasks,
			int[] superSuperTaskIdentifications, int submitter)
			throws rsServerException {

		// Prepare the request
		newRequest(10);
		
		// The two arrays need not have the same length. The identifications are copied into a new
		// array before being sent.
		int[] groupTaskCallIDs = new int[groupTasks.length];
		int[] groupTaskIdentifications = new int[superSuperTaskIdentifications.length];

		// Determine pool indexes of group tasks
		for(int i = 0; i < groupTasks.length; i++) {
			groupTaskCallIDs[i] = groupTasks[i].getPoolIndex();
		}
	

		for(int j = 0; j < groupTaskIdentifications.length; j++){
			groupTaskIdentifications[j] = superSuperTaskIdentifications[j];
		}
		// Pass in arguments
		ar[0].int_array_parm1 = groupTaskCallIDs;
		ar[0].int_array_parm2 = groupTaskIdentifications;
		ar[0].int_parm1 = submitter;

		// Poke the connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();
	}

	/**
	 * Only the new pool index comes from the server. Name, description, options, type and conduit
	 * are taken from the local source task.
	 */
	public rsSkelTask cloneTask(rsSkelTask task) throws rsServerException {
		// Prepare new request
		newRequest(11);

		// Copy parameter
		ar[0].int_parm1 = task.getPoolIndex();

		// Send data
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();

		// The server built the clone and returned its new pool index;
		// build the matching local task proxy
		rsSkelTask skelTask = new rsSkelTask (
			appletServerConnection,
			ar[1].int_parm1, // The pool index for the task object built
			task.getName(),					// Local name
			task.getDescription(),	// Local description
			task.getOptions(),				// The options object used
			task.getTaskType(),			// Local TaskType
			task.getConduitPCU(),			// Local conduit PCU
			task.getConduitLSS());		// local conduit LSS

		// The clone is a new local task and is not added to taskList.
		return(skelTask);
	}

	public void commitTask(rsSkelTask task, int submitter)
			throws rsServerException {
		// Prepare request
		newRequest(12);

		// Copy parameters
		ar[0].int_parm1 = task.getPoolIndex();

		ar[0].int_parm2 = submitter;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();

	}

	public void clearLog() throws rsServerException {
		// Prepare request
		newRequest(13);

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();
	}

	public void replaceTask(rsSkelTask existingTask, rsSkelTask newTask,
			int submitter) throws rsServerException {

		// Prepare request
		newRequest(34);

		// Copy parameters
		ar[0].int_parm1 = submitter;
		// The pool index of the existing task is sent before that of its replacement. submitter
		// goes first, in int_parm1.
		ar[0].int_parm2 = existingTask.getPoolIndex();
		ar[0].int_parm3 = newTask.getPoolIndex();

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();
	}

	public String readLog() throws rsServerException {
		// Prepare request
		newRequest(14);

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();

		// Return log contents
		return (ar[1].string_parm1);
	}

	public void clearLogFile(String fileName) throws rsServerException {
		// Prepare request
		newRequest(15);

		// Copy in parameters
		ar[0].string_parm1 = fileName;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();
	}

	public String readLogFile(String fileName) throws rsServerException {
		// Prepare request
		newRequest(16);

		// Copy in parameters
		ar[0].string_parm1 = fileName;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();

		// Return log file contents
		return (ar[1].string_parm1);

	}

	public boolean buildIdxFile(int logType) throws rsServerException {
		// Prepare request
		newRequest(17);

		// Pass in arguments
		ar[0].int_parm1 = logType;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();

		// Return whether it succeeded
		return (ar[1].boolean_parm1);

	}

	public boolean clearIdxFile(int logType) throws rsServerException {

		// Prepare request
		newRequest(18);

		// Pass in arguments
		ar[0].int_parm1 = logType;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();

		// Return whether it succeeded
		return (ar[1].boolean_parm1);
	}

	public boolean emailIdxFile(int logType, String emailAddress) throws rsServerException {

		// Prepare request
		newRequest(19);

		// Pass in arguments
		ar[0].int_parm1 = logType;
		ar[0].string_parm1 = emailAddress;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();

		// Return whether it succeeded
		return (ar[1].boolean_parm1);
	}

	public int readIdxFlags(int logType) throws rsServerException {
		// Prepare request
		newRequest(20);

		// Pass in arguments
		ar[0].int_parm1 = logType;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();

		// Report contents of flags
		return (ar[1].int_parm1);
	}

	public String readIdxLabel(int logType) throws rsServerException {
		newRequest(21);

		// Pass in arguments
		ar[0].int_parm1 = logType;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();

		// Report label
		return (ar[1].string_parm1);
	}

	public String readIdxName(int logType, int flags)
			throws rsServerException {

		// Prepare request
		newRequest(22);

		// Pass in arguments
		ar[0].int_parm1 = logType;
		// flags is sent along with the log type.
		ar[0].int_parm2 = flags;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if anything bad happened
		checkException();

		// Report name
		return (ar[1].string_parm1);
	}

	/**
	 * This makes no server call. It copies the data cached by the last getNumberOfTasks call into
	 * the caller's arrays, and the caller must size them to at least n, n*3, n*2, n*5 and n*256
	 * for n = taskListP.length. For example, 4 tasks need 12 ints, 8 names, 20 status ints
	 * and 1024 strings.
	 */
	public void getBulkTaskData(rsSkelTask[] taskListP,
															int[] superTaskInformationP,
															String[] taskNamesP,
															int[] taskStatusP,
															String[] textStatusP
															)
	{
				// taskList is read from position 0, and n must not exceed taskList.length.
				for(int i = 0; i < taskListP.length; i++) {
						taskListP[i] = taskList[i];

						for(int j = 0; j < 3; j++)
						{
								superTaskInformationP[i * 3 + j] = superTaskInformation[i * 3 + j];
						}

						for(int k = 0; k < 2; k++)
						{
								taskNamesP[i * 2 + k] = taskNames[i * 2 + k];
						}

						for(int l = 0; l < 5; l++)
						{
								taskStatusP[i * 5 + l] = taskStatus[i * 5 + l];
						}

						for(int m = 0; m < 256; m++)
						{
								textStatusP[i * 256 + m] = textStatus[i * 256 + m];
						}
				}

				// Reset local data
				taskList = new rsSkelTask[0];
				superTaskInformation = new int[0];
				taskStatus = new int[0];
				taskNames = new String[0];
				textStatus = new String[0];
	}


	boolean findTaskByName(String name)
		throws rsServerException
	{
		// Prepare the request for sending
		newRequest(23);

		// Copy parameters
		ar[0].string_parm1 = name;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if server experienced problems
		checkException();


		// Return whether the task exists..
		return(ar[1].boolean_parm1);
	}


	int[] getSuperTaskInformationByName(String name)
	throws rsServerException
	{
		// Prepare the request for sending
		newRequest(24);

		// Copy parameters
		ar[0].string_parm1 = name;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if server experienced problems
		checkException();

		// Return the super task information array
		return(ar[1].int_array_parm1);
	}

	public String[] getSubTaskNames(String name)
	throws rsServerException
	{
		// Prepare the request for sending
		newRequest(25);

		// Copy parameters
		ar[0].string_parm1 = name;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if server experienced problems
		checkException();

		// Return the sub task names..
		return(ar[1].string_array_parm1);
	}


	boolean scheduleTaskByName(String name, int submitter)
	throws rsServerException
	{
		// Prepare the request for sending
		newRequest(26);

		// Copy parameters
		ar[0].string_parm1 = name;
		// The boolean result comes from the server reply.
		ar[0].int_parm1 = submitter;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if server experienced problems
		checkException();

		// Return the server's result
		return(ar[1].boolean_parm1);
	}

	int[] getCompletionStatusByName(String[] subTaskNames, String name)
	throws rsServerException
	{
		// Prepare the request for sending
		newRequest(27);

		// Copy parameters
		ar[0].string_array_parm1 = subTaskNames;
		ar[0].string_parm1 = name;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if server experienced problems
		checkException();

		// Return the array of completion status..
		return(ar[1].int_array_parm1);
	}


	String[] getTextStatusByName(String subTaskStatusTextString, String name)
	throws rsServerException
	{
		// Prepare the request for sending
		newRequest(28);

		// Copy parameters
		ar[0].string_parm1 = subTaskStatusTextString;
		ar[0].string_parm2 = name;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if server experienced problems
		checkException();

		// Return the text status as array of strings
		return(ar[1].string_array_parm1);
	}

	// Routine to report a configuration change to this  object.
	void reportConfigurationChange(int configurationID, 
																				String volumeType,
																				String conduitPCU) throws rsServerException
	{
		// Prepare the request for sending
		newRequest(29);

		// Copy parameters
		ar[0].int_parm1 = configurationID;
		ar[0].string_parm1 = volumeType;
		ar[0].string_parm2 = conduitPCU;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if server experienced problems
		checkException();

		// Done, there's nothing to return
	}

	rsSkelTask getTaskByName(String name, String token)
	throws rsServerException {

		// Prepare the request for sending
		newRequest(30);

		// Copy parameters
		ar[0].string_parm1 = name;
		ar[0].string_parm2 = token;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if server experienced problems
		checkException();
	
		// Build task proxy
		try{
			// The options here are a single int in int_parm2. getTaskByName2 instead reads an
			// array from int_array_parm1.
			rsSkelTask skelTask = new rsSkelTask(		appletServerConnection,
										ar[1].int_parm1,	// The pool index for the task object built
										ar[1].string_parm1,					// Local name
										ar[1].string_parm2,	// Local description
										new wbCsTaskOptions(ar[1].int_parm2),				// The options object used
										ar[1].int_parm3,			// Local TaskType
										ar[1].string_parm6,		// Local conduit PCU
										ar[1].int_parm9);
			// Return skeleton task
			return(skelTask);
		}catch (wbCsTaskOptionsException e){
		}
		
		// This is reached only when the returned options are rejected. It is reported with the
		// same codes as a skipped task in getNumberOfTasks.
		throw(new rsServerException(4, 12, "The task is not supported"));

	}

	rsSkelTask getTaskByName2(String localName, String owningUtility)throws rsServerException 
	{
		// Prepare the request for sending
		newRequest(38);

		// Copy parameters
		ar[0].string_parm1 = localName;
		ar[0].string_parm2 = owningUtility;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if server experienced problems
		checkException();
	
		// Build task proxy
		try{
			// The options are read from int_array_parm1 as an array, unlike getTaskByName.
			rsSkelTask skelTask =  new rsSkelTask(		appletServerConnection,
									ar[1].int_parm1,	// The pool index for the task object built
									ar[1].string_parm1,					// Local name
									ar[1].string_parm2,	// Local description
									new wbCsTaskOptions(ar[1].int_array_parm1),				// The options object used
									ar[1].int_parm3,			// Local TaskType
									ar[1].string_parm6,		// Local conduit PCU
									ar[1].int_parm9);

			return(skelTask);

		}catch (wbCsTaskOptionsException e){
		}
		
		// This is reached only when the returned options are rejected.
		throw(new rsServerException(4, 12, "The task is not supported"));

	}

	int[] getSourceVolumes(String taskName, String subTaskName)
	throws rsServerException
	{
		// Prepare the request for sending
		newRequest(31);

		// Copy parameters
		ar[0].string_parm1 = taskName;
		ar[0].string_parm2 = subTaskName;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if server experienced problems
		checkException();

		// Return volume ID array
		return(ar[1].int_array_parm1);
	}

	int getSourceLogicalAddress(String taskName, String subTaskName)
	throws rsServerException{
		// Prepare the request for sending
		newRequest(32);

		// Copy parameters
		ar[0].string_parm1 = taskName;
		ar[0].string_parm2 = subTaskName;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if server experienced problems
		checkException();

		// Return the logical address
		return(ar[1].int_parm1);
	
	}

	String getSourcePhysicalControlUnit(String taskName, String subTaskNames)
	throws rsServerException{

		// Prepare the request for sending
		newRequest(33);

		// Copy parameters
		ar[0].string_parm1 = taskName;
		ar[0].string_parm2 = subTaskNames;

		// Poke connection
		appletServerConnection.transmit(ar);

		// See if server experienced problems
		checkException();

		// Return the physical control unit
		return(ar[1].string_parm1);
	
	}
	public int getNumberOfTasksVersionWrapper(rsVersion version)
	  throws rsServerException
	{
		 // Feature 19 selects the variable-length reply (method 35). Without it, the fixed
		 // five-int layout (method 1) is used.
		 if(version.hasFeature(19))
		 {
			return(getNumberOfTasks2());
		 }
		 return(getNumberOfTasks());
	}

	public void submitPairTaskVersionWrapper(rsVersion version,
			int submitter,
			String name,
			String description,
			int taskType,
			wbCsTaskOptions taskOption,
			String sourcePCU,
			int sourceLSS,
			int[] sourceVolumes,
			int sourceSSID,
			String targetPCU,
			int targetLSS,
			int[] targetVolumes,
			int targetSSID,
			boolean activateNow,
			boolean keepAdminTasks,
			String conduitPCU,	// Conduit Physical Control Unit
			int conduitLSS)		// Conduit LSS
			throws rsServerException
	{
			// When feature 19 is present, the full options object is sent (method 36).
			if(version.hasFeature(19))
			{
				submitPairTask(submitter, name, description, taskType, taskOption,
						sourcePCU, sourceLSS, sourceVolumes, sourceSSID,
						targetPCU, targetLSS, targetVolumes, targetSSID,
						activateNow, keepAdminTasks, conduitPCU, conduitLSS);
				return;
			}
			// Older servers only take the first option value
			submitPairTask(submitter, name, description, taskType, taskOption.getOptions()[0],
					sourcePCU, sourceLSS, sourceVolumes, sourceSSID,
					targetPCU, targetLSS, targetVolumes, targetSSID,
					activateNow, keepAdminTasks, conduitPCU, conduitLSS);
	}

	
	
	public void submitPathTaskVersionWrapper(
		 rsVersion version,
		 int submitter,
		 String name,
		 String description,
		 int taskType,
		 wbCsTaskOptions taskOption,
		 String sourcePCU,
		 int sourceLSS,
		 int sourceSSID,
		 String targetPCU,
		 int targetLSS,
		 int targetSSID,
		 String[] pathInformation,
		 String[] textStatus,
		 boolean activateNow,
		 boolean keepAdminTasks)
		 throws rsServerException
    {  
			// When feature 19 is present, the full options object is sent (method 37). Otherwise
			// only getOptions()[0] is sent.
			if(version.hasFeature(19))
			{
				submitPathTask(submitter, name, description, taskType, taskOption,
						sourcePCU, sourceLSS, sourceSSID,
						targetPCU, targetLSS, targetSSID,
						pathInformation, textStatus, activateNow, keepAdminTasks);
				return;
			}
			// Older servers only take the first option value
			submitPathTask(submitter, name, description, taskType, taskOption.getOptions()[0],
					sourcePCU, sourceLSS, sourceSSID,
					targetPCU, targetLSS, targetSSID,
					pathInformation, textStatus, activateNow, keepAdminTasks);
	}
	
	public rsSkelTask getTaskByNameVersionWrapper(rsVersion version, String taskName, String volumeSerial)
		throws rsServerException {
	
		 // The second argument is passed on as the token or owning-utility parameter. Feature 19
		 // selects method 38, which reads an options array; method 30 reads a single value.
		 if(version.hasFeature(19))
		 {
			return(getTaskByName2(taskName, volumeSerial));
		 }
		 return(getTaskByName(taskName, volumeSerial));
	}
		
}
