/*
 * Lists the licensed feature codes of a storage server as a table. The constructor accepts only
 * the list action (1) and builds the table, setProperty takes the server and column format, and
 * doAction opens an rsStorServices connection, runs listFeatureCode and closes the connection
 * again. listFeatureCode fetches the "fc" configuration and turns each feature code of each
 * cluster into one rsFeatureCodeListEntry.
 */
package solvaLor;

import torrivo.info.rsClusterProcessor;
import torrivo.info.rsInfoVector;
import torrivo.info.rsTorrivo;

public class rsFeatureCodeProvider extends rsCliProvider {
	private int action;
	private String ssvr = null;
	private rsCliParser cli;
	private int[] aiFormat;
	private rsStorServices sts;
	private rsCliListTable clt;

	public final static String[] astrHeadTxt = {
			rsCliUtility.getMsg("FC_HEAD0"), rsCliUtility.getMsg("FC_HEAD1"),
			rsCliUtility.getMsg("FC_HEAD2"), rsCliUtility.getMsg("FC_HEAD3"),
			rsCliUtility.getMsg("FC_HEAD4"), rsCliUtility.getMsg("FC_HEAD5")
	};
	/**
	 * The code and serial-number columns are at least 4 and 5 wide, or as wide as their headers;
	 * the other widths are left as -1.
	 */
	public final static short[] asColWidth = {
			(short) Math.max(4, astrHeadTxt[0].length()),
			(short) -1,
			(short) Math.max(5, astrHeadTxt[2].length()),
			(short) -1,
			(short) -1,
			(short) -1	};
	public final static short[] asColJust = {0,0,
			2,2,2,0};
	public final static String[] astrDefFmt =
	{"code", "desc","sn","cap","used","type"};
	public final static String[] astrAltFmt = null;
	public final static int[] aiDefaultFormat = {0,1,2,3,4,5};

	/**
	 * Constructor.
	 * 
	 * @param cli Cli parser.
	 * @exception rsCliException something went wrong.
	 */
	public rsFeatureCodeProvider(rsCliParser cli) throws rsCliException {
		this.cli = cli;
		this.aiFormat = null;
		this.action = this.cli.getAction();
		this.sts = null;
		// Any action other than 1 throws 105 before the table is built.
		if (this.action != 1)
			throw new rsCliException(105, this.cli.getActionText());

		clt = new rsCliListTable(asColWidth, asColJust, astrHeadTxt,
				astrDefFmt, astrAltFmt, null);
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
	 * Set a property.
	 * 
	 * Keywords ess: Storage Systems Server IP address fmt: output column format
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
			if (rsStorServices.checkServerValue(strVal) == true) {
				rsCliUtility.printError(126, strVal, strKey);
				return 126;
			}

			this.ssvr = strVal;
		}
		else if (strKey.equalsIgnoreCase("fmt")) {
			// The value is looked up as typed, without lowercasing; an empty or unknown result
			// gives 108 and the table keeps its earlier format.
			this.aiFormat = clt.getFormatColumns(strVal);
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
	 * Executes commands.
	 * 
	 * @return 0 success, != 0 error
	 */
	public int doAction() {
		int iRet = 0;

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

		if (this.action == 1) {
				iRet = listFeatureCode();
		}
		else {
			rsCliUtility.printError(105, this.cli.getActionText());
			iRet = 105;
		}

		// The connection is closed before either result is returned.
		shutdown();

		return iRet;
	}

	/**
	 * Print info about Licensed Feature Codes.
	 * 
	 * @return 0 success, !=0 error
	 */
	private int listFeatureCode() {
		int iReqResponse = 0;
		rsTorrivo q = null;
		rsClusterProcessor rp;
		rsInfoVector qVec = new rsInfoVector();

		// A nonzero request result is returned as is, with nothing printed here.
		iReqResponse = this.sts.getSConfig(this.ssvr, "fc");
		if (iReqResponse != 0) {
			return iReqResponse;
		}

		q = this.sts.getInfo();

		// Clusters are walked from the last down to index 0.
		for (int iClIndex = q.numberOfClusters() - 1; iClIndex >= 0; --iClIndex) {
			rp = q.cluster(iClIndex);
			// Each cluster's feature codes are added last to first; the sort below sets the final
			// order, by the code text in the first column.
			for (int iFcIndex = rp.numberOfLICFCs() - 1; iFcIndex >= 0; --iFcIndex) {
				qVec.addElement(new rsFeatureCodeListEntry(rp.licFeatureCode(iFcIndex), this.sts));
			}
		}

		rsCliUtility.printTrace("TRC_9311",
				new String[] {"" + qVec.size()});
		qVec.sort();

		// List the feature codes
		this.clt.setList(qVec);
		// The header row is left out when isNoHeadOn is true.
		this.clt.printTable(this.cli.isNoHeadOn());

		return 0;
	}
}
