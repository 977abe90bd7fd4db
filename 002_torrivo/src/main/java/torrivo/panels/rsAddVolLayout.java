package torrivo.panels;

import java.util.Hashtable;
import java.util.Vector;

import torrivo.info.rsDiskArray;
import torrivo.info.rsDiskGroup;
import torrivo.info.rsHostData;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalRankCkd;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsPseudoVolume;
import torrivo.info.rsScsiPort;
import torrivo.info.rsTorrivo;
import torrivo.info.rsStorMap;
import torrivo.info.rsVolumeSize;
import torrivo.info.rsVolumeType;

/**
 * Handles computation with rsPseudoVolumes and rsAddVolLss objects to
 * efficiently manage allocation and unallocation of virtual volumes.
 * Subclasses "lay out" the virtual volumes on the ssa adapters/disk groups
 * in specific manners.
 */

public abstract class rsAddVolLayout {
  /** Volume LSS values 0x00 - 0x07 are ckd address groups */
  public static final int iAltCkdLss = 8;

  /** Volume LSS values 0x10 - 0x17 are fb address groups */
  public static final int iAltFbLss = 24;


  /** Reference to the top level Torrivo information object */
  private rsTorrivo ssInfo;

  /** Parameters passed in at the constructor call */
  private rsVolumeType vtVolType;
  private Vector vecTargets;
  private Vector vecRanks;

  /** References to rsPseudoVolumes that are in the layout */
  private Vector vecVolumes;

  /** A map of all the storage location pairs for each target */
  private rsStorMap[] asmStorMaps;

  /** A linear array of all rsLogicalRanks */
  private rsAddVolArea[] avaRanks;

  /** Keeps track of the areas and their associated LSS objects */
  private Hashtable htLssTracker;
  private Hashtable htAreaTracker;

  /** Linear vectors of all areas of a certain type(CKD or FB) */
  private Vector[] avStorPools;

  /** Sorted linear array of volume sizes, computed on demand */
  private Vector vecSizes;

  /** indicates that the command involves a specified AS/400 bus */
  private boolean bScsiAs400, bFcAs400, bAs400_580, bAs400_c;

  /** Holds the info regarding the last exception thrown */
  private rsAddVolException exc;

  /** temporary storage map, used in temporary volume placements */
  private rsStorMap[] asmTempMaps;

