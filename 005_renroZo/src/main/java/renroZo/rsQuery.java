/*
 * Runs a command-line query against a server. It parses arguments, resolves a user name and
 * password, opens a connection, registers as a client, then fetches and prints configuration,
 * FlashCopy and PPRC details for each named volume. It unregisters, disconnects and exits with a
 * numeric status. Every step is an instance method that reads and writes fields on the single
 * rsQuery object that main creates and passes in as `query`, so the steps must run in main's
 * order. getVolumeInfo refills volumeInfo, flcPeerGroup and pprcPeerGroup for each volume, and the
 * display methods read them for that same index. Volumes that are not found are counted, and a
 * nonzero count turns an otherwise successful run into exit status 25.
 */
package renroZo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.ResourceBundle;

/**
 * One instance holds all state for a single run; the helper methods take that same instance as
 * `query` rather than relying on `this`, and main always passes the object it created.
 */
class rsQuery {
    /**
     * Set by -v; passed to the connection and to registration, and it also decides whether a
     * failed unregister is reported.
     */
    public boolean verbose=false;
    /**
     * Sized by parseArgs to the number of non-option arguments; stays null when there are none,
     * which parseArgs reports as status 18.
     */
    public String [] volumeNames;
    public String serverName;
    /**
     * Built in registerToServer on top of appletServerConnection, so it exists only after
     * connectToServer has succeeded.
     */
    public rsSkelVSServer server;
    public rsSkelTaskManager taskManager;
    public rsAppletServerConnection appletServerConnection;

    /**
     * Reply for the current volume, overwritten on each loop pass: entry 0 is the serial, entries
     * 1 and 2 are parsed as the lss and volume numbers, entry 5 is the displayed size, entry 7 is
     * the size on the legacy path, and entry 6 goes into the PPRC peer.
     */
    private String[] volumeInfo;
    /**
     * Rebuilt by getVolumeInfo for each volume and read by displayFlashCopyState through
     * displayVolumeInfo.
     */
    private wbCsFLCVolumePeerGroupInfo flcPeerGroup;
    private wbCsPPRCVolumePeerGroupInfo pprcPeerGroup;
    /**
     * Keeps the literal "undefined" until -u or the security file supplies a value; later checks
     * compare against that literal to tell whether a user name was given.
     */
    private String userName="undefined";
    private String password="undefined";
    /**
     * Set only by -a; when it is non-null, credentials are read from this file instead of the
     * command line.
     */
    private String filepath;
    /**
     * Built from the registration reply and passed to cliVersion.hasFeature to choose how volume
     * state is fetched.
     */
    public rsVersion serverVersion;
    public rsVersion cliVersion;

    /**
     * Only a value above 0 counts as a successful registration, and that value is later passed to
     * unregisterClient.
     */
    public int clientID = -1; /*0 is registration in progress.  Otherwise it's the client id assigned by the server.*/

    public int nameServerPort = 1703;

    /**
     * Port used by connectToServer together with serverName.
     */
    public int appletServerPort = 1705;

    /**
     * Number of volume names actually stored by parseArgs; it bounds the display loop.
     */
    private int volumeCount;
    /**
     * Each volume the server reports as missing adds one; main exits with 25 if this ends above
     * zero.
     */
    private int missVolumeCount;
    /**
     * Reset to true before each volume and cleared by getVolumeInfo when the server does not know
     * the serial, so the display is skipped for that volume.
     */
    private boolean volFound = true;
    private ResourceBundle textResource;


    //Indicates if the volume display should try to query out of sync info.
    private boolean displayOutOfSynch = false;

    public rsQuery(){
    }

    //function main
    public static void main( String[] argv )
    {
        // Each step returns 0 or an exit status: 1, 2, 3, 18 and 22 from parsing; 15, 23, 24 and
        // 61 from credentials; 43 from connecting; 40 or 43 from registering; 60 from a volume
        // query; 44 from disconnecting. Any nonzero status ends the process at once.
        int n = 0;
        rsQuery query = new rsQuery();

        //The CLI calling the command can determine what the version of the calling command is.
        query.cliVersion = new rsVersion(3);


        // Loaded before argument parsing, using wbCsUtil's current locale.
        query.textResource = wbCsUtil.getPprcResourceBundle(wbCsUtil.currentLocale);

        // Must run first, because every later step reads serverName, filepath or volumeNames,
        // which only parsing sets.
        n = query.parseArgs(argv, query);
        if (n != 0)
        {
            System.exit(n);
        }

        //Use the password and username if specified or get them from the security file
        n = query.getUsernameAndPassword(query);
        if (n != 0)
        {
            System.exit(n);
        }

        // Creates appletServerConnection, which registerToServer then wraps, so these two calls
        // cannot swap places.
        n = query.connectToServer(query);
        if (n != 0)
        {
            System.exit(n);
        }

        n = query.registerToServer(query);
        if (n != 0)
        {
            System.exit(n);
        }

        // Volumes that are not found still return 0 here and are only counted; a nonzero status
        // means a query itself failed.
        n = query.getAndDisplayVolumeInfo(query);
        if (n != 0)
        {
            System.exit(n);
        }

        // Returns nonzero only when closing the connection fails; a failed unregister is not
        // reflected in the status.
        n = query.disconnect(query);
        if (n != 0){
            System.exit(n);
        }

        //Report volumes that could not be found
        if(query.getMissVolumeCount() > 0) {
            // Reached after every found volume has been printed, so partial output can come with
            // exit status 25.
            System.out.println("rsQuery: Some of the volumes could not be found");
            System.exit(25);
        } else {
            System.out.println("rsQuery: Command successful");
            System.exit(0);
        }
    }//end main


