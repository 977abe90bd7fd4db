/*
 * Registers the local host, or unregisters a host named with -d, with a remote server, passing
 * along disk names and their paired disk names read from a volume file. main parses the flags,
 * then checks and reads the optional volume and security files. It opens one connection to the
 * applet server port and registers as a client to get a client ID and the server version. It then
 * calls registerHost or unregisterHost through the server skeleton. A positive result is reported
 * as a configuration change through a task manager skeleton on the same connection, after which
 * the client is unregistered and the connection closed; failures end the process with distinct
 * non-zero exit codes.
 */
package renroZo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.StringTokenizer;

class rsPrimeServer {

  public boolean verbose = false;
  /**
   * Set when the host registration call throws or the configuration report fails; the finally
   * block reads it to choose exit code 80.
   */
  public boolean failed = false;
  public String serverName;
  /**
   * The literal "undefined" means no credential was given; a security file is accepted only while
   * both fields still hold it, and it decides whether the extra password hint is printed on
   * registration failure.
   */
  private String userName = "undefined";
  private String password = "undefined";
  /**
   * Security file path from -a; its first line holds the user name and password separated by a
   * space.
   */
  private String filepath;
  /**
   * Volume file path from -l; lines containing "-l" and "-r" supply disk and paired disk names.
   */
  private String volumepath;
  public rsAppletServerConnection appletServerConnection;
  public rsSkelTaskManager taskManager;
  public rsSkelVSServer server;
  public rsVersion serverVersion;
  public rsVersion cliVersion;
  /**
   * Set to 0 just before client registration and then to the ID parsed from the reply; only a
   * positive value counts as registered.
   */
  public int clientID = -1;


  public int nameServerPort = 1703;
  /**
   * Port used when main opens the applet server connection.
   */
  public int appletServerPort = 1705;
  
  public rsPrimeServer(){}


  private String getHostName(){
    String hostName = null;
    try{
      InetAddress inetAddress = InetAddress.getLocalHost();
      String add = inetAddress.toString();
      StringTokenizer st = new StringTokenizer(add, "/");
      st.nextToken();
      st.nextToken();
      hostName = inetAddress.getHostName();
    }catch(Exception ie){
    }
    return hostName;
  }


