/*
 * Implements a command-line provider that lists, creates, changes or deletes
 * performance-statistics collection entries on a storage server. When the receiver is on this
 * machine, it listens for the pushed statistics and writes each batch to a text file. The
 * constructor checks the action, setProperty is called once per option to fill the fields, and
 * doAction then validates option combinations and fills defaults. doAction may start an
 * rsDataReceiver thread that calls back processRequest for each incoming object, then loads the
 * server configuration through rsStorServices and dispatches on the action. For create or enable
 * with a local listener, performConfig blocks in startWaiting until the receiver thread ends, then
 * sends a request turning the entry off. The received-data flag and listener error are shared with
 * other threads through synchronized accessors.
 */
package solvaLor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.util.Calendar;
import java.util.Timer;

import torrivo.info.rsCacheHits;
import torrivo.info.rsCacheStats;
import torrivo.info.rsInfoVector;
import torrivo.info.rsPPRCStats;
import torrivo.info.rsPerfStats;
import torrivo.info.rsRankStats;
import torrivo.info.rsReadWrite;
import torrivo.info.rsTorrivo;
import torrivo.info.rsStatsConfig;
import torrivo.server.rsDataReceiver;
import torrivo.server.rsInfoProvider;

/**
 * Implementing rsInfoProvider lets the rsDataReceiver built in startListener hand each incoming
 * object to processRequest and report fatal errors through errorNotification. Judging by the
 * dispatch in doAction, action 1 lists, 2 creates, 3 sets and 4 deletes.
 */
public class rsPerfStatsProvider extends rsCliProvider implements rsInfoProvider    
{

    // constant definitions...
        
    /**
     * Queue length for active Performance Statistics
     */
    private static final short  RS_PERF_STATS_Q_LEN = 3;
    
    /**
     * Timer type denoting that frequency was reached
     */
    public static final short FREQUENCY_TIMER = 0;
    
    /**
     * Timer type denoting that duration was reached
     */
    public static final short DURATION_TIMER  = 1;

    /**
     * Default duration (hours) for periodic Perf Stats
     */
    private static final short MAX_DURATION_ACTIVE = 27;
    
    /**
     * Duration value meaning no time limit
     */
    private static final short UNLIMITED_DURATION = 0;
    
    /**
     * Default Frequency (5 min)
     */
    private static final int DEFAULT_FREQUENCY = 300;

    /**
     * Minimum asynchronous Frequency (10 min)
     */
    private static final int DEFAULT_ASYNC_FREQUENCY = 10;
    
    // data members
    
    /**
     * The action determined
     */
    private short action;
    
    /**
     * SSVR value
     */
    private String ssvr;
    
    /**
     * Format array
     */
    private int[] aiFormat;
    
    /**
     * Reference to CLI Parser
     */
    private rsCliParser cli;
    
    /**
     * Storage services connection
     */
    private rsStorServices sts;
    
    /**
     * Table for the performance statistics configurations
     */
    private rsCliListTable clt;
    
    /**
     * The Torrivo instance for the storage image
     */
    private rsTorrivo cTorrivo;
    
    /**
     * Performance Statistics data
     */
    private rsPerfStats perfStats;
    
    /**
     * Thread which listens for data
     */
    private Thread dataCollectionThread;
    
    /**
     * User status was enabled or disabled
     */
    private boolean statusSet;
    
    /**
     * IP Address/Hostname
     */
    private String strHostname;
    
    /**
     * Port number to receive
     */
    private int iPort;
    
    /**
     * Collection frequency value
     */
    private int iFrequency;
    
    /**
     * Collection duration value
     */
    private int iDuration;
    
    /**
     * Indicates the collection is asynchronous
     */
    private boolean bAsync;
    
    /**
     * Indicates if the receiver resides on local machine and should be started
     */
    private boolean bLocalHost;
    
    /**
     * Directory for contents to go to
     */
    private String strOutputDir;
    
    /**
     * Is a thread currently listening for data?
     */
    private boolean bListenForData;
    
    /**
     * If an error occurs while listening for data, remember it
     */
    private int iListenerErr;
    
    /**
     * The module that will listen for the performance statistics data
     */
    private rsDataReceiver cDataReceiver;
    
    /**
     * Indicates if data has been received
     */
    private boolean perfDataReceived;
    
    // Some finals for table formatting...
    
    /**
     * Header Texts
     */
    public static final String[] astrHeadTxt = 
    {
        rsCliUtility.getMsg("PS_HEAD0"),
        rsCliUtility.getMsg("PS_HEAD1"),
        rsCliUtility.getMsg("PS_HEAD2"),
        rsCliUtility.getMsg("PS_HEAD3")
    };

    
    /**
     * Indicates the width of longest data in each column
     */
    public static final short[] asColWidth =
    {
        -1,
        (short)Math.max(5, astrHeadTxt[0].length()),
        (short)Math.max(10, astrHeadTxt[1].length()),
        -1

    };
        
    
    /**
     * Indicates justification of data in each column
     */
    public static final short[] asColJust =
    {
        0,
        2,
        2,
        1
    };
    
    
    /**
     * List of available Alternate Formats
     */
    public static final String[] astrAltFmt = null;
    
    /**
     * List of default columns shown in the default format
     */
    public static final String[] astrDefFmt = 
    {
        "hostname", "port", "frequency", "status"
    };

    /**
     * Indicates the columns defaultly shown
     */
    public static final int[] aiDefaultFormat =
    {
        0, 1, 2, 3
    };
    
    // constructor...

