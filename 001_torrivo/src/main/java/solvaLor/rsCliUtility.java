package solvaLor;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import renroZo.rsPprcComparable;

/**
 * Common static utility methods for the esscli product.
 */
public class rsCliUtility {

	/**
	 * Loaded once in the static block; every message lookup reads from this bundle and assumes it
	 * is non-null.
	 */
	private static ResourceBundle rbText = null;

	/**
	 * Pads message IDs to at least three digits without grouping, so 3 prints as "003" and 1234 as
	 * "1234".
	 */
	private static NumberFormat nfForm = null;

	private static boolean bTrace = false;

	private static final String strMsgPrfx = "esscli ";

	private static final String strTrcPrfx = "[trc] ";

	/** The name of the text bundle resource */
	private final static String TextBundle = "solvaLor.rsCliTextBundle";

	static {

		// create a number formatter for formatting the message ID
		nfForm = NumberFormat.getInstance();
		// Grouping off keeps a four-digit ID such as 1234 from printing as "1,234" in locales that
		// group thousands.
		nfForm.setGroupingUsed(false);
		nfForm.setMinimumFractionDigits(0);
		nfForm.setMaximumFractionDigits(0);
		nfForm.setMinimumIntegerDigits(3);

		// check whether the system locale is supported
		boolean bReattempt = false;
		// Loops at most twice: once with the system locale and, if that fails, once with English;
		// a second failure exits the JVM.
		while (rbText == null) {
			try {
				rbText = ResourceBundle.getBundle(TextBundle, Locale.getDefault());
			} catch (MissingResourceException mre) {
				// either the bundle is corrupted or the system locale is not available
				rbText = null;
				if (!Locale.getDefault().equals(Locale.ENGLISH)) {
					// Changes the JVM-wide default locale, so all later locale-sensitive
					// formatting in the process also uses English.
					Locale.setDefault(Locale.ENGLISH);
					bReattempt = true;
				} else {
					// locale is not available and installation is corrupted
					System.err.println(strMsgPrfx + nfForm.format(704L)
							+ ": The message text resources are unavailable.  "
							+ "The esscli installation may be invalid or corrupted.");
					// The failure text is hard-coded because the bundle that would supply it could
					// not be loaded.
					System.out.println("Operation failed.  RC=7");
					System.exit(7);
				}
			}
		}

		// Message 3 is printed only after the bundle is loaded, since printError needs rbText to
		// resolve its text.
		if (bReattempt) {
			printError(3);
		}
	}

	/**
	 * Turns trace printing on or off.
	 * 
	 * @param bTraceOn Enables trace if true; disables trace if false.
	 */
	public static final void setTrace(boolean bTraceOn) {
		bTrace = bTraceOn;
	}

	/**
	 * Removes leading zeros and spaces from the specified <code>String</code>.</br>
	 * In the event that the specified <code>String</code> contains only such characters, it returns "0".</br>
	 * 
	 * @param strNum The specified <code>String</code> from which leading zeros are to be removed.
	 * @return The <code>String</code> minus leading zeros.
	 */
	public static String removeLeadingZeros(String strNum) {

		// A null argument throws NullPointerException here, as the input is not checked.
		int charIndex = 0;
		int strlen = strNum.length();

		// get the index of first non-zero character
		for (; charIndex < strlen; charIndex++) {
			// Spaces are skipped as well as zeros, so " 007" becomes "7".
			if ((strNum.charAt(charIndex) != '0') && (strNum.charAt(charIndex) != ' ')) {
				break;
			}
		}

		if (charIndex != strlen) {
			// there is at least one non-zero character in the value
			strNum = strNum.substring(charIndex, strlen);
		}

		// An empty string, or one holding only zeros and spaces, returns "0".
		if (charIndex == strlen) {
			strNum = "0";
		}

		return strNum;
	}

