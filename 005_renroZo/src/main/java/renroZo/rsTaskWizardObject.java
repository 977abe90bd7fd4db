/*
 * Holds the checkbox widgets and side values of a task-definition wizard, and converts between
 * them and a task's type code and option set. The constructor first sizes the boxes from the font.
 * It then builds the task-type radio group, the option boxes with their radio groups, and the
 * session and master/subordinate inputs, in that order. Each setValues overload resets everything
 * through clearAllFields and then checks boxes for a blank form, a path-task code or a stored
 * rsSkelTask. getTaskType and getTaskOptions read the boxes back into a type code and a
 * wbCsTaskOptions. Session, consistency-group and LSS values are plain fields that callers set and
 * read, and addItemsToSubordinate fills the subordinate choices from an LSS table.
 */
package renroZo;

import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * One instance owns every widget of the wizard. The constructor builds the boxes and the setValues
 * overloads reuse them for each task, so state changes go through setState and the reset in
 * clearAllFields, not through new boxes.
 */
class rsTaskWizardObject {

	private rsPprcApplet pprcApplet;
	/**
	 * Shared font for every box here; its metrics set checkboxHeight and checkboxWidth in the
	 * constructor.
	 */
	private final Font checkboxFont = rsAppletCommon.plain10Font;
	private Color txtColor = rsAppletCommon.txtColor;
	/**
	 * Width given to each full-size box, measured from the padded label at position 9 of
	 * taskTypeLabels; the session and master boxes get half of it.
	 */
	public int checkboxWidth;
	/**
	 * Font line height plus 7 pixels, or plus 4 when onMSWindows() is true.
	 */
	public int checkboxHeight;
	/**
	 * Positions in taskTypeCBs and taskTypeLabels; the matching type code sits at the same
	 * position in taskTypes, e.g. IDX_TASK_WITHDRAW_INSTANT_IMAGE is 4 and taskTypes[4] is 8.
	 */
	public static final int IDX_TASK_ESTABLISH_PAIRS = 0;
	public static final int IDX_TASK_SUSPEND_PAIR = 1;
	public static final int IDX_TASK_TERMINATE_PAIR = 2;
	public static final int IDX_TASK_ESTABLISH_INSTANT_IMAGE = 3;
	public static final int IDX_TASK_WITHDRAW_INSTANT_IMAGE = 4;
	public static final int IDX_TASK_ESTABLISH_PATHS = 5;
	public static final int IDX_TASK_REMOVE_PATHS = 6;
	public static final int IDX_TASK_FREEZE_PPRC_CONSISTENCY_GROUP = 7;
	public static final int IDX_TASK_CONSISTENCY_CREATED = 8;
	public static final int IDX_TASK_PPRC_EXTENDED_DISTANCE = 9;
	/**
	 * Radio group holding all ten task-type boxes, so checking one type unchecks the previous one.
	 */
	public CheckboxGroup taskTypeCBsGroup;
	public rsBaseCheckbox[] taskTypeCBs;
	// task type codes, indexed like taskTypeCBs
	public int[] taskTypes = {1, 3, 4, 5, 8, 6, 7, 9, 10, 11};
	/**
	 * Labels carry trailing spaces so the measured width covers the padding; on Windows each is
	 * trimmed before its box is built. This array belongs to the instance, unlike the static
	 * taskOptionLabels.
	 */
	private String taskTypeLabels[] = {
			"Establish Synchronous PPRC copy pair                                  ",
			"Suspend PPRC copy pair                                                ",
			"Terminate PPRC copy pair                                              ",
			"Establish FlashCopy pair                                              ",
			"Withdraw FlashCopy pair                                               ",
			"Establish paths                                                       ",
			"Remove paths                                                          ",
			"Freeze PPRC Consistency Group                                         ",
			"Consistency Created                                                   ",
			"Establish PPRC Extended Distance copy pair                            "

	};

	/**
	 * Positions in taskOptionCBs and taskOptionLabels. Every position from 0 to 41 gets a box in
	 * initTaskOptionCBs, and clearAllFields relies on that when it clears the whole array. These
	 * positions are not the option numbers passed to wbCsTaskOptions; setValues(rsSkelTask) and
	 * getTaskOptions map between the two.
	 */
	public static final int IDX_TASK_OPTIONS_COPY_NOT_VOL = 0;
	public static final int IDX_TASK_OPTIONS_COPY_ALL = 1;
	public static final int IDX_TASK_OPTIONS_COPY_OUT_SYNC = 2;
	public static final int IDX_TASK_OPTIONS_HARDEN = 3;
	public static final int IDX_TASK_OPTIONS_CRITICAL = 4;
	public static final int IDX_TASK_OPTIONS_READ_FROM_SECONDARY = 5;
	public static final int IDX_TASK_OPTIONS_ONLINE = 6;
	public static final int IDX_TASK_OPTIONS_NO_BACKGROUND_COPY = 7;
	public static final int IDX_TASK_OPTIONS_NO_DESTAGE_DATA = 8;
	public static final int IDX_TASK_OPTIONS_ACCELERATED_DESTAGE_MODE = 9;
	public static final int IDX_TASK_OPTIONS_INACTIVE_CONSISTENCY_GROUP = 10;
	public static final int IDX_TASK_OPTIONS_ACTIVE_CONSISTENCY_GROUP = 11;
	public static final int IDX_TASK_OPTIONS_NOT_FORCE = 12;
	public static final int IDX_TASK_OPTIONS_FORCE = 13;
	public static final int IDX_TASK_OPTIONS_ISSUE_PRIMARY = 14;
	public static final int IDX_TASK_OPTIONS_ISSUE_SECONDARY = 15;
	public static final int IDX_TASK_OPTIONS_PPRC_CONSISTENCY_GROUP = 16;
	public static final int IDX_TASK_OPTIONS_PPRC_EXTENDED_DISTANCE = 17;
	public static final int IDX_TASK_OPTIONS_INVALID_18 = 18;
	public static final int IDX_TASK_OPTIONS_PPRC_SUS_AFTER_EST = 19;
	public static final int IDX_TASK_OPTIONS_INCR_FLC_INHIBIT_WRITES_TO_TARGET = 20;
	public static final int IDX_TASK_OPTIONS_INCR_FLC_START_CHANGE_RECORDING = 21;
	public static final int IDX_TASK_OPTIONS_INBAND = 22;
	public static final int IDX_TASK_OPTIONS_INCR_FLC_FORWARD_RESTORE = 23;
	public static final int IDX_TASK_OPTIONS_INCR_FLC_REVERSE_RESTORE = 24;
	public static final int IDX_TASK_OPTIONS_INVALID_25 = 25;
	public static final int IDX_TASK_OPTIONS_FLC_CONSISTENCY_GROUP = 26;
	public static final int IDX_TASK_OPTIONS_FREEZE_FC = 27;
	public static final int IDX_TASK_OPTIONS_RESTART_FC = 28;
	public static final int IDX_TASK_OPTIONS_PPRC_UNCONDITIONAL_TASK = 29;
	public static final int IDX_TASK_OPTIONS_FC_WITHDRAW_TO_TARGET = 30;
	public static final int IDX_TASK_OPTIONS_FC_PERSISTENT = 31;
	public static final int IDX_TASK_OPTIONS_SUSPEND_SECONDARY = 32;
	public static final int IDX_TASK_OPTIONS_NATIVE_MODE = 33;
	public static final int IDX_TASK_OPTIONS_CONCURRENT_COPY_MODE = 34;
	public static final int IDX_TASK_OPTIONS_PPRC_MODE = 35;
	public static final int IDX_TASK_OPTIONS_FLC_START_BACKGROUND = 36;

