/*
 * Keeps a control unit's configuration in step with the local machine on a background thread,
 * using one of two models fixed at construction. When client and server versions share feature 17,
 * the LSS-based model loads through the handle methods, then dispatches each queued status message
 * by type and bitmap to a handler that pushes fresh data to the server. Otherwise the SAID-based
 * model rereads paths, switches, logical control units and volumes and reconciles them with the
 * physical control unit object. Each loop turns a message into level 0, 1 or 3, reports nonzero
 * levels, and stops on type 4 or an exception. Field arrays serve as reusable output buffers.
 */
package renroZo;

import java.util.Hashtable;

class rsMonitorConfigurationThread extends Thread {
  /**
   * Client and server versions. Features are enabled only when the client version reports them
   * against the server version. That check is made here for features 17 and 18, and later for
   * feature 20 in the machine-info and physical-path uploads.
   */
  private rsVersion clientVersion;
  private rsVersion serverVersion;
  /**
   * True selects the LSS-based model for the whole life of the object. It decides which arrays the
   * constructor allocates and which initial load and monitor loop run() starts.
   */
  private boolean dualActive = false;
  /**
   * Selects the volume calls that carry a UDID (addVolumeUDID and the UDID comparison) in the
   * SAID-based model.
   */
  private boolean hasUDIDfeature;
  private rsRealControlUnitClient rcuClient;
  private rsPhysicalControlUnit pcu;
  private int clusterNumber;
  /**
   * Current message from the status queue. The LSS model reads its bitmap as the change mask for
   * the handler that messageType picks.
   */
  private rsStatusMessage statusMessage;
  /**
   * Type of the current message. updateConfiguration may rewrite 11, 12 and 13 to 10 in place, and
   * the loop's later check for type 9 reads this field after that.
   */
  private int messageType;
  /**
   * Change level of the last processed message: 0 means nothing to report, 1 a minor change and 3
   * a major one. The update methods keep locals of the same name and return their value into this
   * field.
   */
  private int lastRequest;
  // Arrays used by both configuration models:
  private String [] SAIDlist;
  private String [] SAIDportTags;
  private int [] SAIDtype;
  private String [] SAIDsequenceNumbers;
  private String [] SAIDmanufacturers;
  /**
   * World wide node and port names and protocols are filled only by the mask-based node descriptor
   * call in handlePathPhysicalChange.
   */
  private long [] SAIDWWNNs;
  private long [] SAIDWWPNs;
  private int [] SAIDprotocols;
	private String [] SAIDmodelNumbers;
  private String [] SAIDportNames;
  private String [] SAIDtypeNames;
  /**
   * Per-path outputs of getSAIDinfo. They have 32 entries in the SAID model and 64 in the LSS
   * model, where handlePathLogical pads unused sequence numbers with undefined.
   */
  private String [] pathSequenceNumbers;
  private int [] pathSSIDs;
  private int [] pathPorts;
  private int [] pathStatus;
  /**
   * One entry per volume (256) in the SAID model, and 256*12 entries in the LSS model, where
   * getLssConfig and getLssState fill it.
   */
  private int [] iiTracks;
  /**
   * One UDID string per volume number 0 to 255, shared by both models. handleLssChange fills it
   * with undefined when an lss reports no volumes.
   */
  private String [] UDID;
  // Arrays used for updateConfiguration:
  private int [] SAIDlss;		// lss numbers returned by getSAIDlss  
	private int [] lpList;		// logical path numberlist
	private int [] pprcList;	// pprc path numberlist
	private int [] pathlss;			// Logical Address returned by getSAIDinfo 
	private int [] actualStatus;	// lss status returned by getLogicalSubsystemStatus
	private int [] actualSSID;  	// lss SSID returned by getLogicalSubsystemStatus
	private String [] actualRank;	// Rank Serial Number
	private int [] actualValidVolumes;	// Valid Volumes returned by getVolumeStatus
	private String [] actualVolumeSerialNumbers;		// returned by getVolumeStatus
	private String [] actualVolumeLabels;			// returned by getVolumeStatus
	private int [] actualVolumeTypes;		// Type returned by getVolumeStatus
	private int [] actualVolumeCapacities;	// Capacity returned by getVolumeStatus
	private int [] actualAttributes;	// six attributes returned by getAttributes
	private int [] actualVolumeStates;	// returned by getVolumeStatus
	private int [] actualIIStates;	// returned by getVolumeStatus
	private int [] actualCopyStates;	// returned by getVolumeStatus
	private String [] sequenceNumbers;	// peer sequence numbers returned by getVolumeStatus
	private int [] ssids;			// peer SSIDs returned by getVolumeStatus
	private int [] targetLogicalAddresses;	// target Logical Address returned by getVolumeStatus
	private int [] targetLogicalVolumes;	// target volume returned by getVolumeStatus
	private int [] outsync;			// returned by getVolumeStatus
	private int [] xrcState;		// returned by getVolumeStatus
	private int [] iiPeer;			// returned by getVolumeStatus
	// Arrays used for updateConfiguration_ST:
  private String [] pathSAID; //SAID returned by getSAIDinfo
  private int [] numberLogicalPaths; //number of logical Paths
  private int [] SAIDLogicalAddress; // Logical Address returned by getSAIDinfo
  private int [] SAIDNumberPaths; // Pprc Path Number
  private int [] pathLss; // Logical Address returned by getSAIDinfo
  private int [] SSID; // SSID returned by getLssConfig
  private int [] attributes; // six attributes returned by getLssConfig
  private int [] validVolumes; // Valid Volumes returned by getLssConfig
  private String [] volumeSerialNumbers; // returned by getLssConfig
  private int [] volumeTypes; // Type returned by getLssConfig
  private int [] volumeCapacities; // Capacity returned by getLssConfig
  private String [] volumeLabels; // returned by getLssConfig
  private int [] lssList; // List of failing or removed lss
  /**
   * Allocated with 256 entries. handleLssOwner sends the whole array but logs only entries 0 to
   * 31.
   */
  private int [] clusterNumbers; // Cluster Numbers returned by getLssOwner
	/**
	 * LSS-model per-volume arrays have 256 entries. The peer arrays have 32*8*2 = 512 entries and
	 * the ii arrays 256*12 = 3072. Of these, only pprcPeerSequenceNumbers is padded past its used
	 * count, by initPeerSequenceNumbers.
	 */
	private int   []volumeInfo;
	private int   []numPprcPeers;
	private int   []pprcFlags;
	private String []pprcPeerSequenceNumbers;
	private int   []pprcPeerSSIDs;
	private int   []pprcPeerLSSs;
	private int   []pprcPeerVolumes;
	private int   []pprcOutsync;
	private int   []xrcStates;
	private int   []iiEntries;
	private int   []iiFlags;
	private int   []iiPeerSSIDs;
	private int   []iiPeerLSSs;
	private int   []iiPeerVolumes;
	private int   []iiVolEntries;
	private int   []iiVolFlags;
  // constructor
  rsMonitorConfigurationThread(rsRealControlUnitClient rcuClient,
      int clusterNumber, rsPhysicalControlUnit pcu) {
    // Features 17 and 18 are checked once, here. Arrays used only by the other model stay null, so
    // methods of that model must not run on this object.
    this.rcuClient = rcuClient;
    this.clusterNumber = clusterNumber;
    this.pcu = pcu;
    clientVersion = rcuClient.getClientVersion();
    serverVersion = rcuClient.getServerVersion();
    // Feature 17 selects the LSS model and feature 18 enables UDID handling. Both depend on the
    // server version, so when hasFeature reports false for 17 the SAID model runs.
    dualActive = clientVersion.hasFeature(17, 
                                          serverVersion);
    hasUDIDfeature = clientVersion.hasFeature(18,
                                              serverVersion);

    //allocate arrays
    // arrays used by both models
    SAIDlist           = new String [32]; 
    // Shared buffers hold 32 entries, one per SAID slot. UDID holds one entry per volume number.
    SAIDtype           = new int [32]; 
    SAIDsequenceNumbers= new String [32]; 
    SAIDWWNNs          = new long [32];
    SAIDWWPNs          = new long [32];
    SAIDprotocols      = new int [32];
    SAIDmanufacturers  = new String [32]; 
    SAIDmodelNumbers   = new String [32]; 
    SAIDportNames      = new String [32]; 
    SAIDtypeNames      = new String [32]; 
    SAIDportTags       = new String [32]; 
    UDID               = new String [256]; 
    // SAID model: per-lss arrays have 32 entries (lss 0 to 31) and per-volume arrays 256 (volume
    // numbers 0 to 255). These sizes match the fixed loop bounds in loadInitialConfiguration and
    // updateConfiguration.
    if (! dualActive) {
      // SAID-based updateConfiguration
      SAIDlss               = new int [32];
    	lpList                   = new int [32];
    	pprcList                 = new int [32];
    	pathSequenceNumbers      = new String [32];
	    pathSSIDs                = new int [32];
    	pathPorts                = new int [32];
    	pathlss                  = new int [32];
	    pathStatus               = new int [32];
      actualStatus           = new int [32]; 
      actualSSID             = new int [32]; 
      actualRank             = new String [32];
      actualValidVolumes     = new int [256];
      actualVolumeSerialNumbers     = new String [256];
      actualVolumeLabels     = new String [256];
      actualVolumeTypes      = new int [256]; 
      actualVolumeCapacities = new int [256]; 
      actualAttributes       = new int [6];
      actualVolumeStates     = new int [256]; 
      actualIIStates         = new int [256]; 
      actualCopyStates       = new int [256]; 
      sequenceNumbers        = new String [256]; 
      ssids                  = new int [256]; 
      outsync                = new int [256];
      targetLogicalAddresses = new int [256];
      targetLogicalVolumes   = new int [256];
      iiTracks               = new int [256];
      xrcState               = new int [256];
      iiPeer                 = new int [256];
    }
    else {
      // LSS-based updateConfiguration_ST
      pathSAID              = new String [1];	// only one SAID is returned
                              // from getSAIDinfo
    	numberLogicalPaths    = new int [32];
    	SAIDLogicalAddress    = new int [32];
    	SAIDNumberPaths       = new int [32];
    	pathSequenceNumbers   = new String [64];
	    pathSSIDs             = new int [64];
	    pathPorts             = new int [64];
	    pathLss               = new int [64];
	    pathStatus            = new int [64];
      SSID                  = new int [1]; 			// single slot filled by 
                              // getLssConfig
      attributes            =  new int [6]; 
      validVolumes          = new int [256]; 
      volumeSerialNumbers   = new String [256]; 
      volumeTypes           = new int [256]; 
	    volumeCapacities      = new int [256];
      volumeLabels          = new String [256]; 
      lssList               = new int [32];
      clusterNumbers        = new int [256];
      volumeInfo            = new int [256];
      numPprcPeers          = new int [256];
      pprcFlags             = new int [32*8*2];
      pprcPeerSequenceNumbers = new String [32*8*2];
      pprcPeerSSIDs         = new int [32*8*2];
      pprcPeerLSSs          = new int [32*8*2];
      pprcPeerVolumes       = new int [32*8*2];
      pprcOutsync           = new int [32*8*2];
      xrcStates             = new int [256];
      iiEntries             = new int [256];
      iiFlags               = new int [256*12];
      iiPeerSSIDs           = new int [256*12];
      iiPeerLSSs            = new int [256*12];
      iiPeerVolumes         = new int [256*12];
      iiVolEntries          = new int [256];
      iiVolFlags            = new int [256];
     	iiTracks              = new int [256*12];
    } 
  } // constructor

