package solvaLor;

import torrivo.info.rsDiskArray;
import torrivo.info.rsDiskDrawer;
import torrivo.info.rsDiskDriveModule;
import torrivo.info.rsDiskGroup;
import torrivo.info.rsDiskJbodGroup;
import torrivo.info.rsSsaLoop;
import torrivo.info.rsVPD;

/**
 * Class that identifies a disk group entry in the output of the lsdiskgrp command.
 */
class rsDiskGroupListEntry extends rsCliListEntry {

	private rsVPD vpd;

	private rsDiskGroup dgMain;

	private rsStorServices sts;

	/**
	 * Constructs a new instance of the rsDiskGroupListEntry class.
	 * 
	 * @param vpdMain The rsVPD object associated with this disk group list entry.
	 * @param dgMain The disk group associated with this disk group list entry.
	 * @param stsMain The {@link rsStorServices} object which has an active connection to the CS server.
	 */
	rsDiskGroupListEntry(rsVPD vpdMain, rsDiskGroup dgMain, rsStorServices stsMain) {
		super(rsDiskGroupProvider.asColWidth.length);

		this.vpd = vpdMain;
		this.dgMain = dgMain;
		this.sts = stsMain;
	}

	public String getColumnData(int iColIndex) {
		// Returns null rather than throwing when the entry was built without a group or a
		// connection.
		if (dgMain == null || sts == null || astrColData == null) {
			return null;
		}

		// Each column is computed once and cached; later calls return the stored text even if the
		// group has changed since.
		if (astrColData[iColIndex] != null) { // ----- data already retrieved for this column -----
			return astrColData[iColIndex];
		}

		switch (iColIndex) {

			case 0: // ----- DGid -----
				astrColData[0] = rsStorServices.mapDiskGroupToId(dgMain);
				break;

			case 1: // ----- RAID -----
				if (dgMain instanceof rsDiskArray) {
					// Width codes 1 and 2 map to RAID-5, and 3 and 4 to RAID-10; the width column
					// below relies on the same codes.
					switch (((rsDiskArray) dgMain).width()) {
						case 1:
						case 2:
							astrColData[1] = rsCliUtility.getMsg("DG_RAID5");
							break;
						case 3:
						case 4:
							astrColData[1] = rsCliUtility.getMsg("DG_RAID10");
							break;
						default:
							astrColData[1] = rsCliUtility.getMsg("DG_UNKNWN");
							break;
					}
				} else if (dgMain instanceof rsDiskJbodGroup) {
					astrColData[1] = rsCliUtility.getMsg("DG_JBOD");
				} else {
					astrColData[1] = rsCliUtility.getMsg("DG_UNCONF");
				}
				break;

			case 2: // ----- width -----
				astrColData[2] = "***";
				if (dgMain instanceof rsDiskArray) {
					switch (((rsDiskArray) dgMain).width()) {
						case 1:
							astrColData[2] = "6";
							break;
						case 2:
							astrColData[2] = "7";
							break;
						case 3:
							astrColData[2] = "3";
							break;
						case 4:
							astrColData[2] = "4";
							break;
						default:
							break;
					}
				} else if (dgMain instanceof rsDiskJbodGroup) {
					astrColData[2] = "1";
				}
				break;

			case 3: // ----- dcap -----
			{
				// Starting value is the minimum cap; a group with no DDMs shows 10000.0.
				double dUsableCapacity = 10000;
				for (int iDDMIdx = dgMain.numberOfDdms() - 1; iDDMIdx >= 0; iDDMIdx--) {
					rsDiskDriveModule ddmNext = dgMain.ddm(iDDMIdx);
					if (ddmNext.capacity() < dUsableCapacity) {
						dUsableCapacity = ddmNext.capacity();
					}
				}

				// no capacity is shown for a disk group undergoing format
				if (!dgMain.isFormatting()) {
					astrColData[3] = Double.toString(dUsableCapacity);
				} else {
					astrColData[3] = "***";
				}
			}
				break;

			case 4: // ----- rpm -----
			{
				int iRPM = 99999; // start above any real disk revolution rate
				for (int iDDMIdx = dgMain.numberOfDdms() - 1; iDDMIdx >= 0; iDDMIdx--) {
					rsDiskDriveModule ddmNext = dgMain.ddm(iDDMIdx);
					if (ddmNext.rpm() < iRPM) {
						iRPM = ddmNext.rpm();
					}
				}

				// no rpm is shown for a disk group undergoing format
				if (!dgMain.isFormatting()) {
					// round down to whole hundreds
					astrColData[4] = Integer.toString(iRPM / 100 * 100);
				} else {
					astrColData[4] = "***";
				}
			}
				break;

			case 5: // ----- dd -----
			{
				StringBuffer sbDDMIds = new StringBuffer(56);
				// traverse all DDMs associated with the parent loop of this DG
				rsSsaLoop sloopOwner = dgMain.owner();
				for (int drawerIdx = 0; drawerIdx < sloopOwner.numberOfDiskDrawers(); drawerIdx++) {
					rsDiskDrawer ddrNext = sloopOwner.diskDrawer(drawerIdx);
					for (int ddmIdx = 0; ddmIdx < ddrNext.numberOfDDMs(); ddmIdx++) {
						// -- does this DDM belong to this disk group?
						if (dgMain.groupNumber() == ddrNext.diskDriveModule(ddmIdx).rankSite()) {
							if (sbDDMIds.length() > 0) {
								sbDDMIds.append(",");
							}
							sbDDMIds.append(rsStorServices.mapDdmToId(ddrNext.diskDriveModule(ddmIdx)));
						}
					}
				}
				astrColData[5] = sbDDMIds.toString();
			}
				break;

			case 6: // ----- loc -----
				astrColData[6] = "A" + dgMain.owner().owner((short) 1).slot() + "P"
						+ dgMain.owner().loopIndicator() + "G" + dgMain.groupNumber();
				break;

			case 7: // ----- server -----
				// Drops the first four characters of the serial number; a serial shorter than four
				// characters throws StringIndexOutOfBoundsException.
				astrColData[7] = vpd.machineType() + "." + vpd.serialNumber().substring(4);
				break;

			case 8: // ----- status -----
				if (dgMain.isFormatting()) {
					astrColData[8] = "Formatting";
				} else {
					astrColData[8] = "Available";
				}
				break;

			default:
				break;
		}

		return astrColData[iColIndex];
	}

	/**
	 * Orders entries by the number after the two-character prefix of the DGid; an entry with an
	 * unparsable ID compares as equal.
	 */
	public int compareTo(Object obj) {
		int iCompare = 0;
		int iArg1 = 0;
		int iArg2 = 0;

		try {
			iArg1 = Integer.parseInt(getColumnData(0).substring(2));
			iArg2 = Integer.parseInt(((rsCliListEntry) obj).getColumnData(0).substring(2));
			// Subtraction is safe from overflow only while IDs stay well inside the int range.
			iCompare = iArg1 - iArg2;
		} catch (Exception e) {}

		return iCompare;
	}
}
