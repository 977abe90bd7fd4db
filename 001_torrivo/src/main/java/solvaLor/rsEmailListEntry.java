package solvaLor;

import torrivo.info.rsErrorEmail;

/**
 * Class that identifies an error notification e-mail entry in a list table.
 */
class rsEmailListEntry extends rsCliListEntry {

	private rsErrorEmail cMailRec;

	public rsEmailListEntry(rsErrorEmail cEmail, int iTotalCols) {
		super(iTotalCols);
		this.cMailRec = cEmail;
	}

	public String getColumnData(int iColIndex) {
		// Columns are recomputed on every call; an unknown error type leaves column 1 unchanged,
		// null until first set.
		astrColData[0] = cMailRec.emailAddr();

		// map the error type to its display name
		switch (cMailRec.errorType()) {
			case 0:
				astrColData[1] = new String("none");
				break;
			case 1:
				astrColData[1] = new String("info");
				break;
			case 2:
				astrColData[1] = new String("err");
				break;
			case 3:
				astrColData[1] = new String("all");
				break;
			default:
		}
		return astrColData[iColIndex];
	}

	public int compareTo(Object obj) {
		rsCliListEntry clle = (rsCliListEntry) obj;
		// Compares cached column 0 directly, so getColumnData must have run on both entries first
		// or a NullPointerException is thrown.
		return (astrColData[0].compareTo(clle.astrColData[0]));
	}
}
