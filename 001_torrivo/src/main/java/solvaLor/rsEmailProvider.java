package solvaLor;

import java.util.Vector;

import torrivo.info.rsErrorEmail;
import torrivo.info.rsPNConfig;
import torrivo.info.rsTorrivo;

/**
 * The <code>rsEmailProvider</code> class provides access to the ESS
 * Call Home email.
 **/

public class rsEmailProvider extends rsCliProvider {
    
    //===================  constants  =====================//
    
    /** The maximum length of an email address */
    public static final int MAX_EMAIL_ADDR_LENGTH = 256;
    
    /** The number of table columns for rsCliListTable */
    public static final int RS_EMAIL_TOTAL_COLS = 2;
    
    /** Minimum value for number of emails per problem */
    public static final int MAX_EMAILS_LOWEST = 1;
    
    /** Maximum value for number of emails per problem */
    public static final int MAX_EMAILS_HIGHEST = 5;
    
    /** The characters that are invalid for an addr */
    public static final String BAD_EMAIL_CHARS = "\"'`*\\|()!&<>;:,$";
    
    //================  class variables  =================//
    
    public static String[] astrColTitle = {
            rsCliUtility.getMsg("EM_ADDR"),
            rsCliUtility.getMsg("EM_TRIGGER")
    };
    
    /**
     * A width of -1 is passed to rsCliListTable for both columns, one entry per title in
     * astrColTitle.
     */
    public static short[] aiColWidths = {-1, -1};
    
    public static short[] aiColJust = {0, 0};
    
    /**
     * These format keys are paired by index with astrColTitle, so both arrays must keep
     * RS_EMAIL_TOTAL_COLS entries in the same order.
     */
    public static String[] astrColTextFmt = {"addr", "trigger"};
    
    //===================  data members  =====================//
    
    /** The command action type */
    private int action;
    
    /** The server value */
    private String ssvr;
    
    /** The formatted text list */
    private Vector vFormat;
    
    /** The Java CLI object */
    private rsCliParser cli;
    
    /** The Storage Services session */
    private rsStorServices sts;
    
    /** The rsTorrivo object */
    private rsTorrivo cTorrivo;
    
    /** The PN Configuration */
    private rsPNConfig cPNConfig;
    
    /** The email addr value */
    private String strAddr;
    
    /** The email trigger value */
    private String strTrigger;
    
    /** The email new addr value */
    private String strNewAddr;
    
    /** The email new trigger value */
    private String strNewTrigger;
    
    /** The email test value */
    private String strTest;
    
    /** The email max value */
    private int iMax;
    
    /** Search for only max or test */
    private boolean bMaxTestOnly;
    
    /** boolean for newaddr|newtrigger */
    private boolean bNewAddrTrigger;
    
    //======================  methods  =======================//
    
    /**
     * Constructor
     * 
     * @param cli             The rsCliParser command line interface
     * @exception rsCliException For an invalid input
     */
    public rsEmailProvider(rsCliParser cli) throws rsCliException {
        
        // Every option starts unset (null, or -1 for iMax) so doAction can tell which properties
        // were given.
        this.cli = cli;
        action = this.cli.getAction();
        sts = null;
        ssvr = null;
        vFormat = null;
        cTorrivo = null;
        cPNConfig = null;
        strAddr = null;
        strTrigger = null;
        strTest = null;
        iMax = -1;
        // Stays true until addr, trigger, newaddr or newtrigger is set; while true, only max or
        // test is expected.
        bMaxTestOnly = true;
        bNewAddrTrigger = false;
        
        //
        // Verify if the action type
        // is known to this object.
        //
        if (action == 1) {
            // Action 1 is rejected at construction, before any property is parsed.
            throw new rsCliException(105,
                    this.cli.getActionText());
        }
        
    } // end constructor
    
    
    
