/*
 * Validates each task name held by an rsQueryComplete object against its task manager, then polls
 * the server until each task's copy progress reaches a threshold. run splits "super.sub" names at
 * the first dot, checks plain names for group membership, and passes each resolved task to
 * getQueryOnTask. That method fetches and checks the task, sets et.threshold through getOptions,
 * and finds the source subsystem, logical unit and volumes. For task types 5 and 8 it refreshes
 * those volumes through getPcuObject and initVols, then samples repeatedly. Failures are reported
 * by setting et.failed and et.failedRC; the shared PCU cache, tempPcu and PcuIndex carry over
 * between tasks.
 */
package renroZo;

class rsQueryCompleteThread extends Thread {


    private rsQueryComplete et = null;
    /**
     * Holds milliseconds copied from et.millisecs: it goes straight to Thread.sleep and is divided
     * by 1000 only for display, so 30000 prints "waiting 30 seconds".
     */
    private long seconds;
    /**
     * One slot per task name; only group entries get their group id, and every other slot stays 0.
     */
    private int groupTaskIds[];

    /**
     * et must be non-null, because its millisecs field is read immediately.
     */
    rsQueryCompleteThread (rsQueryComplete et) {
	this.et = et;

	// Initialize the sleep period to be equal to the sleep intervals
	seconds = et.millisecs;
    }


    public void run() {
	String[] subTaskNames;
	int[] groupinfo;
	int index = 0;
	int i = 0;
	String superTask1 = null;
	String tempTask = null;
	// Parallel to et.taskNames; an entry left null means the name could not be resolved.
	String[] validTasks = new String[et.taskNames.length];

	// We need to determine if this is a supertask or a group
	// We also have to check if this is a subtask that is part of a group
	groupTaskIds = new int[et.taskNames.length];

	for (index = 0; index < et.taskNames.length; index++) {
	    try {
		// First check if this is a subtask
		int pos = et.taskNames[index].indexOf(".");
		if (pos != -1) {
		    superTask1 = et.taskNames[index].substring(0, pos);
		    tempTask = et.taskNames[index].substring(pos+1);

		    try {
			// Verify that the task exists in TaskManager
			if (!(et.taskManager.findTaskByName(superTask1))) {
			    System.out.println("rsQueryComplete: --------- Task Name: " +
					       et.taskNames[index] + " ---------");
			    System.out.println("rsQueryComplete: Task " + et.taskNames[index] +
					       " not found by TaskManager");
			    et.failed = true;
			    et.failedRC = 80;
			    return;
			}
			// check that the subtask is part of the supertask
			groupinfo = et.taskManager.getSuperTaskInformationByName(superTask1);
			subTaskNames = et.taskManager.getSubTaskNames(superTask1);

			// If no subtask name matches, validTasks[index] stays null and the check below fails
			// the run; a repeated name just writes the same value again.
			for (i = 0; i < subTaskNames.length; i++) {
			    if ((tempTask.equals(subTaskNames[i]))) {
				validTasks[index] = subTaskNames[i];
			    }
			}
		    } catch (Exception e) {
			System.out.println("rsQueryComplete: --------- Task Name: " +
					   et.taskNames[index] + " ---------");
			System.out.println("rsQueryComplete: Task " + et.taskNames[index] +
					   " not found by TaskManager");
			et.failed = true;
			et.failedRC = 80;
			return;
		    }
		} else {
		    // Verify that the task exists in TaskManager
		    try {
			// The return value is ignored here; only an exception counts as "not found", and
			// otherwise the name is accepted unchanged.
			et.taskManager.findTaskByName(et.taskNames[index]);
		    } catch (Exception e) {
			System.out.println("rsQueryComplete: --------- Task Name: " +
					   et.taskNames[index] + " ---------");
			System.out.println("rsQueryComplete: Task " + et.taskNames[index] +
					   " not found by TaskManager");
			et.failed = true;
			et.failedRC = 80;
			return;
		    }
		    validTasks[index] = et.taskNames[index];
		}

		System.out.println("rsQueryComplete: --------- Task Name: " +
				   et.taskNames[index] + " ---------");

		// Check if it was found
		if (validTasks[index] == null) {
		    System.out.println("rsQueryComplete: Task " + et.taskNames[index] +
				       " not found by TaskManager");
		    et.failed = true;
		    et.failedRC = 80;
		    return;
		} else if (et.verbose) {
		    System.out.println("rsQueryComplete: Task " + et.taskNames[index] +
				       " found by TaskManager");
		}

		if (pos == -1) {
		    // Determine if the task is a group
		    groupinfo = et.taskManager.getSuperTaskInformationByName(validTasks[index]);

		    // A first element of -1 marks a standalone task, queried with no super task; any other
		    // value is kept as the group id and each subtask is queried with this name as its
		    // super task.
		    if (groupinfo[0] == -1) {
			getQueryOnTask(null, validTasks[index]);
		    } else {
			if (et.verbose)
			    System.out.println("rsQueryComplete: Task " + et.taskNames[index] +
					       " is a group task");

			groupTaskIds[index] = groupinfo[0];
			// Get the names
			subTaskNames = et.taskManager.getSubTaskNames(validTasks[index]);
			System.out.println("rsQueryComplete: Running Query on all the Tasks in " +
					   et.taskNames[index]);

			for (i = 0; i < subTaskNames.length; i++) {
			    System.out.println("rsQueryComplete: Task Name --> " +
					       subTaskNames[i]);
			    // getQueryOnTask reports problems only through et.failed, which this loop does not
			    // read, so the remaining subtasks and later names are still queried.
			    getQueryOnTask(validTasks[index], subTaskNames[i]);
			}
		    }

		} else {
		    getQueryOnTask(superTask1, validTasks[index]);
		}

		// Print a separator after the last task
		if ((et.verbose) && (index+1 == et.taskNames.length))
		    System.out.println("rsQueryComplete: ----------------------------------------------");
	    } catch (Exception e) {
		// Catches anything the inner blocks let through, such as failures while reading group
		// information, and stops the whole run with code 80.
		System.out.println("rsQueryComplete: Exception occurred validating task " +
				   et.taskNames[index]);
		et.failed = true;
		et.failedRC = 80;
		return;
	    }
	}
    }


