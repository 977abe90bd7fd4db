/*
 * Command-line client that runs named tasks on a server. main parses options and task names,
 * optionally reads the user name and password from a security file, opens a synchronous
 * connection, registers the client and creates a task manager proxy. It then opens an asynchronous
 * status connection with a protocol fallback, runs the tasks on an rsExecuteTaskThread and waits
 * for it. Afterwards it unregisters, disconnects and ends through System.exit, whose code tells
 * which stage failed: 0 on success, 26 when tasks failed, 80 on general failure.
 */
package renroZo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ResourceBundle;

class rsExecuteTask {
  public boolean verbose = false;
  public boolean failed = false;
  /**
   * Read after the worker thread finishes; a value above 0 produces exit code 26.
   */
  public int taskFailed;
  public String serverName;
  public String[] taskNames;
  public rsAppletServerConnection appletServerConnection;
  public rsAppletStatusConnection appletStatusConnection;
  public rsSkelTaskManager taskManager;
  public rsSkelVSServer server;
  public rsExecuteTaskThread tt;

  /**
   * The initial literal doubles as an unset marker: the == comparisons below are true only while a
   * field still holds this literal.
   */
  private String userName = "undefined";
  private String password = "undefined";
  private String filepath;

  public rsAppletStatusQueue asq;
  
  public rsVersion serverVersion;
  public rsVersion cliVersion;

  public int clientID = -1;
 
  public int nameServerPort = rsCommon.NAMESERVER_PORT; 
  public int appletServerPort = rsCommon.APPLETSERVER_PORT;
  public int appletStatusPort1 = rsCommon.APPLETSTATUS_PORT1;
  public int appletStatusPort2 = rsCommon.APPLETSTATUS_PORT2;

   public rsExecuteTask(){}
    
   public ResourceBundle textResource = wbCsUtil.getPprcResourceBundle(wbCsUtil.currentLocale);


