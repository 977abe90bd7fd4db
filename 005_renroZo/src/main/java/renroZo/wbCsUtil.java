package renroZo;

import java.io.File;
import java.io.FileWriter;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A collection of static utility methods used throughout the renroZo package.
 * It includes methods for copying data, text resource bundle access, log file
 * management, and resource text acquisition.
 */
public class wbCsUtil {

	/** An array containing invocation objects for the locales supported by renroZo. */
	public static final Locale[] LOCALE_SUPPORTED= { Locale.US, Locale.UK };
	/** US is the default locale. */
	public static final Locale DEFAULT_LOCALE= Locale.US;
	/** The base name of the resource bundle class for PPRC-related text. */
	public static final String PPRC_RESOURCE_NAME= "renroZo.rsPprcResource";

	// this value determines what language feedback will be generated in.
	/** The current locale used for retrieving resource text. */
	public static Locale currentLocale= LOCALE_SUPPORTED[0];

	// a resource bundle containing text used to render interactive client
	// feedback
	private static ResourceBundle pprcTextResource= null;

	// keys for retrieving the text resource associated with the various task types
	private static final String[] TASK_TYPE_STRING_KEY= {
		"TASK_MULTIPLY_DEFINED",
		"TASK_UNDEFINED",
		"TASK_ESTABLISH_PATHS_AND_PAIRS",
		"TASK_ESTABLISH_PAIRS",
		"TASK_REMOVE_PAIRS",
		"TASK_SUSPEND_PAIR",
		"TASK_TERMINATE_PAIR",
		"TASK_INSTANT_IMAGE_ESTABLISH",
		"TASK_ESTABLISH_PATHS",
		"TASK_REMOVE_PATHS",
		"TASK_INSTANT_IMAGE_WITHDRAW",
		"TASK_FREEZE_PPRC_CONSISTENCY_GROUP",
		"TASK_CONSISTENCY_CREATED",
		"TASK_PPRC_EXTENDED_DISTANCE",
		"TASK_FCP_CONNECT"
	};

	/**
	 * Copies elements of one specified array into another.
	 * The source subarray is copied to the start of the destination subarray.  
	 * Any extra elements in the destination subarray are set to a specified ("fill") value.  
	 * Extra elements in the source subarray are ignored.
	 * @param dest The destination array into which to copy the source subarray.
	 * @param destSubOffset The index of the destination array's subarray at which the copying should begin.
	 * @param destSubLength The length of the destination subarray.
	 * @param src The source array containing the subarray from which to copy.
	 * @param srcSubOffset The index of the source array at the start of the subarray being copied.
	 * @param srcSubLength The length of the source subarray being copied.
	 * @param fill The value to use to fill remaining elements of the destination array.
	 * @return <code>true</code> if the subarray copy was successful, <code>false</code> otherwise.
	 */
	public static boolean copySubArray(int[] dest, int destSubOffset, int destSubLength, int[] src, int srcSubOffset, int srcSubLength, int fill) {
		int tmp;
		// At most min(destSubLength, srcSubLength) elements are copied; the remainder of the
		// destination subarray up to top is filled. Example: destSubLength 5, srcSubLength 3
		// copies 3 elements and fills 2.
		int nElements= Math.min(destSubLength, srcSubLength);
		// top is the exclusive end of the destination subarray; destSubOffset + destSubLength can
		// overflow int for very large arguments.
		int top= destSubOffset + destSubLength;
		int i= destSubOffset;
		int j= srcSubOffset;

		// allow for null source array reference, the subarray is filled with
		//    fill value
		if (src==null) {
			// A null source copies nothing, so the whole destination subarray gets the fill value;
			// mapArray relies on this to clear trailing subarrays.
			nElements= 0;
		}

		// Bad offsets, lengths or a null dest surface as runtime exceptions inside this block
		// rather than being checked up front, so elements written before the failing index stay
		// written.
		try {
			// Move subarray elements.
			tmp= i + nElements;
			while (i < tmp) {
				// Elements are read from src starting at srcSubOffset regardless of srcSubLength
				// beyond nElements, so the source needs at least nElements elements from that
				// offset.
				dest[i++]= src[j++];
			} // end while

			// fill the rest of the subarray with fill value
			while (i < top) {
				dest[i++]= fill;
			} // end while
		} catch (Exception e) {
			e.printStackTrace();

			// The checks below only pick a message for the console; the first matching condition
			// wins, and the method returns false whichever one applies.
			if (dest==null)
				System.out.println("wbCsUtil: destination array reference is null");
			else if (destSubOffset < 0)
				System.out.println("wbCsUtil: destination array start index is less than zero");
			else if (destSubLength < 0)
				System.out.println("wbCsUtil: destination subarray length is less than zero");
			else if (top > dest.length)
				System.out.println("wbCsUtil: destination subarray length indexed past end of array");
			else if (srcSubOffset < 0)
				System.out.println("wbCsUtil: source array start index is less than zero");
			else if (srcSubLength < 0)
				System.out.println("wbCsUtil: source subarray length is less than zero");
			else if (src!=null && (srcSubOffset + src.length) > src.length) // potential for integer overflow error
				System.out.println("wbCsUtil: source subarray length indexed past end of array");
			else
				System.out.println("wbCsUtil: unknown error caused exception");

			// A false return means dest may already be partly overwritten.
			return false;
		}

		return true;
	} // end copySubArray();

