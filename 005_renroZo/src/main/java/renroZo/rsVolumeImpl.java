package renroZo;

/**
 * This class provides Volume level functionality
 */
class rsVolumeImpl extends _rsVolumeImplBase implements rsVolume  {
	/**
	 * Bit flag values. In this class only the XRC queries use xrcState, and they pass it to
	 * wbCsTierOneVolumeStates rather than testing these masks here.
	 */
	public static final int CONCURRENT_COPY_SESSION = 0x0010;
	private static final int SCSI_CONNECTED = 0x1000;
    public static final int I_AM_A_COPY = 0x00100000;
    public static final int PPRC_VOLUME_STATE_MASK = 0x000e0000;
    public static final int EXTENDED_DISTANCE_PPRC = 0x00020000;

	private int volumeNumber;
	private String volumeName;
	private int volumeCapacity;
	private int volumeType;
	private String volumeLabel;
	private String UDID;
	private wbCsFLCVolumePeerGroupInfo FLCpeerGroup;
	private wbCsPPRCVolumePeerGroupInfo PPRCpeerGroup;
	private wbCsTierOneVolumeStates tier1VolStates;
	
	private int xrcState;

	private rsPhysicalControlUnitImpl pcu;
	private rsLogicalControlUnitImpl lcu;
	private wbCsEventTransporter eventTransport;

	/**
	 * Creates a rsVolume
	 * @param number represents the j:th volume among volumes of the control unit.
	 * @param volser represents the volume serial of this volume
	 * @param type represents the volume storage size group
	 * @param capacity represents the size of the volume (player or lun)
	 * @param DASDLabel represents the CKD label, LUN labels.
	 * @param UDID the Unique Device Identifier that identifies the storage volume to SAN
	 * @param PPRCpeerGroup the class holing volume's PPRC peer information
	 * @param FLCpeerGroup the class holing volume's FLC peer information
	 * @param lcu the logical control unit
	 */
	public rsVolumeImpl( int number, String volser, int type,
						 int capacity, String DASDLabel, String UDID, int crcStatus, 
						 wbCsPPRCVolumePeerGroupInfo PPRCpeerGroup, 
						 wbCsTierOneVolumeStates tier1VolStates,
	                     wbCsFLCVolumePeerGroupInfo FLCpeerGroup, 
	                     rsLogicalControlUnitImpl lcu) {
	    
		// lcu must be non-null because its physical control unit is read below. volser, UDID and
		// DASDLabel must be non-null because new String(null) throws NullPointerException.
		volumeNumber = number;
		volumeName = new String( volser );
		volumeType = type;
		volumeCapacity = capacity;
		this.UDID = new String( UDID );
		this.xrcState = crcStatus;
		
		volumeLabel = new String( DASDLabel );
		pcu = (rsPhysicalControlUnitImpl)lcu.getPhysicalControlUnit();
		this.lcu = lcu;
		// A null argument is replaced with an empty object, so the state and peer-group fields are
		// never null after construction and the getters can dereference them directly.
		if ( tier1VolStates != null ) {
		    this.tier1VolStates = tier1VolStates;
		}
		else {
		    this.tier1VolStates = new wbCsTierOneVolumeStates();
		}
		if ( PPRCpeerGroup != null ) {
		    this.PPRCpeerGroup = PPRCpeerGroup;
		}
		else {
		    this.PPRCpeerGroup = new wbCsPPRCVolumePeerGroupInfo();
		}
		if ( FLCpeerGroup != null ) {
		    this.FLCpeerGroup = FLCpeerGroup;
		}
		else {
		    this.FLCpeerGroup = new wbCsFLCVolumePeerGroupInfo();
		}
	}	

	/** 
	 * Returns the volume serial of this volume
	 * @return volume serial
	 */ 
	public String getVolser() {
		return volumeName;
	}
	
	/**
	 * Returns the DASD label of this volume
	 * @return GC2 DASD label
	 */
	public String getVolumeLabel() {
		return volumeLabel;
	}
	
