package torrivo.server;

import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * <p>
 * rsDataLink is a class that establishes a network connection with
 * another application and exchanges two Object instances between
 * systems, using <b>Object Serialization</b>.  It is intended to be
 * used for bi-directional data exchange between two java applications
 * executing on different hosts.<br>
 * <br>
 * The data trade is managed through a single asynchronous executing thread -
 * rsDataLink::run().  The API for interactions with each individual
 * rsDataLink object is held <b>synchronized</b> and exposed through the
 * various public methods.
 * </p>
 * <p>
 * The data exchanged is in the form of any Object instance which meets
 * the Serializable interface.<br>
 * <br>
 * rsDataLink does not take any action upon the connection information or
 * the exchange information sent.<br>
 * </p>
 * <p>
 * This class performs the establishment of a socket connection with 
 * another system, passing an object to it, and waiting for a reply, all
 * asynchronously via a worker thread.  The public methods simply maintain
 * allocation of the class and monitor its progress.
 * </p>
 * <p>
 * Public Methods (in order of expected use):<br><br>
 * <table>
 *   <tr><th colspan=2 bgcolor=pink>Data Members and Construction</th></tr>
 *   <tr valign=top><td>
 *   rsDataLink(<b>String</b>, <b>int</b>)<br>
 *   rsDataLink(<b>InetAddress</b>, <b>int</b>)<br>
 *   finalize()
 *   </td><td>
 *   Class constructor and destructor requiring the following:<br>
 *   <u>Class Constructor:</u> Host name or address of the receiver and
 *   port number.<br>
 *   <u>Finalize:</u> Finalize method to be called for garbage collection.
 *   </td></tr>
 *   <tr><th colspan=2 bgcolor=pink>Informational</th></tr>
 *   <tr><td>
 *   receiverName()
 *   </td><td>
 *   Returns the name of the host to which data is being sent.
 *   </td></tr>
 *   <tr><td>
 *   portNumber()
 * </td><td>
 *   Returns the port number to which communication will be made.
 *   </td></tr>
 *   <tr><td>
 *   connectTimeOut()
 * </td><td>
 *   Returns the length of time that connection attempts will
 *   be made before abandoning an attempt.
 *   </td></tr>
 *   <tr><td>
 *   responseTimeOut()
 * </td><td>
 *   Returns the length of time that data transfers will
 *   be made before abandoning an attempt.
 *   </td></tr>
 *   <tr><td>
 *   setConnectTimeOut()
 *   </td><td>
 *   Sets the length of time that connection attempts will
 *   be made before abandoning an attempt.
 *   </td></tr>
 *   <tr><td>
 *   setResponseTimeOut()
 * </td><td>
 *   Sets the length of time that data transfers will
 *   be made before abandoning an attempt.
 *   </td></tr>
 *   <tr><td>
 *   hasReceiverResponded()
 * </td><td>
 *   Indicates to the calling thread whether the receiver has
 *   generated a response that needs to be retrieved, or if
 *   an error has occurred in the dialog.
 *   </td></tr>
 *   <tr><td>
 *   status()
 * </td><td>
 *   Returns the current processing status of rsDataLink.
 *   </td></tr>
 *   <tr><td>
 *   errorCode()
 * </td><td>
 *   Returns the current error code of rsDataLink.
 *   </td></tr>
 *   <tr><td>
 *   errorMessage()
 * </td><td>
 *   Returns the text of the exception that caused the last error.
 *   </td></tr>
 *   <tr><th colspan=2 bgcolor=pink>Controls</th></tr>
 *   <tr><td>
 *   startListening()
 * </td><td>
 *   Callable from the other thread, this causes rsDataLink to
 *   prepare to accept any data transfer requests that may occur.
 *   </td></tr>
 *   <tr><td>
 *   clearResponse()
 * </td><td>
 *   Since rsDataLink is cycled through request->wait->process
 *   ->response->request..., each response must be retrieved
 *   to allow it to continue operation for yet another request-
 *   response pair.
 *   </td></tr>
 *   <tr><td>
 *   sendRequest()
 * </td><td>
 *   Accepts an object which must meet the <b>Serializable</b>
 *   java interface and sends it to the receiver for processing.
 *   </td></tr>
 *   <tr><td>
 *   response()
 * </td><td>
 *   Accepts a response back from the receiver, and flushes the
 *   retained information from the connection.<br>
 *   It is legal but unnecessary to check if the receiver has
 *   responded prior to calling this method.
 *   </td></tr>
 *   <tr><td>
 *   stopListening()
 * </td><td>
 *   Halts listening activity from the worker thread.  No 
 *   further activity occurs until startListening() is issued
 *   again.
 *   </td></tr>
 * </table>
 * </p>
 * 
 * @see        torrivo.server.rsDataThread
 */
