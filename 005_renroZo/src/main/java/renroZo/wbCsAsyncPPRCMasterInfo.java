/*
 * Holds the status of one asynchronous PPRC master session and converts it to and from a flat
 * String array for the wbCsFlattenable contract. Objects are built either by the full constructor
 * or by the no-argument constructor followed by fromStringArray. toStringArray writes 29 fixed
 * slots, with the format number in slot 0, followed by the flattened topology vector.
 * fromStringArray reads the same slots back and uses the count in slot 28 to size the tail. Both
 * methods rely on the shared IDX constants, so the two ends change together. clone gives the copy
 * its own topology vector, and the getters expose the fields, with isInaccessible testing one flag
 * bit.
 */
package renroZo;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Each instance keeps scalar fields for the session and its failure records, plus one vector of
 * subordinate associations.
 */
public class wbCsAsyncPPRCMasterInfo implements wbCsFlattenable
{
    private static final long serialVersionUID = 1L;


    //----- implement wbCsFlattenable interface -----

    private static final int SAVED_COUNT_0 = 29; // number of fields saved in serializable form
    /**
     * Counts slot 0 for the format as well, so slots 0 to 28 are fixed and the topology starts
     * right after them. toStringArray sizes its output as this count plus the topology length.
     */
    private static final int SAVED_COUNT = SAVED_COUNT_0;
    private static final int SAVED_FORMAT_0 = 0x100; // format "number" of serializable form
    private static final int SAVED_FORMAT = SAVED_FORMAT_0;

    private static final int IDX_FORMAT = 0; // the format "number" is saved as the first array element

    /**
     * These are slots 1 to 28 of the string form. toStringArray writes each one and
     * fromStringArray reads each one, so renumbering any of them changes the layout for both
     * writer and reader.
     */
    private static final int IDX_FLAGS = 1;
    private static final int IDX_SESSIONID = 2;
    private static final int IDX_SESSION_STATE = 3;
    private static final int IDX_CONSISTENCY_GROUP_INTERVAL_TIMER = 4;
    private static final int IDX_MAX_CONSISTENCY_COORD_TIMER = 5;
    private static final int IDX_MAX_GROUP_DRAIN_TIMER = 6;
    private static final int IDX_TIME_LAST_SUCCESS = 7;
    private static final int IDX_FAILURE_COUNT = 8;
    private static final int IDX_PERCENT_OF_ATTEMPT = 9;
    private static final int IDX_MASTER_SSID = 10;
    private static final int IDX_SUBORDINATE_COUNT = 11;
    private static final int IDX_SUCCESSFUL_CG_COUNT = 12;
    private static final int IDX_UNSUCCESSFUL_CG_COUNT = 13;
    private static final int IDX_1ST_FAILING_ESSID = 14;
    private static final int IDX_1ST_FAILING_LSS = 15;
    private static final int IDX_1ST_FAILING_REASON = 16;
    private static final int IDX_1ST_FAILING_MASTER_STATE = 17;
    private static final int IDX_PREVIOUS_FAILING_ESSID = 18;
    private static final int IDX_PREVIOUS_FAILING_LSS = 19;
    private static final int IDX_PREVIOUS_FAILING_REASON = 20;
    private static final int IDX_PREVIOUS_FAILING_MASTER_STATE = 21;
    private static final int IDX_MOST_RECENT_FAILING_ESSID = 22;
    private static final int IDX_MOST_RECENT_FAILING_LSS = 23;
    private static final int IDX_MOST_RECENT_FAILING_REASON = 24;
    private static final int IDX_MOST_RECENT_FAILING_MASTER_STATE = 25;
    private static final int IDX_LSS_MASTER_NUM = 26;
    private static final int IDX_FAILURE_REASON = 27;
    private static final int IDX_MST_DATA_COUNT = 28;
    /**
     * Equal to SAVED_COUNT, so the topology strings follow the last fixed slot with no gap.
     */
    private static final int IDX_MASTER_SUBORDINATE_TOPOLOGY = 29; // number of fields given by IDX_MST_DATA_COUNT


    //-------------------------------------------------------

    private static final byte MASK_DATA_INACCESSIBLE = (byte) 0x08; // Test for Data Inaccessible bit

