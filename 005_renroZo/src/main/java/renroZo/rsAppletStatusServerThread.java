/*
 * Accepts connections on one port in an endless loop and hands each socket to a new
 * rsAppletStatusThread, passing the protocol, an applet number from the shared
 * rsAppletStatusServer, and the shared vs and taskManager. If the listening socket cannot be
 * created, it waits ten seconds and tries again.
 */
package renroZo;

import java.net.ServerSocket;
import java.net.Socket;

class rsAppletStatusServerThread extends Thread {

  private rsVSServer        vs;
  private rsTaskManager     taskManager;
  private rsAppletStatusServer as;
  /**
   * Backlog given to ServerSocket: pending connections beyond this may be refused.
   */
  private static final int  QUEUE_LENGTH = 12;
  private ServerSocket      appletStatus;
  private int               appletStatusPort;
  private String            threadName;
  private int               protocol;
  
  public rsAppletStatusServerThread(int protocol, int appletStatusPort,
      rsVSServer vs, rsTaskManager taskManager, rsAppletStatusServer as) {    
    this.protocol = protocol;
    // Protocol is zero-based, so protocol 0 is logged as "Protocol 1".
    this.threadName = new String("rsAppletStatusServer, Protocol " +
      Integer.toString(protocol + 1) + ": ");
    this.appletStatusPort = appletStatusPort;
    this.vs = vs;
    this.taskManager = taskManager;
    this.as = as;
  }

  public void run() {
    Socket theConnection = null;
    while(true) {
      try {
        appletStatus = new ServerSocket(appletStatusPort, QUEUE_LENGTH);
        System.out.println(threadName + 
          "Waiting for requests on port " + appletStatusPort);

        while(true) {
          // Cleared each pass so a failed accept never closes the previous connection, which now
          // belongs to its own thread.
          theConnection = null; 
          try {
            theConnection = appletStatus.accept();
            System.out.println(threadName + 
              "Connection established\n" + theConnection); 
            //  Start APT (Applet Processing Thread)
            rsAppletStatusThread r = new rsAppletStatusThread(
                theConnection, protocol, as.getAppletNumber(), vs, taskManager, as);
            r.start();
          } catch (Exception e) {
            // Only set when accept succeeded but handing off failed; the socket is closed and the
            // listener keeps accepting.
            if (theConnection != null) { 
              try { 
                theConnection.close(); 
              } catch (Exception closeException) {}
            }
	  }
        }
      } catch(Exception closeException) {
        System.out.println(threadName +
          "Error creating AppletStatusServer socket...");
        // Ten-second pause before retrying socket creation.
        try { Thread.sleep(10000);} catch (Exception eer1) {}
      }
    }
  }
}
