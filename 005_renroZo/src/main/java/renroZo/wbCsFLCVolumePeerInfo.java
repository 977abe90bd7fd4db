package renroZo;

import java.io.Serializable;

/**
 * Information relevant to a FlashCopy peer.
 *
 * Byte 0 of the peer flags holds:
 *      0x80 --- Source volume (clear for target volume)
 *      0x20 --- Established with no background copy
 *      0x10 --- Background copy in progress
 *      0x08 --- Persistent relationship
 *      0x04 --- Writes to target inhibited
 *      0x02 --- Volume attributes invalid
 *      0x01 --- Change recording enabled
 */

public class wbCsFLCVolumePeerInfo extends wbCsVolumePeerInfo
    implements Serializable
{
    /**
     * serial version so we can be serialized
     */
    static final long serialVersionUID = -477596772600832365L;

    /**
     * Fixed slots ahead of the superclass text in toStringArray output; fromStringArray reads the
     * same slots, so reordering or inserting one breaks every saved array.
     */
    private static final int IDX_FORMAT        = 0;
    private static final int IDX_TRACKS        = IDX_FORMAT+1;
    private static final int IDX_CREATE        = IDX_TRACKS+1;
    private static final int IDX_BYTE_A        = IDX_CREATE+1;
    private static final int IDX_BYTE_B        = IDX_BYTE_A+1;
    private static final int IDX_LENGTH        = IDX_BYTE_B+1;

    /**
     * Six header slots (0 to 5), so the superclass strings start at index 6.
     */
    private static final int SAVED_COUNT       = IDX_LENGTH + 1;
    private static final int SAVED_FORMAT_0    = 0x100;
    /**
     * Written as slot 0 on save; fromStringArray only accepts this value and fails on any other.
     */
    private static final int SAVED_FORMAT      = SAVED_FORMAT_0;

    /**
     * Cast to byte gives -128; convertLegacyStateToFlags widens it to int with sign extension, so
     * its int result is 0xFFFFFF80 rather than 0x80.
     */
    private static final byte SOURCE_MASK = (byte)(0xff & 0x80);
    private static final byte ESTABLISHED_BACKGROUND_COPY = (byte)(0xff & 0x20);
    private static final byte IN_PROGRESS_BACKGROUND_COPY = (byte)(0xff & 0x10);

    private static final byte PERSISTANT_MASK  = (byte)(0xff & 0x08);
    /**
     * Persistent FlashCopy relationship bit in a legacy state
     */
    public static final int PERSISTENT_FC = 0x200000;

    /**
     * mask to access byte zero to determine whether the volume <br>
     * has valid attributes (is configured)
     */
    private static final byte VALIDATION_MASK = (byte)(0xff & 2);

    /**
     * mask to access byte zero to determine whether change <br>
     * recording is enabled
     */
    private static final byte CHANGE_RECORDING_ENABLED_MASK = (byte)(0xff & 1);

    /**
     * mask to access byte zero to determine whether the volume <br>
     * write is inhibited to this target.
     */
    private static final byte WRITE_INHIBITED_MASK = (byte)(0xff & 4);


    private static final int BYTE_A = 0;
    private static final int BYTE_B = 1;
    private static final int BYTE_C = 2;
    private static final int BYTE_D = 3;
    /**
     * Only two flag bytes (BYTE_A and BYTE_B) are kept; BYTE_C and BYTE_D would index past
     * FLCBytes.
     */
    private static final int MAX_BYTES = 2;
    private static final int MAX_INT = 1;

    /**
     * Number of unique possible FLC flag options
     */
    private static final int NUM_FLC_FLAG_OPTS = 3;

    /**
     * The raw peer flags; every is* query reads byte 0 through isBitSet.
     */
    private byte[] FLCBytes = new byte[MAX_BYTES];

    private long creationTime;
    private long outOfSyncTracks;

    private static final String className = "wbCsFLCVolumePeerInfo: ";

    /**
     * Creates a peer with unknown values
     */
    public wbCsFLCVolumePeerInfo()
    {
        // The -1 values are stored unchanged, so callers cannot tell "unknown" from a real value
        // other than by checking for -1.
        super();
        // -1 marks the track count and creation time as unknown
        this.updatePeer( (long) -1, new byte [ this.FLCBytes.length ], -1 );
    }

    /**
     * Creates a FLC peer
     * @param essSerialNumber The essSerialNumber of the volume.
     * @param lssNumber The LSS number of the volume.
     * @param ssid The SSID of the volume.
     * @param volumeNumber The volume number.
     * @param outOfSync The long count of out of sync tracks.
     * @param flags The FLC peer flags, byte 0 and byte 1 held in the first int
     * @param creation The long creation time
     */
    public wbCsFLCVolumePeerInfo(
        String          essSerialNumber,
        int             lssNumber,
        int             ssid,
        int             volumeNumber,
        long            outOfSync,
        int[]           flags,
        long            creation )
    {
        super( essSerialNumber, lssNumber, ssid, volumeNumber );

        // set all of the values
        this.updatePeer( outOfSync, flags, creation );
    }


    /**
     * Creates a FLC peer
     * @param essSerialNumber The essSerialNumber of the volume.
     * @param lssNumber The LSS number of the volume.
     * @param ssid The SSID of the volume.
     * @param volumeNumber The volume number.
     * @param outOfSync The long count of out of sync tracks.
     * @param flags The FLC peer flag bytes
     * @param creation The long creation time
     */
    private wbCsFLCVolumePeerInfo(
        String          essSerialNumber,
        int             lssNumber,
        int             ssid,
        int             volumeNumber,
        long            outOfSync,
        byte[]          flags,
        long            creation )
    {
        super( essSerialNumber, lssNumber, ssid, volumeNumber );

        // set all of the values
        this.updatePeer( outOfSync, flags, creation );
    }

    /**
     * Clone the object
     * @return Object The clone of this object
     */
    public Object clone()
    {
        // Calls the private byte[] constructor, which copies the two flag bytes, so the clone does
        // not share FLCBytes with this object.
        return( new wbCsFLCVolumePeerInfo(
            this.getESSSerialNumber() ,
            this.getLSSNumber(),
            this.getSSID(),
            this.getVolumeNumber(),
            this.outOfSyncTracks,
            this.FLCBytes,
            this.creationTime )
            );
    }

    /**
     * Returns creation date for this peer
     * @return long creation time
     */
    public long getCreationTime()
    {
        return( this.creationTime );
    }

    /**
     * The creation time as a date; null while it is unknown (-1). This peer holds no FlashCopy
     * sequence number (0) and no time of the last synchronisation (null).
     */
    public java.util.Date getCreationDate() { return (creationTime < 0) ? null : new java.util.Date(creationTime); }
    public int getFCSequenceNumber() { return 0; }
    public java.util.Date getWhenSyncedDate() { return null; }

    /**
     * Returns the number of out of sync tracks for this peer
     * @return long out of sync tracks
     */
    public long getOutOfSyncTracks()
    {
        return( this.outOfSyncTracks );
    }

    /**
     * Sets the creation time of this peer
     * @return true if set worked false otherwise
     */
    public boolean setCreationTime( long creationTime )
    {
        // The assignment cannot throw, so this always returns true.
        try
        {
            this.creationTime = creationTime;
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * Compares only the two flag bytes; a null argument or one that is not a wbCsFLCVolumePeerInfo
     * gives false instead of an exception.
     */
    public boolean isFlagsEqual(wbCsVolumePeerInfo peerComp)
    {
        try{
        wbCsFLCVolumePeerInfo comp = (wbCsFLCVolumePeerInfo)peerComp;
        
        if ((this.FLCBytes[BYTE_A]==comp.FLCBytes[BYTE_A])&&
            (this.FLCBytes[BYTE_B]==comp.FLCBytes[BYTE_B]))
        {
            return true;
        }
        return false;
        }
        catch (Exception e)
        {
            return false;
        }
    }
    

    /**
     * Returns a string array of the names of the
     * enabled option flags
     */
    public String[] getPeerOptionStrings()
    {
        // Sized for all three options; the array is trimmed below when fewer are set, and an empty
        // array is returned when none are.
        String[] options = new String[NUM_FLC_FLAG_OPTS];
        int count = 0;

        if (this.isPersistant())
        {
            options[count++]= "VOLUME_FLC_PERSISTENT";
        }

        if (this.isChangeRecordingEnabled())
        {
            options[count++]= "CHANGE_REC_ENABLED";
        }

        if (this.isTargetWriteInhibited())
        {
            options[count++]= "INHIBIT_WRITES_TARGET";
        }

        String[] optionsTrimmed;
        if (count > 0)
        {
            if (count < NUM_FLC_FLAG_OPTS)
            {
                optionsTrimmed = new String[count];
                wbCsUtil.copySubArray( optionsTrimmed, 0, count, options, 0, count, "" );
                return optionsTrimmed;
            }
            else
            {
                return options;
            }
        }
        else
        {
            return( new String[0] );
        }
    }

    /**
     * Only flags[0] is read: its low byte becomes byte 0 and the next byte becomes byte 1, so
     * 0x0A88 gives {0x88, 0x0A}. Upper bits are dropped; a null or empty array throws.
     */
    private void updateFlags( int[] flags )
    {
        FLCBytes[BYTE_A] = (byte)( flags[0] & 0xff );
        FLCBytes[BYTE_B] = (byte)( (flags[0] & 0xff00) >>> 8 );
    }

    private boolean updatePeer(
        long            newOutSync,
        int[]           newFlags,
        long            newCreationTime )
    {

        this.outOfSyncTracks = newOutSync;

        this.creationTime = newCreationTime;

        this.updateFlags( newFlags );

        return( true );
    }

    /**
     * Copies element by element so the caller's array is not kept; newFlags needs at least two
     * bytes.
     */
    private boolean updatePeer(
        long            newOutSync,
        byte[]        newFlags,
        long            newCreationTime )
    {

        this.outOfSyncTracks = newOutSync;

        this.creationTime = newCreationTime;

        this.FLCBytes[BYTE_A] = newFlags[BYTE_A];
        this.FLCBytes[BYTE_B] = newFlags[BYTE_B];

        return( true );
    }


    /**
     * Converts this object into a string array which can
     * then be saved to a file. The order is important
     * and should not be altered for easy backward support
     * @see #fromStringArray
     * @return The object as a String array
     */
    public String[] toStringArray()
    {
        final String[] superStrings = super.toStringArray();
        final int superLen = superStrings.length;
        // Layout is six header slots followed by all superclass strings; slot IDX_LENGTH records
        // how many of those follow.
        final String[] text = new String[superLen + SAVED_COUNT];

        text[IDX_FORMAT] = Integer.toString(SAVED_FORMAT);
        text[IDX_TRACKS] = Long.toString(this.outOfSyncTracks);
        text[IDX_CREATE] = Long.toString(this.creationTime);
        // Written as signed bytes, so 0x80 is stored as "-128"; Byte.parseByte on read accepts
        // that form.
        text[IDX_BYTE_A] = Byte.toString(this.FLCBytes[BYTE_A]);
        text[IDX_BYTE_B] = Byte.toString(this.FLCBytes[BYTE_B]);
        text[IDX_LENGTH] = Integer.toString(superLen);

        wbCsUtil.copySubArray(text, SAVED_COUNT, superLen, superStrings, 0, superLen, "");

        return text;
    }

    /*
     * Restores the object details from a String array passed in.
     * The string array should have been created by toStringArray
     *
     * @param text The String[] that will be read to create object
     * @return boolean Will be true if the object was read correctly, otherwise false
     * @see #toStringArray()
     */
    public boolean fromStringArray(String[] text)
    {
        int idxPos = 0;
        int superLen = 0;

        try
        {
            // idxPos is assigned before each read so that the NumberFormatException handler can
            // report which slot failed.
            final int format = Integer.parseInt(text[idxPos = IDX_FORMAT]);
            switch(format)
            {
                case SAVED_FORMAT_0:
                    final long tracks = Long.parseLong(text[idxPos = IDX_TRACKS]);
                    final long createTime = Long.parseLong(text[idxPos = IDX_CREATE]);
                    final byte[] flcBytes = new byte[MAX_BYTES];
                    flcBytes[BYTE_A] = Byte.parseByte(text[idxPos = IDX_BYTE_A]);
                    flcBytes[BYTE_B] = Byte.parseByte(text[idxPos = IDX_BYTE_B]);
                    superLen = Integer.parseInt(text[idxPos = IDX_LENGTH]);

                    // A negative stored length makes this throw NegativeArraySizeException, which
                    // the generic handler catches.
                    final String[] superText = new String[superLen];
                    wbCsUtil.copySubArray(superText, 0, superLen, text, SAVED_COUNT, superLen, "");

                    // Evaluated in this order, so this object's fields are updated only after the
                    // superclass restore succeeds; the superclass state may already be changed
                    // when it fails.
                    return(super.fromStringArray(superText) && this.updatePeer( tracks, flcBytes, createTime ) );

                default:
                    System.err.println(className + "Unknown format 0x" + Integer.toHexString(format));
                    break;
            }
        }
        // will catch if the specified array was too short
        catch ( ArrayIndexOutOfBoundsException e )
        {
            // superLen is still 0 if the failure came before slot IDX_LENGTH was read, so the
            // reported minimum can be understated.
            System.err.println(className + "Specified array length too short (" + text.length + "), should be at least " + (SAVED_COUNT+superLen));
            e.printStackTrace();
        }

        // catches when one of the array values could not be parsed
        catch ( NumberFormatException e )
        {
            System.err.println( className+"Specified parameter at array index "+ idxPos + " could not be converted appropriately" );
            e.printStackTrace();
        }

        // catches a null pointer exception
        catch ( NullPointerException e )
        {
            System.err.println( className+"Specified string array is null" );
            e.printStackTrace();
        }

        // catches any other exception
        catch ( Exception e )
        {
            System.err.println( className+"Unexpected exception: " + e.toString() );
            e.printStackTrace();
        }

        return( false );
    }

    /**
     * Returns true if the source volume is the source and false
     * if it is the target volume
     * @return boolean is this volume the source
     */
    public boolean isSource()
    {
        return( this.isBitSet( SOURCE_MASK, BYTE_A ) );
    }

    /**
     * Returns true if the peer relationship is persistant
     * @return boolean is peer persistant
     */
    public boolean isPersistant()
    {
        return( this.isBitSet( PERSISTANT_MASK, BYTE_A ) );
    }

    /**
     * Returns true if the peer was established with background copy
     * @return boolean did flash establish with background copy
     */
    public boolean isEstablishWithBackground()
    {
        // Inverted: the 0x20 bit marks "no background copy", so true means that bit is clear.
        return( this.isBitSet( ESTABLISHED_BACKGROUND_COPY, BYTE_A ) == false );
    }

    /**
     * Returns true if the peer is doing background copy
     * @return true if Byte 0 - bit 4 is set, false otherwise
     */
    public boolean isBackgroundCopyInProgress()
    {
        return( this.isBitSet( IN_PROGRESS_BACKGROUND_COPY, BYTE_A ) );
    }

    /**
     * Returns true if change recording is enabled on this peer
     * @return true if Byte 0 - bit 0 is set, false otherwise
     */
    public boolean isChangeRecordingEnabled()
    {
        return( this.isBitSet( CHANGE_RECORDING_ENABLED_MASK, BYTE_A ) );
    }


    /**
     * Returns true if the Writes to the target are inhibited on this peer.
     * Returns false if they are not inhibited
     *
     * @return true if Byte 0 - bit 2 is set, False otherwise
     */
    public boolean isTargetWriteInhibited()
    {
        return( this.isBitSet( WRITE_INHIBITED_MASK , BYTE_A ) );
    }

    /**
     * Returns whether the volume's attributes are currently valid
     * (is volume configured or is this peer present)
     */
    public boolean isAttributesValid()
    {
        // Inverted: the 0x02 bit marks invalid attributes, so true means that bit is clear.
        return( ! this.isBitSet( VALIDATION_MASK, BYTE_A ) );
    }

    /**
     * Is the bit set in the byte specified
     * note the byte index is not checked to be below MAX_BYTES
     */
    private boolean isBitSet( byte bitMap, int byteNum )
    {
        // byteNum is not checked; anything other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        if (( this.FLCBytes[byteNum] & bitMap ) == 0 )
        {
            return( false );
        }
        return( true );
    }

    /**
     * Returns string describing this object
     */
    public String toString()
    {
        String s = super.toString();

        s += "Creation time = " + this.creationTime + "ms\n";
        s += "Number of outOfSyncTracks = " + this.outOfSyncTracks + "\n";

        if (this.isSource())
        {
            s += "Volume is Source\n";
        }
        else
        {
            s += "volume is target\n";
        }

        if (this.isPersistant())
        {
            s += "Peer is persistant\n";
        }

        if (this.isEstablishWithBackground())
        {
            s += "Peer is established with background copy\n";
        }

        if (this.isBackgroundCopyInProgress())
        {
            s += "Background copy is in progress\n";
        }
        return( s );
    }

    /**
     * Convert a legacy state into the FLC peer flags.
     * SOURCE_MASK is set when the volume states report a FlashCopy target
     * and PERSISTANT_MASK is set when the state has PERSISTENT_FC set.
     */
    public static final int[] convertLegacyStateToFlags( int state, int threshold)
    {
        int[] newFlag = new int[1];
        // The first three constructor arguments are passed as zero because only the target check
        // below is needed from volStates.
        int[] volFlags = wbCsTierOneVolumeStates.convertLegacyStateToFLCVolFlags(state);

        wbCsTierOneVolumeStates volStates = new wbCsTierOneVolumeStates( 0, 0, 0, volFlags, threshold);
        newFlag[0] = 0;

        // A FlashCopy target sets the bit that isSource reads, and because SOURCE_MASK
        // sign-extends the int becomes 0xFFFFFF80. Through updateFlags this is byte 0 = 0x80 and
        // byte 1 = 0xFF.
        if (volStates.isFlashCopyTarget())
        {
            newFlag[0] = SOURCE_MASK;
        }


        // The persistent bit is checked on the raw legacy state, not on the converted volume
        // flags.
        if (( state & PERSISTENT_FC ) != 0)
        {
            newFlag[0] |= PERSISTANT_MASK;
        }


        return( newFlag );
    }
}
