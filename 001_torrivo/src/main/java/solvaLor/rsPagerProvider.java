/*
 * Turns command-line name/value options into pager changes on a storage server. setProperty is
 * called once per option before doAction; it checks that the option is allowed for the current
 * action, validates and stores it, and tracks whether anything besides ess, max or test was given
 * and whether any new* value was given. doAction checks for required options, opens
 * rsStorServices, loads the configuration, dispatches to create, delete, set or show, and then
 * calls shutdown. The three changing actions clear cTorrivo's action list, queue changes, send
 * them with setConfig and check the server's response code, and each finds an existing pager by
 * its phone and pin through verifyPager.
 */
package solvaLor;

import java.util.Vector;

import torrivo.info.rsErrorPager;
import torrivo.info.rsPNConfig;
import torrivo.info.rsTorrivo;

public class rsPagerProvider extends rsCliProvider
{
	/**
	 * Length limits passed to checkName for the user, phone, pin and password values and for their
	 * new* forms.
	 */
	public static final int MAX_PAGER_USER_LENGTH = 256;
	public static final int MAX_PAGER_LENGTH = 64;
	public static final int MAX_PAGER_PIN_LENGTH = 32;
	public static final int MAX_PAGER_PASSWD_LENGTH = 12;
	/**
	 * Column count for the show table; the four column arrays below each hold one entry per
	 * column, in the order user, phone, pin, status, type that showPagerConfig fills.
	 */
	public static final int RS_PAGER_TOTAL_COLS = 5;

	/**
	 * Accepted range for the max option; for example 3 is stored, while 0 or 6 is rejected with
	 * 126.
	 */
	public static final int MAX_PAGES_LOWEST = 1;
	public static final int MAX_PAGES_HIGHEST = 5;

	/**
	 * Characters screened by checkName: this set for pin and user, the next for phone, the last
	 * for password; a true result from checkName is treated as a bad value.
	 */
	public static final String BAD_PAGER_CHARS = "\"'`@*\\|()!&<>;:$";
	public static final String BAD_PAGER_PHONE_CHARS = "\"'`@\\|!&<>$*:";
	public static final String BAD_PAGER_PASSWD_CHARS = "\"'`\\|()$<>:";

	/**
	 * Action code from the parser; the dispatch in doAction treats 2 as create, 3 as set, 4 as
	 * delete and 5 as show.
	 */
	private int action;

	/**
	 * Server value from the ess option, which every action requires.
	 */
	private String ssvr;
	private Vector vFormat;

	private rsCliParser cli;
	private rsStorServices sts;
	private rsTorrivo cTorrivo;
	private rsPNConfig cPNConfig;
	private rsErrorPager cPagerRec;

	private String strPhone;
	private String strPin;
	private String strUser;
	private String strAccFile;
	private String strPwd;
	private String strType;
	private String strStatus;
	private String strTest;

	private String strNewPhone;
	private String strNewPin;
	private String strNewUser;
	private String strNewPwd;
	private String strNewType;
	private String strNewStatus;

	/**
	 * -1 means max was not given; otherwise it holds a value from MAX_PAGES_LOWEST to
	 * MAX_PAGES_HIGHEST.
	 */
	private int iMax;
	/**
	 * Stays true until any option other than ess, max or test is accepted; doAction and setPager
	 * use it to tell a max/test-only run from a pager change.
	 */
	private boolean bMaxTestOnly;
	/**
	 * Set once any new* option is accepted; a set that changes a pager needs at least one.
	 */
	private boolean bHaveNewData;

	public static String [] astrColTitle =

	{
		rsCliUtility.getMsg("PA_USERNAME"),
		rsCliUtility.getMsg("PA_PHONE"),
		rsCliUtility.getMsg("PA_PIN"),
		rsCliUtility.getMsg("PA_STATUS"),
		rsCliUtility.getMsg("PA_TYPE")
	};

	public static short [] aiColWidths =

	{
		-1, -1, -1, -1, -1
	};

	public static short [] aiColJust =

	{
		0, 0, 0, 0, 0
	};

	public static String [] astrColTextFmt =

	{
		"", "", "", "", ""
	};