  /**
   * superTaskName is null for a standalone task and the group or super task name otherwise.
   */
  public void getQueryOnTask(String superTaskName, String taskName) {
      try{
	  rsSkelTask tempTask = null;
	  boolean newTask = false;

	  try {
	      tempTask = et.taskManager.getTaskByNameVersionWrapper(et.serverVersion,
								    superTaskName,
								    taskName);
	  } catch (rsServerException rse) {
	      // User exception code 12 is reported as a version mismatch and any other code as a
	      // retrieval failure; both end with code 80.
	      if (rse.userExceptionCode == 12) {
		  System.out.println("rsQueryComplete: " + taskName +
				     " was found in the server but is incompatable with this version of CLI.");
		  et.failed = true;
		  et.failedRC = 80;
		  return;
	      } else {
		  System.out.println("rsQueryComplete: Failed to retrieve " + taskName +
				     " task information from the server");
		  et.failed = true;
		  et.failedRC = 80;
		  return;
	      }
	  }

	  int taskType = tempTask.getTaskType();

	  // Task types must be either 1 (PPRC), 5 (FlashCopy), or 8 (Inband cmds)
	  if (!isTaskValid(tempTask)) {
	      System.out.println("rsQueryComplete: Invalid type of task specified");
	      et.failed = true;
	      et.failedRC = 80;
	      return;
	  }
            if (!isTaskSupported(tempTask)) {
		et.failed = true;
		et.failedRC = 80;
		return;
	    }
	  // Determine if older server is being used--must use the older calls
	  if (et.cliVersion.hasFeature(36, et.serverVersion)) {
	      newTask = true;
	  }

	  // Must run before the loop, because it sets et.threshold, which the loop condition reads.
	  getOptions(tempTask, taskType);

	  // Determine the source ESS
	  String sourceESS = et.taskManager.getSourcePhysicalControlUnit(superTaskName,
									 taskName);
	  // The task manager signals a missing source subsystem with the string "undefined" rather
	  // than null.
	  if (sourceESS.equals("undefined")) {
	      System.out.println("rsQueryComplete: Source Enterprise Storage Subsystem not defined in task");
	      et.failed = true;
	      et.failedRC = 80;
	      return;
	  }

	  int sourceLad = et.taskManager.getSourceLogicalAddress(superTaskName,
								 taskName);
	  if (sourceLad == -1) {
	      System.out.println("rsQueryComplete: Logical control unit does not exist");
	      et.failed = true;
	      et.failedRC = 80;
	      return;
	  }

	  // Determine the source volumes
	  int[] sourceVolumes;
	  wbCsTaskOptions copyOptions = tempTask.getOptions();
	  // Tasks carrying option 22 are rejected before any volume lookup.
	  if (copyOptions.hasOption(22)) {
	      System.out.println("rsQueryComplete: Task " + taskName +
				 " is an invalid task type. Only establish PPRC or establish FlashCopy tasks are valid." +
				 " Inband tasks are not valid ");
	      et.failed = true;
	      et.failedRC = 80;
	      return;

	  } else {
	      sourceVolumes = et.taskManager.getSourceVolumes(superTaskName,
							      taskName);
	      if ((sourceVolumes == null) || (sourceVolumes.length == 0)) {
		  System.out.println("rsQueryComplete: No volumes defined in task");
		  et.failed = true;
		  et.failedRC = 80;
		  return;
	      }
	  }

	  // FlashCopy tasks need their source volumes refreshed first
	  if (taskType == 5 || taskType == 8) {
	      // Look up the PCU again only if the source ESS changed
	      if (!et.tempPcu.equals(sourceESS)) {
		  getPcuObject(sourceESS);
	      }
	      // Works on et.pcuList[et.PcuIndex], so it relies on getPcuObject having set that index
	      // for this serial.
	      initVols(sourceLad, sourceVolumes);
	      et.tempPcu = sourceESS;
	  }


	  // Start the completion loop--the query will be output until the threshold is reached
	  try {
	      int percentage=0;
	      // The body always runs at least once and sleeps before each sample; with threshold 100
	      // and samples of 40, 85 and 100 it loops three times, and with threshold 0 it stops
	      // after one sample.
	      do {
		  // Wait X seconds before sampling the task again
		  System.out.println("rsQueryComplete: waiting " + (seconds/1000) + " seconds...");
		  Thread.sleep(seconds);
		  System.out.println("rsQueryComplete: Sampling volumes...");

		  percentage = 0;
		  double tracksRemaining = 0;
		  // Defaults to 1 so the out-of-sync check below only fails on a real 0 from the server.
		  int tracksInSync = 1;
		  String groupPccsId = "undefined";

		  if (superTaskName != null)
		     groupPccsId = superTaskName;


		  if (newTask) {
		      try {

			  // The result array holds the return code at [0], tracks remaining at [1], an in-sync
			  // flag at [2] and the percentage at [3].
			  double pprcCopy[] = et.server.monitorGroup2(sourceESS, sourceLad, sourceVolumes, taskName, groupPccsId);
			  int rc2 = (int)pprcCopy[0];

			  if (rc2 == 0) {
			      percentage = (int)pprcCopy[3];
			      tracksRemaining = pprcCopy[1];
			      tracksInSync = (int)pprcCopy[2];
			  } else {
			      // A nonzero return code is printed through printError and ends this task with
			      // code 26.
			      printError(rc2);
			      et.failed = true;
			      et.failedRC = 26;
			      return;
			  }

		      } catch (rsServerException rse) {
			  // Exception code 13 is reported as message 8 and ends the whole JVM with status 26
			  // instead of setting et.failed.
			  if (rse.exceptionCode == 13) {
			      printError(8);
			      System.exit(26);
			  } else {
			      rse.printStackTrace();
			      printError(7);
			      et.failed = true;
			      et.failedRC = 80;
			      return;
			  }
		      }
		  } else {
		      // Older servers can only monitor PPRC tasks
		      if (taskType == 1) {
			  // The older call returns the percentage directly, with a negative value meaning the
			  // volumes are in the wrong state.
			  percentage = et.server.monitorGroup(sourceESS, sourceLad, sourceVolumes);
			  if (percentage < 0) {
			      System.out.println("rsQueryComplete: Source vols are not in expected state.");
			      et.failed = true;
			      et.failedRC = 26;
			      return;
			  }
		      } else {
			  System.out.println("rsQueryComplete: Invalid type of task specified");
			  et.failed = true;
			  et.failedRC = 80;
			  return;
		      }
		  }

		  // Output the query and type according to the options
		  if (newTask) {
		      System.out.println("rsQueryComplete: Percentage complete = " + percentage);
		      System.out.println("rsQueryComplete: The tracks remaining to be copied = " + Math.round(tracksRemaining));

		      // With option 30 set, a target reported out of sync fails the task with code 26
		      // instead of waiting further.
		      if ((tracksInSync == 0) &&
			  (copyOptions.hasOption(30))) {
			  // Error out if the target is not in sync and the task has option 30
			  et.failed = true;
			  et.failedRC = 26;
			  return;
		      }
		  } else {
		      System.out.println("rsQueryComplete: Percentage complete = " + percentage);
		  }
		  // While the percentage complete is less than the desired threshold, continue to query
	      } while (percentage < et.threshold);

	      // Printed once after the threshold is met, only for type 5 tasks without option 30.
	      if ((taskType == 5) &&
		  (!(copyOptions.hasOption(30))))
		  System.out.println("rsQueryComplete: One or more source volumes for the task were not in a " +
				     "FlashCopy state; completion status might not be accurate.");

	  } catch (Exception e) {
	      // Also catches InterruptedException from Thread.sleep, which is then reported as a
	      // communication failure.
	      e.printStackTrace();
	      System.out.println("rsQueryComplete: Communication with server failed");
	      et.failed = true;
	      et.failedRC = 80;
	      return;
	  } // End of catch
      }
      catch (rsServerException rse) {
	  // Catches rsServerException raised outside the inner try blocks.
	  rse.printStackTrace();
	  et.failed = true;
	  et.failedRC = 80;
      }

      return;
  }