public class rsDataLink implements Runnable
{
	/**
	 * <p>
	 * Hostname machine which is to receive the data
	 * </p>
	 */
	private String strServerName;

   /**
    * <p>
    * Port number of the machine handling request streams.
    * </p>
    */
   private int iPortNumber;

   /**
    * <p>
    * Internet address used for connecting.
    * </p>
    * @see #strServerName
    */
   private InetAddress inaServer;

   /**
    * <p>
    * Holds the amount of time in milliseconds for which
    * a connection attempt is authorized to wait before
    * being abandoned.
    * </p>
    */
   private int iConnectTimeOut;
   
   /**
    * <p>
    * Holds the amount of time in milliseconds for which
    * a data reception attempt is authorized to wait before
    * being abandoned with an error message.
    * </p>
    */
   private int iReadTimeOut;
   
   /**
    * <p>
    * Error code set by the worker thread to indicate the
    * particular type of error condition which was encountered.
    * </p>
    */
   private short sErrorCode;
   
   /**
    * <p>
    * Temporary location to relay information from the processing
    * thread back to waiting threads as to the exact cause of an
    * error as opposed to the generic error codes defined to this 
    * class.
    * </p>
    */
   private String strErrorMsg;

   /**
    * <p>
    * Mainly here for synchronization purposes.  If TRUE, thread is
    * officially being used
    * </p>
    */
   private boolean bThreadActive;
   
   /**
    * <p>
    * Object instance containing the listener thread
    * </p>
    */
   private Thread thrListener;
   
   /**
    * <p>
    * Handshake information - current class status.  Used by the
    * worker thread to cause various parts of this dialog to occur.
    * </p>
    */
   private volatile short sStatus;

   /**
    * <p>
    * Temporary holding spot for the request to be sent through
    * the socket.<br>
    * Since this is intended to send Serializeable objects, it requires
    * an Object definition.<br>
    * <br>
    * The object is kept by reference, not cloned; it is only written
    * to the socket stream during the current transaction.
    * </p>
    */
   private volatile Object objRequest;

   /**
    * <p>
    * Temporary holding spot for the response coming back from the
    * receiver.<br>
    * This is the re-instantiated image of the Object received off of
    * the socket stream.<br>
    * rsDataLink takes no notice of the contents of any data transmitted.
    * </p>
    */
   private volatile Object objResponse;

   /**
    * <p>
    * Communication socket for this dialog
    * </p>
    */
   private Socket socLink;

   /**
    * <p>
    * Reference to the read communicator for this dialog
    * </p>
    */
   ObjectInputStream oisRead;

   /**
    * <p>
    * Reference to the write communicator for this dialog
    * </p>
    */
   ObjectOutputStream oosWrite;

   /**
    * <p>
    * Default connection timeout in milliseconds (15 sec.)
    * </p>
    */
   private static final int iDefaultConnectTimeOut = 15000;

   /**
    * <p>
    * Default response timeout in milliseconds (10 min.)
    * </p>
    */
   private static final int iDefaultReadTimeOut = 600000;
   
   /**
    * <p>
    * Connection just opened.  Not busy, not used.
    * </p>
    */
   public static final short initializing = 0x0000;

