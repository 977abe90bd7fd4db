package solvaLor;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Reads one whitespace-separated line of hex stats per run, acknowledges it, prints delta and
 * cumulative figures and appends them to a file named by creation time and host.
 */
public class rsAsyncStatsClientTimerTask extends java.util.TimerTask{
    /**
     * Keeps track of the number of times the client 
     * did not receive a response from the server.
     */
    private int numberOfTries = 0;

    /**
     * Special string that tells the client that it 
     * has recieved its last communication.
     */
    public static final String END_TRANSMISSION = "EOF";

    /**
     * Special string that tells the server that it has 
     * recieved the previous communication.
     */
    public static final String ASYNC_CLIENT_ACKNOWLEDGEMENT = "ACK";
    
    /**
     * Prefix for output file
     */
    public static final String FILE_NAME_PREFIX = "async_pStats";

    /**
     * Prefix for server error
     */
    public static final String ASYNC_STATS_SERVER_ERROR = "Error:";

    /**
     * Server error for async not running
     */
    public static final String ASYNC_STATS_ASYNC_NOT_RUNNING = "paArchArea.returnCode=0x1000";

    /**
     * Stores the current async stats server time index.
     */
    public static final int ASYNC_STATS_CURRENT_TIME_INDEX = 0;

    /**
     * Stores the async stats server interval time index 
     * that is used for printing to the screen.
     */
    public static final int AYSNC_STATS_COORD_INTERVAL_INDEX = 1;

    /**
     * Stores the Async interval time index.
     */
    public static final int AYSNC_STATS_INTERVALTIME_INDEX = 2;

    /**
     * Stores the Async drain time index that is used for 
     * printing to the screen.
     */
    public static final int ASYNC_STATS_DRAIN_TIME_INDEX = 3;

    /**
     * Stores the total number of sucessful consistency groups that have run.
     */
    public static final int ASYNC_STATS_TOTAL_SUCCESSFUL_INDEX = 4;

    /**
     * Stores the total number of failed consistency groups that have run.
     */
    public static final int ASYNC_STATS_TOTAL_FAILED_INDEX = 5;

    /**
     * Stores the percentage of successful consistency groups.
     */
    public static final int ASYNC_STATS_PERCENT_SUCCESS_INDEX = 6;
	
    /**
     * Stores the last time a successful consistency group 
     * has been ran index.
     */
    public static final int ASYNC_STATS_LAST_CG_TIME_INDEX = 7;

    /**
     * Length of the output returned from the server.
     */
    public static final int ASYNC_STATS_SERVER_OUTPUT_LENGTH = 8;

    /**
     * Amount of padding used when printing the date field.
     */
    public static final int ASYNC_STATS_PRINT_DATE_LENGTH = 35;

    /**
     * Amount of padding used when printing the fail field.
     */
    public static final int ASYNC_STATS_PRINT_FAIL_LENGTH = 12;

    /**
     * Amount of padding used when printing the success field.
     */
    public static final int ASYNC_STATS_PRINT_SUCCESS_LENGTH = 16;

    /**
     * Amount of padding used when printing the last few fields before 
     * the date.
     */
    public static final int ASYNC_STATS_PRINT_COLUMN_LENGTH = 15;

    /**
     * Header that is printed to the screen as the statistics are generated.
     */
    public static final String ASYNC_STATS_PRINT_HEADER = "Date/Time" 
                                 + "                          " 
		   			 			+ "Fail        "	
		   			 			+ "Success        " 
			                    + "% Success\n";

    public static final String ASYNC_STATS_FILE_DATE_FORMAT = 
		                                            "_yyyy-MM-dd_HH-mm-z_";
    public static final String ASYNC_STATS_PRINT_DATE_FORMAT = 
		                                            "EEE MMM-d-yy HH:mm:ss";

    public static final String ASYNC_STATS_PRINT_LAST_CG_TIME = 
		             "\nTime since last successful consistency group: ";
    public static final String ASYNC_STATS_PRINT_DECIMAL_FORMAT = "###0.000";
    public static final String ASYNC_STATS_PRINT_SECONDS = "(sec)";
    public static final String ASYNC_STATS_PRINT_MILLI_SECONDS = "(ms)";
    public static final String ASYNC_STATS_PRINT_MACHINE = "Machine:";
    public static final String ASYNC_STATS_PRINT_MAX_DRAIN_TIME = 
		                                            "Max Drain Time";
    public static final String ASYNC_STATS_PRINT_COORD_TIME = "Coord. Time";
    public static final String ASYNC_STATS_PRINT_INTERVAL_TIME = 
		                                                 "Interval Time";
    public static final String ASYNC_STATS_PRINT_DELTA = "delta:";
    public static final String ASYNC_STATS_PRINT_CUMULATIVE = "cum:";
    public static final String ASYNC_STATS_PRINT_RPO = "RPO";