    /*Method to get total number of volumes*/
    public int getVolumeCount(){
        return volumeCount;
    }

    /*Method to set total number of volumes*/
    public void setVolumeCount(int vCount){
        volumeCount = vCount;
    }
    
    /*Method to get missed volume count*/
    public int getMissVolumeCount(){
        return missVolumeCount;
    }

    /*Method to increment the missed volume count*/
    public void incMissVolumeCount(int num){
        missVolumeCount += num;
    }
   
    /**
     * Makes two passes: the first counts volume names to size the array, skipping the value after
     * -u, -p, -a and -s; the second stores values and names. For "-s host -u admin -v V1 V2" the
     * first pass counts 2, and the second sets serverName, userName and verbose and stores V1 and
     * V2.
     */
    private int parseArgs(String[] args, rsQuery query)
    {
            int cVol=0;

            //Count the number of volumes
            for ( int i = 0; i < args.length; ++i )   {
                if ( args[i].equals("-u") ){
                    ++i;  /*bump the index - don't count the name*/
                } else if ( args[i].equals("-p") ){
                    ++i;   /*bump the index - don't count the name*/
                } else if ( args[i].equals("-a") ){
                    ++i;   /*bump the index - don't count the name*/
                } else if ( args[i].equals("-s") ){
                    ++i;   /*bump the index - don't count the name*/
                }else if ( args[i].equals("-o") ){
                  //do nothing
                }else if ( args[i].equals("-v") ){
                  //do nothing
                }else{
                    ++cVol;
                }
            }

            //Create the volume names array.
            if ( cVol > 0 ){
                // cVol is reset here and reused as the fill index in the second pass.
                query.volumeNames = new String[cVol];
                cVol = 0;
            }
            // Parameters
        for (int i = 0; i < args.length; i++ )
        {
             // Only in this pass does a value-taking flag at the end of the arguments matter: -u,
             // -p and -a then return an error, while -s is left for the serverName check.
             if ( args[i].equals("-v") )
             {
                query.verbose = true;
             } else if ( args[i].equals("-o") ) {
                query.displayOutOfSynch = true;
             } else if ( args[i].equals("-s") )
             {
                 //A missing server name is reported below
                 if ( i + 1 < args.length ) {
                    // A trailing -s takes no value here, so serverName stays null and status 3
                    // follows; for "V1 -s" the count is still 1 but the run ends with 3.
                    ++i;
                    query.serverName = args[i];
                 }
             } else if ( args[i].equals("-u") )
             {
                 // The index is advanced before the bounds test, so "-u" as the last argument
                 // gives an index equal to the length and returns 1.
                 ++i;
                 if ( i == args.length ) {
                     System.out.println("rsQuery: Missing parameter user name");
                     return 1;
                 } else {
                     query.userName = args[i];
                 }
             } else if ( args[i].equals("-p") )
             {
                 ++i;
                 if ( i == args.length )  {
                     System.out.println("rsQuery: Missing parameter password");
                     return 2;
                  } else {
                     query.password = args[i];
                  }
            } else if ( args[i].equals("-a") )
            {
                ++i;
                if ( i == args.length ) {
                    System.out.println("rsQuery: Missing parameter securityfilepath");
                    return 22;
                } else {
                    // Each '?' becomes a space, so a path given with '?' in place of spaces opens
                    // the file whose name has spaces.
                    query.filepath = args[i].replace('?', ' ');
                }
            } else {
                // Every token that is not one of the six flags becomes a volume name, including
                // unknown dashes such as "-x"; the first pass counted the same tokens, so the
                // index stays within the array.
                query.volumeNames[cVol++] = args[i];
            }
        } // end loop over arguments
        /* verify input has been properly received */
        if ( query.serverName == null ) {
            // The server name is checked before the volume list, so a command missing both reports
            // status 3.
            System.out.println("rsQuery: Server name must be specified");
            return 3;
        }
        if ( ( query.volumeNames == null ) || ( cVol == 0 ) ) {
            System.out.println("rsQuery: No volumes specified");
            return 18;
        } else {
            // cVol now equals the number of stored names, which bounds the loop in
            // getAndDisplayVolumeInfo.
            query.setVolumeCount(cVol);
        }
        return 0;
    }


