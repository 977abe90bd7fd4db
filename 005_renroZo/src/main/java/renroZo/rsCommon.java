/*
 * Collects the numeric codes, array indices, array sizes, bit masks, port numbers, timer periods
 * and string keys that the program shares, all as static final fields of one class. It also has
 * three static helpers. compIPAddr compares two dotted four-part addresses part by part. timeStamp
 * and timeStampString put the current time in front of a message, using one shared formatter that
 * is locked for each call. That formatter is the only object the methods share. A few sizes are
 * computed from other fields when the class is initialized, so changing a base value also changes
 * every field built from it.
 */
package renroZo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

// Contains the definition of many common constants used in many packages

public class rsCommon {

//	---------------------------------------------------------
//	general values
//	main purpose - provide information for getting info on adapters

	public static final int	LCU_TYPE_FB				= 0;
	/**
	 * The two LCU type codes are 0 and 1. They are a separate code space from the device TYPE_
	 * values below, where TYPE_FIXED_BLOCK is 9, so the two sets cannot be compared with each
	 * other.
	 */
	public static final int	LCU_TYPE_CKD			= 1;

//	---------------------------------------------------------
//	Async PPRC stuff

	public static final int	ASYNC_STATE_RUNNING				= 1;
	public static final int	ASYNC_STATE_PAUSED				= 2;
	public static final int	ASYNC_STATE_FAILED				= 3;
	public static final int	ASYNC_STATE_FATAL				= 3;
	/**
	 * The async state codes run from 1 (RUNNING) up to 4 (PAUSE_PENDING), and 0 is not used as a
	 * state here.
	 */
	public static final int	ASYNC_STATE_PAUSE_PENDING		= 4;

//	these are the indices into the parameters array, starting from the first "user parameter"

	public static final int	ASYNC_EVENT_SESSION_ID_INDEX	= 0;
	/**
	 * SESSION_ID at 0 and MASTER at 1 fill the two slots counted by ASYNC_EVENT_NUM_PARAMETERS.
	 */
	public static final int	ASYNC_EVENT_MASTER_INDEX		= 1;

	/**
	 * Equals the number of index constants just above, so it is the length of the user-parameter
	 * block. Adding another index means raising this count as well.
	 */
	public static final int	ASYNC_EVENT_NUM_PARAMETERS		= 2;

//	the following is the summary of type related to CKD and FB LCU

	public static final int 
		TYPE_3390_2			= 0,
		TYPE_3390_3			= 1,
		TYPE_3380_2			= 2,
		TYPE_3380_3			= 3,
		TYPE_3390_HYPER		= 4,
		TYPE_3380_HYPER		= 5,
		TYPE_9337_240		= 6,
		TYPE_9337_480		= 7,
		TYPE_9337_590		= 8,
		TYPE_FIXED_BLOCK	= 9,
		TYPE_9337_5AC		= 10,
		TYPE_9337_5BC		= 11,
		TYPE_9337_48A		= 12,
		TYPE_9337_59A		= 13,
		TYPE_9337_5AA		= 14,
		TYPE_9337_5BA		= 15,
		TYPE_9337_A04		= 16,
		TYPE_9337_A84		= 17,
		TYPE_9337_5CC		= 18,
		TYPE_9337_5CA		= 19,
		TYPE_UTIL_LUN		= 20,
		
		TYPE_9337_A06			= 21,
		TYPE_9337_A07			= 22,
		TYPE_9337_A86			= 23,
		TYPE_9337_A87			= 24,
		
		TYPE_UNKNOWN		= 25;

	/**
	 * CAPACITY_3390_3 is exactly 3339 times TYPE_3390_SECS_CYL (3339 * 1680 = 5609520), so
	 * dividing it by that field leaves no remainder. All four values are well inside int range.
	 */
	public static final int
		TYPE_3390_SECS_CYL	= 1680,
		TYPE_3380_SECS_CYL	= 1560,
		TYPE_FB_SECS_CYL	= 960,
		CAPACITY_3390_3		= 5609520;


	
////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////

	public static final SimpleDateFormat TIME_STAMP_FORMAT =
			new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:S");

	/**
	 * SAIDS through PPRC_PATHS run from 0 to 9 with no gaps, so each value is distinct and the
	 * next free value after PPRC_PATHS is 10.
	 */
	public static final int SAIDS				= 0;
	public static final int SAID_TYPES			= 1;
	public static final int SAID_PROTOCOLS		= 2;
	public static final int SEQUENCE_NUMBERS	= 3;
	public static final int WWNN				= 4;
	public static final int WWPN				= 5;
	public static final int DEVICE_INFO			= 6;
	public static final int SAID_PATHS			= 7;
	public static final int LOGICAL_PATHS		= 8;
	public static final int PPRC_PATHS			= 9;

	// compare IP addresses
	// returns one of the following:
	// IP_EQUAL(0), IP_LOWER(1), IP_HIGHER(2), IP_INVALID(3)

	static public int compIPAddr(String addr1, String addr2)
	{
		// Starts at 0, the value of IP_EQUAL. When all four parts match, the loop never assigns
		// this variable and the method returns IP_EQUAL. The IP_ fields are declared further down,
		// which Java allows for a static field read inside a method body.
		int IPAddrComp = 0;

		// The dot is the only delimiter. StringTokenizer skips empty tokens, so consecutive dots
		// collapse: "1..2.3.4" still yields four parts, and a leading or trailing dot adds no
		// part.
		StringTokenizer st1 = new StringTokenizer(addr1, ".");
		StringTokenizer st2 = new StringTokenizer(addr2, ".");

		// Both addresses must split into exactly four parts. Input with three or five parts goes
		// to the else branch and returns IP_INVALID without parsing any part.
		if ((st1.countTokens() == 4) && (st2.countTokens() == 4))
		{
			while (st1.hasMoreTokens() && st2.hasMoreTokens())
			{
				// Each part is parsed as a decimal int with no range check, so 300 compares higher
				// than 255 and "-1" parses. A non-numeric part makes Integer.parseInt throw
				// NumberFormatException, which is not caught here and reaches the caller.
				int i1 = Integer.parseInt(st1.nextToken());
				int i2 = Integer.parseInt(st2.nextToken());

				// The result describes addr1 relative to addr2. IP_LOWER means addr1 has the
				// smaller value in the first part where the two addresses differ.
				if (i1 < i2)
				{
					IPAddrComp = IP_LOWER;
					break;
				}
				if (i1 > i2)
				{
					IPAddrComp = IP_HIGHER;
					break;
				}
			}
		}
		else
		{
			// The message goes to standard output, and the caller receives only the code
			// IP_INVALID (3).
			System.out.println("rsCommon: Wrong IP format");
			IPAddrComp = IP_INVALID;
		}
		return IPAddrComp;
	} // end compIPAddr()

	/**
	 * Prints to standard output the same text that timeStampString builds, so both methods share
	 * one format.
	 */
	public static void timeStamp(String message) {
		System.out.println(timeStampString(message));
	}

	/**
	 * Returns the current time, one space, then the message. A null message is appended by
	 * StringBuffer as the text "null". The pattern uses the letter S once, so milliseconds print
	 * with as few digits as needed (5 ms as 5, 250 ms as 250) and the stamp width varies.
	 */
	public static String timeStampString(String message) {
		String stamp;
		// SimpleDateFormat keeps mutable state and is not thread-safe, and TIME_STAMP_FORMAT is
		// one shared static instance. So each format call locks on that instance, and any other
		// code that formats with this field needs to lock on the same object. Only the format call
		// is inside the lock.
		synchronized (TIME_STAMP_FORMAT) {
			stamp = TIME_STAMP_FORMAT.format(new Date());
		}
		// Building the string happens after the lock is released, because it touches only local
		// values.
		return new StringBuffer().append(stamp).append(" ").append(message).toString();
	}

	/**
	 * Invalid LSS and ESS numbers are -1, below any index that starts at 0. Session numbers below
	 * use 0 as their invalid value instead.
	 */
	public static final int INVALID_LSS			= -1;
	public static final int INVALID_ESS			= -1;

	/**
	 * Valid session numbers run from MINIMUM_SESSION_NUM (1) to MAXIMUM_SESSION_NUM (255). The
	 * invalid value 0 lies just below that range, so a single range check rejects it without a
	 * separate test.
	 */
	public static final int INVALID_SESSION_NUM = 0;
	public static final int INVALID_SESSION_ID = 0;
	public static final int MAXIMUM_SESSION_NUM = 255;
	public static final int MINIMUM_SESSION_NUM = 1;
	/**
	 * Session state uses -1 as invalid and 0 as the default, so a default state can be told apart
	 * from an invalid one.
	 */
	public static final int INVALID_SESSION_STATE = -1;
	public static final int DEFAULT_SESSION_STATE = 0x0;

	/**
	 * INVALID_TOPOLOGY, INVALID_LSSSTATE and INVALID_VALUE all equal -1, so a -1 read back cannot
	 * tell which of them was meant.
	 */
	public static final int INVALID_TOPOLOGY = -1;
	public static final int INVALID_LSSSTATE = -1;
	public static final int INVALID_VALUE = -1;

	/**
	 * The two topology codes are 1 and 2, so neither one collides with INVALID_TOPOLOGY (-1) or
	 * with 0.
	 */
	public static final int ASYNC_PPRC_TOP_MASTER			 = 1;
	public static final int ASYNCH_PPRC_TOP_SUBORDINATE = 2;

