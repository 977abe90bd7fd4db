package solvaLor;

import java.util.StringTokenizer;

import renroZo.rsServerException;
import renroZo.rsSkelTask;
import renroZo.rsSkelTaskManager;
import renroZo.wbCsTaskOptions;
import renroZo.wbCsTaskOptionsString;
import renroZo.wbCsUtil;

/**
 * This is the CLI task provider class. It is invoked by the parser and handles the
 * <b>list</b> and <b>show</b> actions for copy services tasks.
 */

 class rsTaskProvider extends rsCliProvider{

	/**
	 * The fields below are static, so they are shared by every instance. A task name set by
	 * setProperty stays in place until it is overwritten.
	 */
	private rsCliParser cli;
	private rsCliCSAccess csAccess = null;
	public static rsSkelTaskManager taskManager;
	private static String taskName = null;
	private static boolean verbose = false;
	private static boolean noHeader = false;
	private static boolean  IssueSecond = false;
	private static boolean inband = false;
	private static boolean SDS = false;

	// When set, the source or target server serial numbers are masked with "***" in the task output

	private static String[] taskTypeNames = { "",  //  starting index begins at 1
	                            "PPRCEstablishPair",
	                            "RemovePair",
	                            "PPRCSuspendPair",
	                            "PPRCTerminatePair",
	                            "FCEstablish",
	                            "PPRCEstablishPaths",
	                            "PPRCRemovePaths",
	                            "FCWithdraw",
	                            "PPRCFreezeGroup",
	                            "ConsistencyCreated",
	                            "PPRCEstablishXDPair", 
	                            "PPRCEstablishFCPPaths",
	                            "OpenCloseSession",
	                            "ManageSessionMember",
	                            "AsyncPPRCStartResume",
	                            "AsyncPPRCPauseTerminate",
	                            "XDCStatusQuery",
	                            "XDCOutOfSyncStateQuery",
	                            "XDCSessionDeviceQuery",
	                            "AsyncPPRCQuery",
	                            "XDCStartInc",
	                            "XDCStartRun",
	                            "XDCIncComplete",
	                            "Group"
	                           };
	                            
	private static String[] textTaskStatus = {	"Running",
	                                "NotRunning",
	                                "Failed",
	                                "Successful",
	                                "Cancelled"
	                              };


	///////////////////////////////
	//  C O N S T R U C T O R
	//////////////////////////////
	/**
	 *  rsTaskProvider class constructor.
	 * @param cli The rsCliParser instance.
	 */
	public rsTaskProvider(rsCliParser cli) throws rsCliException {
		// Only action code 1 (list) and code 5 (show) are accepted. Any other action is refused
		// here with error 105, before any connection is opened.
		if ((cli.getAction() != 1) &&
		       (cli.getAction() != 5)) {
			String unknown = cli.getActionText();

			throw (new rsCliException(105, unknown));
		}

		this.cli = cli;
		verbose  = cli.isTraceOn();
		noHeader = cli.isNoHeadOn();

	}

	///////////////////////////////////////////////
	//  S E T   P R O P E R T Y   M E T H O D
	//////////////////////////////////////////////
	/**
	 * Set a property for the rsTaskProvider; used to set the task name for the show action.
	 * @param propName The property name for this command (e.g. name).
	 * @param value The value to be used for the given propName property.
	 * @return 0 on success, otherwise an error code
	 */
	public int setProperty(String propName, String value) {
		if (propName.equalsIgnoreCase("name")) {
			if (cli.getAction() != 5) {
				rsCliUtility.printError(127, propName);
				return 127;
			} else {
				// A task name may be at most 32 characters. A null or longer value is refused with
				// error 126 and leaves the previous name unchanged.
				if (value != null && value.length() < 33) {
					taskName = value;
				} else {
					rsCliUtility.printError(126, value, propName);
					return 126;
				}
			}
		} else {
			rsCliUtility.printError(125, propName);
			return 125;
		}
		return 0;
	}

	////////////////////////////////////////////////////
	//  D O   A C T I O N    M E T H O D
	////////////////////////////////////////////////////
	/**
	 * Opens the connection and runs the list or show action.
	 * @return 0 on success, otherwise an error code
	 */
	public int doAction() {
		int rc = -1;
		//////////////////////////////
		// First  list cases
		//////////////////////////////
		if (cli.getAction() == 1) {
			csAccess = new rsCliCSAccess(cli);
			rc = csAccess.openConnection();
			if (rc != 0) {
				return rc;
			}
			taskManager = csAccess.getTaskManager();

			rc = List();
			if (rc != 0) {
				return rc;
			}
		} else if ((cli.getAction() == 5)) {
			//////////////////////////////
			// Second  show cases
			//////////////////////////////
			csAccess = new rsCliCSAccess(cli);
			rc = csAccess.openConnection();
			if (rc != 0) {
				return rc;
			}
			taskManager = csAccess.getTaskManager();
			rc = Show();

			if (rc != 0) {
				return rc;
			}
		} else {
			rsCliUtility.printError(105, cli.getActionText());
			return 105;
		}

		return 0;
	}


	////////////////////////////////////////////////////
	//  D O  S H U T D O W N    M E T H O D
	////////////////////////////////////////////////////
	/**
	 * <b><i>Close the current task manager connection as part of the shutdown process</i></b>
	 * <br>
	 */
	public void shutdown() {
		// The connection is opened only in doAction, so shutdown does nothing when no action has
		// run.
		if (csAccess != null) {
			csAccess.closeConnection();
		}
	}


	private int Show() {
		int numberOfTasks = 0;
		int status =  0;
		try {
			// A server exception with user code 12 prints error 5 and then continues with zero
			// tasks. Every other failure stops with error 604.
			numberOfTasks = taskManager.getNumberOfTasksVersionWrapper(csAccess.serverVersion);
		} catch (rsServerException rsse) {
			if (rsse.userExceptionCode != 12) {
				rsCliUtility.printError(604);
				return 604;
			} else {
				rsCliUtility.printError(5);
			}
		} catch (Exception e) {
			rsCliUtility.printError(604);
			return 604;
		}




	
		// The bulk arrays hold a fixed number of slots per task. There are 3 ints per task, and
		// slot 3*x is the group number, or -1 for a task outside any group. There are 5 ints per
		// task, with the status at 5*x+1. There are 2 strings per task, with the name at 2*x. For
		// example, with 4 tasks the arrays have 12, 20, 8 and 1024 slots.
		rsSkelTask[] tasks = new rsSkelTask[numberOfTasks];
		int[] intBulkTaskArray = new int[numberOfTasks * 3];
		int[] intBulkTaskArray2 = new int[numberOfTasks * 5];
		String[] strTaskNames = new String[numberOfTasks * 2];
		String[] strBulkTaskArray = new String[numberOfTasks * 256];


		taskManager.getBulkTaskData(tasks, intBulkTaskArray, strTaskNames, intBulkTaskArray2 , strBulkTaskArray);

		if (taskName != null) {
			// single task or group, looked up by name
			status = singleTaskGroupCheck(tasks, intBulkTaskArray, strTaskNames);
			if (status != 0)
				return status;
		} else { // show all
			// a task that is not part of a group is shown on its own;
			// for a task that belongs to a group, the group name is printed once and
			// all its subtasks are shown together
			status = allTasksGroupCheck(tasks, intBulkTaskArray, strTaskNames);
			if (status != 0)
				return status;
		}
		return 0;
	}

	private int allTasksGroupCheck(rsSkelTask[] tasks, int[] intBulkTaskArray, String[] strTaskNames)  {
		int status = 0;
		String holdGroupName = " ";
		String[] subTaskNames = null;
		rsSkelTask class2Call = null;
		String groupName = "";
		boolean groupFound = false;
		boolean showTask = true;
		String[] holdtaskgroups = new String[tasks.length];
		int holdArrayIndex = 0;
		for (int x = 0; x < tasks.length; x++) {
			showTask = true;
			// This overwrites the static taskName while walking the tasks. After a show-all, it
			// holds the last name visited.
			taskName = strTaskNames[x * 2];  //  this is initialized to the task name
			if (intBulkTaskArray[3 * x] != -1) {
				try {
					int y = 0;   // we have a group now have to discover which group
					String[] groupInfo = null;
					boolean newGroup = true;
					groupInfo = tasks[x].getSuperSuperTaskInformation();
					groupName = groupInfo[0];
					taskName = groupName;
					// Groups already printed are remembered, so each group is printed once even
					// when its members are not next to each other in the task list.
					for (y = 0; y < holdArrayIndex; y++) {
						if (holdtaskgroups[y].equals(groupName)) {
							newGroup = false;
							showTask = false;
							break;
						}
					}
					if (newGroup == true) {
						if (!holdGroupName.equals(groupName)) {
							System.out.println("GroupName=" + groupName);
							subTaskNames = taskManager.getSubTaskNames(groupName);
							groupFound = true;
							holdtaskgroups[holdArrayIndex] = groupName;
							holdArrayIndex++;
						} else {
							continue;
						}
					}

				} // try
				catch (Exception e) {
					rsCliUtility.printError(604);
					if (cli.isDebugOn()) {
						e.printStackTrace();
					}
					return 604;
				}// catch
				holdGroupName = groupName;
			}// if the task is a group task or not??
			// A newly found group is printed with all its subtasks in one block. Afterwards
			// groupFound is reset, so the next grouped member prints nothing.
			if (groupFound == true) {
				status  = printGroup(class2Call, subTaskNames, tasks, strTaskNames);
				if (status != 0)
					return status;
				System.out.println("EndGroup\n");
				groupFound = false;
			} else if (showTask == true) {
				// Only tasks outside a group, or the first member of an unseen group, reach here
				// with showTask still true.
				class2Call = tasks[x];
				status = listTaskByName(taskName, class2Call);
				if (status != 0)
					return status;
			}
		}
		return status;
	}

	private int singleTaskGroupCheck(rsSkelTask[] tasks, int[] intBulkTaskArray, String[] strTaskNames)  {
		int status = 0;
		String taskName2 = null;
		boolean oneTask = false;
		rsSkelTask class2Call = null;
		String[] subTaskNames = null;
		for (int x = 0; x < tasks.length; x++) {
			taskName2 = strTaskNames[x * 2]; //  this is initialized to the task name
			if (intBulkTaskArray[3 * x] != -1) {
				try {
					String[] groupInfo = null;
					groupInfo = tasks[x].getSuperSuperTaskInformation();
					String groupName = groupInfo[0];
					// The first grouped task whose group name equals the requested name selects
					// the whole group. Matching stops at the first hit in task order.
					if (groupName.equals(taskName)) {
						System.out.println("GroupName=" + taskName);
						subTaskNames = taskManager.getSubTaskNames(groupName);
						oneTask = true;
						break;
					}
				} // if have a group task
				catch (Exception e) {
					rsCliUtility.printError(604);
					if (cli.isDebugOn()) {
						e.printStackTrace();
					}
					return 604;
				}// catch
			}// if not in a group task
			else {
				// A task outside any group is matched by its own name. If nothing matches,
				// class2Call stays null and error 126 follows.
				if (taskName2.equals(taskName)) {
					class2Call = tasks[x];
					break;
				}
			}
		}

		if (oneTask == true) {
			status = printGroup(class2Call, subTaskNames, tasks, strTaskNames);
			if (status != 0)
				return status;
			System.out.println("EndGroup");

		} else if (class2Call == null) {
			rsCliUtility.printError(126, taskName, "name");
			return 126;
		} else {
			status = listTaskByName(taskName2, class2Call);
			if (status != 0)
				return status;
		}

		return 0;
	}


	private int printGroup(rsSkelTask groupClass, String[] subTaskNames, rsSkelTask[] tasks, String[] taskNames)  {
		int status = 0;
		// Each subtask name is looked up by a linear scan of all task names. A name that matches
		// no task prints nothing, and duplicate names print once per match.
		for (int x = 0; x < subTaskNames.length; x++) {
			String subTaskname = subTaskNames[x];
			for (int y = 0; y < tasks.length; y++) {
				String taskName2 = taskNames[2 * y];
				if (subTaskname.equals(taskName2)) {
					status = listTaskByName(taskName2, tasks[y]);
					if (status != 0)
						return status;
				}
			}
		}
		return 0;

	}

	/** List method for rsTaskProvider.
		    Routine to handle the List command.  <BR> This command is supported as follows: LIST TASK
		 */
	private int List() {


		// List shows every task, so a name property set for list is refused.
		if (taskName != null) {
			rsCliUtility.printError(128, "name");
			return 126;
		}
		int numberOfTasks = 0;
		int maxOffset = 33;
		String unrecognized = "UNRECOGNIZED";
		try {
			numberOfTasks = taskManager.getNumberOfTasksVersionWrapper(csAccess.serverVersion);
		} catch (rsServerException rsse) {
			if (rsse.userExceptionCode != 12) {
				rsCliUtility.printError(604);
				return 604;
			} else {
				rsCliUtility.printError(5);
			}
		} catch (Exception e) {
			rsCliUtility.printError(604);
			return 604;
		}

		rsSkelTask[] tasks = new rsSkelTask[numberOfTasks];
		int[] intBulkTaskArray = new int[numberOfTasks * 3];
		int[] intBulkTaskArray2 = new int[numberOfTasks * 5];
		String[] strTaskNames = new String[numberOfTasks * 2];
		String[] strBulkTaskArray = new String[numberOfTasks * 256];
		int[] funct = new int[numberOfTasks];
		String holdGroupName = "";
		String[] holdtaskgroups = new String[tasks.length];
		int holdArrayIndex = 0;


		boolean ok = false;
		taskManager.getBulkTaskData(tasks, intBulkTaskArray, strTaskNames, intBulkTaskArray2 , strBulkTaskArray);
		if (noHeader == false) {
			System.out.println("Task Name                        Type                             Status");
			System.out.println("------------------------------------------------------------------------");
		}
		for (int i = 0; i < tasks.length; i++) {
			ok = false;
			boolean showGroupTask = true;
			StringBuffer name = new StringBuffer(100);
			rsSkelTask class2Call = tasks[i];
			int tstatus = 0; // possibly invalid
			String taskName = strTaskNames[i * 2];
			// For a grouped task, this is the group number that is later passed to getGroupStatus.
			int tnumber = intBulkTaskArray[3 * i];
			if (intBulkTaskArray[3 * i] != -1) {
				ok = true;
				try {
					int y = 0;   // we have a group now have to discover which group
					String[] groupInfo = null;
					groupInfo = tasks[i].getSuperSuperTaskInformation();
					// A grouped task is listed under its group name rather than its own name.
					taskName = groupInfo[0];
					showGroupTask = true;
					for (y = 0; y < holdArrayIndex; y++) {
						if (holdtaskgroups[y].equals(taskName)) {
							showGroupTask = false;
							break;
						}
					}
					if (showGroupTask == true) {
						// A group equal to the previous row's group is skipped without printing a
						// row.
						if (holdGroupName.equals(taskName))
							continue;
						holdtaskgroups[holdArrayIndex++] = taskName;
					}
				} catch (Exception e) { }
				holdGroupName = taskName;
			}

			name.append(taskName);
			int stringlength = taskName.length();
			class2Call.getOptions();


			int tasktype = 0;

			if (ok == true) {
				// 24 is the index of "Group" in taskTypeNames, so group rows show the type Group
				// together with the group status.
				tasktype = 24;
				try {
					tstatus = taskManager.getGroupStatus(tnumber);
				}
				catch (Exception e) {
					rsCliUtility.printError(604);
					if (cli.isDebugOn()) {
						e.printStackTrace();
					}
					return 604;
				}

			} else {
				tasktype = class2Call.getTaskType();
				tstatus = intBulkTaskArray2[5 * i + 1];
			}

			// This pads the name to column 33. A name of 33 characters or more gets no padding, so
			// the type follows it directly.
			while (maxOffset > stringlength) {
				name.append(" ");
				stringlength++;
			}

			// Task types past the end of the name table are shown as UNRECOGNIZED instead of
			// indexing out of range.
			if (tasktype >= taskTypeNames.length) {
				name.append(unrecognized);
				stringlength = unrecognized.length();
			} else {
				name.append(taskTypeNames[tasktype]);
				stringlength = taskTypeNames[tasktype].length();
			}

			while (maxOffset > stringlength) {
				name.append(" ");
				stringlength++;
			}

			// tstatus indexes textTaskStatus, so it must be in the range 0..4: Running,
			// NotRunning, Failed, Successful or Cancelled.
			name.append(textTaskStatus[tstatus]);

			// Later members of a group that is already listed are suppressed, so each group shows
			// as a single row.
			if (showGroupTask == true) {
				String nameFortask = name.toString();
				System.out.println(nameFortask);
			}
			name.setLength(0); // blast the string buffer
		}
		return 0; // good return
	}


	private int listTaskByName(String taskName2, rsSkelTask class2Call) {
		String result  = getBlankString(2);
		int rc = 0;
		int tt = 0;
		wbCsTaskOptions options;


		// first get the task type and options
		try {
			tt = class2Call.getTaskType();
			options = class2Call.getOptions();

		} catch (Exception e) {
			rsCliUtility.printError(604);
			if (cli.isDebugOn()) {
				e.printStackTrace();
			}
			return 604;
		}


		String optionsString  = wbCsTaskOptionsString.getTaskOptionsStringFormatTrimmed(options, tt);

		// these options decide which server serial numbers are masked in the output
		SDS = options.hasOption(15) || options.hasOption(
		              29) || options.hasOption(32);

		IssueSecond = options.hasOption(7) ||
		              options.hasOption(29);


		// whether the conduit information is shown
		inband = options.hasOption(22);


		// Types 6 and 7 (PPRCEstablishPaths and PPRCRemovePaths) print path and port data instead
		// of volume pairs.
		if (tt == 6 || tt == 7) {
			rc = printPathTaskInfo(class2Call, tt, taskName2);
			if (rc != 0)
				return rc;
		} else {
			rc = printTaskInfo(class2Call, tt, optionsString, taskName2);
			if (rc != 0)
				return rc;
		}
		return 0;
	}

	/**
	 * Handle list of the task pairs and volumes for a given task.
	 */

	private int printTaskInfo(rsSkelTask class2Call, int tt, String optionsString,
	                          String taskName2) {


		String result = "";
		System.out.println("Taskname=" + taskName2);
		System.out.println("Tasktype=" + taskTypeNames[tt]);
		// An options string shorter than 2 characters is treated as empty and shown with "None"
		// appended.
		if (optionsString.length() < 2)
			optionsString = optionsString + "None";
		System.out.println("Options=" + optionsString);

		int[] intBulkTaskArray = new int[2];
		intBulkTaskArray[0] = 0;
		intBulkTaskArray[1] = 0;

		try {
			class2Call.getTaskCounts(intBulkTaskArray, null);
		} catch (Exception e) {
			rsCliUtility.printError(604);
			if (cli.isDebugOn()) {
				e.printStackTrace();
			}
			return 604;
		}

		String[] stringct = new String[2];
		int[] intCt = new int[2];
		int[] tPairVolumes = new int [intBulkTaskArray[0]];
		int[] tSecPairVolumes = new int [intBulkTaskArray[1]];
		int tPairVolume[] = new int[1];
		int[] tSecPairVolume = new int[intBulkTaskArray[0]];


		// Types 13 and 14 are session tasks, and types 15 and 16 are async PPRC tasks. Each takes
		// its own branch below. All other types print volume pairs.
		if ((tt != 13) && (tt != 14)) {
			if ((tt != 15) && (tt != 16)) {
				// Mask the source/target server serial numbers with "***" depending on the task options
				class2Call.getBulkTaskData(stringct, intCt, tPairVolumes, tSecPairVolumes,  null, null, null);
				String tMcu = "";
				tMcu = stringct[0];

				// The masking rule works as follows. With both IssueSecond and SDS set, the source
				// server, source LSS and source volumes are masked. With SDS set and IssueSecond
				// clear, the target side is masked instead. Otherwise nothing is masked.
				if (IssueSecond && SDS) {
					tMcu = "***";
				} else {
					tMcu = stringct[0];
				}

				String sourceLssText = "";
				// When the server string is "undefined", that word is shown in place of the LSS
				// prefix.
				if (tMcu.equals("undefined")) {
					sourceLssText = tMcu;
				} else {
					int sourceLss = intCt[0];
					// LSS values are shown as at least two hex digits. For example, 10 becomes
					// "0a" and 255 becomes "ff".
					if (sourceLss < 16)
						sourceLssText = "0" + Integer.toHexString(sourceLss);
					else
						sourceLssText = Integer.toHexString(sourceLss);

					// mask out the source LSS as well
					if (IssueSecond && SDS) {
						sourceLssText = "***";
					}

				}


				String targetServer = stringct[1];
				String targetLssText = "";
				if (!SDS || IssueSecond) {
					targetServer = stringct[1];
				}

				else {
					targetServer = "***";
				}

				int targetLss = intCt[1];

				if (targetServer.equals("undefined")) {
					targetLssText = targetServer;
				} else {
					if (targetLss < 16)
						targetLssText = "0" + Integer.toHexString(targetLss);
					else
						targetLssText = Integer.toHexString(targetLss);

					if (SDS && (!IssueSecond))  // otherwise, show the actual target LSS number
					{
						targetLssText = "***";
					}
				}
				String heading = "SourceVol";
				int maxOffset = 22;
				result = result + heading + getBlankString(maxOffset - heading.length());
				heading = "TargetVol";
				result = result + heading + getBlankString(maxOffset - heading.length());
				result = result + "\n";
				result = result + "------------------------------------------------------------------------\n";

				int np1 = tPairVolumes.length;
				int np2 = tSecPairVolumes.length;

				// One row is printed per index, up to the longer of the source and target volume
				// lists.
				if (np2 > np1)
					np1 = np2;

				System.out.println("SourceServer=2105." + tMcu);
				System.out.println("TargetServer=2105." + targetServer);

				// conduit information for in band requests
				if (inband == true)
					System.out.println("ConduitESS=2105." + class2Call.getConduitPCU() + " - ConduitLSS=" + class2Call.getConduitLSS());

				for (int x = 0; x < np1; x++) {
					String slunum = "";
					if ((IssueSecond && SDS) || x >= tPairVolumes.length) {
						slunum = " ";
					} else {
						if (tPairVolumes[x] < 16) {
							slunum = "0" + Integer.toHexString(tPairVolumes[x]);
						} else {
							slunum = Integer.toHexString(tPairVolumes[x]);
						}
					}

					// Each cell is the LSS hex followed by the volume hex. For example, LSS 0x12
					// and volume 5 give "1205". A masked volume shows only the LSS part.
					result = result + sourceLssText + slunum + getBlankString(18);

					if ((SDS && (!IssueSecond)) || x >= tSecPairVolumes.length)
						slunum = " ";
					else {
						if (tSecPairVolumes[x] < 16) {
							slunum = "0" + Integer.toHexString(tSecPairVolumes[x]);
						} else {
							slunum = Integer.toHexString(tSecPairVolumes[x]);
						}
					}
					result = result + targetLssText + slunum + getBlankString(18);
					result = result + "\n";
				}
			} else // async pprc have to simply print out the string
			{
				try {
					String asyncPPRCTaskData = class2Call.getAsyncPPRCTaskInformation();
					StringTokenizer st = new StringTokenizer(asyncPPRCTaskData, "\n\r");
					String info = "";
					while (st.hasMoreTokens()) {
						String token = st.nextToken().trim();
						info = info + token + "\n";
					}
					System.out.println(info);
				} catch (Exception e) {
					System.out.println("Unable to get Async Task Info: ");
					e.printStackTrace();
				}
			}
		} else  {
			try {
				class2Call.getBulkSessionTaskData(tPairVolume, stringct,
				                                  intCt, tSecPairVolume);
			} catch (Exception e) {
				System.out.println("Unable to obtain session information");
				e.printStackTrace();
			}
			class2Call.getSessionID();
			System.out.println("Session Id: " + tPairVolume[0]); // session id
			System.out.println("Ess Sequence Number: " + stringct[0]); //string ess code
			if (intCt[0] < 16) {
				// An LSS below 16 is printed as "0x" plus two digits. Otherwise it is printed as
				// three digits with no prefix. For example, 5 gives "0x05" and 18 gives "012".
				System.out.println("LSS Number:  0x" + wbCsUtil.addLeadingZeros(Integer.toHexString(intCt[0]), 2));
			} else {
				System.out.println("LSS Number:  " + wbCsUtil.addLeadingZeros(Integer.toHexString(intCt[0]), 3));
			}

			// is this an add
			if (tt == 14) {
				System.out.println("Session Volumes: ");
				for (int z = 0; z < tSecPairVolume.length; z++) {
					if (intCt[0] < 16) {
						System.out.println("0x" + wbCsUtil.addLeadingZeros(Integer.toHexString(tSecPairVolume[z]), 2));
					} else {
						System.out.println("" + wbCsUtil.addLeadingZeros(Integer.toHexString(tSecPairVolume[z]), 3));
					}
				}
			}
		}


		// The masking flags are cleared here so the next task starts unmasked.
		IssueSecond = false;
		SDS = false;

		System.out.println(result); // print whatever is always here

		return 0;
	}


	/**

	      * <b>Handle list of the task paths and PPRC ports for a given task.</b>
	      */
	private int printPathTaskInfo(rsSkelTask class2Call, int tt,
	                              String taskName2) {
		String result = "";
		int maxOffset = 8;
		int maxValue = 30;

		int[] intBulkTaskArray = new int[2];
		intBulkTaskArray[0] = 0;
		intBulkTaskArray[1] = 0;

		try {
			class2Call.getTaskCounts(null, intBulkTaskArray);
		} catch (Exception e) {
			rsCliUtility.printError(604);
			if (cli.isDebugOn()) {
				e.printStackTrace();
			}
			return 604;
		}

		String[] stringct = new String[2];
		int[] intCt = new int[2];
		String[] sE = new String[intBulkTaskArray[0]];
		String[] dE = new String[intBulkTaskArray[1]];
		String[] plW = new String[intBulkTaskArray[0]];
		// The source endpoints, target endpoints and switch names are filled in for each path.
		// Their sizes come from getTaskCounts above.
		class2Call.getBulkTaskData(stringct, intCt, null, null, sE, dE, plW);

		result = "";
		String tMcu =   stringct[0];
		int sourceLss = intCt[0];
		int targetLss = intCt[1];
		String sourceLssText = "";
		String targetLssText = "";

		if (sourceLss < 16)
			sourceLssText = "0" + Integer.toHexString(sourceLss);  //leadingzeros & hex representation
		else
			sourceLssText = Integer.toHexString(sourceLss);

		int np1 = sE.length;

		String targetServer = stringct[1];

		if (targetLss < 16)
			targetLssText = "0" + Integer.toHexString(targetLss);  //leadingzeros &
		else
			targetLssText = Integer.toHexString(targetLss);

		System.out.println("TaskName=" + taskName2);
		System.out.println("TaskType=" + taskTypeNames[tt]);
		System.out.println("SourceServer=" + tMcu);
		System.out.println("TargetServer=" + targetServer);
		System.out.println("SourceLSS=" + sourceLssText);
		System.out.println("TargetLSS=" + targetLssText);

		String portType = "";//p2p, switch port

		// Path removal (type 7) prints only the server and LSS header, with no port table.
		if (tt == 7) {
			np1 = 0; // no port listing for path removal
		} else {
			System.out.println("SourcePort     Type     SwitchName     SwitchPort");
			System.out.println("----------------------------------------------------------------");
		}
		//dump the information
		for (int x = 0; x < np1; x++) {
			String local_s_e = "";
			// A target entry of "0" marks a point-to-point link. It has no switch, so the switch
			// name and port columns show "***".
			if ("0".equals(dE[x])) {
				portType = "P2P";
				plW[x] = "***";
				dE[x] = "***";
			} else
				portType = "Fabric";

			local_s_e = sE[x] ;
			// The columns are 15, 9 and 15 characters wide. A value as long as or longer than the
			// width gets no padding, because getBlankString returns "" for zero or negative
			// counts.
			result = result + local_s_e + getBlankString(15 - local_s_e.length());

			local_s_e = "" + portType;
			result = result + local_s_e + getBlankString(9 - local_s_e.length());

			local_s_e = "" + plW[x] ;
			result = result + local_s_e + getBlankString(15 - local_s_e.length());

			local_s_e  = "" + dE[x] ;
			result = result + local_s_e;
			result = result + "\n";
		}

		System.out.println(result);

		return 0;
	}

	/**
	 * This returns maxOffset spaces, or an empty string when maxOffset is zero or negative.
	 */
	private String getBlankString(int maxOffset) {
		String results =  "";
		for (int x = 0; x < maxOffset; x++) {
			results = results + " ";
		}
		return results;
	}



}
