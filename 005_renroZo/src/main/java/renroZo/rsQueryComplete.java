/*
 * Reads command-line options for a server name, sample interval, threshold, credentials or a
 * security file, and positional task names, then connects to the server, registers a client and
 * runs an rsQueryCompleteThread that is handed this object. main works in order: it counts task
 * names to size the array, parses the options into fields, optionally loads credentials from a
 * file, opens an rsAppletServerConnection on port 1705, registers through rsRegister and builds
 * the server and task manager references. It then starts the thread, waits for it to end,
 * unregisters and disconnects. It exits with failedRC when the failed flag is true afterwards,
 * otherwise with 0. interpretTime turns the "-m" text into milliseconds.
 */
package renroZo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

class rsQueryComplete
{
    public boolean verbose = false;
    public boolean failed = false;
    /**
     * Process exit code used at the end of main when failed is true.
     */
    public int failedRC;
    public String serverName;
    public String[] taskNames;
    public rsSkelVSServer server;
    public rsSkelTaskManager taskManager;
    public rsAppletServerConnection appletServerConnection;
    public rsQueryCompleteThread tt;
    /**
     * Sentinel returned by interpretTime for unusable input; main compares millisecs against it
     * before accepting a "-m" value.
     */
    private static int INVALID_TIME = -1;
    /**
     * 60 * 1000 = 60000 ms; a valid "-m" value replaces it.
     */
    public long millisecs = 60 * 1000; /* Default: 1 minute */
    public int threshold = 100; /* Default */
    /**
     * The "undefined" defaults are later compared with == against the same literal, so the test is
     * true only while the field still holds this initial value and was not set from the arguments.
     */
    private String userName = "undefined";
    private String password = "undefined";
    private String filepath; //security file path.
    public rsVersion serverVersion;
    public rsVersion cliVersion;
    /**
     * Stays -1 until main sets it to 0 before registration and then to the parsed ID; only a value
     * above 0 counts as registered.
     */
    public int clientID = -1;
    public int nameServerPort = 1703;
    public int appletServerPort = 1705;
    public rsSkelPhysicalControlUnit[] pcuList;
    public rsSkelLogicalControlUnit[] lcuList;
    public rsSkelVolume[] volumeObjects;
    public String[] pcuSerialNumbers;
    public int[] laList;
    public int[] volumeInfo;
    public int PcuIndex = -1 ;
    public int tempLcu = -1 ;
    public String tempPcu = "";
    public boolean thresholdFound = false;
    
    public rsQueryComplete()
    {
    }
    
