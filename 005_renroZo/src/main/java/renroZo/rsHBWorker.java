package renroZo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

/**
 * Agent side of the server's heartbeat (rsChkPhyControlUnit): reads the server's ping line on the
 * agent's heartbeat port, answers with one line and closes the connection.
 */
class rsHBWorker extends Thread
{
    private Socket sock;

    rsHBWorker(Socket sock)
    {
        this.sock = sock;
    }

    public void run()
    {
        try {
            // Thirty seconds, so a server that connects but never sends cannot hold the thread
            // indefinitely.
            sock.setSoTimeout(30000);
            BufferedReader in = new BufferedReader(new InputStreamReader(sock.getInputStream()));
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(sock.getOutputStream()));
            // A null line means the server closed without sending; then no answer is written.
            if (in.readLine() != null) {
                out.write("Ping from client\n");
                out.flush();
            }
        } catch (Exception e) {
            rsCommon.timeStamp("rsHBWorker: Heartbeat from server failed");
        }
        // Runs whether or not the exchange failed, so the socket is always closed.
        try {
            sock.close();
        } catch (Exception e) {
        }
    }
}
