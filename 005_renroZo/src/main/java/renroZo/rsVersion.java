package renroZo;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Holds one requester number and one version, kept either as a dotted list of version numbers
 * (type 1) or as a hexadecimal feature string (type 2), and answers feature questions from the
 * feature bits. Static tables below are matched by position, so their order is part of the format.
 */
public class rsVersion implements Cloneable {
	/*
	 * Identity values for the versions that are tracked by versions.
	 */
	public static final String VERSION_BASE_ID = "IBM2105 Copy Services";


	/**
	 * Task Version Identity.
	 */
	public static final int VERSION_TASK = 0;

	/**
	 * Server Version Identity.
	 */
	public static final int VERSION_SERVER = 1;

	/**
	 * Client Version Identity.
	 */
	public static final int VERSION_CLIENT = 2;

	/**
	 * CLI Version Identity.
	 */
	public static final int VERSION_CLI = 3;

	/**
	 * Applet Version Identity.
	 */
	public static final int VERSION_APPLET = 4;

	/**
	 * Cpssdd Version Identity.
	 */
	public static final int VERSION_CPSSDD = 5;

	/**
	 * Reserved Version Identity.
	 */
	public static final int VERSION_RESERVED7 = 6;

	/**
	 * Reserved Version Identity.
	 */
	public static final int VERSION_RESERVED8 = 7;

	/**
	 * The number of version types that are tracked by cps. Version
	 * identification numbers range from 0 to (VERSION_NUMBERS_MAX - 1),
	 * inclusive.
	 */
	public static final int VERSION_NUMBERS_MAX = 8;


	/* Version Requester Masks */
	private static final int VERSION_NUMBERS_MASK = 0x00ff;
	/**
	 * A requester number keeps the version type in bits 0-7 and the subtype in bits 8-15. For
	 * example, 0x0101 is type VERSION_SERVER with subtype SERVER_TYPE_BACKUP.
	 */
	private static final int VERSION_NUMBERS_SHFT = 0;
	private static final int VERSION_NUMBERS_SUBMASK = 0xff00;
	private static final int VERSION_NUMBERS_SUBSHFT = 8;


	/**
	 * The Invalid Version Index. To interpret a requester and/or version
	 * string use {@link #getVersionNumber(int)}. <br>
	 * 
	 * @see #getVersionNumber(int)
	 */
	public static final int INVALID_VERSION_INDEX = -1;

	/**
	 * The Invalid Version Number. An invalid version number is always
	 * negative.
	 */
	public static final int INVALID_VERSION_NUMBER = -100;

	/**
	 * The Invalid Version Subindex. To interpret a requester use
	 * {@link #getVersionSubindex(int)}.<br>
	 * 
	 * @see #getVersionSubindex(int)
	 * @see #getVersionSubindex()
	 */
	public static final int INVALID_VERSION_SUBINDEX = -1;

	/**
	 * The Invalid Version Subtype. To interpret a requester use
	 * {@link #getVersionSubtype(int)}.<br>
	 * 
	 * @see #getVersionSubtype(int)
	 * @see #getVersionSubtype()
	 */
	public static final int INVALID_VERSION_SUBTYPE = -1;

	/**
	 * The Invalid Version Type. The method {@link #setRequesterID(int)}
	 * rejects this value. To interpret a requester use
	 * {@link #getVersionType(int)}.<br>
	 * 
	 * @see #setRequesterID(int)
	 * @see #getVersionType(int)
	 * @see #getVersionType()
	 */
	public static final int INVALID_VERSION_TYPE = -1;

	/**
	 * A Big Version Number to help with coding processes which want a
	 * simple, safe version number.
	 */
	public static final int BIG_VERSION_NUMBER = 999;


	/**
	 * The value that Invalid Release Indices have in VersionReleases
	 * array.
	 */
	public static final int INVALID_RELEASE_INDEX = -1;

	/**
	 * The value that Invalid Release Numbers have in the corresponding
	 * invalid indices of VersionReleases array.
	 */
	public static final int INVALID_RELEASE_NUMBER = -1;

	/** The value to send to cps when a requester is not used. */
	public static final int INVALID_REQUESTER_NUMBER = -1;


	/* Our Current Version numbers. */

	/** Our Current Task Version Number. */
	public static final int TASK_VERSION_G3 = 100;
	/**
	 * The version constants are compared numerically by cmpVersionRelease and
	 * getFeatureReleaseIndex, so a later release of one kind must get a larger number.
	 */
	public static final int TASK_VERSION_G5 = 101;

	/** Our Current Server Version Number. */
	public static final int SERVER_VERSION_G3 = 100;
	/**
	 * Version numbers within one kind need not be consecutive. A table entry only has to be at
	 * least as large as the same entry of an earlier release.
	 */
	public static final int SERVER_VERSION_G3_2 = 102;
	public static final int SERVER_VERSION_G5 = 103;
	public static final int SERVER_VERSION_DA = 104;

	/**
	 * Our Current Client Version Number.
	 * 
	 */
	public static final int CLIENT_VERSION_G3 = 100;
	/**
	 * Client numbers 101 and 103 are not used by any release table here.
	 */
	public static final int CLIENT_VERSION_G3_1 = 102;
	public static final int CLIENT_VERSION_G3_2 = 104;
	public static final int CLIENT_VERSION_G4 = 105;
	public static final int CLIENT_VERSION_DA = 106;

	/** Our Current CLI Version Number. */
	public static final int CLI_VERSION_G3 = 100;
	public static final int CLI_VERSION_G3_2 = 102;
	public static final int CLI_VERSION_G5 = 103;

	/** Our Current Applet Version Number. */
	public static final int APPLET_VERSION_G3 = 100;
	public static final int APPLET_VERSION_G5 = 101;

	/** Our Current Cpssdd Version Number. */
	public static final int CPSSDD_VERSION_G3 = 100;


	/** Our Current Reserved7 Version Number. */
	public static final int RSRVD7_VERSION_G3 = 100;

	/** Our Current Reserved8 Version Number. */
	public static final int RSRVD8_VERSION_G3 = 100;

	/**
	 * The array of implemented version number for cps. Every index of the
	 * array represents a different version type, such as client, server or
	 * task.
	 */
	public static final int[] VERSION_NUMBERS =
	{
			TASK_VERSION_G5, 		/* Task     Version */
			SERVER_VERSION_DA, 		/* Server   Version */
			CLIENT_VERSION_DA, 		/* Client   Version */
			CLI_VERSION_G5, 		/* CLI      Version */
			APPLET_VERSION_G5, 		/* Applet   Version */
			CPSSDD_VERSION_G3, 		/* Cpssdd   Version */
			RSRVD7_VERSION_G3, 		/* Reserved Version */
			RSRVD8_VERSION_G3 		/* Reserved Version */
	};

	/*
	 * A special interpretation for an invalid string.
	 */
	private static final String UNKNOWN = "unknown";

	/* String constants */
	private static final String EMPTY_STRING = "";

	/**
	 * Name given to every unused feature slot. printVersion never lists these slots, because they
	 * are not available.
	 */
	private static final String RESERVED = "Reserved";

	/**
	 * The Major Release Version Numbers.
	 */
	private static final int MAJOR_RELEASE_G3 = (1 << 24) + (3 << 16);

	/**
	 * This evaluates to 0x01040000.
	 */
	private static final int MAJOR_RELEASE_G4 = (1 << 24) + (4 << 16);

	/**
	 * This evaluates to 0x01050000. Dual Active below is 0x01060000.
	 */
	private static final int MAJOR_RELEASE_G5 = (1 << 24) + (5 << 16);
	
	// Major Release for Dual Active
	private static final int MAJOR_RELEASE_DA = (1 << 24) + (6 << 16);

	/*
	 * The Release Version Numbers. The Major Release can be obtained from
	 * any RELEASE_* element.
	 */
  private static final int[] RELEASE_NUMBERS =
  {
		  (MAJOR_RELEASE_G3 + (0 << 8) + (0 << 0)), 	/* G3 minor=0 build=0 */
		  (MAJOR_RELEASE_G3 + (1 << 8) + (0 << 0)), 	/* G3 minor=1 build=0 */
		  (MAJOR_RELEASE_G3 + (2 << 8) + (0 << 0)), 	/* G3 minor=2 build=0 */
		  (MAJOR_RELEASE_G4 + (0 << 8) + (0 << 0)), 	/* G4 minor=0 build=0 */
		  (MAJOR_RELEASE_G5 + (0 << 8) + (0 << 0)), 	/* G5 minor=0 build=0 */
		  (MAJOR_RELEASE_DA + (0 << 8) + (0 << 0)) 	/* DA minor=0 build=0 */
  };


  /* The system feature bits of each release in RELEASE_NUMBERS. */
  private static final int[] RELEASE_BITS =
  {
		  (1 << 0),
		  (1 << 0) + (1 << 1),
		  (1 << 0) + (1 << 1) + (1 << 2),
		  (1 << 0) + (1 << 1) + (1 << 2) + (1 << 3),
		  (1 << 0) + (1 << 1) + (1 << 2) + (1 << 3) + (1 << 4) + (1 << 5) + (1 << 6),
		  (1 << 0) + (1 << 1) + (1 << 2) + (1 << 3) + (1 << 4) + (1 << 5) + (1 << 6)
		  + (1 << 17)
  };


	/**
	 * These take their values from RELEASE_NUMBERS so both stay in step. For example, RELEASE_G3_1
	 * is 0x01030100: major 0x01030000 and minor 0x0100.
	 */
	public static final int RELEASE_G3 = RELEASE_NUMBERS[0];
	public static final int RELEASE_G3_1 = RELEASE_NUMBERS[1];
	public static final int RELEASE_G3_2 = RELEASE_NUMBERS[2];
	public static final int RELEASE_G4 = RELEASE_NUMBERS[3];
	public static final int RELEASE_G5 = RELEASE_NUMBERS[4];
	public static final int RELEASE_DA = RELEASE_NUMBERS[5];
	/**
	 * getFeatureReleaseIndex and getVersionReleaseArray search RELEASE_NUMBERS in ascending order,
	 * so a new release must be appended in order. It also needs a row in its major's array and an
	 * entry in RELEASE_BITS at the same position.
	 */
	public static final int RELEASE_CURRENT = RELEASE_DA;