	/**
	 * Returns the logical volume number of this volume. That is j:th volume among volumes of the control unit.
	 * @return volume number
	 */
	public int getVolumeNumber() {
		return volumeNumber;
	}
	
	/** Returns the pprc state of this player.<p>
	 * Integer representation stands for: <br>
	 *	-1 intermediate (one or more states involved)<br>
	 * 	 0 not in pprc relationship<br>
	 *	 1 pprc source<br>
	 *	 2 pprc target<br>
	 * @return the pprc state of this player.
	 */ 
	public int getVolumeState() {
		// This branch cannot be taken: the constructor and setTierOneVolumeStates never leave
		// tier1VolStates null.
		if(tier1VolStates==null)
			return 0;
		// The checks run in order, so source wins over target and target wins over mixed when more
		// than one flag is set.
		if(tier1VolStates.isPPRCSource()){
			return 1;
		}else{
			if(tier1VolStates.isPPRCTarget()){
				return 2;
			}else{
				if(tier1VolStates.isPPRCMixed()){
					return -1;
				}else{
					return 0;
				}
			}
		}
	}

	/**
	 * Returns the FlashCopy state of this volume.<p>
	 * Integer representation stands for: <br>
	 *	-1 other FlashCopy state<br>
	 * 	 0 not in FlashCopy relationship<br>
	 *	 1 FlashCopy source<br>
	 *	 2 FlashCopy target<br>
	 *	 3 mixed FlashCopy state<br>
	 * @return the FlashCopy state of this volume
	 */
	public int getIIState() {
		// Priority is source, then target, then mixed, then any other FlashCopy state (-1).
		if(tier1VolStates.isFlashCopySource()){
			return 1;
		}else{
			if(tier1VolStates.isFlashCopyTarget()){
				return 2;
			}else{
				if(tier1VolStates.isFlashCopyMixed()){
					return 3;
				}else{
					if(tier1VolStates.isFlashCopy()){
						return -1;
					}else{
						return 0;
					}
				}
			}
		}
	}

	public int getIITracks() {
		// Only the first full-volume peer is used. The long track count is narrowed to int, and
		// with no peers the result is 0.
		java.util.Enumeration fileFLCs = this.FLCpeerGroup.getAllFullVolumePeers();
		if(fileFLCs.hasMoreElements()){
			wbCsFLCVolumePeerInfo flcPeer = (wbCsFLCVolumePeerInfo)fileFLCs.nextElement();
			return (int)flcPeer.getOutOfSyncTracks();
		}else{
			return 0;
		}
	}

	public int getXrcState() {
		return xrcState;
	}

	public void setXrcState(int state) {
		xrcState = state;
	}

	/**
	 * Returns the UDID of this device. (SAN attached volume)
	 */
	public String getUDID() {
		return UDID;
	}

	public void setUDID(String UDID) {
		this.UDID = UDID;
	}

	public void setVolumeLabel(String volumeLabel) {
		this.volumeLabel = volumeLabel;
	}

	/**
	 * returns the sequence number of this volume
	 * @return sequence number
	 */		
	public String getSecondarySequenceNumber() {
		// The result stays "undefined" when there is no PPRC full-volume peer.
		String SSN = "undefined";
		java.util.Enumeration enumeration = PPRCpeerGroup.getAllFullVolumePeers();
		if(enumeration.hasMoreElements()){
			wbCsVolumePeerInfo tp = (wbCsVolumePeerInfo)enumeration.nextElement();
			SSN = tp.getESSSerialNumber();
		}		
		return SSN;
	}
	
