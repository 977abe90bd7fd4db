package torrivo.info;

/**
 * Class to define a pseudo volume for the purpose of
 * finding an available managed name.
 */

public class rsPseudoVolume extends rsLogicalVolume
{
	short sStorType;
	

	/**
	 * Public constructor.
	 */
	public rsPseudoVolume(rsLogicalRank rlrParent, int iVolId, rsVolumeSize rvsType, boolean boolIsAllocated) {
		super();
		// Fields are set directly, so the size object is used as given and not copied.
		this.lrOwner = rlrParent;
		this.iVolNumber = iVolId;
		this.vsSize = rvsType;
		this.bProtected = boolIsAllocated;
		this.sStorType = 0;
	}


	/**
	 * Public constructor that attempts to determine
	 * the correct volume type and size. 
	 */
	public rsPseudoVolume(rsLogicalRank rlrParent, rsVolumeType rvtType) {
	
		super();

		if (rvtType == null) {
			rvtType = new rsVolumeType();
		}

		// a CKD rank with track format 1 or 2 forces the volume type
		if (rlrParent instanceof rsLogicalRankCkd && (rlrParent.trackFormat() == 1 || rlrParent.trackFormat() == 2)) {
			rvtType = new rsVolumeType((short) 3, rlrParent.trackFormat());
		}

		this.lrOwner = rlrParent;
		// -1 means no volume number has been assigned.
		this.iVolNumber = -1;
		this.bProtected = false;
		// Must run after lrOwner is set and uses the table minimum, not the vendor minimum.
		this.setMinimumSize(rvtType, false);
		this.sStorType = 0;
	}


	/**
	 * Return the storage (volume allocation) type.
	 * @return the defined storage type
	 */
	public short getStorageType() {
		return sStorType;
	}


	/**
	 * Set the parent that may contain this pseudo volume.
	 */
	public synchronized void setOwner(rsLogicalRank rank) {
		lrOwner = rank;
	}


	/**
	 * Set the storage (volume allocation) type.
	 */
	public synchronized void setStorageType(short sType) {
		sStorType = sType;
	}



	/**
	 * Set the minimum size in sectors.
	 * @param rvtType  The volume type.
	 * @param boolUseVendorMin True if the vendor imposed minimum size should be used.
	 */
	public synchronized void setMinimumSize(rsVolumeType rvtType, boolean boolUseVendorMin) {

		// The vendor minimum of 16777216 sectors applies only to type id 1 when requested; all
		// other cases read alMinSizes by type id and track format.
		long lMinSize = 0L;

		if (boolUseVendorMin == true && rvtType.typeId() == 1) {
			lMinSize = 16777216L;
		}
		else {
			lMinSize = rsVolumeType.alMinSizes[rvtType.typeId()][rvtType.trackFormat()];
		}

		// An existing size of the same type id is changed in place, which also changes any caller
		// holding that size object.
		if (vsSize != null && vsSize.type().typeId() == rvtType.typeId()) {
			vsSize.lSectors = lMinSize;
		}
		else {
			this.vsSize = new rsVolumeSize(lMinSize,rvtType);
		}
	}


	/**
	 * Return the physical size in sectors.
	 * @return the total size of this volume including padding.
	 */
	public final long physicalSectors() {
		return physicalSectors(owner(), volumeSize());
	}


	/**
	 * Return the physical size in sectors.
	 * Without a rank the largest size over all strategies is returned.
	 * @param rlrParent The rank to which the new volume would be added.
	 * @param rvsSize   The volume size.
	 * @return the total size of this volume including padding.
	 */
	public static final long physicalSectors(rsLogicalRank rlrParent, rsVolumeSize rvsSize) {

		long lParity = 0L;
		long lPadded = 0L;

		// Without a rank, all six combinations of double-wide (false, true) and parity strategies
		// 0, 1 and 2 are tried, and the largest size is returned.
		if (rlrParent == null) {
			boolean dw_strategies[] = {false, true};
			short parity_strategies[] = {0, 1, 2};
			for (int i=0; i < dw_strategies.length; i++) {
				for (int j=0; j < parity_strategies.length; j++) {
					lParity = rvsSize.physicalSectors(parity_strategies[j], dw_strategies[i]);
					if (lParity > lPadded) {
						lPadded = lParity;
					}
				}
			}
			return lPadded;
		}

		short sRaidLevel = 0;
		// The RAID level stays 0 unless the disk group is an rsDiskArray; it then uses the array
		// width.
		if (rlrParent.diskGroup() != null && rlrParent.diskGroup() instanceof rsDiskArray) {
			sRaidLevel = ((rsDiskArray) rlrParent.diskGroup()).width();
		}

		boolean bIsDW = false;	// assume false for unknown
		// Double-wide is only considered for type ids 0 and 1 and is false when there is no disk
		// group.
		if (rlrParent.diskGroup() != null && (rvsSize.type().typeId() == 1 || rvsSize.type().typeId() == 0)) {
			bIsDW = rlrParent.diskGroup().isDoubleWide();
		}
		lParity = rvsSize.physicalSectors(sRaidLevel, bIsDW);

		return lParity;
	}




	public synchronized Object clone() {

		rsPseudoVolume rsPseudoVol = null;

		rsPseudoVol = (rsPseudoVolume) super.clone();

		return (Object)rsPseudoVol;
	}


}
