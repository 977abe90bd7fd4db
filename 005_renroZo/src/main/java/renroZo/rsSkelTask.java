package renroZo;

/*
 * Local client side skel.
 */
public class rsSkelTask { 
    
    private rsAppletServerConnection appletServerConnection;// maintain references to appletServerConnection and the poolIndex for direct use with server communications.
    private int poolIndex;
    
    private rsAppletRequest ar[] = new rsAppletRequest[2]; // ar[1] - container for result and exception data.
    
    private wbCsTaskOptions options;    
    private int type;
    private String taskName;
    private String taskDescription;
       
    private String pcuNames[]; //source, target (valid for full task data)
    private int logicalAddresses[]; //source, target (valid for full task data)
    private String[] switches; // filled with openSan interfaces ...
    /**
     * After getTaskCounts these fields are never null, because null replies are replaced with
     * empty arrays.
     */
    private String[] SAIDs, ports; // filled with openSan interfaces (valid for full task data)

    private int[] sourceVolumes;  //(valid for full task data)
    private int[] targetVolumes;  //(valid for full task data)

    /**
     * These defaults hold until getTaskCounts overwrites them with the server's values.
     */
    private String conduitPCU = "undefined";
    private int conduitLSS = -1;    

    /**
     * Asynchronous PPRC, session and FlashCopy sequence values given with the longer updateBulk.
     * The server keeps a task's name, type, options and conduit; these values it has no place
     * for stay with this copy of the task.
     */
    private int sessionNumber, consistencyGroup, maxCoord, maxConsistGroup, subordinateCount, fcSequenceNumber;
    private String masterCUSequenceNumber = "undefined";
    private int[] masterSSID = new int[0];
    private int[] subordinateSSID = new int[0];
    private String[] subordinateCUSequenceNumber = new String[0];
    
    /**
     * @param appletServerConnection is used for communicating with the server.
     * @param poolIndex is the index of the object in the pool as returned from server
     * @param taskName is the name or string identification for the task.
     * @param taskDescription some information about the task.
     * @param options the task options.
     */
    public rsSkelTask(rsAppletServerConnection appletServerConnection, int poolIndex, String taskName, String taskDescription, wbCsTaskOptions options, int type, String conduitPCU, int conduitLSS) {
        this.appletServerConnection = appletServerConnection;
        this.poolIndex = poolIndex;
        
        this.taskName = taskName;
        this.taskDescription = taskDescription;
        this.options = options;
        this.type = type;
        this.conduitPCU = conduitPCU;
        this.conduitLSS = conduitLSS;
        
        ar[0] = new rsAppletRequest(this.poolIndex);
    }

    // used for preparing a new request for this object.
    private void newRequest(int methodIdentifier) {
        ar[0].initRequest();
        ar[0].poolIndex = poolIndex;
        // Object identifier 4 routes requests to the task object on the server.
        ar[0].objectIdentifier = 4;
        ar[0].methodIdentifier = methodIdentifier;
    }

    // communication with the server resulted in an exception being thrown.
    private void checkException() throws rsServerException {
        if (ar[1].exceptionRequired) {
            // Only exception code 4 includes a user code and a failure reason.
            if( ar[1].exceptionCode == 4 )
                throw new rsServerException(ar[1].exceptionCode, ar[1].userExceptionCode, ar[1].failureReason);
            throw new rsServerException(ar[1].exceptionCode);
        }
    }
    
    /**
     * @return the pool index of the Task object on the server.
     */
    public int getPoolIndex() {
        return poolIndex;
    }
    
    public String[] getSuperSuperTaskInformation() throws rsServerException {
        newRequest(1);  // getSuperSuperTaskInformation
        appletServerConnection.transmit(ar); 
        checkException();
        return ar[1].string_array_parm1;
    }
    
    public void updateBulk(String taskName,  String taskDescription, int type, int value, String conduitPcu, int conduitLss) throws rsServerException {
        newRequest(2);
        ar[0].string_parm1 = taskName;
        ar[0].string_parm2 = taskDescription;
        ar[0].int_parm1 = type;
        ar[0].int_parm2 = value;
        ar[0].string_parm6 = conduitPcu;
        ar[0].int_parm9 = conduitLss;
        appletServerConnection.transmit(ar);
        checkException();
    }
    