	/**
	 * Resets every option to unset so doAction can tell given options from missing ones; action 1
	 * is refused at once with exception 105.
	 */
	public rsPagerProvider(rsCliParser cliIn) throws rsCliException
	{
		cli = cliIn;
		action = cli.getAction();

		sts = null;
		ssvr = null;
		vFormat = null;
		cTorrivo = null;
		cPNConfig = null;
		cPagerRec = null;

		strPhone = null;
		strPin = null;
		strUser = null;
		strPwd = null;
		strType = null;
		strStatus = null;
		strTest = null;

		strNewPhone = null;
		strNewPin = null;
		strNewUser = null;
		strNewPwd = null;
		strNewType = null;
		strNewStatus = null;

		iMax = -1;
		bMaxTestOnly = true;
		bHaveNewData = false;

		if (action == 1)
			throw new rsCliException(105, cli.getActionText());
	}

	/**
	 * Accepts one option and returns 0, or prints an error and returns 126 for a bad value, 127
	 * for an option the current action does not take, and 125 for an unknown name. Names match
	 * case-insensitively, and a repeated option replaces the earlier value.
	 */
	public int setProperty(String name, String value)
	{
		if (value == null)
		{
			rsCliUtility.printError(126, "  ", name);

			return 126;
		}

		if (name.equalsIgnoreCase("ess"))
		{
			if (rsStorServices.checkServerValue(value))
			{
				rsCliUtility.printError(126, value, name);
				return 126;
			}

			ssvr = value;
		}
		else

		if (name.equalsIgnoreCase("phone"))
		{
			if (action == 5)
			{
				rsCliUtility.printError(127, name);
				return 127;
			}

			// Only phone rejects an empty value here; the other text fields leave empty values to
			// checkName.
			if ((value.length() == 0) ||
				rsStorServices.checkName(value, BAD_PAGER_PHONE_CHARS,
					MAX_PAGER_LENGTH))
			{
				rsCliUtility.printError(126, value, name);
				return 126;
			}

			strPhone = value;
			bMaxTestOnly = false;
		}
		else

		if (name.equalsIgnoreCase("pin"))
		{
			if (action == 5)
			{
				rsCliUtility.printError(127, name);
				return 127;
			}

			if (rsStorServices.checkName(value, BAD_PAGER_CHARS,
				MAX_PAGER_PIN_LENGTH))
			{
				rsCliUtility.printError(126, value, name);
				return 126;
			}

			strPin = value;
			bMaxTestOnly = false;
		}
		else

		if (name.equalsIgnoreCase("user"))
		{
			if (action != 2)
			{
				rsCliUtility.printError(127, name);
				return 127;
			}

			if (rsStorServices.checkName(value, BAD_PAGER_CHARS,
				MAX_PAGER_USER_LENGTH))
			{
				rsCliUtility.printError(126, value, name);
				return 126;
			}

			strUser = value;
			bMaxTestOnly = false;
		}
		else

		if (name.equalsIgnoreCase("pwd"))
		{
			if (action != 2)
			{
				rsCliUtility.printError(127, name);
				return 127;
			}

			if (rsStorServices.checkName(value, BAD_PAGER_PASSWD_CHARS,
				MAX_PAGER_PASSWD_LENGTH))
			{
				rsCliUtility.printError(126, value, name);
				return 126;
			}

			strPwd = value;
			bMaxTestOnly = false;
		}
		else

		if (name.equalsIgnoreCase("type"))
		{
			if (action != 2)
			{
				rsCliUtility.printError(127, name);
				return 127;
			}

			if (!value.equalsIgnoreCase("num") &&
				!value.equalsIgnoreCase("alphanum"))
			{
				rsCliUtility.printError(126, value, name);
				return 126;
			}

			// Stored lowercase so createPager and setPager can compare with plain equals.
			strType = value.toLowerCase();
			bMaxTestOnly = false;
		}
		else

		if (name.equalsIgnoreCase("status"))
		{
			if (action != 2)
			{
				rsCliUtility.printError(127, name);
				return 127;
			}

			if (!value.equalsIgnoreCase("enabled") &&
				!value.equalsIgnoreCase("disabled"))
			{
				rsCliUtility.printError(126, value, name);
				return 126;
			}

			strStatus = value.toLowerCase();
			bMaxTestOnly = false;
		}
		else

		if (name.equalsIgnoreCase("newphone"))
		{

			// The new* options are taken only by set.
			if (action != 3)
			{
				rsCliUtility.printError(127, name);
				return 127;
			}

			if (rsStorServices.checkName(value, BAD_PAGER_PHONE_CHARS,
				MAX_PAGER_LENGTH))
			{
				rsCliUtility.printError(126, value, name);
				return 126;
			}

			strNewPhone = value;
			bMaxTestOnly = false;
			bHaveNewData = true;
		}
		else

		if (name.equalsIgnoreCase("newuser"))
		{
			if (action != 3)
			{
				rsCliUtility.printError(127, name);
				return 127;
			}

			if (rsStorServices.checkName(value, BAD_PAGER_CHARS,
				MAX_PAGER_USER_LENGTH))
			{
				rsCliUtility.printError(126, value, name);
				return 126;
			}

			strNewUser = value;
			bMaxTestOnly = false;
			bHaveNewData = true;
		}
		else

		if (name.equalsIgnoreCase("newpin"))
		{
			if (action != 3)
			{
				rsCliUtility.printError(127, name);
				return 127;
			}

			if (rsStorServices.checkName(value, BAD_PAGER_CHARS,
				MAX_PAGER_PIN_LENGTH))
			{
				rsCliUtility.printError(126, value, name);
				return 126;
			}

			strNewPin = value;
			bMaxTestOnly = false;
			bHaveNewData = true;
		}
		else

		if (name.equalsIgnoreCase("newpwd"))
		{
			if (action != 3)
			{
				rsCliUtility.printError(127, name);
				return 127;
			}

			if (rsStorServices.checkName(value, BAD_PAGER_PASSWD_CHARS,
				MAX_PAGER_PASSWD_LENGTH))
			{
				rsCliUtility.printError(126, value, name);
				return 126;
			}

			strNewPwd = value;
			bMaxTestOnly = false;
			bHaveNewData = true;
		}
		else

		if (name.equalsIgnoreCase("newtype"))
		{
			if (action != 3)
			{
				rsCliUtility.printError(127, name);
				return 127;
			}

			if (!value.equalsIgnoreCase("num") &&
				!value.equalsIgnoreCase("alphanum"))
			{
				rsCliUtility.printError(126, value, name);
				return 126;
			}

			strNewType = value.toLowerCase();
			bMaxTestOnly = false;
			bHaveNewData = true;
		}
		else

		if (name.equalsIgnoreCase("newstatus"))
		{
			if (action != 3)
			{
				rsCliUtility.printError(127, name);
				return 127;
			}

			if (!value.equalsIgnoreCase("enabled") &&
				!value.equalsIgnoreCase("disabled"))
			{
				rsCliUtility.printError(126, value, name);
				return 126;
			}

			strNewStatus = value.toLowerCase();
			bMaxTestOnly = false;
			bHaveNewData = true;
		}
		else

		if (name.equalsIgnoreCase("max"))
		{
			if (action != 3)
			{
				rsCliUtility.printError(127, name);
				return 127;
			}

			// max does not clear bMaxTestOnly, so a set with only ess and max stays a max-only
			// run.
			iMax = rsStorServices.convertStringToInt(value);

			if (iMax < MAX_PAGES_LOWEST || iMax > MAX_PAGES_HIGHEST)
			{
				rsCliUtility.printError(126, value, name);
				return 126;
			}

		}
		else

		if (name.equalsIgnoreCase("test"))
		{
			// test is taken by create and set and is stored as lowercase yes or no.
			if (action == 3 || action == 2)
			{
				if (!value.equalsIgnoreCase("yes") &&
				    !value.equalsIgnoreCase("no"))
				{
					rsCliUtility.printError(126, value, name);
					return 126;
				}

				strTest = value.toLowerCase();
			}
			else
			{
				rsCliUtility.printError(127, name);
				return 127;
			}
		}
		else
		{
			rsCliUtility.printError(125, name);
			return 125;
		}

		return 0;
	}

