/*
 * Opens a command-line client session: it connects to an applet server on the primary host, falls
 * back to the backup host if that fails, and registers the client with the given user name and
 * password. A successful registration records the assigned client ID and the server version, and
 * builds the VS server and task manager that callers get from the getters. Failures become numeric
 * return codes, and errMsg holds the detail that printFailureMessage reports. closeConnection uses
 * the server and connection objects set by an earlier openConnection.
 */
package solvaLor;

import renroZo.rsAppletServerConnection;
import renroZo.rsAppletStatusConnection;
import renroZo.rsAppletStatusQueue;
import renroZo.rsRegister;
import renroZo.rsServerException;
import renroZo.rsSkelTaskManager;
import renroZo.rsSkelVSServer;
import renroZo.rsVersion;

public class rsCliCSAccess
{
  private rsCliParser cli;
  private String serverName;
  private String backupServerName;
  private String userName;
  private String password;
  private String errMsg;

  private boolean verbose;
  private boolean debug;

  private rsSkelVSServer server;
  private rsSkelTaskManager taskManager;

  private rsAppletServerConnection appletServerConnection;
  private rsAppletStatusConnection appletStatusConnection;

  private rsAppletStatusQueue asq;

  public rsVersion serverVersion=null;
  public rsVersion cliVersion=null;
  public String serverVersionString="undefined";
  public int serverVersionNumber=-100;
  public int clientType=-1;
  public int clientID=-1;

  private int nameServerPort = 1703;
  /**
   * Both the primary and the backup host are reached on this same port.
   */
  private int appletServerPort = 1705;
  private int appletStatusPort1 = 1707;
  private int appletStatusPort2 = 1713;

  public rsCliCSAccess(rsCliParser cli)
  {
	this.serverName = null;
	this.backupServerName = null;
	this.userName = "undefined";
	this.password = "undefined";
	this.errMsg = null;
	this.verbose = false;
	this.debug = false;

	this.server = null;
	this.taskManager = null;

	this.cli = cli;
	this.serverName = cli.getPrimaryServer();
	this.backupServerName = cli.getBackupServer();
	this.userName = cli.getUsername();
	this.password = cli.getPassword();
	this.verbose = cli.isTraceOn();
	this.debug = cli.isDebugOn();
	// Supplies the requester ID that is sent at registration.
	this.cliVersion = new rsVersion( 3 );
  }

  public int openConnection()
  {
	//Try to open the connection
	int retCode = 0;
	if(this.serverName != null)
	{
	  retCode = this.openConnection(this.serverName);
	  if(retCode != 0)
	  {
		if(this.backupServerName != null)
		{
		  if(this.verbose)
		  {
			String msgs[] = { this.serverName, this.backupServerName };
			rsCliUtility.printTrace("TRC_9250",msgs);
		   }

		   // Cleared so that a backup failure is reported with its own detail rather than the
		   // primary's.
		   this.errMsg = null;
		   retCode = this.openConnection(this.backupServerName);
		   if(retCode != 0)
		   {
			 this.printFailureMessage(retCode);
		   }
		 }
		 else
		 {
		   this.printFailureMessage(retCode);
		 }
	   }
	}
	else
	{
	  //The primary server name has not been provided
	  rsCliUtility.printError(104,"-s");
	  // Without a primary host the backup is never tried, even if one was given.
	  retCode = 104;
	}


	return retCode;
  }

