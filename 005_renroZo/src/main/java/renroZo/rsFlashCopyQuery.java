/*
 * Command-line tool that reports the FlashCopy relationships of volumes given by serial number.
 * main parses the arguments and may load credentials from a security file, then starts
 * rsFlashCopyQueryThread. That thread calls connectToServer, registerToServer, submitFLCQuery,
 * displayFLCInfo and disconnect on this same instance, in that order. Each later step relies on
 * the connection, server stubs, client ID and server version that earlier steps stored in public
 * fields. Failures come back as nonzero return codes that become the process exit status, and main
 * waits at most fifteen minutes for the worker before unregistering and exiting with 43.
 */
package renroZo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Enumeration;
import java.util.ResourceBundle;

class rsFlashCopyQuery {

    // Instance variables
    public boolean      verbose = false;
    /**
     * Volume serials taken from the positional arguments, in command-line order; filled by
     * parseArgs.
     */
    public String []    volumeNames = null;
    public String       serverName = null;
    public rsSkelVSServer     server;
    public rsSkelTaskManager  taskManager;
    public rsAppletServerConnection appletServerConnection;
    public rsVersion    cliVersion = null;
    public int          appletServerPort = rsCommon.APPLETSERVER_PORT;
    public rsVersion    serverVersion = null;
    /**
     * Stays -1 until registerToServer sets it from the server's reply; a value above zero means
     * registration succeeded.
     */
    public int          clientID = -1;

    /**
     * This instance contains all the information and flags
     * of a peer-to-peer relationship.
     */
    private wbCsFLCVolumePeerGroupInfo flcPeerGroup;

    // Instance variables
    private ResourceBundle textResource = null;
    /**
     * The "undefined" literals act as markers: getUsernameAndPassword and registerToServer compare
     * these fields by reference against the same literal to tell whether -u, -p or a security file
     * supplied a value.
     */
    private String         userName = "undefined";
    private String         password = "undefined";
    private boolean        displayOutOfSynch = false;
    private String         filepath = null;
    private boolean        hasFeatureCrossLSSFLC = false;
    // Private member
    private int            volumeCount = 0;

    public rsFlashCopyQuery() {
    }

    public static void main ( String [] args ) {
        // Initialize

        rsFlashCopyQuery query = new rsFlashCopyQuery();
        query.cliVersion = new rsVersion(3);
        query.textResource = wbCsUtil.getPprcResourceBundle( wbCsUtil.currentLocale );
        // Argument and credential errors end the process before any network work starts.
        int rc = query.parseArgs ( args, query );
        if ( rc != 0 ) {
            System.exit( rc );
        }
        rc = query.getUsernameAndPassword( query );
        if ( rc != 0 ) {
            System.exit( rc );
        }

        // All server communication runs on the worker thread, so main can limit how long it takes
        // with join.
        Thread racer = new rsFlashCopyQueryThread( query );
        racer.start();
        try {
            // Waits at most 900000 ms, which is fifteen minutes. The worker ends the process
            // itself with System.exit, so the lines after join run only if it has not done so by
            // then.
            racer.join (900000L);
            System.out.println ("rsFlashCopyQuery: Command timed out at " + new Date().toString() );
            query.quickUnregisterAndDisconnect();
            System.exit (43);
        } catch ( Exception e ) {
            System.out.println ("rsFlashCopyQuery: Command failed");
            System.exit ( 60 );
        }
    }
    /**
     * Makes two passes over the arguments. The first counts the positional volume serials so
     * volumeNames can be sized; it skips the value after -u, -p, -a and -s, and the flags -o and
     * -v. The second pass stores the options and serials. For "-s host -u bob VOL1 VOL2" the count
     * is 2 and volumeNames becomes {VOL1, VOL2}. Returns 1, 2 or 22 when the -u, -p or -a value is
     * missing, 3 with no server name, 18 with no volumes, else 0.
     */
    private int parseArgs ( String[] args, rsFlashCopyQuery query ) {
        int             rc             = 0;
        int             curArg         = 0;

        // Count the number of VOLUMES
        for ( int i = 0; i < args.length; i++ ) {
            if ( args[i].equals("-u") ) { i++; }
            else if ( args[i].equals("-p") ){ i++; }
            else if ( args[i].equals("-a") ) { i++ ; }
            else if ( args[i].equals("-s") ) { i++ ; }
            else if ( args[i].equals("-o") || args[i].equals("-v") ) { continue; }
            else curArg++;
        }

        // Initialize arrays
        if ( curArg > 0 ) {
            query.volumeNames = new String[curArg];
            curArg = 0;
        }

        for ( int i = 0; i < args.length; i++ ) {
            if ( args[i].equals("-v") ){ query.verbose = true; }
            else if ( args[i].equals("-o") ) {
                query.displayOutOfSynch = true;
            } else if ( args[i].equals("-s") ) {
                // A trailing -s with nothing after it is ignored here, which leaves serverName
                // null so the check below returns 3.
                if ( i + 1 != args.length ) { query.serverName = args[++i]; }
            } else if ( args[i].equals("-u") ) {
                i++;
                if ( i == args.length ){
                    System.out.println("rsFlashCopyQuery: " + "Missing parameter "   + "user name");
                    return 1;
                }
                query.userName = args[i];
            } else if ( args[i].equals("-p") ) {
                i++;
                if ( i == args.length ){
                    System.out.println("rsFlashCopyQuery: " + "Missing parameter "   + "password");
                    return 2;
                }
                query.password = args[i];
            } else if ( args[i].equals("-a") ) {
            	i++;
            	if ( i == args.length ){
                    System.out.println("rsFlashCopyQuery: " + "Missing parameter "   + "securityfilepath");
                    return 22;
                 }
                // Each '?' in the path becomes a space, so a path containing spaces can be passed
                // as one argument.
                query.filepath = args[i].replace('?',' ');
            } else {
                query.volumeNames[curArg++] = args[i]; continue;
            }
        }
        // Validate SERVER information
        if ( query.serverName == null ) {
            System.out.println("rsFlashCopyQuery: Server name must be specified");
            return 3;
        }

        // volumeNames stays null when the first pass counted no serials.
        if(( query.volumeNames == null) || ( curArg == 0 )) {
                System.out.println("rsFlashCopyQuery: No volumes specified");
                return 18;
        } else {
                query.setVolumeCount( curArg );
        }

        return 0;
    }