  /**
   * Constructs the rsAddVolLayout object.  The layout is passed to the subclass
   * for performing collective layout.
   * @param ssInfo the top level torrivo object
   * @param vtVolType the type of volumes being laid out
   * @param vecTargets interfaces to which the volumes are assigned
   * @param vecRanks logical ranks from which the volumes are allocated
   * @exception rsAddVolException if creating the maps on the interfaces failed
   */
  protected rsAddVolLayout(rsTorrivo ssInfo, rsVolumeType vtVolType,
                           Vector vecTargets, Vector vecRanks) throws rsAddVolException {
    rsLogicalRank lr = null;
    rsAddVolLss lss = null;
    rsAddVolArea ava = null;
    int i;

    this.ssInfo = ssInfo;
    this.vtVolType = vtVolType;
    // The target and rank vectors are cloned so that the in-place sort and later lookups by index
    // do not disturb the caller's vectors.
    this.vecTargets = (Vector) vecTargets.clone();

    this.vecRanks = (Vector) vecRanks.clone();
    this.vecVolumes = new Vector();

    // sort the ranks in place...
    sortRanks(this.vecRanks, 0, this.vecRanks.size() - 1);

    // asmStorMaps is parallel to vecTargets: entry i belongs to target i, and an entry is left
    // null for a host that has no map.
    this.asmStorMaps = new rsStorMap[this.vecTargets.size()];
    this.avaRanks = new rsAddVolArea[this.vecRanks.size()];
    // The table is sized at twice the expected entry count so that it fills only to about half
    // before the default load factor would force a rehash.
    this.htLssTracker = new Hashtable(2 * this.ssInfo.rules().maxLSSs());
    this.htAreaTracker = new Hashtable(2 * vecRanks.size());
    // There are four storage pools, indexed by the value that rsAddVolArea.storageType() returns;
    // every index in 0..3 gets an empty vector below.
    this.avStorPools = new Vector[4];
    this.vecSizes = null;
    this.bAs400_580 = false;
    this.bScsiAs400 = false;
    this.bFcAs400 = false;
    this.bAs400_c = false;

    // This placeholder exception carries reason code 0 and related index -1 until placeVolume
    // records a real failure in it.
    this.exc = new rsAddVolException((short) 0, (short) 0, null, -1, 0, -1);

    // determine if any AS/400's are in the set...
    if (this.vtVolType.typeId() == 1) {
      // The AS/400 bus flags are scanned only when typeId() is 1. A fibre-attached host sets
      // bFcAs400; any other host, or a target that is not an rsHostData, sets bScsiAs400.
      for (i = 0; i < vecTargets.size(); i++) {
        if (vecTargets.elementAt(i) instanceof rsHostData) {
          if (((rsHostData) vecTargets.elementAt(i)).isFibreAttached()) bFcAs400 = true;
          else bScsiAs400 = true;
        } else bScsiAs400 = true;
      }
    }

    for (i = 0; i < vecTargets.size(); i++) {
      rsHostData hd;

      if (vecTargets.elementAt(i) instanceof rsScsiPort) {
        rsScsiPort sp;

        sp = (rsScsiPort) vecTargets.elementAt(i);
        this.asmStorMaps[i] = new rsStorMap(sp, false);
        if (sp.busConfig()!=null)
        {
	        if (sp.busConfig().hostType() == 0x01)
	          bAs400_580 = true;
	        else if (sp.busConfig().hostType() == 0x1b)
		  bAs400_c = true;
        }
      } else if (vecTargets.elementAt(i) instanceof rsHostData) {
        hd = (rsHostData) vecTargets.elementAt(i);
        // A host with a negative sResId gets no map. placeVolume, displaceVolume and testVolume
        // all skip null map slots.
        if (hd.sResId >= 0)
          this.asmStorMaps[i] = new rsStorMap(hd.volumeSet(), false,
                                              this.ssInfo.rules());
        else this.asmStorMaps[i] = null;
        if (hd.hostType() == 0x01)
          bAs400_580 = true;
        else if ( hd.hostType() == 0x1b)
	  bAs400_c = true;
      }
    }


    for (i = 0; i < 4; i++) {
      avStorPools[i] = new Vector();
    }

    // create one rsAddVolArea and rsAddVolLss object per rank
    for (i = 0; i < this.vecRanks.size(); i++) {

      // Both branches assign lr the same element. The cast to rsLogicalRankCkd only confirms its
      // runtime type.
      if (this.vecRanks.elementAt(i) instanceof rsLogicalRankCkd) lr = (rsLogicalRankCkd) this.vecRanks.elementAt(i);
      else lr = (rsLogicalRank) this.vecRanks.elementAt(i);

      // All ranks that share an owning logical subsystem share a single rsAddVolLss, so address
      // usage is counted per subsystem rather than per rank.
      lss = (rsAddVolLss) htLssTracker.get(lr.owner());
      if (lss == null) {
        lss = new rsAddVolLss(ssInfo, lr.owner(), this.vtVolType);
        htLssTracker.put(lr.owner(), lss);
      }

      this.avaRanks[i] = ava = new rsAddVolArea(lr, lss);

      // put the area in a vector, indexed by storage type
      if (this.avStorPools[ava.storageType()].size() == 0) {
        this.avStorPools[ava.storageType()].ensureCapacity(this.vecRanks.
            size() - i);
      }
      this.avStorPools[ava.storageType()].addElement(ava);

      // put the area in a tracker for re-placement of a volume
      htAreaTracker.put(lr, ava);
    }
  }

  /**
   * Finalizes an rsAddVolLayout object.  Dereferences all instance variables.
   */
  protected void finalize() {
    this.ssInfo = null;
    this.vtVolType = null;
    this.vecTargets = null;
    this.vecRanks = null;
    this.vecVolumes = null;
    this.asmStorMaps = null;
    this.avaRanks = null;
    this.htAreaTracker = null;
    this.htLssTracker = null;
    this.avStorPools = null;
    this.vecSizes = null;
    this.exc = null;
  }

  /**
   * Returns the contents of the rsAddVolException instance variable.
   * @return the failure reason
   */
  protected rsAddVolException failureReason() {
    return this.exc;
  }

