package solvaLor;

import torrivo.info.rsFavCacheExtent;
import torrivo.info.rsInfoVector;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsTorrivo;

/**
 * Provider for favored cache extents: lists them (action 1), adds one (action 3) or removes one or
 * all (action 4); the constructor rejects actions 5 and 2.
 */
public class rsFavoredCacheExtentProvider extends rsCliProvider {

	private int action; // CLI action code
	private String ssvr;
	private int[] aiFormat;
	private rsCliParser cli;
	private rsStorServices sts; // storage server connection
	private rsCliListTable clt;
	private double dSize;

	private String strVolId;
	private String startExtent;
	private String extentLength;

	private boolean deleteAllVolumes;

	public final static String[] astrHeadTxt = { rsCliUtility.getMsg("FCE_HEAD0"),
			rsCliUtility.getMsg("FCE_HEAD1"), rsCliUtility.getMsg("FCE_HEAD2"),
			rsCliUtility.getMsg("FCE_HEAD3") };
	/**
	 * Column 0 is at least 6 wide and column 3 at least 10, or wider when the header text is
	 * longer; -1 is passed to the table for the ext and length columns.
	 */
	public final static short[] asColWidth = {
			(short) Math.max(6, astrHeadTxt[0].length()), (short) -1, (short) -1,
			(short) Math.max(10, astrHeadTxt[3].length()) };
	public final static short[] asColJust = { 1, 1, 1, 1 };
	public final static String[] astrDefFmt = { "vol", "ext", "length", "server" };
	public final static String[] astrAltFmt = null;
	/**
	 * The default format leaves out column 3, the server column, which is shown only when asked
	 * for with fmt.
	 */
	public final static int[] aiDefaultFormat = { 0, 1, 2 };

	/**
	 * Constructor.
	 * 
	 * @param cli Cli parser.
	 * @exception rsCliException something went wrong.
	 */
	public rsFavoredCacheExtentProvider(rsCliParser cli) throws rsCliException {
		this.cli = cli;
		this.action = this.cli.getAction();
		this.sts = null;
		this.ssvr = null;
		this.aiFormat = null;

		this.strVolId = null;
		this.startExtent = null;
		this.extentLength = null;

		// Actions 5 and 2 are refused here, before the table is built, so doAction never sees
		// them.
		if ((this.action == 5)
				|| (this.action == 2))
			throw new rsCliException(105, this.cli.getActionText());

		clt = new rsCliListTable(asColWidth, asColJust, astrHeadTxt, astrDefFmt,
				astrAltFmt, null);
		clt.setFormat(aiDefaultFormat);
	}

	/**
	 * Set a property. ess: Storage Systems Server IP address volume: information
	 * about a volume extent: start of extent to allocate length: length of
	 * extent fmt: output column format
	 * 
	 * @param strKey Key word to set.
	 * @param strVal Value.
	 */
	public int setProperty(String strKey, String strVal) {
		if (strVal == null) {
			rsCliUtility.printError(126, "  ", strKey);
			return 126;
		}

		// checkServerValue returning true means the value is rejected.
		if (strKey.equalsIgnoreCase("ess")) {
			if (rsStorServices.checkServerValue(strVal) == true) {
				rsCliUtility.printError(126, strVal, strKey);
				return 126;
			}

			this.ssvr = strVal;
		}
		else if (strKey.equalsIgnoreCase("volume")) {
			// A volume is accepted only for add (3) and delete (4); listing takes no volume
			// filter.
			if ((this.action != 3)
					&& (this.action != 4)) {
				rsCliUtility.printError(127, strKey);
				return 127;
			}
			// "all" sets an empty volume id so the later null check in doAction passes;
			// deleteFavoredCacheExtent then clears every extent instead of parsing this id.
			if (strVal.equalsIgnoreCase("all") == true) {
				this.deleteAllVolumes = true;
				this.strVolId = "";
			}
			else {
				int[] aiVolId;
				aiVolId = rsStorServices.convertVolId(strVal);
				// convertVolId returns an array whose first element must not exceed 31; later code
				// reads elements 0 and 1 without checking again.
				if ((aiVolId == null) || (aiVolId[0] > rsStorServices.MAX_LSS_ADDR)) {
					rsCliUtility.printError(126, strVal, strKey);
					return 126;
				}
				this.strVolId = strVal;
			}
		}
		else if (strKey.equalsIgnoreCase("extent")) {
			if (strVal == null) {
				rsCliUtility.printError(126, strVal, strKey);
				return 126;
			}

			this.startExtent = strVal;
		}
		else if (strKey.equalsIgnoreCase("length")) {
			if (strVal == null) {
				rsCliUtility.printError(126, strVal, strKey);
				return 126;
			}

			this.extentLength = strVal;
		}
		else if (strKey.equalsIgnoreCase("fmt")) {
			// Format names are lowercased before lookup, so fmt matching is case-insensitive here.
			this.aiFormat = clt.getFormatColumns(strVal.toLowerCase());
			if ((this.aiFormat == null) || (this.aiFormat.length == 0)) {
				rsCliUtility.printError(108, strVal, "-fmt");
				return 108;
			}
			clt.setFormat(this.aiFormat);
		}
		else {
			rsCliUtility.printError(125, strKey);
			return 125;
		}
		return 0;
	}

