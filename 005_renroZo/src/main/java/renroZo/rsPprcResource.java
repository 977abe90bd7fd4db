/*
 * Supplies the English display text for the Copy Services panels as a ListResourceBundle. The
 * public constants name lookup keys, the contents table pairs each key with its text, and
 * getContents hands that table to the ResourceBundle machinery, which builds its key-to-text map
 * from it on the first lookup. Callers fetch text by passing a constant, or a matching literal
 * key, to a bundle lookup, so a key string must match a row exactly, case included. A few private
 * label words are spliced into both button labels and longer messages, which keeps a button's text
 * and the instructions that mention it in step. Some values are sentence fragments that only read
 * correctly once joined with other text.
 */
package renroZo;

import java.util.ListResourceBundle;

/**
 *
 * These are the resource strings for the Copy Services panels
 *
 */
public class rsPprcResource extends ListResourceBundle {

    /**
     * Private label words are not keys; they serve as table values and as pieces of concatenated
     * messages. For example, CLEAR_NAME is both the value for the CLEAR key and part of the
     * SEL_FILE_CHOICE warning. Changing it here therefore changes the button text and the
     * instruction that names the button together, whereas editing only the literal message text
     * would let them drift apart.
     */
    private static final String CLEAR_NAME = "Clear";
    private static final String EMAIL_NAME = "E-mail";
    /**
     * VIEW_NAME and EMAIL_NAME work the same way as CLEAR_NAME: each is the value of its button
     * key and is also named inside the SEL_FILE_CHOICE warning, which lists all three buttons.
     */
    private static final String VIEW_NAME = "View";
    /**
     * REFRESH_NAME supplies the text for the REFRESH key and is spliced into the SEL_PCU_CHOICE
     * warning. As a result, the message "then press the Refresh button" follows any change to the
     * label.
     */
    private static final String REFRESH_NAME = "Refresh";
    /**
     * Lower-case form spliced into the EMAIL_FILE_CHOICE row: " " + "e-mail" + "ed to: " gives "
     * e-mailed to: ". The result has a leading space and a trailing colon and space, so it only
     * reads correctly with text on both sides.
     */
    private static final String EMAIL_ALT_NAME = "e-mail";
    private static final String EMAIL_PAST_NAME = "e-mailed";
    /**
     * Sample address used in two rows: as the whole value for USER_AT_DOMAIN and as the opening
     * words of the DEF_EMAIL_ADDR message. Both texts therefore show the same sample address.
     */
    private static final String USER_AT_NAME = "user@domain";
    private static final String REFRESH_ALT_NAME = "refresh";

    /**
     * Public constants are the lookup keys callers pass to the bundle. A constant's name does not
     * always match its key string: MFILES holds "MANAGE_FILES", MESSES holds "MANAGE_ESSES" and
     * EADDR holds "ADDRESS_FORM". A translated bundle must define its rows under the string
     * values, not under the Java names.
     */
    public static final String ADMINISTRATION = "ADMINISTRATION";
    public static final String CONFIGURATION = "CONFIGURATION";
    public static final String MFILES = "MANAGE_FILES";
    public static final String MESSES = "MANAGE_ESSES";
    public static final String MHOSTS = "MANAGE_HOSTS";
    public static final String EADDR = "ADDRESS_FORM";
    public static final String ESERVER = "MAIL_SERVER";
    public static final String EFIELD = "EMAIL_ENTRY";
    public static final String SFILE = "SELECT_FILE";
    public static final String SESS = "SELECT_ESS";
    public static final String SPASS = "SELECT_PROTECTION";
    /**
     * The CLI_WARNING row is one long sentence about keeping both Copy Services servers alike; it
     * is a single value, not assembled from parts.
     */
    public static final String CLI_WARNING = "CLI_WARNING";
    public static final String CLEAR = "CLEAR";
    /**
     * The key string is "E-MAIL" with a hyphen, while the shown button text comes from EMAIL_NAME
     * ("E-mail"). A lookup must use the hyphenated upper-case key to find this row.
     */
    public static final String EMAIL = "E-MAIL";
    public static final String VIEW = "VIEW";

    /**
     * AUTHORIZE is keyed as "USERS" and its text is "Users...", so the Java name, the key and the
     * displayed label all differ. Search by the string value when tracing where this label is
     * used.
     */
    public static final String AUTHORIZE = "USERS";
    public static final String REFRESH = "REFRESH";

    /**
     * DISABLED and ENABLED map to "Disabled" and "Enabled"; the two keys differ only in their
     * prefix, so take care not to swap them.
     */
    public static final String DISABLED   = "DISABLED";
    public static final String ENABLED = "ENABLED";

    /**
     * Keys for the four selectable logs and reports. The texts name two Copy Services logs and two
     * ESS configuration reports.
     */
    public static final String STATUS_LOG = "STATUS_LOG";
    public static final String TIMING_LOG = "TIMING_LOG";
    public static final String CONFIG_FILE = "CONFIG_FILE";
    public static final String NETWORK_FILE = "NETWORK_FILE";