	/**
	 * The per-LSS and per-volume session limits are 1, while MAXIMUM_SESSION_IDS allows 32. The 16
	 * subordinates per master fit within the 32 master-subordinate associations.
	 */
	public static final int MAXIMUM_SESSIONS_PER_LSS = 1;
	public static final int MAXIMUM_SESSIONS_PER_VOLUME = 1;
	public static final int MAXIMUM_SESSION_IDS = 32;
	public static final int MAXIMUM_SESSION_SUBORDINATES_PER_MASTER = 16;
	public static final int MAXIMUM_SESSION_MASTERSUBORDINATE_ASSOC  = 32;

	public static final int SESSIONID_ARRAY_INDEX0 = 0;

	/**
	 * All five defaults are below MAXIMUM_TIMER_VALUE (65536) and fit within MAXIMUM_TIMER_DIGITS
	 * (5) digits.
	 */
	public static final int DEFAULT_ASYNC_CONSIST_GRP_INTERVAL_TIMER = 0;
	public static final int DEFAULT_ASYNC_MAX_COORD_TIMER = 50;
	public static final int DEFAULT_ASYNC_MAX_CONSIST_GRP_DRAIN_TIMER = 30;
	public static final int DEFAULT_WAIT_XDC_CONS_GRP_INTERVAL_TIMEOUT = 120;
	public static final int DEFAULT_MAX_XDC_CONS_GRP_INTERVAL = 0;

	/**
	 * The volume session states are single bits, 0x20, 0x40 and 0x80, and ACTIVE is 0 with no bit
	 * set. The pending and removed states can be tested with a bitwise AND. ACTIVE can only be
	 * tested by equality, because ANDing with 0 always gives 0.
	 */
	public static final int VOL_SESSION_ACTIVE = 0x0;
	public static final int VOL_SESSION_JOIN_PENDING = 0x20;
	public static final int VOL_SESSION_REMOVE_PENDING = 0x40;
	public static final int VOL_SESSION_REMOVED = 0x80;

//	indices into the SESSION_EVENT data array

	public static final int SESSION_EVENT_IDX			= 1;

	/**
	 * These five indices, 0 to 4, address fields inside the event data array. That is a different
	 * array from the one SESSION_EVENT_IDX (1) indexes, so the equal values 1 here do not refer to
	 * the same slot.
	 */
	public static final int SESSION_EVENT_ESS_NUM_IDX	= 0;
	public static final int SESSION_EVENT_LSS_NUM_IDX	= 1;
	public static final int SESSION_EVENT_VOL_NUM_IDX	= 2;
	public static final int SESSION_EVENT_SESSION_IDX	= 3;
	public static final int SESSION_EVENT_SSID_IDX		= 4;

//	LSS state info
	public static final int LSS_NORMAL_STATE							= 0x00;
	/**
	 * The LSS states are single bits 0x10, 0x20 and 0x80, and the normal state is 0. A state word
	 * can carry several of the bit states at once and is tested with a bitwise AND.
	 */
	public static final int LSS_INCREMENT_PENDING_STATE					= 0x10;
	public static final int LSS_CONSISTENCY_GROUP_IN_PROGRESS_STATE		= 0x20;
	public static final int LSS_NO_STATE								= 0x80;

//	session type info
	public static final int SESSION_TYPE_XRC		= 0x10;
	/**
	 * XRC and PPRC are separate bits, so (type & SESSION_TYPE_PPRC) != 0 holds for both PPRC and
	 * FLC (0x30). SESSION_TYPE_XDC (0x40), further down, is a third bit that does not overlap
	 * either of them.
	 */
	public static final int SESSION_TYPE_PPRC		= 0x20;
	public static final int SESSION_TYPE_FLC		= 0x30; // == XRC | PPRC

//	XRC session timer & volume-list info
	public static final int UNDEFINED_TIMER				= -1;
	/**
	 * Every UNDEFINED_ timer and volume field is -1, the same as UNDEFINED_VALUE, so an undefined
	 * entry reads the same whichever field set it.
	 */
	public static final int UNDEFINED_VOLUME_LIST		= -1;
	public static final int UNDEFINED_FIRST_VOLUME		= -1;
	public static final int UNDEFINED_LAST_VOLUME		= -1;

	public static final int MAXIMUM_MASTERS_PER_ESS = 1;


///////////////////////////////////////////////////////
///////////////////////////////////////////////////////
///////////////////////////////////////////////////////

	public static final int SESSION_TYPE_XDC = 0x40;

// for SESSION_EVENT_IDX data array

	public static final int XDC_INC_STATUS_QUERY = 74;
	/**
	 * The query codes 74, 75, 76 and 81 are not contiguous, so they cannot be reached as offsets
	 * from one base value.
	 */
	public static final int XDC_OOS_QUERY = 75;
	public static final int XDC_SESSIONS_DEVICES_QUERY = 76;
	public static final int ASYNC_PPRC_QUERY = 81;

//	for XDC query data - keys
	public static final int XDC_SESSION_TYPE = 0x40;

	/**
	 * The volume results run 0 to 2 and the LSS results run 3 to 6 in one shared sequence, so a
	 * single int can hold either kind of result without a collision. VOLUME_MATCH and LSS_MATCH
	 * are the success value of each group.
	 */
	public static final int VOLUME_MATCH = 0;
	public static final int VOLUME_SIZE_MISMATCH = 1;
	public static final int VOLUME_TYPE_MISMATCH = 2;
	public static final int LSS_MATCH = 3;
	public static final int LSS_NUM_OF_VOLUMES_MISMATCH = 4;
	public static final int LSS_TYPE_MISMATCH = 5;
	public static final int LSS_VOLUME_NAME_MISMATCH = 6;

////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////


  	public static final int TYPE_REAL			= 0;
  	/**
  	 * TYPE_REAL and TYPE_NOT_REAL share the values 0 and 1 with TYPE_3390_2 and TYPE_3390_3 in the
  	 * device type list, so the number alone does not show which list it belongs to.
  	 */
  	public static final int TYPE_NOT_REAL		= 1;

  	/**
  	 * MIXED at -1 sits below the three plain states 0 to 2, so a value below zero marks an LCU
  	 * whose members do not share one state.
  	 */
  	public static final int LCU_STATE_MIXED	= -1;
  	public static final int LCU_STATE_NORMAL	=  0;
  	public static final int LCU_STATE_SOURCE	=  1;
  	public static final int LCU_STATE_TARGET	=  2;

 	/**
 	 * The master flags 0 and 1 reuse the values of LCU_STATE_NORMAL and LCU_STATE_SOURCE, so
 	 * master status and copy state must be kept in separate variables.
 	 */
 	public static final int LCU_STATE_NO_MASTER	=  0;
  	public static final int LCU_STATE_MASTER		=  1;

	public static final int	LSS_LEGEND_WIDTH	= 375;
	public static final int	LSS_LEGEND_HEIGHT	= 550;


	// logical control unit (LSS) information
	public static final int	MAXIMUM_LOGICAL_CONTROL_UNITS	= 32;
	/**
	 * FIRST_FB_LSS (16) splits the 32 logical control units into numbers 0 to 15 below it and 16
	 * to 31 from it on.
	 */
	public static final int	FIRST_FB_LSS					= 16;

	// path information
	public static final int	MAXIMUM_PATHS_PER_SAID	= 128;

	// server adapter limits
	// note these are the fixed server limits not the actual machine minimum

	public static final int	MAXIMUM_SYSTEM_ADAPTERS					= 32;
	/**
	 * These adapter and port limits are the factors for the node descriptor counts computed next.
	 */
	public static final int	MAXIMUM_MM_ADAPTERS_PER_BOX				= 64;
	public static final int	MAXIMUM_MM_ESCON_PORTS_PER_ADAPTER		=  2;
	public static final int	MAXIMUM_MM_FIBRE_PORTS_PER_ADAPTER		=  4;
	/**
	 * 2 ports per adapter * 64 adapters = 128 descriptors.
	 */
	public static final int	MAXIMUM_MM_ESCON_NODE_DESCRIPTORS		= 
		MAXIMUM_MM_ESCON_PORTS_PER_ADAPTER * MAXIMUM_MM_ADAPTERS_PER_BOX;
	/**
	 * 4 ports per adapter * 64 adapters = 256 descriptors.
	 */
	public static final int	MAXIMUM_MM_FIBRE_NODE_DESCRIPTORS		= 
		MAXIMUM_MM_FIBRE_PORTS_PER_ADAPTER * MAXIMUM_MM_ADAPTERS_PER_BOX;
	/**
	 * Math.max is a method call, so this field and the fields built from it are set during class
	 * initialization rather than being compile-time constants. The result is max(128, 256) = 256.
	 */
	public static final int	MAXIMUM_MM_NODE_DESCRIPTORS		= 
		Math.max(MAXIMUM_MM_ESCON_NODE_DESCRIPTORS, MAXIMUM_MM_FIBRE_NODE_DESCRIPTORS);
	/**
	 * One bitmap bit per node descriptor, giving 256 bits.
	 */
	public static final int	MAXIMUM_MM_FCP_BITMAP_BITS			= MAXIMUM_MM_NODE_DESCRIPTORS;
	/**
	 * 256 / 8 = 32 bytes. Integer division would drop a partial byte if the bit count were not a
	 * multiple of 8.
	 */
	public static final int	MAXIMUM_MM_FCP_BITMAP_BYTES		= MAXIMUM_MM_FCP_BITMAP_BITS / 8;
	/**
	 * 32 / 4 = 8 ints, counting four bytes to an int.
	 */
	public static final int	MAXIMUM_MM_FCP_BITMAP_INTS			= MAXIMUM_MM_FCP_BITMAP_BYTES / 4;