    /**
     * Method to handle the security and password and take care of case where they
     * are in the security file.
     * @param query
     * @return status of the method
     */
    private int getUsernameAndPassword(rsQuery query)
    {
        // Without -a the method returns 0 and keeps whatever -u and -p set, possibly still the
        // "undefined" literals.
        int retCode=0;

        if(query.filepath!=null)
        {
            //If either user or password is defined, we cannot use security file.
            if(query.userName!="undefined" || query.password!="undefined")
            {
                // -a cannot be combined with -u or -p; either one returns 15 before the file is
                // touched.
                System.out.println("rsQuery: conflicting parameter");
                retCode=15;
                return retCode;
            }

            InputStreamReader inputFileStream=null;
            BufferedReader inputReader=null;

            try
            {
                //First check existence of file
                File securityFile = new File(query.filepath);
                // Checking existence first lets a missing file give status 23 instead of the
                // generic read failure 61.
                boolean exists = securityFile.exists();
                if(!exists)
                {
                    System.out.println("rsQuery: security file "+query.filepath+" could not be found");
                    retCode=23;
                    return retCode;
                }

                inputFileStream=new FileReader(query.filepath);
                inputReader=new BufferedReader(inputFileStream);
                // Only the first line is used. After trimming, the user name runs up to the first
                // space and the password is the rest, trimmed again. For "  admin  secret pw " the
                // user is "admin" and the password is "secret pw".
                String s1=inputReader.readLine();
                //remove leading and trailing spaces if any
                s1=s1.trim();
                int i1=s1.indexOf(" ");
                //Incorrect format, if i1 is -1
                if(i1 == -1)
                {
                    // A line with no space returns 24, after both readers are closed.
                    System.out.println("rsQuery: format of security file "+query.filepath+" is incorrect");
                    retCode=24;
                    inputReader.close();
                    inputFileStream.close();
                    return retCode;
                }

                query.userName=s1.substring(0,i1);
                query.password=s1.substring(i1+1);
                //Remove leading and trailing spaces if any
                query.userName=query.userName.trim();
                query.password=query.password.trim();

                //close the opened reader and input stream
                inputReader.close();
                inputFileStream.close();
            }
            catch(IOException ioe)
            {
                System.out.println("rsQuery: exception occured while reading security file "+query.filepath);
                // Any read error returns 61, and each reader that was opened is closed with its
                // own errors ignored.
                retCode=61;

                if(inputReader!=null)
                    try{inputReader.close();}catch(Exception e){}

                if(inputFileStream!=null)
                    try{inputFileStream.close();}catch(Exception e){}

                return retCode;
            }
        }//end security file related code.

        return retCode;
    }//end getUsernameAndPassword

    /**
     * Method to establish a connection with the server.
     * @param query
     * @return status of the method
     */
    int connectToServer(rsQuery query)
    {
        int retCode=0;
        // Uses serverName from -s and appletServerPort; a failed connect returns 43 and leaves
        // appletServerConnection set but unconnected.
        query.appletServerConnection = new rsAppletServerConnection(query.serverName, query.appletServerPort, query.verbose);

        if (!query.appletServerConnection.connectToServer())   {
            System.out.println("rsQuery: failed while creating synchronous communication connection");
            retCode=43;
            return retCode;
        }
        return retCode;
    }//end connectToServer