  //************************ARRAY GATHERING METHODS**************************
  /**
   * Returns the number of free sectors on a specified storage type.
   * @param storType the storage type, as rsAddVolArea.storageType() gives it
   * @return number of free user sectors on the specified storage type
   */
  synchronized long getFreeSectors(short storType) {
    long lSectors = 0;
    rsAddVolArea ava;
    int i;

    ava = null;
    // This sums user capacity per area, not a contiguous span, so a volume of this total size may
    // still not fit in any single area.
    for (i = 0; i < avStorPools[storType].size(); i++) {
      ava = (rsAddVolArea) avStorPools[storType].elementAt(i);
      lSectors += userCapacity(ava, true);
    }

    return lSectors;
  }

  /**
   * Returns the maximum size of a volume that can be allocated on a specified
   * storage type.  This does not check interface assignments.
   * @param storType the storage type, as rsAddVolArea.storageType() gives it
   * @return the size of the largest contiguous area available
   */
  synchronized long getMaxSectors(short storType) {
    long lSectors;
    int i, j;

    // go through the actual ranks and get the maximum
    // size that can be allocated from any one of them
    lSectors = 0;
    for (i = 0; i < avStorPools[storType].size(); i++) {
      lSectors = Math.max(lSectors, userCapacity((rsAddVolArea) avStorPools[
                                                 storType].elementAt(i), true));
    }

    // check against the maximum volume sizes
    if (vecSizes == null) createSizes();
    // findSize returns the index of the first size larger than lSectors. j-1 is then the largest
    // allowed size that fits, and j of 0 leaves the raw sector count in place.
    j = this.findSize(vecSizes, 0, lSectors);
    if (j > 0) lSectors = ( (rsVolumeSize) vecSizes.elementAt(j - 1)).sectors();

    return lSectors;
  }

  /**
   * Returns an array of volume sizes that can be allocated on a specified
   * storage type.  This does not check interface assignments.
   * @param storType the storage type, as rsAddVolArea.storageType() gives it
   * @param vt volume type
   * @return an rsVolumeSize array of available sizes
   */
  synchronized rsVolumeSize[] getVolumeSizes(short storType,
                                             rsVolumeType vt) {
    Vector vecAlloc;
    rsVolumeSize[] avsSizes;
    long alloc;
    int n, i, j, k, l, kluge;

    vecAlloc = null;

    if (this.vecSizes == null) this.createSizes();
    vecAlloc = new Vector(8, 8);
    // alloc is the largest area whose subsystem still has free addresses. vecAlloc receives, in
    // ascending order, the sizes of areas that could be used only by drawing on spare addresses.
    alloc = allocatableSizes(storType, vecAlloc);
    j = this.findSize(this.vecSizes, 0, alloc);
    n = j;
    k = j;
    l = j;
    // Each spare-address size is replaced by the largest allowed volume size that fits it. An
    // entry is dropped when it would add no size beyond the previous one. n moves forward, so the
    // kept entries stay strictly increasing.
    for (i = 0; i < vecAlloc.size(); i++) {
      alloc = ( (Long) vecAlloc.elementAt(i)).longValue();
      j = findSize(vecSizes, n, alloc);
      if (j <= n) vecAlloc.removeElementAt(i--);
      else if (j > 0) {
        vecAlloc.setElementAt(vecSizes.elementAt(j - 1), i);
        k++;
      }
      n = j;
    }

    // When more than one size is returned, index 0 of vecSizes is skipped. For the AS/400 type
    // that index holds the zero-sector entry.
    if (k > 1) kluge = 1;
    else kluge = 0;
    // For example, with l = 3 and one extra spare-address size, k = 4 and kluge = 1. The result is
    // then vecSizes[1..2] followed by that one extra size.
    avsSizes = new rsVolumeSize[k - kluge];

    for (j = 0; j < l - kluge; j++) avsSizes[j] = (rsVolumeSize)
      vecSizes.elementAt(j + kluge);
    for (i = 0; i < vecAlloc.size(); i++) avsSizes[j++] = (rsVolumeSize)
        vecAlloc.elementAt(i);

    vecAlloc = null;
    return avsSizes;
  }

