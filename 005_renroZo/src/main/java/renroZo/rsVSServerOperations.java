/*
 * Declares the calls a server object accepts: registering and unregistering clients, applets,
 * hosts, switches, control units and peer servers; looking those up by index or by serial number;
 * recording task results; managing users and security; reading per-requester version and feature
 * data; and taking configuration updates for paths and Lss data. Several lookups return plain
 * CORBA object references rather than typed ones. The interface fixes only call shapes; call order
 * and state rules belong to whichever class implements it.
 */
package renroZo;

/**
 * The rsVSServerOperations interface defines the server operations
 *
 */

public interface rsVSServerOperations {

	public  void        initialize();
        
	/**
	 * The getters for these two managers further down return plain org.omg.CORBA.Object
	 * references, not these typed arguments.
	 */
	public  void        registerTaskManager( rsTaskManager taskManager);

	public  void        registerConsistencyGroupManager( rsCGManager consistencyGroupManager);

	/**
	 * Client registration is asymmetric: it takes a name and returns a String, while
	 * unregisterClient takes an int requester id and returns a boolean.
	 */
	public  String      registerClient( String clientName );
	
	public  boolean     unregisterClient( int requestorId );
		
	public  int         registerApplet( rsAppletStatus applet );

	/**
	 * Same as registerApplet with a requester id added; unregisterApplet further down takes only
	 * that int id.
	 */
	public  int         registerApplet2( rsAppletStatus applet, int requestorId );

	/**
	 * Returns a plain CORBA reference, which a caller narrows with the matching helper class
	 * before making typed calls.
	 */
	public  org.omg.CORBA.Object  registerRealControlUnit( rsRealControlUnit cu,
                                        String serialNumber,
                                        int deviceType,
                                        String machineType );

	public  org.omg.CORBA.Object  registerSwitch( String domainSwitchName,
				String serialNumber,
				String loopSwitchName,
				String machineType );

	/**
	 * Both the sequence number and its time stamp travel as strings.
	 */
	public  void        registerSequenceNumber( String currentSequenceNumber,
                                        String dateTime );

	public  void        unregisterApplet( int requestorId );

	public  void        unregisterPhysicalControlUnit( String serialNumber );

	public  String      registerServer( String serverName );
	
	/**
	 * Primary and backup registration report a boolean, while dual-active registration below
	 * returns an int and takes both server names and a primary flag.
	 */
	public  boolean     registerPrimaryServer( String servername, rsVSServer vss );

	public  boolean     registerBackupServer( String servername, rsVSServer vss );

	public  int         registerDualActiveServer( String servername, String otherservername, rsVSServer vss, boolean isPrimary );

	public  boolean     isRegistered( String servername );
	
	/**
	 * Keyed by the same serial number and cuType pair that getRealControlUnit takes.
	 */
	public  boolean     isRCURegistered( String serialNumber, int cuType );

	public  void        heartBeat();
	
	public  int         getNumberOfPhysicalControlUnits();
	
        public  int         getNumberOfSwitches();
	 	
	/**
	 * Control units and switches each have a count, a lookup by int index and a lookup by serial
	 * number string.
	 */
	public  org.omg.CORBA.Object    getPhysicalControlUnit( int index );

        public  org.omg.CORBA.Object    getPhysicalControlUnitByName( String serialNumber );
        
	public  org.omg.CORBA.Object    getSwitch( int index );

        public  org.omg.CORBA.Object    getSwitchByName( String serialNumber );
	 	
	public  org.omg.CORBA.Object    getTaskManager();

        public  org.omg.CORBA.Object    getConsistencyGroupManager();

	public  org.omg.CORBA.Object    getRealControlUnit( String serialNumber, int cuType );
	
	public  void        synchronizeTasks();
	
	public  String      lookupSerialNumber(String serialNumber);
	
	public  String      getLastUpdate();
	
	public  String      getErrorLogName();
	
        public  String      getWhichServer();
        
        public  String      getServerTime();

	public  String[]    identify( String hostName);

	public  void        registerHost( String hostName, String addresses[],
                             String ports[], String osType, String taskSets );

	/**
	 * Takes the same parameters as registerHost but returns an int; unregisterHost2 follows the
	 * same pattern.
	 */
	public  int         registerHost2( String hostName, String addresses[],
                             String ports[], String osType, String taskSets );

	public  void        unregisterHost( String hostName, String address, String port );

	public  int         unregisterHost2( String hostName, String address, String port );

        public  String      getPrimaryServer();

        public  String      getBackupServer();
        
        public  String[]    getHostNames();

        public  rsHostObject getHost( String hostName );

        public  void        generateReport( String fileName );

        public  rsSwitch[]  getAllSwitches();
        
        /**
         * The password travels as a plain String, as it does in the two security switches below.
         */
        public  void        addUser( String newUser, String newPassword, boolean rwFlag, boolean newFlag );

        public  void        deleteUser( String oldUser );
        
        public  boolean     isSecurityOn();
        
        /**
         * Turning security on takes a user and password; turning it off also takes a host name.
         */
        public  void        setSecurityOn( String user, String password );

        public  void        setSecurityOff( String user, String password, String hostName );
        
        public  String[]    getUserInformation();

        public  rsPhysicalControlUnit[] getAllPhysicalControlUnits();

        public  int         getNumberOfHosts();

	/**
	 * Agent data is keyed by an init string, applet and Cli data by an int orid, and
	 * alternate-server data by nothing. Each set offers a create string, requester id, subindex
	 * name, version string and a feature test that takes an int feature number.
	 */
	public  String      getAgentCreateString( String initString );

	public  int         getAgentRequesterID( String initString );

	public  String      getAgentSubindexName( String initString );

	public  int         getAgentVersionNumber( String initString );

