/*
 * Supplies the English texts of a storage-server management tool as key/value pairs that Java's
 * ResourceBundle machinery can look up by locale. The entries cover panel labels, progress-dialog
 * lines, warning and error dialogs, and the server's own log and usage lines. They also hold
 * several lookup tables that turn numeric codes into readable names: request categories, SFOI
 * orders, SFOI return codes and response codes. One static array holds all the pairs. getContents
 * hands that array to ListResourceBundle, which builds its lookup map from it on first use. After
 * that, callers reach the texts only through getString or getObject on the loaded bundle, never
 * through this class's own members.
 */
package torrivo.tools;

import java.util.ListResourceBundle;

/**
 * English (_en) texts for the base bundle torrivo.tools.rsTextBundle. ResourceBundle picks this
 * class by its name suffix, so renaming it or moving it out of this package cuts it off from
 * lookups. Every key must be unique. ListResourceBundle loads the pairs into a map, so a repeated
 * key silently keeps only one value. A null key or value makes the first lookup fail. Texts
 * containing {0}, {1} and so on are MessageFormat patterns. When a pattern like that goes through
 * MessageFormat, a single quote starts a quoted section, and two quotes are needed to show one.
 * The REQUEST_ keys follow 10000 plus a power of two, for example 1024 gives REQUEST_11024 and
 * 16384 gives REQUEST_26384, so a new category should keep that numbering.
 */
public class rsTextBundle_en extends ListResourceBundle {

