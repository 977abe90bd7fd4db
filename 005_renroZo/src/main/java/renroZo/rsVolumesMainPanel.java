/*
 * Builds and runs the volumes view: two scroll panes list the volumes of the lcu or host picked in
 * the source and target choosers, which are filled from the applet's lControlUnits and hosts
 * tables. A redisplay asks the chosen rsFocus object for its volumes, refreshes them, drops those
 * the filter flags hide and lays them out as rows of alternating color. Choosing the same entry on
 * both sides, or a host, puts clone rows in the target pane that mirror source volumes. Left and
 * right clicks pick source and target volumes, one pair at a time or, in multiple selection mode,
 * as parallel lists checked for matching lss, type group and capacity. The wizard windows call
 * back into the handlers here, and these end in defineTask, which submits the picked volumes as
 * one pair task.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  <code>rsVolumesMainPanel</code> displays the source and target
 *  volumes panels.  It also paints the pull down menus for
 *  selecting the source and target logical subsystems.  It also
 *  handles the actions for buttons on the Volumes panel.
 */
 
public class rsVolumesMainPanel extends Panel 
    implements ActionListener, 
               ItemListener, 
               rsFindWindowActions, 
               rsTwSelectTaskWindowActions, 
               rsTwSelectCopyWindowActions, 
               rsTwSelectPathWindowActions, 
               rsTwSpecifyCuWindowActions,
	       rsTwDefineTaskWindowActions,
               rsGtCreateTaskWindowActions,
	       rsTwSelectConduitWindowActions,
	       rsTwSelectWithdrawFCWindowActions {

    /**
     * Longest display name shown in full in a chooser; longer names are cut to this many
     * characters plus "...", so a 40-character name shows its first 27 characters and the
     * ellipsis.
     */
    public static final int CHOICE_WIDTH = 27; 
    /**
     * Length of filterStates; the constants below are its indexes, from 0 to 8.
     */
    public static final int NUM_FILTER_STATES = 9;

    /**
     * When filterStates holds true here, filterVolumesInDisplay returns at once and refreshVolumes
     * repaints the existing rows instead of rebuilding them.
     */
    public static final int SHOW_ALL_VOLUMES = 0;
    /**
     * The only flag that initPanel starts false; all the others start true.
     */
    public static final int FILTER_VOLUMES = 1;
    public static final int SHOW_CKD_VOLUMES = 2;
    public static final int SHOW_FB_VOLUMES = 3;
    public static final int SHOW_NORMAL_VOLUMES = 4;
    public static final int SHOW_SOURCE_VOLUMES = 5;
    public static final int SHOW_TARGET_VOLUMES = 6;
    /**
     * This flag and the next take effect only on volumes whose state reports isPPRC, and only when
     * at least one of the two is on.
     */
    public static final int SHOW_SUSPENDED_VOLUMES = 7;
    public static final int SHOW_NON_SUSPENDED_VOLUMES = 8;

    /**
     * Only ids of these two lengths reach the search; handleFindWindowOk answers any other length
     * with a status message.
     */
    private static final int SERIALNUMBER_LENGTH = 8;
    private static final int LABEL_LENGTH = 6;

    private static final int BUTTON_WIDTH = 70;
    private static final int BUTTON_HEIGHT = 23;

    private static final int MAX_RIGHTCLICKS = 1;

    /**
     * Row height in pixels used for layout and scrolling: addVolumesToPanel sizes the row panel to
     * the row count times this value, and one arrow step scrolls one row. 12 volumes give a panel
     * 840 pixels tall.
     */
    private static final int CLIENT_VOLUME_HEIGHT = 70;

    /**
     * Pixels taken off the scroll pane width when sizing the inner panels.
     */
    private static final int SCROLLPANE_PANEL_MARGIN = 5;

    // Class Components

	    private rsBaseButton filterButton;
	    private rsBaseButton findButton;
	    private rsBaseButton multipleModeButton;
	    private rsBaseButton infoPanelButton;
	    private rsBaseButton legendButton;
	    
    private Label volumeLabel;
    
    /**
     * Owner applet; it supplies the focus tables, the info window, resource text, the task manager
     * and refresh calls.
     */
    private rsPprcApplet pprcApplet;
    private Frame parentFrame;

	    /**
	     * Wizard state shared with the wizard windows; they set the task type, options and names,
	     * and defineTask reads them back.
	     */
	    private rsTaskWizardObject taskWizardObj;
    // Colors and fonts
    private Color hdrColor = rsAppletCommon.hdrColor;
    private Color txtColor = rsAppletCommon.txtColor;
    private Color bgColor = rsAppletCommon.bgColor;
    private Color sourceUnitColor = rsAppletCommon.sourceUnitColor;
    private Color targetUnitColor = rsAppletCommon.targetUnitColor;
    private Color normalUnitColor = rsAppletCommon.normalUnitColor;

    private Color buttonColor = bgColor;
    private Color displayBgColor = rsAppletCommon.displayBgColor;
    private Color listbgColor = rsAppletCommon.ListBgColor;

    private Font plain10Font = rsAppletCommon.plain10Font;
    private Font plain14Font = rsAppletCommon.plain14Font;
    private Font plain12Font = rsAppletCommon.plain12Font;
    private Font plain20Font = rsAppletCommon.plain20Font;

    private Font mono12Font = rsAppletCommon.mono12Font;

    // ActionListener Strings
    private String findButtonAC = "findButtonAC";
    private String filterButtonAC = "filterButtonAC";
    private String multipleModeButtonAC = "multipleModeButtonAC";
    private String infoPanelButtonAC = "infoPanelButtonAC";
    private String legendButtonAC = "legendButtonAC";

    // Panels
    private rsBasePanel findFilterButtonPanel;
    private rsBasePanel multipleModeButtonPanel;
    private rsBasePanel infoPanelButtonPanel;
    private rsBasePanel legendButtonPanel;
    private rsBasePanel volumeLabelPanel;
    /**
     * Lower button row: find and filter on the left, the multiple mode button in the center, the
     * info button on the right.
     */
    private rsBasePanel buttonsPanel;
    private rsBasePanel topPanel;
    
    /**
     * Sorted rsFocus entries from lControlUnits and hosts. Once a chooser no longer starts with
     * the firstFocusChoice placeholder, its item i is focusItems entry i; while the placeholder is
     * there, positions run one higher.
     */
    private Vector focusItems;

    /**
     * Pending source volume; in multiple mode it is cleared again as soon as its target is chosen.
     */
    private rsClientVolume curLeftClickedVol;
    /**
     * Target of the pair in single mode; it is the source volume itself when that volume was
     * right-clicked for both roles.
     */
    private rsClientVolume curRightClickedVol;
    /**
     * Volume the info window describes; updateInfoWindow compares it with the window's current
     * volume to tell whether the selection changed.
     */
    private rsClientVolume curClickedVol;
    /**
     * Display addresses of the parent lcu of the first source and the first target picked in
     * multiple mode; every later pick on that side must match.
     */
    private String curSourceLcuId;
    private String curTargetLcuId;
    /**
     * In multiple mode leftClickVols and rightClickVols grow together, one element each, so entry
     * i of both is one source/target pair. bothClickVols holds volumes right-clicked onto
     * themselves; defineTask later moves them into one of the other two lists according to the
     * task options.
     */
    private Vector leftClickVols;
    private Vector rightClickVols;
    private Vector bothClickVols;

    // Source panel components
    private rsFocusChoice sourceFocusChoice;
    private ScrollPane sourceVolumesScrollPane;
    private rsVolumesSelectFocusPanel sourceVolumesSelectFocusPanel;
    private rsVolumesDisplayPanel sourceVolumesDisplayPanel;
    private Vector sourceVolumesInDisplay;
    private Vector sourceBlankVolumesInDisplay;

    // Target panel components
    private rsFocusChoice targetFocusChoice;
    private ScrollPane targetVolumesScrollPane;
    private rsVolumesSelectFocusPanel targetVolumesSelectFocusPanel;
    private rsVolumesDisplayPanel targetVolumesDisplayPanel;
    /**
     * Holds both rsClientVolume and rsClientVolumeClone entries, so every reader tests the type
     * before casting.
     */
    private Vector targetVolumesInDisplay;
    private Vector targetBlankVolumesInDisplay;

    // All panels component
    private boolean[] filterStates = new boolean[NUM_FILTER_STATES];
    
    /**
     * Placeholder put at position 0 of an rsChoice chooser; code tests the selected item against
     * it with equals and item 0 against it with ==.
     */
    private String firstFocusChoice = "Select Focus Here";

    private rsStatusWindow statusWindow;
    private rsInfoWindow infoWindow;
    private wbCsStateIconsLegendWindow legendWindow;
    /**
     * Size of the info window; showInfoPanelWindow also places the window this width plus 10
     * pixels from the right edge of the screen.
     */
    private int INFO_WINDOW_WIDTH = 480;
    private int INFO_WINDOW_HEIGHT = 440;
    private int INFO_TEXTAREA_ROWS = 10;
    private int INFO_TEXTAREA_COLUMNS = 50;
	    private rsFindWindow findWindow;
	    private rsFilterVolumesWindow filterWindow;

	    private rsTaskWizardSelectTaskWindow         taskWizardSelectTaskWindow;
	    private rsTaskWizardSelectCopyWindow         taskWizardSelectCopyWindow;
	    private rsTaskWizardSelectPathWindow         taskWizardSelectPathWindow;
	    private rsTaskWizardSpecifyCuWindow          taskWizardSpecifyCuWindow;
	    private rsTaskWizardDefineTaskWindow         taskWizardDefineTaskWindow;
	    private rsGenericTaskCreateTaskWindow        genericTaskCreateTaskWindow;
	    private rsTaskWizardSelectConduitWindow      taskWizardSelectConduitWindow;
	    private rsTaskWizardSelectWithdrawFCWindow	 taskWizardSelectWithdrawFCWindow;

	    private Cursor waitCursor    = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
    private Cursor defaultCursor = Cursor.getDefaultCursor();
    /**
     * Monitor thread for curClickedVol; updateInfoWindow stops it before starting a new one when
     * the selected volume changes.
     */
    private rsVolumesMonitorThread currentMonitorThread;

    /**
     * True when one volume was picked as both source and target; the select task window then gets
     * task type 12, and the save and run handlers put curLeftClickedVol into bothClickVols.
     */
    private boolean singleDoubleClick = false;

    private static final int NONE_CLICK = 0;
    private static final int LEFT_CLICK = 1;
    private static final int RIGHT_CLICK = 2;
    /**
     * Multiple-mode step: LEFT_CLICK means a source waits for its target, RIGHT_CLICK means a pair
     * or a both-roles volume has just been completed, and NONE_CLICK makes right clicks do
     * nothing.
     */
    private int lastClick = NONE_CLICK;
    
    // Volume selection indices 
    private static final int NONE = 0;
    private static final int SOURCE_TARGET = 1;
    private static final int SOURCE_SINGLE  = 2;
    private static final int TARGET_SINGLE = 3;
    private static final int SOURCE_PAIR = 4;

    /**
     * actionPerformed reads the button's current label to decide whether to enter or leave
     * multiple mode.
     */
    private String enterMultipleModeString;
    private String exitMultipleModeString;

    private boolean inMultipleSelectionMode = false;

    private int volumeSelection;
    /**
     * When set, the next panel switch reloads all lcu states through asynchronousRefreshVolumes,
     * which clears this flag again.
     */
    public boolean reloadVolumeStates = false;
    private boolean forceReloadSource = false;
    private boolean forceReloadTarget = false;
    
    boolean monitorFlag = false;
    /**
     * Set when a save is refused with user code 10 and the define window reopens; the next save or
     * run then does not append the single-mode pair a second time. clearForNewTask resets it.
     */
    boolean retrySave = false;
    /**
     * True when the pending source was clicked in the target pane; a right click must then land on
     * that same volume.
     */
    boolean targetSource = false;
    /**
     * Set when the chosen source and target are under different lcus.
     */
    boolean pprcOnly = false;

    /**
     * True while the target pane holds clone rows; every highlight change on a volume is then
     * repeated on its clone.
     */
    private boolean cloneFlag = false;
    /**
     * False only during a click passed on from a clone row; the click handlers then treat the
     * volume as sitting in the target pane and keep the clone already stored in
     * newlyClickedCloneVol.
     */
    private boolean origVolumeClickedFlag = true;
    rsClientVolumeClone newlyClickedCloneVol;
    /**
     * True when the last shared display found at least one volume that is also shown in the source
     * pane.
     */
    private boolean prevHostShareFlag = false;

    /**
     * Scroll pane preferred sizes saved after a rebuild; paint rebuilds a side when its saved size
     * is null or differs from the current one.
     */
    private Dimension sourceVolumesPanelSize;
    private Dimension targetVolumesPanelSize;
    
    /**
     *  Class constructor.
     *  @param pprcApplet <code>rsPprcApplet</code> object
     */

    public rsVolumesMainPanel(rsPprcApplet pprcApplet) {

	// The grid has four columns: both button rows span all four, while each chooser and each
	// scroll pane spans two. Row 0 holds the title row, row 1 the choosers, row 2 the volume panes
	// and row 3 the lower buttons.
	try {
	    this.pprcApplet = pprcApplet;
	    parentFrame = pprcApplet.parentFrame;
	    taskWizardObj = pprcApplet.taskWizardObj;

	    infoWindow = pprcApplet.infoWindow;

	    // Must come before the layout code, which adds the panels and choosers created there.
	    getAllComponents();
	    
	    GridBagConstraints constraints = new GridBagConstraints();
	    setLayout(new GridBagLayout());

	    // Add buttons to top of panel
	    constraints.gridx = 0;
      constraints.gridy = 0;
	    constraints.gridwidth = 4;
	    constraints.gridheight = 1;
      constraints.fill = GridBagConstraints.HORIZONTAL;
	    constraints.anchor = GridBagConstraints.CENTER ;
	    constraints.weightx = 1.0;
	    constraints.weighty = 0.0;
	    constraints.insets = new Insets(5,6,10,10);
			((GridBagLayout)getLayout()).setConstraints(topPanel, constraints);
	    add(topPanel);
	    
	    // Add source focus choice to panel
	    constraints.gridx = 0;
      constraints.gridy = 1;
	    constraints.gridwidth = 2;
	    constraints.gridheight = 1;
      constraints.fill = GridBagConstraints.NONE;
	    constraints.anchor = GridBagConstraints.EAST ;
	    constraints.weightx = 0.0;
	    constraints.weighty = 0.0;
	    constraints.insets = new Insets(0,0,0,5);

	    // getAllComponents makes an rsChoice on Windows and an rsList elsewhere, so the chooser is
	    // cast to whichever class it is before it is laid out and added.
	    if (sourceFocusChoice instanceof rsChoice) {
		((GridBagLayout)getLayout()).setConstraints((rsChoice)sourceFocusChoice, constraints);
		add ((rsChoice)sourceFocusChoice);
		}
	    else {
		((GridBagLayout)getLayout()).setConstraints((rsList)sourceFocusChoice, constraints);
		add ((rsList)sourceFocusChoice);
		}

	    // Add target focus choice to panel
	    constraints.gridx = 2;
      constraints.gridy = 1;
	    constraints.gridwidth = 2;
	    constraints.gridheight = 1;
      constraints.fill = GridBagConstraints.NONE;
	    constraints.anchor = GridBagConstraints.EAST ;
	    constraints.weightx = 0.0;
	    constraints.weighty = 0.0;
	    constraints.insets = new Insets(0, 5, 0, 10);

	    if (targetFocusChoice instanceof rsChoice) {
		((GridBagLayout)getLayout()).setConstraints((rsChoice)targetFocusChoice, constraints);
		add ((rsChoice)targetFocusChoice);
		}
	    else {
		((GridBagLayout)getLayout()).setConstraints((rsList)targetFocusChoice, constraints);
		add ((rsList)targetFocusChoice);
		}
	    
	    // Add buttons to bottom of panel
	    constraints.gridx = 0;
      // The grid row comes from gridy, not from the order of add calls, so this button row lands
      // below the scroll panes added after it.
      constraints.gridy = 3;
	    constraints.gridwidth = 4;
	    constraints.gridheight = 1;
      constraints.fill = GridBagConstraints.HORIZONTAL;
	    constraints.anchor = GridBagConstraints.CENTER ;
	    constraints.weightx = 1.0;
	    constraints.weighty = 0.0;
	    constraints.insets = new Insets(0,6,5,10);
			((GridBagLayout)getLayout()).setConstraints(buttonsPanel, constraints);

	    add(buttonsPanel);
	    
	    // Add source scrollpane to panel
	    constraints.gridx = 0;
      constraints.gridy = 2;
	    constraints.gridwidth = 2;
	    constraints.gridheight = 1;
      constraints.fill = GridBagConstraints.BOTH;
	    constraints.anchor = GridBagConstraints.CENTER ;
	    constraints.weightx = 0.5;
	    constraints.weighty = 1.0;
	    constraints.insets = new Insets(10,10,5,5);
	    // Scroll bars are always shown when the runOnMSIE flag is set or the platform is not
	    // Windows; otherwise the pane keeps its default policy.
	    if (pprcApplet.runOnMSIE || !(pprcApplet.onMSWindows()))  {
		sourceVolumesScrollPane = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
	    }
	    else {
		sourceVolumesScrollPane = new ScrollPane();
	    }
	    // initPanel reads this starting size to size the placeholder panels, so the scroll panes
	    // must exist before initPanel runs.
	    sourceVolumesScrollPane.setSize(150, 100);
	    // One step of the vertical scroll bar moves one volume row.
	    sourceVolumesScrollPane.getVAdjustable().setUnitIncrement(CLIENT_VOLUME_HEIGHT);
	    ((GridBagLayout)getLayout()).setConstraints(sourceVolumesScrollPane, constraints);
	    add(sourceVolumesScrollPane);
	    
	    // Add target to panel
	    constraints.gridx = 2;
      constraints.gridy = 2;
	    constraints.gridwidth = 2;
	    constraints.gridheight = 1;
      constraints.fill = GridBagConstraints.BOTH;
	    constraints.anchor = GridBagConstraints.CENTER ;
	    constraints.weightx = 0.5;
	    constraints.weighty = 1.0;
	    constraints.insets = new Insets(10,5,5,10);

	    if (pprcApplet.runOnMSIE || !(pprcApplet.onMSWindows()))  {
		targetVolumesScrollPane = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
	    }
	    else {
		targetVolumesScrollPane = new ScrollPane();
	    }
	    targetVolumesScrollPane.setSize(150, 100);
	    targetVolumesScrollPane.getVAdjustable().setUnitIncrement(CLIENT_VOLUME_HEIGHT);
	    ((GridBagLayout)getLayout()).setConstraints(targetVolumesScrollPane, constraints);
	    add(targetVolumesScrollPane);
	    
	    this.setBackground(bgColor);
	    
	    // Runs last because it sizes the placeholder panels from the scroll panes and adds them to
	    // the panes.
	    initPanel();
	    
	} catch (Throwable e) {
	    handleException(e);
	}
	
    }

    /**
     *  Creates the buttons, label, panels and focus choices.
     */

    private void getAllComponents() {

	try {

	enterMultipleModeString = "Enter Multiple Selection Mode";
	exitMultipleModeString = "Exit Multiple Selection Mode";

	// Set up filter button
	filterButton = new rsBaseButton("Filter", filterButtonAC, buttonColor, BUTTON_WIDTH, BUTTON_HEIGHT);
	filterButton.addActionListener(this);
	
	// Set up find button
	findButton = new rsBaseButton("Find", findButtonAC, buttonColor, BUTTON_WIDTH, BUTTON_HEIGHT);
	findButton.addActionListener(this);

	// Set up multiple mode button
	multipleModeButton = new rsBaseButton(enterMultipleModeString, multipleModeButtonAC, buttonColor, 
					      getFontMetrics(rsAppletCommon.plain12Font).stringWidth(enterMultipleModeString) + 8, BUTTON_HEIGHT);
	multipleModeButton.addActionListener(this);

	// Set up info panel button
	String infoPanelText = "Information Panel";
	infoPanelButton = new rsBaseButton(infoPanelText, infoPanelButtonAC, buttonColor, 
					   getFontMetrics(rsAppletCommon.plain12Font).stringWidth(infoPanelText) + 8, BUTTON_HEIGHT);
	infoPanelButton.addActionListener(this);

	// Set up legend button
	legendButton = new rsBaseButton("Legend", legendButtonAC, buttonColor, 
					BUTTON_WIDTH, BUTTON_HEIGHT);
	legendButton.addActionListener(this);

	// Used to make the title label as tall as one line of the 20-point font plus 2 pixels.
	FontMetrics fontMetrics = getFontMetrics(plain20Font);

	// Set up volume label
	volumeLabel = new Label(pprcApplet.getResourceText("VOLUMES"), Label.LEFT);
	volumeLabel.setFont(plain20Font);
	volumeLabel.setForeground(hdrColor);
	volumeLabel.setSize(10, fontMetrics.getHeight() + 2);

	findFilterButtonPanel = new rsBasePanel(180,  BUTTON_HEIGHT + 1);
	findFilterButtonPanel.setBackground(bgColor);
	findFilterButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));
	findFilterButtonPanel.add(findButton);
	findFilterButtonPanel.add(filterButton);

	multipleModeButtonPanel = new rsBasePanel(80, BUTTON_HEIGHT + 1);
	multipleModeButtonPanel.setBackground(bgColor);
	multipleModeButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
	multipleModeButtonPanel.add(multipleModeButton);
  
	infoPanelButtonPanel = new rsBasePanel(180, BUTTON_HEIGHT + 1);
	infoPanelButtonPanel.setBackground(bgColor);
	infoPanelButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	infoPanelButtonPanel.add(infoPanelButton);

	legendButtonPanel = new rsBasePanel(180, BUTTON_HEIGHT + 1);
	legendButtonPanel.setBackground(bgColor);
	legendButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	legendButtonPanel.add(legendButton);

	volumeLabelPanel = new rsBasePanel(180,  BUTTON_HEIGHT + 1);
	volumeLabelPanel.setBackground(bgColor);
	volumeLabelPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));
	volumeLabelPanel.add(volumeLabel);

	// Title row: the volume label on the left and the legend button on the right.
	topPanel = new rsBasePanel(440, BUTTON_HEIGHT + 1);
	topPanel.setBackground(bgColor);
	topPanel.setLayout(new BorderLayout());
	topPanel.add(volumeLabelPanel,BorderLayout.WEST);
	topPanel.add(legendButtonPanel,BorderLayout.EAST);

	buttonsPanel = new rsBasePanel(440, BUTTON_HEIGHT + 1);
	buttonsPanel.setBackground(bgColor);
	buttonsPanel.setLayout(new BorderLayout());
	buttonsPanel.add(findFilterButtonPanel, BorderLayout.WEST);
	buttonsPanel.add(multipleModeButtonPanel, BorderLayout.CENTER);
	buttonsPanel.add(infoPanelButtonPanel, BorderLayout.EAST);

	// Set up source and target focus choice pull-down menus
	if (pprcApplet.onMSWindows()) {
	    sourceFocusChoice = new rsChoice();
	    targetFocusChoice = new rsChoice();
	}
	else {
	    sourceFocusChoice = new rsList(3);
	    targetFocusChoice = new rsList(3);
	    sourceFocusChoice.setBackground(listbgColor);
	    targetFocusChoice.setBackground(listbgColor);
	}

	sourceFocusChoice.setFont(mono12Font);
	sourceFocusChoice.setForeground(txtColor);
	targetFocusChoice.setFont(mono12Font);
	targetFocusChoice.setForeground(txtColor);

        } catch (Throwable e) {
            handleException(e);
        }
    }
    
    /**
     *  Handles an <code>Exception</code>.
     *
     *  @param e <code>Throwable</code> object for this exception
     */
    
    private void handleException(Throwable e) {
	
    }
    
    /**
     *  Initializes the volumes display.
     */
    
    private void initPanel() {
	// Every flag starts true except FILTER_VOLUMES, so all volumes show until the filter window
	// changes the flags.
	for (int i = 0; i < NUM_FILTER_STATES; i++) {
	    filterStates[i] = true;
	}
	filterStates[FILTER_VOLUMES] = false;
	// Source panel items
	sourceVolumesDisplayPanel =  new rsVolumesDisplayPanel();
	sourceVolumesDisplayPanel.setBackground(displayBgColor);
	// Placeholder shown in a pane until a focus is chosen; updateVolumesDisplayPanel swaps it for
	// the display panel, and reinitFocusChoices can put it back.
	sourceVolumesSelectFocusPanel = new rsVolumesSelectFocusPanel(pprcApplet.getResourceText("SELECT_FOCUS_FROM_ABOVE"), plain12Font);
	// Sized from the scroll pane, which is 150 by 100 from the constructor at this point, so the
	// placeholder starts at 145 by 100.
	sourceVolumesSelectFocusPanel.setSize(sourceVolumesScrollPane.getSize().width - SCROLLPANE_PANEL_MARGIN, 
					      sourceVolumesScrollPane.getSize().height);

	// Target panel items
	targetVolumesDisplayPanel =  new rsVolumesDisplayPanel();
	targetVolumesDisplayPanel.setBackground(displayBgColor);
	targetVolumesSelectFocusPanel = new rsVolumesSelectFocusPanel(pprcApplet.getResourceText("SELECT_FOCUS_FROM_ABOVE"), plain12Font);
	targetVolumesSelectFocusPanel.setSize(targetVolumesScrollPane.getSize().width - SCROLLPANE_PANEL_MARGIN, 
					      targetVolumesScrollPane.getSize().height);
	
	// Init choices, choice panels, arrays and panels
	initFocusChoices();
	sourceVolumesInDisplay = new Vector();
	sourceBlankVolumesInDisplay = new Vector();
	sourceVolumesScrollPane.add(sourceVolumesSelectFocusPanel);
	targetVolumesInDisplay = new Vector();
	targetBlankVolumesInDisplay = new Vector();
	targetVolumesScrollPane.add(targetVolumesSelectFocusPanel);

	// Starts in single selection mode with no lss bound and no click pending.
	inMultipleSelectionMode = false;
	curSourceLcuId = null;
	curTargetLcuId = null;
	pprcOnly = false;
	lastClick = NONE_CLICK;

	leftClickVols = new Vector();
	rightClickVols = new Vector();
	bothClickVols = new Vector();
    }
    
    /**
     *  Initializes the selection list choice components
     *  source and target.
     */
    
    private void initFocusChoices() {
	// lControlUnits entries go in before hosts, and the sort then fixes the order that chooser
	// positions map to.
	focusItems = new Vector();

	// Add logical subsystems
	addHashItemsToFocusItems(pprcApplet.lControlUnits);
	addHashItemsToFocusItems(pprcApplet.hosts);

	rsAppletCommon.sort(focusItems);

	// Only an rsChoice chooser gets the placeholder at position 0, selected; an rsList gets the
	// focus names alone.
	sourceFocusChoice.addItemListener(this);
	if (sourceFocusChoice instanceof rsChoice) {
	    sourceFocusChoice.addItem(firstFocusChoice);
	    sourceFocusChoice.select(0);
	    }

	targetFocusChoice.addItemListener(this);
	if (targetFocusChoice instanceof rsChoice) {
	    targetFocusChoice.addItem(firstFocusChoice);
	    targetFocusChoice.select(0);
	    }

	String item;

	// Both choosers receive the same entries in focusItems order, so one position means the same
	// focus on either side.
	for (int i = 0; i < focusItems.size(); i++) {
	    // If name is too long for pull-down menu, shorten it
	    item = ((rsFocus)focusItems.elementAt(i)).displayName;
	    if (item.length() > CHOICE_WIDTH) {
		sourceFocusChoice.addItem(item.substring(0, CHOICE_WIDTH) + "...");
		targetFocusChoice.addItem(item.substring(0, CHOICE_WIDTH) + "...");
	    }
	    else {
		sourceFocusChoice.addItem(item);
		targetFocusChoice.addItem(item);
	    }
	}	
    }

    /**
     * Rebuilds focusItems and both choosers from the current tables and keeps each side's choice
     * when a focus with the same name still exists. The names are read before the rebuild because
     * the old positions mean nothing once the new sort order is in place. A side whose focus is
     * gone gets the placeholder entry and panel back; a kept side is redrawn, the target as a
     * clone, shared or plain display according to cloneFlag and prevHostShareFlag.
     */
    public void reinitFocusChoices() {
	String oldSourceName = null;
	String oldTargetName = null;
	// Any exception while reading the current choice, such as a null item or a position outside
	// focusItems, leaves the name null, and that side falls back to the placeholder.
	try {
	  if (!sourceFocusChoice.getSelectedItem().equals(firstFocusChoice)) {
	    oldSourceName = ((rsFocus)focusItems.elementAt(sourceFocusChoice.getSelectedIndex())).name;
	  }
	} catch (Exception e) {}
	try {
	  if (!targetFocusChoice.getSelectedItem().equals(firstFocusChoice)) {
	    oldTargetName = ((rsFocus)focusItems.elementAt(targetFocusChoice.getSelectedIndex())).name;
	  }
	} catch (Exception e) {}

	focusItems.removeAllElements();

	// Add logical subsystems
	addHashItemsToFocusItems(pprcApplet.lControlUnits);
	addHashItemsToFocusItems(pprcApplet.hosts);

	rsAppletCommon.sort(focusItems);

	boolean foundSource;
	boolean foundTarget;
	sourceFocusChoice.removeAll();
	foundSource = false;
	int newSourceIndex = 0;
	if (oldSourceName != null) {
	  // Matched by name rather than by position, so a focus that moved in the new sort is still
	  // found, for example old position 3 and new position 5 after another unit sorted ahead of
	  // it.
	  for (int i = 0; !foundSource && i < focusItems.size(); i++) {
	    if (((rsFocus)focusItems.elementAt(i)).name.equals(oldSourceName)) {
	      newSourceIndex = i;
	      foundSource = true;
	    }
	  }
    }
	// A kept focus means no placeholder, so newSourceIndex is a focusItems position; a lost focus
	// puts the placeholder at position 0 and selects it.
	if (!foundSource) {
	    sourceFocusChoice.addItem(firstFocusChoice);
	    newSourceIndex = 0;
	}

	targetFocusChoice.removeAll();
	foundTarget = false;
	int newTargetIndex = 0;
	if (oldTargetName != null) {
	  for (int i = 0; !foundTarget && i < focusItems.size(); i++) {
	    if (((rsFocus)focusItems.elementAt(i)).name.equals(oldTargetName)) {
	      newTargetIndex = i;
	      foundTarget = true;
	    }
	  }
	}
	if (!foundTarget) {
	    targetFocusChoice.addItem(firstFocusChoice);
	    newTargetIndex = 0;
	}

	String item;

	for (int i = 0; i < focusItems.size(); i++) {
	    // If name is too long for pull-down menu, shorten it
	    item = ((rsFocus)focusItems.elementAt(i)).displayName;
	    if (item.length() > CHOICE_WIDTH) {
		sourceFocusChoice.addItem(item.substring(0, CHOICE_WIDTH) + "...");
		targetFocusChoice.addItem(item.substring(0, CHOICE_WIDTH) + "...");
	    }
	    else {
		sourceFocusChoice.addItem(item);
		targetFocusChoice.addItem(item);
	    }
	}
	
	// The selection is applied after every item is added, and a kept source is rebuilt under the
	// wait cursor.
	sourceFocusChoice.select(newSourceIndex);
	if (foundSource) {
        setWaitCursor();
	  displaySourceVolumesInPanel();
        setDefaultCursor();
	}
        // Puts the placeholder panel back in the pane in place of the display panel.
        if (!foundSource) {
	  sourceVolumesScrollPane.remove(sourceVolumesDisplayPanel);
	  sourceVolumesSelectFocusPanel.repaint();
	  sourceVolumesScrollPane.add(sourceVolumesSelectFocusPanel);
	  sourceVolumesScrollPane.validate();
	}

	targetFocusChoice.select(newTargetIndex);
	if (foundTarget) {
	  // With clone rows showing, the target is rebuilt in the same mode, and hiLiteClones copies
	  // the current highlights onto the new clone rows.
	  if (cloneFlag) {
	    if (prevHostShareFlag) {
      setWaitCursor();
		displaySharedTargetVolumesInPanel();
        setDefaultCursor();
	    }
	    else {
      setWaitCursor();
		displayClonedTargetVolumesInPanel();
        setDefaultCursor();
	    }
	    hiLiteClones();
	  }
	  else {
      setWaitCursor();
	    displayTargetVolumesInPanel();
        setDefaultCursor();
	  }
	}
        if (!foundTarget) {
	  targetVolumesScrollPane.remove(targetVolumesDisplayPanel);
	  targetVolumesSelectFocusPanel.repaint();
	  targetVolumesScrollPane.add(targetVolumesSelectFocusPanel);
	  targetVolumesScrollPane.validate();
	}
    }

    /**
     * Adds Hashtable items to Vector
     */

    private void addHashItemsToFocusItems(Hashtable hashtable) {
	rsClientVisual visual;
	String key;
	String name;

	// Each key gives one rsFocus whose name is the machine type, a colon and the key, so machine
	// type X with key 01 gives X:01. Keys must be Strings and values rsClientVisual objects, or
	// the casts fail.
	Enumeration keys = hashtable.keys();

	while (keys.hasMoreElements()) {
	    key = (String)keys.nextElement();
	    visual = (rsClientVisual)hashtable.get(key);

	    name = visual.getMachineType() + ":" + key;
	    rsFocus focus = new rsFocus(name, key, visual);
	    focusItems.addElement(focus);
	}
    }
    
    /**
     *  Paint foreground.
     *  @param g <code>Graphics</code> object to use to paint
     */
    
    public void paint(Graphics g) {
	// Painting also acts as a resize check: a side with a selection is rebuilt when its pane's
	// preferred size differs from the size saved at the last rebuild, which includes the first
	// paint, when nothing is saved yet.
	if (sourceFocusChoice.getSelectedIndex() >= 0) {
	    if (sourceVolumesPanelSize == null
	    || !sourceVolumesPanelSize.equals(sourceVolumesScrollPane.getPreferredSize())) {
               displaySourceVolumesInPanel();
	    }
	}
	
	if (targetFocusChoice.getSelectedIndex() >= 0) {
	    if (targetVolumesPanelSize == null
	    || !targetVolumesPanelSize.equals(targetVolumesScrollPane.getPreferredSize())) {
		// Equal positions mean both sides chose the same focus, so the target pane gets clones of
		// the source rows.
		if (targetFocusChoice.getSelectedIndex() == sourceFocusChoice.getSelectedIndex()) {
		    displayClonedTargetVolumesInPanel();
	    	}
		else {
	            displayTargetVolumesInPanel();
		}
            }
	}

	// Each label ends 2 pixels left of its chooser and sits one line height below the chooser's
	// top: a 50-pixel wide label before a chooser at x=200 starts at x=148.
	g.setFont(plain14Font);
	
	FontMetrics fontMetrics = getFontMetrics(plain14Font);
	
	String label = "Source:";
	g.drawString(label, sourceFocusChoice.getLocation().x - 2 - fontMetrics.stringWidth(label), 
		     sourceFocusChoice.getLocation().y + fontMetrics.getHeight());
	
	label = "Target:";
	g.drawString(label, targetFocusChoice.getLocation().x - 2 - fontMetrics.stringWidth(label), 
		     targetFocusChoice.getLocation().y + fontMetrics.getHeight());
	
    }
    
    /**
     *  Asynchronously refresh the volume states.  If more than 100 volumes
     *  are being updated, do a new refresh configuration.  Reset the states
     *  for each lcu and get updated volume states.
     */
    
    public void asynchronousRefreshVolumes() {
	boolean doRefreshCalled = false;
	
	// More than 100 rows across both panes, for example 80 source and 30 target, calls the
	// applet's doRefresh first; cancelRefresh follows later only in that case.
	if ((sourceVolumesInDisplay.size() + targetVolumesInDisplay.size()) > 100) {
	    pprcApplet.doRefresh();
	    doRefreshCalled = true;
	}
	
	Enumeration e = pprcApplet.lControlUnits.keys();
	String key;
	rsClientLogicalControlUnit unit;   
	
	// Every lcu in lControlUnits has its states reset, not only those on display, before
	// refreshVolumes reloads what is shown.
	while (e.hasMoreElements()) {
	    key = (String)e.nextElement();
	    unit = (rsClientLogicalControlUnit)pprcApplet.lControlUnits.get(key);
	    unit.resetStates();
	}
	
	refreshVolumes();
	
	if (doRefreshCalled == true) {
	    pprcApplet.cancelRefresh();
	}
	
	reloadVolumeStates = false;
    }
    
    /**
     *  Refresh source and target volume states.
     */
   
    public void refreshVolumes() {
        // With no filter active the existing rows are refreshed and repainted in place; with any
        // filter the panes are rebuilt, since new states can change which volumes pass.
        if (filterStates[SHOW_ALL_VOLUMES]) {
	    for (int i = 0; i < sourceVolumesInDisplay.size(); i++) {
	        ((rsClientVolume)sourceVolumesInDisplay.elementAt(i)).refresh();
	        ((rsClientVolume)sourceVolumesInDisplay.elementAt(i)).repaint();
	    }
	
	    for (int i = 0; i < sourceBlankVolumesInDisplay.size(); i++) {
	        ((rsBasePanel)sourceBlankVolumesInDisplay.elementAt(i)).repaint();
	    }
	
	    // Target rows may be volumes or clones, and both kinds are refreshed and repainted.
	    for (int i = 0; i < targetVolumesInDisplay.size(); i++) {
	        if (targetVolumesInDisplay.elementAt(i) instanceof rsClientVolume) {
		    ((rsClientVolume)targetVolumesInDisplay.elementAt(i)).refresh();
		    ((rsClientVolume)targetVolumesInDisplay.elementAt(i)).repaint();
		}
		else {
		    ((rsClientVolumeClone)targetVolumesInDisplay.elementAt(i)).refresh();
		    ((rsClientVolumeClone)targetVolumesInDisplay.elementAt(i)).repaint();
		}
	    }

	    for (int i = 0; i < targetBlankVolumesInDisplay.size(); i++) {
	        ((rsBasePanel)targetBlankVolumesInDisplay.elementAt(i)).repaint();
	    }
	}
	else {
        setWaitCursor();
	  displaySourceVolumesInPanel();
	  // Same choice of target display as elsewhere: equal positions give clones, a host on either
	  // side gives the shared display, and otherwise the plain target list.
	  if (sourceFocusChoice.getSelectedIndex() == targetFocusChoice.getSelectedIndex()) {
            displayClonedTargetVolumesInPanel();
	    }
	  else {
	    if (checkHostView() != 0) {
                displaySharedTargetVolumesInPanel();
	    }
	    else {
            displayTargetVolumesInPanel();
          }
	    }
        setDefaultCursor();
	}
	
	// Keeps an open info window in step with the refreshed states.
	if (infoWindow.isVisible()) updateInfoWindow();
    }
    
    /**
     *  The session of the selected logical subsystem; the client's subsystem data of this
     *  version holds no sessions, so it is INVALID_SESSION_ID.
     */
    public int getLSSSessionIDs() {
      return rsCommon.INVALID_SESSION_ID;
    }

    /**
     *  Close the information panel if it is open.
     */
    public void closeInfoPanel() {
      if (infoWindow.isVisible()) {
        infoWindow.setVisible(false);
        infoWindow.dispose();
      }
    }

    /**
     *  Handle panel switch actions.
     */
    
    public void processAfterPanelSwitch() {

	// Make sure information Panel is not visible 
	// ... so it gets placed in correct position
	if (infoWindow.isVisible()) {
	    infoWindow.setVisible(false);
	    infoWindow.dispose();
	}

	infoWindow.reSizeWindow(INFO_WINDOW_WIDTH, INFO_WINDOW_HEIGHT, INFO_TEXTAREA_ROWS, INFO_TEXTAREA_COLUMNS);

	// reloadVolumeStates picks the full state reload over the plain refresh.
	if (reloadVolumeStates) {
	    asynchronousRefreshVolumes();
	}
	else {
	    refreshVolumes();
	}
    }

    /**
     *  Add volumes to the specific volumes display panel.
     *  @param volumes The volumes in the display panel
     *  @param displayKind Source (1) or target display
     */

    private void addVolumesToPanel(Vector volumes, int displayKind) {
	int volsSize;
	rsClientVolume volume;
	rsClientVolumeClone volumeClone;

	Panel p = null;
	
	rsVolumesDisplayPanel displayPanel = null;
	ScrollPane scrollPane = null;

	Color rowColor;

	// Builds a new inner panel with one grid row per volume and installs it as the only child of
	// the chosen display panel. displayKind 1 picks the source side; every other value picks the
	// target side.
	volsSize = volumes.size();
	p = new Panel();

	if (displayKind == 1) {
	    displayPanel = sourceVolumesDisplayPanel;
	    scrollPane = sourceVolumesScrollPane;
	}
	else {
	    displayPanel = targetVolumesDisplayPanel;
	    scrollPane = targetVolumesScrollPane;
	}

	// The display panel stays hidden while its children are replaced and is shown again after
	// validation.
	displayPanel.setVisible(false);

	displayPanel.removeAll();
	
	GridBagLayout gbl = new GridBagLayout();
	p.setLayout(gbl);
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.BOTH;
	gbc.gridx = 0;
	gbc.anchor = GridBagConstraints.CENTER ;
	gbc.weightx = 1.0;
	gbc.weighty = 1.0;
	
	// Row width is the pane width minus its vertical scroll bar and the 5-pixel margin: a
	// 300-pixel pane with a 16-pixel bar gives 279.
	int w = scrollPane.getSize().width - scrollPane.getVScrollbarWidth() - SCROLLPANE_PANEL_MARGIN;

	for (int i = 0; i < volsSize; i++) {
	    gbc.gridy = i;
	    // Row color goes by position after filtering: even rows white, odd rows light gray. gridy
	    // is the vector index, so rows stack in vector order, and clones are tested first because
	    // both kinds can be present.
	    rowColor = ((i % 2) == 0) ? Color.white : Color.lightGray;
	    
	    // Check volume type
	    if (volumes.elementAt(i) instanceof rsClientVolumeClone) {
		volumeClone = (rsClientVolumeClone)volumes.elementAt(i);
		volumeClone.setRowColor(rowColor);
		gbl.setConstraints(volumeClone, gbc);
		p.add(volumeClone);
	    }
	    else {
		volume = (rsClientVolume)volumes.elementAt(i);
		volume.setRowColor(rowColor);
		gbl.setConstraints(volume, gbc);
		p.add(volume);
	    }
	}

	// Height is the row count times CLIENT_VOLUME_HEIGHT, so 7 volumes give 490 pixels and an
	// empty vector gives a panel of height zero.
	p.setSize(w, volsSize * CLIENT_VOLUME_HEIGHT);
	p.validate();
	
	// The display panel must use a GridBagLayout, or this cast fails.
	gbl = (GridBagLayout)displayPanel.getLayout();
	gbc = new GridBagConstraints();
	gbc.fill = GridBagConstraints.BOTH;
	gbc.anchor = GridBagConstraints.NORTH ;
	gbc.weightx = 1.0;
	gbc.weighty = 1.0;
	gbl.setConstraints(p, gbc);
	
	displayPanel.add(p);
	// The inner panel's size is passed to the display panel through setPanelSize before the pane
	// is validated.
	displayPanel.setPanelSize(p.getSize().width, p.getSize().height);
	displayPanel.validate();
	displayPanel.setVisible(true);
	scrollPane.validate();
    }

    /**
     *  Refresh the volumes in the vector.
     */

    private void refreshIndivVols(Vector vector) {
	// Every entry is refreshed through rsClientVisual, so volumes and clones may be mixed in the
	// vector.
	for (int i = 0; i < vector.size(); i++) {
	    ((rsClientVisual)vector.elementAt(i)).refresh();
	}
    }
    
    /**
     *  Go through and filter volumes according to the filter window.
     *  If the filter window is set to SHOW_ALL_VOLUMES, nothing is 
     *  done.
     *  @param vector <code>Vector</code> object to filter
     */
    
    private void filterVolumesInDisplay(Vector vector) {
        // Removes from the vector, in place, the volumes that the current flags hide.
        if (filterStates[SHOW_ALL_VOLUMES]) return;
	int vSize = vector.size();
	rsClientVolume volume;
	wbCsTierOneVolumeStates state;
	boolean suspendedPair = false;
	
	// Walks backward so that removeElementAt does not shift elements that have not been visited
	// yet.
	for (int i = vSize - 1; i >= 0; i--) {
	    volume = (rsClientVolume)vector.elementAt(i);
	    // Highlighted volumes, whether source, target or both, are always kept, so a filter never
	    // drops the current selection.
	    if (volume.hiLite || volume.bothHiLite) {
		continue;
	    }
	    state = volume.getAllStates();
	    // A volume goes if any test hits: lcu type 0 with SHOW_FB_VOLUMES off, type 1 with
	    // SHOW_CKD_VOLUMES off, no isPPRC state with SHOW_NORMAL_VOLUMES off, a source with
	    // SHOW_SOURCE_VOLUMES off, or a target with SHOW_TARGET_VOLUMES off. With
	    // SHOW_SOURCE_VOLUMES off, a source on a type 1 lcu is removed even while SHOW_CKD_VOLUMES
	    // is on.
	    if( ((volume.getLcuType() == 0 && !filterStates[SHOW_FB_VOLUMES]) ||
		 (volume.getLcuType() == 1 && !filterStates[SHOW_CKD_VOLUMES]) ||
		 (!state.isPPRC() && !filterStates[SHOW_NORMAL_VOLUMES]) ||
		 (state.isPPRCSource() && !filterStates[SHOW_SOURCE_VOLUMES]) ||
		 (state.isPPRCTarget()  && !filterStates[SHOW_TARGET_VOLUMES] )) ) {
		vector.removeElementAt(i);
	    } else if (state.isPPRC()) {
		 if(filterStates[SHOW_SUSPENDED_VOLUMES] || filterStates[SHOW_NON_SUSPENDED_VOLUMES]) {
		    suspendedPair = false;
		    if (state.isAnyPPRCSuspended()) {
		      suspendedPair = true;
		    }
		    // Suspended volumes need SHOW_SUSPENDED_VOLUMES on, and all others need
		    // SHOW_NON_SUSPENDED_VOLUMES on.
		    if((suspendedPair && !filterStates[SHOW_SUSPENDED_VOLUMES])
		      || (!suspendedPair && !filterStates[SHOW_NON_SUSPENDED_VOLUMES])){
			vector.removeElementAt(i);
		    } 
		}
	    } 
	}
    }

    /**
     *  Display the volumes in the source area.
     */
    
    private void displaySourceVolumesInPanel() {
        // Rebuilds the source rows: getListOfVolumes fills the vector, then the volumes are
        // refreshed, filtered and laid out. With no selection, position -1, the pane is laid out
        // empty.
        int focusChoiceIndex = sourceFocusChoice.getSelectedIndex();

	sourceVolumesInDisplay.removeAllElements();
	if (focusChoiceIndex != -1) {
	    // The chooser position is used directly as the focusItems position, which assumes the
	    // placeholder has already been removed.
	    rsClientBaseFuncs baseFuncs = (rsClientBaseFuncs)((rsFocus)focusItems.elementAt(focusChoiceIndex)).obj;
	    baseFuncs.getListOfVolumes(sourceVolumesInDisplay);
	    refreshIndivVols(sourceVolumesInDisplay);
	    filterVolumesInDisplay(sourceVolumesInDisplay);
	}
	addVolumesToPanel(sourceVolumesInDisplay, 1);

    	// Saved so that paint can tell when the pane's preferred size changes.
    	sourceVolumesPanelSize = sourceVolumesScrollPane.getPreferredSize();
    }
    
    /**
     *  Display the volumes in the target area.
     */
    
    private void displayTargetVolumesInPanel() {
        // Leaves clone mode: both flags are cleared and every source volume loses its clone link,
        // so later highlight calls no longer reach old clone rows.
        prevHostShareFlag = false;
	cloneFlag = false;

	int volSourceSize = sourceVolumesInDisplay.size();
	for(int i = 0; i < volSourceSize; i++) {
	    ((rsClientVolume)sourceVolumesInDisplay.elementAt(i)).setVolumeClone(null);
	}

	rsClientBaseFuncs baseFuncs; 
	// Same load, refresh and filter steps as the source side, laid out in the target pane.
	int focusChoiceIndex = targetFocusChoice.getSelectedIndex();
	
	targetVolumesInDisplay.removeAllElements();

	// If lcu is selected, get vector of volumes
	if (focusChoiceIndex != -1) {
	    baseFuncs = (rsClientBaseFuncs)((rsFocus)focusItems.elementAt(focusChoiceIndex)).obj;
	    baseFuncs.getListOfVolumes(targetVolumesInDisplay);
	    refreshIndivVols(targetVolumesInDisplay);
	    filterVolumesInDisplay(targetVolumesInDisplay);  
	}

	addVolumesToPanel(targetVolumesInDisplay, 0);

	targetVolumesPanelSize = targetVolumesScrollPane.getPreferredSize();
    }

    /**
     *  Display the cloned volumes in the target area.
     */
    
    private void displayClonedTargetVolumesInPanel() {
        // Builds one clone per source row, in the same order, so the target pane mirrors the
        // source pane without filtering of its own.
        prevHostShareFlag = false;
	cloneFlag = true;

	int volSourceSize = sourceVolumesInDisplay.size();
	for(int i = 0; i < volSourceSize; i++) {
	    ((rsClientVolume)sourceVolumesInDisplay.elementAt(i)).setVolumeClone(null);
	}

	rsClientVolume volume;
	rsClientVolumeClone volumeClone;
	String displayId;

	targetVolumesInDisplay.removeAllElements();

	// Create targetVolumesInDisplay
	int hostViewMode = checkHostView();
	for(int i = 0; i < sourceVolumesInDisplay.size(); i++) {
	    volume = (rsClientVolume)sourceVolumesInDisplay.elementAt(i);
	    
	    if (hostViewMode == 0) {
              displayId = volume.getDisplayId();
	    } else {
              displayId = volume.getVpathName();
      	    }
                
            volumeClone = new rsClientVolumeClone(pprcApplet, volume, displayId);
	    // Each source volume points at its new clone so that highlight changes can be copied
	    // across.
	    volume.setVolumeClone(volumeClone);
	    targetVolumesInDisplay.addElement(volumeClone);
	}

	refreshIndivVols(targetVolumesInDisplay);
	addVolumesToPanel(targetVolumesInDisplay, 0);
	// Puts the current highlights onto the newly built clones.
	hiLiteClones();
    }

    /**
     *  Display shared volumes in both source and target area.
     */

    private void displaySharedTargetVolumesInPanel() {
	// Loads the target focus's volumes; each one already shown in the source pane is replaced by a
	// clone labeled with its vpath name, and the rest are shown as the volumes themselves. Clone
	// mode and prevHostShareFlag turn on only if at least one volume is shared.
	prevHostShareFlag = false;
	cloneFlag = false;

	int volSourceSize = sourceVolumesInDisplay.size();
	for(int i = 0; i < volSourceSize; i++) {
	    ((rsClientVolume)sourceVolumesInDisplay.elementAt(i)).setVolumeClone(null);
	}

	rsClientVolume volume;
	rsClientVolumeClone volumeClone;

	rsClientBaseFuncs baseFuncs; 
	int focusChoiceIndex = targetFocusChoice.getSelectedIndex();
	Vector hostVolumes = new Vector();

	// If host is selected, get vector of volumes
	if (focusChoiceIndex != -1) {
	    baseFuncs = (rsClientBaseFuncs)((rsFocus)focusItems.elementAt(focusChoiceIndex)).obj;
	    baseFuncs.getListOfVolumes(hostVolumes);
	    refreshIndivVols(hostVolumes);
	    filterVolumesInDisplay(hostVolumes); 
	}

	targetVolumesInDisplay.removeAllElements();

	for (int i = 0; i < hostVolumes.size(); i++) {
	    volume = (rsClientVolume)hostVolumes.elementAt(i);
	    // A volume already placed in the source pane is cloned rather than added again, since an
	    // AWT component can have only one parent.
	    if ((sourceVolumesInDisplay.contains(volume))) {	    
	    	volumeClone = new rsClientVolumeClone(pprcApplet, volume, volume.getVpathName());
	    	volume.setVolumeClone(volumeClone);
	    	volumeClone.refresh();
		targetVolumesInDisplay.addElement(volumeClone);
	    	cloneFlag = true;
	    	prevHostShareFlag = true;
	    }
	    else {
	    	targetVolumesInDisplay.addElement(volume);
	    }
	}

	addVolumesToPanel(targetVolumesInDisplay, 0);

	if (cloneFlag) {
	    hiLiteClones();
	}
    }

    /**
     * Returns 0 unless both choosers hold a real selection; then 1 when both selected labels
     * contain "host", 2 when only the target's does, 3 when only the source's does, and 0 when
     * neither does. Example: source "X:host1" and target "Y:07" give 3.
     */
    public int checkHostView() {
	
	String sourceName = null;
	String targetName = null;
	boolean isSourceHost = false;
	boolean isTargetHost = false;
	int hostViewMode = 0;
	
	if (sourceFocusChoice.getSelectedIndex() == -1
	    || sourceFocusChoice.getSelectedItem().equals(firstFocusChoice)) {
	    return 0;
	}
	else {
	    sourceName = sourceFocusChoice.getSelectedItem();
	}

	if (targetFocusChoice.getSelectedIndex() != -1) {
	    if (targetFocusChoice.getSelectedItem().equals(firstFocusChoice)) {
	        return 0;
	    }
	    else {
	        targetName = targetFocusChoice.getSelectedItem();
	    }
	    if (sourceName.indexOf("host") != -1) {
	        isSourceHost = true;
	    }
	    if (targetName.indexOf("host") != -1) {
	        isTargetHost = true;
	    }
	
	    if (isSourceHost == true && isTargetHost == true) {
	        hostViewMode = 1;
	    }
	    else if (isSourceHost == false && isTargetHost == true) { 
		hostViewMode = 2;
	    }
	    else if (isSourceHost == true && isTargetHost == false) {
		hostViewMode = 3;
	    }
	}
	
	return hostViewMode;
    }

    /**
     *  Button actions.
     *  @param e <code>ActionEvent</code> object
     */
    
    public void actionPerformed(ActionEvent e) {
	// Only Button sources are handled; a command matches at most one branch, and that branch
	// returns.
	if (e.getSource() instanceof Button) {
            
            String actionCommand = ((Button)e.getSource()).getActionCommand();
                
            if (actionCommand == findButtonAC) {
		showFindVolumeWindow();
                return;
            }
            if (actionCommand == filterButtonAC) {
		showFilterWindow();
                return;
            }
	    if (actionCommand == infoPanelButtonAC) {
		showInfoPanelWindow();
                return;
            }
	    if (actionCommand == multipleModeButtonAC) {
		// The label shows the enter text while outside multiple mode, so it tells which way to
		// switch.
		if (multipleModeButton.getLabel().equals(enterMultipleModeString)) enterMultipleMode();
		else exitMultipleMode();
                return;
            }
	    if (actionCommand == legendButtonAC) {
		showLegendWindow();
                return;
            }

	}
    }

    /**
     *  Enter mutliple mode selection mode.
     */

    private void enterMultipleMode() {
	// Entering or leaving multiple mode resets the lss bindings and clears all highlights, so no
	// selection carries across. In multiple mode the choosers and the find button are disabled, so
	// the panes cannot change under a set being built.
	multipleModeButton.setLabel(exitMultipleModeString);
	inMultipleSelectionMode = true;
	curSourceLcuId = null;
	curTargetLcuId = null;
	pprcOnly = false;
	sourceFocusChoice.setEnabled(false);
	targetFocusChoice.setEnabled(false);
	findButton.setEnabled(false);
	clearAllHiLites();
    }

    /**
     *  Exit mutliple mode selection mode.
     */

    private void exitMultipleMode() {
	multipleModeButton.setLabel(enterMultipleModeString);
	inMultipleSelectionMode = false;
	curSourceLcuId = null;
	curTargetLcuId = null;
	pprcOnly = false;
	sourceFocusChoice.setEnabled(true);
	targetFocusChoice.setEnabled(true);
	findButton.setEnabled(true);
	clearAllHiLites();
    }

    /**
     *  Clicking on clone volumes
     */

    public void leftClickCloneVolume(rsClientVolumeClone clone) {
	// Passes a click on a clone row on to its original volume. origVolumeClickedFlag is false only
	// for that call, so leftClickVolume treats the volume as being in the target pane and keeps
	// this clone; p of -1 leaves the scroll position alone.
	newlyClickedCloneVol = clone;
	rsClientVolume origVolume = newlyClickedCloneVol.getOrigVolume();
	cloneFlag = true;
	origVolumeClickedFlag = false;
	leftClickVolume(origVolume, -1);
        origVolumeClickedFlag = true;
    }

    /**
     *  Handle left click for volumes.
     *  @param clickedVol Clicked volume
     *  @param p Scroll position to move to, or negative to keep it
     */

    public void leftClickVolume(rsClientVolume clickedVol, int p) {
	// A left click picks a source. Both flags are cleared first, so only a later right click can
	// set the both-roles state or bind the source to the target pane.
	targetSource = false;
	singleDoubleClick = false;

	// Display address of the clicked volume's parent lcu, compared with curSourceLcuId in multiple
	// mode.
	String id = clickedVol.getParentLcu().getLcuDisplayAddress();

	ScrollPane scrollPane = null;

	rsClientVolume volume;

    // For a direct click while clone rows show, the clone is fetched from the volume so its
    // highlight can follow; it may be null.
    if(cloneFlag && origVolumeClickedFlag) {
        newlyClickedCloneVol = clickedVol.getVolumeClone();
    }

	// A direct click is in the source pane when the volume is listed there, otherwise in the
	// target pane; a click passed on from a clone is always in the target pane.
	if (origVolumeClickedFlag == true) {
	    if (sourceVolumesInDisplay.contains(clickedVol)) {
	    	scrollPane = sourceVolumesScrollPane;
	    }
	    else {
	    	scrollPane = targetVolumesScrollPane;
	    }
	}
	else {
	    scrollPane = targetVolumesScrollPane;
	}

	if (inMultipleSelectionMode) {
	    // Clicking a volume that is already highlighted removes it from whichever set it belongs
	    // to.
	    if (clickedVol.hiLite) {
		int index;
		// Finds the pair position, first in leftClickVols and then in rightClickVols. Since the
		// lists grow together, that position names both halves of one pair, and both are
		// unhighlighted and removed: clicking the target of pair 2 finds position 2 and removes
		// element 2 of each list.
		index = leftClickVols.indexOf(clickedVol);
		if (index == -1) {
		    index = rightClickVols.indexOf(clickedVol);
		}
		if (index >= 0) {
		    volume = (rsClientVolume)leftClickVols.elementAt(index);
		    volume.deHiLite();
			if (cloneFlag) {
	    		rsClientVolumeClone clone = volume.getVolumeClone();
	    		if (clone != null) {
				clone.deHiLite();
	    		}
			}
		    leftClickVols.removeElement(volume);
		    curClickedVol = null;
		    // With no pairs left and no pending source, the lss bindings and the click state
		    // reset.
		    if (leftClickVols.size() == 0 && this.curLeftClickedVol == null) {
			curRightClickedVol = null;
			lastClick = NONE_CLICK;
			curSourceLcuId = null;
			curTargetLcuId = null;
			pprcOnly = false;
		    }
		    // If rightClickVols has no element at that position, the method ends here after
		    // updating the info window.
		    try {
			volume = (rsClientVolume)rightClickVols.elementAt(index);
		    }
		    catch (ArrayIndexOutOfBoundsException e) {
			lastClick = NONE_CLICK;
			if (infoWindow.isVisible()) updateInfoWindow();
			return;
		    }
		    volume.deHiLite();
			if (cloneFlag) {
	    		rsClientVolumeClone clone = volume.getVolumeClone();
	    		if (clone != null) {
				clone.deHiLite();
	    		}
			}
		    
		    rightClickVols.removeElement(volume);
		    if (infoWindow.isVisible()) updateInfoWindow();
		    return;
		}
		else if (bothClickVols.contains(clickedVol)) {
		    // A volume picked for both roles leaves bothClickVols; once that list is empty, the
		    // whole selection state resets.
		    bothClickVols.removeElement(clickedVol);
		    clickedVol.deHiLite();
			if (cloneFlag) {
	    		if (newlyClickedCloneVol != null) {
				newlyClickedCloneVol.deHiLite();
	    		}
			}
		    curClickedVol = null;
		    if (bothClickVols.size() == 0) {
			this.curLeftClickedVol = null;
			curRightClickedVol = null;
			lastClick = NONE_CLICK;
			curSourceLcuId = null;
			curTargetLcuId = null;
			pprcOnly = false;
		    }
		    if (infoWindow.isVisible()) updateInfoWindow();
		    return;
		}
		else {
		    // Any other highlighted volume is the pending source: it is unhighlighted and
		    // lastClick set to RIGHT_CLICK, unless all three lists are empty, in which case the
		    // state resets to NONE_CLICK.
		    clickedVol.deHiLite();
			if (cloneFlag) {
	    		if (newlyClickedCloneVol != null) {
				newlyClickedCloneVol.deHiLite();
	    		}
			}
		    lastClick = RIGHT_CLICK;
		    curClickedVol = null;
		    if (leftClickVols.size() == 0 && rightClickVols.size() == 0 && bothClickVols.size() == 0) {
			curRightClickedVol = null;
			this.curLeftClickedVol = null;
			lastClick = NONE_CLICK;
			curSourceLcuId = null;
			curTargetLcuId = null;
			pprcOnly = false;
		    }
		    if (infoWindow.isVisible()) updateInfoWindow();
		    return;
		}
	    }
	    else {
		//unselect whole set when you click on a different set
		if (lastClick == LEFT_CLICK && clickedVol != this.curLeftClickedVol) {
		    // A new left click while another source waits replaces it: the old one is
		    // unhighlighted, and if no pairs exist yet the lss binding is released so the new
		    // source may come from another lss.
		    this.curLeftClickedVol.deHiLite();
			if (cloneFlag) {
	    		rsClientVolumeClone clone = this.curLeftClickedVol.getVolumeClone();
	    		if (clone != null) {
				clone.deHiLite();
	    		}
			}
		    if (leftClickVols.size() == 0) {
			curSourceLcuId = null;
			pprcOnly = false;
			this.curLeftClickedVol = null;
			lastClick = NONE_CLICK;
		    }
		}
		
		if (scrollPane == targetVolumesScrollPane) {
		    targetSource = true;
		}
		// The first source binds the lss for the set; a later source from another lss is refused
		// with a status window and nothing is highlighted.
		if (curSourceLcuId == null) {
		    curSourceLcuId = id;
		}
		if (!id.equals(curSourceLcuId)) {
		    // show error message
		    showStatusWindow(null, "The volume selected is not in the same lss as the previously selected source volumes.  All source volumes must be in the same lss.");
		    return;
		}

		clickedVol.hiLiteSource();
		this.curLeftClickedVol = clickedVol;
		curClickedVol = clickedVol;
			if (cloneFlag) {
    		if (newlyClickedCloneVol != null) {
			newlyClickedCloneVol.hiLiteSource();
    		}
		}
		// LEFT_CLICK lets the next right click pick this source's target.
		lastClick = LEFT_CLICK;
		if (infoWindow.isVisible()) updateInfoWindow();
	    }
	}
	else {
	    // In single mode a left click starts a new pair, so any chosen target is cleared first.
	    pprcOnly = false;
	    //clear right click
	    if (curRightClickedVol != null) {
	    	curRightClickedVol.deHiLite();
			if (cloneFlag) {
	    		rsClientVolumeClone clone = curRightClickedVol.getVolumeClone();
	    		if (clone != null) {
				clone.deHiLite();
	    		}
			}
		curRightClickedVol = null;
	    }

	    // A different pending source is unhighlighted; clicking the pending source again only
	    // clears it and returns.
	    if (this.curLeftClickedVol != null && this.curLeftClickedVol != clickedVol) {
		// unselect whole set when you click on a different set
	    	this.curLeftClickedVol.deHiLite();
			if (cloneFlag) {
	    		rsClientVolumeClone clone = this.curLeftClickedVol.getVolumeClone();
	    		if (clone != null) {
				clone.deHiLite();
	    		}
			}
	    }
	    else if (this.curLeftClickedVol == clickedVol) {
		// if you click on the same volume, deselect it
		this.curLeftClickedVol.deHiLite();
			if (cloneFlag) {
	    		rsClientVolumeClone clone = this.curLeftClickedVol.getVolumeClone();
	    		if (clone != null) {
				clone.deHiLite();
	    		}
			}
		curClickedVol = null;
		this.curLeftClickedVol = null;
		if (infoWindow.isVisible()) updateInfoWindow();
		return;
	    }
	
	    if (scrollPane == targetVolumesScrollPane) {
		targetSource = true;
	    }
	    clickedVol.hiLiteSource();
	    this.curLeftClickedVol = clickedVol;
	    curClickedVol = clickedVol;
	
    		if (cloneFlag) {
		    if (newlyClickedCloneVol != null) {
			newlyClickedCloneVol.hiLiteSource();
	    	    }
		}

	    if (infoWindow.isVisible()) updateInfoWindow();
	    // Only a non-negative p moves the view; the find path passes the row's y so that the found
	    // volume scrolls into view. p is not used in multiple mode.
	    if (p >= 0) {
        scrollPane.setScrollPosition(0, p);
	    }
	}
    }

    /**
     *  Clicking on clone volumes
     */

    public void rightClickCloneVolume(rsClientVolumeClone clone) {
	// Same forwarding as leftClickCloneVolume, for right clicks.
	newlyClickedCloneVol = clone;
	rsClientVolume origVolume = newlyClickedCloneVol.getOrigVolume();
	cloneFlag = true;
	origVolumeClickedFlag = false;
	rightClickVolume(origVolume);
        origVolumeClickedFlag = true;
    }

    /**
     *  Handle right click for volumes.
     *  @param clickedVol Clicked volume
     */

    public void rightClickVolume(rsClientVolume clickedVol) {
	// A right click picks the target for the pending source, or, on a pair already finished, opens
	// the task wizard.
	String id = clickedVol.getParentLcu().getLcuDisplayAddress();
	ScrollPane scrollPane = null;
	
	if(cloneFlag && origVolumeClickedFlag) {
	    newlyClickedCloneVol = clickedVol.getVolumeClone();
	}

	int status;

	if (origVolumeClickedFlag) {
	    if (sourceVolumesInDisplay.contains(clickedVol)) {
	        scrollPane = sourceVolumesScrollPane;
	    }
	    else {
	        scrollPane = targetVolumesScrollPane;
	    }
	}
	else {
	    scrollPane = targetVolumesScrollPane;
	}

	if (inMultipleSelectionMode) {
	    // With nothing pending, a right click is ignored.
	    if (lastClick == NONE_CLICK) {
		return;
	    }
	    else if (lastClick == RIGHT_CLICK) {
		// After a completed step, right-clicking the latest both-roles volume, or the latest
		// target when there are no both-roles volumes, opens the task wizard; other volumes are
		// ignored.
		if (bothClickVols.size() > 0) {
		    if (clickedVol == (rsClientVolume)bothClickVols.lastElement()) {
			singleDoubleClick = true;
			showTaskWizardSelectTaskWindow(true);
		    }
		    return;
		}
		else if (clickedVol != (rsClientVolume)rightClickVols.lastElement()) {
		    return;
		}
		showTaskWizardSelectTaskWindow(true);
	    }
	    else if (lastClick == LEFT_CLICK) {
		// A volume already used as a target is refused without a message. The first target binds
		// curTargetLcuId, and later targets must come from the same lss.
		if (rightClickVols.contains(clickedVol)) {
		    return;
		}
		else if (curTargetLcuId == null) {
		   curTargetLcuId = id;
		}

		if (!id.equals(curTargetLcuId)) {
		    // show status window
		    showStatusWindow(null, "The volume selected is not in the same lss as the previously selected target volumes.  All target volumes must be in the same lss.");
		    return;
		}
 		
		// Next the type group and capacity are checked; volumePairCompatible returns 2 or 1 for
		// the two kinds of mismatch.
		status = volumePairCompatible(curLeftClickedVol, clickedVol);
		if (status == 2) {
		   // show status window
		   showStatusWindow(null, "Target type does not match source type.");
		   return;
		}

		if (status == 1) {
		   // show status window
		   showStatusWindow(null, "Source is larger than target.");
		   return;
		}
		
		// A source picked in the target pane can only pair with itself.
		if (targetSource && clickedVol != curLeftClickedVol) {
		   // show status window
		   showStatusWindow(null, "You can only select the same volume in the target panel.");
		   return;
		}

		// Different source and target lss add the pair to the parallel lists and set pprcOnly.
		// Within one lss, right-clicking the source itself while no pairs exist records it in
		// bothClickVols with the both highlight; once pairs or both-roles entries exist, such
		// mixes are refused as invalid, and other pairs are added to the lists.
		if (!curTargetLcuId.equals(curSourceLcuId)) {
		   leftClickVols.addElement(curLeftClickedVol);
		   rightClickVols.addElement(clickedVol);
		   pprcOnly = true;
		}
		else if (clickedVol == curLeftClickedVol && leftClickVols.size() == 0 && rightClickVols.size() == 0) {
		   bothClickVols.addElement(curLeftClickedVol);			
		   lastClick = RIGHT_CLICK;
		   clickedVol.hiLiteBoth();
		   if (cloneFlag) {
		       if (newlyClickedCloneVol != null) {
		       newlyClickedCloneVol.hiLiteBoth();
		       }
		   }
		   curLeftClickedVol = null;
		   return;			
		}
		else if (bothClickVols.size() != 0 || clickedVol == curLeftClickedVol) {
		   showStatusWindow(null, "Invalid source/target pair");
		   return;
		}
		else {
		   leftClickVols.addElement(curLeftClickedVol);
		   rightClickVols.addElement(clickedVol);
		}
	    }
		
	    // Completing a pair highlights the target, clears the pending source and sets RIGHT_CLICK,
	    // so the next step is a new left click or a second right click on this target.
	    lastClick = RIGHT_CLICK;
	    clickedVol.hiLiteTarget();
	    if (cloneFlag) {
    	        if (newlyClickedCloneVol != null) {
   	        newlyClickedCloneVol.hiLiteTarget();
	        }
	    }
	    curClickedVol = clickedVol;
	    curLeftClickedVol = null;
	    if (infoWindow.isVisible()) updateInfoWindow();
	}
	else {
	    // Needs a pending source. Right-clicking the source itself marks it for both roles and
	    // sets singleDoubleClick, before any compatibility check.
	    if (curLeftClickedVol == null) {
	    	return;
	    }
	    else if (targetSource && clickedVol != curLeftClickedVol) {
		showStatusWindow(null, "You can only select the same volume in the target panel.");
		return;
	    }
	    else if (curLeftClickedVol == clickedVol && curRightClickedVol == null) {
		singleDoubleClick = true;
	        clickedVol.hiLiteBoth();	
			
	        curRightClickedVol = clickedVol;
			if (cloneFlag) {
		        	if (newlyClickedCloneVol != null) {
			    	newlyClickedCloneVol.hiLiteBoth();
		    		}
			}
			
		return;		
	    }
		
 	    // Also runs on a repeat right click, so a chosen target, or a both-roles volume checked
 	    // against itself, passes the same checks before the wizard opens.
 	    status = volumePairCompatible(curLeftClickedVol, clickedVol);

	    if (status == 2) {
	       // show status window
	       showStatusWindow(null, "Target type does not match source type.");
	       return;
	    }

	    if (status == 1) {
	       // show status window
	       showStatusWindow(null, "Source is larger than target.");
	       return;
	    }

	    // Once a target is chosen, only a right click on that same target opens the task wizard;
	    // any other volume is ignored.
	    if (curRightClickedVol != null) {
		if (curRightClickedVol == clickedVol) {
		   // show popup
		   showTaskWizardSelectTaskWindow(true);
		}
		return;		
	    }

	    else if (curLeftClickedVol.getParentLcu() != clickedVol.getParentLcu()) {
		// A target under a different parent lcu than the source marks the pair pprcOnly.
		pprcOnly = true;
	    }

	    curRightClickedVol = clickedVol;
       
	    clickedVol.hiLiteTarget();
			if (cloneFlag) {
		        if (newlyClickedCloneVol != null) {
		    		newlyClickedCloneVol.hiLiteTarget();
			    }
			}
	    curClickedVol = clickedVol;
	    if (infoWindow.isVisible()) updateInfoWindow();
	}
    }

    /**
     *  Check if volume pair is valid
     */

    public int volumePairCompatible(rsClientVolume sourceVol, rsClientVolume targetVol) {
        // Returns 2 when the two types fall in different groups, 1 when the groups agree but the
        // source capacity is larger, and 0 otherwise. The groups are {0,1,4}, {2,3,5}, {6,7,8,10
        // to 19} and {9}. Types 1 and 4 with capacities 100 and 200 give 0; swapping the
        // capacities gives 1; types 1 and 2 give 2 whatever the sizes. A source type outside every
        // case skips the type test.
        int srcType = sourceVol.getVolumeType();
	int tgtType = targetVol.getVolumeType();
	
	switch (srcType) {
	    case 0:
	    case 1:
	    case 4:
		if (tgtType != 0 &&
		    tgtType != 1 &&
		    tgtType != 4) {
		    return 2;
		}
		break;

	    case 2:
	    case 3:
	    case 5:
		if (tgtType != 2 &&
		    tgtType != 3 &&
		    tgtType != 5) {
		    return 2;
		}
		break;

	    case 6:
	    case 7:
	    case 8:
	    case 10:
	    case 11:
	    case 12:
	    case 13:
	    case 14:
	    case 15:
	    case 16:
	    case 17:
	    case 18:
	    case 19:
		if (tgtType != 6 &&
    		    tgtType != 7 &&
		    tgtType != 8 &&
    		    tgtType != 10 &&
		    tgtType != 11 &&
    		    tgtType != 12 &&
		    tgtType != 13 &&
       		    tgtType != 14 &&
		    tgtType != 15 &&
		    tgtType != 16 &&
       		    tgtType != 17 &&
		    tgtType != 18 &&
		    tgtType != 19) {
		    return 2;
		}
		break;

	    case 9:
		if (tgtType != 9){
		    return 2;
		}
		break;
		
	}

	if (sourceVol.getVolumeCapacity() > targetVol.getVolumeCapacity()) {
	    return 1;
	}

	return 0; // valid
    }

    /**
     *  Hilite the clones.
     */

    public void hiLiteClones() {
	// Copies the current highlights onto clone rows: source on the pending source's clone, target
	// on the chosen target's clone, and both on the clone of any source-pane volume marked
	// bothHiLite. Volumes without a clone are skipped.
	if(curLeftClickedVol != null) {
	    rsClientVolumeClone clone = curLeftClickedVol.getVolumeClone();
	    if(clone != null)
	    	clone.hiLiteSource();
	}

	if(curRightClickedVol != null) {
	    rsClientVolumeClone clone = curRightClickedVol.getVolumeClone();
	    if(clone != null)
	    	clone.hiLiteTarget();
	}

	for(int i = 0; i < sourceVolumesInDisplay.size(); i++) {
	    rsClientVolume c = (rsClientVolume)sourceVolumesInDisplay.elementAt(i);
	    if(c.bothHiLite == true) {
		rsClientVolumeClone clone = c.getVolumeClone();
		if(clone != null) {
		    clone.hiLiteBoth();
		}
            }
        }
    }
    
    /**
     *  Clear all highlighted buttons.
     */
    
    public void clearAllHiLites() {
	// Unhighlights every tracked volume, and its clone while clone mode is on, then empties the
	// three lists and resets the click state and lss bindings; an open info window is updated to
	// show the empty selection.
	singleDoubleClick = false;
	if (curLeftClickedVol != null) {
	    curLeftClickedVol.deHiLite();
		if (cloneFlag) {
	    		rsClientVolumeClone clone = curLeftClickedVol.getVolumeClone();
	    		if (clone != null) {
				clone.deHiLite();
	    		}
		}
	    curLeftClickedVol = null;
	}
	if (curRightClickedVol != null) {
	    curRightClickedVol.deHiLite();
		if (cloneFlag) {
	    		rsClientVolumeClone clone = curRightClickedVol.getVolumeClone();
	    		if (clone != null) {
				clone.deHiLite();
	    		}
		}
	    curRightClickedVol = null;
	}
	curClickedVol = null;
	for (int i = 0; i < leftClickVols.size(); i++) {
	    ((rsClientVolume)leftClickVols.elementAt(i)).deHiLite();
		if (cloneFlag) {
	    		rsClientVolumeClone clone = ((rsClientVolume)leftClickVols.elementAt(i)).getVolumeClone();
	    		if (clone != null) {
				clone.deHiLite();
	    		}
		}
	}
	for (int i = 0; i < rightClickVols.size(); i++) {
	    ((rsClientVolume)rightClickVols.elementAt(i)).deHiLite();
		if (cloneFlag) {
	    		rsClientVolumeClone clone = ((rsClientVolume)rightClickVols.elementAt(i)).getVolumeClone();
	    		if (clone != null) {
				clone.deHiLite();
	    		}
		}
	}
	for (int i = 0; i < bothClickVols.size(); i++) {
	    ((rsClientVolume)bothClickVols.elementAt(i)).deHiLite();
		if (cloneFlag) {
	    		rsClientVolumeClone clone = ((rsClientVolume)bothClickVols.elementAt(i)).getVolumeClone();
	    		if (clone != null) {
				clone.deHiLite();
			}
		}
	}

	leftClickVols.removeAllElements();
	rightClickVols.removeAllElements();
	bothClickVols.removeAllElements();
	singleDoubleClick = false;
	lastClick = NONE_CLICK;
	curSourceLcuId = null;
	curTargetLcuId = null;
	pprcOnly = false;
	if (infoWindow.isVisible()) updateInfoWindow();
    }

    /**
     *  Clean up after new task is done.
     */

    public void clearForNewTask() {
	// retrySave is cleared first so that the next save or run appends its pair again. Leaving
	// multiple mode already clears highlights, so only one of the two calls runs.
	retrySave = false;
	if (multipleModeButton.getLabel().equals(exitMultipleModeString)) exitMultipleMode();
	else clearAllHiLites();
    }

    /**
     * Return the index of a focus item.
     * Return -1 if not found.
     */

    private int getFocusChoiceIndex(String name) {
    	// Searches by name; running past the end leaves index equal to the size, which maps to -1.
    	int index = 0;

	while (index < focusItems.size()) {
            if (name.equals(((rsFocus)focusItems.elementAt(index)).name)) {
		// FOUND
		break;
            }
            index++;
	}

	if (index >= focusItems.size()) {
            return -1;
	}
	else return index;
    }

    /**
     *  Handles a Find Window volume request.
     *
     *  @param window <code>rsFindWindow</code> object
     *  @param volser <code>String</code> volume to look for
     */
    
    public void handleFindVolume(rsPopupWindow window, String volser) {
	rsClientVolume volume;
	rsClientLogicalControlUnit unit;
	
	boolean found = false;	

	Enumeration enumer;
	String unitName;
	Vector volumes;

	wbCsTierOneVolumeStates state;

	rsFocusChoice focusChoice;
	ScrollPane scrollPane = null;
	rsVolumesSelectFocusPanel choicePanel = null;
	rsVolumesDisplayPanel displayPanel = null;
	Vector volumesInDisplay = null;

        // The find window decides which side receives the result; every later step uses that
        // side's chooser, pane, panels and row vector.
        if (((rsFindWindow)window).displayInSourceArea()) {
	    focusChoice = sourceFocusChoice;
	    scrollPane = sourceVolumesScrollPane;
	    choicePanel = sourceVolumesSelectFocusPanel;
	    displayPanel = sourceVolumesDisplayPanel;
	    volumesInDisplay = sourceVolumesInDisplay;
        }
        else {
	    focusChoice = targetFocusChoice;
	    scrollPane = targetVolumesScrollPane;
	    choicePanel = targetVolumesSelectFocusPanel;
	    displayPanel = targetVolumesDisplayPanel;
	    volumesInDisplay = targetVolumesInDisplay;
        }

	// A volume already shown on that side is selected in place, and the search ends.
	if (volumeFoundInDisplay(volser, volumesInDisplay)) {
	    findWindow.setVisible(false);
	    findWindow.dispose();
	    return;
	}
	
        enumer = pprcApplet.lControlUnits.keys();
	
        // Otherwise every lcu is searched for a match on volser or label, ignoring case.
        while (enumer.hasMoreElements()) {
            unitName = (String)enumer.nextElement();
            unit = (rsClientLogicalControlUnit)pprcApplet.lControlUnits.get(unitName);
            volumes = unit.getVolumes();
	    
	    for (int i = 0; i < volumes.size() && !found; i++) {
                volume = (rsClientVolume)volumes.elementAt(i);
                
                // Look at volume label or volser
                if (volser.equalsIgnoreCase(volume.getVolser())
                || volser.equalsIgnoreCase(volume.getLabel())) {
                    // FOUND volume
		    state = volume.getAllStates();

		    // A match that the current filters would hide ends the search of this lcu with found
		    // still false, and the search goes on in the remaining lcus.
		    if( (volume.getLcuType() == 0 && !filterStates[SHOW_FB_VOLUMES])
		    || (volume.getLcuType() == 1 && !filterStates[SHOW_CKD_VOLUMES])
		    || (state.isPPRCSource() && !filterStates[SHOW_SOURCE_VOLUMES])
		    || (state.isPPRCTarget() && !filterStates[SHOW_TARGET_VOLUMES]) ) {
			break;
		    }

		    found = true;
                    findWindow.setVisible(false);
                    findWindow.dispose();
                    // Make sure component is selected
		    
		    int index = getFocusChoiceIndex(unit.getLcuDisplayAddress());

		    // Moves the chooser to the lcu holding the volume: while the placeholder is still item
		    // 0, the chooser position is one above the focusItems position, so focus 4 is item 5.
		    if (focusChoice.getItem(0) == firstFocusChoice) {
			focusChoice.select(index+1);
		    }
		    else {
	                focusChoice.select(index);
	
		    }
		    // Rebuilds the side for the new selection, then searches its rows again so that the
		    // volume gets clicked.
		    updateVolumesDisplayPanel(focusChoice, scrollPane, choicePanel, displayPanel);

	 	    // Find volume in display panel
		    volumeFoundInDisplay(volser, volumesInDisplay);

		}
	    }
        }	
	
	// No match, or only matches that the filters hide, gives a status message owned by the find
	// window.
	if (!found) {
            // Display Status Message
            showStatusWindow(window, "volume " + volser + " not found.");
	}
    }

    /**
     * Scans a side's rows for a volser or label match, ignoring case, with clone rows matched
     * through their original volume. The first hit is left-clicked with its row y as scroll
     * position, which ends the scan.
     */
    private boolean volumeFoundInDisplay(String volser, Vector volumesInDisplay) {
	boolean found = false;
	rsClientVolume volume;
	
	for (int i = 0; i < volumesInDisplay.size() && !found; i++) {
	    volume = null;
	    if(volumesInDisplay.elementAt(i) instanceof rsClientVolume) {
		volume = (rsClientVolume)volumesInDisplay.elementAt(i);
	    }
	    else {
		volume = ((rsClientVolumeClone)volumesInDisplay.elementAt(i)).getOrigVolume();
	    }

	    if (volser.equalsIgnoreCase(volume.getVolser())
	    || volser.equalsIgnoreCase(volume.getLabel())) {
		found = true;
		leftClickVolume(volume, volume.getLocation().y);	    
	    }
	
	}
	return found;
    }

    /**
     *  Handles selection of new focus.
     *  @param e <code>ItemEvent</code> object
     */
    
    public void itemStateChanged(ItemEvent e) {
        // The event comes from one of the two choosers; picking the placeholder does nothing.
        rsFocusChoice focusChoice = (rsFocusChoice)e.getSource();

	if (focusChoice.getSelectedItem().equals(firstFocusChoice)) return;

	if (focusChoice == sourceFocusChoice) {
	    updateVolumesDisplayPanel(focusChoice, sourceVolumesScrollPane,
			sourceVolumesSelectFocusPanel, sourceVolumesDisplayPanel);
	}
	else {
	    updateVolumesDisplayPanel(focusChoice, targetVolumesScrollPane,
			targetVolumesSelectFocusPanel, targetVolumesDisplayPanel);
	}
    }
    
    /**
     *  Update volume scrollbar panel.
     *  @param focusChoice The <code>rsFocusChoice</code> object
     *  @param scrollPane The <code>ScrollPane</code> scrollbar
     *  @param selectFocusPanel Blank panel to use if not lcu selected
     *  @param displayPanel Panel to showing volumes to display
     */
    
    private void updateVolumesDisplayPanel(rsFocusChoice focusChoice,
                                           ScrollPane scrollPane,
					   rsVolumesSelectFocusPanel selectFocusPanel,
					   rsVolumesDisplayPanel displayPanel) {

 	// The first real pick in a chooser that starts with the placeholder rebuilds its items without
 	// it and moves the selection down one, so chooser and focusItems positions agree from then on.
 	// Picking item 3 selects item 2, which is focusItems entry 2.
 	if (focusChoice.getItem(0) == firstFocusChoice && focusChoice.getSelectedIndex() > 0) {
	    String shortenedName;
	    int selectedIndex = focusChoice.getSelectedIndex();

	    focusChoice.removeAll();

	    for (int i = 0; i < focusItems.size(); i++) {
	    	// If name is too long for pull-down menu, shorten it
	    	shortenedName = ((rsFocus)focusItems.elementAt(i)).displayName;
	    	if (shortenedName.length() > CHOICE_WIDTH) {
		    focusChoice.addItem(shortenedName.substring(0, CHOICE_WIDTH) + "...");
	    	}
	    	else {
	    	    focusChoice.addItem(shortenedName);
	    	}
	    }

	    focusChoice.select(selectedIndex - 1);
	}
	
        // The first pick on a side swaps the placeholder panel for the display panel.
        if (scrollPane.getComponent(0) == selectFocusPanel && focusChoice.getSelectedIndex() >= 0) {
            scrollPane.remove(selectFocusPanel);

	    scrollPane.add(displayPanel);

            scrollPane.validate();
   
        }
	// Host view mode is read from both choosers before either side is redisplayed.
	int hostViewMode = checkHostView();
	// After a shared display both sides are emptied, since source-pane volumes may have been
	// cloned into the target, and they are rebuilt below.
	if (prevHostShareFlag) {
	   sourceVolumesInDisplay.removeAllElements();
	   targetVolumesInDisplay.removeAllElements();
	   sourceVolumesDisplayPanel.removeAll();
	   targetVolumesDisplayPanel.removeAll();
	}
	
	// A source change rebuilds the source, then the target: clones when both positions match,
	// shared when a host is involved, and plain only when leaving a shared or clone display;
	// otherwise the target rows stay as they are.
	if (focusChoice == sourceFocusChoice) {
          setWaitCursor();
	    displaySourceVolumesInPanel();
          setDefaultCursor();
            if (focusChoice.getSelectedIndex() == targetFocusChoice.getSelectedIndex()) {
          setWaitCursor();
                displayClonedTargetVolumesInPanel();
          setDefaultCursor();
            }
	    else if (hostViewMode != 0) {
          setWaitCursor();
	        displaySharedTargetVolumesInPanel();
          setDefaultCursor();
            }
	    else {
		if ((prevHostShareFlag == true) || (cloneFlag == true)) {
         setWaitCursor();
		    displayTargetVolumesInPanel();
         setDefaultCursor();
		}
	    }
	}
	else {
	    // A target change rebuilds the source first only after a shared display, then rebuilds the
	    // target as clones, plain rows or the shared display.
	    if (prevHostShareFlag == true) {
          setWaitCursor();
	        displaySourceVolumesInPanel();
          setDefaultCursor();
	    }

	    if (focusChoice.getSelectedIndex() == sourceFocusChoice.getSelectedIndex()) {
          setWaitCursor();
	        displayClonedTargetVolumesInPanel();
          setDefaultCursor();
	    }
	    else if (hostViewMode == 0) {
          setWaitCursor();
	        displayTargetVolumesInPanel();
          setDefaultCursor();
	    }
	    else {
          setWaitCursor();
		displaySharedTargetVolumesInPanel();
          setDefaultCursor();
	    }
	}
    }
    
    /**
     *  Get text for information window about the clicked volume.
     */

    private String getInfoText() {
	// Builds the info window text for curClickedVol, one label and value per line.
	if (curClickedVol == null) { 
	    return "No volume has been selected.\n";
	}
	
	// caStates is indexed by lcu type and volTypes by volume type, so these must lie in 0 to 1 and
	// 0 to 19.
	String[] caStates = {"Open System", "S/390"};
	String[] volTypes = { "3390-2",
			      "3390-3",
			      "3380 Track Emulation",
			      "3380 Track Emulation",
			      "3390-9",
			      "3380 Track Emulation",
			      "9337-240",
			      "9337-480",
			      "9337-590",
			      "Fixed-block",
			      "9337-5AC",
			      "9337-5BC",
			      "9337-48A",
			      "9337-59A",
			      "9337-5AA",
			      "9337-5BA",
			      "9337-A04",
			      "9337-A84",
			      "9337-5CC",
			      "9337-5CA" };
	
	rsClientVolume volume = curClickedVol;
	
	int caType = volume.getLcuType();
	int volType = volume.getVolumeType();
	
	String infoText = "Volume Information\n";
	
	wbCsTierOneVolumeStates state = volume.getAllStates();
	rsClientLogicalControlUnit unit = volume.getParentLcu();
	rsClientPhysicalControlUnit physicalPair = unit.getParentPcu();

  String serialString = physicalPair.getSerialNumber();
	
	// The lss address is shown in hex with 0x and at least two digits: 10 gives 0x0a and 26 gives
	// 0x1a.
	String lssString = Integer.toHexString(unit.getLogicalAddress());

  if (lssString.length() < 2) {
  	lssString = "0x" + "0" + lssString;
	}
	else {
  	lssString = "0x" + lssString;
	}
	
	infoText += "  Storage server:              " + serialString + "\n";
	infoText += "  WWNN:                        " + physicalPair.getWWNN() + "\n";
	
	infoText += "  Logical subsystem:           " + lssString + "\n";
	
	String numberString = "";
	
	int number = volume.getVolumeNumber();
	
	// Type 1 lcus show the volume number in hex with at least two digits, so 7 gives 0x07; others
	// show it in decimal padded to three digits, so 7 gives 007 and 45 gives 045.
	if (caType == 1) {
	    if (number < 16) {
		numberString += "0x0" + Integer.toHexString(number);
	    }
	    else {
		numberString += "0x" + Integer.toHexString(number);
	    }
	}
	else {
	    if (number < 10) {
		numberString += "00" + Integer.toString(number);
	    }
	    else if (number < 100) {
		numberString += "0" + Integer.toString(number);
	    }
	    else {
		numberString += Integer.toString(number);
	    }
	}
	
	String typeString = volTypes[volType];
	
	int capacity = volume.getVolumeCapacity();
	
	// A type 4 volume whose capacity is at most 5609520 is shown with the type 1 name.
	if (volType == 4 && capacity <= 5609520) {
	    typeString = volTypes[1];
	}

	String blockString = "";
	
	// Type 1 lcus show capacity as cylinders, the capacity divided by 1560 for types 2, 3 and 5
	// and by 1680 otherwise, with truncation, so 100800 gives 60. Other lcus show the raw capacity
	// as sectors.
	if (caType == 1) {
	    int cyls;
	    switch (volType) {
	    case 0:     // 3390-2
	    case 1:     // 3390-3
	    case 4:     // 3390-9
		cyls = capacity / 1680;
		break;
	    case 2:     // 3380 Track Emulation
	    case 3:     // 3380 Track Emulation
	    case 5:     // 3380 Track Emulation
		cyls = capacity / 1560;
		break;
	    default:
		cyls = capacity / 1680;
		break;
	    }
	    blockString += cyls + " cylinders";
	}
	else {
	    blockString += capacity + " sectors";
	}

	String udid = volume.getUDID();

	infoText += "  Volume number:               " + numberString + "\n";
	infoText += "  Volume serial:               " + volume.getVolser() + "\n";
	// The user id line appears only when it is not empty, and the label line only for type 1 lcus.
	if (!udid.equals("")) {
	    infoText += "  User Defined ID:             " + udid + "\n";
	}

	if (caType == 1) {
	    infoText += "  Volume label:                " + volume.getLabel() + "\n";
	}
	infoText += "  Logical Subsystem type:      " + caStates[caType] + "\n";
	infoText += "  Volume type:                 " + typeString + "\n";
	infoText += "  Capacity:                    " + blockString + "\n";
	
	// With an unknown state the remaining state lines are left out.
	if (state.isStateUnknown()) {
	    infoText += "  Volume State:                Uknown\n";
	    return infoText;
	}
	
	infoText += "  PPRC status:                 ";
	
	// isPPRCMixed is tested before source and target, so a volume reporting both shows the
	// combined text.
	if (state.isPPRC()) {
	    if (state.isPPRCMixed()) {
		infoText += "Source and Target Volume\n";
	    }
	    else if (state.isPPRCSource()) {
		infoText += "Source volume\n";
	    }
	    else if (state.isPPRCTarget()) {
		infoText += "Target volume\n";
	    }	
	    if(volume.getPPRCPeerInfo().isThisVolumeCascaded()) {
		infoText += "                               Asynchronous Cascading\n                                   PPRC Allowed\n";
	    }
	}
	else {
	    infoText += "None\n";
	}
	
	infoText += "  FlashCopy:                   ";
	
	if (state.isFlashCopy()) {
	    if (state.isFlashCopySource()) {
		infoText += "Source volume\n";
	    }
	    else if (state.isFlashCopyTarget()) {
		infoText += "Target volume\n";
	    }
	    else if (state.isFlashCopyMixed()) {
		infoText += "Mixed volume\n";
	    }	
	    wbCsFLCVolumePeerGroupInfo flcPeerGroupInfo = volume.getFLCPeerInfo();
	    if(flcPeerGroupInfo != null) {
		infoText += "  Data Set FlashCopy peers:    " + flcPeerGroupInfo.getNumberofExtents() + "\n";
	    }
	    if(state.isFlashCopyExtendLongBusy()) {
	        infoText += "  Volume is Extended Long Busy for Flash Copy Consistency Groups\n";
	    }
	}
	else {
	    infoText += "None\n";
	}
	
	if (state.isFlashCopyIamACopy()) {
	    infoText += "  Volume Is A Copy\n";
	}
		
	// The states are tested in the order pending, duplex, suspended, and the first true one is
	// shown.
	if (state.isXRCPending()) {
	    infoText += "  XRC:                         Pending\n";
	}
	else if (state.isXRCDuplex()) {
	    infoText += "  XRC:                         Duplex\n";
	}
	else if (state.isXRCSuspended()) {
	    infoText += "  XRC:                         Suspended\n";
	}
	else {
	     infoText += "  XRC:                         None\n";
	}
	
	if (state.isConcurrentCopy()) {
	    infoText += "  Concurrent copy:             Active\n";
	}
	else {
	    infoText += "  Concurrent copy:             Not active\n";
	}
	
	return infoText;
    }

    /**
     *  Get blank string.
     */

    private String getBlankString(int spaces) {
	// Builds a string of the given number of spaces; zero or a negative count gives an empty
	// string.
	String blanks = "";
	for (int i = 0; i < spaces; i++) {
	    blanks += " ";
	}
	return blanks;
    }

    /**
     * Stops the current volume monitor thread.
     */
    public synchronized void stopMonitorThread() {
	// Sets the stop flag and interrupts the thread if it is still alive; the reference is then
	// dropped without waiting for the thread to end. Both this and updateInfoWindow lock this
	// panel, so a stop and a restart cannot interleave.
	if (currentMonitorThread != null) {
	        currentMonitorThread.setStopFlag();
		if (currentMonitorThread.isAlive()) {
			try {
				currentMonitorThread.setStopFlag();
				currentMonitorThread.interrupt();
			} catch(SecurityException e) {
				e.printStackTrace();
				System.out.println("rsVolumesMainPanel: SecurityThread Exception");
			}
		}
		currentMonitorThread = null;
	}
    }

    /**
     *  Updates volume states in info window.
     */
    
    private synchronized void updateInfoWindow() {
	// When the selected volume changed, the old monitor stops and the text and peer panel are
	// rebuilt, and a new monitor starts only if a volume is selected. Otherwise the monitor
	// restarts if it has stopped, and the text and peer panel are updated in place.
	if (infoWindow.getCurrentVolume()  != curClickedVol) {
	    stopMonitorThread();
	    infoWindow.setInfoText(curClickedVol, getInfoText());
	    infoWindow.addPeerPanel(curClickedVol);
	    if(curClickedVol != null) {
		currentMonitorThread = new rsVolumesMonitorThread(infoWindow, curClickedVol);
		currentMonitorThread.start();
	        infoWindow.setMonitorThreadRunning(this);
	    }
	} else {
	    if((currentMonitorThread == null) || (currentMonitorThread.isRunning() == false)) {
		currentMonitorThread = new rsVolumesMonitorThread(infoWindow, curClickedVol);
		currentMonitorThread.start();
	    }	
	    infoWindow.setInfoText(curClickedVol, getInfoText());
	    infoWindow.updatePeerPanel(curClickedVol);
	}
    }
    
    /**
     *  Shows the <code>rsFindWindow</code> dialog box.
     */
    
    private void showFindVolumeWindow() {
        findWindow = new rsFindWindow(pprcApplet, this, 0);
        findWindow.showWindow();
    }
    
    /**
     *  Shows the <code>rsInfoWindow</code> dialog box.
     */
    
    private void showInfoPanelWindow() {
	// Adjust location
	int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;

	// Places the window at the top right of the screen: on a 1920-pixel screen its left edge lands
	// at 1920 - 490 = 1430.
	infoWindow.setLocation(screenWidth - (INFO_WINDOW_WIDTH+10), 0);

	monitorFlag = false;

	// The text is filled in before the window is shown.
	updateInfoWindow();
        infoWindow.showWindow();
    }    

    /**
     *  Shows the <code>wbCsStateIconsLegendWindow</code> dialog box.
     */
    
    private void showLegendWindow() {
        legendWindow = new wbCsStateIconsLegendWindow(pprcApplet, this);
	
     	// Adjust location
	int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
   
	// Left edge 360 pixels in from the right edge of the screen, at the top.
	legendWindow.setLocation(screenWidth - 360, 0);
   
        legendWindow.showWindow();
    }
    
    /**
     *  Shows the <code>rsStatusWindow</code> dialog box.
     *  @param window owner window for rsStatusWindow
     *  @param statusText Problem statement to display
     */
    
    private void showStatusWindow(rsPopupWindow window, String statusText) {
        // window may be null, as the click handlers pass it.
        statusWindow = new rsStatusWindow(pprcApplet, window, statusText);
        statusWindow.showWindow();
    }  

     /**
     *  Shows the <code>rsGenericTaskCreateTaskWindow</code> dialog box.
     *  @param window owner window
     */
    
    private void showGenericTaskCreateTaskWindow(rsPopupWindow window) {
        genericTaskCreateTaskWindow = new rsGenericTaskCreateTaskWindow(pprcApplet, window, this);
        genericTaskCreateTaskWindow.showWindow();
    }

    /**
     *  Shows the <code>rsFilterVolumesWindow</code> dialog box.
     */
    
    private void showFilterWindow() {
        // A new filter window is made on each press and shown with resizing turned off.
        filterWindow = new rsFilterVolumesWindow(pprcApplet, this, filterStates);
	filterWindow.setResizable(false);
	filterWindow.showWindow();
    }

    /**
     *  Re-lays out the <code>rsFilterVolumesWindow</code> dialog box.
     */
    
    public void refreshFilterWindow() {
	// Resizing is allowed only long enough for pack to refit the window to its current contents.
	filterWindow.setResizable(true);
	filterWindow.setVisible(false);
	filterWindow.pack();
	filterWindow.setResizable(false);
	filterWindow.setVisible(true);
    }    

    /**
     *  Shows the <code>rsTaskWizardSelectTaskWindow</code> dialog box.
     *  @param clearParams Whether fields in dialog box cleared
     */

    public void showTaskWizardSelectTaskWindow(boolean clearParams) {

	// Task type 12 when one volume plays both roles, 2 when isFlashCopySupported is false, else 0.
	// clearParams resets the shared wizard object to that type; Back handlers pass false so that
	// earlier choices stay.
	int taskType = 0;
	if (singleDoubleClick) {
	    taskType = 12;
	}
	else if (!isFlashCopySupported()) {
	    taskType = 2;
	}

	if (clearParams) {
	    taskWizardObj.setValues(taskType);
	}

        taskWizardSelectTaskWindow = new rsTaskWizardSelectTaskWindow(pprcApplet, this, taskType);
        taskWizardSelectTaskWindow.showWindow();
    }
    
    /**
     *  Shows the <code>rsTaskWizardSelectCopyWindow</code> dialog box.
     */
    
    private void showTaskWizardSelectCopyWindow() {
	rsClientVolume vol;
	boolean isFlashCopy = false;
	boolean isS390Target = false;
	
	// After a completed pair in multiple mode curLeftClickedVol is null, so the first listed
	// source is used; this needs at least one pair in leftClickVols.
	if (curLeftClickedVol == null) {
	    vol = (rsClientVolume)leftClickVols.elementAt(0);
	}
	else {
	    vol = curLeftClickedVol;
	}

	// Task type 5 is a FlashCopy establish. A source on an LCU of type 1 asks the copy window
	// for S/390 options.
	if (taskWizardObj.getTaskType() == 5) {
	    isFlashCopy = true;
	}

	if (vol.getLcuType() == 1) {
	    isS390Target = true;
	}
	
	taskWizardSelectCopyWindow = new rsTaskWizardSelectCopyWindow(pprcApplet, this, isFlashCopy, isS390Target);
	taskWizardSelectCopyWindow.showWindow();
    }

    /**
     *  Shows the <code>rsTaskWizardSelectPathWindow</code> dialog box.
     */
    
    private void showTaskWizardSelectPathWindow() {
        taskWizardSelectPathWindow = new rsTaskWizardSelectPathWindow(pprcApplet, this);
        taskWizardSelectPathWindow.showWindow();
    }

    /**
     *  Shows the <code>rsTaskWizardSpecifyCuWindow</code> dialog box.
     */
    
    private void showTaskWizardSpecifyCuWindow() {
        taskWizardSpecifyCuWindow = new rsTaskWizardSpecifyCuWindow(pprcApplet, this);
        taskWizardSpecifyCuWindow.showWindow();
    }

    /**
     *  Shows the <code>rsTaskWizardSelectConduitWindow</code> dialog box.
     */
    
    private void showTaskWizardSelectConduitWindow() {
        taskWizardSelectConduitWindow = new rsTaskWizardSelectConduitWindow(pprcApplet, this);
        taskWizardSelectConduitWindow.showWindow();
    }

    /**
     *  Shows the <code>rsTaskWizardSelectWithdrawFCWindow</code> dialog box.
     */
    
    private void showTaskWizardSelectWithdrawFCWindow(boolean singleDouble) {
        taskWizardSelectWithdrawFCWindow = new rsTaskWizardSelectWithdrawFCWindow(pprcApplet, this, singleDouble);
        taskWizardSelectWithdrawFCWindow.showWindow();
    }

    /**
     *  Shows the <code>rsTaskWizardDefineTaskWindow</code> dialog box.
     */
    
    private void showTaskWizardDefineTaskWindow(boolean clearParams) {
        taskWizardDefineTaskWindow = new rsTaskWizardDefineTaskWindow(pprcApplet, this, 0, clearParams);
        taskWizardDefineTaskWindow.showWindow();
    }
    
    /**
     *  Handle FindWindow OK button.  Pass volume id to
     *  the main panel to find.  If the size of the id
     *  is not equal to 6 or 8, output a status message.
     *  @param findWindow The <code>rsFindWindow</code> object
     *  @param volid Volume serial id
     */

    public void handleFindWindowOk(rsPopupWindow findWindow, String volid) {
        if (volid.length() != SERIALNUMBER_LENGTH && volid.length() != LABEL_LENGTH) {
            showStatusWindow(findWindow, "Volume id must be 6 or 8 digits.");
        } 
        else {
            handleFindVolume(findWindow, volid);
        }
    }

    /**
     *  Handle FilterVolumesWindow OK button.  
     *  Apply filters to the source and target pull down menus.
     */
    
    public void handleFilterWindowOk(boolean[] newFilterStates) {
        setWaitCursor();

	// Copies the values into filterStates element by element; the new array needs at least
	// NUM_FILTER_STATES entries.
	for (int i = 0; i < NUM_FILTER_STATES; i++) {
	    filterStates[i] = newFilterStates[i];
	}
	
	// Reload for source
	displaySourceVolumesInPanel();
	// Target rebuild: clones when clone mode is on and no host is involved, the shared display
	// when a host is chosen, otherwise the plain list.
	if (cloneFlag && checkHostView() == 0) {
	    displayClonedTargetVolumesInPanel();
	}
	else if (checkHostView() != 0) {
	    displaySharedTargetVolumesInPanel();
	}
	else { 
	    displayTargetVolumesInPanel();
	}
        filterWindow.setVisible(false);
        filterWindow.dispose();

	// A pending source that no longer appears in either pane is unhighlighted and dropped, and an
	// open info window is refreshed.
	if (curLeftClickedVol == null) {
          setDefaultCursor();
	    return;
	}
	
	boolean changeMade = false;
	
	for (int i = 0; i < sourceVolumesInDisplay.size() && !changeMade; i++) {
	    if (curLeftClickedVol == (rsClientVolume)sourceVolumesInDisplay.elementAt(i)) {
		changeMade = true;
	    }
	}

	// Clone rows count through their original volume.
	for (int i = 0; i < targetVolumesInDisplay.size() && !changeMade; i++) {
	    if (targetVolumesInDisplay.elementAt(i) instanceof rsClientVolume) {
		if (curLeftClickedVol == (rsClientVolume)targetVolumesInDisplay.elementAt(i)) {
		    changeMade = true;
		}
	    }
	    else {
		rsClientVolumeClone clone = (rsClientVolumeClone)targetVolumesInDisplay.elementAt(i);
		if (curLeftClickedVol == clone.getOrigVolume()) {
		    changeMade = true;
		}
	    }
	}

        if (!changeMade) {
	    curLeftClickedVol.deHiLite();
		if (cloneFlag) {
	    		rsClientVolumeClone clone = curLeftClickedVol.getVolumeClone();
	    		if (clone != null) {
				clone.deHiLite();
	    		}
		}
	    curLeftClickedVol = null;
	    if (infoWindow.isVisible()) {
		monitorFlag = false;
		updateInfoWindow();
	    }
	}
        setDefaultCursor();
    }

    public void handleTaskWizardSelectTaskWindowNext() {
	// Routes by task type: 1 and 5 go to the copy window, 3 and 4 to the cu window, 8 to the
	// withdraw window, and 11 marks the task extended-distance before the copy window; other types
	// open nothing.
	int taskType = taskWizardObj.getTaskType();

	switch (taskType) {
	case 1:
	case 5:
	    showTaskWizardSelectCopyWindow();
	    break;
	case 3:
	case 4:
	    showTaskWizardSpecifyCuWindow();
	    break;
	case 8:
	    showTaskWizardSelectWithdrawFCWindow(singleDoubleClick);
	    break;
	case 11:
	    taskWizardObj.setExtendedDistanceTask();
	    showTaskWizardSelectCopyWindow();
	    break;
	default:
	    break;
	}
    }

    public void handleTaskWizardSelectTaskWindowCancel() {
	// Outside multiple mode cancel drops the selection; in multiple mode the set already built
	// stays for another try.
	if (!inMultipleSelectionMode) {
	    clearForNewTask();
	}
    }

    public void handleTaskWizardSelectCopyWindowBack() {
        // For an extended-distance task the display flag is set on the wizard object before the
        // select task window reopens without clearing.
        if (taskWizardObj.isExtendedDistanceTask()) {
	    taskWizardObj.setDisplayExtendedDistance();
        }
	
	showTaskWizardSelectTaskWindow(false);
    }
    
    public void handleTaskWizardSelectCopyWindowNext() {
	// Inband tasks pass through the conduit window before the define window.
	if (taskWizardObj.isInbandTask()) {
	    showTaskWizardSelectConduitWindow();
	}
	else {
	    showTaskWizardDefineTaskWindow(false);
	}
    }

    public void handleTaskWizardSelectCopyWindowCancel() {
	if (!inMultipleSelectionMode) {
	    clearForNewTask();
	}
    }

    public void handleTaskWizardSelectPathWindowBack() {
	showTaskWizardSelectCopyWindow();
    }

    public void handleTaskWizardSelectPathWindowNext() {
	showTaskWizardDefineTaskWindow(false);
    }

    public void handleTaskWizardSelectPathWindowCancel() {
	if (!inMultipleSelectionMode) {
	    clearForNewTask();
	}
    }

    public void handleTaskWizardSpecifyCuWindowBack() {
	showTaskWizardSelectTaskWindow(false);
    }

    public void handleTaskWizardSpecifyCuWindowNext() {
	showTaskWizardDefineTaskWindow(false);
    }

    public void handleTaskWizardSpecifyCuWindowCancel() {
	if (!inMultipleSelectionMode) {
	    clearForNewTask();
	}
    }

    public void handleTaskWizardDefineTaskWindowBack() {
	// Back returns to the window that led here, chosen by task type and the inband flag. Case 8
	// runs on into default, which only ends the switch.
	int taskType = taskWizardObj.getTaskType();
	switch (taskType) {
	case 1:
	    showTaskWizardSelectCopyWindow();
	    break;
	case 3:
	case 4:
	    showTaskWizardSpecifyCuWindow();
	    break;
	case 5:
	    if (taskWizardObj.isInbandTask()) {
		showTaskWizardSelectConduitWindow();
	    }
	    else {
		showTaskWizardSelectCopyWindow();
	    }
	    break;
	case 8:
	    if (taskWizardObj.isInbandTask()) {
		showTaskWizardSelectConduitWindow();
	    }
	    else {
		showTaskWizardSelectWithdrawFCWindow(singleDoubleClick);
	    }
	default:
	    break;
	}
    }

    public void handleTaskWizardDefineTaskWindowCancel() {
	if (!inMultipleSelectionMode) {
	    clearForNewTask();
	}
    }

    public void handleTaskWizardDefineTaskWindowReplace() {

    }

    public void handleTaskWizardDefineTaskWindowNew() {

    }

    public void handleGenericTaskCreateTaskWindowYes() {
	// Both answers call defineTask to save the task without running it.
	defineTask(true, false);
    }
    
    public void handleGenericTaskCreateTaskWindowNo() {
	defineTask(true, false);
    }

    public void handleTaskWizardSelectConduitWindowBack() {
	if (taskWizardObj.getTaskType() == 5) {
	    showTaskWizardSelectCopyWindow();
	}
	else {
	    showTaskWizardSelectWithdrawFCWindow(singleDoubleClick);
	}
    }

    public void handleTaskWizardSelectConduitWindowNext() {
	showTaskWizardDefineTaskWindow(false);
    }

    public void handleTaskWizardSelectConduitWindowCancel() {
	if (!inMultipleSelectionMode) {
	    clearForNewTask();
	}
    }

    public void handleTaskWizardSelectWithdrawFCWindowBack() {
	showTaskWizardSelectTaskWindow(false);
    }

    public void handleTaskWizardSelectWithdrawFCWindowNext() {
	if (taskWizardObj.isInbandTask()) {
	    showTaskWizardSelectConduitWindow();
	}
	else {
	    showTaskWizardDefineTaskWindow(false);
	}
    }

    public void handleTaskWizardSelectWithdrawFCWindowCancel() {
	if (!inMultipleSelectionMode) {
	    clearForNewTask();
	}
    }

    public void handleTaskWizardDefineTaskWindowSave() {
	// In single mode the chosen pair is moved into the lists defineTask reads: the one volume into
	// bothClickVols for a both-roles pick, otherwise source and target into leftClickVols and
	// rightClickVols. retrySave skips this on a retry so that the pair is not added twice; in
	// multiple mode the lists are already filled.
	if (!inMultipleSelectionMode) {
	    if (!retrySave) {
		if (singleDoubleClick) {
                    bothClickVols.addElement(curLeftClickedVol);
		}
		else {
                    leftClickVols.addElement(curLeftClickedVol);
                    rightClickVols.addElement(curRightClickedVol);
		}
	    }
	}
	defineTask(true, false);
    }

    public void handleTaskWizardDefineTaskWindowRun() {
	// Same list filling as the save handler, then defineTask runs the task without saving it.
	if (!inMultipleSelectionMode) {
	    if (!retrySave) {
		if (singleDoubleClick) {
                    bothClickVols.addElement(curLeftClickedVol);
		}
		else {
                    leftClickVols.addElement(curLeftClickedVol);
                    rightClickVols.addElement(curRightClickedVol);
		}
	    }
	}
	defineTask(false, true);
    }

    private void defineTask(boolean saveTask, boolean runTask) {
	// Gathers the wizard settings, turns the selection lists into serial number, address, ssid and
	// volume numbers for each side, and submits one pair task. A side with no volumes keeps the
	// "undefined" serial, address 0 and an empty volume array.
	String name = taskWizardObj.getTaskName();
	String des  = taskWizardObj.getTaskDes();
	int taskID  = taskWizardObj.getTaskType();
	wbCsTaskOptions opts = taskWizardObj.getTaskOptions();
	int pid = pprcApplet.appletManager.getIdentification();

	String sourceSN		= "undefined";
	int sourceLA	 	= 0;   
	int[] sourceVolumes     = new int[0];
	String targetSN		= "undefined";
	int targetLA  		= 0;
	int[] targetVolumes     = new int[0];
	int sourceSSID          = 0;
	int targetSSID          = 0;

	rsClientLogicalControlUnit lcu;
	rsClientPhysicalControlUnit pcu;	   
	boolean status = true;
	
	String conduitPcu = taskWizardObj.getConduitPCU();
	int conduitLss = taskWizardObj.getConduitLSS();

	switch (taskID) {
	case 3:
	case 4:
	    // For types 3 and 4, both-roles volumes set option 15 and are then moved into the source
	    // or target list.
	    if (bothClickVols.size() > 0) {
                opts.setOption(15);
	    }
	    status = defineSuspendTerminateType(opts);
	    break;
	case 8:
	    defineFCWithdraw(opts);
	break;
	default:
	break;	
	}
	// The source side comes from the first listed volume's lcu; the click rules keep all sources
	// in that lss. A run for a type 1 lcu whose switch attribute is off stops here and clears the
	// selection.
	if (leftClickVols.size() > 0 ) {
	    sourceVolumes  = new int[leftClickVols.size()];
	    lcu = ((rsClientVolume)leftClickVols.elementAt(0)).getParentLcu();
	    if (!check390Switch(lcu, runTask)) {
		if (status) {
		    clearForNewTask();
		}
		return;
	    }
	    pcu = lcu.getParentPcu();
	    sourceLA = lcu.getLogicalAddress();
	    sourceSN = pcu.getSerialNumber();
	    sourceSSID = lcu.getSSID();
	    
	    // Volume numbers keep list order, so source i and target i form pair i.
	    for (int i = 0; i < leftClickVols.size(); i++) {
		sourceVolumes[i] = ((rsClientVolume)leftClickVols.elementAt(i)).getVolumeNumber();
	    }
	}
	
	if (rightClickVols.size() > 0) {
	    targetVolumes = new int[rightClickVols.size()];
	    lcu = ((rsClientVolume)rightClickVols.elementAt(0)).getParentLcu();
	    pcu = lcu.getParentPcu();
	    targetLA = lcu.getLogicalAddress();
	    targetSN = pcu.getSerialNumber();
	    targetSSID = lcu.getSSID();
	    
	    for (int i = 0; i < rightClickVols.size(); i++) {
		targetVolumes[i] = ((rsClientVolume)rightClickVols.elementAt(i)).getVolumeNumber();
	    }
	}
	
	// For types 5 and 8, different source and target addresses set option 37 unless both-roles
	// volumes remain.
	if (taskID == 5 ||
	    taskID == 8) {
	   if (sourceLA != targetLA) { 
	       if (bothClickVols.size() <= 0) {
	           opts.setOption(37);
	       }
	   }
	}
	try {	   
	    pprcApplet.taskManager.submitPairTask(pid, name, des, taskID, opts, 
				   sourceSN, sourceLA, sourceVolumes, sourceSSID, 
				   targetSN, targetLA, targetVolumes, targetSSID, 
				   saveTask, runTask, conduitPcu, conduitLss);
	}
	catch (rsServerException rserverException) {
	    // Code 14 shows the server's reason text, then carries on to the same clearing and refresh
	    // steps as a success.
	    if (rserverException.exceptionCode == 14) {
	        showStatusWindow(null, pprcApplet.getResourceText(rserverException.failureReason));
	    }
	    else {
	    String msg;
	    // Code 4 on a save with user code 10 reopens the define window and sets retrySave, while
	    // status false keeps the selection for the retry; every other failure shows a message,
	    // clears the selection and returns.
	    if (rserverException.exceptionCode == 4) {
	        if (runTask) {
		    msg = "Task submit failed: " + pprcApplet.getResourceText(rserverException.failureReason);
	        }
	        else if (rserverException.userExceptionCode == 10) {
                    msg = pprcApplet.getResourceText(rserverException.failureReason);
		    retrySave = true;
		    showTaskWizardDefineTaskWindow(false);
	            status = false;	
		}
		else {		
		    msg = "Task save failed: " + pprcApplet.getResourceText(rserverException.failureReason);
		}
	    }
	    else {
		if (runTask) {
	            msg = "Task submit failed: Server Error";
		}
		else {
	            msg = "Task save failed: Server Error";
	        }
	    }
	    showStatusWindow(null, msg);
	    if (status) {
	        clearForNewTask();
	    }
	    return;
	    }
	}
	catch (Exception e) {
	    e.printStackTrace();
	    String msg;
	    if (runTask) {
	        msg = "Task submit failed: Server Error";
	    }
	    else {
	        msg = "Task save failed: Server Error";
	    }
	    showStatusWindow(null, msg);
	    if (status) {
	        clearForNewTask();
	    }
	    return;
	}
	// On success the selection is cleared; a run refreshes the applet and a save refreshes its
	// task list.
	if (status) {
	    clearForNewTask();
	}

	if (runTask) {
	   pprcApplet.refresh();
	}
	if (saveTask) {
	   pprcApplet.asynchronousRefreshTasks();
	}
    }

    private boolean defineSuspendTerminateType(wbCsTaskOptions opts) {
	// Both-roles volumes become targets when option 7 is set, otherwise sources; the list field is
	// replaced by that vector and bothClickVols by a new empty one. Both paths return true.
	if (bothClickVols.size() > 0) {
	    if (opts.hasOption(7)) {
	        rightClickVols = bothClickVols;
	    }
	    else {
		leftClickVols = bothClickVols;
	    }
	    bothClickVols = new Vector();
	    return true;
	}
	else return true;
    }

    private void defineFCWithdraw(wbCsTaskOptions opts) {
	// Both-roles volumes become targets with option 29 or sources with option 32; with neither
	// option they stay in bothClickVols.
	if (bothClickVols.size() > 0) {	
	    if (opts.hasOption(29)) {
		rightClickVols = bothClickVols;
		bothClickVols = new Vector();
	    }
	    else if (opts.hasOption(32)) {
		leftClickVols = bothClickVols;
		bothClickVols = new Vector();
	    }
        }
    }

    private boolean check390Switch(rsClientLogicalControlUnit lcu, boolean runTask) {
	// Blocks only a run, not a save: for a type 1 lcu whose attribute at index 5 is 0, a status is
	// shown and false returned. The attribute is read only for type 1 lcus.
	int attrs[] = lcu.getAttributes();
	if (runTask) {
	    if ((lcu.getLcuType() == 1) && (attrs[5] == 0)) {
		showStatusWindow(null, " Can not copy S390 Volumes while S390 Switch is off");
		return false;
	    }
	}
	return true;
    }

    private boolean isFlashCopySupported() {
        rsClientVolume sourceVol;
	rsClientVolume targetVol;
	boolean isFlashCopySupported = false;

	// Tests the first listed pair in multiple mode or the current pair in single mode; true only
	// when source and target have the same parent rsClientPhysicalControlUnit object. A missing
	// volume or an exception gives false.
	if (inMultipleSelectionMode) {
	    if (leftClickVols == null || rightClickVols == null) {
		return false;
	    }
	    else if (rightClickVols.isEmpty() || leftClickVols.isEmpty()) {
		return false;
	    }
	    else {
	        sourceVol = (rsClientVolume)leftClickVols.elementAt(0);
	        targetVol = (rsClientVolume)rightClickVols.elementAt(0); 	    
	    }
	}
	else {
            sourceVol = curLeftClickedVol;
	    targetVol = curRightClickedVol;
	}

	if ((sourceVol == null) || (targetVol == null)) {
	    return isFlashCopySupported;
	}

        try {
            rsClientPhysicalControlUnit srcPcu = sourceVol.getParentLcu().getParentPcu();
            rsClientPhysicalControlUnit tgtPcu = targetVol.getParentLcu().getParentPcu();

            if (srcPcu == tgtPcu) {
    	        isFlashCopySupported = true;
            }
        }  

    	catch (Exception e) {	    
	    e.printStackTrace();
	}

	return isFlashCopySupported;
    }

    private void setWaitCursor() {
      // Set on both this panel and the applet; callers pair it with setDefaultCursor around each
      // redisplay.
      setCursor(waitCursor);
      pprcApplet.setCursor(waitCursor);
    }

    private void setDefaultCursor() {
      setCursor(defaultCursor);
      pprcApplet.setCursor(defaultCursor);
    }
}
