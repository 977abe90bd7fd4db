/*
 * Opens a socket to the given address and port on its own thread, then wakes threads waiting on
 * the parent rsDataSender with notifyAll. The outcome is handled under the parent's monitor: if
 * shutdown was flagged first, a new socket is closed and no one is woken. Any exception, including
 * one from that close, is kept for errorCondition, and socket() is then null.
 */
package torrivo.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

class rsSenderThread extends Thread
{
  private rsDataSender  dsParent;
  private Socket        socLink;
  private InetAddress   inaServer;
  private int           iPort;
  private boolean       bShutdown;
  private Exception     excErr;

  rsSenderThread (rsDataSender dsParentIn, InetAddress inaServerIn, int iPortIn)
  {
    dsParent = dsParentIn;
    socLink = null;
    inaServer = inaServerIn;
    iPort = iPortIn;
    bShutdown = false;
    excErr = null;
  }

  public Socket socket ()
  {return socLink;}

  public Exception errorCondition ()
  {return excErr;}

  public synchronized void shutdown ()
  {
    bShutdown = true;
  }

  public void run ()
  {
    try
     {
      socLink = new Socket(inaServer , iPort);
      synchronized(dsParent)
       {
        if (bShutdown)
         {
          socLink.close();
          socLink = null;
         }
        else dsParent.notifyAll();
       }
     }
    catch (Exception ee)
     {
      synchronized(dsParent)
       {
        try {if (socLink != null) socLink.close();}
        catch(IOException ie) {}
        socLink = null;
        excErr = ee;
        if (!bShutdown) dsParent.notifyAll();
       }
     }
  }

}