    /** setProperty
     *  
     *  Set the properties for the command
     *  
     *  @param property the property name
     *  @param value the property value
     *  @return int a status code value
     */
    public int setProperty(String property, String value) {
        
        // A missing value is reported as error 126 with a blank value text before the property
        // name is even looked at.
        if (value == null) {
            rsCliUtility.printError(126, "  ",
                    property);
            return 126;
        }
        
        //
        // Check the email properties
        // and load the corresponding
        // value.
        //
        if (property.equalsIgnoreCase("ess")) {
            // checkServerValue returning true means the value is rejected.
            if (rsStorServices.checkServerValue(value)) {
                rsCliUtility.printError(126,
                        value, property);
                return 126;
            }
            
            this.ssvr = value;
        } // check addr
        else if (property.equalsIgnoreCase("addr")) {
            // Action 5 only displays the configuration, so an address is refused there with 127.
            if (action == 5) {
                rsCliUtility.printError(127,
                        property);
                return 127;
            }
            // checkName returns true for a bad name; an empty address is also rejected here, a
            // test the newaddr branch repeats.
            if (value.length() == 0
                    || rsStorServices.checkName(value, BAD_EMAIL_CHARS,
                            MAX_EMAIL_ADDR_LENGTH)) {
                rsCliUtility.printError(126,
                        value, property);
                return 126;
            }
            
            strAddr = value;
            bMaxTestOnly = false;
        } // check trigger
        else if (property.equalsIgnoreCase("trigger")) {
            // A trigger is accepted only on create (action 2); on set the new value goes through
            // newtrigger.
            if (action != 2) {
                rsCliUtility.printError(127,
                        property);
                return 127;
            }
            if (checkTrigger(value) == false) {
                rsCliUtility.printError(126,
                        value, property);
                return 126;
            }
            
            strTrigger = value;
            bMaxTestOnly = false;
        } // check test
        else if (property.equalsIgnoreCase("test")) {
            // test is allowed on both create and set, and only "yes" or "no" (any case) are kept.
            if (action != 3
                    && action != 2) {
                rsCliUtility.printError(127,
                        property);
                return 127;
            }
            if (value.equalsIgnoreCase("yes")
                    || value.equalsIgnoreCase("no")) {
                strTest = value;
            } else {
                rsCliUtility.printError(126,
                        value, property);
                return 126;
            }
        } // check max
        else if (property.equalsIgnoreCase("max")) {
            if (action != 3) {
                rsCliUtility.printError(127,
                        property);
                return 127;
            }
            // The value is range-checked against 1..5 right below, so 0 or a negative number is
            // refused with 126.
            iMax = rsStorServices.convertStringToInt(value);
            
            if (iMax < MAX_EMAILS_LOWEST || iMax > MAX_EMAILS_HIGHEST) {
                rsCliUtility.printError(126,
                        value, property);
                return 126;
            }
        } // check newaddr
        else if (property.equalsIgnoreCase("newaddr")) {
            if (action != 3) {
                rsCliUtility.printError(127,
                        property);
                return 127;
            }
            if (value.length() == 0
                    || rsStorServices.checkName(value, BAD_EMAIL_CHARS,
                            MAX_EMAIL_ADDR_LENGTH)) {
                rsCliUtility.printError(126,
                        value, property);
                return 126;
            }
            
            strNewAddr = value;
            bMaxTestOnly = false;
            // Marks that set has something to change besides max or test; doAction requires this
            // for action 3 when an address is given.
            bNewAddrTrigger = true;
        } // check newtrigger
        else if (property.equalsIgnoreCase("newtrigger")) {
            if (action != 3) {
                rsCliUtility.printError(127,
                        property);
                return 127;
            }
            
            if (checkTrigger(value) == false) {
                rsCliUtility.printError(126,
                        value, property);
                return 126;
            } else {
                // Kept as the raw string; trigger() converts it when setEmail builds the new
                // entry.
                strNewTrigger = value;
                bMaxTestOnly = false;
                bNewAddrTrigger = true;
            }
        } // invalid property
        else {
            // Property names are matched without regard to case; any other name is error 125.
            rsCliUtility.printError(125, property);
            return 125;
        }
        
        return 0;
        
    } // end setProperty
    
    
    
    /** doAction
     *  
     *  Run the command routine
     *  
     *  @return int The return result
     */
    public int doAction() {
        
        // All missing-property errors are printed before returning, so the user sees every one,
        // but only the last code is returned.
        int result = 0;
        int status = 0;
        // Passed to getSConfig as the configuration selector for the email data.
        int configSelect = 4;
        
        //
        // Check for applicable properties
        // depending on the action
        //
        if (ssvr == null) {
            rsCliUtility.printError(124,
                    "ess");
            result = 124;
        }
        // With no addr-type property, set and delete need max or test; show (5) needs nothing
        // more, and create needs addr below.
        if (bMaxTestOnly == true && action != 2) {
            if (action != 5) {
                if (iMax == -1 && strTest == null) {
                    rsCliUtility.printError(124,
                            "(max|test)*");
                    result = 124;
                }
            }
        } else {
            // Create always, and set and delete once any address property is set, need addr to
            // name an existing or new entry.
            if (action == 2 ||
                    action == 4 ||
                    action == 3) {
                if (strAddr == null) {
                    rsCliUtility.printError(124,
                            "addr");
                    result = 124;
                }
            }
            if (action == 3) {
                if (bNewAddrTrigger != true) {
                    rsCliUtility.printError(124,
                            "newaddr|newtrigger");
                    result = 124;
                }
            }
        }
        
        // Return before opening a session, so nothing needs shutting down on a validation failure.
        if (result != 0) {
            return result;
        }
        
        //
        // Get the storservices session
        //
        try {
            sts = new rsStorServices(cli);
        } catch (rsCliException e) {
            return e.getErrCode();
        }
        
        //
        // Get the configuration instance
        //
        status = sts.getSConfig(ssvr, "", configSelect);
        // A failed configuration read returns early; sts is not shut down on this path.
        if (status != 0) {
            return status;
        }
        
        // Both objects are read after getSConfig and used by every action routine below.
        cTorrivo = sts.getInfo();
        cPNConfig = cTorrivo.pnConfig();
        
        //
        // Switch to the corresponding
        // action routine
        //
        switch (action) {
        
        case 5:
            result = showEmailConfig();
            break;
        
        case 2:
            result = createEmail();
            break;
        
        case 3:
            result = setEmail();
            break;
        
        case 4:
            result = deleteEmail();
            break;
        
        default:
            rsCliUtility.printError(105,
                    cli.getActionText());
            result = 105;
            break;
        
        } // end switch
        
        // Always runs after the switch so the session is closed whichever action ran.
        shutdown();
        return result;
        
    } // end doAction
    
    
    
