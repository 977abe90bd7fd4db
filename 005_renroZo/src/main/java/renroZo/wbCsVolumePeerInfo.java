package renroZo;

import java.io.Serializable;

/**
 * Contains information about any one of the volumes specified by a 
 * PPRC (Copy Services or FlashCopy) operation.  
 * Each <code>wbCsVolumePeerInfo</code> object contains some common data (namely, resource
 * identification); application-specific data is defined by subclasses.
 */
public abstract class wbCsVolumePeerInfo implements Cloneable, wbCsFlattenable, Serializable {
	static final long serialVersionUID = 1401873513360163369L;

	// Array offsets
	private static final int IDX_FORMAT = 0;
	/**
	 * Layout: format, LSS, SSID, volume number, ESS serial; the numbers are stored as decimal
	 * strings.
	 */
	private static final int IDX_LSS = 1;
	private static final int IDX_SSID = 2;
	private static final int IDX_VOLUME = 3;
	private static final int IDX_ESS = 4;
	private static final int SAVED_COUNT= 5;

	// supported formats
	private static final int SAVED_FORMAT_0= 0x100;
	private static final int SAVED_FORMAT= SAVED_FORMAT_0;

	private static final String className = "wbCsVolumePeerInfo: ";

	/**
	 * Specifies that a volume peer is not defined, either during construction or 
	 * when the peer is removed.  For example, the constructor 
	 * {@link #wbCsVolumePeerInfo() wbCsVolumePeerInfo()} creates a peer whose ESS 
	 * serial number is set to this value.
	 */
	public static final String UNDEFINED_ESS = "ESS not defined";

	// common volume peer data
	private String ESSSerialNumber;
	/**
	 * LSS, SSID and volume number are -1 when not set.
	 */
	private int LSS, SSID, volumeNumber;

	/**
	 * Constructs a <code>wbCsVolumePeerInfo</code> object 
	 * with its ESS set to <code>UNDEFINED_ESS</code>.
	 */
	public wbCsVolumePeerInfo() {
		// default ESS name is UNDEFINED_ESS, the other values are set to -1.
		updatePeer(UNDEFINED_ESS, -1, -1, -1);
	}

	/**
	 * Constructs a <code>wbCsVolumePeerInfo</code> object 
	 * using the specified volume information.
	 * @param ESSSerialNumber The serial number (e.g., "23456") of the ESS containing 
	 * the peer volume.
	 * @param logicalSubsystem The Logical Subsystem (LSS) number of the peer volume's control unit.
	 * @param logicalDevice The Subsystem ID (SSID) of the target volume's logical device.
	 * @param volume The unique number of the target volume.
	 */
	public wbCsVolumePeerInfo(String ESSSerialNumber, int logicalSubsystem, int logicalDevice, int volume) {
		updatePeer(ESSSerialNumber, logicalSubsystem, logicalDevice, volume);
	}

	/**
	 * Returns a clone of this <code>wbCsVolumePeerInfo</code> object.
	 * @return A copy of this peer volume object.
	 */
	public abstract Object clone();

	/**
	 * Determines whether the application-specific flags contained in this 
	 * <code>wbCsVolumePeerInfo</code> match those of the specified.
	 * @param peer A <code>wbCsVolumePeerInfo</code> object to which comparison is 
	 * made.
	 * @return <code>true</code> if the field flags of the specified peer volume 
	 * are the same as that numerically stored in this object.
	 */
	public abstract boolean isFlagsEqual(wbCsVolumePeerInfo peer);

