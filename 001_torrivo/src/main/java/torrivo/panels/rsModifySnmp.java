/*
 * A panel for editing a server's SNMP settings and its list of trap destinations. start fetches
 * the current configuration, fills the widgets and keeps a snapshot of each value. addElement and
 * removeElement edit the destination list through four vectors. doPerform compares the widgets
 * with the snapshot, validates the input and queues actions on cur_torrivo in a fixed order:
 * config, then removals, then additions, then test traps. It then starts a thread whose run sends
 * those actions, and failedResults maps the per-action results back by that same order; suspend
 * drops the cached state.
 */
package torrivo.panels;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import torrivo.info.rsPNConfig;
import torrivo.info.rsTorrivo;
import torrivo.info.rsSnmpConfig;
import torrivo.server.rsResponse;
import torrivo.tools.rsBorderPanel;
import torrivo.tools.rsEntryField;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsSpinner;
import torrivo.tools.rsTable;
import torrivo.tools.rsTable_Data;
import torrivo.tools.rsVertLayout;

public class rsModifySnmp extends rsModifyPanel
                implements Runnable, ActionListener, MouseListener {
  private static final String strHelpId = "MSN";

  // look of tables
  private final Font tableFont = rsTorrivoApplet.tbl_font2;
  /**
   * Measured once from tableFont when the object is built; ROW_HEIGHT below is the font height
   * plus PADDING, e.g. a 14-pixel height gives 16, and listPanel uses it as the vertical scroll
   * step.
   */
  private final FontMetrics fmTable = getFontMetrics (tableFont);
  private final int fontPoint = tableFont.getSize();
  private final int PROBLEM_NOTIFICATION = 5;
  private final int PADDING = 2;
  private final int ROW_HEIGHT = fmTable.getHeight() + PADDING;

  // minima and maxima for spinner
  private static final int MAX_TRAPS_LOWEST = 1;
  /**
   * Bounds passed to the spinner in upperPanel, so the maximum traps per problem can only be
   * chosen from 1 to 5.
   */
  private static final int MAX_TRAPS_HIGHEST = 5;
  /**
   * Rejected both by the entry field's exclusion list and again by the loop in addElement, which
   * reports the first of these characters it finds.
   */
  private static final String notAllowedCharsTrapDest = "!/{}[]\"\'`$@%=+#^&~\\|<>?:;";
  /**
   * The community name excludes the same set as the system contact and location, but doPerform
   * also rejects whitespace in it.
   */
  private static final String notAllowedCharsComName = "\"\'`@*\\|()!&<>;:$";
  private static final String notAllowedCharsSysInfo = "\"\'`@*\\|()!&<>;:$";

  /**
   * Filled from the response in start and cleared in suspend; doPerform queues its change actions
   * on cur_torrivo before run sends them.
   */
  private rsTorrivo cur_torrivo = null;
  private rsPNConfig cur_pnConfig = null;
  private rsSnmpConfig cur_snmpConfig;

  // state variables
  private Vector vecOriginal = new Vector();
  private Vector vecActive = new Vector();
  private Vector vecAdded = new Vector();
  private Vector vecRemoved = new Vector();

  private Label lblMaxNotifs = null;
  private rsSpinner spinMaxNotifs = null;
  /**
   * These bModify flags are recomputed in doCancel and doPerform by comparing each widget with its
   * snapshot from start or extractDestinations.
   */
  private boolean bModifyMax = false;
  private int iMaxTrapsPerProblem = 0;
  /**
   * Read from the server in start and passed back unchanged in the config that doPerform builds.
   */
  private int iPbmTrapType = 1;

  private Checkbox cbReadMib = null;
  private Checkbox cbGenericTraps = null;
  private Checkbox cbVssTraps = null;

  private Label lblDestination = null;
  private Label lblTrapAddress = null;
  private rsEntryField efTrapDest = null;

  private Label lblDestinationList = null;
  private rsScrollPane spDestination = null;
  private rsPanelExt pnlTableHelper = null;

  // the Snmp display table
  private rsTable snmpTable = null;
  private Panel lowerBorder = null;

  // for additional SNMP settings
  private Label lblCommunity = null;
  private Label lblSysContact = null;
  private Label lblSysLocation = null;
  private rsEntryField efCommunity = null;
  private rsEntryField efSysContact = null;
  private rsEntryField efSysLocation = null;
  private Checkbox cbSendTest = null;
  /**
   * Set in doPerform and read by goodResults and failedResults to know whether a test-trap action
   * was queued as the last action.
   */
  private boolean bSendTestTraps = false;

  // state variables for SNMP
  private boolean bEnableMib = false;
  private boolean bEnableGenericTraps = false;
  private boolean bEnableVssTraps = false;
  private String strCommunityName = null;
  private String strSystemContact = null;
  private String strSystemLocation = null;
  private boolean bModifyMib = false;
  private boolean bModifyGeneric = false;
  private boolean bModifyVss = false;
  private boolean bModifyCommunity = false;
  private boolean bModifyContact = false;
  private boolean bModifyLocation = false;
  /**
   * True when any of the seven flags above is true; it decides whether a config action is queued
   * first, which moves every later action index in failedResults by one.
   */
  private boolean bModifySnmp = false;

  // actual table entries
  int tableWidth = 0;
  String snmpTitle = null;
  /**
   * A one-element row buffer, refilled with each destination before each addData call in
   * updateSnmpData.
   */
  String snmpData [] = new String [1];

  public rsModifySnmp(rsWorkManager manager) {
    super(manager, strHelpId);
  }

  public void initialize() {
    super.initialize();

    // table titles
    snmpTitle = getText ("MSN_TRAP_ADDR");

    // create the table
    snmpTable = new rsTable(sa, 1, 1, (short) 1);
    validate();
    // Integer division by the font size, e.g. a fontPoint of 11 gives 297 / 11 = 27.
    int tableWidth = (332 - 35) / fontPoint;
    // add the columns
    snmpTable.addColumn(1, snmpTitle, tableWidth, false, 1);
  }

  /**
   * Order matters here: cur_pnConfig must be cached before extractDestinations reads it, and the
   * vectors must be filled before updateSnmpData draws them. All modify flags and the test
   * checkbox are reset so nothing pending from an earlier visit carries over.
   */
  public void start() throws Exception {
    super.start();
    sendInfoRequest (4);
    rsResponse response = getInfoResponse();
    if (!error_occurred() && response != null) {
      // A response code of 999 only changes the message shown; the configuration is still loaded.
      if (response.responseCode() == 999) {
        sendMsg ("MSG_1533");
      } else {
        sendMsg ("0");
      }
      // cache information
      cur_torrivo = response.info();
      cur_pnConfig = cur_torrivo.pnConfig();
      cur_snmpConfig = cur_pnConfig.snmpConfig();
      iMaxTrapsPerProblem = cur_snmpConfig.maxTrapsPerProblem();
      spinMaxNotifs.setSelectedValue (iMaxTrapsPerProblem);
      iPbmTrapType = cur_snmpConfig.problemTrapType();

      strCommunityName = cur_snmpConfig.communityName();
      strSystemContact = cur_snmpConfig.systemContact();
      strSystemLocation = cur_snmpConfig.systemLocation();
      efCommunity.setText (strCommunityName);
      efSysContact.setText (strSystemContact);
      efSysLocation.setText (strSystemLocation);

      extractDestinations();
      updateSnmpData();
      cbSendTest.setState (false);
      bSendTestTraps = false;

      bModifyMax = false;
      bModifyMib = false;
      bModifyGeneric = false;
      bModifyVss = false;
      bModifyCommunity = false;
      bModifyContact = false;
      bModifyLocation = false;
      bModifySnmp = false;
      efTrapDest.setText ("");
      setPanelEnabled (true, (short) 0);
      // Stays disabled until mousePressed sees a selected row.
      btnRemove.setEnabled (false);
    } else {
      sendMsg ("0");
    }
  }

  /**
   * Runs on the thread started by doPerform. The response code decides the outcome: 0 goes to
   * goodResults and any other code to failedResults. When an error occurred or no response came,
   * only the "0" message is sent and the panel is left as it is.
   */
  public void run() {
    // 1) send the change to torrivo
    sendInfoRequestCE (131072,
      cur_torrivo.getActionList(), startProgressMonitor (this));
    rsResponse response = getInfoResponse();

    sendMsg ("0");
    if (!error_occurred() && response != null) {
      // we're done -- check the response value
      if (response.responseCode() == 0) {
        goodResults();
      } else {
        failedResults (response);
      }
    }
  }

  /**
   * Clears the cache and all four vectors so the next start begins from the server's data alone;
   * goodResults, failedResults and doCancel all call this before goHome.
   */
  public void suspend() {
    super.suspend();
    spDestination.resetScrollbars();
    cur_torrivo = null;
    cur_pnConfig = null;
    cur_snmpConfig = null;
    // clear out the vectors
    vecOriginal.removeAllElements();
    vecActive.removeAllElements();
    vecAdded.removeAllElements();
    vecRemoved.removeAllElements();
  }

  String titleText() {
    return getText ("MSN_MODIFY_SNMP");
  }

  // override to get the right panel
  Panel upperPanel() {
    if (pnlUpper == null) {
      Panel ppnlContent = new Panel(new GridBagLayout());
      GridBagConstraints cns = new GridBagConstraints();

      Panel spinPanel = new Panel(new GridBagLayout());
      GridBagConstraints scns = new GridBagConstraints();
      spinMaxNotifs = new rsSpinner (MAX_TRAPS_LOWEST, MAX_TRAPS_HIGHEST);
      spinMaxNotifs.setSize (spinMaxNotifs.getPreferredSize());
      spinMaxNotifs.setBackground(Color.white);
      spinPanel.add (spinMaxNotifs, scns);
      lblMaxNotifs = new Label (getText ("MSN_MAX_TRAPS"));
      lblMaxNotifs.setFont (rsTorrivoApplet.hdr_font1);
      lblMaxNotifs.setForeground (rsTorrivoApplet.hdr_color1);
      scns.gridx = 1;
      scns.anchor = GridBagConstraints.WEST;
      scns.weightx = 100;
      scns.insets.left = 5;
      spinPanel.add (lblMaxNotifs, scns);
      // Spans the three columns used by the checkboxes below, so the spinner row lines up above
      // them.
      cns.gridwidth = 3;
      cns.weightx = 100;
      cns.fill = GridBagConstraints.NONE;
      cns.anchor = GridBagConstraints.NORTHWEST;
      ppnlContent.add (spinPanel, cns);

      cbReadMib = new Checkbox (getText ("MSN_ENABLE_MIB"));
      cbReadMib.setFont (rsTorrivoApplet.hdr_font1);
      cbReadMib.setBackground(rsTorrivoApplet.bg_color1);
      cbReadMib.setForeground(rsTorrivoApplet.hdr_color1);
      cns.gridy = 1;
      cns.gridwidth = 1;
      cns.weightx = 30;
      cns.insets.top = 5;
      cns.anchor = GridBagConstraints.WEST;
      ppnlContent.add (cbReadMib, cns);

      cbGenericTraps = new Checkbox (getText ("MSN_ENABLE_GEN"));
      cbGenericTraps.setFont (rsTorrivoApplet.hdr_font1);
      cbGenericTraps.setBackground(rsTorrivoApplet.bg_color1);
      cbGenericTraps.setForeground(rsTorrivoApplet.hdr_color1);
      // cns is reused, so only gridx changes; this checkbox keeps gridy 1, weight 30, the top
      // inset and the WEST anchor set for cbReadMib.
      cns.gridx = 1;
      ppnlContent.add (cbGenericTraps, cns);

      cbVssTraps = new Checkbox (getText ("MSN_ENABLE_VSS"));
      cbVssTraps.setFont (rsTorrivoApplet.hdr_font1);
      cbVssTraps.setBackground(rsTorrivoApplet.bg_color1);
      cbVssTraps.setForeground(rsTorrivoApplet.hdr_color1);
      cns.gridx = 2;
      ppnlContent.add (cbVssTraps, cns);

      pnlUpper = new rsBorderPanel (ppnlContent, 1, Color.black, 5);
    }
    return pnlUpper;
  }

  // override to get the right panel
  Panel lowerPanel() {
    if (pnlLower == null) {
      pnlLower = new Panel (new BorderLayout (0, 2));
      Panel ppnlFields = new Panel();
      ppnlFields.setLayout(new GridBagLayout());
      GridBagConstraints cns = new GridBagConstraints();

      lblCommunity = new Label(getText("MSN_COMMUNITY"));
      lblCommunity.setFont (rsTorrivoApplet.hdr_font1);
      lblCommunity.setForeground(rsTorrivoApplet.hdr_color1);
      cns.anchor = GridBagConstraints.NORTHWEST;
      ppnlFields.add (lblCommunity, cns);
      lblSysContact = new Label(getText("MSN_SYS_CONTACT"));
      lblSysContact.setFont (rsTorrivoApplet.hdr_font1);
      lblSysContact.setForeground(rsTorrivoApplet.hdr_color1);
      cns.gridy = 1;
      ppnlFields.add (lblSysContact, cns);
      lblSysLocation = new Label(getText("MSN_SYS_LOC"));
      lblSysLocation.setFont (rsTorrivoApplet.hdr_font1);
      lblSysLocation.setForeground(rsTorrivoApplet.hdr_color1);
      cns.gridy = 2;
      ppnlFields.add (lblSysLocation, cns);

      // Length is capped at 256, and the field excludes the same characters that doPerform checks
      // again before sending.
      efCommunity = new rsEntryField(40);
      efCommunity.setMaxLength (256);
      efCommunity.setRules (1);
      efCommunity.setExcludeChars(notAllowedCharsComName);
      efCommunity.setFont (rsTorrivoApplet.txt_font1);
      cns.gridx = 1;
      cns.gridy = 0;
      cns.weightx = 100;
      ppnlFields.add (efCommunity, cns);
      efSysContact = new rsEntryField(40);
      efSysContact.setMaxLength (256);
      efSysContact.setExcludeChars(notAllowedCharsSysInfo);
      efSysContact.setFont (rsTorrivoApplet.txt_font1);
      cns.gridy = 1;
      ppnlFields.add (efSysContact, cns);
      efSysLocation = new rsEntryField(40);
      efSysLocation.setMaxLength (256);
      efSysLocation.setExcludeChars(notAllowedCharsSysInfo);
      efSysLocation.setFont (rsTorrivoApplet.txt_font1);
      cns.gridy = 2;
      ppnlFields.add (efSysLocation, cns);

      lowerBorder = new Panel(new GridBagLayout());
      GridBagConstraints gbcLowerBorder = new GridBagConstraints();
      gbcLowerBorder.insets = new Insets (5, 0, 5, 0);
      gbcLowerBorder.weightx = 100;
      gbcLowerBorder.fill = GridBagConstraints.BOTH;
      Panel ppnlTestTrap = new Panel(new FlowLayout (FlowLayout.LEFT));
      cbSendTest = new Checkbox (getText ("MSN_SEND_TEST"));
      cbSendTest.setFont (rsTorrivoApplet.hdr_font1);
      cbSendTest.setForeground(rsTorrivoApplet.hdr_color1);
      cbSendTest.setBackground(rsTorrivoApplet.bg_color1);
      ppnlTestTrap.add (cbSendTest);
      pnlLower.add (new rsBorderPanel (ppnlFields, 1, Color.black, 5), BorderLayout.NORTH);
      pnlLower.add (new rsBorderPanel (ppnlTestTrap), BorderLayout.SOUTH);
    }
    return pnlLower;
  }

  // override to get the right panel
  Panel entryPanel() {
    if (pnlEntry == null) {
      pnlEntry = new Panel(new BorderLayout());
      lblDestination = new Label (getText ("MSN_DEST"));
      lblDestination.setFont (rsTorrivoApplet.hdr_font2);
      lblDestination.setForeground(rsTorrivoApplet.hdr_color1);
      pnlEntry.add (lblDestination, BorderLayout.NORTH);
      Panel ppnlEntry = new Panel(new rsVertLayout());
      lblTrapAddress = new Label (getText("MSN_TRAP_ADDR"));
      lblTrapAddress.setFont (rsTorrivoApplet.hdr_font1);
      lblTrapAddress.setForeground(rsTorrivoApplet.hdr_color1);
      ppnlEntry.add (lblTrapAddress);
      efTrapDest = new rsEntryField(25);
      efTrapDest.setMaxLength (256);
      efTrapDest.setBackground(Color.white);
      efTrapDest.setFont (rsTorrivoApplet.txt_font1);
      efTrapDest.setRules (1);
      efTrapDest.setExcludeChars(notAllowedCharsTrapDest);
      ppnlEntry.add (efTrapDest);
      pnlEntry.add (new rsBorderPanel (ppnlEntry, 1, Color.black, 5), BorderLayout.CENTER);
    }
    return pnlEntry;
  }

  // override to get the right panel
  Panel listPanel() {
    if (pnlList == null) {
      pnlList = new Panel(new BorderLayout());
      lblDestinationList = new Label (getText("MSN_DEST_LIST"));
      lblDestinationList.setFont (rsTorrivoApplet.hdr_font2);
      lblDestinationList.setForeground(rsTorrivoApplet.hdr_color1);
      pnlList.add (lblDestinationList, BorderLayout.NORTH);
      spDestination = new rsScrollPane();
      spDestination.getVAdjustable().setUnitIncrement (ROW_HEIGHT);
      spDestination.getHAdjustable().setUnitIncrement (fontPoint);
      pnlTableHelper = new rsPanelExt(new BorderLayout());
      spDestination.add (pnlTableHelper);
      pnlList.add (spDestination, BorderLayout.CENTER);
    }
    return pnlList;
  }

  /**
   * Checks in this order and stops at the first failure: empty, any whitespace, a forbidden
   * character, then an exact, case-sensitive match in vecActive. E.g. "a b" fails at the
   * whitespace check. Only input that passes all checks is added to both vecActive and vecAdded.
   */
  void addElement() {
    String strElem = efTrapDest.getText();
    // an empty entry is not allowed
    if (strElem.length() == 0) {
      show_msg_window (this, "MSG_1740", "MSG_1740_b");
      return;
    }
    // check against whitespace
    for (int i = 0; i < strElem.length(); i++) {
      if (Character.isWhitespace(strElem.charAt(i))) {
        show_msg_window2 (this, getText ("MSG_1576"), 
          getText ("MSG_1576_b", getText("MSN_TRAP_ADDR")));
        return;
      }
    }
    // check against invalid characters, e.g. !/{}[]\"\'`$@%=+#^&~\\|<>?:;
    for (int i = 0; i < notAllowedCharsTrapDest.length(); i++)
      if (strElem.indexOf(notAllowedCharsTrapDest.charAt(i)) != -1) {
        show_msg_window2 (this, getText("MSG_1575"),
          getText ("MSG_1575_b", "" + notAllowedCharsTrapDest.charAt(i), 
            getText("MSN_TRAP_ADDR")));
        return;
      }
    // check against existing trap destinations
    for (int i = 0; i < vecActive.size(); i++) {
      if (((String)vecActive.elementAt(i)).equals (strElem)) {
        show_msg_window (this, "MSG_1741", "MSG_1741_b");
        return;
      }
    }
    // add the element and announce the changes
    vecActive.addElement (strElem);
    vecAdded.addElement (strElem);
    updateSnmpData();
    // because we've changed the content in the table,
    // no entries are selected
    btnRemove.setEnabled(false);
  }

  /**
   * Takes the first selected row and drops its first match from vecActive. If it was on the server
   * it moves from vecOriginal to vecRemoved; otherwise it is dropped from vecAdded, so an entry
   * added and removed in one visit queues no action.
   */
  void removeElement() {
    boolean bFound = false;
    String strElem = getSelectedRow();
    // getSelectedRow returns an empty string when no row is selected.
    if (strElem.equals ("")) {
      btnRemove.setEnabled(false);
      return;
    }
    // remove the dest from the current list
    for (int i = 0; i < vecActive.size(); i++)
      if (((String)vecActive.elementAt(i)).equals(strElem)) {
        vecActive.removeElementAt(i);
        break;
      }
    // if the dest is the original list, remove it & remember that
    for (int i = 0; i < vecOriginal.size(); i++)
      if (((String)vecOriginal.elementAt(i)).equals(strElem)) {
        vecRemoved.addElement (strElem);
        vecOriginal.removeElementAt(i);
        bFound = true;
        break;
      }
    if (!bFound) {
      // did not find it in original list, remove it from added list
      for (int i = 0; i < vecAdded.size(); i++)
        if (((String)vecAdded.elementAt(i)).equals(strElem)) {
          vecAdded.removeElementAt(i);
          break;
        }
    }

    // put the entry into the text field, and remove from the list
    efTrapDest.setText(strElem);
    updateSnmpData();
    // because we've changed the content in the table,
    // no entries are selected
    btnRemove.setEnabled (false);
  }

  /**
   * Flags are recomputed from the widgets so the prompt appears only for real differences; the
   * test-trap checkbox alone does not count. If the user answers no, the panel is re-enabled and
   * nothing is discarded.
   */
  void doCancel() {
    setPanelEnabled (false, (short) 1);
    bModifyMax = (spinMaxNotifs.getSelectedValue() != iMaxTrapsPerProblem);
    bModifyMib = (cbReadMib.getState() != bEnableMib);
    bModifyGeneric = (cbGenericTraps.getState() != bEnableGenericTraps);
    bModifyVss = (cbVssTraps.getState() != bEnableVssTraps);
    bModifyCommunity = (!strCommunityName.equals (efCommunity.getText()));
    bModifyContact = (!strSystemContact.equals (efSysContact.getText()));
    bModifyLocation = (!strSystemLocation.equals (efSysLocation.getText()));

    if ((vecAdded.size() > 0) ||
        (vecRemoved.size() > 0) || bModifyMax ||
        bModifyMib || bModifyGeneric || bModifyVss ||
        bModifyCommunity || bModifyContact || bModifyLocation) {
      yesPressed = show_yesno_window (this, "MSG_1545", "MSG_1545_b");
      if (!yesPressed) {
        resetSelectedRows();
        setPanelEnabled (true, (short) 2);
        return;
      }
    }
    // discard changes and go to the main panel
    suspend();
    goHome();
  }

  /**
   * Validates first and queues nothing until every check passes. Actions are then queued as the
   * config (when bModifySnmp is set), each removal, each addition and finally the test traps;
   * failedResults relies on this order to read the results.
   */
  void doPerform() {
    setPanelEnabled (false, (short) 1);
    bSendTestTraps = cbSendTest.getState();
    bModifyMax = spinMaxNotifs.getSelectedValue() != iMaxTrapsPerProblem;
    bModifyMib = cbReadMib.getState() != bEnableMib;
    bModifyGeneric = cbGenericTraps.getState() != bEnableGenericTraps;
    bModifyVss = cbVssTraps.getState() != bEnableVssTraps;
    bModifyCommunity = !strCommunityName.equals (efCommunity.getText());
    bModifyContact = !strSystemContact.equals (efSysContact.getText());
    bModifyLocation = !strSystemLocation.equals (efSysLocation.getText());
    bModifySnmp = bModifyMax || bModifyMib || bModifyGeneric || bModifyVss ||
                  bModifyCommunity || bModifyContact || bModifyLocation;

    // With no destination change, no setting change and no test traps, there is nothing to send
    // and the panel is re-enabled.
    if ((vecAdded.size() == 0) && (vecRemoved.size() == 0) && !bModifySnmp &&
      !bSendTestTraps) {
      show_msg_window (this, "MSG_1700", "MSG_1700_b");
      resetSelectedRows();
      setPanelEnabled (true, (short) 2);
      return;
    }
    // Test traps need the current VSS checkbox state to be checked, not the saved one, and at
    // least one destination in vecActive.
    if (bSendTestTraps) {
      // VSS traps are not enabled, disallow test traps
      if (!cbVssTraps.getState()) {
        show_msg_window (this, "MSG_1743", "MSG_1743_c");
        resetSelectedRows();
        setPanelEnabled (true, (short) 2);
        return;
      }
      // test traps requested, must have at least one destination configured
      if (vecActive.size() == 0) {
        show_msg_window (this, "MSG_1743", "MSG_1743_b");
        resetSelectedRows();
        setPanelEnabled (true, (short) 2);
        return;
      }
    }
    // Fields are checked only when some setting changed. Whitespace is rejected in the community
    // name only, so the contact and location may contain spaces.
    if (bModifySnmp) {
      // check for illegal characters and whitespace
      String strCommunity = efCommunity.getText();
      for (int i = 0; i < strCommunity.length(); i++) {
        if (Character.isWhitespace(strCommunity.charAt(i))) {
          show_msg_window2 (this, getText ("MSG_1576"),
            getText ("MSG_1576_b", getText("MSN_COMMUNITY")));
          setPanelEnabled (true, (short) 2);
          return;
        }
      }
      // contains a disallowed character
      for (int i = 0; i < notAllowedCharsComName.length(); i++) {
        if (strCommunity.indexOf (notAllowedCharsComName.charAt(i)) != -1) {
          show_msg_window2 (this, getText("MSG_1575"),
            getText ("MSG_1575_b", "" + notAllowedCharsComName.charAt(i), 
              getText("MSN_COMMUNITY")));
          setPanelEnabled (true, (short) 2);
          return;
        }
      }
      // check for illegal characters
      String strSysContact = efSysContact.getText();
      for (int i = 0; i < notAllowedCharsSysInfo.length(); i++) {
        if (strSysContact.indexOf (notAllowedCharsSysInfo.charAt(i)) != -1) {
          show_msg_window2 (this, getText("MSG_1575"),
            getText ("MSG_1575_b", "" + notAllowedCharsSysInfo.charAt(i),
              getText("MSN_SYS_CONTACT")));
          setPanelEnabled (true, (short) 2);
          return;
        }
      }
      // check for illegal characters
      String strSysLocation = efSysLocation.getText();
      for (int i = 0; i < notAllowedCharsSysInfo.length(); i++) {
        if (strSysLocation.indexOf (notAllowedCharsSysInfo.charAt(i)) != -1) {
          show_msg_window2 (this, getText("MSG_1575"),
            getText ("MSG_1575_b", "" + notAllowedCharsSysInfo.charAt(i),
              getText("MSN_SYS_LOC")));
          setPanelEnabled (true, (short) 2);
          return;
        }
      }
      // snmp changes requested - construct change object
      rsSnmpConfig config = new rsSnmpConfig (cbReadMib.getState(),
        cbGenericTraps.getState(), cbVssTraps.getState(),
        efCommunity.getText(), efSysContact.getText(), efSysLocation.getText(),
        spinMaxNotifs.getSelectedValue(), iPbmTrapType);
      cur_torrivo.modifySnmpConfig (config);
    }
    // add changes that are made
    for (int i = 0; i < vecRemoved.size(); i++)
      cur_torrivo.removedSnmpTrap ((String) vecRemoved.elementAt(i));
    for (int i = 0; i < vecAdded.size(); i++)
      cur_torrivo.addSnmpTrap ((String) vecAdded.elementAt(i));
    // queue the test traps as the last action
    if (bSendTestTraps) {
      cur_torrivo.sendTestTraps();
    }
    sendMsg ("MSG_2190");
    // run the performer thread
    new Thread (this, "SpecialistWork.ModifySnmp.PerformThread").start();
  }

  /**
   * Only clicks whose source is the table's data area change the remove button, which is enabled
   * just when some row is selected.
   */
  public synchronized void mousePressed (MouseEvent me) {
    super.mousePressed (me);
    // process clicks on the table
    if (me.getSource() instanceof rsTable_Data) {
      if (getSelectedRow().length() > 0) {
        btnRemove.setEnabled (true);
      } else {
        btnRemove.setEnabled (false);
      }
    }
  }

  /**
   * Clears all four vectors, so vecAdded and vecRemoved start empty, and reloads the three
   * checkbox snapshots. Empty destination strings are skipped; each non-empty one goes into both
   * vecActive and vecOriginal.
   */
  void extractDestinations() {
    // clear existing data as well as add/removal entries
    vecActive.removeAllElements();
    vecOriginal.removeAllElements();
    vecAdded.removeAllElements();
    vecRemoved.removeAllElements();
    cur_snmpConfig = cur_pnConfig.snmpConfig();
    bEnableMib = cur_snmpConfig.allowMibRead();
    cbReadMib.setState (bEnableMib);
    bEnableGenericTraps = cur_snmpConfig.allowGenericTraps();
    cbGenericTraps.setState(bEnableGenericTraps);
    bEnableVssTraps = cur_snmpConfig.allowCpssTraps();
    cbVssTraps.setState (bEnableVssTraps);

    for (int i = 0; i < cur_snmpConfig.numberOfTrapDestinations(); i++) {
      if (!cur_snmpConfig.trapDestination(i).equals("")) {
        String str = cur_snmpConfig.trapDestination(i);
        vecActive.addElement (str);
        vecOriginal.addElement (str);
      }
    }
  }

  /**
   * Rebuilds the helper panel from scratch. The heading is always added, but the data area only
   * when vecActive has entries, so an empty list shows just the heading. row_count is reset and
   * total_rows set before the rows are added again.
   */
  private void updateSnmpData() {
    // this instance is in sync with vecActive at all times
    // (vis-a-vis additions and deletions)
    pnlTableHelper.removeAll();
    snmpTable.mytitle.drawHeading();
    pnlTableHelper.add (snmpTable.mytitle, BorderLayout.NORTH);
    // add the data so that display stays in sync 
    // w/vector contents
    int count = vecActive.size();

    if (count > 0) {
      snmpTable.row_count = 0;
      snmpTable.total_rows = count;
      for (int i = 0; i < count; i++) {
        snmpData[0] = (String) vecActive.elementAt(i);
        snmpTable.addData (snmpData);
      }
      snmpTable.mydata.drawData();
      snmpTable.mydata.addMouseListener (this);
      pnlTableHelper.add (snmpTable.mydata, BorderLayout.CENTER);
    }
    // The scroll pane is invalidated and validated again so its layout picks up the rebuilt
    // contents.
    spDestination.invalidate();
    spDestination.validate();
  }

  /**
   * Returns column 0 of the first selected row, or an empty string when none is selected.
   */
  private String getSelectedRow() {
    String str = "";
    for (int i = 0; i < snmpTable.mydata.bSelected.length; i++) {
      if (snmpTable.mydata.bSelected[i] == true){
        str = snmpTable.mydata.data[i][0];
        break;
      }
    }
    return str;
  }

  /**
   * Joins up to two texts with " \n ": MSG_2191 when settings or destinations changed and MSG_2192
   * when test traps were sent; e.g. test traps alone show only MSG_2192.
   */
  void goodResults() {
    String str = "";
    if (bModifySnmp || (vecRemoved.size() > 0) || (vecAdded.size() > 0))
      str = getText ("MSG_2191");
    if (bSendTestTraps) {
      if (str.length() > 0)
        str = str + " \n ";
      str = str + getText ("MSG_2192");
    }
    show_msg_window2 (this, str);

    suspend();
    goHome();
  }

  /**
   * Action results follow the queue order from doPerform: an optional config result, then
   * removals, then additions, then an optional test-trap result. E.g. with config, 2 removals, 1
   * addition and test traps, 5 actions become nNumActions 4; index 0 is config, 1 and 2 are
   * removals (i < 3), 3 is the addition and 4 is the test.
   */
  void failedResults (rsResponse response) {
    rsTorrivo seasResponse = response.info();
    int nTrapRemoveFailCount = 0;
    int nTrapAddFailCount = 0;
    String str = " ";
    String str2 = " ";
    String strResponseText = "";
    int nNumberRemoved = vecRemoved.size();
    int nNumberAdded = vecAdded.size();
    int nOffset = 0;
    int nNumActions = seasResponse.numberOfActions();
    // Leaves the test-trap result out of the loop below; it is read on its own at index
    // nNumActions.
    if (bSendTestTraps) {
      nNumActions--;
    }

    // first action is SNMP changes, if they were requested
    if (bModifySnmp) {
      int val = seasResponse.actionResult(nOffset);
      if (val != 0) {
        strResponseText = strResponseText + getText("MSG_1742_b");
      }
      nOffset++;
    }
    for (int i = nOffset; i < nNumActions; i++) {
      int val = seasResponse.actionResult(i);
      if (val != 0) {
        if (i < (nNumberRemoved + nOffset)) {
          nTrapRemoveFailCount++;
        } else {
          nTrapAddFailCount++;
        }
      }
    } // for i
    if (nTrapRemoveFailCount > 0) {
      if (strResponseText.length() > 0) {
        strResponseText = strResponseText + " \n ";
      }
      strResponseText = strResponseText + getText ("MSG_1742_c") + 
        nTrapRemoveFailCount;
    }
    if (nTrapAddFailCount > 0) {
      if (strResponseText.length() > 0) {
        strResponseText = strResponseText + " \n ";
      }
      strResponseText = strResponseText + getText ("MSG_1742_d") +
        nTrapAddFailCount;
    }
    if (bSendTestTraps) {
      int val = seasResponse.actionResult(nNumActions);
      if (val != 0) {
        if (strResponseText.length() > 0)
          strResponseText = strResponseText + " \n ";
        strResponseText += getText("MSG_1742_e");
      }
    }
    // report the overall response code, if any
    int nResponse = response.responseCode();
    // A positive code picks message keys offset by 1100, e.g. code 7 gives "MSG_1107" and
    // "MSG_1107_b", with the per-action text appended.
    if (nResponse > 0) {
      String strMsgTitle = getText ("MSG_" + (nResponse + 1100));
      String strMsgText = getText ("MSG_" + (nResponse + 1100) + "_b");
      if (strResponseText.length() > 0) {
        strMsgText = strMsgText + " \n " + strResponseText;
      }
      show_msg_window2 (this, strMsgTitle, strMsgText);
    } else {
      // Otherwise MSG_1742 is the title and the per-action failure text is the whole message.
      show_msg_window2 (this, getText("MSG_1742"), strResponseText);
    }
    suspend();
    goHome();
  }

  // helper
  private final void resetSelectedRows() {
    int count = snmpTable.row_count;
    if (count > 0) {
      for (int i = 0; i < count; i++)
        snmpTable.mydata.bSelected[i] = false;
      snmpTable.mydata.repaint();
    }
  }
}