    /**
     * provide a cleanup function
     */
    public void shutdown() {
        
        if (sts != null) {
            sts.shutdown();
            sts = null;
        }
        return;
        
    } // end shutdown
    
    
    
    /** showEmailConfig
     *  
     * Display the data in fill-table form
     *
     */
    private int showEmailConfig() {
        
        int result = 0;
        
        System.out.println();
        System.out.print(rsCliUtility.getMsg("EM_MAX_EMAIL"));
        // The per-problem limit is printed above the table.
        System.out.println(cPNConfig.maxEmailsPerProblem());
        
        rsCliListTable cTable = new rsCliListTable(aiColWidths, aiColJust,
                astrColTitle, astrColTextFmt, null, null);
        
        int total = cPNConfig.numberOfEmails();
        
        Vector vTemp = new Vector();
        int i;
        //
        // Traverse the list of emails
        //
        for (i = 0; i < total; i++) {
            // Each entry becomes a two-column row: address and trigger.
            rsErrorEmail cEmail = cPNConfig.email(i);
            vTemp.addElement(new rsEmailListEntry(cEmail,
                    RS_EMAIL_TOTAL_COLS));
        }
        
        cTable.setList(vTemp);
        cTable.printTable(false);
        
        return result;
        
    } // end showEmailConfig
    
    
    
    /** createEmail
     *  
     *  Create the email for this address
     * 
     *  @return int the result value
     */
    private int createEmail() {
        
        int result = 0;
        
        // Creating an address that already exists (compared without case) is error 540.
        rsErrorEmail cEmail = verifyEmail(strAddr);
        if (cEmail != null) {
            rsCliUtility.printError(540, strAddr);
            return 540;
        }
        
        //
        // Create a new object for the
        // action list
        //
        if (strTrigger == null) {
            // Without a trigger the entry is created with 3, the same value trigger("all") gives.
            cEmail = new rsErrorEmail(strAddr, (short) 3);
        }
        else {
            cEmail = new rsErrorEmail(strAddr, trigger(strTrigger));
        }
        
        // The action list is cleared first so only this change is sent by setConfig.
        cTorrivo.clearActionList();
        cTorrivo.addEmail(cEmail);
        
        if (strTest != null) {
            if (strTest.equalsIgnoreCase("yes")) {
                cTorrivo.sendTestEmails();
            }
        }
        
        // A zero from setConfig only means the request went through; the server's own result is
        // checked next.
        result = sts.setConfig(65536, cTorrivo.getActionList());
        if (result != 0) {
            return result;
        }
        
        // A non-zero server response is reported as error 610 with that response code.
        int applyResult = sts.getResponse().responseCode();
        if (applyResult != 0) {
            rsCliUtility.printError(610,
                    Integer.toString(applyResult));
            return 610;
        }
        
        return result;
        
    } // end createEmail
    
    
    
    /** deleteEmail
     *  
     *  Delete this email from the configuration
     * 
     *  @return int the result value
     */
    private int deleteEmail() {
        
        int result = 0;
        
        // Deleting an unknown address is error 541.
        rsErrorEmail cEmail = verifyEmail(strAddr);
        if (cEmail == null) {
            rsCliUtility.printError(541, strAddr);
            return 541;
        }
        
        cTorrivo.clearActionList();
        cTorrivo.removeEmail(cEmail);
        
        result = sts.setConfig(65536, cTorrivo.getActionList());
        if (result != 0) {
            return result;
        }
        
        int applyResult = sts.getResponse().responseCode();
        if (applyResult != 0) {
            rsCliUtility.printError(610,
                    Integer.toString(applyResult));
            return 610;
        }
        
        return result;
        
    } // end deleteEmail
    
    
    
