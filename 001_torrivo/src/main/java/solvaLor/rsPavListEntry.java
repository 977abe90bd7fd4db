/*
 * Supplies one list-table row built from a VPD record and three addresses; each column string is
 * made on first request and cached in astrColData, and rows sort by column 0.
 */
package solvaLor;

import torrivo.info.rsVPD;

class rsPavListEntry extends rsCliListEntry
{
	private rsVPD vpd;
	private int iPavAddr;
	private int iLssAddr;
	private int iBaseAddr;
	private rsStorServices sts;

	rsPavListEntry(rsVPD vpd, int iPav, int iLss, int iBase,
				   rsStorServices sts)
	{
		// Column count follows rsPAVProvider.asColWidth, so the two stay the same length.
		super(rsPAVProvider.asColWidth.length);

		this.vpd = vpd;
		this.iPavAddr = iPav;
		this.iLssAddr = iLss;
		this.iBaseAddr = iBase;

		this.sts = sts;
	}

	public String getColumnData(int iCol)
	{
		if (sts == null || astrColData == null)
			return null;

		if (astrColData[iCol] != null)
			return astrColData[iCol];

		switch (iCol)
		{
			case 0:
				astrColData[0] = rsStorServices.convertHString(iLssAddr) +
								 rsStorServices.convertHString(iPavAddr);
				break;

			case 1:
				astrColData[1] = rsStorServices.convertHString(iLssAddr);
				break;

			case 2:
				astrColData[2] = rsStorServices.convertHString(iLssAddr) +
								 rsStorServices.convertHString(iBaseAddr);
				break;

			case 3:
				// Column 3 joins the machine type with the serial number minus its first four
				// characters.
				astrColData[3] = vpd.machineType() +
					"." + vpd.serialNumber().substring(4);

				break;

			default:
				break;

		}

		return astrColData[iCol];
	}

	public int compareTo(Object rsListObj)
	{
		rsCliListEntry entry = (rsCliListEntry) rsListObj;
		int iDelta = 0;

		iDelta = getColumnData(0).compareTo(entry.getColumnData(0));
		return iDelta;
	}
}
