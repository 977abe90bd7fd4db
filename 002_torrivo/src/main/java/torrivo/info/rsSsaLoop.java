package torrivo.info;

import java.io.Serializable;

public class rsSsaLoop implements rsDeepCloneable, Serializable {
  // Static constants

  /** represents loop A */
  public static final char loop_A = 'A';

  /** represents loop B */
  public static final char loop_B = 'B';

  /** represents either or both loops */
  public static final char loop_X = 'X';

  /** The maximum number of disk groups allowed on a loop */
  public static final short sMaxGroupsPerLoop = 6;

  // Package variables

  /** SSA adapters that own this loop */
  rsSsaAdapter          ssaaOwner1 = null;
  rsSsaAdapter          ssaaOwner2 = null;
  /** Loop represented by this object */
  char                  cLoopIndicator;
  /** Vector containing the disk drawers on this loop */
  rsInfoVector          ivDiskDrawers;
  /** Vector containing the disk groups on this loop */
  rsInfoVector          ivDiskGroups;
  /** Vector containing the disk groups being formatted on this loop */
  rsInfoVector          ivFormatDiskGroups;
  /** Vector containing the drive modules connected to this loop */
  rsInfoVector          ivDiskDriveModules;
  /** Spare disks on this loop */
  int                   iSpareDisks;
  /** Spare disks owned by loop A */
  int                   iSpareDisksLoopA;
  /** Spare disks owned by loop B */
  int                   iSpareDisksLoopB;
  /** Free disk groups or RAID ranks on this loop */
  int                   iFree;
  /** Defined RAID ranks on this loop */
  int                   iArrays;
  /** Defined JBOD disk groups on this loop */
  int                   iJbods;
  /** Defined JBOD disks on this loop */
  int                   iDisks;
  /** Free disks on this loop */
  int                   iFreeDisks;

  /** The configured name of this loop */
  public String strLoopName;

  /**
   * Creates an instance
   */
  rsSsaLoop() {
    // The owner references are left null here; nothing in this class sets them, and clone() resets
    // them to null in the copy.
    ssaaOwner1 = null;
    ssaaOwner2 = null;
    cLoopIndicator = ' ';
    ivDiskDrawers = new rsInfoVector(2,2);
    ivDiskGroups = new rsInfoVector(2,2);
    ivFormatDiskGroups = new rsInfoVector(2,2);
    ivDiskDriveModules = new rsInfoVector(8,8);
    // -1 marks a count as not yet computed; the numberOf... accessors for the disk-group counts
    // call countDiskGroups() when they see it.
    iSpareDisksLoopB = -1;
    iSpareDisksLoopA = -1;
    iFreeDisks = -1;
    iDisks = -1;
    iJbods = -1;
    iArrays = -1;
    iFree = -1;
    iSpareDisks = -1;
    strLoopName = "";
  }

