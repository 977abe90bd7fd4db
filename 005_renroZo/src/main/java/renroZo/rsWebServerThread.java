/*
 * Brings up the server's CORBA side on its own thread and then parks that thread for the life of
 * the process. run() initializes an ORB, creates and connects the rsVSServerImpl service object,
 * builds the task manager and the consistency group manager on it and registers each back with it.
 * The stringified reference of the narrowed service goes to a name server thread, and a monitor
 * thread is started. When an alternate server is configured, a heartbeat handler and
 * alternate-server contact follow. A failure in any guarded stage ends the process with exit code
 * 12, so each later stage can rely on the objects built before it.
 */
package renroZo;

import com.ibm.CORBA.iiop.ORB;

import java.util.Properties;

class rsWebServerThread extends Thread {
    private ORB orb;
    public rsServer sm;
    public rsVSServer vs;
    public rsVSServerImpl vsImpl;
    public rsWebSphere ws;
    public rsTaskManager taskManager;
    public rsCGManager cgManager;
    public String[] args;
    public boolean loquacious = false;
    /**
     * Stores the owning server, whose file names, ports and alternate-server settings run() reads,
     * and the command-line arguments later passed to ORB.init.
     */
    rsWebServerThread(rsServer S, String[] args) {
        this.sm = S;
        this.args = args;
    }


    public void run() {

        try {
            Properties p = new Properties();
            // Naming the ORB class in the properties makes ORB.init return that implementation,
            // which the cast on the next line relies on.
            p.put("org.omg.CORBA.ORBClass", "com.ibm.CORBA.iiop.ORB");

            this.orb = (com.ibm.CORBA.iiop.ORB)
                    ORB.init(args, p);

            rsCommon.timeStamp("rsWebServerThread: Application ORB Initialized");


            // Create service object...
            this.vsImpl = new rsVSServerImpl(sm,orb);
            // Connect it with our ORB...
            this.orb.connect(vsImpl);
            System.out.println("rsWebServerThread: rsVSServerImpl created");
            // Narrow to vs...
            this.vs = rsVSServerHelper.narrow(vsImpl);
            System.out.println("rsWebServerThread: rsVSServerImpl narrowed");

            // let the implementation obj initialize anything it needs to
            vsImpl.initialize();
            System.out.println("rsWebServerThread: rsVSServerImpl initialized");

        } catch (Exception e) {
            // Exits before any manager is built, since every later stage needs vsImpl and orb.
            rsCommon.timeStamp("rsWebServerThread: Failed to register server");
            System.exit(12);
        }


        try {
            // The task manager shares the ORB and the service object and loads from the server's
            // task objects file. startHeartBeat later casts this field back to rsTaskManagerImpl,
            // which holds because it is built here as that type.
            this.taskManager = new rsTaskManagerImpl(orb,vsImpl,
                    sm.taskObjectsFile);

            rsCommon.timeStamp(
                    "rsWebServerThread: rsTaskManager created successfully");

            System.out.println(
            "rsWebServerThread: Trying to register rsTaskManager...");

            // Tell rsServer that we have a task manager...
            vsImpl.registerTaskManager(taskManager);
            System.out.println(
                "rsWebServerThread: rsTaskManager successfully registered with rsServer");

        } catch (Exception e) {
            rsCommon.timeStamp(
                    "rsWebServerThread: Exception occurred in rsWebServerThread");
            e.printStackTrace();
            System.exit(12);
        }


        try {
            // Built only after the task manager, with the same service object and the consistency
            // group objects file.
            this.cgManager = new rsCGManagerImpl(
                    this.vsImpl, sm.cgObjectsFile);

            System.out.println(
                    "rsWebServerThread: rsCGManager created successfully");

            System.out.println(
                    "rsWebServerThread: Trying to register rsCGManager...");

            // Tell rsServer that we have a consistency group manager...
            vsImpl.registerConsistencyGroupManager(cgManager);

            rsCommon.timeStamp(
                    "rsWebServerThread: rsCGManager successfully registered with rsServer");

        } catch (Exception e) {
            rsCommon.timeStamp(
                    "rsWebServerThread: Exception occurred in rsWebServerThread");
            e.printStackTrace();
            System.exit(12);
        }


        try {
            // The stringified object reference of the narrowed service is what the name server
            // thread is given, along with the configured port.
            String url = ((com.sun.rmi.corba.ORB)this.orb).object_to_string(this.vs);
            rsNameServer NS = new rsNameServer(url,sm.nameServerPort);
            NS.start();
        } catch (Exception e) {
            rsCommon.timeStamp(
                    "rsWebServerThread: Exception occurred starting NameServer");
            e.printStackTrace();
            System.exit(12);
        }


        // Create and start the rsMonitorPhyControlUnit thread...
        try {
            // Started after both managers exist because it receives the task manager, the service
            // object and the server.
            rsMonitorPhyControlUnit mon = new rsMonitorPhyControlUnit(
                    this.vs, this.taskManager, this.sm);
            mon.start();
        } catch (Exception e) {
            rsCommon.timeStamp("rsWebServerThread: Exception occurred starting rsMonitorPhyControlUnit");
            e.printStackTrace();
            System.exit(12);
        }


        if (sm.alternateServerSpecified) {
            // The heartbeat listener is set up before contacting the alternate server; if its
            // socket cannot be opened the process exits.
            startHeartBeat();
            if ( ! vsImpl.isAltServerAvailable()) {
              int result = vsImpl.notifyAltServer();

              // notifyAltServer reports its outcome by sign: positive means connected, negative
              // means failed, and zero means the connection is still being made.
              if (result > 0) {
                System.out.println(
                    "rsWebServerThread: Connected successfully to alternate server");

              } else if (result < 0) {
                System.out.println(
                    "rsWebServerThread: Failed to connect to alternate server");
              } else {
                System.out.println(
                  "rsWebServerThread: In process of connecting to alternate server");
              }
            }
            // Heartbeats to the alternate server start unless a stop has been requested through
            // rsHeartBeatMonitor.
            if ( ! rsHeartBeatMonitor.getRequestStopHBFlag()) {
              vsImpl.startHBAltServer();
            }
        }


        // Write an alert that we are starting the server...
        wbCsUtil.writeLog(rsServer.getErrorLog(),
                          "IBM Copy Services Server starting...");

        rsCommon.timeStamp("rsWebServerThread: Waiting for requests");
        try {
            // wait for requests...
            java.lang.Thread.currentThread().join();
            System.gc();
        } catch (Exception e) {
            System.exit(12);
        }
    }


    /**
     * Builds the version message from the server, task manager and service object and runs a
     * heartbeat handler for the server name with it. It needs taskManager and vsImpl already set,
     * which is why run() calls it only in the alternate-server step.
     */
    private void startHeartBeat() {
      rsMsgHBServerVersion msg = new rsMsgHBServerVersion(sm, (rsTaskManagerImpl)taskManager, vsImpl);
      rsHeartBeatHandler hb = new rsHeartBeatHandler(sm.serverName, 1710, msg, 1800000);
      if ( ! hb.estServerSocket()) {
        System.exit(12);
      }
      hb.start();
    }
}
