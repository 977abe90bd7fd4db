/*
 * Parses the command line into the public fields of one rsFlashCopy instance and validates that
 * exactly one operation was chosen. It then opens a synchronous server connection, registers as a
 * client, checks that the server supports the requested flags and opens an asynchronous status
 * connection. Next it runs rsFlashCopyThread, handing it the whole instance so the volume arrays,
 * flags and connections set here are the state it works from, and waits for it to finish. After
 * the join it unregisters, disconnects and chooses the exit code from failed. Errors that stop the
 * command end the process through System.exit: 1 for bad arguments, 2 for connection or
 * registration problems, and 5 for version mismatch or command failure.
 */
package renroZo;

import java.util.ResourceBundle;

//=====================================================================
/**
*
* rsFlashCopy
*
* Command line interface to establish, withdraw or create a consistency
* group for FlashCopy.
*
* @see rsFlashCopyThread
*
**/

class rsFlashCopy {

    public boolean establish = false;
    public boolean withdraw = false;
    public boolean createcg = false;
    public boolean verbose = false;
    /**
     * Starts true, so the command counts as failed unless it is set false through the instance
     * handed to rsFlashCopyThread; main reads it only after join to choose exit code 5 or 0.
     */
    public boolean failed = true;

    public boolean copyOption = false;
    public boolean destage = false;
    public boolean force = false;
    public boolean freeze = false;
    public boolean forward = false;
    public boolean increment = false;
    public boolean inhibit = false;
    public boolean persistent = false;
    public boolean reverse = false;

    /**
     * Parallel arrays where sourceVolumes[i] pairs with targetVolumes[i]; main sizes them from the
     * first argument pass, or gives them length 1 when no -s was given so the -ccg path can store
     * the group volume in slot 0.
     */
    public String[] sourceVolumes;
    public String[] targetVolumes;
    public String serverName;

    public rsSkelVSServer server;
    public rsSkelTaskManager taskManager;
    public rsAppletServerConnection appletServerConnection;
    public rsAppletStatusConnection appletStatusConnection;
    public rsAppletStatusQueue asq;
    public rsFlashCopyThread iit;

    /**
     * Number of volume pairs the thread should process; set to -1 when the source and target write
     * indexes differ, and forced to 1 by validation for -ccg.
     */
    public int volumeCount;
    /**
     * The value "undefined" marks these three options as not given; main compares against it to
     * reject a repeated -u, -p or -grv, and validation uses it to tell whether -grv was supplied.
     */
    private String userName = "undefined";
    private String password = "undefined";
    private String grpVolume = "undefined";
    public rsVersion serverVersion;
    public rsVersion cliVersion;

    /**
     * Stays -1 until registration starts, is reset to 0 before the register call, and receives the
     * server's id from the reply; any value of 0 or less after registration ends the process with
     * exit code 2.
     */
    public int clientID = -1;

    /**
     * Default ports come from rsCommon; the two status ports belong to the two asynchronous
     * protocols tried further down.
     */
    public int nameServerPort = rsCommon.NAMESERVER_PORT;
    public int appletServerPort = rsCommon.APPLETSERVER_PORT;
    public int appletStatusPort1 = rsCommon.APPLETSTATUS_PORT1;
    public int appletStatusPort2 = rsCommon.APPLETSTATUS_PORT2;

    public ResourceBundle textResource;

    public rsFlashCopy() {}

    //=====================================================
    /**
    * Main method
    *
    *
    * @param args String arguments from command line
    *
    **/

