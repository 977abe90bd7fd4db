package renroZo;

import com.ibm.CORBA.iiop.ORB;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamTokenizer;
import java.text.DateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Servant behind the rsVSServer interface. It holds the registries of applets, physical control
 * units, switches, hosts and agent versions. It answers the registration strings of clients and of
 * the alternate server, and passes control unit updates to the matching rsPhysicalControlUnitImpl.
 * initialize must run before any registration call, because every table is created there.
 */
class rsVSServerImpl extends _rsVSServerImplBase implements rsVSServer {

	public rsTaskManager taskManager; // server's taskManager object
	public rsCGManager cgManager;  // server's consistency group manager object
	public rsServer sm; //the server main object
	
	private ORB orb;
	/**
	 * Keys are the decimal string of the client identification, as made by Integer.toString, not
	 * Integer objects, so every lookup below converts the id first.
	 */
	public Hashtable applets; // contains <clientIdentification, applet>
	/**
	 * Keyed by serial number. Every update method uses the same key and only logs and returns when
	 * the serial number is unknown.
	 */
	public Hashtable pControlUnits; // contains physical control units by serial number
	public Hashtable switches; // contains switches
	/**
	 * Alias table from sequence number to serial number. lookupSerialNumber falls back to the
	 * given value when no alias exists.
	 */
	public Hashtable sequenceList; // contains <sequence number, serial number>
    public Hashtable hostList;  // contains registered hosts
    public Hashtable anchorTable; // contains help file anchors
    public String anchorList[]; // contains the unique 4 char prefixes of the help file anchors
    /**
     * One table per version index 0..7, created in initialize. Each maps a client or server
     * address to int[2]: [0] is the last failure detail code and [1] is a repeat counter kept in
     * 0..9, so only every tenth repeat is logged.
     */
    public Hashtable[] errorTable = {null,null,null,null,null,null,null,null}; // registration error counters per version index
    /**
     * Count of identifications handed out so far. assignIdentification adds it to serverHash.
     */
    public int clientNumber; // the number of client identifications assigned

    // the number generated when the server started, it is the base
    // of the client identification numbers
    public int serverHash; 
    
    /**
     * Replaced by a new Date on each control unit, switch or host change. registerHost2 and
     * unregisterHost2 compare it before and after a call to learn whether the change happened.
     */
    public Date lastUpdate; // time of last update of a control unit, switch or host

    
	/**
	 * When true, every accepted registration string and every answer is time-stamped.
	 */
	public boolean verbose = true; // verbose bit
	/**
	 * Filled lazily by buildHelpFileName the first time a report is converted with anchors.
	 */
	public String helpFileName; // local html file that contains list of messages
	public String helpUrlName; // HREF to the html help file 
	
	private final String HELP_DIR1 = "renroZo"; // html help directory
	private final String HELP_DIR2 = "rsHtml"; // html help directory

	// html help file name
	private final String ERROR_MSGS_HTML = "rsCSmessages.html";
	
	// version info for the alternate server
	private rsVersion altServerVersion = new rsVersion(null);

	/**
	 * Maps an agent address to the rsVersion it registered with. Only clients of version type 2
	 * are entered, and a new registration from the same address replaces the old entry.
	 */
	private Hashtable agentVersions;

	// heart beat monitor to the alternate server if one is configured
	private rsHeartBeatMonitor hbAltServerMonitor;
	/**
	 * Created with the first heart beat monitor and reused by every later one.
	 */
	private rsMsgHeartBeatServer msgHBServer;
    private rsMsgHBServerVersion msgHBServerVer;

	/**
	 * Set while notifyAltServer is registering. A call that finds it set returns 0 at once instead
	 * of starting a second registration.
	 */
	private boolean serverRegisterInProgress = false;

	/**
	 * One of 0..3, see getAltServerStatus.
	 */
	private int altServerStatus; // status of the alternate server

	/**
	 * FCP connect records per client identification. updateFCPConnect fills it, and getFCPConnect
	 * and unregisterApplet empty it.
	 */
	private wbCsFCPConnTable connectionTable = new wbCsFCPConnTable();
	
	/**
	 * Version of this server. Its requester ID and feature string go into every registration
	 * answer.
	 */
	private rsVersion serverVersion = new rsVersion(513);
	                                            
	/**
	 * Constructor 
	 * @param sm  a reference to the main server object
	 * @param orb a reference to the orb object
	 */
	public rsVSServerImpl(rsServer sm, ORB orb) {
		this.sm = sm;
		this.orb = orb;
		this.lastUpdate = new Date();
	}

	/**
	 * Initialize the server
	 */
	public synchronized void initialize(){
		// Every table is replaced, so calling this again drops all registrations held so far.
		applets = new Hashtable();
		pControlUnits = new Hashtable();
		switches = new Hashtable();
		sequenceList = new Hashtable();
        hostList = new Hashtable();
        for (int i = 0; i < 8; i++){
            errorTable[i] = new Hashtable();
        }
        agentVersions = new Hashtable();
		clientNumber = 0;
		// Identifications start at a positive base derived from the start time. Halving keeps the
		// sum with clientNumber inside an int for about a thousand million ids. Example: hash 7
		// gives 3; hash -10 gives -5, which becomes 6 below; hash 0 or 1 gives 0, which becomes 1.
		serverHash = ((new Date()).hashCode()) / 2;
		// Folding a value below one as 1 - value keeps the base at least 1, so an identification
		// is never zero or negative. The lowest possible half, -1073741824, becomes 1073741825 and
		// still fits an int.
		if (serverHash < 1){
		    serverHash = 1 - serverHash;
		}
		
		/* load registered hosts */
		loadHosts();
	    
        /* set alternate server status */
        resetAltServerStatus();
        
		System.out.println("rsVSServer: Registered rsVSServerThread successfully");
	}
	
	/**
	 * Process registerClient message 
	 */
    public String registerClient(String message) {
        
        // Answers a client's registration string with
        // "<format>,<requesterID>,<version>,<status>,<detail>". After the checks, a status of zero
        // or more is the client's new identification and a negative status is a refusal.
        String mType = null;

        // these message components are provided by the caller
        String cName = null;
        String cAddr = null;
        String cUser = null;
        String cPass = null;
        
        int fmt;
        int versionRelease;
        int versionIndex;
        
        // a message is almost always returned
        String logMsg = null;
        
        String[] parmArray = new String[5];
        Boolean[] optArray = new Boolean[2];
        // [0] status, [1] detail, [2] format number, [3] client type
        int[] valueArray = new int[5];
        
        // if an entry exists here, it is assumed that error messages
        // and error counts are being maintained for the given client
        int errorInfoArray[] = null;
        rsVersion client = null;
        
        // After parsing, valueArray[0] is 0 only if the string was well formed and came from an
        // accepted client type. Otherwise [1] holds a detail code: 1 bad string, 2 bad format
        // number, 3 unsupported format, 4 missing format number, 5 missing or bad field, 6 not a
        // valid client. logMsg is the failure text, or on success the client string without user
        // and password.
        logMsg = parseClientFmtString(message, valueArray, parmArray, optArray);
        fmt      = valueArray[2];
        cName    = parmArray[1];
        cAddr    = parmArray[2];
        cUser    = parmArray[3];
        cPass    = parmArray[4];
        client   = new rsVersion(valueArray[3], parmArray[0]);
        versionRelease = client.getVersionRelease();
        mType    = client.getVersionSubindexName();
        versionIndex = client.getVersionIndex();


        if (valueArray[0] == 0){
            String tempLogMsg = logMsg;
            // Clients with version string type 2 or feature 4 skip the release comparison and are
            // accepted at any level.
            if (client.isVersionStringType(2)
                || client.hasFeature(4)){
                logMsg = null;
            }
            else {
                // Compares the client's release with this server's. Zero means the same release, a
                // negative value means the client is below, and a positive value means above; the
                // size is the distance.
                int compType = rsVersion.cmpVersionRelease(rsVersion.RELEASE_G5,
                                                           versionIndex,
                                                           client.getVersionNumber());
                if (compType == 0){
                    logMsg = null;
                }
                else if (compType < 0){
                    compType = -compType;  
                    // Only a client two or more releases below is refused, with detail 100. One
                    // release below, or any level above, registers with a warning. Example: -2
                    // becomes 2 and is refused, while -1 is only logged.
                    if (compType > 1) {
                        logMsg = "rsVSServer: " + mType
                             + " client failed to register " 
                             + "because difference in code levels is too great"
                             + tempLogMsg;
                        valueArray[0] = -1;
                        valueArray[1] = 100;
                    }
                    else {
                        logMsg = "rsVSServer: warning: " + mType
                             + " client's code level is below the server's level"
                             + tempLogMsg;
                        rsCommon.timeStamp(logMsg);
                    }
                }
                else {
                    logMsg = "rsVSServer: warning: " + mType
                         + " client's code level above the server's level"
                         + tempLogMsg;
                    rsCommon.timeStamp(logMsg);
                }
             }
        }
        
        if (valueArray[0] == 0){
            rsCommon.timeStamp("rsVSServer: going to validate user with security manager");
            // logMsg is rebuilt here, so the warning text from the release check is not repeated
            // in the success or security log.
            logMsg = "rsVSServer: " + mType
                   + " client ";
            // User, password and the two attributes come from the parsed string. For format 101
            // and up, user and password were already decoded there.
            if (!sm.secManager.validateUser(cUser, cPass, cName, optArray[0], optArray[1])){
                 logMsg += "failed to register for security reasons";
                 valueArray[0] = -1;
                 valueArray[1] = 101;
             }
             else {
                 // assign a new identification number to the client
                  valueArray[0] = assignIdentification().intValue();
                  if (client.isVersionType(2)) {
                      removeAgentVersion(cAddr);
                      agentVersions.put(cAddr,client);
                  }
                  // The status now holds the identification: serverHash plus the number of ids
                  // given out before, so any success is at least 1. Clients of version type 2
                  // first have an older entry for the same address removed, which is logged.
                  rsCommon.timeStamp(logMsg + valueArray[0] + " registered");
             }
        }
        
        // Clearing the stored detail code makes the next failure from this address count as a new
        // error, so it is logged at once.
        if (valueArray[0] >= 0){
            if ( versionIndex >= 0 && (errorTable[versionIndex] != null)
                 && ((errorInfoArray = (int[])errorTable[versionIndex].get(cAddr)) != null) ){
                // the client registered successfully, clear the error counter
                errorInfoArray[0] = 0;
            }
        }
        else if (valueArray[0] < 0){
            // client failed to register successfully
            
            if ( (versionIndex == -1) || (cAddr == null) ){
                // Without a version index or an address there is no counter to key on, so every
                // such failure is logged.
                rsCommon.timeStamp(logMsg);
            }
            else {
                // update the error count
                if (errorTable[versionIndex] != null){
                    errorInfoArray = (int[])errorTable[versionIndex].get(cAddr);
                }
                if (errorInfoArray == null){
                    // first time we failed to register this client
                    errorInfoArray = new int[2];
                    // First failure for this address: the counter starts at 0, so it is logged
                    // below.
                    errorInfoArray[0] = valueArray[1];
                    errorInfoArray[1] = 0;
                    errorTable[versionIndex].put(cAddr, errorInfoArray);
                }
                else {
                    // determine if the error is different from before
                    if (errorInfoArray[0] != valueArray[1]){
                        // A different detail code restarts the counter, so the new reason is
                        // logged at once.
                        errorInfoArray[0] = valueArray[1];
                        errorInfoArray[1] = 0; 
                    }
                    else {
                        // The counter runs 0..9 and logs on 0. Example: the same refusal eleven
                        // times in a row is logged on the first and the eleventh attempt.
                        errorInfoArray[1]++;
                        errorInfoArray[1] = errorInfoArray[1] % 10;
                    }
                }
                
                // only every tenth repeated error is logged
                if (errorInfoArray[1] == 0){
                    rsCommon.timeStamp(logMsg);
                }
            }

            // The detail code of the refusal is not passed back. Version types 0, 1 and 3 to 7 get
            // status -1 and detail 0. Any other type, including 2 and an unknown type, gets status
            // 0 and detail 900.
            switch (client.getVersionType()){
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                valueArray[0] = -1;
                valueArray[1] = 0;
                break;
            default: 
                valueArray[0] = 0;
                valueArray[1] = 900;
                break;
            }
        }

        // Whatever the outcome, the answer carries this server's requester ID and the client's own
        // release.
        return buildClientFmtString(fmt, serverVersion.getRequesterID(),
                    versionRelease, valueArray);
    }

    /**
     * Build the response to a registerClient message:
     *
     *       <format>, <requesterID>, <serverVersionInfo>, <status>, <detail>
     *
     * @param fmt format number
     * @param vType requester ID of this server
     * @param versionRelease version release of the client
     * @param values [0] status, [1] detail
     * @return String response string
     */
    private String buildClientFmtString(int fmt, int vType, int versionRelease,
                int values[]) {
        
        String version = null;
        StringBuffer response = new StringBuffer(100);
        
        // Formats 100 and 101 get the level string of the client's release. 102 and any other
        // value are answered in format 102 with this server's feature string. Example: a refused
        // format 101 client gets "101,<id>,<level>,-1,0".
        switch(fmt){
        case 100:
        case 101:
            // use the version release to get the proper level string 
            version = rsVersion.getVersionReleaseStringLatest(versionRelease);
            break;
        case 102:
        default:
            fmt = 102;
            version = serverVersion.getFeatureString();
            break;
        }
        response.append(fmt);
        response.append(",");
        response.append(vType);
        response.append(",");
        response.append(version);
        response.append(",");
        response.append(values[0]);
        response.append(",");
        response.append(values[1]);
        
        if (verbose == true){
            rsCommon.timeStamp("rsVSServer: registerClient return string \"" 
                               + response.toString() + "\"");
        }
        
        return response.toString();
    }
    
 /**
  * Processes client input string 
  * @param instr input string
  * @param valueArray o: [0] status
  *                      [1] detail
  *                      [2] format number
  *                      [3] client type (rsVersion)
  * @param parmArray o: [0] version string
  *                     [1] host name
  *                     [2] address
  *                     [3] user name
  *                     [4] password
  * @param optArray o: [0] attribute 1
  *                    [1] attribute 2
  * @return String message to be logged
  */
    private String parseClientFmtString(String instr, int valueArray[], 
                   String parmArray[], Boolean[] optArray) {
       
        // Expected layout, separated by commas or blanks: format, client type, version string,
        // host name, address, user, password, attribute 1, attribute 2. Only formats 100 to 102
        // are understood.
        final int arraySize = 20;
        final int fmtMax = 102;
        String chkword[] = new String[arraySize];
        String header;
        String trailer;
        
        int fmt;
        int farg;
        int i = 0;
        StringTokenizer tok = null;

        header = "rsVSServer: client failed to register ";
        String msg = null;

        /*
         * create a string to be used when failing log messages
         */
        trailer = "\n  client message: \"" + instr + "\"";

        /*
         * assume everything failed to be successful
         */
        valueArray[0] = -1;
        // These defaults describe a failure. Each early return changes only the fields it names.
        valueArray[1] = 0;
        valueArray[2] = fmtMax;
        valueArray[3] = -100;
        
        /*
         * chop the string up by white space and commas
         */
        try{
            // Commas, blanks and newlines all separate tokens, and runs of them yield no empty
            // token, so "102,,4" gives two tokens.
            tok = new StringTokenizer(instr, " ,\n");
            i = 0;
            // More than 20 tokens overflow chkword. That exception, like the one from a null
            // message, is caught below and reported as a bad format string with detail 1.
            while (tok.hasMoreTokens()){
                chkword[i] = tok.nextToken();
                i++;
            }
        }
        catch( Exception e){
            msg = header + "because of bad client format string" + trailer;
            valueArray[1] = 1;
            return msg;
        }

        /*
         * i will be zero if there was no format number
         */
        if ( i == 0){
            msg = header + "because of a missing format number" + trailer;
            valueArray[1] = 4;
            return msg;
        }

        /*
         * grab the format number
         */
        try{
            fmt = Integer.parseInt(chkword[0]);
            valueArray[2] = fmt;
        }
        catch( Exception e){
            msg = header + "because of a bad format number" + trailer;
            valueArray[1] = 2;
            return msg;
        }

        switch (fmt){
        
        case 100:
        case 101:
        case 102:
            // -100 marks the client type as not yet parsed. It stays that way if the number is
            // missing or not an integer.
            farg = -100;
            for (int j = 0; j < 5; j++){
                parmArray[j] = null;
            }
            for (int j = 0; j < 2; j++){
                optArray[j] = null;
            }

            // Tokens after the ninth are ignored. A lone format number is refused with detail 5.
            if (i > 9){
                i = 9;
            }
            else if ( i == 1){
                msg = header + "because of a missing client type number" + trailer;
                valueArray[1] = 5;
                return msg;
            }

            boolean complete = false;
            try{
                // The cases fall through on purpose. Starting at the last token present, each case
                // fills its field and then the one below, down to the client type. Example: six
                // tokens fill the client type, version, host, address and user, while password and
                // attributes stay null.
                switch (i){
                    case 9:
                        // Boolean.valueOf never throws. Any text other than "true", in any case,
                        // gives false.
                        optArray[1] = Boolean.valueOf(chkword[8]);
                    case 8:
                        optArray[0] = Boolean.valueOf(chkword[7]);
                    case 7:
                        parmArray[4] = chkword[6];
                    case 6:
                        parmArray[3] = chkword[5];
                    case 5:
                        parmArray[2] = chkword[4];
                    case 4:
                        parmArray[1] = chkword[3];
                    case 3:
                        parmArray[0] = chkword[2];
                    case 2:
                        farg = Integer.parseInt(chkword[1]);
                        break;
                    default:
                        break;
                }
                // Only a full nine-token string counts as complete. A shorter one is reported by
                // its first missing field.
                if (i == 9){
                    complete = true;
                }
            }
            catch (Exception e) {
                // the missing or bad field is reported below
            }
            // The first null field, checked in token order, names what was missing. From the
            // password case on, the raw string would contain the user name, so the trailer is
            // rebuilt from the first five tokens and the attributes.
            if (!complete){
                if (farg == -100){
                    msg = header + "because of a bad client type number";
                }
                else if ( parmArray[0] == null ){
                    msg = header + "because of a missing client version string";
                }
                else if ( parmArray[1] == null){
                    msg = header + "because of a missing client host name";
                }
                else if ( parmArray[2] == null){
                    msg = header + "because of a missing client ip address";
                }
                else if ( parmArray[3] == null){
                    msg = header + "because of a missing client user name";
                }
                else if ( parmArray[4] == null){
                    msg = header + "because of a missing client user password";
                    trailer = buildClientLogString(true,chkword, optArray);
                }
                else if ( optArray[0] == null){
                    msg = header + "because of a missing client attribute 1";
                    trailer = buildClientLogString(true,chkword, optArray);
                }
                else if ( optArray[1] == null){
                    msg = header + "because of a missing client attribute 2";
                    trailer = buildClientLogString(true,chkword, optArray);
                }
                else {
                    msg = header + "because of unknown conversion error";
                    trailer = buildClientLogString(true,chkword, optArray);
                }
                valueArray[1] = 5;
                return msg + trailer;
            }
            
            // On success msg is the client string without user and password. registerClient
            // appends it to its warnings.
            msg = buildClientLogString(true,chkword, optArray);
        
            valueArray[3] = farg;
            rsVersion client = new rsVersion( valueArray[3],null);
        
            // Only version types 4, 2 and 3 with a valid subtype are accepted as clients. Anything
            // else is refused with detail 6 and the type is reset to -100.
            if( (!client.isVersionType(4)
                  && !client.isVersionType(2)
                  && !client.isVersionType(3))
               || !client.isVersionSubtype()){
                msg = header + "because received message was not sent by a valid client" + msg;
                valueArray[1] = 6;
                valueArray[3] = -100;
                return msg;
            }

            /*
             * from format 101 on the user and password are encoded with
             * the last character of the address
             */
            if ( fmt >= 101){
                // Tokens are never empty, so the address always has a last character to serve as
                // the key. Format 100 takes user and password as sent.
                char k = parmArray[2].charAt(parmArray[2].length() - 1);
                parmArray[3] = rsCypher.decode(parmArray[3], k);
                parmArray[4] = rsCypher.decode(parmArray[4], k);
            }

            valueArray[0] = 0;
            if (verbose == true){
                rsCommon.timeStamp("rsVSServer: registerClient string "
                        + buildClientLogString(false,chkword, optArray));
            }
            break;
 
        default:
            // A newer format is answered in 102. An older one keeps its number here, but
            // buildClientFmtString also answers it in 102. Detail 3 marks either case.
            if( fmt > fmtMax){
                msg = header + "because the client is using a higher format string";
                msg += "\n  client format: \"" +
                        fmt + "\"";
                valueArray[2] = fmtMax;
            }
            else{
                msg = header + "because the client is using a lower format string";
                msg += "\n  client format: \"" +
                        fmt + "\"";
                
            }
            valueArray[1] = 3;
            break;
        }
        return msg;
    }
        