    /**
     * Acts only when -a gave a security file. The file's first line is trimmed and split at the
     * first space: "bob my pass" yields user "bob" and password "my pass", each trimmed. Returns
     * 15 if -u or -p was also given, 23 if the file does not exist, 24 if the line has no space
     * (an empty file included), 61 on a read error, else 0.
     */
    private int getUsernameAndPassword( rsFlashCopyQuery query ) {
    	int rc = 0;
    	if( query.filepath != null)
    	{
    		// The fields are compared by reference to the initial literal, so any value assigned
    		// from the command line counts as given.
    		if (query.userName != "undefined" || query.password != "undefined" )
    		{
    			System.out.println("rsFlashCopyQuery: conflicting parameter");
    			return 15;

    		}
    		else
    		{
    			InputStreamReader mapreader = null;
        		BufferedReader br = null;

            	try
            	{
            		if( !(new File( query.filepath ).exists()))
            		{
            			System.out.println("rsFlashCopyQuery: " + "security file " + query.filepath + " could not be found");
            			return 23;
            		}

            		mapreader = new FileReader( query.filepath );
                    br = new BufferedReader( mapreader );
                    String temp = br.readLine();
                    // An empty file reads as null; treating it as "" sends it to the format error
                    // below.
                    if ( temp == null ) { temp = ""; }
                    temp = temp.trim();
                    int index = temp.indexOf(" ");
                    if( index == -1 )
                    {
                    	System.out.println("rsFlashCopyQuery: " + "format of security file " + query.filepath + " is incorrect");
            	    	br.close();
            	    	mapreader.close();
            	    	return 24;
                    }
                    query.userName = temp.substring(0, index);
                    query.password = temp.substring(index + 1);
                    query.userName = query.userName.trim();
                    query.password = query.password.trim();
                    br.close();
                    mapreader.close();
            	}
            	catch(IOException ioe)
            	{
            		System.out.println("rsFlashCopyQuery: " + "exception occured while reading security file " + query.filepath);
            	    if ( br != null ) {
            	        try { br.close(); } catch (Exception ee) {};
            	    }
            	    if ( mapreader != null ) {
            	        try { mapreader.close(); } catch (Exception ee) {};
            	    }
            		return 61;
            	}
    		}

    	}
    	return rc;
    }