  public static void main(String[] args) {
    rsExecuteTask executeTask = new rsExecuteTask();

    int i;

    executeTask.cliVersion = new rsVersion(3);

    // Determine number of tasks
    int numTasks = 0;
    // The first pass only counts task names so the array can be sized: -u, -p, -s and -a skip
    // their value, and -v takes none. For -s host -v t1 t2 the count is 2.
    for (i = 0; i < args.length; i ++)
    {
      if (args[i].equals("-u")) { i++;} else
      if (args[i].equals("-p")) { i++;} else
      if (args[i].equals("-s")) { i++;} else
      if (args[i].equals("-a")) { i++;} else
      if (args[i].equals("-v")) {} else
      numTasks++;
    }
    // With no task names the array stays null, and main exits with code 4 below. The counter is
    // reset to serve as the fill index for the second pass.
    if (numTasks > 0)
    {
      executeTask.taskNames = new String[numTasks]; 
      numTasks = 0;
    }

    // The second pass stores option values. An option given as the last argument exits with its
    // own code: 3 for -s, 1 for -u, 2 for -p, 22 for -a.
    for (i = 0; i < args.length; i ++) {
      if (args[i].equals("-v")) { executeTask.verbose = true; }
      else if (args[i].equals("-s")) { 
        i++;
        if (i == args.length) {
          System.out.println("rsExecuteTask: Missing parameter server name");

          System.exit(3);
        }
        executeTask.serverName = args[i];
      } 
      else if (args[i].equals("-u")) {
        i++;
        if (i == args.length) {
          System.out.println("rsExecuteTask: Missing parameter user name");

          System.exit(1);
        }
        executeTask.userName = args[i];
      } 
      else if (args[i].equals("-p")) {
        i++;
        if (i == args.length) {
          System.out.println("rsExecuteTask: Missing parameter password");

          System.exit(2);
        }
        executeTask.password = args[i];
      } 
      else if (args[i].equals("-a")) {
        i++;
        if (i == args.length) {
          System.out.println("rsExecuteTask: Missing parameter securityfilepath");
          System.exit(22);
        }
        // Every question mark in the security file path is read as a space.
        executeTask.filepath = args[i].replace('?',' ');
      } 
      else executeTask.taskNames[numTasks++] = args[i]; 
    }

    if (executeTask.serverName == null) {
      System.out.println("rsExecuteTask: Server name must be specified");
      System.exit(3);
    }

    if (executeTask.taskNames == null) {
      System.out.println("rsExecuteTask: No task name specified");
      System.exit(4);
    }

    if(executeTask.filepath!=null){
       // A security file is accepted only when neither -u nor -p was given; otherwise the exit
       // code is 15.
       if( !((executeTask.userName == "undefined") && (executeTask.password == "undefined")) ){
          System.out.println("rsExecuteTask: conflicting parameter");
          System.exit(15);
       }
       else{
          InputStreamReader fr = null;
          BufferedReader br = null;
          try{
             File secfile = new File(executeTask.filepath);
             if(!secfile.exists()){
                 System.out.println("rsExecuteTask: security file "+executeTask.filepath+" could not be found");
                 System.exit(23);
              }
              fr = new FileReader(executeTask.filepath);
              br = new BufferedReader(fr);
                
              // an empty file is treated as an incorrect format
              String firstLine = br.readLine();
              // Only the first line is read, and it is split at its first space after trimming.
              // For example, "admin  secret" gives index 5, user admin and, after the second trim,
              // password secret. A line with no space exits with 24, a missing file with 23 and a
              // read error with 61.
              String userNamePass = (firstLine == null) ? "" : firstLine.trim();
              int index = userNamePass.indexOf(" ");
                
              if(index !=(-1)){
                 executeTask.userName = userNamePass.substring(0,index);
                 executeTask.password = userNamePass.substring(index+1);
                 executeTask.userName = executeTask.userName.trim();
                 executeTask.password = executeTask.password.trim();
              }
              else {
                 System.out.println("rsExecuteTask: format of security file "+executeTask.filepath+" is incorrect");
                 br.close();
                 fr.close();
                 System.exit(24);
              }
              br.close();
              fr.close();
            }catch(IOException ex){
               System.out.println("rsExecuteTask: exception occured while reading security file "+executeTask.filepath);
               if(br != null){
                  try{
                     br.close();
                   }catch(Exception ex1){}
               }
               if(fr != null){
                  try{
                     fr.close();
                  }catch(Exception ex1){}
               }
               System.exit(61);
            }
        }
    }


    executeTask.appletServerConnection = new rsAppletServerConnection(executeTask.serverName, executeTask.appletServerPort, executeTask.verbose);

    if (!executeTask.appletServerConnection.connectToServer()) {
      System.out.println("rsExecuteTask: failed while creating synchronous communication connection");
      System.exit(43);
    }

    // Create skeleton server
    executeTask.server = new rsSkelVSServer(executeTask.appletServerConnection);

    // Stays 0 unless registration returns a number, and only a value above 0 counts as registered
    // below.
    executeTask.clientID = 0;

    String[] registrationInfo = null;

    try
    {
      registrationInfo = rsRegister.registerClientWithServer(executeTask.server, executeTask.cliVersion.getRequesterID(), executeTask.userName, executeTask.password, false, false, executeTask.verbose);
      executeTask.clientID = Integer.parseInt(registrationInfo[0]);
    }
    catch(rsServerException sex)
    {
        // Exception code 2 is reported as a version mismatch and exits with 40; every other server
        // or general failure exits with 43.
        if (sex.exceptionCode == 2 )
        {
                  System.out.println( "rsExecuteTask: "
                          + " This version of the Command Line Interface"
                          + " is incompatable with"
                          + " the version of code on the ESS Copy Services Server.");

                  System.exit( 40 );
        }
        else
        {
            System.out.println("rsExecuteTask: failed while creating communication to server");
            System.exit( 43 );
        }
    }
    catch(Exception ex)
    {
        System.out.println("rsExecuteTask: failed while creating communication to server");
        System.exit( 43 );
    }


    if (executeTask.clientID > 0) {
      int protocolVersion;
      // The protocol version comes from the third entry when present and defaults to 1; the second
      // entry is passed along as the server's version string.
      if (registrationInfo.length >= 3) {
        protocolVersion = Integer.parseInt(registrationInfo[2]);
      } else {
        protocolVersion = 1;
      }
      executeTask.serverVersion = new rsVersion(protocolVersion, registrationInfo[1]);
    } else {
      System.out.println("rsExecuteTask: Failed to register with server");
      System.out.println("Registration failure can be because of one or more of the following reasons:-");
      System.out.println("1. There is a problem in communication with the server.  The server may be down or not configured.");
      System.out.println("2. The given username or password is not correct.");
      System.out.println("3. The version of the Command Line Interface is incompatable with the version of ESS code.");
      // The credential hint is printed only when the user name or password still holds its unset
      // literal.
      if (executeTask.userName == "undefined" || executeTask.password == "undefined"){
      	System.out.println("4. Username or password is not specified if the administrative user has");
      	System.out.println("   ENABLED the password protection for host commands on Enterpirse Storage"); 
      	System.out.println("   Specialist Copy Services Web configuration panel.");
      }

      System.exit(40);
    } 

    // Get reference to task manager
    executeTask.taskManager = new rsSkelTaskManager(executeTask.appletServerConnection);

    if (executeTask.verbose) {
      System.out.println("rsExecuteTask: Got task manager reference");
    }

    // Enable async operations
    try {
      executeTask.asq = new rsAppletStatusQueue(false);
      boolean asyncConnected;
      // When the client and server versions share feature 4, the second status port and protocol
      // are tried first with the requester and client ids, falling back to the first port and
      // protocol; otherwise only the first is used. The status connection's client identification
      // is registered with the server only after a connection succeeds.
      if (!executeTask.cliVersion.hasFeature(4, executeTask.serverVersion)) {
        executeTask.appletStatusConnection = new rsAppletStatusConnection(executeTask.serverName, executeTask.appletStatusPort1, executeTask.asq, executeTask.verbose);
        asyncConnected = executeTask.appletStatusConnection.connectToServerProt1();
      } else {
        executeTask.appletStatusConnection = new rsAppletStatusConnection(executeTask.serverName, executeTask.appletStatusPort2, executeTask.asq, executeTask.verbose);
        asyncConnected = executeTask.appletStatusConnection.connectToServerProt2(executeTask.cliVersion.getRequesterID(), executeTask.clientID);
        if (!asyncConnected) {
          // Connection failed using new protocol, try old one
          executeTask.appletStatusConnection = new rsAppletStatusConnection(executeTask.serverName, executeTask.appletStatusPort1, executeTask.asq, executeTask.verbose);
          asyncConnected = executeTask.appletStatusConnection.connectToServerProt1();
        }
      }
      if (asyncConnected) {
        executeTask.server.registerApplet(executeTask.appletStatusConnection.getClientIdentification());
      }
      if (!asyncConnected) {
          System.out.println("rsExecuteTask: failed while"
                    + " creating asynchronous communication"
                    + " connection");

        System.exit(43);
      }
    } catch (Exception e) {
      System.out.println("rsExecuteTask: failed while"
                    + " creating asynchronous communication"
                    + " connection");
      System.exit(43);
    }

    // The thread receives this whole object, including its connections and task names. join makes
    // main wait for it, and any exception while waiting exits with 80.
    executeTask.tt = new rsExecuteTaskThread(executeTask);

    executeTask.tt.start();

    try
    {
      executeTask.tt.join();
    }
    catch (Exception e)
    {
      System.out.println("rsExecuteTask: Command failed");
      executeTask.failed = true;
      System.exit(80);
    }

    try {
      // Unregistration failures are reported only in verbose mode and exceptions are ignored, so
      // disconnecting still happens.
      if (!executeTask.server.unregisterClient(executeTask.clientID)) {
        if (executeTask.verbose) {
          System.out.println("rsExecuteTask: Failed to unregister with server");
        }
      }
    } catch (Exception e) {
    }
                

    // If the first disconnect throws, the second is skipped and the exit code is 44.
    try {
      executeTask.appletServerConnection.disconnect();
      executeTask.appletStatusConnection.disconnect();
    } catch (Exception e) {
      System.out.println("rsExecuteTask: failed while"
                    + " disconnecting from Server");

      System.exit(44);
    }

    // Task failures take precedence: they exit with 26 before the failed flag is checked for 80.
    if (executeTask.taskFailed > 0) {
      System.out.println("rsExecuteTask: Task/s failed");

      System.exit(26);
    }

    if (executeTask.failed) {

      System.out.println("rsExecuteTask: Command failed");

      System.exit(80);

    } else if (executeTask.verbose) {
      System.out.println("rsExecuteTask: Command successful");
    }

    System.exit(0);
  }
}