	/**
	 * Sorts the specified <code>Enumeration</code>.
	 * 
	 * @param enList The specified <code>Enumeration</code> to be sorted.
	 * @return A <code>Vector</code> containing the sorted <code>Enumeration</code> elements.
	 */
	public static Vector sort(Enumeration enList) {
		Vector vectList = new Vector();

		// put the elements from the Enumeration into a Vector
		while (enList.hasMoreElements()) {
			vectList.addElement(enList.nextElement());
		}

		// sort the vector
		if (vectList.size() > 0) {
			quicksort(vectList, 0, vectList.size() - 1);
		}

		return vectList;
	}

	/**
	 * Sorts in place between inclusive indices i and j; every element must be a String, or else
	 * all must be rsPprcComparable, matching the pivot's type, or a ClassCastException follows.
	 */
	static void quicksort(Vector vectList, int i, int j) {
		int left = i;
		int right = j;
		// The middle element is the pivot; for i=2 and j=7 that is index 4.
		Object objPivot = vectList.elementAt((i + j) / 2);

		do {
			// get right and left position of the pivot
			if (objPivot instanceof String) {
				// sort String
				while (((String) vectList.elementAt(left)).compareTo((String) objPivot) < 0 && left < j) {
					++left;
				}
				while (((String) vectList.elementAt(right)).compareTo((String) objPivot) > 0 && right > i) {
					--right;
				}
			} else {
				// sort rsPprcComparable objects
				while (((rsPprcComparable) vectList.elementAt(left)).compareTo((rsPprcComparable) objPivot) < 0
						&& left < j) {
					++left;
				}
				while (((rsPprcComparable) vectList.elementAt(right)).compareTo((rsPprcComparable) objPivot) > 0
						&& right > i) {
					--right;
				}
			}

			// swap the elements
			if (left <= right) {
				Object obj = vectList.elementAt(left);
				vectList.setElementAt(vectList.elementAt(right), left);
				vectList.setElementAt(obj, right);
				++left;
				--right;
			}
		} while (left <= right);

		// if theres another partition
		if (i < right) {
			quicksort(vectList, i, right);
		}
		if (left < j) {
			quicksort(vectList, left, j);
		}

		return;
	}

	/**
	 * Outputs a formatted error message to the standard error stream.
	 * 
	 * @param iMsgID The message ID of the message to be output.
	 */
	public static void printError(int iMsgID) {
		// Message IDs are formatted to match the three-digit keys used in the bundle.
		String strMsgID = nfForm.format(iMsgID);
		String strMsg = getMsg(strMsgID);
		// When lookup fails, getMsg has already written message 705 to stderr, so nothing more is
		// printed here.
		if (strMsg != null) {
			System.err.println(strMsgPrfx + strMsgID + ": " + strMsg);
		}
	}

	/**
	 * Outputs a formatted error message to the standard error stream.
	 * 
	 * @param iMsgID The message ID of the message to be output.
	 * @param oParm1 The 1st parameter required by the message.
	 */
	public static void printError(int iMsgID, Object oParm1) {
		String strMsgID = nfForm.format(iMsgID);
		String strMsg = getMsg(strMsgID, new Object[] { oParm1 });
		if (strMsg != null) {
			System.err.println(strMsgPrfx + strMsgID + ": " + strMsg);
		}
	}

	/**
	 * Outputs a formatted error message to the standard error stream.
	 * 
	 * @param iMsgID The message ID of the message to be output.
	 * @param oParm1 The 1st parameter required by the message.
	 * @param oParm2 The 2nd parameter required by the message.
	 */
	public static void printError(int iMsgID, Object oParm1, Object oParm2) {
		String strMsgID = nfForm.format(iMsgID);
		String strMsg = getMsg(strMsgID, new Object[] { oParm1, oParm2 });
		if (strMsg != null) {
			System.err.println(strMsgPrfx + strMsgID + ": " + strMsg);
		}
	}

