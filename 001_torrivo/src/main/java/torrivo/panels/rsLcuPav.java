/*
 * Shows the volumes of one logical control unit in a table and lets the user add aliases to
 * selected base volumes or remove selected alias rows. The control unit is chosen by the image
 * number that the work manager gives out when the panel starts. start fetches the configuration,
 * loadLCUVolData turns it into rows, and buildLCUtable shows them. The checkbox events set the
 * action and, for adding, the spinner's allowed range. perform queues the changes on cur_torrivo,
 * start_thread asks for a time estimate and a confirmation, and run then sends the action list on
 * a worker thread and reports the result. setPanelEnabled keeps a stack of control states, so each
 * save is matched by a restore.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import torrivo.info.rsAdapterCard;
import torrivo.info.rsControlUnit;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalRankCkd;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsLogicalVolumeCkd;
import torrivo.info.rsTorrivo;
import torrivo.info.rsSsaAdapter;
import torrivo.info.rsVolumeSize;
import torrivo.info.rsVolumeType;
import torrivo.server.rsResponse;
import torrivo.tools.rsBorderPanel;
import torrivo.tools.rsSpinner;
import torrivo.tools.rsTable2;
import torrivo.tools.rsTable_Display;
import torrivo.tools.rsUlLabel;

public class rsLcuPav
        extends rsTorrivoPanel
        implements ActionListener, ItemListener, Runnable, MouseListener,
        MouseMotionListener {

  /**
   * Configuration returned by the info request in start. loadLCUVolData and the action queueing in
   * perform both read it, and suspend clears it.
   */
  private rsTorrivo cur_torrivo = null;
  /**
   * Control unit whose image number matches imageNumber; stays null when none matches. curLCU
   * holds the last control unit looked at during that search.
   */
  private rsControlUnit loadedLCU = null;
  private rsControlUnit curLCU = null;

  private rsTable2 lcuTable;

  private final Font table_font  = rsTorrivoApplet.hdr_font1;
  private final Font title_font  = rsTorrivoApplet.hdr_font4;
  private final Font subtitle_font = rsTorrivoApplet.hdr_font2;
  private final Font label_font  = rsTorrivoApplet.hdr_font2;
  private final Font pnlBtnFont  = rsTorrivoApplet.hdr_font1;
  private final Font ckboxFont  = rsTorrivoApplet.txt_font1;
  private final Font TextFont  = rsTorrivoApplet.tbl_font2;
  private final Font txt_font = rsTorrivoApplet.txt_font1;

  private final Color title_color = rsTorrivoApplet.hdr_color2;
  private final Color label_color = rsTorrivoApplet.hdr_color2;
  private final Color bg_color    = rsTorrivoApplet.bg_color1;
  private final Color D3PnlColor  = rsTorrivoApplet.bg_color2;
  private final Color pnlBtnBgColor = rsTorrivoApplet.btn_color;
  private final Color pnlBtnFgColor = rsTorrivoApplet.btn_txt_color;

  private final FontMetrics tblFM = getFontMetrics(table_font);
  private final FontMetrics pnlBtnFM = getFontMetrics(pnlBtnFont);
  private int   txt_ht   = getFontMetrics(rsTorrivoApplet.tbl_font2).getHeight();

  /**
   * Evaluated once when the class loads, so the help id follows restrictedAcc() as it was at that
   * moment.
   */
  private static final String strHelpId = ( rsTorrivo.restrictedAcc() ? "PAV2" : "PAV" );

  private static final int  LCU_SUBTITLE  = 0;
  private static final int  ACTION_SUBTITLE  = 1;

  private static final int  PERFORM  =  0;
  private static final int  CANCEL   =  1;

  private static final int  ADD_PAV    = 0;
  private static final int  REMOVE_PAV = 1;

  /**
   * Address budget for one control unit; itemStateChanged subtracts every listed row, base and
   * alias, from it to get the addresses still free.
   */
  private static final int total_address = 256;

  /**
   * Declared here, but the shown code uses 999 as its "no action chosen" value for iAction.
   */
  private static final int UNDEFINED = -1;

  private final int X_GAP    =  10;
  private final int Y_GAP    =  5;
  private final int GAP      =  2;
  private static final int textWrapAround = 1;

  private final int fontPoint = table_font.getSize();

  private static final String labelStrs[] = {"CUI_LAB3", "CUI_LAB4"};
  private static final String buttonStrs[] = {"VA_PERFORM", "VA_CANCEL" };

  private static final String strHeaders1[] = {"CUI_SUB1", "CUI_SUB2", "CUI_SUB3",
                                              "CUI_SUB4", "CUI_SUB6", "CUI_SUB5", "CUI_SUB7"};
  /**
   * The restricted-access header set adds an eighth column, which loadLCUVolData fills from the
   * volume group name in tmpData[7].
   */
  private static final String strHeaders2[] = {"CUI_SUB1", "CUI_SUB2", "CUI_SUB3",
                                              "CUI_SUB4", "CUI_SUB6", "CUI_SUB5", "CUI_SUB7", "CUI_SUB8"};
  private static final String strHeaders[] = ( rsTorrivo.restrictedAcc() ? strHeaders2 : strHeaders1 );

  private static final int hdrRatio1[] = { 7, 9, 7, 9, 5, 6, 17};
  /**
   * Both ratio sets sum to 60: the restricted set takes the last column's 17 down to 12 and gives
   * the new column 5, so the other widths stay the same.
   */
  private static final int hdrRatio2[] = { 7, 9, 7, 9, 5, 6, 12, 5};
  private static final int hdrRatio[] = ( rsTorrivo.restrictedAcc() ? hdrRatio2 : hdrRatio1 );

  /**
   * The row arrays built in loadLCUVolData are sized to this length, so they always match the
   * header set chosen for the current access mode.
   */
  private static final int numHeaders = strHeaders.length;

  // buttons

  private Button lcuButton[] = { null, null};

  // labels

  private Label lcuLabel[] = { null, null, null, null};
  private rsUlLabel lcuUlLabel[] = { null, null };
  private Label title_label;
  private Label lblAdapter;
  private Label lblSpinBtn;
  private Label lblNoVol;

  //// component

  private CheckboxGroup rgroup = new CheckboxGroup();
  private Checkbox addCkBox = null;
  private Checkbox removeCkBox = null;
  private rsSpinner pavSpinBtn = null;
  private rsTable_Display TVtd;

  /// other 
  private int imageNumber;
  private int iLongBtnWidth;
  private int iBtnHeight, iPerfBtnWidth, iCanBtnWidth;
  /**
   * ADD_PAV, REMOVE_PAV or 999 for none. start sets 999 at its end, so until then the field holds
   * its default of 0, which equals ADD_PAV.
   */
  private int iAction;
  private int iTotalRows;
  /**
   * Lowest and highest alias count the spinner allows for an add. They are set in itemStateChanged
   * and checked again in perform before anything is queued.
   */
  private int iPavStart = 0;
  private int iPavLast = 0;

  private String lcuTableData[];
  private String tmpData[] = null;
  private String lcuTitle[] = new String [numHeaders];
  private boolean bYesPressed;
  /**
   * Set by processVolumesSelected: bAllAlias stays true when no base row is selected, and bAllBase
   * stays true when no alias row is selected. Both stay true when nothing is selected.
   */
  private boolean bAllAlias = true, bAllBase = true;
  private boolean bTrace = false;

  /// data
  private Vector vecDevId = null;
  /**
   * Kept in step with vecDevId: element i of each belongs to the same row, and an alias row points
   * at its base volume.
   */
  private Vector vecTargetLVCkd = null;
  private Vector vecSelectedLVCkd = null;
  private Vector vecSelectedId = null;
  private Vector vecLcuData = null;
  /**
   * Stack of boolean[5] snapshots pushed by setPanelEnabled mode 1 and popped by mode 2.
   */
  private Vector vecSave = null;
  private Panel lcuPanel = null;
  /**
    rsLcuPav class constructor.
  */

   public rsLcuPav(rsWorkManager workmgr)
   {
    super(workmgr, strHelpId);

   }
  
  public void initialize()
  {
    // Runs before createComponents, so anything set up by the superclass (for example sa and
    // butnCursor) is ready when the components are built.
    super.initialize();

    // create components

    createComponents();

    setBackground( bg_color );

    // layout components

    layoutComponents();
  }


  private void createComponents()
  {
    int i;

    title_label = new Label();
    title_label.setText(getText("CUI_TITLE2", "AA"));
    title_label.setFont(title_font);
    title_label.setForeground(title_color);
    title_label.setBackground(bg_color);

    lblAdapter = new Label();
    lblAdapter.setFont(pnlBtnFont);
    lblAdapter.setBackground(D3PnlColor);
    lblAdapter.setForeground(label_color);

    lblNoVol = new Label("   " + getText("CUI_NOVOL"));
    lblNoVol.setFont(pnlBtnFont);
    lblNoVol.setBackground(bg_color);
    lblNoVol.setForeground(title_color); 

    // The underlined labels pick up their texts from labelStrs by index: [0] heads the volume box
    // and [1] heads the action box.
    for (i=0; i < labelStrs.length; i++) {
      lcuUlLabel[i] = new rsUlLabel(getText(labelStrs[i]));
      lcuUlLabel[i].setFont(pnlBtnFont);
      lcuUlLabel[i].setBackground(D3PnlColor);
      lcuUlLabel[i].setForeground(label_color);
    }

    iLongBtnWidth = 0;
    for (i=0; i < buttonStrs.length; i++) {
      String btnstr = getText(buttonStrs[i]);
      lcuButton[i] = new Button(btnstr);
      lcuButton[i].setFont(pnlBtnFont);
      lcuButton[i].setBackground(pnlBtnBgColor);
      lcuButton[i].setForeground(pnlBtnFgColor);
      lcuButton[i].setCursor(butnCursor);
      // Button 0 is Perform and button 1 is Cancel, matching the order in buttonStrs and the
      // source checks in actionPerformed.
      if ( i == 0 )
        iPerfBtnWidth = pnlBtnFM.stringWidth(btnstr);
      else
        iCanBtnWidth = pnlBtnFM.stringWidth(btnstr);
      lcuButton[i].addActionListener(this);
    }

    // Overwrites the 0 set above with a fixed 200; layoutComponents pads both buttons toward this
    // width.
    iLongBtnWidth = 200;

    // The button height depends on the platform: 20 on Windows and 23 elsewhere.
    if(onMicrosoftWindows()) iBtnHeight = 20;
    else                iBtnHeight = 23;

    lcuButton[0].setSize(iLongBtnWidth, iBtnHeight);
    lcuButton[1].setSize(iLongBtnWidth, iBtnHeight);

    // One table column per header, added with a 1-based column index and the width ratio at the
    // same position in hdrRatio.
    lcuTable = new rsTable2(sa, 1, numHeaders, (short)0);
    for ( int k = 0; k < numHeaders; k++ ) {
      lcuTable.addColumn( k+1, getText(strHeaders[k]), hdrRatio[k], false, 1);
    }
 
    lcuTable.mytitle.drawHeading();
    TVtd  = new rsTable_Display( lcuTable );

    // Both checkboxes share rgroup, so at most one action is selected; setting the group's
    // selection to null elsewhere clears both.
    addCkBox = new Checkbox(" " + getText("CUI_ADDPAV") +" ", rgroup, false);
    addCkBox.setFont(txt_font);
    addCkBox.setBackground(D3PnlColor);
    addCkBox.addItemListener(this);
    removeCkBox = new Checkbox(" " + getText("CUI_REMOVEPAV"), rgroup, false);
    removeCkBox.setFont(txt_font);
    removeCkBox.setBackground(D3PnlColor);
    removeCkBox.addItemListener(this);

    lblSpinBtn = new Label(getText("CUI_PAVNUM")); 
    lblSpinBtn.setFont(txt_font);
    // Built with the full 0 to 256 range; itemStateChanged narrows it to iPavStart..iPavLast when
    // an add is chosen.
    pavSpinBtn = new rsSpinner(0, 256, 1, false, true);
    pavSpinBtn.setBackground(Color.white);
    pavSpinBtn.setFont(TextFont);
    pavSpinBtn.setSize(pavSpinBtn.getPreferredSize());
    // Integer.MAX_VALUE is passed as the time to reach maximum speed.
    pavSpinBtn.setTimeToMaxSpeed(Integer.MAX_VALUE);
  }

  private void layoutComponents() {

    setLayout( new GridBagLayout() );

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.weightx = 100.0;
    gbc.weighty = 0.0;
    
    // title row

    gbc.gridy = 0;
    gbc.gridx = 0;
    // The title spans both columns that the Perform and Cancel buttons take in the bottom row.
    gbc.gridwidth = 2;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.insets = new Insets(0, 5, 0, 5);
    add(title_label, gbc);

    Panel volPnl = new Panel();

    GridBagConstraints volegbc = new GridBagConstraints();

    volPnl.setBackground(D3PnlColor);
    volPnl.setLayout(new GridBagLayout());

    Panel actionPnl = new Panel();
    actionPnl.setLayout(new GridBagLayout());
    actionPnl.setBackground(D3PnlColor);
    
    gbc.insets.bottom = GAP;

    gbc.gridy++;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.BOTH;
    add( new rsBorderPanel(lblAdapter), gbc );

    volegbc.gridx = 0;
    volegbc.gridy = 0;
    volegbc.weightx = 100.0;
    volegbc.weighty = 0.0;
    volegbc.insets.left = 5;
    volegbc.insets.right = 5;
    volegbc.fill = GridBagConstraints.BOTH;

    volPnl.add(lcuUlLabel[0], volegbc);

   //// volume subHeader

    volegbc.gridy++;
    volPnl.add(lcuTable.mytitle, volegbc);

    volegbc.insets.bottom = 5; 
    volegbc.insets.top = GAP; 
    volegbc.gridy++;
    volegbc.weighty = 100.0;
    // TVtd and lblNoVol share one grid cell; buildLCUtable makes exactly one of them visible,
    // depending on whether any rows exist.
    volPnl.add(TVtd, volegbc);
    volPnl.add(lblNoVol, volegbc);

    gbc.gridy++;
    // Nearly all the spare vertical space goes to the volume box, so the table grows with the
    // panel while the other rows keep their height.
    gbc.weighty = 99.0;
    add( new rsBorderPanel(volPnl), gbc);

    volegbc.gridx = 0;
    volegbc.gridy = 0;
    volegbc.weightx = 1.0;
    volegbc.weighty = 1.0;
    volegbc.insets.left = 5;
    volegbc.insets.right = 0;
    volegbc.insets.top = 0;
    volegbc.insets.bottom = 7;
    volegbc.fill = GridBagConstraints.NONE;
    volegbc.anchor = GridBagConstraints.WEST;

    actionPnl.add(lcuUlLabel[1], volegbc);

    volegbc.insets.top = 7;
    volegbc.insets.bottom = 0;
    volegbc.insets.left = 0;
    volegbc.insets.right = 0;
    volegbc.anchor = GridBagConstraints.WEST;
    volegbc.gridx = 1;
    volegbc.gridy = 0;

    actionPnl.add(addCkBox, volegbc);

    volegbc.gridx = 2;
    volegbc.gridy = 0;
    volegbc.weightx = 1.0;
    volegbc.insets.right = 10;
    volegbc.anchor = GridBagConstraints.EAST;
    pavSpinBtn.setSize(pavSpinBtn.getPreferredSize());
    actionPnl.add(pavSpinBtn, volegbc);

    volegbc.gridx = 3;
    volegbc.weightx = 10.0; 
    volegbc.insets.right = 0;
    volegbc.anchor = GridBagConstraints.WEST;
    actionPnl.add(lblSpinBtn, volegbc);

    // The negative top inset and ipady pull the remove checkbox up under the add checkbox in the
    // second row.
    volegbc.insets.top = -4;
    volegbc.insets.bottom = 5;
    volegbc.ipady = -2;
    volegbc.weightx = 0;
    volegbc.gridx = 1;
    volegbc.gridy = 1;
    actionPnl.add(removeCkBox, volegbc);
    gbc.gridy++;
    gbc.weighty = 0.0;
    add( new rsBorderPanel(actionPnl), gbc);

    FontMetrics fm = getFontMetrics( rsTorrivoApplet.hdr_font1 );

    // Label width plus 10 stands for the button's own width. Subtracting it from iLongBtnWidth as
    // ipadx pads each button toward 200 pixels. For example, a 60-pixel label gives offset 70 and
    // ipadx 130.
    int offset1 = fm.stringWidth( lcuButton[0].getLabel() ) + 10;
    int offset2 = fm.stringWidth( lcuButton[1].getLabel() ) + 10;

    //// add buttons

    gbc.gridy++;
    gbc.gridx = 0;
    gbc.gridwidth = 1;
    gbc.weightx = 100.0;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.NONE;
    // Perform is anchored east in column 0 and Cancel west in column 1, so the pair sits together
    // around the centre with 25-pixel insets on the inner sides.
    gbc.anchor = GridBagConstraints.EAST;
    gbc.insets.left = 0;
    gbc.insets.right = 25;
    gbc.ipadx = iLongBtnWidth - offset1;
    gbc.ipady = 0;
    add(lcuButton[0], gbc);
    gbc.gridx++;
    gbc.insets.left = 25;
    gbc.insets.right = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.ipadx = iLongBtnWidth - offset2;
    add(lcuButton[1], gbc);
  } 


  /**
   * Must run after initialize, because it writes to title_label and the table built there. It
   * loads and shows the data only when the info request returns a response without error.
   */
  public void start() throws Exception
  {
    super.start();

    imageNumber = workmgr.imageNumber();

    // The image number is shown in upper-case hex in the title, so 26 appears as "0x1A".
    title_label.setText(getText("CUI_TITLE2", "0x" 
                   + Integer.toHexString(imageNumber).toUpperCase()));
    sendInfoRequest( 4483,
                     imageNumber );

    rsResponse response = getInfoResponse();

    if( error_occurred() || response == null )
    {
      sendMsg( "0" );
      return;
    }

    cur_torrivo = response.info();
    // A response code of 999 still goes on to load the data, but the MSG_1533 message is shown
    // instead of clearing the message line.
    if ( response.responseCode() == 999 )
      sendMsg( "MSG_1533" );
    else
      sendMsg( "0" );

    setPanelEnabled(true,(short)0);

    loadLCUVolData();
    buildLCUtable();
  
    // Resets the action to "none". The checkbox group is cleared in suspend, so a restarted panel
    // shows no choice either.
    iAction = 999;
  }


  /**
   * Drops every reference to the loaded data and resets the checkbox selection and spinner limits.
   * start must run again before the table or perform can be used.
   */
  public void suspend()
  {
    cur_torrivo = null;
    loadedLCU = null;
    curLCU = null;
    vecLcuData = null;
    vecDevId = null;
    vecTargetLVCkd = null;
    vecSelectedLVCkd = null;
    vecSelectedId = null;
    vecSave = null;
    rgroup.setSelectedCheckbox(null);
    iPavStart = 0;
    iPavLast = 0;
  }

  /**
   * Fills vecLcuData, vecDevId and vecTargetLVCkd for the control unit whose image number equals
   * imageNumber. Each volume of type rsLogicalVolumeCkd gives one base row, then one alias row for
   * each of its aliases. Columns are 0 address, 1 base or alias text, 2 rank type, 3 track format,
   * 4 cylinders, 5 size in GB, 6 location, and 7 the volume group name in restricted mode. The
   * loop over subsystems ends as soon as a match is found.
   */
  void loadLCUVolData() {

    rsLogicalRank al2 = null;
    String sVolIds = "";
    String volID,
            volAddr = null,
            volTypStr,
            trkFmt,
            trkFmtStr,
            rngType,
            ckdVolAddr = null;
    String sPartId, sGb, sGbStr, sLssNum, sPartStr, ckdPavAddr;
    int pavNum, iGb;

    String rngStr = null; 
    loadedLCU = null;
    vecLcuData = new Vector<String []>();
    vecDevId = new Vector<String>();
    vecTargetLVCkd = new Vector<rsLogicalVolumeCkd>();
    vecSelectedLVCkd = new Vector<rsLogicalVolumeCkd>();
    vecSelectedId = new Vector<String>();
    // The adapter line is filled only when the adapter for this image is an rsSsaAdapter;
    // otherwise lblAdapter keeps its earlier text.
    rsAdapterCard da = cur_torrivo.getDaForLcu(imageNumber);
    if ( da != null && da instanceof rsSsaAdapter ) {
      rsSsaAdapter sa = (rsSsaAdapter)da;
      lblAdapter.setText("  " + getText("CUI_ADAPTER", "" + sa.slot(), "" + sa.clusterAffinity()));
    } 

    // Find the right LCU
    for (int li=0; loadedLCU == null && li < cur_torrivo.numberOfLSSs(); li++)
    {
      rsLogicalSubSystem al1 = cur_torrivo.lss(li);
      if (al1 instanceof rsControlUnit)
      {
        curLCU = (rsControlUnit) al1;
        if (curLCU.imageNumber() == imageNumber) {
          loadedLCU = curLCU;
          for (int ri=0; ri < loadedLCU.numberOfLogicalRanks(); ri++)
          {
            al2 = loadedLCU.logicalRank(ri);

            if (al2 instanceof rsLogicalRankCkd)
            {
              rsLogicalRankCkd r1 = (rsLogicalRankCkd) al2;
              String lssId = String.valueOf(al2.diskGroup().owner().loopIndicator());
              for (int vi=0; vi < r1.numberOfVolumes(); vi++) {
                  rngType = String.valueOf( r1.groupNumber());
                  // For a JBOD rank the disk number is shown 1-based, so disk 0 reads "1". Other
                  // ranks get a single space.
                  rngStr = (r1.isJbod()) ? "" + (r1.diskNumber()+1):" ";

                  rsLogicalVolume ckdvol = r1.volume(vi);
                  if ( !(ckdvol instanceof rsLogicalVolumeCkd) || ckdvol == null)
                        continue;

                  tmpData = new String[numHeaders];

                  rsLogicalVolumeCkd lvCkd = (rsLogicalVolumeCkd) ckdvol;

                  volID      = Integer.toString (lvCkd.volumeNumber());
                  ckdVolAddr = lvCkd.volumeAddress();
                  pavNum     = lvCkd.numberOfPavs();
                  rsVolumeType volType = lvCkd.volumeType();
                  rsVolumeSize volSize = lvCkd.volumeSize();

                  trkFmt = volType.typeString();
                  volTypStr = Long.toString(volSize.cylinders());
                  tmpData[4] = volTypStr;
 
                  // Cuts the size to at most two decimals without rounding. For example, 2.83876
                  // gives "2.83876", where the dot is at index 1 and the length 7 exceeds 4, so it
                  // becomes "2.83". A value of 3.0 gives "3.0", which is short enough and is kept
                  // as it is.
                  sGb = Double.toString(volSize.gigaBytes());
                  iGb = sGb.indexOf(".");

                  if ( sGb.length() > iGb + 3 )
                     sGbStr = sGb.substring(0, iGb + 3) + getText("CUI_GB");
                  else
                     sGbStr = sGb + getText("CUI_GB");

                  tmpData[5] = sGbStr;

                  // The volume serial is appended in brackets only when it is present, so a row
                  // reads like "0x1A (VOLSN)" or just "0x1A". processVolumesSelected and perform
                  // later rely on the address coming first.
                  if ( lvCkd.ckdVolsn() == null || lvCkd.ckdVolsn().length() == 0 ) {
                    volAddr = ckdVolAddr;
                  }
                  else {
                    volAddr = ckdVolAddr + " (" + lvCkd.ckdVolsn() +")";
                  }
                  
                  tmpData[0] = "0x" + volAddr;

                  // Column 1 tells base rows from alias rows. processVolumesSelected compares its
                  // first four characters with the CUI_BASE text to decide which kind a selected
                  // row is.
                  sVolIds = (pavNum == 0) ? getText("CUI_BASE")
                                          : getText("CUI_BASEPAV",  Integer.toString(pavNum));

                  tmpData[1] = sVolIds;

                  sPartId = "";

                  // Rank types 1 to 4 map to CUI_TYPE0 to CUI_TYPE3; any other type leaves the
                  // column empty.
                  switch (al2.rankType()) {
                   case  1:
                       sPartId = getText("CUI_TYPE0");
                            break;
                   case  2:
                       sPartId = getText("CUI_TYPE1");
                            break;
                   case  3:
                       sPartId = getText("CUI_TYPE2");
                            break;
                   case  4:
                       sPartId = getText("CUI_TYPE3");
                            break;
                  }

                  tmpData[2] = sPartId;

                  // Track format 1 adds a second line with the CU_VOL1 text under the type string.
                  if ( volType.trackFormat() == 1 ) {
                     trkFmtStr = trkFmt + "\n " + "(" + getText("CU_VOL1") + ")";
                  }
                  else 
                     trkFmtStr = trkFmt;

                  tmpData[3] = trkFmtStr;

                  // When rsTorrivo.bAal is set, the loop prefix is left out of the location
                  // column.
                  sLssNum = (rsTorrivo.bAal) ? "" : getText("CUI_LOOP") + lssId + ", ";

                  if ( r1.isJbod() ) {
                      sPartStr = sLssNum + getText("CUI_TYP1") + rngType + ", "+ getText("CUI_DISK") + rngStr + ", ";
                  }
                  else {
                      sPartStr = sLssNum + getText("CUI_TYP0")+ rngType + ", " ;
                  }
 
                  sPartStr = sPartStr + getText("CUI_VOL") + volID;
 
                  tmpData[6] = sPartStr;
                  if ( rsTorrivo.restrictedAcc() ) {
                    if ( lvCkd.getVG() != null && lvCkd.getVG().name() != null) {
                      tmpData[7] = lvCkd.getVG().name();
                    }
                    else {
                      tmpData[7] = "";

                    }
                  }

                  if ( !vecLcuData.contains(tmpData) ) {
                     vecDevId.addElement(tmpData[0]); 
                     vecLcuData.addElement(tmpData); 
                     vecTargetLVCkd.addElement(lvCkd); 
                  }

                  // Alias rows copy every column of their base row except the address and the type
                  // text. They map to the same lvCkd in vecTargetLVCkd as their base.
                  for (int ii = 0; ii < pavNum; ii++) {

                    tmpData = new String[numHeaders]; 
                    ckdPavAddr = lvCkd.pavAddress(ii);
                    tmpData[0] = "0x" + ckdPavAddr;
                    tmpData[1] = getText("CUI_ALIAS", ckdVolAddr);
                    tmpData[2] = sPartId;
                    tmpData[3] = trkFmtStr;
                    tmpData[4] = volTypStr;
                    tmpData[5] = sGbStr;
                    tmpData[6] = sPartStr;
                    if ( rsTorrivo.restrictedAcc() ) {
                      if ( lvCkd.getVG() != null && lvCkd.getVG().name() != null) {
                        tmpData[7] = lvCkd.getVG().name();
                      }
                      else {
                        tmpData[7] = "";

                      }
                    }
                    if ( !vecLcuData.contains(tmpData) ) {
                       vecDevId.addElement(tmpData[0]); 
                       vecLcuData.addElement(tmpData); 
                       vecTargetLVCkd.addElement(lvCkd); 
                    }
                  }
              }
            }
          }
        }
      }
    } 
  } 

  private void buildLCUtable() {
     // iTotalRows counts base and alias rows together. The selection loops and the free-address
     // budget in itemStateChanged both use this count.
     iTotalRows = vecLcuData.size();
     if (iTotalRows > 0) {

      lcuTable.row_count = 0;
      lcuTable.total_rows = iTotalRows;

      for (int ii = 0; ii < iTotalRows; ii++) {
		lcuTable.addData((String [])vecLcuData.elementAt(ii));
      }
      // The rows are sorted after they are added, so the table's row order need not match vector
      // order. processVolumesSelected therefore looks volumes up by device id.
      lcuTable.sort();
      
      //// addEvent
      lcuTable.mydata.addMouseListener(this);
      
      TVtd.layoutDisplay();
      TVtd.setupDisplay();
      TVtd.resetDisplay();
      lblNoVol.setVisible(false);
      TVtd.setVisible(true);
      // The spinner starts disabled at 0; it becomes usable only after the add checkbox is chosen.
      pavSpinBtn.setRange(0, 256);
      pavSpinBtn.setSelectedValue(0);

      pavSpinBtn.setEnabled(false);
      lblSpinBtn.setEnabled(false);
    } 
      else {
      TVtd.setVisible(false);
      lblNoVol.setVisible(true);
      addCkBox.setEnabled(false);
      removeCkBox.setEnabled(false);
      pavSpinBtn.setEnabled(false);
      lblSpinBtn.setEnabled(false);
   }
  }

  /**
   * A press that may change the row selection drops the chosen action and returns the spinner to
   * iPavStart. The add range was computed from the earlier selection, so the user has to choose
   * the action again.
   */
  public synchronized void mousePressed(MouseEvent me)  
  {
    super.mousePressed(me);
    if ( iAction == ADD_PAV || iAction == REMOVE_PAV ) {
       rgroup.setSelectedCheckbox(null);
       pavSpinBtn.setEnabled(false);
       lblSpinBtn.setEnabled(false);
       pavSpinBtn.setSelectedValue(iPavStart);
       iAction = 999;
    }
  }

  /**
   * Does the same reset as mousePressed when the mouse is dragged.
   */
  public void mouseDragged(MouseEvent me)  
  {
    if ( iAction == ADD_PAV || iAction == REMOVE_PAV ) {
       rgroup.setSelectedCheckbox(null);
       pavSpinBtn.setEnabled(false);
       lblSpinBtn.setEnabled(false);
       pavSpinBtn.setSelectedValue(iPavStart);
       iAction = 999;
    }
  }

  /**
   * Choosing add counts the selected rows and shares the free addresses among them. For example,
   * with 40 rows of which 3 are selected, 256 - 40 = 216 are free, so the range is 1..72. If
   * nothing is selected, the count stays 0, iPavLast stays 0 and the earlier iPavStart is kept.
   * Choosing remove only sets the action. In both cases the spinner is enabled only for add.
   */
  public void itemStateChanged(ItemEvent ie) {
     int cntAlias = 0;
     int reserveAddr;

   if ( ie.getItemSelectable() == addCkBox )  {
     iAction = ADD_PAV;
     for (int ii=0; ii < iTotalRows; ii++){
       if (lcuTable.mydata.bSelected[ii])
           cntAlias++;
      }
    iPavLast = 0;
    if (cntAlias > 0) {
    int iTempAlias = (cntAlias == 0) ? 1 : cntAlias;
    reserveAddr = total_address - iTotalRows; 
    if (bTrace) {
         System.out.println ("total addr " + total_address +
                       " base cnt " + cntAlias + " unused " + reserveAddr);
       }

    // Integer division gives the largest count every selected row can receive. If it drops to 0 or
    // below, the message explains the shortage and the checkbox is cleared.
    iPavLast = reserveAddr / iTempAlias;
    if( iPavLast > 0 ) iPavStart = 1;

    if (iPavLast <= 0 ) { 
      show_msg_window2(this, getText("MSG_1810") , getText("MSG_1810_b", String.valueOf(reserveAddr), String.valueOf(iTempAlias), String.valueOf(reserveAddr)));
      // Clearing the selection here returns before iAction is reset, so iAction stays ADD_PAV
      // while no checkbox shows.
      rgroup.setSelectedCheckbox(null);
      return;
     } 
   }
   if (bTrace) {
      System.out.println ("Before set spin Btn Range iPavVal " + iPavStart +
                       " iPavLast " + iPavLast);
   }

    pavSpinBtn.setRange(iPavStart, iPavLast);
    pavSpinBtn.setSelectedValue(iPavStart);
  }
  else {
    if ( ie.getItemSelectable() == removeCkBox )  {
      iAction = REMOVE_PAV;
      }
   }
   pavSpinBtn.setSelectedValue(iPavStart);
   pavSpinBtn.setEnabled((iAction == ADD_PAV) ? true : false); 
   lblSpinBtn.setEnabled((iAction == ADD_PAV) ? true : false); 
   pavSpinBtn.validate();
      
 }

  public void actionPerformed(ActionEvent ae) {

    super.actionPerformed(ae);

    Object source = ae.getSource();

    // Perform runs perform. Cancel and the progress window's "ProgressButton" command both end in
    // goHome, and the progress button also stops the monitor first.
    if (source == lcuButton[0]) {

      perform();

    }

    else if (source == lcuButton[1]) {

      goHome();

    }
    else if (ae.getID() == ActionEvent.ACTION_PERFORMED &&

           ae.getActionCommand().equals("ProgressButton"))

    {

          stopProgressMonitor();
          goHome();
    }  
  }

  /**
   * Clears this panel's data before switching to work panel 21, so returning later needs a fresh
   * start.
   */
  void goHome()
  {
    suspend();
    showWorkPanel(21, true);
  }

  /**
   * Queues the add or remove requests on cur_torrivo and then starts the timed confirmation and
   * the worker thread. Every early return restores the controls saved by the mode 1 call.
   */
  void perform() {
    String addr;
    boolean bVaild = false;
    rsLogicalVolumeCkd ckdvol = null;
   
    // save the component states and disable the panel
  
    setPanelEnabled(false,(short)1);

    processVolumesSelected();
    if (iAction == ADD_PAV) {
        if (bTrace)
          System.out.println ( "action: add PAV");
        // bAllAlias is true when no base row is selected, including when nothing is selected at
        // all, so an add needs at least one base row.
        if( bAllAlias ) {
          show_msg_window(this, "MSG_1809", "MSG_1809_b");
          setPanelEnabled(true,(short)2);
          return;
        }
        else {
         if ( vecSelectedLVCkd.size() > 0 ) {
           short iNumPav = (short)pavSpinBtn.getSelectedValue();
           // The spinner value is checked again against the range from itemStateChanged, because
           // the selection may have changed or the range may be empty.
           if ( iNumPav < iPavStart || iNumPav > iPavLast ) {
             String strMsg = getText("MSG_1662_b", Integer.toString(iPavStart), Integer.toString(iPavLast));
             show_msg_window2(this, getText("MSG_1662") , strMsg);
             setPanelEnabled(true,(short)2);
             return;
           } 
            // A count of 0 leaves bVaild false, so nothing is queued and the MSG_1989 message is
            // shown below.
            if ( iNumPav > 0 ) {
               bVaild = (vecSelectedLVCkd.size() > 0) ? true : false;
               for ( int ii = 0; ii < vecSelectedLVCkd.size(); ii++) {
                  ckdvol = (rsLogicalVolumeCkd)vecSelectedLVCkd.elementAt(ii); 
                if (bTrace) {
           
                   System.out.println ("==> add " + ckdvol.volumeAddress() +
                                       " sPavValue " + iNumPav);
                   }
                cur_torrivo.addPav(ckdvol,iNumPav);
             }
          }
        }
      }
    } 
    else  if (iAction == REMOVE_PAV) {
        if (bTrace)
          System.out.println ( "action: remove PAV ");

        // Removal needs at least one alias row in the selection; selected base rows are ignored
        // here.
        if( bAllBase ){
          show_msg_window(this, "MSG_1809", "MSG_1809_c");
          setPanelEnabled(true,(short)2);
          return;
        }
        else { 
        bVaild = (vecSelectedId.size() > 0) ? true : false;
        for ( int ii = 0; ii < vecSelectedId.size(); ii++) { 
                    // The two characters after the "0x" prefix are taken as the address. For
                    // example, "0x1A" gives "1A"; a value without the prefix gives its first two
                    // characters.
                    if (((String)vecSelectedId.elementAt(ii)).startsWith("0x") ||
                        ((String)vecSelectedId.elementAt(ii)).startsWith("0X"))
                      addr = ((String)vecSelectedId.elementAt(ii)).substring(2, 4);
                    else
                      addr= ((String)vecSelectedId.elementAt(ii)).substring(0, 2);

                    if (bTrace) {
                      System.out.println ("==> remove " + addr);
                    }
		     cur_torrivo.removePav(loadedLCU,addr);
          }
       }
    }
   // bVaild stays false when no action is chosen (iAction 999), when the count is 0, or when there
   // is nothing to remove. In those cases the saved control states are restored instead of
   // starting the work.
   if (bVaild != true) {
         show_msg_window(this, "MSG_1989", "MSG_1989_b");
         setPanelEnabled(true,(short)2);
         return;
        }
   else 
        start_thread();

  }

  /**
   * Splits the selected rows into base volumes (vecSelectedLVCkd, found through vecDevId and
   * vecTargetLVCkd) and alias addresses (vecSelectedId), and sets bAllAlias and bAllBase. The type
   * column must hold at least four characters for the prefix comparison.
   */
  public void processVolumesSelected() { 
     rsLogicalVolumeCkd ckdvol = null;
     int index;

     vecSelectedLVCkd.removeAllElements();
     vecSelectedId.removeAllElements();
     bAllAlias = true;
     bAllBase = true;

     for ( int ii=0; ii < iTotalRows; ii++){
        if (lcuTable.mydata.bSelected[ii]){
           String aType = lcuTable.mydata.data[ii][1].substring(0,4);
           if(aType.equals(getText("CUI_BASE").substring(0,4))) {
              // The address is trimmed before the lookup, because vecDevId holds the exact strings
              // built in loadLCUVolData.
              index = vecDevId.indexOf(lcuTable.mydata.data[ii][0].trim());
              bAllAlias = false;
              ckdvol = (rsLogicalVolumeCkd)vecTargetLVCkd.elementAt(index); 
              vecSelectedLVCkd.addElement(ckdvol); 
            }
            else {
                   bAllBase = false;
                   vecSelectedId.addElement(lcuTable.mydata.data[ii][0]); 
            }
         }
      }
    }

  /**
   * Runs on the thread started by start_thread. It sends the queued action list with a progress
   * monitor, then restores the control states saved in perform.
   */
  public void run() {
    rsResponse response;
 
    sendInfoRequestCE(131072,
                      cur_torrivo.getActionList(),
                      startProgressMonitor(this));

    response = getInfoResponse();

    sendMsg( "0" );
    setPanelEnabled(true,(short)2);

    if( error_occurred() || response == null )

     { 
          return;
     }
     int ii = response.responseCode();
     // Without configuration data the error texts come from the response code. For example, code
     // 49 with bAal set gives "MSG_1149_aal" and "MSG_1149_b_aal", while code 50 gives "MSG_1150"
     // and "MSG_1150_b_aal".
     if (response.info() == null) {
        boolean bAALError = (response.responseCode() == 49 ||
                             response.responseCode() == 50 ||
                             response.responseCode() == 76 ||
                             response.responseCode() == 77);
        String sRc1 = (rsTorrivo.bAal && response.responseCode() == 49 ?
                       "_aal" : "");
        String sRc2 = (rsTorrivo.bAal && bAALError ? "_aal" : "");
        show_msg_window(this,
                        "MSG_" + (((response.responseCode()) + 1100)) + sRc1,
                        "MSG_" + (((response.responseCode()) + 1100)) + "_b" + sRc2);
     }
    else {

        // Code 0 with data means success: the panel reports it and leaves. Any other code goes to
        // getresult.
        if (ii == 0)
        {
         show_msg_window(this, "MSG_2121");
          goHome();
        }
         else {
           getresult(response); 
           return;

      } 
   }      
  }

  /**
   * Only the table display is repainted, not the whole panel.
   */
  public void repaint() {
     TVtd.repaint();
  } 

 /**
  * Asks the server how long the queued actions will take and asks for confirmation when the
  * estimate exceeds 30. The remaining time is divided by 1000 and rounded to nearest; the shown
  * estimate is 1.5 times that, rounded. For 45 it shows 45 and 68 with MSG_1401. For 90 the first
  * estimate, 135, exceeds 100, so it shows 1 and 3 with MSG_1402.
  */
 void start_thread() {

    String sMsgId = "";
    int iMultiplier=  0;
    int iDivisor = 0;
    int iTime = 0;
    int iEstimate;
    short iRc = 0;
    rsResponse response;

    /* Query time to run service action and display via warning window. */

    sendInfoRequestCE(1073872896,
                      cur_torrivo.getActionList(),
                      null );

    response = getInfoResponse();
    if ( response != null && response.getProgress() != null){
        iMultiplier = 1000;
        iDivisor = 1000;
        iTime = (response.getProgress().computeRemainingTime(0) +
                              (iMultiplier/2)) / iDivisor;
    }
    if ( iTime > 30 ) {
       iEstimate = (iTime * 3 + 1) / 2;
       // switch to the next larger time unit while the estimate is large
       while (iRc < 2 && iEstimate > 100)
       {
         iRc++;
         iEstimate = (((iTime + 59) / 60) * 3 + 1) / 2;
         iTime = iTime / 60;
       }
       sMsgId = "MSG_" + ( 1401 + iRc);
       bYesPressed = show_yesno_window2(this, getText(sMsgId),  getText(sMsgId + "_b", String.valueOf(iTime), String.valueOf(iEstimate)));
        // If the user declines, the queued actions are cleared so they are not sent with a later
        // request, and the saved control states are restored.
        if ( !bYesPressed ) {
         cur_torrivo.clearActionList();
         setPanelEnabled(true,(short)2);
         return;
       }
     }
     sendMsg( "MSG_2120" );
     // The request runs on its own thread so this event handler returns while the work goes on.
     // run restores the controls when it finishes.
     new Thread(this, "SpecialistWork.LcuPav.PerformThread").start();
 }

