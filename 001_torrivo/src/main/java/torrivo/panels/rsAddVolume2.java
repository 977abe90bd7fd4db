/*
 * Second step of an add-volume dialog: it shows free space per storage type, lets the user pick a
 * volume size, a count and a placement, collects the pending volumes in the containing panel's
 * addVolCtrl, and sends them to the server on a worker thread. initialize builds and positions
 * every control once. start reloads the tables from fp.addVolCtrl each time the panel becomes
 * active, and suspend drops that data again. User events flow through itemStateChanged, the mouse
 * handlers and V2ActionPerformed; each changes addVolCtrl first and then mirrors the result in the
 * new-volume table and in the running totals in totalvol and totalsize. getStorTypeIndex and
 * getIndexStorType translate between free-space table rows and storage type codes, which differ
 * because some types are hidden depending on vtype and the model number.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsPseudoVolume;
import torrivo.info.rsTorrivo;
import torrivo.info.rsVolumeSize;
import torrivo.server.rsResponse;
import torrivo.tools.rs3dPanel;
import torrivo.tools.rsEntryField;
import torrivo.tools.rsLabel;
import torrivo.tools.rsRCInfo;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsTable2;
import torrivo.tools.rsTable_Data2;
import torrivo.tools.rsTable_Display;

/**
 * The panel is the listener for its own buttons, checkboxes, list, choice and table data. It is
 * also the Runnable whose run() carries out the Perform request on a separate thread.
 */