  // initial configuration load
  private boolean loadInitialConfiguration(){ // initial configuration load
    // Sequence numbers of switches registered during this load, so a switch reached through
    // several SAIDs is registered and connected once. The table is created lazily when the first
    // switch SAID appears.
    Hashtable switchList = null;
    // Gather the local machine data
    int [] featureInstallFlags     = new int [4];
    String [] localSequenceNumber  = new String [1];
    localSequenceNumber[0] = rcuClient.csi.getLocalSequenceNumber();
    String localMachineType  = rcuClient.csi.getLocalMachineType(
                                                  featureInstallFlags);
    // An unknown machine type aborts the load. run() then ends the thread without entering the
    // monitor loop.
    if (localMachineType.equals("unknown"))
      return false;
    rcuClient.server.registerSequenceNumber
                     (localSequenceNumber[0], rcuClient.serialNumber);
    pcu.registerSequenceNumber(localSequenceNumber[0], localMachineType);
    // A zero flag marks an installed feature: flag 0 enables PPRC and flag 1 instant image.
    // Nonzero flags leave the client's fields as they were, so nothing here clears them.
    if (featureInstallFlags[0] == 0)
      rcuClient.pprcFeatureInstalled = true;
    if (featureInstallFlags[1] == 0) 
      rcuClient.instantImageFeatureInstalled = true;

    // update configuration for the physical paths
    int SAIDcount = rcuClient.csi.getNodeDescriptors(
          SAIDlist,
          SAIDtype,
          SAIDsequenceNumbers,
          SAIDmanufacturers,
          SAIDmodelNumbers,
          SAIDtypeNames,
          SAIDportNames,
				  lpList,
          pprcList,
          SAIDportTags);
    // Only the first SAIDcount entries filled by getNodeDescriptors are used. For each SAID,
    // logical path counts and connection data are pushed first. The boolean results of these two
    // calls only decide whether a line is logged.
    for (int i=0; i < SAIDcount; i++) {
      if (pcu.updateLogicalPaths(SAIDlist[i],
                                 rcuClient.clusterNumber,
                                 lpList[i],
			                		       pprcList[i])) {
        System.out.println("rsInitialConfiguration: SAID "
                            +SAIDlist[i]+" Logical Paths = "+lpList[i]
                            +", PPRC Paths = "+pprcList[i]);
      }
      if (pcu.updateConnection(SAIDlist[i],
                               SAIDtype[i], 
			                         SAIDsequenceNumbers[i],
			                         SAIDmodelNumbers[i],
                               SAIDmanufacturers[i], 
                               SAIDportNames[i],
                               SAIDtypeNames[i], 
                               SAIDportTags[i])) {
        System.out.println("rsInitialConfiguration: SAID "
                          +SAIDlist[i]+" defined");
      }
    // SAID types 0 and 1 carry lss paths. Type 0 also names a switch, which is registered below.
    if (SAIDtype[i] == 0 ||
        SAIDtype[i] == 1 ) {
    	  // getSAIDlss fills SAIDlss with the lss numbers reached through this SAID and returns
    	  // their count. getSAIDinfo then fills the shared path buffers for one lss at a time, so
    	  // each updatePaths call must consume them before the next lss overwrites them.
    	  int lssNumber = rcuClient.csi.getSAIDlss(SAIDlist[i], SAIDlss);
    	  for (int x = 0 ; x < lssNumber ; x++) {
    	    int paths = rcuClient.csi.getSAIDinfo(SAIDlist[i],
                                               SAIDlss[x],
                                               pathSequenceNumbers,
                                               pathSSIDs,
                                               pathPorts,
					                                     pathlss,
                                               pathStatus);
          if (pcu.updatePaths(SAIDlist[i],
                              SAIDlss[x],
                              rcuClient.clusterNumber,
                              paths,
                              pathSequenceNumbers,
                              pathSSIDs,
                              pathPorts,
			                        pathlss,
                              pathStatus))
            System.out.println("rsInitialConfiguration: SAID "
                               +SAIDlist[i]+" lss "+SAIDlss[x]
                               +" paths: "+paths);
        }
        // For a switch SAID, the first switch creates the table and any repeated sequence number
        // skips to the next SAID. For example, two SAIDs on switch S register S once and connect
        // this control unit to it once.
        if (SAIDtype[i] == 0) {
	        if (switchList == null) { // avoid registering the same
	                                  // switch twice
            switchList = new Hashtable();
          }
    	    else if (switchList.containsKey(SAIDsequenceNumbers[i]))
        	  continue;
        switchList.put(SAIDsequenceNumbers[i],SAIDsequenceNumbers[i]);
        rsSwitchOperations lSwitch =
          rsSwitchHelper.narrow(rcuClient.server.registerSwitch
                          (   SAIDsequenceNumbers[i],
                              SAIDmanufacturers[i],
                              SAIDmodelNumbers[i],
                              SAIDtypeNames[i]));
        System.out.println("rsInitialConfiguration: Switch "
                +SAIDsequenceNumbers[i]+" defined");
        // The control unit is connected to each newly registered switch by serial number. This
        // load makes no check for an existing connection, unlike updateConfiguration.
        lSwitch.connectPhysicalControlUnit(rcuClient.serialNumber);
        System.out.println("rsInitialConfiguration: Control unit "
             +rcuClient.serialNumber+" added to switch "
             +lSwitch.getSequenceNumber());
        } // if else
      } // if ( Fcp or Ficon Swith)
    } // for
    // update configuration for the logical control units, if any,
    // that represent the local unit
    rcuClient.csi.getLogicalSubsystemStatus(actualStatus,
                               actualSSID, actualRank);
    // getLogicalSubsystemStatus fills one status for each of the 32 lss, and entries of -1 are
    // skipped. lss 0 to 15 are added with flag 1 and lss 16 to 31 with flag 0, the same split
    // handleLssChange uses for prim_secon.
    for (int i=0; i < 32; i++) {
      if (actualStatus[i] != -1) {
        if (i < 16) 
          pcu.addLogicalControlUnit(clusterNumber, i, 1, actualSSID[i],
                                    actualRank[i]);
        else
          pcu.addLogicalControlUnit(clusterNumber, i, 0, actualSSID[i], 
                                    actualRank[i]);
        System.out.println("rsInitialConfiguration: LogicalControlUnit "
                          +i+" added");
        rsLogicalControlUnitOperations lcu = 
          rsLogicalControlUnitHelper.narrow
                  (pcu.getLogicalControlUnit(i));

        // Every added lss gets its attributes, even with status 0. Volumes are read only when the
        // status is nonzero.
        rcuClient.csi.getAttributes(i, actualAttributes);
        lcu.assignInitialAttributes(actualAttributes);
        if (actualStatus[i] != 0) {
          rcuClient.csi.getVolumeStatus(i,
                                 actualValidVolumes, 
                                 actualVolumeSerialNumbers,
                                 actualVolumeLabels,
                                 actualVolumeTypes,
                                 actualVolumeCapacities,
                                 actualVolumeStates,
                                 actualIIStates,
                                 actualCopyStates,
                                 sequenceNumbers,
                                 ssids,
                                 outsync,
                                 targetLogicalAddresses,
                                 targetLogicalVolumes,
                                 iiTracks,
		                             xrcState,
                                 iiPeer,
                                 UDID);
          // A zero entry in actualValidVolumes marks a present volume, so volume k is added with
          // index k of every output array. The UDID variant is used only when the constructor
          // found feature 18.
          for (int k=0;k<256;k++) {
             if (actualValidVolumes[k] == 0) {
               System.out.println("rsInitialConfiguration: Adding volume "
                                   +k+" to logical control unit "+i);
               if (hasUDIDfeature) 
                 lcu.addVolumeUDID(k,
                                   actualVolumeSerialNumbers[k],
                                   actualVolumeLabels[k], 
                                   actualVolumeTypes[k],
                                   actualVolumeCapacities[k], 
                                   actualVolumeStates[k],
                                   actualIIStates[k], 
                                   actualCopyStates[k],
                                   sequenceNumbers[k],
                                   ssids[k], 
                                   outsync[k],
                                   targetLogicalAddresses[k], 
                                   targetLogicalVolumes[k],
                                   iiTracks[k],
                                   xrcState[k],
			                             iiPeer[k],
                                   UDID[k]);
                  else
                    lcu.addVolume(k,
                                  actualVolumeSerialNumbers[k],
                                  actualVolumeLabels[k], 
                                  actualVolumeTypes[k],
                                  actualVolumeCapacities[k], 
                                  actualVolumeStates[k],
                                  actualIIStates[k], 
                                  actualCopyStates[k],
                                  sequenceNumbers[k],
                                  ssids[k], 
                                  outsync[k],
                                  targetLogicalAddresses[k],
                                  targetLogicalVolumes[k],
                                  iiTracks[k],
                                  xrcState[k],
                                  iiPeer[k]);
              }
           }
        }
      }
    }
    System.out.println("rsInitialConfiguration: Complete");
    return true;
  } // loadInitialConfiguration
  
  

