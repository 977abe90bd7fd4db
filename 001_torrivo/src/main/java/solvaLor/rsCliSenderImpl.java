package solvaLor;

import javax.net.ssl.HttpsURLConnection;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;

import torrivo.server.rsOutputStreamPrintableHex;
import torrivo.server.rsRequest;
import torrivo.server.rsResponse;
import torrivo.tools.rsObjectCompressor;
import torrivo.tools.rsProgressConsumer;

import torrivo.server.rsTimeOutException;

/**
 * This class sends requests to the Front-End Server.  It is the base 
 * class for all senders in this API.
 * 
 * 
 * 
 * @see rsCliResponseThread
 * @see rsCliConnectThread
 */
public class rsCliSenderImpl implements rsCliSender
{
	/**
 	* The default setting for secure communication (doesn't matter for
 	* HTTP).
 	*/
	public static final boolean bDefaultSecureComm = true;

	/**
 	* The default time-out for connecting to the server in milliseconds.
 	*/
	public static final int iDefaultConnectTimeOut = 15000;	//default time-out for connecting to the server

	/**
 	* The default time-out for getting a response from the server in 
 	* milliseconds.
 	*/
	public static final int iDefaultResponseTimeOut = 15000;	//default time-out for getting a response from the server

	/**
 	* The next request number.  It is the TransId sent in requests from
 	* this API.
 	* 
 	* @see #getNextRequestNumber()
 	*/
	private static int iRequestNum = 0;

	//URLs for getting the auth token and to be used for requests
	private static final String strConfigUrlV = "/cgi/ibminfotransfer";
	/**
	 * The O, C and A paths serve auth levels 16, 4 and 8. C is also the default for a secure
	 * config.
	 */
	private static final String strConfigUrlO = "/cgi/ibminfotransfero";
	private static final String strConfigUrlC = "/cgi/ibminfotransferc";
	private static final String strConfigUrlA = "/cgi/ibminfotransfera";
	private static final String strCgiUrl = "/cgi/rsSsctrl/SpGetSrvrInfo";

	/**
	 * These are the names expected in the name=value lines of the server-info response.
	 */
	private static final String strStatusCode = "StatusCode";
	private static final String strStatusData = "StatusData";
	private static final String strSessionId = "SessionId";
	private static final String strUser = "User";
	private static final String strToken = "Token";
	private static final String strPortSsl = "PortSsl";


	/**
	 * The IP address or name of the host to connect to.
	 */
	private String strServerAddr;


	/**
 	 * The path/url to be used for requests.
 	 */
	private String strConfUrl;


	/**
	 * The port number if explicit set.
	 */
	private int iPort;


	/** 
	 * The user name to use when contacting the server.
	 */
	private String strUserNm;

	/**
 	* The password to use when contacting the server.
 	*/
	private String strPwd;

	/**
 	* How long to wait when trying to make a connection, in milliseconds.
 	*/
	private int iConnectTimeOut;

	/**
 	* How long to wait for the resonse from the server to the connection,
 	* in milliseconds.
 	*/
	private int iResponseTimeOut;

	/**
 	* Whether to output the progress information when doing communication.
 	*/
	private boolean bVerbose;

	/**
 	* Whether to output debugging information rather than just the
 	* regular progress information.
 	*/
	private boolean bDebug;


	/**
	 * This is set once by shutdown() and checked between steps, so work in progress stops early.
	 */
	private boolean bShutdown;

	/**
	 * This is set only in the constructor and passed to the connect thread in getServerInfo.
	 */
	private boolean bEnabled;


	/**
 	* A thread table.  These threads are used for connecting and
 	* receiving.
 	* 
 	* @see rsCliConnectThread
 	* @see rsCliResponseThread
 	*/
	private Hashtable htThreadTable;

	/**
 	* The observer will be notifed of progress updates sent from
 	* the server.
 	* 
 	* @see #getObserver()
 	*/
	private rsProgressConsumer rpcObserver;


	/**
 	* Indicates whether the communication should be secure.
 	* 
 	* @see #isCommunicationSecure()
 	* @see #setCommunicationSecure(boolean)
 	*/
	private boolean bSecureComm;

	/**
 	* The session id identifying the communication.
 	* 
 	* @see #getSessionId()
 	*/
	private int iSessionId;

	/**
 	* The security token securing the communication.
 	* 
 	* @see #getSecurityToken()
 	*/
	private String strSecToken;

	/**
 	* Indicates whether a successful connection has been made.
 	*/
	private boolean bConnected;



	/**
 	* Constructor for the sender.  This sets all of the default values for
	* the time out, as well as other class variables.
 	* 
 	* @param strServerAddr The IP address of the server to connect to.
 	* @param strUserNm The user name to use for contacting the server.
 	* @param strPwd The password to use for contacting the server.
 	* @param bSecureConfig Whether the server requires secure communication.
 	* 
 	* @see #iDefaultConnectTimeOut
 	* @see #iDefaultResponseTimeOut
 	* @see #strUserNm
 	* @see #strPwd
 	* @see #strServerAddr
 	* @see #iConnectTimeOut
 	* @see #iResponseTimeOut
 	* @see #iPort
 	* @see #bVerbose
 	* @see #bDebug
 	* @see #bShutdown
 	* @see #bSecureComm
 	* @see #iSessionId
 	* @see #strSecToken
 	* @see #htThreadTable
 	* @see #rpcObserver
 	* @see #bConnected
 	*/
	public rsCliSenderImpl(String strServerAddr, String strUserNm, String strPwd, boolean bSecureConfig)
	{
	       // A port of -1 marks the port as not explicitly set.
	       this(strServerAddr, -1, strUserNm, strPwd, bSecureConfig, iDefaultConnectTimeOut, iDefaultResponseTimeOut);
	}