  /**
   * Returns the maximum number of volumes that can be successfully allocated
   * total, considering interface assignments.
   * @param storType the storage type, as rsAddVolArea.storageType() gives it
   * @param vsSize size of the volumes to be created
   * @return the maximum number of volumes that can be created on the specified
   * storage type considering interface assignments
   */
  synchronized int getMaxVolNum(short storType, rsVolumeSize vsSize) {
    Vector vecAreasT;
    Hashtable htLssT;
    rsAddVolLss lssT;
    rsAddVolArea ava;
    rsLogicalRank lrTemp;
    int i, iVolNum;

    iVolNum = 0;
    ava = null;
    lssT = null;
    lrTemp = null;

    // make a copy of the areas of a single type to allocate on
    vecAreasT = new Vector(avStorPools[storType].size());
    htLssT = new Hashtable(htLssTracker.size() * 2);
    // The temporary maps and the cloned subsystems let testVolume reserve slots during counting
    // without touching the real layout.
    this.asmTempMaps = new rsStorMap[this.asmStorMaps.length];

    // copy all the map information
    for (i = 0; i < this.asmTempMaps.length; i++) {
      if (this.asmStorMaps[i] != null) {
        this.asmTempMaps[i] = (rsStorMap) this.asmStorMaps[i].clone();
      } else this.asmTempMaps[i] = null;
    }

    // copy the areas for the temp target type
    for (i = 0; i < avStorPools[storType].size(); i++) {
      ava = (rsAddVolArea) avStorPools[storType].elementAt(i);
      lrTemp = ava.logicalRank();
      lssT = (rsAddVolLss) htLssT.get(lrTemp.owner());

      // create temporary lss(es) for the duration of the test...
      if (lssT == null) {
        lssT = (rsAddVolLss) ((rsAddVolLss) htLssTracker.get(lrTemp.owner())).
            clone();
        htLssT.put(lrTemp.owner(), lssT);
      }
      vecAreasT.addElement(new rsAddVolArea(ava, lssT));
    }

    // copy the other areas into the lss tracker
    for (i = 0; i < avStorPools.length; i++) {
      if (i == storType) continue;

      for (int j = 0; j < this.avStorPools[i].size(); j++) {
        ava = (rsAddVolArea) this.avStorPools[i].elementAt(j);
        lssT = (rsAddVolLss) htLssT.get(ava.logicalRank().owner());
        if (lssT != null) {
          ava = new rsAddVolArea(ava, lssT);
        }
      }
    }

    try {
      iVolNum = this.doComputeMaxVols(vsSize, vecAreasT);
    } finally {
      this.asmTempMaps = null;
      lrTemp = null;
      ava = null;
      lssT = null;
      htLssT = null;
      vecAreasT = null;
    }

    return iVolNum;
  }

