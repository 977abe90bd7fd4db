package torrivo.server;

import java.io.Serializable;

import torrivo.info.rsTorrivo;
import torrivo.tools.rsProgress;

// Responses are the object returned to the client after each request.  They
//   contain parameters that indicate the status of the request and the
//   information hopefully pulled from the server.
public class rsResponse
implements Serializable
{
	// class member variables
	private int iRequestType;				// keep track of the original request type
	/**
	 * Response codes are sent to the client as plain ints, so existing numbers must keep their
	 * meaning; they run 0 to 58, then 95 to 99, then 999.
	 */
	private int iResponseCode;				// unique status code for response
	private int iSessionID;					// sequence # for the call, used for progress/info
	private int iTransID;					// sequence # for each transaction, used to identify
											//   a transaction and if resumed is the same as before
	private rsTorrivo sscParms;			// input/output parameters to the call
	private rsProgress rprProgress;    		// optional progress for an ongoing function
	private boolean bUpdateInProg;			// notification of another update in progress
	/**
	 * 0 means no persistent connection; any other value is the port the client is told to use.
	 */
	private int iPortNumber;				// server port number to connect to for persistent

	/**
	 * Must match on client and server; a change makes readObject fail with InvalidClassException.
	 */
	static final long serialVersionUID = -8575772871089698233L;
	
	// response codes
	public final static int successful = 0;
	public final static int disabled = 1;
	public final static int error_bad_order = 2;
	public final static int error_no_parmlist = 3;
	public final static int error_bad_parmlist = 4;
	public final static int callback_stop_request = 5;
	public final static int error_no_memory = 6;
	public final static int error_system = 7;
	public final static int cluster_down = 8;
	public final static int service_mode = 9;
	public final static int error_bad_token = 10;
	public final static int error_bad_name = 11;
	public final static int error_affinity = 12;
	public final static int error_hosttype = 13;
	public final static int error_bad_lss = 14;
	public final static int error_no_space = 15;
	public final static int error_bad_ssa_adapter = 16;
	public final static int error_lss_limit = 17;
	public final static int error_bad_drawer = 18;
	public final static int error_rank_limit = 19;
	public final static int error_bad_rank = 20;
	public final static int error_bad_volume = 21;
	public final static int error_time_expired = 22;
	public final static int error_lic_act = 23;
	public final static int checkpoint_resume = 24;
	public final static int error_bad_call_seq = 25;
	public final static int no_data_available = 26;
	public final static int error_bad_host = 27;
	public final static int error_bad_map = 28;
	public final static int error_security = 29;
	public final static int error_setcount = 30;
	public final static int error_callback = 31;

	// ESS error responses
	public final static int device_not_ready = 32;
	public final static int error_not_installed = 33;
	public final static int error_bad_ddm = 34;
	public final static int error_lock_failed = 35;
	public final static int error_bad_install = 36;
	public final static int error_token_expired = 37;
	public final static int local_pepwd_set = 38;
	
	// new TL response codes
	public final static int error_bad_rank_site = 39;
	public final static int error_bad_site_change = 40;
	public final static int error_bad_loop_name = 41;
	public final static int error_format_ddm_busy = 42;
	public final static int error_bad_pav = 43;
	public final static int error_lic_exceeded = 44;

	public final static int fb_lun_format_ready = 45;
	public final static int fb_lun_format_not_ready = 46;
	public final static int warm_start_in_progress = 47;
	public final static int fchost_part_success = 48;
	public final static int single_spare_in_loop = 49;
	public final static int raid5_creation_not_allowed = 50;
	public final static int snmp_test_trap_failed = 51;

	public final static int vol_in_cs_relation = 52;
	public final static int fav_ca_size_too_big = 53;
	public final static int fav_ca_overlap_extents = 54;
	public final static int fav_ca_bad_extent_start = 55;
	public final static int fav_ca_extent_too_big = 56;
	public final static int fav_ca_too_many_ext_vol = 57;
	public final static int fav_ca_too_many_ext_lss = 58;
	/**
	 * An alias for the highest code in the block above, sharing the value 58 with
	 * fav_ca_too_many_ext_lss, not a separate code.
	 */
	public final static int last_sfoi_error = 58;
	
	// server codes
	public final static int refused_insufficient_auth = 95;
	public final static int refused_no_encryption = 96;
	public final static int busy = 97;
	public final static int refused = 98;
	public final static int failed = 99;


	// downlevel code, used by the client to indicate that the server is
	//   downlevel and unable to respond properly to the client's request
	public final static int downlevel = 999;

	
	// constructor
	public rsResponse(int iType, int iResponse, rsTorrivo sscDescIn, rsProgress rprIn)
	{
		iRequestType = iType;
		iResponseCode = iResponse;
		// These fields are not transient, so whatever they reference at send time is serialized
		// with the response, including changes the caller makes after construction.
		sscParms = sscDescIn;						// copies references only
		rprProgress = rprIn;						// copies references only
		bUpdateInProg = false;						// defaults to false
		iPortNumber = 0;							// do not connect until told otherwise
	}
	
	
	// get accessors
	public final int type() { return iRequestType; }
	public final int responseCode() { return iResponseCode; }
	public final int sessionID() { return iSessionID; }
	public final int transID() { return iTransID; }
	public final rsTorrivo info() { return sscParms; }
	public final boolean isUpdateInProgress() { return bUpdateInProg; }
	public final rsProgress getProgress() { return rprProgress; }
	public final int getPort() { return iPortNumber; }
	

	// set accessors
	public void setResponseCode(int iCode) { iResponseCode = iCode; }
	public void setSessionID(int iID) { iSessionID = iID; }
	public void setTransID(int iID) { iTransID = iID; }
	public void setInfo(rsTorrivo sscParmsIn) { sscParms = sscParmsIn; } // copies references only
	public void setUpdateInProgress(boolean bIn) { bUpdateInProg = bIn; }
	public void setProgress(rsProgress rprIn) { rprProgress = rprIn; }		// copies references only
	public void setPort(int iPortIn) { iPortNumber = iPortIn; }
}
