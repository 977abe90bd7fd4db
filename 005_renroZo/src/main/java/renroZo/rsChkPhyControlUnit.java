package renroZo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

/**
 * This class checks that a given physical control unit is still alive by pinging the rcu server
 * and waiting for a response.
 */

class rsChkPhyControlUnit extends Thread {

    private String serialNumber;
    private String rcuHostAddr;
    private rsVSServer vs;
    private rsServer sm;
    private rsTaskManager tm;
    private rsPhysicalControlUnitImpl pcu;
    private Socket hsocket;
    private BufferedReader inStream;
    private BufferedWriter outStream;

    public rsChkPhyControlUnit(String serialNumber, rsVSServer vs, rsTaskManager tm, rsServer sm,
                               rsPhysicalControlUnit pcu) {

        this.serialNumber = serialNumber;
        this.vs = vs;
        this.sm = sm;
        this.tm = tm;
        this.pcu = (rsPhysicalControlUnitImpl)pcu;
    }

    /**
     * Checks slots 0 and 1 of the physical unit. A slot whose heartbeat fails is removed. When no
     * slot answers, including when both slots are empty, the whole physical unit is unregistered
     * and a type-3 configuration change is reported.
     */
    public void run() {

        int count = 0;

        for (int i = 0; i < 2; i++) { // Cycle thru non-null pointers to real control units on this physical control unit
            if (rsRealControlUnitHelper.narrow(pcu.getRealControlUnit(i)) != null) {

                // getHeartBeat reads the host from this field, so it must be set before each call.
                rcuHostAddr = pcu.getRcuHaddr(i); // Set up host address used by getHeartBeat

                if (getHeartBeat(pcu.getRcuHBPort(i))) { // Issues msg to host address
                    count++;
                } else { // No response from rcu, remove it from this physical control unit
                    pcu.removeRealControlUnit(i);
                }
            }
        }

        if (count == 0) {

            // Unregister the physical control unit in Vault Server

            vs.unregisterPhysicalControlUnit(serialNumber);

            // Report this configuration change to the Task Manager

            tm.reportConfigurationChange(3, "rsChkPhyControlUnit Thread", "undefined");
        }

    }

/** Function to get heart beat from remote host -- send message 'Ping from server' to rcu host address and wait for response */

    private boolean getHeartBeat (int port) {

        // If flag is not true then we are simulating the rcu hosts -- and always return success for heart beat

        if (!sm.libraryLoaded)
            return true;

        // hsocket, inStream and outStream are fields that persist across calls. A failed second
        // call can therefore see the first call's non-null socket and close its already-closed
        // streams; those errors are swallowed.
        try {
            hsocket = new Socket(rcuHostAddr, port);
            // Without a read timeout, readLine could block this thread forever if the host accepts
            // the connection but never answers.
            hsocket.setSoTimeout(30000); // Set timeout to 30 seconds
            inStream = new BufferedReader(new InputStreamReader(hsocket.getInputStream()));
            outStream = new BufferedWriter(new OutputStreamWriter(hsocket.getOutputStream()));
            outStream.write("Ping from server\n");
            outStream.flush();
        }
        catch(Exception e) {
            rsCommon.timeStamp("rsServer: Connection to rcu host failed: " + rcuHostAddr + ", port: " + port);
            if (hsocket != null) { // Was connection established before exception thrown
                try {
                    inStream.close();
                    outStream.close();
                    hsocket.close();
                }
                catch(Exception e1) {
                }
            }
            return false;

        }
        try {
            // Any line, even an empty one, counts as alive. End of stream returns null without an
            // exception, so a host that closes the connection also counts as alive.
            inStream.readLine();
            inStream.close();
            outStream.close();
            hsocket.close();
            return true;
        }
        catch(Exception e) {
            rsCommon.timeStamp("rsServer: Read from rcu host failed or timeout: " + rcuHostAddr + ", port: " + port);
            try {
                inStream.close();
                outStream.close();
                hsocket.close();
            }
            catch(Exception e1) {
            }
            return false;
        }
    }
}