	// initial values for various internal protocol timers
	// management interface update interval = 30 minutes
	// management interface life test interval = 3 minutes
	// management interface life test delay = 30 seconds
	// user initiated status check delay = 10 seconds
	// alternate server wait delay = 10 seconds
	
	public static final int	CONFIGURATION_SLEEP_TIME	=  30 * 60 * 1000;
	/**
	 * These periods are in milliseconds: 3 * 60 * 1000 = 180000 here, and CONFIGURATION_SLEEP_TIME
	 * above is 1800000. Every product fits easily in an int.
	 */
	public static final int	LIFE_CHECK_SLEEP_TIME			=  3 * 60 * 1000;
	public static final int	LIFE_CHECK_DELAY				=  30 * 1000;
	public static final int	STATUS_CHECK_TIME				=  10 * 1000;
	public static final int	ALTERNATE_SERVER_WAIT_TIME	=  10 * 1000;
	/**
	 * 300000 ms. SERVERHB_TIMEOUT, at 1800000 ms, equals six of these intervals.
	 */
	public static final int	SERVERHB_INTERVAL				=  5 * 60 * 1000;	// 5-minutes
	public static final int	SERVERHB_TIMEOUT				=  30 * 60 * 1000;	// 30 minutes

	/**
	 * BROCADE_SEQ_NUM_UNKNOWN further down is ten question marks, the same as this length, so the
	 * placeholder has the width of a real sequence number.
	 */
	public static final int	SEQUENCE_NUMBER_LENGTH	= 10;
	public static final int	SSID_LENGTH					= 2;

 	// connection limits
	public static final int	MAXIMUM_TARGETS				= 1;
	/**
	 * MAXIMUM_CLUSTERS is 2, matching the two client numbers CLIENT_NUMBER_1 and CLIENT_NUMBER_2
	 * defined further down.
	 */
	public static final int	MAXIMUM_CLUSTERS			= 2;
	public static final int	MAXIMUM_SECONDARIES_PER_LSS			= 4;

	public static final int	MAXIMUM_PATHS_PER_GROUP				= 8;
	/**
	 * MAXIMUM_PATHS_PER_LSS and MAXIMUM_PATHS are both 32, and MAX_PATH_ASSOCIATIONS further down
	 * equals MAXIMUM_PATHS_PER_GROUP at 8.
	 */
	public static final int	MAXIMUM_PATHS_PER_LSS				= 32;
	public static final int	MAXIMUM_PATHS							= 32;
	public static final int	MAXIMUM_CONNECTIONS					= 4;

	/**
	 * UNDEFINED_STRING has the same text as NOT_DEFINED, so a comparison with either field gives
	 * the same result.
	 */
	public static final String	UNDEFINED_STRING		= "undefined"; 
	public static final int	UNDEFINED_VALUE			= -1;

	public static final int	MAXIMUM_CONNECT_ATTEMPTS	= 5;

	// component manager names
	public static final String	TASK_MANAGER	= "TaskManager";
	/**
	 * These two manager names are plain display strings. The consistency group name contains
	 * spaces, unlike CG_TASK further down.
	 */
	public static final String	CG_MANAGER		= "Consistency Group Manager";

	/////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////

	// connected device information
	public static final int	CONNECTED_DEVICE_INFO	= 5;

	// status array
	public static final int	STATUS_LIST_NAME		= 0;
	public static final int	STATUS_LIST_COMP		= 1;
	public static final int	STATUS_LIST_TASK		= 2;
	/**
	 * STATUS_LIST_SIZE counts the three indices NAME, COMP and TASK just above, so it is the
	 * length of one status list entry.
	 */
	public static final int	STATUS_LIST_SIZE		= 3;

	// information array size
	public static final int	MAXIMUM_PEER_INFORMATION	= 4;
	/**
	 * 4 + 5 = 9. Path information extends peer information by five slots, so changing
	 * MAXIMUM_PEER_INFORMATION also changes this size.
	 */
	public static final int	MAXIMUM_PATH_INFORMATION	= MAXIMUM_PEER_INFORMATION + 5;

	// volumes per LSS
	public static final int	MAXIMUM_VOLUMES_PER_LSS	= 256;

	// io ready arrays max sizes
	public static final int	MAX_II_PEERS			= 12;
	public static final int	DEFAULT_FC_SEQUENCE_NUMBER	= 0x00000000;

	/**
	 * 256 volumes * 12 peers = 3072 slots.
	 */
	public static final int	MAX_II_PEERS_ARRAY_SIZE = MAXIMUM_VOLUMES_PER_LSS * MAX_II_PEERS;
	public static final int	MAX_II_PEER_FLAGS	    = 1;
	/**
	 * The literal 3072 equals MAX_II_PEERS_ARRAY_SIZE but is not computed from it, so it has to be
	 * kept in step by hand if either factor changes.
	 */
	public static final int	MAX_II_PEER_FLAG_ARRAY_SIZE = 3072;

	public static final int	MAX_PPRC_PEERS = 2;
	/**
	 * 256 volumes * 2 peers = 512 slots.
	 */
	public static final int MAX_PPRC_PEERS_ARRAY_SIZE  = MAXIMUM_VOLUMES_PER_LSS * MAX_PPRC_PEERS;

	// pprc peer flags
	public static final int MAX_PPRC_PEER_FLAGS = 1;
	/**
	 * The literal 512 equals MAX_PPRC_PEERS_ARRAY_SIZE without being computed from it, so the two
	 * must be changed together.
	 */
	public static final int MAX_PPRC_PEER_FLAG_ARRAY_SIZE = 512;

	// this is the volume peer information associated with each volume index
	// ie corresponding index value match to the peers defined for those volumes

	// flags
	public static final int MAX_VOL_INFO_FLAGS = 1;
	/**
	 * 256 volumes * 1 flag = 256, one flag per volume index.
	 */
	public static final int MAX_VOL_INFO_FLAG_ARRAY_SIZE = MAXIMUM_VOLUMES_PER_LSS * MAX_VOL_INFO_FLAGS;

	// direct connect mode
	public static final String	DIRECT_CONNECT	= "0"; 

	// header tags
	
	public static final int QUERY_PEER			= 1;
	/**
	 * The header tags run from 1 to 5, so 0 is free as a value that matches no tag.
	 */
	public static final int CLEAR_SUSPEND		= 2;
	public static final int QUERY_IIR			= 3;
	public static final int REQUEST_RESET		= 4;
	public static final int QUERY_IIR_SYNC		= 5;

	// ioready arrays
	public static final int	VALID_VOLUME		= 0;
	/**
	 * VALID_VOLUME is 0 and NOT_VALID_VOLUME is 1, so these codes do not follow the VALUE_FALSE
	 * and VALUE_TRUE meaning of 0 and 1.
	 */
	public static final int	NOT_VALID_VOLUME	= 1;


	// array sizes
	public static final int	STATUS_SIZE			= 11; // lcu, lss, volumes, ess, num sessions,
													  // current session, associated status,
													  // volume states, original status, associated backup states,
													  // origin in use
	public static final int	OUT_SYNC_SIZE		= 3; // lcu, ess, lcu state


 //monitor types and information defines
	public static final int	MONITOR_COMPLETE		= -1;
	/**
	 * MONITOR_COMPLETE and GROUP_MONITOR_ERROR are both -1, while a completed group monitor is 0.
	 * So -1 means done for a single monitor but error for a group monitor.
	 */
	public static final int	GROUP_MONITOR_COMPLETE	=  0;
	public static final int	GROUP_MONITOR_ERROR		= -1;

	// header offsets
	public static final int	PCU_IDENTITY_INFORMATION	= 3;
	/**
	 * The PCU identity offset (3) comes after the LCU identity offset (2) in the header.
	 */
	public static final int	LCU_IDENTITY_INFORMATION	= 2;


	
////////////////////////////////////////////////////////
////////////////////////////////////////////////////////
////////////////////////////////////////////////////////

	public static final int	MAXIMUM_FEATURES	= 4;

// constants for the identity string
	public static final int CGM_SUBMITTER				= 0x0; // the high word of the task id for the consistency group manager

	/**
	 * CG_TASK has no spaces, unlike CG_MANAGER above, so the two names cannot be used in place of
	 * each other.
	 */
	public static final String CG_TASK				= "ConsistencyGroup";
	public static final String GENERATED_TASK		= "Generated task";
	public static final String GENERATED_TASK_NAME	= "Server";

	public static final int NOT_MEMBER_SUPER_TASK = -1;
	/**
	 * Both super-task membership sentinels and NO_SUPER_SUPER_TASK are -1, below any task index
	 * that starts at 0.
	 */
	public static final int NOT_MEMBER_SUPER_SUPER_TASK = -1; 

	public static final int	NO_SUPER_SUPER_TASK			= -1;

