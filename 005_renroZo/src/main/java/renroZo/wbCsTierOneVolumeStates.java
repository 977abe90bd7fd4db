/*
 * Records one volume's replication states and answers yes/no questions about them: PPRC role, copy
 * state and extended-distance flag in two slots (index 0 when the volume is a source, index 1 when
 * it is a target), FlashCopy role and flags, an XRC bit word, and a session id and state.
 * Constructors fill these either from raw ints or by walking PPRC and FlashCopy peer-group info
 * objects. updateFlcVolFlags copies one flag byte and derives flcACopy and flcLongBusy from it.
 * Most public queries return false whenever isStateUnknown is true, which happens when the
 * FlashCopy unknown bit 0x40 is set or slot 0 holds PPRC_UNKNOWN. toStringArray and
 * fromStringArray write and read the same 15-string record, in the same fixed order.
 */
package renroZo;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * Volume's FlashCopy, PPRC and XRC states<br>
 * <br>
 */
public class wbCsTierOneVolumeStates
	implements Serializable, Cloneable, wbCsFlattenable
{
	static final long serialVersionUID = -8873011502750854512L;
	
	// Version positions 
	private static final int SAVED_COUNT = 15;
	/**
	 * Written as element 0 of the string record; fromStringArray rejects any record whose element
	 * 0 parses to another number.
	 */
	private static final int SAVED_FORMAT = 256;

    /**
     * Bitmask for extended distance PPRC<br>
     */
	public static final int EXTENDED_DISTANCE_PPRC = 0x00020000;

	/**
	 * no XRC state (is not part of XRC relationship)
	 */
	public static final int XRC_NONE = 0x0;
	
    /**
     * Mask for the XRC state bits
     * <ul>
     * <li>1 = Pending
     * <li>2 = Duplex
     * <li>4 = Suspend
     * </ul>
     */
	public static final int XRC_MASK = 0x0000000F;
	
	/**
	 * XRC copy is pending
	 */
	private static final int XRC_STATE_PENDING = 0x1;
	
	/**
	 * XRC copy is full duplex
	 */
	private static final int XRC_STATE_DUPLEX = 0x2;

	/**
	 * XRC copy is suspended
	 */
	private static final int XRC_STATE_SUSPEND = 0x4;

	/**
	 * This is a concurrent copy session, not XRC.
	 */
	public static final int CONCURRENT_COPY_SESSION = 0x10;

	/**
	 * SCSI connected
	 */
	private static final int SCSI_CONNECTED = 0x1000;


	/**
	 * Indexes into pprcState, pprcCopyState and pprcExtState, so a volume that is both source and
	 * target keeps a separate state for each role.
	 */
	public static final int PPRC_PRIMARY_IDX = 0;
	public static final int PPRC_SECONDARY_IDX = 1;

	/**
	 * Values kept in pprcState; PPRC_UNKNOWN in slot 0 makes isStateUnknown, and so almost every
	 * query, report unknown or false.
	 */
	public static final int PPRC_NONE = 0;
	public static final int PPRC_SOURCE = 1;
	public static final int PPRC_TARGET = 2;
	public static final int PPRC_MIXED = -1;
	public static final int PPRC_UNKNOWN = 3;

	/**
	 * Values kept in pprcCopyState; isPPRCSuspended counts both HOST_SUSPENDED and SUSPENDED as
	 * suspended.
	 */
	public static final int PPRC_COPY_FULL_DUPLEX = 4;
	public static final int PPRC_COPY_PENDING = 1;
	public static final int PPRC_COPY_HOST_SUSPENDED = 2;
	public static final int PPRC_COPY_SUSPENDED = 3;
	public static final int PPRC_COPY_NOT_SUSPENDED = 0;
	public static final int PPRC_COPY_UNKNOWN = -1;

	/**
	 * Values kept in flcFullVolState.
	 */
	public static final int FLC_NONE = 0;
	public static final int FLC_SOURCE = 1;
	public static final int FLC_TARGET = 2;
	public static final int FLC_MIXED = 3;
	public static final int FLC_UNKNOWN = -1;
	
	
	/**
	 * Bits tested in byte 0 of flcVolFlags; FLC_UNKNOWN_MASK is read on every gated query through
	 * isFlashCopyStateUnknown.
	 */
	private static final byte I_AM_A_COPY_MASK = (byte) 0x8;
	private static final byte EXTENDED_LONG_BUSY_MASK = (byte) 0x4;
	private static final byte FLC_UNKNOWN_MASK = (byte) 0x40;

	private static final int BYTE0 = 0;
	private static final int BYTE1 = 1;
	private static final int BYTE2 = 2;
	private static final int BYTE3 = 3;

	// The mask is only 1 byte in length
	private static final int MAX_BYTES = BYTE0 + 1;

	/**
	 * Two slots each, indexed by PPRC_PRIMARY_IDX and PPRC_SECONDARY_IDX; clone gives the copy its
	 * own arrays.
	 */
	private int[] pprcState = new int[2];
	private int[] pprcCopyState = new int[2];
	private boolean[] pprcExtState = new boolean[2];
	
	/**
	 * flcACopy and flcLongBusy mirror bits of flcVolFlags and are recomputed whenever
	 * updateFlcVolFlags runs.
	 */
	private int flcFullVolState;
	private boolean flcMultipleState;
	private boolean flcExtentState;
	private boolean flcACopy;
	private boolean flcLongBusy;
	private boolean flcRecordingEnabled;
	
	/**
	 * Bit word tested by the static helpers: low four bits XRC state, 0x10 concurrent copy, 0x1000
	 * SCSI; the raw-int constructor also reads the extended-distance bit 0x00020000 from it.
	 */
	private int xrcState;
	
	private byte flcVolFlags[] = new byte[MAX_BYTES];
	

	/**
	 * Both PPRC slots become PPRC_NONE with copy state unknown, FlashCopy state none, XRC none,
	 * and the flag byte zero, so the unknown bit is clear.
	 */
	public wbCsTierOneVolumeStates()
	{
		initPPRCStates();
		initFLCStates();
		this.xrcState = XRC_NONE;
		
		// Going through updateFlcVolFlags keeps the derived booleans consistent with the zeroed
		// byte.
		byte tempFlcFlags[] = new byte[flcVolFlags.length];
		updateFlcVolFlags(tempFlcFlags);
	}
	
	
	/**
	 * pprcState picks the slot: TARGET fills slot 1, SOURCE fills slot 0, UNKNOWN fills both; any
	 * other value leaves both slots as initPPRCStates set them and discards pprcCopyState.
	 * Extended distance comes from xrcState, e.g. 0x00020002 gives extended true and XRC duplex.
	 * flcMultipleState, flcExtentState and flcRecordingEnabled are not set here and stay false.
	 */
	public wbCsTierOneVolumeStates(int pprcState, int pprcCopyState, int xrcState, int flcFlags[], int flcFullVolState)
	{
		initPPRCStates();

		boolean extendedDist = isExtendedDistance(xrcState);

		switch(pprcState)
		{
		case PPRC_TARGET:
			setPPRCStates(PPRC_SECONDARY_IDX, pprcState, pprcCopyState, extendedDist);
			break;
		case PPRC_SOURCE:
			setPPRCStates(PPRC_PRIMARY_IDX, pprcState, pprcCopyState, extendedDist);
			break;
		case PPRC_UNKNOWN:
			setPPRCStates(PPRC_PRIMARY_IDX, pprcState, pprcCopyState, extendedDist);
			setPPRCStates(PPRC_SECONDARY_IDX, pprcState, pprcCopyState, extendedDist);
			break;
		}

		this.xrcState = xrcState;

		this.flcFullVolState = flcFullVolState;

		// flcFlags needs at least one element; only element 0 is read, masked to its low 8 bits.
		updateFlcVolFlags(flcFlags);
	}


	/**
	 * A null info object leaves that half at its reset values.
	 */
	public wbCsTierOneVolumeStates(
				wbCsPPRCVolumePeerGroupInfo pprcVolumePeerGroupInfo,
				wbCsFLCVolumePeerGroupInfo flcVolumePeerGroupInfo,
				int xrcState,
				int flcFlags[])
	{
		setPPRCStates(pprcVolumePeerGroupInfo);
		setFLCStates(flcVolumePeerGroupInfo);

		this.xrcState = xrcState;

		updateFlcVolFlags(flcFlags);
	}
	
	public wbCsTierOneVolumeStates(
				wbCsPPRCVolumePeerGroupInfo pprcVolumePeerGroupInfo,
				wbCsFLCVolumePeerGroupInfo flcVolumePeerGroupInfo,
				int xrcState,
				int flcFlags[],
				int volSessionIds[],
				int volSessionStates[])
	{
		this(pprcVolumePeerGroupInfo, flcVolumePeerGroupInfo, xrcState, flcFlags);
		// Field initializers for the session arrays run before this constructor body, so these
		// assignments replace the {0} and removed defaults; the caller's arrays are kept by
		// reference.
		this.volSessionIds = volSessionIds;
		this.volSessionStates = volSessionStates;
	}

	/**
	 * The volume's session id and its session state (rsCommon.VOL_SESSION_*); a volume in no
	 * session reads as removed.
	 */
	private int volSessionIds[] = {0};
	private int volSessionStates[] = {rsCommon.VOL_SESSION_REMOVED};

	/**
	 * Reads the single element at rsCommon.SESSIONID_ARRAY_INDEX0; an empty array would throw.
	 */
	public int getVolSessionIds()
	{
		return volSessionIds[rsCommon.SESSIONID_ARRAY_INDEX0];
	}

	public int getVolSessionStates()
	{
		return volSessionStates[rsCommon.SESSIONID_ARRAY_INDEX0];
	}

	/**
	 * Active means none of the join-pending, remove-pending or removed bits is set in the session
	 * state.
	 */
	public boolean isVolSessionActive()
	{
		return (getVolSessionStates() & (rsCommon.VOL_SESSION_JOIN_PENDING
			| rsCommon.VOL_SESSION_REMOVE_PENDING | rsCommon.VOL_SESSION_REMOVED)) == 0;
	}

	public boolean isVolSessionJoinPending()
	{
		return (getVolSessionStates() & rsCommon.VOL_SESSION_JOIN_PENDING) != 0;
	}

	public boolean isVolSessionRemovePending()
	{
		return (getVolSessionStates() & rsCommon.VOL_SESSION_REMOVE_PENDING) != 0;
	}

	/**
	 * Same as the int[] variant, except the flag byte is copied as is with no masking.
	 */
	public wbCsTierOneVolumeStates(
				wbCsPPRCVolumePeerGroupInfo pprcVolumePeerGroupInfo,
				wbCsFLCVolumePeerGroupInfo flcVolumePeerGroupInfo,
				int xrcState,
				byte flcFlags[])
	{
		setPPRCStates(pprcVolumePeerGroupInfo);
		setFLCStates(flcVolumePeerGroupInfo);

		this.xrcState = xrcState;

		updateFlcVolFlags(flcFlags);
	}

	
	private void initPPRCStates()
	{
		for(int i = PPRC_PRIMARY_IDX; i <= PPRC_SECONDARY_IDX; i++)
		{
			setPPRCStates(i, PPRC_NONE, PPRC_COPY_UNKNOWN, false);
		}
	}

	/**
	 * Leaves flcACopy and flcLongBusy alone, since they follow the flag byte rather than peer
	 * info.
	 */
	private void initFLCStates()
	{
		flcFullVolState = FLC_NONE;
		flcMultipleState = false;
		flcExtentState = false;
		flcRecordingEnabled = false;
	}
	
	/**
	 * Keeps only the low 8 bits of each int, e.g. 0x148 becomes 0x48, which sets both the copy bit
	 * 0x8 and the unknown bit 0x40; an empty array throws ArrayIndexOutOfBoundsException.
	 */
	private void updateFlcVolFlags(int flcFlags[])
	{
		for(int i = 0; i < MAX_BYTES; i++)
		{
			flcVolFlags[i] = (byte) (flcFlags[i] & 0xff);
		}

		// Derived booleans are refreshed after the copy so they match the new byte.
		flcACopy = isBitSet(I_AM_A_COPY_MASK, BYTE0);
		flcLongBusy = isBitSet(EXTENDED_LONG_BUSY_MASK, BYTE0);
	}
	
	private void updateFlcVolFlags(byte flcFlags[])
	{
		for(int i = 0; i < MAX_BYTES; i++)
		{
			flcVolFlags[i] = flcFlags[i];
		}

		flcACopy = isBitSet(I_AM_A_COPY_MASK, BYTE0);
		flcLongBusy = isBitSet(EXTENDED_LONG_BUSY_MASK, BYTE0);
	}
	
	/**
	 * True when any bit of bitmask is set in the chosen byte of flcVolFlags.
	 */
	private boolean isBitSet(
		byte bitmask,
		int byteNum)
	{
		if ((flcVolFlags[byteNum] & bitmask) == 0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * volPairRole must be 0 or 1; other values throw ArrayIndexOutOfBoundsException.
	 */
	private void setPPRCStates(int volPairRole, int pprcState, int pprcCopyState, boolean extendedDist)
	{
		this.pprcState[volPairRole] = pprcState;
		this.pprcCopyState[volPairRole] = pprcCopyState;
		this.pprcExtState[volPairRole] = extendedDist;
	}

	/**
	 * Starts from reset slots. An unknown group marks both slots UNKNOWN. Otherwise each
	 * full-volume peer fills one slot with this volume's role, the opposite of the peer's: a
	 * target peer fills slot 0 as SOURCE, a source peer fills slot 1 as TARGET. Several peers in
	 * the same role overwrite each other, so the last one enumerated wins; peers that are neither
	 * are skipped.
	 */
	private void setPPRCStates(wbCsPPRCVolumePeerGroupInfo pprcVolumePeerGroupInfo)
	{
		initPPRCStates();

		if (pprcVolumePeerGroupInfo != null)
		{
			if (pprcVolumePeerGroupInfo.isStateUnknown() == true)
			{
				setPPRCStates(PPRC_PRIMARY_IDX, PPRC_UNKNOWN, PPRC_COPY_UNKNOWN, false);
				setPPRCStates(PPRC_SECONDARY_IDX, PPRC_UNKNOWN, PPRC_COPY_UNKNOWN, false);
			}
			else
			{
				if(pprcVolumePeerGroupInfo.getNumberOfFullVolumePeers() > 0)
				{
					Enumeration numPeers = pprcVolumePeerGroupInfo.getAllFullVolumePeers();
	
					while (numPeers.hasMoreElements())
					{
						wbCsPPRCVolumePeerInfo pprcVolPeerInfo = (wbCsPPRCVolumePeerInfo) numPeers.nextElement(); 
	
						int pprcCopyState = getPPRCCopyState(pprcVolPeerInfo);
						boolean extendedDist = pprcVolPeerInfo.isExtendedDist();
	
						// The peer's role is the opposite of this volume's role
						if(pprcVolPeerInfo.isTarget() == true)
						{
							setPPRCStates(PPRC_PRIMARY_IDX, PPRC_SOURCE, pprcCopyState, extendedDist);
						}
						else
						{
							if(pprcVolPeerInfo.isSource() == true)
							{
								setPPRCStates(PPRC_SECONDARY_IDX, PPRC_TARGET, pprcCopyState, extendedDist);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Checks pending, then full duplex, then suspended, and the first true check wins; this
	 * mapping never yields HOST_SUSPENDED or NOT_SUSPENDED.
	 */
	private int getPPRCCopyState(wbCsPPRCVolumePeerInfo pprcVolPeerInfo)
	{
		int pprcCopyState;
		
		if (pprcVolPeerInfo.isCopyPending() == true)
		{
			pprcCopyState = PPRC_COPY_PENDING;
		}
		else
		{
			if (pprcVolPeerInfo.isFullDuplex() == true)
			{
				pprcCopyState = PPRC_COPY_FULL_DUPLEX;
			}
			else
			{
				if (pprcVolPeerInfo.isSuspended() == true)
				{
					pprcCopyState = PPRC_COPY_SUSPENDED;
				}
				else
				{
					pprcCopyState = PPRC_COPY_UNKNOWN;
				}
			}
		}
		
		return pprcCopyState;
	}

	/**
	 * Any extents set flcExtentState; more than one full-volume peer sets flcMultipleState. The
	 * role comes from the first peer only: a source peer makes this volume FLC_TARGET, any other
	 * peer makes it FLC_SOURCE. Recording is enabled if any peer reports change recording.
	 */
	private void setFLCStates(wbCsFLCVolumePeerGroupInfo flcVolumePeerGroupInfo)
	{
		initFLCStates();

		if (flcVolumePeerGroupInfo != null)
		{
			if (flcVolumePeerGroupInfo.getNumberofExtents() > 0)
			{
				flcExtentState = true;
			}
			
			int numFullVolPeers = flcVolumePeerGroupInfo.getNumberOfFullVolumePeers();
		
			if (numFullVolPeers <= 0)
			{
				flcFullVolState = wbCsTierOneVolumeStates.FLC_NONE;
			}
			else
			{
				if(numFullVolPeers > 1)
				{
					flcMultipleState = true;
				}
	
				Enumeration numPeers = flcVolumePeerGroupInfo.getAllFullVolumePeers();
	
				boolean isFirst = true;
	
				while (numPeers.hasMoreElements())
				{
					wbCsFLCVolumePeerInfo flcVolPeerInfo = (wbCsFLCVolumePeerInfo) numPeers.nextElement();
	
					if( isFirst == true )
					{
						if( flcVolPeerInfo.isSource() == true )
						{
							flcFullVolState = wbCsTierOneVolumeStates.FLC_TARGET;
						}
						else
						{
							flcFullVolState = wbCsTierOneVolumeStates.FLC_SOURCE;
						}
	
						isFirst = false;
					}
	
					// The role was fixed on the first pass, so breaking at the first recording
					// peer loses nothing; the remaining peers are not read.
					if( flcVolPeerInfo.isChangeRecordingEnabled() == true )
					{
						flcRecordingEnabled = true;
						break;
					}
					else
					{
						continue;
					}
				}
			}
		}
	}
	

	@Override
	public Object clone()
	{
        try 
        {
            // The PPRC arrays and the FlashCopy flags are replaced with copies so that the copy's
            // state can change without changing this object.
            wbCsTierOneVolumeStates copy = (wbCsTierOneVolumeStates) super.clone();
            
            copy.pprcState = this.pprcState.clone();
            copy.pprcCopyState = this.pprcCopyState.clone();
            copy.pprcExtState = this.pprcExtState.clone();
            copy.flcVolFlags = this.flcVolFlags.clone();
            
            return copy;
        } 
        catch(CloneNotSupportedException e)
        { 
            // Cannot normally be reached because the class implements Cloneable.
            throw new InternalError(e.toString());
        }
	}

	/**
	 * Converts this object's state to string values for transport<br>
	 * <br>
	 * @return String array containing object's fields
	 */
	public String[] toStringArray()
	{
		// Order: format, pprcState slots 0 and 1, pprcCopyState slots, pprcExtState slots,
		// flcFullVolState, multiple, extent, copy flag, xrcState, long busy, recording, flag byte.
		// Booleans become "true" or "false"; the byte is signed decimal, e.g. 0x88 becomes "-120".
		String array[] = new String[SAVED_COUNT];
		
		array[0] = Integer.toString(SAVED_FORMAT);
		array[1] = Integer.toString(pprcState[0]);
		array[2] = Integer.toString(pprcState[1]);
		array[3] = Integer.toString(pprcCopyState[0]);
		array[4] = Integer.toString(pprcCopyState[1]);
		array[5] = (new Boolean(pprcExtState[0])).toString();
		array[6] = (new Boolean(pprcExtState[1])).toString();
		array[7] = Integer.toString(flcFullVolState);
		array[8] = (new Boolean(flcMultipleState)).toString();
		array[9] = (new Boolean(flcExtentState)).toString();
		array[10] = (new Boolean(flcACopy)).toString();
		array[11] = Integer.toString(xrcState);
		array[12] = (new Boolean(flcLongBusy)).toString();
		array[13] = (new Boolean(flcRecordingEnabled)).toString();
		array[14] = Byte.toString(flcVolFlags[BYTE0]);
		
		return array;
	}

	/**
	 * Initializes this object's state from specified array values<br>
	 * <br>
	 * @param inputArray - Array that contains required values 
	 * @return true if successful
	 */
	public boolean fromStringArray(String inputArray[])
	{
		// Hold position so we can print where things went wrong
		int inpos = 0;
		
		try
		{
			// A format mismatch returns false before any field is changed.
			int format = Integer.parseInt(inputArray[inpos++]);

			// Check version here
			if (format != SAVED_FORMAT)
			{
// TODO: error message irregular
				System.out.println("wbCsVolumePeerInfo: Unknown format 0x" + Integer.toHexString(format));
                return false;
                
			}
			
			
			// Fields are overwritten in toStringArray order; if a later element fails to parse,
			// the fields already set keep their new values and the method returns false.
			this.pprcState[0] = Integer.parseInt(inputArray[inpos++]);
			this.pprcState[1] = Integer.parseInt(inputArray[inpos++]);
			this.pprcCopyState[0] = Integer.parseInt(inputArray[inpos++]);
			this.pprcCopyState[1] = Integer.parseInt(inputArray[inpos++]);
			this.pprcExtState[0] = Boolean.valueOf(inputArray[inpos++]);
			this.pprcExtState[1] = Boolean.valueOf(inputArray[inpos++]);
			
			this.flcFullVolState = Integer.parseInt(inputArray[inpos++]);
			this.flcMultipleState = Boolean.valueOf(inputArray[inpos++]);
			this.flcExtentState = Boolean.valueOf(inputArray[inpos++]);
			this.flcACopy = Boolean.getBoolean(inputArray[inpos++]);
			
			this.xrcState = Integer.parseInt(inputArray[inpos++]);
			
			this.flcLongBusy = Boolean.getBoolean(inputArray[inpos++]);
			this.flcRecordingEnabled = Boolean.valueOf(inputArray[inpos++]);
			
			byte tempFlcFlags[] = new byte[MAX_BYTES];
			
			tempFlcFlags[BYTE0] = Byte.parseByte(inputArray[inpos++]);
			
			// This recomputes flcACopy and flcLongBusy from the byte in element 14, replacing the
			// values parsed from elements 10 and 12.
			updateFlcVolFlags(tempFlcFlags);
			
			return true;
		}
		catch (ArrayIndexOutOfBoundsException aiooe)
		{
			// Should not really happen?
			System.out.println("wbCsTierOneVolumeStates: Specified array length too short ("
					+ inputArray.length  + "), should be "  + SAVED_COUNT);
			aiooe.printStackTrace();
		}
		catch (NumberFormatException nfe)
		{
			// Invalid string format in given array
			System.out.println("wbCsTierOneVolumeStates: Specified parameter at array index "
				+ inpos + " could not be converted appropriately");
			nfe.printStackTrace();			
		}
		catch (NullPointerException npe)
		{
			// Specified array is null?
			System.out.println("wbCsTierOneVolumeStates: Specified string array is null");
			npe.printStackTrace();
		}
		catch (Exception e)
		{
			// Debug catcher
			System.out.println("wbCsTierOneVolumeStates: Unexpected exception: " + e.toString());
			e.printStackTrace();			
		}
		
		// Exception found
		return false;
	}

	/**
	 * Only slot 0 is checked for PPRC_UNKNOWN; the constructors and setPPRCStates mark both slots
	 * together, but fromStringArray can set them independently.
	 */
	public boolean isStateUnknown()
	{
		if ((isFlashCopyStateUnknown() == true) || (isPPRCStateUnknown() == true))
		{
			return true;
		}
		else
		{
			return false;
		}
	}


	public boolean isFlashCopySource()
	{
		if ((isStateUnknown() == false) && (this.flcFullVolState == FLC_SOURCE))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean isFlashCopyTarget()
	{
		if ((isStateUnknown() == false) && (this.flcFullVolState == FLC_TARGET))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean isFlashCopyMixed()
	{
		// When we find a volume that is both a FL Source and a FL Target
		// at the same time, update this with proper rules
		
		if ((isStateUnknown() == false) && (this.flcExtentState == true))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean isFlashCopyExtent()
	{
		if ((isStateUnknown() == false) && (this.flcExtentState == true))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean isFlashCopyCREnabled()
	{
		if ((isStateUnknown() == false) && (this.flcRecordingEnabled == true))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean isFlashCopyMultiple()
	{
		if ((isStateUnknown() == false) && (this.flcMultipleState == true))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * True for a full-volume source or target, or for extents alone.
	 */
	public boolean isFlashCopy()
	{
		if ((isStateUnknown() == false) && ((this.flcFullVolState != FLC_NONE) || (this.flcExtentState == true)))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean isFlashCopyIamACopy()
	{
		if ((isStateUnknown() == false) && (this.flcACopy == true))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean isFlashCopyExtendLongBusy()
	{
		if ((isStateUnknown() == false) && (this.flcLongBusy == true))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	private boolean isFlashCopyStateUnknown()
	{
		return isBitSet(FLC_UNKNOWN_MASK, BYTE0);
	}
	
	
	/**
	 * True when either slot holds anything other than PPRC_NONE.
	 */
	public boolean isPPRC()
	{
		if ((isStateUnknown() == false) && ((this.pprcState[PPRC_PRIMARY_IDX] != PPRC_NONE) || (this.pprcState[PPRC_SECONDARY_IDX] != PPRC_NONE)))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Not gated by isStateUnknown, since it is one of its two inputs.
	 */
	public boolean isPPRCStateUnknown()
	{
		if (this.pprcState[PPRC_PRIMARY_IDX] != PPRC_UNKNOWN)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public boolean isPPRCSource()
	{
		if ((isStateUnknown() == false) && (this.pprcState[PPRC_PRIMARY_IDX] == PPRC_SOURCE))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean isPPRCTarget()
	{
		if ((isStateUnknown() == false) && (this.pprcState[PPRC_SECONDARY_IDX] == PPRC_TARGET))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean isPPRCMixed()
	{
		// Requires both slots filled, i.e. the volume is a source in one pair and a target in
		// another.
		if ((isStateUnknown() == false) && (this.pprcState[PPRC_PRIMARY_IDX] == PPRC_SOURCE) && (this.pprcState[PPRC_SECONDARY_IDX] == PPRC_TARGET))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * volumeRole must be 0 or 1. Synchronous only means the extended-distance flag is clear, so a
	 * volume with no PPRC pair also reads as synchronous while its state is known.
	 */
	public boolean isPPRCSynchronous(int volumeRole)
	{
		if ((isStateUnknown() == false) && ( (this.pprcExtState[volumeRole] == false) ))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean isPPRCExtendedDistance(int volumeRole)
	{
		if ((isStateUnknown() == false) && (this.pprcExtState[volumeRole] == true))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
		
	public boolean isPPRCFullDuplex(int volumeRole)
	{
		if ((isStateUnknown() == false) && (this.pprcCopyState[volumeRole] == PPRC_COPY_FULL_DUPLEX))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean isPPRCCopyPending(int volumeRole)
	{
		if ((isStateUnknown() == false) && (this.pprcCopyState[volumeRole] == PPRC_COPY_PENDING))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public boolean isPPRCSuspended(int volumeRole)
	{
		if ((isStateUnknown() == false) && ((this.pprcCopyState[volumeRole] == PPRC_COPY_HOST_SUSPENDED) || (this.pprcCopyState[volumeRole] == PPRC_COPY_SUSPENDED)))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * The no-argument variants pick the slot through getPPRCIndex.
	 */
	public boolean isPPRCSynchronous()
	{
		return isPPRCSynchronous(getPPRCIndex());
	}

	public boolean isPPRCExtendedDistance()
	{
		return isPPRCExtendedDistance(getPPRCIndex());
	}
		
	public boolean isPPRCFullDuplex()
	{
		return isPPRCFullDuplex(getPPRCIndex());
	}
	
	public boolean isPPRCCopyPending()
	{
		return isPPRCCopyPending(getPPRCIndex());
	}
	
	public boolean isPPRCSuspended()
	{
		return isPPRCSuspended(getPPRCIndex());
	}
	
	/**
	 * Slot 0 if the volume is a known PPRC source, otherwise slot 1; a mixed volume therefore
	 * reports on its source role.
	 */
	private int getPPRCIndex()
	{
		int volumeRole = PPRC_SECONDARY_IDX;
		
		if (this.isPPRCSource() == true)
		{
			volumeRole = PPRC_PRIMARY_IDX;
		}
		
		return volumeRole;
	}

	/**
	 * Checks both slots, so a mixed volume suspended in either role counts.
	 */
	public boolean isAnyPPRCSuspended()
	{
		for(int i = PPRC_PRIMARY_IDX; i <= PPRC_SECONDARY_IDX; i++)
		{
			if (this.isPPRCSuspended(i) == true)
			{
				return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * The gated wrappers below delegate to the static bit tests on xrcState.
	 */
	public boolean isXRC()
	{
		if ((isStateUnknown() == false) && (isXRC(this.xrcState) == true))
		{
			return true;
		}
		else
		{
			return false;			
		}
	}

	public boolean isXRCPending()
	{
		if ((isStateUnknown() == false) && (isXRCPending(this.xrcState) == true))
		{
			return true;
		}
		else
		{
			return false;			
		}
	}

	public boolean isXRCDuplex()
	{
		if ((isStateUnknown() == false) && (isXRCDuplex(this.xrcState) == true))
		{
			return true;
		}
		else
		{
			return false;			
		}
	}

	public boolean isXRCSuspended()
	{
		if ((isStateUnknown() == false) && (isXRCSuspended(this.xrcState) == true))
		{
			return true;
		}
		else
		{
			return false;			
		}
	}

	public boolean isSCSIConnected()
	{
		if ((isStateUnknown() == false) && (isSCSIConnected(this.xrcState) == true))
		{
			return true;
		}
		else
		{
			return false;			
		}
	}

	public boolean isConcurrentCopy()
	{
		if ((isStateUnknown() == false) && (isConcurrentCopy(this.xrcState) == true))
		{
			return true;
		}
		else
		{
			return false;			
		}
	}

	/**
	 * Only legacy bit 0x00100000 is mapped, to the copy bit 0x8 in byte 0, e.g. 0x00100005 gives
	 * {8}. The result suits the int[] constructors.
	 */
	public static final int[] convertLegacyStateToFLCVolFlags (int legacyState)
	{
		int flcFlags[] = new int[MAX_BYTES];
		
		// Initialize the first byte of the array 
		flcFlags[BYTE0] = 0;

		if ((legacyState & 0x00100000) != 0)
		{
			flcFlags[BYTE0] = flcFlags[BYTE0] | I_AM_A_COPY_MASK;
		}
		
		return flcFlags;		
	}

	/**
	 * True when any of the low four bits is set, e.g. 0x12 gives true while 0x10 alone, a
	 * concurrent copy session, gives false.
	 */
	public static boolean isXRC(int state)
	{
		if ((state & XRC_MASK) ==  XRC_NONE)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public static boolean isXRCPending(int state)
	{
		if ((state & XRC_STATE_PENDING) ==  0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public static boolean isXRCDuplex(int state)
	{
		if ((state & XRC_STATE_DUPLEX) ==  0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public static boolean isXRCSuspended(int state)
	{
		if ((state & XRC_STATE_SUSPEND) ==  0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public static boolean isSCSIConnected(int state)
	{
		if ((state & SCSI_CONNECTED) ==  0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public static boolean isConcurrentCopy(int state)
	{
		if ((state & CONCURRENT_COPY_SESSION) ==  0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
     * Bitmask for extended distance PPRC<br>
	 * @return true if extended distance PPRC
	 */
	public static boolean isExtendedDistance(int state)
	{
		// Read by the raw-int constructor to set extended distance on whichever PPRC slots it
		// fills.
		if ((state & EXTENDED_DISTANCE_PPRC) ==  0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
}