    public void updateBulk(String taskName,  String taskDescription, int type, wbCsTaskOptions options, String conduitPcu, int conduitLss) throws rsServerException {
        // Options are read before newRequest, so a null options object fails here before the
        // request object is reset.
        int[] optionInts = options.getOptions();
        newRequest(4);
        ar[0].string_parm1 = taskName;
        ar[0].string_parm2 = taskDescription;
        ar[0].int_parm1 = type;
        ar[0].int_array_parm1 = optionInts;
        ar[0].string_parm6 = conduitPcu;
        ar[0].int_parm9 = conduitLss;
        appletServerConnection.transmit(ar);
        checkException();
    }
    
    // servers without feature 19 only get the first option value
    public void updateBulkVersionWrapper(rsVersion sversion, String taskName,  String taskDescription, int type, wbCsTaskOptions options, String conduitPcu, int conduitLss) throws rsServerException {
        // Without feature 19 only the first option int is sent, so any later option values are
        // dropped for that server.
        if( sversion.hasFeature(19) )
            updateBulk(taskName, taskDescription, type, options, conduitPcu, conduitLss);
        else
            updateBulk(taskName, taskDescription, type, options.getOptions()[0], conduitPcu, conduitLss);        
    }

    public void getTaskCounts(int[] volumeCounts, int[] openSanPathCounts) throws rsServerException {
        newRequest(3);
        appletServerConnection.transmit(ar);
        checkException();
        // pcuNames and logicalAddresses are stored without a null check, unlike the other arrays,
        // which fall back to empty ones.
        pcuNames = ar[1].string_array_parm1;
        SAIDs = ar[1].string_array_parm2;
        if (SAIDs == null) {
            SAIDs = new String[0];
        }
        ports = ar[1].string_array_parm3;
        if (ports == null) {
            ports = new String[0];
        }
        switches = ar[1].string_array_parm4;
        if (switches == null) {
            switches = new String[0];
        }
        logicalAddresses = ar[1].int_array_parm1;
        sourceVolumes = ar[1].int_array_parm2;
        if (sourceVolumes == null) {
            sourceVolumes = new int[0];
        }
        targetVolumes = ar[1].int_array_parm3;
        if (targetVolumes == null) {
            targetVolumes = new int[0];
        }
        conduitPCU = ar[1].string_parm6;
        conduitLSS = ar[1].int_parm9;
        
        // Either count array may be null when the caller only wants to fill the cache, as the
        // getter methods do.
        if (volumeCounts != null) {
            // Index 0 holds the source count and index 1 the target count.
            volumeCounts[0] = sourceVolumes.length;
            volumeCounts[1] = targetVolumes.length;
        }
        if (openSanPathCounts != null) {
            openSanPathCounts[0] = SAIDs.length;
            openSanPathCounts[1] = ports.length;
        }
    }

    /**
     * Requires an earlier getTaskCounts call; the output array lengths set how many entries are
     * copied, so they must not exceed the cached counts.
     */
    public void getBulkTaskData(String[] pcuNames_brief, int[] offsetLSSandLCUs_brief, int[] sourceVolumes_brief, int[] targetVolumes_brief, String[] SAIDs_brief, String[] ports_brief, String[] switches_brief) {
        pcuNames_brief[0] = pcuNames[0];
        pcuNames_brief[1] = pcuNames[1];
        offsetLSSandLCUs_brief[0] = logicalAddresses[0];
        offsetLSSandLCUs_brief[1] = logicalAddresses[1];
        // Only sourceVolumes_brief is checked for null; targetVolumes_brief must also be non-null
        // whenever it is.
        if( sourceVolumes_brief != null ) {
            for( int i=0; i < sourceVolumes_brief.length; i++ )
                sourceVolumes_brief[i] = sourceVolumes[i];
            for( int i=0; i < targetVolumes_brief.length; i++ )
                targetVolumes_brief[i] = targetVolumes[i];
        }
        // The switches copy uses the cached length, so switches_brief must hold at least
        // switches.length entries.
        if( SAIDs_brief != null ) {
            for( int i=0; i < SAIDs_brief.length; i++ )
                SAIDs_brief[i] = SAIDs[i];        
            for( int i=0; i < ports_brief.length; i++ )
                ports_brief[i] = ports[i];        
            for( int i=0; i < switches.length; i++ )
                switches_brief[i] = switches[i];
        }
    }
    
    public String getName() {
        return taskName;// no server communication necessary
    }

    public String getDescription() { // no server communication necessary
        return taskDescription;
    }
    