    /**
     * Constructor for the instance
     *
     * @param cli CLI Parser
     */
    public rsPerfStatsProvider(rsCliParser cli)
        throws rsCliException 
    {
        // Every option field starts at a sentinel (null, false or -1), and doAction treats -1 and
        // null as "not given by the user" when it checks combinations and fills defaults.
        this.cli = cli;
        this.action = this.cli.getAction();
        this.sts = null;
        this.ssvr = null;
        this.aiFormat = null;
        this.strHostname = null;
        this.strOutputDir = null;
        this.statusSet = false;
        this.perfDataReceived = false;
        this.cDataReceiver = null;
        this.iPort = -1;
        this.iFrequency = -1;
        this.iDuration = -1;
        this.dataCollectionThread = null;
        this.cTorrivo = null;
        this.perfStats = null;
        this.bLocalHost = false;
        this.bAsync = false;
        this.bListenForData = false;
        this.iListenerErr = 0;
        
        // Only the four actions that doAction dispatches are accepted, so an unsupported action
        // fails here before any property is parsed.
        if (action != 1 && action != 3 && action != 2 && action != 4)
        {
            throw new rsCliException(105,cli.getActionText()); 
        }

        // The list table is built from the static column arrays, and the default format selects
        // all four columns; a later "fmt" property replaces this selection.
        this.clt = new rsCliListTable(asColWidth, 
                                      asColJust, 
                                      astrHeadTxt, 
                                      astrDefFmt,
                                      astrAltFmt,
                                      null);
        this.clt.setFormat(aiDefaultFormat);
    }
        
    /**
     * Shuts down underlying instances...
     */
    public void shutdown() 
    {

        // Releases the storage services connection and clears the reference, so calling it again
        // is harmless; doAction calls it after every dispatched action.
        if (sts != null)
        {
            sts.shutdown();
            sts = null;
        }
    }

    /**
     * Set the object specifc property
     *
     * @param strProp the property
     * @param strValue the value
     * @return the error code (0 = OK)
     */
    public int setProperty(String strProp, String strValue)
    {
        // A null value is rejected before the property name is looked at, so every property,
        // including flags like async, needs a value.
        if (strValue == null)
        {
            rsCliUtility.printError(126, "  ", strProp);
        
            return (126);
        }

        // A true result from checkServerValue is treated as an invalid server value here, and the
        // value is then not stored.
        if (strProp.equalsIgnoreCase("ess"))
        { 
            if (rsStorServices.checkServerValue(strValue))
            {
                rsCliUtility.printError(126, strValue, strProp);     
        
                return (126);
            }
            
            ssvr = strValue;
            return 0;
        }
        else if (strProp.equalsIgnoreCase("hostname"))
        {  
            // Hostname is accepted only for set, create and delete; listing ignores receivers.
            if ( action != 3 && 
                 action != 2 && 
                 action != 4 )
            {
                rsCliUtility.printError(127, strProp);
                
                return 127;
            }
            
            if (strValue.length() == 0 || 
                !rsStorServices.checkIP(strValue))
            {
                rsCliUtility.printError(126, strValue, strProp);
                return (126);
            }
            strHostname = strValue;
            // Whether the host is this machine is decided at once and may involve name lookups;
            // doAction relies on bLocalHost to decide whether to start a listener.
            bLocalHost = isHostLocal(strHostname);
            return 0;
        }
        else if (strProp.equalsIgnoreCase("port"))
        {
            if ( action != 3 && 
                 action != 2 && 
                 action != 4 )
            {
                rsCliUtility.printError(127, strProp);
                
                return 127;
            }
            
            // A value of 0 passes the range check; doAction also uses 0 to let the operating
            // system choose the listening port.
            iPort = rsStorServices.convertStringToInt(strValue);
            if ( iPort == -1 || iPort < 0 || iPort > 65535 )
            {
                rsCliUtility.printError(126, strValue, strProp);
                return (126);
            }
            return 0;
        }
        else if (strProp.equalsIgnoreCase("status"))
        {
            // Status is only meaningful for the set action; without it statusSet stays false,
            // which doAction treats as a request to disable.
            if ( action != 3 )
            {
                rsCliUtility.printError(127, strProp);
                
                return 127;
            }

            if ( strValue.equalsIgnoreCase("enabled"))
                statusSet = true;
            else if ( strValue.equalsIgnoreCase("disabled"))
                statusSet = false;
            else
            {
                rsCliUtility.printError(126, strValue, strProp);
                return 126;
            }
            
            return 0;
        }
        else if ( strProp.equalsIgnoreCase("frequency"))
        {
            if ( action != 3 && 
                 action != 2 )
            {
                rsCliUtility.printError(127, strProp);
                
                return 127;
            }
            
            // Frequency is given in minutes, must be at least 5, and is stored in seconds, e.g.
            // "10" becomes 600.
            iFrequency = rsStorServices.convertStringToInt(strValue);
            if ( iFrequency == -1 || iFrequency < 5 )
            {
                rsCliUtility.printError(126, strValue, strProp);
                return (126);
            }
            iFrequency = iFrequency * 60;
            return 0;
        }
        else if ( strProp.equalsIgnoreCase("duration"))
        {
            if ( action != 3 && 
                 action != 2 )
            {
                rsCliUtility.printError(127, strProp);
                
                return 127;
            }
            
            // Duration is given in hours; text that is not a number becomes -1 and is rejected,
            // while 0 is accepted and later means no end timer in startWaiting.
            try
            {
                iDuration = Integer.parseInt(strValue);
            }
            catch ( NumberFormatException ex )
            {
                iDuration = -1;
            }

            if ( iDuration < 0 )
            {
                rsCliUtility.printError(126, strValue, strProp);
                return (126);
            }
            
            return 0;    
        }
        else if ( strProp.equalsIgnoreCase("outputdir"))
        {
            if ( action != 3 && 
                 action != 2 )
            {
                rsCliUtility.printError(127, strProp);
                
                return 127;
            }
            
            // The directory must already exist and be writable; the error message shows only the
            // last path component from getName.
            File f = new File(strValue );

            if (!f.isDirectory() || !f.canWrite())
            {
                rsCliUtility.printError(546, f.getName());
                return(546);
            }
      
            strOutputDir = strValue;
             
            return 0 ;    
        }
        else if (strProp.equalsIgnoreCase("fmt"))
        {
            // The table maps the format string to column indexes; an unknown or empty selection
            // yields null or an empty array and is rejected.
            aiFormat = clt.getFormatColumns(strValue);
    
            if (aiFormat == null || aiFormat.length == 0)
            {
                rsCliUtility.printError(108, strValue, "-fmt");
                
                return 108;
            }
    
            clt.setFormat(aiFormat);
    
            return 0;
        }
        else if ( strProp.equalsIgnoreCase("async"))
        {
            // Asynchronous collection applies only to create, and the match is case-sensitive:
            // only lowercase "on" and "off" are accepted.
            if ( action != 2 )
            {
                rsCliUtility.printError(127, strProp);
                
                return 127;
            }

            if ( strValue.equals("on"))
            {
                bAsync = true;
            }
            else if ( strValue.equals("off"))
            {
                bAsync = false;
            }
            else
            {
                rsCliUtility.printError(126, strValue, strProp);
                return 126;
            }
            
            return 0;
        }
        else
        {
            // Any other property name is reported as unknown.
            rsCliUtility.printError(125, strProp);
            
            return 125;
        }
    }

