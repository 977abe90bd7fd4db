/*
 * Connects the command line client to a primary host, or to the backup host when the primary
 * attempt fails, registers the user there, and later unregisters and disconnects. The constructor
 * copies host names, credentials and trace flags from the rsCliParser. openConnection tries each
 * host through the private overload, which opens the connection, wraps it in an rsSkelVSServer and
 * registers. Registration fills clientID, serverVersion and the task manager, and closeConnection
 * relies on that server and clientID. Each step reports an rsCliConsts code, and errMsg keeps the
 * detail text for printFailureMessage.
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

           private String serverName=null, backupServerName=null;
           private String userName="undefined", password="undefined";
           /**
            * Holds the host name after a failed connect, or the exception text after a failed
            * registration; printFailureMessage reads it.
            */
           private String errMsg=null;  
           private boolean verbose=false;
           private boolean debug=false;
           private rsSkelVSServer server=null;
           private rsSkelTaskManager taskManager=null;
           private rsAppletServerConnection appletServerConnection;
           private rsAppletStatusConnection appletStatusConnection;
           private rsAppletStatusQueue asq;
           public rsVersion serverVersion=null;
					 public rsVersion cliVersion=null;
           public String serverVersionString="undefined";
           public int serverVersionNumber=-100;
           public int clientType=-1;
           /**
            * Reset to 0 at the start of each registration and then set from the first reply
            * element; only a positive value counts as registered.
            */
           public int clientID=-1;
           private int nameServerPort = 1703;
           private int appletServerPort = 1705;
           private int appletStatusPort1 = 1707;
           private int appletStatusPort2 = 1713;

     public rsCliCSAccess (rsCliParser cli)
     {
              this.cli=cli;
              serverName = cli.getPrimaryServer();
              backupServerName = cli.getBackupServer();
              userName = cli.getUsername();
              password = cli.getPassword();
              verbose = cli.isTraceOn();
              debug = cli.isDebugOn();
							cliVersion = new rsVersion(3);     
     }
 
     /**
      * Returns 0 when a host registers, otherwise the code of the last failed attempt; for
      * example, if the primary gives 605 and the backup then gives 602, only 602 is printed.
      */
     public int openConnection()
     {

           int ret = 0; 

         if	(serverName != null)
	 {
                ret=openConnection(serverName);
                if (ret != 0) 
                {
                        if ( backupServerName!=null)
                        {
                                if (verbose) rsCliUtility.printTrace("TRC_9250", 
                                         new String[]{ 
                                          this.serverName, this.backupServerName});
                                // Cleared so that text from the primary attempt is not printed for
                                // a backup failure that sets no text of its own.
                                errMsg=null; // reset error message

                                ret=openConnection(backupServerName);
                                if (ret != 0)
                                {
                                        printFailureMessage(ret);
                                }
                        }
                        else
                                printFailureMessage(ret);
                }
	 }
         else
         {
                 ret=rsCliConsts.missing_cmd_flag_parm;
                 rsCliUtility.printError(ret,"-s"); 
         }

         return ret;
}

     /**
      * Returns 0 only when registration yields a positive client ID; a connection failure returns
      * before registration is tried.
      */
     private int openConnection(String hostName)
     {
          int ret=0;
	  String [] ssGetData=null;
	
          if (verbose)rsCliUtility.printTrace("TRC_9251", 
                                              new String[]{ hostName, ""+appletServerPort }); 
          appletServerConnection = new rsAppletServerConnection(hostName,appletServerPort, verbose);
          if( !appletServerConnection.connectToServer()){
             this.errMsg=hostName;
             return rsCliConsts.failed_to_connect_to_server;
          }
          server = new rsSkelVSServer(appletServerConnection);
          clientType=3;
          // Zeroing clientID means a registration that throws leaves it at 0, so an ID from an
          // earlier attempt cannot pass the positive test below.
          clientID=0;
          ssGetData=null;
          if (verbose) rsCliUtility.printTrace("TRC_9252", new String[] {hostName}); 
          try {
          // The reply's element 0 is the client ID and element 1 the version text; a non-numeric
          // ID throws NumberFormatException, which the general catch maps to
          // server_registration_error.
          ssGetData = rsRegister.registerClientWithServer(server, 
                                                        cliVersion.getRequesterID(), userName, password, false, false, verbose);
          clientID=Integer.parseInt(ssGetData[0]);
	  }
          catch (rsServerException e)
          {
                     // exceptionCode 2 is reported as an interface version mismatch, and every
                     // other server exception as a registration error.
                     if (e.exceptionCode == 2)
                     {
                        this.errMsg = e.getMessage();
                        ret = rsCliConsts.method_notfound_version_incompatable;
                     }
			
                     else
                     {
		        this.errMsg = e.getMessage();
                        ret = rsCliConsts.server_registration_error;
                     }
          } 
		  catch (Exception e)
		  {
		     this.errMsg = e.getMessage();
                     ret = rsCliConsts.server_registration_error;;
	          }

	  if(verbose) rsCliUtility.printTrace("TRC_9253", 
					      new String[] {""+clientID}); 
          if(0 < clientID ) {
              int csprcLevel;
              // A two-element reply gives level 1; a third element, parsed as an int, replaces it.
              if(ssGetData.length >= 3) {
                  /* checking if the CSPRC level (ssGetData[2]) is available. */
                  csprcLevel = Integer.parseInt(ssGetData[2]);
              } else {
                  /* assume it is the first level CSPRC */
                csprcLevel = 1;
              }
              serverVersion = new rsVersion(csprcLevel, ssGetData[1]);
              if (verbose) rsCliUtility.printTrace("TRC_9256");
              taskManager=new rsSkelTaskManager(appletServerConnection);
          }else{
            // Covers a reply whose ID is 0 or negative with no exception, so the attempt still
            // fails with a code.
            if (ret ==0 )
            {
              if(verbose) rsCliUtility.printTrace("TRC_9254");   
              ret = rsCliConsts.server_registration_error;
            } 
          }
          return ret;
  }

     /**
      * Unregisters clientID and then disconnects; a false unregister result is only traced, while
      * an exception in either step returns disconn_server_exception, and an exception while
      * unregistering also skips the disconnect.
      */
     public int closeConnection()
     {
          int ret=0;
    
          // unregister with Server
          if (verbose)rsCliUtility.printTrace("TRC_9257");      
          try {
              if ( !server.unregisterClient(clientID) && verbose)
                   rsCliUtility.printTrace("TRC_9258");   
          } catch (Exception e){
                   rsCliUtility.printError(rsCliConsts.disconn_server_exception);          
                   ret=rsCliConsts.disconn_server_exception;
                   if (debug) e.printStackTrace();
                   return ret;
          }
          try{
              appletServerConnection.disconnect();
          } catch (Exception e) {
                   rsCliUtility.printError(rsCliConsts.disconn_server_exception); 
                   ret=rsCliConsts.disconn_server_exception;
                   if (debug) e.printStackTrace();
          }
          return ret;
     }

           /**
            * Null until a connection succeeds; it is still set when registration then fails.
            */
           public rsSkelVSServer getVSServer()
           {
                return server;
           }
	   /**
	    * Non-null only after a registration that produced a positive client ID.
	    */
	   public rsSkelTaskManager getTaskManager()
	   {
	        return taskManager;
	   }
	 
     	   /**
     	    * For failed_to_connect_to_server the host name is the message parameter; other codes
     	    * print their message, then any errMsg on stderr, then a general failure message whose
     	    * flag tells whether userName or password is the same object as the literal
     	    * "undefined".
     	    */
     	   private void printFailureMessage(int err)
	   {
                if (err == rsCliConsts.failed_to_connect_to_server )
	        {
		   rsCliUtility.printError(err,errMsg);
                }
	        else
	        {
		   rsCliUtility.printError(err);
		   if (errMsg != null)
                   {
                      System.err.println(errMsg);
                   }
                   rsCliUtility.printCSServerFailedMsg
	                          (userName == "undefined" || password == "undefined");
	        }
	   }
}