  /**
   * SAID-model reconciliation for one message: rereads SAIDs, paths, switches, lss status and
   * volumes, and applies the differences to the physical control unit object. Sets level 1 for
   * changes handled in place. Sets level 3 when a switch is registered, a logical control unit is
   * removed, recreated or created, or a UDID changes.
   */
  private int updateConfiguration() { // SAID-based 
    // This local shadows the field of the same name. The caller stores the returned value into the
    // field.
    int lastRequest = 0;
    // these message types are handled as a full volume configuration check
    if (messageType == 11 ||
        messageType == 12 ||
        messageType == 13)
      messageType = 10;
    // Node descriptors are reread for every message type, not only type 10, so path and switch
    // changes are picked up on any message.
    int nodeNum = rcuClient.csi.getNodeDescriptors(
        SAIDlist,
        SAIDtype,
        SAIDsequenceNumbers,
       	SAIDmanufacturers,
			  SAIDmodelNumbers,
        SAIDtypeNames,
        SAIDportNames,
				lpList,
        pprcList,
        SAIDportTags);
    for (int i=0; i < nodeNum; i++) {
      if(pcu.updateLogicalPaths(SAIDlist[i],
                                rcuClient.clusterNumber,
                                lpList[i],
                                pprcList[i])){
        System.out.println("rsInitialConfiguration: SAID "
                +SAIDlist[i]+" Logical Paths = "+lpList[i]
                +", PPRC Paths = "+pprcList[i]);
        lastRequest = 1;
      }
      if (pcu.updateConnection(SAIDlist[i],
                               SAIDtype[i], 
                               SAIDsequenceNumbers[i],
			                   		   SAIDmodelNumbers[i],
                               SAIDmanufacturers[i], 
                               SAIDportNames[i],
                               SAIDtypeNames[i], 
                               SAIDportTags[i])) {
        System.out.println("rsUpdateConfiguration: SAID "
                           +SAIDlist[i]+" has changed");
        lastRequest = 1;
      }
      if (SAIDtype[i] == 0 ||
        SAIDtype[i] == 1 ) {
        // pathGroups is the physical control unit's per-lss record for this SAID and cluster. Each
        // lss reported below is marked -1, so an entry still above 0 afterwards had path groups
        // but no reported paths. For example, if lss 3 and 7 have groups but only 3 is reported,
        // lss 7 is updated with a path count of 0.
        int [] pathGroups = pcu.getPathGroups(SAIDlist[i],
                                              rcuClient.clusterNumber);
    	  int lssNumber = rcuClient.csi.getSAIDlss(SAIDlist[i],
                                               SAIDlss);
    	  for (int x = 0 ; x < lssNumber ; x++) {
    	    int paths = rcuClient.csi.getSAIDinfo(SAIDlist[i],
                                               SAIDlss[x],
                                               pathSequenceNumbers,
                                               pathSSIDs,
                                               pathPorts,
                                               pathlss,
                                               pathStatus);
          if (pcu.updatePaths(SAIDlist[i],
                              SAIDlss[x],
                              rcuClient.clusterNumber,
                              paths,
                              pathSequenceNumbers,
                              pathSSIDs,
                              pathPorts,
                              pathlss,
                              pathStatus)) {
            System.out.println("rsUpdateConfiguration: SAID "
                               +SAIDlist[i]+" lss "+SAIDlss[x]
                               +" paths: "+paths);
				    lastRequest = 1;
          }
          // Marks this lss as seen. Lss numbers index the array directly and the loop below scans
          // 0 to 31, so it needs at least 32 entries.
          pathGroups[SAIDlss[x]] = -1;
        } // for
        // handle lss having path groups but no paths reported
        for (int x=0;x<32;x++) {
          if (pathGroups[x] > 0) { // update this lss with zero paths
            if (pcu.updatePaths(SAIDlist[i],
                                x,
                                rcuClient.clusterNumber,
                                0,
                                pathSequenceNumbers,
                                pathSSIDs,
                                pathPorts,
                                pathlss,
                                pathStatus)) {
              System.out.println("rsUpdateConfiguration: SAID "
                                +SAIDlist[i]+" lss "+x+" paths: 0");
				      lastRequest = 1;
            }
          }
        }
        // Unlike the initial load, switches are looked up on the server by sequence number instead
        // of in a local table. A switch already known there is neither registered again nor
        // counted as a major change.
        if (SAIDtype[i] == 0) {
          rsSwitchOperations lSwitch = 
          rsSwitchHelper.narrow
              (rcuClient.server.getSwitchByName(SAIDsequenceNumbers[i]));
          if (lSwitch == null) { // switch not yet known to the server
	          lSwitch =
    	      rsSwitchHelper.narrow(rcuClient.server.registerSwitch
        	                (   SAIDsequenceNumbers[i],
            	                  SAIDmanufacturers[i],
                	              SAIDmodelNumbers[i],
                       	    SAIDtypeNames[i]));
          	System.out.println("rsUpdateConfiguration: Switch "
                                +SAIDsequenceNumbers[i]+" defined");
          	lastRequest = 3;
          }
          // checkConnection avoids reconnecting a control unit that is already attached. A new
          // connection alone is a minor change, and the guard below keeps a 3 set by registering
          // the switch.
          if (!lSwitch.checkConnection(rcuClient.serialNumber)) {
         	  lSwitch.connectPhysicalControlUnit(rcuClient.serialNumber);
         	  System.out.println("rsUpdateConfiguration: Control unit "
                                +rcuClient.serialNumber
                                +" added to switch "
                                +lSwitch.getSequenceNumber());
        		if (lastRequest != 3)
        			lastRequest = 1;
        	}
        }
      }
    }  // for SAID
      // update configuration for the logical control units, if any,
      // that represent the local unit
    rcuClient.csi.getLogicalSubsystemStatus(actualStatus,
                               actualSSID, actualRank);
    // allLCUs holds the physical control unit's stored value per lss for this cluster, with -1
    // where none is defined. It is compared with actualStatus and updated locally as lss are
    // removed or recreated.
    int [] allLCUs =pcu.getAllClusterLogicalControlUnits
                                          (rcuClient.clusterNumber);
    // Type 10, which includes 11 to 13 after the rewrite above, runs the full check of all 32 lss.
    // Every other type only refreshes the volume states of lss whose status is at least 1.
    if (messageType == 10) {
      for (int i=0; i < 32; i++) {
        // An lss is examined when it exists now or was known before. When both values are -1 it is
        // skipped.
        if (actualStatus[i] != -1 || allLCUs[i] != -1) {
          // An lss known before but now reported as -1 is removed, which counts as a major change.
          if (actualStatus[i] == -1) { // lss no longer configured
       		  System.out.println("rsUpdateConfiguration: Logical control unit "+i+
                                     " removed");
           	pcu.removeLogicalControlUnit(i,rcuClient.clusterNumber);
        		lastRequest = 3;
        		allLCUs[i] = -1;
       	  } else {
       		  // Volume data is read before choosing between update, recreate and create, because
       		  // all three paths use it.
       		  rcuClient.csi.getVolumeStatus(i,
                                 actualValidVolumes, 
                                 actualVolumeSerialNumbers,
                                 actualVolumeLabels,
                                 actualVolumeTypes,
                                 actualVolumeCapacities,
                                 actualVolumeStates,
                                 actualIIStates,
                                 actualCopyStates,
                                 sequenceNumbers,
                                 ssids,
                                 outsync,
                                 targetLogicalAddresses,
                                 targetLogicalVolumes,
                                 this.iiTracks,
                                 this.xrcState,
                                 iiPeer, UDID);
            if (allLCUs[i] != -1) {
             	rsLogicalControlUnitOperations lcu = 
                rsLogicalControlUnitHelper.narrow
                                  (pcu.getLogicalControlUnit(i));
             	// When the stored value equals the current status, volumes are checked one by one.
             	// Otherwise the else branch treats the difference as a changed number of volumes
             	// and removes the lss.
             	if (allLCUs[i] == actualStatus[i])  {
              	int [] volumesDefined = lcu.getVolumeNumbers();
              	int volcount = lcu.getNumberOfVolumes();
              	// volumesDefined lists the volume numbers the lss holds, in position order. Any of
              	// them now nonzero in actualValidVolumes removes the whole lss. Setting y to
              	// volcount leaves the loop after the first such volume, so the lss is removed only
              	// once.
              	for (int y=0;y<volcount;y++) { // Volume err
                	int volnum = volumesDefined[y];
                	if (actualValidVolumes[volnum] != 0) {
                  	System.out.println("rsUpdateConfiguration: Logical control unit "+
                                     	i+" volume definition changed");
                  	pcu.removeLogicalControlUnit(i,
                                         rcuClient.clusterNumber);
                	  lastRequest = 3;
                	  allLCUs[i] = -1;
         		        y = volcount;
	                } // if
              	} //for
              	// Checked only if the volume loop did not already remove the lss. A rank serial
              	// number that differs from the value getLogicalSubsystemStatus returned also
              	// forces removal.
              	if (allLCUs[i] != -1 && !lcu.getRankSerialNumber().equals(actualRank[i])) {
                	System.out.println("rsUpdateConfiguration: Logical control unit "+
                                     	i+" rank serial number changed");
                	pcu.removeLogicalControlUnit(i,
                                   	rcuClient.clusterNumber);
                	lastRequest = 3;
                	allLCUs[i] = -1;
           		  } // if
        		  } else {  // if number of volume is different
            	  System.out.println("rsUpdateConfiguration: Logical control unit "
                    +i+" number of volumes changed");
             	  pcu.removeLogicalControlUnit(i,
                                   rcuClient.clusterNumber);
            	  lastRequest = 3;
            	  allLCUs[i] = -1;
        		  }
        		  // Any removal above is followed by recreation with fresh SSID, rank and
        		  // attributes, and every present volume is added again. A changed lss is
        		  // therefore rebuilt rather than patched. lcu is fetched again after re-adding,
        		  // so the volumes go to the new unit.
        		  if (allLCUs[i] == -1) { // restore volumes
        	    	if (i < 16)
            	  	pcu.addLogicalControlUnit
                                (clusterNumber, i, 1, actualSSID[i], actualRank[i]);
             	  else
              	  pcu.addLogicalControlUnit
                                (clusterNumber, i, 0, actualSSID[i], actualRank[i]);
            	  lcu = rsLogicalControlUnitHelper.narrow
                                 (pcu.getLogicalControlUnit(i));
            		rcuClient.csi.getAttributes(i, actualAttributes);
            		lcu.assignInitialAttributes(actualAttributes);
            		allLCUs[i] = 0;
                lastRequest = 3;
                System.out.println("rsUpdateConfigurationThread: LogicalControlUnit "+i+" recreated");
            		// Volumes are added back only for status 1 or higher. With status 0 the
            		// recreated lss stays empty.
            		if (actualStatus[i] >= 1) {
              		for (int k=0;k<256;k++) {
                 		if (actualValidVolumes[k] == 0) {
                 			if (hasUDIDfeature) {
                   			lcu.addVolumeUDID(k,
                                     actualVolumeSerialNumbers[k],
                                     actualVolumeLabels[k], 
                                     actualVolumeTypes[k],
                                     actualVolumeCapacities[k], 
                                     actualVolumeStates[k],
                                     actualIIStates[k], 
                                     actualCopyStates[k],
                                     sequenceNumbers[k],
                                     ssids[k], 
                                     outsync[k],
                                     targetLogicalAddresses[k],
                                     targetLogicalVolumes[k],
                                     this.iiTracks[k],
                                     this.xrcState[k],
		                                 iiPeer[k],
                                     UDID[k]);
                      } else {
                    	  lcu.addVolume(k,
                                  actualVolumeSerialNumbers[k],
                                  actualVolumeLabels[k], 
                                  actualVolumeTypes[k],
                                  actualVolumeCapacities[k], 
                                  actualVolumeStates[k],
                                  actualIIStates[k], 
                                  actualCopyStates[k],
                                  sequenceNumbers[k],
                                  ssids[k], 
                                  outsync[k],
                                  targetLogicalAddresses[k],
                                  targetLogicalVolumes[k],
                                  this.iiTracks[k],
                                  this.xrcState[k],
                                  iiPeer[k]);
           	          }
            	        System.out.println("rsUpdateConfiguration: Volume "+k+
                               " added back to logical control unit "+
                               i);
                    }
                  } // k
                  lastRequest = 3;
                } // actual status 1
        		  } else if (actualStatus[i] >= 1) { // compare volume states
                // Unchanged lss: the stored state is compared with the fresh data. volumesDefined
                // and the stored arrays are indexed by position y, while the fresh arrays are
                // indexed by volume number volnum.
                int [] volumeStates = lcu.getVolumeStates();
                int [] lcuIITracks = lcu.getIITracks();
                int [] lcuXrcStates = lcu.getXrcState();
                String [] volumeNames = lcu.getVolumeNames();
                String [] udidList = null;
                if (hasUDIDfeature)
                  udidList = lcu.getUDIDList();
                int [] volumesDefined = lcu.getVolumeNumbers();
                int volcount = lcu.getNumberOfVolumes();
                String [] volumePeers = lcu.getVolumePeers();
                boolean changed = false;
                for (int y=0;y<volcount;y++) {
                  int volnum = volumesDefined[y];
                  if (actualValidVolumes[volnum] == 0) {
                    // volumeNames holds two strings per defined volume, and the second one is
                    // compared with the label. Position y=3, for example, reads entry 7.
                    if (!volumeNames[y*2+1].equals(actualVolumeLabels[volnum])) {
                      lcu.updateVolumeLabel(volnum, actualVolumeLabels[volnum]);
                      changed = true;
                      if (lastRequest != 3)
                        lastRequest = 1;
                      System.out.println("rsUpdateConfiguration: volume label has changed from "
                                         +volumeNames[y*2+1]+" to "
                                         +actualVolumeLabels[volnum]+" on lss: "+i);
                    }
                    // A UDID change raises the level to 3. A label change raises it only to 1 and
                    // does not lower an earlier 3.
                    if (hasUDIDfeature && !udidList[y].equals(UDID[volnum])) {
                      lcu.updateVolumeUDID(volnum, UDID[volnum]);
                      changed = true;
                      lastRequest = 3;
                      System.out.println("rsUpdateConfiguration: volume UDID has changed from "
                                         +udidList[y]+" to "+UDID[volnum]
                                         +" on lss: "+i);
                    }
                    // outsync and peer values only count while the volume state is non-zero
                    if (volumeStates[y*11] != actualVolumeStates[volnum]
                        || volumeStates[y*11+1] != actualIIStates[volnum]
                        || volumeStates[y*11+2] != actualCopyStates[volnum]
                        || (volumeStates[y*11+3] != outsync[volnum]
                            && actualVolumeStates[volnum] != 0)
                        || lcuIITracks[y] != this.iiTracks[volnum]
                        || lcuXrcStates[y] != this.xrcState[volnum]
                        || (actualVolumeStates[volnum] != 0
                            && (volumeStates[y*11+5] != iiPeer[volnum]
                                || volumeStates[y*11+7] != ssids[volnum]
                                || volumeStates[y*11+8] != targetLogicalAddresses[volnum]
                                || volumeStates[y*11+9] != targetLogicalVolumes[volnum]
                                || !volumePeers[y].equals(sequenceNumbers[volnum])))) {
                      // volumeStates holds 11 values per defined volume. Offsets 0, 1, 2, 3, 5, 7,
                      // 8 and 9 are compared; 4, 6 and 10 are not. For position y=3 the block
                      // starts at 33, so outsync is at 36 and the target volume at 42. Any
                      // difference replaces the whole stored state with the fresh values.
                      lcu.updateVolumeState(volnum,
                                            actualVolumeStates[volnum],
                                            actualIIStates[volnum],
                                            actualCopyStates[volnum],
                                            sequenceNumbers[volnum],
                                            ssids[volnum],
                                            outsync[volnum],
                                            targetLogicalAddresses[volnum],
                                            targetLogicalVolumes[volnum],
                                            this.iiTracks[volnum],
                                            this.xrcState[volnum],
                                            iiPeer[volnum]);
                      if (lastRequest != 3)
                        lastRequest = 1;
                      changed = true;
                    }
                  }
                }
                if (changed == true) {
      			      System.out.println("rsUpdateConfiguration: Volume status change detected on logical control unit "
                             +i);
                }
              }
            } else { // lss not yet known: create it
              // An lss not known before is created from scratch, which always sets level 3. Its
              // volumes are added only for status 1 or higher.
              if (i < 16)
                pcu.addLogicalControlUnit
                                (clusterNumber, i, 1, actualSSID[i], actualRank[i]);
              else
                pcu.addLogicalControlUnit
                                (clusterNumber, i, 0, actualSSID[i], actualRank[i]);
              rsLogicalControlUnitOperations lcu = rsLogicalControlUnitHelper.narrow
                                 (pcu.getLogicalControlUnit(i));
              rcuClient.csi.getAttributes(i, actualAttributes);
              lcu.assignInitialAttributes(actualAttributes);
              allLCUs[i] = 0;
              lastRequest = 3;
              System.out.println("rsUpdateConfigurationThread: LogicalControlUnit "+i+" created");
      		    if (actualStatus[i] >= 1) {
       			    for (int k=0;k<256;k++) {
        			    if (actualValidVolumes[k] == 0) {
        				    if (hasUDIDfeature) {
                	    lcu.addVolumeUDID(k,
                                    actualVolumeSerialNumbers[k],
                                    actualVolumeLabels[k], 
                                    actualVolumeTypes[k],
                                    actualVolumeCapacities[k], 
                                    actualVolumeStates[k],
                                    actualIIStates[k], 
                                    actualCopyStates[k],
                                    sequenceNumbers[k],
                                    ssids[k], 
                                    outsync[k],
                                    targetLogicalAddresses[k],
                                    targetLogicalVolumes[k],
                                    this.iiTracks[k],
                                    this.xrcState[k],
				                            iiPeer[k],
                                    UDID[k]);
                    } else {
                    	lcu.addVolume(k,
                                  actualVolumeSerialNumbers[k],
                                  actualVolumeLabels[k], 
                                  actualVolumeTypes[k],
                                  actualVolumeCapacities[k], 
                                  actualVolumeStates[k],
                                  actualIIStates[k], 
                                  actualCopyStates[k],
                                  sequenceNumbers[k],
                                  ssids[k], 
                                  outsync[k],
                                  targetLogicalAddresses[k],
                                  targetLogicalVolumes[k],
                                  this.iiTracks[k],
                                  this.xrcState[k],
                                  iiPeer[k]);
           					}
            		    System.out.println("rsUpdateConfiguration: Volume "+k+
                               " added to logical control unit "+
                               i);
          		    }
        	      } // for
                lastRequest = 3;
              }
            }
          }
        }
      } // for
    } else {
  	  // other message types: refresh the volume states only
  	  for (int i=0; i < 32; i++) {
   		  // actualStatus comes from this pass's getLogicalSubsystemStatus call, so only lss with
   		  // status 1 or higher now are refreshed. No lss is added or removed in this branch, and
   		  // UDIDs are not compared.
   		  if (actualStatus[i] >= 1) {
      	  rcuClient.csi.getVolumeStatus(i,
                                 actualValidVolumes, 
                                 actualVolumeSerialNumbers,
                                 actualVolumeLabels,
                                 actualVolumeTypes,
                                 actualVolumeCapacities,
                                 actualVolumeStates,
                                 actualIIStates,
                                 actualCopyStates,
                                 sequenceNumbers,
                                 ssids,
                                 outsync,
                                 targetLogicalAddresses,
                                 targetLogicalVolumes,
                                 this.iiTracks,
                                 this.xrcState,
                                 iiPeer,
                                 UDID);
          // Precondition: the lss must already be defined on the physical control unit, since this
          // branch creates none.
          rsLogicalControlUnitOperations lcu = rsLogicalControlUnitHelper.narrow
                                  (pcu.getLogicalControlUnit(i));
          int [] volumeStates = lcu.getVolumeStates();
          int [] lcuIITracks = lcu.getIITracks();
          int [] lcuXrcStates = lcu.getXrcState();
          String [] volumeNames = lcu.getVolumeNames();
          int [] volumesDefined = lcu.getVolumeNumbers();
          int volcount = lcu.getNumberOfVolumes();
          String [] volumePeers = lcu.getVolumePeers();
          boolean changed = false;
          for (int y=0;y<volcount;y++) {
            int volnum = volumesDefined[y];
            if (actualValidVolumes[volnum] == 0) {
              if (!volumeNames[y*2+1].equals(actualVolumeLabels[volnum])) {
                lcu.updateVolumeLabel(volnum, actualVolumeLabels[volnum]);
                changed = true;
                if (lastRequest != 3)
                  lastRequest = 1;
                System.out.println("rsUpdateConfiguration: volume label has changed from "
                                   +volumeNames[y*2+1]+" to "
                                   +actualVolumeLabels[volnum]+" on lss: "+i);
              }
              // Same comparison as the full check: 11 stored values per position, with outsync and
              // the peer fields compared only when the fresh volume state is nonzero.
              if (volumeStates[y*11] != actualVolumeStates[volnum]
                  || volumeStates[y*11+1] != actualIIStates[volnum]
                  || volumeStates[y*11+2] != actualCopyStates[volnum]
                  || (volumeStates[y*11+3] != outsync[volnum]
                      && actualVolumeStates[volnum] != 0)
                  || lcuIITracks[y] != this.iiTracks[volnum]
                  || lcuXrcStates[y] != this.xrcState[volnum]
                  || (actualVolumeStates[volnum] != 0
                      && (volumeStates[y*11+5] != iiPeer[volnum]
                          || volumeStates[y*11+7] != ssids[volnum]
                          || volumeStates[y*11+8] != targetLogicalAddresses[volnum]
                          || volumeStates[y*11+9] != targetLogicalVolumes[volnum]
                          || !volumePeers[y].equals(sequenceNumbers[volnum])))) {
                lcu.updateVolumeState(volnum,
                                      actualVolumeStates[volnum],
                                      actualIIStates[volnum],
                                      actualCopyStates[volnum],
                                      sequenceNumbers[volnum],
                                      ssids[volnum],
                                      outsync[volnum],
                                      targetLogicalAddresses[volnum],
                                      targetLogicalVolumes[volnum],
                                      this.iiTracks[volnum],
                                      this.xrcState[volnum],
                                      iiPeer[volnum]);
                if (lastRequest != 3)
                  lastRequest = 1;
                changed = true;
              }
            }
          }
          if (changed == true) {
        	  System.out.println("rsUpdateConfiguration: Volume status change detected on logical control unit "
                             +i);
          }
    	  } // if actualStatus
      } // for i
    } // else
    // Level from this pass, 0 if nothing differed.
    return lastRequest;
	} // update Configuration

