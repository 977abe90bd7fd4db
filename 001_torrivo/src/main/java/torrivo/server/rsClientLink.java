package torrivo.server;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import torrivo.tools.rsObjectCompressor;
import torrivo.tools.rsProgressConsumer;

/**
 * The applet's link to the information server: one TCP connection to the port that the web
 * server's SpGetSrvrInfo program names (rsClientCgi.sslPortId()), on the code base's host. Over
 * it go the requests and their replies, with the same header the command-line client uses:
 * <pre>
 *   request (one ObjectOutputStream for the connection, reset after each request):
 *     int session id, int transaction id, int flags (auth level bits 0x1C, 0x20 extended session),
 *     rsObjectCompressor holding the rsRequest
 *   reply (one ObjectInputStream for the connection):
 *     int session id, int transaction id, int status, object (an rsResponse, possibly in an
 *     rsObjectCompressor)
 * </pre>
 * Status 0 carries the response; 2 means no response (null); 1025 to 1029 report link error 1
 * to 5 (connection, communication, timeout, probable authorization, authorization); anything
 * else is a communication error. A response of type -1 is a progress report (its rsProgress
 * goes to the request's progress consumer) or a heartbeat; the link keeps waiting. A response
 * that names a port (getPort() != 0) is followed on a second connection to that port of the same
 * host: there the server writes plain objects (progress reports and heartbeats of type -1) until
 * the response itself.
 */
public class rsClientLink implements Runnable
{
  /** status(): not connected yet, connected and listening, stopped. */
  public static final int not_connected = 0, listening = 1, stopped = 2;

  private InetAddress iaHost;
  private int iSessionId;
  private int iPort;
  private int iConnectTimeOut = 15000;
  private int iResponseTimeOut = 120000;

  private Socket skLink = null;
  private ObjectOutputStream oos = null;
  private ObjectInputStream ois = null;
  private Thread thListen = null;

  private int iStatus = not_connected;
  private int iErrorCode = 0;
  private int iTransId = 0;
  /**
   * -1 while no request waits, so every reply that comes then is dropped.
   */
  private int iWaitTransId = -1;
  private boolean bResponded = false;
  private Object oResponse = null;
  private rsProgressConsumer pcConsumer = null;
  /**
   * The time-out counts from the last thing heard, so progress reports and heartbeats extend it.
   */
  private long lLastHeard = 0;

  public rsClientLink(String host, int session, int port) throws UnknownHostException
  {
    iaHost = InetAddress.getByName(host);
    iSessionId = session;
    iPort = port;
  }

  public int sessionID()  { return iSessionId; }
  public synchronized int status()     { return iStatus; }
  public synchronized int errorCode()  { return iErrorCode; }
  public synchronized boolean hasServerResponded() { return bResponded; }

  public void setConnectTimeOut(int ms)  { if (ms > 0) iConnectTimeOut = ms; }
  public void setResponseTimeOut(int ms) { if (ms > 0) iResponseTimeOut = ms; }

  /** Connects and starts the thread that reads the replies; a failure sets error 1. */
  public synchronized void startListening()
  {
    // Connects only once: once stopped, a link never reconnects.
    if (iStatus != not_connected)
      return;
    try {
      skLink = new Socket();
      skLink.connect(new InetSocketAddress(iaHost, iPort), iConnectTimeOut);
      oos = new ObjectOutputStream(skLink.getOutputStream());
      // Flushing sends the stream header at once; the server's ObjectInputStream constructor
      // blocks until it reads it.
      oos.flush();
      iStatus = listening;
      thListen = new Thread(this, "rsClientLink.Listen");
      thListen.setDaemon(true);
      thListen.start();
    } catch (IOException e) {
      iErrorCode = 1;
      iStatus = stopped;
      close();
    }
  }

  public synchronized void stopListening()
  {
    // Set before closing, so the reader's failure on the closed socket is not counted as error 2.
    iStatus = stopped;
    close();
    notifyAll();
  }

  private void close()
  {
    try {
      if (skLink != null) skLink.close();
    } catch (IOException e) {
    }
  }

  /** Sends the request; its reply is then waited for with response(). */
  public synchronized void sendRequest(rsRequest req, rsProgressConsumer pc) throws Exception
  {
    // Reset before the status check, so response() returns null at once for a link that is not
    // listening.
    bResponded = false;
    oResponse = null;
    pcConsumer = pc;
    if (iStatus != listening) {
      // An earlier error code is kept.
      if (iErrorCode == 0) iErrorCode = 1;
      bResponded = true;
      return;
    }
    int iTrans = ++iTransId;
    req.setSessionID(iSessionId);
    req.setTransID(iTrans);
    // Auth level is kept to bits 0x1C. E.g. level 0x0C with an extended session gives 0x2C.
    int iFlags = (req.authLevel() & 0x1C) | (req.exSession() ? 0x20 : 0);
    rsObjectCompressor roc = new rsObjectCompressor();
    roc.setObject(req);
    try {
      oos.writeInt(iSessionId);
      oos.writeInt(iTrans);
      oos.writeInt(iFlags);
      oos.writeObject(roc);
      oos.flush();
      // Without reset, sending this request again would write only a back-reference to the object
      // already sent.
      oos.reset();
    } catch (IOException e) {
      iErrorCode = 2;
      bResponded = true;
      throw e;
    }
    // The reader needs this lock to match a reply, so it cannot match one before this is set.
    iWaitTransId = iTrans;
    lLastHeard = System.currentTimeMillis();
  }

