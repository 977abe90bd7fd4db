/*
 * Holds the command line client's shared constants as public static final fields: a version
 * string, a few index and flag values, verb numbers, lowercase keyword strings, and numeric return
 * and message codes. The int codes come back from operations such as rsCliCSAccess.openConnection
 * and closeConnection and are printed through rsCliUtility.printError. rsCliException turns them
 * into decimal strings for rsCliUtility.getMsg, so each value also acts as a message key, and
 * renumbering a code changes which text is looked up. Every field is a compile-time constant, so
 * Java copies its value into each class that uses it, and a changed value takes effect only after
 * those classes are recompiled.
 */
package solvaLor;

/**
 * rsCliConsts.java
 * This static class implements all constants like version number
 * and error codes
 */
public class rsCliConsts { 

   /***********************************************************************/
   /*      GENERAL PURPOSE CONSTANTS                                      */
   /***********************************************************************/
   public static final String strVersion = "2.4.0";
   /**
    * The value is three asterisks, not a zero-length string, so a test for an empty string will
    * not match it.
    */
   public static final String EMPTY_STRING = "***";
   public static final int GROUP_TASK_NAME_INDEX = 0;
   public static final int GROUP_TYPE = 11;

   public static final int ADJUST_ERROR_CODE = 100;
   public static final int VARIABLE_INDICATOR = -1;
   /**
    * Only bit 30 is set, as 0x40000000 equals 1073741824, so the value stays positive and can be
    * combined with other bits by bitwise operators.
    */
   public static final int ASYNCPPRC_STATS_ENABLED = 0x40000000;

   /***********************************************************************/
   /*      CONSTANTS FOR VERB PARSING                                     */
   /***********************************************************************/
   // CLI verbs
   public static final short CLI_UNDEF  = 0;      
   /**
    * CLI_UNDEF is 0, which is also the default value of a short field, so a verb field that was
    * never assigned reads as CLI_UNDEF; the real verbs follow as 1 to 5.
    */
   public static final short CLI_LIST   = 1;
   public static final short CLI_CREATE = 2;
   public static final short CLI_SET    = 3;
   public static final short CLI_DELETE = 4;
   public static final short CLI_SHOW   = 5;

   /**
    * This int sits with the verb shorts, but its value 26 equals none of the numbered codes
    * further down.
    */
   public static final int async_pprc_max_listeners_no_data = 26; 

   /***********************************************************************/
   /*      ALL SYNTACTIC TOKENS USED THROUGHOUT CLI CODE                    */
   /***********************************************************************/
   // Common Terms Used Throughout CLI
   public static final String ESS = "ess";
   /**
    * Each keyword value in this block is a lowercase word with no spaces. Where a NEW-prefixed
    * constant has a base keyword, its value is that keyword with "new" in front, except NEWPORT,
    * whose value is newports and so matches PORTS rather than PORT.
    */
   public static final String LSS = "lss";
   public static final String VOLTYPE = "voltype";
   public static final String DG = "dg";
   public static final String REDUNDANCY = "redundancy";
   public static final String VS = "vs";
   public static final String PORTS = "ports";
   public static final String PORT = "port";
   public static final String TOPOLOGY = "topology";
   public static final String PROTOCOL = "protocol";
   public static final String QTY = "qty";
   public static final String CAP = "cap";
   public static final String CYLS = "cyls";
   public static final String PLACEMENT = "placement";
   public static final String VOLUME = "volume";
   public static final String LABEL = "label";
   public static final String PAV = "pav";
   public static final String INIT = "init";
   public static final String HOST = "host";
   public static final String PROFILE = "profile";
   public static final String NEWINIT = "newinit";
   public static final String NEWHOST = "newhost";
   public static final String NEWPORT = "newports";
   public static final String NAME = "name";
   public static final String USER = "user";
   public static final String NEWUSER = "newuser";
   public static final String NEWPWD = "newpwd";
   public static final String NEWAUTH = "newauth";
   public static final String NEWIPRANGE = "newiprange";
   public static final String NEWCOMMENTS = "newcomments";
   public static final String CALLHOME = "callhome";
   public static final String REMOTEACC = "remoteacc";
   public static final String SVCPWD = "svcpwd";
   public static final String PEPWD = "pepwd";
   public static final String ADDR = "addr";
   public static final String TRIGGER = "trigger";
   public static final String NEWADDR = "newaddr";
   public static final String NEWTRIGGER = "newtrigger";
   public static final String MAX = "max";
   public static final String TEST = "test";
   public static final String PHONE = "phone";
   public static final String TYPE = "type";
   public static final String PIN = "pin";
   public static final String STATUS = "status";
   public static final String PWD = "pwd";
   public static final String NEWPIN = "newpin";
   public static final String NEWTYPE = "newtype";
   public static final String NEWSTATUS = "newstatus";
   public static final String NEWPHONE = "newphone";
   public static final String COMNAME = "comname";
   public static final String CONTACT = "contact";
   public static final String LOCATION = "location";
   public static final String MIBREAD = "mibread";
   public static final String PRODID = "prodid";
   public static final String SRCLSS = "srclss";
   public static final String TRAPS = "traps";
   public static final String ESSTRAPS = "esstraps";
   public static final String INTERVOL = "intervol";
   public static final String FMT = "fmt";
   public static final String ENABLED = "enabled";
   public static final String DISABLED = "disabled";
   public static final String YES = "yes";
   public static final String NO = "no";
   public static final String ON = "on";
   public static final String OFF = "off";
   public static final String ALPHANUM = "alphanum";
   public static final String NUM = "num";
   public static final String NONE = "none";
   public static final String ERR = "err";
   public static final String INFO = "info";
   public static final String ALL = "all";
   public static final String ASYNC = "async";

