package solvaLor;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.Vector;

import torrivo.info.rsAdapterCard;
import torrivo.info.rsDiskDrawer;
import torrivo.info.rsDiskDriveModule;
import torrivo.info.rsDiskGroup;
import torrivo.info.rsHostData;
import torrivo.info.rsIOBay;
import torrivo.info.rsInfoVector;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsPort;
import torrivo.info.rsScsiPort;
import torrivo.info.rsTorrivo;
import torrivo.info.rsSsaAdapter;
import torrivo.info.rsSsaLoop;
import torrivo.server.rsRequest;
import torrivo.server.rsResponse;
import torrivo.server.rsTimeOutException;
import torrivo.tools.rsProgress;
import torrivo.tools.rsProgressConsumer;

/**
* Class rsStorServices provides access to various Torrivo Services.
**/

public class rsStorServices implements rsProgressConsumer
{
  // Valid LSS Address Range
  public static final short MAX_LSS_ADDR = (short) 31;
  public static final short MIN_FB_LSS_ADDR = (short) 16;

  // Maximum Volume Address Range
  public static final short MAX_VOL_ADDR = (short) 255;
  
  // Invalid number in a Id String
  public static final int INVALID_INT_STRING = -1;

  // Values for connection time out, in milli seconds.
  private static final int CONN_TIME_OUT = 25000;
  private static final int RESP_TIME_OUT = 25000;
  
  // Maximum Disk Group Id
  private static final short MAX_DISK_GROUP_ID = 186;
  
  // Sleep and retry info for Certain Queries
  private static final int retryCnt = 18;
  private static final int sleepTime = 10000;
  
  // Length of a Server Name String
  private static final int SERVER_NAME_LEN = 10;
  
  // Default period characer position in a client id string.
  private static final int PERIOD_POSITION = 4;
  
  // Maximum length of an IP Range String
  private static final int MAX_IP_RANGE_LEN = 256;
  
  // White space characters
  private static final String WHITE_SPACE_CHARS = " \t\n\r\f";
  
  // Invalid IP Characters 
  private static final String INVALID_IP_CHARS = "!/{}[]\"'`$@%=+#^&~\\|<>?;: \t\n\r\f";
  
  // The CLI Parser, user id, and secure token.
  private rsCliParser cli;
  private String userid;
  private String secToken;
  
  // Trace / Debug Flags.
  private boolean trace;
  private boolean debug;
  
  // The CLI Request Sender.
  private rsCliSender cliSender;
  
  // The Server Response, along with the root Torrivo.
  private rsResponse resp;
  private rsTorrivo info;
  
  // The Input Stream Response
  private InputStream isResponse;
  
  // For progress stuff
  private long lTime;
  private short sPercent;
  