   /**
    * <p>
    * Reporting to the calling thread that the handler has
    * cleared the last response and is waiting for more
    * information to process.
    * </p>
    */
   public static final short idle = 0x0001;

   /**
    * <p>
    * The request has been made, and this class is establishing
    * communication with the other side.
    * </p>
    */
   public static final short connecting = 0x0002;

   /**
    * <p>
    * The class is now in communication with another server,
    * and it is waiting for that end to generate some information
    * for this server to receive and process.
    * </p>
    */
   public static final short waiting = 0x0003;

   /**
    * <p>
    * The dialog has finished, either with a response or with an
    * error.  The response will be null in cases where no response
    * has been received, or an error has occurred while waiting.
    * </p>
    */
   public static final short ready = 0x0004;

   /**
    * <p>
    * Reported in errorCode() to report to the calling thread that
    * no error has occurred.
    * </p>
    */
   public static final short noerror = 0x0000;
   
   /**
    * <p>
    * Reported in errorCode() to indicate that the connection has
    * timed out, or that the socket for any other reason didn't
    * actually stay open.
    * </p>
    */
   public static final short connecterror = 0x0001;
   
   /**
    * <p>
    * Reported in errorCode() to indicate that a problem has occurred
    * during transmission between the two hosts.
    * </p>
    */
   public static final short requesterror = 0x0002;
   
   /**
    * <p>
    * Construction
    * </p>
    * @param srvr - Server which is to receive the data
    * @param port - Port to be used
    */
   public rsDataLink(String srvr, int port)
      throws UnknownHostException
   {

      strServerName = srvr;
      iPortNumber = port;
      // The name is resolved here, so an unknown host throws UnknownHostException before any
      // thread exists, and the resolved address is reused for every connect.
      inaServer = InetAddress.getByName(srvr);
      iConnectTimeOut = iDefaultConnectTimeOut;
      iReadTimeOut = iDefaultReadTimeOut;
      sStatus = initializing;
      sErrorCode = noerror;
      strErrorMsg = "";
      objResponse = null;
      objRequest = null;
      socLink = null;
      oisRead = null;
      oosWrite = null;

      // The worker thread is started by startListening().
      bThreadActive = false;
      thrListener = null;
   } // rsDataLink(String, int)
   
   /**
    * <p>
    * Construction (variation)
    * </p>
    * @param srvr - Server address which is to receive the data
    * @param port - Port to be used
    */
   public rsDataLink(InetAddress srvr, int port)
   {

      // getHostName may perform a reverse lookup when the address was created without a name.
      strServerName = srvr.getHostName();
      iPortNumber = port;
      inaServer = srvr;
      iConnectTimeOut = iDefaultConnectTimeOut;
      iReadTimeOut = iDefaultReadTimeOut;
      sStatus = initializing;
      sErrorCode = noerror;
      strErrorMsg = "";
      objResponse = null;
      objRequest = null;
      socLink = null;
      oisRead = null;
      oosWrite = null;

      // The worker thread is started by startListening().
      bThreadActive = false;
      thrListener = null;
   

   } // rsDataLink(InetAddress, int)
   
   /**
    * <p>
    * finalize (for garbage collection)
    * </p>
    */
   public void finalize()
   {
      // Kill the worker thread
      stopListening();
      // stopListening comes first so the worker ends its loop, then any open streams and the
      // socket are closed.
      cleanUp();

   } // finalize
   
   /**
    * <p>
    * Returns the name of the host machine (or IP address) that
    * the destination of this communication tool is.
    * </p>
    * @return Hostname of receiver
    */
   public String receiverName()
   {
      return strServerName;
   } // receiverName
   
   /**
    * <p>
    * Returns the port number as specified in construction
    * </p>
    * @return Port number
    */
   public int portNumber()
   {
      return iPortNumber;
   } // portNumber
   
   /**
    * <p>
    * Returns the amount of time (in milliseconds) that a
    * connection attempt will be authorized to take before 
    * being abandoned in an error state
    * </p>
    * @return Time interval as required
    */
   public int connectTimeOut()
   {
      return iConnectTimeOut;
   } // connectTimeOut
   