	/**
	 * Returns this volume state information as integer array
	 * @return the volume state information
	 */
	public int[] getAllStates() {
		// Layout: 0 PPRC state, 1 FlashCopy state, 2 copy state, 3 PPRC out-of-sync tracks, 4 XRC
		// state, 5 FLC peer volume, 6 always 0, 7 peer SSID, 8 peer LSS, 9 peer volume, 10 own
		// volume number. Peer slots stay 0 when there is no peer.
		int[] states = new int[11];
		/* get the pprc info first */
		java.util.Enumeration enumeration1 = PPRCpeerGroup.getAllFullVolumePeers();
		if(enumeration1.hasMoreElements()){
			wbCsPPRCVolumePeerInfo tp = (wbCsPPRCVolumePeerInfo)enumeration1.nextElement();
			states[3] = (int)tp.getOutOfSyncTracks(); 
			states[7] = tp.getSSID();
			states[8] = tp.getLSSNumber();
			states[9] = tp.getVolumeNumber();
		}		
		/* get the Fast Flash copy info */
		java.util.Enumeration enumeration2 = FLCpeerGroup.getAllFullVolumePeers();
		if(enumeration2.hasMoreElements()){
			wbCsVolumePeerInfo tp = (wbCsVolumePeerInfo)enumeration2.nextElement();
			states[5] = tp.getVolumeNumber();
		}
		states[0] = getVolumeState();
		states[1] = getIIState();
		states[2] = getVolumeCopyState();
		states[4] = getXrcState();
		states[6] = 0;
		states[10] = volumeNumber;
		return states;
	}

	private int getVolumeCopyState(){
		// states[2] :
		//  0  normal volume / no state 
		//  1  Copy Pending
		//  3  suspended pair
		//	4  full duplex
		if(tier1VolStates.isPPRCFullDuplex()){
			return 4;
		}else{
			if(tier1VolStates.isPPRCCopyPending()){
				return 1;
			}else{
				if(tier1VolStates.isPPRCSuspended()){
					return 3;
				}else{
					return 0;
				}
			}
		}
	}

	/**
	 * Returns this volume creation information as integer array
	 * @return the volume statistics information
	 */
	public int[] getInitialVolumeInformation() {
		int[] info = new int[4];
		info[0] = this.volumeType;
		info[1] = this.volumeCapacity;
		info[2] = this.volumeNumber;
		info[3]=0; /* noStatisticSamples */;
		return info;
	}
	
	/**
	 * Returns the character labels of this volume as String array
	 * @return the volume labels
	 */
	public String[] getInitialVolumeLabels() {
		String[] labels = new String[3];
		labels[0] = this.volumeName;
		labels[1] = this.volumeLabel;
		labels[2] = this.UDID;

		return labels;
	}
	
	/**
	 * Returns this volume storage size group (tier group)
	 * @return the volume type
	 */
	public int getVolumeType() {
		return volumeType;
	}
	
	/**
	 * Returns this volume capacity in cylinders or MBs
	 * @return the volume capacity
	 */
	public int getVolumeCapacity() {
		return volumeCapacity;
	}
	
	/**
	 * Returns a array, containing peer information strings.
	 * If peer info not available, returns string array
	 * consisting only 'undefined' entries.
	 * @return ESS S/N, SSID, LSS number and volume number of the peer
	 */
	public String[] getPeerInformation() {
		// The SSID is hexadecimal while LSS and volume are decimal, so SSID 255 with LSS 17 gives
		// "ff" and "17". All four slots are "undefined" when there is no peer or its serial is
		// "undefined".
		String[] ss=new String[4];
		boolean sendUndefinedInfo=false;
		java.util.Enumeration enumeration = PPRCpeerGroup.getAllFullVolumePeers();
		if(enumeration.hasMoreElements()){
			wbCsVolumePeerInfo tp = (wbCsVolumePeerInfo)enumeration.nextElement();
			String _ess = tp.getESSSerialNumber();
			// The peer's serial number must be non-null here, or equals throws.
			if(!_ess.equals("undefined")){
				ss[0]=_ess;
				ss[1]=Integer.toHexString(tp.getSSID());
				ss[2] = Integer.toString(tp.getLSSNumber());
				ss[3] = Integer.toString(tp.getVolumeNumber());
			} else {
				sendUndefinedInfo=true;
			}
		} else {
			sendUndefinedInfo=true;
		}
		if(sendUndefinedInfo){
			for(int j=0;j<4;j++){
				ss[j]="undefined";
			}
		}
		return ss;
	}

