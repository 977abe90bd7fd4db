/*
 * Keeps the volumes of one logical control unit in a Vector of rsVolumeImpl objects and answers
 * queries about them, both per volume and summed up for the whole unit. New volumes come in
 * through a chain of addVolume overloads, each filling in a default and passing on, until
 * addVolumeUDIDImpl builds PPRC and FLC peer groups and a tier-one state object from legacy codes
 * and addVolumeImpl appends the volume. Update paths find a volume by number with getVol, replace
 * its states and peers, and send a session event when its session state changes. The unit-wide
 * readers and the two monitorGroup methods compare or sum every volume's states, the latter asking
 * the physical control unit to refresh peer data.
 */
package renroZo;

import java.util.Enumeration;
import java.util.Vector;

public class rsLogicalControlUnitImpl extends _rsLogicalControlUnitImplBase
  implements rsLogicalControlUnit {
  /**
   * Holds rsVolumeImpl objects in insertion order; every reader casts elements to rsVolumeImpl or
   * rsVolume. getVol relies on each volume sitting at a vector index no greater than its volume
   * number, which holds when volumes are appended in rising number order.
   */
  private Vector volumes;
  private int logicalAddress;
  private int clusterNumber;
  private int SSID;
  private int logicalType;
  private String rankSerialNumber;
  private rsCopyAttributes copyAttributes;
  private rsPhysicalControlUnit pcu;
  /**
   * Sized to one entry in the constructor; index 0 is the only entry any reader uses.
   */
  private wbCsLSSSessionInfo[] lssSessionInfo;
  /**
   * Plain field written by updateAsyncState and read by getAsyncState and getWbCsBulkLcuData;
   * neither accessor is synchronized.
   */
  private int asyncState = 0;

  public rsLogicalControlUnitImpl(int clusterNumber, int logicalAddress,
                               int logicalType,
                               int SSID, String rankSerialNumber,
                               rsPhysicalControlUnit pcu) {

    // Initial capacity 100 and growth step 100, so the backing array grows 100 slots at a time.
    volumes = new Vector(100, 100);
    this.clusterNumber = clusterNumber;
    this.logicalAddress = logicalAddress;
    this.logicalType = logicalType;
    this.SSID = SSID;
    this.rankSerialNumber = rankSerialNumber;
    this.copyAttributes = new rsCopyAttributes();
    this.pcu = pcu;
    // Filled with default session info so getAllSessionIDs and getwbCsLSSSessionInfo can read
    // index 0 before updateLssSessionInfo is ever called.
    this.lssSessionInfo = new wbCsLSSSessionInfo[1];
    for (int i=0; i < lssSessionInfo.length; i++) {
      lssSessionInfo[i] = new wbCsLSSSessionInfo();
    }
  }

  public synchronized void removeAllVolumesImpl() {
    volumes.removeAllElements();
  }

  /**
   * Entry point for callers with no UDID; passes an empty string and moves on down the overload
   * chain.
   */
  public synchronized void addVolume(int volumeNumber, String volser,
                                     String volumeLabel, int volumeType,
                                     int sequenceNumber,
                                     int pprcState,
                                     int flcState,
                                     int mode,
                                     String pprcDestSeqNum,
                                     int pprcSessionID,
                                     int pprcPLSSID,
                                     int pprcSecVolNum,
                                     int pprcSecLogAddr, int flcSecLogAddr,
                                     int legacySessionState, int flcSecVolNum) {
    addVolumeUDID(volumeNumber, volser,
                volumeLabel, volumeType,
                sequenceNumber,
                pprcState, flcState, mode,
                pprcDestSeqNum,
                pprcSessionID, pprcPLSSID,
                pprcSecVolNum, pprcSecLogAddr, flcSecLogAddr,
                legacySessionState, flcSecVolNum,
                 "");
  }


  /**
   * Adds -1 as the destination sequence number and passes on to addVolumeUDID2.
   */
  public synchronized void addVolumeUDID(int volumeNumber, String volser,
                                     String volumeLabel, int volumeType,
                                     int sequenceNumber,
                                     int pprcState,
                                     int flcState,
                                     int mode,
                                     String pprcDestSeqNum,
                                     int pprcSessionID,
                                     int pprcPLSSID,
                                     int pprcSecVolNum,
                                     int pprcSecLogAddr, int flcSecLogAddr,
                                     int legacySessionState, int flcSecVolNum,
                                         String udid) {
      addVolumeUDID2(volumeNumber,volser,volumeLabel,volumeType,sequenceNumber, pprcState, flcState, mode, 
		     pprcDestSeqNum, pprcSessionID, pprcPLSSID, pprcSecVolNum, pprcSecLogAddr, flcSecLogAddr, legacySessionState, 
		     flcSecVolNum, udid, -1);
  }
/**
 * Adds "UNKNOWN" for both the destination volser and the destination label.
 */
public synchronized void addVolumeUDID2(int volumeNumber, String volser,
                                     String volumeLabel, int volumeType,
                                     int sequenceNumber,
                                     int pprcState,
                                     int flcState,
                                     int mode,
                                     String pprcDestSeqNum,
                                     int pprcSessionID,
                                     int pprcPLSSID,
                                     int pprcSecVolNum,
                                     int pprcSecLogAddr, int flcSecLogAddr,
                                     int legacySessionState, int flcSecVolNum,
				     String udid,
				     long destSeqNum) {
      addVolumeUDID3(volumeNumber, volser, volumeLabel, volumeType, sequenceNumber, 
		     pprcState, flcState, mode, 
		     pprcDestSeqNum, pprcSessionID, pprcPLSSID, pprcSecVolNum, pprcSecLogAddr, flcSecLogAddr, legacySessionState, 
		     flcSecVolNum, udid, destSeqNum,
		     "UNKNOWN", "UNKNOWN");

}


  public synchronized void addVolumeUDID3(int volumeNumber, String volser, String volumeLabel, int volumeType, int sequenceNumber, 
                                          int pprcState, int flcState, int mode, String pprcDestSeqNum, int pprcSessionID,
                                          int pprcPLSSID, int pprcSecVolNum, int pprcSecLogAddr, int flcSecLogAddr,
                                          int legacySessionState, int flcSecVolNum, String udid, long destSeqNum, String destVolser,
					  String destVolLabel) {
      // Session id flags start at -1 and state flags at 0, since no session data arrives on this
      // path.
      int volSessionIdFlags = -1; // bad id.   We only know what we can compute here.
      int volSessionStateFlags = 0;
      // Passes an empty string as the UDID, so the udid argument received by this method does not
      // reach the stored volume.
      addVolumeUDIDImpl(volumeNumber, volser, volumeLabel, volumeType, sequenceNumber, 
                        pprcState, flcState, mode, pprcDestSeqNum, pprcSessionID, 
			pprcPLSSID, pprcSecVolNum, pprcSecLogAddr, flcSecLogAddr, 
			legacySessionState, flcSecVolNum, "", volSessionStateFlags, volSessionIdFlags, destSeqNum, destVolser, destVolLabel);
  }
  /**
   * Turns legacy codes into state objects: a tier-one flag array from the legacy session state, a
   * PPRC peer group, an FLC peer group, then one wbCsTierOneVolumeStates holding all of them,
   * which addVolumeImpl stores on the new volume.
   */
  public synchronized void addVolumeUDIDImpl(int volumeNumber, String volser,
                                             String volumeLabel, int volumeType,
                                             int sequenceNumber,
                                             int pprcState,
                                             int flcState,
                                             int mode,
                                             String pprcDestSeqNum,
                                             int pprcSessionID,
                                             int pprcPLSSID,
                                             int pprcSecVolNum,
                                             int pprcSecLogAddr, int flcSecLogAddr,
                                             int legacySessionState, int flcSecVolNum,
                                             String udid, int volSessionStateFlags,
					      int volSessionIdFlags, long destSeqNum, String destVolser, 
					     String destVolLabel) {

    int tierOneVolumeState[] = wbCsTierOneVolumeStates.
        convertLegacyStateToFLCVolFlags(legacySessionState);

    // The single session id and state flags are wrapped in one-element arrays because the
    // six-argument wbCsTierOneVolumeStates constructor takes arrays.
    int volSessionIdFlags2[] = new int[1];
    volSessionIdFlags2[0] = volSessionIdFlags;

    int volSessionStateFlags2[] = new int[1];
    volSessionStateFlags2[0] = volSessionStateFlags;

    // pprcSessionID is passed in the position of getPPRCvolumePeer's secLSSID parameter, and the
    // String pprcDestSeqNum and the long destSeqNum both travel along.
    wbCsPPRCVolumePeerGroupInfo pprcpeer = getPPRCvolumePeer( pprcState,
        mode, legacySessionState, pprcDestSeqNum, pprcSecVolNum,
        pprcSecLogAddr, pprcPLSSID, pprcSessionID, destSeqNum, destVolser, destVolLabel);

    wbCsFLCVolumePeerGroupInfo flcpeer = getFLCvolumePeer(flcState,
        flcSecVolNum, flcSecLogAddr, legacySessionState);

    wbCsTierOneVolumeStates states = new wbCsTierOneVolumeStates(pprcpeer,
        flcpeer, legacySessionState, tierOneVolumeState, volSessionIdFlags2,
        volSessionStateFlags2);

    // Arguments map by position: sequenceNumber fills addVolumeImpl's volumeCapacity parameter and
    // legacySessionState fills its xrcState parameter.
    addVolumeImpl(volumeNumber, volser, volumeType, sequenceNumber,
                  volumeLabel, udid, legacySessionState,
                  pprcpeer, states, flcpeer);
  }

  /**
   * All seven arrays are read in parallel by the index of volSessionIds, so each must be at least
   * as long as volSessionIds, and volSessionIds may hold at most one entry because lssSessionInfo
   * has one slot.
   */
  public synchronized void updateLssSessionInfo(int[] volSessionIds,
                                                int[] volSessionCnts,
                                                int[] volSessionIndexes,
                                                int[] compatStates,
                                                long[] formationTimes,
                                                int[] autoRemoveTimes,
                                                long[] noCGHspeeds) {

    for (int i=0; i < volSessionIds.length; i++) {
      lssSessionInfo[i] = new wbCsLSSSessionInfo(volSessionIds[i],
                                               volSessionCnts[i],
                                               volSessionIndexes[i],
                                               compatStates[i],
                                               formationTimes[i],
                                               autoRemoveTimes[i],
                                               noCGHspeeds[i]);
    }
  }

  /**
   * Reports only the session ID of entry 0.
   */
  public int getAllSessionIDs() {
    return lssSessionInfo[0].getSessionID();
  }

  public String[] getwbCsLSSSessionInfo() {
    return lssSessionInfo[0].toStringArray();
  }

  public void updateAsyncState(int asyncState) {
    this.asyncState = asyncState;
  }

  public int getAsyncState() {
    return asyncState;
  }

  /**
   * Quietly does nothing when no volume has this number; unlike most setters here it is not
   * synchronized.
   */
  public void updateVolumeUDID(int volumeNumber, String udid) {
    rsVolumeImpl volume = (rsVolumeImpl) getVol(volumeNumber);
    if (volume == null) {
      return;
    }
    volume.setUDID(udid);
  }

  /**
   * Returns a group with no peers when pprcState is 0, since peers stays null; otherwise the group
   * holds one peer stamped with the current time.
   */
  private wbCsPPRCVolumePeerGroupInfo getPPRCvolumePeer(int pprcState,
      int mode, int legacySessionState,
      String destSeqNum, int secVolNum,
      int secLogAddr, int PLSS_ID,
      int secLSSID, long dest_seqnum, String destVolser, String destVolLabel) {
    wbCsPPRCVolumePeerInfo peers[] = null;
    if (pprcState != 0) {
      int stateFlags[] = wbCsPPRCVolumePeerInfo.convertLegacyStateToFlags(
          pprcState, mode, legacySessionState);
      peers = new wbCsPPRCVolumePeerInfo[1];
      // The peer constructor receives the string destination sequence number first and the long
      // dest_seqnum later, after the state flags and timestamp.
      peers[0] = new wbCsPPRCVolumePeerInfo(destSeqNum, secVolNum, secLSSID,
                                           secLogAddr, PLSS_ID, stateFlags,
					  System.currentTimeMillis(), dest_seqnum, destVolser, destVolLabel);
    }
    return new wbCsPPRCVolumePeerGroupInfo(peers);
  }

  /**
   * Builds at most one FLC peer, located on this unit: the physical control unit's sequence
   * number, this unit's logical address and SSID, plus the secondary volume and logical address.
   */
  private wbCsFLCVolumePeerGroupInfo getFLCvolumePeer(int flcState,
      int flcSecVolNum, int flcSecLogAddr, int legacySessionState) {

    wbCsFLCVolumePeerInfo peers[] = null;
    // flcState 0 leaves peers null, giving an empty group; the legacy session state and flcState
    // are handed to the flag conversion in that order.
    if (flcState != 0) {
      int stateflags[] = wbCsFLCVolumePeerInfo.convertLegacyStateToFlags(
          legacySessionState, flcState);
      peers = new wbCsFLCVolumePeerInfo[1];
      peers[0] = new wbCsFLCVolumePeerInfo(pcu.getSequenceNumber(),
                                           logicalAddress, SSID, flcSecVolNum,
                                           flcSecLogAddr, stateflags,
					   System.currentTimeMillis());
    }
    return new wbCsFLCVolumePeerGroupInfo(0, peers);
  }

  /**
   * Counts PPRC roles across all volumes: slot 0 sources, slot 1 targets; slot 2 stays 0. A volume
   * reporting both source and target is counted in both slots.
   */
  public int[] getVolumeStateStatus() {
    int [] appVolStateStatus = new int[3];
    int i;
    for (i=0; i<3; i++) {
      appVolStateStatus[i]=0;
    }

    for (i=0; i < volumes.size(); i++) {
      wbCsTierOneVolumeStates tierState =
          ( (rsVolumeImpl) volumes.elementAt(i)).getTierOneVolumeStates();
      if (tierState.isPPRCSource()) {
        appVolStateStatus[0]++;
      }
      if (tierState.isPPRCTarget()) {
        appVolStateStatus[1]++;
      }
    }

    return appVolStateStatus;
  }

  /**
   * Counts FlashCopy roles: slot 0 sources, slot 1 targets; the else-if counts a volume that
   * reports both only as a source, and slot 2 stays 0.
   */
  public int[] getVolumeIIStatus() {
    int [] appVolIIStatus = new int[3];
    int i;
    for (i=0; i<3; i++) {
      appVolIIStatus[i]=0;
    }

    for (i=0; i < volumes.size(); i++) {
      wbCsTierOneVolumeStates tierState =
          ( (rsVolumeImpl) volumes.elementAt(i)).getTierOneVolumeStates();
      if (tierState.isFlashCopySource()) {
        appVolIIStatus[0]++;
      } else if (tierState.isFlashCopyTarget()) {
        appVolIIStatus[1]++;
      }
    }

    return appVolIIStatus;
  }

  /**
   * Flattens eleven state fields per volume into one array, volume i taking slots i*11 through
   * i*11+10; with three volumes the array has 33 entries and the third volume fills 22 to 32. Each
   * volume's getAllStates must return at least eleven values.
   */
  public synchronized int[] getVolumeStates() {
    rsVolume volume;
    int i, j;
    int numOfFields = 11;
    int numOfVolumes = volumes.size();
    int[] volStates = new int[numOfVolumes * numOfFields];
    int[] tempVolStates;

    for (i = 0; i < numOfVolumes; i++) {
      volume = (rsVolume) volumes.elementAt(i);
      tempVolStates = volume.getAllStates();
      for (j = 0; j < numOfFields; j++) {
        volStates[(i * numOfFields) + j] = tempVolStates[j];
      }
    }

    return volStates;
  }

  /**
   * One secondary sequence number per volume, in vector order, so index i matches
   * getVolumeNumbers()[i] rather than a volume number.
   */
  public synchronized String[] getVolumePeers() {

    int i;

    rsVolume volume;

    int numOfVolumes = volumes.size();
    String[] peers = new String[numOfVolumes];

    for (i = 0; i < numOfVolumes; i++) {
      volume = (rsVolume) volumes.elementAt(i);
      peers[i] = volume.getSecondarySequenceNumber();
    }

    return peers;
  }

  /**
   * Volume numbers in vector order, the key for reading the other per-position arrays; not
   * synchronized.
   */
  public int[] getVolumeNumbers() {

    int i;

    rsVolume volume;

    int numOfVolumes = volumes.size();
    int[] volumeNumbers = new int[numOfVolumes];

    for (i = 0; i < numOfVolumes; i++) {
      volume = (rsVolume) volumes.elementAt(i);
      volumeNumbers[i] = volume.getVolumeNumber();
    }

    return volumeNumbers;
  }

  public synchronized String[] getVolumeNames() {

    int i;

    rsVolumeOperations volume;

    int numOfVolumes = volumes.size();
    // Volume i's volser goes in slot 2*i and its label in slot 2*i+1; with two volumes the order
    // is volser0, label0, volser1, label1.
    String[] volumeNames = new String[numOfVolumes * 2]; //2 * since we store volser and label

    for (i = 0; i < (numOfVolumes); i++) {
      volume = (rsVolume) volumes.elementAt(i);
      volumeNames[i * 2] = volume.getVolser();
      volumeNames[i * 2 + 1] = volume.getVolumeLabel();
    }

    return volumeNames;
  }

  public synchronized String[] getInitialVolumeLabels() {

    int i;

    rsVolume volume;

    // Three label slots per volume; volume i's labels are copied into the window starting at i*3,
    // with "" as copySubArray's last argument.
    int fields = 3;
    String[] fromVolumes = new String[volumes.size() * fields];
    String[] tempVolumes;

    for (i = 0; i < volumes.size(); i++) {
      volume = (rsVolume) volumes.elementAt(i);
      tempVolumes = volume.getInitialVolumeLabels();
      wbCsUtil.copySubArray(fromVolumes, i * fields, fields, tempVolumes, 0, tempVolumes.length, "");
    }

    return fromVolumes;
  }

  public synchronized int[] getInitialVolumeInformation() {

    int i;

    rsVolume volume;

    // Four integer slots per volume, copied into the window starting at i*4, with -1 as
    // copySubArray's last argument.
    int fields = 4;

    int[] fromVolumes = new int[volumes.size() * fields];

    int tempVolumes[];

    for (i = 0; i < volumes.size(); i++) {
      volume = (rsVolume) volumes.elementAt(i);
      tempVolumes = volume.getInitialVolumeInformation();
      wbCsUtil.copySubArray(fromVolumes, i * fields, fields, tempVolumes, 0, tempVolumes.length, -1);
    }

    return fromVolumes;
  }

  /**
   * Copies the references into a new array, so later adds or removals on the vector do not change
   * the returned array.
   */
  public synchronized rsVolume[] getVolumeRefs() {
    int i, numOfVolumes = volumes.size();
    rsVolume[] volumeRefs = new rsVolume[numOfVolumes];
    for (i = 0; i < numOfVolumes; i++) {
      volumeRefs[i] = (rsVolume) volumes.elementAt(i);
    }
    return volumeRefs;
  }

  /**
   * Returns 0 for an unknown volume after logging it, so callers cannot tell a missing volume from
   * one whose state is 0.
   */
  public int getVolumeState(int volNum) {

    rsVolumeOperations volume = getVol(volNum);
    if (volume != null) {
      return volume.getVolumeState();
    } else {
      rsCommon.timeStamp(
          "rsLogicalControlUnitImpl:getVolumeState - invalid volume" +
                         volNum);
    }
    return 0;
  }

  /**
   * Same lookup and fallback as getVolumeState, for the II state.
   */
  public int getIIState(int volNum) {
    rsVolumeOperations volume = getVol(volNum);
    if (volume != null) {
      return volume.getIIState();
    } else {
      rsCommon.timeStamp(
          "rsLogicalControlUnitImpl:getIIState - invalid volume" +
                         volNum);
    }
    return 0;
  }

  /**
   * Quietly ignores an unknown volume number.
   */
  public void updateVolumeLabel(int volNum, String volumeLabel) {

    rsVolumeOperations volume = getVol(volNum);
    if (volume == null) {
      return;
    }
    volume.setVolumeLabel(volumeLabel);
  }

  public rsPhysicalControlUnit getPhysicalControlUnit() {
    return pcu;
  }

  /**
   * Same default-filling chain as the add path: this level adds -1 as the destination sequence
   * number.
   */
  public synchronized void updateVolumeState(int volNum,
	    int pprcState,
            int flcState,
            int mode,
            String pprcDestSeqNum,
            int pprcSessionID,
            int pprcPLSSID,
            int pprcSecVolNum,
            int pprcSecLogAddr, int flcSecLogAddr,
            int legacySessionState, int flcSecVolNum) {
	 
      updateVolumeState2(volNum, pprcState,
			 flcState, mode,
			 pprcDestSeqNum,
			 pprcSessionID,
			 pprcPLSSID,
			 pprcSecVolNum,
			 pprcSecLogAddr, flcSecLogAddr,
			 legacySessionState, flcSecVolNum,
			 -1);

      }
  /**
   * Adds "UNKNOWN" for the destination volser and label before the full update.
   */
  public synchronized void updateVolumeState2(int volNum,
	    int pprcState,
            int flcState,
            int mode,
            String pprcDestSeqNum,
            int pprcSessionID,
            int pprcPLSSID,
            int pprcSecVolNum,
            int pprcSecLogAddr, int flcSecLogAddr,
            int legacySessionState, int flcSecVolNum,
					    long destSeqNum) {
      updateVolumeState3(volNum, pprcState, flcState, mode, pprcDestSeqNum, pprcSessionID,
		     pprcPLSSID, pprcSecVolNum, pprcSecLogAddr, flcSecLogAddr, 
		     legacySessionState, flcSecVolNum, destSeqNum, "UNKNOWN",
					     "UNKNOWN");
  }
  /**
   * Rebuilds the volume's peer groups and tier-one states from legacy codes in the same way as
   * addVolumeUDIDImpl, then hands them to the six-argument updateVolumeState.
   */
  public synchronized void updateVolumeState3(int volNum, int pprcState,
					      int flcState, int mode, String pprcDestSeqNum,
					      int pprcSessionID, int pprcPLSSID, int pprcSecVolNum,
					      int pprcSecLogAddr, int flcSecLogAddr, int legacySessionState,
					      int flcSecVolNum, long destSeqNum, String destVolser,
					      String destVolLabel) {
	 
    int tierOneVolumeState[] = wbCsTierOneVolumeStates.
        convertLegacyStateToFLCVolFlags(legacySessionState);

    wbCsPPRCVolumePeerGroupInfo pprcpeer = getPPRCvolumePeer( pprcState,
        mode, legacySessionState, pprcDestSeqNum, pprcSecVolNum,
        pprcSecLogAddr, pprcPLSSID, pprcSessionID, destSeqNum, destVolser, destVolLabel);

    wbCsFLCVolumePeerGroupInfo flcpeer = getFLCvolumePeer(flcState,
        flcSecVolNum, flcSecLogAddr, legacySessionState);

    // Uses the four-argument constructor, without the session id and state flag arrays that the
    // add path supplies.
    wbCsTierOneVolumeStates states = new wbCsTierOneVolumeStates(pprcpeer,
        flcpeer, legacySessionState, tierOneVolumeState);

    // Passes an empty UDID and legacySessionState as the xrcState, so this path overwrites the
    // volume's UDID with "".
    updateVolumeState(volNum, "", legacySessionState,
                      pprcpeer, states, flcpeer);
  }

  public int getLogicalAddress() {
    return logicalAddress;
  }

  public int getClusterNumber() {
    return clusterNumber;
  }

  public String getRankSerialNumber() {
    return this.rankSerialNumber;
  }

  public int getNumberOfVolumes() {
    return volumes.size();
  }

  public int getLogicalControlUnitType() {
    return logicalType;
  }

  public int getSSID() {
    return SSID;
  }

  public org.omg.CORBA.Object getVolumes() {
    return (org.omg.CORBA.Object) volumes;
  }

  public org.omg.CORBA.Object getVolume(int volumeNumber) {
    return getVol(volumeNumber);
  }

  /**
   * Looks up a volume by number, scanning downward from index min(volumeNumber, size-1). With
   * volumes 0, 2 and 5 at indexes 0 to 2, asking for 5 starts at index 2 and hits at once; asking
   * for 2 starts at index 2, misses 5, then finds 2 at index 1. An empty vector gives a start of
   * -1 and null.
   */
  public rsVolume getVol(int volumeNumber) {

    int numOfVolumes = volumes.size();
    int i = numOfVolumes;
    int volumeNo;

    // Negative numbers are logged and rejected before they can be used as a vector index.
    if (volumeNumber < 0) {
      rsCommon.
          timeStamp(
          "rsLogicalControlUnitImpl:getVolume invalid volume"
          + volumeNumber);
      return null;
    }

    if (volumeNumber < i) {
      i = volumeNumber;
    }
    else {
      // A number at or past the vector size starts the scan at the last element.
      i--;
    }

    for (; i >= 0; i--) {
      rsVolumeImpl volume = (rsVolumeImpl) volumes.elementAt(i);
      volumeNo = volume.getVolumeNumber();
      if (volumeNo == volumeNumber) {
	return volume;
      }
    }
    return null;
  }

  /**
   * Bundles the unit-wide summaries into one object while holding this object's lock; any
   * exception is printed and the method returns null.
   */
  public synchronized wbCsBulkLcuData getWbCsBulkLcuData() {
    try
    {
      return new wbCsBulkLcuData(
              getVolumeStateStatus(),
              getVolumeIIStatus(),
              getLogicalControlUnitState(),
              getAsyncState(),
              getLogicalControlUnitIIState(),
              getLogicalControlUnitCopyState(),
              getSSID(),
              getClusterNumber(),
              getAllSessionIDs());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }

  // 0 normal, 1 source, 2 target, -1 invalid
  public int getLogicalControlUnitState() {
    // Takes the first volume's states as the reference, and any FlashCopy or XRC volume or any
    // PPRC mismatch with the reference gives -1. An empty unit counts as normal (0).
    rsVolumeImpl vol;
    wbCsTierOneVolumeStates temp;
    wbCsTierOneVolumeStates states;
    if (volumes.size() == 0) {
      return 0;
    }
    vol = (rsVolumeImpl) volumes.elementAt(0);
    temp = vol.getTierOneVolumeStates();
    // The first volume is checked for FlashCopy and XRC here because the loop below starts at
    // index 1.
    if (temp.isFlashCopy()) {
      return -1;
    }
// IF A VOLUME IS IN XRC, THEN "INVALID STATUS" IS RETURNED.
    if (temp.isXRC()) {
      return -1;
    }

    for (int i = 1; i < volumes.size(); i++) {
      vol = (rsVolumeImpl) volumes.elementAt(i);
      states = vol.getTierOneVolumeStates();
      if (!comparePPRCvolState(temp, states)) {
        return -1;
      }
      if (states.isFlashCopy()) {
        return -1;
      }
// IF A VOLUME IS IN XRC, THEN "INVALID STATUS" IS RETURNED.
      if (states.isXRC()) {
        return -1;
      }
    }
    // Mixed is tested before target and source, so a reference that reports mixed gives -1 even if
    // it also reports a role.
    if (temp.isPPRCMixed()) {
      return -1;
    }
    else if (temp.isPPRCTarget()) {
      return 2;
    }
    else if (temp.isPPRCSource()) {
      return 1;
    }
    return 0;
  }

  /**
   * True only when all four PPRC flags match between the two state objects.
   */
  private boolean comparePPRCvolState(wbCsTierOneVolumeStates currentState,
                                      wbCsTierOneVolumeStates newState) {
    if (currentState.isPPRC() != newState.isPPRC() ||
        currentState.isPPRCTarget() != newState.isPPRCTarget() ||
        currentState.isPPRCSource() != newState.isPPRCSource() ||
        currentState.isPPRCMixed() != newState.isPPRCMixed()) {
      return false;
    }
    return true;
  }

  // 0 none suspended, 1 mixed, 2 all suspended
  public int getLogicalControlUnitCopyState() {
    // Compares each volume's suspended flag with the first volume's. Any difference returns 1 at
    // once; with suspended, suspended, not suspended the third volume gives 1. Otherwise all
    // agree, giving 2 when the first is suspended and 0 when not. An empty unit gives 0.
    rsVolumeImpl vol;
    wbCsTierOneVolumeStates temp;
    wbCsTierOneVolumeStates states;
    if (volumes.size() == 0) {
      return 0;
    }
    vol = (rsVolumeImpl) volumes.elementAt(0);
    temp = vol.getTierOneVolumeStates();
    for (int i = 1; i < volumes.size(); i++) {
      vol = (rsVolumeImpl) volumes.elementAt(i);
      states = vol.getTierOneVolumeStates();
      if ( (temp.isAnyPPRCSuspended() && !states.isAnyPPRCSuspended()) ||
           (!temp.isAnyPPRCSuspended() && states.isAnyPPRCSuspended())) {
        return 1;
      }
    }
    if (temp.isAnyPPRCSuspended()) {
      return 2;
    }
    return 0;
  }

  /**
   * Returns -1 as soon as any volume's FlashCopy flags differ from the first's; otherwise 1 for
   * source, 2 for target, -1 for mixed, 0 for none. Source is tested first, so a reference
   * reporting both source and mixed gives 1. An empty unit gives 0.
   */
  public int getLogicalControlUnitIIState() {
    rsVolumeImpl vol;
    wbCsTierOneVolumeStates temp;
    wbCsTierOneVolumeStates states;
    if (volumes.size() == 0) {
      return 0;
    }
    vol = (rsVolumeImpl) volumes.elementAt(0);
    temp = vol.getTierOneVolumeStates();
    for (int i = 1; i < volumes.size(); i++) {
      vol = (rsVolumeImpl) volumes.elementAt(i);
      states = vol.getTierOneVolumeStates();
      if (!compareFLCvolState(temp, states)) {
        return -1;
      }
    }
    if (temp.isFlashCopySource()) {
      return 1;
    }
    else if (temp.isFlashCopyTarget()) {
      return 2;
    }
    else if (temp.isFlashCopyMixed()) {
      return -1;
    }
    return 0;
  }

  /**
   * True only when all four FlashCopy flags match.
   */
  private boolean compareFLCvolState(wbCsTierOneVolumeStates currentState,
                                     wbCsTierOneVolumeStates newState) {
    if (currentState.isFlashCopySource() != newState.isFlashCopySource() ||
        currentState.isFlashCopyTarget() != newState.isFlashCopyTarget() ||
        currentState.isFlashCopyMixed() != newState.isFlashCopyMixed() ||
        currentState.isFlashCopy() != newState.isFlashCopy()) {
      return false;
    }
    return true;
  }

  /**
   * Returns the number of the first volume in vector order whose volser equals the argument, or -1
   * when the unit is empty or nothing matches.
   */
  public int identify(String volser) {
    int i, numOfVolumes = volumes.size();

    if (numOfVolumes == 0) {
      return -1;
    }

    for (i = 0; i < numOfVolumes; i++) {
      rsVolumeImpl volume = (rsVolumeImpl) volumes.elementAt(i);
      if (volume.getVolser().equals(volser)) {
        return volume.getVolumeNumber();
      }
    }
    return -1;
  }

  /**
   * Delegates to updateLssAttrImpl, which replaces every copy attribute at once.
   */
  public void assignInitialAttributes(int values[]) {

    updateLssAttrImpl(values);

  }

  public void updateLssAttrImpl(int values[]) {
    copyAttributes.setValues(values);
  }


  /**
   * Calls every setter on copyAttributes even after one reports a change, so all six values are
   * applied; the result is true if at least one setter reported a change.
   */
  public boolean assignAttributes(boolean criticalHeavyMode,
                                  boolean consistencyGroup,
                                  int XRCsessionTimeOut,
                                  int concopySessionTimeOut,
                                  int consistencyGroupTimeOut,
                                  int s390Cm) {

    boolean modifiedFlag = false;

    if (copyAttributes.setCriticalHeavyMode(criticalHeavyMode)) {
      modifiedFlag = true;
    }
    if (copyAttributes.setConsistencyGroup(consistencyGroup)) {
      modifiedFlag = true;
    }
    if (copyAttributes.setXRCsessionTimeOut(XRCsessionTimeOut)) {
      modifiedFlag = true;
    }
    if (copyAttributes.setConcopySessionTimeOut(concopySessionTimeOut)) {
      modifiedFlag = true;
    }
    if (copyAttributes.setConsistencyGroupTimeOut(consistencyGroupTimeOut)) {
      modifiedFlag = true;
    }
    if (copyAttributes.setS390CM(s390Cm)) {
      modifiedFlag = true;
    }
    return modifiedFlag;
  }

  public int[] getAttributes() {
    return copyAttributes.getValues();
  }

  public int[] getIITracks() {
    int i;
    rsVolume volume;

    int numOfVolumes = volumes.size();
    int volIITracks[] = new int[numOfVolumes];
    for (i = 0; i < numOfVolumes; i++) {
      volume = (rsVolume) volumes.elementAt(i);
      volIITracks[i] = volume.getIITracks();
    }

    return volIITracks;
  }

  /**
   * For each volume, the volume number of its first full-volume FLC peer; a volume with no peers
   * keeps the int default of 0.
   */
  public int[] getIIPeer() {
    int i;
    rsVolumeImpl volume;

    int numOfVolumes = volumes.size();
    int volIIPeers[] = new int[numOfVolumes];

    for (i = 0; i < numOfVolumes; i++) {
      volume = (rsVolumeImpl) volumes.elementAt(i);

      Enumeration peers = volume.getFLCPeerGroup().getAllFullVolumePeers();

      if (peers.hasMoreElements()) {
        volIIPeers[i] = ( (wbCsFLCVolumePeerInfo) peers.nextElement()).
            getVolumeNumber();
      }

    }

    return volIIPeers;
  }

  /**
   * One XRC state per volume, in vector order.
   */
  public int[] getXrcState() {
    rsVolume volume;
    int i;
    int numOfVolumes = volumes.size();
    int[] xrcState = new int[numOfVolumes];

    for (i = 0; i < numOfVolumes; i++) {
      volume = (rsVolume) volumes.elementAt(i);
      xrcState[i] = volume.getXrcState();
    }

    return xrcState;
  }

  /**
   * One UDID per volume, in vector order.
   */
  public String[] getUDIDList() {
    rsVolume volume;
    int numOfVolumes = volumes.size();
    String[] udids = new String[numOfVolumes];

    for (int i = 0; i < numOfVolumes; i++) {
      volume = (rsVolume) volumes.elementAt(i);
      udids[i] = volume.getUDID();
    }

    return udids;
  }

  /**
   * Returns the synced percentage of a set of PPRC source volumes, or -1 for an empty list, any
   * volume that is not a PPRC source, or any suspended volume; these early returns skip the peer
   * refresh below.
   */
  public int monitorGroup(int[] volumeNums) {

    rsVolumeImpl volume;
    long numCyls = 0, difference = 0, outofsync = 0;
    // Collects the copy-pending volumes whose peer data is to be refreshed; numberOfSyncedPeers is
    // the count filled in so far.
    int[] peerSucess = new int[volumeNums.length];

    int numberOfSyncedPeers = 0;
    long result = 0;
    int actualSyncedPecentages = 0;
    int volType, i;
    long volCapacity;
    long tracks = 0;

    if (volumeNums.length < 1) {
      return -1;
    }

    for (i = 0; i < volumeNums.length; i++) {
      volume = (rsVolumeImpl) getVol(volumeNums[i]);
      wbCsTierOneVolumeStates vs = volume.getTierOneVolumeStates();
      int cg = 0;

      if (vs.isPPRCSource() == false) {
        return -1;
      }

      volType = volume.getVolumeType();
      volCapacity = volume.getVolumeCapacity();

      // size of this volume alone; the divisor depends on the volume type
      tracks = 0;
      // Derives the volume's size from its capacity with a divisor chosen by volume type: types 0,
      // 1 and 4 divide by 1680, types 2, 3 and 5 by 1560, any other type by 960. A type 0 volume
      // of capacity 16800 has size 10.
      switch (volType) {
        case 0:
        case 1:
        case 4:
          tracks += ( (volCapacity / 1680L));
          break;
        case 2:
        case 3:
        case 5:
          tracks += ( (volCapacity / 1560L));
          break;
        default:
          tracks += ( (volCapacity / 960L));
      }

      // Copy-pending volumes add their full size to the total and their out-of-sync amount,
      // converted from tracks to cylinders, to the difference; if several peers are targets the
      // last one's count is used.
      if (vs.isPPRCCopyPending(cg)) {
        numCyls += tracks;
        Enumeration peers = volume.getPPRCPeerGroup()
                            .getAllFullVolumePeers();
        wbCsPPRCVolumePeerInfo peer;
        outofsync = 0;

        while (peers.hasMoreElements()) {
          peer = (wbCsPPRCVolumePeerInfo) peers.nextElement();
          if (peer.isTarget()) {
            outofsync = wbCsUtil.convertTracksToCylinders(peer.
                getOutOfSyncTracks());
          }
        }
        // Zero or negative out-of-sync counts add nothing to the difference.
        if(outofsync < 1) {
          difference+=0;
        }else{
          difference+=outofsync;
        }
        peerSucess[numberOfSyncedPeers++] = volumeNums[i];
      }
      else if (vs.isPPRCFullDuplex(cg)) {
        numCyls += tracks;
      }
      else if (vs.isPPRCSuspended(cg)) {
        return -1;
      } else {
        numCyls += tracks;
        difference += tracks;
      }
    }
    if (numberOfSyncedPeers > 0) {
      int peers[] = new int[numberOfSyncedPeers];
      for (i = 0; i < numberOfSyncedPeers; i++) {
        peers[i] = peerSucess[i];
      }
      // Asks the physical control unit to query peer data for only the copy-pending volumes,
      // trimmed to the exact count.
      pcu.queryPeerGroup(logicalAddress, peers);
    }

    // Two type 0 volumes of capacity 16800 give a total of 20; if one is full duplex and the other
    // copy pending with 4 out of sync, the difference is 4 and the result is 16, giving 16*100/20
    // = 80.
    result=numCyls-difference;

    // A result of 0 and a total of 0 both give 0, which also keeps the division below from
    // dividing by zero.
    if(result == 0 || numCyls == 0){
      actualSyncedPecentages=0;
    }else{
      actualSyncedPecentages=(int)((result*100)/numCyls);
    }

    return actualSyncedPecentages;
  }

  // result: [0] status, [1] tracks left, [2] full duplex flag, [3] completion percentage
  public double[] monitorGroup2(int[] volumeNums, String taskName, String taskId) {

    // Status codes placed in result[0]: 5 task not found, 4 task type and options not accepted, 1
    // empty volume list, 3 unknown volume, 6 PPRC volume not a source or suspended, 2 volumes
    // differ from the task's when option 30 is set, 0 success.
    rsVolumeImpl volume;
    double difference = 0, soFar = 0;
    long numCyls = 0;
    long numTracks = 0;
    int[] peerSucess = new int[volumeNums.length];
    double[] result = new double[4];
    rsTaskImpl task;
    int numberOfSyncedPeers = 0;
    int currentPeer = -1;
    int volType, i;
    long volCapacity;
    long tracks = 0;

    // The pcu field is cast to rsPhysicalControlUnitImpl to reach its task manager, so it must
    // hold that implementation.
    rsPhysicalControlUnitImpl localPCU = (rsPhysicalControlUnitImpl) pcu;
    rsTaskManagerOperations taskManager = localPCU.getTaskManager();
    for (int j = 0; j < 4; j++) {
      result[j] = 0;
    }

    // With a real task id, the task found by id is swapped for the super-super task whose name
    // equals taskName; if no name matches, the task found by id is kept. With "undefined", the
    // task is found by name directly.
    if (!taskId.equals("undefined")) {
      task = (rsTaskImpl) taskManager.findTask(taskId);
      rsTask [] metaTaskArray = taskManager.getSuperSuperTasks(task.getSuperTaskInformation()[0]);
      for (int i1=0; i1<metaTaskArray.length; i1++)
      {
        if (taskName.equals(metaTaskArray[i1].getName()))
        {
          task = (rsTaskImpl)metaTaskArray[i1];
          break;
        }
      }
    } else {
      task = (rsTaskImpl) taskManager.findTask(taskName);
    }

    if (task == null) {
      result[0] = 5;
      return result;
    }

    int taskType = task.getTaskType();
    wbCsTaskOptions taskOptions = task.getTaskOptionsObj();
    int [] validSource = task.getSourceVolumes();
    int [] validTarget = task.getTargetVolumes();
    int validSSID = task.getTargetLogicalAddress();
    String validPSERN = task.getTargetPhysicalControlUnit();

    // Validity depends only on task type and options; see isTaskValid.
    if (!isTaskValid(task)) {
      result[0] = 4;
      return result;
    }
    // sanity check
    if (volumeNums.length < 1) {
      result[0] = 1;
      return result;
    }

    // result[2] starts at 1 and is cleared whenever a volume falls outside the expected states
    // below.
    result[2] = 1;
    for (i = 0; i < volumeNums.length; i++) {
      volume = (rsVolumeImpl) getVol(volumeNums[i]);
      // cannot monitor nonexistent volume
      if (volume == null) {
        result[0] = 3;
        return result;
      }
      wbCsTierOneVolumeStates vs = volume.getTierOneVolumeStates();
      wbCsVolumePeerGroupInfo wbPeerGroup = null;
      int cg = 0;
      // Task types 5 and 8 use the FLC peer group; every other type uses the PPRC group and must
      // be a PPRC source. validTarget and validSource are read by position i, so the task's arrays
      // must be at least as long as volumeNums.
      if (taskType == 5 ||
          taskType == 8) {
        // FLC peers
        wbPeerGroup = volume.getFLCPeerGroup();
        Enumeration peers = wbPeerGroup.getAllFullVolumePeers();
        while (peers.hasMoreElements()) {
          wbCsFLCVolumePeerInfo peer = (wbCsFLCVolumePeerInfo) peers.nextElement();
          // Without option 32 the FLC peer must match the task's target at position i, its target
          // logical address and its target physical serial, compared ignoring case.
          if (!taskOptions.hasOption(32) &&
              peer.getVolumeNumber() == validTarget[i] &&
              peer.getLSSNumber() == validSSID &&
              peer.getESSSerialNumber().equalsIgnoreCase(validPSERN)) {
            currentPeer = peer.getVolumeNumber();
            break;
          }
        }
      }
      else { // PPRC
        if (vs.isPPRCSource() == false) {
          result[0] = 6;
          return result;
        }
        wbPeerGroup = volume.getPPRCPeerGroup();
        {
          Enumeration peers = wbPeerGroup.
              getAllFullVolumePeers();
          while(peers.hasMoreElements()) {
            wbCsPPRCVolumePeerInfo peer = (wbCsPPRCVolumePeerInfo)peers.
                nextElement();
            // Keeps the last PPRC peer whose volume number equals the task's target at this
            // position.
            if (peer.getVolumeNumber() == validTarget[i]) {
              currentPeer = peer.getVolumeNumber();
            }
          }
        }
      }
      // Option 30 makes the method insist that the queried volume and its peer equal the task's
      // source and target at the same position.
      if (taskOptions.hasOption(30) &&
          (volumeNums[i] != validSource[i] || currentPeer != validTarget[i])) {
        rsCommon.timeStamp(
            "rsLogicalControlUnitImpl: The volumes in the task do not match those being queried.");
        result[0] = 2;
        return result;
      }


      volType = volume.getVolumeType();
      volCapacity = volume.getVolumeCapacity();
      // size of this volume alone; the divisor depends on the volume type
      tracks = 0;
      // Same type-dependent divisors as in monitorGroup: 1680, 1560, or 960 for other types.
      switch (volType) {
          case 0:
          case 1:
          case 4:
          tracks += ( (volCapacity / 1680L));
          break;
          case 2:
          case 3:
          case 5:
          tracks += ( (volCapacity / 1560L));
          break;
          default:
               tracks += ( (volCapacity / 960L));
        }

      // Task type 1 uses the PPRC accounting of monitorGroup, except that the target peer's
      // out-of-sync count is added as is, without conversion to cylinders, and only for the peer
      // chosen above.
      if (taskType == 1) {
        if (vs.isPPRCCopyPending(cg)) {
          numCyls += tracks;
          Enumeration peers = wbPeerGroup.getAllFullVolumePeers();
          wbCsPPRCVolumePeerInfo peer;
          long outOfSync = 0;
          while (peers.hasMoreElements()) {
            peer = (wbCsPPRCVolumePeerInfo) peers.nextElement();
            if (peer.getVolumeNumber() == currentPeer) {
              if (peer.isTarget()) {
                outOfSync = peer.getOutOfSyncTracks();
              }
            }
          }
          if(outOfSync < 1) {
            difference+=0;
          }else{
            difference+=outOfSync;
          }
          peerSucess[numberOfSyncedPeers++] = volumeNums[i];
        }
        else if (vs.isPPRCFullDuplex(cg)) {
          numCyls += tracks;
        }
        else if (vs.isPPRCSuspended(cg)) {
          result[0] = 6;
          return result;
        } else {
          // A volume in no PPRC state adds its size to both sums and marks the group as not fully
          // duplex in result[2].
          numCyls += tracks;
          difference += tracks;
          result[2] = 0;
        }
      }
      else { // FLC peers
        // FLC volumes always add their size; their out-of-sync count is read only when the volume
        // is a FlashCopy source or option 24 is set.
        numCyls += tracks;
	if (vs.isFlashCopySource() ||
	  (!vs.isFlashCopySource() && taskOptions.hasOption(24))) {
          Enumeration peers = wbPeerGroup.getAllFullVolumePeers();
          wbCsFLCVolumePeerInfo peer;
          while (peers.hasMoreElements()) {
            peer = (wbCsFLCVolumePeerInfo) peers.nextElement();

            // The first peer matching the chosen target, the task's logical address and serial
            // contributes its out-of-sync count; with option 32 on a type 8 task the first peer
            // seen contributes instead.
            if ( (peer.getVolumeNumber() == currentPeer) &&
                 (peer.getLSSNumber() == validSSID) &&
                 (peer.getESSSerialNumber().equalsIgnoreCase(validPSERN))){
              soFar += peer.getOutOfSyncTracks();
              break;
            }
            else if (taskOptions.hasOption(32) &&
                     taskType == 8) {
              soFar += peer.getOutOfSyncTracks();
              break;
            }
            else if (taskOptions.hasOption(32) &&
                      taskType == 8) {
              soFar += peer.getOutOfSyncTracks();
              break;
            }
          }

          // Asks the physical control unit to refresh data for this one volume after its count is
          // read.
          pcu.queryIIR(logicalAddress, volumeNums[i]);
        } else {
          result[2] = 0;
        }
      }
    }

    // the percentage is computed in tracks
    numTracks = wbCsUtil.convertCylindersToTracks(numCyls);
    if (taskType == 5 ||
        taskType == 8) {
      // FLC completion is 100 minus out-of-sync as a percentage of the total; with 300 tracks and
      // 75 out of sync, result[3] is 75 and result[1] is 75.
      result[3] = 100 -
          ((soFar / numTracks) * 100);
      result[1] = soFar;
      result[0] = 0;

    } else {
      if (numberOfSyncedPeers > 0) {
        int peers[] = new int[numberOfSyncedPeers];
        for (i = 0; i < numberOfSyncedPeers; i++) {
          peers[i] = peerSucess[i];
        }
        pcu.queryPeerGroup(logicalAddress, peers);
      }
      // division by 0 is never good.
      if ((numTracks - difference == 0) || (numTracks == 0)) {
        result[3] = 0;
        result[1] = 0;
      } else {
        result[3] = 100 -
          ((difference / numTracks) * 100);
        result[1] = difference;
        result[0] = 0;
      }
    }
    return result;
  }

  /**
   * Accepts type 1 with any options, type 5 without option 22, and type 8 only with option 32 and
   * without option 22; every other task is rejected.
   */
  private boolean isTaskValid(rsTaskImpl task) {

    int taskType = task.getTaskType();
    wbCsTaskOptions taskOptions = task.getTaskOptionsObj();

    if ( (taskType == 1) ||
        (taskType == 5
         && !taskOptions.hasOption(22))
        || (taskType == 8 &&
            taskOptions.hasOption(32) &&
            !taskOptions.hasOption(22))) {
      return true;
    }
    return false;
  }

  /**
   * Logs the change before applying it; not synchronized.
   */
  public void setClusterNumber(int clusterNum) {
    rsCommon.timeStamp(
        "Setting Logical Control Unit: " + logicalAddress
        + " To this Owning Cluster: " + clusterNum);
    clusterNumber = clusterNum;
  }

  /**
   * volumeNumbers is indexed by volume number, so it must be longer than the highest number
   * present; returns true at the first present volume whose entry is nonzero.
   */
  public boolean isVolumeNumbersDiff(int[] volumeNumbers) {
    int numOfVolumes = getNumberOfVolumes();
    rsVolumeImpl volumeImpl = null;
    int volumeNumber;
    boolean status = false;
    for (int i = 0; i < numOfVolumes; i++) {
      volumeImpl = (rsVolumeImpl) volumes.elementAt(i);
      volumeNumber = volumeImpl.getVolumeNumber();
      if (volumeNumbers[volumeNumber] != 0) {
        status = true;
        break;
      }
    }
    return status;
  }

  /**
   * The arrays are indexed by volume number, not vector position; only volumes whose checkFlag
   * entry is 0 are updated. numOfVolumes is used only to return early when it is below 1.
   */
  public void updateVolumeConfigs(int numOfVolumes,
                                  int[] checkFlag,
                                  String[] volumeLabels,
                                  int[] volumeTypes,
                                  int[] volumeCapacities) {


    if (numOfVolumes < 1) {
      return;
    }

    int loopCount = getNumberOfVolumes();
    rsVolumeImpl volumeImpl = null;
    int volumeNumber = 0;

    int type;
    int capacity;
    String volumeLabel = null;

    for (int i = 0; i < loopCount; i++) {
      volumeImpl = (rsVolumeImpl) volumes.elementAt(i);
      volumeNumber = volumeImpl.getVolumeNumber();

      if (checkFlag[volumeNumber] == 0) {

        volumeLabel = volumeLabels[volumeNumber];
        type = volumeTypes[volumeNumber];
        capacity = volumeCapacities[volumeNumber];
 // Volser does not change
        volumeImpl.updateVolumeConfigs(volumeLabel, type, capacity);
      }
    }
  }

  /**
   * Returns 256 slots indexed by volume number, so every volume number must lie in 0 to 255; slots
   * without a volume get an empty array, so no slot is null.
   */
  public String[][] getBulkFLCPeerInfo() {
    int i;
    rsVolumeImpl volume;
    int numOfVolumes = volumes.size();

    String [][] peerInfo = new String[256][];

    for (i=0; i<numOfVolumes; i++) {
      volume = (rsVolumeImpl)volumes.elementAt(i);
      if (volume != null) {
        peerInfo[volume.getVolumeNumber()] = volume.getFLCPeerInfo();
      }
    }

    // Fills the slots left empty by the loop above, so callers can read every entry without a null
    // check.
    for (i=0; i<256; i++) {
      if (peerInfo[i] == null) {
        peerInfo[i] = new String[0];
      }
    }

    return peerInfo;
  }

  /**
   * Same 256-slot layout as getBulkFLCPeerInfo, holding PPRC peer strings.
   */
  public String[][] getBulkPPRCPeerInfo() {
    int i;
    rsVolumeImpl volume;
    int numOfVolumes = volumes.size();

    String [][] peerInfo = new String[256][];

    for (i=0; i<numOfVolumes; i++) {
      volume = (rsVolumeImpl)volumes.elementAt(i);
      if (volume != null) {
        peerInfo[volume.getVolumeNumber()] = volume.getPPRCPeerInfo();
      }
    }

    for (i=0; i<256; i++) {
      if (peerInfo[i] == null) {
        peerInfo[i] = new String[0];
      }
    }

    return peerInfo;
  }

  /**
   * Same 256-slot layout, holding each volume's states as strings.
   */
  public String[][] getBulkVolumeStates() {
    int i;
    rsVolumeImpl volume;
    int numOfVolumes = volumes.size();

    String [][] peerInfo = new String[256][];

    for (i=0; i<numOfVolumes; i++) {
      volume = (rsVolumeImpl)volumes.elementAt(i);
      if (volume != null) {
        peerInfo[volume.getVolumeNumber()] = volume.getAllStates_1();
      }
    }

    for (i=0; i<256; i++) {
      if (peerInfo[i] == null) {
        peerInfo[i] = new String[0];
      }
    }
    return peerInfo;
  }

  /**
   * Unlike the bulk methods, indexed by vector position; a null element would get an empty group.
   */
  public wbCsPPRCVolumePeerGroupInfo[] getPPRCpeerGroups() {
    int i;
    rsVolumeImpl volume;
    int numOfVolumes = volumes.size();
    wbCsPPRCVolumePeerGroupInfo[] peerInfo =
        new wbCsPPRCVolumePeerGroupInfo[numOfVolumes];

    for (i=0; i<numOfVolumes; i++) {
      volume = (rsVolumeImpl)volumes.elementAt(i);
      if (volume != null) {
        peerInfo[i] = volume.getPPRCPeerGroup();
      } else {
        peerInfo[i] = new wbCsPPRCVolumePeerGroupInfo();
      }
    }
    return peerInfo;
  }

  /**
   * Indexed by vector position, with an empty FLC group for a null element.
   */
  public wbCsFLCVolumePeerGroupInfo[] getFLCpeerGroups() {
    int i;
    rsVolumeImpl volume;
    int numOfVolumes = volumes.size();
    wbCsFLCVolumePeerGroupInfo[] peerInfo =
        new wbCsFLCVolumePeerGroupInfo[numOfVolumes];

    for (i=0; i<numOfVolumes; i++) {
      volume = (rsVolumeImpl)volumes.elementAt(i);
      if (volume != null) {
        peerInfo[i] = volume.getFLCPeerGroup();
      } else {
        peerInfo[i] = new wbCsFLCVolumePeerGroupInfo();
      }
    }
    return peerInfo;
  }

  /**
   * Indexed by vector position, with default states for a null element.
   */
  public wbCsTierOneVolumeStates[] getTierOneVolStates() {
    int i;
    rsVolumeImpl volume;
    int numOfVolumes = volumes.size();
    wbCsTierOneVolumeStates[] peerInfo =
        new wbCsTierOneVolumeStates[numOfVolumes];

    for (i=0; i<numOfVolumes; i++) {
      volume = (rsVolumeImpl)volumes.elementAt(i);
      if (volume != null) {
        peerInfo[i] = volume.getTierOneVolumeStates();
      } else {
        peerInfo[i] = new wbCsTierOneVolumeStates();
      }
    }
    return peerInfo;
  }

  /**
   * Walks all 256 volume numbers, so every array must have at least 256 entries; a checkFlag of 0
   * means add that number. Numbers are appended in rising order, which suits getVol's downward
   * scan when the vector starts empty.
   */
  public void addNewVolumes(int[] checkFlag,
                            String[] volumeNames,
                            int[] volumeTypes,
                            int[] volumeCapacities,
                            String[] volumeLabels,
                            String[] udids,
                            int[] xrcStates,
                            wbCsPPRCVolumePeerGroupInfo[] peerGroups,
                            wbCsTierOneVolumeStates[] volStates,
                            wbCsFLCVolumePeerGroupInfo[] flcPeers) {

    int i;

    for (i=0; i<256; i++) {
      if (checkFlag[i] == 0) {
        addVolumeImpl(i, volumeNames[i], volumeTypes[i], volumeCapacities[i],
                      volumeLabels[i], udids[i], xrcStates[i],
                      peerGroups[i], volStates[i], flcPeers[i]);
      }
    }
  }

  /**
   * Builds the volume with a back reference to this unit and appends it without checking whether
   * that volume number is already present.
   */
  public synchronized void addVolumeImpl(int volNum, String volser,
                                         int volumeType, int volumeCapacity,
                                         String volName,
                                         String udid,
                                         int xrcState,
                                         wbCsPPRCVolumePeerGroupInfo peerGroup,
                                         wbCsTierOneVolumeStates volState,
                                         wbCsFLCVolumePeerGroupInfo flcPeer) {

    rsVolumeImpl volume = new rsVolumeImpl(volNum, volser, volumeType,
                                           volumeCapacity, volName, udid,
                                           xrcState, peerGroup, volState,
                                           flcPeer, this);
    volumes.addElement(volume);
  }

  /**
   * Arrays are indexed by volume number; each present volume with a checkFlag entry of 0 is
   * replaced in full by the six-argument updateVolumeState.
   */
  public void updateVolumes(int numOfVolumes,
                            int[] checkFlag,
                            String[] udids,
                            int[] xrcStates,
                            wbCsPPRCVolumePeerGroupInfo[] pprcPeerGroups,
                            wbCsTierOneVolumeStates[] tierOneVolStates,
                            wbCsFLCVolumePeerGroupInfo[] flcPeerGroups,
                            int[] volumeTypes,
                            int[] volumeCapacities) {


    if (numOfVolumes < 1) {
      return;
    }

    int loopCount = getNumberOfVolumes();
    rsVolumeImpl volumeImpl = null;
    int volumeNumber = 0;

    for (int i = 0; i < loopCount; i++) {
      volumeImpl = (rsVolumeImpl) volumes.elementAt(i);
      volumeNumber = volumeImpl.getVolumeNumber();

      if (checkFlag[volumeNumber] == 0) {
        updateVolumeState(volumeNumber, udids[volumeNumber],
                          xrcStates[volumeNumber],
                          pprcPeerGroups[volumeNumber],
                          tierOneVolStates[volumeNumber],
                          flcPeerGroups[volumeNumber]);
      }
    }
  }

  /**
   * Replaces a volume's UDID, XRC state, tier-one states and both peer groups, and sends a session
   * event when the session state changes; an unknown volume is ignored.
   */
  public synchronized void updateVolumeState(int volumeNum,
                                             String udid,
                                             int xrcState,
                                             wbCsPPRCVolumePeerGroupInfo pprcPeerGroup,
                                             wbCsTierOneVolumeStates tierOneVolState,
                                             wbCsFLCVolumePeerGroupInfo flccPeerGroup) {
    rsVolumeImpl volumeImpl = (rsVolumeImpl)getVol(volumeNum);
    if (volumeImpl == null) {
      return;
    }

    // The old states and session state are read before setTierOneVolumeStates replaces them; after
    // that call the volume returns the new object and the comparison would always match.
    wbCsTierOneVolumeStates originalStates = volumeImpl.getTierOneVolumeStates();
    int origSessionState = originalStates.getVolSessionStates();
    int newSessionState = tierOneVolState.getVolSessionStates();
    volumeImpl.setUDID(udid);
    volumeImpl.setXrcState(xrcState);

    volumeImpl.setTierOneVolumeStates(tierOneVolState);
    volumeImpl.updatePeers(pprcPeerGroup);
    volumeImpl.updatePeers(flccPeerGroup);
    if ( origSessionState != newSessionState) {
      // The original session ids go to sendSessionEvent's pprcSessionID parameter and the new ids
      // to its flcSessionID parameter.
      int coupleState = originalStates.getVolSessionIds();
      int decoupleState = tierOneVolState.getVolSessionIds();
      sendSessionEvent(tierOneVolState, volumeNum, decoupleState, coupleState);
    }
  }

  /**
   * Picks an event code from the new session state: 0 active, 32 join pending, 64 remove pending,
   * or 128 otherwise. The first three report flcSessionID, the last pprcSessionID; as called from
   * updateVolumeState, that is the new ids or the original ids.
   */
  public void sendSessionEvent(wbCsTierOneVolumeStates streamEventData,
                               int volumeNumber,
                               int flcSessionID,
                               int pprcSessionID) {
    int port1IP = -1, port2IP = -1;
    int origSessionID = -1;
    int uiCode = 0;
    Vector infoToConfigEventTransporter = new Vector(1);
    rsTaskManagerOperations taskManager = ((rsPhysicalControlUnitImpl) pcu).getTaskManager();
    if (streamEventData.isVolSessionActive()) {
      uiCode =  0;
      origSessionID = flcSessionID;
    }
    else if (streamEventData.isVolSessionJoinPending()) {
      uiCode = 32;
      origSessionID = flcSessionID;
    }
    else if (streamEventData.isVolSessionRemovePending()) {
      uiCode = 64;
      origSessionID = flcSessionID;
    }
    else {
      uiCode =  128;
      origSessionID = pprcSessionID;
    }

    // The five values go in a fixed order: physical serial, logical address, volume number,
    // session ID, SSID.
    infoToConfigEventTransporter.add(0, pcu.getSerialNumber());
    infoToConfigEventTransporter.add(1, new Integer(logicalAddress));
    infoToConfigEventTransporter.add(2, new Integer(volumeNumber));
    infoToConfigEventTransporter.add(3, new Integer(origSessionID));
    infoToConfigEventTransporter.add(4, new Integer(SSID));
    wbCsEventTransporter configEventTransporter = new wbCsEventTransporter(null,null,infoToConfigEventTransporter);
    // The string array built from the event code is reported as a configuration change; a null
    // array is only printed to standard output and no event is sent.
    String[] eventTransportArray = configEventTransporter.makeStringArray(uiCode);

    if(eventTransportArray != null) {
      taskManager.reportNIConfigurationChange(eventTransportArray);
    } else {
      System.out.println("rsLogicalControlUnit: Cannot create session member event");
    }
  }
}
