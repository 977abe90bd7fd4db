package torrivo.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Timer;

/**
 * Holds the connection state shared by the timer tasks in static fields, so only one client
 * connection per process is supported; a second instance overwrites the socket, streams and
 * timers.
 */
public class rsAsyncStatsReplyerTimer
{
   private static final long WAIT_1SEC = 1000;
   /** debug flag */
   public static final boolean DEBUG = true;
   /** constant to indicate process is running locally */
   public static final boolean LOCAL = false;
   /** constant to indicate a client server error */
   public static final int CS_ERROR = 1;
   /** constant to indicate to the proceed */
   public static final int CS_PROCEED = 0;
   /** Socket TCP/IP socket with client */
   protected static Socket m_socket = null;
   /** Timer used to send statistics information */
   protected static Timer m_timerFreq = null;
   /** rsAsyncStatsServer who called the object */
   private rsAsyncStatsServer m_asyncStatsServer;
   /** PrinterWriter to send the statistics information */
   protected static PrintWriter m_outStream;
   /** boolean to indicate the duration has been read */
   private boolean m_dataRead = false;
   /** The duration from the clients "Refresh Data" request */
   private int m_duration = 0;
   /** The frequency at which the service was requested */
   private int m_freq = 0;
   /** BufferedReader to read data coming back from client */
   protected static BufferedReader m_portReader = null;
   /** Timer used to write to a file time stamps at 5 sec */
   protected static Timer m_timeStampWriter = null;


   /** rsAsyncStatsReplyTimer constructor.
    * @param aServer rsAsyncStatsServer who created the object
    * @param aSocket TCPIP connection to the client
    * @param aFreq The frequency at which the servers supposed to retrieve
    * statistics and send it back to the client
    */
   public rsAsyncStatsReplyerTimer(rsAsyncStatsServer aServer, Socket aSocket,
                                   int aFreq)
   {
      m_socket = aSocket;
      m_freq = aFreq;
      // set another timer that will fire every FREQ sec.
      m_timerFreq = new Timer();
      // The first stats run fires one second after construction, before the streams below are
      // assigned, so the constructor must finish within that second or the task sees null streams.
      // A frequency of zero or less makes the period zero or negative and the schedule call
      // throws.
      m_timerFreq.scheduleAtFixedRate(new rsAsyncStatsTask(m_freq),
                                      WAIT_1SEC, m_freq*1000);

      m_timeStampWriter = new Timer();
      // Refreshes the time stamp file every 5 seconds, starting after one second, independently of
      // the stats frequency.
      m_timeStampWriter.scheduleAtFixedRate(new rsAsyncStatsTimeStampWriter(),
                                            WAIT_1SEC, 5*WAIT_1SEC);
      m_asyncStatsServer = aServer;
      try
      {
         // Auto-flush is on so each println reaches the client at once, without an explicit flush.
         m_outStream = new PrintWriter(m_socket.getOutputStream(), true);
         m_portReader =
            new BufferedReader( new InputStreamReader(m_socket.getInputStream()));
      }
      catch(Exception e)
      {
         System.out.print("ERROR: Could not obtain ouputStream of the");
         System.out.print("socket to send Statistics! rsAsyncStatsReplyTimer constructor\n");
         // Without both streams the tasks cannot talk to the client, so the whole process exits.
         System.exit(1);
      }
   }
}
