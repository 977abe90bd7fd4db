package torrivo.server;

import torrivo.info.rsPerfStats;

/** This class handles offloading data to receivers by creating a separate
 * thread.  This allows the main monitor thread and the stats gathering thread
 * to keep working while the other thread waits for the receiver process to
 * accept the data.  Each data offload thread goes down with the receiving
 * thread to which it is linked.
 */

class rsDataOffloadThread extends Thread
{
    /** The receiver entry to which we are offloading data to. */
    rsReceiverEntry reTarget;

    /** The wrapper for the performance statistics we are setting over. */
    rsPerfStats rpsPayload;

    /** The log object to use when displaying messages. */
    rsLogger logObj;

    /** The maximum number of times we will retry a connection to a remote
     * receiver.
     */
    int iMaxRetries;

    /** The exception that occurred during our attempt to send the data over,
     * if any.  If this is non-null, then we had a failure.
     */
    Exception excError;

    /** When this flag goes true, it means we are asking the thread to
     * terminate itself.
     */
    volatile boolean bShutdown;


    /** The default maximum number of retries. */
    private static final int DEFAULT_MAX_RETRIES = 2;

    /** The number of seconds to wait between connection attempts. */
    private static final int DEFAULT_WAIT_TIME = 30;


    /** Class constructor.
     *
     * @param strName is the name of the data offload thread.  We recommend
     * that this is the same name of the servlet/receiver, since we guarantee
     * uniqueness between servlets and receivers.
     * @param rtgParent is the thread group in which we reside.
     * @param logParent is the log we should write messages to.
     * @param reTarget is the parent receiver entry to send over.
     * @param rpsPayload is the raw performance stats we need to send over.
     */
    public rsDataOffloadThread(String strName, ThreadGroup rtgParent,
                               rsLogger logParent, rsReceiverEntry reTarget,
                               rsPerfStats rpsPayload)
    {
      // Call our parent's constructor, see above.
      super(rtgParent, strName);

      // Save our log for later.
      this.logObj = logParent;

      // Set our connection variables.
      this.reTarget = reTarget;
      // The payload is not checked here; a null payload, or one whose four sections are all null,
      // makes run() return without sending or logging.
      this.rpsPayload = rpsPayload;
      // A retry limit of 2 means up to 3 send attempts, because offloadData counts iRetries from 0
      // up to and including the limit, with at most 2 waits of 30 seconds between them.
      this.iMaxRetries = DEFAULT_MAX_RETRIES;

      // By definition, we have no error now since the thread has not run yet.
      excError = null;

      // Start off in a working state (i.e. shutdown flag is false).
      bShutdown = false;
    }


    /** Returns the maximum number of retries for the data offload thread.
     *
     * @return Returns a non-negative integer indicating the number of times we
     * should attempt to contact the remote server.
     */
    public final int getMaxRetries()
    {
      // Simply return the maximum number of retries.
      return iMaxRetries;
    }


    /** Returns the receiver entry that is currently being serviced by this
     * thread.
     *
     * @return Returns the receiver entry target of our offload message.
     */
    public final rsReceiverEntry getReceiverEntry()
    {
      // Simply return the parent receiver entryref.
      return reTarget;
    }


    /** Returns the error condition (if any) that occurred when we attempted to
     * send over our data.  If null, no error occurred (this is the default).
     *
     * @return Returns null if no error occurred, or an exception that occurred
     * at some point.
     */
    public Exception getErrorCondition()
    {
      // Simply return our reference to any exception that occurred in "run".
      return excError;
    }


    /** Sets the maximum number of times we should try to contact the receiving
     * application before reporting an error.  The default is two in the event
     * the first transfer failed.  If this is set to zero, no retries are
     * executed.
     *
     * @param iMaxRetries is a non-negative integer indicating the number of
     * times we should attempt to contact the remote server.
     */
    public synchronized void setMaxRetries(int iMaxRetries)
    {
      // Simply update the value of this field.
      this.iMaxRetries = iMaxRetries;
    }


    /** Asks the receiver thread to shutdown.  Note that this also ends the
     * underlying connection that it is handling.  This method is intended to
     * be called when the InfoServer is going down, not when the receiver is
     * going out of service.
     */
    public synchronized void shutdown()
    {
      // Set our flag to let the rest of the world know that we're going down.
      bShutdown = true;

      // If we have valid references, signal shutdown of the sender.
      if ((reTarget != null) && (reTarget.getSender() != null))
        reTarget.getSender().shutdown();

      // Wake up the main thread if it is sleeping.
      notifyAll();
    }


