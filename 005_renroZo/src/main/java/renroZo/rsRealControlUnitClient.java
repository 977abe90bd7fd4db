/*
 * Starts the agent process. It parses command-line options and connects to a server, retrying
 * until it reaches one that is not a standby. It then registers an rsRealControlUnitImpl callback
 * object with that server and keeps running until the configuration monitor thread ends. The
 * versions cached at connection decide dual-active mode, and that mode picks the heartbeat port,
 * whether a task manager is fetched, and which registration and shutdown calls are made. The
 * fields are public and are read by the callback object and the worker threads through the client
 * reference. Missing required options exit with 4, most fatal errors exit with 12, and a normal
 * shutdown exits with 0.
 */
package renroZo;

import com.ibm.CORBA.iiop.ORB;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.StringTokenizer;

class rsRealControlUnitClient {

  // various client parameters
  public String serialNumber           = "undefined";
  /**
   * A value of -1 means the option was not given; main refuses to start while the serial number,
   * cluster number, server name or client number still holds its default.
   */
  public int clusterNumber             = -1;

  // this is num 1 or 2 in dualActive env
  private int clientNumber             = -1;

  // Client HB port
  public int clientHBPort              = 1709;
  public String serverName             = "undefined";
  // the name for server peer. 
  public String altServerName          = "undefined";
  /**
   * Static so that rsRealControlUnitImpl.getRCUHostAddr can read it without a client reference; it
   * stays null when the local host lookup in main fails, and that null is then passed to
   * registration.
   */
  public static String rcuHostAddr;

  public rsClientImpl client;
  public rsVSServer server;
  public rsTaskManager taskManager;
  public ORB orb;
  public rsMonitorConfigurationThread configurationMonitor;
  /**
   * Held in milliseconds, while the SleepTime option is given in seconds: "-SleepTime=90" stores
   * 90000.
   */
  public int sleepTime                 = 30 * 60 * 1000;  // 30 minutes
  public rsCSinterface csi;
  public int runNumber;
  public boolean pprcFeatureInstalled     = false;
  public boolean instantImageFeatureInstalled = false;
  public boolean pprcV2FeatureInstalled = false;
  public boolean flcV2FeatureInstalled = false;

  public rsStatusMonitorThread statusMonitor;
  public rsStatusQueue statusQueue;

  /**
   * The argument array handed to every connect attempt: either the original arguments or a copy
   * with default credentials appended.
   */
  private String[] newArgs;

  private String userName = "undefined";
  private String passWord = "undefined";

  // retry params
  public static final int INITIAL_RETRY_COUNT = 5;
  /**
   * The first five failed connects in a round wait SLEEP_TIME_1 (one minute) each, later failures
   * wait SLEEP_TIME_2 (five minutes), and a standby server is retried after SLEEP_TIME_3 (ten
   * minutes).
   */
  public static final int SLEEP_TIME_1 = 60000;
  public static final int SLEEP_TIME_2 = 300000;
  public static final int SLEEP_TIME_3 = 600000;

  private rsVersion clientVersion = null;
  private rsVersion serverVersion = null;
  /**
   * Set only after a successful connect, from clientVersion.hasFeature(17, serverVersion); it
   * selects every dual-active branch in main.
   */
  private boolean dualActive = false;


  public rsRealControlUnitClient() {
    clientVersion = new rsVersion(2);
  }

  public String getRCUSerialNumber() { return serialNumber; }

