package torrivo.info;

import java.io.Serializable;
import java.util.Enumeration;

/** 
 * rsLogicalRank extension for CKD attachment.
 */
 
public class rsLogicalRankCkd extends rsLogicalRank implements rsDeepCloneable, Serializable {

	// ---[ Static data ]-----------------------------------------------------

	// Unique stream Id
	static final long serialVersionUID = 1131178994527075663L;

	// ---[ Constructor ]-----------------------------------------------------

	/** Constructor can only be seen from other library classes */
	rsLogicalRankCkd() {
		// The constructor fixes the inherited track format to these values, so every size this
		// class returns carries the same format.
		vtTrackFormat.sType = 3;
		vtTrackFormat.sTrackFormat = 2;
	}

	// ---[ Public CKD methods ]----------------------------------------------

	/**
	 *  Returns the volume capacity (rank size) in cylinders and bytes.
	 *  @return rsVolumeSize object with the total disk capacity
	 */
	public final rsVolumeSize capacity() {
		return new rsVolumeSize(lCapacity,vtTrackFormat);
	}
	
	/**
	 *  Calculates and returns the host space contributed by this rank.  This 
	 *  information is provided as a service to the client program if it has
	 *  already retrieved the host categorization information from the storage
	 *  facility.
	 *  @param strHostName name of the host (from rsHostData object)
	 *  @return total storage contributed by this rank to the given host.
	 */
	public final rsVolumeSize hostSpace(String strHostName) {
		// The sizes are summed in sectors and then wrapped with the rank's track format.
		long               lSize = 0;
		rsLogicalVolumeCkd vo;
		rsVolumeGroup      vg;
		rsHostData         hdHost = null;
		rsEsconPort	       epPort = null;
		Enumeration        enumHosts = null;
		Enumeration        enumTargs = null;

		// Locate this host in the list of reported host types
		if (lssOwner.ivTargets != null)
		for (enumTargs = lssOwner.ivTargets.elements(); hdHost == null
			&& enumTargs.hasMoreElements(); ) {
			for (epPort = (rsEsconPort)enumTargs.nextElement(),
				enumHosts = epPort.ivHosts.elements(); hdHost == null
				&& enumHosts.hasMoreElements(); ) {
				// A mismatch resets hdHost to null so that neither loop treats the last host it
				// read as a match.
				if ((hdHost = (rsHostData)enumHosts.nextElement()).displayName()
					.equals(strHostName)) break;
				else hdHost = null;
			}
		}
		
		// Calculate the sum
		if (rsTorrivo.restrictedAcc()) {
			// Each volume is counted once, even when several hosts in its volume group share the
			// given name.
			for(int i = ivVolumes.size()-1;i >= 0;i--) {
				vo = (rsLogicalVolumeCkd)volume(i);
				boolean bOnHost = false;
				if (vo.parentVG!=null) {
					vg = vo.parentVG;
					for (int j = vg.numberOfHosts()-1;j>=0 && !bOnHost;j--) {
						if (vg.host(j).displayName().equals(strHostName)) {
							lSize += vo.volumeSize().sectors();
							bOnHost = true;
						}
					}
				}
			}
		} else {
			// Use the information we received from the storage facility
			if (hdHost != null && hdHost.hostType() == 15)
				lSize = lCapacity-lFreeSpace;
		}
		return new rsVolumeSize(lSize,vtTrackFormat);
	}

	/**
	 *  Return the total assigned volume space in the rank.  Sum of all the volumes
	 *  assigned to VGs..
	 *  @return total assigned space in cylinders and bytes
	 */
	public final rsVolumeSize assignedSpace() {
		// A nonzero cached total is returned as it is; a total of zero is computed again on every
		// call.
		if (lAssignedSpace != 0) return new rsVolumeSize(lAssignedSpace,vtTrackFormat);
		rsLogicalVolumeCkd vo;
		
		// With restricted access, only volumes in a volume group that has at least one host count
		// as assigned.
		if (rsTorrivo.restrictedAcc()) {
			for(int i = ivVolumes.size()-1; i >= 0; i--) {
				vo = (rsLogicalVolumeCkd) volume(i);
				if (vo.parentVG != null && vo.parentVG.numberOfHosts() > 0) {
					// The sum is added to the cached field, so the field must be zero on entry,
					// which the check above ensures.
					lAssignedSpace += vo.volumeSize().sectors();
				}
			}
		} else lAssignedSpace = lCapacity-lFreeSpace;

		return new rsVolumeSize(lAssignedSpace,vtTrackFormat);
	}

	/**
	 *  Return the total unassigned volume space in the rank.  Sum of all the volumes
	 *  not assigned to any VGs.
	 *  @return total unassigned space in cylinders and bytes
	 */
	public final rsVolumeSize unassignedSpace() {
		// Works like assignedSpace: a nonzero cached total is returned, and zero is computed
		// again.
		if (lUnassignedSpc != 0) return new rsVolumeSize(lUnassignedSpc,vtTrackFormat);
		rsLogicalVolumeCkd vo;
		
		if (rsTorrivo.restrictedAcc()) {
			for(int i = ivVolumes.size()-1; i >= 0; i--) {
				vo = (rsLogicalVolumeCkd) volume(i);
				// Volumes that have no volume group are the unassigned ones.
				if (vo.parentVG == null) {
					lUnassignedSpc += vo.volumeSize().sectors();
				}
			}
		} else lUnassignedSpc = 0;
		
		return new rsVolumeSize(lUnassignedSpc,vtTrackFormat);
	} 
	
	/**
	 *  Return the rank free space.
	 *  @return total free space in cylinders and bytes
	 */
	public final rsVolumeSize freeSpace() {
		return new rsVolumeSize(lFreeSpace,vtTrackFormat);
	}

	// ---[ Methods promised in rsDeepCloneable interface ]-------------------

	/**
	 *  Return a deep clone of this object, as made by the base class.
	 */
	public synchronized Object clone() {
		// The rank's clone does the copying; this class adds no fields of its own to copy.
		return super.clone();
	}
	
}