    /** This method is called when the thread is started to begin the
     * execution of our offload process.
     */
    public void run()
    {
      // iErrorCount is read before taking the sender lock and iNewErrorCount after it, so a change
      // between the two shows that another offload to this receiver failed while this thread was
      // queued.
      int iErrorCount = 0, iNewErrorCount = 0;
      boolean bIsConfigChanges;

      // Check to make sure we were given valid garbage to process, otherwise
      // we have nothing to do!
      if ((reTarget == null) || (reTarget.getSender() == null) ||
          (rpsPayload == null) ||
          ((rpsPayload.getConfigChanges() == null) &&
           (rpsPayload.getRankStats() == null) &&
           (rpsPayload.getVolStats() == null) &&
           (rpsPayload.getPPRCStats() == null)))
        return;

      // Check and see if we're sending over a configuration change.  If we
      // are, we display different messages, and we never short-circuit the
      // send over.  Other data is short-circuited if the receiver failed
      // while we were waiting for the sender lock.
      bIsConfigChanges  = (rpsPayload.getConfigChanges() != null);
      // This snapshot must come before the synchronized block below. The lock is the String
      // returned by receiverName(), so only threads using the same rsDataSender instance queue on
      // it; equal host names held in distinct String objects do not share the lock.
      iErrorCount = reTarget.getErrorCount ();

      // Issue the request.  We will wait for the response before we return.
      // Note that we lock the mutex of the sender in this case.  The reason
      // for this is that we prevent any race conditions that may occur between
      // the previous if-test and our sending of the message.
      synchronized (reTarget.getSender().receiverName ())
      {
        // Check and see if we already know that we have a poor receiver.  If
        // we do, and this is not a configuration change, short circuit the
        // send and just log the failure.
        iNewErrorCount = reTarget.getErrorCount ();

        // Configuration changes are always sent, even after a failure elsewhere; only other
        // payloads are skipped when the error count moved while waiting.
        if ((bIsConfigChanges == false) && (iNewErrorCount != iErrorCount))
        {
          String strMsg = rsInfoServer.getText(
                                        "MSG_1304",
                                        reTarget.getName(),
                                        "Short-circuited due to prior failure.");

          // The same message is logged twice, once with first argument 0 and once with 1, as in
          // the other outcome paths below.
          logObj.addLogEntry((short) 0, 'E', strMsg);
          logObj.addLogEntry((short) 1, 'E', strMsg);
        }

        // Otherwise, try to send the data over.
        else
          offloadData ();
     } // END Synchronized block
  } // END run


