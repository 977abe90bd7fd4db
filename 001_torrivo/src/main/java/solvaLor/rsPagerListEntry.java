package solvaLor;

/**
 * Generic rsCliListEntry class.
 */
class rsPagerListEntry extends rsCliListEntry
{
	/**
	 * Constructor
	 */
    public rsPagerListEntry(int inTotalNumOfCol) {
		// Column storage astrColData is set up by the superclass for the given number of columns.
		super(inTotalNumOfCol);		
    }

    public String getColumnData(int colID) {
		return astrColData[colID];
	}

	/**
	 * Compares a rsCliListEntry object. This method
	 * returns comparison values from information defined
	 * in the first element of the list.
	 *
	 * @param o rsCliListEntry object for comparison
	 * @return comparison result
	 */
    public int compareTo(Object o) {
		rsCliListEntry tmp = (rsCliListEntry) o;
		// Ordering uses only column 0, as a case-sensitive string compare; entries that tie in
		// column 0 compare equal.
		return astrColData[0].compareTo(tmp.astrColData[0]);
	}
}
