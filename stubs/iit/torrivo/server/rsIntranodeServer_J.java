/*
 * STAND-IN for the server end of the storage unit's intranode communication (library iit):
 * claims the named endpoint (see rsIntranodeComm_J), accepts sessions and answers each with one
 * reply message. Only one live process can hold an endpoint; a stale one is taken over.
 */
package torrivo.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

public class rsIntranodeServer_J extends rsIntranodeComm_J
{
  private ServerSocket ssEndpoint;
  private int iPortNumber;
  private int iQueueLen;
  private int iRespawnCnt;

  public rsIntranodeServer_J(String strName, String strDesc, int iPort, int iQueueLen, int iShmReqt)
    throws Exception
  {
    super(strName);
    if(lifeSign())
      throw new Exception("Intranode endpoint " + strName + " (" + strDesc + ") is held by another server.");
    iPortNumber = iPort;
    this.iQueueLen = iQueueLen;
    open();
    Runtime.getRuntime().addShutdownHook(new Thread() {
      public void run() { release(); }
    });
  }

  private synchronized void open() throws IOException
  {
    ssEndpoint = new ServerSocket(iPortNumber, iQueueLen, InetAddress.getLoopbackAddress());
    fEndpoint.getAbsoluteFile().getParentFile().mkdirs();
    Files.write(fEndpoint.toPath(), (ssEndpoint.getLocalPort() + " " +
      ProcessHandle.current().pid() + "\n").getBytes());
  }

  // the endpoint file is removed while it still names this server
  private synchronized void release()
  {
    try {
      if(ssEndpoint != null && endpointPort() == ssEndpoint.getLocalPort())
        fEndpoint.delete();
      ssEndpoint.close();
    } catch(Exception ex) {
    }
  }

  // waits for the next session; 0 when the wait timed out or was broken
  public int accept_session(int iTimeOut) throws IOException
  {
    Socket s = null;
    try {
      ssEndpoint.setSoTimeout(iTimeOut);
      s = ssEndpoint.accept();
      s.setSoTimeout(15000);
      int iSession = new DataInputStream(s.getInputStream()).readInt();
      if(iSession > 0)
        {
          addSession(iSession, s);
          return iSession;
        }
    } catch(InterruptedIOException iioe) {
    }
    if(s != null)
      s.close();
    return 0;
  }

  // wakes a thread blocked in accept_session
  public void break_accept() throws IOException
  {
    Socket s = new Socket(InetAddress.getLoopbackAddress(), ssEndpoint.getLocalPort());
    new DataOutputStream(s.getOutputStream()).writeInt(0);
    s.close();
  }

  // drops sessions left over from a previous run
  public void scrub_queues()
  {
    endAllSessions();
  }

  public void set_respawnCnt(int i)
  {
    iRespawnCnt = i;
    lHandle = (ProcessHandle.current().pid() << 16) | (i & 0xffff);
  }

  // reopens the endpoint
  public void reinit() throws Exception
  {
    scrub_queues();
    synchronized(this) {
      ssEndpoint.close();
      open();
    }
  }

  // the server's reading of a request does not end the session
  public void releaseInputStream(InputStream is) throws IOException
  {
    is.close();
  }

  // a sent reply ends the session
  void messageClose(int iTrans, int iSession, int iCode) throws IOException
  {
    super.messageClose(iTrans, iSession, iCode);
    if(iCode == 0)
      endSession(iSession);
  }
}