	public static final int IDX_TASK_OPTIONS_NO_FORCE_REMOVE_PPRC_PATH = 37;
	public static final int IDX_TASK_OPTIONS_FORCE_REMOVE_PPRC_PATH = 38;

	public static final int IDX_TASK_OPTIONS_PPRC_FAILOVER = 39;
	public static final int IDX_TASK_OPTIONS_PPRC_FAILBACK = 40;
	public static final int IDX_TASK_OPTIONS_PPRC_CASCADE = 41;

	/**
	 * volInitOptionCBsGroup holds option boxes 0 to 2 plus 39 and 40, consistencyGrpCBsGroup holds
	 * 16 and 26, forcePathsCBsGroup holds 12 and 13, specifyCuCBsGroup holds 14 and 15,
	 * forceRemovePPRCPathGroup holds 37 and 38, and withdrawFLCoptions holds 30 and 36. Boxes
	 * outside these groups are independent toggles.
	 */
	public CheckboxGroup volInitOptionCBsGroup;
	public CheckboxGroup initOptionIICBsGroup;
	public CheckboxGroup consistencyGrpCBsGroup;
	public CheckboxGroup forcePathsCBsGroup;
	public CheckboxGroup specifyCuCBsGroup;
	public CheckboxGroup forceRemovePPRCPathGroup;
	public CheckboxGroup withdrawFLCoptions;
	public rsBaseCheckbox[] taskOptionCBs;

	/**
	 * Static, so the Windows trimming in initTaskOptionCBs changes the array shared by all
	 * instances; trimming an already trimmed label leaves it as it is. Only positions 0 to 2 and
	 * 37 to 40 are trimmed.
	 */
	private static String[] taskOptionLabels = {
			"Do not copy volume                                                   ",
			"Copy entire volume                                                   ",
			"Copy out-of-sync cylinders only                                      ",
			"Harden all writes                                                    ",
			"Critical volume mode                                                 ",
			"Permit read from secondary                                           ",
			"Permit establish if target is online                                 ",
			"No background copy                                                   ",
			"Do not destage modified data                                         ",
			"Accelerated destage mode                                             ",
			"Inactive                                                             ",
			"Active                                                               ",
			"Do not establish paths if they already exist                         ",
			"Force removal of existing paths                                      ",
			"Schedule task with source logical subsystem                          ",
			"Schedule task with target logical subsystem                          ",
			"PPRC Consistency Group                                               ",
			"THIS LABEL FOR SIZE CONSISTENCY ONLY - THIS OPTION NOT DISPLAYED     ",
			"Invalid 18                                                           ",
			"Suspend PPRC after establish complete                                ",
			"Inhibit writes to target                                             ",
			"Start Change Recording                                               ",
			"Inband Command                                                       ",
			"Increment FlashCopy                                                  ",
			"Reverse restore                                                      ",
			"Invalid 25                                                           ",
			"FlashCopy Consistency Group (One LSS selected)                       ",
			"Freeze FlashCopy Consistency Group                                   ",
			"Restart FlashCopy                                                    ",
			"PPRC unconditional task                                              ",
			"FlashCopy withdraw to target                                         ",
			"Persistent FlashCopy                                                 ",
			"Suspend Secondary\t\t\t\t\t\t\t   ",
			"Native Mode\t\t\t\t\t\t\t   ",
			"Concurrent Copy Mode\t\t\t\t\t\t   ",
			"PPRC Mode\t\t\t\t\t\t\t           ",
			"FlashCopy Start Background Copy                                      ",
			"Do not remove PPRC path if pairs exist                               ",
			"Force removal of PPRC path even if pairs exist                       ",
			"PPRC Failover                                                        ",
			"PPRC Failback                                                        ",
			"Asynchronous Cascading PPRC                                          "

	};

	/**
	 * Name and description of the task being edited; clearAllFields sets both to the UNDEFINED
	 * resource text and setValues(rsSkelTask) copies them from the task.
	 */
	public String taskNameString = "";
	public String taskDesString = "";
	/**
	 * "undefined" and -1 mark that no conduit is chosen; clearAllFields restores these marks, and
	 * setConduitLCU or setValues(rsSkelTask) overwrites them.
	 */
	private String conduitPCU = "undefined";
	private int conduitLSS = -1;

	// asynchronous PPRC, session and FlashCopy sequence values of the task being defined
	public rsBaseCheckbox sessionMenu, sessionField;
	public rsBaseCheckbox userLabelMasterCB, fieldMasterCB;
	public rsTextField owningMasterTF;
	/**
	 * All six start at 0 and clearAllFields sets them back to 0; elsewhere in this class only
	 * their setters change them.
	 */
	private int sessionNumber, consistencyGroup, maxCoord, maxConsistGroup, fcSequenceNumber, subordinateCount;
	private String masterCUSequenceNumber = "undefined";
	private String owningMaster = "undefined";
	/**
	 * Empty arrays rather than null stand for no selection, so loops over their length, as in
	 * addItemsToSubordinate, run zero times after a reset.
	 */
	private int[] masterSSID = new int[0];
	private int[] subordinateSSID = new int[0];
	private String[] subordinateCUSequenceNumber = new String[0];
	private String[] masterLcu = new String[0];
	private String[] subordinateLcu = new String[0];
	/**
	 * Keyed by LSS strings whose text before the first ':' is a server serial. masterLSSList keys
	 * are never offered as subordinates, and addItemsToSubordinate puts each offered key into
	 * subordinateLSSList. clearAllFields empties both in place, so references handed out by the
	 * getters see the clearing.
	 */
	private Hashtable masterLSSList = new Hashtable();
	private Hashtable subordinateLSSList = new Hashtable();
	/**
	 * Eight slots, filled by initSessionCBs with rsChoice on Windows and rsList elsewhere;
	 * addItemsToSubordinate indexes up to slot 7.
	 */
	private rsFocusChoice[] masterFocus = new rsFocusChoice[8];
	private rsFocusChoice[] subordinateFocus = new rsFocusChoice[8];