	/**
 	* Constructor for the sender.  This sets all of the default values for
	* the time out, as well as other class variables.
 	* 
 	* @param strServerAddr The IP address of the server to connect to.
	* @param iPort The port number to use
 	* @param strUserNm The user name to use for contacting the server.
 	* @param strPwd The password to use for contacting the server.
 	* @param bSecureConfig Whether the server requires secure communication.
 	* 
 	* @see #iDefaultConnectTimeOut
 	* @see #iDefaultResponseTimeOut
 	* @see #strUserNm
 	* @see #strPwd
 	* @see #strServerAddr
 	* @see #iConnectTimeOut
 	* @see #iResponseTimeOut
 	* @see #iPort
 	* @see #bVerbose
 	* @see #bDebug
 	* @see #bShutdown
 	* @see #bSecureComm
 	* @see #iSessionId
 	* @see #strSecToken
 	* @see #htThreadTable
 	* @see #rpcObserver
 	* @see #bConnected
 	*/
	public rsCliSenderImpl(String strServerAddr, int iPort, String strUserNm, String strPwd, boolean bSecureConfig)
	{
	       this(strServerAddr, iPort, strUserNm, strPwd, bSecureConfig, iDefaultConnectTimeOut, iDefaultResponseTimeOut);
	}


	/**
 	* Constructor for the sender.  This sets all of the default values for
	* the time out, as well as other class variables.
 	* 
 	* @param strServerAddr The IP address of the server to connect to.
	* @param iPort The port number to use
 	* @param strUserNm The user name to use for contacting the server.
 	* @param strPwd The password to use for contacting the server.
 	* @param bSecureConfig Whether the server requires secure communication.
 	* @param iConnectTimeOut How much time allowed while trying to connect.
 	* @param iResponseTimeOut How long to wait for a response from the server.
 	* 
 	* @see #iDefaultConnectTimeOut
 	* @see #iDefaultResponseTimeOut
 	* @see #strUserNm
 	* @see #strPwd
 	* @see #strServerAddr
 	* @see #iConnectTimeOut
 	* @see #iResponseTimeOut
 	* @see #iPort
 	* @see #bVerbose
 	* @see #bDebug
 	* @see #bShutdown
 	* @see #bSecureComm
 	* @see #iSessionId
 	* @see #strSecToken
 	* @see #htThreadTable
 	* @see #rpcObserver
 	* @see #bConnected
 	*/
	public rsCliSenderImpl(String strServerAddr, int iPort, String strUserNm, String strPwd, boolean bSecureConfig,
			       int iConnectTimeOut, int iResponseTimeOut)
	{
		this.strServerAddr = strServerAddr;
		this.iPort = iPort;
		this.strUserNm = strUserNm;
		this.strPwd = strPwd;

		// This only sets the default URL. sendRequest overrides it for auth levels 0, 4, 8 and 16.
		if (bSecureConfig)
			this.strConfUrl = strConfigUrlC;
		else
			this.strConfUrl = strConfigUrlV;

		this.iConnectTimeOut = iConnectTimeOut;
		this.iResponseTimeOut = iResponseTimeOut;

		this.bVerbose = false;
		this.bDebug = false;

		this.bShutdown = false;

		this.htThreadTable = new Hashtable();

		this.rpcObserver = null; 

		//initialize the communication information
		this.bSecureComm = bDefaultSecureComm;
		// The sentinels -1 and null mean the session id and token have not been fetched yet.
		this.iSessionId = -1;
		this.strSecToken = null;
		this.bConnected = false;

		this.bEnabled = true;

		if (isVerbose()) rsCliUtility.printTrace("TRC_9100");
	}


	/**
 	 * This method cleans up the object for garbage collection.
 	 * 
 	 * @see #htThreadTable
 	 */
	public void finalize()
	{
		// This runs the same shutdown as an explicit call; a second call returns at once.
		shutdown();

		htThreadTable = null;		//empty the table
	}

