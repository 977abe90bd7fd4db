package renroZo;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Wrapper for asyncPPRC information for a single LSS.
 */

public class wbCsAsyncPPRCInfo implements wbCsFlattenable
{
    /**
     * default for serialization
     */
    private static final long serialVersionUID = 1L;


    /**
     * Number of fixed header entries; it must equal IDX_INFO_DATA_START, where the info data
     * begins.
     */
    private static final int SAVED_COUNT_0 = 6;

    private static final int SAVED_COUNT = SAVED_COUNT_0;

    /**
     * Written by toStringArray in decimal, so it appears as "256", which is what fromStringArray
     * parses back.
     */
    private static final int SAVED_FORMAT_0 = 0x100;

    private static final int SAVED_FORMAT = SAVED_FORMAT_0;


    /**
     * Index for the saved format.
     */
    private static final int IDX_FORMAT = 0;

    /**
     * Index for the common flags.
     */
    private static final int IDX_FLAGS = 1;

    /**
     * Index for the number of master LSS's in this control unit.
     */
    private static final int IDX_MASTER_COUNT = 2;

    /**
     * Index for the number of subordinate LSS's in this control unit.
     */
    private static final int IDX_SUBORDINATE_COUNT = 3;

    /**
     * Index for the size of master info elements.
     */
    private static final int IDX_MASTER_INFO_SIZE = 4;

    /**
     * Index for the size of subordinate info elements
     */
    private static final int IDX_SUBORDINATE_INFO_SIZE = 5;

    /**
     * Beginning index for asyncPPRC master/subordinate info elements.
     * Once we get past this, all subsequent indexes will vary.
     */
    private static final int IDX_INFO_DATA_START = 6;


    /**
     * Mask for the data inaccessible flag.
     */
    private static final byte MASK_DATA_INACCESSIBLE = 0x08;

    /**
     * Mask for the flag to indicate that the master data is inaccessible.
     */
    private static final byte MASK_MASTER_DATA_INACCESSIBLE = 0x04;

    /**
     * Mask for the flag to indicate that the subordinate data is inaccessible.
     */
    private static final byte MASK_SUBORDINATE_DATA_INACCESSIBLE = 0x02;



    //--------------------------------------------------------------------------
    // The flags for the control unit.
    //--------------------------------------------------------------------------
    /**
     * flags for the control unit.
     */
    private int flags;

    /**
     * Count of the LSS's for which this LSS is a master.
     */
    private int masterCount;

    /**
     * Info for the LSS's for which this LSS is a master.
     */
    private wbCsFlattenableVector masterInfo;

    /**
     * Count of the LSS's for which this LSS is a subordinate.
     */
    private int subordinateCount;

    /**
     * Info for the LSS's for which this LSS is a subordinate.
     */
    private wbCsFlattenableVector subordinateInfo;


    //--------------------------------------------------------------------------
    // Constructors.
    //--------------------------------------------------------------------------
    /**
     * Constructor.  Creates empty instance.
     */
    public
    wbCsAsyncPPRCInfo()
    {
        // Flags and both counts stay 0, and both vectors start empty.
        masterInfo = new wbCsFlattenableVector();
        subordinateInfo = new wbCsFlattenableVector();
    } // end constructor()


    /**
     * Constructor.  Creates instance from specified wbCsAsyncPPCR infos.
     *
     * @param f Bit flags for the control unit.
     * @param mCount Count of master LSS info elements.
     * @param sCount Count of subordinate LSS info elements.
     * @param mInfo Master LSS info elements.
     * @param sInfo Subordinate LSS info elements.
     */
    public
    wbCsAsyncPPRCInfo(int f, int mCount, int sCount, wbCsAsyncPPRCMasterInfo [] mInfo, wbCsAsyncPPRCSubordinateInfo [] sInfo)
    {
        // The counts are stored as given and are not checked against the array lengths; a null
        // array throws NullPointerException below.
        flags = f;
        masterCount = mCount;
        subordinateCount = sCount;

        masterInfo = new wbCsFlattenableVector();
        subordinateInfo = new wbCsFlattenableVector();

        for (int index = 0; index < mInfo.length; index++)
        {
            masterInfo.addElement(mInfo[index]);
        }

        for (int index = 0; index < sInfo.length; index++)
        {
            subordinateInfo.addElement(sInfo[index]);
        }
    } // end constructor(3x int, wbCsAsyncPPRCMasterInfo [], wbCsAsyncPPRCSubordinateInfo [])


