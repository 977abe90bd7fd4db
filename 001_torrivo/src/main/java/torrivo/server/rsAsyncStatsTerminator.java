package torrivo.server;

import java.util.Date;
import java.util.TimerTask;

/** TimerTask used when the client duration runs out and it is time to shut
 * down the server
 */
public class rsAsyncStatsTerminator extends TimerTask
{
   /** Method called when the duration time runs out. Calls shutDown.
    * @see #shutDown()
    */
   public void run()
   {
       //shut down the server
       try
       {
           // Runs on the duration timer thread, concurrently with the stats and time stamp tasks.
           shutDown();
       }
       catch(Exception e)
       {
           System.out.println("[" + new Date() + "]" +
                              " ERROR: could not close the output streams or sockets.");
           rsAsyncStatsReplyerTimer.m_outStream.println("Error: could not close connection correctly.");
           System.exit(rsAsyncStatsServer.CS_ERROR);
       }
   }


   /** Sends the end of transmission to the client, closes the output stream
    * and the socket and cancels all timers.
    * @exception Exception if the socket connection or the timers can not be
    * closed correctly.
    */
   public static void shutDown() throws Exception
   {
       //shut down the server
       System.out.println("[" + new Date() + "]" +
                          " SHUTTING DOWN!");
       System.out.println("[" + new Date() + "]" +
                          " SENDING END TRANSMISSION TO CLIENT!");
       // EOF must go out before the stream is closed; the client relies on it to end the
       // transmission.
       rsAsyncStatsReplyerTimer.m_outStream.println("EOF");
       //close the output stream
       System.out.println("[" + new Date() + "]" +
                          " CLOSING OUTPUT STREAM!");
       rsAsyncStatsReplyerTimer.m_outStream.close();
       //close the socket
       System.out.println("[" + new Date() + "]" +
                          " CLOSING SOCKET!");
       // Closing the socket also ends any readLine blocked on the port reader in the stats task.
       rsAsyncStatsReplyerTimer.m_socket.close();
       // kill the refresh timer
       System.out.println("[" + new Date() + "]" +
                          " KILLING THE FREQUENCY SENDER!");
       rsAsyncStatsReplyerTimer.m_timerFreq.cancel();
       // kill the duration timer
       System.out.println("[" + new Date() + "]" +
                          " KILLING THE DURATION TIMER!");
       // m_timerDur is only set once the duration has been read; before that this is null and
       // throws, so the later timers are not cancelled.
       rsAsyncStatsTask.m_timerDur.cancel();
       System.out.println("[" + new Date() + "]" +
                          " KILLING THE TIME STAMPER!");
       // kill the time stamper
       rsAsyncStatsReplyerTimer.m_timeStampWriter.cancel();
   }
}
