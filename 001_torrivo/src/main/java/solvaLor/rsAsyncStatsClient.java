package solvaLor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

/**
 * Runs a listening socket that waits for the stats server to connect, sends it the run duration,
 * then hands the streams to a timer task that reads and prints stats.
 */
public class rsAsyncStatsClient {
    /**
     * enables and disables debugging statements
     */
    public static final boolean DEBUG = false;

    /**
     * Maximum time in milliseconds for the client to wait for the server 
     * to establish a connection
     */
    public static final int ASYNC_STATS_TIMEOUT_TIME = 120000;

    /**
     * CG error code 
     */
    public static final int CS_ERROR = 1;

    /**
     * CG error code 
     */
    public static final int CS_PROCEED = 0;

	/**
	 * Sockets needed for client/server communications
	 */
    private static Socket m_socket = null;

	/**
	 * Buffered reader to read in data from server
	 */
    private static BufferedReader m_in = null;

	/**
	 * PrintWriter to write data to server
	 */
    private static PrintWriter m_out = null;

    /**
     * Name of the host server
     */
    private static String m_hostServer = null;

    /**
     * Listening socket
     */
    private ServerSocket m_serverSocket = null;

    /**
     * Port number
     */
    private static int m_port = 0;

    /**
     * Frequency of information being written to the screen
     */
     private static int m_freq = 0;

    /**
     * How long the server and client should run for
     */
     private static int m_duration = 0;

    /**
     * Name of the output directory
     */
     private static String m_outputDir = ".";

    /**
     * Specifies if the listening socket is listening
     */
    private static boolean m_isListening = false;

	/**
	 *Timer object
	 */
    private static java.util.Timer m_t = null;

    /**
     * All state is static, so a second instance overwrites the first one's settings.
     */
    public rsAsyncStatsClient(String hostServer, int port, int freq, 
                              int duration, String outputDir) {

        m_hostServer = hostServer;
        m_port = port;
        m_freq = freq;
        m_isListening = true;
        m_duration = duration;
        m_outputDir = outputDir;
    } // constructor rsAsyncStatsClient(String,int,int,int,String)

    /**
     * Initializes a socket and a timed task to handle client communication
     */
    public void startClient() {
        // Opens m_serverSocket only when the port is 0; with any other port m_serverSocket stays
        // null and the setSoTimeout call below throws NullPointerException.
        getAsyncClientPort();

        // Set the timeout for waiting on the server
        try {
            // Bounds each accept to 120000 ms (120 s), which matches the message printed when no
            // connection arrives.
            m_serverSocket.setSoTimeout(ASYNC_STATS_TIMEOUT_TIME);
        } catch(SocketException exception) {    
            // Print to the screen
            System.out.println("Error: Could not set socket timeout.");

            // Exit the program
            System.exit(1);
        }

        // Listen on the port number
        while (m_isListening) {        
            // Runs once: m_isListening is cleared after the first attempt whatever its outcome.
            try {
                // Wait for the server
                m_socket = m_serverSocket.accept();

                // Create a reader and writer from and to the server
                m_in = new BufferedReader(new InputStreamReader(
                                 m_socket.getInputStream()));
                // Autoflush is on so each println reaches the server at once; the task's
                // acknowledgements depend on that.
                m_out = new PrintWriter(m_socket.getOutputStream(), true);

                // write the duration to the server
                m_out.println(m_duration + "");

                // Create a timer and schedule it to run
                m_t = new java.util.Timer();
                // Fires every 1 ms from time 0; each run blocks in readLine, so the pace follows
                // the server's lines.
                m_t.scheduleAtFixedRate(
                             new rsAsyncStatsClientTimerTask(m_hostServer, 
							 m_port, m_freq, m_duration, m_outputDir, m_out, 
                             m_in), 0, 1);

          	} catch (java.io.IOException e) {
      			  System.err.print("Error: the client has not recieved a");
				  System.err.println(" connection to the server in 120 seconds.");
				  if (m_serverSocket != null) {
				  	try {
            			 m_serverSocket.close();
				  	} catch (java.io.IOException e2) {
						 System.err.println("Error: Unable to close socket, forcing exit.");
				  	}
               			 System.exit(1);
               			 return;
				  }
      	    } catch (Exception e) {
		  		System.err.println("ERROR: Received Exception");
	      	}

            // Stop listening on that port
            m_isListening = false;
        }

        try {
        	// Keeps this thread alive for the whole run: duration seconds plus freq milliseconds,
        	// e.g. duration 60, freq 5 gives 60005 ms.
        	Thread.sleep(m_duration * 1000 + m_freq);
        } catch (InterruptedException e) {
            System.err.println("Could not sleep for the specified time");
  		    System.exit(1);
        }

        // Finally attempt to close the socket
        try {
       		// A null socket here means no listener was ever opened, so the program exits with an
       		// error.
       		if (m_serverSocket != null) {
		   		m_serverSocket.close();
			}
			else {
				System.exit(1);
			}
        } catch(java.io.IOException exception) {
			 System.err.println("Error: Unable to close socket, forcing exit.");
  		    System.exit(1);
        }
    } // startClient()

    /**
     * Obtains the client port.
     *
     * @return the port the server is listening on.  
     */
    public int getAsyncClientPort() {
        // Try to initialize the port
        if (m_port == 0) {
   	  	    // Port 0 lets the system pick a free port; getLocalPort then reads back the chosen
   	  	    // number.
   	  	    try {
    	 		m_serverSocket = new ServerSocket(m_port);
  	  			m_port = m_serverSocket.getLocalPort();
  	    	} catch (java.io.IOException e) {
      				System.exit(1);
      		  }
		}

      	// Returns the stored port, which is still 0 only if no socket was opened.
      	return m_port;
    } // getAsyncClientPort()

    /**
     * Starts the client with the specified parameters.
     *
     * @param args the server host name, port number (0), frequency, duration,
     * and output directory
     */
    public static void main(String args[]) {
        // Missing or non-numeric arguments end up in the usage text below, as do any other
        // exceptions from startClient.
        try {
            rsAsyncStatsClient clientServer = new 
                                        rsAsyncStatsClient(args[0], 
                                                           Integer.
                                                          parseInt(args[1]),
                                                           Integer.
                                                          parseInt(args[2]),
                                                           Integer.
                                                          parseInt(args[3]),     
                                                          args[4]);
			clientServer.startClient();
        } catch (Exception e) {     
            System.out.println("USAGE:");
            System.out.println("server host name, port (0)," + 
                               " frequency, duration, output directory");
        }       
    } // Main
}
