package torrivo.info;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Maps each logical volume to an address of id and LUN, keeping a grid, a reverse lookup table,
 * per-id LUN counts and the LSS bound to each id consistent with one another.
 */
public class rsStorMap implements rsDeepCloneable, Serializable {
  // Constants
  public static final int err_none      = 0;
  public static final int err_bad_vol   = 1;
  public static final int err_dup_vol   = 2;
  public static final int err_no_id     = 3;
  public static final int err_no_lun    = 4;
  public static final int err_bad_addr  = 5;
  public static final int err_lss_addr  = 6;
  public static final int err_dup_addr  = 7;
  public static final int err_no_type   = 8;
  public static final int err_bad_type  = 9;
  public static final int err_bad_size  = 10;
  // Private constants
  private static final int mask_id      = 0xffff0000;
  private static final int mask_lun     = 0xffff;
  private static final int shft_id      = 16;
  private static final int shft_lun     = 0;
  /**
   * Marks an id that cannot hold volumes; 256 fits in a short but never equals a valid LSS value
   * stored from a byte range, and -1 means a usable id with no LSS yet.
   */
  private static final short non_target  = 256;
  // Instance variables
  Object objInterface;
  rsLogicalVolume[][] alvStorMap;
  Hashtable htLookup;
  short[] asLssLa;
  int[] aiLunsPerId;
  int iTotalIds;
  int iTotalLuns;
  short sMapType;
  boolean bAs400_580;
  boolean bAs400_c;
  boolean bIsFC = false;
  boolean bIsScsi = false;
  rsLogicalVolume lvDummy;

