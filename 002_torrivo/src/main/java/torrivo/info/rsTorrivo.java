/*
 * Holds an in-memory model of a storage configuration: clusters, I/O bays, adapters, disk loops
 * and groups, logical subsystems (LSSs), ranks, volumes, hosts, volume sets and volume groups.
 * Once loaded, performLink rebuilds the back-references and cross-links between these objects,
 * choosing the steps by the interface version in vpd. Most public mutators do not change the
 * model. They check their arguments against it, pack positional parameters into an rsActionItem
 * and append that item to ivActionList. Results come back per item through actionResult and
 * returnObject. htStorMaps holds per-port and per-host rsStorMap objects that track addresses
 * tentatively taken by queued volume and LUN actions, and clearActionList resets both the queue
 * and those maps.
 */
package torrivo.info;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import torrivo.tools.rsObjectCompressor;

public class rsTorrivo implements rsDeepCloneable, Serializable 
{
    /**
     * Number of device adapter slots. getLcusForDa divides by this value, so it must be above zero
     * before LCU lists are computed; the public constructor sets it to 0.
     */
    short sMaxSlots;
    int iFavCacheSize,iFavCacheExtSize;
    rsVPD vpd;
    /**
     * All three start as rsSimpleDate(0) and are exposed as Calendar objects through tod,
     * statusTimeStamp and problemTimeStamp.
     */
    rsSimpleDate datTOD,datStatus,datProblems;
    rsPNConfig pncConf;
	rsPerfStats psPerf;
    /**
     * Each rsInfoVector holds only the element type its accessor casts to, for example
     * rsClusterProcessor in ivClusters and rsLogicalSubSystem in ivLSS; a foreign element shows up
     * as a ClassCastException on read.
     */
    rsInfoVector ivAccounts,ivClusters,ivRacks,
        ivDas,ivIOBays,ivLSS;
    rsInfoVector ivHosts,ivWWPNs,ivProblems,ivVolSets;
    rsRules rlRules;
    rsInfoVector ivActionList;
    /**
     * Keys are rsScsiPort or rsHostData objects, and values are the rsStorMap tracking addresses
     * for that key. Entries are created on first use by the volume and LUN methods.
     * clearActionList clears every map but keeps the keys, and clone gives the copy a fresh empty
     * table.
     */
    Hashtable htStorMaps;
    
    rsInfoVector ivWWNNs;
    rsInfoVector ivVolGroups;
    
    /**
     * When true, the site tables in computeArrayWidth and freeUpSpares have 12 usable sites
     * instead of 6. Because the field is static, it applies to every instance at once.
     */
    public static boolean bAal=false;
    /**
     * restrictedAcc() compares this against rsRules.s390_access_restricted. It is static, so it
     * changes host-to-port linking and host port-list handling for all instances.
     */
    public static short s390AccMode=0;
    
    /**
     * Set counts for whole configuration areas. Many queued actions send one of them as an int,
     * truncating the long by a cast. getMasterSetCount looks them up by area name.
     */
    long lSetCount_cluster,
        lSetCount_lic,
        lSetCount_user,
        lSetCount_hosttype,
        lSetCount_service,
        lSetCount_pagers,
        lSetCount_problems,
        lSetCount_offload,
        lSetCount_fcport,
        lSetCount_fclc,
        lSetCount_vg,
        lSetCount_intr,
        lSetCount_ioconfig,
        lSetCount_favca,
        lSetCount_funcstatus;

    /**
     * When true, computeArrayWidth prints the rank layout name matching its choice to standard
     * output.
     */
    boolean bTraceAal=false;

    /**
     * Area codes stored in rsActionItem.iSetOrder. In the methods here, sAction 1 means add, 2
     * remove, 3 modify and 4 a test send or special operation. The pending-add counters,
     * computeArrayWidth, getReceiverList and getAuthLevel all switch on these pairs, so a value
     * must not be reused for another area.
     */
    public static final int ranks=1,
                             hosts=2,
                             ports=3,
                             scsi=4,
                             volume=5,
                             lun=6,
                             accounts=7,
                             problem=8,
                             scsi_bus=9,
                             control_unit=10,
                             disk_group=11,
                             email=12,
                             pager=13,
                             snmp=14,
                             remote_service=15,
                             pe_session=16,
                             offload=17,
                             pav=18,
                             print_config=19,
                             volset=20,
                             volsetassign=21,
                             fc_port=22,
                             volgroup=23,
                             volgroupassign=24,
                             favcache=25,
                             setfunction=26;
    public static final short ok=0, error=1, none=-1;
    
    /**
     * Fixed so that serialized instances stay readable while the field layout stays compatible.
     */
    static final long serialVersionUID=-5008500697201682170L;
    
    /**
     * Creates every collection empty, with initial capacity and increment pairs sized to the
     * expected counts, and stores only the given version string in a new rsVPD. All set counts
     * start at zero until a loader fills them in.
     */
    public rsTorrivo(String strVersion) 
    {
        sMaxSlots=0; iFavCacheSize=0; iFavCacheExtSize=0;
        vpd=new rsVPD();
        vpd.strVersion=strVersion;
        datTOD=new rsSimpleDate(0); datStatus=new rsSimpleDate(0); datProblems=new rsSimpleDate(0);
        pncConf=new rsPNConfig();
        psPerf=new rsPerfStats();
        ivAccounts=new rsInfoVector(3,10); ivClusters=new rsInfoVector(2); ivRacks=new rsInfoVector(3); ivIOBays=new rsInfoVector(4);
        ivDas=new rsInfoVector(8); ivLSS=new rsInfoVector(16); ivHosts=new rsInfoVector(16,16); ivWWPNs=new rsInfoVector(16,16);
        ivProblems=new rsInfoVector(8,32); ivVolSets=new rsInfoVector(16,32);
        rlRules=new rsRules(); ivActionList=new rsInfoVector(4,8); htStorMaps=new Hashtable(64);
        ivVolGroups=new rsInfoVector(16,32);
        lSetCount_cluster=lSetCount_lic=lSetCount_user=lSetCount_hosttype=lSetCount_service=lSetCount_pagers=lSetCount_problems=
            lSetCount_offload=lSetCount_fcport=lSetCount_fclc=lSetCount_vg=lSetCount_intr=lSetCount_ioconfig=lSetCount_favca=
            lSetCount_funcstatus=0;
    }
    
    /**
     * Lazily recreates the VPD when a copy made by the protected constructor left it null.
     */
    public final rsVPD vpd() { if(vpd==null) vpd=new rsVPD(); return vpd; }
	
	public final Calendar tod() { return datTOD.asCalendar(); }
	
	public final Calendar statusTimeStamp() { return datStatus.asCalendar(); }
	
	public final Calendar problemTimeStamp() { return datProblems.asCalendar(); }
    
    /**
     * Like the other count and index accessors, this replaces a null vector with an empty one, so
     * counts report 0 instead of failing. The index form then throws
     * ArrayIndexOutOfBoundsException for any index outside 0..count-1.
     */
    public final int numberOfAccounts()    
	{ 
		if(ivAccounts==null) ivAccounts=new rsInfoVector(1,1);
		return ivAccounts.size(); 
	}
	
	public final rsUserAccount account(int iIndex) throws ArrayIndexOutOfBoundsException    
	{ 
		if(ivAccounts==null) ivAccounts=new rsInfoVector(1,1);
		return (rsUserAccount)(ivAccounts.elementAt(iIndex));
	}
    
    public final rsPNConfig pnConfig() { if(pncConf==null) pncConf=new rsPNConfig(); return pncConf; }
	
	/**
	 * Returns the statistics object, first filling its host name, serial, cluster number and
	 * version from cluster 0 and vpd if the host name is still unset. Once the host name is set,
	 * later calls leave these fields alone.
	 */
	public final rsPerfStats performanceStats()
	{
		if(psPerf==null) psPerf=new rsPerfStats();
		// The fill only runs with at least two clusters present; with zero or one cluster the host
		// name stays null.
		if((psPerf.strHostname==null)&&(ivClusters.size()>1))
		{
			psPerf.strHostname=cluster(0).ipcTCPIP.strHostname; psPerf.strSerial=vpd.strSerial; psPerf.sCluster=cluster(0).sCluster; 
			psPerf.strVersion=vpd.strVersion; 
			// A non-empty domain is appended after a dot, so host "node1" with domain "lab"
			// becomes "node1.lab".
			if(cluster(0).ipcTCPIP.strDomain.length()>0) psPerf.strHostname=(new StringBuffer()).append(psPerf.strHostname).append(".")
				.append(cluster(0).ipcTCPIP.strDomain).toString();
		}
		return psPerf;
	}
    
    public final int numberOfClusters()
	{
		if(ivClusters==null) ivClusters=new rsInfoVector(1,1);
		return ivClusters.size();
	}
	
	public final rsClusterProcessor cluster(int iIndex) throws ArrayIndexOutOfBoundsException
	{
		if(ivClusters==null) ivClusters=new rsInfoVector(1,1);
		return (rsClusterProcessor)(ivClusters.elementAt(iIndex));
	}
    
    public final int numberOfRacks()
	{
		if(ivRacks==null) ivRacks=new rsInfoVector(1,1);
		return ivRacks.size();
	}
	
	public final rsRack rack(int iIndex) throws ArrayIndexOutOfBoundsException
	{
		if(ivRacks==null) ivRacks=new rsInfoVector(1,1);
		return (rsRack)(ivRacks.elementAt(iIndex));
	}
    
    /**
     * Returns the raw slot count, which getLcusForDa also uses as its stride.
     */
    public final short numberOfDaSlots() { return sMaxSlots; }
    
    public final int numberOfDeviceAdapters()
    {
      if(ivDas==null) ivDas=new rsInfoVector(1,1);
      return ivDas.size();
    }
    
    public final rsAdapterCard deviceAdapter(int iIndex) throws ArrayIndexOutOfBoundsException
    {
      if(ivDas==null) ivDas=new rsInfoVector(1,1);
      return (rsAdapterCard)(ivDas.elementAt(iIndex));
    }
	
    public final int numberOfBays()
	{
		if(ivIOBays==null) ivIOBays=new rsInfoVector(1,1);
		return ivIOBays.size();
	}
	
	public final rsIOBay bay(int iIndex) throws ArrayIndexOutOfBoundsException
	{
		if(ivIOBays==null) ivIOBays=new rsInfoVector(1,1);
		return (rsIOBay)(ivIOBays.elementAt(iIndex));
	}
	
    public final int numberOfLSSs()
	{
		if(ivLSS==null) ivLSS=new rsInfoVector(1,1);
		return ivLSS.size();
	}
	
	public final rsLogicalSubSystem lss(int iIndex) throws ArrayIndexOutOfBoundsException
	{
		if(ivLSS==null) ivLSS=new rsInfoVector(1,1);
		return (rsLogicalSubSystem)(ivLSS.elementAt(iIndex));    
	}
    
    public final int numberOfHosts()
	{
		if(ivHosts==null) ivHosts=new rsInfoVector(1,1);
		return ivHosts.size();
	}
	
	/**
	 * Returns the cached sizes as loaded; setFavCacheSize only queues a request and does not
	 * update these fields.
	 */
	public final int favCacheSize() { return iFavCacheSize; }
	
	public final int favCacheExtentSize() { return iFavCacheExtSize; }
	