	public static final int	MAXIMUM_CONNECTED_PATH_INFORMATION	= 2;
	public static final int	VPATH_INFORMATION					= 4;
	/**
	 * VPATH_INFORMATION and SUPER_SUPER_TASK_INFORMATION share the value 4, and COPY_ATTRIBUTES is
	 * 6.
	 */
	public static final int	SUPER_SUPER_TASK_INFORMATION			= 4;
	public static final int	COPY_ATTRIBUTES						= 6;

	public static final int	VALUE_FALSE					= 0;
	public static final int	VALUE_TRUE					= 1;

	// devices information
	public static final int	NAMES_SIZE						= 2;
	/**
	 * VOLUME_INFORMATION_G3 is defined as VOLUME_INFORMATION, so both stay at 4 together. The
	 * label sizes differ: VOLUME_LABELS is 3 and VOLUME_LABELS_G3 is 2.
	 */
	public static final int	VOLUME_INFORMATION			= 4;
	public static final int	VOLUME_INFORMATION_G3		= VOLUME_INFORMATION;
	public static final int	VOLUME_LABELS					= 3;
	public static final int	VOLUME_LABELS_G3				= 2;

	/**
	 * Offsets 0 to 2 fit the three-slot VOLUME_LABELS layout. A two-slot G3 label array holds only
	 * offsets 0 and 1, so VOL_UDID_OFFSET is past its end.
	 */
	public static final int	VOL_NAME_OFFSET					= 0;
	public static final int	VOL_LABEL_OFFSET				= 1;
	public static final int	VOL_UDID_OFFSET				= 2;

	// completion info
	public static final String	COMPLETED_SUCCESSFULLY	= "completed successfully";
	/**
	 * Both completion strings are lowercase phrases, and COMPLETED_FAILED is just "failed".
	 */
	public static final String	COMPLETED_FAILED			= "failed";

	// user information 
	public static final int	USER_INFORMATION	= 3;

	/**
	 * The port numbers here and below all fall between 1703 and 1717, and each is a distinct value
	 * except the pair noted below.
	 */
	public static final int NAMESERVER_PORT = 1703;

	//peer information
	public static final int PEER_UNDEFINED	= -1;
	public static final String NO_FAILURE		= "no failure";

	// new appletstatus ports
	public static final int APPLETSTATUS_PROTOCOL1		= 0;
	public static final int APPLETSTATUS_PROTOCOL2		= 1;
	/**
	 * The two protocols are 0 and 1, and APPLETSTATUS_MAX_PROTOCOLS (2) is their count, so it is
	 * the length of an array indexed by them.
	 */
	public static final int APPLETSTATUS_MAX_PROTOCOLS	= 2;

	public static final int APPLETSERVER_PORT			= 1705;

	public static final int APPLETSTATUS_PORT			= 1707;
	/**
	 * APPLETSTATUS_PORT and APPLETSTATUS_PORT1 are both 1707, so the two names give the same port
	 * number.
	 */
	public static final int APPLETSTATUS_PORT1			= 1707;
	public static final int CLIENTHB_PORT		  		= 1709;
	public static final int SERVERHB_PORT				= 1710;
	/**
	 * The two SSL ports, 1711 and 1717, are distinct from the plain ports listed beside them.
	 */
	public static final int APPLETSERVER_SSL_PORT		= 1711;
	public static final int APPLETSTATUS_PORT2			= 1713;
	public static final int CLIENT1HB_PORT			 	= 1714;
	public static final int CLIENT2HB_PORT		  		= 1715;
	public static final int APPLETSTATUS_SSL_PORT		= 1717;

////////////////////////////////////////////////////////
////////////////////////////////////////////////////////
////////////////////////////////////////////////////////

// LCU_STATES info size
// total - see below => lcuState, lssState, localLcuState, localLssState,
//			localLcuUserInUse, localLcuUserAccessType, remoteLcuState,
//			remoteLssState, remoteLcuUserInUse, remoteLcuUserAccessType,
//			sortName

		public static final int	LCU_STATES	= 11;

// task name string constants
		public static final String	TASKNAME_EXT_STRING	= "~";

		/**
		 * BASETASKNAME_MAX_LEN is the limit on a task name before any duplicate suffix is added.
		 */
		public static final int	BASETASKNAME_MAX_LEN = 16;
		// note - rss adds 3 extra characters to hold the ~X value for suffixes of duplicate tasknames
		public static final int	TASKNAME_EXT_LEN = 3; 
		/**
		 * 16 + 3 = 19. A base name that passes the BASETASKNAME_MAX_LEN check therefore still fits
		 * within this limit once the suffix is added.
		 */
		public static final int	TASKNAME_MAX_LEN = (BASETASKNAME_MAX_LEN + TASKNAME_EXT_LEN);


////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////

	//used in XDC session related stuff
	public static final int	OLD_PEER_VOL_ARRAY	= 0;
	/**
	 * These four array selectors run from 0 to 3 with no gaps.
	 */
	public static final int	NEW_PEER_VOL_ARRAY	= 1;
	public static final int	VOL_ARRAY 			= 2;
	public static final int	GENERIC_DATA_ARRAY	= 3;

////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////

	public static final long INVALID_DATE = -1L;

	/**
	 * These strings are readable texts, not codes, for an entry that has no target.
	 */
	public static final String	NO_TARGET_LSS	= "No Target LSS";
	public static final String	NO_TARGET_ESS	= "No Target ESS";

////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////

	// alternate server states
	public static final int ALT_SERVER_NONE			= 0;
	/**
	 * ALT_SERVER_NONE is 0, and the status codes OK, NO_COMM and MIS_CONFIG follow at 1 to 3.
	 */
	public static final int ALT_SERVER_OK			= 1;
	public static final int ALT_SERVER_NO_COMM		= 2;
	public static final int ALT_SERVER_MIS_CONFIG	= 3;
	

	//string used to mark unknown brocade sequence numbers
	public static final String	BROCADE_SEQ_NUM_UNKNOWN	= "??????????"; 

	// task stuff
	
	public static final int TASK_SUPER_TASK_INFORMATION		= 3;
	/**
	 * Both derived fields move with TASK_SUPER_TASK_INFORMATION: here 3 - 1 = 2, TASK_TASK_STATUS
	 * is 3 + 2 = 5, and TASK_TASK_BASIC_STATUS equals it at 3.
	 */
	public static final int TASK_SUPER_SUPER_TASK_INFORMATION	= TASK_SUPER_TASK_INFORMATION - 1 ;
	public static final int TASK_TASK_STATUS					= TASK_SUPER_TASK_INFORMATION + 2 ;
	public static final int TASK_TASK_BASIC_STATUS				= TASK_SUPER_TASK_INFORMATION ;

	// task type
	public static final int TASK_TYPE_INDEX	= 0;
	/**
	 * These four task indices run from 0 to 3.
	 */
	public static final int TASK_COMPLETION_INDEX		= 1;
	public static final int	TASK_ID_INDEX				= 2;
	public static final int	TASK_OPTIONS_INDEX			= 3;

	// task name
	public static final int	TASK_TASK_NAMES	= 2;

	public static final int	TASK_NAME_INDEX	= 0;
	/**
	 * TASK_TASK_NAMES (2) counts the NAME and DESC indices, 0 and 1.
	 */
	public static final int	TASK_DESC_INDEX	= 1;

	/**
	 * TASK_MAX_TASKS is 256, the same number as MAXIMUM_VOLUMES_PER_LSS.
	 */
	public static final int	TASK_MAX_TASKS	= 256;

	public static final String	NOT_DEFINED	= "undefined";
	public static final String	UNKNOWN		= "unknown";
	public static final String	EMPTY_STRING	= "";

// features
	public static final int PPRC_FEATURE		= 0;
	public static final int INSTANT_IMAGE_FEATURE	= 1;

	public static final int PPRC_V2_FEATURE	= 2;
	/**
	 * With PPRC_FEATURE through FLC_V2_FEATURE at 0 to 3, MAXIMUM_FEATURES (4) is their count.
	 */
	public static final int FLC_V2_FEATURE	= 3;

	/**
	 * 0xffffffff is -1 as a Java int, the same value as INVALID_SSID, INVALID_NUMBER and
	 * INVALID_VALUE, so an all-ones bitmap cannot be told apart from those sentinels.
	 */
	public static final int BITMAP_ALL_ONES	   = 0xffffffff;
	public static final int INVALID_SSID		   = -1;
	public static final int INVALID_CLUSTER_NUMBER = -1;
	public static final int INVALID_NUMBER		   = -1;
	/**
	 * Client ids, like session numbers, use 0 as invalid, whereas SSID and cluster number use -1.
	 * CLIENT_NUMBER_1 and CLIENT_NUMBER_2 further down are 1 and 2, both above this value.
	 */
	public static final int INVALID_CLIENT_ID	   = 0;
	public static final int INVALID_WWNN		   = 0;
	public static final int INVALID_WWPN		   = 0;
	/**
	 * The invalid machine model is three question marks, which is shorter than the four-character
	 * MACHINE_TYPE_ strings.
	 */
	public static final String INVALID_MACHINE_MODEL = "???";
//	------------------------------------------------------------------------------
//	sometimes the setup scripts breaks, and read wrong values for the task names
//	this define contains an invalid char in it and is used to identify invalid values
	public static final String INVALID_TASK_NAME_CHAR = "#";

////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////
//	these are generic return codes used by both client and server