	/**
	 * The sizes must be computed before the init calls, because each box is built with
	 * checkboxWidth and checkboxHeight.
	 */
	public rsTaskWizardObject(rsPprcApplet papplet) {

		pprcApplet = papplet;
		if (!pprcApplet.onMSWindows()) {
			checkboxHeight = pprcApplet.getFontMetrics(checkboxFont).getHeight() + 7;
			// The width is measured before initTaskTypeCBs trims the labels, so it includes the
			// trailing spaces on every platform.
			checkboxWidth = pprcApplet.getFontMetrics(checkboxFont).stringWidth(taskTypeLabels[9]);
		} else {
			checkboxHeight = pprcApplet.getFontMetrics(checkboxFont).getHeight() + 4;
			checkboxWidth = pprcApplet.getFontMetrics(checkboxFont).stringWidth(taskTypeLabels[9]);
		}
		initTaskTypeCBs();
		initTaskOptionCBs();
		initSessionCBs();
	}

	/**
	 * The session and owning-master inputs of the asynchronous PPRC windows: each pair of boxes
	 * is a radio group choosing between a listed value and a typed one, and the eight master and
	 * subordinate choices of the path associations.
	 */
	private void initSessionCBs() {
		// Each pair below shares a new group, so checking one box of a pair unchecks the other;
		// the first box of each pair starts checked.
		CheckboxGroup sessionGroup = new CheckboxGroup();
		sessionMenu = new rsBaseCheckbox("Select session number", true, sessionGroup, checkboxFont, checkboxWidth / 2,
				checkboxHeight);
		sessionField = new rsBaseCheckbox("Enter session number", false, sessionGroup, checkboxFont, checkboxWidth / 2,
				checkboxHeight);
		CheckboxGroup masterGroup = new CheckboxGroup();
		userLabelMasterCB = new rsBaseCheckbox("Use this master", true, masterGroup, checkboxFont, checkboxWidth / 2,
				checkboxHeight);
		fieldMasterCB = new rsBaseCheckbox("Enter master", false, masterGroup, checkboxFont, checkboxWidth / 2,
				checkboxHeight);
		owningMasterTF = new rsTextField(22);
		for (int i = 0; i < 8; i++) {
			if (pprcApplet.onMSWindows()) {
				masterFocus[i] = new rsChoice();
				subordinateFocus[i] = new rsChoice();
			} else {
				masterFocus[i] = new rsList(3);
				subordinateFocus[i] = new rsList(3);
			}
		}
	}

	/**
	 * Builds one unchecked box per label, all in taskTypeCBsGroup, at the position given by the
	 * IDX_TASK constants.
	 */
	private void initTaskTypeCBs() {
		taskTypeCBsGroup = new CheckboxGroup();
		taskTypeCBs = new rsBaseCheckbox[taskTypeLabels.length];
		for (int i = 0; i < taskTypeLabels.length; i++) {
			if (pprcApplet.onMSWindows())
				taskTypeLabels[i] = taskTypeLabels[i].trim();

			taskTypeCBs[i] = new rsBaseCheckbox(taskTypeLabels[i], false, taskTypeCBsGroup, checkboxFont, checkboxWidth,
					checkboxHeight);
		}

	}