	/**
	 * First step of the LSS model: reads the local machine's identity and feature codes, sets the
	 * client's feature flags and sends the data to the server. Returns false when the machine type
	 * reads as unknown, which stops run() before any configuration is loaded.
	 */
	private boolean loadLocalMachineInfo(){
	  String [] sequenceNumber = new String [1];
	  String [] machineType = new String [1];
	  long [] WWNNaddress = new long [1];
	  String [] modelNumber = new String [1];
	  int [] featureCodes = new int [4];
	  boolean [] features = new boolean [4];
	  // Each out-parameter is a one-element array filled by the call, except featureCodes, which
	  // holds one code per feature.
	  rcuClient.csi.getLocalMachineInfo(
	  					sequenceNumber, 
	  					WWNNaddress, 
	  					machineType, 
	  					modelNumber, 
	  					featureCodes);
		if (machineType[0].equals("unknown")) {
			return false;
		}
		// features[i] is true exactly when code i is 0. For example, codes {0, 5, 0, 1} give
		// {true, false, true, false}.
		for (int i = 0; i<4; i++) {
			features[i] = false;
			if (featureCodes[i] == 0) { features[i] = true; }
		}
		// Codes 0 to 3 set the PPRC, instant image, PPRC v2 and FLC v2 flags. Flags that are
		// already true are not cleared here.
		if (featureCodes[0] == 0)
    	rcuClient.pprcFeatureInstalled = true;
  	if (featureCodes[1] == 0)
    	rcuClient.instantImageFeatureInstalled = true;
		if (featureCodes[2] == 0) {
			rcuClient.pprcV2FeatureInstalled = true;
		}
		if (featureCodes[3] == 0) {
			rcuClient.flcV2FeatureInstalled = true;
		}
		// Feature 20 on both versions selects the upload that also carries the WWNN and model
		// number. Otherwise those two values are read but not sent.
		if (clientVersion.hasFeature(20,
                             							serverVersion)) {
			rcuClient.server.updateLocalMachineInfo2(rcuClient.serialNumber,
																						 sequenceNumber[0],
																						 WWNNaddress[0],
																						 machineType[0],
																						 modelNumber[0],
																						 rcuClient.clusterNumber,
																						 features);
		} else {
			rcuClient.server.updateLocalMachineInfo(
																							rcuClient.serialNumber,
																							sequenceNumber[0],
																							machineType[0],
																							rcuClient.clusterNumber,
																							features);
		}
	  return true;
	}

