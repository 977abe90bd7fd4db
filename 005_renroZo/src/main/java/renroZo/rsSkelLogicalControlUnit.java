package renroZo;

import java.util.Hashtable;

class rsSkelLogicalControlUnit {

    //  skeleton class for LogicalCU interface
    //  contains information about the LCU that are not likely to change

    private     rsAppletServerConnection appletServerConnection  ;

	/**
	 * Cache of states keyed by Integer volume number. Null marks it stale, and the next getStates
	 * call refetches it.
	 */
	private		Hashtable                      volumeStates     ;
    /**
     * Parallel to volumeNumbers. Null means the labels are not loaded yet.
     */
    private     String[]                       volumeLabels     ;
    private     int[]                          volumeNumbers    ;

    private                      int            poolIndex        ;
    private                      int            logicalAddress   ;
    private                      rsAppletRequest [] ar           ;


    public rsSkelLogicalControlUnit(rsAppletServerConnection appletServerConnection, int poolIndex, int logicalAddress) {
        this.appletServerConnection = appletServerConnection;
        this.poolIndex               = poolIndex;
        this.logicalAddress          = logicalAddress;
        this.ar                      = new rsAppletRequest[2];
        this.ar[0]                   = new rsAppletRequest(poolIndex);
    }


    private void newRequest(int methodIdentifier) {
       	ar[0].initRequest();
        ar[0].poolIndex        = this.poolIndex;
        ar[0].objectIdentifier = 6; // logical control unit object
        ar[0].methodIdentifier = methodIdentifier;
    }

    private void checkException() throws rsServerException {
        if (ar[1].exceptionRequired) {
            if (ar[1].exceptionCode == 4)  { // applet exception with user details
                throw new rsServerException(ar[1].exceptionCode,ar[1].userExceptionCode, ar[1].failureReason);
            } else {
                throw new rsServerException (ar[1].exceptionCode);
            }
        }
    }


    public void reloadStates() throws rsServerException {

	// reloads volume states and stores them in a Hashtable

    final int opCode = 5; // bulkOperation

    wbCsTierOneVolumeStates [] volumeStates;
	int[] volumeNumber;
	int i;


    newRequest(opCode);
    appletServerConnection.transmit(ar);
    checkException();


	// take the returned states and their volume numbers from the response

	volumeStates = (wbCsTierOneVolumeStates[]) ar[1].object_array_parm1;

	// Parallel to the states array: entry i is the volume number for states entry i.
	volumeNumber = ar[1].int_array_parm1;

	// now popuate volumeStates Hashtable

	if (volumeStates.length > 0) {

			this.volumeStates = new Hashtable(volumeStates.length);

			for (i = 0; i < volumeNumber.length; i++) {
				this.volumeStates.put(new Integer(volumeNumber[i]),volumeStates[i]);
			}
	}
	else {
        // An empty reply still produces a non-null table, so getStates does not request the states
        // again on every call.
        this.volumeStates = new Hashtable(1);
	}

}


public Hashtable getReloadedVolumeStates () throws rsServerException {

		// Always fetches fresh states, whatever the cache holds.
		reloadStates();
		return volumeStates;

}

public void getBulkVolumeData (rsSkelVolume[] volumeObjectReturn, int[] eventDataReturn, String[] labelDataReturn) throws rsServerException {

// returns info about an array of volumes as efficiently as possible
// returns the information stored in the array of Volume object and the associated event data and label data

// volumeObjectReturn contains skel objects information about the volumes, may be of zero size, in which
// case no event or label info is returned, even if it is requested. This can occur if there are no volumes in the LCU.

// -1 convention is used to indicate if an individual array value is dummy instead of real

        final int opCode = 2; // getBulkVolumeData


        newRequest(opCode);

	    ar[0].int_parm2           = 4;
	    ar[0].int_parm3           = 3;

        appletServerConnection.transmit(ar);
        checkException();

		// transfer the returned values into the caller's arrays

		int [] objectReference = ar[1].int_array_parm1;

		// A null reference array means no volume data. The caller's arrays are then left
		// untouched.
		if (objectReference == null) return;

		for (int i = 0; i < volumeObjectReturn.length; i++) {
			// Every entry of volumeObjectReturn is filled, so the caller must not size it beyond
			// the reply arrays. Each skeleton receives its object reference and the matching entry
			// of int_array_parm3.
			volumeObjectReturn[i] = new rsSkelVolume(appletServerConnection, objectReference[i], this, ar[1].int_array_parm3[i]);
		}

		int offset;
		int length;

		offset = 4;
		// A reply length of 0 falls back to 4 for event data and 2 for label data.
		length = ar[1].int_parm2 == 0? 4:ar[1].int_parm2;

		wbCsUtil.mapArray(eventDataReturn,offset,ar[1].int_array_parm2, length,-1);

		offset = 3;
		length = ar[1].int_parm3 == 0? 2:ar[1].int_parm3;

		wbCsUtil.mapArray(labelDataReturn,offset,ar[1].string_array_parm1, length, "");

}



public int[] getAttributes () throws rsServerException {

    final int opCode = 3; // getAttributes

            newRequest(opCode);
            appletServerConnection.transmit(ar);
            checkException();
            return ar[1].int_array_parm1;
    }



