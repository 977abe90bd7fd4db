/*
 * Tracks the available and allocated sectors of one logical rank for one rsAddVolLss, and
 * registers itself with that LSS when constructed. testAllocation and allocateVolume convert a
 * volume size into physical sectors for the rank, check that the rank has room, and then ask the
 * LSS to reserve an address before moving sectors from available to allocated. releaseVolume
 * checks the allocated count, cancels a reservation and moves the sectors back. Each operation
 * calls adjustSpareAddrs when the available space is below the LSS's minimum volume size, and
 * returns rc_rank_err or rc_lss_err to show which side refused.
 */
package torrivo.panels;

import torrivo.info.rsLogicalRank;
import torrivo.info.rsPseudoVolume;
import torrivo.info.rsVolumeSize;
import torrivo.info.rsVolumeType;

class rsAddVolArea
{
  /* rsAddVolArea
   *
   * This class manages the LUN capacity available on a rank which is
   * shared among multiple LSSs.
   *
   */
  public static final short rc_success = 0;
  public static final short rc_rank_err = 1;
  public static final short rc_lss_err = 2;

  private rsLogicalRank
    lrRank;

  private long
    lAvail,
    lAlloc;

  private rsAddVolLss
    vlLss;

  rsAddVolArea(rsLogicalRank rank, rsAddVolLss lss)
  {
    lrRank = rank;
    vlLss = lss;

    // Starts from the rank's free space at this moment, in sectors.
    lAvail = lrRank.freeSpace().sectors();
    lAlloc = 0;

    // Registration comes last, so the LSS is handed an area whose rank and counters are already
    // set.
    vlLss.manageArea(this);

    return;
  }

  /**
   * Shares the rank, carries over both counters and registers the copy with a different LSS.
   */
  rsAddVolArea(rsAddVolArea area, rsAddVolLss lss)
  {
    lrRank = area.lrRank;
    vlLss = lss;

    lAvail = area.lAvail;
    lAlloc = area.lAlloc;

    vlLss.manageArea(this);

    return;
  }

  protected void finalize()
  {
    lrRank = null;
    vlLss = null;
    return;
  }

  rsLogicalRank logicalRank()
  {
    return(lrRank);
  }

  /**
   * Rank type 2 maps to 3390-3 and rank type 3 to 3390-2; any code outside 0 to 3 keeps the
   * open-system default.
   */
  public short storageType()
  {
    short sType = rsVolumeType.vol_open_sys;

    switch (lrRank.rankType())
    {
    case 0:
      sType = rsVolumeType.vol_open_sys;
      break;

    case 1:
      sType = rsVolumeType.vol_as400;
      break;

    case 2:
      sType = rsVolumeType.vol_3390_3;
      break;

    case 3:
      sType = rsVolumeType.vol_3390_2;
      break;
    }

    return(sType);
  }

  public int sharedAreas()
  {
    return(vlLss.numberOfAreas());
  }

  public long capacity()
  {
    return(lAvail);
  }

  public long allocated()
  {
    return(lAlloc);
  }

  public synchronized short testAllocation(rsVolumeSize vs)
  {
    int iRc = -1;

    long lSize = rsPseudoVolume.physicalSectors(lrRank, vs);

    // The rank is checked before the LSS, so no address is reserved when the rank lacks room.
    if (lAvail < lSize)
    {
      iRc = rc_rank_err;
    }
    else if (!vlLss.reserveAddr(this, lSize))
    {
      iRc = rc_lss_err;
    }
    else
    {
      lAvail -= lSize;
      lAlloc += lSize;
      iRc = rc_success;

      // Once less than one minimum-size volume remains, the LSS is told to adjust its spare
      // addresses.
      if (lAvail < vlLss.minVolSize().sectors())
        vlLss.adjustSpareAddrs();
    }
    return((short)iRc);
  }

  synchronized short allocateVolume(rsPseudoVolume volume)
  {
    int iRc = -1;

    /* without a rank, the volume's own physical size is used.
     */
    long lSize;

    // Without a rank, the volume's own physical sector count replaces the conversion for a rank.
    if (lrRank == null)
    {
      lSize = volume.physicalSectors();
    }
    else
    {
      lSize = rsPseudoVolume.physicalSectors(lrRank, volume.volumeSize());
    }

    // A volume whose storage type differs from this rank's mapped type is refused as a rank error,
    // even when there is enough space.
    if ((lAvail < lSize) || (volume.getStorageType() != storageType()))
    {
      iRc = rc_rank_err;
    }
    else if (!vlLss.reserveAddr(this, lSize))
    {
      iRc = rc_lss_err;
    }
    else
    {
      lAvail -= lSize;
      lAlloc += lSize;
      iRc = rc_success;

      if (lAvail < vlLss.minVolSize().sectors())
        vlLss.adjustSpareAddrs();
    }
    return((short)iRc);
  }

  synchronized short releaseVolume(rsPseudoVolume volume)
  {
    int iRc = -1;

    long lSize;

    if (lrRank == null)
    {
      lSize = volume.physicalSectors();
    }
    else
    {
      lSize = rsPseudoVolume.physicalSectors(lrRank, volume.volumeSize());
    }

    // Refuses to release more than is allocated here, which keeps lAlloc from going negative.
    if ((lAlloc < lSize) || (volume.getStorageType() != storageType()))
    {
      iRc = rc_rank_err;
    }
    else if (!vlLss.cancelReserveAddr())
    {
      iRc = rc_lss_err;
    }
    else
    {
      // The spare-address check uses the available space before the released sectors are added
      // back.
      if (lAvail < vlLss.minVolSize().sectors())
        vlLss.adjustSpareAddrs();
      lAvail += lSize;
      lAlloc -= lSize;
      iRc = rc_success;
    }
    return((short)iRc);
  }
}