	/*
	 * The version numbers of each release, one array per major release.
	 * Within a major release, the array is indexed by the position of the
	 * release relative to the first release of that major release in
	 * RELEASE_NUMBERS.
	 */
	private static final int[][] RELEASE_NUMBERS_G3 =
	{
		{
				/* G3 Release */
				TASK_VERSION_G3, 		/* Task Version */
				SERVER_VERSION_G3, 		/* Server Version */
				CLIENT_VERSION_G3, 		/* Client Version */
				CLI_VERSION_G3, 		/* CLI Version */
				APPLET_VERSION_G3, 		/* Applet Version */
				CPSSDD_VERSION_G3, 		/* Cpssdd Version */
				RSRVD7_VERSION_G3, 		/* rsrvd7 Version */
				RSRVD8_VERSION_G3 		/* rsrvd8 Version */
		},
		{
				/* G3_1 Release */
				TASK_VERSION_G3, 		/* Task Version */
				SERVER_VERSION_G3, 		/* Server Version */
				CLIENT_VERSION_G3_1, 	/* Client Version */
				CLI_VERSION_G3, 		/* CLI Version */
				APPLET_VERSION_G3, 		/* Applet Version */
				CPSSDD_VERSION_G3, 		/* Cpssdd Version */
				RSRVD7_VERSION_G3, 		/* rsrvd7 Version */
				RSRVD8_VERSION_G3 		/* rsrvd8 Version */
		},
		{
				/* G3_2 Release */
				TASK_VERSION_G3, 		/* Task Version */
				SERVER_VERSION_G3_2, 	/* Server Version */
				CLIENT_VERSION_G3_2, 	/* Client Version */
				CLI_VERSION_G3_2, 		/* CLI Version */
				APPLET_VERSION_G3, 		/* Applet Version */
				CPSSDD_VERSION_G3, 		/* Cpssdd Version */
				RSRVD7_VERSION_G3, 		/* rsrvd7 Version */
				RSRVD8_VERSION_G3 		/* rsrvd8 Version */
		}
	};

	/**
	 * A single row, because G4 has only minor 0. The minor index chooses the row, so a new G4
	 * minor release needs a new row here.
	 */
	private static final int[][] RELEASE_NUMBERS_G4 =
	{
		{
				/* G4 Release */
				TASK_VERSION_G3, 		/* Task Version */
				SERVER_VERSION_G3_2, 	/* Server Version */
				CLIENT_VERSION_G4, 		/* Client Version */
				CLI_VERSION_G3_2, 		/* CLI Version */
				APPLET_VERSION_G3, 		/* Applet Version */
				CPSSDD_VERSION_G3, 		/* Cpssdd Version */
				RSRVD7_VERSION_G3, 		/* rsrvd7 Version */
				RSRVD8_VERSION_G3 		/* rsrvd8 Version */
		}
	};

	/**
	 * A single row, because G5 has only minor 0.
	 */
	private static final int[][] RELEASE_NUMBERS_G5 =
	{
		{
				/* G5 Release */
				TASK_VERSION_G5, 		/* Task Version */
				SERVER_VERSION_G5, 		/* Server Version */
				CLIENT_VERSION_G4, 		/* Client Version */
				CLI_VERSION_G5, 		/* CLI Version */
				APPLET_VERSION_G5, 		/* Applet Version */
				CPSSDD_VERSION_G3, 		/* Cpssdd Version */
				RSRVD7_VERSION_G3, 		/* rsrvd7 Version */
				RSRVD8_VERSION_G3 		/* rsrvd8 Version */
		}
	};

	/**
	 * Built from VERSION_NUMBERS, so the newest release always reports the current version
	 * numbers. Those numbers form CUR_VER_NUM "101.104.106.103.101.100.100.100".
	 */
	private static final int[][] RELEASE_NUMBERS_DA =
	{
		{
				/* DA Release */
				VERSION_NUMBERS[0],  /* Task Version */
				VERSION_NUMBERS[1],  /* Server Version */
				VERSION_NUMBERS[2],  /* Client Version */
				VERSION_NUMBERS[3],  /* CLI Version */
				VERSION_NUMBERS[4],  /* Applet Version */
				VERSION_NUMBERS[5],  /* Cpssdd Version */
				VERSION_NUMBERS[6],  /* rsrvd7 Version */
				VERSION_NUMBERS[7]   /* rsrvd8 Version */
		}
	};

	
	/* Names of the Version Numbers as given in VERSION_NUMBERS. */
	/**
	 * The array of implemented version number names for cps. Every index
	 * of the array represents the name of a version type, matching the
	 * order of VERSION_NUMBERS.
	 */
	public static final String[] VERSION_NUMBERS_NAMES =
	{
			"Task", 	/* VERSION_TASK */
			"Server", 	/* VERSION_SERVER */
			"Agent", 	/* VERSION_CLIENT (referred to as Agent) */
			"CLI", 		/* VERSION_CLI */
			"Applet", 	/* VERSION_APPLET */
			"cpssdd", 	/* VERSION_CPSSDD */
			"reserved7", /* VERSION_RESERVED7 */
			"reserved8" 	/* VERSION_RESERVED8 */
	};

	/**
	 * Not read anywhere in this class.
	 */
	public static final int VERSION_SLEEP_TIME = 900;


	/* Version Subindex Values for Applet Versions */

	/** The Applet is running in a generic Browser. */
	public static final int APPLET_TYPE_BROWSER = (0 << VERSION_NUMBERS_SUBSHFT);

	/** The Applet is running with a Server WebBrowser. */
	public static final int APPLET_TYPE_SERVER = (1 << VERSION_NUMBERS_SUBSHFT);

	/** The Applet is running with a Server Status Browser. */
	public static final int APPLET_TYPE_STATUS = (2 << VERSION_NUMBERS_SUBSHFT);

	/** The mask placed upon values before determining the Applet Type. */
	public static final int APPLET_TYPE_MASK = (VERSION_NUMBERS_SUBMASK);

	/**
	 * The applet type is obtained from the requester number by shifting.
	 */
	public static final int APPLET_TYPE_SHFT = (VERSION_NUMBERS_SUBSHFT);

	/** The ordered array of names for the different Applet Types */
	public static final String[] APPLET_TYPE_NAMES =
	{
			"Applet", 				/* APPLET_TYPE_BROWSER */
			"Applet Server", 		/* APPLET_TYPE_SERVER */
			"Applet Status Server" 	/* APPLET_TYPE_STATUS */
	};

	/** Specifies how many different Applet Types are supported. */
	public static final int APPLET_TYPE_MAX = APPLET_TYPE_NAMES.length;


	/* Version Server Types */

	/** The Identity for Servers that are the Primary Server */
	public static final int SERVER_TYPE_PRIMARY = (0 << VERSION_NUMBERS_SUBSHFT);

	/** The Identity for Servers that are the Backup Server */
	public static final int SERVER_TYPE_BACKUP = (1 << VERSION_NUMBERS_SUBSHFT);

	/** The Identity for an Active Backup site in a Dual Active system */
	public static final int SERVER_TYPE_DUAL_ACTIVE = (2 << VERSION_NUMBERS_SUBSHFT);

	/** The mask placed upon values before determining the Server Type. */
	public static final int SERVER_TYPE_MASK = (VERSION_NUMBERS_SUBMASK);

	/**
	 * The server type is obtained from the requester number by shifting.
	 */
	public static final int SERVER_TYPE_SHFT = (VERSION_NUMBERS_SUBSHFT);

	/** The ordered array of names for the different Server Types */
	public static final String[] SERVER_TYPE_NAMES =
	{
			"Primary", 	/* SERVER_TYPE_PRIMARY */
			"Backup", 	/* SERVER_TYPE_BACKUP */
			"Alternate" /* SERVER_TYPE_DUAL_ACTIVE */
	};

	/**
	 * Specifies how many different Server Types are recognized by the cps
	 * code.
	 */
	public static final int SERVER_TYPE_MAX = SERVER_TYPE_NAMES.length;


	/**
	 * The number of current versions which can significantly differ
	 * between newer versions.
	 */
	public static final int CUR_VER_MAX_DELTA = 1;

	/** The Current Version Number, as a String. */
	public static final String CUR_VER_NUM = new StringBuffer(
			String.valueOf(VERSION_NUMBERS[0])).append(".").append(
					String.valueOf(VERSION_NUMBERS[1])).append(".").append(
							String.valueOf(VERSION_NUMBERS[2])).append(".").append(
									String.valueOf(VERSION_NUMBERS[3])).append(".").append(
											String.valueOf(VERSION_NUMBERS[4])).append(".").append(
													String.valueOf(VERSION_NUMBERS[5])).append(".").append(
															String.valueOf(VERSION_NUMBERS[6])).append(".").append(
																	String.valueOf(VERSION_NUMBERS[7])).toString();


	/** The Version String is not known. */
	public static final int VERSION_STRING_TYPE_UNKNOWN = 0;

	/** The Version String has "#.#.#.#..." format. */
	public static final int VERSION_STRING_TYPE_1 = 1;

	/** The Version String has the hexadecimal Feature Format. */
	public static final int VERSION_STRING_TYPE_2 = 2;


	/*
	 * The Feature Index for Flags needing only one Version Field.
	 */
	private static final int FEATURE_SYS = 0;

	/*
	 * The Feature Index for Flags which are specific to a Task Type, such
	 * as FlashCopy and PPRC.
	 */
	private static final int FEATURE_TASK = 1;

	/*
	 * Feature attributes: Flag construction and decoding.
	 */

	/**
	 * Feature Flag Bit: Is the flag available?
	 */
	private static final int IS_AVAILABLE = (1 << 0);
	/**
	 * The NOT_* values are all zero. They only document the flags in VERSION_FEATURES; adding one
	 * changes nothing.
	 */
	private static final int NOT_AVAILABLE = (0 << 0);

	/**
	 * Feature Flag Bit: Can the flag be set by setFeature?
	 */
	private static final int IS_SETABLE = (1 << 1);
	/**
	 * Zero, like NOT_AVAILABLE.
	 */
	private static final int NOT_SETABLE = (0 << 1);

	/**
	 * Feature Flag Bit: Can the flag be reset by setFeature?
	 */
	private static final int IS_RESETABLE = (1 << 2);
	/**
	 * Zero, like NOT_AVAILABLE.
	 */
	private static final int NOT_RESETABLE = (0 << 2);