	/**
	 * Determines whether this <code>wbCsVolumePeerInfo</code> object refers to 
	 * the same physical copy peer as the specified object.
	 * This method uses the object's ESS serial number, LSS number and volume number 
	 * to determine whether the two objects represent the same physical volume.
	 * @param peer <code>wbCsVolumePeerInfo</code> object being used as the comparison 
	 * "base" located in storage.
	 * @return <code>true</code> if the specified object represents the same physical peer, 
	 *     <code>false</code> otherwise.
	 */
	public boolean isSamePeer(wbCsVolumePeerInfo peer) {
		// SSID is not part of the identity, and neither are the subclass flags; two peers that
		// differ only in those count as the same peer.
		if (peer == null) return false;

		// compare the ESS serial number, LSS number and volume number
		if (ESSSerialNumber.equals(peer.ESSSerialNumber) && LSS == peer.LSS && volumeNumber == peer.volumeNumber) {
				return true;
		}

		return false;
	} // end isSamePeer()

	/**
	 * Returns the time at which this peer was created.
	 * @return The creation time.
	 */
	public abstract long getCreationTime();

	/**
	 * Sets the creation time for this peer.
	 * @param creationTime The time that the copy peer was established.
	 * @return <code>true</code> for success, <code>false</code> otherwise.
	 */
	public abstract boolean setCreationTime(long creationTime);

	/**
	 * Returns the number of out-of-sync tracks for this volume.
	 * @return The number of out-of-sync tracks.
	 */
	public abstract long getOutOfSyncTracks();

	/**
	 * Is this volume peer a source volume?
	 * @return <code>true</code> if this is the source of a copy relationship, <code>false</code> if this is the target of a relationship.
	 */
	public abstract boolean isSource();
	
	/**
	 * Obtains a string array corresponding to the options for this volume peer.
	 * Application-specific implementations define how this array can be created.
	 */
	public abstract String[] getPeerOptionStrings();

	/**
	 * Returns the serial number of the ESS to which this peer volume resides.
	 * @return The ESS serial number (e.g., "23456").
	 */
	public String getESSSerialNumber() {
		// defensive copy of the internal ESS serial number
		return new String(ESSSerialNumber);
	}

	/**
	 * Returns the SSID for the target volume's logical device.
	 * @return The Subsystem ID (SSID) for the target volume's logical device, 
	 * or <code>-1</code> if its value is not available.
	 */
	public int getSSID() { return SSID; }

	/**
	 * Returns the LSS (Logical Subsystem) number of the target volume's control unit.
	 * @return The Logical Subsystem (LSS) number of the target volume's control unit, 
	 * or <code>-1</code> if the number is not available.
	 */
	public int getLSSNumber() { return LSS; }

	/**
	 * Returns the number of the target volume.
	 * @return The number of the target volume, or <code>-1</code> if the number is not available.
	 */
	public int getVolumeNumber() { return volumeNumber; }

	/**
	 * Returns a brief descriptions of peer resource parameters.
	 * @return A verbose description of the volume (ESS, LSS, SSID, Volume).
	 */
	public String toString() {
		// Multi-line text; wbCsVolumePeerGroupInfo.toString appends a separator line after each
		// peer.
		return new StringBuffer()
			.append("ESS=").append(ESSSerialNumber).append("\n")
			.append("LSS=").append(LSS).append("\n")
			.append("SSID=").append(SSID).append("\n")
			.append("Volume=").append(volumeNumber).append("\n")
			.toString();
	}