	/**
	 * Runs every required-option check before returning, so all missing options are printed in one
	 * run; the return is 124 if any is missing, otherwise the result of server setup or of the
	 * chosen action.
	 */
	public int doAction()
	{
		int iRC = 0;
		int iFlags = 4;

		if (ssvr == null)
		{
			rsCliUtility.printError(124, "ess");
			iRC = 124;
		}

		// With only ess, max or test given, every action but list and create needs max or test;
		// otherwise phone is required for create, delete and set.
		if (bMaxTestOnly && action != 2)
		{
			if (action != 5 && iMax == -1 && strTest == null)
			{
				rsCliUtility.printError(124, "(max|test)*");
				iRC = 124;
			}
		}
		else
		{
			if ((action == 2 || action == 4 ||
				 action == 3) && (strPhone == null))
			{
				rsCliUtility.printError(124, "phone");
				iRC = 124;
			}

			if (action == 3 && !bHaveNewData)
			{
				rsCliUtility.printError(124, "(newphone|newpin|newuser|" +
											 "newpwd|newtype|newstatus)*");

				iRC = 124;
			}
		}

		// An unset pin becomes empty so verifyPager and rsErrorPager never see null; a delete or
		// set without pin therefore matches only a pager whose pin is empty.
		if (strPin == null)
			strPin = new String("");

		if (iRC != 0)
			return iRC;

		// Server setup happens only after all option checks pass; if it cannot be created, its
		// error code is returned.
		try { sts = new rsStorServices(cli); }

		catch (rsCliException e) { return e.getErrCode(); }

		// Loads the configuration that cTorrivo and cPNConfig below are read from; this must
		// succeed before any action runs.
		if ((iRC = sts.getSConfig(ssvr, "", iFlags)) != 0)
			return iRC;

		// verifyPager, showPagerConfig and the action methods read pagers from cPNConfig and queue
		// changes on cTorrivo.
		cTorrivo = sts.getInfo();
		cPNConfig = cTorrivo.pnConfig();

		switch (action)
		{
			case 2:		// create
				iRC = createPager();
				break;

			case 4:		// delete
				iRC = deletePager();
				break;

			case 3:		// set
				iRC = setPager();
				break;

			case 5:		// show
				iRC = showPagerConfig();
				break;

			default:
				rsCliUtility.printError(105, cli.getActionText());
				iRC = 105;
		}

		// Releases the server connection whatever the action returned.
		shutdown();
		return iRC;
	}

