package solvaLor;

import java.util.Vector;

import torrivo.info.rsInfoVector;
import torrivo.info.rsTorrivo;
import torrivo.info.rsUserAccount;

/**
 * Internal CLI engine Provider implementation for rsmgr web-user-account command
 *
 */

public class rsWebUserAccountProvider extends rsCliProvider {

    public rsWebUserAccountProvider(rsCliParser parser) throws rsCliException {
	action = parser.getAction();
	cli = parser;
	// Initialize optional parameters
	comments = "";
	// ipRange and comments default to empty strings rather than null, so createUser can call
	// length() on them and pass them to the account without a null check.
	ipRange = "";
	// -1 marks "not given" for both account levels, and doAction relies on it to detect a missing
	// acclvl.
	newAccLvl = INVALID_ACCLVL_STRING;
	newComments = null;
	newIPRange = null;
	newPwd = null;
	newUser = null;
	// Reset internal command variables
	strStgSvr = null;
	sts = null;
	// Verify web-user-account supported actions
	if ((action != 2) &&
	    (action != 3) &&
	    (action != 4) &&
	    (action != 1)) {

          // unsupported command
	  throw new rsCliException(105,
				   cli.getActionText());
	}

	if (action == 1) {
	  // create & prepare list table for output listing
	  clt = new rsCliListTable(colWidth, colJust, hdrTxt, defFmt,
	                           null, null);
	}
    }

    /**
     * Sets internal User Account properties
     *
     * @param name property name equivalent
     * @param value property value equivalent
     * @return int status code
     */