    /**
     * Actually do some action!
     * @return 0: OK, different otherwise
     */
    public int doAction()
    {
        // Checks below do not stop at the first failure, so every problem is printed; the code of
        // the last failing check is the one returned.
        int errCode = 0;

        // Default values for some parameters
        // A few checks

        if ( this.ssvr == null && action != 1 )
        {
            rsCliUtility.printError(124, "ess");
            errCode = 124;
        }

        // For set, disabling forbids all collection options, while enabling needs an output
        // directory and, for a remote receiver, an explicit port.
        if ( action == 3 )
        {
            if ( statusSet == false && strOutputDir != null )
            {
                rsCliUtility.printError(130, "status=disabled", "outputdir");
                errCode = 130;
            }

            if ( statusSet == false && strHostname != null )
            {
                rsCliUtility.printError(130, "status=disabled", "hostname");
                errCode = 130;
            }

            if ( statusSet == false && iPort != -1 )
            {
                rsCliUtility.printError(130, "status=disabled", "port");
                errCode = 130;
            }
       
            if ( statusSet == false && iFrequency != -1 )
            {
                rsCliUtility.printError(130, "status=disabled", "frequency");
                errCode = 130;
            }

            if ( statusSet == false && iDuration != -1 )
            {
                rsCliUtility.printError(130, "status=disabled", "duration");
                errCode = 130;
            }

            if ( statusSet == true && strOutputDir == null )
            {
                rsCliUtility.printError(124, "outputdir");
                errCode = 124;
            }

            if ( statusSet == true && strHostname != null && 
                 !bLocalHost && iPort == -1 )
            {
                rsCliUtility.printError(124, "port");
                errCode = 124;
            }
        }
        else if ( action == 2 )
        {
            // For create, at least a hostname or an output directory must be given.
            if ( strHostname == null && strOutputDir == null )
            {
                rsCliUtility.printError(124, "outputdir");
                errCode = 124;
            }

            // A hostname together with an output directory forces local receiving, even if the
            // host resolved as remote, and message 563 tells the user so.
            if ( strHostname != null && strOutputDir != null && !bLocalHost )
            {
                bLocalHost = true;
                System.out.println(rsCliUtility.getMsg("563"));
            }

            // A remote receiver cannot have its port guessed, so it must be given.
            if ( strHostname != null && !bLocalHost && iPort == -1 )
            {
                rsCliUtility.printError(124, "port");
                errCode = 124;
            }

            if ( strHostname != null && bLocalHost && strOutputDir == null )
            {
                rsCliUtility.printError(124, "outputdir");
                errCode = 124;
            }
        }
        else if ( action == 4 )
        {
            // Delete identifies the entry only by hostname and port, so both are required.
            if ( strHostname == null )
            {
                rsCliUtility.printError(124, "hostname");
                errCode = 124;
            }

            if ( iPort == -1 )
            {
                rsCliUtility.printError(124, "port");
                errCode = 124;
            }
        }        

        // further auto-population of some parameters
        if ( action == 3 && statusSet == true ||
             action == 2 )
        {
            if ( iFrequency == -1 && !bAsync )
            {
                iFrequency = DEFAULT_FREQUENCY;
            }
            else if ( iFrequency == -1 && bAsync )
            {
                iFrequency = DEFAULT_FREQUENCY * 2;
            }

            if ( iDuration == -1 )
            {
                iDuration = MAX_DURATION_ACTIVE;
            }

            // guess the local host IP
            if ( strHostname == null && strOutputDir != null )
            {
                try
                {
                    strHostname = InetAddress.getLocalHost().getHostAddress();
                }
                catch ( Exception ex )
                {
                    rsCliUtility.printError(708);
                    errCode = 708;
                }
                bLocalHost = true;
            }

            // guess a reasonable port number
            if ( (( bLocalHost && iPort == -1 ) ||
                  ( bAsync && iPort == -1 ) ) )
            {
                iPort = 0; // let OS pick up the port
            }
        }        

        // check for conflicts
        if ( bAsync )
        {
            // check if the duration will include atleast one collection
            // duration and frequency
            if ( iDuration * 60 * 60 < iFrequency )
            {
                rsCliUtility.printError(131, new Integer(iDuration),
                                        new Integer(iFrequency / 60));
                errCode = 131;
            }

            // frequency below the asynchronous minimum
            if ( iFrequency < (DEFAULT_ASYNC_FREQUENCY * 60) )
            {                                   
                rsCliUtility.printError(132, new Integer(iFrequency / 60),
                                        new Integer(DEFAULT_ASYNC_FREQUENCY));
                errCode = 132;
            }
        }

        // Validation failures return here, before any listener is started or server connection is
        // opened.
        if ( errCode != 0 )
            return errCode;
        
        // start information receiver
        
        if ( bLocalHost && 
             ( (action == 2) ||
               ( action == 3 && statusSet == true )
             ) && !bAsync )
        {
            // With a requested port of 0 the real port is only known once the receiver thread has
            // bound, so the loop polls every 10 ms until a positive port appears or the thread
            // ends.
            startListener(iPort);      
            iPort = cDataReceiver.currentPort();

            while ( iPort <= 0 && dataCollectionThread.isAlive() )
            {
                iPort = cDataReceiver.currentPort();
                
                if ( iPort <= 0 )
                {
                    try {
                        Thread.sleep(10);
                    } catch ( InterruptedException ex ) { }
                }
            }
            
            // A nonzero receiver status means listening failed; the effective port may still be
            // usable for the configuration request, but 0 there ends the run with error 706.
            if ( cDataReceiver.status() == 0 )
            {
                bListenForData = true;        
            }
            else
            {
                bListenForData = false;
                
                iPort = cDataReceiver.effectivePort();
                
                if ( iPort == 0 )
                {
                    rsCliUtility.printError(706);
                    return 706;
                }
            }            
        }
        
        // setup internal data...
        try
        {
            // The server connection is opened only after the listener, so the port sent in the
            // configuration request is already known.
            sts = new rsStorServices(cli);
        }
        catch(rsCliException rce)
        {
            return rce.getErrCode();
        }

        errCode = sts.getSConfig(ssvr, "", -2147481600);

        if (errCode != 0)
            return errCode;
        
        // The server information and its performance-statistics snapshot are read once here and
        // used by the list and set paths.
        cTorrivo = sts.getInfo();
        
        perfStats = cTorrivo.performanceStats();
        
        switch (action)
        {
        case 1:
            errCode = listPerfStats();
            break;
        case 2:
            {
                // In asynchronous mode the output defaults to the current directory and the client
                // takes frequency in minutes and duration in seconds. Afterwards the frequency
                // sent to the server has bit 0x40000000 set, and the port comes from the client.
                rsAsyncStatsClient cAsyncClient = null;
                // asynchronous requests are handled by a local client
                if ( bAsync )
                {
                    if ( strOutputDir == null )
                        strOutputDir = ".";

                    iFrequency = iFrequency / 60;
                    cAsyncClient = new rsAsyncStatsClient(cli.getPrimaryServer(),
                                                          0,
                                                          iFrequency,
                                                          (iDuration * 60 * 60),
                                                          strOutputDir);
                    iFrequency = iFrequency | 0x40000000;
                    iPort = cAsyncClient.getAsyncClientPort();
                }

                // The async client is started only when the entry was created successfully.
                errCode = createPerfStats();
                if ( bAsync && cAsyncClient != null && 0 == errCode )
                {            
                    cAsyncClient.startClient();
                }
                else if ( errCode == 26 )
                {
                    rsCliUtility.printError(562);
                    errCode = 562;
                }
            }
            break;
        case 3:
            errCode = setPerfStats();
            break;
        case 4:
            errCode = deletePerfStats();
            break;
        default:
            rsCliUtility.printError(105, cli.getActionText());
            errCode = 105;
        }
        
        // The server connection is closed for every action; for a local listener startWaiting has
        // already waited for the receiver thread to finish.
        shutdown();
        
        return errCode;    
    }
    