    //--------------------------------------------------------------------------
    // Implementation of wbCsFlattenable
    //--------------------------------------------------------------------------
    /**
     * Fills in fields from specified string array.
     *
     * @param sv String value to decode.
     * @return <b>true</b> if successful; <b>false</b> if the array could
     * not be decoded.
     */
    public boolean
    fromStringArray(String [] sv)
    {
        // Expected layout: format, flags, masterCount, subordinateCount, master size, subordinate
        // size, then the master strings and the subordinate strings. With sizes 3 and 2, the array
        // has 11 entries: master data at 6..8 and subordinate data at 9..10.
        int index = 0;
        int paramAtIndex = 0;
        boolean retVal = true;
        try
        {
            index = IDX_FORMAT;
            // A null array is caught as NullPointerException and an empty one as
            // ArrayIndexOutOfBoundsException; both return false.
            int format = Integer.parseInt(sv[IDX_FORMAT]);


            // An unknown format is rejected only when the array is shorter than six entries;
            // longer arrays are parsed with the 0x100 layout.
            switch (format)
            {
                case SAVED_FORMAT_0:
                    break;
                default:
                    if (sv.length < SAVED_COUNT_0)
                    {
                        System.out.println("wbCsAsyncPPRCInfo: Unknown format 0x"+Integer.toHexString(format));
                        retVal = false;
                    }
                    break;
            } // end switch format

            // Fields are assigned in order, so a failure part way returns false but keeps the
            // values already set.
            if (retVal)
            {
                index = IDX_FLAGS;
                flags = Integer.parseInt(sv[IDX_FLAGS]);

                index = IDX_MASTER_COUNT;
                masterCount = Integer.parseInt(sv[IDX_MASTER_COUNT]);

                index = IDX_SUBORDINATE_COUNT;
                subordinateCount = Integer.parseInt(sv[IDX_SUBORDINATE_COUNT]);

                index = IDX_MASTER_INFO_SIZE;
                // This is the number of strings the master vector was flattened into, not
                // masterCount; a negative value fails array creation and returns false through the
                // generic handler.
                int mCount = Integer.parseInt(sv[IDX_MASTER_INFO_SIZE]);

                masterInfo = new wbCsFlattenableVector();
                String [] mSV = new String[mCount];
                index = IDX_INFO_DATA_START;
                // Master strings begin right after the six-entry header.
                wbCsUtil.copySubArray(mSV, 0, mCount, sv, IDX_INFO_DATA_START, mCount, "");
                masterInfo.fromStringArray(mSV);

                index = IDX_SUBORDINATE_INFO_SIZE;
                int sCount = Integer.parseInt(sv[IDX_SUBORDINATE_INFO_SIZE]);
                subordinateInfo = new wbCsFlattenableVector();

                String [] sSV = new String[sCount];
                // Subordinate strings follow the master strings, starting at 6 + mCount.
                index = IDX_INFO_DATA_START+mCount;
                wbCsUtil.copySubArray(sSV, 0, sCount, sv, IDX_INFO_DATA_START+mCount, sCount, "");
                subordinateInfo.fromStringArray(sSV);
            }

        }
        catch (ArrayIndexOutOfBoundsException E)
        {
            System.out.println("wbCsAsyncPPRCInfo: Specified array length too short (" + sv.length + "), should be " + paramAtIndex);
            E.printStackTrace();
            retVal = false;
        }
        catch (NumberFormatException E)
        {
            System.out.println("wbCsAsyncPPRCInfo: Specified parameter at array index " + index + " could not be converted appropriately");
            E.printStackTrace();
            retVal = false;
        }
        catch (NullPointerException E)
        {
            System.out.println("wbCsAsyncPPRCInfo: Specified string array is null");
            E.printStackTrace();
            retVal = false;
        }
        catch (Exception E)
        {
            System.out.println("wbCsAsyncPPRCInfo: Unexpected exception: " + E.toString());
            E.printStackTrace();
            retVal = false;
        }

        return retVal;
    } // end fromStringArray(String [])


    //--------------------------------------------------------------------------
    // java.lang.Cloneable implementation
    //--------------------------------------------------------------------------
    /**
     * Creates a clone of this object.
     *
     * @return Cloned object.
     */
    public Object
    clone()
    {
        wbCsAsyncPPRCInfo retVal = null;
        try
        {
            // Returns null when super.clone is not supported.
            retVal = (wbCsAsyncPPRCInfo)super.clone();
            // Gives the copy its own vectors instead of sharing this object's.
            retVal.masterInfo = (wbCsFlattenableVector)masterInfo.clone();
            retVal.subordinateInfo = (wbCsFlattenableVector)subordinateInfo.clone();
        }
        catch (java.lang.CloneNotSupportedException E)
        {
            E.printStackTrace();
            retVal = null;
        }
        return retVal;
    }