   public static final String HOSTNAME="hostname";
   public static final String FREQUENCY="frequency";
   public static final String OUTPUTDIR="outputdir";
   /**
    * The value remoteaccpwd is REMOTEACC's value plus "pwd", a separate string from PWD, SVCPWD
    * and PEPWD, so an exact comparison tells all four apart.
    */
   public static final String REMACCPWD = "remoteaccpwd";
   public static final String RESET = "reset";
   public static final String PROBID = "probid";

   // Internal flags names.
   public static final String ACCLVL = "acclvl";
   public static final String COMMENTS = "comments";
   public static final String IPRANGE = "iprange";
   public static final String NEWACCLVL = "newacclvl";
    
   // Internal flags names.
   public static final String DURATION = "duration";
   public static final String SIZE = "size";
   public static final String EXTENT = "extent";
   public static final String LENGTH = "length";
   /**
    * Unlike the other keyword values, this one contains a space, so it cannot be typed as a single
    * unquoted shell word.
    */
   public static final String STARTEXTENT = "start extent";

   /* Features enum*/
   public static final String FEATURE="feature";
   /**
    * This is the only mixed-case keyword value, so a case-sensitive String.equals against it needs
    * the capital K.
    */
   public static final String fc64K="fc64K";

   /***********************************************************************/
   /*     ERROR TYPES AND CODES   - CLI CLIENT SERVER INTERFACE RETURN    */
   /***********************************************************************/

   // True error states 0-100...

   public static final int success = 0;

   /**
    * Together with success at 0, these are the general error states. In rsCliCSAccess a return of
    * 0 means every step worked, and any other value means failure.
    */
   public static final int parameter_err = 1;
   public static final int communication_err = 2;
   public static final int timeout_err = 3;
   public static final int version_err = 4;
   public static final int user_err = 5;
   public static final int server_err = 6; //General purpose CSServer to CLIServer error 
   public static final int client_err = 7; //General purpose CLI error

   public static final int unknown_err = 99;

   // CLI general information (not error)
   public static final int volume_already_assigned = 1;
   /**
    * The informational values 1 to 10 reuse the numbers of the error states 1 to 7 above; for
    * example, parameter_err and volume_already_assigned are both 1. An int alone does not show
    * which group it came from, and a message lookup keyed only by the number gives the same text
    * for both.
    */
   public static final int volume_not_assigned = 2;
   public static final int locale_was_switched = 3;
   public static final int topology_already_exists = 4;   
   public static final int tasks_not_supported = 5;       
   public static final int no_pavs_in_vol = 6;
   public static final int no_pavs_in_lss = 7;
   public static final int no_vols_in_lss = 8;
   public static final int invalid_host_name_listener = 9;
   public static final int perfstats_reset = 10;

