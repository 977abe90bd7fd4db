package renroZo;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The NameServer sends the build identity followed by the object IOR to each
 * client that connects to the name server port.
 */
public class rsNameServer extends Thread {

    /**
     * Backlog of pending connections the socket will queue before refusing.
     */
    private static final int QUEUE_LENGTH = 12;

    private String objectIOR;

    private ServerSocket nameServer;

    private int nameServerPort;

    private String Identity;

    private rsVersion buildVersion = new rsVersion();

    public rsNameServer(String objectIOR, int nameServerPort) {
        this.objectIOR = objectIOR;

        this.nameServerPort = nameServerPort;
    }

    public void run() {

        Socket theClient = null;

        BufferedWriter out = null;

        // for diagnotics we send the version when connecting to the
        // NameServer
        Identity = "IBM2105 Copy Services " + buildVersion.getFeatureString() + " "
                + buildVersion.getCreateString(1) + "\n";

        // The outer loop rebuilds the listening socket if it cannot be opened; it never exits.
        while (true) {

            try {

                // Open a socket server on the name server port
                nameServer = new ServerSocket(nameServerPort, QUEUE_LENGTH);
                rsCommon.timeStamp("rsNameServer: Waiting for requests on port " + nameServerPort);

                theClient = null;
            } catch (Exception ex) {

                rsCommon.timeStamp("rsNameServer: Error creating NameServer socket...");

                try {
                    // Waiting stops a port that stays busy or refused from spinning the loop and
                    // flooding the log.
                    Thread.sleep(10000); // sleep 10 seconds in event
                    // something is wrong with
                    // socket
                } catch (Exception e) {
                }
                continue;
            }

            // The inner loop never leaves, so once the socket opens it is reused for the thread's
            // lifetime.
            while (true) {

                try {

                    theClient = nameServer.accept();

                    rsCommon.timeStamp("rsNameServer: Connection established" + "\n " + theClient);

                    // Each client gets one identity line then the IOR with no terminator; the
                    // client reads until the connection closes.
                    out = new BufferedWriter(new OutputStreamWriter(theClient.getOutputStream()));

                    // Send the version to the client
                    out.write(Identity, 0, Identity.length());

                    // Send the IOR to the client
                    out.write(objectIOR, 0, objectIOR.length());
                    out.flush();

                    out.close();

                    // Close the currently connected client
                    theClient.close();
                } catch (Exception ex) {

                    rsCommon.timeStamp("rsNameServer: Connection not established" + "\n " + theClient);

                    // If an error occurred close the client connection and loop
                    try {
                        // theClient can still be null here if accept itself threw.
                        if (theClient != null)
                            theClient.close();
                    } catch (Exception ex2) {
                    }
                }

                // Cleared so the error log for a later failed accept does not print the previous
                // client.
                theClient = null;
            }
        } // end while loop
    }
}
