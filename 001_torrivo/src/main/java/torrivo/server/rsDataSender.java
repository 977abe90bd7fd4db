package torrivo.server;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;

/** This class is used to transport Java objects around to remote systems.
 * This class only operates on remote objects and uses the rsSenderThread class
 * to establish the respective sockets.
 */

public class rsDataSender
{
  // ******* CLASS VARIABLES
  /** This is the name of the remote server we want to connect to.  It should
   * be either a DNS name or an IP address string suitable for passing to
   * InetAddress.getByName().
   */
  private String strServerName;

  /** This is the port number of the remote server we want to connect to.  There
   * is no restriction on the value of this parameter, however it should be in
   * the range of 0 to 65535 inclusive.
   */
  private int iPortNumber;

  /** How long to take when attempting to setup a connection to a remote host
   * (in milleseconds).  Zero means we wait until the connector thread wakes us.
   */
  private int iConnectTimeOut;

  /** How long to wait for a response from a remote server (in milleseconds).
   * Zero indicates infinity.
   */
  private int iReadTimeOut;

  /** This is the flag we set when it is time to shutdown the connection
   * attempt.  If this goes true then the connection attempt will be closed.
   */
  private volatile boolean bShutdown;

  /** This is the status variable that is set to indicate our current state.
   * See the classes constants for more information on the different values.
   */
  private volatile short sStatus;

  /** This is the socket associated with our current connection.
   */
  private volatile java.net.Socket socLink;

  /** This is the input stream used for reading objects from the remote server.
   */
  ObjectInputStream oisRead;

  /** This is the output stream used for writing objects to the remote server.
   */
  ObjectOutputStream oosWrite;

  /** This is the thread that does socket connection establishment and error
   * handling for us.  This is also set to null when it terminates, since we
   * only have one connect() thread ever outstanding at any given time.
   */
  volatile rsSenderThread stThread;


  /** If the caller does not specify a connect() time-out value, we'll set this
   * to be the default value in milleseconds.
   */
  private static final int iDefaultConnectTimeOut = 15000;


  /** If the caller does not specify a read() time-out value, we'll set this to
   * be the default value in milleseconds.
   */
  private static final int iDefaultReadTimeOut = 600000;


  /** This is the initial state of a data sender object, and the state after
   * a connection is closed.
   */
  public static final short idle = 0x00;

  /** This is the phase of the sender indicating we're out there trying to
   * establish a connection and enter the "connected" state.
   */
  public static final short connecting = 0x01;

  /** This is the connected phase of the sender, indicating we're ready and
   * raring to send some data over to the other end.
   */
  public static final short connected = 0x02;

  /** This is the waiting phase of the requestor, and indicates that our thread
   * is sending a request and waiting for some data to return.
   */
  public static final short waiting = 0x03;

  /** This state indicates that a response was received from the remote
   * server.
   */
  public static final short ready = 0x04;


  // ******* CLASS METHODS

  /** Class constructor.  This merely declares all of our member variables.
   * In addition to the variables above, we also declare the following
   * variables initially to null.  They are reassigned when a connection is
   * established.
   *
   *    oisRead, oosWrite (local I/O streams)
   *    socLink (the current connection)
   *
   * @param strServerName is the name of the remote server we want to connect
   * to.  It should be either a DNS name or an IP address string suitable for
   * passing to InetAddress.getByName().
   * @param iPortNumber is the port number of the remote server we want to
   * connect to.  There is no restriction on the value of this parameter,
   * however if it exceeds the range of 0 to 65535 inclusive we'll have problems
   * realizing the connection.
   */
  public rsDataSender(String strServerName, int iPortNumber)
  {
    // Cache our host name and port.
    this.strServerName = strServerName;
    // The port is not validated here; an out-of-range value surfaces later as an exception from
    // the connect attempt.
    this.iPortNumber = iPortNumber;

    // Set our default connection time-out.  This is the maximum number of
    // milleseconds we have to wait for a connection to be established before
    // we bomb out.  Note that if this is zero we wait until the cows come home
    // (infinity).
    iConnectTimeOut = iDefaultConnectTimeOut;

    // Set the time-out for communication on the link (the time we have to wait
    // for a response from the remote server).  Note that zero indicates we
    // never time out.
    iReadTimeOut = iDefaultReadTimeOut;

    // Mark that we are not attempting a shutdown.
    bShutdown = false;

    // Set our initial state to idle.
    sStatus = idle;

    // Set our objects to null since we don't have a connection yet.
    socLink = null;
    // The streams stay null until connect() succeeds, and communicate() relies on connect() having
    // set them before it writes.
    oisRead = null;
    oosWrite = null;
    stThread = null;
  }