   // CLI general warnings... 101-200
   public static final int missing_cmd_action = 101;
   /**
    * Inside the 101-200 band the codes form runs: 101-112 for actions, categories and flags,
    * 120-132 for arguments, and 140-146 for accfile codes. No constant holds 113-119 or 133-139.
    */
   public static final int missing_cmd_category = 102;
   public static final int missing_cmd_flag = 103;
   /**
    * rsCliCSAccess.openConnection returns this code, and prints it with "-s", when the parser gave
    * no primary server name.
    */
   public static final int missing_cmd_flag_parm = 104;
   public static final int invalid_cmd_action = 105;
   public static final int invalid_cmd_category = 106;
   public static final int invalid_cmd_flag = 107;
   public static final int invalid_cmd_flag_parm = 108;
   public static final int duplicate_cmd_action = 109;
   public static final int duplicate_cmd_category = 110;
   public static final int duplicate_cmd_flag = 111;
   public static final int conflicting_cmd_flag = 112;

   public static final int missing_cmd_arg_name = 120;
   public static final int missing_cmd_arg_value = 121;
   public static final int missing_cmd_arg_equal = 122;
   public static final int missing_cmd_arg_quote = 123;
   public static final int missing_cmd_arg_pair = 124;
   public static final int invalid_cmd_arg_name = 125;
   public static final int invalid_cmd_arg_value = 126;
   public static final int unsupported_cmd_arg_name = 127;
   public static final int unsupported_cmd_arg_value = 128;
   public static final int duplicate_cmd_arg_name = 129;
   public static final int conflicting_cmd_arg_names = 130;
   public static final int duration_less_than_freq = 131;
   public static final int async_freq_less_than_min = 132;

   public static final int unknown_accfile_ver = 140;
   public static final int unsupported_accfile_parm = 141;
   public static final int missing_accfile_quote = 142;
   public static final int invalid_accfile_line = 143;
   public static final int missing_accfile_key = 144;
   public static final int duplicate_accfile_key = 145;
   public static final int unsupported_accfile_key = 146;

   // CLI communication problems with CS Server 201-300
   public static final int unknown_comm_exception = 201;
   /**
    * The communication band holds 201 to 206 and 208 to 209; no constant here has the value 207.
    */
   public static final int unknown_host_exception = 202;
   public static final int noroute_host_exception = 203;
   public static final int connect_exception = 204;
   public static final int server_status_exception = 205;
   public static final int server_response_exception = 206;
   public static final int comm_io_exception = 208;
   public static final int comm_shutdown_exception = 209;

   // CLI CLIENT Timeouts
   public static final int client_timeout = 301;
   public static final int clientcomm_timeout_exception = 302;

   // Communication incompatibilities with the CS Server
   public static final int incompatible_intf_version = 401;
   /**
    * rsCliCSAccess returns this when registration throws an rsServerException whose exceptionCode
    * is 2.
    */
   public static final int method_notfound_version_incompatable = 402;   
   public static final int unsupported_intf_function = 403;   

   // Incorrectly formed but valid user configuration errors going to the server
   public static final int invalid_host_initiator = 501;
   public static final int invalid_host_name = 502;
   public static final int invalid_host_attachment = 503;
   public static final int host_already_defined = 504;
   public static final int wwn_already_defined = 505;

   public static final int invalid_logical_volume = 506;	
   public static final int invalid_machine_type = 507;		
   public static final int invalid_machine_serial = 508;		
   public static final int mal_url_exception = 509;

   public static final int invalid_userid_password = 510;
   public static final int invalid_fc_portid = 511;

   public static final int max_pav_exceeded = 512;
   public static final int lss_not_found = 513;
   public static final int volspace_not_found = 514;		
   public static final int incompatible_volume_type = 515;
   public static final int pav_not_enabled = 516;
   public static final int more_than_one_ckdlss = 517;
   public static final int incompatible_redundancy = 518;
   public static final int matching_vs_notfound = 519;
   public static final int invalid_fbvol_capacity = 520;
   public static final int invalid_as400vol_capacity = 521;		
   public static final int insufficient_free_space = 522;		
   public static final int invalid_FC_port_change = 523;
   public static final int invalid_host_profile = 524;
   public static final int pav_not_found = 525;
   /**
    * This value, 526, is separate from max_pav_exceeded at 512, so each of the two has its own
    * message key.
    */
   public static final int max_pav_exceeded_2 = 526;
   public static final int invalid_ckdvol_capacity = 527;
   public static final int insuff_fb_rank_space = 528;
   public static final int insuff_ckd_rank_space = 529;
   public static final int insufficient_lss_capacity = 530;
   public static final int insufficient_vol_addrs = 531;
   public static final int incompatible_voltype = 532;
   public static final int as400_scsi_vol_sharing = 533;
   public static final int dg_not_found = 534;
   public static final int invalid_reconfiguration = 535;
   public static final int ddm_not_available = 536;
   public static final int potential_reconfig_failure = 537;
   public static final int cannot_reconfigure = 538;
   public static final int no_config_change = 539;

