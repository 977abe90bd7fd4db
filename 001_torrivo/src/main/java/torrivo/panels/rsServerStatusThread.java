package torrivo.panels;

import torrivo.server.rsClientCgi;

/**
 * Check for a recovering server when in problems mode.
 */

class rsServerStatusThread extends Thread {

	// Work manager, panel to restart and shutdown flag.
	private rsWorkManager rwmMain  = null;
	/**
	 * Set once in the constructor; it is the panel shown again once the server answers.
	 */
	private int     curPanelId = 0;
	/**
	 * volatile so that shutdown() from another thread is seen by the loop in run() without taking
	 * the lock.
	 */
	private volatile boolean  bShutdown = false;

	// The thread needs the current panel ID for a restart
	// once the server is reachable again.
	rsServerStatusThread(rsWorkManager rwmCurr, int curPanelIdParm) {
		super("SpecialistWork.ServerStatusThread");
		rwmMain  = rwmCurr;
		curPanelId = curPanelIdParm;
		bShutdown = false;
	}

	// May need external tests to know if the shutdown() has
	// been issued, the thread is exiting.
	public boolean isShutdown() {
		return bShutdown;
	}

	// Signal the thread to exit.
	public synchronized void shutdown() {
		bShutdown = true;
	}

	// The wait is performed every time the loop
	// times out.
	public void run() {

		// The loop will run until a shutdown is signaled
		// or the server is reachable again.
		while (!bShutdown) {

			// Wait until event or timeout.
			synchronized (this) {
				try {
					// Polls once per 60 seconds. shutdown() does not call notify, so a shutdown
					// can take up to a full minute to be noticed.
					wait(60000);
				}
				catch (Exception e) {}
                        }

                	// If a shutdown is signaled, exit the loop.
			if(bShutdown) continue;

			// Start each work request with no pre-existing 
			// errors.
			rwmMain.lErrors = 0;

			// Try to perform a simple "getInfo" 
			// request. This allows information side effects.
			try {
				if (rwmMain.clCGI == null) {
					rwmMain.clCGI = new rsClientCgi(rwmMain.applet().getCodeBase());
				}

				// Wake up the web server.
				rwmMain.clCGI.getServerInfo();

				// See if server is now up!
				rwmMain.checkServerErrors();
			}
			catch (Exception e) {
				// A thrown exception adds 128 to the error count, which keeps the error count
				// non-zero and keeps the loop in the error state.
				rwmMain.lErrors += 128;
			}

			// Continue trying to get to the server.
			if(rwmMain.lErrors != 0) {
		
				// Rerun on failure
				rwmMain.showErrorPanel(rwmMain.lErrors);
			}

			// Request another panel restart
			else {
				// Exit after calling for restart!
				bShutdown = true;

				// bShutdown is set before the restart, so the loop ends after this pass whatever
				// showWorkPanel does.
				rwmMain.showWorkPanel(curPanelId, true);
			}
		}
		// Clears the manager's reference when the thread ends, on both the shutdown path and the
		// restart path.
		rwmMain.sstThread=null;
	}

}
