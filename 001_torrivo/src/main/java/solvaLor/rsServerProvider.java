package solvaLor;

import torrivo.info.rsInfoVector;
import torrivo.info.rsTorrivo;

/**
 * Provider for listing the server; only action 1 is accepted.
 */
public class rsServerProvider extends rsCliProvider {
    private int action;
    private String ssvr;
    private int aiFormat[];
    private rsCliParser cli;
    private rsStorServices sts;
    private rsCliListTable clt;

    /**
     * Strings to display in the table header row
     */
    public static final String[] astrHeadTxt = {
	rsCliUtility.getMsg("SV_HEAD0"),
	rsCliUtility.getMsg("SV_HEAD1"),
	rsCliUtility.getMsg("SV_HEAD2"),
	rsCliUtility.getMsg("SV_HEAD3"),
	rsCliUtility.getMsg("SV_HEAD4"),
	rsCliUtility.getMsg("SV_HEAD5"),
	rsCliUtility.getMsg("SV_HEAD6"),
	rsCliUtility.getMsg("SV_HEAD7"),
    };
    /**
     * Width of each column in the table
     */
    public static final short[] asColWidth= {
	(short)Math.max(10, astrHeadTxt[0].length()),
	(short)Math.max(3, astrHeadTxt[1].length()),
	(short)Math.max(3, astrHeadTxt[2].length()),
	16, // wwn
	-1, // LIC level
	(short)Math.max(5, astrHeadTxt[5].length()),
	(short)Math.max(5, astrHeadTxt[6].length()),
	(short)Math.max(1, astrHeadTxt[7].length()),
    };
    /**
     * How each column is justified
     */
    public static final short[] asColJust= {
	1,
	1,
	1,
	1,
	0,
	2,
	2,
	1,
    };
    /**
     * The columns to use, in order, for the default format
     */
    public static final String[] astrDefFmt= {
	"server",
	"model",
	"mfg",
	"wwn",
	"codeec",
	"cache",
	"nvs",
	"racks",
    };
    /**
     * The columns to use, in order, for the alternate format
     */
    public static final String[] astrAltFmt =null;

    /**
     * Any action other than 1 is rejected here with error 105 before the table is built.
     */
    public rsServerProvider(rsCliParser cliIn)
	throws rsCliException {
	cli = cliIn;
	action = cli.getAction();
	ssvr= null;
	aiFormat= null;
	sts = null;

	switch (action) {
	case 1:
	    break;

	default:
	    throw new rsCliException(105,
				     cli.getActionText());
	}

	// set up the columns for output
	clt= new rsCliListTable(asColWidth, asColJust, astrHeadTxt,
				astrDefFmt, astrAltFmt, null);
    }

    /** shutdown all services */
    public void shutdown() {
	// Clearing the reference makes a second shutdown call do nothing.
	if (sts != null) {
	    sts.shutdown();
	    sts= null;
	}
    }

    /**method to parse one of the request properties
     *@param strProp The property name
     *@param strVal The property value
     *@return error code, if invalid, else 0
     */
    public int setProperty(String strProp, String strVal) {
	if (strVal == null) {
	    rsCliUtility.printError(126,"  ",strProp);
	    return 126;
	}

	if(strProp.equalsIgnoreCase("ess")) {
	    // A true result from the check means the value is rejected.
	    if(rsStorServices.checkServerValue(strVal)) {
		rsCliUtility.printError(126,strVal, strProp);
		return 126;
	    } else {
		ssvr= strVal;
	    }
	} else if(strProp.equalsIgnoreCase("fmt")) {
	    // An unknown or empty format is reported as 108 and leaves the previous format in place.
	    aiFormat= clt.getFormatColumns(strVal);
	    if((aiFormat == null) || (aiFormat.length == 0)) {
		rsCliUtility.printError(108,strVal, "-fmt");
		return 108;
	    }
	    clt.setFormat(aiFormat);
	} else {
	    rsCliUtility.printError(125, strProp);
	    return 125;
	}

	return 0;
    }

    /**Method to actually do the action.
     *@return 0 for success, else failure
     */
    public int doAction() {
	int iRet;

	try {
	    // Services are opened per action and always shut down after it, even when the action
	    // fails.
	    sts= new rsStorServices(cli);
	} catch(rsCliException cliErr) {
	    return (cliErr.getErrCode());
	}

	switch (action) {
	case 1:
	    iRet= getServer();
	    break;

	default:
	    rsCliUtility.printError(105, cli.getActionText());
	    iRet= 105;
	    break;
	}
	shutdown();

	return iRet;
    }

    /**Method to table the server of a machine.
     *@return 0 for success, else failure
     */
    public int getServer() {
	int iRet;

	if((iRet= sts.getConfig(386)) != 0) {
	    return iRet;
	}

	// check Info server version
	if((iRet= sts.chkIVersion("")) != 0) {
	    return iRet;
	}

	rsTorrivo ssMain= sts.getInfo();
	rsInfoVector vecTemp= new rsInfoVector(8);

	// With no server given, the machine is always listed; otherwise the value must be four type
	// characters, one separator, then the serial without its first four characters, e.g.
	// "2105.12345" (shorter values throw).
	if ((ssvr == null) ||
	    (ssMain.vpd().machineType().
	     equals(ssvr.substring(0,4)) &&
	     ssMain.vpd().serialNumber().substring(4).
	     equals(ssvr.substring(5)))) {
	    vecTemp.addElement(new rsServerListEntry(ssMain,
						     sts));
	}
	rsCliUtility.printTrace("TRC_9306", new String[] {
	    ""+vecTemp.size(),
	});

	vecTemp.sort();
	clt.setList(vecTemp);
	clt.printTable(cli.isNoHeadOn());

	return 0;
    }
}
