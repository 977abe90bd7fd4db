package renroZo;

import java.util.StringTokenizer;

class rsServer {

    /**
     * The only accepted values for ServerID. Any other value exits with status 12.
     */
    private static final int SERVERAID                      =  1;
    private static final int SERVERBID                      =  2;
    

    /**
     * Default log name, relative to the working directory. setErrorLog also derives the base
     * directory that getTimingLog uses.
     */
    private static String  errorLog         = "copyservices.log";
    private static String  errorLogBaseDir  = "";

    public  String        taskObjectsFile         ;
    public  String        hostObjectsFile         ;
    public  String        cgObjectsFile         ;
    public  String        serverName              ;
    public  String        altServerName           ;
    public  rsVSServer    altServer               ;
    public  rsTaskManager altTaskManager          ;
    public  rsCGManager   altCGManager          ;

    public  boolean       primaryServer            = true;
    public  boolean       alternateServerSpecified = false;
    public  rsSecurityManager secManager           ;
    /**
     * Used unless a NameServerPort argument overrides it.
     */
    public  int           nameServerPort          = 1703;
    public  boolean       libraryLoaded           ;


    private int           serverID                = -1;
    /**
     * Derived from ServerID: 1 keeps the default true and 2 sets it false.
     */
    private boolean       primary                 = true;

    public rsServer() {
    }

    public static void main (String args[]) {


	try {

        System.out.println("rsServer: *************************************");
        System.out.println("rsServer: Example Copy Services Server starting...");
        System.out.println("rsServer: *************************************");

        rsCommon.timeStamp("rsServer: Start time.");
        
        // start with the rsServer init.
        
        rsServer server = new rsServer();
        server.taskObjectsFile = "taskObjects";
		server.hostObjectsFile = "hostObjects";
        server.cgObjectsFile = "cgObjects";
        // "undefined" serves as a marker, compared later to decide whether an alternate server was
        // given.
        server.altServerName      = "undefined";
        server.libraryLoaded   = false;
     
        try {
            // The server starts even if this library is missing. The flag only records whether it
            // loaded.
            System.loadLibrary ("copyservices");
            server.libraryLoaded  = true;
        }
        catch (UnsatisfiedLinkError utlE) { 
        }

        // check for command line parameters

        StringTokenizer st;
        String keyWord, parmValue;

        for (int i = 0; i < args.length; i++) {
            // The keyword is split on space, dash and equals, but the value only on space and
            // equals, so a dash inside a value survives. For example, "-Server=host-a" gives
            // keyword "Server" and value "host-a". Unknown keywords are ignored.
            st = new StringTokenizer(args[i], " -=");
            keyWord = null;
            parmValue = null;
            if (st.hasMoreTokens()) {
                keyWord = st.nextToken();
                if (st.hasMoreTokens()) {
                    parmValue = st.nextToken(" =");
                }
            }

            // check for valid command line arguments
            if (keyWord.equals("TaskObjectsFile")) {
                server.taskObjectsFile = parmValue;
                System.out.println("rsServer: Task Objects File set to " + server.taskObjectsFile ) ;

            } else if (keyWord.equals("HostObjectsFile")) {
				server.hostObjectsFile = parmValue;
				System.out.println("rsServer: Host Objects File set to " + server.hostObjectsFile ) ;
		    } else if (keyWord.equals("ConsistencyGroupFile")) {
				server.cgObjectsFile = parmValue;
				System.out.println("rsServer: Consistency Group Objects File set to " + server.cgObjectsFile ) ;
    		} else if (keyWord.equals("ErrorLog")) {
             	rsServer.setErrorLog(parmValue);
                System.out.println("rsServer: Error log file set to " + getErrorLog()) ;        
        
			} else if (keyWord.equals("Server")) {
				server.serverName = parmValue;
				System.out.println("rsServer: Using " + server.serverName + " as server name");
			} else if (keyWord.equals("AltServer")) {
				server.altServerName = parmValue;
				System.out.println("rsServer: Using " + server.altServerName + " as alternate server name");
			} else if (keyWord.equals("NameServerPort")) {
				// parseInt throws on a missing or non-numeric value. The outer catch reports the
				// error and exits with status 12.
				server.nameServerPort = Integer.parseInt (parmValue);

            } else if (keyWord.equals("ServerID")) {
                server.serverID = Integer.parseInt (parmValue);
                if (server.serverID == SERVERAID) {
                    // serverA is the default
                } else if (server.serverID == SERVERBID) {
                    server.setPrimary(false);
                } else {
                    // bad value for server ID
                    System.out.println("rsServer: invalid server ID");
                    System.exit(12);
                }
            }
        }

        // validate command line arguments

        if (server.serverName == null) {
            // server name was never specified
            System.out.println("rsServer: Server name not specified");
            // Server and ServerID are both mandatory, and either one missing ends the process with
            // status 12.
            System.exit(12);
        }

        if (server.serverID == -1) {
            // server ID was never specified
            System.out.println("rsServer: Server ID not specified");
            System.exit(12);
        }

        if (server.isPrimary()) {
            System.out.println("rsServer: This server is configured as serverA");
        } else {
            System.out.println("rsServer: This server is configured as serverB");
        }

        if (server.altServerName.equals("undefined") == false) {
            System.out.println( "rsServer: Alternate server is "+ server.altServerName );
            server.alternateServerSpecified = true;
        } else {
            System.out.println("rsServer: No alternate server specified");
        }


        // Construction loads the security library and reads the security state, so it happens only
        // after the arguments have passed validation.
        server.secManager = new rsSecurityManager();

        System.out.println( "rsServer: Security Manager created successfully");        
        rsWebServerThread thread = new rsWebServerThread (server, args);
        
        try {
            thread.start();
            // join blocks main until the web server thread ends. Only then is shutdown reported.
            thread.join();
        } catch (Exception ex) {
            System.err.println("rsServer: rsWebServerThread failed");
        }
        
        

        
        System.out.println("rsServer: Shutdown complete");
    } // end try
    catch (Throwable e) {
        // Any Throwable escaping startup, including argument parse errors, ends the process with
        // status 12.
        rsCommon.timeStamp ("rsServer: Exit due to following exception/error." );
        e.printStackTrace ();
        System.exit(12);
    }

 }

