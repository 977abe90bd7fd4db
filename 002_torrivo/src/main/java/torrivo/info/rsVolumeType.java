/*
 * Describes a logical volume type as a type code plus a track format, and holds tables indexed by
 * type: minimum, maximum and increment sizes in sectors, sector sizes, standard cylinder counts
 * and intermediate volume counts. The constructors validate the type and choose its default track
 * format. The instance methods turn the table entries for that type and format into rsVolumeSize
 * objects. The static size helpers convert table sectors into decimal megabytes. allowedSizes
 * builds, on its first call, a list of the predefined rsVolumeSize entries for each type, sorted
 * by size, and reuses it afterwards.
 */
package torrivo.info;

import java.io.Serializable;
import java.util.Vector;

/**
 * 
 * Description:
 * This class provides information about a logical volume type.
 * This class allows for different track formats. 
 */
public class rsVolumeType implements rsDeepCloneable, Serializable
{
  /**
   * Type code, one of the vol_ constants; used directly as the row index into every table, so it
   * must stay below last_type.
   */
  short sType;
  /**
   * Column index into the size tables: 0 for open system and AS/400, and 2 or 1 for the 3390
   * types.
   */
  short sTrackFormat;

  public static final short vol_open_sys = 0;
  public static final short vol_as400 = 1;
  public static final short vol_3390_2 = 2;
  public static final short vol_3390_3 = 3;
  public static final short vol_3390_9 = 4;
  /**
   * Count of types; getInterVols also uses it as the starting value for its smallest-capacity
   * search.
   */
  public static final short last_type		= 5;

  static final long serialVersionUID = -3250763711365318103L;
  
  static final String astrNames[] =
  { "Open System"
  , "AS/400"
  , "3390-2"
  , "3390-3"
  , "3390-9"
  };

  /**
   * Rows follow the type codes and columns the track format, in sectors; each type has a nonzero
   * value only in the columns its track formats can select.
   */
  static final long alMinSizes[][] =
  {  /* open system */  {       195328, 0,       0}
  ,  /* as400 */        {      8192000, 0,       0}
  ,  /* 3390-2 */       {            0, 3472560, 3739680}
  ,  /* 3390-3 */       {            0,    1560, 1680}
  ,  /* 3390-9 */       {            0, 5210400, 5611200}
  };

  static final long fcMinSize = 16777216;

  static final long alMaxSizes[][] =
  {  /* open system */  {      1918488320, 0,       0}
  ,  /* as400 */        {        70320128, 0,       0}
  ,  /* 3390-2 */       {               0, 3472560, 3739680}
  ,  /* 3390-3 */       {               0, 5208840, 5609520}
  ,  /* 3390-9 */       {               0, 15626520, 55036800}
  };

  static final long fcMaxSize = 551288832;

  static final long alIncSizes[][] =
  {  /* open system */  {       195328, 0,       0}
  ,  /* as400 */        {            0, 0,       0}
  ,  /* 3390-2 */       {            0,    1560, 1680}
  ,  /* 3390-3 */       {            0,    1560, 1680}
  ,  /* 3390-9 */       {            0,    1560, 1680}
  };

  /**
   * Sector sizes in bytes per type; every static size helper reads only column 2.
   */
  static final short asSecSizes[][] =
  {  /* open system */   { 524,  512,  512 }
  ,  /* as400 */        { 524,  520,  512 }
  ,  /* 3390-2 */       { 524,  524,  512 }
  ,  /* 3390-3 */       { 524,  524,  512 }
  ,  /* 3390-9 */       { 524,  524,  512 }
  };

  /**
   * Standard cylinder counts per type, zero for open system and AS/400.
   */
  static final long alStdCyls[] =
  { 0, 0, 2226, 3339, 10017
  };

  /**
   * Intermediate volume counts, indexed by store, smallest DDM capacity
   * class, format and 3390 model.
   */
  public static final short asInterVols[][][][] =
  { { { {   8,   4,  0 }, {   8,   4,  0 } }
    , { {  24,  16,  0 }, {  24,  16,  4 } }
    , { {  56,  36,  0 }, {  52,  32,  8 } }
    , { { 116,  76,  0 }, { 104,  68, 20 } }
    , { {   0,   0,  0 }, {   0,   0,  0 } }
    , { {   0,   0,  0 }, {   0,   0,  0 } }
    }
  , { { {  12,   8,  0 }, {  12,   8,  0 } }
    , { {  32,  20,  0 }, {  28,  16,  4 } }
    , { {  64,  44,  0 }, {  60,  40, 12 } }
    , { { 132,  88,  0 }, { 124,  80, 24 } }
    , { {   0,   0,  0 }, {   0,   0,  0 } }
    , { {   0,   0,  0 }, {   0,   0,  0 } }
    }
  };

