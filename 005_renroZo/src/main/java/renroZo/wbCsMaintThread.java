/*
 * A background thread for the server that wakes every hour and, every FCP_CLIENT_CLEANUP_INIT
 * wake-ups, calls cleanupFCPData. It logs a message when that call returns false.
 */
package renroZo;

class wbCsMaintThread extends Thread {
    private rsVSServerImpl vsImpl = null;
    private final static long SLEEP_INTERVAL = 1000 * 60 * 60; //ms*min*60 (1 hour)
    private final static long FCP_CLIENT_CLEANUP_SLEEP = SLEEP_INTERVAL;
    private  static int FCP_CLIENT_CLEANUP_INIT = 1; // Number of sleep intervals between FCP client cleanup
    private int FCPCleanupCounter = FCP_CLIENT_CLEANUP_INIT;

    public wbCsMaintThread(rsVSServerImpl implArg) {
        vsImpl = implArg;
    }
    /*
     * This method is called when this thread is started
     */
    public void run() {
        // Any exception, including an interrupt during sleep, leaves the loop, so the thread ends
        // and no more cleanups run.
        try {
            while(true) {
                sleep(SLEEP_INTERVAL);
                // The counter starts at 1, so it reaches 0 on every wake-up and cleanup runs each
                // hour. An initial value of N would run it every N hours.
                FCPCleanupCounter--;
                if(FCPCleanupCounter == 0) {
                    if(!vsImpl.cleanupFCPData()) {
                        System.out.println("wbCsMaintThread: Unable to remove a client from the wbCsFCPConnTable");
                    }
                    FCPCleanupCounter = FCP_CLIENT_CLEANUP_INIT;
                }
            }
        } catch (Exception ex) {
            System.out.println("wbCsMaintThread: The maintenance thread died.");
            ex.printStackTrace();
        }
    }
}
