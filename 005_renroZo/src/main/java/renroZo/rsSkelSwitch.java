package renroZo;

class rsSkelSwitch {
    
    private rsAppletServerConnection appletServerConnection;// maintain references to appletServerConnection and the poolIndex for direct use with server communications.
    private int poolIndex;
    
    /**
     * Only ar[0] is created in the constructor; ar[1] is filled by transmit.
     */
    private rsAppletRequest ar[] = new rsAppletRequest[2]; // ar[1] - container for result and exception data.

    /**
     * @param appletServerConnection is used for communicating with the server.
     * @param poolIndex assigned to the object.
     */
    public rsSkelSwitch(rsAppletServerConnection appletServerConnection, int poolIndex) {
        this.appletServerConnection = appletServerConnection;
        this.poolIndex = poolIndex;
        
        ar[0] = new rsAppletRequest(poolIndex);
    }

    // used for preparing a new request for this object.
    private void newRequest(int methodIdentifier) {
        ar[0].initRequest();
        ar[0].poolIndex = poolIndex;
        // Object identifier 8 routes requests to the switch object on the server.
        ar[0].objectIdentifier = 8;
        ar[0].methodIdentifier = methodIdentifier;
    }

    // communication with the server resulted in an exception being thrown.
    private void checkException() throws rsServerException {
        if (ar[1].exceptionRequired) {
            // Exception code 4 also carries the user code and failure reason.
            if( ar[1].exceptionCode == 4 )
                throw new rsServerException(ar[1].exceptionCode, ar[1].userExceptionCode, ar[1].failureReason); 
            throw new rsServerException(ar[1].exceptionCode);
        }
    }
    
}
