package renroZo;

public class rsSkelPhysicalControlUnit { // PhysicalControlUnit

    private rsAppletServerConnection appletServerConnection;// maintain references to appletServerConnection and the poolIndex for direct use with server communications.
    private int poolIndex;

    /**
     * Ten ints per LCU, so the block for LSS n starts at index n * 10; for n = 3 that is entries
     * 30 to 39.
     */
    private int[] lcuStates;  // states of all LCUs, a block of 10 ints per LCU

    /**
     * Stays 0 until getBulkLcuData has run, so a reloadStates call made before that sends 0 to the
     * server.
     */
    private int firstPoolIndex; // pool index of the first LCU, sent along when reloading the states
    /**
     * ar[0] carries the outgoing request and ar[1] holds the reply after transmit; both are passed
     * to transmit as one array.
     */
    private rsAppletRequest ar[] = new rsAppletRequest[2];

    // data returned from server
    private String SAIDs[];
    private int[] SAIDtypes;    
    private int[] SAIDprotocols;    
    private String sequenceNumbers[];    
    private long WWNNs[];
    private long WWPNs[];    
    private String[] deviceInfo;    
    private int logicalPaths[];
    private int[] pprcPaths;
    private String SAIDpaths[][];

    /**
     * @param appletServerConnection is used for communicating with the server.
     * @param poolIndex assigned to the object.
     */
    public rsSkelPhysicalControlUnit(rsAppletServerConnection appletServerConnection, int poolIndex) {
        this.appletServerConnection = appletServerConnection;
        this.poolIndex = poolIndex;
        // Only ar[0] is created here, so ar[1] is null until the first transmit fills it.
        ar[0] = new rsAppletRequest(poolIndex);
    }

    // used for preparing a new request for this object.
    private void newRequest(int methodIdentifier) {
        // The single request object is reused for every call, so it is reset before the new
        // parameters are written.
        ar[0].initRequest();
        ar[0].poolIndex = poolIndex;
        // Object identifier 5 marks this skeleton on the server; the switch uses 8 and the task
        // uses 4.
        ar[0].objectIdentifier = 5;
        ar[0].methodIdentifier = methodIdentifier;
    }

    // communication with the server resulted in an exception being thrown.
    private void checkException() throws rsServerException {
        if (ar[1].exceptionRequired) {
            // Only exception code 4 carries a user code and a failure reason; every other code is
            // thrown with the code alone.
            if( ar[1].exceptionCode == 4 )
                throw new rsServerException(ar[1].exceptionCode, ar[1].userExceptionCode, ar[1].failureReason); 
            throw new rsServerException(ar[1].exceptionCode);
        }
    }

    // loads the LCU states, cached until resetStates() is called.
    public void reloadStates() throws rsServerException {
        newRequest(1);  //  getAllStates
        ar[0].int_parm1 = firstPoolIndex;
        appletServerConnection.transmit(ar);
        checkException();
        // The server may return null here, and getAllStates then returns null instead of indexing
        // into it.
        lcuStates = ar[1].int_array_parm1;        
    }

    // loads the interface data: SAIDs, types, sequence numbers, paths, etc.
    public void reloadData() throws rsServerException {
        // All interface arrays are replaced from one reply, so their entries stay aligned by
        // interface index.
        newRequest(2);  // getAllData
        appletServerConnection.transmit(ar);
        checkException();
        SAIDs = ar[1].string_array_parm1;
        SAIDtypes = ar[1].int_array_parm1; 
        sequenceNumbers = ar[ 1 ].string_array_parm2;
        deviceInfo = ar[ 1 ].string_array_parm3;
        logicalPaths = ar[1].int_array_parm2;
        pprcPaths = ar[1].int_array_parm3;
        SAIDpaths = ar[1].string_darray_parm1;
        WWNNs = ar[ 1 ].long_array_parm1;        
        WWPNs = ar[ 1 ].long_array_parm2;        
        SAIDprotocols = ar[ 1 ].int_array_parm4;
    }

    // fetches the pool indexes and path information of all 32 LCUs in one request.
    public void getBulkLcuData(rsSkelLogicalControlUnit[] lcus, int[] logicalPathsInformation, int[] pprcPathsInformation) throws rsServerException {
        newRequest(4); // BulkLcuParameters
        appletServerConnection.transmit(ar);
        checkException();
        // retrieve server information
        firstPoolIndex = ar[1].int_array_parm1[0];
        // The loop assumes exactly 32 entries, so every array passed in and every reply array must
        // hold at least 32.
        for (int i = 0; i < 32; i++) {
            // instantiate new LogicalControlUnit object unless the LCU is not configured (-1)
            if (ar[1].int_array_parm2[i] != -1) {
                // The loop index i is passed as the LCU's position alongside its server pool
                // index.
                lcus[i] = new rsSkelLogicalControlUnit(appletServerConnection,ar[1].int_array_parm1[i],i);
            }else
                lcus[i] = null;
            logicalPathsInformation[i] = ar[1].int_array_parm2[i];
            pprcPathsInformation[i] = ar[1].int_array_parm3[i];
        }
    }
    
    public String getSequenceNumberFromSAID( String SAID ) throws rsServerException {
        newRequest(5);
        ar[0].string_parm1 = SAID;
        appletServerConnection.transmit(ar);
        checkException();
        return ar[1].string_parm1;        
    }
    
