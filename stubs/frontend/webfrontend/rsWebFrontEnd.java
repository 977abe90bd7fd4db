/*
 * STAND-IN for the storage unit's web front end (outside code): its web server, the CGI programs
 * that the command-line client (solvaLor.rsCliSenderImpl) and the configuration applet
 * (torrivo.server.rsClientCgi) call, and the relay port of the applet's link
 * (torrivo.server.rsClientLink). It keeps none of the unit's state: sign-in is a plain Basic check
 * against the web user accounts that the running information server holds, sessions and tokens go
 * into the server's shared memory (stubs/iit), and requests go to the server over its intranode
 * link with the authorization level that the path (or the signed-in user) gives.
 *
 *   /cgi/rsSsctrl/SpGetSrvrInfo         sign-in; StatusCode, StatusData, SessionId, User, Token,
 *                                        PortSsl (the relay port), MachineType, MachineModel,
 *                                        SerialNumber, WWNN
 *   /cgi/ibminfotransfer[c|a|o]         hex object stream in, raw reply object stream out
 *   /cgi/rsCliLogDump?audit             the information server's activity log
 *   /cgi/rsConfigPrintDisplay?<ext>,... the print file a print action wrote, as an HTML table
 *   everything else                     static files of the applet's code base
 *
 * HTTP and HTTPS; the HTTPS key pair is made at start (keytool) and its certificate written to a
 * trust store for the clients. Loopback only.
 */
package webfrontend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import torrivo.info.rsConfigPrintData;
import torrivo.info.rsTorrivo;
import torrivo.info.rsUserAccount;
import torrivo.server.rsClientLinkLocal;
import torrivo.server.rsGateKeeper;
import torrivo.server.rsIntranodeComm_J;
import torrivo.server.rsOutputStreamIntranode_J;
import torrivo.server.rsRequest;
import torrivo.server.rsResponse;
import torrivo.tools.rsObjectCompressor;

public class rsWebFrontEnd
{
  private HttpServer hsHttp;
  private HttpsServer hsHttps;
  private ServerSocket ssRelay;
  private File fDocRoot;
  private File fJarDir;
  private String strPrintFile;
  private volatile boolean bStopped;
  private boolean bShared;

  private static final SecureRandom srRandom = new SecureRandom();

  public static void main(String[] args) throws Exception
  {
    int iHttp = 8080, iHttps = 8443, iRelay = 8090;
    File fDoc = new File("stubs/frontend/codebase"), fJar = new File("target");
    File fKeys = new File("target/frontend");
    String strPrint = "./wuiPrint";
    for(int i = 0; i + 1 < args.length; i += 2)
      {
        if(args[i].equals("-http")) iHttp = Integer.parseInt(args[i+1]);
        else if(args[i].equals("-https")) iHttps = Integer.parseInt(args[i+1]);
        else if(args[i].equals("-relay")) iRelay = args[i+1].equals("http") ? -2 : Integer.parseInt(args[i+1]);
        else if(args[i].equals("-docroot")) fDoc = new File(args[i+1]);
        else if(args[i].equals("-jardir")) fJar = new File(args[i+1]);
        else if(args[i].equals("-keydir")) fKeys = new File(args[i+1]);
        else if(args[i].equals("-printFile")) strPrint = args[i+1];
        else throw new IllegalArgumentException("Unknown option " + args[i]);
      }
    rsWebFrontEnd fe = new rsWebFrontEnd(iHttp, iHttps, iRelay, fDoc, fJar, fKeys, strPrint);
    System.out.println("Web front end: http " + fe.httpPort() + ", https " + fe.httpsPort() +
      ", relay " + fe.relayPort());
  }