  /**
   * Assigns a sequential list of volumes to the appropriate logical ranks and
   * updates the appropriate interface maps.
   * @param vecVolumes Vector of the volumes to be added
   * @exception rsAddVolException if at any point in the allocation the process
   * fails for internal reasons
   */
  synchronized void addVolumes(Vector vecVolumes) throws rsAddVolException {
    int i, iSafeIndex, iRelated;
    short sReason;

    iSafeIndex = 0;
    sReason = 0;
    iRelated = -1;

    // All volumes in one call are assumed to share the storage type of the first volume. That type
    // alone picks the pool.
    if (vecVolumes == null || vecVolumes.size() == 0) return;
    else i = ((rsPseudoVolume) vecVolumes.elementAt(0)).getStorageType();

    if (avStorPools[i].size() > 0) {
      try {
        this.vecVolumes.ensureCapacity(this.vecVolumes.size() +
                                       vecVolumes.size());
        iSafeIndex = this.doLayout(this.vecVolumes, vecVolumes, avStorPools);
      } catch (Exception e) {
        // Any exception raised in doLayout counts as zero volumes placed, and it is reported
        // through the reason code below.
        iSafeIndex = 0;
	e.printStackTrace();
      }
    }

    // test if success
    if (iSafeIndex < vecVolumes.size()) {
      sReason = exc.sReasonCode;
      iRelated = exc.iRelated;
      exc = new rsAddVolException(rsAddVolException.err_add_volume, sReason,
                                  "Error Adding volumes. Reason Code = " + sReason, iSafeIndex, iSafeIndex-1, iRelated);
      throw exc;
    }
  }
  //************************END ARRAY GATHERING METHODS**************************
  //*************************INCREMENTAL VOLUME METHODS*************************
  /**
   * Allocates one rsPseudoVolume to a given rsAddVolArea.
   * @param vol a rsPseudoVolume object
   * @param ava a rsAddVolArea to place the volume on if any is available
   * @return true if successful, false if any step fails
   */
  protected synchronized boolean placeVolume(rsPseudoVolume vol, rsAddVolArea ava) {
    boolean success = false;
    int iMap, iAssignResult, iLss;
    short sAllocResult;

    success = false;
    iMap = iAssignResult = -1;
    iLss = 0;
    // Space is allocated first, and the volume is then added to each interface map in target
    // order. If a map refuses it, the maps already updated are rolled back in reverse order and
    // the space is released.
    sAllocResult = ava.allocateVolume(vol);
    if (sAllocResult == 0) {

      // set owner and attempt to assign to all interfaces
      vol.setOwner(ava.logicalRank());
      for (iMap = 0; iMap < this.asmStorMaps.length; iMap++) {
        if (this.asmStorMaps[iMap] == null) continue;
        else iAssignResult = this.asmStorMaps[iMap].addVolume(vol);
        if (iAssignResult != 0) break;
      }

      if (iMap >= this.asmStorMaps.length) {
        this.vecVolumes.addElement(vol);
        success = true;
      } else {

	vol.setOwner(null);
      }
    }

    // handle any exceptions as a result of assignment failure
    if (!success) {
      if (sAllocResult != 0) {
        // An allocation result of 1 maps to reason 5, and any other nonzero allocation result maps
        // to reason 6. Assignment results 3 and 4 map to reason 3, result 10 maps to reason 8, and
        // any other result is treated as an internal error.
        if (sAllocResult == 1) exc.sReasonCode = rsAddVolException.rsn_no_space;
        else exc.sReasonCode = rsAddVolException.rsn_no_addresses;
      } else if (iAssignResult != 0) {
        switch (iAssignResult) {
          case 3:
          case 4:
            exc.sReasonCode = rsAddVolException.rsn_lun_resources;
            break;
          case 10:
            exc.sReasonCode = rsAddVolException.rsn_invalid_size;
            break;
          default:
            throw new IllegalStateException("Internal Error - " +
                "rsAddVolLayout.placeVolume() failed with reason " +
                iAssignResult + " at interface index " + iMap);
        }
        exc.iRelated = iMap;

        // remove the volume from the appropriate interfaces and free space
        for (iLss = iMap - 1; iLss >= 0; iLss--) {
          if (this.asmStorMaps[iLss] != null) {
            this.asmStorMaps[iLss].removeVolume(vol);
          }
        }
        ava.releaseVolume(vol);
      }
    }

    return success;
  }

  /**
   * De-allocates the given volume from its rsAddVolArea.
   * @param volume the rsPseudoVolume object to de-allocate
   * @return true if successful, false if any step fails
   */
  protected synchronized boolean displaceVolume(rsPseudoVolume volume) {
    boolean success = false;
    short sAllocSucc = -1;
    int iMap, iAssignSucc = 0;
    rsAddVolArea ava = null;

    ava = (rsAddVolArea) htAreaTracker.get(volume.owner());
    if (ava != null) sAllocSucc = ava.releaseVolume(volume);

    for (iMap = 0; iMap < this.asmStorMaps.length; iMap++) {
      if (this.asmStorMaps[iMap] == null) continue;
      // The maximum over all maps is taken, so a single map's failure (a result above 0) is enough
      // to make the removal fail. If every map slot is null, the value stays at 0, as in
      // placeVolume.
      iAssignSucc = Math.max(iAssignSucc,
                             this.asmStorMaps[iMap].removeVolume(volume));
    }

    if (iAssignSucc == 0 &&
        sAllocSucc == 0) {
      volume.setOwner(null);
      vecVolumes.removeElement(volume);
      success = true;
    }

    if (!success) {
      throw new IllegalStateException("Internal Error - " +
                                      "rsAddVolLayout.displaceVolume() failed with alloc-rsn=" + sAllocSucc +
                                      ", assign-rsn=" + iAssignSucc);
    }

    ava = null;
    return success;
  }