	/**
	 * Releases sts and clears it, so a second call does nothing.
	 */
	public void shutdown()
	{
		if (sts != null)
		{
			sts.shutdown();
			sts = null;
		}
	}

	/**
	 * Prints the max-pages value, then one table row per pager in cPNConfig order; the show action
	 * takes no pager options and always returns 0.
	 */
	private int showPagerConfig()
	{
		rsCliListEntry entry = null;
		Vector vProblemOptions = new Vector();
		int iRC = 0;

		System.out.println();
		System.out.print(rsCliUtility.getMsg("PA_MAX_PAGES"));
		System.out.println(cPNConfig.maxPagesPerProblem());

		rsCliListTable table = new rsCliListTable(aiColWidths,
												  aiColJust,
												  astrColTitle,
												  astrColTextFmt,
												  null,
												  null);

		int iNumPagers = cPNConfig.numberOfPagers();

		for (int i = 0; i < iNumPagers; i++)
		{
			entry = new rsPagerListEntry(RS_PAGER_TOTAL_COLS);
			cPagerRec = cPNConfig.pager(i);

			entry.astrColData[0] = cPagerRec.name();
			entry.astrColData[1] = cPagerRec.phoneNumber();
			entry.astrColData[2] = cPagerRec.idNumber();
			// isEnabled maps to enabled or disabled and type 0 to num, any other type to alphanum,
			// the same words setProperty accepts.
			entry.astrColData[3] =
				(cPagerRec.isEnabled()) ? new String("enabled") :
										  new String("disabled");

			entry.astrColData[4] =
				(cPagerRec.type() == 0) ?
					new String("num") : new String("alphanum");

			vProblemOptions.addElement(entry);
		}

		table.setList(vProblemOptions);
		table.printTable(false);
		return iRC;
	}

