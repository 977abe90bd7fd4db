/*
 * Supplies one list-table row for a stats receiver configuration; columns are built on first
 * request and cached, and rows sort by receiver name and then by port.
 */
package solvaLor;

import torrivo.info.rsStatsConfig;

class rsPerfStatsListEntry extends rsCliListEntry
{
	private rsStatsConfig statsConfig;
	private rsStorServices sts;

	rsPerfStatsListEntry(rsStatsConfig statsConfig, rsStorServices sts)
	{
		super(rsServerProvider.asColWidth.length);

		this.statsConfig = statsConfig;
		this.sts = sts;
	}

	public String getColumnData(int iCol)
	{
		if (statsConfig == null || sts == null || astrColData == null)
			return null;

		if (astrColData[iCol] != null)
			return astrColData[iCol];

		switch (iCol)
		{
			case 0: astrColData[0] = statsConfig.receiver(); 					break;
			case 1: astrColData[1] = statsConfig.portNumber() + ""; 			break;
			// Integer division: a frequency of 300 shows as 5, and 90 as 1.
			case 2: astrColData[2] = (statsConfig.frequency()/60) + ""; 		break;
			case 3: astrColData[3] = (statsConfig.isActive() ? "enabled" :
															  "disabled"); 		break;

			default: break;
		}

		return astrColData[iCol];
	}

	public int compareTo(Object rsListObj)
	{
		rsCliListEntry entry = (rsCliListEntry) rsListObj;
		int iDelta = 0;

		// Port order uses the numeric difference, so port 9 sorts before port 10, which plain
		// string order would reverse.
		iDelta = getColumnData(0).compareTo(entry.getColumnData(0));

		if (iDelta == 0)
		{
			try
			{
				iDelta = Integer.parseInt(getColumnData(1));
				iDelta -= Integer.parseInt(entry.getColumnData(1));
			}

			catch (NumberFormatException e) { }
		}

		return iDelta;
	}
}
