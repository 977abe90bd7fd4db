/*
 * Serves as the applet's panel switcher and server gateway: a CardLayout panel that holds every
 * work panel under a string key, builds the panels either up front or on demand, and shows one at
 * a time. A caller's switchPanel tears down the status thread, the progress monitor and, for
 * top-level panels, the server link. It then starts a thread whose run suspends the outgoing
 * panel, builds and registers the incoming one, fetches server info over rsClientCgi, opens a new
 * rsClientLink, and finally starts and shows the panel. Panels then call sendInfoRequest,
 * optionally startProgressMonitor, and getInfoResponse to exchange rsRequest and rsResponse
 * objects over that link. CGI and link errors build up as bit flags in lErrors, which
 * error_occurred turns into the error card. The show_* methods present reusable pop-up windows
 * whose button presses come back through actionPerformed.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.UnknownHostException;
import java.util.Vector;

import torrivo.info.rsInfoVector;
import torrivo.info.rsTorrivo;
import torrivo.server.rsClientCgi;
import torrivo.server.rsClientLink;
import torrivo.server.rsRequest;
import torrivo.server.rsResponse;
import torrivo.tools.rsProgressConsumer;
import torrivo.tools.rsProgressDialog;

/**
 * Extends Panel so it can be the card container itself. As ActionListener it receives every pop-up
 * button press, and as Runnable it is the body of the thread that switchPanel starts.
 */
