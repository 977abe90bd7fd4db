/*
 * Runs syncTasks on the given task manager on its own thread. On any exception it casts the
 * manager to rsTaskManagerImpl, calls syncTaskDoneWithError on it, and logs the failure.
 */
package renroZo;

class rsBackupResync extends Thread {
  private rsTaskManager taskManager;
  private rsTaskManager altTaskManager;
  private String serverName;

/**
 * Constructor for this utility class.
 */
  public rsBackupResync(String serverName, rsTaskManager taskManager, rsTaskManager altTaskManager) {
    this.serverName = serverName;
    this.taskManager = taskManager;
    this.altTaskManager = altTaskManager;
  }

/**
 * Start function for thread
 */
  public void run() {
    try {
      // Any exception is caught here, so it never escapes the thread.
      taskManager.syncTasks();
    } catch (Exception ex) {
      ((rsTaskManagerImpl)taskManager).syncTaskDoneWithError();
      ex.printStackTrace();
      System.out.println("rsVSServer: Tasks failed to synchronize with alternate server");
    }
    return;
  }

}
