/*
 * Builds the display strings for one list row describing a logical rank and orders rows by the
 * numeric part of their IDs. getColumnData computes a column only on its first request, from the
 * rank, the storage services and the VPD, and caches it in the inherited astrColData array.
 * compareTo reads column 0 through the same cache, so sorting fills that column for every entry it
 * touches.
 */
package solvaLor;

import java.text.NumberFormat;

import torrivo.info.rsControlUnit;
import torrivo.info.rsDiskDriveModule;
import torrivo.info.rsDiskGroup;
import torrivo.info.rsDiskJbodGroup;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsVPD;
import torrivo.info.rsVolumeSize;
import torrivo.info.rsVolumeType;

/*
** class: rsVolumeSpaceListEntry
** 	This class represents one row in the list that shows one rsLogicalRank.
** 	NOTE: The 'vpd' object SHOULD NEVER BE NULL!
*/
class rsVolumeSpaceListEntry extends rsCliListEntry {

	/**
	 * Shared by all entries: no grouping separators and exactly two fraction digits, so 1234.5 GB
	 * prints as "1234.50" and 0.5 as "0.50", using the default locale's decimal sign.
	 */
	private static NumberFormat nfForm = null;
	static {
		nfForm = NumberFormat.getInstance();
		nfForm.setGroupingUsed(false);
		nfForm.setMinimumFractionDigits(2);
		nfForm.setMaximumFractionDigits(2);
		nfForm.setMinimumIntegerDigits(1);
	}

	private rsVPD vpd; 					// supplies machine type and serial number
    private rsLogicalRank lrMain;     	// reference to rsLogicalRank
    private rsStorServices sts;      	// storage services
	
	/* Constructor */
    rsVolumeSpaceListEntry(rsVPD vpd, rsLogicalRank lrMain, rsStorServices sts) {

		// The cache array is sized from the provider's column-width table, so column numbers must
		// stay below that length.
		super(rsVolumeSpaceProvider.asColWidth.length);
        this.vpd = vpd;
        this.lrMain = lrMain;
        this.sts = sts;
    }

