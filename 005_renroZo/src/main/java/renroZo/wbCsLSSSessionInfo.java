/*
 * Holds the state of one session as primitive fields and turns it into, or reads it back from, an
 * eight-element string array whose first slot is a format code. toStringArray always writes format
 * 0x100 and the seven fields as decimal text at the fixed IDX positions. fromStringArray reads the
 * same positions in the same order and returns false, printing a message, when anything fails. The
 * isX methods decode sessionState: bit 0x80 marks an inactive session and bits 0x60 carry the
 * status. clone gives an independent copy, because every field is a primitive.
 */
package renroZo;

import java.io.Serializable;

public class wbCsLSSSessionInfo implements wbCsFlattenable, Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    /**
     * The array holds one slot per IDX constant (0 through 7), so this count must grow with any
     * new slot.
     */
    private static final int SAVED_COUNT_0 = 8;
    private static final int SAVED_COUNT = SAVED_COUNT_0;
    private static final int SAVED_FORMAT_0 = 0x100;
    private static final int SAVED_FORMAT = SAVED_FORMAT_0;
    /**
     * These positions are used by toStringArray; fromStringArray reads the same order by stepping
     * index from 0, so the two must change together.
     */
    private static final int IDX_FORMAT = 0;
    private static final int IDX_SESSIONID = 1;
    private static final int IDX_SESSION_STATE = 2;
    private static final int IDX_VOLUME_COUNT = 3;
    private static final int IDX_CG_STATES = 4;
    private static final int IDX_OUT_OF_SYNC_TRACKS = 5;
    private static final int IDX_FLC_COPY_INFO = 6;
    private static final int IDX_FLC_LAST_CG = 7;

    private final static int INACTIVE_SESSION_MASK = 0x80;
    private final static int SESSION_STATUS_MASK = 0x60;
    private final static int SESSION_INACTIVE = INACTIVE_SESSION_MASK;
    private final static int SESSION_NORMAL = 0x0;
    private final static int SESSION_INC_PENDING = 0x20;
    private final static int SESSION_INC_IN_PROGRESS = 0x40;
    
    /**
     * Bits 0x80 and 0x60 of sessionState are read by isInactive, isNormal, isIncPending and
     * isIncInProgress.
     */
    private int sessionID = 0x0;
    private int sessionState;
    private int volumeCount;
    private int cgStates;
    private long outOfSyncTracks;
    private int flcCopyInfo;
    private long flcLastCG;

    public wbCsLSSSessionInfo() {
    }

    public wbCsLSSSessionInfo(int sessionID, int sessionState, int volumeCount, int cgStates,
                              long outOfSyncTracks, int flcCopyInfo, long flcLastCG) {
        this.sessionID = sessionID;
        this.sessionState = sessionState;
        this.volumeCount = volumeCount;
        this.cgStates = cgStates;
        this.outOfSyncTracks = outOfSyncTracks;
        this.flcCopyInfo = flcCopyInfo;
        this.flcLastCG = flcLastCG;
    }    

    public boolean fromStringArray(String[] sArray) {
        boolean fromStringSuccessful = true;
        int minParamCount = 0;
        int index = 0;
        try {
            // A null array raises NullPointerException here. An empty array raises
            // ArrayIndexOutOfBoundsException while minParamCount is still 0, so the message
            // reports 0.
            int format = Integer.parseInt(sArray[index]);
            switch(format) {
                case SAVED_FORMAT_0:
                    minParamCount = SAVED_COUNT_0;
                    break;
                // An unknown format code is rejected only when the array has fewer than eight
                // entries. Otherwise parsing goes on exactly as for 0x100.
                default:
                    if(sArray.length < SAVED_COUNT) {
                        System.out.println("wbCsLSSSessionInfo: Unknown format 0x"+Integer.toHexString(format));
                        fromStringSuccessful = false;
                    }
            }
            // Fields are assigned one at a time, so if a later entry fails to parse, the fields
            // read before it keep their new values even though false is returned.
            if(fromStringSuccessful) {
                index++;
                sessionID= Integer.parseInt(sArray[index]);
                index++;
                sessionState = Integer.parseInt(sArray[index]);
                index++;
                volumeCount = Integer.parseInt(sArray[index]);
                index++;
                cgStates = Integer.parseInt(sArray[index]);
                index++;
                outOfSyncTracks = Long.parseLong(sArray[index]);
                index++;
                flcCopyInfo = Integer.parseInt(sArray[index]);
                index++;
                flcLastCG = Long.parseLong(sArray[index]);
            }
        } catch(ArrayIndexOutOfBoundsException e) {
            fromStringSuccessful=false;
            System.out.println("wbCsLSSSessionInfo: Specified " +
                               "array length too short (" +
                               sArray.length+"), should be " +
                               minParamCount);
            e.printStackTrace();
       } catch(NumberFormatException e) {
            fromStringSuccessful=false;
            System.out.println("wbCsLSSSessionInfo: Specified " +
                               "parameter at array index " + index + 
                               " could not be converted appropriately");
            e.printStackTrace();
       } catch(NullPointerException e) {
           fromStringSuccessful=false;
           System.out.println("wbCsLSSSessionInfo: Specified " +
                              "string array is null");
            e.printStackTrace();
       } catch(Exception e) {
           fromStringSuccessful=false;
            System.out.println("wbCsLSSSessionInfo: Unexpected exception: " +
                               e.toString());
            e.printStackTrace();
       }
       return fromStringSuccessful;
    }
    /**
     * Each long and int is written with Long.toString or Integer.toString, so fromStringArray can
     * parse it back unchanged.
     */
    public String[] toStringArray() {
        String[] sArray = null;
        sArray = new String[SAVED_COUNT];
        sArray[IDX_FORMAT] = Integer.toString(SAVED_FORMAT);
        sArray[IDX_SESSIONID] = Integer.toString(sessionID);
        sArray[IDX_SESSION_STATE] = Integer.toString(sessionState);
        sArray[IDX_VOLUME_COUNT] = Integer.toString(volumeCount);
        sArray[IDX_CG_STATES] = Integer.toString(cgStates);
        sArray[IDX_OUT_OF_SYNC_TRACKS] = Long.toString(outOfSyncTracks);
        sArray[IDX_FLC_COPY_INFO] = Integer.toString(flcCopyInfo);
        sArray[IDX_FLC_LAST_CG] = Long.toString(flcLastCG);

       return sArray;
    }
    public long getFLCLastCG() {
        return flcLastCG;
    }
    public long getOutOfSyncTracks() {
        return outOfSyncTracks;
    }
    public int getSessionID() {
        return sessionID;
    }
    public int getVolumeCount() {
        return volumeCount;
    }
    public int getCGStates() {
        return cgStates;
    }
    public int getFLCCopyInfo() {
        return flcCopyInfo;
    }
    public boolean isInactive() {
        boolean result=false;
        // Only bit 0x80 is tested. For example, 0xA0 & 0x80 = 0x80, so 0xA0 is inactive.
        if ((sessionState&INACTIVE_SESSION_MASK)==SESSION_INACTIVE) {
            result=true;
        }
        return result;
    }
    public boolean isNormal() {
        boolean result=false;
        // Status bits of zero alone are not enough. 0x80 has status 0 but is inactive, so it is
        // not normal.
        if (((sessionState&SESSION_STATUS_MASK)==SESSION_NORMAL) &&
            (!isInactive())) {
            result=true;
        }
        return result;
    }
    public boolean isIncPending() {
        boolean result=false;
        // The inactive bit is not checked here, so 0xA0 (0xA0 & 0x60 = 0x20) reports both pending
        // and inactive.
        if ((sessionState&SESSION_STATUS_MASK)==SESSION_INC_PENDING) {
            result=true;
        }
        return result;
    }
    public boolean isIncInProgress() {
        boolean result=false;
        if ((sessionState&SESSION_STATUS_MASK)==SESSION_INC_IN_PROGRESS) {
            result=true;
        }
        return result;
    }
    public Object clone() {
        Object clonedObj=null;
        
        // The class implements Cloneable, so super.clone copies every primitive field and the null
        // return is not reached.
        try {
            clonedObj=super.clone();
        } catch(CloneNotSupportedException e) {
            //This exception should never occur
            e.printStackTrace();
        }
        return clonedObj;
    }

}