	/**
	 * Updates volume configuration information to be up-to-date with ESS host adapter agent.
	 * @param name
	 * @param type
	 * @param capacity
	 */
	public void updateVolumeConfigs(String name, int type, int capacity) {
		this.volumeName = name;
		this.volumeType = type;
		this.volumeCapacity = capacity;
	}

	/**
	 * Returns a clone of volume's FLC peer group information as the FLC peer group object.
	 * @return the volume's FLC peer group
	 */
	public wbCsFLCVolumePeerGroupInfo getFLCPeerGroup() {
		// Copies are returned, so callers cannot alter the group held by this volume.
		wbCsFLCVolumePeerGroupInfo vpg = (wbCsFLCVolumePeerGroupInfo)FLCpeerGroup.clone();
		return vpg;
	}

	/**
	 * Returns volume's FLC peer group information as string array.
	 * @return the volume's FLC peer group information
	 */
	public String[] getFLCPeerInfo() {
		return FLCpeerGroup.toStringArray();
	}

	/**
	 * Returns a clone of volume's PPRC peer group information as the PPRC peer group object.
	 * @return the volume's PPRC peer group
	 */
	public wbCsPPRCVolumePeerGroupInfo getPPRCPeerGroup() {
		wbCsPPRCVolumePeerGroupInfo vpg = (wbCsPPRCVolumePeerGroupInfo)PPRCpeerGroup.clone();
		return vpg;
	}

	/**
	 * Returns volume's PPRC peer group information as string array.
	 * @return the volume's PPRC peer group information
	 */
	public String[] getPPRCPeerInfo() {
		return PPRCpeerGroup.toStringArray();
	}
	
	/**
	 * Returns volume's tier one status as Tier One status object
	 * @return the volume's Tier One status
	 */
	public wbCsTierOneVolumeStates getTierOneVolumeStates() {
		wbCsTierOneVolumeStates tier1 = (wbCsTierOneVolumeStates)tier1VolStates.clone();
		return tier1;
	}

	/**
	 * Returns volume's tier one status as string array
	 * @return the volume's tier one status
	 */
	public String[] getAllStates_1() {
		return tier1VolStates.toStringArray(); 
	}

	/**
	 * Sets the volume's tier one status
	 * @param tier1 the volume's tier one status
	 */
	public void setTierOneVolumeStates(wbCsTierOneVolumeStates tier1) {
		// Null keeps the non-null invariant by installing an empty state object.
		if ( tier1 != null ) {
		    this.tier1VolStates = tier1;
		}
		else {
		    this.tier1VolStates = new wbCsTierOneVolumeStates();
		}
	}