	/**
	 * Feature Flag Bits: Can the flag be both set and reset?
	 */
	private static final int IS_MODIFIABLE = IS_SETABLE + IS_RESETABLE;
	/**
	 * Zero, so a flag of IS_AVAILABLE + NOT_MODIFIABLE is fixed: setFeature can neither set it nor
	 * reset it.
	 */
	private static final int NOT_MODIFIABLE = NOT_SETABLE + NOT_RESETABLE;


	/* The Feature Names for each of the Features Above. */
	public static final int FEATURE_G3 = 0;
	/**
	 * Each FEATURE_* constant is an index into VERSION_FEATURES, not a bit. Entries 7-15 are
	 * reserved slots, which is why FEATURE_BITS jumps to 16 and still matches the entry for bit
	 * 16.
	 */
	public static final int FEATURE_G3_1 = 1;
	public static final int FEATURE_G3_2 = 2;
	public static final int FEATURE_G4 = 3;
	public static final int FEATURE_G5 = 4;
	public static final int FEATURE_READ_FROM_SECONDARY = 5;
	public static final int FEATURE_WITHDRAW_TO_TARGET = 6;
	/**
	 * With system bits 0-6 and 16-20 available, the default system word is 0x001F007F.
	 */
	public static final int FEATURE_BITS = 16;
	public static final int FEATURE_DUAL_ACTIVE = 17;
	public static final int FEATURE_UDID = 18;
	public static final int FEATURE_NEW_TASK_OPTIONS = 19;
	public static final int FEATURE_PPRC_OVER_FIBRE = 20;


	/* The Features of Task Versions */
	public static final int FEATURE_TASK_OPTIONS = 32;
	public static final int FEATURE_EXT_DISTANCE = 33;
	public static final int FEATURE_SUSPEND_AFTER_EST = 34;
	public static final int FEATURE_REMOTE_FC = 35;
	public static final int FEATURE_PERSISTENT_FC = 36;
	public static final int FEATURE_FLC_START_BACKGROUND = 37;
	public static final int FEATURE_FORCE_REMOVE_PPRC_PATH = 38;
	public static final int FEATURE_PPRC_FOFB = 39;
	public static final int FEATURE_PPRC_CASCADE = 40;
	public static final int FEATURE_CROSS_LSS_FLC = 41;
	public static final int FEATURE_INBAND = 42;

	/**
	 * FEATURE_PPRC_V2 and FEATURE_FLC_V2 reuse task bits 7-11, so hasFeature answers them from
	 * those same bits.
	 */
	public static final int FEATURE_FLC_CONSISTENCY_GROUPS = 43;
	public static final int FEATURE_INCREMENTAL_FLC = 44;
	public static final int FEATURE_PPRC_V2 = 45;
	public static final int FEATURE_FLC_V2 = 46;
	public static final int FEATURE_FIBRE_PATH = 47;


	/**
	 * The array of Feature objects describe all the boolean features known
	 * to rsVersions.
	 */
	private static Feature[] VERSION_FEATURES =
	{
			new Feature(FEATURE_SYS, (1 << 0), IS_AVAILABLE, "G3 Features"),

			new Feature(FEATURE_SYS, (1 << 1), IS_AVAILABLE, "G3+1 Features"),

			new Feature(FEATURE_SYS, (1 << 2), IS_AVAILABLE, "G3+2 Features"),

			new Feature(FEATURE_SYS, (1 << 3), IS_AVAILABLE, "G4 Features"),

			new Feature(FEATURE_SYS, (1 << 4), IS_AVAILABLE, "G5 Features"),

			new Feature(FEATURE_SYS, (1 << 5), IS_AVAILABLE
					+ IS_MODIFIABLE, "Read From Secondary"),

					new Feature(FEATURE_SYS, (1 << 6), IS_AVAILABLE
							+ IS_MODIFIABLE, "Withdraw To Target"),

							/* The Following are for possible future expansion */

							new Feature(FEATURE_SYS, (1 << 7), NOT_AVAILABLE, RESERVED),
							new Feature(FEATURE_SYS, (1 << 8), NOT_AVAILABLE, RESERVED),
							new Feature(FEATURE_SYS, (1 << 9), NOT_AVAILABLE, RESERVED),
							new Feature(FEATURE_SYS, (1 << 10), NOT_AVAILABLE, RESERVED),
							new Feature(FEATURE_SYS, (1 << 11), NOT_AVAILABLE, RESERVED),
							new Feature(FEATURE_SYS, (1 << 12), NOT_AVAILABLE, RESERVED),
							new Feature(FEATURE_SYS, (1 << 13), NOT_AVAILABLE, RESERVED),
							new Feature(FEATURE_SYS, (1 << 14), NOT_AVAILABLE, RESERVED),
							new Feature(FEATURE_SYS, (1 << 15), NOT_AVAILABLE, RESERVED),

							new Feature(FEATURE_SYS, (1 << 16), IS_AVAILABLE + NOT_MODIFIABLE, "Feature Bits"),

							new Feature(FEATURE_SYS, (1 << 17), IS_AVAILABLE 
									+ NOT_MODIFIABLE, "Dual Active"),

									new Feature(FEATURE_SYS, (1 << 18), IS_AVAILABLE + NOT_MODIFIABLE,
											"UDID"),

											new Feature(FEATURE_SYS, (1 << 19), IS_AVAILABLE
													+ NOT_MODIFIABLE,
													"Expandable Task Options"),

													new Feature(FEATURE_SYS, (1<<20), IS_AVAILABLE + NOT_MODIFIABLE,
															"PPRC over Fibre"),
															
															/* The Following are for possible future expansion */

															new Feature(FEATURE_SYS, (1 << 21), NOT_AVAILABLE,
																	RESERVED),
																	new Feature(FEATURE_SYS, (1 << 22), NOT_AVAILABLE,
																			RESERVED),
																			new Feature(FEATURE_SYS, (1 << 23), NOT_AVAILABLE,
																					RESERVED),
																					new Feature(FEATURE_SYS, (1 << 24), NOT_AVAILABLE,
																							RESERVED),
																							new Feature(FEATURE_SYS, (1 << 25), NOT_AVAILABLE,
																									RESERVED),
																									new Feature(FEATURE_SYS,
																											(1 << 26), NOT_AVAILABLE, RESERVED),
																											new Feature(FEATURE_SYS,
																													(1 << 27), NOT_AVAILABLE, RESERVED),
																													new Feature(FEATURE_SYS,
																															(1 << 28), NOT_AVAILABLE, RESERVED),
																															new Feature(FEATURE_SYS, (1 << 29),
																																	NOT_AVAILABLE, RESERVED),
																																	new Feature(FEATURE_SYS, (1 << 30),
																																			NOT_AVAILABLE, RESERVED),
																																			new Feature(FEATURE_SYS, (1 << 31),
																																					NOT_AVAILABLE, RESERVED),

																																					// The following features use the
																																					// FEATURE_TASK element of the
																																					// Version Feature array.

																																					new Feature(FEATURE_TASK, (-1), NOT_MODIFIABLE,
																																							"Task Options"),

																																							new Feature(FEATURE_TASK, (1 << 0), IS_AVAILABLE
																																									+ IS_MODIFIABLE, "Extended Distance"),

																																									new Feature(FEATURE_TASK, (1 << 1), IS_AVAILABLE
																																											+ IS_MODIFIABLE, "Suspend After Establish"),

																																											new Feature(FEATURE_TASK, (1 << 2), NOT_AVAILABLE
																																													+ IS_MODIFIABLE, "Remote FlashCopy"),

																																													new Feature(FEATURE_TASK, (1 << 3), IS_AVAILABLE
																																															+ IS_MODIFIABLE, "Persistent FlashCopy"),

																																															new Feature(FEATURE_TASK, (1 << 4), IS_AVAILABLE
																																																	+ IS_MODIFIABLE, "FlashCopy Start Background Copy"),

																																																	new Feature(FEATURE_TASK, (1 << 5), IS_AVAILABLE
																																																			+ IS_MODIFIABLE, "Force removal of PPRC paths"),

																																																			new Feature(FEATURE_TASK, (1 << 6), IS_AVAILABLE
																																																					+ IS_MODIFIABLE, "PPRC FOFB modes"),

																																																					new Feature(FEATURE_TASK, (1 << 7),
																																																							IS_AVAILABLE + IS_MODIFIABLE,
																																																							"Asynchronous Cascading PPRC"),

																																																							new Feature(FEATURE_TASK, (1 << 8),
																																																									IS_AVAILABLE + IS_MODIFIABLE,
																																																									"Cross LSS Flash Copy"),

																																																									new Feature(FEATURE_TASK, (1 << 9),
																																																											IS_AVAILABLE + IS_MODIFIABLE,
																																																											"Inband"	),

																																																											new Feature(FEATURE_TASK, (1 << 10),
																																																													IS_AVAILABLE + IS_MODIFIABLE,
																																																													"Flash Copy Consistency Groups"),

																																																													new Feature(FEATURE_TASK,
																																																															(1 << 11),
																																																															IS_AVAILABLE + IS_MODIFIABLE,
																																																															"Incremental Flash Copy"),

																																																															new Feature(FEATURE_TASK, (1 << 7),
																																																																	NOT_AVAILABLE + NOT_MODIFIABLE,
																																																																	"PPRC V2"),
																																																																	
																																																																	new Feature(
																																																																			FEATURE_TASK, (1 << 8) + (1 << 9) + (1 << 10) + (1 << 11),
																																																																			NOT_MODIFIABLE, "FlashCopy V2"),
																																																																			
																																																																			new Feature(
																																																																					FEATURE_TASK, (1 << 12),
																																																																					IS_AVAILABLE + IS_MODIFIABLE,
																																																																					"Fibre Path"),
																																																																					
	};

	/*
	 * The default feature bits of all available features, and their
	 * hexadecimal string.
	 */
	private static int[] features = null;
	/**
	 * The default feature words and their hexadecimal form, built once by initFeatures from every
	 * available feature. With the current table these are {0x001F007F, 0x00001FFB}, giving
	 * "1ffb001f007f".
	 */
	private static String featureString = null;


	/*
	 * Version class object instance elements.
	 */
	private int[] versionArray = new int[0];
	/**
	 * Initial values describe an empty version of unknown type. A constructor replaces them
	 * through setVersion.
	 */
	private String versionString = "";
	private int[] versionFeatures = new int[0];
	private String versionFeatureString = "";
	private int versionStringType = VERSION_STRING_TYPE_UNKNOWN;
	/**
	 * This is a release number from RELEASE_NUMBERS despite its name. INVALID_RELEASE_INDEX and
	 * INVALID_RELEASE_NUMBER are both -1, so either test matches.
	 */
	private int versionRelease = INVALID_RELEASE_INDEX;
	private int reqID = INVALID_REQUESTER_NUMBER;