   /**
    * <p>
    * Returns the amount of time (in milliseconds) that a
    * response will be waited for before the socket connection is
    * closed regardless of progress and the dialog is deemed to
    * have failed.
    * </p>
    * @return Time interval as required
    */
   public int responseTimeOut()
   {
      return iReadTimeOut;
   } // responseTimeOut

   /**
    * <p>
    * Allows to check if the current dialog has finished, either with
    * a response or with an error.
    * </p>
    * @return TRUE: Yes, the dialog has finished.<br>
    *         FALSE: No, rsDataLink is currently processing
    *         the dialog or is idle.
    */
   public boolean hasReceiverResponded()
     {
	// ready covers both a received response and a failed dialog, so errorCode() tells them apart.
	if (sStatus == ready) {
	   return true;
	}
	else {
	   return false;
	}
     } // hasReceiverResponded

   /**
    * <p>
    * Returns the current processing status of this object.
    * </p>
    * @return Processing status of rsDataLink as a whole.
    * @see #initializing
    * @see #idle
    * @see #connecting
    * @see #waiting
    * @see #ready
    */
   public short status()
   {
      return (sStatus);
   } // status

   /**
    * <p>
    * Returns the error code indicating what, if any, problem has occurred
    * with this rsDataLink dialog.  Error codes will be provided that 
    * indicate the type of error which has occurred in order to assist 
    * in determining the appropriate action (if any) to take.
    * @see #noerror
    */
   public short errorCode()
   {
      return (sErrorCode);
   } // errorCode

   /**
    * <p>
    * Returns the error message, if one exists, which may have more
    * common information pertaining to the error condition which 
    * has been reported.
    * @see #errorCode()
    */
   public String errorMessage()
   {
      return (strErrorMsg);
   } // errorMessage

   /**
    * <p>
    * Sets the amount of time that a connection attempt to a 
    * receiver will take before the request generates a timeout
    * exception and is abandoned with an error message.<br>
    * <br>
    * @param iTimeOut - Timeout interval in milliseconds.
    */
   public synchronized void setConnectTimeOut(int iTimeOut)
   {
      iConnectTimeOut = iTimeOut;

   } // setConnectTimeOut

   /**
    * <p>
    * Sets the amount of time that a data exchange for this class
    * may take before the request generates a read timeout exception
    * and is abandoned with an error message.<br>
    * <br>
    * @param iTimeOut - Timeout interval in milliseconds.
    */
   public synchronized void setResponseTimeOut(int iTimeOut)
   {
      iReadTimeOut = iTimeOut;

   } // setResponseTimeOut

   /**
    * <p>
    * Clears the current response object, if present.  It is not an error
    * if called when no response object exists.<br>
    * <br>
    * After this is called, status() indicates that the 
    * rsDataLink object is now idle, and can be used for generating
    * another request with sendRequest().
    * </p>
    * @see #response()
    */
   public synchronized void clearResponse()
     {
	// Only a finished dialog is cleared, and in any other state a pending request is left
	// untouched.
	if (sStatus == ready)
	{
	   objResponse=null;
	   objRequest=null;
	   sStatus = idle;
	}

     } // clearResponse

   /**
    * <p>
    * Returns the current response object.  This object must be cast
    * into an object of the appropriate type before it can be made
    * useful.<br>
    * This method blocks while a request is being processed.<br>
    * <br>
    * This is a destructive read.  Any subsequent calls will return
    * null until a new response comes in and the dialog cycles again.
    * </p>
    * @return Response Object returned to this host during the 
    * <i>current</i> operation, or null if there is none.  After this
    * call the object is idle and can accept another request.
    * @see #clearResponse()
    * @see #sendRequest(Object)
    */
   public synchronized Object response ()
   {
      Object objTemp;

      objTemp = null;
      // The call blocks only while connecting or waiting, and returns null at once when idle or
      // initializing. Interrupts are swallowed and the wait resumes. connect (on error) and
      // communicate release it with notifyAll.
      while ((sStatus == connecting) || (sStatus == waiting)) {
	 try {
	    wait();
	 }
          catch (InterruptedException iex)
	  { /* empty */ }
      }
      // After a failed dialog objResponse is null, so null is returned. errorCode() and
      // errorMessage() stay readable until the worker picks up the next request.
      if (sStatus == ready) {
         objTemp = objResponse;
	 objRequest = null;
	 objResponse = null;
	 sStatus = idle;
      }

      return objTemp;
   } // response

