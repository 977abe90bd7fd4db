package torrivo.info;

public class rsLogicalRank implements rsDeepCloneable, java.io.Serializable
{

  /**
    * Returns the LSS object that owns this Rank.
    */
public final rsLogicalSubSystem owner() 
{ return(lssOwner); }

  /**
    * Returns the loop indicator currently assigned.
    */
public final char loopIndicator()
{ return(cLoop); }

  /**
    * Returns the logical rank group Number to which this Rank is a member.
    */
public final short groupNumber()
{ return(sGroupNumber); }

  /**
    * Returns an integer representing the rank's drive number within a loop.
    */
public final short diskNumber()
{ return(sDiskNumber); }

  /**
    * Returns the track format of the Rank.
    */
public final short trackFormat()
{ return(vtTrackFormat.sTrackFormat); }

  /**
    * Checks to see if this rank is a JBOD rank.
    */
public final boolean isJbod()
{ return(bJbodRank); }

/**
 * Maps array width to RAID type. 0 means JBOD, 1 and 2 mean RAID 5, 3 and 4 mean RAID 10, and 5
 * means RAID 1. Any other value is undefined.
 */
public final short rankType()
{
    if (sArrayWidth == 1 || sArrayWidth == 2)
        return(raid_5);
    else if (sArrayWidth == 3 || sArrayWidth == 4)
        return(raid_10);
    else if (sArrayWidth == 5)
        return(raid_1);
    else if (sArrayWidth == 0)
        return(raid_jbod);
    else
        return(raid_undefined);
}

public int numberOfVolumes()
{ return(ivVolumes.size()); }

/**
 * An entry may be a stored Integer, which is resolved through the owning LSS. Otherwise it is the
 * volume itself.
 */
public final rsLogicalVolume volume(int i)
throws ArrayIndexOutOfBoundsException
{ 
    Object obj=ivVolumes.elementAt(i);
    
    if (obj instanceof Integer) // stored as a volume number; look it up in the LSS
        return(lssOwner.volume((Integer)obj));
    else
        return((rsLogicalVolume)obj);
    
}

  /**
    * Returns the capacity of this Rank, not counting free space that is
    * too small to be reported by freeSpace().
    * @see #unassignedSpace
    */
public rsVolumeSize capacity()
{ 
    // Subtracts only the free space that is reportable. For example, with capacity 1000 and free
    // space 5 below the minimum, freeSpace() reports 0, so the result is 1000 - (5 - 0) = 995.
    rsVolumeSize size = freeSpace();
    size.lSectors = lCapacity - (lFreeSpace - size.lSectors);
    return(size);
}

  /**
    * The sum capacity of all this Rank's volumes that are accessible by
    * the host with the indicated display name.
    */
public rsVolumeSize hostSpace(String s)
{
    long total=0L;
    rsScsiId id = null;
    rsLogicalVolume volume = null;
    rsVolumeSet set = null;
    rsScsiLun lun = null;
    
    // Each volume is counted at most once. A LUN seen by an initiator with a matching display name
    // counts it, and so does a volume set containing a host with that name.
    for (int i=ivVolumes.size() - 1; i >= 0; i--)
        {
        volume = volume(i);
        boolean found = false;
        for (int j=volume.ivLUNs == null ? -1 : volume.ivLUNs.size() - 1; j >= 0 && !found; j--)
            {
            lun = volume.lun(j);
            for (int k=lun.sciOwner.scpOwner.ivScsiIds.size() - 1; k >= 0 && !found; k--)
                {
                id = lun.sciOwner.scpOwner.scsiId(k);
                if (id.isInitiatorId() && id.hostInit.displayName().equals(s))
                    {
                     found = true;
                     total += volume.volumeSize().sectors();
                     }
                 }
            }
        for (int i1=volume.numberOfVolumeSets() - 1; i1 >= 0 && !found; i1--)
            {
            set = volume.volumeSet(i1);
            for (int j1=set.numberOfHosts() - 1; j1 >= 0 && !found; j1--)
                if (set.host(j1).displayName().equals(s))
                    {
                    found = true;
                    total += volume.volumeSize().sectors();
                    }
             }
         }
        
    return(new rsVolumeSize(total, vtTrackFormat));
}

  /**
    * Assigned space is space that appears on at least one LUN or to at least one
    *  host.
    * @see #unassignedSpace
    */
public synchronized rsVolumeSize assignedSpace()
{ 
    // Cached after the first computation. A real total of zero is never cached, so it is
    // recomputed on every call. The cache is never cleared here.
    if (lAssignedSpace != 0L) 
        return(new rsVolumeSize(lAssignedSpace, vtTrackFormat));

    rsLogicalVolume volume = null;
    
    for (int i=ivVolumes.size() - 1; i >= 0; i--)
        {
        volume = volume(i);
        // A volume counts when it has any LUN, or when at least one of its volume sets has a host.
        if (volume.numberOfLuns() > 0)
            {
            lAssignedSpace += volume.volumeSize().sectors();
            }
        else
            for (int j=volume.numberOfVolumeSets() - 1; j >= 0; j--)
                if (volume.volumeSet(j).numberOfHosts() > 0)
                    {
                    lAssignedSpace += volume.volumeSize().sectors();
                    break;
                    }
         }
        
    return(new rsVolumeSize(lAssignedSpace, vtTrackFormat));
}

