package torrivo.panels;

/**
 * This class represents the storage utilization for an CPSS Rank.
 */
class rsRankInfo
{
  /**
   * All values are in MB. rsRank takes assigned to include host storage.
   */
  long total;      // total number of MB
  long assigned;   // number of MB assigned
  long unassigned; // number of MB unassigned to Host volumes
  long nalloc;     // number of MB within Extent Pool but unallocated to Host volumes
  /**
   * CONSTRUCTOR used to set utilization data for the Rank
   * @param total      total storage in the Rank
   * @param assigned   assigned storage to the Rank
   * @param unassigned unassigned storage in the Rank
   * @param nalloc     storage in Extent pool but not in any Rank
   */
  rsRankInfo(long total, long assigned, long unassigned, long nalloc)
  {
	this.total      = total;
	this.assigned   = assigned;
	this.unassigned = unassigned;
	this.nalloc     = nalloc;
  }
}
