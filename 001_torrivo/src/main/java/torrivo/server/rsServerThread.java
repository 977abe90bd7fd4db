/*
 * Serves one request from an intranode session from start to finish. run reads a header and a
 * request object, which may be compressed, from the session's input stream and starts an
 * rsProcessThread on it. While that thread runs, run passes progress objects and regular
 * heartbeats to the client, and then sends the thread's response. sendToClient writes its first
 * message over the intranode output stream and then clears the intranode reference, so later
 * messages go only over a secondary socket that the client may connect to. cleanUp, called from
 * the finally block, closes whatever streams and sockets are still open.
 */
package torrivo.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import torrivo.tools.rsObjectCompressor;
import torrivo.tools.rsProgress;

/**
 * The <CODE>rsServerThread</CODE> class reads one request from an
 * intranode session, runs it in a process thread and sends the
 * response back to the client.
 */
class rsServerThread
extends    Thread
{
  private rsServerLink         slParent;
  private rsIntranodeServer_J  nsIntranode;
  private int                  iSessionID;
  private int                  iTransID;
  /**
   * Status written in each intranode reply header. run sets it to warningNullResponse, and
   * sendToClient resets it to 0 whenever it has a non-null object, so 2 is sent only with a null
   * response.
   */
  private int                  iStatResponse;
  private InputStream          uisRead;
  private ObjectInputStream    oisRead;
  private rsOutputStreamIntranode_J  uosWrite;
  private ObjectOutputStream   oosWrite;
  private Date                 dTimeOfRecord;
  private ThreadGroup          tgGroup;
  private int                  iThrdNm;
  private rsProcessThread      rptProc;
  private ServerSocket         ssoc;
  private Socket               socComm;

  private static final int statusExSession   = 0x00000020; // extend session
  private static final int warningNullResponse  = 2;
  /**
   * Heartbeat message shared by every instance; sendToClient stamps the current session and
   * transaction IDs onto it before each send.
   */
  private static final rsResponse resDummy      = new rsResponse(-1 , 0 , null , null);
  private static final int RETRY_STATUS_CODE = 999;


  rsServerThread (rsServerLink slParentIn , rsIntranodeServer_J nsIn , int iSessionIdIn , ThreadGroup grpIn , int iNmIn)
  {
    super(grpIn , "rsServerThread-" + iNmIn);
    slParent = slParentIn;
    nsIntranode = nsIn;
    iSessionID = iSessionIdIn;
    iStatResponse = 0;
    iTransID = 0;
    uisRead = null;
    oisRead = null;
    uosWrite = null;
    oosWrite = null;
    tgGroup = grpIn;
    iThrdNm = iNmIn;
    rptProc = null;
    ssoc = null;
    socComm = null;
    dTimeOfRecord = new Date();
  }

  public final Date timeOfRecord ()
  { return dTimeOfRecord; }

  public void run ()
  {
    int iFlags;
    Object obReqSM = null;
    rsRequest rr = null;
    Object objProgressNotifier = null;
    String   strFullName;
    boolean  bCompressed = false;
    DateFormat df;

    df = new SimpleDateFormat("yyyyy/MM/dd  HH:mm:ss z");

    try
     {
      
      try {
        uisRead = nsIntranode.acquireInputStream(0 , iSessionID);
        oisRead = new ObjectInputStream(uisRead);
        oisRead.setObjectInputFilter(rsObjectCompressor.classFilter);
        dTimeOfRecord = new Date(); // reset the time up when the request is actually read in
        // The first header int is read and thrown away, and the transaction ID and flag word
        // follow it. Replies echo the session ID, the transaction ID and the status in that order.
        oisRead.readInt();
        iTransID = oisRead.readInt();
        iFlags  = oisRead.readInt();
        obReqSM = oisRead.readObject();
       }
      catch (Exception ex)
       {
        System.out.println("<###> " + df.format(Calendar.getInstance().getTime()) + " " + Thread.currentThread().getName() + " " + " rsServerLink >>>>> Read  (Exception)  ");
        ex.printStackTrace ();
        throw(ex);
       }

       
      // The input stream is released once the request has been read, before any processing starts.
      nsIntranode.releaseInputStream(uisRead);
      oisRead.close();
      oisRead = null;

      // bCompressed records that the request came compressed, so the final response is compressed
      // as well when it carries info.
      if (obReqSM instanceof rsObjectCompressor)
       {
        bCompressed = true;
        obReqSM = ((rsObjectCompressor)obReqSM).getObject();
       }

      // the request carries the client's authorization level
      rr = (rsRequest)obReqSM;
      // Bits 2 to 4 of the flags hold the authorization level and bit 5 marks an extended session;
      // for example, flags 0x24 give level 0x04 with the extended session set.
      rr.setAuthLevel(iFlags & 0x0000001C);

      // extended session
      if ((iFlags & statusExSession) != 0) rr.setExSession(true);
      rptProc = new rsProcessThread (slParent , obReqSM , tgGroup , iThrdNm);

      strFullName = rptProc.getName();

      // The thread is started while this monitor is held, so a notify from it cannot be missed.
      // The wait ends after 30 seconds, when it is notified, or when the thread ends, because a
      // finished thread notifies waiters on itself. Only then is the progress notifier looked up
      // by the thread's name.
      synchronized (rptProc)
       {
        rptProc.start();
        try {rptProc.wait(30000l);}
        catch (InterruptedException ie) {}
        if (slParent.progressProvider() != null)
         objProgressNotifier = slParent.progressProvider().getProgressNotifier(strFullName);
       }

      // If the process thread produces no response, the null reply goes out with status 2.
      iStatResponse = warningNullResponse;
      if (objProgressNotifier != null)
       monitorProgress (rptProc , strFullName , objProgressNotifier);

      waitForCompletion (rptProc);
      sendToClient (rptProc.getResponse() , rptProc , bCompressed);
     }
    catch (Exception ie)
     {
      ie.printStackTrace();
      // 4 means the request was never read and 8 means it failed later; the value is also ORed
      // into the parent's status bits.
      int status = (obReqSM==null) ? 4 : 8;
      slParent.infoProvider().errorNotification (status , ie);
      slParent.iStatus |= status;
     }

    finally
     { 
      cleanUp(); 
     }

    return;
  }

  private void waitForCompletion (Thread thrd)
  throws Exception
  {
    // Joins in 15-second slices and sends a heartbeat after each slice in which the thread is
    // still alive, so the client sees activity during long requests.
    while (thrd.isAlive())
     {
      try {thrd.join(15000l);}
      catch (InterruptedException ie) {}
      if (thrd.isAlive()) sendHeartbeat (thrd);
     }
  }

  private void monitorProgress (Thread thrdProc , String strID , Object notifier)
  throws Exception
  {
    rsProgress rpLoc = null;

    // Each pass waits up to 15 seconds for a progress signal and then fetches the latest progress
    // object. The loop stops once the process thread dies or no progress object is left.
    do {
        synchronized (notifier)
         {
          try {notifier.wait(15000);}
          catch (InterruptedException ie) {}
          rpLoc = slParent.progressProvider().getProgressObj(strID);
         }
        if (thrdProc.isAlive() && (rpLoc != null)) sendToClient (rpLoc , thrdProc, false);
       }
    while (thrdProc.isAlive() && (rpLoc != null));
  }

  private void sendHeartbeat (Thread thrd)
  throws Exception
  {
    sendToClient(resDummy , thrd , false);
  }

  private void sendToClient(Object ob, Thread thrd, boolean bCompress)
    throws Exception
    {
      Object oToWrite;
      oToWrite = ob;
      ob = null;
      
      if (oToWrite != null)
       {
        iStatResponse = 0;

        // Progress is sent to the client as a response that wraps a copy of the progress data.
        if (oToWrite instanceof rsProgress)
         oToWrite = new rsResponse(-1 , 0 , null ,
                                   ((rsProgress)oToWrite).copyData());

        if (oToWrite instanceof rsResponse)
         {
          ((rsResponse)oToWrite).setSessionID(iSessionID);
          ((rsResponse)oToWrite).setTransID(iTransID);
         }
       }

      if (nsIntranode != null)
      {
        Object oToSend;
        // A response with a non-zero type, no info and a zero response code makes the server open
        // a listener on a free port and put that port number in the response. The client can then
        // fetch the data over a separate socket.
        if (oToWrite != null && oToWrite instanceof rsResponse && 
            ((rsResponse)oToWrite).type() != 0 && 
            ((rsResponse)oToWrite).info() == null &&
            ((rsResponse)oToWrite).responseCode() == 0) 
          {
            ssoc = new ServerSocket(0); 
            ((rsResponse)oToWrite).setPort(ssoc.getLocalPort());
          }
        // compress the response if requested
        if (bCompress && oToWrite != null && ((rsResponse)oToWrite).info() != null) 
          {
            // Compression applies only when the response carries info; otherwise the object is
            // sent as it is.
            rsObjectCompressor oc = new rsObjectCompressor();
            oc.setObject(oToWrite);
            oToSend = oc;
          }
        else oToSend = oToWrite;

         try {
        // Each reply acquires the session's output stream, writes the three header ints and the
        // object, closes the stream and then releases it (at the release after the try).
        uosWrite = (rsOutputStreamIntranode_J)nsIntranode.acquireOutputStream(iTransID , iSessionID);
        oosWrite = new ObjectOutputStream(uosWrite);
        oosWrite.writeInt(iSessionID);
        oosWrite.writeInt(iTransID);
        oosWrite.writeInt(iStatResponse);
        oosWrite.writeObject(oToSend);
        oosWrite.flush();
        uosWrite.close();
         }
         catch(Exception ex)
         {
          // On a failure the stream is closed with -1 and released, and the whole reply is written
          // once more; a second failure is passed to run.
          DateFormat df = new SimpleDateFormat("yyyyy/MM/dd  HH:mm:ss z");
          System.out.println("\n<###> " + df.format(Calendar.getInstance().getTime()) + " " + Thread.currentThread().getName() + " " + " rsServerLink >>>>> Java I/O Exception -- Attempting to retry the write");  
          ex.printStackTrace ();
          uosWrite.close(-1);
          nsIntranode.releaseOutputStream(uosWrite);
          uosWrite =  (rsOutputStreamIntranode_J)nsIntranode.acquireOutputStream(iTransID , iSessionID);
          oosWrite = new ObjectOutputStream(uosWrite);
          oosWrite.writeInt(iSessionID);
          oosWrite.writeInt(iTransID);
          oosWrite.writeInt(iStatResponse);
          oosWrite.writeObject(oToSend);
          oosWrite.flush();
          uosWrite.close();
          System.out.println("<###> " + df.format(Calendar.getInstance().getTime()) + " " + Thread.currentThread().getName() + " " + " rsServerLink >>>>> Write retry successful!");  
         }
        nsIntranode.releaseOutputStream(uosWrite);
        oosWrite = null;
        // With the intranode link cleared, every later call goes to the socket branch below.
        nsIntranode = null;
        if (oToWrite != null && oToWrite instanceof rsResponse && ((rsResponse)oToWrite).type() != 0 && ((rsResponse)oToWrite).info() == null && ((rsResponse)oToWrite).responseCode() == 0)
          {
            // After the port has been announced, this waits for the client to connect and then
            // sends the same response again. Because nsIntranode is now null, that second send
            // goes over the socket.
            createSecondarySocket(ssoc,thrd);
            sendToClient(oToWrite, thrd, false);
          }
      }
      else
      {
        if (socComm != null)
         {
          // If no secondary connection was ever made, the object is dropped; a write that times
          // out is ignored.
          if (oosWrite != null)
           {
            try{
            oosWrite.writeObject(oToWrite);
            oosWrite.flush();
            }catch (InterruptedIOException ie) {}
           }
         }
      }
    }

    private void createSecondarySocket(ServerSocket ssoc,Thread thrd) throws Exception
    {
      // accept waits up to 60 seconds at a time and is retried while the process thread is alive;
      // if that thread ends first, socComm stays null.
      if (socComm == null)
       {
        ssoc.setSoTimeout(60000);
        do {
            try{
              socComm = ssoc.accept();
            } catch (InterruptedIOException ie) {}
        } while (thrd.isAlive() && socComm == null);
       }

      if (socComm != null)
      {
        // Writes on the secondary socket time out after 15 seconds.
        socComm.setSoTimeout(15000);
        oosWrite = new ObjectOutputStream(socComm.getOutputStream());
      }
    }

    private void cleanUp ()
    {
      // Each close is tried on its own and its errors are ignored, so one failure does not leave
      // the other resources open.
      try {if (oisRead != null) oisRead.close();}
      catch (IOException ex) {}
      try {if (oosWrite != null) oosWrite.close();}
      catch (IOException ex) {}
      try {if (socComm != null) socComm.close();}
      catch (IOException ex) {}
      try {if (ssoc != null) ssoc.close();}
      catch (IOException ex) {}
      oisRead = null;
      oosWrite = null;
      socComm = null;
      ssoc = null;
    }

}
