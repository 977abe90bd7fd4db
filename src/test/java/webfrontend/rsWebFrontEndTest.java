package webfrontend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import solvaLor.rsAccessDeniedException;
import solvaLor.rsCliSenderImpl;
import solvaLor.rsEssProvider;
import torrivo.info.rsConfigPrintData;
import torrivo.info.rsInfoVector;
import torrivo.info.rsTorrivo;
import torrivo.info.rsUserAccount;
import torrivo.server.rsInfoServerProcess;
import torrivo.server.rsRequest;
import torrivo.server.rsResponse;

/** The web front end stand-in, relaying requests as the command-line client sends them. */
public class rsWebFrontEndTest
{
  private static rsInfoServerProcess isp;
  private static rsWebFrontEnd fe;
  private static rsUserAccount uaAdmin;

  @BeforeClass
  public static void start() throws Exception
  {
    isp = new rsInfoServerProcess("frontend");
    isp.start();
    // The real ports are read back through httpPort, relayPort and httpsPort. The keys directory
    // is where relayPortAndHttps finds the trust store.
    fe = new rsWebFrontEnd(0, 0, 0, new File("stubs/frontend/codebase"), new File("target"),
      new File(isp.dir, "keys"), new File(isp.dir, "wuiPrint").getPath());
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getUserAccounts);
    // When there are several administrator accounts, the last one wins.
    for(int i = 0; i < t.numberOfAccounts(); i++)
      if(t.account(i).userType() == rsUserAccount.conf_admin)
        uaAdmin = t.account(i);
    assertNotNull("the unit has an administrator account", uaAdmin);
  }

  @AfterClass
  public static void stop() throws Exception
  {
    if(fe != null)
      fe.stop();
    isp.stop();
  }

  private static HttpURLConnection open(String strPath, String strUser, String strPwd) throws Exception
  {
    HttpURLConnection uc = (HttpURLConnection)new URL("http://127.0.0.1:" + fe.httpPort() + strPath).openConnection();
    uc.setRequestProperty("Authorization", "Basic " +
      Base64.getEncoder().encodeToString((strUser + ":" + strPwd).getBytes()));
    uc.setConnectTimeout(15000);
    // The read timeout is long because a relayed request may wait for an update.
    uc.setReadTimeout(120000);
    return uc;
  }

  private static Map<String, String> lines(InputStream is) throws Exception
  {
    Map<String, String> m = new HashMap<>();
    // Each line is split at its first '=', so a value may itself contain '='. A line without '='
    // throws. When a key repeats, the last value wins.
    for(String s : new String(is.readAllBytes()).split("\n"))
      m.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
    return m;
  }

  // a request sent by the command-line client's own sender (HTTP) with the session and token it
  // signed in for (or a forged token), the progress port followed by it
  private static rsResponse transfer(int iType, rsInfoVector iv, int iLevel, String strForge) throws Exception
  {
    // A new sender signs in for each request and is shut down even when the send throws.
    rsCliSenderImpl cs = new rsCliSenderImpl("127.0.0.1", fe.httpPort(), uaAdmin.userName(), uaAdmin.userPass(), false);
    cs.setCommunicationSecure(false);
    cs.setResponseTimeOut(120000);
    try {
      // A non-empty strForge is put ahead of the real token, which makes a token that the sign-in
      // never issued.
      rsRequest r = new rsRequest(iType, uaAdmin.userName(), strForge + cs.getSecurityToken());
      r.setParms(iv);
      r.setAuthLevel(iLevel);
      return (rsResponse)cs.getResponse(cs.sendRequest(r));
    } finally {
      cs.shutdown();
    }
  }

  private static Map<String, String> signIn() throws Exception
  {
    HttpURLConnection uc = open("/cgi/rsSsctrl/SpGetSrvrInfo", uaAdmin.userName(), uaAdmin.userPass());
    assertEquals(200, uc.getResponseCode());
    return lines(uc.getInputStream());
  }

  private static boolean hasAccount(rsTorrivo t, String strUser)
  {
    for(int i = 0; i < t.numberOfAccounts(); i++)
      if(t.account(i).userName().equals(strUser))
        return true;
    return false;
  }

  // sign-in gives a session and token; a get request relayed returns the unit's data
  @Test
  public void getThroughFrontEndReturnsUnitData() throws Exception
  {
    Map<String, String> m = signIn();
    assertEquals("0", m.get("StatusCode"));
    assertTrue(Integer.parseInt(m.get("SessionId")) > 0);
    // The sign-in reply gives the relay port under PortSsl.
    assertEquals(String.valueOf(fe.relayPort()), m.get("PortSsl"));
    rsResponse rs = null;
    // Retried while the server answers downlevel, 60 times, 500 ms apart.
    for(int i = 0; i < 60 && (rs == null || rs.responseCode() == rsResponse.downlevel); i++, Thread.sleep(500))
      rs = transfer(rsRequest.getUserAccounts, null, 0, "");
    assertEquals(0, rs.responseCode());
    assertTrue(hasAccount(rs.info(), uaAdmin.userName()));
    assertEquals(m.get("MachineType"), rs.info().vpd().machineType());
  }

  // a set request through the accounts path changes the unit
  @Test
  public void setThroughFrontEndChangesUnit() throws Exception
  {
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getUserAccounts);
    t.addAccount(new rsUserAccount("tstweb", "pwweb", "", "test", rsUserAccount.conf_read));
    rsResponse rs = transfer(rsRequest.setConfig, t.getActionList(),
      rsTorrivo.getAuthLevel(rsRequest.setConfig, t.getActionList()), "");
    assertEquals(0, rs.responseCode());
    boolean bShown = false;
    for(int i = 0; i < 60 && !bShown; i++, Thread.sleep(500))
      bShown = hasAccount(rsInfoServerProcess.get(rsRequest.getUserAccounts), "tstweb");
    assertTrue(bShown);

    // the same set sent on the configuration path carries too low a level: refused by the server
    rs = transfer(rsRequest.setConfig, t.getActionList(), rsRequest.config_auth, "");
    assertEquals(rsResponse.refused_insufficient_auth, rs.responseCode());
  }

  // a print action's file is shown by the print display; the audit log lists the set requests
  @Test
  public void printDisplayAndAuditLog() throws Exception
  {
    Map<String, String> m = signIn();
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getUserAccounts);
    rsConfigPrintData pd = new rsConfigPrintData("Volumes", 1, 1);
    pd.setHeaderCell(0, "Volume");
    pd.setDataCell(0, 0, "vol<1>");
    // The print is tied to the signed-in session as "S" followed by its id.
    t.printConfiguration(pd, "S" + m.get("SessionId"));
    rsResponse rs = transfer(rsRequest.setConfig, t.getActionList(), 0, "");
    assertEquals(0, rs.responseCode());
    // The file the print action made is named by returnObject(0) of the response.
    HttpURLConnection uc = open("/cgi/rsConfigPrintDisplay?" + rs.info().returnObject(0) + ",1",
      uaAdmin.userName(), uaAdmin.userPass());
    assertEquals(200, uc.getResponseCode());
    String s = new String(uc.getInputStream().readAllBytes());
    // The cell's '<' and '>' must come back escaped.
    assertTrue(s, s.contains("<h3>Volumes</h3>") && s.contains("<td>vol&lt;1&gt;</td>"));
    // An encoded "../" in the name must get 404 and not reach a file outside the print directory.
    assertEquals(404, open("/cgi/rsConfigPrintDisplay?..%2Fx,1", uaAdmin.userName(), uaAdmin.userPass()).getResponseCode());

    uc = open("/cgi/rsCliLogDump?audit", uaAdmin.userName(), uaAdmin.userPass());
    assertEquals(200, uc.getResponseCode());
    s = new String(uc.getInputStream().readAllBytes());
    assertTrue(s, s.contains(uaAdmin.userName()) && s.contains("3013"));
  }

  // an empty activity log reads as empty through the client's sender, which takes a text reply
  // only with a length
  @Test
  public void emptyAuditLogReadsEmpty() throws Exception
  {
    // Points the activity log at a new file, so the audit log has nothing in it.
    isp.control("-setActivityLog", new File(isp.dir, "emptyActivity").getAbsolutePath());
    rsCliSenderImpl cs = new rsCliSenderImpl("127.0.0.1", fe.httpPort(), uaAdmin.userName(), uaAdmin.userPass(), false);
    cs.setCommunicationSecure(false);
    try {
      // The comparison is made after trimming, so whitespace alone still counts as empty.
      assertEquals("", new String(cs.getRemoteContent("/cgi/rsCliLogDump?audit").readAllBytes()).trim());
    } finally {
      cs.shutdown();
    }
  }

  // a wrong password, or a token the sign-in did not issue, gets 401
  @Test
  public void wrongPasswordOrTokenIsRefused() throws Exception
  {
    assertEquals(401, open("/cgi/rsSsctrl/SpGetSrvrInfo", uaAdmin.userName(), "wrong" + uaAdmin.userPass()).getResponseCode());
    Object ob = null;
    try {
      // Either rsAccessDeniedException or no response passes. Any response at all fails the
      // assertion below.
      ob = transfer(rsRequest.getUserAccounts, null, 0, "0");
    } catch(rsAccessDeniedException ade) {
    }
    assertNull("a forged token was accepted", ob);
  }

  // the applet's link relays on its port; HTTPS is trusted by the command-line client's trust
  // manager through the trust store made at start
  @Test
  public void relayPortAndHttps() throws Exception
  {
    Map<String, String> m = signIn();
    try(Socket s = new Socket("127.0.0.1", fe.relayPort())) {
      s.setSoTimeout(120000);
      ObjectOutputStream oos = new ObjectOutputStream(s.getOutputStream());
      // The wait flag makes the server answer with data, so one read is enough.
      rsRequest r = new rsRequest(rsRequest.getUserAccounts | 0x80000000, uaAdmin.userName(), m.get("Token"));
      r.setSessionID(Integer.parseInt(m.get("SessionId")));
      // The frame is the session id, two ints and the request. The reply echoes the second and
      // third ints, which are checked below.
      oos.writeInt(r.sessionID());
      oos.writeInt(7);
      oos.writeInt(0);
      oos.writeObject(r);
      oos.flush();
      // Created only after the flush: its constructor blocks until the peer's stream header
      // arrives.
      ObjectInputStream ois = new ObjectInputStream(s.getInputStream());
      ois.readInt();
      assertEquals(7, ois.readInt());
      assertEquals(0, ois.readInt());
      rsResponse rs = (rsResponse)ois.readObject();
      assertEquals(0, rs.responseCode());
      assertTrue(hasAccount(rs.info(), uaAdmin.userName()));
    }

    KeyStore ks = KeyStore.getInstance("PKCS12");
    try(InputStream is = new FileInputStream(new File(isp.dir, "keys/frontend-trust.p12"))) {
      // The password is the one given when the trust store was made at start.
      ks.load(is, "changeit".toCharArray());
    }
    // The provider must be installed before getInstance names it; otherwise getInstance throws
    // NoSuchProviderException.
    rsEssProvider.install();
    TrustManagerFactory tmf = TrustManagerFactory.getInstance("ESSX509", "rsEssProvider");
    tmf.init(ks);
    SSLContext sc = SSLContext.getInstance("TLS");
    // No key managers are given, so the client presents no certificate of its own.
    sc.init(null, tmf.getTrustManagers(), null);
    HttpsURLConnection uc = (HttpsURLConnection)new URL("https://127.0.0.1:" + fe.httpsPort() +
      "/cgi/rsSsctrl/SpGetSrvrInfo").openConnection();
    uc.setSSLSocketFactory(sc.getSocketFactory());
    uc.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
      (uaAdmin.userName() + ":" + uaAdmin.userPass()).getBytes()));
    assertEquals(200, uc.getResponseCode());
    assertEquals("0", lines(uc.getInputStream()).get("StatusCode"));
  }
}