  /** Class destructor.  This is responsible for freeing all of our
   * references.  Note that we assume that the connection attempt will be
   * ceased immediately.
   */

  public void finalize ()
  {
    // Shutdown our object.
    shutdown();

    // Free our references.
    close();
  }


  /** Retrieves the server component of the destination for this data sender
   * object.
   *
   * @return Returns the name of the target host we want to connect to.
   */
  public String receiverName()
  {
    // rsDataOffloadThread synchronizes on this reference, so it must keep returning the same
    // String object for as long as this sender is in use.
    return (strServerName);
  }


  /** Retrieves the port number component of the destination for this object.
   *
   * @return Returns the port number that we are using to connect to the target
   * host.
  */
  public int portNumber()
  {
    return (iPortNumber);
  }


  /** Returns the amount of time we will wait for a connection to take place in
   * milleseconds.
   *
   * @return Returns the number of milleseconds we will wait before giving up on
   * an attempt to establish a connection.
   */
  public int connectTimeOut()
  {
    return (iConnectTimeOut);
  }


  /** Returns the amount of time we will wait for a response for a given
   * message (in milleseconds).
   *
   * @return Returns the number of milleseconds we will wait before giving up on
   * a response from a particular broadcast message.
   */
  public int responseTimeOut()
  {
    return (iReadTimeOut);
  }


  /** Returns the current state of the underlying connection.
   *
   * @return Returns one of the static state variables above.
   */
  public short status()
  {
    // Simply return the value of the I/O status vector.
    return (sStatus);
  }


  /** Sets a new amount of time (in milleseconds) that we will wait for a
   * connection to establish itself before we give up.  Note that if this value
   * is zero, we wait until the connector thread wakes us.
   *
   * @param iConnectTimeOut is the maximum number of milleseconds we will wait
   * for a connection to be establish, or a positive integer.
   */
  public synchronized void setConnectTimeOut(int iConnectTimeOut)
  {
    // Simply update our value.
    this.iConnectTimeOut = iConnectTimeOut;
  }


  /** Sets a new amount of time (in milleseconds) that we will wait for a
   * response after broadcasting a message.  Note that this value can be set to
   * zero to indicate we block indefinitely.
   *
   * @param iReadTimeOut is the maximum number of milleseconds we will wait for
   * a reply after sending a request over, or zero indicating we block forever.
   */
  public synchronized void setResponseTimeOut(int iReadTimeOut)
  {
    // Simply update our value.
    this.iReadTimeOut = iReadTimeOut;
  }


 /** This is the shutdown override.  We set a global shutdown bit that we use
   * to ensure we end the connection at the next available opportunity.
   */

  public void shutdown()
  {
    // Mark the shutdown bit so we don't keep retrying transmissions and the
    // protocol state machine knows to abort any processing.
    bShutdown = true;

    // Attempt to shutdown our connector thread.
    rsSenderThread stCurrent = stThread;
    // The volatile field is read once into a local, because connect() or close() may set it to
    // null between a test and the call.
    if (stCurrent != null) stCurrent.shutdown();

    // Close any open link so a blocked read is aborted.
    Socket socCurrent = socLink;
    // This runs without the object lock, because sendRequest holds that lock for its whole
    // exchange. Closing the socket makes a read blocked inside it throw, which releases the lock
    // so the notify below can proceed.
    try { if (socCurrent != null) socCurrent.close(); } catch (IOException e) { };

    // Notify anyone waiting on events that are handled by this object that we
    // are going down.
    synchronized (this)
    {
      // This ends a wait(iConnectTimeOut) in connect() early. connect() then finds no socket and
      // throws rsShutdownException, unless the connector has already recorded an error.
      notifyAll();
    }
  }


