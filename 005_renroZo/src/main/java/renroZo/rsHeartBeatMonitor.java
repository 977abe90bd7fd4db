/*
 * Client side of the heart beat: repeatedly opens an rsMessageConnection to remoteID, exchanges
 * versions through rsMsgHBVersion, then sends and receives heart beats every hbInterval
 * milliseconds until an exchange fails or the stop flag is set. The rsMsgHeartBeat given to the
 * constructor gets callbacks at each stage: init, connect, reconnect, reset, recordFailure,
 * recover and stop. After a successful handshake, msgHB is replaced by the message for the agreed
 * version, and it is set back to the original at the top of each outer pass. requestStopHBFlag is
 * static, so every monitor in the JVM sees the same value.
 */
package renroZo;

import java.net.Socket;

public class rsHeartBeatMonitor extends Thread
{
    private Socket socket; 
    private String remoteID;
    private rsMsgHeartBeat origMsgHB;
    private rsMsgHeartBeat msgHB;
    private rsMsgHBVersion msgHBVersion;
    private rsMessageConnection connection;
    private static boolean requestStopHBFlag;
    private int retry;
    private int hbVersion = -1;
    private int hbInterval;
    
    public rsHeartBeatMonitor(String remoteID,int port,rsMsgHeartBeat msgHB,rsMsgHBVersion msgHBVersion,
    		int hbInterval,int hbTimeout) {
        this.connection = new rsMessageConnection(remoteID,port,hbTimeout);
        this.remoteID = remoteID;
        this.origMsgHB = msgHB;
        this.msgHB = msgHB;
        this.msgHBVersion = msgHBVersion;
        this.hbInterval = hbInterval;
    }
    public rsHeartBeatMonitor(String remoteID,int port,rsMsgHeartBeat msgHB,rsMsgHBVersion msgHBVersion,
    		int hbInterval) {
        this(remoteID,port,msgHB,msgHBVersion,hbInterval,0);
    }
    synchronized static public void setRequestStopHBFlag(boolean flag) {
        requestStopHBFlag = flag;
    }
    synchronized static public boolean getRequestStopHBFlag() {
        return requestStopHBFlag;
    }
    public void run() {
        msgHB.init(remoteID);
        for (;;) {
            if (requestStopHBFlag) break;
            msgHB = origMsgHB;
            // retry counts consecutive failed opens. recordFailure fires when retry is 2, 14, 26
            // and so on, because retry % 12 == 2 holds once every 12 failures after the second.
            if (!connection.open(false)) {
                msgHB.reset(remoteID);
                retry++;
                if (retry % 12 == 2)
                    msgHB.recordFailure(remoteID);
            } else {
                msgHB.connect(remoteID);
                // reconnect is reported only after at least two failed opens. With retry 1 this
                // open counts only as a connect.
                if (retry >= 2)
                    msgHB.reconnect(remoteID);
                retry = 0;
                // Cleared before the handshake so that a handshake whose exception is swallowed
                // leaves -1, not the version from an earlier connection.
                hbVersion = -1;
                HBMsgHandshake();
                rsMsgHeartBeat tmpMsgHB = msgHBVersion.getHBMessage(hbVersion);
                if (tmpMsgHB == null) {
                    System.out.println("rsHeatBeatMonitor: heart beat version handshake failed");
                    // Sets the shared flag, so this loop breaks after the sleep below and every
                    // other monitor also stops at its next check.
                    requestStopHBFlag = true;
                    msgHB.recover(remoteID);
                    connection.close();
                } else {
                    msgHB = tmpMsgHB;
                    heartBeat();
                }
            }
            // Waits between connection attempts, including after a heart beat session has ended
            // and the connection has been closed.
            try { Thread.sleep(hbInterval); } catch (Exception e) { e.printStackTrace(); };
        }
        // Reached only through the stop flag. This closes a connection that heartBeat left open
        // when it returned on the flag.
        connection.close();
        msgHB.stop(remoteID);
    }
    /**
     * Returns on the stop flag without closing the connection. Returns after a failed exchange
     * having reported recover and closed the connection, so run() reopens on its next pass.
     */
    private void heartBeat() {
        for (;;) {
            if (requestStopHBFlag)
                return;
            if (!getHeartBeat()) {
                msgHB.recover(remoteID);
                connection.close();
                return;
            }
            
            try { Thread.sleep(hbInterval); } catch (Exception e) { e.printStackTrace(); };
        }
    }
    /**
     * Returns false if send throws, or if receive returns false or throws. Each exception is
     * printed, not passed on.
     */
    public boolean getHeartBeat() {
        try {
            msgHB.send(connection);
        } catch (Exception e ) { e.printStackTrace(); return false; }
        try {
            if (!msgHB.receive(connection)) return false;
        } catch (Exception e) { e.printStackTrace(); return false; }
        return true;
    }
    /**
     * Sends the local version list, then reads the peer's reply over both streams. On an exception
     * hbVersion keeps the value it had.
     */
    private void HBMsgHandshake() {
        try {
        	msgHBVersion.send(connection.getOutputStream());
            hbVersion = msgHBVersion.receive(connection.getInputStream(),connection.getOutputStream());
        } catch (Exception e) { e.printStackTrace(); }
    }
}
