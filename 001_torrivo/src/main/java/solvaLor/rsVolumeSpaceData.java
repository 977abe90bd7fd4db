package solvaLor;

import java.util.Vector;

import torrivo.info.rsDiskArray;
import torrivo.info.rsDiskGroup;
import torrivo.info.rsDiskJbodGroup;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsVolumeType;

/*
** class: rsVolumeSpaceData
** 	This helper class wraps an rsDiskGroup (or one disk of an rsDiskJbodGroup)
** 	together with its storage type and track format, for sorting and for
** 	detecting changes against the original data.
*/
class rsVolumeSpaceData {
	
    rsDiskGroup dgElement;			// points to rsDiskArray or rsDiskJbodGroup
    /**
     * Only an entry built by the public constructors has a vector; the clones stored inside it
     * have null here and their own dgElement set.
     */
    Vector vecOriginals;			// original entries, or null in a clone
	short sDiskIndex;				// group.rsDiskJbod.rsDDM.index
	short sStorType;				// one of the rsLogicalRank.ranktype 
	short sTrackFormat;				// one of the rsDiskGroup.trackFormat
	rsVolumeType vtInterleaved;		// interleaved volume type, or null
	boolean bRaidType;				// identifies whether created for an rsDiskArray
	
	/* Defines to indicate rank type. */
	public static final short undefined = 0;
	public static final short raid5 = 1;
	public static final short non_raid = 2;
	public static final short raid10 = 3;
	public static final short raid1 = 4;
	
	/* 
	** Defines the maximum number of rsJbod or rsSsaDiskDriveModule objects to show in 
	** the Volume Space column header.
	*/
	final static int iMaxRankWidth = 8;

	/* Constructor 
	**	This constructor is meant to be called from code outside of the class.  As rsDiskGroups
	**	are received, they are wrapped and stored in this class.
	*/
	public rsVolumeSpaceData(rsDiskGroup dgElement, short sDiskIndex) {
	
		bRaidType = false;
		
		/* Initialize sStorType, sDiskIndex, and sTrackFormat. */
		if (dgElement instanceof rsDiskJbodGroup) {
			this.sStorType = non_raid;
			this.sDiskIndex = sDiskIndex;
			// A JBOD disk with no logical rank gets track format -1, which modification() reads as
			// "no track format".
			if (((rsDiskJbodGroup)dgElement).item(sDiskIndex).logicalRank() == null) {
				this.sTrackFormat = -1;
			} else {
				this.sTrackFormat = ((rsDiskJbodGroup)dgElement).item(sDiskIndex).logicalRank().trackFormat();
			}
		} else if (dgElement instanceof rsDiskArray) {
			bRaidType = true;
			this.sStorType = ((rsDiskArray)dgElement).rankType();
			this.sTrackFormat = ((rsDiskArray)dgElement).logicalRank().trackFormat();
			this.sDiskIndex = 0;
		} else {
			this.sStorType = undefined;
			this.sTrackFormat = -1;
			this.sDiskIndex = 0;
		}
		vtInterleaved = null;
		
		/* Keep a clone referencing the rsDiskGroup in member vecOriginals. */
		this.dgElement = null;
		vecOriginals = new Vector(iMaxRankWidth);
		// The clone copies the fields set above, so it keeps the state as first received and later
		// edits to this object can be compared with it.
		vecOriginals.addElement(new rsVolumeSpaceData(dgElement, this));
	}
	