/**
 * Builds the error texts the same way as run's no-data branch and appends the MSG_1551 text. It
 * then calls actionResult for each index from 0 to numberOfActions - 1.
 */
void getresult(rsResponse response) {
                boolean bAALError = false;
                String sMsgId = "";
                String sRc1 = "";
                String sRc2 = "";
                String sRc = "";

                rsTorrivo torrivo = response.info();

                bAALError = (response.responseCode() == 49 ||
                             response.responseCode() == 50 ||
                             response.responseCode() == 76 ||
                             response.responseCode() == 77);
                sRc1 = (rsTorrivo.bAal && response.responseCode() == 49 ?
                       "_aal" : "");
                sRc2 = (rsTorrivo.bAal && bAALError ? "_aal" : "");

                sMsgId = getText("MSG_" + (((response.responseCode()) + 1100)) + sRc1);
                sRc = getText("MSG_" + (((response.responseCode()) + 1100)) + "_b" + sRc2);
                show_msg_window2(this,  sMsgId, sRc + " \n " + getText("MSG_1551"));

                int ii = 0;
                int numberOfActions = torrivo.numberOfActions();

                while (ii < numberOfActions)
                {
                    // Walks over every action result of the returned torrivo.
                    torrivo.actionResult(ii);
                    ii++;

                }
 }

 /**
     setPanelEnabled - mode 1 saves the enabled state of the controls,
     mode 2 restores it, any other mode sets it to the given value
 */
 public void setPanelEnabled(boolean enabled, short iMode)
 {
     super.setPanelEnabled(enabled, iMode);

     // Snapshots are stacked, so nested saves are restored newest first. A mode 2 call on an empty
     // stack changes nothing.
     if( iMode == 1 )
     {
         if( vecSave == null )
       	   vecSave = new Vector(2,2);
       //btns, ckbox, spinBtn
      boolean saveFlags[] = new boolean [5];

        saveFlags[0] = lcuButton[0].isEnabled();
        saveFlags[1] = lcuButton[1].isEnabled();
        saveFlags[2] = addCkBox.isEnabled();
        saveFlags[3] = removeCkBox.isEnabled();
        saveFlags[4] = pavSpinBtn.isEnabled();
      
        vecSave.addElement( saveFlags );
        saveFlags = null;
     }

     // Mode 1 also reaches the else branch below, so it saves the states and then sets all five
     // controls to enabled.
     if( iMode == 2 )
     {
       if(  vecSave != null  &&  vecSave.size() > 0 )
       {
           boolean saveFlagsArr[] = (boolean [])vecSave.elementAt(vecSave.size()-1);
          lcuButton[0].setEnabled(saveFlagsArr[0]);
          lcuButton[1].setEnabled(saveFlagsArr[1]);
          addCkBox.setEnabled(saveFlagsArr[2]);
          removeCkBox.setEnabled(saveFlagsArr[3]);
          pavSpinBtn.setEnabled(saveFlagsArr[4]);

           vecSave.removeElementAt( vecSave.size()-1 );
           saveFlagsArr = null;
       }
     }
     else
     {
          lcuButton[0].setEnabled(enabled);

          lcuButton[1].setEnabled(enabled);
          addCkBox.setEnabled(enabled);
          removeCkBox.setEnabled(enabled);
          pavSpinBtn.setEnabled(enabled);
     }
  }
}
