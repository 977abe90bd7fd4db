/*
 * Builds and runs a console for a Copy Services server that works both as a browser applet and,
 * through main, as a standalone program. init first loads every image through one MediaTracker and
 * builds the image buttons, header and function panels. It then connects through rsAppletManager.
 * If the connection fails, init shows an error layout and stops; otherwise it picks a layout from
 * the VM vendor and version, puts a splash panel and five working panels into a CardLayout, and
 * shows the splash. actionPerformed switches cards when a side button is pressed and records the
 * current panel, which refresh, task refresh, reinitialize and help use to route their work.
 * Requests that arrive while init or reinitialize is running only set flags, which
 * executePostponedRequests replays afterwards.
 */
package renroZo;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.ResourceBundle;

public class rsPprcApplet extends Applet 
	implements ActionListener, rsWarningWindowActions {
											    				
	
	/**
	 * Set to true only by main, before init runs; it makes getParameter read the command-line
	 * arguments, makes image loading go through the Toolkit with local paths, and makes a
	 * confirmed exit end the JVM instead of destroying the applet.
	 */
	public static boolean runningApplication = false;
    
    /**
     * The single instance other classes reach statically; main assigns it in application mode and
     * init assigns it in applet mode.
     */
    public static rsPprcApplet arsPprcApplet;
    /**
     * Top-level frame created in init; the whole UI is added to it inside a ScrollPane, and it is
     * hidden when the user confirms exit in applet mode.
     */
    public static rsAppFrame appletFrame;

	/**
	 * Obtained from appletManager only after appletManager.initialize() has run in init; stays
	 * null if the server connection fails.
	 */
	public rsSkelTaskManager taskManager;
	public Frame parentFrame;
	/**
	 * Stays null until init loads the bundle; while null, getResourceText returns the key itself.
	 */
	public ResourceBundle textResource = null;

	// Images used in this Java Applet.
	public Image  volSourceImage;
	public Image  volTargetImage;
	
	public Image  volSourceInstImage;
	public Image  volTargetInstImage;

	public Image  volSourceSuspendedImage;
	public Image  volTargetSuspendedImage;

	public Image  volSourceExtendedImage;
	public Image  volTargetExtendedImage;

	public Image  volIsACopyImage;
	
	public Image  volNormalImage;

	public Image  lcuSourceImage;
	public Image  lcuTargetImage;
	
	public Image  lcuSourceInstImage;
	public Image  lcuTargetInstImage;

	public Image  lcuSourceSuspendedImage;
	public Image  lcuTargetSuspendedImage;
	public Image  lcuMixedSuspendedImage;
	
	public Image  lcuNormalImage;
	public Image  lcuMixedImage;
	public Image  pcuImage;
	public Image  switchImage;
	public Image  fcpSwitchImage;
	public Image  copyriteImage;

	public Image  sourceFlashImage;
	public Image  targetFlashImage;
	public Image  mixedFlashImage;
	
	public Image  volTargetPendingImage;
	public Image  volSourcePendingImage;

	public Image  adapterImage;
	public Image  converterImage;
	public Image  extenderImage;
	public Image  storageImage;
	public Image  unknownDeviceImage;
	public Image  hostImage;

	public Image  mastheadImage;
	public Image  pprcheadImage;
	public Image  questionImage;
	public Image  ibmIconImage;
	public Image  splashImage;

	public Image  introBtnImage;
	public Image  volumesBtnImage;
	public Image  ctlUnitsBtnImage;
	public Image  pathsBtnImage;
	public Image  tasksBtnImage;
	public Image  configBtnImage;

	public Image  introBtnPresImage;
	public Image  volumesBtnPresImage;
	public Image  ctlUnitsBtnPresImage;
	public Image  pathsBtnPresImage;
	public Image  tasksBtnPresImage;
	public Image  configBtnPresImage;

	public Image  exitBtnImage;
	public Image  exitBtnPresImage;
	public Image plainBtnImage;

	/**
	 * Static so that other classes can draw these icons without a reference to the applet; each is
	 * assigned once by loadImages, during init.
	 */
	public static Image volumeImage;							// single simplex volume (no data sets)
	public static Image volIAmACopyImage;							// PPRC, FC, or PPRCFC target or source
	public static Image volDataSetImage;							// not parent or child, 
				 												//simplex (no copy) but data sets present
	public static Image volFcSourceImage;							// FC source
	public static Image volFcTargetImage;							// FC target
	public static Image volFcExtentImage;						    // FC data set
	public static Image volMultiRelateImage;						// PPRC data set
	public static Image volExtDistanceSourceImage;				    // Extended Distance source
	public static Image volExtDistanceTargetImage;				    // Extended Distance target
	public static Image volPprcSourceImage;					 	    // PPRC source
	public static Image volPprcTargetImage;					 	    // PPRC target
	public static Image volPprcSourcePendingImage;			 		// PPRC pending (in progress 
															        //   source toward PPRC)
	public static Image volPprcTargetPendingImage;			 		// PPRC pending (in progress, 
															        //    target toward PPRC)
	public static Image volPprcSourceSuspendedImage;				// PPRC simplex, suspended
	public static Image volPprcTargetSuspendedImage;				// PPRC simplex, suspended
	public static Image volStateUnknownImage;						// Fibre path is missing or
															        //    PPRC state is unknown
	public static Image volPprcTrustedPrimedForResyncImage;		    // PPRC, trusted and primed for 
														            //   incremental resync
	public static Image volDesignatedSourceImage;					// marked to become source volume in
															        //   outbound PPRC config
	public static Image volDesignatedTargetImage;					// marked to become target volume in 
															        //    outbound PPRC config
	public static Image volFcChgRecImage;							// FC source, Change Recording enabled
	public static Image lcuMasterImage;                             // master LCU
	public static Image volSessionActiveImage;					    // PPRC session is active source.
	public static Image volSessionJoinPendingImage;				    // PPRC session status join pending.
	public static Image volSessionRemovePendingImage;				// PPRC session status remove pending
	public static Image lcuMasterMixedImage;                        // master LCU with mixed state for all LSS's
	public static Image lcuMasterMixedSuspendedImage;               // mixed suspended state for all LSS's
	public static Image lcuMasterSourceImage;                       // master LCU with source state
    public static Image lcuMasterSourceSuspendedImage;
    public static Image lcuMasterTargetImage;                        // master LCU with target state
    public static Image lcuMasterTargetSuspendedImage; 

	public Image fibreChannelImage;
	
		
	//---------------------------------------------------------

    private final Color appletBgColor = rsAppletCommon.appletBgColor;
    /**
     * Background colour for the function panel area, while appletBgColor colours the applet, the
     * button column and the filler canvas.
     */
    private final Color bgColor = rsAppletCommon.bgColor;

	/**
	 * Relative to the code base; showHelpHTML joins it with one of the file names below to build
	 * the help page URL.
	 */
	private final String HTML_DIR = "renroZo/rsHtml/";
	private final String CONSISTENCY_GROUP_HTML = "rsConsistencyGroupHelp.html";
	private final String CONFIGURATION_HTML = "rsConfigurationHelp.html";
	private final String CONTROL_UNITS_HTML = "rsControlUnitsHelp.html";
	private final String MAIN_MENU_HTML = "rsMainMenuHelp.html";
	private final String PATHS_HTML = "rsPathsHelp.html";
	private final String TASKS_HTML = "rsTasksHelp.html";
	private final String VOLUMES_HTML = "rsVolumesHelp.html";
		

    /**
     * Not final because init replaces it with "graphics/" in application mode, where imageLoaded
     * passes the joined path straight to Toolkit.getImage instead of resolving it against the code
     * base.
     */
    private String GIF_DIR = "renroZo/rsGraphics/";

    private final String VOL_SOURCE_INST_GIF		 = "rsVolSourceInst.gif";
    private final String VOL_TARGET_INST_GIF		 = "rsVolTargetInst.gif";
    private final String VOL_SOURCE_SUSPENDED_GIF	 = "rsVolSourceSuspended.gif";
    private final String VOL_TARGET_SUSPENDED_GIF	 = "rsVolTargetSuspended.gif";
    private final String VOL_NORMAL_GIF 		 	 = "rsVolNormal.gif";
    private final String VOL_SOURCE_EXTENDED_GIF   	 = "rsVolSourceExtended.gif";
    private final String VOL_TARGET_EXTENDED_GIF   	 = "rsVolTargetExtended.gif";
    private final String VOL_IS_A_COPY_GIF			 = "rsVolImACopy.gif";

    private final String LCU_SOURCE_GIF				 = "rsLcuSource.gif";
    private final String LCU_TARGET_GIF				 = "rsLcuTarget.gif";
    private final String LCU_SOURCE_INST_GIF		 = "rsLcuSourceInst.gif";
    private final String LCU_TARGET_INST_GIF		 = "rsLcuTargetInst.gif";
    private final String LCU_SOURCE_SUSPENDED_GIF	 = "rsLcuSourceSuspended.gif";
    private final String LCU_TARGET_SUSPENDED_GIF	 = "rsLcuTargetSuspended.gif";
    private final String LCU_MIXED_SUSPENDED_GIF	 = "rsLcuMixedSuspended.gif";
    private final String LCU_NORMAL_GIF 		 	 = "rsLcuNormal.gif";
    private final String LCU_MIXED_GIF				 = "rsLcuMixed.gif";
    private final String PCU_GIF				 	 = "rsPcu.gif";
    private final String SWITCH_GIF					 = "rsSwitch.gif";
    private final String FCP_SWITCH_GIF				 = "fcpSwitch.gif";
    private final String COPYRITE_GIF				 = "rsCopyrite.gif";
    private final String FLASH_SOURCE_GIF			 = "rsFlashSource.gif";
    private final String FLASH_TARGET_GIF			 = "rsFlashTarget.gif";
    private final String FLASH_MIXED_GIF			 = "rsFlashMixed.gif";
    private final String VOL_SOURCE_PENDING_GIF	 	 = "rsVolSourcePending.gif";
    private final String VOL_TARGET_PENDING_GIF	 	 = "rsVolTargetPending.gif";

    private final String ADAPTER_GIF  				 = "rsAdapter.gif";
    private final String CONVERTER_GIF  			 = "rsConverter.gif";
    private final String EXTENDER_GIF  			     = "rsExtender.gif";
    private final String STORAGE_GIF  			     = "rsStorage.gif";
    private final String UNKNOWN_DEVICE_GIF  	     = "rsUnknownDevice.gif";
    private final String HOST_GIF  			         = "rsHost.gif";
    private final String MASTHEAD_GIF			     = "rsPprcMasthead.gif";
    private final String PPRCHEAD_GIF			     = "rsPprchead.gif";
    private final String QUESTION_JPG 	             = "rsQuestion.jpg"; 
    private final String IBMICON_GIF    			 = "rsPprcIbmIcon.gif";
    private final String SPLASH_JPG     			 = "rsPprcSplash.jpg";

    private final String VOLBTN_GIF 		         = "rsVolBtn.gif";
    private final String INTROBTN_GIF		         = "rsIntroBtn.gif";
    private final String CTLBTN_GIF  		         = "rsCtlBtn.gif";
    private final String PATHBTN_GIF 		         = "rsPathBtn.gif";
    private final String TASKBTN_GIF 	    	     = "rsTaskBtn.gif";
    private final String CONFIGBTN_GIF 		         = "rsConfigBtn.gif";

    private final String INTROBTNPRES_GIF	         = "rsIntroBtnPres.gif";
    private final String VOLBTNPRES_GIF 	         = "rsVolBtnPres.gif";
    private final String CTLBTNPRES_GIF 	         = "rsCtlBtnPres.gif";
    private final String PATHBTNPRES_GIF 	         = "rsPathBtnPres.gif";
    private final String TASKBTNPRES_GIF 	         = "rsTaskBtnPres.gif";
    private final String CONFIGBTNPRES_GIF 	         = "rsConfigBtnPres.gif";

    private final String EXITBTN_GIF         		 = "rsExitBtn.gif";
    private final String EXITBTNPRES_GIF 	         = "rsExitBtnPres.gif";
    private final String PLAINBTN_GIF    			 = "rsButton.gif";

    private final String FIBRE_CHANNEL_GIF           = "fibreChannel.gif";
    private final String MASTER_LSS_GIF				 = "LSSmaster1.gif";
    private final String SESSION_ACTIVE_GIF 		 = "sessionActive3.gif";
    private final String SESSION_PENDING_GIF		 = "sessionPending4.gif";
    private final String SESSION_REMOVE_GIF 		 = "sessionRemove43.gif";
    private final String MASTER_LSS_MIXED_GIF		 = "LSSM_mixed.gif";
    private final String MASTER_LSS_MIXED_SUSPEND_GIF   = "LSSM_mxdSuspend.gif";
    // Master LSS PPRC state icons for a PCU.
    private final String MASTER_LSS_SOURCE_GIF		 = "LSSM_source.gif";
    private final String MASTER_LSS_SOURCE_SUSPEND_GIF   = "LSSM_srcSuspend.gif";
    private final String MASTER_LSS_TARGET_GIF		 = "LSSM_target.gif";
    private final String MASTER_LSS_TARGET_SUSPEND_GIF   = "LSSM_trgSuspend.gif";

    /**
     * Every image is registered under this one id, so a single waitForID call in loadImages waits
     * for all of them.
     */
    private final int IMAGEID = 0;
        
    /**
     * Set only on the applet path of init, so it stays null when the program runs through main.
     */
    public static AppletContext AppContext = null;
    
    /**
     * Like AppContext, assigned only on the applet path of init and null in application mode.
     */
    public static URL codeBase = null;
    
    /**
     * Created only in application mode by loadImages, and read only on that path of imageLoaded.
     */
    private Toolkit defaultTk = null;
    /**
     * Collects every image requested through imageLoaded so loadImages can block until they have
     * all finished loading.
     */
    private MediaTracker imageTracker;

	private rsImageCanvas masthead = null;
	private rsImageCanvas pprchead = null;
	private rsImageCanvas question = null;
	private rsImageCanvas ibmIcon = null;

	private rsImageButton  introBtn = null;
	private rsImageButton  volumesBtn = null;
	private rsImageButton  ctlUnitsBtn = null;
	private rsImageButton  pathsBtn = null;
	private rsImageButton  tasksBtn = null;
	private rsImageButton  configBtn = null;
	private rsImageButton  exitBtn = null;

	/**
	 * actionPerformed compares these with == against the button's action command, so each button
	 * must carry the very String object set here.
	 */
	private final String  introBtnAC = "introBtnAC";
	private final String  volumesBtnAC = "volumesBtnAC";
	private final String  ctlUnitsBtnAC = "ctlUnitsBtnAC";
	private final String  pathsBtnAC = "pathsBtnAC";
	private final String  tasksBtnAC = "tasksBtnAC";
	private final String  configBtnAC = "configBtnAC";
	private final String  exitBtnAC = "exitBtnAC";

	/**
	 * The side button currently drawn pressed; null until init presses the intro button. A click
	 * on this button is ignored, and handleWarningWindowNo re-presses it after the user declines
	 * to exit.
	 */
	private rsImageButton  curPressedBtn = null;

	private rsImageCanvas  plainBtn = null;

	/**
	 * Created only by handleErrorConnection and setMicrosoftVM4Layout, which stack the buttons in
	 * one column panel; setStandardLayout places the buttons on appletPanel directly and leaves
	 * this null.
	 */
	private rsBasePanel buttonsPanel = null;
	
	/**
	 * Holds headerPanel above functionPanel; it is the right-hand part of every layout.
	 */
	private rsMainPanel mainPanel = null;
	private rsHeaderPanel headerPanel = null;
	/**
	 * Fixed at 660 by 390; after a successful connection it uses a CardLayout holding the six
	 * panels, and after a failed one it holds only the error message panel.
	 */
	private rsBasePanel functionPanel = null;
	
	/**
	 * The six card panels are created only after a successful connection, so each stays null if
	 * the connection fails.
	 */
	private rsSplashPanel splashPanel = null;
	private rsVolumesMainPanel volumesPanel = null;
	private rsControlUnitsMainPanel controlUnitsPanel = null;
	private rsPathsMainPanel pathsPanel = null;
	private rsTasksMainPanel tasksPanel = null;
	private rsConfigMainPanel configPanel = null;

	/**
	 * Card names under which init adds the panels to functionPanel; actionPerformed must show the
	 * same names.
	 */
	private final String SPLASH = "Splash";
	private final String VOLUMES = "Volumes";
	private final String CONTROL_UNITS = "Control Units";
	private final String PATHS = "Paths";
	private final String TASKS = "Tasks";
	private final String CONFIGURATION = "Configuration";


    private final String HTTP_STRING = "http://";

    public Hashtable lControlUnits;          // hashtable of lcu's
	public Hashtable pControlUnits;          // hashtable of pcu's
	public Hashtable switches;		         // hashtable of switches
	// hashtable of hosts
	// (connected directly to the pcu's, not through fabric).
	public Hashtable hosts;			         

	/**
	 * Created in init after the UI pieces exist; connects to the server and is re-initialized by
	 * reinitialize.
	 */
	public rsAppletManager appletManager = null;
	
	/**
	 * Stored by main; in application mode getParameter answers "Server" with the first element.
	 */
	public String[] args = null;

    // applet windows
	public rsInfoWindow infoWindow = null;
	/**
	 * Built like infoWindow in init, with a different title; both exist only after a successful
	 * connection.
	 */
	public rsInfoWindow asyncInfoWindow = null;
	/**
	 * Shown at the start of init and disposed in start, which relies on init having created it.
	 */
	public Frame waitWindow = null;
	/**
	 * A new frame is created by each reinitialize call and disposed at its end.
	 */
	public Frame reInitWindow = null;
	/**
	 * Created by showRefreshWindow through doRefresh and closed by cancelRefresh; the reference is
	 * kept after disposal, so doRefresh checks visibility as well as null.
	 */
	public Frame refreshWindow = null;

	/**
	 * Null when the Origin parameter is absent or in application mode; otherwise the origin
	 * prefixed with HTTP_STRING.
	 */
	public String originName = null;
	
	// After Server change, close this form down, prompt the user to 
	// close and reopen the browser, then destroy this applet.
	public boolean serverChanged = false;

    //----------------------
	// microsoft VM, needed for java1.1 JVM portability
    //
	public boolean runOnMSIE = false;	
	/**
	 * System property key read in init; its value is compared with vendorMicrosoft to set
	 * runOnMSIE and to choose the layout.
	 */
	private static String vendorKey = "java.vendor";
	private static String vendorMicrosoft = "Microsoft Corp.";
	private static String vendorNetscape = "Netscape Communication Corporation";
	private static String versionKey = "java.version";
	/**
	 * Read in init; only the exact value "1.1", together with the vendor match, selects
	 * setMicrosoftVM4Layout.
	 */
	private String versionVM = null;
	//----------------------

    //----------------------
	// operating system detection
    //
	public boolean runOnAIX = false;
	/**
	 * Property key whose value is compared exactly with osAIX to set runOnAIX.
	 */
	private static String osNameKey = "os.name";
	private static String osAIX = "AIX";
	//----------------------

	// switching panels in the Function Panel:
	private CardLayout cardLO; 

	/**
	 * Null until init finishes successfully; refresh, asynchronousRefreshTasks, reinitialize,
	 * getFCPConnect and showHelpHTML all branch on its runtime type.
	 */
	private Panel currentDisplayPanel = null;
	/**
	 * Created in init only after the connection succeeds and appletManager has been initialized.
	 */
	public rsTaskWizardObject taskWizardObj = null;
	
	private Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	private Cursor defaultCursor = Cursor.getDefaultCursor();
	
	/**
	 * Makes actionPerformed call tasksPanel.fixPanel() only on the first switch to the Tasks card.
	 */
	private boolean taskPanelPreviouslyDisplayed = false;
	
	// Flag used in determining if the execution is inside the init() method
	// for initializing the Applet (connecting, loading class attributes).
	//
	private boolean initHappening = true;
	
	// Flag used in determining if the execution is inside the reinitialize()
	// method for reinitializing the Applet (Copy Services Refresh).
	// reaching to this point means that the 'initHappening' flag is already
	// reset and set back to false by the init() method.
	//
	private boolean reinitializeHappening = false;
	
	// Flag used in determining if application Refresh was called and is pending 
	// from executing or not.
	//
	private boolean refreshRequested = false;

	// Flag used in determining if a call to Refresh for the Tasks Panel was 
	// called from nonTasks panel (like Volumes or Panels) and is pending execution.
	//
	private boolean asynchronousRefreshTasksRequested = false;
	
	// Flag used in determining if application initialization (reinitialize) 
	// was called to perform CS refresh and is pending from executing or not.
	//
	private boolean reinitializeRequested = false;
	
	/**
	 * Root container of the UI, placed inside appletScrollPane; its overridden action method turns
	 * an action event whose argument is "PprcHelp" into a help page.
	 */
	private Panel appletPanel = null;
	/**
	 * A new ScrollPane wraps appletPanel on both the failure and success paths, so the 900 by 500
	 * frame can scroll content larger than itself.
	 */
	private ScrollPane appletScrollPane = null;

	public static GridBagLayout layout = new GridBagLayout();
	public static GridBagConstraints constraints = new GridBagConstraints();

	public static GridBagLayout volumeLayout = new GridBagLayout();
	public static GridBagConstraints volumeConstraints = new GridBagConstraints();
	public static Insets insets = new Insets(0,0,0,0);
	

	/////////////////////////////////////////////////////////////////////////////
	
	public static void main(String[] args) {			
		
		// Builds the instance and runs init and then start in that order, as a browser would;
		// start disposes the wait window that init creates.
		try {
			// The Applet object
			arsPprcApplet = new rsPprcApplet();
			
		    arsPprcApplet.args = args;    //need to pass on arguments to appletManager.

			// For running Applet as Application using JDK
			runningApplication = true;
			
			// Running init first matters: start disposes waitWindow, which only init creates.
			arsPprcApplet.init();
			arsPprcApplet.start();
		}
		catch (Throwable t) {
			// Any Throwable from construction, init or start ends here; only a fixed message is
			// printed and the program continues with whatever state init reached.
			System.err.println(
				"Exception occurred in main() of java.applet.Applet");
		}
	}
	
	/**
	 * Overrides Applet.getParameter. In application mode the only answered name is "Server",
	 * matched by reference against the literal, so callers must pass the literal itself; every
	 * other name yields null.
	 */
	public String getParameter(String name) {
		
		String value = null;
		
		if(!runningApplication) {
			// When running inside applet
			value = super.getParameter(name);
		} else {
			// When running application
			if(name == "Server") {
				// With an empty argument array this index throws; the exception leaves init, which
				// calls this for the frame title, and reaches main's catch.
				value = args[0];
			}
		}
		return value;
	}
		
	
	/**
	 * Ends the whole JVM; handleWarningWindowYes uses it only in application mode.
	 */
	public void exitApplet() {
	    System.exit(0);
	}
	
	private void handleException(Throwable t) {
		;
	}

	
	/**
	 * Handles clicks on the side image buttons. It presses the new button, raises the old one,
	 * shows the matching card and records it as current; the exit button instead opens a
	 * confirmation window and leaves curPressedBtn unchanged.
	 */
	public void actionPerformed(ActionEvent event) {

		// Only rsImageButton sources are handled; any other source is ignored.
		if (event.getSource() instanceof rsImageButton) {

			// Clicking the button that is already pressed does nothing, so a panel is not switched
			// to or re-processed twice in a row.
			if (event.getSource() != curPressedBtn) { 
				String s = 
					((rsImageButton) event.getSource()).getActionCommand();

				rsImageButton btn = (rsImageButton) event.getSource();

				// Without a server connection no cards exist, so only the exit button acts.
				if (cardLO == null && s != exitBtnAC) {
					return;
				}

				// The old button is raised only after the new one is pressed. For exit, the old
				// button is raised while curPressedBtn still points to it, so
				// handleWarningWindowNo can press it again if the user declines.
				btn.pressButton();
				btn.repaint();

				if (curPressedBtn != null) {
					curPressedBtn.raiseButton();
					curPressedBtn.repaint();
				}
					
				// Passes this as the rsWarningWindowActions handler; the return keeps
				// curPressedBtn on the previous button until the user answers.
				if (s == exitBtnAC) {
						rsStatusWindow sw = 
							new rsStatusWindow(this, null, this, 
								"After you exit Copy Services, " + 
										"all the tasks that you have " +
                						"submitted will continue running " + 
                						"in the background until completion. " + 
                						"Do you want to exit Copy Services now?");
                		sw.showWindow();
               			return;
				} else if (s == introBtnAC) {
					curPressedBtn = introBtn;
					cardLO.show(functionPanel, SPLASH);
					currentDisplayPanel = splashPanel;
				} else if (s == volumesBtnAC) {
					curPressedBtn = volumesBtn;
					cardLO.show(functionPanel, VOLUMES);
					currentDisplayPanel = volumesPanel;
					// Each working panel is told after its card is shown, so its own post-switch
					// work runs on a visible panel.
					volumesPanel.processAfterPanelSwitch();
				} else if (s == ctlUnitsBtnAC) {
					curPressedBtn = ctlUnitsBtn;
					cardLO.show(functionPanel, CONTROL_UNITS);
					currentDisplayPanel = controlUnitsPanel;
					controlUnitsPanel.processAfterPanelSwitch();
				} else if (s == pathsBtnAC) {
					curPressedBtn = pathsBtn;
					cardLO.show(functionPanel, PATHS);
					currentDisplayPanel = pathsPanel;
					pathsPanel.processAfterPanelSwitch();
				} else if (s == tasksBtnAC) {
					curPressedBtn = tasksBtn;
					cardLO.show(functionPanel, TASKS);
					currentDisplayPanel = tasksPanel;
					tasksPanel.processAfterPanelSwitch();
					
					// fixPanel runs once per applet lifetime, on the first switch to Tasks.
					if(!taskPanelPreviouslyDisplayed) {
						tasksPanel.fixPanel();
						taskPanelPreviouslyDisplayed = true;
					}
					
					// A task refresh postponed while another panel was shown runs now;
					// currentDisplayPanel is already tasksPanel, so asynchronousRefreshTasks
					// passes its panel check unless initialization is running.
					if(asynchronousRefreshTasksRequested) {
						asynchronousRefreshTasks();
					}

				} else if (s == configBtnAC) {
					curPressedBtn = configBtn;
					cardLO.show(functionPanel, CONFIGURATION);
					currentDisplayPanel = configPanel;
					configPanel.processAfterPanelSwitch();
				}
			}
		}
	}
	
	//////////////////////////////////////////////////////////////

	public static AppletContext getAppContext() {
		 // Null in application mode, since init sets it only when running as an applet.
		 return AppContext;
    }

	public static URL getBase() {
    	// Null in application mode; otherwise the applet code base recorded in init.
    	return codeBase;
    }
	
    public boolean isCurrentDisplayPanelVolumesPanel() {
	    // False before init has shown a card, because instanceof on null is false.
	    if(currentDisplayPanel instanceof rsVolumesMainPanel) {
	        return true;
	    } else {
	        return false;
	    }
	}
	
    public boolean isCurrentDisplayPanelControlUnitsMainPanel() {
	    // Same test as the Volumes check, for the control units card.
	    if(currentDisplayPanel instanceof rsControlUnitsMainPanel) {
	        return true;
	    } else {
	        return false;
	    }
	}
	
	public void closeVolumesInfoPanel() {
	    // Requires a successful init; volumesPanel is null after a failed connection.
	    volumesPanel.closeInfoPanel();
	}
	
	public void closeControlUnitsInfoPanel() {
	    // Like closeVolumesInfoPanel, requires controlUnitsPanel to exist.
	    controlUnitsPanel.closeInfoPanel();
	}


    /**
     * Marks the volumes, control units and paths panels for reloading and refreshes at once only
     * the one on screen. During init or reinitialize it records refreshRequested instead, and
     * executePostponedRequests calls it again later.
     */
    public void refresh() {
	
		// An exception from any panel is caught below and only reported.
		try {
			
			// If application initialization or refresh are being done
			// set a flag to initiate a refresh after the initilization 
			// is complete.
			//
			if (isInitializationExecuting()) {
	
				refreshRequested = true;
				
				// Don't proceed
				return;
			}
	
			// Tell Volumes panel to reload the volume statuses.
			//
			volumesPanel.reloadVolumeStates = true;
		
			// Tell controlUnits panel to reload the LCU statuses.
			//
			controlUnitsPanel.reloadLcuStates = true;
	
			// Execute Refresh only for the Volumes, ControlUnits, and Paths 
			// panels (not for Tasks and Configuration panels).
			//
			pathsPanel.reloadData = true;	
	
			// Only the visible panel refreshes now; the other two keep the reload flags set above.
			// With Tasks, Configuration or the splash on screen, only the flags change.
			if(currentDisplayPanel instanceof rsVolumesMainPanel) {
	
				volumesPanel.asynchronousRefreshVolumes();
			
			} else if(currentDisplayPanel instanceof rsControlUnitsMainPanel) {
				
				controlUnitsPanel.asynchronousRefreshControlUnits();
			} else if(currentDisplayPanel instanceof rsPathsMainPanel) {
	
				pathsPanel.asynchronousRefreshPaths();
			}
			
			// If we made it here, then the refresh was processed successfully. 
			//
			refreshRequested = false;
			
		} catch (Exception e) {
			// On an exception refreshRequested is not cleared, so a postponed refresh stays
			// marked; nothing here retries it.
			System.out.println(
				"Exception occurred in refresh() of java.applet.Applet");
		}
    }
    
    /**
     * Refreshes the tasks panel and its info window only while Tasks is on screen and no
     * initialization is running. Otherwise it sets asynchronousRefreshTasksRequested, which
     * actionPerformed checks on the next switch to Tasks and executePostponedRequests checks after
     * initialization.
     */
    public void asynchronousRefreshTasks() {
		
		try {
			// Both conditions defer; for example, a call while the Volumes card is shown only sets
			// the flag.
			if (isInitializationExecuting() || 
				!(currentDisplayPanel instanceof rsTasksMainPanel)) {
				// Save the asynchronousRefreshTasksRequested in this applet, 
				// and once the user switches to Tasks panel, reload tasks automatically.
				//
				setAsynchRefreshTasksFlag(true);
	
					// Don't process
				return;
				}
		
			// The flag is cleared only after both calls return; an exception leaves it set for the
			// next switch to Tasks.
			tasksPanel.asynchronousRefresh();
			tasksPanel.refreshInfoWindow();
			
			setAsynchRefreshTasksFlag(false);
		
		} catch (Exception e) {
			System.out.println(
				"Exception occurred in asynchronousRefreshTasks() of java.applet.Applet");
		}
    }

    /**
     * Also called from outside the applet, so other objects can postpone a tasks refresh until the
     * Tasks card is shown.
     */
    public void setAsynchRefreshTasksFlag(boolean expression) {

		asynchronousRefreshTasksRequested = expression;
		
		return;
    }
	
	public void refreshConsistencyGroups() {
		return;
	}

	
	/**
	 * Re-runs server initialization after init has finished. Calls made during init or another
	 * reinitialize only set reinitializeRequested; executePostponedRequests runs that pending
	 * request later.
	 */
	public void reinitialize() {
		
		// If application initialization or refresh are being done, set a 
		// flag to initiate reinitialization after the initilization is 
		// complete.
		//
		// Only the first ever initialization happens in the init() method.
		//
		if (isInitializationExecuting()) {
				
			reinitializeRequested = true;
			
			// Don't proceed
			return;
		}
		   
		// Indicate the reinitialization is in progress.
		//
		reinitializeHappening = true;
		
		showReInitWindow();
		
		// The manager is initialized and tasks are fetched before any panel re-reads its focus
		// choices.
		appletManager.initialize();
		appletManager.getTasks();
		
		//	Unconditionally set the Paths panel data flag to true.
		//
		pathsPanel.reloadData = true;
		
		// Re-initialize LSS, PCU, LCU choices in all LSS, PCU, and LCU FocusChoice
		// objects, respectively:
		//
		volumesPanel.reinitFocusChoices();

		// The volumes, control units and configuration panels are re-initialized now whichever
		// card is shown; only the paths panel is deferred when hidden.
		controlUnitsPanel.reinitFocusChoice();
		
		
		// If the Paths panel is displayed, re-initialize it now; otherwise
		// re-initialize it once it's selected.
		//
		if (currentDisplayPanel instanceof rsPathsMainPanel) {
			// A hidden paths panel gets setReinitPending(true) instead, so its choices are rebuilt
			// when it is next selected.
			pathsPanel.reinitFocusChoices();
		} else {
			// Mark the paths panel as out of synch, so that it is
			// re-initialized once the panel is selected.
			//
			pathsPanel.setReinitPending(true);
		}

		// Re-initialize 
		configPanel.reinitFocusChoice();
		
		// Restore the flags to their initial values.
		//
		volumesPanel.reloadVolumeStates = false;
		// Both reload flags are forced back to false after the choices are rebuilt, discarding any
		// set by an earlier refresh.
		controlUnitsPanel.reloadLcuStates = false;
		
		// Make the wait Frame disappear
		//
		reInitWindow.setVisible(false);
		// Disposes the frame that showReInitWindow created at the start of this call.
		reInitWindow.dispose();
		
		// Reset the flags:
		//
		reinitializeRequested = false;
		
		// Reinitialization is no longer executing.
		//
		reinitializeHappening = false;
		
		// Execute requests postponed during reinitialization.
		//
		executePostponedRequests();
    }


	/**
	 * Opens a new refresh window only when none exists or the last one was hidden, so repeated
	 * calls do not stack windows.
	 */
	public void doRefresh() {
		if ((refreshWindow == null) || (!refreshWindow.isVisible()))
			showRefreshWindow("Updating data with server");
	}


	/**
	 * Closes the window opened by doRefresh; the reference is kept, and doRefresh sees it as not
	 * visible.
	 */
	public void cancelRefresh() {
		if ((refreshWindow != null) && (refreshWindow.isVisible())) {
			refreshWindow.setVisible(false);
			refreshWindow.dispose();
		}
	}


	/**
	 * serverChanged makes the lost-connection message appear once per applet instance, while
	 * destroy runs on every call.
	 */
	public void refreshServer() {
		if (!serverChanged) {
			serverChanged = true;
			String tmpMsg = "Communication with the Copy Services server has "+
									"been lost, close all open browser windows "+
									"and reconnect to Copy Services.";
			rsStatusWindow sw =  new rsStatusWindow(this, null, tmpMsg);
			sw.showWindow();
		}
		this.destroy();
	}

	public boolean onMSWindows() {			
		boolean onWindows = false;
		// Matches when "Windows" appears anywhere in the os.name property.
		if (System.getProperty("os.name").indexOf("Windows") >= 0) {
			onWindows = true;
		}
		return onWindows;
	}


	/**
		This method formats the frame title.

		@param  name    the server name or empty.
		@return String  the frame title.
	*/
	private String composeFrameTitle(String name) {
		// A null name gives an empty title. Otherwise getHostName on the resolved address supplies
		// the shown name; if getByName throws, server stays null and the given name is used,
		// giving "Connected to " followed by that name.
		String title;

		if (name == null)
			title = "";
		else {
			String serverString = "Connected to ";
			String server = null;

			try {
				InetAddress addr = InetAddress.getByName(name);
				server = addr.getHostName();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (server == null)
				server = name;
			title = new StringBuffer().append(serverString).append(server).toString();
		}

		return title;
	}
																	
	public void init() {
		
		// Set the flag that indicate this method for initializing the Applet
		// is being executed.
		//
		initHappening = true;		
				
		// init keeps initHappening true until its very end, so requests made while it runs are
		// postponed. If it returns early, on an exception or a failed connection, the flag stays
		// true.
		System.out.println("rsPprcApplet: Start of init()");
		
		super.init();

	    // Applet mode records the context, code base and instance and reads Origin; application
	    // mode only switches the image directory, since main has already set arsPprcApplet.
	    if (!runningApplication) {
		    AppContext = this.getAppletContext();
		    codeBase = getCodeBase();
		    arsPprcApplet = this;
		   
		    originName = getParameter("Origin");
		    
		    // The prefix is added only when the parameter is present, so originName stays null
		    // otherwise.
		    if (originName != null) 
		        originName = HTTP_STRING + originName;
		    
		    System.out.println("Origin Name: " + originName); 
		} else {
		    GIF_DIR = "graphics/";
		}
	    
	    // Create a toplevel frame for JVM & Dialogs to attach to.
	    //
	    appletFrame = new rsAppFrame(arsPprcApplet);
	    // In application mode the Server value comes from the first command-line argument.
	    appletFrame.setTitle(composeFrameTitle(getParameter("Server")));
	     
		// Loaded before showWaitWindow because the wait label is looked up with getResourceText;
		// without the bundle the label would show the key "PPRC_WAIT".
		textResource = wbCsUtil.getPprcResourceBundle(wbCsUtil.currentLocale);		 
		
		// Show the wait window while loading
		showWaitWindow();
	
		// Any exception in this block makes init return with the wait window still built,
		// initHappening still true and no appletManager.
		try { // Error in init
			parentFrame = appletFrame;
	
			// Blocks until every image has finished loading, so the canvases and buttons below are
			// built from loaded images.
			this.loadImages();
			
			System.out.println("init(): Images loaded successfully");
			
			// Overrides the older AWT event method action. Action events not coming from image
			// buttons or checkboxes are consumed; those whose argument is "PprcHelp" open the help
			// page. Events from image buttons and checkboxes go to the superclass.
			appletPanel = new Panel() {
			    public boolean action(Event event, Object arg) {
				if(!(event.target instanceof rsImageButton) && 
					!(event.target instanceof Checkbox)) {
					if (event.id == event.ACTION_EVENT) {
						if (((String) arg).equals("PprcHelp")) {
						    showHelpHTML();
						}
	
						return true;
					}
				}
				return super.action(event, arg);
			    }
			};
	
			masthead = new rsImageCanvas(mastheadImage);
	
			introBtn = new rsImageButton(introBtnImage,
						     introBtnPresImage);
			
	
			volumesBtn  = new rsImageButton(volumesBtnImage,
							volumesBtnPresImage);
			
			ctlUnitsBtn  = new rsImageButton(ctlUnitsBtnImage,
							ctlUnitsBtnPresImage);
			
			pathsBtn  = new rsImageButton(pathsBtnImage,
						  pathsBtnPresImage);
			
			tasksBtn  = new rsImageButton(tasksBtnImage,
						  tasksBtnPresImage);
			
			configBtn  = new rsImageButton(configBtnImage,
						  configBtnPresImage);
				
			exitBtn  = new rsImageButton(exitBtnImage,
						 exitBtnPresImage);
	
			plainBtn = new rsImageCanvas(plainBtnImage);
	
		     
			setBackground(appletBgColor);  
	
			// Each button gets its own command constant and this applet as listener, which
			// actionPerformed relies on.
			introBtn.setActionCommand(introBtnAC);
			introBtn.addActionListener(this);
	
			volumesBtn.setActionCommand(volumesBtnAC);
			volumesBtn.addActionListener(this);
			
			ctlUnitsBtn.setActionCommand(ctlUnitsBtnAC);
			ctlUnitsBtn.addActionListener(this);
	
			pathsBtn.setActionCommand(pathsBtnAC);
			pathsBtn.addActionListener(this);
	
			tasksBtn.setActionCommand(tasksBtnAC);
			tasksBtn.addActionListener(this);
			
			configBtn.setActionCommand(configBtnAC);
			configBtn.addActionListener(this);
	
			exitBtn.setActionCommand(exitBtnAC);
			exitBtn.addActionListener(this);
	
			headerPanel = new rsHeaderPanel(this);
	
			// The fixed 660 by 390 size is the area in which the cards, or the error message, are
			// shown.
			functionPanel = new rsBasePanel(660, 390);
			functionPanel.setBackground(bgColor);
	
			// Has headerPanel and functionPanel (functionPanel will 
			// have different panels switched along)
			mainPanel = new rsMainPanel(this, headerPanel, functionPanel);
	
		} catch (Exception e){
			System.out.println("rsPprcApplet: Exception detected during init()");
			return;
		}
	
	
		// Created only after the UI pieces exist, since the failure path needs the masthead,
		// buttons and mainPanel.
		appletManager = new rsAppletManager(arsPprcApplet);
	
		// On failure the error layout is shown and init returns. cardLO stays null, so only the
		// exit button responds, and initHappening stays true, so later refresh and reinitialize
		// calls are only recorded.
		if (! appletManager.connectToServer()){
			System.out.println("rsPprcApplet: Failed to connect, cannot continue");
			handleErrorConnection();
	
			appletScrollPane = new ScrollPane();
			appletScrollPane.add(appletPanel);
		   	appletFrame.add(appletScrollPane);
			appletFrame.setSize(900, 500);
			appletFrame.setVisible(true);
			return;
		}
	    
		
	    // Check version of VM, determine if java 1.1 and Microsoft VM:
		//
		versionVM = System.getProperty(versionKey);
		System.out.println("rsPprcApplet: Java VM version " + versionVM);
		
		// Only the vendor equal to vendorMicrosoft together with version exactly "1.1" selects
		// setMicrosoftVM4Layout. runOnMSIE is set for that vendor whatever its version, and every
		// other case uses setStandardLayout.
		if(System.getProperty(vendorKey).equals(vendorMicrosoft)) {
			runOnMSIE = true;
		
			if(versionVM.equals("1.1")) {
				setMicrosoftVM4Layout();
			} else { 
				setStandardLayout();
			}
		} else {
			setStandardLayout();
		}
		
	    // Exact match against osAIX; any other os.name leaves runOnAIX false.
	    if(System.getProperty(osNameKey).equals(osAIX)) {
			runOnAIX = true;
		}
	    
		// taskManager is read only after initialize has run on the connected manager.
		appletManager.initialize();
		taskManager = appletManager.getTaskManager();
		
		// Class attributes whose initialization requires the server
		// connection go in this section.
		//
	    taskWizardObj = new rsTaskWizardObject(this);
	    
	    // Both info windows are created with the same arguments apart from their titles.
	    infoWindow = new rsInfoWindow(this, "Information Panel",
											0, 
											240, 200);

	    asyncInfoWindow = new rsInfoWindow(this, "Asynchronous PPRC Information Panel",
		  									 0, 
		  									 240, 200);
        
		// Create panels and add them to the function panel which has card layout 
		//
		splashPanel = new rsSplashPanel(splashImage, copyriteImage);
		// The working panels receive this applet and are built only after the connection and
		// manager initialization have succeeded.
		volumesPanel = new rsVolumesMainPanel(this);
		controlUnitsPanel = new rsControlUnitsMainPanel(this);
		pathsPanel = new rsPathsMainPanel(this);
		tasksPanel = new rsTasksMainPanel(this);
		configPanel = new rsConfigMainPanel(this);
		
		
		// cardLO is non-null only after a successful connection; actionPerformed uses that to tell
		// whether the cards exist.
		cardLO = new CardLayout();
		functionPanel.setLayout(cardLO);
	
		// Add to the functionPanel
		functionPanel.add(SPLASH, splashPanel);
		// These names must match the ones actionPerformed passes to cardLO.show.
		functionPanel.add(VOLUMES, volumesPanel);
		functionPanel.add(CONTROL_UNITS, controlUnitsPanel);
		functionPanel.add(PATHS, pathsPanel);
		functionPanel.add(TASKS, tasksPanel);
		functionPanel.add(CONFIGURATION, configPanel);
		
		// Press the intro button
		curPressedBtn = introBtn;
		// The intro button starts pressed so the first click on any other button raises it, and a
		// click on intro itself is ignored.
		introBtn.pressButton();
		introBtn.repaint();
	
		// Show the splash panel initially
		cardLO.show(functionPanel, SPLASH);
		currentDisplayPanel = splashPanel;


		System.out.println("rsPprcApplet: End of init()");

		appletScrollPane = new ScrollPane();
		appletScrollPane.add(appletPanel);
	    appletFrame.add(appletScrollPane);
		// The frame is fixed at 900 by 500; the scroll pane handles larger content.
		appletFrame.setSize(900, 500);
	
		appletFrame.setVisible(true);
		
	
	    // Set the initialization flag indicating initialization method is no
	    // longer executing.
	    //
		initHappening = false;	
		
		// Replays reinitialize, refresh or task-refresh requests recorded while init ran.
		executePostponedRequests();
	}

	
	/**
	 * Runs a pending reinitialize first, then either a general refresh or, only if none is
	 * pending, a tasks refresh. For example, with a reinitialize and a refresh both pending,
	 * reinitialize's own final call runs refresh, which clears refreshRequested, so this outer
	 * call then only checks the tasks flag.
	 */
	private void executePostponedRequests() {
		
		if (reinitializeRequested) {
			reinitialize();
		}
		
		if (refreshRequested) {
			refresh();
		} else if (asynchronousRefreshTasksRequested) {
			asynchronousRefreshTasks();
		}
	}

	
	/**
	 * True while either init or reinitialize is running; refresh, reinitialize,
	 * asynchronousRefreshTasks, getFCPConnect and handleFailedFCPConnect test it.
	 */
	private boolean isInitializationExecuting() {
	
		return (initHappening || reinitializeHappening);
	}

		
	
	public void start() {
	
		// Done loading all the components, make the wait Frame disappear
		//
		waitWindow.setVisible(false);
		waitWindow.dispose();
    }
	

    
	////////////////////////////////////////////////////////////////////////////////
	

	public void paint(Graphics g) {
	
		// Do nothing here !!!
    }
     
    
	public void destroy() {
	
		// Adds nothing to Applet.destroy; refreshServer and handleWarningWindowYes call it to end
		// the applet.
		super.destroy();
    }	

	
    /**
    *   Method checks the java version and vendor and then builds a status window
    *   intended to notify user that this environment is not supported.
    */
    private void checkForUnsupportedEnvironment() {

        String java_ver = System.getProperty("java.version");
        String java_vendor = System.getProperty("java.vendor");
        
        if (java_ver != null) {
            if (java_vendor != null) {
                if (java_vendor.indexOf("Sun") > -1) {
                    
                    // build the detailed message
                    String message = "Attention: ESS Copy Services Web does not support ";
                    message += java_vendor;
                    message += " Java Virtual Machine version " + java_ver + ".";
                    message += " Please click on Help on the ESS ";
                    message += " Launch page for more information.";
                    
                    rsStatusWindow detailedStatus = new rsStatusWindow(this,null, message);
                    detailedStatus.showWindow();
                }
            }
        }
    }
    
    
	private void handleErrorConnection() {
	
        // Used when the connection fails: the masthead and all side buttons are stacked in one 144
        // by 420 column on the west, next to mainPanel.
        buttonsPanel = new rsBasePanel(144, 420);
		buttonsPanel.setBackground(appletBgColor);
		buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		buttonsPanel.add(masthead);
		buttonsPanel.add(introBtn);
		buttonsPanel.add(volumesBtn);
		buttonsPanel.add(ctlUnitsBtn);
		buttonsPanel.add(pathsBtn);
		buttonsPanel.add(tasksBtn);
		buttonsPanel.add(configBtn);
		buttonsPanel.add(exitBtn);

	    appletPanel.setLayout(new BorderLayout());
		appletPanel.add(buttonsPanel, BorderLayout.WEST);
		appletPanel.add(mainPanel, BorderLayout.CENTER);

		rsErrorConnectionMsgPanel errorConnectionMsgPanel = 
			new rsErrorConnectionMsgPanel();
	
		// functionPanel gets a BorderLayout holding only the error message, so no cards exist and
		// cardLO stays null.
		functionPanel.setLayout(new BorderLayout());
		functionPanel.add(errorConnectionMsgPanel, BorderLayout.CENTER);
	}
	
    
	private void setMicrosoftVM4Layout() {

	    // Same button column as the failure layout, for the VM selected in init.
	    buttonsPanel = new rsBasePanel(144, 420);
		buttonsPanel.setBackground(appletBgColor);
		buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		buttonsPanel.add(masthead);
		buttonsPanel.add(introBtn);
		buttonsPanel.add(volumesBtn);
		buttonsPanel.add(ctlUnitsBtn);
		buttonsPanel.add(pathsBtn);
		buttonsPanel.add(tasksBtn);
		buttonsPanel.add(configBtn);
		buttonsPanel.add(exitBtn);

	    
	    GridBagConstraints gbc = new GridBagConstraints();
			
		appletPanel.setLayout(new GridBagLayout());	        		
		
		// The side menu with buttons (left)
		//
		gbc.gridx = 0;
	   	// The button column has weight 1 in both directions and fills its cell, so extra width
	   	// goes to it.
	   	gbc.gridy = 0;
	  	gbc.gridwidth  = 1;
	   	gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.BOTH;
	    gbc.anchor  = GridBagConstraints.CENTER;
	    gbc.weightx = 1.0;
	   	gbc.weighty = 1.0;
	   	gbc.insets = new Insets(0, 0, 0, 0);           
	        
	    ((GridBagLayout)appletPanel.getLayout()).setConstraints(buttonsPanel, gbc);        
	  	appletPanel.add(buttonsPanel);
	  			  	    
		// The main function panel (right)
		//
		gbc.gridx = 1;
	   	gbc.gridy = 0;
	  	gbc.gridwidth  = 1;
	   	gbc.gridheight = 1;
	  	gbc.fill = GridBagConstraints.VERTICAL;
	  	gbc.anchor  = GridBagConstraints.CENTER;
	   	// mainPanel has zero horizontal weight and fills only vertically, so it keeps its
	   	// preferred width.
	   	gbc.weightx = 0.0;
	   	gbc.weighty = 1.0;
	    gbc.insets = new Insets(0, 0, 0, 0);          

	  	((GridBagLayout)appletPanel.getLayout()).setConstraints(mainPanel, gbc);
	  	appletPanel.add(mainPanel);
    }


    /**
     * Lays out appletPanel as a grid. Column 0 holds the masthead in row 0 and the seven buttons
     * in rows 2 to 8, and row 1 has no component. A filler canvas in row 9 takes the spare height,
     * and mainPanel spans rows 0 to 9 in column 1, taking all spare width and height.
     */
    private void setStandardLayout() {
                  	           	
       	GridBagConstraints gbc = new GridBagConstraints();
			
		appletPanel.setLayout(new GridBagLayout());	        		
		  	    
		// Masthead
		//
		gbc.gridx = 0;
	   	gbc.gridy = 0;
	  	gbc.gridwidth  = 1;
	   	gbc.gridheight = 1;
	    // fill is still the default NONE here and for each button, so they keep their preferred
	    // sizes; it becomes BOTH only from the filler onward.
	    gbc.anchor  = GridBagConstraints.NORTHWEST;
	   	gbc.weightx = 0.0;
	   	gbc.weighty = 0.0;
	    gbc.insets = new Insets(0, 0, 0, 0);           
	        
	    ((GridBagLayout)appletPanel.getLayout()).setConstraints(masthead, gbc);        
	  	appletPanel.add(masthead);


		// Add left panel (buttons)
		
    	// Intro Button
    	//
	   	gbc.gridx = 0;
	  	gbc.gridy = 2;
	   	gbc.gridwidth  = 1;
	  	gbc.gridheight = 1;
	  	// The buttons are anchored EAST, so a button narrower than the column sits against the
	  	// main panel.
	  	gbc.anchor  = GridBagConstraints.EAST;
	  	gbc.weightx = 0.0;
	 	gbc.weighty = 0.0;
	    gbc.insets = new Insets(0, 0, 0, 0);
	
  		((GridBagLayout)appletPanel.getLayout()).setConstraints(introBtn, gbc);        
	    appletPanel.add(introBtn);
	
    	// Volumes Button
    	//
	   	gbc.gridx = 0;
	  	gbc.gridy = 3;
	   	gbc.gridwidth  = 1;
	  	gbc.gridheight = 1;
	  	gbc.anchor  = GridBagConstraints.EAST;
	  	gbc.weightx = 0.0;
	 	gbc.weighty = 0.0;
	    gbc.insets = new Insets(0, 0, 0, 0);
	
  		((GridBagLayout)appletPanel.getLayout()).setConstraints(volumesBtn, gbc);        
	    appletPanel.add(volumesBtn);
	
		// LCUs Button
		//
	   	gbc.gridx = 0;
	  	gbc.gridy = 4;
	   	gbc.gridwidth  = 1;
	  	gbc.gridheight = 1;
	  	gbc.anchor  = GridBagConstraints.EAST;
	  	gbc.weightx = 0.0;
	 	gbc.weighty = 0.0;
	    gbc.insets = new Insets(0, 0, 0, 0);           
	        
  		((GridBagLayout)appletPanel.getLayout()).setConstraints(ctlUnitsBtn, gbc);        
	    appletPanel.add(ctlUnitsBtn);
	
	    
	    // Paths Button
    	//
	   	gbc.gridx = 0;
	  	gbc.gridy = 5;
	   	gbc.gridwidth  = 1;
	  	gbc.gridheight = 1;
	  	gbc.anchor  = GridBagConstraints.EAST;
	  	gbc.weightx = 0.0;
	 	gbc.weighty = 0.0;
	    gbc.insets = new Insets(0, 0, 0, 0);
	
  		((GridBagLayout)appletPanel.getLayout()).setConstraints(pathsBtn, gbc);        
	    appletPanel.add(pathsBtn);
	
		// Tasks Button
		//
	   	gbc.gridx = 0;
	  	gbc.gridy = 6;
	   	gbc.gridwidth  = 1;
	  	gbc.gridheight = 1;
	  	gbc.anchor  = GridBagConstraints.EAST;
	  	gbc.weightx = 0.0;
	 	gbc.weighty = 0.0;
	    gbc.insets = new Insets(0, 0, 0, 0);           
	        
  		((GridBagLayout)appletPanel.getLayout()).setConstraints(tasksBtn, gbc);        
	    appletPanel.add(tasksBtn);
	
		// Configuration Button
		//
	   	gbc.gridx = 0;
	  	gbc.gridy = 7;
	   	gbc.gridwidth  = 1;
	  	gbc.gridheight = 1;
	  	gbc.anchor  = GridBagConstraints.EAST;
	  	gbc.weightx = 0.0;
	 	gbc.weighty = 0.0;
	    gbc.insets = new Insets(0, 0, 0, 0);           
	        
  		((GridBagLayout)appletPanel.getLayout()).setConstraints(configBtn, gbc);        
	    appletPanel.add(configBtn);

		// Exit Button
		//
	   	gbc.gridx = 0;
	  	gbc.gridy = 8;
	   	gbc.gridwidth  = 1;
	  	gbc.gridheight = 1;
	  	gbc.anchor  = GridBagConstraints.EAST;
	  	gbc.weightx = 0.0;
	 	gbc.weighty = 0.0;
	    gbc.insets = new Insets(0, 0, 0, 0);           
	        
  		((GridBagLayout)appletPanel.getLayout()).setConstraints(exitBtn, gbc);        
	    appletPanel.add(exitBtn);
	
	    // For Empty space below Exit button:
	    //
	   	gbc.gridx = 0;
	  	gbc.gridy = 9;
	   	gbc.gridwidth  = 1;
	  	gbc.gridheight = 1;
	   	gbc.fill = GridBagConstraints.BOTH;
	  	gbc.anchor  = GridBagConstraints.EAST;
	  	gbc.weightx = 0.0;
	 	// The filler is the only column 0 component with vertical weight, so extra height collects
	 	// below the exit button and the buttons stay near the top.
	 	gbc.weighty = 1.0;
	    gbc.insets = new Insets(0, 0, 0, 0); 

    	Canvas emptyCanv = new Canvas();
    	emptyCanv.setSize(20, 10);
  		emptyCanv.setBackground(appletBgColor);
   		
  		((GridBagLayout)appletPanel.getLayout()).setConstraints(emptyCanv, gbc);        
	    appletPanel.add(emptyCanv);
  																														              
		// The main function panel (right)
		//
		gbc.gridx = 1;
	   	gbc.gridy = 0;
	  	gbc.gridwidth  = 1;
	   	// Spanning ten rows lets mainPanel cover rows 0 to 9 of column 0.
	   	gbc.gridheight = 10;
	  	gbc.fill = GridBagConstraints.BOTH;
	  	gbc.anchor  = GridBagConstraints.EAST;
	   	// With weightx 1 and weighty 1, mainPanel receives all extra horizontal space and shares
	   	// the vertical weight with the filler.
	   	gbc.weightx = 1.0;
	   	gbc.weighty = 1.0;
	    gbc.insets = new Insets(0, 0, 0, 0);          

	  	((GridBagLayout)appletPanel.getLayout()).setConstraints(mainPanel, gbc);
	  	appletPanel.add(mainPanel);
    }

	
///////////////////////////////////////////////////////////////////////////////////////

	private Image imageLoaded(String fileName) {
	
		// Returns an image whose loading may still be in progress; it is registered with
		// imageTracker under IMAGEID so loadImages can wait for it.
		Image image = null;
		
		if(runningApplication) {
		    // In application mode the path is relative to the working directory, for example
		    // "graphics/rsVolBtn.gif".
		    image = defaultTk.getImage(GIF_DIR + fileName);
		} else { // Running inside applet:
		    try {
		    	// In applet mode the file is resolved against the code base under
		    	// renroZo/rsGraphics/.
		    	image = getImage(new URL(getCodeBase(), GIF_DIR + fileName));
		    } catch (MalformedURLException e) {
		    	e.printStackTrace();
		    }
		}                   
		
		imageTracker.addImage(image, IMAGEID);
		
		return image;
	}

	private void loadImages() {
	
		// The Toolkit must exist before the first imageLoaded call, which uses it in application
		// mode.
		if(runningApplication) {
		    // Get Toolkit
		    defaultTk = Toolkit.getDefaultToolkit();
		}

		// Created before any imageLoaded call, which adds every image to it.
		imageTracker = new MediaTracker(this);

		volumeImage = imageLoaded("vol_simplex.gif");				

        volIAmACopyImage             = imageLoaded("vol_copy.gif");	
		volDataSetImage              = imageLoaded("vol_dataset.gif");
		volFcSourceImage             = imageLoaded("FC_source.gif");
		volFcTargetImage             = imageLoaded("FC_target.gif");
		volMultiRelateImage          = imageLoaded("vol_multiRel-A.gif");
		volFcChgRecImage             = imageLoaded("chg_recording.gif");
		volExtDistanceSourceImage    = imageLoaded("ext_DistVolSrc.gif");
		volExtDistanceTargetImage    = imageLoaded("ext_DistVolTrg.gif");
		volPprcSourceImage           = imageLoaded("vol_pprc_source.gif");		  
		volPprcTargetImage           = imageLoaded("vol_pprc_target.gif");		  
		volPprcSourcePendingImage    = imageLoaded("vol_pprc_srcProg.gif");
		volPprcTargetPendingImage    = imageLoaded("vol_pprc_trgProg.gif");
		volPprcSourceSuspendedImage  = imageLoaded("vol_srcSus.gif");
		volPprcTargetSuspendedImage  = imageLoaded("vol_trgSus.gif");
		volStateUnknownImage         = imageLoaded("vol_unknown.gif");
		volPprcTrustedPrimedForResyncImage 
					                 = imageLoaded("vol_pprc_TPR.gif");
		volDesignatedSourceImage     = imageLoaded("desig_src.gif");		  
		volDesignatedTargetImage     = imageLoaded("desig_trg.gif");		  

		volSourceInstImage = imageLoaded(VOL_SOURCE_INST_GIF);
		volTargetInstImage = imageLoaded(VOL_TARGET_INST_GIF);

		volSourceSuspendedImage = imageLoaded(VOL_SOURCE_SUSPENDED_GIF);
       	volTargetSuspendedImage = imageLoaded(VOL_TARGET_SUSPENDED_GIF);
	

		volNormalImage = imageLoaded(VOL_NORMAL_GIF);
						                                                                  
		volSourceExtendedImage = 
			imageLoaded(VOL_SOURCE_EXTENDED_GIF);
       	volTargetExtendedImage = 
       		imageLoaded(VOL_TARGET_EXTENDED_GIF);
        
		volIsACopyImage = imageLoaded(VOL_IS_A_COPY_GIF);
        
        
		lcuSourceImage = imageLoaded(LCU_SOURCE_GIF);
		lcuTargetImage = imageLoaded(LCU_TARGET_GIF);
		
		lcuSourceInstImage = imageLoaded(LCU_SOURCE_INST_GIF);
		lcuTargetInstImage = imageLoaded(LCU_TARGET_INST_GIF);
	
		lcuSourceSuspendedImage = 
			imageLoaded(LCU_SOURCE_SUSPENDED_GIF);

		lcuTargetSuspendedImage = 
			imageLoaded(LCU_TARGET_SUSPENDED_GIF);

		lcuMixedSuspendedImage = 
			imageLoaded(LCU_MIXED_SUSPENDED_GIF);
	
		lcuNormalImage = imageLoaded(LCU_NORMAL_GIF);

		lcuMixedImage = imageLoaded(LCU_MIXED_GIF);

		pcuImage = imageLoaded(PCU_GIF);
		switchImage = imageLoaded(SWITCH_GIF);
		fcpSwitchImage = imageLoaded(FCP_SWITCH_GIF);
		
		sourceFlashImage = imageLoaded(FLASH_SOURCE_GIF);
		targetFlashImage = imageLoaded(FLASH_TARGET_GIF);
		mixedFlashImage = imageLoaded(FLASH_MIXED_GIF);
				
		volSourcePendingImage = 
			imageLoaded(VOL_SOURCE_PENDING_GIF);
			
		volTargetPendingImage = 
			imageLoaded(VOL_TARGET_PENDING_GIF);
			
			
		adapterImage = imageLoaded(ADAPTER_GIF);
		converterImage = imageLoaded(CONVERTER_GIF);
		extenderImage = imageLoaded(EXTENDER_GIF);
		storageImage = imageLoaded(STORAGE_GIF);
		unknownDeviceImage = imageLoaded(UNKNOWN_DEVICE_GIF);
		hostImage = imageLoaded(HOST_GIF);
			
	        	        
		mastheadImage = imageLoaded(MASTHEAD_GIF);
		pprcheadImage = imageLoaded(PPRCHEAD_GIF);
		questionImage = imageLoaded(QUESTION_JPG);
		ibmIconImage = imageLoaded(IBMICON_GIF);
		splashImage = imageLoaded(SPLASH_JPG);
		copyriteImage = imageLoaded(COPYRITE_GIF);
		
		introBtnImage = imageLoaded(INTROBTN_GIF);
		volumesBtnImage = imageLoaded(VOLBTN_GIF);
		ctlUnitsBtnImage = imageLoaded(CTLBTN_GIF);
		pathsBtnImage = imageLoaded(PATHBTN_GIF);
		tasksBtnImage = imageLoaded(TASKBTN_GIF);
		configBtnImage = imageLoaded(CONFIGBTN_GIF);
		introBtnPresImage = imageLoaded(INTROBTNPRES_GIF);
		volumesBtnPresImage = imageLoaded(VOLBTNPRES_GIF);
		ctlUnitsBtnPresImage = imageLoaded(CTLBTNPRES_GIF);
		pathsBtnPresImage = imageLoaded(PATHBTNPRES_GIF);
		tasksBtnPresImage = imageLoaded(TASKBTNPRES_GIF);
		configBtnPresImage = imageLoaded(CONFIGBTNPRES_GIF);
		exitBtnImage = imageLoaded(EXITBTN_GIF);
		exitBtnPresImage = imageLoaded(EXITBTNPRES_GIF);
		
		plainBtnImage = imageLoaded(PLAINBTN_GIF);
		
		fibreChannelImage = imageLoaded(FIBRE_CHANNEL_GIF);
		lcuMasterImage = imageLoaded(MASTER_LSS_GIF);
		volSessionActiveImage = imageLoaded(SESSION_ACTIVE_GIF);
		volSessionJoinPendingImage = 
		                    imageLoaded(SESSION_PENDING_GIF);
		volSessionRemovePendingImage = 
		                    imageLoaded(SESSION_REMOVE_GIF);
		lcuMasterMixedImage = imageLoaded(MASTER_LSS_MIXED_GIF);
		lcuMasterMixedSuspendedImage = 
								                   imageLoaded(MASTER_LSS_MIXED_SUSPEND_GIF);
	    
        // Master LSS PPRC state images for a PCU.
        lcuMasterSourceImage = imageLoaded(MASTER_LSS_SOURCE_GIF);
        lcuMasterSourceSuspendedImage = 
                                            imageLoaded(MASTER_LSS_SOURCE_SUSPEND_GIF);
        lcuMasterTargetImage = imageLoaded(MASTER_LSS_TARGET_GIF);
        lcuMasterTargetSuspendedImage = 
                                            imageLoaded(MASTER_LSS_TARGET_SUSPEND_GIF);

		try {
			// Waits until every image registered under IMAGEID has finished loading or failed;
			// failed images do not stop the wait. An interruption is printed and loading continues
			// without waiting further.
			imageTracker.waitForID(IMAGEID);
		} catch (InterruptedException e) {
		    e.printStackTrace();
		}
	}
	
	private static Frame getFrame(Component comp) {
	
		Frame f = null;

		while ((comp = comp.getParent()) != null) {
			if (comp instanceof Frame)
				f = (Frame) comp;
		}
	  	return f;
	}
		
	private void showWaitWindow() {
	
		// Frame shown while init runs. Its label comes from getResourceText, so the bundle must
		// already be loaded.
		waitWindow = new Frame("IBM Copy Services");
		waitWindow.setBackground(Color.lightGray);
		waitWindow.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 40));
		Label label = new Label(getResourceText("PPRC_WAIT"));
		label.setBackground(Color.lightGray);
		waitWindow.add(label);
		waitWindow.pack();
		int w = Toolkit.getDefaultToolkit().getScreenSize().width;
		int h = Toolkit.getDefaultToolkit().getScreenSize().height;
		// Centres the packed frame; for a 1024-pixel-wide screen and a 200-pixel-wide window, x is
		// (1024 - 200) / 2 = 412.
		int x = (w - waitWindow.getSize().width) / 2;
		int y = (h - waitWindow.getSize().height) / 2;
		waitWindow.setLocation(x, y);
		waitWindow.show();
	}
	
	
	private void showReInitWindow() {
	
		// Built like the wait window but labelled with the PPRC_REINIT text; reinitialize hides
		// and disposes it.
		reInitWindow = new Frame("IBM Copy Services");
		reInitWindow.setBackground(Color.lightGray);
		reInitWindow.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 40));
		Label label = new Label(getResourceText("PPRC_REINIT"));
		label.setBackground(Color.lightGray);
		reInitWindow.add(label);
		reInitWindow.pack();
		int w = Toolkit.getDefaultToolkit().getScreenSize().width;
		int h = Toolkit.getDefaultToolkit().getScreenSize().height;
		int x = (w - reInitWindow.getSize().width) / 2;
		int y = (h - reInitWindow.getSize().height) / 2;
		reInitWindow.setLocation(x, y);
		reInitWindow.show();
	}

   
    private void showRefreshWindow(String msgStr) {
	
		// Same centred frame with a caller-supplied message; each call builds a new frame and
		// replaces the refreshWindow reference.
		refreshWindow = new Frame("IBM Copy Services");
		refreshWindow.setBackground(Color.lightGray);
		refreshWindow.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 40));
		Label label = new Label(msgStr);
		label.setBackground(Color.lightGray);
		refreshWindow.add(label);
		refreshWindow.pack();
		int w = Toolkit.getDefaultToolkit().getScreenSize().width;
		int h = Toolkit.getDefaultToolkit().getScreenSize().height;
		int x = (w - refreshWindow.getSize().width) / 2;
		int y = (h - refreshWindow.getSize().height) / 2;
		refreshWindow.setLocation(x, y);
		refreshWindow.show();
    }
    
    // declared as public so can be accessed from other objects.
    public rsVolumesMainPanel getVolumesPanel() { return volumesPanel; }
    public rsControlUnitsMainPanel getControlUnitsPanel() { return controlUnitsPanel; }
    public rsPathsMainPanel getPathsPanel() { return pathsPanel; }
    public rsTasksMainPanel getTasksPanel() { return tasksPanel; }
	public rsConfigMainPanel getConfigPanel() { return configPanel; }

    /**
     * Falls back to the key itself when the bundle is missing or lacks the key. For example, a
     * missing "PPRC_REINIT" makes the reinit label read "PPRC_REINIT".
     */
    public final String getResourceText(String keyWord) {
		if (textResource != null) {
			try {
		
			    return textResource.getString(keyWord);       	    
			} catch(Exception missed) {
			    System.out.println("Resource for key word " + 
								   keyWord +
								   " not found.");
			}		 		 
		} else {
			System.out.println("No Resource Bundle");
		}  
		
		return keyWord;
	}
	
	public void showHelpHTML() {
	    
	    String html = null;
	
	    // Picks the help page matching the card on screen; the splash card maps to the main menu
	    // page.
	    if(currentDisplayPanel instanceof rsVolumesMainPanel) {
	        html = VOLUMES_HTML;
	    } else if(currentDisplayPanel instanceof rsControlUnitsMainPanel) {
	        html = CONTROL_UNITS_HTML;
	    } else if(currentDisplayPanel instanceof rsPathsMainPanel) {
	        html = PATHS_HTML;
	    } else if(currentDisplayPanel instanceof rsTasksMainPanel) {
	        html = TASKS_HTML;
	    } else if(currentDisplayPanel instanceof rsConfigMainPanel) {
	        html = CONFIGURATION_HTML;
		} else if(currentDisplayPanel instanceof rsSplashPanel) {
	        html = MAIN_MENU_HTML;
	    }
	    
	    try {
	        URL url = new URL(getCodeBase(), HTML_DIR + html);         
	        // Opens the page in a new browser window through the applet context.
	        getAppletContext().showDocument(url, "_blank");
	    } catch (MalformedURLException e) {
	        e.printStackTrace();
	    }
	}

	 public void stop() {
		 // A browser stop is handled like a confirmed exit: the exit button is raised and the
		 // applet is hidden and destroyed, or the JVM ends in application mode.
		 handleWarningWindowYes();
	 }
	
	 /**
	  * rsWarningWindowActions callback for declining exit. It raises the exit button and presses
	  * again the button that actionPerformed raised when exit was clicked.
	  */
	 public void handleWarningWindowNo() {	

		 exitBtn.raiseButton();
		exitBtn.repaint();
		
		// Back to previous button if the user hit NO
	   curPressedBtn.pressButton();
		   curPressedBtn.repaint();
	  }


	 /**
	  * rsWarningWindowActions callback for confirming exit, also used by stop.
	  */
	 public void handleWarningWindowYes() {
	     exitBtn.raiseButton();
		 exitBtn.repaint();
	
		 if(runningApplication) {
			this.exitApplet();
		 } else {
		 	appletFrame.setVisible(false);
			this.destroy();
		 }
	}
	
	public void getFCPConnect() {
	    // Ignored outright during init or reinitialize; unlike refresh, nothing is recorded to run
	    // later.
	    if (isInitializationExecuting()) return;
	    
	    // The reload flag is set whichever card is shown, and the connection data is fetched
	    // immediately only when the paths card is visible.
	    pathsPanel.setReloadFCPConnect(true);
	    
	    if(currentDisplayPanel instanceof rsPathsMainPanel) { 
	        pathsPanel.getFCPConnect();
		}
	}
	
	public void handleFailedFCPConnect() {
	    // Like getFCPConnect, dropped while initialization is running; otherwise handed straight
	    // to the paths panel.
	    if (isInitializationExecuting()) return;
	    
	    pathsPanel.handleFailedFCPConnect();
	}
	
}
