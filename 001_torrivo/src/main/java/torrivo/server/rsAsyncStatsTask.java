package torrivo.server;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The first run reads the duration; every later run sends one batch of stats lines and checks that
 * the client is still pinging.
 */
public class rsAsyncStatsTask extends TimerTask
{
   /** boolean to indicate the duration has been read */
   private boolean m_dataRead = false;
   /** Timer that fires the rsAsyncStatsTerminator when the clients duration
       runs out */
   protected static Timer m_timerDur = null;
   /** The duration from the clients "Refresh Data" request */
   private int m_duration = 0;
   /** boolean to indicate acknowledgements should be read from the client */
   private boolean m_readAck;
   /** The frequency at which the service was requested */
   private int m_freq = 0;
   /** the millisecond time the last ping was received */
   private long pingTime = 0;
   /** A special message sent from the Async Server if the rsAsyncStats failed */
   private static final String ASYNC_STATS_X51_FAILURE = "Error: 0x51 failed (paArchArea.returnCode=0x1000)";
   /** Boolean to indicate if the "rsAsyncStats" command has been issued on the
       alternate cluster. */
   private boolean m_altClusterCalled = false;
   /** Executable used to run the rsAsyncStats command on the alternate cluster */
   private static final String ASYNC_STATS_ALT_CLUSTER_EXEC = "/usr/lpp/searas/bin/rsACExec";
   /** The command to execute in order to obtain a SEA/rs connection record */
   public static final String ASYNC_STATS_EXEC = "/usr/lpp/searas/bin/rsAsyncStats";



   /** rsAsyncStatsTask constructor
    * @param aFreq The frequency at which the Server should retrieve information
    */
   public rsAsyncStatsTask(int aFreq)
   {
      m_freq = aFreq;
   }


   /** The action to be performed when the timer goes off.
    * On the first run the duration sent by the client is read and the duration
    * timer is started. Afterwards rsAsyncStats is issued and its output is sent
    * to the client; the server is shut down if the client stops answering with
    * pings.
    */
   public void run()
   {
      // The duration line is read on the stats timer thread and blocks it until the client sends
      // it; a null from end of stream means the client has gone, so the server exits.
      if(!m_dataRead)
      {
         // read in the Duration string sent by the Async client
         String buffer = null;
         try
         {
            buffer = rsAsyncStatsReplyerTimer.m_portReader.readLine();
            if(buffer != null)
            {
                m_duration = Integer.parseInt(buffer);
                System.out.println("["+new Date()+"]"+" FOUND DURATION TIME OF " + m_duration);
                // start a duration timer that will fire when the duration time
                // runs out
                m_timerDur = new Timer();
                // Duration is in seconds; for example 60 shuts the server down 60 seconds after
                // this line is read, regardless of the stats frequency.
                m_timerDur.schedule(new rsAsyncStatsTerminator(), m_duration*1000);
                m_dataRead = true;
                // Acks are not expected from the client until the first stats batch has been sent.
                m_readAck = false;
            }
            else
            {
                System.out.println("["+new Date()+"]"+" Error: the client closed the connection before sending the Duration time");
                System.exit(rsAsyncStatsServer.CS_ERROR);
            }
         }
         catch(Exception e)
         {
            System.out.println("["+new Date()+"]"+" Error: Could not parse the Duration time correctly");
            System.exit(rsAsyncStatsServer.CS_ERROR);
         }
      }
      else
      {
         try
         {
            // issue the rsAsyncStats ioctl
            Runtime rt = Runtime.getRuntime();
            String cmd = null;
            InputStream is = null;
            BufferedReader dataInFromStats = null;

            // Once the alternate cluster has been used it stays in use for every later run.
            if(!m_altClusterCalled)
            {
               is = rt.exec(ASYNC_STATS_EXEC).getInputStream();
               dataInFromStats = new BufferedReader( new InputStreamReader (is));
            }
            else
            {
                is = rt.exec(ASYNC_STATS_ALT_CLUSTER_EXEC + " " + ASYNC_STATS_EXEC).getInputStream();
                dataInFromStats = new BufferedReader( new InputStreamReader (is));
            }
            System.out.println("["+new Date()+"]"+" ISSUD IOCTL!");

            while((cmd = dataInFromStats.readLine()) != null)
            {
                // On this exact failure line the command is re-run once through the
                // alternate-cluster executable and its output replaces the current reader; the
                // failure line itself is not sent.
                if((cmd.equals(ASYNC_STATS_X51_FAILURE)))
                {
                    System.out.println("["+new Date()+"]"+" IOCTL RETURNED BAD STATUS TRYING ON ALT. CLUSTER!");
                    if(!m_altClusterCalled)
                    {
                        is = rt.exec(ASYNC_STATS_ALT_CLUSTER_EXEC + " " + ASYNC_STATS_EXEC).getInputStream();
                        dataInFromStats = new BufferedReader( new InputStreamReader (is));
                        m_altClusterCalled = true;
                        continue;
                    }
                }

                if(m_readAck)
                {
                    System.out.println("["+new Date()+"]"+" TRYING TO READ ACKNOWLEDGEMENT!");
                    try
                    {
                        // One ack line is read per stats line sent, so this blocks until the
                        // client answers each line.
                        String msg = rsAsyncStatsReplyerTimer.m_portReader.readLine();
                        if(msg != null)
                        {
                            // if a message was read in, then update the last time
                            // it was recieved
                            pingTime = System.currentTimeMillis();
                            System.out.println("["+new Date()+"]"+" READ ACKNOWLEDGEMENT!");
                        }
                    }
                    catch(Exception e)
                    {
                        System.out.println("["+new Date()+"]"+" Pending failure");
                    }
                }
                // check if we have not received a ping message in more than
                // 2*freq time. If that is the case, then shut down the server
                // the client has become unreponsive in some way
                long timeSinceLastMessage = (System.currentTimeMillis() - pingTime)/1000;
                if(m_readAck && timeSinceLastMessage >= 2*m_freq)
                {
                    try
                    {
                        System.out.println("["+new Date()+"]"+" ERROR: the client has not responded with ping in "+
                                            (timeSinceLastMessage) + " seconds");
                        rsAsyncStatsTerminator.shutDown();
                        System.exit(rsAsyncStatsServer.CS_ERROR);
                    }
                    catch(Exception e)
                    {
                        System.out.println("["+new Date()+"]"+
                                           " ERROR: could not close the output streams or sockets.");
                        rsAsyncStatsReplyerTimer.m_outStream.println("["+new Date()+"]"+
                                                                     " Error: could not close connection correctly.");
                        System.exit(rsAsyncStatsServer.CS_ERROR);
                    }
                }
                else
                    rsAsyncStatsReplyerTimer.m_outStream.println(cmd);
                System.out.println("["+new Date()+"]"+" sending:"+cmd);
            }
            // Set after the first full batch, so ack reading and ping checks start with the second
            // batch.
            m_readAck = true;
         }
         catch(Exception e)
         {
            System.out.println("["+new Date()+"]"+" ERROR: rsAsyncStatsTask trying to issue" +
                               ASYNC_STATS_EXEC);
            e.printStackTrace();
            rsAsyncStatsReplyerTimer.m_outStream.println("ERROR: trying to issue" +
                                                          ASYNC_STATS_EXEC);
            // The client is sent EOF before exit so it can tell the stream has ended.
            rsAsyncStatsReplyerTimer.m_outStream.println("EOF");
            System.exit(rsAsyncStatsServer.CS_ERROR);
         }
         System.out.println("["+new Date()+"]"+" DONE SENDING!");
      }
   }
}
