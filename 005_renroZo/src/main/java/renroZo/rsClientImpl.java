package renroZo;

import com.ibm.CORBA.iiop.ORB;

import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/*
* PPRC Project
* 
* rsClientImpl
* 
* Client object that registers an applet or application with the
* copy services server and receives the server's callbacks.
* 
*/

class rsClientImpl extends _rsClientImplBase implements rsClient
{
private int clientIdentification;

private boolean connected = false;
public boolean callbacks = false; // true once the client identification is set
public boolean verbose = false;
public boolean loquacious = false; // true to show only one message every 10

public boolean taskCompleted = false;

public ORB orb;
private rsVSServer vs;

private String serverName;

private Vector tasksCompleted;
private String completedTaskList[] = new String[0]; // tasks completed

// register client

private String userName = "undefined";
private String password = "undefined";
private boolean attribute1 = false; // true if S390 access requested
private boolean attribute2 = false; // true if open systems access requested

private int nameServerPort = rsCommon.NAMESERVER_PORT;

private rsVersion serverVersion;
private rsVersion clientVersion;

public rsClientImpl()
  {
  }

/*
* connectApplicationToServer
* 
* This method is used by the application to establish communication with the
* server.
* 
* Input parameters:
* 
* int          [in] client type as defined in interface
* String[]     [in] argument list from calling program
* boolean      [in] true if verbose mode
* 
* Return value:
* 
* boolean      true if succesfully connected to server
* 
* 
*/

public boolean connectApplicationToServer(int whichClient,
                                          String[] args,
                                          boolean verb)
  {
  connected = false;

  String tok;

  int i;

  String tokTag, tokValue;

  verbose = verb;

// parse arguments and apply any applicable
  
  if (args != null) for (i = 0; i < args.length; i++)
    {
    tok = new String(args[i]);
    // Space, dash and equals delimit the tag, and space and equals delimit the value, so
    // "-Server=host" and "Server host" both split into tag "Server" and value "host".
    StringTokenizer st = new StringTokenizer(tok, " -=");

    tokTag = null;
    tokValue = null;

    if (st.hasMoreTokens()) 
      {
      tokTag = st.nextToken();
      if (st.hasMoreTokens()) 
        {
        tokValue = st.nextToken(" =");
        }
      }

    // An argument with no tag leaves tokTag null, and a tag with no value leaves tokValue null;
    // both reach equals() here or below without a check.
    if (tokTag.equals("Server"))
      {
      serverName = tokValue;
      if (verb) System.out.println("rsClientImpl: Server is " + serverName);
      }

    else if (tokTag.equals("Username")) userName = tokValue;

    else if (tokTag.equals("Password")) password = tokValue;
    
    else if (tokTag.equals("NameServerPort"))
      {
      // A non-numeric port throws NumberFormatException out of this method, since parsing happens
      // before the try block.
      nameServerPort = Integer.parseInt(tokValue);
      }

    else if (tokTag.equals("Access"))
      {
      if (tokValue.equals("ALL"))
        {
        attribute1 = true;
        attribute2 = true;
        }
      else if (tokValue.equals("S390"))
        {
        attribute1 = true;
        }
      else if (tokValue.equals("OPEN"))
        {
        attribute2 = true;
        }
      }
    }

// check to ensure the userid and password were specified

  if (userName.equals("undefined") || password.equals("undefined"))
    {
    if (verb) System.out.println("rsClientImpl: User or password not specified");
    }

// check to ensure some server was specified

  if (serverName == null)
    {
    System.out.println("rsClientImpl: Server not specified");
    return connected;
    }

//---------------------------------------------------------------------
// Initialize ORB
//---------------------------------------------------------------------

  try
    {
    Properties props = new Properties();
    // The ORB class is forced through properties so the cast to the IBM ORB below holds whatever
    // ORB the runtime would pick by default.
    props.put("org.omg.CORBA.ORBClass","com.ibm.CORBA.iiop.ORB");
    orb = (ORB)ORB.init(args, props);

    if (verb) System.out.println("rsClientImpl: Application ORB Initialized");

    // The ORB must know this object before registration, because the server calls back into it
    // once the client identification is set.
    orb.connect((org.omg.CORBA.Object)this);
    if (verb) System.out.println("rsClientImpl: rsClientImpl registered on ORB");
    }
   
  catch(Exception e)
    {
    e.printStackTrace();
    System.out.println("rsClientImpl: Failed to initialize ORB");
    return connected;
    }

//---------------------------------------------------------------------
// Obtain server object
//---------------------------------------------------------------------

  if (!getServerObject())
    {
    return connected;
    }

//---------------------------------------------------------------------
// Obtain the hostname and client host IP address for registration
//---------------------------------------------------------------------

  String clientHostName;
  String clientAddressString;

  String s;
  String replyFromServer;
  int retval = 0;
  int lastStatusFromServer;
  int delay; // seconds to wait for next retry of registration
  int k;
  int cliCode;

  String[] ifo = rsRegister.getLocalHostInformation(verbose);
  clientHostName = ifo[0];
  clientAddressString = ifo[1];

// retrieve compile info to build unique client type string
  
  rsVersion applVersion = new rsVersion(whichClient);
  String clientTypeString = applVersion.getVersionSubindexName();
  int clientVersionIndex = applVersion.getVersionIndex();
  // Indexes 0, 1, 5, 6 and 7 are version entries that are not clients; only 2, 3 and 4 may go on
  // to register.
  if (clientVersionIndex == 0 || 
      clientVersionIndex == 1 || 
      clientVersionIndex == 5 || 
      clientVersionIndex == 6 || 
      clientVersionIndex == 7)
    {
    s = clientTypeString + " is not a client and cannot register";
    rsCommon.timeStamp("rsClientImpl: " + s);
    return connected;
    }
  if(clientVersionIndex != 2 &&
     clientVersionIndex != 3 &&
     clientVersionIndex != 4)
    {
    s = whichClient + " is not a recognized client type and cannot register";
    rsCommon.timeStamp("rsClientImpl: " + s);
    return connected;
    }
  if (verbose)
    {
    s = clientTypeString + " client going to register with server";
    rsCommon.timeStamp("rsClientImpl: " + s);
    }

  int[] intsFromServer = new int[4];
  // Ten empty slots are filled by parseCliFmtString; only entries 1 and 2 are read here, as the
  // server minor version and create string.
  String[] stringsFromServer = {"","","","","","","","","",""};
    
  // code in a loop
  
  cliCode = 102; // start with the largest code possible
  
  // Loops until the server assigns a positive identification, tells the client to stop, or the
  // call throws; there is no retry limit.
  for (k=0;; k++)
    {
    // In verbose mode only every tenth attempt is logged in detail, for example attempts 0, 10 and
    // 20.
    if (verbose) loquacious = k % 10 == 0;

    String cliFmtString = rsRegister.buildCliFmtString(cliCode,
                                    whichClient,
                                    clientHostName,
                                    clientAddressString,
                                    userName,
                                    password,
                                    attribute1,
                                    attribute2,
                                    loquacious);
    try
      {
      replyFromServer = vs.registerClient(cliFmtString);
      }
    catch (Exception e)
      {
      e.printStackTrace();
      String detailedExMsg = e.getMessage();
      if(detailedExMsg != null) rsCommon.timeStamp("rsClientImpl: detailed message: \"" + detailedExMsg + "\"");
      
      s = clientTypeString + " client failed to register because of Java exception";  
      rsCommon.timeStamp("rsClientImpl: " + s);
      return connected; // exception so fail
      }

    intsFromServer = rsRegister.parseCliFmtString(cliCode,
                                            replyFromServer,
                                            intsFromServer,
                                            stringsFromServer,
                                            loquacious);
          
    if (intsFromServer[0] > 0) // handle success by breaking out of loop
      {
      s = clientTypeString + " client registered successfully";  
      if (verbose) rsCommon.timeStamp("rsClientImpl: " + s);

      retval = intsFromServer[0];

      // Throws NumberFormatException if the server's minor version string is not numeric.
      int serverMinorVersion = Integer.parseInt(stringsFromServer[1]);
      String serverMvCreateString = stringsFromServer[2];
      serverVersion = new rsVersion(serverMinorVersion, serverMvCreateString);
      
      clientVersion = applVersion;

      break;
      }
    else // see why server rejected this client
      {
      if (intsFromServer[0] == 0)
        {
        s = clientTypeString + " client failed to register, will retry";
        rsCommon.timeStamp("rsClientImpl: " + s);

        // A zero result means the server is busy; the fourth integer gives the seconds to wait.
        delay=intsFromServer[3];
        }
      else
        {
        lastStatusFromServer = intsFromServer[1];
        // On stop, retval stays 0, so the method returns false and drops the server reference.
        if(lastStatusFromServer < 0) // if negative, server says to stop
        {
        s = clientTypeString + " client failed to register, told to die";  
        rsCommon.timeStamp("rsClientImpl: " + s);
        break;
        }
        
        else if(lastStatusFromServer>=rsRegister.errorMsg.length) lastStatusFromServer=0;
        s = clientTypeString + " client failed to register, " + rsRegister.errorMsg[lastStatusFromServer];
        rsCommon.timeStamp("rsClientImpl: " + s);

      // on status 3 the server may hand back another code to try
                            
        if (lastStatusFromServer == 3 && intsFromServer[2]>0 && intsFromServer[2] < 102)
          {
          cliCode = intsFromServer[2];
          }
        delay = intsFromServer[3];
        }

      // wait delay seconds before the next try

      try 
        {
        // A delay of zero or less retries at once with no pause. An interrupted sleep is ignored
        // and the loop continues.
        if (delay > 0) //sleep on it
        {
        Thread.currentThread();
        // Multiplying as long keeps large delays from overflowing int milliseconds.
        Thread.sleep(delay*1000L);
        }
        }
      catch (Exception et)
        {
        }
      }
    }

  if (verbose) loquacious = false;

  if (retval != 0)
    {
    setIdentification(retval); // store client identification
    connected = true;
    }
  else vs = null;

  return connected;

  }

/*
* disconnectApplicationFromServer
* 
* This method is called when the applet or application disconnects from
* the server; it only reports the event.
*
* Input parameters:
* 
* rsClient object to be unregistered
* 
* Return value:
* 
* None.
* 
*/

public void disconnectApplicationFromServer(rsClient aClient)
  {
  if(verbose) rsCommon.timeStamp("rsClientImpl: rsClientImpl unregistered from server");
  }

/*
* getServerObject
* 
* This method obtains a remote object reference to the server
*   
*
* Input parameters:
* 
* None.
* 
* Return value:
* 
* boolean      true if succesfully obtained server object reference
* 
* 
*/

private boolean getServerObject()
  {
  String[] ifo = rsRegister.getNameServerInformation(serverName,
                                                 nameServerPort,
                                                 verbose);

// nameserver key and IIOP address

  if(ifo[1].equals("undefined")) return false;
  
  String IORAddress = ifo[1];
  
  vs = rsVSServerHelper.narrow(orb.string_to_object(IORAddress)); // get server object
  
  if (vs != null)
    {
    if(verbose) rsCommon.timeStamp("rsClientImpl: Received rsVSServer reference successfully");
    }
  else
    {
    rsCommon.timeStamp("rsClientImpl: Failed to receive rsVSServer reference");
    return false;
    }

  return true;
  }

/*
* setIdentification
* 
* This method saves a copy of the identification number assigned to this client
* in the app
*   
*
* Input parameters:
* 
* int      client identification
* 
* Return value:
* 
* None.
* 
* 
*/

public void setIdentification(int setid)
  {
// this method is called after the server has assigned the identification
// number to the client. At this point callbacks to the client can begin,
// so set callbacks = true.

  callbacks = true;

  clientIdentification = setid;
  if(verbose) rsCommon.timeStamp("rsClientImpl: Client identification number = " + setid);
  }

/* (non-Javadoc)
 * @see renroZo.rsClientOperations#getIdentification()
 */
public int getIdentification()
  {
  return clientIdentification;
  }

/*
* refresh
* 
* This method is a callback from the server to the appplet informing the applet that
* the server has noticed "important" events and to be sure to refresh display data.
* 
*/

public synchronized void refresh()
  {
  System.out.println("rsClientImpl: Refresh request received");
  }

/* (non-Javadoc)
 * @see renroZo.rsClientOperations#heartBeat()
 */
public void heartBeat()
  {
  }

/*
* tasksCompleted
* 
* This method is a callback from the server to the applet informing the applet that
* tasks have been completed and to be sure to refresh display data. 
*   
*
* Input parameters:
* 
* String[] task list
* 
* 
*/

public synchronized void tasksCompleted(String[] taskListFromServer)
  {
  int i, k;

  // Set before the null check, so a null list still marks that a callback arrived.
  taskCompleted = true; // notify client watching for task list this has arrived

  if (verbose && taskListFromServer != null)
    {
    // The list is read in groups of three; only the first element of each group, the task name, is
    // kept.
    for(i=0;i<taskListFromServer.length;i=i+3)
      {
      System.out.println("rsClientImpl: Task " + taskListFromServer[i] +
                       " completed");
      }
    }
    
  if (taskListFromServer == null) return;
  // Appends to names not yet collected, e.g. 2 stored plus a 9-element list gives 2 + 3 = 5
  // entries.
  int cmpLngth= completedTaskList.length + taskListFromServer.length/3;
  String[] newCompletedTaskList = new String[cmpLngth];
  k=0;
  
   for(i=0;i<completedTaskList.length;i++)
    {
    newCompletedTaskList[k++]=completedTaskList[i];
    }
    
   for(i=0;i<taskListFromServer.length;i=i+3)
    {
    newCompletedTaskList[k++]=taskListFromServer[i];
    }
    
  completedTaskList = newCompletedTaskList; // set up new list for reporting

  }

/* (non-Javadoc)
 * @see renroZo.rsClientOperations#getCompletedTasks()
 */
public synchronized String[] getCompletedTasks()
  {
  String[] rt;

  // Forcing the flag true means the branch below always runs, so every call returns the collected
  // list and clears it.
  taskCompleted = true;

  if (taskCompleted != false) 
    {
    taskCompleted = false; // remove task assigned flag
    rt = completedTaskList;
    completedTaskList = new String[0]; // no tasks assigned
    return rt;
    }
  else return new String[0];
  }

public rsVSServer getVSServer()
  {
  return vs;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientOperations#getServerVersionNumber()
 */
public int getServerVersionNumber()
  {
  return rsVersion.getVersionNumber(getServerVersionString(), 1);
  }

/* (non-Javadoc)
 * @see renroZo.rsClientOperations#getServerVersionString()
 */
public String getServerVersionString()
  {
  // Throws NullPointerException before registration succeeds, since serverVersion is set only
  // then.
  return serverVersion.getCreateString(1);
  }

public rsVersion getServerVersion()
  {
  return serverVersion;
  }
} // end rsClientImpl class