  private int openConnection(String serverName)
  {
	int retCode = 0;

	//Open connection to rsAppletServer first
	if(this.verbose)
	{
	  String msgs[] =
		{ serverName, ""+this.appletServerPort };
	  rsCliUtility.printTrace("TRC_9251", msgs);
	}

	this.appletServerConnection =
	  new rsAppletServerConnection(serverName, this.appletServerPort, this.verbose);
	if( ! (this.appletServerConnection.connectToServer()) )
	{
	  this.errMsg = serverName;
	  // Returns before any server wrapper is built, and errMsg holds the host name that the 605
	  // message prints.
	  return 605;
	}

	//Extract the VirtualSystem information
	this.server = new rsSkelVSServer(this.appletServerConnection);
	this.clientType = 3;
	this.clientID = 0;

	//Register client with server
    if (this.verbose)
    {
      String msgs[] = { serverName };
      rsCliUtility.printTrace("TRC_9252", msgs);
    }

	String infoStr[] = null;
	try
	{
	  infoStr =
		rsRegister.registerClientWithServer(
		  this.server,
		  cliVersion.getRequesterID(),
		  this.userName,
		  this.password,
		  false,
		  false,
		  this.verbose);
	  // infoStr[0] carries the client ID; a value that does not parse is caught below and gives
	  // 602.
	  this.clientID = Integer.parseInt(infoStr[0]);
	}
	catch(rsServerException sre)
	{
	  // Server exception code 2 maps to 402; every other server exception, and any other
	  // exception, maps to 602.
	  if(sre.exceptionCode == 2)
	  {
		 this.errMsg = sre.getMessage();
		 retCode = 402;
	  }
	  else
	  {
		 this.errMsg = sre.getMessage();
		 retCode = 602;
	  }
	}
	catch(Exception e)
	{
	  this.errMsg = e.getMessage();
	  retCode = 602;
	}

	if(this.verbose)
	{
	  String msgs[] = { ""+this.clientID };
	  rsCliUtility.printTrace("TRC_9253", msgs);
	}

	// clientID keeps the 0 set above unless registration returned a positive value, so only a
	// positive ID counts as registered.
	if( this.clientID > 0)
	{
	  int z_versionLevel;
	  // A reply of two entries, such as {"5","x"}, has no third entry, so the version level
	  // defaults to 1.
	  if (infoStr.length >= 3) {
		z_versionLevel = Integer.parseInt(infoStr[2]);
	  }
	  else {
		z_versionLevel = 1;
	  }
	  serverVersion = new rsVersion(z_versionLevel, infoStr[1]);
	  if(this.verbose)
	  {
		rsCliUtility.printTrace("TRC_9256");
	  }
	  retCode = 0;
	  this.taskManager = new rsSkelTaskManager(this.appletServerConnection);
	}
	else
	{
	  // Registration returned without an exception but gave an ID of 0 or less; codes already set
	  // by the catch blocks are left as they are.
	  if(retCode == 0)
	  {
		if(this.verbose)
		{
		  rsCliUtility.printTrace("TRC_9254");
		}
		retCode = 602;
	  }
	}
	return retCode;
  }

  public int closeConnection()
  {
	int retCode=0;

	if(this.verbose)
	{
	  rsCliUtility.printTrace("TRC_9257");
	}
	try
	{
	  boolean retFlg = this.server.unregisterClient(this.clientID);
	  // A refused unregister is only traced; retCode stays 0 and the disconnect still runs.
	  if(!retFlg)
	  {
		if(this.verbose)
		{
		  rsCliUtility.printTrace("TRC_9258");
		}
		retCode = 0;
	  }
	}
	catch(Exception e)
	{
	  rsCliUtility.printError(607);
	  if(this.debug)
	  {
		e.printStackTrace();
	  }
	  // Returns early, so the applet server connection is not disconnected after an unregister
	  // exception.
	  return 607;
	}

	//disconnect from rsAppletServer
	try
	{
	  this.appletServerConnection.disconnect();
	}
	catch(Exception e)
	{
	  rsCliUtility.printError(607);
	  if(this.debug)
	  {
		e.printStackTrace();
	  }
	  retCode = 607;
	}

	return retCode;
  }

  public rsSkelVSServer getVSServer()
  {
	return this.server;
  }

  public rsSkelTaskManager getTaskManager()
  {
	return this.taskManager;
  }

  private void printFailureMessage(int retCode)
  {
	// A 605 prints the failing host name as its message argument; other codes print the bare
	// error, then any exception text on stderr.
	if(retCode == 605)
	{
      rsCliUtility.printError(retCode, this.errMsg);
    }
	else
    {
      rsCliUtility.printError(retCode);
	  if(this.errMsg != null)
	  {
		System.err.println(this.errMsg);
       }
	  rsCliUtility.printCSServerFailedMsg(( this.userName=="undefined" || this.password=="undefined" ));
	 }
  }


}
