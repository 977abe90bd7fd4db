package torrivo.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/** This class is used to wrap up the Socket class so we get a timed connection
 * operation and we don't suffer annoying exception handling problems.  We
 * force the socket to be valid or null.
 */

class rsDataThread extends java.lang.Thread
{
  /** This is the data link object that spawned us.
   */
  private rsDataLink dlParent;

  /** This is the socket that we allocate on behalf of the class.  This should
   * be based on the following:
   *
   *    ip address
   *    port number
   *
   * and of course, we will not connect if some of the information is suspect,
   * such as the host not being available, etc.
   */
  private java.net.Socket socLink;

  /** This is the address we want to connect to.
   */
  private java.net.InetAddress inaServer;

  /** This is the port we want to connect to.
   */
  private int iPort;

  /** This is set to true if we are aborted.  If we are in the process of
   * trying to connect, we can be aborted.
   */
  private boolean bShutdown;

  /** If an exit with an error occurs, this exception holds it.
   */
  private Exception excErr;


  /** This is the class constructor that makes sure we create a particular
   * connection using the given information.
   *
   * @param dlParent is the parent object that is expecting us to run.
   * @param inaServer is the address of the remote system.
   * @param iPort is the remote port to connect to.
   */

  rsDataThread (rsDataLink dlParent,
                java.net.InetAddress inaServer,
                int iPort)
  {
    // Save our parent object reference for later.
    this.dlParent = dlParent;

    // Clear our socket reference so we have a sane initial value that's not
    // dependent on the thread running.
    socLink = null;

    // Set our server and port, so we may begin our connect operation.
    this.inaServer = inaServer;
    // An out-of-range port is rejected by the Socket constructor in run(); that exception is
    // caught there and becomes errorCondition().
    this.iPort = iPort;

    // Clear our shutdown bit, which is used to abort this particular
    // connection attempt if the time-out period is exceeded.
    bShutdown = false;

    // Nuke any existing error condition we may previously have had.
    excErr = null;
  }


  /** This method retrieves the connected socket or null if we had to bomb out
   * for some reason (e.g. time-out, host down, nothing listening there,
   * whatever).  This should be the first thing the parent invokes to determine
   * whether the connection actually occurred.
   *
   * @return Returns the socket we allocated or null if one could not be made.
   */

  public java.net.Socket socket()
  {
    // Simply return our connected socket.
    return (socLink);
  }


  /** After a call to "run", we will have an exception or a valid socket.  The
   * only case we do not actually get either is if we were shutdown.
   *
   * @return Returns a reference to the exception that terminated the
   * connection attempt, or null if there was none.
   */
  public java.lang.Exception errorCondition ()
  {
    // Simply return our exception reference.
    return (excErr);
  }


  /** Marks this connection attempt as aborted.
   */

  public synchronized void shutdown()
  {
    // Synchronized so this flag is ordered against the check in run(). If it is set before that
    // check, run() discards the socket; if it is set after, the socket stays available through
    // socket().
    bShutdown = true;
  }


  /** We start a socket connect operation, and signal any thread waiting on
   * us when it completes, unless we were shut down.
   */

  public void run()
  {
    // The Socket constructor has no timeout of its own, so any time limit has to be enforced by
    // whoever waits on this attempt.
    try
    {
      // Attempt to open the socket.
      socLink = new java.net.Socket(inaServer, iPort);

      // Lock ourselves so checking the shutdown bit and waking any waiting
      // thread happen atomically.
      synchronized (this)
      {
        // If a shutdown was called, nobody will want this socket, so we close
        // it and do not wake anyone.
        if (bShutdown == true)
        {
          // Nobody will collect the socket after a shutdown, so it is closed here and socket()
          // returns null.
          socLink.close();
          // With the socket null and no error stored, an aborted attempt reports neither a socket
          // nor an exception.
          socLink = null;
        } // End if we detect a shutdown is in progress

        else
        {
          // Wake up the thread that can ask about our connected status.
          notifyAll();
        }
      } // End Synchronized block
    } // END try

    catch (Exception excErr)
    {
      // Grab our lock, set the exception, and then wake up any waiting thread
      // to deal with the error unless we were shut down.
      synchronized (this)
      {
        // Take care of the socket that we might have created that may or may
        // not exist (since an exception can occur anywhere).
        try { if (socLink != null) socLink.close(); } catch (IOException e) { };
        // The error is recorded even after a shutdown, when no notify is sent. this.excErr is
        // needed because the catch parameter has the same name. It is assigned inside the same
        // synchronized block as the notify, so a thread woken on this monitor can continue only
        // after the block ends.
        socLink = null;

        // Wake up the waiting thread so it knows we exited.
        if (bShutdown == false)
          notifyAll();

        // Record the error condition that occurred on the connection request.
        this.excErr = excErr;
      } // END Synchronized block
    } // END catch
  } // END run
} // END rsDataThread