	public static final int RC_SUCCESSFUL			= 0;
	/**
	 * RC_ERROR is -1 while the other return codes count up from 0 to 3. A test for failure
	 * therefore has to accept RC_ERROR and also the positive codes, not just check the sign.
	 */
	public static final int RC_VERSION_NOT_SUPPORT	= 1;
	public static final int RC_MIS_CONFIG			= 2;
	public static final int RC_ERROR				= -1;
	public static final int RC_EXCEPTION			= 3;

//	IP compare return codes

	static public final int	IP_EQUAL	= 0;
	/**
	 * These are the values compIPAddr returns. IP_EQUAL at 0 is also the method's starting result.
	 */
	static public final int	IP_LOWER	= 1;
	static public final int	IP_HIGHER	= 2;
	static public final int	IP_INVALID	= 3;

//	client identification for client # - dual server code

	static public final int CLIENT_NUMBER_1 = 1;
	/**
	 * The client numbers start at 1, so 0 is left as INVALID_CLIENT_ID.
	 */
	static public final int CLIENT_NUMBER_2 = 2;

	//	messages
	public static final String CG_FAILURE_NONE     = "no failure";
	/**
	 * "no data   " is padded with three spaces to 10 characters, the same length as
	 * CG_FAILURE_NONE, so both strings have one width.
	 */
	public static final String CG_FAILURE_UNAVAIL = "no data   ";

//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////

//	http index panel support

	static public final int IDX_FLAG_CLEARABLE	=      0x0001; // reset file after use
	static public final int IDX_FLAG_TRANSLATE	=      0x0002; // translate binary data
	/**
	 * 0x0102 combines the translate bit 0x0002 with the option bit 0x0100 in the high byte, so
	 * setting TEXT2HTML also turns on IDX_FLAG_TRANSLATE. HYPERTEXT (0x0202) does the same with
	 * 0x0200.
	 */
	static public final int IDX_FLAG_TEXT2HTML	=      0x0102; // include text2html translation
	static public final int IDX_FLAG_HYPERTEXT	=      0x0202; // includes hypertext links
	static public final int IDX_FLAG_ENDOFFILE	=      0x1000; // reached end of file
	/**
	 * Masking with 0xff00 keeps the high-byte option bits, for example 0x0102 & 0xff00 = 0x0100.
	 * IDX_FLAG_ENDOFFILE (0x1000) also lies inside this mask, so a masked value can include it.
	 */
	static public final int IDX_FLAG_XLATEMASK	=      0xff00; // translate options

	static public final int IDX_OPT_LONGNAME		= 0; // long names
	/**
	 * These option values 0 to 2 are selectors, not bits, so they are compared by value and are
	 * not ORed together.
	 */
	static public final int IDX_OPT_SHORTNAME		= 1; // short names
	static public final int IDX_OPT_TRANSLATE		= 2; // translate errno

	static public final int IDX_ERROR_LOG			= 0; // error logfile
	static public final int IDX_TIMING_LOG 		= 1; // timinglog file
	static public final int IDX_CONFIG_FILE 	= 2; // configuration file
	static public final int IDX_CLIENT_FILE 	= 3; // client information file
	static public final int IDX_CONNECTIVITY_FILE = 4; // connectivity error file
	/**
	 * IDX_MAX_FILES counts the five file indices 0 to 4, so it is the length of an array indexed
	 * by them.
	 */
	static public final int IDX_MAX_FILES			= 5;

	/**
	 * The end-of-file marker is an ordinary text string.
	 */
	static public final String IDX_END_OF_FILE		="Bot_Of_Page"; // end of file marker

	// array sizes for fixed length arrays
	static public final int IDX_EVENT_ARRAY_LEN			= 0;
	static public final int IDX_OLD_PEER_ARRAY_LEN		= 1; // MAX_II_PEERS_ARRAY_SIZE
	static public final int IDX_NEW_PEER_ARRAY_LEN		= 2; // MAX_II_PEERS_ARRAY_SIZE
	static public final int IDX_VOLUME_ARRAY_LEN			= 3; // MAXIMUM_VOLUMES_PER_LSS
	static public final int IDX_BIG_ARRAY_LEN				= 4; // max of above sizes
	static public final int IDX_GENERIC_DATA_ARRAY_LEN	= 5; // whatever is defined for it
	/**
	 * META_ARRAY_LENGTH (6) counts the six indices 0 to 5 above, so a meta array of that length
	 * has one slot for each kind of length.
	 */
	static public final int META_ARRAY_LENGTH				= 6;

// path info

	static public final int PATH_INFO_TARGET_SEQ_NUM= 0;
	/**
	 * The PATH_INFO_ indices run from 0 to 8, nine slots in all, which equals
	 * MAXIMUM_PATH_INFORMATION (4 + 5).
	 */
	static public final int PATH_INFO_TARGET_SSID	= 1;
	static public final int PATH_INFO_PORT_NUM	= 2;
	static public final int PATH_INFO_TARGET_LSS	= 3;
	static public final int PATH_INFO_STATUS		= 4;
	static public final int PATH_INFO_SOURCE_LSS	= 5;
	static public final int PATH_INFO_TARGET_WWNN	= 6;
	static public final int PATH_INFO_TARGET_TYPE	= 7;
	static public final int PATH_INFO_TARGET_MANUF= 8;

//	file names
	public static final String DEFAULT_TASK_OBJECTS_FILE = "taskObjects";
	public static final String DEFAULT_TASK_FILE_UPDATED_CONFIG = "/var/adm/searas/config/working/rscfgupdated";
	/**
	 * Most of these defaults are bare file names. The two configuration entries near the end carry
	 * absolute paths, as does the updated-config entry above.
	 */
	public static final String DEFAULT_ERROR_LOG_FILE = "copyservices.log";
	public static final String DEFAULT_TIMING_LOG_FILE = "rsCStiming.log";
	public static final String DEFAULT_CONFIG_FILE = "rsCSconfig.txt";
	public static final String DEFAULT_CLIENT_FILE = "rsCSclient.txt";
	public static final String DEFAULT_CONNECTIVITY_FILE = "rsConnectivityError.log";
	public static final String DEFAULT_CLIENT_CONF = "/usr/lpp/searas/etc/rsCSresolvClient.conf";
	public static final String DEFAULT_SERVER_CONF = "/usr/lpp/searas/etc/rsCSresolvServer.conf";
	public static final String DEFAULT_CONSISTENCY_GROUP_FILE = "cgObjects";
	public static final String DEFAULT_HOST_FILE = "hostObjects";

//	initialization parameters supported
//	these are the general flags - a flag is always a true/false statement
//	a parameter is always a string that must be interpreted
	public static final String PARM_TASK_OBJECTS_FILE = "TaskObjectsFile";
	/**
	 * Every PARM_ value is the exact key text, so renaming one changes the key that is matched.
	 * The three APPLETSTATUS keys differ only by suffix, in line with the three APPLETSTATUS port
	 * fields.
	 */
	public static final String PARM_ORB_PORT = "ORBInitialPort";
	public static final String PARM_SERIAL_NUMBER = "SerialNumber";
	public static final String PARM_CLUSTER_NUMBER = "ClusterNumber";
	public static final String PARM_CLIENT_NUMBER = "ClientNumber";
	public static final String PARM_MESSAGE_NUMBER = "MessageNumber";
	public static final String PARM_MESSAGE_PARM1 = "MessageParm1";
	public static final String PARM_MESSAGE_PARM2 = "MessageParm2";
	public static final String PARM_MESSAGE_PARM3 = "MessageParm3";
	public static final String PARM_SERVER = "Server";
	public static final String PARM_ALTSERVER = "AltServer";
	public static final String PARM_SERVERID = "ServerID";
	public static final String PARM_ERROR_LOG_FILE = "ErrorLog";
	public static final String PARM_SLEEP_TIME = "SleepTime";
	public static final String PARM_BACKUP = "Backup";
	public static final String PARM_PRIMARY = "Primary";
	public static final String PARM_VERBOSE = "Verbose";
	public static final String PARM_FLAG = "Flag";
	public static final String PARM_ORIGIN = "Origin";
	public static final String PARM_CONSISTENCY_GROUP_FILE = "ConsistencyGroupFile";
	public static final String PARM_BROWSER = "Browser";
	public static final String PARM_NETSCAPE = "Netscape";
	public static final String PARM_MSIE = "MSIE";
	public static final String PARM_HOST_OBJECTS_FILE = "HostObjectsFile";
	public static final String PARM_USER_NAME = "Username";
	public static final String PARM_PASSWORD = "Password";
	public static final String PARM_ACCESS = "Access";
	public static final String PARM_NAMESERVER_PORT = "NameServerPort";
	public static final String PARM_APPLETSERVER_PORT = "AppletServerPort";
	public static final String PARM_APPLETSTATUS_PORT = "AppletStatusPort";
	public static final String PARM_APPLETSTATUS_PORT1 = "AppletStatusPort1";
	public static final String PARM_APPLETSTATUS_PORT2 = "AppletStatusPort2";

//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//	types of components with which we interact
	public static final int COMPONENT_HOST = 0;
	/**
	 * The component kinds run 0 to 2. They are a separate code space from the CONNECTION_ and
	 * CLASS_ values further down, where the same numbers mean different kinds.
	 */
	public static final int COMPONENT_SWITCH = 1;
	public static final int COMPONENT_CONTROL_UNIT = 2;

//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//	task types