	/**
	 * Construct the specific rsVersion that describes our highest
	 * capabilities.
	 */
	public rsVersion() {
		// featureString is still null the first time any instance is made. The two-argument
		// constructor then substitutes the default string after initialising it.
		this(INVALID_REQUESTER_NUMBER, rsVersion.featureString);
	}

	/** Construct an rsVersion based on the specified requester. */
	public rsVersion(int requester) {
		// Same null handling as the no-argument constructor.
		this(requester, rsVersion.featureString);
	}

	/**
	 * Construct an rsVersion from the specified version string.
	 */
	public rsVersion(String version) {
		// A null version becomes the default feature string only on the very first construction.
		// After that, setVersion(null, true) gives an unknown-type version.
		this(INVALID_REQUESTER_NUMBER, version);
	}

	/** Construct an rsVersion based on the specified requester. */
	public rsVersion(int requester, String version) {
		// Lazily builds the static default features. Two threads constructing the first instance
		// at once can both run initFeatures.
		if (rsVersion.features == null) {
			initFeatures();
			if (version == null)
				version = rsVersion.featureString;
		}

		// Both calls pass true, so a constructor accepts INVALID_REQUESTER_NUMBER and an
		// unparsable string instead of failing. An unparsable string leaves the type
		// VERSION_STRING_TYPE_UNKNOWN.
		setRequesterID(requester, true);
		setVersion(version, true);
	}

