package torrivo.info;

import java.io.Serializable;

/**
 * The rsVolumeSize class represents a logical volume of a particular size and type, and
 * includes methods that convert the size to other units such as gigabytes and cylinders.
 */
public class rsVolumeSize implements rsDeepCloneable, Serializable {

    /** Number of sectors. */
    long lSectors;
    rsVolumeType vtType;

	public static final short vol_open_500M = 0;
	public static final short vol_open_1G   = 1;
	public static final short vol_open_2G   = 2;
	public static final short vol_open_4G   = 3;

	public static final short vol_as400_580 = 4;
	public static final short vol_open_8G   = 5;

    	public static final short vol_as400_590 = 6;
	public static final short vol_open_12G  = 7;
	public static final short vol_open_16G  = 8;

    	public static final short vol_as400_5AC = 9;
	public static final short vol_open_20G  = 10;
	public static final short vol_open_24G  = 11;
	public static final short vol_open_28G  = 12;
	public static final short vol_open_32G  = 13;

    	public static final short vol_as400_5BC = 14;
	public static final short vol_open_40G  = 15;
	public static final short vol_open_48G  = 16;
	public static final short vol_open_56G  = 17;
	public static final short vol_open_64G  = 18;
	public static final short vol_open_80G  = 19;
	public static final short vol_open_96G  = 20;
	public static final short vol_open_112G = 21;
	public static final short vol_open_128G = 22;
	public static final short vol_open_160G = 23;
	public static final short vol_open_192G = 24;
	public static final short vol_open_224G = 25;

    	public static final short vol_as400_35G  = 26;
    	public static final short vol_as400_70G  = 27;
    	public static final short vol_as400_141G = 28;
    	public static final short vol_as400_282G = 29;

	static final long	serialVersionUID = -2423369788829126992L;

	/** Sector counts of all the volume sizes, indexed by the vol_ constants. */
	static final long[] alSectors = new long[] {
	    /* 500 megs */		    976576L,
	    /* 1 gig */		   1953152L,
	    /* 2 gigs */		   3906304L,
	    /* 4 gigs */		   7812544L,
	    /* AS400 580 */		   8192000L,
	    /* 8 gigs */		  15625024L,
	    /* AS400 590 */		  16777216L,
	    /* 12 gigs */		  23437504L,
	    /* 16 gigs */		  31250048L,
	    /* AS400 5AC */		  34275328L,
	    /* 20 gigs */		  39062528L,
	    /* 24 gigs */		  46875008L,
	    /* 28 gigs */		  54687552L,
	    /* 32 gigs */		  62500032L,
	    /* AS400 5BC */		  70320128L,
	    /* 40 gigs */		  78125056L,
	    /* 48 gigs */		  93750016L,
	    /* 56 gigs */		 109375040L,
	    /* 64 gigs */		 125000000L,
	    /* 80 gigs */		 156250048L,
	    /* 96 gigs */		 187500032L,
	    /* 112 gigs */	 	 218750016L,
	    /* 128 gigs */	 	 250000000L,
	    /* 160 gigs */	 	 312500032L,
	    /* 192 gigs */	 	 375000000L,
	    /* 224 gigs */	 	 437500032L,
	    /* AS400 35G */		  68681728L,
	    /* AS400 70G */		 137822208L,
	    /* AS400 141G */		 275644416L,
	    /* AS400 282G */		 551288832L
	};

	/** Volume type of each entry in alSectors: 0 for open, 1 for AS400. */
	static final short[] asTypes = new short[] {
	    0,	//	  500 megs
	    0,	//	    1 gig
	    0,	//	    2 gigs
	    0,	//	    4 gigs
	    1,	//	AS400 580
	    0,	//	    8 gigs
	    1,	//	AS400 590
	    0,	//	   12 gigs
	    0,	//	   16 gigs
	    1,	//	AS400 5AC
	    0,	//	   20 gigs
	    0,	//	   24 gigs
	    0,	//	   28 gigs
	    0,	//	   32 gigs
	    1,	//	AS400 5BC
	    0,	//	   40 gigs
	    0,	//	   48 gigs
	    0,	//	   56 gigs
	    0,	//	   64 gigs
	    0,	//	   80 gigs
	    0,	//	   96 gigs
	    0,	//	   112 gigs
	    0,	//	   128 gigs
	    0,	//	   160 gigs
	    0,	//	   192 gigs
	    0,	//	   224 gigs
	    1,	//	AS400 35G
	    1,	//	AS400 70G
	    1,	//	AS400 141G
	    1	//	AS400 282G
	};


