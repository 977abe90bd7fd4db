/*
 * Runs an information server that either becomes the single main server on the node or acts as a
 * command-line client to one that is already running. The constructor tries to claim the intranode
 * endpoint and the rsGateKeeper shared memory. If that fails, the instance becomes a client: it
 * reads the parameters from shared memory, writes changes back there, and wakes the main server
 * with notifyMainServer. The main server's run loop cycles through initServer, repeated
 * waitForAction passes and cleanUp until a shutdown is requested. The volatile flags and the
 * monitor on this connect the request threads, the client's shared-memory writes and that loop.
 * processRequest validates each incoming request, answers it from rsTorrivoNative and, when data
 * must be collected, hands the work to a reused or new rsUpdateThread.
 */
package torrivo.server;

import java.io.File;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import torrivo.info.rsInfoVector;
import torrivo.info.rsTorrivo;
import torrivo.info.rsTorrivoNative;
import torrivo.tools.rsProgress;

// Multi-threaded Server
public class rsInfoServer
 implements rsInfoProvider, Runnable
 {
  /**
   * Port, listen queue length and service interval in seconds; in a client these are overwritten
   * by refresh() with the values held in shared memory.
   */
  private int iPortNumber;
  private int iQueueLen;
  private int iInterval;
  private String strActLog;
  private String strErrLog;
  /**
   * Print file given to rsLogger and host file given to rsTorrivoNative; both are fixed at
   * construction.
   */
  private String strPrtFile;
  private String strHostFile;
  /**
   * Set to the current time by each initServer pass and published to shared memory, so it marks
   * the start of the latest run, not the first one.
   */
  private java.util.Date datStart;
  /**
   * Request statistics: index 0 counts notification requests, then each category bit k owns a
   * count at 1+2k and accumulated elapsed milliseconds at 2+2k.
   */
  private int[] aiStats;
  /**
   * True only when this instance created the intranode server endpoint and rsGateKeeper; every
   * request, notification and run entry point checks it first.
   */
  private boolean bMainServer;
  boolean bVerbose;

  /**
   * Set when Info Object initialization fails, which suppresses the termination message and the
   * final setInfoState(0) in run.
   */
  private boolean bInitFailed;

  /**
   * Listener, intranode endpoint and gatekeeper; ncIntranode is the server subclass in the main
   * server and a plain comm object (or null) in a client.
   */
  private rsServerLink slListener;
  private rsIntranodeComm_J ncIntranode;
  private rsGateKeeper gkShared;

  /**
   * Error and activity logger; index 0 is the error log and index 1 the activity log, matching the
   * constructor argument order and the switchfile calls below.
   */
  rsLogger logObj;
  rsDataCollector dcStats;

  /**
   * Progress manager that tracks each request thread between registerThread and unregisterThread;
   * recreated on each initServer pass.
   */
  private rsProgressManager rpmProg;

  /**
   * Communication and data-collection worker threads, plus the thread executing run, which is
   * recorded so it can be identified.
   */
  private Thread thComm;
  private Thread thDataColl;
  private Thread thServer;
  /**
   * Console stream for operator messages; while null, only the log files receive them.
   */
  PrintStream psErrOut;

  /**
   * Native Info Object store, recreated on every initServer pass and cleared by cleanUp, so
   * requests depend on it only while a run is active.
   */
  rsTorrivoNative snInfo;

  /**
   * Time of the last full status refresh; waitForAction starts another one once six hours have
   * passed.
   */
  private java.util.Date datLastUpd;
  /**
   * Update threads that requests can reuse; every access synchronizes on the vector itself.
   */
  private java.util.Vector vecUpdThds;
  /**
   * Used only as a monitor around isUpdateNeeded; because it is created with new, its lock is not
   * shared with other boxed Short values.
   */
  private java.lang.Short sUpdateNeededLock;

  /**
   * Read by the run loop without a lock and written under the monitor on this, so volatile is what
   * makes the change visible across threads.
   */
  private volatile boolean bRestart;
  private volatile boolean bShutdown;
  /**
   * Init-category bits taken from shared memory; waitForAction starts an update thread for them
   * when they are non-zero.
   */
  private volatile int iFlags;

  /**
   * Starts at -1 so the pre-increment in the first initServer gives a respawn count of 0.
   */
  private int iRestartCnt;
  /**
   * Count of server link errors; reinitComm runs on every hundredth one.
   */
  private long iSrvLnkErrs;
  /**
   * Time of the previous reinitComm check, used to decide whether errors are arriving in a tight
   * batch.
   */
  private java.util.Date datSrvLnkErrSeq;

  /**
   * Prevents finalize from calling shutdown twice when it is called explicitly by main and again
   * by the runtime.
   */
  private boolean bFinalized = false;


  // lookup table for displayable text
  private static java.util.ResourceBundle rbText = null;
  /**
   * Loads the text bundle for the default locale; if it is missing, switches the default locale to
   * US and retries once, and if US also fails leaves rbText null so getText falls back to
   * placeholder text.
   */
  static
   {
    while(rbText == null)
     try {
      rbText = java.util.ResourceBundle.getBundle(
         "torrivo.tools.rsTextBundle", java.util.Locale.getDefault());
     } catch(java.util.MissingResourceException mre) {
      rbText = null;
      System.out.println("Error 1015: Missing Language Resource.");
      // Changing the default locale affects the whole JVM, not only this bundle lookup.
      if(!java.util.Locale.getDefault().equals(java.util.Locale.US))
       java.util.Locale.setDefault(java.util.Locale.US);
      else
       break;
     }
   }


  /**
   * Version string published to shared memory and passed to rsTorrivoNative.
   */
  private static final String strVersion      = "3.4";
  /**
   * MessageFormat pattern used when no bundle is available; {0} receives the missing key.
   */
  private static final String strDummyText    = "Text Resource {0} not found.";
  /**
   * Default paths relative to the start directory; main canonicalizes them before any option is
   * parsed.
   */
  private static final String strDefaultAct   = "./wuiActivity";
  private static final String strDefaultErr   = "./wuiErrors";
  private static final String strDefaultPrint = "./wuiPrint";
  private static final String strDefaultHosts = "./IS.hd";
  /**
   * Default port 0; notifyMainServer also uses port 0 for its fallback retry.
   */
  private static final int iDefaultPort       = 0;
  private static final int iDefaultQueue      = 32;
  /**
   * Service interval in seconds; 1800 gives a 30-minute wait between service passes and a 1800000
   * ms listener timeout.
   */
  private static final int iDefaultInterval   = 1800;

  // command line options
  private static final String strH               = "-h";
  /**
   * All options are matched case-insensitively in main.
   */
  private static final String strHelp            = "-help";
  private static final String strInit            = "-init";
  private static final String strForce           = "-force";
  private static final String strPrint           = "-print";
  private static final String strRestart         = "-restart";
  private static final String strSetActLog       = "-setActivityLog";
  private static final String strSetErrLog       = "-setErrorLog";
  private static final String strSetInterval     = "-setServiceInterval";
  private static final String strShutdown        = "-shutdown";
  private static final String strVerbose         = "-verbose";

  // init parameters
  private static final String strLogical         = "logical";
  private static final String strPhysical        = "physical";
  private static final String strService         = "service";
  private static final String strProblems        = "problems";
  private static final String strUsers           = "users";
  private static final String strStats           = "stats";
  private static final String strRules           = "rules";
  private static final String strClusters        = "clusters";
  private static final String strLics            = "lics";
  private static final String strStatus          = "status";
  private static final String strHosts           = "hosts";
  private static final String strAll             = "all";

  // print parameters
  private static final String strParms           = "parms";
  private static final String strTokens          = "tokens";

  // selective printing
  private static final int print_parms    = 1;
  private static final int print_stats    = 2;
  private static final int print_tokens   = 4;
  private static final int print_all      = 7;

  // update selector
  private static final int update_local   = 1;
  private static final int update_remote  = 2;
  private static final int update_global  = 3;


  // Supports two modes of operation. As a server, using default constructor export
  // the new service to the Intranode Service, and for client access using a
  // constructor pointing to the same socket as the server.
  public static void main(String[] args)
   {
    // Collects option results first, then acts once on the combined set, so the order of options
    // does not change the outcome except for -force.
    int i;
    int lastArg;
    int port = iDefaultPort;
    int queue = iDefaultQueue;
    int interval = iDefaultInterval;
    String actLog = strDefaultAct;
    String errLog = strDefaultErr;
    String prtFile = strDefaultPrint;
    String hostFile = strDefaultHosts;
    int printFlags = 0;
    int initFlags = 0;
    boolean bPort = false;
    boolean bQueue = false;
    boolean bInterval = false;
    boolean bActLog = false;
    boolean bErrLog = false;
    boolean bRestart = false;
    boolean bShutdown = false;
    boolean bVerbose = false;
    boolean bUsage = false;
    // 0 when this process is the main server and 1 when it is a client of an existing one.
    int iClient = 0;

    // pre-initialize file names so any changes to current directory do not affect
    // the server
    try {
      // If any conversion throws, the paths converted before it stay canonical and the rest stay
      // relative.
      actLog = new File(actLog).getCanonicalPath();
      errLog = new File(errLog).getCanonicalPath();
      prtFile = new File(prtFile).getCanonicalPath();
      hostFile = new File(hostFile).getCanonicalPath();
     } catch(Exception ex) {
     }


    // scan arguments
    lastArg = args.length - 1;
    for(i=0; i<=lastArg; i++)
     {
      // "-init options"
      if(args[i].equalsIgnoreCase(strInit))
       {
        // A missing value list prints MSG_1201 but parsing continues with the next option.
        if(i >= lastArg || args[i+1].startsWith("-", 0))
         System.out.println(getText("MSG_1201", strInit));
        // Consumes following tokens until one starts with "-"; for example "-init logical hosts
        // -verbose" sets 0x1|0x400 = 0x401 before -verbose is handled.
        while(i < lastArg && !args[i+1].startsWith("-", 0))
         {
          i++;
          if(args[i].equalsIgnoreCase(strLogical))
           initFlags |= 0x1;
          else if(args[i].equalsIgnoreCase(strPhysical))
           initFlags |= 0x2;
          else if(args[i].equalsIgnoreCase(strService))
           initFlags |= 0x4;
          else if(args[i].equalsIgnoreCase(strProblems))
           initFlags |= 0x8;
          else if(args[i].equalsIgnoreCase(strUsers))
           initFlags |= 0x10;
          else if(args[i].equalsIgnoreCase(strStats))
           initFlags |= 0x800;
          else if(args[i].equalsIgnoreCase(strRules))
           initFlags |= 0x40;
          else if(args[i].equalsIgnoreCase(strClusters))
           initFlags |= 0x80;
          else if(args[i].equalsIgnoreCase(strLics))
           initFlags |= 0x100;
          else if(args[i].equalsIgnoreCase(strStatus))
           initFlags |= 0x200;
          else if(args[i].equalsIgnoreCase(strHosts))
           initFlags |= 0x400;
          else if(args[i].equalsIgnoreCase(strAll))
           initFlags |= 0xffff;
          else
           System.out.println(getText("MSG_1202", strInit, args[i]));
         }
       }

      // "-force"
      else if(args[i].equalsIgnoreCase(strForce))
       try {
        // Runs immediately during parsing, before the server object is constructed, so the
        // constructor can then try to become the main server; any failure is ignored.
        rsGateKeeper.destroyMemory();
       } catch(Exception ex) {
       }

      // "-print"
      else if(args[i].equalsIgnoreCase(strPrint))
       {
        if(i >= lastArg || args[i+1].startsWith("-", 0))
         System.out.println(getText("MSG_1201", strPrint));
        // Same read-ahead as -init, OR-ing print flags; "parms stats" gives 1|2 = 3.
        while(i < lastArg && !args[i+1].startsWith("-", 0))
         {
          i++;
          if(args[i].equalsIgnoreCase(strParms))
           printFlags |= print_parms;
          else if(args[i].equalsIgnoreCase(strStats))
           printFlags |= print_stats;
          else if(args[i].equalsIgnoreCase(strTokens))
           printFlags |= print_tokens;
          else if(args[i].equalsIgnoreCase(strAll))
           printFlags |= print_all;
          else
           System.out.println(getText("MSG_1202", strPrint, args[i]));
         }
       }

      // "-restart"
      else if(args[i].equalsIgnoreCase(strRestart))
       bRestart = true;

      // "-setActivityLog f"
      else if(args[i].equalsIgnoreCase(strSetActLog))
       {
        // validLogFile returns the canonical path, or null when the file or its parent directory
        // is not writable.
        String s = null;

        if(i >= lastArg || args[i+1].startsWith("-", 0))
         System.out.println(getText("MSG_1201", strSetActLog));
        else if((s = validLogFile(args[++i])) != null)
         {
          actLog = s;
          bActLog = true;
         }
        else
         System.out.println(getText("MSG_1202", strSetActLog, args[i]));
       }

      // "-setErrorLog f"
      else if(args[i].equalsIgnoreCase(strSetErrLog))
       {
        // Same handling as the activity log, for the error log path.
        String s = null;

        if(i >= lastArg || args[i+1].startsWith("-", 0))
         System.out.println(getText("MSG_1201", strSetErrLog));
        else if((s = validLogFile(args[++i])) != null)
         {
          errLog = s;
          bErrLog = true;
         }
        else
         System.out.println(getText("MSG_1202", strSetErrLog, args[i]));
       }

      // "-setServiceInterval n"
      else if(args[i].equalsIgnoreCase(strSetInterval))
       {
        if(i >= lastArg || args[i+1].startsWith("-", 0))
         System.out.println(getText("MSG_1201", strSetInterval));
        else
         try {
          // On a parse failure i has already been advanced, so the message reports the bad value
          // and the loop continues after it.
          interval = Integer.parseInt(args[++i]);
          bInterval = true;
         } catch(NumberFormatException nfe){
          System.out.println(getText("MSG_1202", strSetInterval, args[i]));
         }
       }

      // "-shutdown"
      else if(args[i].equalsIgnoreCase(strShutdown))
       bShutdown = true;

      // "-verbose"
      else if(args[i].equalsIgnoreCase(strVerbose))
       bVerbose = true;

      // help
      else if(args[i].equalsIgnoreCase(strH) || args[i].equalsIgnoreCase(strHelp) ||
       args[i].equalsIgnoreCase("-?") || args[i].equalsIgnoreCase("?"))
       bUsage = true;

      // undefined
      else
       {
        // An unknown option also triggers the usage text and an exit without starting anything.
        System.out.println(getText("MSG_1203", args[i]));
        bUsage = true;
       }
     }

    /////////////////////////////////////
    // done scanning arguments
    /////////////////////////////////////

    if(bUsage)
     {
      // Returns before any server object exists, so neither shared memory nor the intranode
      // endpoint is touched.
      printUsage();
      return;
     }

    // create Server object
    rsInfoServer server = new rsInfoServer(port, queue, interval, actLog, errLog, prtFile,
                         hostFile, bVerbose);
    iClient = server.isMainServer() ? 0 : 1;

    // no action needed
    if(iClient != 0 && printFlags == 0 && initFlags == 0 && !(bPort|bQueue|bInterval|
       bActLog|bErrLog|bRestart|bShutdown))
     System.out.println(getText("MSG_2009"));

    // action to be performed inside an existing server
    else if(iClient != 0)
     {
      // print information requested
      try {
       // A failing print (for example no shared memory) reports MSG_1213 but the remaining actions
       // still run.
       printInfo(printFlags, server);
      } catch (Exception ex) {
       System.out.println(getText("MSG_1213"));
      }

      // set execution parameters
      if(initFlags != 0 || bShutdown || bRestart)
       server.updateExecutionParms(initFlags != 0 ? true : false, initFlags, bShutdown,
        bShutdown, bRestart, bRestart, update_remote);

      // set server parameters
      if(bPort || bQueue || bInterval)
       server.updateServerParms(bPort, port, bQueue, queue, bInterval, interval,
        update_remote);

      // set logging files
      if(bActLog || bErrLog)
       server.updateLoggingParms(bActLog, actLog, bErrLog, errLog, update_remote);

      // send notification to restart server
      if(bPort | bQueue | bInterval | bActLog | bErrLog | bRestart |
         bShutdown || initFlags != 0)
       {
        // Wakes the main server so it reads the new values now rather than at the end of its
        // interval; the failure message is skipped when a restart was requested.
        System.out.println(getText("MSG_2010"));
        if(!notifyMainServer(server.portNumber(), server.ncIntranode) && !bRestart)
         System.out.println(getText("MSG_1205"));
       }
     }

    // action requires an active server
    if(iClient == 0 && (printFlags != 0 || initFlags != 0 ||
      bRestart || bShutdown))
     System.out.println(getText("MSG_2011"));

    // start the server or exit if the purpose of the call was to run off-line actions
    else
     {
      // run server if no action requested or if restart notification
      server.setMsgStream(System.out);
      // For the main server this blocks until shutdown; for a client it returns immediately.
      server.run();
      System.out.flush();
     }

    // exit
    server.finalize();
    System.exit(0);
   }


  // constructors
  // Server using intranode communications
  public rsInfoServer(
   int iPortNumber,
   int iQueueLen,
   int iInterval,
   String strActLog,
   String strErrLog,
   String strPrtFile,
   String strHostFile,
   boolean bVerbose)
   {
    // Shared memory requirement from rsGateKeeper, passed as the last argument of the server
    // endpoint.
    int i = rsGateKeeper.getShmReqt();

    // create intranode communication
    // first try to serve as main server
    try {
     // If either the server endpoint or the gatekeeper constructor throws, the catch block
     // switches this instance to client mode.
     ncIntranode = new rsIntranodeServer_J("IPC1", "Torrivo Info Server", iPortNumber,
      iQueueLen, i);
     gkShared = new rsGateKeeper();
     bMainServer = true;
    } catch (Exception ex) {
     gkShared = null;
     bMainServer = false;
     if(bVerbose)
      System.out.println(ex.getMessage());
    }

    // second, since there is already a server running serve as a client (for client functions)
    if(!bMainServer)
     try {
      // Client endpoint on the same channel name; if this also fails ncIntranode stays null and
      // only shared-memory actions remain usable.
      ncIntranode = new rsIntranodeComm_J("IPC1", "Torrivo Info Server", iPortNumber,
       iQueueLen, 0);
     } catch (Exception ex) {
      if(bVerbose)
       System.out.println(ex.getMessage());
     }

    // assign parameters
    this.iPortNumber = iPortNumber;
    this.iQueueLen = iQueueLen;
    this.iInterval = iInterval;
    this.strActLog = strActLog;
    this.strErrLog = strErrLog;
    this.strPrtFile = strPrtFile;
    this.strHostFile = strHostFile;
    this.iFlags = 0;
    this.bVerbose = bVerbose;

    // allocate other objects
    bInitFailed = false;
    bShutdown = false;
    bRestart = false;
    iRestartCnt = -1;
    // refresh swallows its own exceptions, so a client without shared memory keeps the arguments
    // it was given.
    if(!bMainServer)
     refresh();

    // start date
    datStart = new java.util.Date(0L);

    // initialize server stats
    // two entries (count, processing time) for each of the 16 category bits
    // plus one entry for the server notification requests
    i = 2 * ((int)Math.round(Math.log((double) 65536)/Math.log((double)2))) + 1;
    aiStats = new int[i];
    for(i=0; i<aiStats.length; i++)
     aiStats[i] = 0;

    // objects to be created and initialized later
    slListener = null;
    logObj = null;
    dcStats = null;
    thServer = null;
    thDataColl = null;
    thComm = null;
    psErrOut = null;
    snInfo = null;
    rpmProg = null;

    // other Info Objects
    datLastUpd = new java.util.Date(0L);
    iSrvLnkErrs = 0L;
    datSrvLnkErrSeq = new java.util.Date();

    // synch objects
    vecUpdThds = new java.util.Vector(16, 16);
    sUpdateNeededLock = new java.lang.Short((short) 0);
   }


  // destructor
  public void finalize()
   {
    // closes shared memory area and closes server threads
    if(bMainServer && !bFinalized)
     shutdown();
    bFinalized = true;
   }


  /////////////////////////////////////////
  // attribute accessors
  /////////////////////////////////////////

  // check if this is main server
  public final boolean isMainServer()
   {
    // Fixed by the constructor; there is no way to switch modes later.
    return bMainServer;
   }


  // parameter accessor
  public final int portNumber()
   {
    // In a client this is the value read from shared memory, which main passes to
    // notifyMainServer.
    return iPortNumber;
   }


  public final int queueLength()
   {
    return iQueueLen;
   }


  public final int serviceInterval()
   {
    return iInterval;
   }


  public final String activityLog()
   {
    return strActLog;
   }


  public final String errorLog()
   {
    return strErrLog;
   }


  //////////////////////////////////////////
  // modifiers
  //////////////////////////////////////////

  // parameter modifier
  public synchronized void setPortNumber(int i)
   {
    // update_global changes the field and shared memory, and restarts the listener when the value
    // actually changed.
    updateServerParms(true, i, false, 0, false, 0, update_global);
   }


  public synchronized void setQueueLength(int i)
   {
    updateServerParms(false, 0, true, i, false, 0, update_global);
   }


  public synchronized void setServiceInterval(int i)
   {
    updateServerParms(false, 0, false, 0, true, i, update_global);
   }


  public synchronized void setActivityLog(String s)
   {
    // The error log flag is false, so the current strErrLog passed here is ignored.
    updateLoggingParms(true, s, false, strErrLog, update_global);
   }


  public synchronized void setErrorLog(String s)
   {
    updateLoggingParms(false, strActLog, true, s, update_global);
   }


  //////////////////////////////////////
  // other modifiers
  //////////////////////////////////////

  public synchronized void setMsgStream(PrintStream ps)
   {
    // Assigned by main before run; until then operator messages are written only to the logs.
    psErrOut = ps;
   }


  // read parameters from shared memory
  public synchronized void refresh()
   {
    // Pulls every parameter from shared memory with update_local, so nothing is written back; the
    // first exception skips the remaining groups silently.
    try {
     updateServerParms(true, rsGateKeeper.portNumber(), true, rsGateKeeper.queueLength(),
       true, rsGateKeeper.serviceInterval(), update_local);
     updateLoggingParms(true, rsGateKeeper.activityLog(), true, rsGateKeeper.errorLog(),
       update_local);
     // In the main server this is how client requests arrive: it sets iFlags, bShutdown and
     // bRestart and wakes waiters.
     updateExecutionParms(true, rsGateKeeper.initFlags(), true, rsGateKeeper.isShutdownOn(),
       true, rsGateKeeper.isRestartOn(), update_local);
    } catch(Exception ex){
    }
   }


  public synchronized void restart()
   {
    // Sets bRestart locally and in shared memory, then notifyAll lets waitForAction return so the
    // run loop ends this pass.
    updateExecutionParms(false, 0, false, false, true, true, update_global);
   }


  public synchronized void shutdown()
   {
    // Sets bShutdown locally and in shared memory; the run loop stops after the current
    // waitForAction.
    updateExecutionParms(false, 0, true, true, false, false, update_global);
   }


  ///////////////////////////////////////
  // server action handlers
  ///////////////////////////////////////

  /**
   * Processing method for incoming requests.
   */
  public Object processRequest(Object oRequest)
   {
    // Returns null for rejected requests, an rsResponse carrying a return code otherwise; 999
    // marks data still being collected.
    rsRequest r = null;
    rsResponse rs = null;
    boolean bError = false;
    int iCat = 0;
    int iRequest = 0;
    int iThreadVal = 0;
    int iWaitForUpdate = 0;
    // Start time for the per-category elapsed-time statistics gathered at the end.
    long l = System.currentTimeMillis();
    long l1 = l;

    // don't process requests when not main server
    if(!bMainServer)
     return null;

    // make sure at least a Request object was received
    if(!(oRequest instanceof rsRequest))
     bError = true;
    else
     {
      r = (rsRequest)oRequest;
      iRequest = r.type();
      // The low 30 bits are the category; bits 0x40000000 and 0x80000000 are option flags tested
      // on iRequest directly.
      iCat = (iRequest & 0x3fffffff);
     }

    // verify that request is within bounds and the same server instance
    if(iCat < 0 || (iCat > 65535 && iCat != 65536 &&
      iCat != 131072))
     bError = true;
    try {
     // A type 0 notification is honored only when its token equals the server PID string in shared
     // memory; otherwise it is dropped with null.
     if(!bError && iRequest == 0 && r.token().compareTo(String.valueOf(rsGateKeeper.serverPID())) != 0)
      return null;
    } catch (Exception ex){
     if(bVerbose)
      {
       System.out.println("Unable to access shared memory.");
       ex.printStackTrace();
      }
     bError = true;
    }

    // Rejected requests wake anything waiting on the current thread object before returning null.
    if(bError)
     {
      synchronized(Thread.currentThread())
       {
        Thread.currentThread().notifyAll();
       }
      return null;
     }

    // verify user authorization for non-IS functions
    if(iCat > 65535)
     {
      // unencrypted
      if(!r.encrypted())
       {
        rs = new rsResponse(iRequest, 96,
         rsTorrivoNative.buildResponse(r.parms()), null);
        bError = true;
       }

      // access level mismatch
      else if(r.authLevel() != rsTorrivo.getAuthLevel(iCat, r.parms()))
       {
        rs = new rsResponse(iRequest, 95,
         rsTorrivoNative.buildResponse(r.parms()), null);
        bError = true;
       }

      // exclusive session rejected by the configuration check
      else if(r.exSession() && !snInfo.checkConfigReq(r.parms(), 1))
       {
        rs = new rsResponse(iRequest, 95,
         rsTorrivoNative.buildResponse(r.parms()), null);
        bError = true;
       }
     }

    // log request
    if(!bError)
     logRequest(r);

    // server notification request: wake up the server
    if(iRequest == 0)
     {
      synchronized(this)
       {
        notifyAll();
        aiStats[0]++;
       }
      rs = new rsResponse(iRequest, 0, null, null);
      logCompletedRequest(r, rs);
     }


    ////////////////////////////////////////////////////////////////
    // TorriVo Info Objects processing
    ////////////////////////////////////////////////////////////////

    // general processing for other request types
    String strThread = null;
    rsProgress p = null;
    // A set request rejected above skips this block and returns the 95 or 96 response already
    // built.
    if(!bError && iRequest != 0)
     {
      // register thread
      synchronized(Thread.currentThread())
       {
        rpmProg.registerThread(Thread.currentThread());
        strThread = Thread.currentThread().getName();
        p = rpmProg.getProgressObj(strThread);
        Thread.currentThread().notifyAll();
        try {
         Thread.currentThread().wait(1L);
        } catch(InterruptedException ie){
        }
       }

      // TorriVo Info Objects type
      if(iCat > 0)
       {
        // TorriVo set requests
        if(iCat > 65535)
         {
          int iRC = 0;
          // Snapshot taken before validation, passed with the validated parameters to
          // resetActionResults.
          rsInfoVector iv = (rsInfoVector) r.parms().clone();

          // validate the request without executing it
          iRC = snInfo.setInfoObjects(r.parms(), (iRequest & 0x20000)
           != 0, false, true, p, r.user());
          rsTorrivo.resetActionResults(r.parms(), iv);

          // actual action, not check only
          if((iRequest & 0x40000000) == 0)
           {
            // action
            p.setTotalStartTime(System.currentTimeMillis());
            // Bit 0x20000 (category 131072) and the top flag bit become the two boolean arguments
            // of the real call.
            iRC = snInfo.setInfoObjects(r.parms(), (iRequest & 0x20000)
             != 0, (iRequest & 0x80000000) != 0, false, p,
             r.user());

            // add timing data to array
            if(iRC == 0)
             rpmProg.adjustTimings(strThread);
           }

          // build response
          if((iRequest & 0x40000000) != 0)
           iCat = 0;
          else
           {
            iCat = rsTorrivoNative.extractCategories(r.parms(), true) & (~0x1000);
            iWaitForUpdate = 0;
           }
          rs = new rsResponse(iRequest, iRC, rsTorrivoNative.buildResponse(r.parms()),
           p.copyData());
          if(iCat > 0)
           rs.setUpdateInProgress(true);
         }

        // standard TorriVo get requests
        else
         {
          int iRC = 0;
          boolean bUpdNds = false;

          // clear the categories that are handled separately below
          iCat = iCat & (~0xf208);

          // check whether the remaining categories need an update
          if((iRequest & 0x8000) == 0 && iCat > 0)
           synchronized(sUpdateNeededLock)
            {
             // The lock serializes isUpdateNeeded across concurrent request threads.
             bUpdNds = snInfo.isUpdateNeeded(iCat);
            }


          // wait for update
          if((iRequest & 0x8000) != 0 || (iCat > 0 && bUpdNds))
           {
            // Code 999 tells the caller data are stale; only a request with the top flag bit waits
            // for fresh data.
            iRC = 999;
            iWaitForUpdate = ((iRequest & 0x80000000) != 0 ? 1 : 0);
           }
          else
           {
            iRC = 0;
            // Without the top flag bit, fresh data need no update thread.
            if((iRequest & 0x80000000) == 0)
             iCat = 0;
           }

          // categories that are always updated when requested
          if((iRequest & 0x1000) != 0 ||
           (iRequest & 0x4000) != 0)
           {
            // 0x5000 is 0x1000|0x4000; these are refreshed on every request that names them, and a
            // request that was otherwise current waits for them.
            iCat |= (iRequest & 0x5000);
            if(iRC == 0)
             iWaitForUpdate = 1;
           }

          // flagged requests for these categories wait for the update
          if((iRequest & 0x80000000) != 0 && ((iRequest & 0x200) != 0 ||
             (iRequest & 0x2000) != 0 ||
             (iRequest & 0x8000) != 0 ||
             (iRequest & 0x8) != 0))
           {
            // 0xa208 is 0x8000|0x2000|0x200|0x8. Example: type 0x80001003 with current data keeps
            // iCat 3, adds 0x1000 to give 0x1003 and waits.
            iCat |= (iRequest & 0xa208);
            iWaitForUpdate = 1;
           }


          // no updates needed or not needed to be waited for
          if(iCat <= 0 || iWaitForUpdate == 0)
          rs = new rsResponse(iRequest, iRC, snInfo.getInfoObjects(iRequest &
           0x3fffffff), null);
         }
       }


      // request pertains to the Info Server -> schedule/execute update
      if(iCat > 0)
       {
        rsUpdateThread thUpd = null;

        // search running threads
        synchronized(vecUpdThds)
         {
          // purge dead threads
          boolean bFound = false;
          int i = 0;
          for(i = vecUpdThds.size()-1; i>=0; i--)
           {
            thUpd = (rsUpdateThread)vecUpdThds.elementAt(i);
            if(!thUpd.isAlive())
             vecUpdThds.removeElementAt(i);
           }

          // now search list of active threads
          for(i = vecUpdThds.size()-1; i>=0; i--)
           {
            thUpd = (rsUpdateThread)vecUpdThds.elementAt(i);
            if(!thUpd.isAlive())
             vecUpdThds.removeElementAt(i);
            // match integer parameter
            else if(thUpd.isPending() && (thUpd.integerParm() == r.integerParm()))
             {
              // match update categories
              iThreadVal = thUpd.updateCategories();
              if(((iCat&0x1) == 0 ||
                  (iThreadVal&0x1) != 0) &&
                 ((iCat&0x2) == 0 ||
                  (iThreadVal&0x2) != 0) &&
                 ((iCat&0x4) == 0 ||
                  (iThreadVal&0x4) != 0) &&
                 ((iCat&0x8) == 0 ||
                  (iThreadVal&0x8) != 0) &&
                 ((iCat&0x10) == 0 ||
                  (iThreadVal&0x10) != 0) &&
                 ((iCat&0x20) == 0 ||
                  (iThreadVal&0x20) != 0) &&
                 ((iCat&0x40) == 0 ||
                  (iThreadVal&0x40) != 0) &&
                 ((iCat&0x80) == 0 ||
                  (iThreadVal&0x80) != 0) &&
                 ((iCat&0x100) == 0 ||
                  (iThreadVal&0x100) != 0) &&
                 ((iCat&0x200) == 0 ||
                  (iThreadVal&0x200) != 0) &&
                 ((iCat&0x400) == 0 ||
                  (iThreadVal&0x400) != 0) &&
                 ((iCat&0x800) == 0 ||
                  (iThreadVal&0x800) != 0) &&
                 ((iCat&0x1000) == 0 ||
                  (iThreadVal&0x1000) != 0) &&
                 ((iCat&0x2000) == 0 ||
                  (iThreadVal&0x2000) != 0) &&
                 ((iCat&0x4000) == 0 ||
                  (iThreadVal&0x4000) != 0) &&
                 ((iCat&0x8000) == 0 ||
                  (iThreadVal&0x8000) != 0))
               {
                bFound = true;
                break;
               }
             }
           }

          // no thread found that is doing the required data collection, create new one
          if(!bFound)
           {
            thUpd = new rsUpdateThread(this, iCat, "MSG_2012", r.integerParm());
            vecUpdThds.addElement(thUpd);
            thUpd.start();
           }
         }

        // if waiting for update completion
        if(iWaitForUpdate != 0)
         {
          try {
           // Waits up to 1800000 ms (30 minutes); returnCode is read even if the join timed out.
           thUpd.join(1800000L);
          } catch (InterruptedException ie){
          }
          iThreadVal = thUpd.returnCode();

          // create rsResponse object
          if((iRequest&0x3fffffff) <= 65535)
           rs = new rsResponse(iRequest, iThreadVal, snInfo.getInfoObjects(
            iRequest & 0x3fffffff), null);
         }
       }
      logCompletedRequest(r, rs);

      // update average timings
      synchronized(this)
       {
        int iIdx = 1;
        while(iCat != 0 && iIdx < aiStats.length/2)
         {
          if(iCat % 2 != 0)
           {
            aiStats[iIdx]++;
            l1 = System.currentTimeMillis();
            aiStats[iIdx+1] += Math.max(0L, (l1 - l));
           }
          iCat /= 2;
          iIdx += 2;
         }
       }

      // unregister thread
      rpmProg.unregisterThread(strThread);
     }
    else
     synchronized(Thread.currentThread())
      {
       Thread.currentThread().notifyAll();
      }

    return rs;
   }


  // Notification method for events not tied to a particular request
  public void errorNotification(int iType, Exception ex)
   {
    // don't process requests when not main server
    if(!bMainServer)
     return;

    // Timestamp prefix for every alert line, for example "14:03:07:25 ".
    DateFormat dateFmt = new SimpleDateFormat("HH:mm:ss:SS ");

    // handle specific alert types
    switch(iType)
     {
      // fatal error, shut down the server
      case 1:
       // Type 1 is fatal: the alert is logged and shutdown ends the run loop after its current
       // wait.
       if(psErrOut != null)
        psErrOut.println(dateFmt.format(java.util.Calendar.getInstance().getTime()) + " " +
         getText("MSG_1206"));
       logObj.addLogEntry((short) 0, 'F',
        dateFmt.format(java.util.Calendar.getInstance().getTime()) + " " +
        getText("MSG_1206"));
       shutdown();
       break;

      // server link error
      case 2:
       if(psErrOut != null)
        psErrOut.println(dateFmt.format(java.util.Calendar.getInstance().getTime()) + " " +
         getText("MSG_1207"));
       logObj.addLogEntry((short) 0, 'E',
        dateFmt.format(java.util.Calendar.getInstance().getTime()) + " " +
        getText("MSG_1207"));

       // every 100 errors try to reinitialize the communication server
       if(++iSrvLnkErrs % 100 == 0)
        reinitComm();
       break;

      case 4:
       if(psErrOut != null)
        psErrOut.println(dateFmt.format(java.util.Calendar.getInstance().getTime()) + " " +
         getText("MSG_1208"));
       logObj.addLogEntry((short) 0, 'E',
        dateFmt.format(java.util.Calendar.getInstance().getTime()) + " " +
        getText("MSG_1208"));
       break;

      case 8:
       if(psErrOut != null)
        psErrOut.println(dateFmt.format(java.util.Calendar.getInstance().getTime()) + " " +
         getText("MSG_1209"));
       logObj.addLogEntry((short) 0, 'E',
        dateFmt.format(java.util.Calendar.getInstance().getTime()) + " " +
        getText("MSG_1209"));
       break;

      // unrecognized error type
      default:
       // Unknown types produce no message, but an exception passed with them is still logged.
       break;
     }

    // log exception
    if(ex != null)
     logException(ex);
   }


  ///////////////////////////////////////////
  // server
  ///////////////////////////////////////////

  // run the server
  public void run()
   {
    // Only the first waitForAction uses the shorter first wait.
    boolean bFirstTime = true;

    // don't process requests when not main server
    if(!bMainServer)
     return;

    // init method would start services
    if(psErrOut != null)
     psErrOut.println(getText("MSG_2001"));
    // Forces at least one pass through the loop; initServer clears the flag again.
    synchronized(this)
     {
      bRestart = true;
     }

    // service main loop
    while(bRestart)
     {
      // initialize
      initServer();

      // service loop
      while(!bShutdown && !bRestart)
       {
        waitForAction(bFirstTime);
        bFirstTime = false;
       }

      // service has ended
      cleanUp();
     }

    // report termination
    if(!bInitFailed && psErrOut != null)
     psErrOut.println(getText("MSG_2006"));

    // finalize objects
    java.lang.System.runFinalization();
    java.lang.Thread.yield();

    // set Info Objects service as not active
    if(!bInitFailed)
     setInfoState(0);

    // close activity and error log files
    try {
     // Both logs are closed here on shutdown; cleanUp closes them only for a restart.
     logObj.close((short) 1);
     logObj.close((short) 0);
    } catch (Exception ex) {
    }

    if(psErrOut != null)
     psErrOut.println(getText("MSG_2007"));
    thServer = null;
   }


  /**
   * Maps 0..3 to text used only in the two debug log lines; the native return code is passed back,
   * 0 meaning success.
   */
  private int setInfoState(int iParm)
   {
    int iRC = 0;
    String strText = null;

    switch(iParm)
     {
      case 0:
       strText = "not running";
       break;

      case 1:
       strText = "starting";
       break;

      case 2:
       strText = "running";
       break;

      case 3:
       strText = "failed";
       break;

      default:
       strText = "unknown";
       break;
     }

    logObj.addLogEntry((short) 0, 'I', "IS debug: Setting InfoStatus to " + iParm +
     " (" + strText + ")");

    // set the status
    iRC = rsTorrivoNative.setInfoState(iParm);

    logObj.addLogEntry((short) 0, 'I', "IS debug: Setting InfoStatus completed (RC=" +
     iRC + ")");

    return iRC;
   }


  // server initialization
  private synchronized void initServer()
   {
    int i = 0;

    // reset internal variables
    bShutdown = false;
    bRestart = false;
    iFlags = 0;

    // create log management objects
    logObj = new rsLogger(strErrLog, strActLog, strPrtFile);
    rpmProg = new rsProgressManager();

    // message queue initialization
    try {
     ((rsIntranodeServer_J)ncIntranode).scrub_queues();
    } catch(Exception ex) {
     if(bVerbose)
      System.out.println("Msg Queue initialization failure.");
     logException(ex);
    }
    ((rsIntranodeServer_J)ncIntranode).set_respawnCnt(++iRestartCnt);

    // initialize session ID bit mask
    try {
     rsGateKeeper.initSessionID(ncIntranode.nativeObject());
    } catch(Exception ex) {
     if(bVerbose)
      System.out.println("Session ID initialization failure.");
     logException(ex);
    }

    // create objects
    slListener = new rsServerLink(this, rpmProg, (rsIntranodeServer_J)ncIntranode, iPortNumber,
      iQueueLen, iRestartCnt);
    dcStats = new rsDataCollector(null, logObj);

    // create threads
    thComm = new Thread(slListener);
    thDataColl = new Thread(dcStats);
    // Records the thread that called run as the server thread.
    thServer = Thread.currentThread();

    // initialize server stats
    datStart.setTime(System.currentTimeMillis());
    for(i=0; i<aiStats.length; i++)
     aiStats[i] = 0;

    // initialize TorriVo Info Objects structures
    snInfo = new rsTorrivoNative(logObj, strVersion, strHostFile);
    datLastUpd.setTime(System.currentTimeMillis());

    // set Info Object service as starting
    i = setInfoState(1);

    // initialize Info Objects
    if(i == 0)
     i = snInfo.update(24543, (short)0, false, null, -1);
    if(i == 0)
     {
      if(bVerbose)
       System.out.println("Info Object initialization completed.");
      i = setInfoState(2);
     }
    // A non-zero result from either call marks the state failed and sets bShutdown, so run skips
    // the service loop and goes straight to cleanUp.
    if(i != 0)
     {
      setInfoState(3);
      if(psErrOut != null)
       psErrOut.println(getText("MSG_1210"));
      logObj.addLogEntry((short) 0, 'F', getText("MSG_1210"));
      bInitFailed = true;
      bShutdown = true;
     }

    // start threads
    if(!bShutdown)
     {
      // The interval is in seconds and the timeout in ms; 1800 gives 1800000.
      slListener.setServerTimeOut(iInterval * 1000);
      thComm.start();
      if(bVerbose)
       System.out.println("Communication threads initialization completed.");
      dcStats.setParms(snInfo.performanceStats());
      thDataColl.start();
      if(bVerbose)
       System.out.println("Data Collection thread initialization completed.");
     }
    // Index 0 is the error log and 1 the activity log; a missing activity log is also recorded in
    // the error log when that one is active.
    if(!logObj.isActive((short) 0) || !logObj.isActive((short) 1))
     {
      if(psErrOut != null && !logObj.isActive((short) 0))
       psErrOut.println(getText("MSG_1230"));
      if(psErrOut != null && !logObj.isActive((short) 1))
       psErrOut.println(getText("MSG_1231"));
      if(!logObj.isActive((short) 1))
       logObj.addLogEntry((short) 0, 'E', getText("MSG_1231"));
     }

    // update values into shared memory
    try {
     // Publishes this run's parameters and clears the init, restart and shutdown flags in shared
     // memory, so the next refresh does not act again on the request that started this pass.
     updateSharedMem();
    } catch(Exception ex) {
     if(psErrOut != null)
      psErrOut.println(getText("MSG_1212"));
     logException(ex);
     logObj.addLogEntry((short) 0, 'F', getText("MSG_1212"));
     bShutdown = true;
    }

    // print successful initialization results
    if(!bShutdown && psErrOut != null)
     {
      psErrOut.println(getText("MSG_2002"));
      psErrOut.println(getText("MSG_2003", String.valueOf(iPortNumber),
       String.valueOf(iQueueLen), String.valueOf(iInterval)));
      psErrOut.println(getText("MSG_2004", strActLog));
      psErrOut.println(getText("MSG_2005", strErrLog));
     }
   }


  // server's infrequent processing for the duration of the service interval
  private void waitForAction(boolean bFirstTime)
   {
    // wait for new request
    synchronized(this)
     {
      // the first wait is slightly shorter than the service interval
      try {
       // wait(0) waits until notified, so with an interval of 5 s or less the first pass waits for
       // a notification; Math.max avoids the negative argument wait rejects.
       if(bFirstTime)
        wait(Math.max(0, (iInterval - 5)*1000));
       else
        wait(iInterval*1000);
      } catch(InterruptedException ie){
      }
      if(bVerbose)
       System.out.println("Service Interval has expired...");

      // refresh from shared memory
      try {
       // Reads client changes, publishes current stats, then clears in shared memory each flag
       // just picked up (init flags to 0, shutdown or restart to false), so a request is acted on
       // once.
       refresh();
       rsGateKeeper.setServerStats(aiStats);
       updateExecutionParms(iFlags != 0, 0, bShutdown, false, bRestart, false,
        update_remote);
      } catch (Exception ex) {
       logException(ex);
      }
     }

    // if restart set, send notification to wake up main thread
    if(slListener.isRestartOn())
     notifyMainServer(slListener.portNumber(), ncIntranode);

    // run the requested initialization updates
    if(iFlags != 0)
     {
      rsUpdateThread th = new rsUpdateThread(this, iFlags, "MSG_2013", -1);
      th.updateAlways();
      th.start();
     }

    // if refresh of Status Information is required, update it now
    if((datLastUpd.getTime() + 21600000L) <= System.currentTimeMillis())
     {
      rsUpdateThread th = new rsUpdateThread(this, 24543, "MSG_2014", -1);
      th.start();
      datLastUpd.setTime(System.currentTimeMillis());
     }

    // purge expired exclusive session tokens
    try {
     // Failures are logged but do not stop the service pass.
     rsGateKeeper.removeExpiredTokens();
    } catch (Exception ex) {
     logException(ex);
    }

    // call garbage collection on the JVM
    System.gc();

    if(bVerbose)
     System.out.println("...service interval completed.");
   }


  // clean up the server environment
  private void cleanUp()
   {
    // at this point, if user has requested a restart, work needs to be done to facilitate the next run
    if(bRestart && psErrOut != null)
     psErrOut.println(getText("MSG_2008"));

    // alert threads to shutdown
    slListener.shutdown();
    dcStats.shutdown();

    // wait for threads to terminate
    try {
     // The collector gets up to 10 s; join on a thread that never started returns at once, which
     // covers the failed-init path.
     if(thDataColl.isAlive())
      thDataColl.join(10000L);
    } catch (InterruptedException ie) {
    }

    // since communication server uses intranode, send message to wake up any blocked
    // thread within communication server
    try {
     // Port 0 with this process's own endpoint calls break_accept, releasing a listener blocked in
     // accept; it then gets up to one interval to end.
     notifyMainServer(0, ncIntranode);
     thComm.join(iInterval * 1000);
    } catch (InterruptedException ie) {
    }

    // after joins are done, close logs if a restart is scheduled and re-open
    if(bRestart)
     {
      try {
       logObj.close((short) 1);
       logObj.close((short) 0);
      } catch (Exception ex) {
       logException(ex);
      }
     }

    // clean up structures
    synchronized(this)
     {
      slListener = null;
      dcStats = null;
      thComm = null;
      thDataColl = null;
      snInfo = null;
      // logObj is kept on shutdown because run still needs it for setInfoState and close.
      if(bRestart)
       logObj = null;
     }
   }





  ///////////////////////////////////
  // other internal methods
  ///////////////////////////////////

  private void reinitComm()
   {
    java.util.Date dateNow = new java.util.Date();

    // reinitialize only if the previous batch of errors was less than half an hour ago
    // and the communication link shows no sign of life
    if((dateNow.getTime() - datSrvLnkErrSeq.getTime() < 1800000L) && !ncIntranode.lifeSign())
     {
      // release shared memory
      if(gkShared != null)
       {
        try {
         rsGateKeeper.destroyMemory();
         Thread.sleep(500L);
        } catch (Exception ex) {
        }
        gkShared.bOwner = false;
       }

      // reconstruct objects
      try {
       ((rsIntranodeServer_J)ncIntranode).reinit();
       // Rebuilds the gatekeeper, bumps the respawn count and republishes the parameters, as
       // initServer does.
       gkShared = new rsGateKeeper();
       ((rsIntranodeServer_J)ncIntranode).set_respawnCnt(++iRestartCnt);

       // send parameters back to gatekeeper
       rsGateKeeper.initSessionID(ncIntranode.nativeObject());
       updateSharedMem();

       logObj.addLogEntry((short) 0, 'I', getText("MSG_3008"));
      } catch (Exception ex) {
       if(psErrOut != null)
        psErrOut.println(getText("MSG_1212"));
       logException(ex);
       logObj.addLogEntry((short) 0, 'F', getText("MSG_1212"));
       // A failed rebuild ends the service loop after the current wait.
       bShutdown = true;
      }
     }
    // Updated on every call, so the 30-minute window always measures from the previous hundredth
    // error.
    datSrvLnkErrSeq = dateNow;
   }


  /**
   * Synchronized so the values written together come from one consistent state of this object.
   */
  private synchronized void updateSharedMem() throws Exception
   {
    // update parameters on shared memory
    rsGateKeeper.setVersion(strVersion);
    rsGateKeeper.setPortNumber(iPortNumber);
    rsGateKeeper.setQueueLength(iQueueLen);
    rsGateKeeper.setServiceInterval(iInterval);
    rsGateKeeper.setActivityLog(strActLog);
    rsGateKeeper.setErrorLog(strErrLog);
    rsGateKeeper.setServerDate(datStart);
    rsGateKeeper.setServerStats(aiStats);
    rsGateKeeper.setInitFlags(0);
    rsGateKeeper.setRestart(false);
    rsGateKeeper.setShutdown(false);
   }


  // update server parameters and wake thread
  private synchronized void updateServerParms(
   boolean bUpdatePort,
   int iNewPort,
   boolean bUpdateQueue,
   int iNewQueue,
   boolean bUpdateInterval,
   int iNewInterval,
   int iUpdate)
   {
    // Becomes true only for local values that actually differ, which is what triggers the listener
    // restart.
    boolean bChanged = false;

    // local
    if((iUpdate & update_local) != 0)
     {
      // port number
      if(bUpdatePort && iPortNumber != iNewPort)
       {
        iPortNumber = iNewPort;
        // A client has no listener, so only its fields change.
        if(slListener != null)
         slListener.setPortNumber(iPortNumber);
        bChanged = true;
       }

      // listen queue length
      if(bUpdateQueue && iQueueLen != iNewQueue)
       {
        iQueueLen = iNewQueue;
        if(slListener != null)
         slListener.setQueueLength(iQueueLen);
        bChanged = true;
       }

      // service interval
      if(bUpdateInterval && iInterval != iNewInterval)
       {
        iInterval = iNewInterval;
        // Converts the interval in seconds to ms for the listener timeout.
        if(slListener != null)
         slListener.setServerTimeOut(iInterval * 1000);
        bChanged = true;
       }
     }

    // update shared memory
    if((iUpdate & update_remote) != 0)
     try {
      if(bUpdatePort)
       rsGateKeeper.setPortNumber(iNewPort);
      if(bUpdateQueue)
       rsGateKeeper.setQueueLength(iNewQueue);
      if(bUpdateInterval)
       rsGateKeeper.setServiceInterval(iNewInterval);
     } catch(Exception ex) {
      if(psErrOut != null)
       psErrOut.println(getText("MSG_1214"));
      logException(ex);
      logObj.addLogEntry((short) 0, 'E', getText("MSG_1214"));
     }

    // notify listen server
    if(bChanged && slListener != null)
     slListener.restart();
   }


  // update logging parameters
  private synchronized void updateLoggingParms(
   boolean bUpdateActLog,
   String strNewActLog,
   boolean bUpdateErrLog,
   String strNewErrLog,
   int iUpdate)
   {
    String s = null;

    // local
    if((iUpdate & update_local) != 0)
     {
      // Index 1 is the activity log. If switching fails, the old name is reopened and restored
      // into strNewActLog, so both the field and shared memory keep the old name.
      if(bUpdateActLog && strActLog.compareTo(strNewActLog) != 0)
       {
        try {
         // With no logger (a client) only the stored name changes.
         if(logObj != null)
          logObj.switchfile((short) 1, strNewActLog);
        } catch (Exception ex) {
         // set new log file failed, write this fact, switch back to previous log
         // and write this fact as well
         s = getText("MSG_1232");

         // log exception
         logException(ex);

         // switch back to previous log file
         try {
          logObj.switchfile((short) 1, strActLog);
          strNewActLog = strActLog;
          s += getText("MSG_1232_b");
         } catch (Exception ex1) {
          // If reopening the old file also fails, strNewActLog keeps the new name and the field is
          // still updated to it.
          s += getText("MSG_1232_c");
          logException(ex1);
         }

         // print failure messages
         if(psErrOut != null)
          psErrOut.println(s);
         logObj.addLogEntry((short) 0, 'E', s);
        }
        strActLog = strNewActLog;
       }

      // Same sequence for the error log, index 0.
      if(bUpdateErrLog && strErrLog.compareTo(strNewErrLog) != 0)
       {
        try {
         if(logObj != null)
          logObj.switchfile((short) 0, strNewErrLog);
        } catch (Exception ex) {
         // log exception and print failure message
         s = getText("MSG_1233");

         // switch back to previous log file
         try {
          logObj.switchfile((short) 0, strErrLog);
          strNewErrLog = strErrLog;
          s += getText("MSG_1233_b");
          logException(ex);
         } catch (Exception ex1) {
          s += getText("MSG_1233_c");
          ex1.printStackTrace();
         }

         // show message
         if(psErrOut != null)
          psErrOut.println(s);
         logObj.addLogEntry((short) 0, 'E', s);
        }
        strErrLog = strNewErrLog;
       }
     }

    // remote
    if((iUpdate & update_remote) != 0)
     try {
      // Shared memory receives the name finally kept, which is the old one after a reverted
      // switch.
      if(bUpdateActLog)
       rsGateKeeper.setActivityLog(strNewActLog);
      if(bUpdateErrLog)
       rsGateKeeper.setErrorLog(strNewErrLog);
     } catch(Exception ex) {
      if(psErrOut != null)
       psErrOut.println(getText("MSG_1215"));
      logException(ex);
      logObj.addLogEntry((short) 0, 'E', getText("MSG_1215"));
     }
   }


  // update execution parameters and wake thread
  private synchronized void updateExecutionParms(
   boolean bUpdateFlags,
   int iNewFlags,
   boolean bUpdateShut,
   boolean bNewShut,
   boolean bUpdateRestart,
   boolean bNewRestart,
   int iUpdate)
   {
    // local
    if((iUpdate & update_local) != 0)
     {
      // flags
      if(bUpdateFlags)
       iFlags = iNewFlags;

      // restart
      if(bUpdateRestart)
       bRestart = bNewRestart;

      // shutdown
      if(bUpdateShut)
       bShutdown = bNewShut;

      // wake threads
      if(bUpdateFlags || bUpdateShut || bUpdateRestart)
       notifyAll();
     }

    // update shared memory
    if((iUpdate & update_remote) != 0)
     try {
      if(bUpdateFlags)
       rsGateKeeper.setInitFlags(iNewFlags);
      if(bUpdateRestart)
       rsGateKeeper.setRestart(bNewRestart);
      if(bUpdateShut)
       rsGateKeeper.setShutdown(bNewShut);
     } catch(Exception ex) {
      ex.printStackTrace();
      if(psErrOut != null)
       psErrOut.println(getText("MSG_1216"));
      logException(ex);
      if(logObj != null)
       logObj.addLogEntry((short) 0, 'E', getText("MSG_1216"));
     }
   }


  // prints program's usage string
  private static void printUsage()
   {
    // Fixed option names are inserted around translated lines, so they appear untranslated in
    // every locale.
    System.out.println("");
    System.out.println(getText("USAGE_01"));
    System.out.println(getText("USAGE_02"));
    System.out.println(getText("USAGE_03"));
    System.out.println("   " + strInit);
    System.out.println(getText("USAGE_04"));
    System.out.println(
     getText("USAGE_05", strAll, strClusters, strHosts, strLics, strLogical));
    System.out.println(getText("USAGE_06", strPhysical, strProblems, strRules,
     strService, strStats, strStatus, strUsers));
    System.out.println("   " + strPrint);
    System.out.println(getText("USAGE_07"));
    System.out.println(getText("USAGE_08", strAll, strParms, strStats, strTokens));
    System.out.println("   " + strRestart);
    System.out.println(getText("USAGE_09"));
    System.out.println("   " + strSetActLog + " f");
    System.out.println(getText("USAGE_10"));
    System.out.println("   " + strSetErrLog + " f");
    System.out.println(getText("USAGE_11"));
    System.out.println("   " + strSetInterval + " n");
    System.out.println(getText("USAGE_14"));
    System.out.println("   " + strShutdown);
    System.out.println(getText("USAGE_15"));
   }


  // print information about the running Information Server
  private static void printInfo(int iFlags, rsInfoServer isThis) throws Exception
   {
    // The values come from isThis, which in a client hold what refresh read from shared memory.
    if((iFlags & print_parms) != 0)
     {
      System.out.println("");
      System.out.println(getText("INFO_01", String.valueOf(rsGateKeeper.serverPID())));
      System.out.println(getText("INFO_02"));
      System.out.println(getText("INFO_05", String.valueOf(isThis.serviceInterval())));
      System.out.println(getText("INFO_06", isThis.activityLog()));
      System.out.println(getText("INFO_07", isThis.errorLog()));
     }

    if((iFlags & print_stats) != 0)
     {
      // refresh stats
      notifyMainServer(isThis.portNumber(), isThis.ncIntranode);

      // request stats
      String s = null;
      int i = 0;
      int iTotalCount = 0;
      int iTotalTime = 0;
      int[] ai = rsGateKeeper.serverStats();
      java.util.Date d = rsGateKeeper.serverDate();
      DateFormat dateFmt = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);

      // total interfaces
      for(i=1; i<ai.length/2; i++)
       {
        iTotalCount += ai[i*2-1];
        iTotalTime += ai[i*2];
       }

      // show information
      s = dateFmt.format(d);
      System.out.println("");
      System.out.println(getText("INFO_08", s));
      System.out.println(getText("INFO_09"));
      // Only the first seven category pairs are printed, through keys INFO_10 to INFO_16.
      for(i=1; i<8; i++)
       System.out.println(getText("INFO_" + (i+9),
        String.valueOf(ai[i*2-1]), ratioAsString(ai[i*2], ai[i*2-1])));
      System.out.println(getText("INFO_17"));
      // Average time by integer division: 10 requests totalling 45 ms prints 4.
      System.out.println(getText("INFO_18", String.valueOf(iTotalCount),
       ratioAsString(iTotalTime, iTotalCount)));
     }

    if((iFlags & print_tokens) != 0)
     {
      int i = 0;
      String[] as = rsGateKeeper.tokenMap();
      System.out.println("");
      System.out.println(getText("INFO_19"));
      // Tokens are printed from the last array entry to the first.
      if(as.length != 0)
       for(i = as.length - 1; i >= 0; i--)
        System.out.println("   " + as[i]);
      else
       System.out.println(getText("INFO_20"));
     }

    if(iFlags != 0)
     System.out.println("");
   }


  // format a ratio of two values, 0 when the divisor is 0
  private static final String ratioAsString(long l1, long l2)
   {
    // Integer division truncates; a zero divisor gives "0" instead of an ArithmeticException.
    return (l2 == 0L ? String.valueOf(0) : String.valueOf(l1/l2));
   }


  // test if a supplied log file name is valid
  private static String validLogFile(String strFile)
   {
    boolean bValid = false;
    File f = null;

    // remove trailing separator
    if(strFile.endsWith(File.separator))
     strFile = strFile.substring(0, strFile.length()-File.separator.length());

    // validation
    try {
     // An existing path must be a writable regular file; a new one needs a writable parent
     // directory.
     f = new File(new File(strFile).getCanonicalPath());
     if(f.exists())
      bValid = (f.isFile() && f.canWrite());
     else
      {
       // A path with no parent makes new File(null) throw NullPointerException, which the catch
       // treats as invalid.
       File f1 = new File(f.getParent());
       bValid = (f1.isDirectory() && f1.canWrite());
      }
    } catch (Exception ex) {
     bValid = false;
    }

    // return success of validation
    return bValid ? f.getPath() : null;
   }


  // logs exception information
  private void logException(Exception ex)
   {
    // Renders the full stack trace to text for one long entry in the error log; it is dropped if
    // no logger exists yet.
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    ex.printStackTrace(pw);
    pw.flush();
    sw.flush();
    if(logObj != null)
     logObj.addLongLogEntry((short) 0, 'E', sw.toString());
   }


  // notifies existing server to unblock and refresh parameters
  private static boolean notifyMainServer(int iPortNumber, rsIntranodeComm_J ncIntranode)
   {
    // Returns true when the main server was woken, trying the given port first and then port 0.
    rsClientLinkLocal cl = null;
    boolean bNotified = false;

    try {
     // main server object: break its accept call
     if(ncIntranode instanceof rsIntranodeServer_J)
      {
       ((rsIntranodeServer_J)ncIntranode).break_accept();
       bNotified = true;
      }

     // using messages; send lifesign request through msg queue
     else
      {
       // A client sends a type 0 request through its own listening link; the PID token is built
       // the same way processRequest builds the value it compares type 0 tokens against.
       int iSession = rsGateKeeper.assignSessionID();
       cl = new rsClientLinkLocal(ncIntranode, iSession);
       rsRequest r = new rsRequest(0, "server", String.valueOf(rsGateKeeper.serverPID()));
       cl.startListening();
       Thread.yield();
       cl.sendRequest(r);
       // Any non-null response counts as success; an exception or missing response leaves false.
       if(cl.response() != null)
        bNotified = true;
      }
    } catch (Exception ex) {
     bNotified = false;
    }

    // clean up
    if(cl != null)
     cl.stopListening();

    // if failed, try once more with port 0
    if(!bNotified && iPortNumber != 0)
     return notifyMainServer(0, ncIntranode);
    return bNotified;
   }


  // log incoming request
  private void logRequest(rsRequest r)
   {
    int iRequest = 0;
    int iCat = 0;
    int iPad = 0;
    int i2 = 0;
    String strUser = "";

    iRequest = r.type();
    iCat = iRequest & 0x3fffffff;
    strUser = r.user();
    // Pads user names to 12 characters; longer ones are cut to 8 plus "...", so "administrator1"
    // becomes "administ...".
    if(strUser.length() <= 12)
     {
      iPad = 12 - strUser.length();
      for(i2 = 0; i2 < iPad; i2++)
       strUser += " ";
     }
    else
     strUser = strUser.substring(0, 8) + "...";

    // TorriVo request
    if(iCat == 65536 || iCat == 131072)
     {
      int iMsg = 3013;
      if((iRequest & 0x80000000) != 0)
       iMsg = 3015;
      logObj.addLogEntry((short) 1, 'I', " " + strUser + " " +
       getText("MSG_" + iMsg, String.valueOf(r.parms().size())));
     }

    if(bVerbose)
     System.out.println("Valid request object received.  Type=" + iRequest);
   }


  // log completed request
  private void logCompletedRequest(rsRequest r, rsResponse rs)
   {
    int iRequest = 0;
    int iCat = 0;
    int iPad = 0;
    int i2 = 0;
    int iRC = 0;
    String s = " ";
    String strUser = "";

    iRequest = r.type();
    iCat = iRequest & 0x3fffffff;
    // The response must be non-null here, since its code is read unconditionally.
    iRC = rs.responseCode();
    strUser = r.user();
    if(strUser.length() <= 12)
     {
      iPad = 12 - strUser.length();
      for(i2 = 0; i2 < iPad; i2++)
       strUser += " ";
     }
    else
     strUser = strUser.substring(0, 8) + "...";

    // get response message
    if(iRC >= 0 && iRC <= 58)
     s = getText("SFOI_RC_" + (10000 + iRC));
    else if((iRC >= 95 && iRC <= 99) || iRC == 999)
     s = getText("RESPONSE_" + (10000 + iRC));
    else
     s = getText("RESPONSE_UNKNOWN");

    // TorriVo request
    if(iCat == 65536 || iCat == 131072)
     {
      int iMsg = 3014;
      if((iRequest & 0x80000000) != 0)
       iMsg = 3016;
      logObj.addLogEntry((short) 1, 'I', " " + strUser + " " +
       getText("MSG_" + iMsg, String.valueOf(iRC), s));
     }

    if(bVerbose)
     System.out.println("Valid request processed.  RC=" + iRC + " (" + s + ")");
   }


  // display and language support methods
  public static final String getText(String strMsg)
   {
    // With a bundle, an unknown key makes getString throw MissingResourceException; without one,
    // the placeholder text is returned.
    if(rbText != null)
     return rbText.getString(strMsg);
    return getDummyText(strMsg);
   }


  public static final String getText(String strMsg, Object s ){
    if(rbText != null)
     return java.text.MessageFormat.format(rbText.getString(strMsg), new Object[] { s });
    return getDummyText(strMsg);
   }


  public static final String getText(String strMsg, Object s0, Object s1)
   {
    if(rbText != null)
     return java.text.MessageFormat.format(rbText.getString(strMsg), new Object[] { s0, s1 });
    return getDummyText(strMsg);
   }


  public static final String getText(String strMsg, Object s0, Object s1, Object s2)
   {
    if(rbText != null)
     return java.text.MessageFormat.format(rbText.getString(strMsg), new Object[] { s0, s1, s2 });
    return getDummyText(strMsg);
   }


  public static final String getText(String strMsg, Object s0, Object s1, Object s2, Object s3)
   {
    if(rbText != null)
     return java.text.MessageFormat.format(rbText.getString(strMsg), new Object[] { s0, s1, s2, s3 });
    return getDummyText(strMsg);
   }


  public static final String getText(String strMsg, Object s0, Object s1, Object s2, Object s3,
     Object s4)
   {
    if(rbText != null)
     return java.text.MessageFormat.format(rbText.getString(strMsg), new Object[] { s0, s1, s2, s3, s4 });
    return getDummyText(strMsg);
   }


  public static final String getText(String strMsg, Object s0, Object s1, Object s2, Object s3,
     Object s4, Object s5, Object s6)
   {
    if(rbText != null)
     return java.text.MessageFormat.format(rbText.getString(strMsg),
       new Object[] { s0, s1, s2, s3, s4, s5, s6 });
    return getDummyText(strMsg);
   }


  /**
   * The array form allows any number of arguments; the fixed-arity overloads cover common cases.
   */
  public static final String getText(String strMsg, Object[] oa)
   {
    if(rbText != null)
     return java.text.MessageFormat.format(rbText.getString(strMsg), oa);
    return getDummyText(strMsg);
   }


  private static final String getDummyText(String s)
   {
    // Substitutes only the key, so "MSG_1201" yields "Text Resource MSG_1201 not found." and the
    // message arguments are dropped.
    return java.text.MessageFormat.format(strDummyText, new Object[] { s });
   }
 }
