package renroZo;

/**
 * <p>
 * Server-side class for status/event processing thread for network interface to
 * send task completed status to the applet.
 * </p>
 */

class rsNotifyTaskComplete extends Thread {

    private rsTaskManagerImpl taskManager;

    private int threadId;

    private rsAppletStatus appletStatus;

    private String[] statusList;

    private Integer clientId;

    private int clientIdentification;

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
     * @param clientId -
     *            pass the clientId of the client applet for logging
     * @param clientIdentification -
     *            pass the clientId of the client applet
     * @param statusList -
     *            pass the task completed status to send to applet
     */
    public rsNotifyTaskComplete(int threadId, rsTaskManagerImpl taskManager, rsAppletStatus appletStatus,
            Integer clientId, int clientIdentification, String[] statusList) {
        this.threadId = threadId;
        this.taskManager = taskManager;
        this.appletStatus = appletStatus;
        this.clientId = clientId;
        this.clientIdentification = clientIdentification;
        this.statusList = statusList;
    }

    public void run() {
        try {
            appletStatus.taskCompleted(statusList);
            // clientId is used only for logging; it must not be null or this throws before the
            // unregister path runs.
            System.out.println("rsNotifyTaskComplete: Task completed status deliveried to applet " + clientId.toString());

        } catch (Exception e) {
            e.printStackTrace();
            rsCommon.timeStamp("rsNotifyTaskComplete: Failed to send task completed status to applet "
                    + clientId.toString());

            // if there is a problem with the connection to the applet when
            // try to send status then shutdown the connection with the applet
            // to prevent leaving applets registered

            taskManager.server.unregisterApplet(clientIdentification);
            // Forced to a multiple of 30 so a failed delivery always runs the collection.
            threadId = 30;
        }

        // Run the garbage collection every 30 iterations to get rid of the
        // threads that are terminated
        if (threadId % 30 == 0) {
            Runtime rt = Runtime.getRuntime();
            rt.runFinalization();
            rt.gc();

            System.out.println("rsNotifyTaskComplete: Garbage Collection (" + rt.totalMemory() + "," + rt.freeMemory()
                    + ")");
        }
    }
}