    /**
     * Constructs an empty volume size: no sectors and no volume type.
     */
    public rsVolumeSize(){
	this.lSectors = 0L;
	this.vtType = null;
    }


    /**
     * Constructs the volume size at the given index of the size table (see the vol_ constants).
     */
    public rsVolumeSize( short sSize ){
	// Only indexes into alSectors are accepted, 0 through 29, matching the vol_ constants, and
	// asTypes is read at the same index.
	if ( sSize < 0 || sSize >= alSectors.length )
	    throw new IllegalArgumentException( "Invalid volume size (enum) (" + sSize + ")." );
	this.lSectors = alSectors[ sSize ];
	this.vtType = new rsVolumeType( asTypes[ sSize ] );
    }


    /**
     * Construct the specified volume size.
     * The volume size will be specified in megabytes (1,000,000 bytes).
     *
     * @param lVolSize volume size in megs
     */
    public rsVolumeSize( final long lVolSize ){
	// Input in megabytes is rounded up to whole 64-sector units before the range check, so the
	// check tests the rounded size.
	this.lSectors = convertToSectors( lVolSize );
	// Only the first type and format bounds are checked, and the resulting object always has the
	// default type.
	if ( lSectors < rsVolumeType.alMinSizes[ 0 ][ 0 ] ||
	     lSectors > rsVolumeType.alMaxSizes[ 0 ][ 0 ] )
	    throw new IllegalArgumentException(
	      "Invalid volume size (long) (" + lVolSize + ")." );
	this.vtType = new rsVolumeType();
    }


    /**
     * Construct the specified CKD volume size.
     */
    public rsVolumeSize( long lCylinders, short sTrackFormat, short sType ){
	// Only CKD types 2, 3 and 4 are accepted; sTrackFormat is checked only by the bounds of
	// alIncSizes, which throws ArrayIndexOutOfBoundsException when it is out of range.
	if ( sType != 2 &&
	     sType != 3 &&
	     sType != 4 )
	     throw new IllegalArgumentException( "Invalid CKD volume type (" + sType + ")." );
	vtType = new rsVolumeType( sType, sTrackFormat );
	// The size is a whole number of cylinders, each holding alIncSizes[type][format] sectors.
	lSectors = lCylinders*rsVolumeType.alIncSizes[ sType ][ sTrackFormat ];
    }

    /**
     * Constructs a volume size from a sector count and volume type; a null type means the default type.
     */
    public rsVolumeSize( long lSectors, rsVolumeType vt ){
   	this.lSectors = lSectors;
	if ( vt != null )
    	    this.vtType = vt;
	else
	    vtType = new rsVolumeType();
   }


    /**
     * Converts a megabyte value to a sector value.
     *
     * @param lVolSize volume size in megs
     *
     * @return sector size
     */
    public static final long convertMbToSectors ( long lVolSize ) {
	// bytes divided by bytes per sector, rounded up to a multiple of 64 sectors
	return ( lVolSize * 1000000L
	   / rsVolumeType.asSecSizes[ 0 ][ 2 ]
	   + 63L
	   ) / 64L * 64L;
    }


    /**
     * Converts a megabyte value to a sector value.
     *
     * @param lVolSize volume size in megs
     *
     * @return sector size
     */
    public final long convertToSectors ( long lVolSize ) {
        // bytes divided by bytes per sector, rounded up to a multiple of 64 sectors
        return ( lVolSize * 1000000L
	   / rsVolumeType.asSecSizes[ 0 ][ 2 ]
	   + 63L
	   ) / 64L * 64L;
    }


    /**
     * Returns the number of sectors in this volume.  This method returns back the initial size value
     * that was specified to the constructor.
     *
     * @return number of sectors
     */
    public final long sectors(){
	return this.lSectors;
    }

    public final rsVolumeType type(){
	return this.vtType;
    }

    /**
     * Returns the size of this volume as a gigabyte value, rounded to two decimals.
     *
     * @return volume size in gigs
     */
    public final double gigaBytes() {
	// A volume built with the empty constructor has a null type, so this throws
	// NullPointerException.
	short	sType = vtType.sType;
	short sSize = rsVolumeType.asSecSizes[ sType ][ 2 ];
	// Multiplying sectors by sector size gives bytes. Adding 5,000,000 and dividing by 10,000,000
	// rounds to hundredths of a gigabyte, so 976576 sectors of 512 bytes give 50 hundredths, which
	// is 0.5.
	long kHundredthGigs = ( (sectors() * sSize) + 5000000L )
					    / 10000000L;
	return (double)kHundredthGigs / 100L;
    }