  public rsVolumeType()
  {
    sType = vol_open_sys;
    sTrackFormat = 0;
  }

  /**
   * Open system and AS/400 get track format 0 and the three 3390 types get 2; any other code
   * throws, so a constructed object always has a type from 0 to 4.
   */
  public rsVolumeType(short sType)
  {
    this.sType = sType;
    switch(sType)
    {
    case vol_open_sys:
    case vol_as400:
      this.sTrackFormat = 0;
      break;

    case vol_3390_2:
    case vol_3390_3:
    case vol_3390_9:
      this.sTrackFormat = 2;
      break;

    default:
      throw new IllegalArgumentException("Invalid volume type ("
                                        + sType
                                        + ")."
                                        );
    }
  }

  public rsVolumeType(short sType, short sTrackFormat)
  {
    this(sType);
    // An equal format is accepted as is; the only change allowed is from the default 2 to 1, and
    // any other mismatch throws.
    if (this.sTrackFormat != sTrackFormat)
    {
      if ((this.sTrackFormat == 2)
         && (sTrackFormat == 1))
      {
        this.sTrackFormat = sTrackFormat;
      }
      else
      {
        throw new IllegalArgumentException("Invalid track format ("
                                          + sTrackFormat
                                          + ") for given volume type ("
                                          + sType
                                          + ")."
                                          );
      }
    }
    return;
  }

  public final short typeId()
  {
    return sType;
  }

  public final String typeString()
  {
    return astrNames[sType];
  }

  public final short trackFormat()
  {
    return sTrackFormat;
  }

  /**
   * Returns 0 unless the type is a 3390, a disk group is given and store and format are each 1 or
   * 2; the table row comes from the smallest capacity class found among the group's DDMs.
   */
  public final short getInterVols(rsDiskGroup dg
                                 ,short sStore
                                 ,short sFormat
                                 )
  {
    /* get MIN(ddm)
     */
    int iInterVols = 0;
    int iMinIdx = last_type;
    int iCap;

    if ((((sType == vol_3390_2)
      || (sType == vol_3390_3)
      || (sType == vol_3390_9)
         )
        && (dg != null)
        && ((sStore == 1) || (sStore == 2))
        && ((sFormat == 1) || (sFormat == 2))))
    {
      for(int d = (dg.numberOfDdms() - 1); d >= 0; d--)
      {
        final rsDiskDriveModule ddm = dg.ddm(d);
        // Capacity classes 0 to 5 are split at 8, 17, 35, 71 and 144; a value equal to a boundary
        // falls into the lower class.
        if (ddm.capacity() > 144.0)
          iCap = 5;
        else if (ddm.capacity() > 71.0)
          iCap = 4;
        else if (ddm.capacity() > 35.0)
          iCap = 3;
        else if (ddm.capacity() > 17.0)
          iCap = 2;
        else if (ddm.capacity() > 8.0)
          iCap = 1;
        else
          iCap = 0;

        if (iCap < iMinIdx)
          iMinIdx = iCap;
      }

      // For example, a 3390-3 with store 2, format 1 and DDMs of 36.4 and 73.0 gives classes 3 and
      // 4, minimum 3, so asInterVols[1][3][0][1] = 88. With no DDMs the index stays 5, which
      // selects a row of zeros.
      iInterVols = asInterVols[(sStore == 1) ? 0 : 1][iMinIdx][(sFormat == 1) ? 0 : 1][sType - vol_3390_2];
    }

    return((short)iInterVols);
  }

  public final static long getMaxSize(short sType)
  {
    return (getMaxSize(sType, (short)0));
  }

  public final static long getMaxSize(short sType, short sStore)
  {
    // Rounds the sector count down to a multiple of 64, then multiplies by the column-2 sector
    // size and divides by 1,000,000 to give megabytes. For open system column 0 this is 1918488320
    // × 512 / 1000000 = 982266.
    return(((alMaxSizes[sType][sStore] / 64)*64 * asSecSizes[sType][2])/1000000);
  }

  public final static long getMaxSize(short sType, boolean fcFlag)
  {
    // The fc limits replace the table only for AS/400; every other type, and AS/400 without the
    // flag, uses column 0 of the table.
    if (fcFlag && sType == vol_as400)
      return(((fcMaxSize * asSecSizes[sType][2])/1000000));
    return(getMaxSize(sType));
  }

  public final static long getMinSize(short sType)
  {
    return (getMinSize(sType, (short)0));
  }

  public final static long getMinSize(short sType, short sStore)
  {
    // No rounding to 64 here; for open system column 0 this is 195328 × 512 / 1000000 = 100.
    return ((alMinSizes[sType][sStore] * asSecSizes[sType][2])/1000000);
  }