	/* Constructor 
	**	Builds a non-raid entry for the given disk index, taking over the matching
	** 	original from rsvsdOriginal.
	*/
	public rsVolumeSpaceData(rsVolumeSpaceData rsvsdOriginal, short sDiskIndex) {
	
		int i;
		rsVolumeSpaceData rsvsdFirst;
		bRaidType = false;			// by default
		dgElement = null;
		this.sDiskIndex = sDiskIndex;
		this.sStorType = non_raid;
		
		/* Initialize vecOriginals by adding the rsVolumeSpaceData object whose 
		** vecOriginals.rsVolumeSpaceData.sDiskIndex matched sDiskIndex.  If no 
		** match was found, then the first is added.
		*/
		vecOriginals = new Vector(1, 1);
		// Searches from the end for the original with the same disk index; when found it is moved
		// out of rsvsdOriginal, so each original belongs to only one entry.
		for (i=rsvsdOriginal.vecOriginals.size()-1; i >= 0; i--) {
			if (rsvsdOriginal.original(i).sDiskIndex == this.sDiskIndex) {
				break;
			}
		}
		if (i < 0) {
			// With no match the first original is shared rather than removed, and rsvsdOriginal
			// keeps it too.
			vecOriginals.addElement(rsvsdOriginal.vecOriginals.firstElement());
		} else {
			vecOriginals.addElement(rsvsdOriginal.original(i));
			rsvsdOriginal.vecOriginals.removeElementAt(i);
		}
		
		/* Initialize trackFormat and interleaved from the first original. */
		rsvsdFirst = (rsVolumeSpaceData)vecOriginals.firstElement();
		// A raid original has no per-disk track format, so the new non-raid entry starts with none
		// (-1) and no interleaved type.
		if (rsvsdFirst.sStorType == non_raid) {
			this.sTrackFormat = rsvsdFirst.sTrackFormat;
			this.vtInterleaved = rsvsdFirst.vtInterleaved;
		} else {	// this is a raid group!
			this.sTrackFormat = -1;
			this.vtInterleaved = null;
		}
	}
	
	/* Constructor 
	** 	This constructor is called only from 'this' class.  It makes a clone of class
	**	data except that vecOriginals is null.
	*/
	private rsVolumeSpaceData(rsDiskGroup dgElement, rsVolumeSpaceData rsvsdOriginal) {
	
		/* Initialize local members */
		this.dgElement = dgElement;
		this.vecOriginals = null;
		
		/* Initialize non-local class data */
		this.sDiskIndex = rsvsdOriginal.sDiskIndex;
		this.sStorType = rsvsdOriginal.sStorType;
		this.sTrackFormat = rsvsdOriginal.sTrackFormat;
		this.vtInterleaved = rsvsdOriginal.vtInterleaved;
		
		/* Initialize class data that applies to Raid Ranks. */
		this.bRaidType = rsvsdOriginal.bRaidType;
	}

	/*
	** modification()
	**	Returns the modification status by comparing class fields against element
	**	zero of member vecOriginals:
	**	0 - storage type and track format are unchanged
	**	1 - a type or track format was set where the original had none
	**	2 - a type or track format was removed where the original had one
	**	3 or 4 - any other change of storage type or track format
	*/
	public short modification() {
	
		int i;
		rsVolumeSpaceData rsvsd;
		
		/* Initialize rsvsd (or verify not being used) */
		rsvsd = this;
		// A clone has no vector and is compared with itself, so it always reports 0.
		if (vecOriginals != null) {
			rsvsd = (rsVolumeSpaceData)vecOriginals.firstElement();
		}
		
		if ((this.sStorType != rsvsd.sStorType) 
		|| (this.sTrackFormat != rsvsd.sTrackFormat)) {
		
			// Code 1 covers a storage type set where there was none, or a track format given to a
			// non-raid disk that had none.
			if (((this.sStorType != undefined) && (rsvsd.sStorType == undefined))
			|| ((this.sStorType == non_raid) && (rsvsd.sStorType == non_raid) 
			&& (this.sTrackFormat != -1) && (rsvsd.sTrackFormat == -1))) {
				return 1;
			} else if (((this.sStorType == undefined) && (rsvsd.sStorType != undefined))
			|| ((this.sStorType == non_raid) && (rsvsd.sStorType == non_raid) 
			&& (this.sTrackFormat == -1) && (rsvsd.sTrackFormat != -1))) {
				return 2;
			}

			/* Search for the last original element that still has a track format
			** when a non-raid group is changed to another storage type.
			*/
			i = 0;
			// When non-raid becomes another type, i ends at -1 only if no original had a track
			// format, which gives 4; any other change gives 3.
			if ((this.sStorType != non_raid) && (rsvsd.sStorType == non_raid)) {
				for (i=vecOriginals.size()-1; i >= 0; i--) {
					if ((((rsVolumeSpaceData)vecOriginals.elementAt(i)).sTrackFormat != -1)) {
						break;
					}
				}
			} 
			if (i >= 0) {
				return 3;
			}
			return 4;
		}
		return 0;
	}
	
	/*
	** groupElement().
	**	This returns the rsDiskGroup at element zero of member vecOriginals
	** or if vecOriginals is not being used then, the rsDiskGroup being represented
	** by 'this'.
	*/
	public rsDiskGroup groupElement() {
		// A clone answers with its own group; other entries go through element zero of
		// vecOriginals.
		return (dgElement != null) ? dgElement : ((rsVolumeSpaceData)vecOriginals.firstElement()).dgElement;
	}

