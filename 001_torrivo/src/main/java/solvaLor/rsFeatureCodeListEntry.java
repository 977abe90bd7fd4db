package solvaLor;

import torrivo.info.rsLICFC;

/**
 * One row per licensed feature code: code, description, serial, capacity, used capacity and
 * platform type.
 */
class rsFeatureCodeListEntry extends rsCliListEntry {
	private rsLICFC lcMain;

	private rsStorServices sts;

	/**
	 * Constructor.
	 * 
	 * @param lcSet rsLICFC data object for a single licFC
	 * @param sts rsStorServices info object for current server
	 */
	rsFeatureCodeListEntry(rsLICFC lcSet, rsStorServices sts) {
		super(rsFeatureCodeProvider.asColWidth.length);
		this.lcMain = lcSet;
		this.sts = sts;
	}

	/**
	 * Gets the String value for a given column.
	 * 
	 * @param col column number desired
	 * @return String value
	 */
	public String getColumnData(int col) {
		// The code is read before the null check below, so a null feature object throws here
		// rather than returning null.
		long lValue = this.lcMain.licFCcode();
		String strDesc = null;
		String strType = null;

		if ((this.lcMain == null) || (this.sts == null) || (astrColData == null)) {
			return null;
		}

		if (astrColData[col] != null) {
			return astrColData[col];
		}

		switch (col) {
		case 0:
			// feature code
			astrColData[0] = java.lang.Long.toString(lValue);
			break;
		case 1:
			// description by feature code range
			if (((lValue >= 1800) && (lValue <= 1808))
					|| ((lValue >= 8000) && (lValue <= 8015))) {
				strDesc = rsCliUtility.getMsg("FC_PAV");
			}
			else if (((lValue >= 1810) && (lValue <= 1818))
					|| ((lValue >= 8100) && (lValue <= 8115))) {
				strDesc = rsCliUtility.getMsg("FC_XRC");
			}
			else if (((lValue >= 1820) && (lValue <= 1828))
					|| ((lValue >= 8200) && (lValue <= 8215))) {
				strDesc = rsCliUtility.getMsg("FC_PPRC");
			}
			else if (((lValue >= 1830) && (lValue <= 1838))
					|| ((lValue >= 8300) && (lValue <= 8315))) {
				strDesc = rsCliUtility.getMsg("FC_FLASHCP");
			}
			else if (((lValue >= 1840) && (lValue <= 1848))
					|| ((lValue >= 8400) && (lValue <= 8415))) {
				strDesc = rsCliUtility.getMsg("FC_REMOTEFLASHCP");
			}
			else if (((lValue >= 1860) && (lValue <= 1868))
					|| ((lValue >= 8600) && (lValue <= 8615))) {
				strDesc = rsCliUtility.getMsg("FC_FLASHCPV2");
			}
			else if (((lValue >= 1850) && (lValue <= 1858))
					|| ((lValue >= 8500) && (lValue <= 8515))) {
				strDesc = rsCliUtility.getMsg("FC_PPRCV2");
			}
			astrColData[1] = strDesc;
			break;
		case 2:
			// serial number
			astrColData[2] = this.lcMain.licFCserialNum();
			break;
		case 3:
			// capacity
			double dCap = (double) this.lcMain.licFCcapacity();
			// need to shift decimal place
			dCap = dCap / 1000;
			astrColData[3] = java.lang.Double.toString(dCap) + "TB";
			break;
		case 4:
			// capacity used
			double dCapConf = (double) this.lcMain.licFCconfCapacity();
			dCapConf = dCapConf / 1000;
			astrColData[4] = java.lang.Double.toString(dCapConf) + "TB";
			break;
		case 5:
			// Codes from the first two description groups are typed S/390, the other five groups
			// ESS; unlisted codes get null.
			if (((lValue >= 1800) && (lValue <= 1808))
					|| ((lValue >= 1810) && (lValue <= 1818))
					|| ((lValue >= 8000) && (lValue <= 8015))
					|| ((lValue >= 8100) && (lValue <= 8115))) {
				strType = "S/390";
			}
			else if (((lValue >= 1820) && (lValue <= 1828))
					|| ((lValue >= 1850) && (lValue <= 1858))
					|| ((lValue >= 1830) && (lValue <= 1838))
					|| ((lValue >= 1860) && (lValue <= 1868))
					|| ((lValue >= 1840) && (lValue <= 1848))
					|| ((lValue >= 8200) && (lValue <= 8215))
					|| ((lValue >= 8500) && (lValue <= 8515))
					|| ((lValue >= 8300) && (lValue <= 8315))
					|| ((lValue >= 8600) && (lValue <= 8615))
					|| ((lValue >= 8400) && (lValue <= 8415))) {
				strType = "ESS";
			}
			astrColData[5] = strType;
			break;
		}

		return astrColData[col];
	}

	/**
	 * Compare licFCId's to sort
	 * 
	 * @param ob Object to compare
	 * @return result of comparing the first column values
	 */
	public int compareTo(Object ob) {
		// Sorting compares codes as strings, so "8000" sorts before "900".
		return getColumnData(0).compareTo(((rsCliListEntry) ob).getColumnData(0));
	}
}
