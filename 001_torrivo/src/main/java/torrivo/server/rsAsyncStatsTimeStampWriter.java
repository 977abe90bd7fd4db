/*
 * Keeps a file holding the time of the latest tick, rewritten on each run;
 * rsAsyncStatsReplyerTimer schedules this task one second after start and then every five seconds.
 * Failing to open or write the file ends the process: rsAsyncStatsTerminator.shutDown sends EOF to
 * the client, closes the socket and cancels the timers, then it exits with CS_ERROR.
 */
package torrivo.server;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.TimerTask;

/** TimerTask that writes the current time to the async server time stamp file
 */
public class rsAsyncStatsTimeStampWriter extends TimerTask
{

   /** Path to async server time stamp file */
   private static final String ASYNC_STAT_TIME_STAMP_FILE = "/var/adm/nobody/async_server.timestamp";

   /** The action to be performed when the timer goes off */
   public void run()
   {
       FileWriter asyncTimeWriter = null;
       try
       {
           // FileWriter without the append flag truncates the file, so it only ever holds one
           // timestamp instead of growing every five seconds.
           asyncTimeWriter  = new FileWriter(ASYNC_STAT_TIME_STAMP_FILE);
       }
       catch(IOException e)
       {
           System.out.println("[" + new Date() + "]" +
                              " ERROR: Could not open " + ASYNC_STAT_TIME_STAMP_FILE
                              + " for writing");
           try
           {
               rsAsyncStatsTerminator.shutDown();
               System.exit(rsAsyncStatsServer.CS_ERROR);
           }
           catch(Exception e1)
           {
               System.out.println("[" + new Date() + "]" +
                                  " ERROR: Could not shutdown server gracefully. Forcing shutdown");
               // The process exits whether or not shutDown succeeded, so an unwritable file always
               // stops the server.
               System.exit(rsAsyncStatsServer.CS_ERROR);
           }
       }
       // write the date and time stamp to this file
       try
       {
           if(asyncTimeWriter != null)
           {
               // The Date.toString text is written with no trailing newline, and close flushes it
               // to the file.
               asyncTimeWriter.write("" + new Date());
               asyncTimeWriter.close();
           }
       }
       catch(IOException e)
       {
           System.out.println("[" + new Date() + "]" +
                              " ERROR: Could not write to " + ASYNC_STAT_TIME_STAMP_FILE + ".");
           try
           {
               rsAsyncStatsTerminator.shutDown();
               System.exit(rsAsyncStatsServer.CS_ERROR);
           }
           catch(Exception e1)
           {
               System.out.println("[" + new Date() + "]" +
                                  " ERROR: Could not shutdown server gracefully. Forcing shutdown");
               System.exit(rsAsyncStatsServer.CS_ERROR);
           }
       }
   }
}
