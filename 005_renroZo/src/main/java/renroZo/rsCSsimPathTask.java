/*
 * Stands in for a real path operation, following the pair simulation but capturing path SAID and
 * port strings instead of volumes. After start(), run() waits ten seconds on its own thread. It
 * then reports completion through asynchronousMessage with code 0, the task identification and the
 * run number, and prints the client's serial number. Calling run() directly instead would block
 * the caller for the full wait.
 */
package renroZo;

/**
 * This class simulates the completion of a path task.
 */

class rsCSsimPathTask extends Thread {

    protected rsRealControlUnitClient rcuClient;
    private rsRealControlUnitImpl rcuClientImpl;
    private int taskIdentification;
    private int runNumber;
    private int taskType;
    private int[] taskOptions;
    private int primaryLSS;
    private String primarySequenceNumber;
    private int primarySSID;
    private int secondaryLSS;
    private String secondarySequenceNumber;
    private int secondarySSID;
    private String[] pathSAIDs;
    private String[] pathPorts;
    int i;

    public rsCSsimPathTask(rsRealControlUnitClient rcuClient, rsRealControlUnitImpl rcuClientImpl, int taskIdentification,
            int runNumber, int taskType, int[] taskOptions, int primaryLSS, String primarySequenceNumber, int primarySSID,
            int secondaryLSS, String secondarySequenceNumber, int secondarySSID, String[] pathSAIDs, String[] pathPorts) {

        this.rcuClient = rcuClient;
        this.rcuClientImpl = rcuClientImpl;
        this.taskIdentification = taskIdentification;
        this.runNumber = runNumber;
        this.taskType = taskType;
        this.taskOptions = taskOptions;
        this.primaryLSS = primaryLSS;
        this.primarySequenceNumber = primarySequenceNumber;
        this.primarySSID = primarySSID;
        this.secondaryLSS = secondaryLSS;
        this.secondarySequenceNumber = secondarySequenceNumber;
        this.secondarySSID = secondarySSID;
        // The two arrays are copied into new ones, so the caller may reuse its own; their lengths
        // are not checked against each other, and a null array throws NullPointerException.
        this.pathSAIDs = new String[pathSAIDs.length];
        for (i = 0; i < pathSAIDs.length; i++)
            this.pathSAIDs[i] = pathSAIDs[i];
        this.pathPorts = new String[pathPorts.length];
        for (i = 0; i < pathPorts.length; i++)
            this.pathPorts[i] = pathPorts[i];
    }

    public void run() {

        // Simulate the completion of the requested task after a short wait

        try {
            // An interrupted or failed sleep is ignored, and the message goes out at once.
            sleep(10000); // Wait here for 10 seconds
        }
        catch(Exception e) {
        }


        // Deliver a simulated asynchronousMessage(0,...) to the caller about completion of the call

        rcuClientImpl.asynchronousMessage(0, taskIdentification, runNumber, 0);
        System.out.println("rsCSinterface: Simulated message 0 delivered to "+rcuClient.serialNumber);

        return;

    }
}