  public final static long getMinSize(short sType, boolean fcFlag)
  {
    if (fcFlag && sType == vol_as400)
      return ((fcMinSize * asSecSizes[sType][2])/1000000);
    return(getMinSize(sType));
  }

  public final rsVolumeSize maximumSize()
  {
    // Unlike the static helpers, the instance methods pick the table column by track format and
    // keep the value in sectors.
    return(new rsVolumeSize(alMaxSizes[sType][sTrackFormat], this));
  }

  public final rsVolumeSize minimumSize()
  {
    return(new rsVolumeSize(alMinSizes[sType][sTrackFormat], this));
  }

  public final rsVolumeSize standardSize()
  {
    return(new rsVolumeSize(alStdCyls[sType], sTrackFormat, sType));
  }

  /**
   * Cache of sorted size lists, one per type, built on the first allowedSizes call; callers
   * receive the cached Vector itself.
   */
  private static Vector[] avAllowed = null;

  public final static synchronized Vector allowedSizes(short sTypeIndex)
  {
    int iTotal;

    if (((sTypeIndex < 0) || (sTypeIndex >= last_type)))
      throw new IllegalArgumentException("Invalid volume type (" + sTypeIndex + ").");

    if (avAllowed == null)
    {
      int iIndex = 0;
      avAllowed = new Vector[last_type];
      // The first pass counts the entries of this type to size the Vector; a type with no entries
      // keeps a null slot.
      for(short v = 0; v < last_type; v++)
      {
        avAllowed[v] = null;
        iTotal = 0;
        for(int i = (rsVolumeSize.asTypes.length - 1); i >= 0; i--)
        {                           // while there are entries to process
          if (rsVolumeSize.asTypes[i] == v)
            iTotal++;
        }

        if (iTotal != 0)
        {
          /* insert the sizes of this type, kept in ascending order of size.
           */
          avAllowed[v] = new Vector(iTotal);
          for(int i = (rsVolumeSize.asTypes.length - 1); i >= 0; i--)
          {                           // while there are entries to process
            if (rsVolumeSize.asTypes[i] == v)
            {
              final rsVolumeSize vs = new rsVolumeSize((short)i);
              int iIndex1 = 0;
              boolean fInsert = false;
              // The position is saved in the body because the loop still increments iIndex1 once
              // more before the condition ends it; a size equal to an existing one goes after it.
              for(iIndex1 = 0; (iIndex1 < avAllowed[v].size()) && !fInsert; iIndex1++)
              {                       // while there are allowed sizes to examine
                final rsVolumeSize vsItem = (rsVolumeSize)avAllowed[v].elementAt(iIndex1);
                if (vs.gigaBytes() < vsItem.gigaBytes())
                {
                  fInsert = true;
                  iIndex = iIndex1;
                }
              }

              // No larger element was found, so iIndex1 equals the list size and the new size is
              // appended.
              if (!fInsert)
                iIndex = iIndex1;
              avAllowed[v].insertElementAt(vs, iIndex);
            }
          }
        }
      }
    }
    return(avAllowed[sTypeIndex]);
  }

  /**
   * A shallow copy is enough because both fields are primitives; if Object.clone refuses, the
   * trace is printed and null is returned.
   */
  public synchronized Object clone()
  {
    rsVolumeType lap = null;
    try
    {
      lap = (rsVolumeType)super.clone();
    } catch (CloneNotSupportedException e)
    {
      e.printStackTrace(System.err);
    }
    return(lap);
  }

  static int UTP_CFI_TRK = 1890;
  static int UTP_RDT_TRK = 660;
  static int UTP_ACCB_TRK = 960120;
  static int UTP_XRC_TRK = 7620;

  static int FB_MD_TRKS = 2;
  static int SP_MD_TRK = 16;
  static int SP_FB_TRK = 64;
  static int SP_3380_TRK = 104;
  static int SP_3390_TRK = 112;

  /**
   * Each constant is a distinct single bit, so the sums in MD_Array equal bitwise ORs of these
   * flags.
   */
  static short
     MD_CFI = 128
   , MD_RDT = 64
   , MD_XRC = 32
   , MD_ACCB = 16;

  /**
   * One flag set per type code: the two non-3390 types carry only the XRC and ACCB bits, while the
   * three 3390 types carry all four.
   */
  static int[] MD_Array =
  { MD_XRC + MD_ACCB
  , MD_XRC + MD_ACCB
  , MD_CFI + MD_RDT + MD_XRC + MD_ACCB // 3390-2
  , MD_CFI + MD_RDT + MD_XRC + MD_ACCB // 3390-3
  , MD_CFI + MD_RDT + MD_XRC + MD_ACCB // 3390-9
  };
}