    /**
     * Opens the connection to serverName on appletServerPort, and every later server call goes
     * through it. Returns 43 if the connection cannot be opened.
     */
    int connectToServer( rsFlashCopyQuery query ) {
        query.appletServerConnection = new rsAppletServerConnection
                                        ( query.serverName,
                                          query.appletServerPort,
                                          query.verbose
                                        );
        if (!query.appletServerConnection.connectToServer()){
            System.out.println("rsFlashCopyQuery: " + "failed while creating synchronous communication connection");
            return 43;
        }
        return 0;
    }

    /**
     * Builds the server and task-manager stubs on the open connection and registers this client
     * with the credentials. The reply holds the client ID at index 0, a version string at index 1
     * and, when present, a number at index 2 that defaults to 1. These form serverVersion, which
     * the worker later checks for feature support. Returns 40 for an incompatible version
     * (exception code 2) or a client ID that is not positive, 43 for any other failure.
     */
    int registerToServer( rsFlashCopyQuery query ) {
        query.server = new rsSkelVSServer(query.appletServerConnection);
        query.taskManager = new rsSkelTaskManager(query.appletServerConnection);
        String [] temp;
        query.clientID = 0;
        try {
            temp = rsRegister.registerClientWithServer
                                                    (query.server,
                                                     query.cliVersion.getRequesterID(),
                                                     query.userName, query.password,
                                                     false, false, query.verbose
                                                    );
            query.clientID = Integer.parseInt(temp[0]);
        } catch ( rsServerException e ) {
            if ( e.exceptionCode == 2 ) {
                System.out.println("rsFlashCopyQuery: " + " This version of the Command Line Interface is " +
                                    "incompatable with the version of code on the ESS Copy Services Server."
                                  );
                return 40;
            }
            System.out.println("rsFlashCopyQuery: " + "failed while creating communication to server");
            return 43;
        }
        catch (Exception e) {
            System.out.println("rsFlashCopyQuery: " + "failed while creating communication to server");
            return 43;
        }

        if ( 0 < query.clientID ) {

            int temp2;

            if ( temp.length >= 3 ) {
                temp2 = Integer.parseInt(temp[2]);
            } else {
                temp2 = 1;
            }
            query.serverVersion = new rsVersion(temp2, temp[1]);
        } else {

            System.out.println ("rsFlashCopyQuery: " + "Failed to connect to server");
            System.out.println ("Connection failure can be because of one or more of the following reasons:-");
            System.out.println ("1. There is a problem in communication with the server. The server may be down or not configured.");
            System.out.println ("2. The given username or password is not correct.");
            System.out.println ("3. The version of the Command Line Interface is incompatable with the version of ESS code." );

            // Hint 4 is added only when the user name or password still holds the default literal,
            // meaning that value was never supplied.
            if(query.userName == "undefined" || query.password == "undefined")
            {
            	System.out.println ("4. Username or password is not specified if the administrative user has");
            	System.out.println ("   ENABLED the password protection for host commands on Enterpirse Storage");
            	System.out.println ("   Specialist Copy Services Web configuration panel.");
            }
            return 40;
        }
        return 0;
    }

     /**
      * Resolves every serial to SSID, LSS and volume number through getVolInfo, then sends the LSS
      * and volume arrays to the server in one query. Only the first volume's SSID is sent, and the
      * server's return value becomes this step's code.
      */
     public int submitFLCQuery( rsFlashCopyQuery query ) {
        int returnValue = 0;
        int [] lss =  new int [query.volumeCount];
        int [] volNum =  new int [query.volumeCount];
        String ssid = null;

        for ( int i = 0; i < query.volumeCount; i++ ) {
            String [] p = query.getVolInfo ( query.volumeNames[i], query );
            if ( ssid == null ) { ssid = p[0]; }
            /* If the ssids don't match then fail to server validation */
            lss[i] = Integer.parseInt( p[1] );
            volNum[i] = Integer.parseInt( p[2] );
        }
        returnValue = query.server.submitFLCQuery( ssid, volNum, lss );
        return returnValue;
    }
     /**
      * Returns the server's {SSID, LSS, volume number} strings for a serial. It never returns on
      * failure: an unknown serial ends the process with exit code 0, and any exception ends it
      * with 60.
      */
     public String [] getVolInfo ( String newVolumeName, rsFlashCopyQuery query ) {
        String [] volInfo = null;
        try {
            volInfo = query.server.getVolumeInformationBySerial( newVolumeName );
            if ((volInfo == null ) || (volInfo[0].equals("undefined")))
            {
                /* handle the case where the volume is not found */
                System.out.println("rsFlashCopyQuery: " + "Volume " + newVolumeName + " not found");
                System.exit(0);
            }
        } catch ( Exception e ) {
            e.printStackTrace();
            System.out.println("rsFlashCopyQuery: " + "System exception occurred");
            System.exit(60);
        }
        return volInfo;
    }