    public static void main(String[] args)
    {
	int i, j;
	rsQueryComplete qc = new rsQueryComplete();
	
	// Set client version
	qc.cliVersion = new rsVersion(3);

        // Create task list
        for( i=0, j=0 ; i<args.length ; i++ )
        {
            // The first pass only counts positional task names in j; each option that takes a
            // value also steps over that value, so "-s host T1 T2" gives j = 2.
            if( args[i].equals("-m") )
            {
                i++; // also skip argument
            }
            else if( args[i].equals("-t") )
            {
                i++; // also skip argument
            }
            else if( args[i].equals("-u") )
            {
                i++; // also skip argument
            }
            else if( args[i].equals("-p") )
            {
                i++; // also skip argument
            }
            else if( args[i].equals("-a") )
            {
                i++; // also skip argument
            }
            else if( args[i].equals("-s") )
            {
                i++; // also skip argument
            }
            else if( args[i].equals("-v") )
            {
            }
            else
            {
                j++;
            }
        } // for
        
        // With no task names the array stays null, which the check after parsing reports with exit
        // code 4.
        if( j > 0 )
        {
            qc.taskNames = new String[j];
            // j is reused as the fill index for the second pass.
            j = 0;
        }
        
	// The second pass must skip option values exactly as the first pass does, so that each
	// positional argument lands in its counted slot.
	for( i=0 ; i<args.length ; i++ )
	{
	    // Options are handled in argument order, so "-v" affects only messages from options that
	    // come after it.
	    if( args[i].equals("-v") )
	    {
		qc.verbose = true;
	    }
            else if( args[i].equals("-s") )
            {
                i++;
                
                // An option given as the last argument has no value, and each option has its own
                // exit code for this case.
                if( i == args.length )
                {
                    System.out.println( "rsQueryComplete: Missing parameter server name" );
                    System.exit( 3 );
                }
                qc.serverName = args[i];
            }
            else if( args[i].equals("-m") )
            {
                i++;
                
                if( i == args.length )
                {
                    System.out.println( "rsQueryComplete: Missing parameter minutes between samples" );
                    System.exit( 11 );
                }
                // For example "2:30" gives 150000 and "5" gives 300000.
                qc.millisecs = qc.interpretTime(args[i]);
   
                if (qc.millisecs == INVALID_TIME) 
                {  
                    // printMessage prints only when verbose is set, so without an earlier "-v" an
                    // invalid time exits with code 11 silently.
                    rsQueryComplete.printMessage("Invalid time value " + args[i],
                                            qc.verbose);
                    System.exit (11);
	        }
		
            // Get threshold value
            }
            else if( args[i].equals("-t") )
            {
                i++;
		
                if( i == args.length )
                {
                    System.out.println( "rsQueryComplete: Missing parameter threshold" );
                    System.exit( 12 );
                }
                try
                {
	            qc.threshold = Integer.parseInt(args[i]);
		    // Zero is accepted and only negative values exit with code 12.
		    if ( qc.threshold < 0 )
                    {
	                System.out.println( "rsQueryComplete: The threshold must be greater than zero" );
	                System.exit( 12 );
                    }
                } 
		
                catch (NumberFormatException e)
                {
                    // A non-numeric value prints a message but does not exit; threshold keeps its
                    // previous value (100 by default) and thresholdFound is still set.
                    System.out.println( "rsQueryComplete: Failed to obtain threshold" );
                }
                qc.thresholdFound = true;
            }
            //include the username
            else if( args[i].equals("-u") )
            {
                 i++;
                 if( i == args.length )
                 {
				    System.out.println( "rsQueryComplete: Missing parameter user name" );
				    System.exit( 1 );
                 }
		         qc.userName = args[i];
             }
             //include the password
	     else if( args[i].equals("-p") )
             {
                 i++;
                 if( i == args.length )
                 {
				    System.out.println( "rsQueryComplete: Missing parameter password" );
				    System.exit( 2 );
                 }
				qc.password = args[i]; 
             }
             //include the path of the secured file
	     else if( args[i].equals("-a") )
             {
                 i++;
                 if( i == args.length )
                 {
				    System.out.println( "rsQueryComplete: Missing parameter securityfilepath" );
				    System.exit( 22 );
                 }
				// Each '?' becomes a space, so "my?dir/sec" opens "my dir/sec".
				qc.filepath = args[i].replace('?',' '); 
             } 
             else
            {
                // store next task name
                qc.taskNames[j++] = args[i];
            }
        }
        
        if ( qc.serverName == null )
        {
            System.out.println( "rsQueryComplete: Server name must be specified" );
            System.exit( 3 );
        }
        
        if( qc.taskNames == null )
        {
            System.out.println( "rsQueryComplete: No task name specified" );
            System.exit( 4 );
        }
	//read the security file
	if ( qc.filepath != null )
	    {
		// The file is read only when neither "-u" nor "-p" was given; combining "-a" with either
		// one exits with code 15.
		if ( qc.userName == "undefined" && qc.password == "undefined" ) 
                {
		    FileReader reader = null;
		    BufferedReader br = null;
		    try
			{
			    String line;
			    int space;
			    File file = new File( qc.filepath );
			    if ( !file.exists() )
				{
				    System.out.println( "rsQueryComplete: security file "+qc.filepath+" could not be found" );
				    System.exit( 23 );
				}
			    
			    reader =  new FileReader(qc.filepath);
			    br = new BufferedReader(reader);
			    // Only the first line is used; it is trimmed and split at its first space, so
			    // "admin pw 1" yields user "admin" and password "pw 1". A line with no inner space
			    // exits with code 24.
			    line = br.readLine();
			    // an empty file is reported as a format error
			    line = (line == null) ? "" : line.trim();
			    space = line.indexOf(" ");
			    if ( space != -1 )
				{
				    qc.userName = line.substring(0,space);
				    qc.password = line.substring(space+1);
				    qc.userName = qc.userName.trim();
				    qc.password = qc.password.trim();
				}
			    else
				{
				   System.out.println( "rsQueryComplete: format of security file "+qc.filepath+" is incorrect" );
				   br.close();
				   reader.close();
				   System.exit( 24 );
				}
			    
			    br.close();
			    reader.close();
			    
			} catch( IOException e )
			    {
				System.out.println( "rsQueryComplete: exception occured while reading security file "+qc.filepath );
                
				if ( br!= null )
				{
				    try
					{
					    br.close();
					}
				    catch (Exception e1){;}
				    
				}
				if ( reader!= null )
				{
				    try
					{
					    reader.close();
					}
				    catch (Exception e1){;}
				}
				
				// Any read error exits with code 61 after both readers are closed.
				System.exit( 61 );
			    }
                    }
                else
                    {
                    System.out.println("rsQueryComplete: conflicting parameter");
                    System.exit(15);
                    }
        }
	
	//Connect to server
	qc.appletServerConnection = new rsAppletServerConnection( qc.serverName, qc.appletServerPort, qc.verbose );
        
	// Exit code 43 covers both connection failure and registration failure.
	if ( !qc.appletServerConnection.connectToServer() )
        {
            System.out.println("rsQueryComplete: failed while creating synchronous communication connection");
            System.exit( 43 );
        }
        
	qc.server = new rsSkelVSServer( qc.appletServerConnection );
        // Set to 0 so that a returned ID that does not parse above 0 leads to the failure branch
        // below.
        qc.clientID = 0;
        String[] rc1 = null;
	
	try
	    {
		rc1 = rsRegister.registerClientWithServer( qc.server, qc.cliVersion.getRequesterID(), qc.userName, qc.password,false,false,qc.verbose);
		// rc1[0] holds the client ID, rc1[1] a version string and an optional rc1[2] a number
		// passed to rsVersion.
		qc.clientID = Integer.parseInt(rc1[0]);
	    } 
	catch( rsServerException se )
	    {
		// Exception code 2 is reported as a version mismatch with exit code 40; every other server
		// exception exits with 43.
		if ( se.exceptionCode == 2 )
			 {
			     System.out.println("rsQueryComplete:  This version of the Command Line Interface is incompatable with the version of code on " + 
			     "the ESS Copy Services Server.");
			     System.exit(40);
			 }
		else
		  {   
		      System.out.println("rsQueryComplete: failed while creating communication to server");
		      System.exit( 43 );
		      }
		
		}
	    
	catch( Exception e )
	    {
		System.out.println("rsQueryComplete: failed while creating communication to server");
		System.exit( 43 );
	    }
	 
	if ( qc.clientID > 0 )
        {
            int sno;
            // When the reply has fewer than three elements, the number given to rsVersion defaults
            // to 1.
            if ( rc1.length >= 3 )
            {
                sno = Integer.parseInt(rc1[2]);
            }
            else
            {
                sno = 1;
            }
            
            qc.serverVersion = new rsVersion(sno,rc1[1]);
        }
        else
        {
	    System.out.println("rsQueryComplete: Failed to connect to server");
	    System.out.println("Connection failure can be because of one or more of the following reasons:-");
    	    System.out.println("1. There is a problem in communication with the server. The server may be down or not configured.");
    	    System.out.println("2. The given username or password is not correct.");
    	    System.out.println("3. The version of the Command Line Interface is incompatable with the version of ESS code.");
	    // The fourth hint is added only when either credential still holds its initial default.
	    if( qc.userName == "undefined" || qc.password == "undefined" )
	    {
	        System.out.println("4. Username or password is not specified if the administrative user has");
	        System.out.println("   ENABLED the password protection for host commands on Enterpirse Storage");
	        System.out.println("   Specialist Copy Services Web configuration panel.");
	    }
	    System.exit( 40 );
	}
        
  	qc.taskManager = new rsSkelTaskManager( qc.appletServerConnection );
        
        if ( qc.verbose )
        {
            System.out.println( "rsQueryComplete: Got task manager reference" );
        }
	
	//Start the query complete thread and wait for it
	qc.tt = new rsQueryCompleteThread( qc );
        // The thread receives qc, so it sees the server, task manager, task names, interval,
        // threshold and failure fields set above.
        qc.tt.start();
    
	try
	{
	    // main blocks here until the thread ends; an exception while waiting exits with code 80
	    // before unregistering or disconnecting.
	    qc.tt.join();
        }
        catch (Exception ie) 
	{
	    System.out.println( "rsQueryComplete: Command failed" );
	    System.exit( 80 );
	}
	try
        { 
	    // A false result is reported only with "-v", and any exception is ignored, so shutdown
	    // always continues to the disconnect.
	    boolean success = qc.server.unregisterClient( qc.clientID );     
	    if ( !success )
	    {
		if ( qc.verbose )
		    System.out.println( "rsQueryComplete: Failed to unregister with server" );
	    }
        }
        catch (Exception e) 
        {
        }
            
        try
        {
	    qc.appletServerConnection.disconnect();
        }
        catch (Exception e)
        {
	    System.out.println( "rsQueryComplete: failed while disconnecting from Server" );
	    System.exit( 44 );
        }
        
        if ( qc.failed )
        {
	    System.out.println( "rsQueryComplete: Command failed with rc = " + qc.failedRC );
	    // failedRC becomes the process exit status.
	    System.exit( qc.failedRC );
        }
        else
        {
            if( qc.verbose )
            {
	        System.out.println( "rsQueryComplete: Command successful" );
            }
	    System.exit( 0 );
        }
    }// End of main
    