  /**
  * Constructs the Torrivo services using the given params.
  */
  public rsStorServices(rsCliParser cli) throws rsCliException
  {
    Exception e;
    boolean bSecureConfig;
    
    
    //  Set up our initial stuff.
    this.cli = cli;
    userid = this.cli.getUsername();
    secToken = null;  // Indicate we don't have one yet.
    trace = this.cli.isTraceOn();
    debug = this.cli.isDebugOn();
    cliSender = null;
    e = null;
    resp = null;
    info = null;
    isResponse = null;
    
    // Other defaults.
    lTime = 0L;
    sPercent = 0;
    
    // Check if the configuration is changed.
    bSecureConfig = false;
    // Actions 2, 3 and 4 change the configuration, so the sender takes its configuration URL as the
    // default request URL; whether the session uses SSL is set by setCommunicationSecure below.
    if (cli.getAction() == 3 || cli.getAction() == 2 || cli.getAction() == 4) bSecureConfig = true;
    
    //  Get the Primary Address and try to get a Security Token.
    try{
      cliSender = new rsCliSenderImpl(this.cli.getPrimaryServer(),
        this.cli.getPortNumber(), userid, this.cli.getPassword(), bSecureConfig,
        CONN_TIME_OUT, RESP_TIME_OUT);
      cliSender.setVerbose(trace);
      cliSender.setDebug(debug);
      cliSender.setCommunicationSecure(!this.cli.isNoSslOn());
      secToken = cliSender.getSecurityToken();
    }
    
    // If the above failed, try the secondary address.  If that fails, shutdown the connection,
    // keep the exception for later output and throw it to our caller.
    catch (Exception e1){ shutdown(); e = e1; }
    
    // The exception from the primary is traced before the retry. Only the last failure is kept in
    // e for reporting.
    if (cliSender == null && this.cli.getBackupServer() != null)
    { 
      try{
        rsCliUtility.printTrace("TRC_9050", new String[] {"" + getExceptionInfo(e)});
        cliSender = new rsCliSenderImpl(this.cli.getBackupServer(),
          this.cli.getPortNumber(), userid, this.cli.getPassword(), bSecureConfig,
          CONN_TIME_OUT, RESP_TIME_OUT);
        cliSender.setVerbose(trace);
        cliSender.setDebug(debug);
        cliSender.setCommunicationSecure(!this.cli.isNoSslOn());
        secToken = cliSender.getSecurityToken();
      }
      catch (Exception e1){ shutdown(); e = e1; }
    }
    
    // cliSender is null only when every attempt failed. The error code comes from the last
    // exception kept.
    if (cliSender == null)
    {
      int error = getExceptionInfo(e);
      rsCliUtility.printException(error, e, debug);
      throw new rsCliException(error);
    }
    else if (cliSender.isCommunicationSecure()) rsCliUtility.printTrace("TRC_9051");
    else rsCliUtility.printTrace("TRC_9052");
    
  }
  
  
  /**
  * This method shuts down the connection to the Torrivo server.
  */
  public void shutdown()
  {
    if (cliSender != null ) cliSender.shutdown();
    cliSender = null;
  }
  
  
  /**
  * Called when the progress changes for a connect.
  */
  public synchronized void progressChanged(rsProgress p)
  {
    
    // Elapsed time is clamped at 0 so a clock step backwards cannot pass a negative duration.
    sPercent = (short) p.computePercentComplete((int) Math.max(0L, System.currentTimeMillis() - lTime));
    if (sPercent > 0) rsCliUtility.printTrace("TRC_9053", new String[] {"" + sPercent});
    
  }
  
  
  /**
  * Returns the last received Torrivo Response.
  */
  public rsResponse getResponse(){ return resp; }
  
  
  /**
  * Returns the info object from the last response
  */
  public rsTorrivo getInfo(){  return info; }
  
  
  /**
  * Returns the Input Stream Response
  */
  public InputStream getInputStream(){ return isResponse; }
  
  
  /**
  * Returns the return code for a get all info command.
  */
  public int getSConfig(String serverId, String iVersion)
  {
    // Default is to do full info.
    return getSConfig(serverId, iVersion, -1);
    
  }
  
  
  /**
  * Returns the return code for a get all info command.
  */
  public int getSConfig(String serverId, String iVersion, int type)
  { 
    // Default to not doing a cache refresh.
    return getSConfig(serverId, iVersion, type, false);
  }
  
  
  /**
  * Returns the return code for a get all info command.
  */
  public int getSConfig(String serverId, String iVersion, int type, boolean refreshCache)
  {
    int trc;
    
    // Get the info
    if (type == -1) type = 67;
    // The top bit asks the server for a cache refresh. After this OR, type is negative as an int,
    // so the "type > 65535" test in setConfig would not see it as an apply.
    if (refreshCache) type |= 0x80000000;
    if ((trc = getConfig(type)) != 0) return trc;
    
    // Check the client's interface version
    if ((trc = chkIVersion(iVersion)) != 0) return trc;

    // If possible, confirm we are talking to the correct Torrivo.
    if ((trc = chkSServer(serverId)) != 0) return trc;
    
    // Return success.
    return 0;
  }
  
  
  /**
  * Returns the return code for a get info by type command.
  */
  public int getConfig(int type)
  {
    int trc;
    int rid;
    int i;
    rsResponse aResp;
    
    
    // Check if we should try to connect to the Torrivo now.
    if (cliSender == null)
    {
      rsCliUtility.printError(702);
      return 702;
    }
    
    // Create and send the request.  Get the response.  On a disk reassignment or
    // lock conflict, retry a few times.
    rsRequest rq = new rsRequest(type, userid, secToken);
    rq.setAuthLevel(0);
    aResp = null;
    info = null;
    // Codes 999 and 97 are retried up to retryCnt times, 10 s apart, which is at most about 3
    // minutes. A 0 breaks out of the loop, and any other code fails at once.
    for (i = 0; i < retryCnt; i++)
    {
      try{
        rid = cliSender.sendRequest(rq);
        aResp = (rsResponse) cliSender.getResponse(rid);
      }
      catch (Exception e)
      {
        trc = getExceptionInfo(e);
        rsCliUtility.printException(trc, e, debug);
        return trc;
      }

      // If the response is invalid, return unknown error.  Don't retry.
      if (aResp == null || aResp.info() == null)
      {
        rsCliUtility.printError(610, rsCliUtility.getMsg("TXT_NULL"));
        return 610;
      }

      // If the response code is good, exit the retry loop.
      if (aResp.responseCode() == 0) break;
      
      // If this was an invalid response, return an error.
      if (aResp.responseCode() != 999 && aResp.responseCode() != 97)
      {
        rsCliUtility.printError(610, "" + aResp.responseCode());
        return 610;
      }

      // The response may not be valid because of a Disk Reassignment or Locking Conflict
      // from an application function.  Display a message and retry later.  For some
      // request types we get out immediatly since we will not pick up this new info in time.
      else if (i != retryCnt - 1)
      {
        String[] msgParms = new String[] { (sleepTime / 1000) + "" };
        if (aResp.responseCode() == 999)
        {
          // For a 999 response, requests with bit 0x800 or 0x20 set leave the loop early. In that
          // case i stays below retryCnt, so the non-zero response is linked and stored as info.
          if ((type & 0x800) != 0 || (type & 0x20) != 0) break;
          rsCliUtility.printTrace("TRC_9054", msgParms); 
        }
        else rsCliUtility.printTrace("TRC_9055", msgParms);
        try { Thread.sleep(sleepTime); } catch (Exception e) {}
      }
    }
    
    // Fail if we timed out.
    if (i >= retryCnt){ rsCliUtility.printError(301); return 301; }
    
    
    // Link objects
    linkObjs(aResp);
    
    // Save the response if everything was ok
    info = aResp.info();
    return 0;                    
  }
  
  
  /**
  * Returns the return code for retrieving remote content for the given template.
  */
  public int getContent(String sTemplate)
  {
    // Check if we should try to connect to the Torrivo now.
    if (cliSender == null)
    {
      rsCliUtility.printError(702);
      return 702;
    }
    
    try{ isResponse = cliSender.getRemoteContent(sTemplate); }
    catch (Exception e)
    {
      // If we error here, return unknown error.
      isResponse = null;
      int trc = getExceptionInfo(e);
      rsCliUtility.printException(trc, e, debug);
      return trc;
    }
    
    if (isResponse == null){
      rsCliUtility.printError(610, rsCliUtility.getMsg("TXT_NULL"));
      return 610;
    }
    
    return 0;
    
  }
  
  
  /**
  * Returns the return code for a set config command.
  */
  public int setConfig(int type, rsInfoVector parms)
  {
    int trc;
    int rid;
    int action;
 
    
    // Check if we should try to connect to the Torrivo now.
    if (cliSender == null)
    {
      rsCliUtility.printError(702);
      return 702;
    }
    resp = null;
    
    // Get the auth level and create the request.
    action = 65536;
    rsRequest rq = new rsRequest(type, userid, secToken);
    if (parms != null) rq.setParms(parms);
    rq.setAuthLevel(rsTorrivo.getAuthLevel(action, parms));
    
    // If this configuration is an apply, register this object as an observer.
    if (type > 65535){ cliSender.setObserver(this); }
    
    // Try to send the request and receive a response.
    try{
      // The progress state is reset before sending, since progressChanged measures from lTime.
      sPercent = 0;
      lTime = System.currentTimeMillis();
      rid = cliSender.sendRequest(rq);
      resp = (rsResponse) cliSender.getResponse(rid);
      // If progress never reported 100 % for a successful apply, a final 100 % line is printed.
      if (sPercent < 100 && cliSender.getObserver() != null && resp != null && resp.responseCode() == 0)
        rsCliUtility.printTrace("TRC_9053", new String[] {"100"});
      cliSender.setObserver(null);
    }
    
    catch (Exception e)
    {
      cliSender.setObserver(null);
      trc = getExceptionInfo(e);
      rsCliUtility.printException(trc, e, debug);
      return trc;
    }
    
    if (resp == null)
    {
      // If response is unknown, return unknown error.
      rsCliUtility.printError(610, rsCliUtility.getMsg("TXT_NULL"));
      return 610;
    }
    
    // Return success.
    return 0;
  }
  
  
  /**
  * Checks the interface versions of the server.
  */
  public int chkIVersion(String iVersion)
  {
    float f;
    boolean parseError;
    // This needs a prior successful getConfig. If info is null, this line throws.
    String iVersionServer = info.vpd().interfaceVersion();
    
    // Parse the Version into a float
    f = 0.0f;
    parseError = false;
    try{ f = (Float.valueOf(iVersionServer)).floatValue(); }
    catch (NumberFormatException e){ parseError = true; }
    if (parseError){ rsCliUtility.printError(401, iVersionServer); return 401; }
      
    // Each feature keyword needs a minimum server interface version. "udid" and "log" also reject
    // part of the 3.0 series, for example 3.05 fails "udid" but passes "log". Any other keyword
    // only needs 2.1.
    if (iVersion.equalsIgnoreCase("udid") && (f < 2.5f || (f >= 3.0f && f < 3.1f)))
    {
      rsCliUtility.printError(403, iVersionServer);
      return 403;
    }
    else if (iVersion.equalsIgnoreCase("log") && (f < 2.4f || (f >= 3.0f && f < 3.02f)))
    {
      rsCliUtility.printError(403, iVersionServer);
      return 403;
    }
    else if (iVersion.equalsIgnoreCase("fc") && f < 3.1f)
    {
      rsCliUtility.printError(403, iVersionServer);
      return 403;
    }
    else if (iVersion.equalsIgnoreCase("64k") && f < 3.4f)
    {
      rsCliUtility.printError(403, iVersionServer);
      return 403;
    }
    else if (iVersion.equalsIgnoreCase("dg") && f < 3.3f)
    {
      rsCliUtility.printError(403, iVersionServer);
      return 403;
    }
    else if (iVersion.equalsIgnoreCase("fcache") && f < 3.4f)
    {
      rsCliUtility.printError(403, iVersionServer);
      return 403;
    }
    else if (f < 2.1f)
    {
      rsCliUtility.printError(401, iVersionServer);
      return 401;
    }
    
    return 0;   
  }
  
  
  /**
  * Check if this is the correct server.
  */
  public int chkSServer(String serverId)
  {
    // If we possibly have the correct serial number, check it just to be sure.
    if (serverId != null && info != null && info.vpd() != null)
    {
        // serverId is expected as four characters of machine type, a separator, then the serial.
        // The serial's first four characters are skipped. A serverId shorter than 5 characters
        // throws here.
        if (!info.vpd().machineType().equalsIgnoreCase(serverId.substring(0, 4)))
        {
          rsCliUtility.printError(507, serverId.substring(0, 4));
          return 507;
        }
        else if (!info.vpd().serialNumber().substring(4).equalsIgnoreCase(serverId.substring(5)))
        {
          rsCliUtility.printError(508, serverId.substring(5));
          return 508;
        }
        else return 0;
    }
    else return 0;
  }
  
  
  /**
  * Converts a given Hex Value to a two string.  If the Id is a single character, a
  * zero will be added to the front of the returned string.  If the Id isn't within
  * a valid range (0 to 255), '??' String will be returned.
  */
  public static final String convertHString(int value)
  {
    String retStr;
    
    
    // The result is lower-case hex, padded to two digits: 10 gives "0a". Out-of-range values give
    // "??".
    if (value >= 0 && value <= 255) retStr = Integer.toString(value, 16);
    else retStr = "??";
    if (retStr.length() == 1) retStr = "0" + retStr;
    
    return retStr;
    
  }
  
  
  /**
  * Converts a LSS String Id into a LSS Address.  If the given Id was invalid,
  * a -1 will be returned.  Otherwise, the appropriate LSS address.
  */
  public static final int convertLssId(String id)
  {
    int retDec;
    
    
    // Check if this is a good string, then convert it into an integer.
    try{
      // The id must be exactly two hex digits within 0 to MAX_LSS_ADDR. For example "1f" gives 31,
      // and "20" gives -1.
      if (id.length() == 2)
        retDec = Integer.parseInt(id.substring(0, 2), 16);
      else retDec = -1;
      if (retDec < 0 || retDec > MAX_LSS_ADDR) retDec = -1;
    }
    catch (Exception e) { retDec = -1; }
    
    return retDec;
    
  }
  
  
  /**
  * Converts a Volume String Id into a Volume and LSS Addresses.
  * index 0 is the LSS address, and index 1 is the volume address.
  * If the given Id was invalid, a null will be returned.
  */
  public static final int[] convertVolId(String id)
  {
    int[] addr;
    
    
    // Make sure the string is valid and correct length.
    if (id.length() != 4) return null;
    
    // Covert the id string into two addresses.
    addr = new int[2];
    try{
      addr[0] = Integer.parseInt(id.substring(0, 2), 16);
      addr[1] = Integer.parseInt(id.substring(2), 16);
      if (addr[0] > MAX_LSS_ADDR) addr = null;
    }
    catch (Exception e) { addr = null; }
    
    return addr;
    
  }
  
  
  /**
  * Converts a String containing an ensemble address into
  * the corresponding int.  If the given String is not a valid address,
  * -1 is returned.
  */
  public static final int convertStringToInt(String strAddr)
  {
    int retInt;


    // Check if this is a good string, then convert it into an integer.
    try
    {
      retInt = Integer.parseInt(strAddr);
      
      // The address must be positive.
      if (retInt <= 0) retInt = -1;
    }
    catch (NumberFormatException nfe) { retInt = -1; }

    return retInt;
  }
  
  
  /**
  * Returns an int Array representation of the given Port Id String.  Index 0 will
  * contain the I/O Bay number, index 1 will contain the Card index and index 2
  * will contain the port index on the card.  If the return value is null, it is an
  * invalid Id string.
  */
  public static final int[] convertPortId(String id)
  {
    int[] ret;
    int bay, slot, port;
    
    
    // Fill in the return array.
    ret = null;
    bay = slot = port = -1;
    
    // If this is a 2 digit Id, check for valid bay/port combinations.
    id = id.toUpperCase();
    if (id.length() == 2)
    {
      // The first character encodes the bay: 0, 2, 8 or A give bays 1 to 4. The second character
      // encodes slot and port: 0/1, 4/5, 8/9 and C/D give slots 1 to 4 with port 0 or 1. Any other
      // character leaves -1, so the result is null.
      switch (id.charAt(0))
      {
        case '0': bay = 1; break;
        case '2': bay = 2; break;
        case '8': bay = 3; break;
        case 'A': bay = 4; break;
      }
      switch (id.charAt(1))
      {
        case '0': slot = 1; port = 0; break;
        case '1': slot = 1; port = 1; break;
        case '4': slot = 2; port = 0; break;
        case '5': slot = 2; port = 1; break;
        case '8': slot = 3; port = 0; break;
        case '9': slot = 3; port = 1; break;
        case 'C': slot = 4; port = 0; break;
        case 'D': slot = 4; port = 1; break;
      }
    }
    
    if (bay != -1 && slot != -1 && port != -1) ret = new int[] { bay, slot, port };
    return ret;
  }
  
  
  /**
  * Returns an int Array representation of the given Disk Group Id String.  Index 0 will
  * contain the SSA Adapter number, index 1 will contain the Loop Indicator and index 2
  * will contain the Disk Group Number.  If the return value is null, it is an
  * invalid Id string.
  */
  public static final int[] convertDgId(String id)
  {
    int[] ret;
    int num;
    
    
    // Fill in the return array.
    ret = null;
    num = -1;
    
    // If this is a correct diskgroup id string, parse the group number and determine the loop and position.
    if (id.startsWith("dg"))
    {
      try{ num = Integer.parseInt(id.substring(2)); }
      catch (Exception e){ num = -1; }
      if (num > 0 && num <= MAX_DISK_GROUP_ID)
        ret = new int[] { (num - 1) / 12 + 1, ((num - 1) % 12) / 6, (((num - 1) % 12) % 6) + 1 };
    }
    
    // Return the array
    return ret;
  }
  
  
  /**
  * Checks if the given string is a valid IP address or wild card address such as
  * xxx.xxx.*.  The first token must be in the range 1-223 and the others in 0-255.
  * A '*' may only be the last token.  Strings not starting with a digit are
  * accepted unless they end with a '*'.  Returns true if the string is valid.
  */
  public static final boolean checkIP(String s)
  {
    char c;
    int i, val, total;
    String token;
    StringTokenizer st;
    
    // A lone wild card is not valid.
    if (s.equals("*")) return false;
    
    // A leading or trailing '.' is not valid.
    c = s.charAt(0);
    if (c == '.' || s.endsWith(".")) return false;
    
    // A '*' must be followed by a '.' unless it is the last character.
    for (i = 0; i < s.length() - 1; i++)
    {
      if (s.charAt(i) == '*' && s.charAt(i + 1) != '.') return false;
    }
    
    // Total up the number of tokens and check each of them.
    st = new StringTokenizer(s, ".");
    total = st.countTokens();
    if (Character.isDigit(c))
    {
      // Check the first token.
      token = st.nextToken();
      if (token == null) return false;
      try{
        val = Integer.parseInt(token);
        if (val <= 0 || val > 223) return false;
      }
      catch (NumberFormatException nfe)
      {
        // The first token is not a number; this is only invalid if there is a trailing '*'.
        if (s.endsWith("*")) return false;
        else return true;
      }
      
      // Check that the token count is between 2 and 4, and that we have a '*' if the count is less than 4.
      if (total > 4 || total < 2) return false;
      // With fewer than four parts, a trailing '*' is required. For example, "10.1.*" passes and
      // "10.1.2" fails.
      if (total < 4 && !s.endsWith("*")) return false;
      
      for (i = 1; i < total; i++)
      {
        token = st.nextToken();
        if (token.equals("*") && i < total - 1)
        {
          return false;
        }
        if (!token.equals("*"))
        {
          try
          {
          
            val = Integer.parseInt(token);
            if (val < 0 || val > 255) return false;
          
          }
          catch (NumberFormatException nfe)
          {
            return false;
          }
        }
      }
    }
    else
    {
      // Not an address starting with a digit; only invalid if it ends with a wild card.
      if (s.endsWith("*")) return false;
      else return true;
    }
    // pass because the loop was correctly exited.
    return true;
  
  }
  
  
  /**
  * Validates a range of IP addresses.  A IP Address can be either a single address
  * or a range of addresses indicated by a '*' after the last '.' each address must
  * be of the form xxx.xxx.xxx.xxx or xxx.xxx.xxx.*.  Multiple addresses are given
  * as (address,address,...).
  */
  public static final boolean checkIPRange(String ipRange)
  {
    // An empty range string is assumed to be good.
    int i;
    int count;
    boolean valid;
    StringTokenizer st;
    
    valid = true;
    
    // If the range is non-zero length, check for multiple addresses.
    if (ipRange.length() > 0)
    {
      // Check for some invalid characters.
      if (checkName(ipRange, INVALID_IP_CHARS, MAX_IP_RANGE_LEN)) return false;
      
      // Check for invalid '.', has two '.' or a '.' and a ',', in either order.
      for (i = 0; i < ipRange.length() - 1; i++)
      {
        if (ipRange.charAt(i) == '.' && (ipRange.charAt(i+1) == '.' || ipRange.charAt(i+1) == ',')) return false;
        if (ipRange.charAt(i) == ',' && (ipRange.charAt(i+1) == ',' || ipRange.charAt(i+1) == '.')) return false;
      }
      
      // If we have a multiple address string,  we must contain '(' and ')'.
      // If ipRange starts with a '(', assume that the range is multiple ip's.
      if (ipRange.charAt(0) == '(')
      {
        // The range must end with a ')'.
        if (!ipRange.endsWith(")")) return false;
        
        // Strip the '(' and ')' and make sure the list doesn't start or end with a ','.
        ipRange = ipRange.substring(1, ipRange.length() - 1);
        if (ipRange.startsWith(",") || ipRange.endsWith(",")) return false;
        
        // If the range does not contain any other (, ), signs, check each of the
        // IP ranges.
        for (i = 0; i < ipRange.length(); i++)
        {
          if (ipRange.charAt(i) == '(' || ipRange.charAt(i) == ')') return false;
        }
        
        st = new StringTokenizer(ipRange, ",");
        count = st.countTokens();
        for (i = 0, valid = true; i < count && valid; i++)
        {
          // Fail on the first non valid host range.
          valid = checkIP(st.nextToken());
        }
      }
      
      // Else, the IP range is a single address.
      // The function checkIP will be called on just the host name.
      else
      {
        // If we have other (, ), characters then this is invalid.
        for (i = 0; i < ipRange.length(); i++)
        {
          if (ipRange.charAt(i) == '(' || ipRange.charAt(i) == ')') return false;
        }
        valid = checkIP(ipRange);
      }
    }
    
    return valid;
  }
    
  
  /**
  * Returns a String Id representation of the given logical subsystem
  */
  public static final String mapLssToId(rsLogicalSubSystem lss)
  {
    if (lss == null || lss.logicalAddress() < 0 || lss.logicalAddress() > MAX_LSS_ADDR) return null;
    else return convertHString(lss.logicalAddress());
  }
  
  
  /**
  * Returns a rsLogicalSubSystem object which maps to the given Id String
  */
  public final rsLogicalSubSystem mapIdToLss(String id)
  {
    int addr;
    rsLogicalSubSystem lss;
    
    // Check if this is a good lss id string.
    lss = null;
    addr = -1;
    if (info != null && (addr = convertLssId(id)) != -1)
    {
      // A null id makes convertLssId catch the exception and return -1, so no lookup happens.
      for (int i = info.numberOfLSSs() - 1; i >= 0; i--){ if (info.lss(i).logicalAddress() == addr){ lss = info.lss(i); break; } }
    }
    return lss;
    
  }
  
  
  /**
  * Returns a String Id representation of the given logical volume
  */
  public static final String mapVolumeToId(rsLogicalVolume vol)
  {
    int l, v;
    String ret;
    
    
    // Check for nulls and invalid address ranges.
    ret = null;
    if (vol != null && vol.owner() != null && vol.owner().owner() != null)
    {
      l = vol.owner().owner().logicalAddress();
      v = vol.volumeNumber();
      if (l >= 0 && l <= MAX_LSS_ADDR && v >= 0 && v <= MAX_VOL_ADDR) ret = convertHString(l) + convertHString(v);
    }
    return ret;
    
  }
  
  
  /**
  * Returns a rsLogicalVolume object which maps to the given Id String
  */
  public final rsLogicalVolume mapIdToVolume(String id)
  {
    int[] ids;
    rsLogicalVolume vol;
    rsLogicalSubSystem lss;
    
    
    // Check if the given Id is a good string and that we have an info structure.
    vol = null;
    lss = null;
    if (info != null && (ids = convertVolId(id)) != null)
    {
      for (int i = info.numberOfLSSs() - 1; i >= 0; i--)
        if (info.lss(i).logicalAddress() == ids[0]){ lss = info.lss(i); break; }
      if (lss != null)
      {
        for (int i = lss.numberOfVolumes() - 1; i >= 0; i--)
          if (lss.volume(i).volumeNumber() == ids[1]){ vol = lss.volume(i); break; }
      }
    }
    return vol;
    
  }
  
  
  /**
  * Returns a String Id representation of the given I/O Port
  */
  public static final String mapPortToId(rsPort port)
  {
    String id;
    String bayStr;
    id = null;
    
    
    // See if this port's container exists.
    if (port == null || port.adapter() == null || port.adapter().owner() == null) return null;
    
    // Map the container bay number to a string representation.
    switch (port.adapter().owner().bayNumber())
    {
      // These bay characters must stay in step with the first switch in convertPortId so ids
      // round-trip.
      case 1: bayStr = "0"; break;
      case 2: bayStr = "2"; break;
      case 3: bayStr = "8"; break;
      case 4: bayStr = "A"; break;
      default: return null;
    }
    
    // Check each valid I/O Bay port possibility and return the correct Id string.
    switch (port.adapter().slot() * 10 + (port.portId() - 'A'))
    {
      case 10: id = bayStr + "0"; break;
      case 11: id = bayStr + "1"; break;
      case 20: id = bayStr + "4"; break;
      case 21: id = bayStr + "5"; break;
      case 30: id = bayStr + "8"; break;
      case 31: id = bayStr + "9"; break;
      case 40: id = bayStr + "C"; break;
      case 41: id = bayStr + "D"; break;
      default: return null;
    }
    
    return id;
    
  }
  
  
  /**
  * Returns a rsPort object which maps to the given Id String
  */
  public final rsPort mapIdToPort(String id)
  {
    int[] ids;
    rsPort port;
    rsAdapterCard card;
    rsIOBay bay;
    
    
    // Check if the given Id is a good string and that we have an info structure.
    port = null;
    card = null;
    bay = null;
    if (info != null && (ids = convertPortId(id)) != null)
    {
      for (int i = info.numberOfBays() - 1; i >= 0; i--)
        if (info.bay(i).bayNumber() == ids[0]){ bay = info.bay(i); break; }
      if (bay != null)
      {
        for (int i = bay.numberOfAdapterCards() - 1; i >= 0; i--)
          if (bay.adapterCard(i).slot() == ids[1]){ card = bay.adapterCard(i); break; }
      }
      if (card != null)
      {
        for (int i = card.numberOfPorts() - 1; i >= 0; i--)
          if (card.port(i).portId() - 'A' == ids[2]){ port = card.port(i); break; }
      }
    }
    return port;
    
  }
  
  
  /**
  * Returns a String Id representation of the given Disk Group
  */
  public static final String mapDiskGroupToId(rsDiskGroup dg)
  {
    short adapterSlot;
    int loopOffset;
    String id;
    
    
    // Check the given disk group object.
    id = null;
    if (dg != null && dg.owner() != null && dg.owner().owner((short) 1) != null)
    {
      // Calculate the adapter card column for this group.  Calculate the diskgroup id.
      adapterSlot = dg.owner().owner((short) 1).slot();
      // This is the inverse of convertDgId. For loop 'B' in slot 2 with group 2, the id is dg(12 +
      // 6 + 2) = dg20. A loop of 'X' adds no loop offset.
      if (dg.owner().loopIndicator() == 'X')
        id = "dg" + ((adapterSlot - 1) * 12 + dg.groupNumber());
      else
      {
        // The loop letter becomes an offset from 'A', so 'A' gives 0 and 'B' gives 1, matching
        // index 1 of convertDgId.
        loopOffset = dg.owner().loopIndicator() - ((int) 'A');
        id = "dg" + ((adapterSlot - 1) * 12 + loopOffset * 6 +
                    dg.groupNumber());
      }
    }
    
    return id;
    
  }
  
  
  /**
  * Returns a rsDiskGroup object which maps to the given Id String
  */
  public final rsDiskGroup mapIdToDiskGroup(String id)
  {
    int[] ids;
    rsDiskGroup dg;
    rsSsaLoop loop;
    rsSsaAdapter adapter;
    
    
    // Check if the given Id is a good string and that we have an info structure.
    dg = null;
    loop = null;
    adapter = null;
    if (info != null && (ids = convertDgId(id)) != null)
    {
      for (int i = info.numberOfDeviceAdapters() - 1; i >= 0; i--)
        if (info.deviceAdapter(i).slot() == ids[0] && info.deviceAdapter(i) instanceof rsSsaAdapter){ adapter = (rsSsaAdapter) info.deviceAdapter(i); break; }
      if (adapter != null)
      {
        for (int i = adapter.numberOfSsaLoops() - 1; i >= 0; i--)
          if (adapter.ssaLoop(i).loopIndicator() - ((int) 'A') == ids[1]){ loop = adapter.ssaLoop(i); break; }
      }
      if (loop != null)
      {
        for (int i = loop.numberOfDiskGroups() - 1; i >= 0; i--)
          if (loop.diskGroup(i).groupNumber() == ids[2]){ dg = loop.diskGroup(i); break; }
      }
    }
    return dg;
    
  }
  
  
  /**
  * Returns a String Id representation of the given logical rank (volume space)
  */  
  public static final String mapVolSpaceToId(rsLogicalRank lRank)
  {
    int num;
    String id;
    
    num = -1;
    id = null;


    if (lRank != null && lRank.strRankName != null)
    {
      try
      {
        // Find the first digit in the rank name.
        for (num = 0; num < lRank.strRankName.length() && !Character.isDigit(lRank.strRankName.charAt(num)); num++);

        // Calculate the volume space Id, and return 'vs<num>'
        num = Integer.parseInt(lRank.strRankName.substring(num));
        if (num >= 0) id = "vs" + num;
      }

      // An error here indicates a bad volume space name
      catch (Exception e) { }
    }

    return id;
   
  }
  
  
  /**
  * Returns a rsLogicalRank object which maps to the given Id String
  */
  public final rsLogicalRank mapIdToVolSpace(String id)
  {
    rsLogicalRank rank;
    rsLogicalSubSystem lss;
    

    // Check if this is a good rank id string.
    rank = null;
    lss = null;

    if (info != null && id != null)
    {
      for (int i = info.numberOfLSSs() - 1; i >= 0 && rank == null; i--)
      {
        lss = info.lss(i);
        for (int j = lss.numberOfLogicalRanks() - 1; j >= 0; j--)
        {
          // Each rank is compared through its generated id, so a lookup walks every rank of every
          // LSS. It stops after the first match.
          if (id.equals(mapVolSpaceToId(lss.logicalRank(j)))) { rank = lss.logicalRank(j); break; }
        }
      }
    }

    return rank;
    
  }
  
