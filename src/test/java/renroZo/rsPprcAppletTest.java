/*
 * Drives the copy-services applet's frame through AppletDriver as a user would, against a server
 * that CopyServicesFixture starts once for the whole class. openFrame starts that server, opens
 * the frame through main and collects the menu's image buttons; show presses one of them by index,
 * and the text helpers read the info and status windows through their private fields. Every test
 * shares one static applet, frame and server, so tasks, users and properties saved by one test
 * stay for the tests after it. The task helpers build on each other: wizardOn opens the wizard,
 * defineFlashCopy saves through it, task finds the listed item, and run and properties act on that
 * item.
 */
package renroZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.TextArea;
import java.awt.TextField;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The copy-services applet's screens, driven through its frame as a user does, against the
 * copy-services server, gateways and agents of CopyServicesFixture: the frame opens from the
 * applet's main with the unit's volumes, logical subsystems and paths; a task defined with the
 * task wizard is saved, shown and run; the wizard's rules and the licence gate refuse; the
 * configuration acts on the server. Needs a display (CI runs the tests under xvfb-run).
 */
public class rsPprcAppletTest
{
  /**
   * Indexes into menu, in the order that AppletDriver.all returned the image buttons; show(TASKS),
   * for example, presses menu.get(4).
   */
  private static final int INTRO = 0, VOLUMES = 1, CONTROL_UNITS = 2, PATHS = 3, TASKS = 4, CONFIGURATION = 5;

  /**
   * Set once by openFrame and shared by every test, along with menu and vs, so no test reopens the
   * frame or restarts the server.
   */
  private static rsPprcApplet applet;
  private static List<Component> menu;
  private static rsVSServer vs;

  @BeforeClass
  public static void openFrame() throws Exception
  {
    // Skips the whole class, not failing it, when there is no display; AWT throws
    // HeadlessException if a frame is created in a headless environment.
    Assume.assumeFalse("the frame needs a display", GraphicsEnvironment.isHeadless());
    // The server starts before main so that the frame can connect while it opens; the assertion
    // two lines down depends on that connection.
    vs = CopyServicesFixture.start();
    rsPprcApplet.main(new String[] {"127.0.0.1"});
    applet = rsPprcApplet.arsPprcApplet;
    // The task wizard object being set is the sign this suite uses that the frame opened and
    // connected.
    assertNotNull("the frame opens connected", applet.taskWizardObj);
    // Taken once; the positions in this list are what the screen constants index.
    menu = AppletDriver.all(rsPprcApplet.appletFrame, rsImageButton.class);
  }

  @After
  public void closePopups() throws Exception
  {
    // Closes the popups a test leaves open, whether it passed or failed, so that each test starts
    // from the frame's screens alone.
    AppletDriver.closePopups();
  }

  private static void show(int button) throws Exception
  {
    // Lets the applet settle before the next menu press, since tests call show right after actions
    // that may still be in progress.
    AppletDriver.idle(applet);
    AppletDriver.press((rsImageButton) menu.get(button));
  }

  private static String infoText() throws Exception
  {
    // Reads the text of whichever info window is open through two private fields, so a test must
    // open the info window before calling this.
    rsInfoSubPanel sub = AppletDriver.field(applet.infoWindow, "subPanel");
    TextArea text = AppletDriver.field(sub, "infoTextArea");
    return text.getText();
  }

  private static String statusText() throws Exception
  {
    // Waits up to 20 seconds for a status window and joins its message lines with spaces, so that
    // a message spread over several lines compares as one string.
    rsStatusWindow w = AppletDriver.window(rsStatusWindow.class, 20000);
    rsStatusSubPanel sub = AppletDriver.field(w, "subPanel");
    return String.join(" ", AppletDriver.<Vector<String>>field(sub, "msgLines"));
  }