   /**
    * <p>
    * Transmits a request to the receiver by way of the listener
    * thread.<br>
    * Note that only <b>one</b> request may be issued at a time per
    * rsDataLink instance.  If the class is not idle the request
    * is rejected.
    * </p>
    * @param objQuery - Request to be sent to the receiver.
    * @exception java.io.NotSerializableException - Requester is not acceptable
    * for transmission off to a remote host.
    * @exception java.lang.IllegalStateException  - The current state of 
    *            rsDataLink does not permit a new request to be posted
    *            at this moment.
    */
   public void sendRequest(Object objQuery)
      throws java.lang.IllegalStateException,
             java.io.NotSerializableException
   {
      // Figure out if we're really ready to send something out...
      if (!bThreadActive)
      {
         // This is checked before the status, so a request fails unless startListening has been
         // called.
         throw (new java.lang.IllegalStateException(
	         "This rsDataLink object is currently inactive."));
      } // if

      if (!(objQuery instanceof Serializable))
      {
         throw (new java.io.NotSerializableException(
			    objQuery.getClass().getName()));
      } // if

      // Check if that's permissible at this time...
      if ((sStatus!=initializing) && (sStatus!=idle))
      {
         // initializing is accepted too, because waitForRequest only waits while the status is
         // idle or ready, so a request posted before the worker reaches idle is still picked up.
         throw (new java.lang.IllegalStateException(
	            "This rsDataLink object is currently busy. Status="+
		    String.valueOf(sStatus)));
      }

      // OK, now we can pass the thing to the other thread
      // and then wake up that thread.
      // This thread will return now to other business.
      synchronized(this)
      {
	 objRequest = objQuery;
	 // waitForRequest leaves its loop only once the status is no longer idle, so the status must
	 // change before the notify.
	 sStatus = connecting;
	 notifyAll();
      } // synchronized

   } // sendRequest

   /**
    * <p>
    * Activates the worker thread that is used to communicate with
    * the remote application.  A connection is only opened once a
    * request is sent.
    * </p>
    */
   public synchronized void startListening()
   {
      // Start the thread.

      if (!bThreadActive)
      {
	 // The flag is set before the thread starts, so sendRequest works as soon as startListening
	 // returns.
	 bThreadActive = true;
         thrListener = new Thread(this);
	 thrListener.start();
      } // if
   } // startListening

   /**
    * <p>
    * Deactivates the worker thread.  The worker thread finishes its
    * loop once no request is pending.<br>
    * <br>
    * It is perfectly OK to start processing again at a later time.
    * </p>
    */
   public synchronized void stopListening()
   {
      if (bThreadActive)
      {
         bThreadActive = false;
         // run() resets the shared state only when thrListener is null or itself, so an old worker
         // ending after a restart does not reset the new worker's state.
         thrListener = null;
         // The worker leaves its wait only when the status is not ready, so an unfetched response
         // keeps it waiting until response() or clearResponse().
         notifyAll(); // Wake up thead so it will shut down.
      } // if
   }   // stopListening