    /**
     * Always answers true. No table is changed by this call.
     */
    public boolean unregisterClient(int cliId) {
        
        return true;
    }

    /**
     * Build the client part of a log message from the first five tokens
     * and the attributes; user name and password are left out
     * @param all true - prefix the message with a new line and label
     * @param chkword tokens of the client message
     * @param optArray client attributes
     */
    private  String buildClientLogString(boolean all,String[] chkword,Boolean[] optArray){
        // Tokens 5 and 6, user and password, are left out of the log. Callers pass at least five
        // filled tokens; a missing one would print as "null".
        String msg = "";
        if(all){
            msg += "\n  client message: ";
            
        }
        msg += "\"" + chkword[0];
        for(int i =1; i < 5; i++){
            msg += "," + chkword[i];
        }
        for(int i =0; i < 2; i++){
            if( optArray[i] !=null){
                msg += "," + optArray[i];
            }
        }
        msg += "\"";
        return msg;
        
    }
    
	/**
	 * Unregister an applet 
	 * @param cliIdentification an integer containing the unique identification
	 * of  the client
	 */
	public synchronized void unregisterApplet(int cliIdentification) {
        Integer key;
        rsAppletStatus appletRef = null; 
        StringBuffer infoString = new StringBuffer(100);
        String mType = "unknown";
        
        // create the key
        key = new Integer(cliIdentification);
        
        // Applets are keyed by the decimal string of the id.
        appletRef = (rsAppletStatus)applets.get(key.toString());
        if (appletRef != null) {
            try {
                // let the client know we are shutting down
                appletRef.shutdown();
                // If shutdown throws, the subtype name stays "unknown" in the log line below, and
                // the applet is still removed.
                mType = appletRef.getClientSubindexName();
            }
            catch (Exception e) {
                System.out.println("rsVSServer: Failed to send shutdown message to applet " + cliIdentification);
            }

            removeAppletVersion(cliIdentification);
            
            // Now clean up the memory used by the removed applet.
            Runtime r = Runtime.getRuntime();
            // Finalization and collection run before totalMemory and freeMemory are read, so the
            // logged figures reflect the removed applet.
            r.runFinalization();
            r.gc();
            
            // Build up some informational message describing how much memory is left
            infoString.append("rsVSServer: ");
            infoString.append(mType);
            infoString.append(" client (applet status) ");
            infoString.append(cliIdentification);
            infoString.append(" unregistered (");
            infoString.append(r.totalMemory());
            infoString.append(",");
            infoString.append(r.freeMemory());
            infoString.append(")");
        }
        else {
            // The FCP connect records of this id are deleted below even when no applet was found.
            infoString.append("rsVSServer: Failed to unregister applet status client ");
            infoString.append(cliIdentification);
        }
        
        /* Delete the records in the FCPConnect table associated with the applet */
        connectionTable.deleteFCPConnectAll(cliIdentification);
        
        // print the informational message
        rsCommon.timeStamp(infoString.toString());
	}

    public int registerApplet(rsAppletStatus ap){
        // -1 means there is no earlier identification, so a new one is assigned.
        return registerApplet2(ap,-1);
        
    }
	/**
	 * register an applet 
	 * @param ap an instance of rsAppletStatus
     * @param previousClientID client ID of previously logged-in GUI (not positive if none)
	 * @return  an integer containing the unique identification for this client 
	 */
	public int registerApplet2(rsAppletStatus ap, int previousClientID) {
	    
      
		// Generate an informational message about this connection.
		StringBuffer infoString = new StringBuffer(100);
		String mType;
		
        Integer key;
        // A positive earlier id is reused, so a reconnecting GUI keeps its identification. Any
        // applet already stored under that id is replaced.
        if (previousClientID > 0){
            key = new Integer(previousClientID);
        }
        else {
            key = assignIdentification();
        }
		mType = ap.getClientSubindexName();
		
		infoString.append("rsVSServer: ");
		infoString.append(mType);
		infoString.append(" client ");
		infoString.append(key.intValue());
		infoString.append(" registered with applet status server");
		
		rsCommon.timeStamp(infoString.toString());

		applets.put(key.toString(), ap);

		return key.intValue();
	}

    /** 
	 * assign an identification number for a client 
	 * @return a sequential number that uniquely identifies the client
	 */
	private synchronized Integer assignIdentification() {
		// Synchronized, so two callers never get the same number. Example: with serverHash 6 the
		// ids are 6, 7, 8 and so on.
		int temp = clientNumber++;
		return new Integer(serverHash + temp);
    }
    
    /**
	 * unregister a physical control unit
	 * @param sN the serial number of the physical control unit to unregister
	 */
	public synchronized void unregisterPhysicalControlUnit(String sN) {
        
        // Removing the PCU also drops its sequence number alias and disconnects it from every
        // switch. The final log line is printed even when the serial number was unknown.
        if (this.pControlUnits.containsKey(sN)) {
            String seqNo = ((rsPhysicalControlUnitImpl)pControlUnits.get(sN)).getSequenceNumber();
            pControlUnits.remove(sN);
            sequenceList.remove(seqNo);
            Enumeration keys = this.switches.keys();
            while (keys.hasMoreElements()) {
                ((rsSwitch) this.switches.get(keys.nextElement())).disconnectPhysicalControlUnit(sN);
            }

            // Now clean up the memory used by the removed rsPhysicalControlUnitImpl.
            Runtime r = Runtime.getRuntime();
            r.runFinalization();
            r.gc();
        }
		System.out.println("rsVSServerImpl: pcu = " + sN + " is unregistered.");
	}

	/**
	 * register a real control unit
	 * @param rcu the reference to the real control unit
	 * @param sN the serial number of the physical control unit serving this real control unit
	 * @param cluster the cluster number of the rcu
	 * @param ipAddress an string containing the ip address of the rcu
	 * @return a CORBA object  
	 */
	public org.omg.CORBA.Object registerRealControlUnit(rsRealControlUnit rcu,
		String sN, int cluster, String ipAddress) {
			
	    rsPhysicalControlUnit pcuref = registerRealControlUnitImpl(rcu, sN, cluster, ipAddress);

	    // This call carries no heart beat port, so the fixed default 1709 is set for the cluster.
	    if (pcuref != null){
	        // default heart beat port
	        ((rsPhysicalControlUnitImpl)pcuref).setRcuHBPort(cluster,1709);
	    }
	    
	    return pcuref;

	}

	/**
	 * register a real control unit
	 * this is similar to registerRealControlUnit except that it is to handle
	 * a registerRCU message from an updated agent.  
	 * @param rcu the reference to the real control unit
	 * @param altServerName the name or IP address of the server the rcu alternating with
	 * @param hbport the heart beat port to be used by the remote server to monitor
	 *               the heart beat of the rcu
	 * @param sN the serial number of the physical control unit serving this real control unit
	 * @param cluster the cluster number of the rcu
	 * @param ipAddress an string containing the ip address of the rcu
	 * @return status: 0 - success, 2 - rcu alternate server incorrectly configured,
	 *         -1 - failed to register the rcu
	 */
	public int registerRCU(rsRealControlUnit rcu, 
	                                   String altServerName,
	                                   int hbport,
        							   String sN, 
        							   int cluster, 
        							   String ipAddress) {

        // A mismatched alternate server name is only reported: the RCU is still registered and the
        // result is 2. A failed registration overrides it with -1.
        int result = 0;
        
		// check if rcu alternated server is as expecting.
		if (! altServerName.equals(sm.altServerName)){
			String misLog = "Warning: Misconfigured RCU agent (serial number: " + sN
                          + " , cluster " + cluster 
                          + ") . Its alternater server address " + altServerName
                          + " does not match the address of the configured alternate server: "
                          + sm.altServerName;

			
			rsCommon.timeStamp("rsVSServer: " + misLog); 
			
			notifySNMP(misLog);

			result = 2;
			
		}
		
		rsPhysicalControlUnitImpl pcuref = (rsPhysicalControlUnitImpl)registerRealControlUnitImpl(rcu, sN, cluster, ipAddress);

	    if (pcuref != null){
	        pcuref.setRcuHBPort(cluster,hbport);
	    }
	    else {
	        result = -1;
	    }
	    
        return result;
	}

	/**
     * This method is used for handling the registerRealControlUnit and registerRCU messages.  
     *   
     * register a real control unit
     * @param rcu the reference to the real control unit
     * @param sN the serial number of the physical control unit serving this real control unit
     * @param cluster the cluster number of the rcu
     * @param ipAddress an string containing the ip address of the rcu
     * @return the physical control unit, or null on failure  
     */
	public synchronized rsPhysicalControlUnit registerRealControlUnitImpl(rsRealControlUnit rcu,
		String sN, int cluster, String ipAddress) {
		// A known serial number is updated in place. A new one creates the PCU, which is given
		// taskManager, so registerTaskManager has to run first. Any exception is logged and
		// reported as null.
		rsPhysicalControlUnitImpl pcuref;
		try {
			if (pControlUnits.containsKey(sN)) {
                pcuref = (rsPhysicalControlUnitImpl)pControlUnits.get(sN);
                pcuref.updateRealControlUnit(rcu, cluster, ipAddress);
            }
			else {
				pcuref = new rsPhysicalControlUnitImpl(rcu, taskManager, this, sN, cluster, ipAddress);
				pControlUnits.put(sN, pcuref);
			}
			rsCommon.timeStamp("rsVSServer: Control Unit " + "" + sN + ", cluster "
				+ cluster + " registered");
            // Every registration and re-registration cancels the tasks held for this serial number
            // and cluster.
            taskManager.cancelTasks(sN, cluster);
            lastUpdate = new Date();
            return pcuref;
		} catch (Exception e) {
		    System.out.println("rsVSServerImpl: catch exception in registerRealControlUnit");
		    e.printStackTrace();
		}
		return null;
	}

	/**
	 * register a sequence number
	 * a unique alias for the serial number needs to be managed in a global scope
	 * @param seqNumber a String containing a unique sequence number
	 * @param sN a String containing the serial number
	 */
	public void registerSequenceNumber(String seqNumber, String sN) {
	    registerSequenceNumberImpl(seqNumber, sN);
	}

	/**
	 * register a sequence number
	 * a unique alias for the serial number needs to be managed in a global scope
	 * @param seqNumber a String containing a unique sequence number
	 * @param sN a String containing unique serial number
	 */
	public void registerSequenceNumberImpl(String seqNumber, String sN) {
		if (sequenceList.contains(seqNumber)) {
			sequenceList.remove(seqNumber);
		}
		// Hashtable.put replaces an earlier serial number for the same sequence number. A null
		// argument throws NullPointerException.
		sequenceList.put(seqNumber, sN);
    }
    
	/**
	 * get the version string of the alternate server
	 * @return the version string, or "undefined" if no alternate server is available
	 */
	public String getAltServerVersionString() {
	    // The alternate server getters return a fixed placeholder unless all three alternate
	    // references are set. Until then altServerVersion may still hold data from an earlier
	    // registration.
	    if (isAltServerAvailable())
	        return altServerVersion.getCreateString(1);
	    else
	        return "undefined";
	}
	
	/**
	 * get the version of the alternate server
	 * @return the version, or null if no alternate server is available
	 */
	public rsVersion getAltServerVersion() {
	    if (isAltServerAvailable())
	        return altServerVersion;
	    else
	        return null;
	}

	/**
	 * set the version of the alternate server
	 * @return true - version set, false - no alternate server is available
	 */
	public boolean setAltServerVersion(int requesterType, String versionStr) {
	    // The version is stored only while references to the alternate server exist.
	    if (isAltServerAvailable()){
	        altServerVersion = new rsVersion(requesterType, versionStr);
	        return true;
	    }
	    else {
	        return false;
	    }
	}
	
	/**
	 * get the create string of the alternate server's version
	 * @return the create string, or "undefined" if no alternate server is available
	 */
	public String getAltServerCreateString() {
	    if (isAltServerAvailable())
	        return altServerVersion.getCreateString();
	    else
	        return "undefined";
	}
	
	/**
	 * get the level name of the alternate server
	 * @return the level name, or "unknown" if no alternate server is available
	 */
	public String getAltServerSubindexName() {
	    if (isAltServerAvailable())
	        return altServerVersion.getVersionSubindexName();
	    else
	        return "unknown";
	}
	
	/**
	 * get the requester ID of the alternate server
	 * @return the requester ID, or -1 if no alternate server is available
	 */
	public int getAltServerRequesterID() {
	    if (isAltServerAvailable())
	        return altServerVersion.getRequesterID();
	    else
	        return -1;
	}

	/**
	 * does the alternate server have the specified feature
	 * @return true - feature present, false - feature absent or no alternate server is available
	 */
	public boolean hasAltServerFeature(int feature) {
	    if (isAltServerAvailable())
	        return altServerVersion.hasFeature(feature);
	    else
	        return false;
	}

    /**
     * set the status of the alternate server
     * @param status see getAltServerStatus
     */
    private void setAltServerStatus(int status) {
        altServerStatus = status;
    }

    /**
     * get the status of the alternate server
     * @return 0 - no alternate server is configured
     *         1 - alternate server has registered with this server
     *         2 - alternate server is configured but not registered
     *         3 - alternate server is misconfigured
     */
    public int getAltServerStatus() {
        return altServerStatus;
    }

    /**
     * reset the status of the alternate server depending on whether
     * an alternate server is configured
     */
    private void resetAltServerStatus() {
        // Status 2 means configured but not yet registered. registerWithAltServer later moves it
        // to 1 or 3.
        if (sm.alternateServerSpecified){
            setAltServerStatus(2);
        }
        else {
            setAltServerStatus(0);
        }
    }

	/**
	 * lookup the serial number using the sequence number
	 * @param seqNumber the sequence number
	 * @return a String containing the serial number, or the sequence number if it is unknown
	 */
	public String lookupSerialNumber(String seqNumber) {
		// An unknown sequence number is returned unchanged, so callers may pass either a sequence
		// number or a serial number.
		if (!sequenceList.containsKey(seqNumber)) {
			return seqNumber;
		} else {
			return (String) (sequenceList.get(seqNumber));
		}
    }
    
	/**
	 * register a switch
	 * @param sNum the serial number of the switch
	 * @param imbedCode the embedded code level
	 * @param loadCode the load code level
	 * @param apar the APAR level
	 * @return a CORBA object
	 */
	public org.omg.CORBA.Object registerSwitch(String sNum, String imbedCode,
		String loadCode, String apar) {
		return registerSwitchImpl(sNum, imbedCode, loadCode, apar);
	}

	/**
	 * register a switch
	 * @param sNum the serial number of the switch
	 * @param imbedCode the embedded code level
	 * @param loadCode the load code level
	 * @param apar the APAR level
	 * @return a rsSwitchImpl object
	 */
	public synchronized rsSwitchImpl registerSwitchImpl(String sNum, String imbedCode, 
        String loadCode, String apar) {

		rsSwitchOperations sref = null;
		// An already known switch keeps its first code levels. The new values are ignored and
		// nothing is logged, but lastUpdate still changes.
		if (switches.containsKey(sNum)) {
			sref = (rsSwitchImpl)switches.get(sNum);
		} else {
			sref = new rsSwitchImpl(sNum, imbedCode, loadCode, apar);
			switches.put(sNum, sref);
			rsCommon.timeStamp("rsVSServer: Switch "+ sref.getSequenceNumber() + " registered");
		}
		lastUpdate = new Date();
		return (rsSwitchImpl)sref;
	}