	/**
	 * Copies objects from one array subarray into another.
	 * The source array subarray is copied to the start of the destination array subarray.  
	 * Any extra elements in the destination subarray are set to a default value.  
	 * Extra elements in the source array are ignored.
	 * The objects are not cloned when copied.
	 * @param dest The destination array containing the subarray into which to copy the source subarray.
	 * @param destSubOffset The index of the destination array's subarray at which the copying should begin.
	 * @param destSubLength The length of the destination subarray.
	 * @param src The source array containing the subarray from which to copy.
	 * @param srcSubOffset The index of the source array at the start of the source subarray.
	 * @param srcSubLength The length of the source subarray.
	 * @param defaultValue The value to copy into remaining elements of the destination subarray.
	 * @return <code>true</code> if the array copy was successful and <code>false</code> otherwise.
	 */
	public static boolean copySubArray(Object[] dest, int destSubOffset, int destSubLength, Object[] src, int srcSubOffset, int srcSubLength, Object defaultValue) {
		int tmp;
		// Same rule as the int version: min(destSubLength, srcSubLength) references are copied and
		// the rest of the destination subarray receives defaultValue.
		int nElements= Math.min(destSubLength, srcSubLength);
		int top= destSubOffset + destSubLength;
		int i= destSubOffset;
		int j= srcSubOffset;

		// allow for null source array reference, the subarray is filled with
		//    defaultValue
		if (src==null) {
			// A null source leaves only the fill loop, so every slot from destSubOffset to top
			// receives defaultValue.
			nElements= 0;
		}

		try {
			// Move array elements.
			tmp= i + nElements;
			while (i < tmp) {
				// References are copied, not cloned, so dest and src share the same objects
				// afterwards. Storing an element of an incompatible runtime type raises
				// ArrayStoreException.
				dest[i++]= src[j++];
			} // end while

			// fill the rest of the array with specified default value
			while (i < top) {
				dest[i++]= defaultValue;
			} // end while
		} catch (Exception e) {
			e.printStackTrace();

			// Diagnostic only; the first matching condition chooses the message and the result is
			// false in every case.
			if (dest==null)
				System.out.println("wbCsUtil: destination array reference is null");
			else if (destSubOffset < 0)
				System.out.println("wbCsUtil: destination array start index is less than zero");
			else if (destSubLength < 0)
				System.out.println("wbCsUtil: destination subarray length is less than zero");
			else if (top > dest.length)
				System.out.println("wbCsUtil: destination subarray length indexed past end of array");
			else if (srcSubOffset < 0)
				System.out.println("wbCsUtil: source array start index is less than zero");
			else if (srcSubLength < 0)
				System.out.println("wbCsUtil: source subarray length is less than zero");
			else if (src!=null && (srcSubOffset+src.length) > src.length) // potential for integer overflow error
				System.out.println("wbCsUtil: source subarray length indexed past end of array");
			else if (src!=null && (dest[0].getClass().getName().equals(src[0].getClass().getName())==false)) // non-null src array, but types differ
				System.out.println("wbCsUtil: source and destination arrays are not of the same type");
			else if (defaultValue!=null && (dest[0].getClass().getName().equals(defaultValue.getClass().getName())==false)) // non-null defaultValue, but types differ
				System.out.println("wbCsUtil: destination array and default value are not of the same type");
			else
				System.out.println("wbCsUtil: unknown error caused exception");

			// dest may already be partly overwritten when false is returned.
			return false;
		}

		return true;

	} // end copySubArray();

