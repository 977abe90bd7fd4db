/*
 * STAND-IN for the storage unit's intranode communication (the Java side of its library iit),
 * the local IPC between the web front end's relays, the control clients and the information
 * server. A named endpoint on this machine carries one request and one reply message per
 * session. Here the endpoint is a loopback TCP port whose number is published in the file
 * <dir>/<name> (dir: system property torrivo.ipc.dir, default the working directory), a
 * session is one connection that starts with its session id, and a message is a length and
 * its bytes. The reply bytes come in through the native stand-in stubs/native/iit.c.
 */
package torrivo.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Hashtable;

public class rsIntranodeComm_J
{
  String strName;
  File fEndpoint;
  long lHandle;
  private Hashtable htSessions = new Hashtable();   // session id -> Socket
  private Hashtable htMessages = new Hashtable();   // session id -> message being written

  static final int iReadTimeOut = 120000;

  public rsIntranodeComm_J(String strName, String strDesc, int iPort, int iQueueLen, int iShmReqt)
    throws Exception
  {
    this(strName);
    if(endpointPort() <= 0)
      throw new Exception("Intranode endpoint " + strName + " (" + strDesc + ") is not available.");
  }

  rsIntranodeComm_J(String strName)
  {
    this.strName = strName;
    fEndpoint = new File(System.getProperty("torrivo.ipc.dir", "."), strName);
    lHandle = ProcessHandle.current().pid() << 16;
  }

  // handle of the node resources, handed to the reply streams and to the gate keeper
  public long nativeObject()
  {
    return lHandle;
  }

  // true if the endpoint answers
  public boolean lifeSign()
  {
    try {
      Socket s = new Socket(InetAddress.getLoopbackAddress(), endpointPort());
      new DataOutputStream(s.getOutputStream()).writeInt(0);
      s.close();
      return true;
    } catch(Exception ex) {
      return false;
    }
  }

  public InputStream acquireInputStream(int iTrans, int iSession) throws IOException
  {
    DataInputStream dis = new DataInputStream(session(iSession, false).getInputStream());
    byte[] ab = new byte[dis.readInt()];
    dis.readFully(ab);
    return new SessionInput(ab, iSession);
  }

  // a reply read by a client ends its session
  public void releaseInputStream(InputStream is) throws IOException
  {
    is.close();
    if(is instanceof SessionInput)
      endSession(((SessionInput)is).iSession);
  }

  public OutputStream acquireOutputStream(int iTrans, int iSession) throws Exception
  {
    session(iSession, true);
    return new rsOutputStreamIntranode_J(iTrans, iSession, this, lHandle);
  }

  public void releaseOutputStream(rsOutputStreamIntranode_J os) throws Exception
  {
    os.destroyNative();
  }

  // called by library iit: bytes of the message being written
  void messageWrite(int iTrans, int iSession, byte[] ab, int iOff, int iLen)
  {
    Integer key = Integer.valueOf(iSession);
    ByteArrayOutputStream bos;
    synchronized(htMessages) {
      bos = (ByteArrayOutputStream)htMessages.get(key);
      if(bos == null)
        htMessages.put(key, bos = new ByteArrayOutputStream());
    }
    bos.write(ab, iOff, iLen);
  }

  // called by library iit: 0 sends the message, any other value drops it
  void messageClose(int iTrans, int iSession, int iCode) throws IOException
  {
    ByteArrayOutputStream bos = (ByteArrayOutputStream)htMessages.remove(Integer.valueOf(iSession));
    if(iCode != 0)
      return;
    byte[] ab = bos == null ? new byte[0] : bos.toByteArray();
    DataOutputStream dos = new DataOutputStream(session(iSession, false).getOutputStream());
    dos.writeInt(ab.length);
    dos.write(ab);
    dos.flush();
  }

  Socket session(int iSession, boolean bOpen) throws IOException
  {
    Integer key = Integer.valueOf(iSession);
    Socket s = (Socket)htSessions.get(key);
    if(s == null && bOpen && !(this instanceof rsIntranodeServer_J))
      {
        s = new Socket(InetAddress.getLoopbackAddress(), endpointPort());
        s.setSoTimeout(iReadTimeOut);
        new DataOutputStream(s.getOutputStream()).writeInt(iSession);
        htSessions.put(key, s);
      }
    if(s == null)
      throw new IOException("Intranode session " + iSession + " is not open.");
    return s;
  }

  void addSession(int iSession, Socket s)
  {
    htSessions.put(Integer.valueOf(iSession), s);
  }

  void endSession(int iSession)
  {
    Socket s = (Socket)htSessions.remove(Integer.valueOf(iSession));
    htMessages.remove(Integer.valueOf(iSession));
    try {
      if(s != null)
        s.close();
    } catch(IOException ex) {
    }
  }

  void endAllSessions()
  {
    Object[] ao = htSessions.keySet().toArray();
    for(int i = 0; i < ao.length; i++)
      endSession(((Integer)ao[i]).intValue());
  }

  // port published by the server holding the endpoint, or 0
  int endpointPort()
  {
    try {
      return Integer.parseInt(new String(Files.readAllBytes(fEndpoint.toPath())).trim().split(" ")[0]);
    } catch(Exception ex) {
      return 0;
    }
  }

  static class SessionInput extends ByteArrayInputStream
  {
    int iSession;

    SessionInput(byte[] ab, int iSession)
    {
      super(ab);
      this.iSession = iSession;
    }
  }
}