  /**
   * Moves the allocated rsPseudoVolume from one rsAddVolArea to another and
   * re-assigns it to the originating area if the move fails
   * @param vol the rsPseudoVolume object to move to a new area
   * @param avaLoc the rsAddVolArea object to move the volume onto
   * @return true if the move was successful, false if any step failed
   */
  protected synchronized boolean moveVolume(rsPseudoVolume vol,
                                            rsAddVolArea avaLoc) {
    rsAddVolArea ava;
    boolean success = false;

    ava = (rsAddVolArea) htAreaTracker.get(vol.owner());
    if (ava != null) {
      success = true;
      // de-allocate
      displaceVolume(vol);

      // re-allocate, attempt to put back on original space if fails
      if (placeVolume(vol, avaLoc)) {
        vol.setOwner(avaLoc.logicalRank());
      } else {
        // The fallback placement into the original area is not checked. If it fails too, the
        // volume ends up owned by no area.
        placeVolume(vol, ava);
        success = false;
      }
    }
    ava = null;
    return success;
  }

  /**
   * Tests whether a volume of the given size could be allocated on the given
   * rsAddVolArea.  Does not allocate the volume onto the appropriate storage
   * maps.
   * @param volSize size of the temporary volume
   * @param ava rsAddVolArea to test on
   * @return true if volume allocation and integrity checks succeed, false if
   * either fails
   */
  protected synchronized boolean testVolume(rsVolumeSize volSize,
                                            rsAddVolArea ava) {
    boolean success;
    int iMap, iAssignSucc;
    short sAllocSucc;

    success = false;
    iMap = iAssignSucc = -1;
    sAllocSucc = -1;

    sAllocSucc = ava.testAllocation(volSize);
    if (sAllocSucc == 0) {
      // Reserving a slot changes the temporary map clones, so repeated calls use up interface
      // capacity the way real volumes would. This must run only inside getMaxVolNum, while
      // asmTempMaps is non-null.
      for (iMap = 0; iMap < asmTempMaps.length; iMap++) {
        if (asmTempMaps[iMap] == null) continue;

        // reserve a slot at the interfaces
        iAssignSucc = this.asmTempMaps[iMap].reserveSlot(ava.logicalRank().
            owner().logicalAddress());

        if (iAssignSucc == 0) {
          continue;
        } else break;
      }

      if (iMap >= this.asmTempMaps.length) {
        success = true;
      }
    }


    return success;
  }

  //*************************END INCREMENTAL VOLUME METHODS*************************
  //*************************ABSTRACT METHODS*************************
  /**
   * Allocates a list of volumes on the given ranks and with the preference in
   * layout given by the subclass
   * @param volInfo the volumes already in the layout
   * @param vecVolumes the volumes to allocate
   * @param avStorPools the areas to allocate from, indexed by storage type
   * @return the number of successful allocations as an integer
   */
  protected abstract int doLayout(Vector volInfo, Vector vecVolumes,
                                  Vector[] avStorPools);

  /**
   * Iterates through the given vector of volume areas and counts the maximum
   * number of volumes that can be allocated.
   * @param vsSize volume size of the temporary volume
   * @param areas vector of areas to iterate through
   * @return number of volumes that can be created
   */
  protected abstract int doComputeMaxVols(rsVolumeSize vsSize, Vector areas);

  //************************HELPER METHODS**************************
  /**
   * Sorts the logical ranks by adapter, loop, disk group and disk.
   * @param ranks the vector of logical ranks to sort
   * @param offset the index at which to start at
   * @param limit the index at which to stop at
   */
  private void sortRanks(Vector ranks, int offset, int limit) {
    rsLogicalRank pivot = null;
    int l = offset;
    int r = limit;
    rsLogicalRank temp;

    temp = null;
    pivot = null;
    // process only if vector is bigger than one.
    if (offset >= limit) return;

    // find a pivot point in the array
    pivot = (rsLogicalRank) ranks.elementAt( (l + r) / 2);

    // iterative QSort
    while (l <= r) {
      while (l < limit && this.compareRanks((rsLogicalRank) ranks.elementAt(
          l), pivot) < 0) l++;
      while (r > offset && this.compareRanks( (rsLogicalRank) ranks.elementAt(
          r), pivot) > 0) r--;
      if (l <= r) {
        temp = (rsLogicalRank) ranks.elementAt(l);
        ranks.setElementAt(ranks.elementAt(r), l++);
        ranks.setElementAt(temp, r--);
      }
    }

    // Recursive QSort
    if (r > offset) this.sortRanks(ranks, offset, r);
    if (limit > l) this.sortRanks(ranks, l, limit);
  }