    /**
     * Returns the number of cylinders in this volume, with any remainder discarded.
     *
     * @return number of cylinders
     */
    public final long cylinders(){
	long kCylSize = rsVolumeType.alIncSizes[ vtType.sType ][ vtType.sTrackFormat ];
	// Whole cylinders only; a 1.5-cylinder size reports 1.
	long kCyls = sectors() / kCylSize;
	return kCyls;
    }


    /**
     * Looks through the table of sizes and returns the index of this volume's size.
     * If the size is not in the table, the last index is returned.
     *
     * @return position of volume (by index) in list of sizes
     */
    public final short size(){
	short	sSize;

	// Matching needs the exact sector count, so a size built from megabytes or cylinders that is
	// not in the table reports the last index, which is the AS400 282G entry.
	for ( sSize = 0; sSize < alSectors.length; sSize++ )
	    if ( lSectors == alSectors[ sSize ] )
		return sSize;
	return (short)(alSectors.length - 1);
    }

    /**
     * Calculate the physical size (in sectors) of the rsVolumeSize object.
     * With all the metadata stuff this is different from the user size.
     */
    public final long physicalSectors( short sWidth, boolean bExpansion )
    {
      long kSectors = sectors();

      // set vars
      int iTrackSectors = 0;
      int iRankWidth = 0;
      int iTrackFormat = 0;
      int iStripeSectors = 0;

      switch( vtType.trackFormat() ) {
        case 0:
          iTrackSectors = rsVolumeType.SP_FB_TRK;
          break;
        case 1:
          iTrackSectors = rsVolumeType.SP_3380_TRK;
          break;
        case 2:
          iTrackSectors = rsVolumeType.SP_3390_TRK;
          break;
        default:
          throw new IllegalArgumentException( "Invalid track format: " + vtType.trackFormat() );
      }

      switch( sWidth ) {
        case 0:
          iStripeSectors = iTrackSectors;
          break;
        case 1:
          iStripeSectors = bExpansion ? 24 * iTrackSectors : 30 * iTrackSectors;
          break;
        case 2:
          iStripeSectors = 28 * iTrackSectors;
          break;
        case 3:
          iStripeSectors = 24 * iTrackSectors;
          break;
        // Width 4 uses 28 tracks, as in userdataSectors.
        case 4:
          iStripeSectors = 28 * iTrackSectors;
          break;
        default:
          throw new IllegalArgumentException( "Invalid rank width: " + sWidth );
      }

      // volume is aligned on physical track boundaries
      kSectors = ceiling( kSectors, iTrackSectors )*iTrackSectors;

      //for FB volumes we need to add more tracks (for MD)
      if( vtType.typeId() == 1 || vtType.typeId() == 0  ) {
        kSectors += ( rsVolumeType.FB_MD_TRKS * iTrackSectors);
      }

      // volume has to fit into a whole # of stripes (keeps us from having to worry
      // about rank boundaries)
      kSectors = ceiling( kSectors, iStripeSectors ) * iStripeSectors;

      // add the metadata tracks for each kind of metadata the volume type carries
      long kMetaTracks;
      // Every metadata kind is sized from the same striped track count, so adding one kind never
      // grows the count used for the next.
      long kTracks = kSectors/iTrackSectors;
      int  iMDflags = rsVolumeType.MD_Array[ vtType.typeId() ];

      if( ( iMDflags & rsVolumeType.MD_CFI ) != 0 ) {
        kMetaTracks = ceiling( kTracks, rsVolumeType.UTP_CFI_TRK );
        kSectors += ( kMetaTracks * rsVolumeType.SP_MD_TRK);
      }

      if( ( iMDflags & rsVolumeType.MD_RDT ) != 0 ) {
        kMetaTracks = ceiling( kTracks, rsVolumeType.UTP_RDT_TRK );
        kSectors += ( kMetaTracks * rsVolumeType.SP_MD_TRK);
      }

      if( ( iMDflags & rsVolumeType.MD_XRC ) != 0 ) {
        kMetaTracks = ceiling( kTracks, rsVolumeType.UTP_XRC_TRK );
        kSectors += ( kMetaTracks * rsVolumeType.SP_MD_TRK);
      }

      if( ( iMDflags & rsVolumeType.MD_ACCB ) != 0 ) {
        kMetaTracks = ceiling( kTracks, rsVolumeType.UTP_ACCB_TRK );
        kSectors += ( kMetaTracks * rsVolumeType.SP_MD_TRK);
      }

      // return result
      return kSectors;
    }


