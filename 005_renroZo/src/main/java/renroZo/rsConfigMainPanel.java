/*
 * Builds and runs an administration panel with three sections: log files, control units and host
 * password protection. The constructor allocates every widget in getAllComponents, places them on
 * an eleven-row, three-column GridBagLayout, then fills the two choices. Log names come from the
 * applet's task manager and unit names from the keys of the applet's pControlUnits table. Both
 * choices show a prompt at index 0, so a real entry at choice index k is log or unit k-1.
 * itemStateChanged tracks the selections and enables buttons, actionPerformed sends the view,
 * e-mail, clear, refresh or authorize request, and handleWarningWindowYes finishes a confirmed
 * clear.
 */
package renroZo;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *
 *  This class represents the main admin config panel
 **/
public class rsConfigMainPanel extends Panel implements ActionListener,  
                                                  ItemListener,
                                                  rsWarningWindowActions {

  private final int  VIEW_WINDOW_WIDTH  = 600;
  private final int  VIEW_WINDOW_HEIGHT = 400;

  private TextField     serverField;
  private TextField     lastUpdateField;
  private Choice        errorLogChoice;
  /**
   * Index selected in errorLogChoice, where 0 is the prompt entry; itemStateChanged compares
   * against it to tell whether this choice fired the event.
   */
  private int           curErrorLogChoiceIndex;
  /**
   * Log index passed to the task manager, set to curErrorLogChoiceIndex - 1 when a real file is
   * chosen; for example, choice index 3 means log 2.
   */
  private int           curErrorLogIndex;
  /**
   * Choice texts: element 0 is the prompt, then one label per log read from the task manager;
   * after a load failure it holds a single not-available entry.
   */
  private Vector        errorLogNames  = new Vector(0);
  /**
   * -1 means the log list failed to load, 0 means the prompt is selected, 1 means a real file is
   * selected; actionPerformed acts only on 0 and 1.
   */
  private int           errorLogState = -1;
  private Choice        pcuChoice;
  /**
   * Selected index in pcuChoice; 0 is the prompt, so when this is k the selected unit is element
   * k-1 of pcuNames.
   */
  private int           curPcuIndex;
  /**
   * Unit names taken from the keys of the applet's pControlUnits table, without the prompt entry
   * that pcuChoice shows first.
   */
  private Vector        pcuNames       = new Vector(0);

  // Components for e-mail entry.
  private TextField     emailAddrField;

  // Password protection check boxes.
  private final Font    checkboxFont      = rsAppletCommon.plain12Font;
  /**
   * Width of each password checkbox; hostCommandPanel is sized to hold two of them plus 20 pixels.
   */
  private int           checkboxWidth     = 120;
  /**
   * Set in getAllComponents from the checkbox font's line height plus 20.
   */
  private int           checkboxHeight;
  /**
   * Groups the two checkboxes as radio buttons, so checking one unchecks the other.
   */
  private CheckboxGroup passwordCBGroup;
  private Checkbox      noPasswordProtectionCB;
  private Checkbox      passwordProtectionCB;

  // The buttons.
  private rsBaseButton  clearButton;
  private rsBaseButton  viewButton;
  private rsBaseButton  emailButton;
  private rsBaseButton  authorizeButton;
  private rsBaseButton  refreshButton;

  // The button event strings
  private String        clearButtonAC   = "clearButtonAC";
  /**
   * Action commands given to the buttons; actionPerformed matches the pressed button's command
   * against these fields to pick the action.
   */
  private String        viewButtonAC    = "viewButtonAC";
  private String        emailButtonAC   = "emailButtonAC";
  private String        authorizeButtonAC = "authorizeButtonAC";
  private String        refreshButtonAC = "refreshButtonAC";

  // The button panels.
  private rsBasePanel   clearButtonPanel;
  private rsBasePanel   viewButtonPanel;
  private rsBasePanel   emailButtonPanel;
  private rsBasePanel   authorizeButtonPanel;
  private rsBasePanel   hostCommandPanel;
  private rsBasePanel   refreshButtonPanel;
  private rsBasePanel   fileCommandPanel;
  private rsBasePanel   resetCommandPanel;
  private rsBasePanel   authorizeCommandPanel;

  // The various labels.
  private rsBaseLabel   adminLabel;
  private rsBaseLabel   mFileLabel;
  private rsBaseLabel   mHostLabel;
  private rsBaseLabel   mESSLabel;
  private rsBaseLabel   eAddrLabel;
  private rsBaseLabel   eConnLabel;
  private rsBaseLabel   eMailLabel;
  private rsBaseLabel   sFileLabel;
  private rsBaseLabel   sESSLabel;
  private rsBaseLabel   sPassLabel;
  /**
   * Label of the protection mode last applied; itemStateChanged compares the event item with it
   * before changing the mode on the server.
   */
  private String        curSecurityState;

  // Parent applet and frame
  private rsPprcApplet   pprcApplet;
  private Frame            parentFrame;


  // Color Definitions
  private Color         hdrColor  = rsAppletCommon.hdrColor; 
  private Color         txtColor  = rsAppletCommon.txtColor;
  private Color         bgColor   = rsAppletCommon.bgColor;
  /**
   * Buttons take the panel background so they blend with their padding panels.
   */
  private Color         buttonColor  = bgColor;

  // Font Definitions
  private static Font   plain20Font = rsAppletCommon.plain20Font;
  private static Font   bold18Font  = rsAppletCommon.bold18Font;
  private static Font   plain16Font = rsAppletCommon.plain16Font;
  private static Font   bold14Font  = rsAppletCommon.bold14Font;
  private static Font   plain12Font = rsAppletCommon.plain12Font;
  private static Font   mono12Font  = rsAppletCommon.mono12Font;

  /**
   * Most recent status window; each showStatusWindow call replaces it.
   */
  private rsStatusWindow         statusWindow;
  private rsInfoWindow           infoWindow;
  private rsAuthorizedUserPopupWindow  authorizeUserWindow;
  private Cursor        waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
  private Cursor        defaultCursor = Cursor.getDefaultCursor();

  public rsConfigMainPanel(rsPprcApplet pprcApplet)  {

    super();
    // Components must exist before they are placed, so getAllComponents runs first; any Throwable
    // in the whole build goes to handleException, which does nothing, leaving the panel as far as
    // it got.
    try {
      this.pprcApplet = pprcApplet;
      // Uses the applet's frame and info window instead of creating its own.
      parentFrame = pprcApplet.parentFrame;
      infoWindow = pprcApplet.infoWindow;
      getAllComponents();

      // One constraints object is reused for every component; each field is reset before each
      // setConstraints call, since GridBagLayout copies the values at that call.
      GridBagConstraints gc = new GridBagConstraints();
      this.setLayout(new GridBagLayout());

      // Add the administration label
      gc.gridx = 0;             // start at col 0
      gc.gridy = 0;             // start at row 0
      gc.gridwidth = 1;         // take 1 column
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.WEST;
      gc.weightx = 0.0;         // do not adjust width
      gc.weighty = 0.0;         // do not adjust height
      gc.insets = new Insets(4, 10, 4, 4);
 
      ((GridBagLayout)getLayout()).setConstraints(adminLabel, gc);
      add(adminLabel);

      // Add the manage files label
      gc.gridx = 0;             // start at col 0
      gc.gridy = 1;             // start at row 1
      gc.gridwidth = 1;         // take 1 column
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.WEST;
      gc.weightx = 0.0;         // do not adjust width
      gc.weighty = 0.0;         // do not adjust height
      // The negative right inset offsets the 30-pixel left indent, so this indented heading asks
      // column 0 for no more width than its own text needs.
      gc.insets = new Insets(4, 30, 4, -30);
 
      ((GridBagLayout)getLayout()).setConstraints(mFileLabel, gc);
      add(mFileLabel);

      // Add the e-mail entry label
      gc.gridx = 0;             // start at col 0
      gc.gridy = 2;             // start at row 2
      gc.gridwidth = 1;         // take 1 column
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.WEST;
      gc.weightx = 0.0;         // do not adjust width
      gc.weighty = 0.0;         // do not adjust height
      gc.insets = new Insets(4, 4, 4, 20);
   
      ((GridBagLayout)getLayout()).setConstraints(eMailLabel, gc);
      add(eMailLabel);

      // Add the e-mail address entry field.
      gc.gridx = 1;             // start at col 1
      gc.gridy = 2;             // start at row 2
      // Spans columns 1 and 2, and with weightx 1.0 takes the extra width when the panel is wider
      // than needed.
      gc.gridwidth = 2;         // take 2 columns
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.EAST;
      gc.weightx = 1.0;         // Adjust horizontal size of e-mail
      gc.weighty = 0.0;         // do not adjust height
      gc.insets = new Insets(4, 4, 4, 20);
    
      ((GridBagLayout)getLayout()).setConstraints(emailAddrField, gc);
      add(emailAddrField);

      // The mail server label below the e-mail address field.
      gc.gridx = 1;             // start at col 1
      gc.gridy = 3;             // start at row 3
      gc.gridwidth = 2;         // take 2 columns
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.NORTHWEST;
      gc.weightx = 0.0;         // do not adjust width
      gc.weighty = 0.0;         // do not adjust height
      // The -2 top inset pulls the mail server note up against the e-mail field above it; the
      // 10-pixel bottom inset separates it from the file row.
      gc.insets = new Insets(-2, 4, 10, 4);
    
      ((GridBagLayout)getLayout()).setConstraints(eConnLabel, gc);
      add(eConnLabel);

      // Add the select file label
      gc.gridx = 0;             // start at col 0
      gc.gridy = 4;             // start at row 4
      gc.gridwidth = 1;         // take 1 column
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.CENTER;
      gc.weightx = 0.0;         // do not adjust width
      gc.weighty = 0.0;         // do not adjust height
      gc.insets = new Insets(4, 4, 4, 20);
    
      ((GridBagLayout)getLayout()).setConstraints(sFileLabel, gc);
      add(sFileLabel);

      // Add the "Error Log Choice" choice
      gc.gridx = 1;             // start at col 1
      gc.gridy = 4;             // start at row 4
      gc.gridwidth = 2;         // take 2 columns
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.EAST;
      gc.weightx = 1.0;         // Adjust horizontal
      gc.weighty = 0.0;         // do not adjust height
      gc.insets = new Insets(4, 4, 4, 20);
    
      ((GridBagLayout)getLayout()).setConstraints(errorLogChoice, gc);
      add(errorLogChoice);

      // Add the "Clear, e-mail and View buttons".
      gc.gridx = 1;             // start at col 1
      gc.gridy = 5;             // start at row 5
      gc.gridwidth = 2;         // take 2 columns
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.EAST;
      gc.weightx = 1.0;         // Adjust horizontal
      gc.weighty = 0.0;         // do not adjust height
      gc.insets = new Insets(4, 4, 4, 4);
    
      ((GridBagLayout)getLayout()).setConstraints(fileCommandPanel, gc);
      add(fileCommandPanel);


      // Add the manage ESSes label
      gc.gridx = 0;             // start at col 0
      gc.gridy = 6;             // start at row 6
      gc.gridwidth = 1;         // take 1 column
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.WEST;
      gc.weightx = 0.0;         // do not adjust width
      gc.weighty = 0.0;         // do not adjust height
      gc.insets = new Insets(4, 30, 4, 4);
    
      ((GridBagLayout)getLayout()).setConstraints(mESSLabel, gc);
      add(mESSLabel);

      // Add the select ESS label
      gc.gridx = 0;             // start at col 0
      gc.gridy = 7;             // start at row 7
      gc.gridwidth = 1;         // take 1 column
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.CENTER;
      gc.weightx = 0.0;         // do not adjust width
      gc.weighty = 0.0;         // do not adjust height
      gc.insets = new Insets(4, 4, 4, 20);
    
      ((GridBagLayout)getLayout()).setConstraints(sESSLabel, gc);
      add(sESSLabel);

      // Add the "ESS Focus Choice" choice
      gc.gridx = 1;             // start at col 1
      gc.gridy = 7;             // start at row 7
      gc.gridwidth = 2;         // take 2 columns
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.EAST;
      gc.weightx = 1.0;         // Adjust horizontal
      gc.weighty = 0.0;         // do not adjust height
      gc.insets = new Insets(4, 4, 4, 20);
    
      ((GridBagLayout)getLayout()).setConstraints(pcuChoice, gc);
      add(pcuChoice);

      // Add the refresh button below the PCU choice. This button
      // refreshes the selected Physical Control Unit.
      gc.gridx = 2;             // start at col 2
      gc.gridy = 8;             // start at row 8
      gc.gridwidth = 1;         // take 1 column
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.EAST;
      gc.weightx = 1.0;
      gc.weighty = 0.0;         // do not adjust height
      gc.insets = new Insets(4, 4, 4, 4);
    
      ((GridBagLayout)getLayout()).setConstraints(resetCommandPanel, gc);
      add(resetCommandPanel);


      // Add the manage hosts label
      gc.gridx = 0;             // start at col 0
      gc.gridy = 9;             // start at row 9
      gc.gridwidth = 1;         // take 1 column
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.WEST;
      gc.weightx = 0.0;         // do not adjust width
      gc.weighty = 0.0;         // do not adjust height
      gc.insets = new Insets(4, 30, 4, 4);
    
      ((GridBagLayout)getLayout()).setConstraints(mHostLabel, gc);
      add(mHostLabel);

      // Add the select protection label
      gc.gridx = 0;             // start at col 0
      gc.gridy = 10;             // start at row 10
      gc.gridwidth = 1;         // take 1 column
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.WEST;
      gc.weightx = 0.0;         // do not adjust width
      gc.weighty = 0.0;         // do not adjust height
      // Left inset 50 indents this label deeper than the 30-pixel headings, and the -20 right
      // inset keeps that indent from widening column 0 by the full amount.
      gc.insets = new Insets(4, 50, 4, -20);
    
      ((GridBagLayout)getLayout()).setConstraints(sPassLabel, gc);
      add(sPassLabel);

      // Add the password protection radio buttons
      gc.gridx = 1;             // start at col 1
      gc.gridy = 10;             // start at row 10
      gc.gridwidth = 1;         // take 1 column
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.EAST;
      gc.weightx = 0.5;         // Adjust horizontal
      gc.weighty = 0.0;         // do not adjust height
      gc.insets = new Insets(4, 30, 4, 4);

      ((GridBagLayout)getLayout()).setConstraints(hostCommandPanel, gc);
      add(hostCommandPanel);

      gc.gridx = 2;             // start at col 2
      gc.gridy = 10;             // start at row 10
      gc.gridwidth = 1;         // take 1 column
      gc.gridheight = 1;        // take 1 row
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.anchor = GridBagConstraints.EAST;
      gc.weightx = 0.5;
      gc.weighty = 0.0;         // do not adjust height
      gc.insets = new Insets(4, 4, 4, 4);
    
      ((GridBagLayout)getLayout()).setConstraints(authorizeCommandPanel, gc);
      add(authorizeCommandPanel);

      // Set the panel's background color.
      this.setBackground(bgColor);

      // Fill the choices.
      initWindowComponents();
      initPanel();
    } catch (Throwable except) {
      handleException(except);
    }
  }


  // Create and initialize the components.
  private void getAllComponents() {

    // Pad width and height.
    int panelWidth = 80;
    // Base size of each single-button panel; the composite panels derive from it, e.g.
    // fileCommandPanel is 80*3+20 = 260 wide and 24+6 = 30 high.
    int panelHeight = 24;

    // Text Fields
    serverField          = getTextField();
    lastUpdateField      = getTextField();

    // Email Address entry field.
    emailAddrField       = getEditableTextField();
    // Everything that needs the server or task manager is in one try; any exception switches to
    // the fallback below, and widget creation after the try still runs.
    try {

      // Initialize the e-mail address field.
      String emailAddress = pprcApplet.getResourceText("USER_AT_DOMAIN");
      emailAddrField.setText(emailAddress);

      errorLogChoice     = new Choice();
      pcuChoice          = new Choice();
      // pcuNames must be filled here, before initFocusChoice copies it into pcuChoice.
      addPcus(pprcApplet.pControlUnits);
      // getConfigInfo must return at least two elements; fewer would throw and send the panel to
      // the fallback branch.
      String[] configInfo = (pprcApplet.appletManager.server).getConfigInfo();
      serverField.setText(configInfo[0]);
      lastUpdateField.setText(configInfo[1]);
      // The prompt text goes in first, so log i ends up at list position i+1.
      String curErrorLogName = pprcApplet.getResourceText("FIRST_FILE_CHOICE");
      int curIndex = 0;

      // Adds the current name, then reads label curIndex; the loop stops at the first empty label,
      // which is not added. Labels A, B, then empty give [prompt, A, B] after three reads.
      while (curErrorLogName.length() != 0) {
        errorLogNames.addElement(curErrorLogName);
        curErrorLogName = pprcApplet.taskManager.readIdxLabel(curIndex);
        curIndex++;
      }
      // Loaded, with the prompt selected.
      errorLogState = 0; 
    } catch (Exception e) {
      // On failure the list holds one not-available entry and the state is -1, so actionPerformed
      // does nothing for the file buttons.
      String notAvailable = pprcApplet.getResourceText("NOTAVAILABLE");
      serverField.setText(pprcApplet.getResourceText(notAvailable));
      lastUpdateField.setText(pprcApplet.getResourceText(notAvailable));
      errorLogNames.removeAllElements();
      errorLogNames.addElement(pprcApplet.getResourceText(notAvailable));
      errorLogState = -1;
    }

    // Allocate the buttons.
    clearButton = new rsBaseButton(pprcApplet.getResourceText("CLEAR"), clearButtonAC, buttonColor, 64, 23);
    clearButton.addActionListener(this);
    viewButton = new rsBaseButton(pprcApplet.getResourceText("VIEW"), viewButtonAC, buttonColor, 64, 23);
    viewButton.addActionListener(this);
    emailButton = new rsBaseButton(pprcApplet.getResourceText("E-MAIL"), emailButtonAC, buttonColor, 64, 23);
    emailButton.addActionListener(this);
    authorizeButton = new rsBaseButton(pprcApplet.getResourceText("USERS"), authorizeButtonAC, buttonColor, 64, 23);
    authorizeButton.addActionListener(this);
    refreshButton = new rsBaseButton(pprcApplet.getResourceText("REFRESH"), refreshButtonAC, buttonColor, 64, 23);
    refreshButton.addActionListener(this);

    // Allocate labels.
    adminLabel          = new rsBaseLabel(pprcApplet.getResourceText("ADMINISTRATION"), 
                            Label.LEFT, plain20Font, txtColor);

    mFileLabel        = new rsBaseLabel(pprcApplet.getResourceText("MANAGE_FILES"),
                                        Label.LEFT,
                                        bold14Font, txtColor);

    mESSLabel        = new rsBaseLabel(pprcApplet.getResourceText("MANAGE_ESSES"),
                                        Label.LEFT,
                                        bold14Font, txtColor);

    mHostLabel        = new rsBaseLabel(pprcApplet.getResourceText("MANAGE_HOSTS"),
                                        Label.LEFT,
                                        bold14Font, txtColor);

    eAddrLabel        = new rsBaseLabel(pprcApplet.getResourceText("ADDRESS_FORM"), 
                                        Label.LEFT,
                                        plain12Font, txtColor);

    eConnLabel        = new rsBaseLabel(pprcApplet.getResourceText("MAIL_SERVER"),
                                        Label.LEFT,
                                        plain12Font, txtColor);
    eMailLabel        = new rsBaseLabel(pprcApplet.getResourceText("EMAIL_ENTRY"),
                                        Label.RIGHT,
                                        plain12Font, txtColor);

    sFileLabel        = new rsBaseLabel(pprcApplet.getResourceText("SELECT_FILE"),
                                        Label.RIGHT,
                                        plain12Font, txtColor);

    sESSLabel         = new rsBaseLabel(pprcApplet.getResourceText("SELECT_ESS"),
                                        Label.RIGHT,
                                        plain12Font, txtColor);

    sPassLabel        = new rsBaseLabel(pprcApplet.getResourceText("SELECT_PROTECTION"),
                                        Label.RIGHT,
                                        plain12Font, txtColor);

    clearButtonPanel = new rsBasePanel(panelWidth, panelHeight);
    clearButtonPanel.setBackground(bgColor); 
    // Zero gaps, so each button sits flush at the left of its padded panel.
    FlowLayout fl0 = new FlowLayout(FlowLayout.LEFT, 0, 0);  
    clearButtonPanel.setLayout(fl0);
    clearButtonPanel.add(clearButton);

    viewButtonPanel = new rsBasePanel(panelWidth, panelHeight);
    viewButtonPanel.setBackground(bgColor);
    FlowLayout fl1 = new FlowLayout(FlowLayout.LEFT, 0, 0);
    viewButtonPanel.setLayout(fl1);
    viewButtonPanel.add(viewButton);

    emailButtonPanel = new rsBasePanel(panelWidth, panelHeight);
    emailButtonPanel.setBackground(bgColor);
    FlowLayout fl1a = new FlowLayout(FlowLayout.LEFT, 0, 0);
    emailButtonPanel.setLayout(fl1a);
    emailButtonPanel.add(emailButton);

    authorizeButtonPanel = new rsBasePanel(panelWidth, panelHeight);
    authorizeButtonPanel.setBackground(bgColor);
    FlowLayout flu = new FlowLayout(FlowLayout.LEFT, 0, 0);
    authorizeButtonPanel.setLayout(flu);
    authorizeButtonPanel.add(authorizeButton);

    refreshButtonPanel = new rsBasePanel(panelWidth, panelHeight);
    refreshButtonPanel.setBackground(bgColor);
    FlowLayout flr = new FlowLayout(FlowLayout.LEFT, 0, 0);
    refreshButtonPanel.setLayout(flr);
    refreshButtonPanel.add(refreshButton);

    // File and refresh buttons start disabled; itemStateChanged enables them once a real file or
    // unit is selected.
    clearButton.setEnabled(false);
    emailButton.setEnabled(false);
    viewButton.setEnabled(false);
    refreshButton.setEnabled(false);

    passwordCBGroup = new CheckboxGroup();

    // Checkbox height takes the font size into consideration.
    checkboxHeight = pprcApplet.getFontMetrics(checkboxFont).getHeight() + 20;
    noPasswordProtectionCB    = new rsBaseCheckbox(pprcApplet.getResourceText("DISABLED"),
                                 false, passwordCBGroup,
                                 checkboxFont, checkboxWidth, checkboxHeight, bgColor);
    noPasswordProtectionCB.addItemListener(this);
    passwordProtectionCB    = new rsBaseCheckbox(pprcApplet.getResourceText("ENABLED"),
                                 false, passwordCBGroup,
                                 checkboxFont, checkboxWidth, checkboxHeight, bgColor);
    passwordProtectionCB.addItemListener(this);

    // Check the appropriate option.
    boolean connectionSecurity = false;
    try {
      connectionSecurity = (pprcApplet.appletManager.server).isSecurityOn();
    }  catch (Exception e) {

    }
    // One radio starts checked and curSecurityState records which; the users button is enabled
    // only while protection is on.
    if (connectionSecurity) {
      passwordProtectionCB.setState(true);
      curSecurityState = "Password Protection";
      authorizeButton.setEnabled(true);
    }  else  {
      noPasswordProtectionCB.setState(true);
      curSecurityState = "No password Protection";
      authorizeButton.setEnabled(false);
    }

    // Room for two 120-pixel checkboxes plus 20, which is 260 wide, and the checkbox height plus 6
    // for the flow layout's 6-pixel vertical gap.
    hostCommandPanel = new rsBasePanel((checkboxWidth * 2) + 20, checkboxHeight + 6);
    hostCommandPanel.setBackground(bgColor); 
    FlowLayout flowleft = new FlowLayout(FlowLayout.RIGHT, 0, 6);
    hostCommandPanel.setLayout(flowleft);
    hostCommandPanel.add(passwordProtectionCB);
    hostCommandPanel.add(noPasswordProtectionCB);

    fileCommandPanel   = new rsBasePanel(panelWidth * 3 + 20, panelHeight + 6);
    fileCommandPanel.setBackground(bgColor); 
    FlowLayout flow = new FlowLayout(FlowLayout.RIGHT, 0, 6);
    fileCommandPanel.setLayout(flow);
    // Added in this order and right-aligned, so the buttons read clear, e-mail, view from left to
    // right.
    fileCommandPanel.add(clearButtonPanel);
    fileCommandPanel.add(emailButtonPanel);
    fileCommandPanel.add(viewButtonPanel);

    resetCommandPanel   = new rsBasePanel(panelWidth + 20, panelHeight + 6);
    resetCommandPanel.setBackground(bgColor); 
    FlowLayout rcp = new FlowLayout(FlowLayout.RIGHT, 0, 6);
    resetCommandPanel.setLayout(rcp);
    resetCommandPanel.add(refreshButtonPanel);

    authorizeCommandPanel   = new rsBasePanel(panelWidth + 20, panelHeight + 6);
    authorizeCommandPanel.setBackground(bgColor); 
    FlowLayout acp = new FlowLayout(FlowLayout.RIGHT, 0, 6);
    authorizeCommandPanel.setLayout(acp);
    authorizeCommandPanel.add(authorizeButtonPanel);
  }


  // Exception handler for the constructor; ignores the exception.
  private void handleException(Throwable e) {
  }


  /**
   * Fills the file choice first, then the unit choice; each registers this panel as its item
   * listener.
   */
  private void initPanel() {
    initErrorLogChoice();
    initFocusChoice();
  }


  /**
   * The listener is registered before the items are added; select then uses
   * curErrorLogChoiceIndex, which is 0 at construction, so the prompt shows.
   */
  private void initErrorLogChoice() {
    errorLogChoice.addItemListener(this);
    //give the Error Log choice its items
    for (int i = 0; i < errorLogNames.size(); i++){
      errorLogChoice.addItem((String) errorLogNames.elementAt(i));
    }
    errorLogChoice.select(curErrorLogChoiceIndex);
  }


  /**
   * Adds the prompt as item 0 ahead of the unit names, matching the k-1 offset used with
   * curPcuIndex.
   */
  private void initFocusChoice() {
    pcuChoice.addItemListener(this);
    //give the Physical Control Unit choice its items
    pcuChoice.addItem(pprcApplet.getResourceText("FIRST_PCU_CHOICE"));
    for (int i = 0; i < pcuNames.size(); i++){
      pcuChoice.addItem((String) pcuNames.elementAt(i));
    }
    pcuChoice.select(curPcuIndex);
  }


  /**
   * Rebuilds the unit choice from the applet's current table and keeps the previous selection by
   * name. It remembers the selected name, clears both lists, re-adds the keys, and reselects that
   * name at its new position plus one for the prompt. If the name is gone, or only the prompt was
   * selected, it falls back to index 0. Example: old selection B at index 2; new keys C, B put B
   * at list position 1, so index 2 is selected again.
   */
  public void reinitFocusChoice() {
    String curPcuName   = null;
    int    pcuSelectIdx = 0;
    boolean pcuSelectFound = false;

    if (curPcuIndex != 0)
      curPcuName = (String) pcuNames.elementAt(curPcuIndex - 1);

    pcuNames.removeAllElements();
    pcuChoice.removeAll();

    addPcus(pprcApplet.pControlUnits);
    pcuChoice.addItem(pprcApplet.getResourceText("FIRST_PCU_CHOICE"));
    for (int i = 0; i < pcuNames.size(); i++) {
      try {
         // When curPcuName is null the call throws and the empty catch absorbs it, so the item
         // below is still added and no match is recorded.
         if (curPcuName.equals((String) pcuNames.elementAt(i))) {
           pcuSelectIdx = i + 1;
           pcuSelectFound = true;
         }
      } catch (Exception e) {}
      pcuChoice.addItem((String) pcuNames.elementAt(i));
    }

    // curPcuIndex is updated along with the selection, so itemStateChanged will not see a change;
    // the refresh button's enabled state is left as it was.
    if (pcuSelectFound) {
      curPcuIndex = pcuSelectIdx;
      pcuChoice.select(pcuSelectIdx);
    } else {
      curPcuIndex = 0;
      pcuChoice.select(curPcuIndex);
    }

  }


  /**
   * Empty override: the panel adds no drawing of its own.
   */
  public void paint(Graphics g)  {

  }


  /**
   * Handles every button. The three file buttons share one path that depends on errorLogState,
   * while authorize and refresh are handled separately. Events whose source is not a Button are
   * ignored.
   */
  public void actionPerformed(ActionEvent theEvent) {
    if (theEvent.getSource() instanceof Button) {
      Button theButton = (Button)theEvent.getSource();
      String ac = theButton.getActionCommand();
      if (ac == viewButtonAC || ac == emailButtonAC || ac == clearButtonAC) {
        // State -1, a failed list load, matches no case, so only the cursor reset below runs.
        switch (errorLogState) {
        case 0:
          showStatusWindow(null, pprcApplet.getResourceText("SELECT_FILE_CHOICE"));
          break;
        case 1:

          // Set the cursor to tell the user to wait.
          setWaitCursor();

          // Read the flags of the selected file.
          URL theURL = null;
          int fileFlags = 0;
          try {
             // A read failure leaves fileFlags at 0, which blocks clearing below and skips the
             // page anchor.
             fileFlags = pprcApplet.taskManager.readIdxFlags(curErrorLogIndex);
          } catch (rsServerException e) {
             System.out.println("rsConfigMainPanel: Server exception occured "
                                + "when checking flags for "
                                + (String) errorLogNames.elementAt(curErrorLogChoiceIndex)
                                + " file");
          }

          // View and e-mail first ask the server to build the file; clearing does not.
          if (ac != clearButtonAC)  {             
            try {
               pprcApplet.taskManager.buildIdxFile(curErrorLogIndex);
            }  catch (rsServerException se) {
                  System.out.println("rsConfigMainPanel: Server exception occured trying"
                                     + " to build "
                                     + (String) errorLogNames.elementAt(curErrorLogChoiceIndex)
                                     + " file");
            }
          }

          //Show the error log file
          if (ac == viewButtonAC) {
            String fileName = null;
            try {
              fileName = pprcApplet.taskManager.readIdxName(curErrorLogIndex, 3);
              // Flag bit 4096 adds the Bot_Of_Page anchor to the file name before the URL is
              // built.
              if ((fileFlags & 4096) != 0) {
                fileName = fileName + "#Bot_Of_Page";
              }

              // The file name is resolved against the applet's code base and opened in a new
              // browser window.
              theURL = new URL(pprcApplet.getCodeBase(),fileName);
              pprcApplet.getAppletContext().showDocument(theURL, "_blank");
            } catch (MalformedURLException mue) {
              System.out.println("rsConfigMainPanel: Malformed URL exception occured with \""
                                 + fileName + "\"");
            } catch (rsServerException se) {
                System.out.println("rsConfigMainPanel: Server exception occured trying"
                                   + " to view "
                                   + (String) errorLogNames.elementAt(curErrorLogChoiceIndex)
                                   + " file");
            }
          }

          else if (ac == emailButtonAC) {
            String emailDest = emailAddrField.getText();
            int  loc_AtSign = emailDest.indexOf('@');
            int  len = emailDest.length();

            if (len == 0) {
              showStatusWindow(null, pprcApplet.getResourceText("NO_EMAIL_ADDRESS"));
              // break leaves the switch, so the cursor reset after the switch still runs.
              break;
            } else if (loc_AtSign < 1 || loc_AtSign >= len - 1) {
              showStatusWindow(null, pprcApplet.getResourceText("BAD_EMAIL_ADDRESS"));
              break;
            } else if (emailDest.equals(pprcApplet.getResourceText("USER_AT_DOMAIN"))) {
              showStatusWindow(null, pprcApplet.getResourceText("DEF_EMAIL_ADDRESS"));
              break;
            }

            try {
              pprcApplet.taskManager.emailIdxFile(curErrorLogIndex, emailDest);
              String msg = (String) errorLogNames.elementAt(curErrorLogChoiceIndex) 
                                 + pprcApplet.getResourceText("EMAIL_FILE_CHOICE")
                                 + emailDest;
              rsStatusWindow sw = new rsStatusWindow(pprcApplet, null, msg);
              sw.pack();
              sw.addNotify();
              // Placed at the left edge, one window height down from the top.
              sw.setLocation(0, sw.getSize().height);
              sw.showWindow();
            } catch (rsServerException se) {
                System.out.println("rsConfigMainPanel: Server exception occured trying"
                                   + " to e-mail "
                                   + (String) errorLogNames.elementAt(curErrorLogChoiceIndex)
                                   + " file");
            }
          }

          //clear the error log file
          else if (ac == clearButtonAC) {

            // Bit 1 of the flags marks a file that may be cleared; the question window gets this
            // panel as callback, and the clear itself happens in handleWarningWindowYes.
            if ((fileFlags & 1) != 0) {
              String question = pprcApplet.getResourceText("OK_TO_CLEAR");
              rsStatusWindow ww = new rsStatusWindow(pprcApplet, null, this, question);
              ww.showWindow();
            } else {
              showStatusWindow(null, pprcApplet.getResourceText("MAY_NOT_CLEAR"));
            }
          }
          break;
        }

        // Runs after every file action, including the early breaks, because it follows the switch.
        setDefaultCursor();

      } else if (ac == authorizeButtonAC) {
        showAuthorizeUserWindow();

      } else if (ac == refreshButtonAC) {
        // Refresh the selected Physical Control Unit.
        String pcuName = null;
    
        try {
          // Index 0 is the prompt, so the unit name is at curPcuIndex - 1 and is then looked up in
          // the applet's unit table.
          if (curPcuIndex != 0) {
            pcuName = (String) pcuNames.elementAt(curPcuIndex - 1);
            rsClientPhysicalControlUnit curPcu =
                      (rsClientPhysicalControlUnit) pprcApplet.pControlUnits.get(pcuName);
    
            String msg;
            // The result of requestReset picks the message: true shows the request-and-wait text,
            // false the in-progress text.
            if (curPcu.requestReset()) {
              msg = pprcApplet.getResourceText("REQUEST_REFRESH")
                                  + pcuName
                                  + pprcApplet.getResourceText("WAIT_FOR_REFRESH");
            } else {
                msg = pprcApplet.getResourceText("REFRESH_SENT")
                                + pcuName
                                + pprcApplet.getResourceText("REFRESH_IN_PROGRESS");
            }
            showStatusWindow(null, msg);
            return;
          } else {
              showStatusWindow(null, pprcApplet.getResourceText("SEL_PCU_CHOICE"));
              return;
          }    
        }  catch (Exception e) {
            // Any failure, such as a name missing from the table that yields a null unit, is
            // printed and ends the handler.
            System.out.println("rsConfigMainPanel: exception occured while sending "
                                  + "a refresh request");
            e.printStackTrace();
            return;
        }

      }
    } 
  }

  /**
   * One listener serves both choices and both checkboxes. It finds the source by comparing each
   * choice's current index with its cached index, file choice first, and treats the event as a
   * checkbox event only when neither index changed.
   */
  public void itemStateChanged(ItemEvent theItemEvent) {
    boolean enableClear = false;
    boolean enableEmail = false;
    int fileFlags = 0;
    String theItemSelected = (String)theItemEvent.getItem();
    
    //determine who caused this event
    if (errorLogChoice.getSelectedIndex() != curErrorLogChoiceIndex) {
      curErrorLogChoiceIndex = errorLogChoice.getSelectedIndex();
      // A real file maps to log index - 1 and enables e-mail and view, while clear also needs flag
      // bit 1; selecting the prompt sets state 0 and disables all three buttons.
      if (curErrorLogChoiceIndex > 0) {
        curErrorLogIndex = curErrorLogChoiceIndex - 1;

        // Check if the file may be cleared.
        try {
          // A failed read leaves fileFlags at 0, so the clear button stays disabled.
          fileFlags = pprcApplet.taskManager.readIdxFlags(curErrorLogIndex);
        } catch (rsServerException se) {
            System.out.println("rsConfigMainPanel: Server exception occured when "
                                 + "checking flags to clear "
                                 + (String) errorLogNames.elementAt(curErrorLogChoiceIndex)
                                 + " file");
        }

        // Only allow clearing of files with the lowest flag bit set.
        enableClear = (fileFlags & 1) != 0;
        enableEmail = true;
        errorLogState = 1;
      } else {
        errorLogState = 0;
      }

      clearButton.setEnabled(enableClear);
      emailButton.setEnabled(enableEmail);
      viewButton.setEnabled(enableEmail);

    } else if (pcuChoice.getSelectedIndex() != curPcuIndex) {
      curPcuIndex = pcuChoice.getSelectedIndex();
      boolean enableRefresh = true;

      // Refresh is enabled only for a real unit, not for the prompt.
      if (curPcuIndex > 0) {
        enableRefresh = true;
      } else {
        enableRefresh = false;
      }
      refreshButton.setEnabled(enableRefresh);


    } else if (!theItemSelected.equals(curSecurityState)) {

      // The users button is updated before the server call, so it follows the checkbox even when
      // the call fails; curSecurityState changes only when the call succeeds.
      if (noPasswordProtectionCB.getState()) {
        authorizeButton.setEnabled(false);
        try {
          (pprcApplet.appletManager.server).setSecurityOff("IBM2105", 
                                            "<SECURITY_PASSWORD>", 
                                            String.valueOf(
                                            pprcApplet.appletManager.getIdentification()));
          curSecurityState = "No password Protection";

        } catch (Exception e) {
          System.out.println("rsConfigMainPanel: Communication failure with server");
          e.printStackTrace();
        }
      
      } else if (passwordProtectionCB.getState()) {
        authorizeButton.setEnabled(true);
        try {
          (pprcApplet.appletManager.server).setSecurityOn("IBM2105", "<SECURITY_PASSWORD>");
          curSecurityState = "Password Protection";

        } catch (Exception e) {
          System.out.println("rsConfigMainPanel: Communication failure with server");
          e.printStackTrace();
        }
      
      }
    }
  }


  /**
   * Appends every key of the table as a name, in the table's enumeration order. It does not clear
   * pcuNames first, so reinitFocusChoice clears it before calling. Every key must be a String, or
   * the cast throws.
   */
  public void addPcus(Hashtable theSessions) {
    String theName;
    Enumeration theSessionsElements = theSessions.keys();

    while (theSessionsElements.hasMoreElements()) {
      theName = (String)theSessionsElements.nextElement();
      pcuNames.addElement(theName); }
  }


  /**
   * Hides and disposes the applet's shared info window, but only when it is showing.
   */
  public void processAfterPanelSwitch() {
    if (infoWindow.isVisible()) {
      infoWindow.setVisible(false);
      infoWindow.dispose();
    }
  }


  /**
   * Empty; the constructor calls it before initPanel.
   */
  private void initWindowComponents() {
  } 


  /**
   * Read-only 24-column field with a white background; getEditableTextField builds on it.
   */
  private TextField getTextField() {
    TextField txtFld = new TextField(24);
    txtFld.setBackground(Color.white);
    txtFld.setEditable(false);
    return txtFld;
  }


  private TextField getEditableTextField() {
    TextField theTextField = getTextField();
    theTextField.setEditable(true);
    return theTextField;
  }


  /**
   * Each call builds a new status window with the given parent, null for none, and keeps only the
   * latest one in statusWindow.
   */
  private void showStatusWindow(rsPopupWindow parentWindow, String statusMessage) {
    statusWindow = new rsStatusWindow(pprcApplet, parentWindow, statusMessage);
    statusWindow.showWindow();
  }


  /**
   * Each press builds and shows a new authorized-user window, passing in this panel.
   */
  private void showAuthorizeUserWindow() {
    authorizeUserWindow = new rsAuthorizedUserPopupWindow(pprcApplet, this, false);
    authorizeUserWindow.showWindow();
  }


  /**
   * Opens a confirmation window with this panel as the rsWarningWindowActions callback, so a Yes
   * answer reaches handleWarningWindowYes.
   */
  public void handleClearLog() {
   String question = "Are you sure that you want to clear the entire log?";
   rsStatusWindow ww = new rsStatusWindow(pprcApplet, null, this, question);
   ww.showWindow();
  }


  /**
   * A No answer leaves the log as it is.
   */
  public void handleWarningWindowNo() {
  }


  /**
   * Clears the log at curErrorLogIndex, the file selected when Yes is pressed; a server failure is
   * only printed.
   */
  public void handleWarningWindowYes() {
    try {
      pprcApplet.taskManager.clearIdxFile(curErrorLogIndex);
    }  catch (rsServerException e) {
        System.out.println("rsConfigMainPanel: Server exception occured trying"
                           + " to clear "
                           + (String) errorLogNames.elementAt(curErrorLogChoiceIndex)
                           + " file");
    }
  }


  /**
   * Sets the wait cursor on both this panel and the applet, so it shows wherever the pointer is;
   * setDefaultCursor undoes both.
   */
  private void setWaitCursor() {
    setCursor(waitCursor);
    pprcApplet.setCursor(waitCursor);
  }


  private void setDefaultCursor() {
    setCursor(defaultCursor);
    pprcApplet.setCursor(defaultCursor);
  }


  /**
   * Returns the local host name, or null on any failure. InetAddress.toString gives text of the
   * form name/literal, and two tokens are skipped first. Text with an empty name, a slash followed
   * by the literal, gives only one token, so the second nextToken throws and the method returns
   * null.
   */
  private String getHostName() {
    String hostName = null;
    try {
       InetAddress localHost = InetAddress.getLocalHost();
       String address = localHost.toString();
       StringTokenizer st = new StringTokenizer(address, "/");
       st.nextToken();
       st.nextToken();

       hostName = localHost.getHostName();
    } catch (Exception e) {}

    return hostName;
  }

}