	/**
	 * port number
	 */
    private static int m_port = 0;

	/**
	 * how often stats appear on screen
	 */
    private static int m_freq = 0;

	/**
	 * how long the client should run for
	 */
    private static int m_duration = 0;

	/**
	 * previous number of failed CGs
	 */
    private static int m_prevFailed = 0;

	/**
	 * previous number of successful CGs
	 */
    private static int m_prevSuccess = 0;

	/**
	 * previous percent success of CGs
	 */
    private static int prevPercent = 0;

	/**
	 * name of host server
	 */
    private static String m_hostServer = null;

	/**
	 * name of output file directory
	 */
    private static String m_outputDir = ".";

    /**
     * Set once per task, so every run appends to the same output file.
     */
    private static Date m_dateCreated = null;
    private static Date m_prevDate = null;

    private static java.text.SimpleDateFormat m_formattedDate = null;

    private static boolean m_isListening = false;

    private static BufferedReader m_in = null;
    private static PrintWriter m_out = null;

    public static final int CS_ERROR = 1;
    public static final int CS_PROCEED = 0;

    public rsAsyncStatsClientTimerTask(String hostServer, int port, int freq,
                              int duration, String outputDir,
			      PrintWriter out, BufferedReader in) {
        m_hostServer = hostServer;
        m_port = port;
        m_freq = freq;
        m_isListening = true;
        m_dateCreated = new Date();
        m_formattedDate = new java.text.SimpleDateFormat(
		                                 ASYNC_STATS_FILE_DATE_FORMAT);
        m_duration = duration;
        m_in = in;
        m_out = out;
        m_outputDir = outputDir;
    }