    public int setProperty(String name, String value) {

	int[] col;
	// Verify property value
	if (value == null) {
	    // Missing value
	    rsCliUtility.printError(126, "  ", name);
	    return 126;
	}
	// Process property value based on name (case-insensitive)
	// Global
	if (name.equalsIgnoreCase("ess")) {
	    // Storage Server
	    if (rsStorServices.checkServerValue(value) == true) {
		rsCliUtility.printError(126,
					value,
					name);
		return 126;
	    }
	    strStgSvr = value;
	} else if (name.equalsIgnoreCase("fmt")) {
	    // Display format
	    if (action != 1) {
		// Unsupported property
		rsCliUtility.printError(127, name);
		return 127;
	    }
	    col = clt.getFormatColumns(value);
	    if ((col == null) || (col.length == 0)) {
		// No column specified
		rsCliUtility.printError(108,
					value,
					"fmt");
		return 108;
	    }
		clt.setFormat(col);
	} else
	// Attribute / Value pair properties
	if (name.equalsIgnoreCase("user")) {
	    // Single command with user property
	    if ((action != 2) &&
		(action != 3) &&
		(action != 4)) {
		// Unsupported property
		rsCliUtility.printError(127, name);
		return 127;
	    }
	    // change user property
	    if (rsStorServices.checkNonEmptyName(value, INVALID_USER_CHARS, MAX_USER_LEN) == true) {
		// Invalid value for user
		rsCliUtility.printError(126,
					value,
					"user");
		return 126;
	    }
	    user = value;
	} else if (name.equalsIgnoreCase("pwd")) {
	    // Single command with password property
	    if (action != 2) {
		// Unsupported property
		rsCliUtility.printError(127, name);
		return 127;
	    }
	    // change password property
	    if (rsStorServices.checkNonEmptyName(value, INVALID_PWD_CHARS, MAX_PWD_LEN) == true) {
    		// Invalid value for password
		rsCliUtility.printError(126,
					value,
					"pwd");
		return 126;
	    }
	    pwd = value;
	} else if (name.equalsIgnoreCase("acclvl")) {
	    // Single command with acclvl property
	    if (action != 2) {
		// Unsupported property
		rsCliUtility.printError(127, name);
		return 127;
	    }
	    // change account level property
	    accLvl = fmtAccLvl(value);
	    // fmtAccLvl returns -1 for unknown words, so accLvl stays at -1, the value doAction treats
	    // as "acclvl missing".
	    if ((accLvl == INVALID_ACCLVL_STRING)) {
		// Invalid value for account level
		rsCliUtility.printError(126,
					value,
					"acclvl");
		return 126;
	    }
	} else if (name.equalsIgnoreCase("iprange")) {
	    // Single command with iprange property
	    if (action != 2) {
		// Unsupported property
		rsCliUtility.printError(127, name);
		return 127;
	    }
	    // change IP range property
	    if (rsStorServices.checkIPRange(value) == false) {
		// Invalid value for IP range
		rsCliUtility.printError(126,
					value,
					"iprange");
		return 126;
	    }
	    ipRange = value;
	} else if (name.equalsIgnoreCase("comments")) {
	    // Single command with comments property
	    if (action != 2) {
		// Unsupported property
		rsCliUtility.printError(127, name);
		return 127;
	    }
	    // change comments property
	    if (rsStorServices.checkName(value, INVALID_COMMENTS_CHARS,
					 MAX_COMMENTS_LEN, ALLOW_WHITE_SPACE) == true) {
		// Invalid value for comments
		rsCliUtility.printError(126,
					value,
					"comments");
		return 126;
	    }
	    comments = value;
	} else if (name.equalsIgnoreCase("newuser")) {
	    // Dual command with new user property
	    if (action != 3) {
		// Unsupported property
		rsCliUtility.printError(127, name);
		return 127;
	    }
	    // change new user property
	    if (rsStorServices.checkNonEmptyName(value, INVALID_USER_CHARS, MAX_USER_LEN) == true) {
		// Invalid value for new user
		rsCliUtility.printError(126,
					value,
					"newuser");
		return 126;
	    }
	    newUser = value;
	} else if (name.equalsIgnoreCase("newpwd")) {
	    // Dual command with new password property
	    if (action != 3) {
		// Unsupported property
		rsCliUtility.printError(127, name);
		return 127;
	    }
	    // change new password property
	    if (rsStorServices.checkNonEmptyName(value, INVALID_PWD_CHARS, MAX_PWD_LEN) == true) {
		// Invalid value for new password
		rsCliUtility.printError(126,
					value,
					"newpwd");
		return 126;
	    }
	    newPwd = value;
	} else if (name.equalsIgnoreCase("newacclvl")) {
	    // Dual command with new account level property
	    if (action != 3) {
		// Unsupported property
		rsCliUtility.printError(127, name);
		return 127;
	    }
	    // change new account level property
	    newAccLvl = fmtAccLvl(value);
	    if ((newAccLvl == INVALID_ACCLVL_STRING)) {
		// Invalid value for new account level
		rsCliUtility.printError(126,
					value,
					"newacclvl");
		return 126;
	    }
	} else if (name.equalsIgnoreCase("newiprange")) {
	    // Dual command with new IP range property
	    if (action != 3) {
		// Unsupported property
		rsCliUtility.printError(127, name);
		return 127;
	    }
	    // change new IP range property
	    if (rsStorServices.checkIPRange(value) == false) {
		// Invalid value for new IP range
		rsCliUtility.printError(126,
					value,
					"newiprange");
		return 126;
	    }
	    newIPRange = value;
	} else if (name.equalsIgnoreCase("newcomments")) {
	    // Dual command with new comments property
	    if (action != 3) {
		// Unsupported property
		rsCliUtility.printError(127, name);
		return 127;
	    }
	    // change new comments property
	    if (rsStorServices.checkName(value, INVALID_COMMENTS_CHARS,
					 MAX_COMMENTS_LEN, ALLOW_WHITE_SPACE) == true) {
		// Invalid value for new comments
		rsCliUtility.printError(126,
					value,
					"newcomments");
		return 126;
	    }
	    newComments = value;
	} else {
	    // Invalid property supplied
	    rsCliUtility.printError(125, name);
	    return 125;
	}
	return 0;
    }

    /**
     * Executes web-user-account based on internal User Account properties
     *
     * @return int status code
     */