	/**
	 * Updates PPRC or FLC peer group information if there is difference
	 * between received information in parameter "compare"
	 * and volume's internal peer group information.
	 * If needed, sends PPRC or FLC peer events and updates this volume's internal peer group
	 * information. Returns indication if the volume internal peer group information
	 * was updated.
	 * @param compare
	 * @return true - if volume internal peer group status was updated.
	 */
	public boolean updatePeers(wbCsVolumePeerGroupInfo compare) {
		boolean diff = false;
		wbCsVolumePeerInfo[] newPeers=null;
		wbCsPPRCVolumePeerGroupInfo pprcGroup = null;
		wbCsFLCVolumePeerGroupInfo fcGroup = null;
		boolean pprc=false;
		int currAmount;
		int newAmount;
		int currExt=0;
		int newExt=0;
		
		System.out.println("rsVolumeImpl: Start updatePeer() method");
		// The FLC check comes first. Extent counts are compared only for FLC; for PPRC both counts
		// stay 0.
		if(compare instanceof wbCsFLCVolumePeerGroupInfo){
			fcGroup = FLCpeerGroup;
			currAmount = fcGroup.getNumberOfFullVolumePeers();
			newExt = ((wbCsFLCVolumePeerGroupInfo)compare).getNumberofExtents();
			currExt = fcGroup.getNumberofExtents();
		}else if(compare instanceof wbCsPPRCVolumePeerGroupInfo){
			pprcGroup = PPRCpeerGroup;
			currAmount = pprcGroup.getNumberOfFullVolumePeers();
			pprc=true;
			System.out.println("rsVolumeImpl: pprcGroup = true");
		}else{
			System.out.println("rsVolumeImpl: Invalid group");
			return false;
		}
		// pcu must have a task manager, because every event report below goes through it.
		rsTaskManagerOperations taskMan = pcu.getTaskManager();
		// currPeers marks which current peers matched an incoming peer, and newPeerList marks
		// which incoming peers matched a current one. Both are indexed by enumeration order, so
		// the two groups must enumerate the same way on every pass.
		boolean[] currPeers=new boolean[currAmount];
		boolean[] newPeerList = new boolean[compare.getNumberOfFullVolumePeers()];
		
		if(compare!=null){
			wbCsVolumePeerInfo currPeer=null;
			wbCsVolumePeerInfo otherPeer = null;
			
			newAmount = compare.getNumberOfFullVolumePeers();
			// A different peer count or extent count alone makes the update count as changed.
			if(newAmount!=currAmount || newExt!=currExt){
				diff = true;
			}
			int mIndex=0;
			if(pprc){
				// The array type must match the group type, because it is cast to the specific
				// peer array when the new group is built.
				newPeers = new wbCsPPRCVolumePeerInfo[newAmount];
			}else{
				newPeers = new wbCsFLCVolumePeerInfo[newAmount];
			}
			java.util.Enumeration enumeration1 = compare.getAllFullVolumePeers();
			while(enumeration1.hasMoreElements()){
				otherPeer = (wbCsVolumePeerInfo)enumeration1.nextElement();
				newPeers[mIndex] = otherPeer;
				int cIndex=0;
				java.util.Enumeration enumeration2 = null;
				if(pprc){
					enumeration2 = PPRCpeerGroup.getAllFullVolumePeers();
				}else{
					enumeration2 = FLCpeerGroup.getAllFullVolumePeers();
				}
				while(enumeration2.hasMoreElements()){
					currPeer = (wbCsVolumePeerInfo)enumeration2.nextElement();
					// Each current peer may match at most one incoming peer, so duplicates in the
					// incoming group each need their own current peer.
					if(!currPeers[cIndex]){		// this peer not yet reconciled
						if(currPeer.isSamePeer(otherPeer)){
							currPeers[cIndex]=true;
							newPeerList[mIndex]=true;
							// A change in out-of-sync tracks alone updates the stored group
							// without sending an event. Only a flag change sends one.
							if(currPeer.getOutOfSyncTracks()!=otherPeer.getOutOfSyncTracks()){
								diff=true;
							}
							if(!currPeer.isFlagsEqual(otherPeer)){
								if(pprc){
									logPPRCstateChange(currPeer, otherPeer);
								}else{
									logFLCstateChange(currPeer, otherPeer);								
								}
								String[] msg;
								diff = true;
								if(pprc){
						            System.out.println("rsVolumeImpl: PPRC relation, send compare to taskManager.");
									eventTransport = new wbCsEventTransporter((wbCsPPRCVolumePeerInfo)currPeer,(wbCsPPRCVolumePeerInfo)otherPeer, lcu,pcu,volumeNumber);
									msg = eventTransport.makeStringArray(12);
									if(msg!=null) {
										taskMan.reportNIConfigurationChange(msg);
									}
									else{
							            System.out.println("rsVolumeImpl: Cannot create pprc status event string array.");
									}
								} else{
						            System.out.println("rsVolumeImpl: FLC relation, send compare to taskManager.");
									eventTransport = new wbCsEventTransporter((wbCsFLCVolumePeerInfo)currPeer,(wbCsFLCVolumePeerInfo)otherPeer, lcu,pcu,volumeNumber);
									msg = eventTransport.makeStringArray(9);
									if(msg!=null) {
										taskMan.reportNIConfigurationChange(msg);
									}
									else{
							            System.out.println("rsVolumeImpl: Cannot create flc status event string array.");
									}
								}
							}
							/* keep the creation time of the already known peer */
							newPeers[mIndex].setCreationTime(currPeer.getCreationTime());
						}
					}
					cIndex++;
				}
				mIndex++;
			}
		} else {
			System.out.println("updatePeer: compare = null");
		}
		/* handles removed peers */
		java.util.Enumeration enumeration3 = null;
		if(pprc){
			enumeration3 = PPRCpeerGroup.getAllFullVolumePeers();
		}else{
			enumeration3 = FLCpeerGroup.getAllFullVolumePeers();
		}
		int cIndex=0;
		while(enumeration3.hasMoreElements()){
			wbCsVolumePeerInfo vp = (wbCsVolumePeerInfo)enumeration3.nextElement();
			if(!currPeers[cIndex]){
				String[] msg;
				if(pprc){
		            System.out.println("rsVolumeImpl: PPRC Peer relation terminated send oldPeer to ESSNI Event Service.");
					logPPRCstateChange(vp, null);
					eventTransport = new wbCsEventTransporter((wbCsPPRCVolumePeerInfo)vp,null, lcu,pcu,volumeNumber);
					msg = eventTransport.makeStringArray(11);
					if(msg!=null) {
						taskMan.reportNIConfigurationChange(msg);
					}
					else{
			            System.out.println("rsVolumeImpl: Cannot create pprc term event string array.");
					}
				} else{
		            System.out.println("rsVolumeImpl: FLC Peer relation withdrawn send oldPeer to ESSNI Event Service.");
					logFLCstateChange(vp, null);
					eventTransport = new wbCsEventTransporter((wbCsFLCVolumePeerInfo)vp,null, lcu,pcu,volumeNumber);
					msg = eventTransport.makeStringArray(8);
					if(msg!=null) {
						taskMan.reportNIConfigurationChange(msg);
					}
					else{
			            System.out.println("rsVolumeImpl: Cannot create flc withdraw event string array.");
					}
				}
				diff=true;
			}
			cIndex++;
		}
		/* handles established peers */
		cIndex=0;
		java.util.Enumeration enumeration2 = compare.getAllFullVolumePeers();
		while(enumeration2.hasMoreElements()){
			wbCsVolumePeerInfo currPeer = (wbCsVolumePeerInfo)enumeration2.nextElement();
			if(!newPeerList[cIndex]){
				String[] msg;
				if(pprc){
		            System.out.println("rsVolumeImpl: PPRC Peer relation established send comparePeer to ESSNI Event Service.");
					eventTransport = new wbCsEventTransporter(null,(wbCsPPRCVolumePeerInfo)currPeer, lcu,pcu,volumeNumber);
					msg = eventTransport.makeStringArray(10);
					if(msg!=null) {
						taskMan.reportNIConfigurationChange(msg);
					}
					else{
			            System.out.println("rsVolumeImpl: Cannot create pprc establish event string array.");
					}
				} else{
		            System.out.println("rsVolumeImpl: FLC Peer relation established send comparePeer to ESSNI Event Service.");
					eventTransport = new wbCsEventTransporter(null,(wbCsFLCVolumePeerInfo)currPeer, lcu,pcu,volumeNumber);
					msg = eventTransport.makeStringArray(7);
					if(msg!=null) {
						taskMan.reportNIConfigurationChange(msg);
					}
					else{
			            System.out.println("rsVolumeImpl: Cannot create flc establish event string array.");
					}
				}
			}
			cIndex++;
		}
		// The stored group is replaced only when a difference was found. The new group holds the
		// incoming peer objects with preserved creation times.
		if(diff){
			if(newPeers==null){
				if(pprc){
					PPRCpeerGroup = new wbCsPPRCVolumePeerGroupInfo();
				}else{
					FLCpeerGroup = new wbCsFLCVolumePeerGroupInfo();
				}
			}else{
				if(pprc){
					PPRCpeerGroup = new wbCsPPRCVolumePeerGroupInfo((wbCsPPRCVolumePeerInfo[])newPeers);
					// For PPRC, volume-info flags are copied from the incoming group after the new
					// group is built.
					PPRCpeerGroup.updateVolInfoFlags((wbCsPPRCVolumePeerGroupInfo)compare);
				}else{
					int noExt = ((wbCsFLCVolumePeerGroupInfo)compare).getNumberofExtents();
					FLCpeerGroup = new wbCsFLCVolumePeerGroupInfo(noExt, (wbCsFLCVolumePeerInfo[])newPeers);
				}
			}
		}
		return diff;
	}