   public static final int email_already_defined = 540;
   public static final int email_not_defined = 541;
   public static final int pager_already_defined = 542;
   public static final int pager_not_defined = 543;
   public static final int pstats_failed_open_file = 544;
   public static final int invalid_email_trigger = 545;
   public static final int pstats_invalid_dir = 546;
   public static final int dg_already_configured = 547;

   public static final int userid_already_exists = 548;
   public static final int userid_does_not_exist = 549;
   public static final int invalid_admin_id = 550;
   public static final int invalid_user_deletion = 551;
   public static final int problemId_does_not_exist = 552;
   public static final int invalid_default_id_create = 553;

   public static final int snmp_addr_already_defined = 554;
	public static final int snmp_addr_not_defined = 555;
	public static final int snmp_no_test_traps = 556;
        public static final int perfstats_duplicate = 557;
        public static final int perfstats_nonexisting = 558;
        public static final int perfstats_maximum = 559;
        public static final int invalid_portid=560;
	public static final int incompatible_lss_and_voltype=561;
        /**
         * This closes a run that covers every value from 501 to 562 with no gaps, so 563 is the
         * first free value in this band.
         */
        public static final int async_pprc_max_users_allowed = 562;
	/*******************************************/
	// Internal server issues 601-622
	public static final int server_internal_error = 601;
	/**
	 * rsCliCSAccess returns this when registration throws anything other than an rsServerException
	 * with exceptionCode 2, or when registration ends without a positive client ID.
	 */
	public static final int server_registration_error = 602;
	public static final int physical_storage_notfound = 603;
        public static final int failed_get_server_data = 604;
	/**
	 * This is the only code for which rsCliCSAccess.printFailureMessage passes the saved host name
	 * as the message parameter, instead of printing the saved text on its own line.
	 */
	public static final int failed_to_connect_to_server = 605;
        public static final int appletstatus_failed_connect_to_server = 606;
        /**
         * rsCliCSAccess.closeConnection returns this when the unregister call or the disconnect
         * throws, and prints it first.
         */
        public static final int disconn_server_exception = 607;
        public static final int server_error_wrong_path_info = 608;
        public static final int server_error_wrong_conntype = 609;
        public static final int server_response_error = 610;
        public static final int server_failure_msg_general = 611;
        public static final int server_failure_msg_usrPasswd = 612;
	public static final int unknown_stats_object_rcvd= 613;
	public static final int pstats_data_not_received= 614;
	public static final int server_downlevel= 615;
        public static final int server_in_service_mode= 616;
	public static final int fav_ca_size_too_big = 617; 
	public static final int fav_ca_overlap_extents= 618;
	public static final int fav_ca_bad_extent_start= 619;
	public static final int fav_ca_extent_too_big= 620;
	public static final int fav_ca_too_many_ext_vol= 621;
	public static final int fav_ca_too_many_ext_lss= 622;
	// CLIENT internal issues 701 onwards
	public static final int client_internal_error = 701;
	/**
	 * The client band is consecutive from 701 through 708.
	 */
	public static final int comm_sender_is_null = 702;
	public static final int infoserver_is_null = 703;
	public static final int missing_resource_bundle = 704;	
	public static final int text_resource_id_not_found = 705;
	public static final int listener_failed = 706;   
	public static final int pstats_data_collect_error = 707;   
	public static final int cannot_create_hostname = 708;   

	// 9800 messages are processed or custom messages
        public static final int operation_failure = 9801;
        public static final int operation_successful = 9802;
        public static final int volume_created_ok = 9803;
        public static final int waiting_for_perfStats = 9804;
        public static final int perfStats_received = 9805;
        public static final int perfstats_ended = 9806;
       	/**
       	 * The processed and custom messages run 9801 to 9806 and then jump to 9841, so this block
       	 * is not contiguous.
       	 */
       	public static final int server_refresh_failed = 9841;
}