    /**
     * Method to register with the server.
     * @param query
     * @return status of the method
     */
    int registerToServer(rsQuery query){
        int retCode = 0;
        // Requires the connection opened by connectToServer.
        query.server = new rsSkelVSServer(query.appletServerConnection);
        // 0 marks registration as in progress; it stays 0 if the call below throws.
        query.clientID = 0;
        String[] clientID=null;
        try
        {
            // The reply holds the client id in entry 0 and a version string in entry 1, with an
            // optional service level in entry 2.
            clientID = rsRegister.registerClientWithServer(query.server, query.cliVersion.getRequesterID(), query.userName, query.password, false, false, query.verbose);
            query.clientID = Integer.parseInt(clientID[0]);
        } catch (rsServerException  re){
            // Exception code 2 is reported as a version mismatch with status 40; every other
            // server or general exception gives 43.
            if (re.exceptionCode == 2){
                System.out.println("rsQuery:  This version of the Command Line Interface is incompatable with the version of code on the ESS Copy Services Server.");
                retCode = 40;
            } else {
                System.out.println("rsQuery: failed while creating communication to server");
                retCode=43;
            }
            return retCode;
        }catch (Exception e){
                System.out.println("rsQuery: failed while creating communication to server");
                retCode=43;
                return retCode;
        }
        /* verify that registration was successful */
        if ( query.clientID > 0 ) {
            // The service level defaults to 1 when the reply has fewer than three entries, then it
            // is combined with the version string in serverVersion.
            int serviceLevel = 1;
            if(clientID.length >= 3){
               serviceLevel = Integer.parseInt(clientID[2]);
            }
            query.serverVersion = new rsVersion(serviceLevel, clientID[1]);
        } else {
            // An id of 0 or less means the server refused the client, and the result is status 40
            // after the list of likely causes.
            System.out.println("rsQuery: Failed to connect to server");
            System.out.println("Connection failure can be because of one or more of the following reasons:-");
            System.out.println("1. There is a problem in communication with the server. The server may be down or not configured.");
            System.out.println("2. The given username or password is not correct.");
            System.out.println("3. The version of the Command Line Interface is incompatable with the version of ESS code.");
            // The hint about missing credentials is shown only while either value is still the
            // "undefined" literal.
            if((query.userName=="undefined") || (query.password=="undefined"))
            {
                System.out.println("4. Username or password is not specified if the administrative user has");
                System.out.println("   ENABLED the password protection for host commands on Enterpirse Storage");
                System.out.println("   Specialist Copy Services Web configuration panel.");
            }
            retCode=40;
            return retCode;
        }

        return retCode;
    }//end registerToServer

    /**
     * Method to invoke get and display of volume information.
     * @param query
     * @return status of the method
     */
    int getAndDisplayVolumeInfo(rsQuery query)
    {
        // Volumes are handled in argument order; volFound is reset for each one, so a missing
        // volume never hides the next.
        int status=0;
        int volCount = query.getVolumeCount();
        /*loop through volumes*/
        for (int j = 0; j < volCount; j++){
           query.volFound = true;
           status = getVolumeInfo(query, j);
           // The first query failure stops the loop and its status goes back to main, so later
           // volumes are neither queried nor printed.
           if (status!=0){
              return status;
           }
           if (query.volFound){
              displayVolumeInfo(query, j);
           }
        }
        return status;
    }// end getAndDisplayVolumeInfo


