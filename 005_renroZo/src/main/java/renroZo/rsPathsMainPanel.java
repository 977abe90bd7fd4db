/*
 * Shows the path status of storage systems (ESS) and lets the user build path tasks between them.
 * The user picks a source ESS, an optional target ESS and an adapter type. The logical subsystems
 * (LSS) of each ESS and the adapters of the highlighted source LSS are shown in three scroll
 * panes. itemStateChanged and the click handlers drive loadNdisplaySourceLss,
 * loadNdisplayTargetLss and loadAdaptersToPanel, which fill the vectors and rebuild the display
 * panels. The panel has two modes: viewing status, and working with paths, where a target is also
 * required. In work mode a right click on a highlighted adapter starts the wizard windows, whose
 * callbacks chain back here until defineTask submits the task; FCP adapters first need a
 * connectivity task whose result arrives later through getFCPConnect or handleFailedFCPConnect.
 */
package renroZo;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This is the main panel for the Path Panel Area.
 */

public class rsPathsMainPanel extends Panel implements ActionListener, ItemListener, 
                                             rsTwSelectTaskWindowActions,
                                             rsTwSelectDevicePortWindowActions,
                                             rsTwSelectPathWindowActions,rsTwDefineTaskWindowActions,
											 rsWarningWindowActions
{
	public static final int ADAPTER_SCROLLPANE_WIDTH = 190;
	public static final int PATH_SUBSYSTEM_PANEL = 220;
	public static final int LSS_SCROLLPANE_WIDTH = 150;
	public static final int ADAPTER_PANEL = 180; /* adapter panel subcomponet */
	public static final int SCROLLPANE_HEIGHT = 312;

	private rsBaseButton infoPanelButton;
	/**
	 * actionPerformed compares commands with ==, so the button must return this same String
	 * instance as its action command; an equal but separate string would not match.
	 */
	private String infoPanelButtonAC             = "infoPanelButtonAC";
	private rsBaseButton refreshButton;
	private String refreshButtonAC               = "refreshButtonAC";
	private rsPathsBaseScrollPane adapterScrollPane;
	/**
	 * Holds the adapters shown in the adapter pane. loadAdaptersToPanel may replace it with
	 * vectors returned from lookups, so other code must not keep a reference to the old vector.
	 */
	private Vector adapters = new Vector(0);
	private rsAdaptersDisplayPanel  adaptersDisplayPanel;  
	private rsClientAdapter curHiLitedAdapter;
	/**
	 * Adapters currently highlighted: a left click replaces the set with one adapter, and a right
	 * click adds to it. The wizard builds its storage device list from this set.
	 */
	private Vector hiLitedAdapters;
	
	private rsPprcApplet            pprcApplet;
	private Frame                   parentFrame;  // container for this panel
	private rsTaskWizardObject      taskWizardObj;
	private rsSkelTask              newTask;

	// global colors, this panel only 
	private Color hdrColor         = rsAppletCommon.hdrColor;
	private Color txtColor         = rsAppletCommon.txtColor;
	private Color bgColor          = rsAppletCommon.bgColor;
	private Color displayBgColor   = rsAppletCommon.displayBgColor;  
	private Color buttonColor      = bgColor;
	private Color sourceUnitColor  = rsAppletCommon.sourceUnitColor;
	private Color targetUnitColor  = rsAppletCommon.targetUnitColor;
	private Color listbgColor      = rsAppletCommon.ListBgColor;
    private Font plain20Font       = rsAppletCommon.plain20Font;
    private Font plain14Font       = rsAppletCommon.plain14Font;
    private Font plain12Font       = rsAppletCommon.plain12Font;
    private Font plain10Font       = rsAppletCommon.plain10Font;
    private Font mono12Font        = rsAppletCommon.mono12Font;

	// popup windows
    private rsStatusWindow statusWindow;
    private rsInfoWindow infoWindow;
    private rsStatusWindow warningWindow;
	/**
	 * warningWindowId records which question the shared warningWindow is asking, so
	 * handleWarningWindowYes and handleWarningWindowNo know whether to refresh now or to request a
	 * server refresh.
	 */
	private static int ASYNCHRONOUS_REFRESH_PATHS = 0;
	private static int REQUEST_REFRESH_PATHS      = 1;
	private int warningWindowId = ASYNCHRONOUS_REFRESH_PATHS; 

    private int INFO_WINDOW_WIDTH     = 380;
    private int INFO_WINDOW_HEIGHT    = 300;
    private int INFO_TEXTAREA_ROWS    = 10;
    private int INFO_TEXTAREA_COLUMNS = 50;

    private rsTaskWizardSelectTaskWindow        taskWizardSelectTaskWindow;
    private rsTaskWizardSelectDevicePortWindow  taskWizardSelectDevicePortWindow;
    private rsTaskWizardSelectPathWindow        taskWizardSelectPathWindow;
    private rsTaskWizardDefineTaskWindow        taskWizardDefineTaskWindow;
	
	private Cursor waitCursor    = 
		Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	private Cursor defaultCursor = 
		Cursor.getDefaultCursor();

	private boolean       switchExists;  // a switch port storage device exists in hiLitedAdapters
        /**
         * Set when the user declines an asynchronous refresh; refreshPaths clears it, and
         * processAfterPanelSwitch runs refreshPaths while it is set.
         */
        private boolean       refreshPending;
	/**
	 * When true, processAfterPanelSwitch runs refreshPaths; reloadPathData sets it back to false
	 * after reloading.
	 */
	public boolean        reloadData = false;

	private Dimension  adaptersPanelSize;
	private String     firstSourceEssChoice   = "Select Source ESS";
	private String     firstTargetEssChoice   = "Select Target ESS";
	private String     firstAdapterChoice     = "Select Adapter Type";

    private CheckboxGroup         pathPanelOptions;
	private rsBaseCheckbox        viewPathStatus;       // checkbox for view only	
	private rsBaseCheckbox        workWithPaths;        // checkbox for working paths
	private Panel                 checkBoxPanel;        // panel of checkboxes	

	private rsFocusChoice         selectSourceESS;      // source ESS choice of pair
	private rsFocusChoice         selectTargetESS;      // Target ESS choice of pair
	private rsFocusChoice         selectAdapter;        // adapter type choice
	/**
	 * Sorted rsFocus items. The item at index k of a focus choice matches element k only after the
	 * placeholder first choice has been removed (see processFirstChoice), which is why every
	 * lookup by selected index comes after that step.
	 */
	private Vector                essFocusItems;        // control units in plex. (32 char.)
	private Vector                sourceLss;            // vector of source lss
	private Vector                targetLss;            // vector of target lss

	/**
	 * Built on first use by handleTaskWizardSelectTaskWindowNext and set back to null by
	 * clearHiLitedAdapters and by a fresh wizard start, so it always follows the current
	 * highlighted adapters.
	 */
	private Vector        storageDevices;   // devices from connectivity plus free port for switch

	// Path panel has two modes, viewPathStatus and workWithPaths
    private boolean       inViewPathsMode = true;
     /**
      * FCPdevicesExist is true while the adapter choice is FCP. requireNewFCPConn means the
      * connectivity task must be sent again before FCP adapters can be listed.
      * pendingFCPConnRequest covers the time between sending that task and receiving its result.
      * reloadFCPConnect, set from outside, tells getFCPConnect to fetch the result.
      */
     private boolean           FCPdevicesExist = false;        
    private boolean           reloadFCPConnect = false;
    private boolean           requireNewFCPConn = false;
    private boolean           pendingFCPConnRequest = false;  
    private boolean           reinitPending = false;  // focus choices rebuilt when the panel is next shown

	private rsClientLssClone curHiLitedTargetLss;  // subsystem high lited box of clones
	private rsClientLssClone curHiLitedSourceLss;  // subsystem high lited box of clones

	private Dimension  sourceLssPanelSize;
	private Dimension  targetLssPanelSize;

	private rsPathsBaseScrollPane  sourceLssScrollPane, targetLssScrollPane;
	private rsLssDisplayPanel      sourceLssDisplayPanel;
	private rsLssDisplayPanel      targetLssDisplayPanel;
	private rsPathsSelectFocusPanel blankSourceLssDisplayPanel, blankTargetLssDisplayPanel;
	private rsPathsSelectFocusPanel blankAdaptersDisplayPanel;
	private rsPathsPanelStatusText pathPanelStatusText;  // status/inst. updated based on combos

	
	// FCP connect task results for a source SAID - sent from server 
	private wbCsFCPConnect FCPConnectData;

    private static int REQUEST_REQUEST_FCP_CONN = 2;

    // constants for displays
    private final Font checkboxFont = rsAppletCommon.plain10Font;
	/**
	 * Computed in the constructor from the checkbox font height plus a padding that differs by
	 * platform.
	 */
	private int checkboxHeight;  // check box height

	private static final int SOURCE_PANEL               = 0;
	private static final int TARGET_PANEL               = 1;
    private static final String ALL_TYPES               = "All";
	private static final String ESCON_TYPE              = "ESCON";
	private static final String FCP_TYPE                = "FCP";
	private static final String HOST_TYPE               = "Host";


	/** constructor
	 */

    public rsPathsMainPanel(rsPprcApplet pprcApplet) 
	{
		// Component order matters: getAllComponents must create the focus choices before
		// rsPathsScrollPanel receives them, and initPanel must run last because it puts
		// placeholder panels into the scroll panes created here. Any Throwable goes to
		// handleException.
		try {

	        this.pprcApplet = pprcApplet;
	        parentFrame = pprcApplet.parentFrame;
	        taskWizardObj = pprcApplet.taskWizardObj;
            refreshPending = false;
			FCPConnectData = new wbCsFCPConnect();

			infoWindow = pprcApplet.infoWindow;									
			
			// This is the only way I could find to vertically center check boxes across platforms
			if (!pprcApplet.onMSWindows()) {
				// Example: with a font height of 13 the checkbox height is 20 here and 17 on
				// Windows.
				checkboxHeight = pprcApplet.getFontMetrics(checkboxFont).getHeight() + 7; 				
			} else {
				checkboxHeight = pprcApplet.getFontMetrics(checkboxFont).getHeight() + 4; 				
			}			
			getAllComponents();

			GridBagConstraints constraints = new GridBagConstraints();
			setLayout(new GridBagLayout());

			// Row 0, from column 1: the mode checkboxes anchored west; the status text follows in
			// the same row, anchored east.
			constraints.gridx = 1;
			constraints.gridy = 0;
			constraints.gridwidth = 2;
			constraints.gridheight = 1;
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.weightx = 0;
			constraints.weighty = 0;
			constraints.insets = new Insets(10,50,5,0);
			((GridBagLayout) getLayout()).setConstraints(checkBoxPanel,constraints);
			add(checkBoxPanel);
				
			constraints.gridx = 2;
			constraints.gridy = 0;
			constraints.gridwidth = GridBagConstraints.REMAINDER;
			constraints.gridheight = 1;
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.EAST;
			constraints.weightx = 0;
			constraints.weighty = 0;
			constraints.insets = new Insets(0,40,5,10);
			((GridBagLayout) getLayout()).setConstraints(pathPanelStatusText,constraints);
			add(pathPanelStatusText);
				
	        // Row 1: the scroll panel spans three columns, fills both ways and has the only
	        // non-zero weights, so it takes all space gained when the panel grows.
	        constraints.insets = new Insets(0,0,0,0);
			constraints.gridheight = 0;
			constraints.gridwidth = 0;
			constraints.gridx = 0;
			constraints.gridy = 1;
			constraints.gridwidth = 3;
			constraints.gridheight = 1;
			constraints.fill = GridBagConstraints.BOTH;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.weightx = 1;
			constraints.weighty = 2;
			// Under MSIE or off Windows the scroll bars are always shown; otherwise the default
			// scroll bar policy is used and the background is set explicitly.
			if (pprcApplet.runOnMSIE || !pprcApplet.onMSWindows()) {
				sourceLssScrollPane = new rsPathsBaseScrollPane(rsPathsBaseScrollPane.LSS_SCROLL_PANE, ScrollPane.SCROLLBARS_ALWAYS);
				targetLssScrollPane = new rsPathsBaseScrollPane(rsPathsBaseScrollPane.LSS_SCROLL_PANE, ScrollPane.SCROLLBARS_ALWAYS);
				adapterScrollPane = new rsPathsBaseScrollPane(rsPathsBaseScrollPane.ADAPTER_SCROLL_PANE, ScrollPane.SCROLLBARS_ALWAYS);	
			} else {  
				sourceLssScrollPane = new rsPathsBaseScrollPane(rsPathsBaseScrollPane.LSS_SCROLL_PANE);
				targetLssScrollPane = new rsPathsBaseScrollPane(rsPathsBaseScrollPane.LSS_SCROLL_PANE);
				adapterScrollPane = new rsPathsBaseScrollPane(rsPathsBaseScrollPane.ADAPTER_SCROLL_PANE);
				
				// to override ScrollPane default color
				sourceLssScrollPane.setBackground(displayBgColor);
				targetLssScrollPane.setBackground(displayBgColor);
				adapterScrollPane.setBackground(displayBgColor);
			}

   			getFontMetrics(plain10Font);  		 
			rsPathsScrollPanel pathsScrollPanel = new rsPathsScrollPanel(pprcApplet,
			                                                   sourceLssScrollPane,
			                                                   targetLssScrollPane,
			                                                   adapterScrollPane,
			                                                   selectSourceESS,
			                                                   selectTargetESS,
			                                                   selectAdapter);
			 
			 ((GridBagLayout) getLayout()).setConstraints(pathsScrollPanel,constraints);
			 add(pathsScrollPanel);
 				
			// Row 2: the information button sits east with a wide left inset, and the refresh
			// button sits west in column 0.
			constraints.gridx = 2;
			constraints.gridy = 2;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.EAST;
			constraints.weightx = 0;
			constraints.weighty = 0;
			constraints.insets = new Insets(0,200,5,10);
			((GridBagLayout) getLayout()).setConstraints(infoPanelButton,constraints);
			add(infoPanelButton);

			constraints.gridx = 0;
			constraints.gridy = 2;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.WEST;
			constraints.weightx = 0;
			constraints.weighty = 0;
			constraints.insets = new Insets(0,10,5,30);
			((GridBagLayout) getLayout()).setConstraints(refreshButton,constraints);
			add(refreshButton);

			validate();
			setBackground(bgColor);  
			initPanel();
		} catch (Throwable e) {
			handleException(e);
		}

	}

	
	/** 
	 */
	
	private void getAllComponents()
	{
		try {
			// On Windows the focus choices are drop-down rsChoice objects; elsewhere they are
			// three-row rsList objects with the list background. Both are used only through
			// rsFocusChoice, so the rest of the panel treats them the same.
			if (pprcApplet.onMSWindows()) {			
			    selectSourceESS = new rsChoice();
				selectTargetESS = new rsChoice();
				selectAdapter = new rsChoice();
	        } else { 
				selectSourceESS = new rsList(3);
				selectTargetESS = new rsList(3);
				selectAdapter = new rsList(3);
				selectSourceESS.setBackground(listbgColor);
				selectTargetESS.setBackground(listbgColor);
				selectAdapter.setBackground(listbgColor);
			}
						
			String str    = "Display Direct Connect ESCON Paths";
			// Button width is the text width in the 12-point font plus 8 pixels. The refresh
			// button starts disabled; itemStateChanged enables it only when a source ESS is chosen
			// and the adapter type is ESCON or All.
			refreshButton = new rsBaseButton(str, refreshButtonAC, buttonColor, 
	                                    getFontMetrics(rsAppletCommon.plain12Font).stringWidth(str)+8, 23);
			refreshButton.addActionListener(this);		                                   
			refreshButton.setEnabled(false);
			
			str    = "Information Panel";
			infoPanelButton = new rsBaseButton(str, infoPanelButtonAC, buttonColor, 
												getFontMetrics(rsAppletCommon.plain12Font).stringWidth(str)+8, 23);
			infoPanelButton.addActionListener(this);
				
			checkBoxPanel = new Panel();
			GridBagLayout gbLayout = new GridBagLayout();
			checkBoxPanel.setLayout(gbLayout);
			GridBagConstraints gbConstaints = new GridBagConstraints();

                         // The two checkboxes share one CheckboxGroup, so selecting one clears the
                         // other; view status starts selected, matching inViewPathsMode starting
                         // true.
                         pathPanelOptions = new CheckboxGroup();
			str = pprcApplet.getResourceText("VIEW_PATH_STATUS");
			viewPathStatus = new rsBaseCheckbox(str, true, pathPanelOptions, 
			                                      checkboxFont, pprcApplet.getFontMetrics(checkboxFont).stringWidth(str)+25, checkboxHeight, buttonColor);
			viewPathStatus.addItemListener(this);   					  
			str = pprcApplet.getResourceText("WORK_WITH_PATHS");
			workWithPaths = new rsBaseCheckbox(str, false, pathPanelOptions, 
			                                      checkboxFont, pprcApplet.getFontMetrics(checkboxFont).stringWidth(str)+25, checkboxHeight, buttonColor);
			workWithPaths.addItemListener(this);   			 

			viewPathStatus.getPreferredSize();
			workWithPaths.getPreferredSize();
	
			checkBoxPanel.setBackground(buttonColor);  

			// Add checkBoxes to panel
			gbConstaints.gridx = 0;
			gbConstaints.gridy = 0;
			gbConstaints.gridwidth = 1;
			gbConstaints.fill = GridBagConstraints.NONE;
			gbConstaints.anchor = GridBagConstraints.EAST;
			gbConstaints.weightx = 2;
			gbConstaints.weighty = 0;
			gbLayout.setConstraints(viewPathStatus,gbConstaints);
			checkBoxPanel.add(viewPathStatus);

			gbConstaints.anchor = GridBagConstraints.WEST;
			gbConstaints.gridx = 1;
			gbLayout.setConstraints(workWithPaths,gbConstaints);
			checkBoxPanel.add(workWithPaths);

 			// Target and adapter choices stay disabled until a source LSS is clicked;
 			// leftClickSourceLss enables one of them depending on the mode.
 			selectTargetESS.setEnabled(false);
 			selectAdapter.setEnabled(false);
			pathPanelStatusText = new rsPathsPanelStatusText();				
			
		} catch (Throwable e) {
			handleException(e);
		}
	}	


    /**
     */
		
	private void handleException(Throwable e)
	{
	}

	/** 
	 */
	
	private void initPanel()
	{
				
		// Each scroll pane first gets a placeholder panel with instruction text. The item and load
		// handlers later swap in the real display panel by checking whether component 0 is still
		// the placeholder.
		initFocusChoice(selectSourceESS, firstSourceEssChoice);
		initFocusChoice(selectTargetESS, firstTargetEssChoice);
		initAdapterFocus();
		hiLitedAdapters       = new Vector();		
		sourceLss             = new Vector();
		targetLss             = new Vector();
		adapters              = new Vector();		
		sourceLssDisplayPanel = new rsLssDisplayPanel();
		targetLssDisplayPanel = new rsLssDisplayPanel();
		adaptersDisplayPanel  = new rsAdaptersDisplayPanel();
		
		// replace or add blank panels to corresponding scroll panes
		blankSourceLssDisplayPanel =
		                            new  rsPathsSelectFocusPanel(pprcApplet.getResourceText("SELECT_SOURCE_ESS_FOCUS"),
					                                                 plain12Font);
        sourceLssScrollPane.add(blankSourceLssDisplayPanel);					                                								 

		blankTargetLssDisplayPanel = 
		                            new  rsPathsSelectFocusPanel(pprcApplet.getResourceText("SELECT_TARGET_ESS_FOCUS"),
					                                                 plain12Font);
		targetLssScrollPane.add(blankTargetLssDisplayPanel);					                                 

		blankAdaptersDisplayPanel =
		                            new rsPathsSelectFocusPanel(pprcApplet.getResourceText("SELECT_ADAPTER_FOCUS"),
		                                                             plain12Font);
		adapterScrollPane.add(blankAdaptersDisplayPanel);					                                                             
	}

	/**
	 */

	private void initFocusChoice(rsFocusChoice selectESS, String firstChoice)
	{
		// The item list is built once from the applet's control units and sorted, and the target
		// choice reuses the same list, so both choices show the same ESS in the same order.
		if (essFocusItems == null) {
			essFocusItems = getFocusItemsFromHashItems(pprcApplet.pControlUnits);
			rsAppletCommon.sort(essFocusItems);
     	}
		Enumeration eFocusItems= essFocusItems.elements();

		// The placeholder goes first, so until processFirstChoice removes it each real item sits
		// one index above its rsFocus element.
		selectESS.addItem(firstChoice);
		
		while(eFocusItems.hasMoreElements()) {    // names are cut to 32 characters
		    String fullName = ((rsFocus)eFocusItems.nextElement()).displayName;

			// Names longer than 32 characters are cut: a 40-character name becomes its first 32
			// characters plus "...", 35 in all.
			if (fullName.length() > 32) {
				selectESS.addItem(fullName.substring(0,32) + "...");
			} else { 				
				selectESS.addItem(fullName);
			}				
		}
		selectESS.select(0);
		selectESS.addItemListener(this);
		selectESS.setFont(mono12Font);
		selectESS.setForeground(txtColor);
	}

	/**
	 * Reloads the focus choice, keeping the current selection if it still exists,
	 * otherwise defaults to the first choice
	 */

	public void reinitFocusChoice(rsFocusChoice selectESS, String firstChoice)
	{
		Object elementObj = null;
		int firstChoiceSelected = 0;
		String selectedName = "";

		// A real selection is remembered by its full name. The index lookup is valid because the
		// placeholder has already been removed whenever a real item is selected.
		if (!selectESS.getSelectedItem().equals(firstChoice)) {  // recovering/seting for name
		    selectedName = ((rsFocus)essFocusItems.elementAt(selectESS.getSelectedIndex())).name;
		}
		
		// The choice and essFocusItems are rebuilt from the current control units, without a
		// placeholder.
		selectESS.removeAll();
      	essFocusItems = getFocusItemsFromHashItems(pprcApplet.pControlUnits);
		rsAppletCommon.sort(essFocusItems);
     	Enumeration eFocusItems = essFocusItems.elements();
			
		while(eFocusItems.hasMoreElements()) {             // names are cut to 32 characters
		    rsFocus focusItem = (rsFocus)eFocusItems.nextElement();
		    String fullName = new String (focusItem.displayName);

			if (fullName.length() > 32) {
				fullName = fullName.substring(0,32) + "...";
			}				

			selectESS.addItem(fullName);
			// Matching uses the untruncated name, so truncation cannot confuse two ESS whose names
			// share their first 32 characters.
			if ((focusItem.name).equals(selectedName)) { 
				selectESS.select(fullName);
				firstChoiceSelected = 1;  
			}
		}
		
		// When the earlier ESS is gone or none was chosen, the placeholder is put back at index 0
		// and selected, so the panel returns to its nothing-chosen state and indexes stay offset
		// by one.
		if (firstChoiceSelected == 0) {
			selectESS.insert(firstChoice,0);
		    selectESS.select(0);			
		}

	}

	/** 
	 * ActionListener - ButtonListener
	 */
	
	public void actionPerformed(ActionEvent event)
	{						
		// Only Button sources are handled; the checkboxes and choices report through
		// itemStateChanged instead.
		if (event.getSource() instanceof Button) {

			String command = ((Button)event.getSource()).getActionCommand();
						
			if (command == infoPanelButtonAC) { 
                showInfoPanelWindow();
			} else if (command == refreshButtonAC) { 
				// A server refresh needs a source ESS, so the placeholder selection does nothing.
				if (selectSourceESS.getSelectedItem().equals(firstSourceEssChoice)) {
					return;	
				} 
                // The panel passes itself as the handler; the answer comes back through
                // handleWarningWindowYes or handleWarningWindowNo, and the id is set before the
                // window is shown so Yes calls requestRefresh.
                warningWindow = 
                      new rsStatusWindow(pprcApplet,
	                                     null,
	                                     this,      
	                                     "This function will collect path information for all paths that are directly " +
	                                     "connected to SAIDs. It may take up to 5 minutes to refresh all of the SAIDs. \n \n " +
	                                     "In the meantime, you should not run any tasks that establish PPRC paths.  " +
	                                     "When the refresh is complete, you can run tasks that establish PPRC paths. \n \n " +
	                                     "If you want to proceed, click Yes. The panel will be automatically refreshed " +
	                                     "as updates are received from the server.");
                warningWindowId = REQUEST_REFRESH_PATHS;
                warningWindow.showWindow();
                
			}							
		}
	}
	
	/**
	 */ 

	public void itemStateChanged(ItemEvent event)
	{
		// Branches are tried in order: source ESS, target ESS, adapter type, then the two mode
		// checkboxes. A choice event that selects a placeholder matches none of the first three
		// and reaches the mode checks, which change nothing while the checked box agrees with
		// inViewPathsMode.
		ItemSelectable eventSource = event.getItemSelectable();

		if (eventSource.equals(selectSourceESS) && 
			!(selectSourceESS.getSelectedItem().equals(firstSourceEssChoice))) {

			// The placeholder is removed first so that the selected index lines up with
			// essFocusItems before the LSS loaders look up the ESS name.
			processFirstChoice(selectSourceESS, firstSourceEssChoice);
                        // In work mode a new source makes the FCP connectivity stale, so the data
                        // is emptied and a new request is flagged. If FCP was the type, the choice
                        // goes back to ESCON and the flag is cleared, so loadAdaptersToPanel at
                        // the end reads the ESCON selection.
                        if (!inViewPathsMode) {
                            requireNewFCPConn = true;
                            FCPConnectData = new wbCsFCPConnect();
                            if( FCPdevicesExist ) { 
                                selectAdapter.select(ESCON_TYPE);
                                FCPdevicesExist = false;                                
                            }
                        }
			
			// The first real source selection replaces the placeholder panel with the LSS display
			// panel; later selections find it already swapped.
			if (sourceLssScrollPane.getComponent(0) == blankSourceLssDisplayPanel){ // swap the blank panel for the display panel
				sourceLssScrollPane.remove(blankSourceLssDisplayPanel);
				sourceLssScrollPane.add(sourceLssDisplayPanel);					                                								 				   			
			}

 			// loadNdisplaySourceLss clears the highlighted source LSS, so the following
 			// loadNdisplayTargetLss finds no source and empties the target pane as well.
 			loadNdisplaySourceLss();
			loadNdisplayTargetLss();
		} else if (eventSource.equals(selectTargetESS) && 
			!(selectTargetESS.getSelectedItem().equals(firstTargetEssChoice))) {
			
			// Target changes are only possible in work mode, so the FCP connectivity is always
			// made stale here, and FCP falls back to ESCON as for a source change.
			processFirstChoice(selectTargetESS, firstTargetEssChoice);
            requireNewFCPConn = true;
            FCPConnectData = new wbCsFCPConnect();
            if( FCPdevicesExist ) { 
                selectAdapter.select(ESCON_TYPE);
                FCPdevicesExist = false;                                
            }

			if (targetLssScrollPane.getComponent(0) == blankTargetLssDisplayPanel){
                targetLssScrollPane.remove(blankTargetLssDisplayPanel);
                targetLssScrollPane.add(targetLssDisplayPanel);							
			}
 			loadNdisplayTargetLss(); 
 
        } else if ((eventSource.equals(selectAdapter)) && 
			!(selectAdapter.getSelectedItem().equals(firstAdapterChoice))) {

			processFirstChoice(selectAdapter, firstAdapterChoice);
            // FCPdevicesExist follows the type choice on each change; in work mode choosing FCP
            // also forces a new connectivity request.
            FCPdevicesExist = selectAdapter.getSelectedItem().equals(FCP_TYPE);			
			if (!inViewPathsMode && FCPdevicesExist) {  								
			    requireNewFCPConn = true;
			    FCPConnectData = new wbCsFCPConnect();
			}
			
		} else if (viewPathStatus.getState() && !inViewPathsMode) {

			// Back in view mode the adapter choice again offers all four types. The adapter choice
			// is re-enabled if a source LSS is highlighted, and the target choice is disabled.
			inViewPathsMode = true;
			reloadAdaptersFocus();
			if (curHiLitedSourceLss != null) {
			    selectAdapter.setEnabled(true);
		    }
			if (selectTargetESS.isEnabled()) {
			    // Item 0 is checked rather than the selection: if it is not the placeholder, a
			    // real target was chosen, so the placeholder is put back and selected and the
			    // target pane is emptied.
			    if (!(selectTargetESS.getItem(0).equals(firstTargetEssChoice))) {
				    disableFocusChoice(selectTargetESS, firstTargetEssChoice);
				    loadNdisplayTargetLss(); 	// clear the target list
			    } else {
				    selectTargetESS.setEnabled(false);
			    }							
			} 						

		} else if ((workWithPaths.getState() && inViewPathsMode))	{

		    // Work mode narrows the adapter choice to ESCON and FCP and enables the target choice
		    // once a source LSS is highlighted.
		    inViewPathsMode = false;
			reloadAdaptersFocus();
			if (curHiLitedSourceLss != null) {
			    selectTargetESS.setEnabled(true);				
			}
		}
		
		// Refresh is allowed only with a real source ESS and type ESCON or All. Example: with a
		// source chosen and type FCP the button is disabled.
		if (!selectSourceESS.getSelectedItem().equals(firstSourceEssChoice) &&
		    (selectAdapter.getSelectedItem().equals(ESCON_TYPE) || selectAdapter.getSelectedItem().equals(ALL_TYPES))) {
			refreshButton.setEnabled(true); 	
		} else {
			refreshButton.setEnabled(false); 			
		}
		
		// After any event the adapter pane is reloaded when the adapter choice is enabled, so a
		// type change or mode switch takes effect at once.
		if (selectAdapter.isEnabled()) { 
		    loadAdaptersToPanel();                             	 
		} 
	}

	/**
	 * Reloads the data of the selected source ESS.
	 */

	public void reloadPathData()
	{
        // The named control unit reloads its own data; a communication failure is printed and
        // swallowed, and reloadData is cleared either way.
        String essName = ((rsFocus)essFocusItems.elementAt(selectSourceESS.getSelectedIndex())).name;
		
		if ((essName != null) && 
		    (selectSourceESS.getSelectedItem().equals(firstSourceEssChoice)) &&
			 reloadData) return;
		
		rsClientPhysicalControlUnit pCU =
                      (rsClientPhysicalControlUnit)pprcApplet.pControlUnits.get(essName);  
					
		try {
		    pCU.reloadData();
		} catch (Exception e) {
			System.out.println("rsPathsMainPanel: Communication failure reloading path data");
			e.printStackTrace();
		}	    
		reloadData = false; 		
	}

    /**
     * Reloads the path data and redisplays the adapters. The method requestRefresh only
     * kicks off the refresh of the data.
     */
     
    public void refreshPaths()
    { 
		// refreshPending is cleared first because this call performs the deferred refresh; the
		// info window text is rebuilt only if it is showing.
		refreshPending = false;
		reloadPathData();			    
	    loadAdaptersToPanel();                             	 
		 
        if (infoWindow.isVisible()) {
		    infoWindow.setInfoText(getInfoText());
		}
	}

    /**
	 * Called when updated data is available.  If adapters are selected the user is asked
	 * whether to refresh now; answering no sets the refreshPending flag so the refresh
	 * happens later.
	 */

    public void asynchronousRefreshPaths()
    {
		// While a warning window is visible a new notice is dropped without setting
		// refreshPending.
		if (warningWindow != null && warningWindow.isVisible())  return;
		
        // The question is only needed when adapters are highlighted, because refreshPaths reloads
        // the adapter pane and loadAdaptersToPanel clears the highlighted adapters.
        if (hiLitedAdapters == null || hiLitedAdapters.size() == 0)    {
            refreshPaths();      // must not have a selected adapter, just refresh data
            return;
        }
        	    
        warningWindow = 
              new rsStatusWindow(pprcApplet,
                                 null,
                                 this,          
	                             "Path information has changed. Do you want to refresh the screen now?");
        warningWindowId = ASYNCHRONOUS_REFRESH_PATHS;
        warningWindow.showWindow(); 
	    
    }

	/** 
	 * function handleWarningWindowNo
	 */
	 	 	
	public void handleWarningWindowNo()
	{
		// Only a declined asynchronous refresh is remembered; declining a requested server refresh
		// does nothing.
		if (warningWindowId == ASYNCHRONOUS_REFRESH_PATHS) refreshPending = true;
	} 

	/** 
	 * function handleWarningWindowYes
	 */
	 	 	
	public void handleWarningWindowYes()
	{
		if (warningWindowId == ASYNCHRONOUS_REFRESH_PATHS) {
			refreshPaths();
		} else {  // refresh request
			requestRefresh();
		}  
		
	}

	/** 
	 */

	public void processAfterPanelSwitch()
	{  
		// The info window is hidden and given this panel's size each time the panel is shown.
		// Pending work then runs in order: rebuilt focus choices first, so the FCP fetch and
		// refresh that follow use the new lists.
		if( infoWindow.isVisible()) {
			infoWindow.setVisible(false);
			infoWindow.dispose();
		}
      infoWindow.reSizeWindow(INFO_WINDOW_WIDTH, INFO_WINDOW_HEIGHT,  
                                            INFO_TEXTAREA_ROWS, INFO_TEXTAREA_COLUMNS);
		
        if (reinitPending) {
            reinitPending = false;
            reinitFocusChoices();
        }

        // getFCPConnect itself calls loadAdaptersToPanel, so the adapter pane is loaded twice on
        // this path.
        if (reloadFCPConnect) {
            getFCPConnect();
		    loadAdaptersToPanel();
		}
		
        if (refreshPending || reloadData) {
            refreshPaths(); 
		}

	}

	/** 
	 * function addAdaptersToAdaptersPanel
	 */
	
	private void addAdaptersToAdaptersPanel()
	{
		int rows, columns = 4, k, indexNewlyElement = 0;
        int adaptersSize = adapters.size();
		
		// The display panel is hidden while it is emptied and refilled, then shown again.
		adaptersDisplayPanel.setVisible(false);
   	    // The recorded pane size lets paint detect a resize and call this method again.
   	    adaptersPanelSize = adapterScrollPane.getPreferredSize();

		// Each adapter row is 66 pixels high. Example: a pane 312 pixels high gives 4 rows; with
		// one adapter, three 198 by 66 filler canvases keep the pane filled, and with six adapters
		// there are six rows and no fillers.
		int minNumRows = adaptersPanelSize.height/66;
		// always remove and rebuild
        adaptersDisplayPanel.removeAll();			
        // Adapters are sorted with rsAppletCommon.sort before being added, so display order
        // follows that sort and not lookup order.
        rsAppletCommon.sort(adapters);
		for(k=0;k<adapters.size();k++) {
			adaptersDisplayPanel.add((rsClientAdapter)adapters.elementAt(k)); 
		}
		if (adaptersSize < minNumRows) {
			for(k=0;k<(minNumRows - adaptersSize); k++) {
				Canvas fillerCanvas = new Canvas();
				fillerCanvas.setBackground(displayBgColor);
				fillerCanvas.setSize(198, 66);
				adaptersDisplayPanel.add(fillerCanvas);
			}
			rows = minNumRows;
		} else {
            rows = adaptersSize;			
		}
		adaptersDisplayPanel.setNumRows(rows);
		adaptersDisplayPanel.validate();				
		adaptersDisplayPanel.setVisible(true);				
		adapterScrollPane.validate();

		// If switch changes causes refresh we may be repainting components
		for(k=0; k<adapters.size(); k++) {  
			((rsClientAdapter)adapters.elementAt(k)).repaint();
		}
	}

	/** 
	 * function addLssToLssPanel
	 */
	
	private void addLssToLssPanel(Vector lss, rsLssDisplayPanel lssDisplayPanel, rsPathsBaseScrollPane lssScrollPane, int type)
	{
		// The pane's preferred size is recorded per side so paint can tell when this side needs to
		// be laid out again.
		int k, columns = 2;
		lssDisplayPanel.setVisible(false);
		lssDisplayPanel.removeAll();			
		Dimension panelSize = lssScrollPane.getPreferredSize();
		if (type == SOURCE_PANEL) {
		   sourceLssPanelSize = panelSize;
		} else if (type == TARGET_PANEL) {
		   targetLssPanelSize = panelSize;
		}
		panelSize.setSize(panelSize.getSize().width, (lss.size() * 67));
		// Two columns with rows added as needed: five clones fill three rows, the last with one
		// cell.
		lssDisplayPanel.setLayout(new GridLayout(0,columns,0,0));
		lssDisplayPanel.removeAll();
		for(k=0;k<lss.size();k++) {
			lssDisplayPanel.add((rsClientLssClone)lss.elementAt(k)); 
		}					

		lssDisplayPanel.validate();				
		lssDisplayPanel.setVisible(true);				
		lssScrollPane.validate();

		// If switch changes causes refresh we may be repainting components
		for(k=0; k<lss.size(); k++) {  
			((rsClientLssClone)lss.elementAt(k)).repaint();
		}
	}
	
    /** 
     * paint
     */
	 
	 public void paint(Graphics g)
	 {
		 // Each pane is rebuilt on the first paint and again whenever its preferred size differs
		 // from the size recorded at its last rebuild; the header text is then drawn with its
		 // baseline one font height plus 2 pixels from the top.
		 Dimension currentDim = null;

		 if (adaptersPanelSize == null || 
		     !(adaptersPanelSize.equals((currentDim = adapterScrollPane.getPreferredSize())))) {
			 addAdaptersToAdaptersPanel();
		 }
		 if (sourceLssPanelSize == null || 
		     !(sourceLssPanelSize.equals((currentDim = sourceLssScrollPane.getPreferredSize())))) {  
			 addLssToLssPanel(sourceLss, sourceLssDisplayPanel, sourceLssScrollPane, SOURCE_PANEL);
		 } 
		 if (targetLssPanelSize == null || 
		     !(targetLssPanelSize.equals((currentDim = targetLssScrollPane.getPreferredSize())))) {  
		     addLssToLssPanel(targetLss, targetLssDisplayPanel, targetLssScrollPane, TARGET_PANEL);
		 }

		 g.setColor(hdrColor);
		 g.setFont(plain20Font);
		 FontMetrics fm = getFontMetrics(plain20Font);
		 g.drawString(pprcApplet.getResourceText("PATHS"), 0, fm.getHeight()+2);

	}
	
	/**
	 * Left click means we only high lite.  Right click brings up wizard to work with paths
	 */

	public void leftClickAdapter(rsClientAdapter hitAdapter) 
	{
		 // A left click makes the clicked adapter the only highlighted one; clicking an adapter
		 // that is already highlighted does nothing.
		 if (!hiLitedAdapters.contains(hitAdapter)) {
		 	 clearHiLitedAdapters();
			 curHiLitedAdapter = hitAdapter;
			 curHiLitedAdapter.hiLite();
			 hiLitedAdapters.addElement(curHiLitedAdapter);
        	 if (infoWindow.isVisible()) {
		    	 infoWindow.setInfoText(getInfoText());
			 } 
		 }	 
	}

	/**
	 * Right click on adapter
	 */
	 
    public void rightClickAdapter(rsClientAdapter hitAdapter) 
	{
		 // A right click adds the adapter to the highlighted set without clearing the others,
		 // which is how several adapters are chosen. A right click on an already highlighted
		 // adapter in work mode starts the wizard with fresh values.
		 if (!hiLitedAdapters.contains(hitAdapter)) {
			 curHiLitedAdapter = hitAdapter;
			 curHiLitedAdapter.hiLite();
			 hiLitedAdapters.addElement(curHiLitedAdapter);
        	 if (infoWindow.isVisible()) {
		    	 infoWindow.setInfoText(getInfoText());
			 } 
		 } else if (!inViewPathsMode) {
	         showTaskWizardSelectTaskWindow(true);			 
		 }

	}
	
	/** 
	 * function clearHiLitedAdapters
	 */

	public void clearHiLitedAdapters()
	{
		// storageDevices is dropped as well because it was derived from the highlighted set.
		// curHiLitedAdapter is kept here; clearAllHiLitedAdapters also clears it.
		if (hiLitedAdapters == null || hiLitedAdapters.size() == 0) return;
		for(int k=0; k<hiLitedAdapters.size();k++)  
		    ((rsClientAdapter)hiLitedAdapters.elementAt(k)).deHiLite();

	    hiLitedAdapters.removeAllElements();
		storageDevices = null;		
    }

	/** 
	 * function clearAllHiLitedAdapters
	 */

	public void clearAllHiLitedAdapters()
	{
		curHiLitedAdapter = null;		
		clearHiLitedAdapters();
    }
	
		
	/**
	 */
	
	private String getInfoText()
	{
		// The description arrays are indexed by the adapter's connection type and protocol
		// numbers; an index outside an array leaves out that line of the text.
		String text = "";
        String scsiFabricName = "Fibre Switched Fabric";
		String[] typeDescription = new String[] {"ESCON Storage Director", "Storage Server", 
		                                         "Channel Converter", "Channel Extender",
		                                         "Unknown", "Host Processor"};

        String[] protocolDescription = new String[] {"ESCON", "FICON", "FCP", 
                                                      "FCP and FICON", "Unspecified", "Vendor Unique"};

        // With no current adapter the text is just this message, and none of the highlighted
        // adapters are described.
        if (curHiLitedAdapter == null) {
			text = "No adapter has been selected.\n";
			return text;			
		}
		String curSourceEssName = ((rsFocus)essFocusItems.elementAt(selectSourceESS.getSelectedIndex())).name;
		int srcLogicalAddress = curHiLitedSourceLss.getLogicalAddress();
				
		rsClientPhysicalControlUnit      curPCU = 
                (rsClientPhysicalControlUnit)pprcApplet.pControlUnits.get(curSourceEssName);

		// One block per highlighted adapter: the local SAID and ESS serial, the remote end by kind
		// (storage SAID, switch port or host CHPID), then the remote device details unless it is
		// of unknown type.
		for (int k=0; k < hiLitedAdapters.size(); k++) {
			
		    rsClientAdapter adapter = (rsClientAdapter)hiLitedAdapters.elementAt(k);
		    int type = adapter.getConnectionType();
            int protocol = adapter.getConnectionProtocol();
			String saId = adapter.getSaId();
            text += "Source SAID: " + saId + "\n";                   
			text += "  Serial number:       " + curSourceEssName + "\n";
			text += "\n";
			if (adapter.isStorageType()) {
				text += "Remote SAID: " + adapter.getPortTag() + "\n";
			} else if (adapter.isSwitchType()) {
				text += "Remote Port: " + adapter.getPortName() + "\n";
			} else if (adapter.isHostType()) {
				text += "Remote CHPID: " + adapter.getPortTag() + "\n";				
			}
			if (adapter.isUnknownType()) {  
				text += "Remote Device: Unknown\n";
			} else {
			    text += "  Serial number:       " + removeLeadingZeros(adapter.getSequenceNumber()) + "\n";
				text += "  Manufacturer:        " + adapter.getManufacturer() + "\n"; 
				text += "  Type:                " + adapter.getTypeName() + "\n";
	
				text += "  Model number:        " + adapter.getModelNumber() + "\n";
	            
	            // WWNN and WWPN appear only for FCP adapters; convToString shows a zero value as
	            // "Not Defined".
	            if (adapter.isFCPprotocol()) {     
				    text += "  WWNN:                " + convToString(adapter.getWWNN()) + "\n";     		    
				    text += "  WWPN:                " + convToString(adapter.getWWPN()) + "\n";     
	            }				
	            
	            if (type < typeDescription.length) {
				    // An FCP switch is named as a switched fabric instead of its type description.
				    if (adapter.isSwitchType() && adapter.isFCPprotocol()) {
				        text += "  Connection type:     " + scsiFabricName + "\n";
			    	} else {
		                text += "  Connection type:     " + typeDescription[type] + "\n";
			    	}
			    } 
			    if ((adapter.isSwitchType() || adapter.isStorageType()) && 
                     protocol < protocolDescription.length) {
		                text += "  Connection protocol: " + protocolDescription[protocol]+ "\n";		    
			    }
			}
            // Logical paths are only reported for host and switch adapters
			if (adapter.isHostType() || adapter.isSwitchType()) {
	            text += "  Logical Paths:       " + adapter.getLogicalPath() + "\n";
			}

	        // Adapters that are neither switch, storage nor unknown type get no PPRC section, so a
	        // host adapter's block ends after its logical path count.
	        if (!(adapter.isSwitchType() || adapter.isStorageType() || adapter.isUnknownType())) {
			    continue;			
			}
            text += "  Total PPRC Paths:    " + adapter.getPprcPath() + "\n";
			// The result is a flat array with six fields per path: destination, SSID, switch port
			// destination, target LSS, status, source LSS. At most 32 paths are read, stopping at
			// the first whose destination field is "undefined".
			String pathInfo[] =  adapter.getPathInformation(Integer.toString(srcLogicalAddress));
			int i;
			for(i=0; ((i<32) && (!pathInfo[i*6].equals("undefined"))); i++) {
				if (i == 0) text +="  PPRC Source Paths:\n";
				
				// LSS numbers arrive as decimal text and are shown as hex with at least two
				// digits: "18" becomes "0x12" and "5" becomes "0x05".
				String src = Integer.toHexString(Integer.parseInt(pathInfo[(i*6)+5]));
				String dest = Integer.toHexString(Integer.parseInt(pathInfo[(i*6)+3]));

				if (src.length() < 2) {
					src = "0x0" + src;
				} else {
					src = "0x" + src;
				}
				if (dest.length() < 2) {
					dest = "0x0" + dest;
				} else {
					dest = "0x" + dest;
				}
				String destination = "    ";
				destination += i + ": " + "destination:              ";
				destination += removeLeadingZeros(pathInfo[i*6]) + "\n";
				destination += "       SSID:                     ";
				destination += pathInfo[(i*6)+1] + "\n";
				destination += "       status of path:           ";
				destination += pathInfo[(i*6)+4] + "\n";
				destination += "       switch port destination:  ";
				destination += pathInfo[(i*6)+2] + "\n";
				destination += "       logical subsystem source: " + src + "\n";
				destination += "       logical subsystem target: " + dest + "\n";
			    text += destination;
			}
							
			// When the loop stopped at the first path, i is 0 and "None defined" is shown; the
			// note about removing paths is added only for unknown-type adapters that have paths.
			if (i == 0) {
				text += "    PPRC Paths:          None defined\n";
			} else {
				if (adapter.isUnknownType()) {
					text += "\n\nNote: These PPRC paths can be removed from the Logical Subsystems Panel.\n"; 
				}               
			}
		}

		return (text);
	}
    
	/**
	 * Remove leading zeros from source,target and destination adapter serial numbers
	 */
	 
	private String removeLeadingZeros(String serial)
	{
		// Leading '0' and ' ' characters are skipped together: "00012A" gives "12A" and " 0 7"
		// gives "7". A value made only of zeros and spaces, such as "0000", is returned unchanged,
		// so it never becomes empty.
		int index = 0;
		char zeroChar = '0';
		char spaceChar = ' ';

		int length = serial.length();
		for (index=0; index < length; index++){
			char c = serial.charAt(index);
			if (c != zeroChar && c !=spaceChar)  break;
		}
		if (index != length){
			serial = serial.substring(index, length);			
		}
		
		return serial;
	}

	private String convToString(long longLong)
	{
		// Non-zero values are shown as lower-case hex without a prefix, so 255 gives "ff";
		// Long.toHexString treats negative values as unsigned 16-digit hex.
		String strLongLong = new String("Not Defined");

		if (longLong != 0) {   // wwnn/wwpn of zero are shown as not defined
			strLongLong = Long.toHexString(longLong);
		}

		return strLongLong;
	}

	/**
	 * Request a refresh of the paths
	 */

	private void requestRefresh()
	{
        // The control unit of the selected source ESS is asked to refresh; this method does not
        // reload or redraw anything itself.
        String curSourceEssName = 
                ((rsFocus)essFocusItems.elementAt(selectSourceESS.getSelectedIndex())).name;
        rsClientPhysicalControlUnit      curPCU = 
                                 (rsClientPhysicalControlUnit)pprcApplet.pControlUnits.get(curSourceEssName);
        curPCU.requestRefresh();
	}

	/** 
	 */

    private void showInfoPanelWindow()
    {
		// The window is placed at the top of the screen with its right edge 10 pixels from the
		// screen edge: on a 1024-pixel-wide screen it starts at x = 1024 - 390 = 634.
		int horizontalPosition = 
		        Toolkit.getDefaultToolkit().getScreenSize().width - (INFO_WINDOW_WIDTH + 10);  // give room for resize bar
		infoWindow.setLocation(horizontalPosition,0);
		infoWindow.setInfoText(getInfoText());
        infoWindow.showWindow();			
	}

	/** 
	 * function showStatusWindow
	 */
	
	private void showStatusWindow(rsPopupWindow parent, String message) 
	{
		// A new status window is created for each message, and the field keeps only the newest.
		statusWindow = new rsStatusWindow(pprcApplet, parent, message);
		statusWindow.showWindow();			
	}

	/** 
	 * function showTaskWizardSelectTaskWindow
	 */
	
	public void showTaskWizardSelectTaskWindow(boolean init) 
	{
		// A fresh start resets the wizard values and clears the device list and switch flag so
		// they are rebuilt from the current highlights. Back navigation passes false and keeps the
		// user's earlier choices.
		if (init) {
			taskWizardObj.setValues(1);
			storageDevices = null;  // force the storage devices to be rebuilt
		    switchExists = false;
		}

		taskWizardSelectTaskWindow = 
		      new rsTaskWizardSelectTaskWindow(pprcApplet, this, 1);
		taskWizardSelectTaskWindow.showWindow();			
		
	}

	/** 
	 * function showTaskWizardSelectDevicePortWindow
	 */
	
	public void showTaskWizardSelectDevicePortWindow() 
	{
		taskWizardSelectDevicePortWindow = 
		      new rsTaskWizardSelectDevicePortWindow(pprcApplet, this, storageDevices);
		taskWizardSelectDevicePortWindow.showWindow();			
	}

	/** 
	 * function showTaskWizardSelectPathWindow
	 */
	
	private void showTaskWizardSelectPathWindow() 
	{
		taskWizardSelectPathWindow = 
                                new rsTaskWizardSelectPathWindow(pprcApplet, this);
		taskWizardSelectPathWindow.showWindow();			
	}

	/** 
	 * function showTaskWizardDefineTaskWindow
	 */
	
	private void showTaskWizardDefineTaskWindow() 
	{
		taskWizardDefineTaskWindow = 
		      new rsTaskWizardDefineTaskWindow(pprcApplet, this, 0, false);
		taskWizardDefineTaskWindow.showWindow();			
	}

	/** 
	 * handleTaskWizardSelectTaskWindowNext
	 */
	
	public void handleTaskWizardSelectTaskWindowNext() 
	{
		// The device list is built once per wizard run: from the FCP connectivity data when the
		// type is FCP, otherwise from the highlighted ESCON adapters. Either builder may set
		// switchExists.
		if (storageDevices == null) {
			if (FCPdevicesExist) {
              storageDevices = getTargetFCPStorageDevices();        		  			
			} else {  
			  storageDevices = getSwitchStorageDevices();
			}
		}
		
		// With the task type checkbox at index 6 selected, the device port window is skipped;
		// otherwise it is shown only when a switch is among the highlighted adapters.
		if (taskWizardObj.taskTypeCBs[6].getState()) { 
			showTaskWizardSelectPathWindow();
		} else if (switchExists) {
			showTaskWizardSelectDevicePortWindow();
		} else {
			showTaskWizardSelectPathWindow();
		}
	}

	/** 
	 * handleTaskWizardSelectTaskWindowCancel
	 */
	
	public void handleTaskWizardSelectTaskWindowCancel() 
	{
	}

	/** 
	 * handleTaskWizardSelectDevicePortWindowBack
	 */
	
	public void handleTaskWizardSelectDevicePortWindowBack() 
	{
		showTaskWizardSelectTaskWindow(false);
	}

	/** 
	 * handleTaskWizardSelectDevicePortWindowNext
	 */
	
	public void handleTaskWizardSelectDevicePortWindowNext() 
	{
		showTaskWizardSelectPathWindow();
	}

	/** 
	 * handleTaskWizardSelectDevicePortWindowCancel
	 */
	
	public void handleTaskWizardSelectDevicePortWindowCancel() 
	{
	}
	
	/** 
	 * handleTaskWizardSelectPathWindowBack
	 */

	public void handleTaskWizardSelectPathWindowBack() 
	{
		// Back from the path window returns to the device port window only when a switch exists
		// and the task type checkbox at index 5 is selected; otherwise it returns to the first
		// window without resetting values.
		if (switchExists && (taskWizardObj.taskTypeCBs[5].getState())){
			 showTaskWizardSelectDevicePortWindow();
		} else {
			 showTaskWizardSelectTaskWindow(false); 
		}		               		 
	}

	/** 
	 * handleTaskWizardSelectPathWindowNext
	 */
	
	public void handleTaskWizardSelectPathWindowNext() 
	{
	    showTaskWizardDefineTaskWindow();
	}

	/** 
	 * handleTaskWizardSelectPathWindowCancel
	 */
	
	public void handleTaskWizardSelectPathWindowCancel() 
	{
	}

	/** 
	 * handleTaskWizardDefineTaskWindowBack
	 */
	
	public void handleTaskWizardDefineTaskWindowBack() 
	{
		showTaskWizardSelectPathWindow();
	}

	/** 
	 * handleTaskWizardDefineTaskWindowCancel
	 */
	
	public void handleTaskWizardDefineTaskWindowCancel() 
	{				
	}

	/** 
	 * handleTaskWizardDefineTaskWindowReplace
	 */
	
	public void handleTaskWizardDefineTaskWindowReplace() 
	{
	}

	/** 
	 * handleTaskWizardDefineTaskWindowNew
	 */
	
	public void handleTaskWizardDefineTaskWindowNew() 
	{
	}

	/** 
	 * handleTaskWizardDefineTaskWindowSave
	 */
	
	public void handleTaskWizardDefineTaskWindowSave() 
	{
		defineTask(true, false);
	}

	/** 
	 * handleTaskWizardDefineTaskWindowRun
	 */
	
	public void handleTaskWizardDefineTaskWindowRun() 
	{
        defineTask(false, true);		
	}

	/**
	 * If the value of submit is false then the task is being saved.
	 */

    private void defineTask(boolean save, boolean submit)
    { 
		// The task is assembled from the wizard values, a new identification from the applet
		// manager, the highlighted source and target LSS, and one SAID and selected port per
		// storage device, in the device list's order.
		String newTaskName       = taskWizardObj.getTaskName();
		String newTaskDes        = taskWizardObj.getTaskDes();
		int    newTaskType       = taskWizardObj.getTaskType();
		wbCsTaskOptions newTaskOptions = taskWizardObj.getTaskOptions();

		int taskID               = pprcApplet.appletManager.getIdentification();

		String[] saIds            = new String[storageDevices.size()];
		String[] selectedPorts    = new String[storageDevices.size()];

		// Option 38 is set on the task options whenever the adapter type is FCP.
		if(FCPdevicesExist) {
			newTaskOptions.setOption(38);   		
		}
		
		String sourceEssName = ((rsFocus)essFocusItems.elementAt(selectSourceESS.getSelectedIndex())).name;
		int sourceLssAddr = curHiLitedSourceLss.getLogicalAddress();
		int sourceSsid = curHiLitedSourceLss.getSSID();
		
		String targetEssName = ((rsFocus)essFocusItems.elementAt(selectTargetESS.getSelectedIndex())).name;
		int targetLssAddr = curHiLitedTargetLss.getLogicalAddress();
		int targetSsid = curHiLitedTargetLss.getSSID();

		for (int i=0; i<storageDevices.size(); i++) {
		   saIds[i] = ((rsDeviceAndPort)storageDevices.elementAt(i)).getSaId();    
		   selectedPorts[i] = ((rsDeviceAndPort)storageDevices.elementAt(i)).getSelectedPort();    
		}

		// send off relavent data and deal with return codes --------------------------------
		
		try {
			pprcApplet.taskManager.submitPathTask(taskID, newTaskName, 
			                                      newTaskDes, newTaskType, newTaskOptions,
			                                      sourceEssName, sourceLssAddr, sourceSsid, targetEssName, targetLssAddr,
												  targetSsid, saIds,
			                                      selectedPorts, save, submit);												  
		} catch (rsServerException e) {	
		    // exceptionCode 14 shows the resource text of the failure reason alone. Code 4
		    // prefixes it with "Task submit failed" or, for a save, "Task save failed", except
		    // userExceptionCode 10 on a save, which shows the text alone and reopens the define
		    // window. Any other code reports a generic server error.
		    String errMsg;	
			if (e.exceptionCode == 14) {
			   showStatusWindow(null, pprcApplet.getResourceText(e.failureReason));				
		    } else {
            if (e.exceptionCode == 4) {
                if (submit) {
                    errMsg = "Task submit failed: " + pprcApplet.getResourceText(e.failureReason);
                } else {
                    if (e.userExceptionCode == 10) {
                        errMsg = pprcApplet.getResourceText(e.failureReason);
                        showTaskWizardDefineTaskWindow();   
                    } else {
                        errMsg = "Task save failed: " + pprcApplet.getResourceText(e.failureReason); 
                    }
                }
            } else {
                if (submit) {
                    errMsg =  "Task submit failed: " + "Server Error"; 
                } else {
                    errMsg =  "Task save failed: " +   "Server Error";
                }
            }								
											   
		    // After an error the method returns, so neither the path refresh nor the task list
		    // refresh happens.
		    showStatusWindow(null, errMsg);
			return;
		    }
		}
		
		// A successful submit refreshes the paths, and a successful save refreshes the applet's
		// task list.
		if (submit) { 
			refreshPaths();  

		}
        if (save) { 
			pprcApplet.asynchronousRefreshTasks();
		}
	}

    /**
     * For create paths parameters targets are unique source adapters with switch port
     * parameters for the switch port choices.
     */

    private Vector getSwitchStorageDevices()
    {	  
    	// First pass: each highlighted ESCON switch adapter contributes a
    	// "sequenceNumber:portName" key for a port already in the selection. Any such key marks
    	// that a switch exists.
    	Vector devices = new Vector();
    	Vector filteredSwitchPorts = new Vector();
    	
        // get used ports used vector of sequenceNumber:portName
   		for(int i=0; i < hiLitedAdapters.size();i++) {
    		rsClientAdapter adapter = (rsClientAdapter)hiLitedAdapters.elementAt(i);
    		if(adapter.isSwitchType() && adapter.isESCONprotocol()) {
    			filteredSwitchPorts.addElement(new StringBuffer().append(adapter.getSequenceNumber())  
    											 .append(":") 
    											 .append(adapter.getPortName()).toString());
    		}
    	}
    	if (filteredSwitchPorts.size() > 0) switchExists = true;
    
		String curSourceEssName = ((rsFocus)essFocusItems.elementAt(selectSourceESS.getSelectedIndex())).name;
		rsClientPhysicalControlUnit curPCU = (rsClientPhysicalControlUnit)pprcApplet.pControlUnits.get(curSourceEssName);
    
    	// Second pass: one rsDeviceAndPort per highlighted ESCON adapter; non-ESCON adapters are
    	// skipped. deviceSourceSaid holds the sequence number and deviceSourceSaId the SAID, and
    	// both are passed on.
    	for(int i=0; i < hiLitedAdapters.size();i++) {
    		rsClientAdapter adapter = (rsClientAdapter)hiLitedAdapters.elementAt(i);
			if (!adapter.isESCONprotocol()) continue;
			Vector availableSwitchPorts = new Vector();
			String deviceSourceSaid = adapter.getSequenceNumber();     			 
			
    		// Only switch adapters get port choices: the control unit's free ports for that
    		// sequence number, minus ports already keyed in the first pass. Example: sequence
    		// "123" with port "A4" highlighted and free ports "A4" and "B0" leaves only "B0".
    		// Storage adapters get an empty list.
    		if (adapter.isSwitchType()) {
    			String[] onlineUnlinkedPorts = curPCU.getFreeSwitchPorts(deviceSourceSaid);					
				
    			for (int j=0; j < onlineUnlinkedPorts.length; j++) {
    		        boolean filtered = false;
    				String filteredPort = 
						          new StringBuffer().append(deviceSourceSaid)  
	  											    .append(":") 
	  											    .append(onlineUnlinkedPorts[j]).toString();

	    		    for (int k=0; k < filteredSwitchPorts.size() && !filtered; k++) {
	    		    	if (((String)filteredSwitchPorts.elementAt(k)).equals(filteredPort)) {
	    		    		filtered = true;
	    		    	}
	    		    }
	    		    if (!filtered) { 	   			
    				    availableSwitchPorts.addElement(onlineUnlinkedPorts[j]);
	    		    }
				}
			}
			
			String deviceSourceSaId = adapter.getSaId();     			 
			rsDeviceAndPort deviceAndPort =  
        	           new rsDeviceAndPort(pprcApplet,
				                           deviceSourceSaId,  
				                           deviceSourceSaid,
				                           adapter.getConnectionType(),
				                           adapter.getConnectionProtocol(),
     					                   availableSwitchPorts);
														  
            devices.addElement(deviceAndPort);

        }  //hiLitedAdapters loop 
        return devices;
	} 


	/** 
	 * Set wait cursor on the panel and the applet.
	 */

	private void setWaitCursor() 
	{
		setCursor(waitCursor);
		pprcApplet.setCursor(waitCursor);
	}

	/** 
	 * Restore the default cursor on the panel and the applet.
	 */

	private void setDefaultCursor() 
	{
		setCursor(defaultCursor);
		pprcApplet.setCursor(defaultCursor);		
	}

    /**
     * reinitFocusChoices
     */
	
	public void reinitFocusChoices()
	{ 
		// Rebuilding the source choice replaces essFocusItems, so the earlier list is put back
		// before the target rebuild, whose lookup of its old selection must use the list its
		// indexes came from. The target rebuild then leaves essFocusItems as the new list, and
		// updatePanel reloads the panes.
		Vector previousFocusItems = essFocusItems;
		reinitFocusChoice(selectSourceESS, firstSourceEssChoice);
		essFocusItems = previousFocusItems;  // target lookup must use the list its indexes came from
		reinitFocusChoice(selectTargetESS, firstTargetEssChoice);
        updatePanel();				
	}

	/**
	 */

	private void initAdapterFocus()
	{
		// The adapter choice starts with its placeholder followed by all four types, the same set
		// reloadAdaptersFocus offers in view mode.
		selectAdapter.addItem(firstAdapterChoice);
		selectAdapter.addItem(ALL_TYPES);
		selectAdapter.addItem(ESCON_TYPE);
		selectAdapter.addItem(FCP_TYPE);
		selectAdapter.addItem(HOST_TYPE);

		selectAdapter.select(0);				
		selectAdapter.addItemListener(this);
		selectAdapter.setFont(mono12Font);
		selectAdapter.setForeground(txtColor);
	}

	/** 
	 */

	private void reloadAdaptersFocus()
	{
		// The placeholder is kept only if it was selected. View mode offers All, ESCON, FCP and
		// Host; work mode offers only ESCON and FCP.
		String selectedType = selectAdapter.getSelectedItem();
		boolean reselectType = false;
		
		selectAdapter.removeAll();
		
		if (selectedType.equals(firstAdapterChoice)) {
			selectAdapter.addItem(firstAdapterChoice);
		}			

		if (inViewPathsMode) {
		    selectAdapter.addItem(ALL_TYPES);
		    selectAdapter.addItem(ESCON_TYPE);
		    selectAdapter.addItem(FCP_TYPE);
		    selectAdapter.addItem(HOST_TYPE);
        } else { 
		    selectAdapter.addItem(ESCON_TYPE);
		    selectAdapter.addItem(FCP_TYPE);
		}  
		
		int adaptersCount = selectAdapter.getItemCount();

		// The earlier type is reselected if it is still offered. Otherwise index 0 is chosen:
		// switching to work mode with "Host" selected leaves ESCON selected, since the placeholder
		// is absent.
		for (int k=0; (!reselectType) && k < adaptersCount; k++) {
			if ((selectAdapter.getItem(k)).equals(selectedType)) {
				selectAdapter.select(k);
				reselectType = true;
			}
		}
		
		if (!reselectType) {
			selectAdapter.select(0);
		}
	}
		
	/** 
	 * function getFocusItemsFromHashItems
	 */
	
	private Vector getFocusItemsFromHashItems(Hashtable hashItems)
	{
		// One rsFocus is made per control unit, given the machine type and serial joined by ':'
		// and the serial alone. Hashtable enumeration order is not defined, so callers sort the
		// result.
		Vector vector = new Vector();
		Enumeration it = hashItems.elements();

		while(it.hasMoreElements()) {
			rsClientPhysicalControlUnit control =
			       (rsClientPhysicalControlUnit)it.nextElement();
				    
			String geograph = control.getSerialNumber();
			String abbrev   = control.getMachineType() + ":" + geograph;
	 				   	
			rsFocus focus = new rsFocus(abbrev, geograph, control);
			vector.addElement(focus);
		}
		
		return vector;
	}

	/** 
	 * function disableFocusChoice
	 * Makes sure the first choice is present before selecting it
	 */
    
    private void disableFocusChoice(rsFocusChoice selectESS, String firstChoice)
	{
		// The choice is disabled and left on the placeholder, inserting it at index 0 if a real
		// item occupies that slot.
		selectESS.setEnabled(false);  	 
        if (!(selectESS.getItem(0).equals(firstChoice))) {
             selectESS.insert(firstChoice, 0);	  
        }			
		selectESS.select(0);
	}

	/** 
	 * function processFirstChoice
	 */

	private void processFirstChoice(rsFocusChoice selectESS, String firstChoice) 
	{
		// Runs only when the placeholder is still at index 0 and a real item is selected. Removing
		// the placeholder shifts every item down by one, so the item is reselected by text: an
		// item at index 3 ends up at index 2, selected.
		if (selectESS.getItem(0).equals(firstChoice) &&
			selectESS.getSelectedIndex() > 0) {
			
			String selectedItem = selectESS.getSelectedItem();
			selectESS.remove(firstChoice);
			selectESS.select(selectedItem);
        }				
	} 

	/** 
	 */
	
	private void updatePanel()
	{
		
		// Reloading the LSS panes creates new clone objects and drops the highlights, so the
		// highlighted logical addresses are saved first and the clone with the same address is
		// highlighted again afterwards.
		int savedSourceLCU = 0;
		int savedTargetLCU = 0;

		boolean savedSource = false;
		if (curHiLitedSourceLss != null) {
			savedSource = true;
			savedSourceLCU = curHiLitedSourceLss.getLogicalAddress();
		}

		if (!selectSourceESS.getSelectedItem().equals(firstSourceEssChoice)) {
 		    loadNdisplaySourceLss();
					
	        // The source highlight is restored before the target pane is reloaded, because
	        // loadNdisplayTargetLss lists targets only while a source LSS is highlighted.
	        if (savedSource) {
				boolean best = false;
				for (int k=0; (!best && k<sourceLss.size()); k++) {						
					rsClientLssClone clone = (rsClientLssClone)sourceLss.elementAt(k);
					    if (clone.getLogicalAddress() == savedSourceLCU) {
						    best = true;  						
						    curHiLitedSourceLss = clone;
						    curHiLitedSourceLss.hiLite();
						}
				}
			}

		}
		
		if (!selectTargetESS.getSelectedItem().equals(firstTargetEssChoice)) {

			boolean savedTarget = false;
		    // Targets are reloaded and their highlight restored only in work mode; in view mode
		    // the target pane is left as it is.
		    if (!inViewPathsMode) {
			    if (curHiLitedTargetLss != null) {
				    savedTarget = true;
				    savedTargetLCU = curHiLitedTargetLss.getLogicalAddress();
			    }
 		        loadNdisplayTargetLss();
				
				if (savedTarget) {
					boolean best = false;
					for (int k=0; (!best && k<targetLss.size()); k++) {						
						rsClientLssClone clone = (rsClientLssClone)targetLss.elementAt(k);
						if (clone.getLogicalAddress() == savedTargetLCU) {
							best = true;  						
							curHiLitedTargetLss = clone;
							curHiLitedTargetLss.hiLite();
						}
					}
				}
      		}
		}

		if (selectAdapter.isEnabled()) { 
		    loadAdaptersToPanel();                             	 
		}        
	}

	/** 
	 */
	
	private void loadNdisplaySourceLss()
	{
	    String curSourceEssName =
	                ((rsFocus)essFocusItems.elementAt(selectSourceESS.getSelectedIndex())).name;
		// The list and highlight are cleared before loading, and the pane is rebuilt even when
		// nothing is loaded, so the clones of the earlier ESS disappear.
		clearSourceLssData();

		if  (curSourceEssName != null &&
		    !selectSourceESS.getSelectedItem().equals(firstSourceEssChoice)) {  
			rsClientPhysicalControlUnit currPCU = 
                            (rsClientPhysicalControlUnit)pprcApplet.pControlUnits.get(curSourceEssName);
		
			Vector allSourceLss = currPCU.getClientLogicalControlUnits();
			for (int k=0; k < allSourceLss.size(); k++) {

				rsClientLogicalControlUnit clientLcu =
						      (rsClientLogicalControlUnit)allSourceLss.elementAt(k);
				String lcuDisplayAddress = clientLcu.getLcuDisplayAddress();
				int   logicalAddress = clientLcu.getLogicalAddress();
				int   ssid           = clientLcu.getSSID();

	            // Each logical control unit of the ESS becomes a new clone carrying its display
	            // address, logical address and SSID.
	            rsClientLssClone sourceLssClone = 
					 new rsClientLssClone(pprcApplet, lcuDisplayAddress, logicalAddress, ssid);
					 
				sourceLss.addElement(sourceLssClone); 
			}			
		}
        addLssToLssPanel(sourceLss, sourceLssDisplayPanel, sourceLssScrollPane, SOURCE_PANEL);
	}

	/** 
	 */
	
	private void loadNdisplayTargetLss()
	{
	    String curTargetEssName =
	                ((rsFocus)essFocusItems.elementAt(selectTargetESS.getSelectedIndex())).name;
		// Without a highlighted source LSS or a real target ESS the list stays empty and the
		// target pane is cleared.
		clearTargetLssData();
    	boolean sourceIsCKD = false;
		 
        // only target subsystems of the same kind (CKD or not) as the source are listed
		if  (curTargetEssName != null && curHiLitedSourceLss != null &&
		    !selectTargetESS.getSelectedItem().equals(firstTargetEssChoice)) {
 			sourceIsCKD = wbCsUtil.isLSSCKD(curHiLitedSourceLss.getLogicalAddress());
			rsClientPhysicalControlUnit currPCU =
					(rsClientPhysicalControlUnit)pprcApplet.pControlUnits.get(curTargetEssName);
 			Vector allTargetLss = currPCU.getClientLogicalControlUnits();
			for (int k=0; k<allTargetLss.size(); k++) {
				rsClientLogicalControlUnit clientLcu = 
					(rsClientLogicalControlUnit)allTargetLss.elementAt(k);

				if (sourceIsCKD == wbCsUtil.isLSSCKD(clientLcu.getLogicalAddress())) {

					String lcuDisplayAddress = clientLcu.getLcuDisplayAddress();
					int lcuAddr           = clientLcu.getLogicalAddress();
					int ssid              = clientLcu.getSSID();
					rsClientLssClone discriptor = new rsClientLssClone(pprcApplet,
					                                         lcuDisplayAddress, lcuAddr, ssid);
					targetLss.addElement(discriptor); 	
				}
			}			
		}
        addLssToLssPanel(targetLss, targetLssDisplayPanel, targetLssScrollPane, TARGET_PANEL);

	}

	/** 
	 */
	
	public void leftClickLss(rsClientLssClone subSystem, MouseEvent event) 
	{
	    // The pane is found from the parent of the clicked clone, so the same handler serves both
	    // LSS panes.
	    rsLssDisplayPanel panel = (rsLssDisplayPanel)((rsClientLssClone)event.getComponent()).getParent();
		
		if (panel.equals(sourceLssDisplayPanel)) {
			leftClickSourceLss(subSystem);
		} else if (panel.equals(targetLssDisplayPanel)) {
			leftClickTargetLss(subSystem);
		}
		
        return;
	}

	/** 
	 */
	
	public void leftClickSourceLss(rsClientLssClone subSystem) 
	{ 
	    // Clicking the source LSS that is already highlighted does nothing. In view mode a new
	    // source enables the adapter choice; in work mode it enables the target choice instead.
	    if (subSystem != curHiLitedSourceLss) {
			if (curHiLitedSourceLss != null) {
				curHiLitedSourceLss.deHiLite();
			}
			curHiLitedSourceLss = subSystem;

			if (inViewPathsMode) {
				selectAdapter.setEnabled(true);
			} else {
				selectTargetESS.setEnabled(true);		
					
				// The target list is reloaded only when isSameType says the listed targets are not
				// of the new source's kind; otherwise the current target pane and its highlight
				// stay.
				if (!isSameType()) {
					loadNdisplayTargetLss();
				}           
			}
			
			loadAdaptersToPanel();                             
		} 
	}

	/** 
	 */
	
	public void leftClickTargetLss(rsClientLssClone subSystem) 
	{
 		// this can be called when no change in hi lited.  Leave the paths there
	    
	    boolean deHiLited = false;
	      
	    // The adapters are loaded only when no target was highlighted before; moving from one
	    // target to another keeps the adapter list.
	    if (subSystem != curHiLitedTargetLss) {
			if (curHiLitedTargetLss != null) {
			 	curHiLitedTargetLss.deHiLite();
			 	deHiLited = true;
			} 
			curHiLitedTargetLss = subSystem;							

			selectAdapter.setEnabled(true);		
	      
	        if (!deHiLited) {
			    loadAdaptersToPanel();                                  
	        }	  
		}				
	}

	/** 
	 * function isSameType
	 */
	
	private boolean isSameType()
	{
		// Compares the fixed-block status of the source LSS with that of the first listed target.
		// With no source or an empty target list the result is false, which makes
		// leftClickSourceLss reload the targets.
		boolean bSame = false;
		if (curHiLitedSourceLss != null && targetLss.size() > 0) {
			bSame = wbCsUtil.isLSSFixedBlock(curHiLitedSourceLss.getLogicalAddress())
			        == wbCsUtil.isLSSFixedBlock(((rsClientLssClone)targetLss.elementAt(0)).getLogicalAddress());
		}
		return bSame;	
	}

	/** 
	 */
	
	public void clearHiLitedSourceLss() 
	{ 
	    if (curHiLitedSourceLss != null) {
			curHiLitedSourceLss.deHiLite();
			curHiLitedSourceLss = null;
	    }
	}

	/** 
	 */
	
	public void clearHiLitedTargetLss() 
	{ 
		if (curHiLitedTargetLss != null) {
			curHiLitedTargetLss.deHiLite();
			curHiLitedTargetLss = null;
		}
	}

	/** 
	 * function clearSourceLssData
	 */
	
	private void clearSourceLssData()
	{
        // Only the list and highlight are cleared; the callers rebuild the display panel
        // afterwards.
        sourceLss.removeAllElements();
        clearHiLitedSourceLss();                
	}
	
	/** 
	 * function clearTargetLssData
	 */
	
	private void clearTargetLssData()
	{
        targetLss.removeAllElements();
        clearHiLitedTargetLss();                
	}

	/** 
	 */
	
	private void clearAdaptersData()
	{
        adapters.removeAllElements();
        clearAllHiLitedAdapters();  
	}

	/**
	 * Returns the ESCON storage or switch adapters of the source LSS that are connected
	 * to the target ESS, or null if the source LSS has no such adapters at all.
	 */

	private Vector getEsconStorageDevices()
	{   
		// A source adapter counts only if it is ESCON and of storage or switch type.
		// foundESSAdapters is set for any such adapter, even one not connected to the target, so
		// an empty result means such adapters exist but none reach the target ESS.
		Vector esconDevices = new Vector();
		
        String curSourceEssName = ((rsFocus)essFocusItems.elementAt(selectSourceESS.getSelectedIndex())).name;
		String curSourceLssAddr = Integer.toString(curHiLitedSourceLss.getLogicalAddress());
        String curTargetEssName = ((rsFocus)essFocusItems.elementAt(selectTargetESS.getSelectedIndex())).name;
        boolean foundESSAdapters = false;
		
		Vector systemAdapters = pprcApplet.appletManager.getSystemAdapters(curSourceEssName, curSourceLssAddr);
		
        for (int k=0; k < systemAdapters.size(); k++) {  
			rsClientAdapter adapter = (rsClientAdapter)systemAdapters.elementAt(k);

			if (!adapter.isESCONprotocol()) continue;
			if (!adapter.isStorageType() && !adapter.isSwitchType()) continue;
			
			String[] connectedESS = adapter.getConnectedPhysicalControlUnits();
			
			foundESSAdapters = true;
			boolean match = false;
			
			for (int l=0; (!match && l < connectedESS.length); l++) {
				if (curTargetEssName.equals(connectedESS[l])) {
					esconDevices.addElement(adapter);
					match = true;
				}
			}
        }
		if (!foundESSAdapters) {
			esconDevices = null;
		}  
		
		return esconDevices;
	} 

    /**
	 * Loads the adapters matching the current source/target selection and the selected
	 * adapter type into the adapter panel.
	 */
	 
	private void loadAdaptersToPanel()
	{		 
		// curSourceEssName and curTargetEssName first hold the visible item text, used only for
		// the placeholder checks, and are replaced by the full ESS names from essFocusItems once a
		// selection is confirmed.
		int error = 0;
        boolean srcSelected = false;
        boolean targSelected = false;
        boolean noAvailableDevices = false;
		 
		String curSourceEssName = selectSourceESS.getSelectedItem();
		String curTargetEssName = selectTargetESS.getSelectedItem();

		// Once a real adapter type is chosen the placeholder panel gives way to the adapter
		// display panel.
		if (adapterScrollPane.getComponent(0) == blankAdaptersDisplayPanel &&
		    !selectAdapter.getSelectedItem().equals(firstAdapterChoice)) {
                adapterScrollPane.remove(blankAdaptersDisplayPanel);
                adapterScrollPane.add(adaptersDisplayPanel);
		}
		 		
		if(!curSourceEssName.equals(firstSourceEssChoice) &&
		    curHiLitedSourceLss != null) {
		    srcSelected = true;
		}

		if (!inViewPathsMode) {
			if(!curTargetEssName.equals(firstTargetEssChoice) &&
		   		curHiLitedTargetLss != null) {
		   		 targSelected = true;
			}
		}


		// View mode needs a source ESS and LSS; work mode also needs a target ESS and LSS.
		// Otherwise the pane is cleared and shown empty.
		if (srcSelected && (inViewPathsMode || targSelected)) {

			curSourceEssName = ((rsFocus)essFocusItems.elementAt(selectSourceESS.getSelectedIndex())).name;
			int sourceLssAddr = curHiLitedSourceLss.getLogicalAddress();
			String curSourceLssAddr = Integer.toString(sourceLssAddr);
			
			if (!inViewPathsMode) {
			   curTargetEssName = ((rsFocus)essFocusItems.elementAt(selectTargetESS.getSelectedIndex())).name;
			   int targetLssAddr = curHiLitedTargetLss.getLogicalAddress();
			}

			// Earlier adapters and highlights are dropped before the new list is loaded.
			clearAdaptersData();

			String adapterType = selectAdapter.getSelectedItem();  
			if (adapterType.equals(ALL_TYPES)) {
				adapters = 
					   pprcApplet.appletManager.getSystemAdapters(curSourceEssName, curSourceLssAddr);
			} else if (adapterType.equals(ESCON_TYPE)) {
				if (inViewPathsMode) {
					addAdaptersToAdaptersVector(curSourceEssName, sourceLssAddr, adapterType);
				} else {	
					// In work mode ESCON lists only storage or switch adapters connected to the
					// target ESS. A null result becomes an empty list shown as "no adapters
					// available"; an empty result is shown as "no adapters match".
					adapters = getEsconStorageDevices();
					// null when the source has no ESCON storage or switch adapters
					if (adapters == null) {
						adapters = new Vector();					
					} else if (adapters.size() == 0) {
						noAvailableDevices = true;  
					}
				}
			}  else {

				// This branch covers FCP and Host. In view mode FCP adapters are filtered from the
				// source LSS; in work mode they come from the connectivity data.
				if (FCPdevicesExist) {
	
					if (inViewPathsMode) { 
					    addAdaptersToAdaptersVector(curSourceEssName, sourceLssAddr, adapterType);					
					} else {
						// The connectivity task is sent at most once per change, since
						// requestFCPConnect clears requireNewFCPConn; until FCPConnectData becomes
						// valid the adapter list stays empty.
						if (requireNewFCPConn) {
							reloadFCPConnect = false;
							requestFCPConnect();							
						}
						if (FCPConnectData.isValid()) {
		                    adapters = getSourceFCPStorageDevices(curSourceEssName, curSourceLssAddr);
							if (adapters.size() == 0) {
								noAvailableDevices = true;
							}
		                }
					       
					}
		       } else if (adapterType.equals(HOST_TYPE)) {  
					addAdaptersToAdaptersVector(curSourceEssName, sourceLssAddr, adapterType);
		       } 
			}  //	!adapterType.equals(ALL_TYPES) && !adapterType.equals(ESCON_TYPE)

   	       // An empty list gets a message panel unless an FCP connectivity request is awaited in
   	       // work mode; in that case the else branch runs and the pane shows only filler rows
   	       // until the result arrives.
   	       if (adapters.size() <= 0 && 
		              (!pendingFCPConnRequest || inViewPathsMode || !FCPdevicesExist) ) {
			   if(!adapterType.equals(firstAdapterChoice)) {
				   if (noAvailableDevices) {
                        // A new message panel replaces blankAdaptersDisplayPanel, so the swap
                        // check at the top of this method compares against the message panel from
                        // then on.
                        blankAdaptersDisplayPanel =
                                 new rsPathsSelectFocusPanel(
						                             pprcApplet.getResourceText("NO_ADAPTERS_MATCH_SELECTION"),
						                             plain12Font); 				    				   
				   } else {
                        blankAdaptersDisplayPanel =
                                 new rsPathsSelectFocusPanel(pprcApplet.getResourceText("NO_ADAPTERS_AVAILABLE"),
						                             plain12Font); 				    				   
				   } 					 
                   adapterScrollPane.removeAll();						 
                   adapterScrollPane.add(blankAdaptersDisplayPanel);	                                					 				
                   adapterScrollPane.validate();	              		   
			   }						    

		   } else {

		       addAdaptersToAdaptersPanel();
		   }
		   
		} else {

			clearAdaptersData();
			addAdaptersToAdaptersPanel();
		}

        // The info window text follows each reload, since the highlighted adapters may have been
        // cleared.
        if (infoWindow.isVisible()) {
		    infoWindow.setInfoText(getInfoText());
		} 
 
	}
		
	/** 
	 * Returns the adapters of the given logical subsystem whose SAIDs are source SAIDs
	 * of the FCP connectivity data.
	 */

	private Vector getSourceFCPStorageDevices(String curEssName, String curLssAddr)
	{  
		Vector fcpDevices = new Vector();
		
		// Invalid connectivity data or a missing name or address gives an empty list, which
		// loadAdaptersToPanel reports as no matching adapters.
		if (!FCPConnectData.isValid() || curEssName == null || curLssAddr == null) {
			return fcpDevices;
		}

		int sourceSaIds[] = FCPConnectData.getSourceSAIDs();
		
		Vector systemAdapters = pprcApplet.appletManager.getSystemAdapters(curEssName, curLssAddr);

        // For each source SAID of the connectivity data the first adapter whose hex SAID has the
        // same value is taken: "0014" parses to 20. A matched adapter is removed from
        // systemAdapters so it cannot match a second time, and the result follows the order of the
        // source SAIDs.
        for (int k=0; k < sourceSaIds.length; k++) {  

			boolean matchSaid = false;
			
		    for (int l=0; (!matchSaid && l < systemAdapters.size()); l++) {  
				rsClientAdapter adapter = (rsClientAdapter)systemAdapters.elementAt(l);
                if (Integer.parseInt(adapter.getSaId(), 16) == sourceSaIds[k]) {
					fcpDevices.addElement(adapter);
					systemAdapters.removeElementAt(l);
					matchSaid = true;
				}
			}
        }
		
		return fcpDevices;
	} 

	/** 
	 * function  getTargetFCPStorageDevices
	 */

	private Vector getTargetFCPStorageDevices()
	{  
		// Each highlighted adapter becomes one device whose port choices are its target SAIDs from
		// the connectivity data, written as four-digit hex; a highlighted switch adapter sets
		// switchExists.
		Vector fcpDevices = new Vector();
		
		if (!FCPConnectData.isValid()) {
			return fcpDevices;
		}

		for (int srcCtr=0; srcCtr<hiLitedAdapters.size(); srcCtr++) {
			rsClientAdapter adapter = (rsClientAdapter)hiLitedAdapters.elementAt(srcCtr);
			if (!switchExists && adapter.isSwitchType()) switchExists = true;
			int sourceNmbr = Integer.parseInt(adapter.getSaId(), 16);
			   int targetSaId[] = FCPConnectData.getTargetSAIDs(sourceNmbr);
			   Vector targetPorts = new Vector();
			   for (int trgtCtr=0; trgtCtr < targetSaId.length; trgtCtr++) {
               	   targetPorts.addElement(getHexStringWithZeros(targetSaId[trgtCtr], 4));
			   }     				   
  	           rsDeviceAndPort dap = 
				   new rsDeviceAndPort(pprcApplet, 
												adapter.getSaId(),
												adapter.getSequenceNumber(), 
												adapter.getConnectionType(),
 												adapter.getConnectionProtocol(),																	  
				                                targetPorts);	
   	          fcpDevices.addElement(dap);
		}
		
		return fcpDevices;
	} 

	/** 
	 * function getHexStringWithZeros
	 */

	private String getHexStringWithZeros(int number, int zeros)
	{ 	  
    	// Pads the hex form with leading zeros up to the given width: (20, 4) gives "14" and then
    	// "0014". A hex form longer than the width, such as 0x12345 for width 4, gives an empty
    	// string. zeroCount never equals zeros, since the hex form always has at least one digit.
    	String str = Integer.toHexString(number);
    	int zeroCount = zeros - str.length(); 	

    	if (zeroCount >= 0 && zeroCount < zeros) {
 	        for (int k=0; k<zeroCount; k++) {
    		   str = new StringBuffer("0").append(str).toString();
   			}   
    	} else {
    		str = "";
    	}

        return str;
    } 

	/**
	 * Builds the name of the FCP connectivity task from the identification
	 */
				
    private String genFCPTaskName(int taskID)
    {
    	// The name is "FCPConn#" followed by the identification in hex: 255 gives "FCPConn#ff".
    	StringBuffer sb = new StringBuffer(32);

		sb.append("FCPConn");
		sb.append("#");
				
		sb.append(Integer.toHexString(taskID));

    	return sb.toString();
	}

	/** 
	 * function requestFCPConnect
	 */
	
	private void requestFCPConnect()
	{
		// Sends a fibre connectivity task of type 12 for the selected source and target ESS and
		// LSS, with empty device arrays; it is submitted, not saved.
		String curSourceEssName = 
		       ((rsFocus)essFocusItems.elementAt(selectSourceESS.getSelectedIndex())).name;  
		String curTargetEssName = 
		      ((rsFocus)essFocusItems.elementAt(selectTargetESS.getSelectedIndex())).name;
		int sourceLssAddr = curHiLitedSourceLss.getLogicalAddress();
		int targetLssAddr = curHiLitedTargetLss.getLogicalAddress();
		int taskID = pprcApplet.appletManager.getIdentification();
		String taskName = genFCPTaskName(taskID);
		String newTaskDes = "Fibre connectivity from ESS " + curSourceEssName + " to ESS " + 
		                    curTargetEssName;    	
		int newTaskType = 12;
		wbCsTaskOptions newTaskOptions = new wbCsTaskOptions();			
		String[] deviceA = new String[0];
		String[] deviceB = new String[0];
		boolean save = false;
		boolean submit = true;		
		
		int sourceSSID = curHiLitedSourceLss.getSSID();
		int targetSSID = curHiLitedTargetLss.getSSID();

		Object newTaskParms = null;

		// Flags change before the submit: requireNewFCPConn is cleared so loadAdaptersToPanel does
		// not send again, and pendingFCPConnRequest is set so it waits instead of showing an
		// empty-result message.
		requireNewFCPConn = false;
        pendingFCPConnRequest = true;
 
        try {
			pprcApplet.taskManager.submitPathTask(taskID, taskName, 
	                                             newTaskDes, newTaskType, newTaskOptions,
	                                             curSourceEssName, sourceLssAddr, sourceSSID, curTargetEssName, targetLssAddr,
	                                             targetSSID, deviceA,
		                                         deviceB, save, submit);											
		} catch (rsServerException e) {

            if (e.exceptionCode == 14) {

                showStatusWindow(null, pprcApplet.getResourceText(e.failureReason));
                return;
            }
            
            String errMsg;	
            if (e.exceptionCode == 4) {
                if (submit) {
                    errMsg = "Task submit failed: " + pprcApplet.getResourceText(e.failureReason);
                } else {
                    if (e.userExceptionCode == 10) {
                        errMsg = pprcApplet.getResourceText(e.failureReason);
                        showTaskWizardDefineTaskWindow();   
                    } else {
                        errMsg = "Task save failed: " + pprcApplet.getResourceText(e.failureReason); 
                    }
                }
            } else {
                if (submit) {
                    errMsg =  "Task submit failed: " + "Server Error"; 
                } else {
                    errMsg =  "Task save failed: " +   "Server Error";
                }
            }								
											   
		    showStatusWindow(null, errMsg);
			return;
		}

	}

	/** 
	 * Fetches the FCP connectivity data from the server and redisplays the adapters.
	 */

    public void getFCPConnect()
    {
    	// The fetch happens only in work mode when reloadFCPConnect is set. A communication
    	// failure leaves empty connectivity data, which shows no FCP adapters.
    	if (!inViewPathsMode && reloadFCPConnect){ 
    	    int taskID = pprcApplet.appletManager.getIdentification();
    	    String taskName = genFCPTaskName(taskID);
            try {
		         FCPConnectData = pprcApplet.appletManager.server.getFCPConnect(taskID, taskName);
            } catch (Exception e) {
            	FCPConnectData = new wbCsFCPConnect();	   	   	
                System.out.println("rsPathsMainPanel: Communication failure obtaining FCP connectivity information");
                e.printStackTrace();
            }
    	}
        // Both flags are cleared in every case, so loadAdaptersToPanel can now show the adapters
        // or the empty-result message.
        reloadFCPConnect = false;		
        pendingFCPConnRequest = false;
		loadAdaptersToPanel();
    }

	/** 
	 * sets value for reload FCP connect data
	 */
    
    public void setReloadFCPConnect(boolean reload)
    {
    	// processAfterPanelSwitch and getFCPConnect read this flag; getFCPConnect clears it after
    	// its fetch.
    	reloadFCPConnect = reload;
    }

    public void setReinitPending(boolean pending)
    {
    	// processAfterPanelSwitch reads and clears this flag, rebuilding the focus choices when
    	// the panel is next shown.
    	reinitPending = pending;
    }

	/** 
	 * The fibre connectivity task failed: stop waiting for it and show the adapters without
	 * connectivity data, as a failed fetch in getFCPConnect does.
	 */

    public void handleFailedFCPConnect()
    {
        // Clearing pendingFCPConnRequest lets loadAdaptersToPanel report the empty result instead
        // of keeping the filler rows.
        FCPConnectData = new wbCsFCPConnect();
        reloadFCPConnect = false;
        pendingFCPConnRequest = false;
        loadAdaptersToPanel();
    }
	
    /** 
	 * function addAdaptersToAdaptersVector - adds the adapters of the source LSS matching
	 * the adapter type
	 */
	
	private void addAdaptersToAdaptersVector(String curSourceEssName, int sourceLssAddr, String adapterType)
	{
        // Appends to adapters, which the caller has already cleared. ESCON keeps ESCON-protocol
        // adapters, FCP keeps FCP-protocol adapters, and Host keeps host-type adapters; any other
        // type string keeps none.
        int k;
		String curSourceLssAddr = Integer.toString(sourceLssAddr);

		Vector systemAdapters = pprcApplet.appletManager.getSystemAdapters(curSourceEssName, curSourceLssAddr);
		
        for (k=0; k < systemAdapters.size(); k++) {
			rsClientAdapter adapter = (rsClientAdapter)systemAdapters.elementAt(k);
			boolean typeMatch = (adapterType.equals(ESCON_TYPE) && adapter.isESCONprotocol()) ||
 			                    (adapterType.equals(FCP_TYPE) && adapter.isFCPprotocol()) ||
 			                    (adapterType.equals(HOST_TYPE) && adapter.isHostType());   							
			if(typeMatch) adapters.addElement(adapter);        	
        }  
	}

}