    public int doAction() {

	int rc = 0;
	String err_prop = null;

	// Verify action necessary properties are set
	switch (action) {
	case 1:
	  break;
	case 2:
	  // Verify minimum necessary properties for create action are supplied
	  if (strStgSvr == null) {
	    // Missing Storage Server
	    err_prop = "ess";
	  } else if (user == null) {
	    // Missing user
	    err_prop = "user";
	  } else if (pwd == null) {
	    // Missing password
	    err_prop = "pwd";
	  } else if (accLvl == INVALID_ACCLVL_STRING) {
	    // Missing account level
	    err_prop = "acclvl";
	  }
	  break;
	case 3:
	  // Verify minimum necessary properties for update action are supplied
	  if (strStgSvr == null) {
	    // Missing Storage Server
	    err_prop = "ess";
	  } else if (user == null) {
	    // Missing user
	    err_prop = "user";
	  } else if ((newUser == null) &&
		     (newPwd == null) &&
		     (newAccLvl == INVALID_ACCLVL_STRING) &&
		     (newIPRange == null) &&
		     (newComments == null)) {
	    // Missing at least one "new" property
	    err_prop = "(newuser|newpwd|newacclvl|newiprange|newcomments)*";
	  }
	  break;
	case 4:
	  // Verify minimum necessary properties for delete action are supplied
	  if (strStgSvr == null) {
	    // Missing Storage Server
	    err_prop = "ess";
	  } else if (user == null) {
	    // Missing user
	    err_prop = "user";
	  }
	  break;
	}
	if (err_prop != null) {
	  // Missing necessary property
	  rsCliUtility.printError(124, err_prop);
	  return 124;
	}

	// Login into the storage server
	try {
	    sts = new rsStorServices(cli);
	} catch (rsCliException cle) {
	    return cle.getErrCode();
	}

	// The server must be queried before the action runs, because every action reads and edits the
	// account list held in info.
	if ((rc = sts.getSConfig(strStgSvr, "", 
				 16)) != 
	    0) {
	    return rc;
	}
	info = sts.getInfo();

	// Execute action
	switch (action) {
	case 1:
	    rc = listUsers();
	    break;
	case 2:
	    rc = createUser();
	    break;
	case 3:
	    rc = modifyUser();
	    break;
	case 4:
	    rc = deleteUser();
	    break;
	default:
	    // (Double) verify Action supported, unsupported action (if any)
	    rsCliUtility.printError(105, cli.getActionText());
	    rc = 105;
	}

	//  Finished with server
	shutdown();

	// Return exit code
	return rc;

    }

    /**
     * Shutdown storage server services
     */

    public void shutdown() {

	if (sts != null) {
	    sts.shutdown();
	    sts = null;
	}

    }

    private int listUsers() {

       rsWebUserAccountListEntry uae = null;

       // Transfer accounts into internal vector
       Vector al = new rsInfoVector(10,10);
       // The list holds one entry per account in server order. An empty account list prints only
       // the header, unless noHead is set.
       for (int i = 0, j = info.numberOfAccounts(); i < j; i++) {
	   uae = new rsWebUserAccountListEntry(info.account(i), sts);
	   al.addElement(uae);
       }
       // populate list table with accounts and output listing 
       clt.setList(al);
       clt.printTable(cli.isNoHeadOn());

       return 0;
    }

    private int createUser() {

	int  rc = 0;
	rsUserAccount ua = null;

	// Verify that storwatch runtime specialist account is not 
	// modified.
	if (user.equals("storwatch") &&
	    pwd.equals("specialist")) {
	    // Inv action on storwatch
	    rsCliUtility.printError(553);
	    return 553;
	}
	
	// The search is case-sensitive (String.equals), so names that differ only by case count as
	// different accounts.
	if ((ua = getUserAccount(user)) != null) {
	    // User exists
	    rsCliUtility.printError(548, user);
	    return 548;
	}

        // Only an admin (level 4) with a non-empty IP range needs the check. The scan looks for
        // another level-4 account with an empty TCPIPrange, skipping the storwatch/specialist
        // account. If the loop runs to the end (i == j), no such account exists and the create is
        // refused with 550.
        if ((ipRange.length() != 0) && (accLvl == 4)) {
	    // (check below) cannot get an admin account without another admin account
	    // without an IP range restriction.
	    int i = 0, j = info.numberOfAccounts();
	    for (i = 0; i < j; i++) {
		ua = info.account(i);
		// Exclude storwatch runtime specialist account from consideration
		if ((ua.userType() == 4) &&
		    (ua.TCPIPrange().length() == 0) &&
		    !((ua.userName().equals("storwatch")) &&
		      (ua.userPass().equals("specialist")))) {
		    // Found suitable account
		    break;
		}
	    }

	    if (i == j) {
		// cannot find a suitable account
		rsCliUtility.printError(550);
		return 550;
	    }
	}

	// create and add new user
	ua = new rsUserAccount(user, pwd, ipRange, comments, accLvl);
	info.addAccount(ua);

	// Send the updated account list to the server
	if ((rc = sts.setConfig(65536, info.getActionList())) 
	    != 0) {
	    return rc;
	}

	// Verify the system successfully created user
	if ((rc = sts.getResponse().responseCode()) != 0) {
	  rsCliUtility.printError(610, Integer.toString(rc));
	  return 610;
	}
	return 0;
    }

