/*
 * Drives an rsQuery through connect, register, volume display and disconnect in that order. The
 * whole JVM ends with the first nonzero step code, or otherwise with 0.
 */
package renroZo;

class rsQueryThread extends Thread {

    private rsQuery pQuery;

    rsQueryThread(rsQuery p) {
	pQuery = p;
    }

    public void run() {

	int rc = pQuery.connectToServer(pQuery);
	if (rc != 0) {
	    System.exit(rc);
	}

	rc = pQuery.registerToServer(pQuery);
	if (rc != 0) {
	    System.exit(rc);
	}

	rc = pQuery.getAndDisplayVolumeInfo(pQuery);
	if (rc != 0) {
	    System.exit(rc);
	}

	rc = pQuery.disconnect(pQuery);
	if (rc != 0) {
	    System.exit(rc);
	}

	// Read only after a successful disconnect; any missing volume turns an otherwise successful
	// run into exit code 25.
	int missingVolCount = pQuery.getMissVolumeCount();
	if (missingVolCount > 0) {
	    System.out.println("rsQuery: Some of the volumes could not be found");
	    System.exit(25);
	}

	if (pQuery.verbose) {
	    System.out.println("rsQuery: Command successful");
	}

	System.exit(0);
    }
}
