package torrivo.tools;

import torrivo.info.rsLogicalRank;
import torrivo.info.rsVolumePoolUseage;

/**
 * Fits a volume into a pool of free extents: of the extents whose user data space holds the
 * volume's cylinders, the smallest is chosen and the volume's sectors are taken out of it.
 */
public class rsPoolBestFitAlgorithm
{
  /** The only algorithm there is: best fit. */
  public static final int BEST_FIT = 1;

  private static final rsPoolBestFitAlgorithm instance = new rsPoolBestFitAlgorithm();

  private rsPoolBestFitAlgorithm()
  {
  }

  public static rsPoolBestFitAlgorithm getInstance(int type)
  {
    // The type is not looked at; every caller gets the one instance.
    return instance;
  }

  /**
   * Returns the extent of the pool that the volume (an rsVolumePoolUseage) went into, now smaller
   * by the volume's sectors, or null when no extent holds it.
   */
  public Object findFit(rsPool pool, Object volume)
  {
    rsVolumePoolUseage vol = (rsVolumePoolUseage) volume;
    rsVolumePoolUseage best = null;
    rsVolumePoolUseage ext;

    // The loop stops at the first index past the pool's end, where available returns null.
    for (int i = 0; (ext = (rsVolumePoolUseage) pool.available(i)) != null; i++) {
      long cyls = rsVolumePoolUseage.getUserdataSpace(ext.sectors(), vol.type(),
                                                      (rsLogicalRank) ext.reference()).cylinders();
      if (cyls >= vol.cylinders() && (best == null || ext.sectors() < best.sectors()))
        best = ext;
    }
    if (best != null)
      best.increaseAmountBy(-vol.sectors());
    return best;
  }
}