	/**
 	 * This method shutdowns this object.
	 * It forces all threads to end, pending them. If a method is waiting 
	 * for one of the threads, exceptions will be thrown.
	 * It also forces the HTTP connections to be closed.
 	 * 
 	 * @see #htThreadTable
 	 * @see #bShutdown
 	 */
	public synchronized void shutdown()
	{
		// bShutdown is never reset. After shutdown, sendRequest returns -1, getRemoteContent
		// returns null and server info is not fetched.
		if (bShutdown)		//if shutdown is already in progress
			return;		//we can't shutdown twice


		if (isVerbose()) rsCliUtility.printTrace("TRC_9101");


		// This is set before the threads are stopped, so a caller woken in doConnect or doReceive
		// with no result throws rsShutdownException rather than a time-out.
		bShutdown = true;		//forces those waiting to know it

		Enumeration en = htThreadTable.elements();
		while (en.hasMoreElements())	//for every thread waiting
		{
			Object oTemp = en.nextElement();	//get them one by one

			//shutdown each thread
			if (oTemp instanceof rsCliConnectThread) 
				((rsCliConnectThread)oTemp).shutdown();
			else if (oTemp instanceof rsCliResponseThread)
				((rsCliResponseThread)oTemp).shutdown();
		}

		if (bConnected)			//if connected, lets disconnect
		{

			// Only the connection under key 0 is disconnected. Other threads were told to shut
			// down above.
			Object oThread = htThreadTable.get(new Integer(0));	//get base thread
			URLConnection ucToDisconnect = null;

			if (oThread != null)		//if we found a base thread
			{
				if (oThread instanceof rsCliConnectThread)
					ucToDisconnect = ((rsCliConnectThread)oThread).getConnection();
				else if (oThread instanceof rsCliResponseThread)
					ucToDisconnect = ((rsCliResponseThread)oThread).getConnection();
			}

			// HTTPS connections are excluded from the forced disconnect.
			if (ucToDisconnect != null && ucToDisconnect instanceof HttpURLConnection		//if disconnect is supported
			&& !(ucToDisconnect instanceof HttpsURLConnection))	//and it isn't a HTTPS connection
				((HttpURLConnection)ucToDisconnect).disconnect();	//forcibly disconnect

			bConnected = false;
		}

		// Once the table is emptied, getResponse and clearRequest for any earlier id throw
		// IllegalArgumentException.
		htThreadTable.clear();		//empty the table


		if (isVerbose()) rsCliUtility.printTrace("TRC_9102");
	}


	/**
 	* This method gets the server address.
 	* 
 	* @return The server address.
 	* 
 	* @see #strServerAddr
 	*/
	public String getServerAddress()
	{
		return strServerAddr;
	}

	/**
 	* This method gets the server's port number.
 	* 
 	* @return The server's port number.
 	* 
 	* @see #iPort
 	*/
	public int getPort()
	{
		return iPort;
	}



	/**
 	* This method gets the username for connecting to the server.
 	* 
 	* @return The username.
 	* 
 	* @see #strUserNm
 	*/
	public String getUsername()
	{
		return strUserNm;
	}

	/**
 	* This method gets the password for connecting to the server.
 	* 
 	* @return The password.
 	* 
 	* @see #strPwd
 	*/
	public String getPassword()
	{
		return strPwd;
	}

	/**
 	* This method gets the time out setting for connecting to the server.
 	* 
 	* @return The connect time out in milliseconds.
 	* 
 	* @see #iConnectTimeOut
 	*/
	public int getConnectTimeOut()
	{
		return iConnectTimeOut;
	}

	/**
 	* This method gets the time out setting for getting information from 
 	* the reponses from the server.
 	* 
 	* @return The response time out in milliseconds.
 	* 
 	* @see #iResponseTimeOut
 	*/
	public int getResponseTimeOut()
	{
		return iResponseTimeOut;
	}


	/**
 	* This method gets the verbose setting.
 	* 
 	* @return Whether the verbose flag is turned on.
 	* 
 	* @see #bVerbose
 	*/
	public boolean isVerbose()
	{
		return bVerbose;
	}

	/**
 	* This method gets the debug setting.
 	* 
 	* @return Whether the debug flag is turned on.
 	* 
 	* @see #bDebug
 	*/
	public boolean isDebug()
	{
		return bDebug;
	}


	/**
 	* This method gets whether the communication is secure.
 	* 
 	* @return Whether the communication is secure.
 	* 
 	* @see #bSecureComm
 	*/
	public boolean isCommunicationSecure()
	{
		return bSecureComm;
	}

	/**
 	* This method gets the observer that is being notified of 
 	* progress updates.
 	* 
 	* @return The observer for the progress updates.
 	* 
 	* @see #rpcObserver
 	*/
	public rsProgressConsumer getObserver()
	{
		return rpcObserver;	
	}


	/**
 	* This method gets the security token for the communication.  
 	* If the token has not yet been retrieved, it retrieves it.  
 	* This waits for a reply from the server for the authentication 
 	* key.
 	* 
 	* @return The security token.
 	* 
 	* @see #strSecToken
 	* @see #getServerInfo()
 	*/
	public String getSecurityToken() throws Exception 
	{

		// getServerInfo does nothing once iSessionId is set, so a response without a Token line
		// leaves this null.
		if (strSecToken == null) getServerInfo();	//if token not yet retrieved, lets do it

		return strSecToken;
	}

	/**
 	* This method gets the session id for the communication.  If the id
 	* hasn't yet been retrieved, it retrieve it.  This waits for 
 	* response from the server for the authentication token.
 	* 
 	* @return The session id for the communication.
 	* 
 	* @see #iSessionId
 	* @see #getServerInfo()
 	*/
	public int getSessionId() throws Exception 
	{
		if (iSessionId == -1) getServerInfo();		//if not set, lets retrieve it

		return iSessionId;
	}