    /**
     * FIRST_FILE_CHOICE holds the initial prompt. SEL_FILE_CHOICE is keyed under
     * "SELECT_FILE_CHOICE" and holds the warning for pressing a button with nothing selected, so
     * the prompt and the warning are separate rows.
     */
    public static final String FIRST_FILE_CHOICE = "FIRST_FILE_CHOICE";
    public static final String SEL_FILE_CHOICE = "SELECT_FILE_CHOICE";
    /**
     * NO_CLEAR (key "MAY_NOT_CLEAR") is a refusal statement, while OK_CLEAR (key "OK_TO_CLEAR") is
     * a yes/no question. The second asks for confirmation; the first reports that clearing is not
     * permitted for the chosen file.
     */
    public static final String NO_CLEAR = "MAY_NOT_CLEAR";
    public static final String OK_CLEAR = "OK_TO_CLEAR";
    public static final String EMAIL_FILE_CHOICE = "EMAIL_FILE_CHOICE";
    /**
     * Three separate e-mail address rows cover an empty entry, a malformed entry and the sample
     * address from USER_AT_NAME. Each ends by restating the user@domain form, so all three give
     * the same guidance.
     */
    public static final String NO_EMAIL_ADDR = "NO_EMAIL_ADDRESS";
    public static final String BAD_EMAIL_ADDR = "BAD_EMAIL_ADDRESS";
    public static final String DEF_EMAIL_ADDR = "DEF_EMAIL_ADDRESS";
    public static final String USER_AT_DOMAIN = "USER_AT_DOMAIN";
    /**
     * The contents table uses the literal "NOTAVAILABLE" for this row. Because that literal equals
     * this constant's value, a lookup through either form reaches the same text, "Not available".
     */
    public static final String NOTAVAILABLE = "NOTAVAILABLE";

    /**
     * FIRST_PCU_CHOICE is the initial prompt for choosing a storage server. SEL_PCU_CHOICE is the
     * warning shown in the table for pressing Refresh with no server selected.
     */
    public static final String FIRST_PCU_CHOICE = "FIRST_PCU_CHOICE";
    public static final String SEL_PCU_CHOICE = "SEL_PCU_CHOICE";
    /**
     * The next four keys hold fragments, not whole sentences. REQUEST_REFRESH and REFRESH_SENT end
     * in a space, while WAIT_FOR_REFRESH begins with a period and REFRESH_IN_PROGRESS begins with
     * a space. For example, "A refresh request was sent to Enterprise Storage Server " + a server
     * name + ". It may take a few minutes..." reads as one sentence; no piece does on its own.
     * Keep the edge spacing and punctuation when editing these texts.
     */
    public static final String REQ_PCU_CHOICE = "REQUEST_REFRESH";
    public static final String FOR_PCU_CHOICE = "REFRESH_SENT";
    public static final String WAIT_PCU_CHOICE = "WAIT_FOR_REFRESH";
    public static final String PROG_PCU_CHOICE = "REFRESH_IN_PROGRESS";

    // Reason Codes For Why a Volume is Suspended
    public static final String SUSPEND_RC_0X03  = "SUSPEND_RC_0x03";
    /**
     * The key strings use a lower-case x ("SUSPEND_RC_0x04"), while the constant names use an
     * upper-case X. Lookups are case-sensitive, so any code that builds the key text itself must
     * produce the lower-case form to find these rows.
     */
    public static final String SUSPEND_RC_0X04  = "SUSPEND_RC_0x04";
    public static final String SUSPEND_RC_0X05  = "SUSPEND_RC_0x05";
    public static final String SUSPEND_RC_0X06  = "SUSPEND_RC_0x06";
    public static final String SUSPEND_RC_0X07  = "SUSPEND_RC_0x07";
    public static final String SUSPEND_RC_0X08  = "SUSPEND_RC_0x08";
    public static final String SUSPEND_RC_0X09  = "SUSPEND_RC_0x09";
    public static final String SUSPEND_RC_0X0A  = "SUSPEND_RC_0x0A";
    /**
     * Separate key for a suspended pair with no reason code. It has its own row rather than
     * reusing one of the coded suspend messages.
     */
    public static final String PPRC_SUSPENDED_NO_RC = "PPRC_SUSPENDED_NO_RC";

    // VOLUME PPRC related.  (Note there are no FC related labels, either
    // the FC is there or it is not).
    public static final String VOL_PPRC_FULL_DUPLEX = "VOL_PPRC_FULL_DUPLEX";
    /**
     * Volume PPRC state keys. In the contents table, SYNC_PAIR comes before EXTEND_DIST, the
     * reverse of the order here. This does not matter, because the bundle finds rows by key, not
     * by position.
     */
    public static final String VOL_PPRC_COPY_PENDING = "VOL_PPRC_COPY_PENDING";
    public static final String VOL_PPRC_SUSPENDED = "VOL_PPRC_SUSPENDED";
    public static final String VOL_PPRC_EXTEND_DIST = "VOL_PPRC_EXTEND_DIST";
    public static final String VOL_PPRC_SYNC_PAIR = "VOL_PPRC_SYNC_PAIR";
    public static final String VOL_PPRC_READ_FROM_SEC = "VOL_PPRC_READ_FROM_SEC";

