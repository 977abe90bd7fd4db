package renroZo;

/**
 * <p>
 * Server-side class for status/event processing thread for network interface to
 * send status/event to the applet.
 * </p>
 * 
 */

class rsNotifyStatus extends Thread {

    private int threadId;

    private rsTaskManagerImpl taskManager;

    private rsAppletStatus appletStatus;

    private int reportType;

    private String clientIdentification;

    /**
     * <p>
     * Set up the thread to service the applet
     * </p>
     * 
     * @param threadId -
     *            pass counter for determining when to run Garbage Collection
     * @param taskManager -
     *            pass task manager reference
     * @param reportType -
     *            indicate type of status to send to applet
     * @param appletStatus -
     *            pass applet status reference
     * @param clientIdentification -
     *            pass the clientId of the client applet
     */
    public rsNotifyStatus(int threadId, rsTaskManagerImpl taskManager, int reportType, rsAppletStatus appletStatus,
            String clientIdentification) {
        this.threadId = threadId;
        this.taskManager = taskManager;
        this.reportType = reportType;
        this.appletStatus = appletStatus;
        this.clientIdentification = clientIdentification;
    }

    public void run() {
        try {
            // The reportType selects which status request
            // is delivered to the applet.
            switch (reportType) {
            case 1: {
                appletStatus.refresh();
                System.out.println("rsNotifyStatus: Refresh request delivered to applet " + clientIdentification);
            }
                break;

            case 2: {
                appletStatus.refreshTasks();
                System.out.println("rsNotifyStatus: Refresh tasks request delivered to applet " + clientIdentification);
            }
                break;

            case 3: {
                appletStatus.reinitialize();
                System.out.println("rsNotifyStatus: Reinitialization request delivered to applet " + clientIdentification);
            }
                break;

            case 4: {
                appletStatus.refreshServer();
                System.out.println("rsNotifyStatus: Refresh server request delivered to applet " + clientIdentification);
            }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            rsCommon.timeStamp("rsNotifyStatus: " + "Failed to send status to applet " + clientIdentification);

            // if there is a problem with the connection to the applet when
            // try to send status then shutdown the connection with the applet
            // to prevent leaving applets registered

            taskManager.server.unregisterApplet(Integer.parseInt(clientIdentification));
            // Forced to 30 so any failure collects garbage, because 30 % 30 == 0.
            threadId = 30;
        }

        // Run the garbage collection every 30 iterations to get rid of the
        // threads that are terminated
        if (threadId % 30 == 0) {
            Runtime rt = Runtime.getRuntime();
            rt.runFinalization();
            rt.gc();
            System.out.println("rsNotifyStatus: Garbage Collection (" + rt.totalMemory() + "," + rt.freeMemory() + ")");
        }
    }
}
