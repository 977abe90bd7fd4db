/*
 * Handles one message from the Real Control Unit on its own thread. The constructor captures the
 * client, its task manager and the dual-active flag. run() then branches on the message number.
 * Task completion and failure either update the local task manager or, when dual-active, report to
 * the client's server object. The other known message numbers are wrapped in an rsStatusMessage
 * and passed to enqueueMessage, which drops the message when the client has no configuration
 * monitor or no status queue.
 */
package renroZo;

/**
 * Asynchronous message objects represent messages received from the Real Control
 * Unit, other than direct command reply messages.  This is mostly notification of
 * a task completion status change.
 */
class rsAsynchronousMessage extends Thread {
	/**
	 * Supplies everything run() touches: the version pair, the task manager, the server object,
	 * the csi object used for sense reads, the configuration monitor and the status queue.
	 */
	private rsRealControlUnitClient rcuClient;
	private rsRealControlUnitImpl rcuClientImpl;

	private rsTaskManager taskManager;
	private rsTask runningTask;
	private rsConsistencyTask runningCGTask;
	/**
	 * How the three parameters are read depends on the message number. In the task cases,
	 * messageParm1 is the task number. messageParm2 is the run number checked on completion, or
	 * the try count used for the sense read in the dual-active failure path. messageParm3 is
	 * compared with 12 only on dual-active completion.
	 */
	private int messageNumber;
	private int messageParm1;
	private int messageParm2;
	private int messageParm3;
	private String containerName;