	/**
 	* This method gets the basic authorization string for the server
 	* connection.
 	* 
 	* @return The basic authorization string.
 	* 
 	* @see #getUsername()
 	* @see #getPassword()
 	*/
	public String getBasicAuth()
	{
		String strAuth = getUsername() + ":" + getPassword();

		// "user:password" is Base64 encoded; for example, "a:b" becomes "YTpi". getBytes uses the
		// platform default charset, so non-ASCII names depend on the platform.
		return java.util.Base64.getEncoder().encodeToString(strAuth.getBytes());
	}


	/**
 	* This method sets the connection time out setting.
 	* 
 	* @param iConnectTimeOut The connection time out setting.
 	* 
 	* @see #iConnectTimeOut
 	*/
	public synchronized void setConnectTimeOut(int iConnectTimeOut)
	{
		this.iConnectTimeOut = iConnectTimeOut;
	}

	/**
 	* This method sets the response time out setting.
 	* 
 	* @param iResponseTimeOut The response time out setting.
 	* 
 	* @see #iResponseTimeOut
 	*/
	public synchronized void setResponseTimeOut(int iResponseTimeOut)
	{
		this.iResponseTimeOut = iResponseTimeOut;
	}

	/**
 	* This method turns the verbose flag on or off.
 	* 
 	* @param bVerbose Whether the verbose setting is turned on.
 	* 
 	* @see #bVerbose
 	*/
	public synchronized void setVerbose(boolean bVerbose)
	{
		this.bVerbose = bVerbose;
	}

	/**
 	* This method turns the debug flag on or off.
 	* 
 	* @param bDebug Whether the debug flag is turned on.
 	* 
 	* @see #bDebug
 	*/
	public synchronized void setDebug(boolean bDebug)
	{
		this.bDebug = bDebug;
	}

	/**
 	* This method turns the secure communication flag on or off.
 	* 
 	* @param bSecureComm Whether the secure communication flag is
 	* turned on.
 	* 
 	* @see #bSecureComm
 	*/
	public synchronized void setCommunicationSecure(boolean bSecureComm)
	{
		this.bSecureComm = bSecureComm;
	}

	/**
 	* This method sets the observer that will be notifed of progress 
 	* updates.
 	* 
 	* @param rpcObserver The observer to be used for progress updates.
 	* 
 	* @see #rpcObserver
 	*/
	public synchronized void setObserver(rsProgressConsumer rpcObserver)
	{
		this.rpcObserver = rpcObserver;
	}



	/**
 	 * This method cleans up the object by interrupting the threads
 	 * 
 	 * @param iTransID The unique number for the request
 	 * 
 	 * @exception IllegalArgumentException If the request number is not valid.
 	 * 
 	 * @see #getCommThread(int)
 	 * @see #removeThreadFromTable(int)
 	 * @see #htThreadTable
 	 * @see #shutdown()
 	 */
	public void clearRequest(int iTransID) throws IllegalArgumentException
	{
		// Throws IllegalArgumentException for an id with no entry, including after shutdown.
		Thread tThread = getCommThread(iTransID);

		if (tThread instanceof rsCliConnectThread)		//if a connect thread
			((rsCliConnectThread)tThread).shutdown();		//shut it down
		else if (tThread instanceof rsCliResponseThread)	//if a response thread
			((rsCliResponseThread)tThread).shutdown();	//shut it down

		removeThreadFromTable(iTransID);
	}



	/**
 	* This method gets the server information.  It performs a 
 	* connection, a get, and a receive on the "SpGetSrvrInfo" 
 	* cgi URL.  The server sends back some information that this 
 	* method parses.
 	* 
 	* @exception Exception In case of any connection problems.
 	* 
 	* @see #iSessionId
 	* @see #strSecToken
 	* @see #strCgiUrl
 	* @see #strStatusCode
 	* @see #strStatusData
 	* @see #strSessionId
 	* @see #strToken
 	* @see #strUser
 	* @see #strPortSsl
 	* @see #doConnect(int,String,boolean,boolean)
 	* @see #doReceive(int,URLConnection,rsCliResponseThread,boolean)
 	*/
	private void getServerInfo() throws Exception 
	{
		if (bShutdown) return;
		// A session id of -1 means not yet fetched. Once it is set, this method never contacts the
		// server again.
		if (iSessionId != -1) return;

		if (isVerbose()) rsCliUtility.printTrace("TRC_9103");


		// Key 0 holds the server-info thread. shutdown() looks up key 0 as the base connection to
		// disconnect.
		rsCliConnectThread contThread = doConnect(0, strCgiUrl, false, bEnabled);	//connect
		URLConnection ucConnection = contThread.getConnection();

		// Shutdown may arrive while connecting. Here any HttpURLConnection is disconnected,
		// including HTTPS, unlike in shutdown().
		if (bShutdown)
		{
			if (bConnected && ucConnection instanceof HttpURLConnection)
				((HttpURLConnection)ucConnection).disconnect();

			return;
		}

		rsCliResponseThread crtThread = doReceive(0, ucConnection, null, false);	//wait for the response

		InputStream ipsInputStream = crtThread.getInputStream();
		if (bShutdown) return;

		BufferedReader brReader = new BufferedReader(new InputStreamReader(ipsInputStream));   


		String strLine = brReader.readLine();	//read response
		String strName, strValue;
		int iStatCd = 0;
		String strStatDat = null;

		// The session id and token are written under the instance lock, which is the same lock the
		// setters use.
		synchronized (this)
		{

			if (!strLine.startsWith(strStatusCode))
				throw new rsServerStatusException(rsServerStatusException.error_404, 
								  null,
								  rsCliUtility.getMsg("TRC_9140", new String[] {strLine}));

			while(strLine != null)
			{
				// Each line has the form name=value, split at the first '='. For example,
				// "SessionId=42" stores 42.
				strName = strLine.substring(0, strLine.indexOf('='));
				strValue = strLine.substring(strLine.indexOf('=') + 1);	//parse response
				//status handling
				if (strName.equals(strStatusCode))
					iStatCd = Integer.parseInt(strValue);
				else if (strName.equals(strStatusData))
					strStatDat = strValue;
				else if (strName.equals(strSessionId))
					iSessionId = Integer.parseInt(strValue);	//remember session id and server token
				else if (strName.equals(strToken))
					strSecToken = strValue;
				else if (bVerbose && !strName.equals(strUser) && !strName.equals(strPortSsl))
					rsCliUtility.printTrace("TRC_9104", new String[] {strLine});

				strLine = brReader.readLine();
			}


			// The status is checked only after all lines are read. A session id and token parsed
			// before the throw stay set.
			if (iStatCd != 0)
				throw new rsServerStatusException(iStatCd, strStatDat);
		}



		if (isVerbose()) rsCliUtility.printTrace("TRC_9105");
	}