	/**
	 * Creates and returns a copy of this Version, with its own copies of
	 * the version and feature arrays.
	 */
	public Object clone() {
		try {
			// The shallow copy shares the int arrays, so they are cloned below. The strings are
			// immutable and can be shared.
			rsVersion v = (rsVersion) super.clone();
			v.versionArray = versionArray.clone();
			v.versionString = versionString;
			v.versionFeatures = versionFeatures.clone();
			v.versionFeatureString = versionFeatureString;
			return v;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}


	/**
	 * Obtain the "like" version string -- the version string which is best
	 * associated with this tuple.
	 */
	public String getCreateString() {
		String version;

		// An unknown type yields an empty string, where getCreateString(int) would give the
		// current version instead.
		if (versionStringType != VERSION_STRING_TYPE_UNKNOWN) {
			version = getCreateString(versionStringType);
		} else {
			version = EMPTY_STRING;
		}
		return version;
	}

	/**
	 * Create a version string based on the specified format. The values
	 * are:
	 * <p>
	 * <ul>
	 * <li><strong>VERSION_STRING_TYPE_1: </strong><br>
	 * Return a version string of the type "#.#.#.#..." The current version
	 * of cps is returned when this version holds a type 2 string.
	 * <li><strong>VERSION_STRING_TYPE_2: </strong><br>
	 * Return the hexadecimal feature string.
	 * <li><strong>Any other type: </strong><br>
	 * Return the current version of cps.
	 * </ul>
	 */
	public String getCreateString(int type) {
		String version = null;

		switch (type) {
		case VERSION_STRING_TYPE_1:
			// A type 2 version has no dotted string of its own, so the current version list stands
			// in for it.
			if (versionStringType == VERSION_STRING_TYPE_2) {
				version = CUR_VER_NUM;
				break;
			}
			version = versionString;
			break;

		case VERSION_STRING_TYPE_2:
			version = versionFeatureString;
			break;

		default:
			version = CUR_VER_NUM;
			break;
		}

		return version;
	}

	/** Obtain the feature string for this version -- always a Hex String. */
	public String getFeatureString() {
		return versionFeatureString;
	}

	/**
	 * Obtain the Major Release number for this rsVersion. This number
	 * provides general identification for this Version. It is not possible
	 * to identify versions using this method.
	 */
	public int getReleaseMajor() {
		return getReleaseMajor(versionRelease);
	}

	/**
	 * Obtain the Major Release number of the specified release, or
	 * INVALID_RELEASE_NUMBER for an invalid release.
	 */
	static public int getReleaseMajor(int release) {
		// Keeps the bits above 16. For example, 0x01030100 gives 0x01030000.
		if (release != INVALID_RELEASE_NUMBER)
			return release & ~0xffff;
		return INVALID_RELEASE_NUMBER;
	}

	/**
	 * Obtain the Minor Release number for this rsVersion. This number
	 * provides a introduction to the range of Version identification. It is
	 * not possible to identify applications or versions using this method.
	 */
	public int getReleaseMinor() {
		return getReleaseMinor(versionRelease);
	}

	/**
	 * Obtain the Minor Release number of the specified release, or
	 * INVALID_RELEASE_NUMBER for an invalid release.
	 */
	static public int getReleaseMinor(int release) {
		// The minor number is left in place, not shifted. For example, 0x01030100 gives 0x0100,
		// and getReleaseMinorIndex shifts that down to 1.
		if (release != INVALID_RELEASE_NUMBER)
			return release & 0xff00;
		return INVALID_RELEASE_NUMBER;
	}

	/**
	 * Obtain the Minor Release number Index for this rsVersion. This index
	 * is the minor version shifted VERSION_NUMBERS_SUBSHFT bits to the
	 * right. <br>
	 * <strong>Note</strong> An invalid release will result in an
	 * INVALID_RELEASE_INDEX value.
	 */
	public int getReleaseMinorIndex() {
		return getReleaseMinorIndex(versionRelease);
	}

	/**
	 * Obtain the Minor Release number Index of the specified release.
	 */
	static public int getReleaseMinorIndex(int release) {
		int minorRelease = getReleaseMinor(release);

		// getReleaseMinor never returns -1 for a real release because it masks to 0xff00. Only an
		// input of -1 reaches INVALID_RELEASE_INDEX.
		if (minorRelease != INVALID_RELEASE_NUMBER)
			return minorRelease >> VERSION_NUMBERS_SUBSHFT;
		return INVALID_RELEASE_INDEX;
	}

	/**
	 * Obtain the Build Release number for this rsVersion. This is the most
	 * fine-grained identifier for this Version.
	 */
	public int getReleaseBuild() {
		return getReleaseBuild(versionRelease);
	}

	/**
	 * Obtain the Build Release number of the specified release, or
	 * INVALID_RELEASE_NUMBER for an invalid release.
	 */
	static public int getReleaseBuild(int release) {
		// For example, 0x01030102 gives a build of 2.
		if (release != INVALID_RELEASE_NUMBER)
			return release & 0xff;
		return INVALID_RELEASE_NUMBER;
	}

	/**
	 * Obtain the Build Release number Index for this rsVersion. This index
	 * is the build version number. <br>
	 * <strong>Note</strong> An invalid release will result in an
	 * INVALID_RELEASE_INDEX value.
	 */
	public int getReleaseBuildIndex() {
		return getReleaseBuildIndex(versionRelease);
	}

	/**
	 * Obtain the Build Release number Index of the specified release.
	 */
	static public int getReleaseBuildIndex(int release) {
		int buildRelease = getReleaseBuild(release);

		if (buildRelease != INVALID_RELEASE_NUMBER)
			return buildRelease;
		return INVALID_RELEASE_INDEX;
	}

	/**
	 * Obtain the requester number for this rsVersion. This value identifies
	 * the requester.
	 */
	public int getRequesterID() {
		return reqID;
	}

	/**
	 * Obtain a particular version number for this requester. The Version
	 * Index must match an array entry for one of the requester's version
	 * numbers. If it does, that array entry is returned as the Version
	 * Number.
	 */
	public int getVersionNumber() {
		return getVersionNumber(versionString, getVersionIndex());
	}

	/**
	 * Obtain a particular version number for this requester. The Version
	 * Index must match an array entry for one of the requester's version
	 * numbers. If it does, that array entry is returned as the Version
	 * Number.
	 */
	public int getVersionNumber(int index) {
		return getVersionNumber(versionString, index);
	}

	/**
	 * Obtain the version number associated with the specified version
	 * number, from the specified version string.
	 */
	static public int getVersionNumber(String versionString, int index) {
		// Tokens that do not parse as numbers come back as -1. Such entries are returned as they
		// are, not as INVALID_VERSION_NUMBER.
		int[] versionNumbers = getVersionNumberArray(versionString);
		int versionNumber = INVALID_VERSION_NUMBER;

		/*
		 * Range is valid -- check the array and verify that the requester
		 * provided enough numbers.
		 */
		index = getVersionIndex(index);
		if (index >= 0) {
			if (index < versionNumbers.length) {
				versionNumber = versionNumbers[index];
			} else {
				System.out.println(
						new StringBuffer()
						.append("rsVersion: Specified version index number out of range\n")
						.append("           Index = ")
						.append(index)
						.append(", String = \"")
						.append(versionString)
						.append("\"")
						.toString());
			}
		}

		return versionNumber;
	}

	/**
	 * Return the actual number of version numbers contained in the specified
	 * version String, not including trailing invalid values.
	 */
	static public int getVersionNumberCount(String versionString) {
		return getVersionNumberCount(getVersionNumberArray(versionString));
	}

	/**
	 * Return the Version Index for the specific version of the specified
	 * requester to be used in other rsVersion functions. If the requester
	 * does not have a version number of the given type, the Invalid Index
	 * Number is returned.
	 */
	public int getVersionIndex() {
		return getVersionIndex(reqID);
	}

	/**
	 * Return the Version Index for the specific version of the specified
	 * requester to be used in other rsVersion functions. If the requester
	 * does not have a version number of the given type, the Invalid Index
	 * Number is returned.
	 */
	static public int getVersionIndex(int requester) {
		int index = INVALID_VERSION_INDEX;

		// Any requester other than -1 yields its low 8 bits, 0-255, even beyond
		// VERSION_NUMBERS_MAX. isVersionIndex is the range check.
		if (requester != INVALID_REQUESTER_NUMBER) {
			index = getVersionType(requester);
		}

		return index;
	}

	/**
	 * Obtain the name associated with the specified version index, or the
	 * string "unknown" if the index is not contained within the requester's
	 * versions. It is the callers responsibility to ensure that the version
	 * index is correct for the requester, if it is desired to not receive
	 * "unknown" for a valid index.
	 */
	public String getVersionIndexName() {
		return getVersionIndexName(getVersionIndex());
	}

	/**
	 * Obtain the name associated with the specified version index, or the
	 * string "unknown" if the index is not contained within those version
	 * numbers available. Note that the index must be contained within the
	 * requester's version fields.
	 */
	static public String getVersionIndexName(int index) {
		String string = null;

		if (isVersionIndex(index) == true) {
			// The name copy is made so callers never hold the table's own String instances.
			string = new String(VERSION_NUMBERS_NAMES[index]);
		} else {
			string = new String(UNKNOWN);
		}

		return string;
	}

	/**
	 * Return the Version Release Number associated with the specified
	 * Release Number instance. The value returned is the release that this
	 * rsVersion instance was created with.
	 */
	public int getVersionRelease() {
		return versionRelease;
	}

	/**
	 * Return the Version Number of the specified version index and release.
	 * If the release or index is invalid, Invalid Version Number is
	 * returned.
	 */
	static public int getVersionReleaseNumber(int release, int index) {
		int versionNumber = INVALID_VERSION_NUMBER;
		int[] array = getVersionReleaseArray(release);

		// A release with no table, or an index outside 0-7, gives INVALID_VERSION_NUMBER (-100).
		if (array != null && isVersionIndex(index) == true) {
			versionNumber = array[index];
		}

		return versionNumber;
	}

	/**
	 * Return the String representing the specified version release. An
	 * invalid release will return an empty String.
	 */
	static public String getVersionReleaseString(int release) {
		if (release != INVALID_RELEASE_NUMBER)
			return getVersionNumberString(getVersionReleaseArray(release));
		else
			return EMPTY_STRING;
	}

	/**
	 * Return the String representing the latest release within the major
	 * release of the specified release. An invalid release will return an
	 * empty String.
	 */
	static public String getVersionReleaseStringLatest(int release) {
		// Setting the minor to 0xff00 asks getVersionReleaseIndex for the highest minor of that
		// major. For example, 0x01030000 resolves to G3_2.
		return getVersionReleaseString(release | 0xff00);
	}

	/**
	 * Obtain the Feature Version String for this version -- always a String
	 * that has the "#.#.#.#..." format.
	 */
	public String getVersionString() {
		return versionString;
	}

	/**
	 * Obtain the current type of version string used by this rsVersion.
	 */
	public int getVersionStringType() {
		return versionStringType;
	}

	/**
	 * Return the Subversion Index for the specific version of the specified
	 * requester. If the requester has the version number, a value from 0-N
	 * is returned, where N is the maximum number of subversions. If the
	 * requester does not have a version number of the given type, the
	 * Invalid Subindex Number is returned.
	 */
	public int getVersionSubindex() {
		return getVersionSubindex(reqID);
	}

	/**
	 * Return the Subversion Index for the specific version of the specified
	 * requester. If the requester has the version number, a value from 0-N
	 * is returned, where N is the maximum number of subversions. If the
	 * requester does not have a version number of the given type, the
	 * Invalid Subindex Number is returned.
	 */
	static public int getVersionSubindex(int requester) {
		int index = INVALID_VERSION_SUBINDEX;

		if (requester != INVALID_REQUESTER_NUMBER) {
			// The subtype is shifted down to a table index. For example, requester 0x0201 gives 2,
			// SERVER_TYPE_DUAL_ACTIVE.
			index = getVersionSubtype(requester) >> VERSION_NUMBERS_SUBSHFT;
		}

		return index;
	}

	/**
	 * Obtain the name associated with the specified version and subversion,
	 * or an "unknown" if there is no name associated with the subversion. If
	 * the version index is not valid, "unknown" string is returned. A
	 * version index of zero always has a subversion index of zero, the only
	 * valid subversion index for the requester. It is the callers
	 * responsibility to ensure that the version and subversion indices are
	 * correct for the requester.
	 */
	public String getVersionSubindexName() {
		return getVersionSubindexName(getVersionIndex(), getVersionSubindex());
	}

	/**
	 * Obtain the name associated with the specified version and subversion.
	 * Versions without subversion names use the version name. If the
	 * version and subversion indices are not valid, "unknown" string is
	 * returned.
	 */
	static public String getVersionSubindexName(int index, int subindex) {
		String string = null;

		if (isVersionSubindex(index, subindex) == true) {
			switch (index) {
			case VERSION_SERVER:
				string = new String(SERVER_TYPE_NAMES[subindex]);
				break;

			case VERSION_APPLET:
				string = new String(APPLET_TYPE_NAMES[subindex]);
				break;

			default:
				break;
			}
			// Kinds without subtype names, and subtype 0 of those kinds, fall back to the kind
			// name, so a client shows as "Agent".
			if (string == null)
				string = new String(getVersionIndexName(index));
		} else {
			string = new String(UNKNOWN);
		}

		return string;
	}

	/**
	 * Return the Subversion Identity for the specific version of the
	 * specified requester. If the requester does not have a version number
	 * of the given type, the Invalid Subtype Number is returned.
	 */
	public int getVersionSubtype() {
		return getVersionSubtype(reqID);
	}

	/**
	 * Return the Subversion Identity for the specific version of the
	 * specified requester. If the requester does not have a version number
	 * of the given type, the Invalid Subtype Number is returned.
	 */
	static public int getVersionSubtype(int requester) {
		int type = INVALID_VERSION_SUBTYPE;

		if (requester != INVALID_REQUESTER_NUMBER) {
			type = requester & VERSION_NUMBERS_SUBMASK;
		}

		return type;
	}

	/**
	 * Return the Version Identity for the specific version of the specified
	 * requester. If the requester does not have a version number of the
	 * given type, the Invalid Version Type is returned.
	 */
	public int getVersionType() {
		return getVersionType(reqID);
	}

	/**
	 * Return the Version Identity for the specific version of the specified
	 * requester. If the requester does not have a version number of the
	 * given type, the Invalid Version Type is returned.
	 */
	static public int getVersionType(int requester) {
		int type = INVALID_VERSION_TYPE;

		if (requester != INVALID_REQUESTER_NUMBER) {
			type = requester & VERSION_NUMBERS_MASK;
		}

		return type;
	}

	/**
	 * Does this object have the capabilities of the specified feature?
	 */
	public boolean hasFeature(int feat) {
		boolean has = false;

		// feat is an index into VERSION_FEATURES, which is one of the FEATURE_* constants.
		if (feat >= 0 && feat < VERSION_FEATURES.length) {
			int index = VERSION_FEATURES[feat].getIndex();
			// A mask may span several bits. Any one set bit counts as having the feature, so the
			// "Task Options" mask of -1 is true when any task bit is set.
			int bits = VERSION_FEATURES[feat].getMask();

			// A feature word beyond this version's array counts as absent. Short feature strings
			// from older peers therefore lack task features.
			if (index >= 0 && index < versionFeatures.length) {
				has = ((versionFeatures[index] & bits) != 0);
			}
		}

		return has;
	}

	/**
	 * Does this object and the other object have the capabilities of the
	 * specified feature? Both must have it.
	 */
	public boolean hasFeature(int feat, rsVersion other) {
		boolean has = false;

		if (other == null)
			has = false;
		else if (hasFeature(feat) == true && other.hasFeature(feat) == true)
			has = true;
		else
			has = false;

		return has;
	}

	/**
	 * Does the object have a valid version index? This is the same as
	 * testing for valid requesters.
	 */
	public boolean isVersionIndex() {
		return isVersionIndex(getVersionIndex());
	}

	/**
	 * Does the specified number distinctly index a version number? This is
	 * the same as testing for valid requester codes.
	 */
	static public boolean isVersionIndex(int index) {
		boolean valid = false;

		if (index >= 0 && index < VERSION_NUMBERS_MAX)
			valid = true;

		return valid;
	}

	/**
	 * Is the version object constructed of a specific release? An invalid
	 * Release Numbers indicate a lack of specific release information --
	 * release information for an apparently non-specific version.
	 */
	public boolean isVersionRelease() {
		return versionRelease != INVALID_RELEASE_NUMBER;
	}

	/**
	 * Does the given release identity point to an existing release Number?
	 */
	static public boolean isVersionRelease(int release) {
		// The minor index is -1 when no exact or 0xff/0xff00 wildcard match exists.
		int[] index = getVersionReleaseIndex(release);

		return index[1] >= 0;
	}

	/**
	 * Is this requester code valid for the object?
	 */
	public boolean isVersionSubindex() {
		return isVersionSubindex(getVersionIndex(), getVersionSubindex());
	}

	/**
	 * Does the specified number distinctly index a subversion number for
	 * the specified version?
	 */
	static public boolean isVersionSubindex(int index, int subindex) {
		boolean valid = false;

		switch (index) {
		case VERSION_TASK:
			if (subindex == 0)
				valid = true;
			break;

		case VERSION_SERVER:
			// Server subtypes 0-2 are valid, one for each SERVER_TYPE_NAMES entry.
			if (subindex >= 0 && SERVER_TYPE_MAX > subindex) {
				valid = true;
			}
			break;

		case VERSION_CLIENT:
		case VERSION_CLI:
			if (subindex == 0)
				valid = true;
			break;

		case VERSION_APPLET:
			// Applet subtypes 0-2 are valid, one for each APPLET_TYPE_NAMES entry.
			if (subindex >= 0 && APPLET_TYPE_MAX > subindex)
				valid = true;
			break;

		case VERSION_CPSSDD:
		case VERSION_RESERVED7:
		case VERSION_RESERVED8:
			if (subindex == 0)
				valid = true;
			break;

		default:
			break;
		}

		return valid;
	}

	/**
	 * Does this version object have a non-empty string of its own version
	 * string type?
	 */
	public boolean isVersionString() {
		return isVersionString(versionStringType);
	}

	/**
	 * Does this version object have a non-empty string of the specified
	 * version string type? For unknown types, false is returned.
	 */
	public boolean isVersionString(int stringType) {
		boolean valid = false;

		/* Check to see if we are a certain kind of string. */
		switch (stringType) {
		case VERSION_STRING_TYPE_1:
			valid = (getVersionString().length() != 0);
			break;

		case VERSION_STRING_TYPE_2:
			valid = (getFeatureString().length() != 0);
			break;

		default:
			valid = false;
			break;
		}

		return valid;
	}

	/**
	 * Is the specified string a valid version string of one of the types
	 * containing version numbers?
	 */
	static public boolean isVersionString(String verString) {
		boolean valid = false;

		/* Check to see if we are a certain kind of string. */
		valid = isVersionString2(verString);
		if (valid == false)
			valid = isVersionString1(verString);

		return valid;
	}

	/**
	 * Is the version string type of this object known?
	 */
	public boolean isVersionStringType() {
		boolean valid = false;

		if (versionStringType != VERSION_STRING_TYPE_UNKNOWN)
			valid = isVersionStringType(versionStringType);

		return valid;
	}

	/**
	 * Is this the specified version string type?
	 */
	public boolean isVersionStringType(int stringType) {
		boolean valid = false;

		/* Check if we know what kind of string we are. */
		switch (versionStringType) {
		case VERSION_STRING_TYPE_1:
		case VERSION_STRING_TYPE_2:
		case VERSION_STRING_TYPE_UNKNOWN:
			// Any stored type outside the three known ones matches no requested type.
			valid = (stringType == versionStringType);
			break;

		default:
			valid = false;
			break;
		}

		return valid;
	}

	/**
	 * Is this the version object capable of a subset of that which can be
	 * done by the "other" version? If subset, returns true. Otherwise, false.
	 */
	protected boolean isVersionSubsetOf(rsVersion other) {
		// A null other throws NullPointerException.
		int[] otherFeatures = other.versionFeatures;

		// More feature words than other has means not a subset, even if the extra words are zero.
		if (versionFeatures.length > otherFeatures.length)
			return false;

		for (int b = 0; b < versionFeatures.length; b++) {
			// Every bit set here must also be set in other at the same word.
			if ((versionFeatures[b] & otherFeatures[b]) != versionFeatures[b])
				return false;
		}
		return true;
	}

	/**
	 * Does the object specify a valid requester subtype?
	 */
	public boolean isVersionSubtype() {
		if (reqID != INVALID_REQUESTER_NUMBER) {
			return isVersionSubindex();
		} else {
			return false;
		}
	}

	/**
	 * Is this the specified subtype?
	 */
	public boolean isVersionSubtype(int subtype) {
		if (subtype != INVALID_VERSION_SUBTYPE) {
			if (getVersionSubtype() == subtype) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Does the object specify a valid remote requester? Does not instrument
	 * the version identification or other attributes of the requester.
	 */
	public boolean isVersionType() {
		if (reqID != INVALID_REQUESTER_NUMBER) {
			return isVersionIndex();
		} else {
			return false;
		}
	}

	/**
	 * Does the object specify the specified requester type? not instrument
	 * the version identification or other attributes of the requester.
	 */
	public boolean isVersionType(int versionType) {
		if (versionType != INVALID_VERSION_TYPE) {
			if (getVersionType() == versionType) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Compare the version for the specified release with the number within
	 * the specified release. If the version specified release does not exist
	 * or if the number does not exist for the indexed version, the value
	 * Integer.MAX_VALUE is returned.
	 * 
	 * Return Value: Difference between the object and parameter
	 * value(s). The caller must compare the parameter value to the value
	 * of the object. Negative values mean the parameter value is less than
	 * the object's value, positive values mean the parameter value is
	 * greater than the object's value. <br>
	 * Zero means equivalence.
	 */
	static public int cmpVersionRelease(int release, int index, int number) {
		int versionNumber = getVersionReleaseNumber(release, index);

		if (versionNumber >= 0 && number >= 0) {
			// Positive means number is newer than the release's entry. For example, client of G3_1
			// (102) against 104 gives 2.
			return (number - versionNumber);
		} else {
			return Integer.MAX_VALUE;
		}
	}

	/**
	 * Create a new version identification from the specified version type
	 * and subversions.
	 * <p>
	 * Implementation Note:
	 * <p>
	 * The Version Identification is made from the subversion shifted to the
	 * left to fit into the subtype only. The subversion is then anded by
	 * the subtype mask to guard against allowing too many subversions. The
	 * version type is given only 8 bits, and is not explicitly shifted. The
	 * final identification is the result of oring the subtype with the
	 * version type.
	 */
	static public int makeVersionIdentification(int type, int subtype) {
		// Only 8 bits of each part survive. For example, type 1 with subtype 1 gives 0x0101 = 257,
		// and a subtype of 256 is masked to 0.
		return ((subtype << VERSION_NUMBERS_SUBSHFT) & VERSION_NUMBERS_SUBMASK)
				| (type & VERSION_NUMBERS_MASK);
	}

	/**
	 * Dump out the Version String.
	 */
	public void printVersion(String string) {
		StringBuffer list = new StringBuffer(1024);

		/* Dump out as much verbosely as possible to whatever we have. */
		if (string != null && string.length() > 0) {
			list.append(string);
			if (string.charAt(string.length() - 1) != '\n')
				list.append("\n");
		}
		list.append(new StringBuffer()
				.append("Requester Name : \"")
				.append(getVersionSubindexName())
				.append("\"\n")
				.toString());
		list.append("Requester Value: ");
		if (reqID != INVALID_REQUESTER_NUMBER) {
			list.append(new StringBuffer()
					.append(Integer.toString(reqID))
					.append(" ")
					.toString());
			list.append(new StringBuffer()
					.append("(0x")
					.append(Integer.toHexString(reqID))
					.append(")\n")
					.toString());
		} else {
			list.append("\n");
		}
		if (isVersionStringType(VERSION_STRING_TYPE_1) == true) {
			list.append(
					new StringBuffer()
					.append("Version String : \"")
					.append(getCreateString())
					.append("\"\n")
					.toString());
		}
		list.append(new StringBuffer()
				.append("Feature String : \"")
				.append(getFeatureString())
				.append("\" in hexadecimal")
				.toString()
				);

		System.out.println(list.toString());

		/* Conditionally print with the version string methods. */
		if (isVersionString() == true) {
			System.out.println("Feature Flags  :");
			for (int f = 0; f < VERSION_FEATURES.length; f++) {
				int index = VERSION_FEATURES[f].getIndex();
				int bits = VERSION_FEATURES[f].getMask();

				if (index >= 0
						&& index < versionFeatures.length
						&& VERSION_FEATURES[f].isAvailable() == true
						&& (versionFeatures[index] & bits) != 0) {
					System.out.println(new StringBuffer()
							.append("  ")
							.append(VERSION_FEATURES[f].getName())
							.toString());
				}
			}
		}
	}

	/**
	 * Dump out the Version String.
	 */
	public void printVersion() {
		printVersion(null);
	}

	/**
	 * Set a feature of the object to the specified value. A feature can
	 * only be set if it is available and settable, and only be reset if it
	 * is available and resettable. A type 1 version becomes a type 2
	 * version once a feature is changed.
	 */
	public boolean setFeature(int feat, boolean set) {
		boolean ok = false;
		int index, bits;
		Feature feature = null;

		/* Verify the ranges. */
		if (feat >= 0 && feat < VERSION_FEATURES.length) {
			/* Features of an unknown version string cannot be edited. */
			if (isVersionStringType(VERSION_STRING_TYPE_UNKNOWN) == true) {
				return (false);
			}

			feature = VERSION_FEATURES[feat];
			index = feature.getIndex();
			bits = feature.getMask();

			/* Change the bits if possible. */
			if (index >= 0 && index < rsVersion.features.length) {
				int[] array;

				/* Resize the array to fit in the specified index. */
				if (index >= versionFeatures.length) {
					// A copy is edited so versionFeatures changes only through setFeatureString
					// below. A word past the end is added as zero, for example a task bit on a
					// one-word version.
					array = new int[index + 1];
					for (int i = versionFeatures.length; i < array.length; i++)
						array[i] = 0;
				} else {
					array = new int[versionFeatures.length];
				}
				/* Copy the original feature fields to the array. */
				for (int i = 0; i < versionFeatures.length; i++) {
					array[i] = versionFeatures[i];
				}

				/* Avoid anything that we do not need to. */
				if (set == ((array[index] & bits) != 0)) {
					// A request for the current state succeeds even for a fixed feature.
					return true;
				} else if (set == true && feature.isSetable() == true) {
					array[index] |= bits;
				} else if (set == false && feature.isResetable() == true) {
					array[index] &= ~bits;
				} else {
					return false;
				}

				/* Update the feature string. */
				setFeatureString(rsVersion.toHexString(array));
				// After an edit the dotted list no longer describes the bits. The version becomes
				// type 2 with no release, and getCreateString(TYPE_1) then reports CUR_VER_NUM.
				if (isVersionStringType(VERSION_STRING_TYPE_1) == true) {
					setVersionString(null);
					versionStringType = VERSION_STRING_TYPE_2;
					versionRelease = INVALID_RELEASE_NUMBER;
				}
				ok = true;
			}
		}

		return ok;
	}

	/**
	 * Set the requester number of this rsVersion. The value
	 * INVALID_REQUESTER_NUMBER is rejected.
	 */
	public boolean setRequesterID(int requester) {
		return setRequesterID(requester, false);
	}

	/**
	 * Set the version of this to the current CPS version.
	 * 
	 * @return false if the version is very very bad -- has syntax errors of
	 *         any type. The version remains as it previously was.
	 */
	public boolean setVersion() {
		return setVersion(rsVersion.featureString, false);
	}

	/**
	 * Set the version string of this rsVersion.
	 * 
	 * @return false if the version is very very bad -- has syntax errors of
	 *         any type. The version remains as it previously was.
	 */
	public boolean setVersion(String version) {
		return setVersion(version, false);
	}

	/**
	 * Change a version number within a valid version number string.
	 */
	static public String setVersionNumber(
			String versionString,
			int index,
			int versionNumber) {
		String string = null;
		// index is treated as a requester number, as in getVersionNumber.
		int realIndex = getVersionIndex(index);
		int[] array = getVersionNumberArray(versionString);
		// Trailing -1 entries are not counted, so only positions that parsed can be replaced.
		int arrayLength = getVersionNumberCount(array);

		/*
		 * Set the version number in the array, unless we can't.
		 */
		if (realIndex >= 0 && arrayLength > realIndex) {
			/* We have a valid Number, change the array. */
			if (versionNumber < 0) {
				System.out.println("rsVersion: Specified version number out of range (less than zero)\n");
			} else {
				array[realIndex] = versionNumber;
				// The other -1 entries inside the list are written back as "-1".
				string = getVersionNumberString(array);
			}
		} else {
			System.out.println(new StringBuffer()
					.append("rsVersion: Specified version index number out of range\n")
					.append("           Index = ")
					.append(realIndex)
					.append(", version number count = ")
					.append(arrayLength)
					.toString());
		}

		return string;
	}

	/**
	 * Returns a <code>String</code> object representing the specified
	 * integer. The argument is converted to unsigned hexadecimal
	 * representation and padded with leading zeros to 8 digits.
	 * <p>
	 * The hexadecimal digits used are <code>'0'</code> through
	 * <code>'9'</code> and <code>'a'</code> through <code>'f'</code>.
	 * 
	 * @param type
	 *            the integer to be converted to a string.
	 * @return the string representation of the unsigned integer value
	 *         represented by the integer as an ASCII hexadecimal value.
	 */
	static public String toHexString(int type) {
		String hexString = Integer.toHexString(type);

		StringBuffer hex = new StringBuffer();
		char zero = Character.forDigit(0, 10);

		/* Pad to 8 hex digits, the width of 32 bits. */
		for (int c = 8 - hexString.length(); c > 0; c--) {
			hex.append(zero);
		}

		hex.append(hexString);
		return hex.toString();
	}

	/**
	 * Returns a <code>String</code> object representing the specified
	 * integers as one unsigned hexadecimal number. The last element of the
	 * array is the most significant; it is written first, followed by the
	 * other elements with 8 digits each. Leading zero elements are skipped,
	 * so an array of zeros gives an empty String.
	 * <p>
	 * The hexadecimal digits used are <code>'0'</code> through
	 * <code>'9'</code> and <code>'a'</code> through <code>'f'</code>.
	 * 
	 * @param types
	 *            the array of integers to be converted to a string.
	 * @return the string representation of the unsigned integer value
	 *         represented by the integers as an ASCII hexadecimal value.
	 */
	static public String toHexString(int[] types) {
		StringBuffer hex = new StringBuffer();
		boolean nonZeroFound = false;

		if (types != null) {
			// For example, {0x7f, 0x1} gives "1" followed by "0000007f", that is "10000007f".
			// {0x7f, 0} gives only "7f".
			for (int t = types.length - 1; t >= 0; t--) {
				if (nonZeroFound == true) {
					hex.append(toHexString(types[t]));
				} else if (types[t] != 0) {
					// The leading word is not padded, so the text has no leading zeros. Only the
					// following words need their full 8 digits.
					hex.append(Integer.toHexString(types[t]));
					nonZeroFound = true;
				}
			}
		}
		return hex.toString();
	}

	/**
	 * Returns the integers represented by the specified <code>String</code>.
	 * The <code>String</code> is an unsigned hexadecimal representation of
	 * the value, optionally prefixed by "0x". Every 8 digits, starting at
	 * the end of the string, form one element of the array; the first
	 * element is the least significant.
	 * 
	 * @param feature
	 *            the <code>String</code> containing the hexadecimal
	 *            representation to be parsed.
	 * @return the unsigned integer values represented by the argument in
	 *         hexadecimal (base 16); an empty array for a null or blank
	 *         string.
	 * @throws NumberFormatException
	 *             if the <code>String</code> does not contain a parsable
	 *             hexadecimal number.
	 */
	static public int[] valueOf(String feature) throws NumberFormatException {
		if (feature == null) {
			return new int[0];
		}

		feature = feature.trim();

		if (feature.length() == 0) {
			return new int[0];
		}

		/*
		 * Because the type is assumed to be hex, strip the hex prefix off
		 * those characters. However, if the string does not have a hex
		 * prefix, assume that the string is a valid hex string and does
		 * contain the proper characters.
		 */
		if (feature.length() > 2 && Character.toUpperCase(feature.charAt(1)) == 'X') {
			feature = feature.substring(2);
		}

		// One element per 8 digits, rounded up. For example, 9 digits give 2 elements.
		int[] v = new int[(feature.length() / 8) + ((feature.length() % 8) != 0 ? 1 : 0)];

		for (int i = 0, e = feature.length(); i < v.length; e -= (e >= 8 ? 8 : e), i++) {
			// Long is used so 8-digit values above 7fffffff parse before narrowing. For example,
			// "ffffffff" becomes -1. Non-hex digits throw NumberFormatException.
			v[i] = Long.valueOf(feature.substring(e - (e >= 8 ? 8 : e), e), 16).intValue();
		}

		return v;
	}

	/**
	 * Compares the arrays element by element, over the length of the shorter
	 * array. Returns the most negative difference if there is one, otherwise
	 * the most positive difference, clamped to the int range; zero if the
	 * arrays are equal or either is null.
	 */
	static private final int cmpUIntArrays(int[] array1, int[] array2) {
		long bigPositive = 0;
		long bigNegative = 0;
		int result = 0;
		// Negative elements are combined with this value before the subtraction.
		long conv = 0x00000000FFFFFFFFL;

		if (array1 != null && array2 != null) {
			int length = Math.min(array1.length, array2.length);
			for (int i = 0; i < length; i++) {

				long diff;

				/*
				 * Negative elements are converted with conv before the
				 * difference is taken.
				 */
				diff = (array1[i] < 0 ? array1[i] ^ conv : array1[i])
						- (array2[i] < 0 ? array2[i] ^ conv : array2[i]);
				if (diff != 0) {
					if (diff > bigPositive)
						bigPositive = diff;
					else if (diff < bigNegative)
						bigNegative = diff;
				}
			}

			// Any negative difference takes precedence over every positive one. A result of zero
			// or more therefore means no element of array1 was below array2.
			if (bigNegative < 0)
				result = (bigNegative < Integer.MIN_VALUE ? Integer.MIN_VALUE
						: (int) bigNegative);
			else if (bigPositive > 0)
				result = (bigPositive > Integer.MAX_VALUE ? Integer.MAX_VALUE
						: (int) bigPositive);
		}
		return result;
	}

	/** Obtain an array of all the features through the specified feature */
	static private int[] getFeatureBits(int[] array, int throughFeature) {
		// Any out-of-range bound, such as INVALID_VERSION_TYPE (-1), means every feature.
		if (throughFeature < 0 || throughFeature >= VERSION_FEATURES.length)
			throughFeature = VERSION_FEATURES.length - 1;

		/* Create an array large enough for every feature index. */
		if (array == null) {
			/* Get how big the array needs to be to 'get-by'. */
			int maxIndex = -1;

			// Sized by the largest feature index, so with FEATURE_TASK as 1 the array has two
			// words.
			for (int f = 0; f < VERSION_FEATURES.length; f++) {
				if (VERSION_FEATURES[f].getIndex() > maxIndex)
					maxIndex = VERSION_FEATURES[f].getIndex();
			}

			if (maxIndex < 0)
				return new int[0];
			array = new int[maxIndex + 1];
		}
		/* Clear the array. */
		for (int i = 0; i < array.length; i++) {
			array[i] = 0x00000000;
		}

		for (int i = 0; i <= throughFeature; i++) {
			// Only available features contribute. A feature's flags, not its name, decides whether
			// it is in the defaults.
			if (VERSION_FEATURES[i].isAvailable() == true)
				array[VERSION_FEATURES[i].getIndex()] |= VERSION_FEATURES[i].getMask();
		}
		return array;
	}

	/** Obtain the release index for the specified array, if known. */
	static private final int getFeatureReleaseIndex(int[] versionNumbers) {
		int index = RELEASE_NUMBERS.length - 1;

		// Searches from the newest release down and takes the first whose version list is not
		// above the given list in any position. For example, the G3_2 list
		// "100.102.104.102.100.100.100.100" matches index 2.
		for (index = RELEASE_NUMBERS.length - 1; index >= 0; index--) {
			int[] compArray = getVersionReleaseArray(RELEASE_NUMBERS[index]);

			if (compArray == null)
				continue;
			if (cmpUIntArrays(versionNumbers, compArray) >= 0)
				break;
		}
		// No release matched, so the caller gets INVALID_RELEASE_INDEX.
		if (index == -1)
			index = INVALID_RELEASE_INDEX;
		return index;
	}

	/**
	 * Obtain the Feature Bits for this rsVersion.
	 */
	private final int[] getFeatures() {
		return versionFeatures;
	}

	/** Obtain the number array associated with this version string. */
	private final int[] getVersionArray() {
		return versionArray;
	}

	/** Obtain the number array associated with the specified version string. */
	static private final int[] getVersionNumberArray(String string) {
		int[] array = null;
		StringTokenizer tokens = null;
		String version = EMPTY_STRING;
		int t = 0;

		if (string == null) {
			return new int[0];
		}

		// Space, dot and newline all separate numbers, so "100 101.102" gives three entries.
		tokens = new StringTokenizer(string, " .\n");
		array = new int[tokens.countTokens()];

		try {
			for (t = 0; t < array.length;) {
				version = tokens.nextToken();
				// t advances only after a successful parse, so the finally block fills from the
				// first failing token onward.
				array[t] = Integer.parseInt(version);
				t++;
			}
		} catch (NumberFormatException e) {
			System.out.println(new StringBuffer()
					.append("rsVersion: Version string contains a bad version number\n")
					.append("           Number = ")
					.append(version)
					.append(", String = \"")
					.append(string)
					.append("\"")
					.toString());
		} catch (NoSuchElementException e) {
			System.out.println(new StringBuffer()
					.append("rsVersion: Version string does not contain enough version numbers\n")
					.append("           Count = ")
					.append(array.length)
					.append(", String = \"")
					.append(string)
					.append("\"")
					.toString());
		} finally {
			/*
			 * As all invalid string values are interpreted as -1, fill in
			 * any remaining 'spaces' in the array.
			 */
			for (; t < array.length; t++)
				array[t] = -1;
		}
		return array;
	}

	/**
	 * Obtain a version number array's length, not including trailing
	 * invalid values.
	 */
	static private final int getVersionNumberCount(int[] versionNumbers) {
		/* Start from the end until a real value is found. */
		int t = versionNumbers.length;

		// For example, {100, -1, 101, -1} counts 3. Inner -1 entries still count.
		for (t = versionNumbers.length; t > 0 && versionNumbers[t - 1] < 0; t--);
		return t;
	}

	/** Obtain the String associated with the specified number array. */
	static private final String getVersionNumberString(int[] array) {
		StringBuffer string = new StringBuffer(100);

		if (array == null || array.length == 0)
			return string.toString();

		try {
			// A null or empty array gives "" above. Negative entries are written as they are.
			string.append(array[0]);

			for (int t = 1; t < array.length;t++) {
				string.append(".");
				string.append(array[t]);
			}
		} catch (Exception e) {
			System.out.println("rsVersion: Cannot convert version number to a string");
			return null;
		}
		return string.toString();
	}

	/**
	 * Obtain the version number array for the specified release number.
	 * Returns null if the release does not exist.
	 */
	static private final int[] getVersionReleaseArray(int release) {
		int[] indices = getVersionReleaseIndex(release);
		int majorIndex = indices[0];
		int minorIndex = indices[1];
		int[] array = null;

		/* Verify that we like the values. */
		if (minorIndex >= 0) {
			/* Use the correct subarray based on the major version. */
			switch (majorIndex) {
			case MAJOR_RELEASE_G3:
				array = RELEASE_NUMBERS_G3[minorIndex];
				break;

			case MAJOR_RELEASE_G4:
				array = RELEASE_NUMBERS_G4[minorIndex];
				break;

			case MAJOR_RELEASE_G5:
				array = RELEASE_NUMBERS_G5[minorIndex];
				break;
				
			case MAJOR_RELEASE_DA:
				array = RELEASE_NUMBERS_DA[minorIndex];
				break;

			// A major with no table gives null, so callers must check for it.
			default:
				break;
			}
		}

		return array;
	}

	/**
	 * Obtain the major release and the index within that major release of
	 * the specified Release Number. A minor release of 0xff00, or a build
	 * of 0xff, selects the latest matching release.
	 */
	static private final int[] getVersionReleaseIndex(int release) {
		int majorRelease = getReleaseMajor(release);
		int minorRelease = getReleaseMinor(release);
		int buildRelease = getReleaseBuild(release);
		int[] indices =
		{majorRelease, INVALID_VERSION_INDEX};
		int releaseIndex = 0;
		int lowReleaseIndex = 0;
		// Stays -1 when nothing matches. Callers test indices[1] >= 0 for a real release.
		int deviation = INVALID_RELEASE_INDEX;

		/* Check if RELEASE is even valid on the requester. */
		if (release == INVALID_RELEASE_NUMBER)
			return indices;

		/* Find the first element in the series. */
		for (; releaseIndex < RELEASE_NUMBERS.length &&
		majorRelease > RELEASE_NUMBERS[releaseIndex];
		releaseIndex++);


		/* Find the last element in the series. */
		lowReleaseIndex = releaseIndex;	/* Notice we don't dec releaseI. */
		// Moves to the first entry not below the full release number.
		for (;
		releaseIndex < RELEASE_NUMBERS.length &&
		release > RELEASE_NUMBERS[releaseIndex];
		releaseIndex++);

		/* We now have an element of the series. Is it a good one? */
		if (releaseIndex < RELEASE_NUMBERS.length && release == RELEASE_NUMBERS[releaseIndex]) {
			/*
			 * We have a good one. Use this index to index into the
			 * array of versions.
			 */
			deviation = releaseIndex - lowReleaseIndex;
		} else if (
				releaseIndex != 0
				&& majorRelease == getReleaseMajor(RELEASE_NUMBERS[releaseIndex - 1])) {
			/*
			 * The exact release is actually non-existant. The good
			 * element just preceeding us might be appropriate to index.
			 */
			if (minorRelease == 0xff00) {
				// Minor 0xff00 means the latest of this major. The entry just before the stop
				// point is the last one of the major. For example, 0x0103FF00 stops at G4 (index
				// 3) and picks G3_2, row 2.
				deviation = (releaseIndex - 1) - lowReleaseIndex;
			} else if (getReleaseMinor(RELEASE_NUMBERS[releaseIndex - 1]) == minorRelease
					&& buildRelease == 0xff) {
				// Build 0xff means the latest build of an exact minor, which is accepted only when
				// the preceding entry has that minor.
				deviation = (releaseIndex - 1) - lowReleaseIndex;
			}
		}

		indices[1] = deviation;
		return indices;
	}

	/** Return whether or not verString is a valid type 1 string. */
	static private final boolean isVersionString1(String verString) {
		int versionLength = getVersionNumberCount(verString);

		// At least 8 numbers must parse before the last invalid one, so a shorter dotted string is
		// not a version.
		if (versionLength >= VERSION_NUMBERS_MAX)
			return true;
		else
			return false;
	}

	/**
	 * Ensure that the string is not empty and that each character is a
	 * valid hex letter, using <code>Character.digit</code> with radix 16.
	 * An optional "0x" prefix is skipped.
	 */
	static private final boolean isVersionString2(String verString) {
		/*
		 * Ensure that the string is non-null and non-empty, along with the
		 * same steps used to create the string value.
		 */
		if (verString == null) {
			return false;
		}
		verString = verString.trim();
		if (verString.length() == 0) {
			return false;
		}

		// This check accepts length 2 while valueOf needs more than 2. The empty-remainder test
		// below rejects "0x" so valueOf is never given it.
		if (verString.length() >= 2
				&& Character.toUpperCase(verString.charAt(1)) == 'X') {
			verString = verString.substring(2);
			if (verString.length() == 0) {
				return false;
			}
		}

		StringCharacterIterator verStringI = new StringCharacterIterator(verString);
		for (char c = verStringI.first(); c != CharacterIterator.DONE; c = verStringI.next()) {
			// Each character is checked on its own, so any length passes. valueOf splits longer
			// strings into 8-digit words.
			if (Character.digit(c, 16) < 0) {
				return false;
			}
		}
		return true;
	}

	/* Initialize Version Features. */
	private static boolean initFeatures() {
		boolean ok = false;

		/* Check to see if we have initialized the version at Class load. */
		if (rsVersion.features == null) {
			ok = setFeatures(false);
		} else {
			ok = true;
		}
		return ok;
	}

	/* Set the current Version's version and feature strings. */
	private static boolean setFeatures(boolean reset) {
		boolean ok = true;

		if (reset == true)
			features = null;

		// INVALID_VERSION_TYPE is used here only as the -1 bound that selects every feature.
		features = rsVersion.getFeatureBits(features, INVALID_VERSION_TYPE);
		if (features == null || features.length == 0) {
			features = null;
			ok = false;
		} else {
			rsVersion.featureString = rsVersion.toHexString(features);

			// An all-zero feature array would give an empty string. That state is treated as
			// failure and the statics are left null, so the next constructor retries.
			if (
					rsVersion.featureString == null || rsVersion.featureString.length() == 0)
			{
				/* Reset the operational values. */
				rsVersion.features = null;
				rsVersion.featureString = null;
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Set this object's feature bits and feature string from the specified
	 * feature string.
	 */
	private final void setFeatureString(String featString) {
		this.versionFeatures = rsVersion.valueOf(featString);
		// The string is rebuilt from the parsed words, so a "0x" prefix, surrounding spaces and
		// leading zeros are dropped. A null input gives an empty array and "".
		this.versionFeatureString = rsVersion.toHexString(versionFeatures);
	}

	/**
	 * Set the requester number of this rsVersion. Optionally accept an
	 * invalid requester.
	 */
	private final boolean setRequesterID(int requester, boolean invalid) {
		boolean ok = true;

		// Public callers cannot clear the requester. Only constructors pass true to allow -1.
		if (requester == INVALID_REQUESTER_NUMBER && invalid == false) {
			ok = false;
		} else {
			reqID = requester;
		}

		return ok;
	}

	/**
	 * Set the version of this object to the specified version.
	 */
	private final boolean setVersion(String version, boolean cantBeBad) {
		boolean ok = true;
		int versionTop = -1;

		/* Check to see if we are a certain kind of string. */
		if (isVersionString2(version) == true) {
			/* Set ourselves to a type 2 string. */
			versionStringType = VERSION_STRING_TYPE_2;
			// A type 2 version keeps no dotted list. versionRelease is left as it was.
			setVersionString(null);	/* Clear the version string and array. */
			setFeatureString(version);
		} else if (isVersionString1(version) == true) {
			/* Set ourselves to a type 1 string. */
			versionStringType = VERSION_STRING_TYPE_1;
			setVersionString(version);	/* Set version, etc. */

			/* Locate the valid release number for the current version. */
			versionTop = getFeatureReleaseIndex(getVersionArray());
			// With no matching release the feature bits become empty, and versionRelease keeps its
			// previous value.
			if (versionTop == INVALID_RELEASE_INDEX) {
				setFeatureString(null);
			} else {
				versionRelease = RELEASE_NUMBERS[versionTop];
				setFeatureString(rsVersion.toHexString(RELEASE_BITS[versionTop]));
			}
		} else if (cantBeBad == true) {
			/* Accept the version, though unknown. */
			versionStringType = VERSION_STRING_TYPE_UNKNOWN;
			setVersionString(null);
			setFeatureString(null);
		} else {
			// With cantBeBad false, a bad string leaves every field unchanged.
			ok = false;
		}

		return ok;
	}

	/**
	 * Update this Version's version array and String numbers.
	 */
	private final void setVersionString(String version) {
		// The number array and the string are rebuilt together so they always agree. A null
		// version clears both.
		versionArray = rsVersion.getVersionNumberArray(version);
		versionString = rsVersion.getVersionNumberString(versionArray);
	}


	/**
	 * The class Feature is used by rsVersion to store static feature
	 * data in a generic manner.
	 * 
	 */
	private static class Feature {
		private int index;
		private int mask;
		private int flags;
		private String name;

		Feature(int index, int mask, int flags, String name) {
			this.index = index;
			this.mask = mask;
			this.flags = flags;
			this.name = name;
		}

		int getIndex() {
			return this.index;
		}

		int getMask() {
			return this.mask;
		}

		String getName() {
			return name;
		}

		boolean isAvailable() {
			if ((flags & IS_AVAILABLE) != IS_AVAILABLE)
				return false;
			return true;
		}

		boolean isModifiable() {
			// Every test also requires IS_AVAILABLE, so a feature that is not available, such as
			// "Remote FlashCopy", cannot be changed even when its modify bits are set.
			if ((flags & (IS_AVAILABLE | IS_MODIFIABLE)) != (IS_AVAILABLE | IS_MODIFIABLE))
				return false;
			return true;
		}

		boolean isResetable() {
			if ((flags & (IS_AVAILABLE | IS_RESETABLE)) != (IS_AVAILABLE | IS_RESETABLE))
				return false;
			return true;
		}

		boolean isSetable() {
			if ((flags & (IS_AVAILABLE | IS_SETABLE)) != (IS_AVAILABLE | IS_SETABLE))
				return false;
			return true;
		}
	}
}