  /**
  * Returns a String Id representation of the given disk drive module
  */  
  public static final String mapDdmToId(rsDiskDriveModule ddm)
  {
    int num;
    String id;
    
    num = -1;
    id = null;


    if (ddm != null && ddm.strDdmName != null)
    {
      try
      {
        // Find the first digit in the Disk Drive Module name.
        for (num = 0; num < ddm.strDdmName.length() && !Character.isDigit(ddm.strDdmName.charAt(num)); num++);

        // Calculate the ddm Id, and return 'dd<num>'
        if (Integer.parseInt(ddm.strDdmName.substring(num)) >= 0) id = "dd" + ddm.strDdmName.substring(num);
      }

      // An error here indicates a bad disk drive module name
      catch (Exception e) { }
    }

    return id;
   
  }

  /**
  * Returns a rsDiskDriveModule object which maps to the given Id String
  */
  public final rsDiskDriveModule mapIdToDdm(String id)
  {
    rsDiskDriveModule ddm;
    rsDiskDrawer drawer;
    rsSsaLoop loop;
    rsSsaAdapter adapter;
    

    // Check if this is a good ddm id string.
    ddm = null;
    drawer = null;
    loop = null;
    adapter = null;

    if (info != null && id != null)
    {
      for (int h = info.numberOfDeviceAdapters() - 1; h >= 0 && ddm == null; h--)
      {
        if (info.deviceAdapter(h) instanceof rsSsaAdapter)
        {
          adapter = (rsSsaAdapter) info.deviceAdapter(h);
          for (int i = adapter.numberOfSsaLoops() - 1; i >= 0; i--)
          {
            loop = adapter.ssaLoop(i);
            for (int j = loop.numberOfDiskDrawers() - 1; j >= 0; j--)
            {
              drawer = loop.diskDrawer(j);
              for (int k = drawer.numberOfDDMs() - 1; k >= 0; k--)
              {
                if (id.equals(mapDdmToId(drawer.diskDriveModule(k)))) { ddm = drawer.diskDriveModule(k); break; }
              }
            }
          }
        }
      }
    }

    return ddm;
    
  }

