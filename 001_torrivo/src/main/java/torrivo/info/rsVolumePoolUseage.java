package torrivo.info;

/**
 * An amount of volume space in a pool of free space: a free extent of a rank, or a volume to be
 * made from one. It keeps the object it was taken from (the rank) as its reference and the two
 * categories of the pool it belongs to (the array type and the volume type).
 */
public class rsVolumePoolUseage extends rsVolumeSize {

    static final long serialVersionUID = 1L;

    /**
     * Both categories stay -1 until set.
     */
    private short sCategory1 = -1;
    private short sCategory2 = -1;
    private Object oReference = null;

    /** An amount of lSectors sectors of the volume type vt. */
    public rsVolumePoolUseage(long lSectors, rsVolumeType vt) {
	super(lSectors, vt);
    }

    /** A CKD volume of lCylinders cylinders of the given track format and type. */
    public rsVolumePoolUseage(long lCylinders, short sTrackFormat, short sType) {
	super(lCylinders, sTrackFormat, sType);
    }

    public final short category1() { return sCategory1; }
    public final short category2() { return sCategory2; }
    public final Object reference() { return oReference; }

    public void setCategory1(short s) { sCategory1 = s; }
    public void setCategory2(short s) { sCategory2 = s; }
    public void setReference(Object o) { oReference = o; }

    /** Adds lSectors sectors (a negative value takes them away). */
    public void increaseAmountBy(long lSectors) {
	// lSectors is the inherited amount, so this changes the size the base class reports.
	this.lSectors += lSectors;
    }

    /**
     * The user data space that lSectors physical sectors of the type vt hold on the rank: the
     * metadata and the stripe rounding of the rank's disk group are taken off.
     */
    public static rsVolumeSize getUserdataSpace(long lSectors, rsVolumeType vt, rsLogicalRank rank) {
	// With no rank, or a disk group that is not an rsDiskArray, the width passed on is 0; with no
	// rank the group also does not count as double wide.
	rsDiskGroup dg = (rank == null) ? null : rank.diskGroup();
	short sWidth = (dg instanceof rsDiskArray) ? ((rsDiskArray) dg).width() : 0;
	boolean bDW = (dg != null) && dg.isDoubleWide();
	long lUser = new rsVolumeSize(lSectors, vt).userdataSectors(sWidth, bDW);
	// Clamped to 0 when the metadata and rounding take more than lSectors holds, so the size is
	// never negative.
	return new rsVolumeSize(Math.max(0L, lUser), vt);
    }

    /** The physical space that a volume of lSectors user sectors of the type vt takes on the rank. */
    public static rsVolumeSize getPhysicalSpace(long lSectors, rsVolumeType vt, rsLogicalRank rank) {
	// The conversion is rsPseudoVolume's; the result keeps the volume type vt.
	return new rsVolumeSize(rsPseudoVolume.physicalSectors(rank, new rsVolumeSize(lSectors, vt)), vt);
    }
}