    /** setEmail
     *  
     *  Set the parameters for this email
     * 
     *  @return int the result value
     */
    private int setEmail() {
        
        int result = 0;
        
        //
        // If an address is specified,
        // then try to configure this
        // email
        //
        cTorrivo.clearActionList();
        // A set with only max or test skips the address edit and just sends those actions.
        if (bMaxTestOnly != true) {
            //
            // If this address does not
            // exist, then error out
            //
            rsErrorEmail cEmail = verifyEmail(strAddr);
            if (cEmail == null) {
                rsCliUtility.printError(541,
                        strAddr, strAddr);
                return 541;
            }

            short nTrigger;
            
            //
            // If the trigger is not
            // specified, then use the
            // old trigger value
            //
            if (strNewTrigger == null) {
                // Keep the entry's current trigger when no new one is given.
                nTrigger = cEmail.errorType();
            } else {
                nTrigger = trigger(strNewTrigger);
            }
            
            //
            // If a new email address is
            // not specified, then use
            // the old email address value
            //
            if (strNewAddr == null) {
                // With no new address the entry is rebuilt under the old one, so only the trigger
                // changes.
                strNewAddr = strAddr;
            } else {
                // Renaming onto an address that already exists is error 540.
                if (verifyEmail(strNewAddr) != null) {
                    rsCliUtility.printError(540,
                            strNewAddr);
                    return 540;
                }
            }
            
            rsErrorEmail newEmail = new rsErrorEmail(strNewAddr, nTrigger);
            
            //
            // Create the new email value
            // and put it in the action
            // list
            //
            cTorrivo.removeEmail(cEmail);
            cTorrivo.addEmail(newEmail);
        }
        if (iMax != -1) {
            // -1 means max was not given.
            cTorrivo.modifyEmail(iMax);
        }
        
        if (strTest != null) {
            if (strTest.equalsIgnoreCase("yes")) {
                cTorrivo.sendTestEmails();
            }
        }
        
        result = sts.setConfig(65536, cTorrivo.getActionList());
        if (result != 0) {
            return result;
        }
        
        int applyResult = sts.getResponse().responseCode();
        if (applyResult != 0) {
            rsCliUtility.printError(610,
                    Integer.toString(applyResult));
            return 610;
        }
        
        return result;
        
    } // end setEmail
    
    
    
    /** trigger
     *  
     *  Convert a trigger string into
     *  a trigger short value
     *  
     *  @param strData the trigger string
     *  @return short The PN trigger value
     */
    private short trigger(String strData) {
        
        // Matched without regard to case: all=3, err=2, info=1, none=0; checkTrigger runs first,
        // so the last return is only a fallback.
        if (strData.equalsIgnoreCase("all")) {
            return 3;
        }
        if (strData.equalsIgnoreCase("err")) {
            return 2;
        }
        if (strData.equalsIgnoreCase("info")) {
            return 1;
        }
        if (strData.equalsIgnoreCase("none")) {
            return 0;
        }
        
        return 0;
        
    } // end trigger
    
    
    
    /** checkTrigger
     *  
     *  Check to see whether or not
     *  this trigger is valid
     *  
     *  @param strTemp the temp name
     *  @return boolean If the trigger is valid
     */
    private boolean checkTrigger(String strTemp) {
        
        if (strTemp.equalsIgnoreCase("all") ||
                strTemp.equalsIgnoreCase("err") ||
                strTemp.equalsIgnoreCase("info") ||
                strTemp.equalsIgnoreCase("none")) {
            return true;
        }
        
        return false;
        
    } // end checkTrigger
    
    
    
    /** verifyEmail
     *  
     *  Verify if this email
     *  address exists
     *  
     *  @param strTemp the temp name
     *  @return rsErrorEmail the address representative
     */
    private rsErrorEmail verifyEmail(String strTemp) {
        
        //
        // For each email entry
        // in the configuration, see
        // if the email address
        // is the same as strTemp
        //
        int total = cPNConfig.numberOfEmails();
        
        for (int i = 0; i < total; i++) {
            rsErrorEmail cEmail = cPNConfig.email(i);
            // Addresses are compared without case, so "A@x" and "a@x" count as the same entry.
            if (strTemp.equalsIgnoreCase(cEmail.emailAddr())) {
                return cEmail;
            }
        } // end for loop
        
        return null;
        
    } // end verifyEmail
    
}