    private int sessionID;
    private int sessionState;
    private int consistencyGroupIntervalTimer;
    private int maxConsistencyCoordTimer;
    private int maxGroupDrainTimer;
    private long timeLastSuccess;
    private long failureCount;
    private int percentOfAttempt;
    private String masterSSID;
    private int subordinateCount;

    /**
     * The full constructor fills it with wbCsPathAssoc elements, and toStringArray flattens it
     * into the tail of the array.
     */
    private wbCsFlattenableVector masterSubordinateTopology;

    /**
     * isInaccessible tests bit 0x08; no other bit is read here.
     */
    private int flags;
    private int fatalReason;
    /**
     * Set only by the full constructor. It has no getter and no slot in the string form, so
     * fromStringArray leaves it as it was.
     */
    private long currentTime;
    private int successfulCGCount;
    private int unsuccessfulCGCount;
    private String failed1stESSID;
    private int failed1stLSS;
    private int failed1stErrorReason;
    private int failed1stMasterState;
    private String failedPreviousESSID;
    private int failedPreviousLSS;
    private int failedPreviousErrorReason;
    private int failedPreviousMasterState;
    private String failedMostRecentESSID;
    private int failedMostRecentLSS;
    private int failedMostRecentErrorReason;
    private int failedMostRecentMasterState;
    /**
     * Defaults to -1 here, while the other numeric fields default to zero.
     */
    private int masterLSSNum;

    /**
     * Gives the state that fromStringArray overwrites: an empty topology and "undefined" for all
     * four ESSID strings.
     */
    public wbCsAsyncPPRCMasterInfo()
    {
        this.masterSSID = "undefined";
        this.masterSubordinateTopology = new wbCsFlattenableVector();
        this.sessionID = 0;
        this.failed1stESSID = "undefined";
        this.failedPreviousESSID = "undefined";
        this.failedMostRecentESSID = "undefined";
        this.masterLSSNum = -1;
    }

    /**
     * A null assocs array or a null ESSID string throws NullPointerException on its first use. For
     * each ESSID string, an empty value is stored as "undefined".
     */
    public wbCsAsyncPPRCMasterInfo (
          int flags
        , int sessionID
        , int sessionState
        , int fatalReason
        , int consistencyGroupIntervalTimer
        , int maxConsistencyCoordTimer
        , int maxGroupDrainTimer
        , long currentTime
        , long timeLastSuccess
        , long failureCount
        , int percentOfAttempt
        , String masterSSID
        , int subordinateCount
        , wbCsPathAssoc[] assocs
        , int successfulCGCount
        , int unsuccessfulCGCount
        , String failed1stESSID
        , int failed1stLSS
        , int failed1stErrorReason
        , int failed1stMasterState
        , String failedPreviousESSID
        , int failedPreviousLSS
        , int failedPreviousErrorReason
        , int failedPreviousMasterState
        , String failedMostRecentESSID
        , int failedMostRecentLSS
        , int failedMostRecentErrorReason
        , int failedMostRecentMasterState
	, int masterLSSNum
        )
	{
            this.sessionID = sessionID;
            this.sessionState = sessionState;
            this.consistencyGroupIntervalTimer = consistencyGroupIntervalTimer;
            this.maxConsistencyCoordTimer = maxConsistencyCoordTimer;
            this.maxGroupDrainTimer = maxGroupDrainTimer;
            this.timeLastSuccess = timeLastSuccess;
            this.failureCount = failureCount;
            this.percentOfAttempt = percentOfAttempt;
            this.masterSSID = masterSSID;
            this.subordinateCount = subordinateCount;

            // Stores the caller's wbCsPathAssoc objects themselves, in array order; an empty array
            // gives an empty topology.
            this.masterSubordinateTopology = new wbCsFlattenableVector();
            for (int i = 0; i < assocs.length; i++)
                this.masterSubordinateTopology.addElement(assocs[i]);

            this.flags = flags;
            this.fatalReason = fatalReason;
            this.currentTime = currentTime;

            // masterSSID was already stored from the argument above, so this step only replaces an
            // empty value.
            if ( masterSSID.equals("") )
              this.masterSSID = "undefined";

            this.successfulCGCount = successfulCGCount;
            this.unsuccessfulCGCount = unsuccessfulCGCount;

            if ( failed1stESSID.equals("") )
              this.failed1stESSID = "undefined";
            else
              this.failed1stESSID = failed1stESSID;
            this.failed1stLSS = failed1stLSS;
            this.failed1stErrorReason = failed1stErrorReason;
            this.failed1stMasterState = failed1stMasterState;

            if ( failedPreviousESSID.equals("") )
              this.failedPreviousESSID = "undefined";
            else
              this.failedPreviousESSID = failedPreviousESSID;
            this.failedPreviousLSS = failedPreviousLSS;
            this.failedPreviousErrorReason = failedPreviousErrorReason;
            this.failedPreviousMasterState = failedPreviousMasterState;

            if ( failedMostRecentESSID.equals("") )
              this.failedMostRecentESSID = "undefined";
            else
              this.failedMostRecentESSID = failedMostRecentESSID;
            this.failedMostRecentLSS = failedMostRecentLSS;
            this.failedMostRecentErrorReason = failedMostRecentErrorReason;
            this.failedMostRecentMasterState = failedMostRecentMasterState;
	    this.masterLSSNum = masterLSSNum;
	}