	private void logFLCstateChange(wbCsVolumePeerInfo currPeerInfo,	wbCsVolumePeerInfo otherPeerInfo) {
		// Only a terminated FLC pair whose volume was the source writes a timing line.
		if(otherPeerInfo==null){ // the FLC pair was just terminated
			try{
				wbCsFLCVolumePeerInfo currFLC = (wbCsFLCVolumePeerInfo)currPeerInfo;
				if(!currFLC.isSource()){ // not a source
					return;
				}else{
					/* get copy time */
					int sec = getFLCcopyTime(currFLC);
					// Zero or a negative elapsed time is logged as unknown.
					if(sec>0){
						writeTimingLog(currFLC.getESSSerialNumber(), currFLC.getLSSNumber(), currFLC.getVolumeNumber(), " FlashCopy time = "+sec+" seconds");
					}else{
						writeTimingLog(currFLC.getESSSerialNumber(), currFLC.getLSSNumber(), currFLC.getVolumeNumber(), " FlashCopy time = unkown");
					}
				}
			}catch(ClassCastException ce){
				wbCsUtil.writeLog(rsServer.getErrorLog(),"Class exception obtained when casting to a FLC peer object.");	
			}			
		}
	}

	private int getFLCcopyTime(wbCsFLCVolumePeerInfo currFLC) {
		long currentCreationTime = currFLC.getCreationTime();		
		// Milliseconds since creation are truncated to whole seconds, so 90500 ms gives 90.
		long sec = (System.currentTimeMillis()-currentCreationTime)/1000;
		return (int)sec;
	}