    /**
     * For each volume, resolves its serial again and fetches its FlashCopy peer group into
     * flcPeerGroup, using request type 2 with SSID, LSS and volume as arguments. It then prints
     * one block per full-volume peer. Returns 60 if the server rejects a lookup, else 0.
     */
    public int displayFLCInfo( rsFlashCopyQuery query ) {

        for ( int i = 0; i < query.volumeCount; i++ ) {
           String [] p = query.getVolInfo ( query.volumeNames[i], query );
           String ssid = p[0];
           int lss = Integer.parseInt(p[1]);
           int volume = Integer.parseInt(p[2]);
           // Call the existing interface

   	    try {
          	 int reqType = 2; //this is flc information type
          	 String[] argPairs = new String[3];
                 argPairs[0] = ssid;
          	 argPairs[1] = Integer.toString(lss);
          	 argPairs[2] = Integer.toString(volume);
          	 rsSkelVolume volInst = new rsSkelVolume(query.appletServerConnection,0,null,volume);
          	 hasFeatureCrossLSSFLC = query.cliVersion.hasFeature( 41, query.serverVersion );
                 query.flcPeerGroup = volInst.getFLCPeerInfo(reqType,argPairs);

            } catch (rsServerException e) {

                  System.out.println ("rsFlashCopyQuery: Failed to find volume "+query.volumeNames[i]);
                  return 60;
            }

          // flcPeerGroup is the field just filled by getFLCPeerInfo, so here it always describes
          // volume i.
          int numberOfFullVolume = flcPeerGroup.getNumberOfFullVolumePeers();
          flcPeerGroup.getNumberofExtents();
          if ( numberOfFullVolume > 0 ) {
                    // got info on this volume
                    // need to parse the out put
                    Enumeration peers = null;
                    peers =  flcPeerGroup.getAllFullVolumePeers();
                    for (int n = 0; n < numberOfFullVolume; n++)
                    {

                        String dp = "";
                        // The header shows the LSS as two hex digits and the volume as at least
                        // two decimal digits: SSID "1234", LSS 26 and volume 3 print "1234:1a:03".
                        String temp = Integer.toHexString(lss);
                        if( lss < 16 ) temp = "0"+temp;
                        String source = null;
                        if( volume < 10 ) source = "0"+Integer.toString( volume );
                        else source = Integer.toString( volume );

                        dp += "-----------\n";
                        dp += ( ssid + ":"
                            +temp+":"+source+"\n" );
                        dp += "-----------\n";
                        // The enumeration advances once per pass of the loop, so
                        // numberOfFullVolume must not exceed the number of elements it holds.
                        wbCsFLCVolumePeerInfo peerinfo = (wbCsFLCVolumePeerInfo)peers.nextElement();
                        dp += "Volume Serial = "+query.volumeNames[i]+"\n";
                        dp += "State = " ;

                        if(peerinfo.isSource()) {
                            dp += "Target\n";
                        } else {
                            dp += "Source\n";
                        }

                        long outOfSync = peerinfo.getOutOfSyncTracks();

                        dp += "Peer = " + getPeerSerial( server, peerinfo ) + "\n";
                        dp += "Out of Sync Tracks = "+ outOfSync+"\n";

                        int seqnum = peerinfo.getFCSequenceNumber();
                        dp += "Sequence Number = ";
                        // A sequence number of zero prints as "0"; any other value prints as the
                        // peer reports it.
                        if(seqnum != 0) {
                            dp +=  peerinfo.getFCSequenceNumber() +"\n";
                        } else {
                            dp += new String ("0")+"\n";
                        }

                        Date qdate = new Date();
                        qdate = peerinfo.getCreationDate();
                        // The date line is printed only when the peer reports a creation date; the
                        // sync date below follows the same rule.
                        if (qdate != null) {
                            dp += "Date Established = " + qdate.toString()+"\n";
                        }

                        qdate = new Date();
                        qdate = peerinfo.getWhenSyncedDate();
                        if (qdate != null) {
                            dp += "Date Synced = " + qdate.toString()+"\n";
                        }

                        //
                        // Get the attributes of the volume
                        //
                        String [] attributes = peerinfo.getPeerOptionStrings();

                        dp += "Attributes = " ;
                        if(peerinfo.isBackgroundCopyInProgress()) {
                            dp += "BACKGROUND_COPY_IN_PROGRESS ";
                        }
                        if(peerinfo.isTargetWriteInhibited()) {
                            dp += "INHIBIT_WRITES_TARGET ";
                        }

                        // Exactly one of BACKGROUND_COPY and NO_BACKGROUND_COPY is always printed,
                        // followed by the option strings the peer reports.
                        if(peerinfo.isEstablishWithBackground()) {
                            dp += "BACKGROUND_COPY ";
                        } else {
                            dp += "NO_BACKGROUND_COPY ";
                        }

                        for( int loop = 0; loop < attributes.length; loop++ ) {
                            dp += attributes[loop]+" ";
                        }
                        dp += "\n";
                        dp += "\n";

                        System.out.println(dp);
                   }
           } else {
              System.out.println("Volume "+ query.volumeNames[i] + " is not in a FlashCopy Relationship\n");
            }

        }
        return 0;

    }
    /**
     * Builds the peer's display serial, first stripping leading zeros from the ESS serial
     * ("0012345" becomes "12345"). For a CKD LSS it asks the server for the volume serial and uses
     * "Unavailable" if the server answers "undefined" or throws. Otherwise the serial is the hex
     * of the LSS minus 0x10, then the volume as two hex digits, then the stripped serial: LSS
     * 0x12, volume 0x0A and "0012345" give "20a12345". Any other exception also yields
     * "Unavailable".
     */
    private String getPeerSerial(rsSkelVSServer server, wbCsVolumePeerInfo info) {        String serial = "";

        if ( info == null ) {
            return "No serial number information available.";
        }
        try {
            String ssid = info.getESSSerialNumber();
            String temp1 = ssid;
            String temp2 = "";
            int y = 0;
            while( (y < temp1.length()) && temp1.charAt(y) == '0') { y++; }
            temp2 = temp1.substring(y);

            int  lss = info.getLSSNumber();
            int  vol = info.getVolumeNumber();

            if ( wbCsUtil.isLSSCKD( lss ) ) {
                String temp = "undefined";
                try {
                    temp = server.getVolumeSerial( temp2, lss, vol );
                } catch (Exception e) {}
                if ( temp.equals( "undefined" ) ) {
                    serial += "Unavailable";
                } else {
                    serial += temp;
                }
            } else {
                serial += Integer.toHexString( lss - 0x10 );
                if ( vol < 0x10 ) { serial += "0"; }
                serial += Integer.toHexString(vol);
                serial += temp2;
            }
        } catch (Exception e) {
            serial += "Unavailable";
        }
        return serial;
    }

     /**
      * Unregisters the client ID, then closes the connection. An unregister failure is reported
      * only in verbose mode and never changes the result, while a failure to disconnect returns
      * 44.
      */
     int disconnect ( rsFlashCopyQuery query ) {

        try {
            boolean status = query.server.unregisterClient(query.clientID);
            if ( ! status ) {
                if ( query.verbose ) {
                    System.out.println ("rsFlashCopyQuery: " + "Failed to unregister with server");
                }
            }
        } catch (Exception e) {}

        try {
            query.appletServerConnection.disconnect();
        } catch (Exception e) {
            System.out.println("rsFlashCopyQuery: " + "failed while disconnecting from Server");
            return 44;
        }

        return 0;

    }

    /**
     * Called by main after the time limit. It ignores every exception, including those from fields
     * the worker has not yet set, so the process can still exit with 43.
     */
    private void quickUnregisterAndDisconnect() {
        try {
            server.unregisterClient(clientID);
        } catch (Exception e) {}
        try {
            appletServerConnection.disconnect();
        } catch (Exception e) {}
    }

    /**
     * Sets how many volumeNames entries the later steps walk through.
     */
    public void setVolumeCount( int count ) {
        volumeCount = count;
    }

}
