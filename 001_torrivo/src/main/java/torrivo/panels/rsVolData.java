/*
 * Pairs one logical volume with its assignment and derives the fields rsVolAssTable shows. The
 * assignment is null when unassigned, an rsScsiLun, one rsHostData, or a Vector of hosts.
 * Accessors walk owner chains from the volume or the SCSI LUN and return -1 or ' ' when a field
 * does not apply. compareTo orders records by LUN serial number.
 */
package torrivo.panels;

import java.util.Vector;

import torrivo.info.rsDiskGroup;
import torrivo.info.rsHostData;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsScsiLun;
import torrivo.info.rsScsiPort;
import torrivo.info.rsVolumeSet;
import torrivo.tools.rsComparable;

class rsVolData implements rsComparable
{
	rsLogicalVolume	lvElement ;
	Object 			objAssign ;

	/**
	 * A null volume or an assignment of any other type is rejected with IllegalArgumentException;
	 * the contents of a Vector are not checked here.
	 */
	public rsVolData(rsLogicalVolume inElement, Object inAssign) throws IllegalArgumentException
	{
		lvElement = inElement ;
		objAssign = inAssign ;
		
		if (lvElement == null)
		{
			throw new IllegalArgumentException("Invalid logical volume object (null)") ;
		}
		if (objAssign != null && !(objAssign instanceof rsScsiLun) &&
			!(objAssign instanceof rsHostData) && !(objAssign instanceof Vector))
		{
			throw new IllegalArgumentException("Invalid assignment object (" +
				objAssign.getClass().getName() + ")") ;
		}
	}
	
	public rsLogicalVolume volumeElement()
	{
		return lvElement ;
	}
	
	public Object assignmentElement()
	{
		return objAssign ;
	}

	/**
	 * The disk group's affinity picks which owner's slot is reported, and a volume whose rank has
	 * no disk group gets -1.
	 */
	public short ssaAdapter()
	{
		rsDiskGroup dgGroup = lvElement.owner().diskGroup() ;

		return (dgGroup == null) ? -1 :
				dgGroup.owner().owner(dgGroup.affinity()).slot() ;
	}
	
	public short cluster()
	{
		rsDiskGroup dgGroup = lvElement.owner().diskGroup() ;

		return (dgGroup == null) ? -1 : dgGroup.affinity() ;
	}
	
	public char loop()
	{
		rsDiskGroup dgGroup = lvElement.owner().diskGroup() ;

		return (dgGroup == null) ? ' ' : dgGroup.owner().loopIndicator() ;
	}

	public boolean isJbod()
	{
		return lvElement.owner().isJbod() ;
	}

	final public short rankType()
	{
		return lvElement.owner().rankType() ;
	}

	public boolean isUnassigned()
	{
		return (objAssign == null) ? true : false ;
	}

	public boolean isScsi()
	{
		return (objAssign instanceof rsScsiLun) ? true : false ;
	}
	
	/**
	 * From the LUN, one owner() step reaches the SCSI id and two reach the port. Three steps give
	 * the card slot and four give the bay.
	 */
	public short bay()
	{
		short result = -1 ;
		
		if (isScsi())
		{
			result = ((rsScsiLun) objAssign).owner().owner().owner().owner().bayNumber() ;
		}
		
		return result ;
	}

	public short card()
	{
		short result = -1 ;
		
		if (isScsi())
		{
			result = ((rsScsiLun) objAssign).owner().owner().owner().slot() ;
		}
		
		return result ;
	}

	public char port()
	{
		char result = ' ' ;
		
		if (isScsi())
		{
			result = ((rsScsiLun) objAssign).owner().owner().portId() ;
		}
		
		return result ;
	}

	/**
	 * SCSI gives the id number, any host assignment gives 0, and unassigned gives -1.
	 */
	public short id()
	{
		short result = -1 ;
		
		if (isScsi())
		{
			result = (short) ((rsScsiLun) objAssign).owner().idNumber() ;
		}
		else if (!isUnassigned())
		{
			result = 0 ;	// Only for FC hosts
		}

		return result ;
	}