    private int modifyUser() {

	rsUserAccount ua = null;

	// verify user 
	if ((ua = getUserAccount(user)) == null) {
	    // User does not exist
	    rsCliUtility.printError(549, user);
	    return 549;
	}
	// Collect and verify substitute values for existing user
	// Note that user has already been found.
	if (newUser != null) {
	    // The new name must not collide with any existing account, including another account
	    // already using that name. Renaming to the same name as the current user also hits this
	    // check and returns 548.
	    if (getUserAccount(newUser) != null) {
	        // New user exists
	        rsCliUtility.printError(548, newUser);
	        return 548;
	    }
	} else {
	    // Each "new" value left unset falls back to the current account's value, so the
	    // replacement account keeps every field that was not given.
	    newUser = ua.userName();
	}
	if (newPwd == null) {
	    newPwd = ua.userPass();
	}
	// Verify that storwatch runtime specialist account is not 
	// modified.
	if (newUser.equals("storwatch") &&
	    newPwd.equals("specialist")) {
	    // Inv action on storwatch
	    rsCliUtility.printError(553);
	    return 553;
	}
	if (newIPRange == null) {
	    newIPRange = ua.TCPIPrange();
	}
	// newAccLvl keeps INVALID_ACCLVL_STRING (-1) until newacclvl is given, and it is narrowed from
	// int to short here. The sentinel survives the narrowing, since -1 fits in a short.
	if ((newAccLvl == INVALID_ACCLVL_STRING)) {
	  newAccLvl = ua.userType();
	}
	// The check runs on the merged values, so an existing admin who keeps a non-empty range is
	// checked too. This scan requires the other admin to have an empty IP range; it excludes the
	// account being replaced (matched by its old name) and the storwatch/specialist pair.
	if ((newAccLvl == 4) && (newIPRange.length() != 0)) {
	    // (check below) cannot get an admin account with a TCP/IP range
	    // restriction without another admin account.
	    int i, j;
	    for (i = 0, j = info.numberOfAccounts(); i < j; i++) {
		rsUserAccount acct = info.account(i);
		// Exclude storwatch runtime specialist account from consideration
		if ((acct.userType() == 4) &&
		    (acct.TCPIPrange().length() == 0) &&
		    !acct.userName().equals(ua.userName()) &&
		    !((acct.userName().equals("storwatch")) &&
		      (acct.userPass().equals("specialist")))) {
		    // Found suitable account
		    break;
		}
	    }

	    if (i == j) {
		// cannot find a suitable account
		rsCliUtility.printError(550);
		return 550;
	    }
	}
	if (newComments == null) {
	    newComments = ua.description();
	}
	// replace user with substitute user
	rsUserAccount newUa = new rsUserAccount(newUser, newPwd, newIPRange, newComments, newAccLvl);
	// The modify is a remove followed by an add of a new account object; the server receives the
	// whole action list, not a field-level change.
	info.removeAccount(ua);
	info.addAccount(newUa);
	
	// Send the updated account list to the server
	int rc = 0;
	if ((rc = sts.setConfig(65536, info.getActionList())) 
	    != 0) {
	    return rc;
	}
	
	// Verify the system successfully modified user
	if ((rc = sts.getResponse().responseCode()) != 0) {
	  rsCliUtility.printError(610, Integer.toString(rc));
	  return 610;
	}
	return 0;
    }

