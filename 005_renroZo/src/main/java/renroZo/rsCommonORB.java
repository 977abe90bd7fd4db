/*
 * Defines the integer codes for a remote object protocol, in three kinds of groups: object kinds,
 * method numbers, and exception kinds. Each group counts up from 1 with no gaps, and groups reuse
 * the same values. For example, VSSERVER_HEARTBEAT, TASKMANAGER_GETNUMBEROFTASKS and
 * EXCEPTION_GENERIC are all 1, so a bare number cannot tell which entry it means. The class has
 * only constants and no behaviour. A new entry therefore goes after the last value of its own
 * group, so that no existing number changes meaning.
 */
package renroZo;

public class rsCommonORB {
	
	/* IDENTIFIERS ***************************************************/
	
	
	/* OBJECT ATTRIBUTE
	====*/
	public static final int OBJECT_VSSERVER = 1;
	/**
	 * Object kinds run from 1 to 9. The per-object method groups below are headed vsServer,
	 * taskManager, supersuperTask, pcuObject, lcuObject, volume and hostObject. No method group
	 * follows for APPLETSTATUS or SWITCH.
	 */
	public static final int OBJECT_TASKMANAGER = 2;
	public static final int OBJECT_APPLETSTATUS = 3;
	public static final int OBJECT_TASK = 4;
	public static final int OBJECT_PCU = 5;
	public static final int OBJECT_LCU = 6;
	public static final int OBJECT_VOLUME = 7;
	public static final int OBJECT_SWITCH = 8;
	public static final int OBJECT_HOST = 9;
	
		
	/* METHOD ATTRIBUTE
	====*/
	public static final int METHOD_01 = 1;
	/**
	 * Each generic METHOD_nn equals the number in its name. They reach 38, which is also the
	 * highest per-object code below (TASKMANAGER_GETTASKBYNAME2 = 38), so every per-object code
	 * has a generic constant of the same value.
	 */
	public static final int METHOD_02 = 2;
	public static final int METHOD_03 = 3;
	public static final int METHOD_04 = 4;
	public static final int METHOD_05 = 5;
	public static final int METHOD_06 = 6;
	public static final int METHOD_07 = 7;
	public static final int METHOD_08 = 8;
	public static final int METHOD_09 = 9;
	public static final int METHOD_10 = 10;
	public static final int METHOD_11 = 11;
	public static final int METHOD_12 = 12;
	public static final int METHOD_13 = 13;
	public static final int METHOD_14 = 14;
	public static final int METHOD_15 = 15;
	public static final int METHOD_16 = 16;
	public static final int METHOD_17 = 17;
	public static final int METHOD_18 = 18;
	public static final int METHOD_19 = 19;
	public static final int METHOD_20 = 20;
	public static final int METHOD_21 = 21;
	public static final int METHOD_22 = 22;
	public static final int METHOD_23 = 23;
	public static final int METHOD_24 = 24;
	public static final int METHOD_25 = 25;
	public static final int METHOD_26 = 26;
	public static final int METHOD_27 = 27;
	public static final int METHOD_28 = 28;
	public static final int METHOD_29 = 29;
	public static final int METHOD_30 = 30;
	public static final int METHOD_31 = 31;
	public static final int METHOD_32 = 32;
	public static final int METHOD_33 = 33;
	public static final int METHOD_34 = 34;
    public static final int METHOD_35 = 35;
    public static final int METHOD_36 = 36;
    public static final int METHOD_37 = 37;
    public static final int METHOD_38 = 38;

	
	/* SERVER OBJECTS
	====*/
	
