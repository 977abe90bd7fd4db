package renroZo;

/**
 * Information relevant to a group of PPRC volume peers
 */
public class wbCsPPRCVolumePeerGroupInfo extends wbCsVolumePeerGroupInfo
{
    static final long serialVersionUID = 1844508805804744034L;

    /**
     * Three header slots go before the peer-list text; fromStringArray depends on this order.
     */
    private static final int IDX_FORMAT         = 0;
    private static final int IDX_VOLINFO_BYTE0  = IDX_FORMAT+1;
    private static final int IDX_LENGTH         = IDX_VOLINFO_BYTE0+1;

    private static final int SAVED_COUNT                = IDX_LENGTH + 1;
    private static final int SAVED_FORMAT_0             = 0x100;
    private static final int SAVED_FORMAT               = SAVED_FORMAT_0;

    private static final int BYTE0                      = 0;
    private static final int VOL_INFO_MAX_BYTES         = 1;

    private static final byte CASCADING_PPRC_STATE = (byte)0x01;

    private static final String className = "wbCsPPRCVolumePeerGroupInfo: ";

    /**
     * Only bit 0x01 of this one byte is read (the cascading flag).
     */
    private byte[] volInfoFlags = new byte[VOL_INFO_MAX_BYTES];

    /**
     * Creates a new empty set of PPRC Group Peers
     */
    public wbCsPPRCVolumePeerGroupInfo()
    {
        // Delegates down to the byte[] constructor with a zeroed flag byte, so a new group is not
        // cascaded.
        this(new wbCsPPRCVolumePeerInfo[0]);
    }

    /**
     * Creates a new set of PPRC Group Peers
     */
    public wbCsPPRCVolumePeerGroupInfo( wbCsPPRCVolumePeerInfo[] peers )
    {
        this( peers, new byte[ VOL_INFO_MAX_BYTES ] );
    }

    /**
     * Creates a new set of PPRC Group Peers
     */
    public wbCsPPRCVolumePeerGroupInfo( wbCsPPRCVolumePeerInfo[] peers, int[] volInfo )
    {
        // A null peer array is replaced by an empty one so the superclass never gets null; volInfo
        // itself must be non-null and non-empty.
        super( peers == null ? new wbCsPPRCVolumePeerInfo[0] : peers);
        this.updateVolInfo( volInfo );
    }

    /**
     * Creates a new set of PPRC Group Peers
     */
    public wbCsPPRCVolumePeerGroupInfo( wbCsPPRCVolumePeerInfo[] peers, byte[] volInfo )
    {
        super( peers == null ? new wbCsPPRCVolumePeerInfo[0] : peers);
        this.updateVolInfo( volInfo );
    }


    /**
     * Converts a set of volume info flags into a volume flag byte array
     * @param volInfo - the integer array of volume flags
     */
    private void updateVolInfo( int[] volInfo )
    {
        final byte[] newVolFlags = new byte[VOL_INFO_MAX_BYTES];
        // Keeps only the low 8 bits of the first int.
        newVolFlags[BYTE0] = (byte)( volInfo[BYTE0] & 0xff );

        this.updateVolInfo( newVolFlags );
    }

    /**
     * update the volume info flag byte array
     * @param newVolFlags - the volume flag byte array
     */
    private void updateVolInfo( byte[] newVolFlags )
    {
        this.volInfoFlags[BYTE0] = newVolFlags[BYTE0];
    }

    /**
     * Update the volume info flags in the object
     * @param peer - the source of the volinfo flags
     */
    public void updateVolInfoFlags( wbCsPPRCVolumePeerGroupInfo peer )
    {
        // Copies the other group's flag byte into this one rather than sharing the array, so later
        // changes to either do not affect the other.
        this.updateVolInfo( peer.volInfoFlags );
    }

    /**
     * A String Description of this object
     * @return A string describing the object
     */
    public String toString()
    {
        String s = "";
        if (this.isThisVolumeCascaded())
        {
            s += "Asynchronous Cascading PPRC Allowed\n" ;
        }

        s += "PPRC Peer Info:\n";
        s += super.toString();


        return( s );
    }


    /**
     * @return boolean - <code>true</code> if the volume group is set for
     * cascading async peers.
     */
    public boolean isThisVolumeCascaded()
    {
        if (( this.volInfoFlags[BYTE0] & CASCADING_PPRC_STATE ) == 0 )
        {
            return( false );
        }
        return( true );
    }

    /**
     * @return boolean - <code>true</code> if there is a peer and the
     *                   first peer's volume is not configured.
     */
    public boolean isStateUnknown() {
    	// Only the first peer is checked, and it is cast, so each element of peers must be a
    	// wbCsPPRCVolumePeerInfo. An empty group reports false.
    	return (this.peers.length > 0 && !((wbCsPPRCVolumePeerInfo)this.peers[0]).isVolConfigured());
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
        int peerLen = 0;

        try
        {
            final int format = Integer.parseInt(text[idxPos = IDX_FORMAT]);
            switch(format)
            {
                case SAVED_FORMAT_0:
                    // Parsed ahead of the peer text but applied only after the superclass restore
                    // succeeds, so a failed restore leaves the old flag byte.
                    final byte volInfo = Byte.parseByte( text[idxPos = IDX_VOLINFO_BYTE0] );

                    peerLen = Integer.parseInt(text[idxPos = IDX_LENGTH]);
                    final String[] peerText = new String[peerLen];
                    wbCsUtil.copySubArray (peerText, 0, peerLen, text, SAVED_COUNT, peerLen, "" );

                    if( super.fromStringArray( peerText ) )
                    {
                        this.volInfoFlags[BYTE0] = volInfo;
                        return true;
                    }
                    else
                    {
                        return false;
                    }

                default:
                    System.err.println(className + "Unknown format 0x" + Integer.toHexString(format));
                    break;
            }
        }

        // will catch if the specified array was too short
        catch ( ArrayIndexOutOfBoundsException e )
        {
            // peerLen is still 0 if the array was too short to hold slot IDX_LENGTH.
            System.err.println(className + "Specified array length too short (" + text.length + "), should be at least " + (SAVED_COUNT+peerLen));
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

    /*
     * Converts this object into a string array which can then be saved to a file.
     * The order is important and should not be altered as this can then be used to recreate the object at some future date.
     * Use fromStringArray to recreate the object from the information represented by this string array.
     * @see #fromStringArray(java.lang.String[])
     * @return The object as a String array
     */
    public String[] toStringArray()
    {
        final String[] peerText = super.toStringArray();
        int peerLen = peerText.length;

        // Example: 10 peer strings give 13 slots, with the peer text starting at index 3.
        final String[] text = new String[SAVED_COUNT + peerLen];

        text[IDX_FORMAT]= Integer.toString(SAVED_FORMAT);
        text[IDX_VOLINFO_BYTE0]= Byte.toString(this.volInfoFlags[BYTE0]);
        text[IDX_LENGTH]= Integer.toString(peerLen);


        wbCsUtil.copySubArray( text, SAVED_COUNT, peerLen, peerText, 0, peerLen, "" );


        return text;
    }

}