  public static void main(String[] args) {

    try {
      System.out.println("rsRealControlUnitClient: *************************************");
      System.out.println("rsRealControlUnitClient: IBM Copy Services Client starting...");
      System.out.println("rsRealControlUnitClient: *************************************");
      
      rsCommon.timeStamp("rsRealControlUnitClient: Start time.");
      
      // The result gates both the PID trace script and the heartbeat thread; when the library is
      // not loaded, neither runs.
      boolean libLoaded = rsCSinterface.isLibraryLoaded();
      
      if (libLoaded) {
	//Trace the Process PID
	try {
	  Runtime.getRuntime().exec("/usr/lpp/searas/bin/renroZoTracePID.sh");
	} catch (IOException e) {
	  System.out.println("rsRealControlUnitClient: TracePID failed");
	} 
      }

      
      rsRealControlUnitClient client = new rsRealControlUnitClient();
      client.configurationMonitor = null;
      client.statusQueue = null;
      
      for (int i = 0 ; i < args.length ; i++) {
	
	// The option is split off on space, '-' and '=', and the value on space and '=', so
	// "-Server=host" gives "Server" and "host". A value that itself contains '=' is cut there.
	StringTokenizer options = new StringTokenizer(args[i]," -=");
	String option = null;
	String value = null;
	
	if (options.hasMoreTokens()) {
	  option = options.nextToken();
	  if (options.hasMoreTokens()) value = options.nextToken(" =");
	}
	
	// Unknown options are ignored and a repeated option keeps its last value. A non-numeric value
	// for a numeric option throws NumberFormatException, which the outer catch turns into exit
	// code 12.
	if (option.equals("SerialNumber")) client.serialNumber = value;
	else if (option.equals("ClusterNumber")) client.clusterNumber = Integer.parseInt(value);
	else if (option.equals("ClientNumber")) client.clientNumber = Integer.parseInt(value);
	else if (option.equals("Server")) {
	  client.serverName = value;
	  System.out.println("rsRealControlUnitClient: Using server name " + client.serverName);
	}
	else if (option.equals("AltServer")) {
	  // An AltServer option with no value leaves altServerName as "undefined", which is later
	  // passed to registerRCU in dual-active mode.
	  if (value != null) client.altServerName = value;
	} else if (option.equals("SleepTime")) client.sleepTime = Integer.parseInt(value) * 1000;
	else if (option.equals("Username")) client.userName = value;
	else if (option.equals("Password")) client.passWord = value;
      }
      
      // verify that all required arguments have values
      if (client.serialNumber.equals("undefined") ||
	  client.clusterNumber == -1 ||
	  client.serverName.equals("undefined") || 
	  client.getClientNumber() == -1 
	  ) {
	
	System.out.println("rsRealControlUnitClient: Missing required parameters");
	System.exit(4);
      }
      
      // no credentials given: append default ones to the arguments
      if (client.userName.equals("undefined") && client.passWord.equals("undefined")) { 
	// Defaults are added only when both Username and Password are absent; if just one is given,
	// the arguments are passed through unchanged.
	client.newArgs = new String[args.length+2];
	for (int i = 0; i < args.length; i++) {
	  client.newArgs[i] = args[i];
	}
	client.newArgs[args.length] = "-Username=IBM2105";
	client.newArgs[args.length+1] = "-Password=PLACEHOLDER_PASSWORD";
      } else {
	client.newArgs = args;
      }
      
      client.client = new rsClientImpl();
      
      rsRealControlUnitImpl rcui = new rsRealControlUnitImpl(client);
      client.csi = new rsCSinterface(client, rcui);
      
      /* Start the status monitor thread, which will wait and report on completion
       * status for all status message reporting requests.
       */
      client.statusMonitor = new rsStatusMonitorThread(client,client.csi);
      client.statusMonitor.start();
      
      System.out.println("rsRealControlUnitClient: rsStatusMonitorThread started");
      
      // loop until we connect to a valid server
      boolean isStandbyServer = true;

      while (isStandbyServer) {
	int tryCount = 0;

	boolean connected = false;
	

	// loop until we connect to a server
	while (!connected) {
	  // Each attempt sends the client version's requester ID with the prepared arguments; this
	  // loop has no attempt limit and ends only on a successful connect.
	  connected = 
	    client.client.connectApplicationToServer(client.clientVersion.getRequesterID(),
						     client.newArgs,
						     true);
	  if (connected) {
	    // cache this information for later usage
	    client.server = client.client.getVSServer();
	    client.serverVersion = client.client.getServerVersion();
	    client.dualActive = client.clientVersion.hasFeature(17, client.serverVersion);
	    // A server version subtype of 256 marks a standby, which keeps the outer loop going; the
	    // next round starts again with tryCount at 0.
	    isStandbyServer = (
			       client.serverVersion.getVersionSubtype() == 
			       256) ? true :false;
	  } else {
	    System.out.println("rsRealControlUnitClient: Failed to connect to server, will retry");
	    try {
	      if (tryCount < INITIAL_RETRY_COUNT) {
		Thread.currentThread().sleep(SLEEP_TIME_1);
	      } else {
		Thread.currentThread().sleep(SLEEP_TIME_2);
	      }
	    } catch (Exception e) {
	    }
	  }	  
	  tryCount++;
	}

	if (!isStandbyServer) break;

	System.out.println("rsRealControlUnitClient: Server is non-active backup server, will sleep and retry");
	  try {
	    Thread.currentThread().sleep(SLEEP_TIME_3);
	  } catch (Exception e) {
	  }
      }
      
      //derive the run numbers from start time
      Date now = new Date();
      // Seeds the task sequence counter from the current time. A negative quotient such as -5
      // becomes 1 - (-5) = 6, so the seed is always positive.
      client.runNumber = now.hashCode()/17;
      if (client.runNumber < 0) client.runNumber = 1 - client.runNumber;
      

      if (libLoaded) {
	//start a heartbeat thread
	Object hb = null; 

	// heartbeat port depends on the client number in active/active env
	if (client.dualActive) {
	  // In dual-active mode the two agents need distinct heartbeat ports: client 1 uses 1714 and
	  // client 2 uses 1715, and any other client number ends the process with 12.
	  if (client.getClientNumber() == 1) {
	    client.clientHBPort = 1714;
	  }
	  else if (client.getClientNumber() == 2) {
	    client.clientHBPort = 1715;
	  } else {
	    System.exit (12);
	  }
	} else {
	  client.clientHBPort = 1709;
	}
		
	rsHeartBeatThread hbt = new rsHeartBeatThread(client.clientHBPort);
	// The server socket must be established before the thread starts; if binding fails, the
	// process exits with 12 rather than running without a heartbeat.
	if (!hbt.estServerSocket()) System.exit (12);
	hbt.start();
      }
      
      //Address current Task Manager directly  
      try{
	// Only single-active mode fetches the task manager; in dual-active mode taskManager stays
	// null.
	if (!client.dualActive) {
	  client.taskManager = rsTaskManagerHelper.narrow(client.server.getTaskManager());
	  System.out.println("rsRealControlUnitClient: Got task manager reference");
	}
      }catch(Exception e) {
	System.out.println("rsRealControlUnitClient: Exiting due to following exception.");
	e.printStackTrace();
	System.exit(12);
      }
      
      try{
	rcuHostAddr = InetAddress.getLocalHost().getHostAddress();
	System.out.println("rsRealControlUnitClient: host address is " + rcuHostAddr);
      }catch(UnknownHostException e){
	rsCommon.timeStamp("rsRealControlUnitClient: Fail to get RCU host address");
      }
      
      // The servant is connected to the client's ORB before its reference is passed to the server
      // in the registration call below, so the server can call back into it.
      client.client.orb.connect(rcui);
      System.out.println("rsRealControlUnitClient: rsRealControlUnitImpl connected to ORB");
      
      // register with the server
      rsPhysicalControlUnit pcu = null;
      
      try {
	if (!client.dualActive) {
	  pcu = rsPhysicalControlUnitHelper.narrow(client.server.registerRealControlUnit(rcui, client.serialNumber, client.clusterNumber, rcuHostAddr));
	  if (pcu == null) {
	    // if we get here that means that the server did not register this RCU for some reason
	    System.out.println("rsRealControlUnitClient: pcu = null, fail to register rsRealControlUnit");
	    System.exit(12);
	  }
	} else {
	  // registerRCU returns a status code: 0 continues silently, 2 prints a configuration mismatch
	  // warning and continues, and any other value exits with code 0.
	  int exitRequest = client.server.registerRCU(rcui,client.altServerName,client.clientHBPort,client.serialNumber, client.clusterNumber, rcuHostAddr);
	  
	  if (exitRequest != 0) {
	    if (exitRequest == 2) {
	      System.out.println("rsRealControlUnitClient: Warning!!!!" +
				 " -- configuration of the agent doesn't match server's.");
	    } else {
	      System.out.println("rsRealControlUnitClient: fail to register rsRealControlUnit");
	      System.exit(0);
	    }
	  }
	}		
      } catch (Exception e) {
	rsCommon.timeStamp("rsRealControlUnitClient: Exiting due to following exception.");
	e.printStackTrace();
	
	System.exit(12);
      }
      
      rsLifeMonitorThread lmt = new rsLifeMonitorThread(client);
      System.out.println("rsRealControlUnitClient: rsLifeMonitorThread started");
      lmt.start();
      
      // In dual-active mode pcu is still null here, so the configuration monitor receives null.
      client.configurationMonitor = new rsMonitorConfigurationThread(client, client.clusterNumber, pcu);
      System.out.println("rsRealControlUnitClient: rsMonitorConfigurationThread started");
      client.configurationMonitor.start();
      
      try {
	// main blocks here for the agent's whole lifetime; the shutdown signal is sent only after the
	// configuration monitor thread ends, through pcu in single-active mode or through the server
	// in dual-active mode.
	client.configurationMonitor.join();
	
	if (!client.dualActive) {
	  pcu.signalShutdown(client.clusterNumber);
	} else {
	  client.server.signalShutdown(client.serialNumber,client.clusterNumber);
	}
	
      } catch (Exception e) {
	rsCommon.timeStamp("rsRealControlUnitClient: Following exception occurred.");
	e.printStackTrace();
	
      }
      
      System.out.println("rsRealControlUnitClient: Shutdown complete");
      
      System.exit(0);
      
    } catch (Throwable e) {
      // catch all other possible exceptions
      rsCommon.timeStamp("rsRealControlUnitClient: Exit due to following exception/error.");
      e.printStackTrace();
      System.exit(12);
    }
    
  }

  /**
   * Synchronized so that concurrent scheduling calls never get the same number; the first call
   * returns the time-derived seed plus one.
   */
  public synchronized int assignRunNumber() {
    runNumber++;
    return runNumber;
  }

  public rsVersion getClientVersion() {
    return clientVersion;
  }

  public rsVersion getServerVersion() {
    return serverVersion;
  }
  
  /**
   * Fetch the Client Number, this should be 1 or 2 in dualActive environement
   */
  public int getClientNumber()
  {
    return clientNumber;
  }
  public boolean getPprcV2FeatureInstalled() {
     return pprcV2FeatureInstalled;
  }

        public boolean getFlcV2FeatureInstalled() {
          return flcV2FeatureInstalled;
        }
  
  
}