  /** This is the main communication driver that is order-dependent.  The caller
   * of this method is able to send over an arbitrary object and get any object
   * type in return.
   *
   * @param objRequest is the object that we will send over to the receiver.
   *
   * @return Returns the item in return from the sender, which may be of
   * arbitrary type, and the caller must test on the class to determine the
   * proper action.
   */
  public synchronized Object sendRequest (Object objRequest)
          throws Exception
  {
    // The lock is held for the whole connect, exchange and close sequence, so each request gets
    // its own connection. When an exception is thrown, close() is skipped here; the next connect()
    // sees a non-idle status and closes the old link first.
    Object objReturn;

    // Connect to the server.  Note that this throws an
    // rsShutdownException if we were shutdown.
    connect ();

    // Now that we're connected, fire off a communicate request.
    objReturn = communicate (objRequest);

    // If we got here, we were successful.  Close our connection since we are
    // now all done with it.
    close ();

    return (objReturn);
  }


  /** Attempts to open and establish a valid connection to the remote host.  We
   * reserve the right to flush any existing connection to accomodate this
   * request since we have an implied close operation that is best performed
   * syncronously.
   */

  public void connect()
          throws Exception
  {
    // socNew stays null when a shutdown was already flagged, so the code below throws
    // rsShutdownException without making any connection attempt.
    Socket socNew = null;
    // This stays null on a plain timeout, so the final else below reports rsTimeOutException
    // carrying the configured number of milliseconds.
    Exception excError = null;

    // Attempt to flush any existing connections.
    if (sStatus != idle)
      close();

    // If we previously were aborted, skip the connection attempt; we will
    // throw a shutdown exception below.
    if (bShutdown == false)
    {
    // Mark that we are now connecting to the remote server.  Note that we use
    // a synchronized block to make sure this update is atomic.
    synchronized (this)
    {
      // Mark that we're connecting to a remote server.
      sStatus = connecting;

      // Get a pointer to the address of the remote server to connect to.  Note
      // that we do this *before* spawning off the thread to do the connection
      // so we can throw any exceptions from here and have them be caught by the
      // caller.
      InetAddress inaServer = InetAddress.getByName(strServerName);

      // Set up a new sender thread to handle setting up the socket.  This is
      // basically a wrapper object that does not suffer exception nastyness
      // and that is timed by the wait/notify operation.
      stThread = new rsSenderThread(this, inaServer, iPortNumber);
      // The thread is started while this monitor is held. wait() releases the monitor, so other
      // synchronized calls can run during the connect window. A timeout of 0 waits until something
      // calls notify on this object.
      stThread.start();

      // Wait to see if we're able to get a connection (or whose fault it was
      // we didn't).  Note that if wait terminates early due to an interrupt we
      // let it fall through and check the socket anyway.
      try { wait(iConnectTimeOut); } catch (InterruptedException e) { }

      // Attempt to extract the socket.
      socNew = stThread.socket();

      // If we failed to obtain a valid connection, nuke our connector thread.
      // Note that the errorCondition() method will tell us if we had an
      // exception.
      if (socNew == null)
      {
        // Shutdown our thread and get any thread-level errors from it.
        stThread.shutdown ();
        // After a timeout this may be null, and so may the socket; the shutdown and timeout checks
        // below then decide which exception is thrown.
        excError = stThread.errorCondition ();
      } // END if we failed

      // Regardless of success or failure, flush our pointer to the send thread
      // object.  This ensures that only one connect() operation ever happens
      // at once.
      stThread = null;
    } // END Synchronized block
    } // END if we are not shutting down

    // If we were able to secure a connection, create our input/output streams.
    // Note that if we fail on any of these operations, we end up throwing
    // whatever exception that happens.
    if (socNew != null)
    {
      // Set our local receive timeout in milleseconds to ensure we don't wait
      // around forever.
      socNew.setSoTimeout(iReadTimeOut);

      // Attempt to obtain our I/O objects from the socket.  We always build
      // the write connection first.
      ObjectOutputStream oosWriteNew = new ObjectOutputStream(socNew.getOutputStream ());
      // The output stream must be built first. Constructing an ObjectOutputStream writes its
      // stream header, while constructing an ObjectInputStream blocks until the peer's header
      // arrives. Reversing the order can leave both ends waiting, limited only by the read timeout
      // set above.
      ObjectInputStream oisReadNew = new ObjectInputStream(socNew.getInputStream ());

      // If we got to here, make sure to obtain the proper lock and assign the
      // streams into our data objects so we don't get races.
      synchronized (this)
      {
        // The socket and both streams are assigned together under the lock, so a concurrent
        // close() never sees only part of the new connection.
        socLink = socNew;
        oisRead = oisReadNew;
        oosWrite = oosWriteNew;

        // Mark ourselves as ready to run.
        sStatus = connected;
      } // END Synchronized block

    } // END if we have a valid link

    // Otherwise, throw the connector's error, a shutdown exception, or a
    // time-out exception.
    else if (excError != null)
      throw excError;

    else if (bShutdown)
      throw new rsShutdownException(
                  "The connection attempt was terminated due to an InfoServer shutdown.");

    else
      throw new rsTimeOutException(
                  (short) 1,
                  "The connection attempt was terminated due to a time-out (" +
                      iConnectTimeOut + " msec).");
  }