  @Test(timeout = 120000)
  public void volumesAreListedWithTheirInformationLegendAndFilter() throws Exception
  {
    show(VOLUMES);
    rsVolumesMainPanel panel = applet.getVolumesPanel();
    // The focus string is unit:subsystem; logical subsystem 00 of unit 22222 holds the four
    // volumes that the next assertion counts.
    AppletDriver.pick(AppletDriver.<rsFocusChoice>field(panel, "sourceFocusChoice"), "2105:22222:00");
    Vector volumes = AppletDriver.field(panel, "sourceVolumesInDisplay");
    assertEquals(4, volumes.size());

    // Kept as an object so that after the filter the test can check, by identity, that the same
    // volume component is the one left.
    Object selected = volumes.get(2);
    AppletDriver.mousePress((Component) selected, 1, false);
    AppletDriver.click(AppletDriver.button(panel, "Information Panel"));
    AppletDriver.window(rsInfoWindow.class, 5000);
    assertTrue(infoText(), infoText().contains("22222"));

    AppletDriver.click(AppletDriver.button(panel, "Find"));
    rsFindWindow find = AppletDriver.window(rsFindWindow.class, 5000);
    AppletDriver.onEdt(() -> AppletDriver.<TextField>fieldUnchecked(find, "inputField").setText("12345"));
    AppletDriver.click(AppletDriver.button(find, "OK"));
    // A five-digit id is refused with this exact status text; six or eight digits are what the
    // find accepts.
    assertEquals("Volume id must be 6 or 8 digits.", statusText());
    AppletDriver.closePopups();

    AppletDriver.click(AppletDriver.button(panel, "Legend"));
    AppletDriver.window(wbCsStateIconsLegendWindow.class, 5000);

    AppletDriver.click(AppletDriver.button(panel, "Filter"));
    rsFilterVolumesWindow filter = AppletDriver.window(rsFilterVolumesWindow.class, 5000);
    Checkbox[] boxes = AppletDriver.field(filter, "filterCBs");
    AppletDriver.check(boxes[1]);                       // filter volumes
    // Unchecked on the event thread without firing the checkbox's listener; only the OK press
    // applies it.
    AppletDriver.onEdt(() -> boxes[2].setState(false)); // no S/390 volumes: LSS 00 holds only those
    AppletDriver.click(AppletDriver.button(filter, "OK"));
    Vector shown = AppletDriver.field(panel, "sourceVolumesInDisplay");
    assertEquals("only the selected volume stays", 1, shown.size());
    // Identity rather than equals, so the check proves that the filter kept the clicked component
    // itself and not a rebuilt one.
    assertTrue(shown.get(0) == selected);

    AppletDriver.click(AppletDriver.button(panel, "Filter"));
    filter = AppletDriver.window(rsFilterVolumesWindow.class, 5000);
    // Checking the first box undoes the earlier filter, bringing back all four volumes.
    AppletDriver.check(AppletDriver.<Checkbox[]>field(filter, "filterCBs")[0]);   // show all
    AppletDriver.click(AppletDriver.button(filter, "OK"));
    assertEquals(4, AppletDriver.<Vector>field(panel, "sourceVolumesInDisplay").size());

    // Find by an FB volume's serial (volume 1 of LSS 0x11) brings its LSS into the source area
    AppletDriver.click(AppletDriver.button(panel, "Find"));
    rsFindWindow found = AppletDriver.window(rsFindWindow.class, 5000);
    // Eight digits, the form that the find accepts, here naming a volume of subsystem 11 and not
    // of the 00 shown.
    AppletDriver.onEdt(() -> AppletDriver.<TextField>fieldUnchecked(found, "inputField").setText("10122222"));
    AppletDriver.click(AppletDriver.button(found, "OK"));
    assertEquals("2105:22222:11", AppletDriver.<rsFocusChoice>field(panel, "sourceFocusChoice").getSelectedItem());
    // The found volume becomes the left-clicked one, as if the user had clicked it in the newly
    // focused subsystem.
    assertEquals("10122222", AppletDriver.<rsClientVolume>field(panel, "curLeftClickedVol").getVolser());
  }

  @Test(timeout = 120000)
  public void volumesFilterAndTargetWorkBeforeASourceIsPicked() throws Exception
  {
    show(VOLUMES);
    rsVolumesMainPanel panel = applet.getVolumesPanel();
    rsList source = AppletDriver.field(panel, "sourceFocusChoice");
    // Clears the source selection so that Filter and the target choice run with no source volumes,
    // which is how the list looks before any pick.
    AppletDriver.onEdt(() -> source.deselect(source.getSelectedIndex()));   // no source, as the list starts
    AppletDriver.click(AppletDriver.button(panel, "Filter"));
    rsFilterVolumesWindow filter = AppletDriver.window(rsFilterVolumesWindow.class, 5000);
    AppletDriver.click(AppletDriver.button(filter, "OK"));
    // With no source picked, the filter gives an empty display rather than failing.
    assertEquals(0, AppletDriver.<Vector>field(panel, "sourceVolumesInDisplay").size());
    AppletDriver.closePopups();

    rsFocusChoice target = AppletDriver.field(panel, "targetFocusChoice");
    // The target choice works on its own, whether or not a source is set.
    AppletDriver.pick(target, "2105:22222:11");
    assertEquals("2105:22222:11", target.getSelectedItem());
  }