  /**
  * Returns a vector of strings containing the given serialized LSS Ids.  If a parsed
  * LSS id was invalid, null will be returned.
  */
  public static Vector getLssIdList(String s)
  {
    Vector v;
    String str;
    StringTokenizer st;
    
    v = null;
    
    st = new StringTokenizer(s, ", " + WHITE_SPACE_CHARS);
    v = new Vector(st.countTokens());
    
    for (int i = 0; st.hasMoreTokens() && v != null; i++)
    {
      str = st.nextToken();
      
      // If this is a good string, add it to the vector.
      if (convertLssId(str) < 0 || convertLssId(str) > rsStorServices.MAX_LSS_ADDR)
      {
        v = null;
        rsCliUtility.printTrace("TRC_9320", new String[] {str});
      }
      
      else v.addElement(str);
    }
    
    return v;
    
  }
  
  
  /**
  * Returns a vector of strings containing the given serialized I/O port Ids.  If a parsed
  * port id was invalid, null will be returned.  This method assume each Id is separated by a comma.
  */
  public static Vector getPortIdList(String s)
  {
    Vector v;
    String str;
    StringTokenizer st;
    
    v = null;
    
    st = new StringTokenizer(s, ", " + WHITE_SPACE_CHARS);
    v = new Vector(st.countTokens());
    
    for (int i = 0; st.hasMoreTokens() && v != null; i++)
    {
      str = (st.nextToken()).toUpperCase();
      
      // If this is a good string, add it to the vector.
      if (convertPortId(str) == null)
      {
        v = null;
        rsCliUtility.printTrace("TRC_9321", new String[] {str});
      }
      else v.addElement(str);
    }
    
    return v;
    
  }
  