    /**
     * Method to get the volume information.
     * @param query
     * @return status of the method
     */
    private int getVolumeInfo(rsQuery query, int j){
       // Returns 0 both on success and when the volume is not found; only failures to reach the
       // server or read its answers return 60.
       try
       {
           query.volumeInfo = query.server.getVolumeInformationBySerial(query.volumeNames[j]);
           // A null reply or an entry 0 of "undefined" means the serial is unknown: the volume is
           // counted as missing and volFound is cleared, but the loop goes on.
           if (query.volumeInfo == null || query.volumeInfo[0].equals("undefined")) {
               System.out.println("rsQuery: Volume " + query.volumeNames[j] + " not found");
               query.incMissVolumeCount(1);
               query.volFound = false;
               return 0;
           }
       }
       catch (Exception e)
       {
            // Any exception from the serial lookup prints its stack trace and returns 60.
            e.printStackTrace();
            System.out.println("rsQuery: System exception occurred");
            return 60;
       }

       String essSerialNum = query.volumeInfo[0];
       int lssNum = Integer.parseInt(query.volumeInfo[1]);
       int volNumber = Integer.parseInt(query.volumeInfo[2]);

       try
       {
           // When cliVersion reports feature 17 for serverVersion, both peer groups come straight
           // from an rsSkelVolume; otherwise they are rebuilt from the legacy state array.
           if (query.cliVersion.hasFeature(17, query.serverVersion)){
               // The same type code and serial, lss and volume triple go to both peer-info calls.
               int volumeType = 2;
               //Fill namesArray with serial numbers.
               String[] namesArray = new String[3];
               namesArray[0] = essSerialNum;
               namesArray[1] = Integer.toString(lssNum);
               namesArray[2] = Integer.toString(volNumber);

               rsSkelVolume volume = new rsSkelVolume(query.appletServerConnection, 0, null, volNumber);
               query.flcPeerGroup = volume.getFLCPeerInfo(volumeType, namesArray);
               query.pprcPeerGroup = volume.getPPRCPeerInfo(volumeType, namesArray);
           } else {
                // This path reads the size from entry 7, while displayVolumeConfigInfo prints the
                // size from entry 5.
                int volSize = Integer.parseInt(query.volumeInfo[7]);
               /* query volume */
               int[] volState = query.server.getVolumeStates(essSerialNum, lssNum, volNumber);
               // A null state array is treated as a lookup failure, status 60, not as a missing
               // volume.
               if (volState == null) {
                   System.out.println("rsQuery: Failed to find volume " + query.volumeNames[j] );
                   return 60;
               }

               int[] flcbyte = null;

               // Entry 4 of the state array is converted into FLC flags, and entries 0, 2, 4 and 1
               // build the state object that decides which peers exist.
               flcbyte = wbCsTierOneVolumeStates.convertLegacyStateToFLCVolFlags(volState[4]);
               wbCsTierOneVolumeStates volstates = new wbCsTierOneVolumeStates(volState[0],
                                                            volState[2],
                                                            volState[4],
                                                            flcbyte,
                                                            volState[1]);

               wbCsFLCVolumePeerInfo[] flcpeerinfo = null;
               // At most one FLC peer is built; when the volume is not in a flash copy the array
               // stays null.
               if(volstates.isFlashCopy())
               {
                  //There is only one flashcopy peer group with one flashcopy volume peer.
                  flcpeerinfo = new wbCsFLCVolumePeerInfo[1];
                  int[] flags = wbCsFLCVolumePeerInfo.convertLegacyStateToFlags(volState[4],
                                                                              volState[1]);
                  flcpeerinfo[0] = new wbCsFLCVolumePeerInfo(essSerialNum, lssNum, volSize, 0, 0L, flags, 0L);
               }

               // The group is built even with a null peer array, so displayFlashCopyState always
               // has an object to query.
               query.flcPeerGroup = new wbCsFLCVolumePeerGroupInfo(0, flcpeerinfo);

                // Query PPRC Information
                wbCsPPRCVolumePeerInfo[] pprcpeerinfo = null;
                if (volstates.isPPRC())
                {
                    // At most one PPRC peer is built, from volumeInfo entry 6 and state entries 8,
                    // 7, 9 and 3.
                    pprcpeerinfo = new wbCsPPRCVolumePeerInfo[1];
                    int[] flags = wbCsPPRCVolumePeerInfo.convertLegacyStateToFlags(volState[0],
                                                            volState[2],
                                                            volState[4]);
                    pprcpeerinfo[0] = new wbCsPPRCVolumePeerInfo(query.volumeInfo[6], volState[8], volState[7], volState[9],
                        volState[3], flags, 0L);
                }

                // As with FLC, the group exists even without peers, which displayPPRCInfo shows as
                // simplex.
                query.pprcPeerGroup = new wbCsPPRCVolumePeerGroupInfo(pprcpeerinfo);
          }

       } catch ( rsServerException  re) {
           // A server exception while building peer groups also returns 60 and stops the loop.
           System.out.println("rsQuery: Failed to find volume " + query.volumeNames[j] );
           return 60;
       }
       return 0;
    }// end getVolumeInfo

    /**
     * Finds the unit whose serial matches the current volume and asks it to run queryIIR for the
     * volume's lss and number; with zero units or no match it does nothing.
     */
    private void refreshVolume(rsQuery query, int j) throws rsServerException{
        String essSerialNum = query.volumeInfo[0];
        int lssNum = Integer.parseInt(query.volumeInfo[1]);
        int volNumber = Integer.parseInt(query.volumeInfo[2]);
        int[] peers = new int[3];
        
        // Get the number of PCUs
        int[] allNumbers = query.server.getNumberOfComponents();
        // Entry 0 of the component counts sizes all four parallel arrays below.
        int numPCUs = allNumbers[0];
        
        // Declare the array of PCUs (actually, we're only going to use one)
        rsSkelPhysicalControlUnit[] lvPcuList = new rsSkelPhysicalControlUnit[numPCUs];
        String[] essSerialNumList = new String[numPCUs];
        long[] trackCapacityList = new long[numPCUs];
        String[] pcuNameList = new String[numPCUs];
        
        if (numPCUs > 0){
            // getBulkPcuData fills the four arrays in place, index for index.
            query.server.getBulkPcuData(lvPcuList, essSerialNumList, trackCapacityList, pcuNameList);

            //Figure out which PCU we need to query.
            rsSkelPhysicalControlUnit pcu = null;            
            // The first unit whose serial equals volumeInfo entry 0 is used, and the search stops
            // there.
            for(int i = 0; i < numPCUs; i++){
                if (essSerialNumList[i].equals(essSerialNum)){
                    pcu = lvPcuList[i];
                    break;
                }
            }
            if(pcu != null){                
                pcu.queryIIR(lssNum, volNumber);                
            }            
        }
    }
    