  @Test(timeout = 120000)
  public void controlUnitsAreListedWithTheirPropertiesAndFilter() throws Exception
  {
    show(CONTROL_UNITS);
    rsControlUnitsMainPanel panel = applet.getControlUnitsPanel();
    AppletDriver.pick(AppletDriver.<rsFocusChoice>field(panel, "focusChoice"), "2105:22222");
    Vector units = AppletDriver.field(panel, "controlUnitsInDisplay");
    // Unit 22222 has four logical subsystems, so four are listed.
    assertEquals(4, units.size());

    // the properties of LSS 0x10 are the server's; OK stores a changed value there
    rsClientLogicalControlUnit lss10 = (rsClientLogicalControlUnit) applet.lControlUnits.get("22222:10");
    AppletDriver.mousePress(lss10, 1, false);
    AppletDriver.click(AppletDriver.button(panel, "Properties"));
    rsLssPropertiesWindow properties = AppletDriver.window(rsLssPropertiesWindow.class, 5000);
    List<Component> fields = AppletDriver.all(properties, TextField.class);
    // The first text field of the properties window is the value that the server holds at index 2
    // of the subsystem's attributes, as the check below reads it.
    AppletDriver.onEdt(() -> ((TextField) fields.get(0)).setText("600"));
    AppletDriver.click(AppletDriver.button(properties, "OK"));
    // Read directly from the server object, so the assertion proves that OK sent the change and
    // not just that the window kept it.
    rsLogicalControlUnit lcu = rsPhysicalControlUnitHelper.narrow(vs.getPhysicalControlUnitByName("22222")).getLogicalControlUnit(16);
    assertEquals(600, lcu.getAttributes()[2]);
    // Waits for the applet after the write, so the Find below does not race with the refresh that
    // follows the change.
    AppletDriver.idle(applet);

    AppletDriver.click(AppletDriver.button(panel, "Find"));
    rsFindWindow find = AppletDriver.window(rsFindWindow.class, 5000);
    AppletDriver.onEdt(() -> AppletDriver.<TextField>fieldUnchecked(find, "inputField").setText("22222:11"));
    AppletDriver.click(AppletDriver.button(find, "OK"));
    // Find takes the same unit:subsystem key and highlights that subsystem object.
    assertTrue(AppletDriver.field(panel, "curHiLitedControlUnit") == applet.lControlUnits.get("22222:11"));

    AppletDriver.click(AppletDriver.button(panel, "Filter"));
    rsFilterControlUnitsWindow filter = AppletDriver.window(rsFilterControlUnitsWindow.class, 5000);
    Checkbox[] boxes = AppletDriver.field(filter, "filterCBs");
    AppletDriver.check(boxes[1]);                       // filter devices
    AppletDriver.onEdt(() -> boxes[5].setState(false)); // no S/390 subsystems: 00 and 01 go
    AppletDriver.click(AppletDriver.button(filter, "OK"));
    // Of the four subsystems, the two that the unchecked box covers are removed, leaving two.
    assertEquals(2, AppletDriver.<Vector>field(panel, "controlUnitsInDisplay").size());
  }

  @Test(timeout = 120000)
  public void propertiesIsOffOnceTheHighlightedSubsystemIsClickedAgain() throws Exception
  {
    show(CONTROL_UNITS);
    rsControlUnitsMainPanel panel = applet.getControlUnitsPanel();
    AppletDriver.pick(AppletDriver.<rsFocusChoice>field(panel, "focusChoice"), "2105:22222");
    rsClientLogicalControlUnit lss10 = (rsClientLogicalControlUnit) applet.lControlUnits.get("22222:10");
    AppletDriver.mousePress(lss10, 1, false);
    assertTrue(AppletDriver.button(panel, "Properties").isEnabled());
    // A second press on the highlighted subsystem removes its highlight, and with no subsystem
    // highlighted Properties turns off.
    AppletDriver.mousePress(lss10, 1, false);                // the highlight goes
    assertFalse(AppletDriver.button(panel, "Properties").isEnabled());
  }

