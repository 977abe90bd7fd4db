/*
 * Listens on a port for heart beat connections and starts a new rsHeartBeatWorker thread for each
 * accepted socket, passing every worker the same rsMsgHBVersion. Call estServerSocket and get true
 * back before start(), because run() accepts on the server socket that estServerSocket creates.
 * The accept loop ends only when an exception is thrown.
 */
package renroZo;

import java.net.ServerSocket;
import java.net.Socket;

public class rsHeartBeatHandler extends Thread
{
    private int hostPort;
    private String hostName;
    private ServerSocket serverSocket; 
    private rsMsgHBVersion msgHBVersion;
    private int hbTimeout;
    
    public rsHeartBeatHandler(String hostName,int hostPort,rsMsgHBVersion msgHBVersion,int hbTimeout) {
        this.hostPort = hostPort;
		this.hostName = hostName;
		this.msgHBVersion = msgHBVersion;
        this.hbTimeout = hbTimeout;
    }
    /**
     * Passes an hbTimeout of 0, which java.net.Socket treats as no read timeout, so worker reads
     * on accepted sockets wait indefinitely.
     */
    public rsHeartBeatHandler(String hostName,int hostPort,rsMsgHBVersion msgHBVersion) {
    	this(hostName, hostPort, msgHBVersion, 0);
    }
    /**
     * Binds hostPort on all local addresses, so hostName plays no part in binding. On failure it
     * prints the error and returns false.
     */
    public boolean estServerSocket() {
        try {
        	serverSocket = new ServerSocket(hostPort);
            System.out.println("rsHeartBeatHandler: serverSocket with port "+hostPort+" created successfully");
            return true;
        } catch (Exception e) {
            System.out.println("rsHeartBeatHandler: Error creating serverSocket with port"+hostPort);
            e.printStackTrace();
            return false;
        }
    }
    public void run() {
        Socket socket = null;
        try {
            for (;;) {
            	socket = serverSocket.accept();
                // Sets the read timeout before the worker starts, so each of the worker's blocking
                // reads is bounded by hbTimeout milliseconds.
                socket.setSoTimeout(hbTimeout);
                new rsHeartBeatWorker(socket,msgHBVersion).start();
            }
        } catch (Exception e) {
            System.out.println("rsHeartBeatHandler: heart beat server thread ended");
            e.printStackTrace();
            try {
                socket.close();
            } catch (Exception e1) {}
        }
    }
    public int getHostPort() { return hostPort; }
    public String getHostName() { return hostName; }
}
