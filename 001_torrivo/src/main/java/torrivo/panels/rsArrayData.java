/*
 * Wraps either a whole RAID array or a single disk of a JBOD group as one datum holding a storage
 * type and a track format. It keeps a list of snapshots taken from the disk group, and
 * modification compares the current values with the first snapshot to report how the datum has
 * changed. The public disk-group constructor builds a working datum with one snapshot. The copy
 * constructor splits a single disk out of such a datum, moving the matching snapshot across when
 * one exists. Working data leave dgElement null, so group lookups go through the first snapshot.
 * compareTo orders data by adapter slot, loop, group number and disk index.
 */
package torrivo.panels;

import java.util.Vector;

import torrivo.info.rsDiskArray;
import torrivo.info.rsDiskGroup;
import torrivo.info.rsDiskJbodGroup;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsVolumeType;
import torrivo.tools.rsComparable;

/*
This object encapsulates information from
either a DDM or an Array, and contains a hook to the original
object (Array) from which the DDMs came if it is a DDM.
The modification method describes how the datum differs
from its original.

mod types
0 = storage type and track format unchanged
1 = defined now, undefined in the original
2 = undefined now, defined in the original
3 = changed otherwise
4 = changed from non-raid, and no original has a track format
*/
class rsArrayData implements rsComparable
	{
	/**
	 * Set only on snapshots; working data find their group through groupElement.
	 */
	rsDiskGroup				dgElement;
	/**
	 * Null on snapshots, which is how modification tells a snapshot from a working datum.
	 */
	Vector					vecOriginals;
	/**
	 * A track format of -1 means no logical rank or no format.
	 */
	short					sDiskIndex,
							sStorType,
							sTrackFormat;
	/**
	 * Only copied between data here, taken from a non-raid original or set to null.
	 */
	rsVolumeType			vtInterleaved;
	/**
	 * True only when built from an rsDiskArray; copied into the snapshot.
	 */
	boolean					bRaidType;
	public static final short	undefined = 0,
							raid5 = 1,
							non_raid = 2,
							raid10 = 3,
							raid1 = 4;
	/**
	 * Initial capacity of the snapshot list, room for one snapshot per disk of a rank.
	 */
	static final int		iMaxRankWidth = 8;

	/**
	 * For JBOD groups, index picks the disk; for arrays and other groups the disk index stays 0.
	 */
	public rsArrayData(rsDiskGroup dg, short index)
	{
		sDiskIndex = 0;
		bRaidType = false;
		if(dg instanceof rsDiskJbodGroup)
		{
			sStorType = non_raid;
			sDiskIndex = index;
			if (((rsDiskJbodGroup)dg).item(sDiskIndex).logicalRank() == null)
				sTrackFormat = (short)-1;
			else
				sTrackFormat = ((rsDiskJbodGroup)dg).item(sDiskIndex).logicalRank().trackFormat();
		}
		else if(dg instanceof rsDiskArray)
		{
			bRaidType = true; //special feature to indicate if the rank/array type is raid
			sStorType = ((rsDiskArray)dg).rankType();
			sTrackFormat = ((rsDiskArray)dg).logicalRank().trackFormat();
		}
		else
		{
			sStorType = undefined;
			sTrackFormat = (short)-1;
		}
		vtInterleaved = null;
		
		dgElement = null;
		vecOriginals = new Vector(iMaxRankWidth);
		// The snapshot is taken after all fields are set, so it starts identical to this datum and
		// modification returns 0 until something changes.
		vecOriginals.addElement(new rsArrayData(dg, this));
	}
	
	/**
	 * Builds a non-raid datum for disk index from the originator's snapshots. It takes the
	 * snapshot whose disk index matches and removes it from the originator, or shares the
	 * originator's first snapshot when none matches.
	 */
	public rsArrayData(rsArrayData originator, short index)
	{
		dgElement = null;
		sDiskIndex = index;
		sStorType = non_raid;
		vecOriginals = new Vector(1, 1);

		short x = (short)(originator.vecOriginals.size() - 1);
		while(x >= 0 && originator.original(x).sDiskIndex != sDiskIndex)
			x--;
		if(x < 0)
			vecOriginals.addElement(originator.vecOriginals.firstElement());
		else
		{
			vecOriginals.addElement(originator.original(x));
			originator.vecOriginals.removeElementAt(x);
		}
		rsArrayData arrOriginal = ((rsArrayData)vecOriginals.firstElement());
		// The track format and interleave carry over only when the first snapshot was non-raid;
		// splitting a disk from an array starts with no format.
		if(arrOriginal.sStorType == non_raid)
		{
			sTrackFormat = arrOriginal.sTrackFormat;
			vtInterleaved = arrOriginal.vtInterleaved;
		}
		else
		{
			sTrackFormat = (short)-1;
			vtInterleaved = null;
		}
	}
	
	/**
	 * Snapshot constructor that records the disk group and copies the storage fields from source.
	 */
	private rsArrayData(rsDiskGroup dg, rsArrayData source)
	{
		dgElement = dg;
		vecOriginals = null;
		sDiskIndex = source.sDiskIndex;
		sStorType = source.sStorType;
		sTrackFormat = source.sTrackFormat;
		vtInterleaved = source.vtInterleaved;
		bRaidType = source.bRaidType;
	}
	
	/**
	 * The mod types are listed in the comment above the class. For example, a datum now non_raid
	 * with format -1 whose first snapshot is non_raid with a format returns 2. A datum moved off
	 * non_raid returns 4 only when every snapshot has format -1, because the scan then runs past
	 * index 0.
	 */
	public short modification()
	{
		short sReturn = 0;
		rsArrayData arrSource = this;
		// A snapshot is compared with itself and so always returns 0.
		if(vecOriginals != null)
			arrSource = (rsArrayData)vecOriginals.firstElement();

		if(sStorType == arrSource.sStorType && sTrackFormat == arrSource.sTrackFormat)
			sReturn = 0; //This is true for ALL undefined raids
		else if(	(sStorType != undefined && arrSource.sStorType == undefined) ||
					(sStorType == non_raid && arrSource.sStorType == non_raid && sTrackFormat != -1 && arrSource.sTrackFormat == -1))
			sReturn = 1;
		else if(	(sStorType == undefined && arrSource.sStorType != undefined) ||
					(sStorType == non_raid && arrSource.sStorType == non_raid && sTrackFormat == -1 && arrSource.sTrackFormat != -1))
			sReturn = 2;
		else
		{
			short sIndex = 0;
			if(sStorType != non_raid && arrSource.sStorType == non_raid)
			{
				sIndex = (short)(vecOriginals.size() - 1);
				
				while(sIndex >= 0 && ((rsArrayData)vecOriginals.elementAt(sIndex)).sTrackFormat == (short)-1)
					sIndex--;
			}
			// sIndex stays 0 unless the non_raid-to-other case ran its scan, so any other change
			// gives 3.
			if(sIndex >= 0)
				sReturn = 3;
			else
				sReturn = 4;
		}
		return sReturn;
	}
	
	/**
	 * Slot of the owner that the group's owner selects by the group's affinity.
	 */
	public short ssaAdapter()
	{
		short sRetnum = -1;
		rsDiskGroup dgElement = groupElement();
		sRetnum = dgElement.owner().owner(dgElement.affinity()).slot();
		return sRetnum;
	}
	
	public rsDiskGroup groupElement()
	{
		return (dgElement != null) ? dgElement : ((rsArrayData)vecOriginals.firstElement()).dgElement;
	}
	
	public char ssaLoop()
	{
		return groupElement().owner().loopIndicator();
	}
	
	public short cluster()
	{
		return groupElement().affinity();
	}
	
	public int groupNumber()
	{
		return groupElement().groupNumber();
	}

	public double formattedCapacity()
	{
		rsLogicalRank rnkQuery = logicalRank();
		if(rnkQuery == null)
			return 0;
		else
			return rnkQuery.capacity().gigaBytes();
	}
	
	/**
	 * A non-raid datum reports one disk's capacity at sDiskIndex, while an array reports the whole
	 * group's capacity.
	 */
	public double unformattedCapacity()
	{
		if(sStorType == non_raid)
			return groupElement().ddm(sDiskIndex).capacity();
		else
			return groupElement().capacity();
	}
	
	public rsArrayData original(int index)
	{
		if(vecOriginals.size() > index)
			return (rsArrayData)vecOriginals.elementAt(index);
		return null;
	}
	
	public rsLogicalRank logicalRank()
	{
		rsLogicalRank lrQuery = null;
		// The switch uses the type of the first snapshot, not the current type, because that type
		// decides whether the group is an rsDiskArray or an rsDiskJbodGroup.
		switch(original(0).sStorType)
		{
			case(raid5):
			case(raid10):
			case(raid1):
				lrQuery = ((rsDiskArray)groupElement()).logicalRank();
				break;
			case(non_raid):
				lrQuery = ((rsDiskJbodGroup)groupElement()).item(sDiskIndex).logicalRank();
				break;
			default:
				lrQuery = null;
				break;
		}
		return lrQuery;
	}
	
	//From the rsComparable interface
	public int compareTo(Object o)
	{
		// Each key is compared by subtraction of small values, and the next key is used only on a
		// tie.
		int iReturn = ssaAdapter() - ((rsArrayData)o).ssaAdapter();
		if (iReturn == 0)
			iReturn = ssaLoop() - ((rsArrayData)o).ssaLoop();
		if (iReturn == 0)
			iReturn = groupNumber() - ((rsArrayData)o).groupNumber();
		if (iReturn == 0)
			iReturn = sDiskIndex - ((rsArrayData)o).sDiskIndex;

		return iReturn;
	}
}