	/**
	 * Outputs a formatted error message to the standard error stream.
	 * 
	 * @param iMsgID The message ID of the message to be output.
	 * @param oParm1 The 1st parameter required by the message.
	 * @param oParm2 The 2nd parameter required by the message.
	 * @param oParm3 The 3rd parameter required by the message.
	 */
	public static void printError(int iMsgID, Object oParm1, Object oParm2, Object oParm3) {
		String strMsgID = nfForm.format(iMsgID);
		String strMsg = getMsg(strMsgID, new Object[] { oParm1, oParm2, oParm3 });
		if (strMsg != null) {
			System.err.println(strMsgPrfx + strMsgID + ": " + strMsg);
		}
	}

	/**
	 * Outputs a formatted error message to the standard error stream.
	 * 
	 * @param iMsgID The message ID of the message to be output.
	 * @param oParms The parameters required by the message.
	 */
	public static void printError(int iMsgID, Object[] oParms) {
		String strMsgID = nfForm.format(iMsgID);
		String strMsg = getMsg(strMsgID, oParms);
		if (strMsg != null) {
			System.err.println(strMsgPrfx + strMsgID + ": " + strMsg);
		}
	}

	/**
	 * Returns the text of the message having ID equal to <code>strMsgID</code>.
	 * 
	 * @param strMsgID The message ID of the text to be retrieved.
	 * @return The message text or null if it could not be retrieved.
	 */
	public static String getMsg(String strMsgID) {
		try {
			// Passing through MessageFormat with no arguments still turns quoting such as '' into
			// a single quote, keeping the text consistent with parameterised messages.
			return MessageFormat.format(rbText.getString(strMsgID), new Object[] {});
		} catch (Exception e) {
			// Any failure, including a missing key or a malformed pattern, is reported on stderr
			// and the caller receives null.
			System.err.println(getDummyText(strMsgID));
		}
		return null;
	}

	/**
	 * Retrieves the text of the message ID having message ID given by <code>strMsgID</code>.
	 * 
	 * @param strMsgID The message ID of the text to be retrieved.
	 * @param oParms The parameters required by the message.
	 * @return The message text or null if it could not be retrieved.
	 */
	public static String getMsg(String strMsgID, Object[] oParms) {
		try {
			return MessageFormat.format(rbText.getString(strMsgID), oParms);
		} catch (Exception e) {
			System.err.println(getDummyText(strMsgID));
		}
		return null;
	}

	/**
	 * Builds the message about a missing text ID; it falls back to fixed English if message 705
	 * itself cannot be loaded or formatted.
	 */
	private static String getDummyText(String strMsgID) {
		String strRC = nfForm.format(705L);
		try {
			return strMsgPrfx + strRC + ": " + MessageFormat.format(rbText.getString(strRC), new String[] { strMsgID });
		} catch (Exception e) {}
		return "esscli 705: Text resource ID " + strMsgID + " is missing.";
	}

	/**
	 * Outputs trace to the standard output stream.
	 * 
	 * @param strMsgID The message ID of the trace to be output.
	 */
	public static final void printTrace(String strMsgID) {
		printTrace(strMsgID, new Object[] {});
	}

	/**
	 * Outputs trace to the standard output stream.
	 * 
	 * @param strMsgID The message ID of the trace to be output.
	 * @param oParms The parameters required by the message.
	 */
	public static final void printTrace(String strMsgID, Object[] oParms) {
		// Checked before lookup so disabled tracing costs no bundle access.
		if (bTrace) {
			String strMsg = getMsg(strMsgID, oParms);
			if (strMsg != null) {
				System.out.println(strTrcPrfx + strMsg);
			}
		}
	}

	/**
	 * Outputs the Java Exception error message to the standard error stream.</br>
	 * Optionally, the stack trace is also output.</br>
	 * 
	 * @param iMsgID The message ID of the error message to be output before the specified <code>Exception</code>
	 * @param e The specified <code>Exception</code> for which the error message is to be displayed.
	 * @param bShowStack true if the stack trace of the specified <code>Exception</code> is to be output; otherwise do not output.
	 */
	public static final void printException(int iMsgID, Exception e, boolean bShowStack) {
		// Only the message ID is printed; the exception's own text appears only through the stack
		// trace.
		printError(iMsgID);
		if (bShowStack) {
			e.printStackTrace();
		}
	}

