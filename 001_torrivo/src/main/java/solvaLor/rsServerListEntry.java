/*
 * Builds the display text for each column of one server's row on demand, reading product data and
 * per-cluster totals from the main info object passed in. Each cell is computed on first request
 * and cached in the inherited array, so later calls return the stored string. Entries order by the
 * text of column 0.
 */
package solvaLor;

import torrivo.info.rsClusterProcessor;
import torrivo.info.rsTorrivo;

/** one entry in a list of servers.
 */
class rsServerListEntry extends rsCliListEntry {
    private rsTorrivo ssMain;
    private rsStorServices sts;

    rsServerListEntry(rsTorrivo ssIn,
		      rsStorServices stsIn) {
	// Columns are counted from the provider's width table, so indices 0 through 7 below line up
	// with its header and format entries.
	super(rsServerProvider.asColWidth.length);
	ssMain = ssIn;
	sts = stsIn;
    }

    public String getColumnData(int iCol) {
	int iLIC;
	int iCluster;
	int iTotal;
	rsClusterProcessor cluster;

	if ((ssMain == null) || (sts == null) ||
	    (astrColData == null)) {
	    return null;
	}

	// Cached cells skip recomputation; a cell that stays null, as in case 4, is recomputed on
	// every call.
	if (astrColData[iCol] != null) {
	    return astrColData[iCol];
	}

	switch (iCol) {
	case 0:
	    astrColData[0] =	ssMain.vpd().machineType()+"."+
		ssMain.vpd().serialNumber().substring(4);
	    break;

	case 1:			// hardcode model number
	    // Only the cluster at index 1 is checked: two or fewer processor cards report "750",
	    // otherwise the stored model number is used.
	    if (ssMain.cluster(1).numberOfProcCards() <= 2) {
		astrColData[1] = (new Integer(750)).toString();
	    } else {
		astrColData[1] = ssMain.vpd().modelNumber();
	    }
	    break;

	case 2:
	    astrColData[2] = ssMain.vpd().serialNumber().substring(0,3);
	    break;

	case 3:
	    astrColData[3] = ssMain.vpd().wwnn();
	    break;

	case 4:
	    cluster = ssMain.cluster(0);
	    if (cluster != null) {
		// LIC entries are scanned from the last to the first, and the first with source 0 wins; if
		// none matches, the cell stays null.
		for(iLIC = cluster.numberOfLICs()-1; iLIC >= 0; --iLIC) {
		    if (cluster.licLevel(iLIC).source()
			== 0) {
			astrColData[4] = cluster.licLevel(iLIC).version();
			break;
		    }
		}
	    }
	    break;

	case 5:	// cache
	    for(iTotal= 0,iCluster= ssMain.numberOfClusters()-1;
		iCluster >= 0;
		--iCluster) {
		if (ssMain.cluster(iCluster).amountOfRAM() > 0) {
		    iTotal += ssMain.cluster(iCluster).amountOfRAM();
		}
	    }
	    // Integer division truncates and uses steps of 1000: a total of 4096 gives "4GB", while
	    // exactly 1000 stays "1000MB".
	    if(iTotal > 1000000) {
		astrColData[5] = "" + (iTotal/1000000) + "TB";
	    } else if(iTotal > 1000) {
		astrColData[5] = "" + (iTotal/1000) + "GB";
	    } else {
		astrColData[5] = "" + (iTotal) + "MB";
	    }
	    break;

	case 6:	// nvs
	    for(iTotal= 0,iCluster= ssMain.numberOfClusters()-1;
		iCluster >= 0;
		--iCluster) {
		if (ssMain.cluster(iCluster).amountOfNVS() > 0) {
		    iTotal += ssMain.cluster(iCluster).amountOfNVS();
		}
	    }
	    if(iTotal > 1000000) {
		astrColData[6] = "" + (iTotal/1000000) + "TB";
	    } else if(iTotal > 1000) {
		astrColData[6] = "" + (iTotal/1000) + "GB";
	    } else {
		astrColData[6] = "" + (iTotal) + "MB";
	    }
	    break;

	case 7:	// racks
	    astrColData[7] = "" + ssMain.numberOfRacks();
	    break;
	}

	return astrColData[iCol];
    }

    /**Method to order entries by their first column.
     */
    public int compareTo(Object objRHS) {
	return getColumnData(0).compareTo(((rsCliListEntry)objRHS).
					  getColumnData(0));
    }
}
