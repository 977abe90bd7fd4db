package renroZo;

/**
 * This interface provides remote methods for accessing Volume information.
 */
public interface rsVolumeOperations
{
	/** 
	 * Returns the volume serial of this volume
	 * @return volume serial
	 */ 
	public String getVolser();
	
	/**
	 * Returns the logical volume number of this volume. That is j:th volume among volumes of the control unit.
	 * @return volume number
	 */
	public int getVolumeNumber();
					
	/** 
	 * Returns the status of this player.<p>
	 * Integer representation stands for:	<br>
	 *  -1 multi-state (one or more states involved)	<br>
	 * 	 0 not in pprc relationship<br>
	 *	 1 pprc source<br>
	 *	 2 pprc target<br>
	 * @return the status of this player.
	 */
	public int getVolumeState();

	/** 
	 * Returns the status of this player.<p>
	 * Integer representation stands for:	<br>
	 *  -1 other FlashCopy state <br>
	 *   0 not in II relationship <br>
	 *   1 flash copy source <br>
	 *   2 flash copy target <br>
	 *   3 mixed flash copy state <br>
	 * @return the status of this volume with regard to FlashCopy.
	 */
	public int getIIState();

	/**
	 * Returns all the statuses and other needed information in one integer array
	 * @return the volume status 
	 */
	public int[] getAllStates();
	
    /**
     * Returns this volume capacity in cylinders or MBs
     * @return the volume capacity
     */
    public int getVolumeCapacity();
	
    /**
     * Returns this volume storage size group (tier group)
     * @return the volume type
     */
    public int getVolumeType();
    
	/**
	 * returns the sequence number of this volume
	 * @return sequence number
	 */		
	public String getSecondarySequenceNumber();
	
	/**
	 * Returns a array, containing peer information strings.
	 * If peer info not available, returns string array
	 * consisting only 'undefined' entries.
	 * @return ESS S/N, SSID, LSS number and volume number of the peer
	 */
	public String[] getPeerInformation();
	
	/**
	 * Returns the DASD label of this volume
	 * @return GC2 DASD label
	 */
	public String getVolumeLabel();

	/**
	 * Sets the DASD label of this volume
	 */
	public void setVolumeLabel(String volumeLabel);
		
	/**
	 * Returns this volume creation information as integer array
	 * @return the volume statistics information
	 */
	public int [] getInitialVolumeInformation();

	/**
	 * Returns the character labels of this volume as String array
	 * @return the volume labels
	 */
	public String[] getInitialVolumeLabels();
	
	/**
	 * Returns the XRC state of the volume
	 * @return the XRC state
	 */
	public int getXrcState();
	
	/**
	 * Returns the number of out-of-sync tracks specific to Fast-Flash Copy relation.
	 * @return the number of tracks out of synchronization
	 */
	public int getIITracks();
	
	/**
	 * Returns the UDID of this device. (SAN attached volume)
	 */
	public String getUDID();
	

	/**
	 * Returns volume's FLC peer group information as string array.
	 * @return the volume's FLC peer group information
	 */
	public String[] getFLCPeerInfo();
	
	/**
	 * Returns volume's PPRC peer group information as string array.
	 * @return the volume's PPRC peer group information
	 */
	public String[] getPPRCPeerInfo();
	
	/**
	 * Returns volume's tier one status as string array
	 * @return the volume's tier one status
	 */
	public String[] getAllStates_1();
	
}