    /**
     * Returns false instead of throwing on bad input, after printing a message and a stack trace.
     * Fields parsed before a failure keep their new values, so a false result can leave the object
     * partly updated.
     */
    public boolean fromStringArray( String[] strings )
    {
	boolean ok = true;

	// the IDX constant for the field being retrieved when
	// an exception occurs (i.e. big problem), else zero
	int idx = 0;

	int expectedCount = 0;

        // Every array read and parse below sits inside this try, so the catch blocks turn each
        // failure into a false result.
        try
	{
	    // extract the format number first
	    int format = Integer.parseInt( strings[IDX_FORMAT] );

	    // check that we know the format
	    switch ( format )
	    {
	        // toStringArray writes 0x100 as the decimal string "256", which parses back to this
	        // case.
	        case SAVED_FORMAT_0 :
		    break;
		// An unknown format is still parsed with this layout if the array has at least 29 entries.
		// A shorter one is rejected here before any field changes.
		default :
		    // accept an unknown format if the array is long enough
		    if ( strings.length < SAVED_COUNT )
		    {
			System.out.println( "wbCsAsyncPPRCMasterInfo: Unknown format 0x" + Integer.toHexString( format )
			    );
			return false;
		    }
		    break;
	    }

	    // Setting idx before each parse lets the NumberFormatException handler report which slot
	    // failed. The fields are read in this order, which is not slot order.
	    idx = IDX_FLAGS;
            flags = Integer.parseInt(strings[IDX_FLAGS]);

	    idx = IDX_SESSIONID;
            sessionID = Integer.parseInt(strings[IDX_SESSIONID]);

	    idx = IDX_SESSION_STATE;
            sessionState = Integer.parseInt(strings[IDX_SESSION_STATE]);

	    idx = IDX_CONSISTENCY_GROUP_INTERVAL_TIMER;
            consistencyGroupIntervalTimer = Integer.parseInt(strings[IDX_CONSISTENCY_GROUP_INTERVAL_TIMER]);

	    idx = IDX_MAX_CONSISTENCY_COORD_TIMER;
            maxConsistencyCoordTimer = Integer.parseInt(strings[IDX_MAX_CONSISTENCY_COORD_TIMER]);

	    idx = IDX_MAX_GROUP_DRAIN_TIMER;
            maxGroupDrainTimer = Integer.parseInt(strings[IDX_MAX_GROUP_DRAIN_TIMER]);

	    idx = IDX_TIME_LAST_SUCCESS;
            timeLastSuccess = Long.parseLong(strings[IDX_TIME_LAST_SUCCESS]);

	    idx = IDX_FAILURE_COUNT;
            failureCount = Long.parseLong(strings[IDX_FAILURE_COUNT]);

	    idx = IDX_PERCENT_OF_ATTEMPT;
            percentOfAttempt = Integer.parseInt(strings[IDX_PERCENT_OF_ATTEMPT]);

	    idx = IDX_MASTER_SSID;
            // String slots are stored exactly as read. Unlike the constructor, this method does
            // not replace an empty value with "undefined".
            masterSSID = strings[IDX_MASTER_SSID];

	    idx = IDX_SUCCESSFUL_CG_COUNT;
            successfulCGCount = Integer.parseInt(strings[IDX_SUCCESSFUL_CG_COUNT]);

	    idx = IDX_UNSUCCESSFUL_CG_COUNT;
            unsuccessfulCGCount = Integer.parseInt(strings[IDX_UNSUCCESSFUL_CG_COUNT]);

	    idx = IDX_1ST_FAILING_ESSID;
            failed1stESSID = strings[IDX_1ST_FAILING_ESSID];

	    idx = IDX_1ST_FAILING_LSS;
            failed1stLSS = Integer.parseInt(strings[IDX_1ST_FAILING_LSS]);

	    idx = IDX_1ST_FAILING_REASON;
            failed1stErrorReason = Integer.parseInt(strings[IDX_1ST_FAILING_REASON]);

	    idx = IDX_1ST_FAILING_MASTER_STATE;
            failed1stMasterState = Integer.parseInt(strings[IDX_1ST_FAILING_MASTER_STATE]);

	    idx = IDX_PREVIOUS_FAILING_ESSID;
            failedPreviousESSID = strings[IDX_PREVIOUS_FAILING_ESSID];

	    idx = IDX_PREVIOUS_FAILING_LSS;
            failedPreviousLSS = Integer.parseInt(strings[IDX_PREVIOUS_FAILING_LSS]);

	    idx = IDX_PREVIOUS_FAILING_REASON;
            failedPreviousErrorReason = Integer.parseInt(strings[IDX_PREVIOUS_FAILING_REASON]);

	    idx = IDX_PREVIOUS_FAILING_MASTER_STATE;
            failedPreviousMasterState = Integer.parseInt(strings[IDX_PREVIOUS_FAILING_MASTER_STATE]);

	    idx = IDX_MOST_RECENT_FAILING_ESSID;
            failedMostRecentESSID = strings[IDX_MOST_RECENT_FAILING_ESSID];

	    idx = IDX_MOST_RECENT_FAILING_LSS;
            failedMostRecentLSS = Integer.parseInt(strings[IDX_MOST_RECENT_FAILING_LSS]);

	    idx = IDX_MOST_RECENT_FAILING_REASON;
            failedMostRecentErrorReason = Integer.parseInt(strings[IDX_MOST_RECENT_FAILING_REASON]);

	    idx = IDX_MOST_RECENT_FAILING_MASTER_STATE;
            failedMostRecentMasterState = Integer.parseInt(strings[IDX_MOST_RECENT_FAILING_MASTER_STATE]);

	    idx = IDX_LSS_MASTER_NUM;
	    masterLSSNum = Integer.parseInt(strings[IDX_LSS_MASTER_NUM]);

	    idx = IDX_FAILURE_REASON;
	    fatalReason = Integer.parseInt(strings[IDX_FAILURE_REASON]);

	    // This count is stored as given. It is separate from the topology size, which comes from
	    // slot 28.
	    idx = IDX_SUBORDINATE_COUNT;
            subordinateCount = Integer.parseInt(strings[IDX_SUBORDINATE_COUNT]);
	    // The topology is replaced before its count is parsed, so any failure after this point
	    // leaves it empty.
	    masterSubordinateTopology = new wbCsFlattenableVector();

	    idx = IDX_MST_DATA_COUNT;
            // Example: if slot 28 is "3", slots 29 to 31 are copied into a 3-element array for the
            // vector to parse. A negative count throws NegativeArraySizeException and ends in the
            // general handler.
            int mstDataCount = Integer.parseInt( strings[IDX_MST_DATA_COUNT] );

	    // make a new array and copy the remaining elements in
	    String[] subMST = new String[mstDataCount];
	    // Copies mstDataCount entries from slot 29 of the input into position 0 of subMST.
	    wbCsUtil.copySubArray( subMST, 0, mstDataCount,
		strings, IDX_MASTER_SUBORDINATE_TOPOLOGY, mstDataCount, "" );
	    // The vector parses its own elements from the copied strings.
	    masterSubordinateTopology.fromStringArray( subMST );
	}
	catch ( ArrayIndexOutOfBoundsException e )
	{
	    // Reached when the array is shorter than a slot being read, including a topology count
	    // that runs past the end of the array.
	    System.out.println( "wbCsAsyncPPRCMasterInfo: Specified array length too short (" +
		strings.length + "), should be " + expectedCount );
	    e.printStackTrace();
	    ok = false;
	}
	catch ( NumberFormatException e )
	{
	    // Example: a non-numeric value in the failure-count slot is reported as array index 8.
	    System.out.println( "wbCsAsyncPPRCMasterInfo: Specified parameter at array index " + idx +
		" could not be converted appropriately" );
	    e.printStackTrace();
	    ok = false;
	}
	catch ( NullPointerException e )
	{
	    // A null array fails at the first read of the format slot, before any field changes.
	    System.out.println( "wbCsAsyncPPRCMasterInfo: Specified string array is null" );
	    e.printStackTrace();
	    ok = false;
	}
	catch ( Exception e )
	{
	    // Catches anything else, such as the negative-count case, so the method still returns
	    // false.
	    System.out.println( "wbCsAsyncPPRCMasterInfo: Unexpected exception: " + e.toString() );
	    e.printStackTrace();
	    ok = false;
	}

	return ok;
    }