    public static void main (String args[]) {

        rsFlashCopy rs = new rsFlashCopy();

        rs.textResource = wbCsUtil.getPprcResourceBundle(wbCsUtil.currentLocale);
        // cliVersion supplies the requester ID sent at registration and answers the hasFeature
        // checks made against the server's version.
        rs.cliVersion = new rsVersion(3);

        int sourceVolCount = 0;
        int targVolCount = 0;

        // Check if any parameters present..if not, print help and exit
        if(args.length==0) {
            // rsFlashCopyHelp prints the usage text and exits with 0, so a call with no arguments
            // ends here.
            rsFlashCopyHelp();
        }

        // Count source and target volumes, skipping the volume argument itself
        for(int i = 0; i < args.length; i++) {
             // A "-?" anywhere in the arguments prints help and exits 0, even when other options
             // are present.
             if(args[i].equals("-?")) rsFlashCopyHelp();
             if (args[i].equals("-s")) {
                 sourceVolCount++;
                 // Skipping the value keeps a volume name from being read as a flag; for "-s v1 -t
                 // v2 host" both counts end at 1 and the arrays get length 1.
                 i++;
             }
             else if(args[i].equals("-t")) {
                 targVolCount++;
                 i++;
             }
        }

        // Unequal counts exit with 1 before any array is allocated.
        if(sourceVolCount!=targVolCount) {
              System.out.println
                 ("rsFlashCopy: Mismatch in count of source and target volumes");
                System.exit(1);
        }

        if(sourceVolCount>0) {
             rs.sourceVolumes = new String[sourceVolCount];
             rs.targetVolumes = new String[targVolCount];
             // The counters are reset so the second pass can reuse them as write indexes into the
             // new arrays.
             sourceVolCount = 0;
             targVolCount = 0;
        }
        else {
            // With no pairs given, length-1 arrays still leave slot 0 free for the group volume
            // that validation stores for -ccg.
            rs.sourceVolumes = new String[1];
            rs.targetVolumes = new String[1];
        }

        // The second pass sets flags and copies option values; any token that is not a known flag
        // becomes serverName, and the last such token wins. For "-e -s v1 -t v2 host" this sets
        // establish, stores the pair (v1, v2) and takes host as the server.
        for(int i = 0; i < args.length; i++) {
             if(args[i].equals("-v"))
                 rs.verbose = true;
             else if(args[i].equals("-e"))
                    rs.establish = true;
             else if(args[i].equals("-w"))
                    rs.withdraw = true;
             else if(args[i].equals("-ccg"))
                    rs.createcg = true;
             else if(args[i].equals("-c"))
                     rs.copyOption = true;
             else if(args[i].equals("-s"))  {
                // A -s given as the last argument has no value to read, so the process exits with
                // 1 instead of indexing past the end of args.
                if(i+1 == args.length) {
                    System.out.println
                      ("rsFlashCopy: No Source Volume specified with '-s' flag");
                    System.exit(1);
                }
                else
                rs.sourceVolumes[sourceVolCount++] = args[++i];
             }
             else if(args[i].equals("-t"))  {
                 if(i+1 == args.length) {
                      System.out.println
                     ("rsFlashCopy: No Target Volume specified with '-t' flag");
                      System.exit(1);
                 }
                 else
                 rs.targetVolumes[targVolCount++] = args[++i];
             }
             else if (args[i].equals("-u")) {
                 if (i+1 == args.length) {
                     System.out.println("rsFlashCopy: No Username specified with '-u' flag");
                     System.exit(1);
                 }
                 // The comparison against the "undefined" value detects a second -u; the same
                 // pattern guards -p and -grv below.
                 if (rs.userName == "undefined")
                     rs.userName = args[++i];
                 else {
                     System.out.println("rsFlashCopy: Multiple '-u' options specified");
                     System.exit(1);
                 }
             }
             else if (args[i].equals("-p")) {
                 if (i+1 == args.length) {
                     System.out.println("rsFlashCopy: No Password specified with '-p' flag");
                     System.exit(1);
                 }
                 if (rs.password == "undefined")
                     rs.password = args[++i];
                 else {
                     System.out.println("rsFlashCopy: Multiple '-p' options specified");
                     System.exit(1);
                 }
             }
             else if(args[i].equals("-d"))
                     rs.destage = true;
             else if(args[i].equals("-f"))
                     rs.force = true;
             else if(args[i].equals("-fwd"))
                     rs.forward  = true;
             else if(args[i].equals("-frz"))
                     rs.freeze = true;
             else if(args[i].equals("-icr"))
                     rs.increment = true;
             else if(args[i].equals("-iwt"))
                     rs.inhibit = true;
             else if(args[i].equals("-prt"))
                     rs.persistent = true;
             else if(args[i].equals("-rev"))
                     rs.reverse = true;
             else if (args[i].equals("-grv")) {
                 if (i+1 == args.length) {
                     System.out.println("rsFlashCopy: No Group Representitive Volume specified with '-grv' flag");
                     System.exit(1);
                 }
                 if (rs.grpVolume == "undefined")
                     rs.grpVolume = args[++i];
                 else {
                     System.out.println("rsFlashCopy: Multiple '-grv' options specified");
                     System.exit(1);
                 }
             }
            else
                 rs.serverName = args[i];
        }

        // After the second pass each write index equals the number of pairs stored, so volumeCount
        // normally becomes that count; -1 is left for validation to reject.
        if(sourceVolCount==targVolCount) rs.volumeCount = sourceVolCount;
        else rs.volumeCount = -1;

        // Validation can exit with 1 and can also change persistent, volumeCount and slot 0 of
        // both arrays, so it must finish before the connection and the thread use those fields.
        rsFlashCopyValidate(rs);


        // Set up synchronous server communication
        rs.appletServerConnection =
            new rsAppletServerConnection(rs.serverName, rs.appletServerPort, rs.verbose);
        // Connection failures print a message only with -v but always exit with 2, while argument
        // errors above always print.
        if(!rs.appletServerConnection.connectToServer()) {
            if(rs.verbose) {
                System.out.println
                    ("rsFlashCopy: failed while creating synchronous communication connection");
            }
            System.exit(2);
        }
        // The server proxy wraps the same synchronous connection that the task manager proxy is
        // built on further down.
        rs.server = new rsSkelVSServer(rs.appletServerConnection);

       // Register client with server 
        rs.clientID = 0;
        String clientVRMS_array[] = null;
        try {
          // The reply array carries the client id in element 0, a value passed to rsVersion in
          // element 1, and an optional numeric code in element 2.
          clientVRMS_array =  rsRegister.registerClientWithServer(
                       rs.server,
                       rs.cliVersion.getRequesterID(),
                       rs.userName,
                       rs.password,
                       false,
                       false,
                       rs.verbose);
          rs.clientID = Integer.parseInt(clientVRMS_array[0]); 
        } catch (rsServerException rse) {
            // Exception code 2 is treated as a version incompatibility and exits with 5; any other
            // server exception or other failure exits with 2.
            if(rse.exceptionCode == 2) {
               if (rs.verbose)
                   System.out.println("rsFlashCopy:  This version of the Command Line Interface is "
                       + "incompatable with the version of code on the ESS Copy Services Server.");

                System.exit(5);
            }
            else {
                if(rs.verbose) System.out.println("rsFlashCopy: failed while creating communication to server");
                System.exit(2);
            }
        } catch (Exception e) {
            if (rs.verbose) System.out.println("rsFlashCopy: failed while creating communication to server");
            System.exit(2);
        }

        // These diagnostics print only with -v; the fourth reason is added only when -u or -p was
        // left out.
        if (rs.verbose && rs.clientID <= 0) {
            System.out.println("rsFlashCopy: Failed to connect to server");
            System.out.println("Connection failure can be because of one or more of the following reasons:-");
            System.out.println("1. There is a problem in communication with the server. The server may be down or not configured.");
            System.out.println("2. The given username or password is not correct.");
            System.out.println("3. The version of the Command Line Interface is incompatable with the version of ESS code.");
            if (rs.userName != "undefined"  && rs.password != "undefined")
                ;
            else {
                System.out.println("4. Username or password is not specified if the administrative user has");
                System.out.println("   ENABLED the password protection for host commands on Enterpirse Storage");
                System.out.println("   Specialist Copy Services Web configuration panel.");
            }
        }
        // The server version is built only after a positive id; rvcode defaults to 1 when the
        // reply has fewer than three entries, so a two-element reply gives rsVersion(1, reply[1]).
        if (rs.clientID > 0) {
            int rvcode = 1;                                           
            if(clientVRMS_array.length >= 3)
                rvcode =  Integer.parseInt(clientVRMS_array[2]);
            rs.serverVersion = new rsVersion(rvcode, clientVRMS_array[1]);
        }
        else System.exit(2);


        //Check if all options specified are supported by server code or not
        if(rs.createcg || rs.freeze || rs.forward || rs.increment
            || rs.inhibit || rs.persistent || rs.reverse) {
            // Establishing with any of these flags, or using -ccg, requires feature 36 on the
            // server, otherwise the command exits with 5; -c, -d and -f are not part of this
            // check.
            if(!rs.cliVersion.hasFeature(36, rs.serverVersion))  {
                System.out.println("Flags specified are not supported on the version of ESS code.");
                System.exit(5);
            }
        }

        // Fetch the reference to the Task Manager
        rs.taskManager = new rsSkelTaskManager(rs.appletServerConnection);

        if(rs.verbose)
            System.out.println("rsFlashCopy: Got task manager reference");

        // Set up asynchronous server communication 
        boolean rc1 = false;
        try {
            // One status queue is created here and handed to whichever status connection is built,
            // including the fallback.
            rs.asq = new rsAppletStatusQueue(false);
            // Servers without feature 4 get protocol 1 on the first status port only; otherwise
            // protocol 2 is tried on the second port with the requester ID and client id, falling
            // back to protocol 1 on the first port.
            if (!rs.cliVersion.hasFeature(4, rs.serverVersion)) {
                rs.appletStatusConnection =
                    new rsAppletStatusConnection(rs.serverName, rs.appletStatusPort1, rs.asq, rs.verbose);
                rc1 = rs.appletStatusConnection.connectToServerProt1();
            }
            else {
                // Try the second protocol first

                rs.appletStatusConnection =
                    new rsAppletStatusConnection(rs.serverName, rs.appletStatusPort2, rs.asq, rs.verbose);
                rc1 = rs.appletStatusConnection.connectToServerProt2(rs.cliVersion.getRequesterID(), rs.clientID);
                if(!rc1) {
                    // fallback!

                    rs.appletStatusConnection =
                        new rsAppletStatusConnection(rs.serverName, rs.appletStatusPort1, rs.asq, rs.verbose);
                    rc1 = rs.appletStatusConnection.connectToServerProt1();
                }
            }
            // The status connection's client identification is registered with the server only
            // after a connection succeeds.
            if(rc1)
                rs.server.registerApplet(rs.appletStatusConnection.getClientIdentification());
            if(!rc1) {
                if(rs.verbose) {
                    System.out.println("rsFlashCopy: failed while creating asynchronous communication connection");
                }
                System.exit(2);
            }
        } catch (Exception e)  {
            if (rs.verbose) System.out.println("rsFlashCopy: failed while creating asynchronous communication connection");
            System.exit(2);
        }

        // Start up the flash copy thread
        rs.iit = new rsFlashCopyThread(rs);
        // The thread works from rs; main blocks on join until it ends.
        rs.iit.start();

        // Wait around until the thread dies
        try {
            // An interrupted wait is treated as a failed command and exits with 5.
            rs.iit.join();
        } catch (Exception e) {
            if (rs.verbose) System.out.println("rsFlashCopy: Command failed");
            System.exit(5);
        }

        // Done with tasks, so unregister from the Copy Services server
        try {
            // A failed or throwing unregister is at most reported with -v and does not change the
            // exit code.
            if (!rs.server.unregisterClient(rs.clientID))
                if (rs.verbose) System.out.println("rsFlashCopy: Failed to unregister with server");
        } catch (Exception e) {}

        try {
            // Exceptions while disconnecting are ignored because the process exits right after.
            rs.appletServerConnection.disconnect();
            rs.appletStatusConnection.disconnect();
        } catch (Exception e) {}

        // The exit code depends only on failed: 5 when it is still true, otherwise 0.
        if(rs.failed) {
            System.out.println("rsFlashCopy: Command failed");
            System.exit(5);
        }
        if(rs.verbose) {
            System.out.println("rsFlashCopy: Command successful");
        }

        System.exit(0);
    }