    /**
     * Accepts type 1, type 5, or type 8 only when it carries option 32.
     */
    private boolean isTaskValid(rsSkelTask task) {
	int taskType = task.getTaskType();
	wbCsTaskOptions copyOptions = task.getOptions();
	if (!(taskType == 1 ||
	      taskType == 5 ||
	      (taskType == 8 && copyOptions.hasOption(32))))
	{
	    return false;
	}

	return true;
    }

    /**
     * Type 5 needs server feature 36, and type 8 with option 32 needs feature 37; a type 8 task
     * passing here without feature 36 is still rejected in the sampling loop.
     */
    private boolean isTaskSupported(rsSkelTask task) {
	int taskType = task.getTaskType();
	wbCsTaskOptions copyOptions = task.getOptions();

	// Is this FlashCopy and does the server support FlashCopy tasks--version dependant
	if ((taskType == 5) &&
	    (!et.cliVersion.hasFeature(36, et.serverVersion))) {
	    System.out.println("rsQueryComplete: FlashCopy task not supported by server");
	    return false;
	}

	// Is this inband FlashCopy and does the server support FlashCopy tasks--version dependant
	if ((taskType == 8) &&
	    (copyOptions.hasOption(32)) &&
	    (!et.cliVersion.hasFeature(37, et.serverVersion))) {
	    System.out.println("rsQueryComplete: FlashCopy task not supported by server");
	    return false;
	}

	return true;
    }