  public String getPortIdList(rsHostData hd)
  {
    StringBuffer strPortList;	
    
    strPortList = null;

    // If the host is null, return '***' as its port list.
    if (hd == null) return "***";
    
    // If all the host ports are supported by this given host data object, return 'ALL' for its port list.
    if (hd.isFibreAttached() && !hd.isPortFilterOn()) return "ALL";
    
    // Create a StringBuffer to hold the resulting port list
    strPortList = new StringBuffer(512);
    
    if (hd.isFibreAttached())
    {
      for (int k = 0; k < hd.numberOfFilteredPorts(); k++)
      {
        if (k > 0) strPortList.append(",");
        // mapPortToId can return null, which StringBuffer appends as the text "null".
        strPortList.append(mapPortToId(hd.filteredPort(k)));
      }
    }
    else if (info != null)
    {	
      // Otherwise, cycle through all ScsiIds in each port in each card, and use
      // the port if the ScsiId is an initiator ID and its host data is the 
      // same as our parameter host data.
      for (int i1 = 0; i1 < info.numberOfBays(); i1++)
      {
        rsIOBay bay = info.bay(i1);
        for (int i2 = 0; i2 < bay.numberOfAdapterCards(); i2++)
        {
          rsAdapterCard c = bay.adapterCard(i2);
          for (int i3 = 0; i3 < c.numberOfPorts(); i3++)
            if (c.port(i3) instanceof rsScsiPort)
            {
              rsScsiPort sp = (rsScsiPort) c.port(i3);
              for (int i4 = 0; i4 < sp.numberOfScsiIds(); i4++)
                if (sp.scsiId(i4).isInitiatorId() && sp.scsiId(i4).host() == hd){

                  if (strPortList.length() > 0) strPortList.append(",");
                  strPortList.append(mapPortToId(sp));
                }
            }
        }
      }
    }

    // If the length of the sb is 0, return '***'.
    // Otherwise, return the string.
    if (strPortList.length() == 0) return "***";
    else return strPortList.toString();

  }
  
  
  /**
  * Returns a vector of strings containing the given serialized volume Ids.  If a parsed
  * volume id was invalid, null will be returned.  This method assume each Id is separated by a comma.
  */
  public static Vector getVolumeIdList(String s, int minLSS)
  {
    Vector v;
    int[] vAddrs;
    String str;
    StringTokenizer st;
    
    v = null;
    // The keywords pass through in lower case as a single element and are not parsed as ids.
    if (s.equalsIgnoreCase("all") || s.equalsIgnoreCase("assigned") || s.equalsIgnoreCase("unassigned"))
    {
      v = new Vector(1);
      v.addElement(s.toLowerCase()); 
    }
    else
    {
      st = new StringTokenizer(s, ", " + WHITE_SPACE_CHARS);
      v = new Vector(st.countTokens());
    
      for (int i = 0; st.hasMoreTokens() && v != null; i++)
      {
        str = st.nextToken();
      
        // If this is a good string, add it to the vector.
        vAddrs = convertVolId(str);
        // minLSS lets callers reject volumes below a boundary LSS, for example MIN_FB_LSS_ADDR.
        if (vAddrs == null || vAddrs[0] < minLSS)
        {
          v = null;
          rsCliUtility.printTrace("TRC_9322", new String[] {str});
        }
        else v.addElement(str);
      }
    }
    
    return v;
    
  }
  
  
  /**
  * Returns a vector of strings containing the given serialized volume space Ids.  If a parsed
  * vs id was invalid, null will be returned.
  */
  public static Vector getVolSpaceIdList(String s)
  {
    Vector v;
    String str;
    StringTokenizer st;
    
    v = null;
    st = new StringTokenizer(s, ", " + WHITE_SPACE_CHARS);
    v = new Vector(st.countTokens());
    
    for (int i = 0; st.hasMoreTokens() && v != null; i++)
    {
      str = st.nextToken();
      
      // If this is a good string, add it to the vector.
      if (str.length() < 3 || str.length() > 5 || !str.substring(0,2).equalsIgnoreCase("vs") || 
          !rsCliUtility.isIntValue(str.substring(2)))
      {
        v = null;
        rsCliUtility.printTrace("TRC_9323", new String[] {str});
      }
      else v.addElement(str);
    }
    
    return v;
    
  }
  
  
  /**
  * Checks a server value for a set command.  Returns false if it has length 10 with
  * a '.' as the 5th character, otherwise true.
  */
  public static final boolean checkServerValue(String sString)
  {
    // Returns false only for a 10-character value with '.' at index 4, the same layout chkSServer
    // splits.
    if (sString.length() == SERVER_NAME_LEN && sString.charAt(PERIOD_POSITION) == '.')
    {
    	return false;
    }
    else return true;
  }
  