  // ports: 0 for any free port, -1 to leave that server out; relay -2: on the HTTP port (javaws lets
  // the sandboxed applet connect back to its code base's port only)
  public rsWebFrontEnd(int iHttp, int iHttps, int iRelay, File fDocRoot, File fJarDir, File fKeyDir,
    String strPrintFile) throws Exception
  {
    this.fDocRoot = fDocRoot;
    this.fJarDir = fJarDir;
    this.strPrintFile = new File(strPrintFile).getCanonicalPath();
    InetAddress ia = InetAddress.getLoopbackAddress();
    if(iRelay >= 0 || (iRelay == -2 && iHttp >= 0))
      {
        ssRelay = new ServerSocket(iRelay == -2 ? iHttp : iRelay, 32, ia);
        bShared = iRelay == -2;
        if(bShared)
          iHttp = 0;
        Thread th = new Thread(this::relayLoop, "rsWebFrontEnd-relay");
        th.setDaemon(true);
        th.start();
      }
    if(iHttp >= 0)
      {
        hsHttp = HttpServer.create(new InetSocketAddress(ia, iHttp), 32);
        serve(hsHttp);
      }
    if(iHttps >= 0)
      {
        hsHttps = HttpsServer.create(new InetSocketAddress(ia, iHttps), 32);
        hsHttps.setHttpsConfigurator(new HttpsConfigurator(sslContext(fKeyDir)));
        serve(hsHttps);
      }
  }

  public int httpPort() { return bShared ? ssRelay.getLocalPort() : hsHttp == null ? -1 : hsHttp.getAddress().getPort(); }
  public int httpsPort() { return hsHttps == null ? -1 : hsHttps.getAddress().getPort(); }
  public int relayPort() { return ssRelay == null ? -1 : ssRelay.getLocalPort(); }

  public void stop()
  {
    bStopped = true;
    if(hsHttp != null) hsHttp.stop(0);
    if(hsHttps != null) hsHttps.stop(0);
    try {
      if(ssRelay != null) ssRelay.close();
    } catch(IOException ex) {
    }
  }