	/**
	 * get the number of physical control units
	 * @return the number of physical control units
	 */
	public int getNumberOfPhysicalControlUnits() {
		return pControlUnits.size();
	}

	/**
	 * get the number of switches
	 * @return the number of switches
	 */
	public int getNumberOfSwitches() {
		return switches.size();
	}

	/**
	 * get the number of hosts
	 * @return the number of hosts
	 */
	public int getNumberOfHosts() {
		return hostList.size();
	}

	/**
	 * get physical control unit on specified index
	 * @param index an integer of index into the internal Hashtable
	 * @return a CORBA Object the physical control unit of the index
	 */
	public org.omg.CORBA.Object getPhysicalControlUnit(int index) {
		// Walks the Hashtable order, which is neither registration order nor sorted and can shift
		// when entries are added. An index that is not below the size throws
		// NoSuchElementException.
		Enumeration enumK = pControlUnits.keys();
		for (int i = 0; i < index; i++) {
			enumK.nextElement();
		}
		String name = (String) (enumK.nextElement());
		return (rsPhysicalControlUnitImpl) (pControlUnits.get(name));
	}

	/**
	 * get all physical control units
	 * @return an array of rsPhysicalControlUnit objects (one per PCU)
	 */
	public rsPhysicalControlUnit[] getAllPhysicalControlUnits() {
		// The array is sized from size() before enumerating. An empty table gives an empty array.
		rsPhysicalControlUnit[] allpcu = new rsPhysicalControlUnit[pControlUnits.size()];
		
		Enumeration enumK = pControlUnits.keys();
		
		int i = 0;
		
		while( enumK.hasMoreElements() ) {
			String name = (String) (enumK.nextElement());
			allpcu[i++] = (rsPhysicalControlUnit) (pControlUnits.get(name));
		}
		
		return allpcu;
	}

	/**
	 * get physical control unit on specified Name
	 * @param name a String containing the Name in the pControlUnits hash table
	 * @return a CORBA Object the physical control unit of the specified name on success,
	 * and null if name not found
	 */
	public org.omg.CORBA.Object getPhysicalControlUnitByName(String name) {
		return (rsPhysicalControlUnitImpl) (pControlUnits.get(name));
	}

	/**
	 * get real control unit on specified Name and cluster
	 * @param sN a String containing the Name in the pControlUnits hash table
	 * @param cl an integer containing the cluster number 
	 * @return a CORBA Object the real control unit of the specified name and cluster on success,
	 * and null if name not found
	 */
	public org.omg.CORBA.Object getRealControlUnit(String sN, int cl) {
	    rsPhysicalControlUnitOperations pcu = (rsPhysicalControlUnitImpl)(pControlUnits.get(sN));
	    if (pcu == null){
	        return null;
	    }
	    else {
	        return pcu.getRealControlUnit(cl);
	    }
	}

	/**
	 * get switch on specified index
	 * @param index an integer for index into the switches Hashtable
	 * @return a CORBA Object the switch of the index
	 */
	public org.omg.CORBA.Object getSwitch(int index) {
		// Follows the same Hashtable order as getPhysicalControlUnit.
		Enumeration enumK = switches.keys();
		for (int i = 0; i < index; i++) {
			enumK.nextElement();
		}
		String name = (String) (enumK.nextElement());
		return (rsSwitchImpl) (switches.get(name));
	}

	/**
	 * get all switches
	 * @return an array of rsSwitch objects (one per switch)
	 */
	public rsSwitch[] getAllSwitches() {
		rsSwitch[] allsw = new rsSwitch[switches.size()];
		
		Enumeration enumK = switches.keys();

		int i = 0;
		
		while ( enumK.hasMoreElements() ) {
			allsw[i++] = (rsSwitch) (switches.get (enumK.nextElement()) ); 
		}

		return allsw;
	}

	/**
	 * get switch on specified Name
	 * @param name a String containing the Name of the switch
	 * @return a CORBA Object the switch of the specified name on success,
	 * and null if name not found
	 */
	public org.omg.CORBA.Object getSwitchByName(String name) {
		return (rsSwitchImpl) (switches.get(name));
	}

	/**
	 * register the task manager of type rsTaskManager
	 * @param tm an object of rsTaskManager
	 */
	public void registerTaskManager(rsTaskManager tm) {
		taskManager = tm;
		System.out.println("rsVSServer: rsTaskManager registered");
	}

	/**
	 * get the rsTaskManager
	 * @return an object of rsTaskManager
	 */
	public org.omg.CORBA.Object getTaskManager() {
		return taskManager;
	}

	/**
	 * register the consistency group manager of type rsCGManager
	 * @param tm an object of rsCGManager
	 */
	public void registerConsistencyGroupManager(rsCGManager tm) {
		cgManager = tm;
		System.out.println("rsVSServer: rsCGManager registered");
	}

	/**
	 * get the rsCGManager
	 * @return an object of rsCGManager
	 */
	public org.omg.CORBA.Object getConsistencyGroupManager() {
		return cgManager;
	}

	/**
	 * get the server's time
	 * @return a Time string containing the current time
	 */
	public String getServerTime() {

		Date date = new Date();

		// Medium date with full time, in the default locale.
		DateFormat df = DateFormat.getDateTimeInstance(
			DateFormat.MEDIUM, DateFormat.FULL);

		return df.format(date);
	}
	
	/**
	 * Return an IDL string array containing the strings from the last FCPConnect record
	 * associated with this client and the given table name; all such records are removed
	 *  
	 * @param myClientID
	 * @param tableName
	 * @return the strings of the record, or an empty array if there is none
	 */
	public String[] getFCPConnect(int myClientID, String tableName ) {

		wbCsFCPConnect conn;
		wbCsFCPConnect connToUse = null;

		// Every record of this client with the given table name is deleted, and the one enumerated
		// last is returned.
		Enumeration conns = connectionTable.getFCPConnects(myClientID);
		while (conns.hasMoreElements()) {
			conn = (wbCsFCPConnect)conns.nextElement();
			if (conn.getTaskName().equals(tableName)) {
				// keep a reference to the last entry made with this table name 
				connToUse = conn;
				// remove all entries from the clientList with this table name
				connectionTable.deleteFCPConnect(conn);
			}
		}
		
		if (connToUse == null) return new String[0]; // IDL return value must be non-null
		else return connToUse.toStringArray();		
		
	}

    /**
     * clear the alternate server references, mark the alternate server
     * as misconfigured and request the heart beat to stop
     */
    private void setServerMisConfigured() {
        // Clearing the references first makes isAltServerAvailable false before the status becomes
        // 3. The stop request goes through the class, not through one monitor.
        setAltServerRef(null, null, null);

        setAltServerStatus(3);

        rsHeartBeatMonitor.setRequestStopHBFlag(true);
    }
    
    /**
     * register this server with the alternate server
     * 
     * @return 0 - a registration is already in progress
     *         1 - registration successful
     *        -1 - registration failed
     */
    public int notifyAltServer() {
        
        // The result is 1 only when the version check and the registration both succeed; a failed
        // reference lookup or check leaves -1. An answer of 1 from the version check also asks the
        // heart beat to stop.
        int r;
        rsVSServer altServer = null;
        // assume the worst
        r = -1;
        
        // serverRegisterInProgress is true when this system is registering with the alternate.
        if (serverRegisterInProgress != true){
            // attempt to register with the alternate server
            serverRegisterInProgress = true;
            try {

            altServer = getAltServerRef();
            if (altServer != null){
                int versionCheck = checkAltServerVersion(altServer);
                if (versionCheck == 0){
                    // version check successful
                    if (registerWithAltServer(altServer)){
                        r = 1;
                    }
                }
                else if (versionCheck == 1){
                    rsHeartBeatMonitor.setRequestStopHBFlag(true);
                }
            }
            } finally {
                // Reset in finally, so an exception does not block every later attempt.
                serverRegisterInProgress = false;
            }
        }
        else {
            // returning 0 means our caller can retry this method later.
            r = 0;
        }
        
        return r;
    }

    /**
     * get a reference to the alternate server through its name server
     * 
     * @return the alternate server, or null if it could not be found
     */
    private rsVSServer getAltServerRef() {
        
        rsVSServer altServer = null;
        
        System.out.println(
            "rsVSServerImpl: " +
            "Connecting to " +
            sm.altServerName + " ORB name server...");

        // Element 1 is the stringified alternate rsVSServer reference, or "undefined" when the
        // name server has none.
        String[] remoteInfo = 
            rsRegister.getNameServerInformation(sm.altServerName, sm.nameServerPort, false);
        

        if (!remoteInfo[1].equals("undefined")){
            // narrow throws when the object is not an rsVSServer. notifyAltServer has no catch, so
            // that exception reaches its caller.
            altServer = 
                rsVSServerHelper.narrow( orb.string_to_object( remoteInfo[1] ) );
    
            System.out.println("rsVSServerImpl: " +
                               "Got reference to alternate rsVSServer");
        }
        return altServer;
    }
    
    /**     
     * @param altServer primary server's or backup server's rsVSServer ref
     * @return
     *      true  registered with alternate 
     *      false failed to register with the alternate server
     */
    private boolean registerWithAltServer(rsVSServer altServer) {

        // The role to register in follows the alternate's subtype, stored by
        // checkAltServerVersion. 512 means dual active. 256 is a lower level backup and needs this
        // server to be primary. 0 is a lower level primary and needs this server to be backup. A
        // role that does not fit marks this server misconfigured.
        boolean ok = true;
        String msg;
        String logMsg2 = null;
        
        msg = "rsVSServerImpl: ";
        try{

          // Check for dual active, backup or primary
          if( altServerVersion.getVersionSubtype() == 512){
                int status = altServer.registerDualActiveServer(sm.serverName,
                        getServerTime(), this, sm.isPrimary());
                // Status 2 from the alternate means it found the configuration inconsistent. This
                // side then records status 3 and writes the error log.
                if ( status == 0){
                    msg = msg +
                        "Server successfully registered with alternate server";
                    logMsg2 = "rsVSServerImpl: alternate server's time " +
                                    altServer.getServerTime();
                }
                else if (status == 2){
                    setServerMisConfigured();
                    msg = msg + 
                            "Server misconfigured, " +
                            "failed to register with alternate server";
                    wbCsUtil.writeLog(rsServer.getErrorLog(), msg +
                        " " + sm.altServerName);
                    ok= false;
                }
                else {
                    msg = msg + 
                          "Server failed to register with alternate server";
                    ok= false;
                }
            }
                
            else if( altServerVersion.getVersionSubtype() == 256){
                if( sm.isPrimary() == false){
                 /*
                  * this condition indicates a misconfigured system,
                  * so set server status to indicate misconfiguration
                  * and notify operator
                  */
                  setServerMisConfigured();
                  msg = msg + "Server misconfigured, " +
                     "failed to register with lower level backup server";
                  wbCsUtil.writeLog(rsServer.getErrorLog(), msg +
                     " " + sm.altServerName);
                  ok = false;
                }
                else if (altServer.registerPrimaryServer(sm.serverName, this) == false){
                    setServerMisConfigured();
                    msg = msg + "Server failed to register with lower level bakup server";
                    ok = false;
                }
                else{
                    msg = msg + "Server successfully registered with lower level backup server";
                }
            }
            else if( altServerVersion.getVersionSubtype() == 0){
                // Against a lower level primary the heart beat is stopped whether or not the roles
                // fit.
                rsHeartBeatMonitor.setRequestStopHBFlag(true);
                if( sm.isPrimary() == true){
                   /*
                   * this condition indicates a misconfigured system,
                   * so set server status to indicate misconfiguration
                   * and notify operator
                   */
                  setServerMisConfigured();
                  msg = msg +
                          "Server misconfigured, " +
                          "failed to register with lower level primary server";
                  wbCsUtil.writeLog(rsServer.getErrorLog(), msg +
                       " " + sm.altServerName);
                  ok = false;
                }
                else if (altServer.registerBackupServer(sm.serverName, this) == false){
                    setServerMisConfigured();
                    msg = msg +
                                 "Server failed to register with lower" +
                                 "level primary server";
                    ok = false;
                }
                else {
                    msg = msg + 
                    "Server successfully registered with lower level primary server";
                }
            }
            else {
                // we have a type, but we don't know what is.
                msg += "Server failed to register with unknown alternate server type";
                ok = false;
            }
        }
        catch( Exception e){
            e.printStackTrace();
            msg += "Server failed to register because of Java exception";
            ok = false;
        }
        rsCommon.timeStamp(msg + " " + sm.altServerName);
        if( logMsg2 != null){
            rsCommon.timeStamp(logMsg2);
        }
        
        // Only on success does the status become 1, the references get saved without narrowing
        // again, and tasks get synchronized if this server is primary. On failure all three
        // references are cleared, so isAltServerAvailable stays false.
        if (ok) {
            setAltServerStatus(1);

            // save the other server's references
            saveAltServerRef(altServer, false, "alternate");
            // telling task manager to synchronize all local tasks state with alternate server
            synchronizeTasks();
        }
        else {
            // force the alternate server to null
            setAltServerRef(null, null, null);
            
        }
        return ok;
    }

    /**
     * Register with the alternate server until its version is known.
     *  
     * @param altServer
     * @return
     *     0 - alternate server version saved
     *     1 - told to shut down by the alternate server
     *    -1 - the alternate server could not be called
     */
    private int checkAltServerVersion(rsVSServer altServer) {
        
        // Sends registerServer strings to the alternate until it accepts. Going by the messages
        // printed below, requester ID 1 asks as primary, 257 as backup and 513 as dual active, and
        // the ID is switched when the alternate's subtype calls for another role. There is no
        // retry limit.
        rsVersion requesterVersion;
        rsVersion remoteVersion;
        String requesterName = null;

        int fmt;
        int lastAction;
        int requesterID;
        int[] valueArray;
        int waitTime;
        
        String request;
        String value;
        String parmArray[];

        // The first attempt uses requester ID 1 in format 101.
        requesterVersion = new rsVersion(1,null);
        remoteVersion = new rsVersion(257,null);
        requesterID = requesterVersion.getRequesterID();
        requesterName = requesterVersion.getVersionSubindexName();
        remoteVersion.getVersionSubindexName();

        valueArray = new int[4];
        parmArray = new String[] {"", "", "", "", "", "", "", "", "", ""};
        
        // the official string format type
        fmt = 101;

        waitTime = 0;
        lastAction = -100;
        
        // keep re-trying as long as appropriate
        for( int retries = 0; ;retries++){
        
              /*
               * only the first two of every ten requests print messages
               */
              boolean loud = (retries % 10) < 2;
    
              // Only attempts 0, 1, 10, 11, 20, 21 and so on print their strings, so an endless
              // retry does not flood the console.
              request = rsRegister.buildSrvFmtString(fmt, requesterID, 
                                                 sm.serverName, loud);
              
                try{
                    // Any remote exception ends the loop with -1, and notifyAltServer then reports
                    // failure.
                    value = altServer.registerServer(request);
                }
                catch( Exception e){
                    e.printStackTrace();
                    String detail = e.getMessage();
                    if( (detail != null) &&
                        (detail.length() != 0) ){
                        System.out.println("rsVSServerImpl: detailed message: \"" +
                            detail + "\"");
                    }
                    rsCommon.timeStamp("rsVSServerImpl: " +
                           "Server failed to register because of Java exception");
                    return -1;
                }
    
                // [0] status, [1] action, [2] format, [3] wait time
                valueArray = rsRegister.parseSrvFmtString(fmt, value, valueArray, parmArray, loud);
                // parmArray[1] is taken as the alternate's requester ID and parmArray[2] as its
                // version string. Both are read only from a non-negative answer.
                if ( valueArray[0] >= 0){
                    remoteVersion.setVersion(parmArray[2]);
                    
                    int id;
                    // An alternate with feature 17 is taken as dual active (513) whatever ID it
                    // sent. An unparsable ID becomes -100.
                    if (remoteVersion.hasFeature(17)){
                        id = 513;
                    }
                    else {
                        try {
                            id = Integer.parseInt(parmArray[1]);
                        }
                        catch(Exception e) {
                            id = -100;
                        }
                    }
                    
                    remoteVersion.setRequesterID(id);
                    
                    remoteVersion.getVersionSubindexName();
                }
    
                // A positive status is acceptance. The alternate's version and ID are copied into
                // altServerVersion, which registerWithAltServer uses to pick the role.
                if (valueArray[0] > 0 ) {
                    altServerVersion.setVersion(remoteVersion.getCreateString());
                    altServerVersion.setRequesterID(remoteVersion.getRequesterID());
                    return 0;
                }
    
                /*
                 * Handle good returns that lead to
                 * changes in requester type
                 */
                else if (valueArray[0] == 0){
    
                    // Status 0 is a refusal that asks for another role. Each case switches to the
                    // ID matching the alternate's subtype and retries at once. Any other subtype
                    // waits the time the answer gives.
                    switch (remoteVersion.getVersionSubtype()){
                    case 0:
                        if( requesterVersion.isVersionSubtype(0) ){
                            requesterID = 257;
                            System.out.println("rsVSServerImpl: " +
                                "Registering as " +
                                "primary server failed. " +
                                "Try registering as backup");
                        }
                        waitTime = 0;
                        break;
    
                    case 256:
                        if( requesterVersion.isVersionSubtype(256) ){
                            requesterID = 1;
                            System.out.println("rsVSServerImpl: " +
                                "Register as backup server failed.  " +
                                "Try to register as primary server");
                        }
                        waitTime = 0;
                        break;

                    case 512:
                        if( (requesterVersion.isVersionSubtype(512) ) == false){
                            requesterID = 513;
                            System.out.println("rsVSServerImpl: " +
                                     "Try to register as dual active server.");
                        }
                        waitTime = 0;
                        break;
                    
                    default:
                   // A change of action is always printed, even on a quiet attempt.
                   if( loud || (lastAction != valueArray[1])){
                       System.out.println("rsVSServerImpl: " +
                           requesterName + " server failed to register, will retry");
                   }
                   waitTime = valueArray[3] ;
                   break;
                  }
                    
                  requesterVersion.setRequesterID(requesterID);
                  requesterName = requesterVersion.getVersionSubindexName();
                   
                  /**
                   * On retry start at level release (100)
                   */
                  if (retries != 0 && valueArray[1] == 0 && valueArray[2] == 101 && 
                      valueArray[3] == 0){
                      // From the second attempt on, an answer of status 0, action 0, format 101
                      // and no wait drops this side to format 100 for all later attempts.
                      fmt = 100;
                  }
              }
            else {
                // Action -1 means the alternate told this server to stop; the caller then asks the
                // heart beat to stop. Action 3 takes the format and wait time from the answer. Any
                // other negative answer retries with the previous wait time.
                if( valueArray[1] == -1){
                    rsCommon.timeStamp("rsVSServerImpl: " +
                         requesterName + " server failed to register" + 
                         " with " + sm.serverName + " server" +
                         ", told to die");
                    return 1;
                }
                if (valueArray[1] == 3){
                    if( loud || (lastAction != valueArray[1])){
                        System.out.println("rsVSServerImpl: " +
                          requesterName + " server failed to register due to communications");
                   }
                    fmt = valueArray[2];
                    waitTime = valueArray[3] ;
                }
            }
            lastAction = valueArray[1];
    
                try{
                    // The wait time is in seconds. A wait of zero retries at once, and an
                    // interrupt only cuts the wait short.
                    if( waitTime > 0){
                        Thread.sleep(waitTime * 1000L);
                    }
                }
                catch( Exception e){
                    /*
                     * do nothing
                     */
                }
        }
    }