  /**
   * Returns the SSA adapter that owns this loop, for owner number 1 or 2.
   *
   * @return the owner, or null for any other owner number
   */
  public final rsSsaAdapter owner(short ownerNumber) {
    if (ownerNumber == 1) {
      return ssaaOwner1;
    }
    if (ownerNumber == 2) {
      return ssaaOwner2;
    }
    return null;
  }
  /**
   * Returns the identity of the loop represented.
   *
   * @return the loop identifier
   */
  public final char loopIndicator() { return(cLoopIndicator); }
  /**
   * Returns the number of spare disks on this loop.
   *
   * @return the number of spare disks
   */
  public final int numberOfSpareDisks() { return(iSpareDisks); }
  /**
   * Returns the number of spare disks owned by loop A on this loop.
   *
   * @return the number of spare disks
   */
  public final int numberOfSpareDisksLoopA() { return(iSpareDisksLoopA); }
  /**
   * Returns the number of spare disks owned by loop B on this loop.
   *
   * @return the number of spare disks
   */
  public final int numberOfSpareDisksLoopB() { return(iSpareDisksLoopB); }
  /**
   * Returns the number of disk drawers attached to this loop.
   *
   * @return the number of disk drawers
   */
  public int numberOfDiskDrawers() { return(ivDiskDrawers.size()); }
  /**
   * Returns a particular disk drawer attached to this loop.
   *
   * @param a zero-based index of the desired disk drawer
   * @return the disk drawer at the given index
   * @exception ArrayIndexOutOfBoundsException; thrown for an invalid
   * drawer index
   */
  public final rsDiskDrawer diskDrawer(int index)
    throws ArrayIndexOutOfBoundsException {
    return((rsDiskDrawer)ivDiskDrawers.elementAt(index));
  }
  /**
   * Returns the number of disk groups defined on this loop -- this is the number
   * of array ranks plus the number of JBOD groups.
   *
   * @return the number of disk groups
   */
  public int numberOfDiskGroups() { return(ivDiskGroups.size()); }
  /**
   * Returns the number of disk groups being formatted on this loop.
   *
   * @return the number of formatting disk groups
   */
  public int numberOfFormattingDiskGroups() {
    return ivFormatDiskGroups.size();
  }
    /**
     * Returns the ith disk group on this loop
     *
     * @param a zero-based index of the desired disk group
     * @return the disk group, if the index is valid
     * @exception ArrayIndexOutOfBoundsException; thrown for an invalid
     * group index
     *
     */
    public final rsDiskGroup diskGroup(int i)
        throws ArrayIndexOutOfBoundsException {
        return((rsDiskGroup)ivDiskGroups.elementAt(i));
    }
    /**
     * Returns the ith disk group being formatted on this loop
     *
     * @param a zero-based index of the desired disk group
     * @return the disk group, if the index is valid
     * @exception ArrayIndexOutOfBoundsException; thrown for an invalid
     * group index
     *
     */
    public final rsDiskGroup formattingDiskGroup(int i)
        throws ArrayIndexOutOfBoundsException {
        return((rsDiskGroup)ivFormatDiskGroups.elementAt(i));
    }
  /**
   * Returns the number of disk drive modules attached to this loop.
   *
   * @return the number of DDMs
   */
  public int numberOfDDMs() { return(ivDiskDriveModules.size()); }
  /**
   * Returns the Nth DDM attached to this loop.
   *
   * @param a zero-based index of the desired DDM
   * @return the DDM at the given index
   * @exception ArrayIndexOutOfBoundsException; thrown for an invalid
   * DDM index
   */
  public final rsDiskDriveModule diskDriveModule(int i)
    throws ArrayIndexOutOfBoundsException {
    return((rsDiskDriveModule)ivDiskDriveModules.elementAt(i));
  }
  /**
   * Returns the number of free RAID ranks on this loop
   *
   * @return the number of free ranks
   */
  public final int numberOfFreeRankSites() {
    // The count is computed lazily on first use and cached; it is not recomputed when ivDiskGroups
    // changes later.
    if (iFree == -1)  { countDiskGroups(); }
    return(iFree);
  }
  /**
   * Returns the number of defined RAID ranks on this loop
   *
   * @return the number of defined ranks
   */
  public final int numberOfArrays() {
    if (iArrays == -1)  { countDiskGroups(); }
    return(iArrays);
  }
  /**
   * Returns the number of JBOD disk groups on this loop
   *
   * @return the number of JBOD disk groups
   */
  public final int numberOfJbodGroups() {
    if (iJbods == -1)  { countDiskGroups(); }
    return(iJbods);
  }
  /**
   * Returns the number of defined JBOD disks on this loop
   *
   * @return the number of defined JBOD disks
   */
  public final int numberOfJbodDisks() {
    if (iDisks == -1)  { countDiskGroups(); }
    return(iDisks);
  }
  /**
   * Returns the number of free JBOD disks on this loop
   *
   * @return the number of free JBOD disks
   */
  public final int numberOfFreeJbodDisks() {
    if (iFreeDisks == -1)  { countDiskGroups(); }
    return(iFreeDisks);
  }
  /**
   * Counts and sets the number of arrays, disks, disk groups
   * available and defined on this loop.
   */
  private synchronized final void countDiskGroups() {
    rsDiskJbodGroup jbgJbodGroup = null;
    int i;

    // All five disk-group counters are reset together, so one call fills every cached count at
    // once; the spare-disk counts are not touched here.
    iArrays = iJbods = iFreeDisks = iDisks = iJbods = iArrays = iFree = 0;
    // For each disk group, see if it is a rank, a JBOD group, or a free rank site
    for (i=0; i<ivDiskGroups.size(); i++) {
      // An rsDiskArray counts as a rank and is checked first, so it is never also counted as JBOD
      // or free.
      if (ivDiskGroups.elementAt(i) instanceof rsDiskArray) { iArrays++; continue; }
      if (!(ivDiskGroups.elementAt(i) instanceof rsDiskJbodGroup)) {
        // A plain rsDiskGroup that is neither array nor JBOD group counts as a free rank site;
        // other element types are skipped.
        if (ivDiskGroups.elementAt(i) instanceof rsDiskGroup)  { iFree++; }
        continue;
      }
      jbgJbodGroup = (rsDiskJbodGroup)ivDiskGroups.elementAt(i);
      iJbods++;
      // Count each JBOD disk as free or in use
      for (int j=jbgJbodGroup.numberOfItems()-1; j>=0; j--) {
        // A JBOD disk with no logical rank counts as free, otherwise as defined; for example three
        // disks with one assigned give one defined and two free.
        if (jbgJbodGroup.item(j).logicalRank() == null) { iFreeDisks++; continue; }
        iDisks++;
      }
    }
  }
  /**
   * Creates a duplicate loop block using the definition held by this block
   */
  public synchronized Object clone() {
    rsSsaLoop slCopy= null;

    try {
      // Create a shallow copy and then deep copy the rest
      slCopy = (rsSsaLoop)super.clone();
      // The copy gets no owners, so it is detached from the adapters of the source loop.
      slCopy.ssaaOwner1 = slCopy.ssaaOwner2 = null;
      // Vectors are cloned so the copy can add or remove entries without affecting this loop; the
      // elements themselves are whatever rsInfoVector.clone() gives.
      slCopy.ivDiskDrawers = (rsInfoVector)this.ivDiskDrawers.clone();
      slCopy.ivDiskGroups = (rsInfoVector)this.ivDiskGroups.clone();
      slCopy.ivFormatDiskGroups = (rsInfoVector)this.ivFormatDiskGroups.clone();
      slCopy.ivDiskDriveModules = (rsInfoVector)this.ivDiskDriveModules.clone();
    } catch (CloneNotSupportedException eNot) { eNot.printStackTrace(System.err); }
    return(slCopy);
  }
  static final long serialVersionUID = 5430538358310087707L;
}