  private void serve(HttpServer hs)
  {
    hs.createContext("/", this::handle);
    hs.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
      Thread th = new Thread(r);
      th.setDaemon(true);
      return th;
    }));
    hs.start();
  }

  // a new key pair for this start (keytool), and its certificate in frontend-trust.p12
  // (password "changeit") for the clients' trust managers
  private static SSLContext sslContext(File fKeyDir) throws Exception
  {
    fKeyDir.mkdirs();
    File fKeys = new File(fKeyDir, "frontend-keys.p12");
    File fTrust = new File(fKeyDir, "frontend-trust.p12");
    char[] acPass = HexFormat.of().formatHex(srRandom.generateSeed(16)).toCharArray();
    fKeys.delete();
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
      "-alias", "frontend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "365",
      "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
      "-keystore", fKeys.getPath(), "-storepass", new String(acPass)).redirectErrorStream(true).start();
    p.getInputStream().readAllBytes();
    if(p.waitFor() != 0)
      throw new IOException("keytool failed to make the HTTPS key pair");
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try(InputStream is = new FileInputStream(fKeys)) { ks.load(is, acPass); }
    KeyStore ksTrust = KeyStore.getInstance("PKCS12");
    ksTrust.load(null, null);
    ksTrust.setCertificateEntry("frontend", ks.getCertificate("frontend"));
    try(OutputStream os = new FileOutputStream(fTrust)) { ksTrust.store(os, "changeit".toCharArray()); }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, acPass);
    SSLContext sc = SSLContext.getInstance("TLS");
    sc.init(kmf.getKeyManagers(), null, null);
    return sc;
  }

  private void handle(HttpExchange he) throws IOException
  {
    try {
      String strPath = he.getRequestURI().getPath();
      String strQuery = he.getRequestURI().getRawQuery();
      if(strPath.equals("/cgi/rsSsctrl/SpGetSrvrInfo"))
        serverInfo(he);
      else if(strPath.startsWith("/cgi/ibminfotransfer"))
        transfer(he, strPath.substring("/cgi/ibminfotransfer".length()));
      else if(strPath.equals("/cgi/rsCliLogDump") && "audit".equals(strQuery))
        logDump(he);
      else if(strPath.equals("/cgi/rsConfigPrintDisplay") && strQuery != null)
        printDisplay(he, strQuery);
      else
        staticFile(he, strPath);
    } catch(AccessDenied ad) {
      he.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"storage\"");
      reply(he, 401, "text/plain", "Access denied\n".getBytes());
    } catch(Exception ex) {
      reply(he, 503, "text/plain", (ex + "\n").getBytes());
    } finally {
      he.close();
    }
  }

  private static void reply(HttpExchange he, int iCode, String strType, byte[] ab) throws IOException
  {
    he.getResponseHeaders().set("Content-Type", strType);
    he.sendResponseHeaders(iCode, ab.length == 0 ? -1 : ab.length);
    if(ab.length != 0)
      he.getResponseBody().write(ab);
  }

  ///////////////////////////////////////
  // sign-in and sessions
  ///////////////////////////////////////

  private static class AccessDenied extends Exception
  {
  }

  // the account types (one each: view, configuration, administration, operations) that an
  // authorization level admits; administration admits every level
  private static int typeFor(int iLevel)
  {
    return iLevel == rsRequest.config_auth ? rsUserAccount.conf_write | rsUserAccount.conf_admin :
      iLevel == rsRequest.admin_auth ? rsUserAccount.conf_admin :
      iLevel == rsRequest.ops_auth ? rsUserAccount.conf_ops | rsUserAccount.conf_admin : 0xf;
  }

  // Basic sign-in against the unit's web user accounts, for the level given
  private rsTorrivo signIn(HttpExchange he, int iLevel) throws Exception
  {
    String strAuth = he.getRequestHeaders().getFirst("Authorization");
    if(strAuth == null || !strAuth.startsWith("Basic "))
      throw new AccessDenied();
    String strUserPwd = new String(Base64.getMimeDecoder().decode(strAuth.substring(6).trim()), "ISO-8859-1");
    int i = strUserPwd.indexOf(':');
    if(i < 0)
      throw new AccessDenied();
    rsTorrivo t = unitInfo(rsRequest.getUserAccounts);
    rsUserAccount ua = account(t, strUserPwd.substring(0, i));
    if(ua == null || !ua.userPass().equals(strUserPwd.substring(i + 1)) ||
       (ua.userType() & typeFor(iLevel)) == 0)
      throw new AccessDenied();
    return t;
  }

  private static rsUserAccount account(rsTorrivo t, String strUser)
  {
    for(int i = 0; i < t.numberOfAccounts(); i++)
      if(t.account(i).userName().equals(strUser))
        return t.account(i);
    return null;
  }

  // a get request to the information server; an update in progress (999) is waited for
  private static rsTorrivo unitInfo(int iType) throws IOException
  {
    rsResponse rs = null;
    try {
      rs = localRequest(iType);
      if(rs != null && rs.responseCode() == rsResponse.downlevel)
        rs = localRequest(iType | 0x80000000);
    } catch(Exception ex) {
      rs = null;
    }
    if(rs == null || rs.responseCode() != 0 || rs.info() == null)
      throw new IOException("The information server does not answer.");
    return rs.info();
  }

  private static rsResponse localRequest(int iType) throws Exception
  {
    rsClientLinkLocal cl = new rsClientLinkLocal(link(), rsGateKeeper.assignSessionID());
    try {
      cl.startListening();
      cl.sendRequest(new rsRequest(iType, "webserver", ""));
      return (rsResponse)cl.response();
    } finally {
      cl.stopListening();
    }
  }

  private static rsIntranodeComm_J link() throws Exception
  {
    return new rsIntranodeComm_J("IPC1", "Torrivo Info Server", 0, 32, 0);
  }

  // the user of a session token that the sign-in issued, or null
  private static String tokenUser(int iSession, String strToken) throws Exception
  {
    String[] as = rsGateKeeper.tokenMap();
    for(int i = 0; i < as.length; i++)
      {
        String[] asEntry = as[i].split(" ");
        if(asEntry[0].equals(String.valueOf(iSession)) && asEntry[1].equals(strToken))
          return asEntry[2];
      }
    return null;
  }

  // with no information server to check the sign-in against, StatusCode 1 (not active)
  private void serverInfo(HttpExchange he) throws Exception
  {
    rsTorrivo t;
    try {
      t = signIn(he, 0);
    } catch(IOException ioe) {
      reply(he, 200, "text/plain", ("StatusCode=1\nStatusData=" + ioe.getMessage() + "\n").getBytes("ISO-8859-1"));
      return;
    }
    String strAuth = new String(Base64.getMimeDecoder().decode(
      he.getRequestHeaders().getFirst("Authorization").substring(6).trim()), "ISO-8859-1");
    String strUser = strAuth.substring(0, strAuth.indexOf(':'));
    int iSession = rsGateKeeper.assignSessionID();
    String strToken = HexFormat.of().formatHex(srRandom.generateSeed(12));
    rsGateKeeper.addToken(iSession, strToken, strUser);
    String s = "StatusCode=0\nStatusData=none\nSessionId=" + iSession + "\nUser=" + strUser +
      "\nToken=" + strToken + "\nPortSsl=" + relayPort() + "\nMachineType=" + t.vpd().machineType() +
      "\nMachineModel=" + t.vpd().modelNumber() + "\nSerialNumber=" + t.vpd().serialNumber() +
      "\nWWNN=" + t.vpd().wwnn() + "\n";
    reply(he, 200, "text/plain", s.getBytes("ISO-8859-1"));
  }

  ///////////////////////////////////////
  // relay to the information server
  ///////////////////////////////////////

  private void transfer(HttpExchange he, String strSuffix) throws Exception
  {
    int iLevel = strSuffix.equals("") ? 0 : strSuffix.equals("c") ? rsRequest.config_auth :
      strSuffix.equals("a") ? rsRequest.admin_auth : strSuffix.equals("o") ? rsRequest.ops_auth : -1;
    if(iLevel < 0 || !he.getRequestMethod().equals("POST"))
      {
        reply(he, 404, "text/plain", "Not found\n".getBytes());
        return;
      }
    signIn(he, iLevel);
    String strHex = new String(he.getRequestBody().readAllBytes(), "ISO-8859-1").replaceAll("\\s", "");
    ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(HexFormat.of().parseHex(strHex)));
    int iSession = ois.readInt();
    int iTrans = ois.readInt();
    ois.readInt();
    Object ob = ois.readObject();
    rsRequest r = request(ob);
    if(tokenUser(r.sessionID(), r.token()) == null)
      throw new AccessDenied();
    reply(he, 200, "application/octet-stream", relay(iSession, iTrans, iLevel, ob));
  }

  private static rsRequest request(Object ob) throws Exception
  {
    return (rsRequest)(ob instanceof rsObjectCompressor ? ((rsObjectCompressor)ob).getObject() : ob);
  }

  // hands the request to the server with the flags given and returns the reply's bytes
  private static byte[] relay(int iSession, int iTrans, int iFlags, Object ob) throws Exception
  {
    rsIntranodeComm_J nc = link();
    int iLinkSession = rsGateKeeper.assignSessionID();
    OutputStream os = nc.acquireOutputStream(iTrans, iLinkSession);
    ObjectOutputStream oos = new ObjectOutputStream(os);
    oos.writeInt(iSession);
    oos.writeInt(iTrans);
    oos.writeInt(iFlags);
    oos.writeObject(ob);
    oos.flush();
    os.close();
    nc.releaseOutputStream((rsOutputStreamIntranode_J)os);
    InputStream is = nc.acquireInputStream(iTrans, iLinkSession);
    byte[] ab = is.readAllBytes();
    nc.releaseInputStream(is);
    return ab;
  }

  // the applet's link: requests and replies on one connection, the level from the signed-in user
  private void relayLoop()
  {
    while(!bStopped)
      try {
        Socket s = ssRelay.accept();
        Thread th = new Thread(() -> relaySession(s), "rsWebFrontEnd-link");
        th.setDaemon(true);
        th.start();
      } catch(IOException ex) {
      }
  }

  private void relaySession(Socket s)
  {
    try(Socket soc = s) {
      PushbackInputStream is = new PushbackInputStream(soc.getInputStream());
      int b = is.read();
      is.unread(b);
      // on the shared HTTP port, what is no object stream (0xAC...) is HTTP for the HTTP server
      if(bShared && b != 0xAC)
        {
          Socket t = new Socket(InetAddress.getLoopbackAddress(), hsHttp.getAddress().getPort());
          Thread th = new Thread(() -> {
            try { is.transferTo(t.getOutputStream()); t.shutdownOutput(); } catch(IOException ex) { }
          }, "rsWebFrontEnd-http");
          th.setDaemon(true);
          th.start();
          t.getInputStream().transferTo(soc.getOutputStream());
          t.close();
          return;
        }
      ObjectOutputStream oos = new ObjectOutputStream(soc.getOutputStream());
      oos.flush();
      ObjectInputStream ois = new ObjectInputStream(is);
      while(true)
        {
          int iSession = ois.readInt();
          int iTrans = ois.readInt();
          int iFlags = ois.readInt();
          Object ob = ois.readObject();
          rsRequest r = request(ob);
          String strUser = tokenUser(r.sessionID(), r.token());
          Object obReply = null;
          int iStatus = 1029;
          if(strUser != null)
            {
              rsUserAccount ua = account(unitInfo(rsRequest.getUserAccounts), strUser);
              int iLevel = iFlags & 0x1c;
              if(ua == null || (ua.userType() & typeFor(iLevel)) == 0)
                iLevel = 0;
              ObjectInputStream oisReply = new ObjectInputStream(new ByteArrayInputStream(
                relay(iSession, iTrans, iLevel | (iFlags & 0x20), ob)));
              iSession = oisReply.readInt();
              iTrans = oisReply.readInt();
              iStatus = oisReply.readInt();
              obReply = iStatus == 0 ? oisReply.readObject() : null;
              if(obReply instanceof rsResponse && ((rsResponse)obReply).getPort() != 0)
                obReply = follow(((rsResponse)obReply).getPort(), iSession, iTrans, oos);
            }
          oos.writeInt(iSession);
          oos.writeInt(iTrans);
          oos.writeInt(iStatus);
          oos.writeObject(obReply);
          oos.flush();
          oos.reset();
        }
    } catch(Exception ex) {
    }
  }

  // a reply naming a progress port: the sandboxed applet may not connect there, so the front end
  // reads it and sends its progress reports (type -1) on the link as they come, with port 0;
  // returns the response itself
  private static Object follow(int iPort, int iSession, int iTrans, ObjectOutputStream oos) throws Exception
  {
    try(Socket s = new Socket(InetAddress.getLoopbackAddress(), iPort)) {
      s.setSoTimeout(150000);
      ObjectInputStream ois = new ObjectInputStream(s.getInputStream());
      while(true)
        {
          Object ob = ois.readObject();
          if(ob instanceof rsResponse)
            ((rsResponse)ob).setPort(0);
          if(!(ob instanceof rsResponse) || ((rsResponse)ob).type() != -1)
            return ob;
          oos.writeInt(iSession);
          oos.writeInt(iTrans);
          oos.writeInt(0);
          oos.writeObject(ob);
          oos.flush();
          oos.reset();
        }
    }
  }

  ///////////////////////////////////////
  // logs, print files, static files
  ///////////////////////////////////////

  // the dated activity log files of the information server, oldest first
  private void logDump(HttpExchange he) throws Exception
  {
    signIn(he, 0);
    File f = new File(rsGateKeeper.activityLog());
    String[] as = f.getAbsoluteFile().getParentFile().list((d, n) -> n.matches(
      java.util.regex.Pattern.quote(f.getName()) + "\\.[0-9]{8}"));
    Arrays.sort(as);
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    for(int i = 0; i < as.length; i++)
      bos.write(Files.readAllBytes(new File(f.getAbsoluteFile().getParentFile(), as[i]).toPath()));
    // the client takes a text reply only with a length: an empty log is one empty line
    if(bos.size() == 0)
      bos.write('\n');
    reply(he, 200, "text/plain", bos.toByteArray());
  }

  private void printDisplay(HttpExchange he, String strQuery) throws Exception
  {
    String strExt = strQuery.split(",")[0];
    File f = new File(strPrintFile + "." + strExt);
    if(!strExt.matches("[A-Za-z0-9_.-]+") || strExt.contains("..") || !f.isFile())
      {
        reply(he, 404, "text/plain", "Not found\n".getBytes());
        return;
      }
    Object ob;
    try(ObjectInputStream ois = new ObjectInputStream(new FileInputStream(f))) { ob = ois.readObject(); }
    if(ob instanceof rsObjectCompressor)
      ob = ((rsObjectCompressor)ob).getObject();
    StringBuffer sb = new StringBuffer("<html><body>\n");
    if(ob instanceof rsConfigPrintData)
      {
        rsConfigPrintData pd = (rsConfigPrintData)ob;
        sb.append("<h3>").append(html(pd.title())).append("</h3>\n<table border=\"1\">\n<tr>");
        for(int i = 0; i < pd.numberOfColumns(); i++)
          sb.append("<th>").append(html(pd.headerCell(i))).append("</th>");
        sb.append("</tr>\n");
        for(int j = 0; j < pd.numberOfDataRows(); j++)
          {
            sb.append("<tr>");
            for(int i = 0; i < pd.numberOfColumns(); i++)
              sb.append("<td>").append(html(pd.dataCell(j, i))).append("</td>");
            sb.append("</tr>\n");
          }
        sb.append("</table>\n");
      }
    else
      sb.append("<pre>").append(html(String.valueOf(ob))).append("</pre>\n");
    reply(he, 200, "text/html", sb.append("</body></html>\n").toString().getBytes("UTF-8"));
  }

  private static String html(String s)
  {
    return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  // the applet's code base; its jar comes from the build's directory
  private void staticFile(HttpExchange he, String strPath) throws Exception
  {
    File f = new File(fDocRoot, strPath);
    if(!f.isFile() && strPath.startsWith("/applet/") && strPath.endsWith(".jar"))
      f = new File(fJarDir, strPath.substring(8));
    if(strPath.contains("..") || !f.isFile())
      {
        reply(he, 404, "text/plain", "Not found\n".getBytes());
        return;
      }
    String strType = strPath.endsWith(".html") ? "text/html" : strPath.endsWith(".gif") ? "image/gif" :
      strPath.endsWith(".png") ? "image/png" : strPath.endsWith(".jnlp") ? "application/x-java-jnlp-file" :
      strPath.endsWith(".jar") ? "application/java-archive" : "application/octet-stream";
    byte[] ab = Files.readAllBytes(f.toPath());
    // a JNLP file gets the absolute URLs of its code base and of itself, as a JNLP download servlet gives
    if(strPath.endsWith(".jnlp"))
      ab = new String(ab, "UTF-8").replace("$$codebase", "http://" + he.getRequestHeaders().getFirst("Host") +
        strPath.substring(0, strPath.lastIndexOf('/') + 1)).replace("$$name", f.getName()).getBytes("UTF-8");
    reply(he, 200, strType, ab);
  }
}