	private void logPPRCstateChange(wbCsVolumePeerInfo currPeerInfo, wbCsVolumePeerInfo otherPeerInfo) {
		wbCsPPRCVolumePeerInfo currPPRC = null;
		wbCsPPRCVolumePeerInfo otherPPRC = null;

		try{
			otherPPRC = (wbCsPPRCVolumePeerInfo)otherPeerInfo;
			currPPRC = (wbCsPPRCVolumePeerInfo)currPeerInfo;
			// For a terminated pair, a line is written only if this volume was source and still
			// copy pending.
			if(otherPeerInfo==null){
				if(currPPRC.isSource()){
					if(currPPRC.isCopyPending()){ // the PPRC pair was terminated during PPRC copy
						writeTimingLog(currPPRC.getESSSerialNumber(), currPPRC.getLSSNumber(), currPPRC.getVolumeNumber(), "PPRC pair terminated during copy.");
					}
				}
				return;
			}else{
				/* first check if flags indicate any change */
				if(currPPRC.isFlagsEqual(otherPPRC)){
					return;
				}
				
				if(otherPPRC.isSource()){
					if(currPPRC.isCopyPending()){
						if(otherPPRC.isSuspended()){ // pair suspended during copying
							writeTimingLog(currPPRC.getESSSerialNumber(), currPPRC.getLSSNumber(), currPPRC.getVolumeNumber(), "Volume suspended during PPRC copy.");
							return;
						}else{
							// Reaching full duplex from copy pending logs the time elapsed since
							// the peer's creation.
							if(otherPPRC.isFullDuplex()){ // PPRC copy finished
								int sec = getPPRCcopyTime(currPPRC, otherPPRC);
								writeTimingLog(currPPRC.getESSSerialNumber(), currPPRC.getLSSNumber(), currPPRC.getVolumeNumber(), "PPRC copy time = "+sec+" seconds");
								return;
							}
						}
					}
				}else{
					// A simplex state reached from copy pending on a source counts as termination
					// during copy.
					if(otherPPRC.isSimplex()){ // PPRC Terminated
						if(currPPRC.isSource()){
							if(currPPRC.isCopyPending()){ // the PPRC pair was terminated during PPRC copy
								writeTimingLog(currPPRC.getESSSerialNumber(), currPPRC.getLSSNumber(), currPPRC.getVolumeNumber(), "PPRC pair terminated during copy.");
								return;
							}
						}else{
							return;
						}
					}else{
					// the volume is in intermediate state
						return;		
					}
				}
			}
		}catch(ClassCastException ce){
			wbCsUtil.writeLog(rsServer.getErrorLog(),"Class exception obtained when casting to a PPRC peer object.");	
		}
	}