	/**
	 * Queues favcache operation 3 with the requested size and the area set count. The model's
	 * iFavCacheSize changes only when new data is loaded.
	 */
	public final void setFavCacheSize(int iSize)
	{
		rsActionItem aTemp=new rsActionItem(favcache,(short)3,null);
		
		aTemp.addParm(new Integer(iSize));
		aTemp.addParm(new Integer((int)lSetCount_favca));
		
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Queues favcache operation 4 with a size slot of 0, so the item keeps the same two-parameter
	 * layout as a size change.
	 */
	public final void clearAllFavCacheExtents()
	{
		rsActionItem aTemp=new rsActionItem(favcache,(short)4,null);
		
		aTemp.addParm(new Integer(0));
		aTemp.addParm(new Integer((int)lSetCount_favca));
		
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Queues favcache operation 1 for a track range on the LSS whose logical address equals
	 * iLssNum. The LSS name and its own set count lead the parameters.
	 */
	public final void addFavCacheExtent(int iLssNum, int iCu, int iStartTrk, int iEndTrk)
	{
		// Packs the LSS number into bits 8 and up and the CU into the low byte; LSS 3 with CU 1
		// gives 0x301 = 769. iCu must fit in 0..255 or it overlaps the LSS bits.
		int iLssAddr=(iLssNum<<8)|iCu;
		rsActionItem aTemp;
		rsLogicalSubSystem lsTemp=null;
		int iPos;
		
		// Linear search from index 0, where the first LSS with a matching logical address wins. If
		// none matches, an IllegalArgumentException is thrown before anything is queued.
		for(iPos=0; iPos<numberOfLSSs(); iPos++)
		{
			if(lss(iPos).logicalAddress()==iLssNum)
			{
				lsTemp=lss(iPos); break;
			}
		}
		
		if(lsTemp==null)
			throw new IllegalArgumentException((new StringBuffer()).append("Invalid LSS ").append(iLssNum).toString());
		
		aTemp=new rsActionItem(favcache,(short)1,null);
		
		aTemp.addParm(lsTemp.strLssName);
		aTemp.addParm(new Integer((int)(lsTemp.lSetCount)));
		aTemp.addParm(new Integer(iLssAddr));
		aTemp.addParm(new Integer(iStartTrk));
		aTemp.addParm(new Integer(iEndTrk));
		
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Queues favcache operation 2 for the extent starting at iRangeStart, using the same LSS
	 * lookup as addFavCacheExtent.
	 */
	public final void removeFavCacheExtent(int iLssNum, int iCu, int iRangeStart)
	{
		int iLssAddr=(iLssNum<<8)|iCu;
		rsActionItem aTemp;
		rsLogicalSubSystem lsTemp=null;
		int iPos;
		
		for(iPos=0; iPos<numberOfLSSs(); iPos++)
		{
			if(lss(iPos).logicalAddress()==iLssNum)
			{
				lsTemp=lss(iPos); break;
			}
		}
		
		if(lsTemp==null)
			throw new IllegalArgumentException((new StringBuffer()).append("Invalid LSS ").append(iLssAddr).toString());
		
		aTemp=new rsActionItem(favcache,(short)2,null);
		
		aTemp.addParm(lsTemp.strLssName);
		aTemp.addParm(new Integer((int)lsTemp.lSetCount));
		aTemp.addParm(new Integer(iLssAddr));
		aTemp.addParm(new Integer(iRangeStart));
		// A zero end track keeps the five-parameter layout used by an extent add.
		aTemp.addParm(new Integer(0));
		
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Queues a setfunction item carrying the function key, the wanted on or off state and the area
	 * set count.
	 */
	public final void setFunctionStatus(int iFkey, boolean bStatus)
	{
		rsActionItem aTemp=new rsActionItem(setfunction,(short)1,null);
		
		aTemp.addParm(new Integer(iFkey));
		aTemp.addParm(new Boolean(bStatus));
		aTemp.addParm(new Integer((int)lSetCount_funcstatus));
		
		ivActionList.addElement(aTemp);
	}
    
	public final rsHostData host(int iIndex) throws ArrayIndexOutOfBoundsException
	{
		if(ivHosts==null) ivHosts=new rsInfoVector(1,1);
		return (rsHostData)(ivHosts.elementAt(iIndex));
	}
    
    public final int numberOfWWPNs()
	{
		if(ivWWPNs==null) ivWWPNs=new rsInfoVector(1,1);
		return ivWWPNs.size();
	}
	
	public final rsWWPN wwpn(int iIndex) throws ArrayIndexOutOfBoundsException
	{
		if(ivWWPNs==null) ivWWPNs=new rsInfoVector(1,1);
		return (rsWWPN)(ivWWPNs.elementAt(iIndex));
	}
    
    public final int numberOfProblems() 
	{ 
		if(ivProblems==null) ivProblems=new rsInfoVector(1,1);
		return ivProblems.size(); 
	}
    
    public final rsProblemData problem(int iIndex) throws ArrayIndexOutOfBoundsException
    {
		if(ivProblems==null) ivProblems=new rsInfoVector(1,1); return (rsProblemData)(ivProblems.elementAt(iIndex));
    }
    
    public final int numberOfVolumeSets()
	{
		if(ivVolSets==null) ivVolSets=new rsInfoVector(1,1);
		return ivVolSets.size();
	}
	
    public final rsVolumeSet volumeSet(int iIndex) throws ArrayIndexOutOfBoundsException
    {
        if(ivVolSets==null) ivVolSets=new rsInfoVector(1,1);
		return (rsVolumeSet)(ivVolSets.elementAt(iIndex));
    }
    
    public final int numberOfVolumeGroups()
	{
		if(ivVolGroups==null) ivVolGroups=new rsInfoVector(1,1);
		return ivVolGroups.size();
	}
	
	/**
	 * Looks up a group by name, ignoring case; the first match from index 0 wins. Unlike the index
	 * accessor, this returns null and creates nothing when the vector is null.
	 */
	public final rsVolumeGroup volumeGroup(String strName)
	{
		if(ivVolGroups==null) return null;
		for(int iTemp=0; iTemp<ivVolGroups.size(); iTemp++)
		{ if(volumeGroup(iTemp).name().equalsIgnoreCase(strName)) return volumeGroup(iTemp); }
		return null;
	}
	
    public final rsVolumeGroup volumeGroup(int iIndex) throws ArrayIndexOutOfBoundsException
    {
        if(ivVolGroups==null) ivVolGroups=new rsInfoVector(1,1);
		return (rsVolumeGroup)(ivVolGroups.elementAt(iIndex));
    }
    
    /**
     * Reserves and returns a resource id for a new volume group and queues volgroup add 1 with it.
     * Ids stay unique against existing groups and against adds already queued.
     */
    public final int addVolumeGroup(String strName, short sType)
	{
		int iTempId;
		rsActionItem aTemp;
		short sTemp=0;
		
		// Count the volume group adds that are still pending
		for(int iTemp=ivActionList.size()-1;iTemp>=0;iTemp--)
		{ 
			aTemp=(rsActionItem)(ivActionList.elementAt(iTemp)); 
			if((aTemp.iSetOrder==volgroup)&&(aTemp.sAction==1)) sTemp++; 
		}
		
		// The next id follows the last group's id plus the pending adds. With the last group at id
		// 12 and two pending adds, the id is 1+12+2 = 15. With no groups, or a last id of 0 or
		// less, the first pending-free id is 1.
		if((numberOfVolumeGroups()>0)&&(volumeGroup(numberOfVolumeGroups()-1).sResId>0))
			iTempId=1+(volumeGroup(numberOfVolumeGroups()-1).sResId+sTemp);
		else iTempId=1+sTemp;
		
		// Past 9999 the code searches for a gap, walking the groups as if sorted by ascending
		// sResId. Each gap found is first given to a pending add, counted by sTemp. For ids
		// [1,2,5] and one pending add, ids 1 and 2 match, so iTempId becomes 3. Group 5 exceeds 3,
		// which consumes the pending add, and the same group is rechecked with 4. Now sTemp drops
		// below 0, the loop breaks and id 4 is returned.
		if(iTempId>9999)
		{
			iTempId=1;
			for(int iTemp=0;iTemp<numberOfVolumeGroups();iTemp++)
			{
				if(volumeGroup(iTemp).sResId==iTempId) iTempId++;
				else if(volumeGroup(iTemp).sResId>iTempId)
				{
					sTemp--;
					if(sTemp<0) break;
					iTemp--; iTempId++;
				}
			}
		}
		
		// Still above 9999 means no gap was left for this add.
		if(iTempId>9999) 
			throw new IllegalArgumentException((new StringBuffer()).append("No Resource IDs are available.  Number of Volume Groups: ")
				.append(numberOfVolumeGroups()).append(", Number of Actions: ").append(ivActionList.size()).toString());
		
		// Parameter order is set count, new id, name and type. The receiver reads these items by
		// position.
		aTemp=new rsActionItem(volgroup,(short)1,null);
		aTemp.addParm(new Integer((int)lSetCount_vg));
		aTemp.addParm(new Integer(iTempId));
		aTemp.addParm(strName);
		aTemp.addParm(new Integer(sType));
		
		ivActionList.addElement(aTemp);
		
		return iTempId;
	}
	
	/**
	 * Queues volgroup remove 2 by resource id with the area set count lSetCount_vg; the group's
	 * own lSetCount is not sent.
	 */
	public final void removeVolumeGroup(rsVolumeGroup vgTemp)
	{
		rsActionItem aTemp;
		
		aTemp=new rsActionItem(volgroup,(short)2,null);
		aTemp.addParm(new Integer((int)lSetCount_vg));
		aTemp.addParm(new Integer(vgTemp.sResId));
		
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Queues volgroup modify 3 with sub-operation 0 at parameter 2, which carries a new name.
	 * extendVolumeGroup uses 1 and reduceVolumeGroup uses 2 in the same slot.
	 */
	public final void modifyVolumeGroup(rsVolumeGroup vgTemp)
	{
		rsActionItem aTemp=new rsActionItem(volgroup,(short)3,null);
		
		aTemp.addParm(new Integer(vgTemp.sResId));
		aTemp.addParm(new Integer((int)vgTemp.lSetCount));
		aTemp.addParm(new Integer(0));
		aTemp.addParm(vgTemp.name());

		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Queues sub-operation 1, adding volumes to a group. A null group is allowed; the LSS number
	 * and a set count of -1 are then sent in place of the group's id and set count. The combined
	 * count must not exceed rsVolumeGroup.sMaxVols[0].
	 */
	public final void extendVolumeGroup(rsVolumeGroup volgTemp, int iLss, Vector vTemp, Vector vCustomWWPN)
		throws IllegalArgumentException
	{
		rsActionItem aTemp;
		rsLogicalVolume lvTemp;
		int iTemp;
		Vector vLss=null, vVol=null;
		
		if((volgTemp!=null)&&((volgTemp.numberOfVolumes()+vTemp.size())>rsVolumeGroup.sMaxVols[0]))
			throw new IllegalArgumentException((new StringBuffer())
				.append("Internal Error: Maximum number of volumes exceeded.  Max=").append(rsVolumeGroup.sMaxVols[0])
				.append(", old=").append(volgTemp.numberOfVolumes()).append(", new=").append(vTemp.size()).toString());
		
		// Builds two parallel vectors, the LSS logical address and the volume number for each
		// volume, in the same order as vTemp.
		vLss=new rsInfoVector(vTemp.size());
		vVol=new rsInfoVector(vTemp.size());
		for(iTemp=0;iTemp<vTemp.size();iTemp++)
		{
			lvTemp=(rsLogicalVolume)(vTemp.elementAt(iTemp));
			vLss.addElement(new Integer(lvTemp.owner().owner().logicalAddress()));
			vVol.addElement(new Integer(lvTemp.volumeNumber()));
		}
		
		aTemp=new rsActionItem(volgroup,(short)3,null);
		if(volgTemp!=null)
		{
			aTemp.addParm(new Integer(volgTemp.sResId));
			aTemp.addParm(new Integer((int)volgTemp.lSetCount));
		}
		else
		{
			aTemp.addParm(new Integer(iLss));
			aTemp.addParm(new Integer(-1));
		}
		aTemp.addParm(new Integer(1));
		aTemp.addParm(vLss);
		aTemp.addParm(vVol);
		aTemp.addParm(vCustomWWPN);
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Queues sub-operation 2, removing volumes from a group. Each volume must be an
	 * rsLogicalVolumeCkd whose getVG() name equals the group name exactly, case included. A
	 * non-CKD volume fails the cast.
	 */
	public final void reduceVolumeGroup(rsVolumeGroup volgTemp, Vector vTemp)
		throws IllegalArgumentException
	{
		rsActionItem aTemp;
		rsLogicalVolume lvTempA, lvTempB;
		int iTemp;
		Vector vLss=null, vVol=null;
		String strName;
		
		if(volgTemp==null) throw new IllegalArgumentException("Internal Error: Volume Group is null.");
		strName=volgTemp.name();
		for(iTemp=vTemp.size()-1;iTemp>=0;iTemp--)
		{
			if(!(((rsLogicalVolumeCkd)(vTemp.elementAt(iTemp))).getVG().name().equals(strName)))
			{
				lvTempB=(rsLogicalVolume)(vTemp.elementAt(iTemp));
				throw new IllegalArgumentException((new StringBuffer()).append("Internal Error: Invalid volume specified.  Vol=")
					.append(lvTempB.owner().owner().logicalAddress()).append("/").append(lvTempB.volumeNumber()).toString());
			}
		}

		aTemp=new rsActionItem(volgroup,(short)3,null);
		aTemp.addParm(new Integer(volgTemp.sResId));
		aTemp.addParm(new Integer((int)volgTemp.lSetCount));
		aTemp.addParm(new Integer(2));
		vLss=new rsInfoVector(vTemp.size());
		vVol=new rsInfoVector(vTemp.size());
		for(iTemp=0;iTemp<vTemp.size();iTemp++)
		{
			lvTempA=(rsLogicalVolume)(vTemp.elementAt(iTemp));
			vLss.addElement(new Integer(lvTempA.owner().owner().logicalAddress()));
			vVol.addElement(new Integer(lvTempA.volumeNumber()));
		}
		aTemp.addParm(vLss);
		aTemp.addParm(vVol);
		// Force flag slot, queued as 0; forceUnassign rewrites it to 1 for every queued reduce.
		aTemp.addParm(new Integer(0));
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Queues a volgroupassign add. A given host must be FICON attached and must not already have
	 * any volume group among its interfaces. A null group or host is allowed, and iLss or iHostId
	 * then stands in for the missing id.
	 */
	public final void assignVolumeGroup(rsVolumeGroup volgTemp, int iLss, rsHostData htTemp, int iHostId)
		throws IllegalArgumentException
	{
		int iHosts=0;
		rsActionItem aTemp=null;
		
		if((htTemp!=null)&&(!htTemp.isFiconAttached()))
			throw new IllegalArgumentException("Internal Error: Invalid host specified.  Host is not Ficon attached.");
		
		// Counts the volume groups already linked to the host; a duplicate of the same group gets
		// its own message first.
		if((volgTemp!=null)&&(htTemp!=null))
		{
			for(int iTemp=htTemp.numberOfInterfaces()-1;iTemp>=0;iTemp--)
			{
				if(htTemp.hostInterface(iTemp) instanceof rsVolumeGroup)
				{
					iHosts++;
					if(volgTemp.sResId==(((rsVolumeGroup)(htTemp.hostInterface(iTemp))).sResId))
						throw new IllegalArgumentException((new StringBuffer())
							.append("Internal Error: Specified volume group (").append(volgTemp.name())
							.append(") is already assigned to specified host (").append(htTemp.displayName()).append(").").toString());
				}
			}
		}
		// Any existing group fails here, so a host can hold at most one volume group. With a null
		// group or host the count stays 0 and this check passes.
		if(iHosts>0)
			throw new IllegalArgumentException((new StringBuffer())
				.append("Internal Error: Maximum number of volume groups for host ")
				.append((htTemp==null?((new StringBuffer()).append("").append(iHostId).toString()):htTemp.displayName())).append(" exceeded (").append(iHosts).append(").").toString());
		
		aTemp=new rsActionItem(volgroupassign,(short)1,null);
		if(volgTemp!=null)
		{
			aTemp.addParm(new Integer(volgTemp.sResId));
			aTemp.addParm(new Integer((int)volgTemp.lSetCount));
		}
		else
		{
			aTemp.addParm(new Integer(iLss));
			aTemp.addParm(new Integer(-1));
		}
		
		if(htTemp!=null) aTemp.addParm(new Integer(htTemp.sResId));
		else aTemp.addParm(new Integer(iHostId));
		
		ivActionList.addElement(aTemp);

	}
	
	/**
	 * Queues volgroupassign remove 2 after checking that the host is FICON attached and that one
	 * of its interfaces is a volume group with the same name, ignoring case.
	 */
	public final void unassignVolumeGroup(rsVolumeGroup volgTemp, rsHostData htTemp)
		throws IllegalArgumentException
	{
		int iHosts=0;
		rsActionItem aTemp=null;
		boolean bAss=false;
		
		if(volgTemp==null) 
			throw new IllegalArgumentException("Internal Error: Invalid volume group specified.  Volume group is null.");
		
		if((htTemp==null)||(!htTemp.isFiconAttached()))
			throw new IllegalArgumentException("Internal Error: Invalid host specified.  Host is not Ficon attached.");
		
		for(iHosts=htTemp.numberOfInterfaces()-1;(!bAss)&&(iHosts>=0);iHosts--)
		{
			if((htTemp.hostInterface(iHosts) instanceof rsVolumeGroup)
				&&(volgTemp.name().equalsIgnoreCase(((rsVolumeGroup)(htTemp.hostInterface(iHosts))).name())))
			{ bAss=true; }
		}
		
		if(!bAss)
			throw new IllegalArgumentException((new StringBuffer())
				.append("Internal Error: Specified volume group (").append(volgTemp.name())
				.append(") is not assigned to specified host (").append(htTemp.displayName()).append(").").toString());
		
		aTemp=new rsActionItem(volgroupassign,(short)2,null);
		aTemp.addParm(new Integer(volgTemp.sResId));
		aTemp.addParm(new Integer((int)volgTemp.lSetCount));
		aTemp.addParm(new Integer(htTemp.sResId));
		
		ivActionList.addElement(aTemp);
	}
    
    public final rsRules rules() { if(rlRules==null) rlRules=new rsRules(); return rlRules; }
    
    /**
     * Returns the highest data access status among components in the requested domains, starting
     * from 0. Bit 2 of iDom covers clusters matching iCluster, bit 1 covers I/O bays and their
     * host adapters, and bits 4 and 8 cover device adapters. For example, with iDom=3, a matching
     * cluster at status 2 and a bay at status 1, the result is 2.
     */
    public final int getStatus(int iDom, int iCluster)
    {
      rsIOBay ioTemp;
      rsClusterProcessor clTemp;
      rsAdapterCard acTemp;
      int iTemp2,iTemp3=0,iTemp4;
      
      if((iDom&2)!=0)
      {
        for(iTemp2=ivClusters.size()-1; iTemp2>=0; iTemp2--)
        {
          clTemp=cluster(iTemp2);
          if((clTemp.cluster()==iCluster)&&((clTemp.domain()&iDom)!=0))
            if(clTemp.dataAccessStatus()>iTemp3) iTemp3=clTemp.dataAccessStatus();
        }
        // The cluster bit is cleared here, so the domain masks tested on bays, adapters and disks
        // below only match on the remaining bits.
        iDom&=~2;
      }
      if((iDom&1)!=0)
      {
        for(iTemp4=ivIOBays.size()-1; iTemp4>=0; iTemp4--)
        {
          ioTemp=bay(iTemp4);
          if((ioTemp.domain()&iDom)!=0) 
          {
            if(ioTemp.dataAccessStatus()>iTemp3) iTemp3=ioTemp.dataAccessStatus();
            
            for(iTemp2=ioTemp.ivAdapterCards.size()-1; iTemp2>=0; iTemp2--)
            {
              acTemp=ioTemp.adapterCard(iTemp2);
              if((acTemp.domain()&iDom)!=0) 
                iTemp3=adapterStatus(acTemp,iDom,iCluster,iTemp3);
            }
          }
        }
      }
      // Device adapters are visited only when bit 4 or 8 is set; adapterStatus then applies its
      // own domain and affinity checks.
      if((iDom&0xc)!=0)
      {
        for(iTemp2=ivDas.size()-1; iTemp2>=0; iTemp2--)
          iTemp3=adapterStatus(deviceAdapter(iTemp2),iDom,iCluster,iTemp3);
      }
      
      return iTemp3;
    }
  
    /**
     * Raises iStatus to the highest status found on one adapter, its ports and, for SSA adapters
     * with bit 8 requested, its loops' disk groups and drive modules. The value is never lowered.
     */
    private final int adapterStatus(rsAdapterCard rsTemp, int iDom, int iCluster, int iStatus)
    {
      rsHardwareComponent rsTemp2;
      rsSsaAdapter ssaTemp;
      rsSsaLoop ssLTemp;
      rsDiskJbodGroup diskjbg;
      int iTemp,iTemp2,iTemp3;
      
      // Cluster affinity expected for the requested cluster
      if(iCluster==0) iTemp=1;
      else iTemp=2;
      
      // The adapter's own status counts only when it is in the domain and its affinity matches the
      // requested cluster or is -1.
      if(((rsTemp.domain()&iDom)!=0)&&(rsTemp.dataAccessStatus()>iStatus)&&
        ((rsTemp.clusterAffinity()==iTemp)||(rsTemp.clusterAffinity()==-1)))
      {
        iStatus=rsTemp.dataAccessStatus();
      }
      // Ports are checked by domain only, whatever the adapter's affinity.
      for(iTemp2=rsTemp.numberOfPorts()-1; iTemp2>=0; iTemp2--)
      {
        rsTemp2=(rsHardwareComponent)(rsTemp.port(iTemp2));
        if(((rsTemp2.domain()&iDom)!=0)&&(rsTemp2.dataAccessStatus()>iStatus)) 
          iStatus=rsTemp2.dataAccessStatus();
      }
      
      if((rsTemp instanceof rsSsaAdapter)&&((iDom&8)!=0)&&
        ((rsTemp.clusterAffinity()==iTemp)||(rsTemp.clusterAffinity()==-1)))
      {
        ssaTemp=(rsSsaAdapter)rsTemp;
        for(iTemp3=ssaTemp.ivSsaLoops.size()-1; iTemp3>=0; iTemp3--)
        {
          ssLTemp=ssaTemp.ssaLoop(iTemp3);
          for(iTemp2=ssLTemp.ivDiskGroups.size()-1; iTemp2>=0; iTemp2--)
          {
            rsHardwareComponent hcTemp=ssLTemp.diskGroup(iTemp2);
            // Disk arrays are checked as a whole. JBOD groups are checked item by item, so one
            // item with a high status raises the result.
            if(hcTemp instanceof rsDiskArray)
            {
                if(((hcTemp.domain()&iDom)!=0)&&(hcTemp.dataAccessStatus()>iStatus)) 
                    iStatus=hcTemp.dataAccessStatus();
            }
            else if(hcTemp instanceof rsDiskJbodGroup)
            {
                diskjbg=(rsDiskJbodGroup)hcTemp;
                for(iTemp=diskjbg.numberOfItems()-1; iTemp>=0; iTemp--)
                {
                    if(((diskjbg.item(iTemp).domain()&iDom)!=0)&&(diskjbg.item(iTemp).dataAccessStatus()>iStatus)) 
                        iStatus=diskjbg.item(iTemp).dataAccessStatus();
                }
            }
          }
          for(iTemp2=ssLTemp.ivDiskDriveModules.size()-1; iTemp2>=0; iTemp2--)
          {
            rsDiskDriveModule ddmTemp=ssLTemp.diskDriveModule(iTemp2);
            // Any failed module, or any module whose status is not 1, raises the result to at
            // least 1 but never lowers a higher value.
            if((ddmTemp.hasFailed())||
                (ddmTemp.status()!=1))
            {
              if(iStatus<1) iStatus=1;
            }
          }
        }
      }
      
      return iStatus;
    }
	
	/**
	 * Returns the live queue rather than a copy, so changes made through it alter what will be
	 * sent.
	 */
	public final rsInfoVector getActionList() { return ivActionList; }
	
	public final int numberOfActions() { return ivActionList.size(); }
	
	/**
	 * Reads the return code the processed item carries at that index.
	 */
	public final short actionResult(int iIndex) throws ArrayIndexOutOfBoundsException
	{ return ((rsActionItem)(ivActionList.elementAt(iIndex))).sReturnCode; }
	
	public final Object returnObject(int iIndex) throws ArrayIndexOutOfBoundsException
	{ return ((rsActionItem)(ivActionList.elementAt(iIndex))).returnObject; }
    
    public final void setVersion(String strNew) { vpd.strVersion=strNew; }
    
    /**
     * Device adapters are linked before host adapters. performLink22 then calls linkHostsToPorts,
     * whose loops rely on adapter ports already being populated.
     */
    public final void linkPhysicalObjects()
    {
        linkDeviceAdapterObjects();
        linkHostAdapterObjects();
    }

    /**
     * Pairs each SSA adapter with the earlier adapter whose strSsaName equals its strSsaName2,
     * then makes both share the same loop objects. Owner back-references are set from the loops
     * down to disk drawers, modules, disk groups and JBOD items.
     */
    private final void linkDeviceAdapterObjects()
    {
        int iTemp=0,iTemp2=0,iTemp3=0,iTemp4=0,iTemp5=0;
        rsSsaAdapter ssaTempA,ssaTempB,ssaTempC;
        rsSsaLoop ssLTemp;
        rsDiskDrawer drawTemp;
        rsDiskGroup dgTemp;
        
        for(iTemp=ivDas.size()-1; iTemp>=0; iTemp--)
        {
          if(deviceAdapter(iTemp) instanceof rsSsaAdapter)
          {
            ssaTempA=(rsSsaAdapter)(deviceAdapter(iTemp));
            // Only earlier indexes are searched, and the search stops once A has a partner. An
            // adapter already paired is skipped, so each pair forms once.
            for(iTemp2=iTemp-1; (ssaTempA.saPaired==null)&&(iTemp2>=0); iTemp2--)
            {
              if(deviceAdapter(iTemp2) instanceof rsSsaAdapter)
              {
                ssaTempB=(rsSsaAdapter)(deviceAdapter(iTemp2));
                if((ssaTempB.saPaired==null)&&(ssaTempB.strSsaName.equals(ssaTempA.strSsaName2)))
                {
                  ssaTempB.saPaired=ssaTempA;
                  ssaTempA.saPaired=ssaTempB;
                  
                  // If A has cluster affinity 1, A and B are swapped. The loops copied below then
                  // come from the adapter that had affinity 1 before the swap, and that adapter
                  // becomes ssaaOwner1.
                  if(ssaTempA.sClusterAffinity==1)
                  {
                    ssaTempC=ssaTempA;
                    ssaTempA=ssaTempB;
                    ssaTempB=ssaTempC;
                  }
                  
                  for(iTemp3=ssaTempB.ivSsaLoops.size()-1; iTemp3>=0; iTemp3--)
                  {
                    ssLTemp=ssaTempB.ssaLoop(iTemp3);
                    // B's loop object replaces the one at the same index in A's list, so both
                    // adapters reference one instance. A's loop vector must already have at least
                    // as many entries.
                    ssaTempA.ivSsaLoops.setElementAt(ssLTemp,iTemp3);
                    ssLTemp.ssaaOwner1=ssaTempB; 
                    ssLTemp.ssaaOwner2=ssaTempA;
                    for(iTemp4=ssLTemp.ivDiskDrawers.size()-1; iTemp4>=0; iTemp4--)
                    {
                      drawTemp=ssLTemp.diskDrawer(iTemp4);
                      drawTemp.ssalOwner=ssLTemp;
                      for(iTemp5=drawTemp.ivDiskDriveModules.size()-1; iTemp5>=0; iTemp5--)
                        drawTemp.diskDriveModule(iTemp5).dwOwner=drawTemp;
                    }
                    for(iTemp4=ssLTemp.ivDiskGroups.size()-1; iTemp4>=0; iTemp4--)
                    {
                      dgTemp=ssLTemp.diskGroup(iTemp4);
                      dgTemp.sslOwner=ssLTemp;
                      for(iTemp5=dgTemp.ivDdms.size()-1; iTemp5>=0; iTemp5--)
                        dgTemp.ddm(iTemp5).dgOwner=dgTemp;
                      if(dgTemp instanceof rsDiskJbodGroup)
                      {
                        rsDiskJbodGroup djgTemp=(rsDiskJbodGroup)dgTemp;
                        for(iTemp5=djgTemp.ivItems.size()-1; iTemp5>=0; iTemp5--)
                            djgTemp.item(iTemp5).djgOwner=djgTemp;
                      }
                    }
                    // Disk groups still being formatted are optional per loop, and get the same
                    // owner links as the active groups.
                    if(ssLTemp.ivFormatDiskGroups!=null)
                    {
                        for(iTemp4=ssLTemp.ivFormatDiskGroups.size()-1; iTemp4>=0; iTemp4--)
                        {
                          dgTemp=ssLTemp.formattingDiskGroup(iTemp4);
                          dgTemp.sslOwner=ssLTemp;
                          for(iTemp5=dgTemp.ivDdms.size()-1; iTemp5>=0; iTemp5--)
                            dgTemp.ddm(iTemp5).dgOwner=dgTemp;
                          if(dgTemp instanceof rsDiskJbodGroup)
                          {
                            rsDiskJbodGroup djgTemp=(rsDiskJbodGroup)dgTemp;
                            for(iTemp5=djgTemp.ivItems.size()-1; iTemp5>=0; iTemp5--)
                                djgTemp.item(iTemp5).djgOwner=djgTemp;
                          }
                        }
                    }
                  }
                }
              }
            }
          }
        }
    }

    /**
     * Sets back-references from every bay's adapters, ports, SCSI ids and LUNs to their owners; no
     * lists are rebuilt here.
     */
    private final void linkHostAdapterObjects()
    {
        int iTemp=0,iTemp2=0,iTemp3=0,iTemp4=0,iTemp5=0;
        rsAdapterCard rsTemp;
        rsScsiAdapter scsiTempA;
        rsScsiPort spTemp;
        rsScsiId siTemp;
        rsIOBay ioTemp;
        
        for(iTemp=ivIOBays.size()-1; iTemp>=0; iTemp--)
        {
          ioTemp=bay(iTemp);
          for(iTemp2=ioTemp.ivAdapterCards.size()-1; iTemp2>=0; iTemp2--)
          {
            rsTemp=ioTemp.adapterCard(iTemp2);
            rsTemp.iobOwner=ioTemp;
            for(iTemp3=rsTemp.ivPorts.size()-1; iTemp3>=0; iTemp3--) rsTemp.port(iTemp3).acOwner=rsTemp;
            if(rsTemp instanceof rsScsiAdapter)
            {
              scsiTempA=(rsScsiAdapter)rsTemp;
              for(iTemp3=scsiTempA.ivPorts.size()-1; iTemp3>=0; iTemp3--)
              {
                spTemp=scsiTempA.scsiPort(iTemp3);
                for(iTemp4=spTemp.ivScsiIds.size()-1; iTemp4>=0; iTemp4--)
                {
                  siTemp=spTemp.scsiId(iTemp4);
                  siTemp.scpOwner=spTemp;
                  for(iTemp5=siTemp.ivScsiLuns.size()-1; iTemp5>=0; iTemp5--)
                    siTemp.lun(iTemp5).sciOwner=siTemp;
                }
              }
            }
          }
        }
    }
    
    /**
     * Rebuilds the two-way links between hosts and the ports or SCSI ids they reach. The first
     * pass empties every FC and ESCON port's host list, and each host's interface list is then
     * refilled from scratch.
     */
    public final void linkHostsToPorts()
    {
        int iTemp=0,iTemp2=0,iTemp3=0,iTemp4,iTemp5;
        boolean bTemp;
        rsAdapterCard rsTemp;
        rsIOBay ioTemp;
        rsFCPort fcpTemp;
        rsEsconPort escTempB;
        rsScsiPort spTemp;
        rsScsiId siTemp;
        rsHostData hdTemp;
        
        for(iTemp=ivIOBays.size()-1; iTemp>=0; iTemp--)
        {
          ioTemp=bay(iTemp);
          for(iTemp2=ioTemp.ivAdapterCards.size()-1; iTemp2>=0; iTemp2--)
          {
            rsTemp=ioTemp.adapterCard(iTemp2);
            for(iTemp3=rsTemp.ivPorts.size()-1; iTemp3>=0; iTemp3--)
            {
              if(rsTemp instanceof rsFCAdapter)
              {
                fcpTemp=(rsFCPort)(rsTemp.port(iTemp3));
                // isFiconCapable() only returns bFicon, so this call has no effect.
                fcpTemp.isFiconCapable();
                if(fcpTemp.ivHosts==null) fcpTemp.ivHosts=new rsInfoVector(8,32);
                else fcpTemp.ivHosts.removeAllElements();
              }
              else if(rsTemp instanceof rsEsconAdapter)
              {
                escTempB=(rsEsconPort)(rsTemp.port(iTemp3));
                if(escTempB.ivHosts==null) escTempB.ivHosts=new rsInfoVector(8,32);
                else escTempB.ivHosts.removeAllElements();
              }
            }
          }
        }
        
        // Each host's interface list is cleared here, so volume sets and groups must be added back
        // afterwards, as performLink22 does.
        for(iTemp=ivHosts.size()-1; iTemp>=0; iTemp--)
        {
          hdTemp=(rsHostData)(ivHosts.elementAt(iTemp));
          if(hdTemp.ivInterfaces==null) hdTemp.ivInterfaces=new rsInfoVector(8,8);
          else hdTemp.ivInterfaces.removeAllElements();
          // ivFCPorts starts as a copy of the configured port names. The loops below replace each
          // name with its matching rsFCPort object, and names with no matching port stay as
          // strings.
          if(hdTemp.isPortFilterOn()&&(hdTemp.ivFCPortNames!=null))
          {
            hdTemp.ivFCPorts=new rsInfoVector(hdTemp.ivFCPortNames.size());
            for(iTemp4=0;iTemp4<hdTemp.ivFCPortNames.size();iTemp4++) 
                hdTemp.ivFCPorts.addElement(hdTemp.ivFCPortNames.elementAt(iTemp4));
          }
          if(hdTemp.isScsiAttached()||hdTemp.isFibreAttached()||hdTemp.isEsconAttached()||
            hdTemp.isFiconAttached())
          {
              for(iTemp2=ivIOBays.size()-1; iTemp2 >=0; iTemp2--)
              {
                  ioTemp=bay(iTemp2);
                  for(iTemp3=ioTemp.ivAdapterCards.size()-1; iTemp3>=0; iTemp3--)
                  {
                      rsTemp=ioTemp.adapterCard(iTemp3);
                      for(iTemp4=rsTemp.ivPorts.size()-1; iTemp4 >=0; iTemp4--)
                      {
                          // A fibre host checked against an FC adapter takes this branch even if
                          // it is also FICON attached. Without a port filter every port qualifies;
                          // with one, only ports whose name is still listed qualify.
                          if(hdTemp.isFibreAttached()&&(rsTemp instanceof rsFCAdapter))
                          {
                              fcpTemp=(rsFCPort)(rsTemp.port(iTemp4));
                              
                              bTemp=false;
                              if(!hdTemp.isPortFilterOn()) bTemp=true;
                              
                              if(hdTemp.isPortFilterOn()&&(hdTemp.ivFCPorts!=null))
                              {
                                  for(iTemp5=0;iTemp5<hdTemp.ivFCPorts.size();iTemp5++)
                                  {
                                      if(fcpTemp.strPortName.equals(hdTemp.ivFCPorts.elementAt(iTemp5)))
                                      {
                                          // Once a name is replaced by the port object, that slot
                                          // no longer equals a port name, so the same entry
                                          // matches only once.
                                          hdTemp.ivFCPorts.setElementAt(fcpTemp,iTemp5);
                                          bTemp=true; break;
                                      }
                                  }
                              }
                              
                              // Only FCP-enabled ports with a non-zero topology are linked;
                              // topology 0 ports are left out.
                              if(bTemp&&fcpTemp.isFcpEnabled()&&(fcpTemp.topology()!=0)) 
                              {
                                  hdTemp.ivInterfaces.addElement(fcpTemp);
                                  fcpTemp.ivHosts.addElement(hdTemp);
                              }
                          }
                          else if(hdTemp.isFiconAttached()&&(rsTemp instanceof rsFCAdapter))
                          {
                              // FICON hosts use port-filter matching only for host type 15 under
                              // restricted access; every other FICON host reaches all suitable
                              // ports.
                              bTemp=false;
                              if(!hdTemp.isPortFilterOn()) bTemp=true;
                              fcpTemp=(rsFCPort)(rsTemp.port(iTemp4));
                              if(restrictedAcc()&&(hdTemp.hostType()==15)&&
                                hdTemp.isPortFilterOn()&&(hdTemp.ivFCPorts!=null))
                              {
                                  for(iTemp5=0;iTemp5<hdTemp.ivFCPorts.size();iTemp5++)
                                  {
                                      if(fcpTemp.strPortName.equals(hdTemp.ivFCPorts.elementAt(iTemp5)))
                                      {
                                          hdTemp.ivFCPorts.setElementAt(fcpTemp,iTemp5);
                                          bTemp=true; break;
                                      }
                                  }
                              }
                              
                              // The port must be FICON capable and enabled with topology 1. Under
                              // restricted access, type 15 hosts also need the filter match or an
                              // off filter.
                              if(fcpTemp.isFiconCapable()&&fcpTemp.isFiconEnabled()&&
                                (fcpTemp.topology()==1))
                              {
                                  if(restrictedAcc()&&(hdTemp.hostType()==15)) 
                                  {
                                      if(bTemp)
                                      {
                                          hdTemp.ivInterfaces.addElement(fcpTemp);
                                          fcpTemp.ivHosts.addElement(hdTemp);
                                      }
                                  }
                                  else
                                  {
                                    hdTemp.ivInterfaces.addElement(fcpTemp);
                                    fcpTemp.ivHosts.addElement(hdTemp);
                                  }
                              }
                          }
                          else if(hdTemp.isEsconAttached()&&(rsTemp instanceof rsEsconAdapter))
                          {
                            // ESCON attached hosts are linked to every port on every ESCON
                            // adapter, without filtering.
                            escTempB=(rsEsconPort)(rsTemp.port(iTemp4));
                            hdTemp.ivInterfaces.addElement(escTempB);
                            escTempB.ivHosts.addElement(hdTemp);
                          }
                          else if(hdTemp.isScsiAttached()&&(rsTemp instanceof rsScsiAdapter))
                          {
                            // SCSI hosts are linked to individual SCSI ids whose iHostId equals
                            // the host's resource id, and each such id records the host as its
                            // initiator.
                            spTemp=(rsScsiPort)(rsTemp.port(iTemp4));
                            for(iTemp5=spTemp.ivScsiIds.size()-1; iTemp5>=0; iTemp5--) 
                            {
                              siTemp=spTemp.scsiId(iTemp5);
                              if(siTemp.iHostId==hdTemp.sResId) 
                              {
                                  hdTemp.ivInterfaces.addElement(siTemp);
                                  siTemp.hostInit=hdTemp;
                              }
                            }
                          }
                      }
                  }
              }
          }
        }
    }
	
	/**
	 * Sets each rank's and volume's LSS and rank owners, clears the derived volume-set and
	 * volume-group membership, then rebuilds it from each set's and group's packed ivVols list.
	 */
	public final void linkLogicalObjects()
	{
	  int iTemp,iTemp2,iTemp3,iTemp4,iTemp5;
	  rsLogicalSubSystem lssTemp;
	  rsLogicalRank lrTemp;
	  rsLogicalVolume lvTemp;
	  rsVolumeSet vsTemp;
	  rsVolumeGroup volgTemp;
	  
	  for(iTemp=ivLSS.size()-1; iTemp>=0; iTemp--)
	  {
		lssTemp=lss(iTemp);
		
		for(iTemp2=lssTemp.ivLogicalRanks.size()-1; iTemp2>=0; iTemp2--)
		{
	  	lrTemp=lssTemp.logicalRank(iTemp2);
		lrTemp.lssOwner=lssTemp;
		
			for(iTemp3=lrTemp.ivVolumes.size()-1; iTemp3>=0; iTemp3--)
			{
				lvTemp=lrTemp.volume(iTemp3);
				lvTemp.lssOwner=lssTemp;
				lvTemp.lrOwner=lrTemp;
				// Membership from a previous link is dropped first, so running this again does not
				// duplicate entries.
				if(lvTemp.ivVolSets!=null) lvTemp.ivVolSets.removeAllElements();
				
				if(lvTemp instanceof rsLogicalVolumeCkd) ((rsLogicalVolumeCkd)lvTemp).parentVG=null;
			}
		}
      }
	  
	  // For each packed entry, the LSS with a matching logical address is found, then the volume
	  // with a matching number inside it. Entries with no match are skipped quietly.
	  for(iTemp=numberOfVolumeSets()-1; iTemp>=0; iTemp--)
	  {
		  vsTemp=volumeSet(iTemp);
		  if(vsTemp.ivVolumes!=null) vsTemp.ivVolumes.removeAllElements();
		  for(iTemp2=0; iTemp2<vsTemp.ivVols.size(); iTemp2++)
		  {
			// Each entry packs the LSS address in the high byte and the volume number in the low byte
			iTemp3=((Integer)(vsTemp.ivVols.elementAt(iTemp2))).intValue();
			// For example, 0x1205 splits into LSS address 0x12 (18) and volume number 5.
			iTemp4=iTemp3>>8; iTemp5=iTemp3&0xff;
			lssTemp=null;
			for(iTemp3=numberOfLSSs()-1; (lssTemp==null)&&(iTemp3>=0); iTemp3--)
			{ if(lss(iTemp3).logicalAddress()==iTemp4) lssTemp=lss(iTemp3); }
			if(lssTemp!=null)
			{
				lvTemp=null;
				for(iTemp3=lssTemp.numberOfVolumes()-1; (lvTemp==null)&&(iTemp3>=0); iTemp3--)
				{ if(lssTemp.volume(iTemp3).volumeNumber()==iTemp5) lvTemp=lssTemp.volume(iTemp3); }
				if(lvTemp!=null)
				{
					if(lvTemp.ivVolSets==null) lvTemp.ivVolSets=new rsInfoVector(8,8);
					if(vsTemp.ivVolumes==null) vsTemp.ivVolumes=new rsInfoVector(16,60);
					lvTemp.ivVolSets.addElement(vsTemp);
					vsTemp.ivVolumes.addElement(lvTemp);
				}
			}
		  }
	  }
	  
	  // Same decoding for volume groups, except that only CKD volumes are linked; their parentVG
	  // points back to the group.
	  for(iTemp=numberOfVolumeGroups()-1; iTemp>=0; iTemp--)
	  {
		  volgTemp=volumeGroup(iTemp);
		  if(volgTemp.ivVolumes!=null) volgTemp.ivVolumes.removeAllElements();
		  for(iTemp2=0; iTemp2<volgTemp.ivVols.size(); iTemp2++)
		  {
			iTemp3=((Integer)(volgTemp.ivVols.elementAt(iTemp2))).intValue();
			iTemp4=iTemp3>>8; iTemp5=iTemp3&0xff;
			lssTemp=null;
			for(iTemp3=numberOfLSSs()-1; (lssTemp==null)&&(iTemp3>=0); iTemp3--)
			{ if(lss(iTemp3).logicalAddress()==iTemp4) lssTemp=lss(iTemp3); }
			if(lssTemp!=null)
			{
				lvTemp=null;
				for(iTemp3=lssTemp.numberOfVolumes()-1; (lvTemp==null)&&(iTemp3>=0); iTemp3--)
				{ if(lssTemp.volume(iTemp3).volumeNumber()==iTemp5) lvTemp=lssTemp.volume(iTemp3); }
				if((lvTemp!=null)&&(lvTemp instanceof rsLogicalVolumeCkd))
				{
					if(volgTemp.ivVolumes==null) volgTemp.ivVolumes=new rsInfoVector(16,32);
					
					((rsLogicalVolumeCkd)lvTemp).parentVG=volgTemp;
					volgTemp.ivVolumes.addElement(lvTemp);
				}
			}
		  }
	  }
	}
	
    /**
     * Chooses the link steps by the VPD interface version. Versions are compared as strings,
     * character by character, so "2.2", "2.3" and "3.0" take the 2.2 path and "2.1" takes the
     * older one.
     */
    public final void performLink()
    {
		if((vpd()!=null)&&(vpd().interfaceVersion().compareTo("2.2")>=0)) performLink22();
		else performLink21();
    }
    
    /**
     * Runs the physical, host-port and logical link passes, then rebuilds the derived lists. It
     * resets each target list, links SCSI targets to LSSs and LUNs to volumes, links ESCON ports
     * to control units, links SSA adapters to their LSSs and ranks to disk groups, then links
     * volume sets and groups to hosts.
     */
    private final void performLink22()
    {
		int iTemp=0,iTemp2=0,iTemp3=0,iTemp4=0,iTemp5;
		rsAdapterCard rsTemp;
		rsSsaLoop ssLTemp;
		rsEsconPort escPort;
		rsScsiPort spTemp;
		rsScsiId siTemp;
		rsScsiLun lunTemp;
		rsEsconPort escTemp2;
		rsLogicalSubSystem lssTemp;
		rsLogicalRank lrTemp;
		rsLogicalVolume lvTemp;
		rsSsaAdapter ssaTemp;
		rsIOBay ioTemp;
		rsVolumeSet vsTemp;
		rsVolumeGroup volgTemp;
                
        // The order matters. linkDeviceAdapterObjects sets the disk groups' sslOwner read in the
        // rank matching below, and linkHostsToPorts empties host interface lists before volume
        // sets and groups are appended to them.
        linkPhysicalObjects();
        linkHostsToPorts();
        linkLogicalObjects();
        
        // Every list filled later is emptied or created here, so repeated links do not stack
        // duplicate entries.
        for(iTemp=ivIOBays.size()-1; iTemp>=0; iTemp--)
        {
          ioTemp=bay(iTemp);
          for(iTemp2=ioTemp.ivAdapterCards.size()-1; iTemp2>=0; iTemp2--)
          {
            if((rsTemp=ioTemp.adapterCard(iTemp2)) instanceof rsSsaAdapter)
            {
              if((ssaTemp=(rsSsaAdapter)rsTemp).ivLSSs!=null) ssaTemp.ivLSSs.removeAllElements();
              else ssaTemp.ivLSSs=new rsInfoVector(2,2);
            }
            else if(rsTemp instanceof rsEsconAdapter)
            {
              for(iTemp3=rsTemp.ivPorts.size()-1; iTemp3>=0; iTemp3--)
              {
                escTemp2=((rsEsconAdapter)rsTemp).esconPort(iTemp3);
                if(escTemp2.ivCUs!=null) escTemp2.ivCUs.removeAllElements();
                else escTemp2.ivCUs=new rsInfoVector(8,8);
              }
            }
          }
        }
        
        for(iTemp=ivDas.size()-1; iTemp>=0; iTemp--)
        {
			if((rsTemp=(deviceAdapter(iTemp)))instanceof rsSsaAdapter)
			{
				if((ssaTemp=(rsSsaAdapter)rsTemp).ivLSSs!=null)
					ssaTemp.ivLSSs.removeAllElements();
				else ssaTemp.ivLSSs=new rsInfoVector(2,2);
			}
		}
		
		for(iTemp=ivLSS.size()-1; iTemp>=0; iTemp--)
		{
			lssTemp=lss(iTemp);
			if(lssTemp.ivTargets!=null) lssTemp.ivTargets.removeAllElements();
			else lssTemp.ivTargets=new rsInfoVector(16,16);
			for(iTemp2=lssTemp.ivVolumes.size()-1; iTemp2>=0; iTemp2--)
			{
				lvTemp=lssTemp.volume(iTemp2);
				if(lvTemp.ivLUNs!=null) lvTemp.ivLUNs.removeAllElements();
				else lvTemp.ivLUNs=new rsInfoVector(16,16);
			}
        }
		
		for(iTemp=numberOfVolumeSets()-1; iTemp>=0; iTemp--)
		{
			if(volumeSet(iTemp).ivHosts!=null) 
				volumeSet(iTemp).ivHosts.removeAllElements();
			else volumeSet(iTemp).ivHosts=new rsInfoVector(8,16);
		}
	  
		for(iTemp=numberOfVolumeGroups()-1; iTemp>=0; iTemp--)
		{
			if(volumeGroup(iTemp).ivHosts!=null) 
				volumeGroup(iTemp).ivHosts.removeAllElements();
			else volumeGroup(iTemp).ivHosts=new rsInfoVector(8,16);
		}
	  
	  for(iTemp=ivIOBays.size()-1; iTemp>=0; iTemp--)
	  {
		ioTemp=bay(iTemp);
		for(iTemp2=ioTemp.ivAdapterCards.size()-1; iTemp2>=0; iTemp2--)
		{
		  rsTemp=ioTemp.adapterCard(iTemp2);
		  for(iTemp3=rsTemp.ivPorts.size()-1; iTemp3>=0; iTemp3--)
		  {
			if(rsTemp instanceof rsScsiAdapter)
			{
			  spTemp=((rsScsiAdapter)rsTemp).scsiPort(iTemp3);
			  for(iTemp4=spTemp.ivScsiIds.size()-1; iTemp4>=0; iTemp4--)
			  {
				// Only target ids are linked. Each attaches to the first LSS, scanning from the
				// end, whose iAddrLSS equals the id's LSS number.
				if((siTemp=spTemp.scsiId(iTemp4)).isTargetId())
				{
					for(iTemp5=ivLSS.size()-1; iTemp5>=0; iTemp5--)
					{
						lssTemp=lss(iTemp5);
						if(lssTemp.iAddrLSS==siTemp.iLSSnumber)
						{
							siTemp.lssObject=lssTemp;
							lssTemp.ivTargets.addElement(siTemp);
							break;
						}
					}
					
					// LUNs are resolved only when the target found its LSS. Each LUN links to the
					// first volume in that LSS's ranks with the same volume number.
					for(iTemp5=siTemp.ivScsiLuns.size()-1; (iTemp5>=0)&&(siTemp.lssObject!=null); iTemp5--)
					{
						lunTemp=siTemp.lun(iTemp5);
						boolean bDone=false;

						for(int iTemp6=siTemp.lssObject.ivLogicalRanks.size()-1;
						  (iTemp6>=0)&&(!bDone); iTemp6--)
						{
						  lrTemp=siTemp.lssObject.logicalRank(iTemp6);
						  for(int iTemp7=lrTemp.ivVolumes.size()-1; 
							(iTemp7>=0)&&(!bDone); iTemp7--)
						  {
							lvTemp=lrTemp.volume(iTemp7);
							if(lvTemp.iVolNumber==lunTemp.iLVnumber)
							{
							  lunTemp.lvObject=lvTemp;
							  lvTemp.ivLUNs.addElement(lunTemp);
							  bDone=true;
							}
						  }
						}
					}
				}
			  }
			}
			else if(rsTemp instanceof rsEsconAdapter)
			{
			  escPort=((rsEsconAdapter)rsTemp).esconPort(iTemp3);
			  
			  // Every ESCON port is linked to every control-unit LSS, and the LSS records the port
			  // as a target.
			  for(iTemp4=ivLSS.size()-1; iTemp4>=0; iTemp4--)
			  {
				if((lssTemp=lss(iTemp4)) instanceof rsControlUnit)
				{
			      escPort.ivCUs.addElement(lssTemp);
				  lssTemp.ivTargets.addElement(escPort);
				}
			  }
			}
		  }
		}
	  }
	  
	  // Each SSA device adapter collects the LSSs named in its ivLssNames, with the first name
	  // match winning. It then links each of their ranks to the disk group on its loops with the
	  // same loop indicator and group number.
	  for(iTemp=ivDas.size()-1; iTemp>=0; iTemp--)
	  {
		if((rsTemp=(deviceAdapter(iTemp)))instanceof rsSsaAdapter)
		{
			ssaTemp=(rsSsaAdapter)rsTemp;
			for(int b=0; b<ssaTemp.ivLssNames.size(); b++)
			{
				for(iTemp2=ivLSS.size()-1; iTemp2>=0; iTemp2--)
				{
					lssTemp=lss(iTemp2);
					
					if(lssTemp.strLssName.equals((String)(ssaTemp.ivLssNames.elementAt(b))))
					{
						lssTemp.ssaaObject=ssaTemp;
						ssaTemp.ivLSSs.addElement(lssTemp);
						break;
					}
				}
			}
			
			for(iTemp2=ssaTemp.ivLSSs.size()-1; iTemp2>=0; iTemp2--)
			{
				lssTemp=ssaTemp.lss(iTemp2);
			
				for(iTemp3=lssTemp.ivLogicalRanks.size()-1; iTemp3>=0; iTemp3--)
				{
					lrTemp=lssTemp.logicalRank(iTemp3);
				
					for(iTemp4=ssaTemp.ivSsaLoops.size()-1; iTemp4>=0; iTemp4--)
					{
                        for(iTemp5=(ssLTemp=ssaTemp.ssaLoop(iTemp4)).ivDiskGroups.size()-1; iTemp5>=0; iTemp5--)
                        {
                            rsDiskGroup dgTemp=ssLTemp.diskGroup(iTemp5);
                            
                            if((dgTemp.sslOwner.cLoopIndicator==lrTemp.cLoop)&&
                                (dgTemp.sGroupNumber==lrTemp.sGroupNumber))
                            {
                                lrTemp.dgObject=dgTemp;
                                // For JBOD groups only the item at the rank's sDiskNumber gets the
                                // rank. For arrays the whole array does.
                                if(dgTemp instanceof rsDiskJbodGroup) 
                                    ((rsDiskJbodGroup)dgTemp).item(lrTemp.sDiskNumber).lrRank=lrTemp;
                                else if(dgTemp instanceof rsDiskArray)
                                    ((rsDiskArray)dgTemp).lrRank=lrTemp;
                            }
                        }
					}
				}
			}
		}
	  }
	  
	  // Host ids are resolved by comparing sResId. Both sides get the link, and ivHostIds is then
	  // set to null, so the id lists must be reloaded before another link reaches these loops.
	  for(iTemp=numberOfVolumeSets()-1; iTemp>=0; iTemp--)
	  {
		  vsTemp=volumeSet(iTemp);
		  for(iTemp2=0; iTemp2<vsTemp.ivHostIds.size(); iTemp2++)
		  {
			for(iTemp3=numberOfHosts()-1; iTemp3>=0; iTemp3--)
			{
				if(((Integer)(vsTemp.ivHostIds.elementAt(iTemp2))).intValue()==host(iTemp3).sResId)
				{
					vsTemp.ivHosts.addElement(host(iTemp3));
					host(iTemp3).ivInterfaces.addElement(vsTemp);
				}
			}
		  }
		  volumeSet(iTemp).ivHostIds=null;
	  }
	  
	  for(iTemp=numberOfVolumeGroups()-1; iTemp>=0; iTemp--)
	  {
		  volgTemp=volumeGroup(iTemp);
		  for(iTemp2=0; iTemp2<volgTemp.ivHostIds.size(); iTemp2++)
		  {
			for(iTemp3=numberOfHosts()-1; iTemp3>=0; iTemp3--)
			{
				if(((Integer)(volgTemp.ivHostIds.elementAt(iTemp2))).intValue()==host(iTemp3).sResId)
				{
					volgTemp.ivHosts.addElement(host(iTemp3));
					host(iTemp3).ivInterfaces.addElement(volgTemp);
				}
			}
		  }
		  volumeGroup(iTemp).ivHostIds=null;
	  }
	}
	
    /**
     * Older interface path. It does not call the physical, host-port or logical link passes, so
     * the disk groups' sslOwner must already be set. Host interface lists are pruned of volume
     * sets instead of being cleared.
     */
    private final void performLink21()
    {
		int iTemp=0,iTemp2=0,iTemp3=0,iTemp4=0, iTemp5;
		rsAdapterCard rsTemp;
		rsHostData htTemp;
		rsSsaAdapter ssaTemp;
		rsEsconPort escPort;
		rsIOBay ioTemp;
		rsLogicalSubSystem lssTemp;
		rsLogicalRank lrTemp;
		rsLogicalVolume lvTemp;
		rsScsiLun lunTemp;
		rsScsiId siTemp;
		rsScsiPort spTemp;
		rsEsconPort escTemp2;
		rsSsaLoop ssLTemp;
		
        for(iTemp=ivIOBays.size()-1; iTemp>=0; iTemp--)
        {
          ioTemp=bay(iTemp);
          for(iTemp2=ioTemp.ivAdapterCards.size()-1; iTemp2>=0; iTemp2--)
          {
            if((rsTemp=ioTemp.adapterCard(iTemp2)) instanceof rsSsaAdapter)
            {
              if((ssaTemp=(rsSsaAdapter)rsTemp).ivLSSs!=null) ssaTemp.ivLSSs.removeAllElements();
              else ssaTemp.ivLSSs=new rsInfoVector(2,2);
            }
            else if(rsTemp instanceof rsEsconAdapter)
            {
              for(iTemp3=rsTemp.ivPorts.size()-1; iTemp3>=0; iTemp3--)
              {
                escTemp2=((rsEsconAdapter)rsTemp).esconPort(iTemp3);
                if(escTemp2.ivCUs!=null) escTemp2.ivCUs.removeAllElements();
                else escTemp2.ivCUs=new rsInfoVector(8,8);
              }
            }
          }
        }
        
        for(iTemp=ivDas.size()-1; iTemp>=0; iTemp--)
        {
			if((rsTemp=(deviceAdapter(iTemp)))instanceof rsSsaAdapter)
			{
				if((ssaTemp=(rsSsaAdapter)rsTemp).ivLSSs!=null)
					ssaTemp.ivLSSs.removeAllElements();
				else ssaTemp.ivLSSs=new rsInfoVector(2,2);
			}
		}
		
		for(iTemp=ivLSS.size()-1; iTemp>=0; iTemp--)
		{
			lssTemp=lss(iTemp);
			if(lssTemp.ivTargets!=null) lssTemp.ivTargets.removeAllElements();
			else lssTemp.ivTargets=new rsInfoVector(16,16);
			for(iTemp2=lssTemp.ivLogicalRanks.size()-1; iTemp2>=0; iTemp2--)
			{
				lrTemp=lssTemp.logicalRank(iTemp2);
				for(iTemp3=lrTemp.ivVolumes.size()-1; iTemp3>=0; iTemp3--)
				{
					lvTemp=lrTemp.volume(iTemp3);
					if(lvTemp.ivLUNs!=null) lvTemp.ivLUNs.removeAllElements();
					else lvTemp.ivLUNs=new rsInfoVector(16,16);
				}
			}
        }
		
		// Only rsVolumeSet entries are removed, walking backwards so removals do not shift
		// unvisited indexes; port and SCSI id links made earlier stay.
		for(iTemp=ivHosts.size()-1; iTemp>=0; iTemp--)
		{
			if(host(iTemp).ivInterfaces!=null) 
			{
				htTemp=host(iTemp);
				for(iTemp2=htTemp.numberOfInterfaces()-1; iTemp2>=0; iTemp2--)
				{
					if(htTemp.hostInterface(iTemp2) instanceof rsVolumeSet)
						htTemp.ivInterfaces.removeElementAt(iTemp2);
				}
			}
			else host(iTemp).ivInterfaces=new rsInfoVector(2,2);
		}
		
		for(iTemp=numberOfVolumeSets()-1; iTemp>=0; iTemp--)
		{
			if(volumeSet(iTemp).ivHosts!=null) 
				volumeSet(iTemp).ivHosts.removeAllElements();
			else volumeSet(iTemp).ivHosts=new rsInfoVector(8,16);
		}
        
		for(iTemp=numberOfVolumeGroups()-1; iTemp>=0; iTemp--)
		{
			if(volumeGroup(iTemp).ivHosts!=null) 
				volumeGroup(iTemp).ivHosts.removeAllElements();
			else volumeGroup(iTemp).ivHosts=new rsInfoVector(8,16);
		}
        
        for(iTemp=ivIOBays.size()-1; iTemp>=0; iTemp--)
        {
          ioTemp=bay(iTemp);
          for(iTemp2=ioTemp.ivAdapterCards.size()-1; iTemp2>=0; iTemp2--)
          {
            rsTemp=ioTemp.adapterCard(iTemp2);
            for(iTemp3=rsTemp.ivPorts.size()-1; iTemp3>=0; iTemp3--)
            {
              if(rsTemp instanceof rsScsiAdapter)
              {
                spTemp=((rsScsiAdapter)rsTemp).scsiPort(iTemp3);
                for(iTemp4=spTemp.ivScsiIds.size()-1; iTemp4>=0; iTemp4--)
                {
                  if((siTemp=spTemp.scsiId(iTemp4)).isTargetId())
                  {
                      for(iTemp5=ivLSS.size()-1; iTemp5>=0; iTemp5--)
                      {
                          lssTemp=lss(iTemp5);
                          if(lssTemp.iAddrLSS==siTemp.iLSSnumber)
                          {
                              siTemp.lssObject=lssTemp;
                              lssTemp.ivTargets.addElement(siTemp);
                              break;
                          }
                      }
                      
                      for(iTemp5=siTemp.ivScsiLuns.size()-1; (iTemp5>=0)&&(siTemp.lssObject!=null); iTemp5--)
                      {
                          lunTemp=siTemp.lun(iTemp5);
                          boolean bDone=false;

                          for(int iTemp6=siTemp.lssObject.ivLogicalRanks.size()-1;
                              (iTemp6>=0)&&(!bDone); iTemp6--)
                          {
                              lrTemp=siTemp.lssObject.logicalRank(iTemp6);
                              for(int iTemp7=lrTemp.ivVolumes.size()-1; 
                                (iTemp7>=0)&&(!bDone); iTemp7--)
                              {
                                  lvTemp=lrTemp.volume(iTemp7);
                                  if(lvTemp.iVolNumber==lunTemp.iLVnumber)
                                  {
                                      lunTemp.lvObject=lvTemp;
                                      lvTemp.ivLUNs.addElement(lunTemp);
                                      bDone=true;
                                  }
                              }
                          }
                      }
                  }
                }
              }
              else if(rsTemp instanceof rsEsconAdapter)
              {
                escPort=((rsEsconAdapter)rsTemp).esconPort(iTemp3);
                
                for(iTemp4=ivLSS.size()-1; iTemp4>=0; iTemp4--)
                {
                  if((lssTemp=lss(iTemp4)) instanceof rsControlUnit)
                  {
                      escPort.ivCUs.addElement(lssTemp);
                      lssTemp.ivTargets.addElement(escPort);
                  }
                }
              }
            }
          }
        }
        
		for(iTemp=ivDas.size()-1; iTemp>=0; iTemp--)
		{
			if((rsTemp=(deviceAdapter(iTemp)))instanceof rsSsaAdapter)
			{
				ssaTemp=(rsSsaAdapter)rsTemp;
				for(int b=0; b<ssaTemp.ivLssNames.size(); b++)
				{
					for(iTemp2=ivLSS.size()-1; iTemp2 >=0; iTemp2--)
					{
						lssTemp=lss(iTemp2);
					
						if(lssTemp.strLssName.equals((String)(ssaTemp.ivLssNames.elementAt(b))))
						{
						  lssTemp.ssaaObject=ssaTemp;
						  ssaTemp.ivLSSs.addElement(lssTemp);
						  break;
						}
					}
				}
				
				for(iTemp2=ssaTemp.ivLSSs.size()-1; iTemp2>=0; iTemp2--)
				{
					lssTemp=ssaTemp.lss(iTemp2);
				
					for(iTemp3=lssTemp.ivLogicalRanks.size()-1; iTemp3>=0; iTemp3--)
					{
						lrTemp=lssTemp.logicalRank(iTemp3);
					
						for(iTemp4=ssaTemp.ivSsaLoops.size()-1; iTemp4>=0; iTemp4--)
						{
							for(iTemp5=(ssLTemp=ssaTemp.ssaLoop(iTemp4)).ivDiskGroups.size()-1; iTemp5>=0; iTemp5--)
							{
								rsDiskGroup dgTemp=ssLTemp.diskGroup(iTemp5);
								
								if((dgTemp.sslOwner.cLoopIndicator==lrTemp.cLoop)&&
									(dgTemp.sGroupNumber==lrTemp.sGroupNumber))
								{
									lrTemp.dgObject=dgTemp;
									if(dgTemp instanceof rsDiskJbodGroup) 
										((rsDiskJbodGroup)dgTemp).item(lrTemp.sDiskNumber).lrRank=lrTemp;
									else if(dgTemp instanceof rsDiskArray)
										((rsDiskArray)dgTemp).lrRank=lrTemp;
								}
							}
						}
					}
				}
			}
		}
		
		for(iTemp=numberOfVolumeSets()-1; iTemp>=0; iTemp--)
		{
			for(iTemp2=0; iTemp2<volumeSet(iTemp).ivHostIds.size(); iTemp2++)
			{
				for(iTemp3=numberOfHosts()-1; iTemp3>=0; iTemp3--)
				{
					if(((Integer)((volumeSet(iTemp).ivHostIds).elementAt(iTemp2))).intValue()==host(iTemp3).sResId)
					{
						volumeSet(iTemp).ivHosts.addElement(host(iTemp3));
						host(iTemp3).ivInterfaces.addElement(volumeSet(iTemp));
					}
				}
			}
			volumeSet(iTemp).ivHostIds=null;
		}
        
		for(iTemp=numberOfVolumeGroups()-1; iTemp>=0; iTemp--)
		{
			for(iTemp2=0; iTemp2<volumeGroup(iTemp).ivHostIds.size(); iTemp2++)
			{
				for(iTemp3=numberOfHosts()-1; iTemp3>=0; iTemp3--)
				{
					if(((Integer)((volumeGroup(iTemp).ivHostIds).elementAt(iTemp2))).intValue()==host(iTemp3).sResId)
					{
						volumeGroup(iTemp).ivHosts.addElement(host(iTemp3));
						host(iTemp3).ivInterfaces.addElement(volumeGroup(iTemp));
					}
				}
			}
			volumeGroup(iTemp).ivHostIds=null;
		}
    }
	
	/**
	 * Empties the queue and clears every tracked rsStorMap with clear(false). This drops the
	 * tentative addresses the queued volume and LUN actions had taken.
	 */
	public final void clearActionList()
	{ 
      ivActionList.removeAllElements();
      if(!htStorMaps.isEmpty())
        for(Enumeration enTemp=htStorMaps.elements();
          enTemp.hasMoreElements(); ((rsStorMap)(enTemp.nextElement())).clear(false));
    }
	
	/**
	 * Copies return codes by index for the shorter of the two lists' lengths. Both lists must hold
	 * items in the same order.
	 */
	public static final void resetActionResults(rsInfoVector ivTo, rsInfoVector ivFrom)
	{
		int iSize=Math.min(ivTo.size(),ivFrom.size());
		for(int iTemp=iSize-1; iTemp>=0; iTemp--)
			((rsActionItem)(ivTo.elementAt(iTemp))).sReturnCode=((rsActionItem)(ivFrom.elementAt(iTemp))).sReturnCode;
	}

	/**
	 * Queues ranks add 1 on the disk group's loop. A negative sIndex asks for an array whose
	 * layout code comes from computeArrayWidth. A non-negative sIndex asks for a JBOD rank on that
	 * single DDM and must be below the group's DDM count.
	 */
	public final void defineRank(rsDiskGroup rsTemp, short sIndex, short sWidth)
	{
		short sTemp;
		rsActionItem aTemp=new rsActionItem(ranks,(short)1,null);
		rsSsaLoop ssaTemp=rsTemp.owner();
		rsSsaAdapter adapTemp=ssaTemp.owner(rsTemp.sAffinity);
		Vector vTempA;
		
		if(sIndex>=rsTemp.numberOfDdms()) 
			throw new IllegalArgumentException((new StringBuffer("Invalid JBOD disk index (")).append(sIndex).append(")." ).toString());
		
		// computeArrayWidth reads queued rank items by position: parameter 2 is the loop name, 4
		// the group number and 9 the layout code, which is 0 for JBOD.
		aTemp.addParm(adapTemp.strSsaName);
		aTemp.addParm(new Integer((int)(adapTemp.lSetCount)));
		aTemp.addParm(ssaTemp.strLoopName);
		aTemp.addParm(String.valueOf(ssaTemp.cLoopIndicator));
		aTemp.addParm(new Integer(rsTemp.sGroupNumber));
		aTemp.addParm(null);
		aTemp.addParm(null);
		aTemp.addParm(new Integer(0));
		aTemp.addParm(new Integer(0));
		
		if(sIndex<0)
		{
			sTemp=computeArrayWidth(ssaTemp,rsTemp.sGroupNumber,sWidth);
			aTemp.addParm(new Integer(sTemp));
			aTemp.addParm(null);
		}
		else
		{
			aTemp.addParm(new Integer(0));
			vTempA=new rsInfoVector(1);
			vTempA.addElement(rsTemp.ddm(sIndex).strDdmName);
			aTemp.addParm(vTempA);
		}
		
		// Trailing slots keep the fixed 13-item layout, here a width list holding 0 and a type of
		// 0.
		vTempA=new rsInfoVector(1);
		vTempA.addElement(new Integer(0));
		aTemp.addParm(vTempA);
		aTemp.addParm(new Integer(0));
		
		ivActionList.addElement(aTemp);
	}

	/**
	 * Variant that also names the control unit in slots 6 to 8. It passes sRanks to
	 * computeArrayWidth as the layout type and sends sWidth in the width list.
	 */
	public final void defineRank(rsDiskGroup rsTemp, short sIndex, rsControlUnit cuTemp, short sWidth, rsVolumeType vtTemp, short sRanks)
	{
		short sTemp3=0;
		Vector vTempA;
		rsActionItem aTemp=new rsActionItem(ranks,(short)1,null);
		
		if(sIndex>=rsTemp.numberOfDdms()) 
			throw new IllegalArgumentException((new StringBuffer("Invalid JBOD disk index (")).append(sIndex).append(")." ).toString());
			
		aTemp.addParm(rsTemp.owner().owner(rsTemp.sAffinity).strSsaName);
		aTemp.addParm(new Integer((int)(rsTemp.owner().owner(rsTemp.sAffinity).lSetCount)));
		aTemp.addParm(rsTemp.owner().strLoopName);
		aTemp.addParm(String.valueOf(rsTemp.owner().cLoopIndicator));
		aTemp.addParm(new Integer(rsTemp.sGroupNumber));
		aTemp.addParm(null);
		aTemp.addParm(cuTemp.strLssName);
		aTemp.addParm(new Integer((int)(cuTemp.lSetCount)));
		aTemp.addParm(new Integer(cuTemp.iAddrLSS));
		
		if(sIndex<0)
		{
			sTemp3=computeArrayWidth(rsTemp.owner(),rsTemp.sGroupNumber,sRanks);
			aTemp.addParm(new Integer(sTemp3));
			aTemp.addParm(null);
		}
		else
		{
			aTemp.addParm(new Integer(0));
			vTempA=new rsInfoVector(1);
			vTempA.addElement(rsTemp.ddm(sIndex).strDdmName);
			aTemp.addParm(vTempA);
		}
		
		vTempA=new rsInfoVector(1);
		vTempA.addElement(new Integer(sWidth));
		aTemp.addParm(vTempA);
		
		if(vtTemp!=null) aTemp.addParm(new Integer(vtTemp.sType));
		else aTemp.addParm(new Integer(0));
		
		// The inter-volume count slot is appended only with a volume type, so the item has 13 or
		// 14 parameters.
		if(vtTemp!=null) aTemp.addParm(new Integer(vtTemp.getInterVols(rsTemp,sTemp3,sWidth)));
			
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Queues ranks remove 2 for one rank, naming its SSA adapter, loop, group and LSS.
	 */
	public final void removeRank(rsLogicalRank rsTemp)
	{
		rsDiskGroup rsDgTemp=rsTemp.diskGroup();
		rsActionItem aTemp=new rsActionItem(ranks,(short)2,null);
		
		aTemp.addParm(rsTemp.owner().ssaAdapter().strSsaName);
		aTemp.addParm(new Integer((int)(rsTemp.owner().ssaAdapter().lSetCount)));
		aTemp.addParm(rsDgTemp.owner().strLoopName);
		aTemp.addParm(String.valueOf(rsDgTemp.owner().cLoopIndicator));
		aTemp.addParm(new Integer(rsTemp.groupNumber()));
		
		Vector vTemp=new rsInfoVector(1);
		vTemp.addElement(rsTemp.strRankName);
		aTemp.addParm(vTemp);
		aTemp.addParm(rsTemp.owner().strLssName);
		aTemp.addParm(new Integer((int)(rsTemp.owner().lSetCount)));
		aTemp.addParm(new Integer(0));
		// Slot 9 carries 0 for JBOD and 1 otherwise. computeArrayWidth maps these to group kinds 2
		// and 1 when it replays a queued removal.
		aTemp.addParm(new Integer(rsTemp.isJbod()?0:1));
		
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Queues ranks modify 3 that replaces the given ranks on a disk group. The first rank is taken
	 * as the reference. Site indices pick DDMs by index and each must be below the group's DDM
	 * count. Slot 13 records whether the old rank was an array, for computeArrayWidth.
	 */
	public final void modifyRank(rsDiskGroup dgTemp, Vector vRanks, Vector vSiteIndices, short sSize)
	{
		short sTemp, sTemp2=0;
		rsLogicalRank lrTemp=null, lrTemp2;
		rsActionItem aTemp=new rsActionItem(ranks,(short)3,null);
		rsSsaAdapter adapTemp=dgTemp.owner().owner(dgTemp.affinity());
		Vector vTemp, vTemp2,vTemp3,vNewCap,vNewInter;
		
		vTemp=new rsInfoVector();
		vTemp2=new rsInfoVector();
		vTemp3=new rsInfoVector();
		vNewCap=new rsInfoVector();
		vNewInter=new rsInfoVector();
		
		if(vRanks.size()>0) lrTemp=(rsLogicalRank)(vRanks.firstElement());
		
		// Every rank after the first must belong to dgTemp, or an IllegalArgumentException names
		// the rank and both groups.
		for(sTemp=(short)(vRanks.size()-1);sTemp>0;sTemp--)
			if(((rsLogicalRank)(vRanks.elementAt(sTemp))).diskGroup()!=dgTemp)
				throw new IllegalArgumentException((new StringBuffer("Invalid list of ranks.  ")).append(((rsLogicalRank)(vRanks.elementAt(sTemp))).strRankName)
					.append(" is in group ").append(((rsLogicalRank)(vRanks.elementAt(sTemp))).diskGroup().groupNumber()).append(", not in group ")
					.append(dgTemp.groupNumber()).append(".").toString());
                    
        for(sTemp=(short)(vSiteIndices.size()-1); sTemp>=0; sTemp--)
        {
            sTemp2=((Short)(vSiteIndices.elementAt(sTemp))).shortValue();
            if(sTemp2>=dgTemp.numberOfDdms())
            {
                throw new IllegalArgumentException((new StringBuffer("Invalid JBOD disk index (")).append(sTemp2).append(")." ).toString());
            }
        }
		
		aTemp.addParm(adapTemp.strSsaName);
		aTemp.addParm(new Integer((int)(adapTemp.lSetCount)));
		aTemp.addParm(dgTemp.owner().strLoopName);
		aTemp.addParm(String.valueOf(dgTemp.owner().cLoopIndicator));
		aTemp.addParm(new Integer(dgTemp.groupNumber()));
		
		// Rank names, owning LSS names and LSS set counts are gathered into three parallel
		// vectors.
		for(sTemp=0; sTemp<vRanks.size(); sTemp++)
		{
			lrTemp2=(rsLogicalRank)(vRanks.elementAt(sTemp));
			
			vTemp.addElement(lrTemp2.strRankName);
			vTemp2.addElement(lrTemp2.owner().strLssName);
			vTemp3.addElement(new Integer((int)(lrTemp2.owner().lSetCount)));
		}
				
		aTemp.addParm(vTemp);
		
		// With no ranks given, the LSS name and set-count slots are sent as null.
		if(lrTemp!=null)
		{
			aTemp.addParm(vTemp2);
			aTemp.addParm(vTemp3);
		}
		else
		{
			aTemp.addParm(null);
			aTemp.addParm(null);
		}
		
		aTemp.addParm(new Integer(0));
		
		// sTemp2 holds the first site index, or 0 when none were given
		if(sTemp2>=0)
		{
			aTemp.addParm(new Integer(0));
				
			for(sTemp=0; sTemp<vSiteIndices.size(); sTemp++)
				vNewCap.addElement(dgTemp.ddm((Short)(vSiteIndices.elementAt(sTemp))).strDdmName);
			
			aTemp.addParm(vNewCap);
		}
		else 
		{
			sTemp2=computeArrayWidth(dgTemp.owner(),dgTemp.sGroupNumber,sSize);
			aTemp.addParm(new Integer(sTemp2));
			aTemp.addParm(null);
		}
		
		for(sTemp=0; sTemp<vSiteIndices.size(); sTemp++) 
		{ vNewInter.addElement(new Integer(0)); }
		
		aTemp.addParm(vNewInter);
		
		aTemp.addParm(new Integer(0));
		
		// 1 marks the old ranks as array-based and 0 as JBOD or none.
		if((lrTemp!=null)&&(!lrTemp.isJbod())) aTemp.addParm(new Integer(1));
		else aTemp.addParm(new Integer(0));
		
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Variant that names a control unit and sends caller-chosen interval sizes. Slot 12 carries
	 * the volume type and slot 13 the array flag, and an inter-volume count is appended when a
	 * type is given.
	 */
	public final void modifyRank(rsDiskGroup rsTemp, Vector vRanks, Vector vSiteIndices, rsControlUnit cuTemp, Vector vNewSize, rsVolumeType vtTemp, short sSize)
	{
		short sTemp, sTemp2=0, sTemp4=0;
		rsLogicalRank lrTemp=null, lrTemp2;
		rsActionItem aTemp=new rsActionItem(ranks,(short)3,null);
		rsSsaAdapter adapTemp=rsTemp.owner().owner(rsTemp.affinity());
		Vector vTemp, vTemp2,vTemp3,vNewCap,vNewInter;
		
		vTemp=new rsInfoVector();
		vTemp2=new rsInfoVector();
		vTemp3=new rsInfoVector();
		vNewCap=new rsInfoVector();
		vNewInter=new rsInfoVector();
		
		if(vRanks.size()>0) lrTemp=(rsLogicalRank)(vRanks.firstElement());
		
		for(sTemp=(short)(vRanks.size()-1);sTemp>0;sTemp--)
			if(((rsLogicalRank)(vRanks.elementAt(sTemp))).diskGroup()!=rsTemp)
				throw new IllegalArgumentException(new StringBuffer("Invalid list of ranks.  ")
					.append(((rsLogicalRank)(vRanks.elementAt(sTemp))).strRankName).append(" is in group ")
					.append(((rsLogicalRank)(vRanks.elementAt(sTemp))).diskGroup().groupNumber())
					.append(", not in group ").append(rsTemp.groupNumber()).append(".").toString());
                    
        for(sTemp=(short)(vSiteIndices.size()-1); sTemp>=0; sTemp--)
        {
            sTemp2=((Short)(vSiteIndices.elementAt(sTemp))).shortValue();
            if(sTemp2>=rsTemp.numberOfDdms())
                throw new IllegalArgumentException((new StringBuffer("Invalid JBOD disk index (")).append(sTemp2).append(")." ).toString());
		}
		
		aTemp.addParm(adapTemp.strSsaName);
		aTemp.addParm(new Integer((int)(adapTemp.lSetCount)));
		aTemp.addParm(rsTemp.owner().strLoopName);
		aTemp.addParm(String.valueOf(rsTemp.owner().cLoopIndicator));
		aTemp.addParm(new Integer(rsTemp.groupNumber()));
		
		for(sTemp=0; sTemp<vRanks.size(); sTemp++)
		{
			lrTemp2=(rsLogicalRank)(vRanks.elementAt(sTemp));
			vTemp.addElement(lrTemp2.strRankName);
			vTemp2.addElement(lrTemp2.owner().strLssName);
			vTemp3.addElement(new Integer((int)(lrTemp2.owner().lSetCount)));
		}
		aTemp.addParm(vTemp);
		aTemp.addParm(vTemp2);
		aTemp.addParm(vTemp3);
		
		aTemp.addParm(new Integer(cuTemp.logicalAddress()));
		
		// sTemp2 holds the first site index, or 0 when none were given
		if(sTemp2>=0)
		{
			aTemp.addParm(new Integer(0));
				
			for(sTemp=0; sTemp<vSiteIndices.size(); sTemp++)
				vNewCap.addElement(rsTemp.ddm((Short)(vSiteIndices.elementAt(sTemp))).strDdmName);
			
			aTemp.addParm(vNewCap);
		}
		else 
		{
			sTemp4=computeArrayWidth(rsTemp.owner(),rsTemp.sGroupNumber,sSize);
			aTemp.addParm(new Integer(sTemp4));
			aTemp.addParm(null);
		}
		
		// Each Short in vNewSize becomes an Integer in the same order.
		for(sTemp=0; sTemp<vNewSize.size(); sTemp++)
			vNewInter.addElement(new Integer(((Short)(vNewSize.elementAt(sTemp))).shortValue()));
		aTemp.addParm(vNewInter);
		
		if(vtTemp!=null) aTemp.addParm(new Integer(vtTemp.sType));
		else aTemp.addParm(new Integer(0));

		if((lrTemp!=null)&&(!lrTemp.isJbod())) aTemp.addParm(new Integer(1));
		else aTemp.addParm(new Integer(0));

		// Uses the first new size, so vNewSize must not be empty when a volume type is given.
		if(vtTemp!=null) aTemp.addParm(new Integer(vtTemp.getInterVols(rsTemp,sTemp4,((Short)(vNewSize.elementAt(0))).shortValue())));
			
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Short form for host type 15 with attachment 8, the combination restrictedAcc(short,short)
	 * accepts, so the port list is kept in restricted access mode.
	 */
	public final int addHost(String strNick, String strSer, Vector vPorts)
	{ return addHost(strNick,(short)15,(short)8,null,null,null,vPorts,strSer); }

	public final void addHost(String strName, short sType)
	{ addHost(strName,sType,(short)1,null,null,null,null,null); }
	
	public final int addHost(String strName, short sType, short sAttach, String strHostWwpn, String strHba, String strDesc)
	{ return addHost(strName,sType,sAttach,strHostWwpn,strHba,strDesc,null,null); }
	
	public final int addHost(String strName, short sType, short sAttach, String strHostWwpn, String strHba, String strDesc, Vector vPorts)
	{ return addHost(strName,sType,sAttach,strHostWwpn,strHba,strDesc,vPorts,null); }
	
	/**
	 * Reserves a host resource id, using the same pending-count and gap-search scheme as
	 * addVolumeGroup, and queues hosts add 1. Null strings are sent as empty strings. The port
	 * list is kept only for attachment 2 or restricted FICON hosts, and is reduced to the names of
	 * its rsFCPort entries.
	 */
	public final int addHost(String strName, short sType, short sAttach, String strHostWwpn, String strHba, String strDesc, Vector vPorts, String strSer)
	{
		int iTempId;
		rsActionItem aTemp;
		short sTemp=0;
		Vector vPs=null;
		
		// Count the host adds that are still pending
		for(int iTemp=ivActionList.size()-1;iTemp>=0;iTemp--)
		{ 
			aTemp=(rsActionItem)(ivActionList.elementAt(iTemp)); 
			if((aTemp.iSetOrder==hosts)&&(aTemp.sAction==1)) sTemp++; 
		}
		
		if((numberOfHosts()>0)&&(host(numberOfHosts()-1).sResId>0))
			iTempId=1+(host(numberOfHosts()-1).sResId+sTemp);
		else iTempId=1+sTemp;
		
		if(iTempId>9999)
		{
			iTempId=1;
			for(int iTemp=0;iTemp<numberOfHosts();iTemp++)
			{
				if(host(iTemp).sResId==iTempId) iTempId++;
				else if(host(iTemp).sResId>iTempId)
				{
					sTemp--;
					if(sTemp<0) break;
					iTemp--; iTempId++;
				}
			}
		}
		
		if(iTempId>9999) 
			throw new IllegalArgumentException((new StringBuffer()).append("No Resource IDs are available.  Number of Hosts: ")
				.append(numberOfHosts()).append(", Number of Actions: ").append(ivActionList.size()).toString());
		
		if(strHba==null) strHba="";
		if(strHostWwpn==null) strHostWwpn="";
                if(strSer==null) strSer="";
		if(strDesc==null) strDesc="";
		// Outside those two cases any port list passed in is dropped, and slot 8 is sent as null.
		if((sAttach!=2)&&(!restrictedAcc(sType,sAttach))) vPorts=null;
		if(vPorts!=null)
		{
			vPs=new rsInfoVector(vPorts.size());
			// Names are collected from the last entry to the first, so they arrive reversed;
			// entries that are not rsFCPort objects are skipped.
			for(sTemp=(short)(vPorts.size()-1);sTemp>=0;sTemp--)
			{
				if(vPorts.elementAt(sTemp) instanceof rsFCPort)
					vPs.addElement(((rsFCPort)(vPorts.elementAt(sTemp))).strPortName);
			}
		}
		aTemp=new rsActionItem(hosts,(short)1,null);
		
		aTemp.addParm(new Integer((int)lSetCount_intr));
		aTemp.addParm(new Integer(iTempId));
		aTemp.addParm(strName);
		aTemp.addParm(new Integer(sType));
		aTemp.addParm(new Integer(sAttach));
		aTemp.addParm(strHostWwpn);
		aTemp.addParm(strHba);
                aTemp.addParm(strDesc);
		aTemp.addParm(vPs);
                aTemp.addParm(strSer);
		
		ivActionList.addElement(aTemp);
		
		return iTempId;
	}
	
	/**
	 * Short form keeping host type 15; name, serial and port list are the only changes sent.
	 */
	public final void modifyHost(rsHostData hdTemp, String strName, String strSer, Vector vPorts)
	{ modifyHost(hdTemp,strName,(short)15,null,null,null,vPorts,strSer); }
	
	public final void modifyHost(rsHostData hdTemp, String strName, short sType, String strHba, String strHostWwpn, String strDesc)
	{ modifyHost(hdTemp,strName,sType,strHba,strHostWwpn,strDesc,null,null); }
	
	public final void modifyHost(rsHostData hdTemp, String strName, short sType, String strHba, String strHostWwpn, String strDesc, Vector vPorts)
	{ modifyHost(hdTemp,strName,sType,strHba,strHostWwpn,strDesc,vPorts,null); }
	
	/**
	 * Queues hosts modify 3 with the host's current attachment. A fibre host cannot change its
	 * host type, and the port list is kept only for fibre or restricted FICON hosts.
	 */
	public final void modifyHost(rsHostData hdTemp, String strName, short sType, String strHba, String strHostWwpn, String strDesc, Vector vPorts, String strSer)
	{
        rsActionItem aTemp;
		Vector vPs=null;
		
		if(strHostWwpn==null) strHostWwpn="";
		if(strHba==null) strHba="";
                if(strDesc==null) strDesc="";
		if((!hdTemp.isFibreAttached())&&(!restrictedAcc(sType,hdTemp.sAttach))) vPorts=null;
		
		if(strSer==null) strSer="";
		
                if(hdTemp.isFibreAttached()&&(hdTemp.hostType()!=sType))
                    throw new IllegalArgumentException("Internal Error: Can't change FC host's hardware type.");
                
		if(vPorts!=null)
		{
			vPs=new rsInfoVector(vPorts.size());
			for(int sTemp=(vPorts.size()-1);sTemp>=0;sTemp--)
			{
				if(vPorts.elementAt(sTemp) instanceof rsFCPort)
					vPs.addElement(((rsFCPort)(vPorts.elementAt(sTemp))).strPortName);
			}
		}
		
		aTemp=new rsActionItem(hosts,(short)3,null);
		
		aTemp.addParm(new Integer(hdTemp.sResId));
		aTemp.addParm(new Integer((int)hdTemp.lSetCount));
		aTemp.addParm(new Integer(hdTemp.sAttach));
		aTemp.addParm(strName);
		aTemp.addParm(new Integer(sType));
		aTemp.addParm(strHba);
		aTemp.addParm(strHostWwpn);
                aTemp.addParm(strDesc);
		aTemp.addParm(vPs);
                aTemp.addParm(strSer);
		
		ivActionList.addElement(aTemp);
	}
    
	/**
	 * Finds the host by display name, scanning from the last, and queues hosts remove 2. The ids
	 * and set counts of its linked volume sets are sent with it. An unknown name queues nothing
	 * and raises no error.
	 */
	public final void removeHost(String strName)
	{
		rsActionItem aTemp;
		rsHostData hdTemp=null;
		short sTemp;
		Vector vIds=null, vVers=null;
		rsVolumeSet vsTemp;
		
		for(sTemp=(short)(ivHosts.size()-1); (hdTemp==null)&&(sTemp>=0); sTemp--)
		{
			hdTemp=((rsHostData)(ivHosts.elementAt(sTemp)));
			if(!strName.equals(hdTemp.displayName())) hdTemp=null;
		}
		
		if(hdTemp!=null)
		{
			vIds=new rsInfoVector(hdTemp.numberOfInterfaces());
			vVers=new rsInfoVector(hdTemp.numberOfInterfaces());
			for(sTemp=0;sTemp<hdTemp.numberOfInterfaces();sTemp++)
			{
				if(hdTemp.hostInterface(sTemp) instanceof rsVolumeSet)
				{
					vsTemp=(rsVolumeSet)(hdTemp.hostInterface(sTemp));
					vIds.addElement(new Integer(vsTemp.sResId));
					vVers.addElement(new Integer((int)(vsTemp.lSetCount)));
				}
			}
		}
		
		if(hdTemp!=null)
		{
			aTemp=new rsActionItem(hosts,(short)2,null);
			
			aTemp.addParm(new Integer((int)lSetCount_intr));
			aTemp.addParm(new Integer(hdTemp.sResId));
			aTemp.addParm(vIds);
			aTemp.addParm(vVers);
			
			ivActionList.addElement(aTemp);
		}
	}
	
	/**
	 * A null name is omitted, giving a two-parameter item instead of three.
	 */
	public final void modifyScsiPort(rsScsiPort spTemp, String strName)
	{
		rsActionItem aTemp=new rsActionItem(ports,(short)3,null);
		
		aTemp.addParm(spTemp.strPortName);
		aTemp.addParm(new Integer((int)spTemp.lSetCount));
		if(strName!=null) aTemp.addParm(strName);
		
		ivActionList.addElement(aTemp);
	}
	
    /**
     * Queues an FC port topology change. An unchanged topology queues nothing. A change between
     * two non-zero topologies throws, while changes to or from 0 are allowed; 1 to 0 and 0 to 2
     * pass, but 1 to 2 fails.
     */
    public final void modifyFCPort(rsFCPort fpTemp, short sTop)
    {
		rsActionItem aTemp;
		
		if(fpTemp.topology()==sTop) return;
		else if((sTop!=0)&&(fpTemp.topology()!=0))
			throw new IllegalArgumentException("Internal Error: Invalid FC port topology change.");
		
		aTemp=new rsActionItem(fc_port,(short)3,null);
		
		aTemp.addParm(new Integer((int)lSetCount_fcport));
		aTemp.addParm(fpTemp.strPortName);
		aTemp.addParm(new Integer(sTop));
		
		ivActionList.addElement(aTemp);
    }
    
   /**
    * Also carries the protocol. Nothing is queued only if both topology and protocol are
    * unchanged, and only a switch between two different non-zero topologies throws.
    */
   public final void modifyFCPort(rsFCPort fpTemp, short sTop, short sProt)
    {
        rsActionItem aTemp;
		
		if((fpTemp.topology()==sTop)&&(fpTemp.protocol()==sProt)) return;
		else if((sTop!=0)&&(fpTemp.topology()!=0)&&
			(sTop!=fpTemp.topology()))
			throw new IllegalArgumentException("Internal Error: Invalid FC port topology change.");
		
		aTemp=new rsActionItem(fc_port,(short)3,null);
		
		aTemp.addParm(new Integer((int)lSetCount_fcport));
		aTemp.addParm(fpTemp.strPortName);
		aTemp.addParm(new Integer(sTop));
        aTemp.addParm(new Integer(sProt));
		
		ivActionList.addElement(aTemp);
    }
    
    private final rsScsiId findEligibleId(rsScsiPort spTemp, int iLss)
		throws IllegalArgumentException
	{
		throw new IllegalArgumentException("Internal Error: Deprecated method is being used.");
	}
	
	private final int[] findEligibleLun(rsScsiPort spTemp, int iLss)
		throws IllegalArgumentException
	{
		throw new IllegalArgumentException("Internal Error: Deprecated method is being used.");
	}
	
	/**
	 * The host id slot is appended only when a host is given.
	 */
	public final void addScsiId(rsScsiPort spTemp, rsHostData hdTemp, int iId)
	{
		rsActionItem aTemp;
		
		aTemp=new rsActionItem(scsi,(short)1,null);
		
		aTemp.addParm(spTemp.strPortName);
		aTemp.addParm(new Integer((int)spTemp.lSetCount));
		aTemp.addParm(new Integer(iId));
		if(hdTemp!=null) aTemp.addParm(new Integer(hdTemp.sResId));
		
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * The LSS of a SCSI id can change only while it has no LUNs; the same LSS is always accepted.
	 */
	public final void modifyScsiId(rsScsiId siTemp, int iId, int iLss) 
		throws IllegalArgumentException
	{
		rsActionItem aTemp;
		
		if((siTemp.iLSSnumber!=iLss)&&(siTemp.ivScsiLuns.size()!=0)) 
			throw new IllegalArgumentException("Internal Error: Invalid LSS address specified.");
		
		aTemp=new rsActionItem(scsi,(short)3,null);
		
		aTemp.addParm(siTemp.owner().strPortName);
		aTemp.addParm(new Integer((int)siTemp.owner().lSetCount));
		aTemp.addParm(new Integer(siTemp.iScsiId));
		aTemp.addParm(new Integer(iId));
		aTemp.addParm(new Integer(iLss));
		
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Initiator ids also send their host's type, which needs hostInit set by linkHostsToPorts.
	 */
	public final void removeScsiId(rsScsiId siTemp)
	{
		rsActionItem aTemp=new rsActionItem(scsi,(short)2,null);
		
		aTemp.addParm(siTemp.owner().strPortName);
		aTemp.addParm(new Integer((int)siTemp.owner().lSetCount));
		aTemp.addParm(new Integer(siTemp.iScsiId));
		if(siTemp.isInitiatorId()) aTemp.addParm(new Integer(siTemp.hostInit.hostType()));
		
		ivActionList.addElement(aTemp);
	}
    
    /**
     * Relies on lssOwner and lrOwner, which linkLogicalObjects sets; a null name is sent as an
     * empty string.
     */
    public final void modifyVolume(rsLogicalVolume lvTemp, String strName)
    {
		rsActionItem aTemp=new rsActionItem(volume,(short)3,null);
		
		aTemp.addParm(lvTemp.lssOwner.strLssName);
		aTemp.addParm(new Integer((int)lvTemp.lssOwner.lSetCount));
        aTemp.addParm(new Integer(lvTemp.lssOwner.iAddrLSS));
		aTemp.addParm(lvTemp.lrOwner.strRankName);
		aTemp.addParm(new Integer(lvTemp.iVolNumber));
		if(strName==null) strName="";
		aTemp.addParm(strName);
		
		ivActionList.addElement(aTemp);
    }
	
	/**
	 * Defaults the fixed flag to true for array ranks and false for JBOD ranks.
	 */
	public final void addVolume(rsLogicalRank lrTemp, rsVolumeSize vsTemp, rsScsiPort spTemp)
	{ addVolume(lrTemp,vsTemp,spTemp,!lrTemp.isJbod()); }

	/**
	 * Queues volume add 1 on a rank. With a port given, the new volume, a pseudo volume with
	 * number -1, is placed in the port's rsStorMap first. A non-zero return code throws before
	 * anything is queued, and the address chosen there is sent as SCSI id and LUN.
	 */
	public final void addVolume(rsLogicalRank lrTemp, rsVolumeSize vsTemp, rsScsiPort spTemp, boolean bFixed)
		throws IllegalArgumentException
	{
			rsActionItem aTemp;
			rsStorMap smTemp=null;
			int iTemp;
			rsPseudoVolume psvTemp=new rsPseudoVolume(lrTemp,-1,vsTemp,bFixed);
			
			if(spTemp!=null)
			{
				smTemp=(rsStorMap)(htStorMaps.get(spTemp));
				if(smTemp==null) htStorMaps.put(spTemp,(smTemp=new rsStorMap(spTemp,false)));
				if((iTemp=smTemp.addVolume(psvTemp))!=0)
					throw new IllegalArgumentException((new StringBuffer("Volume cannot be assigned to specified port. RC="))
						.append(iTemp).toString());
			}
			
			aTemp=new rsActionItem(volume,(short)1,null);
			
			aTemp.addParm(lrTemp.lssOwner.strLssName);
			aTemp.addParm(new Integer((int)lrTemp.lssOwner.lSetCount));
			aTemp.addParm(new Integer(lrTemp.lssOwner.iAddrLSS));
			aTemp.addParm(lrTemp.strRankName); 
			
			aTemp.addParm(new Integer(vsTemp.vtType.sType));
			// For type 1 volumes behind a port, the capacity goes as the Integer size(); otherwise
			// it goes as the Long sector count.
			if((spTemp!=null)&&(vsTemp.vtType.sType==1))
				aTemp.addParm(new Integer(vsTemp.size()));
			else aTemp.addParm(new Long(vsTemp.sectors()));
			
			aTemp.addParm(new Integer(vsTemp.vtType.sTrackFormat));
			aTemp.addParm(new Boolean(bFixed));
			
			if(spTemp!=null)
			{
				aTemp.addParm(spTemp.strPortName);
				aTemp.addParm(new Integer((int)spTemp.lSetCount));
				// getAddress returns the id in element 0 and the LUN in element 1 for the pseudo
				// volume just added.
				int[] iaTemp=smTemp.getAddress(psvTemp);
				aTemp.addParm(new Integer(iaTemp[0]));
				aTemp.addParm(new Integer(iaTemp[1]));
			}
			
			ivActionList.addElement(aTemp);
			
			aTemp=null; psvTemp=null; smTemp=null;
	}
	
	public final void addVolume(rsLogicalRankCkd lrcTemp, rsVolumeSize vsTemp)
	{ addVolume(lrcTemp,vsTemp,(rsScsiPort)null); }

	public final void addVolume(rsLogicalRank lrTemp, rsVolumeSize vsTemp, Vector vHosts)
	{ addVolume(lrTemp,vsTemp,vHosts,!lrTemp.isJbod()); }

	/**
	 * Variant for volume sets: vHosts holds rsVolumeSet objects, and each set's first host decides
	 * which rsStorMap is checked. Hosts with a negative resource id are not tracked. If one map
	 * rejects the volume, the maps that already took it are rolled back before the exception is
	 * thrown.
	 */
	public final void addVolume(rsLogicalRank lrTemp, rsVolumeSize vsTemp, Vector vHosts, boolean bFixed)
		throws IllegalArgumentException
	{
			int iRc=0,iTemp,iTemp2=-1;
			rsActionItem aTemp;
			rsStorMap smTemp=null;
			rsHostData htTemp=null;
			
			Vector vIds=new rsInfoVector(vHosts.size());
			Vector vVers=new rsInfoVector(vHosts.size());
			rsPseudoVolume psvTemp=new rsPseudoVolume(lrTemp,-1,vsTemp,bFixed);
			boolean bFail=false;
			
			for(iTemp=0;iTemp<vHosts.size();iTemp++)
			{
				rsVolumeSet vsTemp2=(rsVolumeSet)(vHosts.elementAt(iTemp));
				
				htTemp=vsTemp2.host(0);
				if(htTemp.sResId>=0)
				{
					smTemp=(rsStorMap)(htStorMaps.get(htTemp));
					if(smTemp==null) htStorMaps.put(htTemp,(smTemp=new rsStorMap(vsTemp2,false,rules())));
					if((iRc=smTemp.addVolume(psvTemp))!=0) 
					{ bFail=true; iTemp2=iTemp; break; }
				}
			}
			if(bFail)
			{
				// Roll back the hosts that already accepted the volume
				for(iTemp=iTemp2-1; iTemp>=0; iTemp--)
				{
					htTemp=((rsVolumeSet)(vHosts.elementAt(iTemp))).host(0);
					if(htTemp.sResId>=0) ((rsStorMap)(htStorMaps.get(htTemp))).removeVolume(psvTemp);
				}
				throw new IllegalArgumentException((new StringBuffer("Volume cannot be assigned to specified host. RC=")).append(iRc).toString());
			}
			
			for(iTemp=0;iTemp<vHosts.size();iTemp++)
			{
				rsVolumeSet vsTemp2=(rsVolumeSet)(vHosts.elementAt(iTemp));
				vIds.addElement(new Integer(vsTemp2.sResId));
				vVers.addElement(new Integer((int)(vsTemp2.lSetCount)));
			}
			aTemp=new rsActionItem(volume,(short)1,null);
			
			aTemp.addParm(lrTemp.lssOwner.strLssName);
			aTemp.addParm(new Integer((int)lrTemp.lssOwner.lSetCount));
			aTemp.addParm(new Integer(lrTemp.lssOwner.iAddrLSS));
			aTemp.addParm(lrTemp.strRankName); 
			
			aTemp.addParm(new Integer(vsTemp.vtType.sType));
			// Unlike the port variant, type 1 always sends size(), since no port is involved here.
			if(vsTemp.vtType.sType==1)
				aTemp.addParm(new Integer(vsTemp.size()));
			else aTemp.addParm(new Long(vsTemp.sectors()));
			
			aTemp.addParm(new Integer(vsTemp.vtType.sTrackFormat));
			aTemp.addParm(new Boolean(bFixed));
			
			// Port name, port set count, SCSI id and LUN slots are filled with null and -1 so the
			// volume-set ids and set counts land in slots 12 and 13.
			aTemp.addParm(null);
			aTemp.addParm(null);
			aTemp.addParm(new Integer(-1));
			aTemp.addParm(new Integer(-1));
			aTemp.addParm(vIds);
			aTemp.addParm(vVers);
			
			ivActionList.addElement(aTemp);
	}
    
    /**
     * Queues pav add 1 for sPav aliases on the volume's control unit. The rank's LSS owner must be
     * an rsControlUnit. The count must lie between 0 and that unit's unused devices; for example,
     * 4 aliases need at least 4 free devices.
     */
    public final void addPav(rsLogicalVolumeCkd lvTemp, short sPav)
		throws IllegalArgumentException
    {
          rsControlUnit cuTemp;
          int iFree;
        
        rsActionItem aTemp;
        
        cuTemp=(rsControlUnit)(lvTemp.lrOwner.lssOwner);
        iFree=cuTemp.unusedDevices();
        
        if((sPav<0)||(sPav>iFree))
          throw new IllegalArgumentException((new StringBuffer("Insufficient available device IDs in LSS ")).append(cuTemp.iAddrLSS)
		    .append(" (").append(cuTemp.strLssName).append(").  Available: ")
            .append(iFree).append(", Needed: ").append(sPav).append(".").toString());
        else
        {
          aTemp=new rsActionItem(pav,(short)1,null);
          
          aTemp.addParm(cuTemp.strLssName);
          aTemp.addParm(new Integer((int)cuTemp.lSetCount));
          aTemp.addParm(new Integer(cuTemp.iAddrLSS));
          aTemp.addParm(new Integer(lvTemp.iVolNumber));
          aTemp.addParm(new Integer(sPav));
          
          ivActionList.addElement(aTemp);
        }
    }
    
    /**
     * Parses the alias address as hex, for example "1F" as 31. The address must lie in 0..255 and
     * asRealPavs[address][0] must be 1, otherwise an IllegalArgumentException carries the message
     * prepared for that case.
     */
    public final void removePav(rsControlUnit cuTemp, String strPav) 
		throws IllegalArgumentException
    {  
          rsActionItem aTemp;
        short sTemp;
        String strTemp;
        
        try
        {
            sTemp=Short.parseShort(strPav, 16);
            // The message is prepared before the range check so the throw below can report either
            // a bad value or an unparseable string.
            strTemp=(new StringBuffer("Invalid PAV alias address: ")).append(sTemp).toString();
        }
        catch(NumberFormatException nfeTemp)
        {
            sTemp=-1;
            strTemp=(new StringBuffer("Invalid hex PAV alias string: ")).append(strPav).toString();
        }
        if((sTemp<0)||(sTemp>255)||(cuTemp.asRealPavs==null)||(cuTemp.asRealPavs[sTemp][0]!=1))
            throw new IllegalArgumentException(strTemp);
        else
        {
          aTemp=new rsActionItem(pav,(short)2,null);
          
          aTemp.addParm(cuTemp.strLssName);
          aTemp.addParm(new Integer((int)cuTemp.lSetCount));
          aTemp.addParm(new Integer(cuTemp.iAddrLSS));
          aTemp.addParm(new Integer(sTemp));
          
          ivActionList.addElement(aTemp);
        }
    }
	
	public final void addScsiLun(rsScsiId siTemp, rsLogicalVolume lvTemp)
		throws IllegalArgumentException
	{
		throw new IllegalArgumentException("Internal Error: Deprecated method is being used.");
	}
	
	/**
	 * Places the volume at the given SCSI id and LUN in the port's rsStorMap, creating the map on
	 * first use. A non-zero return code throws before the lun add is queued.
	 */
	public final void addScsiLun(rsScsiPort spTemp, rsLogicalVolume lvTemp, int iId, int iLun)
		throws IllegalArgumentException
	{
            int iTemp;
		rsStorMap smTemp=(rsStorMap)(htStorMaps.get(spTemp));
		if(smTemp==null) htStorMaps.put(spTemp,(smTemp=new rsStorMap(spTemp,false)));
		if((iTemp=smTemp.addVolume(lvTemp,iId,iLun))!=0)
			throw new IllegalArgumentException((new StringBuffer("Volume cannot be assigned to specified port. RC="))
				.append(iTemp).toString());

          rsActionItem aTemp;
		
          aTemp=new rsActionItem(lun,(short)1,null);
          
		aTemp.addParm(spTemp.strPortName);
          aTemp.addParm(new Integer((int)spTemp.lSetCount));
          aTemp.addParm(new Integer(iId));
          aTemp.addParm(new Integer(iLun));
          aTemp.addParm(new Integer(lvTemp.lrOwner.lssOwner.iAddrLSS));
          aTemp.addParm(new Integer(lvTemp.iVolNumber));
          
          ivActionList.addElement(aTemp);
	}
	
	/**
	 * Asks the port's map for the preferred id for the volume's LSS, then the preferred LUN for
	 * that id, and delegates to the explicit form.
	 */
	public final void addScsiLun(rsScsiPort spTemp, rsLogicalVolume lvTemp)
		throws IllegalArgumentException
	{
		int iIndex=-1,iIndex2=-1, iLss=lvTemp.owner().owner().logicalAddress();
        rsStorMap smTemp;
		
		smTemp=(rsStorMap)(htStorMaps.get(spTemp));
		if(smTemp==null) htStorMaps.put(spTemp,(smTemp=new rsStorMap(spTemp,false)));
		iIndex=smTemp.getPreferredId(iLss);
		iIndex2=smTemp.getPreferredLun(iIndex,iLss,lvTemp.volumeNumber());
		
		addScsiLun(spTemp,lvTemp,iIndex,iIndex2);
        smTemp=null;
	}
	
	/**
	 * Frees the LUN's volume in the port's map, creating an empty map if none exists, and queues
	 * lun remove 2 by SCSI id and LUN number.
	 */
	public final void removeScsiLun(rsScsiLun lunTemp)
	{
		rsScsiPort spTemp;
          rsActionItem aTemp;
          rsStorMap smTemp;
          
            spTemp=lunTemp.owner().owner();
          smTemp=(rsStorMap)(htStorMaps.get(spTemp));
          
          if(smTemp==null) htStorMaps.put(spTemp,(smTemp=new rsStorMap(spTemp,false)));
          smTemp.removeVolume(lunTemp.logicalVolume());
          
          aTemp=new rsActionItem(lun,(short)2,null);
          
          aTemp.addParm(lunTemp.owner().owner().strPortName);
          aTemp.addParm(new Integer((int)lunTemp.owner().owner().lSetCount));
          aTemp.addParm(new Integer(lunTemp.sciOwner.iScsiId));
          aTemp.addParm(new Integer(lunTemp.sNumber));
          
          ivActionList.addElement(aTemp);
	}
    
    /**
     * Reserves an id with the same pending-count and gap-search scheme as addVolumeGroup, and
     * queues volset add 1 with the lSetCount_fclc set count and the block flag.
     */
    public final int addVolumeSet(String strName, short sType, boolean bBlock)
	{
			int iTempId;
			rsActionItem aTemp;
			short sTemp=0;
			
			// Count the volume set adds that are still pending
			for(int iTemp=ivActionList.size()-1;iTemp>=0;iTemp--)
			{ 
				aTemp=(rsActionItem)(ivActionList.elementAt(iTemp)); 
				if((aTemp.iSetOrder==volset)&&(aTemp.sAction==1)) sTemp++; 
			}
			
			if((numberOfVolumeSets()>0)&&(volumeSet(numberOfVolumeSets()-1).sResId>0))
				iTempId=1+(volumeSet(numberOfVolumeSets()-1).sResId+sTemp);
			else iTempId=1+sTemp;
			
			if(iTempId>9999)
			{
				iTempId=1;
				for(int iTemp=0;iTemp<numberOfVolumeSets();iTemp++)
				{
					if(volumeSet(iTemp).sResId==iTempId) iTempId++;
					else if(volumeSet(iTemp).sResId>iTempId)
					{
						sTemp--;
						if(sTemp<0) break;
						iTemp--; iTempId++;
					}
				}
			}
			
			if(iTempId>9999) 
				throw new IllegalArgumentException((new StringBuffer()).append("No Resource IDs are available.  Number of Volume Sets: ")
					.append(numberOfVolumeSets()).append(", Number of Actions: ").append(ivActionList.size()).toString());
			
			aTemp=new rsActionItem(volset,(short)1,null);
			
			aTemp.addParm(new Integer((int)lSetCount_fclc));
			aTemp.addParm(new Integer(iTempId));
			aTemp.addParm(strName);
			aTemp.addParm(new Integer(sType));
			aTemp.addParm(new Boolean(bBlock));
			
			ivActionList.addElement(aTemp);
			
			return iTempId;
	}
	
	/**
	 * Queues removal by resource id with the lSetCount_fclc set count.
	 */
	public final void removeVolumeSet(rsVolumeSet vsTemp)
	{
		rsActionItem aTemp=new rsActionItem(volset,(short)2,null);
		
		aTemp.addParm(new Integer((int)lSetCount_fclc));
		aTemp.addParm(new Integer(vsTemp.sResId));
		
		ivActionList.addElement(aTemp);
	}

	/**
	 * Sub-operation 0 in slot 2 marks a rename, matching the layout read for the group items.
	 */
	public final void modifyVolumeSet(rsVolumeSet vsTemp, String strName)
	{
		rsActionItem aTemp=new rsActionItem(volset,(short)3,null);
		
		aTemp.addParm(new Integer(vsTemp.sResId));
		aTemp.addParm(new Integer((int)vsTemp.lSetCount));
		aTemp.addParm(new Integer(0));
		aTemp.addParm(strName);
		
		ivActionList.addElement(aTemp);
	}

	public final void extendVolumeSet(rsVolumeSet vsTemp, int iLss, Vector vTemp)
		throws IllegalArgumentException
	{ 
		throw new IllegalArgumentException("Internal Error: Deprecated method is being used.");
	}
	
	/**
	 * Queues volset modify 3 with sub-operation 1, adding volumes. The limit comes from
	 * rsVolumeSet.sMaxVols indexed by the set's type. A null set sends iLss and a set count of -1,
	 * and vRelVol is passed through unchanged.
	 */
	public final void extendVolumeSet(rsVolumeSet vsTemp, int iLss, Vector vTemp, Vector vRelVol)
		throws IllegalArgumentException
	{
		rsActionItem aTemp;
		rsLogicalVolume lvTemp;
		int iTemp;
		Vector vLss=null, vVol=null;
		
		if((vsTemp!=null)&&((vsTemp.numberOfVolumes()+vTemp.size())>rsVolumeSet.sMaxVols[vsTemp.type()]))
			throw new IllegalArgumentException((new StringBuffer())
				.append("Internal Error: Maximum number of volumes exceeded.  Max=").append(rsVolumeSet.sMaxVols[vsTemp.type()])
				.append(", old=").append(vsTemp.numberOfVolumes()).append(", new=").append(vTemp.size()).toString());
		
		vLss=new rsInfoVector(vTemp.size());
		vVol=new rsInfoVector(vTemp.size());
		for(iTemp=0;iTemp<vTemp.size();iTemp++)
		{
			lvTemp=(rsLogicalVolume)(vTemp.elementAt(iTemp));
			vLss.addElement(new Integer(lvTemp.owner().owner().logicalAddress()));
			vVol.addElement(new Integer(lvTemp.volumeNumber()));
		}
		
		aTemp=new rsActionItem(volset,(short)3,null);
		if(vsTemp!=null)
		{
			aTemp.addParm(new Integer(vsTemp.sResId));
			aTemp.addParm(new Integer((int)vsTemp.lSetCount));
		}
		else
		{
			aTemp.addParm(new Integer(iLss));
			aTemp.addParm(new Integer(-1));
		}
		aTemp.addParm(new Integer(1));
		aTemp.addParm(vLss);
		aTemp.addParm(vVol);
		aTemp.addParm(vRelVol);
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Every volume must already be in the set's ivVolumes, which linkLogicalObjects fills. The
	 * first one missing, scanning from the end, is named in the exception.
	 */
	public final void reduceVolumeSet(rsVolumeSet vsTemp, Vector vTemp)
		throws IllegalArgumentException
	{
		rsActionItem aTemp;
		rsLogicalVolume lvTemp;
		int iTemp;
		Vector vLss=null, vVol=null;
		
		for(iTemp=vTemp.size()-1;iTemp>=0;iTemp--)
		{
			if(!vsTemp.ivVolumes.contains(vTemp.elementAt(iTemp)))
			{
				lvTemp=(rsLogicalVolume)(vTemp.elementAt(iTemp));
				throw new IllegalArgumentException((new StringBuffer()).append("Internal Error: Invalid volume specified.  Vol=")
					.append(lvTemp.owner().owner().logicalAddress()).append("/").append(lvTemp.volumeNumber()).toString());
			}
		}
        
            aTemp=new rsActionItem(volset,(short)3,null);
                aTemp.addParm(new Integer(vsTemp.sResId));
                aTemp.addParm(new Integer((int)vsTemp.lSetCount));
            aTemp.addParm(new Integer(2));
            vLss=new rsInfoVector(vTemp.size());
            vVol=new rsInfoVector(vTemp.size());
            for(iTemp=0;iTemp<vTemp.size();iTemp++)
            {
                lvTemp=(rsLogicalVolume)(vTemp.elementAt(iTemp));
                vLss.addElement(new Integer(lvTemp.owner().owner().logicalAddress()));
                vVol.addElement(new Integer(lvTemp.volumeNumber()));
            }
            aTemp.addParm(vLss);
            aTemp.addParm(vVol);
            ivActionList.addElement(aTemp);
	}
	
	/**
	 * Queues a volsetassign add after checking that a given host is fibre attached, that the set's
	 * type equals the host's FC capability, and that the set is not already assigned to it.
	 */
	public final void assignVolumeSet(rsVolumeSet vsTemp, int iLss, rsHostData htTemp, int iHostId)
		throws IllegalArgumentException
	{
			int iHosts=0;
			rsActionItem aTemp=null;
			
			if((htTemp!=null)&&(!htTemp.isFibreAttached()))
				throw new IllegalArgumentException("Internal Error: Invalid host specified.  Host is not Fibre Channel attached.");
			
			if((vsTemp!=null)&&(htTemp!=null)&&(vsTemp.type()!=htTemp.fcCapability()))
				throw new IllegalArgumentException("Internal Error: FC Capability mismatch.  Assignment not possible.");
			
			if((vsTemp!=null)&&(htTemp!=null))
			{
				for(int iTemp=htTemp.numberOfInterfaces()-1;iTemp>=0;iTemp--)
				{
					if(htTemp.hostInterface(iTemp) instanceof rsVolumeSet)
					{
						iHosts++;
						if(vsTemp.sResId==(((rsVolumeSet)(htTemp.hostInterface(iTemp))).sResId))
							throw new IllegalArgumentException((new StringBuffer())
								.append("Internal Error: Specified volume set (").append(vsTemp.name())
								.append(") is already assigned to specified host (").append(htTemp.displayName()).append(").").toString());
					}
				}
			}
			// A type 1 set needs a host with no other volume set. A type 0 host may already hold
			// up to 99, so with 100 assigned the next one throws.
			if((vsTemp!=null)&&(((vsTemp.type()==1)&&(iHosts>0))
				||((vsTemp.type()==0)&&(iHosts>99))))
				throw new IllegalArgumentException((new StringBuffer())
					.append("Internal Error: Maximum number of volume sets for host ")
					.append((htTemp==null?((new StringBuffer()).append("").append(iHostId).toString()):htTemp.displayName())).append(" exceeded (").append(iHosts).append(").").toString());
			
			aTemp=new rsActionItem(volsetassign,(short)1,null);
			if(vsTemp!=null)
			{
				aTemp.addParm(new Integer(vsTemp.sResId));
				aTemp.addParm(new Integer((int)vsTemp.lSetCount));
			}
			else
			{
				aTemp.addParm(new Integer(iLss));
				aTemp.addParm(new Integer(-1));
			}
			
			if(htTemp!=null) aTemp.addParm(new Integer(htTemp.sResId));
			else aTemp.addParm(new Integer(iHostId));
			
			ivActionList.addElement(aTemp);

	}
	
	/**
	 * Queues volsetassign remove 2 only if the host is fibre attached and holds a volume set with
	 * the same name, ignoring case; the host must not be null.
	 */
	public final void unassignVolumeSet(rsVolumeSet vsTemp, rsHostData htTemp)
		throws IllegalArgumentException
	{
			int iHosts=0;
			rsActionItem aTemp=null;
			boolean bAss=false;
			
			if(!htTemp.isFibreAttached())
				throw new IllegalArgumentException("Internal Error: Invalid host specified.  Host is not Fibre Channel attached.");
			
			for(iHosts=htTemp.numberOfInterfaces()-1;(!bAss)&&(iHosts>=0);iHosts--)
			{
				if((htTemp.hostInterface(iHosts) instanceof rsVolumeSet)
					&&(vsTemp.name().equalsIgnoreCase(((rsVolumeSet)(htTemp.hostInterface(iHosts))).name())))
				{ bAss=true; }
			}
			
			if(!bAss)
				throw new IllegalArgumentException((new StringBuffer())
					.append("Internal Error: Specified volume set (").append(vsTemp.name())
					.append(") is not assigned to specified host (").append(htTemp.displayName()).append(").").toString());

			aTemp=new rsActionItem(volsetassign,(short)2,null);
			aTemp.addParm(new Integer(vsTemp.sResId));
			aTemp.addParm(new Integer((int)vsTemp.lSetCount));
			aTemp.addParm(new Integer(htTemp.sResId));
			
			ivActionList.addElement(aTemp);

	}
    
    /**
     * The account object itself is queued, with the user area set count.
     */
    public final void addAccount(rsUserAccount uaTemp)
    {
        rsActionItem aTemp=new rsActionItem(accounts,(short)1,null);
        
        aTemp.addParm(new Integer((int)lSetCount_user));
        aTemp.addParm(uaTemp);
        
        ivActionList.addElement(aTemp);
    }
    
    public final void removeAccount(rsUserAccount uaTemp)
    {
        rsActionItem aTemp=new rsActionItem(accounts,(short)2,null);
        
        aTemp.addParm(new Integer((int)lSetCount_user));
        aTemp.addParm(uaTemp);
        
        ivActionList.addElement(aTemp);
    }
    
    /**
     * Cancels by problem id using the problems area set count.
     */
    public final void cancelProblemRecord(rsProblemData pdTemp)
    {
        rsActionItem aTemp=new rsActionItem(problem,(short)2,null);
        
        aTemp.addParm(new Integer((int)lSetCount_problems));
        aTemp.addParm(new Integer(pdTemp.problemId()));
        
        ivActionList.addElement(aTemp);
    }
    
    /**
     * SCSI bus configs are queued under the host-type area set count. Removal sends only the
     * config's name.
     */
    public final void addBusConfig(rsScsiBusConfig bcTemp)
    {
        rsActionItem aTemp=new rsActionItem(scsi_bus,(short)1,null);
        
        aTemp.addParm(new Integer((int)lSetCount_hosttype));
        aTemp.addParm(bcTemp);
        
        ivActionList.addElement(aTemp);
    }

    public final void modifyBusConfig(rsScsiBusConfig bcTemp)
    {
        rsActionItem aTemp=new rsActionItem(scsi_bus,(short)3,null);
        
        aTemp.addParm(new Integer((int)lSetCount_hosttype));
        aTemp.addParm(bcTemp);
        
        ivActionList.addElement(aTemp);
    }
    
    public final void removeBusConfig(rsScsiBusConfig bcTemp)
    {
        rsActionItem aTemp=new rsActionItem(scsi_bus,(short)2,null);
        
        aTemp.addParm(new Integer((int)lSetCount_hosttype));
        aTemp.addParm(bcTemp.strName);
        
        ivActionList.addElement(aTemp);
    }
    
    /**
     * Resolves the SSA device adapter that owns the LCU number through getDaForLcu and queues
     * control_unit add 1 on its first loop. An unknown LCU, a non-SSA adapter or a true lsa flag
     * throws.
     */
    public final void addControlUnit(int iIndex,short sId,String strName,boolean bPav,short sNum,boolean lsa)
    {
      rsActionItem aTemp;
      rsAdapterCard adapTemp;
      rsSsaAdapter ssaTemp;
      
      adapTemp=getDaForLcu(iIndex);
      if(adapTemp==null)
        throw new IllegalArgumentException((new StringBuffer()).append("Invalid CU number (").append(iIndex).append(").").toString());
      if(!(adapTemp instanceof rsSsaAdapter))
        throw new IllegalArgumentException("Invalid SSA Adapter");
      
      ssaTemp=(rsSsaAdapter)adapTemp;

      if(lsa)
        throw new IllegalArgumentException("Invalid LSA indicator");
      
      aTemp=new rsActionItem(control_unit,(short)1,null);
      
      aTemp.addParm(ssaTemp.strSsaName);
      aTemp.addParm(new Integer((int)ssaTemp.lSetCount));
      aTemp.addParm(ssaTemp.ssaLoop(0).strLoopName);
      aTemp.addParm(new Integer(iIndex));
      aTemp.addParm(new Integer(sId));
      aTemp.addParm(strName);
      aTemp.addParm(new Boolean(lsa));
      
      // The PAV count slot is appended only when PAV is requested, giving seven or eight
      // parameters.
      if(bPav) aTemp.addParm(new Integer(sNum));
      
      ivActionList.addElement(aTemp);
    }

    public final void modifyControlUnit(rsControlUnit cuTemp, short sId, String strName, boolean bPav, short sNum)
    {
      rsActionItem aTemp;
          
      aTemp=new rsActionItem(control_unit,(short)3,null);
      
      aTemp.addParm(cuTemp.strLssName);
      aTemp.addParm(new Integer((int)cuTemp.lSetCount));
      aTemp.addParm(new Integer(sId));
      aTemp.addParm(strName);
      aTemp.addParm(new Boolean(bPav));
      aTemp.addParm(new Integer(sNum));
      
      ivActionList.addElement(aTemp);
    }
    
    /**
     * Removal names the control unit's SSA adapter, the unit and its LSS address, each with its
     * own set count.
     */
    public final void removeControlUnit(rsControlUnit cuTemp)
    {
      rsActionItem aTemp;
          
      aTemp=new rsActionItem(control_unit,(short)2,null);
      
      aTemp.addParm(cuTemp.ssaAdapter().strSsaName);
      aTemp.addParm(new Integer((int)cuTemp.ssaAdapter().lSetCount));
      aTemp.addParm(cuTemp.strLssName);
      aTemp.addParm(new Integer((int)cuTemp.lSetCount));
      aTemp.addParm(new Integer(cuTemp.iAddrLSS));
      
      ivActionList.addElement(aTemp);
    }
    
    /**
     * Both adapters on the group's loop are named, looked up by affinity 1 and 2, each with its
     * set count.
     */
    public final void addDiskGroup(rsDiskGroup dgTemp)
    {
        rsActionItem aTemp;
      rsSsaAdapter adapTemp,adapTemp2;
      
      aTemp=new rsActionItem(disk_group,(short)1,null);
          
      adapTemp=dgTemp.owner().owner((short)1);
      adapTemp2=dgTemp.owner().owner((short)2);
      aTemp.addParm(adapTemp.strSsaName);
      aTemp.addParm(new Integer((int)adapTemp.lSetCount));
      aTemp.addParm(adapTemp2.strSsaName);
      aTemp.addParm(new Integer((int)adapTemp2.lSetCount));
      
      aTemp.addParm(dgTemp.owner().strLoopName);
      aTemp.addParm(new Integer(dgTemp.sGroupNumber));
      
      ivActionList.addElement(aTemp);
    }
    
    public final void removeDiskGroup(rsDiskGroup dgTemp)
    {
      rsActionItem aTemp;
      rsSsaAdapter adapTemp,adapTemp2;
          
      aTemp=new rsActionItem(disk_group,(short)2,null);
      
      adapTemp=dgTemp.owner().owner((short)1);
      adapTemp2=dgTemp.owner().owner((short)2);
      aTemp.addParm(adapTemp.strSsaName);
      aTemp.addParm(new Integer((int)adapTemp.lSetCount));
      aTemp.addParm(adapTemp2.strSsaName);
      aTemp.addParm(new Integer((int)adapTemp2.lSetCount));
      
      aTemp.addParm(dgTemp.owner().strLoopName);
      aTemp.addParm(new Integer(dgTemp.sGroupNumber));
      
      ivActionList.addElement(aTemp);
    }
    
    /**
     * Booleans are sent as 1 or 0, followed by the string parameter unchanged.
     */
    public final void modifyRemoteService(boolean bEnable, boolean bInv, String strPne)
    {
        int iEn,iIn;
      rsActionItem aTemp;
          
          iEn=bEnable?1:0; iIn=bInv?1:0;
      aTemp=new rsActionItem(remote_service,(short)3,null);
      
      aTemp.addParm(new Integer((int)lSetCount_service));
      aTemp.addParm(new Integer(iEn));
      aTemp.addParm(new Integer(iIn));
      aTemp.addParm(strPne);
      
      ivActionList.addElement(aTemp);
    }
    
    /**
     * A PE session request carries no parameters.
     */
    public final void enablePeSession()
    {
      rsActionItem aTemp;
      
      aTemp=new rsActionItem(pe_session,(short)1,null);
      
      ivActionList.addElement(aTemp);
    }
    
    /**
     * Email, SNMP and test-send items use the service set count, while pager items use the pager
     * set count. Operation 4 marks the test sends below.
     */
    public final void addEmail(rsErrorEmail eeTemp)
    {
        rsActionItem aTemp=new rsActionItem(email,(short)1,null);
        
        aTemp.addParm(new Integer((int)lSetCount_service));
        aTemp.addParm(eeTemp);
        
        ivActionList.addElement(aTemp);
    }
    
    public final void modifyEmail(int iIndex)
    {
        rsActionItem aTemp=new rsActionItem(email,(short)3,null);
        
        aTemp.addParm(new Integer((int)lSetCount_service));
        aTemp.addParm(new Integer(iIndex));
        
        ivActionList.addElement(aTemp);
    }
    
    public final void removeEmail(rsErrorEmail eeTemp)
    {
        rsActionItem aTemp=new rsActionItem(email,(short)2,null);
        
        aTemp.addParm(new Integer((int)lSetCount_service));
        aTemp.addParm(eeTemp);
        
        ivActionList.addElement(aTemp);
    }
    
    public final void addPager(rsErrorPager epTemp)
    {
        rsActionItem aTemp=new rsActionItem(pager,(short)1,null);
        
        aTemp.addParm(new Integer((int)lSetCount_pagers));
        aTemp.addParm(epTemp);
        
        ivActionList.addElement(aTemp);
    }
    
    public final void modifyPager(int iIndex)
    {
        rsActionItem aTemp=new rsActionItem(pager,(short)3,null);
        
        aTemp.addParm(new Integer((int)lSetCount_pagers));
        aTemp.addParm(new Integer(iIndex));
        
        ivActionList.addElement(aTemp);
    }
    
    public final void removePager(rsErrorPager epTemp)
    {
        rsActionItem aTemp=new rsActionItem(pager,(short)2,null);
        
        aTemp.addParm(new Integer((int)lSetCount_pagers));
        aTemp.addParm(epTemp);
        
        ivActionList.addElement(aTemp);
    }
    
    public final void modifySnmpConfig(rsSnmpConfig scTemp)
    {
        rsActionItem aTemp=new rsActionItem(snmp,(short)3,null);
        
        aTemp.addParm(new Integer((int)lSetCount_service));
        aTemp.addParm(scTemp);
        
        ivActionList.addElement(aTemp);
    }
    
    public final void addSnmpTrap(String strAdd)
    {
        rsActionItem aTemp=new rsActionItem(snmp,(short)1,null);
        
        aTemp.addParm(new Integer((int)lSetCount_service));
        aTemp.addParm(strAdd);
        
        ivActionList.addElement(aTemp);
    }
    
    public final void removedSnmpTrap(String strAdd)
    {
        rsActionItem aTemp=new rsActionItem(snmp,(short)2,null);
        
        aTemp.addParm(new Integer((int)lSetCount_service));
        aTemp.addParm(strAdd);
        
        ivActionList.addElement(aTemp);
    }
    
    public final void sendTestEmails()
    {
        rsActionItem aTemp=new rsActionItem(email,(short)4,null);
        
        aTemp.addParm(new Integer((int)lSetCount_service));
        
        ivActionList.addElement(aTemp);
    }
    
    public final void sendTestPages()
    {
        rsActionItem aTemp=new rsActionItem(pager,(short)4,null);
        
        aTemp.addParm(new Integer((int)lSetCount_pagers));
        
        ivActionList.addElement(aTemp);
    }
    
    public final void sendTestTraps()
    {
        rsActionItem aTemp=new rsActionItem(snmp,(short)4,null);
        
        aTemp.addParm(new Integer((int)lSetCount_service));
        
        ivActionList.addElement(aTemp);
    }
    
	/**
	 * Queues offload add 1 for a statistics receiver. Registered receivers plus pending adds minus
	 * pending removals must stay below 64; for example, 60 registered and 4 pending adds reach 64
	 * and throw. The receiver:port key must not already appear in the list getReceiverList builds.
	 */
	public final void addStatsConfig(rsStatsConfig rsTemp)
	{
		Object oTemp;
        short sTemp, sAddCt=0, sRemCt=0;
		rsActionItem aTemp;
		String strT;
		int iTemp;
		
		for(sTemp=(short)(ivActionList.size()-1);sTemp>=0;sTemp--)
		{
			oTemp=ivActionList.elementAt(sTemp);
			if(((rsActionItem)(oTemp)).iSetOrder!=offload) continue;
			if(((rsActionItem)(oTemp)).sAction==1) sAddCt++;
			else if(((rsActionItem)(oTemp)).sAction==2) sRemCt++;
		}
		if((performanceStats().getStatsConfig().size()+sAddCt-sRemCt)>=64) 
			throw new IllegalArgumentException((new StringBuffer("Maximum performance data receivers (64) exceeded.  Currently registered: "))
				.append(performanceStats().getStatsConfig().size())
				.append(", pending registration: ").append(sAddCt).append(", pending deregistration: ").append(sRemCt).toString());
		
		// Receivers are identified by the key receiver:port, the same form getReceiverList builds.
		strT=(new StringBuffer()).append(rsTemp.receiver()).append(":").append(rsTemp.portNumber()).toString();
		Vector vRecvers=getReceiverList();
		iTemp=vRecvers.indexOf(strT);
		if(iTemp!=-1)
			throw new IllegalArgumentException((new StringBuffer("Duplicate receiver entry detected.  Receiver Name: ")).append(rsTemp.receiver())
			.append(", Port Number: ").append(rsTemp.portNumber()).toString());

		aTemp=new rsActionItem(offload,(short)1,null);
		
		aTemp.addParm(new Integer((int)lSetCount_offload));
		aTemp.addParm(rsTemp);
		
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * The receiver:port key must appear in the list getReceiverList builds, which covers
	 * registered receivers and pending changes.
	 */
	public final void removeStatsConfig(rsStatsConfig rsTemp)
	{
		int iTemp;
		rsActionItem aTemp;
		String strT;
		
		strT=(new StringBuffer()).append(rsTemp.receiver()).append(":").append(rsTemp.portNumber()).toString();
		Vector vRecvers=getReceiverList();
		iTemp=vRecvers.indexOf(strT);
		if(iTemp==-1) 
			throw new IllegalArgumentException((new StringBuffer("The specified receiver entry does not exist.  Receiver Name: ")).append(rsTemp.receiver())
			.append(", Port Number: ").append(rsTemp.portNumber()).toString());
		
		aTemp=new rsActionItem(offload,(short)2,null);
		
		aTemp.addParm(new Integer((int)lSetCount_offload));
		aTemp.addParm(rsTemp);
		
		ivActionList.addElement(aTemp);
	}
	
	/**
	 * Checks the new receiver:port key against the list getReceiverList builds before queuing
	 * offload modify 3.
	 */
	public final void modifyStatsConfig(rsStatsConfig rsTemp)
	{
		rsActionItem aTemp;
		String strT;
		Vector vRecvers;
		
		strT=(new StringBuffer()).append(rsTemp.receiver()).append(":").append(rsTemp.portNumber()).toString();
		vRecvers=getReceiverList();
		if(vRecvers.indexOf(strT)>0)
			throw new IllegalArgumentException((new StringBuffer("Duplicate receiver entry detected.  Receiver Name: ")).append(rsTemp.receiver())
			.append(", Port Number: ").append(rsTemp.portNumber()).toString());
		
		aTemp=new rsActionItem(offload,(short)3,null);
		
		aTemp.addParm(new Integer((int)lSetCount_offload));
		aTemp.addParm(rsTemp);
		
		ivActionList.addElement(aTemp);
	}
    
    /**
     * Compresses the print data into an rsObjectCompressor and queues it with the command string
     * and the title. If compression fails, the stack trace is printed and nothing is queued.
     */
    public final void printConfiguration(rsConfigPrintData pdTemp, String strCom)
    {
      rsObjectCompressor objTemp=new rsObjectCompressor();
      rsActionItem aTemp;
      
      try { objTemp.setObject(pdTemp); }
      catch(Exception exTemp)
      { exTemp.printStackTrace(); return; }
      
      aTemp=new rsActionItem(print_config,(short)4,null);
      aTemp.addParm(objTemp);
      
      aTemp.addParm(strCom);
      aTemp.addParm(pdTemp.title());
      
      ivActionList.addElement(aTemp);
    }
    
    /**
     * Leaves the model fields null so a subclass or loader can fill them. The lazy accessors
     * recreate the vectors they guard, but ivActionList is used directly by the action methods and
     * must be set before any is called. Only htStorMaps is created here.
     */
    protected rsTorrivo(int iDummy)
    {
      vpd=null; datTOD=null; datStatus=null; datProblems=null;
      pncConf=null;
      psPerf=null;
      rlRules=null; ivVolGroups=null;
      ivWWPNs=null;
        ivVolSets=null; ivActionList=null; ivProblems=null; ivHosts=null; ivLSS=null; ivIOBays=null; ivDas=null; ivRacks=null;
        ivClusters=null; ivAccounts=null;
        htStorMaps=new Hashtable(64);
        lSetCount_offload=lSetCount_problems=lSetCount_pagers=lSetCount_hosttype=lSetCount_service=lSetCount_user=lSetCount_lic=lSetCount_cluster=0;
    }
	
	/**
	 * Builds the receiver:port keys of registered receivers, then replays the queued offload items
	 * in order. Adds append a key, removals delete a matching key, and modifications overwrite the
	 * first entry. Parameter 1 of each offload item must be the rsStatsConfig.
	 */
	private final Vector getReceiverList()
	{
		Vector vStats=performanceStats().getStatsConfig();
		Vector vRecvers=new Vector(ivActionList.size()+vStats.size());
		rsStatsConfig scTemp;
		rsActionItem aTemp;
		String strT;
		int iTemp, iIndex;
		
		for(iTemp=0; iTemp<vStats.size(); iTemp++)
		{
			scTemp=(rsStatsConfig)(vStats.elementAt(iTemp));
			vRecvers.addElement((new StringBuffer()).append(scTemp.receiver()).append(":").append(scTemp.portNumber()).toString());
		}
		
		// Apply the pending offload actions to the registered list
		for(iTemp=0; iTemp<ivActionList.size(); iTemp++)
		{
			aTemp=(rsActionItem)(ivActionList.elementAt(iTemp));
			if(aTemp.iSetOrder!=offload) continue;
			scTemp=(rsStatsConfig)(aTemp.ivParms.elementAt(1));
			strT=(new StringBuffer()).append(scTemp.receiver()).append(":").append(scTemp.portNumber()).toString();
			if(aTemp.sAction==1) vRecvers.addElement(strT);
			else if((aTemp.sAction==2)&&((iIndex=vRecvers.indexOf(strT))>0)) vRecvers.removeElementAt(iIndex);
			else if(aTemp.sAction==3) vRecvers.setElementAt(strT,0);
		}
		
		return vRecvers;
	}
	
	/**
	 * Chooses a layout code for a new array in group sGroup on the loop: 2 or 1 when sType is 1, 4
	 * or 3 otherwise. It counts spares per site and existing arrays, replays queued rank actions
	 * for the loop, and picks the higher code only if the spares cover min(2, arrays) and the
	 * target site holds no spare.
	 */
	private final short computeArrayWidth(rsSsaLoop ssLTemp, short sGroup, short sType)
	{
		int iSpares=0, iArrays=0;
		int iTemp, iTemp2;
		rsDiskGroup dgTemp;
		rsDiskDrawer drawTemp;
		rsActionItem aTemp;
		// Per group: [0]=spare drives on the site, [1]=kind of group
		short[][] sSites=new short[6*(bAal?2:1)+1][2];
		
		// Group kinds stored in column 1 are 1 for rank types 1 and 2, 3 for other arrays, 2 for
		// JBOD and 0 for anything else. Column 0 is reset before spares are counted.
		for(iTemp=ssLTemp.numberOfDiskGroups()-1; iTemp>=0; iTemp--)
		{
			dgTemp=ssLTemp.diskGroup(iTemp);
			sSites[dgTemp.groupNumber()][0]=0;
			if(dgTemp instanceof rsDiskArray)
			{
				rsDiskArray daTemp=(rsDiskArray)dgTemp;
				if((daTemp.rankType()!=2)&&(daTemp.rankType()!=1)) sSites[dgTemp.groupNumber()][1]=3;
				else sSites[dgTemp.groupNumber()][1]=1;
				iArrays++;
			}
			else if(dgTemp instanceof rsDiskJbodGroup) sSites[dgTemp.groupNumber()][1]=2;
			else sSites[dgTemp.groupNumber()][1]=0;
		}
		
		// rankSite() indexes the table directly, so sites must lie within 0..6, or 0..12 with bAal
		// set.
		for(iTemp=ssLTemp.numberOfDiskDrawers()-1; iTemp>=0; iTemp--)
		{
			drawTemp=ssLTemp.diskDrawer(iTemp);
			for(iTemp2=drawTemp.numberOfDDMs()-1; iTemp2>=0; iTemp2--)
			{
				if(drawTemp.diskDriveModule(iTemp2).isSpareDrive())
				{
					sSites[drawTemp.diskDriveModule(iTemp2).rankSite()][0]++;
					iSpares++;
				}
			}
		}
		
		for(iTemp=0; iTemp<ivActionList.size(); iTemp++)
		{
			aTemp=(rsActionItem)(ivActionList.elementAt(iTemp));
			if((aTemp.iSetOrder==ranks)&&((String)(aTemp.ivParms.elementAt(2))).equals(ssLTemp.strLoopName))
			{
				int iGroup=((Integer)(aTemp.ivParms.elementAt(4))).intValue();
				int iNew, iOld;
				// Maps a queued layout code to a group kind: 0 to JBOD (2), 1 and 2 to kind 1, 3
				// and 4 to kind 3, 5 to 4, and anything else to 0.
				switch(((Integer)(aTemp.ivParms.elementAt(9))).intValue())
				{
					case 0:
						iNew=2;
						break;
					case 1:
					case 2:
						iNew=1;
						break;
					case 3:
					case 4:
						iNew=3;
						break;
					case 5:
						iNew=4;
						break;
					default:
						iNew=0;
						break;
				}
				// For a modify, slot 13 gives the old kind; adds and removes treat the old kind as
				// the new one.
				if(aTemp.sAction!=3) iOld=iNew;
				else iOld=((Integer)(aTemp.ivParms.elementAt(13))).intValue();
				
				// A removal or modify first empties the group and uncounts its array unless the
				// old kind was JBOD.
				if((aTemp.sAction==2)||(aTemp.sAction==3))
				{
					sSites[iGroup][1]=0;
					if(iOld!=2) iArrays--;
				}
				if((aTemp.sAction==2)||(aTemp.sAction==3)) freeUpSpares(iGroup,iArrays,iSpares,sSites);
				if((aTemp.sAction==1)||(aTemp.sAction==3))
				{
					int iNeed=(iNew==3)?2:(iNew==1)?1:0;
					sSites[iGroup][1]=(short)iNew;
					// An added array reserves spares on its own site, 2 for kind 3 and 1 for kind
					// 1. This happens only while the loop's total spares are below min(2, arrays).
					if((sSites[iGroup][0]<iNeed)&&(iSpares<Math.min(2,iArrays)))
					{
						iSpares+=iNeed-sSites[iGroup][0];
						sSites[iGroup][0]=(short)iNeed;
					}
					if(iNew!=2) iArrays++;
					if(iNew!=1) freeUpSpares(iGroup,iArrays,iSpares,sSites);
				}
			}
		}
		
		if(bTraceAal)
		{
			if((iSpares>=Math.min(2,iArrays+1))&&(sSites[sGroup][0]<=0))
				System.out.println(sType==1?"rsDiskArray.rank_7P":"rsDiskArray.rank_44");
			else System.out.println(sType==1?"rsDiskArray.rank_6PS":"rsDiskArray.rank_33");
		}
		
		// Counts the array about to be defined. With 2 existing arrays and 2 spares on other
		// sites, arrays become 3, min(2,3) is 2, and sType 1 gives code 2. If the target site held
		// a spare, the result would be 1.
		iArrays++;
		if((iSpares>=Math.min(2,iArrays))&&(sSites[sGroup][0]<=0)) return (sType==1)?(short)2:(short)4;
		return (sType==1)?(short)1:(short)3;
	}
	
	/**
	 * Trims spare counts in sSites while the total exceeds min(2, iArrays). It first trims iGroup
	 * if that site is JBOD or empty, otherwise other JBOD sites, and then empty sites, freeing
	 * only the excess. The method works on copies of iArrays and iSpares, so only sSites changes
	 * for the caller; it returns the iSpares value it was given.
	 */
	public int freeUpSpares(int iGroup, int iArrays, int iSpares, short[][] sSites)
	{
		int iOrig=iSpares;
		int iTemp, iExcess, iLeft, iFreed;
		
		if(iSpares>Math.min(2,iArrays))
		{
			if((sSites[iGroup][0]>0)&&((sSites[iGroup][1]==2)||(sSites[iGroup][1]==0)))
			{
				// With 4 spares and 1 array the excess is 3. A site holding 2 keeps max(0, 2-3) =
				// 0, freeing 2 and leaving 2 spares.
				iExcess=iSpares-Math.min(2,iArrays);
				iLeft=Math.max(0,sSites[iGroup][0]-iExcess);
				iFreed=sSites[iGroup][0]-iLeft;
				sSites[iGroup][0]=(short)iLeft;
				iSpares-=iFreed;
			}
			else
			{
				for(iTemp=1; (iSpares>Math.min(2,iArrays))&&(iTemp<=6*(bAal?2:1)); iTemp++)
				{
					if((sSites[iTemp][0]>0)&&(sSites[iTemp][1]==2))
					{
						iExcess=iSpares-Math.min(2,iArrays);
						iLeft=Math.max(0,sSites[iTemp][0]-iExcess);
						iFreed=sSites[iTemp][0]-iLeft;
						sSites[iTemp][0]=(short)iLeft;
						iSpares-=iFreed;
					}
				}
			}
			for(iTemp=1; (iSpares>Math.min(2,iArrays))&&(iTemp<=6*(bAal?2:1)); iTemp++)
			{
				if((sSites[iTemp][0]>0)&&(sSites[iTemp][1]==0))
				{
					iExcess=iSpares-Math.min(2,iArrays);
					iLeft=Math.max(0,sSites[iTemp][0]-iExcess);
					iFreed=sSites[iTemp][0]-iLeft;
					sSites[iTemp][0]=(short)iLeft;
					iSpares-=iFreed;
				}
			}
		}
		return iOrig;
	}
	
	/**
	 * Lists the LCU numbers owned by an SSA adapter, starting at its DA number and stepping by the
	 * slot count. With a limit of 16 LSSs, 4 slots and DA number 1, the result is {1,5,9,13}. The
	 * limit comes from the rules when they give a positive value.
	 */
	public final int[] getLcusForDa(rsAdapterCard acTemp) throws IllegalArgumentException
	{
		int iMax=16, iDa;
		int[] iaLcus;
		
		if(!(acTemp instanceof rsSsaAdapter))
			throw new IllegalArgumentException((new StringBuffer()).append("Invalid device adapter: ")
				.append(acTemp.getClass().getName()).toString());
		
		if((rlRules!=null)&&(rlRules.maxCkdLSSs()>0)) iMax=rlRules.maxCkdLSSs();
		
		// Integer division sets the count, so a limit that is not a multiple of the slot count
		// drops the remainder, and a zero slot count throws ArithmeticException.
		iaLcus=new int[iMax/numberOfDaSlots()];
		iDa=((rsSsaAdapter)acTemp).daNumber();
		for(int iTemp=0; iTemp<iaLcus.length; iTemp++)
		{
			iaLcus[iTemp]=iDa;
			iDa+=numberOfDaSlots();
		}
		return iaLcus;
	}
	
	/**
	 * Returns the adapter's first LCU number with no LSS at that logical address, or -1 when all
	 * are taken. With LCUs {1,5,9,13} and LSSs 1 and 5 defined, the result is 9.
	 */
	public final int getNextAvailLcu(rsAdapterCard acTemp) throws IllegalArgumentException
	{
		int[] iaLcus=getLcusForDa(acTemp);
		int iTemp=0, iTemp2;
		
		if(!(acTemp instanceof rsSsaAdapter))
			throw new IllegalArgumentException((new StringBuffer()).append("Invalid device adapter: ")
				.append(acTemp.getClass().getName()).toString());
		
		// Stop at the first LCU that has no LSS defined
		for(iTemp2=0; (iTemp2<iaLcus.length)&&(iTemp>=0); iTemp2++)
		{
			for(iTemp=numberOfLSSs()-1; (iTemp>=0)&&(lss(iTemp).logicalAddress()!=iaLcus[iTemp2]); iTemp--);
		}
		
		// The inner search ends at -1 only when no LSS matched, and the outer loop has already
		// moved one past that LCU.
		if(iTemp<0) return iaLcus[iTemp2-1];
		return -1;
	}
	
	/**
	 * Returns the SSA adapter whose LCU list contains iLcu, scanning adapters from the last, or
	 * null if none does.
	 */
	public final rsAdapterCard getDaForLcu(int iLcu)
	{
		rsAdapterCard acTemp=null;
		boolean bFound=false;
		
		for(int iTemp=numberOfDeviceAdapters()-1; (iTemp>=0)&&(!bFound); iTemp--)
		{
			acTemp=deviceAdapter(iTemp);
			if(acTemp instanceof rsSsaAdapter)
			{
				int[] iaLcus=getLcusForDa(acTemp);
				for(int iTemp2=iaLcus.length-1; (iTemp2>=0)&&(!bFound); iTemp2--)
				{
					if(iLcu==iaLcus[iTemp2]) bFound=true;
				}
			}
		}
		return bFound?acTemp:null;
	}
	
	/**
	 * With the low 30 bits at most 65535 the level is always 0. Otherwise each queued action
	 * raises the level: accounts to 8, remote service or PE session to 16, others to 4. A
	 * print_config item needs level 0 and does not lower the level.
	 */
	public static final int getAuthLevel(int iAuth, rsInfoVector ivActions)
	{
		int iLevel=0;
		
		// Bits 30 and 31 are masked off first, so 0xC0000064 counts as 100 and returns level 0.
		if((iAuth&0x3fffffff)<=65535) return iLevel;
		
		for(int iTemp=ivActions.size()-1; iTemp>=0; iTemp--)
		{
			switch(((rsActionItem)(ivActions.elementAt(iTemp))).iSetOrder)
			{
				case accounts:
					if(iLevel<8) iLevel=8;
					break;
				case remote_service:
				case pe_session:
					if(iLevel<16) iLevel=16;
					break;
				case print_config:
					if(iLevel<0) iLevel=0;
					break;
				default:
					if(iLevel<4) iLevel=4;
					break;
			}
		}
		return iLevel;
	}
	
	/**
	 * Copies the model with separate dates, VPD, config, statistics, rules and collection objects,
	 * using each one's own clone. The copy starts with an empty stor-map table, so tentative
	 * addresses are not carried over. If super.clone fails, the trace is printed and null is
	 * returned.
	 */
	public synchronized Object clone()
    {
      rsTorrivo cTemp=null;
      
      try 
      { 
      	cTemp=(rsTorrivo)(super.clone()); 
        cTemp.datTOD=(rsSimpleDate)(datTOD.clone()); 
        cTemp.datStatus=(rsSimpleDate)(datStatus.clone());
        cTemp.datProblems=(rsSimpleDate)(datProblems.clone());
        cTemp.vpd=(rsVPD)(vpd.clone());
        cTemp.pncConf=(rsPNConfig)(pncConf.clone());
		cTemp.psPerf=(rsPerfStats)(psPerf.clone());
        cTemp.ivAccounts=(rsInfoVector)ivAccounts.clone();
        cTemp.ivClusters=(rsInfoVector)ivClusters.clone();
        cTemp.ivRacks=(rsInfoVector)ivRacks.clone();
        cTemp.ivHosts=(rsInfoVector)(ivHosts.clone());
        cTemp.ivDas=(rsInfoVector)(ivDas.clone());
        cTemp.ivIOBays=(rsInfoVector)(ivIOBays.clone());
        cTemp.ivLSS=(rsInfoVector)(ivLSS.clone());
        cTemp.ivProblems=(rsInfoVector)(ivProblems.clone());
        cTemp.rlRules=(rsRules)(rlRules.clone());
        cTemp.ivActionList=(rsInfoVector)(ivActionList.clone());
        cTemp.htStorMaps=new Hashtable(64);
        if(ivVolSets!=null) cTemp.ivVolSets=(rsInfoVector)(ivVolSets.clone());
        if(ivVolGroups!=null) cTemp.ivVolGroups=(rsInfoVector)(ivVolGroups.clone());
        cTemp.ivWWPNs=(rsInfoVector)ivWWPNs.clone();
        cTemp.bAal=bAal;
		cTemp.s390AccMode=s390AccMode;
      }
      catch(CloneNotSupportedException exTemp)
        { exTemp.printStackTrace(System.err); }
      
      return cTemp;
    }
    
	/**
	 * True when the static access mode equals rsRules.s390_access_restricted.
	 */
	public static boolean restrictedAcc() { return (s390AccMode==rsRules.s390_access_restricted); }
	
	/**
	 * Restricted handling applies only to host type 15 with attachment 8, and only in restricted
	 * mode.
	 */
	public static boolean restrictedAcc(short sType, short sAttach)
	{ return (restrictedAcc()&&(sType==15)&&(sAttach==8)); }
	
	/**
	 * Same test on an existing host, using its FICON attachment instead of an attachment code.
	 */
	public static boolean restrictedAcc(rsHostData hdTemp)
	{ return (restrictedAcc()&&(hdTemp.hostType()==15)&&(hdTemp.isFiconAttached())); }
	
	/**
	 * Walks the queue and marks every queued volume-group reduce, a volgroup modify with
	 * sub-operation 2 in slot 2, as forced. It does this by replacing slot 5 with 1.
	 */
	public void forceUnassign()
	{
            rsActionItem aTemp;
            Vector ivActions;
            
            for(int actionNum=0;actionNum<numberOfActions();actionNum++)
            {
                aTemp=(rsActionItem)(getActionList().elementAt(actionNum));
                ivActions=aTemp.ivParms;
                if((aTemp.iSetOrder==volgroup)&&(aTemp.sAction==3)&&
                    (((Integer)(ivActions.elementAt(2))).intValue()==2))
                        ivActions.setElementAt(new Integer(1),5);
            }
	}
	
	/**
	 * Maps an area name to its set count; any name not listed, including "ioconfig", returns
	 * lSetCount_ioconfig. A null name throws NullPointerException.
	 */
	public long getMasterSetCount(String str)
	{
        return (str.equals("cluster"))?lSetCount_cluster:(str.equals("lic"))?lSetCount_lic:
            (str.equals("user"))?lSetCount_user:(str.equals("hosttype"))?lSetCount_hosttype:
            (str.equals("service"))?lSetCount_service:(str.equals("pagers"))?lSetCount_pagers:
            (str.equals("problems"))?lSetCount_problems:(str.equals("offload"))?lSetCount_offload:
            (str.equals("fcport"))?lSetCount_fcport:(str.equals("fclc"))?lSetCount_fclc:
            (str.equals("intr"))?lSetCount_intr:(str.equals("volgroup"))?lSetCount_vg:
			(str.equals("favca"))?lSetCount_favca:(str.equals("funcstatus"))?lSetCount_funcstatus:
				lSetCount_ioconfig;
	}
}
