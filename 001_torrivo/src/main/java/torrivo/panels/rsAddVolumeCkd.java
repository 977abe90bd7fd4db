package torrivo.panels;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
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

import torrivo.info.rsControlUnit;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalRankCkd;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsTorrivo;
import torrivo.info.rsVolumePoolUseage;
import torrivo.info.rsVolumeSize;
import torrivo.info.rsVolumeType;
import torrivo.server.rsResponse;
import torrivo.tools.rsBorderPanel;
import torrivo.tools.rsPool;
import torrivo.tools.rsPoolBestFitAlgorithm;
import torrivo.tools.rsRCInfo;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsSpinner;
import torrivo.tools.rsTable2;
import torrivo.tools.rsTable_Data2;
import torrivo.tools.rsTable_Display;
import torrivo.tools.rsUlLabel;

/**
 * This class is the panel used to add CKD volumes to the LSS.
 *
 */

public class rsAddVolumeCkd extends rsTorrivoPanel implements
  ActionListener, ItemListener, Runnable, MouseListener,
  MouseMotionListener
  {

  // Help id of this panel.
  private static final String strHelpId = "VLC";
// =
  rsTorrivo shark = null;
  rsTorrivo thisseascape = null;
  private rsTorrivoApplet theApplet;
  private rsResponse response = null;           // Response of the perform request.
  
// +
// Font and color specifications for the GUI layout.
// +
  Color bg_color = rsTorrivoApplet.bg_color1;
  Color f1_color = rsTorrivoApplet.hdr_color2;
  Color f2_color = rsTorrivoApplet.hdr_color1;
  Color bn_color = rsTorrivoApplet.btn_color;
  Color bt_color = rsTorrivoApplet.btn_txt_color;
  Font  f1 = rsTorrivoApplet.hdr_font4;
  Font  f2 = rsTorrivoApplet.hdr_font3;
  Font  btn_font = rsTorrivoApplet.hdr_font1;
  private static int iTextHeight = 0;  // Text height.
// =

  //
  // Selected image and allocation state.
  //
  int imageNumber;
  rsControlUnit selectedCU = null;
  rsPoolBestFitAlgorithm fitVolToRank = null;


private GridBagConstraints lgbc = new GridBagConstraints(); // Layout manager.
private rsRCLayout    rcl = null;   // The root panel layout manager.

// Sub-panels: capacity summary, choices, volumes to add.
private Panel[]   subPanel = { null, null, null };

// Static constants for the layout.
private static final Color title_color = rsTorrivoApplet.hdr_color2; 
private static final Color txt_color = rsTorrivoApplet.txt_color1;
private static final Color subPanelColor = Color.lightGray;
private static final Font  title_font = rsTorrivoApplet.hdr_font4;
private static final Font  txt_font = rsTorrivoApplet.txt_font1;
private static final Font  txtFont2 = rsTorrivoApplet.txt_font1;
private static final Font  txtFont1 = rsTorrivoApplet.tbl_font2;
private static final Font  buttonFont = rsTorrivoApplet.hdr_font1;

// Button text keys.
private static final String[] buttonStr = { "ALV_DEFADD",
                                            "ALV_DEFRMV", "ALVC_ADD", "ALVC_CANADD" };
private final Color[] buttonColor = { bn_color, bn_color,
                               bn_color, bn_color, Color.lightGray };

// Debug trace flag.
private static final boolean bTrace = false;

// =


//
// Text keys of the array types (category 1), the volume types
// (category 2) and the volume types shown in the volume list.
//
private String[] cat1bundle =
                          { "ALVC_CAT1_VAL0", "ALVC_CAT1_VAL1", "ALVC_CAT1_VAL2" };
private static final String[] cat2bundle =
                          { "LV_STR_3390", "LV_STR_3380" };
private static final String[] vtypbundle =
                          { "ALVC_VTYP_VAL0", "ALVC_VTYP_VAL1", "ALVC_VTYP_VAL2" };
private static final short[] category2tag1 =
                        { 3, 3, 4 };
private static final short[] category2tag2 =
                        { 2, 1, 2 };
private static final Font  tableTitle_font = rsTorrivoApplet.tbl_font1;

// Headers at the top of each of the three sub-panels, in sub-panel order.
private static final String[] strHeaders = { "ALVC_CAPSUMHDR",
                                             "ALVC_SELECTOR_HDR",
                                             "ALVC_VOLLISTHDR" };

// Columns of the summary table.
private static final String[] capSumCol = { "ALVC_CAPSUMCOL0",
                                            "ALVC_CAPSUMCOL1",
                                            "ALVC_CAPSUMCOL2",
                                            "ALVC_CAPSUMCOL3" };

// Column width ratios for the summary table.
private static final int[] capSumColRatio = { 8, 12, 20, 21 };

// Sort the columns in the display top to bottom based on the contents
// of the first column.
private static final boolean capSumSortSetting = false;

// Text adjustment code.
//   0:CENTER 1:LEFT 2:RIGHT 3:JUSTIFIED
private static final int capSumTextWrapSetting = 3;

// Labels in columns of the volume list table.
private static final String[] volListCol = { "ALVC_VOLLISTCOL0",
                                             "ALVC_VOLLISTCOL1",
                                             "ALVC_VOLLISTCOL2",
                                             "ALVC_VOLLISTCOL3" };

// Labels for the four spin/pulldown choices.
private static final String[] attrStr = { "ALVC_CHOICE1_LBL",
                                          "ALVC_CHOICE2_LBL",
                                          "ALVC_SPIN1_LBL",
                                          "ALVC_SPIN2_LBL" };

// Column width ratios for the volume list table.
private static final int[] volListColRatio = { 5, 7, 12, 7 };

// Sort the columns in the display top to bottom based on the contents
// of the first column.
private static final boolean volListSortSetting = false;

// Text adjustment code.
//   0:CENTER 1:LEFT 2:RIGHT 3:JUSTIFIED
private static final int volListTextWrapSetting = 3;

// Thread actions, also used as 'setPanelEnabled' modes (save / restore).
private static final short perform_action      = 1;
private static final short okToProceed_check   = 2;

// Array index variables for simplifying intercomponent communication.
private static final short array5Index         = 0;  // RAID-5
private static final short jbodIndex           = 1;  // JBOD
private short array10Index       	           = 2;  // RAID-10
private static final short dash3Index          = 0;  // 3390 3 Format
private static final short dash3_3380Index     = 1;  // 3380 3 Format
private static final short dash9Index          = 2;  // 3390 9 Format

// Pool of available and attributed storage amounts.
private rsPool[][] pool = null;
private int prevVolCnt;
private int maxNumOfLCUDevices = 256;

// The array of usages of volumes to be added.
private Vector newVols = null;

// Maximum volume size variables
private long max_dash3_cyls;
private long max_dash9_cyls;
private int iMinVolSize;
private int iMaxVolSize;
private int iMinVolCount;
private int iMaxVolCount;
private int iMax3390VolSize = 65520;
private boolean bMax64kAllowed = false;

private Label title_label;
private rsUlLabel[] subPanelTitle = { null,     // Headers for the three sub-panels.
                                      null,
                                      null };
private Label[]    attrLabel = { null,     // Attribute labels for choice/spin boxes.
                                 null,
                                 null,
                                 null };
private rsTable2   capSumTab = null;
private rsTable_Display capSumTabDisplay;
private String     capSumHdr = null;
private rsTable2   volListTab = null;
private rsTable_Display volListTabDisplay = null;

private Button[]   theButton = { null, null, null, null };  // Panel buttons.
private Choice     arrayTypeChoice = null;
private Choice     volTypeChoice = null;
private rsSpinner  volSizeSpinBtn = null;
private rsSpinner  volCntSpinBtn = null;



private Vector vecSave;             // For saving button states while panel disabled.
private String capSumUnit, volListTot;

// The two-dimensional arrays which contain the text strings to be
// displayed in the summary and volume list tables.
//
private String[] category1 = null;
private String[] category2 = null;
private String[] category_vtyp = null;
private String[][] sumData;
private String[][] theData;

// Layout-related constants and global variables.
private FontMetrics title_FM = getFontMetrics(title_font);
private FontMetrics btn_FM   = getFontMetrics(this.btn_font);
private FontMetrics txt_FM   = getFontMetrics(txtFont1);
private FontMetrics tbl_FM   = getFontMetrics(tableTitle_font);
private int txt_height = txt_FM.getHeight();

private int[] areaWidth      = { 0, 0, 0 };    // Area widths.
private int[] widthStart     = { 0, 0, 0 };    // Widths offsets
private int[] areaHeight     = { 0, 0, 0, 0 }; // Area heights.
private int[] heightStart    = { 0, 0, 0, 0 }; // Row placement.
private int   titleheight    = 0;
private int   totalHeight    = 0;
private int   totalWidth     = 0;
private int   volChoicePrev=0;
private int   arrayChoicePrev=0;
private int   spinButtonWidth       = 75;
private int   choiceWidth           = this.spinButtonWidth + 2;
private int   selectorHeight        = 23;
private int   spinButtonPnlWidth;
private int   spinButtonPnlHeight;
private int   VolListHeight;
private int   theHeight;
private int   theWidth;
private int   keepWidth;
private int   iSubLblHeight;
private int   iVolAttrWidth;
private int   iShortBtnWidth;
private int   iMedBtnWidth;
private int   iLongBtnWidth;
private int   iBtnHeight;
private int   iAttrGap;
private int   iAttrTitleGap;        // 'iAttrGap' and 'iAttrTitleGap' - pixel gaps.

private Image WarningIcon = null;

private final int POPWIN_WIDTH = 300;
private final int INSET = 10;
private final int WIN_STATUS_HT = 40;

private static final int AVAIL = 0;
private static final int ATTR = 1;
private static final int NEW = 2;
private static final int ADD = 0;
private static final int REMOVE = 1;
private static final int PERFORM = 2;
private static final int CANCEL = 3;
private static final int STORTYPE = 0;
private static final int TRKFMT = 1;
private static final int CYNL = 2;
private static final int NUMVOL = 3;
private static final int pnlMargin = 7;
private static final int X_GAP = 3;                     // GridBagLayout pixel gaps.
private static final int Y_GAP = 5;
private static final int GAP = 4;                       // Generic large gap.
private static final int SMALL_GAP = 2;                 // Generic small gap.
private static final int LARGE_GAP = 6;                 // LAYOUT
private boolean bYesPress;
private String strModel;
private boolean isSilvertipModel=false;

private int iThreadAction;                      // Action specifier for multi-threading.


  //  ************
  //  CONSTRUCTORS
  //  ************


  /**
   * Constructor for rsAddVolumeCkd
   * @param parentWorkPanelManager the rsWorkManager instance.
   */

  public rsAddVolumeCkd(rsWorkManager parentWorkPanelManager)
  {
    super(parentWorkPanelManager, strHelpId);
    return;
  }


  // ********
  // METHODS
  // ********


  /**
   * Initialize the GUI components.
   */

  public void initialize()
  { super.initialize();

    totalHeight = getSize().height;
    totalWidth = getSize().width;

    title_label = new Label(getText("ALVC_HDR",
            Integer.toHexString(imageNumber).toUpperCase()));
    title_label.setBackground(bg_color);
    title_label.setForeground(title_color);
    title_label.setFont(title_font);
    titleheight = title_FM.getHeight();

    capSumUnit = new String(" "+getText("ALVC_SPIN1_LBL")); // Measurement unit.
    volListTot = getText("ALVC_TOTAL");

    // TOP TABLE: Capacity summary

    capSumTab = new rsTable2(sa,4,capSumCol.length,
                             (short)1);
    for (int i = 0; i < capSumCol.length; i++)
    { capSumTab.addColumn(i+1,                           // col_num
                          getText(capSumCol[i]),         // col_title
                          capSumColRatio[i],             // col_dim_ratio
                          capSumSortSetting,             // sort
                          capSumTextWrapSetting );       // wrap code
    }
    capSumTab.mytitle.drawHeading();

    capSumTabDisplay = new rsTable_Display(capSumTab);

    // RIGHT TABLE: Volumes to add
    volListTab = new rsTable2(sa,1,volListCol.length, (short)0);

    for (int i = 0; i < volListCol.length; i++)
    { volListTab.addColumn(i+1,
                           getText(volListCol[i]),
                           volListColRatio[i],
                           volListSortSetting,              // sort
                           volListTextWrapSetting);         // wrap code
    }
    volListTab.mytitle.drawHeading();

    volListTabDisplay = new rsTable_Display(volListTab);

    // Load the button panel with buttons.
    this.iLongBtnWidth   = 0;
    this.iMedBtnWidth    = 0;
    this.iShortBtnWidth  = 0;
    for (int i = 0;  i < buttonStr.length;  i++)
      { String strButton = getText(this.buttonStr[i]);

        // Set characteristics (color, font, ActionListener).
        this.theButton[i] = new Button(strButton);
        this.theButton[i].setBackground(this.bn_color);
        this.theButton[i].setForeground(this.bt_color);
        this.theButton[i].setFont(this.btn_font);
        this.theButton[i].setCursor(this.butnCursor);
        this.theButton[i].addActionListener(this);

        // Track the widest text of each button group.
        int iWidth   = this.btn_FM.stringWidth(strButton);
        this.txt_FM.stringWidth(strButton);
        boolean bLook = (i == 2) || (i == 3);
	      // Non-short-circuit '|' is used; the width is raised only for buttons of the matching
	      // group.
	      this.iLongBtnWidth   = (!bLook | iWidth  <= this.iLongBtnWidth) ?
	                              this.iLongBtnWidth : iWidth;
	      bLook = (i == 0) || (i == 1);
	      this.iMedBtnWidth    = (!bLook | iWidth  <= this.iMedBtnWidth) ?
	                              this.iMedBtnWidth : iWidth;
      }

    // Load all sub-panel labels.
	  this.iVolAttrWidth = 0;
    for (int i = 0;  i < attrLabel.length;  i++)
      { String strLabel = getText(this.attrStr[i]);
        this.attrLabel[i] = new Label(strLabel);
        this.attrLabel[i].setFont(this.txt_font);
        this.attrLabel[i].setBackground(subPanelColor);
        this.attrLabel[i].setForeground(this.txt_color);
        int iWidth = Math.max(this.iVolAttrWidth, this.tbl_FM.stringWidth(strLabel));
        this.iVolAttrWidth = iWidth; 
      }
      
    if (onMicrosoftWindows())
       { this.iBtnHeight = this.btn_FM.getHeight() + 4;
         this.iAttrGap   = 5;
         this.iAttrTitleGap = 14;
         iLongBtnWidth      += 6;
         iMedBtnWidth       += 6;
         iShortBtnWidth     += 6;
         iVolAttrWidth      += 6;
       }
     else
       { this.iBtnHeight    = this.btn_FM.getHeight() + 8;
         this.iAttrGap   = this.iAttrTitleGap = 0;
         iLongBtnWidth      += 12;
         iMedBtnWidth       += 12;
         iShortBtnWidth     += 12;
         iVolAttrWidth      += (12+2);
       }
  
	  // Set size of buttons (width depends on attributes).
	  for (int i = 0;  i <= 1;  i++)
   	  { this.theButton[i].setSize(this.iBtnHeight, this.iMedBtnWidth);
		}
      for (int i = 2;  i <= 3;  i++)
      { this.theButton[i].setSize(this.iBtnHeight, this.iLongBtnWidth);
      }
    
	  // Columns: choices, middle buttons, volume list (3/5 of the rest).
	  this.areaWidth[1] = this.iMedBtnWidth;
	  // The volume list takes 3/5 of the width left after the middle button column and 4 margins
	  // of 7 pixels; the choices panel gets the rest.
	  this.areaWidth[2] = ((this.totalWidth-this.areaWidth[1]) - 7*4) / 5 * 3;	
	  this.areaWidth[0] = this.totalWidth - this.areaWidth[1] - this.areaWidth[2] - 4*7;

    this.widthStart[0] = pnlMargin;
    this.widthStart[1] = this.widthStart[0] + this.areaWidth[0] + pnlMargin;
    this.widthStart[2] = this.widthStart[1] + this.areaWidth[1] + pnlMargin;

	  // Rows: title, summary, choices/volume list, bottom buttons.
    this.areaHeight[0] = this.titleheight;
    // The summary area is six button heights tall, enough for its header rows.
    this.areaHeight[1] = this.iBtnHeight * 6;
    this.areaHeight[3] = this.iBtnHeight + 2;
	  // The middle row gets whatever height is left after the title, summary, bottom buttons and
	  // three 7 pixel margins.
	  this.areaHeight[2] = this.totalHeight - this.areaHeight[0] - this.areaHeight[1]
                         - this.areaHeight[3] - 3*7;
    this.heightStart[0] = 0;
    this.heightStart[1] = this.heightStart[0] + this.areaHeight[0] + pnlMargin;
    this.heightStart[2] = this.heightStart[1] + this.areaHeight[1] + pnlMargin;
    this.heightStart[3] = this.heightStart[2] + this.areaHeight[2] + pnlMargin;

    // Setup the choice/spin boxes.
    this.arrayTypeChoice  = new Choice();
    this.arrayTypeChoice.setFont(this.txtFont1);
    this.arrayTypeChoice.setForeground(Color.black);
    this.arrayTypeChoice.setBackground(Color.white);

    this.volTypeChoice    = new Choice();
    this.volTypeChoice.setFont(this.txtFont1);
    this.volTypeChoice.setForeground(Color.black);
    this.volTypeChoice.setBackground(Color.white);

    this.volSizeSpinBtn   = new rsSpinner(0, 0, 1, false, true);
    this.volCntSpinBtn    = new rsSpinner(0, 0, 1, false, true);

    this.volSizeSpinBtn.setBackground(Color.white);
    this.volCntSpinBtn.setBackground(Color.white);

    this.volSizeSpinBtn.setColumns(10);
    this.volCntSpinBtn.setColumns(10);

    // Setup header and layout manager of all three sub-panels.
    // Also, build each local background panel 'subPanel[X]'.
    for (int i = 0;  i < this.subPanelTitle.length;  i++)
      { String strLabel = getText(this.strHeaders[i]);
        this.subPanelTitle[i] = new rsUlLabel(strLabel);
        this.subPanelTitle[i].setBackground(this.subPanelColor);
        this.subPanelTitle[i].setForeground(this.txt_color);
        this.subPanelTitle[i].setFont(this.btn_font);

        this.subPanel[i] = new Panel();
        this.subPanel[i].setBackground(this.subPanelColor);
        this.subPanel[i].setLayout(new GridBagLayout());
      }
    this.setBackground(this.bg_color);

    // Our root is the base panel itself.
    // Set base layout manager.
    this.rcl = new rsRCLayout(this.totalHeight, this.totalWidth);
    this.setLayout(this.rcl);

    // Layout the sub-panel components.
    this.layoutComponents();
    }


  /**
   * Prepare to be made visible by adding listeners.
   * @see torrivo.panels.rsTorrivoPanel#start()
   */
  public void start()
                  throws Exception
  { super.start();

    // Retrieve information about the currently selected Image.
    this.imageNumber = this.workmgr.imageNumber();
    String imgNumStr = Integer.toHexString(this.imageNumber);

    // Set the title label.
    this.title_label.setText(getText("ALVC_HDR", imgNumStr.toUpperCase()));

    // Request the configuration.
    this.sendInfoRequest(67);
    rsResponse myResponse = this.getInfoResponse();

    // Either an error or a missing response aborts the start; the panel then shows no
    // configuration.
    if (this.error_occurred() | myResponse == null)
      { this.sendMsg("0");
        return;
      }
    else      // 'this.shark' represents all LSSs including this Image.
      { this.shark = myResponse.info();
      }

    if (this.shark != null)
      { // Use integrated rules flag to allow/block limit-removal.
        // 64K volumes are allowed only when the rules of the configuration enable them.
        this.bMax64kAllowed = this.shark.rules().is64KCylVolEnable();

        this.strModel = this.shark.vpd().modelNumber();

        // Check to determine whether this is a silvertip system (model begins with '8').
        if (this.strModel.startsWith("8") == true)
           { // Set category array to exclude JBOD.
    		     this.cat1bundle = null;
    	  	   this.cat1bundle = new String[2];
             this.cat1bundle[0] = "ALVC_CAT1_VAL0";		// RAID-5
	           this.cat1bundle[1] = "ALVC_CAT1_VAL2";		// RAID-10

    		     this.array10Index = 1;
    		     this.isSilvertipModel = true;
           }
      }

    // Set the custom items to be seen in the menus.
    this.setSelectionOptions();

    // Prepare the labels of the summary table.
    this.initData();

    // Set items of the array type pull-down.
    this.arrayTypeChoice.removeAll();

    this.category1 = new String[this.cat1bundle.length];
    for (int i = 0; i < this.cat1bundle.length; i++)
      { this.category1[i] = this.getText(this.cat1bundle[i]);
      }
    for (int i = 0; i < this.cat1bundle.length; i++)
      {
    	if ( this.isSilvertipModel )
    		this.arrayTypeChoice.addItem(this.category1[i]);
    	else if ( i != this.array10Index )	// leave out the RAID-10 type
    		this.arrayTypeChoice.addItem(this.category1[i]);
      }
    this.arrayTypeChoice.addItemListener(this);

    // Create an empty Vector where added volume info. will be recorded.
    this.newVols = new Vector(10, 10);

    this.fitVolToRank = rsPoolBestFitAlgorithm.getInstance(1);
    this.getSelectedImageInfo();
    this.updateTables();

    // Enable the panel for interraction and notify the UI.
    this.setPanelEnabled(true, (short) 0);
    // Response code 999 still loads the panel but shows a special message in place of a plain
    // success.
    if (myResponse.responseCode() == 999)
      { this.sendMsg("MSG_1533");
      }
      else
      { this.sendMsg("0");
      }

	// Check on a worker thread whether any volume can be added at all.

	Thread okToProceedThread = new Thread(this,
                               "SpecialistWork.AddVolumeCkd.OkToProceedThread");
	this.iThreadAction = okToProceed_check;
	okToProceedThread.start();
  }


  /**
    * Suspend work on this panel when the users decides to back up etc.
    * @see torrivo.panels.rsTorrivoPanel#suspend()
    */

  public void suspend()
  { // Clear the array information.
    // Drops the table data and pools so that start() builds them fresh for the next image.
    this.capSumTab.mydata = null;
    this.volListTab.mydata = null;

    this.shark = null;
    this.thisseascape = null;
    this.vecSave = null;
    this.selectedCU = null;
    this.fitVolToRank = null;

    // Reset the choice boxes to their first items.
    this.arrayTypeChoice.select(0);
    this.volTypeChoice.select(0);

    // Empty and deallocate added volume information.
    this.pool = null;
    this.newVols = null;
  }


  /**
    * Respond to assorted user button events.
    * Most of the UI elements on this panel are buttons.
    * @see rsTorrivoPanel#actionPerformed(ActionEvent)
    */

  public synchronized void actionPerformed(ActionEvent event)
  {
    super.actionPerformed(event);
    this.viewActionPerformed(event);
  }

  /**
   * Suspend this panel and show panel 21.
   */

  void goHome()
  { suspend();
    showWorkPanel(21, true);
  }


  /**
    * Suspend this panel and show panel 23.
    */

  void gotoReturnPlace1()
  { suspend();
    showWorkPanel(23, true);
  }


  /**
    * Locate the control unit of the selected image and collect the free
    * space of its CKD ranks into the pools, by array type and volume type.
    */

  void getSelectedImageInfo()
         throws NumberFormatException, ArrayIndexOutOfBoundsException
  { rsLogicalRank freeRnk;
    rsLogicalRankCkd freeCkd = null;
    rsVolumeSize freeSpace = null;

    // Search the LSSs of the rsTorrivo for the control unit of the selected image.

    for (int i = 0; i < this.shark.numberOfLSSs(); i++)
    { rsLogicalSubSystem tlss = this.shark.lss(i);
      if ( tlss instanceof rsControlUnit
           && ((rsControlUnit) tlss).imageNumber() == this.imageNumber)
      { this.selectedCU = (rsControlUnit) tlss;
        break;
      }
    }

    // Instantiate the <pool> and initialize the Pools.
    this.pool = new rsPool[this.cat1bundle.length][this.cat2bundle.length];
    for (int i = 0; i < this.cat1bundle.length; i++)
      {
        for (int j = 0; j < this.cat2bundle.length; j++)
          {
            this.pool[i][j] = new rsPool();
          }
      }

    int numRank = 0;
    this.prevVolCnt = 0;
    if (this.selectedCU != null)
      { numRank = this.selectedCU.numberOfLogicalRanks();
        // Devices already in use in the LCU; this limits how many volumes can still be added.
        this.prevVolCnt = this.maxNumOfLCUDevices - this.selectedCU.unusedDevices();
      }
    // Add free extents of the ranks of the <lss> to the Pools
    // in the following format:
    //
    // pool[row] -- RAID5, JBOD, RAID10
    // pool[column] -- 3390, 3380
    // 
    // 3390 is either 3390 type 3 track space or 3390 type 9

    for (int i = 0; i < numRank; i++)
      {  short row = -1;
         int column = -1;

        if ((freeRnk = this.selectedCU.logicalRank(i)) != null && ( freeRnk instanceof rsLogicalRankCkd ) )
          {  freeCkd = (rsLogicalRankCkd) freeRnk;
            freeSpace = freeCkd.freeSpace();

            // Check whether the free space can hold a minimum size volume.
            long freeCylinders = (int) rsVolumePoolUseage.getUserdataSpace(
                                                freeSpace.sectors(),
                                                freeSpace.type(), 
												freeCkd).cylinders();
            if ( freeCylinders >= freeSpace.type().minimumSize().cylinders())
            { if ( freeCkd.isJbod() && ! this.isSilvertipModel)
                { row = this.jbodIndex;
                }
              else
                { if ( freeCkd.rankType() == 1 )
                    { row = this.array5Index;
                    }
                  else
                    { row = this.array10Index;
                   }
                }
              // Type id 3 is split by track format; type id 4 space goes to the 3390 column, so
              // the 3390-9 index is never a pool column.
              if ( freeSpace.type().typeId() == 3 )
                { if ( freeSpace.type().trackFormat() == 2)
                    { column = dash3Index;
                    }
                  else if ( freeSpace.type().trackFormat() == 1)
                    { column = dash3_3380Index;
                    }
                }
              else if ( freeSpace.type().typeId() == 4 )
                 { column = dash3Index;
            	 }
              }

            // Ranks of an unknown type or format are skipped, so pool[row][column] stays inside
            // the array.
            if ( (row == -1) || (column == -1 ) )
            { continue;
            }
            rsVolumePoolUseage freeSpUsg = 
                  new rsVolumePoolUseage(freeSpace.sectors(),
                                         new rsVolumeType(category2tag1[column],
                                                          freeSpace.type().trackFormat()));
		    freeSpUsg.setReference(freeCkd);
		    freeSpUsg.setCategory1(row);
            freeSpUsg.setCategory2((short) column);
			this.pool[row][column].addAvailable(freeSpUsg);
          }
      }
      this.max_dash3_cyls = new rsVolumeType(category2tag1[dash3Index],
                                                  category2tag2[dash3Index])
                           .maximumSize().cylinders();
      this.max_dash9_cyls = new rsVolumeType(category2tag1[dash9Index], 
                                                    category2tag2[dash9Index])
                           .maximumSize().cylinders();

      // Modify 'max_dash9_cyls' depending on whether 64K Volumes are enabled.

      if (this.max_dash9_cyls < this.iMax3390VolSize && this.bMax64kAllowed)
        { this.max_dash9_cyls = this.iMax3390VolSize;
        }
  }


  /**
   *  Estimates the user data cylinders of the free extent <parm>spusg</parm>:
   *  the cylinders of the maximum size volumes that fit into it plus the
   *  user data cylinders of the remainder.
   *  @return approximate number of usable cylinders in the extent
   */

  long fudgeSpaceForMeta(rsVolumePoolUseage spusg)
  { long nvol;
    long mdcyls;
    long availableDataCyls;
    rsVolumeSize nvolSize;
    short nvolID;
    nvolSize = null;
    nvolID = 0;
    // Track format 2 extents are sized with type id 4 and the 9-format maximum, all others with
    // type id 3 and the type 3 maximum.
    if (spusg.type().trackFormat() == 2)
      {   nvolID = 4;
          nvolSize =
            new rsVolumeSize(max_dash9_cyls, spusg.type().trackFormat(),
                             nvolID);
      }
    else
      {  nvolID = 3;
          nvolSize =  
            new rsVolumeSize(max_dash3_cyls, spusg.type().trackFormat(),
                             nvolID);
      }

    long cylinder_size = rsVolumePoolUseage.getPhysicalSpace(
                           nvolSize.sectors(),
                           nvolSize.type(),
                           (rsLogicalRank) spusg.reference()).sectors();
    // Counts how many maximum size volumes fit into the extent and adds the user data cylinders of
    // the rest; this estimates the space left after metadata.
    nvol = spusg.sectors() / cylinder_size;
    availableDataCyls = rsVolumePoolUseage.getUserdataSpace(
                          (spusg.sectors() % cylinder_size),
                          nvolSize.type(),
                          (rsLogicalRank) spusg.reference()).cylinders();

    // The approximate free space.
    mdcyls = (nvol * nvolSize.cylinders()) + availableDataCyls;
    return mdcyls;
  }


  /**
  * Refresh the tables and spin boxes when one of the choices is selected.
  * Clears all table selections first.
  *
  * @see java.awt.event.ItemListener
  */

  public void itemStateChanged(ItemEvent ie)
  { if (ie.getItemSelectable() == this.arrayTypeChoice
        || ie.getItemSelectable() == this.volTypeChoice)
    { for (int i = 0; i < this.capSumTab.mydata.total_rows;  i++)
        { this.capSumTab.mydata.bSelected[i] = false;   // Clear custom selections.
        }
      this.updateTables();
      this.resetSpinButtons(false, false);
      return;
    }
  }


  // *****************
  // GRAPHICS METHODS
  // *****************


  /**
    * Load the category texts and fill the choice boxes with them.
    */

  void setSelectionOptions()
  { this.volTypeChoice.removeAll();

    this.category1 = new String[this.cat1bundle.length];
    for (int i = 0; i < this.cat1bundle.length; i++)
      { this.category1[i] = this.getText(this.cat1bundle[i]);
      }

    this.category2 = new String[this.cat2bundle.length];
    for (int i = 0; i < this.cat2bundle.length; i++)
      { this.category2[i] = this.getText(this.cat2bundle[i]);
      }
    this.category_vtyp = new String[this.vtypbundle.length];
    for (int i = 0; i < this.vtypbundle.length; i++)
      { this.category_vtyp[i] = this.getText(this.vtypbundle[i]);
      }

    for (int i = 0; i < this.cat1bundle.length; i++)
      { this.arrayTypeChoice.addItem(this.category1[i]);
      }
    for (int i = 0; i < this.cat2bundle.length; i++)
      { this.volTypeChoice.addItem(this.category2[i]);
      }

    this.arrayTypeChoice.addItemListener(this);
    this.volTypeChoice.addItemListener(this);
  }


  /**
    * Prepare table display data for subsequent updating.
    */

  private void initData()
  {
    // Rows are ordered by array type and then volume type; only the first row of each group shows
    // the array type name.
    this.sumData = new String[this.cat1bundle.length * this.cat2bundle.length]
                             [this.capSumCol.length];
    for (int i = 0; i < this.cat1bundle.length; i++)
      { for (int j = 0; j < this.cat2bundle.length; j++)
          {
            this.sumData[i * this.cat2bundle.length + j][0] = "";
            this.sumData[i * this.cat2bundle.length + j][1] = this.category2[j];
          }
        this.sumData[i * this.cat2bundle.length + 0][0] = this.category1[i];
      }
  }


  /**
   * Layout all of the subpanel containers and their contents.
   */

  void layoutComponents()
  { // TOP PANEL (CAPACITY SUMMARY).
    this.lgbc.gridx = 0;
    this.lgbc.gridy = 0;
    this.lgbc.weightx = 100.0;
    this.lgbc.weighty = 0.0;
    this.lgbc.insets.left = 5;
    this.lgbc.insets.right = 5;
    this.lgbc.fill = GridBagConstraints.BOTH;
    this.subPanel[0].add(this.subPanelTitle[0], this.lgbc);
    this.lgbc.gridy = 1;
    this.subPanel[0].add(capSumTab.mytitle, this.lgbc);   // Just Menu-bar header color.
    this.lgbc.insets.bottom = 5;
    this.lgbc.insets.top = 4;
    this.lgbc.gridy = 2;
    this.lgbc.weightx = 100.0;
    this.lgbc.weighty = 100.0;
    this.subPanel[0].add(capSumTabDisplay, this.lgbc);

    // RIGHT PANEL (VOLUMES TO ADD).
    this.lgbc.gridx = 0;
    this.lgbc.gridy = 0;
    this.lgbc.weightx = 100.0;
    this.lgbc.weighty = 0.0;
    this.lgbc.insets.left = 5;
    this.lgbc.insets.right = 5;
    this.lgbc.fill = GridBagConstraints.BOTH;
    this.subPanel[2].add(this.subPanelTitle[2], this.lgbc);
    this.lgbc.gridy = 1;
    this.subPanel[2].add(volListTab.mytitle, this.lgbc);
    this.lgbc.insets.bottom = 5;
    this.lgbc.gridy = 2;
    this.lgbc.weighty = 100.0;
    this.subPanel[2].add(volListTabDisplay, this.lgbc);

    // LEFT PANEL (CHOICES).
    // Some delicate edge-alignment work to force the visual component edges
    // to be consistent between Linux/Motif and Microsoft WindowsNT.
    //
    //   Row 0:	Label
    //   Row 1:  arrayTypeChoice,attrLabel[0]
    //   Row 2:	volTypeChoice, attrLabel[1]
    //   Row 3:	volSizeSpinBtn, attrLabel[2]
    //   Row 4:  volCntSpinBtn, attrLabel[3]


    this.lgbc.fill    = GridBagConstraints.HORIZONTAL;
    this.lgbc.gridx   = 0;
    this.lgbc.gridy   = 0;
    this.lgbc.weighty = 0.0;
    this.lgbc.insets.left = 5;
    this.lgbc.insets.bottom = this.iAttrTitleGap;
    this.lgbc.insets.top = this.iAttrGap;
    this.subPanel[1].add(this.subPanelTitle[1], this.lgbc);

    this.lgbc.ipady = 5;
    this.lgbc.gridwidth = 1;
    for (int i = 0;  i <= 3;  i++)
      { this.lgbc.gridx   = 0;
        this.lgbc.gridy   = 1 + i;

        this.lgbc.insets.left = 12;
        this.lgbc.insets.top = 0;
        this.lgbc.insets.bottom = this.iAttrGap;

        switch (i)
          { case 0:
              this.subPanel[1].add(this.arrayTypeChoice, this.lgbc);
              break;
            case 1:
              this.subPanel[1].add(this.volTypeChoice, this.lgbc);
              break;
            case 2:
              this.volSizeSpinBtn.setSize(this.volSizeSpinBtn.getPreferredSize());
              this.subPanel[1].add(this.volSizeSpinBtn, this.lgbc);
              break;
            case 3:
              this.volCntSpinBtn.setSize(this.volCntSpinBtn.getPreferredSize());
              this.subPanel[1].add(this.volCntSpinBtn, this.lgbc);
              break;
          } // End SWITCH

        this.lgbc.gridx = 1;
        this.lgbc.insets.left = 8;
        this.subPanel[1].add(this.attrLabel[i], this.lgbc);
      } // End FOR

    // Now add the component panels to the root rsRCLayout panel/dialog.
    addComp(this.title_label, this.heightStart[0], pnlMargin, this.areaHeight[0],
            this.totalWidth / 2);
    addComp(new rsBorderPanel(this.subPanel[0]), this.heightStart[1], pnlMargin,
            this.areaHeight[1], totalWidth - pnlMargin * 2);
    addComp(new rsBorderPanel(this.subPanel[1]), this.heightStart[2], pnlMargin,
            this.areaHeight[2], this.areaWidth[0]);
    addComp(new rsBorderPanel(this.subPanel[2]), this.heightStart[2], this.widthStart[2],
            this.areaHeight[2], this.areaWidth[2]);

    // Add the buttons to the root panel.
    int iDelta = (this.areaHeight[2] - 4 * this.iBtnHeight) / 2;
    addComp(this.theButton[0], this.heightStart[2] + iDelta,
            this.widthStart[1], this.iBtnHeight, this.iMedBtnWidth);
    addComp(this.theButton[1], this.heightStart[2] + iDelta + 3 * this.iBtnHeight,
            this.widthStart[1], this.iBtnHeight, this.iMedBtnWidth);
	if (onMicrosoftWindows())
      { addComp(this.theButton[2], 371, 100, 20, 200);
        addComp(this.theButton[3], 371, 350, 20, 200);
      } 
    else
      { addComp(this.theButton[2], 370, 100, 23, 200);
        addComp(this.theButton[3], 370, 350, 23, 200);
      }
  }


  /**
    * Recalculate the available capacity per pool and the list of volumes
    * to add, and reload both tables.
    */

  public void updateTables()
  { long availCye, cyl_size;
    long sumCye = 0;
    long maxCye = 0;

    int cat1MaxNum = this.cat1bundle.length;
    int totRows = cat1MaxNum * this.cat2bundle.length;

    // First sort through the category and construct a table with the
    // labels.
    for (int i = 0; i < this.cat1bundle.length; i++)
      { for (int j = 0; j < this.cat2bundle.length; j++)
          { // Find the largest usage in the pool for the current category.
            rsVolumePoolUseage maxr = (rsVolumePoolUseage) this.pool[i][j].max();
            if ( maxr != null )
              { // Now find the sum cylinders for the pool.
                // The largest column shows the estimated data cylinders of the largest single
                // extent, the available column the sum over all extents.
                maxCye = this.fudgeSpaceForMeta(maxr);
                availCye = 0;
                int k = 0;
                rsVolumePoolUseage usg;
                // available(k) returns null after the last entry, which ends the loop.
                while ((usg = (rsVolumePoolUseage) this.pool[i][j].available(k++)) != null)
                  {
                    cyl_size = this.fudgeSpaceForMeta(usg);
                    availCye += cyl_size;
                  }
                sumCye = availCye;
              }
            else
              { sumCye = 0;
                maxCye = 0;
              }
            // Now put these values into the table text fields.

			this.sumData[i * this.cat2bundle.length + j][2] =
                           new String(Long.toString(sumCye) + this.capSumUnit);
			this.sumData[i * this.cat2bundle.length + j][3] =
                           new String(Long.toString(maxCye) + this.capSumUnit);
          }
      }

    // Reload the information table (image summary).
    this.capSumTab.row_count = 0;
    // Without silvertip the last row group, RAID-10, is cut off, since total_rows drops one group
    // of volume types.
    if ( this.isSilvertipModel )
    	this.capSumTab.total_rows = totRows;
    else
    	this.capSumTab.total_rows = totRows - this.cat2bundle.length;
    	
    	
    for (int s = 0; s < totRows; s++)
      { capSumTab.addData(this.sumData[s]);
      }
    capSumTab.mydata.validate();

    // Refresh the summary table.
    this.capSumTabDisplay.layoutDisplay();
    this.capSumTabDisplay.clearDisplay();
    this.capSumTabDisplay.setupDisplay();
    this.capSumTabDisplay.setVisible(true);

    this.capSumTab.mydata.addMouseListener(this);
    this.capSumTab.mydata.addMouseMotionListener(this);
    // Marks the summary row that matches the current choices; rows run two per array type in 3390,
    // 3380 order.
    this.capSumTab.mydata.bSelected[2 * this.arrayTypeChoice.getSelectedIndex()
                                      + this.volTypeChoice.getSelectedIndex()] = true;

    // Repopulate the volume list table.
    int curVolCnt = this.newVols.size();
    // One extra row holds the total line: number of volumes and total cylinders.
    this.theData = new String[curVolCnt+1][this.volListCol.length];  // +1 for total

    // User added volumes.
    long numOfCyn = 0;

    for (int i = 0; i < curVolCnt; i++)
      { rsVolumePoolUseage volUsg = (rsVolumePoolUseage) this.newVols.elementAt(i);
        this.theData[i][0] = Integer.toString(i + 1);
        // category1 indexes the array type and category2 the vtyp text (3390, 3380, 3390-9).
        this.theData[i][1] = this.category1[volUsg.category1()];
        this.theData[i][2] = this.category_vtyp[volUsg.category2()];
        long volCyl = volUsg.cylinders();
        this.theData[i][3] = Long.toString(volCyl);
        numOfCyn += volCyl;
      }

    // Append total row to the volume list table.
    this.theData[curVolCnt][0] = Integer.toString(curVolCnt);
    this.theData[curVolCnt][1] = "";
    this.theData[curVolCnt][2] = this.volListTot;
    this.theData[curVolCnt][3] = Long.toString(numOfCyn);

    // Reload the volume list table.
    this.volListTab.row_count = 0;
    this.volListTab.total_rows = curVolCnt + 1;  // +1 for total
    for (int s = 0; s < curVolCnt + 1; s++)
    this.volListTab.addData(this.theData[s]);

    this.volListTabDisplay.layoutDisplay();
    this.volListTabDisplay.clearDisplay();
    this.volListTabDisplay.setupDisplay();
    this.volListTabDisplay.setVisible(true);
    this.volListTab.mydata.addMouseListener(this);
    this.volListTab.mydata.addMouseMotionListener(this);
  }


  /**
    * Based on the current choices, assign the allowable minimum and
    * maximum amounts to the spin boxes and enable the controls accordingly.
    * @param okay true for the initial check: no focus change, and no message
    *             when no more volumes can be added
    * @param error whether to show a message when no more volumes can be added
    * @return false if no more volumes can be added during the initial check
    */

  public boolean resetSpinButtons(boolean okay, boolean error)
  {
	  long availV = 0, cyl_size = 0;
      boolean bSuccess = true;
      int curVolCnt = 0;
      int minR = 1;
      int maxR;
      rsVolumePoolUseage volUsg;
      int cat1Cur;
	  int type;
      cat1Cur = this.arrayTypeChoice.getSelectedIndex();
      type = this.volTypeChoice.getSelectedIndex();
      int volSizeCur = this.volSizeSpinBtn.getSelectedValue();

      // The largest free extent of the chosen pool sets the upper size limit; with an empty pool
      // the size stays 0 and adding is disabled.
      volUsg = (rsVolumePoolUseage) this.pool[cat1Cur][type].max();

      if (volUsg != null)
          availV = rsVolumePoolUseage.getUserdataSpace(volUsg.sectors(), 
                           volUsg.type(), 
                           (rsLogicalRank) volUsg.reference()).cylinders();
          
      if ((volUsg != null) && (availV >= volUsg.type().minimumSize().cylinders())) 
      { cyl_size = volUsg.type().maximumSize().cylinders();
        // The 3390 choice may grow to the 9-format maximum, which can be 65520 cylinders when 64K
        // volumes are enabled.
        if ( type == 0 )
        { cyl_size = this.max_dash9_cyls;
        }
        // The maximum size is the space of the largest extent in the selected
        // pool, limited by the maximum volume size.
        if ( availV > cyl_size )
          { availV = cyl_size;
          }
        this.iMinVolSize = (int) volUsg.type().minimumSize().cylinders();
        this.iMaxVolSize = (int) availV;
        this.volSizeSpinBtn.setRange(this.iMinVolSize, this.iMaxVolSize);
        this.volSizeSpinBtn.setEnabled(true);
          //  keep the current value if the choices did not change
        if ( type == this.volChoicePrev && cat1Cur == this.arrayChoicePrev
               && volSizeCur != 0 && volSizeCur <= availV)
          { this.volSizeSpinBtn.setSelectedValue(volSizeCur);
    	  }
        else
          { // user changed some choice.
            this.volSizeSpinBtn.setSelectedValue(this.iMaxVolSize);
            if (!okay)
               { this.volSizeSpinBtn.requestFocus();
             }
          this.volChoicePrev = type;
          this.arrayChoicePrev = cat1Cur;
          }
      }
      else
        { availV = 0;
        }

      curVolCnt = this.newVols.size();

      // 256 devices per LCU, less the devices already in use and those already listed; for example
      // 256 - 200 - 50 leaves 6.
      maxR = this.maxNumOfLCUDevices - this.prevVolCnt - curVolCnt;
      // With no device left the count range becomes 0..0 so that nothing can be chosen.
      if (maxR <= 0)
      { maxR = 0;
        minR = 0;
      }
      // The maximum count is the number of devices still free in the LCU.

      this.iMinVolCount = minR;
      this.iMaxVolCount = maxR;
      this.volCntSpinBtn.setRange(this.iMinVolCount, this.iMaxVolCount);

      // Enable adding only if there is space and a free device left.
      if ( maxR != 0 && availV != 0 )
        { if ( okay == true )
          { this.volCntSpinBtn.setSelectedValue(this.iMinVolCount);
          }
          this.theButton[0].setEnabled(true);
          this.volCntSpinBtn.setEnabled(true);
        }
      else
        { if ( maxR == 0 )
          { if ( okay == true )
        	{ bSuccess = false;
        	}
            else
        	{ if (error) 
              { show_msg_window(this, "MSG_1903",
                                "MSG_1903_b");
              }
        	}
          }
          this.theButton[0].setEnabled(false);
          this.volSizeSpinBtn.setRange(0, 0);
          this.volSizeSpinBtn.setSelectedValue(0);
          this.volSizeSpinBtn.setEnabled(false);
          this.volCntSpinBtn.setRange(0, 0);
          this.volCntSpinBtn.setSelectedValue(0);
          this.volCntSpinBtn.setEnabled(false);
        }

	// The remove button is enabled while there are volumes in the list.
    if (this.newVols.size() > 0)
      { this.theButton[1].setEnabled(true);
      }
      else
      { this.theButton[1].setEnabled(false);
      }

    return bSuccess;
  }


  /**
    * Place a component into the root panel using its rsRCLayout.
    */

  void addComp(Component child, int yOffset, int xOffset, int ySize, int xSize)
  { rsRCInfo info = new rsRCInfo();
    info.row = yOffset;
    info.col = xOffset;
    info.rows = ySize;
    info.cols = xSize;
    this.rcl.setRCInfo(child, info);
    this.add(child);
  }


  // ********************
  // EVENTS HANDLING
  // ********************


  /**
   * Handler for the buttons:
   * 1) Add volumes to the list
   * 2) Remove selected volumes from the list
   * 3) Add the listed volumes
   * 4) Cancel
   */

  synchronized void viewActionPerformed(ActionEvent ev)
  { String temp = " ";
    String tempC = null;
    String tempB = null;
    String dlgMsg = null;
    String dlgTitle = null;
    String dlgTitle_base = null;

    int nextWarning = -1;
    int msgNumVal = -1;
    Object eventSource = ev.getSource();

    if (eventSource instanceof Button)
      { int iStrategy;
        Button theButton = (Button) ev.getSource();

        if (theButton == this.theButton[0])
          { int volsize = this.volSizeSpinBtn.getSelectedValue();
            int volcnt = this.volCntSpinBtn.getSelectedValue();

            if (volsize < this.iMinVolSize || volsize > this.iMaxVolSize )
              {
                tempC = getText("MSG_1659_b",
                     			Integer.toString(this.iMinVolSize),
                                Integer.toString(this.iMaxVolSize));
                this.show_msg_window2(
                                this, getText("MSG_1659"), tempC, true );
                return;
              }
            else if (volcnt < this.iMinVolCount || volcnt > this.iMaxVolCount)
              {  tempC = getText("MSG_1658_b",
                          Integer.toString(this.iMaxVolCount));
                 this.show_msg_window2(
                                this, getText("MSG_1658"), tempC, true );
                return;
              }
            // The range checks accept zero only when the spinners were reset to a 0..0 range; in
            // that case nothing is added.
            if ( volsize * volcnt == 0 ) return;  // If volume size or count is zero.
              
            // Set the enabled state of all buttons to false until the current
            // action is completed.
            this.setPanelEnabled(false, perform_action);

            final int cat1Idx = this.arrayTypeChoice.getSelectedIndex();
            final int cat2Idx = this.volTypeChoice.getSelectedIndex();
            rsVolumePoolUseage	rnkCapUsg = null;

            // Any available entry of the pool gives the track format and the type id; the fit
            // search below chooses the actual rank.
            rnkCapUsg = (rsVolumePoolUseage) this.pool[cat1Idx][cat2Idx].available();

            short mytag = rnkCapUsg.type().typeId();

            // a 3390 volume larger than the type 3 maximum becomes a type 9 volume
            if ( cat2Idx == dash3Index && volsize > this.max_dash3_cyls)
              { mytag = category2tag1[dash9Index];
              }

            // now make the volumes
            int cnt;
            for (cnt = 0; cnt < volcnt; cnt++)
              { // Find a rank from which we can allocate a volume.
                // The fit search is expected to take the volume size out of the extent it returns;
                // removal puts the sectors back, which relies on this.
                rsVolumePoolUseage bestFit = new rsVolumePoolUseage(volsize,
                          rnkCapUsg.type().trackFormat(), mytag);
				rsVolumePoolUseage potentialBestFit =
                       (rsVolumePoolUseage) this.fitVolToRank.findFit(
                                       this.pool[cat1Idx][cat2Idx], bestFit);
                // Allocation stops at the first volume that no longer fits, and the count already
                // made is reported below.
                if (potentialBestFit == null) break;           // If failed to find successful fit.


                rsVolumePoolUseage volUsg = new rsVolumePoolUseage(volsize,
                       potentialBestFit.type().trackFormat(), mytag);
				volUsg.setCategory1(potentialBestFit.category1());
				// 9-format volumes come from the 3390 pool but are shown in the vtyp column for
				// index 2.
				volUsg.setCategory2(mytag == category2tag1[dash9Index] ? dash9Index : potentialBestFit.category2());
	  			volUsg.setReference(potentialBestFit.reference());
                this.newVols.addElement(volUsg);
			    }

           if ( cnt >= volcnt )
             { this.volCntSpinBtn.setSelectedValue(1);
               this.resetSpinButtons(false, true);
             }
           else
             {  tempC = getText("MSG_1901_b",
                          new Integer(cnt),
                          new Integer(volcnt - cnt));
                this.show_msg_window2(
                         this, getText("MSG_1901"), tempC );
                this.resetSpinButtons(false, true);
             }
          this.updateTables();
          this.setPanelEnabled(true, okToProceed_check); // Restore the saved enablements.
          return;
      
         }
        else if (theButton == this.theButton[1])
        { boolean anySelected = false;
          this.setPanelEnabled(false, perform_action);
          // Walks backwards so that removeElementAt keeps the lower, still unvisited indexes
          // valid; the last table row is the total row and fails the size check.
          for (int i = this.volListTab.mydata.bSelected.length - 1; i >= 0;  i--)
            { if (this.volListTab.mydata.bSelected[i] == true)
              { this.volListTab.mydata.bSelected[i] = false;
                // User selected this for deletion.
                if (i < this.newVols.size())
                { rsVolumePoolUseage volUsg = (rsVolumePoolUseage) this.newVols.elementAt(i);
	              short category2 = volUsg.category2();
	              // 9-format volumes were taken from the 3390 (index 0) pool, so their space goes
	              // back there.
	              if (category2 == dash9Index)
	                { category2 = dash3Index;
	                }
                  rsVolumePoolUseage rnkCapUsg = (rsVolumePoolUseage)
                           this.pool[volUsg.category1()][category2].available(volUsg.reference());
                  rnkCapUsg.increaseAmountBy(volUsg.sectors());
                  this.newVols.removeElementAt(i);
                }
                anySelected = true;
            }
          }
          this.setPanelEnabled(true, okToProceed_check); // Restore the saved enablements.
          if (anySelected == true)
            { this.resetSpinButtons(false, false);
              this.updateTables();
            }
          return;
       }
       else if (theButton == this.theButton[2])         // Add the volumes.
         {
		   if ( this.newVols.size() > 0 )
		     {
			   this.request_AddVolume();
			 }
		   else
		     {  show_msg_window(this, "MSG_1526",
                                        "MSG_1526_c", true );
             }
         }
       else if (theButton == this.theButton[3])
       { this.goHome();
       }
    }
  // Button of the progress monitor.
  else if (ev.getID()         == ActionEvent.ACTION_PERFORMED &&
           ev.getActionCommand().equals("ProgressButton"))
  {
    stopProgressMonitor();
    goHome();
  }
}


// *******************
// PRIVATE FUNCTIONS *
// *******************


  /**
    * Queue the listed volumes as actions and start the perform thread.
    */

  void request_AddVolume()
  {  int nvol = 0;
     int curVolCnt = 0;
     rsVolumePoolUseage rnkCapUsg = null;

    // Set the enabled state of all buttons to false until the current
    // action is completed.
    this.setPanelEnabled(false, perform_action);

    curVolCnt = this.newVols.size();
    {
      int errorCount = 0;
      String errorString = "";
      for (int i = 0; i < curVolCnt; i++)
        {

         rnkCapUsg = (rsVolumePoolUseage) this.newVols.elementAt(i);
         boolean bSucc = false;

         // The first pass queues every volume to find out which ones are refused; a refusal shows
         // up as IllegalArgumentException.
         try
             { this.shark.addVolume((rsLogicalRankCkd) rnkCapUsg.reference(),
                                        rnkCapUsg);
               bSucc = true;
             }
         catch (IllegalArgumentException iae)
             { bSucc = false;
             }

          if (bSucc == false)
            { if (errorCount < 15)
                errorString += " \n " + getText("MSG_1525_d",
                                String.valueOf(i+1), String.valueOf(rnkCapUsg.cylinders()));
              else if (errorCount == 15)
                errorString += " \n " + getText("ALV_MORE");
              errorCount++;
            }
        }

		// The queue is cleared after the trial pass, whether or not it succeeded, so the second
		// pass below starts from an empty list.
		this.shark.clearActionList();
		// errorString stays the same literal "" object unless something was appended, so the
		// reference comparison tells whether any volume failed.
		if ( errorString != "" )
		  { // display errors for failed volumes and stop
			// the process
            String tempC;
			String str = "MSG_1525";
            tempC = getText(str + "_b");
			tempC += " \n " +errorString;
	        this.show_msg_window2(
                           this, getText(str), tempC,true );
		    this.setPanelEnabled(true, okToProceed_check);
			return;
		  }


      // do this again in case things changed while exception alerts were up
      int numVols = 0;
      // The second pass builds the real action list; only when it holds at least one volume does
      // the perform thread start.
      for (int i = 0; i < curVolCnt; i++)
        {
          rnkCapUsg = (rsVolumePoolUseage) this.newVols.elementAt(i);

          try
            { this.shark.addVolume((rsLogicalRankCkd) rnkCapUsg.reference(),
                                        rnkCapUsg);
               numVols++;
            }
          catch ( IllegalArgumentException iae)
            {
            }
        }

    int errCnt = 0;
    String errStr = "";
    // If the user stops at the time warning, the queued actions are dropped and the panel controls
    // are restored.
    if (timeWarningAbort()) {
      // drop the queued actions.
      this.shark.clearActionList();
      this.setPanelEnabled(true, okToProceed_check);
      return;
    }

    // With no volume queued the panel stays disabled, since the restoring call is made only by the
    // perform thread.
    if ( numVols > 0)
      { this.sendMsg("MSG_2111"); // See 'this.run()' "PerformThread"
                                  // for the core method.
        Thread actionThread = new Thread(this, "SpecialistWork.AddVolumeCkd.PerformThread");
        this.iThreadAction = perform_action;
        actionThread.start();
      }
    }
  }


  /**
   * Keep the remove button and the choice boxes in step with the
   * selections made in the tables.
   */

   public void mousePressed(MouseEvent ev)
     {
	   boolean changed = false;
       super.mousePressed(ev);
	   Object source = ev.getSource();
       if (source instanceof rsTable_Data2)
	     { int i = 0;
	       rsTable_Data2 theTable = (rsTable_Data2) ev.getComponent();
	       if (theTable == this.volListTab.mydata)
	         { for (i = 0;
                       i < this.volListTab.mydata.bSelected.length && !changed; i++)
                     { changed = this.volListTab.mydata.bSelected[i];
                     }
               this.theButton[1].setEnabled(changed);
               }
		  else if ( theTable == this.capSumTab.mydata)
              { for ( i = 0; i < this.capSumTab.mydata.bSelected.length && !changed; i++)
                      { if ( changed = this.capSumTab.mydata.bSelected[i])
			                    { switch ( i )
			                        {     // summary row selects the matching choices
			                           case 0:
			                           case 1:  this.arrayTypeChoice.select(0); break;
			                           case 2:
			                           case 3:  this.arrayTypeChoice.select(1); break;
			                           case 4:
			                           case 5:  this.arrayTypeChoice.select(2); break;
			                        }
                                this.volTypeChoice.select(i%2);
                                this.resetSpinButtons(false, false);
			                   }
		                  }
	               }
	  }
    }


   public void mouseDragged(MouseEvent ev)
     {
       boolean changed = false;
       Object source = ev.getSource();
       if (source instanceof rsTable_Data2)
         { rsTable_Data2 theTable = (rsTable_Data2) ev.getComponent();
           if (theTable == this.volListTab.mydata)
             { for (int i = 0; i < this.volListTab.mydata.bSelected.length
                                         && !changed; i++)
                   { changed = this.volListTab.mydata.bSelected[i];
                   }
                 this.theButton[1].setEnabled(changed);
		   }
       }
     }

  // ************************
  // ESCAPE THREAD HANDLING *
  // ************************


  /**
   * Worker thread.  If 'this.iThreadAction == okToProceed_check' it checks
   * whether any volume can be added; otherwise it sends the queued actions
   * and reports the result.
   */

  public void run()
  { int iRespCode;
    String strPrimary   = "";
    String strSecondary = "";
    int bonusLines   = 0;
    int blnSuccess = 0;
    int blnFailure = 0;
    int i = 0;


    // The same Runnable serves two threads; iThreadAction is set just before each start, so it
    // must be assigned before start() and not changed until run() has read it.
    if (this.iThreadAction == this.okToProceed_check)
      { if (!this.resetSpinButtons(true, false))
          { this.show_msg_window(this, "MSG_1902", "MSG_1902_b");
            this.goHome();
          }
        return;
      }

    // PerformThread
    this.sendInfoRequestCE(131072, this.shark.getActionList(),
                           this.startProgressMonitor(this));
    this.response = this.getInfoResponse();

    this.sendMsg("0");
	  // Restores the control states saved when the perform action disabled the panel in
	  // request_AddVolume.
	  this.setPanelEnabled(true, okToProceed_check);

    // On a missing response or an error the tables are only refreshed and the panel stays open
    // with the queued list intact.
    if (this.error_occurred() | this.response == null)
    { this.updateTables ();
    }
    else
    { this.thisseascape = response.info();
	  iRespCode = this.response.responseCode();

      if (iRespCode > 0)
      { // Retrieve primary and secondary messages as appropriate.
        boolean bAal = iRespCode == 49
                    || iRespCode == 50
                    || iRespCode == 76
                    || iRespCode == 77;

        // The "_aal" suffix picks a variant of the primary text only for response code 49, while
        // the body text gets it for codes 49, 50, 76 and 77; both depend on the static
        // rsTorrivo.bAal flag as well.
        String strAal = (rsTorrivo.bAal && iRespCode == 49) ? "_aal" :"";
        String strAalBody = (rsTorrivo.bAal && bAal) ? "_aal" :"";

        // Message keys are the response code offset by 1100, so code 49 reads "MSG_1149" and its
        // body "MSG_1149_b".
        strPrimary = getText(new StringBuffer().append("MSG_").append(iRespCode + 1100).append(strAal).toString());
        strSecondary += getText(new StringBuffer().append("MSG_").append(iRespCode + 1100).append("_b").append(strAalBody).toString());
        if (this.thisseascape != null)
        { // Pick up the results of the actions.
          if (this.thisseascape.numberOfActions() > 0)
          { strSecondary += " \n "+getText("MSG_1524");
            bonusLines += 2;
          }

          // Add all additional Action messages to the bottom of the window.
          for (int iAction = 0;  iAction < this.thisseascape.numberOfActions();  iAction++)
          { int iActnRsult = this.thisseascape.actionResult(iAction);
            String strLoop = null;
            if (iActnRsult == 1)
            { strLoop = "MSG_1524_d";
              blnSuccess ++;
            }
            else if (iActnRsult == -1)
            { strLoop = "MSG_1524_e";
              blnFailure ++;
            }
            // bonusLines counts the header as two lines, so at most about 13 action lines are
            // listed before the single "more" line; later actions only feed the success and
            // failure counts.
            if (bonusLines++ == 15)
               { strSecondary+= " \n "+
                           getText("ALV_MORE")+
                           " \n ";
               }
               else if (bonusLines <= 15)
                 { strSecondary+= " \n "+
                           getText(strLoop,
                           String.valueOf(iAction+1),
                           new Long(((rsVolumePoolUseage) this.newVols
                           .elementAt(iAction)).cylinders()));
               }
          }
		  
          if ( blnSuccess > 0 )
            { strSecondary += " \n "+
                    getText("MSG_1522",
                    String.valueOf(blnSuccess),
                    String.valueOf(this.newVols.size()));
            }
          if ( blnFailure > 0 )
            {
               strSecondary += " \n "+
                     getText("MSG_1523",
                     String.valueOf(blnFailure),
                     String.valueOf(this.newVols.size()));
			}
		}
      }

      // Display the completing or interrupting confirmation, but after the addition of Volume.
      if (strSecondary != "")
          { this.show_msg_window2(this, strPrimary, strSecondary, true);
	      }
        else
          { this.show_msg_window(this, "MSG_2101");
          }

       if (strSecondary != "")
        { this.gotoReturnPlace1();    // Return Fail.
        }
        else
        { this.goHome();           // Success.
        }
    }
  }


  /**
  * Check length of time the request will take to perform, and
  * ask the user whether to go on if it exceeds 30 seconds.
  * @return true if the user chose to abort
  */

  private final boolean timeWarningAbort() {
    boolean abort = false;
    int estSec = 0;

    // unit of the estimate: 0 seconds, 1 minutes, 2 hours.
    int unitfactor = 0;
    int measure = 0;

    // Asks for a time estimate of the queued action list only; nothing is performed here.
    this.sendInfoRequestCE(1073872896, this.shark.getActionList(), null);
    rsResponse resp = this.getInfoResponse();

    if ((resp != null) && (resp.getProgress() != null)) {
      // The remaining time comes in milliseconds and is rounded to whole seconds, for example
      // 45499 ms becomes 45 s.
      estSec = (resp.getProgress().computeRemainingTime(0) + 500) / 1000;
    }

    // only display warning if time is non-trivial
    if (estSec > 30) {
      // upper bound of the estimate: one and a half times the estimate.
      measure = estSec * 3;
      measure = (measure + 1) / 2;

      // tweak estSec to be less than 100 units, if possible
      while ((unitfactor < 2) && (measure > 100)) {
        unitfactor++;
        // The bound rounds up in the next unit, while estSec is cut by integer division.
        measure = (estSec + 59) / 60 * 3;
        measure = (measure + 1) / 2;
        estSec = estSec / 60;
      }

      if (show_yesno_window2(this,
                             this.getText("MSG_"+(1401+unitfactor)),
                             this.getText("MSG_"+(1401+unitfactor)+"_b",
                                          String.valueOf(estSec),
                                          String.valueOf(measure)))) {
        // continue.
      } else {
        abort = true;
      }
    }

    return(abort);
  }


  public void setPanelEnabled(boolean enabled, short func)
  {
	  // parameter 'func' indicates the context of this call, so determines
	  // usage pattern of vecSave: 1 saves the states, 2 restores them.

	  super.setPanelEnabled(enabled, func);
	  // Each perform_action call pushes one snapshot, and each okToProceed_check call pops the
	  // newest one, so calls must come in pairs or the states of an earlier action are restored.
	  if ( func == perform_action)
	    { if ( this.vecSave == null )
             { this.vecSave = new Vector(2, 2); }
           // Snapshot order: four buttons, array type, volume type, size spinner, count spinner;
           // the restore below must use the same order.
           boolean states[] = new boolean[8];
           states[0] = this.theButton[0].isEnabled();
	       states[1] = this.theButton[1].isEnabled();
		   states[2] = this.theButton[2].isEnabled();
		   states[3] = this.theButton[3].isEnabled();
		   states[4] = this.arrayTypeChoice.isEnabled();
		   states[5] = this.volTypeChoice.isEnabled();
		   states[6] = this.volSizeSpinBtn.isEnabled();
		   states[7] = this.volCntSpinBtn.isEnabled();
		   this.vecSave.addElement(states);
		   states = null;
		 }

	    // Restoring sets the controls from the snapshot and skips the plain enable/disable branch,
	    // so the 'enabled' argument has no effect for this mode; with no snapshot nothing changes.
	    if ( func == okToProceed_check )
		  { if ( this.vecSave != null && this.vecSave.size() > 0)
		     { boolean[] states = (boolean[]) this.vecSave.elementAt(this.vecSave.size() - 1);
			   this.theButton[0].setEnabled(states[0]);
			   this.theButton[1].setEnabled(states[1]);
			   this.theButton[2].setEnabled(states[2]);
			   this.theButton[3].setEnabled(states[3]);
			   this.arrayTypeChoice.setEnabled(states[4]);
			   this.volTypeChoice.setEnabled(states[5]);
			   this.volSizeSpinBtn.setEnabled(states[6]);
			   this.volCntSpinBtn.setEnabled(states[7]);
			   this.vecSave.removeElementAt(this.vecSave.size() - 1);
			   states = null;
		     }
	  }
	  else
	    { this.theButton[0].setEnabled(enabled);
		  this.theButton[1].setEnabled(enabled);
		  this.theButton[2].setEnabled(enabled);
		  this.theButton[3].setEnabled(enabled);
		  this.arrayTypeChoice.setEnabled(enabled);
		  this.volTypeChoice.setEnabled(enabled);
		  this.volSizeSpinBtn.setEnabled(enabled);
		  this.volCntSpinBtn.setEnabled(enabled);
		}
	}
}