    /**
     * save reference to a rsVSServer object
     * @param altServer a rsVSServer object
     * @param resolveObject true - narrow altServer first
     *                      false - altServer is already narrowed
     * @param type - type of server
     * @return true - successfully set alternate server reference
     *         false - failed to set alternate server reference
     */
    private boolean saveAltServerRef(rsVSServer altServer,
                                            boolean resolveObject, 
                                            String  type){
    
        // The three references are set together. A failure on any one of them stores null for all
        // three, so isAltServerAvailable never sees a partial set.
        boolean    status = true;
        rsVSServer savedAltServer;
        rsTaskManager savedAltTaskManager;
        rsCGManager savedAltCGManager;
        String msg1 = null;
        msg1 = "rsVSServerImpl: ";
        String msg2=null;
    
        // try to save the other server's reference
        try{
            // A reference received through a remote call is narrowed first. registerWithAltServer
            // passes one that getAltServerRef already narrowed.
            if( resolveObject){
                savedAltServer =
                rsVSServerHelper.narrow( altServer );
                msg2 = "Got reference to " + type + " rsVSServer";
                System.out.println(msg1 + msg2);
            }
            else{
                savedAltServer = altServer;
            }
    
            // we should also get the taskmanager reference
            savedAltTaskManager =
                 rsTaskManagerHelper.narrow(
                        savedAltServer.getTaskManager());
    
            msg2 = "Got reference to " + type + " rsTaskManger";
            System.out.println(msg1 + msg2);
    
            savedAltCGManager =
                 rsCGManagerHelper.narrow(
                        savedAltServer.getConsistencyGroupManager());
    
            msg2 = "Got reference to " + type + " rsCGManger";
            System.out.println(msg1 + msg2 );
    
        }
        catch (Exception e){
    
            status = false;
            System.out.println(msg1 +
               "Failed to get references to the " + type +" server");
           
            savedAltTaskManager = null;
            savedAltCGManager   = null;
            savedAltServer      = null;
            e.printStackTrace();
        }
        setAltServerRef(savedAltServer,
                        savedAltTaskManager, savedAltCGManager);
    
        return status;
    }
    
    /**
     * set references to the other server, the task manager and CG manager 
     * @param altServer rsVSServer object
     * @param altTaskManager rsTaskManager task manager
     * @param altCGManager rsCGManager CG manager
     */
    public void setAltServerRef(
                    rsVSServer altServer, 
                    rsTaskManager altTaskManager,
                    rsCGManager     altCGManager){
    
        // Stored on the main server object, which is where isAltServerAvailable looks.
        sm.altServer = altServer;
    
        sm.altTaskManager = altTaskManager;
        
        sm.altCGManager = altCGManager;
    }
    
    /***
     * Reset alt server state. The references to the alternate server,
     * task manager and CG manager are cleared and the status is reset. 
     */
    public void resetAltServerState() {
        
        // reset references and states
        setAltServerRef(null, null, null);
        resetAltServerStatus();
        
    }
    
    /**
     * start the heart beat monitor to the alternate server unless it is
     * already running
     */
    public synchronized void startHBAltServer() {
        
        // alternate server HB monitor already exists?
        if (hbAltServerMonitor == null){
            // The message servers are created with the first monitor and shared by every later
            // one.
            msgHBServer = new rsMsgHeartBeatServer( 
                    sm, (rsTaskManagerImpl) taskManager, this);
            msgHBServerVer = new rsMsgHBServerVersion(
                    sm, (rsTaskManagerImpl) taskManager, this);
        }
        // multiple starts is an error
        if (hbAltServerMonitor== null || !hbAltServerMonitor.isAlive()){
    
            // make sure the heart beat stop flag is in correct state, then start the thread
            rsHeartBeatMonitor.setRequestStopHBFlag(false);
            
            // The stop flag is static and may still be set by a misconfiguration or an earlier
            // stop request, so it is cleared before the new monitor starts. A monitor that is
            // still alive is left running and no second one is made.
            hbAltServerMonitor = new rsHeartBeatMonitor(sm.altServerName, 
                                   1710, 
                                   msgHBServer, msgHBServerVer, 300000, 30*60000);
    
            hbAltServerMonitor.start();
        }
    }
    
