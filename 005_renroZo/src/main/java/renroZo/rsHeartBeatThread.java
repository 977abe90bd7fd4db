/*
 * A second heart beat listener that accepts connections on port and starts an rsHBWorker for each
 * one. estServerSocket must succeed before start(). The accept loop has no exit.
 */
package renroZo;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

class rsHeartBeatThread extends Thread 
{
    private int port;
    private ServerSocket serverSocket; 
    
    rsHeartBeatThread(int port)                    
    {
        this.port = port;
        this.serverSocket = null;
    }
    public boolean estServerSocket() 
    {
        try 
       {
            serverSocket = new ServerSocket(port);  
            // Accept times out after 30*60*1000 = 1,800,000 ms, which is 30 minutes. The resulting
            // SocketTimeoutException is an IOException, so run() catches it and simply accepts
            // again.
            serverSocket.setSoTimeout(30*60*1000);
            System.out.println("rsHeartBeatThread: serverSocket created successfully");
            return true;
        } catch (Exception e) 
	  {
		rsCommon.timeStamp("rsHeartBeatThread: Error creating serverSocket");
            e.printStackTrace();
            return false;
        }
    }
    public void run() {
        Socket socket = null;
        while (true) 
	{
          try 
	  {
             socket = serverSocket.accept();
             new rsHBWorker(socket).start();
            }
 	catch(IOException e)
	 {
	 }
            // Cleared on each pass, whether the accept succeeded or failed.
            socket = null;
        }
    }

}