    //=====================================================
    /**
    * Prints usage information for this command
    *
    **/                             

    private static void rsFlashCopyHelp() {
        // Prints the usage forms for establish, withdraw and create consistency group, then ends
        // the process with exit code 0.
        System.out.println("");
        System.out.println("Description: Command line interface to run instant image");
        System.out.println("");
        System.out.println("Establish FlashCopy");
        System.out.println("        rsFlashCopy -e -v -c -d -f -frz -fwd -icr -iwt -prt -rev");
        System.out.println("                      -u userName -p password");
        System.out.println("                      -s sourceVolume -t targetVolume servername");
        System.out.println("");
        System.out.println("Withdraw  FlashCopy");
        System.out.println("        rsFlashCopy -w -v");
        System.out.println("                      -u userName -p password");
        System.out.println("                      -s sourceVolume -t targetVolume servername");
        System.out.println("");
        System.out.println("Consistency Group Created FlashCopy");
        System.out.println("        rsFlashCopy -ccg -v -grv groupRepresentitiveVolume");
        System.out.println("                      -u userName -p password");
        System.out.println("                      servername");
        System.out.println("");
        System.exit(0);
    }

    //=====================================================
    /**
    * Validates parameters given from command line
    *
    * @param rs Copy Service object
    *
    **/                             