    /**
     * Method to actually display the volume details
     * @param query
     */
    private void displayVolumeInfo(rsQuery query, int j){
        // Prints in a fixed order: banner, config line, optional refresh, FlashCopy state, PPRC
        // lines, closing banner.
        System.out.println("************************Volume Information************************");
        displayVolumeConfigInfo(query, j);

        //Attempt to query out of synch data from controller.
        if(query.displayOutOfSynch){
            // Refresh errors are printed with their stack trace and do not stop the display, so
            // the volume is still reported from the data getVolumeInfo fetched.
            try{
                refreshVolume(query, j);
            } catch (rsServerException re){
                System.out.println("Failure communicating with server.  Information for volume not updated.");
                re.printStackTrace();
            } catch (Exception e){
                System.out.println("Exception occured while attempting to update volume information.");
                e.printStackTrace();
            }            
        }
        
        displayFlashCopyState(query.flcPeerGroup);
        displayPPRCInfo(query.server, query.pprcPeerGroup);
        System.out.println("******************************************************************");
    }

    /**
     * Method to display volume information
     * @param query
     */
    private void displayVolumeConfigInfo(rsQuery query, int j){
        String essSerialNum = query.volumeInfo[0];
        int  lssNum = Integer.parseInt(query.volumeInfo[1]);
        int  volNumber = Integer.parseInt(query.volumeInfo[2]);
        // The size comes from entry 5, counted in 512-byte units as the comment below states.
        int  volSize = Integer.parseInt(query.volumeInfo[5]);

        // lss values from 16 up print in hex, for example 20 gives "14"; below 16 they print as
        // "0" plus the decimal value, so 5 gives "05" and 10 gives "010".
        String ucb = Integer.toHexString(lssNum);
        if (lssNum < 16) {
            ucb = "0" + Integer.toString(lssNum);
        }
        String volNumStr = null;

        // Below lss 16 the volume number prints as two hex digits after "0x", so 10 gives "0x0a"
        // and 200 gives "0xc8"; otherwise it prints in decimal padded to three digits, so 7 gives
        // "007" and 45 gives "045".
        if (lssNum < 16) {
            if (volNumber < 16) {
                volNumStr = "0x0" + Integer.toHexString(volNumber);
            } else {
                volNumStr = "0x" + Integer.toHexString(volNumber);
            }
        } else {
            if (volNumber < 10) {
                volNumStr = "00" + Integer.toString(volNumber);
            } else if (volNumber < 100) {
                volNumStr = "0" + Integer.toString(volNumber);
            } else {
                volNumStr = Integer.toString(volNumber);
            }
        }

        System.out.println("Volume " + query.volumeNames[j] + " found on " + essSerialNum + ":" + ucb + " as volume number " + volNumStr);

        String sizeStr = "Size=";
        //volSize counts 512-byte units; show it in GB with at most two decimals
        String sizeString = Double.toString(volSize * 5.12e-07);
        // Truncates rather than rounds, keeping at most two decimals: 2000000 gives "1.024", limit
        // min(3, 4) = 3, so "Size=1.02_GB"; 1953125 gives "1.0", limit min(3, 2) = 2, so
        // "Size=1.0_GB".
        int decIndex = sizeString.indexOf('.')+2;
        int limit = Math.min(decIndex, sizeString.length()-1);
        sizeStr = sizeStr+sizeString.substring(0,limit+1)+"_GB";

        System.out.println(sizeStr);

    }//end displayVolumeConfigInfo


    /**
     * Method to show the FLC state.
     * @param flcPeerGroup is the information of FLC relationship
     */
    private void displayFlashCopyState(wbCsFLCVolumePeerGroupInfo flcPeerGroup){

        // Any extents make the state "mixed" even when full-volume peers exist; only with no
        // extents is the first full peer used to decide the role.
        String displayString = "FlashCopy_state=";
        int num_Ext = flcPeerGroup.getNumberofExtents();
        int num_Full = flcPeerGroup.getNumberOfFullVolumePeers();

        if(num_Ext < 1 && num_Full < 1)
            {
                displayString = displayString + "none, ";
            }
        else if(num_Ext > 0)
            {
                 displayString = displayString + "mixed, ";
             }
        else if(num_Full > 0)
            {
                Enumeration full = flcPeerGroup.getAllFullVolumePeers();
                wbCsFLCVolumePeerInfo fullpeer = (wbCsFLCVolumePeerInfo)full.nextElement();

                // The label is the opposite of the peer's role: a peer that is the source makes
                // this volume the target.
                if (fullpeer.isSource()) {
                    displayString = displayString + "target, ";
                } else {
                    displayString = displayString + "source, ";
                    //Show the pending count of each target if out of sync info was requested
                    if (displayOutOfSynch){
                       do {
                          long outOfSyncTracks = fullpeer.getOutOfSyncTracks();
                          displayString = displayString +
                                          "\n  target volume = " +
                                          getPeerSerial(server, fullpeer) + " with ";

                          // Peers on a CKD lss report pending work in cylinders, and all others in
                          // sectors, each through numToString.
                          if (wbCsUtil.isLSSCKD(fullpeer.getLSSNumber())) {
                             displayString = displayString + "Pending Cylinders = " +
                                             numToString(1,
                                                         outOfSyncTracks) + ",";
                          } else {
                             displayString = displayString + "Pending Sectors = " +
                                             numToString(0,
                                                         outOfSyncTracks) + ",";
                          }
                       }
                       while (full.hasMoreElements() &&
                              (fullpeer = (wbCsFLCVolumePeerInfo)full.nextElement()) != null);
                    }
                }
            }

        System.out.println(displayString);
   }