  /**
   * Runs a full LSS-model load by calling four handlers with every mask bit set, so each covers
   * all 32 positions. Paths come before lss, and each add step precedes its remove step.
   * handlePathPhysicalChange also loads logical path counts and pprc paths. The handlers' levels
   * are discarded, and run() reports level 3 after the load.
   */
  public void loadInitialConfiguration_ST() {
// LSS-based model: load everything by passing a mask with all bits set
                    
  int changeMask = 0xffffffff;
	//first, load physical paths:
	handlePathPhysicalChange(changeMask);
	// second, remove invalid physical paths:
	handlePathPhysicalRemove(changeMask);
	// third, load local lss:
	handleLssChange(changeMask);
	// finally, remove invalid lss:
	handleLssRemove(changeMask);
 }

// updateConfiguration_ST: process configuration change triggers in 
// the LSS-based model. Returns 3 for fatal, 1 for minor changes

  private int updateConfiguration_ST() {
    int lastRequest = 0;
    // Most handlers test bit 31-n for position n. handleLssRemove, handleLssOwner and the
    // path-count and physical-path handlers pass the mask on to csi, and handleFCPConnect uses it
    // as the task number.
    int changeMask = statusMessage.getBitmap();
    // Types 11 to 21 each select one handler. Any other type yields 0, although the loop still
    // raises type 9 to 3.
    switch (messageType)  {
      case 11: lastRequest=handleLssChange(changeMask);
                                break;
      case 12: lastRequest=handleLssRemove(changeMask);
                                break;
      case 13: lastRequest=handleLssOwner(changeMask);
                                break;
      case 14: lastRequest=handleLssLabel(changeMask);
                                break;
			case 15: lastRequest=handleLssState(changeMask);
  		  							break;
      case 16: lastRequest=handleLssAttr(changeMask);
                               	break;
      case 17: lastRequest=handlePathPhysicalChange(changeMask);
                               	break;
      case 18: lastRequest=handlePathPhysicalRemove(changeMask);
                                break;
      case 19: lastRequest=handlePathLogicalNum(changeMask);
                                break;
      case 20: lastRequest=handlePathLogical(changeMask);
                                break;
      case 21: lastRequest = handleFCPConnect(changeMask);
                                break;
      default:
            // other message types are ignored
                                break;
  }
  return lastRequest;
  } // updateConfiguration_ST

// lss configuration change: reload and publish the configuration of each lss in the mask
  private int handleLssChange(int changeMask) {
  	// Returns 3 if any lss in the mask had a defined SSID and was published, otherwise 0.
  	int lastRequest = 0;
  	// The single bit starts at bit 31 for lss 0 and moves right one place per lss. >>>= shifts in
  	// zeros, whereas >>= would copy the sign bit and leave several bits set. For example, lss 5 is
  	// tested with 0x04000000.
  	int bitmask =  0x80000000; // only one bit set.
  	int lss_number = 0;
  	// check all 32 bits set on bitmask:
  	int lssConfig;
  	// Set again for each lss before use: lss 0 to 15 send 1 and lss 16 to 31 send 0.
  	int prim_secon = 1; // assume prim
  	while (lss_number < 32) {
  		if ( (bitmask & changeMask) != 0 ) {
 				lssConfig = rcuClient.csi.getLssConfig(
                            	lss_number,
                            	SSID,
                            	attributes,
                            	validVolumes,
                            	volumeSerialNumbers,
                            	volumeTypes,
                            	volumeCapacities,
                            	volumeLabels,
                            	UDID,
                            	volumeInfo,
																numPprcPeers,
																pprcFlags,
																pprcPeerSequenceNumbers,
																pprcPeerSSIDs,
																pprcPeerLSSs,
																pprcPeerVolumes,
																pprcOutsync,
	    														xrcStates,
																iiEntries,
																iiFlags,
																iiPeerSSIDs,
																iiPeerLSSs,
																iiPeerVolumes, 
																iiVolEntries,
																iiVolFlags,
															  iiTracks);
 				// getLssConfig returns the volume count. With 0 or less, the per-volume strings
 				// and counts are reset, so the upload carries undefined instead of null or values
 				// from an earlier lss.
 				if (lssConfig <= 0) {
 					for (int k=0;k<256;k++) {
            volumeSerialNumbers[k] = "undefined";
            volumeLabels[k] = "undefined";
            iiEntries[k] = 0;
						numPprcPeers[k]=0;
						UDID[k] = "undefined";
					}
				}
				// Pads the peer sequence numbers past the used count before they are uploaded.
				initPeerSequenceNumbers(numPprcPeers, pprcPeerSequenceNumbers);
				// An SSID of -1 from getLssConfig skips publishing for this lss and leaves the
				// level unchanged.
				if (SSID[0] != -1) {
					if (lss_number < 16) prim_secon = 1;
					else prim_secon = 0;
  				rcuClient.server.updateLssConfig(
                            rcuClient.serialNumber,
                            rcuClient.clusterNumber,
                            lss_number,
		                        prim_secon,
                            SSID[0],
                            attributes,
                            lssConfig,
                            validVolumes,
                            volumeSerialNumbers,
                            volumeTypes,
                            volumeCapacities,
                            volumeLabels,
                            UDID,
                            volumeInfo,
                            numPprcPeers,
                            pprcFlags,
                            pprcPeerSequenceNumbers,
                            pprcPeerSSIDs,
                            pprcPeerLSSs,
                            pprcPeerVolumes,
                            pprcOutsync,
                            xrcStates,
                            iiEntries, 
                            iiFlags,
				                    iiPeerSSIDs,
                            iiPeerLSSs,
                            iiPeerVolumes,
                            iiVolEntries,
                            iiVolFlags,
                            iiTracks);
   	    	lastRequest = 3;
					System.out.println("rsMonitorConfigurationThread: "+
														 "Logical Control Unit "+
										  			 lss_number+
										  			 " configuration changed");
      		System.out.print("rsMonitorConfigurationThread: "+
                         "Logical Control Unit "+
                         lss_number+" has "+
                         lssConfig+" volumes.");
      		// Present volume numbers are printed on the same line, for example " Volume numbers
      		// are: 0, 1, 5, ".
      		if (lssConfig > 0) {
							System.out.print(" Volume numbers are: ");
							for (int k=0;k<256;k++) {
            		if (validVolumes[k] == 0) {
									System.out.print(k+", ");
								}
							}
						}
						System.out.println();
				}
  		}
  		lss_number++;
  		bitmask >>>= 1;
  	}
  	return lastRequest;
  }     

// lss removal: remove every invalid lss from the server
  private int handleLssRemove (int changeMask) {
  	// Returns 3 when the server confirms at least one removal.
  	int lastRequest = 0;
  	//get invalid lss first:
  	int count = rcuClient.csi.getInvalidLss(changeMask,lssList);
  	// getInvalidLss fills lssList with the invalid lss numbers the mask selects and returns their
  	// count. Only that many entries are read.
  	for (int k=0; k< count; k++) {
    	if ( rcuClient.server.removeLss(rcuClient.serialNumber, rcuClient.clusterNumber, lssList[k]) ) {
   	    lastRequest = 3;
				System.out.println("rsMonitorConfigurationThread: "+
													 "Logical Control Unit "+
										  		 lssList[k]+" removed");
   		}
   	}
  	return lastRequest;
  }

// lss owner change: publish the owning cluster of each lss