	/**
	 * Fills taskOptionCBs in blocks: boxes in a radio group share a CheckboxGroup created just
	 * before them, and the rest are lone toggles. Boxes 3 to 6 and 32 to 35 start checked and all
	 * others start unchecked. A new option constant needs its own box here, or clearAllFields and
	 * the other methods that index it will hit a null entry.
	 */
	private void initTaskOptionCBs() {
		taskOptionCBs = new rsBaseCheckbox[taskOptionLabels.length];
		int i;

		volInitOptionCBsGroup = new CheckboxGroup();
		for (i = 0; i <= 2; i++) {
			if (pprcApplet.onMSWindows())
				taskOptionLabels[i] = taskOptionLabels[i].trim();

			taskOptionCBs[i] = new rsBaseCheckbox(taskOptionLabels[i], false, volInitOptionCBsGroup, checkboxFont,
					checkboxWidth, checkboxHeight);
		}
		for (i = 3; i <= 6; i++)
			taskOptionCBs[i] = new rsBaseCheckbox(taskOptionLabels[i], true, checkboxFont, checkboxWidth, checkboxHeight);
		for (i = 7; i <= 9; i++)
			taskOptionCBs[i] = new rsBaseCheckbox(taskOptionLabels[i], false, checkboxFont, checkboxWidth,
					checkboxHeight);

		for (i = 32; i <= 35; i++)
			taskOptionCBs[i] = new rsBaseCheckbox(taskOptionLabels[i], true, checkboxFont, checkboxWidth, checkboxHeight);
		// Boxes 16 and 26 share one group, so the two consistency-group choices exclude each
		// other.
		consistencyGrpCBsGroup = new CheckboxGroup();
		taskOptionCBs[IDX_TASK_OPTIONS_PPRC_CONSISTENCY_GROUP] = new rsBaseCheckbox(
				taskOptionLabels[IDX_TASK_OPTIONS_PPRC_CONSISTENCY_GROUP], false, consistencyGrpCBsGroup, checkboxFont,
				checkboxWidth, checkboxHeight);
		taskOptionCBs[IDX_TASK_OPTIONS_FLC_CONSISTENCY_GROUP] = new rsBaseCheckbox(
				taskOptionLabels[IDX_TASK_OPTIONS_FLC_CONSISTENCY_GROUP], false, consistencyGrpCBsGroup, checkboxFont,
				checkboxWidth, checkboxHeight);

		for (i = 10; i <= 11; i++)
			taskOptionCBs[i] = new rsBaseCheckbox(taskOptionLabels[i], false, checkboxFont, checkboxWidth,
					checkboxHeight);
		// The not-force and force boxes for path establishment form one pair.
		forcePathsCBsGroup = new CheckboxGroup();

		for (i = 12; i <= 13; i++)
			taskOptionCBs[i] = new rsBaseCheckbox(taskOptionLabels[i], false, forcePathsCBsGroup, checkboxFont,
					checkboxWidth, checkboxHeight);
		// Positions 14 and 15 choose whether the task is scheduled with the source or the target
		// logical subsystem.
		specifyCuCBsGroup = new CheckboxGroup();
		for (i = 14; i <= 15; i++)
			taskOptionCBs[i] = new rsBaseCheckbox(taskOptionLabels[i], false, specifyCuCBsGroup, checkboxFont,
					checkboxWidth, checkboxHeight);

		taskOptionCBs[IDX_TASK_OPTIONS_INVALID_18] = new rsBaseCheckbox(taskOptionLabels[IDX_TASK_OPTIONS_INVALID_18],
				false, checkboxFont, checkboxWidth, checkboxHeight);
		taskOptionCBs[IDX_TASK_OPTIONS_PPRC_SUS_AFTER_EST] = new rsBaseCheckbox(
				taskOptionLabels[IDX_TASK_OPTIONS_PPRC_SUS_AFTER_EST], false, checkboxFont, checkboxWidth,
				checkboxHeight);
		taskOptionCBs[IDX_TASK_OPTIONS_INBAND] = new rsBaseCheckbox(taskOptionLabels[IDX_TASK_OPTIONS_INBAND], false,
				checkboxFont, checkboxWidth, checkboxHeight);
		taskOptionCBs[IDX_TASK_OPTIONS_INVALID_25] = new rsBaseCheckbox(taskOptionLabels[IDX_TASK_OPTIONS_INVALID_25],
				false, checkboxFont, checkboxWidth, checkboxHeight);
		taskOptionCBs[IDX_TASK_OPTIONS_FREEZE_FC] = new rsBaseCheckbox(taskOptionLabels[IDX_TASK_OPTIONS_FREEZE_FC],
				false, checkboxFont, checkboxWidth, checkboxHeight);
		taskOptionCBs[IDX_TASK_OPTIONS_RESTART_FC] = new rsBaseCheckbox(taskOptionLabels[IDX_TASK_OPTIONS_RESTART_FC],
				false, checkboxFont, checkboxWidth, checkboxHeight);

		taskOptionCBs[IDX_TASK_OPTIONS_PPRC_EXTENDED_DISTANCE] = new rsBaseCheckbox(
				taskOptionLabels[IDX_TASK_OPTIONS_PPRC_EXTENDED_DISTANCE], false, checkboxFont, checkboxWidth,
				checkboxHeight);

		taskOptionCBs[IDX_TASK_OPTIONS_PPRC_UNCONDITIONAL_TASK] = new rsBaseCheckbox(
				taskOptionLabels[IDX_TASK_OPTIONS_PPRC_UNCONDITIONAL_TASK], false, checkboxFont, checkboxWidth,
				checkboxHeight);

		// Positions 30 and 36 exclude each other; getTaskOptions writes option 32 or 29 from
		// whichever one is checked.
		withdrawFLCoptions = new CheckboxGroup();

		taskOptionCBs[IDX_TASK_OPTIONS_FC_WITHDRAW_TO_TARGET] = new rsBaseCheckbox(
				taskOptionLabels[IDX_TASK_OPTIONS_FC_WITHDRAW_TO_TARGET], false, withdrawFLCoptions, checkboxFont,
				checkboxWidth, checkboxHeight);
		taskOptionCBs[IDX_TASK_OPTIONS_FLC_START_BACKGROUND] = new rsBaseCheckbox(
				taskOptionLabels[IDX_TASK_OPTIONS_FLC_START_BACKGROUND], false, withdrawFLCoptions, checkboxFont,
				checkboxWidth, checkboxHeight);

		taskOptionCBs[IDX_TASK_OPTIONS_FC_PERSISTENT] = new rsBaseCheckbox(
				taskOptionLabels[IDX_TASK_OPTIONS_FC_PERSISTENT], false, checkboxFont, checkboxWidth, checkboxHeight);
		taskOptionCBs[IDX_TASK_OPTIONS_INCR_FLC_INHIBIT_WRITES_TO_TARGET] = new rsBaseCheckbox(
				taskOptionLabels[IDX_TASK_OPTIONS_INCR_FLC_INHIBIT_WRITES_TO_TARGET], false, checkboxFont, checkboxWidth,
				checkboxHeight);
		taskOptionCBs[IDX_TASK_OPTIONS_INCR_FLC_START_CHANGE_RECORDING] = new rsBaseCheckbox(
				taskOptionLabels[IDX_TASK_OPTIONS_INCR_FLC_START_CHANGE_RECORDING], false, checkboxFont, checkboxWidth,
				checkboxHeight);
		taskOptionCBs[IDX_TASK_OPTIONS_INCR_FLC_FORWARD_RESTORE] = new rsBaseCheckbox(
				taskOptionLabels[IDX_TASK_OPTIONS_INCR_FLC_FORWARD_RESTORE], false, checkboxFont, checkboxWidth,
				checkboxHeight);
		taskOptionCBs[IDX_TASK_OPTIONS_INCR_FLC_REVERSE_RESTORE] = new rsBaseCheckbox(
				taskOptionLabels[IDX_TASK_OPTIONS_INCR_FLC_REVERSE_RESTORE], false, checkboxFont, checkboxWidth,
				checkboxHeight);

		// failover/failback share the volume initialization group
		for (i = 39; i <= 40; i++) {
			if (pprcApplet.onMSWindows()) {
				taskOptionLabels[i] = taskOptionLabels[i].trim();
			}
			taskOptionCBs[i] = new rsBaseCheckbox(taskOptionLabels[i], false, volInitOptionCBsGroup, checkboxFont,
					checkboxWidth, checkboxHeight);
		}
		// Positions 37 and 38 choose whether path removal is forced.
		forceRemovePPRCPathGroup = new CheckboxGroup();

		for (i = 37; i <= 38; i++) {
			if (pprcApplet.onMSWindows()) {
				taskOptionLabels[i] = taskOptionLabels[i].trim();
			}
			taskOptionCBs[i] = new rsBaseCheckbox(taskOptionLabels[i], false, forceRemovePPRCPathGroup, checkboxFont,
					checkboxWidth, checkboxHeight);
		}

		// Last box, at position 41, which is also the end of the labels array.
		taskOptionCBs[IDX_TASK_OPTIONS_PPRC_CASCADE] = new rsBaseCheckbox(taskOptionLabels[IDX_TASK_OPTIONS_PPRC_CASCADE], false,
				checkboxFont, checkboxWidth, checkboxHeight);
	}