    /**
     * FAILED_OBJ_RESTORE has a single generic row, "Failed to restore object", with no detail
     * about which object.
     */
    public static final String FAILED_OBJ_RESTORE = "FAILED_OBJ_RESTORE";
    /**
     * INVALID_* and UNKNOWN_* keys come in pairs for each object level (physical control unit,
     * logical control unit, volume), and each key has its own text. UNKNOWN_VOL_SERIAL and
     * VOLUME_NOT_FOUND are further separate rows, so volume errors have four distinct messages.
     */
    public static final String INVALID_PCU = "INVALID_PCU";
    public static final String INVALID_LCU = "INVALID_LCU";
    public static final String INVALID_VOL = "INVALID_VOL";
    public static final String UNKNOWN_PCU = "UNKNOWN_PCU";
    public static final String UNKNOWN_LCU = "UNKNOWN_LCU";
    public static final String UNKNOWN_VOL = "UNKNOWN_VOL";
    public static final String UNKNOWN_VOL_SERIAL = "UNKNOWN_VOL_SERIAL";
    public static final String VOLUME_NOT_FOUND = "VOLUME_NOT_FOUND";

    /**
     * The table lists these peer labels under literal keys equal to these values. A lookup with
     * either the constant or the literal therefore reaches the same row.
     */
    public static final String PEER_ID_LABEL = "PEER_ID_LABEL";
    public static final String PEER_RELATION_LABEL = "PEER_RELATION_LABEL";
    public static final String PEER_CYLINDERS_LABEL = "PEER_CYLINDERS_LABEL";
    public static final String PEER_SECTORS_LABEL = "PEER_SECTORS_LABEL";
    public static final String PEER_TRACKS_LABEL = "PEER_TRACKS_LABEL";
    public static final String PEER_OPTIONS_LABEL = "PEER_OPTIONS_LABEL";
    /**
     * PEER_UNAVAILABLE_TEXT is a value placeholder ("Unavailable"), not a column label like the
     * other PEER_*_LABEL keys.
     */
    public static final String PEER_UNAVAILABLE_TEXT = "PEER_UNAVAILABLE_TEXT";

    /**
     * These three keys appear as literals in the first rows of the contents table.
     * CHANGE_REC_ENABLED shares its text, "Change Recording Enabled", with the VOL_FC_CHANGE_ICON
     * tooltip row.
     */
    public static final String VOLUME_FLC_PERSISTENT = "VOLUME_FLC_PERSISTENT";
    public static final String CHANGE_REC_ENABLED = "CHANGE_REC_ENABLED";
    public static final String INHIBIT_WRITES_TARGET = "INHIBIT_WRITES_TARGET";

    /**
     * Unlike the other public constants, these two hold display text rather than keys. No row in
     * contents uses them as a key, so a bundle lookup with either one throws
     * MissingResourceException. Each begins with " - ", so it can follow another string directly.
     */
    public static final String CLIENT_REGISTERED = " - Currently Registered";
    public static final String CLIENT_NOT_REGISTERED = " - Not Currently Registered";

    // Path labels
    public static final String VIEW_PATH_STATUS = "VIEW_PATH_STATUS";
    /**
     * Path panel keys. VIEW_PATH_STATUS and WORK_WITH_PATHS are titles, while the SELECT_*_FOCUS
     * rows tell the user which Focus choice to make next.
     */
    public static final String WORK_WITH_PATHS = "WORK_WITH_PATHS";
    public static final String SELECT_SOURCE_ESS_FOCUS = "SELECT_SOURCE_ESS_FOCUS";
    public static final String SELECT_TARGET_ESS_FOCUS = "SELECT_TARGET_ESS_FOCUS";
    /**
     * The SELECT_*_FOCUS texts quote the word Focus: with escaped double quotes inside the Java
     * string, so the displayed text shows the quotes.
     */
    public static final String SELECT_ADAPTER_FOCUS    = "SELECT_ADAPTER_FOCUS";
    /**
     * NO_ADAPTERS_AVAILABLE covers the case where no adapter of the requested type is detected at
     * all. NO_ADAPTERS_MATCH_SELECTION covers the case where adapters exist but none satisfy the
     * current selections.
     */
    public static final String NO_ADAPTERS_AVAILABLE = "NO_ADAPTERS_AVAILABLE";
    public static final String NO_ADAPTERS_MATCH_SELECTION = "NO_ADAPTERS_MATCH_SELECTION";

