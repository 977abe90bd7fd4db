package solvaLor;

import torrivo.info.rsUserAccount;

/*
 * class: rsWebUserAccountListEntry
 *	This class extends abstract class rsCliListEntry and represents a
 *	row in the list for showing one rsUserAccount object.
 */
class rsWebUserAccountListEntry extends rsCliListEntry {

    private rsUserAccount uaMain;     // reference to rsUserAccount
    private rsStorServices sts;     // storage services
	
    /* Constructor */
    rsWebUserAccountListEntry(rsUserAccount uaMain, rsStorServices sts) {

		super(rsWebUserAccountProvider.colWidth.length);
        this.uaMain = uaMain;
		this.sts = sts;
    }
	
    /*
	** Returns the data to be displayed in the specified column.
	** Refer to rsCliListEntry.
	*/
	public String getColumnData(int nColNum) {

		// Returns null when a reference is missing; otherwise each column is computed once and
		// cached, so account changes made later are not shown.
		if ((uaMain == null) || (sts == null) || (astrColData == null)) {
			return null;
		}
		if (astrColData[nColNum] != null) {
			return astrColData[nColNum];
		}
		switch (nColNum) {
		case 0: 	/* User Name */
			astrColData[0] = uaMain.userName();
			break;
		case 1: 	/* Access Level */
			// The message key is "WU_ACCLVL" with the user type number added, so every user type
			// needs its own key.
			astrColData[1] = rsCliUtility.getMsg("WU_ACCLVL" + uaMain.userType());
			break;
		case 2: 	/* Network Range */
			astrColData[2] = uaMain.TCPIPrange();
			break;
		case 3: 	/* Description */
			astrColData[3] = uaMain.description();
			break;
		default:
			break;
		}
		return astrColData[nColNum];
	}

	/*
	** Compares the current list entry object to another list entry object.
	** Refer to rsCliListEntry.
	*/
	public int compareTo(Object o) {
		// Sorts by user name with a case-sensitive string comparison; a null name in this entry
		// throws NullPointerException.
		return (getColumnData(0)).compareTo(((rsCliListEntry)o).getColumnData(0));
	}
}