  @Test(timeout = 120000)
  public void pathsShowTheAdaptersAndPortsOfASubsystem() throws Exception
  {
    show(PATHS);
    rsPathsMainPanel panel = applet.getPathsPanel();
    AppletDriver.pick(AppletDriver.<rsFocusChoice>field(panel, "selectSourceESS"), "2105:22222");
    Vector lsses = AppletDriver.field(panel, "sourceLss");
    // Subsystem boxes of the picked unit; the third one is pressed next so that its adapters can
    // be listed.
    assertEquals(4, lsses.size());
    AppletDriver.mousePress((Component) lsses.get(2), 1, false);
    AppletDriver.pick(AppletDriver.<rsFocusChoice>field(panel, "selectAdapter"), "All");
    Vector adapters = AppletDriver.field(panel, "adapters");
    // With All picked, both adapters of the subsystem are listed, the first with id 0004.
    assertEquals(2, adapters.size());
    assertEquals("0004", ((rsClientAdapter) adapters.get(0)).getSaId());
  }

  /** Selects a source and a target volume of one subsystem and opens the task wizard on them. */
  private static rsTaskWizardSelectTaskWindow wizardOn(String lss, int source, int target) throws Exception
  {
    show(VOLUMES);
    rsVolumesMainPanel panel = applet.getVolumesPanel();
    rsBaseButton mode = AppletDriver.field(panel, "multipleModeButton");
    AppletDriver.click(mode);                          // entering and leaving the multiple selection
    AppletDriver.click(mode);                          // mode clears any earlier selection
    AppletDriver.pick(AppletDriver.<rsFocusChoice>field(panel, "sourceFocusChoice"), lss);
    AppletDriver.pick(AppletDriver.<rsFocusChoice>field(panel, "targetFocusChoice"), lss);
    Vector sources = AppletDriver.field(panel, "sourceVolumesInDisplay");
    Vector targets = AppletDriver.field(panel, "targetVolumesInDisplay");
    // One source press and two target presses are the gesture that opens the wizard's first
    // window, which is then awaited for up to 5 seconds.
    AppletDriver.mousePress((Component) sources.get(source), 1, false);
    AppletDriver.mousePress((Component) targets.get(target), 1, true);
    AppletDriver.mousePress((Component) targets.get(target), 1, true);
    return AppletDriver.window(rsTaskWizardSelectTaskWindow.class, 5000);
  }

  /** Defines a FlashCopy task with the wizard and saves it under the given name. */
  private static void defineFlashCopy(String lss, String name) throws Exception
  {
    // Source volume 0 and target volume 1 of the subsystem;
    // theWizardRefusesToSaveATaskWithoutAName swaps them.
    rsTaskWizardSelectTaskWindow select = wizardOn(lss, 0, 1);
    AppletDriver.check(applet.taskWizardObj.taskTypeCBs[3]);          // Establish FlashCopy pair
    AppletDriver.click(AppletDriver.button(select, "Next"));
    rsTaskWizardSelectCopyWindow copy = AppletDriver.window(rsTaskWizardSelectCopyWindow.class, 5000);
    // The copy options are left as the wizard sets them.
    AppletDriver.click(AppletDriver.button(copy, "Next"));
    rsTaskWizardDefineTaskWindow define = AppletDriver.window(rsTaskWizardDefineTaskWindow.class, 5000);
    AppletDriver.onEdt(() -> AppletDriver.<TextField>fieldUnchecked(define, "taskNameTF").setText(name));
    // Save on a new name stores the task with no confirmation, unlike Replace on an existing one.
    AppletDriver.click(AppletDriver.button(define, "Save"));
  }

  private static rsTaskVisualItem task(String name) throws Exception
  {
    show(TASKS);
    // Refreshed first, so that a task just saved, grouped or removed shows in taskItems before the
    // scan.
    AppletDriver.onEdt(() -> applet.getTasksPanel().asynchronousRefresh());
    for (Object o : AppletDriver.<Vector>field(applet.getTasksPanel(), "taskItems"))
      if (name.equals(((rsTaskVisualItem) o).getTaskName()))
        return (rsTaskVisualItem) o;
    // Null means no listed item has that name; the tests use this to check that a task is gone or
    // sits inside a group.
    return null;
  }

