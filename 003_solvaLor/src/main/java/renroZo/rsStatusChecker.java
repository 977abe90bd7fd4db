package renroZo;

import java.io.ObjectInputStream;

/**
 * This class is a thread that simply reads data from the server and passes it on to the refresh thread.
 * It ends when something goes wrong with the socket connection, then AppletManager is
 * told to disconnect, and request that its server be refreshed
 */
class rsStatusChecker extends Thread {

	private ObjectInputStream inputStatus = null;
	private rsAppletManager appletManager;
	private rsAppletResponse ar;
	private boolean failed = false; // set to true on any failure to read status from server
	private rsStatusRefreshThread refresher;
	
	public rsStatusChecker(rsAppletManager manager, ObjectInputStream is) {
		appletManager = manager;
		inputStatus = is;
		refresher = new rsStatusRefreshThread(appletManager);
	}
	
	public void run() {
		System.out.println("rsStatusChecker: Status Checker started");
		refresher.start();
		while(!failed) {
			try {
				// Blocks until the server sends the next object. Anything that is not an
				// rsAppletResponse throws ClassCastException, which ends the loop just like a
				// socket failure.
				ar = (rsAppletResponse) inputStatus.readObject();
				refresher.refreshReqeust(ar);
			} catch(Exception e) {
				System.out.println("rsStatusChecker: Failure receiving status from server");
				e.printStackTrace();
				failed = true;
			}
		}
		System.out.println("rsStatusChecker: Status Checker ending");
		// Reached only after a failed read, since nothing else sets failed.
		appletManager.disconnect();
		appletManager.pprcApplet.refreshServer();
	}
}
