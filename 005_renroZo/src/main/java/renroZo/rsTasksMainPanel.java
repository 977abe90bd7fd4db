/*
 * An AWT panel that lists tasks in a scrolling table under a fixed header and offers buttons to
 * run, modify, group, ungroup and remove them, pause automatic refreshes and sort the list.
 * Selection is kept two ways: as indexes into the current task vector, and as task ids in
 * hilitedTaskIdList, so highlighting can be restored after a refresh replaces the vector.
 * Highlighted tasks can be shown as formatted text in a shared information window. The panel is
 * also the callback target of a chain of wizard windows. Each Next or Back handler chooses the
 * next window from the task type; the final step updates a server-side clone of the double-clicked
 * task and then replaces it, commits it as new, or runs it.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implements the action interfaces of the wizard, warning and server-selection windows it opens,
 * passing itself as the callback target, so those windows call the handle...Next/Back/Ok methods
 * below to move through the wizard.
 */
public class rsTasksMainPanel extends Panel
		implements
			ActionListener,
			rsTwSelectTaskWindowActions,
			rsTwSelectPathWindowActions,
			rsTwSelectCopyWindowActions,
			rsTwSpecifyCuWindowActions,
			rsTwDefineTaskWindowActions,
			rsGtSelectServerWindowActions,
			rsGtDefineGroupWindowActions,
			rsWarningWindowActions,
			rsTwSelectWithdrawFCWindowActions,
			rsTwSelectConsistencyWindowActions,
			rsTwSelectConduitWindowActions,
			wbCsTwSelectManageSessionWindowActions,
			wbCsTwSelectPauseTermAsyncPPRCWindowActions,
			wbCsTwSelectStartResumeAsyncPPRCWindowActions,
			wbCsTwSelectMasterAsyncPPRCWindowActions,
			wbCsTwManageSessionMembersWindowActions,
			wbCsTwEnterFLCSequenceWindowActions

