package torrivo.server;

import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import torrivo.tools.rsObjectCompressor;

/**
 * The <CODE>rsClientLinkLocal</CODE> class sends one request at a time to
 * the information server on this node over its intranode link, in the
 * form <CODE>rsServerThread</CODE> reads, and reads the response back.
 * A response that names a port is followed there to the final response.
 */
public class rsClientLinkLocal
{
  private rsIntranodeComm_J ncIntranode;
  private int               iSessionID;
  private int               iTransID;
  private boolean           bListening;
  private boolean           bSent;

  public rsClientLinkLocal (rsIntranodeComm_J ncIn , int iSessionIdIn)
  throws Exception
  {
    if (ncIn == null)
     throw new Exception("No intranode link.");
    ncIntranode = ncIn;
    iSessionID = iSessionIdIn;
    iTransID = 0;
    bListening = false;
    bSent = false;
  }

  public synchronized void startListening ()
  { bListening = true; }

  public synchronized void stopListening ()
  {
    bListening = false;
    // Ends the session only while a sent request's response has not been read.
    if (bSent)
     ncIntranode.endSession(iSessionID);
    bSent = false;
  }

  public synchronized void sendRequest (rsRequest r)
  throws Exception
  {
    if (!bListening)
     throw new IllegalStateException("This rsClientLinkLocal object is currently inactive.");
    r.setSessionID(iSessionID);
    r.setTransID(++iTransID);
    OutputStream os = ncIntranode.acquireOutputStream(iTransID , iSessionID);
    // Set before writing, so a failed write still makes stopListening end the session.
    bSent = true;
    ObjectOutputStream oos = new ObjectOutputStream(os);
    oos.writeInt(iSessionID);
    oos.writeInt(iTransID);
    // The auth level goes out unmasked, without the flag bits rsClientLink adds.
    oos.writeInt(r.authLevel());
    // The request is written plain; the response may still come in an rsObjectCompressor.
    oos.writeObject(r);
    oos.flush();
    os.close();
    ncIntranode.releaseOutputStream((rsOutputStreamIntranode_J)os);
  }

  // the response to the request sent, or null if there is none
  public synchronized Object response ()
  {
    Object ob = null;
    try
     {
      InputStream is = ncIntranode.acquireInputStream(iTransID , iSessionID);
      ObjectInputStream ois = new ObjectInputStream(is);
      ois.readInt();
      ois.readInt();
      // A non-zero status yields null, but the stream is still released.
      if (ois.readInt() == 0)
       ob = ois.readObject();
      ncIntranode.releaseInputStream(is);
      bSent = false;
      if (ob instanceof rsObjectCompressor)
       ob = ((rsObjectCompressor)ob).getObject();
      if (ob instanceof rsResponse && ((rsResponse)ob).getPort() != 0)
       ob = followPort(((rsResponse)ob).getPort());
     }
    catch (Exception ex)
     {
      // Any failure, in followPort too, gives null, and bSent stays set.
      ob = null;
     }
    return ob;
  }

  // reads progress responses from the port until the final one
  private Object followPort (int iPort)
  throws Exception
  {
    Socket soc = new Socket(InetAddress.getLoopbackAddress() , iPort);
    Object ob = null;
    try
     {
      // After 60 s without an object the read gives null, which ends the loop.
      soc.setSoTimeout(60000);
      ObjectInputStream ois = new ObjectInputStream(soc.getInputStream());
      do
       {
        try {ob = ois.readObject();}
        catch (InterruptedIOException iioe) {ob = null;}
       }
      // Goes on while the object is a response with no info and code 0. Objects here are not
      // unpacked, so an rsObjectCompressor ends the loop as it is.
      while (ob instanceof rsResponse && ((rsResponse)ob).info() == null &&
             ((rsResponse)ob).responseCode() == 0);
     }
    finally
     {
      soc.close();
     }
    return ob;
  }
}
