package renroZo;

/**
 * Forwards queued status events to each applet's status object. When delivery fails, that applet
 * is unregistered and the loop carries on with the next event.
 */
public class wbCsNotifyNIStatusThread extends Thread {
    //Save the server implementation for this thread
    private rsVSServerImpl server = null;

    public wbCsNotifyNIStatusThread(rsVSServerImpl serverArg) {
        server = serverArg;
    }

    /*
     * This method is called when this thread is started
     */
    public void run() {

        wbCsEssniEventQueueElement queueElement = null;
        while (true) {
            try {
                // Dequeue event from the queue
                queueElement = (wbCsEssniEventQueueElement) wbCsEssniEventQueue.dequeue();
                (queueElement.getAppletStatus()).enqueueEvent(queueElement.getSArray());
            } catch (Exception ex) {
                ex.printStackTrace();

                // Remove the applet from the List
                if (queueElement != null) {
                    String clientIdString = queueElement.getClientId();
                    rsCommon.timeStamp("wbCsNotifyNIStatusThread: Failed to send status to applet "+clientIdString);
                    // The client id string must hold a decimal int. An exception thrown here is
                    // outside the try and ends the thread.
                    server.unregisterEssniApplet( Integer.parseInt(clientIdString));
                }
            }
            
        }
    }
}