    /*
	** Returns the data to be displayed in the specified column.
	** Refer to rsCliListEntry.
	*/
	public String getColumnData(int nColNum) {

		// If the rank, the services or the cache is missing, every column returns null.
		if ((lrMain != null) && (sts != null) && (this.astrColData != null)) {
		
			// A stored value is returned unchanged even if the rank changes later; a column left
			// null, such as an unknown column number, is recomputed on every call.
			if (this.astrColData[nColNum] != null) {
				return this.astrColData[nColNum];
			}
			switch (nColNum) {
			case 0: 	/* ID */
				this.astrColData[0] = sts.mapVolSpaceToId(lrMain);
				break;
			case 1:		/* Type */
				switch (lrMain.rankType()) {
				case 1:
					this.astrColData[1] = rsCliUtility.getMsg("VS_RAID5");
					break;
				case 2:
					this.astrColData[1] = rsCliUtility.getMsg("VS_JBOD");
					break;
				case 3:
					this.astrColData[1] = rsCliUtility.getMsg("VS_RAID10");
					break;
				default:
					this.astrColData[1] = rsCliUtility.getMsg("VS_UNKNWN");
				}
				break;
			case 2:		/* Capacity */
                this.astrColData[2] = nfForm.format(lrMain.capacity().gigaBytes());
				break;
            case 3:     /* Available */
                rsDiskGroup dgAvail = lrMain.diskGroup();
                if (dgAvail == null) {
                    this.astrColData[3] = rsCliUtility.getMsg("VS_UNKNWN");
                    break;
                }
                // Free space is turned into user-data sectors using the rank's array width and the
                // group's double-wide flag, then wrapped in an rsVolumeSize with a default volume
                // type to get GB.
                long sectors = lrMain.freeSpace().userdataSectors(lrMain.getArrayWidth(), dgAvail.isDoubleWide());
                rsVolumeSize size = new rsVolumeSize(sectors, new rsVolumeType());
                this.astrColData[3] = nfForm.format(size.gigaBytes());
                break;
			case 4:		/* Group.ID */
				rsDiskGroup dgGroup = lrMain.diskGroup();
				if (dgGroup == null) {
					this.astrColData[4] = rsCliUtility.getMsg("VS_UNKNWN");
					break;
				}
				this.astrColData[4] = sts.mapDiskGroupToId(dgGroup);
				// For a JBOD group the ID is extended with "-" and the ID of the disk at the
				// rank's disk number, because the group alone does not identify the rank.
				if (dgGroup instanceof rsDiskJbodGroup) {
					rsDiskDriveModule ddmItem = ((rsDiskJbodGroup)dgGroup).item(lrMain.diskNumber()).ddm();
					this.astrColData[4] = this.astrColData[4] + "-" + sts.mapDdmToId(ddmItem);
				}
				break;
			case 5:		/* #Volumes */
                this.astrColData[5] = ""+lrMain.numberOfVolumes();
				break;
			case 6:		/* BaseSSID */
				this.astrColData[6] = sts.convertHString(lrMain.owner().logicalAddress());
				break;
			case 7:		/* Status */
				switch (lrMain.status()) {
				case 1:
					this.astrColData[7] = rsCliUtility.getMsg("VS_FAILD");
					break;
				case 2:
					this.astrColData[7] = rsCliUtility.getMsg("VS_GOOD");
					break;
				case 3:
					this.astrColData[7] = rsCliUtility.getMsg("VS_DEGR");
					break;
				case 4:
					this.astrColData[7] = rsCliUtility.getMsg("VS_EXP");
					break;
				case 5:
					this.astrColData[7] = rsCliUtility.getMsg("VS_REBLD");
					break;
				default:
					this.astrColData[7] = rsCliUtility.getMsg("VS_UNKNWN");
				}
				break;
			case 8:		/* Storage Type */
				short s = lrMain.trackFormat();
				switch (s) {
				case 0:
					this.astrColData[8] = "FB";
					break;
				case 1:
					this.astrColData[8] = "3380";
					break;
				case 2:
					this.astrColData[8] = "3390";
					break;
				default:
					this.astrColData[8] = rsCliUtility.getMsg("VS_UNKNWN");
				}
				break;
			case 9: /* Model.Serial */
				// The first four characters of the serial number are dropped, so a serial shorter
				// than four characters throws here.
				this.astrColData[9] = vpd.machineType() + "." + vpd.serialNumber().substring(4);
				break;
			case 10: 	/* SSID */
				rsLogicalSubSystem lssOwner = lrMain.owner();
				// Only an rsControlUnit owner supplies an SSID; any other owner shows "***".
				if (lssOwner instanceof rsControlUnit ) {
					this.astrColData[10] = ((rsControlUnit)lssOwner).ssid();
				} else {
					this.astrColData[10] = "***";
				}
				break;
			default:
				break;
			}
			return this.astrColData[nColNum];
		}
		return null;
	}

	/*
	** Compares the current list entry object to another list entry object.
	** Refer to rsCliListEntry.
	*/
	public int compareTo(Object o) {

		int i = 0;
		
		/* Parse the number following the two-character prefix of the ID. */
		try {
			// Any failure, such as a null, short or non-numeric ID, is swallowed and leaves i at
			// 0, so those entries compare as equal; "XY12" against "XY7" gives 12 - 7 = 5.
			i = Integer.parseInt(this.getColumnData(0).substring(2)) - Integer.parseInt(((rsCliListEntry)o).getColumnData(0).substring(2));
		} catch (Exception e) {
		}
		
		/* Adjust non-unity values to be unity. */
		if (i < 0) {
			i = -1;
		} else if (i > 0) {
			i = 1;
		}
		
		/* Return the adjusted result. */
		return i;
	}
}
