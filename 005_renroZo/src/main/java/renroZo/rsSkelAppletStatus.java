/*
 * Sends status queries for the applet status object over a shared server connection and returns
 * one field of each reply. Every public getter follows the same order: newRequest fills the reused
 * request in ar[0] with object identifier 3 and an opcode, transmit sends the pair, checkException
 * turns a flagged reply into rsServerException, and only then is ar[1] read.
 */
package renroZo;

class rsSkelAppletStatus {

    //  skeleton class for rsAppletStatus interface

    private     rsAppletServerConnection appletServerConnection  ;
    /**
     * Slot 0 holds the outgoing request and slot 1 is read as the reply after transmit; the
     * constructor fills only slot 0.
     */
    private                      rsAppletRequest [] ar           ;


    public rsSkelAppletStatus(rsAppletServerConnection appletServerConnection) {
        this.appletServerConnection = appletServerConnection;
        this.ar    = new rsAppletRequest[2];
        this.ar[0] = new rsAppletRequest(0);
    }


    private void newRequest(int methodIdentifier) {
       	ar[0].initRequest();
        ar[0].objectIdentifier = 3; // applet status object
        ar[0].methodIdentifier = methodIdentifier;
    }

    /**
     * Code 4 carries a user exception code and a failure reason, while any other code is thrown on
     * its own. Only ar[1] is read, so this must run after transmit.
     */
    private void checkException() throws rsServerException {
        if (ar[1].exceptionRequired) {
            if (ar[1].exceptionCode == 4) { // applet exception with user details
                throw new rsServerException(ar[1].exceptionCode,ar[1].userExceptionCode, ar[1].failureReason);
            } else {
                throw new rsServerException (ar[1].exceptionCode);
            }
        }
    }



public boolean getRefreshServerStatus () throws rsServerException {

    final int opCode = 1; // refreshServerStatus

            newRequest(opCode);
            appletServerConnection.transmit(ar);
            checkException();
            return ar[1].boolean_parm1;
}
    



public boolean getReinitializationStatus () throws rsServerException {

    final int opCode = 2; // reinitializationStatus

            newRequest(opCode);
            appletServerConnection.transmit(ar);
            checkException();
            return ar[1].boolean_parm1;
}
    



public boolean getRefreshTasks () throws rsServerException {

    final int opCode = 3; // refreshTasks

            newRequest(opCode);
            appletServerConnection.transmit(ar);
            checkException();
            return ar[1].boolean_parm1;
}
    



public boolean getRefreshStatus () throws rsServerException {

    final int opCode = 4; // refreshStatus

            newRequest(opCode);
            appletServerConnection.transmit(ar);
            checkException();
            return ar[1].boolean_parm1;
}
    



/**
 * Unlike the boolean getters, this returns the reply's string array field rather than
 * boolean_parm1.
 */
public String[] getCompletedTasks () throws rsServerException {

    final int opCode = 5; // completedTasks

            newRequest(opCode);
            appletServerConnection.transmit(ar);
            checkException();
            return ar[1].string_array_parm1;
}
    



}