	/**
	 * Execute action.
	 * 
	 * @return 0 success, != 0 error
	 */
	public int doAction() {
		int iRet = 0;

		// All missing required keys are reported before returning, not just the first; length is
		// optional and defaults to 0 when adding.
		if (this.action == 3) {
			if (this.ssvr == null) {
				rsCliUtility.printError(124, "ess");
				iRet = 124;
			}
			if (this.strVolId == null) {
				rsCliUtility.printError(124, "volume");
				iRet = 124;
			}
			if (this.startExtent == null) {
				rsCliUtility.printError(124, "start extent");
				iRet = 124;
			}

		}
		if (this.action == 4) {
			if (this.ssvr == null) {
				rsCliUtility.printError(124, "ess");
				iRet = 124;
			}
			if (this.strVolId == null) {
				rsCliUtility.printError(124, "volume");
				iRet = 124;
			}
			// With volume "all" no start extent is needed.
			if (!this.deleteAllVolumes && (this.startExtent == null)) {
				rsCliUtility.printError(124, "start extent");
				iRet = 124;
			}
		}

		if (iRet != 0) {
			return iRet;
		}

		// The server connection opens only after validation passes; every path past this point
		// reaches shutdown except an exception.
		try {
			this.sts = new rsStorServices(this.cli);
		}
		catch (rsCliException e) {
			return e.getErrCode();
		}

		switch (this.action) {
		case 1:
			iRet = getFavoredCacheExtentInfo();
			break;
		case 3:
			iRet = setFavoredCacheExtent(this.ssvr, this.strVolId, this.startExtent,
					this.extentLength);
			break;
		case 4:
			iRet = deleteFavoredCacheExtent(this.ssvr, this.strVolId,
					this.startExtent);
			break;
		default:
			rsCliUtility.printError(105, this.cli.getActionText());
			iRet = 105;
		}

		shutdown();
		return iRet;
	}

	/**
	 * shutdown.
	 */
	public void shutdown() {
		if (this.sts != null) {
			this.sts.shutdown();
			this.sts = null;
		}
	}

	/**
	 * Print Extent table for all servers.
	 * 
	 * @return 0 success, !=0 error
	 */
	private int getFavoredCacheExtentInfo() {
		int iRet;
		rsTorrivo q = null;
		rsInfoVector qVec = null;
		rsLogicalSubSystem qLss;
		rsLogicalVolume qLv;
		rsFavCacheExtent qFce;

		iRet = this.sts.getSConfig(this.ssvr, "fcache");
		if (iRet != 0) {
			return iRet;
		}

		q = this.sts.getInfo();

		qVec = new rsInfoVector(8);

		qFce = null;

		// Builds one row per extent across all logical subsystems; an extent with no matching
		// volume is still listed, just without an owner.
		for (int iLssIndex = 0; iLssIndex < q.numberOfLSSs(); iLssIndex++) {
			qLss = q.lss(iLssIndex);

			for (int iExIndex = 0; iExIndex < qLss.numberOfExtents(); iExIndex++) {
				qFce = qLss.extent(iExIndex);

				// attach the volume that owns this extent
				for (int iVolIndex = 0; iVolIndex < qLss.numberOfVolumes(); iVolIndex++) {
					qLv = qLss.volume(iVolIndex);
					// Only the low 8 bits of the extent's volume id are compared with the volume
					// number, e.g. id 0x0105 matches volume 5.
					if (qLv.volumeNumber() == (qFce.volumeId() & 0xff)) {
						qFce.owner(qLv);
						break;
					}
				}
				qVec.addElement(new rsFavoredCacheExtentListEntry(qFce, q, this.sts));
			}

		}

		rsCliUtility
		.printTrace("TRC_9315", new String[] {"" + qVec.size()});

		// Rows are sorted before printing; the order comes from the entry's compareTo.
		qVec.sort();
		this.clt.setList(qVec);
		this.clt.printTable(this.cli.isNoHeadOn());

		return 0;
	}