  /**
   * Compares two rsLogicalRank objects based on which adapter they come from
   * and, if they come from the same adapter, based on which disk group or
   * physical disk they come from.
   * @param rl rank whose location is compared
   * @param rlAgainst rank whose location is compared
   * @return a positive integer if first > second, a negative integer if
   * first < second, and zero if they are in the same adapter and disk group.
   */
  private int compareRanks(rsLogicalRank rl, rsLogicalRank rlAgainst) {
    int i;


    // Ranks are ordered by adapter number, then loop, then disk group. JBOD ranks are further
    // ordered by disk number, and non-JBOD ranks use disk number 0.
    if ( (i = rl.owner().ssaAdapter().daNumber() -
          rlAgainst.owner().ssaAdapter().daNumber()) != 0) {
      return i;
    }

    if ((i = rl.diskGroup().owner().loopIndicator() -
        rlAgainst.diskGroup().owner().loopIndicator()) != 0) return i;
    if ( (i = rl.diskGroup().groupNumber() -
          rlAgainst.diskGroup().groupNumber()) != 0) return i;

    return (rl.isJbod() ? rl.diskNumber() : 0) -
        (rlAgainst.isJbod() ? rlAgainst.diskNumber() : 0);
  }

  /**
   * Test which volume sizes are allowed by both the host system and SSA
   * adapters in the set of disk groups and allocates an appropriately sized
   * vector
   */
  private synchronized void createSizes() {
    long lLargest;
    Vector vecTemp;

    // determine valid sizes using largest rank and server information
    lLargest = 0;
    vecTemp = null;
    for (int i = 0; i < this.avaRanks.length; i++) {
      // Sizes are bounded by the largest total free space of any rank, not by the space left
      // within the areas.
      lLargest = Math.max(lLargest, userCapacity(avaRanks[i], false));
    }

    if (this.vtVolType.typeId() != 1) {
      // Sizes step in 100 MB units from 0 up to the largest rank. For example, 2.35 GB gives j =
      // 23, which yields 24 sizes from 0 to 2300 MB.
      long j = (long) (new rsVolumeSize(lLargest, vtVolType).gigaBytes() * 10.0);

      // determine valid sizes within 100M intervals
      vecSizes = new Vector( (int) j + 1);
      for (int k = 0; k <= j; k++) {
        vecSizes.addElement(new rsVolumeSize(rsVolumeSize.convertMbToSectors(k *
            100), vtVolType));
      }
    } else {

      vecTemp = rsVolumeType.allowedSizes((short) 1);
      long j = this.findSize(vecTemp, 0, lLargest);

      // subtract out sizes that are not allowed for AS/400 or FibreChannel
      vecSizes = new Vector( (int) j + 1);

      // A zero-sector size goes first so that index 0 is a floor below every real size.
      // getVolumeSizes relies on this floor when it skips that index.
      vecSizes.addElement(new rsVolumeSize(0, this.vtVolType));
      for (int k = 0; k < j; k++) {
        rsVolumeSize vs = (rsVolumeSize) vecTemp.elementAt(k);
	System.out.println("*********HERE: "+bAs400_c+"*************");

        // Each allowed-size code is dropped if any AS/400 bus in the set rules it out. A 0x01 host
        // keeps only code 4, fibre excludes code 4, SCSI excludes code 27, and codes 28 and 29
        // need a 0x1b host with no SCSI AS/400.
        if ( (this.bAs400_580 && vs.size() != 4) ||
            (this.bFcAs400 && vs.size() == 4) ||
            (this.bScsiAs400 && vs.size() == 27) ||
            ((this.bScsiAs400 || !this.bAs400_c) && vs.size() == 28) ||
            ((this.bScsiAs400 || !this.bAs400_c) && vs.size() == 29)) {
          continue;
        }

        vecSizes.addElement(vs);
      }
    }
  }

