/*
 * Runs four calls on one shared rsPrimeServer, in order, on its own thread.
 */
package renroZo;

class rsPrimeServerThread extends Thread {
	private rsPrimeServer ps;

	rsPrimeServerThread(rsPrimeServer ps) {
		this.ps = ps;
	}

	public void run() {
		// Each call starts only after the previous one returns.
		ps.connectAndRegisterWithServer();
		ps.getTaskManagerReference();
		ps.registerOrUnregisterHost();
		ps.unregisterAndDisconnect();
	}
}