  /** This is the pretty simple communication module.  We basially send the
   * message request over and get a reply in return.  This method will block
   * until it obtains an object it can return.  Note that if the socket times
   * out, we throw an exception.
   *
   * @param objRequest is the object that we will send over to the receiver.
   *
   * @return Returns the item in return from the sender, which may be of
   * arbitrary type, and the caller must test on the class to determine the
   * proper action.
   */
  public Object communicate (Object objRequest)
          throws Exception
  {
    // When shutdown is not flagged, the return value is whatever the peer sent, which may itself
    // be null.
    Object objReturn = null;

    // If we're not ready to roll, attempt to connect to the remote host and
    // set everything up for us to send commands over.
    if ((bShutdown == false) && (sStatus != connected))
      connect();

    // Mark that we are waiting on a receive from the connected host.  Note that
    // this is only the case for a very short period of time.
    synchronized (this)
    {
      // The status becomes waiting even before the write, and stays waiting if the write or the
      // read throws.
      sStatus = waiting;
    } // END Synchronized block

    // Ship our request out if we're not aborting.
    if (bShutdown == false)
      oosWrite.writeObject(objRequest);

    // Throw an object back in return if we're not shutting down.
    if (bShutdown == false)
    {
      // Read the reply from the remote server.
      objReturn = oisRead.readObject();

      // Update our status indicator so we'll know this was a successful
      // read request.
      synchronized (this)
      {
        // ready is set only after a complete object has been read; sendRequest then resets it to
        // idle through close().
        sStatus = ready;
      } // END Synchronized block
    } // END if we're not shutting down

    else
      throw new rsShutdownException(
                  "The connection attempt was terminated due to an InfoServer shutdown.");

    return (objReturn);
  }
  
  /** This is the routine that erases our current connection contents and
   * resets all state variables back to their initial state.  This keeps
   * session or session context from bleeding into a new connection attempt.
   */

  public synchronized void close()
  {
    // Try to close each of the I/O streams, ignoring any I/O errors.
    try { if (oisRead != null) oisRead.close(); } catch (IOException e) { };
    // Each close is attempted on its own, so an IOException from one stream does not keep the
    // socket from being closed.
    try { if (oosWrite != null) oosWrite.close(); } catch (IOException e) { };
    try { if (socLink != null) socLink.close(); } catch (IOException e) { };

    // Set our streams to null.
    oisRead = null;
    // Clearing these references puts the object back into its constructed state, and connect()
    // relies on this through its idle check.
    oosWrite = null;
    socLink = null;
    stThread = null;

    // Mark our state to reflect the fact that we're finished both for
    // reading as well as writing.
    sStatus = idle;
  }
} /** END rsDataSender */
