package solvaLor;

import java.util.StringTokenizer;
import java.util.Vector;

// A structure for maintaining a text list table, including the column headers.
public class rsCliListTable {
	// Relative positioning constants.
	public static final short just_left = 0;
	public static final short just_center = 1;
	public static final short just_right = 2;
	
	// The column definitions.
	protected short asColWidth[];
	protected short asColJust[];
	protected String astrHeadTxt[];
	protected String astrDefFmt[];
	protected String astrAltFmt[];

	// The list entries.
	protected Vector vecEntries;

	// The customized format parameters.  This array contains column indexes
	// (as matched against astrAltFmt or astrDefFmt).
	protected int aiFormat[];

	// Constructors.
	public rsCliListTable(short[] width, short[] just, String[] heads, String[] cols,	String[] fmt, int[] format) {
		// This is a basic structure, so we will simply assign
		// the values, after minimal validation.
		asColWidth = width;
		asColJust = just;
		astrHeadTxt = heads;
		astrDefFmt = cols;
		astrAltFmt = fmt;
		
		// Initialize the vector.
		vecEntries = new Vector(16);

		// Validate the arrays.
		if ((asColWidth == null) || (asColJust == null) || (astrHeadTxt == null) ||
			(astrDefFmt == null) || (asColWidth.length != asColJust.length) ||
			(asColWidth.length != astrHeadTxt.length) || (astrDefFmt.length != asColWidth.length) ||
			((astrAltFmt != null) && (astrAltFmt.length != asColWidth.length)))
			throw new IllegalArgumentException(rsCliUtility.getMsg("TRC_9090"));

		// Set the passed customized format option.
		setFormat(format);
		}
	// Called by the garbage collector on an object when garbage collection determines that there
	// are no more references to the object. 
	public void finalize() {
		// Deallocate our data.
		asColJust = null;
		asColWidth = null;
		astrAltFmt = null;
		astrDefFmt = null;
		astrHeadTxt = null;
		aiFormat = null;
		vecEntries = null;
		}
	// Get the list entries.
	public Vector getList() {
		return vecEntries;
		}
	// Get the list format.
	public int[] getFormat() {
		return aiFormat;
		}
	// Get a column header by its columns index.
	public String getColumnHeader(int index) {
		// Unchecked index; a bad value throws ArrayIndexOutOfBoundsException.
		return astrHeadTxt[index];
		}
	// Set the list entries.
	public synchronized void setList(Vector def) {
		// Validate.
		for (int i = def.size() -1; i >= 0; i--) {
			// Every element is checked before the vector is replaced, so a bad list leaves the old
			// one in place.
			if (! (def.elementAt(i) instanceof rsCliListEntry))
				throw new IllegalArgumentException();
			}
		// Save.
		vecEntries = def;
		}
	// Set the output format.
	public synchronized void setFormat(int[] afmt) {
		// If this list of formats specified > 0 entries, then validate that the indexes
		// are valid for our table.
		if (afmt != null) {
			for (int i = afmt.length-1; i >= 0; i--) {
				// Only the upper bound is checked; the indexes are used against every column
				// array.
				if (afmt[i] >= asColWidth.length)
					throw new IllegalArgumentException();
				}
			}
		// Use what we were given.
		aiFormat = afmt;
		// If no format is defined, use the full set of columns.
		if ((aiFormat == null) || (aiFormat.length == 0)) {
			// An empty or null format selects every column in order, e.g. three columns give {0,
			// 1, 2}.
			aiFormat = new int[asColWidth.length];
			for (int i = asColWidth.length-1; i >= 0; i--)
				aiFormat[i] = i;
			}
		}
	// Parse a comma delimited list of column names, and return the
	// various values as an array of index numbers that are used
	// for extracting the attributes from a rsCliListEntry list.
	public int[] getFormatColumns(String strCmd) {
		int aiInx[] = null;
		String strExc = null;
		// Attempt to use the alternate commands first, if there is any.
		try {
			// The alternate names are tried first; if they fail, the default names get a chance.
			if ((aiInx == null) && (astrAltFmt != null))
				aiInx = matchColumnParms(strCmd, astrAltFmt);
			}
		catch (Exception e) {
			// We won't be able to tell the difference between a bad command and
			// a bad command % column headers. So lets just store one and
			// hope for the best.
			aiInx = null;
			// The trace is printed even when the default names later match, so a successful parse
			// can still log a message.
			strExc = e.getMessage();
			}
		// Attempt to use the default commands to see if we can identify
		// column names which is all we care about.
		try {
			if ((aiInx == null) && (astrDefFmt != null))
				aiInx = matchColumnParms(strCmd, astrDefFmt);
			}
		catch (Exception e) {
			// We won't be able to tell the difference between a bad command and
			// a bad command % column headers. So lets just store one and
			// hope for the best.
			aiInx = null;
			// The first failure message is kept, so the alternate-name error is traced in
			// preference to the default-name one.
			if (strExc == null)
				strExc = e.getMessage();
			}
		// If unable to parse the command, trace the msg and exit.
		if (strExc != null)
			rsCliUtility.printTrace("TRC_9091", new String[] {strExc});
		// Return whatever we found.
		return aiInx;
		}
	// Adjust the column string to match the given column width and justification.
	// Returns the original string if the column width is negative.
	protected String adjustColumnString(String strInp, int column)  {
		// The result string.
		String strOut = null;
		// Validate the size.
		if (column >= asColWidth.length)
			throw new ArrayIndexOutOfBoundsException(
					rsCliUtility.getMsg("TRC_9092",
						new String[] { "" + column, "" + asColWidth.length } ));
		// The structure supports NULL's, but substitute an invalid input string
		// in order to keep things looking nice.
		if ((strInp == null) || (strInp.length() == 0))
			strInp = "***";
		// Validate that it is the correct width.  Start with an easy check.
		if ((strInp.length() == asColWidth[column]) || (asColWidth[column] < 0))
			strOut = strInp;
		// Next check, is it too long?
		else if (strInp.length() > asColWidth[column])
			strOut = strInp.substring(0, asColWidth[column]);
		// The remaining condition is that it must be too short, so we must
		// pad it according to the column justification.
		else if (strInp.length() < asColWidth[column]) {
			// Determine how much padding we need.
			int cPadChars;
			int cBefChars;
			int cAftChars;
			// Always positive here, since the earlier branches handled equal, negative and longer
			// widths.
			cPadChars = asColWidth[column] - strInp.length();
			// Determine how to apply the padding characters.
			switch (asColJust[column]) {
				case rsCliListTable.just_right:				// All of the padding BEFORE.
					cBefChars = cPadChars;
					cAftChars = 0;
					break;
				case rsCliListTable.just_center:			// Split the padding between BEFORE & AFTER.
					// Odd padding puts the extra space after the text, e.g. 5 pad chars give 2
					// before and 3 after.
					cBefChars = cPadChars / 2;
					cAftChars = cPadChars - cBefChars;
					break;
				default:
				case rsCliListTable.just_left:			// Left justified -- no BEFORE padding.
					cBefChars = 0;
					cAftChars = cPadChars;
					break;
				}
			// Pad our paddable string.
			StringBuffer sbTemp = new StringBuffer(this.asColWidth[column]);
			while (cBefChars > 0) {
				sbTemp.append(" ");
				cBefChars--;
				}
			sbTemp.append(strInp);
			while (cAftChars > 0) {
				sbTemp.append(" ");
				cAftChars--;
				}
			// Return this result.
			strOut = sbTemp.toString();
			}
		// Done.
		return strOut;
		}
	// Print a specific entry.
	public void printListEntry(int index) {
		// Print the data.
		System.out.println(getDataString((rsCliListEntry) vecEntries.elementAt(index)));
		}
	// Print the header.
	public void printHeader() {
		// Print the header.
		System.out.println(getHeaderString());
		}
	// Utility function to output the list table to stdout.
	//
	// NOTE: Columns with a width of 0 or less are sized here from the header (unless
	// fReqWidths is set) and the data.  The configured widths are restored afterwards.
	public synchronized void printTable(boolean fReqWidths) {
		// Save the current widths so they can be restored after printing.
		short asSavedWidths[] = new short[ this.asColWidth.length ];
		// The widths are computed in place for this print only, so they are saved here and copied
		// back at the end; a later call then sizes them again from the then-current data.
		System.arraycopy(this.asColWidth, 0, asSavedWidths, 0, this.asColWidth.length);
		for (int i = this.asColWidth.length-1; i >= 0; i--) {
			// If the width of this tabel column is 0, initialize it's width here.
			if (this.asColWidth[i] <= 0) {
				// With fReqWidths set the header is not printed, so its length does not count
				// toward the width.
				if (!fReqWidths)
					this.asColWidth[i] = (short) this.getColumnHeader(i).length();
				// Each auto-sized column grows to its longest data string, counting null data as
				// the three-character "***" that adjustColumnString prints.
				for (int x = this.vecEntries.size()-1; x >= 0; x--) {
					String strData = ((rsCliListEntry) this.vecEntries.elementAt(x)).getColumnData(i);
					if (strData == null) strData = "***";
					if (this.asColWidth[i] < strData.length())
						this.asColWidth[i] = (short) strData.length();
					}
				}
			}
		// Start the table on a blank line, and print the header, unless fReqWidths is set.
		if (! fReqWidths) {
			System.out.println("");
			this.printHeader();
			}
		// Now print the table.
		for (int i = 0; i < this.vecEntries.size(); i++)
			this.printListEntry(i);
		// And end the table with a blank line.
		if (! fReqWidths)
			System.out.println("");
		// Now restore the table widths.
		System.arraycopy(asSavedWidths, 0, this.asColWidth, 0, this.asColWidth.length);
		}
	/**
	 * Parse a blank or comma delimited list of column command names that
	 * were input on the command line, and return the parsed strings back as
	 * the integer index numbers corresponding to previously initialized
	 * column header commands.
	 * 
	 * @param strCmd - Blank or comma delimited list of column commands.
	 * @param astrFmt - Current collection of matching columns.
	 * @return int[] - Index number of the specified commands corresponding
	 * 					to the string[] array of valid command strings.
	 * @throws Exception - One of the columns specified was not on the 
	 * 						list of already initialized commands.
	 */
	private static int[] matchColumnParms(String strCmd, String astrFmt[]) throws Exception {
		// Create the lists of parameters and parsed return indexes.
		StringTokenizer strtokCols = new StringTokenizer(strCmd, ", \t\n\r\f");
		// Blanks and commas both separate names, so "a, b" and "a b" each give two tokens.
		int aiInx[] = new int[strtokCols.countTokens()];
		// Loop through the requested columns.
		for (int i = 0; i < aiInx.length; i++) {
			// Get the name of the columns.
			String strPar = strtokCols.nextToken().toLowerCase();
			// Kept outside the loop so that x == astrFmt.length after it signals that no name
			// matched.
			int x;
			// Loop through the list of previously initialized column commands and look for a match.
			for (x = 0; x < astrFmt.length; x++) {
				// Do we have a match?
				if (strPar.equals(astrFmt[x])) {
					// Save the longhand index number.
					aiInx[i] = x;
					// The first matching name wins when astrFmt holds duplicates.
					break;
					}
				}
			// Was there a match?  If not, this is an error.
			if (x >= astrFmt.length) {
				// Return an exception to the caller to indicate the error.
				throw new Exception(strPar);
				}
			}
		// If we got here, then all is well.
		return aiInx;
		}
	// Get the data line to be output, as per the requested format.
	private String getDataString(rsCliListEntry le) {
		// Allocate the output buffer.
		StringBuffer sbTab = new StringBuffer(512);
		// Loop through the selected columns.
		for (int i = 0; i < aiFormat.length; i++) {
			// Blank seperator.
			if (i != 0)
				sbTab.append("  ");
			// Add the output from this table column.
			sbTab.append(adjustColumnString(le.getColumnData(aiFormat[i]), aiFormat[i]));
			}
		// Return the string.
		return sbTab.toString();
		}

	// Get the printable output header.
	protected String getHeaderString() {
		// Allocate the output buffer.
		StringBuffer sbTab = new StringBuffer(512);
		// The dash line matches each padded header, so it lines up with the column widths.
		StringBuffer sbTop = new StringBuffer(512);
		// Loop through the selected columns.
		for (int i = 0; i < aiFormat.length; i++) {
			// Blank seperator.
			if (i != 0) {
				sbTab.append("  ");
				sbTop.append("  ");
				}
			// Add the output from this table column.
			String strCol = adjustColumnString(getColumnHeader(aiFormat[i]), aiFormat[i]);
			sbTab.append(strCol);
			// Generate the next line of dashes.
			for (int x = strCol.length(); x > 0; x--)
				sbTop.append("-");
			}
		// Add the dash line below the header.
		sbTab.append("\n");
		sbTab.append(sbTop.toString());
		// Return the string.
		return sbTab.toString();
		}

	}
