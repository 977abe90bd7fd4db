package solvaLor;

import torrivo.info.rsLogicalVolume;
import torrivo.info.rsLogicalVolumeCkd;
import torrivo.info.rsVPD;

/*
 * class: rsVolumeListEntry
 *	This class extends abstract class rsCliListEntry and represents a
 *	row in the list for showing one rsLogicalVolume object.  This class
 * 	will also be instantiated for representing rsLogicalVolumeCkd objects because
 *	it is a sub-class of rsLogicalVolume.
 */
class rsVolumeListEntry extends rsCliListEntry {

	private rsVPD vpd; 					// supplies machine type and serial number
    private rsLogicalVolume lvMain;     // reference to rsLogicalVolume
    private rsStorServices sts;      	// storage services

	/* Constructor */
    rsVolumeListEntry(rsVPD vpd, rsLogicalVolume lvMain, rsStorServices sts) {

		super(rsVolumeProvider.asColWidth.length);
        this.vpd = vpd;
        this.lvMain = lvMain;
        this.sts = sts;
    }
	
    /*
	** Returns the data to be displayed in the specified column.
	** Refer to rsCliListEntry.
	*/
	public String getColumnData(int nColNum) {

		// Returns null when any reference is missing, so callers must accept null for every column
		// of such an entry.
		if ((lvMain == null) || (sts == null) || (astrColData == null)) {
			return null;
		}
		// Each column is computed once and cached in astrColData; later calls return the cached
		// string even if the volume has changed since.
		if (astrColData[nColNum] != null) {
			return astrColData[nColNum];
		}
		switch (nColNum) {
		case 0: 	/* ID */
			astrColData[0] = sts.mapVolumeToId(lvMain);
			break;
		case 1: 	/* Size */
			// CKD volumes are sized in cylinders and the rest in gigabytes, so column 1 must stay
			// in step with the units chosen in column 2.
			if (lvMain instanceof rsLogicalVolumeCkd) {
				astrColData[1] = ""+lvMain.volumeSize().cylinders();
			} else {
				astrColData[1] = ""+lvMain.volumeSize().gigaBytes();
			}
			break;
		case 2: 	/* Units */
			if (lvMain instanceof rsLogicalVolumeCkd) {
				astrColData[2] = "Cyls";
			} else {
				astrColData[2] = "GB";
			}
			break;
		case 3: 	/* Storage Type */
			// The storage type follows the owning volume space's track format; only fixed block
			// (0) looks further at the volume type and protection.
			switch (lvMain.owner().trackFormat()) {
			case 0:		/* fixed block */
				switch (lvMain.volumeType().typeId()) {
				case 0:
					astrColData[3] = "FB";
					break;
				case 1:
					if (lvMain.volumeProtected()) {
						astrColData[3] = "AS400";
					} else {
						astrColData[3] = "AS400U";
					}
					break;
				default:
					astrColData[3] = rsCliUtility.getMsg("VO_UNKNWN");
				}
				break;
			case 1:
				astrColData[3] = "3380";
				break;
			case 2:
				astrColData[3] = "3390";
				break;
			default:
				astrColData[3] = rsCliUtility.getMsg("VO_UNKNWN");
			}
			break;
		case 4: 	/* LSS ID */
			astrColData[4] = sts.mapLssToId(lvMain.owner().owner());
			break;
		case 5:		/* VOLSPACE ID */
			astrColData[5] = sts.mapVolSpaceToId(lvMain.owner());
			break;
		case 6:		/* VOLUME SERIAL*/
			if (lvMain instanceof rsLogicalVolumeCkd) {
				astrColData[6] = ((rsLogicalVolumeCkd)lvMain).ckdVolsn();
			} else {
				astrColData[6] = lvMain.lunSerialNumber();
			}
			break;
		case 7: 	/* VOLUME UDID */
			try {
				// Reflection checks whether the runtime class declares volumeUdid; when it does
				// not, the column shows "***" and the method is never called.
				lvMain.getClass().getMethod("volumeUdid");
			} catch (NoSuchMethodException nsme) {
				astrColData[7] = "***";
				break;
			}
			astrColData[7] = lvMain.volumeUdid();
			// A null or empty UDID is also shown as "***", so this column never comes back null or
			// empty.
			if ((astrColData[7] == null) || (astrColData[7].equals(""))) {
				astrColData[7] = "***";
			}
			break;
		case 8: 	/* Model.Serial */
			// The first four characters of the serial number are dropped, so a serial shorter than
			// four characters throws StringIndexOutOfBoundsException.
			astrColData[8] = vpd.machineType() + "." + vpd.serialNumber().substring(4);
			break;
		case 9: 	/* Status */
			if (lvMain.formatStatus() == 4) {
				astrColData[9] = "Formatting";
			} else {
				astrColData[9] = "Available";
			}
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
		// Ordering is a plain string comparison of the ID column, so "10" sorts before "9".
		return (getColumnData(0)).compareTo(((rsCliListEntry)o).getColumnData(0));
	}
}