public class rsAddVolume2 extends rsTorrivoPanel
  implements MouseListener, MouseMotionListener, ActionListener,
	     ItemListener, Runnable {
    
  private final static String strHelpId = "VOL";
  
  static final int FIRST_CALL = -1;
  rsTorrivo Torrivo = null;
  /**
   * fp owns the shared addVolCtrl, vtype, bTypeChanged, vecIFs and vecRanks fields that this panel
   * reads and, in handlePlacementChange, replaces.
   */
  private rsAddVolume fp = null;		// containing panel
  private rsResponse response  = null;
  Color bg_color = rsTorrivoApplet.bg_color1;
  Color f1_color = rsTorrivoApplet.hdr_color2;
  Color f2_color = rsTorrivoApplet.hdr_color1;
  Color bn_color = rsTorrivoApplet.btn_color;
  Color bt_color = rsTorrivoApplet.btn_txt_color;
  Color txt_color = rsTorrivoApplet.txt_color1;
  Font f1 = rsTorrivoApplet.hdr_font4;
  Font f2 =  rsTorrivoApplet.hdr_font3;
  Font f3 =  rsTorrivoApplet.hdr_font1;
  /**
   * Largest volume count allowed for the selected size and storage type, as returned by
   * getMaxVolNum. The ADD handler rejects any count above it, and updateVolSizeList lowers the
   * entered count to it.
   */
  private int iMaxVolCnt;
  /**
   * Column count of the active new-volume table: 4 when vtype equals ATTR, which adds the
   * protection column, otherwise 3. buildDisplayTable sets it to match the table it picks.
   */
  private int iColCnt;

  /**
   * Free space rows indexed by storage type 1 to 3, with row 0 left empty. Each row holds the type
   * name, the free space and the maximum volume size, the last two followed by the unit text.
   */
  private String[][] VData;
	
  private rsRCLayout V2rcl = null;
  private rsRCLayout AVAILrcl = null;
  private rsRCLayout ATTRrcl = null;
  private rsRCLayout PLACErcl = null;
  private rsRCLayout NEWrcl = null;
  
  private final static Color title_color = rsTorrivoApplet.hdr_color2;
  private final static Color subPanelColor = Color.lightGray;
  private final static Color txtColor = Color.black;
  private final static Font txtFont2 = rsTorrivoApplet.txt_font1;
  private final static Font txtFont1 = rsTorrivoApplet.tbl_font2;
  private final static Font title_font = rsTorrivoApplet.hdr_font3;
  private final static Font buttonFont = rsTorrivoApplet.hdr_font1;

  /**
   * Resource keys for the five buttons, in the same order as the ADD, REMOVE, BACK, PERFORM and
   * CANCEL indexes declared below.
   */
  private final static String buttonStr[] = { "ALV_DEFADD", "ALV_DEFRMV", 
					      "ALV_BACK",  "ALV_ADD", 
					      "ALV_CANADD"};
  private final static String attrStr[]   = { "ALV_DEFVTYPE"  , "ALV_DEFSIZE" , 
					      "ALV_DEFNUM"};
  private final static String fSpaceStr[] = { "ALV_FREESPACE1", "ALV_FREESPACE2", 
					      "ALV_FREESPACE3" };
  private final static String RadioButStr[]= {"ALV_PLAC1", "ALV_PLAC2",
					      "ALV_PROT", "ALV_UNPROT"}; 		

  private final static String newVolStr[] = { "ALV_DEFLSTHDR1", 
					      "ALV_DEFLSTHDR3", 
					      "ALV_DEFLSTHDR2", 
					      "ALV_DEFLSTHDR4"} ; 		
  /**
   * Percentages of the usable height for five horizontal bands: title, free space, attributes plus
   * new volumes, placement, and the bottom buttons. They add up to 100.
   */
  private final static int areaHRatio[] = {5,25,47,20,3};
  /**
   * Scratch column widths in table units. Both new-volume tables are built with this array; each
   * width reaches addColumn as an int before the next loop overwrites it.
   */
  private final static int newVolHdrWidth[] = {0,0,0,0};
  private final static int fSpaceHdrWidth[] = {0,0,0};
  /**
   * Percentages of the usable width for the three columns of the middle band: the attribute scroll
   * pane, the ADD/REMOVE buttons and the new-volume table.
   */
  private final static int areaVRatio[] = {39,11,50}; 
  private final static int buttonMargin = 15;
  private final static int pnlMargin = 7;
  private final static boolean bTrace = false ; 

  // Controls on the panel  -- An array of one label (title)
  //   plus 4 sub-panels for the info to be provided/handled by this panel
  private rsLabel title_label;
  /**
   * Indexed by AVAIL, ATTR, NEW and PLACE. The titles are read from the keys ALV_DEFHDR0 to
   * ALV_DEFHDR3 in that order.
   */
  private rsLabel subPanelTitle[] = {null, null, null, null};
  /**
   * Labels of the attribute sub-panel. Index 3 shows the valid count range and is cleared whenever
   * adding is disabled.
   */
  private rsLabel attrLabel[] = {null, null, null, null, null};
  private rs3dPanel sub3dPanel[] = { null, null, null, null};
  private List volSizeList  = null;
  private CheckboxGroup cgroup = new CheckboxGroup();
  private CheckboxGroup cgroup2 = new CheckboxGroup();
  private Choice arrayTypeChoice = null;
  private Checkbox ckbox1, ckbox2, ckbox3, ckbox4;
  private Button theButton[] = { null, null, null, null, null};
  private rsEntryField volCntTextField = null;
  private FontMetrics titleFM; 
  private FontMetrics txt1FM; 
  private FontMetrics txt2FM; 
  private FontMetrics txt3FM; 
  private FontMetrics btn_FM = getFontMetrics(f3);
  private FontMetrics txt_FM = getFontMetrics(txtFont2);
  private int iLabelHeight;
  /**
   * Pixel width and left offset of each middle-band column. Both are filled by
   * initializeComponents and read by layoutComponents.
   */
  private int areaWidth[] = {0,0,0};
  private int AccWidth[] = {0,0,0};
  /**
   * Pixel height and top offset of each horizontal band, computed the same way as the column
   * arrays above.
   */
  private int areaHeight[] = {0,0,0,0,0};
  private int AccHeight[] = {0,0,0,0,0};
  private int iAttrPnlHeight = 0;
  private int titleheight = 0;
  private int totalHeight = 0;
  private int totalWidth = 0;
  private short placeVol = 0; // 0 = rank&spread, 1 = spread only (default is rank&spread) 
  /**
   * Pending volume counts per storage type, indexed by type code 1 to 3. Removal code decrements
   * them and addBackVolAt increments them again.
   */
  private int totalvol[] = null;
  /**
   * Pending capacity per storage type in hundredths of a gigabyte, so 8.5 GB is stored as 850. The
   * summary row shows the sum of all entries divided by 100.0.
   */
  private long totalsize[] = null;
  /**
   * sStorType is the storage type code (1 to 3, or -1 for no type), and sStorTypeIdx is the row of
   * that type in the free space table and in arrayTypeChoice.
   */
  private short sStorType, sStorTypeIdx;
  private int iShortBtnWidth;
  private int iMedBtnWidth;
  private int iLongBtnWidth;
  private int iBtnHeight;
  private int txt1Height;
  private int txt2Height;
  private int txt3Height;
  private String GBtxt;
  private String sProtected;
  /**
   * Row being built for the new-volume table. Columns are number, capacity, storage type and, only
   * when vtype equals ATTR, protection.
   */
  private String[] dataStrArr;
  
  // Local data for the data display panels
  // There are several tables of Free Space, New Volumes
  // one to describe the volume attributes, 
  // and a way to remove new volumes from table that are not desired 
  private final static int AVAIL = 0;
  /**
   * ATTR also serves as the vtype value that selects the four-column layout with the protection
   * radio buttons.
   */
  private final static int ATTR = 1;
  private final static int NEW = 2;
  private final static int PLACE = 3;
  /**
   * Indexes into theButton and buttonStr.
   */
  private final static int ADD = 0;
  private final static int REMOVE = 1;
  private final static int BACK = 2;
  private final static int PERFORM = 3 ;
  private final static int CANCEL = 4 ;

  /**
   * Column width percentages for the four-column and three-column new-volume tables.
   */
  private final static int newVol4HdrRatio[] = {20,27,28,25} ;
  private final static int newVol3HdrRatio[] = {24,38,38} ;

  /**
   * Column width percentages for the free space table: type, free space and maximum size.
   */
  private final static int fSpaceHdrRatio[] = {40,30,29} ;
  
  /**
   * Divisor that turns pixel widths into the column units passed to rsTable2.addColumn.
   */
  private final int  tableFontPoint = 10;
  private final static int vertSbWidth = 10;
  private final static boolean noSortButton = false;
  private final static int textWrapAround = 1;

  /**
   * Answer of the last yes/no dialog, shared by handlePlacementChange and timeWarningAbort.
   */
  private boolean bYesPress ;
  /**
   * Set while the selected storage type has no space. The next listing that finds space clears it
   * and makes the count field editable again.
   */
  private boolean bNoSpace ;
  private boolean bProtected = true ;
  /**
   * dataVec gathers the new rows of one ADD press before they are inserted. rowIdxVec holds the
   * table rows marked for removal, in ascending order.
   */
  private Vector dataVec = new Vector();
  private Vector rowIdxVec  = new Vector();
  /**
   * Parallel to the entries of volSizeList, so a list index selects the matching rsVolumeSize.
   */
  private rsVolumeSize arrVolSizes[];
  private rsVolumeSize volSizeObj, freeSpaceObj;
  private rsTable2 fSpaceTable;
  /**
   * Mark which storage types (1, 2 or 3) lost a volume during a removal. updateTablesAfterRemoval
   * refreshes only those free space rows.
   */
  private boolean  bRaid5, bNRaid, bRaid10;
  private rsPseudoVolume thePseudoVol = null;
  /**
   * Size of the volume being added or removed, in gigabytes; dGB100 is the same size in
   * hundredths, the unit kept in totalsize.
   */
  private double dGB;
  private double dGB100;
  private rsTable_Display fSpaceTableDisplay;
  private rsScrollPane attrScrPane = null;
  private rsTable2 newVolTable = null ;
  private rsTable_Display newVolTableDisplay = null ;
  private rsTable2 newVolTable3 ;
  private rsTable_Display newVolTableDisplay3 ;
  private rsTable2 newVolTable4 ;
  private rsTable_Display newVolTableDisplay4 ;
  /**
   * Stack of saved enable states. setPanelEnabled pushes onto it with status 1 and pops from it
   * with status 2.
   */
  private Vector vecSave; 
  private String strModel;
  /**
   * Set in start when the model number begins with 8. It changes which storage types
   * getStorTypeIndex and getIndexStorType expose.
   */
  private boolean isSilvertipModel = false;

		
  /**
   * Only stores the containing panel; all controls are created later by initialize.
   */
  public rsAddVolume2(rsWorkManager wm, rsAddVolume fp) {
    super(wm, strHelpId);
    this.fp = fp;
  }

  // Build the Base form 
  public void initialize() {
    super.initialize(); 
    // Must run before layoutComponents, because it creates the layouts, controls and area sizes
    // that layoutComponents places.
    initializeComponents();
    layoutComponents();
  }

  /**
   * Every size here is derived from getSize(), so the panel must already have its final size when
   * this runs.
   */
  public void initializeComponents() {
    int idx = 0 ;
    totalHeight = getSize().height ;
    totalWidth  = getSize().width ;
    txt2FM = getFontMetrics(txtFont2);
    txt3FM = getFontMetrics(f3);
    txt2Height = txt2FM.getHeight();
    txt3Height = txt3FM.getHeight();
    txt1FM = getFontMetrics(txtFont1);
    txt1Height = txt1FM.getHeight();
    GBtxt = getText("ALV_GB") ;

  
    // areaHeight  and areaWidth are arrays of the relative height 
    // and width areas of each of the objects on the panel.
    // The real dimensions are calculated from their assigned
    // percentage of the total panel height and width. There is 
    // a small margin of 7 pixels  around each element.
    
    for (int k = 0 ; k < areaHRatio.length; k++) {
      // Example: with a height of 600 the usable height is 586, so the title band is 586*5/100-7 =
      // 22 pixels and starts at 7. The free space band then starts at 7+22+7 = 36 and is
      // 586*25/100-7 = 139 pixels high.
      areaHeight[k] = (totalHeight - pnlMargin*2)  * areaHRatio[k] / 100 - pnlMargin;
      if (k == 0)
	AccHeight[k] = pnlMargin;
      else
	AccHeight[k] = AccHeight[k-1] + areaHeight[k-1] + pnlMargin;
    }
    for (int j =0; j< areaVRatio.length; j++) {
      // Example: with a width of 800 the usable width is 786, so the attribute column is 306
      // pixels starting at 7. The button column starts at 7+306+7 = 320 and is 786*11/100 = 86
      // pixels wide.
      areaWidth[j] = (totalWidth - pnlMargin*2 ) * areaVRatio[j] / 100 ;
      if (j == 0)
	AccWidth[j] = pnlMargin;
      else
	AccWidth[j] = AccWidth[j-1] + areaWidth[j-1] + pnlMargin;
    }
    //  The attribute panel needs more room than above calculation
    // yes - some additional height is given -- 50
    iAttrPnlHeight = areaHeight[2] + 50 ;
    // Top-level layout covering the whole panel. V2Add registers every top-level component with
    // it.
    V2rcl = new rsRCLayout(totalHeight, totalWidth);

    // These sub-panel layouts are created again inside the loop below, and those later instances
    // are the ones used. There the ATTR layout takes the taller iAttrPnlHeight.
    AVAILrcl   =  new  rsRCLayout(areaHeight[1] , totalWidth - pnlMargin*2);
    ATTRrcl    =  new  rsRCLayout(areaHeight[2]  , areaWidth[0]);
    NEWrcl     =  new  rsRCLayout(areaHeight[NEW]   , areaWidth[NEW ]);
    PLACErcl   =  new  rsRCLayout(areaHeight[PLACE ], totalWidth);
    
    setLayout(V2rcl);

    title_label = new rsLabel();
    title_label.setText(getText("ALV_HDR2"));
    title_label.setBackground( bg_color );
    title_label.setForeground( title_color);
    title_label.setFont( title_font );   
    titleFM = getFontMetrics(title_font);	
    titleheight =  titleFM.getHeight();
    
    iShortBtnWidth = iLongBtnWidth = iMedBtnWidth =0 ;
    // Creates each button and records the widest caption per group. The medium width covers ADD
    // and REMOVE; the long width covers BACK, PERFORM and CANCEL.
    for (int i = 0; i < buttonStr.length; i++){
      String iS = getText(buttonStr[i]);
      theButton[i] = new Button(iS);
      theButton[i].setFont(buttonFont);
      theButton[i].addActionListener(this);
      theButton[i].setBackground(bn_color );
      theButton[i].setForeground( bt_color );
      // f3 replaces the buttonFont set a few lines above. btn_FM measures f3, so the computed
      // width matches the font that is drawn.
      theButton[i].setFont( f3 );
      theButton[i].setCursor(butnCursor) ;
      // Button width is the caption width plus a 15 pixel margin. For example, a caption 60 pixels
      // wide gives 75.
      int key = btn_FM.stringWidth(iS) + buttonMargin ;
      int key2 = txt_FM.stringWidth(iS) + buttonMargin ;
      if (i >= BACK && i <= CANCEL) 
	iLongBtnWidth = (key > iLongBtnWidth ? key:iLongBtnWidth) ;
      if (i >= ADD && i <= REMOVE) {
	iMedBtnWidth = (key > iMedBtnWidth ? key:iMedBtnWidth) ;
      }
    }
    // Button height depends on the platform: 20 pixels on Windows, 23 elsewhere.
    if(onMicrosoftWindows())
        iBtnHeight = 20;
    else
        iBtnHeight = 23;
    for (int j = 0; j <= 1 ; j++) 
      theButton[j].setSize(iBtnHeight, iMedBtnWidth);
    for (int j = 2; j <= 4; j++)
      theButton[j].setSize(iBtnHeight, iLongBtnWidth);

    // ADD stays disabled until a volume size with room is chosen. REMOVE stays disabled until a
    // pending row is selected.
    theButton[ADD].setEnabled(false);
    theButton[REMOVE].setEnabled(false);

    // Not editable until enable_VolAttr(true) runs for a size that allows at least one volume.
    volCntTextField = new rsEntryField(10, 3);
    volCntTextField.setBackground(Color.white);
    volCntTextField.setFont(txtFont2);
    volCntTextField.setEditable(false) ;


    volSizeList = new List( );
    volSizeList.setFont(txtFont2);
    volSizeList.addItemListener(this);
    volSizeList.setBackground( Color.white );
    // Three blank entries stand in until start and setVolSizeList load the real sizes.
    for (int i = 0; i < 3; i++)
      volSizeList.add(" ");

    arrayTypeChoice  =  new Choice( );	
    arrayTypeChoice.setFont(txtFont1);
    arrayTypeChoice.setForeground( Color.black);
    arrayTypeChoice.setBackground(  Color.white );

    int iWidth = 0;

    iLabelHeight = 20 ;
    for (int ipp = 0; ipp < subPanelTitle.length; ipp++) {
      String iS = getText("ALV_DEFHDR" + Integer.toString(ipp) );
      // Title width is the caption width plus 6 pixels, and its height is iLabelHeight.
      subPanelTitle[ipp] = new rsLabel(iS, 0, true);
      subPanelTitle[ipp].setBackground( subPanelColor );
      subPanelTitle[ipp].setFont( f3 );
      subPanelTitle[ipp].setSize( iLabelHeight,   btn_FM.stringWidth(iS) + 6 );
      subPanelTitle[ipp].setForeground( txt_color);
      
      sub3dPanel[ipp] =  new  rs3dPanel();
      sub3dPanel[ipp].setBackground(subPanelColor);
      switch(ipp) {
      case AVAIL:
	AVAILrcl =  new  rsRCLayout(areaHeight[1] , totalWidth - pnlMargin*2);
	sub3dPanel[ipp].setLayout( AVAILrcl );
	break;
      case ATTR:
	// need a scroll pane here - deliberately made the height larger so there is 
	// definitely a need to scroll. Also removed the vertical margin here
	attrScrPane = new rsScrollPane(0);
	// One scroll step moves the attribute panel by one text line.
	attrScrPane.getVAdjustable().setUnitIncrement( txt_FM.getHeight() ) ;
	ATTRrcl =  new  rsRCLayout( iAttrPnlHeight, areaWidth[0]);
	sub3dPanel[ipp].setLayout( ATTRrcl );
        // The panel is 50 pixels taller than its band while the scroll pane keeps the band height,
        // so the scroll pane always has hidden content to scroll to.
        sub3dPanel[ipp].setSize(iAttrPnlHeight, areaWidth[0]);
        sub3dPanel[ipp].validate();
	break;
      case NEW:
	NEWrcl =  new  rsRCLayout(areaHeight[NEW], areaWidth[NEW]);
	sub3dPanel[ipp].setLayout( NEWrcl );
	break;
      case PLACE:
	PLACErcl =  new  rsRCLayout(areaHeight[PLACE ], totalWidth);
	sub3dPanel[ipp].setLayout( PLACErcl );
	break;
      }
    }
    // The first three labels take their text from attrStr; indexes 3 and 4 start empty. Index 4
    // uses txtFont1 and the others use buttonFont.
    for (int i = 0; i <  attrLabel.length; i++) {
      if (i < attrStr.length) 
	attrLabel[i] = new rsLabel(getText(attrStr[i]) );
      else 
	attrLabel[i] = new rsLabel( );
      if (i == 4) {
	attrLabel[i].setFont(txtFont1);
      }
      else 
	attrLabel[i].setFont( buttonFont );
      attrLabel[i].setBackground( subPanelColor );
      attrLabel[i].setForeground( txt_color);
    }		
	
	
    // Example: a width of 800 gives (800-28)/10 = 77 units. The first column gets 772*40/1000 = 30
    // and the second 772*30/1000 = 23.
    iWidth = (totalWidth - pnlMargin*4) / this.tableFontPoint;
    fSpaceTable  = new rsTable2(sa, 3 , fSpaceStr.length, (short) 1);
    int fSpaceAcc = 0 ;
    for (int j = 0; j < fSpaceStr.length; j++) {
      // The last column takes what the earlier columns left of the total, plus 2. In the example
      // that is 77-53+2 = 26, so rounding losses land in this column.
      if (j == fSpaceStr.length - 1) 
	fSpaceHdrWidth[j] = iWidth - fSpaceAcc + 2;
      else {
	fSpaceHdrWidth[j] = (totalWidth - pnlMargin*4) * fSpaceHdrRatio[j] /( 100 *  tableFontPoint);
	fSpaceAcc +=  fSpaceHdrWidth[j] ;
      }
      fSpaceTable.addColumn( j+1, getText(fSpaceStr[j]), fSpaceHdrWidth[j] - 1,false, textWrapAround);
    }		
    // No data yet; buildDisplayTable adds one row per storage type that is shown.
    fSpaceTable.row_count = 0;
    fSpaceTableDisplay = new rsTable_Display(fSpaceTable) ;
    fSpaceTableDisplay.setBackground(Color.white);
    
    // The three-column table has no protection column. Its widths come from newVol3HdrRatio over
    // the new-volume column width.
    iColCnt = newVolStr.length - 1 ;
    newVolTable3  = new rsTable2(sa, 1 , iColCnt, (short) 0);
    int newVol3Acc = 0 ;
    
    for (int k = 0; k <iColCnt; k++) {
      if (k == iColCnt - 1) 
	newVolHdrWidth[k] = (areaWidth[NEW] - pnlMargin*4) / tableFontPoint - newVol3Acc + 2;
      else {
	newVolHdrWidth[k] = (areaWidth[NEW] - pnlMargin*4) * newVol3HdrRatio[k] / (100 * tableFontPoint);
	newVol3Acc +=  newVolHdrWidth[k] ;
      }
      newVolTable3.addColumn( k+1, getText(newVolStr[k]), newVolHdrWidth[k] - 1, false, textWrapAround);
    }
    newVolTableDisplay3 = new rsTable_Display(newVolTable3) ;
    newVolTableDisplay3.setBackground(bg_color);

    // The four-column table includes protection. Its widths come from newVol4HdrRatio in the same
    // way.
    iColCnt = newVolStr.length ;
    newVolTable4  = new rsTable2(sa, 1 , iColCnt, (short) 0);
    int newVol4Acc = 0 ;
    for (int m = 0; m < iColCnt; m++) {
      if (m == iColCnt - 1) 
	newVolHdrWidth[m] = (areaWidth[NEW] - pnlMargin*4) / tableFontPoint - newVol4Acc + 2;
      else {
	newVolHdrWidth[m] = (areaWidth[NEW] - pnlMargin*4) * newVol4HdrRatio[m] / (100 * tableFontPoint);
	newVol4Acc +=  newVolHdrWidth[m] ;
      }
      newVolTable4.addColumn( m+1, getText(newVolStr[m]), newVolHdrWidth[m] - 1, false, textWrapAround);
    }

    newVolTableDisplay4 = new rsTable_Display(newVolTable4) ;
    newVolTableDisplay4.setBackground(bg_color);
		
    // ckbox1 and ckbox2 form the placement group, with ckbox1 selected first. ckbox3 and ckbox4
    // form the protection group, with ckbox3 selected first.
    ckbox1 = new Checkbox(" " + getText( RadioButStr[0]), cgroup, true);
    ckbox1.setFont( txtFont2 );
    ckbox1.setBackground(subPanelColor);
    ckbox1.setVisible(true);
    ckbox1.addItemListener(this);	
    ckbox2 = new Checkbox(" " + getText( RadioButStr[1]), cgroup, false);
    ckbox2.setFont( txtFont2 );
    ckbox2.setBackground(subPanelColor);
    ckbox1.setVisible(true);
    ckbox2.addItemListener(this);	
    ckbox3 = new Checkbox(" " + getText( RadioButStr[2]), cgroup2, true);
    ckbox3.setFont( txtFont2 );
    ckbox3.setBackground(subPanelColor);
    // The protection buttons stay hidden until buildDisplayTable shows them for vtype equal to
    // ATTR.
    ckbox3.setVisible(false);
    ckbox3.addItemListener(this);	
    ckbox4 = new Checkbox(" " + getText( RadioButStr[3]), cgroup2, false);
    ckbox4.setFont( txtFont2 );
    ckbox4.setBackground(subPanelColor);
    ckbox4.setVisible(false);
    ckbox4.addItemListener(this);	


    setLayout( V2rcl );
    setBackground( bg_color );
  }

	
  //////////////////////////////////////////////////////////////////////  
  //  Layout all components on the panel
  //////////////////////////////////////////////////////////////////////  

  public void layoutComponents( ) {
    // Line up the objects
    V2Add(title_label, (AccHeight[0]+ (areaHeight[0]-titleheight)/2), AccWidth[0], titleheight, totalWidth-50);
    // The free space sub-panel spans the full width inside the margins, in the second band.
    V2Add(sub3dPanel[0], AccHeight[1], AccWidth[0], areaHeight[1], totalWidth - pnlMargin*2);	
    // The attribute scroll pane fills the first column of the middle band and is one pixel taller
    // than that band.
    V2Add(attrScrPane,  AccHeight[2],  AccWidth[0],  (areaHeight[2]+1), areaWidth[0]);	
    // Centres ADD and REMOVE in the button column. Example: 86 pixels of column and a 70 pixel
    // button give an offset of 8.
    int newOffset = (areaWidth[ATTR] - iMedBtnWidth) / 2 ;
    // ADD sits just above the vertical middle of the band, and REMOVE sits 15 pixels below it.
    V2Add(theButton[ADD], AccHeight[2]+(areaHeight[2]/2) - iBtnHeight, AccWidth[1] + newOffset,iBtnHeight, iMedBtnWidth);
    V2Add(theButton[REMOVE],AccHeight[2]+(areaHeight[2]/2) + 15 , AccWidth[1] + newOffset,iBtnHeight, iMedBtnWidth);
    V2Add(sub3dPanel[2], AccHeight[2], AccWidth[2], areaHeight[2], areaWidth[2] - pnlMargin*2);
    V2Add(sub3dPanel[3], AccHeight[3],  AccWidth[0], areaHeight[3],totalWidth - pnlMargin*2);	
    // Spreads the three bottom buttons evenly. Example: width 800 and long width 100 give a gap of
    // 125, placing the buttons at x = 125, 350 and 575.
    int newPnlMargin = (totalWidth - iLongBtnWidth*3) / 4;
    V2Add(theButton[BACK],AccHeight[4]-2,  newPnlMargin, iBtnHeight, iLongBtnWidth);
    V2Add(theButton[PERFORM], AccHeight[4]-2, newPnlMargin*2+ iLongBtnWidth, iBtnHeight, iLongBtnWidth);
    V2Add(theButton[CANCEL], AccHeight[4]-2, newPnlMargin*3+ iLongBtnWidth*2 , iBtnHeight, iLongBtnWidth);
 	
    // Coordinates passed to the sub-panel layouts are relative to their own sub-panel, not to this
    // panel.
    AVAILrcl.setRCInfo(subPanelTitle[AVAIL], pnlMargin-3, pnlMargin, iLabelHeight-3, totalWidth/2 );	
    AVAILrcl.setRCInfo(fSpaceTable.mytitle, iLabelHeight + 2, pnlMargin, iLabelHeight, totalWidth - 49 - 5);
    AVAILrcl.setRCInfo(fSpaceTableDisplay, iLabelHeight*2,pnlMargin,areaHeight[1] - 3* iLabelHeight+16, totalWidth-28);	
    sub3dPanel[AVAIL].add(subPanelTitle[AVAIL]);
    sub3dPanel[AVAIL].add(fSpaceTable.mytitle);
    sub3dPanel[AVAIL].add(fSpaceTableDisplay);

    NEWrcl.setRCInfo(subPanelTitle[NEW], pnlMargin-3, pnlMargin, iLabelHeight, areaWidth[NEW]/3 );
    sub3dPanel[NEW].add( subPanelTitle[NEW] );
    // Both new-volume tables are registered at the same position. buildDisplayTable adds only one
    // of them to the sub-panel, so only that one is shown.
    NEWrcl.setRCInfo(newVolTable3.mytitle, iLabelHeight + 4,pnlMargin, iLabelHeight, areaWidth[NEW]-35);
    NEWrcl.setRCInfo( newVolTableDisplay3, iLabelHeight*2+2, pnlMargin-1, areaHeight[NEW]-iLabelHeight*3 +11, areaWidth[NEW]-21-4);
    NEWrcl.setRCInfo(newVolTable4.mytitle, iLabelHeight + 4, pnlMargin, iLabelHeight, areaWidth[NEW]-35);
    NEWrcl.setRCInfo( newVolTableDisplay4, iLabelHeight*2+2,pnlMargin-1, areaHeight[NEW]-iLabelHeight*3 +11, areaWidth[NEW]-21-4);

    // Windows and other platforms use slightly different label heights and row offsets. Example on
    // Windows: the size list starts at y=34, the count labels at 18+70+16 = 104 and the count
    // field at 119.
    if(onMicrosoftWindows()) {
        int offset = 3;
        // volTable
        int otherOffset = 7;
        int volTableWidth = 155;
        int volTableHeight = 70;

        ATTRrcl.setRCInfo( subPanelTitle[ATTR],offset,  pnlMargin, 15, volTableWidth);
        ATTRrcl.setRCInfo(attrLabel[1], 18, otherOffset + 1, 15, volTableWidth );
        ATTRrcl.setRCInfo(volSizeList, 18 + 16 , otherOffset + 1, volTableHeight, volTableWidth );
        ATTRrcl.setRCInfo(attrLabel[2], (18 + volTableHeight + 16), otherOffset + 1, 15, 100 );
        ATTRrcl.setRCInfo(attrLabel[3], (18 + volTableHeight + 16), (otherOffset + 1 + 100 + 12), 15, 90);
        ATTRrcl.setRCInfo(volCntTextField, (18 + volTableHeight + 16) + 15,  otherOffset + 1, 20,  volTableWidth);
        int volCntTextFieldY = (18 + volTableHeight + 16) + 15;
        ATTRrcl.setRCInfo(attrLabel[0],volCntTextFieldY + 21 ,otherOffset + 1, 15, volTableWidth);
        ATTRrcl.setRCInfo(ckbox3, volCntTextFieldY + 21 + 18,otherOffset + 1, 20, 80);
        ATTRrcl.setRCInfo(ckbox4, volCntTextFieldY + 21 + 18,otherOffset + 1 + 89, 20, 90);
        // arrayTypeChoice occupies the same row as ckbox3 and ckbox4. buildDisplayTable and
        // procSelStorType show either the choice or the protection buttons, depending on vtype.
        ATTRrcl.setRCInfo(arrayTypeChoice, (volCntTextFieldY + 21 + 18),otherOffset + 1, 20, volTableWidth);
    }
    else {
        int offset = 3;
        // volTable
        int otherOffset = 7;
        int volTableWidth = 155;
        int volTableHeight = 70;

        ATTRrcl.setRCInfo( subPanelTitle[ATTR],offset,  pnlMargin, 12, volTableWidth);
        ATTRrcl.setRCInfo(attrLabel[1], 18, otherOffset + 1, 12, volTableWidth );
        ATTRrcl.setRCInfo(volSizeList, 18 + 12 , otherOffset + 1, volTableHeight, volTableWidth );
        ATTRrcl.setRCInfo(attrLabel[2], (18 + volTableHeight + 14), otherOffset + 1, 15, 100 );
        ATTRrcl.setRCInfo(attrLabel[3], (18 + volTableHeight + 14), (otherOffset + 1 + 100 + 12), 15, 90);
        ATTRrcl.setRCInfo(volCntTextField, (18 + volTableHeight + 14) + 16,  otherOffset + 1, 30,  volTableWidth);
        int volCntTextFieldY = (18 + volTableHeight + 14) + 16;
        ATTRrcl.setRCInfo(attrLabel[0],volCntTextFieldY + 21 + 16,otherOffset + 1, 15, volTableWidth);
        ATTRrcl.setRCInfo(ckbox3, volCntTextFieldY + 21 + 18 + 9,otherOffset + 1, 20, 80);
        ATTRrcl.setRCInfo(ckbox4, volCntTextFieldY + 21 + 18 + 9,otherOffset + 1 + 89, 20, 90);
        ATTRrcl.setRCInfo(arrayTypeChoice, (volCntTextFieldY + 21 + 18 + 16),otherOffset + 1, 20, volTableWidth);
    }

    sub3dPanel[ATTR].add(subPanelTitle[ATTR]);
    sub3dPanel[ATTR].add(attrLabel[0]);
    sub3dPanel[ATTR].add(volSizeList);
    sub3dPanel[ATTR].add(attrLabel[2]);
    sub3dPanel[ATTR].add(attrLabel[3]); // # Valid in range
    sub3dPanel[ATTR].add(volCntTextField);  // Actual textArea to enter # of vols
    sub3dPanel[ATTR].add(attrLabel[1]);
    sub3dPanel[ATTR].add(ckbox3);
    sub3dPanel[ATTR].add(ckbox4); 
    sub3dPanel[ATTR].add(arrayTypeChoice);
    
    sub3dPanel[ATTR].validate();

    // The attribute panel is validated first and then placed inside the scroll pane, which lets
    // the user reach its extra height.
    attrScrPane.add(sub3dPanel[ATTR]);
    attrScrPane.validate();
    
    
    PLACErcl.setRCInfo(subPanelTitle[PLACE], pnlMargin-3, pnlMargin, iLabelHeight, totalWidth-50);
    // The placement radio buttons sit one label height apart below the placement title.
    PLACErcl.setRCInfo( ckbox1, pnlMargin-3+iLabelHeight, pnlMargin+7, iLabelHeight, 370);
    PLACErcl.setRCInfo( ckbox2, iLabelHeight*2+pnlMargin-4, pnlMargin+7, iLabelHeight, 290);
    sub3dPanel[PLACE].add(subPanelTitle[PLACE]);	
    sub3dPanel[PLACE].add(ckbox1);
    sub3dPanel[PLACE].add(ckbox2);
		    
  }

  public void start() throws Exception   {
    super.start();	
    // Reloads the system information every time the panel becomes active; the model check below
    // depends on it.
    Torrivo = info();
    
    // Cleared first so that a model seen on an earlier activation does not carry over when info()
    // returns null.
    isSilvertipModel = false;
    
    if (Torrivo != null) {
      strModel =Torrivo.vpd().modelNumber();
      // If it starts with 8, it's a SilverTip
      if (strModel.startsWith("8")) {
	isSilvertipModel = true ;
      }
    }

    // Clear out the data
    arrayTypeChoice.removeAll();
    arrayTypeChoice.addItemListener(this);
    // The item listener is detached while the size list is emptied and attached again afterwards.
    volSizeList.removeItemListener(this);
    volSizeList.removeAll();
    volSizeList.addItemListener(this);
    // Four slots so that storage type codes 1 to 3 can be used directly as indexes.
    totalvol = new int[4];
    totalsize = new long[4];
    for (short idx = 0; idx < 4; idx++) {
      totalvol[idx] = 0 ;
      totalsize[idx] = 0 ;
    }

    // Placement and protection radio buttons return to their first choices on each start.
    cgroup.setSelectedCheckbox(ckbox1);
    cgroup2.setSelectedCheckbox(ckbox3);
    // Status 0 enables every control without touching the saved-state stack.
    setPanelEnabled(true, (short)0);
    // Rebuilds the free space and new-volume tables from fp.addVolCtrl before the first row is
    // selected.
    buildDisplayTable();

    theButton[REMOVE].setEnabled(false);
    // Selects the first free space row, which loads its volume sizes and disables ADD until a size
    // is picked.
    procSelStorType(0);
  }

  //////////////////////////////////////////////////////////////////////
  //  suspend() is invoked by the owner of this panel whenever a different
  //  panel is made active through the work manager.  It releases the
  //  data held by this panel.
  //////////////////////////////////////////////////////////////////////
  public void suspend() {
    Torrivo = null ;
    response = null ;
    // Resets the choice to its first item; start clears and refills it later.
    arrayTypeChoice.select(0);
    VData = null ;
    dataStrArr = null ;
    // Clearing these and dropping table data means the next start must rebuild everything through
    // buildDisplayTable.
    dataVec.removeAllElements();
    rowIdxVec.removeAllElements();
    // Free up some of the Table information
    if (fSpaceTable != null)  {
      fSpaceTable.mydata = null ;
      fSpaceTable.row_count = 0 ;
    }
    if (newVolTable != null) {
      newVolTable.mydata = null;
      newVolTable.row_count = 0 ;
    }
    if (newVolTable3 != null) {
      newVolTable3.mydata = null;
      newVolTable3.row_count = 0 ;
    }
    if (newVolTable4 != null) {
      newVolTable4.mydata = null;
      newVolTable4.row_count = 0 ;
    }

    // Discards any enable states saved by setPanelEnabled with status 1.
    vecSave = null ;

    
  }
	
  //////////////////////////////////////////////////////////////////////
  //  actionPerformed() provides action event handler for this panel
  //  specifically.  It passes all other events to it's superclass.
  //////////////////////////////////////////////////////////////////////
  public synchronized void actionPerformed(ActionEvent event) {
    // Be sure to call super's handler
    super.actionPerformed(event);		
    // The superclass handler runs first; then this panel's own buttons and the progress button are
    // handled.
    V2ActionPerformed(event);
  }

  public void mousePressed(MouseEvent evt) {
    int idx;
    boolean bSel = false ;
    super.mousePressed(evt);
    // Only clicks on the data area of a table are handled here. A click in the free space table
    // switches storage type; a click in the new-volume table updates REMOVE.
    if (evt.getSource() instanceof rsTable_Data2 )   {
      rsTable_Data2  TS =(rsTable_Data2) evt.getComponent();
      if (TS == fSpaceTable.mydata) {
	// Each selected row other than the current one becomes the current storage type.
	// procSelStorType then leaves only that row selected.
	for (idx = 0; idx < fSpaceTable.mydata.bSelected.length; idx++) {
	  if (fSpaceTable.mydata.bSelected[idx] &&
	      idx !=sStorTypeIdx) 
	    procSelStorType(idx);
	}
      }
      else if (TS == newVolTable.mydata) {
	// Stops at the first selected row found. REMOVE is enabled only if at least one pending row is
	// selected.
	for (idx = 0; idx < newVolTable.mydata.bSelected.length && !bSel; idx++) {
	  bSel = newVolTable.mydata.bSelected[idx] ;
	}
	theButton[REMOVE].setEnabled(bSel);
      }
    }
  }
  
  public void mouseDragged(MouseEvent evt) {
    int idx;
    boolean bSel = false ;

    // Keeps REMOVE in step while a drag changes the selection in the new-volume table.
    if (evt.getSource() instanceof rsTable_Data2 ) {
      rsTable_Data2  TS =(rsTable_Data2) evt.getComponent();
      if (TS == newVolTable.mydata)
	{
	  for (idx = 0; idx < newVolTable.mydata.bSelected.length && !bSel; idx++) {
	    bSel = newVolTable.mydata.bSelected[idx] ;
	  }
	  theButton[REMOVE].setEnabled(bSel);
	}
    }
  }
	
  /**
   * Suspends both this panel and the containing panel before switching, so no pending volumes
   * remain.
   */
  void goHome() {
    // Clear info and return to parent panel
    suspend() ;
    fp.suspend();
    showWorkPanel(30, true);
  }
	
  /**
   * Called when run() finishes; it clears both panels before showing the other add-volume panel.
   */
  void gotoAddVol1() {
    // Clear info and return to the first add-volume panel
    suspend();
    fp.suspend();
    showWorkPanel(34, true);
  }
  
	
  //  buildDisplayTable build the Table information
  //  from the Info data
  void buildDisplayTable() {
    // The choice is refilled in the same order as the free space rows. As a result a choice index
    // and a table row index always name the same storage type.
    arrayTypeChoice.removeAll();
    VData = new String[4][3] ;
    fSpaceTable.row_count = 0 ;
    fSpaceTable.total_rows = 3 ; 
    // Adds one row for each storage type that getIndexStorType shows for this vtype and model.
    // Hidden types produce no row.
    for (short idx = 1; idx < 4; idx++) {
      if (getIndexStorType(idx) >= 0) {
	VData[idx][0] = getText("ALV_STORTYPE" + idx);
	arrayTypeChoice.add(VData[idx][0]);
	freeSpaceObj = fp.addVolCtrl.getFreeSpace(idx);
	VData[idx][1] =   freeSpaceObj.gigaBytes() + " " + GBtxt;

	VData[idx][2] = fp.addVolCtrl.getMaxVolSize(idx).gigaBytes() + " " + GBtxt;
		
	fSpaceTable.addData(VData[idx]);
      }
    }
    // The display is laid out, reset and set up again so that it reflects the rows just added.
    fSpaceTableDisplay.layoutDisplay();
    fSpaceTableDisplay.resetDisplay();
    fSpaceTableDisplay.setupDisplay();			
    fSpaceTable.mydata.addMouseListener(this);
    // Marks the first row as selected; procSelStorType(0) in start makes that row current.
    fSpaceTable.mydata.bSelected[0] = true;
	
    fSpaceTable.setVisible(true);
    fSpaceTableDisplay.setVisible(true);
	
    // The new-volume table is swapped only on the first build or when fp reports a type change.
    // Otherwise the current table is reused and only emptied below.
    if (fp.bTypeChanged || newVolTable == null) {
      if (newVolTable != null) {
	sub3dPanel[NEW].remove(newVolTable.mytitle);
	sub3dPanel[NEW].remove(newVolTableDisplay);
	newVolTable.mydata = null ;				
      }
      // vtype equal to ATTR uses the four-column table and shows the protection buttons. Any other
      // vtype uses the three-column table and the type choice.
      if (fp.vtype == ATTR) {
	attrLabel[0].setText(getText(attrStr[0]));
	attrLabel[0].setVisible(true);
	arrayTypeChoice.setVisible(false);
	ckbox3.setVisible(true);
	ckbox4.setVisible(true);
	iColCnt = newVolStr.length ;
	newVolTable = newVolTable4;
	newVolTableDisplay = newVolTableDisplay4;
      }
      else {
	attrLabel[0].setText(getText("ALV_DEFLSTHDR2"));
	ckbox3.setVisible(false);
	ckbox4.setVisible(false);
	iColCnt = newVolStr.length - 1 ;
	newVolTable = newVolTable3;
	newVolTableDisplay = newVolTableDisplay3;
      }
      sub3dPanel[NEW].add(newVolTable.mytitle);
      sub3dPanel[NEW].add( newVolTableDisplay );
    }
    // No previous - just add the summary row
    newVolTable.row_count = 0 ;
    newVolTable.total_rows = 1 ;
    dataStrArr = new String[iColCnt];
    dataStrArr[0] = getText("ALV_DEFLSTSUM");
    // The summary capacity starts at 0. V2ActionPerformed and updateTablesAfterRemoval rewrite it
    // from totalsize.
    dataStrArr[1] = Integer.toString(0) + " " + getText("ALV_GB");

    dataStrArr[2] = " " ;

    if (fp.vtype == ATTR)
      dataStrArr[3] = " ";
		

    newVolTable.addData(dataStrArr);
    newVolTable.mydata.setDisplayStatus();
    newVolTableDisplay.layoutDisplay();
    newVolTableDisplay.clearDisplay();
    newVolTableDisplay.setupDisplay();
    newVolTable.mydata.addMouseListener(this);
    newVolTable.mydata.addMouseMotionListener(this);
	
    newVolTable.setVisible(true);
    newVolTableDisplay.setVisible(true);
    volCntTextField.setText("");
    attrLabel[3].setText("");
  }
	
	
  // 
  //  procSelStorType represents the change to the new current
  //  selected storage type.  It updates the display window 
  //  with the most recent free space values
  //
  public void procSelStorType(int idx) {
    // Turns the table row into a storage type code. A row that has no type gives -1.
    sStorTypeIdx = (short) idx ;
    sStorType =  getStorTypeIndex(sStorTypeIdx);
    // For vtype 0 the choice and the free space table are kept in step, and exactly one table row
    // is marked as selected.
    if (fp.vtype == 0)
      {
	arrayTypeChoice.select(sStorTypeIdx);
	arrayTypeChoice.validate();
	arrayTypeChoice.setVisible(true);
	for (int j = 0; j < fSpaceTable.mydata.bSelected.length; j++)
	  fSpaceTable.mydata.bSelected[j] = false ;
	fSpaceTable.mydata.bSelected[sStorTypeIdx] = true;	

	fSpaceTable.mydata.repaint();
      }
    // Reloads the sizes for the new type. ADD stays disabled until the user picks one of them.
    setVolSizeList( );	
    // No volume size is selected yet
    enable_VolAttr(false);
  }
	

  //  setVolSizeList  loads the values from 
  // the addVolCtrl object which is loaded
  // on the second panel.
  // If there is no free space, initiate the list
  // with this info, disable the add volume button
  // until free space is available.
  //
  public void setVolSizeList() {
    rsVolumeSize maxVol = null ;
    rsVolumeSize minVol = null ;
    volSizeList.removeItemListener(this);
    volSizeList.removeAll();
    volCntTextField.setText("");
    // Asks the controller for the maximum size and the list of allowed sizes of the current type.
    maxVol = fp.addVolCtrl.getMaxVolSize(sStorType);
    fp.addVolCtrl.getMaxVolNum(sStorType, maxVol);
    arrVolSizes = fp.addVolCtrl.getVolumeSizes(sStorType);
   
    // No space when the maximum size or the last listed size is zero. In that case the list shows
    // one zero entry and the item listener is not attached, so selecting that entry does not reach
    // itemStateChanged.
    if (maxVol.gigaBytes() == 0 ||
	arrVolSizes[arrVolSizes.length-1].gigaBytes() ==0 ) {
      volSizeList.add(" " + Double.toString( 0 )  + " " + GBtxt);
      enable_VolAttr(false);
      bNoSpace = true ;
    }
    else {
      enable_VolAttr( true );
      // The count field becomes editable again only on the change from no space to space.
      if (bNoSpace) {
	volCntTextField.setEditable(true);
	bNoSpace = false ;
      }
      for (int ii = 0; ii < arrVolSizes.length; ii++) {
	rsVolumeSize object = arrVolSizes[ii];
	volSizeList.add(" " + object.gigaBytes() + " " + GBtxt);
      }
      volSizeList.addItemListener(this);
    }
  }

  // updateVolSizeList  rewrites the values from 
  // the addVolCtrl object which is loaded
  // on the second panel.
  // If there is no free space, initiate the list
  // with this info, disable the add volume button
  // until free space is available.
  // If there is a previous selected choice -- honor 
  // the same selection -- if the size is still valid
  // Otherwise select the next closes entry
  //
  public void updateVolSizeList() throws NumberFormatException {
    rsVolumeSize minVol = null ;
    double iCnt = 0.0;
    double iVolSizeCnt = 0.0;
    double nextSize = 0.0;
    int newIdx = -1 ;
    String selVol ;
    int items, iSel;
    String strTemp = null ;
    // Remembers the selected size and the entered count before the list is rebuilt, so a similar
    // choice can be restored.
    selVol = volSizeList.getSelectedItem() ;
    volSizeList.removeItemListener(this);
    if (selVol != null) {
      iSel = volSizeList.getSelectedIndex();
      // Removes the trailing space and unit text that the list entries carry, then trims the
      // leading space before parsing the number.
      iVolSizeCnt = Double.valueOf(selVol.substring(0, selVol.length() - GBtxt.length()-1 ).trim());
      if (volCntTextField.getText().length() != 0)
	iCnt = Double.valueOf(volCntTextField.getText());
    }
		
    volSizeList.removeAll();
    rsVolumeSize maxVol = fp.addVolCtrl.getMaxVolSize(sStorType);
    arrVolSizes = fp.addVolCtrl.getVolumeSizes(sStorType);
    if (maxVol.gigaBytes() == 0 ||
	arrVolSizes[arrVolSizes.length-1].gigaBytes() ==0 ) {
      volSizeList.add(" " + Double.toString( 0 )  + " " + GBtxt);
      enable_VolAttr(false);
      bNoSpace = true ;
    }
    else {
      if (bNoSpace) {
	volCntTextField.setEditable(true);
	bNoSpace = false ;
      }

      // populate the list box again
      for (int ii = 0; ii < arrVolSizes.length; ii++) {
	rsVolumeSize object = arrVolSizes[ii];
	volSizeList.add(" " + object.gigaBytes() + " " + GBtxt);
      }
      // select the value next closest, after repopulating the list...

      if (selVol != null ) {
	items = volSizeList.getItemCount() ;
	int speed = -1;
	// Walks the new list from the top until an entry is at least the old size, or the last entry
	// is reached. Example: old 8, new list 4, 9, 17 selects 9; old 20 selects 17, the last entry.
	for (; iVolSizeCnt > nextSize; ) {
	  if (speed < items-1)
	    {
	      speed++;
	      strTemp = volSizeList.getItem(speed);
	    }
	  else
	    break;
	  nextSize=Double.valueOf(strTemp.substring(0, strTemp.length() - GBtxt.length()-1 ).trim());
	}
	volSizeList.select(speed);

	volSizeObj = getSelectedVolSizeObj();   
	iMaxVolCnt = fp.addVolCtrl.getMaxVolNum(sStorType, volSizeObj);
	// A count that no longer fits is lowered to the new maximum. Smaller counts are kept as
	// entered.
	if (iMaxVolCnt < iCnt) {
	  volCntTextField.setText( Integer.toString(iMaxVolCnt));
	}
	// A maximum of 1 uses its own message; any other maximum is inserted into the ALV_VALID_CNT
	// text.
	if (iMaxVolCnt == 1) 	
	  attrLabel[3].setText(  getText("ALV_VALID_CNT1")) ;
	else
	  attrLabel[3].setText(  getText("ALV_VALID_CNT", Integer.toString(iMaxVolCnt) )) ;
	attrLabel[3].validate();
      }
      volSizeList.addItemListener(this);
    } 
  }

  //  Return the selected volume size --
  //  from the array parallel to the volSizeList
  //
  public rsVolumeSize  getSelectedVolSizeObj() {
    // Callers check for a selection first. With no selection the index is -1 and the array access
    // throws ArrayIndexOutOfBoundsException.
    int idx = volSizeList.getSelectedIndex() ;
    return (arrVolSizes[idx]);	
  }
  //  item State changes occur when  
  //  they click on anything on the page -- 
  //  need to recompute on any change on the display list panel 
  public void itemStateChanged(ItemEvent e) {
  	int idx ;
		
    if (e.getItemSelectable() == arrayTypeChoice) {
      idx = arrayTypeChoice.getSelectedIndex() ;
      // Reacts only to a real change to a different row; -1 means nothing is selected.
      if (idx != sStorTypeIdx && idx > -1) {
	procSelStorType(idx);
      }
    }
    else if (e.getItemSelectable() == ckbox1 )
      {
	// RANK_SPREAD
	placeVol = 0 ;
	// Placement changes rebuild the controller in handlePlacementChange, which may undo the
	// change.
	handlePlacementChange() ;	
      }
    else if (e.getItemSelectable() == ckbox2 ) {
      // SPREAD only
      placeVol = 1 ;
      handlePlacementChange() ;	
    }
    else if (e.getItemSelectable() == ckbox3 )
      {
	// The protection flag is read only when new rows are added, so existing pending volumes keep
	// their setting.
	bProtected = true ;
      }
    else if (e.getItemSelectable() == ckbox4 ) {
      bProtected = false ;
    }
    else if (e.getItemSelectable() == volSizeList ) {
      // A cleared selection disables adding.
      if (volSizeList.getSelectedIndex() == -1) {
	enable_VolAttr(false);
	return ;
      }
      volSizeObj = getSelectedVolSizeObj();	
      iMaxVolCnt = fp.addVolCtrl.getMaxVolNum(sStorType, volSizeObj);
      // A maximum of 1 fills in the count for the user. Larger maximums clear the field so a
      // number must be typed, and a maximum of 0 disables adding.
      if (iMaxVolCnt > 0) {
	if (iMaxVolCnt == 1) {
	  attrLabel[3].setText(  getText("ALV_VALID_CNT1")) ;
	  volCntTextField.setText(Integer.toString(1));
	}
	else {
	  attrLabel[3].setText(  getText("ALV_VALID_CNT", Integer.toString(iMaxVolCnt) )) ;
	  volCntTextField.setText("");
	}				
	enable_VolAttr(true);
      }
      else {
	enable_VolAttr( false);
      }
    }
  }
	
  //  handlePlacementChange()  -- rebuilds the add volume controller
  //  for the new placement and moves the pending volumes into it.
  //  If not all of them fit, the user may either revert to the
  //  previous controller or drop the volumes that could not be placed.
  //  Afterwards the free space table and the volume sizes are refreshed.
  //
  private void handlePlacementChange( ) {
    // Nothing happens when the chosen placement already matches the controller.
    if (fp.addVolCtrl.getPlacement() != placeVol) {
      // Kept so that it can be restored if the new controller cannot be built or cannot take all
      // pending volumes.
      rsAddVolCtrl origVolCtrl = fp.addVolCtrl ;

      //**********************************************************************
      //	Collect new data and place it into the new Add Volume Controller
      //**********************************************************************
      // The old fp.addVolCtrl controller is now useless - unless we revert back
      // to it.

      try {
	// A new controller is built for the same interfaces and ranks but with the new placement. A
	// failure shows a message and restores both the old controller and placeVol.
	fp.addVolCtrl = new rsAddVolCtrl(Torrivo, fp.vecIFs, fp.vecRanks, placeVol);
      } catch (rsAddVolException ra) {
        ra.printStackTrace();
	show_msg_window2(this, getText("MSG_1199"),
                         getText("MSG_1199_b"), true);
	fp.addVolCtrl = origVolCtrl ;
	placeVol = fp.addVolCtrl.getPlacement() ;
	return;
      }

      // The owning rank of each pending volume is recorded first. That lets a refusal of the
      // partial transfer point every volume back to its original rank.
      Vector vecAddVols = origVolCtrl.getVolumes() ;
      Vector vecExRanks = new Vector( vecAddVols.size() );

      for( int j = 0; j < vecAddVols.size(); j++ )
        vecExRanks.addElement( ((rsPseudoVolume)vecAddVols.elementAt( j )).owner() );

      //**********************************************************************
      //      collect all of the addVols and transfer them into the new
      //      volume Controller
      //**********************************************************************
      
      try {
        // Moves every pending volume into the new controller. An exception reports how many
        // volumes could not be placed: the total minus the processed elements.
        fp.addVolCtrl.addVolumes( vecAddVols );
      } catch( rsAddVolException exc ) {
        exc.printStackTrace();
        bYesPress = show_yesno_window2(this, getText("MSG_1665"),
                                       getText("MSG_1665_b",""
                                               + (origVolCtrl.getNumberOfVolumes()
                                                  - exc.getProcessedElements() )));
    // On No, the old controller, the original owners, placeVol and the matching radio button are
    // all restored.
    if( !bYesPress ) {
      fp.addVolCtrl = origVolCtrl; // Restore old volume controller
      // Restore the ranks -- the logical volumes are currently pointing to unattached ranks.
      for( int j = 0; j < vecAddVols.size(); j++ )
        ((rsPseudoVolume)vecAddVols.elementAt( j )).setOwner( (rsLogicalRank)vecExRanks.elementAt( j ) );
      placeVol = fp.addVolCtrl.getPlacement() ;
      if( placeVol == 0 )
        ckbox1.setState(true) ;
      else
        ckbox2.setState(true) ;
      return;
    }
    
    // Remove the ones that are in error -- from the table 
    // And refresh the list 
    rowIdxVec.removeAllElements();
    int  length = newVolTable.mydata.bSelected.length;
    // On Yes, every row from the failed index onwards is marked for removal and taken off the
    // table and the totals.
    int  iNextIdx = exc.getFailedElementIndex() ;
    for (int ff = iNextIdx ; ff < length-1; ff++)
    processVolToBeRemoved( (rsPseudoVolume)vecAddVols.elementAt(ff), ff);
    updateTablesAfterRemoval() ;
      }
      // Refresh the free space and maximum volume size of each storage type
      
      for( short idx = 1; idx < 4; idx++ ) {
	// Refreshes the free space and maximum size of every shown storage type, because the new
	// placement can change all of them.
	int indexTodisp = getIndexStorType(idx);
    
    if( indexTodisp >= 0 ) {
      //**********************************************************************
      // 	Reset the table to free space  and the maxVolume size
      //**********************************************************************
      freeSpaceObj = fp.addVolCtrl.getFreeSpace(idx);
      volSizeObj = fp.addVolCtrl.getMaxVolSize(idx);
      fSpaceTable.mydata.updateACell(indexTodisp, 1, freeSpaceObj.gigaBytes() + " " + GBtxt);
      fSpaceTable.mydata.updateACell(indexTodisp, 2, volSizeObj.gigaBytes() + " " + GBtxt);
      fSpaceTable.mydata.repaintARow(indexTodisp);
    }
      }
      // recalculate the volume sizes etc.
      updateVolSizeList();
    }
  }
	
  /**
   * Enables or disables ADD and the count field together. Disabling also clears the valid-range
   * text.
   */
  public void enable_VolAttr(boolean bEnable) {
    if (!bEnable)
      attrLabel[3].setText("");
    theButton[ADD].setEnabled(bEnable);
    volCntTextField.setEditable(bEnable);
    attrLabel[3].validate();
    theButton[ADD].validate();
  }
	
  //  Button listeners for the Page
  //   ADD, REMOVE,BACK,PERFORM,CANCEL which are correlated to add Vol Ctrl actions 
  synchronized void V2ActionPerformed(ActionEvent evt) {
    int volCnt = 0;
    int iSelVolIdx = 0 ;
    int idx ;
    boolean bErr = false ;
    // Button events are dispatched by source. Any other source is checked for the progress
    // monitor's button.
    Object obj = evt.getSource();
    if (obj instanceof Button) {
      if ( obj == theButton[ADD] ) {
	// ADD needs a selected size; without one the press is ignored.
	iSelVolIdx = volSizeList.getSelectedIndex();
	if (iSelVolIdx == -1)
	  return ;
	dataVec.removeAllElements();
	volSizeObj = getSelectedVolSizeObj();	
	// The size is kept in gigabytes for display and in hundredths for the totals.
	dGB = volSizeObj.gigaBytes() ;
	dGB100 = dGB * 100.0 ;
	volSizeList.deselect(iSelVolIdx);
	String strVol = volCntTextField.getText().trim();

	// An empty count shows a message naming the selected size and counts as an error.
	if(strVol.length() == 0 ) {
	    show_msg_window2(this, getText("MSG_1657"),
			   getText("MSG_1657_b", dGB + " " + GBtxt), true);
	  bErr = true ;
	}
	else {
	  // iMaxCnt is the current MAX this time round...
	  if (strVol.length() >=  10)
	    {
	      // A string of ten or more characters that sorts above 2147483647 is replaced by that
	      // value before parsing. Example: 3000000000 becomes 2147483647, which then fails the
	      // range check below.
	      if (strVol.compareTo(Integer.toString(2147483647)) > 0)
		strVol = Integer.toString(2147483647) ;
	    }
	  volCnt = Integer.parseInt(strVol);
	  // Zero or more than iMaxVolCnt is refused with a message quoting the maximum.
	  if ( volCnt > iMaxVolCnt || volCnt == 0) {
	    show_msg_window2(this, getText("MSG_1658"),
			   getText("MSG_1658_b",
				   Integer.toString(iMaxVolCnt)), true);
	    bErr = true ;
	  }
	}
	// After an error the count field is cleared and locked, and the size selection was already
	// removed. The user must pick a size again before adding.
	if (bErr) {
	  theButton[ADD].setEnabled(true);
	  theButton[REMOVE].setEnabled(false);
	  volCntTextField.setText("");
	  volCntTextField.setEditable(false);
	  attrLabel[3].setText("");
	  return;
	}
	// The table length includes the summary row, so length-1 is the index of that row.
	int length = newVolTable.mydata.bSelected.length;
	sProtected = getText( bProtected ? "ALV_PROT" : "ALV_UNPROT" ) ;
	try {
	  // The controller adds the volumes first. If only part succeed, volCnt is lowered to the
	  // processed count, so only those volumes get rows.
	  fp.addVolCtrl.addVolumes(sStorType,volSizeObj,bProtected, volCnt);
	} catch( rsAddVolException exc ) {
	  exc.printStackTrace(); 
	  show_msg_window2(this, getText("MSG_1901"),
			   getText("MSG_1901_b", "" + exc.getProcessedElements(), "" + (volCnt - exc.getFailedElementIndex())),
			   true);
	  volCnt = exc.getProcessedElements() ;
	}
	for (int iii = 0; iii < volCnt ; iii++) {
	  //----------------------------------------------------------------------------
	  //  Columns: volume number, capacity, storage type, protection
	  //----------------------------------------------------------------------------
	  dataStrArr = new String[iColCnt];
	  // Column 2 is the storage type name, and the last column holds protection only in the
	  // four-column layout.
	  dataStrArr[2] = getText("ALV_STORTYPE" + sStorType);
				
	  if (fp.vtype == ATTR) {
	    dataStrArr[iColCnt-1] = sProtected;
	  }
	  dataStrArr[1] = dGB + " " + GBtxt;
	  // Keeps the per-type totals that feed the summary row and the removal bookkeeping.
	  totalsize[sStorType] +=  dGB100 ;
	  totalvol[sStorType]++ ;
	  int idxt = 0;
	  // The row number is the total count of pending volumes of all types. Example: 3 pending and
	  // 2 added give rows numbered 4 and 5.
	  for (short ti = 0; ti < 4; ti++)
	    idxt  += totalvol[ti];
	  dataStrArr[0] =  Integer.toString(idxt);
	  dataVec.addElement(dataStrArr);
	}
	if (volCnt != 0) {
	  long iTotalVolSize = 0 ;
	  for (int iiiii = 0; iiiii < 4; iiiii++) 
	    iTotalVolSize += totalsize[iiiii];
	  // Summary capacity is the sum of totalsize divided by 100. Example: totals of 850 and 400
	  // show as 12.5 GB.
	  newVolTable.mydata.updateACell(length-1, 1, (iTotalVolSize/100.0) + " " + GBtxt) ;

	  newVolTableDisplay.clearDisplay() ;
	  // New rows go in just before the summary row, which stays last.
	  newVolTable.mydata.insertSomeRows(dataVec, newVolTable.mydata.total_rows-1) ;
	  newVolTableDisplay.setupDisplay();

	  // Free space has changed, so the size list and this type's free space row are refreshed.
	  setVolSizeList();
	  freeSpaceObj = fp.addVolCtrl.getFreeSpace(sStorType);
	  volSizeObj = fp.addVolCtrl.getMaxVolSize(sStorType);
	  fSpaceTable.mydata.updateACell(sStorTypeIdx, 1, freeSpaceObj.gigaBytes() + " " + GBtxt);
	  fSpaceTable.mydata.updateACell(sStorTypeIdx, 2, volSizeObj.gigaBytes() + " " + GBtxt);
	  fSpaceTable.mydata.repaintARow(sStorTypeIdx);
	}
	// After each ADD the count field is cleared and locked and ADD is disabled, so a size must be
	// chosen again.
	volCntTextField.setText("");
	volCntTextField.setEditable(false);
	attrLabel[3].setText("");
	attrLabel[3].validate();
	volCntTextField.validate();
	theButton[ADD].setEnabled(false);
      } 
      else if  (obj == theButton[REMOVE]) {
	int  length = newVolTable.mydata.bSelected.length;
	rowIdxVec.removeAllElements();
	int  iNextIdx = 0 ;
	// Flags start cleared so that only the types touched by this removal are refreshed.
	bRaid5 = bRaid10 =  bNRaid = false ;
	// Walks every row except the summary. Table row idx is taken as controller volume idx. Kept
	// rows are renumbered: with rows 0, 1, 2 and row 1 selected, row 2 gets number 2.
	for ( idx= 0; idx < length-1; idx++) {
	  if (newVolTable.mydata.bSelected[idx])  {
	    processVolToBeRemoved( (rsPseudoVolume) fp.addVolCtrl.getVolumeAt(idx), idx);
	  }
	  else {
            // Adjust the display here for the numeric value for vol icon.
	    iNextIdx++;
	    if (idx != (iNextIdx - 1) && idx < length - 1) {
              // Update display entries and the next index too, since both have changed in parallel
              newVolTable.mydata.updateACell(idx, 0, Integer.toString(iNextIdx) );
	    }
	  }
	}
	// If the controller refuses the removal, the tables stay unchanged.
	if (!removeVolumes())
	  return ;
	// Adjust the Displays for each of the storage type
	updateTablesAfterRemoval() ;
	attrLabel[3].validate();
	// The selection is gone after removal, so ADD and REMOVE both start disabled.
	theButton[ADD].setEnabled(false);
	theButton[REMOVE].setEnabled(false);
      }
      else if( obj == theButton[BACK] ) {
	// BACK suspends only this panel and keeps the containing panel's data.
	suspend();
	showWorkPanel(34, false);
      }
      else if (obj == theButton[PERFORM] )  {
	// Perform needs at least one pending volume; otherwise a message is shown.
	if (fp.addVolCtrl.getNumberOfVolumes() > 0) {
	  request_AddVolume(); 
	}
	else  {
	  show_msg_window2(this, getText("MSG_1526"),
			   getText("MSG_1526_b"), true);
	}
      }
      else if (obj == theButton[CANCEL] )
	goHome();
    }
    else 	{
      // The progress monitor's button stops the monitor and returns home, discarding pending
      // volumes.
      if (evt.getID() == ActionEvent.ACTION_PERFORMED && evt.getActionCommand().equals("ProgressButton"))  {
	stopProgressMonitor();
	goHome();
      }
    }
  }


  /**
   * Records row ff for removal and takes its volume off the per-type totals. It also flags the
   * type so that its free space row is refreshed later.
   */
  private void processVolToBeRemoved(rsPseudoVolume thePseudoVol, int ff) {
    short iSTor;
    iSTor  = thePseudoVol.getStorageType() ;
    volSizeObj=thePseudoVol.volumeSize();
    dGB = volSizeObj.gigaBytes() ;
    dGB100 = dGB * 100.0 ;
    rowIdxVec.addElement(new Integer(ff));
    totalvol[iSTor]--;
    totalsize[iSTor]-= dGB100;
    if (iSTor == 1)
      bRaid5 = true ;
    if (iSTor == 2)
      bRaid10 = true ;
    if (iSTor == 3)
      bNRaid = true ;
  }


  /**
   * Returns false when removal is abandoned after an unexpected runtime error. Otherwise it
   * returns true once the controller accepted the recorded rows.
   */
  private boolean removeVolumes()
  {
    // call the method here passing up the contents of the rowIdxVec
    int[] rowIdxArr = new int[ rowIdxVec.size() ] ;
    for( int i = 0; i < rowIdxVec.size(); i++ )
      rowIdxArr[i] = ((Integer)rowIdxVec.elementAt( i )).intValue() ;

    try {
      // The controller removes all recorded indexes in one call.
      fp.addVolCtrl.removeVolumesAt( rowIdxArr );
    } catch (Exception e )  {
      e.printStackTrace();
      if( e instanceof rsAddVolException ) {
	int iFailedIdx =      ((rsAddVolException) e).getFailedElementIndex() ;
	show_msg_window2(this, getText("MSG_1901"),
			 getText("MSG_1901_c", "" + (fp.addVolCtrl.getNumberOfVolumes() - iFailedIdx + 1) ), true);
	
	// Rows at or after the failed index are taken back out of rowIdxVec, newest first, and added
	// back into the totals.
	for (int ri = rowIdxVec.size() - 1; ri >= 0 && ((Integer)rowIdxVec.elementAt(ri)).intValue() >= iFailedIdx; ri--) {
	  addBackVolAt( ri );
	}
	// Every volume from the failed index to the end is then marked for removal instead, and the
	// call repeats with the new list.
	for( int indx = iFailedIdx; indx < fp.addVolCtrl.getNumberOfVolumes(); indx++ )
	  processVolToBeRemoved( (rsPseudoVolume)fp.addVolCtrl.getVolumeAt( indx ), indx );
	if( !removeVolumes() )
	  return false;
      } else if( e instanceof RuntimeException ) {
	// Any other runtime error shows a general message and abandons the removal.
	show_msg_window2(this, getText("MSG_1199"),
			 getText("MSG_1199_b"), true);
	return false;
      }
    }
    return true;
  }

  private void updateTablesAfterRemoval() {
    int length = newVolTable.mydata.bSelected.length ;
    long iTotalVolSize = 0 ;
    for (short iiiii = 0; iiiii < 4; iiiii++) 
      iTotalVolSize += totalsize[iiiii];
    // The summary capacity is rewritten from the totals that processVolToBeRemoved already
    // lowered.
    newVolTable.mydata.updateACell(length-1, 1, iTotalVolSize/100.0 + " " + GBtxt) ;

    newVolTableDisplay.clearDisplay();
    // rowIdxVec holds the indexes collected before; they are deleted from the table data in one
    // call.
    newVolTable.mydata.deleteSomeRows(rowIdxVec);
    newVolTableDisplay.setupDisplay();
    volCntTextField.setText("");
    // Only types flagged by the removal get fresh free space and maximum size values. If the
    // current type is among them, its size list is reloaded as well.
    for (short idx2 = 1; idx2 < 4; idx2++) {
      if ((idx2 == 1 && bRaid5) ||
	  (idx2 == 2 && bRaid10) ||
	  (idx2 == 3 && bNRaid) ) {
	int indexTodisp = getIndexStorType(idx2);
	freeSpaceObj = fp.addVolCtrl.getFreeSpace(idx2);
	volSizeObj = fp.addVolCtrl.getMaxVolSize(idx2);
	fSpaceTable.mydata.updateACell(indexTodisp, 1, freeSpaceObj.gigaBytes() + " " + GBtxt);
	fSpaceTable.mydata.updateACell(indexTodisp, 2, volSizeObj.gigaBytes() + " " + GBtxt);
	fSpaceTable.mydata.repaintARow(indexTodisp);
	if (idx2 == sStorType) {
	  setVolSizeList();
	}
      }
    }
  }
	
// Add  back volume above the index rowIdxVec position in the group
// 
  private void addBackVolAt( int idx) {
    // Undoes processVolToBeRemoved for entry idx of rowIdxVec: it restores that volume's count and
    // size in the totals and drops the entry. The type flags stay set.
    int iSTor ;  // totals
    // Get it from the error position that we just got from removeVolumes()
    thePseudoVol = (rsPseudoVolume) fp.addVolCtrl.getVolumeAt( ((Integer)rowIdxVec.elementAt(idx)).intValue()) ;
    iSTor  = thePseudoVol.getStorageType() ;
    volSizeObj=thePseudoVol.volumeSize();
    dGB = volSizeObj.gigaBytes() ;
    dGB100 = dGB * 100.0 ; 

    //**********************************************************************
    // To handle the individual rows sent back to be corrected
    //**********************************************************************
    rowIdxVec.removeElementAt(idx);
    totalvol[iSTor]++;
    totalsize[iSTor]+= dGB100;
  }
	
  //
  // Adjust the layout position of the added components 
  // to vertical panel 1
  //
  void V2Add(Component c, int upperleftrow, int upperleftcolumn, int spanrows, int spancolumns) {
    // Arguments are in pixels: top, left, height and width, in that order.
    rsRCInfo rci = new rsRCInfo();
    rci.row = upperleftrow;
    rci.col = upperleftcolumn;
    rci.rows = spanrows;
    rci.cols = spancolumns;
    V2rcl.setRCInfo(c, rci);
    add(c);
  }
	
	
  //////////////////////////////////////////////////////////////////////
  //  request_AddVolume()  is called when the Perform Button is pressed
  //  Validates all contents on the panels 
  //  This request by the user should be valid
  // 
  //  Thread work will not be done from here 
  //  it will be delegated to a another thread run()
  //////////////////////////////////////////////////////////////////////
  void request_AddVolume() {
    // Status 1 saves the current enable states and then disables everything, so an abort can
    // restore them exactly.
    setPanelEnabled(false, (short)1);
    // More than 200 pending volumes get a wait cursor while the action list is generated.
    if (fp.addVolCtrl.getNumberOfVolumes() > 200)
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
    fp.addVolCtrl.generateActionList();
    // A refused time warning clears the action list and restores the saved states with status 2.
    if(timeWarningAbort())   {
      fp.addVolCtrl.clearActionList();
      setPanelEnabled(true, (short)2);
      return ;
    }
    if (fp.addVolCtrl.getNumberOfVolumes() > 0)	{
      sendMsg("MSG_2111");
      // The server work runs on its own thread, and the panel stays disabled until run() switches
      // panels.
      Thread runner = new Thread(this,"SpecialistWork.AddVolume2.PerformThread");
      runner.start();
    }
  }


  //////////////////////////////////////////////////////////////////////
  //  Thread entry point for actual work with the server
  //  Dialog user with "Time Monitor" in view
  //  This is where the actual addVol request work is performed.
  //
  public void run() {
    int iIdx;
    String title = "";
    String message = "";
    int message_lines = 0 ;
    int  sucessCnt, errCnt ;
    sucessCnt = errCnt = 0 ;
    // Sends the action list with a progress monitor and waits for the response. An error or a
    // missing response ends the thread here.
    sendInfoRequestCE( 131072, Torrivo.getActionList(), startProgressMonitor(this) );
    response = getInfoResponse();
    sendMsg("0");
    if (error_occurred() || response == null) {
      return ;
    }
    rsTorrivo Z = response.info();
    boolean bExists = false ;
    int croot	;
    
    // A positive response code selects its message pair by adding 1100 to the code. Example: code
    // 50 reads MSG_1150 and MSG_1150_b.
    iIdx = response.responseCode();
    if (iIdx > 0) {
      // These four codes, when rsTorrivo.bAal is set, add the _aal suffix to the message body. The
      // title takes the suffix only for code 49.
      if( iIdx == 49 ||
          iIdx == 50 ||
          iIdx == 76   ||
          iIdx == 77 ) {
        bExists = true ;
      }
      String AALsuffix = iIdx == 49 &&
        rsTorrivo.bAal ? "_aal" : "";
      String AALsuffixb = bExists && rsTorrivo.bAal ? "_aal": "";
      title = getText("MSG_" + (1100 + iIdx) + AALsuffix);
      message += getText("MSG_" + (1100 + iIdx) + "_b" + AALsuffixb);
      if (Z != null) {
	//------------------------------------------------------------------------------------
	// The main perform loop - list the result of each
	// volume creation action
	//------------------------------------------------------------------------------------
            
	    if ((croot = Z.numberOfActions()) > 0 ) {
            message_lines += 2;
            message = message + " \n " + getText("MSG_1524");
	    }

	    for (short idx = 0; idx < croot; idx++)	{
            rsLogicalVolume NewVol = fp.addVolCtrl.getVolumeAt(idx);
            String strTempGB = NewVol.volumeSize().gigaBytes() + " " + GBtxt;
            String key = null ;
            int err = Z.actionResult(idx);
            if( err == 1 ) {
              key = "MSG_1524_b";
              sucessCnt++ ;
            } else if( err == -1 ) {
              key = "MSG_1524_c";
              errCnt++ ;
            }
            
            // The header counts as two lines, so thirteen action lines are listed, then one
            // more-line, and later results are only counted.
            if (message_lines++ == 15) {
              message = message + " \n " + getText("ALV_MORE") + " \n " ;
            }
            else if (message_lines <=  15) {
              message = message + " \n " + getText( key, idx+1 + "", strTempGB ) ;
            }
	    }
	    // Summaries give the success and error counts against the number of pending volumes.
	    if (sucessCnt > 0) {
	      message += " \n " + getText("MSG_1522", sucessCnt + "", fp.addVolCtrl.getNumberOfVolumes() + "") ;
	    }
	    if (errCnt > 0) {
	      message += " \n " +  getText("MSG_1523",errCnt + "",fp.addVolCtrl.getNumberOfVolumes() + "") ;
	    }
      } //Z
    } // > 0
    // When the response code was not positive, message still holds its initial empty literal and
    // the generic completion message is shown instead.
    if (message != "" )
      show_msg_window2(this, title,
		       message, true);
    else {
      show_msg_window2(this, getText("MSG_2102"),
                       getText("MSG_2102_b"));
    }
    // The thread always ends by clearing both panels and showing the other add-volume panel.
    gotoAddVol1();
  }
	
  ////////////////////////////////////////////////////////////////////////
  //  Ask the user if they want to continue with the operation
  //  if the requested time is longer than the default time
  //  we allow them to abort the operation if they wish.
  ////////////////////////////////////////////////////////////////////////
  private final boolean timeWarningAbort( ) {
    boolean bAbort = false;
    int time = 0;

    // Calculate the elapsed time in seconds
    // to estimate the total - add 3/2 time 
    // for restart 
    int restart_time;
    byte j = 0;
    short time_units = 0 ;

    // Asks the server to estimate the duration of the action list. The remaining time arrives in
    // milliseconds and is rounded to whole seconds.
    sendInfoRequestCE( 1073872896, Torrivo.getActionList(), null );
    rsResponse timeResponse = getInfoResponse();
    if( timeResponse != null && 
      timeResponse.getProgress() != null )
      time = (timeResponse.getProgress().computeRemainingTime( 0 ) + 500)/1000;
    // Up to 30 seconds proceeds without asking.
    if( time > 30 ) {
      // At this point time_units = 1
      time_units=1;
      // restart_time is one and a half times the time, rounded. Example: 60 seconds gives 90,
      // which is at most 100, so seconds are used.
      restart_time = (time*3 + 1 )/2;
      // At most two steps divide by 60 while the value exceeds 100. Example: 100 seconds gives
      // 150, so one step yields time 1 and restart_time 3, and the MSG_1402 texts are used.
      while( j < 2) {
        if( restart_time <= 100) 
          break;
        else {
          j++;
          restart_time = (time+59)/60;
          restart_time = (restart_time*3+1)/2;
          time /= 60;
			 }
		 }
      time_units  += j ;
      bYesPress = show_yesno_window2(this, getText("MSG_"+(1400+time_units)),
                                     getText("MSG_"+(1400+time_units)+"_b"
                                             ,String.valueOf(time)
                                             ,String.valueOf(restart_time)));
      
      // Only a No answer aborts; Yes lets the request go ahead.
      bAbort = !bYesPress;
    }
    return bAbort;
  }

  public void setPanelEnabled(boolean isEnabled, short status) {
    // The superclass is updated first, then this panel's own controls.
    super.setPanelEnabled(isEnabled, status);
    // Status 1 pushes the twelve current states before the else branch below sets every control to
    // isEnabled.
    if (status == 1) {
      // Save obj Array information here
      if (vecSave == null )
	vecSave = new Vector(2, 2) ;
      // Save the current status to be restored.
      boolean arSave[] = new boolean [12] ;	 // 12 items in the panel to set
      arSave[0] = theButton[ADD].isEnabled() ;
      arSave[1] = theButton[REMOVE].isEnabled() ;
      arSave[2] = theButton[BACK].isEnabled() ;
      arSave[3] = theButton[PERFORM].isEnabled() ;
      arSave[4] = theButton[CANCEL].isEnabled() ;
      arSave[5] = ckbox1.isEnabled() ;
      arSave[6] = ckbox2.isEnabled() ;
      arSave[7] = ckbox3.isEnabled() ;
      arSave[8] = ckbox4.isEnabled() ;
      arSave[9] = volSizeList.isEnabled() ;
      arSave[10] = arrayTypeChoice.isEnabled() ;
      arSave[11] = volCntTextField.isEditable() ;
      vecSave.addElement( arSave ) ;
      arSave = null ;
    }
    
    // Status 2 pops and reapplies the most recent saved states. An empty stack changes nothing,
    // and isEnabled is ignored.
    if (status == 2) {
      // restore the most recently saved state, if any
      if (vecSave != null && vecSave.size() > 0)  {
	boolean[] arSave2 = null;
	arSave2 = (boolean[])vecSave.elementAt(vecSave.size()-1) ;
	theButton[ADD].setEnabled(arSave2[0]);
	theButton[REMOVE].setEnabled(arSave2[1]);
	theButton[BACK].setEnabled(arSave2[2]);
	theButton[PERFORM].setEnabled(arSave2[3]);
	theButton[CANCEL].setEnabled(arSave2[4]);
	ckbox1.setEnabled( arSave2[5]);
	ckbox2.setEnabled( arSave2[6]);
	ckbox3.setEnabled( arSave2[7]);
	ckbox4.setEnabled( arSave2[8]);
	volSizeList.setEnabled(arSave2[9]);
	arrayTypeChoice.setEnabled(arSave2[10]);
	volCntTextField.setEditable(arSave2[11]);
	vecSave.removeElementAt(vecSave.size()-1);
	arSave2 = null ;
      }
    }
    else {
      // Any status other than 2, including 0 and 1, sets every control to isEnabled.
      theButton[ADD].setEnabled(isEnabled);
      theButton[REMOVE].setEnabled(isEnabled);
      theButton[BACK].setEnabled(isEnabled);
      theButton[PERFORM].setEnabled(isEnabled);
      theButton[CANCEL].setEnabled(isEnabled);
      ckbox1.setEnabled(isEnabled);
      ckbox2.setEnabled(isEnabled);
      ckbox3.setEnabled(isEnabled);
      ckbox4.setEnabled(isEnabled);
      volSizeList.setEnabled(isEnabled);
      arrayTypeChoice.setEnabled(isEnabled);
      volCntTextField.setEditable(isEnabled) ;
    }
  }
     
  //  Maps a row of the free space table to its storage type,
  //  or -1 if there is no such row
  public short  getStorTypeIndex(int idx)   {
    // Counts only the types shown for this vtype and model, and returns the type whose count
    // reaches idx. Example: vtype 0 with a model not beginning with 8 maps row 0 to type 1 and row
    // 1 to type 3.
    int indexTable = -1 ;
    int idxStorType = -1 ;
    boolean bPlacement = (fp.vtype == ATTR ? true  :false) ;
    // The loop stops once a type is found. An idx beyond the shown rows gives -1.
    for (int idx2 = 1; idx2 < 4 && idxStorType < 0; idx2++) {
      if (idx2 == 3 && bPlacement)
	continue ;
      else if (idx2 == 3 && isSilvertipModel)
	continue ;
      else if (idx2 == 2 && !isSilvertipModel)
	continue ;
            
      indexTable++ ;
      if (indexTable == idx)
	idxStorType = idx2;			
    }
    return ((short) idxStorType) ;
  }

  //  Maps a storage type to its row in the free space table,
  //  or -1 if that type is not shown
  public int  getIndexStorType(short iSType)   {
    // Counts the shown types up to iSType. Example: vtype 0 with a model not beginning with 8
    // gives type 3 at row 1, while the hidden type 2 gives -1.
    int indexTable = -1 ;
    boolean bPlacement = (fp.vtype == ATTR? true :false) ;

    
    // When iSType itself is hidden, the result is -1 rather than the count of the rows before it.
    for (int idx = 1 ; idx < 4 && idx <= iSType; idx++) {
      if ((idx == 3 && bPlacement) ||
	  (idx == 3 && isSilvertipModel) ||
	  (idx == 2 && !isSilvertipModel)) {
	if (idx == iSType)
	  indexTable = -1;
      }
      else
	indexTable++;
    }
    return indexTable;
  }
  
  
}
