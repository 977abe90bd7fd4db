package renroZo;

import com.ibm.CORBA.iiop.ORB;

import java.net.ServerSocket;
import java.net.Socket;

/**
 * The applet server: listens on the applet server port (1705 by default) and hands each applet or
 * command-line connection to its own rsAppletThread, which turns the rsAppletRequest objects it
 * reads into calls on the copy services server.
 */
public class rsAppletServer extends Thread {

  /**
   * Backlog of pending connections; the operating system may refuse further connects while twelve
   * are waiting.
   */
  private static final int  QUEUE_LENGTH = 12;

  private ORB                 orb;
  private int                 appletServerPort;
  private rsVSServer          vs;
  private rsTaskManager       taskManager;
  private int                 appletNumber;

  public rsAppletServer(ORB orb, int appletServerPort, rsVSServer vs,
                        rsTaskManager taskManager) {
    this.orb = orb;
    this.appletServerPort = appletServerPort;
    this.vs = vs;
    this.taskManager = taskManager;
  }

  public void run() {
    // Declared outside the loops so the catch below can close a socket accepted before the
    // failure.
    Socket theConnection = null;
    while (true) {
      try {
        // As in rsAppletStatusServerThread: if the port cannot be bound, wait ten seconds and
        // try again.
        ServerSocket appletServer = new ServerSocket(appletServerPort, QUEUE_LENGTH);
        System.out.println("rsAppletServer: Waiting for requests on port " + appletServerPort);
        while (true) {
          // Reset on every pass so a failed accept never closes the previous connection, which its
          // thread now owns.
          theConnection = null;
          try {
            theConnection = appletServer.accept();
            System.out.println("rsAppletServer: Connection established\n" + theConnection);
            // Each connection gets the next number, counting from 0; only this thread increments
            // it.
            new rsAppletThread(theConnection, orb, appletNumber++, vs, taskManager, this).start();
          } catch (Exception e) {
            if (theConnection != null) {
              try {
                theConnection.close();
              } catch (Exception closeException) {}
            }
          }
        }
      } catch (Exception e) {
        // Only socket creation lands here, because accept failures are caught inside; the loop
        // then retries after ten seconds.
        System.out.println("rsAppletServer: Error creating AppletServer socket...");
        try { Thread.sleep(10000); } catch (Exception eer1) {}
      }
    }
  }
}
