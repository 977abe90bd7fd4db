package renroZo;

import com.ibm.CORBA.iiop.ORB;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.Properties;
import java.util.StringTokenizer;

/**
* This class is to be invoked from a script to check which servers an
* rsVSServer reports as its primary and backup servers.
* <P>
* The following command line parameters are recognized:
* <OL>
* <LI>The name of the server to be asked. The command line switch for this
* parameter is "-Server"</LI>
* <LI>The name of the primary server. The command line switch for this
* parameter is "-Primary"</LI>
* <LI>The name of the backup server. The command line switch for this
* parameter is "-Backup"</LI>
* <LI>The role to be checked ("primary" or "backup"). The command line switch
* for this parameter is "-Flag"</LI>
* </OL>
* The exit codes used by this class are as follows:
* <UL>
* <LI>20: Server name was not specified</LI>
* <LI>21: Primary name was not specified</LI>
* <LI>22: Backup name was not specified</LI>
* <LI>40: Failed to connect to the server</LI>
* <LI>3: Flag is "backup" and the server reports a different primary server</LI>
* <LI>2: Flag is "primary" and the server reports a different backup server</LI>
* <LI>0: Otherwise</LI>
* </UL>
*/

class rsCheckServer
{
    /**
    * The value of the Server parameter passed in is saved here. DO NOT TRY
    * to make any modifications to this value!!!
    */
    public String 		serverName;
    
    /**
    * The value of the Primary server parameter passed in is saved here. 
    * DO NOT TRY to make any modifications to this value!!!
    */
    public String 		primaryName;
    
    /**
    * The value of the Backup server parameter passed in is saved here. 
    * DO NOT TRY to make any modifications to this value!!!
    */
    public String 		backupName;
    
    /**
    * The value of the Flag parameter: "primary" or "backup".
    */
    public String 		flagName;
    
    public String 		httpName;
    
    /*******************************************************************************************/
    /* Primary ORB Associated with the Java Application                                        */
    /*                                                                                         */
    /*******************************************************************************************/
    
    private ORB orb = null;
    
    
    /*******************************************************************************************/
    /* Local Attributes                                                                        */
    /*******************************************************************************************/
    
    private Socket			nameServer;
    private String			identity;
    private String			objectIOR;
    
    /**************************************************************************************/
    /* Local Constant Values                                                              */
    /**************************************************************************************/
    private int			nameServerPort = rsCommon.NAMESERVER_PORT;
    
    /**
    * Constructor method: it is a no-op, since there is nothing that the 
    * constructor is required to do.
    */
    public rsCheckServer()
    {}
    
    /********************************************************************************************/
    /* Main Program                                                                             */
    /********************************************************************************************/
    