  /** Runs a task from the Tasks panel and waits for its state to leave running. */
  private static int run(String name) throws Exception
  {
    AppletDriver.mousePress(task(name), 1, false);
    AppletDriver.click(AppletDriver.button(applet.getTasksPanel(), "Run"));
    // Polls every 100 ms, up to 600 times (about a minute), rereading the item through task, which
    // refreshes the list each time.
    for (int i = 0; i < 600; i++) {
      Thread.sleep(100);
      int state = task(name).getRunningState();
      // A run ends in state 2 or 3; the licence test expects 2 for a refused run, and
      // aTaskDefinedWithTheWizardIsSavedShownAndRun expects 3 where the feature is installed.
      if (state == 2 || state == 3)
        return state;
    }
    // Fails with a message naming the task, rather than running on into the test's own timeout.
    throw new AssertionError("no answer to the run of " + name);
  }

  private static String properties(String name) throws Exception
  {
    // Selects the task and opens its info window; the returned text is the task's properties and,
    // after a run, its report.
    AppletDriver.mousePress(task(name), 1, false);
    AppletDriver.click(AppletDriver.button(applet.getTasksPanel(), "Information Panel"));
    AppletDriver.window(rsInfoWindow.class, 5000);
    return infoText();
  }

  @Test(timeout = 180000)
  public void aTaskDefinedWithTheWizardIsSavedShownAndRun() throws Exception
  {
    defineFlashCopy("2105:22222:11", "fc11");
    rsTaskVisualItem saved = task("fc11");
    assertNotNull("the saved task is listed", saved);
    // A task that was just saved is in state 1, which stands for not running.
    assertEquals(1, saved.getRunningState());          // not running
    assertTrue(properties("fc11").contains("FlashCopy establish"));
    AppletDriver.closePopups();

    // Modify opens the wizard on the saved task; its description is changed and the task replaced
    AppletDriver.mousePress(task("fc11"), 1, false);
    AppletDriver.click(AppletDriver.button(applet.getTasksPanel(), "Modify"));
    rsTaskWizardSelectTaskWindow select = AppletDriver.window(rsTaskWizardSelectTaskWindow.class, 5000);
    // Modify fills the wizard from the saved task, so its type checkbox is already set.
    assertTrue(applet.taskWizardObj.taskTypeCBs[3].getState());
    AppletDriver.click(AppletDriver.button(select, "Next"));
    AppletDriver.click(AppletDriver.button(AppletDriver.window(rsTaskWizardSelectCopyWindow.class, 5000), "Next"));
    // from the Tasks panel a FlashCopy task asks for its FlashCopy sequence number next
    wbCsTaskWizardEnterFLCSequenceWindow sequence = AppletDriver.window(wbCsTaskWizardEnterFLCSequenceWindow.class, 5000);
    AppletDriver.onEdt(() -> AppletDriver.<TextField>fieldUnchecked(sequence, "fcSequenceField").setText("7"));
    AppletDriver.click(AppletDriver.button(sequence, "Next"));
    // The number typed is read back from the wizard as an int, 7.
    assertEquals(7, applet.taskWizardObj.getFCSequenceNumber());
    rsTaskWizardDefineTaskWindow define = AppletDriver.window(rsTaskWizardDefineTaskWindow.class, 5000);
    // The saved name is carried into the define step, so Replace overwrites fc11 and does not
    // create a second task.
    assertEquals("fc11", AppletDriver.<TextField>field(define, "taskNameTF").getText());
    AppletDriver.onEdt(() -> AppletDriver.<TextField>fieldUnchecked(define, "taskDesTF").setText("copy of volume 0"));
    AppletDriver.click(AppletDriver.button(define, "Replace"));
    // Replace asks for confirmation in a status window; the description changes only after Yes.
    AppletDriver.click(AppletDriver.button(AppletDriver.window(rsStatusWindow.class, 5000), "Yes"));
    assertEquals("copy of volume 0", task("fc11").getTask().getDescription());

    assertEquals("the FlashCopy feature is installed for LSS 0x11's cluster", 3, run("fc11"));

    // the source volume now shows its FlashCopy peer in the information panel
    show(VOLUMES);
    rsVolumesMainPanel panel = applet.getVolumesPanel();
    AppletDriver.pick(AppletDriver.<rsFocusChoice>field(panel, "sourceFocusChoice"), "2105:22222:11");
    AppletDriver.mousePress((Component) AppletDriver.<Vector>field(panel, "sourceVolumesInDisplay").get(0), 1, false);
    AppletDriver.click(AppletDriver.button(panel, "Information Panel"));
    AppletDriver.window(rsInfoWindow.class, 5000);
    // The peers panel is nested inside the info window's sub-panel; a FlashCopy peers panel is
    // present only once the run has made a pair.
    Object peers = AppletDriver.field(AppletDriver.field(applet.infoWindow, "subPanel"), "peersPanel");
    assertNotNull("FlashCopy peers shown", AppletDriver.field(peers, "flcPeersPanel"));
  }