	/**
	 * For hosts, searches the first host's volume set from the end for this same volume object and
	 * stops at the first match; it stays -1 if the volume is absent.
	 */
	public short lun()
	{
		short result = -1 ;
		rsScsiPort spPort = null ;
		
		if (isScsi())
		{
			result = ((rsScsiLun) objAssign).lunNumber() ;
		}
		else if (!isUnassigned())
		{
			rsVolumeSet vsHosts = null ;
			if (objAssign instanceof rsHostData)
			{
				vsHosts = ((rsHostData) objAssign).volumeSet() ;
			}
			else
			{
				vsHosts = ((rsHostData) ((Vector) objAssign).elementAt(0)).volumeSet() ;
			}
				
			for (int indx = vsHosts.numberOfVolumes() - 1; result == -1 && indx >= 0; indx--)
			{
				if (vsHosts.volume(indx) == lvElement)
				{
					result = vsHosts.lunNumber(indx) ;
				}
			}
		}
		
		return result ;
	}
	
	/**
	 * A single host matches by identity and a Vector by contains. A SCSI LUN matches when any
	 * initiator id on its port belongs to hdHost.
	 */
	public boolean isAssignedTo(rsHostData hdHost)
	{
		boolean bHasData = false ;
		if (objAssign == hdHost)
		{
			bHasData = true ;
		}
		else if (objAssign instanceof Vector)
		{
			bHasData = ((Vector) objAssign).contains(hdHost) ;
		}
		else if (objAssign instanceof rsScsiLun)
		{
			// Must account for possible multi-pathing here
			rsScsiPort spPort = ((rsScsiLun) objAssign).owner().owner() ;

			for (int indx = spPort.numberOfScsiIds() - 1; !bHasData && indx >= 0; indx--)
			{
				if (spPort.scsiId(indx).isInitiatorId() &&
					spPort.scsiId(indx).host() == hdHost)
				{
					bHasData = true ;
				}
			}
		}
		
		return bHasData ;
	}
	
	/**
	 * Names join with ", " in descending index order, so a Vector of A then B gives "B, A". Vector
	 * entries count only if they are rsHostData with sResId of zero or more.
	 */
	public String getHostNames()
	{
		String strReturn = "" ;
		if (isScsi())
		{
			// Must account for possible multi-pathing here
			rsScsiPort spPort = ((rsScsiLun) objAssign).owner().owner() ;

			for (int indx = spPort.numberOfScsiIds() - 1; indx >= 0; indx--)
			{
				if (spPort.scsiId(indx).isInitiatorId())
				{
					if (strReturn.length() > 0)
					{
						strReturn += ", " ;
					}
					strReturn += spPort.scsiId(indx).host().displayName() ;
				}
			}
		}
		else if (objAssign instanceof rsHostData)
		{
			strReturn = ((rsHostData) objAssign).displayName() ;
		}
		else if (objAssign instanceof Vector)
		{
			Vector vecAssign = (Vector) objAssign ;
			for (int indx = vecAssign.size() - 1; indx >= 0; indx--)
			{
				if ((vecAssign.elementAt(indx) instanceof rsHostData) &&
					(((rsHostData) vecAssign.elementAt(indx)).sResId >= 0))
				{
					if (strReturn.length() > 0)
					{
						strReturn += ", " ;
					}
					strReturn +=
						((rsHostData) vecAssign.elementAt(indx)).displayName() ;
				}
			}
		}
		
		return strReturn ;	
	}	

	/**
	 * True only for type id 1 with at least one LUN.
	 */
	public boolean isAS400Host()
	{
		return (volumeElement().volumeType().typeId() == 1 &&
				volumeElement().numberOfLuns() > 0) ? true : false ;
	}
		
	/**
	 * objOther must be an rsVolData, otherwise the cast throws.
	 */
	public int compareTo(Object objOther)
	{
		return lvElement.lunSerialNumber().compareTo(((rsVolData) objOther).lvElement.lunSerialNumber()) ;
	}
}
