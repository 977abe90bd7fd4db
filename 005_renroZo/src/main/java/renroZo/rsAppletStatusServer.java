/*
 * Thread that starts an applet monitor and then one rsAppletStatusServerThread per configured
 * status port, waiting for all of them before run returns. A port's index in the array selects its
 * protocol number. Each listener receives this server, through which getAppletNumber hands out
 * increasing numbers.
 */
package renroZo;

import com.ibm.CORBA.iiop.ORB;

import java.net.Socket;

public class rsAppletStatusServer extends Thread {
  private ORB                         orb;
  private rsVSServer                  vs;
  private rsTaskManager               taskManager;
  private int[]                       appletStatusPort;
  private rsAppletStatusServerThread[]   threads;
  private int                         appletNumber;

  public rsAppletStatusServer(ORB orb, int[] appletStatusPort, rsVSServer vs,
			      rsTaskManager taskManager) {
    this.orb = orb;
    // Copied so the caller's array can change without affecting the listeners.
    this.appletStatusPort = new int[appletStatusPort.length];
    for (int i = 0; i < appletStatusPort.length; i++) {
      this.appletStatusPort[i] = appletStatusPort[i];
    }
    this.vs = vs;
    this.taskManager = taskManager;
  }

  public synchronized int getAppletNumber() {
    // Synchronized so two listeners never get the same number; successive calls return 0, 1, 2 and
    // so on.
    return appletNumber++;
  }

  public void run() {
    // Create and start the applet monitor for the VS server object
    new rsAppletMonitorThread(vs).start();
    System.out.println("rsAppletStatusServer: Applet Monitor started successfully");

    Socket server = null;
    int[] protocol;

    // At most two ports are used. With three ports the third is ignored, with one only protocol 0
    // runs, and with none run returns before starting any listener.
    if (appletStatusPort.length > 2) {
      System.out.println("rsAppletStatusServer: Warning: More protocols " +
			 "specified than known");
      protocol = new int[2];
    } else if (appletStatusPort.length == 2) {
      protocol = new int[2];
    } else if (appletStatusPort.length > 0) {
      protocol = new int[appletStatusPort.length];
    } else {
      System.out.println("rsAppletStatusServer: No protocols specified");
      return;
    }

    switch (protocol.length) {
    // Protocol numbers equal their index, so port entry 0 serves protocol 0 and entry 1 serves
    // protocol 1.
    case 2 : protocol[1] = 1;  // Falls through to case 1
    case 1 : protocol[0] = 0;
    }

    // Create the servers that will handle the incoming connections
    try {
      threads = new rsAppletStatusServerThread[protocol.length];
      for (int i = 0; i < threads.length; i++) {
	// A negative port leaves that slot null, and the join loop skips the same slots.
	if (appletStatusPort[i] < 0) {
	  continue;
	}
	threads[i] = new rsAppletStatusServerThread(protocol[i],
						    appletStatusPort[i],
						    vs, taskManager, this);
	threads[i].start();
      }

      // Wait for the servers to complete
      for (int i = 0; i < threads.length; i++) {
	if (appletStatusPort[i] < 0) {
	  continue;
	}
	threads[i].join();
      }
    } catch (Exception e) {
      System.out.println("rsAppletStatusServer: Could not start all of the " +
			 "applet status servers");
    }
  }
}
