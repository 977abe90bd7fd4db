package torrivo.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Date;

/**
 * Server that connects to a client and sends it SEA/rs statistics
 */
public class rsAsyncStatsServer
{
   /** debug flag */
   public static final boolean DEBUG = true;
   /** constant to indicate a client server error */
   public static final int CS_ERROR = 1;
   /** constant to indicate to the proceed */
   public static final int CS_PROCEED = 0;
   /** Socket connection to the client */
   private Socket m_socket;
   /** Frequency at which data(statistics) should be retrieved */
   private int m_frequency;
   /** TCP/IP port number used to setup a connection with the client */
   public int m_port;
   /** Name of the client host */
   private String m_client;
   /** The Ip Address to connect to in order to get the correct stats */
   private InetAddress m_ipAddress;


   /**
    *  Constructor
    *  @param aFreq Frequency at which data should be retrieved
    *  @param aPort Port to start the server at
    *  @param aIp The Ip address to use in order to get the correct stats
    */
   public rsAsyncStatsServer(int aFreq,int aPort, String aIp)
   {
      Date date = new Date();
      m_frequency = aFreq;
      m_port = aPort;
      m_client = null;

      try
      {
          // A host name as well as a dotted address is accepted here; failure to resolve ends the
          // process, so startServer never runs with a null address.
          m_ipAddress = InetAddress.getByName(aIp);
          System.out.println("["+date+"]"+" constructor => ip address found: " +
                              m_ipAddress);
      }
      catch (java.net.UnknownHostException e)
      {
         System.err.println("["+date+"]"+" Unknown host");
         System.exit(CS_ERROR);
      }
   }


   /** Called to start the server. Connects to the client and starts a
    * rsAsyncStatsReplyerTimer whose timer triggers a rsAsyncStatsTask every
    * interval seconds.
    */
   public void startServer() throws IOException
   {
      Date date = new Date();
      // setup a connection to the Client
      try
      {
          System.out.println("["+date+"]"+" Connecting to ip address" + m_ipAddress);
          // The server makes the outbound connection: the client must already be listening on
          // m_port at this address.
          m_socket = new Socket( m_ipAddress, m_port );
          System.out.println("["+date+"]"+" Connected");
      }
      catch( UnknownHostException e )
      {
          System.err.println("["+date+"]"+" Error: Host not found.");
          System.exit(CS_ERROR);
      }
      catch( IOException e )
      {
          System.err.println("["+date+"]"+
                             " Error: Couldn't get I/O for the connection.");
          // Both connection failures exit here, so the replyer timer below is only built with a
          // connected socket.
          System.exit(CS_ERROR);
      }
      // Setup a replyer timer that will send statistics to the client
      rsAsyncStatsReplyerTimer aReplyTimer = new rsAsyncStatsReplyerTimer(this,
                                                                   m_socket,
                                                                   m_frequency);
   }


   /**
    * Main program
    *   - 3 command-line arguments must be specified - the server
    *     frequency (in seconds), the port and the IP address, respectively.
    */
   public static void main( String args[] )
   {
      int freq = 0;
      int port = 0;
      Date date = new Date();

      /**
       * Verify number of command-line arguments.
       */
      if ( args.length == 3 )
      {
         /**
          * Convert frequency and port arguments to integers;
          * report an error if an invalid integer value was specified.
          */
         try
         {
            // Frequency is in seconds; zero or a negative value passes parsing here but makes the
            // periodic timer fail.
            freq = Integer.parseInt( args[0] );
            port = Integer.parseInt( args[1] );
         }
         catch( NumberFormatException e )
         {
            System.err.println("["+date+"]"+" There was a problem with the freq or the port.");
            System.err.println(e.getMessage());
            System.exit(CS_ERROR);
         }
         /**
          * Create a server object and start it running.
          */
         System.out.println("["+date+"]"+" STARTING SERVER WITH VALUES:\n" +
                            "FREQ:\t" + freq + "\n" +
                            "PORT:\t" + port + "\n" +
                            "IPADDRESS:\t" + args[2]);
         // The third argument is passed unparsed; an unresolvable host exits inside the
         // constructor.
         rsAsyncStatsServer server = new rsAsyncStatsServer(freq, port, args[2]);
         try
         {
            server.startServer();
         }
         catch( java.io.IOException e )
         {
            System.err.println("["+date+"]"+" Failed to start the Async Server");
            System.exit(CS_ERROR);
         }
      }
      /**
       * Command-line arguments are invalid: report an error, and exit.
       */
      else
      {
         System.err.println(
            "["+date+"]"+" Error: Invalid number of command-line arguments were specified."
         );
         System.exit(CS_ERROR);
      }
   }
}
