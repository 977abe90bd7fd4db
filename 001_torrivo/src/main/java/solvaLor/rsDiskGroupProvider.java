package solvaLor;

import torrivo.info.rsInfoVector;
import torrivo.info.rsTorrivo;
import torrivo.info.rsSsaAdapter;
import torrivo.info.rsSsaLoop;

/**
 * Class that provides the 'lsdiskgrp' command.
 */
public class rsDiskGroupProvider extends rsCliProvider {

	// the action requested on the command line
	private int action;

	// the server value of the disk group(s)
	private String ssvr = null;

	private rsCliParser cli;

	private int[] aiFormat;

	private boolean bStatusEnabled;

	private rsStorServices sts;

	private rsCliListTable clt;

	private boolean bRefresh;

	/**
	 * Built during class initialisation, so the text bundle must load before this class is first
	 * used.
	 */
	public final static String[] astrHeadTxt = { rsCliUtility.getMsg("DG_HEAD0"),
			rsCliUtility.getMsg("DG_HEAD1"), rsCliUtility.getMsg("DG_HEAD2"),
			rsCliUtility.getMsg("DG_HEAD3"), rsCliUtility.getMsg("DG_HEAD4"),
			rsCliUtility.getMsg("DG_HEAD5"), rsCliUtility.getMsg("DG_HEAD6"),
			rsCliUtility.getMsg("DG_HEAD7"), rsCliUtility.getMsg("DG_HEAD8") };

	/**
	 * Array that specifies the actual column width of the output in the lsdiskgrp command.</br>
	 * Variable-sized columns are marked with -1.</br>
	 */
	public final static short[] asColWidth = {
			5, // DGid : identifies a disk group
			-1, // RAID : RAID type used by the disk group
			(short) Math.max(3, astrHeadTxt[2].length()), // width : width of the disk group
			(short) Math.max(6, astrHeadTxt[3].length()), // dcap : minimum disk capacity of the disk group
			(short) Math.max(5, astrHeadTxt[4].length()), // rpm : minimum disk rpm of the disk group
			-1, // dd : disk drives that comprise the disk group
			(short) Math.max(7, astrHeadTxt[6].length()), // loc : location of the disk group
			(short) Math.max(10, astrHeadTxt[7].length()), // server : machine type/serial number of server
			-1 }; // status : disk group status

	/**
	 * Array that identifies the justification of the output data for each column in 'lsdiskgrp'.</br>
	 */
	public final static short[] asColJust = { 0, 0, 1, 2, 2, 0, 1, 1, 1 };

	/**
	 * Array of nine <code>String</code>s which identify the columns of the output for the 'lsdiskgrp' -fmt option.</br>
	 * The order is dependent upon the <code>int</code> values defined for lsdiskgrp columns field IDs.</br>
	 */
	public final static String[] astrDefFmt = {
			"dg", // disk group ID
			"raid", // RAID level
			"width", // number of disks comprising the disk group
			"dcap", // capacity of each disk drive in the disk group
			"rpm", // speed of each disk drive in the disk group
			"dd", // IDs of the disk drives in the disk group
			"loc", // pointer to where the disk group is addressable
			"server", // server which holds the disks
			"status" // operational status of the disk group
	};

	/**
	 * Alternate column names for the 'lsdiskgrp' -fmt option; none are defined.</br>
	 */
	public final static String[] astrAltFmt = null;

	/**
	 * Array of six default columns for lsdiskgrp output.</br>
	 */
	public final static int[] aiDefaultFormat = { 0, 1, 2, 3, 4, 5 };

	/**
	 * Constructor.
	 * 
	 * @param cli The rsCliParser object which provides parsed command line arguments representing the lsdiskgrp command parameters and data.
	 * @throws rsCliException If the requested action is not the list action.
	 */
	public rsDiskGroupProvider(rsCliParser cli) throws rsCliException {

		this.cli = cli;
		aiFormat = null;

		action = this.cli.getAction();

		bStatusEnabled = false;
		sts = null;
		bRefresh = cli.isRefreshOn();

		// Only action 1, list, is supported; any other action fails at construction with error
		// 105.
		if (action != 1) {
			throw new rsCliException(105, this.cli.getActionText());
		}

		// build a list table to hold formatted output
		clt = new rsCliListTable(asColWidth, asColJust, astrHeadTxt, astrDefFmt, astrAltFmt, null);
		clt.setFormat(aiDefaultFormat);
	}

	/**
	 * Signals to close the current server communication connection.
	 */
	public void shutdown() {
		if (sts != null) {
			sts.shutdown();
			sts = null;
		}
	}

