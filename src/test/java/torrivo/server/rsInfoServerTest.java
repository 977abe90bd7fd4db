package torrivo.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.util.Vector;

import torrivo.info.rsConfigPrintData;
import torrivo.info.rsInfoVector;
import torrivo.info.rsPerfStats;
import torrivo.info.rsStatsConfig;
import torrivo.info.rsTorrivo;
import torrivo.info.rsUserAccount;
import torrivo.tools.rsObjectCompressor;

/**
 * The information server as its main starts it, with the storage unit's stand-in. The tests run
 * in the order of their names: t1_ start and get, t2_ set, t3_ the statistics push, t4_ the control
 * from a second process, which shuts the server down.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class rsInfoServerTest
{
  private static rsInfoServerProcess isp;
  private static rsDataReceiver drStats;
  private static rsResponse rsStats;
  private static final Vector vecReceived = new Vector();

  @BeforeClass
  public static void startServer() throws Exception
  {
    isp = new rsInfoServerProcess("infoserver");
    isp.start();

    // a statistics receiver, registered through a set request
    drStats = startReceiver(new rsInfoProvider() {
      public Object processRequest(Object o) { vecReceived.addElement(o); return Integer.valueOf(0); }
      public void errorNotification(int i, Exception ex) {}
    });
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getStatistics | rsRequest.getOffload);
    t.addStatsConfig(new rsStatsConfig(true, false, "127.0.0.1", drStats.currentPort(), 300));
    rsRequest r = new rsRequest(rsRequest.setConfig, "tester", "");
    r.setParms(t.getActionList());
    rsStats = rsInfoServerProcess.send(r, rsTorrivo.getAuthLevel(rsRequest.setConfig, t.getActionList()));
  }

  // a statistics receiver on a free port, listening once this returns
  private static rsDataReceiver startReceiver(rsInfoProvider ip) throws Exception
  {
    rsDataReceiver dr = new rsDataReceiver(ip, 0, 5);
    Thread th = new Thread(dr);
    th.setDaemon(true);
    th.start();
    for(int i = 0; i < 100 && dr.currentPort() == 0; i++)
      Thread.sleep(100);
    return dr;
  }

  @AfterClass
  public static void stopServer() throws Exception
  {
    drStats.shutdown();
    isp.stop();
  }

  private static boolean hasAccount(rsTorrivo t, String strUser)
  {
    for(int i = 0; i < t.numberOfAccounts(); i++)
      if(t.account(i).userName().equals(strUser))
        return true;
    return false;
  }

  // an action list built on the unit's current accounts, as the clients build it
  private static rsRequest addAccount(int iType, String strUser) throws Exception
  {
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getUserAccounts);
    t.addAccount(new rsUserAccount(strUser, "pw" + strUser, "", "test", rsUserAccount.conf_read));
    rsRequest r = new rsRequest(iType, "tester", "");
    r.setParms(t.getActionList());
    return r;
  }

  // started from main it becomes the main server and answers a get request with the unit's data
  @Test
  public void t1_startsAsMainServerAndAnswersGet() throws Exception
  {
    assertTrue(isp.output(), isp.output().contains("2002:"));
    assertTrue(new File(isp.dir, "IPC1").isFile());
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getUserAccounts);
    assertTrue(t.numberOfAccounts() > 0);
    assertFalse(t.vpd().machineType() == null || t.vpd().machineType().isEmpty());
  }

  // a category that is always refreshed answers 999 (update pending) unless the request
  // waits for the update (0x80000000), which then answers with the data
  @Test
  public void t1_updatePendingAnswers999() throws Exception
  {
    rsResponse rs = rsInfoServerProcess.send(new rsRequest(rsRequest.getLCU, "tester", ""), 0);
    assertEquals(rsResponse.downlevel, rs.responseCode());
    rs = rsInfoServerProcess.send(new rsRequest(rsRequest.getLCU | 0x80000000, "tester", ""), 0);
    assertEquals(0, rs.responseCode());
    assertNotNull(rs.info());
  }

  // sends the object as a session's request, as the front end relays it, and ends the session
  private static void sendOnly(Object ob) throws Exception
  {
    rsIntranodeComm_J nc = new rsIntranodeComm_J("IPC1", "test", 0, 32, 0);
    int iSession = rsGateKeeper.assignSessionID();
    OutputStream os = nc.acquireOutputStream(1, iSession);
    ObjectOutputStream oos = new ObjectOutputStream(os);
    oos.writeInt(iSession);
    oos.writeInt(1);
    oos.writeInt(0);
    oos.writeObject(ob);
    oos.flush();
    os.close();
    nc.endSession(iSession);
  }

  private static int refusals()
  {
    return isp.output().split("filter status: REJECTED", -1).length - 1;
  }

  // a request that carries a class that requests are not built of is refused when it is read,
  // sent as it is and compressed
  @Test
  public void t1_requestWithAnotherClassIsRefusedAtRead() throws Exception
  {
    rsRequest r = new rsRequest(rsRequest.getUserAccounts, "tester", "");
    rsInfoVector iv = new rsInfoVector();
    iv.addElement(new File("x"));
    r.setParms(iv);
    rsObjectCompressor oc = new rsObjectCompressor();
    oc.setObject(r);
    Object[] ao = { r, oc };
    for(int i = 0; i < ao.length; i++)
      {
        int iRefusals = refusals();
        sendOnly(ao[i]);
        for(int j = 0; j < 100 && refusals() == iRefusals; j++)
          Thread.sleep(100);
        assertTrue("request " + i, refusals() > iRefusals);
      }
  }

  // a set request changes the unit; a later get shows the change
  @Test
  public void t2_setChangesUnit() throws Exception
  {
    rsResponse rs = rsInfoServerProcess.send(addAccount(rsRequest.setConfig, "tstset"), rsRequest.admin_auth);
    assertEquals(0, rs.responseCode());
    assertEquals(0, rs.info().actionResult(0));
    boolean bShown = false;
    for(int i = 0; i < 60 && !bShown; i++, Thread.sleep(500))
      bShown = hasAccount(rsInfoServerProcess.get(rsRequest.getUserAccounts), "tstset");
    assertTrue(bShown);
  }

  // a dry run changes nothing; a wrong level is refused with 95, no encryption with 96
  @Test
  public void t2_dryRunAndRefusals() throws Exception
  {
    rsResponse rs = rsInfoServerProcess.send(addAccount(rsRequest.setConfig | rsRequest.setDryRun, "tstdry"),
      rsRequest.admin_auth);
    assertEquals(0, rs.responseCode());

    rs = rsInfoServerProcess.send(addAccount(rsRequest.setConfig, "tstlvl"), rsRequest.config_auth);
    assertEquals(rsResponse.refused_insufficient_auth, rs.responseCode());

    rsRequest r = addAccount(rsRequest.setConfig, "tstenc");
    r.setEncrypted(false);
    rs = rsInfoServerProcess.send(r, rsRequest.admin_auth);
    assertEquals(rsResponse.refused_no_encryption, rs.responseCode());

    Thread.sleep(1000);
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getUserAccounts);
    assertFalse(hasAccount(t, "tstdry"));
    assertFalse(hasAccount(t, "tstlvl"));
    assertFalse(hasAccount(t, "tstenc"));
  }

  // a print queued before an account change leaves the change at the administrator level
  @Test
  public void t2_printBeforeAccountChangeNeedsAdminLevel() throws Exception
  {
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getUserAccounts);
    t.printConfiguration(new rsConfigPrintData("Users", 2, 1), "S1");
    t.addAccount(new rsUserAccount("tstprt", "pwtstprt", "", "test", rsUserAccount.conf_read));
    assertEquals(rsRequest.admin_auth, rsTorrivo.getAuthLevel(rsRequest.setConfig, t.getActionList()));
  }

  // a change repeated more than a dozen times still answers 0 (the learned timings of a
  // unit that answers at once never fall to 0)
  @Test
  public void t2_repeatedChangeAnswers0() throws Exception
  {
    for(int i = 0; i < 20; i++)
      {
        rsTorrivo t = rsInfoServerProcess.get(rsRequest.getServiceConfig);
        t.modifySnmpConfig(t.pnConfig().snmpConfig());
        rsRequest r = new rsRequest(rsRequest.setConfig, "tester", "");
        r.setParms(t.getActionList());
        rsResponse rs = rsInfoServerProcess.send(r, rsTorrivo.getAuthLevel(rsRequest.setConfig, t.getActionList()));
        assertNotNull("run " + i, rs);
        assertEquals("run " + i, 0, rs.responseCode());
      }
  }

  // a receiver registered through a set request gets the statistics pushed to it (the first
  // push comes at the next five-minute mark of the clock; the receiver is registered at start)
  @Test
  public void t3_statisticsPushedToRegisteredReceiver() throws Exception
  {
    assertEquals(0, rsStats.responseCode());
    assertEquals(0, rsStats.info().actionResult(0));
    for(int i = 0; i < 3300 && vecReceived.isEmpty(); i++)
      Thread.sleep(100);
    assertFalse("no statistics pushed", vecReceived.isEmpty());
    assertTrue(vecReceived.elementAt(0) instanceof rsPerfStats);
  }

  // stopping the push ends at once a send that waits for the answer of a receiver that is
  // slow to answer
  @Test
  public void t3_shutdownEndsASendWaitingForTheReceiver() throws Exception
  {
    final CountDownLatch cdlReceived = new CountDownLatch(1), cdlAnswer = new CountDownLatch(1);
    rsDataReceiver dr = startReceiver(new rsInfoProvider() {
      public Object processRequest(Object o) {
        cdlReceived.countDown();
        try { cdlAnswer.await(60, TimeUnit.SECONDS); } catch(InterruptedException ie) {}
        return Integer.valueOf(0);
      }
      public void errorNotification(int i, Exception ex) {}
    });
    rsDataSender ds = new rsDataSender("127.0.0.1", dr.currentPort());
    Thread thSend = new Thread(() -> { try { ds.sendRequest("stats"); } catch(Exception ex) {} });
    thSend.setDaemon(true);
    thSend.start();
    assertTrue(cdlReceived.await(30, TimeUnit.SECONDS));
    Thread thStop = new Thread(ds::shutdown);
    thStop.setDaemon(true);
    thStop.start();
    thStop.join(10000);
    thSend.join(10000);
    boolean bStopped = !thStop.isAlive(), bEnded = !thSend.isAlive();
    cdlAnswer.countDown();
    dr.shutdown();
    assertTrue("the shutdown returned", bStopped);
    assertTrue("the send ended", bEnded);
  }

  // a second process prints, changes and shuts down the running server
  @Test
  public void t4_controlFromSecondProcess() throws Exception
  {
    String s = isp.control("-print", "all");
    assertTrue(s, s.contains("Process ID: " + isp.process().pid()));
    assertTrue(s, s.contains("Total Requests Processed"));

    isp.control("-setServiceInterval", "700");
    s = isp.control("-print", "parms");
    assertTrue(s, s.contains("Service Interval: 700."));

    File fLog = new File(isp.dir, "act2");
    isp.control("-setActivityLog", fLog.getPath());
    File fDated = new File(fLog.getPath() + "." + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()));
    for(int i = 0; i < 100 && !fDated.exists(); i++)
      Thread.sleep(100);
    assertTrue(fDated.exists());

    isp.control("-restart");
    for(int i = 0; i < 600 && isp.output().indexOf("2002:") == isp.output().lastIndexOf("2002:"); i++)
      Thread.sleep(100);
    assertTrue(isp.output(), isp.output().contains("2008:"));
    assertTrue(isp.output(), isp.output().indexOf("2002:") != isp.output().lastIndexOf("2002:"));

    s = isp.control("-init", "users");
    assertTrue(s, s.contains("2010:"));

    isp.control("-shutdown");
    assertTrue(isp.process().waitFor(60, TimeUnit.SECONDS));
    assertTrue(isp.output(), isp.output().contains("2007:"));
    assertFalse(new File(isp.dir, "IPC1").exists());

    s = isp.control("-print", "all");
    assertTrue(s, s.contains("2011:"));
  }
}