    private static void rsFlashCopyValidate(rsFlashCopy rs) {

        // Counts the operation flags, of which exactly one must be set; "-e -w" gives 2 and exits
        // with 1, and no operation gives 0 and also exits with 1.
        int establishwithdraw = 0;
        if(rs.establish) establishwithdraw++;
        if(rs.withdraw) establishwithdraw++;
        if(rs.createcg) establishwithdraw++;
        if(establishwithdraw==0) {
            System.out.println
                ("rsFlashCopy: Must specify establish (-e), withdraw (-w), or create consistency group (-ccg) ");
            System.exit(1);
        }
        if(establishwithdraw>1) {
            System.out.println
                ("rsFlashCopy: Conflicting parameters (-e), (-w), and/or (-ccg) specified");
            System.exit(1);
        }
        // Catches a -1 volumeCount left by main when the pair indexes disagreed.
        if(rs.volumeCount==-1) {
            System.out.println
                ("rsFlashCopy: Mismatch in count of source and target volumes");
            System.exit(1);
        }
        // serverName stays null when no bare token appeared on the command line.
        if(rs.serverName==null) {
            System.out.println
                ("rsFlashCopy: Server name must be specified");
            System.exit(1);
        }
        if(rs.establish) {
            if(rs.volumeCount == 0) {
                System.out.println
                    ("rsFlashCopy: No volumes specified");
                System.exit(1);
            }
            if (rs.grpVolume != "undefined") {
                System.out.println
                    ("rsFlashCopy: The -grv flag cannot be used with the establish (-e) option");
                System.exit(1);
            }
            if (rs.forward && rs.reverse) {
                System.out.println
                    ("rsFlashCopy: The Reverse flag (-rev) cannot be used with the Forward flag (-fwd)");
                System.exit(1);
            }
            // Forward, reverse and incremental copies imply a persistent relationship, so "-e
            // -icr" sends persistent as true even without -prt.
            if (rs.forward || rs.reverse || rs.increment) rs.persistent = true;
        }
        else if(rs.withdraw) {
            if (rs.volumeCount == 0) {
                System.out.println("rsFlashCopy: No volumes specified");
                System.exit(1);
            }
            // Withdraw takes only volume pairs and -v, so any establish copy flag exits with 1.
            if (rs.copyOption || rs.destage || rs.force || rs.freeze |
                rs.forward || rs.increment || rs.inhibit ||
                rs.persistent || rs.reverse) {
                System.out.println
                    ("rsFlashCopy: Conflicting parameters (-w) and establish copy flags");
                System.exit(1);
            }
            if (rs.grpVolume != "undefined") {
                System.out.println
                    ("rsFlashCopy: The -grv flag cannot be used with the establish (-e) option");
                System.exit(1);
            }
        }
        else {
            // Consistency group creation works from -grv alone, so explicit pairs are rejected;
            // volumeCount then becomes 1 so the thread sees exactly one entry.
            if (rs.volumeCount != 0) {
                System.out.println
                    ("rsFlashCopy: Volumes specified for Consistency Group (-ccg) option");
                System.exit(1);
            }
            rs.volumeCount = 1;
            if (rs.grpVolume == "undefined") {
                System.out.println
                    ("rsFlashCopy: No Group Volume specified with the Consistency Group Created (-ccg) option");
                System.exit(1);
            }
            // Both slots hold the group volume, using the length-1 arrays that main allocates when
            // no -s is given.
            rs.sourceVolumes[0] = rs.grpVolume;
            rs.targetVolumes[0] = rs.grpVolume;
            // As with withdraw, establish copy flags conflict with -ccg and exit with 1.
            if (rs.copyOption || rs.destage || rs.force || rs.freeze |
                rs.forward || rs.increment || rs.inhibit ||
                rs.persistent || rs.reverse) {
                System.out.println
                    ("rsFlashCopy: Conflicting parameters (-ccg) and establish copy flags");
                System.exit(1);
            }
        }
    }
}