	// vsServer object
	public static final int	VSSERVER_HEARTBEAT = 	
				1;
	/**
	 * The vsServer codes run from 1 to 25.
	 */
	public static final int VSSERVER_GENERATEREPORT = 
				2;
	public static final int VSSERVER_GETBULKPCUDATA = 
				3;
	public static final int VSSERVER_GETHOSTNAMES = 
				4;
	public static final int VSSERVER_GETBULKSWITCHDATA = 
				5;
	public static final int VSSERVER_GETBULKHOSTDATA = 
				6;
	public static final int VSSERVER_ISSECURITYON = 
				7;
	public static final int VSSERVER_SETSECURITYOFF = 
				8;
	public static final int VSSERVER_SETSECURITYON = 
				9;
	public static final int VSSERVER_GETUSERINFORMATION = 
				10;
	public static final int VSSERVER_DELETEUSER = 
				11;
	public static final int VSSERVER_GETCONFIGINFO = 
				12;
	public static final int VSSERVER_ADDUSER = 
				13;
	public static final int VSSERVER_GETNUMBEROFCOMPONENTS = 
				14;
	public static final int VSSERVER_REGISTERAPPLET = 
				15;
	public static final int VSSERVER_REGISTERCLIENT = 
				16;
	public static final int VSSERVER_UNREGISTERCLIENT = 
				17;
	public static final int VSSERVER_GETVOLUMEINFORMATIONBYSERIAL = 
				18;
	public static final int VSSERVER_GETVOLUMESTATES = 
				19;
	public static final int VSSERVER_REGISTERHOST = 
				20;
    public static final int VSSERVER_UNREGISTERHOST = 
                21;
    public static final int VSSERVER_MONITORGROUP = 
                22;
	public static final int VSSERVER_GETVOLUMESERIAL = 
				23;
    /**
     * MONITORGROUP2 is its own code (24) and not an alias of MONITORGROUP (22). GETVOLUMESERIAL
     * takes 23 between them.
     */
    public static final int VSSERVER_MONITORGROUP2 =
                24;
    /**
     * At 25 this is the highest vsServer code, so the next vsServer entry would take 26.
     */
    public static final int VSSERVER_GETFCCONNECT = 25;

    
	// taskManager object
	public static final int	TASKMANAGER_GETNUMBEROFTASKS = 
				1;
	/**
	 * The task manager codes run from 1 to 38, which makes this the largest per-object group.
	 */
	public static final int TASKMANAGER_SUBMITPAIRTASK = 
				2;
	public static final int TASKMANAGER_SUBMITPATHTASK = 
				3;
	public static final int TASKMANAGER_SUBMITTASK = 
				4;
	public static final int TASKMANAGER_GETSUPERSUPERTASKS = 
				5;
	public static final int TASKMANAGER_GETGROUPSTATUS = 
				6;
	public static final int	TASKMANAGER_SCHEDULESUPERSUPERTASK = 
				7;
	public static final int TASKMANAGER_GROUPTASKS = 
				8;
	public static final int TASKMANAGER_UNGROUPTASKS = 
				9;
	public static final int TASKMANAGER_DELETEGROUP = 
				10;
	public static final int TASKMANAGER_CLONETASK = 
				11;
	public static final int TASKMANAGER_COMMITTASK = 
				12;
	public static final int	TASKMANAGER_CLEARLOG = 
				13;
	public static final int TASKMANAGER_READLOG = 
				14;
	public static final int TASKMANAGER_CLEARLOGFILE = 
				15;
	public static final int TASKMANAGER_READLOGFILE = 
				16;
	public static final int	TASKMANAGER_BUILDIDXFILE = 
				17;
	public static final int TASKMANAGER_CLEARIDXFILE = 
				18;
	public static final int TASKMANAGER_EMAILIDXFILE = 
				19;
	public static final int TASKMANAGER_READIDXFLAGS = 
				20;
	public static final int TASKMANAGER_READIDXLABEL = 
				21;
	public static final int TASKMANAGER_READIDXNAME = 
				22;
	public static final int	TASKMANAGER_FINDTASKBYNAME = 
				23;
	public static final int TASKMANAGER_GETSUPERTASKINFORMATIONBYNAME = 
				24;
	public static final int TASKMANAGER_GETSUBTASKNAMES = 
				25;
	public static final int	TASKMANAGER_SCHEDULETASKBYNAME = 
				26;
	public static final int TASKMANAGER_GETCOMPLETIONSTATUSBYNAME = 
				27;
	public static final int TASKMANAGER_GETTEXTSTATUSBYNAME = 
				28;	
	public static final int	TASKMANAGER_REPORTCONFIGURATIONCHANGE = 
				29;
	public static final int TASKMANAGER_GETTASKBYNAME = 
				30;
	public static final int TASKMANAGER_GETSOURCEVOLUMES = 
				31;
	/**
	 * The entries from here on use one-line declarations, but they keep the consecutive numbering:
	 * 32, 33, 34 and so on.
	 */
	public static final int TASKMANAGER_GETSOURCELOGICALADDRESS = 32;
	public static final int TASKMANAGER_GETSOURCEPHYSICALCONTROLUNIT = 33;
	public static final int TASKMANAGER_REPLACETASK = 34;
    /**
     * The four entries with a "2" suffix take new values 35 to 38 after REPLACETASK (34), rather
     * than reusing the values of GETNUMBEROFTASKS (1), SUBMITPAIRTASK (2), SUBMITPATHTASK (3) and
     * GETTASKBYNAME (30).
     */
    public static final int TASKMANAGER_GETNUMBEROFTASKS2 = 35;
    public static final int TASKMANAGER_SUBMITPAIRTASK2 = 36;
    public static final int TASKMANAGER_SUBMITPATHTASK2 = 37;
    public static final int TASKMANAGER_GETTASKBYNAME2 = 38;
    
	