	/**
	 * Puts every box, side value and list back to its empty state. Each setValues overload calls
	 * it first, so no check from a previous task survives.
	 */
	private void clearAllFields() {
		int i;

		for (i = 0; i < taskTypeLabels.length; i++)
			taskTypeCBs[i].setState(false);

		// detach grouped boxes so they can all be cleared, then reattach them
		taskOptionCBs[IDX_TASK_OPTIONS_FC_WITHDRAW_TO_TARGET].setCheckboxGroup(null);
		taskOptionCBs[IDX_TASK_OPTIONS_FLC_START_BACKGROUND].setCheckboxGroup(null);
		taskOptionCBs[IDX_TASK_OPTIONS_PPRC_CONSISTENCY_GROUP].setCheckboxGroup(null);
		taskOptionCBs[IDX_TASK_OPTIONS_FLC_CONSISTENCY_GROUP].setCheckboxGroup(null);
		taskOptionCBs[IDX_TASK_OPTIONS_FORCE].setCheckboxGroup(null);
		taskOptionCBs[IDX_TASK_OPTIONS_FORCE_REMOVE_PPRC_PATH].setCheckboxGroup(null);

		// Must run while the boxes above are detached, or the selected box in each of those
		// groups would stay checked.
		for (i = 0; i < taskOptionLabels.length; i++)
			taskOptionCBs[i].setState(false);

		// Reattached in the same pairs that initTaskOptionCBs used, so the radio behaviour returns
		// for the next selections.
		taskOptionCBs[IDX_TASK_OPTIONS_FC_WITHDRAW_TO_TARGET].setCheckboxGroup(withdrawFLCoptions);
		taskOptionCBs[IDX_TASK_OPTIONS_FLC_START_BACKGROUND].setCheckboxGroup(withdrawFLCoptions);
		taskOptionCBs[IDX_TASK_OPTIONS_PPRC_CONSISTENCY_GROUP].setCheckboxGroup(consistencyGrpCBsGroup);
		taskOptionCBs[IDX_TASK_OPTIONS_FLC_CONSISTENCY_GROUP].setCheckboxGroup(consistencyGrpCBsGroup);
		taskOptionCBs[IDX_TASK_OPTIONS_FORCE].setCheckboxGroup(forcePathsCBsGroup);
		taskOptionCBs[IDX_TASK_OPTIONS_FORCE_REMOVE_PPRC_PATH].setCheckboxGroup(forceRemovePPRCPathGroup);
		// The volume-copy choice, failover and failback are cleared through their group.
		volInitOptionCBsGroup.setSelectedCheckbox(null);

		// Same values as the field initialisers, so after a reset the side values match a newly
		// built object.
		conduitPCU = "undefined";
		conduitLSS = -1;
		sessionNumber = consistencyGroup = maxCoord = maxConsistGroup = fcSequenceNumber = subordinateCount = 0;
		masterCUSequenceNumber = owningMaster = "undefined";
		masterSSID = new int[0];
		subordinateSSID = new int[0];
		subordinateCUSequenceNumber = new String[0];
		masterLcu = new String[0];
		subordinateLcu = new String[0];
		masterLSSList.clear();
		subordinateLSSList.clear();

		// The text comes from the applet's resources under the key UNDEFINED, not the literal
		// "undefined" used for the conduit.
		taskNameString = pprcApplet.getResourceText("UNDEFINED");
		taskDesString = pprcApplet.getResourceText("UNDEFINED");
	}

	/**
	 * Resets the form for a new task but keeps the name and description typed so far: both are
	 * saved before clearAllFields overwrites them and restored after.
	 */
	public void setValues() {
		String _taskNameString = taskNameString;
		String _taskDesString = taskDesString;
		clearAllFields();
		taskNameString = _taskNameString;
		taskDesString = _taskDesString;
		if (taskTypeCBs[IDX_TASK_ESTABLISH_PAIRS].getState() || taskTypeCBs[IDX_TASK_PPRC_EXTENDED_DISTANCE].getState()
				|| taskTypeCBs[IDX_TASK_SUSPEND_PAIR].getState() || taskTypeCBs[IDX_TASK_TERMINATE_PAIR].getState()) {
			taskOptionCBs[IDX_TASK_OPTIONS_COPY_ALL].setState(true);

			taskOptionCBs[IDX_TASK_OPTIONS_ISSUE_PRIMARY].setState(true);
		}

	}

	/**
	 * Chooses a task type from a path-task code. Value 5 is tested first because its bit 4 would
	 * otherwise route it to suspend. Examples: 5 checks freeze plus no-force path removal and
	 * returns at once; 1 (neither bit 2 nor bit 4) gives establish paths; 2 gives establish pairs;
	 * 6 has bit 4 and gives suspend; 0 gives establish pairs.
	 */
	public void setValues(int ipathTaskType) {
		clearAllFields();
		if (ipathTaskType == 5) {
			taskTypeCBs[IDX_TASK_FREEZE_PPRC_CONSISTENCY_GROUP].setState(true);
			taskOptionCBs[IDX_TASK_OPTIONS_NO_FORCE_REMOVE_PPRC_PATH].setState(true);
			return;

		} else if (ipathTaskType != 0 && (ipathTaskType & 2) <= 0 && (ipathTaskType & 4) <= 0) {
			taskTypeCBs[IDX_TASK_ESTABLISH_PATHS].setState(true);
		} else {

			// Bit 4 takes priority over bit 2, e.g. code 6 is suspend, not establish; both
			// outcomes also check copy-all and issue-with-source.
			if ((ipathTaskType & 4) > 0) {
				taskTypeCBs[IDX_TASK_SUSPEND_PAIR].setState(true);
			} else {
				taskTypeCBs[IDX_TASK_ESTABLISH_PAIRS].setState(true);
			}
			taskOptionCBs[IDX_TASK_OPTIONS_COPY_ALL].setState(true);
			taskOptionCBs[IDX_TASK_OPTIONS_ISSUE_PRIMARY].setState(true);
		}

		// Every code other than 5 reaches here and checks the two no-force defaults.
		taskOptionCBs[IDX_TASK_OPTIONS_NOT_FORCE].setState(true);

		taskOptionCBs[IDX_TASK_OPTIONS_NO_FORCE_REMOVE_PPRC_PATH].setState(true);

	}

