/*
 * Accepts intranode sessions in a loop and hands each positive session id to a new rsServerThread
 * in one thread group. run() waits up to serverTimeOut() ms for each accept, so shutdown() and
 * restart() take effect only when a wait returns. A restart resets the status and loops again,
 * while a shutdown ends run(). An accept failure is reported to the info provider and retried a
 * second later.
 */
package torrivo.server;

/**
 * The <CODE>rsServerLink</CODE> class accepts the intranode sessions of
 * the information server and starts a server thread for each of them.
 * Its accessors follow <CODE>rsDataReceiver</CODE>.
 */
class rsServerLink
implements Runnable
{
  private rsInfoProvider      iprCallBack;
  private rsProgressManager   rpmProgress;
  private rsIntranodeServer_J nsIntranode;
  private int                 iPortNumber;
  private int                 iQueueLength;
  private int                 iRespawnCnt;
  private int                 iServerTimeOut;

  // status of the link, values as in rsDataReceiver
  int iStatus;

  /**
   * Volatile so that the accepting thread sees a change made by shutdown() or restart() on another
   * thread without taking the lock.
   */
  private volatile boolean bShutdown;
  private volatile boolean bRestart;

  rsServerLink (rsInfoProvider iprCB , rsProgressManager rpmIn , rsIntranodeServer_J nsIn ,
                int iPort , int iQueue , int iRespawnCntIn)
  {
    iprCallBack = iprCB;
    rpmProgress = rpmIn;
    nsIntranode = nsIn;
    iPortNumber = iPort;
    iQueueLength = iQueue;
    iRespawnCnt = iRespawnCntIn;
    iServerTimeOut = 60000;
    iStatus = rsDataReceiver.status_ok;
    bShutdown = false;
    bRestart = false;
  }

  public final int portNumber () { return iPortNumber; }
  public final int queueLength () { return iQueueLength; }
  public final int serverTimeOut () { return iServerTimeOut; }
  public final boolean isRestartOn () { return bRestart; }
  public final boolean isShutdownOn () { return bShutdown; }
  public final int status () { return iStatus; }

  final rsInfoProvider infoProvider () { return iprCallBack; }
  final rsProgressManager progressProvider () { return rpmProgress; }

  public void setPortNumber (int iPort) { iPortNumber = iPort; }
  public void setQueueLength (int iQueue) { iQueueLength = iQueue; }
  public synchronized void setServerTimeOut (int iTimeOut) { iServerTimeOut = iTimeOut; }

  public synchronized void shutdown () { bShutdown = true; }

  // restart after the current wait ends
  public synchronized void restart () { bRestart = true; }

  public void run ()
  {
    // Created once per run(), so a restart reuses the group and iNm keeps counting, and session
    // threads are never numbered twice.
    ThreadGroup tgGroup = new ThreadGroup("rsServerLink-" + iRespawnCnt);
    int iNm = 0;

    do
     {
      bRestart = false;
      iStatus = rsDataReceiver.status_ok;
      while (!bShutdown && !bRestart)
       {
        try
         {
          int iSession = nsIntranode.accept_session(iServerTimeOut);
          // Only a positive session id starts a thread, and none starts once shutdown is set, even
          // if the session was accepted.
          if (iSession > 0 && !bShutdown)
           new rsServerThread(this , nsIntranode , iSession , tgGroup , ++iNm).start();
         }
        catch (Exception ex)
         {
          // The accept bit stays set until the next restart resets the status; the one-second
          // sleep keeps a failing accept from spinning.
          iStatus |= rsDataReceiver.status_accept;
          iprCallBack.errorNotification(rsDataReceiver.status_accept , ex);
          try {Thread.sleep(1000l);}
          catch (InterruptedException ie) {}
         }
       }
     }
    while (bRestart && !bShutdown);
  }
}