	private rsVersion clientVersion;
	private rsVersion serverVersion;
	/**
	 * Fixed at construction, so run() follows the feature state of the version pair as it was when
	 * the message object was built.
	 */
	private boolean dualActive;

/**
 * Construct an rsAsynchronousMessage object.
 *
 * @param rsRealControlUnitImpl rcuClientImpl, the rsRealControlUnitImpl object.
 * @param rsRealControlUnitClient rcuClient, the rsRealControlUnitClient object.
 * @param int messageNumber, the message identification.
 * @param int messageParm1, the message parameter 1.
 * @param int messageParm2, the message parameter 2.
 * @param int messageParm3, the message parameter 3.
 */
public rsAsynchronousMessage(rsRealControlUnitImpl rcuClientImpl, rsRealControlUnitClient rcuClient, int messageNumber, int messageParm1, int messageParm2, int messageParm3) {
	this.rcuClientImpl = rcuClientImpl;
	this.rcuClient = rcuClient;

	clientVersion = rcuClient.getClientVersion();
	serverVersion = rcuClient.getServerVersion();
	// Feature 17 selects the dual-active branches in both task cases of run().
	dualActive = clientVersion.hasFeature((short)17, serverVersion);

	this.messageNumber = messageNumber;
	this.messageParm1 = messageParm1;
	this.messageParm2 = messageParm2;
	this.messageParm3 = messageParm3;

	// The task manager is captured once, so later replacement of the client's field does not
	// affect this message.
	taskManager = rcuClient.taskManager;
}

/**
 * Left pad sense component hex string with zeros to 8 characters.
 */
private String pad(String st) {
	// Only shorter strings are padded. For "1a", padlen is 6 and the result is "0000001a". Strings
	// of 8 or more characters come back unchanged.
	int padlen = 8 - st.length();
	if (padlen <= 0)
		return st;
	String padder = "";
	for (int i=0; i < padlen; i++)
		padder = padder.concat("0");
	return padder.concat(st);
}

/**
 * Process the asynchronous message.
 */
public void run() {
	String faStr, faSt;

	switch (messageNumber) {
	case 0:  //PPRC_MESSAGE_TYPE_TASK_COMPLETION
		// Without dual-active, the local task manager records the result itself.
		if (!dualActive) {
			int state = taskManager.getTaskState(messageParm1);
			// Only state 0 is acted on. For any other state nothing changes, but the time stamp
			// below is still written.
			if (state == 0) {
				// A completion whose run number differs from the task's current run is logged and
				// dropped, and the method returns before the time stamp.
				if (taskManager.getRunNumber(messageParm1) != messageParm2) {
					System.out.println("rsAsynchronousMessage: Invalid completion status for task " + messageParm1 + ", ignored");
					return;
				}
				if (taskManager.isPathTask(messageParm1))
					System.out.println("rsAsynchronousMessage: Path task " + messageParm1 + ", completed successfully");
				else
					System.out.println("rsAsynchronousMessage: Pair task " + messageParm1 + ", completed successfully");
				// The task is marked successful before taskCompleted runs.
				taskManager.setSuccessful(messageParm1);
				taskManager.taskCompleted(messageParm1);
			}
		} else {
			// In dual-active mode the server object is asked for the state and told the result.
			int state = rcuClient.server.getTaskState(messageParm1);
			if (state == 0) {
				// When messageParm3 is 12, the task is not marked successful here. A status
				// message of type 21 for the task is queued instead.
				if (messageParm3 != 12) {
					rcuClient.server.taskSuccessful(messageParm1);
				}
				else {
					enqueueMessage(new rsStatusMessage(21, messageParm1));
				}
			}
		}
		// Written for every completion path except the run-number mismatch.
		rsCommon.timeStamp("rsAsynchronousMessage: Task " + messageParm1 + " completed successfully");
		return;

	case 1:  //PPRC_MESSAGE_TYPE_TASK_FAILED
		if (!dualActive) {
			int state = taskManager.getTaskState(messageParm1);
			int[] rawOptions;
			// With feature 19 the full option array is read. Otherwise a one-element array is
			// built from the single options word.
			if (clientVersion.hasFeature((short)19, serverVersion))
				rawOptions = taskManager.getTaskOptions(messageParm1);
			else {
				rawOptions = new int[1];
				rawOptions[0] = taskManager.getOptions(messageParm1);
			}
			wbCsTaskOptions taskOptions;
			// If the options cannot be parsed, the failure is logged and ignored before the task
			// state is even checked.
			try {
				taskOptions = new wbCsTaskOptions(rawOptions);
			} catch (wbCsTaskOptionsException exception) {
				System.out.println(exception.getMessage());
				exception.printStackTrace(System.out);
				System.out.println("rsAsynchronousMessage: Invalid task options for task " + messageParm1 + ", ignored");
				return;
			}
			if (state == 0) {
				// The current run number selects which attempt's sense data is fetched.
				int tries = taskManager.getRunNumber(messageParm1);
				// Holds 256 rows of 8 sense words, filled by getTaskSense. Pair tasks index rows
				// by logical volume number; path tasks read row 0 only.
				int[][] sense = new int[256][8];
				rcuClient.csi.getTaskSense(messageParm1, tries, sense);
				int faLogical = taskManager.getSourceLogicalAddress(messageParm1);
				int faltLogical = taskManager.getTargetLogicalAddress(messageParm1);
				String faPhysical = taskManager.getSourcePhysicalControlUnit(messageParm1);
				String faltPhysical = taskManager.getTargetPhysicalControlUnit(messageParm1);
				String[] erroMsg;
				if (!taskManager.isPathTask(messageParm1)) {

					//Pair, make erroMsg for each LV.
					int[] src = taskManager.getSourceVolumes(messageParm1);
					int[] dest = taskManager.getTargetVolumes(messageParm1);
					int[] lvlist;
					// With neither option 7 nor option 29, the source volumes are reported and the
					// volume number is shown on the source side. Otherwise the target volumes are
					// used and the number is shown on the target side.
					if (!taskOptions.hasOption((short)7) && !taskOptions.hasOption((short)29)){
						lvlist = new int[src.length];
						for (int j = 0; j < lvlist.length; j++)
						lvlist[j] = src[j];
					}
					else {
						lvlist = new int[dest.length];
						for (int j = 0; j < lvlist.length; j++)
							lvlist[j] = dest[j];
					}
					// One entry per reported volume, in the same order as lvlist.
					erroMsg = new String[lvlist.length];
					for (int i=0; i < lvlist.length; i++){
						int thisLV = lvlist[i];
						
						System.out.println("rsRealControlUnitImpl inside sense array loop LV is :" + thisLV);
						// The volume number is used directly as the row index, so it must lie in
						// 0..255. A nonzero first sense word marks that volume as failed.
						if (sense[thisLV][0] != 0){
							//Pair failed for this LV
							String senseBA = pad(Integer.toHexString(sense[thisLV][0])) + "-" + pad(Integer.toHexString(sense[thisLV][1]))
							 + "-" + pad(Integer.toHexString(sense[thisLV][2])) + "-" + pad(Integer.toHexString(sense[thisLV][3]))
							 + "-" + pad(Integer.toHexString(sense[thisLV][4])) + "-" + pad(Integer.toHexString(sense[thisLV][5]))
							 + "-" + pad(Integer.toHexString(sense[thisLV][6])) + "-" + pad(Integer.toHexString(sense[thisLV][7]));
							// The first argument is the low byte of word 1. The second is word 2
							// masked to its top byte and shifted right by 24 with sign, so a top
							// byte of 0x12 gives 18.
							faSt = rsTaskManagerImpl.convertMessage(sense[thisLV][1] & 0xff, (sense[thisLV][2] & 0xff000000) >> 24);
							if (!taskOptions.hasOption((short)7) && !taskOptions.hasOption((short)29)) {
								// Example: source unit "A", logical 0x1f, volume 5, target "B",
								// logical 0x20 gives " Failure:(text)(A:1f:5)(B:20) sense=...".
								faStr = " Failure:(" + faSt + ")(" + faPhysical + ":" +
								Integer.toHexString(faLogical) + ":" + thisLV + ")" +
								"(" + faltPhysical + ":" + Integer.toHexString(faltLogical) + ")" +
								" sense=" + senseBA;
							}
							else {
								faStr = " Failure:(" + faSt + ")(" + faPhysical + ":" +
								Integer.toHexString(faLogical) + ")" + "(" + faltPhysical + 
								":" + Integer.toHexString(faltLogical) + ":" + thisLV + ")" + 
								" sense=" + senseBA;
							}
							erroMsg[i] = faStr;
						}
						else{
							//Pair succeeded for this LV
							if (!taskOptions.hasOption((short)7) && !taskOptions.hasOption((short)29)){
								// Successful volumes are still listed, so the array holds a line
								// for every volume and not only the failed ones.
								faStr = " Success :(" + faPhysical + ":" + Integer.toHexString(faLogical) + ":" +
								thisLV + ")" + "(" + faltPhysical + ":" + Integer.toHexString(faltLogical) + ")";
							}
							else{
								faStr = " Success :(" + faPhysical + ":" + Integer.toHexString(faLogical) + ")" +
								"(" + faltPhysical + ":" +    Integer.toHexString(faltLogical) + ":" + thisLV + ")";
							}
							erroMsg[i] = faStr;
						}
					}	
				}
				else {
					//Path
					erroMsg = new String[1];
					// A path task produces a single message built from sense row 0.
					String senseBA = pad(Integer.toHexString(sense[0][0])) + "-" + pad(Integer.toHexString(sense[0][1])) +
					 "-" + pad(Integer.toHexString(sense[0][2])) + "-" + pad(Integer.toHexString(sense[0][3])) +
					 "-" + pad(Integer.toHexString(sense[0][4])) + "-" + pad(Integer.toHexString(sense[0][5])) +
					 "-" + pad(Integer.toHexString(sense[0][6])) + "-" + pad(Integer.toHexString(sense[0][7]));
					faSt = rsTaskManagerImpl.convertMessage(sense[0][1] & 0xff, (sense[0][2] & 0xff000000) >> 24);
					faStr = " Failure:(" + faSt + ")" + "(" + faPhysical + ":" + 
					Integer.toHexString(faLogical) + ")" + "(" + faltPhysical + ":" +
					Integer.toHexString(faltLogical) + ") sense=" + senseBA;
					erroMsg[0] = faStr;
				}
				// The messages are stored and the time stamp written before taskCompleted is
				// signalled.
				taskManager.setFailed(messageParm1, erroMsg);
				rsCommon.timeStamp("rsAsynchronousMessage: Task " + messageParm1 + " failed");
				taskManager.taskCompleted(messageParm1);
			} else {
				// A failure report for a task not in state 0 is dropped.
				System.out.println("rsAsynchronousMessage: Invalid completion status for task " + messageParm1 + ", ignored");
				return;
			}
		} else {
			int state = rcuClient.server.getTaskState(messageParm1);
			if (state == 0) {
				int[][] sense = new int[256][8];
				// Here messageParm2, not the local run number, selects which attempt's sense is
				// read.
				rcuClient.csi.getTaskSense(messageParm1, messageParm2, sense);
				// The raw sense array is forwarded unformatted; the server side builds any text.
				rcuClient.server.taskFailedSense(messageParm1, sense);
				rsCommon.timeStamp("rsAsynchronousMessage: Task " + messageParm1 + " failed");
			} else {
				System.out.println("rsAsynchronousMessage: Invalid completion status for task " + messageParm1 + ", ignored");
				return;
			}
		}
		return;

	case 4:  //PPRC_MESSAGE_TYPE_ADD_BACKUP_CONNECTION
		// Each remaining case queues a status message whose type equals the incoming message
		// number, carrying only messageParm1.
		enqueueMessage(new rsStatusMessage(4, messageParm1));
		return;

	case 9: //PPRC_MESSAGE_TYPE_CONTROL_UNIT_STATUS
		enqueueMessage(new rsStatusMessage(9, messageParm1));
		return;

	case 11:  //PPRC_MESSAGE_TYPE_COPY_GROUP_STATUS
		enqueueMessage(new rsStatusMessage(11, messageParm1));
		return;

	case 12:  //PPRC_MESSAGE_TYPE_RESYNCH_COMPLETE
		enqueueMessage(new rsStatusMessage(12, messageParm1));
		return;

	case 13:  //PPRC_MESSAGE_TYPE_BACKUP_CONNECTION_FAILED
		enqueueMessage(new rsStatusMessage(13, messageParm1));
		return;

	case 14: //PPRC_MESSAGE_TYPE_BACKUP_CONNECTION_ENDED
		enqueueMessage(new rsStatusMessage(14, messageParm1));
		return;

	case 15: //PPRC_MESSAGE_TYPE_BACKUP_CONNECTION_SHUTDOWN
		enqueueMessage(new rsStatusMessage(15, messageParm1));
		return;

	case 16: //PPRC_MESSAGE_TYPE_CANCEL_REQUESTED
		enqueueMessage(new rsStatusMessage(16, messageParm1));
		return;

	case 17: //PPRC_MESSAGE_TYPE_SUSPEND_REQUESTED
		enqueueMessage(new rsStatusMessage(17, messageParm1));
		return;

	case 18: //PPRC_MESSAGE_TYPE_SET_GROUP_STATUS
		enqueueMessage(new rsStatusMessage(18, messageParm1));
		return;

	case 19: //PPRC_MESSAGE_TYPE_TERMINATING_SYSTEM
		enqueueMessage(new rsStatusMessage(19, messageParm1));
		return;

	case 20: //PPRC_MESSAGE_TYPE_SYNCHRONOUS_CG_WRITE_PROBLEM
		enqueueMessage(new rsStatusMessage(20, messageParm1));
		return;

	default:
		// Unknown message numbers are logged and otherwise ignored.
		System.out.println("rsAsynchronousMessage: Invalid message " + messageNumber + " received");
		return;
	}
}

/**
 * Enqueue a status message if the configuration monitor currently exists.
 * If the configuration monitor or the status queue is not present,
 * the message is displayed and discarded.
 *
 * @param rsStatusMessage statusMessage, the status message to enqueue.
 */
public void enqueueMessage(rsStatusMessage statusMessage) {

	// Both the configuration monitor and the status queue must exist before anything is queued.
	if ((rcuClient.configurationMonitor == null) || (rcuClient.statusQueue == null)) {
		System.out.println("rsAsynchronousMessage: Message " + statusMessage.getMessageType() + " received but not enqueued");
		return;
	}

	rcuClient.statusQueue.enqueue(statusMessage);

	return;
}
}