	/**
	 * Creates a new Favored Cache extent. Handled response codes: 0, 9, 999,
	 * 55, 58, 54, 56, 57; any other non-zero code is reported as a general
	 * failure.
	 * 
	 * @param strSvr Server info is desired for.
	 * @param strVolId Volume identification.
	 * @param strExtent Cache Extent Number.
	 * @param strLength Length of extent to allocate.
	 * @return 0: success > 0: error.
	 */
	private int setFavoredCacheExtent(String strSvr, String strVolId,
			String strExtent, String strLength) {
		int iRet;
		rsTorrivo q = null;
		int[] aiVolId;
		int iLength;

		iRet = this.sts.getSConfig(strSvr, "fcache");
		if (iRet != 0) {
			return iRet;
		}

		q = this.sts.getInfo();

		aiVolId = rsStorServices.convertVolId(strVolId);

		if (strLength == null) {
			iLength = 0;
		}
		else {
			// Integer.valueOf throws NumberFormatException on non-numeric length or extent text;
			// it is reported as an invalid value.
			try {
				iLength = Integer.valueOf(strLength).intValue();
			}
			catch (NumberFormatException e) {
				rsCliUtility.printError(126, strLength, "length");
				return 126;
			}
		}
		// The action list is cleared first so only this one add is sent to the server.
		q.clearActionList();
		int iStartTrk;
		try {
			iStartTrk = Integer.valueOf(strExtent).intValue();
		}
		catch (NumberFormatException e) {
			rsCliUtility.printError(126, strExtent, "extent");
			return 126;
		}
		q.addFavCacheExtent(aiVolId[0], aiVolId[1], iStartTrk, iStartTrk + iLength - 1);

		// A nonzero setConfig result is a transport or request failure and is passed back as is;
		// only after it succeeds is the server's response code examined.
		iRet = this.sts.setConfig(65536,
				q.getActionList());
		if (iRet != 0) {
			return iRet;
		}
		iRet = this.sts.getResponse().responseCode();
		// Server response codes are mapped to CLI message numbers, e.g. 9 to 616 and 999 to 615;
		// any other nonzero code becomes 610 with the raw code in the text.
		if (iRet == 9) {
			rsCliUtility.printError(616);
			return 616;
		}
		else if (iRet == 999) {
			rsCliUtility.printError(615);
			return 615;
		}
		else if (iRet == 55) {
			rsCliUtility.printError(619);
			return 619;
		}
		else if (iRet == 58) {
			rsCliUtility.printError(622);
			return 622;
		}
		else if (iRet == 54) {
			rsCliUtility.printError(618);
			return 618;
		}
		else if (iRet == 56) {
			rsCliUtility.printError(620);
			return 620;
		}
		else if (iRet == 57) {
			rsCliUtility.printError(621);
			return 621;
		}
		else if (iRet != 0) {
			rsCliUtility.printError(610, Integer.toString(iRet));
			return 610;
		}
		// success
		return 0;
	}

	/**
	 * Delete a Favored Cache extent, or all extents when volume "all" was
	 * given. Handled response codes: 0, 9, 999, 55, 54; any other non-zero
	 * code is reported as a general failure.
	 * 
	 * @param strSvr Server info desired for.
	 * @param strVolId Volume identification.
	 * @param strExtent Extent served by Favored Cache.
	 * @return 0: success > 0: error.
	 */
	private int deleteFavoredCacheExtent(String strSvr, String strVolId,
			String strExtent) {
		int iRet;
		rsTorrivo q = null;
		int[] aiVolId;

		iRet = this.sts.getSConfig(strSvr, "fcache");
		if (iRet != 0) {
			return iRet;
		}

		q = this.sts.getInfo();

		if (this.deleteAllVolumes == false) {
			aiVolId = rsStorServices.convertVolId(strVolId);
		}
		else {
			// With "all" the volume id is unused; this placeholder only keeps the variable
			// assigned.
			aiVolId = new int[2];
		}

		q.clearActionList();
		if (this.deleteAllVolumes == false) {
			q.removeFavCacheExtent(aiVolId[0], aiVolId[1], Integer
					.valueOf(strExtent).intValue());
		}
		else {
			q.clearAllFavCacheExtents();
		}

		iRet = this.sts.setConfig(65536,
				q.getActionList());
		if (iRet != 0) {
			return iRet;
		}
		iRet = this.sts.getResponse().responseCode();
		if (iRet == 9) {
			rsCliUtility.printError(616);
			return 616;
		}
		else if (iRet == 999) {
			rsCliUtility.printError(615);
			return 615;
		}
		else if (iRet == 55) {
			rsCliUtility.printError(619);
			return 619;
		}
		else if (iRet == 54) {
			rsCliUtility.printError(618);
			return 618;
		}
		else if (iRet != 0) {
			rsCliUtility.printError(610, Integer.toString(iRet));
			return 610;
		}
		// success
		return 0;
	}

}
