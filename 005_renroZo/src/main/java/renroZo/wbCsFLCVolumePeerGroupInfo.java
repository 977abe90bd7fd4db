/*
 * Adds a count of extent relations to the peer-volume group held by the parent class and wraps the
 * parent's string array in a three-slot header. toStringArray writes the format tag, the count and
 * the parent array's length, followed by the parent array itself. fromStringArray reads that
 * header, cuts out the parent's part and lets the parent parse it. The count is stored only when
 * the parent accepts its part.
 */
package renroZo;

import java.io.Serializable;

/**
 * Stores information about peer volumes,
 * as well as the number of peer extent relations 
 * that exist between those volumes.
 */
public class wbCsFLCVolumePeerGroupInfo
extends wbCsVolumePeerGroupInfo 
implements Cloneable, Serializable 
{
	static final    long   serialVersionUID = 2076927668890395106L;
	/* The following constants are used to reference the various entries in the
	 * string array that represents this object. (Note: the number given to these
	 * constants represents their position within the string array)*/
    private static final int IDX_FORMAT     = 0;
    private static final int IDX_EXTENTS    = 1;
    private static final int IDX_LENGTH     = 2;
    private static final int SAVED_COUNT    = 3;//entries below
    private static final int SAVED_FORMAT_0 = 0x100;
    private static final int SAVED_FORMAT   = 0x100;
    private static final String className  = "wbCsFLCVolumePeerGroupInfo: ";

    /**
     * Stays 0 from the no-argument constructor; the two-argument constructor stores
     * numberOfSegments here without checks.
     */
    private int                 numberOfExtentRelations;
    
    public wbCsFLCVolumePeerGroupInfo()
    {
    	super(new wbCsFLCVolumePeerInfo[0]);
    	numberOfExtentRelations = 0;    	
    }

	/**
	 * A null peer array is replaced by an empty one before it reaches the parent.
	 */
	public wbCsFLCVolumePeerGroupInfo(int                     numberOfSegments,
			                          wbCsFLCVolumePeerInfo[] volumePeers)
	{
		super ((volumePeers == null) ? new wbCsFLCVolumePeerInfo[0] : volumePeers);
		numberOfExtentRelations = numberOfSegments;
	}

	public Object clone() 
	{
		return super.clone();
	}

    public int getNumberofExtents() 
    {
    	return numberOfExtentRelations;
    }

    public String toString()
    {
        StringBuffer   strBuf = new StringBuffer(1024);
        strBuf.append("FlashCopy Peer Info:\n");
        strBuf.append("Number of extent relations = ");
        strBuf.append(numberOfExtentRelations);
        strBuf.append("\n");
        strBuf.append(super.toString());
        return strBuf.toString();
    }
	public boolean fromStringArray(String[] strArray)
	{
		int    arrIndex   = 0;
		int    numMiniAry = 0;
		String miniAry [] = null;

		try {
			arrIndex = IDX_FORMAT;
            // Read in decimal, matching the Integer.toString in toStringArray, so the tag appears
            // as "256".
            int dataFormat = Integer.parseInt(strArray[IDX_FORMAT]);
            if (dataFormat == SAVED_FORMAT_0) {

				arrIndex = IDX_EXTENTS;
				int numExtents = Integer.parseInt(strArray[IDX_EXTENTS]);

				arrIndex	 = IDX_LENGTH;
				// Slot 2 tells how many parent slots follow from index 3; with 5 of them the whole
				// array is 8 long. A negative count makes the allocation throw, which the last
				// catch reports.
				numMiniAry   = Integer.parseInt(strArray[IDX_LENGTH]);

				miniAry      = new String[numMiniAry];
				wbCsUtil.copySubArray(miniAry,
									  0,
									  numMiniAry,
									  strArray,
									  SAVED_COUNT,
									  numMiniAry,
									  "" );
				
				/* - - - Delegate to super class to initialize state */

				if (super.fromStringArray(miniAry))
				{
					// The count changes only after the parent has accepted its part, so a failed
					// parse leaves the old count.
					numberOfExtentRelations = numExtents;
					return true;
				}

            } else {
                System.err.println(className
                        + "Unknown format 0x"
                        + Integer.toHexString(dataFormat));
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            // numMiniAry is still 0 if the array ran out before slot 2 was parsed, so the stated
            // minimum is then 3.
            System.err.println(className
                               + "Specified array length too short ("
                               + strArray.length
                               + "), should be at least "
                               + (SAVED_COUNT + numMiniAry));
            e.printStackTrace();

        } catch (NumberFormatException e) {
            System.err.println(className
                               + "Specified parameter"
                               + " at array index " + arrIndex + " could not"
                               + " be converted appropriately");
            e.printStackTrace();

        } catch (NullPointerException e) {
            System.err.println(className
                               + "Specified string array"
                               + " is null");
            e.printStackTrace();

        } catch (Exception e) {
            System.err.println(className
                               + "Unexpected exception: "
                               + e.toString());
            e.printStackTrace();
        }
        return false;
	}

	public String[] toStringArray()
	{
		String [] miniAry = null;
		String [] strArray;
		
		// The parent's array is built first because its length goes into slot 2.
		miniAry   = super.toStringArray();

		int lengthAry = miniAry.length;

		strArray = new String[SAVED_COUNT + lengthAry ];

			strArray[IDX_FORMAT ]  = Integer.toString(SAVED_FORMAT); 
			strArray[IDX_EXTENTS]  = Integer.toString(numberOfExtentRelations);
			strArray[IDX_LENGTH ]  = Integer.toString(lengthAry);
			
			wbCsUtil.copySubArray(strArray,
								  SAVED_COUNT,
								  lengthAry,
								  miniAry,
								  0,
								  lengthAry,
								  "" );
		return strArray;
	}
}
