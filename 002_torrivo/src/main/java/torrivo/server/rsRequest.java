package torrivo.server;

import java.io.Serializable;

import torrivo.info.rsInfoVector;

// Instances of this object are sent to the server from the client as the request.
//   Various parameters are placed within the request so that the server can process
//   it automatically, with the only interaction with the client being to determine
//   failures and send progress.
public class rsRequest
implements Serializable
{
	// class member variables
	private int iRequestType;			// indicates the request type
	/**
	 * Session and transaction IDs are not set by the constructor and stay 0 until their setters
	 * are called.
	 */
	private int iSessionID;				// sequence # for the call, used for progress/info
	private int iTransID;				// sequence # for each transaction, used to identify
										//   a transaction and if resumed is the same as before
	private int iAuthLevel;				// authentication level - values chosen to be powers of
										//   2 so that only different levels can be or'd
	private boolean bEncrypted;			// whether the request should be encrypted or not
	private boolean bExSession;			// force it to complete in this session, ie don't spool
	private String strUser;				// name of user who issued the request
	private String strToken;			// authentication (one-time password) token
	private rsInfoVector ivParms;		// parameters to the call and/or preserved context
	private int iIntParm;				// integer parameter sometimes needed
		
	/**
	 * Must match on client and server; a change makes readObject fail with InvalidClassException.
	 */
	static final long serialVersionUID = -319131399862575305L;
	
	// request type code, follows client model
	public final static int getLogicalConfig = 0x00000001;
	/**
	 * Each request type is a separate bit so types can be combined; getAll, 0x0000FFFF, covers all
	 * sixteen from 0x1 to 0x8000.
	 */
	public final static int getPhysicalConfig = 0x00000002;
	public final static int getServiceConfig = 0x00000004;
	public final static int getProblemList = 0x00000008;
	public final static int getUserAccounts = 0x00000010;
	public final static int getStatistics = 0x00000020;
	public final static int getRules = 0x00000040;
	public final static int getClusters = 0x00000080;
	public final static int getLICs = 0x00000100;
	public final static int getStatus = 0x00000200;

	// TL additions
	public final static int getHosts = 0x00000400;
	public final static int getOffload = 0x00000800;
	public final static int getPav = 0x00001000;
	public final static int getFormatStatus = 0x00002000;
	public final static int getWWPN = 0x00004000;
	public final static int getLCU = 0x00008000;

	// special request code - extract/update all
	public final static int getAll = 0x0000FFFF;

	// special set code
	public final static int setConfig = 0x00010000;
	/**
	 * Set codes start at bit 16, above getAll, so type & getAll is 0 for a set request.
	 */
	public final static int setConfigAll = 0x00020000;
	public final static int getSetCount = 0x00040000;

	// special request flag codes that affect set
	public final static int setDryRun = 0x40000000;
	/**
	 * The sign bit, so any type carrying setForce is negative as an int; test it with masks, not
	 * with ordering.
	 */
	public final static int setForce = 0x80000000;

	/**
	 * setDryRun | setForce; e.g. (setConfig | setDryRun) & ~setFlags gives setConfig, 0x00010000.
	 */
	public final static int setFlags = 0xC0000000;

	
	// special request access code - allow preservation of position
	// use of and/or allows aggregation of these codes, for example:
	//   (rsRequest.admin_auth | rsRequest.config_auth)
	public final static int config_auth = 0x00000004;
	/**
	 * Powers of two so levels can be OR'd: config_auth | admin_auth is 0x0C. These share values
	 * with request-type bits but live in iAuthLevel, not in the type.
	 */
	public final static int admin_auth = 0x00000008;
	public final static int ops_auth = 0x00000010;


	// constructor
	public rsRequest(int iType, String strUserIn, String strTokenIn)
	{
		iRequestType = iType;
		// 0 has no auth bit set, so it matches no level.
		iAuthLevel = 0;		// 0 = unknown/not set
		bEncrypted = true;	// default to encryption
		bExSession = false;	// default allow spooling
		strUser = strUserIn;
		strToken = strTokenIn;
		ivParms = null;		// must be set by the caller as needed
		// -1 marks the parameter as unused, so a real value of -1 cannot be told apart from it.
		iIntParm = -1;		// -1 = not used
	}
	
	
	// get accessors
	public final int type() { return iRequestType; }
	public final int sessionID() { return iSessionID; }
	public final int transID() { return iTransID; }
	public final int authLevel() { return iAuthLevel; }
	public final boolean encrypted() { return bEncrypted; }
	public final boolean exSession() { return bExSession; }
	public final String user() { return strUser; }
	public final String token() { return strToken; }
	public final rsInfoVector parms() { return ivParms; }
	public final int integerParm() { return iIntParm; }
	

	// set accessors
	public void setSessionID(int iID) { iSessionID = iID; }
	public void setTransID(int iID) { iTransID = iID; }
	public void setAuthLevel(int iLevel) { iAuthLevel = iLevel; }
	public void setEncrypted(boolean bEnable) { bEncrypted = bEnable; }
	public void setExSession(boolean bEnable) { bExSession = bEnable; }
	public void setParms(rsInfoVector ivIn) { ivParms = ivIn; }	// copies references only
	public void setIntegerParm(int iIn) { iIntParm = iIn; }
}
