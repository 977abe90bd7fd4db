/*
 * Command-line check that a server answers a heartbeat. main() parses options, confirms the server
 * name resolves, connects through an rsAppletServerConnection on the applet server port, and calls
 * heartBeat() on an rsSkelVSServer built over that connection. The exit code reports the result: 0
 * on success, 49 when the host cannot be resolved, 50 when the heartbeat fails.
 */
package renroZo;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

class rsWebTest {
    public String serverName;
    public String httpName;
    public boolean verbose = false;
    /**
     * Defaults used when no option overrides them; only the name server port can be changed from
     * the command line, while the applet server port is the one used to connect.
     */
    public int nameServerPort = 1703;
    public int appletServerPort = 1705;
    public rsWebTest() {

    }
    public static void main(String[] args) {

        rsWebTest test = new rsWebTest();


        // parse command line arguments
        for(int i = 0; i < args.length; i++) {
            // Each argument is split on spaces and '=', so an option and its value must arrive as
            // one argument such as -Server=host; a value given as a separate argument is read as
            // an unrecognized option and ignored.
            StringTokenizer st = new StringTokenizer(args[i]," =");
            String token = null;
            String var = null;
            if (st.hasMoreTokens()) {
                token = st.nextToken();
                if (st.hasMoreTokens())
                    var = st.nextToken();
            }

            // Options are handled in order, so -Verbose=yes must come before the others for their
            // messages to print.
            if (token.equals("-Verbose")) {
                if ("yes".equals(var)) {
                    test.verbose = true;
                }
            } else if (token.equals("-Server")) {
                test.serverName = var;
                if (test.verbose)
                    System.out.println("rsWebTest: Using " + test.serverName + " as server name");
            } else if (token.equals("-NameServerPort")) {
                // parseInt throws NumberFormatException on a missing or non-numeric value, and
                // nothing here catches it.
                test.nameServerPort = Integer.parseInt(var);
                if (test.verbose)
                    System.out.println("rsWebTest: Using " +
                                       test.nameServerPort +
                                       " as NameServer port");
            }
        }

        try {
            // The lookup result is unused; it only checks that the name resolves before any
            // connection attempt.
            InetAddress add = InetAddress.getByName(test.serverName);
        } catch (UnknownHostException e) {
            System.out.println("rsWebTest: Server " + test.serverName +
                               " not found.");
            System.exit(49);
        }

        rsAppletServerConnection asc =
            new rsAppletServerConnection(test.serverName,
                                         test.appletServerPort,
                                         test.verbose);

        rsSkelVSServer vs = null;
        try {
            boolean connected = asc.connectToServer();

            if ( connected == true) {
            } else {
                // The exit with code 50 here happens only in verbose mode; otherwise the heartbeat
                // below decides the outcome.
                if (test.verbose) {
                    System.out.println("rsWebTest: HeartBeat to the server " +
                                       "failed. The server may be down or " +
                                       "not configured.");
                    System.exit(50);
                }
            }

            vs = new rsSkelVSServer(asc);
            vs.heartBeat();
            System.out.println("rsWebTest: HeartBeat to the server was successful.");
            if (test.verbose) {
                System.out.println("rsWebTest: command successful");
            }

            asc.disconnect();
            System.exit(0);
        } catch (Exception e) {
            // Any exception from connecting or the heartbeat is reported as a failed heartbeat,
            // and the connection is closed before exit 50.
            System.out.println("rsWebTest: HeartBeat to the server failed." +
                               "  The serer may be down or not configured.");
            asc.disconnect();
            System.exit(50);
        }
    }
}
