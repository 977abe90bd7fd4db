/*
 * Runs the query steps for main on a separate thread: connect, register and, if the client version
 * reports feature 48 against the server version, submit the query, display the results and
 * disconnect. The first nonzero step code becomes the process exit status. A missing feature exits
 * with 40, and a complete run exits with 0.
 */
package renroZo;

class rsFlashCopyQueryThread extends Thread {

    private rsFlashCopyQuery fcq;

    rsFlashCopyQueryThread( rsFlashCopyQuery fcq ) {
        this.fcq = fcq;
    }

    public void run() {
        int errorCode = 0;
        errorCode = fcq.connectToServer( fcq );
        if ( errorCode != 0 ) { System.exit( errorCode ); }

        errorCode = fcq.registerToServer( fcq );
        if ( errorCode != 0 ) { System.exit( errorCode ); }

        if ( fcq.cliVersion.hasFeature( 48, fcq.serverVersion ) ) {
        	errorCode = fcq.submitFLCQuery( fcq );
        	if ( errorCode != 0 ) { System.exit( errorCode ); }
        } else {
            errorCode = 9;
            System.out.println ("rsFlashCopyQuery: Async PPRC not supported by the server");
            System.exit(40);
        }

        errorCode = fcq.displayFLCInfo( fcq );
	if ( errorCode != 0 ) { System.exit( errorCode ); }

        errorCode = fcq.disconnect( fcq );
        if ( errorCode != 0 ) { System.exit( errorCode ); }

        System.exit( errorCode );
    }

}
