package torrivo.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import torrivo.tools.rsPool;
import torrivo.tools.rsPoolBestFitAlgorithm;

/**
 * The volume-size and pool arithmetic that the CKD add-volumes screen rests on: free extents of
 * ranks in a pool, the best fit of each new volume, and its removal giving the space back.
 */
public class rsVolumePoolUseageTest
{
  private static final short FMT_3390 = 2;
  private static final short TYPE_3 = rsVolumeType.vol_3390_3;

  private static rsVolumePoolUseage extent(long cylinders, rsLogicalRank rank)
  {
    // Takes 1680 sectors to a cylinder, as the assertions on cylinders() read it back:
    // extent(4000) holds 6,720,000 sectors and reports 4000 cylinders.
    rsVolumePoolUseage u = new rsVolumePoolUseage(cylinders * 1680, new rsVolumeType(TYPE_3, FMT_3390));
    u.setReference(rank);
    return u;
  }

  @Test
  public void userDataSpaceIsTheExtentLessItsMetadata()
  {
    rsVolumeSize vs = rsVolumePoolUseage.getUserdataSpace(4000L * 1680, new rsVolumeType(TYPE_3, FMT_3390), null);
    assertTrue(vs.cylinders() < 4000 && vs.cylinders() > 3339);
    // The physical space of a volume is at least its user space, and holds its user data again.
    long phys = rsVolumePoolUseage.getPhysicalSpace(3339L * 1680, new rsVolumeType(TYPE_3, FMT_3390), null).sectors();
    assertTrue(phys >= 3339L * 1680);
    assertTrue(rsVolumePoolUseage.getUserdataSpace(phys, new rsVolumeType(TYPE_3, FMT_3390), null).cylinders() >= 3339);
  }

  @Test
  public void bestFitTakesTheSmallestExtentThatHoldsTheVolumeAndRemovalGivesItBack()
  {
    rsLogicalRank rankA = new rsLogicalRankCkd(), rankB = new rsLogicalRankCkd(), rankC = new rsLogicalRankCkd();
    rsPool pool = new rsPool();
    rsVolumePoolUseage a = extent(1000, rankA), b = extent(4000, rankB), c = extent(10000, rankC);
    // Added out of size order, so neither max() nor the best fit can rest on the order of adding.
    pool.addAvailable(c);
    pool.addAvailable(a);
    pool.addAvailable(b);
    assertSame(c, pool.max());
    assertSame(b, pool.available(rankB));

    rsPoolBestFitAlgorithm fit = rsPoolBestFitAlgorithm.getInstance(1);
    rsVolumePoolUseage vol = new rsVolumePoolUseage(3339, FMT_3390, TYPE_3);
    // a (1000) is too small and b (4000) is smaller than c (10000), so b is taken and keeps 4000 -
    // 3339 = 661 cylinders.
    assertSame(b, fit.findFit(pool, vol));
    assertEquals(661, b.cylinders());
    // b no longer holds one; c takes the next two, then nothing is left that holds a fourth.
    assertSame(c, fit.findFit(pool, vol));
    assertSame(c, fit.findFit(pool, vol));
    assertEquals(10000 - 2 * 3339, c.cylinders());
    // c keeps 10000 - 6678 = 3322, b 661 and a 1000, each below 3339.
    assertNull(fit.findFit(pool, vol));
    assertEquals(1000, a.cylinders());

    // removing the volume made from b gives its sectors back to b's extent
    ((rsVolumePoolUseage) pool.available(rankB)).increaseAmountBy(vol.sectors());
    assertEquals(4000, b.cylinders());
    assertSame(b, fit.findFit(pool, vol));
  }
}
