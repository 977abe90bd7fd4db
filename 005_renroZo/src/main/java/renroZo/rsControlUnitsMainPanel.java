/*
 * Shows the storage units of a chosen focus as a grid of tiles and turns clicks on those tiles
 * into task-wizard dialogs that save or submit pair and path tasks. A focus is picked from
 * focusChoice, whose entries come from the applet's switches and pControlUnits tables.
 * displayControlUnitsInPanel asks that focus for its units, filterControlUnitsInDisplay drops the
 * ones the filter flags hide, and addControlUnitsToPanel lays the rest out inside the scroll pane.
 * A left click sets curHiLitedControlUnit as the source. Right clicks pick a target into
 * newHiLitedLcus, and two right clicks on the source itself open the wizard in single-unit mode.
 * The wizard windows call back into the handle… methods, which chain the dialogs by task type and
 * end in defineTask or definePathTask.
 */
package renroZo;

import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.ScrollPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class rsControlUnitsMainPanel extends Panel 
    implements ActionListener, ItemListener, rsFindWindowActions,
    rsTwSelectTaskWindowActions, rsTwSelectCopyWindowActions, 
    rsTwSelectPathWindowActions, rsTwSpecifyCuWindowActions, 
    rsTwDefineTaskWindowActions, rsGtCreateTaskWindowActions, 
    rsTwRemovePathWindowActions, rsTwSelectConsistencyWindowActions, 
    rsTwSelectWithdrawFCWindowActions, rsTwSelectConduitWindowActions
{

  // filter states:
  public static final int NUM_FILTER_STATES = 11;
  /**
   * Indexes into filterStates; a true entry means that kind of unit stays in the display, and
   * SHOW_ALL_DEVICES being true bypasses every other entry.
   */
  public static final int SHOW_ALL_DEVICES = 0;
  public static final int FILTER_DEVICES = 1;
  public static final int SHOW_SWITCH_DEVICES = 2;
  public static final int SHOW_PCU_DEVICES = 3;
  public static final int SHOW_LCU_DEVICES = 4;
  public static final int SHOW_CKD_DEVICES = 5;
  public static final int SHOW_FB_DEVICES = 6;
  public static final int SHOW_NORMAL_DEVICES = 7;
  public static final int SHOW_SOURCE_DEVICES = 8;
  public static final int SHOW_TARGET_DEVICES = 9;
  public static final int SHOW_MIXED_DEVICES = 10;

  // buttons
  private static final int BUTTON_HEIGHT = 23;
  private static final int BUTTON_WIDTH = 70;
  private static final int MAX_RIGHTCLICKS = 1;

  // general stuff
  private rsBaseButton filterButton;
  private rsBaseButton findButton;
  private rsBaseButton propertiesButton;
  private rsFocusChoice focusChoice;
  private rsBaseButton infoPanelButton;
  /**
   * Holds exactly one child at a time: controlUnitsSelectFocusPanel until a focus is chosen, then
   * controlUnitsDisplayPanel. itemStateChanged checks getComponent(0) to tell which one is
   * showing.
   */
  private ScrollPane controlUnitsScrollPane;
  private rsBasePanel findFilterPropertiesButtonPanel;
  private rsBasePanel infoPanelButtonPanel;

  // reference
  private rsPprcApplet pprcApplet;
  private Frame parentFrame;
  private rsTaskWizardObject taskWizardObj;

  // Colors
  private Color hdrColor = rsAppletCommon.hdrColor;
  private Color txtColor = rsAppletCommon.txtColor;
  private Color bgColor = rsAppletCommon.bgColor;
  private Color sourceUnitColor = rsAppletCommon.sourceUnitColor;
  private Color targetUnitColor = rsAppletCommon.targetUnitColor;
  private Color normalUnitColor = rsAppletCommon.normalUnitColor;
  private Color mixedUnitColor = rsAppletCommon.mixedUnitColor;
  private Color buttonColor = bgColor;
  private Color displayBgColor = rsAppletCommon.displayBgColor;
  private Color listbgColor = rsAppletCommon.ListBgColor;
    
  // Font stuff
  private Font plain10Font = rsAppletCommon.plain10Font;
  private Font plain14Font = rsAppletCommon.plain14Font;
  private Font plain20Font = rsAppletCommon.plain20Font;
  private Font mono12Font = rsAppletCommon.mono12Font;

  // Action Commands
  private String findButtonAC = "findButtonAC";
  private String infoPanelButtonAC = "infoPanelButtonAC";
  private String filterButtonAC = "filterButtonAC";
  private String propertiesButtonAC = "propertiesButtonAC";


  // Focus choice related stuff
  private Vector focusItems;
  private rsControlUnitsDisplayPanel controlUnitsDisplayPanel;
  private rsControlUnitsSelectFocusPanel controlUnitsSelectFocusPanel;
  /**
   * Units returned by the selected focus after filtering, in display order. Refreshes, lookups and
   * the filter-OK highlight check all walk this vector.
   */
  private Vector controlUnitsInDisplay;
  /**
   * Padding panels added after the real tiles so a short grid still fills the visible area; they
   * are kept only so refreshControlUnits can repaint them.
   */
  private Vector blankControlUnitsInDisplay;
  /**
   * The unit picked by left click, used as the source. leftClickControlUnit sets and toggles it,
   * clearAllHiLites resets it, and the info text, properties window and task definitions read it.
   */
  private rsClientVisual curHiLitedControlUnit;
  /**
   * The logical unit last right-clicked. While it is set, rightClickLcu ignores right clicks on
   * any other unit until clearRightClicks resets it.
   */
  private rsClientLogicalControlUnit curRightClickedLcu;
  private rsClientLogicalControlUnit newHiLitedLcu;
  /**
   * Target units chosen by right click. rightClickLcu adds at most one unit that differs from the
   * source. When the source itself is right-clicked twice with this vector empty, the source is
   * stored here, which defineTask reads as single-pair mode.
   */
  private Vector newHiLitedLcus; // lcu's
  private rsClientPhysicalControlUnit newHiLitedPcu;
  /**
   * Placeholder entry shown first in an rsChoice before any focus has been chosen. It is compared
   * by value in itemStateChanged and by reference against getItem(0).
   */
  private String firstFocusChoice = "Select Focus Here";

  // status stuff
  private rsStatusWindow statusWindow;

  // Info Window
  private rsInfoWindow infoWindow;
  private int INFO_WINDOW_WIDTH = 380;
  private int INFO_WINDOW_HEIGHT = 180;
  private int INFO_TEXTAREA_ROWS = 10;
  private int INFO_TEXTAREA_COLUMNS = 50;
    

  // pop up windows
  private rsFindWindow findWindow;
  private rsFilterControlUnitsWindow filterWindow;
  private rsLssPropertiesWindow propertiesWindow;
  private rsTaskWizardSelectTaskWindow taskWizardSelectTaskWindow;
  private rsTaskWizardSelectCopyWindow taskWizardSelectCopyWindow;
  private rsTaskWizardSelectPathWindow taskWizardSelectPathWindow;
  private rsTaskWizardSpecifyCuWindow taskWizardSpecifyCuWindow;
  private rsTaskWizardDefineTaskWindow taskWizardDefineTaskWindow;
  private rsTaskWizardRemovePathWindow taskWizardRemovePathWindow;
  private rsTaskWizardSelectWithdrawFCWindow taskWizardSelectWithdrawFCWindow;
  private rsGenericTaskCreateTaskWindow genericTaskCreateTaskWindow;
  private rsTaskWizardSelectConsistencyWindow taskWizardSelectConsistencyWindow;
  private rsTaskWizardSelectConduitWindow taskWizardSelectConduitWindow;

  // filter stuff
  private boolean filterStates[] = new boolean[NUM_FILTER_STATES];

  // CS attributes
  private int csAttributes[];

  // Cursors
  private Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
  private Cursor defaultCursor = Cursor.getDefaultCursor();

  // misc
  private boolean singleDoubleClick = false;
  /**
   * Read by processAfterPanelSwitch to choose a full state reload over a plain repaint;
   * asynchronousRefreshControlUnits clears it.
   */
  public boolean reloadLcuStates = false;
  /**
   * First half of the two-step right click on the source: the first click sets it and returns, and
   * the second click clears it and opens the wizard.
   */
  private boolean bothClicked = false;
  /**
   * Set when lcuPairCompatible reports codes 1, 4 or 6. While it is set, the next right click
   * skips the compatibility check, and the select-task window opens with code 5.
   */
  private boolean lssVolumeMismatch = false;
  private String pathTargetName;
  /**
   * Path partner used by definePathTask. These fields are filled either from curRightClickedLcu in
   * the task-type-7 branch or by parsing the remove-path window's text.
   */
  private int pathTargetSsid, pathTargetLogicalAddress;
  /**
   * Preferred scroll-pane size used for the last grid layout. paint compares it with the current
   * size to detect a resize and rebuild the grid.
   */
  private Dimension controlUnitsPanelSize;

 
  // constructor
  public rsControlUnitsMainPanel(rsPprcApplet pprcApplet) {
    // getAllComponents must run first because it creates focusChoice and the two button panels
    // placed below. initPanel runs last because it adds the select-focus panel into the scroll
    // pane created here.
    try {
      this.pprcApplet = pprcApplet;
      this.parentFrame = pprcApplet.parentFrame;
      this.taskWizardObj = pprcApplet.taskWizardObj;
      this.infoWindow = pprcApplet.infoWindow;
      getAllComponents();
      GridBagConstraints gbc = new GridBagConstraints();

      setLayout(new GridBagLayout());

      // Row 0, column 3: the focus selector, anchored right with no stretching.
      gbc.gridx = 3; gbc.gridy = 0;
      gbc.gridwidth = 1; gbc.gridheight = 1;
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.EAST;
      gbc.weightx = 0.0; gbc.weighty = 0.0;
      gbc.insets = new Insets(10, 0, 0, 10);      
      // focusChoice is typed as rsFocusChoice, so it is cast to the concrete AWT component that
      // getAllComponents built for this platform before being laid out and added.
      if(focusChoice instanceof rsChoice)
      {
        ((GridBagLayout)getLayout()).setConstraints((rsChoice)focusChoice, gbc);
        add((rsChoice)focusChoice);
      }
      else
      {
        ((GridBagLayout)getLayout()).setConstraints((rsList)focusChoice, gbc);
        add((rsList)focusChoice);
      }

      // Row 3 is split into two halves of equal weight: the Find/Filter/Properties buttons on the
      // left and the information-panel button on the right.
      gbc.gridx = 0; gbc.gridy = 3;
      gbc.gridwidth = 2; gbc.gridheight = 1;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.weightx = 0.5; gbc.weighty = 0.0;
      gbc.insets = new Insets(0, 6, 5, 5);
      ((GridBagLayout)getLayout()).setConstraints(findFilterPropertiesButtonPanel, gbc);
      add(findFilterPropertiesButtonPanel);

      gbc.gridx = 2; gbc.gridy = 3;
      gbc.gridwidth = 2; gbc.gridheight = 1;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.EAST;
      gbc.weightx = 0.5; gbc.weighty = 0.0;
      gbc.insets = new Insets(0, 0, 5, 10);
      ((GridBagLayout)getLayout()).setConstraints(infoPanelButtonPanel, gbc);
      add(infoPanelButtonPanel);

      // Row 2 spans all four columns and takes all the weight in both directions, so the scroll
      // pane absorbs any resizing of this panel.
      gbc.gridx = 0; gbc.gridy = 2;
      gbc.gridwidth = 4; gbc.gridheight = 1;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.weightx = 1.0; gbc.weighty = 1.0;
      gbc.insets = new Insets(10, 10, 5, 10);
      // On Windows outside MSIE the scroll pane uses the default as-needed scrollbars; everywhere
      // else scrollbars are always shown.
      if(!pprcApplet.runOnMSIE && pprcApplet.onMSWindows())
      {
        controlUnitsScrollPane = new ScrollPane();
      }
      else
      {
        controlUnitsScrollPane = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
      }
      controlUnitsScrollPane.setSize(400, 200);
      // The vertical step is 62 pixels, the same height given to the padding panels in
      // addControlUnitsToPanel.
      controlUnitsScrollPane.getVAdjustable().setUnitIncrement(62);
      ((GridBagLayout)getLayout()).setConstraints(controlUnitsScrollPane, gbc);
      add(controlUnitsScrollPane);

      setBackground(bgColor);
      initPanel();
    } catch(Throwable t) {
      handleException(t);
    }
  } 


  /**
   * Routes button clicks by comparing each button's action command with the command fields given
   * to the buttons in getAllComponents. Events from any other source are ignored.
   */
  public void actionPerformed(ActionEvent ae) {
    // button clicked
    if(ae.getSource() instanceof Button) 
    {
      String actionCommand = ((Button)ae.getSource()).getActionCommand();
      if(actionCommand == findButtonAC) 
      {
        showFindControlUnitWindow();
      }
      else if(actionCommand == filterButtonAC) 
      {
        showFilterWindow();
      }
      else if (actionCommand == propertiesButtonAC) 
      {
        showPropertiesWindow();
      }
      else if (actionCommand == infoPanelButtonAC) 
      {
        showInfoPanelWindow();
      }
    }
  }


  /**
   * Handles a new focus selection. Picking the placeholder does nothing. The first real selection
   * rebuilds the list without the placeholder, so that list indexes line up with focusItems, and
   * swaps the select-focus panel for the tile panel before the tiles are built.
   */
  public void itemStateChanged(ItemEvent ie) {
    if(focusChoice.getSelectedItem().equals(firstFocusChoice)) return;
    setWaitCursor();
    // Example: the placeholder sits at index 0 and the user picks index 3. The list is rebuilt
    // from focusItems alone and index 2 is selected, which is the same entry.
    if((focusChoice.getItem(0) == firstFocusChoice) && (focusChoice.getSelectedIndex() > 0))
    {
      int oldI = focusChoice.getSelectedIndex();
      focusChoice.removeAll();
      int size = focusItems.size();
      for(int i = 0; i < size; i++)
      {
        String display = ((rsFocus)focusItems.elementAt(i)).displayName;
        // Labels longer than 32 characters are cut to 32 and end in "..."; a 40-character name
        // becomes a 35-character label.
        if(display.length() > 32)
        {
          focusChoice.addItem(new StringBuffer(display.substring(0,32)).append("...").toString());
        }
        else
        {
          focusChoice.addItem(display);
        }
      }
      focusChoice.select(oldI - 1);
    }
    if((controlUnitsScrollPane.getComponent(0) == controlUnitsSelectFocusPanel) && (focusChoice.getSelectedIndex() >= 0))
    {
      controlUnitsScrollPane.remove(controlUnitsSelectFocusPanel);
      controlUnitsScrollPane.add(controlUnitsDisplayPanel);
      controlUnitsScrollPane.validate();
    }
    displayControlUnitsInPanel();
    setDefaultCursor();
  }

  /**
   * Builds the buttons, the two button panels and the platform-specific focus selector. It is
   * called from the constructor before layout.
   */
  private void getAllComponents() {
    try {
      // buttons
      filterButton = new rsBaseButton("Filter", filterButtonAC, 
        buttonColor, BUTTON_WIDTH, BUTTON_HEIGHT);
      filterButton.addActionListener(this);      
      findButton = new rsBaseButton("Find", findButtonAC, 
        buttonColor, BUTTON_WIDTH, BUTTON_HEIGHT);
      findButton.addActionListener(this);      
      propertiesButton = new rsBaseButton("Properties", propertiesButtonAC, 
        buttonColor, BUTTON_WIDTH, BUTTON_HEIGHT);
      propertiesButton.addActionListener(this);
      // Properties starts disabled; leftClickControlUnit enables it only when a logical unit is
      // highlighted.
      propertiesButton.setEnabled(false);

      findFilterPropertiesButtonPanel = new rsBasePanel(300, BUTTON_HEIGHT + 1);
      findFilterPropertiesButtonPanel.setBackground(bgColor);
      findFilterPropertiesButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 4,0));
      findFilterPropertiesButtonPanel.add(findButton);
      findFilterPropertiesButtonPanel.add(filterButton);
      findFilterPropertiesButtonPanel.add(propertiesButton);

      String infoText = "Information Panel";
      FontMetrics fmInfoText = getFontMetrics(rsAppletCommon.plain12Font);
      // The info button is as wide as its caption in the 12-point plain font plus 8 pixels of
      // padding.
      int infoTextWidth = fmInfoText.stringWidth(infoText) + 8;
      infoPanelButton = new rsBaseButton(infoText, infoPanelButtonAC, 
        buttonColor, infoTextWidth, BUTTON_HEIGHT);
      infoPanelButton.addActionListener(this);
      infoPanelButtonPanel = new rsBasePanel(300, BUTTON_HEIGHT + 1);
      infoPanelButtonPanel.setBackground(bgColor);
      infoPanelButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0,0));
      infoPanelButtonPanel.add(infoPanelButton);

      // choice
      if(pprcApplet.onMSWindows())
      {
        focusChoice = new rsChoice();
      }
      else
      {
        focusChoice = new rsList(3);
        focusChoice.setBackground(listbgColor);
      }

      focusChoice.setFont(mono12Font);
      focusChoice.setForeground(txtColor);

    } 
    catch(Throwable t) {
      handleException(t);
    }
  }

  private void handleException(Throwable t) {
  }

  /**
   * Resets the filters, creates both content panels and the highlight and display vectors, fills
   * the focus selector, and shows the select-focus prompt in the scroll pane.
   */
  private void initPanel() {
    for(int i = 0; i < NUM_FILTER_STATES; i++)
    {
      filterStates[i] = true;
    }
    filterStates[FILTER_DEVICES] = false;

    controlUnitsDisplayPanel = new rsControlUnitsDisplayPanel();
    controlUnitsDisplayPanel.setBackground(displayBgColor);
    controlUnitsDisplayPanel.setSize(400, 500);
    controlUnitsSelectFocusPanel = new rsControlUnitsSelectFocusPanel(pprcApplet.getResourceText("SELECT_FOCUS_FROM_ABOVE"), plain14Font);
    newHiLitedLcus = new Vector();
    initFocusChoice();
    controlUnitsInDisplay = new Vector();
    blankControlUnitsInDisplay = new Vector();
    controlUnitsScrollPane.add(controlUnitsSelectFocusPanel);
  }

  /**
   * Registers this panel as the item listener, adds the placeholder (rsChoice only), then loads,
   * sorts and lists the focus entries. The list order matches focusItems order, which
   * displayControlUnitsInPanel relies on when it indexes focusItems by the selected index.
   */
  private void initFocusChoice() {
    focusItems = new Vector();
    focusChoice.addItemListener(this);
    if(focusChoice instanceof rsChoice) {
      focusChoice.addItem(firstFocusChoice);
      focusChoice.select(0);
    }

    addHashItemsToFocusItems(pprcApplet.switches);
    addHashItemsToFocusItems(pprcApplet.pControlUnits);

    // sort the focusItems vector
    rsAppletCommon.sort(focusItems);

    int size = focusItems.size();
    for(int i = 0; i < size; i++)
    {
      String display = ((rsFocus)focusItems.elementAt(i)).displayName;
      if(display.length() > 32)
      {
        focusChoice.addItem(new StringBuffer(display.substring(0,32)).append("...").toString());
      }
      else
      {
        focusChoice.addItem(display);
      }
    }
  }

  /**
   * Rebuilds the focus list from the applet's current tables while trying to keep the current
   * selection. The match is made on the rsFocus name field, not on the possibly truncated label.
   */
  public void reinitFocusChoice() {
    String selectedFocusName = null;
    if((focusChoice.getSelectedItem() != null) && !focusChoice.getSelectedItem().equals(firstFocusChoice))
    {
      // The selected index is used directly as a focusItems index; this holds because the
      // placeholder was already removed when the first real focus was chosen.
      selectedFocusName = ((rsFocus)focusItems.elementAt(focusChoice.getSelectedIndex())).name;
    }
    focusItems.removeAllElements();
    focusChoice.removeAll();

    addHashItemsToFocusItems(pprcApplet.switches);
    addHashItemsToFocusItems(pprcApplet.pControlUnits);

    // sort the focusItems vector
    rsAppletCommon.sort(focusItems);

    // check if the old selected focus is still there, and re-select it.
    boolean reselect = false;
    int j = 0;
    if(selectedFocusName != null)
    {
      for(int i = 0; !reselect && (i < focusItems.size()); i++)
      {
        if(((rsFocus)focusItems.elementAt(i)).name.equals(selectedFocusName))
        {
          j = i;
          reselect = true;
        }
      }
    }
    // When the old focus is gone, or none was chosen, the placeholder is put back at index 0 and
    // selected, and the display is not rebuilt. When it was found, no placeholder is added, so j
    // indexes focusItems and the list alike.
    if(!reselect)
    {
      focusChoice.addItem(firstFocusChoice);
      j = 0;
    }

    int size = focusItems.size();
    for(int i = 0; i < size; i++)
    {
      String display = ((rsFocus)focusItems.elementAt(i)).displayName;
      if(display.length() > 32)
      {
        focusChoice.addItem(new StringBuffer(display.substring(0,32)).append("...").toString());
      }
      else
      {
        focusChoice.addItem(display);
      }
    }
    focusChoice.select(j);

    // if the old selected focus was there, go ahead and display it.
    if(reselect)
    {
      setWaitCursor();
      displayControlUnitsInPanel();
      setDefaultCursor();
    }
  }

  /**
   * Adds one rsFocus per table entry. The focus name is the unit's machine type, a colon, then the
   * table key, e.g. type 2105 and key ABC give "2105:ABC".
   */
  private void addHashItemsToFocusItems(Hashtable hash) {
    Enumeration keys = hash.keys();
    while(keys.hasMoreElements())
    {
      String key = (String) keys.nextElement();
      rsClientVisual clientVisual = (rsClientVisual) hash.get(key);
      String focusName = new StringBuffer(String.valueOf(clientVisual.getMachineType())).append(":").append(key).toString();
      rsFocus focus = new rsFocus(focusName, key, clientVisual);
      focusItems.addElement(focus);
    }
  }

  /**
   * Resets the state of every physical unit and then repaints the displayed tiles. The
   * doRefresh/cancelRefresh pair brackets the work only when more than 100 units are displayed.
   */
  public void asynchronousRefreshControlUnits() {

    // only doRefresh if more than 100 subsystems are displayed
    //
    boolean doneRefresh = false;
    if(controlUnitsInDisplay.size() > 100)
    {
      pprcApplet.doRefresh();
      doneRefresh = true;
    }

    Enumeration keys = pprcApplet.pControlUnits.keys();
    while(keys.hasMoreElements())
    {
      String key = (String) keys.nextElement();
      rsClientPhysicalControlUnit pcu = (rsClientPhysicalControlUnit) pprcApplet.pControlUnits.get(key);

      pcu.resetStates();
    }

    refreshControlUnits();

    if(doneRefresh)
    {
      pprcApplet.cancelRefresh();
    }
    reloadLcuStates = false;
  }

  /**
   * Calls refresh and repaint on each displayed tile, repaints the padding panels, and updates the
   * info window text if it is open.
   */
  public void refreshControlUnits() {
    int size = controlUnitsInDisplay.size();
    for(int i = 0; i < size; i++)
    {
      ((rsClientVisual)controlUnitsInDisplay.elementAt(i)).refresh();
      ((rsClientVisual)controlUnitsInDisplay.elementAt(i)).repaint();
    }
    size = blankControlUnitsInDisplay.size();
    for(int i = 0; i < size; i++)
    {
      ((rsBasePanel)blankControlUnitsInDisplay.elementAt(i)).repaint();
    }
    if(infoWindow.isVisible())
    {
      infoWindow.setInfoText(getInfoText());
    }
  }

  /**
   *  The session of the selected logical subsystem; the client's subsystem data of this
   *  version holds no sessions, so it is INVALID_SESSION_ID.
   */
  public int getLSSSessionIDs() {
    return rsCommon.INVALID_SESSION_ID;
  }

  /**
   *  The owning master offered by the asynchronous PPRC windows: the selected logical
   *  subsystem, or "undefined" when none is selected.
   */
  public String getOwningMaster() {
    if (curHiLitedControlUnit instanceof rsClientLogicalControlUnit)
      return ((rsClientLogicalControlUnit)curHiLitedControlUnit).getLcuDisplayAddress();
    return "undefined";
  }

  /**
   *  Close the information panel if it is open.
   */
  public void closeInfoPanel() {
    if (infoWindow.isVisible()) {
      infoWindow.setVisible(false);
      infoWindow.dispose();
    }
  }

  /**
   * Runs when this panel becomes current again. It closes the info window, resizes it to this
   * panel's dimensions, and reloads or just repaints the tiles depending on reloadLcuStates.
   */
  public void processAfterPanelSwitch() {
    if(infoWindow.isVisible())
    {
      infoWindow.setVisible(false);
      infoWindow.dispose();
    }
    infoWindow.reSizeWindow(INFO_WINDOW_WIDTH, INFO_WINDOW_HEIGHT, INFO_TEXTAREA_ROWS, INFO_TEXTAREA_COLUMNS);
    if(reloadLcuStates)
    {
      asynchronousRefreshControlUnits();
    }
    else
    {
      refreshControlUnits();
    }
  }
	
  /**
   * Lays the tiles into a grid sized from the scroll pane. Cells are taken as 92 pixels wide and
   * 67 pixels tall. The display panel is hidden while it is rebuilt and shown again after
   * validation.
   */
  private void addControlUnitsToPanel(Vector vector) {
    int column = 0;
    int minNumberRows = 4;
    int numCUs = vector.size();

    // hide the display panel while it is rebuilt
    controlUnitsDisplayPanel.setVisible(false);

    controlUnitsPanelSize = controlUnitsScrollPane.getPreferredSize();
    // Example: a 400×200 preferred size gives 200/67 = 2 visible rows and 400/92 = 4 columns. The
    // column count is written to a static field of rsControlUnitsDisplayPanel, so every display
    // panel shares it.
    int visibleRows = controlUnitsPanelSize.height/67;
    rsControlUnitsDisplayPanel.NUMBER_COLUMNS = controlUnitsPanelSize.width/92;

    controlUnitsDisplayPanel.setLayout(new GridLayout(0, rsControlUnitsDisplayPanel.NUMBER_COLUMNS, 0, 0));

    numCUs = vector.size();
    // Rows are rounded up, so 5 units in 4 columns need 2 rows.
    int numRows = numCUs/rsControlUnitsDisplayPanel.NUMBER_COLUMNS;
    if (numCUs%rsControlUnitsDisplayPanel.NUMBER_COLUMNS > 0) {numRows++;}

    // remove all components from the panel first
    controlUnitsDisplayPanel.removeAll();

    for(int i = 0; i < numCUs; i++)
    {
      // Physical units returned by the focus are not added as tiles; only the other visuals are
      // added and refreshed.
      if(!(vector.elementAt(i) instanceof rsClientPhysicalControlUnit))
      {
        controlUnitsDisplayPanel.add((rsClientVisual)vector.elementAt(i));
        ((rsClientVisual)vector.elementAt(i)).refresh();
      }
    }

    // pad the panel with empty panels to make it look decent
    blankControlUnitsInDisplay.removeAllElements();
    // When the tiles fit in the visible rows, blanks fill the rest. With 2 rows × 4 columns and 5
    // units, 3 blanks are added, and the row count is raised to the visible count.
    if(numRows <= visibleRows)
    {
      int numberOfExtraPanels = (visibleRows * rsControlUnitsDisplayPanel.NUMBER_COLUMNS) - numCUs;
      for(int i = 0; i < numberOfExtraPanels; i++)
      {
        rsBasePanel blankControlUnitPanel = new rsBasePanel(85, 62);
        blankControlUnitPanel.setBackground(displayBgColor);
        controlUnitsDisplayPanel.add(blankControlUnitPanel);
        blankControlUnitsInDisplay.addElement(blankControlUnitPanel);
      }
      numRows = visibleRows;
    }
    controlUnitsDisplayPanel.setNumRows(numRows);

    controlUnitsDisplayPanel.validate();
    controlUnitsDisplayPanel.setVisible(true);

    controlUnitsScrollPane.validate();

    for(int i = 0; i < controlUnitsInDisplay.size(); i++)
    {
      ((rsClientVisual)controlUnitsInDisplay.elementAt(i)).repaint();
    }
  }

  /**
   * Removes hidden units from controlUnitsInDisplay in place. It walks backwards so that
   * removeElementAt does not shift elements that have not been checked yet.
   */
  private void filterControlUnitsInDisplay() {

    // return immediately if NOT using filters
    if(filterStates[SHOW_ALL_DEVICES]) return;

    for(int i = controlUnitsInDisplay.size() - 1; i >= 0; i--)
    {
      rsClientVisual element = (rsClientVisual)controlUnitsInDisplay.elementAt(i);

      if((element instanceof rsClientPhysicalControlUnit) && (filterStates[SHOW_PCU_DEVICES] == false))
      {
        controlUnitsInDisplay.removeElementAt(i);
      }
      else if((element instanceof rsClientSwitch) && (filterStates[SHOW_SWITCH_DEVICES] == false))
      {
        controlUnitsInDisplay.removeElementAt(i);
      }
      // For logical units, the type checks (0 for SHOW_FB_DEVICES, 1 for SHOW_CKD_DEVICES) come
      // first, then the state checks (0, 1, 2, -1), and SHOW_LCU_DEVICES is consulted only when no
      // earlier branch matched. Example: type 1 with CKD shown and state 2 with targets hidden is
      // removed by the state-2 branch.
      if(element instanceof rsClientLogicalControlUnit)
      {
        int type = ((rsClientLogicalControlUnit)element).getLcuType();
        int state = ((rsClientLogicalControlUnit)element).getLcuState();

        if((type == 0) && (filterStates[SHOW_FB_DEVICES] == false))
        {
          controlUnitsInDisplay.removeElementAt(i);
        }
        else if((type == 1) && (filterStates[SHOW_CKD_DEVICES] == false))
        {
          controlUnitsInDisplay.removeElementAt(i);
        }
        else if((state == 0) && (filterStates[SHOW_NORMAL_DEVICES] == false))
        {
          controlUnitsInDisplay.removeElementAt(i);
        }
        else if((state == 1) && (filterStates[SHOW_SOURCE_DEVICES] == false))
        {
          controlUnitsInDisplay.removeElementAt(i);
        }
        else if((state == 2) && (filterStates[SHOW_TARGET_DEVICES] == false))
        {
          controlUnitsInDisplay.removeElementAt(i);
        }
        else if((state == -1) && (filterStates[SHOW_MIXED_DEVICES] == false))
        {
          controlUnitsInDisplay.removeElementAt(i);
        }
        else if(filterStates[SHOW_LCU_DEVICES] == false)
        {
          controlUnitsInDisplay.removeElementAt(i);
        }
      }
    }
  }

  // returns true if controlUnit found
  private boolean controlUnitFoundInDisplay(String controlUnitName) {
    // Looks for a displayed unit whose serial number (physical units and switches) or display
    // address (logical units) equals the name. The first match is highlighted as source and passed
    // to leftClickControlUnit with its y position, so the view scrolls to it.
    boolean controlUnitFound = false;
    int size = controlUnitsInDisplay.size();
    for(int i = 0; (i < size) && !controlUnitFound; i++)
    {
      rsClientVisual element = (rsClientVisual)controlUnitsInDisplay.elementAt(i);
      String compareString = null;
      if(element instanceof rsClientPhysicalControlUnit)
      {
        compareString = ((rsClientPhysicalControlUnit)element).getSerialNumber();
      }
      else if(element instanceof rsClientSwitch)
      {
        compareString = ((rsClientSwitch)element).getSerialNumber();
      }
      else if(element instanceof rsClientLogicalControlUnit)
      {
        compareString = ((rsClientLogicalControlUnit)element).getLcuDisplayAddress();
      }
      if(controlUnitName.equals(compareString))
      {
        // hilite control unit
        controlUnitFound = true;
        element.hiLiteSource();

        // position scrollbar
        Point location = element.getLocation();
        leftClickControlUnit(element, location.y);
      }
    }
    return controlUnitFound;
  }

  /**
   * Rebuilds the tiles for the selected focus: it asks the focus object to fill
   * controlUnitsInDisplay, filters the list, then lays it out. It does nothing when no item is
   * selected.
   */
  private void displayControlUnitsInPanel() {
    int focusItemIndex = focusChoice.getSelectedIndex();
    if(focusItemIndex >= 0)
    {
      rsClientBaseFuncs fc = (rsClientBaseFuncs)((rsFocus)focusItems.elementAt(focusItemIndex)).obj;
      controlUnitsInDisplay.removeAllElements();
      fc.getListOfControlUnits(controlUnitsInDisplay);
      filterControlUnitsInDisplay();
      addControlUnitsToPanel(controlUnitsInDisplay);
    }
  }

  /**
   * Rebuilds the grid whenever the scroll pane's preferred size differs from the one recorded at
   * the last layout, and on the first paint. It then draws the title and a colour legend placed
   * relative to focusChoice.
   */
  public void paint(Graphics g) { 
    FontMetrics fm = null;

    // if window has resized, redraw controlUnits
    if((controlUnitsPanelSize == null) || 
       (!controlUnitsPanelSize.equals(controlUnitsScrollPane.getPreferredSize())))
    {
      displayControlUnitsInPanel();
    }
    g.setColor(hdrColor);

    // storage servers text
    g.setFont(plain20Font);
    fm = getFontMetrics(plain20Font);
    g.drawString(pprcApplet.getResourceText("STORAGE_SERVERS"), 10, fm.getHeight()+2);

    // legend titles
    g.setFont(plain14Font);
    fm = getFontMetrics(plain14Font);
    String legendTitle = "Select: ";
    // "Select: " is right-aligned to end 2 pixels left of the focus selector.
    int x1 = focusChoice.getLocation().x - 2 - fm.stringWidth(legendTitle);
    g.drawString(legendTitle, x1, fm.getHeight() + 12);


    // simplex
    g.setFont(plain10Font);
    fm = getFontMetrics(plain10Font);

    // The legend has two columns, 100 and 160 pixels left of the "Select: " label: simplex above
    // mixed, then source above target. Each row is one font height plus 2 pixels below the
    // previous one.
    x1 = x1 - 100;
    int y1 = focusChoice.getLocation().y - 4;
    int y2 = y1;
    g.setColor(normalUnitColor);
    g.fillRect(x1, y1+4, 10, 10);    
    g.setColor(hdrColor);
    g.drawRect(x1, y1+4, 10, 10);    
    String legendText = "simplex";
    g.drawString(legendText, x1 + 14, y1 + fm.getHeight());

    // mixed
    y1 = y2 + fm.getHeight() + 2;
    g.setColor(mixedUnitColor);
    g.fillRect(x1, y1+4, 10, 10);    
    g.setColor(hdrColor);
    g.drawRect(x1, y1+4, 10, 10);    
    legendText = "mixed";
    g.drawString(legendText, x1 + 14, y1 + fm.getHeight());

    // source
    x1 = x1 - 60;
    y1 = y2;
    g.setColor(sourceUnitColor);
    g.fillRect(x1, y1+4, 10, 10);    
    g.setColor(hdrColor);
    g.drawRect(x1, y1+4, 10, 10);    
    legendText = "source";
    g.drawString(legendText, x1 + 14, y1 + fm.getHeight());

    // target
    y1 = y2 + fm.getHeight() + 2;
    g.setColor(targetUnitColor);
    g.fillRect(x1, y1+4, 10, 10);    
    g.setColor(hdrColor);
    g.drawRect(x1, y1+4, 10, 10);    
    legendText = "target";
    g.drawString(legendText, x1 + 14, y1 + fm.getHeight());
  }

  /**
   * Selects a unit as source, or clears the selection when the same unit is clicked again.
   * Right-click targets and the mismatch and single-unit flags are cleared first, except that
   * clearRightClicks keeps the clicked unit's own highlight.
   */
  public void leftClickControlUnit(rsClientVisual controlUnit, int y) {
    lssVolumeMismatch = false;
    singleDoubleClick = false;
    clearRightClicks(controlUnit);

    // if same control unit clicked twice
    if(curHiLitedControlUnit == controlUnit)
    {
      curHiLitedControlUnit.deHiLite();
      curHiLitedControlUnit = null;
      propertiesButton.setEnabled(false);
      if(infoWindow.isVisible())
      {
        infoWindow.setInfoText(getInfoText());
      }
      return;
    }
    // remove old hilitedcontrol unit
    if(curHiLitedControlUnit != null)
    {
      curHiLitedControlUnit.deHiLite();
    }
    // remember the new hilited control unit
    curHiLitedControlUnit = controlUnit;
    if(infoWindow.isVisible())
    {
      infoWindow.setInfoText(getInfoText());
    }
    
    // if y < 0 then dont set the viewport scroll position
    if(y >= 0)
    {
      controlUnitsScrollPane.setScrollPosition(0, y);
    }
    if(controlUnit instanceof rsClientLogicalControlUnit)
    {
      propertiesButton.setEnabled(true);
    }
    else
    {
      propertiesButton.setEnabled(false);
    }
  }

  /**
   * Handles OK from the find window. It searches only the units currently displayed; on a hit the
   * find window is closed, and otherwise a status window names the missing unit.
   */
  public void handleFindControlUnit(rsPopupWindow parent, String controlUnitName) {

    boolean controlUnitFound = false;

    setWaitCursor();

    // search displayed control units
    controlUnitFound = controlUnitFoundInDisplay(controlUnitName);
    if(controlUnitFound)
    {
      parent.setVisible(false);
      parent.dispose();
      setDefaultCursor();
      return;
    }

    // if we got here, control unit was not found
    // show error window
    if(!controlUnitFound)
    {
      showStatusWindow(parent, new StringBuffer("Logical subsystem ").append(controlUnitName).append(" not found.").toString());
    }
    setDefaultCursor();
  }
		
  /**
   * Searches the given physical units for a serial number, or for a logical unit with that display
   * address inside one of them. On a hit it closes the find window, selects the matching focus
   * entry by label, rebuilds the tiles and highlights the unit.
   */
  public boolean findControlUnitInPcus(rsPopupWindow parent, 
      String controlUnitName, rsClientBaseFuncs pcuPanel, Vector vector) {
		
    boolean controlUnitFound = false;
    for (int i = 0; i < vector.size() && !controlUnitFound; i++)
    {
      rsClientPhysicalControlUnit pcu = (rsClientPhysicalControlUnit)vector.elementAt(i);

      // find by serial number
      if (controlUnitName.equals(pcu.getSerialNumber()))
      {
        controlUnitFound = true;

        // close find window
        parent.setVisible(false);
        parent.dispose();

        // set focus choice to selected pcu.
        focusChoice.select(((rsClientSwitch)pcuPanel).getSerialNumber());

        // display control units in panel.
        displayControlUnitsInPanel();

        // hilite the control unit
        controlUnitFoundInDisplay(controlUnitName);

        return controlUnitFound;
      }

      // find by logical device number 
      Vector lcus = pcu.getClientLogicalControlUnits();
      for(int j = 0; j < lcus.size(); j++)
      {
        if(controlUnitName.equals(((rsClientLogicalControlUnit)lcus.elementAt(j)).getLcuDisplayAddress()))
        {
          // control unit found
          controlUnitFound = true;

          // close find window
          parent.setVisible(false);
          parent.dispose();

          // set focus choice to selected pcu.
          focusChoice.select(pcu.getSerialNumber());

          // display control units in panel.
          displayControlUnitsInPanel();

          // hilite the control unit
          controlUnitFoundInDisplay(controlUnitName);

          return controlUnitFound;
        }
      }
    }
    return controlUnitFound;
  }

  /**
   * Picks a right-click target for the highlighted logical source. Clicks on any other unit are
   * ignored while curRightClickedLcu is set, and the Properties button is disabled during target
   * picking.
   */
  public void rightClickLcu(rsClientLogicalControlUnit lcu) {
    if((curRightClickedLcu == lcu) || (curRightClickedLcu == null))
    {
      propertiesButton.setEnabled(false);
      if((curHiLitedControlUnit != null) && (curHiLitedControlUnit instanceof rsClientLogicalControlUnit))
      {
        int result = 0;
        // Only code 3 counts as compatible. Codes 2, 5 and all others not listed show a message
        // and stop. Codes 1, 4 and 6 set lssVolumeMismatch; 1 stops, while 4 and 6 go on to
        // highlight the target. The flag skips this check on the next right click.
        if(((result = lcuPairCompatible(((rsClientLogicalControlUnit)curHiLitedControlUnit), lcu)) != 3)
             && (!lssVolumeMismatch))
        {
          String extra = "You cannot create PPRC and FlashCopy pair tasks between this source and target, however you may create other tasks by right-clicking on the target again.";
          switch(result)
          {
            case 2:
              {
                showStatusWindow(null, "One or more volumes on the target are different types than the corresponding volume(s) on the source.");
                return;
              }
            case 1:
              {
                String status = new StringBuffer("One or more volumes on the source are larger than the corresponding volume(s) on the target  ").append(extra).toString();
                lssVolumeMismatch = true;
                showStatusWindow(null, status);
                return;
              }
            case 4:
              {
                String status = new StringBuffer("The source and target LSSs have a different number of volumes.  ").append(extra).toString();
                lssVolumeMismatch = true;
                showStatusWindow(null, status);
                break;
              }
            case 6:
              {
                String status = new StringBuffer("One or more volumes on the target have volume numbers that are different than the corresponding volume(s) on the source.  ").append(extra).toString();
                lssVolumeMismatch = true;
                showStatusWindow(null, status);
                break;
              }
            case 5:
              {
                showStatusWindow(null, "The type of the target is different than the type of the source.");
                return;
              }
            default:
              {
                showStatusWindow(null, "Invalid source/target pair.");
                return;
              }
          }
        }
        // Right-clicking the source itself needs two clicks: the first marks it as both source and
        // target and returns, and the second opens the wizard. With no other target chosen, the
        // source becomes its own target and singleDoubleClick is set.
        if(curHiLitedControlUnit == lcu)
        {
          lcu.hiLiteBoth();
          curRightClickedLcu = lcu;
          if(!bothClicked)
          {
            bothClicked = true;
            return; 
          }
          bothClicked = false;
          if(newHiLitedLcus.size() == 0)
          {
            newHiLitedLcus.addElement(lcu);
            singleDoubleClick = true;
          }
          showTaskWizardSelectTaskWindow(true);
          return; // need to return if same control unit clicked twice
        }
        else
        {
          // allow selection of only one other subsystem
          for(int i = 0; (i < newHiLitedLcus.size()) && (newHiLitedLcus.size() <= 1); i++)
          {
            if(lcu == (rsClientLogicalControlUnit)newHiLitedLcus.elementAt(i))
            {
              showTaskWizardSelectTaskWindow(true);
              return;
            }
          }
          if(newHiLitedLcus.size() > 0) return;
          lcu.hiLiteTarget();
          curRightClickedLcu = lcu;
          newHiLitedLcus.addElement(lcu);
        }
      }
    }
  }

  /**
   * The physical-unit version of target picking. The first right click on another unit marks it as
   * target. After that, clicking that target or the source opens the wizard. Right-clicking the
   * source with no target opens the wizard in single-unit mode.
   */
  public void rightClickPcu(rsClientPhysicalControlUnit pcu) {
    if(curHiLitedControlUnit != null && (curHiLitedControlUnit instanceof rsClientPhysicalControlUnit))
    {
      if(newHiLitedPcu != null)
      {
        if((pcu == newHiLitedPcu) || (curHiLitedControlUnit == pcu))
        {
          pcu.hiLiteTarget();
          showTaskWizardSelectTaskWindow(true);
        }
      }
      else
      {
        if(pcu == curHiLitedControlUnit)
        {
          singleDoubleClick = true;
          showTaskWizardSelectTaskWindow(true);
        }
        else
        {
          pcu.hiLiteTarget();
          newHiLitedPcu = pcu;
        }
      }
    }
  }

  /**
   * Compares two logical units, checking in this order: type (5 if they differ), volume count (4),
   * then per index the volume numbers (6), then volumePairCompatible of the volumes panel, whose
   * first non-zero result is returned. The value 3 means every check passed.
   */
  private int lcuPairCompatible(rsClientLogicalControlUnit sourceLcu, rsClientLogicalControlUnit targetLcu) {
    // check lcu type
    if(sourceLcu.getLcuType() != targetLcu.getLcuType())
    {
      return 5;
    }
    // check the volumes
    Vector srcVolumes = sourceLcu.getVolumes();
    Vector tgtVolumes = targetLcu.getVolumes();
    if(srcVolumes.size() != tgtVolumes.size())
    {
      return 4;
    }
    else
    {
      for(int i = 0; i < srcVolumes.size(); i++)
      {
        rsClientVolume srcVol = (rsClientVolume)srcVolumes.elementAt(i);
        rsClientVolume tgtVol = (rsClientVolume)tgtVolumes.elementAt(i);
        if(srcVol.getVolumeNumber() != tgtVol.getVolumeNumber())
        {
          return 6;
        }
        else
        {
          int result = pprcApplet.getVolumesPanel().volumePairCompatible(srcVol, tgtVol);
          if(result != 0) return result;
        }
      }
    }
    return 3;
  }

  /**
   * Clears right-click state. A highlighted target physical unit is un-highlighted and the method
   * returns at once, leaving newHiLitedLcus as it was. Otherwise every target logical unit is
   * un-highlighted except the one passed in, and the list is emptied.
   */
  public void clearRightClicks(rsClientVisual visual) {
    curRightClickedLcu = null;
    bothClicked = false;
    if(newHiLitedPcu != null)
    {
      newHiLitedPcu.deHiLite();
      newHiLitedPcu = null;
      return;
    }
    if(newHiLitedLcus.size() == 0)
    {
      return;
    }
    else
    {
      for(int i = 0; i < newHiLitedLcus.size(); i++)
      {
        rsClientVisual cu = (rsClientLogicalControlUnit)newHiLitedLcus.elementAt(i);
        if((visual instanceof rsClientLogicalControlUnit) && 
        (cu == (rsClientLogicalControlUnit)visual))
        {
          continue;
        }
        cu.deHiLite();
      }
    }
    newHiLitedLcus.removeAllElements();
  }

  /**
   * Drops the source selection and every target highlight and flag. All wizard Cancel handlers and
   * the end of defineTask and definePathTask call it. It dereferences curHiLitedControlUnit
   * directly.
   */
  public void clearAllHiLites() {
    singleDoubleClick = false;
    curRightClickedLcu = null;
    bothClicked = false;
    curHiLitedControlUnit.deHiLite();
    curHiLitedControlUnit = null;
    if(infoWindow.isVisible())
    {
      infoWindow.setInfoText(getInfoText());
    }
    clearRightClicks(null);
  }
    
  /**
   * Builds the info-window text for the highlighted unit. It returns null for a highlighted visual
   * that is none of the three known kinds.
   */
  private String getInfoText() {
    if(curHiLitedControlUnit == null) return "No logical subsystem has been selected.";
    else if(curHiLitedControlUnit instanceof rsClientLogicalControlUnit) return getLcuInfoText();
    else if(curHiLitedControlUnit instanceof rsClientPhysicalControlUnit) return getPcuInfoText();
    else if(curHiLitedControlUnit instanceof rsClientSwitch) return getSwitchInfoText();
    return null;
  }
    
  /**
   * Counts the reloaded volume states. PPRC source and target are counted independently, while a
   * volume adds to at most one FlashCopy counter, checked in source, target, mixed order. Null
   * entries are skipped.
   */
  private String getLcuInfoText() {
    wbCsTierOneVolumeStates volStates = null;
    String typeText[] = {"Open System device", "S/390 storage device"};
    rsClientLogicalControlUnit lcu = (rsClientLogicalControlUnit)curHiLitedControlUnit;
    int pprcS = 0, pprcT = 0, flcS = 0, flcT = 0, flcM = 0;
    try {
      Hashtable volStatesList = lcu.getReloadedVolumeStates();
      Enumeration e = volStatesList.keys();
      while(e.hasMoreElements()) {
        Integer key = (Integer)e.nextElement();
        volStates = (wbCsTierOneVolumeStates)volStatesList.get(key);
        
        if(volStates == null)
          continue;
        if(volStates.isPPRCSource())
          pprcS++;
        if(volStates.isPPRCTarget())
          pprcT++;
        if(volStates.isFlashCopySource())
          flcS++;
        else if(volStates.isFlashCopyTarget())
          flcT++;
        else if(volStates.isFlashCopyMixed())
          flcM++;
      }      
    } catch(rsServerException ex) {
        System.out.println("Server Exception");
        ex.printStackTrace(); }
    int la = lcu.getLogicalAddress();
    String logAdd = null;
    // Pads single-digit addresses to two hex digits: 5 gives "05" and 0x1a gives "1a".
    if(la > 0xf) //if greater than 4 bits
      logAdd = Integer.toHexString(la);
    else
      logAdd = new StringBuffer("0").append(Integer.toHexString(la)).toString();
    String infoText = "Logical Subsystem Information\n";
    infoText = new StringBuffer(infoText).append("  Logical address: 0x")
                                         .append(logAdd).append("\n").toString();
    infoText = new StringBuffer(infoText).append("  Owned by:    cluster")
                                         .append(lcu.getClusterNumber()).append("\n").toString(); 
    // typeText is indexed by getLcuType, so only types 0 and 1 have a label.
    infoText = new StringBuffer(infoText).append("  Type:            ").append(typeText[lcu.getLcuType()]).append("\n").toString();
    infoText = new StringBuffer(infoText).append("  SSID:           ")
                                         .append(Integer.toHexString(lcu.getSSID())).append("\n").toString();
    infoText = new StringBuffer(infoText).append("  Number of volumes defined: ")
                                         .append(lcu.getNumberOfVolumes()).append("\n").toString();
    infoText = new StringBuffer(infoText).append("  PPRC:\n").toString();
    infoText = new StringBuffer(infoText).append("      Source volumes defined: ")
                                         .append(pprcS).append("\n").toString();
    infoText = new StringBuffer(infoText).append("      Target volumes defined: ")
                                         .append(pprcT).append("\n").toString();
    infoText = new StringBuffer(infoText).append("  FlashCopy:\n").toString();
    infoText = new StringBuffer(infoText).append("      Full-Volume Source volumes defined: ")
                                         .append(flcS).append("\n").toString();
    infoText = new StringBuffer(infoText).append("      Full-Volume Target volumes defined: ")
                                         .append(flcT).append("\n").toString();
    infoText = new StringBuffer(infoText).append("      Mixed volumes defined: ")
                                         .append(flcM).append("\n").toString();
    return infoText;
  }
    
  private String getPcuInfoText() {
    rsClientPhysicalControlUnit pcu = (rsClientPhysicalControlUnit)curHiLitedControlUnit;
    String infoText = "Physical Storage Server Information\n";
    infoText = new StringBuffer(infoText).append("  Machine type:  ") .append(pcu.getMachineType()) .append("\n").toString();
    infoText = new StringBuffer(infoText).append("  Serial number: ") .append(pcu.getSerialNumber()).append("\n").toString();
    infoText = new StringBuffer(infoText).append("  WWNN: ").append(pcu.getWWNN()).append("\n").toString();
    return infoText;
  }
    
  private String getSwitchInfoText() {
    rsClientSwitch switche1 = (rsClientSwitch)curHiLitedControlUnit;
    String infoText = "Switch Information\n";
    infoText = new StringBuffer(infoText).append("Machine type:  ").append(switche1.getMachineType()) .append("\n").toString();
    infoText = new StringBuffer(infoText).append("Model number:  ").append(switche1.getModelNumber()) .append("\n").toString();
    infoText = new StringBuffer(infoText).append("Manufacturer:  ").append(switche1.getManufacturer()).append("\n").toString();
    infoText = new StringBuffer(infoText).append("Serial number: ").append(switche1.getSerialNumber()) .append("\n").toString();
    return infoText;
  }
    
    // pop up windows
  private void showFindControlUnitWindow() {
    findWindow = new rsFindWindow(pprcApplet, this, 1);
    findWindow.showWindow();
  }  

  /**
   * Places the info window at the top of the screen, its right edge 10 pixels from the right side;
   * a 1280-pixel screen gives x = 1280 − 390 = 890.
   */
  private void showInfoPanelWindow() {
    int sw = Toolkit.getDefaultToolkit().getScreenSize().width - (INFO_WINDOW_WIDTH + 10);
    infoWindow.setLocation(sw, 0);
    infoWindow.setInfoText(getInfoText());
    infoWindow.showWindow();
  }  

  private void showStatusWindow(rsPopupWindow parent, String statusText) {
    statusWindow = new rsStatusWindow(pprcApplet, parent, statusText);
    statusWindow.showWindow();
  }

  private void showGenericTaskCreateTaskWindow(rsPopupWindow parent) {
    genericTaskCreateTaskWindow = new rsGenericTaskCreateTaskWindow(pprcApplet, parent, this);
    genericTaskCreateTaskWindow.showWindow();
  }

  /**
   * The filter window receives filterStates itself and reports back through
   * handleControlUnitsFilterWindowOk.
   */
  private void showFilterWindow()  {
    filterWindow = new rsFilterControlUnitsWindow(pprcApplet, this, filterStates);
    filterWindow.setResizable(false);
    filterWindow.showWindow();
  }

  /**
   * Makes the window resizable so pack can fit it to its current contents, then locks it again and
   * reshows it.
   */
  public void refreshFilterWindow() {
    filterWindow.setResizable(true);
    filterWindow.setVisible(false);
    filterWindow.pack();
    filterWindow.setResizable(false);
    filterWindow.setVisible(true);
  }

  /**
   * Casts the highlighted unit to a logical unit; the Properties button that leads here is enabled
   * only while a logical unit is highlighted.
   */
  private void showPropertiesWindow() {
    csAttributes = ((rsClientLogicalControlUnit)curHiLitedControlUnit).getAttributes();
    boolean ckd = ((rsClientLogicalControlUnit)curHiLitedControlUnit).getLcuType() == 1;
    propertiesWindow = new rsLssPropertiesWindow(pprcApplet, this, csAttributes, ckd);
    propertiesWindow.setResizable(false);
    propertiesWindow.showWindow();
  }
    
  /**
   * Picks the code the select-task window opens with: 12 in single-unit mode, else 5 after a
   * volume mismatch, else 2 when source and right-clicked target belong to different physical
   * units, else 0. The code is stored in taskWizardObj only when setValues is true, which the Back
   * handlers pass as false.
   */
  public void showTaskWizardSelectTaskWindow(boolean setValues) {
    int result = 0;
    if(singleDoubleClick)
    {
      result = 12;
    }
    else if(lssVolumeMismatch)
    {
      result = 5;
    }
    else if((curHiLitedControlUnit instanceof rsClientLogicalControlUnit) && !isFLCCrossLSSSupported((rsClientLogicalControlUnit)curHiLitedControlUnit, curRightClickedLcu))
    {
      result = 2;
    }
    if(setValues)
      taskWizardObj.setValues(result);
    taskWizardSelectTaskWindow = new rsTaskWizardSelectTaskWindow(pprcApplet, this, result);
    taskWizardSelectTaskWindow.showWindow();
  }

  /**
   * With ct false the earlier window object is shown again, so a window must have been created by
   * an earlier true call.
   */
  public void showTaskWizardRemovePathWindow(boolean ct) {
    if(ct)
    {
      taskWizardRemovePathWindow = new rsTaskWizardRemovePathWindow(pprcApplet, curRightClickedLcu, this);
    }
    taskWizardRemovePathWindow.showWindow();
  }

  public void showTaskWizardSelectConsistencyWindow() {
    taskWizardSelectConsistencyWindow = new rsTaskWizardSelectConsistencyWindow(pprcApplet, this);
    taskWizardSelectConsistencyWindow.showWindow();
  }

  /**
   * flashCopyTask is set for task type 5 and ckd for a logical source of type 1; both are passed
   * to the copy window.
   */
  private void showTaskWizardSelectCopyWindow() {
    boolean flashCopyTask = false;
    boolean ckd = false;
    if(taskWizardObj.getTaskType() == 5)
    {
      flashCopyTask = true;
    }
    if(curHiLitedControlUnit instanceof rsClientLogicalControlUnit)
    {
      ckd = ((rsClientLogicalControlUnit)curHiLitedControlUnit).getLcuType() == 1;
    }
    taskWizardSelectCopyWindow = new rsTaskWizardSelectCopyWindow(pprcApplet, this, flashCopyTask, ckd);
    taskWizardSelectCopyWindow.showWindow();
  }

  private void showTaskWizardSelectPathWindow() {
    taskWizardSelectPathWindow = new rsTaskWizardSelectPathWindow(pprcApplet, this);
    taskWizardSelectPathWindow.showWindow();
  }

  private void showTaskWizardSpecifyCuWindow()  {
    taskWizardSpecifyCuWindow = new rsTaskWizardSpecifyCuWindow(pprcApplet, this);
    taskWizardSpecifyCuWindow.showWindow();
  }

  private void showTaskWizardDefineTaskWindow(boolean ctPath) {
    taskWizardDefineTaskWindow = new rsTaskWizardDefineTaskWindow(pprcApplet, this, 0, ctPath);
    taskWizardDefineTaskWindow.showWindow();
  }

  private void showTaskWizardSelectWithdrawFCWindow(boolean ct) {
    taskWizardSelectWithdrawFCWindow = new rsTaskWizardSelectWithdrawFCWindow(pprcApplet, this, ct);
    taskWizardSelectWithdrawFCWindow.showWindow();
  }

  private void showTaskWizardSelectConduitWindow() {
    taskWizardSelectConduitWindow = new rsTaskWizardSelectConduitWindow(pprcApplet, this);
    taskWizardSelectConduitWindow.showWindow();
  }

  public void handleFindWindowOk(rsPopupWindow parent, String controlUnitName) {
    handleFindControlUnit(parent, controlUnitName);
  }

  /**
   * Applies the new filter flags, rebuilds the tiles and closes the filter window. It then drops
   * the source highlight if the filters removed that unit from the display.
   */
  public void handleControlUnitsFilterWindowOk(rsPopupWindow parent, boolean newFilterStates[]) {
    setWaitCursor();
    for(int i = 0; i < NUM_FILTER_STATES; i++)
    {
      this.filterStates[i] = newFilterStates[i]; 
    }
    displayControlUnitsInPanel();
    parent.setVisible(false);
    parent.dispose();

    if(curHiLitedControlUnit == null)
    {
      setDefaultCursor();
      return;
    }
    boolean controlUnitFound = false;
    for(int i = 0; (i < controlUnitsInDisplay.size()) && !controlUnitFound; i++)
    {
      if(curHiLitedControlUnit == (rsClientVisual)controlUnitsInDisplay.elementAt(i))
      {
        controlUnitFound = true;
      }
    }
    if(!controlUnitFound)
    {
      curHiLitedControlUnit.deHiLite();
      curHiLitedControlUnit = null;
      if(infoWindow.isVisible())
      {
        infoWindow.setInfoText(getInfoText());
      }
    }
    setDefaultCursor();
  }

  public void handleLssPropertiesWindowCancel() {
  }

  public void handleLssPropertiesWindowOk(){
  }

  /**
   * Expects six entries: entries 0 and 1 become booleans when equal to 1, and entries 2 to 5 are
   * passed on as integers to the highlighted logical unit.
   */
  public void handleLssPropertiesWindowOk(int newCsAttributes[]) {
    boolean beI, beTd, d;
    int hc3, ctlStateson, ctlStatesoff, pttOverrunCond;

    beI = newCsAttributes[0] == 1;
    beTd = newCsAttributes[1] == 1;

    hc3 = newCsAttributes[2];
    ctlStateson = newCsAttributes[3];
    ctlStatesoff = newCsAttributes[4];
    pttOverrunCond = newCsAttributes[5];

    ((rsClientLogicalControlUnit)curHiLitedControlUnit).assignAttributes(beI, beTd, hc3, ctlStateson, ctlStatesoff, pttOverrunCond);
  }

  // taskWizard interface
  public void handleTaskWizardSelectTaskWindowNext() {
    // Routes Next by task type: 1 and 5 go to the copy window, 3 and 4 to the specify window, 7 to
    // the remove-path or select-path window, 8 to withdraw, 9 straight to define, 10 to
    // consistency, and 11 to the copy window as an extended-distance task. Other types open
    // nothing.
    switch(taskWizardObj.getTaskType())
    {
      case 1:
      case 5:
        {
          showTaskWizardSelectCopyWindow();
          break;
        }
      case 3:
      case 4:
        {
          showTaskWizardSpecifyCuWindow();
          break;
        }
      case 7:
        {
          if(singleDoubleClick)
          {
            showTaskWizardRemovePathWindow(true);
          }
          else
          {
            // For a two-unit path task, the right-clicked target's physical serial number, logical
            // address and SSID become the path partner that definePathTask sends.
            pathTargetName = curRightClickedLcu.getParentPcu().getSerialNumber();
            pathTargetLogicalAddress = curRightClickedLcu.getLogicalAddress();
            pathTargetSsid = curRightClickedLcu.getSSID();
            showTaskWizardSelectPathWindow();
          }
          break;
        }
      case 8:
        {
          showTaskWizardSelectWithdrawFCWindow(singleDoubleClick);
          break;
        }
      case 9:
        {
          showTaskWizardDefineTaskWindow(false);
          break;
        }
      case 10:
        {
          // Task type 10 copies singleDoubleClick into task option check box 26 before the
          // consistency window opens.
          taskWizardObj.taskOptionCBs[26].setState(singleDoubleClick);
          showTaskWizardSelectConsistencyWindow();
          break;
        }
      case 11:
        {
          taskWizardObj.setExtendedDistanceTask();
          showTaskWizardSelectCopyWindow();
        }
    }
  }
  
  public void handleTaskWizardSelectTaskWindowCancel() {
    clearAllHiLites();
  }
	  
  public void handleTaskWizardSelectCopyWindowBack() {
    if(taskWizardObj.isExtendedDistanceTask())
      taskWizardObj.setDisplayExtendedDistance();
    showTaskWizardSelectTaskWindow(false);
  }
	
  public void handleTaskWizardSelectCopyWindowNext() {
    if(taskWizardObj.isInbandTask())
    {
      showTaskWizardSelectConduitWindow();
    }
    else
    {
      showTaskWizardDefineTaskWindow(false);
    }
  }
	
  public void handleTaskWizardSelectCopyWindowCancel() {
    clearAllHiLites();
  }

  /**
   * Expects whitespace-separated triples of name, SSID in hex and logical address in decimal; "ABC
   * 1f 3" gives SSID 31 and address 3. With several triples the last one wins.
   */
  public void handleTaskWizardRemovePathWindowNext(String targetValues) {
    // parse string to separate targetName and subsystem
    StringTokenizer st = new StringTokenizer(targetValues);
    while(st.hasMoreTokens())
    {
      pathTargetName = st.nextToken();
      pathTargetSsid = Integer.valueOf(st.nextToken(), 16).intValue();
      pathTargetLogicalAddress = Integer.valueOf(st.nextToken()).intValue();
    }
    showTaskWizardSelectPathWindow();
  }

  public void handleTaskWizardRemovePathWindowCancel() {
    clearAllHiLites();
  }

  public void handleTaskWizardRemovePathWindowBack() {
    showTaskWizardSelectTaskWindow(false);
  }

  public void handleTaskWizardSelectConsistencyWindowNext() {
    showTaskWizardDefineTaskWindow(false);
  }

  public void handleTaskWizardSelectConsistencyWindowBack() {
    showTaskWizardSelectTaskWindow(false);
  }

  public void handleTaskWizardSelectConsistencyWindowCancel() {
    clearAllHiLites();
  }

  /**
   * Type 5 goes back to the copy window; every other type goes back to the withdraw window.
   */
  public void handleTaskWizardSelectConduitWindowBack() {
    if(taskWizardObj.getTaskType() == 5)
    {
      showTaskWizardSelectCopyWindow();
    }
    else
    {
      showTaskWizardSelectWithdrawFCWindow(singleDoubleClick);
    }
  }

  public void handleTaskWizardSelectConduitWindowNext() {
    showTaskWizardDefineTaskWindow(false);
  }

  public void handleTaskWizardSelectConduitWindowCancel() {
    clearAllHiLites();
  }

  public void handleTaskWizardSelectPathWindowBack() {
    if(singleDoubleClick)
    {
      showTaskWizardRemovePathWindow(true);
    }
    else
    {
      showTaskWizardSelectTaskWindow(false);
    }
  }
	
  public void handleTaskWizardSelectPathWindowNext() {
    showTaskWizardDefineTaskWindow(false);
  }
	
  public void handleTaskWizardSelectPathWindowCancel() {
    clearAllHiLites();
  }

  public void handleTaskWizardSpecifyCuWindowBack() {
    showTaskWizardSelectTaskWindow(false);
  }

  public void handleTaskWizardSpecifyCuWindowNext() {
    showTaskWizardDefineTaskWindow(singleDoubleClick);
  }

  public void handleTaskWizardSpecifyCuWindowCancel() {
    clearAllHiLites();
  }
 	
  /**
   * Retraces the forward route of each task type to the window that came before the define window;
   * inband types 5 and 8 return to the conduit window.
   */
  public void handleTaskWizardDefineTaskWindowBack() {
    switch(taskWizardObj.getTaskType())
    {
      case 1:
      case 11:
        {
          showTaskWizardSelectCopyWindow();
          break;
        }
      case 3:
      case 4:
        {
          showTaskWizardSpecifyCuWindow();
          break;
        }
      case 5:
        {
          if(taskWizardObj.isInbandTask())
          {
            showTaskWizardSelectConduitWindow();
          }
          else
          {
            showTaskWizardSelectCopyWindow();
          }
          break;
        }
      case 7:
        {
          showTaskWizardSelectPathWindow();
          break;
        }
      case 8:
        {
          if(taskWizardObj.isInbandTask())
          {
            showTaskWizardSelectConduitWindow();
          }
          else
          {
            showTaskWizardSelectWithdrawFCWindow(singleDoubleClick);
          }
          break;
        }
      case 9:
        {
          showTaskWizardSelectTaskWindow(false);
          break;
        }
      case 10:
        {
          showTaskWizardSelectConsistencyWindow();
        }
    }
  }

  public void handleTaskWizardDefineTaskWindowCancel() {
    clearAllHiLites();
  }

  public void handleTaskWizardDefineTaskWindowReplace() {
  }
  public void handleTaskWizardDefineTaskWindowNew() {
  }
  /**
   * Save sends the task without submitting it (ct true, submitTask false), and Run submits it
   * without the task refresh. Task type 7 goes through definePathTask and all others through
   * defineTask.
   */
  public void handleTaskWizardDefineTaskWindowSave() {
    if(taskWizardObj.getTaskType() == 7)
    {
      definePathTask(true, false);
    }
    else
    {
      defineTask(true, false);
    }
  }

  public void handleTaskWizardDefineTaskWindowRun() {
    if(taskWizardObj.getTaskType() == 7)
    {
      definePathTask(false, true);
    }
    else
    {
      defineTask(false, true);
    }
  }

  public void handleTaskWizardSelectWithdrawFCWindowBack() {
    showTaskWizardSelectTaskWindow(false);
  }

  public void handleTaskWizardSelectWithdrawFCWindowNext() {
    if(taskWizardObj.isInbandTask())
    {
      showTaskWizardSelectConduitWindow();
    }
    else
    {
      showTaskWizardDefineTaskWindow(false);
    }
  }
    
  public void handleTaskWizardSelectWithdrawFCWindowCancel() {
    clearAllHiLites();
  }
    
 /**
  * Builds a pair task from the source and target highlights and the wizard's options, then saves
  * it (ct) and/or submits it through the task manager. The highlights are cleared afterwards
  * unless the define window is reopened.
  */
 private void defineTask(boolean ct, boolean submitTask) {
    String taskName, taskDescription;
    String sourceSerialNumber, targetSerialNumber;
    String conduitPCU = null;
    int conduitLSS = 0;
    int targetLogicalAddress, targetSsid;
    int sourceLogicalAddress, sourceSsid;
    int taskType;
    boolean fcSinglePair = false;
    int identification;
    wbCsTaskOptions taskOptionsObj = taskWizardObj.getTaskOptions();
    taskName = taskWizardObj.getTaskName(); 
    taskDescription = taskWizardObj.getTaskDes();
    taskType = taskWizardObj.getTaskType();
    identification = pprcApplet.appletManager.getIdentification();
    boolean leaveHilites = false;

    // default values
    sourceLogicalAddress = 0;
    targetLogicalAddress = 0;
    int[] sourceVolumeArray = new int[0];
    int[] targetVolumeArray = new int[0];
    targetSsid = 0;
    sourceSsid = 0;
    targetSerialNumber = null;

    conduitPCU = taskWizardObj.getConduitPCU();
    conduitLSS = taskWizardObj.getConduitLSS();

    // set single pair mode
    if((newHiLitedLcus.size() == 1) && ((rsClientVisual)newHiLitedLcus.elementAt(0) == curHiLitedControlUnit))
    {
      if((taskType == 3) || (taskType == 4))
      {
        fcSinglePair = true;
        taskOptionsObj.setOption(15);
      }
      else if(taskType == 8)
      {
        fcSinglePair = true;
      }
    }
    else if((taskType == 5) || (taskType == 8))
    {
      taskOptionsObj.setOption(37);
    }

    // set source and target variables
    rsClientVolume sourceVolume;
    rsClientVolume targetVolume;
    rsClientLogicalControlUnit sourceLcu = (rsClientLogicalControlUnit)curHiLitedControlUnit;
    if(!fcSinglePair)
    {
      // source subsystem to target subsystem
      sourceLogicalAddress = sourceLcu.getLogicalAddress();
      sourceSsid = sourceLcu.getSSID();
      sourceSerialNumber = sourceLcu.getParentPcu().getSerialNumber();

      rsClientLogicalControlUnit targetLcu = (rsClientLogicalControlUnit)newHiLitedLcus.elementAt(0);

      targetLogicalAddress = targetLcu.getLogicalAddress();
      targetSsid = targetLcu.getSSID();
      targetSerialNumber = targetLcu.getParentPcu().getSerialNumber();
      // Task types 9 and 10 send only the unit identities, with empty volume lists.
      if((taskType == 9) ||
           (taskType == 10))
      {
        // leave volume arrays empty
      }
      else
      {
        // Volumes are paired by position for the source's volume count, so source volume i goes
        // with target volume i.
        Vector volumes = sourceLcu.getVolumes();
        int numVolumes = 0;
        numVolumes = sourceLcu.getNumberOfVolumes();
        sourceVolumeArray = new int[numVolumes];
        Vector targetVolumes = targetLcu.getVolumes();
        targetVolumeArray = new int[numVolumes];
        for(int i = 0; i < numVolumes; i++)
        {
          targetVolume = (rsClientVolume)targetVolumes.elementAt(i);
          targetVolumeArray[i] = targetVolume.getVolumeNumber();
          sourceVolume = (rsClientVolume)volumes.elementAt(i);
          sourceVolumeArray[i] = sourceVolume.getVolumeNumber();
        }
      }
    }
    else
    {
      // single subsystem: its volumes go either on the source or on the target side
      if(!taskOptionsObj.hasOption(7) && !taskOptionsObj.hasOption(29))
      {
        sourceLogicalAddress = sourceLcu.getLogicalAddress();
        sourceSsid = sourceLcu.getSSID();
        sourceSerialNumber = sourceLcu.getParentPcu().getSerialNumber();
        Vector volumes = sourceLcu.getVolumes();
        int numVolumes = sourceLcu.getNumberOfVolumes();
        sourceVolumeArray = new int[numVolumes];
        for(int i = 0; i < numVolumes; i++)
        {
          sourceVolume = (rsClientVolume)volumes.elementAt(i);
          sourceVolumeArray[i] = sourceVolume.getVolumeNumber();
        }
        targetVolumeArray = new int[0];
        targetLogicalAddress = 0;
        targetSsid = 0;
        targetSerialNumber = "undefined";
      }
      else
      {
        sourceSerialNumber = "undefined";
        targetLogicalAddress = sourceLcu.getLogicalAddress();
        targetSsid = sourceLcu.getSSID();
        targetSerialNumber = sourceLcu.getParentPcu().getSerialNumber();
        Vector volumes = sourceLcu.getVolumes();
        int numVolumes = sourceLcu.getNumberOfVolumes();
        targetVolumeArray = new int[numVolumes];
        for(int i = 0; i < numVolumes; i++)
        {
          sourceVolume = (rsClientVolume)volumes.elementAt(i);
          targetVolumeArray[i] = sourceVolume.getVolumeNumber();
        }
      }
    }
    csAttributes = ((rsClientLogicalControlUnit)curHiLitedControlUnit).getAttributes();
    // Submitting for a type-1 source stops with a status message when attribute 5 of the source is
    // 0; nothing is sent and the highlights are cleared.
    if(submitTask && ((rsClientLogicalControlUnit)curHiLitedControlUnit).getLcuType() == 1)
    {
      if(csAttributes[5] == 0)
      {
        showStatusWindow(null, pprcApplet.getResourceText("TASK_04200"));
        if(!leaveHilites)
        {
          clearAllHiLites();
        }
        return;
      }
    }
    try {
      pprcApplet.taskManager.submitPairTask(identification, taskName, 
                               taskDescription, taskType, taskOptionsObj, 
                               sourceSerialNumber, sourceLogicalAddress, 
                               sourceVolumeArray,sourceSsid,
                               targetSerialNumber, targetLogicalAddress, 
                               targetVolumeArray, targetSsid, ct, submitTask, 
                               conduitPCU, conduitLSS);
    } catch (rsServerException ex) {
      int userCode = ex.exceptionCode;
      // Exception code 14 only shows its message and then goes on to the normal cleanup and
      // refreshes. Code 4 on a save with user code 10 shows the reason and reopens the define
      // window, keeping the highlights. Every other failure shows a message, clears the highlights
      // and returns.
      if(userCode != 14)
      {
        int ecode = ex.exceptionCode;
        String err = "";
        if(ecode == 4) {
          if(submitTask)
            err = new StringBuffer("Task submit failed: ").append(pprcApplet.getResourceText(ex.failureReason)).toString();
          else
          {  // if the save failed check to see if there is a name mismatch.
             // if there is a name mismatch then reshow the task wizard defineTask window
            if(ex.userExceptionCode == 10)
            {
              err = pprcApplet.getResourceText(ex.failureReason);
              // reshow the defineTask window.
              leaveHilites = true;
              showTaskWizardDefineTaskWindow(false);
            }
            else
            {
              err = new StringBuffer("Task save failed: ").append(pprcApplet.getResourceText(ex.failureReason)).toString();
            }
          }
        }
        else
          if(submitTask)
            err = "Task submit failed: Server Error";
          else
            err = "Task save failed: Server Error";
        showStatusWindow(null, err);
        if(!leaveHilites)
        {
          clearAllHiLites();
        }
        return;
      }
      else
      {
        showStatusWindow(null, pprcApplet.getResourceText(ex.failureReason));
      }      
    }    
    if(!leaveHilites)
    {
      clearAllHiLites();
    }
    if(submitTask)
    {
      pprcApplet.refresh();
    }
    if(ct)
    {
      pprcApplet.asynchronousRefreshTasks();
    }
  }

  /**
   * Sends a path task from the highlighted source to the partner held in pathTargetName,
   * pathTargetSsid and pathTargetLogicalAddress, always with empty volume lists. Errors are
   * handled as in defineTask, and a submit refreshes the paths panel.
   */
  private void definePathTask(boolean ct, boolean submitTask) {
    String taskName, taskDescription;
    String partnerSerialNumber;
    String primarySerialNum;
    int partnerLogicalAddress, partnerSsid;
    int primaryLogicalAddress, primarySsid;
    int taskType;
    int identification;

    boolean leaveHilites = false;

    wbCsTaskOptions taskOptions = taskWizardObj.getTaskOptions();
    identification = pprcApplet.appletManager.getIdentification();
    taskName = taskWizardObj.getTaskName(); 
    taskDescription = taskWizardObj.getTaskDes();
    taskType = taskWizardObj.getTaskType();

    // default values
    partnerSerialNumber = null;
    String[] sourceVolumeArray = new String[0];
    String[] targetVolumeArray = new String[0];

    // set source and target variables
    rsClientLogicalControlUnit primaryLcu = (rsClientLogicalControlUnit)curHiLitedControlUnit;

    primarySerialNum = primaryLcu.getParentPcu().getSerialNumber();
    primaryLogicalAddress = primaryLcu.getLogicalAddress();
    primarySsid = primaryLcu.getSSID();

    partnerSerialNumber = pathTargetName;
    partnerLogicalAddress = pathTargetLogicalAddress;
    partnerSsid = pathTargetSsid;

    try {
      pprcApplet.taskManager.submitPathTask(identification, taskName, 
                               taskDescription, taskType, taskOptions, 
                               primarySerialNum, primaryLogicalAddress,
                               primarySsid, partnerSerialNumber, 
                               partnerLogicalAddress, partnerSsid, 
                               sourceVolumeArray,
                               targetVolumeArray, ct, submitTask);
    } catch (rsServerException ex) {
      int ecode = ex.exceptionCode;
      if(ecode != 14)
      {
        String err = "";
        if(ecode == 4)
        {
          if(submitTask)
            err = new StringBuffer("Task submit failed: ").append(pprcApplet.getResourceText(ex.failureReason)).toString();
          else
          { // if the save failed check to see if there is a name mismatch.
            // if there is a name mismatch then reshow the task wizard defineTask window
            if(ex.userExceptionCode == 10)
            {
              err = pprcApplet.getResourceText(ex.failureReason);
              // reshow the defineTask window.
              leaveHilites = true;
              showTaskWizardDefineTaskWindow(false);
            }
            else
            {
              err = new StringBuffer("Task save failed: ").append(pprcApplet.getResourceText(ex.failureReason)).toString();
            }
          }
        }
        else
        if(submitTask)
          err = "Task submit failed: Server Error";
        else
          err = "Task save failed: Server Error";

        showStatusWindow(null, err);
        if(!leaveHilites)
        {
          clearAllHiLites();
        }
        return;
      }
      else
      {
        showStatusWindow(null, pprcApplet.getResourceText(ex.failureReason));
      }
    }
    if(!leaveHilites)
    {
      clearAllHiLites();
    }
    if(submitTask)
    {
      pprcApplet.getPathsPanel().refreshPaths();
    }
    if(ct)
    {
      pprcApplet.asynchronousRefreshTasks();
    }
  }
    
  /**
   * Both answers save the task without submitting it.
   */
  public void handleGenericTaskCreateTaskWindowYes() {
    defineTask(true, false);
  }
    
  public void handleGenericTaskCreateTaskWindowNo() {
    defineTask(true, false);
  }
    
  /**
   * Sets the cursor on both this panel and the applet; every setWaitCursor here is matched by
   * setDefaultCursor on each return path.
   */
  private void setWaitCursor() {
    this.setCursor(waitCursor);
    pprcApplet.setCursor(waitCursor);
  }

  private void setDefaultCursor() {
    this.setCursor(defaultCursor);
    pprcApplet.setCursor(defaultCursor);
  }

  /**
   * Returns true only when both logical units belong to the same physical unit object, compared by
   * reference.
   */
  private static boolean isFLCCrossLSSSupported(rsClientLogicalControlUnit currentLcu, rsClientLogicalControlUnit rightClickedLcu)
  {
    if(currentLcu.getParentPcu() != rightClickedLcu.getParentPcu()) return false;
    return true;
  }
}