   /**
    * <p>
    * Main method for listening and processing data request streams.
    * If an rsDataLink object is active, it will establish connections
    * with a server and communicates the query coming in through
    * objRequest, then sets the response object, and notify() the other
    * thread through the response() method.
    * </p>
    */
   public void run()
   {
      boolean bDone;

      bDone = false;

      // Move the rsDataLink object from initializing to idle.
      synchronized (this)
      {
        // Only the first start moves the status; a restarted worker keeps the current status.
        if (sStatus == initializing)
	{
	  sStatus = idle;
	}
      }

      while (bDone == false)
      {
         // Place the object into a wait() state until either a
	 // request comes in -OR- we are told to expire this object.
         waitForRequest();

         // Ooops, expired?
	 if (sStatus != connecting) 
	 {
	   // Any status other than connecting after the wait means the link was stopped, which ends
	   // the loop.
	   bDone = true;
	 }
         else {
	   connect(); // Connect to the server
	 }

	 // connect sets waiting only on success. On failure the status is already ready and
	 // communicate is skipped.
	 if (sStatus == waiting) {
	   communicate();
	 }

	 // Packup the streams and sockets.
	 cleanUp();

      } // while
   
      // Out of everything, so make sure it's down for sure.
      synchronized (this)
      {
        // No newer worker has been started since this one, so it may reset the shared state.
        if ((thrListener == null) || (thrListener == Thread.currentThread()))
        {
          objRequest = null;
          objResponse = null;
	  sStatus = initializing;
        }
      }
    } // run

   /**
    * <p>
    * Waits until either a request comes in for us to handle,
    * or we have been told to expire.
    * <br>
    * Expire means that the worker thread will shut down.
    * </p>
    */
   private synchronized void waitForRequest()
     {
	// A ready dialog keeps the worker here even after stopListening, until the caller takes or
	// clears the response.
	while(((bThreadActive == true) && (sStatus == idle)) || 
              (sStatus == ready)) 
        {
           try {
             wait();
           }
           catch (InterruptedException iex)
           { /* no body */ }
	 } // while and synchronized

         // Wipe out the major data fields so that they can be
         // re-populated.
         initRequest();
     } // waitForRequest

   /**
    * <p>
    * Resets the error information and the connection references
    * before a new request is processed.
    * </p>
    */
   private synchronized void initRequest()
     {
	// The previous error stays visible until the next request is picked up here.
	sErrorCode = noerror;
	strErrorMsg = "";
	oisRead = null;
	oosWrite = null;
	socLink = null;
     } // initRequest

   /**
    * <p>
    * Accepts a request for a new connection to be established, 
    * opens a socket connection and allocates the object streams.
    * </p>
    */
   private void connect()
     {
	// What has to happen:
	// Create the rsDataThread thread with the appropriate data
	// Start it and wait for it to return a socket
	// Also wait for it to generate an error which may
	// be happening.  The problem here is that the socket will be gone
	// so there needs to be an interlock.

	// Allocate temp data to shuffle data 
	rsDataThread rthCreate;
	// These locals shadow the fields, and the fields are set under the lock only once both streams
	// are open.
	Socket socLink;
	ObjectInputStream oisRead;
	ObjectOutputStream oosWrite;
	boolean bError;
	Throwable tblError;

	socLink = null;
	oisRead = null;
	oosWrite = null;
	tblError = null;
	bError = false;

	try
	{
	   // Open an rsDataThread to do the work
	   rthCreate = new rsDataThread(this, inaServer, iPortNumber);

	   // The thread is started while holding rthCreate's monitor, so a notification it sends under
	   // that monitor cannot come before wait() releases it.
	   synchronized (rthCreate)
	   {
	     rthCreate.start();

	     // Wait until the thing either returns with an established
	     // socket connection, or being timed out.
	     try
	     {
	        // This returns on notification or after iConnectTimeOut ms. A value of 0 waits without
	        // limit.
	        rthCreate.wait(iConnectTimeOut);
	     }
             catch (InterruptedException enc)
             { /* no error */ }

	     // Attempt to get the returned socket
	     socLink = rthCreate.socket();
	     // And (if it's not returning any socket object, there is
	     // an error pending.
	     if (socLink == null)
	     {
		// Error info from the line, or null.
                rthCreate.shutdown();
	        // The error is read after shutdown, and it is null when the connect simply did not
	        // finish in time.
	        tblError = rthCreate.errorCondition();
	     }
	   } // synchronized

	   // Perform final validity check - not sure if the thread was 
	   // severed now because the timer expired or for some other reason.
	   if (socLink == null)
	   {

	      if (tblError != null) 
	      {
		 // Exceptions go to catch(), errors propagate.
		 if (tblError instanceof Exception)
		    throw (Exception)tblError;
		 throw (Error)tblError;
	      }
	      else
		 { /* Danger: goes directly to catch() */
		    // With no socket and no error the attempt counts as timed out. This exception is
		    // caught below and reported as connecterror.
		    throw new NoRouteToHostException("Connection Timed Out");
		 } // Connect timed out
	   } // if true

           // If we have made it this far, we have a working socket.
	   // Now we need some read and write streams.
	   socLink.setSoTimeout(iReadTimeOut);
	   // The output stream is created first because the ObjectInputStream constructor blocks until
	   // it reads the peer's stream header. Creating the input first on both ends would leave each
	   // side waiting. The read timeout set above also bounds that header read.
	   oosWrite = new ObjectOutputStream(socLink.getOutputStream());
	   oisRead = new ObjectInputStream(socLink.getInputStream());
	   bError = false;
	} // try
   	catch (Exception exError)
	{
	   bError = true;
	   tblError = exError;
	}

	// Transfer handling stuff (if no error occurred)
	// Report any error messages to the actual caller.
        synchronized (this)
        {
	   if (!bError)
	   {
	    this.socLink = socLink;
	    this.oisRead = oisRead;
	    this.oosWrite = oosWrite;
	    sStatus = waiting;
	   }
	   else
	   {
	    sStatus = ready;
	    sErrorCode = connecterror;
	    // tblError is always set when bError is true.
	    strErrorMsg = tblError.toString();
	    notifyAll();
	   }
	}
     } // connect