    public wbCsTaskOptions getOptions() { // no server communication necessary
        return options;
    }
    public int getTaskType() {
        return type;
    }
    
    // uses cached info from task data method for the pcu names
    public String getSourceName() {
        // A failed fetch prints the error and returns null instead of throwing.
        if (pcuNames == null) {
            try {
                getTaskCounts(null, null);
            } catch (Exception e) {
                System.out.println("Communication failure with server during skel1");
                e.printStackTrace();
                return null;
            }
        }
        // Index 0 is the source PCU and index 1 the target.
        return pcuNames[0];
    } 
    
    public String getTargetName() {
        if (pcuNames == null) {
            try {
                getTaskCounts(null, null);
            } catch (Exception e) {
                System.out.println("Communication failure with server during skel2");
                e.printStackTrace();
                return null;
            }
        }
        return pcuNames[1];
    }  
    
    public int getSourceLogicalAddress() {
        if (logicalAddresses == null) {
            try {
                getTaskCounts(null, null);
            } catch (Exception e) {
                System.out.println(" Communication failure with server during skell");
                e.printStackTrace();
                // A fetch failure returns -1, the same undefined value used for conduitLSS.
                return -1;
            }
        }
        return logicalAddresses[0];
    }
    
    public String getConduitPCU() {
        return conduitPCU;
    }
    
    public int getConduitLSS() {
        return conduitLSS;
    }

    public void updateBulk(String taskName, String taskDescription, int type, wbCsTaskOptions options, String conduitPcu, int conduitLss,
                           int sessionNumber, int consistencyGroup, int maxCoord, int maxConsistGroup, String masterCUSequenceNumber,
                           int subordinateCount, int[] masterSSID, int[] subordinateSSID, String[] subordinateCUSequenceNumber,
                           int fcSequenceNumber) throws rsServerException {
        updateBulk(taskName, taskDescription, type, options, conduitPcu, conduitLss);
        this.sessionNumber = sessionNumber;
        this.consistencyGroup = consistencyGroup;
        this.maxCoord = maxCoord;
        this.maxConsistGroup = maxConsistGroup;
        this.masterCUSequenceNumber = masterCUSequenceNumber;
        this.subordinateCount = subordinateCount;
        this.masterSSID = masterSSID;
        this.subordinateSSID = subordinateSSID;
        this.subordinateCUSequenceNumber = subordinateCUSequenceNumber;
        this.fcSequenceNumber = fcSequenceNumber;
    }

    public int getFCSequenceNumber() {
        return fcSequenceNumber;
    }

    public int getSessionID() {
        return sessionNumber;
    }

    public int[] getMasterSSID() {
        return masterSSID;
    }

    public int[] getSubordinateSSID() {
        return subordinateSSID;
    }

    public String[] getSubordinateCUSequenceNumber() {
        return subordinateCUSequenceNumber;
    }

    public String getMasterCUSequenceNumber() {
        return masterCUSequenceNumber;
    }

    public int getSubordinateCount() {
        return subordinateCount;
    }

    /**
     * counts[0] is the number of session volumes; this copy of the task holds none.
     */
    public void getSessionTaskInformation(int[] counts) {
        counts[0] = 0;
    }

    /**
     * The session number, and the storage server and logical subsystem of the session (the
     * task's source); sourceVolumes_brief gets the session volumes, none here.
     */
    public void getBulkSessionTaskData(int[] session_brief, String[] pcuName_brief, int[] lss_brief, int[] sourceVolumes_brief) {
        session_brief[0] = sessionNumber;
        String source = getSourceName();
        pcuName_brief[0] = (source == null) ? "undefined" : source;
        lss_brief[0] = getSourceLogicalAddress();
    }

    public String getAsyncPPRCTaskInformation() {
        String info = "    Session Number       " + sessionNumber + "\n" +
                      "    Consistency Group    " + consistencyGroup + "\n" +
                      "    Max Coordination     " + maxCoord + "\n" +
                      "    Max Consist. Group   " + maxConsistGroup + "\n" +
                      "    Master ESS           " + masterCUSequenceNumber + "\n";
        for (int i = 0; i < subordinateCount && i < subordinateSSID.length; i++)
            info += "    Subordinate          " + subordinateCUSequenceNumber[i] + " SSID " +
                    Integer.toHexString(subordinateSSID[i]) + "\n";
        return info;
    }
}