  public static void main(String args[]){
    FileReader fileReader = null;
    BufferedReader bufferedReader = null;

    rsPrimeServer prime = new rsPrimeServer();
    // The requester ID of this version object is sent when registering as a client.
    prime.cliVersion = new rsVersion(3);
    int numDiskPairs = 0;
    int numDisks = 0;
    // 0 means register the local host; 1 means unregister the host given with -d.
    int unregister = 0;
    // Cleared when the server returns 0, so no configuration change is reported.
    boolean updateTaskManager = true;
    int rc = 0;
    String hostName = null;

    // Each value flag consumes the next argument, and the i != args.length test catches a flag
    // given last with no value. Unknown arguments are skipped without error, and a repeated flag
    // keeps its last value.
    for(int i=0; i< args.length; i++){
      if(args[i].equals("-v")){
        prime.verbose = true;
      }else if(args[i].equals("-u")){
        i++;
        if(i != args.length){
          prime.userName = args[i];
        }else{
          System.out.println("rsPrimeServer: Missing parameter user name");
          System.exit(1);
        }
      }else if(args[i].equals("-p")){
        i++;
        if(i != args.length){
          prime.password = args[i];
        }else{
          System.out.println("rsPrimeServer: Missing parameter password");
          System.exit(2);
        }
      }else if(args[i].equals("-a")){
        i++;
        if(i != args.length){
          // Replacing '?' with a space lets a path with spaces travel as one token, e.g.
          // "My?Files/sec.txt" becomes "My Files/sec.txt".
          prime.filepath = args[i].replace('?', ' ');
        }else{
          System.out.println("rsPrimeServer: Missing parameter securityfilepath");
          System.exit(22);
        }
      }else if(args[i].equals("-l")){
        i++;
        if(i != args.length){
          prime.volumepath = args[i].replace('?', ' ');
        }else{
          System.out.println("rsPrimeServer: Missing parameter volumefilepath");
          System.exit(23);
        }
      }else if(args[i].equals("-d")){
        i++;
        if(i != args.length){
          unregister = 1;
          hostName = args[i];
        }else{
          System.out.println("rsPrimeServer: Missing parameter hostname"+
                             " to be deleted");
          System.exit(9);
        }
      }else if(args[i].equals("-s")){
        i++;
        if(i != args.length){
          prime.serverName = args[i];
        }else{
          System.out.println("rsPrimeServer: Missing parameter server name");
          System.exit(3);
        }
      }
    }
    // The server name is required; this exits with 3, the same code as -s given without a value.
    if(prime.serverName == null){
      System.out.println("rsPrimeServer: Server name must be specified");
      System.exit(3);
    }
    
    // First pass only counts lines containing "-l" and "-r", matching anywhere in the line, so
    // that the name arrays can be sized.
    if(prime.volumepath != null){
      fileReader = null;
      bufferedReader = null;
      int index = 0;
      int idx = 0;
      try{
        File f = new File(prime.volumepath);
        if(!f.exists()){
          System.out.println("rsPrimeServer: volume path "+
                             prime.volumepath+
                             " could not be found");
          System.exit(23);
        }
        fileReader = new FileReader(prime.volumepath);
        bufferedReader = new BufferedReader(fileReader);
        String volumeline;
        while((volumeline  = bufferedReader.readLine()) != null){
          index = volumeline.indexOf("-l");
          if(index !=-1){
            ++numDisks;
          }
          idx = volumeline.indexOf("-r");
          if(idx !=-1){
            ++numDiskPairs;
          }
        }
        bufferedReader.close();
        fileReader.close();
        fileReader.close();
      }catch(IOException e){
        System.out.println("rsPrimeServer: exception occured while reading volume file "+prime.volumepath);
        System.exit(62);
      }
      // For example, two "-l" lines and one "-r" line exit with 6; a file with neither marker
      // exits with 8.
      if(numDisks != numDiskPairs){
        System.out.println("rsPrimeServer: Mismatching number of disk "+
                           "pairs specified");
        System.exit(6);
      }
      if(numDisks == 0){
        System.out.println("rsPrimeServer: No disk pairs specified");
        System.exit(8);
      }
    }
    // Without a volume file both counts stay 0, so empty arrays are sent to registerHost.
    String disk[] = new String[numDisks];
    String diskPair[] = new String[numDiskPairs];
    int k = 0;
    int j = 0;
    // Second pass over the same file fills disk and diskPair in line order, so entry n of each
    // array comes from the same line when every line has both markers.
    if(prime.volumepath != null){
      fileReader = null;
      bufferedReader = null;
      int index = 0;
      int idx = 0;
      int rindex = 0;
      String diskName,diskPairName;
      try{
        File f = new File(prime.volumepath);
        if(!f.exists()){
          System.out.println("rsPrimeServer: volume path "+
                             prime.volumepath+
                             " could not be found");
          System.exit(23);
        }
        fileReader = new FileReader(prime.volumepath);
        bufferedReader = new BufferedReader(fileReader);
        String volumeline;
        while((volumeline  = bufferedReader.readLine()) != null){
          index = volumeline.indexOf("-l");
          idx = volumeline.indexOf("-r");
          if(index !=-1 && idx !=-1){
            // For "-l d1 -r d2", index is 0 and idx is 6; substring(2,5) is " d1", trimmed to
            // "d1", and the pair below is substring(8), " d2", trimmed to "d2".
            diskName = volumeline.substring(index + 2,idx- 1);
            diskName = diskName.trim();
            disk[k++] = diskName;
          }
          rindex = volumeline.indexOf("-r");
          if(rindex !=-1){
            diskPairName = volumeline.substring(rindex + 2);
            diskPairName = diskPairName.trim();
            diskPair[j++] = diskPairName;
          }
        }
        bufferedReader.close();
        fileReader.close();
        fileReader.close();
      }catch(IOException e){
        System.out.println("rsPrimeServer: exception occured while reading volume file "+prime.volumepath);
        System.exit(62);
      }
    }
    if(prime.filepath != null){
      fileReader = null;
      bufferedReader = null;
      // A security file cannot be combined with -u or -p; either one having been set exits with
      // 15.
      if(!(prime.userName == "undefined" && prime.password == "undefined")){
        System.out.println("rsPrimeServer: conflicting parameter");
        System.exit(15);
      }
      try{
        File f = new File(prime.filepath);
        if(!f.exists()){
          System.out.println("rsPrimeServer: security file "+
                             prime.filepath+" could not be found");
          System.exit(23);
        }
        fileReader = new FileReader(prime.filepath);
        bufferedReader = new BufferedReader(fileReader);
        // Only the first line is read, and it is split at its first space, so "admin my pw" gives
        // user "admin" and password "my pw".
        String line = bufferedReader.readLine();
        line = line.trim();
        int index = line.indexOf(" ");
        if(index !=-1){
          prime.userName = line.substring(0,index);
          prime.password = line.substring(index+1);
          prime.userName = prime.userName.trim();
          prime.password = prime.password.trim();
        }else{
          System.out.println("rsPrimeServer: format of security file "+
                             prime.filepath+
                             " is incorrect");
          bufferedReader.close();
          fileReader.close();
          System.exit(24);
        }
        bufferedReader.close();
        fileReader.close();
      }catch(IOException e){
        System.out.println("rsPrimeServer: exception occured while reading security file "+prime.filepath);
        if (bufferedReader != null)
        {
          try {
            bufferedReader.close();
          }catch(Exception f){
            // cleaning up file so ignore error
          }
        }
        if (fileReader != null)
        {
          try {
            fileReader.close();
          } catch (Exception f) {
            // cleaning up file so ignore error
          }
        }
        System.exit(61);
      }
    }
    // In register mode the local host name is looked up, and it may be null; with -d the name
    // given on the command line is kept.
    if(unregister == 0){
      hostName = prime.getHostName();
      if(prime.verbose){
        System.out.println("rsPrimeServer: Local host is "+hostName);
      }
    }
    else{
      if(prime.verbose){
        System.out.println("rsPrimeServer: host to unregister is "+hostName);
      }
    }


    // This single connection is shared by the server skeleton and the task manager skeleton; if
    // connecting fails the process exits with 43.
    prime.appletServerConnection = new rsAppletServerConnection(prime.serverName, prime.appletServerPort,prime.verbose);
    if(!prime.appletServerConnection.connectToServer()){
      System.out.println("rsPrimeServer: failed while creating synchronous communication connection");
      System.exit(43);
    }
    prime.server = new rsSkelVSServer(prime.appletServerConnection);
    prime.clientID = 0;
    String[] regMsg = null;
    try{
        // Element 0 of the reply is parsed as the client ID and element 1 is the server version
        // text; an optional element 2 gives the registration ID.
        regMsg = rsRegister.registerClientWithServer(prime.server, prime.cliVersion.getRequesterID(),prime.userName, prime.password, false, false, prime.verbose);
        prime.clientID = Integer.parseInt(regMsg[0]);
    }
    catch(rsServerException ie){
        // Exception code 2 is reported as a version mismatch with exit 40; any other server or
        // parse error exits with 43.
        if(ie.exceptionCode == 2){
            System.out.println("rsPrimeServer:  This version of the Command Line Interface is incompatable with the version of code on the ESS Copy Services Server.");
            System.exit(40);
        }
        else{
            System.out.println("rsPrimeServer: failed while creating communication to server");
            System.exit(43);
        }
    }    
    catch(Exception y){
        System.out.println("rsPrimeServer: failed while creating communication to server");
        System.exit(43);
    }
    if(prime.clientID > 0){
        int regID;
        // When the reply has fewer than three elements, the registration ID defaults to 1.
        if(regMsg.length >= 3) {
            regID = Integer.parseInt(regMsg[2]);
        }
        else {
            regID = 1;
        }
        prime.serverVersion = new rsVersion(regID, regMsg[1]);
    }
    else {
      System.out.println("rsPrimeServer: Failed to register with server");
      System.out.println("Registration failure can be because of one or more of the following reasons:-");
      System.out.println("1. There is a problem in communication with the server. The server may be down or not configured.");
      System.out.println("2. The given username or password is not correct.");
      System.out.println("3. The version of the Command Line Interface is incompatable with the version of ESS code.");
       
      // Print the following hint, if the user/password is undefined
      // indicating that password protection for Host commands is 
      // ENABLED
      if( prime.userName == "undefined" || prime.password == "undefined")
      {
          System.out.println("4. Username or password is not specified if the administrative user has");
          System.out.println("   ENABLED the password protection for host commands on Enterpirse Storage");
          System.out.println("   Specialist Copy Services Web configuration panel.");
      }
      System.exit(40);
    }
    // Created only after client registration has succeeded, reusing the open connection.
    prime.taskManager = new rsSkelTaskManager(prime.appletServerConnection);
    if(prime.verbose){
      System.out.println("rsPrimeServer: Got task manager reference");
    }
    // Outcomes of rc: an exception or a negative value exits with 80, 0 means the host was not
    // registered and skips the report, and a positive value is success.
    try{
      if(unregister == 0){
        rc = prime.server.registerHost(hostName, disk, diskPair,prime.userName, prime.password);
      }else{
        rc = prime.server.unregisterHost(hostName,prime.userName, prime.password);
      }
    }catch(Exception u){
      prime.failed = true;
    }finally{
      // The exit runs inside finally, so a thrown exception never propagates past this point.
      if(prime.failed || (rc < 0)){
        if(unregister != 0){
          System.out.println("rsPrimeServer: failed while unregistering"+
                             " host with server");
        }else{
          System.out.println("rsPrimeServer: failed while registering"+
                             " host with server");
        }
        System.exit(80);
      }else if(rc == 0){
        if(prime.verbose){
          System.out.println("rsPrimeServer: Host "+hostName+" not registered");
        }
        updateTaskManager = false;
      }else{
        if(prime.verbose){
          if(unregister != 0){
            System.out.println("rsPrimeServer: Host "+hostName+
                                   " unregistered");
          }else{
            System.out.println("rsPrimeServer: Host "+hostName+
                                   " registered");
          }
        }
      }
    }
    if(updateTaskManager){
      try{
        // The change is described as "host " followed by the host name; any exception here exits
        // with 80.
        prime.taskManager.reportConfigurationChange(
                               3,
                               "host "+hostName,
                               "undefined");
        if(prime.verbose){
          System.out.println("rsPrimeServer: Configuration change requested"+
                             " made to "+prime.serverName);
        }
      }catch(Exception b){
        System.out.println("rsPrimeServer: failed while reporting"+
                           " configuration change to server");
        prime.failed = true;
        System.exit(80);
      }
    }    
    try{
        // A false result or exception here does not change the exit status; it is only mentioned
        // in verbose mode.
        if(!prime.server.unregisterClient(prime.clientID)){
            if(prime.verbose){
              System.out.println("rsPrimeServer: Failed to unregister with "+
                                 "server");
            }
        }
    }
    catch(Exception e){
        // failure to unregister the client is ignored
    }
    try{
      // A disconnect failure exits with 44 even though registration already completed.
      prime.appletServerConnection.disconnect();
    }
    catch(Exception w){
      System.out.println("rsPrimeServer: failed while disconnecting from Server");
      System.exit(44);
    }
    if (prime.verbose){
      System.out.println("rsPrimeServer: Command successful");
    }
    // Exit code 0 is reached only after every step above has succeeded.
    System.exit(0);
  }
}