  /** Waits for the reply to the last request: the response, or null on an error or time-out. */
  public synchronized Object response()
  {
    while (!bResponded && iStatus == listening) {
      // Recomputed on each pass because heard() moves lLastHeard forward.
      long lWait = lLastHeard + iResponseTimeOut - System.currentTimeMillis();
      if (lWait <= 0) {
        iErrorCode = 3;
        iWaitTransId = -1;
        bResponded = true;
        break;
      }
      try {
        wait(lWait);
      } catch (InterruptedException ie) {
        // An interrupt ends the wait without a response; error 2 is set below.
        break;
      }
    }
    // Reached without a response when the link stops or the wait is interrupted.
    if (!bResponded && iErrorCode == 0)
      iErrorCode = 2;
    return oResponse;
  }

  /** Reads the replies until the link is stopped or fails. */
  public void run()
  {
    try {
      // Created on this thread because the constructor blocks until the server's header arrives.
      ois = new ObjectInputStream(skLink.getInputStream());
      while (true) {
        // The session id of the reply is not checked.
        ois.readInt();
        int iTrans = ois.readInt();
        int iStat = ois.readInt();
        Object o = unpack(ois.readObject());
        // Any reply counts as heard, even one for another transaction.
        heard();
        if (iStat == 0 && isInterim(o) && ((rsResponse) o).getPort() == 0) {
          progress(o);
          continue;
        }
        if (iStat == 0 && o instanceof rsResponse && ((rsResponse) o).getPort() != 0) {
          progress(o);
          // The reader is blocked here, outside the lock, until the second connection delivers the
          // response.
          o = followSecondary(((rsResponse) o).getPort());
        }
        synchronized (this) {
          // Replies to an earlier request, e.g. one that timed out, are dropped.
          if (iTrans != iWaitTransId)
            continue;
          // E.g. status 1027 gives error 3, a time-out.
          if (iStat >= 1025 && iStat <= 1029)
            iErrorCode = iStat - 1024;
          else if (iStat != 0 && iStat != 2)
            iErrorCode = 2;
          // Status 2 leaves the error code unchanged and the response null.
          oResponse = (iStat == 0) ? o : null;
          iWaitTransId = -1;
          bResponded = true;
          notifyAll();
        }
      }
    } catch (Exception e) {
      synchronized (this) {
        // After stopListening the failure is expected, so no error is set.
        if (iStatus != stopped) {
          iErrorCode = 2;
          iStatus = stopped;
          close();
        }
        bResponded = true;
        notifyAll();
      }
    }
  }

  /** Reads the second connection until the response itself comes. */
  private Object followSecondary(int port) throws Exception
  {
    Socket sk = new Socket();
    try {
      sk.connect(new InetSocketAddress(iaHost, port), iConnectTimeOut);
      // A short read time-out lets the loop check the overall time-out; with time left it reads
      // again.
      sk.setSoTimeout(5000);
      ObjectInputStream oisExtra = new ObjectInputStream(sk.getInputStream());
      while (true) {
        Object o;
        try {
          o = unpack(oisExtra.readObject());
        } catch (InterruptedIOException iioe) {
          // Gives up once iResponseTimeOut passes with nothing heard on either connection.
          if (System.currentTimeMillis() - lLastHeard > iResponseTimeOut)
            throw iioe;
          continue;
        }
        heard();
        if (!isInterim(o))
          return o;
        progress(o);
      }
    } finally {
      sk.close();
    }
  }

  private static Object unpack(Object o) throws Exception
  {
    return (o instanceof rsObjectCompressor) ? ((rsObjectCompressor) o).getObject() : o;
  }

  /** Progress reports and heartbeats are responses of type -1. */
  private static boolean isInterim(Object o)
  {
    return (o instanceof rsResponse) && ((rsResponse) o).type() == -1;
  }

  private synchronized void heard()
  {
    lLastHeard = System.currentTimeMillis();
  }

  private void progress(Object o)
  {
    // Read once, since sendRequest may replace it on another thread.
    rsProgressConsumer pc = pcConsumer;
    if (pc != null && ((rsResponse) o).getProgress() != null)
      pc.progressChanged(((rsResponse) o).getProgress());
  }
}