	public static final int TASK_MULTIPLY_DEFINED = -2;
	/**
	 * TASK_MULTIPLY_DEFINED (-2) and TASK_UNDEFINED (-1) sit below the task types, which run with
	 * no gaps from 0 to 25. So value >= 0 separates a task type from both sentinels.
	 */
	public static final int TASK_UNDEFINED = -1;
	public static final int TASK_ESTABLISH_PATHS_AND_PAIRS = 0;
	public static final int TASK_ESTABLISH_PAIRS = 1;
	public static final int TASK_REMOVE_PAIRS = 2;
	public static final int TASK_SUSPEND_PAIR = 3;
	public static final int TASK_TERMINATE_PAIR = 4;
	public static final int TASK_INSTANT_IMAGE_ESTABLISH = 5;
	public static final int TASK_ESTABLISH_PATHS = 6;
	public static final int TASK_REMOVE_PATHS = 7;
	public static final int TASK_INSTANT_IMAGE_WITHDRAW = 8;
	public static final int TASK_FREEZE_PPRC_CONSISTENCY_GROUP = 9;
	public static final int TASK_CONSISTENCY_CREATED = 10;
	public static final int TASK_PPRC_EXTENDED_DISTANCE = 11;
	public static final int TASK_FCP_CONNECT = 12;

	public static final int TASK_SESSION_OPEN_CLOSE = 13;
	public static final int TASK_SESSION_MANAGE_MEMBERS = 14;
	public static final int TASK_ASYNC_PPRC_START_RESUME = 15;
	public static final int TASK_ASYNC_PPRC_PAUSE_TERM = 16;
	public static final int TASK_XDC_INC_STATUS_QUERY = 17;
	public static final int TASK_XDC_OOS_STATE_QUERY = 18;
	public static final int TASK_XDC_SESSION_DEVICE_QUERY = 19;
	public static final int TASK_ASYNC_PPRC_QUERY = 20;

	/**
	 * The XDC run types continue the sequence at 21 to 23, right after TASK_ASYNC_PPRC_QUERY (20).
	 */
	public static final int TASK_XDC_START_INC = 21;
	public static final int TASK_XDC_RUN = 22;
	public static final int TASK_XDC_INC_COMPL = 23;
	public static final int TASK_GROUP = 24;

	public static final int TASK_CCW_COMMAND = 25;
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
	
	// extended options
	public static final int TASK_EXTENDED_OPTIONS_NONE = 0;

	// super task options
	public static final int SUPER_TASK_OPTIONS_NONE = 0;
	/**
	 * SUPER_TASK_OPTIONS_NONE is 0, so a super task with no options compares equal to 0.
	 */
	public static final int SUPER_TASK_OPTIONS_DELETE_ON_COMPLETION = 1;

//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
// task options
	public static final int TASK_CG_OPTIONS_NONE = 0;
	/**
	 * The consistency group options run from 0 (none) to 6, as values rather than bits.
	 */
	public static final int TASK_CG_OPTIONS_CREATE_GROUP = 1;
	public static final int TASK_CG_OPTIONS_REMOVE_GROUP = 2;
	public static final int TASK_CG_OPTIONS_ADD_VOLUMES = 3;
	public static final int TASK_CG_OPTIONS_REMOVE_VOLUMES = 4;
	public static final int TASK_CG_OPTIONS_ADDTO_GROUP = 5;
	public static final int TASK_CG_OPTIONS_REMOVEFROM_GROUP = 6;

	// commands
	public static final int CG_FREEZE = 1;
	/**
	 * The consistency group commands start at 1, so 0 does not name a command.
	 */
	public static final int CG_THAW = 2;
	public static final int CG_RECOVER = 3;

	// task status
	public static final int STATUS_RUNNING = 0;
	/**
	 * RUNNING is 0, so a zeroed status field reads as running, not as not running.
	 */
	public static final int STATUS_NOT_RUNNING = 1;
	public static final int STATUS_FAILED = 2;
	public static final int STATUS_SUCCESSFUL = 3;
	public static final int STATUS_CANCELLED = 4;

	// gui stuff
	public static final int PANEL_NONE = 0;
	public static final int PANEL_VOLUMES = 1;
	public static final int PANEL_CONTROL_UNITS = 2;

	// path states
	public static final int PATH_NOT_ESTABLISHED = 0;
	/**
	 * PATH_ORPHANED (3) comes after ALL_PATHS_ESTABLISHED (2). The two display strings cover only
	 * the established and not-established states.
	 */
	public static final int PATH_ESTABLISHED = 1;
	public static final int ALL_PATHS_ESTABLISHED = 2;
	public static final int PATH_ORPHANED = 3;
	public static final String PATH_ESTABLISHED_STR = "Established";
	public static final String PATH_NOT_ESTABLISHED_STR = "Not established";

	public static final int LCU_NOT_SUSPENDED = 0;
	/**
	 * The suspension levels 0 to 2 order from none through mixed to fully suspended.
	 */
	public static final int LCU_MIXED_SUSPENDED = 1;
	public static final int LCU_SUSPENDED = 2;

	public static final int CLASS_UNSPECIFIED = 0;
	/**
	 * CLASS_UNSPECIFIED is 0, so an unset class field reads as unspecified.
	 */
	public static final int CLASS_DISK = 1;
	public static final int CLASS_TAPE = 2;
	public static final int CLASS_SWITCH = 3;
	public static final int CLASS_CONVERTER = 4;

//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
// requests
	public static final int REQUEST_NONE = 0;
	/**
	 * The request codes run from 0 to 33 with no gaps, and REQUEST_NONE at 0 means no request.
	 */
	public static final int REQUEST_REFRESH = 1;
	public static final int REQUEST_REFRESH_TASKS = 2;
	public static final int REQUEST_REINITIALIZATION = 3;
	public static final int REQUEST_REFRESH_SERVER = 4;
	public static final int REQUEST_REFRESH_CONSISTENCY_GROUPS = 5;
	/**
	 * The REQUEST_ and APPLET_MESSAGE_ codes for the same operation have different values. For
	 * example, REQUEST_FLASH_COPY_ESTABLISH is 6 while APPLET_MESSAGE_FLASH_COPY_ESTABLISH is 7,
	 * so one cannot be passed where the other is expected.
	 */
	public static final int REQUEST_FLASH_COPY_ESTABLISH = 6;
	public static final int REQUEST_FLASH_COPY_WITHDRAW = 7;
	public static final int REQUEST_FLASH_COPY_STATUS = 8;
	public static final int REQUEST_PPRC_ESTABLISH = 9;
	public static final int REQUEST_PPRC_TERMINATE = 10;
	public static final int REQUEST_PPRC_STATUS = 11;
	public static final int REQUEST_PATH_PHYSICAL_CHANGE = 12;
	public static final int REQUEST_PATH_PHYSICAL_REMOVE = 13;
	public static final int REQUEST_PATH_LOGICAL_NUM = 14;
	public static final int REQUEST_PATH_LOGICAL = 15;
	public static final int REQUEST_LSS_CHANGE = 16;
	public static final int REQUEST_LSS_REMOVE = 17;
	public static final int REQUEST_LSS_ATTR = 18;
	public static final int REQUEST_LSS_OWNER = 19;
	public static final int REQUEST_LSS_LABEL = 20;
	public static final int REQUEST_SESSION_OPEN = 21;
	public static final int REQUEST_SESSION_CLOSE = 22;
	public static final int REQUEST_SESSION_MEMBER_ADD = 23;
	public static final int REQUEST_SESSION_MEMBER_REMOVE = 24;
	public static final int REQUEST_ASYNC_PPRC_MASTER_START	= 25;
	public static final int REQUEST_ASYNC_PPRC_MASTER_MODIFY = 26;
	public static final int REQUEST_ASYNC_PPRC_MASTER_PAUSE = 27;
	public static final int REQUEST_ASYNC_PPRC_MASTER_TERMINATE = 28;
	public static final int REQUEST_ASYNC_PPRC_SUBORDINATE_START = 29;
	public static final int REQUEST_ASYNC_PPRC_SUBORDINATE_TERMINATE = 30;
	public static final int REQUEST_ASYNC_PPRC_STATUS_FAILED			= 31;
	public static final int REQUEST_ASYNC_PPRC_STATUS_FATAL			= 32;
	public static final int REQUEST_ASYNC_PPRC_STATUS_SUCCESSFUL 	= 33;

	/**
	 * CONNECTION_UNKNOWN is 4 and CONNECTION_HOST comes after it at 5, so unknown is not the last
	 * value.
	 */
	public static final int CONNECTION_SWITCH = 0;
	public static final int CONNECTION_STORAGE = 1;
	public static final int CONNECTION_CONVERTER = 2;
	public static final int CONNECTION_EXTENDER = 3;
	public static final int CONNECTION_UNKNOWN = 4;
	public static final int CONNECTION_HOST = 5;

	/**
	 * The protocol codes are plain values 0 to 4 and 7, not bits. PROTOCOL_VENDOR_UNIQUE (7) has
	 * the same value as PROTOCOL_FLAG_ALL, so the code set and the flag set must not be mixed.
	 */
	public static final int PROTOCOL_ESCON = 0;
	public static final int PROTOCOL_FICON = 1;
	public static final int PROTOCOL_FCP   = 2;
	public static final int PROTOCOL_FCP_FICON = 3;
	public static final int PROTOCOL_UNSPECIFIED = 4;
	public static final int PROTOCOL_VENDOR_UNIQUE = 7;