  /** This private method is invoked by the run method above to ship the actual
   * data over.  Note that this is ugly, but it functions as a way to easily
   * restructure and reorganize code when necessary.
   */
  private void offloadData()
  {
    // Create variables to hold the data offload parameters.
    rsDataSender rdsTransport;
    Object objSend;
    // This local shadows the field and is copied once, so a setMaxRetries call made during the
    // loop does not change the number of attempts in this run.
    int iRetries, iMaxRetries;
    String strName, strMsg;
    boolean bIsConfigChanges;
    Exception excLocError = null;

    // Set our initial state.
    excLocError = null;
    objSend = null;
    iRetries = 0;

    // Grab pointers to our objects we're sending over.
    rdsTransport = reTarget.getSender();
    // The whole rsPerfStats wrapper is sent as one object, whichever of its sections are set.
    objSend = rpsPayload;

    // Get our local values for the maximum number of retries and the
    // human-readable string composed of the receiver IP/FQDN.  Note that if we
    // are transferring configuration changes we get a different message so we
    // know this is an important case.  Note that we do *not* lock the mutexes
    // here because we assume we came to this method with the appropriate lock.
    iMaxRetries = this.iMaxRetries;
    strName = reTarget.getName ();

    // This gives the same result as the flag computed in run(), because the payload is the same
    // object.
    bIsConfigChanges = (rpsPayload.getConfigChanges() != null);

    // Start attempting to copy the data over to the server.
    while ((bShutdown == false) && (iRetries <= iMaxRetries))
    {
      // A normal return from sendRequest leaves excLocError null and leaves the loop. The reply
      // object is not inspected.
      try
      {
        // Clear any error from a previous iteration.
        excLocError = null;

        // If we are not shutting down, issue a sendRequest().
        if (bShutdown == false)
          rdsTransport.sendRequest(objSend);

        // No exception, so we are done.
        break;
      } // END try

      // Catch any exceptions that were raised by the sendRequest operation.
      // We must quick evaluate the exception object to make sure we should
      // retry at all.
      catch (Exception excErr)
      {
        // The exception is kept across the increment below, so when the last attempt fails, or a
        // shutdown stops the loop, it decides the failure branch after the loop.
        excLocError = excErr;

        // Check the exception object we have here.  If we loop, we only wait
        // if the retry count is not too large.
        if (excLocError != null)
        {
          // Only wait if we're not shutting down and our retry count was not
          // too big.  We must prevent terminated operations from waiting on a
          // connection attempt.
          if ((bShutdown == false) && (iRetries < iMaxRetries))
          {
            // Check and display the appropriate message given the value of our
            // configuration changes flag.
            if (bIsConfigChanges == false)
            {
              // The wait time in this message is in seconds, matching the wait() below, which
              // converts it to milliseconds.
              logObj.addLogEntry((short) 0, 'E',
                             rsInfoServer.getText (
                                     "MSG_3307",
                                     strName, String.valueOf(DEFAULT_WAIT_TIME),
                                     excLocError.toString()));
            } // END if configuration changes are not specified

            else
            {
              logObj.addLogEntry((short) 0, 'E',
                             rsInfoServer.getText (
                                     "MSG_3309",
                                     strName, String.valueOf(DEFAULT_WAIT_TIME),
                                     excLocError.toString()));
            } // END else we are processing a configuration change

            // Sleep a wait before we loop again.  If for any reason our thread
            // is interrupted during this wait, we simply loop again.
            try
            {
              // The wait uses this object's monitor, so shutdown(), which calls notifyAll() under
              // the same lock, ends the wait early and the loop condition then stops further
              // attempts.
              synchronized (this)
              {
                // 30 * 1000 = 30000 ms. A timeout, an early notify and an interrupt are all
                // treated the same way: the retry counter is still incremented and the loop
                // re-checks its condition.
                wait(DEFAULT_WAIT_TIME * 1000);
              }
            } // END try
            catch (InterruptedException e) { }

          } // END if shutdown and retry count exceeds maximum

        } // END if we anticipated an exception, check if we should retry

      } // END catch (exception was thrown from sendRequest)

      // Add our number of retries by one.
      iRetries++;

    } // END while shutdown and retry count is exceeeded

    // Check to see if we were successful and log the outcome.  If no error
    // condition was recorded, we treat the offload as successful.
    if ((excLocError == null) && (logObj != null))
    {
      // Configuration changes use their own message codes, so their outcomes can be told apart in
      // the log.
      if (bIsConfigChanges == false)
      {
        strMsg = rsInfoServer.getText ("MSG_3304", strName);
      } // END if we are not transferring configuration changes

      else
      {
        strMsg = rsInfoServer.getText ("MSG_3308", strName);
      } // END else

      // Display the appropriate message.
      logObj.addLogEntry((short) 0, 'I', strMsg);
      logObj.addLogEntry((short) 1, 'I', strMsg);
    } // END if success

    else if (logObj != null)
    {
      if (bIsConfigChanges == false)
      {
        // getMessage() may return null for some exceptions, and that value is passed to the
        // message text as it is.
        strMsg = rsInfoServer.getText ("MSG_1304", strName,
                                       excLocError.getMessage());
      } // END if we are not transferring configuration changes

      else
      {
        strMsg = rsInfoServer.getText ("MSG_1305", strName,
                                       excLocError.getMessage());
      } // END else

      // Display the error message.
      logObj.addLogEntry((short) 0, 'E', strMsg);
      logObj.addLogEntry((short) 1, 'E', strMsg);
    } // END else we failed

    // Assign the error condition.
    synchronized (this)
    {
      // The error is stored before markOffloadSuccessful is called, so a caller reacting to that
      // mark can already read it through getErrorCondition().
      excError = excLocError;
    } // END Synchronized block

    // Mark the results as success or failure.
    reTarget.markOffloadSuccessful (excLocError == null);

    // If we were sending over configuration changes that are no longer
    // active, then shutdown the data sender since we are done with it.
    if (bIsConfigChanges && (rpsPayload.getConfigChanges().isActive() == false))
      rdsTransport.shutdown ();
  } // END offloadData
} // END rsDataOffloadThread