  public rsStorMap(rsScsiPort objInterface, boolean bClearOnly) {
    int iHostType;

    // The maximum ids for scsi ports is hard-coded
    iTotalIds = 16;
    // The LUN count is the maximum LUN number plus one; with no bus configuration only LUN 0
    // exists.
    iTotalLuns = (objInterface.busConfig() == null ?
      (short)0 : objInterface.busConfig().maxLunsPerId())+1;

    this.objInterface = objInterface;
    // Build the storage map, the lookup table and other data structures
    alvStorMap = new rsLogicalVolume[iTotalIds][iTotalLuns];
    htLookup = new Hashtable(iTotalIds*iTotalLuns);
    asLssLa = new short[iTotalIds];
    aiLunsPerId = new int[iTotalIds];
    sMapType = -1;
    bAs400_580 = bAs400_c = false;
    bIsScsi = true;
    lvDummy = new rsLogicalVolume();
    lvDummy.iVolNumber = -1;
    if (objInterface.busConfig() != null) {
      sMapType = objInterface.busConfig().volumeType().typeId();
      iHostType = objInterface.busConfig().hostType();
      if (iHostType == 1)  { bAs400_580 = true; }
      if (iHostType == 27) { bAs400_c = true; }
    }
    clear(bClearOnly);
  }
  public rsStorMap(rsVolumeSet objInterface, boolean bClearOnly, rsRules rRules) {
    rsVolumeType vtType = null;

    // A volume set has a single id; its maximum luns depend on the set type
    iTotalIds = 1;
    // This sets the default; hosts of type 1 or 2 override it with 32 further down, after the
    // arrays below are already sized from the first value.
    iTotalLuns = rsVolumeSet.sMaxVols[objInterface.type()];

    this.objInterface = objInterface;
    // Build the storage map, the lookup table and other data structures
    alvStorMap = new rsLogicalVolume[iTotalIds][iTotalLuns];
    htLookup = new Hashtable(iTotalIds*iTotalLuns);
    asLssLa = new short[iTotalIds];
    aiLunsPerId = new int[iTotalIds];
    sMapType = -1;
    bAs400_580 = bAs400_c = false;
    bIsFC = true;
    lvDummy = new rsLogicalVolume();
    lvDummy.iVolNumber = -1;
    if ((rRules != null) && (objInterface.numberOfHosts() > 0))
      vtType = objInterface.host(0).volumeType(rRules);
    if (vtType != null)  { sMapType = vtType.typeId(); }
    if (((objInterface.numberOfHosts() > 0) && (objInterface.host(0).hostType() == 1)))
      bAs400_580 = true;
    if ((objInterface.numberOfHosts() > 0) && ((objInterface.host(0).hostType() == 1) ||
      (objInterface.host(0).hostType() == 2)))
      iTotalLuns = 32;
    if ((objInterface.numberOfHosts() > 0) && (objInterface.host(0).hostType() == 27))
      bAs400_c = true;
    clear(bClearOnly);
  }
  public Object getInterface()  { return(objInterface); }
  public int getMaxIds()  { return(iTotalIds); }
  public int getMaxLuns()  { return(iTotalLuns); }
  public rsLogicalVolume getVolume(int iSCSI_Id, int iSCSI_Lun)
    throws ArrayIndexOutOfBoundsException
    { return(alvStorMap[iSCSI_Id][iSCSI_Lun]); }
  public int[] getAddress(rsLogicalVolume lvVolume) {
    Integer intAddress;

    intAddress = (Integer) htLookup.get(lvVolume);
    if (intAddress == null)  { return(null); }
    int[] aiAddress  = new int[2];
    aiAddress[0] = aiAddress[1] = intAddress.intValue();
    aiAddress[0] = (aiAddress[0]&mask_id)>>>shft_id;
    aiAddress[1] = (aiAddress[1]&mask_lun)>>>shft_lun;
    return(aiAddress);
  }
  public short getLss(int iScsiId)
    throws ArrayIndexOutOfBoundsException {
      // Non-target ids are reported as -1, the same value as an id with no LSS bound.
      return (asLssLa[iScsiId] == non_target) ? (short) -1 : asLssLa[iScsiId];
    }
  /**
   * Allocates the next available address to a particular volume.
   *
   * @param lvTarget the volume to be assigned a SCSI address
   * @return zero for a successful volume add, non-zero otherwise
   */
  public synchronized int addVolume(rsLogicalVolume lvTarget) {
    int iId;
    int iLUN;
    int iLSS;

    int iResult = err_none;
    iId = iLUN = -1;
    iLSS = 0;

    iResult = doAddVolCheck(lvTarget);
    // The LSS is read even when the check failed, so lvTarget must have an owner chain in every
    // case.
    iLSS = lvTarget.owner().owner().logicalAddress();
    // Find the target's next available ID
    if (iResult == err_none) {
      iId = getPreferredId(iLSS);
      if (iId == -1)  { iResult = err_no_id; }
    }
    // Find the target's next available LUN
    if (iResult == err_none) {
      iLUN = getPreferredLun(iId,iLSS,lvTarget.volumeNumber());
      if (iLUN == -1)  { iResult = err_no_lun; }
    }
    // All ok -- actually add the volume
    if (iResult == err_none)  { doAddVol(lvTarget,iId,iLUN,iLSS); }
    return(iResult);
  }
  /**
   * Allocates a particular address to a particular volume.
   *
   * @param lvTarget the volume to be assigned a SCSI address
   * @param iId the desired SCSI id
   * @param iLUN the desired LUN on the specified ID
   * @return zero for a successful volume add, non-zero otherwise
   */
  public synchronized int addVolume(rsLogicalVolume lvTarget, int iId, int iLUN) {
    int iLSS;
    int iResult;

    iResult = err_none;
    iLSS = 0;
    iResult = doAddVolCheck(lvTarget);
    iLSS = lvTarget.owner().owner().logicalAddress();
    // The range check comes before any array access on iId or iLUN below.
    if ((iResult == err_none) && ((iId < 0) || (iId >= iTotalIds)
        || (iLUN < 0) || (iLUN >= iTotalLuns)))  { iResult = err_bad_addr; }
    // On SCSI ports, maps of type 1 may only use id 6
    if ((iResult == err_none) && (iId != rsScsiId.as400_target) &&
        (objInterface instanceof rsScsiPort) &&
        (sMapType == 1))
      iResult = err_bad_addr;
    // The LSS in this addressing has to be the same if this ID already exists
    if ((iResult == err_none) && (objInterface instanceof rsScsiPort)
        && (asLssLa[iId] != -1)
        && (asLssLa[iId] != iLSS))
      iResult = err_lss_addr;
    // For volume sets of type 0, the LUN is derived from the LSS and volume number
    if ((iResult == err_none) && (objInterface instanceof rsVolumeSet)) {
      if (((rsVolumeSet)objInterface).type() == 0) {
        // For volume sets of type 0 the LUN is fixed: for example LSS 18 and volume 5 give
        // ((18-16)<<8)+5 = 517.
        if (iLUN != (((iLSS-16)<<8)
          + lvTarget.volumeNumber()))
          iResult = err_bad_addr;
      }
    }
    // The duplicate check comes last because it indexes the grid, which the range check above has
    // already validated.
    if ((iResult == err_none) && (alvStorMap[iId][iLUN] != null))
      iResult = err_dup_addr;
    // All looks good -- do it
    if (iResult == err_none)  { doAddVol(lvTarget,iId,iLUN,iLSS); }
    return(iResult);
  }
  /**
   * Checks the parameter volume to make sure it is feasible to add to
   * this storage map.
   *
   * @param lvTarget the volume to be checked
   * @return zero for success, non-zero otherwise
   */
  private synchronized int doAddVolCheck(rsLogicalVolume lvTarget) {
    int iResult = err_none;
    if (contains(lvTarget)) { iResult = err_dup_vol; }
    if ((iResult == err_none) && (sMapType == -1))
      { iResult = err_no_type; }
    // The volume type must match the map type set from the interface; a map with no type accepts
    // nothing.
    if ((iResult == err_none) && (sMapType != lvTarget.volumeType().typeId()))
      { iResult = err_bad_type; }
    if ((iResult == err_none) && (sMapType == 1)) {
      if ((bAs400_580 && (lvTarget.volumeSize().size() != 4)) ||
        ((objInterface instanceof rsVolumeSet) && (lvTarget.volumeSize().size() == 4)) ||
        ((objInterface instanceof rsScsiPort) && (lvTarget.volumeSize().size() == 27)) ||
        (!bAs400_c && ((lvTarget.volumeSize().size() == 28) || (lvTarget.volumeSize().size() == 29))))
        { iResult = err_bad_size; }
    }
    return(iResult);
  }
  /**
   * Adds a volume to the storage map, doing no error checking.
   *
   * @param lvTarget the volume to be assigned position
   * @param iId the desired slot number
   * @param iLUN the desired LUN number on the specified ID
   * @param iLSS the target's logical subsystem address
   */
  private synchronized void doAddVol(rsLogicalVolume lvTarget, int iId, int iLUN, int iLSS) {
    // Add the volume to the lookup table and increment the count of LUNs
    // for this ID, and add the LSS for this ID
    aiLunsPerId[iId]++;
    // No checks are done here; callers must already have validated the id, LUN and duplicates.
    alvStorMap[iId][iLUN] = lvTarget;
    // The key uses shft_id; the LUN has no shift because shft_lun is 0.
    htLookup.put(lvTarget, new Integer((iId<<shft_id) + iLUN));
    // For SCSI, the lss goes to the ID rather than the LUN
    if (objInterface instanceof rsScsiPort)
      asLssLa[iId] = (short)iLSS;
  }
  /**
   * Removes a volume from this storage map.
   *
   * @param lvTarget the volume to be removed
   * @return zero for a successful volume remove, non-zero otherwise
   */
  public synchronized int removeVolume(rsLogicalVolume lvTarget) {
    int iId;
    int iLUN;
    int iResult = err_none;
    iId = iLUN = -1;

    // An unknown volume leaves the map unchanged and returns err_bad_vol.
    Integer intAddress = (Integer) htLookup.get(lvTarget);
    if (intAddress == null)
      { iResult = err_bad_vol; }
    else {
      iId = intAddress.intValue();
      iId = (iId&mask_id)>>>shft_id;
      iLUN = intAddress.intValue();
      iLUN = (iLUN&mask_lun)>>>shft_lun;
      alvStorMap[iId][iLUN] = null;
      htLookup.remove(lvTarget);
      // Remove an entry for this ID, reset the lss
      if (--aiLunsPerId[iId] == 0)  { asLssLa[iId] = (short)-1; }
    }
    return(iResult);
  }
  /**
   * Clears this storage map.
   *
   * @param bClearOnly <code>true</code> asks the method to clear the
   *        map and not populate it from the owner interface
   */
  public synchronized void clear(boolean bClearOnly) {
    rsScsiPort spPort;
    rsScsiId sidTarget;
    int iId;
    rsVolumeSet vsSet;
    short sLun;
    spPort = null;
    sidTarget = null;
    vsSet = null;

    int iLun;
    // Clear everything in the storage map, lookup table, lun counts and
    // logical subsystem addresses. Depending upon the flag, use the owner
    // object to populate as well.
    htLookup.clear();
    for (iId=iTotalIds-1; iId>=0; iId--) {
      aiLunsPerId[iId] = 0;
      // Every id starts as non-target; only ids reported by the port are opened below, so ids the
      // port lacks can never be chosen.
      asLssLa[iId] = non_target;
      for (iLun=iTotalLuns-1; iLun>=0; iLun--)
        alvStorMap[iId][iLun] = null;
    }
    if (objInterface instanceof rsScsiPort) {
      spPort = (rsScsiPort)objInterface;
      for (iId=spPort.numberOfScsiIds()-1; iId>=0; iId--) {
        if (spPort.scsiId(iId).isInitiatorId())
          asLssLa[spPort.scsiId(iId).idNumber()] = non_target;
        else {
          if (bClearOnly)  {
            // With bClearOnly, target ids become usable but empty, with no LSS bound.
            asLssLa[spPort.scsiId(iId).idNumber()] = -1;
            continue;
          }
          sidTarget = spPort.scsiId(iId);
          int iIdNum = sidTarget.idNumber();
          aiLunsPerId[iIdNum] = sidTarget.numberOfLuns();
          if (sidTarget.getLSS() != null)
            asLssLa[iIdNum] = (short)sidTarget.getLSS().logicalAddress();
          else
            asLssLa[iIdNum] = (short)-1;
          for (iLun=sidTarget.numberOfLuns()-1; iLun>=0; iLun--) {
            sLun = sidTarget.lun(iLun).lunNumber();
            alvStorMap[iIdNum][sLun] = sidTarget.lun(iLun).logicalVolume();
            // The lookup value uses the same packed id and LUN form as doAddVol.
            htLookup.put(alvStorMap[iIdNum][sLun], new Integer((iIdNum<<shft_id) + sLun));
          }
        }
      }
    } else if (objInterface instanceof rsVolumeSet) {
      if (!bClearOnly) {
        vsSet = (rsVolumeSet)objInterface;
        aiLunsPerId[0] = vsSet.numberOfVolumes();
        for (iLun=vsSet.numberOfVolumes()-1; iLun>=0; iLun--) {
          sLun = vsSet.lunNumber(iLun);
          alvStorMap[0][sLun] = vsSet.volume(iLun);
          // With a single id 0 the packed value is just the LUN.
          htLookup.put(alvStorMap[0][sLun], new Integer((sLun)));
        }
      }
    }
  }
  /**
   * Determines if this map already contains the parameter volume.
   *
   * @param lvTarget the volume to check
   * @return <code>true</code> for success, <code>false</code> otherwise
   */
  public boolean contains(rsLogicalVolume lvTarget) {
    return(htLookup.containsKey(lvTarget));
  }
  /**
   * Return the next available (not added) id. -1 is returned if there are
   * no free Ids.
   *
   * @param iLSS the logical subsystem for the target volume, as this cannot
   *        be ignored
   * @return the desired id, -1 if not possible
   */
  public synchronized int getPreferredId(int iLSS) {
    int iResult = -1;
    // SCSI - find the next available id, using LSS id and priority
    if (objInterface instanceof rsScsiPort) {
      // Ids are tried in rsScsiPort.idPriority order, and the first one that fits wins.
      for (int iIdn=0; (iResult == -1) && (iIdn < rsScsiPort.idPriority.length); iIdn++) {
        int iId= rsScsiPort.idPriority[iIdn];
        if ((iId < iTotalIds) && (aiLunsPerId[iId] < iTotalLuns) &&
          ((sMapType != 1) || (iId == rsScsiId.as400_target)) && (((iLSS == -1) && (asLssLa[iId] != non_target)) ||
          ((iLSS != -1) && ((asLssLa[iId] == -1) || (asLssLa[iId] == iLSS)))))
          iResult = iId;
      }
    // Volume set - any id with a free LUN will do
    } else if (objInterface instanceof rsVolumeSet) {
      for (int iId=0; (iResult == -1) && (iId<iTotalIds); iId++) {
        if (aiLunsPerId[iId] < iTotalLuns)  { iResult = iId; }
      }
    }
    return(iResult);
  }
  /**
   * Return the next available LUN for this SCSI id. -1 is returned if there are
   * no free LUNs.
   *
   * @param iId the desired id
   * @param iLSS the logical subsystem for the target volume; for volume sets
   * of type 0 the LUN is fixed by it
   * @param iVolNum the volume number for the target volume, for volume sets
   * of type 0
   * @return the desired LUN, -1 if not possible
   */
  public synchronized int getPreferredLun(int iId, int iLSS, int iVolNum) {
    int iResult = -1;
    // The first available LUN will do
    if ((objInterface instanceof rsVolumeSet) && (iVolNum >=0) &&
        (((rsVolumeSet)objInterface).type() == 0))
      iResult = ((iLSS-16)<<8) + iVolNum;
    else if ((iId >= 0) && (iId < iTotalIds)) {
      for (int iLun=0; (iResult == -1) && (iLun<iTotalLuns); iLun++) {
        if (alvStorMap[iId][iLun] == null)  { iResult = iLun; }
      }
    }
    return(iResult);
  }
  /**
   * Returns whether an id with a free address is left.
   */
  public synchronized boolean hasFreeAddresses() {
    // Passing -1 asks whether any target id has room, whatever its LSS.
    return(getPreferredId(-1) != -1);
  }
  /**
   * Reserves a slot (ID and LUN) for an incoming volume.
   *
   * @param iLSS the logical subsystem for the target volume
   * @return zero for success, non-zero otherwise
   */
  public synchronized int reserveSlot(int iLSS) {
    int iLUN;
    int iId;

    int iResult = err_none;
    iId = iLUN = -1;

    // Find the target's next available ID
    if (iResult == err_none) {
      iId = getPreferredId(iLSS);
      if (iId == -1)  { iResult = err_no_id; }
    }
    // Find the target's next available LUN
    if (iResult == err_none) {
      iLUN = getPreferredLun(iId,iLSS,-1);
      if (iLUN == -1)  { iResult = err_no_lun; }
    }
    // All ok -- actually add the volume as a dummy
    if (iResult == err_none)  { doAddVol(lvDummy,iId,iLUN,iLSS); }
    return(iResult);
  }
  /**
   * Returns whether this map has any free luns (i.e. lun gaps, not
   * accounting for the range from zero).
   *
   * @return <code>true</code> if there is a gap
   */
  public synchronized boolean hasLunGap() {
    // A gap is an empty LUN followed later by a used one on the same id; trailing free LUNs do not
    // count.
    boolean bGaps = false;
    boolean bLeader = false;
    for (int iId=0; (!bGaps) && (iId<iTotalIds); iId++) {
      bLeader = false;
      for (int iLun=0; (!bGaps) && (iLun<iTotalLuns); iLun++) {
        if (bLeader && (alvStorMap[iId][iLun] != null))
          { bGaps =  true; }
        else
          { bLeader = (alvStorMap[iId][iLun] == null); }
      }
    }
    return(bGaps);
  }
  /**
   * Tells if this map has an allocated but not defined LUN gap,
   * compared with a map populated from the owner interface.
   *
   * @return <code>true</code> if there is a gap
   */
  public synchronized boolean hasNewLunGap() {
    boolean bGaps = false;

    int iCurr = 0;
    int iAny;

    // The comparison map is a copy reloaded from the owner interface, so it shows what is actually
    // defined there.
    rsStorMap smCompare = (rsStorMap)clone();
    smCompare.clear(false);

    for (int iId=0; (!bGaps) && (iId<iTotalIds); iId++) {
      // Per id: 0 = no free LUN seen yet, 1 = free in both maps, 2 = free here only
      iAny = 0;
      for (int iLun=0; (!bGaps) && (iLun<iTotalLuns); iLun++) {
        // Used LUNs before the first free one on an id are skipped.
        if ((iAny == 0) && (alvStorMap[iId][iLun] != null))
          { continue; }
        if (alvStorMap[iId][iLun] == null) {
          if (smCompare.alvStorMap[iId][iLun] == null) {
            iAny = Math.max(1, iAny);
          } else {
            iAny = 2;
          }
        } else {
          if (smCompare.alvStorMap[iId][iLun] != null) {
            iCurr = Math.max(3, iCurr);
          } else {
            iCurr = 4;
          }
          // A gap is reported when a used LUN follows a slot free here but defined in the
          // interface (iAny 2), or when a used LUN is not defined in the interface (iCurr 4);
          // iCurr is not reset per id.
          if ((iCurr == 4) || (iAny == 2))
            { bGaps = true; }
        }
      }
    }
    smCompare = null;
    return(bGaps);
  }
  /**
   * Creates a duplicate storage map.
   *
   * @return a duplicate storage map
   */
  public synchronized Object clone() {
    rsStorMap smClone = null;

    try {
      // Shallow copy and deep copy variables that cannot be shared
      smClone = (rsStorMap)super.clone();
      // The arrays and table are copied so changes to the clone do not alter this map; the volumes
      // themselves are shared.
      smClone.htLookup = (Hashtable) this.htLookup.clone();
      smClone.aiLunsPerId = new int[this.iTotalIds];
      smClone.asLssLa = new short[this.iTotalIds];
      smClone.alvStorMap = new rsLogicalVolume[this.iTotalIds][this.iTotalLuns];
      for (int i=this.iTotalIds-1; i>=0; i--) {
        smClone.asLssLa[i] = this.asLssLa[i];
        smClone.aiLunsPerId[i] = this.aiLunsPerId[i];
        System.arraycopy(this.alvStorMap[i], 0, smClone.alvStorMap[i], 0, this.iTotalLuns);
      }
    } catch (CloneNotSupportedException eNot) { eNot.printStackTrace(System.err); }
    return(smClone);
  }
}