	/**
	 * Loads a stored task into the form. After the reset, the switch on the type code checks the
	 * type box and the type-specific options. The common options are then mapped from option
	 * numbers to boxes, and finally the name, description and conduit are copied.
	 */
	public void setValues(rsSkelTask task) {
		wbCsTaskOptions options = task.getOptions();

		task.getTaskType();
		clearAllFields();

		// Default is scheduling with the source subsystem; suspend and terminate swap this below
		// when option 7 is present.
		taskOptionCBs[IDX_TASK_OPTIONS_ISSUE_PRIMARY].setState(true);
		taskOptionCBs[IDX_TASK_OPTIONS_ISSUE_SECONDARY].setState(false);

		// The case labels are the codes in taskTypes, and each checks the box at the matching
		// position, e.g. case 8 checks position 4 and case 6 checks position 5.
		switch (task.getTaskType()) {
		// Option 6 selects force; otherwise not-force is checked, so one box of the pair is always
		// set.
		case 6: {
			if (options.hasOption(6)) {
				taskOptionCBs[IDX_TASK_OPTIONS_FORCE].setState(true);
			} else {
				taskOptionCBs[IDX_TASK_OPTIONS_NOT_FORCE].setState(true);
			}
			taskTypeCBs[IDX_TASK_ESTABLISH_PATHS].setState(true);
			break;
		}
		case 1: {
			// Only the first matching option selects a volume-copy choice, because these boxes
			// share one radio group. If none of 3, 4, 34 or 35 is present, the task is shown
			// as do-not-copy.
			if (options.hasOption(3)) {
				taskOptionCBs[IDX_TASK_OPTIONS_COPY_ALL].setState(true);
			} else if (options.hasOption(4)) {
				taskOptionCBs[IDX_TASK_OPTIONS_COPY_OUT_SYNC].setState(true);
			} else if (options.hasOption(34)) {
				taskOptionCBs[IDX_TASK_OPTIONS_PPRC_FAILOVER].setState(true);
			} else if (options.hasOption(35)) {
				taskOptionCBs[IDX_TASK_OPTIONS_PPRC_FAILBACK].setState(true);
			} else {
				taskOptionCBs[IDX_TASK_OPTIONS_COPY_NOT_VOL].setState(true);
			}

			taskTypeCBs[IDX_TASK_ESTABLISH_PAIRS].setState(true);
			break;
		}
		case 3: {
			taskTypeCBs[IDX_TASK_SUSPEND_PAIR].setState(true);
			if (options.hasOption(7)) {
				taskOptionCBs[IDX_TASK_OPTIONS_ISSUE_SECONDARY].setState(true);
				taskOptionCBs[IDX_TASK_OPTIONS_ISSUE_PRIMARY].setState(false);
			} else {
				taskOptionCBs[IDX_TASK_OPTIONS_ISSUE_PRIMARY].setState(true);
				taskOptionCBs[IDX_TASK_OPTIONS_ISSUE_SECONDARY].setState(false);
			}
			break;
		}
		case 4: {

			taskTypeCBs[IDX_TASK_TERMINATE_PAIR].setState(true);
			if (options.hasOption(7)) {
				taskOptionCBs[IDX_TASK_OPTIONS_ISSUE_SECONDARY].setState(true);
				taskOptionCBs[IDX_TASK_OPTIONS_ISSUE_PRIMARY].setState(false);
			} else {
				taskOptionCBs[IDX_TASK_OPTIONS_ISSUE_PRIMARY].setState(true);
				taskOptionCBs[IDX_TASK_OPTIONS_ISSUE_SECONDARY].setState(false);
			}
			break;
		}
		case 5: {

			taskTypeCBs[IDX_TASK_ESTABLISH_INSTANT_IMAGE].setState(true);
			break;
		}
		// If both 29 and 32 are present, 29 wins; the two boxes share one group, so only one can
		// be checked.
		case 8: {
			if (options.hasOption(29)) {
				taskOptionCBs[IDX_TASK_OPTIONS_FC_WITHDRAW_TO_TARGET].setState(true);
			} else if (options.hasOption(32)) {
				taskOptionCBs[IDX_TASK_OPTIONS_FLC_START_BACKGROUND].setState(true);
			}
			taskTypeCBs[IDX_TASK_WITHDRAW_INSTANT_IMAGE].setState(true);
			break;
		}
		// Option 33 selects forced path removal; otherwise the no-force box is checked.
		case 7: {

			if (options.hasOption(33)) {
				taskOptionCBs[IDX_TASK_OPTIONS_FORCE_REMOVE_PPRC_PATH].setState(true);
			} else {
				taskOptionCBs[IDX_TASK_OPTIONS_NO_FORCE_REMOVE_PPRC_PATH].setState(true);
			}
			taskTypeCBs[IDX_TASK_REMOVE_PATHS].setState(true);
			break;
		}
		case 9: {
			taskTypeCBs[IDX_TASK_FREEZE_PPRC_CONSISTENCY_GROUP].setState(true);
			break;
		}
		case 10: {
			taskTypeCBs[IDX_TASK_CONSISTENCY_CREATED].setState(true);
			break;
		}
		}

		// Harden and Online are inverted: the option number marks the box as off. A set holding 1
		// leaves Harden unchecked and a set without 1 checks it; getTaskOptions writes the same
		// inversion back.
		if (!options.hasOption(1))
			taskOptionCBs[IDX_TASK_OPTIONS_HARDEN].setState(true);
		if (options.hasOption(2))
			taskOptionCBs[IDX_TASK_OPTIONS_CRITICAL].setState(true);
		if (!options.hasOption(0))
			taskOptionCBs[IDX_TASK_OPTIONS_ONLINE].setState(true);
		if (options.hasOption(12))
			taskOptionCBs[IDX_TASK_OPTIONS_NO_BACKGROUND_COPY].setState(true);
		if (options.hasOption(13))
			taskOptionCBs[IDX_TASK_OPTIONS_NO_DESTAGE_DATA].setState(true);
		if (options.hasOption(14))
			taskOptionCBs[IDX_TASK_OPTIONS_ACCELERATED_DESTAGE_MODE].setState(true);

		if (options.hasOption(8))
			taskOptionCBs[IDX_TASK_OPTIONS_PPRC_CONSISTENCY_GROUP].setState(true);
		// Read-from-secondary is not in the volume-copy group, so it is set here on its own.
		if (options.hasOption(16))
			taskOptionCBs[IDX_TASK_OPTIONS_READ_FROM_SECONDARY].setState(true);
		if (options.hasOption(17))
			taskOptionCBs[IDX_TASK_OPTIONS_PPRC_EXTENDED_DISTANCE].setState(true);
		if (options.hasOption(19))
			taskOptionCBs[IDX_TASK_OPTIONS_PPRC_SUS_AFTER_EST].setState(true);
		if (options.hasOption(26))
			taskOptionCBs[IDX_TASK_OPTIONS_FLC_CONSISTENCY_GROUP].setState(true);
		if (options.hasOption(27))
			taskOptionCBs[IDX_TASK_OPTIONS_FREEZE_FC].setState(true);
		if (options.hasOption(28))
			taskOptionCBs[IDX_TASK_OPTIONS_RESTART_FC].setState(true);
		if (options.hasOption(30))
			taskOptionCBs[IDX_TASK_OPTIONS_FC_PERSISTENT].setState(true);
		if (options.hasOption(36))
			taskOptionCBs[IDX_TASK_OPTIONS_PPRC_CASCADE].setState(true);
		if (options.hasOption(20))
			taskOptionCBs[IDX_TASK_OPTIONS_INCR_FLC_INHIBIT_WRITES_TO_TARGET].setState(true);
		if (options.hasOption(21))
			taskOptionCBs[IDX_TASK_OPTIONS_INCR_FLC_START_CHANGE_RECORDING].setState(true);

		if (options.hasOption(22))
			taskOptionCBs[IDX_TASK_OPTIONS_INBAND].setState(true);
		if (options.hasOption(23))
			taskOptionCBs[IDX_TASK_OPTIONS_INCR_FLC_FORWARD_RESTORE].setState(true);
		if (options.hasOption(24))
			taskOptionCBs[IDX_TASK_OPTIONS_INCR_FLC_REVERSE_RESTORE].setState(true);
		// Copied last, after clearAllFields has set name and description to the UNDEFINED text.
		taskNameString = task.getName();
		taskDesString = task.getDescription();
		conduitPCU = task.getConduitPCU();
		conduitLSS = task.getConduitLSS();

	}