{

	//////////////////////////////// CONSTANTS //////////////////////////////////
	private final static int VOLSER_LENGTH = 8;
	/**
	 * Pixel size handed to rsBaseButton for the fixed-size buttons. The information-panel and
	 * refresh buttons are sized from their label text instead.
	 */
	private final static int BUTTON_WIDTH = 70;
	private final static int BUTTON_HEIGHT = 23;

	//////////////////////////////// COMPONENTS /////////////////////////////////
	private rsBaseButton runButton = null;
	private rsBaseButton propertiesButton = null;
	private rsBaseButton groupButton = null;
	private rsBaseButton ungroupButton = null;
	private rsBaseButton removeButton = null;
	private rsBaseButton infoPanelButton = null;
	private rsBaseButton refreshButton = null;
	private rsBaseButton sortButton = null;
	/**
	 * Action command strings. actionPerformed compares them with ==, a reference comparison, so a
	 * match depends on the button returning this same String object and not an equal copy.
	 */
	private String runButtonAC = "runButtonAC";
	private String propertiesButtonAC = "propertiesButtonAC";
	private String groupButtonAC = "groupButtonAC";
	private String ungroupButtonAC = "ungroupButtonAC";
	private String removeButtonAC = "removeButtonAC";
	private String infoPanelButtonAC = "infoPanelButtonAC";
	private String sortButtonAC = "sortButtonAC";
	/**
	 * Label pair for the sort button. Only the label alternates; every press calls sortTasks
	 * whichever label is showing.
	 */
	private String sortText="Sort";
	private String unSortText="Unsort";
	private String refreshButtonAC = "refreshButtonAC";
	/**
	 * The refresh button's label doubles as the refresh on/off state: refreshesAreEnabled returns
	 * true while the label reads disableRefreshesText.
	 */
	private String disableRefreshesText = "Disable Refreshes";
	private String enableRefreshesText = "Enable Refreshes";

	private ScrollPane taskTableScrollPane = null;
	private rsTaskTableHeaderCanvas tableHeaderCanvas = null;
	private rsBasePanel groupUngroupButtonPanel = null;
	private rsBasePanel runAndPropertiesButtonPanel = null;
	private rsBasePanel removeButtonPanel = null;
	private rsBasePanel disableRefreshesAndSortPanel = null;

	private rsPprcApplet pprcApplet = null;
	private Frame parentFrame = null;
	private rsTaskWizardObject taskWizardObj = null;
	private rsSkelTask curTask = null;

	private Color hdrColor = rsAppletCommon.hdrColor;
	private Color txtColor = rsAppletCommon.txtColor;
	private Color bgColor = rsAppletCommon.bgColor;
	private Color buttonColor = bgColor;
	private Color displayBgColor = rsAppletCommon.displayBgColor;
	private static Font plain20Font = rsAppletCommon.plain20Font;
	private static Font plain12Font = rsAppletCommon.plain12Font;
	private rsTaskTablePanel taskTablePanel = null;

	/**
	 * Vector of rsTaskVisualItem rows taken from appletManager.getTasks(). It is replaced on each
	 * refresh and sort, and the selection indexes below are positions in it.
	 */
	private Vector taskItems = null;

	/**
	 * Filler panels added below the real rows when there are fewer tasks than visible rows;
	 * cleared and refilled on each table rebuild.
	 */
	private Vector blankTasksInDisplay = null;

	/**
	 * Row index that shift-click uses as its anchor and that run and ungroup act on, or -1 for
	 * none. curLeftClickedTaskIndex is set only by a plain left-click and is reset to -1 by
	 * ctrl-click and shift-click.
	 */
	private int lastHiLitedTaskIndex = -1;
	private int curLeftClickedTaskIndex = -1;

	/**
	 * Scratch arrays filled just before a server call: hiLitedTasksGroupOk and removeTasks fill
	 * hiLitedTasks, groupTasks and removeTasks pass it on, and removeTasks also fills the group
	 * ids.
	 */
	private rsSkelTask[] hiLitedTasks;
	private int []  hiLitedGroupTaskIds;

	private rsStatusWindow statusWindow = null;
	private rsStatusWindow warningWindow = null;
	private rsInfoWindow infoWindow = null;
	/**
	 * Information window geometry that processAfterPanelSwitch applies; showInfoPanelWindow uses
	 * the width to place the window against the right screen edge.
	 */
	private int INFO_WINDOW_WIDTH = 500;
	private int INFO_WINDOW_HEIGHT = 300;
	private int INFO_TEXTAREA_ROWS = 10;
	private int INFO_TEXTAREA_COLUMNS = 66;

	private rsTaskWizardSelectTaskWindow taskWizardSelectTaskWindow = null;
	private rsTaskWizardSelectCopyWindow taskWizardSelectCopyWindow = null;
	private rsTaskWizardSelectPathWindow taskWizardSelectPathWindow = null;
	private rsTaskWizardSelectWithdrawFCWindow taskWizardSelectWithdrawFCWindow = null;
	private rsTaskWizardSelectConsistencyWindow taskWizardSelectConsistencyWindow = null;
	private rsTaskWizardSelectConduitWindow taskWizardSelectConduitWindow = null;
	private rsTaskWizardSpecifyCuWindow taskWizardSpecifyCuWindow = null;
	private rsTaskWizardDefineTaskWindow taskWizardDefineTaskWindow = null;
	private rsTaskWizardDefineTaskWindow genericTaskDefineGroupWindow = null;
	private rsGenericTaskSelectServerWindow genericTaskSelectServerWindow = null;

    private wbCsTaskWizardSelectManageSessionWindow taskWizardSelectManageSessionWindow = null;
    private wbCsTaskWizardSelectStartResumeAsyncPPRCWindow taskWizardSelectStartResumeAsyncPPRCWindow = null;
    private wbCsTaskWizardSelectPauseTermAsyncPPRCWindow taskWizardSelectPauseTermAsyncPPRCWindow=null;
    private wbCsTaskWizardSelectMasterAsyncPPRCWindow taskWizardSelectMasterAsyncPPRCWindow = null;
    private wbCsTaskWizardManageSessionMembers taskWizardManageSessionMembersWindow = null;
    private wbCsTaskWizardEnterFLCSequenceWindow taskWizardEnterFLCSequenceWindow = null;

	private Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	private Cursor defaultCursor = Cursor.getDefaultCursor();
	/**
	 * Set by showTaskWizardSelectTaskWindow when the edited task has certain options. It selects
	 * the withdraw window's mode, adds option 15 in updateTaskOk, and changes where Back goes from
	 * the define window for type 8.
	 */
	private boolean singleDoubleClick = false;
	private int[] csAttributes;
	private Panel taskTableScrollPaneHeaderPanel = null;
	
	/**
	 * Integer ids of the highlighted rows: the real task id, or the superSuper id when the real id
	 * is -1. Ids survive a refresh where indexes do not. Highlight changes in selectTask,
	 * deselectTask and deselectAllTasks, and the restore in asynchronousRefresh, all synchronize
	 * on this object.
	 */
	private Vector hilitedTaskIdList = new Vector();


	//////////////////////////////// CONSTRUCTOR ////////////////////////////////
    public rsTasksMainPanel(rsPprcApplet applet){
	// Order matters: getAllComponents creates the buttons, sub-panels and header panel that the
	// layout code below adds, and initPanel runs last because it puts the task table into
	// taskTableScrollPane.
	try{
	    pprcApplet = applet;
	    parentFrame = pprcApplet.parentFrame;
	    taskWizardObj = pprcApplet.taskWizardObj;
	    infoWindow = pprcApplet.infoWindow;

	    getAllComponents();

	    GridBagConstraints gridBagConstraints = new GridBagConstraints();

	    setLayout(new GridBagLayout());

	    // create a blank component for padding purposes (and the right margin)
	    Component component = new Panel();
	    component.setBackground(bgColor);
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 0;
	    gridBagConstraints.gridwidth = 3;
	    gridBagConstraints.gridheight = 1;
	    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.anchor = GridBagConstraints.CENTER;
	    // The NORTH assignment replaces the CENTER one just above it.
	    gridBagConstraints.anchor = GridBagConstraints.NORTH;
	    gridBagConstraints.weightx = 1;
	    gridBagConstraints.weighty = 0;
	    gridBagConstraints.insets = new Insets(40, 10, 0, 10);
	    ((GridBagLayout)getLayout()).setConstraints(component, gridBagConstraints);
	    add(component);

	    // add the run and properties panel
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 2;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.gridheight = 1;
	    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.weightx = 0.33;
	    gridBagConstraints.weighty = 0;
	    gridBagConstraints.insets = new Insets(2, 6, 0, 40);
	    ((GridBagLayout)getLayout()).setConstraints(runAndPropertiesButtonPanel, gridBagConstraints);
	    add(runAndPropertiesButtonPanel);

	    // add the group and ungroup panel
	    gridBagConstraints.gridx = 1;
	    gridBagConstraints.gridy = 2;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.gridheight = 1;
	    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.anchor = GridBagConstraints.CENTER;
	    gridBagConstraints.weightx = 0.33;
	    gridBagConstraints.weighty = 0;
	    gridBagConstraints.insets = new Insets(2, 0, 0, 0);
	    ((GridBagLayout)getLayout()).setConstraints(groupUngroupButtonPanel, gridBagConstraints);
	    add(groupUngroupButtonPanel);

	    // add the remove panel
	    gridBagConstraints.gridx = 2;
	    gridBagConstraints.gridy = 2;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.gridheight = 1;
	    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.anchor = GridBagConstraints.EAST;
	    gridBagConstraints.weightx = 0.33;
	    gridBagConstraints.weighty = 0;
	    gridBagConstraints.insets = new Insets(2, 40, 0, 10);
	    ((GridBagLayout)getLayout()).setConstraints(removeButtonPanel, gridBagConstraints);
	    add(removeButtonPanel);

	    //add disable refreshes panel
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 3;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.gridheight = 1;
	    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	    gridBagConstraints.anchor = GridBagConstraints.WEST;
	    gridBagConstraints.weightx = 0.33;
	    gridBagConstraints.weighty = 0;
	    gridBagConstraints.insets = new Insets(2, 6, 0, 40);
	    ((GridBagLayout)getLayout()).setConstraints(disableRefreshesAndSortPanel, gridBagConstraints);
	    add(disableRefreshesAndSortPanel);


	    // add the info panel button
	    gridBagConstraints.gridx = 2;
	    gridBagConstraints.gridy = 3;
	    gridBagConstraints.gridwidth = 1;
	    gridBagConstraints.gridheight = 1;
	    gridBagConstraints.fill = GridBagConstraints.NONE;
	    gridBagConstraints.anchor = GridBagConstraints.EAST;
	    gridBagConstraints.weightx = 0;
	    gridBagConstraints.weighty = 0;
	    gridBagConstraints.insets = new Insets(5, 0, 5, 10);
	    ((GridBagLayout)getLayout()).setConstraints(infoPanelButton, gridBagConstraints);
	    add(infoPanelButton);

	    //// add the display scroll pane and header
	    gridBagConstraints.gridx = 0;
	    gridBagConstraints.gridy = 1;
	    gridBagConstraints.gridwidth = 3;
	    gridBagConstraints.gridheight = 1;
	    gridBagConstraints.fill = GridBagConstraints.BOTH;
	    gridBagConstraints.anchor = GridBagConstraints.CENTER;
	    gridBagConstraints.weightx = 1;
	    gridBagConstraints.weighty = 1;
	    gridBagConstraints.insets = new Insets(0, 10, 5, 10);

	    // Scrollbars appear only when needed on Windows when not running in MSIE; in every other
	    // case both scrollbars are always shown.
	    if ((!applet.runOnMSIE)  && applet.onMSWindows())
				taskTableScrollPane = new ScrollPane();
	    else
				taskTableScrollPane = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);

	    // The vertical unit increment of 17 matches the row height assumed in
	    // addTasksToTaskTablePanel, so one arrow click scrolls one row.
	    taskTableScrollPane.setSize(400,200);
	    taskTableScrollPane.setBackground(rsTaskVisualItem.lineColor);
	    taskTableScrollPane.getVAdjustable().setUnitIncrement(17);


	    // The header canvas sits north of the scroll pane and not inside it, so the column header
	    // stays in place while the rows scroll.
	    taskTableScrollPaneHeaderPanel.setLayout(new BorderLayout());
	    taskTableScrollPaneHeaderPanel.add("North",tableHeaderCanvas);
	    taskTableScrollPaneHeaderPanel.add("Center",taskTableScrollPane);

	    ((GridBagLayout)getLayout()).setConstraints(taskTableScrollPaneHeaderPanel, gridBagConstraints);
	    add(taskTableScrollPaneHeaderPanel);

	    setBackground(bgColor);

	    initWindowComponents();

	    initPanel();
	}
	catch(Throwable e){
	    handleException(e);
	}
    }

    ///////////////////////// ALL THE UNDERHOOD STUFF FOLLOWS ///////////////////
    private void getAllComponents(){
	// Builds every button and sub-panel and registers this panel as their ActionListener. Run and
	// Modify start disabled; handleLeftClick is the only place that enables them.
	try{
	    tableHeaderCanvas = new rsTaskTableHeaderCanvas();
	    taskTableScrollPaneHeaderPanel = new Panel();

	    runButton = new rsBaseButton("Run", runButtonAC, buttonColor, BUTTON_WIDTH, BUTTON_HEIGHT);
	    runButton.addActionListener(this);
	    runButton.setEnabled(false);
	    propertiesButton = new rsBaseButton("Modify", propertiesButtonAC, buttonColor, BUTTON_WIDTH, BUTTON_HEIGHT);
	    propertiesButton.addActionListener(this);
	    propertiesButton.setEnabled(false);
	    groupButton = new rsBaseButton("Group", groupButtonAC, buttonColor, BUTTON_WIDTH, BUTTON_HEIGHT);
	    groupButton.addActionListener(this);
	    ungroupButton = new rsBaseButton("Ungroup", ungroupButtonAC, buttonColor, BUTTON_WIDTH, BUTTON_HEIGHT);
	    ungroupButton.addActionListener(this);
	    removeButton = new rsBaseButton("Remove", removeButtonAC, buttonColor, BUTTON_WIDTH, BUTTON_HEIGHT);
	    removeButton.addActionListener(this);
	    String infoPanelText = "Information Panel";
	    // Width is the label's pixel width in the 12-point font plus 8 pixels of padding; a label
	    // measuring 100 pixels gives a 108-pixel button.
	    infoPanelButton = new rsBaseButton(infoPanelText, infoPanelButtonAC, buttonColor,getFontMetrics(rsAppletCommon.plain12Font).stringWidth(infoPanelText)+ 8, BUTTON_HEIGHT);
	    // Sized for the "Disable Refreshes" label; the width is not recomputed when the label
	    // becomes "Enable Refreshes".
	    refreshButton = new rsBaseButton(disableRefreshesText, refreshButtonAC, buttonColor, getFontMetrics(rsAppletCommon.plain12Font).stringWidth(disableRefreshesText) + 8,BUTTON_HEIGHT);
	    sortButton = new rsBaseButton(sortText,sortButtonAC,buttonColor,BUTTON_WIDTH,BUTTON_HEIGHT);

	    refreshButton.addActionListener(this);
	    infoPanelButton.addActionListener(this);
	    sortButton.addActionListener(this);
	    // create a sub panel of run and properties buttons
	    runAndPropertiesButtonPanel = new rsBasePanel(200, BUTTON_HEIGHT + 1);
	    runAndPropertiesButtonPanel.setBackground(bgColor);
	    runAndPropertiesButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));
	    runAndPropertiesButtonPanel.add(runButton);
	    runAndPropertiesButtonPanel.add(propertiesButton);

	    // create a sub panel of group and ungroup buttons
	    groupUngroupButtonPanel = new rsBasePanel(200, BUTTON_HEIGHT + 1);
	    groupUngroupButtonPanel.setBackground(bgColor);
	    groupUngroupButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 4, 0));
	    groupUngroupButtonPanel.add(groupButton);
	    groupUngroupButtonPanel.add(ungroupButton);

	    // add a remove button on a panel
	    removeButtonPanel = new rsBasePanel(200, BUTTON_HEIGHT + 1);
	    removeButtonPanel.setBackground(bgColor);
	    removeButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	    removeButtonPanel.add(removeButton);

	    disableRefreshesAndSortPanel = new rsBasePanel(200, BUTTON_HEIGHT + 1);
	    disableRefreshesAndSortPanel.setBackground(bgColor);
	    disableRefreshesAndSortPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));
	    disableRefreshesAndSortPanel.add(refreshButton);
	    disableRefreshesAndSortPanel.add(sortButton);

	}
	catch(Throwable e){
	    handleException(e);
	}
    }

    private void handleException(Throwable e){

    }

    // This method is executed when the class is initialized
    private void initPanel(){
	// blankTasksInDisplay must exist before addTasksToTaskTablePanel runs, because that method
	// clears it and adds filler panels to it.
	taskItems = pprcApplet.appletManager.getTasks();
	blankTasksInDisplay = new Vector();
	addTasksToTaskTablePanel();
	taskTableScrollPane.add(taskTablePanel);
	taskTableScrollPane.validate();
    }

    /**
     * Re-adds the existing table panel and revalidates without rebuilding rows or reloading tasks.
     */
    public void fixPanel(){
	taskTableScrollPane.remove(taskTablePanel);
	taskTableScrollPane.add(taskTablePanel);
	taskTableScrollPane.validate();
    }


	// Reloads the tasks and updates the screen. It keeps track of the
	// lastly hilighted and left-clicked tasks and the hilighted task ids,
	// and keeps the same tasks in those states where they still exist.
	public void asynchronousRefresh() {
		// Does nothing while refreshes are disabled. The ids of the anchor and left-clicked rows
		// are read from the old vector first, because the indexes lose their meaning once
		// taskItems is replaced.
		if (!refreshesAreEnabled())
			return;

		//Id number of lastly-hilighted task. -1 means "none"
		int lastHiLitedTaskID = -1;

		//Id number of lastly left-clicked task. -1 means "none"
		int lastLeftClickedTaskID = -1;

		int numHilited = 0;


		//Find out what lastly selected task id is, and store it away for later.
		if (lastHiLitedTaskIndex >= 0) {
			// Group rows carry no real task id, so a negative real id falls back to the superSuper
			// id; selectTask uses the same pairing.
			lastHiLitedTaskID = (((rsTaskVisualItem)taskItems.elementAt(lastHiLitedTaskIndex)).getRealTaskId());
			if (lastHiLitedTaskID < 0)
			    lastHiLitedTaskID = (((rsTaskVisualItem)taskItems.elementAt(lastHiLitedTaskIndex)).getSuperSuperTaskIdentification());
		}

		//Find out what the id of the task which was left-clicked is, so we'll
		//know after the refresh which task it ends up at.
		if (curLeftClickedTaskIndex >= 0) {
			lastLeftClickedTaskID = (((rsTaskVisualItem)taskItems.elementAt(curLeftClickedTaskIndex)).getRealTaskId());
			if (lastLeftClickedTaskID < 0)
			    lastLeftClickedTaskID = (((rsTaskVisualItem)taskItems.elementAt(curLeftClickedTaskIndex)).getSuperSuperTaskIdentification());
		}

		//Refresh the task panel.
		boolean timerTurnedOff = false;
		// doRefresh is called only when more than one item is listed, and the flag makes
		// cancelRefresh run once the synchronized block is done.
		if (taskItems.size() > 1){
			pprcApplet.doRefresh();
			timerTurnedOff = true;
		}


		// Same lock as selectTask, deselectTask and deselectAllTasks, so the id list cannot change
		// while rows are re-highlighted and counted.
		synchronized ( hilitedTaskIdList ) {
				//Refresh the tasks vector
			taskItems = pprcApplet.appletManager.getTasks();

			//Initialize these too.
			lastHiLitedTaskIndex = -1;
			curLeftClickedTaskIndex = -1;

			//Now find the proper current positions in the vector of the two tasks,
			// the lastly hilighted task and the lastly left-clicked task.

		    for (int i = 0;i < taskItems.size();i++) {
			int ssid=(((rsTaskVisualItem)taskItems.elementAt(i)).getRealTaskId());
			if (ssid==-1)
			    ssid = (((rsTaskVisualItem)taskItems.elementAt(i)).getSuperSuperTaskIdentification());

			//If we've found the lastly-hilighted task, set the
			//lastHiLitedTaskIndex variable.
			if (ssid==lastHiLitedTaskID) {
			    lastHiLitedTaskIndex = i;
			}
			//If we've found the task which was left-clicked, set the
			//curLeftClickedTaskIndex variable so we'll know which task
			//that was after the refresh.
			if (ssid==lastLeftClickedTaskID) {
				curLeftClickedTaskIndex = i;
			}

			// Each new row whose id is still in the list is highlighted again and counted.
			// Example: the list holds ids 12 and 40, and only 12 comes back; numHilited is 1, not
			// 2, so the block below clears every selection.
			if (hilitedTaskIdList.contains(new Integer(ssid))) {
			  ((rsTaskVisualItem)taskItems.elementAt(i)).hiLite(); //Hilite's the task.
				numHilited++;
			}

		    }//for

		    // A count that differs from the list size means some highlighted task is no longer
		    // present. Both indexes, the Modify and Run buttons and all highlights are then reset,
		    // and the user is told.
		    if (numHilited!=hilitedTaskIdList.size())  {

			deselectAllTasks();

			lastHiLitedTaskIndex = -1;
			curLeftClickedTaskIndex = -1;

			//disable the properties button since none are hilited
			propertiesButton.setEnabled(false);
			showStatusWindow(null, "One or more tasks has been removed. All tasks de-hilighted.");
			runButton.setEnabled(false);
		    }
		}//synchronized

		if (timerTurnedOff) {
			pprcApplet.cancelRefresh();
		}

		//Update the graphical display
		Point p = taskTableScrollPane.getScrollPosition();

		taskTableScrollPane.remove(taskTablePanel);
		addTasksToTaskTablePanel();
		taskTableScrollPane.add(taskTablePanel);
		if (! pprcApplet.onMSWindows())
		    taskTableScrollPane.setScrollPosition(0,0);
		else {
		    taskTableScrollPane.setScrollPosition(new Point());
		    taskTableScrollPane.setScrollPosition(p);
		}
		taskTableScrollPane.validate();

	} //asynchronousRefresh


/**
 * Rewrites the information text only while that window is visible and refreshes are enabled.
 */
public void  refreshInfoWindow(){
    if (infoWindow.isVisible() && refreshesAreEnabled() )
	infoWindow.setInfoText(getInfoText());
}