    /**
     * super.clone copies every field. Replacing the topology with a clone means that adding or
     * removing elements on one object does not affect the other.
     */
    public Object clone()
    { // strings are immutable; the topology vector gets its own copy
	Object copy = null;

	try
	{
	    copy = super.clone();
	    ((wbCsAsyncPPRCMasterInfo) copy).masterSubordinateTopology =
		(wbCsFlattenableVector) this.masterSubordinateTopology.clone();
	}
	catch ( CloneNotSupportedException e )
	{
	    // If cloning is refused, the method returns null instead of a copy.
	    e.printStackTrace();
	}

	return copy;
    }

    /**
     * Example: if the topology flattens to 3 strings, the result has 32 entries. Slot 28 holds "3"
     * and slots 29 to 31 hold those strings.
     */
    public String[] toStringArray()
    {
        String[] subMST = masterSubordinateTopology.toStringArray();

        String[]
	    strings = new String[SAVED_COUNT_0 + subMST.length],
	    ss = strings; // for less verbose coding

	// This always writes the known format, so reading the array back takes the known case of the
	// switch.
	ss[IDX_FORMAT] = Integer.toString(SAVED_FORMAT_0);
	ss[IDX_FLAGS] = Integer.toString(flags);
	ss[IDX_SESSIONID] = Integer.toString(sessionID);
	ss[IDX_SESSION_STATE] = Integer.toString(sessionState);
	ss[IDX_CONSISTENCY_GROUP_INTERVAL_TIMER] = Integer.toString(consistencyGroupIntervalTimer);
	ss[IDX_MAX_CONSISTENCY_COORD_TIMER] = Integer.toString(maxConsistencyCoordTimer);
	ss[IDX_MAX_GROUP_DRAIN_TIMER] = Integer.toString(maxGroupDrainTimer);
	ss[IDX_TIME_LAST_SUCCESS] = Long.toString(timeLastSuccess);
	ss[IDX_FAILURE_COUNT] = Long.toString(failureCount);
	ss[IDX_PERCENT_OF_ATTEMPT] = Integer.toString(percentOfAttempt);
	ss[IDX_MASTER_SSID] = masterSSID;
	ss[IDX_SUBORDINATE_COUNT] = Integer.toString(subordinateCount);
	ss[IDX_SUCCESSFUL_CG_COUNT] = Integer.toString(successfulCGCount);
	ss[IDX_UNSUCCESSFUL_CG_COUNT] = Integer.toString(unsuccessfulCGCount);
	ss[IDX_1ST_FAILING_ESSID] = failed1stESSID;
	ss[IDX_1ST_FAILING_LSS] = Integer.toString(failed1stLSS);
	ss[IDX_1ST_FAILING_REASON] = Integer.toString(failed1stErrorReason);
	ss[IDX_1ST_FAILING_MASTER_STATE] = Integer.toString(failed1stMasterState);
	ss[IDX_PREVIOUS_FAILING_ESSID] = failedPreviousESSID;
	ss[IDX_PREVIOUS_FAILING_LSS] = Integer.toString(failedPreviousLSS);
	ss[IDX_PREVIOUS_FAILING_REASON] = Integer.toString(failedPreviousErrorReason);
	ss[IDX_PREVIOUS_FAILING_MASTER_STATE] = Integer.toString(failedPreviousMasterState);
	ss[IDX_MOST_RECENT_FAILING_ESSID] = failedMostRecentESSID;
	ss[IDX_MOST_RECENT_FAILING_LSS] = Integer.toString(failedMostRecentLSS);
	ss[IDX_MOST_RECENT_FAILING_REASON] = Integer.toString(failedMostRecentErrorReason);
	ss[IDX_MOST_RECENT_FAILING_MASTER_STATE] = Integer.toString(failedMostRecentMasterState);
	ss[IDX_LSS_MASTER_NUM] = Integer.toString(masterLSSNum);
	ss[IDX_FAILURE_REASON] = Integer.toString(fatalReason);
	// This stores the flattened length, not subordinateCount, because fromStringArray uses this
	// slot to size the tail.
	ss[IDX_MST_DATA_COUNT] = Integer.toString(subMST.length);

        // Places the topology strings starting at slot 29, directly after the fixed slots.
        wbCsUtil.copySubArray( ss,
                               IDX_MASTER_SUBORDINATE_TOPOLOGY,
                               subMST.length,
                               subMST,
                               0,
                               subMST.length,
                               "" );

	return strings;
    }

//---------------------------------------------------------------------