  private int handleLssOwner (int changeMask) {
  	int lastRequest = 0;
  	// getLssOwner fills clusterNumbers and returns a positive value when there is something to
  	// publish. The whole array is sent at level 1, and entries of -1 are not logged.
  	if ( rcuClient.csi.getLssOwner(changeMask, clusterNumbers) > 0) {
   	   rcuClient.server.updateLssOwner(rcuClient.serialNumber, clusterNumbers);
   	   lastRequest = 1;
				for (int k=0; k<32; k++) {
					if (clusterNumbers[k] != -1)
						System.out.println("rsMonitorConfigurationThread: "+
														 "Logical Control Unit "+
										  		 k+" changed owner to cluster "+
													 	clusterNumbers[k]);
				}
   	}
  	return lastRequest;
  }

  /**
   * For each lss in the mask, reads volume labels with their validity and publishes them when
   * getLssLabel returns a positive value. Returns 1 if any lss was published, else 0. Uses the
   * same single-bit walk as handleLssChange.
   */
  private int handleLssLabel (int changeMask) {
  	int lastRequest = 0;
  	int bitmask =  0x80000000; // only one bit set.
  	int lss_number = 0;
  	int lssFlag;
  	// check all 32 bits set on bitmask:
  	while (lss_number < 32) {
  		if ( (bitmask & changeMask) != 0 ) {
 				lssFlag = rcuClient.csi.getLssLabel(lss_number, 
                                          validVolumes, 
                                          volumeLabels);
				if ( lssFlag > 0) {
   	  		rcuClient.server.updateLssLabel(rcuClient.serialNumber,
																						lss_number, 
																				 		validVolumes, 
																				 		volumeLabels);
   	  		lastRequest = 1;
					System.out.println("rsMonitorConfigurationThread:Logical Control Unit "+
													lss_number+
													" volume label changed");
				}
			}
  		 lss_number++;
  		 bitmask >>>= 1;
  	  }
  	  return lastRequest;
    }