    /* 
     * Sets whether this server has been configured as serverA/Primary (true) or B (false)
     */
    private void setPrimary(boolean flag) {
        primary = flag;
    }

    /**
     * Identifies if the local server is primary or not
     * @return true if this server instance should be configured as 'ServerA' (i.e. primary)
     */
    public boolean isPrimary() {
    	return primary;
    }

    /**
     * Identifies if the alternate server is specified or not
     * @return true if alternate server is specified else returns false
     */

    public boolean isAltServerSpecified() {
        return alternateServerSpecified;
    }

    /** Get the path and name of the corresponding error log 
     * @return A string containing the name of the log file corresponding to errorLog.
     */  

    public static String getErrorLog() {
        return new String( errorLog );
    }

    /**
     * returns the path and name of the corresponding timings log
     */


    public static String getTimingLog () {
        // The timing log goes in the same directory as the error log.
        return new String (errorLogBaseDir + "rsCStiming.log");
    }

    /** Set the loggin file name and get the corresponding log file base directory.
     *  The latter is obtained from errorLog
     */


    public static void setErrorLog( String name ) {
        errorLog = name;
        StringBuffer sb = new StringBuffer(errorLog);
        // Keeps everything up to and including the last '/'. "logs/cs.log" gives "logs/", and a
        // name without '/' gives an empty prefix because lastIndexOf returns -1 and -1 + 1 = 0.
        sb.setLength(errorLog.lastIndexOf('/')+1);
        errorLogBaseDir = sb.toString();
    }

    /** Returns the error log base directory
     * @return a string containing the fully qualified name of the error log base directory
     */


    public static String getErrorLogBaseDir() {
        return new String( errorLogBaseDir);
    }


    

}