    /**
     * Package-private and static, so code in torrivo.tools can also read the rows directly,
     * without going through ResourceBundle's locale fallback. The final modifier fixes only the
     * reference, and the inner two-element rows are ordinary arrays. Row order has no effect on
     * lookups; only the key in slot 0 and the text in slot 1 matter. Trailing blanks are part of
     * some values, for example the CU_TYPE and LV_STR_ labels, which pad texts to equal widths.
     * Trimming them changes the column layout. When MessageFormat fills a pattern, a Number
     * argument gets locale grouping: "(Enter 1 to {0})" with 4096 yields "(Enter 1 to 4,096)".
     */
    final static Object[][] contents = {

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// These are common labels
	
	{"MN_INTRO",  "Introduction" },
	{"MN_STATUS", "Status" },
	{"MN_PROB",   "Problem Notification" }, 
	{"MN_COMM",   "Communications" }, 
	{"MN_ALLOC",  "Storage Allocation" }, 
	{"MN_USERS",  "Users" }, 
	{"MN_LIC",    "Licensed Internal Code" },

	{"SEA_OK",     "OK" },
	{"SEA_YES",    "Yes" },
	{"SEA_NO",     "No" },
	{"SEA_DETAIL", "Detail" },
	{"SEA_CANCEL", "Cancel" },
	{"SEA_WAIT",   " Wait..."},
	{"SEA_INIT",   "Initializing Specialist,  Wait..."},

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// These are progress dialog windows
	
	{"PROG_TITLE",  "Performing Configuration Update" },
	{"PROG_BUTTON", "Continue" },
	{"PROG_TIME0",  "Estimated Remaining Time: {0} seconds." },
	{"PROG_TIME1",  "Estimated Remaining Time: 1 minute {0} seconds." },
	{"PROG_TIME2",  "Estimated Remaining Time: {0} minutes {1} seconds." },
	
	{"PROG_GET_VPD",       "Retrieving Vital Product Data." },
	{"PROG_GET_STATUS",    "Retrieving Resource Status." },
	// Cluster, Source
	{"PROG_GET_LIC",       "Retrieving Licensed Internal Code Level. "+
	                       "(cluster {0}, source {1})" },
	{"PROG_GET_STATS",     "Retrieving Performance Statistics Data." },
	{"PROG_GET_LOCK",      "Retrieving Lock Status." },
	{"PROG_GET_INFO",      "Retrieving Server Status." },
	{"PROG_GET_PERF",      "Retrieving Performance Data Collection Configuration." },
	{"PROG_GET_PE",        "Resetting PE User Password." },
	{"PROG_MEM",           "Releasing Resources." },

	// I/O configuration
	// Cluster
	{"PROG_GET_CLUSTER",   "Retrieving Cluster Configuration. ({0})" },
	{"PROG_LOK_CLUSTER",   "Locking Cluster Configuration. ({0})" },
	{"PROG_SET_CLUSTER",   "Modifying Cluster Configuration. ({0})" },
	{"PROG_GET_IOCONF",    "Retrieving I/O Configuration." },
	{"PROG_GET_SCSI",      "Retrieving SCSI Port Configuration. ({0})" },
	{"PROG_LOK_SCSI",      "Locking SCSI Port Configuration. ({0})" },
	{"PROG_SET_SCSI",      "Modifying SCSI Port Configuration. ({0})" },
	{"PROG_GET_DACONF",    "Retrieving Device Adapter Configuration. ({0})" },
	{"PROG_LOK_DACONF",    "Locking Device Adapter Configuration. ({0})" },
	{"PROG_SET_DACONF",    "Modifying Device Adapter Configuration. ({0})" },

	// Logical Configuration
	// LSS
	{"PROG_GET_LSS",       "Retrieving Logical Subsystem Configuration. ({0})" },
	{"PROG_LOK_LSS",       "Locking Logical Subsystem Configuration. ({0})" },
	{"PROG_SET_LSS",       "Modifying Logical Subsystem Configuration. ({0})" },
	{"PROG_ADD_LSS",       "Defining Logical Control Unit {0}." },
	{"PROG_REM_LSS",       "Undefining Logical Control Unit {0}. ({1})" },
	{"PROG_ADD_ARRAY",     "Defining RAID Array. ({0}, {1}, {2})" },
	{"PROG_REM_ARRAY",     "Undefining RAID Array. ({0})" },
	{"PROG_ADD_JBOD",      "Defining non-RAID Disk. ({0}, {1}, {2}, {3})" },
	{"PROG_REM_JBOD",      "Undefining non-RAID Disk. ({0})" },
	{"PROG_MOD_RANK",      "Redefining Disk Group. ({0})" },

	// SCSI
	{"PROG_GET_BUS",       "Retrieving SCSI Bus Configuration." },
	{"PROG_LOK_BUS",       "Locking SCSI Bus Configuration." },
	{"PROG_SET_BUS",       "Modifying SCSI Bus Configuration." },

	// PAV
	{"PROG_GET_PAV",       "Retrieving Parallel Access Volume Configuration of LCU {0}. ({1})" },
	{"PROG_LOK_PAV",       "Locking Parallel Access Volume Configuration of LCU {0}. ({1})" },
	{"PROG_SET_PAV",       "Modifying Parallel Access Volume Configuration of LCU {0}. ({1})" },

	// Problem Notification
	// Service
	{"PROG_GET_SERVICE",    "Retrieving Machine Service Configuration." },
	{"PROG_LOK_SERVICE",    "Locking Machine Service Configuration." },
	{"PROG_SET_SERVICE",    "Modifying Machine Service Configuration." },
	// PageList
	{"PROG_GET_PAGE",       "Retrieving Pager List Configuration." },
	{"PROG_LOK_PAGE",       "Locking Pager List Configuration." },
	{"PROG_SET_PAGE",       "Modifying Pager List Configuration." },

	// Problem Log
	{"PROG_GET_PROBLEM",    "Retrieving Problem Log Records." },
	{"PROG_LOK_PROBLEM",    "Locking Problem Log Records." },
	{"PROG_SET_PROBLEM",    "Modifying Problem Log Records." },

	// User Accounts
	{"PROG_GET_USERS",      "Retrieving User Account Data." },
	{"PROG_LOK_USERS",      "Locking User Account Data." },
	{"PROG_SET_USERS",      "Modifying User Account Data." },

	// FC Port Configuration List
	{"PROG_GET_FCPORT",     "Retrieving FibreChannel Port Topology Data." },
	{"PROG_LOK_FCPORT",     "Locking FibreChannel Port Topology Data." },
	{"PROG_SET_FCPORT",     "Modifying FibreChannel Port Topology Data." },

	// Initiator List
	{"PROG_GET_INTRLST",    "Retrieving Initiator List Data." },
	{"PROG_LOK_INTRLST",    "Locking Initiator List Data." },
	{"PROG_SET_INTRLST",    "Modifying Initiator List Data." },

	// Initiator Configuration
	// IN_ID
	{"PROG_GET_INTR",       "Retrieving Initiator Configuration. ({0})" },
	{"PROG_LOK_INTR",       "Locking Initiator Configuration. ({0})" },
	{"PROG_SET_INTR",       "Modifying Initiator Configuration. ({0})" },
	{"PROG_ADD_INTR",       "Defining Host System List entry. ({0})" },
        {"PROG_ADD_390INTR",	"Defining Host System List entry. ({0})" },

	// LUNClass List
	{"PROG_GET_LUNCLST",    "Retrieving Volume Set List Data." },
	{"PROG_LOK_LUNCLST",    "Locking Volume Set List Data." },
	{"PROG_SET_LUNCLST",    "Modifying Volume Set List Data." },

	// LUNClass Configuration
	// LC_ID
	{"PROG_GET_LUNC",       "Retrieving Volume Set Configuration. ({0})" },
	{"PROG_LOK_LUNC",       "Locking Volume Set Configuration. ({0})" },
	{"PROG_SET_LUNC",       "Modifying Volume Set Configuration. ({0})" },
	{"PROG_ADD_LUNC",       "Defining Volume Set. ({0})" },

        // ** Volume Group List  Configuration 
	{"PROG_GET_SVMLST",	"Retrieving Volume Group List Data." },
	{"PROG_LOK_SVMLST",	"Locking Volume Group List Data." },
	{"PROG_SET_SVMLST",	"Modifying Volume Group List Data." },
	{"PROG_GET_SVM",	"Retrieving Volume Group Configuration. ({0})" },
	{"PROG_LOK_SVM",	"Locking Volume Group Configuration. ({0})" },
	{"PROG_SET_SVM",	"Modifying Volume Group Configuration. ({0})" },
	{"PROG_ADD_SVM",	"Defining Volume Group. ({0})" },

        // ** Favored Cache Configuration 
	{"PROG_GET_CACHE",	"Retrieving Favored Cache Size Configuration." },
	{"PROG_LOK_CACHE",	"Locking Favored Cache Size Configuration." },
	{"PROG_SET_CACHE",	"Modifying Favored Cache Size Configuration." },


        {"PROG_GET_FBLUN",	"Retrieving FB LUN Format Status for LSS {0}. ({1})" },



	{"PROG_GET_WWIC",       "Retrieving WWPN Configuration." },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Status panels
	
	// ST = status top window
	{"ST_ST",       "Status -- Graphical View" }, 
	{"ST_LOG",      "Status -- Problem Log" }, 
	{"ST_GRPH_V",   "Graphical View" },
	{"ST_TAB_V",    "Problem Log" },
	{"ST_REFRESH",  "Refresh Data" },

	// ST = status labels, left side
	{"ST_ID",       "Problem ID:" }, 
	{"ST_CLUSTER",  "Reporting Cluster:" }, 
	{"ST_DSCRP",    "Problem Description:" }, 
	{"ST_AGE",      "Problem Age:" },
	{"ST_STATUS",   "Problem Status:" },
	{"ST_SRVCE",    "Service Status:" },

	// ST = status labels, right side
	{"ST_ACTION",   "User Action:" },
	{"ST_PROBCUS",  "Probable Cause:" },
	{"ST_ADDTL",    "Additional Information:" },

	// ST = status values
	{"ST_OPEN",     "currently undergoing service" },
	{"ST_PEND",     "pending service" },

	{"ST_ACSDEF",   "Non-problem - this log entry is for information only" },
	{"ST_ACSOK",    "Mild problem - access to data has not been affected" },
	{"ST_ACSDEG",   "Serious problem - access to data has been affected" },
	{"ST_ACSLOST",  "Severe problem - access to data has been lost" },
	{"ST_ACSCAT",   "Catastrophic problem - data has been lost" },
	{"ST_ACSSER",   "Service Action is Required" },

	// ST = information messages
	{"ST_NO_PROBLEM", "There are no open or pending problems in the log." },
	{"ST_MSTATUS",    "Machine status as of {0}" },
	// date
	{"ST_PLOG",       "Problem log as of {0}" },
	// date
	{"ST_DATE1",      "This problem occurred 1 time, on {0}" },
	// date1, date2
	{"ST_DATE2",      "This problem occurred 2 times, on {0} and on {1}" },
	// count, date1, date2
	{"ST_DATE3",      "This problem occurred {0} times, between {1} and {2}" },

	// ST = Problem Manager -not available values
	{"ST_PM_DES",   "The Problem Manager is not available" },
	{"ST_PM_UACT",  "Contact your IBM Service representative" },
	{"ST_PM_CAUS",  "Malfunction of the rsLogd process" },
	{"ST_PM_ADD",   "Function {0} returned RC={1}" },

	// ST = Problem Manager button
	{"ST_CANCEL_BTN", "Cancel the selected problem" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Problem Notification panel
	
	// PN = common labels
	{"PN_PN",            "Problem Notification" }, 
	{"PN_EMAIL_DEST",    "E-Mail Destinations" }, 
	{"PN_PAGER_DEST",    "Pager Number" }, 
	{"PN_INFO",          "Informational" },
	{"PN_ERRORS",        "Errors" },
	{"PN_ENABLED",       "Enabled" },

	// PN = pager panel table
	{"PN_PAGER_TYPE",    "Pager Type" }, 
	{"PN_PIN_NUMBER",    "Pin Number" }, 
	{"PN_DESCRIPTION",   "Pager User Name" }, 

	// PN = pager panel buttons
	{"PN_MODIFY_EMAIL",  "Modify E-Mail" }, 
	{"PN_MODIFY_PAGER",  "Modify Pager" }, 
	{"PN_MODIFY_SNMP",   "Modify SNMP" }, 

	// PN = checkbox values
	{"PN_YES",           "yes" },
	{"PN_NO",            "no" },
	{"PN_EP_NOTIF",      "E-Mail and Pager Notification" }, 
	{"PN_SNMP_NOTIF",    "SNMP Notification" }, 
	{"PN_MIB_ENABLED",   "MIB Read Access - Enabled" }, 
	{"PN_MIB_DISABLED",  "MIB Read Access - Disabled" }, 

	// PN = radio button choices
	{"PN_NUMERIC",       "Numeric" }, 
	{"PN_ALPHANUMERIC",  "Alphanumeric" }, 
	{"PN_SNMPTRAP",      "SNMP Trap Destination:" }, 
	{"PN_EMAIL",         "E-Mail Destination:" },
	{"PN_NOEMAIL",       "There are no e-mail destinations currently configured for problem notification." },
	{"PN_NOSNMPTRAP",      "There are no SNMP traps currently configured for problem notification." }, 

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Management Action Menu
	{"MA_PERFORM", "Perform Configuration Update" },
	{"MA_CANCEL",  "Cancel Configuration Update" },
	{"MA_ADD",     "Add >>" },
	{"MA_REMOVE",  "<< Remove" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Modify E-Mail dialog
	{"ME_ME",          "Modify E-Mail" },
	{"ME_EMAIL_DEST",  "E-Mail Destination" },

	// labels
	{"ME_INFO",        "Informational" },
	{"ME_ERRORS",      "Errors" },

	// int checkbox
	{"ME_YES",         "yes" },
	{"ME_NO",          "no" },

	// max per problem choice
	{"ME_MAX_EMAIL",   "Maximum e-mail messages per problem (1 to 5)" },
	{"ME_SEND_TEST",   "Send test e-mail messages" },

	// destination panel labels
	{"ME_EMAIL_ADDR",  "E-Mail Address" },
	{"ME_RECV_INFO",   "Receive informational e-mail messages" },
	{"ME_RECV_ERRORS", "Receive error e-mail messages" },
	{"ME_DEST_LIST",   "Destination List" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Modify Pager dialog

	// Use prefix MP = "Modify Pager"
	{"MP_MP",            "Modify Pager" },

	// checkbox labels
	{"MP_PAGE_DEST",     "Pager Number" },

	// label, checkbox
	{"MP_ENABLED",       "Enabled" },
	{"MP_ENABLE_NOTIFS", "Enable for Notifications" },
	{"MP_PAGER_TYPE",    "Pager Type" },
	{"MP_PIN_NUMBER",    "Pin Number" },
	{"MP_PASSWORD",      "Password" },
	{"MP_PWD_VERIF",     "Password Verification" },
	{"MP_DESCRIPTION",   "Pager User Name" },

	// int checkbox
	{"MP_YES",           "yes" },
	{"MP_NO",            "no" },

	// radio button choices
	{"MP_NUMERIC",       "Numeric" }, 
	{"MP_ALPHANUMERIC",  "Alphanumeric" }, 

	// max per problem choice
	{"MP_MAX_PAGES",     "Maximum pages per problem (1 to 5)" },
	{"MP_SEND_TEST",     "Send test pages" },

	// destination panel labels
	{"MP_PAGER_NUM",     "Pager Number" },
	{"MP_DEST_LIST",     "Destination List" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Modify SNMP dialog

	// Use prefix MSN = "Modify SNMP"
	{"MSN_MODIFY_SNMP",  "Modify SNMP" },

	// checkbox labels
	{"MSN_TRAP_DEST",    "SNMP Trap Destination" },
	{"MSN_TRAP_ADDR",    "SNMP Trap Address" },

	// max per problem choice
	{"MSN_MAX_TRAPS",    "Maximum traps per problem (1 to 5)" },
	{"MSN_SEND_TEST",          "Send test traps" },

	// int checkbox
	{"MSN_ENABLE_MIB",   "Enable MIB read access" },
	{"MSN_ENABLE_GEN",   "Enable generic traps" },
	{"MSN_ENABLE_VSS",   "Enable ESS traps" },

	// destination panel labels
	{"MSN_DEST",         "Destination" },
	{"MSN_DEST_LIST",    "Destination List" },

	// other configuration labels
	{"MSN_COMMUNITY",    "Community Name" },
	{"MSN_SYS_CONTACT",  "System Contact" },
	{"MSN_SYS_LOC",      "System Location" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Communications panel

	// labels along left side	
	{"CM_COMM",          "Communications" },
	{"CM_TCPIP",         "TCP/IP" },
	{"CM_CLUSTER",       "Cluster {0}" },
	{"CM_HOST",          "Hostname" },
	{"CM_ADR",           "IP Address" },
	{"CM_MASK",          "Subnet Mask" },
	{"CM_ROUTER",        "Default Router" },
	{"CM_DOMAIN",        "Domain" },
	{"CM_DNS",           "Domain Name Server" },

	// labels on right side
	{"CM_SUPPORT",       "Remote Support" },
	{"CM_CALL_HOME",     "Call Home" },
	{"CM_RSA",           "Remote Service Access" }, 
	{"CM_ENABLED",       "Status - Enabled" },
	{"CM_DISABLED",      "Status - Disabled" },

	// buttons
	{"CM_MODIFY_RS",     "Modify Remote Support" },
	{"CM_RESET_PEPWD",   "Reset PE Password" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Modify Remote Support dialog

	// labels
	{"MRS_RS_MOD",         "Remote Support Modification" },
	{"MRS_CANCEL",         "Cancel Configuration Update" },
	{"MRS_PERFORM",        "Perform Configuration Update" },

	// choices
	{"MRS_CALL_HOME",      "Call Home" },
	{"MRS_RSA",            "Remote Service Access" }, 
	{"MRS_ENABLE",         "Enable" },
	{"MRS_DISABLE",        "Disable" },

	// text fields
	{"MRS_CALLBACK_PW",      "Remote Access Password" },
	{"MRS_CALLBACK_PWV",     "Password Verification" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Storage Allocation panel
	
	// SA = common labels
	{"SA_SA",      "Storage Allocation -- Graphical View" }, 
	{"SA_TA",      "Storage Allocation -- Tabular View" }, 
	{"SA_VOLS",    "List of Assigned Volumes" },
	{"SA_PRINT",   "Print Table" },
	{"SA_PERF_S",  "Perform Sort" },
	{"SA_TAB_V",   "Tabular View" },
	{"SA_GRPH_V",  "Graphical View" },

	// SA = sort choices
	{"SA_NSORT",   "no sort" },
	{"SA_FRST",    "first" },
	{"SA_SCND",    "second" },
	{"SA_THRD",    "third" },

	// SA = list headings
	{"SA_HOST",    "Host/SSID" },
	{"SA_VOL",     "Volume" },

	// volume number
	{"SA_VOLNUM",  "Vol {0}" },
	{"SA_SIZE",    "Size" },
	{"SA_SHRD",    "Shared" },
	{"SA_YES",     "yes" },
	{"SA_NO",      "no" },

	// adapter string
	{"SA_H_ADPTR", "Host Adapter" },

	{"SA_CLSTR",   "Cluster {0}," },
	{"SA_D_ADPTR", "Location" },
	{"SA_BAY",     "Bay {0}," },
	{"SA_CARD_ADPTR", "Card {0}" },
	{"SA_SCSI_PORT",  "SCSI Port {0}" },
	{"SA_FC_PORT",    "FC Port {0}" },
	{"SA_SCSI_ID",    "ID {0}," },
	{"SA_LUN",        "LUN {0}" },
	{"SA_SSA_ADPTR",  "Device Adapter Pair {0}" },
	{"SA_SSA_LOOP",   "Loop {0}" },
	{"SA_RANK",       "Array {0}," },

	// messages
	{"SA_NOTEXT",  "No volumes have been assigned to hosts." },

	// ES9000 icon
	// size = GB
	{"SA_GB",      "GB" },
	{"SA_ES9000",  "EsconNet" },
	{"SA_ES9000_b", 
			"Generic representation of all S/390 hosts on the ESCON storage network." },
        {"SA_FC9000",  "FiconNet" },
        {"SA_FC9000_b", 
                        "Generic representation of all S/390 hosts on the FICON storage network." },
        {"SA_ANONYM", "Anonymous" },
        {"SA_ANONYM_b", 
                        "Generic representation of all hosts on the SAN, " +
                        "which are not explicitly defined to the ESS." },

	// volume info
	// size
	// SA = list headings
	{"SA_VOLTYPE",     "Type" },
	{"SA_SSIDLSS",     "LSS/LCU" },

	// ESCON
	{"SA_SSID",   "SSID: {0}" },
	{"SA_LSS",    "LSS: {0}" },
	{"SA_NA",     "N/A" },
	{"SA_ESCON",     "ESCON" },
        {"SA_FICON",     "FICON" },
        {"SA_ESCONFICON","ESCON/ FICON" },

	// FBA
        {"SA_FC", "Fibre Channel" },
	{"SA_ID",     "ID {0}, LUN {1}" },

        // CKD

        {"SA_IMAGE", "LCU: " },
        {"SA_DEVID", "Device ID: " },
        {"SA_GROUP", "Group {0}," },
        {"SA_DISK", "Disk {0}," },
        {"SA_RANKGROUP", "Group/Array {0}," },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Modify Volume Assignments panel
	
        // selector level 1
	{"VA_HDR", "Modify Volume Assignments" },
        // headings
        {"VA_HDR0", "Volume" },
        {"VA_HDR1", "Location" },
        {"VA_HDR2", "LSS" },
        {"VA_HDR3", "Volume Type" },
        {"VA_HDR4", "Size" },
        {"VA_HDR5", "Storage Type" },
        {"VA_HDR6", "Host Port" },
        {"VA_HDR7", "Host Nicknames" },

        // selection level 2
        // headings
        {"VAGP_HDR0", "SSID" },
        {"VAGP_HDR1", "Lcu/Device" },
        {"VAGP_HDR2", "Location" },
        {"VAGP_HDR3", "Volume Type" },
        {"VAGP_HDR4", "Size" },
        {"VAGP_HDR5", "Storage Type" },
        {"VAGP_HDR6", "Volume Group" },

	// buttons
	{"VA_PRINT", "Print Table" },
	{"VA_SORT", "Perform Sort" },
	{"VA_REFRESH", "Refresh Status" },

	// Volume Assignments table
	{"VA_TABLE", "Volume Assignments" },
	{"VA_ACTION", "Action" },

	// Radio button choices
	{"VA_ADD", "Assign selected volumes to target hosts." },
        {"VA_ADDGP", "Assign selected volume(s) to a target volume group" },
	{"VA_REMOVE", "Unassign selected volume(s) from target hosts." },
        {"VA_REMOVEGP", "Unassign selected volume(s) from the assigned volume group" },
	{"VA_SAME", "Use same ID/LUN in source and target." },

	// labels and buttons for hosts
	{"VA_TARGET", "Target Hosts" },
        {"VA_TARGETGP", "Target Volume Group" },
	{"VA_CANCEL", "Cancel Configuration Update" },
	{"VA_PERFORM", "Perform Configuration Update" },

	// hosted auto format strings
	{"VA_AUTOFORMAT", "Formatting" },
	{"VA_FORMAT_FAIL",  "Format failed" },
	{"VA_FORMAT_ERR",  "Format error" },
	{"VA_FORMAT_DONE",  "Successful" },
	{"VA_FORMAT_BUSY", "(busy)" },
	{"VA_FORMAT_PRCNT", "({0}%)" },

	{"VA_ADPTRPAIR", "Device Adapter Pair {0}" },
	{"VA_CLUSTER", "Cluster {0}, Loop {1}" },
	{"VA_RANK", "Array {0}, Vol {1}" },
        {"VA_GROUP", "Group {0}, Disk {1}, Vol {2}" },
        {"VA_RANK1", "Array {0}, " },
        {"VA_RANK2", "Group {0}, Disk {1}, " },
	{"VA_V", "Vol {0}"},

	{"VA_GB", "{0} GB" },
        {"VA_TYPE0", "RAID-5 Array" },
        {"VA_TYPE1", "non-RAID" },
        {"VA_TYPE2", "RAID-10 Array" },
        {"VA_TYPE3", "RAID-1 Array" },
        {"VA_UNASSIGN", "Unassigned" },

	// select a host
	{"VA_FCPORT",   "Fibre Channel" },
	{"VA_BAY",   "Bay {0}, Card {1}" },
	{"VA_PORT",   "SCSI Port {0}" },
	{"VA_LUN",    "ID {0}, LUN {1}" },
	{"VA_NA",    "N/A" },
	{"VA_ITEM",   
		"All selected volumes have SCSI host-to-volume assignment." },
	{"VA_SCSI",   "(bay {0} card {1} port {2})" },
	{"VA_NOTEXT",
		"No logical volumes are currently defined." },
	{"VA_WIN_TITLE",  "Volume Assignments" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Users panel

	// labels
	{"USR_HDR",          "User Administration" }, 
	{"USR_SORT",         "Perform Sort" }, 
	{"USR_ACC_HDR",      "User Permissions" }, 
	{"USR_TOTAL",        "Total Users:" }, 
	{"USR_ID",           "Username" }, 
	{"USR_PSW",          "Password" },
	{"USR_ACCLVL",       "Access Level" },
	{"USR_COMMENT",      "User Comment" },
	{"USR_IP",           "IP Address Range" },

	// buttons
	{"USR_MODIFY",       "Modify Users" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Modify Users panel

	// labels
	{"USR_MODIFY_HDR",   "Modify Users" }, 
	{"USR_ADD",          "Add >> " }, 
	{"USR_REMOVE",       "<< Remove" },
	{"USR_PERF",         "Perform Configuration Update" },
	{"USR_CANCEL",       "Cancel Configuration Update" },
	{"USR_ACCT",         "User Account" }, 
	{"USR_NAME",         "Name" }, 
	{"USR_PSW_VER",      "Password Verification" }, 
	{"USR_IP_RANGE",     "IP Address Range (Optional)" }, 
	{"USR_COMMENTS",     "Comments (Optional)" }, 

	{"USR_LIST",         "User List" }, 

	// menu choices
	{"USR_AUTH_ADM",     "Administration" }, 
	{"USR_AUTH_CFG",     "Configuration" }, 
	{"USR_AUTH_OPS",     "Operation" }, 
	{"USR_AUTH_VIEW",    "View Only" }, 
	{"USR_AUTH_NONE",    "None" }, 

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Licensed Internal Code panel
	
	// LIC = common labels
	{"LIC_LIC",       "Licensed Internal Code" }, 
	{"LIC_CLUSTER",   "Cluster" },
	{"LIC_SOURCE",    "LIC Source" },
	{"LIC_VERSION",   "Version" },
	{"LIC_ACTDATE",   "Activation Date" },
	{"LIC_ADDT_INFO", "Additional Info" },
	{"LIC_README",    "View Readme" },
	{"LIC_EXIT",      "Exit" },

	// LIC = cluster tab
	{"LIC_CLSTR_CTLR", "Cluster {0}" },	// 1 or 2
	{"LIC_ACT_LIC",   "Active LIC" },
	{"LIC_PREV_LIC",  "Previous LIC" },
	{"LIC_NXT_LIC",   "Next LIC" },
	{"LIC_CD_ROM",    "CD-ROM" },
	{"LIC_DISK",      "Diskette" },
	
	// LIC = feature code tab
        {"LIC_MC",                   "Licensed Internal Code (LIC) Levels" }, 
	{"LIC_FC",                   "Licensed Feature Codes" }, 
	{"LIC_CODE",                 "Feature Code" }, 
	{"LIC_DESC",                 "Description" }, 
	{"LIC_CAPACITY",             "Capacity" }, 
	{"LIC_PAV",                  "Parallel Access Volumes (PAV)" }, 
	{"LIC_XRC",                  "Extended Remote Copy (XRC)" }, 
	{"LIC_PPRC",                 "Peer-to-Peer Remote Copy (PPRC)" },
	{"LIC_PPRCV2",               "Peer-to-Peer Remote Copy (PPRC) V2" }, 
	{"LIC_FLASHCP",              "FlashCopy" }, 
	{"LIC_FLASHCPV2",            "FlashCopy V2" }, 
	{"LIC_REMOTEFLASHCP",        "Remote FlashCopy" }, 

	{"LIC_CAP_LIMIT",         "Feature Code Capacity Limit" }, 
	{"LIC_CAP_USED",          "Capacity Used" }, 
	{"LIC_ESS",               "ESS" }, 
	{"LIC_S390",              "S/390" },
	{"LIC_ESS_USED",       "{0} TB (ESS)" }, 
	{"LIC_S390_USED",      "{0} TB (S/390)" }, 
	{"LIC_ESS_LIMIT",      "Up to {0} TB (ESS)" }, 
	{"LIC_S390_LIMIT",     "Up to {0} TB (S/390)" }, 
	{"LIC_TB",             "TB" }, 
	{"LIC_NA",             "N/A" }, 

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// LUNcClass panel
	
	// labels, radio button label
	{"LV_BTN_ALLV", "View All Storage" },
	{"LV_BTN_CAN",  "Cancel Adding Volumes" },
	{"LV_BTN_CLR",  "Clear View" },
	{"LV_BTN_FIND", "Find Volume" },
	{"LV_BTN_NEXT", "Next >>" },
	{"LV_BTN_QUIT", "Quit" },
	{"LV_BTN_TABV", "Tabular View" },
	{"LV_BTN_VOLS", "Find" },

	{"LV_LBL_HOST",   "Host" },
	{"LV_LBL_INFO",   "Information" },
	{"LV_LBL_KEYW",   "Keywords" },
	{"LV_LBL_LGND",   "Legend" },
	{"LV_LBL_MAIN_AV", "Add Volumes (1 of 2)" },
	{"LV_LBL_MAIN_VS", "Volume Search" },
	{"LV_LBL_TEXT",   "Click on a Host or Array to see path." },
	{"LV_LBL_VOL",    "Volume" },

	// source strings
	{"LV_STR_ADPT_FN", "Adapter Type: " },
	{"LV_STR_ADPT_F1", "SCSI host attachment" },
	{"LV_STR_ADPT_F2", "ESCON host attachment" },
	{"LV_STR_ADPT_F3", "FC host attachment" },
	{"LV_STR_ADPT_F4", "  FCP Capable" },
	{"LV_STR_ADPT_F5", "  FICON and FCP Capable" },
	{"LV_STR_ADPT_FA", "SSA disk adapter" },
	{"LV_STR_ADPTR",   "Adapter Pair: " },
	{"LV_STR_ALL",   "All" },
	{"LV_STR_ASSGN", "Assigned" },

	// cluster string
	{"LV_STR_CLSTR", 	"Cluster:      "}, 
	{"LV_STR_CL", 	        "Cluster"}, 

	{"LV_STR_GB",      "GB" },
	{"LV_STR_HSTG",  "Host Storage" },

	// iobay string
	{"LV_STR_IOBAY", 	"IO/Bay:       "}, 

	{"LV_STR_LNALLOC",  "Largest block of contiguous free space:" },
	{"LV_STR_LOOP", 	"Loop:         "}, 
	{"LV_STR_LSS", 	"LSS:          "}, 
	{"LV_STR_LSS_NONE", "None" },

	{"LV_STR_MB",    "MB" },
	{"LV_STR_NALLOC",    "Not Allocated" },
	{"LV_STR_NAME", 	"Nickname:     "}, 
	{"LV_STR_DESC", 	"Description:  "}, 
        {"LV_STR_ATTA", 	"Attachment:   "},
        {"LV_STR_WWPN", 	"WWPN:         "},
        {"LV_STR_WWNN", 	"WWNN:         "},
        {"LV_STR_VG",           "Volume Group: "},

        {"LV_STR_PROTOCOL", 	"Protocol: "},
        {"LV_STR_ACCPROT0", 	"Undefined"},
        {"LV_STR_ACCPROT1", 	"FCP (Open Systems)"},
        {"LV_STR_ACCPROT2", 	"FICON (System/390)"},
        {"LV_STR_ACCPROT3", 	"FCP and FICON"},

	{"LV_STR_OS", 	"Operating System:   "}, 
	{"LV_STR_none", 	"None    "}, 
	{"LV_STR_unknown", 	"Unknown "}, 
	{"LV_STR_any", 	"(any unconfigured host system)"}, 
	{"LV_STR_NOPATH",  "No paths" },
	{"LV_STR_PARENT", 	"Parent:       "}, 
        {"LV_STR_PORT",	        "Port:         "},
	{"LV_STR_PROMPT1", "Enter volume name" },
	{"LV_STR_PROMPT2", "Select host" },
	{"LV_STR_PROMPT3", "Future Function" },
	{"LV_STR_RANK",	"Disk Group:   "}, 
	{"LV_STR_STOR_TYP",	"Storage Type: "}, 
	{"LV_STR_TRK_FMT", "Track Format: "},
	{"LV_STR_3380","3380"},
	{"LV_STR_3390","3390"},
	{"LV_STR_SARRAY",  "Selected Ranks:" },
	{"LV_STR_SCLSTR",  "Selected Cluster:" },
	{"LV_STR_TGTIDS", 	"Target IDs:   "}, 
	{"LV_STR_TNALLOC",  "Total Free Space:" },
	{"LV_STR_UNASSGN",  "Unassigned" },
        {"LV_STR_UNSET",  "Not Assigned" },
        {"LV_STR_VOLSLP",  "Volumes on Loop" },
        {"LV_STR_TOPO",  "Topology: "},
        {"LV_STR_ACCTOP0",  "Undefined"},
        {"LV_STR_ACCTOP1",  "Point to Point"},
        {"LV_STR_ACCTOP2",  "Arbitrated Loop"},

	// labels shown in diagnostic menu
	{"LV_MH", "Modify Host Systems" },
	{"LV_AV", "Add Fixed Block Volumes" },
	{"LV_CH", "Configure SCSI Ports" },
	{"LV_MV", "Modify Fixed Block Volume Assignments" },

	// tree node labels
	{"LV_FB",   "Fixed Block Storage" },
	{"LV_CU",   "S/390 Storage" },

	// selected disk array message
	{"LV_SEL_DISK",
"The Selected Storage component is a non-RAID disk group. Select "+ 
"the individual disks where the new volumes are allocated:" }, 

        {"LV_TRAK0",   "Fixed Block (FB)" },
        {"LV_MIXED",   "Mixed" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Add Volumes (2 of 2) panel
	
	// labels
	{"ALV_HDR2",      "Add Volumes (2 of 2)" },
	// size
	{"ALV_GB",      "GB" },
	// size
	{"ALV_MB",      "MB" },
	{"ALV_REMAIN", "Remaining Free Space:" },

	// frame headings
	{"ALV_FSPHDR", "Free Storage Space Information" }, 
	{"ALV_FSP1", "Total Free Space, all Fixed Block storage:" }, 
	{"ALV_FSP2", "Total Free Space, selected storage:" }, 
	{"ALV_FSP3", "Largest possible volume size:" }, 

	// DEFineHeaDeR
	{"ALV_DEFHDR",       "Volume Definition" }, 
	{"ALV_DEFSIZE",      "Select a Volume Size" }, 
	{"ALV_DEFNUM",       "Number of Volumes" }, 
	// number
	{"ALV_VALID_CNT",    "(Enter 1 to {0})" }, 
	// number
	{"ALV_VALID_CNT1",   "(Enter 1 only)" }, 
	{"ALV_DEFADD", "Add >>" }, 
	{"ALV_DEFRMV", "<< Remove" }, 

	// table headings
	// number
	{"ALV_DEFLSTHDR1",   "Number" }, 
	{"ALV_DEFLSTHDR2",   "Storage Type" }, 
	{"ALV_DEFLSTHDR3",   "Volume Size" }, 
	{"ALV_DEFLSTHDR4",   "Device Model" }, 
	// number
	{"ALV_DEFLSTSUM1",   "{0} volumes" }, 
	// total
	{"ALV_DEFLSTSUM2",   "{0} Total" }, 

	// placement heading
	{"ALV_PLACHDR", "Volume Placement" }, 
	// radio buttons:  part1, part2
	{"ALV_PLAC1", "Place volumes sequentially, starting in first selected storage area." }, 
	{"ALV_PLAC2", "Spread volumes across all selected storage areas." }, 

	// labels
	{"ALV_ADD", "Perform Configuration Update" }, 
	{"ALV_CANADD", "Cancel Configuration Update" },
	{"ALV_BACK", "<< Back" }, 
	// if tree nodes are pre-selected and must be removed, they can
	// not be added
	{"ALV_OK", "OK" }, 
	// volume
        {"ALV_MORE", "... There are too many requests to list each individually." },

	// disk selector
	{"ALV_DISK_SELECT", "Select Disk(s)" },
	{"ALV_STR_CLUSTER",      " Cluster: " },
	{"ALV_STR_SLOT", 	   "  Adapter: "},
	{"ALV_STR_LOOP", 	   "  Loop: "},
	{"ALV_STR_DISK_GROUP", 	"  Disk Group: "},
	{"ALV_STR_DISK", 	"  Disk: "},
	{"ALV_STR_DSK", 	"Disk "},
        {"ALV_DONE",            "Done"},
	// storage type
        {"ALV_UNDEFINED",       "Undefined"},
        // undefined type of disk, CKD or fixed block
        {"ALV_CKD_DISK",       "CKD disk"},


	// label information
	// SCSI:  bay, adapator, port numbers
	{"ALV_STR_PORT",      "Bay: {0}  Adapter: {1}  Port: {2}" },

	// string choices from properties
	{"ALV_STORTYPE1",  "RAID-5 Array" },
	{"ALV_STORTYPE2",  "RAID-10 Array" },
	{"ALV_STORTYPE3",  "Non-RAID" },
	{"ALV_FREESPACE1", "Storage Type" },
	{"ALV_FREESPACE2", "Available Capacity" },
    	{"ALV_FREESPACE3", "Maximum Volume Size" },

	{"ALV_TOTAL",      "Total Added Size: {0} GB" },

        {"ALV_DEFHDR0",       "Available Free Space" },
        {"ALV_DEFHDR1",       "Volume Attributes" },
        {"ALV_DEFHDR2",       "New Volumes" },
        {"ALV_DEFHDR3",       "Volume Placement" },

        {"ALV_DEFVTYPE",       "Select AS/400 device model" },

        {"ALV_VTYPE",       "Volume Type" },
        {"ALV_AS400",       "AS/400" },
        {"ALV_OPEN",       "Open System" },

        {"ALV_DEFLSTSUM",   "Total: " }, 

        {"ALV_PROT",       "Protected" },
        {"ALV_UNPROT",       "Unprotected" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Add Volumes - S/390 (CKD) dialog
	
	// ALVC = Add Logical Volumes Count

	// labels
	// LCU number
	{"ALVC_HDR",            "Add Volumes for LCU {0}" },

	// Volume Attributes label (selector heading)
	{"ALVC_SELECTOR_HDR",   "Volume Attributes" },
	// category 1 label
	{"ALVC_CHOICE1_LBL",    "Storage Type" },
	// category 1 choice: RAID-5 Array, non-RAID, RAID-10 Array, RAID-1 Array
	{"ALVC_CAT1_VAL0", 	"RAID-5 Array" },
	{"ALVC_CAT1_VAL1", 	"non-RAID" },
	{"ALVC_CAT1_VAL2", 	"RAID-10 Array" },
	{"ALVC_CAT1_VAL3", 	"RAID-1 Array" },
	// category 2 label
	{"ALVC_CHOICE2_LBL",    "Track Format" },

	// volume type choices
	{"ALVC_VTYP_VAL0",	"3390-3"},
	{"ALVC_VTYP_VAL1",	"3390-3 (3380 track mode)"},
	{"ALVC_VTYP_VAL2",	"3390-9"},

	// ALVC_SPIN1_LBL:	cylinder range spinner label
	{"ALVC_SPIN1_LBL", "Cylinders"},
	// ALVC_SPIN2_LBL:	<#> volume count spinner label
	{"ALVC_SPIN2_LBL", "Number of Volumes"},
	// ALVC_CAPSUMHDR: 	"Availabe Capacity per Volume Type" heading
	{"ALVC_CAPSUMHDR",	"Available Capacity, per Volume Type"},
	// ALVC_CAPSUMHDRCOL#: Heading colummn labels
	{"ALVC_CAPSUMCOL0",	"Storage Type"},
	{"ALVC_CAPSUMCOL1",	"Track Format"},
	{"ALVC_CAPSUMCOL2",	"Max Available Capacity"},
	{"ALVC_CAPSUMCOL3",	"Max Contiguous Capacity"},
	// ALVC_VOLLISTHDR: 	New Volumes heading
	{"ALVC_VOLLISTHDR",	"New Volumes"},
	// ALVC_VOLLISTCOL#: 	New Volumes heading column labels
	{"ALVC_VOLLISTCOL0",	"Number"},
	{"ALVC_VOLLISTCOL1",	"Storage Type"},
	{"ALVC_VOLLISTCOL2",	"Volume Type"},
	{"ALVC_VOLLISTCOL3",	"Cylinders"},
	// ALVC_TOTAL:  	Total 
	{"ALVC_TOTAL",		"Total"},

	// add/cancel buttons
	{"ALVC_ADD", "Perform Configuration Update"},
	{"ALVC_CANADD", "Cancel Configuration Update"},


	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Status View Panel
	
	// SV = common labels
	{"SV_BTN_GVIEW",    "Graphical View" },
	{"SV_BTN_TVIEW",    "Tabular View" },
	{"SV_LBL_MAIN",     "Status View for ES server" },

	// SSA substitution strings
	{"SV_STR_ADPTR",   " Adapters " }, 
	{"SV_STR_AND",     " and " }, 
	{"SV_STR_ATTCH",   " Attachment " }, 
	{"SV_STR_BAY",     " Bays " },
	{"SV_STR_CACHE",   " Cache " }, 
	{"SV_STR_CLSTR",   " Cluster {0} " }, 
	{"SV_STR_CTLR",    " Controller " }, 
	{"SV_STR_DEGR",    "Problem: Access to Data Affected" },
	{"SV_STR_DEVS",    " Devices " }, 
	{"SV_STR_HOST",    " Hosts " }, 
	{"SV_STR_LOST",    "Problem: Access to Data Lost" },
	{"SV_STR_NORM",    "Normal" },
	{"SV_STR_PROB",    "Problem: Access to Data Not Affected" },
	{"SV_STR_PORTS",   " Ports " }, 
	{"SV_STR_POWER",   " Power " }, 
	{"SV_STR_SSA",     " SSA " },
	{"SV_STR_STORE",   " Store " },
	{"SV_STR_STRG",    " Storage " }, 
	{"SV_STR_ARRY",    " Arrays " }, 

	{"SV_STR_MSG1",    "Bay {0}:{1}" },
	{"SV_STR_MSG2",    "Bay {0} Adapter {1}:{2}" },
	{"SV_STR_MSG3",    "Bay {0} Adapter {1} Port {2}:{3}" },
	{"SV_STR_MSG4",    "Cluster {0}:{1}" },
	{"SV_STR_MSG5",    "Adapter Pair {0}:{1}" },
 	{"SV_STR_MSG6",    "Adapter Pair {0} Loop {1} Group {2}:{3}" },
 	{"SV_STR_MSG6_aal",    "Adapter Pair {0} Group {1}:{2}" },
 	{"SV_STR_MSG7",    "Adapter Pair {0} Loop {1} Group {2} DDM {3}:{4}" },
 	{"SV_STR_MSG7_aal",    "Adapter Pair {0} Group {1} DDM {2}:{3}" },
	{"SV_STR_MSG8",    "Adapter pair {0} Loop {1} Group {2} is formatting ({3}% complete)" },
	{"SV_STR_MSG8_aal",    "Adapter pair {0} Group {1} is formatting ({2}% complete)" },

	// SSA substitutions for summary page
	{"SV_STR_FENCED",    "Fenced" },
        {"SV_STR_SRVMODE",   "Service Mode" },
        {"SV_STR_SRVFNCD",   "Fenced and Service Mode" },
	{"SV_STR_UNKNOWN",   "Unknown" },
		{"SV_STR_NOTAVAILABLE",   "Not Available" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Modify Hosts panel

	// labels
	{"MH_MH", "Modify Host Systems" },
        {"MH390_MH","Modify S/390 Host Systems" },
	{"MH_NAME", "Nickname" },
        {"MH390_NAME", "Hostname" },
	{"MH_TYPE", "Host Type" },
	{"MH_ADD", "Add >> " },
	{"MH_REMOVE", "<< Remove" },
	{"MH_LAB1", "Host Systems List" },
	{"MH_LAB2", "Name" },
	{"MH_LAB3", "Type" },
	{"MH_PERF",   "Perform Configuration Update" },
	{"MH_CANCEL", "Cancel Configuration Update" },
	{"MH_TYPE-1", "Unknown" },
	{"MH_TYPE0", "IBM RS/6000" },
	{"MH_TYPE1", "IBM AS/400 (V3R1, V3R2, or V3R6)" },
	{"MH_TYPE2", "IBM AS/400 (V3R7 to V5R2)" },
	{"MH_TYPE3", "HP 9000 Series 700" },
	{"MH_TYPE4", "HP 9000 Series 800" },
	{"MH_TYPE5", "Sun (Solaris 2.5.1 or higher)" },
	{"MH_TYPE6", "Sun (Solaris with 32 LUN support)" },
	{"MH_TYPE7", "NCR" },
	{"MH_TYPE8", "Microsoft Windows" },
	{"MH_TYPE9", "Data General AViiON" },
	{"MH_TYPE10", "Novell NetWare" },
	{"MH_TYPE11", "Compaq Alpha (OpenVMS)" },
	{"MH_TYPE12", "SGI (IRIX 6.5.9 or higher)" },
	{"MH_TYPE13", "IBM NUMA Server (Win NT)" },
	{"MH_TYPE14", "IBM NUMA Server (Unix)" },
	{"MH_TYPE15", "IBM ES/9000 Mainframe" },
	{"MH_TYPE16", "Compaq Alpha (Tru64 Unix)" },
	{"MH_TYPE17", "Compaq Alpha (Tru64 ver 5.x)" },
        {"MH_TYPE18", "IBM TotalStorage NAS" },
        {"MH_TYPE19", "Linux (x86)" },
        {"MH_TYPE20", "Linux (iSeries/pSeries)" },
        {"MH_TYPE21", "Linux (zSeries)" },
        {"MH_TYPE22", "Cisco iSCSI Gateway" },
        {"MH_TYPE23", "Sun MPXIO" },
        {"MH_TYPE24", "IBM SAN Volume Controller" },
        {"MH_TYPE25", "IBM SAN File System(AIX MDS)" },
        {"MH_TYPE26", "IBM SAN File System(Lnx MDS)" },
        {"MH_TYPE27", "IBM AS/400 (V5R3 or higher)" },
        {"MH_TYPE28", "VMware ESX" },
	{"MH_OK", "OK" },
	{"MH_WARNING", "WARNING: Modify Host Systems" },
	{"MH_ATTR", "Host Attributes" },
	{"MH_ATTCH", "Host Attachment" },
	{"MH_ATTCH1", "SCSI Attached" },
	{"MH_ATTCH2", "Fibre Channel Attached" },
	{"MH_WWPN", "Worldwide Port-Name" },
        {"MH390_WWNN","World-Wide Node-Name" },
	{"MH_DESC", "Hostname/IP Address" },
	{"MH_FC", "FC Ports" },
	{"MH_FCP", "Fibre-Channel Ports" },
	{"MH390_FICON", "Ficon Ports" },
	{"MH390_VG", "Volume Group" },
	{"MH390_VG_NICK", "Rename volume group nickname" },
	{"MH_ALL", "All Installed Ports" },
	{"MH_MUL", "Multiple Ports" },
	{"MH_MODIFY", "Modify >> " },
	{"MH_IMPORT",   "Import >> " },
	{"MH_EXPORT",   "<< Export " },
	{"MH_IMPT",     "Import/Export Options" },
	{"MH_RMESS",    "Remote ESS" },
	{"MH_COL3", "Attachment" },
	{"MH_COL4", "WWPN" },
	{"MH_NOHOST",	"No host system is defined." },
	{"MH_SEL_WWPNS", "(Select from the list of known WWPNs)" },
        {"MH_SEL_VOLGP", "(select from list of defined Volume Groups)" },
	{"MH_NO_AVL_WWPNS",	"(The list of known WWPNs is empty)" },
        {"MH_NO_AVL_VOLGP",	"(list of defined Volume Group is empty)" },

	{"MH_PORT", "Bay {0}, Card {1}, Port {2}" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * 
	// Logical Configuration Panel
	{"CU_TOP", "S/390 Storage" },
	// label on left panel that is common for every logical configuration page
	{"CU_LAB1", "Logical Control Units (LCUs)" },
	{"CU_LAB2", "LCU Devices" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Logical Configuration - LCU screen
	{"CU_LAB3", " No Devices are defined for the selected Logical Control Unit." },
	{"CU_LAB4", " The selected Logical Control Unit is undefined. Configure it first." },
	{"CU_LAB5", " No Logical Control Units are available for configuration." },
	{"CU_LAB6", "  Make one or more disk groups available for S/390 storage." },
	{"CU_LAB7", "  Select a Logical Control Unit to view its devices." },
	// top heading of the table
	{"CU_HDR1", "LCU" },
	{"CU_HDR2", "Location" },
	{"CU_HDR3", "Emulation" },
	{"CU_HDR4", "SSID" },
	{"CU_HDR5", "PAV Start" },
	{"CU_HDR6", "Device IDs" },
	{"CU_HDR7", "Storage Summary" },
	{"CU_HDR8", "Free Space" },
	// bottom heading of the table
	{"CU_SUB1", "Device ID" },
	{"CU_SUB2", "Base/Alias" },
	{"CU_SUB3", "Storage Type" },
	{"CU_SUB4", "Device Type" },
	{"CU_SUB5", "Cylinders" },
	{"CU_SUB6", "Capacity" },
	{"CU_SUB7", "Location " },
	{"CU_SUB8", "Volume Group" },

	// table cell info
	// Emulation types
	{"CU_EMU0", "3990-6" },
	{"CU_EMU1", "3990-3" },
	{"CU_EMU2", "3990-3 TPF" },
	{"CU_EMU3", "3990 (BS2000)" },
	// PAV state
	{"CU_PAV", "Disabled" },
	// Types
	{"CU_TYPE0", "RAID-5 Array " },
	{"CU_TYPE1", "non-RAID     " },
	{"CU_TYPE2", "RAID-10 Array" },
	{"CU_TYPE3", "RAID-1 Array " },
	// Array or Disk
	{"CU_TYP0", "Array: " }, 
	{"CU_TYP1", "Group: " }, 
	// Free space info
	{"CU_TYP2", "Undefined" },
	// Adapter pair: eg. 1/3 
	{"CU_ADP", "Device Adapter Pair:" },
	{"CU_LOOP", "Loop:" },
	{"CU_CLUSTER", "Cluster" },
	// Disk: eg. 15 (0x0f)
	{"CU_DISK", "Disk: " },
	// Vol: eg. 105101(0x19A35)
	{"CU_VOL", "Vol: " },

	// labels shown in diagnostic menu
	{"CU_BOT1", "Configure LCU" },
	{"CU_BOT2", "Configure Disk Groups " },
        {"CU_BOT3", "Add Volumes " },
        {"CU_BOT4", "Configure PAVs" },

	// labels shown in diagnostic menu for fixed block volumes
	{"CU_BOT5", "Configure Host Adapter Ports" },
	{"CU_BOT6", "Modify Host Systems" },
	{"CU_BOT7", "Modify Volume Assignments" },
	{"RPQ_1910", "RPQ_1910" },

	{"CU_VOL1", "3380 track mode" },

	// size, string labels
	{"CU_GB", "GB" },

	{"CU_PRINT",    "Print Table" },
	{"CU_REFRESH",  "Refresh Data" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * 
	// Storage string labels
 	{"CU_BASE",  "base" },
 	// ARM for AAL
 	{"CU_BASEDEVICE",  "base device" },
 	{"CU_ALIAS",  "alias" },
	// CU_ALIAS_PLURAL
 	{"CU_ALIASEXIT",  "aliases exist" },
	// string, eg. 2 Base IDs  
	{"CU_TBASE",  "{0} Base IDs" },
	// eg. 9 Alias IDs
	{"CU_TALIAS",  "{0} Alias IDs" },
	// eg. 1 RAID arrays are defined
	{"CU_DEFARRAY",  "{0} RAID arrays are defined" },
	{"CU_DEFJBOD",  "{0} non-RAID disks are defined" },
	// eg. 3 disk groups are available
	{"CU_UNDARRAY", "{0} disk groups are available" },
	{"CU_UNDJBOD",  "{0} non-RAID disks are available" },
	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * 
	// Configure Disk Groups panel

	// heading
	{"DR_AR", "Fixed Block Storage" }, 
	// the sub-heading (N of M Disk Groups)
	{"DR_STOR", "Available Storage" }, 

	// labels
	{"DR_ATTR",  "Disk Group Attributes"},
	{"DR_HDR0",  "Modification"},
	{"DR_HDR1",  "Disk Group"},
	{"DR_HDR2",  "Storage Type"},
	{"DR_HDR3",  "Track Format"},
	{"DR_HDR4",  "Capacity"},

	// pull down menus
	{"DR_TYPE",  "Storage Type"},
	{"DR_TRAK",  "Track Format"},

	// hardware labels
	{"DR_ADAP",    "Device Adapter Pair:" },
	{"DR_CLUS",    "Cluster:" },
	{"DR_LOOP",    "Loop:" },
	{"DR_DISK",    "Disk:" },

	{"DR_TYPE0",    "Undefined" },
	{"DR_TYPE1",    "RAID-5 Array" },
	{"DR_TYPE2",    "non-RAID" },
	{"DR_TYPE3",    "RAID-10 Array" },
	{"DR_TYPE4",    "RAID-1 Array" },
	{"DR_TRAK0",    "None (unused disk)" },
	{"DR_TRAK1",    "Fixed Block (FB)" },

	// formatted or unformatted
	{"DR_FORM0",    "Unformatted:"},
	{"DR_FORM1",    "Formatted:"},
	{"DR_MODF0",    "Defined"},
	{"DR_MODF1",    "Undefined"},
	{"DR_MODF2",    "Redefined"},
	{"DR_GROUP0",   "Group:"},
	{"DR_GROUP1",   "Array:"},
	{"DR_GROUP2",   "Group:"},
	{"DR_GROUP3",   "Array:"},

	// size
	{"DR_GB",       "GB"},

	{"DR_PERF",   "Perform Configuration Update" },
	{"DR_CANCEL", "Cancel Configuration Update" },

	// label
	{"DR_EMPTY", "No disk groups are available for fixed block storage configuration."},

	// info message, eg. " (disk 1)" or " (disks 1, 2)"
	{"DR_DISKP",   " (disk {0})"},

	{"DR_DEFF", "Define failure"},
	{"DR_UNDEFF", "Undefine failure"},
	{"DR_DETAILS", "Reconfigured Disk Group Details."},
	{"DR_DETAILS_MSG","The following volumes and hosts will be affected."},

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Configure Host Adapter Ports panel
	// labels
	{"CHP_CHP", "Configure Host Adapter Ports" }, 
	{"CHP_FST_BUS", "Host Adapter Port:" },
	{"CHP_SND_BUS", "Second Bus Connection (optional):" },
	{"CHP_PORT", "Port" },
	{"CHP_CLUSTER", "Cluster" },
	{"CHP_AVA_HOSTS", "Available Hosts" },
	{"CHP_UNRELATED", "Unrelated Host or Device" },
	{"CHP_HOST_DEVICE", "Host/Device" },
	{"CHP_SCSI_MAP", "Map of SCSI IDs on Bus" },
	{"CHP_SCSI_ID", "SCSI ID" },

	// button
	{"CHP_ADD", "Add >>" },
	{"CHP_REMOVE", "<< Remove" },
	{"CHP_PERFORM", "Perform Configuration Update" },
	{"CHP_CANCEL", "Cancel Configuration Update" },
	{"CHP_YES", "Yes" },
	{"CHP_NO",  "No" },

	{"CHP_NEW_HOST_TYPE", "New Host Type" },
	{"CHP_NEW_CLUSTER", "New Cluster Number" },

	{"CHP_AS400", "AS400" },

	{"CHP_VOL_ATTACH","Volumes Attached" },
	{"CHP_VOL_ATTACHID", "{0} Volumes Attached to SCSI ID {1}" },
	
	{"CHP_SCSI", "SCSI" },	
	{"CHP_RESET", "Reset Selected Port" },
	{"CHP_EDIT", "Edit..." },

	// edit menu
	{"CHP_SAVEBUS", "Save" },
	{"CHP_SAVEASBUS", "Save As" },

	{"CHP_DELETEBUS", "Delete" },
	{"CHP_PERFORM_ACT", "Perform Configuration Update" },
	{"CHP_CANBUS", "Cancel Configuration Update" },

	// SCSI Bus Configuration
	{"CHP_ACTION_TITLE", "Actions" },

	{"CHP_BUS_CONFIG", "SCSI Bus Configuration" },
	{"CHP_HOST_TYPE", "Host Type" },
	{"CHP_VOL_TYPE", "Volume Type" },

	{"CHP_BUS_WIDTH", "Bus Width" },
	{"CHP_MAX_LUN", "Maximum Number of LUNs" },
	{"CHP_BLOCK_SIZE", "Block Size" },

	{"CHP_TARGET", "Target Initiated Bus Negotiation" },
	{"CHP_RESPOND", "Respond before Ready" },

	{"CHP_SYNCPERIOD", "Synchronous Period" },
	{"CHP_SYNCOFFSET", "Synchronous Offset" },
	
	{"CHP_UNINST_LUN", "Uninstalled LUN value" },
	{"CHP_NAME",  "Bus Configuration Name" },
	{"CHP_NEW_NAME",  "Save as new Bus Configuration Name" },

	{"CHP_ADPTR",  "Adapter" },
	{"CHP_NONE", "NONE" },
	{"CHP_NONE_1", "None" },

	{"CHP_AVAIL_SCSIHOST", "Available SCSI Hosts" },
	{"CHP_AVAIL_ESCONHOST", "Available ESCON Hosts" },
	// used as title for port table
	{"CHP_FST_SCSI_PORT", "SCSI Port" },
	{"CHP_FST_ESCON_PORT", "ESCON Port" },
	{"CHP_0x",   "0x" },

	// bus configuration
	{"CHP_STANDARD",   "SCSI Standard 8 bits" },
	{"CHP_WIDE",   "SCSI Wide 16 bits" },

	{"CHP_BLKSIZE_512",   "512 bytes" },
	{"CHP_BLKSIZE_524",   "524 bytes" },

	{"CHP_ESCON",   "ESCON" },
	{"CHP_ESCON_MSG",   "No configuration is necessary for ESCON host adapter ports." },

        {"CHP_FC",   "FC" },
        {"CHP_FC_TITLE1",   "Storage Server Attributes" },
        {"CHP_FC_TITLE2",   "FC Port Attributes" },

        {"CHP_FC_ACCMODE",   "Fibre Channel Access Mode" },
        {"CHP_FC_ACCMODE0",  "Access_Restricted" },
        {"CHP_FC_ACCMODE1",  "Access_Any" },

        {"CHP_FC_CAPABLE",   "Fibre Channel Capability" },

        {"CHP_FC_ACCTOP",   "Fibre Channel Topology" },
        {"CHP_FC_ACCTOP0",  "Undefined" },
        {"CHP_FC_ACCTOP1",  "Point to Point (Switched Fabric)" },
        {"CHP_FC_ACCTOP2",  "Arbitrated Loop (Direct Connect)" },

        {"CHP_FC_ACCPROT",   "Fibre Channel Protocol" },
        {"CHP_FC_ACCPROT0",  "   " },
        {"CHP_FC_ACCPROT1",  "FCP (Open Systems)" },
        {"CHP_FC_ACCPROT2",  "FICON (System/390)" },

        {"CHP_PORT_0",   "A" },
        {"CHP_PORT_1",   "B" },


	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * 
	// Configure LCU panel

	// titles
	{"CUI_TITLE", "Configure LCU {0}" },
	{"CUI_TITLE2", "Modify PAV Assignments for LCU {0}" },
	{"CUI_LCU_SUBTITLE", "LCU Attributes" },

	// panel labels
	{"CUI_LAB1", "LCU Settings" },
	{"CUI_LAB2", "Table of Volumes" },
	{"CUI_LAB3", "LCU Devices" },
	{"CUI_LAB4", "Action" },
	{"CUI_EMODE", "Logical Control Unit Emulation Mode" },
	{"CUI_EMODE0", "Undefined" },
	{"CUI_EMODE1", "3990-6" },
	{"CUI_EMODE2", "3990-3" },
	{"CUI_EMODE3", "3990-3 TPF" },
	{"CUI_EMODE4",   "3990 (Siemens BS2000 compatible)" },
	{"CUI_SSID",   "Subsystem Identifier (SSID)" },
	{"CUI_PAV",   "Parallel Access Volumes (PAV)" },
	{"CUI_MAXPAV",   "Parallel Access Volume aliases to each selected volume" },
	{"CUI_PAVSetting",   "Select one or more entries in the table of volumes to change their PAV settings:" },
	{"CUI_PAVENABLED",   "enabled" },
	{"CUI_PAVDISABLED",   "disabled" },

	{"CUI_STARTPAV",   "Starting (highest) PAV Address" },
	{"CUI_STARTPAV4",  "00  (0x0)" },
	{"CUI_STARTPAV1",  "63  (0x3F)" },
	{"CUI_STARTPAV2",  "127 (0x7F)" },
	{"CUI_STARTPAV3",  "255 (0xFF)" },

	// table headings
	{"CUI_SUB1", "Device ID" },
	{"CUI_SUB2", "Base/Alias" },
	{"CUI_SUB3", "Storage Type" },
	{"CUI_SUB4", "Device Type" },
	{"CUI_SUB5", "Capacity" },
	{"CUI_SUB6", "Cylinders" },
	{"CUI_SUB7", "Location" },
	{"CUI_SUB8", "Volume Group" },

	// table cell info
	// size	
	{"CUI_GB", " GB" },
	{"CUI_TYP0", "Array: " }, 
	{"CUI_TYP1", "Group: " }, 

	// types
	{"CUI_TYPE0", "RAID-5 Array " },
	{"CUI_TYPE1", "non-RAID " },
	{"CUI_TYPE2", "RAID-10 Array " },
	{"CUI_TYPE3", "RAID-1 Array " },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	
	// hardware labels
	// disk
	{"CUI_DISK",    "Disk: " },
	// volume
	{"CUI_VOL",    "Vol: " },
	{"CUI_VOL0",    " Open System " },
	{"CUI_VOL1",    " AS/400 " },

	// string ids
        {"CUI_MAX", " maximum: " },
        {"CUI_CURRENT", " current: " },

	// errors
	{"CUI_NOVOL", "No devices have been defined for this logical control unit." }, 

	// label
	{"CUI_ADAPTER", "Device Adapter Pair: {0}, Cluster {1}" }, 
	
	// buttons
	{"CUI_ADD", "Add " },
	{"CUI_REMOVE", "Delete selected Parallel Access Volume aliases." },
	{"CUI_ADDPAV", "Add PAVs to each selected volume." },
	{"CUI_REMOVEPAV", "Delete selected PAVs." },

	{"CUI_PAVNUM",  "Number of PAVs to add" }, 

        // label 
	{"CUI_BASE", "Base " }, 
	{"CUI_BASEPAV",  "Base ({0} aliases exist)" }, 
	{"CUI_ALIAS",  "Alias (base device {0})" }, 
	{"CUI_LOOP", "Loop:" }, 

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Configure CKD disk groups tab panel

	// heading
	{"CCA_AR", "Configure Disk Groups for LCU {0}" },
	// device adaper pair, cluster
	{"CCA_ADPS", "Device Adapter Pair: {0}, Cluster: {1}" },
	// this heading shows hardware of selected LCU
	// if the selected LCU is not defined configure it first

	// the sub-heading (N of M Disk Groups)
	{"CCA_STOR", "Available Storage"}, 

	// labels
	{"CCA_ATTR",  "Disk Group Attributes"},
	{"CCA_HDR0",  "Modification"},
	{"CCA_HDR1",  "Disk Group"},
	{"CCA_HDR2",  "Storage Type"},
	{"CCA_HDR3",  "Track Format"},
	{"CCA_HDR4",  "Capacity"},

        // pull down menus
        {"CCA_TYPE",  "Storage Type"},
        {"CCA_TRAK",  "Track Format"},

        {"CCA_ALLOC",  "Standard volumes to auto-allocate"},

	// hardware labels
	{"CCA_LOOP",    "Loop:" },
	{"CCA_DISK",    "Disk:" },

        {"CCA_TYPE0",    "Undefined" },
        {"CCA_TYPE1",    "RAID-5 Array" },
        {"CCA_TYPE2",    "non-RAID" },
        {"CCA_TYPE3",    "RAID-10 Array" },
        {"CCA_TYPE4",    "RAID-1 Array" },
        {"CCA_TRAK0",    "None (unused disk)" },
	{"CCA_TRAK1",    "3390 (3380 track mode)" },
	{"CCA_TRAK2",    "3390 (3390 track mode)" },

	// formatted or unformatted
	{"CCA_FORM0",    "Unformatted:"},
	{"CCA_FORM1",    "Formatted:"},
	{"CCA_MODF0",    "Defined"},
	{"CCA_MODF1",    "Undefined"},
	{"CCA_MODF2",    "Redefined"},
	{"CCA_GROUP0",   "Group:"},
	{"CCA_GROUP1",   "Array:"},
	{"CCA_GROUP2",   "Group:"},
	{"CCA_GROUP3",   "Array:"},

	// size
	{"CCA_GB",       "GB"},

	{"CCA_VOL0",       "0 volumes"},
	{"CCA_VOL1",       "{0} 3390-9 volumes"},
	{"CCA_VOL2",       "{0} 3390-3 volumes"},
	{"CCA_VOL3",       "{0} 3390-2 volumes"},

	{"CCA_PERF",   "Perform Configuration Update" },
	{"CCA_CANCEL", "Cancel Configuration Update" },

	// label
	{"CCA_EMPTY", "No disk groups are available for the selected Logical Control Unit."},

	// info message, eg. " (disk 1)" or " (disks 1, 2)"
	{"CCA_DISKP",   " (disk {0})"},

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Open Systems Storage panel

	// titles
	{"OPS_OSS", "Open System Storage" },

	// sub panel titles
	{"OPS_HOST_LBL", "Host Systems" },
	{"OPS_VOL_LBL", "Assigned Volumes" },

	// buttons
	{"OPS_CONF", "Configure Disk Groups" },
	{"OPS_ADD", "Add Volumes" },
	{"OPS_MODHOST", "Modify Host Systems" },
	{"OPS_MODVOL", "Modify Volume Assignments" },

	// labels
	{"OPS_NICK", "Nickname" },
	{"OPS_HTYPE", "Host Type" },
	{"OPS_ATTACH", "Attachment" },
        {"OPS_WWPN", "WWPN" },
	{"OPS_DESC", "Hostname/IP Address" },
	{"OPS_VOL", "Volume" },
	{"OPS_VTYPE", "Vol Type" },
	{"OPS_SIZE", "Size" },
	{"OPS_STYPE", "Storage Type" },
	{"OPS_LOC", "Location" },
	{"OPS_LSS", "LSS" },
        {"OPS_SHR", "Shared" },
        {"OPS_SHR_Y", "Yes" },
        {"OPS_SHR_N", "No" },

	{"OPS_NOHOST", "No Host System is currently defined." },
        {"OPS_NOHOSTVOL", "No Host System is currently defined. "+
                          "Therefore no volume is assigned." },
	{"OPS_NOVOL", "Select one host in the Host Systems table "+
                      "to view its currently assigned volumes." },
	{"OPS_NOVOLAS", "There are no volumes assigned to the "+
                        "currently selected host system." },

	{"OPS_FC",  "FC" },
	{"OPS_SCSI", "SCSI" },
	{"OPS_ESCON", "ESCON" },

        // number
	{"OPS_VOLCNT", "(Total: {0} volumes)" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
 
	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	//
	// Warning and error messages resource bundle.
	//
	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

	// Warning: Invalid language
	// code
	{"MSG_1001",
"Warning 1001: Invalid Language Index." },
	{"MSG_1001_b",
"An invalid or currently unsupported language was specified.  " +
"Reverting back to the default language, US English." },

	// Warning: Missing language resource
	{"MSG_1002",
"Warning 1002: Missing Language Resource." },
	{"MSG_1002_b",
"The text resource for the specified language cannot be located. " +
"There might be a possible software installation problem.  " +
"Reverting back to the default language, US English." },

	// Warning: Missing language resource
	{"MSG_1003",
"Warning 1003: Missing Help Language Resource." },
	{"MSG_1003_b",
"The help text resource for the specified language cannot be located. " +
"There might be a possible software installation problem.  " +
"Reverting back to the default language, US English." },

	// Warning: Missing help text resource
	{"MSG_1004",
"Warning 1004: Missing Help Text Resource." },
	{"MSG_1004_b",
"The help text resource cannot be located.  " +
"There might be a possible software installation problem." },

	// Error: Missing language resource
	{"MSG_1015",
"Error 1015: Missing Language Resource." },
	{"MSG_1015_b",
"The text resource for the specified language cannot be located.  " +
"There might be a possible software installation problem." },

	// Error: Invalid port
	{"MSG_1016",
"Error 1016: Invalid Port." },
	{"MSG_1016_b",
"There is an invalid Information Server port number.   " +
"Repeat the last action.  If the problem persists, " +
"contact your service representative." },

	// Error: Invalid hostname
	{"MSG_1017",
"Error 1017: Invalid Hostname." },
	{"MSG_1017_b",
"The storage facility's controllers do not have DNS entries, " +
"are not responding, or the network connection is malfunctioning.  " +
"Please try again later.  If the problem persists, " +
"contact your network support representative." },

	// Error: Connection problem
	{"MSG_1018",
"Error 1018: Connection Problem." },
	{"MSG_1018_b",
"A connection with the storage facility cannot be successfully established.  " +
"There is a possible network or server problem.   " +
"Try again later.  If the problem persists, " +
"contact your network support representative." },

	// Error: Communication problem
	{"MSG_1019",
"Error 1019: Communication Problem." },
	{"MSG_1019_b",
"The communication between Information Server and applet was unsuccessful.  " +
"There is a possible server or network problem.  " +
"If the problem persists,  " +
"contact your service representative." },

	// Error: Requested action timed out
	{"MSG_1020",
"Error 1020: Requested Action Timed Out." },
	{"MSG_1020_b",
"The requested action took too long to complete.  " +
"There is a possible server or network problem.  " +
"If the problem persists,  " +
"contact your service representative." },

	// Error: Authorization failure
	{"MSG_1021",
"Error 1021: Authorization Failure (in most cases)." },
	{"MSG_1021_b",
"The communication between Information Server and applet was unsuccessful, " +
"due to insufficient authority for the user ID (in most cases)." },

	// Error: Authorization failure
	{"MSG_1022",
"Error 1022: Authorization Failure." },
	{"MSG_1022_b",
"The user ID does not have sufficient authority for the request." },

	// Error: Communication failure (CGI)
	{"MSG_1023",
"Error 1023: Communication Problem (CGI)." },
	{"MSG_1023_b",
"The communication between Information Server (CGI) and applet was unsuccessful.  " +
"There is a possible server or network problem.  " +
"If the problem persists,  " +
"contact your service representative." },

	// Error: Internal client error
	{"MSG_1024",
"Error 1024: Client Error." },
	{"MSG_1024_b",
"An internal error was detected in the client.   " +
"Repeat the last action.  If the problem persists,  " +
"contact your service representative." },
	{"MSG_1024_c",
"Reason Code = {0}" },

	// Error: Unsupported JVM (Java Virtual Machine)
	{"MSG_1028",
"Warning 1028: JVM not supported" },
	{"MSG_1028_b",
"The Java Virtual Machine version ({0}, {1}) is not supported by "+
"Specialist.  For further details, see Help on the ESS Launch page." },

	// Warning: Minimized Window
	{"MSG_1029",
"Warning 1029: Specialist Window is Minimized." },
	{"MSG_1029_b",
"The Specialist window is currently minimized.   " +
"Click on its icon in the task area to restore the window." },

	// Error: Specialist disabled
        {"MSG_1030",
"Server Disabled" },
        {"MSG_1030_b",
"The selected function is currently not available, "+
"because the Enterprise Storage Server Specialist is currently disabled.  "+
"To enable it,  contact your service representative.  "+
"Because the Web software can be enabled or disabled separately on each "+
"of the Storage Server's cluster controllers, you might be able "+
"to successfully connect to the alternate cluster." },
        {"MSG_1030_c",
"GateKeeper Error Code = {0}" },

	// Error: Specialist not initialized
        {"MSG_1031",
"Server Initialization Failed" },
        {"MSG_1031_b",
"The selected function is currently not available, "+
"because the Enterprise Storage Server Specialist was unable to start successfully.  "+
"This usually indicates an incomplete or invalid Storage Server configuration, "+
"or possibly an internal software error.   " +
"Contact your service representative for problem isolation." },
        {"MSG_1031_c",
"Reason Code = {0}" },

	// Error: Specialist currently starting
        {"MSG_1032",
"Server Starting" },
        {"MSG_1032_b",
"The selected function is currently not available, "+
"because the Enterprise Storage Server Specialist is currently in the "+
"process of initializing.  This involves retrieving the Storage Server's "+
"entire configuration information, which may take 10 to 20 minutes, "+
"or in some cases even longer.  Please wait a while and then try connecting again.  "+
"If this condition persists, please contact your service representative." },

	// Warning: Specialist is temporarily busy
        {"MSG_1033",
"Server Busy" },
        {"MSG_1033_b",
"The selected function is currently not available, "+
"because the Enterprise Storage Server Specialist "+
"is currently operating under high load conditions.  "+
"Your request for service has been temporarily denied.   " +
"Wait a few minutes until the server is less busy and try again.  "+
"If this condition persists, contact your service representative." },

	// Error: Specialist internal error
        {"MSG_1034",
"Server Error" },
        {"MSG_1034_b",
"The Enterprise Storage Server Specialist is currently "+
"unable to service your request.  "+
"This usually indicates an internal software error or "+
"a microcode installation error.   Contact your service representative." },
        {"MSG_1034_c",
"GateKeeper Error Code = {0}" },

	// Error: Specialist error
        {"MSG_1035",
"File not Found" },
        {"MSG_1035_b",
"The Enterprise Storage Server Specialist is currently "+
"unable to provide the requested function.  "+
"This usually indicates a microcode installation error or "+
"a possible internal software error.   Contact your service representative." },
        {"MSG_1035_c",
"Unable to find file {0}" },

	// Warning: Configuration Error
        {"MSG_1036",
"Configuration Error" },
        {"MSG_1036_b",
"The selected function is currently not available, "+
"because the Enterprise Storage Server Specialist has detected a storage server malfunction.  "+
"This usually indicates an incomplete or invalid Enterprise Storage Server configuration "+
"or a possible an internal software error.   "+
"Contact your service representative for problem isolation." },
        {"MSG_1036_c",
"SFOI Error Code = {0}" },

	// Error: Information Server is disabled
	{"MSG_1101",
"Error 1101: Information Server is Disabled." },
	{"MSG_1101_b",
"The Enterprise Storage Server's web services are currently disabled.  " +
"To reenable,  contact your service representative." },

	// Error: Invalid order
	{"MSG_1102",
"Error 1102: Invalid Order Error." },
	{"MSG_1102_b",
"There is a possible  software problem.   " +
"Contact your service representative." },

	// Error: Missing parameter list
	{"MSG_1103",
"Error 1103: Missing Parameter List Error." },
	{"MSG_1103_b",
"There is a possible  software problem.   " +
"Contact your service representative." },

	// Error: Invalid parameter list
	{"MSG_1104",
"Error 1104: Invalid Parameter List Error." },
	{"MSG_1104_b",
"There is a possible  software problem.   " +
"Contact your service representative." },

	// Error: Callback stop request
	{"MSG_1105",
"Error 1105: Callback Stop Request." },
	{"MSG_1105_b",
"There is a possible  software problem.   " +
"Contact your service representative." },

	// Error: Insufficient storage space
	{"MSG_1106",
"Error 1106: Insufficient Storage Space." },
	{"MSG_1106_b",
"There is a possible  software problem.   " +
"Contact your service representative." },

	// Error: System error
	{"MSG_1107",
"Error 1107: System Error." },
	{"MSG_1107_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Error: Cluster unavailable (down)
	{"MSG_1108",
"Error 1108: Cluster Unavailable." },
	{"MSG_1108_b",
"One of the clusters required to satisfy this request " +
"has failed or is unavailable.  " +
"If the problem persists,  contact your service representative." },

	// Error: Service in progress
	{"MSG_1109",
"Error 1109: Service in Progress." },
	{"MSG_1109_b",
"One or more of the Enterprise Storage Server's components " +
"have been placed in service mode.   " +
"Try again after service has been completed." },

	// Error: Invalid token
	{"MSG_1110",
"Error 1110: Invalid Token Error." },
	{"MSG_1110_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Error: Non-unique name
	{"MSG_1111",
"Error 1111: Invalid Resource Name Error." },
	{"MSG_1111_b",
"The configuration change might have been attempted " +
"when the information was back-level.   " +
"Wait until the most current information is available " +
"and then try the operation again." },

	// Error: Invalid cluster / Invalid cluster affinity
	{"MSG_1112",
"Error 1112: Cluster Affinity Error." },
	{"MSG_1112_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Error: Invalid host type
	{"MSG_1113",
"Error 1113: Host Type Error." },
	{"MSG_1113_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Error: Invalid LSS
	{"MSG_1114",
"Error 1114: Logical Subsystem Error." },
	{"MSG_1114_b",
"The configuration change might have been attempted " +
"when the information was back-level.   " +
"Wait until the most current information is available " +
"and then try the operation again." },

	// Error: Volume defn error - insufficient rank space
	{"MSG_1115",
"Error 1115: Volume Definition Error." },
	{"MSG_1115_b",
"The specified logical volumes cannot be defined on the given array " +
"due to insufficient free space." },

	// Error: Invalid adapter
	{"MSG_1116",
"Error 1116: Invalid SSA Adapter Error." },
	{"MSG_1116_b",
"The configuration change might have been attempted " +
"when the information was back-level.   " +
"Wait until the most current information is available " +
"and then try the operation again." },

	// Error: Subsystem defn error
	{"MSG_1117",
"Error 1117: Subsystem Definition Error." },
	{"MSG_1117_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Error: Invalid drawer
	{"MSG_1118",
"Error 1118: Invalid SSA Drawer Error." },
	{"MSG_1118_b",
"The configuration change might have been attempted " +
"when the information was back-level.   " +
"Wait until the most current information is available " +
"and then try the operation again." },

	// Error: Array creation error
	{"MSG_1119",
"Error 1119: Array Creation Error." },
	{"MSG_1119_b",
"The specified array cannot be created because the maximum number " +
"of arrays have already been defined for the specified drawer." },

	// Error: Array access error
	{"MSG_1120",
"Error 1120: Array Access Error." },
	{"MSG_1120_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Error: Invalid volume
	{"MSG_1121",
"Error 1121: Invalid Volume Error." },
	{"MSG_1121_b",
"The configuration change might have been attempted " +
"when the information was back-level.   " +
"Wait until the most current information is available " +
"and then try the operation again." },

	// Error: Expired time
	{"MSG_1122",
"Error 1122: Time Expired Error." },
	{"MSG_1122_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Error: LIC activation error
	{"MSG_1123",
"Error 1123: LIC Activation Error." },
	{"MSG_1123_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Error: Checkpoint resume error
	{"MSG_1124",
"Error 1124: Checkpoint Resume." },
	{"MSG_1124_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Error: Invalid calling sequence
	{"MSG_1125",
"Error 1125: Invalid Calling Sequence Error." },
	{"MSG_1125_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Error: No data available
	{"MSG_1126",
"Error 1126: No Data Available." },
	{"MSG_1126_b",
"No I/O has occurred on the specified array." },

	// Error: Invalid host
	{"MSG_1127",
"Error 1127: Invalid Host Error." },
	{"MSG_1127_b",
"The configuration change might have been attempted " +
"when the information was back-level.   " +
"Wait until the most current information is available " +
"and then try the operation again." },

	// Error: Invalid storage map
	{"MSG_1128",
"Error 1128: Invalid Storage Map Error." },
	{"MSG_1128_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Error: Security
	{"MSG_1129",
"Error 1129: Security Error." },
	{"MSG_1129_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// return code from callback function
	{"MSG_1130",
"Error 1130: Setcount Error." },
	{"MSG_1130_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Callback error
	{"MSG_1131",
"Error 1131: Callback Error." },
	{"MSG_1131_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Device not ready
	{"MSG_1132",
"Error 1132: Device Not Ready." },
	{"MSG_1132_b",
"The specified device or media cannot be accessed." },

	// WUI not installed
	{"MSG_1133",
"Error 1133: WUI Not Installed Error." },
	{"MSG_1133_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Invalid DDM
	{"MSG_1134",
"Error 1134: Invalid DDM Error." },
	{"MSG_1134_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Lock failure
	{"MSG_1135",
"Error 1135: Lock Failure Error." },
	{"MSG_1135_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Incomplete install
	{"MSG_1136",
"Error 1136: Incomplete Install Error." },
	{"MSG_1136_b",
"One or more ESS features were not completely installed, " +
"resulting in an invalid machine configuration." },

	// Lock token expired
	{"MSG_1137",
"Error 1137: Lock Token Expiration." },
	{"MSG_1137_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Local password set
	{"MSG_1138",
"Warning 1138: Local PE password set." },
	{"MSG_1138_b",
"There is a possible  error with other cluster.  " +
"The Remote Product Engineering password has been reset only on the local "+
"cluster.  The new Remote Product Engineering password for the local cluster "+
"is {0}.  This password will be valid for {1} hours." },

	// Incorrect Rank Site
	{"MSG_1139",
"Error 1139: Invalid Rank Site Error." },
	{"MSG_1139_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Incorrect Site Change 
	{"MSG_1140",
"Error 1140: Invalid Site Change Error." },
	{"MSG_1140_b",
"There is a possible software problem.   " +
"Contact your service representative." },

        // Incorrect SSA Loop STring
	{"MSG_1141",
"Error 1141: Invalid Loop Name Error." },
	{"MSG_1141_b",
"There is a possible software problem.   " +
"Contact your service representative." },

	// Incorrect Format DDM STring
	{"MSG_1142",
"Error 1142: Format DDM Busy Error." },
	{"MSG_1142_b",
"The specified rank cannot be removed because DDMs " +
"are still being formatted in response to a previous remove rank request." },
        // PAV Type error
	{"MSG_1143",
"Error 1143: Invalid PAV Type Error." },
	{"MSG_1143_b",
"The requested Parallel Access Volume aliases cannot be created or deleted.  " +
"This might be due to an asynchronous PAV modification by the host system "+
"(MVS).  In case of a deletion attempt, check if the specified alias still "+
"exists.  In case of a creation attempt, check if there are still sufficient unused "+
"device IDs left for this LCU." },

	// Feature Capacity Limit exceeded
	{"MSG_1144",
"Error 1144: Feature Code Capacity Exceeded." },
	{"MSG_1144_b",
"One or more of the specified arrays or disks cannot be defined."+
"  This is a result of one of the installed ESS Feature Code "+
"capacity limits being exceeded.  The capacity limits of the installed "+
"Feature Codes are listed on the Licensed Internal Code panel.  It might be "+
"necessary for you to purchase and install additional Feature Code capacity in "+
"order to configure the remaining storage in your ESS." },

	// Startup Internal error
	{"MSG_1147",
"Error 1147: Internal Software Fault" },
	{"MSG_1147_b",
"The requested operation failed because the internal ESS software is in the "+
"process of recovering from a failure condition.  "+
"This recovery can take between 3 and 10 minutes.   Retry the "+
"operation at that time.  If the problem persists,  "+
"contact your service representative." },

	// Host modification failure
	{"MSG_1148",
"Error 1148: Host Modification Failed" },
	{"MSG_1148_b",
"One or more of the requested host system list modifications failed "+
"to complete.  The result is a partial modification of the affected host "+
"system entries.   Wait a few minutes and retry the failed operation.  "+
"If the problem persists,  contact your service representative." },

	// Invalid loop configuration
	{"MSG_1149",
"Error 1149: Invalid Loop Configuration" },
	{"MSG_1149_aal",
"Error 1149: Invalid Configuration" },
	{"MSG_1149_b",
"It is not possible to define a new disk group on the specified "+
"device adapter loop, due to an invalid configuration state of "+
"the disk drives on the loop.  This is usually indicative of a "+
"software error that occurred at the time the existing disk groups "+
"were defined.  To recover from the invalid state, it is necessary "+
"to undefine one or more existing disk groups on the affected "+
"device adapter loop, before it is possible to redefine them." },
	{"MSG_1149_b_aal",
"It is not possible to define a new disk group on the specified "+
"device adapter, due to an invalid configuration state of "+
"the disk drives on the adapter.  This is usually indicative of a "+
"software error that occurred at the time the existing disk groups "+
"were defined.  To recover from the invalid state, it is necessary "+
"to undefine one or more existing disk groups on the affected "+
"device adapter, before it is possible to redefine them." },

	// RAID5 array creation error
	{"MSG_1150",
"Error 1150: Unable to Create RAID 5 Array" },
	{"MSG_1150_b",
"It is not possible to define a storage type of RAID 5 for one or "+
"more of the specified disk groups, due to an incompatible "+
"configuration of disk drives on the associated device adapter loop.  "+
"You can define the specified disk group with a storage type of RAID 10, "+
"or you can undefine another group on the same loop before you "+
"configure them both to either RAID 5 or RAID 10." },
	{"MSG_1150_b_aal",
"It is not possible to define a storage type of RAID 5 for one or "+
"more of the specified disk groups, due to an incompatible "+
"configuration of disk drives on the associated device adapter.  "+
"You can define the specified disk group with a storage type of RAID 10, "+
"or can undefine another group on the same adapter before "+
"configuring them both to either RAID 5 or RAID 10." },

	// SNMP Test Trap failure
	{"MSG_1151",
"Error 1151: Sending of Test Trap Failed" },
	{"MSG_1151_b",
"The attempt to send a test SNMP Trap failed.  "+
"Repeat this action, but if the problem persists, "+
"contact your service representative." },

        // Host Port Unassign failed
	{"MSG_1152",
"Error 1152: Volume(s) in Copy Services relationship." },
	{"MSG_1152_b",
"At least one of the volumes chosen to be unassigned is currently involved "+
"in a Copy Services related function or vary on to MVS. Do you want to force "+
"the unassignment?" },

        // Favored cache invalid size
	{"MSG_1153",
"Error 1153: Favored Cache Invalid Size." },
	{"MSG_1153_b",
"The favored cache size specified is larger than the maximum valid size." },

        // Favared cache set failed
	{"MSG_1154",
"Error 1154: Favored Cache Extent Set Failed." },
	{"MSG_1154_b",
"The extent and length overlap with an existing extent." },

        // Favared cache set failed
	{"MSG_1155",
"Error 1155: Favored Cache Extent Set Failed." },
	{"MSG_1155_b",
"The extent start is larger than the size of the Volume/LUN." },

        // Favared cache set failed
	{"MSG_1156",
"Error 1156: Favored Cache Extent Invalid Start/Length Sum." },
	{"MSG_1156_b",
"The extent start plus extent length exceeds the size of the Volume/LUN." },

        // Favored cache add extent failed
	{"MSG_1157",
"Error 1157: Favored Cache Add Extent Failed." },
	{"MSG_1157_b",
"The volume specified already has the maximum of 16 extents defined." },

        // Favored cache add extent failed
	{"MSG_1158",
"Error 1158: Favored Cache Add Extent Failed." },
	{"MSG_1158_b",
"The LSS specified already has the maximum of 256 extents defined." },

	// Error: Insufficient authority
	{"MSG_1195",
"Error 1195: Insufficient authority." },
	{"MSG_1195_b",
"The requested operation was received by the server "+
"with insufficent authority." },

	// Error: unencrypted update request
	{"MSG_1196",
"Error 1196: Unencrypted update request." },
	{"MSG_1196_b",
"The update request is not supported because encryption is not available "+
"from outside the internet domain of the server under the current Web browser." },

	// Error: Information Server is busy
	{"MSG_1197",
"Error 1197: Information Server is Busy." },
	{"MSG_1197_b",
"More than one user is currently attempting to alter the "+
"Enterprise Storage Server's configuration.   Wait several minutes and try again." },

	// Error: Request refused
	{"MSG_1198",
"Error 1198: Request Refused." },
	{"MSG_1198_b",
"The requested action was refused by the server due to conflicting "+
"configuration changes currently in progress.  It is possible "+
"that concurrent configuration changes are being made by "+
"another user, or that previously started configuration tasks "+
"are still running in the background on the server.   "+
"Wait a few minutes and try the operation again." },

	// Error: Information Server problem
	{"MSG_1199",
"Error 1199: Information Server Problem." },
	{"MSG_1199_b",
"An unknown server error occurred.   Try again.  "+
"If the problem persists, contact your service representative." },

	// Server request error, missing argument
	{"MSG_1201",
"Error 1201: Missing argument for the {0} parameter." },

	// Server request error, invalid argument
	{"MSG_1202",
"Error 1202: Invalid argument for the {0} parameter: {1}." },

	// Server request error, invalid parameter
	{"MSG_1203",
"Error 1203: Invalid parameter: {0}." },

	// Server is not responding
	{"MSG_1205",
"Error 1205: The Information Server is not responding.  "+
"There is a possible network problem." },

	// Server comm failure
	{"MSG_1206",
"Error 1206: Information Server communications failure.  The Information "+
"Server is terminating." },

	// Server comm connection failure
	{"MSG_1207",
"Error 1207: Failure on connection to Information Server communications.  "+
"Server communications is re-initializing." },

	// Server comm read error
	{"MSG_1208",
"Error 1208: Information Server communications read failed.  "+
"The client connection is closed." },

	// Server comm write error
	{"MSG_1209",
"Error 1209: Information Server communications write failed.  "+
"The client connection is closed." },

	// Server InfoObj init failure
	{"MSG_1210",
"Error 1210: Info Objects initialization failure. The Information Server is terminating." },

	// Server comm init failure
	{"MSG_1211",
"Error 1211: Communications initialization failure. The Information Server is terminating." },

	// Server memory init failure
	{"MSG_1212",
"Error 1212: Memory initialization failure. The Information Server is terminating." },

	// Unable to access data
	{"MSG_1213",
"Error 1213: There is a problem accessing memory.  "+
"Current Information Server data is not available." },

	// Unable to access data
	{"MSG_1214",
"Error 1214: There is a problem accessing memory.  "+
"The server parameters were not updated." },

	// Unable to access data
	{"MSG_1215",
"Error 1215: There is a problem accessing memory.  "+
"The logging parameters were not updated." },

	// Unable to access data
	{"MSG_1216",
"Error 1216: There is a problem accessing memory.  "+
"The execution parameters were not updated." },

	// Warning: unable to open log file
	{"MSG_1230",
"Warning 1230: The error log file cannot be opened.  "+
"Continuing without log." },

	// Warning: unable to open log file
	{"MSG_1231",
"Warning 1231: The activity log file could not be opened.  "+
"Continuing without log." },

	// Warning: unable to switch log file
	{"MSG_1232",
"Warning 1232: Unable to switch to new activity log file." },
	{"MSG_1232_b",
"  Continuing to use old activity log." },
	{"MSG_1232_c",
"  The activity log has been disabled." },

	// Warning: unable to switch log file
	{"MSG_1233",
"Warning 1233: Unable to switch to new error log file." },
	{"MSG_1233_b",
"  Continuing to use old error log." },
	{"MSG_1233_c",
"  The error log has been disabled." },

	// Error: Data Collection deactivated
	{"MSG_1301",
"Error 1301: Data Collection deactivated.  Invalid Configuration specified." },

	// Error: Invalid receiver
	{"MSG_1302",
"Error 1302: Data Collection failed.  Invalid receiver: {0}." },

	// Error: Statistics not available
	{"MSG_1303",
"Error 1303: Data Collection failed.  Statistics not available (RC={0})." },

	// Error: Offloading unsuccessful
	{"MSG_1304",
"Error 1304: Data Collection failed.  Offloading unsuccessful (RC={0})." },

	// Error: Notification unsuccessful
	{"MSG_1305",
"Error 1305: Data Collection notification failed.  Unable to notify {0} ({1})." },

	// Error: Config read error
	{"MSG_1306",
"Error 1306: Data Collection auto-delete failed.  Unable to retrieve config (RC={0})." },

	// Error: Config write error
	{"MSG_1307",
"Error 1307: Data Collection auto-delete failed.  Unable to modify config (RC={0})." },

	// Warning: Action may take awhile in seconds
	{"MSG_1401",
"Warning 1401: Time-intensive Action." },
	{"MSG_1401_b",
"The requested configuration update takes approximately {0} to {1} seconds "+
"to complete.  Would you like to continue and perform the update ?" },

	// Warning: Action may take awhile in minutes
	{"MSG_1402",
"Warning 1402: Time-intensive Action." },
	{"MSG_1402_b",
"The requested configuration update takes approximately {0} to {1} minutes "+
"to complete.  Would you like to continue and perform the update ?" },

	// Warning: Action may take awhile in hours
	{"MSG_1403",
"Warning 1403: Time-intensive Action." },
	{"MSG_1403_b",
"The requested configuration update takes approximately {0} to {1} hours "+
"to complete.  Would you like to continue and perform the update ?" },

	// Warning: Port Configuration Mismatch
	{"MSG_1404",
"Warning 1404: Conflicting Port Configuration." },
	{"MSG_1404_b",
"The selected port is either not yet configured or is configured for the FICON protocol.  Are you sure that you want to include it in the port-list for this host?  (Y/N)" },
	{"MSG_1404_c",
"The selected port is either not yet configured or is configured for the Fibre Channel protocol.  Are you sure that you want to include it in the port-list for this host?  (Y/N)" },

	// Errors: Host System updates not successful
	// Top
	{"MSG_1499",
"Error 1499: Modifying Host failed." },

	// Top
	{"MSG_1500",
"Error 1500: Adding new Host failed." },

	// HS = host system, HA = host attributes
	{"MSG_1500_b",
"Both nickname and host type are required.  Correct the error and try again." },
        {"MSG_1500_b_390",
"Hostname, WWNN and volume group are required. Please correct the error and try again." },
	{"MSG_1500_c",
"Fibre channel attachment is not supported by "+
"IBM AS/400 (V3R1, V3R2, or V3R6) hosts.  Correct the error and try again." },

	// Errors: Host System updates not successful
	// Top
	{"MSG_1501",
"Error 1501: Duplicate Nickname." },
        {"MSG_1501_390",
"Error 1501: Duplicate Hostname." },

	// Host nickname
	{"MSG_1501_b",
"This host nickname is already in use.   Specify a unique nickname." },
	// Host hostname
        {"MSG_1501_b_390",
"This hostname is already in use.  Please specify a unique hostname." },
        {"MSG_1501_c_390",
"This hostname is already used in Open System.  Please specify a unique hostname." },

	// Errors: Host System updates not successful
	// Top
	{"MSG_1502",
"1502: The Host System list was successfully modified." },

	// Middle
	{"MSG_1502_b",
"Note: To complete the configuration of newly "+
"added SCSI attached hosts, assign them to one or more SCSI ports "+
"using the Configure Host Ports panel. " },

	// Errors: Host System updates not successful
	// Top
	{"MSG_1503",
"Error 1503: The Host System list modification has failed." },

	// Bottom
	{"MSG_1503_b",
"Remove Host failed:  " },
	{"MSG_1503_c",
"Add Host failed:  " },

	// VO = volume assignment
	// Top
	{"MSG_1504_T",
"ERROR: Add Volume (1 of 2)" },
	// Subtitle
	{"MSG_1504_S",
"Error 1504: Connectivity not established." },
	// Line 1
	{"MSG_1504_L1",
"The selected array and port cannot be connected." },
          {"MSG_1504_L1_b",
"The selected disk and port cannot be connected." },
	// Line 2
	{"MSG_1504_L2",
"There are not enough available SCSI IDs or LUNs, or both." },

	// General error messages for port binding
	{"MSG_1506",
"Error 1506: Invalid port selected." },

	{"MSG_1507",
"Error 1507: No port selected." },

	{"MSG_1508",
"Error 1508: Array not available." },
	{"MSG_1508_b",
"The selected port can not be connected to the array associated with the logical volume." },

	{"MSG_1509",
"Error 1509: No port available." },
	{"MSG_1509_b",
"None of the SCSI ports can be connected to all of the selected volumes.  "+
"Select a different set of volumes or make more SCSI IDs or LUNs, or both, "+
"available for the desired port." },

	{"MSG_1510",
"Error 1510: Nothing to do." },
	{"MSG_1510_b",
"No host adapter port configurations have been modified, so there is no configuration update "+
"to perform. Press the Cancel Configuration Update button to return to the Open Systems Storage panel." },
	{"MSG_1510_c",
"No configuration changes have been made for any of the ports. "+
"No configuration update can be performed." },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Host Adapter Port Configuration Actions
	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
 
	// Subtitle
	{"MSG_1512_S",
"Error 1512: Connectivity not established." },
	// Line 1
	{"MSG_1512_L1",
"The set of currently selected arrays cannot be connected to the selected port." },
	// Line 2
	{"MSG_1512_L2",
"There are not enough available SCSI IDs or LUNs, or both, for the port." },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Volume Assignment Actions
	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * *

	// Subtitle
	{"MSG_1513_S",
"Error 1513: Connectivity not established." },
	// Line 1
	{"MSG_1513_L1",
"The set of currently selected arrays cannot be connected to the selected port." },
	// Line 2
	{"MSG_1513_L2",
" Select one or more individual arrays." },

	{"MSG_1514",
"Error 1514: No more SCSI IDs are available." },
	{"MSG_1514_b",
"A maximum of 16 SCSI IDs can be used per SCSI bus, of "+
"which at least 1 ID must remain unassigned, so that it can be "+
"used as a target ID by the Enterprise Storage Server." },
	{"MSG_1514_c",
"A maximum of 16 SCSI IDs can be used per SCSI bus, of "+
"which at least 2 IDs must remain unassigned, so that they can be "+
"used as target IDs by the Enterprise Storage Server." },

	{"MSG_1515",
"Error 1515: Maximum Number of Hosts Reached." },
	{"MSG_1515_b",
"The Enterprise Storage Server supports a maximum of 4 SCSI "+
"initiator IDs per SCSI port for this type of host.  "+
"Therefore, only 4 host systems can be assigned to this port." },
	{"MSG_1515_c",
"The Enterprise Storage Server supports only a single SCSI "+
"initiator ID per SCSI port for AS/400 hosts.  "+
"Therefore, only 1 host system can be assigned to this port." },

	{"MSG_1516",
"Warning 1516: {0} Selected." },
	{"MSG_1516_b",
"This action will cause the current port configuration to be discarded.  "+
"All hosts connected to this port will lose access to the volumes "+
"assigned to this port.  Do you wish to continue?" },

	{"MSG_1517",
"Warning 1517: The same port is used for both SCSI bus connections." },
	{"MSG_1517_b",
"The second SCSI bus connection must use a different port than "+
"the first connection." },

	{"MSG_1518",
"Warning 1518: Too many SCSI IDs have been assigned." },
	{"MSG_1518_b",
"The number of assigned SCSI IDs has exceeded the maximum "+
"number allowed, due to the selection of a second bus connection.  "+
"Remove at least one SCSI ID assignment." },

	{"MSG_1519",
"Error 1519: Duplicate SCSI ID Assigned." },
	{"MSG_1519_b",
"SCSI ID {0} has been assigned to more than one device. "+
"  Correct the error and Try again." },

	{"MSG_1520",
"Warning 1520: Discard Current Configuration Changes." },
	{"MSG_1520_b",
"This action will cause your current configuration changes to "+
"be discarded. Do you wish to continue?" },

	{"MSG_1521",
"Error 1521: Required SCSI ID not available" },
	{"MSG_1521_b",
"The Enterprise Storage Server supports only a single "+
"SCSI initiator ID per SCSI port (ID 7) for AS/400 hosts.  "+
"To assign a host to this port, remove the current entry for SCSI ID 7." },

	{"MSG_1522",
"Warning 1522: {0} out of {1} Add Volume requests failed." },

	{"MSG_1523",
"Warning 1523: {0} out of {1} Add Volume requests were not processed." },

	// label
	{"MSG_1524",
"Warning 1524: The following Add Volume requests failed or were not processed:" },
	// request number, size
	{"MSG_1524_b",
"Add Volume request {0}: <Add {1} GB> failed." },
	{"MSG_1524_c",
"Add Volume request {0}: <Add {1} GB> was not processed." },
	{"MSG_1524_d",
"Add Volume request {0}: <Add {1} Cylinders> failed." },
	{"MSG_1524_e",
"Add Volume request {0}: <Add {1} Cylinders> was not processed." },

	{"MSG_1525",
"Error 1525: Volumes cannot be created." },
	{"MSG_1525_a",
"You cannot add the following volumes because of insufficient "+
"free space in the selected storage areas or lack of available SCSI resources.   "+
"Remove them from the volume list and try again." },
	{"MSG_1525_b",
"You cannot add the following volumes because of insufficient "+
"free space in the selected storage areas.   "+
"Remove them from the volume list and try again." },
	{"MSG_1525_c",
"You cannot assign the following volumes because of the selected "+
"hosts due to lack of available SCSI resources."+
"   Remove them from the volume list and try again." },
	{"MSG_1525_d",
"Request {0}: Add {1} Cylinder volume." },
	{"MSG_1525_e",
"Request {0}: Add {1} volume." },

	{"MSG_1526",
"Error 1526: No volumes are defined in the volume list." },
	{"MSG_1526_b",
"To define the volumes to be allocated, specify their desired size "+
"and add them to the volume list before you press the <Add Volumes> button." },
	{"MSG_1526_c",
"To define the volumes to be allocated, specify their size and number, press <Add >>> "+
"and then press the <Perform Configuration Update> button." },

	{"MSG_1527",
"Error 1527: Invalid SCSI initiator ID." },
	{"MSG_1527_b",
"The Enterprise Storage Server requires that AS/400 hosts use SCSI ID 7. "+
"  Correct the error and try again." },

	{"MSG_1528",
"Error 1528: Invalid SCSI target ID." },
	{"MSG_1528_b",
"The Enterprise Storage Server requires that SCSI ID 6 is used "+
"as a target ID for AS/400 hosts.   Remove the current entry "+
"for SCSI ID 6 and try again." },

	{"MSG_1530",
"Error 1530: No host defined." },
	{"MSG_1530_b",
"At least one host must be connected to the SCSI bus for any "+
"assigned volume to be accessible.   Define at least one host "+
"in the SCSI ID map." },

	// Host nickname
	{"MSG_1531",
"Error 1531: No blanks are allowed in the Host Name." },
	{"MSG_1531_b",
" Remove the blanks and try again." },

	{"MSG_1532_S",
"Error 1532: Cannot continue." },
	// Line 1
	{"MSG_1532_L1",
"The minimum number of items have not been selected." },
	// Line 2
	{"MSG_1532_L2",
" Select at least one host and one adapter port." },

	{"MSG_1533",
"1533: Downlevel Data ...  Wait a few minutes and try again." },

	{"MSG_1534",
"Error 1534: Request Refused." },
	{"MSG_1534_b",
"The requested action was refused by the server, due to "+
"conflicting configuration changes currently in progress.  "+
"It is possible that concurrent configuration changes are being "+
"made by another user, or that previously started configuration "+
"tasks are still running in the background on the server.  "+
"Wait a few minutes and try again." },

	{"MSG_1535",
"Error 1535: Insufficient free space in selected arrays." },
	{"MSG_1535_b",
"The total available free space for the selected arrays ({0}) "+
"is less than the smallest volume size ({1}).  "+
"No volumes can be added." },
	{"MSG_1535_c",
"The available free space for each of the selected arrays "+
"is less than the smallest volume size ({0}).  "+
"No volumes can be added." },

	{"MSG_1536",
"Error 1536: Ports connected to host." },
	{"MSG_1536_b",
"Removal of host {0} is not allowed because one or more SCSI "+
"ports are currently configured with a connection to this host.  "+
"Remove this host from all port configurations using the "+
"Configure Host Adapter Ports panel before you remove the host itself." },

	{"MSG_1540",
"Error 1540: Add of new user failed." },
       {"MSG_1540_b",
"Specify the user name and password fields." },

	{"MSG_1541",
"Error 1541: Duplicate user name." },
       {"MSG_1541_b",
"This user name is already in use.   Specify a different user name." },

	{"MSG_1542",
"Error 1542: Passwords do not match." },
	{"MSG_1542_b",
"The text entered in the password and password verification fields "+
"must match.   Re-enter your password." },

	{"MSG_1543",
"Error 1543: No changes have been made." },
	{"MSG_1543_b",
"No users were added or removed.  No configuration update can be performed." },

	{"MSG_1544",
"Warning 1544: All administrative user accounts are being removed." },
	{"MSG_1544_b",
"If you continue, the default administrative user "+
"account is created.  This could be a potential security risk, "+
"because the default username/password is well known.  "+
"Are you sure that you want to continue?" },

	{"MSG_1545",
"Warning 1545: Discard current configuration changes." },
	{"MSG_1545_b",
"This action will cause your current configuration changes to "+
"be discarded.  Do you wish to continue?" },

	{"MSG_1546",
"Error 1546: The user accounts list modification has failed." },
	// Bottom
	{"MSG_1546_b", "Remove User failed:  " },
	{"MSG_1546_c",
"Add User failed:  " },

	{"MSG_1547",
"Warning 1547: No problem record selected." },

	{"MSG_1548",
"Error 1548: Cancel Problem failed." },

	{"MSG_1549",
"Error 1549: Invalid SSID value." },
	{"MSG_1549_b",
"The specified Subsystem Identifier (SSID) value is invalid. "+
"A valid SSID consists of 4 hexadecimal characters, "+
"in the range 0001 - FEFF, and it must be unique among "+
"all control units that are connected to your S/390 system.  "+
"Enter a valid SSID to continue." },

	{"MSG_1550",
"Warning 1550: Undefine LCU." },
	{"MSG_1550_b",
"The specified LCU will become undefined and unavailable to "+
"all systems. Are you sure that you want to undefine this LCU?" },

	{"MSG_1551",
"Error 1551: The LCU configuration has failed." },

	{"MSG_1552",
"Error 1552: Cannot undefine the specified LCU." },
	{"MSG_1552_b",
"The specified LCU cannot be undefined, because there are "+
"disk groups that are associated with it. "+
"You must first go to the 'Configure CKD Disk Groups' panel and "+
"undefine all associated disk groups, before you can undefine the LCU." },

	{"MSG_1553",
"Warning 1553: Non-unique SSID value." },
	{"MSG_1553_b",
"The specified Subsystem Identifier (SSID) is already in use by "+
"LCU {0}. The SSID value must be unique among all control units "+
"that are connected to your S/390 system.  "+
"Enter a unique SSID to continue." },

	{"MSG_1554",
"Warning 1554: Modifying SSID." },
	{"MSG_1554_b",
"The SSID is critical to S/390 and PPRC storage operations.  "+
"Do not change the SSID while such operations are in progress.  "+
"In addition, in some cases, you might have to IML the ESS machine "+
"after you change an SSID.  Do you want to continue with this LCU "+
"configuration action ?" },

	{"MSG_1560",
"Error 1560: Invalid Machine Configuration." },
	{"MSG_1560_b",
"The default Maximum Logical Control Units value is invalid.   "+
"Contact your IBM service representative." },

	{"MSG_1572",
"Error 1572: Non-unique WWPN." },
	{"MSG_1572_b",
"The specified Worldwide Port Name (WWPN) is already in use by "+
"host system {0}.  The WWPN should be unique among all host systems "+
"that are connected to the ESS.   Enter a unique WWPN to continue." },
        {"MSG_1572_390",
"Error 1572_390: Non-unique WWNN." },
        {"MSG_1572_b_390",
"The specified World-Wide Node Name (WWNN) is already in use by "+
"host system {0}.  The WWNN should be unique among all host systems "+
"connected to the ESS.  Please enter a unique WWNN to continue." },

	{"MSG_1573",
"Warning 1573: Potential adapter conflict." },
	{"MSG_1573_b",
"The Enterprise Storage Server supports only IEEE compliant "+
"Fibre Channel adapters.  The entered Worldwide Port Name "+
"(WWPN) indicates that the associated adapter is not IEEE "+
"compliant.  Accessing the storage server with this adapter "+
"might not be possible.  See the online help or contact your "+
"IBM service representative for additional information." },

	{"MSG_1574",
"Warning 1574: No FC Ports selected." },
	{"MSG_1574_b",
"No ports are being enabled for host {0}. "+
"As a result, the host will be unable to access "+
"any volumes in the storage server. Are you sure "+
"that you want to continue ? (Yes/No)" },
        {"MSG_1574_390",
"Warning 1574_390: No Ficon Ports selected." },
        {"MSG_1574_b_390",
"No Ficon ports are being enabled for host {0}. "+
"As a result, the host will be unable to access "+
"any volumes in the storage server. Are you sure "+
"that you want to continue ? (Yes/No)" },

	{"MSG_1575",
"Error 1575: Invalid character in entry field." },
	{"MSG_1575_b",
"The character \" {0} \" is not allowed in the {1} "+
"entry field.   Remove the invalid character." },

	{"MSG_1576",
"Error 1576: Invalid white space character in entry field." },
	{"MSG_1576_b",
"The white space character is not allowed in the {0} "+
"entry field.   Remove the white space character." },

	{"MSG_1577",
"Error 1577: Host Creation Error." },
	{"MSG_1577_b",
"The specified host cannot be created because the maximum number "+
"of 512 hosts have already been defined for the storage server." },

        {"MSG_1578",
"Rename volume group nickname" },

        {"MSG_1579",
"If nickname is renamed, all hosts assigned to this volume group "+
"will display the new nickname." },

        {"MSG_1580",
"Error 1580: Volume group does not exist." },
	{"MSG_1580_b",
"You may only rename volume groups that has been previously created." },

	{"MSG_1600",
"Warning 1600: Selected bus configuration does not exist." },
	{"MSG_1600_b",
"The SCSI configuration {0} for this port does not exist.  "+
"Select another bus configuration." },

	{"MSG_1601",
"Warning 1601: No name specified." },
	{"MSG_1601_b",
"You must specify a bus configuration name to indicate "+
"where to save the SCSI bus configuration.  "+
"The name must contain between 1 and 16 characters, but no blanks, "+
"must be unique, and must be different from any of the "+
"system-defined bus configuration names.   "+
"Specify a name after 'Save As' and try again." },

	{"MSG_1602",
"Warning 1602: Attempt to use system-defined name" },
	{"MSG_1602_b",
"The specified bus configuration name ({0}) must be different "+
"from any of the system-defined names.   "+
"Specify a different name and try again." },

	{"MSG_1603",
"Warning 1603: Volume attached SCSI ID changed." },
	{"MSG_1603_b",
"All volumes currently attached to SCSI ID {0} will be attached "+
"to SCSI ID {1} instead.  Do you wish to continue?" },

	{"MSG_1604",
"Warning 1604: Discard current bus configuration changes." },
	{"MSG_1604_b",
"This action will cause your current bus configuration changes "+
"to be discarded.  Do you wish to continue?" },

	{"MSG_1605",
"Warning 1605: Reset current configuration." },
	{"MSG_1605_b",
"This action will cause your current configuration changes "+
"for this port to be reset.  Do you wish to continue?" },

	{"MSG_1606",
"Warning 1606: Remove Volume Attachment." },
	{"MSG_1606_b",
"This action will cause the hosts connected to this port to "+
"lose access to one or more attached volumes.  "+
"Do you wish to continue?" },

	{"MSG_1607",
"Error 1607: No changes have been made." },
	{"MSG_1607_b",
"No configuration changes have been made for the bus configuration "+
"{0}.  No 'Save As' action will be performed." },

	{"MSG_1608",
"Warning 1608: Configuration for second port will be lost." },
	{"MSG_1608_b",
"This action will cause all previous configuration changes "+
"for the second port to be lost.  Do you wish to continue?" },
        {"MSG_1608_c",
"This action will cause the original configuration for the "+
"second port to be lost.  Do you wish to continue?" },


	{"MSG_1609",
"Warning 1609: AS/400 bus configuration not allowed." },
	{"MSG_1609_b",
"The Enterprise Storage Server currently supports only a "+
"single target SCSI ID for AS/400 hosts.  Therefore, "+
"dual port configuration is not allowed for AS/400s.  "+
"If an AS/400 host is connected to this SCSI bus, "+
"set the second bus connection to NONE before you select "+
"the AS/400 bus configuration choice." },

	{"MSG_1610",
"Warning 1610: Discard current port configuration." },
	{"MSG_1610_b",
"This action will cause your current port configuration "+
"to be discarded.  All hosts attached to this port will lose "+
"access to all volumes connected to this port.  "+
"Do you wish to continue?" },

	{"MSG_1611",
"Warning 1611: Bus Configuration NONE not allowed." },
	{"MSG_1611_b",
"You are not allowed to select NONE for bus configuration "+
"in this panel.  To do so, you must return to the SCSI "+
"Port Configuration panel to make the selection." },

	{"MSG_1612",
"Warning 1612: Bus Configuration in use" },
	{"MSG_1612_b",
"The bus configuration to be deleted is currently used "+
"by {0} ports and the deletion will cause those ports to lose "+
"their configuration.  Do you wish to continue? " },

	{"MSG_1613",
"Error 1613: Disallowed bus configuration change" },
	{"MSG_1613_b",
"The bus configuration change for the selected port is not allowed "+
"because it currently has one or more attached volumes. "+
"Such a change can cause all hosts that are attached to this port "+
"to lose access to these volumes. "+
"Remove all volume assignments from this port before making "+
"any change to its bus configuration." },

	{"MSG_1614",
"Error 1614: Disallowed bus configuration change" },
	{"MSG_1614_b",
"The bus configuration change for the selected port is not allowed "+
"because there is a pending change to its volume assignments. "+
"Press the Perform Configuration Update button to perform the pending "+
"changes before you make any change to the port's bus configuration." },

	{"MSG_1615",
"Error 1615: FC Access Mode Change." },
	{"MSG_1615_b",
"The Fiber Channel Access Mode attribute of the Enterprise Storage Server "+
"can only be changed by a service action.  "+
"It requires rebooting the entire storage server. Contact your service "+
"representative for further information" },

        {"MSG_1617",
"Error 1617: Removal of ID {0} not allowed." },
        {"MSG_1617_b",
"An invalid AS/400 target ID might be created if this ID is removed.  "+
"The only valid target ID for AS/400 hosts is {0}." },


	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Audit checking archive group 2 (add fixed block ...)
	{"MSG_1650",
"Error 1650: Insufficient free space" },
	{"MSG_1650_b",
"Volumes cannot be allocated on the selected disk." + 
"  There is not enough unallocated space left." },
	{"MSG_1650_c",
"Volumes cannot be allocated on the selected storage area." +
"  There is not enough unallocated space left." },
	{"MSG_1650_d",
"Volumes cannot be allocated on the set of selected storage "+
"areas.  There is not enough unallocated space left in one or more "+
"selected areas.  Select the storage areas individually." },

	{"MSG_1651",
"Error 1651: Incompatible host" },
	{"MSG_1651_b",
"You cannot add fixed block volumes to S/390 hosts.  " +
" Use the Add CKD Volumes panel to add volumes to S/390 hosts." },

	{"MSG_1652",
"Error 1652: Incompatible track format" },
	{"MSG_1652_b",
"The track format for the selected disk or array is not " +
"fixed block.  Select a fixed block disk or array to add volumes "+
"to Open Systems hosts, or use the Add CKD Volumes panel to add "+
"volumes to S/390 hosts." },

	{"MSG_1653",
"Error 1653: Incompatible storage type" },
	{"MSG_1653_b",
"You cannot allocate volumes on the selected rank. "+
"AS/400 volumes are only allowed on RAID arrays.  "+
"Select a RAID array to continue." },

	{"MSG_1654",
"Warning 1654: Anonymous Host Selected" },
	{"MSG_1654_b",
"The Anonymous icon is a place-holder for all host systems that "+
"have access to the storage server but are not explictly defined "+
"in the server's configuration. If you continue, the volumes that "+
"you specify will be newly created; however, they will not be "+
"assigned to any specific host. Do you wish to contiune?" },

	{"MSG_1655",
"Error 1655: Volume Limit Exceeded" },
	{"MSG_1655_b",
"The total number of volumes for host {0} exceeds the maximum "+
"allowable limit of {1} volumes.   "+
"Reduce the number of volumes to be added." },

	{"MSG_1656",
"Error 1656: Volume Limit Reached" },
	{"MSG_1656_b",
"Additional volumes cannot be assigned to host {0}, "+
"because the maximum allowable limit of {1} volumes "+
"are already assigned.   Select a different host." },
	{"MSG_1656_c",
"Additional volumes cannot be assigned to bay {0} card {1} port {2}, "+
"because the maximum allowable limit of {1} volumes "+
"are already assigned.   Select a different port." },

	{"MSG_1657",
"Error 1657: Number of Volumes not Specified" },
	{"MSG_1657_b",
"Number of Volumes must be specified to indicate how many {0} volumes "+
"to be added." },

	{"MSG_1658",
"Error 1658: Number of Volumes not Valid" },
	{"MSG_1658_b",
"The number of volumes entered is not within the valid range: 1 to {0}" },

	{"MSG_1659",
"Error 1659: Volume Size not Valid" },
	{"MSG_1659_b",
"The volume size entered is not within the valid range: {0} to {1}" },

	{"MSG_1660",
"Error 1660: Cannot configure PAVs." },
	{"MSG_1660_b",
"The PAV feature has not been enabled for the selected LCU.  "+
"Use the Configure LCU panel to check the PAV setting." },

	{"MSG_1661",
"Error 1661: Cannot configure PAVs." },
	{"MSG_1661_b",
"In the selected LCU, there are, as yet, no base devices (volumes) defined "+
"for which Parallel Access Volumes (PAVs) that can be assigned.   "+
"Use the Add Volumes panel to define base devices, before assigning PAVs "+
"to those base devices." },

	{"MSG_1662",
"Error 1662: Number of PAVs not Valid" },
	{"MSG_1662_b",
"The number of entered PAVs is not within the valid range: {0} to {1}" },

	{"MSG_1663",
"Error 1663: Address Limit Reached" },
	{"MSG_1663_b",
"LSS {0} has reached the maximum allowable limit of {1} volumes. "+
"You cannot add more volumes to adapter pair {2}, disk group {3}" },
	{"MSG_1663_c",
"LSS {0} has reached the maximum allowable limit of {1} volumes. "+
"You cannot add more volumes to adapter pair {2}, disk group {3}, "+
"disk {4}" },

	{"MSG_1664",
"Error 1664: Volume Assignment Impossible" },
	{"MSG_1664_b",
"Volumes allocated on adapter pair {0}, disk group {1}, cannot be "+
"assigned to the selected SCSI port.   "+
"Select a different storage area or a different port." },
	{"MSG_1664_c",
"Volumes allocated on adapter pair {0}, disk group {1}, disk {2}, "+
"cannot be assigned to the selected SCSI port.   "+
"Select a different storage area or a different port." },

	{"MSG_1665",
"Error 1665: Volume Placement Error" },
	{"MSG_1665_b",
"Based on the new volume placement method, there is insufficient "+
"free space for the last {0} volumes in the list.  Continuing with "+
"the volume placement change will cause these volumes to be "+
"removed from the list.  Would you like to continue with the "+
"volume placement change? (Y/N)" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Comm message subsection

	{"MSG_1700",
"Error 1700: No changes have been made." },
	{"MSG_1700_b",
"No configuration changes have been made.  "+
"No configuration update can be performed." },

	// general errors
	{"MSG_1701",
"Warning 1701: Invalid password." },
	{"MSG_1701_b",
"The password cannot be blank.   "+
"Enter a valid password." },

	{"MSG_1702",
"Warning 1702: Passwords do not match." },
	{"MSG_1702_b",
"The text entered in the password and password verification fields "+
"must match.   Re-enter your password." },

	// Remote Support errors
	{"MSG_1703",
"Error 1703: Remote Support modification failed." },
	{"MSG_1703_b",
"The Remote Support configuration was not successfully updated.   "+
"Try again.  If the problem persists, "+
"contact your service representative." },

	// PE errors
	{"MSG_1704",
"Warning 1704: Resetting Remote Product Engineering password." },
	{"MSG_1704_b",
"This action will cause the Remote Product Engineering password "+
"to be reset.  Do you wish to continue?" },

	{"MSG_1705",
"Error 1705: PE password reset failed." },
	{"MSG_1705_b",
"The Remote Product Engineering password was not successfully reset.   "+
"Try again.  If the problem persists,  "+
"contact your service representative." },

	{"MSG_1709",
"Error 1709: Invalid IP Address" },
	{"MSG_1709_b",
"The format of the information entered in the IP Range Field "+
"is incorrect.   Consult the online help for the valid IP Address syntax." },

	{"MSG_1710",
"Warning 1710: Potential Loss of Administration Access" },
	{"MSG_1710_b",
"The requested configuration update will restrict "+
"administration level access to the specified IP "+
"address or range of IP addresses.  If your workstation's "+
"IP address (or your proxy server's IP address "+
"if you are using one) does not match the value specified "+
"in IP range field, you will lose administration access "+
"from this workstation.  Do you wish to contiune?" },

	// general errors
	{"MSG_1720",
"Error 1720: Add of new e-mail destination failed." },
	{"MSG_1720_b",
"You must specify the e-mail address." },

	{"MSG_1721",
"Error 1721: Duplicate e-mail address."},
	{"MSG_1721_b",
"The specified e-mail address is already designated "+
"as a ESS problem notification destination.   "+
"Specify a new e-mail address." },

	{"MSG_1722",
"Error 1722: E-mail configuration modification failed." },
	{"MSG_1722_b",
"The update of the maximum e-mail messages per problem failed." },

	// label
	{"MSG_1722_c",
"Number of remove actions failed:  " },
	// label
	{"MSG_1722_d",
"Number of add actions failed:  " },

	{"MSG_1722_e",
"The test e-mail messages were not successfully sent." },

	{"MSG_1723",
"Error 1723: Test e-mail messages cannot be sent." },
	{"MSG_1723_b",
"There are no e-mail addresses designated as ESS problem "+
"notification destinations.  If you would like to send test "+
"e-mail messages,  add an e-mail destination and try again." },

	{"MSG_1730",
"Error 1730: Add of new pager destination failed." },
	{"MSG_1730_b",
"The pager number must be specified." },

	{"MSG_1731",
"Error 1731: Duplicate pager number and pin number."},
	{"MSG_1731_b",
"The specified pager number and pin number is already designated "+
"as an ESS problem notification destination.   "+
"Specify a new pager number or a new pin number." },

	{"MSG_1732",
"Error 1732: Pager configuration modification failed." },
	{"MSG_1732_b",
"The update of the maximum pages per problem failed." },

	// label
	{"MSG_1732_c",
"Number of remove actions failed:  " },
	// label
	{"MSG_1732_d",
"Number of add actions failed:  " },

	{"MSG_1732_e",
"The test pages were not successfully sent." },

	{"MSG_1733",
"Error 1733: Test pages cannot be sent." },
	{"MSG_1733_b",
"There are no pager numbers designated as ESS problem "+
"notification destinations.  If you would like to send test "+
"pages,  add a pager destination and try again." },

	// general errors
	{"MSG_1740",
"Error 1740: Add of new SNMP destination failed." },
	{"MSG_1740_b",
"The SNMP trap destination must be specified." },

	{"MSG_1741",
"Error 1741: Duplicate trap destination."},
	{"MSG_1741_b",
"The trap destination is already designated "+
"for ESS problem notification.  Specify a new trap destination." },

	{"MSG_1742",
"Error 1742: SNMP configuration modification failed." },
	{"MSG_1742_b",
"The update of the SNMP configuration failed." },

	// label
	{"MSG_1742_c",
"Number of remove actions failed:  " },
	// label
	{"MSG_1742_d",
"Number of add actions failed:  " },

	{"MSG_1742_e",
"The test SNMP traps were not successfully sent." },

	{"MSG_1743",
"Error 1743: Test traps cannot be sent." },
	{"MSG_1743_b",
"There are no trap destinations designated for ESS problem "+
"notification.  If you would like to send test traps,  "+
"add a trap destination and try again." },
	{"MSG_1743_c",
"ESS server traps must be enabled in order for test traps to be sent.  "+
"If you would like to send test traps,  "+
"enable ESS server traps and try again." },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
	// Disk group and PAV message subsection

	{"MSG_1801",
"Warning 1801: Discard current configuration changes." },
	{"MSG_1801_b",
"This action will cause your current configuration changes to "+
"be discarded.  Do you wish to continue?" },

	{"MSG_1802",
"Warning 1802: Reconfigure Disk Group." },
	{"MSG_1802_b",
"The selected disk group will be reconfigured, which will destroy "+
"all volumes allocated on this group.  All hosts attached to these "+
"volumes will lose access to these volumes, and any data on these "+
"volumes will be lost.  Do you wish to continue?" },

	{"MSG_1803",
"Error 1803: Cannot reconfigure partial disk group." },
	{"MSG_1803_b",
"The selected non-RAID disk group cannot be reconfigured, "+
"because one or more of its disks are currently configured as "+
"CKD storage.  To allow reconfiguration, first go to the Configure "+
"CKD Disk Groups panel, and change the track format of all disks in "+
"this group to 'none - unused disk'." },

	{"MSG_1804",
"Warning 1804: The following configuration actions failed." },
	// group number, disk list
	{"MSG_1804_b",
"   Group {0}{1} could not be defined." },
	{"MSG_1804_c",
"   Group {0}{1} could not be undefined." },
	{"MSG_1804_d",
"   Group {0}{1} could not be redefined." },
	{"MSG_1804_e",
"   ... there are too many actions to list each individually." },
	{"MSG_1804_f",
"   One or more volumes could not be undefined." },

	// these are warning messages from the config - num failed, num total
	{"MSG_1805",
"Warning 1805: {0} out of {1} define actions failed." },
	{"MSG_1806",
"Warning 1806: {0} out of {1} undefine actions failed." },
	{"MSG_1807",
"Warning 1807: {0} out of {1} redefine actions failed." },
	{"MSG_1808",
"Error 1808: Nothing to do." },
	{"MSG_1808_b",
"Because no disk group attributes have been changed, "+
"there are no configuration updates that need to be performed.  "+
"Press the Cancel Configuration Update button to return to "+
"the Storage Allocation panel." },

	{"MSG_1809",
"Error 1809: Invalid Device Selection." },
	{"MSG_1809_b",
"PAVs can only be assigned to base devices, but no base devices have been "+
"selected in the LCU Devices table.  Select one or more base devices to which "+
"PAV aliases can be assigned." },
	{"MSG_1809_c",
"No alias devices have been selected in the LCU Devices table.  "+
"Select one or more PAV aliases to be deleted." },

	{"MSG_1810",
"Error 1810: Insufficient Device IDs." },
	{"MSG_1810_b",
"It is impossible to allocate a Parallel Access Volume (PAV) to each selected "+
"base device, because there are only {0} unused devices IDs left in this LCU, "+
"but {1} base devices have been selected for PAV allocation. "+
"Select {2} or fewer base devices for PAV allocation, or make more device "+
"addresses available for use by removing some of the existing PAV aliases." },

	{"MSG_1820",
"Error 1820: LCU not selected" },
	{"MSG_1820_b",
"Select one of the displayed logical control units by clicking on its row in the table." },

	{"MSG_1821",
"Error 1821: Undefined LCU" },
	{"MSG_1821_b",
"The selected logical control unit is undefined.  First, configure the LCU, "+
"and then configure its disk groups." },

	{"MSG_1822",
"Error 1822: Undefined disk groups" },
	{"MSG_1822_b",
"There are no configured disk groups for the selected logical control unit. "+
"Configure one or more disk groups, before adding volumes." },

	// Audit checking archives 3 + 4

	{"MSG_1850",
"Error 1850: No volumes selected." },
	{"MSG_1850_b",
" Select one or more volume entries from the table in order "+
"to assign or unassign them." },

	{"MSG_1851",
"Error 1851: No action selected." },
	{"MSG_1851_b",
" Select either the Assign or Unassign radio button to specify "+
"the action to be taken on the Selected table entries." },

        {"MSG_1852",
"Error 1852: No target host Selected." },
        {"MSG_1852_b",
" Select one or more entries in the Target Hosts list to specify "+
"the targets of the assign or unassign action." },
        {"MSG_1852_390",
"Error 1852_390: No target volume group selected." },
        {"MSG_1852_b_390",
"Please select one entry in the Target Volume Group list, to specify the "+
"target of the assign action." },

	{"MSG_1853",
"Error 1853: Ckd Volume Assignment Error." },
	{"MSG_1853_b",
"The maximum number of volumes that can be assigned to a volume "+
"group is 4096.  Assigning additional {0} volumes to volume group "+
"{1} with {2} volumes will exceed the limit." },

	{"MSG_1855",
"Error 1855: No hosts eligible for action." },
	{"MSG_1855_b",
"None of the configured host systems or SCSI ports can be "+
"connected to all of the selected volumes. Select a different "+
"set of volumes, make more IDs or LUNs available for the "+
"desired host, or remove some of the existing volume assignments "+
"from the desired host." },

        {"MSG_1856",
"Error 1856: No hosts eligible for action." },
        {"MSG_1856_b",
"None of the configured host systems or SCSI ports can be "+
"connected to all of the selected volumes using the same IDs "+
"or LUNs as the existing assignments.  "+
" Select a different set of volumes, make more IDs or LUNs available "+
"for the desired host, or remove some of the existing volume assignments "+
"from the desired host." },

        {"MSG_1857",
"Error 1857: No hosts eligible for action." },
        {"MSG_1857_b",
"All selected volumes are already unassigned, so they "+
"cannot be unassigned again.  "+
" Select a different set of volumes, or press the "+
"Cancel Configuration Update button to return to the "+
"Open System Storage panel." },

	{"MSG_1860",
"Error 1860: Ambiguous ID or LUN specification." },
	{"MSG_1860_b",
"Several selected table entries represent the same volume that "+
"is assigned to a different ID or LUN.  Configuration of this volume "+
"is not possible, due to the ambiguous ID or LUN assignment.  "+
"Select only those table entries with the ID or LUN that you want "+
"to use on the target." },

	{"MSG_1861",
"Error 1861: Ambiguous volume specification." },
	{"MSG_1861_b",
"Several selected table entries represent different volumes that "+
"are assigned to the same ID or LUN.  Configuration of this ID or LUN "+
"is not possible, due to the ambiguous volume assignment.  "+
"Select only those table entries with the volumes that you want "+
"to assign to the target." },

	{"MSG_1864",
"Attention 1864: Potential host impacts." },
	{"MSG_1864_b",
"The specified volumes will be unassigned from the selected "+
"target hosts.  The selected target hosts will immediately lose "+
"access to data on the specified volumes.  "+
"If applicable, remove the corresponding LUNs from the I/O "+
"configuration of the host operating system before proceeding.  "+
"Do you wish to continue?" },

        {"MSG_1864_390",
"Attention 1864_390: Potential volume group impacts." },
        {"MSG_1864_b_390",
"The specified volumes will be unassigned from its assigned volume group.  "+
"The volume group and its associated hosts will immediately "+
"lose access to data on the specified volumes."+
" Do you want to continue with this action?" },

	{"MSG_1865",
"Warning 1865: Potential LUN isolation problem." },
	{"MSG_1865_b",
"The specified action will cause one or more LUNs to become "+
"isolated for the selected target host.  "+
"This may prevent the host from accessing the "+
"affected LUNs." },

	{"MSG_1866",
"Attention 1866: Potential LUN isolation problem." },
	{"MSG_1866_b",
"The specified action will cause one or more LUNs to become "+
"isolated in one or more of the selected target hosts.  "+
"This action might prevent the hosts from accessing the "+
"affected LUNs.  Do you wish to continue with this action?" },

	{"MSG_1867",
"Warning 1867: Potential file system type conflict." },
	{"MSG_1867_b",
"One or more of the selected volumes are already attached to "+
"a different type of host than the selected target host.  "+
"If the file systems contained on the volumes are incompatible "+
"with the different types of attached hosts, "+
"the data on the volumes might be compromised !" },

	{"MSG_1868",
"Warning 1868: Potential file system type conflict." },
	{"MSG_1868_b",
"The specified action will cause one or more volumes to "+
"be simultaneously attached to multiple hosts of differing types.  "+
"If the file systems contained on the volumes are incompatible "+
"with the different types of attached hosts, "+
"the data on the volumes might be compromised. "+
"Do you wish to contiune?" },

	{"MSG_1869",
"Error 1869: More than one AS/400 host is selected." },
	{"MSG_1869_b",
"The specified action will cause multiple AS/400 hosts, "+
"including one or more SCSI attached hosts, to share volumes. "+
"However, volume sharing by SCSI attached hosts is "+
"currently not supported by the AS/400 operating system." },

        {"MSG_1870",
"Error 1870: The following volume assignment requests failed." },
	// these are substitution strings
        {"MSG_1870_b",
"Assignment of {0} to {1}." },
        {"MSG_1870_c",
"Unassignment of {0} from {1}." },

        // Fixed block auto-format
	{"MSG_1901",
"Error 1901: Insufficient Space" },
	{"MSG_1901_b",
"{0} volumes are added to the list.  "+
"Insufficient space remains for the other {1} volumes." },
	{"MSG_1901_c",
"Based on the selected volume placement method, "+
"the sizes of the selected storage areas, and "+
"the sizes of the remaining volumes, there "+
"is insufficient free space for the last {0} "+
"volumes in the list.  "+
"They will be removed." },

	{"MSG_1902",
"Error 1902: Currently Max Volumes" },
	{"MSG_1902_b",
"The current logical control unit has the maximum number "+
"of device addresses defined (256). This includes the "+
"total amount of base volumes plus aliases. "+
"To release some device addresses, you may remove existing "+
"PAV aliases, if any." },
	{"MSG_1902_c",
"This fibre channel attached AS/400 host currently has the "+
"maximum number (32) of allowed volumes ." },

	{"MSG_1903",
"Warning 1903: Max Volumes Reached" },
	{"MSG_1903_b",
"With the requested new volumes, the maximum number (256) is reached.  "+
"You cannot request more new volumes." },

        // Configure Disk Groups reconfiguration messages

	{"MSG_1970",
"Error 1970: Cannot reconfigure disk group." },
	{"MSG_1970_b",
"The selected disk group cannot be reconfigured as a RAID-5 group, "+
"because one or more of its disks are currently formatting or unavailable "+
"or (and might require service attention)." },

	{"MSG_1971",
"Warning 1971: A disk is not available." },
	{"MSG_1971_b",
"The selected disk group will be reconfigured as a seven-disk RAID-5 "+
"group.  The eighth disk is currently formatting or unavailable (and might "+
"require service attention).  Do you wish to continue?" },

	{"MSG_1972",
"Warning 1972: One or more disks are not available." },
	{"MSG_1972_b",
"The selected disk group will be reconfigured as a non-RAID group.  "+
"However, one or more of its disks are currently formatting or unavailable "+
"(and might require service attention).  Do you wish to continue?" },

	{"MSG_1973",
"Warning 1973: Potential LCU Device Limit Conflict." },
	{"MSG_1973_b",
"The maximum number of devices that can be allocated under a single LCU "+
"is 256.  If you auto-allocate {0} {1} base devices, you will have only {2} "+
"device IDs remaining for allocation of base devices and PAVs in this and "+
"other disk groups under this LCU." },

	{"MSG_1974",
"Warning 1974: A disk is not available." },
	{"MSG_1974_b",
"The selected disk group will be reconfigured as a six-disk RAID-10 "+
"group.  One or more disks in the group are currently formatting or "+
"unavailable (and might require service attention).  Do you wish to "+
"continue?" },

	{"MSG_1975",
"Error 1975: Cannot reconfigure disk group." },
	{"MSG_1975_b",
"The selected disk group cannot be reconfigured as a RAID-10 group, "+
"because one or more of its disks are currently formatting or unavailable "+
"(and might require service attention)." },

	{"MSG_1976",
"Warning 1976: Potential reconfiguration failure." },
	{"MSG_1976_b",	
"It might not be possible to successfully reconfigure the selected "+
"disk group as RAID-5, because this action requires the redistribution "+
"of spare disks within the loop.  If the ESS cannot adjust the spare "+
"disk locations appropriately, the allocation of the RAID-5 group "+
"will fail.  Do you wish to continue?" },
	{"MSG_1976_b_aal",
"It may not be possible to successfully reconfigure the "+
"selected disk group as RAID-5, "+
"since this action requires the redistribution of spare disks "+
"within the device adapter.  "+
"If the ESS cannot adjust the spare disk locations "+
"appropriately, the allocation of the RAID-5 "+
"group will fail.  "+
"Do you want to continue and attempt to make this change?" },

	{"MSG_1977",
"Warning 1977: Potential reconfiguration failure." },
	{"MSG_1977_b",
"It might not be possible to successfully reconfigure the selected "+
"disk group as RAID-5, because this action requires the redistribution "+
"of spare disks within the loop.  If the ESS cannot adjust the spare "+
"disk locations and sizes appropriately, the allocation of the RAID-5 "+
"group will fail.  Do you wish to continue?" },
	{"MSG_1977_b_aal",
"It may not be possible to successfully reconfigure the selected "+
"disk group as RAID-5, since "+
"this action requires the redistribution of spare disks within "+
"the device adapter.  If the ESS cannot adjust the spare disk locations "+
"and sizes appropriately, "+
"the allocation of the RAID-5 group will fail.  "+
"Do you want to continue and attempt to make this change?" },

        // Incompatible LUN attachment
	{"MSG_1980",
"Error 1980: Incompatible LUN assignments." },
	{"MSG_1980_b",
"The host system to be modified is attached to one or more volumes using "+
"SCSI LUN addresses greater than {0}.  This configuration is not supported "+
"by systems of the newly selected type.  Using the Modify Volume Assignments "+
"panel, remove the incompatible volume assignments before you change the host type." },

        // Discard changes
	{"MSG_1981",
"Warning 1981: Discard current configuration changes." },
	{"MSG_1981_b",
"This action will cause your current configuration changes to "+
"be discarded.  Do you wish to continue?" },

	{"MSG_1982",
"Warning 1982: Reconfigure Disk Group." },
	{"MSG_1982_b",
"The selected disk group will be reconfigured, which will destroy "+
"all volumes allocated on this group.  All hosts attached to these "+
"volumes will lose access to these volumes, and any data on these "+
"volumes will be lost.  Make sure these volumes are varied offline on all hosts. "+
" Do you wish to continue?" },

        // Occupied Disks
	{"MSG_1983",
"Error 1983: Cannot reconfigure partial disk group." },
	{"MSG_1983_b",
"The selected non-RAID disk group cannot be reconfigured, "+
"because one or more of its disks are currently configured as "+
"fixed-block storage.  To allow reconfiguration, go to the Configure "+
"fixed-block Disk Groups panel, and change the track format of all disks in "+
"this group to none - unused disk." },
	{"MSG_1983_c",
"The selected non-RAID disk group cannot be reconfigured, "+
"because one or more of its disks are currently configured under a "+
"different LCU. "+
"To allow reconfiguration, "+
"go to the Configure CKD Disk Groups panel for LCU {0}, and change "+
"the track format of all disks in this group to none - unused disk." },

	{"MSG_1984",
"Warning 1984: The following configuration actions failed." },
	// group number, disk list
	{"MSG_1984_b",
"   Group {0}{1} could not be defined." },
	{"MSG_1984_c",
"   Group {0}{1} could not be undefined." },
	{"MSG_1984_d",
"   Group {0}{1} could not be redefined." },
	{"MSG_1984_e",
"   ... there are too many actions to list each individually." },

	// these are warning messages from the config - num failed, num total
	{"MSG_1985",
"Warning 1985: {0} out of {1} define actions failed." },
	{"MSG_1986",
"Warning 1986: {0} out of {1} undefine actions failed." },
	{"MSG_1987",
"Warning 1987: {0} out of {1} redefine actions failed." },
	{"MSG_1988",
"Error 1988: Nothing to do." },
	{"MSG_1988_b",
"Because no disk group attributes have been changed, "+
"there are no configuration updates to be performed.  "+
"Press the Cancel Configuration Update button to return "+
"to the S/390 Storage panel." },

	{"MSG_1989",
"Error 1989: No configuration update needed." },
	{"MSG_1989_b",
"Because no LCU settings have been changed, you do not have "+
"to update the configuration." },
	{"MSG_1989_c",
"Because you have not selected base devices for add PAVs "+
"nor alias devices for remove PAVs, you do not have "+
"to update the configurations." },

	{"MSG_1990",
"Error 1990: Feature is not enabled." },
	{"MSG_1990_b",
"No PAV license has been purchased for this machine.  "+
"Purchase a PAV license before enabling this feature." },

	{"MSG_1991",
"Error 1991: Invalid WWPN." },
	{"MSG_1991_b",
"The specified Worldwide Port-Name (WWPN) is invalid.  "+
"Enter the WWPN of the fibre channel adapter in your host system. "+
"Refer to your operating system documentation or your "+
"adapter card documentation if you are uncertain how "+
"to determine the WWPN." },
        {"MSG_1991_390",
"Error 1991_390: Invalid WWNN." },
        {"MSG_1991_b_390",
"The specified World-Wide Node-Name (WWNN) is invalid. "+
"Please enter the WWNN of your host system. "+
"Refer to your operating system documentation if you are uncertain "+
"how to determine the WWNN." },

        // Host modify info message options
	{"MSG_1992",
"Warning 1992: Host has assigned volumes." },
	{"MSG_1992_b",
"Removal of host {0} will cause it to lose access to all "+
"{1} volumes that are currently assigned to it. Are you sure "+    
"that you want to remove this host?" },
        {"MSG_1992_390",
"Warning 1992_390: Host will lose access to volume group." },
        {"MSG_1992_b_390",
"Host {0} will be disassociated from volume group {1}, and will lose "+
"access to any volumes associated with this volume group. Are you sure "+
"that you want to modify the host?" },

        {"MSG_1993",
"Error 1993: Nothing to do." },
        {"MSG_1993_b",
"No host system entries have been modified, "+
"so there is no configuration update to perform.  "+
"Press the Cancel Configuration Update button to return to "+
"the Open System Storage panel." },
        {"MSG_1993_b_390",
"No host system entries have been modified, "+
"so there is no configuration update to perform.  "+
"Press 'Cancel Configuration Update' to return to "+
"the S/390 Storage panel." },

	{"MSG_1994",
"Warning 1994: Discard current configuration changes." },
	{"MSG_1994_b",
"This action will cause your current configuration changes "+
"to be discarded. Do you wish to continue ?" },

	{"MSG_1995",
"Warning 1995: Host has assigned volumes." },
	{"MSG_1995_b",
"Changing the host attachment attribute of host {0} "+
"will cause it to lose access to all "+
"{1} volumes that are currently assigned to it. "+
"Do you wish to contiune?" },

	{"MSG_1996",
"Warning 1996: Maximum Volumes Exceeded." },
	{"MSG_1996_b",
"The host system to be modified has {0} volumes assigned. "+
"To make the specified host system attribute changes requires "+
"unassigning {1} of those volumes, "+
"to avoid exceeding the limit of {2} volumes "+
"imposed by the new attributes.  "+
"Do you wish to contiune?" },

	{"MSG_1997",
"Error 1997: Conflicting SCSI Port Configuration." },
	{"MSG_1997_b",
"Host {0} shares one or more SCSI ports with other hosts. "+
" Changing the host type in this case is not allowed. "+
"Before changing the host type, remove host {0} from "+
"the shared SCSI ports using the Configuration Host "+
"Adapter Ports panel." },

	{"MSG_1998",
"Error 1998: Incompatible Volume Types." },
	{"MSG_1998_b",
"The volume types of the volumes that are currently assigned to host "+
"{0} are incompatible with the new host type. "+
"Changing the host type in this case is not allowed. "+
"Before changing the host type, remove the existing volume "+
"assignments using Modify Volume Assignments panel." },

	{"MSG_1999",
"Warning 1999: Possible File System Type Conflict." },
	{"MSG_1999_b",
"The volumes that are currently assigned to host {0} can "+
"contain file systems that are incompatible with the new host type. "+
"Any data on these volumes might become unusable. "+
" Do you wish to continue?" },

        {"MSG_2000",
"Warning 2000: Last host in the Volume Group." },
        {"MSG_2000_b",
"Removal of the last host {0} from Volume Group {1} "+
"will cause the volume group to be automatically deleted. "+
"Are you sure you want to continue?" },


	// Information Server messages

	{"MSG_2001",
"2001: The Information Server is starting ..." },
	{"MSG_2002",
"2002: ... the Information Server is now active." },
	{"MSG_2003",
"2003:   Server Port:  {0}  Queue Length: {1}  Service Interval: {2}" },
	{"MSG_2004",
"2004:   Activity Log: {0}" },
	{"MSG_2005",
"2005:   Error Log:    {0}" },
	{"MSG_2006",
"2006: The Information Server is shutting down ..." },
	{"MSG_2007",
"2007: ... the Information Server has ended." },
	{"MSG_2008",
"2008: The Information Server is restarting ..." },
	{"MSG_2009",
"2009: The Information Server is already active.  "+
"For usage information, type  " + '"' +"rsIS -h" + '"'},
	{"MSG_2010",
"2010: Specified changes or actions may take several minutes to complete." },
	{"MSG_2011",
"2011: The Information Server is currently inactive." +
 "  To start it, type " + '"' +"rsIS" + '"' + " without parameters."},
	{"MSG_2012",
"2012: The requested Info Object update failed.  (Type={0}, RC={1})" },
	{"MSG_2013",
"2013: The specified Info Object update failed.  (Type={0}, RC={1})" },
	{"MSG_2014",
"2014: The scheduled Info Object update failed.  (Type={0}, RC={1})" },

	{"MSG_2101",
"2101: The specified volumes have been successfully added." },
	// Info Objects

	{"MSG_2102",
"2102: The specified volumes have been added successfully and are being formatted." },
	{"MSG_2102_b",
"The Enterprise Storage Server is formatting the new volumes.   "+
"Wait until formatting is complete before "+
"using the volumes.  "+
"You can check the progress of formatting "+
"on the Modify Volume Assignments panel "+
"(use the Refresh Status button for the latest progress)." },

	{"MSG_2104",
"2104: The specified port has been configured successfully." },

	{"MSG_2106",
"2106: The specified volumes have been successfully assigned to the specified target hosts." },
        {"MSG_2106_390",
"2106_390: The specified volumes have been successfully assigned to the specified target volume group." },
	{"MSG_2107",
"2107: The specified volumes have been successfully unassigned from the specified target hosts." },
        {"MSG_2107_390",
"2107_390: The specified volumes have been successfully unassigned from the specified target volume group." },
	{"MSG_2108",
"2108: Retrieving the machine configuration data ...  Wait." },
	{"MSG_2109",
"2109: Performing the Host Modification function ...  Wait." },
	{"MSG_2110",
"2110: Performing the Port Configuration function ...  Wait." },
	{"MSG_2111",
"2111: Performing the Volume Addition function ...  Wait." },
	{"MSG_2112",
"2112: Performing the Volume Assignment function ...  Wait." },
	{"MSG_2113",
"2113: Performing the Volume Unassignment function ...  Wait." },
	{"MSG_2114",
"2114: Retrieving the current machine status ...  Wait." },
	{"MSG_2115",
"2115: Retrieving the current problem log records ...  Wait." },
	{"MSG_2116",
"2116: Performing the Users Modification function ...  Wait." },
	{"MSG_2117",
"2117: The user accounts list has been successfully modified." },
	{"MSG_2118",
"2118: Performing the Cancel Problem function ...  Wait." },
	{"MSG_2119",
"2119: The specified problem record has been successfully cancelled, "+
"and the Problem Log has been refreshed." },
	{"MSG_2120",
"2120: Performing the Logical Control Unit Configuration "+
"function ...  Wait." },
	{"MSG_2121",
"2121: The specified LCU has been successfully configured." },
	{"MSG_2122",
"2122: Retrieving the current configuration data ...  Wait." },
	{"MSG_2123",
"2123: Preparing list of volumes for Volume Addition ...  Wait." },
        {"MSG_2124_390",
"Warning: Host entry modified." },
        {"MSG_2124_b_390",
"Modifying WWNN, Volume group, and/or FICON ports "+
"may cause I/O to stop. "+
"Are you sure you want to make this change?" },

	{"MSG_2140",
"2140: Performing the SCSI Bus Configuration ...  Wait" },
	{"MSG_2141",
"2141: The specified SCSI bus has been configured successfully." },

	{"MSG_2180",
"2180: Performing the Remote Support Modification function ...  Wait." },
	{"MSG_2181",
"2181: The Call Home and Remote Service Access "+
"Configuration has been successfully updated." },
	{"MSG_2182",
"2182: Performing the Reset PE Password function ...  Wait." },
	{"MSG_2183",
"2183: The Remote Product Engineering password "+
"has been reset successfully.  "+
"The new password is {0}.  This password will be active for {1} hours." },
	{"MSG_2184",
"2184: Performing the E-mail Modification function ...  Wait." },
	{"MSG_2185",
"2185: The e-mail configuration has been updated successfully." },
	{"MSG_2186",
"2186: The test e-mail messages have been sent." },
	{"MSG_2187",
"2187: Performing the Pager Modification function ...  Wait." },
	{"MSG_2188",
"2188: The pager configuration has been updated successfully." },
	{"MSG_2189",
"2189: The test pages have been sent." },
	{"MSG_2190",
"2190: Performing the SNMP Modification function ...  Wait." },
	{"MSG_2191",
"2191: The SNMP configuration has been updated successfully." },
	{"MSG_2192",
"2192: The test SNMP traps have been sent." },

	{"MSG_2201",
"2201: Performing disk group configuration ...  Wait." },
	{"MSG_2202",
"2202: The requested disk group configuration has been performed successfully." },
	{"MSG_2202_b",
"The Enterprise Storage Server is reformatting the affected disk groups.  "+
"Wait until reformatting is complete before "+
"using the disk groups. "+
"You can check the progress of reformatting "+
"on the Status panel (use the Refresh Data button for the latest progress)." },
	{"MSG_2203",
"2203: Displaying configuration data in another window." },
	{"MSG_2203_b",
"The configuration data in printable format is being displayed "+
"in another browser window.  "+
"The browser's print function can then be used to print the data." },


	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * 
	// Info Server Messages -- Archive tag 3xyz
	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * 
	//

	{"MSG_3001",
"3001 Client request {0}." },
	{"MSG_3002",
"3002: *********************************************" },
	{"MSG_3003",
"3003: * The Information Server has been activated *" },
	{"MSG_3004",
"3004: *********************************************" },
	{"MSG_3005",
"3005: *********************************************" },
	{"MSG_3006",
"3006: * The Information Server is shutting down   *" },
	{"MSG_3007",
"3007: *********************************************" },
	{"MSG_3008",
"3008: Communication memory reinitialization completed "+
"successfully, following unexpected loss of resources (IPC)" },

	// request handler keywords
	{"MSG_3010",
"3010 Client request {0}  RC={1} ({2})." },
	{"MSG_3011",
"3011 Client get request received.  Categories:{0}" },
	{"MSG_3012",
"3012 Client get request completed RC={0} ({1})." },
	{"MSG_3013",
"3013 Client set request received.  Actions: {0}" },
	{"MSG_3014",
"3014 Client set request completed.  RC={0} ({1})." },
	{"MSG_3015",
"3015 Client set with force request.  Actions: {0}" },
	{"MSG_3016",
"3016 Client set with force request completed.  RC={0} ({1})." },

	// data offloading messages
	// server
	{"MSG_3301",
"3301: Data Collection activated.  Receiver: {0}:{1}, Frequency: {2} minutes." },
	{"MSG_3302",
"3302: Data Collection deactivated.  Receiver: {0}:{1}, Frequency: {2} minutes." },
	{"MSG_3303",
"3303: Data Collection successful.  {0} array statistics, "+
"{1} volume statistics, and {2} PPRC statistics were collected." },
	{"MSG_3304",
"3304: Data Offloading successful.  The collected data was offloaded to {0}." },
	{"MSG_3305",
"3305: Data Collection intervals reinitialized.  "+
"System clock discrepancy detected. ({0}) < ({1})" },
	{"MSG_3306",
"3306: Data Collection: Unresponsive receiver detected "+
"({0}:{1}).  Auto-delete in progress." },
	{"MSG_3307",
"3307: Data Collection offload attempt failed for {0}.  Retry in {1} seconds. ({2})" },

	// server
	{"MSG_3308",
"3308: Data Collection notification successful.  {0} was notified of activation changes." },
	{"MSG_3309",
"3309: Data Collection notification attempt failed for {0}.  Retry in {1} seconds. ({2})" },

	// things that can happen between request
	// received and completed messages
	// SocketSubsys
	{"MSG_3400",
"3400:   SFOI {0} RC={1} ({2})." },
	{"MSG_3401",
"3401:   SFOI {0} (with lock) RC={1} ({2})." },
	{"MSG_3402",
"3402:   SFOI {0} RC={1} ({2}).  Resource: {3}" },
	{"MSG_3403",
"3403:   SFOI {0} (with lock) RC={1} ({2}).  Resource: {3}" },
	{"MSG_3404",
"3404:   SFOI {0} RC={1} ({2}).  Cluster: {3}, Source: {4}" },
	{"MSG_3405",
"3405:   SFOI {0} RC={1} ({2}).  New LSS name: {3}" },
	{"MSG_3406",
"3406:   SFOI {0} RC={1} ({2}).  New rank name: {3}" },
	// ClientNative
	{"MSG_3410",
"3410:   Obtaining configuration data." },
	{"MSG_3411",
"3411:   Refreshing configuration data." },

	// set actions (received message)
	// SocketSubsys
	{"MSG_3420",
"3420  Action: Modifying SCSI port.  Port: {0}, New host type: {1}" },
	{"MSG_3421",
"3421  Action: Adding SCSI ID.  Port: {0}, ID: {1}, Initiator ID: {2}" },
	{"MSG_3422",
"3422  Action: Removing SCSI ID.  Port: {0}, ID: {1}, Host type: {2}" },
	{"MSG_3423",
"3423  Action: Modifying SCSI ID.  Port: {0}, Old ID: {1}, New ID: {2}, LSS: {3}" },
	{"MSG_3424",
"3424  Action: Adding SCSI LUN.  Port: {0}, ID: {1}, LUN: {2}, LSS: {3}, Volume: {4}" },
	{"MSG_3425",
"3425  Action: Removing SCSI LUN.  Port: {0}, ID: {1}, LUN: {2}" },
	{"MSG_3426",
"3426  Action: Adding volume.  LSS: {0}, Rank: {1}, Type: {2}, Size: {3}, Sectors: {4}, Port: {5}, ID: {6}" },
	// 3427 is spare !
	{"MSG_3428",
"3428  Action: Defining Fixed Block LSS.  SSA: {0}, Loop: {1}, LSS: {2}" },
        {"MSG_3429",
"3429  Action: Defining logical control unit.  SSA: {0}, Loop: {1}, CU number: {2}, CU type: {3}, SSID: {4}" },
        {"MSG_3430",
"3430  Action: Removing logical control unit.  SSA: {0}, Control unit: {1}, CU number: {2}" },
	{"MSG_3431",
"3431  Action: Defining rank.  SSA: {0}, Loop: {1}, DDM: {2}, Site: {3}, LSS: {4}, Width: {5}, Format: {6}, Type: {7}" },
	{"MSG_3432",
"3432  Action: Removing rank.  Rank: {0}, SSA: {1}, LSS: {2}" },
	{"MSG_3433",
"3433  Action: Adding disk group.  SSA: {0}, Loop: {1}, Site: {2}" },
	{"MSG_3434",
"3434  Action: Removing disk group.  SSA: {0}, Loop: {1}, Site: {2}" },
	{"MSG_3435",
"3435  Action: Adding CKD volume.  LSS: {0}, Rank: {1}, Sectors: {2}, Type: {3}, Format: {4}" },
	{"MSG_3436",
"3436  Action: Redefining rank(s).  SSA: {0}, Loop: {1}, Site: {2}, Removes: {3}, Defines: {4}" },
	{"MSG_3437",
"3437  Action: Modifying logical control unit.  LSS: {0}, Emulation: {1}, SSID: {2}, PAV state: {3}, PAV address: {4}" },
	{"MSG_3438",
"3438  Action: Adding bus configuration.  Name: {0}" },
	{"MSG_3439",
"3439  Action: Modifying bus configuration.  Name: {0}" },
	{"MSG_3440",
"3440  Action: Removing bus configuration.  Name: {0}" },
	{"MSG_3441",
"3441  Action: Enabling PE session." },
	{"MSG_3442",
"3442  Action: Modifying performance profile.  State: {0}, Receiver: {1}, Port: {2}, Frequency: {3}" },

	// UserAccounts
	{"MSG_3443",
"3443  Action: Adding user account.  Name: {0}, Type: {1}" },
	{"MSG_3444",
"3444  Action: Removing user account.  Name: {0}" },

	// ProblemLog
	{"MSG_3445",
"3445  Action: Canceling problem record.  Problem ID: {0}" },

	// Communication
	{"MSG_3446",
"3446  Action: Modifying remote service.  Outgoing: {0}, Incoming: {1}" },
	// email
	{"MSG_3447",
"3447  Action: Modifying e-mail configuration.  Maximum e-mail messages: {0}" },
	{"MSG_3448",
"3448  Action: Adding e-mail address.  Address: {0}, Type: {1}" },
	{"MSG_3449",
"3449  Action: Removing e-mail address.  Address: {0}" },
	{"MSG_3450",
"3450  Action: Sending test e-mail messages." },
	// snmp
	{"MSG_3451",
"3451  Action: Modifying SNMP configuration." },
	{"MSG_3452",
"3452  Action: Adding SNMP trap destination.  Destination: {0}" },
	{"MSG_3453",
"3453  Action: Removing SNMP trap destination.  Destination: {0}" },
	{"MSG_3454",
"3454  Action: Sending test SNMP traps." },
	// pager
	{"MSG_3455",
"3455  Action: Modifying pager configuration.  Maximum pages: {0}" },
	{"MSG_3456",
"3456  Action: Adding pager destination.  Phone: {0}, Name: {1}, Type: {2}" },
	{"MSG_3457",
"3457  Action: Removing pager destination.  Phone: {0}" },
	{"MSG_3458",
"3458  Action: Sending test pages." },

	// PAV
	{"MSG_3459",
"3459  Action: Adding PAV aliases.  Base: {0}, Aliases: {1}" },
	{"MSG_3460",
"3460  Action: Removing PAV alias.  Alias: {0}" },

	// PrintTable
	{"MSG_3461",
"3461  Action: Printing configuration data.  Table: {0}, Session: {1}" },

	// HostSystems
	{"MSG_3462",
"3462  Action: Adding host.  Initiator ID: {0}, Name: {1}" },
	{"MSG_3463",
"3463  Action: Modifying host.  Initiator ID: {0}, Name: {1}" },
	{"MSG_3464",
"3464  Action: Removing host.  Initiator ID: {0}" },

	// FC Port Configuration List
	{"MSG_3465",
"3465  Action: Modifying FibreChannel port.  Port: {0}, Topology: {1}" },

	// LUNClass
	{"MSG_3466",
"3466  Action: Adding volume set.  LUN Class ID: {0}, Name: {1}" },
	{"MSG_3467",
"3467  Action: Removing volume set.  LUN Class ID: {0}" },
	{"MSG_3468",
"3468  Action: Extending volume set.  LUN Class ID: {0}" },
	{"MSG_3469",
"3469  Action: Reducing volume set.  LUN Class ID: {0}" },
	{"MSG_3470",
"3470  Action: Assigning volume set.  LUN Class ID: {0}, Initiator ID: {1}" },
	{"MSG_3471",
"3471  Action: Unassigning volume set.  LUN Class ID: {0}, Initiator ID: {1}" },
	{"MSG_3472",
"3472  Action: Modifying volume set.  LUN Class ID: {0}, New Name: {1}" },
	{"MSG_3473",
"3473  Action: Modifying volume label.  Rank: {0}, Volume: {1}, Label: {2}" },

	{"MSG_3474",
"3474  Action: Registering new receiver for performance data collection: {0}:{1}, frequency={2}" },
	{"MSG_3475",
"3475  Action: De-registering receiver for performance data collection: {0}:{1}" },
	{"MSG_3476",
"3476  Action: Modifying volume.  LSS resource Name: {0}" },

	{"MSG_3477",
"3477  Action: Adding volume group.  Volume Group ID: {0}, New Name: {1}" },
	{"MSG_3478",
"3478  Action: Removing volume group.  Volume Group ID: {0}" },
	{"MSG_3479",
"3479  Action: Assigning volume group.  Volume Group ID: {0}, Initiator ID: {1}" },
	{"MSG_3480",
"3480  Action: Unassigning volume group.  Volume Group ID: {0}, Initiator ID: {1}" },
	{"MSG_3481",
"3481  Action: Extending volume group.  Volume Group ID: {0}" },
	{"MSG_3482",
"3482  Action: Reducing volume group.  Volume Group ID: {0}" },
	{"MSG_3483",
"3483  Action: Modifying volume group.  Volume Group ID: {0}, New Nickname: {1}" },

	// Favored cache
        {"MSG_3484",
"3484  Action: Adding Extent.  LSS: {0}, Volume ID: {1}, Start: {2}, Length: {3}" },
	{"MSG_3485",
"3485  Action: Removing Extent.  LSS: {0}, Volume ID: {1}, Start: {2}" },
	{"MSG_3486",
"3486  Action: Favored Cache.  Clear All Extents: {0}, Reset Cache Size: {1}, Set Cache Size: {2}, Size: {3}" },

        // Function Status
	{"MSG_3487",
"3487  Action: Modifying Function Status.  Function: {0}" },

	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * 
	// End of replaceable text string messages
	//
	// * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * 

	// category request problem list
	{"REQUEST_10001", "logical"},
	{"REQUEST_10002", "physical"},
	{"REQUEST_10004", "service"},
	{"REQUEST_10008", "problem"},
	{"REQUEST_10016", "accounts"},
	{"REQUEST_10032", "statistics"},
	{"REQUEST_10064", "rules"},
	{"REQUEST_10128", "clusters"},
	{"REQUEST_10256", "LICs"},
	{"REQUEST_10512", "status"},
	{"REQUEST_11024", "hosts"},
	{"REQUEST_12048", "offload"},
	{"REQUEST_14096", "pavs"},
	{"REQUEST_18192", "formatstatus"},
	{"REQUEST_26384", "wwpn"},

	{"SFOI_ORDER_1001", "sfoiGetVpd"},
	{"SFOI_ORDER_1002", "sfoiGetClConfig"},		// Cluster & Storage LIC Level
        {"SFOI_ORDER_1003", "sfoiGetClConfig"},
        {"SFOI_ORDER_1004", "sfoiGetIoConfig"},
        {"SFOI_ORDER_1005", "sfoiGetScsiConfig"},
        {"SFOI_ORDER_1006", "sfoiSetScsiConfig"},
        {"SFOI_ORDER_1007", "sfoiGetDaConfig"},
        {"SFOI_ORDER_1008", "sfoiSetDaConfig"},
        {"SFOI_ORDER_1009", "sfoiDefineLss"},
        {"SFOI_ORDER_1010", "sfoiRemoveLss"},
        {"SFOI_ORDER_1011", "sfoiDefineRank"},
        {"SFOI_ORDER_1012", "sfoiRemoveRank"},
        {"SFOI_ORDER_1013", "sfoiGetLssConfig"},
        {"SFOI_ORDER_1014", "sfoiSetLssConfig"},
        {"SFOI_ORDER_1015", "sfoiGetHostConfig"},
        {"SFOI_ORDER_1016", "sfoiSetHostConfig"},
	{"SFOI_ORDER_1019", "sfoiGetLssPAV"},
	{"SFOI_ORDER_1020", "sfoiSetLssPAV"},
	{"SFOI_ORDER_1021", "sfoiReDefineRank"},
	{"SFOI_ORDER_1022", "sfoiGetFCPTopology"},
	{"SFOI_ORDER_1023", "sfoiSetFCPTopology"},
	{"SFOI_ORDER_1024", "sfoiGetINList"},
	{"SFOI_ORDER_1025", "sfoiSetINList"},
	{"SFOI_ORDER_1026", "sfoiDefINConfig"},
	{"SFOI_ORDER_1027", "sfoiGetINConfig"},
	{"SFOI_ORDER_1028", "sfoiSetINConfig"},
	{"SFOI_ORDER_1029", "sfoiGetLCList"},
	{"SFOI_ORDER_1030", "sfoiSetLCList"},
	{"SFOI_ORDER_1031", "sfoiDefLCConfig"},
	{"SFOI_ORDER_1032", "sfoiGetLCConfig"},
	{"SFOI_ORDER_1033", "sfoiSetLCConfig"},
	{"SFOI_ORDER_1034", "sfoiGetFbLunStatus"},
	{"SFOI_ORDER_1035", "sfoiGetWwic"},

	// ...2001 definitions for special cases
	//
	{"SFOI_ORDER_2016", "sfoiGetResourceStatus"},

	// ...3001 definitions for special cases
	//
	{"SFOI_ORDER_3003", "sfoiGetAllStats"},


	// ...4001 definitions for special cases
	//
	{"SFOI_ORDER_4001", "sfoiGetLic"},

	{"SFOI_ORDER_5001", "sfoiGetProbList"},
	{"SFOI_ORDER_5002", "sfoiSetProbList"},
	{"SFOI_ORDER_5003", "sfoiGetServConfg"},
	{"SFOI_ORDER_5004", "sfoiSetServConfg"},
	{"SFOI_ORDER_5005", "sfoiGetPageList"},
	{"SFOI_ORDER_5006", "sfoiSetPageList"},
	{"SFOI_ORDER_5007", "sfoiSetPeSession"},
	{"SFOI_ORDER_7001", "sfoiFreeMemory"},
	{"SFOI_ORDER_7002", "sfoiGetUsers"},
	{"SFOI_ORDER_7003", "sfoiSetUsers"},
	{"SFOI_ORDER_7004", "sfoiGetPerfProfile"},
	{"SFOI_ORDER_7005", "sfoiSetPerfProfile"},
	{"SFOI_ORDER_7006", "sfoiGetInfoStatus"},
	{"SFOI_ORDER_7007", "sfoiSetInfoStatus"},
	{"SFOI_ORDER_7008", "sfoiGetLockCounts"},

	// SFOI RC
	{"SFOI_RC_10000",  "Successful"},
	{"SFOI_RC_10001",  "Disabled"},
	{"SFOI_RC_10002",  "Invalid order"},
	{"SFOI_RC_10003",  "Missing parameter list"},
	{"SFOI_RC_10004",  "Invalid parameter list"},
	{"SFOI_RC_10005",  "Callback stop request"},
	{"SFOI_RC_10006",  "No more space"},
	{"SFOI_RC_10007",  "System error"},
	{"SFOI_RC_10008",  "Cluster down"},
	{"SFOI_RC_10009",  "Service in progress"},
	{"SFOI_RC_10010",  "Invalid token"},
	{"SFOI_RC_10011",  "Invalid resource name"},
	{"SFOI_RC_10012",  "Affinity error"},
	{"SFOI_RC_10013",  "Host type error"},
	{"SFOI_RC_10014",  "Invalid LSS"},
	{"SFOI_RC_10015",  "Insufficient rank space"},
	{"SFOI_RC_10016",  "Invalid SSA adapter"},
	{"SFOI_RC_10017",  "Too many LSS"},
	{"SFOI_RC_10018",  "Invalid SSA drawer"},
	{"SFOI_RC_10019",  "No free rank sites"},
	{"SFOI_RC_10020",  "Invalid rank"},
	{"SFOI_RC_10021",  "Invalid volume"},
	{"SFOI_RC_10022",  "Time expired"},
	{"SFOI_RC_10023",  "LIC activation error"},
	{"SFOI_RC_10024",  "Checkpoint resume"},
	{"SFOI_RC_10025",  "Invalid calling sequence"},
	{"SFOI_RC_10026",  "No data available"},
	{"SFOI_RC_10027",  "Invalid host"},
	{"SFOI_RC_10028",  "Invalid storage map"},
	{"SFOI_RC_10029",  "Security error"},
	{"SFOI_RC_10030",  "Setcount request"},
	{"SFOI_RC_10031",  "Callback error"},
	{"SFOI_RC_10032",  "Device not ready"},
	{"SFOI_RC_10033",  "WUI not installed"},
	{"SFOI_RC_10034",  "Invalid DDM"},
	{"SFOI_RC_10035",  "Locking failure"},
	{"SFOI_RC_10036",  "Incomplete install"},
	{"SFOI_RC_10037",  "Lock token expired"},
	{"SFOI_RC_10038",  "Local PE password set"},
	{"SFOI_RC_10039",  "Invalid rank site"},
	{"SFOI_RC_10040",  "Invalid site change"},
	{"SFOI_RC_10041",  "Invalid loop name"},
	{"SFOI_RC_10042",  "Format DDM busy"},
	{"SFOI_RC_10043",  "Invalid PAV type"},
	{"SFOI_RC_10044",  "FC capacity limit exceeded"},
	{"SFOI_RC_10045",  "LUN format ready"},
	{"SFOI_RC_10046",  "LUN format not ready"},
	{"SFOI_RC_10047",  "Warm Start error"},
	{"SFOI_RC_10048",  "FC Host changes partial success"},
	{"SFOI_RC_10049",  "Single Spare in Loop"},
	{"SFOI_RC_10050",  "Unable to create raid5 array"},
	{"SFOI_RC_10051",  "SNMP Test Trap Failed"},
	{"SFOI_RC_10052",  "Volume Unassignment From Volume Group Failed"},

	{"SFOI_RC_10100",  "Busy"},
	{"SFOI_RC_10200",  "Error"},
	{"SFOI_RC_12000",  "PBM error"},
	{"SFOI_RC_19917",  "Not implemented"},
	{"SFOI_RC_19999",  "SFOI internal error"},

	// general error
	{"SFOI_RC_UNKNOWN", "Unknown SFOI return code"},
	{"SFOI_RC_FREELOCK", "Free of lock sucessful"},

	// request response code
	{"RESPONSE_10095", "Refused - insufficient authority"},
	{"RESPONSE_10096", "Refused - encryption unavailable"},
	{"RESPONSE_10097", "Busy"},
	{"RESPONSE_10098", "Refused - information invalidated"},
	{"RESPONSE_10099", "Internal error"},
	{"RESPONSE_10999", "Downlevel data"},

	// general error
	{"RESPONSE_UNKNOWN", "Unknown response code"},

        // Usage info
	{"USAGE_01",		"The InfoServer application starts the operation of the Torrivo"},
	{"USAGE_02",		"Information Server to communicate with the Web User Interface."},
	{"USAGE_03",		"The following parameters are available:"},
	{"USAGE_04",		"      forces re-initialization of internal data structures."},
	{"USAGE_05",		"      Valid arguments are: {0}, {1}, {2}, {3}, {4},"},
	{"USAGE_06",		"      {0}, {1}, {2}, {3}, {4}, {5}, and {6}."},
	{"USAGE_07",		"      prints specified information to stdout."},
	{"USAGE_08",		"      Valid arguments are: {0}, {1}, {2}, and {3}."},
	{"USAGE_09",		"      stops the server and immediately restarts it."},
	{"USAGE_10",		"      switches the activity log to the specified file name."},
	{"USAGE_11",		"      switches the error log to the specified file name."},
	{"USAGE_12",		"      changes the server's port to the specified number."},
	{"USAGE_13",		"      changes the server's request queue length to the specified value."},
	{"USAGE_14",		"      changes the service interval to the specified number of seconds."},
	{"USAGE_15",		"      stops the server, relinquishing all held resources."},

        // Info server information

	{"INFO_01",		"InfoServer Process ID: {0}."},
	{"INFO_02",		"InfoServer Parameters in effect:"},
	{"INFO_03",		"   Port Number:      {0}."},
	{"INFO_04",		"   Queue Length:     {0}."},
	{"INFO_05",		"   Service Interval: {0}."},
	{"INFO_06",		"   Activity Log:     {0}."},
	{"INFO_07",		"   Error Log:        {0}."},
	{"INFO_08",		"The InfoServer was started on {0}."},
	{"INFO_09",		"InfoServer Statistics:"},
	{"INFO_10",
"   Logical Requests Processed:    {0}\t\t"+
"Average Response Time: {1}"},
	{"INFO_11",
"   Physical Requests Processed:   {0}\t\t"+
"Average Response Time: {1}"},
	{"INFO_12",
"   Service Requests Processed:    {0}\t\t"+
"Average Response Time: {1}"},
	{"INFO_13",
"   Problem Requests Processed:    {0}\t\t"+
"Average Response Time: {1}"},
	{"INFO_14",
"   User Requests Processed:       {0}\t\t"+
"Average Response Time: {1}"},
	{"INFO_15",
"   Statistics Requests Processed: {0}\t\t"+
"Average Response Time: {1}"},
	{"INFO_16",
"   Rules Requests Processed:      {0}\t\t"+
"Average Response Time: {1}"},
	{"INFO_17",
"   -----------------------------------\t\t"+
"---------------------------"},
	{"INFO_18",
"   Total Requests Processed:      {0}\t\t"+
"Average Response Time: {1}"},
	{"INFO_19",		"InfoServer Token Table:"},
	{"INFO_20",		"   No active entries found."}

    };

    // Supplies the key/value pairs of this bundle.
    public Object[][] getContents() {
	// Hands back the shared array itself rather than a copy. ListResourceBundle reads it once when
	// the bundle is first queried and keeps its own key map after that. Later edits to the array
	// are therefore not seen through the bundle. Slot 0 of each row must be a String, or loading
	// fails with a cast error. A key missing here, and in the parent bundles, makes getString
	// throw MissingResourceException.
	return contents;
    }

}