public boolean refreshesAreEnabled(){

    if ( refreshButton.getLabel().equals(disableRefreshesText) )
	return true;
    return false;
}

    /**
     * The label is changed before the refresh is requested, so anything the request starts that
     * checks refreshesAreEnabled already sees refreshes on.
     */
    private void enableRefreshes(){
	refreshButton.setLabel(disableRefreshesText);
	pprcApplet.asynchronousRefreshTasks();
    }

    /**
     * Only flips the label; from then on asynchronousRefresh and refreshInfoWindow return without
     * work.
     */
    private void disableRefreshes(){
	refreshButton.setLabel(enableRefreshesText);
    }


    /**
     * Builds a new rsTaskTablePanel on each call, so callers remove the old one from the scroll
     * pane first and add this one afterwards. Example: a preferred height of 200 gives 200/17 = 11
     * visible rows; with 4 tasks, 7 blank rows are added and numRows is 11, while 15 tasks give no
     * blanks and numRows 15.
     */
    private void addTasksToTaskTablePanel(){

	int numRows = 0;
	int taskDisplaySize = taskItems.size();
	// the preferred height of the task table scroll pane
	int scrollPaneHeight = taskTableScrollPane.getPreferredSize().height;
	// 17 is the height of each row
	int visibleRows = scrollPaneHeight / 17;

	taskTablePanel = new rsTaskTablePanel();

	blankTasksInDisplay.removeAllElements();

	for (int i = 0; i < taskItems.size(); i++) {
	    taskTablePanel.add((rsTaskVisualItem)taskItems.elementAt(i));
	}

	if (taskDisplaySize <= visibleRows) {
	    // there are remaining vacant places, add some blank tasks
	    for (int x = 0; x < visibleRows - taskDisplaySize; x++) {
		Component component = new rsBasePanel(580, 17);
		component.setBackground(displayBgColor);
		taskTablePanel.add(component);
		blankTasksInDisplay.addElement(component);
	    }
	    numRows = visibleRows;
	} else {
	    numRows = taskDisplaySize;
	}

	taskTablePanel.setNumRows(numRows);
	taskTablePanel.validate();
    }

    /**
     * Draws the localized "TASKS" heading in the 20-point font at x 10, with its baseline at the
     * font height plus 2, inside the top inset left by the spacer panel.
     */
    public void paint(Graphics g){
	g.setColor(hdrColor);
	g.setFont(plain20Font);
	FontMetrics fontMetrics = getFontMetrics(plain20Font);
	g.drawString(pprcApplet.getResourceText("TASKS"), 10, fontMetrics.getHeight() + 2);
    }

    /**
     * Only events from Button sources are handled; the action command picks the branch.
     */
    public void actionPerformed(ActionEvent e){

	String actionEvent = null;

	if (e.getSource() instanceof Button) {
	    actionEvent = ((Button)e.getSource()).getActionCommand();

	    // Run is refused when any highlighted row other than the left-clicked one exists, and
	    // every selection is then cleared. Run is enabled only by a left-click, which leaves a
	    // single highlighted row.
	    if (actionEvent == runButtonAC) {
	    boolean atLeastOneOtherHilited = false;
	    for (int loc=0;loc<taskItems.size()&&!atLeastOneOtherHilited;loc++) {
			if (((rsTaskVisualItem)taskItems.elementAt(loc)).isHiLited() &&
				curLeftClickedTaskIndex!=loc) {
				atLeastOneOtherHilited=true;
			}
	    }
	    if (atLeastOneOtherHilited) {
			showStatusWindow(null, "Only one task may be selected.");
			deselectAllTasks();
			lastHiLitedTaskIndex = -1;
			curLeftClickedTaskIndex = -1;
			return;
	    }
	    if (lastHiLitedTaskIndex < 0) return;  //no-op
			rsTaskVisualItem tvi=(rsTaskVisualItem)taskItems.elementAt(lastHiLitedTaskIndex);
			// Group rows have no rsSkelTask, so a null task sends the run to the superSuper-task
			// path instead of a single submit.
			if (tvi.getTask() == null) {
				runGroupTask(tvi);
				return;
			}
			else {
				runTask(tvi);
				return;
			}
	    }
	    else if (actionEvent == propertiesButtonAC) {
			// Uses curLeftClickedTaskIndex, which is valid here because Modify is enabled only by
			// handleLeftClick, and that call sets the index.
			handleDoubleClick(((rsTaskVisualItem)taskItems.elementAt(curLeftClickedTaskIndex)).getTask());
			return;
	    }
	    else if (actionEvent == groupButtonAC) {
			// Opens the group-definition window in mode 2 only after validation has filled
			// hiLitedTasks; that window's OK calls handleGenericTaskDefineGroupWindowOk, which
			// calls groupTasks.
			if (hiLitedTasksGroupOk())
				showGenericTaskDefineGroupWindow(false);
			return;
	    }
	    else if (actionEvent == ungroupButtonAC) {
			ungroupTasks();
			return;
	    }
	    else if (actionEvent == removeButtonAC) {
			// Only asks for confirmation; handleWarningWindowYes does the removal.
			showWarningWindow();
			return;
	    }
	    else if (actionEvent == infoPanelButtonAC) {
			showInfoPanelWindow();
			return;
	    }

	    else if (actionEvent== refreshButtonAC) {
			if (refreshesAreEnabled())
				disableRefreshes();
			else
				enableRefreshes();
	    }
	    else if (actionEvent == sortButtonAC)
	    {
		// After the label toggle, the list is re-sorted and reloaded and the table is rebuilt with
		// the same scroll handling as asynchronousRefresh.
		if (sortButton.getLabel().equals(sortText) )
		    sortButton.setLabel(unSortText);
		else
		    sortButton.setLabel(sortText);

			pprcApplet.appletManager.sortTasks();
			taskItems = pprcApplet.appletManager.getTasks();
			Point p = taskTableScrollPane.getScrollPosition();

			taskTableScrollPane.remove(taskTablePanel);
			addTasksToTaskTablePanel();
			taskTableScrollPane.add(taskTablePanel);
			if (! pprcApplet.onMSWindows())
			    taskTableScrollPane.setScrollPosition(0,0);
			else {
			    taskTableScrollPane.setScrollPosition(new Point());
			    taskTableScrollPane.setScrollPosition(p);
			}
			taskTableScrollPane.validate();
	    }

	}
    }

    /**
     * Hides and disposes the shared information window if it is showing, then sets it to this
     * panel's size of 500 by 300 with 10 text rows of 66 columns.
     */
    public void processAfterPanelSwitch() {
	if(infoWindow.isVisible()) {
	    infoWindow.setVisible(false);
	    infoWindow.dispose();
	}
	infoWindow.reSizeWindow(INFO_WINDOW_WIDTH,INFO_WINDOW_HEIGHT,INFO_TEXTAREA_ROWS,INFO_TEXTAREA_COLUMNS);
    }

    /**
     * The row's running state is set to 0 and repainted only when the submit succeeds; on failure
     * runTask has already shown the error.
     */
    private void runTask(rsTaskVisualItem tvi) {

		rsSkelTask t = tvi.getTask();
		if (t != null) {
			if (runTask(t)) {
				tvi.setRunningState(0);
				tvi.repaint();
			}
		}
    }

    /**
     * Submits the task under the applet's identification. Returns false after showing a status
     * message on any failure; exception code 4 shows the localized failure reason and other codes
     * show a generic server error.
     */
    private boolean runTask(rsSkelTask t) {
		String errString = null;

		try {
			pprcApplet.taskManager.submitTask(t, pprcApplet.appletManager.getIdentification());
		}
		catch (rsServerException e) {
			if (e.exceptionCode == 4)
				errString = "Task submit failed: " + pprcApplet.getResourceText(e.failureReason);
			else
				errString = "Task submit failed: Server Error";
			showStatusWindow(null, errString);
			return false;
		}
		catch (Exception e) {
			errString = "Task submit failed: Server Error";
			showStatusWindow(null, errString);
			return false;
		}

		return true;
    }

    /**
     * Group rows are scheduled by superSuper-task id instead of being submitted as single tasks;
     * on success the row's running state is set to 0 as in runTask.
     */
    private void runGroupTask(rsTaskVisualItem tvi) {
		String errString = null;

		int submitter=pprcApplet.appletManager.getIdentification();
		int superSuperTaskId=tvi.getSuperSuperTaskIdentification();
		try {
			pprcApplet.taskManager.scheduleSuperSuperTask(submitter,superSuperTaskId);
		}
		catch (rsServerException e) {
			System.out.println("at Taskmainpanel exception code is"+e.exceptionCode);
			System.out.println("at Taskmainpanel the failure reason is"+e.failureReason);
			if (e.exceptionCode == 4)
				errString = "Group task submit failed: " + pprcApplet.getResourceText(e.failureReason);
			else
				errString = "Group task submit failed: Server Error";
			showStatusWindow(null, errString);
			return;
		}
		catch (Exception e) {
			errString = "Group task submit failed: Server Error";
			showStatusWindow(null, errString);
			return;
		}

		tvi.setRunningState(0);
		tvi.repaint();
    }


    /**
     * Fails with a message if any highlighted row is a group (null task) or if fewer than two
     * single tasks are highlighted. On success, hiLitedTasks holds the highlighted tasks in list
     * order; three highlighted single tasks give an array of 3.
     */
    private boolean hiLitedTasksGroupOk() {
		Vector v = new Vector();
		rsTaskVisualItem tvi;
		rsSkelTask temptask;
	
		for (int i = 0;i < taskItems.size();i++) {
			tvi = (rsTaskVisualItem)taskItems.elementAt(i);
			if (tvi.isHiLited()) {
				temptask = tvi.getTask();
				if (temptask == null) {
					showStatusWindow(null, "Group tasks can not be grouped. Please select again.");
					return false;
				}
				else {
					v.addElement(temptask);
				}
			}
		}//for

		if (v.size() < 2) {
			showStatusWindow(null, "Please select more than one task for task group.");
			return false;
		}
		else {
			hiLitedTasks = new rsSkelTask[v.size()];
			for (int i = 0;i < v.size();i++)
				hiLitedTasks[i] = (rsSkelTask)v.elementAt(i);
			return true;
		}
    }


    /**
     * Sends hiLitedTasks from hiLitedTasksGroupOk under the new name and description. Exception
     * code 14 shows its message and still goes on to deselect and refresh; other errors return
     * after the message.
     */
    private void groupTasks(String tn, String desc) {
		String errString = null;

		try {
			pprcApplet.taskManager.groupTasks(tn, desc, hiLitedTasks,
			pprcApplet.appletManager.getIdentification());
		}
		catch (rsServerException e) {
			if (e.exceptionCode == 14) {
				showStatusWindow(null, pprcApplet.getResourceText(e.failureReason));
			}
			else {
				if (e.exceptionCode == 4)
					errString = "Group task failed: " + pprcApplet.getResourceText(e.failureReason);
				else
					errString = "Group task failed: Server Error";
				showStatusWindow(null, errString);
				return;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			errString = "Group task failed: Server Error";
			showStatusWindow(null, errString);
			return;
		}
		deselectAllTasks();
		pprcApplet.asynchronousRefreshTasks();
    }

/**
 * Acts only on the anchor row. A single-task row is refused with its name in the message, and the
 * name lookup is wrapped because getName can throw, which leaves "undefined" in the text.
 */
private void ungroupTasks()
{
    //Find the assembler identification for the group, so that call to the server can be made.
    //Require that only an actual group be selected for ungrouping.
    String errString = null;

    if (lastHiLitedTaskIndex < 0) return;

    rsTaskVisualItem tvi = ((rsTaskVisualItem)taskItems.elementAt(lastHiLitedTaskIndex));
    rsSkelTask tempTask=tvi.getTask();


    if (tempTask != null) {
	String taskName="undefined";
	try{
	    taskName=tempTask.getName();
	}catch (Exception ex){
	    System.out.println("rsTasksMainPanel: Failure communicating with server");
	    ex.printStackTrace();
	}
	showStatusWindow(null,"Task (" + taskName +") is not a group task. It can not be ungrouped.");
	return;
    }

    // A group is identified to the server by its superSuper-task id, not by a real task id.
    int tid=tvi.getSuperSuperTaskIdentification();

    try {
	pprcApplet.taskManager.ungroupTasks(tid,
		pprcApplet.appletManager.getIdentification());
    }
    catch (rsServerException e) {
	// As in groupTasks, code 14 shows its message and falls through to deselect and refresh; other
	// server errors return early.
	if (e.exceptionCode == 14) {
	    showStatusWindow(null, pprcApplet.getResourceText(e.failureReason));
	}
	else {
	    if (e.exceptionCode == 4)
		errString = "Ungroup task failed: " + pprcApplet.getResourceText(e.failureReason);
	    else
		errString = "Ungroup task failed: Server Error";
	    showStatusWindow(null, errString);
	    return;
	}
    }
    catch (Exception e) {
	showStatusWindow(null,"Lost contact with server");
	e.printStackTrace();
	return;
    }
    deselectAllTasks();
    pprcApplet.asynchronousRefreshTasks();
}

    /**
     * Sorts the highlighted rows into single tasks and group rows, then deletes both kinds in one
     * deleteGroup call; either array can be empty.
     */
    private void removeTasks(){
	rsSkelTask temptask;
	Vector singles = new Vector();
	Vector multis = new Vector();
	String errString = null;

	for (int i = 0;i < taskItems.size();i++) {
	    rsTaskVisualItem tvi = (rsTaskVisualItem)taskItems.elementAt(i);
	    if (tvi.isHiLited()) {
		temptask = tvi.getTask();
		if (temptask == null) {
		    multis.addElement(tvi);
		}
		else {
		    singles.addElement(temptask);
		}
	    }
	}
	hiLitedTasks = new rsSkelTask[singles.size()];
	hiLitedGroupTaskIds = new int[multis.size()];

	for (int i = 0;i < singles.size();i++)
		    hiLitedTasks[i] = (rsSkelTask)singles.elementAt(i);

	for (int i = 0;i < multis.size();i++)
		    hiLitedGroupTaskIds[i]=
			((rsTaskVisualItem)multis.
			    elementAt(i)).getSuperSuperTaskIdentification();

	try{
	    pprcApplet.taskManager.deleteGroup(hiLitedTasks, hiLitedGroupTaskIds,
		    pprcApplet.appletManager.getIdentification());
	}
	catch (rsServerException e) {
	    if (e.exceptionCode == 14) {
		showStatusWindow(null, pprcApplet.getResourceText(e.failureReason));
	    }
	    else {
		if (e.exceptionCode == 4)
		    errString = "Task remove failed: " + pprcApplet.getResourceText(e.failureReason);
		else
		    errString = "Task remove failed: Server Error";
		showStatusWindow(null, errString);
		return;
	    }
	}
	catch (Exception e) {
	    e.printStackTrace();
	    errString = "Task remove failed: Server Error";
	    showStatusWindow(null, errString);
	    return;
	}
	deselectAllTasks();
	pprcApplet.asynchronousRefreshTasks();
    }

    private void initWindowComponents() {
    }

    /**
     * Toggles one row and leaves the others as they are. Run and Modify are disabled because more
     * than one row may now be highlighted, and the row becomes the anchor for the next
     * shift-click.
     */
    public void handleCtrlClick(int taskIndex){
	// disable right click(properties button) and run buttons
	propertiesButton.setEnabled(false);
	runButton.setEnabled(false);

	rsTaskVisualItem task = (rsTaskVisualItem)taskItems.elementAt(taskIndex);

	if (task.isHiLited()) {
	    deselectTask(task);
	} else {
	    selectTask(task);
	}

	lastHiLitedTaskIndex = taskIndex;
	// no task left clicked
	curLeftClickedTaskIndex = -1;
	if (infoWindow.isVisible() )
	    infoWindow.setInfoText(getInfoText());
    }


    /**
     * Highlights the inclusive range between the anchor and the clicked row and clears the rest.
     * Example: anchor 2 and click 5 highlight rows 2 to 5; with no anchor (-1) the range is 0 to
     * the clicked row. The clicked row becomes the new anchor.
     */
    public void handleShiftClick(int taskIndex){
	rsTaskVisualItem tvi = null;
	int loLimit = 0;
	int hiLimit = 0;
	propertiesButton.setEnabled(false);
	runButton.setEnabled(false);
	// select all tasks between the lastly clicked task and the current task, deselect the rest

	if (lastHiLitedTaskIndex < 0 ) {
	    loLimit = 0;
	    hiLimit = taskIndex;
	} else if (lastHiLitedTaskIndex > taskIndex) {
	    loLimit = taskIndex;
	    hiLimit = lastHiLitedTaskIndex;
	} else {
	    loLimit = lastHiLitedTaskIndex;
	    hiLimit = taskIndex;
	}

	tvi = null;
	for (int e = 0; e < loLimit; e++) {
	    tvi = (rsTaskVisualItem)taskItems.elementAt(e);

	    if ( tvi.isHiLited() )
		deselectTask(tvi);
	}

	for (int j = loLimit; j < hiLimit + 1; j++) {
	    tvi = (rsTaskVisualItem)taskItems.elementAt(j);

	    if ( !tvi.isHiLited() )
		selectTask(tvi);
		}

	for (int l = hiLimit + 1; l < taskItems.size(); l++) {
	    tvi = (rsTaskVisualItem)taskItems.elementAt(l);

	    if ( tvi.isHiLited() )
		deselectTask(tvi);
	}
	lastHiLitedTaskIndex = taskIndex;
	// no task left clicked
	curLeftClickedTaskIndex = -1;
	if (infoWindow.isVisible() )
	    infoWindow.setInfoText(getInfoText());
    }

    /**
     * curTask is stored before the null check, so a double-click on a group row still replaces it.
     * Otherwise the wizard opens with cloned=true, which copies the task's values into the wizard
     * object.
     */
    public void handleDoubleClick(rsSkelTask t) {
	curTask = t;
	if( infoWindow.isVisible() )
	    infoWindow.setInfoText(getInfoText());
	if (t == null) {
	    showStatusWindow( null, "You can not change the property of a group task. Ungroup it first." );
	    return;
	}
	showTaskWizardSelectTaskWindow(true);
    }

    /**
     * Single selection: clears all highlights, highlights one row, enables Run and Modify, and
     * records the row as both the anchor and the left-clicked index.
     */
    public void handleLeftClick(int taskIndex){
	propertiesButton.setEnabled(true);
	runButton.setEnabled(true);

	deselectAllTasks();

	selectTask( (rsTaskVisualItem)taskItems.elementAt(taskIndex) );

	lastHiLitedTaskIndex = taskIndex;
	curLeftClickedTaskIndex = taskIndex;
	if (infoWindow.isVisible() )
	    infoWindow.setInfoText(getInfoText());
    }

    
    /**
     * Adds the id without checking for duplicates; every caller first checks or clears the
     * highlight, so a row is not added twice.
     */
    private void selectTask(rsTaskVisualItem tvi) {
	synchronized( hilitedTaskIdList ) {
	    tvi.hiLite();
	    int tid=tvi.getRealTaskId();
	    if (tid==-1)
		hilitedTaskIdList.addElement(new Integer(tvi.getSuperSuperTaskIdentification() ) );
	    else
		hilitedTaskIdList.addElement(new Integer(tid) );
	}
    }

    /**
     * removeElement drops the first matching Integer by equals, using the same real-or-superSuper
     * id choice as selectTask.
     */
    private void deselectTask( rsTaskVisualItem tvi ) {
	synchronized( hilitedTaskIdList ) {
	    tvi.deHiLite();
	    int tid=tvi.getRealTaskId();
	    if (tid==-1)
		hilitedTaskIdList.removeElement(new Integer(tvi.getSuperSuperTaskIdentification()));
	    else
		hilitedTaskIdList.removeElement(new Integer(tid));
	}
    }
	    

    /**
     * Clears highlights and the id list under the lock but leaves the index fields alone; callers
     * reset those when needed.
     */
    private void deselectAllTasks(){

	synchronized( hilitedTaskIdList ) {
	    rsTaskVisualItem tvi;
	    int siz = taskItems.size();

	    for (int i = 0; i < siz; i++) {
		tvi = (rsTaskVisualItem)taskItems.elementAt(i);
		if (tvi.isHiLited())
		    tvi.deHiLite();
	    }
	    hilitedTaskIdList.removeAllElements();
	}
    }

    /**
     * Each highlighted row adds a separator of 2 spaces and 63 dashes, then its single or group
     * description. With nothing highlighted it returns the "No task has been selected." text
     * instead of a heading.
     */
    private String getInfoText() {

	String infoText = "";

	for (int i = 0;i < taskItems.size();i++) {
	    rsTaskVisualItem tvi = (rsTaskVisualItem)taskItems.elementAt(i);
	    if (tvi.isHiLited()) {
		rsSkelTask task = tvi.getTask();
		infoText += getBlankString(2);
		for (int k = 0; k < 63; k++ ){
		    infoText += "-" ;
		}
		infoText+= "\n";

		infoText += ((task != null) ? singleTaskInfoText(tvi, 0) : groupTaskInfoText(tvi));
	    }
	}

	if( infoText.equals("") )
	    return "No task has been selected.\n";

	return "Task Information\n\n" + infoText;
    }


    /**
     * subgrouplevel is the number of extra leading spaces: 0 for a top-level task and 2 for a
     * member listed under a group.
     */
    private String singleTaskInfoText(rsTaskVisualItem tvi, int subgrouplevel) {
		String tempText = "";

		String taskName = tvi.getTaskName();
		int taskType = tvi.getTaskType();
		int taskState = tvi.getRunningState();
		wbCsTaskOptions options = tvi.getOptions();
		rsSkelTask task = tvi.getTask();
		String fcSequenceNumber = "undefined";
		try{
			    // 0 leaves the number as "undefined"; any other value is printed as unsigned
			    // 32-bit, so an int of -1 shows as 4294967295.
			    int fi = task.getFCSequenceNumber();
			    if (fi != 0) {
				// shown as an unsigned 32-bit value
				fcSequenceNumber = "" + String.valueOf( ( (long)fi ) & 0xffffffffL);
			    }
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// The first option string goes on the "Task options: " line, later ones on their own lines
		// indented 18 spaces, and an empty list prints "none".
		Vector revision = wbCsTaskOptionsString.getTaskOptionsString(options, taskType);
		String optionsText = getBlankString(subgrouplevel) + getBlankString(4) + "Task options: ";

		if (revision.size() > 0){
		    optionsText += (String)revision.elementAt(0) + "\n";
		    for (int k = 1; k < revision.size(); k++) {
			optionsText += (getBlankString(18) + (String)revision.elementAt(k) + "\n");
		    }
		} else {
		    optionsText += ("none" + "\n");
		}
		optionsText +=  "\n";
		tempText = tempText + getBlankString(subgrouplevel) + getBlankString(2) + "Task(" + taskName + ")" + "\n\n" +
		getBlankString(subgrouplevel) +
		getBlankString(4) + "Task type: ";


		// The task type picks the label and which detail section follows; a type with no case here
		// gets nothing after "Task type: ".
		switch (taskType) {

		case 1:
			// For type 1, option 17 picks the extended-distance label instead of the synchronous
			// one; both print the same pair details.
			if (options.hasOption(17)) {
					tempText += "Establish PPRC Extended Distance pair" + "\n\n";
			        tempText += optionsText; 
					tempText += getTaskPairInfoText(tvi, subgrouplevel);		
			} else {
			        tempText += "Establish Synchronous PPRC pair" + "\n\n" + optionsText;
			        tempText += getTaskPairInfoText(tvi, subgrouplevel);	
			}
			break;

 		case 3:
			tempText = tempText + "Suspend copy pair" + "\n\n" + optionsText;
			tempText += getTaskPairInfoText(tvi, subgrouplevel);
			break;

 		case 4:
			tempText = tempText + "Terminate copy pair" + "\n\n" + optionsText;
			tempText += getTaskPairInfoText(tvi, subgrouplevel);
			break;

 		case 5:
			tempText += "FlashCopy establish" + "\n\n" + optionsText;
			tempText += "    FlashCopy sequence number: " + fcSequenceNumber +  "\n\n";
			tempText += getTaskPairInfoText(tvi, subgrouplevel);
			break;

 		case 8:
			tempText += "FlashCopy withdraw" + "\n\n" + optionsText;
			tempText += "    FlashCopy sequence number: " + fcSequenceNumber +  "\n\n";
			tempText += getTaskPairInfoText(tvi, subgrouplevel);
			break;

 		case 6:
			tempText = tempText + "Establish copy paths" + "\n\n" +optionsText;
			tempText += getTaskPathInfoText(tvi, subgrouplevel);
			break;

 		case 7:
			tempText = tempText + "Remove copy paths" + "\n\n" + optionsText;
			tempText += getTaskPathInfoText(tvi, subgrouplevel);
			break;

 		case 9:
			tempText = tempText + "Freeze PPRC consistency group" + "\n\n" + optionsText;
			tempText += getTaskPairInfoText(tvi, subgrouplevel);
			break;

 		case 10:
			tempText = tempText + "Consistency created" + "\n\n" + optionsText;
			tempText += getTaskPairInfoText(tvi, subgrouplevel);
			break;

		case 13:
			tempText+="Manage session \n\n"+optionsText;
			tempText+=getTaskSessionInfoText(tvi,subgrouplevel);
				break;
		case 14:
			tempText+="Manage session member \n\n"+optionsText;
			tempText+=getTaskSessionInfoText(tvi,subgrouplevel);
			break;

		case 15:
			tempText+="Start/Resume Async PPRC \n\n"+optionsText;
			tempText+=getTaskAsyncPPRCInfoText(tvi,subgrouplevel);
            break;

        case 16:
            tempText += "Pause/Terminate Async PPRC  \n\n" + optionsText;
            tempText += getTaskAsyncPPRCInfoText(tvi,subgrouplevel);
            break;

		default:
			break;
		}


	//Failure codes
	if (taskState == 2) {
	    String [] textStatus={};
	    try{
		textStatus = tvi.getTextStatus();
	    }catch (Exception eee){
		System.out.println("rsTasksMainPanel: Error occurred when getting detailed status for task -- " + tvi.getTaskName() );
		eee.printStackTrace();
	    }
	    String failureCodesString = "\n" + getBlankString(subgrouplevel) + getBlankString(4) + "Failure Report:" + "\n";
	    for ( int k = 0; k < textStatus.length; k++ ) {
		if ( !textStatus[k].equals("undefined") )
		    failureCodesString += getBlankString(subgrouplevel) + getBlankString(4) + textStatus[k] + "\n";
	    }
	    tempText = tempText + failureCodesString;
	}

	tempText = tempText + "\n";

		return tempText;
    } //singleTaskInfoText



    /**
     * Each child row is described by singleTaskInfoText with an indent of 2 under the group's name
     * line.
     */
    private String groupTaskInfoText(rsTaskVisualItem tvi) {
	String gTaskName = "";

	gTaskName += "  Group Task(" + tvi.getTaskName() +")"+ "\n\n";
	int superSuperTaskId = tvi.getSuperSuperTaskIdentification();

	rsTaskVisualItem[] children = tvi.getGroupTasks();

	for (int i = 0; i < children.length; i++)
	    gTaskName += singleTaskInfoText(children[i], 2);

	return gTaskName;
} //groupTaskInfoText


	/**
	 * counts[0] and counts[1] become the source and target volume array sizes; if getTaskCounts
	 * throws, both stay 0 and no volume rows are printed. getBulkTaskData then fills the names,
	 * LSS numbers and volume numbers.
	 */
	private String getTaskPairInfoText(rsTaskVisualItem tvi, int subgrouplevel) {

		String dashes = getBlankString(8);
		rsSkelTask task = tvi.getTask();
		int [] counts = {0,0};

		try{
			task.getTaskCounts(counts,null);
		}catch (Exception e){
			System.out.println("rsTasksMainPanel: Communication failure with server duing info1");
			e.printStackTrace();
		}

		String [] pcuNames = new String[2];
		int [] lssNumbers= new int[2];
		int [] sourceVolumes = new int[counts[0]];
		int [] targetVolumes = new int[counts[1]];
		String conduitPCU=null;
		int conduitLSS=-1;


		conduitPCU= task.getConduitPCU();
		conduitLSS= task.getConduitLSS();

		task.getBulkTaskData(pcuNames,lssNumbers,sourceVolumes,targetVolumes,null,null,null);

		String name1 = pcuNames[0];
		String name2 = pcuNames[1];
		name1 += ":";
		name2 += ":";
		int num1 = lssNumbers[0];
		String tempTitle = null;
		String sourceNodeTitle;
		rsClientLogicalControlUnit sourceLcu=null;
		String volserTargetString[]=null;

		// The lookup key is the PCU name, a colon and the LSS as two hex digits: LSS 10 gives
		// "0a", LSS 26 gives "1a".
		if (pcuNames[0].equals("undefined"))
			sourceNodeTitle = pcuNames[0];
		else {
			if (num1 < 16)
				tempTitle = name1 + "0" + Integer.toHexString(num1);
			else
				tempTitle = name1 + Integer.toHexString(num1);

			//Find corresponding LCU in the hashtable
			sourceLcu = (rsClientLogicalControlUnit)
					pprcApplet.lControlUnits.get(tempTitle);
			if (sourceLcu != null) {
				sourceNodeTitle = tempTitle;
				//Add corresponding volsers to volume list
				volserTargetString = new String[sourceVolumes.length];
				Vector sourceLcuVolumes = sourceLcu.getVolumes();
				rsClientVolume curVol = null;
				for (int i = 0;i < sourceVolumes.length;i++) {
					int slvsz = sourceLcuVolumes.size();
					// The search starts at the volume number, or at the last index when the number
					// is past the end, and walks down until getVolumeNumber matches. Example:
					// volume 5 in a list of 3 starts at index 2.
					int volIndex = ( (sourceVolumes[i] < slvsz) ? sourceVolumes[i] : slvsz-1);
					for (;volIndex >= 0;volIndex--) {
						curVol =
								(rsClientVolume)sourceLcuVolumes.elementAt(volIndex);
						if (curVol.getVolumeNumber() == sourceVolumes[i])
							break;
					}

					if (volIndex < 0)
						break; //Source Lcu does not have a volume with the current volume number

					// Volumes of LCU type 1 show their label unless it is "undefined"; all others
					// show their volser.
					if (curVol.getLcuType() == 1 &&
							!curVol.getLabel().equals("undefined"))
						volserTargetString[i] = "(" + curVol.getLabel() + ")";
					else
						volserTargetString[i] = "(" + curVol.getVolser() + ")";
				}//for each sourceVolume
			} else {
				sourceNodeTitle = tempTitle;
			}
		}



		name2 = pcuNames[1];
		name2 += ":";
		num1 = lssNumbers[1];
		String targetNodeTitle;
		rsClientLogicalControlUnit targetLcu=null;
		String targetVolserString[]=null;

		if (pcuNames[1].equals("undefined"))
			targetNodeTitle = pcuNames[1];
		else {
			if (num1 < 16)
				tempTitle = name2 + "0" + Integer.toHexString(num1);
			else
				tempTitle = name2 + Integer.toHexString(num1);

			//Find corresponding LCU in the hashtable
			targetLcu = (rsClientLogicalControlUnit)
					pprcApplet.lControlUnits.get(tempTitle);
			if (targetLcu != null) {
				targetNodeTitle = tempTitle;
				//Add corresponding volsers to volume list
				targetVolserString = new String[targetVolumes.length];
				Vector targetLcuVolumes = targetLcu.getVolumes();
				rsClientVolume curVol = null;
				for (int i = 0;i < targetVolumes.length;i++) {
					int tlvsz = targetLcuVolumes.size();
					int volIndex = ( (targetVolumes[i] < tlvsz) ? targetVolumes[i] : tlvsz-1);
					for (;volIndex >= 0;volIndex--) {
						curVol =
								(rsClientVolume)targetLcuVolumes.elementAt(volIndex);
						if (curVol.getVolumeNumber() == targetVolumes[i])
							break;
					}

					if (volIndex < 0)
						break; //Target Lcu does not have a volume with the current volume number

					if (curVol.getLcuType() == 1 &&
							!curVol.getLabel().equals("undefined"))
						targetVolserString[i] = "(" + curVol.getLabel() + ")";
					else
						targetVolserString[i] = "(" + curVol.getVolser() + ")";
				}//for each targetVolume
			} else {
				targetNodeTitle = tempTitle;
			}
		}

		// Every column is padded to 26 characters. The Conduit LSS column appears only when
		// conduitPCU is not "undefined", and it is added to the header, the node line and the
		// volume rows alike so the columns stay aligned.
		int length = 26;

		String header = "Source:";
		dashes = getBlankString(subgrouplevel) + getBlankString(4) + header + getBlankString(length - header.length());
		if(!conduitPCU.equals("undefined"))
		{
			header = "Conduit LSS:";
			dashes += header + getBlankString(length - header.length() );
		}
		header = "Target:";
		dashes += header + getBlankString(length - header.length() );
		dashes += "\n";
		dashes += getBlankString(subgrouplevel) + getBlankString(4);

		String sourceNode ;
		if (sourceLcu != null)
			sourceNode = sourceNodeTitle;
		else
			sourceNode = "Not available";

		dashes += sourceNode + getBlankString(length - sourceNode.length() );
		if( !conduitPCU.equals("undefined"))
		{
			String temp="";
			temp+=conduitPCU+":";
			if(conduitLSS<16)
			    temp+="0";
			temp+=Integer.toHexString(conduitLSS);
			dashes+=temp+ getBlankString(length-temp.length() );
		}
		String targetNode ;
		if (targetLcu != null)
			targetNode = targetNodeTitle;
		else
			targetNode = "Not available";

		dashes += targetNode + getBlankString(length - targetNode.length() );
		dashes += "\n";

		// One line per index up to the larger of the source and target counts.
		int biggerTargetCount = (sourceVolumes.length > targetVolumes.length ? sourceVolumes.length : targetVolumes.length );

		for (int i = 0; i < biggerTargetCount; i++) {
			dashes +=	getBlankString(subgrouplevel) + getBlankString(4);
			String volString0;
			if ( (sourceLcu == null) || ( pcuNames[0].equals("undefined") ) )
			    volString0 = getBlankString(length);
			else {
				volString0 = "";
				String tempString1;
				// A source LSS below 16 prints the volume as two-digit hex, so volume 7 gives
				// "volume:  0x07". A higher LSS prints three-digit decimal, so volume 7 gives
				// "volume: 007".
				if (lssNumbers[0] < 16) {
					tempString1 = "volume: ";
					if (sourceVolumes[i] < 16)
						tempString1 += " 0x0" ;
					else
						tempString1 += " 0x";
					tempString1 += Integer.toHexString(sourceVolumes[i]);
				} else {
					int volnum = sourceVolumes[i];
					if (volnum < 10)
						tempString1 = "volume: " + "00" + Integer.toString(volnum);
					else if (volnum < 100)
						tempString1 = "volume: " + "0" +  Integer.toString(volnum);
					else
						tempString1 = "volume: " + Integer.toString(volnum);
				}

				tempString1 += " " + volserTargetString[i];
				volString0 = tempString1;
				volString0 += getBlankString(length - tempString1.length() );
			}
			dashes += volString0;

			// Volume rows leave the conduit column blank so the target stays under its header.
			if(!conduitPCU.equals("undefined"))
			    dashes+=getBlankString(length);

			String volString1;
			if ( (targetLcu == null) || ( pcuNames[1].equals("undefined") ) )
			    volString1 = "";
			else {
				volString1 = "";
				String tempString2;
				if (lssNumbers[1] < 16) {
					tempString2 = "volume: ";
					if (targetVolumes[i] < 16)
						tempString2 += " 0x0" ;
					else
						tempString2 += "0x";
					tempString2 += Integer.toHexString(targetVolumes[i]);
				} else {
					int volnum = targetVolumes[i];
					if (volnum < 10)
						tempString2 = "volume: " + "00" + Integer.toString(volnum);
					else if (volnum < 100)
						tempString2 = "volume: " + "0" +  Integer.toString(volnum);
					else
						tempString2 = "volume: " + Integer.toString(volnum);
				}

				tempString2 += " " + targetVolserString[i];
				volString1 += tempString2;
				volString1 += getBlankString(length - tempString2.length() );
			}

			dashes += volString1;
			dashes += "\n";
		}

		return(dashes);
	}


		/**
		 * counts[0] sizes the SAID and switch-name arrays and counts[1] sizes the port array. Type
		 * 6 adds SAID and Through columns; type 7 prints one source/target line and no per-path
		 * rows.
		 */
		private String getTaskPathInfoText(rsTaskVisualItem tvi, int subgrouplevel) {
		    // column widths of the source, SAID and switch columns
		    int sourceW=13, saidW=8, switchW=32;
		    rsSkelTask task = tvi.getTask();
		    int [] counts = {0,0};
		    try{
			task.getTaskCounts(null,counts);
		    }catch (Exception e){
			System.out.println("rsTasksMainPanel: Communication failure with server duing info2");
			e.printStackTrace();
		    }

		    String [] pcuNames = new String[2];
		    int [] lssNumbers = new int[2];
		    String vol_targs [] = new String [counts[0]];
		String [] port_targs = new String [counts[1]];
		String [] switchName = new String[counts[0]];
		task.getBulkTaskData(pcuNames,lssNumbers,null,null,vol_targs,port_targs,switchName);

		String sourceLabel=pcuNames[0]+":" ;
		int sslss=lssNumbers[0];
		int tslss=lssNumbers[1];

		// The source and target labels use the same name-colon-two-hex-digit form as the LCU keys.
		if (sslss<16)
		    sourceLabel+=("0"+Integer.toHexString(sslss));
		else
		    sourceLabel+=Integer.toHexString(sslss);

		String header = "Source:";
		String dashes = getBlankString(subgrouplevel) + getBlankString(4) + header + getBlankString(sourceW-header.length());

 		int taskType = tvi.getTaskType();
		
		if (taskType == 6) {
		    header = "SAID";
		    dashes += header + getBlankString(saidW-header.length());
		    header = "Through";
		    dashes += header + getBlankString(switchW-header.length());
		}
		dashes += "Target:\n";

		int rowCount = vol_targs.length;

		String targetLabel=pcuNames[1]+":" ;
		if (tslss<16)
		    targetLabel+=("0"+Integer.toHexString(tslss));
		else
		    targetLabel+=Integer.toHexString(tslss);

		rsClientPhysicalControlUnit pcu_source =
		    (rsClientPhysicalControlUnit) pprcApplet.pControlUnits.get(pcuNames[0]);

		if (taskType == 7) {
		    dashes += getBlankString(subgrouplevel) + getBlankString(4) + sourceLabel + getBlankString(sourceW-sourceLabel.length());
		    dashes += targetLabel + "\n";
		    rowCount = 0;
		}
		
		for(int i=0;i<rowCount;i++) {
		    String switchLinkInfo;
		    // A path is shown as going through a switch when its port is not "0" and the switch
		    // name is empty or its text from index 5 onward differs from the target PCU name;
		    // otherwise it is shown as a direct connection.
		    if ( !port_targs[i].equals("0")
			&& ( switchName[i].equals("") || !switchName[i].substring(5).equals(pcuNames[1]) ) ) {
			String switchLabel = switchName[i];
			// A placeholder switch name is replaced by localized text before it is printed.
			if (switchLabel.equals("??????????"))
			    switchLabel = pprcApplet.getResourceText("BROCADE_SWITCH_UNKNOWN");
			switchLinkInfo = "Switch " + switchLabel + ", Port 0x" + port_targs[i];
		    }
		    else
			switchLinkInfo = "DIRECT-CONNECTION";

		    dashes += getBlankString(subgrouplevel) + getBlankString(4) + sourceLabel + getBlankString(sourceW-sourceLabel.length());
		    String said = "0x" + vol_targs[i];
		    dashes += said + getBlankString(saidW-said.length());
		    dashes += switchLinkInfo + getBlankString(switchW-switchLinkInfo.length());
		    dashes += targetLabel + "\n";
		}

		return dashes;
  }

    /**
     * counts[0] sizes the session volume array; if getSessionTaskInformation throws it stays 0.
     * The session number, sequence and LSS lines are always printed, and only type 14 adds the
     * volume list.
     */
    private String getTaskSessionInfoText(rsTaskVisualItem tvi, int subgrouplevel){
	String infoText = new String("");
	
	int taskType = tvi.getTaskType();
	rsSkelTask task=tvi.getTask();
	int [] counts = {0};//# of volumes in session
	try{
	    task.getSessionTaskInformation(counts);
	}catch (Exception e){
	    System.out.println("rsTasksMainPanel: Communication failure with server duing info1");
	    e.printStackTrace();
	}
	
	
	int [] sess = {0};
	String [] pcuNames = new String[1];
	int [] lssNumbers= new int[1];
	int [] sourceVolumes = new int[counts[0]];
	String sessionVolserTargetString[]=null;
	
	task.getBulkSessionTaskData(sess,pcuNames,lssNumbers,sourceVolumes);
	
	String name1 = pcuNames[0];
	name1 += ":";
	int num1 = lssNumbers[0];
	String tempTitle = null;
	String sourceNodeTitle;
	rsClientLogicalControlUnit sessionLcu=null;
	
	if (pcuNames[0].equals("undefined"))
	    sourceNodeTitle = pcuNames[0];
	else {
	    if (num1 < 16)
		tempTitle = name1 + "0" + Integer.toHexString(num1);
	    else
		tempTitle = name1 + Integer.toHexString(num1);
		    
	    //Find corresponding LCU in the hashtable
	    sessionLcu = (rsClientLogicalControlUnit) 
		pprcApplet.lControlUnits.get(tempTitle);
	    if (sessionLcu != null) {
		sourceNodeTitle = tempTitle;
		//Add corresponding volsers to volume list
		sessionVolserTargetString = new String[sourceVolumes.length];
		Vector sessionLcuVolumes = sessionLcu.getVolumes();
		rsClientVolume curVol = null;
		for (int i = 0;i < sourceVolumes.length;i++) {
		    int slvsz = sessionLcuVolumes.size();
		    // Same downward search from the volume number as in getTaskPairInfoText.
		    int volIndex = ( (sourceVolumes[i] < slvsz) ? sourceVolumes[i] : slvsz-1);
		    for (;volIndex >= 0;volIndex--) {
			curVol = (rsClientVolume)sessionLcuVolumes.elementAt(volIndex);
			if (curVol.getVolumeNumber() == sourceVolumes[i])
			    break;
		    }
		    if (volIndex < 0)
			break; //Source Lcu does not have a volume with the current volume number
		    
		    if (curVol.getLcuType() == 1 
			&& !curVol.getLabel().equals("undefined"))
			sessionVolserTargetString[i] = "(" + curVol.getLabel() + ")";
		    else
			sessionVolserTargetString[i] = "(" + curVol.getVolser() + ")";
		}//for each session Volume
	    } else {
		sourceNodeTitle = tempTitle;
	    }
	}
	
	
	    String sessionNumberLabelHeader = "Session Number       " ;
	    String sessionNumber = sess[0] + "\n" ;
	    String essSequenceLabelHeader = "ESS Sequence Number  " ;
	    String essSequence = pcuNames[0] + "\n" ;
	    String lssNumberLabelHeader = "LSS Number           " ;
	    String lssNumber = "0x" +  wbCsUtil.addLeadingZeros( Integer.toHexString(lssNumbers[0]), 2) + "\n" ;

	    infoText +=  "    " +
		sessionNumberLabelHeader + sessionNumber +
		"    " + essSequenceLabelHeader + essSequence +
		"    " + lssNumberLabelHeader + lssNumber ;

	    // session members also list their volumes
	    if( taskType == 14 ) {
		infoText +=
		    "    " + "Session Volumes      " + "\n" ;
		
		int biggerTargetCount = sourceVolumes.length;
		
		for (int i = 0; i < biggerTargetCount; i++) {
		    infoText += getBlankString(subgrouplevel) + getBlankString(8);
		    if ( (sessionLcu != null) && ( !pcuNames[0].equals("undefined") ) ) {
			String tempString1;
			// An LSS below 16 prints the volume as two-digit hex after "0x"; otherwise it prints
			// three-digit decimal.
			if (lssNumbers[0] < 16) {
			    tempString1 = "volume: ";
			    tempString1 += "0x" ;
			    tempString1 += wbCsUtil.addLeadingZeros(Integer.toHexString(sourceVolumes[i]), 2) ;
			} else {
			    int volnum = sourceVolumes[i];
			    tempString1 = "volume: " + wbCsUtil.addLeadingZeros(Integer.toString(volnum), 3) ;
			}
			tempString1 += " " + sessionVolserTargetString[i] ;
			infoText += tempString1;
		    }
		    infoText += "\n";
		}
	    }
		    return infoText ;
	}

    /**
     * Returns the task's own text; if the call throws, the empty string is returned.
     */
    private String getTaskAsyncPPRCInfoText(rsTaskVisualItem tvi, int subgrouplevel){
	String infoText="";
	rsSkelTask task=tvi.getTask();
	try{
	    infoText=task.getAsyncPPRCTaskInformation();
	}catch (Exception e){
	    System.out.println("rsTasksMainPanel: Communication failure with server duing info2");
	    e.printStackTrace();
	}
	return infoText;
    }


    /**
     * Returns n spaces; zero or a negative n gives an empty string.
     */
    private String getBlankString(int n) {
	String dashes = "";

	for (int i = 0; i < n; i++)
	    dashes += " ";

	return dashes;
    }

    /**
     * Places the information window against the right screen edge with a 10-pixel margin: a
     * 1280-pixel screen gives x = 1280 - 510 = 770.
     */
    private void showInfoPanelWindow() {

	int xLoc = Toolkit.getDefaultToolkit().getScreenSize().width - (INFO_WINDOW_WIDTH + 10);
	infoWindow.setLocation(xLoc, 0);
	infoWindow.setInfoText(getInfoText());
	infoWindow.showWindow();
	}


    /**
     * Creates a new status window for every message; the field keeps only the latest one.
     */
    private void showStatusWindow(rsPopupWindow parent, String msg){
	statusWindow = new rsStatusWindow(pprcApplet, parent, msg);
	statusWindow.showWindow();
    }

    /**
     * Passes this panel as the action target, so the window's Yes and No come back to
     * handleWarningWindowYes and handleWarningWindowNo.
     */
    private void showWarningWindow(){
	warningWindow = new rsStatusWindow(pprcApplet, null, this, "Are you sure that you want to remove the highlighted task(s)?");
	warningWindow.showWindow();
    }

    private void showGenericTaskSelectServerWindow(rsSkelTask task){
	genericTaskSelectServerWindow = new rsGenericTaskSelectServerWindow(pprcApplet, null, this, task);
	genericTaskSelectServerWindow.showWindow();
    }


    /**
     * Opens the wizard's first step in a mode chosen from the task type. cloned=true copies
     * curTask into the wizard; Back calls pass false so edits already made are kept. curTask must
     * be set, as handleDoubleClick does, because its options are read in every case.
     */
    public void showTaskWizardSelectTaskWindow(boolean cloned){
	int mode = 0;

	if(cloned)
	    taskWizardObj.setValues(curTask);
	singleDoubleClick=false;
	int checkbox=-1;

		wbCsTaskOptions topts=null;
	    topts = curTask.getOptions();

	// Mode rules: types 3/4 with option 15 give mode 4, types 6/7 give 1, types 9/10 give 2, and
	// type 8 with option 29, 32 or 65 gives 8; everything else stays 0. singleDoubleClick is
	// cleared above and set again only in the two option-based cases.
	switch (taskWizardObj.getTaskType()) {
	    case 3:
	    case 4:
		if (topts.hasOption(15))
		{
		    singleDoubleClick=true;
		    mode = 4;
		}
		break;
	    case 6:
	    case 7:
		mode = 1;
		break;
	    case 9:
	    case 10:
		mode = 2;
		break;
	    case 8:
		if (topts.hasOption(29) ||
			topts.hasOption(32) ||
			topts.hasOption(65))
		{
		    singleDoubleClick=true;
		    mode = 8;
		}
		break;
	case 13 :
	case 14:
	    taskWizardObj.sessionField.setState(true);
	    break;
		case 15:
		case 16:
		{
			// For each subordinate index, every known LCU is scanned for the matching SSID and
			// parent serial number to build the master and subordinate names as serial, colon and
			// hex logical address; address 5 gives "05" and address 26 gives "1a".
			int [] mSSID=curTask.getMasterSSID();
			int [] sSSID=curTask.getSubordinateSSID();
			String [] sLSS=curTask.getSubordinateCUSequenceNumber();
			String mLSS=curTask.getMasterCUSequenceNumber();
			int numRows=curTask.getSubordinateCount();
			String [] master = new String[numRows];
			String [] subord = new String[numRows];
			Hashtable lcuList = pprcApplet.lControlUnits;
			//build the master and subordinate LCU names
			for(int i=0;i<numRows;i++) {
		    	Enumeration keyEnum=lcuList.keys();
		    	while(keyEnum.hasMoreElements()) {
					String tempString=(String) keyEnum.nextElement();
					if( ( (rsClientLogicalControlUnit) lcuList.get(tempString)).getSSID()==mSSID[i] &&
			    		( (rsClientLogicalControlUnit) lcuList.get(tempString)).getParentPcu().getSerialNumber().equals(mLSS)){
							master[i]=mLSS+":";
							int lcu=(( (rsClientLogicalControlUnit) lcuList.get(tempString)).getLogicalAddress());
							if (lcu<10)
							{
			    				master[i]+="0"+Integer.toHexString( lcu );
							}
							else
							{
			    				master[i]+=Integer.toHexString( lcu);
							}
					}
			if( ( (rsClientLogicalControlUnit) lcuList.get(tempString)).getSSID()==sSSID[i] &&
			    ( (rsClientLogicalControlUnit) lcuList.get(tempString)).getParentPcu().getSerialNumber().equals(sLSS[i])){
			subord[i] =sLSS[i]+":";
			int slcu=(( (rsClientLogicalControlUnit) lcuList.get(tempString)).getLogicalAddress());
			if (slcu<10)
			{
			    subord[i]+="0"+Integer.toHexString( slcu );
			}
			else
			{
			    subord[i]+=Integer.toHexString( slcu);
			}
		    }
		}//while
		}//for
		taskWizardObj.setMasterLcu(master);
		taskWizardObj.setSubordinateLcu(subord);
		taskWizardObj.addItemsToSubordinate(lcuList,0,true,mLSS);
		taskWizardObj.sessionField.setState(true);
		break;
	     }




	default:
	    break;
	}
	// Option 17 turns on the extended-distance display whatever the task type.
	if (topts.hasOption(17))	
			taskWizardObj.setDisplayExtendedDistance();
	taskWizardSelectTaskWindow = new rsTaskWizardSelectTaskWindow(pprcApplet, this, mode);

	taskWizardSelectTaskWindow.showWindow();
    }

    /**
     * Type 5 opens the copy window for that type, and a source logical address below 16 is passed
     * as a flag, the same threshold the text formatting uses.
     */
    private void showTaskWizardSelectCopyWindow(){
	boolean isFlashCopy = false;
	boolean isSourceCuLow = false;
	if(taskWizardObj.getTaskType() == 5)
	    isFlashCopy = true;
	if(curTask.getSourceLogicalAddress() < 16)
	    isSourceCuLow = true;
	taskWizardSelectCopyWindow = new rsTaskWizardSelectCopyWindow(pprcApplet, this, isFlashCopy, isSourceCuLow);

	taskWizardSelectCopyWindow.showWindow();
    }

    private void showTaskWizardSelectPathWindow(){

	taskWizardSelectPathWindow = new rsTaskWizardSelectPathWindow(pprcApplet, this);

	taskWizardSelectPathWindow.showWindow();
    }

    private void showTaskWizardSelectConduitWindow(){

	taskWizardSelectConduitWindow = new rsTaskWizardSelectConduitWindow(pprcApplet, this);

	taskWizardSelectConduitWindow.showWindow();
    }

    private void showTaskWizardSelectWithdrawFCWindow(boolean singleClick){
	taskWizardSelectWithdrawFCWindow = new rsTaskWizardSelectWithdrawFCWindow(pprcApplet, this, singleClick);

	taskWizardSelectWithdrawFCWindow.showWindow();
    }

    private void showTaskWizardSelectConsistencyWindow(){
	taskWizardSelectConsistencyWindow = new rsTaskWizardSelectConsistencyWindow(pprcApplet, this);

	taskWizardSelectConsistencyWindow.showWindow();
    }

    private void showTaskWizardSpecifyCuWindow(){
	taskWizardSpecifyCuWindow = new rsTaskWizardSpecifyCuWindow(pprcApplet, this);

	taskWizardSpecifyCuWindow.showWindow();
    }


    private void showTaskWizardSelectManageSessionWindow(){
	taskWizardSelectManageSessionWindow = new wbCsTaskWizardSelectManageSessionWindow(pprcApplet, this);
	taskWizardSelectManageSessionWindow.showWindow();
    }

    private void showTaskWizardEnterFLCSequenceWindowWindow(){
	taskWizardEnterFLCSequenceWindow = new wbCsTaskWizardEnterFLCSequenceWindow(pprcApplet, this);
	taskWizardEnterFLCSequenceWindow.showWindow();
    }

    private void showTaskWizardSelectPauseTermAsyncPPRCWindow(){
	taskWizardSelectPauseTermAsyncPPRCWindow = new wbCsTaskWizardSelectPauseTermAsyncPPRCWindow(pprcApplet, this);
	taskWizardSelectPauseTermAsyncPPRCWindow.showWindow();
    }

    private void showTaskWizardSelectStartResumeAsyncPPRCWindow(){
	taskWizardSelectStartResumeAsyncPPRCWindow = new wbCsTaskWizardSelectStartResumeAsyncPPRCWindow(pprcApplet, this);
	taskWizardSelectStartResumeAsyncPPRCWindow.showWindow();
    }

      /**
       * Builds the LCU key from the task's source name and logical address in the usual
       * name-colon-two-hex-digit form and passes the matching LCU, or null if there is none, to
       * the master window.
       */
      private void showTaskWizardSelectMasterAysncPPRCWindow(){
	  int sourceSSID=curTask.getSourceLogicalAddress();
	  String source = curTask.getSourceName();
	  source += ":";
	  String tempTitle =null;
	  if (sourceSSID < 16)
	      tempTitle = source + "0" + Integer.toHexString(sourceSSID);
	  else
	      tempTitle = source + Integer.toHexString(sourceSSID);
	  rsClientLogicalControlUnit lcu = (rsClientLogicalControlUnit) pprcApplet.lControlUnits.get(tempTitle);
	  taskWizardSelectMasterAsyncPPRCWindow = new wbCsTaskWizardSelectMasterAsyncPPRCWindow(pprcApplet, this,lcu);
	  taskWizardSelectMasterAsyncPPRCWindow.showWindow();

      }

    private void showTaskWizardManageSessionMembersWindow(){
		taskWizardManageSessionMembersWindow= new wbCsTaskWizardManageSessionMembers(pprcApplet,this);
		taskWizardManageSessionMembersWindow.showWindow();	
    }

 private void showTaskWizardDefineTaskWindow(boolean cloned) {

	// Mode 1 opens the define window for a single task; showGenericTaskDefineGroupWindow uses mode
	// 2 for naming a new group.
	taskWizardDefineTaskWindow = new rsTaskWizardDefineTaskWindow(pprcApplet, this, 1, cloned);
	taskWizardDefineTaskWindow.showWindow();
    }

    private void showGenericTaskDefineGroupWindow(boolean cloned) {
	genericTaskDefineGroupWindow = new rsTaskWizardDefineTaskWindow(pprcApplet, this, 2, cloned);
	genericTaskDefineGroupWindow.showWindow();
    }


    public void handleWarningWindowNo() {
    }

    /**
     * Removes every highlighted row, singles and groups, once the user confirms.
     */
    public void handleWarningWindowYes(){
	removeTasks();
    }

    //////// rsTwSelectTaskWindowActions ////////////////////////////////////////////
    public void handleTaskWizardSelectTaskWindowNext(){
	switch(taskWizardObj.getTaskType()) {

	case 1:
    case 5:
	    showTaskWizardSelectCopyWindow();
	    break;

	case 3:
	case 4:
	    showTaskWizardSpecifyCuWindow();
	    break;

	case 6:

	    showTaskWizardSelectPathWindow();
	    break;

	case 7:
	    showTaskWizardSelectPathWindow();
	    break;

	case 8:
	    showTaskWizardSelectWithdrawFCWindow(singleDoubleClick);
	    break;

	case 9:
	    showTaskWizardDefineTaskWindow(false);
	    break;

	case 10:
	    showTaskWizardSelectConsistencyWindow();
	    break;

	// Type 11 marks the wizard as an extended-distance task and then uses the same copy window as
	// types 1 and 5.
	case 11:
	    taskWizardObj.setExtendedDistanceTask();
		showTaskWizardSelectCopyWindow();
	    break;

		case 13:
			showTaskWizardSelectManageSessionWindow();
			break;

			case 14:
			showTaskWizardManageSessionMembersWindow();
			break;
			case 15:
			showTaskWizardSelectStartResumeAsyncPPRCWindow();
			break;
			case 16:
			showTaskWizardSelectPauseTermAsyncPPRCWindow();
			break;
	default:
	    break;


	} //switch(getTaskType());
    }

    public void handleTaskWizardSelectTaskWindowCancel(){

    }

    ////////// rsTwSelectCopyWindowActions ////////////////////////////////////////////
    public void handleTaskWizardSelectCopyWindowBack(){
	// Restores the extended-distance display before reopening the first step, so it stays shown
	// after going back.
	if (taskWizardObj.isExtendedDistanceTask())
	    taskWizardObj.setDisplayExtendedDistance();

	showTaskWizardSelectTaskWindow(false);
    }

    public void handleTaskWizardSelectCopyWindowNext(){

		// Inband tasks go on to the conduit window; otherwise type 5 goes to the sequence entry
		// window and every other type goes straight to the define window.
		if (taskWizardObj.isInbandTask()) {
	    // inband task: next screen is the conduit panel.
			showTaskWizardSelectConduitWindow();
		} else {
			if( taskWizardObj.getTaskType() ==  5 )
			    showTaskWizardEnterFLCSequenceWindowWindow();
			else
			    showTaskWizardDefineTaskWindow(false);

		}

    }

    public void handleTaskWizardSelectCopyWindowCancel(){

    }

    ////////// rsTwSpecifyCuWindowActions ////////////////////////////////////////////
    public void handleTaskWizardSpecifyCuWindowBack(){
	showTaskWizardSelectTaskWindow(false);
    }

    public void handleTaskWizardSpecifyCuWindowNext(){
	showTaskWizardDefineTaskWindow(singleDoubleClick);
    }

    public void handleTaskWizardSpecifyCuWindowCancel(){

    }

    ////////// rsTwSelectPathWindowActions ////////////////////////////////////////////
    public void handleTaskWizardSelectPathWindowBack(){
	showTaskWizardSelectTaskWindow(false);
    }

    public void handleTaskWizardSelectPathWindowNext(){
	showTaskWizardDefineTaskWindow(false);
    }

    public void handleTaskWizardSelectPathWindowCancel(){

    }

    // ////////// rsTwSelectConduitWindowActions ////////////////////////////////////////


    public void handleTaskWizardSelectConduitWindowNext()
    {
	showTaskWizardEnterFLCSequenceWindowWindow();
    }

    /**
     * Conduit is reached from the copy window for type 5 and from the withdraw window otherwise,
     * so Back returns to whichever came before.
     */
    public void handleTaskWizardSelectConduitWindowBack()
    {
	if( taskWizardObj.getTaskType() ==  5 )
	    showTaskWizardSelectCopyWindow();
	else
	    showTaskWizardSelectWithdrawFCWindow(singleDoubleClick);
	}

    public void handleTaskWizardSelectConduitWindowCancel(){

    }


    public void handleTaskWizardSelectWithdrawFCWindowNext(){
	if(taskWizardObj.isInbandTask())
	    showTaskWizardSelectConduitWindow();
	else {
			showTaskWizardEnterFLCSequenceWindowWindow();
	}
    }

    public void handleTaskWizardSelectWithdrawFCWindowBack(){
	showTaskWizardSelectTaskWindow(false);
    }

    public void handleTaskWizardSelectWithdrawFCWindowCancel(){

    }


    public void handleTaskWizardSelectConsistencyWindowNext(){
	showTaskWizardDefineTaskWindow(false);
    }

    public void handleTaskWizardSelectConsistencyWindowBack(){
	showTaskWizardSelectTaskWindow(false);
    }

    public void handleTaskWizardSelectConsistencyWindowCancel(){

    }


// session and async PPRC wizard callbacks
    public void handleTaskWizardSelectManageSessionWindowBack(){
		showTaskWizardSelectTaskWindow(false);
    }

    public void handleTaskWizardSelectManageSessionWindowNext(){
		showTaskWizardDefineTaskWindow(false);
    }


    public void handleTaskWizardSelectManageSessionWindowCancel(){
    }
    public void handleTaskWizardSelectStartResumeAsyncPPRCWindowBack(){
		showTaskWizardSelectTaskWindow(false);
    }
    public void handleTaskWizardSelectStartResumeAsyncPPRCWindowNext(){
		// Checkbox 43 decides whether the master window is inserted before the define step; the
		// Pause/Terminate handler and the define window's Back use the same test.
		if ( taskWizardObj.taskOptionCBs[43].getState() ) {
			showTaskWizardSelectMasterAysncPPRCWindow();
		}
		else {
			showTaskWizardDefineTaskWindow(false);
		}
    }
    public void handleTaskWizardSelectStartResumeAsyncPPRCWindowCancel(){
    }
    public void handleTaskWizardSelectPauseTermAsyncPPRCWindowBack(){
		showTaskWizardSelectTaskWindow(false);
    }
    public void handleTaskWizardSelectPauseTermAsyncPPRCWindowNext(){
	
		if ( taskWizardObj.taskOptionCBs[43].getState() ) {
			showTaskWizardSelectMasterAysncPPRCWindow();
		}
		else {
			showTaskWizardDefineTaskWindow(false);
		}
    }
    public void handleTaskWizardSelectPauseTermAsyncPPRCWindowCancel(){
    }
    /**
     * Returns to the Start/Resume or Pause/Terminate window that matches the task type; other
     * types do nothing.
     */
    public void handleTaskWizardSelectMasterAsyncPPRCWindowBack(){
	switch( taskWizardObj.getTaskType() ) {
	    case 15:
		showTaskWizardSelectStartResumeAsyncPPRCWindow();
			    break;
			case 16:
			showTaskWizardSelectPauseTermAsyncPPRCWindow();
			break;
			default:
	    	break;
    }///end switch
    }
    public void handleTaskWizardSelectMasterAsyncPPRCWindowNext(){
	showTaskWizardDefineTaskWindow(false);
    }
    public void handleTaskWizardSelectMasterAsyncPPRCWindowCancel(){
    }
    public void handleTaskWizardManageSessionMembersWindowBack(){
	showTaskWizardSelectTaskWindow(false);
    }


	public void handleTaskWizardEnterFLCSequenceWindowBack()
	{
		// taskTypeCBs[3] separates the copy-window path from the withdraw path, and the inband
		// flag then decides whether the conduit window came in between.
		if( taskWizardObj.taskTypeCBs[ 3 ].getState() )
		{
			if ( taskWizardObj.isInbandTask() )
			{
				showTaskWizardSelectConduitWindow();
			}
			else
			{
				showTaskWizardSelectCopyWindow();
			}
		}
		else
		{
     		if( taskWizardObj.isInbandTask())
	   		 showTaskWizardSelectConduitWindow();
			else
			   	showTaskWizardSelectWithdrawFCWindow( singleDoubleClick );
		}
	}

	public void handleTaskWizardEnterFLCSequenceWindowNext()
	{
		showTaskWizardDefineTaskWindow( false );
	}

	public void handleTaskWizardEnterFLCSequenceWindowCancel()
	{
	}

    public void handleTaskWizardManageSessionMembersWindowNext(){
	showTaskWizardDefineTaskWindow(false);
    }
    public void handleTaskWizardManageSessionMembersWindowCancel(){
    }


    /**
     * Goes back to the window that Next would have shown before the define step, following the
     * same type, option and inband rules.
     */
    public void handleTaskWizardDefineTaskWindowBack(){

	switch(taskWizardObj.getTaskType()) {

	case 1:
	case 11:
	    showTaskWizardSelectCopyWindow();
	    break;
	case 5:
		showTaskWizardEnterFLCSequenceWindowWindow();
		break;
	case 8:
		// For type 8, Back goes to the withdraw window when singleDoubleClick is set and to the
		// sequence entry window otherwise.
		if(singleDoubleClick) {
		    showTaskWizardSelectWithdrawFCWindow(singleDoubleClick);
		}
		else
		    showTaskWizardEnterFLCSequenceWindowWindow();
	    break;

	case 3:
	case 4:
	    showTaskWizardSpecifyCuWindow();
	    break;

	case 6:
	    showTaskWizardSelectPathWindow();
	    break;

	case 7:
	    showTaskWizardSelectPathWindow();
	    break;

	case 9:
	    showTaskWizardSelectTaskWindow(false);
	    break;

	case 10:
	    showTaskWizardSelectConsistencyWindow();
	    break;

	case 13:
	    showTaskWizardSelectManageSessionWindow();
	    break;

	case 14:
	    showTaskWizardManageSessionMembersWindow();
	    break;

	case 15:
	case 16:
	    if (taskWizardObj.taskOptionCBs[43].getState()){
		showTaskWizardSelectMasterAysncPPRCWindow();
	    }
	    else {
	    	if( taskWizardObj.getTaskType()==  16 )
								showTaskWizardSelectPauseTermAsyncPPRCWindow();
		else
		    showTaskWizardSelectStartResumeAsyncPPRCWindow();
			}
	    break;
	default:
	    break;

	} // switch(getTaskType());

    } //handleTaskWizardDefineTaskWindowBack

    public void handleTaskWizardDefineTaskWindowCancel(){

    }



    /**
     * The name is validated only when it differs from the current task's name; an invalid name
     * reopens the define window with the error. A server clone is updated from the wizard and then
     * replaces the original task. Code 14 shows its message and still refreshes.
     */
    public void handleTaskWizardDefineTaskWindowReplace(){
	String temp="undefined";
	String newTaskName = taskWizardObj.getTaskName();
	String error_report=null;

	if(! newTaskName.equals(curTask.getName()) ) {
	    error_report = wbCsUtil.validateTaskName(newTaskName);
	}

	if( error_report != null  ) {
	    showTaskWizardDefineTaskWindow(false);
	    showStatusWindow(null, error_report);
	    return;
	}
	rsSkelTask cur=getTaskClone(curTask);
		
	if (cur == null) return;
	if (!updateTaskOk(cur)) return;
	
	try{
	    pprcApplet.taskManager.replaceTask(cur,curTask,
					       pprcApplet.appletManager.getIdentification());
	} catch (rsServerException e) {
		if (e.exceptionCode == 14) {
			showStatusWindow(null, pprcApplet.getResourceText(e.failureReason));
		}
		else {
			if (e.exceptionCode == 4)
				temp = "Replace task failed: " + pprcApplet.getResourceText(e.failureReason);
			else
				temp = "Replace task failed: Server Error";
			showStatusWindow(null, temp);
			return;
		}
	}
	catch (Exception e) {
	    e.printStackTrace();
	    showStatusWindow(null, "Lost contact with server ");
	    return;
	}
	pprcApplet.asynchronousRefreshTasks();
    }

    /**
     * Commits an updated clone as a new task and leaves the original as it was. Code 4 reopens the
     * define window along with the reason so the user can correct it.
     */
    public void handleTaskWizardDefineTaskWindowNew(){
	String temp="undefined";

	rsSkelTask cur=getTaskClone(curTask);
	if (cur == null) return;
	if (!updateTaskOk(cur)) return;
	try{
	    pprcApplet.taskManager.commitTask(cur,pprcApplet.appletManager.getIdentification());
	} catch (rsServerException e) {
	    if (e.exceptionCode == 14) {
		showStatusWindow(null, pprcApplet.getResourceText(e.failureReason));
	    }
	    else {
		if (e.exceptionCode == 4) {
		    temp = pprcApplet.getResourceText(e.failureReason);
		    showTaskWizardDefineTaskWindow(false);
		}
		else
		    temp="Lost contact with server";
		showStatusWindow(null, temp);
		return;
	    }
	}
	catch (Exception e) {
	    e.printStackTrace();
	    temp = "Group task submit failed: Server Error";
	    showStatusWindow(null, temp);
	    return;
	}
	pprcApplet.asynchronousRefreshTasks();
    }

    public void handleTaskWizardDefineTaskWindowSave(){

    }

    /**
     * Runs an updated clone without committing it. Its base name must differ from the original's
     * base name; otherwise the define window reopens with the TASK_00101 message.
     */
    public void handleTaskWizardDefineTaskWindowRun(){
	String newTaskName = taskWizardObj.getTaskName();

	newTaskName = wbCsUtil.getBaseTaskName(newTaskName);

	if(newTaskName.equals( wbCsUtil.getBaseTaskName( curTask.getName() ) ) ) {
	    showTaskWizardDefineTaskWindow(false);
	    showStatusWindow ( null, pprcApplet.getResourceText("TASK_00101")  );
	    return;
	}

	rsSkelTask cur=getTaskClone(curTask);
	if (cur == null) return;
	if (!updateTaskOk(cur)) return;
	runTask(cur);
    }

    ////////// rsGtSelectServerWindowActions ////////////////////////////////////////////
    public void handleGenericTaskSelectServerWindowOk(rsSkelTask task, boolean sourceTargetOk){
	if (sourceTargetOk) {
	    runTask(task);
	}
    }

    public void handleGenericTaskSelectServerWindowCancel(){
	return;
    }

    ////////// rsGtDefineGroupWindowActions ////////////////////////////////////////////
    public void handleGenericTaskDefineGroupWindowCancel(){

    }

    public void handleGenericTaskDefineGroupWindowOk(String newName, String newDes){
	groupTasks(newName, newDes);
    }

    /**
     * Returns null after showing a status message on any failure, and every caller stops on null.
     * Code 4 shows the localized reason; anything else shows "Lost contact with server".
     */
    private rsSkelTask getTaskClone(rsSkelTask t) {
	String errText = null;
	rsSkelTask cur=null;

	try {
	    cur=pprcApplet.taskManager.cloneTask(t);
	}
	catch (rsServerException ese) {
	    if (ese.exceptionCode == 4)
		errText = pprcApplet.getResourceText(ese.failureReason);
	    else
		errText = "Lost contact with server";
	    showStatusWindow(null, errText);
	    return null;
	}
	catch (Exception ese) {
	    errText = "Lost contact with server";
	    showStatusWindow(null, errText);
	    return null;
	}
	return(cur);
    }

    /**
     * Copies all wizard values into t in one updateBulk call and returns whether it worked. Option
     * 15 is added when singleDoubleClick is set. Empty SSID and sequence arrays become one-element
     * arrays (0 or "undefined"), so updateBulk always receives at least one element. User
     * exception code 10 reopens the define window with the reason.
     */
    private boolean updateTaskOk(rsSkelTask t) {
	String errText = null;
	//Saves current settings
	wbCsTaskOptions  newOpt = taskWizardObj.getTaskOptions();
	if (singleDoubleClick) newOpt.setOption(15);
	int [] mSSID = taskWizardObj.getMasterSSID();
	int [] sSSID = taskWizardObj.getSubordinateSSID();
	String [] sLSS = taskWizardObj.getSubordinateCUSequenceNumber();
	if ( mSSID.length == 0) mSSID = new int [1];
	if ( sSSID.length == 0) sSSID = new int [1];
	if ( sLSS.length == 0) {
	    sLSS = new String[1];
	    sLSS[0] = "undefined";
	}
	int fcSequenceNumber=taskWizardObj.getFCSequenceNumber();
	try {
	    t.updateBulk(
		taskWizardObj.getTaskName(),
		taskWizardObj.getTaskDes(),
		taskWizardObj.getTaskType(),
		newOpt,
		taskWizardObj.getConduitPCU(),
		taskWizardObj.getConduitLSS(),
			taskWizardObj.getSessionNumber(),
			taskWizardObj.getConsistencyGroup(),
		    taskWizardObj.getMaxCoord(),
		    taskWizardObj.getMaxConsistGroup(),
			taskWizardObj.getMasterCUSequenceNumber(),
			taskWizardObj.getSubordinateCount(),
			mSSID,
			sSSID,
			sLSS,
		fcSequenceNumber);
	    return true;
	}
	catch (rsServerException e) {
	    e.printStackTrace();
	    if (e.userExceptionCode == 10) {
		errText = pprcApplet.getResourceText(e.failureReason);
		showTaskWizardDefineTaskWindow(false);
	    }
	    else
		errText = "Save task failed: " + pprcApplet.getResourceText(e.failureReason);
	    showStatusWindow(null, errText);
	    return false;
	}
	catch (Exception e) {
	    e.printStackTrace();
	    showStatusWindow(null, "Lost contact with server");
	    return false;
	}
    }
    /**
     * Sets the cursor on both this panel and the applet; setDefaultCursor restores both.
     */
    private void setWaitCursor(){
	setCursor(waitCursor);
	pprcApplet.setCursor(waitCursor);
    }

    private void setDefaultCursor(){
	setCursor(defaultCursor);
	pprcApplet.setCursor(defaultCursor);
    }
 }