	/**
 	 * This method sends a request packet to the server for the torrivo.server.
	 * This method sends the request in an authenticated HTTP URL.
	 * A new connection must be made for each request.  This method uses 
	 * control classes for connecting, sending, receiving data with
	 * separated time controls.
 	 * 
 	 * @param oRequest The request to send.
 	 * @return The request number for the communication.  This must be 
 	 * used to get the response from the server.
 	 * 
 	 * @exception Exception In case of any IO type problems.
 	 * 
 	 * @see rsRequest
 	 * @see #strConfUrl
 	 * @see #iRequestNum
 	 * @see #doConnect(int,String,boolean,boolean)
 	 * @see #getSessionId()
 	 */
	public int sendRequest(Object oRequest) throws Exception
	{
		if (bShutdown) return -1;

		if (isVerbose()) rsCliUtility.printTrace("TRC_9106");

		// The cast requires oRequest to be an rsRequest; anything else throws ClassCastException
		// here. By the instanceof check below, the type is already known.
		int iAuthLevel =((rsRequest)oRequest).authLevel();
	
		// Auth levels 0, 4, 16 and 8 select fixed URLs. Any other level keeps the URL chosen in
		// the constructor from bSecureConfig.
		String strConfUrl = this.strConfUrl;

		//choose the URL by the authentication level of the request
		if (iAuthLevel == 0)
			strConfUrl = strConfigUrlV;
		else if (iAuthLevel == 4)
			strConfUrl = strConfigUrlC;
		else if (iAuthLevel == 16)
			strConfUrl = strConfigUrlO;
		else if (iAuthLevel == 8)
			strConfUrl = strConfigUrlA;
		

		// Ids come from a static counter shared by all instances. They start at 1, which keeps
		// them apart from key 0 used by getServerInfo.
		int iTransId = getNextRequestNumber();

		rsCliConnectThread contThread = doConnect((iTransId), strConfUrl, true, true);	//connect

		URLConnection ucConnection = contThread.getConnection();
		if (bShutdown)
		{
			if (bConnected && ucConnection instanceof HttpURLConnection)
				((HttpURLConnection)ucConnection).disconnect();

			// The returned id has only the connect thread behind it. shutdown already cleared the
			// table, so getResponse on this id throws IllegalArgumentException.
			return iTransId;
		}

		// ObjectOutputStream writes its stream header on construction, so the connection output is
		// opened at this point.
		ObjectOutputStream     oos = new ObjectOutputStream (new rsOutputStreamPrintableHex(new OutputStreamWriter(ucConnection.getOutputStream())));


		// The first request with no session id triggers getServerInfo here, which connects
		// separately under key 0.
		int iSessionId = getSessionId();

		if (oRequest instanceof rsRequest)
		{
			((rsRequest)oRequest).setSessionID(iSessionId);
			((rsRequest)oRequest).setTransID(iTransId);
			((rsRequest)oRequest).setEncrypted(true);
			((rsRequest)oRequest).setExSession(false);

		}
		
		rsObjectCompressor  roc =  new rsObjectCompressor();
		
		roc.setObject(oRequest);   //get compressed object
			
		//write the header and the request
		oos.writeInt(iSessionId);
		oos.writeInt(iTransId);
		// The third header int is always 0 on send. It sits in the same slot that getResponse
		// reads as the status.
		oos.writeInt(0);
		oos.writeObject(roc);
		oos.flush();


		// No response thread is registered on this path, so getResponse for this id throws
		// IllegalArgumentException.
		if (bShutdown) return iTransId;


		// The thread is put in the table before start(), so getResponse and shutdown can find it
		// by id at once. The put replaces the connect thread that doConnect stored under the same
		// id.
		Thread thCommThread = new rsCliResponseThread(this, ucConnection, true);
		
		synchronized(this)	//only one at a time here, for atomic communication
		{
			//add transid, thread to the table
			htThreadTable.put(new Integer(iTransId), thCommThread);
		}
		
		thCommThread.start();	//start the thread
		

		if (isVerbose()) rsCliUtility.printTrace("TRC_9107");
		
	
		return iTransId;
	}

	
	/**
 	 * This method gets the remote content (HTTP page).
 	 * 
 	 * @param strAddressUrl The URL of the remote content.
 	 * @return The stream of the remote content.
 	 * 
 	 * @exception Exception In case of any IO type errors.
 	 * 
 	 * @see #iRequestNum
 	 * @see #doConnect(int,String,boolean,boolean)
 	 * @see #doReceive(int,URLConnection,rsCliResponseThread,boolean)
 	 */
	public InputStream getRemoteContent(String strAddressUrl) 
		throws IllegalArgumentException, Exception
	{
		if (bShutdown) return null;

		if (isVerbose()) rsCliUtility.printTrace("TRC_9106");


		int iTransId = getNextRequestNumber();

		// The connect and response threads stay in the table under iTransId until clearRequest or
		// shutdown.
		rsCliConnectThread contThread = doConnect(iTransId, strAddressUrl, false, true);	//connect
		URLConnection ucConnection = contThread.getConnection();

		if (isVerbose()) rsCliUtility.printTrace("TRC_9107");
		
		if (bShutdown)
		{
			if (bConnected && ucConnection instanceof HttpURLConnection)
				((HttpURLConnection)ucConnection).disconnect();

			return null;
		}

		if (isVerbose()) rsCliUtility.printTrace("TRC_9108");


		rsCliResponseThread crtThread = doReceive(iTransId, ucConnection, null, false);	//wait for the response

		InputStream ipsInputStream = crtThread.getInputStream();
		if (bShutdown) return null;


		if (isVerbose()) rsCliUtility.printTrace("TRC_9109");


		// The caller reads and closes this stream.
		return ipsInputStream;					//send back stream
	}