	public void resetStates() {

	// this method invalidates the client version of the volume states
	// the state data doesn't need to be reloaded here,
	// only the hashtable data set to null
	// the actual data is reloaded in getStates

		this.volumeStates = null;
        // Labels are cleared as well, so the next getStates and getVolumeLabel calls both fetch
        // fresh data.
        resetLabels();
	}




	public wbCsTierOneVolumeStates getStates(int volumeNumber) throws rsServerException {

	// the states are reloaded here if they have been reset

		wbCsTierOneVolumeStates states;

		// Loads lazily after a reset. A volume missing from the reply returns null.
		if (volumeStates == null) reloadStates();

		Object object = volumeStates.get(new Integer(volumeNumber));

		if (object != null)
			states = (wbCsTierOneVolumeStates) object;
		else
			states = null;

		return states;

	}



    public String getVolumeLabel(int volumeNumber) throws rsServerException {

        // get the friendly name for a volume

        // the Labels are computed if necessary


        String label = "undefined";


        if (volumeLabels == null) reloadLabels();

        // search backwards thru the list of volume Labels to see if volumeNumber matches
        // this method assumes that the parallel arrays volumeNumbers and volumeLabels
        // are returned in volume number order

        int i = volumeLabels.length;
        // The search starts at min(volumeNumber, length - 1) and relies on volumeNumbers being
        // ascending. For example, volume 5 in a 10-entry list is searched from index 5 down. If no
        // entry matches, "undefined" is returned.
        if (volumeNumber < i) i = volumeNumber;
        else i--;

        for ( ; i >= 0; i--) {

            if (volumeNumbers[i] == volumeNumber) {  // found it
                label = volumeLabels[i];
                break;
            }
        }

        return label;

    }

    private void reloadLabels() throws rsServerException {


        final int opCode = 4; // get volume labels

        newRequest(opCode);
        appletServerConnection.transmit(ar);
        checkException();

		// transfer the returned values to the local cached arrays

		volumeLabels  = ar[1].string_array_parm1;
		// Both arrays come from the same reply, which keeps them parallel.
		volumeNumbers = ar[1].int_array_parm1;

    }


	public void resetLabels() {

	// this method invalidates the client version of the volume labels
	// the label data doesn't need to be reloaded here,
	// only the cached labels set to null
	// the actual data is reloaded in getVolumeLabel()

		this.volumeLabels = null;

	}


    public Hashtable getBulkFLCPeerInfo() throws rsServerException {

    final int opCode = 6; // getBulkFLCInfo

            newRequest(opCode);
            appletServerConnection.transmit(ar);
            checkException();


        Object[]   array = ar[1].object_array_parm1;
        int [] volNumbers           = ar[1].int_array_parm1;

        // Keys are volume numbers paired by index with the returned objects. 256 is only the
        // initial capacity.
        Hashtable info = new Hashtable (256);
        for (int i = 0; i < array.length; i++)  {
            info.put (new Integer (volNumbers[i]), array[i]);
        }

        return  info;
    }

    public Hashtable getBulkPPRCPeerInfo() throws rsServerException {

        final int opCode = 7; // getBulkPPRCPeerInfo

        newRequest(opCode);
        appletServerConnection.transmit(ar);
        checkException();


        Object[]   array = ar[1].object_array_parm1;
        int [] volNumbers           = ar[1].int_array_parm1;

        // Same pairing as the FLC lookup: volume number i maps to object i of the reply.
        Hashtable info = new Hashtable (256);
        for (int i = 0; i < array.length; i++)  {
            info.put (new Integer (volNumbers[i]), array[i]);
        }

        return  info;
    }

}