	/**
	 * Returns the PPRC text resource bundle for the specified locale.
	 * If the resource bundle for the specified locale cannot be found, then 
	 * the bundle for the default locale (US) is loaded.
	 * @param locale The locale to which the loaded resource will be localized.
	 * @return The locale-specific PPRC resource bundle <code>ResourceBundle</code>.
	 */
	public static ResourceBundle getPprcResourceBundle(Locale locale) {
		// The bundle is loaded once and cached; later calls return it whatever locale they pass,
		// so changing currentLocale after the first lookup has no effect on the text returned.
		if (pprcTextResource==null) {
			try {
				// load the ResourceBundle for the specified locale
				pprcTextResource= ResourceBundle.getBundle(PPRC_RESOURCE_NAME, locale);
			} catch (MissingResourceException e) {
				// If the requested locale is missing, the US bundle is tried before giving up.
				try {
					System.out.println("wbCsUtil: Cannot find the PPRC ResourceBundle for Locale "+locale.getCountry()+".");

					// attempt to load the default locale (US)
					pprcTextResource= ResourceBundle.getBundle(PPRC_RESOURCE_NAME, DEFAULT_LOCALE);

					System.out.println("wbCsUtil: PPRC ResourceBundle for default Locale "+DEFAULT_LOCALE.getCountry()+"is loaded.");
				} catch (MissingResourceException e2) {
					// When neither bundle loads, the cache stays null, so the next call tries to
					// load again and null is returned now.
					System.out.println("wbCsUtil: Cannot find PPRC Resource Bundle");
				}
			}
		}

		return pprcTextResource;
	} // end getPprcResourceBundle();

