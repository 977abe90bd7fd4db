/*
 * Holds the remote-copy (PPRC) state of a peer volume as four flag bytes, plus an out-of-sync
 * track count and a creation time, on top of the base peer fields. The flags arrive as a packed
 * int word (from the callers or from convertLegacyStateToFlags), as a byte array (from clone and
 * fromStringArray), or as zeros from the default constructor. The query methods decode the state
 * value in byte 0 and the bit masks in bytes 1 and 3, and most of them answer true only when
 * isPartOfPPRCpair holds. toStringArray and fromStringArray round-trip the object as an
 * eight-entry header followed by the base class's own string array.
 */
package renroZo;

import java.io.Serializable;
import java.util.ResourceBundle;

//*******************************************************************
// This class stores the PPRC peer information for a source or target volume.
//
public class wbCsPPRCVolumePeerInfo extends wbCsVolumePeerInfo implements Serializable
   {
   /**
    * Fixed serialization identity, so streams written with this value can be read back while it
    * stays unchanged.
    */
   static final long serialVersionUID = 3590163020597437790L;
   /**
    * Positions of the header entries written by toStringArray and read by fromStringArray;
    * SAVED_COUNT is the header size, so base entries start at index 8, and SAVED_FORMAT is the tag
    * that fromStringArray checks.
    */
   private static final int  //Now we use index to make the code lookmore readable,     
    IDX_FORMAT = 0, 
    IDX_TRACKS = 1,
    IDX_CREATE = 2, 
    IDX_BYTE0 = 3, 
    IDX_BYTE1 = 4, 
    IDX_BYTE2 = 5, 
    IDX_BYTE3 = 6, 
    IDX_LENGTH = 7, 
    SAVED_COUNT = 8,
    SAVED_FORMAT_0 = 0x100,

    SAVED_FORMAT = SAVED_FORMAT_0;

   /**
    * Indices into pprcBytes; BYTE0 is also used as the index of the single word read from an int[]
    * flag argument.
    */
   private static final int
    BYTE0 = 0,
    BYTE1 = 1,
    BYTE2 = 2,
    BYTE3 = 3,
    MAX_BYTES = 4;

   // Flags values
   private static final byte
    NOT_A_PPRC_PAIR = (byte)0,
    COPY_PENDING    = (byte)1,
    FULL_DUPLEX     = (byte)2,
    LOWER_BOUND_SUSP = (byte)0x03,
    UPPER_BOUND_SUSP = (byte)0x0A;

   /**
    * As a signed byte this is -1, below the 0x03..0x0A suspend range, so isSuspended and
    * getSuspendRCkey test for it on its own.
    */
   public static final byte 
    PPRC_SUSPENDED_NO_RC = (byte)0xFF;

   /**
    * A byte 0 equal to this value makes isVolConfigured false, which also turns off every query
    * gated on isPartOfPPRCpair.
    */
   private static final byte
    VOL_NOT_CONFIG  = (byte)0x0B;

   // Bit masks to access flags
   private static final byte
    SOURCE_TARGET_MASK   = (byte)0x80,
    CKD_FB_VOL_MASK      = (byte)0x01,
    PPRC_VOL_STATE_MASK  = (byte)0x38, 
    EXTENDED_DIST_PPRC   = (byte)0x08,
    SYNC_PPRC            = (byte)0x00, // '0' = Sync, '!0' = Extended
    READ_FROM_SEC_MASK   = (byte)0x04;

   /**
    * Equals 0x00040000: the read-from-secondary mask moved to bits 16 to 23 of an int.
    */
   public static final int
    READ_FROM_SECONDARY = (int)(READ_FROM_SEC_MASK) << 16;

   /**
    * Size of the array in getPeerOptionStrings: at most one entry comes from each of its three
    * groups (state, distance, read from secondary).
    */
   private static final int NUM_PPRC_FLAG_OPTS  = 3;

    /**
     * Byte 0 holds the pair state or suspend reason, byte 1 the role and volume-type bits, byte 3
     * the distance and read-from-secondary bits; byte 2 is only stored, compared and serialized.
     */
    private byte[] pprcBytes = new byte[MAX_BYTES];
    private long           creationTime;
    private long           outOfSyncTracks;

   /**
    * Prefix for the error lines that fromStringArray prints.
    */
   private static final String className = "wbCsPPRCVolumePeerInfo: "; 
   /**
    * Supplies the display text for the keys that getSuspendRCkey returns.
    */
   private static ResourceBundle textResource = wbCsUtil.getPprcResourceBundle(wbCsUtil.currentLocale);
    
   public wbCsPPRCVolumePeerInfo() 
      {
      super();
      // All-zero flags give byte 0 equal to 0, so a default object reads as simplex (not in a
      // pair); tracks and time are set to -1.
      updatePeer(-1L, new byte[pprcBytes.length], -1L);
      }

   public wbCsPPRCVolumePeerInfo(String peerESSserialNumber, 
                              int peerLSSnumber, 
                              int peerSSIDdummy, 
                              int peerVolumeNumber, 
                              long peerOutOfSyncTracks,
                              int[] peerFlag1,
                              long peerCreationTime) 
   {    
      super(peerESSserialNumber, peerLSSnumber, peerSSIDdummy, peerVolumeNumber);
      updatePeer(peerOutOfSyncTracks,
         peerFlag1,
         peerCreationTime);
   }

   /**
    * As rsLogicalControlUnitImpl builds a peer: the destination's volume number, SSID and logical
    * address, the primary LSS, the flags and the creation time; the out-of-sync track count is
    * not known yet. The destination's WWNN, volser and label are not kept.
    */
   public wbCsPPRCVolumePeerInfo(String peerESSserialNumber, int peerVolumeNumber, int peerSSID,
                              int peerLSSnumber, int primaryLSSID, int[] peerFlag1,
                              long peerCreationTime, long peerWWNN, String peerVolser,
                              String peerVolumeLabel)
   {
      // Reorders the arguments into the chained constructor's LSS, SSID, volume order and passes
      // -1 for the track count.
      this(peerESSserialNumber, peerLSSnumber, peerSSID, peerVolumeNumber, -1L, peerFlag1,
         peerCreationTime);
   }

   private wbCsPPRCVolumePeerInfo(String peerESSserialNumber, 
                              int peerLSSnumber, 
                              int peerSSIDdummy, 
                              int peerVolumeNumber, 
                              long peerOutOfSyncTracks,
                              byte[] peerFlag1,
                              long peerCreationTime) 
   {    
      // Used by clone; updateFlags(byte[]) copies each byte into this object's own array, so a
      // clone does not share flag storage with its source.
      super(peerESSserialNumber, peerLSSnumber, peerSSIDdummy, peerVolumeNumber);
      updatePeer(peerOutOfSyncTracks, peerFlag1, peerCreationTime);
   }

   private boolean updatePeer(long peerOutOfSyncTracks, int[] peerFlag1, long peerCreationTime) 
      {
      // Both overloads always return true; fromStringArray passes that result back as its own.
      outOfSyncTracks = peerOutOfSyncTracks;
      creationTime = peerCreationTime;
      updateFlags(peerFlag1);
      return true;
      }

    private boolean updatePeer(long peerOutOfSyncTracks, byte[] peerFlag1, long peerCreationTime)
    {
        outOfSyncTracks = peerOutOfSyncTracks;
        creationTime = peerCreationTime;
        updateFlags(peerFlag1);
        return true;
    }

   // Splits the first flag word into its four bytes, most significant first
   private void updateFlags(int[] peerFlag1) 
      {
      // Only peerFlag1[0] is read. Example: 0x02800008 gives bytes 0x02, 0x80, 0x00, 0x08, which
      // reads as full duplex, source, extended distance. After masking, the shift kind makes no
      // difference, because the cast keeps only the low eight bits.
      pprcBytes[BYTE0] = (byte) ( ( ( peerFlag1[BYTE0] & 0xFF000000 ) >>> 24 ) );
      pprcBytes[BYTE1] = (byte) ( ( ( peerFlag1[BYTE0] & 0x00FF0000 ) >> 16 ) );
      pprcBytes[BYTE2] = (byte) ( ( ( peerFlag1[BYTE0] & 0x0000FF00 ) >> 8 ) );
      pprcBytes[BYTE3] = (byte) ( ( peerFlag1[BYTE0] & 0x000000FF ) );
      }

   private void updateFlags(byte[] peerFlag1) 
       {
      // The array must hold at least four entries; extra entries are ignored.
      pprcBytes[BYTE0] = peerFlag1[BYTE0];
      pprcBytes[BYTE1] = peerFlag1[BYTE1];
      pprcBytes[BYTE2] = peerFlag1[BYTE2];
      pprcBytes[BYTE3] = peerFlag1[BYTE3];
      }

    // getter, setter, query methods

    public long getCreationTime() 
      {
      return creationTime;
      }

   public boolean setCreationTime(long peerCreationTime) 
      {
      creationTime = peerCreationTime;
      return true;
      }

   public long getOutOfSyncTracks() 
      {
      // Simplex or unconfigured volumes report 0, even when the stored count is -1 from the
      // constructors.
      if (isPartOfPPRCpair()) 
      {
         return outOfSyncTracks;
      } 
   else 
      {
         return 0L;
      }
      }

   
   public boolean isFlagsEqual(wbCsVolumePeerInfo peer)
      {
      boolean isEqual;
      try { 
	// A peer of another wbCsVolumePeerInfo subclass fails the cast, and the method returns false
	// rather than throwing.
	wbCsPPRCVolumePeerInfo comparePeer = (wbCsPPRCVolumePeerInfo) peer;

	isEqual = ( (pprcBytes[BYTE0] == comparePeer.pprcBytes[BYTE0]) &&
		    (pprcBytes[BYTE1] == comparePeer.pprcBytes[BYTE1]) &&
		    (pprcBytes[BYTE2] == comparePeer.pprcBytes[BYTE2]) &&
		    (pprcBytes[BYTE3] == comparePeer.pprcBytes[BYTE3]) );
      } 
      catch (ClassCastException cce) 
	  {
          isEqual = false;
	  }
      return isEqual;
    }

   // state query methods
    public boolean isSource() 
      {
       // The role bit is 0x80 in byte 1; a volume outside a pair is neither source nor target.
       if( (isBitSet( SOURCE_TARGET_MASK, BYTE1)) && isPartOfPPRCpair() )
		{
		return true; 
        }
		return false;
	  }

       public boolean isTarget() 
      {
      // The bit being clear means target only while the volume is in a pair, so isSource and
      // isTarget are never both true.
      if ( !(isBitSet( SOURCE_TARGET_MASK, BYTE1)) && isPartOfPPRCpair() )
		{
		return true; 
        }
		return false;
      }


    public boolean isSimplex() 
      {
      if (pprcBytes[BYTE0] != NOT_A_PPRC_PAIR )
		{
		return false; 
        }
		return true;    
      }

    public boolean isFullDuplex() 
      {
      if (pprcBytes[BYTE0] != FULL_DUPLEX)
		{
		return false;
        }
		return true;
	   }


    public boolean isCopyPending() 
      {
      if (pprcBytes[BYTE0] !=  COPY_PENDING )
		{
		return false;
        }
		return true;
      }


   public boolean isSuspended()
      {
		   // Example: byte 0 of 0x05 lies inside 3..10, so the result is true; 0x0B is above 10
		   // and is not -1, so false; 0xFF is -1 as a signed byte, so it needs the explicit
		   // equality test.
		   if( ( LOWER_BOUND_SUSP > pprcBytes[BYTE0] || pprcBytes[BYTE0] > UPPER_BOUND_SUSP ) && !(pprcBytes[BYTE0] == PPRC_SUSPENDED_NO_RC) )
		{
		     return false;
		}
		return true;
	  }

    public boolean isVolConfigured() 
      {
      if (pprcBytes[BYTE0] ==  VOL_NOT_CONFIG )
		{
		     return false; 
        }
		return true;     
      }

  public boolean isCKDvol() 
      {
        // Bit 0x01 of byte 1 separates CKD (clear) from fixed block (set); both answers are false
        // outside a pair.
        if ( (!(isBitSet(CKD_FB_VOL_MASK, BYTE1)) ) && isPartOfPPRCpair() )
		{
		     return true; 
        }
		return false; 
      }


  public boolean isFixedBlockVol() 
      {
      if( (isBitSet(CKD_FB_VOL_MASK, BYTE1) ) && isPartOfPPRCpair() )
		{
		     return true; 
        }
		return false; 
     }


   public boolean isExtendedDist() 
      {
	  // The mask covers three bits (0x38), and only the pattern 0x08 counts as extended; a pattern
	  // such as 0x10 makes both this and isSynchronous false.
	  if ( ((pprcBytes[BYTE3] & PPRC_VOL_STATE_MASK) == EXTENDED_DIST_PPRC) && isPartOfPPRCpair() )
		{
		return true; 
        }
		return false; 
      }

   public boolean isSynchronous() 
      {
      // Synchronous means all three state bits are clear, so it cannot hold together with
      // isExtendedDist.
      if ( ( (pprcBytes[BYTE3] & PPRC_VOL_STATE_MASK) == SYNC_PPRC) && isPartOfPPRCpair() )
		{
		return true; 
        }
			return false; 
      }

    public boolean isReadFromSec() 
      {
      if ( isBitSet(READ_FROM_SEC_MASK, BYTE3) && isPartOfPPRCpair() )
		{
		return true; 
        }
		return false; 	  
      }

    // Checks if volume is configured and not Simplex.
    private boolean isPartOfPPRCpair() 
      {
      // Byte 0 must be neither 0 (simplex) nor 0x0B (not configured); every other value, including
      // the suspend codes, counts as a pair.
      if (!isSimplex() && isVolConfigured()) 
      {
      return true;
      } 
      else 
      {
         return false;
      }
      }

    private boolean isBitSet(byte mask, int pprcIndex) 
      {
      // Any overlap with the mask counts; a mask of several bits is true if even one of them is
      // set.
      if ((pprcBytes[pprcIndex] & mask) == 0) 
      {
         return false;
      } 
      else 
      {
         return true;
      }
      }

   public String getSuspendRCkey() 
    {
    // The byte is promoted to int, and (int) of (byte)0xFF is -1, so it matches a stored 0xFF; the
    // cases cover exactly the values for which isSuspended is true.
    switch(pprcBytes[BYTE0]) { // no break needed
			case (int)PPRC_SUSPENDED_NO_RC: return("PPRC_SUSPENDED_NO_RC");
        		case 0x03: return("SUSPEND_RC_0x03");
        		case 0x04: return("SUSPEND_RC_0x04");
        		case 0x05: return("SUSPEND_RC_0x05");
        		case 0x06: return("SUSPEND_RC_0x06");
        		case 0x07: return("SUSPEND_RC_0x07");
        		case 0x08: return("SUSPEND_RC_0x08");
        		case 0x09: return("SUSPEND_RC_0x09");
        		case 0x0A: return("SUSPEND_RC_0x0A");
                default:   return("");
         }
    }

   public int getSuspendReasonCode() 
     {
	 // Sign-extended, so a stored 0xFF comes back as -1 and not 255.
	 return pprcBytes[BYTE0];
     }

   public String[] toStringArray() 
      {
      String base[];
      base = super.toStringArray();

      int baseLength = base.length;
      // Header of SAVED_COUNT entries first, then the base entries unchanged; for example, a base
      // of 5 strings gives 13.
      int nAlloc = SAVED_COUNT + baseLength;

      String array[] = new String[nAlloc];

      int currentParam = 0;

      array[currentParam++] = Integer.toString( SAVED_FORMAT);
      array[currentParam++] = Long.toString(outOfSyncTracks);
      array[currentParam++] = Long.toString(creationTime);
 
      array[currentParam++] = Byte.toString( pprcBytes[BYTE0]);
      array[currentParam++] = Byte.toString( pprcBytes[BYTE1]);
      array[currentParam++] = Byte.toString( pprcBytes[BYTE2]);
      array[currentParam++] = Byte.toString( pprcBytes[BYTE3]);

      // The base length is recorded so fromStringArray knows how many trailing entries to hand
      // back to the base class.
      array[currentParam++] = Integer.toString( baseLength);
      wbCsUtil.copySubArray(array, currentParam, baseLength, base, 0, baseLength, "");
      return array;
      }

   public boolean fromStringArray(String strArray[]) 
      {
      int currentParam = 0, baseLength =0;
      try 
	  {
         currentParam = IDX_FORMAT;
         int peerFormat = Integer.parseInt(strArray[currentParam]);
         // A format other than SAVED_FORMAT is refused before any field is parsed, so nothing
         // changes.
         if (peerFormat != SAVED_FORMAT) 
	     {
	     System.err.println(className + "Unknown format 0x" + Integer.toHexString(peerFormat));
	     return false;
	     }

	 byte[] peerFlag1 = new byte[MAX_BYTES];

         currentParam = IDX_TRACKS;
         long peerOutOfSyncTracks = Long.parseLong(strArray[currentParam]);
         currentParam = IDX_CREATE;
         long peerCreationTime = Long.parseLong(strArray[currentParam]);

			   currentParam = IDX_BYTE0;
         // Byte.parseByte takes -128..127, which matches what Byte.toString wrote for each flag
         // byte.
         peerFlag1[BYTE0] = Byte.parseByte(strArray[currentParam]);
         currentParam = IDX_BYTE1;
         peerFlag1[BYTE1] = Byte.parseByte(strArray[currentParam]);
         currentParam = IDX_BYTE2;
         peerFlag1[BYTE2]= Byte.parseByte(strArray[currentParam]);
         currentParam = IDX_BYTE3;
         peerFlag1[BYTE3] = Byte.parseByte(strArray[currentParam]);
         currentParam = IDX_LENGTH;
         baseLength = Integer.parseInt(strArray[currentParam]);

         String base[] = new String[baseLength];
         wbCsUtil.copySubArray(base, 0, baseLength, strArray, SAVED_COUNT, baseLength, "");
         // The base fields are restored first; this object's own fields change only if that
         // succeeds, and otherwise control falls through to return false.
         if (super.fromStringArray(base)) 
	     {
             boolean retval = updatePeer(peerOutOfSyncTracks, 
                            peerFlag1, 
                            peerCreationTime);
            return retval;
	     }

    } 
	catch (ArrayIndexOutOfBoundsException oob) 
	{
	    // If the array ran out before IDX_LENGTH was read, baseLength is still 0, and the reported
	    // minimum is just the header size.
	    System.err.println(className + "Specified array length too short (" +
		                strArray.length + "), should be at least " + (SAVED_COUNT + baseLength));
	    oob.printStackTrace();
	} catch (NumberFormatException nfe) {
	    // currentParam names the entry being parsed when the exception was thrown.
	    System.err.println(className + "Specified parameter at array index " + currentParam + " could not be converted appropriately");
	    nfe.printStackTrace();
	} catch (NullPointerException npe) {
            System.err.println(className + "Specified string array is null");
	    npe.printStackTrace();
	} catch (Exception e) {
	    System.err.println(className + "Unexpected exception: " + e.toString());
	    e.printStackTrace();
	}
	return false;
    } 

    public Object clone() 
	{
	// Same serial, LSS, SSID and volume as this object, with the current flags, track count and
	// time.
	return new wbCsPPRCVolumePeerInfo(getESSSerialNumber(), getLSSNumber(),
                                   getSSID(), getVolumeNumber(), 
                                   outOfSyncTracks,
                                   pprcBytes,
                                   creationTime);
	}
   
    public String toString ()
      {
    	String pprcPeerString = super.toString();

	pprcPeerString += "Time since creation = " + creationTime + "ms\n";
	pprcPeerString += "Number of outOfSyncTracks = " + outOfSyncTracks + "\n";

	// Unconfigured is checked before simplex, so a 0x0B volume gets the not-configured message;
	// once both are excluded the volume is in a pair, so the final branch means target.
	if (!isVolConfigured() ) {
      pprcPeerString += "Volume is not configured or not installed\n";
  } else if ( isSimplex() ) {
      pprcPeerString += "Volume is not part of a PPRC pair\n";
  } else if ( isSource() ) {
      pprcPeerString += "Volume is Source\n";
      pprcPeerString += getPPRCflagOptions();  
  } else {
      pprcPeerString += "Volume is Target\n";
      pprcPeerString += getPPRCflagOptions();  
    }
	
	return pprcPeerString;
   }

   private String getPPRCflagOptions() 
   {
    String optionString = "";

	  if ( isFullDuplex() ) {
		optionString += "In Full Duplex mode\n";
   	 } else if ( isCopyPending() ) {
		optionString += "In Copy Pending mode\n";
	 } else if ( isSuspended() ) {
		// The key is never empty here, because isSuspended is true only for the values that
		// getSuspendRCkey maps to named keys.
		optionString += textResource.getString(getSuspendRCkey()) + "\n";
	 }
      // At most one distance line is added, since the two checks need different values in the same
      // bits.
      if( isSynchronous() ) 
	 {
	      optionString += "Part of a Synchronous PPRC pair\n";
	 } 
	     else if( isExtendedDist() ) 
	 {
	     optionString += "Part of an PPRC Extended Distance pair\n";
	 }

	 if( isReadFromSec() ) 
	 {
	     optionString += "Read from secondary is allowed\n";
	 }
        return optionString;
    }

    public String[] getPeerOptionStrings()
     {
	String optionStrings[] = new String[NUM_PPRC_FLAG_OPTS];
	int active = 0;

	if ( isFullDuplex() ) {
	    optionStrings[active++] = "VOL_PPRC_FULL_DUPLEX";
	} else if ( isCopyPending() && !isExtendedDist() ) {
	    optionStrings[active++] = "VOL_PPRC_COPY_PENDING";
	} else if ( isSuspended() ) {
	    optionStrings[active++] = "VOL_PPRC_SUSPENDED";
	}
	
	if ( isSynchronous() ) {
	    optionStrings[active++] = "VOL_PPRC_SYNC_PAIR";
	} else if ( isExtendedDist() ) {
	    optionStrings[active++] = "VOL_PPRC_EXTEND_DIST";
	}

	if ( isReadFromSec() ) {
	   optionStrings[active++] = "VOL_PPRC_READ_FROM_SEC";
	}

	// Example: full duplex plus synchronous gives active = 2, so a two-entry array is returned;
	// with all three present the full array is returned as is, and with none an empty array.
	if ( active > 0 ) 
	 {
	    if ( active < NUM_PPRC_FLAG_OPTS ) 
	    {
		String trimmedStrings[] = new String[active];

		wbCsUtil.copySubArray(trimmedStrings, 0, active,
			       optionStrings, 
				   0, active, "");
		optionStrings = trimmedStrings;
	    }
	} 
	else 
	{
	    optionStrings = new String[0];
	}
	return optionStrings;
      } 

    /**
     * Builds the packed flag word of the peer of a volume in the legacy state, in the layout
     * updateFlags(int[]) expects: state in the top byte, the peer's source bit 0x00800000, and
     * distance and read-from-secondary bits in the low byte.
     */
    public static final int[] convertLegacyStateToFlags(int emc_t1t2_status, int emc_t1t2_substatus, int emc_pprc_flag1) {
      // The FLC flags derived from emc_pprc_flag1 are passed to the state object together with the
      // raw legacy values.
      int[] flc_vol_flags = wbCsTierOneVolumeStates.convertLegacyStateToFLCVolFlags(emc_pprc_flag1);
      int flags[] = new int[1];
	    flags[0] = 0;

      wbCsTierOneVolumeStates volState = 
	new wbCsTierOneVolumeStates(emc_t1t2_status, emc_t1t2_substatus,
				emc_pprc_flag1, flc_vol_flags,
				0);

      // Top byte 0x01 or 0x02 decodes through updateFlags as COPY_PENDING or FULL_DUPLEX; 0xFF
      // becomes PPRC_SUSPENDED_NO_RC, because no suspend reason is carried over.
      if ( volState.isPPRCCopyPending() ) {
	        flags[0] |= 0x01000000;	
      } else if ( volState.isPPRCFullDuplex() ) {
	        flags[0] |= 0x02000000;
      } else if ( volState.isPPRCSuspended() ) {
	        flags[0] |= 0xFF000000;
      }

      if ( volState.isPPRCTarget() ) {
	        // The flags describe the peer, whose role is the opposite of this volume's: a target
	        // has a source peer, so it sets the SOURCE_TARGET_MASK bit that isSource reads.
	        flags[0] |= 0x00800000;
      }

      // Bit 0x00010000 of the legacy flag is copied to 0x04 in the low byte, where isReadFromSec
      // looks for it.
      if ( ( emc_pprc_flag1 & 0x00010000 ) != 0 ) {
	        flags[0] |= 0x00000004;
      }

      // 0x08 in the low byte is the pattern isExtendedDist matches; leaving those bits clear makes
      // isSynchronous true.
      if ( volState.isPPRCExtendedDistance() ) {
	        flags[0] |= 0x00000008;
      }

      // Example: a full-duplex target that is not extended gives 0x02800000, which decodes as full
      // duplex, peer is source, synchronous.
      return flags;
    }
		
}
