package torrivo.panels;

import java.util.Vector;

import torrivo.info.rsHostData;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalRankCkd;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsPseudoVolume;
import torrivo.info.rsScsiBusConfig;
import torrivo.info.rsScsiPort;
import torrivo.info.rsTorrivo;
import torrivo.info.rsStorMap;
import torrivo.info.rsVolumeSize;
import torrivo.info.rsVolumeType;

/***********************************************************************************
*
*    $$rsAddVolCtrl.java
*
*    DESCRIPTION
*       It automates the process of designing a volume creation action set
*    for logical volume groups and encapsulates the actual functionality
*    offered by the controllers of the various volume creation wizard elements.
*
************************************************************************************/
 
public class rsAddVolCtrl {

/* Volume Placement Methods */
/** Sequential placement is used when all volumes are first placed into the first rank,
* then into the second etc. Nevertheless, non-raid ranks are considered just before the raid ranks. */
public static final short vol_place_seq = 0;
/** Spread placement is used when volumes are placed in succession into ranks, avoiding ranks in
* use as much as possible and preferring raid ranks over non-raid ones. */
public static final short vol_place_spread = 1;
/* Invalid placement type, also used as (maximum + 1) condition. */
public static final short vol_place_total = 2;



/* Volume Storage Hierarchy types */
/* Undefined storage type. */
public static final short stortype_undef = 0;
/* All volumes are stored as raid-5 arrays. */
public static final short stortype_raid5 = 1;
/* All volumes are stored as raid-10 arrays. */
public static final short stortype_raid10 = 2;
/* All volumes are stored as non-raid stripes. */
public static final short stortype_nonraid = 3;
/* Invalid type, also used as (maximum + 1) condition. */
public static final short stortype_total = 4;


/**************************************************************************************

	Fields

***************************************************************************************/

/* A link to the extraneous information, such as user configuration rules,
* that will be needed during the volume creation process. */
private rsTorrivo ssInfo;

/* A copy of the <code>Vector</code> of
* <code>rsScsiPort</code> and <code>rsHostData</code> instances that will
* be utilized for volume creation. */
private Vector vecTargets;

/* A copy of the <code>Vector</code> of <code>rsLogicalRank</code>
* instances that will be utilized for volume creation. */
private Vector vecRanks;

/* Vector of created <code>rsPseudoVolume </code> objects. */
private Vector vecVolumes;

/* VOLUME PLACEMENT METHOD (In other words, the ALLOCATION ALGORITHM) */
private short sPlacement;


/* :: Internal use only ::
* An array of <code>rsStorMap</code> objects which
* correspond to the targets (interfaces) */
private Vector vecMaps;
/* An array of <code>rsPseudoVolume</code> objects which
* correspond to the ranks. */
private Vector vecVols;

/* A link to the currently active place volumes layouter object
* that will be internally utilized for volume creation and will be constantly updated
* as the different configuration are added/removed to the controller. */
private rsAddVolLayout vlActive;

/* The live volume type object that will be used for volume creation.*/
private rsVolumeType vtVolType;

/* The aggregated attachment types.*/
private short sAttachType;

private boolean bCkdEnabled;


/**************************************************************************************

	Constructors

***************************************************************************************/
/**	Creates an instance of <code>rsAddVolCtrl</code> using the default
 * storage types and the provided attachement and placement settings. It then links to
 * the provided information for internal use.
 * @param rsTorrivo The TORRIVO configuration object for internal use and relevant settings.
 * @param Vector A <code>Vector</code> of <code>rsScsiPort</code> and <code>rsHostData</code>
 * instances.
 * @param Vector A <code>Vector</code> of <code>rsLogicalRank</code> instances
 * @param short The specified placement method (allocation algorithm).
 	@exception  rsAddVolException  If any of the target or rank objects
	do not meet requirements.
  */
public rsAddVolCtrl( rsTorrivo ssInfo,  Vector targets, Vector ranks, short sPlacement) throws rsAddVolException {
	// A null volume type and zero attachment let checkInterfaces take both from the first
	// interface, or fall back to the default type with attachment 2.
	this( ssInfo, targets, ranks, sPlacement, null, (short)0);
  }

/**	Creates an instance of <code>rsAddVolCtrl</code> using the provided
 volume type and the provided attachement and placement settings. It then links to the
 * provided information for internal use.
 * @param rsTorrivo The TORRIVO configuration object for internal use and relevant settings.
 * @param Vector A <code>Vector</code> of <code>rsScsiPort</code> and <code>rsHostData</code>
 * instances.
 * @param Vector A <code>Vector</code> of <code>rsLogicalRank</code> instances
 * @param short The specified placement method (allocation algorithm).
 * @param rsVolumeType The volume type to be used for all volumes created.
 * @param short The default attachment types.
 	@exception  rsAddVolException  If any of the target or rank objects
	do not meet requirements.
  */
public rsAddVolCtrl( rsTorrivo ssInfo,  Vector targets, Vector ranks, short sPlacement, rsVolumeType vtVolType, short sAttachType) throws rsAddVolException {
	/* Initialize the internal relevant fields */
	this.ssInfo = ssInfo;
	// Stay null until validated, so a failing check leaves empty lists, created in the finally
	// block.
	this.vecTargets = null; this.vecRanks = null;
	this.vecVolumes = new Vector( 64, 256);
	// Any value other than vol_place_spread, including an out-of-range one, falls back to
	// sequential placement.
	this.sPlacement = (sPlacement == vol_place_spread) ? vol_place_spread : vol_place_seq;
	this.sAttachType = sAttachType;
	this.vtVolType = vtVolType;
	/* Create an internal cache for the port/volume set interfaces and logical LUN maps. */
	vecMaps = new Vector( (targets == null) ? 0 : targets.size(), 16);
	vecVols = new Vector( (ranks == null) ? 0 : ranks.size(), 16);
	vlActive = null;
	/* Flag to indicate CKD conversion */
	bCkdEnabled=false;
	// CKD conversion is flagged only when the type string contains both "3390" and "3380".
	if (this.vtVolType!=null && vtVolType.typeString().indexOf("3390")!=-1 && vtVolType.typeString().indexOf("3380")!=-1) bCkdEnabled=true;
	/* Try to initialize the specified and currently selected maps, volume types, etc. */
	try {
		/* Check the validity and consistency of the specified interfaces and,
		 * if they are valid, collect the information that is extracted from them. */
		checkInterfaces( targets);
		// A clone is stored, so later changes to the caller's Vector do not affect the controller.
		if (targets != null && targets.size() != 0) this.vecTargets = (Vector)targets.clone();
		/* Check the validity and consistency of the specified ranks and,
		 * if they are valid, collect the information that is extracted from them. */
		checkRanks( ranks);
		if (ranks != null && ranks.size() != 0) this.vecRanks = (Vector)ranks.clone();
		/* Verify the connections between the specified interfaces and volume sets. */
		if (vecMaps.size() > 0 && (rsStorMap)vecMaps.elementAt( 0) != null) manageConnections( 0, -1, -1);
		}
	/* If initialization fails, make sure to remove the cached information. */
	catch (Exception ePass) {
		// Only cached ranks and pseudo volumes are cleared here; vecMaps is trimmed to vecTargets
		// in the finally block.
		if (vecRanks != null) vecRanks.removeAllElements();
		if (vecVols != null) vecVols.removeAllElements();
		/* Propagate the errors. */
		if (ePass instanceof rsAddVolException) throw (rsAddVolException)ePass;
		// A checked exception other than rsAddVolException is swallowed and construction
		// completes.
		if (ePass instanceof RuntimeException) throw (RuntimeException)ePass;
		}
	finally {
		/* Make sure the lists exist and drop the cached entries without a matching target or rank. */
		if (vecTargets == null) vecTargets = new Vector( 16, 16);
		if (vecRanks == null) vecRanks = new Vector( 16, 16);
		// Keep vecMaps index-aligned with vecTargets: drop cached maps whose targets were never
		// stored, for example after a check failed partway.
		for (int i = vecMaps.size() - 1; i >= vecTargets.size(); --i) vecMaps.removeElementAt( i);
		// Keep vecVols index-aligned with vecRanks in the same way.
		for (int i = vecVols.size() - 1; i >= vecRanks.size(); --i) vecVols.removeElementAt( i);
		}
  }



/**************************************************************************************

	Methods

***************************************************************************************/

/**
* Returns the currently selected volume placement method.
* @return The currently-selected volume placement method.
*/
public short getPlacement() {	return sPlacement; }

/**
* Returns the currently selected volume type that will be used for
* the creation of the logical volumes.
* @return The currently-selected volume type corresponding to the provided selections.
*/
public rsVolumeType getVolumeType() { 	return vtVolType; }

/**
* Returns the currently selected attachemnt type that will be used
* for the creation of the logical volumes.
* @return The currently-selected attachment type corresponding to the provided selections.
*/
public short getAttachmentTypes() { 	return sAttachType; }


/**
* Returns the number of interfaces that are currently considered for
* for the creation of the logical volumes.
* @return The current number of interfaces included in the controller.
*/
public int getNumberOfInterfaces() { 	return vecTargets.size(); }

/**
* Returns the interface object that is currently at the specified
* location in the configuration controller.
* @param index The index of the interface object to be returned.
* @return The interface object at the specified location within the controller.
* @exception ArrayIndexOutOfBoundsException If no interface is currently
* registered at the specified location in the internal array.   
 */
public Object getInterfaceAt( int index) throws ArrayIndexOutOfBoundsException {
	return vecTargets.elementAt( index); 
	}


/**
* Returns the number of ranks that are currently considered for
* the creation of the logical volumes.
* @return The current number of ranks included in the controller.
*/
public int getNumberOfRanks() { 	return vecRanks.size(); } 	

/**
* Returns the <code>rsLogicalRank</code> object that is currently at the specified
* location in the configuration controller.
* @param index The index of the rank to be returned.
* @return The <code>rsLogicalRank</code> at the specified location within the controller.
* @exception ArrayIndexOutOfBoundsException If no rank is currently registered at the
* specified location in the internal array.   
 */
public rsLogicalRank getRankAt( int index) throws ArrayIndexOutOfBoundsException { 	
	return (rsLogicalRank)vecRanks.elementAt( index); 
	}

/**
* Returns the number of volumes that are currently selected to
* be created by the controller.
* @return The current number of volumes included in the controller.
*/
public int getNumberOfVolumes() { 	return vecVolumes.size(); }

/**
* Returns the live <code>rsPseudoVolume</code> object that is currently at
* the specified location in the configuration controller.
* @param index The index of the volume to be returned.
* @return The <code>rsPseudoVolume</code> at the specified location within the controller.
* @exception ArrayIndexOutOfBoundsException If no volume is currently registered at the
* specified location in the internal array.   
 */
public rsLogicalVolume getVolumeAt( int index) throws ArrayIndexOutOfBoundsException { 	
	return (rsLogicalVolume)vecVolumes.elementAt( index); 
	}

/**
* Returns the currently added volumes in the controller.
* @return A vector of the current <code>rsPseudoVolume</code> objects.   
 */
public Vector getVolumes() { 	return vecVolumes; }

 

/**
* Adds a new interface object to the END of the internal interface array.
* @param Object To-be-added interface object.
* @exception rsAddVolException If the specified interface is invalid or
* inconsistent with respect to the internal configuration at the time. The supplied
* interface will not be added to the internal configuration.
 */
public synchronized void addInterface( Object toadd) throws rsAddVolException {
	/* Convert the single interface to a vector for full processing. */
	Vector tocheck = new Vector( 1);
	tocheck.addElement( toadd);
	try { addInterfaces( tocheck); }
	finally { tocheck = null; }
	}


/**
* Adds a new list of interface objects to the END of the internal interface array.
* @param Vector To-be-added interface objects.
* @exception rsAddVolException If any of the interface objects to be ADDED are
* invalid or inconsistent with respect to the internal configuration at the time.
* The internal configuration will remain the same, if any exception above is thrown.
 */
public synchronized void addInterfaces( Vector toadd) throws rsAddVolException  {
	/* The disconnection flag and the cached current layout. */
	boolean bDisconnect = false;
	// Holds the previous layout so a failed relayout can be undone by restoring it.
	rsAddVolLayout vlPass = null;
	/* Attempt to modify the configuration. */
	try {
		/* That will throw an exception, if any. */
		checkInterfaces( toadd);
		/* Attempt to connect each rank to the new interfaces, if necessary. */
		if ( vecRanks != null && vecRanks.size() > 0) {
			// New interfaces are not yet in vecTargets, but checkInterfaces already appended their
			// maps to vecMaps, so index vecTargets.size() + i is the map of the i-th new
			// interface.
			for (int i = 0; i < toadd.size(); ++i) manageConnections( 0, vecTargets.size() + i, -1);
			}
		/* If the other steps were all completed, modify the interfaces. */
		vecTargets.ensureCapacity( vecTargets.size() + toadd.size());
		for (int i = 0; i < toadd.size(); ++i) vecTargets.addElement( toadd.elementAt( i));
		bDisconnect = true;
		/* If volumes are selected, reconstruct the layout. */
		vlPass = vlActive;
		// The layout is built from vecTargets, so it must be rebuilt only after the new interfaces
		// are appended.
		if (vecVolumes != null && vecVolumes.size() > 0) layoutVolumes();
		}
	catch (Exception ePass) {
		/* If the interfaces were added, remove them again. */
		if (bDisconnect) {
			vlActive = vlPass; vlPass = null;
			// Remove exactly the toadd.size() entries appended at the tail; j walks down from the
			// end.
			for (int i = toadd.size(), j = vecTargets.size(); i > 0; --i) vecTargets.removeElementAt( --j);
			}
		/* Remove the cached storage maps */
		for (int i = vecMaps.size() - 1; i >= vecTargets.size(); --i) vecMaps.removeElementAt( i);
		/* Propagate the errors. */
		if (ePass instanceof rsAddVolException) {
			/* Correct the error code and the failure index. */
			((rsAddVolException)ePass).sErrorCode = rsAddVolException.err_add_interface;
			// Once the targets are added, the failure index is made relative to the first new
			// interface. bDisconnect is set only after manageConnections has run, so this adjusts
			// only an index reported by layoutVolumes.
			if (bDisconnect) ((rsAddVolException)ePass).iFailed -= vecTargets.size();
			throw (rsAddVolException)ePass;
		}
		if (ePass instanceof RuntimeException) throw (RuntimeException)ePass;
		}
	finally { vlPass = null; }
	}

/**
* Removes the specified interface object from the internal interface array.
* @param Object The interface object to be removed, if exists.
 */
public synchronized void removeInterface( Object toremove) {
	// vecMaps is parallel to vecTargets, so the map at the same index is removed; the layout is
	// dropped and rebuilt on demand.
	int index = vecTargets.indexOf( toremove);
	/* If the specified object is in the list, remove it.  Please note
	 * that if the interface is removed, all mapping info to the interface
	 * is no longer valid and must be cleared. */
	if (index != -1) { 
		vecTargets.removeElementAt( index);
		vecMaps.removeElementAt( index);
		vlActive = null;
		}
	}

/**
* Removes all interface objects from the internal interface array.
 */
public synchronized void removeAllInterfaces() { 
	// The maps go with the targets to keep both lists aligned.
	vecTargets.removeAllElements();
	vecMaps.removeAllElements();
	vlActive = null;
	}


/**
* Adds a new rank object to the END of the internal rank array.
* @param rsLogicalRank To-be-added rank object.
* @exception rsAddVolException If the specified rank is invalid or
* inconsistent with respect to the internal configuration at the time. The supplied
* rank will not be added to the internal configuration.
 */
public synchronized void addRank( rsLogicalRank toadd) throws rsAddVolException {
	/* Convert the single rank to a vector for full processing. */
	Vector tocheck = new Vector( 1);
	tocheck.addElement( toadd);
	try { addRanks( tocheck); }
	finally { tocheck = null; }
	}

/**
* Adds a new list of rank objects to the END of the internal rank array.
* @param Vector of <code>rsLogicalRank</code> objects to be added.
* @exception rsAddVolException If any of the rank objects to be ADDED are
* invalid or inconsistent with respect to the internal configuration at the time.
* The internal configuration will remain the same, if any exception above is thrown.
 */
public  synchronized void addRanks( Vector toadd) throws rsAddVolException  {
	/* The disconnection flag and the cached current layout. */
	boolean bDisconnect = false;
	rsAddVolLayout vlPass = null;
	/* Attempt to modify the configuration. */
	try {
		/* That will throw an exception, if any. */
		checkRanks( toadd);
		/* Attempt to connect each new rank to the interfaces, if necessary. */
		if ( vecTargets != null && vecTargets.size() > 0) {
			// Same rule as for interfaces: checkRanks appended the new pseudo volumes to vecVols,
			// so vecRanks.size() + i is the i-th new rank.
			for (int i = 0; i < toadd.size(); ++i) manageConnections( 0, -1, vecRanks.size() + i);
			}
		/* If the other steps were all completed, modify the ranks. */
		vecRanks.ensureCapacity( vecRanks.size() + toadd.size());
		for (int i = 0; i < toadd.size(); ++i) vecRanks.addElement( toadd.elementAt( i));
		bDisconnect = true;
		/* If volumes are selected, reconstruct the layout. */
		vlPass = vlActive;
		if (vecVolumes != null && vecVolumes.size() > 0) layoutVolumes();
		}
	catch (Exception ePass) {
		/* If the ranks were added, remove them again. */
		if (bDisconnect) {
			vlActive = vlPass; vlPass = null;
			// Remove exactly the toadd.size() ranks appended at the tail.
			for (int i = toadd.size(), j = vecRanks.size(); i > 0; --i) vecRanks.removeElementAt( --j);
			}
		/* Disconnect and remove the temporary pseudo volumes */
		for (int i = vecVols.size() - 1; i >= vecRanks.size(); --i) {
			for (int m = vecMaps.size() - 1; m >= 0; --m) {
				if (vecMaps.elementAt( m) != null)
					((rsStorMap)vecMaps.elementAt( m)).removeVolume( (rsPseudoVolume)vecVols.elementAt( i));
				}
			vecVols.removeElementAt( i);
			}
		/* Propagate the errors. */
		if (ePass instanceof rsAddVolException) {
			/* Correct the error code and the failure index. */
			((rsAddVolException)ePass).sErrorCode = rsAddVolException.err_add_rank;
			// Same adjustment as in addInterfaces, relative to the first new rank.
			if (bDisconnect) ((rsAddVolException)ePass).iFailed -= vecRanks.size();
			throw (rsAddVolException)ePass;
			}
		if (ePass instanceof RuntimeException) throw (RuntimeException)ePass;
		}
	finally { vlPass = null; }
	}

/**
* Removes the specified rank from the internal rank array.
* If volumes are selected, the layout is reconstructed.
* @param rsLogicalRank The rank object to be removed, if exists.
* @exception rsAddVolException If the volumes cannot be laid out without the rank.
* The internal configuration will remain the same, if any exception above is thrown.
 */
public synchronized void removeRank( rsLogicalRank rank) throws rsAddVolException {
	// Stays null when the rank is absent, and the method then does nothing.
	rsPseudoVolume pvCache = null;
	/* Check if the specified rank exists and locate its index. */
	int index = vecRanks.indexOf( rank);
	if (index != -1) {
		/* Temporarily store the volume of the rank to be removed. */
		pvCache = (rsPseudoVolume)vecVols.elementAt( index);
		vecRanks.removeElementAt( index); vecVols.removeElementAt( index);
		/* Backup the volume layout */
		rsAddVolLayout vlPass = vlActive;
		try {
			/* If volumes are selected, reconstruct the layout. */
			if (vecVolumes != null && vecVolumes.size() > 0) layoutVolumes();
			}
		catch (Exception ePass) {
			/* Restore the old layout and forget about the object being removed. */
			vlActive = vlPass; vlPass = null;
			// Reinsert at the same index to restore the alignment between vecRanks and vecVols.
			vecRanks.insertElementAt( rank, index);
			vecVols.insertElementAt( pvCache, index);
			pvCache = null;
			/* Propagate the errors. */
			if (ePass instanceof rsAddVolException) {
				/* Correct the error code. */
				((rsAddVolException)ePass).sErrorCode = rsAddVolException.err_remove_rank;
				throw (rsAddVolException)ePass;
				}
			if (ePass instanceof RuntimeException) throw (RuntimeException)ePass;
			}
		finally { vlPass = null; }
		/* Disconnect the volume of the removed rank from the storage maps. */
		if (vecTargets != null && vecTargets.size() > 0) { 
			// Disconnection happens only after the relayout succeeded, so a failed removal leaves
			// every connection intact.
			for (int i = vecMaps.size() - 1; i >= 0; --i) {
				if (vecMaps.elementAt( i) != null)
					((rsStorMap)vecMaps.elementAt( i)).removeVolume( pvCache);
				}
			}
		}
	pvCache = null;
	}

/**
* Removes all ranks from the internal rank array.
* It also deletes the layout.
* @exception rsAddVolException If volumes are currently selected. The state of the
* controller will then remain the same.
 */
public  synchronized void removeAllRanks() throws rsAddVolException  { 

	/* If volumes are selected for allocation, the ranks cannot be removed. */
	if ( vecVolumes != null && vecVolumes.size() > 0) {
		// Ranks cannot all be removed while volumes are selected, since the layout would have
		// nowhere to place them.
		throw new rsAddVolException( rsAddVolException.err_remove_rank, rsAddVolException.rsn_no_space,
			"All logical ranks cannot be removed, since there are currently "+vecVolumes.size()+
			" volumes selected "+
			"for allocation.", 0);
		}

	/* If nothing stops the method, continue. */
	vecRanks.removeAllElements();
	vecVols.removeAllElements();
	vlActive = null;
	/* If there are available interfaces remove all connections. */
	if ( vecTargets != null && vecTargets.size() > 0) {
		// clear(false) empties each map; the maps themselves stay, still aligned with vecTargets.
		for (int i= vecMaps.size() - 1; i >= 0; --i) 
			if (vecMaps.elementAt( i) != null) ((rsStorMap)vecMaps.elementAt( i)).clear( false);
		}
	}

/**
* Adds a volume with the specified size to the allocation layout.
* @param sToApply The storage type
* @param vsMin The volume size
* @param bProtected The protected flag.
* @exception rsAddVolException If the volume cannot be placed, a descriptive exception will be thrown.
 */
public synchronized void addVolume( short sToApply, rsVolumeSize vsMin, boolean bProtected) throws rsAddVolException  {
	addVolumes( sToApply, vsMin, bProtected, 1);
	}


/**
* Adds a number of volumes to the allocation layout.
* The volumes that were placed before a failure are kept.
* @param sToApply The storage type
* @param vsMin The volume size
* @param bProtected The protected flag.
* @param iNumber The number of volumes to create with the specified properties
* @exception rsAddVolException If any of the volumes cannot be placed, a descriptive exception will be thrown.
 */
public synchronized void addVolumes( short sToApply, rsVolumeSize vsMin, boolean bProtected, int iNumber) throws rsAddVolException  {
	/* Attempt to place the volume on the volume layout placement. */
	Vector toAdd = null; int iAddSuccess = 0;
	// Built lazily; a null layout means a configuration change invalidated the previous one.
	if (vlActive == null) layoutVolumes();
	/* Create a Vector of the volumes to be created. */
	toAdd = new Vector( iNumber);
	for (int i = iNumber; i > 0; --i) {
		// The owner rank stays null until the layout places the volume; -1 is passed as the second
		// argument.
		rsPseudoVolume pvAdd = new rsPseudoVolume( null, -1, vsMin, bProtected);
		pvAdd.setStorageType( sToApply);
		toAdd.addElement( pvAdd);
		}
	try {
		try { vlActive.addVolumes( toAdd); iAddSuccess = iNumber; }
		catch (rsAddVolException ePass) {
			// iFailed is taken as the count of volumes placed before the failing one, so those
			// first iAddSuccess volumes are kept by the finally block.
			iAddSuccess = ePass.iProcessed = ePass.iFailed;
			throw ePass;
			}
		}
	finally {
		/* Keep the successfully placed volumes in the internal list. */
		vecVolumes.ensureCapacity( vecVolumes.size() + iAddSuccess);
		for (int i = 0; i < iAddSuccess; ++i) vecVolumes.addElement( toAdd.elementAt( i));
		}
	}



/**
* Adds the existing volumes to the volume layout.
* The volumes that were placed before a failure are kept.
* @param toAdd The <code>rsPseudoVolume</code> objects to be added.
* @exception rsAddVolException If any of the volumes cannot be placed, a descriptive exception will be thrown.
 */
public synchronized void addVolumes( Vector toAdd) throws rsAddVolException  {
	/* Attempt to place the volume on the volume layout placement. */
	int iAddSuccess = 0;
	if (vlActive == null) layoutVolumes();
	/* Wipe the owner ranks of the volumes to be added. */
	for (int i = 0; i < toAdd.size(); ++i) ((rsPseudoVolume)toAdd.elementAt( i)).setOwner( null);
	try {
		try { vlActive.addVolumes( toAdd); iAddSuccess = toAdd.size(); }
		catch (rsAddVolException ePass) {
			// As in the other addVolumes, iFailed counts the volumes placed before the failure,
			// and that many are kept.
			iAddSuccess = ePass.iProcessed = ePass.iFailed;
			throw ePass;
			}
		}
	finally {
		/* Keep the successfully placed volumes in the internal list. */
		vecVolumes.ensureCapacity( vecVolumes.size() + iAddSuccess);
		for (int i = 0; i < iAddSuccess; ++i) vecVolumes.addElement( toAdd.elementAt( i));
		}
	}

/**
* Removes a volume from the volume layout.
* @param iLocation The index of the volume to be removed
* @see #removeVolumesAt
* @exception rsAddVolException If the remaining volumes cannot be laid out again.
* The internal configuration will then remain the same.
* @exception ArrayIndexOutOfBoundsException If the provided location does not hold a volume object.
 */

public synchronized void removeVolumeAt( int iLocation) throws rsAddVolException, ArrayIndexOutOfBoundsException {
	/* Attempt to remove the specified volume. */
	int iVContainer[] = new int[1]; iVContainer[0] = iLocation;
	// A one-element array reuses the bulk removal path.
	try { removeVolumesAt( iVContainer); }
	finally {
		if (iVContainer != null)
			iVContainer = null;
		}
	}

/**
* Removes an array of volumes from the volume layout.
* The remaining volumes are laid out again.
* @param iLocations The indices of the volumes to be removed
* @exception rsAddVolException If the remaining volumes cannot be laid out again.
* The internal configuration will then remain the same.
* @exception ArrayIndexOutOfBoundsException If a provided location does not hold a volume object.
 */
public  synchronized void removeVolumesAt( int[] iLocations) throws rsAddVolException, ArrayIndexOutOfBoundsException  {
	/* Remove the volumes and go through the relayout process. */
	Vector vecBackup = null; boolean bRollback = false;
	rsAddVolLayout vlPass = null;
	if (iLocations != null && iLocations.length > 0) {
		/* Clone the internal volume list and remove the specified volume objects. */
		vecBackup = (Vector)vecVolumes.clone();
		for (int i = 0; i < iLocations.length; ++i) {
			// Removal goes by object from the backup, so indices stay valid while vecVolumes
			// shrinks; a repeated index removes nothing extra. An index out of range throws
			// ArrayIndexOutOfBoundsException before any state changes.
			vecVolumes.removeElement( vecBackup.elementAt( iLocations[i]));
			}
		/* Backup the owners of the remaining volumes and detach them for the relayout. */
		rsLogicalRank vOwners[] = new rsLogicalRank[ vecVolumes.size()];
		for (int i = 0; i < vecVolumes.size(); ++i) {
			rsPseudoVolume pvPass = (rsPseudoVolume)vecVolumes.elementAt( i);
			// Owners are saved in the order of the remaining volumes so rollback can restore each
			// one by index.
			vOwners[i] = pvPass.owner();
			pvPass.setOwner( null);
			pvPass = null;
			}
		/* Backup the current volume layout. */
		vlPass = vlActive;
		try {
			try { if (vecVolumes != null)
				layoutVolumes();
				}
			catch (rsAddVolException ePass) {
				bRollback = true;
				/* Propagate the exception with the index of the failing volume in the original list. */
				ePass.sErrorCode = rsAddVolException.err_remove_volume;
				// The layout reports the failing index within the reduced list; this converts it
				// to the index in the original list.
				ePass.iFailed = vecBackup.indexOf( vecVolumes.elementAt( ePass.iFailed));
				throw ePass;
				}
			catch (Exception ePass) {
				bRollback = true;
				if (ePass instanceof RuntimeException) throw (RuntimeException)ePass;
				// A checked exception other than rsAddVolException is printed and not rethrown,
				// but the state is still rolled back.
				ePass.printStackTrace();
				}
			}
		finally {
			if (bRollback) {
				/* Restore the old layout, the owners and the original volume list. */
				vlActive = vlPass;
				for (int i = 0; i < vecVolumes.size(); ++i) {
					((rsPseudoVolume)vecVolumes.elementAt( i)).setOwner( vOwners[i]);
					}
				// The backup list replaces the reduced one, which restores the removed volumes
				// too.
				vecVolumes = vecBackup;
				}
			vlPass = null;
			vecBackup = null;
			vOwners = null;
			}
		}
	}

/**
* Uninitializes the controller for the creation of any volumes.
 */
public synchronized void removeAllVolumes() {
	// The layout depends on the volume list, so it is invalidated and rebuilt on the next query.
	vecVolumes.removeAllElements();
	vlActive = null;
	}

/**
* Returns the size of the total remaining free space on the currently selected ranks.
* This accounting is done over all storage types.
* @return The total remaining user data storage space on the free ranks.
*/
public synchronized rsVolumeSize getFreeSpace() {
	long lRemaining = 0;
	/* Make use of the currently allocated layout. */
	if (vlActive == null) relayoutVolumes();
	// Free sectors are summed over every storage type index from 0 up to stortype_total - 1.
	for (short i = 0; i < stortype_total; ++i) lRemaining += vlActive.getFreeSectors( i);
	return new rsVolumeSize( lRemaining, vtVolType);
	}

/**
* Returns the size of the total remaining free space on the currently selected ranks.
* This accounting is done per specified storage type.
* @param sToApply The storage type
* @return The total remaining user data storage space on the free ranks.
*/
public synchronized rsVolumeSize getFreeSpace( short sToApply) { 
	/* Make use of the currently allocated layout. */
	if (vlActive == null) relayoutVolumes();
	return new rsVolumeSize( vlActive.getFreeSectors( sToApply), vtVolType);
	}

/**
* Returns the size of the largest remaining user space partition on the currently selected ranks.
* This accounting is done over all storage types.
* @return The size of the largest storage space on the free ranks.
*/
public synchronized rsVolumeSize getMaxVolSize() {
	long lRemaining = 0;
	/* Make use of the currently allocated layout. */
	if (vlActive == null) relayoutVolumes();
	for (short i = 0; i < stortype_total; ++i) {
		// The result is the largest single value over the storage types, not their sum.
		long lPass = vlActive.getMaxSectors( i);
		if (lRemaining < lPass) lRemaining = lPass;
		}
	return new rsVolumeSize( lRemaining, vtVolType);
	}


/**
* Returns the size of the largest remaining user space partition on the currently selected ranks.
* This accounting is done per specified storage type.
* @param sToApply The storage type
* @return The size of the largest storage space on the free ranks.
*/
public synchronized rsVolumeSize getMaxVolSize( short sToApply) { 
	/* Make use of the currently allocated layout. */
	if (vlActive == null) relayoutVolumes();
	return new rsVolumeSize( vlActive.getMaxSectors( sToApply), vtVolType);
	}

/**
* Returns the predefined volume sizes that are valid for the provided storage type.
* @param sToApply The storage type
* @return The predefined volume sizes
* @see rsAddVolLayout#getVolumeSizes
*/
public synchronized rsVolumeSize[] getVolumeSizes( short sToApply) { 
	/* Make use of the currently allocated layout retrieve the corresponding values. */
	if (vlActive == null) relayoutVolumes();
	return vlActive.getVolumeSizes( sToApply, vtVolType);
	}


/**
* Returns the maximum number of volumes with the provided size that can be created
* on the currently selected ranks.
* This accounting is done per specified storage type.
* @param sToApply The storage type
* @param vsMin The volume size
* @return The maximum number of volumes.
*/
public synchronized int getMaxVolNum( short sToApply, rsVolumeSize vsMin) {
	/* Make use of the currently allocated layout. */
	if (vlActive == null) relayoutVolumes(); 
	// A zero-sector size would give no finite count, so 0 is returned before the layout is asked.
	if (vsMin.sectors() == 0) return 0; 
	return vlActive.getMaxVolNum( sToApply, vsMin);
	}


/**
* Creates a set of volume actions and adds them to the internal volume create/destroy action
* 	collection of the main TORRIVO data structure.
 */
public synchronized void generateActionList() {
	Vector vecVolSets = null; rsScsiPort rpPass = null;
	/* If the targets are hosts, collect their volume sets. */
	if ( vecTargets.size() <= 0 || !(vecTargets.elementAt( 0) instanceof rsScsiPort)) {
		vecVolSets = new Vector( vecTargets.size()); 
		for (int j = 0; j < vecTargets.size(); ++j) {
			if ( vecTargets.elementAt( j) instanceof rsHostData 
				&& ((rsHostData)vecTargets.elementAt( j)).sResId >= 0) {
				vecVolSets.addElement( ((rsHostData)vecTargets.elementAt( j)).volumeSet());
				}
			}
		}
	else rpPass = (rsScsiPort)vecTargets.elementAt( 0);
	/* Add the volume creation actions into the main TORRIVO action list. */
	for (int i = 0; i < vecVolumes.size(); ++i) {
		rsLogicalVolume lvPass = (rsPseudoVolume)vecVolumes.elementAt( i);
		if (rpPass != null)
			ssInfo.addVolume( lvPass.owner(), lvPass.volumeSize(), rpPass, lvPass.volumeProtected());
		else
			if (lvPass.owner().trackFormat()!=1 && lvPass.owner().trackFormat()!=2 )
				ssInfo.addVolume( lvPass.owner(), lvPass.volumeSize(), vecVolSets, lvPass.volumeProtected());
			else ssInfo.addVolume( (rsLogicalRankCkd)lvPass.owner(), lvPass.volumeSize());
		lvPass = null;
		}
	vecVolSets = null; rpPass = null;
	}

/**
* Clears the set of volume actions from the main TORRIVO data structure.
 */
public  synchronized void clearActionList() { ssInfo.clearActionList();  }


/**************************************************************************************

	Internal Functions

***************************************************************************************/

/**
* Verifies that the given list of interface objects (<code>rsScsiPort</code> or
* <code>rsHostData</code>) are each valid and have a volume type consistent with
* the current one, and creates a storage map for each of them.
* @param Vector A <code>Vector</code> of interface objects.
* @exception rsAddVolException If an interface does not specify a valid
* configuration, has an incompatible volume type or has no free addresses
* in its storage map.
 */
private synchronized void checkInterfaces( Vector toCheck) throws rsAddVolException {
	/* First, process each interface individually for some basic sanity, */
	rsStorMap rsmPass = null;
	if (toCheck != null && toCheck.size() != 0) {
		vecMaps.ensureCapacity( vecMaps.size() + toCheck.size());
		for (int i = 0; i < toCheck.size(); ++i) {
			/* For a SCSI port, check that the assigned bus configuration is valid. */
			if ( toCheck.elementAt( i) instanceof rsScsiPort) {
				rsScsiPort rpPass = (rsScsiPort)toCheck.elementAt( i);
				rsScsiBusConfig scbcPass = rpPass.busConfig();
				if (scbcPass == null) 
					throw new rsAddVolException( rsAddVolException.err_add_interface, rsAddVolException.rsn_unknown_type,
						"Invalid SCSI port bus configuration for "+
						"interface object at location "+i, i);
				/* Compare the volume type with the currently selected one or store it
				 * if it is the first to be selected. */
				if (vtVolType == null) 
					vtVolType = (rsVolumeType)scbcPass.volumeType().clone();
				else if (vtVolType.typeId() != scbcPass.volumeType().typeId()) {
					throw new rsAddVolException( rsAddVolException.err_add_interface, rsAddVolException.rsn_invalid_type,
						"Incompatible volume type "+
						"is associated with interface object at location "+i, i);
					}
				/* Accept the valid entry as SCSI port.*/
				sAttachType |= 1;
				rsmPass = new rsStorMap( rpPass, false);
				}
			/* For a host, check that the volume type and volume set are valid. */
			else if ( toCheck.elementAt( i) instanceof rsHostData) {	
				rsHostData rdPass = (rsHostData)toCheck.elementAt( i);
				/* Get the field to check whether the configuration is created. */
				rsVolumeType vtPass = 
					((rdPass.sResId < 0)
					? new rsVolumeType() : ((ssInfo == null || ssInfo.rules() == null) 
					? null : rdPass.volumeType( ssInfo.rules())));
				if ((vtPass == null) || rdPass.volumeSet() == null)
					throw new rsAddVolException( rsAddVolException.err_add_interface, rsAddVolException.rsn_unknown_type,
						"Invalid Fibre Channel configuration for "+
						"interface object at location "+i+" ("+
						rdPass.displayName()+")", i);
				/* Compare the volume type with the currently selected one or store it
				 * if it is the first to be selected. */
				if (vtVolType == null)
					vtVolType = (rsVolumeType)vtPass.clone();
				else if (vtVolType.typeId() != vtPass.typeId()) {
					throw new rsAddVolException( rsAddVolException.err_add_interface, rsAddVolException.rsn_invalid_type,
						"Incompatible volume type "+
						"is associated with interface object at location "+i, i);
					}
				/* Accept the valid entry as Host Data.*/
				sAttachType |= 2;
				rsmPass = (rdPass.sResId >= 0)
					? new rsStorMap( rdPass.volumeSet(), false, ssInfo.rules()) : null;
				rdPass = null; vtPass = null;
				}
			/* The interface object type is invalid. */			
			else {
				// An unknown type throws IllegalArgumentException, not rsAddVolException, so
				// callers see it as a RuntimeException.
				throw new IllegalArgumentException( 
					"Invalid interface object at location "
					+i+": "+toCheck.elementAt( i).getClass().getName());
				}
			/* Check that the storage map has enough remaining entries. */
			if (rsmPass != null && !rsmPass.hasFreeAddresses()) {
				throw new rsAddVolException( rsAddVolException.err_add_interface, rsAddVolException.rsn_lun_resources,
					"There are no free addresses in the "+
					"storage map of the interface object at location "+i, i);
				}
			/* Store the extracted information. */
			vecMaps.addElement( rsmPass);
			}
		}
	/* If no interface is specified, set the default volume type and attachemnt. */
	else {
		if (vtVolType == null) {
			vtVolType = new rsVolumeType();
			// With no interfaces, host attachment (2) is the default.
			sAttachType = 2;
			}
		}
	rsmPass = null;
	}

/**
* Verifies that the given list of rank objects each have a track format
* matching their rank type, enough free space for a minimum-size volume and
* unused volume addresses in their LSS, and creates a pseudo volume for each of them.
* @param Vector A vector of rank objects.
* @exception rsAddVolException If a rank does not meet the criteria above.
 */
private synchronized void checkRanks( Vector toCheck) throws rsAddVolException {
	rsPseudoVolume pvPass = null;
	/* First, process each rank individually for some basic sanity, */
	vecVols.ensureCapacity( vecVols.size() + ((toCheck == null) ? 0 : toCheck.size()));
	if (toCheck != null) {
		for (int i = 0; i < toCheck.size(); ++i) {
			/* CKD rank: the track format must be a CKD one. */
			if (toCheck.elementAt( i) instanceof rsLogicalRankCkd) {
				rsLogicalRank rrPass = (rsLogicalRankCkd)toCheck.elementAt( i);
				/* Create a pseudo volume object and attach the current storage space parameters. */
				pvPass = new rsPseudoVolume( rrPass, vtVolType);
				// The minimum size depends on whether host attachment (bit 2) is set, so
				// interfaces must be checked before ranks.
				pvPass.setMinimumSize( vtVolType, (sAttachType & 2) != 0);
				/* Check that the currently proposed track format is valid. */
				if ( rrPass.trackFormat() != 1 
					&&  rrPass.trackFormat() != 2) {
					throw new rsAddVolException( rsAddVolException.err_add_rank, rsAddVolException.rsn_invalid_format,
						"Incompatible track format "+
						"(FB) is associated with logical rank object at location "+i, i);
					}
				/* Check that there is an enough free space initially. */
				else if (rrPass.freeSpace().sectors() < pvPass.volumeSize().sectors()) {
					throw new rsAddVolException( rsAddVolException.err_add_rank, rsAddVolException.rsn_no_space,
						"Insufficient remaining "+
						"free space for logical rank object at location "+i
						+" ("+rrPass.freeSpace().gigaBytes()+" GB)", i);			
					}
				/* Check that there is an enough free volume addresses initially. */
				else if (ssInfo != null && ssInfo.rules() != null
					&& rrPass.owner().numberOfVolumes() >= 
					ssInfo.rules().maxVolsPerLSS()) {
					throw new rsAddVolException( rsAddVolException.err_add_rank, rsAddVolException.rsn_no_addresses,
						"Insufficient unused "+
						"volume addresses in LSS corresponding to logical rank "+
						"object at location "+i, i);			
						}
				/* Accept the valid entry. */
				vecVols.addElement( pvPass);
				}
			/* FB rank: the track format must be the FB one. */
			else {
				rsLogicalRank rrPass = (rsLogicalRank)toCheck.elementAt( i);
				/* Create a pseudo volume object and attach the current storage space parameters. */
				pvPass = new rsPseudoVolume( rrPass, vtVolType);
				pvPass.setMinimumSize( vtVolType, (sAttachType & 2) != 0);
				/* Check that the currently proposed track format is valid. */
				if ( rrPass.trackFormat() != 0) {
					throw new rsAddVolException( rsAddVolException.err_add_rank, rsAddVolException.rsn_invalid_format,
						"Incompatible track format "+
						"(CKD) is associated with logical rank object at location "+i, i);
					}
				/* Check that there is an enough free space initially. */
				else if (rrPass.freeSpace().sectors() < pvPass.volumeSize().sectors()) {
					throw new rsAddVolException( rsAddVolException.err_add_rank, rsAddVolException.rsn_no_space,
						"Insufficient remaining "+
						"free space for logical rank object at location "+i
						+" ("+rrPass.freeSpace().gigaBytes()+" GB)", i);			
					}
				/* Check that there is an enough free volume addresses initially. */
				else if (ssInfo != null && ssInfo.rules() != null
					&& rrPass.owner().numberOfVolumes() >= 
					ssInfo.rules().maxVolsPerLSS()) {
					throw new rsAddVolException( rsAddVolException.err_add_rank, rsAddVolException.rsn_no_addresses,
						"Insufficient unused "+
						"volume addresses in LSS corresponding to logical rank "+
						"object at location "+i, i);			
						}
				/* Accept the valid entry. */
				vecVols.addElement( pvPass);
				}
		}
	}	
	pvPass = null;
	}

/**
* Internal function that connects (or disconnects) the pseudo volumes of the ranks
* to (or from) the storage maps of the interfaces.
* <br><br>Action Code choices <br>:
	<ul> 
	<li> 0: LUN set :: Add the ranks-interfaces set 
	<li> 1: LUN clear :: Clear the ranks-interfaces set 
	</ul>
* @exception rsAddVolException If a connection fails; the connections made before
* are rolled back and the first failure is described in the exception.
* @param int The type of the action to be performed on the connections.
* @param int The index of the interface to be modified or -1 for world modification
* @param int The index of the rank to be modified or -1 for world modification
 */
private synchronized void manageConnections( int iAction, int iInterface, int iRank) 
	throws rsAddVolException {

	// Zero from rsStorMap.addVolume or removeVolume means success; any other value is kept as the
	// return code and stops both loops.
	int iResult = 0; /* Initially successful until proven otherwise. */
	String sEx = null;
	int i = 0, j = 0;

	/* Try to configure the mapped set for each of the rank-interface pairs. */
	for (i = 0; i < vecVols.size() && iResult == 0; ++i) {
		// With -1 as the rank or interface index every entry is taken; otherwise only the one
		// index. For example, (0, 3, -1) connects every rank to interface 3 only.
		if (iRank == -1 || iRank == i) {	
			for (j = 0; j < vecMaps.size() && iResult == 0; ++j) {
				if (iInterface == -1 || iInterface == j) {
					rsPseudoVolume pvToSet = (rsPseudoVolume)vecVols.elementAt( i);
					rsStorMap msSet = (rsStorMap)vecMaps.elementAt( j);
					/* If the map is valid, set the connection. */
					if (msSet != null) switch (iAction) {
						case 0 : iResult = msSet.addVolume( pvToSet); break;
						case 1 : iResult = msSet.removeVolume( pvToSet); break;
						default : break;
						}
						/* If the connection could not be established,
						 * the rollback for all the connections 
						 * before the current connection in the sequence 
						 * must be performed. The indices are stepped back
						 * so that they point at the failed pair after the loops. */
						if (iResult != 0) {
							sEx = "Connection cannot "+
								"be established for interface at location "+j+" and "+
								"rank at location "+i+" (RC="+iResult+")";
							// Step both indices back because each loop's ++ still runs once before
							// its iResult test ends it, so after the loops i and j are exactly the
							// failed rank and interface.
							--i; --j;
							}
						}	
					}
				}
			}
	if (iResult != 0) {
		// Rollback covers every pair before the failed one in loop order: all selected interfaces
		// for ranks before i, and only interfaces below j for rank i itself.
		for (int k = 0; k <= i && k < vecVols.size(); ++k) {
			if (iRank == -1 || iRank == k) {
				// Here j is the failed interface, so m <= j - 1 stops just before it; the failed
				// pair was never connected and must not be undone.
				for (int m = 0; (k < i && m < vecMaps.size())
					|| (k == i && m <= j - 1); ++m) {
					if (iInterface == -1 || iInterface == m) {
						rsPseudoVolume pvToSet = (rsPseudoVolume)vecVols.elementAt( k);
						rsStorMap msSet = (rsStorMap)vecMaps.elementAt( m);
						/* Undo the connection. */
						if (msSet != null) switch (iAction) {
							// Each undo applies the opposite action, so a failed add leaves every
							// map as it was before the call.
							case 0 : msSet.removeVolume( pvToSet); break;
							case 1 : msSet.addVolume( pvToSet); break;
							default : break;
							}
						}
					}
				}
			}
		}
	/* If an failure is encountered, throw an appropriate exception. */
	if (iResult != 0) {
		// The exception carries the failed interface index j and rank index i, the values left by
		// the step-back above.
		throw new rsAddVolException( rsAddVolException.err_add_rank, rsAddVolException.rsn_no_connection,
			sEx, j, 0, i);
		}
	else {
		sEx = null;
		}
	}

/**
* Sets a new complete, active definition of the currently layouted ranks
* using the selected placement method.
* @exception rsAddVolException If the volumes cannot be laid out.
 */
private synchronized void layoutVolumes() throws rsAddVolException {
	// The layout gets the live lists, not copies, so it must be rebuilt after any change to
	// targets, ranks or volumes.
	switch (sPlacement) {
		case vol_place_seq : 
			vlActive = new rsAddVolLayoutSeq( ssInfo, vtVolType, vecTargets, vecRanks, vecVolumes);
			break;
		case vol_place_spread :
			vlActive = new rsAddVolLayoutSpread( ssInfo, vtVolType, vecTargets, vecRanks, vecVolumes);
			break;
		default :
			throw new IllegalStateException( "Invalid volume placement method specified: "+sPlacement);
		}
	}

/**
* Sets a new complete, active definition of the currently layouted ranks.
* A layout failure is reported as an <code>IllegalStateException</code>.
 */
private synchronized void relayoutVolumes() {
	// Used by the query methods, which cannot declare rsAddVolException.
	try { layoutVolumes(); }
	catch (rsAddVolException ePass) {
		/* This function is called from functions that do not throw an exception.
		 * Since a volume creatable by this configuration controller must be able to
		 * be laid out successfully by the layout routines, an exception indicates an
		 * internal violation. */
		ePass.printStackTrace();
		throw new IllegalStateException( "Internal Error.  This rsAddVolCtrl object is "+ 
			" currently in an inconsistent state.");
		}
	}

}