    /**
     * Encodes this object into a string.
     *
     * @return Array of strings represening this object.
     */
    public String []
    toStringArray()
    {
        String [] rval = null;

        // The sizes written are the flattened array lengths, which fromStringArray needs to split
        // the data; they can differ from masterCount and subordinateCount.
        String [] msv = masterInfo.toStringArray();
        String [] ssv = subordinateInfo.toStringArray();
        int mCount = msv.length;
        int sCount = ssv.length;

        // Allocate the return value.
        rval = new String[SAVED_COUNT+mCount+sCount];

        // With 2 master strings and 1 subordinate string, the array has 9 entries and the
        // subordinate string sits at index 8.
        rval[IDX_FORMAT] = Integer.toString(SAVED_FORMAT);
        rval[IDX_FLAGS] = Integer.toString(flags);
        rval[IDX_MASTER_COUNT] = Integer.toString(masterCount);
        rval[IDX_SUBORDINATE_COUNT] = Integer.toString(subordinateCount);
        rval[IDX_MASTER_INFO_SIZE] = Integer.toString(mCount);
        rval[IDX_SUBORDINATE_INFO_SIZE] = Integer.toString(sCount);
        wbCsUtil.copySubArray(rval, IDX_INFO_DATA_START, mCount, msv, 0, mCount, "");
        wbCsUtil.copySubArray(rval, IDX_INFO_DATA_START+mCount, sCount, ssv, 0, sCount, "");

        return rval;
    }


    //--------------------------------------------------------------------------
    // Public methods
    //--------------------------------------------------------------------------
    /**
     * Determines whether the control unit's async PPRC data is inaccessible.
     *
     * @return <b>true</b> if async PPRC data is inaccessible;
     * <b>false</b> if it is accessible.
     */
    public boolean
    isDataInaccessible()
    {
        // The three masks 0x08, 0x04 and 0x02 are separate bits, so any combination of them can be
        // set.
        return (flags & MASK_DATA_INACCESSIBLE) != 0;
    }


    /**
     * Determines if master data for this control unit is accessible.
     *
     * @return <b>true</b> if master data is inaccessible; <b>false</b> if it
     * is accessible.
     */
    public boolean
    isMasterDataInaccessible()
    {
        return (flags & MASK_MASTER_DATA_INACCESSIBLE) != 0;
    }


    /**
     * Determines if subordinate data for this control unit is accessible.
     *
     * @return <b>true</b> if subordinate data is inaccessible; <b>false</b> if it
     * is accessible.
     */
    public boolean
    isSubordinateDataInaccessible()
    {
        return (flags & MASK_SUBORDINATE_DATA_INACCESSIBLE) != 0;
    }


    /**
     * Gets count of master info objects.
     *
     * @return Count of master info objects.
     */
    public int
    getMasterCount()
    {
        // Returns the stored count, which is not derived from the number of master elements.
        return masterCount;
    }


    /**
     * Get the async master info elements.
     *
     * @return Master info elements.
     */
    public Enumeration
    getMasterInfo()
    {
        Enumeration retVal = null;
        // Returns an empty enumeration rather than null when there is no master vector.
        if (masterInfo == null)
        {
            System.out.println("master info == null");
            retVal = (new Vector()).elements();
        }
        else
        {
            retVal = masterInfo.elements();
        }
        return retVal;
    }


    /**
     * Get the async master info elements' vector.
     *
     * @return Master info elements' vector.
     */
    public Vector
    getMasterInfoVector()
    {
        // Returns the live vector, so changes made through it alter this object.
        return masterInfo;
    }


    /**
     * Gets count of subordinate info objects.
     *
     * @return Count of subordinate info objects.
     */
    public int
    getSubordinateCount()
    {
        return subordinateCount;
    }


    /**
     * Get the async subordinate info elements' vector.
     *
     * @return Subordinate info elements' vector.
     */
    public Vector
    getSubordinateInfoVector()
    {
        return subordinateInfo;
    }


    /**
     * Get the async subordinate info elements.
     *
     * @return Subordinate info elements.
     */
    public Enumeration
    getSubordinateInfo()
    {
        return subordinateInfo.elements();
    }

} // end class wbCsAsyncPPRCInfo