	/**
	 * Copies data from one array to another, where each array does not necessarily 
	 * have the same "subarray" length or the same array length.
	 * The source array is copied into the destination array by first dividing each 
	 * array into 'n' subarrays, where 'n' is <code>destArrayLength/destSubLength</code> 
	 * and <code>srcArrayLength/srcSubLength</code>, respectively.  The first subarray in 
	 * the source array is copied into the first subarray in the destination array.  
	 * Likewise, each successive subarray is copied, until 'n' subarrays are copied 
	 * from source to destination.
	 * If the source array has fewer than 'n' subarrays, then all source elements are 
	 * copied, but not all destination elements are overwritten.  If the destination array 
	 * is not exactly divisible by <code>destSubLength</code> (not an integral value), then 
	 * any remaining elements of the destination array are not altered.
	 * Extra elements in the source array and remaining extra elements in the destination 
	 * array are ignored.
	 * Elements in the destination subarrays that are not overwritten by the source subarrays 
	 * are set to a specified default value.
	 * @param dest The destination array into which elements from the source array are to be copied.
	 * @param destSubLength The length of the destination subarray.
	 * @param src The source array from which to copy elements.
	 * @param srcSubLength The length of the source subarray.
	 * @param fill The default value to which destination elements are set if not overwritten by source elements.
	 * @return <code>true</code> if the array copy was successful, <code>false</code> otherwise.
	 */
	public static boolean mapArray(int[] dest, int destSubLength, int[] src, int srcSubLength, int fill) {
		try {
			// With equal subarray lengths the mapping is a plain whole-array copy, so the division
			// below, which would fail on zero lengths, is never reached.
			if (destSubLength==srcSubLength) {
				// all subarrays are the same length, then just copy the
				//    entire array and fill all remaining valid elements,
				//    note this also catches the case when both sub-lengths
				//    are zero since copySubArray() will fill() the dest
				//    array with the specified fill value
				return copySubArray(dest, 0, dest.length, src, 0, src.length, fill);
			} else {
				// one or more of the subarray lengths are different,
				//    so attempt to do a subarray mapping
				int i;
				// Integer division drops a partial trailing subarray. Example: dest length 10,
				// destSubLength 4 gives 2 subarrays, and elements 8 and 9 are left unchanged. A
				// zero length raises ArithmeticException, caught below.
				int nDestSubs= dest.length / destSubLength;
				int nSrcSubs= src.length / srcSubLength;
				// Only subarrays present in both arrays are copied; any extra source subarrays are
				// ignored.
				int nSubs= Math.min(nDestSubs, nSrcSubs);

				// copy subarrays from src to dest arrays
				for (i= 0; i < nSubs; i++) {
					// Each destination subarray receives up to srcSubLength elements from the
					// matching source subarray and is padded with fill. Example: destSubLength 4,
					// srcSubLength 2 copies src[2..3] into dest[4..5] and fills dest[6..7].
					if (copySubArray(dest, i*destSubLength, destSubLength, src, i*srcSubLength, srcSubLength, fill)==false) {
						return false;
					}
				} // end for i...

				// fill remaining subarrays with fill value
				for (; i < nDestSubs; i++) {
					// Destination subarrays with no matching source subarray are filled entirely,
					// since a null source copies nothing.
					if (copySubArray(dest, i*destSubLength, destSubLength, null, 0, 0, fill)==false) {
						return false;
					}
				} // end for i...

				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();

			// Diagnostic only: picks the first matching cause for the console message; the result
			// is false in every case.
			if (dest==null)
				System.out.println("wbCsUtil: destination array reference is null");
			else if (destSubLength<=0)
				System.out.println("wbCsUtil: destination subarray length is less than or equal to zero");
			else if (destSubLength>dest.length)
				System.out.println("wbCsUtil: destination subarray length larger than array");
			else if (src==null)
				System.out.println("wbCsUtil: source array reference is null");
			else if (srcSubLength<=0)
				System.out.println("wbCsUtil: source subarray length is less than or equal to zero");
			else if (srcSubLength>src.length)
				System.out.println("wbCsUtil: source subarray length larger than array");
			else
				System.out.println("wbCsUtil: unknown error caused exception");

			return false;
		}
	} // end mapArray();

	/**
	 * Copies objects from one array to another, where each array does not necessarily 
	 * have the same "subarray" length or the same array length.
	 * The source array is copied into the destination array by first dividing each array 
	 * into 'n' subarrays, where 'n' is <code>destArrayLength/destSubLength</code> and 
	 * <code>srcArrayLength/srcSubLength</code>, respectively.  The first subarray in the 
	 * source array is copied into the first subarray in the destination array.  Likewise, 
	 * each successive subarray is copied, until 'n' subarrays are copied from source to 
	 * destination.
	 * If the source array has fewer than 'n' subarrays, then all source elements are copied, 
	 * but not all destination elements are overwritten.  If the destination array is not 
	 * exactly divisible by <code>destSubLength</code> (not an integral value), then any remaining 
	 * elements of the destination array are not altered.
	 * Extra elements in the source array and remaining extra elements in the destination 
	 * array are ignored.
	 * Elements in the destination subarrays that are not overwritten by the source subarrays 
	 * are set to a specified default value.  Extra elements in the source subarrays are ignored;
	 * missing elements in the source subarrays are set to the default value.
	 * Objects are not cloned in copying from source to destination.  The same object 
	 * references are copied.
	 * @param dest The destination array into which elements from the source array are to be copied.
	 * @param destSubLength The length of the destination subarray.
	 * @param src The source array from which to copy elements.
	 * @param srcSubLength The length of the source subarray.
	 * @param defaultValue The default value to which destination elements are set if not 
	 * overwritten by source elements.
	 * @return <code>true</code> if the array copy was successful and <code>false</code> otherwise.
	 */
	public static boolean mapArray(Object[] dest, int destSubLength, Object[] src, int srcSubLength, Object defaultValue) {
		try {
			if (destSubLength==srcSubLength) {
				// all subarrays are the same length, then just copy the
				//    entire array and fill all remaining valid elements,
				//    note this also catches the case when both sub-lengths
				//    are zero since copySubArray() will fill() the dest
				//    array with the specified default value
				return copySubArray(dest, 0, dest.length, src, 0, src.length, defaultValue);
			} else {
				// one or more of the subarray lengths are different,
				//    so attempt to do a subarray mapping
				int i;
				// Integer division: a partial trailing destination subarray is left untouched. A
				// zero length raises ArithmeticException, handled below.
				int nDestSubs= dest.length / destSubLength;
				int nSrcSubs= src.length / srcSubLength;
				int nSubs= Math.min(nDestSubs, nSrcSubs);

				// copy subarrays from src to dest arrays
				for (i= 0; i < nSubs; i++) {
					// References are copied without cloning; each destination subarray is padded
					// with defaultValue when the source subarray is shorter.
					if (copySubArray(dest, i*destSubLength, destSubLength, src, i*srcSubLength, srcSubLength, defaultValue)==false) {
						return false;
					}
				} // end for i...

				// fill remaining subarrays with fill value
				for (; i < nDestSubs; i++) {
					// A null source makes copySubArray fill the whole subarray with defaultValue.
					if (copySubArray(dest, i*destSubLength, destSubLength, null, 0, 0, defaultValue)==false) {
						return false;
					}
				} // end for i...

				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();

			// Only selects the console message; the method returns false whatever the cause.
			if (dest==null)
				System.out.println("wbCsUtil: destination array reference is null");
			else if (destSubLength<=0)
				System.out.println("wbCsUtil: destination subarray length is less than or equal to zero");
			else if (destSubLength>dest.length)
				System.out.println("wbCsUtil: destination subarray length larger than array");
			else if (src==null)
				System.out.println("wbCsUtil: source array reference is null");
			else if (srcSubLength<=0)
				System.out.println("wbCsUtil: source subarray length is less than or equal to zero");
			else if (srcSubLength>src.length)
				System.out.println("wbCsUtil: source subarray length larger than array");
			else
				System.out.println("wbCsUtil: unknown error caused exception");

			return false;
		}
	} // end mapArray();

	/**
	 * Returns the alphanumeric text associated with the specified task type.
	 * @param taskType The type of background task.
	 * @return A short descripton of the specified background task.
	 */
	public static String getTaskTypeString(int taskType) {
		// The key table is offset by 2, so taskType must be in -2..12; the first two keys map to
		// -2 and -1. Any other value throws ArrayIndexOutOfBoundsException.
		return getResourceText(TASK_TYPE_STRING_KEY[taskType+2]);
	} // end getTaskTypeString();

	/**
	 * Returns resource text for a given keyword.
	 * The locale of the text is determined by {@link wbCsUtil#currentLocale currentLocale}.
	 * If no text is found, the keyword itself is returned.
	 * @param key The keyword of the text to be retrieved.
	 */
	public final static String getResourceText(String key) {
		String val= key;
		// The bundle is cached after the first load, so currentLocale only matters the first time
		// it is loaded.
		ResourceBundle tmpResource= getPprcResourceBundle(currentLocale);

		// With no bundle available the key itself is returned as the text.
		if (tmpResource != null) {
			try {
				val= tmpResource.getString(key);
			} catch (Exception e) {
				System.out.println("Resource for keyword \"" + key + "\" not found.");
				// A missing key also falls back to returning the key text.
				val= key;
			}
		}

		return val;
	}

	/**
	 * Writes a <code>String</code> to the specified log file.
	 * @param filename The name of the file to which to write the log string.
	 * @param string The log data, which is appended to the log file.
	 */
	public static synchronized void writeLog(String filename, String string) {
		// append the current date-time stamp to the specified log string
		string= rsCommon.timeStampString(string);

		// append a newline character
		String info= string + "\n";

		// The file is opened, written and closed on each call; the method is synchronized so that
		// concurrent calls from this class do not interleave their lines. A failure is reported
		// but not rethrown.
		try {
			// open the file for append (true)
			FileWriter log= new FileWriter(filename, true);

			// write the string into the file
			log.write(info);

			// send to stream immediately
			log.flush();

			// close the file
			log.close();
		} catch (Exception e) {
			e.printStackTrace();

			// also write an error message to the console
			rsCommon.timeStamp("wbCsUtil: Error writing to "+filename+" log file");
		}

	} // end writeLog();

	/**
	 * Converts 'n' tracks into the number of sectors.
	 * Actually, 1 track = 64 sectors, so this method just returns 'nTracks * 64'.
	 * @param nTracks The number of tracks to convert.
	 * @return The number of sectors represented by the specified number of tracks.
	 */
	public static long convertTracksToSectors(long nTracks) {
		// 1 track = 64 sectors
		return nTracks * 64;
	}

	/**
	 * Converts 'n' tracks into the number of cylinders.
	 * 1 cylinder = 15 tracks, so this method returns 'ceil(nTracks/15)'.
	 * The value returned is an integral value.
	 * @param nTracks The number of tracks to convert.
	 * @return The number of cylinders represented by the specified number of tracks.
	 */
	public static long convertTracksToCylinders(long nTracks) {
		// Rounds up, so a partial cylinder counts as a whole one. Example: 16 tracks give
		// ceil(16/15.0) = 2 cylinders; 0 tracks give 0.
		return (long)Math.ceil((double)nTracks / 15.0);
	}

	/**
	 * Converts 'n' cylinders into the number of tracks.
	 * 1 cylinder = 15 tracks, so this method returns 'nCylinders*15'.
	 * @param nCylinders The number of cylinders to convert to tracks.
	 * @return The number of tracks represented by the specified number of cylinders.
	 */
	public static long convertCylindersToTracks(long nCylinders) {
		// The product is not overflow-checked.
		return nCylinders * 15;
	}

	/**
	 * Is the specified digit corresponding to a fixed-block LSS?
	 * LSS numbers less than 16 are treated as CKD LSS's; all other 
	 * numbers are treated as fixed-block LSS's.
	 * @param LSSNumber The LSS number to check - 0x00-0xFF.
	 * @return <code>true</code> for a fixed-block LSS, <code>false</code> for a CKD LSS.
	 */
	public static boolean isLSSFixedBlock(int LSSNumber) {
		// Negative numbers, including the -1 used for an undefined LSS, count as CKD here.
		if (LSSNumber < 16) {
			return false;
		}

		return true;
	}

	/**
	 * Is the specified LSS (0x00-0xFF) corresponding to a CKD LSS?
	 * LSS numbers less than 16 are treated as CKD LSS's; all other 
	 * numbers are treated as fixed-block LSS's.
	 * @param LSSNumber The LSS number to check - 0x00-0xFF.
	 * @return <code>true</code> for a CKD LSS, <code>false</code> for a fixed-block LSS.
	 */
	public static boolean isLSSCKD(int LSSNumber) {
		// Exact complement of isLSSFixedBlock for every int value.
		if (LSSNumber >= 16) {
			return false;
		}

		return true;
	}

	/**
	 * Trims all leading zeros from the specified <code>String</code>.
	 * The resulting <code>String</code> may be zero-length, if all characters in the 
	 * specified string are zeros.  This method is used in cleaning up the text descriptions of ESS name 
	 * strings.
	 * The string is assumed to be a numeric representation (e.g., "00000123") where zeros only serve the role 
	 * of acting as place holders (leading zeros).
	 * @param numericString A string of alphanumeric characters in which to trim leading zeros.
	 * @return The specified string without leading zeros or a zero-length string.
	 */
	public static String trimLeadingZeros(String numericString) {
		int firstNonZero= 0;
		int stringLength= numericString.length();
		// Only the character '0' is skipped; leading blanks or other characters stop the scan. A
		// null argument throws NullPointerException.
		while ((firstNonZero < stringLength) && (numericString.charAt(firstNonZero)=='0')) {
			firstNonZero++;
		}

		// An all-zero string, or an empty one, gives a zero-length result. Example: "00000123"
		// gives "123", and "000" gives "".
		if (firstNonZero >= stringLength) {
			// entire string is zeros (one or more zeros)
			return new String();
		}
		
		// take remainder of string (discard leading zeros)
		return numericString.substring(firstNonZero);
		
	} // end trimLeadingZeros();

	/**
	 * Obtains the base PPRC task name prior to the tilde ("~") extension.
	 * If no tilde is present, then the full task name is returned.
	 * If the the specified PPRC task name contains a tilde, then only the 
	 * portion of the name prior to the tilde is returned.
	 * @param fullTaskName The full task name ('-c' PPRC command string) possibly 
	 * containing a tilde ("~") suffix.
	 * @return The base PPRC task name prior to the tilde ("~") extension.
	 */
	public static String getBaseTaskName(String fullTaskName) {
		// Only the first tilde counts. Example: "taskA~2" gives "taskA"; "~x" gives an empty
		// string.
		int tildePos= fullTaskName.indexOf("~");
		if (tildePos==-1) {
			// tilde not present, use entire task name
			return fullTaskName;
		}

		// chop task name at tilde
		return fullTaskName.substring(0, tildePos);

	} // end getBaseTaskName();

	/**
	 * Validates a proposed PPRC operation (task name).
	 * @param taskName The name of the PPRC task being entered.
	 * @return title - String indicating the reason the specified task name is invalid,
	 *     <code>null</code> if the entered task name is valid.
	 */
	public static String validateTaskName(String taskName) {
		// validate the entered operation name
		String title= null;

		// Checks are ordered, and only the first failing rule is reported. A null name throws
		// NullPointerException.
		if (taskName.length()==0) {
			title= "Task name required.  Please enter a task name.";
		} else if (taskName.length() > 16) {
			// The 16-character limit counts Java chars.
			title= "Task name cannot exceed " + 16 + " characters.";
		} else if (taskName.equals("undefined")) {
			title= "Task name cannot be undefined.  Please choose another name.";
		} else {
			// check if this is a valid name
			loopLabel:
				for (int i=0; i<taskName.length(); i++) {
					char ch= taskName.charAt(i);
					// Character.isLetterOrDigit accepts Unicode letters and digits as well as
					// ASCII ones.
					if ( (Character.isLetterOrDigit(ch)==false) && (ch != '_') && (ch != '-') ) {
						// A blank gets its own message; every other rejected character is named in
						// the general message.
						if (ch==' ') {
							title= "Task name cannot contain blanks.";
							break loopLabel;
						}

						title= "' "+ch+" ' is not an acceptable character for task name. " +
						"Acceptable characters are: " +
						"alphanumeric characters, hyphen(-), and underscore(_).";
						break loopLabel;
					}
				} // end for i...
		}

		return title;
	} // end validateTaskName();

	/**
	 * Changes UNIX file permissions for a given file or directory.
	 * For example, an octal "777" value specified as <i>ownerPermission</i>, <i>groupPermission</i> 
	 * and <i>otherPermission</i> parameters (<code>777</code> for example) gives all permissions to 
	 * all user IDs.  Fully numeric permission arguments can be expressed in <code>chmod</code> syntax 
	 * as follows:
	 * <P><blockquote><pre>
	 *     0	permission denied
	 *     1	execute only
	 *     2	write only
	 *     3	write and execute
	 *     4	read only
	 *     5	read and execute
	 *     6	read and write
	 *     7	read, write, and execute
	 * </pre></blockquote></P>
	 * The <i>fileName</i> parameter can refer to a file or directory from any relative or absolute 
	 * file path (standard UNIX syntax).
	 * @param fileName The name of the file or directory for which the permissions are to be granted.
	 *     The file named must exists, otherwise, the permission change fails.
	 * @param ownerPermission An integer expressing the allowed permissions for the file and file
	 *     owner (user).  Values of 0 through 7 only are allowed.
	 * @param groupPermission An integer expressing the allowed permissions for other users of the
	 *     same group as the owner.  Values of 0 through 7 only are allowed.
	 * @param otherPermission An integer expressing the allowed permissions for all remaining users 
	 *     (outside the group of the owning user).  Values of 0 through 7 only are allowed.
	 * @return <code>true</code> if file named exists and the <code>chmod</code> command was started, 
	 *     <code>false</code> if file named does not exist or if one of the permission octals is outside the range 0-7.
	 */
	public static boolean changeUnixPermissions(String fileName, int ownerPermission, int groupPermission, int otherPermission) {
		try {
			File file= new File(fileName);
			if (file.exists()==false) {
				return false;
			} else if (ownerPermission < 0 || ownerPermission > 7 || groupPermission < 0 || groupPermission > 7 || otherPermission < 0 || otherPermission > 7) {
				return false;
			}

			// pass the file name as a single argument so blanks or other characters in it are not split
			String[] chmodCommand= { "chmod", "" + ownerPermission + groupPermission + otherPermission, fileName };
			// Only the process start is checked; true does not mean chmod succeeded, since its
			// exit status is never read.
			Runtime.getRuntime().exec(chmodCommand);
			return true;

		} catch (Exception e) {
			// Any failure to start the process, including a missing chmod command, is reported as
			// false.
			return false;
		}

	} // end changeUnixPermissions();


	/**
	 * Pads a number string with leading zeros to the given length, e.g. ("a", 2) gives "0a".
	 */
	public static String addLeadingZeros(String number, int length) {
		while (number.length() < length)
			number = "0" + number;
		return number;
	}

	/**
	 * The session number a session identification stands for: the two share their values,
	 * 1 to 255, and 0 (INVALID_SESSION_ID) is no session.
	 */
	public static int getSessionNumber(int sessionID) {
		return sessionID;
	}

} // end wbCsUtil()