  @Test(timeout = 180000)
  public void theLicenceGateRefusesAFlashCopyWhereTheFeatureIsNotInstalled() throws Exception
  {
    defineFlashCopy("2105:22222:10", "fc10");
    // The task is defined exactly as fc11 was, but on subsystem 10, so the only difference is the
    // licence check, which ends the run in state 2.
    assertEquals(2, run("fc10"));                      // failed
    String report = properties("fc10");
    // Passing the report as the assertion message shows its full text if the code is missing.
    assertTrue(report, report.contains("TASK_03600"));  // FlashCopy feature not installed
  }

  @Test(timeout = 120000)
  public void theWizardRefusesToSaveATaskWithoutAName() throws Exception
  {
    rsTaskWizardSelectTaskWindow select = wizardOn("2105:22222:11", 1, 0);
    AppletDriver.check(applet.taskWizardObj.taskTypeCBs[3]);
    AppletDriver.click(AppletDriver.button(select, "Next"));
    AppletDriver.click(AppletDriver.button(AppletDriver.window(rsTaskWizardSelectCopyWindow.class, 5000), "Next"));
    rsTaskWizardDefineTaskWindow define = AppletDriver.window(rsTaskWizardDefineTaskWindow.class, 5000);
    // An empty name is set explicitly, so the wizard's own default name plays no part in the test.
    AppletDriver.onEdt(() -> AppletDriver.<TextField>fieldUnchecked(define, "taskNameTF").setText(""));
    AppletDriver.click(AppletDriver.button(define, "Save"));
    assertTrue("the define step stays open", define.isShowing());
    assertFalse(statusText().isEmpty());
    // Nothing is listed under the empty name, so the refused save stored no task.
    assertEquals(null, task(""));
  }

  @Test(timeout = 240000)
  public void tasksAreGroupedUngroupedAndRemoved() throws Exception
  {
    defineFlashCopy("2105:22222:11", "fcA");
    defineFlashCopy("2105:22222:11", "fcB");
    rsTasksMainPanel panel = applet.getTasksPanel();
    // The overload taking modifier masks; a plain first-button press selects fcA alone.
    AppletDriver.mousePress(task("fcA"), java.awt.event.MouseEvent.BUTTON1_DOWN_MASK);
    // Holding Ctrl adds fcB to the selection, so Group acts on both tasks.
    AppletDriver.mousePress(task("fcB"), java.awt.event.MouseEvent.BUTTON1_DOWN_MASK | java.awt.event.MouseEvent.CTRL_DOWN_MASK);
    AppletDriver.click(AppletDriver.button(panel, "Group"));
    rsTaskWizardDefineTaskWindow define = AppletDriver.window(rsTaskWizardDefineTaskWindow.class, 5000);
    AppletDriver.onEdt(() -> AppletDriver.<TextField>fieldUnchecked(define, "taskNameTF").setText("grpAB"));
    // The group is named in the same define window, closed here with OK and not Save.
    AppletDriver.click(AppletDriver.button(define, "OK"));
    rsTaskVisualItem group = task("grpAB");
    assertNotNull("the group is listed", group);
    assertEquals(2, group.getNumberOfTasks());
    // Once grouped, fcA is no longer a top-level item, so the by-name lookup finds nothing.
    assertEquals(null, task("fcA"));                   // listed inside the group only

    AppletDriver.mousePress(group, java.awt.event.MouseEvent.BUTTON1_DOWN_MASK);
    AppletDriver.click(AppletDriver.button(panel, "Ungroup"));
    assertEquals(null, task("grpAB"));
    // Ungroup removes the group and lists its tasks again on their own.
    assertNotNull(task("fcA"));

    AppletDriver.mousePress(task("fcB"), java.awt.event.MouseEvent.BUTTON1_DOWN_MASK);
    AppletDriver.click(AppletDriver.button(panel, "Remove"));
    rsStatusWindow confirm = AppletDriver.window(rsStatusWindow.class, 5000);
    // Remove deletes only after Yes; fcA, ungrouped earlier, stays.
    AppletDriver.click(AppletDriver.button(confirm, "Yes"));
    assertEquals(null, task("fcB"));
    assertNotNull(task("fcA"));
  }