  /**
    * Unassigned space is that which does not appear on any LUN and is not 
    * assigned to any host.
    * @see #assignedSpace
    */
public synchronized rsVolumeSize unassignedSpace()
{
    // Cached the same way as assignedSpace. A volume counts only if it has no LUNs and none of its
    // sets has hosts.
    if (lUnassignedSpc != 0L)
        return(new rsVolumeSize(lUnassignedSpc, vtTrackFormat));
    
    rsLogicalVolume volume = null;
    int i1=0;
    
    for (int i=ivVolumes.size() - 1; i >= 0; i--)
        {
        volume = volume(i);
        // Leaves i1 at -1 only when every volume set has no hosts.
        for (i1=volume.numberOfVolumeSets() - 1; i1 >= 0 && volume.volumeSet(i1).numberOfHosts() <= 0; i1--)
            ;
        if (i1 < 0 && volume.numberOfLuns() == 0)
            lUnassignedSpc += volume.volumeSize().sectors();
        }
        
    return(new rsVolumeSize(lUnassignedSpc, vtTrackFormat));
}

  /**
    * Returns the free space of this Rank, or zero if it is smaller than
    * the minimum volume size.
    */
public rsVolumeSize freeSpace()
{
    long l=0L;

    // Free space below the smallest volume size reports as zero.
    if (lFreeSpace >= rsVolumeType.alMinSizes[0][0])
        l = lFreeSpace;

    return(new rsVolumeSize(l, vtTrackFormat));
}

  /**
    * Returns the disk group to which this rank belongs.
    */
public final rsDiskGroup diskGroup()
{
  return(dgObject);
}

  /**
    * @undocumented
    */
public Object getUserData()
{
  return(objUser);
}

public short status()
{
    return(sStatus);
}

  /**
    * @undocumented
    */
public short getArrayWidth()
{
  return(sArrayWidth);
}

  /**
    * @undocumented
    */
public synchronized void setUserData(Object objUser) 
{
  this.objUser=objUser;
}

/**
 * The clone drops its owner and disk group references and gets its own track format. The volume
 * list is a new vector, but it holds the same volume objects or Integers as the original.
 */
public synchronized Object clone()
    {
    rsLogicalRank rank=null;
    
    try 
        {
        rank=(rsLogicalRank)super.clone();
        rank.lssOwner = null;
        rank.dgObject = null;
        rank.vtTrackFormat = (rsVolumeType)vtTrackFormat.clone();
        
        rank.ivVolumes = new rsInfoVector(ivVolumes.size());
        for (int i=0; i < ivVolumes.size(); i++)
            rank.ivVolumes.addElement(ivVolumes.elementAt(i));
        }
    catch (CloneNotSupportedException e)
        {
        e.printStackTrace(System.err);
        }
    return(rank);
}

  /* ***********************************************************************
     Track formats and RAID types
   *********************************************************************** */
    public static final short track_none=-1;
    public static final short track_fb=0;
    public static final short track_3380=1;
    public static final short track_3390=2;
    public static final short raid_undefined=0;
    public static final short raid_5=1;
    public static final short raid_jbod=2;
    public static final short raid_10=3;
    public static final short raid_1=4; 
  static final long serialVersionUID = -6442180190599318241L;

 rsLogicalSubSystem lssOwner = null;
 char cLoop = ' ';
 short sGroupNumber = -1;
 short sDiskNumber = 0;
 rsVolumeType vtTrackFormat = new rsVolumeType();
 boolean bJbodRank = false;
 rsInfoVector ivVolumes = new rsInfoVector(20, 10);
 long lCapacity;
 long lFreeSpace;
 rsDiskGroup dgObject;
 long lAssignedSpace;
 long lUnassignedSpc;
public String strRankName;
 Object objUser;
 short sArrayWidth;
 short sStatus;
  short sDomain;
short sSeverity;
int iPercent;
/**
 * sArrayWidth defaults to 1, so a new rank reports RAID 5.
 */
rsLogicalRank() 
{
    lFreeSpace = 0L;
    lUnassignedSpc = 0L;
    lAssignedSpace = 0L;
    lCapacity = 0L;
    dgObject = null;
    strRankName = "";
    objUser = null;
    sArrayWidth = 1;
    sSeverity = 0;
    sDomain = 0;
    sStatus = 0;
    iPercent = 0;
}
}