    /**
     * Notifies a fatal error
     */
    public void errorNotification(int errCode, Exception ex)
    {
        // The stack trace is shown only in debug mode, and message 707 is printed only while a
        // listener is still considered active.
        if (cli.isDebugOn() )
            ex.printStackTrace();

        if ( bListenForData )
            rsCliUtility.printError(707, String.valueOf(errCode));
    }
    
    /**
     * Process incoming data
     */
    public Object processRequest(Object data) 
    {
        Object             oError = null;
        int                error = 0;
        
        String fileName = " ";
        
        Object             inputStream = null;
        
        // The flag is set for any arriving object, before its type is checked, so getDataStatus
        // reports arrival even of unexpected data.
        perfDataReceived = true;
        
        if (data instanceof rsPerfStats)
        {
            rsPerfStats stats = (rsPerfStats) data;
            
            // If the server reports a configuration that is inactive or names another receiver or
            // port, error 10 is recorded, the receiver is stopped and listening ends; the returned
            // Integer is still 0 because error is untouched.
            if ( stats.getConfigChanges() != null )
            {
                if ( stats.getConfigChanges().isActive() == false ||
                     stats.getConfigChanges().portNumber() != iPort ||
                    !stats.getConfigChanges().receiver().equals(strHostname) )
                {
                    rsCliUtility.printError(10);
                    setListenerError(10);
                    cDataReceiver.shutdown();
                    bListenForData = false;
                    return new Integer(error);
                }
            }
            
            // A batch without rank and volume entries writes no file, even if PPRC entries are
            // present.
            if ( stats.getRankStats().size() == 0 &&
                 stats.getVolStats().size() == 0 )
            {
                return new Integer(error);
            }

            PrintWriter pWrite = null;
            
            try
            {
                String timeStamp = null;

                // The file name uses the timestamp of the first rank entry, or of the first volume
                // entry if there are no ranks.
                if ( stats.getRankStats().size() > 0 )
                    timeStamp = ((rsRankStats)stats.getRankStats().elementAt(0)).getTimeStamp(true);
                else if ( stats.getVolStats().size() > 0 )
                    timeStamp = ((rsCacheStats)stats.getVolStats().elementAt(0)).getTimeStamp(true);
                else
                    timeStamp = ((rsPPRCStats)stats.getPPRCStats().elementAt(0)).getTimeStamp(true);
                
                // genFileName supplies the name, which is placed inside the output directory
                // chosen in doAction.
                fileName = strOutputDir + File.separatorChar + 
                           genFileName(timeStamp, stats);
                // FileOutputStream creates the file or replaces an existing one with the same
                // name.
                pWrite = new PrintWriter(new FileOutputStream(fileName));
            }
            catch ( FileNotFoundException ex )
            {
                // If the file cannot be opened, error 544 is recorded for startWaiting to return
                // and the receiver is shut down.
                rsCliUtility.printError(544, 
                                        fileName);
                setListenerError(544);
                cDataReceiver.shutdown();
                return new Integer(error);
            }
            
            // Each of the three sections starts with its entry count and header, followed by the
            // entries separated by blank lines.
            pWrite.println(rsCliUtility.getMsg("PS_RANK_STATS")+stats.getRankStats().size());
            pWrite.println(rsCliUtility.getMsg("PS_RANK_HDR"));
            pWrite.println("");
            for ( int ii = 0; ii < stats.getRankStats().size(); ii++ )
            {
                if ( ii != 0 )
                    pWrite.println("");
                dumpRankStats((rsRankStats)stats.getRankStats().elementAt(ii), ii, pWrite);
            }
            if ( stats.getRankStats().size() > 0 )
                pWrite.println("");
            
            pWrite.println(rsCliUtility.getMsg("PS_VOL_STATS")+stats.getVolStats().size());
            pWrite.println(rsCliUtility.getMsg("PS_VOL_HDR"));
            pWrite.println("");
            for ( int ii = 0; ii < stats.getVolStats().size(); ii++ )
            {
                if ( ii != 0 )
                    pWrite.println("");
                dumpCacheStats((rsCacheStats)stats.getVolStats().elementAt(ii), ii, pWrite);
            }
            if ( stats.getVolStats().size() > 0 )
                pWrite.println("");
            
            pWrite.println(rsCliUtility.getMsg("PS_PPRC_STATS")+stats.getPPRCStats().size());
            pWrite.println(rsCliUtility.getMsg("PS_PPRC_HDR"));
            pWrite.println("");
            for ( int ii = 0; ii < stats.getPPRCStats().size(); ii++ )
            {
                if ( ii != 0 )
                    pWrite.println("");
                dumpPPRCStats((rsPPRCStats)stats.getPPRCStats().elementAt(ii), ii, pWrite);
            }
            
            // Message 9805 reports the three section counts and the file written.
            System.out.println(rsCliUtility.getMsg("9805", 
                               new String[]{(new Integer(stats.getRankStats().size())).toString(),
                                            (new Integer(stats.getVolStats().size())).toString(),
                                            (new Integer(stats.getPPRCStats().size())).toString(),
                                            fileName}));
            pWrite.close();
        }
        else 
        {
            // Any other object type is reported and answered with error 613.
            rsCliUtility.printError(613, data.getClass().getName());
            
            error = 613;
        }

        return new Integer(error);
    }
    