    public static void main (String args[])
    {
        
        // Command-line check run from a script. The exit status carries the result: 20, 21 and 22
        // mean a missing argument, 40 means the server could not be reached, and 3 and 2 mean a
        // role mismatch.
        System.out.println("rsCheckServer: Test started");
        /********************************************************************************************/
        /* Create an instance of the rsCheckServer object                                           */
        /********************************************************************************************/
        
        rsCheckServer appl = new rsCheckServer();
        
        /********************************************************************************************/
        /* Parse the command line by tokenizing the arguments. Expect any one of the following      */
        /* possible parameters:                                                                     */
        /*                                                                                          */
        /* -Server: <Name of the server to be checked>
        * -Primary: <Name of the primary server>
        * -Backup: <Name of the backup server>
        * -Flag: <primary or backup>
        */
        /********************************************************************************************/
        
        for(int i=0;i<args.length;i++)
        {
            // The key is split off on space, '-' and '=', and the value on space and '=', so
            // "-Server=hostA" gives key "Server" and value "hostA". The value must be in the same
            // argument. "-Server hostA" given as two arguments leaves the value null. A name that
            // contains '-' is kept whole.
            StringTokenizer st = new StringTokenizer(args[i]," -=");
            
            String key = null;
            String value = null;
            
            /********************************************************************************************/
            /* Bounds-check the first command line argument.                                            */
            /********************************************************************************************/
            
            if(st.hasMoreTokens())
            {
                key = st.nextToken();
                
                if(st.hasMoreTokens())
                    value = st.nextToken("= ");
            }
            
            // Keys are case-sensitive. Unrecognized keys, such as ORB options that are also passed
            // to ORB.init, are ignored.
            if(key.equals("Flag"))
            {
                appl.flagName = value;
                System.out.println("rsCheckServer: Using " + appl.flagName + " as flag name");
                continue;
            }
            
            if(key.equals("Server"))
            {
                appl.serverName = value;
                System.out.println("rsCheckServer: Using " + appl.serverName + " as server name");
                continue;
            }
            
            if(key.equals("Primary"))
            {
                appl.primaryName = value;
                System.out.println("rsCheckServer: Using " + appl.primaryName + " as primary server name");
                continue;
            }
            
            if(key.equals("Backup"))
            {
                appl.backupName = value;
                System.out.println("rsCheckServer: Using " + appl.backupName + " as backup server name");
                continue;
            }
            
        }
        
        /********************************************************************************************/
        /* Bounds check -- the name of the server must be specified. It is an error if it is not.   */
        /********************************************************************************************/
        
        if(appl.serverName == null)
        {
            // The checks run in this order, so when several names are missing, the lowest exit
            // code (20) is reported.
            System.out.println("rsCheckServer: Server name must be specified");
            System.exit(20);
        }
        /********************************************************************************************/
        /* Bounds check -- the name of the primary server must be specified. It is an error if it   */
        /* is not.                                                                                  */
        /********************************************************************************************/
        
        if(appl.primaryName == null)
        {
            System.out.println("rsCheckServer: primary server name must be specified");
            System.exit(21);
        }
        
       	/********************************************************************************************/
        /* Bounds check -- the name of the backup server must be specified. It is an error          */
        /* if it is not.                                                                            */
        /********************************************************************************************/
        
        if(appl.backupName == null)
        {
            System.out.println("rsCheckServer: backup server name must be specified");
            System.exit(22);
        }
        
        /*******************************************************************************************/
        /* Initialize application's ORB                                                            */
        /*******************************************************************************************/
        
        try
        {
            // The ORBClass property selects the IBM ORB, which the cast before string_to_object
            // relies on.
            Properties props = new Properties();
            /*Initialize the ORB*/
            props.put( "org.omg.CORBA.ORBClass", "com.ibm.CORBA.iiop.ORB");
            // All command-line arguments are passed to the ORB as well. A failure here is only
            // logged, orb stays null, and execution continues.
            appl.orb = (ORB)org.omg.CORBA.ORB.init( args, props );
            System.out.println("rsCheckServer: Application ORB Initialized");
            
            
        }
        
        catch ( Exception ex )
        {
            /***************************************************************************************/
            /* We could not create the ORB -- report it and go on.                                 */
            /***************************************************************************************/
            
            ex.printStackTrace();
            System.out.println("rsCheckServer: failed while creating ORB");
        }
        
        
        
        /*******************************************************************************************/
        /* Connect to the rsVSServer                                                               */
        /*******************************************************************************************/
        
        try
        {
            // The server at port 1703 sends two lines: the object identity first, then the
            // stringified IOR. The connection is closed once both are read.
            appl.nameServer = new Socket(appl.serverName,appl.nameServerPort);
            
            /***************************************************************************************/
            /* Build a BufferedReader to receive the identity of the server object                  */
            /***************************************************************************************/
            
            InputStreamReader inStream = new InputStreamReader(appl.nameServer.getInputStream());
            
            BufferedReader objectIdentifier = new BufferedReader(inStream);
            
            /***************************************************************************************/
            /* Now read the line containing the identity                                           */
            /***************************************************************************************/
            
            appl.identity = objectIdentifier.readLine();
            
            /***************************************************************************************/
            /* Read the line containing the IOR                                                    */
            /***************************************************************************************/
            
            appl.objectIOR = objectIdentifier.readLine();
            
            // Closing the reader also closes the socket's input stream, which closes the socket.
            // The explicit socket close that follows has no further effect.
            objectIdentifier.close();
            appl.nameServer.close();
            System.out.println("rsCheckServer: rsVSServer reference obtained successfully");
            
        }
        
        catch(Exception e)
        {
            System.out.println("rsCheckServer: Failed to connect to server");
            System.exit(40);
        }
        
        // Turns the IOR text into an object reference. It requires orb to be the ORB class set
        // through the ORBClass property.
        org.omg.CORBA.Object o1 = ((com.ibm.rmi.corba.ORB)appl.orb).string_to_object(appl.objectIOR);
        
        
        rsVSServerOperations ops = rsVSServerHelper.narrow(o1);
        
        System.out.println("rsCheckServer: rsVSServer reference narrowed successfully");
        
        try{
            
            String pserver = ops.getPrimaryServer();
            System.out.println("rsCheckServer: primaryserver is " + pserver);
            String bserver = ops.getBackupServer();
            System.out.println("rsCheckServer: backupserver is " + bserver);
            // A missing -Flag leaves flagName null. The resulting NullPointerException is caught
            // below, so the program exits with 40. A flag other than "primary" or "backup" skips
            // both checks and exits with 0.
            if (appl.flagName.equals("backup"))
            {
                // With flag "backup", only the reported primary is compared, and a mismatch exits
                // with 3.
                if (!appl.primaryName.equals(pserver))
                    System.exit(3);
                
            }
            if (appl.flagName.equals("primary"))
            {
                // With flag "primary", only the reported backup is compared, and a mismatch exits
                // with 2.
                if (!appl.backupName.equals(bserver))
                    System.exit(2);
                
            }
            
            
        }catch(Exception e){
            System.out.println("rsCheckServer: Failed to connect to server");
            System.exit(40);
        }
        
        // The explicit exit sets the status of 0 that the calling script reads.
        System.exit(0);
    }
}