    /**
     * return the flag indicating whether another server is available. 
     *  
     * @return true - references to the alternate server, its task manager
     *                and CG manager are set
     *         false - alternate server is not known or possibly down
     */
    public boolean isAltServerAvailable() {
        // saveAltServerRef and setAltServerRef(null, null, null) set and clear these three
        // together.
        if ((sm.altServer != null) &&
            (sm.altTaskManager != null) &&
            (sm.altCGManager != null)){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Register another server as dual active alternate server.
     *  
     * @param pare remote server's name or IP address.
     * @param con remote server's time.
     * @param altServer remote server
     * @param altServerIsPrimary true if the remote server runs as primary
     * 
     * @return 0 - registered
     *        -1 - failed to get the references of the remote server
     *         2 - servers are misconfigured
     */
    public int registerDualActiveServer(String pare, String con, rsVSServer altServer, boolean altServerIsPrimary) {
        
        // Accepted only when the two servers have different roles and pare matches the configured
        // alternate name. A matching address with the same role also marks this server
        // misconfigured. A foreign address is only refused and logged.
        int rc;
        // 0 if the two servers have different roles
        int sameRole = (sm.isPrimary() != altServerIsPrimary)? 0: 1;
        
        // compare addresses
        int identical = rsCommon.compIPAddr(sm.altServerName, pare) == 0? 1: 0;

        if ((sameRole == 0) && (identical != 0)) {

            // The reference arrives through a remote call and is narrowed before it is stored.
            if ( saveAltServerRef(altServer, true,"alternate") ){
                rsCommon.timeStamp("rsVSServer: alternate server " + pare +
                                   " now up and running. " +  "The alternate server local time: " + con);
                /* start heart beat monitoring */
                startHBAltServer();
                // if running as a secondary, make sure tasks don't display
                if (!sm.isPrimary()){
                    ((rsTaskManagerImpl) taskManager).resetAltServerTaskObjects();
                }

                // telling task manager to synchronize all local tasks state with alternate server
                synchronizeTasks();
                rc = 0;
            }
            else {
                rc = -1;
            }

        }
        else {
            String warnMsg = getMisConfigServerMsg(pare, altServerIsPrimary);
            rsCommon.timeStamp("rsVSServerImpl: " + warnMsg);

            wbCsUtil.writeLog(rsServer.getErrorLog(), warnMsg);
            notifySNMP(warnMsg);
            if ((sameRole != 0) && (identical != 0) ){
                // both servers have the same role,
                // so set server status to indicate misconfiguration
                setServerMisConfigured();

            }
            rc = 2;
        }
        return rc;

    }

    
    /**
     * serverA names the primary role and serverB the backup, as the two choices below show. The
     * configured alternate is expected in the role opposite to this server's.
     */
    public String getMisConfigServerMsg(String pare, boolean altServerIsPrimary){
        String reason, reason2,reason3,reason4,str ;
        reason = (altServerIsPrimary)? "serverA":"serverB";
        reason2 = sm.isPrimary()? "serverB": "serverA";
        reason3 = 
            "Server misconfigured, " +
            "refuse to register alternate server " + pare + " as " + 
            reason + ". ";

        if (sm.alternateServerSpecified){
            reason4 = "Configured alternate server is " + sm.altServerName + " as " +
                    reason2 + ". ";
        }
        else {
            reason4 = "No alternate server is configured.";
        }
        str = reason3 + reason4;
        return str;
        
    }
    
    /**
     * Empty body. Every caller also logs or time-stamps the same text.
     */
    public void notifySNMP(String str){
    }


    /**
     * Register the primary server with this backup server.
     *  
     * @param pare remote server's name or IP address.
     * @param altServer remote server
     * 
     * @return true - registered
     *         false - failed or misconfigured
     */
    public boolean registerPrimaryServer(String pare, rsVSServer altServer) {
        
        boolean status;
        // Accepted only when this server is backup and pare matches the configured alternate. A
        // primary with the right address marks itself misconfigured, since both sides would then
        // be primary.
        int primary = sm.isPrimary() ? 1: 0;
        
        // compare addresses
        int identical = rsCommon.compIPAddr(sm.altServerName, pare) == 0? 1: 0;
        
        if ((primary == 0) && (identical != 0)) {
            // update references of alternate server
    
            if ( saveAltServerRef(altServer , true, "primary") ) {
                // success
                rsCommon.timeStamp("rsVSServer: Primary server " + pare + " now up and running");
                // A backup with a registered primary asks its heart beat to stop and resets its
                // alternate task objects.
                rsHeartBeatMonitor.setRequestStopHBFlag(true);

                ((rsTaskManagerImpl) taskManager).resetAltServerTaskObjects();
                status = true;
            }
            else {
                status = false;
            }
        }
        else {
            String warnMsg = getMisConfigServerMsg(pare, true);
            rsCommon.timeStamp("rsVSServerImpl: " + warnMsg);
            wbCsUtil.writeLog(rsServer.getErrorLog(), warnMsg);
            notifySNMP(warnMsg);
            if ((primary != 0) && (identical != 0) ){
                // if this server is primary
                // it indicates a misconfigured system,
                // so set server status to indicate misconfiguration
                setServerMisConfigured();
            }
            status = false;
            
        }
        return status;
    
    }

    /***
     * Register the backup server with this primary server.
     * 
     * @param pare remote server's name or IP address.
     * @param altServer remote server
     * 
     * @return true - registered
     *         false - failed or misconfigured
     */
    public boolean registerBackupServer(String pare, rsVSServer altServer) {
        
        // Mirror of registerPrimaryServer. This side must be primary, so on success it starts the
        // heart beat to the backup and pushes its task states.
        int backup = sm.isPrimary()? 0: 1;
        
        /**
         * Compare addresses
         */
        int identical = rsCommon.compIPAddr(sm.altServerName, pare) == 0? 1: 0;
        
        boolean status;
        if ((backup == 0) && (identical != 0)) {

            // update references of alternate server
            if ( saveAltServerRef(altServer, true, "backup")){
                // success

                rsCommon.timeStamp("rsVSServer: Backup server " + pare + " now up and running");

                // start the heart beat on this server to talk to alternate
                startHBAltServer();
     
                // sync up tasks
                synchronizeTasks();
                status = true;
            }
            else {
                status = false;
            }


        }
        else {
            String warnMsg = getMisConfigServerMsg(pare, false);
            rsCommon.timeStamp("rsVSServerImpl: " + warnMsg);

            wbCsUtil.writeLog(rsServer.getErrorLog(), warnMsg);
            notifySNMP(warnMsg);
            if ((backup != 0) && (identical != 0) ){
                // if this server is backup
                // it indicates a misconfigured system,
                // so set server status to indicate misconfiguration
                setServerMisConfigured();
            }
            status = false;

        }
        return status;
    }


    /**
     * Process registerServer message
     */
    public String registerServer(String instr) {
        
        // Answers the alternate server's registration string, in the same layout as
        // registerClient. Success gives status 1. A refusal sends status -1, or, for some parse
        // errors, status 0 with detail 0 or 900.
        String mType = null;

        // these message components are provided by the caller
        String srvrVers = null;
        String srvrIP = null;
        
        int versionRelease;
        int versionIndex;
        int fmt;
        int requesterID;
        
        // a message is almost always returned
        String logMsg = null;
        
        String[] parmArray = new String[2];
        // [0] status, [1] detail, [2] format number, [3] requester type
        int[] valueArray = new int[4];
        
        // if an entry exists here, it is assumed that error messages
        // and error counts are being maintained for the given server
        int errorInfoArray[] = null;
        
        rsVersion requester = null;
        
        // Detail codes match parseClientFmtString. 102 is added below for an address that is not
        // the configured alternate.
        logMsg = parseServerFmtString(instr, valueArray, parmArray);
        fmt      = valueArray[2];
        srvrIP   = parmArray[1];
        srvrVers = parmArray[0];
        requester = new rsVersion(valueArray[3], srvrVers);
        versionRelease = requester.getVersionRelease();
        mType = requester.getVersionSubindexName();
        versionIndex = requester.getVersionIndex();

        if (valueArray[0] == 0){
            
            String trailer = "\n  requester message: \"" + instr + "\"";

            // the requester must be the configured alternate server
            if( sm.altServerName.equals(srvrIP) == false){
                // The address sent must equal the configured alternate name as text; no name
                // resolution is done.
                String warnMsg = null;
                
                warnMsg = "rsVSServer: " + mType
                    + " server failed to register ";
                warnMsg += "because address does not match required" +
                    " address for alternate server";
                
                valueArray[0] = -1;
                valueArray[1] = 102;
                notifySNMP(warnMsg);
                logMsg = warnMsg + trailer;
            }
            else if (requester.isVersionStringType(2) ||
                     requester.hasFeature(4)){
                logMsg = null;
            }
            else {
                // Same rule as for clients: two or more releases below is refused with detail 100,
                // while one below or any level above is only logged.
                int compType = rsVersion.cmpVersionRelease(rsVersion.RELEASE_G5,versionIndex, requester.getVersionNumber());

                // only a too great difference of versions is refused
                if (compType == 0) {
                    // identical release levels
                    logMsg = null;
                }
                else if (compType < 0) {
                    compType = -compType;
                    if (compType > 1) {
                        logMsg = "rsVSServer: " + mType
                                        + " server failed to register "
                                        + "because difference in code levels is too great"
                                        + trailer;
                        valueArray[0] = -1;
                        valueArray[1] = 100;
                    }
                    else {
                        logMsg = "rsVSServer: warning: " + mType
                                        + " server's code level is below this server's level"
                                        + trailer;
                        rsCommon.timeStamp(logMsg);
                    }
    
                }
                else {
                    logMsg = "rsVSServer: warning: " + mType
                                    + " server's code level above this server's level"
                                    + trailer;
                    rsCommon.timeStamp(logMsg);
                }
            }

            if( valueArray[0] == 0){
                
                // a server with this feature registers as dual active (513)
                if ( requester.hasFeature(17) ){
                    // Done before the version is stored, so altServerVersion reports the dual
                    // active ID.
                    requester.setRequesterID(513);
                    mType = requester.getVersionSubindexName();
                }
                
                altServerVersion.setVersion(requester.getCreateString());
                altServerVersion.setRequesterID(requester.getRequesterID());

                // success
                valueArray[0] = 1;

                rsCommon.timeStamp("rsVSServer: " + mType + " server registered");

            }

        }

        // Same counter rules as in registerClient.
        if (valueArray[0] >= 0){
            if ( versionIndex >= 0 && (errorTable[versionIndex] != null)
                 && ((errorInfoArray = (int[])errorTable[versionIndex].get(srvrIP)) != null) ){
                // the server registered successfully, clear the error counter
                errorInfoArray[0] = 0;
            }
        }
        else if (valueArray[0] < 0){
            // server failed to register successfully
            
            if ( (versionIndex == -1) || (srvrIP == null) ){
                rsCommon.timeStamp(logMsg);
                // Cleared, so the retry rule below treats this failure as having no counter.
                errorInfoArray = null;
            }
            else {
                // update the error count
                if (errorTable[versionIndex] != null){
                    errorInfoArray = (int[])errorTable[versionIndex].get(srvrIP);
                }
                if (errorInfoArray == null){
                    // first time we have failed to register this server
                    errorInfoArray = new int[2];
                    errorInfoArray[0] = valueArray[1];
                    errorInfoArray[1] = 0;
                    errorTable[versionIndex].put(srvrIP, errorInfoArray);
                }
                else {
                    // determine if the error is different from before
                    if (errorInfoArray[0] != valueArray[1]){
                        errorInfoArray[0] = valueArray[1];
                        errorInfoArray[1] = 0; 
                    }
                    else {
                        errorInfoArray[1]++;
                        errorInfoArray[1] = errorInfoArray[1] % 10;
                    }
                }
                
                // only every tenth repeated error is logged
                if (errorInfoArray[1] == 0){
                    rsCommon.timeStamp(logMsg);
                }
            }
        
            // Indexes 0 and 2 to 7 are refused outright. For any other index, a parse failure
            // (detail 1 to 99) answers status 0 with detail 0 the first time and detail 900 on the
            // first repeat. From the second repeat on, and whenever there is no counter, the
            // answer is -1 with detail 0. Because the counter wraps at ten, the pattern returns
            // every ten attempts. Details of 100 and up always give -1.
            switch (versionIndex){
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                valueArray[0] = -1;
                valueArray[1] = 0;
                break;

            default:
                // a first repeated error below 100 gets one more try
                if (valueArray[1] != 0 && valueArray[1] < 100){
                    if (errorInfoArray != null && errorInfoArray[1] <= 1){
                        valueArray[0] = 0;
                        valueArray[1] = (errorInfoArray[1] == 0) ? 0 : 900;
                        break;
                    }
                    valueArray[0] = -1;
                    valueArray[1] = 0;
                    break;
                }
                valueArray[0] = -1;
                valueArray[1] = 0;
                break;
            }
        }

        // the requester ID this server answers with
        switch (requester.getVersionSubtype()){
        case 0:
            requesterID = 257;
            break;
        case 256:
            requesterID = 1;
            break;
        default:
            requesterID = 513;
            break;
        }
        
        // The ID sent back is the role the requester should take, opposite to its own subtype: 0
        // gets 257, 256 gets 1, and any other gets 513.
        return buildServerFmtString(fmt, requesterID,
                                    versionRelease, valueArray);
    }

    /**
     * Build the response to a registerServer message:
     *
     *       <format>, <requesterID>, <serverVersionInfo>, <status>, <detail>
     *
     * @param fmt format number
     * @param vType requester ID returned to the other server
     * @param versionRelease version release of the other server
     * @param values [0] status, [1] detail
     * @return String response string
     */
    private String buildServerFmtString(int fmt, int vType, int versionRelease,
                int values[]) {
        
        String version = null;
        StringBuffer response = new StringBuffer(100);
        
        // Format 100 gets the release level string. 101 and any other value are answered in 101
        // with the feature string.
        switch(fmt){
        case 100:
            // use the version release to get the proper level string 
            version = rsVersion.getVersionReleaseStringLatest(versionRelease);
            break;
        case 101:
        default:
            fmt = 101;
            version = serverVersion.getFeatureString();
            break;
        }
        
        response.append(fmt);
        response.append(",");
        response.append(vType);
        response.append(",");
        response.append(version);
        response.append(",");
        response.append(values[0]);
        response.append(",");
        response.append(values[1]);
        
        if (verbose == true){
            rsCommon.timeStamp("rsVSServer: registerServer return string \"" 
                               + response.toString() + "\"");
        }
        
        return response.toString();
    }
    
 /**
  * Parses Server input string 
  * @param instr input string
  * @param valueArray o: [0] status
  *                      [1] detail
  *                      [2] format number
  *                      [3] requester type (rsVersion)
  * @param parmArray o: [0] version string
  *                     [1] ip address
  * @return String message to be logged
  */

    private String parseServerFmtString(String instr, int valueArray[], 
                                        String parmArray[]) {
		   
        // Expected layout: format, requester type, version string, address. Only formats 100 and
        // 101 are understood, and the detail codes match parseClientFmtString.
        final int arraySize = 20;
		final int fmtMax = 101;
		String chkword[] = new String[arraySize];
		String header;
		String trailer;
		
		int fmt;
		int farg;
		int i = 0;
		StringTokenizer tok;

		header = "rsVSServer: requesting server failed to register ";
		String msg = null;

		/*
		 * create a string to be used when failing log messages
		 */
		trailer = "\n  server message: \"" + instr + "\"";

		/*
		 * assume everything failed to be successful
		 */
		valueArray[0] = -1;
		valueArray[1] = 0;
		valueArray[2] = fmtMax;
		// -1 marks the type as not yet parsed here, unlike -100 in the client parser. A refusal
		// with detail 6 sets -100.
		valueArray[3] = -1;
		
		/*
		 * chop the string up by white space and commas
		 */
		try{
			tok = new StringTokenizer(instr, " ,\n");
			i = 0;
			while ( tok.hasMoreTokens() ) {
				chkword[i] = tok.nextToken();
				i++;
			}
		}
		catch( Exception e){
			msg = header + "because of bad requesting server format string" + trailer;
			valueArray[1] = 1;
			return msg;
		}

		/*
		 * i will be zero if there was no format number
		 */
		if ( i == 0){
			msg = header + "because of a missing format number" + trailer;
			valueArray[1] = 4;
			return msg;
		}

		/*
		 * grab the format number
		 */
		try{
			fmt = Integer.parseInt(chkword[0]);
			valueArray[2] = fmt;
		}
		catch( Exception e){
			msg = header + "because of a bad format number" + trailer;
			valueArray[1] = 2;
			return msg;
		}

		switch (fmt){
		
		case 100:
		case 101:
            farg = -1;
			for( int j=0; j<2; j++ ){
				parmArray[j] = null;
			}
			
			// Tokens after the fourth are ignored.
			if( i > 4 ){
				i = 4;
			}
			else if ( i == 1 ){
				msg = header + "because of a missing requesting server type number" + trailer;
				valueArray[1] = 5;
				return msg;
			}
			boolean complete = false;
			try{
				// Falls through from the last token present down to the type number, as in
				// parseClientFmtString.
				switch (i){

				case 4:
						parmArray[1] = chkword[3];
				case 3:
						parmArray[0] = chkword[2];
				case 2:
						farg = Integer.parseInt(chkword[1]);
						break;
				default:
						break;
			    }
				if (i == 4){
					complete = true;
				}
            }
            catch (Exception e) {
            	// the missing or bad field is reported below
            }
			
			if ( !complete ){
				if (farg == -1){
					msg = header +
						  "because of a bad requesting server type number";
				}
				else if ( parmArray[0] == null ){
					msg = header +
						 "because of a missing requesting server version string";
				}
 			    else if ( parmArray[1] == null){
					msg = header + "because of a missing requesting server ip address";
				}
				else {
					msg = header + "because of unknown conversion error";
				}
				valueArray[1] = 5;
				return msg + trailer;
			}
			
			valueArray[3] = farg;
			
			rsVersion server = new rsVersion( valueArray[3],null);

			// Only version type 1 with a valid subtype is accepted as a server. On success msg is
			// null, so registerServer logs nothing extra.
			if( server.isVersionType(1)
			    && server.isVersionSubtype() == true){
                valueArray[0] = 0;
                msg = null;
                if (verbose == true){
                    rsCommon.timeStamp("rsVSServer: registerServer string \"" + instr
                                                    + "\"");
                }
				
				break;
			}	
			msg = header + "because received message was not sent by a valid server" + trailer;
			valueArray[1] = 6;
			valueArray[3] = -100;
			return msg;
			
		default:

			// Both unsupported cases get detail 3. A newer format is answered in 101.
			if( fmt > fmtMax){
				msg = header + "because the requesting server is using a higher format string";
				msg = msg + trailer;
				valueArray[2] = fmtMax;
			}
			else{
				msg = header + "because the requesting server is using a lower format string";
				msg = msg + trailer;
			}
			valueArray[1] = 3;
			break;
		}
	  return msg;
	}

	/**
	 * Synchronize the task states with the alternate server
	 */
	public void synchronizeTasks() {
	    
	    /* only primary server can do this */
	    if (isAltServerAvailable() && sm.isPrimary()) {
	        // Only the primary pushes its task states, and only while all alternate references
	        // exist. rsBackupResync runs in its own thread, so the caller does not wait for it.
	        startSyncTasks();
	    }
	}

	/**
	 * starts a thread that synchronizes the local task manager
	 * with the alternate task manager
	 */
	private void startSyncTasks() {
		
		new rsBackupResync(sm.serverName, taskManager, sm.altTaskManager).start();
		
	}
	
    /**
     * return true if the physical control unit is registered,
     * false otherwise
     */
    public boolean isRegistered(String sn) {
        
        boolean result = false;
        
        if (pControlUnits.containsKey(sn)) {
            // The PCU has been registered with this server so return true.
            result = true;
        }
        
        return result;
    }
    
    /**
     * return true if the RCU is registered,
     * false otherwise
     */
    public boolean isRCURegistered(String sn, int cluster) {
        
        rsPhysicalControlUnitImpl pcu;
        boolean result = false;
        
        pcu = (rsPhysicalControlUnitImpl)pControlUnits.get(sn);
        if (pcu == null) {
            // no pcu has been registered with this serial number so we obviously
            // don't have the RCU registered.
            result = false;
        }
        else if(pcu.getRealControlUnitImpl(cluster) != null) {
            // found PCU with serial number that matches the one passed in and further
            // more it has a RCU associated with it and it is registered
            result = true;
        }
        
        return result;
    }
    
    public void heartBeat() {
        
    }
    
    public String getLastUpdate() {
        return this.lastUpdate.toString();
    }
    
    public String getErrorLogName() {
        return rsServer.getErrorLog();
    }
    
    public String getWhichServer() {
        return sm.serverName;
    }
    
	/**
	 * get which pcu, fm num and cluster number serves the given CU serial number 
	 * @param cuSNum CU serial number
	 * @return an array of string containing the pcu serial number, the fm number,
	 * and the cluster id and the pcu serial number is "undefined" if the requested information cannot be found 
	 */
    public String[] identify(String cuSNum) {
        
        Enumeration pcuSet;
        String pcuSNum;
        rsPhysicalControlUnitImpl pcu;
        // The CU serial number is upper-cased before each PCU is asked. The first PCU whose answer
        // is not "undefined" wins, in Hashtable order. All three fields stay "undefined" when no
        // PCU knows it.
        String[] result = new String[3];
        String[] fmInfo = null;
        
        for (int i=0; i<3; i++){
            result[i] = "undefined";
        }
        
        pcuSet = pControlUnits.keys();
        while (pcuSet.hasMoreElements()){
            pcuSNum = (String)pcuSet.nextElement(); 
            pcu = (rsPhysicalControlUnitImpl)pControlUnits.get(pcuSNum);
            if (pcu == null) continue; // pcu not found for the sNum in the Hashtable
            fmInfo = pcu.identify(cuSNum.toUpperCase());
            if (!fmInfo[0].equals("undefined")){
                result[0] = pcuSNum;
                result[1] = fmInfo[0];
                result[2] = fmInfo[1];
                break;
            }
        }
        return result;

    }
    
    /**
     * register a host with the volumes that can be identified
     * @param name host's name
     * @param hostVolumes an array of strings containing host's volumes
     * @param originInfo an array of strings containing the CU serial number of each host volume
     * @param usr user name
     * @param pw user password
     */
    public void registerHost(String name, String[] hostVolumes, String[] originInfo, String usr, String pw) {
        String[] origInfo;
        int volNum = 0;

        // A failed validation and a host with no identified volume both return silently.
        // registerHost2 detects this through the unchanged lastUpdate.
        if (!sm.secManager.validateUser(usr, pw, name, false, false)) {
            return;
        }
        
        rsHostObjectImpl rsh = new rsHostObjectImpl(name);
        // originInfo needs at least as many entries as hostVolumes. Volumes whose CU serial number
        // is unknown are dropped.
        for (int i = 0; i < hostVolumes.length; i++){
            origInfo = identify(originInfo[i]);
            if (!origInfo[0].equals("undefined")){
                rsh.addVolume(hostVolumes[i],origInfo[0], origInfo[1], origInfo[2]);
                volNum++;
            }
        }
        if (volNum == 0){
            return;
        }
        
        // The host's volume list is replaced as a whole, and the repository file is rewritten on
        // each registration.
        if (hostList.containsKey(name)){
            hostList.remove(name);
        }
        hostList.put(name, rsh);
        saveHosts();
        rsCommon.timeStamp("rsVSServer: Host " + name + " registered");
        lastUpdate = new Date();
        
    }


    /**
     * register a host with encoded user and password
     * @param name host's name
     * @param hostVolumes an array of strings containing host's volumes
     * @param originInfo an array of strings containing the CU serial number of each host volume
     * @param usr encoded user name
     * @param pw encoded user password
     * @return 1 - host registered, -1 - host not registered
     */
    public int registerHost2(String name, String[] hostVolumes, String[] originInfo, String usr, String pw) {
        Date oldLastUpdate = lastUpdate;
        
        // user and password are decoded with the length of the host name,
        // or with its last character if the name contains a dot
        int strLength = name.length();
        // Example: "hostA" gives key 5; "a.b.c" gives the character code of 'c', 99.
        if (name.indexOf('.') >= 0){
            strLength = name.charAt(strLength - 1);
        }
        registerHost(name, hostVolumes, originInfo, rsCypher.decode(usr, strLength), 
                           rsCypher.decode(pw, strLength));
        
        // registerHost reports nothing, so a changed lastUpdate is the only sign of success.
        if (oldLastUpdate.equals(lastUpdate)){
            return -1;
        }
        else {
            return 1;
        }
        
    }


    
    /**
     * unregister a host
     * @param name host's name
     * @param usr user name
     * @param pw user password
     */
    public void unregisterHost(String name, String usr, String pw) {
        
        if (!sm.secManager.validateUser(usr, pw, name, false, false)) {
            return;
        }
        
        new rsHostObjectImpl(name);
        if (hostList.containsKey(name)){
            hostList.remove(name);
        }
        // The file is rewritten and lastUpdate changed even when the name was not registered.
        // unregisterHost2 checks first so that it can answer 0.
        saveHosts();

        Runtime r = Runtime.getRuntime();
        r.runFinalization();
        r.gc();

        rsCommon.timeStamp("rsVSServer: Host " + name + " unregistered");
        lastUpdate = new Date();
        
    }


    
    /**
     * unregister a host with encoded user and password
     * @param name host's name
     * @param usr encoded user name
     * @param pw encoded user password
     * @return 0 - host not registered, 1 - host unregistered, -1 - host not unregistered
     */
    public int unregisterHost2(String name, String usr, String pw) {
        
        // Checked before decoding, so an unknown host answers 0 without validating the user.
        if (!hostList.containsKey(name)){
            return 0;
        }
        Date oldLastUpdate = lastUpdate;
        // user and password are decoded with the length of the host name,
        // or with its last character if the name contains a dot
        int strLength = name.length();
        if (name.indexOf('.') >= 0){
            strLength = name.charAt(strLength - 1);
        }
        unregisterHost(name, rsCypher.decode(usr, strLength), 
                           rsCypher.decode(pw, strLength));
        if (oldLastUpdate.equals(lastUpdate)){
            return -1;
        }
        else {
            return 1;
        }
        
    }

	
	/**
	 * get the name of the alternate server
	 * @return a string containing the alternate host name
	 */
	public String getBackupServer() {
		return sm.altServerName;
	}
	
	/**
	 * get the name of this server
	 * @return a string containing this server's host name
	 */
	public String getPrimaryServer() {
		return sm.serverName;
	}
    
	/**
	 * get hosts name
	 * @return an array of hosts names
	 */
    public String[] getHostNames() {

        String[] result = new String[hostList.size()];
        
        Enumeration keys = hostList.keys(); 
        int i = 0;
        while( keys.hasMoreElements() ) { 
            result[i++] = (String)keys.nextElement(); 
        }

        return result;
        
    }
 
	/**
	 * get the host object of the hostName
	 * @param hostName host's name
	 * @return the host object
	 */
	public rsHostObject getHost(String hostName) {
	    return (rsHostObjectImpl)hostList.get(hostName);
	}
	
    /**
     * generate the configuration report and send it to the given address.
     * @param address  e-mail address of the addressee
     */
    public void generateReport(String address) {
        File report;
        String fname="";
        int i;
        // The names rsCS0.tmp to rsCS9999.tmp in the working directory are tried in turn. If all
        // of them exist, no report is sent. Any exception is dropped silently.
        try{
            // find an unused temporary file name
            for (i=0; i<10000; i++){
                fname = "rsCS" + i + ".tmp";
                report = new File(fname);
                if (!report.exists()) break;
            }
            if (i < 10000){
                buildReport(2, fname); 
                emailReport(address, fname);
                report = new File(fname);
                if (report.exists()){
                    report.delete();
                }
            }
        }
        catch (Exception e){
        }
    }

    /**
     * build the report based upon the report type
     * @param RptType - type of report to build: 2 - configuration, 3 - clients
     * @param rptName - name of the report file
     * @return true - report successfully built
     *         false - failed to build report
     */
    public boolean buildReport(int RptType, String rptName) {
        boolean status = false;

        if (rptName.length() != 0){
            // Type 2 builds the configuration report from PCUs and switches, and type 3 the client
            // report. Any other type, or an empty name, fails and is logged.
            switch (RptType){
            case 2:
                buildConfigReport crpt  = new buildConfigReport(
                                                pControlUnits, 
                                                switches);
                status = crpt.buildReport(rptName);
                break;
            case 3:
                    buildClientReport clirpt = new buildClientReport(sm, this);
                    status = clirpt.buildReport(rptName);
                break;
            default:
                break;
            }
        }
        if (status == false){
            rsCommon.timeStamp("rsVSServer: Could not build report \""
                               + rptName + "\"");
        }
        return status;
    }
	
    
    
    /**
     * Translate the report to the html format.
     * 
     * @param title     title of HTML page
     * @param infname   text file name from which translation will start
     * @param outfmt    output format
     * @return          html file name or null on failure
     */
    public String translateReport(String title, String infname, int outfmt){
        // Returns the .htm name only when the text flag is set and the conversion wrote the file;
        // otherwise null.
        String outfname = null;
        boolean status;
        
        if( infname.length() == 0){
//          can't do anything with that
            return outfname;
        }
        if( (outfmt & TXTTOHTML ) != 0){
            
            // Only the last extension is replaced. Example: "report.txt" becomes "report.htm",
            // "report" becomes "report.htm", and ".rc", whose dot is at 0, becomes ".rc.htm".
            int pos = infname.lastIndexOf(".");
            // remove the filename extension
            String root;
            if( pos > 0){
               root = infname.substring(0, pos);
            }
            else{
                root = infname;
            }
//          add html extension
            outfname = root + ".htm";
            
            status = txtToHtml(title, infname, outfname,
                                 (outfmt & CONVERTANCHORS) != 0 ? 1 : 0 );
            if( status == false){
                outfname = null;
            }
        }
        else {
            outfname = null;
        }
        return outfname;
    }
    
    /**
     * A message ID continues over '0'..'9' and 'A'..'Z'. addAnchorLinks excludes the characters
     * between '9' and 'A'.
     */
    private final static int ANCHORMINRANGE = '0';
    private final static int ANCHORMAXRANGE = 'Z';
    
    /*
     * output format flags
     */
    private static final int TXTTOHTML = 0x102;
    /*
     * mode for creating hypertext links
     */
    private static final int CONVERTANCHORS = 0x202;

    /**
     * Reformat text file with some HTML tags and copy to HTML file.
     * 
     * @param title      title of HTML page
     * @param infile     name of text file
     * @param outfile    name of HTML file
     * @param cvtAnchors 0 - just copy, 1 - add links to the help file
     * @return true     successfully wrote file to disk
     *         false    unable to write file to disk
     */
    private boolean txtToHtml(String title, String infile, String outfile, 
                              int cvtAnchors){
        final String HTMLDOCTYPEDTD = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 3.2 Final//EN\">\n";
        boolean status = true;
        rsFileReader finput = new rsFileReader(infile);
        rsFileWriter foutput = new rsFileWriter(outfile);
        // The output is opened first; if it cannot be opened there is nothing to write and the
        // result is false.
        if( foutput.open() == false){
            rsCommon.timeStamp("rsVSServerImpl: " +
                 "txtToHtml: Could not open output file \"" + outfile + "\"");
            return false;
        }
        if( finput.open() == false){
            rsCommon.timeStamp("rsVSServerImpl: " +
                 "txtToHtml: Could not open input file \"" + infile + "\"");
//          with this failure we can keep going 
        }
        
        /*
         * write out the necessary tags and prolog fields to an HTML
         * file
         */
        foutput.append(HTMLDOCTYPEDTD);
        foutput.append("<HTML>\n<HEAD>\n<TITLE>" + title + 
                       "</TITLE>\n</HEAD>\n");
        foutput.append("<BODY>\n");
        
        /*
         * preformatted text keeps the blank lines
         * of the text file in the HTML
         */
        foutput.append("<PRE>\n");
 
        switch( cvtAnchors){
        case 0:
            /*
             * just copy the file over to the html output
             */
            justCopyFile(finput, foutput);
            break;
        case 1:
            /*
             * message IDs in the text are turned to links
             * pointing (HREF) to the help file
             */
            if( anchorList == null){
                // Anchor data is built once and kept in fields. When the help file cannot be read,
                // the tables stay null, the text is copied without links, and the build is tried
                // again on the next call.
                if( anchorTable == null){
                    if( helpFileName == null){
                        helpFileName = buildHelpFileName();
                    }
                    anchorTable = buildAnchorTable(helpFileName);
                }
                anchorList = buildAnchorList(anchorTable);
            }
            addAnchorLinks(finput, foutput,
                           anchorList,
                           anchorTable);
          break;
        default:
            justCopyFile(finput, foutput);
        }
        /*
         * put in some bottom anchor
         */
        foutput.append("<a NAME=\"" + "Bot_Of_Page" + "\"></a>\n");
        foutput.append("</PRE>\n</BODY>\n</HTML>\n");
        
        /*
         * all done
         */
            finput.close();
            foutput.close();
            // 6,4,4 is the 644 named in the message. A failure is only logged.
            if( wbCsUtil.changeUnixPermissions(outfile,6,4,4) == false){
                System.out.println("rsVSServerImpl: " +
                      "Could not change permissions of file " + outfile
                             + " to " + "644");
//              not fatal
            }
        return status;
    }

    /**
     * Copies a file from one to the other without any
     * special processing.
     */
    private void justCopyFile(rsFileReader finput, rsFileWriter foutput){
        String val = finput.readln();
        while (val != null){
            foutput.append(val);
            foutput.append("\n");
            val = finput.readln();
        }
    }
    
    
    /**
     * Add rsCopy Services error message links to a text file while copying it
     * to the html file.
     * @param finput - input text file
     * @param foutput - output html file
     * @param anchorArr - anchor prefixes to look for
     * @param anchorTbl - anchor names mapped to the links
     */
    private void addAnchorLinks(rsFileReader finput, 
                                rsFileWriter foutput,
                                String anchorArr[],
                                Hashtable anchorTbl){
        // test if we have anchors first
        if (anchorArr == null){
            justCopyFile(finput, foutput);
            return;
        }
        String val = finput.readln();
        
        StringBuffer rep = null;
        
        char nxt;
        String msg = null;
        int anchorLen;
        
        while (val != null){
            // look for the message ID in the string
            for( int i = 0; i < anchorArr.length; i++){
                // Each prefix is searched across the whole line. A hit is extended over '0'..'9'
                // and 'A'..'Z' and the whole ID is looked up. Example: with prefix ABCD, "see
                // ABCD12X." looks up ABCD12X and stops at the dot.
                int idx = 0;
                while( (idx = val.indexOf(anchorArr[i], idx)) >= 0){
                    // see if we can gobble up more of the text
                    try{
                        anchorLen = idx + anchorArr[i].length();
                        while( anchorLen < val.length() ){
                            nxt = val.charAt(anchorLen);
                            if( (nxt < ANCHORMINRANGE ) ||
                                    (nxt > ANCHORMAXRANGE) ||
                                    ((nxt > '9') && (nxt < 'A')) ) break;
                            anchorLen++;
                        }
    
                        msg = (String)anchorTbl.get(val.substring(idx, anchorLen));
                            if( msg != null){
                            rep = new StringBuffer();
                            rep.append(val.substring(0, idx));
                            rep.append(msg);
                            rep.append(val.substring(anchorLen));
                            val = rep.toString();
                            // Resuming behind the inserted link keeps the ID inside it from being
                            // found again, which would otherwise repeat the substitution. An
                            // unknown ID is stepped over unchanged.
                            anchorLen = idx + msg.length();
                        }
                        // continue the search behind the message ID or link
                        idx = anchorLen;
                    }
                    catch (Exception e){
                        rsCommon.timeStamp("rsVSServerImpl: " +
                                "addAnchorLinks: Could not substitute hypertext link");
                    // An exception ends the search for this prefix on this line only.
                    break;
                    }
                }
            }
            foutput.append(val);
            foutput.append("\n");
            val = finput.readln();
        }
    }

    /**
     * Build a Hash Table that maps the text anchor names to the HTML
     * files anchor names.
     * 
     * @param fname - filename that contains the help file text.
     * @return - Hashtable containing anchor mappings or null if mapping table
     *           cannot be built
     */
    private Hashtable buildAnchorTable(String fname){
        Hashtable ancTbl = null;
        StreamTokenizer parser = null;
        BufferedReader reader = null;
        FileInputStream fr = null;
        try{
            File inf = new File(fname);
            // A null name makes new File throw NullPointerException, which is caught below. A
            // missing or unreadable file also returns null.
            if( inf.exists() != true){
                throw new FileNotFoundException();
            }
            if( inf.canRead() != true){
                throw new SecurityException();
            }
            fr = new FileInputStream(inf);
            reader = new BufferedReader(new InputStreamReader(fr));
        }
        catch( NullPointerException e){
            rsCommon.timeStamp("rsVSServer: " +
                        "buildAnchorTable: HTML file name is null");
            return ancTbl;
        }
        catch ( FileNotFoundException e){
            rsCommon.timeStamp("rsVSServer: " +
                    "buildAnchorTable: Could not find HTML file");
            return ancTbl;
        }
        catch (SecurityException e){
          rsCommon.timeStamp("rsVSServer: " +
                        "buildAnchorTable: Could not read HTML file (1)");
          return ancTbl;
        }
        
        ancTbl = new Hashtable();

        try{
            parser = new StreamTokenizer(reader);
            // After resetSyntax every character is ordinary, so '<', '=' and '>' arrive as their
            // own codes. Only digits and letters form words, and double quotes delimit strings.
            parser.resetSyntax();
            parser.wordChars(ANCHORMINRANGE, '9');
            parser.wordChars('a', 'z');
            parser.wordChars('A', 'Z');
            parser.eolIsSignificant(false);
            parser.quoteChar('"');
            parser.whitespaceChars(0, 32);
            // Lower-casing applies to words only, so "<A NAME=" matches as well as "<a name=",
            // while the quoted anchor names keep their case.
            parser.lowerCaseMode(true);
            
            /*
             * Look for <a name="..."> tags:
             * 0 - nothing, 1 - '<', 2 - 'a', 3 - 'name', 4 - '=', 5 - anchor name
             */
            int pstate = 0;
            int tokType;
            
            while( (tokType = parser.nextToken()) != StreamTokenizer.TT_EOF){
                switch (tokType){
                case StreamTokenizer.TT_WORD:
                    switch( pstate){
                    case 0:
                        break;
                    case 1:
                        pstate = (parser.sval.equals("a"))?2:0;
                        break;
                    case 2:
                        pstate = (parser.sval.equals("name")?3:0);
                        break;
                    default:
                        pstate = 0;
                        break;
                    }
                    break;
                case '"':
                    if( pstate != 0){
                        if( pstate == 4){
                            /*
                             * anchor names shorter than 9 characters
                             * are not message IDs
                             */
                            String key = parser.sval;
                            // Names shorter than 9 characters are skipped. buildAnchorList relies
                            // on every key having at least four characters.
                            if( key.length() < 9){
                                pstate = 0;
                                break;
                            }
                            // The first link for a name is kept. helpUrlName, set in
                            // buildHelpFileName, is the base of each link.
                            if(  ancTbl.containsKey(key) != true){
                                StringBuffer ancStr = new StringBuffer();
                                ancStr.append("<a HREF=\"");
                                ancStr.append(helpUrlName);
                                ancStr.append("#");
                                ancStr.append(key);
                                ancStr.append("\">");
                                ancStr.append(key);
                                ancStr.append("</a>");
                                ancTbl.put(key, ancStr.toString());
                            }
                            pstate = 5;
                            break;
                        }
                        else {
                            pstate = 0;
                        }
                    }
                    break;
                case '<':
                    if( pstate == 0){
                        pstate = 1;
                    }
                    break;
                case '=':
                    if( pstate != 0){
                        pstate = (pstate == 3)?4:0;
                    }
                    break;
                case '>':
                    pstate = 0;
                    break;
                default:
                    pstate = 0;
                    break;
                }
            }
        }
        catch( IOException e){
          rsCommon.timeStamp("rsVSServer: " +
                        "buildAnchorTable: Could not read HTML file (2)");
          e.printStackTrace();
        }
        
        try{
          reader.close();
          fr.close();
        }
        catch( Exception e){
          rsCommon.timeStamp("rsVSServer: " +
                        "buildAnchorTable: Could not close HTML file");
        }
        /*
         * an empty table is treated like an error
         */
        if( ancTbl.size() == 0) ancTbl = null;
        if( ancTbl != null){
          rsCommon.timeStamp("rsVSServer: " +
                        "buildAnchorTable: Error table built with " + 
                        ancTbl.size() + " errors");
        }
        return ancTbl;
    }

    /**
     * Build a List that contains the unique 4 character upper case prefixes
     * of the keys in the anchor table.
     * 
     * @param anchorTbl - input anchor table for the system.
     * @return - array of unique anchor prefixes, or null if there are none
     *           or the input anchor table is not defined
     */
    private String[] buildAnchorList(Hashtable anchorTbl){
        // Collects the distinct prefixes as keys, so each one appears once in the result.
        Hashtable suffixes = new Hashtable();
        String msgCode;
        char cval;
        String[] anchorArr = null;
        
        if( anchorTbl == null){
            rsCommon.timeStamp("rsVSServer: " +
               "buildAnchorList: anchor table not initialized");
            return anchorArr;
        }

        /*
         * enumerate the existing keys  in the anchor table
         */
        if( anchorTbl.size() > 0){
            Enumeration keys = anchorTbl.keys();
            while( keys.hasMoreElements() ){
                msgCode = (String)keys.nextElement();
                int j;
                /*
                 * look for all upper case alpha chars
                 */
                for( j=0; j<4; j++){
                    // Keys have at least 9 characters, so charAt(3) is in range. Only keys that
                    // start with four letters 'A'..'Z' give a prefix. Example: "ABCD0123X" gives
                    // ABCD, while a key starting "AB12" gives none.
                    cval = msgCode.charAt(j);
                    if( (cval < 'A') || (cval > ANCHORMAXRANGE) ) break;
                }
                if ( j == 4){
                    String sub = msgCode.substring(0, 4);
                    if(  suffixes.containsKey(sub) != true){
                        suffixes.put(sub, sub);
                    }
                }
            }
        }

        /*
         * consolidate and report out from here
         */
        if( suffixes.size() > 0){
            anchorArr = new String[suffixes.size()];
            Enumeration keys = suffixes.keys();
            int idx = 0;
            while( keys.hasMoreElements() ){
                anchorArr[idx++] = (String)keys.nextElement();
            }
            rsCommon.timeStamp("rsVSServer: " +
                    "buildAnchorList: Anchor list built with " + 
                    anchorArr.length + " prefixes");
        }
        return anchorArr;
    }

   private String buildHelpFileName(){
       String rsCSpath;
       String fname = null;
       int pos;
      // helpUrlName is filled here because buildAnchorTable puts it into every link.
      if( helpUrlName == null){
          helpUrlName = buildHelpUrlName();
      }
        if( taskManager == null){
            rsCommon.timeStamp(  "rsVSServer: " +
                            "buildHelpFileName: task manager not initalized");
        }
        else{
            // the help file lies beside the directory of the task index file
            rsCSpath = taskManager.readIdxName(0, 0);
            // Example with '/' as separator: an index name "/opt/cs/tasks.idx" gives
            // "/opt/cs/renroZo/rsHtml/rsCSmessages.html", and a name without a separator gives
            // "./renroZo/rsHtml/rsCSmessages.html".
            pos = rsCSpath.lastIndexOf(File.separatorChar) + 1;
            StringBuffer htmlPath = new StringBuffer(256);
            if( pos > 0){
                htmlPath.append(rsCSpath.substring(0, pos));
            }
            else{
                htmlPath.append("." + File.separatorChar);
            }
            htmlPath.append(HELP_DIR1);
            htmlPath.append(File.separatorChar);
            htmlPath.append(HELP_DIR2);
            htmlPath.append(File.separatorChar);
            htmlPath.append(ERROR_MSGS_HTML);
            fname = htmlPath.toString();
            rsCommon.timeStamp(  "rsVSServer: " +
                "buildHelpFileName: HTML file name is\n" +
                "  \"" + fname + "\"");
        }
        
        return fname;
    }

   
   private String buildHelpUrlName(){
     String rsCSpath = null;
     StringBuffer htmlPath = new StringBuffer(256);
     // A relative URL always uses '/', unlike the file name built in buildHelpFileName.
     htmlPath.append(HELP_DIR1);
     htmlPath.append("/");
     htmlPath.append(HELP_DIR2);
     htmlPath.append("/");
     htmlPath.append(ERROR_MSGS_HTML);
     rsCSpath = htmlPath.toString();
     rsCommon.timeStamp(  "rsVSServer: " +
                     "buildHelpUrlName: HTML base name is\n" +
                     "  \"" + rsCSpath + "\"");
     
     return rsCSpath;
 }
   
    /**
     * email report to addressee
     * @param addressee address of addressee
     * @param urlName name of report
     * @return true - if the report is being sent
     *         false - unable to send the report
     */
    public boolean emailReport(String addressee, String urlName){
        boolean status = false;

        if(     (addressee.length() != 0)
            &&  (urlName.length() != 0) ){
            
            // The rsReporter thread sends the report; true only means the thread was started.
            rsReporter rptr = new rsReporter(addressee, urlName, sm.serverName, pControlUnits);
            rptr.start();
            status = true;
        }
        return status;
    }
    
    /**
     * Save the registered hosts of the Hashtable(hostList), which contains
     * host's name, volumes and origins FMs.
     * 
     */
    private synchronized void saveHosts() {
        
        // An empty list deletes the file rather than writing zero hosts, so loadHosts later finds
        // no repository.
        if (hostList.size() == 0){
            new File(sm.hostObjectsFile).delete();
            return;
        }
        
        ObjectOutputStream p = null;
        FileOutputStream fd = null;
        try{ 
              fd = new FileOutputStream( sm.hostObjectsFile );
              p = new ObjectOutputStream(fd);
              // The layout read back by loadHosts is the host count, then one rsHostWrapper per
              // host.
              p.writeInt(hostList.size());
              Enumeration keys = hostList.keys();
              while ( keys.hasMoreElements() ){
                  rsHostObjectImpl rsh = (rsHostObjectImpl)hostList.get(keys.nextElement());
                  String hostName = rsh.getHostName();
                  String[] details = rsh.getVolumeList();
                  rsHostWrapper hw = new rsHostWrapper(hostName, details);  
                  p.writeObject(hw);
              }
              if (hostList.size() == 1){
                  System.out.println("rsVSServer: "
                          + "Host Repository updated with 1 host");
              }
              else {
                  System.out.println( "rsVSServer: Host Repository updated with " +
                          hostList.size() + " hosts");
              }
              
              p.close();
              fd.close();
        }
        catch ( Exception e ){
            // A failed write can leave a partial file. The list in memory is not changed.
            try{
                if (p!= null){
                    p.close();
                }
            }
            catch (Exception e2){
            }
            try{
                if (fd != null){
                    fd.close();
                }
            }
            catch (Exception e2){
            }
            System.out.println( "rsVSServer: "
                    + "Failed to write Host Repository " + sm.hostObjectsFile);
        }
    }
    

    /** *
     * Find the Host Repository, read the host objects and assign to hostList 
     */
    private synchronized void loadHosts() {

        Hashtable hostTable = new Hashtable();
        File f = new File(sm.hostObjectsFile);
        if( f.exists() != true){
            System.out.println("rsVSServer: "
                    + "Host Repository does not exist" );
            return;
        }
        
        if( f.canRead() != true){
            System.out.println("rsVSServer: "
                    + "Cannot read Host Repository" );
            return;
        }

        ObjectInputStream p = null;
        FileInputStream fd = null;

        try{ 
              fd = new FileInputStream(sm.hostObjectsFile);
              p = new ObjectInputStream(fd);
              // Hosts read before an exception are kept. The message says "not found" for any
              // failure.
              int numHosts = p.readInt();
              for ( int i = 0; i < numHosts; i++){
                  rsHostWrapper hw = (rsHostWrapper)p.readObject();
                  String hostName = hw.extractHostName();
                  String[] details = hw.extractData();
                  rsHostObjectImpl rsh = new rsHostObjectImpl(hostName);
                  /* details should be 4 times the number of volumes on the host */
                  for (int j = 0; j < (details.length / 4); j++){
                      // Each volume is four strings, in the order of addVolume's arguments. A
                      // trailing group shorter than four is ignored. Example: 10 strings give 2
                      // volumes.
                      rsh.addVolume(details[(j*4)], details[(j*4)+1], 
                                    details[(j*4)+2], details[(j*4)+3]);
                  }
                  hostTable.put(hostName, rsh);
              }
               
              if (hostTable.size() == 1){
                  System.out.println("rsVSServer: "
                          + hostTable.size() 
                          + " host object read from Host Repository ");
              }
              else {
                  System.out.println("rsVSServer: "
                          + hostTable.size() 
                          + " host objects read from Host Repository ");
              }
              p.close();
              fd.close();
        }
        catch ( Exception e ){
            try{
                if (p!= null){
                    p.close();
                }
            }
            catch (Exception e2){
            }
            try{
                if (fd != null){
                    fd.close();
                }
            }
            catch (Exception e2){
            }
            System.out.println( "rsVSServer: "
                    + "Host Repository " + sm.hostObjectsFile + " not found");
        }
        
        // An empty result keeps the empty table from initialize.
        if (hostTable.size() > 0)
            hostList = hostTable;
    }

    /**
     * add user 
     * @param userName user name
     * @param passWd user password
     * @param readOnly read only permission
     * @param remove remove permission
     */
    public void addUser(String userName, String passWd, boolean readOnly, boolean remove) {
        sm.secManager.addUser(userName, passWd, readOnly, remove);
    }

    /**
     * delete user 
     * @param userName user name
     */
    public void deleteUser(String userName) {
        sm.secManager.deleteUser(userName);
    }

    /**
     * get current security switch value 
     * @return true - security is on
     *         false - security is off
     */
    public boolean isSecurityOn() {
        return sm.secManager.isSecurityOn();
    }

    /**
     * turn the security switch ON
     * @param userName user name
     * @param hostName client host name
     */
    public void setSecurityOn(String userName, String hostName) {
        sm.secManager.setSecurityOn(userName);
    }

    /**
     * Turn the security switch OFF 
     * @param userName user name
     * @param passWd user password
     * @param hostName client host name
     */
    public void setSecurityOff(String userName, String passWd, String hostName) {
        sm.secManager.setSecurityOff(userName, passWd, hostName);
    }

    /**
     *  Get user information(in an array)
     */
    public String[] getUserInformation() {
        return sm.secManager.getUserInformation();
    }

	/**
	 * get the version number of the rcu agent on the specified host
	 * @param hostname the address of the rcu agent's host
	 * @return an integer containing the version number on success,
	 * and -100 if the agent is unknown.
	 */
	public int getAgentVersionNumber(String hostname){
	    int verNum = -100;
	    rsVersion version = getAgentVersion(hostname);

	    if (version != null){
             verNum = version.getVersionNumber();
	    }

	    return verNum;
	}

	/**
	 * get the version string of the rcu agent on the specified host
	 * @param hostname the address of the rcu agent's host
	 * @return an String containing the version strings on success,
	 * and an empty string if the agent is unknown.
	 */
	public String getAgentVersionString(String hostname) {
	    String str = "";
	    rsVersion version = getAgentVersion(hostname);

	    if (version != null){
	        str = version.getCreateString(1);
	    }

	    return str;
	}
	
	/**
	 * get the version of the rcu agent on the specified host
	 * @param hostname the address of the rcu agent's host
	 * @return an rsVersion object reference of the rcu agent on success,
	 * and null if the agent is unknown.
	 */
	public rsVersion getAgentVersion(String hostname) {
	    
	    rsVersion version = null;
	    
	    // Agents are keyed by the address they registered from as version type 2 clients. A null
	    // or unknown address gives null.
	    if ((hostname != null) && agentVersions.containsKey(hostname)){
	        version = (rsVersion)agentVersions.get(hostname);
	    } 
	    return version;
	}

	/**
	 * get the record creation date string of the version string
	 * @param instance the identity of the rcu agent
	 * @return a string containing date string on success,
	 * and an empty string if the agent is unknown.
	 * @see renroZo.rsVSServer#getAgentCreateString(java.lang.String)
	 */
	public String getAgentCreateString(String instance) {
	    String str = "";
	    rsVersion version = getAgentVersion(instance);

	    if (version != null){
	        str = version.getCreateString();
	    }

	    return str;
	}

	/**
	 * get the level name string
	 * @param hostname address of the RCU agent 
	 * @return a string containing the level name on success,
	 * and "unknown" if the agent is unknown.
	 */
	public String getAgentSubindexName(String hostname) {
	    String str = "unknown";
	    rsVersion version = getAgentVersion(hostname);

	    if (version != null){
	        str = version.getVersionSubindexName();
	    }

	    return str;
	}
	
	/**
	 * get the client requester ID of the rcu agent 
	 * @param hostname the address of the rcu agent
	 * @return an integer containing the requester ID on success,
	 * and returns -1 if failed to get the agent requester ID.
	 */
	public int getAgentRequesterID(String hostname){
	    int id = -1;
	    rsVersion version = getAgentVersion(hostname);

	    if (version != null){
	        id = version.getRequesterID();
	    }
	

	    return id;
	}

	/**
	 * does the specified RCU agent have the specified feature
	 * @param agtInstance rcu agent address
	 * @param ftr the feature ID number
	 * @return true - rcu has the feature or can handle the feature message
	 *         false - the RCU agent does not have the feature
	 */
	public boolean hasAgentFeature(String agtInstance, int ftr) {

	    boolean hasFeature = false;
	    
	    rsVersion version = getAgentVersion(agtInstance);

	    if (version != null){
	        hasFeature = version.hasFeature(ftr);
	    } 
	    
	    return hasFeature;
	}
	
	/**
	 * remove the agent from the agent versions table
	 * @param instance the agent IP address
	 */
	public void removeAgentVersion(String instance) {

	    if ((instance != null) &&
	        (agentVersions.containsKey(instance))){
	        agentVersions.remove(instance);
	        System.out.println("rsVSServerImpl: rcu " + instance + "removed from agent version Hashtable");
	    }
	}
	
    /**
     * get client index
     * @param id client identification number
     * @return integer index associated by the server for the specified clientID
     */
    public int getCliIndex(int id){
    	int ret;
        // Applets are keyed by Integer.toString of the id.
        if (applets.containsKey(Integer.toString(id))){
        	ret= ((rsAppletStatus) applets.get(Integer.toString(id))).getClientIndex();
            return ret;
        }else{
            return -1;
        }
    }

	/**
	 * client subindex number
	 * @param id client identification number
	 * @return subindex number (index into subName) associated by the server for the specified clientID
	 */
	public int getCliSubindex(int id){
        
		if (applets.containsKey(Integer.toString(id))){
            return ((rsAppletStatus) applets.get(Integer.toString(id))).getClientSubindex();
        }else{
            return -1;
        }
	}
	
    /**
     * client type (requester ID)
     * @param id client identification number
     * @return client type (see rsVSServer interface) associated by the server for the specified clientID
     */
    public int getCliRequesterID(int id){
        
        if (applets.containsKey(Integer.toString(id))){
            return ((rsAppletStatus) applets.get(Integer.toString(id))).getClientType();
        }else{
            return -1;
        }
    }
    
    /**
     * client code convention
     * @param id client identification number
     * @return client code release version number (see rsVersion) associated 
     * by the server for the specified clientID
     */
    public int getCliVersionNumber(int id){
    	int ret;
        if (applets.containsKey(Integer.toString(id))){
        	ret = ((rsAppletStatus) applets.get(Integer.toString(id))).getClientVersionNumber();
        	return ret;
        }else{
            return -100;
        }
    }
    
    /**
     * client release number
     * @param id client identification number
     * @return client code version string associated by 
     * the server for the specified clientID 
     */
    public String getCliVersionString(int id){
        
        if (applets.containsKey(Integer.toString(id))){
            return ((rsAppletStatus) applets.get(Integer.toString(id))).getClientVersionString();
        }else{
            return null;
        }
    }
    
    /**
     * client code createString
     * @param id client identification number
     * @return client code createString (see rsVersion) associated by the 
     * server for the specified clientID 
     */
    public String getCliCreateString(int id){
        
        if (applets.containsKey(Integer.toString(id))){
            return ((rsAppletStatus) applets.get(Integer.toString(id))).getClientCreateString();
        }else{
            return null;
        }
    }
    
	/**
	 * client code level name string
	 * @param id client identification number
	 * @return client code level (see rsVersion) associated by the 
	 * server for the specified clientID 
	 */
	public String getCliSubindexName(int id){
        
		if (applets.containsKey(Integer.toString(id))){
            return ((rsAppletStatus) applets.get(Integer.toString(id))).getClientSubindexName();
        }else{
            return "unknown";
        }
	}

	/**
	 * client code feature
	 * @param id client identification number
	 * @param ftr the feature ID number
	 * @return true - client has the specified feature
	 *         false if id is invalid or client does not have the feature
	 */
	public boolean hasCliFeature(int id, int ftr){
        
		if (applets.containsKey(Integer.toString(id))){
            return ((rsAppletStatus) applets.get(Integer.toString(id))).hasClientFeature(ftr);
        }else{
            return false;
        }
	}
	
    /**
     * remove the client version data structures
     * @param id the client ID
     */
    public void removeCliVersion(int id){
        
        if (applets.containsKey(Integer.toString(id))){
            applets.remove(Integer.toString(id));
        }
    }
	
	/**
	 * client type (version index)
	 * @param id client identification number
	 * @return index number (index into vName) associated by the server for the specified clientID
	 */
	public int getAppletIndex(int id){
	    return getCliIndex(id);
	}

	/**
	 * client subindex number
	 * @param id client identification number
	 * @return subindex number (index into subName) associated by the server for the specified clientID
	 */
	public int getAppletSubindex(int id){
	    return getCliSubindex(id);
	}
	
    /**
     * client type (requester ID)
     * @param id client identification number
     * @return client type (see rsVSServer interface) associated by the server for the specified clientID
     */
	public int getAppletRequesterID(int id){
	    return getCliRequesterID(id);
	}
    
    /**
     * client code convention
     * @param id client identification number
     * @return client code release version number (see rsVersion) associated 
     * by the server for the specified clientID
     */
	public int getAppletVersionNumber(int id){
	    return getCliVersionNumber(id);
	}
    
    /**
     * client release number
     * @param id client identification number
     * @return client code version string associated by 
     * the server for the specified clientID 
     */
	public String getAppletVersionString(int id){
	    return getCliVersionString(id);
	}
    
    /**
     * client code createString
     * @param id client identification number
     * @return client code createString (see rsVersion) associated by the 
     * server for the specified clientID 
     */
	public String getAppletCreateString(int id){
	    return getCliCreateString(id);
	}
    
	/**
	 * client code level name string
	 * @param id client identification number
	 * @return client code level (see rsVersion) associated by the 
	 * server for the specified clientID 
	 */
	public String getAppletSubindexName(int id){
	    return getCliSubindexName(id);
	}

    /***
	 * client code feature
	 * @param id client identification number
    	 * @param ftr the feature ID number
    	 * @return true - client has the specified feature
    	 *         false if id is invalid or client does not have the feature
	 */
	public boolean hasAppletFeature(int id, int ftr){
	    return hasCliFeature(id, ftr);
	}
	
    /**
     * remove the client version data structures
     * @param id the client ID
     */
	public void removeAppletVersion(int id){
	    removeCliVersion(id);
	}
	

	/**
	 * report a configuration change
	 * 
	 * @param configActionID a Id indicating what configuration has changed
	 * @param agentID the ID of the RCU agent reporting the change
	 * @param client the reference to the client reported the change
	 */
	public void reportConfigurationChange(int configActionID, String agentID, String client) {
		((rsTaskManagerImpl)taskManager).reportConfigurationChangeImpl(configActionID, agentID, client);
	}

	/**
	 * Signal the agent to shutdown the specific control unit for a given cluster.
	 * 
	 * @param sNum a String containing the serial number of the physical control unit involved
	 * @param cluster an integer containing the cluster number
	 */
	public void signalShutdown(String sNum, int cluster) {

		rsPhysicalControlUnitImpl pcu = (rsPhysicalControlUnitImpl)
			pControlUnits.get(sNum);
			if (pcu != null) {
				pcu.signalShutdown(cluster);
			}
			else {
				System.out.println("rsVSServer: pcu not found, " +
						"failed to signalShutdown, pcu serial number = " + sNum);
			}

	}
	
	/**
	 * Notify the task manager that the task was completed successfully
	 * 
	 * @param taskID an integer containing the task ID
	 */
	public void taskSuccessful(int taskID) {
		((rsTaskManagerImpl)taskManager).setSuccessfulImpl(taskID);
		
		((rsTaskManagerImpl)taskManager).taskCompletedImpl(taskID);
	}
	
	/**
	 * Notify the task manager that the task was completed but failed
	 * 
	 * @param taskID an integer containing the task ID
	 * @param errorSense the sense data associated with the failure
	 */
	public void taskFailed(int taskID, String errorSense[]) {
		((rsTaskManagerImpl)taskManager).taskFailed(taskID, errorSense);
	}

	public void taskFailedSense(int taskId, int[][] errorSense) {
		String errorSenseStr[] = 
			((rsTaskManagerImpl)taskManager).buildTaskMsgFromSense(taskId, errorSense);
		this.taskFailed(taskId, errorSenseStr);
	}

	/**
	 * 
	 * @param taskId
	 *            an integer containing the task ID
	 * @return the state of the task from the task manager
	 */
	public int getTaskState(int taskId) {
		return ((rsTaskManagerImpl)taskManager).getTaskState(taskId);
	}
	
	/**
	 * Update the local machine information for a PCU
	 * 
	 * @param sNum a String containing the serial number of the machine
	 * @param localSeq a String Containing the local sequence of the Machine
	 * @param modelSeq a string containing the production sequence of the Machine
	 * @param model an integer containing the model of the Machine
	 * @param microCode a boolean array containing information if the Microcode
	 * 						is current
	 */
	public void updateLocalMachineInfo(String sNum, String localSeq,
	String modelSeq, int model, boolean microCode[]) {
		// The older call has no identifier or model string, so 0 and "???" are passed instead.
		updateLocalMachineInfo2(sNum, localSeq, 0L, modelSeq, "???", 
				 model, microCode);
	}
	
	public void updateLocalMachineInfo2(String sNum, String localSeq,
	long    iIdentifier, String modelSeq, String modelStr, int model, boolean microCode[]) {

		rsPhysicalControlUnitImpl pcu;
		
		registerSequenceNumberImpl(localSeq, sNum);
		
        pcu = (rsPhysicalControlUnitImpl) pControlUnits.get(sNum);
        if (pcu != null) {
            /* set the sequence number within the pcu */
            pcu.registerSequenceNumberImpl(localSeq, iIdentifier, modelSeq, modelStr);
            pcu.setFeatures(model, microCode);
        }
        else {
            System.out.println("rsVSServer: pcu not found, " +
                    "failed to updateLocalMachineInfo, pcu serial number = "
                    + sNum);
        }
		
	}
	
	/**
	 * Update the physical paths on a PCU
	 *  
	 * @param sNum a String containing the serial number of the PCU
	 * @param oCount an integer for the number of entries in the arrays
	 * @param originArray an array of strings containing the origin
	 * @param therm an array of integers
	 * @param targetArray an array of string for the target
	 */
	public void updatePhysicalPaths(String sNum, int oCount, 
	String[] originArray, int[] therm, String[] targetArray,
    String[] originLinkNames, String[] targetWWNNs, String[] targetLinkNames,
    String[] targetAddrs, String[] networkIps) {
	    // One zero id, duration and state per origin entry, for the older caller that sends none.
	    long   originLinkIds[] = new long[originArray.length];
	    long   iDurations[]    = new long[originArray.length];
	    int    states[]        = new int[originArray.length];
	    
	    for (int i=0; i < originArray.length; i++) {
	        originLinkIds[i] = 0L;
	        iDurations[i] = 0L;
	        states[i] = 0;
	    }
	    
        updatePhysicalPaths2( sNum,  oCount,  originArray, therm, targetArray, originLinkIds,
                              iDurations,  states,  originLinkNames,  targetWWNNs,
                              targetLinkNames,  targetAddrs,  networkIps  );
	}
	
	public void updatePhysicalPaths2(String sNum, int oCount, 
	String[] originArray, int[] therm, String[] targetArray, long[] originLinkIds,
    long[] iDurations, int[] states, String[] originLinkNames, String[] targetWWNNs,
    String[] targetLinkNames, String[] targetAddrs, String[] networkIps) {

		rsPhysicalControlUnitImpl pcu;

		pcu = (rsPhysicalControlUnitImpl)pControlUnits.get(sNum);
		if (pcu != null) {
            pcu.updatePhysicalPaths(oCount, originArray, therm, targetArray, originLinkIds,
                                    iDurations, states, originLinkNames,
                                    targetWWNNs, targetLinkNames, targetAddrs, networkIps);
		}
		else {
			System.out.println("rsVSServer: pcu not found, " +
				"failed to updatePhysicalPaths, pcu serial number = "
					+ sNum);
		}
	}

	/**
	 * Remove physical path information from a PCU
	 *  
	 * @param sNum a String containing the serial number of the PCU
	 * @param pathCount an integer for the number of paths being removed
	 * @param paths a string array containing the the paths being removed
	 */
	public void removePhysicalPaths(String sNum, int pathCount, String[] paths) {
		rsPhysicalControlUnitImpl pcu;

		pcu = (rsPhysicalControlUnitImpl)pControlUnits.get(sNum);
		if (pcu != null) {
			pcu.removePhysicalPaths(pathCount, paths);
		}
		else {
			System.out.println("rsVSServer: pcu not found, " +
				"failed to removePhysicalPaths, pcu serial number = "
					+ sNum);
		}
	}
	
	/**
	 * Update the number of logical paths that an LCU has using these paths
	 *
     * @param sNum    (String) serial  number of Machine
     * @param ucb     (int)    UCB number
     * @param nPaths  (int)    cnt paths
     * @param pathIds String[] logical path internal identifiers
     * @param state   int[]    logical path states
     */    
	public void updateLogicalPathNumber(String sNum, int ucb,
	int nPaths, String[] pathIds,  int[] state) {
		rsPhysicalControlUnitImpl pcu;

		pcu = (rsPhysicalControlUnitImpl)pControlUnits.get(sNum);
		if (pcu != null) {
			pcu.updateLogicalPathNumber(ucb, nPaths, pathIds, state);
		}
		else {
			System.out.println("rsVSServer: pcu not found, " +
				"failed to updateLogicalPathNumber, pcu serial number = "
					+ sNum);
		}
	}
	
	/**
	 * Update the information about logical paths
	 *   
	 * @param lcuSerial a String containing the serial number of the PCU
	 * @param lcuID a String containing the Logical Control Unit ID
	 * @param ucbNumber an integer containing the virtual address of the lcu
	 * @param numPaths an integer for the number of paths being updated
	 */
	public void updateLogicalPaths(String lcuSerial, String lcuID,
		int ucbNumber, int numPaths,  int[] vsrcids, 
		int[] vsrcdevids, String[] tid, int[] flags,
		int[] offlineCnt, int[] faultcnt, int[] errorcnt) {
		rsPhysicalControlUnitImpl pcu;

		pcu = (rsPhysicalControlUnitImpl)pControlUnits.get(lcuSerial);
		if (pcu != null) {
			pcu.updateLogicalPaths(lcuID, ucbNumber,
				numPaths, vsrcids, vsrcdevids, tid, flags,
				offlineCnt, faultcnt, errorcnt);
		}
		else {
			System.out.println("rsVSServer: pcu not found, " +
				"failed to updateLogicalPaths, pcu serial number = "
					+ lcuSerial);
		}
	}
	
	public void updateLssConfig(String cuSerialNumber, int lssIndex,
						int      lssActualType, int       lssLogicalType, int      lssActualType2,
                        int[]    subSysIDs,     int subSystemCnt, int[]    ssIdFlags,
                        String[] typesA,           int[]     ssSizesA,  int[]    typesB,
                        String[] volumeLabels,     String[]  udids,
                        int[]    ppGroupLens,  int[]  ppCnt,   int[]    ppLens,  String[] ppLssNames,
                        int[]    ppSizes,      int[]  ppSsids, int[]    ppStates, int[]   ppFlags,
                        int[]    volStates,
                        int[]    flcCnt,       int[]  flcLenFlags, int[] flcTids, int[] flcPeerIds,
                        int[]    flcDirty,     int[]  flcTotal,    int[] structs, int[] flcHardErrors){
	    
		rsPhysicalControlUnitImpl pcu;

		pcu = (rsPhysicalControlUnitImpl) pControlUnits.get(cuSerialNumber);
		if (pcu != null) {
			// Up to 256 subsystem slots. Slots whose ssIdFlags entry is not 0 stay null.
			wbCsPPRCVolumePeerGroupInfo pprcVolumeData[] =
				new wbCsPPRCVolumePeerGroupInfo[256];
			wbCsTierOneVolumeStates cuVolumeStates[] =
				new wbCsTierOneVolumeStates[256];
			wbCsFLCVolumePeerGroupInfo flcVolumeData[] =
				new wbCsFLCVolumePeerGroupInfo[256];
			
			// j and k are the bases of the PPRC and FLC peer entries
			int i, j=0, k = 0;
			// When subSystemCnt is positive, ssIdFlags, ppCnt, flcCnt, flcTotal, volStates,
			// structs and ppGroupLens need at least 256 entries.
			if (subSystemCnt >0 ) {
				int lengths[] = new int[1];
				for(i = 0; i < 256; i++) {
				    if (ssIdFlags[i] == 0) {
        				for (int s = 0; s < 1; s++) {		  
    					  lengths[s] = ppGroupLens[i+s];
        				}
    					pprcVolumeData[i] = getPPRCvolumePeers(
    						ppCnt[i], j, ppLssNames,
    						ppSsids, ppSizes, 
    						ppStates, ppFlags,
    						ppLens, lengths);
    					flcVolumeData[i] = getFLCvolumePeers(
    						flcCnt[i], k, pcu.getSequenceNumber(),
    						flcTotal[i], flcPeerIds, 
    						flcTids, flcDirty, flcHardErrors, flcLenFlags);
    					int[] st = new int [1];
    					st[0] = structs[i];
    					cuVolumeStates[i] = new wbCsTierOneVolumeStates(
    						pprcVolumeData[i], flcVolumeData[i],
    						volStates[i], st);
    					// The peer arrays are packed. Slot i uses ppCnt[i] PPRC entries and
    					// flcCnt[i] FLC entries from the running bases, and skipped slots consume
    					// none. Example: ppCnt 2 for slot 0 and 3 for slot 1 puts slot 0 at 0..1
    					// and slot 1 at 2..4.
    					j += ppCnt[i];
    					k += flcCnt[i];
				    }
				}
			}
			pcu.updateLssConfig(lssIndex, lssActualType, lssLogicalType,lssActualType2, 
                        subSysIDs, subSystemCnt, ssIdFlags, 
	                    typesA, ssSizesA, typesB, 
                        volumeLabels, udids, volStates, 
	                    pprcVolumeData, cuVolumeStates, flcVolumeData);
		}
		else {
			System.out.println("rsVSServer: pcu not found, " +
				"failed to updateLssConfig, pcu serial number = "
					+ cuSerialNumber);
		}
	}

	/**
	 * Reads peerCount entries from base in each array. peers stays null for a count of 0 or less.
	 */
	private wbCsFLCVolumePeerGroupInfo getFLCvolumePeers(int peerCount,
		int base, String serial, int peerTotal, int[] peerIds,
		int[] tids, int[] dirty, int[] hardError, int[] lenFlags) {
		wbCsFLCVolumePeerInfo peers[] = null;
		int[] lss = new int[1];
		if (peerCount > 0) {
			peers = new wbCsFLCVolumePeerInfo[peerCount];
			for (int i = 0; i < peerCount; i++) {
			for (int s = 0; s < 1; s++) {		  
			    lss[s] = lenFlags[base+i+s];
			}
				peers[i] = 	new wbCsFLCVolumePeerInfo(
					serial,
					peerIds[base+i],
					tids[base+i],
					dirty[base+i],
					hardError[base+i],
					lss,
					System.currentTimeMillis());
			}
		}
		wbCsFLCVolumePeerGroupInfo vpg = null;
		// The count of peers not sent is peerTotal minus peerCount and is never negative. Example:
		// total 5 with 3 sent gives 2, and total 2 with 3 sent gives 0.
		if (peerTotal >= peerCount) {
			vpg = new wbCsFLCVolumePeerGroupInfo(peerTotal-peerCount, peers);
		}else vpg = new wbCsFLCVolumePeerGroupInfo(0, peers);

		return vpg;
	}

	/**
	 * Reads peerCount entries from base in each array. peers stays null for a count of 0 or less.
	 */
	private wbCsPPRCVolumePeerGroupInfo getPPRCvolumePeers(int peerCount,
		int base, String[] lssName, int[] ssids, int[] sizes, 
		int[] states, int[] flags, int[] lens, int[] groupLens) {
		wbCsPPRCVolumePeerInfo peers[] = null;
		int[] length = new int [1];

		if (peerCount > 0) {
			peers = new wbCsPPRCVolumePeerInfo[peerCount];
			for (int i = 0; i < peerCount; i++) {
				for (int s = 0; s < 1; s++) {		  length[s] = lens[(base+i)+s];   }
				peers[i] = 	new wbCsPPRCVolumePeerInfo(
					lssName[base+i],
					ssids[base+i],
					sizes[base+i],
					states[base+i],
					flags[base+i],
					length, System.currentTimeMillis());
			}
		}
		wbCsPPRCVolumePeerGroupInfo vpg =
			new wbCsPPRCVolumePeerGroupInfo(peers, groupLens);

		return vpg;
	}

	/**
	 * update the state of a Logical Subsystem on a Physical Control Unit
	 * 
     * @param sNum        (String) serial  number of Machine
     * @param lssNum      (int)    internal Identifier of Logical Subsystem
     * @param subSystemCnt (int)   number of subsystems
     * @param ssIdFlags   (int[])  entries with 0 are processed
	 */
    public void updateLssState(String sNum, int lssNum,
                               int subSystemCnt, int[] ssIdFlags, String[] typesB,
	                           int[] ppGroupLens, int[] ppCnt, int[] ppLens, String[] ppLssNames,
	                           int[] ppSizes, int[] ppSsids, int[] ppStates, int[] ppFlags,
	                           int[] volStates,
	                           int[] flcCnt, int[] flcLenFlags, int[] flcTids, int[] flcPeerIds,
	                           int[] flcDirty, int[] flcTotal, int[] structs, int[] flcHardErrors){
	    
		rsPhysicalControlUnitImpl pcu;
		pcu = (rsPhysicalControlUnitImpl) pControlUnits.get(sNum);
		
		if (pcu != null) {
			// Same slot and packing rules as updateLssConfig.
			wbCsPPRCVolumePeerGroupInfo pprcVolumeData[] = new wbCsPPRCVolumePeerGroupInfo[256];
			wbCsTierOneVolumeStates cuVolumeStates[] = new wbCsTierOneVolumeStates[256];
			wbCsFLCVolumePeerGroupInfo flcVolumeData[] = new wbCsFLCVolumePeerGroupInfo[256];

			// j and k are the bases of the PPRC and FLC peer entries
			int i, j =0, k= 0;
			if (subSystemCnt >0 ) {
				int lengths[] = new int[1];
				for(i = 0; i < 256; i++) {
			            if (ssIdFlags[i] == 0) {
        				for (int s = 0; s < 1; s++) {
    					  lengths[s] = ppGroupLens[i+s];
        				}
    					pprcVolumeData[i] = getPPRCvolumePeers(
    						ppCnt[i], j, ppLssNames, 
    						ppSsids, ppSizes, 
    						ppStates, ppFlags,
    						ppLens, lengths);
    					flcVolumeData[i] = getFLCvolumePeers(
    						flcCnt[i], k, pcu.getSequenceNumber(), flcTotal[i], flcPeerIds,
    						flcTids, flcDirty, flcHardErrors, flcLenFlags);
    					int[] st = new int[1];
    					st[0] = structs[i];
    					cuVolumeStates[i] = new wbCsTierOneVolumeStates(
    						pprcVolumeData[i], flcVolumeData[i],
    						volStates[i], st);
    					j += ppCnt[i];
    					k += flcCnt[i];
			            }
				}
			}
			pcu.updateLssState(lssNum, subSystemCnt, ssIdFlags, typesB,
                               volStates, pprcVolumeData, 
                               cuVolumeStates, flcVolumeData);
		}
		else {
			System.out.println("rsVSServer: pcu not found, " +
				"failed to updateLssState, pcu serial number = "
					+ sNum);
		}
	}
	
	/**
	 * remove the information about a Logical Subsystem on a Physical Control Unit
	 * 
     * @param sNum        (String) serial  number of Machine
     * @param lssId       (int)    internal Identifier of Logical Subsystem
     * @param lssType     (int)    Type of Logical subsystem (LCU or Volume)
	 * 
	 * @return true - if the LSS was found and removed
	 *         false - if the LSS could not be found
	 */
	public boolean removeLss(String sNum, int lssId, int lssType) {
		rsPhysicalControlUnitImpl pcu;
		pcu = (rsPhysicalControlUnitImpl)pControlUnits.get(sNum);
		if (pcu != null) {
			return pcu.removeLogicalControlUnitImpl(lssType, lssId);
		} else {
			System.out.println("rsVSServer: pcu not found, " +
				"failed to removeLss, pcu serial number = " + sNum);
			return false;
		}
	}
	
	/**
	 * update the ownership of all logical subsystems for the CU 
	 * @param sNum a string containing the CU serial number
	 * @param op an integer array containing the ownership of each logical subsystem
	 */
	public void updateLssOwner(String sNum, int[] op) {
		rsPhysicalControlUnitImpl pcu; 
		pcu = (rsPhysicalControlUnitImpl)pControlUnits.get(sNum);
		if (pcu != null) {
			pcu.updateLssOwner(op);
		} else {
			System.out.println("rsVSServer: pcu not found, " +
				"failed to updateLssOwner, pcu serial number = " + sNum);
		}
	}

	/**
	 * update the labels of a logical subsystem for the CU 
	 * @param sNum a string containing the CU serial number
	 * @param lssIndex - index of the logical subsystem  
	 * @param labelIds an integer array containing the volume ids whose label has been changed
	 * @param labels a string array containing the label of volumes specified by labelIds
	 */
	public void updateLssLabel(String sNum, int lssIndex, int[] labelIds, String[] labels) {
		rsPhysicalControlUnitImpl pcu; 
		
		pcu = (rsPhysicalControlUnitImpl)pControlUnits.get(sNum);
		if (pcu != null) {
			pcu.updateLssLabel(lssIndex, labelIds, labels);
		} else {
			System.out.println("rsVSServer: pcu not found, " +
				"failed to updateLssLabel, pcu serial number = " + sNum);
		}
	}

	/**
	 * 
     * @param sNum        (String) serial  number of Machine
     * @param lssId       (int)    internal Identifier of Logical Subsystem
     * @param volAttr     (int [])    volume Attributes
	 */
	public void updateLssAttr(String sNum, int lssId, int[] volAttr) {
		rsPhysicalControlUnitImpl pcu; 
		pcu = (rsPhysicalControlUnitImpl)pControlUnits.get(sNum); 
		if (pcu != null) {
			pcu.updateLssAttrImpl(lssId, volAttr);
		} else {
			System.out.println("rsVSServer: pcu not found, " +
				"failed to updateLssAttr, pcu serial number = " + sNum);
		}
	}


    /**
     * prepend characters to a string
     * 
     * @param str        input string to have characters prepended
     * @param prePend    character to prepend to string
     * @param numPend    length the result is padded to
     * 
     * @return string 
     */
    private String prependString(String str, char prePend, int numPend) {
        int    i=0;
        int    strLen   = str.length();
        
        // Pads on the left up to numPend characters. Longer strings come back unchanged. Example:
        // ("1f", '0', 4) gives "001f".
        numPend = numPend - strLen;
        StringBuffer prePendStr = new StringBuffer(100);

        for (i=0; i < numPend; i++) {
            prePendStr.append(prePend);
        }
        prePendStr.append(str);

        return prePendStr.toString();
    }
    
    /**
     * update FCP connect
     * 
     * @param iTaskID    task ID
     * @param MapFlags   mapping control flags
     * @param ClientWWNN source WWNN
     * @param ClientFCID source SAIDs
     * @param ServerWWNN target WWNN
     * @param ServerFCID target SAIDs
     * @param Mappings   bitmap per source SAID
     * @return false if the record could not be added to the table
     */
    public boolean updateFCPConnect(int iTaskID, int MapFlags,
                                    long ClientWWNN, int[] ClientFCID,
                                    long ServerWWNN, int[] ServerFCID,
                                    int[] Mappings) {
        
        int    i, j, k, n;
        boolean result = true;
        
        int iSubmitter = ((rsTaskManagerImpl)taskManager).getSubmitterImpl(iTaskID);
        String tTaskName = ((rsTaskManagerImpl)taskManager).getTaskName(iTaskID);
        StringBuffer format = new StringBuffer(100);

        // A task with submitter 0 is logged and answered true without storing a record.
        if (iSubmitter == 0) {
            rsCommon.timeStamp("rsVSServerImpl: updateFCPConnect: ClientID zero for taskID " + iTaskID);
            return result;
        }
      try {
          wbCsFCPConnect RequestCSFCPConn;
          RequestCSFCPConn = new wbCsFCPConnect(iSubmitter, tTaskName, MapFlags, ClientWWNN, ClientFCID,
                                                ServerWWNN, ServerFCID, Mappings);
        
          if (!connectionTable.insertFCPConnect(RequestCSFCPConn)) {
              result = false;
              System.out.println("rsVSServerImpl: updateFCPConnect: " +
                                 "Couldn't add object to table, taskID "+iTaskID +
                                 ", clientID " + iSubmitter);
          }          
      }
      catch (IllegalArgumentException e) {
         System.out.println(e.getMessage());
         e.printStackTrace();
         result = false;
      }
      finally {
          // The finally block logs the request whether the insert worked, failed or threw.
          rsCommon.timeStamp("rsVSServerImpl: updateFCPConnect: " +
                             "TaskID = " + iTaskID);
          format.append("  clientID = " + iSubmitter + ", taskName = " + tTaskName);
          System.out.println(format.toString());
          format.setLength(0);
          format.append("  flags = "      + prependString(Integer.toHexString(MapFlags),'0',4) +
                        ", srcWWNN = "    + prependString(Long.toHexString(ClientWWNN),'0',16) +
                        ", tgtWWNN = "    + prependString(Long.toHexString(ServerWWNN),'0',16));
          System.out.println(format.toString());
          format.setLength(0);
          // Source SAIDs are printed only when the target list is not empty.
          if (ServerFCID == null)
            System.out.println("     tgtSAIDs are null");
          else if (ServerFCID.length > 0) {
            format.append("     tgtSAIDs:");
            for (i=0;i<8;i++) {
                if (i%4 == 0) format.append(" ");
                format.append("  " + prependString(Integer.toHexString(i),'0',2)+ " ");
            }
            System.out.println(format.toString());
            format.setLength(0);
            // eight target SAIDs per line
            for (i=0; i<ServerFCID.length; ) {
                format.append("          " + prependString(Integer.toHexString(i),'0',3) + ":");
                // Eight targets per line, with an extra blank before every fourth column. The
                // header above numbers the columns 00 to 07. Example: 10 targets print as a line
                // of 8 and a line of 2.
                n = ( (ServerFCID.length - i) > 8 ) ? i+8 : ServerFCID.length;
                for (j=i; j<n; j++) {
                    if (j%4 == 0) format.append(" ");
                    format.append(" " + prependString(Integer.toHexString(ServerFCID[j]),'0',4));
                }
                System.out.println(format.toString());
                format.setLength(0);
                i=j;
            }
            if (ClientFCID == null) System.out.println("    0 srcSAIDs: null");
            else if (Mappings == null) System.out.println("    0 srcSAIDs: ????, bitmap = null");
            else for (i=0; i<ClientFCID.length; i++) {
                format.append("  "+prependString(Integer.toString(i),' ',3)+
                            " srcSAID: " + prependString(Integer.toHexString(ClientFCID[i]),'0',4) +
                            ", bitmap =");
                // Mappings holds k words per source SAID, printed from the highest index down.
                // Example: 4 source SAIDs and 8 words give k = 2, so SAID 1 prints Mappings[3] and
                // then Mappings[2].
                k = Mappings.length / ClientFCID.length;
                for (j = (i+1) * k -1; j >= i*k; j--) {
                    format.append(" " + prependString(Integer.toHexString(Mappings[j]),'0',8));
                }
                System.out.println(format.toString());
                format.setLength(0);
            }
          }
        }
      return result;
    }
}