    // private methods...

    /**
     * List Performance Stats
     * 
     * @return 0 if success, otherwise error code
     */
    private int listPerfStats()
    {
        int errCode = 0;
        rsPerfStatsListEntry entry = null;
        rsInfoVector vecList = new rsInfoVector(64);
        
        // Entries are collected from the last configuration to the first, but the sort below
        // decides the printed order.
        for ( int ii = perfStats.getStatsConfig().size()-1; ii >= 0; ii-- )
        {
            vecList.addElement(new rsPerfStatsListEntry((rsStatsConfig)perfStats.getStatsConfig().elementAt(ii), 
                                                        sts));
        }
        rsCliUtility.printTrace("TRC_9312", new String[]{""+vecList.size()});
        vecList.sort();
        clt.setList(vecList);
        // The header row is omitted when the no-header option is on.
        clt.printTable(cli.isNoHeadOn());
        return errCode;        
    }
            
    /**
     * Set Performance Stats
     * 
     * @return 0 if success, otherwise error code
     */
    private int setPerfStats()
    {
        int error = 0;
        int iReturnCode = 0;

        // An existing pending change in the snapshot is reused, so disabling keeps its receiver,
        // port and frequency and only flips the active flag.
        rsStatsConfig changeReq = perfStats.getConfigChanges();
        
        if ( changeReq == null )
            changeReq = new rsStatsConfig();
        
        changeReq.setActive(statusSet);
        
        // Receiver, port and frequency are overwritten only when enabling.
        if ( statusSet == true )
        {
            changeReq.setReceiver(strHostname);
            changeReq.setPortNumber(iPort);
            changeReq.setFrequency(iFrequency);
        }
        
        // The action list is cleared first so that performConfig sends only this change.
        cTorrivo.clearActionList();
        
        try
        {
            cTorrivo.modifyStatsConfig(changeReq);
            // The entry was modified rather than added, so performConfig must later turn it off by
            // modification, not removal.
            error = performConfig(changeReq, false);
        }
        catch (IllegalArgumentException ex)
        {
            if (cli.isDebugOn() )
                ex.printStackTrace();

            rsCliUtility.printError(557, 
                                    strHostname, ""+iPort);
            error = 557;
        }

        return error;
    }
    
    /**
     * Create (Squirt) Performance Stats
     * 
     * @return 0 if success, otherwise error code
     */
    private int createPerfStats()
    {
        int error = 0;
        int iReturnCode = 0;
        
        // The create request differs from the delete request only in its first flag, true here and
        // false in deletePerfStats.
        rsStatsConfig changeReq = new rsStatsConfig(true,
                                                    true,
                                                    strHostname,
                                                    iPort,
                                                    iFrequency);
        
        cTorrivo.clearActionList();
        
        try
        {
            // The interface version is compared as text; from "3.3" upward the entry is added and
            // later removed, and older servers have their single entry modified instead.
            if (cTorrivo.vpd().interfaceVersion().compareTo("3.3") >= 0)
            {
                // interface version 3.3 or later
                cTorrivo.addStatsConfig(changeReq);
                error = performConfig(changeReq, true);
            }
            else
            {
                // older interface versions
                cTorrivo.modifyStatsConfig(changeReq);
                error = performConfig(changeReq, false);
            }
        }
        catch (IllegalArgumentException ex)
        {
            if (cli.isDebugOn() )
                ex.printStackTrace();
            
            // A rejection whose message begins with "Maximum" is reported as error 559, and any
            // other rejection as error 557.
            if ( ex.getMessage().startsWith("Maximum") )
            {
                rsCliUtility.printError(559);
                error = 559;
            }
            else
            {
                rsCliUtility.printError(557, 
                                        strHostname, ""+iPort);
                error = 557;
            }
        }
        
        return error;
    }
    
    /**
     * Delete (Squirt) Performance Stats
     * 
     * @return 0 if success, otherwise error code
     */
    private int deletePerfStats()
    {
        int error = 0;
        int iReturnCode = 0;

        // Delete builds a request with the same receiver, port and frequency as create, with the
        // first flag false.
        rsStatsConfig changeReq = new rsStatsConfig(false,
                                                    true,
                                                    strHostname,
                                                    iPort,
                                                    iFrequency);
        
        cTorrivo.clearActionList();
        try
        {
            // Uses the same textual version check as createPerfStats, so removal and addition stay
            // paired on the same servers.
            if (cTorrivo.vpd().interfaceVersion().compareTo("3.3") >= 0)
            {
                // interface version 3.3 or later
                cTorrivo.removeStatsConfig(changeReq);
            }
            else
            {
                // older interface versions
                cTorrivo.modifyStatsConfig(changeReq);
            }
        }
        catch (IllegalArgumentException ex)
        {
            if (cli.isDebugOn() )
                ex.printStackTrace();

            rsCliUtility.printError(558, 
                                    strHostname, ""+iPort);
            return 558;
        }

        // The collected action list is sent with the same request type used by performConfig and
        // sendChangeRequest.
        error = sts.setConfig(0x00010000, cTorrivo.getActionList());

        if ( error != 0 )
        {
            return error;
        }

        // A nonzero server response code is reported and returned as error 610.
        if ( 0 != (iReturnCode = sts.getResponse().responseCode() ))
        {
            rsCliUtility.printError(610, Integer.toString(iReturnCode));
            error = 610;
        }
        
        return error;
    }
    