	/**
	 * Timed Task that gets information from the server and prints it 
	 * to the screen
	 */
    public void run() { 
        try { 
		   	String fromServer = null;

			// Every received line, including EOF and error lines, is acknowledged before it is
			// handled.
			if ((fromServer = m_in.readLine()) != null) {
		 		m_out.println(ASYNC_CLIENT_ACKNOWLEDGEMENT);
				numberOfTries = 0;

		    	// EOF from the server means the run is over.
		    	boolean serverIsRunning = !fromServer.
		    	equals(END_TRANSMISSION);
      
                if (serverIsRunning) { 	 		
                // Check the cs_return code
    		      	if ((fromServer.length() >= ASYNC_STATS_SERVER_OUTPUT_LENGTH - 2) &&
                           (fromServer.substring(0, 
			    	    ASYNC_STATS_SERVER_OUTPUT_LENGTH - 2).
				        equals(ASYNC_STATS_SERVER_ERROR))) {

				 	if (fromServer.indexOf(ASYNC_STATS_ASYNC_NOT_RUNNING) != -1) {
				 		System.err.println("Error: Async PPRC is not running on the specified machine.");				 				
				 	} else {
				 		System.out.println(fromServer);
				 	}

	        	        // Exit the program
          	            System.exit(1);
                        return;
                    }
  
                    // Expects up to 8 tokens; a ninth token overflows the array, and too few leave
                    // nulls that fail parsing. Either error reaches the outer catch.
                    StringTokenizer st = new StringTokenizer(fromServer);
  
                    String[] stats = new String[ASYNC_STATS_SERVER_OUTPUT_LENGTH];
                    int i = 0;

                    while (st.hasMoreTokens()) {
                        stats[i] = st.nextToken();
                        i++;
                    }

                    java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(ASYNC_STATS_PRINT_DATE_FORMAT);
                    // Time fields are hex seconds, turned into milliseconds for Date.
                    Date d = new Date(
		 		   Long.parseLong(stats[ASYNC_STATS_CURRENT_TIME_INDEX],16)*1000);
                    Date lastSuccessfulCG = new Date(
			        Long.parseLong(stats[ASYNC_STATS_LAST_CG_TIME_INDEX],16)*1000);

                    // On the first line the previous date equals the current one, so the first
                    // coordination time works out to 0.
                    if(m_prevDate == null) {
                        m_prevDate = d;
                    }

                    String date = formatter.format(d);

                    int fail = Integer.parseInt(stats[ASYNC_STATS_TOTAL_FAILED_INDEX],16);
                    int success = Integer.parseInt(stats[ASYNC_STATS_TOTAL_SUCCESSFUL_INDEX],16);
                    int percent = Integer.parseInt(stats[ASYNC_STATS_PERCENT_SUCCESS_INDEX],16);
                    int coord = Integer.parseInt(stats[AYSNC_STATS_COORD_INTERVAL_INDEX],16);
                    int interval = Integer.parseInt(stats[AYSNC_STATS_INTERVALTIME_INDEX],16);
                    int drain = Integer.parseInt(stats[ASYNC_STATS_DRAIN_TIME_INDEX],16);
                    String sCoordTime = "";
                    String sFail = "";
                    String sSuccess = "";
                    String sPercent = "";
                    String sHeader = "";
                    String sDatePad = "";
                    String sDeltaPad = "";
                    String sCoordPad = "";
                    String sIntervalPad = "";
                    String sDrainPad = "";

                    // Seconds per new successful group since the last line, e.g. 10 s elapsed over
                    // 4 new successes gives "2.500 (sec)". With no new successes it shows ">
                    // freq".
                    if (success - m_prevSuccess != 0) {
                        sCoordTime = new java.text.DecimalFormat(
				             ASYNC_STATS_PRINT_DECIMAL_FORMAT).
                                         format(1.0 * (d.getTime() - 
					 m_prevDate.getTime()) / (1000.0 * (success - 
					  m_prevSuccess))) + " " + 
                                          ASYNC_STATS_PRINT_SECONDS;
                    } else {
                        sCoordTime = "> " + m_freq;
                    }

                    sHeader += ASYNC_STATS_PRINT_MACHINE + " \n" + 
			       m_hostServer + "\n";
                    sHeader += ASYNC_STATS_PRINT_HEADER;
   
                    sDatePad = date + "    " + ASYNC_STATS_PRINT_DELTA;
                    sDatePad = stringPad(sDatePad, 
                                ASYNC_STATS_PRINT_DATE_LENGTH - 
				sDatePad.length(), true);

                    String sFailPad1 = (fail - m_prevFailed) + "";
                    sFailPad1 = stringPad(sFailPad1, 
                                ASYNC_STATS_PRINT_FAIL_LENGTH - 
				sFailPad1.length(), true);

                    String sSuccessPad = (success - m_prevSuccess) + "";
                    sSuccessPad = stringPad(sSuccessPad, 
                             ASYNC_STATS_PRINT_SUCCESS_LENGTH - 
			     sSuccessPad.length(), true);

                    if (fail - m_prevFailed + (success-m_prevSuccess) == 0) {
                        sPercent = "---";
                    } else {
                        // Integer percent of the new groups that succeeded, e.g. 3 successes and 1
                        // failure give 75; "---" avoids division by zero when nothing ran.
                        sPercent =""+(100*(success-m_prevSuccess))/
				          (fail-m_prevFailed+(success-m_prevSuccess));
                    }

                    String delta = sHeader + sDatePad + sFailPad1 + sSuccessPad + sPercent + "\n";

                    sDatePad = ASYNC_STATS_PRINT_CUMULATIVE;
                    // Indents "cum:" by the date length plus 4 so it lines up under "delta:".
                    sDatePad = stringPad(sDatePad, date.length() + 
			        4, false);

                    sDatePad = stringPad(sDatePad, 
                                ASYNC_STATS_PRINT_DATE_LENGTH - 
				sDatePad.length(), true);

                    sFailPad1 = fail + "";
                    sFailPad1 = stringPad(sFailPad1, 
                               ASYNC_STATS_PRINT_FAIL_LENGTH - 
			       sFailPad1.length(), true);

                    sSuccessPad = success + "";
                    sSuccessPad = stringPad(sSuccessPad, 
                                ASYNC_STATS_PRINT_SUCCESS_LENGTH - 
			        sSuccessPad.length(), true);

                    sPercent = percent + "";

                    String total = delta + sDatePad + sFailPad1 + sSuccessPad + sPercent+"\n";

                    sCoordPad = ASYNC_STATS_PRINT_RPO;
                    sCoordPad = stringPad(sCoordPad, 
                                ASYNC_STATS_PRINT_COLUMN_LENGTH - 
				sCoordPad.length(), true);

                    sIntervalPad = ASYNC_STATS_PRINT_COORD_TIME;
                    sIntervalPad = stringPad(sIntervalPad, 
                                ASYNC_STATS_PRINT_COLUMN_LENGTH -
                                sIntervalPad.length(),true);

                    sDeltaPad = ASYNC_STATS_PRINT_INTERVAL_TIME;
                    sDeltaPad= stringPad(sDeltaPad, 
                                ASYNC_STATS_PRINT_COLUMN_LENGTH -
                                sDeltaPad.length(),true);

                    sDrainPad=ASYNC_STATS_PRINT_MAX_DRAIN_TIME;
                    sDrainPad = stringPad(sDrainPad,
                                ASYNC_STATS_PRINT_COLUMN_LENGTH - 
			        sDrainPad.length(),true);

                    String header = total + "\n" + sCoordPad +
                                    sIntervalPad + sDeltaPad + sDrainPad +
                                    "\n";

                    sCoordPad = sCoordTime;
                    sCoordPad = stringPad(sCoordPad, 
                                ASYNC_STATS_PRINT_COLUMN_LENGTH -
                                sCoordPad.length(),true);

                    sDeltaPad = coord + " " + ASYNC_STATS_PRINT_MILLI_SECONDS;
                    sDeltaPad = stringPad(sDeltaPad, 
                                ASYNC_STATS_PRINT_COLUMN_LENGTH -
                                sDeltaPad.length(),true);

                    sIntervalPad = interval + " " + ASYNC_STATS_PRINT_SECONDS;
                    sIntervalPad = stringPad(sIntervalPad, 
                                ASYNC_STATS_PRINT_COLUMN_LENGTH -
                                sIntervalPad.length(),true);

                    sDrainPad=drain + " " + ASYNC_STATS_PRINT_SECONDS;
                    sDrainPad=stringPad(sDrainPad,
                               ASYNC_STATS_PRINT_COLUMN_LENGTH -                                sDrainPad.length(),true);

                    header += sCoordPad + sDeltaPad + 
		                         sIntervalPad + sDrainPad + "\n";

                    // The division is on longs, so whole seconds are truncated before the Float
                    // conversion; results under 1 (including negatives) print as "<1".
                    int lastSuccTemp=new Float(
		                             (d.getTime() - 
		                              lastSuccessfulCG.getTime())/1000).
                                             intValue();
		    String lastSucc="";

		    if (lastSuccTemp<1) {
			lastSucc="<1";
		    }
                    else {
                        lastSucc = lastSuccTemp + "";
		    }

                    header += ASYNC_STATS_PRINT_LAST_CG_TIME + 
		              lastSucc + " " + ASYNC_STATS_PRINT_SECONDS + "\n";                    
    
                    System.out.print(header);
                    System.out.println();
           
                    for (int j = 0; j < 80; j++) {
                        System.out.print("-");
                    }

                    System.out.println("\n");
		    
                    // Send delta and header information to the file
                    FileWriter fs=null;

                    try {			            
                        // Appends to the file; any failure to open it ends the program.
                        fs = new FileWriter((m_outputDir + 
					    "/" + 
                                            FILE_NAME_PREFIX + 
			   		    m_formattedDate.format(m_dateCreated) + 
					    m_hostServer + ".txt"), true);            
                    } catch(Exception e) {
                        System.err.println("Error writing to file: " + 
			           m_outputDir + 
				   "/" + 
			           FILE_NAME_PREFIX + 
		                   m_formattedDate.format(m_dateCreated) + 
		                   m_hostServer + 
		                   ".txt");
        
                         // Exit out of program
                         System.exit(1);
                    }

                    if (fs != null) {
                        fs.write(header);

    			for (int j = 0; j < 80; j++) {
			    fs.write("-");
   		        }

			fs.write("\n\n");
                        fs.close();
                    }

                    // Update previous values
                    m_prevFailed = fail;
                    m_prevSuccess = success;
                    prevPercent = percent;
                    m_prevDate = d;
                // An error occurred or the duration has been exceeded.
                } else if (fromServer.equals(END_TRANSMISSION)){
                    System.out.print("Connection to server lost. Either the duration");
                    System.out.println("time was met, or there was a server error.");

        	    // Exit the program
            	    System.exit(0);
        	}
           
			} else { 
				// fromServer is always null on this branch. Tries count runs, and runs come about
				// every millisecond, so tries/1000 is roughly seconds. With freq 5 the program
				// exits after 15000 empty reads.
				if (fromServer == null) {
					numberOfTries++;

					// 3*freq == Max time the server could wait to return a value.
					if (numberOfTries/1000 >= (3*m_freq)) {
						System.err.print("Error: The server has not sent anything ");
						System.err.println("for 3 times the frequency time");			

        	    		System.exit(1);
					}
				}
			}
        } catch(Exception e) { 
	        // Any parse, I/O or indexing error ends the program with status 1.
	        System.err.print("Connection to server lost, there was a server error.");
			System.exit(1);      
		}
    } // run()

    /**
     * Adds spaces to a string in front of or after
     * a specified string
     */
    public String stringPad(String str, int amount, boolean append) {
        // Add spaces to the end or to the front
        for (int i = 0; i < amount; i++) {
            // A zero or negative amount leaves str unchanged. append=true pads on the right, false
            // on the left.
            if (append) {
                str = str + " ";
            } else {
                str = " " + str;
            }
        }
                
        return str;
    } // stringPad(str,amount,append)
} // rsAsyncStatsClientTimerTask