    private void displayPPRCInfo(rsSkelVSServer server, wbCsPPRCVolumePeerGroupInfo pprcPeerGroup){

        // Each full peer prints a state line and a peer line in order; the loop stops right after
        // printing the first peer that is not configured.
        if(pprcPeerGroup.getNumberOfFullVolumePeers() > 0)
            {
                //there could be multiple PPRCPeers in the
                // pprcPeerGroup. Show them until one is not configured.
                Enumeration full = pprcPeerGroup.getAllFullVolumePeers();
                for ( ; full.hasMoreElements(); ) {
                   wbCsPPRCVolumePeerInfo pprcpeerinfo = (wbCsPPRCVolumePeerInfo)full.nextElement();
                   displayPPRCState(pprcpeerinfo);
                   displayPPRCPeer(server, pprcpeerinfo);
                   if (!pprcpeerinfo.isVolConfigured()) {
                      return;
                   }
                }
            } else {
                // With no peers, null makes the two helpers print "simplex, Status=none" and "PPRC
                // Peer=None".
                displayPPRCState(null);
                displayPPRCPeer(server, null);
            }

    }



    private void displayPPRCState(
            wbCsPPRCVolumePeerInfo pprcpeerinfo){

        String displayString = "PPRC State=";

        // null stands for a volume with no PPRC peer.
        if (pprcpeerinfo == null) {
            displayString = displayString + "simplex, ";
        } else {
            // As in the FlashCopy display, the label is the reverse of the peer's role: a target
            // peer makes this volume the source.
            if (pprcpeerinfo.isTarget()) {
                displayString = displayString + "source, Type=" +
                                getPPRCType(pprcpeerinfo);
            } else if (pprcpeerinfo.isSource()) {
                displayString = displayString + "target, Type=" +
                                getPPRCType(pprcpeerinfo);
            } else {
                displayString = displayString + "unknown, ";
            }
        }

        displayString = displayString + "Status=";

        if(pprcpeerinfo == null) {
            displayString = displayString + "none";
        } else {
            // Copy pending is checked before suspended and full duplex; extended distance replaces
            // the "copy_pending" text.
            if( pprcpeerinfo.isCopyPending()){
                if (pprcpeerinfo.isExtendedDist()) {
                    displayString = displayString + "Extended Distance";
                } else {
                    displayString = displayString + "copy_pending";
                }
                // Pending counts are added only when this volume is the source, meaning the peer
                // is a target, using cylinders for CKD and sectors otherwise.
                if (pprcpeerinfo.isTarget()) {
                    long outOfSyncTracks = pprcpeerinfo.getOutOfSyncTracks();
                    if(wbCsUtil.isLSSCKD(pprcpeerinfo.getLSSNumber())) {
                        displayString = displayString + "\nPPRCPendingCylinders=" + numToString(1,outOfSyncTracks);
                    } else {
                        displayString = displayString + "\nPPRCPendingSectors=" + numToString(0,outOfSyncTracks) ;
                    }
                }
            } else if(pprcpeerinfo.isSuspended()){
                displayString = displayString + "suspended";
            } else if (pprcpeerinfo.isFullDuplex()){
                displayString = displayString + "fullcopy";
            } else {
                displayString = displayString + "unknown";
            }
        }
        System.out.println(displayString);
   }

    private String getPPRCType (wbCsPPRCVolumePeerInfo pprcpeerinfo){
       String pprctype = null;

       // Extended distance wins over synchronous when both report true; the trailing ", "
       // separates the type from "Status=" added by displayPPRCState.
       if (pprcpeerinfo.isExtendedDist()){
           pprctype = "extended distance, ";
       } else if (pprcpeerinfo.isSynchronous()){
           pprctype = "synchronous, ";
       } else {
           pprctype = "undefined, ";
       }
       return pprctype;
    }