    /**
     * Setup Config
     * 
     * @return 0 if success, otherwise error code
     */
    private int performConfig(rsStatsConfig changeReq,
                              boolean squirt)
    {
        int iReturnCode =   0;
        int error       =   0;
        
        // Sends the pending action list; a nonzero transport error skips the response check.
        error = sts.setConfig(0x00010000, cTorrivo.getActionList());

        // In synchronous mode a nonzero response is reported as error 610; in asynchronous mode
        // the raw response code is returned unreported.
        if ( error == 0 &&
             0 != (iReturnCode = sts.getResponse().responseCode() ) &&
            !bAsync )
        {
            rsCliUtility.printError(610, Integer.toString(iReturnCode));
            error = 610;
        }
        
        if ( bAsync && error == 0 )
            error = iReturnCode;

        // When the configuration failed, the listener started by doAction is shut down so that its
        // thread ends.
        if ( bListenForData && error != 0 && !bAsync )
        {
            cDataReceiver.shutdown();
        }
        else if ( bListenForData && !bAsync )
        {
            error = startWaiting();
            
            if ( bListenForData )
            {
                changeReq.setActive(false);
                sendChangeRequest(changeReq, squirt);
            }
        }
        else if ( changeReq.isActive() && error == 0 && !bAsync  )
        {    
            rsCliUtility.printError(9,
                                         strHostname,
                                         ""+iPort);
            error = 9;
        }
        
        return error;
    }
    
    /**
     * Start listening for performance data
     * 
     * @return 0 if success, otherwise error code
     */
    private int startListener(int port)
    {
        // The receiver is created only once, so the later call from startWaiting reuses the one
        // started in doAction.
        if ( cDataReceiver == null )
        {
            cDataReceiver = new rsDataReceiver(this, port, RS_PERF_STATS_Q_LEN);
            dataCollectionThread = new Thread(cDataReceiver);
            dataCollectionThread.start();
            // Yielding gives the new thread a chance to bind before doAction starts polling its
            // port.
            Thread.yield();
        }
        
        return 0;
    }

    /**
     * Start waiting for performance statistics
     * 
     * @return 0 if success, otherwise error code
     */
    private int startWaiting() 
    {
        int    iErr = 0;
        // One Timer thread runs both the repeating frequency check and the one-shot duration stop.
        Timer  ntFreq = new Timer();
        rsPerfStatsTimer psTimer = null;
        
        startListener(iPort);
        
        psTimer = new rsPerfStatsTimer(this, cDataReceiver, ntFreq, FREQUENCY_TIMER);
        
        // The check runs every frequency plus 300 s, e.g. 300 s gives a period of 600 000 ms,
        // which leaves slack for a late delivery.
        ntFreq.schedule(psTimer, (iFrequency+300)*1000, (iFrequency+300)*1000);
        
        // A duration of 0 means no stop timer; otherwise the timer fires after the given hours,
        // e.g. 27 gives 97 200 000 ms.
        if ( iDuration != UNLIMITED_DURATION )
        {
            ntFreq.schedule(new rsPerfStatsTimer(this, cDataReceiver, ntFreq, DURATION_TIMER),
               iDuration * 60 * 60 * 1000);
        }
        
        // The announced interval matches the timer period in minutes, e.g. 300 s gives 300 / 60 +
        // 5 = 10.
        System.out.println(rsCliUtility.getMsg("9804",
                new String[]{""+iPort, ""+((iFrequency / 60) + 5)}));
        
        // join blocks until the receiver thread ends; a listener error recorded by processRequest
        // takes precedence over the frequency timer's error.
        if ( dataCollectionThread.isAlive() )
        {
            try
            {
                dataCollectionThread.join();
                iErr = iListenerErr;

                if ( iErr == 0 )
                    iErr = psTimer.getErrorCode();
            }
            catch ( Exception ex)
            {
                rsCliUtility.printError(601);
                iErr = 601;
            }
        }
        
        // Cancelling the Timer stops both scheduled tasks so the process is not kept alive.
        ntFreq.cancel();
        
        return iErr;
    }
    
    /**
     * Send the change request
     * 
     * @return 0 if success, otherwise error code
     */
    private synchronized int sendChangeRequest(rsStatsConfig newConfig,
                                               boolean squirtDown)
    {
        // Synchronized on this provider, the same lock used by the data-status and listener-error
        // accessors.
        int error = 0;
        
        rsCliUtility.printTrace("TRC_9314",
                           new String[]{strHostname, ""+iPort});
        
        // The configuration is reloaded because the snapshot from doAction may be stale after the
        // collection run.
        error = sts.getSConfig(ssvr, "", -2147481600);

        if (error != 0 )
            return error;
        
        cTorrivo = sts.getInfo();
        
        cTorrivo.clearActionList();
        
        // Modification or removal mirrors how the entry was created, as chosen by performConfig's
        // squirt flag.
        if ( squirtDown == false )
        {
            cTorrivo.modifyStatsConfig(newConfig);
        }
        else
        {
            try
            {
                cTorrivo.removeStatsConfig(newConfig);
            }
            catch (IllegalArgumentException ex)
            {
                // this should not happen, since we have added the entry before
                return error;
            }
        }

        error = sts.setConfig(0x00010000, cTorrivo.getActionList());

        if ( error != 0)
        {
            return error;
        }
        
        // A zero response prints confirmation message 9806; otherwise error 610 is reported and
        // returned.
        int responseCode = sts.getResponse().responseCode();
        if ( 0 != (responseCode))
        {
            rsCliUtility.printError(610, Integer.toString(responseCode));
            error = 610;
        }
        else
            System.out.println(rsCliUtility.getMsg("9806"));
        
        return error;
    }
    