	/**
 	 * This method gets the response on the request. 
 	 * This method must not be called by the same thread which sends the request
	 * because it would cause the direct developer to wait.
	 * Any request must have exactly one response. If didn't receive a response from the server
	 * an exception is thrown
 	 * 
 	 * @param iTransID The request number for the communication.
 	 * @return The response.
 	 * 
 	 * @exception IllegalArgumentException If the TransId wasn't found.
 	 * @exception Exception In case of IO problems, or if the request
 	 * didn't succeed.
 	 * 
 	 * @see #sendRequest(Object)
 	 * @see #rpcObserver
 	 */
	public Object getResponse(int iTransID) throws IllegalArgumentException, Exception
	{
		Thread tThread = getCommThread(iTransID);

		// The entry is expected to be the response thread that sendRequest registered and started.
		// doReceive then waits on it and ignores the connection argument.
		rsCliResponseThread crtThread = doReceive(iTransID, null, (rsCliResponseThread)tThread, true);		//wait for response
		
		
		InputStream ipsInputStream = crtThread.getInputStream();

		if (bShutdown) return null;

		if (isVerbose()) rsCliUtility.printTrace("TRC_9108");


		Object oResp = null;
		ObjectInputStream ois = null;

		//free buffer read
		if (ipsInputStream != null)
		{
		
			// ObjectInputStream reads the stream header on construction, so it blocks or throws
			// here before any field is read.
			ois = new ObjectInputStream (ipsInputStream);
		

			// The header layout matches what sendRequest writes: session id, transaction id, then
			// a status int.
			ois.readInt();	//skip session id
			ois.readInt();	//skip transid
			int iStatus=ois.readInt();

			if (iStatus == 0)  	//if success
			{
				oResp = ois.readObject();

				if (oResp instanceof rsObjectCompressor){
					oResp = ((rsObjectCompressor)oResp).getObject();
				}
				
				if ((oResp != null) && (oResp instanceof rsResponse))
				{
				
					// A non-zero port means the server sends further progress and final objects on
					// a separate socket.
					if (((rsResponse)oResp).getPort() != 0)			//if there are more in response
						oResp = handleSecondaryObjs(oResp);
				}
				

			}
			else if (iStatus == 2)			//the path is not valid anymore
			{
				// Status 2 yields a null response without an exception, and the entry is still
				// removed below.
				oResp = null;
			}
			else if (iStatus >= 1025 && iStatus <= 1029)						//throw a status exception
			{
				// Codes 1025 to 1029 map to 1 to 5 by subtracting 1024; for example, 1027 becomes
				// 3.
				throw new rsServerResponseException(iStatus - 1024);		//throw server exception
			}
			else			//server returns a wrong code
			{
				throw new rsServerResponseException(rsServerResponseException.error_unknown, rsCliUtility.getMsg("TRC_9141", new String[] {""+iStatus}));		//throw server exception
			}

			// Only statuses 0 and 2 reach this point. On the exception paths the entry stays in
			// the table until clearRequest or shutdown.
			removeThreadFromTable(iTransID);

			if (isVerbose()) rsCliUtility.printTrace("TRC_9109");
		}
		else
		{
			throw new rsServerResponseException(rsServerResponseException.error_unknown, rsCliUtility.getMsg("TRC_9142"));		//throw server exception
		}

		return oResp;
	}