	// supersuperTask object
	public static final int	TASK_GETSUPERSUPERTASKINFORMATION = 
				1;
	/**
	 * The supersuperTask group holds only the codes 1 to 4.
	 */
	public static final int TASK_UPDATEBULK = 
				2;
	public static final int TASK_GETTASKCOUNTS =
                3;
    /**
     * UPDATEBULK2 is 4, a separate value from UPDATEBULK (2).
     */
    public static final int TASK_UPDATEBULK2 = 
            	4;
    
	// pcuObject
	public static final int PHYSICALCONTROLUNIT_RELOADSTATES = 
				1;
	/**
	 * The pcuObject codes run from 1 to 11.
	 */
	public static final int PHYSICALCONTROLUNIT_RELOADDATA = 
				2;
	public static final int	PHYSICALCONTROLUNIT_GETPATHTARGETINFORMATION = 
				3;
	public static final int	PHYSICALCONTROLUNIT_GETBULKLCUDATA = 4;
	public static final int	PHYSICALCONTROLUNIT_GETSEQUENCENUMBERFROMSAID = 
					5;
	public static final int PHYSICALCONTROLUNIT_QUERYPEER = 6;
	public static final int PHYSICALCONTROLUNIT_QUERYIIR = 7;
	public static final int PHYSICALCONTROLUNIT_ASSIGNATTRIBUTES = 8;
	public static final int PHYSICALCONTROLUNIT_GETSWITCHPORTS = 9;
	public static final int PHYSICALCONTROLUNIT_REQUESTREFRESH = 10;
	public static final int PHYSICALCONTROLUNIT_REQUESTRESET = 11;
	
	// lcuObject
	public static final int LOGICALCONTROLUNIT_RELOADSTATES=1;
	public static final int LOGICALCONTROLUNIT_GETBULKVOLUMEDATA=2;
	public static final int LOGICALCONTROLUNIT_GETATTRIBUTES=3;
	public static final int LOGICALCONTROLUNIT_RELOADLABELS=4;
	/**
	 * RELOADSTATES2 is 5, a separate value from RELOADSTATES (1).
	 */
	public static final int LOGICALCONTROLUNIT_RELOADSTATES2=5;
	public static final int LOGICALCONTROLUNIT_GETBULKFLCPEERINFO =
            6;
	public static final int LOGICALCONTROLUNIT_GETBULKPPRCPEERINFO =
            7;

	// volume object
	public static final int VOLUME_GETPEERINFORMATION = 1;
	/**
	 * The volume codes run from 1 to 4. The FLC and PPRC peer queries (3, 4) sit alongside the
	 * lcuObject bulk versions (6, 7), which use different values.
	 */
	public static final int VOLUME_GETIITRACKS = 2;
	public static final int VOLUME_GETFLCVOLUMEPEERINFO =  3;
	public static final int VOLUME_GETPPRCVOLUMEPEERINFO =  4;
	
	// hostObject
	public static final int HOSTOBJECT_GETVOLUMELIST = 1;
	
	
	/* EXCEPTIONS
	=====*/
	public static final int EXCEPTION_GENERIC = 1;
	/**
	 * The exception codes are numbered on their own, from 1 to 14. They overlap the object and
	 * method values, so only the group they are read in gives them meaning.
	 */
	public static final int EXCEPTION_MISSING_METHOD = 2;
	public static final int EXCEPTION_MISSING_OBJECT = 3;
	public static final int EXCEPTION_USER = 4;
	public static final int	EXCEPTION_READ_COMMUNICATION = 5;
	public static final int EXCEPTION_WRITE_COMMUNICATION = 6;
	public static final int EXCEPTION_PROCESS_ERROR = 7;
	public static final int EXCEPTION_OBJECT_POOL = 8;
	public static final int	EXCEPTION_SERVER_DOWN = 9;
	public static final int	EXCEPTION_BAD_TASKNAME = 10;
	public static final int EXCEPTION_TASK_NOT_FOUND = 11;
	public static final int	EXCEPTION_TASK_NOT_SUPPORTED = 12;
	public static final int	EXCEPTION_LCU_NOT_DEFINED = 13;
	/**
	 * At 14, WARNING is the last exception code.
	 */
	public static final int EXCEPTION_WARNING = 14;
	

}