  @Test(timeout = 180000)
  public void configurationManagesUsersSecurityLogsAndStorageServers() throws Exception
  {
    show(CONFIGURATION);
    rsConfigMainPanel panel = applet.getConfigPanel();

    // users: the one the panel's security switch signs with is added through the Users window
    AppletDriver.click(AppletDriver.<rsBaseButton>field(panel, "authorizeButton"));
    rsAuthorizedUserPopupWindow users = AppletDriver.window(rsAuthorizedUserPopupWindow.class, 5000);
    AppletDriver.click(AppletDriver.button(users, "Add"));
    rsAddUserPopupWindow add = AppletDriver.window(rsAddUserPopupWindow.class, 5000);
    AppletDriver.onEdt(() -> {
      AppletDriver.<TextField>fieldUnchecked(add, "userNameTextField").setText("IBM2105");
      AppletDriver.<TextField>fieldUnchecked(add, "passwordTextField").setText("<SECURITY_PASSWORD>");
      AppletDriver.<TextField>fieldUnchecked(add, "pwAgainTextField").setText("<SECURITY_PASSWORD>");
    });
    AppletDriver.click(AppletDriver.button(add, "Add"));
    // Checked on the server's user list, so the add is known to have reached the server.
    assertTrue(String.join(" ", vs.getUserInformation()).contains("IBM2105"));
    AppletDriver.closePopups();

    // host command security off and on again
    assertTrue(vs.isSecurityOn());
    AppletDriver.check(AppletDriver.<Checkbox>field(panel, "noPasswordProtectionCB"));
    assertFalse(vs.isSecurityOn());
    AppletDriver.check(AppletDriver.<Checkbox>field(panel, "passwordProtectionCB"));
    assertTrue(vs.isSecurityOn());

    // the status log is cleared on the server after the warning is answered Yes
    AppletDriver.pick(AppletDriver.<Choice>field(panel, "errorLogChoice"), "Copy Services Status Log");
    AppletDriver.click(AppletDriver.<rsBaseButton>field(panel, "clearButton"));
    rsStatusWindow confirm = AppletDriver.window(rsStatusWindow.class, 5000);
    AppletDriver.click(AppletDriver.button(confirm, "Yes"));
    // The server's log file is read from disk under the working directory; after Clear, its first
    // line is the clear request's own entry.
    String first = java.nio.file.Files.readAllLines(java.nio.file.Paths.get("target/copyservices/copyservices.log")).get(0);
    assertTrue(first, first.endsWith("Clear file request completed"));    // the log starts anew

    // a storage server's configuration refresh is requested
    AppletDriver.pick(AppletDriver.<Choice>field(panel, "pcuChoice"), "22222");
    // Asks the server to refresh the configuration of unit 22222; the status window names the
    // unit.
    AppletDriver.click(AppletDriver.<rsBaseButton>field(panel, "refreshButton"));
    assertTrue(statusText(), statusText().contains("22222"));

    // the server asks the applet to reload (as after rsPrimeServer registers a host; a unit's
    // refresh is taken once in 2 minutes): with no control-unit focus picked, "Updating data" closes
    Object shown = AppletDriver.field(applet, "reInitWindow");
    rsTaskManagerHelper.narrow(vs.getTaskManager()).reportConfigurationChange(3, "host test", "undefined");
    // Waits up to 30 seconds (300 steps of 100 ms) until the applet has replaced the window and
    // the new one has stopped showing.
    for (int i = 0; i < 300 && (AppletDriver.field(applet, "reInitWindow") == shown || AppletDriver.<Frame>field(applet, "reInitWindow").isShowing()); i++)
      Thread.sleep(100);
    Frame update = AppletDriver.field(applet, "reInitWindow");
    assertTrue("the update window closes", update != shown && !update.isShowing());
  }
}