    /**
     * Generate Output File Name
     * 
     * @return File Path
     */
    private String genFileName(String timeStamp, 
                               rsPerfStats stats)
    {
        // The name is "pStats_", then "2105." and the serial from its fifth character, then the
        // timestamp, the cluster number and ".txt". For example, serial "ABCD12345" yields
        // "2105.12345".
        String temp = "pStats_";
        
        // Without a timestamp the current local time text is used instead.
        if ( timeStamp == null )
            timeStamp = Calendar.getInstance().getTime().toString();
        
        // substring(4) requires the serial to have at least four characters, or it throws.
        String machineSn = new String("2105."+stats.machineSerial().substring(4));
        
        temp = temp + machineSn + timeStamp + stats.clusterNumber() + ".txt";
        
        return (new String(temp));
    }
    
    /**
     * Is Host, the same as local host?
     * 
     * @return if same, returns true, else false
     */
    private static boolean isHostLocal(String host)
    {
        InetAddress[] localaddrs = null;
        InetAddress[] serveraddrs = null;
        boolean locallyhosted = false;

        try
        {
            // The loopback name and address are matched literally, without any lookup.
            if ( host.compareTo("localhost") == 0 ||
                 host.compareTo("127.0.0.1") == 0 )
            {
                // loopback name and address always refer to this machine
                return true;
            }
            
            // The local host's address is resolved again to obtain all of its addresses and their
            // names.
            localaddrs = InetAddress.getAllByName(InetAddress.getLocalHost().getHostAddress());

            // check host name
            if ( localaddrs.length > 0 &&
                 localaddrs[0].getHostName().equals(host) )
            {
                locallyhosted = true;
            }

            // check for address matches
            for ( int ii = localaddrs.length-1; 
                  locallyhosted == false && ii >= 0; ii-- )
            {
                if (localaddrs[ii].getHostAddress().equals(host))
                    locallyhosted = true;
            }

            // see if we did not already succeed, if not, resolve the given host
            if ( !locallyhosted )
                serveraddrs = InetAddress.getAllByName(host);

            // Matching names for the first resolved addresses of both sides also count as local.
            if ( !locallyhosted && localaddrs.length > 0 &&
                 serveraddrs.length > 0 &&
                 localaddrs[0].getHostName().equals(serveraddrs[0].getHostName()) )
            {
                locallyhosted = true;
            }

            // check resolved addresses of both hosts
            for ( int ii = localaddrs.length-1; 
                  !locallyhosted && ii >= 0; ii-- )
            {
                for ( int jj = serveraddrs.length-1; 
                      !locallyhosted && jj >= 0; jj-- )
                {
                    if (localaddrs[ii].getHostAddress().equals(serveraddrs[jj].getHostAddress()))
                        locallyhosted = true;
                }
            }
        }
        catch (Exception ex)
        {
            // Any lookup or resolution failure yields false.
            locallyhosted = false;
        }

        return locallyhosted;
    }
    
    // Directed to local file dump...
    
    /**
     * Dump Rank Statistics
     */
    private void dumpRankStats(rsRankStats rs, int number, PrintWriter pWrite)
    {
        // The number is the entry's position in the batch, starting at 0.
        pWrite.println(rsCliUtility.getMsg("PS_DUMP_HDR1")+number+":");
        pWrite.println(rsCliUtility.getMsg("PS_DUMP_HDR24"));
        pWrite.println(rsCliUtility.getMsg("PS_DUMP_HDR12")+(rs.isInformationAvailable() ? "yes" : "no"));
        pWrite.println(rsCliUtility.getMsg("PS_DUMP_HDR2")+rs.getTimeStamp(false));
        pWrite.println(rsCliUtility.getMsg("PS_DUMP_HDR3")+rs.rankName());
        pWrite.println(rsCliUtility.getMsg("PS_DUMP_HDR4")+rs.lssAddress());
        pWrite.println(rsCliUtility.getMsg("PS_DUMP_HDR5")+rs.rankId());
        pWrite.println(rsCliUtility.getMsg("PS_DUMP_HDR6")+rs.numberOfDDMs());
        pWrite.println(rsCliUtility.getMsg("PS_DUMP_HDR7")+rs.sectorSize());
        pWrite.println(rsCliUtility.getMsg("PS_DUMP_HDR11")+rs.rankType());
        pWrite.println(rsCliUtility.getMsg("PS_DUMP_HDR8"));
        // The nine-space indent leaves three spaces of padding in dumpReadWrite before each value.
        dumpReadWrite("         ", rs.ioRequests(), pWrite);
        pWrite.println(rsCliUtility.getMsg("PS_DUMP_HDR9"));
        dumpReadWrite("         ", rs.fbsOps(), pWrite);
        pWrite.println(rsCliUtility.getMsg("PS_DUMP_HDR10"));
        dumpReadWrite("         ", rs.responseTime(), pWrite);
    }
    