   /**
    * <p>
    * Performs socket communication with the receiver program.
    * </p>
    */
   private void communicate()
     {
	// Initialize data
	boolean bError;
	Object objResponse;
	Throwable tblError;

	bError = false;
	tblError = null;
	objResponse = null;

	try
	{
	   // First, have the Serializable objStream travel down the
	   // socket and over to the other side.
	   // Next, sit back and wait for the thing to return
	   oosWrite.writeObject(this.objRequest);
	   // The read is bounded by iReadTimeOut through setSoTimeout, and a timeout ends up as
	   // requesterror.
	   objResponse = oisRead.readObject();

	}
        catch (Exception exWoe)
	{
	   tblError = (Throwable)exWoe;
	   bError = true;
	}

	synchronized (this)
	{
	   if (!bError)
	   {
		// A null object sent by the peer still ends the dialog as ready with noerror.
		this.objResponse = objResponse;
	   }
	   else
	   {
		// Congratulations, it's an error
		sErrorCode = requesterror;
		strErrorMsg = tblError.toString();
	   }
	   // ready is set on both paths, and notifyAll releases a caller blocked in response().
	   sStatus = ready;
	   notifyAll();
	} // allow the other thread to proceed
	    
     } // communicate

   /**
    * <p>
    * Closes the streams and the socket of the current dialog.
    * </p>
    */
   private synchronized void cleanUp()
     {
	// Each close has its own try, so one failure does not prevent the remaining closes.
	try
	{
	 // Close the streams anyways, can't harm to do that
	     if (oisRead != null)
	     {
	        oisRead.close();
	     }
        }
        catch (IOException ioerr) 
        {
	 // no error report to the caller -or- this class anyway
	}

	try
	{
	   if (oosWrite != null)
	   {
	      oosWrite.close();
	   }
	}
        catch (IOException ioerr) 
        {
         // no error report to the caller -or- this class anyway
	}

	try
	{
	   if (socLink != null)
	   {
	      socLink.close();
	   }
        }
        catch (IOException ioerr) 
        {
         // no error report to the caller -or- this class anyway
	}

	// All done.
        oisRead = null;
        // Clearing the references makes a repeated call, such as the one from finalize, do
        // nothing.
        oosWrite = null;
	socLink = null;
	
     } // cleanUp

} // class rsDataLink