	/**
 	 * This method gets a response thread from the internal table.  This
 	 * allows the responses to be returned in any order.
 	 * 
 	 * @param iTransID The request number for the communication.
 	 * @return The thread with the response.
 	 * 
 	 * @exception IllegalArgumentException If the transid wasn't found.
 	 */
	private Thread getCommThread(int iTransID) throws IllegalArgumentException
	{
		Integer heKey;
		Object oTemp;

		// Hashtable methods are synchronized, so this lookup needs no lock of its own.
		heKey = new Integer(iTransID);		//generate key
		oTemp = htThreadTable.get(heKey);		//get the thread

		if (oTemp == null)		//if not present, error
			throw new IllegalArgumentException(rsCliUtility.getMsg("TRC_9143", new String[] {""+iTransID}));

		return (Thread)oTemp;
	}


	/**
 	 * This method removes a thread from the table.
 	 * 
 	 * @param iTransID The request number of the thread to remove from
 	 * the table.
 	 */
	private synchronized void removeThreadFromTable(int iTransID)
	{
		Integer heKey;

		heKey = new Integer(iTransID);			//generate key
		htThreadTable.remove(heKey);		//remove it
	}


	/**
 	 * This method gets the next unique request number.
 	 * This right now is just an internal counter. It needs
 	 * to be synchronized since multiple threads could be sending
 	 * requests.
 	 * 
 	 * @return The next available request number.
 	 * 
 	 * @see #iRequestNum
 	 * @see #sendRequest(Object)
 	 */
	static synchronized int getNextRequestNumber()
	{
		// The pre-increment makes the first id 1. After Integer.MAX_VALUE the value wraps to
		// negative ids.
		return (++iRequestNum);				//it just increment the value
	}



	/**
 	 * This method handles any secondary responses from the server.
 	 * Progress messages are converted into progress update callbacks.
 	 * The final message is returned to the caller.
 	 * 
 	 * @param oResp The server response.
 	 * @return The next object after the Progress from the server.
 	 * 
 	 * @exception Exception For IO type problems.
 	 * 
 	 * @see #rpcObserver
 	 * @see rsResponse
 	 */
	private synchronized Object handleSecondaryObjs(Object oResp) throws Exception
	{
		int iTickCount = 0;
		ObjectInputStream oisExtraStream = null;
		Socket skExtraSocket = null;
		Object oToHandle= null;

				// Report the progress of the first response before any secondary message is read.
				if (rpcObserver != null && oResp != null && oResp instanceof rsResponse)
					rpcObserver.progressChanged(((rsResponse)oResp).getProgress());			//handle the first response


				// The secondary messages come over a plain socket to the same host, on the port
				// named in the first response.
				skExtraSocket = new Socket(getServerAddress(), ((rsResponse)oResp).getPort());
				
				
				skExtraSocket.setSoTimeout(5000);		//give the server some time

				oisExtraStream = new ObjectInputStream(skExtraSocket.getInputStream());


				while (true)				//read all the messages from the server
				{
					try
					{
						// The 5000 ms socket time-out surfaces here as SocketTimeoutException,
						// which is an InterruptedIOException and so is caught below.
						oToHandle = oisExtraStream.readObject(); 

						iTickCount++;
					}
					catch (InterruptedIOException clIIO)
					{
						//ignore the response (read timed-out)
					}
				
					// Leave the loop on a non-progress object, or once more than nine null objects
					// have been read since the last progress message. A progress message is an
					// rsResponse whose info() is null and whose responseCode() is 0. A read
					// time-out changes neither oToHandle nor the count, so the loop simply reads
					// again.
					if ((oToHandle == null && iTickCount > 9) ||  (oToHandle != null && !(oToHandle instanceof rsResponse 
							&& ((rsResponse)oToHandle).info() == null 
							&& ((rsResponse)oToHandle).responseCode() == 0)))
						break;		//if server doesn't respond, or we got a final response

					if (oToHandle != null && oToHandle instanceof rsResponse)		//handle the progress response
					{

						if (rpcObserver != null)
							rpcObserver.progressChanged(((rsResponse)oToHandle).getProgress());

						// Reset both, so the next pass starts fresh and only consecutive null
						// objects move toward the limit of nine.
						oToHandle = null;
						iTickCount = 0;
					}

				}

					
												
				//close the open streams
				if (oisExtraStream != null)
					oisExtraStream.close();

				if (skExtraSocket != null)
					skExtraSocket.close();
			
			
		// This is the object that ended the loop (or null), not the first response. The first
		// response served only for its progress and port.
		return oToHandle;
				
	}


