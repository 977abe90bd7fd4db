/*
 * Server-side thread for one accepted heart beat connection. It wraps the socket in message
 * streams, runs the version handshake with the shared rsMsgHBVersion, then receives heart beats
 * through the matching rsMsgHeartBeat until receive returns false or throws. The socket and
 * streams are closed on every path out of run().
 */
package renroZo;

import java.net.Socket;

class rsHeartBeatWorker extends Thread
{
    private Socket sock;
    rsMessageInputStream inputStream;
    rsMessageOutputStream outputStream;
    private rsMsgHBVersion msgHBVersion;
    private int hbVersion = -1;
    
    public rsHeartBeatWorker(Socket sock,rsMsgHBVersion msgHBVersion)
    {
        this.sock = sock;
        this.msgHBVersion = msgHBVersion;
    }
    public void run()
    {
        try {
            inputStream = new rsMessageInputStream(sock);
            outputStream = new rsMessageOutputStream(sock);
            hbVersion = -1;
            // The -1 set just before is what reaches getHBMessage if the handshake throws, because
            // HBMsgHandshake swallows the exception.
            HBMsgHandshake();
            rsMsgHeartBeat tmpMsgHB = msgHBVersion.getHBMessage(hbVersion);
            if (tmpMsgHB == null) {
                System.out.println("rsHeatBeatHandler: heart beat version handshake failed");
                closeConnection();
                return;
            }
            while (tmpMsgHB.receive(inputStream,outputStream)) ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeConnection();
    }
    private void HBMsgHandshake() {
        try {
            hbVersion = msgHBVersion.receive(inputStream,outputStream);
        } catch (Exception e) { e.printStackTrace(); }
    }
    /**
     * Closes the socket before the streams and swallows every exception. If sock.close throws, the
     * two stream closes are skipped.
     */
    private void closeConnection() {
        try {
            sock.close();
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
        }
    }
}