	/**
	 * Tests whether a string represents a hexadecimal value.
	 * 
	 * @param strNum The specified string to be tested.
	 * @return True if the string represents a hexadecimal value; otherwise, false.
	 */
	public static boolean isHexString(String strNum) {
		if ((strNum == null) || (strNum.length() == 0)) {
			return false;
		}

		// Lowercasing lets "A" to "F" match the lowercase cases; no "0x" prefix is accepted.
		strNum = strNum.toLowerCase();
		for (int charIdx = 0; charIdx < strNum.length(); charIdx++) {
			switch (strNum.charAt(charIdx)) {
				case '0':
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
				case 'a':
				case 'b':
				case 'c':
				case 'd':
				case 'e':
				case 'f':
					break;
				default:
					return false;
			}
		}

		return true;
	}

	/**
	 * Converts a decimal value to a two-digit hexadecimal string.
	 * 
	 * @param iNum The decimal value to be converted.
	 * @return The hexadecimal value of <code>iNum</code>.
	 */
	public static String convertIntToHex(int iNum) {
		// Correct only for 0 to 255; for 300 the high digit 18 is written in decimal, giving
		// "18C", and negative values give digits such as "0-1".
		int iCharVal = 0;
		int iMod = 0;
		String strVal = "";
		iCharVal = iNum / 16;
		iMod = iNum % 16;

		// first pass emits the high digit, second pass the low digit
		for (int i = 0; i != 2; i++) {
			switch (iCharVal) {
				case 0:
					strVal += "0";
					break;
				case 1:
					strVal += "1";
					break;
				case 2:
					strVal += "2";
					break;
				case 3:
					strVal += "3";
					break;
				case 4:
					strVal += "4";
					break;
				case 5:
					strVal += "5";
					break;
				case 6:
					strVal += "6";
					break;
				case 7:
					strVal += "7";
					break;
				case 8:
					strVal += "8";
					break;
				case 9:
					strVal += "9";
					break;
				case 10:
					strVal += "A";
					break;
				case 11:
					strVal += "B";
					break;
				case 12:
					strVal += "C";
					break;
				case 13:
					strVal += "D";
					break;
				case 14:
					strVal += "E";
					break;
				case 15:
					strVal += "F";
					break;
				default:
					strVal += iCharVal;
					break;
			}
			// The second pass writes the remainder, so 171 gives "A" then "B", which is "AB".
			iCharVal = iMod;
		}
		return strVal;
	}

	/**
	 * Determines whether a string represents an integer value.</br>
	 * Note that only non-negative integer values are recognized as 'true'.
	 * 
	 * @param strVal The string to be examined for a numeric integer value.
	 * @return True if the string represents a non-negative integer value; otherwise, false.
	 */
	public static boolean isIntValue(String strVal) {
		boolean bIsInt = false;
		try {
			// Accepts "+5" and "0" and rejects values outside the int range; null and non-numeric
			// text give false through the exception.
			if (Integer.parseInt(strVal) >= 0) {
				bIsInt = true;
			}
		} catch (Exception exc) {}
		return bIsInt;
	}

	/**
	 * Prints the error messages that indicates a communication failure with the specified storage server.
	 * 
	 * @param bRestart true if CLI restart hint should also be output.
	 */
	public static void printCSServerFailedMsg(boolean bRestart) {

		// print first part of the diagnostic message
		String strMsgID = nfForm.format(611L);
		// Failures are silent here because this message is itself part of error reporting.
		try {
			System.err.println(rbText.getString(strMsgID));
		} catch (Exception e) {}

		if (bRestart) {

			// print second part of the diagnostic message
			String strTmp = nfForm.format(612L);
			try {
				System.err.println(rbText.getString(strTmp));
			} catch (Exception e) {}
		}
	}
}