	/**
	 * Implements {@link rsCliProvider#setProperty(String, String)}.</br>
	 * 
	 * @see rsCliProvider#setProperty(String, String)
	 */
	public int setProperty(String strFlag, String strValue) {

		if (strValue == null) {
			// all flags of this command have arguments
			rsCliUtility.printError(126, "  ", strFlag);
			return 126;
		}

		if (strFlag.equalsIgnoreCase("ess")) {
			// A true result from checkServerValue means the value is rejected.
			if (rsStorServices.checkServerValue(strValue)) {
				rsCliUtility.printError(126, strValue, strFlag);
				return 126;
			}
			ssvr = strValue;
		} else if (strFlag.equalsIgnoreCase("fmt")) {
			// get the desired disk group characteristic fields
			aiFormat = clt.getFormatColumns(strValue);
			// should we display status of the disk groups?
			if (strValue.toLowerCase().indexOf("status") != -1) {
				bStatusEnabled = true;
			}
			// are the specified disk group characteristic fields valid?
			if (aiFormat == null || aiFormat.length == 0) {
				rsCliUtility.printError(108, strValue, "-fmt");
				return 108;
			}
			// associate the specified disk group characterisitic fields with the output table
			clt.setFormat(aiFormat);
		} else {
			rsCliUtility.printError(125, strFlag); // unregistered flag
			return 125; // flag didn't match anything
		}

		return 0;
	}

	/**
	 * Implements {@link rsCliProvider#doAction()}.</br>
	 * 
	 * @see rsCliProvider#doAction()
	 */
	public int doAction() {

		int iRC = 0;

		// no fatal errors thus far?
		if (iRC != 0) {
			return iRC;
		}

		try {
			// start a server connection that will retrieve the configuration of all servers in the CS
			sts = new rsStorServices(cli);
		} catch (rsCliException cliexc) {
			return cliexc.getErrCode();
		}

		if (action == 1) {
			iRC = listDiskGroup();
		} else { // --- this should never happen ---
			rsCliUtility.printError(105, cli.getActionText());
			iRC = 105;
		}

		// close the server connection
		shutdown();

		return iRC;
	}

	/**
	 * Obtains server configuration data and then outputs disk group(s) data to the standard output stream.</br>
	 * 
	 * @return 0 on success, otherwise the error code of the configuration query.</br>
	 */
	private int listDiskGroup() {

		int iRC = 0;

		// get disk group configuration
		if (bRefresh) {
			// Refresh takes precedence over the status query and reloads the full configuration.
			if ((iRC = sts.getSConfig(ssvr, "", -1, bRefresh)) != 0) {
				return iRC;
			}
		} else if (bStatusEnabled) {
			// query the server configuration for disk group status
			if ((iRC = sts.getSConfig(ssvr, "dg", 67)) != 0) {
				return iRC;
			}
		} else {
			if ((iRC = sts.getSConfig(ssvr, "")) != 0) {
				return iRC;
			}
		}

		rsTorrivo seascStorageConfig = sts.getInfo();
		rsInfoVector iv = new rsInfoVector(48);

		// Only SSA adapters are scanned, and a group is listed only under the adapter whose
		// cluster affinity matches, so no group appears twice.
		for (int iAdap = seascStorageConfig.numberOfDeviceAdapters() - 1; iAdap >= 0; iAdap--) {
			if (seascStorageConfig.deviceAdapter(iAdap) instanceof rsSsaAdapter) {
				rsSsaAdapter adap = (rsSsaAdapter) seascStorageConfig.deviceAdapter(iAdap);
				for (int iLoop = adap.numberOfSsaLoops() - 1; iLoop >= 0; iLoop--) {
					// get disk groups that are being formatted
					if (bStatusEnabled) {
						rsSsaLoop ssaLoop = adap.ssaLoop(iLoop);
						for (int iDgx = ssaLoop.numberOfFormattingDiskGroups() - 1; iDgx >= 0; iDgx--) {
							if (ssaLoop.formattingDiskGroup(iDgx).affinity() == adap.clusterAffinity()) {
								// add this disk group to the list
								iv.addElement(
										new rsDiskGroupListEntry(seascStorageConfig.vpd(),
												ssaLoop.formattingDiskGroup(iDgx), sts));
							}
						}
					}
					// get disk groups that are formatted
					rsSsaLoop ssaLoop = adap.ssaLoop(iLoop);
					for (int iDgx = ssaLoop.numberOfDiskGroups() - 1; iDgx >= 0; iDgx--) {
						if (ssaLoop.diskGroup(iDgx).affinity() == adap.clusterAffinity()) {
							// add this disk group to the list
							iv.addElement(
									new rsDiskGroupListEntry(seascStorageConfig.vpd(), ssaLoop.diskGroup(iDgx),
											sts));
						}
					}
				}
			}
		}

		rsCliUtility.printTrace("TRC_9300", new String[] { "" + iv.size() });

		// Sorting relies on rsDiskGroupListEntry.compareTo, which orders by the numeric DGid.
		iv.sort();
		clt.setList(iv);
		clt.printTable(cli.isNoHeadOn());

		return 0;
	}
}