	public static final int PROTOCOL_FLAG_ESCON = 1;
	public static final int PROTOCOL_FLAG_FICON = 2;
	public static final int PROTOCOL_FLAG_FCP = 4;
	/**
	 * PROTOCOL_FLAG_ALL is 1 | 2 | 4 = 7. One protocol in a set is tested as (set &
	 * PROTOCOL_FLAG_FCP) != 0.
	 */
	public static final int PROTOCOL_FLAG_ALL = 7;

//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
// messages
	public static final int MESSAGE_SUBTASK_SUCCESSFUL = 0;
	/**
	 * The message codes run from 0 to 23 with no gaps. Their numbers do not line up with the
	 * REQUEST_ or APPLET_MESSAGE_ codes for the same events.
	 */
	public static final int MESSAGE_SUBTASK_FAILED = 1;
	public static final int MESSAGE_ASYNC_STATUS = 2;
	public static final int MESSAGE_UPDATE = 3;
	public static final int MESSAGE_SHUTDOWN = 4;
	public static final int MESSAGE_CONSISTENCY_GROUP_TASK_SUCCESSFUL = 5;
	public static final int MESSAGE_CONSISTENCY_GROUP_TASK_FAILED = 6;
	public static final int MESSAGE_DEVICE_SUSPENDED = 7;
	public static final int MESSAGE_DEVICE_SUSPENDED_HARDWARE = 8;
	public static final int MESSAGE_FORCE_UPDATE = 9;
	public static final int MESSAGE_RECONFIGURATION = 10;
	public static final int MESSAGE_LSS_CHANGE = 11;
	public static final int MESSAGE_LSS_REMOVE = 12;
	public static final int MESSAGE_LSS_OWNER = 13;
	public static final int MESSAGE_LSS_LABEL = 14;
	public static final int MESSAGE_LSS_STATE = 15;
	public static final int MESSAGE_LSS_ATTR = 16;
	public static final int MESSAGE_PATH_PHYSICAL_CHANGE = 17;
	public static final int MESSAGE_PATH_PHYSICAL_REMOVE = 18;
	public static final int MESSAGE_PATH_LOGICAL_NUM = 19;
	public static final int MESSAGE_PATH_LOGICAL = 20;
	public static final int MESSAGE_FCP_CONNECT = 21;

	public static final int MESSAGE_ASYNC_PPRC = 22;
	public static final int MESSAGE_XDC_INC_QUERY = 23;

//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
// response types
	public static final int CS_SUCCESSFUL = 0;
	/**
	 * 0x01 << 2 = 4 and 0x01 << 3 = 8. CS_COMMAND_FAILED is 0x03 << 2 = 12, which equals
	 * CS_SYSTEM_ERROR | CS_ERROR, so a bit test for either of those also matches it.
	 * CS_FEATURE_NOT_INSTALLED is 16.
	 */
	public static final int CS_SYSTEM_ERROR = (0x01 << 2);
	public static final int CS_ERROR = (0x01 << 3);
	public static final int CS_COMMAND_FAILED = (0x03 << 2);
	public static final int CS_FEATURE_NOT_INSTALLED = (0x01 << 4);


//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////

// internal copy services response codes
	public static final int LSS_UPDATE_COMPLETE = 0;
	/**
	 * LSS_UPDATE_COMPLETE is 0, and the two not-found results follow at 1 and 2.
	 */
	public static final int LSS_UPDATE_LSS_NOT_FOUND = 1;
	public static final int LSS_UPDATE_PCU_NOT_FOUND = 2;

//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//    server error codes

	public static final int CS_ERROR_SERVER_EXC = 60;

//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////

	// new PPRC flags
	public static final int PPRC_VOLUME_STATE_MASK					= 0x000E0000;
	/**
	 * The mask 0x000E0000 covers bits 17 to 19. SYNCHRONOUS_PPRC is 0 and EXTENDED_DISTANCE_PPRC
	 * is bit 17, inside that mask, so comparing (flags & PPRC_VOLUME_STATE_MASK) with either value
	 * tells them apart.
	 */
	public static final int SYNCHRONOUS_PPRC							= 0x00000000;
	public static final int EXTENDED_DISTANCE_PPRC						= 0x00020000;

//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////
// applet messages
	public static final int APPLET_MESSAGE_NONE = 0;
	/**
	 * The applet message codes run from 0 to 35 in order, apart from EVENT_LOST.
	 */
	public static final int APPLET_MESSAGE_REFRESH = 1;
	public static final int APPLET_MESSAGE_TASK_COMPLETED = 2;
	public static final int APPLET_MESSAGE_REINITIALIZE = 3;
	public static final int APPLET_MESSAGE_REFRESH_TASKS = 4;
	public static final int APPLET_MESSAGE_REFRESH_SERVER = 5;
	public static final int APPLET_MESSAGE_SHUTDOWN = 6;
	public static final int APPLET_MESSAGE_FLASH_COPY_ESTABLISH = 7;
	public static final int APPLET_MESSAGE_FLASH_COPY_WITHDRAW = 8;
	public static final int APPLET_MESSAGE_FLASH_COPY_STATUS = 9;
	public static final int APPLET_MESSAGE_PPRC_ESTABLISH = 10;
	public static final int APPLET_MESSAGE_PPRC_TERMINATE = 11;
	public static final int APPLET_MESSAGE_PPRC_STATUS = 12;
	public static final int APPLET_MESSAGE_PATH_PHYSICAL_CHANGE = 13;
	public static final int APPLET_MESSAGE_PATH_PHYSICAL_REMOVE = 14;
	public static final int APPLET_MESSAGE_PATH_LOGICAL_NUM = 15;
	public static final int APPLET_MESSAGE_PATH_LOGICAL = 16;
	public static final int APPLET_MESSAGE_LSS_CHANGE = 17;
	public static final int APPLET_MESSAGE_LSS_REMOVE = 18;
	public static final int APPLET_MESSAGE_LSS_ATTR = 19;
	public static final int APPLET_MESSAGE_LSS_OWNER = 20;
	public static final int APPLET_MESSAGE_LSS_LABEL = 21;
	public static final int APPLET_MESSAGE_ESSNI_SHUTDOWN = 22;
	/**
	 * EVENT_LOST is 256, outside the 0 to 35 run, so codes appended to that run will not reach it
	 * until they pass 255.
	 */
	public static final int APPLET_MESSAGE_EVENT_LOST = 256;
	public static final int APPLET_MESSAGE_SESSION_OPEN = 23;
	public static final int APPLET_MESSAGE_SESSION_CLOSE = 24;
	public static final int APPLET_MESSAGE_SESSION_MEMBER_ADD = 25;
	public static final int APPLET_MESSAGE_SESSION_MEMBER_REMOVE = 26;
	public static final int APPLET_MESSAGE_ASYNC_MASTER_START = 27;
	public static final int APPLET_MESSAGE_ASYNC_MASTER_MODIFY = 28;
	public static final int APPLET_MESSAGE_ASYNC_MASTER_PAUSE = 29;
	public static final int APPLET_MESSAGE_ASYNC_MASTER_TERMINATE = 30;
	public static final int APPLET_MESSAGE_ASYNC_SUBORDINATE_START = 31;
	public static final int APPLET_MESSAGE_ASYNC_SUBORDINATE_TERMINATE = 32;
	public static final int APPLET_MESSAGE_ASYNC_STATUS_FAILED = 33;
	public static final int APPLET_MESSAGE_ASYNC_STATUS_FATAL = 34;
	public static final int APPLET_MESSAGE_ASYNC_STATUS_SUCCESSFUL = 35;

	public static final int APPLET_METHOD_NONE = 0;
	/**
	 * APPLET_METHOD_NONE is 0, and REGISTER is the only method code.
	 */
	public static final int APPLET_METHOD_REGISTER = 1;

// masks to access the PPRC flags
	public static final int PPRC_FLAGS_BYTE_0		= 0xFF000000;
	/**
	 * These masks have the same values as BYTE_0 and BYTE_1 below. Getting a byte needs a shift
	 * after the mask, for example (flags & PPRC_FLAGS_BYTE_1) >>> 16.
	 */
	public static final int PPRC_FLAGS_BYTE_1		= 0x00FF0000;

// path status values
	public static final int PATH_STATUS_NO_PATH								= 0x0;
	/**
	 * The status values jump from 0xb to 0x10 and then to 0x13, so they are not contiguous and are
	 * matched by value rather than used as array indices.
	 */
	public static final int PATH_STATUS_ESCON_ESTABLISHED					= 0x1;
	public static final int PATH_STATUS_ESCON_INIT_FAILED					= 0x2;
	public static final int PATH_STATUS_TIME_OUT							= 0x3;
	public static final int PATH_STATUS_NO_RESOURCES_PRIMARY				= 0x4;
	public static final int PATH_STATUS_NO_RESOURCES_SECONDARY				= 0x5;
	public static final int PATH_STATUS_CU_OR_LSS_MISMATCH					= 0x6;
	public static final int PATH_STATUS_NO_IO_OR_SSID_MISMATCH				= 0x7;
	public static final int PATH_STATUS_ESCON_OFFLINE						= 0x8;
	public static final int PATH_STATUS_FAILED_ESTABLISH_RETRY				= 0x9;
	public static final int PATH_STATUS_ALREADY_ESTABLISHED					= 0xa;
	public static final int PATH_STATUS_RESERVED_STK						= 0xb;
	public static final int PATH_STATUS_CONFIGURATION_ERROR					= 0x10;
	public static final int PATH_STATUS_FIBRE_ESTABLISHED					= 0x13;
	public static final int PATH_STATUS_FIBRE_LINK_DOWN						= 0x14;
	public static final int PATH_STATUS_FIBRE_RETRY_EXCEEDED				= 0x15;
	public static final int PATH_STATUS_FIBRE_NOT_PPRC_CAPABLE				= 0x16;
	public static final int PATH_STATUS_FIBRE_NO_SECONDARY					= 0x17;
	public static final int PATH_STATUS_FIBRE_EXCEED_PRI_LOGIN  			= 0x18;
	public static final int PATH_STATUS_FIBRE_EXCEED_SEC_LOGIN  			= 0x19;

