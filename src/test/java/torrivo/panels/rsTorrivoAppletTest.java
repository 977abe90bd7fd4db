/*
 * Drives the configuration applet's screens end to end and checks each change against the
 * information server with a fresh get. A static set-up starts the server, installs an
 * authenticator that answers each front end's sign-in by its HTTP port, starts a daemon thread
 * that answers message windows, and adds a user with the configuration level. as() starts one web
 * front end and one applet per user and caches the applet, so later tests for the same user reuse
 * that frame with whatever screen it was left on; sa always points at the applet last asked for,
 * and every helper acts on it. Tests press menu items and click buttons by label through their
 * listeners on the event queue, then poll with waitFor until the shown panel and the menu's
 * enabled state show that the screen has settled.
 */
package torrivo.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import torrivo.info.rsTorrivo;
import torrivo.info.rsUserAccount;
import torrivo.server.rsInfoServerProcess;
import torrivo.server.rsRequest;
import torrivo.tools.rsEntryField;
import torrivo.tools.rsTable_Data;
import torrivo.tools.rsTable_Data2;
import webfrontend.rsWebFrontEnd;

/**
 * The configuration applet's screens, driven through the applet's own frame as
 * its host starts it, against the information server and the web front end. The tests run in the
 * order of their names (t0_ to t9_): the frame, the screens in the order of the menu, then the
 * error panel and the progress window.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class rsTorrivoAppletTest
{
  /**
   * Shared by every test: started in start() and stopped last in stop(), after the front ends.
   */
  private static rsInfoServerProcess isp;
  /**
   * The authenticator reads this map from its own thread; a port with no entry gets null, so no
   * credentials are offered.
   */
  private static final Map<Integer, String[]> mapSignIn = new HashMap<Integer, String[]>();
  /**
   * Keyed by user name, so each user gets exactly one front end and one frame for the whole class.
   */
  private static final Map<String, rsTorrivoApplet> mapApplets = new HashMap<String, rsTorrivoApplet>();
  /**
   * Kept only so that stop() can stop every front end that as() started.
   */
  private static final List<rsWebFrontEnd> lFrontEnds = new ArrayList<rsWebFrontEnd>();
  /**
   * Written by the popup thread and read on the test thread in waitFor's timeout message, hence a
   * synchronized Vector.
   */
  private static final List<String> popups = new Vector<String>();
  /**
   * Filled by the context's showDocument; t4 notes the size before Print and reads the entry at
   * that index afterwards.
   */
  private static final List<URL> documents = new Vector<URL>();
  /** the applet the helpers drive */
  private static rsTorrivoApplet sa;

  @BeforeClass
  public static void start() throws Exception
  {
    // A failed assumption here skips every test in the class, and stop() still runs with isp still
    // null.
    assumeFalse("the applet needs a display (xvfb-run)", GraphicsEnvironment.isHeadless());
    isp = new rsInfoServerProcess("applet");
    isp.start();
    // The browser signs in on the front end; each front end here has its own user.
    Authenticator.setDefault(new Authenticator() {
      // getRequestingPort is the port of the server asking for credentials, which picks out the
      // user registered for that front end.
      protected PasswordAuthentication getPasswordAuthentication() {
        String[] as = mapSignIn.get(getRequestingPort());
        // Index 0 holds the user name and index 1 the password, as as() stores them.
        return as == null ? null : new PasswordAuthentication(as[0], as[1].toCharArray());
      }
    });
    // The message windows are modal: answer them as a user would, with OK or Yes.
    Thread th = new Thread(rsTorrivoAppletTest::answerPopups, "popups");
    // A daemon, so its endless loop does not keep the JVM alive once the tests end.
    th.setDaemon(true);
    th.start();
    // a user with the configuration level, which the unit's accounts lack
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getUserAccounts);
    t.addAccount(new rsUserAccount("cfguser", "Cfg-pass1", "", "Configuration", rsUserAccount.conf_write));
    rsRequest r = new rsRequest(rsRequest.setConfigAll, "tester", "");
    r.setParms(t.getActionList());
    // The set runs with admin authority, and a non-zero response code fails the set-up before any
    // test runs.
    assertEquals(0, rsInfoServerProcess.send(r, rsRequest.admin_auth).responseCode());
  }

  @AfterClass
  public static void stop() throws Exception
  {
    // Applets are stopped and destroyed first, then their front ends, then the server they all
    // talk to.
    for(rsTorrivoApplet a : mapApplets.values())
      {
        a.stop();
        a.destroy();
      }
    for(rsWebFrontEnd fe : lFrontEnds)
      fe.stop();
    // isp is null when start() stopped at the display assumption.
    if(isp != null)
      isp.stop();
  }

  /** the applet as its host starts it from the front end, signed in as the user */
  private static rsTorrivoApplet as(String strUser, String strPwd) throws Exception
  {
    // sa is set even on a cache hit, so the helpers switch to this user's frame.
    sa = mapApplets.get(strUser);
    if(sa != null)
      return sa;
    // the link on the HTTP port, as javaws needs it
    rsWebFrontEnd fe = new rsWebFrontEnd(0, -1, -2, new File("stubs/frontend/codebase"), new File("target"),
      new File(isp.dir, "keys"), new File(isp.dir, "wuiPrint").getPath());
    // Registered before any further step, so stop() stops it even if the applet fails to come up.
    lFrontEnds.add(fe);
    // The credentials are in place before the applet makes its first request, because the
    // authenticator looks them up by this port.
    mapSignIn.put(fe.httpPort(), new String[] { strUser, strPwd });
    // Serves as both document base and code base of the stub below.
    final URL urlCodeBase = new URL("http://127.0.0.1:" + fe.httpPort() + "/applet/");
    // A minimal context: images are loaded through the toolkit, showDocument records the URL
    // instead of opening a browser, and the other members return null or do nothing.
    final AppletContext ac = new AppletContext() {
      public AudioClip getAudioClip(URL u) { return null; }
      public Image getImage(URL u) { return Toolkit.getDefaultToolkit().createImage(u); }
      public Applet getApplet(String s) { return null; }
      public Enumeration<Applet> getApplets() { return null; }
      public void showDocument(URL u) { documents.add(u); }
      public void showDocument(URL u, String t) { documents.add(u); }
      public void showStatus(String s) { }
      public void setStream(String k, InputStream is) { }
      public InputStream getStream(String k) { return null; }
      public Iterator<String> getStreamKeys() { return null; }
    };
    sa = new rsTorrivoApplet();
    sa.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return urlCodeBase; }
      public URL getCodeBase() { return urlCodeBase; }
      // Only LangIdx is answered, with 0; every other parameter reads as absent.
      public String getParameter(String s) { return "LangIdx".equals(s) ? "0" : null; }
      public AppletContext getAppletContext() { return ac; }
      public void appletResize(int w, int h) { }
    });
    // Cached before init, so a frame that fails to start is still stopped and destroyed in stop().
    mapApplets.put(strUser, sa);
    sa.init();
    sa.start();
    // The splash panel alone is not enough: the parent frame must be showing and the menu enabled
    // before the helpers can press anything.
    waitFor("the splash panel", () -> shown() instanceof rsSplashPnl && sa.getParentFrame().isShowing() && ready());
    return sa;
  }

  /**
   * Each of these users gets its own front end and frame the first time a test asks for it.
   */
  private static rsTorrivoApplet admin() throws Exception { return as("storadmin", "Adm1n-pass"); }
  private static rsTorrivoApplet config() throws Exception { return as("cfguser", "Cfg-pass1"); }
  private static rsTorrivoApplet operator() throws Exception { return as("operator", "0per-pass"); }

  //////////////////////////////////////////////////////////////////////
  // The tests
  //////////////////////////////////////////////////////////////////////

  @Test
  public void t0_frameShowsTheUnitsMachineData() throws Exception
  {
    admin();
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getPhysicalConfig | rsRequest.getLogicalConfig);
    // The serial number and machine type that the applet's frame read must equal the unit's vital
    // product data from a direct get.
    assertEquals(t.vpd().serialNumber(), sa.workMgr.clCGI.serialNumber());
    assertEquals(t.vpd().machineType(), sa.workMgr.clCGI.machineType());
  }

  @Test
  public void t0_menuStaysEnabledAfterAClickOnTheMasthead() throws Exception
  {
    admin();
    waitFor("the menu", () -> ready());
    // Component 0 of the menu panel is pressed here; press returns only after the listeners have
    // run, so the check on the next line sees their effect.
    press(sa.menuPanel.getComponents()[0], 5, 5);
    assertTrue("the menu is enabled", ready());
  }

  @Test
  public void t1_statusShowsTheProblemLogAndCancelsAProblem() throws Exception
  {
    config();
    // Menu item 1 opens the status screen; its tab for the problem log then brings up the log
    // panel.
    rsTarponGSVM gsvm = menu(1, rsTarponGSVM.class);
    click(gsvm, sa.getText("ST_TAB_V"));
    rsTarponGSVP gsvp = panel(rsTarponGSVP.class);
    rsProblem p = find(gsvp, rsProblem.class);
    assertNotNull("the problem log lists the unit's problem", p);
    // Pressing the problem selects it, so Cancel acts on that problem.
    press(p, 2, 2);
    click(gsvp, sa.getText("ST_CANCEL_BTN"));
    waitFor("the cancelled problem gone from the log", () -> shown() == gsvp && ready() && find(gsvp, rsProblem.class) == null);
    // a later get has the problem no longer open (status 1 or 3)
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getProblemList);
    // Every problem in the fresh list is checked, not only the one cancelled.
    for(int i = 0; i < t.numberOfProblems(); i++)
      assertTrue(t.problem(i).status() != 1 && t.problem(i).status() != 3);
  }

  @Test
  public void t2_problemNotificationAddsAnEmailDestination() throws Exception
  {
    config();
    rsProblemNotification pn = menu(2, rsProblemNotification.class);
    click(pn, sa.getText("PN_MODIFY_EMAIL"));
    rsModifyEmail me = panel(rsModifyEmail.class);
    ((TextField)field(me, "efEmailAddress")).setText("ops@example.net");
    click(me, sa.getText("MA_ADD"));
    // Add only changes the panel's list; nothing reaches the server until Perform.
    waitFor("the new destination in the list", () -> cells(me).contains("ops@example.net"));
    click(me, sa.getText("MA_PERFORM"));
    waitFor("the notification screen again", () -> shown() instanceof rsProblemNotification && ready());
    assertTrue(cells(shown()).contains("ops@example.net"));
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getServiceConfig);
    boolean b = false;
    // OR-ing keeps b true once any destination matches, whatever its position.
    for(int i = 0; i < t.pnConfig().numberOfEmails(); i++)
      b |= t.pnConfig().email(i).emailAddr().equals("ops@example.net");
    assertTrue("a later get has the new destination", b);
  }

  @Test
  public void t2_problemNotificationRemovesAPagerDestinationWithoutDescription() throws Exception
  {
    config();
    rsProblemNotification pn = menu(2, rsProblemNotification.class);
    click(pn, sa.getText("PN_MODIFY_PAGER"));
    rsModifyPager mp = panel(rsModifyPager.class);
    ((TextField)field(mp, "efPagerNumber")).setText("5559876");
    click(mp, sa.getText("MA_ADD"));
    waitFor("the new destination in the list", () -> cells(mp).contains("5559876"));
    rsTable_Data d = find(mp, rsTable_Data.class);
    int iRow = 0;
    // The number sits in column 1 of the rows of the panel's first table; the wait above ensured
    // the number is among the cells.
    while(!"5559876".equals(d.data[iRow][1]))
      iRow++;
    // Presses 3 pixels inside the row, measured from the table's start_x and the row's top edge,
    // to select it.
    press(d, d.start_x + 3, d.getRowLocation(iRow).y + 3);
    click(mp, sa.getText("MA_REMOVE"));
    waitFor("the destination gone from the list", () -> !cells(mp).contains("5559876"));
    // Cancel leaves the panel without a Perform; the test checks only that Remove took the row out
    // of the list.
    click(mp, sa.getText("MA_CANCEL"));
    waitFor("the notification screen again", () -> shown() instanceof rsProblemNotification && ready());
  }

  @Test
  public void t3_communicationsShowsTcpIpAndEnablesRemoteServiceAccess() throws Exception
  {
    operator();
    rsCommunications cm = menu(3, rsCommunications.class);
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getServiceConfig | rsRequest.getClusters);
    // The first cluster's host name must appear on one of the screen's labels.
    assertTrue(labels(cm).contains(t.cluster(0).tcpipConfig().hostname()));
    // Remote service access must start disabled, or the change below would prove nothing.
    assertFalse(t.pnConfig().callHomeConfig().enabledIncoming());
    click(cm, sa.getText("CM_MODIFY_RS"));
    rsModifyRemoteSupport rs = panel(rsModifyRemoteSupport.class);
    ((java.awt.Choice)field(rs, "rsaChoice")).select(sa.getText("MRS_ENABLE"));
    click(rs, sa.getText("MRS_PERFORM"));
    waitFor("the communications screen again", () -> shown() instanceof rsCommunications && ready());
    // The status label is read through its field, and the wait lasts until its text becomes the
    // enabled text.
    waitFor("remote service access enabled", () -> sa.getText("CM_ENABLED").equals(((torrivo.tools.rsLabel)field(shown(), "rsa_stat_label")).getText()));
    assertTrue("a later get has it enabled",
      rsInfoServerProcess.get(rsRequest.getServiceConfig).pnConfig().callHomeConfig().enabledIncoming());
  }

  @Test
  public void t4_storageAllocationListsTheVolumesAndPrintsThem() throws Exception
  {
    config();
    rsAllocationGV gv = menu(4, rsAllocationGV.class);
    click(gv, sa.getText("SA_TAB_V"));
    rsAllocationTV tv = panel(rsAllocationTV.class);
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getLogicalConfig | rsRequest.getPhysicalConfig);
    String strHost = t.host(0).displayName();
    waitFor("the volume table", () -> cells(tv).contains(strHost));
    // The printed page is expected at index n, the first document shown after Print.
    int n = documents.size();
    click(tv, sa.getText("SA_PRINT"));
    waitFor("the printed table", () -> documents.size() > n);
    // Fetches the printed page from its URL and reads it whole into a string.
    String strPage = new String(documents.get(n).openStream().readAllBytes());
    assertTrue(strPage, strPage.contains("Storage Allocation") && strPage.contains(strHost));
  }

  @Test
  public void t4_openSystemsAddsVolumesForAHost() throws Exception
  {
    config();
    // Baseline count before the add, so the check at the end needs only the difference of 2.
    int n = fbVolumes();
    rsAllocationGV gv = menu(4, rsAllocationGV.class);
    click(gv, sa.getText("OPS_OSS"));
    click(panel(rsOpenSystem.class), sa.getText("OPS_ADD"));
    rsAddVolume av = panel(rsAddVolume.class);
    // page 1: the host, a port of its, and an array, clicked in the graphical view
    waitFor("the hosts", () -> find(av, rsHost.class) != null);
    // Presses the host with the name aix01 in the graphical view; pressing it is what marks its
    // ports related.
    for(rsHost h : findAll(av, rsHost.class))
      if(h.id.name.equals("aix01"))
        press(h, 5, 5);
    // Ports only count once the host press has marked them related and responsive.
    waitFor("a port of the host", () -> port(av) != null);
    press(port(av), 2, 5);
    // Takes the first rank that the view marks related and whose id type is not 9.
    for(rsRank r : findAll(av, rsRank.class))
      if(r.getRelated() && r.id.getType() != 9)
        {
          press(r, 5, 5);
          break;
        }
    click(av, sa.getText("LV_BTN_NEXT"));
    // page 2: two volumes of the first size
    rsAddVolume2 av2 = panel(rsAddVolume2.class);
    // Both controls are private fields of the second page, reached by reflection.
    java.awt.List l = (java.awt.List)field(av2, "volSizeList");
    TextField tf = (TextField)field(av2, "volCntTextField");
    // Selecting an AWT List item in code fires no item event, so itemStateChanged is called by
    // hand with a SELECTED event for item 0; everything runs on the event thread.
    EventQueue.invokeAndWait(() -> {
      l.select(0);
      av2.itemStateChanged(new java.awt.event.ItemEvent(l, java.awt.event.ItemEvent.ITEM_STATE_CHANGED, l.getItem(0), java.awt.event.ItemEvent.SELECTED));
      tf.setText("2");
    });
    // The default add puts the two volumes in the page's list; the second button then sends them.
    click(av2, sa.getText("ALV_DEFADD"));
    click(av2, sa.getText("ALV_ADD"));
    waitFor("the first page again", () -> shown() instanceof rsAddVolume && ready());
    // Two volumes were asked for, so the fixed block count rises by exactly 2.
    assertEquals("a later get has the new volumes", n + 2, fbVolumes());
  }

  /** a port that the host chosen is connected to */
  private static rsHostAdapter port(Container c)
  {
    // Only a port both related to the chosen host and responsive counts; before the host is
    // pressed there is none and the result is null.
    for(rsHostAdapter a : findAll(c, rsHostAdapter.class))
      if(a.getRelated() && a.getResponsive())
        return a;
    return null;
  }

  /** the volumes of the unit's fixed block LSSs */
  private static int fbVolumes() throws Exception
  {
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getLogicalConfig | rsRequest.getPhysicalConfig);
    int n = 0;
    // Every LSS that is not a control unit counts as fixed block, and their volume counts are
    // summed.
    for(int i = 0; i < t.numberOfLSSs(); i++)
      if(!(t.lss(i) instanceof torrivo.info.rsControlUnit))
        n += t.lss(i).numberOfVolumes();
    return n;
  }

  @Test
  public void t5_s390StorageAddsACkdVolumeByBestFit() throws Exception
  {
    config();
    int n = ckdVolumes();
    rsAllocationGV gv = menu(4, rsAllocationGV.class);
    click(gv, sa.getText("LV_CU"));
    rsCUStorage cu = panel(rsCUStorage.class);
    // The first table on the screen lists the LCUs; pressing inside row 0 selects that LCU.
    rsTable_Data lcus = find(cu, rsTable_Data.class);
    Point p = lcus.getRowLocation(0);
    press(lcus, lcus.start_x + 3, p.y + 3);
    // The devices table is the second table, and the wait also needs its row count to equal the
    // server's CKD volume count n.
    waitFor("the LCU's devices", () -> findAll(cu, rsTable_Data.class).size() > 1 &&
      findAll(cu, rsTable_Data.class).get(1).total_rows == n);
    click(cu, sa.getText("CU_BOT3"));
    rsAddVolumeCkd av = panel(rsAddVolumeCkd.class);
    // a 3390-9 volume (above the 3390-3 maximum), then a 3390-3 one from the same free space
    int[] aiCyls = { 10017, 3339 };
    for(int i = 0; i < aiCyls.length; i++)
      {
        ((torrivo.tools.rsSpinner)field(av, "volSizeSpinBtn")).setSelectedValue(aiCyls[i]);
        ((torrivo.tools.rsSpinner)field(av, "volCntSpinBtn")).setSelectedValue(1);
        click(av, sa.getText("ALV_DEFADD"));
        int iCount = i + 1;
        // iCount copies i because a lambda needs an effectively final value; after round i the
        // list must hold i + 1 volumes.
        waitFor("the volume in the list", () -> ((Vector)field(av, "newVols")).size() == iCount);
      }
    String[][] aas = (String[][])field(av, "theData");
    // Column 2 of row 1, the 3339-cylinder volume, must equal the first type label in
    // category_vtyp.
    assertEquals("the 3390-3 row keeps its label", ((String[])field(av, "category_vtyp"))[0], aas[1][2]);
    click(av, sa.getText("ALVC_ADD"));
    waitFor("the S/390 storage screen again", () -> shown() instanceof rsCUStorage && ready());
    // One volume of each size was added, so the count rises by 2.
    assertEquals("a later get has the new volumes", n + 2, ckdVolumes());
  }

  /** the CKD volumes of the unit's control unit */
  private static int ckdVolumes() throws Exception
  {
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getLogicalConfig | rsRequest.getPhysicalConfig);
    // Returns the volume count of the first control unit found.
    for(int i = 0; i < t.numberOfLSSs(); i++)
      if(t.lss(i) instanceof torrivo.info.rsControlUnit)
        return t.lss(i).numberOfVolumes();
    // -1 when there is no control unit; then the row-count wait in t5 never holds and times out.
    return -1;
  }

  @Test
  public void t6_usersAddsAUser() throws Exception
  {
    admin();
    rsUsers us = menu(5, rsUsers.class);
    // The admin's own account must already be in the user table.
    assertTrue(cells(us).contains("storadmin"));
    click(us, sa.getText("USR_MODIFY"));
    rsModifyUsers mu = panel(rsModifyUsers.class);
    ((TextField)field(mu, "efName")).setText("newuser");
    ((TextField)field(mu, "efPassword")).setText("N3w-pass");
    ((TextField)field(mu, "efPwdVer")).setText("N3w-pass");
    click(mu, sa.getText("USR_ADD"));
    waitFor("the new user in the list", () -> cells(mu).contains("newuser"));
    click(mu, sa.getText("USR_PERF"));
    waitFor("the user list again", () -> shown() instanceof rsUsers && ready());
    // The user list is rebuilt after Perform, so its contents are waited for on their own.
    waitFor("the new user in the list", () -> cells(shown()).contains("newuser"));
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getUserAccounts);
    boolean b = false;
    for(int i = 0; i < t.numberOfAccounts(); i++)
      b |= t.account(i).userName().equals("newuser");
    assertTrue("a later get has the new user", b);
  }

  @Test
  public void t7_licensedInternalCodeShowsTheCodeLevels() throws Exception
  {
    admin();
    rsLICpanel lic = menu(6, rsLICpanel.class);
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getLICs);
    // The version of the first cluster's first code level must show in a table cell.
    waitFor("the code levels", () -> cells(lic).contains(t.cluster(0).licLevel(0).version()));
  }

  @Test
  public void t8_aChangeBeyondTheUsersLevelIsRefused() throws Exception
  {
    as("viewer", "V1ew-pass");
    rsProblemNotification pn = menu(2, rsProblemNotification.class);
    click(pn, sa.getText("PN_MODIFY_EMAIL"));
    rsModifyEmail me = panel(rsModifyEmail.class);
    ((TextField)field(me, "efEmailAddress")).setText("refused@example.net");
    click(me, sa.getText("MA_ADD"));
    waitFor("the new destination in the list", () -> cells(me).contains("refused@example.net"));
    click(me, sa.getText("MA_PERFORM"));
    // A user with the view level only: the server refuses, the error panel says why.
    waitFor("the error panel", () -> shown() instanceof rsErrorPanel);
    // The work manager's error code must be error_response, and the server's response code must be
    // 95.
    assertEquals(rsWorkManager.error_response, sa.workMgr.lErrorCodes);
    assertEquals(95, sa.workMgr.response().responseCode());
    rsTorrivo t = rsInfoServerProcess.get(rsRequest.getServiceConfig);
    // Every email destination is checked, so the refused address is in none of them.
    for(int i = 0; i < t.pnConfig().numberOfEmails(); i++)
      assertFalse(t.pnConfig().email(i).emailAddr().equals("refused@example.net"));
  }

  @Test
  public void t8_anErrorTextKeepsAWordWiderThanThePanelWhole() throws Exception
  {
    admin();
    // The panel is built directly on the work manager, without being shown, to test its line
    // wrapping alone.
    rsErrorPanel ep = new rsErrorPanel(sa.workMgr);
    String strPath = "/var/adm/searas/config/working/rscfgupdated";
    // Lines are broken to a width of 100 in txt_font1; the path, being one word, must come back as
    // a whole entry rather than split.
    Vector v = ep.get_lines("The file " + strPath + " was not written.", rsTorrivoApplet.txt_font1, 100);
    assertTrue(v.toString(), v.contains(strPath));
  }

  @Test
  public void t9_aReplyBeforeTheFirstProgressEndsTheProgressMonitor() throws Exception
  {
    config();
    menu(2, rsProblemNotification.class); // a screen, so the applet has its link
    // as a Perform whose reply comes back before the monitor has shown its window
    rsMonitorThread mt = (rsMonitorThread)sa.workMgr.startProgressMonitor(null);
    // TIMED_WAITING shows the monitor is in its timed wait for a first progress.
    waitFor("the monitor waiting for a progress", () -> mt.getState() == Thread.State.TIMED_WAITING);
    // The reply is completed before any progress has arrived.
    mt.complete(true);
    sa.workMgr.mtProgress = null;
    // A progress created after completion must not keep the monitor alive or leave a window up.
    new torrivo.tools.rsProgress(null, mt).setTotalStartTime(System.currentTimeMillis());
    // Waits at most 5 seconds; isAlive then shows whether the thread ended in that time.
    mt.join(5000);
    assertFalse("the monitor thread ended", mt.isAlive());
    assertFalse("the progress window closed", sa.workMgr.pdWindow.isVisible());
  }

  @Test
  public void t9_aProgressBeforeTheMonitorWaitsShowsTheProgressWindow() throws Exception
  {
    config();
    menu(2, rsProblemNotification.class); // a screen, so the applet has its link
    ((rsMonitorThread)sa.workMgr.startProgressMonitor(null)).complete(false);
    sa.workMgr.mtProgress = null;
    // the first progress of a Perform comes before the monitor thread has started waiting
    rsMonitorThread mt = new rsMonitorThread(sa.workMgr);
    new torrivo.tools.rsProgress(null, mt).setTotalStartTime(System.currentTimeMillis());
    mt.start();
    // The progress made before start must still bring up the progress window once the thread runs.
    waitFor("the progress window", () -> sa.workMgr.pdWindow.isVisible());
    mt.complete(false);
    mt.join(5000);
    assertFalse("the monitor thread ended", mt.isAlive());
  }

  //////////////////////////////////////////////////////////////////////
  // Driving the frame
  //////////////////////////////////////////////////////////////////////

  private interface Condition { boolean holds() throws Exception; }

  private static void waitFor(String what, Condition bs) throws Exception
  {
    // A 60-second deadline, polled every 200 ms.
    long lEnd = System.currentTimeMillis() + 60000;
    while(!holds(bs))
      {
        // The timeout message carries the shown panel, the error codes, the response code or "-"
        // when there is none, the status data and every message window text collected.
        if(System.currentTimeMillis() > lEnd)
          throw new AssertionError("timed out waiting for " + what + "; shown: " + shown() + " errors " + sa.workMgr.lErrorCodes + " rc " + (sa.workMgr.response() == null ? "-" : "" + sa.workMgr.response().responseCode()) + " " + sa.workMgr.strStatusData + "; messages: " + popups);
        Thread.sleep(200);
      }
  }

  private static boolean holds(Condition c)
  {
    // Any exception counts as not yet, so a condition may touch a panel or field that does not
    // exist yet.
    try {
      return c.holds();
    } catch(Exception ex) {
      return false;
    }
  }

  /** the work panel shown */
  private static Component shown()
  {
    // The work manager's children are its panels; the first visible one is taken as shown, and
    // null when none is visible.
    Component[] ac = sa.workMgr.getComponents();
    for(int i = 0; i < ac.length; i++)
      if(ac[i].isVisible())
        return ac[i];
    return null;
  }

  /** the menu is enabled again when a panel has finished its start */
  private static boolean ready()
  {
    return sa.menuPanel.isEnabled();
  }

  /** clicks the menu item as a user does and waits for its panel */
  private static <T> T menu(int iItem, Class<T> c) throws Exception
  {
    // The menu is disabled while a panel starts, so presses wait for it.
    waitFor("the menu", () -> ready());
    Component[] ac = sa.menuPanel.getComponents();
    // Presses the component at index iItem of the menu panel, 5 pixels into it.
    press(ac[iItem], 5, 5);
    return panel(c);
  }

  private static <T> T panel(Class<T> c) throws Exception
  {
    // The panel counts as open only when it is the one shown and the menu is enabled again.
    waitFor(c.getName(), () -> c.isInstance(shown()) && ready());
    return c.cast(shown());
  }

  /** presses and releases the mouse on the component, at x, y */
  private static void press(Component comp, int x, int y) throws Exception
  {
    // invokeAndWait runs the listeners on the event thread and returns once they have run.
    EventQueue.invokeAndWait(() -> {
      long l = System.currentTimeMillis();
      // The events go straight to each mouse listener, in the order pressed, released, clicked,
      // with one timestamp and a click count of 1.
      MouseListener[] aml = comp.getMouseListeners();
      for(int i = 0; i < aml.length; i++)
        aml[i].mousePressed(new MouseEvent(comp, MouseEvent.MOUSE_PRESSED, l, 0, x, y, 1, false));
      for(int i = 0; i < aml.length; i++)
        aml[i].mouseReleased(new MouseEvent(comp, MouseEvent.MOUSE_RELEASED, l, 0, x, y, 1, false));
      for(int i = 0; i < aml.length; i++)
        aml[i].mouseClicked(new MouseEvent(comp, MouseEvent.MOUSE_CLICKED, l, 0, x, y, 1, false));
    });
  }

  /** clicks the shown, enabled button of that label */
  private static void click(Container c, String strLabel) throws Exception
  {
    // Waits until such a button is showing and enabled, then looks it up again for the click.
    waitFor("button " + strLabel, () -> button(c, strLabel) != null);
    Button b = button(c, strLabel);
    // invokeLater returns at once, so the test thread never waits on a listener that blocks, for
    // example one that opens a modal window; callers wait for the result instead.
    EventQueue.invokeLater(() -> {
      ActionListener[] al = b.getActionListeners();
      for(int i = 0; i < al.length; i++)
        al[i].actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
    });
  }

  private static Button button(Container c, String strLabel)
  {
    // findAll only sees showing buttons, and a button must also be enabled to match.
    List<Button> l = findAll(c, Button.class);
    for(Button b : l)
      if(b.getLabel().equals(strLabel) && b.isEnabled())
        return b;
    return null;
  }

  private static <T> T find(Component c, Class<T> cls)
  {
    List<T> l = findAll(c, cls);
    // The first match in depth-first order from c, or null.
    return l.isEmpty() ? null : l.get(0);
  }

  private static <T> List<T> findAll(Component c, Class<T> cls)
  {
    List<T> l = new ArrayList<T>();
    collect(c, cls, l);
    return l;
  }

  private static <T> void collect(Component c, Class<T> cls, List<T> l)
  {
    // A component that is not showing hides its whole subtree from the search.
    if(!c.isShowing())
      return;
    if(cls.isInstance(c))
      l.add(cls.cast(c));
    if(c instanceof Container)
      {
        Component[] ac = ((Container)c).getComponents();
        for(int i = 0; i < ac.length; i++)
          collect(ac[i], cls, l);
      }
  }

  /** the cells of the tables shown in the panel */
  private static List<String> cells(Component c)
  {
    // Flattens the rows of every showing table of both kinds, reading up to each one's total_rows.
    List<String> l = new ArrayList<String>();
    for(rsTable_Data d : findAll(c, rsTable_Data.class))
      for(int i = 0; i < d.total_rows; i++)
        l.addAll(Arrays.asList(d.data[i]));
    for(rsTable_Data2 d : findAll(c, rsTable_Data2.class))
      for(int i = 0; i < d.total_rows; i++)
        l.addAll(Arrays.asList(d.data[i]));
    return l;
  }

  /** the texts of the labels shown in the panel */
  private static List<String> labels(Component c) throws Exception
  {
    List<String> l = new ArrayList<String>();
    // Collects both AWT labels and the rsLabel kind.
    for(java.awt.Label lb : findAll(c, java.awt.Label.class))
      l.add(lb.getText());
    for(torrivo.tools.rsLabel lb : findAll(c, torrivo.tools.rsLabel.class))
      l.add(lb.getText());
    return l;
  }

  /** presses Yes or OK on each message window that comes up and keeps its text */
  private static void answerPopups()
  {
    // Runs for the life of the JVM; any exception only skips to the next scan.
    while(true)
      try {
        Thread.sleep(200);
        Window[] aw = Window.getWindows();
        for(int i = 0; i < aw.length; i++)
          if(aw[i] instanceof rsPopUpWindow && aw[i].isShowing())
            {
              // The canvas may be missing; text() then gives an empty string.
              rsPopWinCanvas pc = find(aw[i], rsPopWinCanvas.class);
              popups.add(text(pc, "hdr_lines") + " " + text(pc, "msg_lines"));
              // Yes is preferred to OK; a window with neither is recorded but left open.
              Button b = button(aw[i], sa.getText("SEA_YES"));
              if(b == null)
                b = button(aw[i], sa.getText("SEA_OK"));
              if(b != null)
                {
                  // bb copies b because b is reassigned above and a lambda needs an effectively
                  // final value.
                  Button bb = b;
                  EventQueue.invokeLater(() -> {
                    ActionListener[] al = bb.getActionListeners();
                    for(int j = 0; j < al.length; j++)
                      al[j].actionPerformed(new ActionEvent(bb, ActionEvent.ACTION_PERFORMED, bb.getActionCommand()));
                  });
                  // The pause gives the window time to close before the next scan.
                  Thread.sleep(500);
                }
            }
      } catch(Exception ex) {
      }
  }

  private static String text(Object o, String strField) throws Exception
  {
    // null gives an empty string; any other value goes through String.valueOf.
    return o == null ? "" : String.valueOf(field(o, strField));
  }

  /** a field of the panel, by its name */
  private static Object field(Object o, String strField) throws Exception
  {
    // getDeclaredField looks only at the object's own class, so a field declared in a superclass
    // throws NoSuchFieldException; setAccessible allows reading private fields.
    Field f = o.getClass().getDeclaredField(strField);
    f.setAccessible(true);
    return f.get(o);
  }
}