	private int getPPRCcopyTime(wbCsPPRCVolumePeerInfo currPPRC,	wbCsPPRCVolumePeerInfo otherPPRC) {
		/* get copy time */
		int sec = 0;
		// The time is 0 unless the pair went from copy pending to not pending on a source.
		if(otherPPRC.isSource()){
			if(currPPRC.isCopyPending()){
				if(!otherPPRC.isCopyPending()){
					long currentCreationTime = currPPRC.getCreationTime();		
					sec = (int)((System.currentTimeMillis()-currentCreationTime)/1000);
				}
			}
		}
		return sec;
	}

	private void writeTimingLog(String serialNo, int lss, int udid, String message) {
		// Values are hexadecimal and padded to two digits, so LSS 9 gives "09" and 26 gives "1a".
		// Values of 0x100 and above give three or more digits with no padding.
		String lssString = Integer.toHexString(lss);
		String vol = Integer.toHexString(udid);
		if(lssString.length()<2){	// makes LSS '09' instead of '9'
			lssString="0"+lssString;
		}
		if(vol.length()<2){			// makes vol '01' instead of '1'
			vol="0"+vol;
		}	
		String ss = serialNo+":"+lssString+" volume "+vol+" "+message;
		wbCsUtil.writeLog(rsServer.getTimingLog(), ss);	
	}

    
    /**
     * Returns true if the volume is a member of XRC session.
     * @return true if the volume is a member of XRC session
     */
    public boolean isXRC() {
        return wbCsTierOneVolumeStates.isXRC(xrcState);
    }

    
    /**
     * Returns true if the volume is a member of XRC session, but is not in duplex state yet.
     * @return true if the volume is a member of XRC session, but is not in duplex state yet
     */
    public boolean isXRCPending() {
        return wbCsTierOneVolumeStates.isXRCPending(xrcState);
    }

    
    /**
     * Returns true if the volume is a member of XRC session and is in duplex state.
     * @return true if the volume is a member of XRC session and is in duplex state
     */
    public boolean isXRCDuplex() {
        return wbCsTierOneVolumeStates.isXRCDuplex(xrcState);
    }

    
    /**
     * Returns true if the volume is a suspended member of XRC session.
     * @return true if the volume is a suspended member of XRC session
     */
    public boolean isXRCSuspended() {
        return wbCsTierOneVolumeStates.isXRCSuspended(xrcState);
    }

    
    /**
     * Returns true if the volume is a SCSI connected XRC session secondary target.
     * @return true if the volume is a SCSI connected XRC session secondary target
     */
    public boolean isSCSIConnected() {
        return wbCsTierOneVolumeStates.isSCSIConnected(xrcState);
    }

    
    /**
     * Returns true if the volume is a Concurrent Copy XRC session primary control unit.
     * @return true if the volume is a Concurrent Copy XRC session primary control unit
     */
    public boolean isConcurrentCopy() {
        return wbCsTierOneVolumeStates.isConcurrentCopy(xrcState);
    }
	
}
