/*
 * Lists and resizes the Favored Cache of a storage server from the command line. The constructor
 * fixes the action and the table layout, setProperty collects the server, size and column format,
 * and doAction checks them, opens an rsStorServices connection, runs the list or set path, then
 * shuts the connection down. Both paths first fetch the "fcache" configuration through getSConfig
 * and then read the result with getInfo.
 */
package solvaLor;

import torrivo.info.rsInfoVector;
import torrivo.info.rsTorrivo;

public class rsFavoredCacheProvider extends rsCliProvider {

	private int action; // CLI action code
	private String ssvr;
	private int[] aiFormat;
	private rsCliParser cli;
	private rsStorServices sts; // storage server connection
	private rsCliListTable clt;
	/**
	 * Requested cache size; it stays 0 when no size keyword is given, and that 0 is what a set
	 * action then sends.
	 */
	private int dSize;

	public final static String[] astrHeadTxt = {
			rsCliUtility.getMsg("FCS_HEAD0"), rsCliUtility.getMsg("FCS_HEAD1"),
			rsCliUtility.getMsg("FCS_HEAD2"), rsCliUtility.getMsg("FCS_HEAD3") };
	/**
	 * The first column is at least 1 wide or as wide as its header, the last at least 10; the two
	 * middle widths are left as -1.
	 */
	public final static short[] asColWidth = {
			(short) Math.max(1, astrHeadTxt[0].length()), (short) -1, (short) -1,
			(short) Math.max(10, astrHeadTxt[3].length()) };
	public final static short[] asColJust = { 1, 1, 1, 1 };
	public final static String[] astrDefFmt = { "cluster", "sz", "textent",
			"server" };
	public final static String[] astrAltFmt = null;
	/**
	 * The default output shows columns 0 to 2; the fourth (server) column appears only when chosen
	 * through fmt.
	 */
	public final static int[] aiDefaultFormat = { 0, 1, 2 };

	/**
	 * Constructor.
	 * 
	 * @param cli Cli parser.
	 * @exception rsCliException something went wrong.
	 */
	public rsFavoredCacheProvider(rsCliParser cli) throws rsCliException {
		this.cli = cli;
		this.action = this.cli.getAction();
		this.sts = null;
		this.ssvr = null;
		this.aiFormat = null;
		this.dSize = 0;

		// Actions 5, 4 and 2 are refused here, so an unsupported action fails before any table or
		// connection exists.
		if ((this.action == 5)
				|| (this.action == 4)
				|| (this.action == 2))
			throw new rsCliException(105, this.cli.getActionText());

		clt = new rsCliListTable(asColWidth, asColJust, astrHeadTxt, astrDefFmt,
				astrAltFmt, null);
		clt.setFormat(aiDefaultFormat);
	}

	/**
	 * Set a property.
	 * 
	 * Keywords ess: Storage Systems Server IP address size: cache size in extents
	 * fmt: output column format
	 * 
	 * @param strKey Key word to set.
	 * @param strVal Value.
	 */
	public int setProperty(String strKey, String strVal) {
		if (strVal == null) {
			rsCliUtility.printError(126, "  ", strKey);
			return 126;
		}

		if (strKey.equalsIgnoreCase("ess")) {
			// A true result from checkServerValue marks the value as rejected, reported as error
			// 126.
			if (rsStorServices.checkServerValue(strVal) == true) {
				rsCliUtility.printError(126, strVal, strKey);
				return 126;
			}

			this.ssvr = strVal;
		}
		else if (strKey.equalsIgnoreCase("size")) {
			try {
				// Any parse failure, for example "12a", is caught and reported as 126, and the
				// earlier size is kept.
				this.dSize = java.lang.Integer.valueOf(strVal).intValue();
			}
			catch (java.lang.Exception ee) {
				rsCliUtility.printError(126, strVal, strKey);
				return 126;
			}
		}
		else if (strKey.equalsIgnoreCase("fmt")) {
			// Names are lowercased before lookup; an empty or unknown result gives 108 and the
			// table keeps its earlier format.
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
		// Only the set action requires a server here; for listing, ssvr may still be null when it
		// reaches getSConfig.
		if ((this.action == 3)) {
			if (this.ssvr == null) {
				rsCliUtility.printError(124, "ess");
				iRet = 124;
			}
		}
		if (iRet != 0) {
			return iRet;
		}

		try {
			this.sts = new rsStorServices(this.cli);
		}
		catch (rsCliException e) {
			// When the connection cannot be built its error code is returned, and there is nothing
			// for shutdown to close.
			return e.getErrCode();
		}

		switch (this.action) {
		case 3:
			iRet = setFavoredCache(this.ssvr, this.dSize);
			break;
		case 1:
			iRet = getFavoredCacheInfo();
			break;
		default:
			rsCliUtility.printError(105, this.cli.getActionText());
			iRet = 105;
		}

		// Reached after every switch branch, so the connection is closed whether the return code
		// is zero or not.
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
	 * Print Favored Cache table for all servers.
	 * 
	 * @return 0 success, != 0 error
	 */
	private int getFavoredCacheInfo() {
		int iRet;
		rsTorrivo q = null;
		rsInfoVector qVec = null;

		iRet = this.sts.getSConfig(this.ssvr, "fcache");
		if (iRet != 0) {
			return iRet;
		}

		q = this.sts.getInfo();

		qVec = new rsInfoVector(8);

		// One list entry per cluster, all sharing the same info object and connection; the sort
		// below orders them by their first column, the cluster number text.
		for (int iClIndex = 0; iClIndex < q.numberOfClusters(); iClIndex++) {
			qVec.addElement(new rsFavoredCacheListEntry(q.cluster(iClIndex), q,
					this.sts));
		}
		rsCliUtility.printTrace("TRC_9304", new String[] {"" + qVec.size()});

		qVec.sort();
		this.clt.setList(qVec);
		this.clt.printTable(this.cli.isNoHeadOn());

		return 0;
	}

	/**
	 * Sets the size of the Favored Cache. Handled response codes: 0, 9, 999,
	 * 53; any other non-zero code is reported as a general failure.
	 * 
	 * @param strSvr Server info desired.
	 * @param iSize Size of allotment.
	 * @return 0: success > 0: error
	 */
	private int setFavoredCache(String strSvr, int iSize) {
		int iRet;
		rsTorrivo q = null;

		iRet = this.sts.getSConfig(strSvr, "fcache");
		if (iRet != 0) {
			return iRet;
		}
		q = this.sts.getInfo();
		// Clearing first means the action list sent below holds only this size change.
		q.clearActionList();
		q.setFavCacheSize(iSize);


		// A nonzero result here is a request failure and is returned as is; only after it succeeds
		// is the server's response code read and mapped.
		iRet = this.sts.setConfig(65536,
				q.getActionList());

		if (iRet != 0) {
			return iRet;
		}
		iRet = this.sts.getResponse().responseCode();
		// Response codes map to CLI errors: 9 to 616, 999 to 615, 53 to 617; any other nonzero
		// code, say 42, prints 610 with "42" and returns 610.
		if (iRet == 9) {
			rsCliUtility.printError(616);
			return 616;
		}
		else if (iRet == 999) {
			rsCliUtility.printError(615);
			return 615;
		}
		else if (iRet == 53) {
			rsCliUtility.printError(617);
			return 617;
		}
		else if (iRet != 0) {
			rsCliUtility.printError(610, Integer.toString(iRet));
			return 610;
		}
		// success
		return 0;
	}

}