	/**
	 * Specifies a single volume peer for this object.
	 * A peer is defined by the combination of the ESS serial number, Logical 
	 * Subsystem number (LSS), and the device number (volume number).
	 * Leading zeros are trimmed from the ESS serial number; a <code>null</code> 
	 * serial number is stored as <code>UNDEFINED_ESS</code>.
	 * @param ESSSerialNumber The serial number (e.g., "23456") of the ESS containing 
	 * the peer volume, or {@link #UNDEFINED_ESS UNDEFINED_ESS}.
	 * @param logicalSubsystem The Logical Subsystem (LSS) number of the peer volume's 
	 * control unit.
	 * @param logicalDevice The Subsystem ID (SSID) of the target volume's logical device.
	 * @param volume The number of the target volume.
	 * @return <code>true</code> for success, <code>false</code> otherwise.
	 */
	private boolean updatePeer(String ESSSerialNumber, int logicalSubsystem, int logicalDevice, int volume) {
		// A null serial is stored as UNDEFINED_ESS, so ESSSerialNumber is never null and equals()
		// in isSamePeer is safe to call on it.
		if (ESSSerialNumber==null) {
			this.ESSSerialNumber= UNDEFINED_ESS;
		} else {
			// Leading zeros are trimmed so "0023456" and "23456" name the same ESS; an all-zero
			// serial is stored as "".
			this.ESSSerialNumber= wbCsUtil.trimLeadingZeros(ESSSerialNumber);
		}
		LSS= logicalSubsystem;
		SSID= logicalDevice;
		volumeNumber= volume;

		// Always returns true; fromStringArray passes this result on.
		return true;

	} // end updatePeer();

	/**
	 * Permits the <code>wbCsVolumePeerInfo</code> object data to be stored to a file.
	 * Numerical data is represented as <code>String</code> variables.
	 * See {@link #fromStringArray fromStringArray()} for more details.
	 * @return An array of <code>String</code> objects which encapsulate the object data.
	 * @see #fromStringArray
	 */
	public String[] toStringArray() {
		// Only the common fields are written; subclass data is not included.
		String[] sa= new String[SAVED_COUNT];

		sa[IDX_FORMAT]=Integer.toString(SAVED_FORMAT);
		sa[IDX_LSS]=Integer.toString(getLSSNumber());
		sa[IDX_SSID]=Integer.toString(getSSID());
		sa[IDX_VOLUME]=Integer.toString(getVolumeNumber());
		// The serial written here has already had its leading zeros trimmed, so restoring it gives
		// the same value.
		sa[IDX_ESS]=getESSSerialNumber();

		return sa;
	}

	/**
	 * Restores the <code>wbCsVolumePeerInfo</code> object from the specified string.
	 * See {@link #toStringArray toStringArray()} for the array string contents.
	 * @param stringArray A string array that contains the peer parameters.
	 * @return <code>true</code> if the array of strings was successfully parsed, <code>false</code> otherwise.
	 * @see #toStringArray
	 */
	public boolean fromStringArray(String[] stringArray) {
		int index= 0;

		try {
			index= IDX_FORMAT;
			int format= Integer.parseInt(stringArray[index]);

			// The format marker is checked before any field is read; only SAVED_FORMAT is
			// accepted.
			if (format!=SAVED_FORMAT) {
				System.err.println(className+"Unknown format 0x"+Integer.toHexString(format));
				return false;
			}

			// index tracks the field being parsed so the NumberFormatException message names the
			// bad position.
			index= IDX_LSS;
			int lss= Integer.parseInt(stringArray[index]);

			index= IDX_SSID;
			int ssid= Integer.parseInt(stringArray[index]);

			index= IDX_VOLUME;
			int vol= Integer.parseInt(stringArray[index]);

			index= IDX_ESS;
			String ess= stringArray[index];

			// Fields are only assigned after every entry parses, so a failure leaves this peer
			// unchanged.
			return updatePeer(ess, lss, ssid, vol);

		} catch (ArrayIndexOutOfBoundsException e) {
			// The message reads stringArray.length, so a null array raises NullPointerException
			// here.
			System.err.println(className+"Specified array length too short ("+stringArray.length+"), should be "+SAVED_COUNT);
			e.printStackTrace();
		} catch (NumberFormatException e) {
			System.err.println(className+"Specified parameter at array index "+index+" could not be converted appropriately");
			e.printStackTrace();
		} catch (NullPointerException e) {
			System.err.println(className+"Specified string array is null");
			e.printStackTrace();
		} catch (Exception e) {
			System.err.println(className+"Unexpected exception: "+e.toString());
			e.printStackTrace();
		}

		return false;

	} // end fromStringArray()

} // end wbCsVolumePeerInfo
