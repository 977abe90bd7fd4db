package solvaLor;

import torrivo.info.rsClusterProcessor;
import torrivo.info.rsTorrivo;

/**
 * One list row per cluster showing favored cache size, extent size and server id; the row takes
 * its column count from rsPortProvider.
 */
class rsFavoredCacheListEntry extends rsCliListEntry {
	private rsTorrivo ssvr;

	private rsClusterProcessor rpMain;

	private rsStorServices sts;

	/**
	 * Constructor.
	 * 
	 * @param rpSet rsClusterProcessor of the cluster.
	 * @param ssvr rsTorrivo info object for requested server
	 * @param sts rsStorServices info object for requested server
	 */
	rsFavoredCacheListEntry(rsClusterProcessor rpSet, rsTorrivo ssvr,
			rsStorServices sts) {
		super(rsPortProvider.asColWidth.length);
		this.ssvr = ssvr;
		this.rpMain = rpSet;
		this.sts = sts;
	}

	/**
	 * Gets the String value for a given column.
	 * 
	 * @param col column number desired
	 * @return String value for col
	 */
	public String getColumnData(int col) {

		// Returns null when the cluster, connection or column cache is missing; computed values
		// are cached per column and reused.
		if ((this.rpMain == null) || (this.sts == null) || (astrColData == null)) {
			return null;
		}

		if (astrColData[col] != null) {
			return astrColData[col];
		}

		switch (col) {
		case 0:
			astrColData[0] = java.lang.Short.toString(this.rpMain.cluster());
			break;
		case 1:
			astrColData[1] = java.lang.Integer.toString(this.ssvr.favCacheSize());
			break;
		case 2:
			astrColData[2] = java.lang.Integer.toString(this.ssvr
					.favCacheExtentSize());
			break;
		case 3:
			// Server column is machine type, a dot, and the serial number without its first four
			// characters; a serial shorter than four throws.
			astrColData[3] = (this.ssvr.vpd().machineType() + "." + this.ssvr
					.vpd().serialNumber().substring(4));
			break;
		}
		return astrColData[col];
	}

	/**
	 * Compare clusterIds to sort
	 * 
	 * @param ob rsCliListEntry to compare
	 * @return result of comparing the first column values
	 */
	public int compareTo(Object ob) {
		// Sorting compares cluster numbers as strings, so "10" sorts before "9".
		return getColumnData(0).compareTo(((rsCliListEntry) ob).getColumnData(0));
	}

}
