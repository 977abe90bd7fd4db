/*
 * Stands in for a real pair operation by reporting its completion after a delay. The constructor
 * captures the request and copies the volume arrays. start() then runs run() on its own thread,
 * which sleeps ten seconds, passes message code 0 with the task identification and run number to
 * asynchronousMessage on rcuClientImpl, and logs the client's serial number. Of the stored request
 * fields, only taskIdentification and runNumber reach the message.
 */
package renroZo;

/**
 * This class simulates the completion of a pair task.
 */

class rsCSsimPairTask extends Thread {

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
    private int[] sourceVolumes;
    private int[] targetVolumes;
    int i;

    public rsCSsimPairTask(rsRealControlUnitClient rcuClient, rsRealControlUnitImpl rcuClientImpl, int taskIdentification,
            int runNumber, int taskType, int[] taskOptions, int primaryLSS, String primarySequenceNumber, int primarySSID,
            int secondaryLSS, String secondarySequenceNumber, int secondarySSID, int[] sourceVolumes, int[] targetVolumes) {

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
        // Copying element by element keeps later changes to the caller's arrays out of this task;
        // a null array throws NullPointerException here, before the thread is started.
        this.sourceVolumes = new int[sourceVolumes.length];
        for (i = 0; i < sourceVolumes.length; i++)
            this.sourceVolumes[i] = sourceVolumes[i];
        this.targetVolumes = new int[targetVolumes.length];
        for (i = 0; i < targetVolumes.length; i++)
            this.targetVolumes[i] = targetVolumes[i];
    }

    public void run() {

        // Simulate the completion of the requested task after a short wait

        try {
            // Any exception, such as an interrupt, just ends the wait early, and the completion
            // message is still sent.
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