    /**
     * Calculate the user sector size of this volume. Simply the
     * inverse of physicalSectors.
     */
    public final long userdataSectors( short sWidth, boolean bExpansion )
    {
      // settting some vars
      double kTracks;
      double kMetaSize = 0.0;
      int    iRankWidth = 0;
      int    iTrackFormat = 0;
      int    iTrackSectors = 0;
      int    iStripeSectors = 0;

      switch( vtType.trackFormat() )
      {
        case 0:
          iTrackSectors = rsVolumeType.SP_FB_TRK;
          break;
        case 1:
          iTrackSectors = rsVolumeType.SP_3380_TRK;
          break;
        case 2:
          iTrackSectors = rsVolumeType.SP_3390_TRK;
          break;
        default:
        {
          throw new IllegalArgumentException( "Invalid track format: " + vtType.trackFormat() );
        }
      }

      switch( sWidth ) {
        case 0:
          iStripeSectors = iTrackSectors;
          break;
        case 1:
          iStripeSectors = bExpansion ? 24 * iTrackSectors : 30 * iTrackSectors;
          break;
        case 2:
          iStripeSectors = 28 * iTrackSectors;
          break;
        case 3:
          iStripeSectors = 24 * iTrackSectors;
          break;
        case 4:
          iStripeSectors = 28 * iTrackSectors;
          break;
        default:
          throw new IllegalArgumentException( "Invalid rank width: " + sWidth );
      }

      int     iMDflags = rsVolumeType.MD_Array[ vtType.typeId() ];

      // metadata overhead per user sector, for each kind of metadata the volume type carries
      if( ( iMDflags & rsVolumeType.MD_CFI ) != 0 ) {
        kMetaSize += (double)(rsVolumeType.SP_MD_TRK)/(double)(iTrackSectors*rsVolumeType.UTP_CFI_TRK);
      }

      if( ( iMDflags & rsVolumeType.MD_RDT ) != 0 ) {
        kMetaSize += (double)(rsVolumeType.SP_MD_TRK)/(double)(iTrackSectors*rsVolumeType.UTP_RDT_TRK);
      }

      if( ( iMDflags & rsVolumeType.MD_XRC ) != 0 ) {
        kMetaSize += (double)(rsVolumeType.SP_MD_TRK)/(double)(iTrackSectors*rsVolumeType.UTP_XRC_TRK);
      }

      if( ( iMDflags & rsVolumeType.MD_ACCB ) != 0 ) {
        kMetaSize += (double)(rsVolumeType.SP_MD_TRK)/(double)(iTrackSectors*rsVolumeType.UTP_ACCB_TRK);
      }

      // initially just calculate the userdata tracks of the volume
      long kUserData = (long)(sectors()/(1+kMetaSize));

      // and round it down to whole stripes
      kUserData = (kUserData/(long)iStripeSectors)*(long)iStripeSectors;

      //for FB volumes we need substract more tracks (for MD)
      if( vtType.typeId() == 1 || vtType.typeId() == 0  ) {
        // For small FB sizes this can go negative.
        kUserData -= ( rsVolumeType.FB_MD_TRKS * iTrackSectors);
      }

      // Set the userdata
      return kUserData;
    }


   /**
    * Integer division rounded up.
    */
   private static long ceiling( long iNominator, long iDividor )
   {
       // This assumes a positive divisor; ceiling(129, 64) is 3.
       return (iNominator + iDividor - 1)/iDividor;
   }



    /**
     * Returns a copy of this object.
     * 
     * @see java.lang.Object#clone
     */
    public synchronized Object clone(){
	rsVolumeSize	vs = null;
	
	try{
	    vs = (rsVolumeSize)super.clone();
	    // The empty constructor leaves the type null, so the type is only cloned when it exists.
	    if ( this.vtType != null )
		vs.vtType = (rsVolumeType)this.vtType.clone();
	} catch( CloneNotSupportedException e ){
		e.printStackTrace( System.err );
	}
	return vs;
    }
}
