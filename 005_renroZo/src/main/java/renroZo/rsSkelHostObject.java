/*
 * Fetches the volume list of one host object over the applet server connection. It follows the
 * same order of request, transmit, exception check and reply read as the applet status skeleton,
 * but uses object identifier 9 and the pool index given at construction.
 */
package renroZo;

class rsSkelHostObject {

    //  skeleton class for HostObject interface

    private     rsAppletServerConnection appletServerConnection  ;
    private                      int            poolIndex        ;
    private                      rsAppletRequest [] ar           ;


    public rsSkelHostObject(rsAppletServerConnection appletServerConnection, int poolIndex) {
        this.appletServerConnection = appletServerConnection;
        this.poolIndex = poolIndex;
        this.ar    = new rsAppletRequest[2];
        this.ar[0] = new rsAppletRequest(poolIndex);
    }


    /**
     * The pool index is copied into the request after initRequest on every call, so each request
     * targets the same pool slot.
     */
    private void newRequest(int methodIdentifier) {
       	ar[0].initRequest();
        ar[0].poolIndex = this.poolIndex;
        ar[0].objectIdentifier = 9; // host object
        ar[0].methodIdentifier = methodIdentifier;
    }

    private void checkException() throws rsServerException {
        if (ar[1].exceptionRequired) {
            if (ar[1].exceptionCode == 4)  { // applet exception with user details
                throw new rsServerException(ar[1].exceptionCode,ar[1].userExceptionCode, ar[1].failureReason);
            } else {
                throw new rsServerException (ar[1].exceptionCode);
            }
        }
    }



public String[] getVolumeList () throws rsServerException {

    final int opCode = 1; // volumeList

            newRequest(opCode);
            appletServerConnection.transmit(ar);
            checkException();
            return ar[1].string_array_parm1;
}
    



}