    // Task Info
    public static final String TASK_MULTIPLY_DEFINED = "TASK_MULTIPLY_DEFINED";
    /**
     * Task type name keys. TASK_MULTIPLY_DEFINED maps to "Grouped Task" and TASK_UNDEFINED to
     * "Undefined Task"; the remaining keys map to the action each task type performs.
     */
    public static final String TASK_UNDEFINED = "TASK_UNDEFINED";
    public static final String TASK_ESTABLISH_PATHS_AND_PAIRS = "TASK_ESTABLISH_PATHS_AND_PAIRS";
    public static final String TASK_ESTABLISH_PAIRS = "TASK_ESTABLISH_PAIRS";
    public static final String TASK_REMOVE_PAIRS = "TASK_REMOVE_PAIRS";
    public static final String TASK_SUSPEND_PAIR = "TASK_SUSPEND_PAIR";
    public static final String TASK_TERMINATE_PAIR = "TASK_TERMINATE_PAIR";
    public static final String TASK_INSTANT_IMAGE_ESTABLISH = "TASK_INSTANT_IMAGE_ESTABLISH";
    public static final String TASK_ESTABLISH_PATHS = "TASK_ESTABLISH_PATHS";
    public static final String TASK_REMOVE_PATHS = "TASK_REMOVE_PATHS";
    public static final String TASK_INSTANT_IMAGE_WITHDRAW = "TASK_INSTANT_IMAGE_WITHDRAW";
    public static final String TASK_FREEZE_PPRC_CONSISTENCY_GROUP = "TASK_FREEZE_PPRC_CONSISTENCY_GROUP";
    public static final String TASK_CONSISTENCY_CREATED = "TASK_CONSISTENCY_CREATED";
    public static final String TASK_PPRC_EXTENDED_DISTANCE = "TASK_PPRC_EXTENDED_DISTANCE";
    /**
     * TASK_FCP_CONNECT maps to "Request FCP Connectivity". The numbered TASK_xxxxx error codes and
     * the TASK_OPTIONS_* rows in the table have no constants, so callers must type those keys
     * exactly.
     */
    public static final String TASK_FCP_CONNECT = "TASK_FCP_CONNECT";