	/**
	 * When a pager option was given, finds the pager by phone and pin (543 if none), queues its
	 * removal and queues an add of a rebuilt record in which each unset new* field keeps the old
	 * value. Test pages and the max value are then queued, and the whole list goes in one
	 * setConfig call.
	 */
	private int setPager()
	{
		rsErrorPager pager = null;

		short iNewType;

		boolean bNewStatus;

		int iRC = 0;

		cTorrivo.clearActionList();

		if (bMaxTestOnly == false)
		{
			pager = verifyPager(strPhone, strPin);

			if (pager == null)
			{
				rsCliUtility.printError(543, strPhone, strPin);
				return 543;
			}

			cTorrivo.removePager(pager);

			if (strNewPin == null)
				strNewPin = pager.idNumber();

			if (strNewUser == null)
				strNewUser = pager.name();

			if (strNewPwd == null)
				strNewPwd = pager.password();

			// num maps to type 0 and alphanum to 1, the reverse of the mapping in showPagerConfig.
			if (strNewType != null)
				iNewType = (short) ((strNewType.equals("num")) ? 0 : 1);

			else
				iNewType = pager.type();

			if (strNewStatus != null)
				bNewStatus = (strNewStatus.equals("enabled")) ? true : false;
			else
				bNewStatus = pager.isEnabled();

			if (strNewPhone == null)
			{
				strNewPhone = strPhone;
			}

			// Only a changed phone or pin can collide with another pager; for example phone 555
			// with no pin and newpin 12 checks that no pager already has 555 and 12, and returns
			// 542 if one does.
			if (!strNewPhone.equals(strPhone) || !strNewPin.equals(strPin))
			{
				pager = verifyPager(strNewPhone, strNewPin);

				if (pager != null)
				{
					rsCliUtility.printError(542, strNewPhone, strNewPin);
					return 542;
				}
			}

			pager = new rsErrorPager(iNewType,
									 strNewPhone,
									 strNewPwd,
									 strNewPin,
									 strNewUser,
									 bNewStatus);

			cTorrivo.addPager(pager);
		}

		// These are queued after any pager change, so a run with only max or test sends just them.
		if (strTest != null && strTest.equals("yes"))
			cTorrivo.sendTestPages();

		if (iMax != -1)
			cTorrivo.modifyPager(iMax);

		// A failed send returns its own code; if the server answers with a nonzero response code,
		// that code is printed and 610 is returned.
		if ((iRC = sts.setConfig(65536,
				cTorrivo.getActionList())) != 0)
		{
			return iRC;
		}

		int iErrCode = sts.getResponse().responseCode();

		if (iErrCode != 0)
		{
			rsCliUtility.printError(610, Integer.toString(iErrCode));
			return 610;
		}

		return iRC;
	}

	/**
	 * Refuses with 542 if a pager with the same phone and pin exists; unset fields default to
	 * empty user and password, type num and status enabled.
	 */
	private int createPager()
	{
		rsErrorPager pager = null;

		int iRC = 0;
		int iNewType = 0;

		boolean bNewStatus = true;

		if ((pager = verifyPager(strPhone, strPin)) != null)
		{
			rsCliUtility.printError(542, strPhone, strPin);
			return 542;
		}

		if (strUser == null)
			strUser = new String("");

		if (strPwd == null)
			strPwd = new String("");

		if (strType != null)
			iNewType = (strType.equals("num")) ? 0 : 1;

		if (strStatus != null)
			bNewStatus = (strStatus.equals("enabled")) ? true : false;

		pager = new rsErrorPager((short)iNewType,
								 strPhone,
								 strPwd,
								 strPin,
								 strUser,
								 bNewStatus);

		// Clearing first keeps changes queued earlier on cTorrivo out of this setConfig call.
		cTorrivo.clearActionList();
		cTorrivo.addPager(pager);

		if (strTest != null && strTest.equals("yes"))
			cTorrivo.sendTestPages();

		if ((iRC = sts.setConfig(65536,
				cTorrivo.getActionList())) != 0)
		{
			return iRC;
		}

		int iErrCode = sts.getResponse().responseCode();

		if (iErrCode != 0)
		{
			rsCliUtility.printError(610, Integer.toString(iErrCode));
			return 610;
		}

		return iRC;
	}

	/**
	 * Fails with 543 when no pager has this phone and pin; otherwise sends a list holding only its
	 * removal and checks the response as setPager does.
	 */
	private int deletePager()
	{
		int iRC = 0;
		rsErrorPager pager = null;

		pager = verifyPager(strPhone, strPin);

		if (pager == null)
		{
			rsCliUtility.printError(543, strPhone, strPin);
			return 543;
		}

		cTorrivo.clearActionList();
		cTorrivo.removePager(pager);

		if ((iRC = sts.setConfig(65536,
				cTorrivo.getActionList())) != 0)
		{
			return iRC;
		}

		int iErrCode = sts.getResponse().responseCode();

		if (iErrCode != 0)
		{
			rsCliUtility.printError(610, Integer.toString(iErrCode));
			return 610;
		}

		return iRC;
	}

	/**
	 * Returns the first pager in cPNConfig whose phone and pin both equal the arguments exactly,
	 * or null if none does or the list is empty; phoneNum and pin must be non-null.
	 */
	private rsErrorPager verifyPager(String phoneNum, String pin)
	{
		int i = 0;
		int iNumPagers = cPNConfig.numberOfPagers();
		rsErrorPager nextPager = null;

		for (i = 0; i < iNumPagers; i++)
		{
			nextPager = cPNConfig.pager(i);

			if (phoneNum.equals(nextPager.phoneNumber()) &&
				pin.equals(nextPager.idNumber()))
				return nextPager;
		}

		return null;
	}
}