	/*
	** groupNumber().
	**	This method returns the rsdiskGroup.groupnumber for member element dgElement.
	*/
	public int groupNumber() {
		return groupElement().groupNumber();
	}

	/*
	** ssaLoop().
	**	This method returns the loopIndicator of the owner of the rsDiskGroup
	** referenced by member dgElement
	*/
	public char ssaLoop() {
		return groupElement().owner().loopIndicator();
	}
	
	/*
	** cluster().
	* This method returns the rsdiskGroup.affinity for member dgElement
	*/
	public short cluster() {
		return groupElement().affinity();
	}

	/*
	** ssaAdapter()
	**	This method returns the slot of the adapter for the affinity of member dgElement
	*/
	public short ssaAdapter() {
	
		rsDiskGroup dgLocal = groupElement();
		return dgLocal.owner().owner(dgLocal.affinity()).slot();
	}
	
	/* 
	** formattedCapacity().
	**	Return the capacity of the formatted group in GB units.  This is not 
	**	physical capacity, it is the size of the rsLogicalRank used for volumes.
	**	Method is implemented as a call the rsLogicalRank.capacity().gigaBytes()
	*/
	public double formattedCapacity() {
		
		rsLogicalRank lrLocal = logicalRank();
		
		/* Return capacity of rank if defined! */
		if (lrLocal == null) {
			return 0;
		}
		return lrLocal.capacity().gigaBytes();
	}
	
	/* 
	** unformattedCapacity().
	**	Return the capacity of the unformatted group in GB units.  This is the
	**	physical capacity.
	*/
	public double unformattedCapacity() {
	
		/* Determine which component to retrieve the capacity from. */
		if (this.sStorType == non_raid) {
			// A non-raid entry stands for one disk, so it reports that disk's capacity instead of
			// the whole group's.
			return groupElement().ddm(this.sDiskIndex).capacity();
		}		
		return groupElement().capacity();
	}

	/*
	** Pseudo-indexed accessor method for instance member variable vecOriginals.
	*/
	public rsVolumeSpaceData original(int iIndex) {
		// An index past the end gives null instead of throwing; index 0 always exists for entries
		// built by the public constructors.
		if (vecOriginals.size() > iIndex) {
			return (rsVolumeSpaceData)vecOriginals.elementAt(iIndex); 
		}
		return null;
	}

	/*
	** Returns the rsLogicalRank of the represented group or disk, or null.
	*/
	public rsLogicalRank logicalRank() {

		rsLogicalRank lrRank = null;
		// The switch uses the stored original's type, not the current sStorType, so edits to the
		// type do not change which rank is read; an undefined type gives null.
		switch (original(0).sStorType) {
		case (raid5):
		case (raid10):
		case (raid1):
			lrRank = ((rsDiskArray)(groupElement())).logicalRank();
			break;
		case (non_raid):
			lrRank = ((rsDiskJbodGroup)groupElement()).item(this.sDiskIndex).logicalRank();
			break;
		}
		return lrRank;
	}

	/*
	** compareTo(Object).
	**	Compares the specified object with the receiving object for order
	** or equality.  Returns a negative integer, zero, or a positive integer
	** as the receiving object is (respectively) less than, equal to, or 
	** greater than the object.  For non-raid arrays the disk index is
	** factored in the comparison.
	*/
	public int compareTo(Object rsvsd) {
	
		/* Let the adapter serve as the first level of comparison. */
		int i = ssaAdapter() - ((rsVolumeSpaceData)rsvsd).ssaAdapter();
		
		/* If still undefined the let the loop indicator serve as tie-breaker for comparison. */
		if (i == 0) {
			i = ssaLoop() - ((rsVolumeSpaceData)rsvsd).ssaLoop();
		}
		
		/* If still undefined then let the group number serve as tie-breaker for comparison. */
		if (i == 0) {
			i = groupNumber() - ((rsVolumeSpaceData)rsvsd).groupNumber();
		}
		
		/* If still undefined then let the rsJbod index serve as tie-breaker for comparison. */
		if (i == 0) {
			i = sDiskIndex - ((rsVolumeSpaceData)rsvsd).sDiskIndex;
		}
		return i;
	}
}