    private void displayPPRCPeer (rsSkelVSServer server,
                             wbCsPPRCVolumePeerInfo pprcpeerinfo)
    {

          // A null peer prints "None"; otherwise getPeerSerial gives the peer's identifier or
          // "Unavailable".
          String displayString = "PPRC Peer=";

          if(pprcpeerinfo == null) {
            displayString = displayString + "None";
          }else{
            displayString = displayString + getPeerSerial(server, pprcpeerinfo);
          }
          System.out.println(displayString);

    }// end displayPPRCPeer

 /*
  * Method to disconnect from server.
  */
 int disconnect(rsQuery query){
    /* unregister with the server */
    try {
        // A false result or an exception from unregistering is ignored; a false result is
        // mentioned only in verbose mode.
        if (!query.server.unregisterClient(query.clientID)) {
            if (query.verbose){
                System.out.println("rsQuery: Failed to unregister with server");
            }
        }
     } catch (Exception e) {
     }

   /* disconnect from the server */
    try {
        // The connection is closed even when unregistering failed, and only a failure here gives
        // status 44.
        query.appletServerConnection.disconnect();
    } catch (Exception e) {
            System.out.println("rsQuery: failed while disconnecting from Server");
            return 44;
    }
    return 0;
 }//end disconnect


   private String getPeerSerial(rsSkelVSServer server,
                                 wbCsVolumePeerInfo peer) {

           // Every failure inside returns text rather than throwing, so callers can always
           // concatenate the result.
           String peerSerialNumber = "";
           if(peer == null){
                return "No serial number information available.";
           }
           
           try
           {
               String essSerialNumber_str = peer.getESSSerialNumber();
               //strip leading zeros
               int offset = 0;
               // offset ends as the count of leading zeros; it is then turned into the length of
               // the rest, so "000123" keeps "123" and "0000" keeps "".
               for(int i=0; i < essSerialNumber_str.length(); i++) {
                   if(essSerialNumber_str.charAt(i)=='0')
                       offset=i+1;
                   else
                       break;
               }
               offset = essSerialNumber_str.length()-offset;

               essSerialNumber_str = essSerialNumber_str.substring(essSerialNumber_str.length()-offset);

               int lss = peer.getLSSNumber();
               int vol = peer.getVolumeNumber();
               String cuType;
               // A CKD lss asks the server for the volume serial, and a failed or "undefined"
               // lookup gives "Unavailable".
               if(wbCsUtil.isLSSCKD(lss)) {
                    cuType = "undefined";
                    try {
                        cuType = server.getVolumeSerial(essSerialNumber_str,lss,vol);
                    } catch (Exception e){ }

                    if(cuType.equals("undefined")){
                        peerSerialNumber += "Unavailable";
                        return peerSerialNumber;
                    }
                    else
                        peerSerialNumber += cuType;
                    return peerSerialNumber;
               } else {
                   // Other lss values build hex of lss minus 16, then the volume as two hex
                   // digits, then the stripped serial: lss 18, volume 5 and serial "0012345" give
                   // "2", "05", "12345", which is "20512345".
                   peerSerialNumber += Integer.toHexString(lss-16);
                   if( vol < 16 )
                       peerSerialNumber += "0";
                   peerSerialNumber += Integer.toHexString(vol);

                   peerSerialNumber += essSerialNumber_str;
                   return peerSerialNumber;
               }
           }catch (Exception e){
                 peerSerialNumber += "Unavailable";
                 return peerSerialNumber;
           }
    }



    //Format out of sync tracks as zero-padded sectors (numType 0) or cylinders (otherwise)
    private String numToString(int numType, long nOutOfSyncTracks){
        // Pads the converted count to eight digits: 42 gives "00000042"; counts of eight or more
        // digits are returned unchanged.
        String retString;
        long nCount;
        if(numType == 0) {
            nCount = wbCsUtil.convertTracksToSectors(nOutOfSyncTracks);
        } else {
            nCount = wbCsUtil.convertTracksToCylinders(nOutOfSyncTracks);
        }

        if (nCount < 10)
            retString ="0000000"+nCount;
        else if (nCount < 100)
            retString ="000000"+nCount;
        else if (nCount < 1000)
            retString ="00000"+nCount;
        else if (nCount < 10000)
            retString ="0000"+nCount;
        else if (nCount < 100000)
            retString ="000"+nCount;
        else if (nCount < 1000000)
            retString ="00"+nCount;
        else if (nCount < 10000000)
            retString ="0"+nCount;
        else
            retString = Long.toString(nCount);

        return retString;
    }

}//end rsQuery