	/**
	 * BYTE_0 is the most significant byte. Its mask is negative as an int, so after (v & BYTE_0)
	 * use >>> 24 to get 0 to 255. Using >> would carry the sign bit into the result for byte
	 * values of 0x80 and up.
	 */
	public static final int BYTE_0 = 0xFF000000;
	public static final int BYTE_1 = 0x00FF0000;
	public static final int BYTE_2 = 0x0000FF00;
	public static final int BYTE_3 = 0x000000FF;

	/**
	 * A PPRC peer group has 2 slots, the same count as MAX_PPRC_PEERS.
	 */
	public static final int PPRC_PEER_GROUP_ARRAY_SIZE = 2;

	//PPRC and FLC flag stuff
	public static final int PPRC_SOURCE_TARGET_MASK = 0x00800000;

	/**
	 * 0x80000000 is the int sign bit, so a value with this flag set is negative. Test it as (v &
	 * FLC_SOURCE_TARGET_MASK) != 0, not > 0. PPRC_SOURCE_TARGET_MASK above is the top bit of the
	 * second byte, 0x00800000, which is positive.
	 */
	public static final int FLC_SOURCE_TARGET_MASK = 0x80000000;

//	
//	pool types
//	these are used to find the appropriate pool type
//
	public static final int POOL_INDEX_SEARCH					= 0;
	/**
	 * The three search kinds run from 0 to 2 and each has its own key layout, given by the sizes
	 * below.
	 */
	public static final int SERIAL_NUMBER_SEARCH				= 1;
	public static final int LOCATOR_SEARCH					= 2;

	public static final int SERIAL_NUMBER_SEARCH_KEY_SIZE	= 1;
	/**
	 * The locator key has 3 slots, reached by SEARCH_KEY_PCUNAME, SEARCH_KEY_LSS and
	 * SEARCH_KEY_VOL (0 to 2). The serial number key has 1 slot, reached by
	 * SEARCH_KEY_SERIAL_NUMBER (0). The two 0 indices refer to different key arrays.
	 */
	public static final int LOCATOR_SEARCH_KEY_SIZE			= 3;

	public static final int SEARCH_KEY_SERIAL_NUMBER			= 0;
	public static final int SEARCH_KEY_PCUNAME				= 0;
	public static final int SEARCH_KEY_LSS					= 1;
	public static final int SEARCH_KEY_VOL					= 2;

	public static final int ESS_G3_YEAR				= 2000;
	public static final int ESS_G3_MONTH			= 11; // 0-based - ie January = 0, December = 11
	public static final int ESS_G3_DAY				= 15; // 1-based - ie first day of month has index = 1

	public static final int NOT_USED		= 0;
	
	/**
	 * The major release codes keep their digits in the top two bytes; MAJOR_RELEASE_1_2 is
	 * 0x01020000. For it, (v & MAJOR_RELEASE_MASK) >>> MAJOR_RELEASE_SHFT gives 0x0102. The low
	 * two bytes are left for the minor and build fields below.
	 */
	public static final int MAJOR_RELEASE_1_0	= 0x01000000;
	public static final int MAJOR_RELEASE_1_1	= 0x01010000;
	public static final int MAJOR_RELEASE_1_2	= 0x01020000;
	public static final int MAJOR_RELEASE_1_3	= 0x01030000;
	public static final int MAJOR_RELEASE_1_4	= 0x01040000;
	public static final int MAJOR_RELEASE_1_5	= 0x01050000;
	public static final int MAJOR_RELEASE_1_6	= 0x01060000;
	public static final int MAJOR_RELEASE_MASK = 0xffff0000;
	public static final int MAJOR_RELEASE_SHFT = 16;
	
	public static final int RETURN_CODE				= 0;	
	/**
	 * RETURN_CODE to RETURN_PERCENTAGE are indices 0 to 3, and MAX_RETURN_DATA (4) is their count.
	 */
	public static final int RETURN_TRACKS_REMAIN	= 1;
	public static final int RETURN_SOURCE_STATUS	= 2;	
	public static final int RETURN_PERCENTAGE		= 3;
	public static final int MAX_RETURN_DATA			= 4;
	
	public static final int RETURN_SUCCESS			=  0;
	/**
	 * These result codes run from 0 to 9, with RETURN_SUCCESS at 0. They are a separate space from
	 * the RETURN_ indices just above.
	 */
	public static final int NO_SOURCE_VOLS			=  1;    
	public static final int VOLUME_MISMATCH			=  2;    
	public static final int NO_VOLUME_ACCESS		=  3; 
	public static final int WRONG_TASK_TYPE			=  4;     
	public static final int NO_TASK_ACCESS			=  5;     
	public static final int VOL_WRONG_STATE			=  6;     
	public static final int MONITOR_TASK_FAILED		=  7;     
	public static final int LCU_NOT_DEFINED			=  8;     
	public static final int NOT_SUPPORTED			=  9;
	
	public static final int MINOR_RELEASE_0			= 0x0000;
	/**
	 * The minor release sits in bits 8 to 15, for example (0x0200 & MINOR_RELEASE_MASK) >>
	 * MINOR_RELEASE_SHFT = 2.
	 */
	public static final int MINOR_RELEASE_1			= 0x0100;
	public static final int MINOR_RELEASE_2			= 0x0200;
	public static final int MINOR_RELEASE_3			= 0x0300;
	public static final int MINOR_RELEASE_4			= 0x0400;
	public static final int MINOR_RELEASE_MASK		= 0xff00;
	public static final int MINOR_RELEASE_SHFT		= 8;
	
	public static final int BUILD_RELEASE_0			= 0x0000;
	/**
	 * The build number is the lowest byte, so its shift is 0. For example, 0x01020000 |
	 * MINOR_RELEASE_3 | BUILD_RELEASE_1 = 0x01020301, which splits back into 0x0102, 3 and 1.
	 */
	public static final int BUILD_RELEASE_1			= 0x0001;
	public static final int BUILD_RELEASE_MASK		= 0x00ff;
	public static final int BUILD_RELEASE_SHFT		= 0x0000;

	public static final int SOURCE_LSS_TARGET_LSS = 0;
	/**
	 * The four source and target combinations run from 0 to 3.
	 */
	public static final int SOURCE_HOST_TARGET_HOST = 1;
	public static final int SOURCE_LSS_TARGET_HOST = 2;
	public static final int SOURCE_HOST_TARGET_LSS = 3;
	
	/**
	 * 15 * 60 * 1000 = 900000 ms, which fits in an int.
	 */
	public static final int CLI_TIMEOUT					= 15 * 60 * 1000;	// 15 minutes

	public static final int IDX_SUB_STRING_PATH_SWITCHES = 5; // switches for PATH EDIT page
	
	/**
	 * The adapter result codes run from 0 to 7 with no gaps.
	 */
	public static final int ADAPTER_RC_0	= 0;
	public static final int ADAPTER_RC_1	= 1;
	public static final int ADAPTER_RC_2	= 2;
	public static final int ADAPTER_RC_3	= 3;
	public static final int ADAPTER_RC_4	= 4;
	public static final int ADAPTER_RC_5	= 5;
	public static final int ADAPTER_RC_6	= 6;
	public static final int ADAPTER_RC_7	= 7;

//	timer values maximums

	public static final int MAXIMUM_TIMER_VALUE	 = 65536;
	/**
	 * 65536 is 2 to the 16th power and prints as five digits, matching this digit limit.
	 */
	public static final int MAXIMUM_TIMER_DIGITS = 5;

//	default number of path associations

	public static final int MAX_PATH_ASSOCIATIONS = 8;

//	machine model and pom type strings
	public static final String MACHINE_TYPE_2105 = "2105";
	/**
	 * Machine types are held as four-digit strings, not ints. MACHINE_TYPE_UNKNOWN and
	 * MACHINE_POM_UNKNOWN share the text "UNKNOWN".
	 */
	public static final String MACHINE_TYPE_2107 = "2107";
	public static final String MACHINE_TYPE_1750 = "1750";
	public static final String MACHINE_TYPE_UNKNOWN = "UNKNOWN";
	public static final String MACHINE_POM_UNKNOWN = "UNKNOWN";

	/**
	 * HIGH_WORD_MASK keeps the upper 16 bits and has the same value as MAJOR_RELEASE_MASK.
	 */
	public static final int HIGH_WORD_MASK	= 0xffff0000;
	/**
	 * Its low word is zero, so a value masked with HIGH_WORD_MASK can be compared with it
	 * directly.
	 */
	public static final int ASYNC_PPRC_USES_LSS = 0x50DA0000;
}