	/**
	 * Returns the code of the first checked type box, e.g. position 5 gives 6. Some box must be
	 * checked: with none, the loop leaves index equal to the array length and the lookup runs past
	 * the end.
	 */
	public int getTaskType() {
		int index;
		for (index = 0; index < taskTypeCBs.length; index++) {
			if (taskTypeCBs[index].getState())
				break;
		}

		return taskTypes[index];
	}

	/**
	 * Builds a new option set from the boxes, using the same number mapping as
	 * setValues(rsSkelTask), so a loaded task saves back with the same numbers. Do-not-copy,
	 * not-force and no-force-removal write nothing; the absence of their counterparts stands for
	 * them.
	 */
	public wbCsTaskOptions getTaskOptions() {
		wbCsTaskOptions options = new wbCsTaskOptions();

		// Copy-all and copy-out-of-sync share a radio group, so at most one of 3 or 4 is written.
		if (taskOptionCBs[IDX_TASK_OPTIONS_COPY_ALL].getState()) {
			options.setOption(3);
		} else if (taskOptionCBs[IDX_TASK_OPTIONS_COPY_OUT_SYNC].getState()) {
			options.setOption(4);
		}
		if (!taskOptionCBs[IDX_TASK_OPTIONS_HARDEN].getState()) {
			options.setOption(1);
		}
		if (taskOptionCBs[IDX_TASK_OPTIONS_CRITICAL].getState())
			options.setOption(2);
		if (taskOptionCBs[IDX_TASK_OPTIONS_READ_FROM_SECONDARY].getState())
			options.setOption(16);
		// An unchecked Online box writes 0, the inverse of the mapping used on load.
		if (!taskOptionCBs[IDX_TASK_OPTIONS_ONLINE].getState()) {
			options.setOption(0);
		}
		if (taskOptionCBs[IDX_TASK_OPTIONS_ISSUE_SECONDARY].getState())
			options.setOption(7);
		if (taskOptionCBs[IDX_TASK_OPTIONS_PPRC_CONSISTENCY_GROUP].getState())
			options.setOption(8);
		if (taskOptionCBs[IDX_TASK_OPTIONS_PPRC_EXTENDED_DISTANCE].getState())
			options.setOption(17);
		// Failover and failback sit in the volume-copy group, so at most one of 34 and 35 is
		// written, and never together with 3 or 4.
		if (taskOptionCBs[IDX_TASK_OPTIONS_PPRC_FAILOVER].getState())
			options.setOption(34);
		if (taskOptionCBs[IDX_TASK_OPTIONS_PPRC_FAILBACK].getState())
			options.setOption(35);
		if (taskOptionCBs[IDX_TASK_OPTIONS_PPRC_CASCADE].getState())
			options.setOption(36);

		if (taskOptionCBs[IDX_TASK_OPTIONS_PPRC_SUS_AFTER_EST].getState())
			options.setOption(19);
		if (taskOptionCBs[IDX_TASK_OPTIONS_NO_BACKGROUND_COPY].getState())
			options.setOption(12);
		if (taskOptionCBs[IDX_TASK_OPTIONS_NO_DESTAGE_DATA].getState())
			options.setOption(13);
		if (taskOptionCBs[IDX_TASK_OPTIONS_ACCELERATED_DESTAGE_MODE].getState())
			options.setOption(14);
		if (taskOptionCBs[IDX_TASK_OPTIONS_FORCE].getState())
			options.setOption(6);
		if (taskOptionCBs[IDX_TASK_OPTIONS_INCR_FLC_INHIBIT_WRITES_TO_TARGET].getState())
			options.setOption(20);
		if (taskOptionCBs[IDX_TASK_OPTIONS_INCR_FLC_START_CHANGE_RECORDING].getState())
			options.setOption(21);
		if (taskOptionCBs[IDX_TASK_OPTIONS_INCR_FLC_REVERSE_RESTORE].getState())
			options.setOption(24);
		if (taskOptionCBs[IDX_TASK_OPTIONS_INCR_FLC_FORWARD_RESTORE].getState())
			options.setOption(23);
		if (taskOptionCBs[IDX_TASK_OPTIONS_FLC_CONSISTENCY_GROUP].getState())
			options.setOption(26);
		if (taskOptionCBs[IDX_TASK_OPTIONS_FREEZE_FC].getState())
			options.setOption(27);
		if (taskOptionCBs[IDX_TASK_OPTIONS_RESTART_FC].getState())
			options.setOption(28);
		if (taskOptionCBs[IDX_TASK_OPTIONS_FC_PERSISTENT].getState())
			options.setOption(30);
		if (taskOptionCBs[IDX_TASK_OPTIONS_INBAND].getState())
			options.setOption(22);
		if (taskOptionCBs[IDX_TASK_OPTIONS_FLC_START_BACKGROUND].getState())
			options.setOption(32);
		else if (taskOptionCBs[IDX_TASK_OPTIONS_FC_WITHDRAW_TO_TARGET].getState())
			options.setOption(29);
		if (taskOptionCBs[IDX_TASK_OPTIONS_FORCE_REMOVE_PPRC_PATH].getState())
			options.setOption(33);

		return options;
	}

	public String getTaskName() {
		return taskNameString;
	}

	public String getTaskDes() {
		return taskDesString;
	}

	public void setTaskName(String taskName) {
		taskNameString = taskName;
	}

	public void setTaskDes(String taskDes) {
		taskDesString = taskDes;
	}

	/**
	 * True when the in-band box is checked; setValues(rsSkelTask) checks it for option 22.
	 */
	public boolean isInbandTask() {
		return taskOptionCBs[IDX_TASK_OPTIONS_INBAND].getState();
	}

	/**
	 * Reads the option box at position 17, not the type box at position 9; setExtendedDistanceTask
	 * and setDisplayExtendedDistance swap between the two.
	 */
	public boolean isExtendedDistanceTask() {
		return taskOptionCBs[IDX_TASK_OPTIONS_PPRC_EXTENDED_DISTANCE].getState();
	}

	/**
	 * Converts the display form into the stored form: the type becomes establish pairs, so
	 * getTaskType returns 1, and getTaskOptions adds 17 from the option box. If the type box at
	 * position 9 is still checked when the task is read, getTaskType returns 11 instead.
	 */
	public void setExtendedDistanceTask() {
		taskTypeCBs[IDX_TASK_PPRC_EXTENDED_DISTANCE].setState(false);
		taskTypeCBs[IDX_TASK_ESTABLISH_PAIRS].setState(true);
		taskOptionCBs[IDX_TASK_OPTIONS_PPRC_EXTENDED_DISTANCE].setState(true);
	}