    public  int getFatalReason()
    {
	return fatalReason;
    }

    public int getSuccessfulCGCount()
    {
       return successfulCGCount;
    }

    public int getUnsuccessfulCGCount()
    {
        return unsuccessfulCGCount;
    }

    public String getFailed1stESSID()
    {
        return failed1stESSID;
    }

    public int getFailed1stLSS()
    {
        return failed1stLSS;
    }

    public int getFailed1stErrorReason()
    {
        return failed1stErrorReason;
    }

    public int getFailed1stMasterState()
    {
        return failed1stMasterState;
    }

    public String getFailedPreviousESSID()
    {
        return failedPreviousESSID;
    }

    public int getFailedPreviousLSS()
    {
        return failedPreviousLSS;
    }

    public int getFailedPreviousErrorReason()
    {
        return failedPreviousErrorReason;
    }

    public int getFailedPreviousMasterState()
    {
        return failedPreviousMasterState;
    }

    public String getFailedMostRecentESSID()
    {
        return failedMostRecentESSID;
    }

    public int getFailedMostRecentLSS()
    {
        return failedMostRecentLSS;
    }

    public int getFailedMostRecentErrorReason()
    {
        return failedMostRecentErrorReason;
    }

    public int getFailedMostRecentMasterState()
    {
        return failedMostRecentMasterState;
    }

