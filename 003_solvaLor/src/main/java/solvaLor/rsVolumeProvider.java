/*
 * Runs the command-line volume commands: the parser's action code selects listing (1), creating
 * (2) or relabeling (3) volumes, and codes 4 and 5 are refused at construction. The caller passes
 * each option through setProperty, which checks it against the action and stores it in fields,
 * then calls doAction once. doAction cross-checks the options, derives the volume size for a
 * create, opens an rsStorServices session, runs the matching private method and shuts the session
 * down. Each action first fetches the storage configuration through that session. Create and
 * relabel then send an action list back with setConfig, and every failure is reported as a nonzero
 * numeric return code.
 */
package solvaLor;

import java.util.Vector;

import torrivo.info.rsInfoVector;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalRankCkd;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsTorrivo;
import torrivo.info.rsVolumeSize;
import torrivo.info.rsVolumeType;
import torrivo.panels.rsAddVolCtrl;
import torrivo.panels.rsAddVolException;
import torrivo.tools.rsArray;

/**
 * Provides CLI volume command capabilities.
 * 
 */
public class rsVolumeProvider
	extends rsCliProvider
{
	/**
	 * Action code from the parser: doAction dispatches 1 to listVolume, 2 to createVolume and 3 to
	 * setVolume, and setProperty uses it to refuse options that do not belong to the action.
	 */
	private int iAct;
	/**
	 * Number of volumes to create; only the qty option changes it, so a create without qty makes
	 * one volume.
	 */
	private int iVolCnt;
	/**
	 * Fixed-block size in GB; -1 means unset, and for a create doAction requires exactly one of
	 * dCap and iCyls to be positive.
	 */
	private double dCap;
	private int iCyls;
	/**
	 * True for placement=seq; rsAddVolCtrl receives 0 when true and 1 when false.
	 */
	private boolean bSeq;

	private String strLabel;
	private String strEssId;
	private String strVolId;
	private int[] aiFormat;
	private String strLssList;	// set when an LSS list was requested on the command line
	private java.util.Vector vecLssIds;	// string IDs, not int/short
	private String strVsList;	// command-line requested VS ID list
	private java.util.Vector vecVsIds;	// string IDs, not int/short
	private String strVolType;
	/**
	 * 0 for fb and as400 types, 1 for 3380 and 2 for 3390; a nonzero value means the size is given
	 * in cylinders rather than GB.
	 */
	private short sTrackForm;
	/**
	 * Set to 1 by the as400 types and 3 by the CKD types, left 0 for fb; listVolume compares it
	 * with each volume's type id.
	 */
	private short sTypeCode;
	/**
	 * Cleared only by voltype=as400u; it is passed to volume creation and also separates as400
	 * from as400u volumes when listing.
	 */
	private boolean bProtect;
	/**
	 * Set by doAction just before createVolume for 3380 or 3390, so that only CKD ranks with a
	 * matching track format are collected from each LSS.
	 */
	private boolean bCkdEnabled;
	/**
	 * Set when the fmt value contains "status"; listVolume then fetches the configuration with
	 * status-specific options.
	 */
	private boolean bStatusEnabled;
	private boolean bRefresh;
	private String strRedundancy;
	/**
	 * Redundancy compared with rsLogicalRank.rankType(): 1 for raid5, 2 for nonraid and 3 for
	 * raid10.
	 */
	private short sStorType;

	private rsCliParser cli;
	/**
	 * Session opened in doAction and released by shutdown; null before doAction and after it
	 * returns.
	 */
	private rsStorServices sts;
	/**
	 * Size for new volumes, built by doAction only when the action is 2 and the options are valid.
	 */
	private rsVolumeSize vsz;
	private rsCliListTable clt;

	// Define table layout
	public static final String[] astrHeadTxt = {
		rsCliUtility.getMsg("VO_HEAD0"),
		rsCliUtility.getMsg("VO_HEAD1"),
		rsCliUtility.getMsg("VO_HEAD2"),
		rsCliUtility.getMsg("VO_HEAD3"),
		rsCliUtility.getMsg("VO_HEAD4"),
		rsCliUtility.getMsg("VO_HEAD5"),
		rsCliUtility.getMsg("VO_HEAD6"),
		rsCliUtility.getMsg("VO_HEAD7"),
		rsCliUtility.getMsg("VO_HEAD8"),
		rsCliUtility.getMsg("VO_HEAD9"),
	};
	/**
	 * Each fixed width is the larger of a minimum and the header length, e.g. a three-character
	 * first header still gets width 4.
	 */
	public static final short[] asColWidth = {
		(short) Math.max(4, astrHeadTxt[0].length()),
		(short) Math.max(5, astrHeadTxt[1].length()),
		-1,
		(short) Math.max(6, astrHeadTxt[3].length()),
		(short) Math.max(2, astrHeadTxt[4].length()),
		-1,
		(short) Math.max(8, astrHeadTxt[6].length()),
		-1,
		(short) Math.max(10, astrHeadTxt[8].length()),
		-1
	};
	public static final short[] asColJust = {
		1,	// vol
		2,	// cap
		0,	// units
		1,	// voltype
		2,	// lss
		0,	// vs
		0,	// volser
		0,	// label
		1,	// server
		1	// status
	};
	public static final String[] astrDefFmt = {
		"vol",
		"cap",
		"units",
		"voltype",
		"lss",
		"vs",
		"volser",
		"label",
		"server",
		"status"
	};
	public static final String[] astrAltFmt = null;
	/**
	 * The default layout shows the first eight columns, indexes 0 to 7, so server and status
	 * appear only when requested through fmt.
	 */
	public static final int[] aiDefaultFormat = {
		0,
		1,
		2,
		3,
		4,
		5,
		6,
		7
	};

	/**
	 * Initializes for CLI data collection.
	 * 
	 * @param parser Command line provider
	 * @exception rsCliException If a malformed action
	 */
	public rsVolumeProvider(rsCliParser parser)
		throws rsCliException
	{
		// Every field gets its default before the action check, so the object is fully initialized
		// even when the constructor throws.
		iAct = parser.getAction();
		iVolCnt = 1; // default number (new volumes only)
		dCap = -1.0; // default fixed block capacity (GB)
		iCyls = -1; // default CKD capacity (cylinders)
		bSeq = false; // default location (non-sequential)

		strLabel = null;
		strEssId = null;
		strVolId = null;
		aiFormat = null;
		strLssList = null;
		vecLssIds = null;
		strVsList = null;
		vecVsIds = null;
		strVolType = null;
		sTrackForm = 0;
		sTypeCode = 0;
		bProtect = true;
		bCkdEnabled = false;
		bStatusEnabled = false;
		strRedundancy = null; // default to raid5
		sStorType = 1; // raid5

		// Actions 4 and 5 are refused here with error 105, so doAction never receives them.
		if (iAct == 5 ||
			iAct == 4)
		{
			throw new rsCliException(105, parser.getActionText());
		}
		// Support refresh option
		bRefresh = parser.isRefreshOn();

		cli = parser;
		vsz = null;
		sts = null;
		// One table object serves the whole command; a later fmt option replaces the default
		// format through setFormat.
		clt = new rsCliListTable(
			asColWidth,
			asColJust,
			astrHeadTxt,
			astrDefFmt,
			astrAltFmt,
			null
		);
		clt.setFormat(aiDefaultFormat);
	}

	/** 
	 * Shuts everything down
	 */
	public void shutdown()
	{
		// Clearing the reference makes a second call do nothing.
		if (sts != null)
		{
			sts.shutdown();
			sts = null;
		}
	}

	/**
	 * Sets a bind parameter for the action.
	 * 
	 * @param str parameter
	 * @param strValue value
	 * @return int return code, non-zero indicates failure
	 */
	public int setProperty(String str, String strValue)
	{
		// Check for user error of missing value
		if (strValue == null)
		{
			// Each failure prints its message and returns the same code: 126 for a bad value, 127
			// for an option the action does not accept, 125 for an unknown option and 108 for a
			// bad format.
			rsCliUtility.printError(126, "  ", str);
			return 126;
		}
		if (str.equalsIgnoreCase("ess"))
		{
			// checkServerValue returning true means the server value is rejected.
			if (rsStorServices.checkServerValue(strValue))
			{
				rsCliUtility.printError(126, strValue, str);
				return 126;
			}
			strEssId = strValue;
		}
		else if (str.equalsIgnoreCase("lss"))
		{
			if (iAct != 1 &&
				iAct != 2)
			{
				rsCliUtility.printError(127, str);
				return 127;
			}
			// A null list means the value could not be parsed into LSS IDs.
			vecLssIds = rsStorServices.getLssIdList(strValue);
			if (vecLssIds == null)
			{
				rsCliUtility.printError(126, strValue, str);
				return 126;
			}
			strLssList = str;
		}
		else if (str.equalsIgnoreCase("qty"))
		{
			if (iAct != 2)
			{
				rsCliUtility.printError(127, str);
				return 127;
			}
			try
			{
				iVolCnt = Integer.parseInt(strValue);
			}
			catch (Exception e)
			{
				rsCliUtility.printError(126, strValue, str);
				return 126;
			}
			// Zero and negative counts are rejected after parsing, so qty=0 gives 126 just as a
			// non-number does.
			if (iVolCnt <= 0)
			{
				rsCliUtility.printError(126, strValue, str);
				return 126;
			}
		}
		else if (str.equalsIgnoreCase("voltype"))
		{
			if (iAct != 1 &&
				iAct != 2)
			{
				rsCliUtility.printError(127, str);
				return 127;
			}
			// Lowercasing makes voltype matching case-insensitive; for example, AS400U sets type
			// code 1 and clears protection.
			strVolType = strValue.toLowerCase();
			if (strVolType.equals("fb"))
			{
				// Default is protected FB.
			}
			else if (strVolType.equals("as400"))
			{
				sTypeCode = 1;
			}
			else if (strVolType.equals("as400u"))
			{
				sTypeCode = 1;
				bProtect = false;
			}
			else if (strVolType.equals("3380"))
			{
				sTypeCode = 3;
				sTrackForm = 1;
			}
			else if (strVolType.equals("3390"))
			{
				sTypeCode = 3;
				sTrackForm = 2;
			}
			else
			{
				rsCliUtility.printError(126, strValue, str);
				return 126;
			}
		}
		else if (str.equalsIgnoreCase("cap"))
		{
			if (iAct != 2)
			{
				rsCliUtility.printError(127, str);
				return 127;
			}
			try
			{
				dCap = Double.valueOf(strValue).doubleValue();
			}
			catch (Exception e)
			{
				rsCliUtility.printError(126, strValue, str);
				return 126;
			}
			// Zero and negative sizes are rejected here; finer limits on the GB value are applied
			// later in doAction.
			if (dCap <= 0.0)
			{
				rsCliUtility.printError(126, strValue, str);
				return 126;
			}
		}
		else if (str.equalsIgnoreCase("cyls"))
		{
			if (iAct != 2)
			{
				rsCliUtility.printError(127, str);
				return 127;
			}
			try 
			{
				iCyls = Integer.parseInt(strValue);
			}
			catch (Exception e)
			{
				rsCliUtility.printError(126, strValue, str);
				return 126;
			}
			if (iCyls <= 0)
			{
				rsCliUtility.printError(126, strValue, str);
				return 126;
			}
		}
		else if (str.equalsIgnoreCase("vs"))
		{
			if (iAct != 2)
			{
				rsCliUtility.printError(127, str);
				return 127;
			}
			vecVsIds = rsStorServices.getVolSpaceIdList(strValue);
			if (vecVsIds == null)
			{
				rsCliUtility.printError(126, strValue, str);
				return 126;
			}
			strVsList = strValue;
		}
		else if (str.equalsIgnoreCase("volume"))
		{
			if (iAct != 3)
			{
				rsCliUtility.printError(127, str);
				return 127;
			}
			int[] aiValue = rsStorServices.convertVolId(strValue);
			// The first element of the converted ID is compared with MAX_LSS_ADDR, and a null
			// conversion result counts as an invalid value.
			if (aiValue == null || aiValue[0] > rsStorServices.MAX_LSS_ADDR)
			{
				rsCliUtility.printError(126, strValue, str);
				return 126;
			}
			strVolId = strValue;
		}
		else if (str.equalsIgnoreCase("label"))
		{
			if (iAct != 3)
			{
				rsCliUtility.printError(127, str);
				return 127;
			}
			// A label that does not parse as a number leaves fLength at 0 and passes this test;
			// only labels that parse to a negative number, such as "-5", are rejected by it.
			float fLength = 0;
			try
			{
				fLength = Float.valueOf(strValue).floatValue();
			}
			catch (Exception e)
			{
				fLength = 0;
			}
			// Reject negative numbers, long labels and disallowed characters
			if (fLength < 0 ||
				strValue.length() > 8 ||
				strValue.indexOf('\'') > -1 ||
				strValue.indexOf('\\') > -1 ||
				strValue.indexOf('/') > -1 ||
				strValue.indexOf('\t') > -1 ||
				strValue.indexOf('&') > -1 ||
				strValue.indexOf('$') > -1 ||
				strValue.indexOf('"') > -1 ||
				strValue.indexOf('~') > -1 ||
				strValue.indexOf('|') > -1 ||
				strValue.indexOf('<') > -1 ||
				strValue.indexOf('>') > -1 ||
				strValue.indexOf(',') > -1)
			{
				rsCliUtility.printError(126, strValue, str);
				return 126;
			}
			strLabel = strValue;
		}
		else if (str.equalsIgnoreCase("redundancy"))
		{
			if (iAct != 2)
			{
				rsCliUtility.printError(127, str);
				return 127;
			}
			// The stored text is lowercased, and doAction later uses it as the default redundancy
			// and in error messages.
			strRedundancy = strValue.toLowerCase();
			if (strRedundancy.equals("raid5"))
			{
				sStorType = 1; // raid5
			}
			else if (strRedundancy.equals("raid10"))
			{
				sStorType = 3;	// raid10
			}
			else if (strRedundancy.equals("nonraid"))
			{
				sStorType = 2; // nonraid
			}
			else
			{
				rsCliUtility.printError(126, strValue, str);
				return 126;
			}
		}
		else if (str.equalsIgnoreCase("placement"))
		{
			if (iAct != 2)
			{
				rsCliUtility.printError(127, str);
				return 127;
			}
			if (strValue.equalsIgnoreCase("seq"))
			{
				bSeq = true;
			}
			else if (strValue.equalsIgnoreCase("spread"))
			{
				bSeq = false;
			}
			else
			{
				rsCliUtility.printError(126, strValue, str);
				return 126;
			}
		}
		else if (str.equalsIgnoreCase("fmt"))
		{
			// The status column is detected from the raw text, independently of whether the format
			// columns are valid.
			aiFormat = clt.getFormatColumns(strValue);
			if (strValue.indexOf("status") != -1)
			{
				bStatusEnabled = true;
			}
			if (aiFormat == null || aiFormat.length == 0)
			{
				rsCliUtility.printError(108, strValue, "-fmt");
				return 108;
			}
			clt.setFormat(aiFormat);
		}
		else
		{
			rsCliUtility.printError(125, str);
			return 125;
		}
		return 0;
	}

	/**
	 * Performs the necessary action. 
	 * List/create/change volume
	 * @return int return code, non-zero indicates failure
	 */
	public int doAction()
	{
		// Every failed check prints its own message, so several problems are all reported and the
		// last one sets the returned code.
		int code = 0;

		// Sanity check options
		if (iAct == 1)
		{
			// Listing may omit ess unless an LSS list was given.
			if (strEssId == null &&
				strLssList != null)
			{
				rsCliUtility.printError(124, "ess");
				code = 124;
			}
		}
		else if (iAct == 3 ||
			iAct == 2)
		{
			if (strEssId == null)
			{
				rsCliUtility.printError(124, "ess");
				code = 124;
			}
		}
		if (iAct == 2)
		{
			if (strVolType == null)
			{
				strVolType = "FB";
			}
			if (strRedundancy == null)
			{
				strRedundancy = "raid5";
			}
			// Exactly one of cap and cyls must be set for a create, and exactly one of lss and vs.
			if (dCap <= 0.0 &&
				iCyls <= 0)
			{
				rsCliUtility.printError(124, "cyls");
				code = 124;
			}
			else if (dCap > 0.0 &&
				iCyls > 0)
			{
				rsCliUtility.printError(130, "cap", "cyls");
				code = 130;
			}
			if (vecLssIds == null &&
				vecVsIds == null)
			{
				rsCliUtility.printError(124, "lss|vs");
				code = 124;
			}
			else if (vecLssIds != null &&
				vecVsIds != null)
			{
				rsCliUtility.printError(130, "lss", "vs");
				code = 130;
			}
			// CKD types (nonzero track form) must be sized in cylinders and the others in GB.
			if (sTrackForm != 0 &&
				dCap > 0.0)
			{
				rsCliUtility.printError(130, "cap", "voltype=" + strVolType);
				code = 130;
			}
			else if (sTrackForm == 0 &&
				iCyls > 0)
			{
				rsCliUtility.printError(130, "cyls", "voltype=" + strVolType);
				code = 130;
			}
		}
		else if (iAct == 3)
		{
			if (strVolId == null)
			{
				rsCliUtility.printError(124, "volume");
				code = 124;
			}
			if (strLabel == null)
			{
				rsCliUtility.printError(124, "label");
				code = 124;
			}
		}
		if (iAct == 2 &&
			code == 0)
		{
			if (sTypeCode == 1)
			{
				// AS400 sizes must be one of a fixed set of GB values, matched in thousandths;
				// e.g. cap=17.5 gives 17500 and selects size code 9, while any value not listed
				// gives error 521.
				int iGb = -1;

				// Check for legal AS400 volume size.
				switch ((int) (dCap * 1000.0))
				{
					case 4200:
						iGb = 4;
						break;
					case 8600:
						iGb = 6;
						break;
					case 17500:
						iGb = 9;
						break;
					case 35100:
						iGb = 26;
						break;
					case 36000:
						iGb = 14;
						break;
					case 70500:
						iGb = 27;
						break;
					case 141120:
						iGb = 28;
						break;
					case 282250:
						iGb = 29;
						break;
				}
				if (iGb != -1)
				{
					vsz = new rsVolumeSize((short) iGb);
				}
				else
				{
					rsCliUtility.printError(521, Double.toString(dCap));
					code = 521;
				}
			}
			else if (sTrackForm == 0)
			{
				// Fixed-block capacity is kept in thousandths of a GB and must be a multiple of
				// 100, i.e. at most one decimal place; 10.5 gives 10500 and is accepted, while
				// 10.55 gives 10550 and is rejected with 520.
				long capacity = (long) (dCap * 1000.0);
				if (capacity % 100 == 0)
				{
					vsz = new rsVolumeSize(capacity);
				}
				else
				{
					rsCliUtility.printError(520, Double.toString(dCap));
					code = 520;
				}
			}
			else if (sTrackForm != 0)
			{
				// Cylinder limits depend on the track form: at most 3339 for 3380 and 32760 for
				// 3390.
				if (iCyls > 0 &&
					((sTrackForm == 1 &&
					iCyls <= 3339) ||
					(sTrackForm == 2 &&
					iCyls <= 32760)))
				{
					vsz = new rsVolumeSize(iCyls, sTrackForm, sTypeCode);
				}
				else
				{
					rsCliUtility.printError(527, Integer.toString(iCyls), strVolType);
					code = 527;
				}
				if (code == 0 &&
					(sTrackForm == 1 ||
					sTrackForm == 2))
				{
					// The size is rebuilt with type code 3 or 4, whichever type's
					// minimum-to-maximum sector range contains it; a size outside both ranges
					// gives error 527.
					if (vsz.sectors() >= new rsVolumeType((short) 3, sTrackForm).minimumSize().sectors() &&
						vsz.sectors() <= new rsVolumeType((short) 3, sTrackForm).maximumSize().sectors())
					{
						vsz = new rsVolumeSize(iCyls, sTrackForm, (short) 3);
					}
					else if (vsz.sectors() >= new rsVolumeType((short) 4, sTrackForm).minimumSize().sectors() &&
						vsz.sectors() <= new rsVolumeType((short) 4, sTrackForm).maximumSize().sectors())
					{
						vsz = new rsVolumeSize(iCyls, sTrackForm, (short) 4);
					}
					else
					{
						rsCliUtility.printError(527, Long.toString(vsz.cylinders()), strVolType);
						code = 527;
					}
				}
			}
		}
		// The session is opened only after every check has passed, so a rejected command never
		// connects.
		if (code != 0)
		{
			return code;
		}

		try
		{
			sts = new rsStorServices(cli);
		}
		catch (rsCliException clie)
		{
			return clie.getErrCode();
		}

		switch (iAct)
		{
			case 1:
				code = listVolume();
				break;
			case 3:
				code = setVolume(strEssId, strVolId, strLabel);
				break;
			case 2:
				// bCkdEnabled must be set before createVolume, because it decides which ranks are
				// collected there.
				if (strVolType.equals("3380") ||
					strVolType.equals("3390"))
				{
					bCkdEnabled = true;
				}
				code = createVolume(strEssId, vecLssIds, vecVsIds, vsz, iVolCnt, bProtect, bSeq, sStorType);
				break;
			default:
				rsCliUtility.printError(105, cli.getActionText());
				code = 105;
		}
		shutdown();
		return code;
	}

	/**
	 * Lists volume IDs and status.
	 * @return int return code, non-zero indicates failure
	 */
	private int listVolume()
	{
		rsTorrivo info;
		rsLogicalSubSystem lss;
		rsLogicalVolume lv;
		int code;

		info = null;
		lss = null;
		lv = null;

		// Status column requested: fetch with status-specific options
		if (bStatusEnabled)
		{
			// With the status column requested, the configuration is fetched with a fixed option
			// value and without the refresh flag.
			if ((code = sts.getSConfig(strEssId, "", -2147475389)) != 0)
			{
				return code;
			}
		}
		else
		{
			// Fetch the full configuration
			if ((code = sts.getSConfig(strEssId, "", -1, bRefresh)) != 0)
			{
				return code;
			}
		}
		info = sts.getInfo();
		rsInfoVector vecVols = new rsInfoVector(256, 256);

		// Volumes are collected in reverse order, but the vector is sorted before printing, so the
		// output order does not depend on the loop order.
		for (int Lss=info.numberOfLSSs()-1; Lss>=0; Lss--)
		{
			lss = info.lss(Lss);
			if (vecLssIds == null ||
				vecLssIds.contains(rsStorServices.mapLssToId(lss)))
			{
				for (int Vol=lss.numberOfVolumes()-1; Vol>=0; Vol--)
				{
					lv = lss.volume(Vol);
					// With no voltype given, all volumes are listed; otherwise the track format
					// must match, fixed-block volumes must also match the type id, and as400
					// volumes must match the protection flag, which keeps as400 and as400u apart.
					if (strVolType == null)
					{
						; // Show all volumes (no filter)
					}
					else if ((sTrackForm != lv.owner().trackFormat()) ||
						((sTrackForm == 0) &&
						(sTypeCode != lv.volumeType().typeId()))||
						(sTrackForm == 0 &&
						sTypeCode == 1 &&
						bProtect != lv.volumeProtected()))
					{
						continue;
					}
					vecVols.addElement(new rsVolumeListEntry(info.vpd(), lv, sts));
				}
			}
		}
		rsCliUtility.printTrace("TRC_9309", new String[] {vecVols.size() + ""});
		vecVols.sort();
		clt.setList(vecVols);
		clt.printTable(cli.isNoHeadOn());
		return 0;
	}

	/**
	 * Create volume IDs to satisfy default or user request
	 * @return int return code, non-zero indicates failure
	 */
	private int createVolume(String strEssId, java.util.Vector vecLssIds, java.util.Vector vecVsIds, rsVolumeSize volsize, int iVolCnt, boolean bProtect, boolean bSeq, short sStorType)
	{
		rsTorrivo info;
		rsLogicalSubSystem lss;
		java.util.Vector vecVolSpace;
		rsAddVolCtrl rav;
		int code;

		info = null;
		rav = null;
		vecVolSpace = null;

		// refresh only changes which getSConfig overload is called; both must succeed before info
		// is read.
		if (bRefresh)
		{
			// Get everything we need in memory
			if ((code = sts.getSConfig(strEssId, "", -1, bRefresh)) != 0)
			{
				return code;
			}
		}
		else if ((code = sts.getSConfig(strEssId, "")) != 0)
		{
			return code;
		}
		info = sts.getInfo();

		// Collects candidate ranks either from the requested LSSs or from the requested volume
		// spaces; the filter loop that follows then removes unsuitable ones.
		vecVolSpace = new java.util.Vector(32, 32);
		// Validate and add suitable vol specs to vector
		if (vecLssIds != null)
		{
			for (int Lss=vecLssIds.size()-1; Lss>=0; Lss--)
			{
				lss = sts.mapIdToLss((String) vecLssIds.elementAt(Lss));
				if (lss == null)
				{
					rsCliUtility.printError(513, vecLssIds.elementAt(Lss));
					return 513;
				}
				// An LSS already holding more than 255 volumes stops the whole create with error
				// 530.
				if (lss.numberOfVolumes() > 255)
				{
					rsCliUtility.printError(530, vecLssIds.elementAt(Lss), (lss.numberOfVolumes() + ""));
					return 530;
				}
				for (int Vs=lss.numberOfLogicalRanks()-1; Vs>=0; Vs--)
				{
					// For CKD types only CKD ranks whose track format matches are taken; for other
					// types every rank of the LSS is taken.
					if (bCkdEnabled &&
						lss.logicalRank(Vs) instanceof rsLogicalRankCkd &&
						lss.logicalRank(Vs).trackFormat() == sTrackForm)
					{
						vecVolSpace.addElement((rsLogicalRankCkd) lss.logicalRank(Vs));
			     	}
					else if (! bCkdEnabled)
					{	
					    vecVolSpace.addElement(lss.logicalRank(Vs));
					}
				}
			}
		}
		else if (vecVsIds != null)
		{
			rsLogicalRank vs;

			// An unknown volume space ID stops the create with 514; every ID that maps is added.
			for (int Vs=vecVsIds.size()-1; Vs>=0; Vs--)
			{
				vs = sts.mapIdToVolSpace((String) vecVsIds.elementAt(Vs));
				if (vs == null)
				{
					rsCliUtility.printError(514, vecVsIds.elementAt(Vs));
					return 514;
				}
				if (bCkdEnabled &&
				    vs instanceof rsLogicalRankCkd && vs.trackFormat() == sTrackForm)
				{
					vecVolSpace.addElement(vs);
				}
				else
				{
					vecVolSpace.addElement(vs);
				}
			}
		}
		{
			rsLogicalRank vs;

			// Walking backwards lets removeElementAt drop the current entry without skipping the
			// next one.
			for (int Vs=vecVolSpace.size()-1; Vs>=0; Vs--)
			{
				if (bCkdEnabled)// For CKD storage
				{
					vs = (rsLogicalRank) vecVolSpace.elementAt(Vs);
				}
				else // For FB storage
				{
					vs = (rsLogicalRank) vecVolSpace.elementAt(Vs);	
				}
				if (vs.trackFormat() != volsize.type().trackFormat())
				{
					// A mismatch is dropped silently when the ranks came from LSSs but is an error
					// when the user named the volume space directly; the same pattern holds for
					// rank type and free space.
					if (vecLssIds != null)
					{
						vecVolSpace.removeElementAt(Vs);
						continue;
					}
					else if (vecVsIds != null)
					{
						rsCliUtility.printError(515, strVolType, rsStorServices.mapVolSpaceToId(vs));
						return 515;
					}


				}
				if (vs.rankType() != sStorType)
				{
					if (vecLssIds != null)
					{
						vecVolSpace.removeElementAt(Vs);
						continue;
					}
					else if (vecVsIds != null)
					{
						rsCliUtility.printError(518, strRedundancy, rsStorServices.mapVolSpaceToId(vs));
						return 518;
					}
				}

				// Check capacity of Volume Space
				long lCapacity = vs.freeSpace().userdataSectors(vs.getArrayWidth(),vs.diskGroup().isDoubleWide());
				if (lCapacity < volsize.sectors())
				{
					if (vecLssIds != null)
					{
						vecVolSpace.removeElementAt(Vs);
					}
					else if (vecVsIds != null)
					{
						if (dCap > 0.0)
						{
							// The error reports the available space in the unit the user sized
							// with, GB for cap and cylinders for cyls.
							rsCliUtility.printError(528, new rsVolumeSize(lCapacity, volsize.type()).gigaBytes() + "", rsStorServices.mapVolSpaceToId(vs));
							return 528;
						}
						else if (iCyls > 0)
						{
							rsCliUtility.printError(529, new rsVolumeSize(lCapacity, volsize.type()).cylinders() + "", rsStorServices.mapVolSpaceToId(vs));
							return 529;
						}
					}
				}
			}
		}

		// If every candidate was filtered out, error 519 names the requested type and redundancy.
		if (vecVolSpace.size() == 0)
		{
			rsCliUtility.printError(519, strVolType, strRedundancy);
			return 519;
		}

		try
		{
			rav = new rsAddVolCtrl(info, null, vecVolSpace, bSeq ? (short) 0 : (short) 1,
				volsize.type(), (short) 2);
			// Maps the redundancy to the code rsAddVolCtrl uses: raid5 gives 1, raid10 gives 2 and
			// nonraid gives 3.
			int iVolTypeCode = ((sStorType == 1 ? 1 :
				(sStorType == 3 ?	2 :
				3)));
			rsVolumeSize vsMaxVol = rav.getMaxVolSize((short) iVolTypeCode);
			// The trace lines report free space, how many maximum-size volumes fit, and how many
			// volumes of the requested size fit.
			if (dCap > 0.0)
			{
				rsCliUtility.printTrace("TRC_9332", new String[] {rav.getFreeSpace((short) iVolTypeCode).gigaBytes() + ""});
				rsCliUtility.printTrace("TRC_9334", new String[] {rav.getMaxVolNum((short) iVolTypeCode, vsMaxVol) + "",
					vsMaxVol.gigaBytes() + ""});
				rsCliUtility.printTrace("TRC_9336", new String[] {rav.getMaxVolNum((short) iVolTypeCode, volsize) + "",
					volsize.gigaBytes() + ""});
			}
			else if (iCyls > 0)
			{
				rsCliUtility.printTrace("TRC_9333", new String[] {rav.getFreeSpace((short) iVolTypeCode).cylinders() + ""});
				rsCliUtility.printTrace("TRC_9335", new String[] {rav.getMaxVolNum((short) iVolTypeCode, vsMaxVol) + "",
					vsMaxVol.cylinders() + ""});
				rsCliUtility.printTrace("TRC_9337", new String[] {rav.getMaxVolNum((short) iVolTypeCode, volsize) + "",
					volsize.cylinders() + ""});
			}
			// Volumes are added first, then the action list is cleared and regenerated, so
			// info.getActionList() afterwards holds only the actions for this create.
			rav.addVolumes((short) iVolTypeCode, volsize, bProtect, iVolCnt);
			rav.clearActionList();
			rav.generateActionList();
		 }
		 catch (rsAddVolException rave)
		 {
			 // A null rav means the rsAddVolCtrl constructor itself threw; otherwise reason code 5
			 // and any other reason are reported with different messages.
			 if (rav == null)
			 {
			 	rsCliUtility.printTrace("TRC_9330");
			 	rsCliUtility.printError(701);
		 		code = 701;
		 	}
			else if (rave.getReasonCode() == 5)
			{
		 		rsCliUtility.printError(522, rave.getFailedElementIndex() + "");
		 		code = 522;
			}
			else
			{
		 		rsCliUtility.printError(531, rave.getFailedElementIndex() + "");
		 		code = 531;
			}
		 	return code;
		 }
		// Submits the generated actions; a failed submission returns its code without the feature
		// output below.
		if ((code = sts.setConfig(65536, info.getActionList())) == 0)
		{
			if (sts.getResponse() != null)
			{
				int iResp = sts.getResponse().responseCode();
				rsTorrivo ssg = sts.getResponse().info();
				if (ssg != null)
				{
					// Each Integer return value is split into value / 256 and value % 256, and
					// each part is converted and concatenated; e.g. 0x1234 gives the parts 0x12
					// and 0x34.
					String[] astrFeats = new String[ssg.numberOfActions()];
					int iActions = ssg.numberOfActions();
					for (int Act=0; Act<iActions; Act++)
					{
						Object obj = ssg.returnObject(Act);
						if (obj == null || ! (obj instanceof Integer))
						{
							astrFeats[Act] = "";
						}
						else
						{
							astrFeats[Act] = rsStorServices.convertHString(((Integer) obj).intValue() / 256) +
								rsStorServices.convertHString(((Integer) obj).intValue() % 256);
						}
					}
					// Entries with no Integer result are kept as empty strings and skipped when
					// printing, after the sort.
					rsArray.sort(astrFeats);
					for (int Act=0; Act<astrFeats.length; Act++)
					{
						if (astrFeats[Act].length() > 0)
						{
							System.out.println(rsCliUtility.getMsg("9803", new String[] {astrFeats[Act]}));
						}
					}
				}
				// A nonzero device response overrides a successful submission with error 610.
				if (iResp != 0)
				{
					rsCliUtility.printError(610, Integer.toString(iResp));
					code = 610;
				}
			}
		}
		return code;
	}
	/**
	 * Modifies volume properties.
	 * @param strEssId String Storage Image ID
	 * @param strVolId String Volume ID
	 * @param strLabel String Volume new label
	 * @return int return code, non-zero indicates failure
	 */
	private int setVolume(String strEssId, String strVolId, String strLabel)
	{
		rsTorrivo info;
		rsLogicalVolume lv;
		int code;

		info = null;
		lv = null;

		// The refresh flag only changes which getSConfig overload is used; the volume lookup needs
		// the configuration loaded either way.
		if (bRefresh)
		{
			// Get everything we need in memory
			if ((code = sts.getSConfig(strEssId, "", -1, bRefresh)) != 0)
			{
				return code;
			}
		}
		else if ((code = sts.getSConfig(strEssId, "")) != 0)
		{
			return code;
		}
		info = sts.getInfo();

		// An ID missing from the fetched configuration gives error 506 before anything is sent.
		lv = sts.mapIdToVolume(strVolId);
		if (lv == null)
		{
			rsCliUtility.printError(506, strVolId);
			return 506;
		}
		// Clearing the action list first makes the submission carry only this label change.
		info.clearActionList();
		info.modifyVolume(lv, strLabel);
		if ((code = sts.setConfig(65536, info.getActionList())) != 0)
		{
			return code;
		}
		else
		{
			// With setConfig succeeding, the device response code decides the result: nonzero
			// gives error 610.
			int iResp = sts.getResponse().responseCode();
			if (iResp != 0)
			{
				rsCliUtility.printError(610, Integer.toString(iResp));
				code = 610;
			}
		}
		return code;
	}
}