public class rsWorkManager
    extends Panel
    implements ActionListener,
	       Runnable {

    /**
     * Error flags. Each is a distinct power of two, so several can be held in one long.
     * checkServerErrors and checkLinkErrors OR them into lErrors: for example, a busy server (8)
     * plus a link timeout (524288) gives 524296. noerrors is 0, the value every check compares
     * against.
     */
    public static final long
	noerrors = 0,
	error_server_disabled = 1,
	error_server_failed = 2,
	error_server_starting = 4,
	error_server_busy = 8,
	error_server_token = 16,
	error_server_sfoi = 32,
	error_server_404 = 64,
        error_server_cgi = 128,
	error_client = 4096,
	error_shutdown = 8192,
        error_text_resource = 16384,
	error_port = 32768,
	error_hostname = 65536,
	error_connection = 131072,
	error_communication = 262144,
	error_timeout = 524288,
	error_probableAuth = 1048576,
	error_authorization = 2097152,
	error_response = 4194304;

    /**
     * Numeric panel ids passed to switchPanel; run maps each one to a panel field and to the
     * matching s_ key below. Ids that run's switch does not handle, such as error_panel or
     * blank_panel, fall into its default branch and show the error card with error_client.
     */
    public static final int
	splash_panel                 = 1,
	error_panel                  = 2,
	status_graphical_view        = 3,
	problem_notification         = 4,
	communications               = 5,
	storage_allocation           = 6,
	user_administration          = 7,
	licensed_internal_code       = 8,
	status_problem_view          = 10,
	modify_email                 = 11,
	modify_pager                 = 12,
	modify_snmp                  = 13,
	modify_remote_support        = 14,
	modify_users                 = 15,
        storage_allocation_vols      = 20,
	s390_storage                 = 21,
	s390_configure_lcu           = 22,
	s390_add_volumes             = 23,
	s390_disk_groups             = 24,
	s390_configure_pav           = 26,
	s390_host_systems            = 27,
	s390_volume_assignments      = 28,
	open_system_storage          = 30,
	open_host_systems            = 31,
	host_adapters                = 32,
	open_disk_groups             = 33,
	open_add_volumes             = 34,
	open_add_volumes_2           = 35,
	open_volume_assignments      = 36,
	blank_panel                  = 50;
    /**
     * CardLayout keys. Each panel is added under one of these strings and later shown by the same
     * string, so add and show must use the same constant.
     */
    public static final String
	s_blank_panel                = "blank_panel",
	s_splash_panel               = "splash_panel",
	s_error_panel                = "error_panel",
	s_status_graphical_view      = "status_graphical_view",
	s_status_problem_view        = "status_problem_view",
	s_problem_notification       = "problem_notification",
	s_modify_email               = "modify_email",
	s_modify_pager               = "modify_pager",
	s_modify_snmp                = "modify_snmp",
	s_communications             = "communications",
	s_modify_remote_support      = "modify_remote_support",
	s_storage_allocation         = "storage_allocation",
	s_storage_allocation_vols    = "storage_allication_vols",
	s_s390_storage               = "s390_storage",
	s_s390_configure_lcu         = "s390_configure_lcu",
	s_s390_configure_pav         = "s390_configure_pav",
	s_s390_add_volumes           = "s390_add_volumes",
	s_s390_disk_groups           = "s390_disk_groups",
	s_s390_host_systems          = "s390_host_systems",
	s_s390_volume_assignments    = "s390_volume_assignments",
	s_open_system_storage        = "open_system_storage",
	s_open_host_systems          = "open_host_systems",
	s_host_adapters              = "host_adapters",
	s_open_disk_groups           = "open_disk_groups",
	s_open_add_volumes           = "open_add_volumes",
	s_open_add_volumes_2         = "open_add_volumes_2",
	s_open_volume_assignments    = "open_volume_assignments",
	s_user_administration        = "user_administration",
	s_modify_users               = "modify_users",
	s_licensed_internal_code     = "licensed_internal_code";

    /**
     * Values for storageType. run sets S390_STORAGE on entering s390_storage and OPEN_STORAGE on
     * entering open_system_storage, and start resets it to OPEN_STORAGE.
     */
    public static final int
	S390_STORAGE = 1,
	OPEN_STORAGE = 2;

    //******************************************
    //
    // Primary Objects.
    //

    private rsTorrivoApplet sa = null;
    /**
     * Current socket link to the server, created in run after a successful server-info fetch. It
     * is null between a top-level switch and the next connection; most users test for null and
     * then do nothing or return false or null.
     */
    public  rsClientLink clCommunic = null;
    /**
     * The link dropped by the last top-level switch, kept after stopListening has been called on
     * it.
     */
    public  rsClientLink clCommunicPrev = null;
    /**
     * CGI client built from the applet's code base. It supplies VPD data for the splash card,
     * server info, and the session id, SSL port, user id and security token used by the link and
     * requests. It is set to null after a failure so the next fetch recreates it.
     */
    public  rsClientCgi clCGI = null;
    /**
     * Last response taken from the link by waitForResponse; info, response and error_occurred read
     * it.
     */
    private rsResponse resCurr = null;

    // Progress Tracker.

    public rsMonitorThread   mtProgress;
    /**
     * Progress dialog, built on first need and reused afterwards; it is hidden on every switch and
     * on suspend.
     */
    public rsProgressDialog  pdWindow;
  
    /**
     * Background thread started when run meets server errors. switchPanel and suspend shut it down
     * and wake it under its own monitor, which notifyAll requires.
     */
    public rsServerStatusThread sstThread;

    /**
     * Accumulated error flags. They are reset to noerrors before each server handshake and set to
     * exactly error_shutdown while a link is being torn down.
     */
    public long lErrors = 0;
    /**
     * Flags handed to the most recent showErrorPanel call, kept for the error panel to read.
     */
    public long lErrorCodes = 0;
    /**
     * Status text copied from the CGI client after each server check, or the exception text when a
     * CE request fails.
     */
    public String strStatusData;

    public String objPanelControl = "panelcontrol";

    //******************************************
    //
    // Work Manager.
    //

    private CardLayout
        cardLO = null;

    /**
     * Panel chosen by the latest run; run starts and shows it at its end.
     */
    private rsTorrivoPanel        
	p_current_panel      = null;

    /**
     * Fixed cards built by start: a blank card shown during switches, the splash card and the
     * error card.
     */
    private rsBlankPanel           
        p_blank_panel        = null;

    private rsSplashPnl            
        p_splash_panel       = null;

    private rsErrorPanel           
        p_error_panel        = null;

    /**
     * Work panels. When onMicrosoftWindows() is false, start creates all of them; otherwise each
     * is created the first time run selects it. A null field means that panel has not been built
     * yet.
     */
    private rsTarponGSVM           
        p_status_graphical_view = null;

    private rsTarponGSVP           
        p_status_problem_view = null;

    private rsCommunications       
        p_communications = null;

    private rsModifyRemoteSupport  
        p_modify_remote_support = null ;

    private rsProblemNotification  
	p_problem_notification = null;

    private rsModifyEmail          
	p_modify_email = null;

    private rsModifyPager          
        p_modify_pager = null;

    private rsModifySnmp           
        p_modify_snmp = null;

    private rsUsers                
	p_user_administration = null;

    private rsModifyUsers          
	p_modify_users = null;

    private rsLICpanel             
	p_licensed_internal_code = null;

    private rsAllocationGV         
	p_storage_allocation = null;

    private rsAllocationTV         
	p_storage_allocation_vols = null;

    private rsOpenSystem           
	p_open_system_storage = null;

    private rsModifyHost           
	p_open_host_systems = null;

    private rsConfigHost           
	p_host_adapters = null;

    private rsFBArray              
	p_open_disk_groups = null;

    private rsVolAssign            
	p_open_volume_assignments = null;

    private rsAddVolume            
	p_open_add_volumes = null;

    private rsAddVolume2           
	p_open_add_volumes_2 = null;

    private rsCUStorage            
	p_s390_storage = null;

    private rsLcu                  
	p_s390_configure_lcu = null;

    private rsCkdArray             
	p_s390_disk_groups = null;

    private rsAddVolumeCkd         
	p_s390_add_volumes = null;

    private rsLcuPav               
	p_s390_configure_pav = null;

    private rsModify390Host        
	p_s390_host_systems = null;

    private rsVolCkdAssign         
	p_s390_volume_assignments = null;

    /**
     * Images shared by panels. They are loaded at most once while bDeviceImagesLoaded is true, and
     * retried on the next need if loadImages returned false.
     */
    private rsDeviceImages      
	deviceImages = null;

    /**
     * Wrapper built by setCfg from an rsTorrivo; null until setCfg is called.
     */
    private rsCPSSCFG           
	cfg = null;

    /**
     * Disk selector dialog, created the first time run selects open_add_volumes and kept
     * afterwards.
     */
    private rsDiskSelectorDialog diskDialog = null;

    /**
     * Set by setImageNumber and read back through imageNumber.
     */
    private int iCUImageNumber;
    /**
     * The <code>storageType</code> attribute is set by rsWorkManager to
     * identify the type of storage device being managed. The potential
     * values are S390_STORAGE and OPEN_STORAGE. Clients should use these
     * values to uniquely distinguish between storage devices rather than
     * using any other scheme.
     *
     */
    public int storageType;

    /**
     * Flag that identifies if the device images have been loaded, so that
     * they are not loaded again.
     */
    private boolean bDeviceImagesLoaded = false;

    /**
     * Set by showErrorPanel. run clears it before the handshake, and for most panels skips showing
     * the new card if an error card appeared while the panel was starting.
     */
    private boolean bErrorOccurred = false;

    //******************************************
    //
    // Work state variables.


    private int panelId, currentPanelId, runPanelId;
    

    /**
     * True when run has just created the target panel, so that panel must be added to the layout
     * and initialized.
     */
    private boolean bInitialize;
    /**
     * Copy of switchPanel's flag: whether run suspends the old panel, redoes the server handshake
     * and calls start on the new panel.
     */
    private boolean bStart;
    /**
     * True once the splash card has received VPD data; run retries the fetch until it is true.
     */
    private boolean bSplashInitialized;
    private boolean bRunStartPanel;

    /**
     * Card key that matches p_current_panel.
     */
    private String s_current_panel;

    //******************************************
    //
    // Message box controls.
    //


    private Thread panelThread = null;

    /**
     * Each pop-up has its own button instances, all with this manager as listener. drawPopUpWindow
     * makes a window's buttons visible before opening it and hides them after.
     */
    private Button butOk = null;

    private Button butOkDetail = null;

    private Button butYes = null;
    
    private Button butNo = null;

    private Button butYes2 = null;

    private Button butNo2 = null;

    private Button butDetail = null;

    private Button butYes3 = null;

    private Button butNo3 = null;

    private Button butOk2 = null;
     
    private Button butCancel2 = null;

    /**
     * Answer from the last yes/no or OK/cancel window. drawPopUpWindow clears it before showing
     * the window and actionPerformed sets it from the button pressed.
     */
    private boolean bYesPressed ;

    /**
     * Single-OK message window shared by every show_msg_window and show_msg_window2 variant.
     */
    private rsPopUpWindow puwMsg = null;

    /**
     * OK window for details. It is opened directly by show_msgdetail_window and by the Detail
     * button of puwYesNoDetail.
     */
    private rsPopUpWindow puwMsgDetail = null;

    private rsPopUpWindow puwYesNo = null;

    private rsPopUpWindow puwYesNoDetail = null;

    private rsPopUpWindow puwNoYes = null;

    private rsPopUpWindow puwOkCancel = null;

    /**
     * Panel that opened the latest detail or OK/cancel question. It is kept so the Detail button
     * can disable the same panel, and cleared on a yes or no answer in the detail window.
     */
    rsTorrivoPanel parentPanel;

    /**
     * Only stores the applet; initialize and then start must run before any panel can be switched.
     */
    public rsWorkManager(rsTorrivoApplet sa0) {
	sa = sa0;
    }


    /**
     * Installs the card layout and builds the pop-up windows. It passes 195 as the pop-up y offset
     * unless onMicrosoftWindows() is true, in which case it passes -1.
     */
    public void initialize() {
	cardLO = new CardLayout();
	setLayout(cardLO);

	bSplashInitialized = false;

	if( !sa.onMicrosoftWindows() ) {
	    Frame frm = applet().getParentFrame();
	    setup_popup_windows(frm, 195);
	} else {
	    setup_popup_windows( applet().getParentFrame(), -1 );
	}
    }


    /**
     * Builds the fixed cards and, when onMicrosoftWindows() is false, every work panel up front;
     * it then fetches VPD data for the splash card. Each block is guarded by a null test, so
     * calling start again after suspend reuses the existing panels.
     */
    public void start() {
	if (p_blank_panel == null) {
	    p_blank_panel = new rsBlankPanel(this, applet().bg_color1);
	    add(p_blank_panel, s_blank_panel);
	}
	if (p_splash_panel == null) {
	    p_splash_panel = new rsSplashPnl(this);
	    add(p_splash_panel, s_splash_panel);
	    bSplashInitialized = false;
	}
	if (p_error_panel == null) {
	    p_error_panel = new rsErrorPanel(this);
	    add(p_error_panel, s_error_panel);
	}
	if( !sa.onMicrosoftWindows() ) {

	    // Only create the major panels here when not on Windows.
	    // Otherwise they are created on the fly.
	    
	    if (bDeviceImagesLoaded == false) {
		// Images are loaded before any work panel is constructed, and marked as loaded only if
		// loadImages reports success.
		deviceImages = new rsDeviceImages(applet());
		bDeviceImagesLoaded = deviceImages.loadImages();
	    }
	    if (p_status_graphical_view == null) {
		p_status_graphical_view = new rsTarponGSVM(this);
		add(p_status_graphical_view, s_status_graphical_view);
		p_status_graphical_view.initialize();

	    }
	    if (p_status_problem_view == null) {
		p_status_problem_view = new rsTarponGSVP(this);
		add(p_status_problem_view, s_status_problem_view);
		p_status_problem_view.initialize();
	    }
	    if (p_problem_notification == null) {
		p_problem_notification = new rsProblemNotification(this);
		add(p_problem_notification, s_problem_notification);
		p_problem_notification.initialize();
	    }
	    if (p_modify_email == null) {
		p_modify_email = new rsModifyEmail(this);
		add(p_modify_email, s_modify_email);
		validate();
		p_modify_email.initialize();
	    }
	    if (p_modify_pager == null) {
		p_modify_pager = new rsModifyPager(this);
		add(p_modify_pager, s_modify_pager);
		p_modify_pager.initialize();
	    }
	    if (p_modify_snmp == null) {
		p_modify_snmp = new rsModifySnmp(this);
		add(p_modify_snmp, s_modify_snmp);
		p_modify_snmp.initialize();
	    }
	    if (p_communications == null) {
		p_communications = new rsCommunications(this);
		add(p_communications, s_communications);
		p_communications.initialize();
	    }
	    if (p_modify_remote_support == null) {
		p_modify_remote_support = new rsModifyRemoteSupport(this);
		add(p_modify_remote_support, s_modify_remote_support);
		p_modify_remote_support.initialize();
	    }
	    if (p_user_administration == null) {
		p_user_administration = new rsUsers(this);
		add(p_user_administration, s_user_administration);
		p_user_administration.initialize();
	    }
	    if (p_modify_users == null) {
		p_modify_users = new rsModifyUsers(this);
		add(p_modify_users, s_modify_users);
		p_modify_users.initialize();
	    }
	    if (p_licensed_internal_code == null) {
		p_licensed_internal_code = new rsLICpanel(this);
		add(p_licensed_internal_code, s_licensed_internal_code);
		p_licensed_internal_code.initialize();
	    }
	    if (p_storage_allocation == null) {
		p_storage_allocation = new rsAllocationGV(this);
		add(p_storage_allocation, s_storage_allocation);
		p_storage_allocation.initialize();
	    }  
	    if (p_storage_allocation_vols == null) {
		// Built after p_storage_allocation because it receives that panel. The same order applies
		// to rsAddVolume2 and p_open_add_volumes below.
		p_storage_allocation_vols = 
		    new rsAllocationTV(this, p_storage_allocation);
		add(p_storage_allocation_vols, 
		    s_storage_allocation_vols);
		p_storage_allocation_vols.initialize();
	    }
	    if (p_open_system_storage == null) {
		p_open_system_storage = new rsOpenSystem(this);
		add(p_open_system_storage, s_open_system_storage);
		p_open_system_storage.initialize();
	    }
	    if (p_open_host_systems == null) {
		p_open_host_systems = new rsModifyHost(this);
		add(p_open_host_systems, s_open_host_systems);
		p_open_host_systems.initialize();
	    }
	    if (p_host_adapters == null) {
		p_host_adapters = new rsConfigHost(this);
		add(p_host_adapters, s_host_adapters);
		p_host_adapters.initialize();
	    }
	    if (p_open_disk_groups == null) {
		p_open_disk_groups = new rsFBArray(this);
		add(p_open_disk_groups, s_open_disk_groups);
		p_open_disk_groups.initialize();
	    }
	    if (p_open_add_volumes == null) {
		p_open_add_volumes = new rsAddVolume(this);
		add(p_open_add_volumes, s_open_add_volumes);
		p_open_add_volumes.initialize();
	    }
	    if (p_open_add_volumes_2 == null) {
		p_open_add_volumes_2 = 
		    new rsAddVolume2(this, p_open_add_volumes);
		add(p_open_add_volumes_2, s_open_add_volumes_2);
		p_open_add_volumes_2.initialize();
	    }
	    if (p_open_volume_assignments == null) {
		p_open_volume_assignments = new rsVolAssign(this);
		add(p_open_volume_assignments, s_open_volume_assignments);
		p_open_volume_assignments.initialize();
	    }
	    if (p_s390_storage == null) {
		p_s390_storage = new rsCUStorage(this);
		add(p_s390_storage, s_s390_storage);
		p_s390_storage.initialize();
	    }

	    if (p_s390_configure_lcu == null) {
		p_s390_configure_lcu = new rsLcu(this);
		add(p_s390_configure_lcu, s_s390_configure_lcu);
		p_s390_configure_lcu.initialize();
	    }
	    if (p_s390_disk_groups == null) {
		p_s390_disk_groups = new rsCkdArray(this);
		add(p_s390_disk_groups, s_s390_disk_groups);
		p_s390_disk_groups.initialize();
	    }
	    if (p_s390_add_volumes == null) {
		p_s390_add_volumes = new rsAddVolumeCkd(this);
		add(p_s390_add_volumes, s_s390_add_volumes);
		p_s390_add_volumes.initialize();
	    }
	    if (p_s390_configure_pav == null) {
		p_s390_configure_pav = new rsLcuPav(this);
		add(p_s390_configure_pav, s_s390_configure_pav);
		p_s390_configure_pav.initialize();
	    }   
	    if (p_s390_host_systems == null) {
		p_s390_host_systems = new rsModify390Host(this);
		add(p_s390_host_systems, s_s390_host_systems);
		p_s390_host_systems.initialize();
	    }    
	    if (p_s390_volume_assignments == null) {
		p_s390_volume_assignments = new rsVolCkdAssign(this);
		add(p_s390_volume_assignments, s_s390_volume_assignments); 
		p_s390_volume_assignments.initialize();
	    }  
	}
	// Any exception while building the client or fetching VPD data drops the client and adds
	// error_server_cgi; server status codes are ORed in by checkServerErrors.
	try {
	    clCGI = new rsClientCgi(sa.getCodeBase());
            clCGI.getVpdData();
	    checkServerErrors();
	} catch (Exception e) {
	    clCGI = null;
	    lErrors += error_server_cgi;
	}

	// Only an error-free fetch hands data to the splash card. Otherwise bSplashInitialized stays
	// false and run retries the fetch when the splash is next shown.
	if( lErrors == noerrors ) {
	    this.p_splash_panel.setMachData(clCGI);
	    bSplashInitialized = true;
	}

	storageType = OPEN_STORAGE;
	mtProgress = null;
    }

    /**
     * Releases everything tied to the visible session: pop-ups, the link, the LIC panel, the disk
     * dialog, the status thread, any progress monitor and its dialog. Panels stay built, so a
     * later start and switch reuse them.
     */
    public void suspend() {

	closeMsgWindows();

	if (clCommunic != null) {
	    clCommunic.stopListening();
	}
	// Cleared even when it was already null, so the next top-level switch opens a fresh link.
	clCommunic = null;

	if( p_licensed_internal_code != null ) {
	    p_licensed_internal_code.suspend();
	}

	if( diskDialog != null ) {
	    diskDialog.setVisible(false);
	}

	synchronized(this) {
	  if (sstThread != null) {
	    // notifyAll must run while this thread holds sstThread's monitor, so shutdown and the
	    // wake-up share one synchronized block.
	    synchronized (sstThread) {
		sstThread.shutdown();
		sstThread.notifyAll();
	    }
	    sstThread = null;
	  }
	}

	// Completes the monitor with failure so anything waiting on it stops; the field itself is left
	// set.
	synchronized(this) {
	  if (mtProgress != null) {
	    mtProgress.complete(false);
	  }
        }

	if (pdWindow != null) {
	    pdWindow.setVisible(false);
	}
    }

    /**
     * Minimum, maximum and preferred sizes all return the fixed 650 by 395, so any layout gives
     * this panel exactly that size.
     */
    public Dimension getMinimumSize() {
	return getPreferredSize();
    }

    public Dimension getMaximumSize() {
	return getPreferredSize();
    }

    public Dimension getPreferredSize() {
	return new Dimension(650, 395);
    }

    public rsTorrivoApplet applet() {
	return sa;
    }

    public rsDeviceImages deviceImages() {
	return deviceImages;
    }

    public rsCPSSCFG cfg() { return cfg; }

    public rsDiskSelectorDialog diskDialog() { return diskDialog; }

    public int imageNumber() {
	return iCUImageNumber;
    }

    public rsAllocationTV allocationTV() { return p_storage_allocation_vols; }
    public rsAddVolume2 addVolumes2() { return p_open_add_volumes_2; }

    /**
     * Returns null when no response has been taken yet or the response carries no info.
     */
    public rsTorrivo info() {
	if( (resCurr != null) && (resCurr.info() != null) ) {
	    return resCurr.info();
	} else {
	    return null;
	}
    }

    public rsResponse response() {
      return resCurr;
    }
  
    /**
     * Returns false whenever no link exists, for example during a switch.
     */
    public boolean hasInfoArrived() {
      return (clCommunic == null ? false : clCommunic.hasServerResponded());
    }

    /**
     * ORs the current CGI and link status into lErrors and returns the total. As a side effect it
     * refreshes strStatusData.
     */
    private final long errorStatus() {
	checkServerErrors();
	checkLinkErrors();
	return lErrors;
    }

    /**
     * Called by panels after a request. If lErrors equals exactly error_shutdown, a switch tore
     * the link down, so the method returns true without showing the error card. Otherwise a
     * response code above 0 other than 999 adds error_response, server and link flags are merged,
     * and any nonzero total shows the error card. Example: response code 3 adds 4194304 and link
     * error 3 adds 524288, giving 4718592 and the error card.
     */
    public boolean error_occurred() {
	if( lErrors == error_shutdown ) return true;
	if( (resCurr != null) &&
	    (resCurr.responseCode() > 0) &&
	    (resCurr.responseCode() != 999) ) {
	    lErrors += error_response;
	}

	if( errorStatus() > 0 ) {
              showErrorPanel( lErrors );
              return true;
	} else {
	    return false;
	}
    }

    /**
     * Requires a live link; with clCommunic null this call throws NullPointerException.
     */
    public int sessionID() {
	return clCommunic.sessionID();
    }

    /**
     * Enabling the menu also resets its cursor; disabling it leaves the cursor alone.
     */
    public void setMenuEnabled(boolean b) {
	applet().menuPanel.setMenuEnabled(b);
	if( b == true ) {
	    applet().menuPanel.resetCursor();
	}
    }

    public void showSplashPanel() {
	 switchPanel(splash_panel, true);
    }

    /**
     * Records the flags and sets bErrorOccurred so run will not cover the error card with the new
     * panel. It re-enables the menu and shows the error card directly on the calling thread.
     */
    public void showErrorPanel(long error_codes) {
        lErrorCodes = error_codes;
        bErrorOccurred = true;
        setMenuEnabled(true);
        p_error_panel.display();
        cardLO.show(this, s_error_panel);
        sa.sendMsg("0");
    }

    /**
     * Same as switchPanel.
     */
    public void showWorkPanel(int nPanelId, boolean bStart0) {
	switchPanel(nPanelId, bStart0);
    }


    /**
     * Runs on the caller's thread and does the quick teardown; the heavier work happens in run on
     * a new thread. Both methods are synchronized on this, so that thread cannot enter run until
     * switchPanel has returned.
     */
    public synchronized void switchPanel(int nPanelId, boolean bStart0) {
	if (mtProgress != null) {
	  mtProgress.complete(false);
	}

	if (pdWindow != null) {
	    pdWindow.setVisible(false);
	}

	if (pdWindow != null) {
	    pdWindow.setVisible(false);
	}

	closeMsgWindows();

	setMenuEnabled(false);
	if( sstThread != null ) {
	    synchronized(sstThread) {
		sstThread.shutdown();
		sstThread.notifyAll();
	    }
	    sstThread = null;
	}

	// The blank card hides the old panel during the switch. The splash card is left alone because
	// run shows it directly.
	if( bStart0 && (nPanelId != splash_panel) ) 
	    cardLO.show(this, s_blank_panel);
	// Restarting any panel except the two child pages (allocation volumes and the second
	// add-volumes page) closes the link; those two reuse their parent's link. lErrors is set to
	// error_shutdown first, so error_occurred in code still waiting on the old link returns true
	// without an error card.
	if( (clCommunic != null) && bStart0 &&
	    (nPanelId != storage_allocation_vols) &&
	    (nPanelId != open_add_volumes_2) ) {
	    lErrors = error_shutdown;
	    clCommunicPrev = clCommunic;
	    clCommunic = null;
	    clCommunicPrev.stopListening();
	} 

	// The target and start flag go to run through fields, because Runnable.run takes no arguments.
	panelId = nPanelId;
	bStart = bStart0;
       
	// A new thread is created for every switch.
	Thread panelThread = 
	    new Thread(this,  "Specialist.WorkManager.ShowPanelThread");
	panelThread.start();

    }

    /**
     * Suspends the old panel, handles the splash card, builds and registers the target panel,
     * performs the server handshake when starting, and finally starts and shows the target. Any
     * unexpected exception ends in the error card.
     */
    public synchronized void run() {
	try {
	    // currentPanelId stays -1 until the switch completes. If run returns early or fails, the
	    // next switch finds -1 and suspends nothing.
	    int nCurrentPanelId = this.currentPanelId;
	    this.currentPanelId = -1;

	    if( bStart ) {
		// Suspends the panel being left. Parent and child pairs stay alive when moving from parent
		// to child: graphical status to problem view, allocation to its volume view, and
		// add-volumes to its second page skip the suspend. Leaving a child suspends both panels of
		// the pair.
		switch( nCurrentPanelId ) {
		    case status_graphical_view:
			if( panelId != status_problem_view ) {
			    if( p_status_graphical_view != null )
				p_status_graphical_view.suspend();
			    if( p_status_problem_view != null )
				p_status_problem_view.suspend();
			}
			break;

		    case status_problem_view:
			if( p_status_graphical_view != null )
			    p_status_graphical_view.suspend();
			if( p_status_problem_view != null )
			    p_status_problem_view.suspend();
			break;

		    case problem_notification:
			if( p_problem_notification != null )
			    p_problem_notification.suspend();
			break;

		    case modify_email:
			if( p_modify_email != null )
			    p_modify_email.suspend();
			break;
			
		    case modify_pager:
			if( p_modify_pager != null )
			    p_modify_pager.suspend();
			break;
			
		    case modify_snmp:
			if( p_modify_snmp != null )
			    p_modify_snmp.suspend();
			break;
			
		    case communications:
			if( p_communications != null )
			    p_communications.suspend();
			break;
			
		    case modify_remote_support:
			if( p_modify_remote_support != null )
			    p_modify_remote_support.suspend();
			break;
			
		    case storage_allocation:
			if( panelId != storage_allocation_vols) {
			    if( p_storage_allocation != null )
				p_storage_allocation.suspend();
			    if( p_storage_allocation_vols != null )
				p_storage_allocation_vols.suspend();
			}
			break;

		    case storage_allocation_vols:
			if( p_storage_allocation != null )
			    p_storage_allocation.suspend();
			if( p_storage_allocation_vols != null )
			    p_storage_allocation_vols.suspend();
			break;

		    case s390_storage:
			if( p_s390_storage != null )
			    p_s390_storage.suspend();
			break;

		    case s390_configure_lcu:
			if( p_s390_configure_lcu != null )
			    p_s390_configure_lcu.suspend();
			break;

		    case s390_disk_groups:
			if( p_s390_disk_groups != null )
			    p_s390_disk_groups.suspend();
			break;

		    case s390_add_volumes:
			if( p_s390_add_volumes != null )
			    p_s390_add_volumes.suspend();
			break;

		    case s390_configure_pav:
			if( p_s390_configure_pav != null )
			    p_s390_configure_pav.suspend();
			break;

		    case s390_host_systems:
			if( p_s390_host_systems != null )
			    p_s390_host_systems.suspend();
			break;

		    case s390_volume_assignments:
			if( p_s390_volume_assignments != null )
			    p_s390_volume_assignments.suspend();
			break;

		    case open_system_storage:
			if( p_open_system_storage != null )
			    p_open_system_storage.suspend();
			break;

		    case open_host_systems:
			if( p_open_host_systems != null )
			    p_open_host_systems.suspend();
			break;

		    case host_adapters:
			if( p_host_adapters != null )
			    p_host_adapters.suspend();
			break;

		    case open_disk_groups:
			if( p_open_disk_groups != null )
			    p_open_disk_groups.suspend();
			break;

		    case open_add_volumes:
			if( panelId != open_add_volumes_2 ) {
			    if( p_open_add_volumes != null )
				p_open_add_volumes.suspend();
			    if( p_open_add_volumes_2 != null )
				p_open_add_volumes_2.suspend();
			}
			break;

		    case open_add_volumes_2:
			if( p_open_add_volumes != null )
			    p_open_add_volumes.suspend();
			if( p_open_add_volumes_2 != null )
		            p_open_add_volumes_2.suspend();
			break;

		    case open_volume_assignments:
			if( p_open_volume_assignments != null )
			    p_open_volume_assignments.suspend();
			break;

		    case user_administration:
			if( p_user_administration != null )
			    p_user_administration.suspend();
			break;
			
		    case modify_users:
			if( p_modify_users != null )
			    p_modify_users.suspend();
			break;
			
		    case licensed_internal_code:
			if( p_licensed_internal_code != null )
			    p_licensed_internal_code.suspend();
			break;

		    default:
			break;
		}
	    }

	    // The splash card needs no link or handshake. If start's VPD fetch failed, the fetch is
	    // retried here before the splash card is shown.
	    if( panelId == splash_panel ) {
		if( bSplashInitialized == false ) {
		    // Cleared so that only this fetch's result decides whether the splash card gets data.
		    lErrors = noerrors;
		    try {
			if( clCGI == null )
			    clCGI = new rsClientCgi(sa.getCodeBase());
			clCGI.getVpdData();
			checkServerErrors();
		    } catch (Exception e0) {
			clCGI = null;
			lErrors += error_server_cgi;
		    }

		    if( lErrors == noerrors ) {
			this.p_splash_panel.setMachData(clCGI);
			bSplashInitialized = true;
		    }
		}
		setMenuEnabled(true);
		cardLO.show(this, s_splash_panel);
		sa.sendMsg("0");
		return;
	    }

            //
            // Verify Language resource file created successfully.
            //
            if( applet().bMissingLanguageResource == true ) {
                 // Passing noerrors shows the error card with no flags set.
                 showErrorPanel(noerrors);
                 return;
            }

	    // Each case creates the target panel only if it is missing and marks it for
	    // initialization. The graphical status and allocation cases load the device images first
	    // if needed.
	    bInitialize = false;
	    switch (panelId) {
	    case status_graphical_view:
		{
		    if (p_status_graphical_view == null) {
			if (bDeviceImagesLoaded == false) {
			    deviceImages = new rsDeviceImages(applet());
			    bDeviceImagesLoaded = deviceImages.loadImages();
			}
			p_status_graphical_view = new rsTarponGSVM(this);
			bInitialize = true;
		    }
		    s_current_panel = s_status_graphical_view;
		    p_current_panel = p_status_graphical_view;
		    break;
		}	

	    case status_problem_view:
		{
		    if (p_status_problem_view == null) {
			p_status_problem_view = new rsTarponGSVP(this);
			bInitialize = true;
		    }
		    s_current_panel = s_status_problem_view;
		    p_current_panel = p_status_problem_view;
		    break;
		}	
	    case problem_notification:
		{
		    if (p_problem_notification == null) {
			p_problem_notification = new rsProblemNotification(this);
			bInitialize = true;
		    }
		    s_current_panel = s_problem_notification;
		    p_current_panel = p_problem_notification;
		    break;
		}

	    case modify_email:
		{
		    if (p_modify_email == null) {
			p_modify_email = new rsModifyEmail(this);
			bInitialize = true;
		    }
		    s_current_panel = s_modify_email;
		    p_current_panel = p_modify_email;
		    break;
		}
	    case modify_pager:
		{
		    if (p_modify_pager == null) {
			p_modify_pager = new rsModifyPager(this);
			bInitialize = true;
		    }
		    s_current_panel = s_modify_pager;
		    p_current_panel = p_modify_pager;
		    break;
		}
	    case modify_snmp:
		{
		    if (p_modify_snmp == null) {
			p_modify_snmp = new rsModifySnmp(this);
			bInitialize = true;
		    }
		    s_current_panel = s_modify_snmp;
		    p_current_panel = p_modify_snmp;
		    break;
		}
	    case communications:
		{
		    if (p_communications == null) {
			p_communications = new rsCommunications(this);
			bInitialize = true;
		    }
		    s_current_panel = s_communications;
		    p_current_panel = p_communications;
		    break;
		}

	    case modify_remote_support:
		{
		    if (p_modify_remote_support == null) {
			p_modify_remote_support = new rsModifyRemoteSupport(this);
			bInitialize = true;
		    }
		    s_current_panel = s_modify_remote_support;
		    p_current_panel = p_modify_remote_support;
		    break;
		}
	    case storage_allocation:
		{
		    if (p_storage_allocation == null) {
			if (bDeviceImagesLoaded == false) {
			    deviceImages = new rsDeviceImages(applet());
			    bDeviceImagesLoaded = deviceImages.loadImages();
			}
			p_storage_allocation = new rsAllocationGV(this);
			bInitialize = true;
		    } 
		    s_current_panel = s_storage_allocation;
		    p_current_panel = p_storage_allocation;
		    break;
		}
	    case s390_storage:
		{
		    // Entering either storage root records which storage type the following panels manage.
		    storageType = S390_STORAGE;
		    if (p_s390_storage == null) {
			p_s390_storage = new rsCUStorage(this);
			bInitialize = true;
		    }
		    s_current_panel = s_s390_storage;
		    p_current_panel = p_s390_storage;
		    break;
		}
	    case s390_configure_lcu:
		{
		    if (p_s390_configure_lcu == null) {
			p_s390_configure_lcu = new rsLcu(this);
			bInitialize = true;
		    }
		    s_current_panel = s_s390_configure_lcu;
		    p_current_panel = p_s390_configure_lcu;
		    break;
		}
	    case s390_disk_groups:
		{
		    if (p_s390_disk_groups == null) {
			p_s390_disk_groups = new rsCkdArray(this);
			bInitialize = true;
		    }
		    s_current_panel = s_s390_disk_groups;
		    p_current_panel = p_s390_disk_groups;
		    break;
		}
	    case s390_add_volumes:
		{
		    if (p_s390_add_volumes == null) {
			p_s390_add_volumes = new rsAddVolumeCkd(this);
			bInitialize = true;
		    }
		    s_current_panel = s_s390_add_volumes;
		    p_current_panel = p_s390_add_volumes;
		    break;
		}
	    case s390_configure_pav:
		{
		    if (p_s390_configure_pav == null) {
			p_s390_configure_pav = new rsLcuPav(this);
			bInitialize = true;
		    }
		    s_current_panel = s_s390_configure_pav;
		    p_current_panel = p_s390_configure_pav;
		    break;
		}
	    case s390_host_systems:
		{
		    if (p_s390_host_systems == null) {
			p_s390_host_systems = new rsModify390Host(this);
			bInitialize = true;
		    }
		    s_current_panel = s_s390_host_systems;
		    p_current_panel = p_s390_host_systems;
		    break;
		}	
	    case s390_volume_assignments:
		{
		    if (p_s390_volume_assignments == null) {
			p_s390_volume_assignments = new rsVolCkdAssign(this);
			bInitialize = true;
		    }
		    s_current_panel = s_s390_volume_assignments;
		    p_current_panel = p_s390_volume_assignments;
		    break;
		}
	    case open_system_storage:
		{
		    storageType = OPEN_STORAGE;
		    if (p_open_system_storage == null) {
			p_open_system_storage = new rsOpenSystem(this);
			bInitialize = true;
		    }
		    s_current_panel = s_open_system_storage;
		    p_current_panel = p_open_system_storage;
		    break;
		}
	    case open_host_systems:
		{
		    if (p_open_host_systems == null) {
			p_open_host_systems = new rsModifyHost(this);
			bInitialize = true;
		    }
		    s_current_panel = s_open_host_systems;
		    p_current_panel = p_open_host_systems;
		    break;
		}
	    case host_adapters:
		{
		    if (p_host_adapters == null) {
			p_host_adapters = new rsConfigHost(this);
			bInitialize = true;
		    }
		    s_current_panel = s_host_adapters;
		    p_current_panel = p_host_adapters;
		    break;
		}
	    case open_disk_groups:
		{
		    if (p_open_disk_groups == null) {
			p_open_disk_groups = new rsFBArray(this);
			bInitialize = true;
		    }
		    s_current_panel = s_open_disk_groups;
		    p_current_panel = p_open_disk_groups;
		    break;
		}
	    case open_add_volumes:
		{
		   // The disk selector dialog is created on the first add-volumes visit and kept
		   // afterwards.
		   if (diskDialog == null) {
		      diskDialog= new rsDiskSelectorDialog(applet().getParentFrame(), this, applet().getText("LV_SEL_DISK"));
		      diskDialog.setResizable(false);
		   }
		   if (p_open_add_volumes == null) {
		       p_open_add_volumes = new rsAddVolume(this);
		       bInitialize = true;
		   }
		   s_current_panel = s_open_add_volumes;
		   p_current_panel = p_open_add_volumes;
		   break;
		}
	    case open_add_volumes_2:
		{
		   if (p_open_add_volumes_2 == null) {
		       // Receives whatever p_open_add_volumes holds at this moment, so the first
		       // add-volumes page is expected to have been built already; the allocation volume
		       // view below depends on p_storage_allocation in the same way.
		       p_open_add_volumes_2 = 
		           new rsAddVolume2(this, p_open_add_volumes);
		       bInitialize = true;
		   }
		   s_current_panel = s_open_add_volumes_2;
		   p_current_panel = p_open_add_volumes_2;
		   break;
		}
	    case open_volume_assignments:
		{
		    if (p_open_volume_assignments == null) {
			p_open_volume_assignments = new rsVolAssign(this);
			bInitialize =true;
		    }
		    s_current_panel = s_open_volume_assignments;
		    p_current_panel = p_open_volume_assignments;
		    break;
		}
	    case user_administration:
		{
		    if (p_user_administration == null) {
			p_user_administration = new rsUsers(this);
			bInitialize = true;
		    }
		    s_current_panel = s_user_administration;
		    p_current_panel = p_user_administration;
		    break;
		}
	    case modify_users:
		{
		    if (p_modify_users == null) {
			p_modify_users = new rsModifyUsers(this);
			bInitialize = true;
		    }
		    s_current_panel = s_modify_users;
		    p_current_panel = p_modify_users;
		    break;
		}
	    case licensed_internal_code:
		{
		    if (p_licensed_internal_code == null) {
		        p_licensed_internal_code = new rsLICpanel(this);
			bInitialize = true;
		    }
		    s_current_panel = s_licensed_internal_code;
		    p_current_panel = p_licensed_internal_code;
		    break;
		}
	    case storage_allocation_vols:
                {
                    if (p_storage_allocation_vols == null) {
                        p_storage_allocation_vols = 
                            new rsAllocationTV(this,  p_storage_allocation);
                        bInitialize = true;
                    }
                    s_current_panel = s_storage_allocation_vols;
                    p_current_panel = p_storage_allocation_vols;
                    break;
                }

	    // Unknown ids are logged to standard output and show the error card with error_client;
	    // currentPanelId stays -1.
	    default:
		System.out.println("Invalid panel id " + panelId);
		showErrorPanel(error_client);
		return;
	    }

	    // New panels are added under their key and initialized inside the layout, before any start
	    // call.
	    if (bInitialize) {
		invalidate();
		add(p_current_panel, s_current_panel);
		p_current_panel.initialize();
		validate();
	    }
	    // Full handshake for a started top-level panel: it clears the error state, fetches server
	    // info over CGI, then connects to the code-base host with the CGI's session id and SSL
	    // port.
	    if( bStart && 
		(panelId != storage_allocation_vols) &&
		(panelId != open_add_volumes_2) ) {
		sa.sendMsg("MSG_2108");
		bErrorOccurred = false;
		lErrors = noerrors;
		String hostname;
		try {
		    if( clCGI == null )
			clCGI = new rsClientCgi(sa.getCodeBase());
		    clCGI.getServerInfo();
		    checkServerErrors();
		} catch (Exception e0) {
		    lErrors += error_server_cgi;
		}
		// The error card is shown here, and run then continues into the status-thread branch
		// below.
		if( lErrors != noerrors ) {
		    showErrorPanel(lErrors);
		}
		if( lErrors == noerrors) {
		    // An existing link is kept; only a missing link is opened and told to start listening.
		    if( clCommunic == null ) {
			try {
			    hostname = sa.getCodeBase().getHost();
			    clCommunic =
				new rsClientLink(hostname,
						 clCGI.sessionId(), 
						 clCGI.sslPortId());
			} catch (UnknownHostException e0) {
			    clCommunic = null;
			    lErrors += error_hostname;
			}
			if( lErrors != noerrors ) { showErrorPanel(lErrors); }
			else clCommunic.startListening();
		    }
		}
                // With any error, an rsServerStatusThread is started for this panelId. run then
                // returns without recording the panel as current or starting it.
                if( lErrors != noerrors) {
                    sstThread = new rsServerStatusThread(this, panelId);
                    sstThread.start();
                    return;
                }
	    }
	    currentPanelId = panelId;

	    // Most panels are started before their card is shown, and the card is shown only if no
	    // error card appeared while they started. The graphical status, allocation and first
	    // add-volumes panels are shown first and then started.
	    if( (panelId != status_graphical_view) &&
	        (panelId != status_problem_view) &&
		(panelId != storage_allocation) &&
		(panelId != storage_allocation_vols) &&
		(panelId != open_add_volumes) ) {
		if( bStart ) p_current_panel.start();
		setMenuEnabled(true);
		if( bErrorOccurred == false )
		    cardLO.show(this, s_current_panel);
	    } else {
		cardLO.show(this, s_current_panel);
		if( bStart ) p_current_panel.start();
		setMenuEnabled(true);
	    }

	} catch (Exception e) {
	    clCGI = null;
	    e.printStackTrace();
	    showErrorPanel(error_client);
	}
    }

    public void setCfg(rsTorrivo info) {
	cfg = new rsCPSSCFG(info);
    }

    public void setImageNumber(int i) {
	iCUImageNumber = i;
    }

    /**
     * Ignored when no link exists. The values are not stored, so a link opened by a later switch
     * does not receive them.
     */
    public void setSocketParms(int connParm, int respParm) {
	if (clCommunic != null) {
	    clCommunic.setConnectTimeOut(connParm);
	    clCommunic.setResponseTimeOut(respParm);
	}
    }

    /**
     * These overloads fill in defaults: no parameter vector, no progress consumer, and -1 for no
     * sub-command.
     */
    public void sendInfoRequest(int nRequestType)
	throws Exception {
	sendInfoRequest(nRequestType, null, null, -1);
    }
    public void sendInfoRequest(int nRequestType,
				rsInfoVector infoVec)
	throws Exception {
	sendInfoRequest(nRequestType,
			infoVec,
			null, -1);
    }
    public void sendInfoRequest(int nRequestType, int subCommand)
	throws Exception {
	sendInfoRequest(nRequestType, null,
			null, subCommand);
    }
    public void sendInfoRequest(int nRequestType,
                                rsInfoVector infoVec,
                                rsProgressConsumer pcProgCons)
	throws Exception {
	sendInfoRequest(nRequestType, infoVec, pcProgCons, -1);
    }
    /**
     * Sends one request on the current link. With no link it sends nothing and does not throw, so
     * a later getInfoResponse returns null.
     */
    public void sendInfoRequest(int reqtype,
                                rsInfoVector vec,
                                rsProgressConsumer pconsume, 
				int subcommand)
	throws Exception {
		
	// Repeats garbage collection while each pass frees more memory, then runs finalization.
	// Example: free memory of 10 MB, then 12 MB after one pass, then 12 MB again stops the loop
	// after the second pass.
	if( sa.onMicrosoftWindows() ) {
	    long currfree = 0, oldfree = 0;
            Runtime rt = Runtime.getRuntime();
            currfree =  rt.freeMemory();
            do {
                oldfree = currfree;
                rt.gc();
                currfree =  rt.freeMemory();
            } while (currfree > oldfree);
            rt.runFinalization();
	}
	
	try {
	    if( clCommunic != null ) {
	      // A link status of 0 causes a single one-second pause before sending; the status is not
	      // checked again.
	      if( clCommunic.status() == 0 ) {
		Thread.sleep(1000);
	      }
	    }
	    if (clCommunic != null) {
		// Every request carries the CGI's user id and security token, plus the auth level that
		// rsTorrivo computes from the request type and parameters.
		rsRequest request = new rsRequest(reqtype,
						  clCGI.userId(),
						  clCGI.securityToken());
		if (vec != null) {
		    request.setParms(vec);
		}
		if (subcommand != -1) {
		    request.setIntegerParm(subcommand);
		}
		//******************************************
		//
		// Note: The authorization level is set
		// on every request.
		//
	      	    
		    request.setAuthLevel(rsTorrivo.getAuthLevel(reqtype, vec));
		
		clCommunic.sendRequest(request, pconsume);
	    }
	}
	catch (Exception e) {
	    e.printStackTrace();
	    throw e;
	}
    }

    /**
     * Same as sendInfoRequest, but these never throw. A failure is logged, its text is stored in
     * strStatusData, and the error card is shown with error_client.
     */
    public void sendInfoRequestCE(int nRequestType) {
	sendInfoRequestCE(nRequestType, null, null, -1);
    }
    public void sendInfoRequestCE(int nRequestType,
				  rsInfoVector infoVec) {
	sendInfoRequestCE(nRequestType,
			  infoVec,
			  null, -1);
    }
    public void sendInfoRequestCE(int nRequestType, int subCommand) {
	sendInfoRequestCE(nRequestType, null,
			  null, subCommand);
    }
    public void sendInfoRequestCE(int nRequestType,
                                  rsInfoVector infoVec,
                                  rsProgressConsumer pcProgCons) {
	sendInfoRequestCE(nRequestType, infoVec, pcProgCons, -1);
    }
    public void sendInfoRequestCE(int reqtype,
				  rsInfoVector vec,
				  rsProgressConsumer pconsume, 
				  int subcommand) {
	try {
	    sendInfoRequest(reqtype, vec, pconsume, subcommand);
	}
	catch (Exception e) {
	    e.printStackTrace();
	    strStatusData = e.toString();
	    showErrorPanel(error_client);
	}
    }

    /**
     * Takes the pending response and links its info objects according to bits of resCurr.type().
     * When both bPL and bLL are set, performLink does all the linking. With only bPL, physical
     * objects are linked, and hosts are linked to ports only if bit 0x2 is set; with only bLL,
     * logical objects are linked. Example: type 0x2000 sets both flags and calls performLink,
     * while type 0x200 links physical objects without hosts.
     */
    public rsResponse getInfoResponse() {
	waitForResponse();

	if( (resCurr != null) && (resCurr.info() != null) ) {
	    // The response type bits decide which objects get linked.
	    boolean bPL =
		((((resCurr.type() & 0x2) != 0) ||
		  ((resCurr.type() & 0x2000) != 0) ||
		  ((resCurr.type() & 0x200) != 0)) ?
		 true : false);

	    boolean bLL =
		(((resCurr.type() & 0x1) != 0) ||
		 ((resCurr.type() & 0x2000) != 0) ?
		 true : false);

	    boolean bAM =
		((resCurr.type() & 0x40) != 0 ?
		 true : false);

	    
	    // Bit 0x40 copies the access mode and the isAal flag into static fields shared by the
	    // applet and rsTorrivo.
	    if( bAM ) {
		short s390_accmode = resCurr.info().rules().s390_AccessMode();
		rsTorrivoApplet.s390AccMode = s390_accmode;
		rsTorrivo.s390AccMode = rsTorrivoApplet.s390AccMode;
		rsTorrivo.bAal = resCurr.info().rules().isAal();
	    }

	    if( bPL &&
		bLL ) {
		resCurr.info().performLink();
	    } else {
		if( bPL ) {
		    resCurr.info().linkPhysicalObjects();
		    if( (resCurr.type() & 0x2) != 0 )
			resCurr.info().linkHostsToPorts();
		} else {
		    if( bLL )
			resCurr.info().linkLogicalObjects();
		}
	    }
	} 
	return resCurr;
    }

    /**
     * Waits only as long as clCommunic.response() does. With no link, resCurr becomes null. The
     * monitor is completed with true only for a non-null response with code 0.
     */
    private void waitForResponse() {
	if( clCommunic != null ) {
	  resCurr = (rsResponse)clCommunic.response();
	} else {
	  resCurr = null;
        }

        boolean bStatus = ((resCurr != null) && 
			   (resCurr.responseCode() == 0));
        // Synchronized because startProgressMonitor, stopProgressMonitor and suspend also read and
        // replace mtProgress; clearing the field lets the next request start a new monitor.
        synchronized(this) {
	  if (mtProgress != null) {
	    mtProgress.complete(bStatus);
	  }
	  mtProgress = null;
        }
    }

    /**
     * Starts a monitor only when none is active and a link exists; otherwise it returns the
     * existing monitor or null. The dialog is sized 420 by 180 and placed 110 pixels right of and
     * below this panel's screen position, so this panel must be showing when the method is called.
     */
    public synchronized rsProgressConsumer startProgressMonitor(ActionListener l) {
	if (mtProgress == null && clCommunic != null) {
	    if (pdWindow == null) {

		pdWindow = new rsProgressDialog(applet().getParentFrame());

		pdWindow.setTitle(applet().getText("PROG_TITLE"));
		pdWindow.setButtonText(applet().getText("PROG_BUTTON"));
	    }
	    pdWindow.setTotalOpCount(100);
	    pdWindow.setActionListener(l);
	       
	    Point pWorkManagerOffset = getLocationOnScreen();
	    pdWindow.setLocation(pWorkManagerOffset.x + 110,
			         pWorkManagerOffset.y + 110);
            pdWindow.setSize(420,180);

	    mtProgress = new rsMonitorThread(this);
	    mtProgress.start();
	}

	return mtProgress;
    }

    /**
     * Signals failure to the active monitor but leaves mtProgress set; only waitForResponse and
     * start clear it.
     */
    public synchronized void stopProgressMonitor() {
	if (mtProgress != null) {
	    mtProgress.complete(false);
	}
    }

    /**
     * Builds six pop-up windows, each with its own hidden buttons that use localized labels, the
     * applet's button font and cursor, and this manager as listener. Every rsPopUpWindow receives
     * 350 and the given yoffset.
     */
    private void setup_popup_windows(Frame frm, int yoffset) {
        butOk = new Button(applet().getText("SEA_OK"));
        butOk.setBackground(Color.lightGray);
        butOk.setForeground(Color.black);
        butOk.setFont(sa.fonButton);
        butOk.setCursor(sa.butnCursor);
        butOk.addActionListener(this);
        butOk.setVisible(false);
	puwMsg = new rsPopUpWindow(frm, 350, yoffset, butOk, true);

        butOkDetail = new Button(applet().getText("SEA_OK"));
        butOkDetail.setBackground(Color.lightGray);
        butOkDetail.setForeground(Color.black);
        butOkDetail.setFont(sa.fonButton);
        butOkDetail.setCursor(sa.butnCursor);
        butOkDetail.addActionListener(this);
        butOkDetail.setVisible(false);
        puwMsgDetail = new rsPopUpWindow(frm, 350, yoffset, butOkDetail, true, true, applet());

        butYes = new Button(applet().getText("SEA_YES"));
        butYes.setBackground(Color.lightGray);
        butYes.setForeground(Color.black);
        butYes.setFont(sa.fonButton);
        butYes.setCursor(sa.butnCursor);
        butYes.addActionListener(this);
        butYes.setVisible(false);
        
        butNo = new Button(applet().getText("SEA_NO"));
        butNo.setBackground(Color.lightGray);
        butNo.setForeground(Color.black);
        butNo.setFont(sa.fonButton);
        butNo.setCursor(sa.butnCursor);
        butNo.addActionListener(this);
        butNo.setVisible(false);
	puwYesNo = new rsPopUpWindow(frm, 350, yoffset, butYes, butNo);

        butYes2 = new Button(applet().getText("SEA_YES"));
        butYes2.setBackground(Color.lightGray);
        butYes2.setForeground(Color.black);
        butYes2.setFont(sa.fonButton);
        butYes2.setCursor(sa.butnCursor);
        butYes2.addActionListener(this);
        butYes2.setVisible(false);
        
        butNo2 = new Button(applet().getText("SEA_NO"));
        butNo2.setBackground(Color.lightGray);
        butNo2.setForeground(Color.black);
        butNo2.setFont(sa.fonButton);
        butNo2.setCursor(sa.butnCursor);
        butNo2.addActionListener(this);
        butNo2.setVisible(false);
	// Uses the same kind of buttons as the yes/no window, but passes the no button first.
	puwNoYes = new rsPopUpWindow(frm, 350, yoffset, butNo2, butYes2);

        butYes3 = new Button(applet().getText("SEA_YES"));
        butYes3.setBackground(Color.lightGray);
        butYes3.setForeground(Color.black);
        butYes3.setFont(sa.fonButton);
        butYes3.setCursor(sa.butnCursor);
        butYes3.addActionListener(this);
        butYes3.setVisible(false);
        
        butNo3 = new Button(applet().getText("SEA_NO"));
        butNo3.setBackground(Color.lightGray);
        butNo3.setForeground(Color.black);
        butNo3.setFont(sa.fonButton);
        butNo3.setCursor(sa.butnCursor);
        butNo3.addActionListener(this);
        butNo3.setVisible(false);

        butDetail = new Button(applet().getText("SEA_DETAIL"));
        butDetail.setBackground(Color.lightGray);
        butDetail.setForeground(Color.black);
        butDetail.setFont(sa.fonButton);
        butDetail.setCursor(sa.butnCursor);
        butDetail.addActionListener(this);
        butDetail.setVisible(false);
        puwYesNoDetail = new rsPopUpWindow(frm, 350, yoffset, butYes3, butNo3, butDetail);

        butOk2 = new Button(applet().getText("SEA_OK"));
        butOk2.setBackground(Color.lightGray);
        butOk2.setForeground(Color.black);
        butOk2.setFont(sa.fonButton);
        butOk2.setCursor(sa.butnCursor);
        butOk2.addActionListener(this);
        butOk2.setVisible(false);

        butCancel2 = new Button(applet().getText("SEA_CANCEL"));
        butCancel2.setBackground(Color.lightGray);
        butCancel2.setForeground(Color.black);
        butCancel2.setFont(sa.fonButton);
        butCancel2.setCursor(sa.butnCursor);
        butCancel2.addActionListener(this);
        butCancel2.setVisible(false);
        puwOkCancel = new rsPopUpWindow(frm, 350, yoffset, butOk2, butCancel2, true);
    }

    /**
     * The null checks let this run even before initialize has built the windows.
     */
    public void closeMsgWindows() {
	if( puwMsg != null ) 
            puwMsg.setVisible(false);

	if( puwYesNo != null )
            puwYesNo.setVisible(false);

	if( puwNoYes != null )
            puwNoYes.setVisible(false);

        if( puwYesNoDetail != null )
            puwYesNoDetail.setVisible(false);

	if( puwOkCancel != null )
	    puwOkCancel.setVisible(false);

    }

    /**
     * Variants without a 2 in the name treat title and text as resource keys passed through
     * getText; the show_*2 variants display their strings as given. A plain message window always
     * returns true.
     */
    public boolean show_msg_window(rsTorrivoPanel parentPanel, 
				   String msg_title, 
				   String msg_text) {
        return show_msg_window(parentPanel, msg_title, msg_text, false);
    }

    public boolean show_msg_window(rsTorrivoPanel parentPanel,
				   String msg_title,
				   String msg_text,
				   boolean bBeep) {
        puwMsg.redraw(applet().getText(msg_title),
                      applet().getText(msg_text),
		      applet().appletImages().imgWarningIcon);
	if( bBeep )
	    Toolkit.getDefaultToolkit().beep();
	return drawPopUpWindow(parentPanel, puwMsg);
    }

    public boolean show_msg_window(rsTorrivoPanel parentPanel, 
				   String msg_text) {
	return show_msg_window(parentPanel, msg_text, false);
    }

    public boolean show_msg_window(rsTorrivoPanel parentPanel, 
				   String msg_text,
				   boolean bBeep) {
        puwMsg.redraw(applet().getText(msg_text));
	if( bBeep )
	    Toolkit.getDefaultToolkit().beep();
	return drawPopUpWindow(parentPanel, puwMsg);
    }
    public boolean show_msg_window2(rsTorrivoPanel parentPanel, 
				   String msg_title, 
				   String msg_text) {
	return show_msg_window2(parentPanel, msg_title, msg_text, false);
    }

    /**
     * Title and text are displayed as given, without resource lookup.
     */
    public boolean show_msgdetail_window(rsTorrivoPanel parentPanel,
                   String msg_title,
                   String msg_text) {
      puwMsgDetail.redraw(msg_title, msg_text,
                          applet().appletImages().imgWarningIcon);
      return drawPopUpWindow(parentPanel, puwMsgDetail);
    }

    public boolean show_msg_window2(rsTorrivoPanel parentPanel,
				   String msg_title,
				   String msg_text,
				   boolean bBeep) {
        puwMsg.redraw(msg_title, msg_text,
		      applet().appletImages().imgWarningIcon);
	if( bBeep )
	    Toolkit.getDefaultToolkit().beep();
	return drawPopUpWindow(parentPanel, puwMsg);
    }

    public boolean show_msg_window2(rsTorrivoPanel parentPanel, String msg_text) {
	puwMsg.redraw(msg_text);
	return drawPopUpWindow(parentPanel, puwMsg);
    }

    public boolean show_yesno_window(rsTorrivoPanel parentPanel, 
				     String msg_title, 
				     String msg_text) {
        puwYesNo.redraw(applet().getText(msg_title),
                        applet().getText(msg_text),
                        applet().appletImages().imgWarningIcon);
	return drawPopUpWindow(parentPanel, puwYesNo);
    }

    public boolean show_yesno_window(rsTorrivoPanel parentPanel, String msg_text) {
        puwYesNo.redraw(applet().getText(msg_text));
        return drawPopUpWindow(parentPanel, puwYesNo);
    }

    public boolean show_yesno_window2(rsTorrivoPanel parentPanel, String msg_title, String msg_text) {
	puwYesNo.redraw(msg_title, msg_text,
			applet().appletImages().imgWarningIcon);
	return drawPopUpWindow(parentPanel, puwYesNo);
    }

    public boolean show_yesno_window2(rsTorrivoPanel parentPanel, String msg_text) {
	puwYesNo.redraw(msg_text);
	return drawPopUpWindow(parentPanel, puwYesNo);
    }

    /**
     * The data vector goes to the detail window that the Detail button opens. parentPanel is saved
     * so the Detail button can disable the same panel.
     */
    public boolean show_yesnodetail_window(rsTorrivoPanel parentPanel, 
				     String msg_title, 
				     String msg_text,
				     Vector dataInfo) {
        this.parentPanel = parentPanel;
	puwMsgDetail.setDataInfo(dataInfo);
        puwYesNoDetail.redraw(applet().getText(msg_title),
                        applet().getText(msg_text),
                        applet().appletImages().imgWarningIcon);
	return drawPopUpWindow(parentPanel, puwYesNoDetail);
    }

    /**
     * Returns true only when OK closes the window, and updateDataInfo runs first in that case.
     */
    public boolean show_okcancel_window(rsTorrivoPanel parentPanel,
        	String msg_title, 
		String msg_text, 
		StringBuffer dataInfo) {
	this.parentPanel = parentPanel;
	puwOkCancel.setDataInfo(dataInfo);
	puwOkCancel.redraw(applet().getText(msg_title), 
			   applet().getText(msg_text), 
			   applet().appletImages().imgWarningIcon);
        return drawPopUpWindow(parentPanel, puwOkCancel);
    }

    public boolean show_noyes_window(rsTorrivoPanel parentPanel, 
				     String msg_title, 
				     String msg_text) {
        puwNoYes.redraw(applet().getText(msg_title),
                        applet().getText(msg_text),
                        applet().appletImages().imgWarningIcon);
        return drawPopUpWindow(parentPanel, puwNoYes);
    }

    public boolean show_noyes_window(rsTorrivoPanel parentPanel, String msg_text) {
        puwNoYes.redraw(applet().getText(msg_text));
        return drawPopUpWindow(parentPanel, puwNoYes);
    }

    public boolean show_noyes_window2(rsTorrivoPanel parentPanel, 
				      String msg_title, String msg_text) {
	puwNoYes.redraw(msg_title, msg_text,
			applet().appletImages().imgWarningIcon);
	return drawPopUpWindow(parentPanel, puwNoYes);
    }

    public boolean show_noyes_window2(rsTorrivoPanel parentPanel, String msg_text) {
	puwNoYes.redraw(msg_text);
	return drawPopUpWindow(parentPanel, puwNoYes);
    }

    /**
     * Places the window 125 pixels right of and below this panel's screen position and makes that
     * window's buttons visible. It disables the parent panel before show() and re-enables it
     * afterwards, then hides the buttons again. Question windows return bYesPressed as set by
     * actionPerformed; message windows always return true.
     */
    private boolean drawPopUpWindow(rsTorrivoPanel parentPanel, rsPopUpWindow puwWindow) {
        puwWindow.getWindowHeight();

        Point pWorkManagerOffset = getLocationOnScreen();
	puwWindow.setLocation(pWorkManagerOffset.x + 125,
			      pWorkManagerOffset.y + 125);

        if (puwWindow == puwMsg) {
            butOk.setVisible(true);
        } else if (puwWindow == puwMsgDetail) {
          butOkDetail.setVisible(true);
        } else if (puwWindow == puwYesNo) {
            butYes.setVisible(true);
            butNo.setVisible(true);
            bYesPressed = false;
        } else if (puwWindow == puwNoYes) {
            butYes2.setVisible(true);
            butNo2.setVisible(true);
            bYesPressed = false;
        } else if (puwWindow == puwYesNoDetail) {
            butYes3.setVisible(true);
            butNo3.setVisible(true);
            butDetail.setVisible(true);
            bYesPressed = false;
        } else if (puwWindow == puwOkCancel) {
            butOk2.setVisible(true);
            butCancel2.setVisible(true);
            bYesPressed = false;
        }
	if( parentPanel != null )
	    parentPanel.setPanelEnabled(false, (short) 1);
	puwWindow.validate();
	puwWindow.show();
	if( parentPanel != null ) 
	    parentPanel.setPanelEnabled(true, (short) 2);
        if (puwWindow == puwMsg) {
            butOk.setVisible(false);
        } else if (puwWindow == puwMsgDetail) {
          butOkDetail.setVisible(false);
        } else if (puwWindow == puwYesNo) {
            butYes.setVisible(false);
            butNo.setVisible(false);
        } else if (puwWindow == puwNoYes) {
            butYes2.setVisible(false);
            butNo2.setVisible(false);
        } else if (puwWindow == puwYesNoDetail) {
            butYes3.setVisible(false);
            butNo3.setVisible(false);
            butDetail.setVisible(false);
        } else if (puwWindow == puwOkCancel) {
	    System.out.println("should be disabled");
            butOk2.setVisible(false);
            butCancel2.setVisible(false);
        }
        if ((puwWindow == puwYesNo) || 
	    (puwWindow == puwNoYes) ||
	    (puwWindow == puwYesNoDetail) ||
	    (puwWindow == puwOkCancel)) {
            return bYesPressed; 
	}
        return true;
    }

    /**
     * Maps each button to its window. OK buttons hide their window, yes/no pairs record whether
     * yes was pressed and hide their window, Detail opens the detail window on top, and OK/cancel
     * stores the answer and commits data only on OK. Synchronized on this, like run and
     * switchPanel.
     */
    public synchronized void actionPerformed(ActionEvent ae) {
        Object oButton = ae.getSource();

        if (oButton == butOk) {
            puwMsg.setVisible(false);
        } else if (oButton == butOkDetail) {
          puwMsgDetail.setVisible(false);
        } else if ((oButton == butYes) || (oButton == butNo)) {
            bYesPressed = oButton == butYes;
            puwYesNo.setVisible(false);
        } else if ((oButton == butYes2) || (oButton == butNo2)){
            bYesPressed = oButton == butYes2;
            puwNoYes.setVisible(false);
        } else if ((oButton == butYes3) || (oButton == butNo3)){
            // A yes or no answer in the detail window clears the saved parent and the detail data,
            // so the next question starts empty.
            parentPanel = null;
            puwMsgDetail.resetDataInfo();
            bYesPressed = oButton == butYes3;
            puwYesNoDetail.setVisible(false);
        } else if (oButton == butDetail) {
            show_msgdetail_window(parentPanel, applet().getText("DR_DETAILS"),
                 applet().getText("DR_DETAILS_MSG"));
        } else if ((oButton == butOk2) || (oButton == butCancel2)){
	    bYesPressed = (oButton == butOk2);
	    if( bYesPressed == true )
		puwOkCancel.updateDataInfo();

            puwOkCancel.setVisible(false);
        }
    }

    /**
     * Returns false when the java.vendor property contains the vendor substring tested below,
     * after showing message MSG_1028 with that vendor and version; any other vendor passes.
     */
    boolean verifySupportedJVM() {
	boolean status = true;
	
	String JVMVendor = System.getProperty("java.vendor");
	String JVMVersion = System.getProperty("java.version");	
	
	if( JVMVendor.indexOf("Sun") >= 0 ) {
	    status = false;
	}
	
	if( status == false ) {
	    show_msg_window2(null, applet().getText("MSG_1028"), applet().getText("MSG_1028_b", JVMVendor, JVMVersion));
	}
	return status;
    }

    /**
     * Maps CGI status codes 1 to 7 onto server error flags with OR, so repeating a check leaves
     * lErrors unchanged; other codes add nothing. Example: code 4 sets error_server_busy, which is
     * 8. It also refreshes strStatusData, and does nothing when no client exists.
     */
    public final void checkServerErrors() {
	if( clCGI != null ) 
	    switch( clCGI.statusCode() ) {
	    case 1:
		lErrors |= error_server_disabled;
		break;
	    case 2:
		lErrors |= error_server_failed;
		break;
	    case 3:
		lErrors |= error_server_starting;
		break;
	    case 4:
		lErrors |= error_server_busy;
		break;
	    case 5:
		lErrors |= error_server_token;
		break;
	    case 6:
		lErrors |= error_server_sfoi;
		break;
	    case 7:
		lErrors |= error_server_404;
		break;
	    default: break;
	    }

	if( clCGI != null )
	    strStatusData = clCGI.statusData();

    }

    /**
     * Follows the same pattern for the link: codes 1 to 5 set the connection, communication,
     * timeout, probable-auth and authorization flags, and any other code or a missing link adds
     * nothing.
     */
    private final void checkLinkErrors() {
	if( clCommunic != null ) 
	    switch( clCommunic.errorCode() ) {
	    case 1:
		lErrors |= error_connection;
		break;
	    case 2:
		lErrors |= error_communication;
		break;
	    case 3:
		lErrors |= error_timeout;
		break;
	    case 4:
		lErrors |= error_probableAuth;
		break;
	    case 5:
		lErrors |= error_authorization;
		break;
	    default: break;
	    }

    }
}
