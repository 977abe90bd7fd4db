package renroZo;

/**
 * Started by the applet status server: checks every 90 seconds that the copy services server
 * still answers, and reports when contact is lost and when it comes back.
 */
class rsAppletMonitorThread extends Thread {

  private rsVSServer vs;

  rsAppletMonitorThread(rsVSServer vs) {
    this.vs = vs;
    // As a daemon, this thread does not keep the JVM running.
    setDaemon(true);
  }

  public void run() {
    int connectionAttempts = 0;  // consecutive failed attempts to reach the server
    while (true) {
      try {
        // The sleep comes first, so the first heartbeat is sent 90 seconds after start.
        Thread.sleep(90000);
        vs.heartBeat();
        // The restored message only appears if the lost message was logged, which takes two or
        // more failures.
        if (connectionAttempts > 1) {
          rsCommon.timeStamp("rsAppletMonitorThread: Contact with server restored");
        }
        connectionAttempts = 0;
      } catch (InterruptedException e) {
        // Interrupting the thread is the only way to end it.
        return;
      } catch (Exception e) {
        // Failed to reach the server twice in succession
        if (++connectionAttempts == 2) {
          rsCommon.timeStamp("rsAppletMonitorThread: Lost contact with server");
        }
      }
    }
  }
}