    public void queryPeer( int logicalAddress, int volumeNumber ) throws rsServerException {
        newRequest( 6 ); // queryPeer;
        ar[0].int_parm1 = logicalAddress;
        ar[0].int_parm2 = volumeNumber;
        appletServerConnection.transmit(ar);
        checkException();
    }
    
    public void queryIIR( int logicalAddress, int volumeNumber ) throws rsServerException {
        newRequest( 7 );
        ar[0].int_parm1 = logicalAddress;
        ar[0].int_parm2 = volumeNumber;
        appletServerConnection.transmit(ar);
        checkException();
    }
    
    public void assignAttributes(int logicalAddress, boolean criticalHeavyMode, boolean consistencyGroup, int XRCsessionTimeOut, int concopySessionTimeOut, int consistencyGroupTimeOut, int s390Cm) throws rsServerException {
        newRequest( 8 ); // assignAttributes
        ar[0].int_parm1 = logicalAddress;
        ar[0].boolean_parm1 = criticalHeavyMode;
        ar[0].boolean_parm2 = consistencyGroup;
        ar[0].int_parm2 = XRCsessionTimeOut;
        ar[0].int_parm3 = concopySessionTimeOut;
        ar[0].int_parm4 = consistencyGroupTimeOut;
        ar[0].int_parm5 = s390Cm;
        appletServerConnection.transmit(ar);
        checkException();
    }
        
    public String[] getSwitchPorts(String sourceOrSwitch) throws rsServerException {    
        newRequest( 9 ); // getSwitchSAIDs
        ar[ 0 ].string_parm1 = sourceOrSwitch;
        appletServerConnection.transmit(ar);
        checkException();
        return ar[ 1 ].string_array_parm1;
    }
    
    public void requestRefresh() throws rsServerException {    
        newRequest( 10 );
        appletServerConnection.transmit(ar);
        checkException();
    }
    
    public boolean requestReset() throws rsServerException {    
        newRequest( 11 );
        appletServerConnection.transmit(ar);
        checkException();
        return ar[ 1 ].boolean_parm3;
    }
    
    public String[] getPathTargetInformation( String SAID ) throws rsServerException {
        newRequest( 3 ); // CompatableTargetList
        ar[ 0 ].string_parm1 = SAID;
        appletServerConnection.transmit(ar);
        checkException();
        return ar[ 1 ].string_array_parm1;
    }
    
    public void resetStates() {
        lcuStates = null;
    }
    
    public int[] getAllStates( int lss ) throws rsServerException {
        // States load lazily on first use and stay cached until resetStates clears them.
        if (lcuStates == null) {
            reloadStates();
        }
        if (lcuStates == null) {
            return null;
        }
        // lss must be in range for the cached block, or the copy throws
        // ArrayIndexOutOfBoundsException.
        int[] lccuStates = new int[10];
        for (int i = 0; i < 10; i++) {
            lccuStates[i] = lcuStates[lss * 10 + i];
        }
        return lccuStates;
    }

    public int getNumberOfInterfaces() throws rsServerException {
        // A null SAIDs array triggers a reload, and a null reply counts as zero interfaces.
        if (SAIDs == null) {
            reloadData();
            if (SAIDs == null) {
                return 0;
            }
        }
        return SAIDs.length;
    }
    
    // copies the cached interface data of all interfaces into the caller's arrays.
    public void getBulkData(String[] SAIDs_brief, int[] targetTypes, int[] protocols, String[] sequenceNumbers_brief, long[] WWNNs_brief, long[] WWPNs_brief, String[] deviceInfo_brief, int[] supportedLogicalPaths, int[] supportedPPRCpaths, String[][] SAIDpaths_brief) throws rsServerException {
        // Relies on cached data from reloadData; if SAIDs is still null this throws
        // NullPointerException, and every output array must be at least SAIDs.length long.
        for (int i = 0; i < SAIDs.length; i++) {
            SAIDs_brief[i] = SAIDs[i];
            targetTypes[i] = SAIDtypes[i];
            protocols[i] = SAIDprotocols[i];
            sequenceNumbers_brief[i] = sequenceNumbers[i];
            WWNNs_brief[i] = WWNNs[i];
            WWPNs_brief[i] = WWPNs[i];
            // deviceInfo holds five strings per interface, so interface i uses entries i * 5
            // through i * 5 + 4; deviceInfo_brief needs five times as many slots.
            for( int j=0; j < 5; j++ )
                deviceInfo_brief[(i*5)+j] = deviceInfo[(i*5)+j];
            SAIDpaths_brief[i] = SAIDpaths[i];
            supportedLogicalPaths[i] = logicalPaths[i];
            supportedPPRCpaths[i] = pprcPaths[i];
        }
    }

    // the cached interface data of all interfaces: SAIDs, types, protocols, sequence numbers,
    // WWNNs, WWPNs, device information (five per interface), SAID paths, logical and PPRC paths.
    public java.util.Vector getBulkData() throws rsServerException {
        int n = getNumberOfInterfaces();
        String[] s = new String[n], q = new String[n], d = new String[n * 5];
        String[][] paths = new String[n][];
        int[] t = new int[n], p = new int[n], lp = new int[n], pp = new int[n];
        long[] wn = new long[n], wp = new long[n];
        if (n > 0)
            getBulkData(s, t, p, q, wn, wp, d, lp, pp, paths);
        return new java.util.Vector(java.util.Arrays.asList(new Object[] {s, t, p, q, wn, wp, d, paths, lp, pp}));
    }
}
