package renroZo;

/**
 * <p>
 * Server-side class for status/event processing thread for network interface to
 * send status/event to the applet.
 * </p>
 */

class rsNotifyNIStatus extends Thread {

    private int threadId;

    private rsTaskManagerImpl taskManager;

    private rsAppletStatus appletStatus;

    private String clientIdentification;

    private String[] statusArray;

    /**
     * <p>
     * Set up the thread to service the applet
     * </p>
     * 
     * @param threadId -
     *            pass counter for determining when to run Garbage Collection
     * @param taskManager -
     *            pass task manager reference
     * @param appletStatus -
     *            pass applet status reference
     * @param clientIdentification -
     *            pass the clientId of the client applet
     * @param statusArray -
     *            pass the event to enqueue at the applet
     */
    public rsNotifyNIStatus(int threadId, rsTaskManagerImpl taskManager, rsAppletStatus appletStatus,
            String clientIdentification, String[] statusArray) {
        // The thread must be started to deliver; the constructor only stores its arguments.
        System.out.println("rsNotifyNiStatus: constructor");

        this.threadId = threadId;
        this.taskManager = taskManager;
        this.appletStatus = appletStatus;
        this.clientIdentification = clientIdentification;
        this.statusArray = statusArray;
    }

    public void run() {
        try {
            System.out.println("rsNotifyNiStatus: run()1");
            appletStatus.enqueueEvent(statusArray);
            System.out.println("rsNotifyNiStatus: run()2");
            // Index 5 must exist and be numeric; otherwise this throws after the event was already
            // queued, and the applet is unregistered anyway.
            System.out.println("rsNotifyNiStatus: CS event for ESSNI = " + Integer.parseInt(statusArray[5]));

            System.out.println("rsNotifyNiStatus: request to client: " + clientIdentification);

        } catch (Exception e) {
            e.printStackTrace();
            rsCommon.timeStamp("rsNotifyNiStatus: " + "Failed to send status to applet " + clientIdentification);

            // if there is a problem with the connection to the applet
            // when
            // try to send status then shutdown the connection with the
            // applet
            // to prevent leaving applets registered

            taskManager.server.unregisterApplet(Integer.parseInt(clientIdentification));
            // Set to 30 so a failed send always triggers collection below, since 30 % 30 == 0.
            threadId = 30;
        }

        // Run the garbage collection every 30 iterations to get rid of
        // the
        // threads that are terminated
        if (threadId % 30 == 0) {
            Runtime rt = Runtime.getRuntime();
            rt.runFinalization();
            rt.gc();
            System.out.println("rsNotifyStatus: Garbage Collection (" + rt.totalMemory() + "," + rt.freeMemory() + ")");
        }
    }
}