    private int deleteUser() {

	rsUserAccount ua = null;

	// verify user is present
	if ((ua = getUserAccount(user)) == null) {
	    // User does not exist
	    rsCliUtility.printError(549, user);
	    return 549;
	}

	// Check deletion of the logged-in admin account
	String nameAccDel = ua.userName();	
	// This applies only when the target is a level-4 account whose name matches the logged-in CLI
	// user. The loop stops at any other level-4 account, so i != j means another admin exists and
	// the delete is refused with 551. When this user is the sole admin, the delete proceeds.
	if ((ua.userType() == 4) && (cli.getUsername().equals(nameAccDel))) {
	    // Refuse when another admin account exists
	    int i, j;
	    for (i = 0, j = info.numberOfAccounts(); i < j; i++) {
		rsUserAccount acct = info.account(i);
		if ((acct.userType() == 4) &&
		    !acct.userName().equals(nameAccDel)) {
		    // Found another admin account
		    break;
		}
	    }
	    if (i != j) {
		rsCliUtility.printError(551);
		return 551;
	    }
	}
	
	// Remove account from list
	info.removeAccount(ua);
	
	// Send the updated account list to the server
	int rc = 0;
	if ((rc = sts.setConfig(65536, info.getActionList())) 
	    != 0) {
	    return rc;
	}
	
	// Verify the system successfully deleted user
	if ((rc = sts.getResponse().responseCode()) != 0) {
	  rsCliUtility.printError(610, Integer.toString(rc));
	  return 610;
	}
	return 0;
    }

    private rsUserAccount getUserAccount(String name) {
	rsUserAccount ua = null;
	// look for matching name
	int i =0, j = info.numberOfAccounts();
	for (i = 0; i < j; i++) {
	    ua = info.account(i);
	    if (ua.userName().equals(name)) {
		return ua;
	    }
	}

	return null;
    }

    /**
     * Matching is exact and case-sensitive. For example, "admin" maps to 4, "Admin" to -1. The
     * codes are 4 for admin, 2 for config, 8 for op and 1 for view.
     */
    private short fmtAccLvl(String value) {

        if (value.equals("admin")) {
	  return 4;
        } else if (value.equals("config")) {
	  return 2;
	} else if (value.equals("op")) {
	  return 8;
	} else if (value.equals("view")) {
	  return 1;
	} 
	return INVALID_ACCLVL_STRING;
    }

    private int action;
    private rsCliParser cli;
    private rsStorServices sts;
    private String strStgSvr;
    // (Single) User Account properties
    private String ipRange;
    private String comments;
    private String pwd;
    private String user;
    private short accLvl = INVALID_ACCLVL_STRING;
    // (Dual) User Account properties
    private short newAccLvl;
    private String newComments;
    private String newIPRange;
    private String newPwd;
    private String newUser;
    // Storage server-related variables
    private rsTorrivo info;

    // Output-related variables
    private rsCliListTable clt;

    // Constants
    private static final int INVALID_ACCLVL_STRING = -1;

    // Field value condition
    private static final boolean ALLOW_WHITE_SPACE = false;

    // Output-related variables
    public static final short colWidth[] = {-1, -1, -1, -1};
    private static final short colJust[] = {0,
					    0,
					    0,
					    0};
    private static final String[] hdrTxt = {rsCliUtility.getMsg("WU_HEAD0"),
					    rsCliUtility.getMsg("WU_HEAD1"),
					    rsCliUtility.getMsg("WU_HEAD2"),
					    rsCliUtility.getMsg("WU_HEAD3")};
    private static final String[] defFmt = {"user",
					    "acclvl",
					    "iprange",
					    "comments"};

    // Field len and invalid string
    private static final int MAX_COMMENTS_LEN = 256;
    private static final int MAX_PWD_LEN      = 64;
    private static final int MAX_USER_LEN     = 64;
    /**
     * These character sets and the 64/256 length caps are passed to the rsStorServices checkers,
     * which reject a value that breaks them.
     */
    private static final String INVALID_COMMENTS_CHARS = "\"'`|$<>:";
    private static final String INVALID_PWD_CHARS      = "\"'`\\|()$<>:";
    private static final String INVALID_USER_CHARS     = "\"'`@*\\|()!&<>;:,$";
}