	/**
	 * Inverse of setExtendedDistanceTask: shows the task under its own type box and clears the
	 * option, e.g. after loading a task of type 1 with option 17.
	 */
	public void setDisplayExtendedDistance() {
		taskTypeCBs[IDX_TASK_ESTABLISH_PAIRS].setState(false);
		taskTypeCBs[IDX_TASK_PPRC_EXTENDED_DISTANCE].setState(true);
		taskOptionCBs[IDX_TASK_OPTIONS_PPRC_EXTENDED_DISTANCE].setState(false);
	}

	/**
	 * Stores the conduit pair; admin becomes the value returned by getConduitLSS.
	 */
	public void setConduitLCU(String pcu, int admin) {
		conduitPCU = pcu;
		conduitLSS = admin;
	}

	public String getConduitPCU() {
		return conduitPCU;
	}

	public int getConduitLSS() {
		return conduitLSS;
	}

	/**
	 * True if either box of the withdrawFLCoptions group is checked.
	 */
	public boolean isAnyWithdrawTypeSet() {
		if (taskOptionCBs[IDX_TASK_OPTIONS_FC_WITHDRAW_TO_TARGET].getState()
				|| taskOptionCBs[IDX_TASK_OPTIONS_FLC_START_BACKGROUND].getState())
			return true;
		return false;
	}


	/**
	 * The setters below store values without checks; clearAllFields sets each back to 0,
	 * "undefined" or an empty array.
	 */
	public int getSessionNumber() {
		return sessionNumber;
	}

	public void setSessionNumber(int sessionNumber) {
		this.sessionNumber = sessionNumber;
	}

	public int getConsistencyGroup() {
		return consistencyGroup;
	}

	public void setConsistencyGroup(int consistencyGroup) {
		this.consistencyGroup = consistencyGroup;
	}

	public int getMaxCoord() {
		return maxCoord;
	}

	public void setMaxCoord(int maxCoord) {
		this.maxCoord = maxCoord;
	}

	public int getMaxConsistGroup() {
		return maxConsistGroup;
	}

	public void setMaxConsistGroup(int maxConsistGroup) {
		this.maxConsistGroup = maxConsistGroup;
	}

	public int getFCSequenceNumber() {
		return fcSequenceNumber;
	}

	public void setFCSequenceNumber(int fcSequenceNumber) {
		this.fcSequenceNumber = fcSequenceNumber;
	}

	public int getSubordinateCount() {
		return subordinateCount;
	}

	public void setSubordinateCount(int subordinateCount) {
		this.subordinateCount = subordinateCount;
	}

	public String getMasterCUSequenceNumber() {
		return masterCUSequenceNumber;
	}

	public void setMasterCUSequenceNumber(String masterCUSequenceNumber) {
		this.masterCUSequenceNumber = masterCUSequenceNumber;
	}

	public String getOwningMaster() {
		return owningMaster;
	}

	public void setOwningMaster(String owningMaster) {
		this.owningMaster = owningMaster;
	}

	/**
	 * The array getters and setters pass the stored reference itself, so a caller that changes a
	 * returned array changes this object's state.
	 */
	public int[] getMasterSSID() {
		return masterSSID;
	}

	public void setMasterSSID(int[] masterSSID) {
		this.masterSSID = masterSSID;
	}

	public int[] getSubordinateSSID() {
		return subordinateSSID;
	}

	public void setSubordinateSSID(int[] subordinateSSID) {
		this.subordinateSSID = subordinateSSID;
	}

	public String[] getSubordinateCUSequenceNumber() {
		return subordinateCUSequenceNumber;
	}

	public void setSubordinateCUSequenceNumber(String[] subordinateCUSequenceNumber) {
		this.subordinateCUSequenceNumber = subordinateCUSequenceNumber;
	}

	public String[] getMasterLcu() {
		return masterLcu;
	}

	public void setMasterLcu(String[] masterLcu) {
		this.masterLcu = masterLcu;
	}

	public String[] getSubordinateLcu() {
		return subordinateLcu;
	}

	public void setSubordinateLcu(String[] subordinateLcu) {
		this.subordinateLcu = subordinateLcu;
	}

	/**
	 * Returns the live table, which addItemsToSubordinate fills and clearAllFields empties.
	 */
	public Hashtable getMasterLSSList() {
		return masterLSSList;
	}

	public Hashtable getSubordinateLSSList() {
		return subordinateLSSList;
	}

	/**
	 * Returns the array itself, so callers reach the same eight widgets built in initSessionCBs.
	 */
	public rsFocusChoice[] getMasterFocus() {
		return masterFocus;
	}

	public rsFocusChoice[] getSubordinateFocus() {
		return subordinateFocus;
	}

	/**
	 * Offers, from startNum on, every logical subsystem of lcuList that is not on the master's
	 * storage server masterSerial, in name order, and records each in the subordinate list. With
	 * searchList set, subsystems of a server already chosen as subordinate are left out.
	 */
	public void addItemsToSubordinate(Hashtable lcuList, int startNum, boolean searchList, String masterSerial) {
		// Collects the accepted keys and keeps them sorted as they are inserted.
		Vector v = new Vector();
		Enumeration keys = lcuList.keys();
		while (keys.hasMoreElements()) {
			String element = (String) keys.nextElement();
			// The serial is the text before the first ':'; a key made only of ':' characters, or
			// an empty one, makes nextToken throw NoSuchElementException.
			String serial = new StringTokenizer(element, ":").nextToken();
			// Keys already held by the master are left out even when their serial differs from
			// masterSerial.
			boolean add = !serial.equals(masterSerial) && !masterLSSList.containsKey(element);
			// Stops at the first chosen subordinate with the same serial; subordinateLcu entries
			// use the same serial-colon form.
			for (int i = 0; add && searchList && i < subordinateLcu.length; i++) {
				if (serial.equals(new StringTokenizer(subordinateLcu[i], ":").nextToken()))
					add = false;
			}
			if (add) {
				int j = 0;
				// Linear insertion by String.compareTo, which orders by character, so "S1:10"
				// sorts before "S1:9".
				while (j < v.size() && ((String) v.elementAt(j)).compareTo(element) < 0)
					j++;
				v.insertElementAt(element, j);
				// Recorded even when startNum is 8 or more and no widget receives the item.
				subordinateLSSList.put(element, lcuList.get(element));
			}
		}
		// Every slot from startNum to 7 receives the same sorted list, appended after the items it
		// already holds; slots before startNum keep their items.
		for (int i = startNum; i < 8; i++)
			for (int j = 0; j < v.size(); j++)
				subordinateFocus[i].addItem((String) v.elementAt(j));
	}

}