  /**
   * Iterates through the ranks and returns the maximum allocatable area size in
   * sectors.  If the size is bigger than any on the drawer and there are
   * not any available address groups on the drawer, it places it in a vector,
   * @param storType the type of volume being created
   * @param vecAvailSize an optional vector into which allocatable sizes that
   * are beyond the current LSS set are placed
   * @return the size available that does not require additional address groups
   */
  private long allocatableSizes(short storType, Vector vecAvailSize) {
    rsAddVolArea ava = null;
    rsAddVolLss lssT = null;
    rsLogicalSubSystem lss = null;
    long lMaxSize;
    int iLogAddr, i, j;
    long lTemp = 0;

    lMaxSize = 0;
    ava = null;
    lss = null;
    lssT = null;
    iLogAddr = -1;

    for (i = 0; i < this.avStorPools[storType].size(); i++) {
      ava = (rsAddVolArea) this.avStorPools[storType].elementAt(i);
      lss = ava.logicalRank().owner();
      iLogAddr = lss.logicalAddress();

      lssT = (rsAddVolLss) htLssTracker.get(lss);

      // stop at the first interface without a preferred id for this LSS
      for (j = 0; j < this.asmStorMaps.length; j++) {
        if (this.asmStorMaps[j] == null) continue;
        if (asmStorMaps[j].getPreferredId(iLogAddr) == -1) {
          break;
        }
      }

      // if all interfaces have one, look on whether it's within the LSS limit yet
      if (j >= this.asmStorMaps.length) {
        lTemp = userCapacity(ava, true);
        // if available addresses, the lMaxSize will be the largest
        if (lssT.availableAddrs() > 0) {
          lMaxSize = Math.max(lMaxSize, lTemp);
        } else if (lssT.spareAddrs() > 0 && vecAvailSize != null) {

          // The insertion keeps vecAvailSize sorted in ascending order, and equal values are
          // inserted ahead of existing ones.
          for (j = 0; j < vecAvailSize.size(); j++) {
            if (lTemp <= ( (Long) vecAvailSize.elementAt(j)).longValue()) break;
          }
          vecAvailSize.insertElementAt(new Long(lTemp), j);
        }
      }

    }

    ava = null;
    lss = null;
    return lMaxSize;
  }

  /**
   * Returns the maximum user capacity that can be allocated in the given
   * rsAddVolArea.  Returns the user data sectors, not the total amount of
   * space available.
   * @param ava rsAddVolArea object to test
   * @param checkFreeSpace true to use the capacity of the area, false to use
   * the free space of its logical rank
   * @return user capacity of the type of volume on this area
   */
  private long userCapacity(rsAddVolArea ava, boolean checkFreeSpace) {
    long lNumSectors;

    lNumSectors = 0;
    rsVolumeSize volSize = null;
    rsDiskGroup dg = null;

    lNumSectors = ( (checkFreeSpace) ? ava.capacity() :
                   ava.logicalRank().freeSpace().sectors());
    volSize = new rsVolumeSize(lNumSectors, this.vtVolType);

    dg = ava.logicalRank().diskGroup();
    // Free sectors become user data sectors using the array width (0 for a group that is not an
    // rsDiskArray) and the double-wide flag.
    lNumSectors = volSize.userdataSectors( (dg instanceof rsDiskArray ?
        ( (rsDiskArray) dg).width() : 0), dg.isDoubleWide());

    volSize = null;
    dg = null;

    return lNumSectors;
  }

  /**
   * Finds the closest rsVolumeSize object in a vector that is not larger than
   * the given number of sectors.
   * @param vec Vector of volume sizes
   * @param iMin minimum index to bound search by
   * @param sectors number of sectors to find the closest volume size under
   * @return the index of the first element in the vector that is larger than
   * the given number of sectors.  A result <= iMin indicates that there is no
   * volume size under the number of sectors given.
   */
  private int findSize(Vector vec, int iMin, long sectors) {
    rsVolumeSize vol = null;
    int i;

    vol = null;
    // This is a linear scan that assumes vec is sorted by ascending sectors. If every element
    // fits, the result is vec.size().
    for (i = Math.max(0, iMin); i < vec.size(); i++) {
      vol = (rsVolumeSize) vec.elementAt(i);
      if (vol.sectors() > sectors) break;
    }

    vol = null;
    return i;
  }
}
