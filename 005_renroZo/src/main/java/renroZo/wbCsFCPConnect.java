/*
 * Holds one FCP connection between a source and a target node, keyed by a client ID and task name.
 * It stores two WWNNs, the ordered tag list of target adapters, and for each source adapter a
 * bitmap whose bit i selects the i-th target tag. Both public constructors and fromStringArray end
 * in initData, which builds one FCPEntry per source adapter. The accessors then decode those
 * bitmaps back into target tags. toStringArray writes an eight-slot string form that
 * fromStringArray reads back, but only into an object whose client ID is still -1, such as one
 * from the no-argument constructor.
 */
package renroZo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class wbCsFCPConnect
implements wbCsFlattenable, Cloneable, Serializable
{
	static final    long serialVersionUID = -2228715089771775777L;
	/* The following constants are used to reference the various entries in the
	 * string array that represents this object. (Note: the number given to these
	 * constants represents their position within the string array)*/
	private static final int IDX_FORMAT        = 0;
	private static final int IDX_CLIENT_ID     = 1;
	private static final int IDX_TASK_NAME     = 2;
	private static final int IDX_FLAGS         = 3;
	private static final int IDX_SRCWWNN       = 4;
	private static final int IDX_TGTWWNN       = 5;
	private static final int IDX_TGTSAIDS      = 6;
	private static final int IDX_TGTBITMAPS    = 7;
	private static final int SAVED_COUNT       = 8;
	private static final int SAVED_FORMAT_0    = 0x100;//original format
	/**
	 * The format tag written to slot 0 and the only one fromStringArray accepts; it is written and
	 * read in FMT_RADIX, so it appears as "100".
	 */
	private static final int SAVED_FORMAT      = 0x100;
	private static final int FMT_RADIX         = 0x10;// radix of numbers in the string representation
	private static final String DELIMITER      = ";"; // seperates objects in list
	// class identification (for messages)
	private static final String CLASSNAME      = "wbCsFCPConnect: ";

	/**
	 * One source adapter and its target bitmap, where bit i set means the source reaches
	 * tgtSAIDs[i] of the enclosing object. The BigInteger field is assigned only in the
	 * constructor; the enumerator clears bits on its own reference.
	 */
	private class FCPEntry
	implements Cloneable, java.io.Serializable
	{
		private int        srcSAID;
		private BigInteger tgtBitmap;

		// Enumerates the set bits of a bitmap, lowest first, clearing each as it goes
		private class EnumTgtSAIDs
		implements Enumeration
		{
			private BigInteger tgtBitmap;

			EnumTgtSAIDs(BigInteger targetBitmap)
			{
				// A null bitmap enumerates nothing.
				tgtBitmap = (targetBitmap != null ) ?targetBitmap :new BigInteger("0");
			}

			public boolean hasMoreElements() {
				if (tgtBitmap.bitCount() == 0)
					return false;
				else
					return true;
			}

			/**
			 * Returns the lowest set bit position as an Integer and keeps the bitmap with that bit
			 * cleared, so a bitmap of 0x5 yields 0, then 2, and then hasMoreElements turns false.
			 */
			public Object nextElement()
			{
				int setBit;

		        if (!hasMoreElements())
		            throw new NoSuchElementException();
		        setBit = tgtBitmap.getLowestSetBit();
		        try {
		    		tgtBitmap = tgtBitmap.clearBit(setBit);
		    	} catch (ArithmeticException e) {
		    		tgtBitmap = new BigInteger("0");
	        		throw new NoSuchElementException();
		    	}
	            return new Integer(setBit);
			}
		}

		/**
		 * Null or empty text, and text that does not parse in the given radix, all give an empty
		 * bitmap, so a bad bitmap string means no targets rather than an error.
		 */
		FCPEntry(int sourceSAID, String bitmap, int radix)
		{
			srcSAID = sourceSAID;
			if (bitmap == null || bitmap.length() == 0)
				bitmap = "0";

			try {
				tgtBitmap = new BigInteger(bitmap, radix);
			} catch (NumberFormatException e) {
				tgtBitmap = new BigInteger("0");
			}
		}

		public Object clone()
		{
			try {
				return super.clone();
			} catch (CloneNotSupportedException e) {
				throw new InternalError(e.toString());
			}
		}

		public int getSourceSAID()
		{
			return srcSAID;
		}

		public String getSourceSAID(int radix)
		{
			return Integer.toString(srcSAID, radix);
		}

		public Enumeration getTargetSAIDs()
		{
			return new EnumTgtSAIDs(tgtBitmap);
		}

		public String getTargetSAIDs(int radix)
		{
			return tgtBitmap.toString(radix);
		}

		/**
		 * Number of set bits, which getTargetSAIDs uses as the count of targets to take from the
		 * enumerator.
		 */
		public int size()
		{
			return tgtBitmap.bitCount();
		}
	}

	/**
	 * -1 marks an unset object: isValid tests for it and fromStringArray refuses to overwrite any
	 * other value.
	 */
	private int      clientID   = -1;
	private String   taskName   = "";
	private int      flags;
	private long     srcWWNN;
	private long     tgtWWNN;
	private int[]    tgtSAIDs;	// target adapter SAID (tags) in host port
	/**
	 * FCPEntry objects in source-adapter order; source SAIDs are not checked for duplicates, and
	 * lookups use the first match.
	 */
	private Vector   tgtEntries;// list of source adapters and their target bitmaps

	/**
	 * Leaves clientID at -1, so the object stays invalid until fromStringArray fills it.
	 */
	public wbCsFCPConnect()
	{
		tgtSAIDs   = new int[0];
		tgtEntries = new Vector(0);
	}

	/**
	 * TgtBitmap is a flat int array holding bitmapWords consecutive words per source, in SrcSAIDs
	 * order. Null arrays count as empty, so a null TgtSAIDs fails the length check.
	 */
	public wbCsFCPConnect(int            ClientID,
						  String         TaskName,
						  int            FCPFlags,
						  long           SrcWWNN,
						  int[]          SrcSAIDs,
						  long           TgtWWNN,
						  int[]          TgtSAIDs,
						  int[]          TgtBitmap)
	throws IllegalArgumentException
	{
		int      bitmapWords     = 0;
		String[] strBitmaps;
		int[]    bitmapsOfInt;
		int      srcOffset       = 0;
		int      srcIndx;

		checkClientID (ClientID);					// - - - Validate client ID

		if (TaskName == null)
			TaskName = "";

		if (TgtSAIDs == null )
			TgtSAIDs = new int[0];
		if (SrcSAIDs == null)
			SrcSAIDs = new int[0];
		if (TgtBitmap == null)
			TgtBitmap = new int[0];

		checkTargetLength (TgtSAIDs.length);		// - - - Validate length of target adapters

		// One 32-bit word per 32 targets, rounded up: 16 targets need 1 word, 64 need 2, 256 need
		// 8.
		bitmapWords  = TgtSAIDs.length / 32;		// - - - Length of target bitmaps
		if (TgtSAIDs.length % 32 != 0 )
			bitmapWords++;
		
		// With 64 targets and 3 sources, TgtBitmap must hold 3 * 2 = 6 ints, or
		// IllegalArgumentException is thrown.
		checkSourceLength (SrcSAIDs.length,			// - - - Validate consistency of arguments
			               bitmapWords, 
						   TgtBitmap.length);
		
		strBitmaps  = new String[SrcSAIDs.length];
		bitmapsOfInt= new int   [bitmapWords];
			
		// Each pass copies the next bitmapWords ints, so in that example source 1 takes words 2
		// and 3. Those words become one string, which initData parses in FMT_RADIX.
		for (srcIndx = 0; srcIndx < SrcSAIDs.length; srcIndx++, srcOffset += bitmapWords )
		{
			System.arraycopy(TgtBitmap, srcOffset, bitmapsOfInt, 0, bitmapWords );
			strBitmaps[srcIndx] = rsVersion.toHexString(bitmapsOfInt);
		}

		// - - -  Initialize private data
		
		initData(ClientID, TaskName, FCPFlags, SrcWWNN, SrcSAIDs, 
					 TgtWWNN, TgtSAIDs, strBitmaps, FMT_RADIX);
	}

	/**
	 * The SAID array and the Vector get their own copies, but Vector.clone is shallow, so both
	 * objects share the same FCPEntry instances.
	 */
	public Object clone()
	{
		try {
			wbCsFCPConnect obj = (wbCsFCPConnect)super.clone();
			obj.tgtSAIDs   = this.tgtSAIDs.clone();
			obj.tgtEntries = (Vector)this.tgtEntries.clone();
			return obj;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	/*
 	 *  The comparison will order the objects as follows:
 	 *    1.  Invalid objects are greater than valid objects.
 	 *    2.  If clientIDs are not equal, then their difference is returned,
 	 *        with the greatest ID being the 'greatest' object
 	 *    3.  If task names are not equal, then their lexicographic order is returned.
 	 *    4.  If the source WWNNs are not equal, then the greatest source WWNN is 
 	 *        the 'greatest' object.
 	 *    5.  Otherwise the greatest target WWNN is the 'greatest' object.
 	 * 
 	 */
	public int compareTo( wbCsFCPConnect fcp ) {
		int result = 0;

		// When both objects are invalid, neither branch runs and 0 is returned.
		if ( this.isValid() || fcp.isValid() ) {
			if ( !this.isValid() ) {
				result = 1;
			} else if ( !fcp.isValid() ) {
				result = -1;
			} else if ( this.clientID != fcp.clientID ) {
				// The difference gives the sign for ordering; IDs 7 and 3 give 4.
				result = this.clientID - fcp.clientID;
			} else if ( (result = this.taskName.compareTo(fcp.taskName)) == 0 ) {
				if (this.srcWWNN != fcp.srcWWNN) {
					result = this.srcWWNN < fcp.srcWWNN ? -1 : 1;
				} else if (this.tgtWWNN != fcp.tgtWWNN) {
					result = this.tgtWWNN < fcp.tgtWWNN ? -1 : 1;
				}
			}
		}
		return result;
	}

	/**
	 * Expects the eight slots written by toStringArray. On any failure it prints to System.err and
	 * returns false instead of throwing.
	 */
	public boolean fromStringArray(String[] strArray)
	{
		int      arrIndex = 0;
		int      ndx;

		// Only an object still holding clientID -1 can be filled, so a valid object is never
		// overwritten.
		if (isValid())
		{
			System.err.println("wbCsFCPConnect:  not allowed to use fromStringArray() with a valid object");
			return false;
		}

		try {
			// arrIndex tracks the slot being parsed so that the NumberFormatException report can
			// name it.
			arrIndex = IDX_FORMAT;
			int dataFormat = Integer.parseInt(strArray[IDX_FORMAT], FMT_RADIX);
			if (dataFormat == SAVED_FORMAT) {

				arrIndex = IDX_CLIENT_ID;
				int ClientID = Integer.parseInt(strArray[IDX_CLIENT_ID]);
				checkClientID (ClientID);
				
				arrIndex = IDX_TASK_NAME;
				String TaskName = strArray[IDX_TASK_NAME];

				arrIndex = IDX_FLAGS;
				int FCPFlags = Integer.parseInt(strArray[IDX_FLAGS], FMT_RADIX);

				arrIndex = IDX_SRCWWNN;
				// The WWNNs go straight into the fields, so if a later step fails they keep the
				// new values while clientID stays -1.
				srcWWNN = Long.parseLong(strArray[IDX_SRCWWNN], FMT_RADIX);

				arrIndex = IDX_TGTWWNN;
				tgtWWNN = Long.parseLong(strArray[IDX_TGTWWNN], FMT_RADIX);
				
				/* Build target adapter list */
				arrIndex = IDX_TGTSAIDS;
				StringTokenizer tkn = new StringTokenizer(strArray[IDX_TGTSAIDS], DELIMITER);
				int[]  TgtSAIDs = new int[tkn.countTokens()];
				// Target tags are separated by semicolons, and their count must be 16, 64 or 256
				// before any tag is parsed.
				checkTargetLength (TgtSAIDs.length);
				ndx = 0;
				while (tkn.hasMoreTokens()) {
					String tgt = tkn.nextToken();
					TgtSAIDs[ndx++] = Integer.parseInt( tgt, FMT_RADIX);
				}

				/* Build source adapter list */
				arrIndex = IDX_TGTBITMAPS;
				// This slot alternates source SAID and bitmap: "a;5;b;3" gives sources 0xa and 0xb
				// with bitmaps "5" and "3".
				tkn   = new StringTokenizer(strArray[IDX_TGTBITMAPS], DELIMITER);
				int length = tkn.countTokens();
				// An odd token count rounds up, so "a;5;b" is sized for two sources. The second
				// nextToken call for the bitmap then throws NoSuchElementException, which the
				// first catch reports.
				int[] SrcSAIDs = new int[( length/2 ) + (length % 2)];
				String strBitmaps[] = new String[SrcSAIDs.length];
					
				ndx = 0;
				while (tkn.hasMoreTokens()) {
					SrcSAIDs[ndx] = Integer.parseInt( tkn.nextToken(), FMT_RADIX);
					strBitmaps [ndx++] = tkn.nextToken();
				}

				/* - - - Construct Entry   */
				initData(ClientID, TaskName, FCPFlags, srcWWNN, SrcSAIDs, 
						 tgtWWNN, TgtSAIDs, strBitmaps, FMT_RADIX);

				return true;

			} else {
				System.err.println("wbCsFCPConnect:  Unknown format "
						+ "0x" + Integer.toHexString(dataFormat));
			}
			
		} catch (java.util.NoSuchElementException e) {
			System.err.println("wbCsFCPConnect"        + ": "
			+ "invalid count"      + " of " + "srcSAIDs or strBitmaps");
			e.printStackTrace();

		} catch (ArrayIndexOutOfBoundsException e) {
			System.err.println("wbCsFCPConnect"        + ": "
			+ "Specified array length too short ("
			+ strArray.length
			+ "), should be at least "  + SAVED_COUNT);
			e.printStackTrace();

		} catch (NumberFormatException e) {
			System.err.println("wbCsFCPConnect"        + ": "
			+ "Specified parameter"
			+ " at array index " + arrIndex + " could not"
			+ " be converted appropriately");
			e.printStackTrace();

		} catch (NullPointerException e) {
			// A null array, or a null slot handed to StringTokenizer or initData, ends up here.
			System.err.println("wbCsFCPConnect"        + ": "
			+ "Specified string array"
			+ " is null");
			e.printStackTrace();

		} catch (IllegalArgumentException e) {
			// Rejections from checkClientID and checkTargetLength are reported through this
			// branch.
			System.err.println("wbCsFCPConnect"     + ": "
			+ e.toString());
			e.printStackTrace();

		} catch (Exception e) {
			System.err.println("wbCsFCPConnect"     + ": "
			+ "Unexpected exception: "
			+ e.toString());
			e.printStackTrace();
		
		}
		return false;
	}
	// - - - - Accessors - - - - 

	public int getClientID()
	{
		return clientID;
	}

	public String getTaskName()
	{
		return taskName;
	}

	public int getFlags()
	{
		return flags;
	}

	public int[] getSourceSAIDs()
	{
		// Rebuilt from the entries on every call, so the caller gets a fresh array in source
		// order.
		int[] _SourceSAIDs = new int[tgtEntries.size()];
		for (int indx = 0; indx < tgtEntries.size(); indx++)
			_SourceSAIDs[indx] = ((FCPEntry)tgtEntries.elementAt(indx)).getSourceSAID();

		return _SourceSAIDs;
	}

	public long getSourceWWNN()
	{
		return srcWWNN;
	}

	public int[] getTargetSAIDs(int SourceSAID)
	{
		FCPEntry fcpEntry = null;
		int[]    _Tgt;
		Object   obj      = null;

		// Decodes the first entry whose source matches. Each set bit position indexes tgtSAIDs, so
		// tags {0x10,0x11,0x12,...} with bitmap 0x5 give {0x10,0x12}. An unknown source gives an
		// empty array.
		if ((fcpEntry = findSourceSAID(SourceSAID)) != null )
		{
			Enumeration enum_BitMap = fcpEntry.getTargetSAIDs();
			_Tgt        = new int[fcpEntry.size()];

			for (int indx = 0; indx < _Tgt.length; indx++) {
				try {
					obj = enum_BitMap.nextElement();
					_Tgt[indx] = tgtSAIDs[((Integer)obj).intValue()];
				} catch (NoSuchElementException e) {
					System.err.println("wbCsFCPConnect"     + ": "
					+ "Enumeration count incompatable with size");
					e.printStackTrace();
					return new int[0];
				} catch (ArrayIndexOutOfBoundsException e) {
					// A bit at or beyond the tag count, such as bit 20 with 16 tags, discards the
					// partial result and returns an empty array.
					System.err.println("wbCsFCPConnect"     + ": "
					+ "Enumerated index beyond target SAID array");
					e.printStackTrace();
					return new int[0];
				}
			}
		} else {
			_Tgt = new int[0];
		}
		return _Tgt;
	}

	public long getTargetWWNN()
	{
		return tgtWWNN;
	}

	/**
	 * Every object filled through initData passes, since both paths into it run checkClientID
	 * first, and that rejects -1.
	 */
	public boolean isValid()
	{
		if (clientID == -1)
			return false;
		else
			return true;
	}

	/**
	 * Readable dump for logs, not the form fromStringArray reads; an invalid object prints
	 * "undefined;".
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer(256);

		if (isValid())
		{
			buffer.append(" clientID: ");
			buffer.append( clientID);
			
			buffer.append("; taskName: ");
			buffer.append( taskName);
			
			buffer.append("; flags: ");
		    // Long.toHexString widens the int, so a negative value prints as 16 hex digits.
		    buffer.append("0x" + Long.toHexString(flags));
		    
			buffer.append("; srcWWNN: ");
		    buffer.append("0x" + Long.toHexString(srcWWNN));
		    
			buffer.append("; tgtWWNN: ");
		    buffer.append("0x" + Long.toHexString(tgtWWNN));
		    
		    if (tgtSAIDs.length > 0)
		    { 
			    buffer.append("; tgtSAIDs: ");
			    for (int i = 0; i < tgtSAIDs.length; i++)
			    {
					buffer.append(" ");
					buffer.append("0x" + Long.toHexString(tgtSAIDs[i]));
				}
			}
			for (int indx = 0; indx < tgtEntries.size(); indx++)
			{
				FCPEntry fep = ((FCPEntry)tgtEntries.elementAt(indx));
				buffer.append("; srcSAID: ");
				buffer.append(Long.toHexString(fep.getSourceSAID()));
				buffer.append(", Bitmap: ");
				buffer.append("0x" + fep.getTargetSAIDs(FMT_RADIX));
			}
		} else {
			buffer.append("undefined");
		}
		buffer.append(DELIMITER);
		return buffer.toString();
	}

	/**
	 * Writes the eight slots that fromStringArray reads: format, flags, WWNNs, tags and bitmaps in
	 * FMT_RADIX, the client ID in decimal, and the task name as is. Any exception yields an empty
	 * array.
	 */
	public String[] toStringArray()
	{
		String[] strArray = new String[SAVED_COUNT];

		StringBuffer strTargets = new StringBuffer(100);
		StringBuffer strBitMaps = new StringBuffer(100);

		try {
			strArray[IDX_FORMAT] = Integer.toString(SAVED_FORMAT, FMT_RADIX);
			strArray[IDX_CLIENT_ID] = Integer.toString(clientID);
			strArray[IDX_TASK_NAME] = taskName;
			strArray[IDX_FLAGS] = Integer.toString(flags, FMT_RADIX);
			strArray[IDX_SRCWWNN] = Long.toString(srcWWNN, FMT_RADIX);
			strArray[IDX_TGTWWNN] = Long.toString(tgtWWNN, FMT_RADIX);

			for (int indx = 0; indx < tgtSAIDs.length; indx++) {
				if (indx != 0)
					strTargets.append(DELIMITER);
				strTargets.append(Integer.toString(tgtSAIDs[indx], FMT_RADIX));
			}
			strArray[IDX_TGTSAIDS] = strTargets.toString();

			Enumeration enumEntries = tgtEntries.elements();
			FCPEntry fcpEntry;
			int ndx;
			// Each entry adds its source SAID and its bitmap as two tokens, with the separator
			// also between entries, which gives the alternating list parsed from slot 7.
			for (ndx = 0; enumEntries.hasMoreElements(); ndx++) {
				fcpEntry = (FCPEntry)enumEntries.nextElement();
				if (ndx != 0)
					strBitMaps.append(DELIMITER);
				strBitMaps.append(fcpEntry.getSourceSAID(FMT_RADIX));
				strBitMaps.append(DELIMITER);
				strBitMaps.append(fcpEntry.getTargetSAIDs(FMT_RADIX));
			}

			strArray[IDX_TGTBITMAPS] = strBitMaps.toString();

		} catch ( Exception e) {
			System.err.println("wbCsFCPConnect" + ": " + "Failed to convert object to String array");
			e.printStackTrace();
			strArray = new String[0];
		}

		return strArray;
	}

// private methods follow

	private void checkClientID(int ClientID)
	throws IllegalArgumentException
	{
		if (ClientID == -1) {
			throw new IllegalArgumentException("ClientID not in valid Range");
		}
	}

	private void checkTargetLength(int devices)
	throws IllegalArgumentException
	{
		// Only 16, 64 or 256 target tags are accepted.
		if      (devices != 16
			  && devices != 64
			  && devices != 256) {
			throw new IllegalArgumentException("target adapter tag array incorrect length: "
			+ devices);
		}
	}

	/**
	 * heads is the source count and length is the words per source; their product must equal the
	 * flat bitmap length.
	 */
	private void checkSourceLength(int heads, int length, int bitmaps)
	throws IllegalArgumentException
	{
		StringBuffer buffer = new StringBuffer(100);
		
		if (heads * length != bitmaps)
		{
		    buffer.append("target adapter bitmaps inconsistant: ");
		    buffer.append( bitmaps);
		    buffer.append(", should be: ");
		    buffer.append( heads * length);

			throw new IllegalArgumentException(buffer.toString());
		}
	}

	/**
	 * Linear scan returning the first entry with that source SAID, or null if there is none.
	 */
	private FCPEntry findSourceSAID(int sourceSAID)
	{
		FCPEntry entry;
		for (int i = 0; i < tgtEntries.size(); i++) {
			entry = (FCPEntry)tgtEntries.elementAt(i);
			if (entry.getSourceSAID() == sourceSAID)
				return entry;
		}
		return null;
	}

	/**
	 * Replaces all state: the task name is copied and TgtSAIDs cloned. TgtPortBitmap needs at
	 * least one string per source, or the loop throws.
	 */
	private void initData(int      ClientID,
						  String   TaskName,
						  int      FCPFlags,
						  long     SrcWWNN,
						  int[]    SrcSAIDs,
						  long     TgtWWNN,
						  int      TgtSAIDs[],
						  String   TgtPortBitmap[],
						  int      radix)
	{
		clientID     = ClientID;
		taskName     = new String(TaskName);

		flags        = FCPFlags;

		srcWWNN      = SrcWWNN;
		tgtWWNN      = TgtWWNN;

		this.tgtSAIDs= TgtSAIDs.clone();

		tgtEntries   = new Vector(SrcSAIDs.length);

		// - - - Create the bitmap entries for each source adapter on this initiator
			 
		for (int srcIndx = 0; srcIndx < SrcSAIDs.length; srcIndx++ )
		{
			FCPEntry entry = new FCPEntry( SrcSAIDs[srcIndx], TgtPortBitmap[srcIndx], radix );
			tgtEntries.addElement(entry);
		}
	}
}