    /* If any number on the string, returns the number of milliseconds
     * corresponding to the string
     */
    public long interpretTime (String str)   
    {
        int position;
        int minutes;
        int seconds;

        // Null or empty input is rejected before any parsing.
        if (str == null || str.length() < 1) 
        {
            return INVALID_TIME;
        }

        position = str.indexOf (":"); 
       
        // Without a colon the whole string is minutes, and negative or non-numeric text is
        // invalid.
        if (position < 0)
        {

           try
           {
               minutes = Integer.parseInt (str);
            
               if (minutes < 0) return INVALID_TIME;
                       
                  // The long constants keep the product in long arithmetic, so a large minute
                  // count does not overflow int.
                  return (60L*minutes*1000L);
           }
           catch (Exception e)
           {
                  return INVALID_TIME;
           }
       }
       // More than one colon, as in "1:2:3", is invalid.
       if (position != str.lastIndexOf (":"))
       {
             return INVALID_TIME;
       }
       
       try
       {
            // An empty side of the colon counts as 0, so ":30" gives 30000 and "2:" gives 120000.
            if (position == 0) minutes = 0;
            else minutes = Integer.parseInt (str.substring(0, position));
        
            if (position == str.length()-1) seconds = 0;
            else seconds = Integer.parseInt (str.substring(position+1, str.length()));

            // Seconds may reach 60 inclusive, so "1:60" gives 120000.
            if (minutes < 0 || seconds < 0 || seconds > 60) 
            {
                   return INVALID_TIME;
            }
        
            return ((minutes*60L*1000L) + (seconds*1000L));
        }
        catch (Exception e)
        {
                  return INVALID_TIME;
        }
    }

    /**
     * Prefixes the program name and prints only in verbose mode.
     */
    public static void printMessage (String message, boolean verbose)
    {
       if (verbose)
       {
          System.out.println ("rsQueryComplete: " + message);
       }
    }
}// End of QC class