  /**
   * Builds the PCU list and serial numbers from the server once and caches them in et, then scans
   * for the serial.
   */
  public void getPcuObject(String pcuSerial) {
      int index2 = 0;


      // Check if the pcuList hasn't been created already
      // If it hasn't, create one
      if (et.pcuList == null) {
	  // Get the number of pcus in the server
	  int numPcus = 0;
	  try {
	      int arr[] = new int[3];
	      arr = et.server.getNumberOfComponents();
	      // Only the first element is used, as the number of PCUs.
	      numPcus = arr[0];
	  } catch (rsServerException rse) {
	      System.out.println("rsQueryComplete: " + rse.failureReason);
	      return;
	  } catch (Exception e) {
	      System.out.println("rsQueryComplete: Communication failure with server during init1");
	      return;
	  }

	  // The arrays are stored before the bulk fetch, so a failed fetch is not retried on later
	  // calls.
	  et.pcuList = new rsSkelPhysicalControlUnit[numPcus];
	  et.pcuSerialNumbers = new String[numPcus];
	  long naids[] = new long[numPcus];
	  String ssids[] = new String[numPcus];

	  // Get the pcus from the server
	  try {

	      // With zero PCUs the fetch is skipped and the scan below finds nothing.
	      if (numPcus>0)
		  et.server.getBulkPcuData(et.pcuList, et.pcuSerialNumbers, naids, ssids);
	  } catch (rsServerException rse) {
	      System.out.println("rsQueryComplete: " + rse.failureReason);
	      return;
	  } catch (Exception e) {
	      System.out.println("rsQueryComplete: Communication failure with server during init2");
	      return;
	  }

      }

      // The last matching serial wins; if none matches, et.PcuIndex keeps its earlier value.
      for (index2=0; index2 < et.pcuSerialNumbers.length; index2++) {
	  if (et.pcuSerialNumbers[index2].equals(pcuSerial)) {
	      // found the matching PCU
	      et.PcuIndex = index2;
	  }
      }

      return;
  }