    //---------------------------------------------------------------------

    public int getAsyncConsGrpIntervTimer()
    {
	return consistencyGroupIntervalTimer;
    }

    public long getAsyncNumberUnsuccAtt()
    {
	return failureCount;
    }

    /**
     * Enumerates the live vector itself, not a copy of it.
     */
    public Enumeration getSubordinateAssoc()
    {
	return masterSubordinateTopology.elements();
    }

    /**
     * Returns the field itself, so changes the caller makes to it also change this object and its
     * next toStringArray output.
     */
    public Vector getMSTvector()
    {
	return masterSubordinateTopology;
    }

    public String getMasterESSID()
    {
        return masterSSID;
    }

    public int getAsyncMaxConsCoordTimer()
    {
	return maxConsistencyCoordTimer;
    }

    public int getAsyncMaxGrpDrainTimer()
    {
	return maxGroupDrainTimer;
    }

    public int getAsyncPercentOfAttempt()
    {
	return percentOfAttempt;
    }

    public int getSessionID()
    {
	return sessionID;
    }

    public int getAsyncPPRCSessionState()
    {
	return sessionState;
    }

    public long getAsyncTimeLastSuccess()
    {
	return timeLastSuccess;
    }

    /**
     * Returns the stored count, which can differ from the number of elements in the topology
     * vector.
     */
    public int getNumberSubordinateAssoc()
    {
	return subordinateCount;
    }

    public int getMasterLSSNum()
    {
      return masterLSSNum;
    }

    /**
     * Example: flags 0x0C gives 0x0C & 0x08 = 0x08, so the result is true; flags 0x04 gives 0, so
     * it is false.
     */
    public boolean isInaccessible()
    {
        // Prints the flags in hex to standard output on every call.
        System.out.println("isInaccessible flags: "+Integer.toHexString(flags));
        return ((flags & MASK_DATA_INACCESSIBLE) != 0);
    }
}