	public  String      getAgentVersionString( String initString );

	public  boolean     hasAgentFeature( String initString, int fn );

	public  void        removeAgentVersion( String initString );

	public  String      getAltServerCreateString();

	public  int         getAltServerRequesterID();

	public  String      getAltServerSubindexName();

	public  String      getAltServerVersionString();

	/**
	 * The only setter in the version groups; it reports success as a boolean.
	 */
	public  boolean     setAltServerVersion( int bp1, String bpstr );

	public  boolean     hasAltServerFeature( int fn );

	public  String      getAppletCreateString( int orid );

	public  int         getAppletIndex( int orid );
	public  int         getAppletRequesterID( int orid );

	public  int         getAppletSubindex( int orid );

	public  String      getAppletSubindexName( int orid );

	public  int         getAppletVersionNumber( int orid );

	public  String      getAppletVersionString( int orid );

	public  boolean     hasAppletFeature( int orid, int fn );

	public  void        removeAppletVersion( int orid );
	public  String      getCliCreateString( int orid );

	public  int         getCliIndex( int orid );
	public  int         getCliRequesterID( int orid );

	public  int         getCliSubindex( int orid );

	public  String      getCliSubindexName( int orid );

	public  int         getCliVersionNumber( int orid );

	public  String      getCliVersionString( int orid );

	public  boolean     hasCliFeature( int orid, int fn );

	public  void        removeCliVersion( int orid );

	/**
	 * An extended control-unit registration that also takes a base priority and a description and
	 * returns an int.
	 */
	public  int         registerRCU( rsRealControlUnit rcu, String serialno, 
                          int type, String machinetype, 
                          int basepriority, String description );

	public  void        reportConfigurationChange( int subindex, 
                          String unitHost, String unitDetails );

	public  void        signalShutdown( String hostName, int exitCode );

	/**
	 * A task result is reported by id, either as success, as failure with message lines, or as
	 * failure with a two-dimensional sense array.
	 */
	public  void        taskSuccessful( int taskId );
	
	public  void        taskFailed( int taskId, String message[] );
	
        public  void        taskFailedSense( int taskId, int sense[][] );
        
        public  int         getTaskState( int taskId );
        
	/**
	 * n accompanies the opt flag array; the second form also passes a long serial number and a
	 * description.
	 */
	public  void        updateLocalMachineInfo( String serialno, String ipAddr,
                             String version, int n, boolean opt[] );
        
	public  void        updateLocalMachineInfo2( String ospwnn, String ipAddr, 
                             long serialno, String version, String description,
                             int n, boolean opt[] );
        
	/**
	 * Each path update takes a count followed by per-field arrays; the second form is keyed by an
	 * init string instead of a serial number.
	 */
	public  void        updatePhysicalPaths( String serialnum, int pathCount,
                             String nicknames[], int role[], String sourceWwnns[],
                             String targetWwnns[], String sid[], String did[],
                             String hostname[], String pathgroup[] );
        
	public  void        updatePhysicalPaths2( String initString, int listSize,
                             String sourceWwpn[], int sourceLogicalPort[],
                             String targetWwpn[], long sourceLlun[], long targetLlun[],
                             int role[], String sourceDomainName[], String targetDomainName[],
                             String sphp[], String thp[], String state[] );

	public  void        removePhysicalPaths( String serialnum, int size, String pn[] );
	
	public  void        updateLogicalPathNumber( String serialno, int opcode, 
      	                      int pathcount, String hostScsiId[], int remoteScsiId[] );
	
	public  void        updateLogicalPaths( String serialno, String remoteSerialno, 
                             int opcode, int pathcount, int sourceId[], int sourcePort[],
                             String remoteArray[], int remoteId[], int remotePort[], 
                             int capacity[], int target[] );

	/**
	 * The widest update: one call carries an Lss's whole configuration as scalars plus many
	 * arrays.
	 */
	public  void        updateLssConfig( String serialno, int opcode, int nvpair,
                             int mgmt, int major, int lss_id[], int ranks,
                             int rankIds[], String rankNames[], int rankStatus[],
                             int rankUsage[], String pvolGroup[], String svolGroup[],
                             int kvaRate[], int s1[], int s2[],
                             String diskType[], int diskState[], int freeCapacity[],
                             int maxCapacity[], int diskAddr[], int diskPort[],
                             int diskId[], int diskLun[], int activeSlot[],
                             int pollArray[], int snmpPollTime[], int diskPortCount[],
                             int ssd1[], int ssd2[] );

	/**
	 * Lss removal reports a boolean, unlike the other Lss updates, which return nothing.
	 */
	public  boolean     removeLss( String serialno, int lss_id, int op );

	public  void        updateLssOwner( String serialno, int nvpair[] );

	public  void        updateLssLabel( String serialno, int lss_id,
	                     int nvpair[], String poolnamestr[] );

	public  void        updateLssState( String serialno, int lss_id, int type, 
                             int old_ctrl_id[], String lss_name[], int lss_state[], 
                             int lss_major_op[], int lss_minor_op[], 
                             String lss_name2[], int lss1[], int lss2[], int lss3[], 
                             int lss4[], int lss5[], int lss6[], int lss7[], 
                             int lss8[], int lss9[], int lss10[], int lss11[], 
                             int lss12[], int lss13[] );

	public  void        updateLssAttr( String serialno, int lss_id, int opt_ctx[] );

        /**
         * getFCPConnect returns a String array; its update counterpart reports a boolean.
         */
        public  String[]    getFCPConnect( int v, String s );

        public  boolean     updateFCPConnect( int v, int el1, long el2, int el3[], 
                                              long el4, int e5[], int e6[]);
        
	
}  // End - interface rsVSServerOperations