    /**
     * Dump Volume Statistics
     */
    private void dumpCacheStats(rsCacheStats vs, int number, PrintWriter pWrite)
    {
        // Follows the same layout as dumpRankStats, with nested read and write counters for normal
        // and sequential I/O.
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR1")+number+":");
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR2"));
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR3")+vs.getTimeStamp(false));
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR4")+vs.lssAddress());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR5")+vs.volumeNumber());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR6")+vs.rankName());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR7")+vs.rankId());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR8")+(vs.isCacheAvailable() ? "yes" : "no"));
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR9"));
        dumpCacheHits("         ", vs.normalIO(), pWrite);
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR10"));
        dumpCacheHits("         ", vs.sequentialIO(), pWrite);
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR11")+vs.dtcOps());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR12")+vs.dtcSequentialOps());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR13")+vs.ctdOps());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR14")+vs.dfwOps());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR15")+vs.dfwSequentialOps());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR16")+vs.dfwDelayedOps());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR17")+vs.rcrMisses());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR18")+vs.tpfOps());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR19")+vs.rmrOps());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR20")+vs.nvsAllocations());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR21"));
        dumpReadWrite("         ", vs.xrcOps(), pWrite);
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR22")+vs.pprcTransfers());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR23")+vs.cscDelayedOps());

        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR24"));
        // The write-through figures print only the I/O request counts of the cfwIO record.
        dumpReadWrite("         ", vs.cfwIO().ioRequests(), pWrite);
        
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR25")+vs.quickWritePromotes());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR26")+vs.irregularTrackAccesses());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR27")+vs.irregularTrackAccessHits());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR29")+vs.incrementBytesRead());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR30")+vs.incrementBytesWritten());
        
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR31")+vs.readAccumulatedTime());
        pWrite.println(rsCliUtility.getMsg("PS_CACHE_HDR32")+vs.writeAccumulatedTime());
    }
    
    /**
     * Dump Read Write Statistics
     */
    private void dumpReadWrite(String tab, rsReadWrite rw, PrintWriter pWrite)
    {
        // Padding is 12 minus the indent length, e.g. a 9-space indent gives 3 spaces and a
        // 12-space indent gives none; an indent longer than 12 throws.
        String tab2 = "            ".substring(0, 12-tab.length());
        
        pWrite.println(tab+rsCliUtility.getMsg("PS_READ")+tab2+rw.read());
        pWrite.println(tab+rsCliUtility.getMsg("PS_WRITE")+tab2+rw.write());
    }
    
    /**
     * Dump CacheHits
     */
    private void dumpCacheHits(String tab, rsCacheHits ch, PrintWriter pWrite)
    {
        // The nested counters use a 12-space indent, so their values follow the labels with no
        // padding.
        pWrite.println(tab+rsCliUtility.getMsg("PS_IO_REQ"));
        dumpReadWrite("            ", ch.ioRequests(), pWrite);
        pWrite.println(tab+rsCliUtility.getMsg("PS_HITS"));
        dumpReadWrite("            ", ch.cacheHits(), pWrite);
    }
    
    /**
     * Dump PPRC Statistics
     */
    private void dumpPPRCStats(rsPPRCStats pps, int number, PrintWriter pWrite)
    {
        String tab  =  "   ";
        String resp;
        String byteIncrement;
        String timeIncrement;
        
        // Link type codes 1 to 5 select named messages, and 0 or any other code prints the unknown
        // text.
        switch(pps.linkType())
        {
            case 1:
                resp = rsCliUtility.getMsg("PS_PPRC_ESCON");
                break;
            case 2:
                resp = rsCliUtility.getMsg("PS_PPRC_FC1");
                break;
            case 3:
                resp = rsCliUtility.getMsg("PS_PPRC_FC2");
                break;
            case 4:
                resp = rsCliUtility.getMsg("PS_PPRC_FC3");
                break;
            case 5:
                resp = rsCliUtility.getMsg("PS_PPRC_FC4");
                break;
            case 0:
            default:
                resp = rsCliUtility.getMsg("PS_PPRC_UNKNOWN");
                break;
        }
        // Only code 1 has a named byte increment; every other code is shown as unknown.
        switch(pps.byteIncrement())
        {
            case 1:
                byteIncrement = rsCliUtility.getMsg("PS_PPRC_128BI");
                break;
            case 0:
            default:
                byteIncrement = rsCliUtility.getMsg("PS_PPRC_UNKNOWN");
                break;
        }
        // Only code 1 has a named time increment; every other code is shown as unknown.
        switch(pps.timeIncrement())
        {
            case 1:
                timeIncrement = rsCliUtility.getMsg("PS_PPRC_16MS");
                break;
            case 0:
            default:
                timeIncrement = rsCliUtility.getMsg("PS_PPRC_UNKNOWN");
                break;
        }
        pWrite.println(rsCliUtility.getMsg("PS_PPRC_HDR1")+number+":");
        pWrite.println(rsCliUtility.getMsg("PS_PPRC_HDR2"));
        pWrite.println(rsCliUtility.getMsg("PS_PPRC_HDR3")+ 
                      (pps.isInformationAvailable() ? "yes" : "no"));
        pWrite.println(rsCliUtility.getMsg("PS_PPRC_HDR4")+pps.getTimeStamp(false));
        pWrite.println(rsCliUtility.getMsg("PS_PPRC_HDR5")+pps.interfaceID());
        pWrite.println(rsCliUtility.getMsg("PS_PPRC_HDR6")+resp);
        pWrite.println(rsCliUtility.getMsg("PS_PPRC_HDR7")+byteIncrement);
        pWrite.println(rsCliUtility.getMsg("PS_PPRC_HDR8")+timeIncrement);
        pWrite.println(rsCliUtility.getMsg("PS_PPRC_HDR9"));
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR10")+pps.ECKDByteCount().read());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR11")+pps.ECKDByteCount().write());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR12")+pps.ECKDOps().read());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR13")+pps.ECKDOps().write());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR14")+pps.ECKDTime().read());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR15")+pps.ECKDTime().write());
        pWrite.println(rsCliUtility.getMsg("PS_PPRC_HDR23"));
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR16")+pps.PPRCByteCount().read());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR17")+pps.PPRCByteCount().write());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR18")+pps.PPRCOps().read());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR19")+pps.PPRCOps().write());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR20")+pps.PPRCTime().read());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR21")+pps.PPRCTime().write());
        pWrite.println(rsCliUtility.getMsg("PS_PPRC_HDR22"));
        // The SCSI section reuses the ECKD section's labels for its byte counts, operations and
        // times.
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR10")+pps.SCSIByteCount().read());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR11")+pps.SCSIByteCount().write());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR12")+pps.SCSIOps().read());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR13")+pps.SCSIOps().write());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR14")+pps.SCSITime().read());
        pWrite.println(tab+rsCliUtility.getMsg("PS_PPRC_HDR15")+pps.SCSITime().write());
    }

    /**
     * Specifies data has been received
     */
    public synchronized boolean getDataStatus()
    {
        // Synchronized so that another thread reading the flag sees the value set by
        // processRequest on the receiver thread.
        return perfDataReceived;
    }

    /**
     * Resets value of data received
     */
    public synchronized void resetDataStatus()
    {
        // Clearing the flag lets a caller detect whether new data arrives before its next check.
        perfDataReceived = false;
    }

    /**
     * Sets error
     */
    public synchronized void setListenerError(int inpErr)
    {
        // Set from the receiver thread in processRequest and read by startWaiting after the
        // receiver thread has been joined.
        iListenerErr = inpErr;
    }
}