  /**
   * For each lss in the mask, reads volume states, peers and ii data, and publishes them with the
   * returned flag when getLssState returns a positive value. Returns 1 if any lss was published,
   * else 0.
   */
  private int handleLssState(int changeMask) {
  	int lastRequest = 0;
  	int bitmask =  0x80000000; // only one bit set.
  	int lss_number = 0;
  	int lssFlag;
  	while (lss_number < 32) {
  		if ( (bitmask & changeMask) != 0 ) {
  	 	lssFlag = rcuClient.csi.getLssState(lss_number,
                                          validVolumes,
                                          UDID,
                                          volumeInfo,
                                          numPprcPeers,
                                          pprcFlags,
                                          pprcPeerSequenceNumbers,
                                          pprcPeerSSIDs,
                                          pprcPeerLSSs,
                                          pprcPeerVolumes,
                                          pprcOutsync,
                                          xrcStates,
                                          iiEntries,
                                          iiFlags,
                                          iiPeerSSIDs,
                                          iiPeerLSSs,
                                          iiPeerVolumes,
                                          iiVolEntries,  
                                          iiVolFlags,
   		                                    iiTracks);
			if (lssFlag > 0) {
				// Padding is done only for a published lss, after the call has refreshed the peer
				// counts it sums.
				initPeerSequenceNumbers(numPprcPeers, pprcPeerSequenceNumbers);
   	  		rcuClient.server.updateLssState(
											  			rcuClient.serialNumber,
																			lss_number,
																			lssFlag,
																			validVolumes,
                                      UDID,
                	  												volumeInfo,
                	  												numPprcPeers,
                	  												pprcFlags,
                	  												pprcPeerSequenceNumbers,
                	  												pprcPeerSSIDs,
                	  												pprcPeerLSSs,
                	  												pprcPeerVolumes,
                	  												pprcOutsync,
            	      												xrcStates,
            	      												iiEntries,
            	      												iiFlags,
            	      												iiPeerSSIDs,
            	      												iiPeerLSSs,
            	      												iiPeerVolumes,
            	      												iiVolEntries,  
            	      												iiVolFlags,
   		                                    iiTracks);
   	  		lastRequest = 1;
					System.out.println("rsMonitorConfigurationThread:Logical Control Unit "+
													lss_number+
													" volume states changed");
			}
		}
  		lss_number++;
  		bitmask >>>= 1;
  	  }
  	  return lastRequest;
  }

// lss attribute change: publish the attributes of each lss in the mask
  private int handleLssAttr(int changeMask) {
  	// Publishes the attributes of every lss in the mask without comparing them. Any set bit
  	// returns 3, and an empty mask returns 0.
  	int lastRequest = 0;
  	int bitmask =  0x80000000; // only one bit set.
  	int lss_number = 0;
  // check all 32 bits set on bitmask:
  	while (lss_number < 32) {
  		if ( (bitmask & changeMask) != 0 ) {
   			rcuClient.csi.getAttributes(lss_number, attributes); 
   			rcuClient.server.updateLssAttr(rcuClient.serialNumber,lss_number,attributes);
   			lastRequest = 3;
				System.out.println("rsMonitorConfigurationThread: "+
													 "Logical Control Unit "+
										  		 lss_number+" attributes changed");
   		}
   		lss_number++;
   		bitmask >>>= 1;
   	}
   	return lastRequest;
  }

// physical path change: publish node descriptors, then the logical paths
  private int handlePathPhysicalChange(int changeMask) {
  	// Returns 1 when any node descriptor was published. The logical path steps at the end run
  	// regardless, and their levels are discarded.
  	int lastRequest = 0;
  	int nodeNum = rcuClient.csi.getNodeDescriptors(changeMask,
																								SAIDlist,
            																		SAIDtype,
            																		SAIDsequenceNumbers,
            																		SAIDWWNNs,
            																		SAIDWWPNs,
            																		SAIDprotocols,
	           																		SAIDmanufacturers,
				      																	SAIDmodelNumbers,
            																		SAIDtypeNames,
            																		SAIDportNames, 
            																		SAIDportTags);
 		// Slots from the returned count up to 31 are set to undefined, so the string arrays sent
 		// carry no null or leftover entries. For example, 3 descriptors leave 29 padded slots. The
 		// numeric arrays are not padded.
 		if (nodeNum > 0) {
 			for (int k=nodeNum; k<32; k++) {
    		SAIDlist[k] = "undefined";
				SAIDsequenceNumbers[k] = "undefined";
				SAIDmanufacturers[k] = "undefined";
				SAIDmodelNumbers[k] = "undefined";
				SAIDtypeNames[k] = "undefined";
				SAIDportNames[k] = "undefined";
				SAIDportTags[k] = "undefined";
			}
			// Feature 20 selects the upload that also carries WWNNs, WWPNs and protocols.
			if (clientVersion.hasFeature(20,serverVersion)) {
 				rcuClient.server.updatePhysicalPaths2(
                                          rcuClient.serialNumber,
                                          nodeNum,
                                          SAIDlist,
                                          SAIDtype,
                                          SAIDsequenceNumbers,
			                              					SAIDWWNNs,
			                              					SAIDWWPNs,
			                              					SAIDprotocols,
                               		    			SAIDmanufacturers,
                                      			SAIDmodelNumbers,
                                      			SAIDtypeNames,
                                     				SAIDportNames,
                                       			SAIDportTags);
 			} else {
 				rcuClient.server.updatePhysicalPaths(
                                         rcuClient.serialNumber,
                                         nodeNum,
                                         SAIDlist,
                                         SAIDtype,
                                         SAIDsequenceNumbers,
                                         SAIDmanufacturers,
                                         SAIDmodelNumbers,
                                         SAIDtypeNames,
                                         SAIDportNames,
                                         SAIDportTags);
			}
 			lastRequest = 1;
 				for (int k=0; k<nodeNum; k++)
						System.out.println("rsMonitorConfigurationThread: SAID "+
														 		 SAIDlist[k]+" has changed");
 			}

 			// These run even when no descriptor changed. Both refill SAIDlist, so its descriptor
 			// data is gone after this point.
 			handlePathLogicalNum(changeMask);
 			handlePathLogical(changeMask);
			return lastRequest;
  }

// physical path removal: remove invalid node descriptors from the server
  private int handlePathPhysicalRemove(int changeMask) {
  	// Returns 1 when any invalid descriptor was sent for removal.
  	int lastRequest = 0;
  	// Overwrites SAIDlist, the buffer the descriptor calls also fill, with the SAIDs to remove.
  	int nodeNum = rcuClient.csi.getInvalidNodeDescriptors(changeMask,SAIDlist);
 		if (nodeNum > 0) {
 			for (int k=nodeNum; k<32; k++) {
    			SAIDlist[k] = "undefined";
 			}
 			rcuClient.server.removePhysicalPaths(rcuClient.serialNumber, nodeNum, SAIDlist);
 			lastRequest = 1;
				for (int k=0; k<nodeNum; k++)
						System.out.println("rsMonitorConfigurationThread: SAID "+
														 		 SAIDlist[k]+" removed");
 		}
  	return lastRequest;
  }

// logical path count change: publish the number of logical paths per SAID
  private int handlePathLogicalNum(int changeMask) {
  	int lastRequest = 0;
  	// getLogicalPathNumbers pairs each returned SAID with its logical path count at the same
  	// index. Entries past the count are padded before the upload, which returns level 1.
  	int nodeNum = rcuClient.csi.getLogicalPathNumbers(changeMask,SAIDlist,numberLogicalPaths);
 		if (nodeNum > 0) {
 			for (int k=nodeNum; k<32; k++) {
    		SAIDlist[k] = "undefined";
 			}
 			rcuClient.server.updateLogicalPathNumber(rcuClient.serialNumber, rcuClient.clusterNumber,
																							 nodeNum, SAIDlist, numberLogicalPaths);
 			lastRequest = 1;
				for (int k=0; k<nodeNum; k++)
						System.out.println("rsMonitorConfigurationThread: SAID "+
														 		 SAIDlist[k]+" logical path number changed to "+
														 		 numberLogicalPaths[k]);
 		}
  	return lastRequest;
  }

// logical path change: publish the pprc paths of each entry in the mask
  private int handlePathLogical( int changeMask) {
	// Returns 1 when any selected entry was published.
	int lastRequest = 0;
	int bitmask =  0x80000000; // only one bit set.
	int lss_number = 0;
	int lssFlag;
	int pathNum;
	// check all 32 bits set on bitmask:
	while (lss_number < 32) {
  		if ( (bitmask & changeMask) != 0 ) {
 			// Bit position n selects entry n, which is passed to getSAIDinfo although the variable
 			// is named lss_number. A result of -1 skips the entry. Otherwise the result is the
 			// number of lss entries filled into SAIDLogicalAddress and SAIDNumberPaths for the one
 			// SAID in pathSAID[0].
 			lssFlag = rcuClient.csi.getSAIDinfo(lss_number,
                                        	pathSAID,
																					SAIDLogicalAddress,
																					SAIDNumberPaths,
                                        	pathSequenceNumbers,
                                        	pathSSIDs,
                                        	pathPorts,
                                        	pathLss,
                                        	pathStatus);
				// A result of 0 still publishes, with every path entry padded, and logs that no
				// pprc path is defined.
				if (lssFlag != -1) {
		  			pathNum = 0;
		  			if (lssFlag > 0) {
						// The total number of paths is the sum of the per-lss counts. For example,
						// counts 2 and 3 give 5, so entries 5..63 become "undefined".
						for (int c=0; c<lssFlag; c++) pathNum += SAIDNumberPaths[c];
					}
					// Only pathSequenceNumbers is padded; the numeric path arrays keep leftover
					// values past pathNum.
					for (int r=pathNum; r<pathSequenceNumbers.length; r++) {
    					pathSequenceNumbers[r] = "undefined";
					}
		  			rcuClient.server.updateLogicalPaths(rcuClient.serialNumber,
																						pathSAID[0],
																						lssFlag,
																						rcuClient.clusterNumber,
																						SAIDLogicalAddress,
																						SAIDNumberPaths, 
																						pathSequenceNumbers,
																						pathSSIDs,
																						pathPorts,
																						pathLss,
																						pathStatus);
		  			lastRequest = 1;
            if (lssFlag > 0) {
              for (int m=0; m<lssFlag; m++)
                System.out.println("rsMonitorConfigurationThread: SAID "+
                                   pathSAID[0]+" lss "+SAIDLogicalAddress[m]+
                                   " pprc paths: "+SAIDNumberPaths[m]);
            } else
              System.out.println("rsMonitorConfigurationThread: SAID "+
                                 pathSAID[0]+" has no pprc path defined");
          }
        }
        lss_number++;
        bitmask >>>= 1;
      }
      return lastRequest;
  }

// FCP connectivity task: upload connectivity data and report the task result
	private int handleFCPConnect(int changeMask) {
		// Returns 0 on every path, so an FCP task never triggers a configuration change report.
		// Its outcome goes to the server through taskSuccessful or taskFailed, with the mask as
		// the task number.
		int lastRequest = 0;
        	int operation[] = new int[1];
		long switchWWN[] = new long[1];
		int hostInfo[] = new int [32];
		int hostNums[] = new int [1];
		long pcuWWN[] = new long[1];
		int pcuInfo[] = new int[32];
		int pcuNums[] = new int[1];
              	int pcuIndex[] = new int [32];
              	int pathCount[] = new int[1];
	        boolean failed;
		try {
		  // A nonzero result from getFCPConnect marks the task failed, but the copies below still
		  // run. An exception here returns at once without reporting the task.
		  failed = (rcuClient.csi.getFCPConnect(
                                      changeMask,
                                      operation,
                                      switchWWN,
                                      hostInfo,
                                      hostNums,
                                      pcuWWN,
                                      pcuInfo,
                                      pcuNums,
                                      pcuIndex,
                                      pathCount) == 0) ? false : true;
		} catch (Exception e) {
	        	rsCommon.timeStamp("rsRealControlUnitClient: Exception occurred while getting FCP connectivity.");
			e.printStackTrace();
	      		return lastRequest;
		}

              	// Trimmed arrays are sized by the counts the call returned. For example, hostNums
              	// 3 and pathCount 2 give six path indexes copied from pcuIndex. A length above 32
              	// makes the copy throw, which marks the task failed.
              	int[] hostSaids = new int [hostNums[0]];
              	int[] pcuSaids = new int [pcuNums[0]];
              	int[] pcuPaths = new int [pathCount[0] * hostNums[0]];

        	String[] session = new String[1]; 
		try {
		    System.arraycopy(hostInfo, 0, hostSaids, 0, hostSaids.length);
		} catch (Exception e) {
	        	System.out.println("rsRealControlUnitClient: Could not copy source SAIDs");
			failed = true;
		}

		try {
		    System.arraycopy(pcuInfo, 0, pcuSaids, 0, pcuSaids.length);
		} catch (Exception e) {
	        	System.out.println("rsRealControlUnitClient: Could not copy target SAIDs");
			failed = true;
		}

		try {
		    System.arraycopy(pcuIndex, 0, pcuPaths, 0, pcuPaths.length);
		} catch (Exception e) {
	        	System.out.println("rsRealControlUnitClient: Could not copy target Indexes");
			failed = true;
		}
		// The failure text names the task by its mask value; task 7, for example, gives "Failed to
		// upload connectivity data for task 7".
		session[0] = "Failed to upload connectivity data for task "+changeMask;
		try {
	    	    // The upload happens only if every earlier step succeeded. A false return from
	    	    // updateFCPConnect is also reported as a failure.
	    	    if (failed) {
		      rcuClient.server.taskFailed(changeMask, session);
	        }
	    else if (rcuClient.server.updateFCPConnect(
                                        changeMask,
                                        operation[0],
                                        switchWWN[0],
                                        hostSaids, 
                                        pcuWWN[0], 
                                        pcuSaids, 
                                        pcuPaths))
       		rcuClient.server.taskSuccessful(changeMask);
	    else {
	    rcuClient.server.taskFailed(changeMask, session);
		    failed = true;
	    }
		} catch (Exception e) {
	    	// failed tells which step threw: either reporting a failure, or the upload itself
	    	// including taskSuccessful.
	    	if (failed)
				rsCommon.timeStamp("rsRealControlUnitClient: Failed to report FCP connectivity task failure.");
		    else	        	
				rsCommon.timeStamp("rsRealControlUnitClient: Exception occurred while uploading FCP connectivity.");
			e.printStackTrace();
		}
		return lastRequest;
	}