  /**
  * Returns true if the name is empty (0 length), otherwise
  * returns the result of checkName.
  */
  public static final boolean checkNonEmptyName(String name, String specChar, int maxLen)
  {
    // Here an empty name is reported as invalid (true), unlike checkName, which accepts it.
    if (name.length() == 0) return true;
    return checkName(name, specChar, maxLen);
  }
  
  
  /**
  * Returns true if the given String contains an invalid character or is too long,
  * otherwise, false will be returned.  An empty String returns false.
  */
  public static boolean checkName(String name, String specChars, int maxLen, boolean isSetCmd)
  {
    StringTokenizer st;
    
    // If we are a set command, a space is not valid as the first character.
    if (name.length() == 0) return false;
    if (isSetCmd && Character.isWhitespace(name.charAt(0))) return true;
    
    // For a set command, white space is also treated as invalid.
    if (isSetCmd) st = new StringTokenizer(name, specChars + " " + WHITE_SPACE_CHARS, true);
    else st = new StringTokenizer(name, specChars);

    // If there is more that 1 token or the name is too long, the name is invalid.
    if (st.countTokens() != 1 || name.length() > maxLen) return true;
    else return false;
  }
  
  
  /**
  * Checks the given name, assuming this is a set command.
  */
  public static boolean checkName(String name, String specChars, int maxLen)
  {
    return checkName(name, specChars, maxLen, true);
  }
  
  
  /**
  * Converts the received exception into a client error code or server return code
  */
  private int getExceptionInfo(Exception e)
  {
    int trc;
    
    // These are exceptions received after making a TCP connection.
    trc = 201;
    if (e instanceof MalformedURLException) trc = 509;
    else if (e instanceof UnknownHostException) trc = 202;
    else if (e instanceof NoRouteToHostException) trc = 203;
    else if (e instanceof ConnectException) trc = 204;
    else if (e instanceof rsServerStatusException ) trc = 205;
    
    // These are exceptions that occur after passing through the above connection exceptions.
    else if (e instanceof rsAccessDeniedException) trc = 510;
    else if (e instanceof rsServerResponseException) trc = 206;
    else if (e instanceof rsTimeOutException) trc = 302;
    
    // Other exception can occur any time.
    else if (e instanceof IOException) trc = 208;
    else if (e instanceof rsShutdownException) trc = 209;
    else trc = 201;
    return trc;
  }
  
  
  /**
  * Links the objects of the response's info according to the parts of the
  * configuration the response type contains.
  */
  private void linkObjs(rsResponse r)
  {
    if (r != null && r.info() != null)
    {
      
      // Perform linking
      boolean host, logical;
      // Bits 2, 0x200 and 0x2000 mean the response carries host data, and bits 1 and 0x2000 mean
      // it carries logical data. When both are present, the full link is done.
      host    = ((r.type() & 2) != 0)    || ((r.type() & 0x2000) != 0) || ((r.type() & 0x200) != 0);
      logical = ((r.type() & 1) != 0) || ((r.type() & 0x2000) != 0);

      if (host && logical) r.info().performLink();
      else if (host){
        r.info().linkPhysicalObjects();
        // Hosts are linked to ports only when bit 2 is set.
        if ((r.type() & 2) != 0) r.info().linkHostsToPorts();
      }
      else if (logical) r.info().linkLogicalObjects();

    }
  }

}
