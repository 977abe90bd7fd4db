package renroZo;

/*************************************************************************
 * Thread to query the version of the RCU's to determine if it supports
 * asynch PPRC statistics then queries the async stats.
 */
class rsXDCSessionAsyncRequest extends Thread
{
   /**
    *  the reference to the control unit to make the session query on
    */
   private rsRealControlUnit rcu;

   /**
    * The address of the control unit to query
    */
   private int logicalAddress;

   /**
    * the type of query
    */
   private int queryType;

   /**
    * The task options
    */
   private wbCsTaskOptions taskOptions;

   /**
    * The id of the session
    */
   private int sessionID;
   private int logicalVolume;
   private static final int SESSION_TYPE = 0x40;

   /**
    * The version of this build, compared against the agent's version to decide whether the query
    * is sent.
    */
   private rsVersion buildVersion = new rsVersion();
   private rsVSServer vs;
   private String[] rcuHAddrList = new String[2];
   private int clusterNumber;
   private String sequenceNumber;

   /**
     * Constructor.
     *
     * @param type The type of session cmd request.
     * @param options The task options.
     * @param session The session id of the request.
     * @param LA The logical address
     * @param LV The logical volume
     */
    public
    rsXDCSessionAsyncRequest(int type, wbCsTaskOptions options,
        int session, int LA, int LV, rsRealControlUnit r, rsVSServer vserver,
        String[] hAddrList, int cNumber, String seqNumber)
    {
        queryType = type;
        taskOptions = options;
        sessionID = session;
        logicalAddress = LA;
        logicalVolume = LV;
        rcu = r;
        vs = vserver;
        rcuHAddrList = hAddrList;
        clusterNumber = cNumber;
        sequenceNumber = seqNumber;
    }


    /**
    * run method
    */
    public void
    run()
    {
        try
        {
            int intSession;
            switch (queryType)
            {
                case 74:
                case 75:

                    // get rid of upper reserved flags.
                    intSession = sessionID & 0xff;
                    // After the 0xff mask, intSession is always in the range 0..255.
                    rsCommon.timeStamp("rsXDCSessionAsyncRequest: sessionNumber = "+intSession+" sessionID = "+sessionID);

                    // Only 0 can fail this check, so only then is sessionID reset; for example,
                    // 0x100 masks to 0 and becomes 0, while 0x105 masks to 5 and keeps its full
                    // value 0x105, upper bits included.
                    if(intSession < 0x01 || intSession > 0xff)
                    {
                        sessionID = 0;
                    }
                    break;

                case 76:
                case 81:
                    // Every query type other than 74 and 75 is sent with session 0.
                    sessionID = 0;
                    break;
                default:
                    sessionID = 0;
                    break;
            } // end switch queryType.

            //check whether the agent supports async PPRC queries
            rsVersion subVersion = ((rsVSServerImpl) vs).getAgentVersion(rcuHAddrList[clusterNumber]);
            // The cast requires vs to be an rsVSServerImpl, and clusterNumber must be a valid
            // index into rcuHAddrList; the query is sent only when the agent's version has feature
            // 48.
            if (buildVersion.hasFeature(48, subVersion))
            {
              // only ask for session info if we know the microcode supports the feature
              rcu.queryXDCSessionInfo(queryType, taskOptions.getOptions(),
                                      sessionID, logicalAddress, logicalVolume);
            }
            else
            {
              rsCommon.timeStamp("Queries to ESS " +sequenceNumber + " failed.  Asynchronous PPRC not supported");
              wbCsUtil.writeLog(rsServer.getErrorLog(),"Asynchronous PPRC not supported");
            }
        }
        catch (Exception e)
        {
            // Failures are only logged; the thread ends without reporting back to whoever started
            // it.
            rsCommon.timeStamp("rsXDCSessionAsyncRequest: Failed to query Async PPRC info on logical address "+logicalAddress);
            e.printStackTrace();
        }
    }
}
