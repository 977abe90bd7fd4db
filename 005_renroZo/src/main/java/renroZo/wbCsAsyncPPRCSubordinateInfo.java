package renroZo;

/**
 * Subordinate side of an async PPRC session. It flattens to 4 slots: format, flags, session id and
 * master ESSID.
 */
public class wbCsAsyncPPRCSubordinateInfo implements wbCsFlattenable
{
    private static final long serialVersionUID = 1L;


    //----- implement wbCsFlattenable interface -----

    private static final int SAVED_COUNT_0 = 4; // number of fields saved in serializable form
    private static final int SAVED_COUNT = SAVED_COUNT_0;
    private static final int SAVED_FORMAT_0 = 0x100; // first serializable format "number"
    private static final int SAVED_FORMAT = SAVED_FORMAT_0;

    private static final int IDX_FORMAT = 0; // the format "number" is saved as the first array element

    private static final int IDX_FLAGS = 1;
    private static final int IDX_SESSIONID = 2;
    private static final int IDX_MASTER_ESSID = 3;

    //-------------------------------------------------------

    private static final byte MASK_DATA_INACCESSIBLE = (byte) 0x08; // Test for Data Inaccessible bit

    private int flags;
    private int sessionID;
    private String masterESSID;

    public wbCsAsyncPPRCSubordinateInfo()
    {
	masterESSID = "undefined";
	sessionID = 0;
    }

    /**
     * masterESSID must be non-null because .equals is called on it; an empty value becomes
     * "undefined".
     */
    public wbCsAsyncPPRCSubordinateInfo(
	  int flags
	, int sessionID
	, String masterESSID
	)
    {
	this.flags = flags;
	this.sessionID = sessionID;
	this.masterESSID = masterESSID;

	if ( masterESSID.equals("") )
            this.masterESSID = "undefined";
    }

    /**
     * Same pattern as the master parser. An unknown format is accepted with at least 4 slots,
     * extra slots are ignored, and fields already parsed stay set on failure.
     */
    public boolean fromStringArray( String[] strings )
    {
	boolean ok = true;

	// the IDX constant for the field being retrieved when
	// an exception occurs (i.e. big problem), else zero
	int idx = 0;

	int expectedCount = 0;

        try
	{
	    // extract the format number first
	    int format = Integer.parseInt( strings[IDX_FORMAT] );

	    // check that we know the format
	    switch ( format )
	    {
	        case SAVED_FORMAT_0 :
		    break;
		default :
		    // accept an unknown format if the array is long enough
		    if ( strings.length < SAVED_COUNT )
		    {
			System.out.println( "wbCsAsyncPPRCSubordinateInfo: Unknown format 0x" + Integer.toHexString( format )
			    );
			return false;
		    }
		    break;
	    }

	    idx = IDX_FLAGS;
            flags = Integer.parseInt(strings[IDX_FLAGS]);

	    idx = IDX_SESSIONID;
            sessionID = Integer.parseInt(strings[IDX_SESSIONID]);

	    idx = IDX_MASTER_ESSID;
            // Stored as given; an empty string is not replaced here.
            masterESSID = strings[IDX_MASTER_ESSID];
	}
	catch ( ArrayIndexOutOfBoundsException e )
	{
	    System.out.println( "wbCsAsyncPPRCSubordinateInfo: Specified array length too short (" +
		strings.length + "), should be " + expectedCount );
	    e.printStackTrace();
	    ok = false;
	}
	catch ( NumberFormatException e )
	{
	    System.out.println( "wbCsAsyncPPRCSubordinateInfo: Specified parameter at array index " + idx +
		" could not be converted appropriately" );
	    e.printStackTrace();
	    ok = false;
	}
	catch ( NullPointerException e )
	{
	    System.out.println( "wbCsAsyncPPRCSubordinateInfo: Specified string array is null" );
	    e.printStackTrace();
	    ok = false;
	}
	catch ( Exception e )
	{
	    System.out.println( "wbCsAsyncPPRCSubordinateInfo: Unexpected exception: " + e.toString() );
	    e.printStackTrace();
	    ok = false;
	}

	return ok;
}

    /**
     * Returns null if cloning is refused.
     */
    public Object clone()
    { // nothing mutable introduced apart from inherited Object -> shallow copy sufficient
	Object copy = null;

	try
	{
	    copy = super.clone();
	}
	catch ( CloneNotSupportedException e )
	{
	    e.printStackTrace();
	}

	return copy;
    }

    public String[] toStringArray()
    {
	// Always 4 slots, written with format 0x100.
	String[] strings = new String[SAVED_COUNT_0];

	strings[IDX_FORMAT] = Integer.toString( SAVED_FORMAT_0 );
	strings[IDX_FLAGS] = Integer.toString( flags );
	strings[IDX_SESSIONID] = Integer.toString( sessionID );
	strings[IDX_MASTER_ESSID] = masterESSID;

	return strings;
    }

    //---------------------------------------------------------------------

    public String getMasterESSID()
    {
        return masterESSID;
    }

    public int getSessionID()
    {
	return sessionID;
    }
}
