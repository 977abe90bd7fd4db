package torrivo.panels;

import java.util.Vector;

import torrivo.info.rsPseudoVolume;
import torrivo.info.rsTorrivo;
import torrivo.info.rsVolumeSize;
import torrivo.info.rsVolumeType;

/**
 * Attempts to create volumes sequentially.  It stops processing when a volume
 * fails to be placed.  The algorithm attempts to place the volumes in
 * numerically logical ranks (0..n), and if the first area of a storage type
 * cannot hold the volume and has less capacity than the smallest volume, the
 * start index for that storage type is incremented.
 */

public class rsAddVolLayoutSeq extends rsAddVolLayout {
  private int[] aiFirstIndex;

  /**
   * Constructs the object.  An instance of the object is created for all
   * types of volumes being created.
   * @param ssInfo the top level, main torrivo object
   * @param vt the type of volumes to create
   * @param vecInstances interfaces that the volumes will belong to
   * @param vecRanks logical ranks to create volumes on
   * @param volumes volumes to lay out at once, may be null
   * @exception rsAddVolException failed to create a target mapping on an
   * interface
   */
  protected rsAddVolLayoutSeq(rsTorrivo ssInfo, rsVolumeType vt,
                              Vector vecInstances,
                              Vector vecRanks, Vector volumes) throws
      rsAddVolException {
    super(ssInfo, vt, vecInstances, vecRanks);
    // The start index of each of the four storage types begins at 0 and only ever moves forward
    // over the life of the layout.
    this.aiFirstIndex = new int[4];
    int i;

    for (i = 0; i < this.aiFirstIndex.length; i++) this.aiFirstIndex[i] = 0;

    // The volumes are laid out here, once the start indexes exist. addVolumes throws if not all of
    // them could be placed.
    if (volumes != null && volumes.size() > 0) this.addVolumes(volumes);
  }

  /**
   * Finalizes an rsAddVolLayout object.  Dereferences all instance variables.
   */
  protected void finalize() {
    super.finalize();
    this.aiFirstIndex = null;
  }

  /**
   * Allocates a sequential list of volumes on the given ranks.  It stops
   * processing when a volume fails to be placed.  If a volume cannot be
   * placed on the first area of its storage type and that area has less
   * capacity than the smallest volume size, the start index for that storage
   * type is advanced.
   * @param volumesIn the volumes already in the layout
   * @param volumesToBeAdded the volumes to place
   * @param ranks the areas to place on, indexed by storage type
   * @return the number of successful volumes created
   */
  protected synchronized int doLayout(Vector volumesIn, Vector volumesToBeAdded, Vector[]
                             ranks) {
    rsAddVolArea ava;
		rsPseudoVolume vol;
                short sStorage;
                int i, j ;
                long lMinimum;
		lMinimum=-1;
                ava=null;
                vol=null;

                for (i=0;i<volumesToBeAdded.size();i++) {
			vol=(rsPseudoVolume)volumesToBeAdded.elementAt(i);
			sStorage=vol.getStorageType();
			// The minimum size is taken from the first volume's type and then used for all volumes
			// in this call.
			if (lMinimum==-1) lMinimum=vol.volumeType().minimumSize().sectors();
			// An empty pool stops the layout, and the count of volumes placed so far is returned.
			if (ranks[sStorage] == null || ranks[sStorage].size() == 0) break;
			for (j=this.aiFirstIndex[sStorage];j<ranks[sStorage].size();j++) {
				ava=(rsAddVolArea)ranks[sStorage].elementAt(j);
				if (this.placeVolume(vol,ava)) break;
				// movable floor.  adjust the start point for the next
				// volume if it cannot be created on the first area with
				// it's storage type, and is too large for the first area
				// to hold any more volumes
				if (j==this.aiFirstIndex[sStorage] && ava.capacity()<lMinimum)
				this.aiFirstIndex[sStorage]++;
			}
			// When no area accepts a volume, processing stops, and i counts only the volumes
			// placed before that one.
			if (j >= ranks[sStorage].size()) break;
                }
                return i;
        }

  /**
   * Iterates through all the logical ranks and counts the maximum number of
   * volumes that can be created.
   * @param vsSize the size of volumes to iterate
   * @param vecAreas the vector of areas to test against
   * @return the maximum number of volumes that can be created
   */
  protected synchronized int doComputeMaxVols(rsVolumeSize vsSize, Vector
                                     vecAreas) {
    rsAddVolArea ava;
    int i, j;
    i=0;
    ava=null;
    if (vecAreas == null || vecAreas.size() == 0) return 0;
    for (j=0;j<vecAreas.size();j++) {
	ava=(rsAddVolArea)vecAreas.elementAt(j);
	while (this.testVolume(vsSize,ava)) i++;
    }
    return i;

  }
}