    /**
     * Rows are {key, text} pairs. ListResourceBundle reads this array on the first lookup and
     * copies it into its own map, so changes made to the array after that point are not seen by
     * that bundle instance. Every key must be a String, and neither key nor value may be null, or
     * loading fails. Keys come either from the constants above or from literals such as "VOLUMES",
     * "OK" and "TASK_00100", which callers must spell exactly.
     */
    static final Object[][] contents = {
    	{"VOLUME_FLC_PERSISTENT",               "Persistent"},
    	{"CHANGE_REC_ENABLED",               	"Change Recording Enabled"},
    	{"INHIBIT_WRITES_TARGET",               "Writes to Target Inhibited"},
            {"PEER_ID_LABEL",                       "Volume Identification"},
            {"PEER_RELATION_LABEL",                 "Relationship"},
            {"PEER_CYLINDERS_LABEL",                "Cylinders out of sync"},
            {"PEER_SECTORS_LABEL",                  "Sectors out of sync"},
            {"PEER_TRACKS_LABEL",                   "Tracks out of sync"},
            {"PEER_OPTIONS_LABEL",                  "Properties"},
            {"PEER_UNAVAILABLE_TEXT",               "Unavailable"},

            // This is the generic Object group specification
            {"VOLUMES",                             "Volumes"},

            // This is the specific Group specification
            {"STORAGE_SERVERS",                     "Logical Subsystems"},

            {"TASKS",                               "Tasks"},
            {"PATHS",                               "Paths"},

            // These are for the top-level admin menu
            {ADMINISTRATION,                        "Administration"},
            {CONFIGURATION,                         "Configuration"},

            // These are for the Configuration menu
            {MFILES,                                "Manage Logs and Reports"},
            {MESSES,                                "Manage ESS systems"},
            {MHOSTS,                                "Manage host systems"},
            {EADDR,                                 "Enter an e-mail address in the format user@domain."},
            {ESERVER,                               "The ESS must be connected to an e-mail server to send e-mail."},
            {EFIELD,                                "E-mail:"},
            {SFILE,                                 "Log/Report:"},
            {SESS,                                  "ESS:"},
            {SPASS,                                 "Password protection:"},

            {CLI_WARNING,
                             "Note: To ensure CLI works with both Copy Services servers, please make the same changes to the other server."},

            {"SOURCE",                              "source"},
            {"TARGET",                              "target"},
            {"SIMPLEX",                             "simplex"},
            {"MIXED",                               "mixed"},
            {"SELECT_FOCUS_FROM_ABOVE",             "Select Focus From \"Focus:\" Choice Above."},
            {VIEW_PATH_STATUS,                      "View Path Status"},
            {WORK_WITH_PATHS,                       "Work with Paths"},
            {SELECT_SOURCE_ESS_FOCUS,               "Select Source ESS From \"Focus:\" Choice Above"},
            {SELECT_TARGET_ESS_FOCUS,               "Select Target ESS From \"Focus:\" Choice Above"},
            {SELECT_ADAPTER_FOCUS,                  "Select Adapter From \"Focus:\" Choice Above"},
            {NO_ADAPTERS_AVAILABLE,                 "No Adapters of the Specified Type Currently Detected."},
            {NO_ADAPTERS_MATCH_SELECTION,           "No Adapters Satisfy Current Selections."},


            {STATUS_LOG,                      "Copy Services Status Log"},
            {TIMING_LOG,                      "Copy Services Timing Log"},
            {CONFIG_FILE,                     "ESS Resource Configuration Report"},
            {NETWORK_FILE,                    "ESS Network Configuration Report"},

            {FIRST_FILE_CHOICE,               "Select a log or report, then press Clear, E-mail, or View"},
            {FIRST_PCU_CHOICE,          "Select an Enterprise Storage Server, then press Refresh"},

            {"OK",                                  "OK"},
            {"CANCEL",                              "Cancel"},
            {CLEAR,                			    CLEAR_NAME},
            {"CLOSE",                               "Close"},
            {EMAIL,                                 EMAIL_NAME},
            {"NEXT",                                "Next"},
            {"BACK",                                "Back"},
            {"RUN",                                 "Run"},
            {"SAVE",                                "Save"},
            {"REPLACE",                             "Replace"},
            {"NEW",                                 "New"},
            {"FIND",                                "Find"},
            {"FILTER",                              "Filter"},
            {"FIND",                                "Find"},
            {"INFORMATION_PANEL",                   "Information Panel"},
            {"REMOVE",                              "Remove"},
            {VIEW,                                  VIEW_NAME},
            {AUTHORIZE,                             "Users..."},
            {REFRESH,                               REFRESH_NAME},
            {DISABLED,                 		    "Disabled"},
            {ENABLED,                               "Enabled"},

            // This is presented when data properties are not defined.
            {"UNDEFINED",                           "undefined"},
            {"NOTAVAILABLE",                        "Not available"},

            // These are transient mesages about the status of the main
            // Administrative panel.
            {"PPRC_WAIT", "Connecting to Copy Services Server, please wait..."},
            {"PPRC_REINIT", "Updating data from server, please wait..."},

            // This is the Warning message for clearing a log.
            {NO_CLEAR,                              "The file you have selected may not be cleared."},
            {OK_CLEAR,                              "Are you sure that you want to clear the selected file?"},

            // This is the Warning message for not clicking on a log.
            {SEL_FILE_CHOICE,                       "No file selected from the list. Please select a file, then press the "+CLEAR_NAME+", the "+EMAIL_NAME+", or the "+
            VIEW_NAME+" button."},

            // This is the message format for mailing a log or report.
            {EMAIL_FILE_CHOICE,                     " "+EMAIL_ALT_NAME+"ed to: "},
            {NO_EMAIL_ADDR,                        "No e-mail address specified. Please enter e-mail address in the form of user@domain"},
            {BAD_EMAIL_ADDR,                       "Incorrect e-mail address form specified. Please enter e-mail address in the form of user@domain"},
            {DEF_EMAIL_ADDR,                       USER_AT_NAME+" is an invalid e-mail address used only as an example. Please enter " +
                    "e-mail address in the form of user@domain"},

            // This is the Warning message for not clicking on a PCU.
            {SEL_PCU_CHOICE,          "No Enterprise Storage Server selected from the list. Please select an Enterprise Storage Server, then press the "+
                REFRESH_NAME+" button."},
            {REQ_PCU_CHOICE,          "A refresh request was sent to Enterprise Storage Server "},
            {FOR_PCU_CHOICE,          "A refresh request for Enterprise Storage Server "},
            {WAIT_PCU_CHOICE,         ". It may take a few minutes before the server can refresh the data."},
            {PROG_PCU_CHOICE,         " is already in progress."},
            {USER_AT_DOMAIN,         USER_AT_NAME},

            // Group Task Error Messages
            {"TASK_00100", 	"Task already committed"},
            {"TASK_00101", 	"Task name already used.  Please choose a new name"},
            {"TASK_00102", 	"Changes to the task repository is not allowed, another process is using the file"},
            {"TASK_00200", 	"Tasks cannot be defined or deleted on alternate server"},
            {"TASK_00201", 	"Tasks cannot be defined or deleted on alternate server due to syncTask in progress"},
            {"TASK_00210", 	"Tasks cannot be defined or deleted on alternate server. " +
                                    "The alternate server is not defined as backup server"},
            {"TASK_00300", 	"Task already running"},
            {"TASK_00310", 	"One or more tasks are running"},
            {"TASK_00400", 	"No source defined"},
            {"TASK_00500", 	"Source physical storage server does not exist"},
            {"TASK_00600", 	"No source volumes defined"},
            {"TASK_00700", 	"Logical subsystem not defined"},
            {"TASK_00800", 	"One or more volumes does not exist"},
            {"TASK_00900", 	"One or more volumes already in transition"},
            {"TASK_01000", 	"No target defined"},
            {"TASK_01100", 	"Target physical storage server does not exist"},
            {"TASK_01200", 	"Volume count mismatch between source and target"},
            {"TASK_01300", 	"Logical subsystem mismatch"},
            {"TASK_01400", 	"Volume mismatch between source and target"},
            {"TASK_01500", 	"Volume capacity mismatch between source and target"},
            {"TASK_01600", 	"Invalid application type"},
            {"TASK_01700", 	"Failure to clone a task"},
            {"TASK_01800", 	"Unable to assign source volumes to target volumes"},
            {"TASK_01900", 	"No paths available"},
            {"TASK_02000", 	"No paths defined"},
            {"TASK_02100", 	"Pair already defined in consistency group"},
            {"TASK_02200", 	"Consistency Group in running state"},
            {"TASK_02300", 	"Too many targets defined"},
            {"TASK_02400", 	"Duplicate targets specified"},
            {"TASK_02500", 	"Pair relationship already exists in another Consistency Group"},
            {"TASK_02600", 	"Consistency Group already exists"},
            {"TASK_02700", 	"Consistency Group does not exist"},
            {"TASK_02800", 	"No pairs defined for Consistency Group member"},
            {"TASK_02900", 	"Source and target logical subsystems are the same"},
            {"TASK_03000", 	"Physical storage server not available"},
            {"TASK_03100", 	"Cluster not available in order to schedule task"},
            {"TASK_03200", 	"Invalid source volume for suspend or terminate"},
            {"TASK_03300", 	"A running consistency group cannot be detactivated"},
            {"TASK_03400", 	"Volumes are already contained within the group"},
            {"TASK_03500", 	"Peer-to-peer remote copy feature not installed"},
            {"TASK_03600", 	"FlashCopy feature not installed"},
            {"TASK_03700", 	"One or more tasks is already a member of a group"},
            {"TASK_03800", 	"Configuration mismatch detected"},
            {"TASK_03900", 	"No configuration defined on source storage server"},
            {"TASK_04000", 	"No target volumes defined"},
            {"TASK_04100", 	"Invalid FlashCopy withdraw"},
            {"TASK_04200", 	"ESS Copy Services cannot copy S/390 volumes because that capability is not enabled in the ESS logical configuration. Contact your IBM System Support Representative to modify this setting."},
            {"TASK_04300", 	"Task not supported"},
            {"TASK_04400", 	"Task not supported by cluster microcode level"},
            {"TASK_04500", 	"Alternate server is not available, cannot merge tasks"},
            {"TASK_04600", 	"Group tasks cannot be ungrouped while they are currently running"},
            {"TASK_04700", 	"PPRC Version 2 feature not installed"},
            {"TASK_04800", 	"FlashCopy Version 2 feature not installed"},
            {"TASK_09001", 	"Internal error 9001 detected"},
            {"TASK_09002", 	"Internal error 9002 detected"},
            {"TASK_09003", 	"Internal error 9003 detected"},
            {"TASK_09004", 	"Internal error 9004 detected"},
            {"TASK_09005", 	"Internal error 9005 detected"},

            // Group Task Warning Messages
            {"TASK_WARNING_00100", 	"WARNING!!! Task changes cannot be saved in the alternate server because the " +
                                        "alternate server is a down level primary server. Task changes will be lost if " +
                                        "any task change takes place in the alternate server."},
            {"TASK_WARNING_00110", 	"WARNING!!! Task changes cannot be saved in the alternate server due to a server configuration " +
                                        "error.  Server reconfiguration may cause task changes to be lost."},
            {"TASK_WARNING_00120", 	"WARNING!!! Task changes cannot be saved in the alternate server due to " +
                                        "communication loss with the alternate server."},
            {"TASK_WARNING_00130", 	"WARNING!!! Task changes cannot be saved in the alternate server due to " +
                                        "communication loss with the alternate server.  Task changes may be lost " +
                                        "when communication with the alternate server resumes. "},
            {"TASK_WARNING_00140", 	"WARNING!!! Task changes cannot be saved in the alternate server because the " +
                                        "alternate server does not support one or more of the specified tasks."},
            {"TASK_WARNING_00150", 	"WARNING!!! Task changes cannot be saved in the alternate server because " +
                                        "one or more tasks are marked for use in this server only (that is, the " +
                                        "task name ends with \"~xx\")."},
            {"TASK_WARNING_00160", 	"WARNING!!! The grouped task did not exist on the alternate server.  The ungroup " +
                                        "of the task successfully performed on this server and the resulting individual " +
                                        "tasks have been marked for use in this server only (~xx). Check if these tasks " +
                                        "are needed as some maybe be duplicates of existing individual tasks."},

            {TASK_MULTIPLY_DEFINED, "Grouped Task"},
            {TASK_UNDEFINED, "Undefined Task"},
            {TASK_ESTABLISH_PATHS_AND_PAIRS, "Establish PPRC paths and pairs"},
            {TASK_ESTABLISH_PAIRS, "Establish PPRC pairs"},
            {TASK_REMOVE_PAIRS, "Remove PPRC pairs"},
            {TASK_SUSPEND_PAIR, "Suspend PPRC pairs"},
            {TASK_TERMINATE_PAIR, "Terminate PPRC pairs"},
            {TASK_INSTANT_IMAGE_ESTABLISH, "Establish FlashCopy pairs"},
            {TASK_ESTABLISH_PATHS, "Establish PPRC paths"},
            {TASK_REMOVE_PATHS, "Remove PPRC paths"},
            {TASK_INSTANT_IMAGE_WITHDRAW, "Withdraw FlashCopy pairs"},
            {TASK_FREEZE_PPRC_CONSISTENCY_GROUP, "Freeze PPRC consistency group"},
            {TASK_CONSISTENCY_CREATED, "Consistency Created"},
            {TASK_PPRC_EXTENDED_DISTANCE, "PPRC Extended Distance"},
            {TASK_FCP_CONNECT, "Request FCP Connectivity"},


            // Group Task Option Messages
            { "TASK_OPTIONS_COPY_NOT_VOL", "Do Not Copy Vol" },
            { "TASK_OPTIONS_COPY_ALL", "Copy All Tracks" },
            { "TASK_OPTIONS_COPY_OUT_SYNC", "Copy Out Of Sync Tracks" },
            { "TASK_OPTIONS_HARDEN", "Harden All Writes" },
            { "TASK_OPTIONS_CRITICAL", "Critical Volume Mode" },
            { "TASK_OPTIONS_READ_FROM_SECONDARY", "Read From Secondary" },
            { "TASK_OPTIONS_ONLINE", "Secondary Online Ok" },
            { "TASK_OPTIONS_NO_BACKGROUND_COPY", "No Background Copy" },
            { "TASK_OPTIONS_NO_DESTAGE_DATA", "Do Not Destage Modified Data" },
            { "TASK_OPTIONS_ACCELERATED_DESTAGE_MODE", "Accelerated Destage Mode" },
            { "TASK_OPTIONS_INACTIVE_CONSISTENCY_GROUP", "Inactive" },
            { "TASK_OPTIONS_ACTIVE_CONSISTENCY_GROUP", "Active" },
            { "TASK_OPTIONS_NOT_FORCE", "No Force Establish" },
            { "TASK_OPTIONS_FORCE", "Force Channel Mode" },
            { "TASK_OPTIONS_ISSUE_PRIMARY", "Issue To Primary Device" },
            { "TASK_OPTIONS_ISSUE_SECONDARY", "Issue To Secondary Device" },
            { "TASK_OPTIONS_PPRC_CONSISTENCY_GROUP", "PPRC Consistency Group" },
            { "TASK_OPTIONS_PPRC_EXTENDED_DISTANCE", "PPRC Extended Distance" },
            { "TASK_OPTIONS_INVALID_18", "Invalid_18" },
            { "TASK_OPTIONS_PPRC_SUS_AFTER_EST", "Suspend After Establish" },
            { "TASK_OPTIONS_INCR_FLC_INHIBIT_WRITES_TO_TARGET", "Inhibit Writes To Target" },
            { "TASK_OPTIONS_INCR_FLC_START_CHANGE_RECORDING", "Start Change Recording" },
            { "TASK_OPTIONS_INBAND", "Inband Command" },
            { "TASK_OPTIONS_INCR_FLC_FORWARD_RESTORE", "Increment FlashCopy" },
            { "TASK_OPTIONS_INCR_FLC_REVERSE_RESTORE", "Reverse Restore" },
            { "TASK_OPTIONS_INVALID_25", "Invalid_25" },
            { "TASK_OPTIONS_FLC_CONSISTENCY_GROUP", "FlashCopy Consistency Group" },
            { "TASK_OPTIONS_FREEZE_FC", "Freeze FlashCopy Consistency Group" },
            { "TASK_OPTIONS_RESTART_FC", "Restart FC" },
            { "TASK_OPTIONS_PPRC_UNCONDITIONAL_TASK", "Single Device Specified" },
            { "TASK_OPTIONS_FC_WITHDRAW_TO_TARGET", "FlashCopy Withdraw To Target" },
            { "TASK_OPTIONS_FC_PERSISTENT", "Persistent FlashCopy" },
            { "TASK_OPTIONS_SUSPEND_SECONDARY", "Suspend Secondary" },
            { "TASK_OPTIONS_NATIVE_MODE", "Native Mode" },
            { "TASK_OPTIONS_CONCURRENT_COPY_MODE", "Concurrent Copy Mode" },
            { "TASK_OPTIONS_PPRC_MODE", "PPRC Mode" },
            { "TASK_OPTIONS_FLC_START_BACKGROUND", "FlashCopy Start Background Copy" },
            { "TASK_OPTIONS_NO_FORCE_REMOVE_PPRC_PATH", "Do Not Remove PPRC Path If Pairs Exist" },
            { "TASK_OPTIONS_FORCE_REMOVE_PPRC_PATH", "Force Removal Of PPRC Path Even If Pairs Exist" },
            { "TASK_OPTIONS_PPRC_FAILOVER", "PPRC Failover" },
            { "TASK_OPTIONS_PPRC_FAILBACK", "PPRC Failback" },
            { "TASK_OPTIONS_PPRC_CASCADE", "Asynchronous Cascading PPRC" },


            // PPRC reason messages
            {SUSPEND_RC_0X03, "Copy suspended by host command directed to the primary."},
            {SUSPEND_RC_0X04,  "Copy suspended by host command directed to the secondary"},
            {SUSPEND_RC_0X05,  "Copy suspended by the Primary Control Unit's Update Secondary Device Status command"},
            {SUSPEND_RC_0X06,  "Copy suspended by Control Unit internal conditions"},
            {SUSPEND_RC_0X07,  "Copy suspended due to secondary Control Unit sending a State Change Interrupt to the primary Control Unit indicating a transition to simplex"},
            {SUSPEND_RC_0X08,  "Copy suspended due to the secondary volume becoming suspended due to internal conditions"},
            {SUSPEND_RC_0X09,  "PPRC pair suspended due to the primary of the secondary controller being IMLed or having power restored"},
            {SUSPEND_RC_0X0A,  "PPRC pair suspended due to the host issuing a Freeze PPRC Group order"},
            {PPRC_SUSPENDED_NO_RC,  "PPRC pair suspended by internal conditions but there is no resource code avilable"},


            // Volume PPRC properties
            {VOL_PPRC_FULL_DUPLEX, "Full Duplex"},
            {VOL_PPRC_COPY_PENDING, "Copy Pending"},
            {VOL_PPRC_SUSPENDED, "Suspended"},
            {VOL_PPRC_SYNC_PAIR, "Synchronous PPRC"},
            {VOL_PPRC_EXTEND_DIST, "PPRC Extended Distance"},
            {VOL_PPRC_READ_FROM_SEC, "Read from Secondary"},

            {FAILED_OBJ_RESTORE,                    "Failed to restore object"},

            // Objects Mismatch Error Message
            {INVALID_PCU,                    "Invalid Physical Control Unit name"},
            {INVALID_LCU,                    "Invalid Logical Control Unit number"},
            {INVALID_VOL,                    "Invalid Volume number"},
            {UNKNOWN_PCU,                    "Unknown Physical Control Unit name"},
            {UNKNOWN_LCU,                    "Unknown Logical Control Unit number"},
            {UNKNOWN_VOL,                    "Unknown Volume number"},
            {UNKNOWN_VOL_SERIAL,             "Unknown Volume Serial number"},
            {VOLUME_NOT_FOUND,               "Failed to find the volume"},

            // Volume Icon Tooltip Text.
            {"VOL_SOURCE_ICON",     "Designated source (left click)"},
            {"VOL_TARGET_ICON",     "Designated target (right click)"},
            {"VOL_FC_SOURCE_ICON",  "FlashCopy source"},
            {"VOL_FC_TARGET_ICON",  "FlashCopy target"},
            {"VOL_FC_CHANGE_ICON", "Change Recording Enabled"},
            {"VOL_PPRC_SOURCE_ICON", "Synchronous PPRC source"},
            {"VOL_PPRC_TARGET_ICON", "Synchronous PPRC target"},
            {"VOL_PPRC_SOURCE_PENDING_ICON", "PPRC source copy in progress"},
            {"VOL_PPRC_TARGET_PENDING_ICON", "PPRC target copy in progress"},
            {"VOL_PPRC_SOURCE_SUSPEND_ICON", "PPRC source suspended"},
            {"VOL_PPRC_TARGET_SUSPEND_ICON", "PPRC target suspended"},
            {"VOL_ED_SOURCE_ICON", "PPRC Extended Distance source"},
            {"VOL_ED_TARGET_ICON", "PPRC Extended Distance target"},
            {"VOL_I_AM_COPY_ICON", "Volume Copy"},
            {"VOL_DATA_SET_ICON", "Data Set FlashCopy"},
            {"VOL_MULTI_RELATION_ICON", "Multiple Relationship FlashCopy"},
            {"VOL_UNKNOWN_ICON", "Unknown state"}




    };

    /**
     *
     * This returns the list of resource objects
     * @return represents the list of objects
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. ListResourceBundle calls this method
        // when it first needs a value or the key set and builds its lookup from the result, so
        // every instance of this class reads the same rows.
        return contents;
    }

}