  /**
   * Asks the selected PCU to query each source volume in order.
   */
  public void initVols(int sLad, int[] sourceVolumes) {
      int temp  = 0;
      // Refresh each source volume
      for (temp=0; temp<sourceVolumes.length; temp++) {

	  try {
	   et.pcuList[et.PcuIndex].queryIIR(sLad, sourceVolumes[temp]);
	  } catch (rsServerException rse) {
	      System.out.println("rsQueryComplete: " + rse.failureReason);
	      // The first failure prints and stops refreshing the rest without setting et.failed, so
	      // sampling still goes ahead.
	      return;
	  } catch (Exception e) {
	      System.out.println("rsQueryComplete: Failed to to refresh volume");
	      return;
	  }

      }

      return;
  }


  /**
   * Sets the completion threshold only when the user gave none (thresholdFound false): type 1 with
   * option 17 gives 0, and other type 1 tasks give 100; for other types, option 12 gives 0 and
   * anything else gives 100.
   */
  public void getOptions(rsSkelTask tempTask, int taskType) {
      wbCsTaskOptions options = tempTask.getOptions();

      if (taskType == 1) {
	  if (options.hasOption(17)) {
	      // Extended distance
	      if (!et.thresholdFound)
		  et.threshold = 0;
	      System.out.println("rsQueryComplete: PPRC Type = Extended Distance.  Threshold = " +
				 et.threshold + "%");
	  } else {
	      // Synchronous
	      if (!et.thresholdFound)
		  et.threshold = 100;
	      System.out.println("rsQueryComplete: PPRC Type = Synchronous.  Threshold = " +
				 et.threshold + "%");
	  }
      } else {
	  if (options.hasOption(12)) {
	      // NoCopyFlashcopy
	      if (!et.thresholdFound)
		  et.threshold = 0;
	      System.out.println("rsQueryComplete: FlashCopy options = No Background Copy.  Threshold = " +
				 et.threshold + "%");
	  } else {
	      if (!et.thresholdFound)
		  et.threshold = 100;
	      System.out.println("rsQueryComplete: FlashCopy options = Background Copy.  Threshold = " +
				 et.threshold + "%");
	  }
      }
      return;
  }


  /**
   * Code 0 prints nothing, codes 1 to 8 print a fixed message, and any other code is printed as
   * unknown.
   */
  public void printError(int rc) {
      switch (rc) {
      case 0:
	  break;

      case 1:
	  System.out.println("rsQueryComplete: There are no volumes defined in the task.");
	  break;

      case 2:
	  System.out.println("rsQueryComplete: The source/target pair specified by the task is not currently " +
			     "established.");
	  break;

      case 3:
	  System.out.println("rsQueryComplete: The volume being queried is not accessible.");
	  break;

      case 4:
	  System.out.println("rsQueryComplete: The task type is not a PPRC or FlashCopy task.");
	  break;

      case 5:
	  System.out.println("rsQueryComplete: Task not found.");
	  break;

      case 6:
	  System.out.println("rsQueryComplete: Source volumes are not in the expected state.");
	  break;

      case 7:
	  System.out.println("rsQueryComplete: Server failed to monitor task");
	  break;

      case 8:
	  System.out.println("rsQueryComplete: Logical Control Unit defined in the task do not exist in the server.");
	  break;

      default:
	  System.out.println("rsQueryComplete: Unknown return code " + rc);
      }

      return;
  }

}