	/**
 	 * This method makes a connection.  It starts a new 
 	 * thread to do the connection.  It waits for either a 
 	 * time out, error, or a connection.
 	 * This method must not be synchronized, otherwise the developer
 	 * could wait until the response thread returns.
 	 * 
 	 * @param iTransID The request number for the connection thread.
 	 * @param strURL The relative URL for the connection.
 	 * @param bRequest whether this is a request (instead of just a GET).
 	 * 
 	 * @return The connection thread.
 	 * 
 	 * @exception Exception In case of time outs, errors, or if the
 	 * connection doesn't connect.
 	 * 
 	 * @see rsCliConnectThread
 	 * @see rsCliSecConnectThread
 	 * @see #htThreadTable
 	 * @see #getConnectTimeOut()
 	 * @see #bConnected
 	 * @see #isCommunicationSecure()
 	 * @see #isVerbose()
 	 */
	private rsCliConnectThread doConnect(int iTransID, String strURL, boolean bRequest, boolean bEnabled) throws Exception 
	{
		rsCliConnectThread contThread;

		if (isVerbose()) rsCliUtility.printTrace("TRC_9110");

		if (isCommunicationSecure())
			contThread = new rsCliSecConnectThread(this, strURL, bRequest, bEnabled);	//start connect thread
		else
			contThread = new rsCliConnectThread(this, strURL, bRequest, bEnabled);	//start connect thread

		// The entry is put in the table before start(), so shutdown can reach the thread while it
		// is still connecting.
		synchronized(this)
		{

			//add transid, thread to the table
			htThreadTable.put(new Integer(iTransID), contThread);
		}

		contThread.start();

		// Success is judged by getConnection(), not by the notify. A notify sent before wait()
		// begins still yields the connection, at worst after the full time-out.
		synchronized (contThread)		//wait until it connects
		{
			try
			{
				// wait(0) waits with no limit, so a connect time-out of 0 waits indefinitely. A
				// negative time-out makes wait throw IllegalArgumentException.
				contThread.wait(getConnectTimeOut());		//wait here for connectThread.notify()
				// join(1) gives the thread up to 1 ms to finish after it notifies.
				contThread.join(1);				//wait 1 ms so the thread is terminated
			}
			catch (InterruptedException iExc) {}		//if interrupted, ignore
												

			// Precedence is the thread's own exception first, then shutdown, then a time-out.
			if (contThread.getConnection() == null)	//if no response
			{			
				if (contThread.getException() != null)
					throw contThread.getException();
				else if (bShutdown)
					throw new rsShutdownException(rsCliUtility.getMsg("TRC_9148"));
				else
					throw new rsTimeOutException(rsTimeOutException.type_connect, rsCliUtility.getMsg("TRC_9144", new String[] {""+getConnectTimeOut()}));	//send time-out
			}

		}

		synchronized (this)
		{
			// bConnected becomes true after any successful connect and is cleared only by
			// shutdown.
			bConnected = true;		//we have a successful connection
		}

		if (isVerbose()) rsCliUtility.printTrace("TRC_9111");


		return contThread;
	}



	/**
 	 * This method gets response information.  Two use patterns can
	 * be used for this method.  One pattern is specifying a valid
 	 * connection.  That means that the connection was connected and
 	 * a request was submitted to the server.  The second pattern
 	 * is to use an existing connection thread.
 	 * 
 	 * @param ucConnection The connection from which to read.
 	 * 
 	 * @return The response thread holding the input stream for reading.
 	 * 
 	 * @exception Exception In case of time outs, errors, or if the
 	 * connection times out while receiving.
 	 * 
 	 * @see rsCliResponseThread
 	 * @see #htThreadTable
 	 * @see #getResponseTimeOut()
 	 * @see #isVerbose()
 	 */
	private rsCliResponseThread doReceive(int iTransID, URLConnection ucConnection, rsCliResponseThread crtThread, boolean bRequest) throws Exception 
	{
		if (isVerbose()) rsCliUtility.printTrace("TRC_9112");


		// If a thread is passed in, it has already been started and registered, and ucConnection
		// is not used.
		if (crtThread == null)
		{
			crtThread = new rsCliResponseThread(this, ucConnection, bRequest);	//start receive thread
		


			synchronized(this)
			{
			
				//add transid, thread to the table
				htThreadTable.put(new Integer(iTransID), crtThread);
			}
	
			crtThread.start();
		}


		synchronized (crtThread)
		{
			try
			{
				// The same rules as the connect wait apply: 0 waits indefinitely, and success is
				// read from getInputStream() rather than from the notify.
				crtThread.wait(getResponseTimeOut());		//wait here for receiveThread.notify()
				crtThread.join(1);				//wait 1 ms so the thread is terminated
			}
			catch (InterruptedException iExc) {}
		


			// Precedence is the thread's exception, then shutdown, then a response time-out.
			if (crtThread.getInputStream() == null)	//if no response
			{						
				if (crtThread.getException() != null)
					throw crtThread.getException();
				else if (bShutdown)
					throw new rsShutdownException(rsCliUtility.getMsg("TRC_9149"));
				else
					throw new rsTimeOutException(rsTimeOutException.type_response, rsCliUtility.getMsg("TRC_9145",new String[] {""+getResponseTimeOut()}));	//send time-out
			}

		}


		if (isVerbose()) rsCliUtility.printTrace("TRC_9113");



		return crtThread;
	}



}
