package torrivo.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * The applet's call to the unit's web server program that tells it how to reach the information
 * server: GET ../cgi/rsSsctrl/SpGetSrvrInfo relative to the applet's code base. The reply is
 * plain text, one "Name=Value" line each, starting with StatusCode:
 * <pre>
 *   StatusCode=0            0 = server ready; 1 disabled, 2 failed, 3 starting, 4 busy,
 *                           5 token, 6 SFOI, 7 not found
 *   StatusData=none         text for the error panel
 *   SessionId=12345         the session the link sends with every request
 *   User=name               the signed-in web user
 *   Token=...               the security token placed in every request
 *   PortSsl=1234            the port of the link (rsClientLink)
 *   MachineType=2105        the unit's vital product data, for the splash screen
 *   MachineModel=F20
 *   SerialNumber=12345
 *   WWNN=5005076300C00000
 * </pre>
 * Unknown names are ignored. A reply that does not start with StatusCode counts as status 7.
 */
public class rsClientCgi
{
  /**
   * Resolved against the code base, so it lands one directory above the applet's, in cgi/rsSsctrl.
   */
  private static final String strCgiUrl = "../cgi/rsSsctrl/SpGetSrvrInfo";
  /**
   * 30000 ms, used for both the connect and each read.
   */
  private static final int iTimeOut = 30000;

  private URL urlCodeBase;
  private int iStatusCode = 0;
  private String strStatusData = "none";
  private int iSessionId = -1;
  private String strUser = "";
  private String strToken = "";
  private int iPortSsl = 0;
  private String strMachineType = "";
  private String strMachineModel = "";
  private String strSerialNumber = "";
  private String strWWNN = "";

  public rsClientCgi(URL codeBase)
  {
    urlCodeBase = codeBase;
  }

  /** Reads the unit's vital product data (and the server information sent with it). */
  public void getVpdData() throws Exception
  {
    query();
  }

  /** Reads the server information: status, session, token and port. */
  public void getServerInfo() throws Exception
  {
    query();
  }

  /**
   * Both public calls share this parse, so it is synchronized to keep a reply's fields together.
   * Fields are not reset, so a name missing from a later reply keeps its earlier value.
   */
  private synchronized void query() throws Exception
  {
    URLConnection uc = new URL(urlCodeBase, strCgiUrl).openConnection();
    // Each call has to reach the program anew, since the status may change between calls.
    uc.setUseCaches(false);
    uc.setConnectTimeout(iTimeOut);
    uc.setReadTimeout(iTimeOut);
    // ISO-8859-1 maps every byte to one char, so reading never fails on the encoding.
    BufferedReader br = new BufferedReader(new InputStreamReader(uc.getInputStream(), "ISO-8859-1"));
    try {
      String strLine = br.readLine();
      if (strLine == null || !strLine.startsWith("StatusCode")) {
        iStatusCode = 7;
        // The unexpected first line becomes the status data so the error panel can show it.
        strStatusData = (strLine == null) ? "none" : strLine;
        return;
      }
      strStatusData = "none";
      // The loop starts with the first line already read, so StatusCode is parsed from it.
      for (; strLine != null; strLine = br.readLine()) {
        // Split at the first '=', so a value may itself contain '='. Lines without one are
        // skipped.
        int i = strLine.indexOf('=');
        if (i < 0)
          continue;
        String strName = strLine.substring(0, i).trim();
        String strValue = strLine.substring(i + 1).trim();
        // A non-numeric value makes parseInt throw, leaving the fields read so far updated.
        if (strName.equals("StatusCode"))
          iStatusCode = Integer.parseInt(strValue);
        else if (strName.equals("StatusData"))
          strStatusData = strValue;
        else if (strName.equals("SessionId"))
          iSessionId = Integer.parseInt(strValue);
        else if (strName.equals("User"))
          strUser = strValue;
        else if (strName.equals("Token"))
          strToken = strValue;
        else if (strName.equals("PortSsl"))
          iPortSsl = Integer.parseInt(strValue);
        else if (strName.equals("MachineType"))
          strMachineType = strValue;
        else if (strName.equals("MachineModel"))
          strMachineModel = strValue;
        else if (strName.equals("SerialNumber"))
          strSerialNumber = strValue;
        else if (strName.equals("WWNN"))
          strWWNN = strValue;
      }
    } finally {
      // Closed in finally, so a parse error also closes the connection.
      br.close();
    }
  }

  public int statusCode()        { return iStatusCode; }
  public String statusData()     { return strStatusData; }
  public int sessionId()         { return iSessionId; }
  public int sslPortId()         { return iPortSsl; }
  public String userId()         { return strUser; }
  public String securityToken()  { return strToken; }
  public String machineType()    { return strMachineType; }
  public String machineModel()   { return strMachineModel; }
  public String serialNumber()   { return strSerialNumber; }
  public String WWNN()           { return strWWNN; }
}
