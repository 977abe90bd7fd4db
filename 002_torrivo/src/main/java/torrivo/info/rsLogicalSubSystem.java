package torrivo.info;

import java.io.Serializable;

/** 
 * Represents a logical storage facility subsystem (LSS).  Logical subsystems
 * on the storage server are defined as the Small Computer
 * Systems Interface (SCSI) or Count Key Data (CKD) subsystem address spaces.
 * Attachment of a logical subsystem is defined as the pairing of a logical
 * subsystem and a physical adapter, thus creating a virtual interface between 
 * physical storage devices and the processor complex of the host computer(s).  
 */
public class rsLogicalSubSystem implements rsDeepCloneable, Serializable {

	// ---[ Data declaration ]------------------------------------------------

	int             iAddrLSS = 0;		// Logical offset address
	/**
	 * This is a reference to the parent adapter and is dropped in clone.
	 */
	rsSsaAdapter    ssaaObject = null;	// SSAA instance
	rsInfoVector    ivLogicalRanks = null;
	rsInfoVector    ivFavCacheExtents = null;
	rsInfoVector    ivVolumes = null;
	/**
	 * This stays null until targets are set, so the accessors check for null.
	 */
	rsInfoVector    ivTargets = null;
	public String   strLssName = "";
    public long     lSetCount = 0;
	Object          objUser = null;		// User data

	public short    sAffinity = 0;

	// Unique stream Id
	static final long serialVersionUID = -1932226915988326609L;

	// ---[ Construction / Initialization ]-----------------------------------

	/** Constructor can only be seen from other library classes */
	rsLogicalSubSystem() {
		// The two numbers passed to each vector are not explained here; a vector's contents belong
		// to this subsystem.
		ivFavCacheExtents = new rsInfoVector(5,2);
		ivLogicalRanks = new rsInfoVector(2,2);
		ivVolumes = new rsInfoVector(20,59);
		ivTargets = null;
		strLssName = "";
		lSetCount = 0;
        objUser = null;
		sAffinity = 0;
	}


	// ---[ Public properties ]-----------------------------------------------

	/**
	 *  Return the logical address of this LSS.
	 *  @return logical address of the LSS
	 */
	public final int logicalAddress() {
		return iAddrLSS;
	}

	/**
	 *  Return the rsSsaAdapter instance to which this LSS is attached.
	 *  @return rsSsaAdapter object to which this LSS is attached.
	 */
	public final rsSsaAdapter ssaAdapter() {
		return ssaaObject;
	}

	/**
	 *  Returns the number of logical ranks belonging to LSS
	 */
	 public int numberOfLogicalRanks() {
	 	return ivLogicalRanks.size();
	 }

	/**
	 *  Returns the logical rank. 
	 *  @param iRankIdx logical rank index
	 *  @return rsLogicalRank object
	 *  @exception java.lang.ArrayIndexOutOfBoundsException if an invalid
	 *  index is requested.
	 */
	public final rsLogicalRank logicalRank(int iRankIdx)  throws 
		java.lang.ArrayIndexOutOfBoundsException
	{
		return (rsLogicalRank)ivLogicalRanks.elementAt(iRankIdx);
	}

	/**
	 *  Returns the number of cache extents belonging to LSS
	 */
	 public int numberOfExtents() {
	 	return ivFavCacheExtents.size();
	 }

	/**
	 *  Returns the rsFavCacheExtent cache extent defined for this LSS.
	 *  @param iExtentIdx cache extent index
	 *  @return rsFavCacheExtent object
	 *  @exception java.lang.ArrayIndexOutOfBoundsException if an invalid
	 *  index is requested.
	 */
	public final rsFavCacheExtent extent(int iExtentIdx)  throws 
		java.lang.ArrayIndexOutOfBoundsException
	{
		return (rsFavCacheExtent)ivFavCacheExtents.elementAt(iExtentIdx);
	}

	/** Returns the number of logical volumes belonging to LSS */
	public int numberOfVolumes() {
		return ivVolumes.size();
	}

	/**
	 *  Returns the logical volume.
	 *  @param iVolIdx logical volume index
	 *  @return rsLogicalVolume object
	 *  @exception java.lang.ArrayIndexOutOfBoundsException if an invalid
	 *  index is requested.
	 */
	public final rsLogicalVolume volume(int iVolIdx)  throws  
		java.lang.ArrayIndexOutOfBoundsException 
	{
		return (rsLogicalVolume)ivVolumes.elementAt(iVolIdx);
	}

	/** Returns the number of Host ports belonging to LSS */
	public int numberOfTargets() {
		// A subsystem with no targets reports zero rather than failing.
		return (ivTargets == null) ? 0 : ivTargets.size();
	}

	/**
	 *  Returns the target Id.
	 *  @param iTargIdx target port index
	 *  @return rsScsiId object, or null if no targets are set
	 *  @exception java.lang.ArrayIndexOutOfBoundsException if an invalid
	 *  index is requested.
	 */
	public final rsScsiId target(int iTargIdx)  throws  
		java.lang.ArrayIndexOutOfBoundsException 
	{
		// Returns null when no targets are set, whatever the index; otherwise a bad index throws.
		return (ivTargets == null) ? null :
			(rsScsiId)ivTargets.elementAt(iTargIdx);
	}

	// ---[ Generic user data methods ]----------------------------------------

	/** Return the current user data object */
	public Object getUserData() {
		return objUser;
	}

	/** Set the new user data object.  Previous object is overwritten. */
	public synchronized void setUserData(Object newObj) {
		objUser = newObj;
	}

	// ---[ Methods promised in rsDeepCloneable interface ]-------------------

	/**
	 *  Return a clone of this object.  The data vectors are cloned, the
	 *  adapter and target references are nulled.
	 */
	public synchronized Object clone() {
		rsLogicalSubSystem lssObj = null;
		try {
			// Clone base class
			lssObj = (rsLogicalSubSystem)super.clone();
			
			// Drop references and clone the data vectors
			lssObj.ssaaObject = null;
			lssObj.ivTargets = null;
			// The clone gets its own vectors, so adding or removing items in one subsystem does
			// not change the other.
			lssObj.ivLogicalRanks = (rsInfoVector)ivLogicalRanks.clone();
			lssObj.ivVolumes = (rsInfoVector)ivVolumes.clone();
			lssObj.ivFavCacheExtents = (rsInfoVector)ivFavCacheExtents.clone();
		} catch (CloneNotSupportedException cne) { cne.printStackTrace(System.err); }
		return lssObj;
	}
	
} // End of class