	/**
	 * Sums the first 256 peer counts and sets every entry of seqs from that total to the end to
	 * undefined. For example, counts 1 and 2 with the rest 0 total 3, so entries 3 to 511 of the
	 * 512-entry array are padded. A total at or past the length pads nothing.
	 */
	private void initPeerSequenceNumbers(int [ ] nums, String [] seqs) {
		int k = 0;
		for (int m=0; m<256; m++) {
			k += nums[m];
		}
		for (int r=k; r<seqs.length; r++) {
    	seqs[r] = "undefined";
	}
	}

	/**
	 * SAID-model loop: handles one message per pass until type 4 arrives or an exception occurs.
	 * It then returns, which ends run() and the thread.
	 */
	private void startMonitorConfiguration() {
    // begin the continuous loop processing requests
    while (true) {
      // statusMessage and messageType are stored in fields because updateConfiguration reads
      // messageType and may rewrite it.
      statusMessage = rcuClient.statusQueue.dequeue();
      messageType = statusMessage.getMessageType();
      if (messageType == 4)
        return;
      lastRequest = 0;
      try {

        lastRequest = updateConfiguration();
      } catch (Exception e) {
        e.printStackTrace();
        rsCommon.timeStamp("rsMonitorConfigurationThread: Unexpected error during updateConfiguration -- forcing shutdown");
        return;
      }
      // Type 9 is always reported as a major change, whatever the update found.
      if (messageType == 9 )
        lastRequest = 3;
      if (lastRequest != 0) { // reportConfigurationChange if necessary
        String undefinedSession = "undefined";
        try {
          // The SAID model reports through the task manager and the LSS model through the server
          // directly. Both pass the serial number and the session string undefined.
          rcuClient.taskManager.reportConfigurationChange
                    (lastRequest, rcuClient.serialNumber, undefinedSession);
          System.out.println("rsMonitorConfigurationThread: Configuration update complete");
        } catch (Exception e) {
          rsCommon.timeStamp("rsMonitorConfigurationThread: Unexpected error during reportConfigurationChange -- forcing shutdown");
          e.printStackTrace();
          return;
        }
      } else {
        System.out.println("rsMonitorConfigurationThread: "
                           +"No configuration change detected");
      } // else
    } // while loop
  }

	/**
	 * LSS-model loop with the same message handling and exit rules as startMonitorConfiguration,
	 * dispatching through updateConfiguration_ST instead.
	 */
	private void startMonitorConfiguration_ST() {
    // begin the continuous loop processing requests
    while (true) {
      // updateConfiguration_ST reads this message's bitmap later, so the field must be set before
      // the call.
      statusMessage = rcuClient.statusQueue.dequeue();
      messageType = statusMessage.getMessageType();
      if (messageType == 4)
        return;
      lastRequest = 0;
      try {

        lastRequest = updateConfiguration_ST();
      } catch (Exception e) {
        e.printStackTrace();
        rsCommon.timeStamp("rsMonitorConfigurationThread: Unexpected error during updateConfiguration -- forcing shutdown");
        return;
      }
      if (messageType == 9 )
        lastRequest = 3;
      if (lastRequest != 0) { // reportConfigurationChange if necessary
        String undefinedSession = "undefined";
        try {
          rcuClient.server.reportConfigurationChange
                    (lastRequest, rcuClient.serialNumber, undefinedSession);
          System.out.println("rsMonitorConfigurationThread: Configuration update complete");
        } catch (Exception e) {
          rsCommon.timeStamp("rsMonitorConfigurationThread: Unexpected error during reportConfigurationChange -- forcing shutdown");
          e.printStackTrace();
          return;
        }
      } else {
        System.out.println("rsMonitorConfigurationThread: "
                           +"No configuration change detected");
      } // else
    } // while loop
  }

  // thread run method
  public void run() {
    // begin by creating the status queue
    rcuClient.statusQueue = new rsStatusQueue();
    // The status queue is created on the client before either initial load, and both monitor loops
    // dequeue from it.
    System.out.println("rsMonitorConfigurationThread: Status Queue created");

    // The model fixed in the constructor decides both the initial load and the loop. Each path
    // reports level 3 once after a successful load.
    if (! dualActive ) { // for non-lss model
      try {
        // A failed load, or any exception during the load or the report, ends the thread without
        // starting a monitor loop.
        if (!loadInitialConfiguration()) {
          System.out.println("rsMonitorConfigurationThread: Cannot"
                             +" load initial configuration at this time");
          return;
        }
        // if configuration load was successful, report it
        String undefinedSession = "undefined";
        rcuClient.taskManager.reportConfigurationChange
                (3,
                    rcuClient.serialNumber, undefinedSession);
        System.out.println("rsMonitorConfigurationThread: "
                           +"Initial configuration update complete");
      } catch (Exception e) {
        rsCommon.timeStamp("rsMonitorConfigurationThread: "
                           +"Error communicating with server");
        e.printStackTrace();
        return;
      } // catch
      // Reached only after the initial report has succeeded.
      startMonitorConfiguration();
    } else {
      try {
        if (!loadLocalMachineInfo()) {
          System.out.println("rsMonitorConfigurationThread: "
                             +"Cannot load initial configuration at this time");
          return;
        }
        // Machine info must load first; the full configuration is loaded only when the machine
        // type is known.
        loadInitialConfiguration_ST();
        // if configuration load was successful, report it
        String undefinedSession = "undefined";
        rcuClient.server.reportConfigurationChange
                (3,
                    rcuClient.serialNumber, undefinedSession);
        System.out.println("rsMonitorConfigurationThread: "
                           +"Initial configuration update complete");
      } catch (Exception e) {
        rsCommon.timeStamp("rsMonitorConfigurationThread: "
                           +"Error communicating with server");
        e.printStackTrace();
        return;
      } // catch
      startMonitorConfiguration_ST();
    } // else
  } // run
} // class
