package torrivo.panels;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.URL;
import java.util.Vector;

import torrivo.info.rsConfigPrintData;
import torrivo.info.rsControlUnit;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalRankCkd;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsLogicalVolumeCkd;
import torrivo.info.rsTorrivo;
import torrivo.info.rsVolumeGroup;
import torrivo.server.rsResponse;
import torrivo.tools.rs3dPanel;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsTable2;
import torrivo.tools.rsTable_Display;
import torrivo.tools.rsUlLabel;

  /**
   *
   * This class is used to view and change volume assignment configuration.
   *
   */

public class rsVolCkdAssign extends rsTorrivoPanel
  implements ActionListener, MouseListener, MouseMotionListener, ItemListener, Runnable
{
  /*-------------------------------+
  | local constant definition      |
  +-------------------------------*/
  private static final String strHelpId = "VG";

  /*-------------------------------+
  | panel colors and fonts         |
  +-------------------------------*/
  private static final Color bgColor = rsTorrivoApplet.bg_color1;
  private static final Color fgColor = rsTorrivoApplet.txt_color1;
  private static final Color subpanelColor = rsTorrivoApplet.bg_color2;
  private static final Color titleColor = rsTorrivoApplet.hdr_color2;
  private static final Color listColor = Color.white;
  private static final Color buttonColor = rsTorrivoApplet.btn_color;
  private static final Color buttonTxtColor = rsTorrivoApplet.btn_txt_color;

  private static final Font titleFont = rsTorrivoApplet.hdr_font4;
  private static final Font buttonFont = rsTorrivoApplet.hdr_font1;
  private static final Font labelFont = rsTorrivoApplet.hdr_font1;
  private static final Font tableFont = rsTorrivoApplet.tbl_font1;
  private static final Font textFont = rsTorrivoApplet.txt_font1;
  private static final Font emptyTxtFont = rsTorrivoApplet.hdr_font2;

  /*-------------------------------------+
  | panel buttons                        |
  +-------------------------------------*/
  private FontMetrics fm;
  private static final short no_save = 0;
  private static final short save = 1;
  private static final short restore = 2;

  private static final short refreshData = 0;
  private static final short performConfig = 1;

  private int numButton;
  private int numColumn;
  private static final int [] hdrRatio = {7, 8, 13, 6, 8, 8, 9};

  private static final int VOLTBL        = 0;
  private static final int VOLACTION     = 1;
  private static final int VOLACC        = 2;

  private static final int SORTB         = 0;
  private static final int PRINTB        = 1;
  private static final int REFRESHB      = 2;
  private static final int PERFORMB      = 3;
  private static final int CANCELB       = 4;

  private static final int ASSIGN        = 0;
  private static final int UNASSIGN      = 1;

  /*----------------------------+
  | panel variables             |
  +----------------------------*/
  public  rsTorrivo ssInfo = null;               // ss server information
  private Vector vecVgObj = null;
  private Vector vecVolObj = null;
  private Vector vecVg = null;
  private Vector vecSelVg = null;

  private Vector volData = null;
  private Vector vecVolume = null;

  private Vector vecSave, vecActs;
  private short sThreadFunction;
  private boolean bRefreshStatus;

  private int[] iButtonWidth = {0, 0, 0, 0, 0};
  private int iMaxButtonWidth = 0;           

  private Button[] vaButton = {null,null,null,null,null};
  private String strText = null;
  private int iUnAssign = 0;       
  private int iAssign = 0;       

  /*-------------------------------+
  | bounding box variables         |
  +-------------------------------*/
  private rsRCLayout rclMain;
  private rsRCLayout[] rclayout = {null,null,null};

  /*----------------------------+
  | panel components            |
  +----------------------------*/
  private rsTable2 vaTable;        // main table with volumes
  private rsTable_Display vaDispTable;        // display of the volume table

  private rs3dPanel[] subPanel = {null,null,null};
  private Label lblTitle;
  private Label lblEmpty;
  private rsUlLabel[] subPanelTitle = {null,null,null};

  private CheckboxGroup ckboxGroup;
  private Checkbox[] ckbox = {null,null};
  private List volgroupList;

  private rsVolumeGroup curSelVg;  // selected volume group to assign volumes to
  private String strSelVg;         // selected volume group to assign volumes to
  private boolean bYesPressed;
  private boolean bTrace=false;

  /**
    * This is the constructor for class rsVolCkdAssign.
    *
    * This constructor simply calls the base class constructor.
    *
    * @param wm work manager that created the panel
    */
  public rsVolCkdAssign(rsWorkManager wm)
  {
      super(wm, strHelpId);
  } // end rsVolCkdAssign constructor

  /**
    * Initializes the UI portion of the panel.
    *
    * Contains layout and initialization for all panel components:
    * labels, buttons, etc.
    */
  public void initialize()
  {
    super.initialize();
    rclMain = new rsRCLayout(395,650);
    setLayout(rclMain);
    setBackground(bgColor);
    setForeground(fgColor);

    // panel title

    lblTitle = new Label(getText("VA_HDR"));
    lblTitle.setBackground(bgColor);
    lblTitle.setForeground(titleColor);
    lblTitle.setFont(titleFont);

    for (int i=0; i<subPanelTitle.length; ++i)
    {
     switch (i)
     {
      case 0: strText = getText("VA_TABLE");
              rclayout[0] = new rsRCLayout(240,630);
              break;
      case 1: strText = getText("VA_ACTION");
              rclayout[1] = new rsRCLayout(80,310);
              break;
      case 2: strText = getText("VA_TARGETGP");
              rclayout[2] =  new rsRCLayout(80,310);
              break;

      default: break;
     }
     subPanelTitle[i] = new rsUlLabel(strText);
     subPanelTitle[i].setBackground(subpanelColor);
     subPanelTitle[i].setForeground(fgColor);
     subPanelTitle[i].setFont(labelFont);

     subPanel[i] = new rs3dPanel();
     subPanel[i].setBackground(subpanelColor);
     subPanel[i].setForeground(fgColor);
     subPanel[i].setLayout(rclayout[i]);
    }
    ckboxGroup = new CheckboxGroup();
    for (int i=0; i<ckbox.length; ++i)
     {
      if (i == 0) { strText = getText("VA_ADDGP" ); }
      if (i == 1) { strText = getText("VA_REMOVEGP" ); }
      
      ckbox[i] = new Checkbox( " " + strText, ckboxGroup, false);
      ckbox[i].setBackground(subpanelColor );
      ckbox[i].setForeground(fgColor);
      ckbox[i].setFont(textFont);
      ckbox[i].addItemListener(this);
     }

    vecVolume = new Vector(); 
    vecSelVg = new Vector(); 
    volgroupList = new List(3, true);
    volgroupList.setBackground(listColor);
    volgroupList.setForeground(fgColor);
    volgroupList.setFont(textFont);
    volgroupList.setMultipleMode(false);
    volgroupList.addItemListener(this);

    // volume assignment table

    numColumn = hdrRatio.length;
    vaTable = new rsTable2(sa, 1, numColumn, (short) 0);
    for (int i=0; i<numColumn; ++i)
    {
      vaTable.addColumn(i+1, getText("VAGP_HDR" + i), hdrRatio[i], true, 1);
    }
    vaTable.mytitle.start_x = 1;
    vaDispTable = new rsTable_Display(vaTable);

    // panel buttons  

    numButton = vaButton.length;
    fm = getFontMetrics(buttonFont);

    for (int i=0; i<numButton; ++ i)
    {
      switch (i)
       {
         case 0: strText = getText("VA_SORT"); break;
         case 1: strText = getText("VA_PRINT"); break;
         case 2: strText = getText("VA_REFRESH"); break;
         case 3: strText = getText("VA_PERFORM"); break;
         case 4: strText = getText("VA_CANCEL"); break;
         default: break;
       }
      iButtonWidth[i] = fm.stringWidth(strText);
      vaButton[i] = new Button(strText);
      vaButton[i].setBackground(buttonColor);
      vaButton[i].setForeground(buttonTxtColor);
      vaButton[i].setFont(buttonFont);
      vaButton[i].setCursor(butnCursor);
      vaButton[i].addActionListener(this);
    }
    lblEmpty = null;
    layoutComponents();
  } // end initialize

  /**
    * Layout all the components of the panel
    */

  void layoutComponents()
  {
    int Y = 0;

    if (onMicrosoftWindows())
    {
     rclMain.setRCInfo(this.lblTitle,                   Y+10, 10, 28, 480);
     rclMain.setRCInfo(this.subPanel[0],               Y+40, 10, 240, 630);
     rclMain.setRCInfo(this.subPanel[1],               Y+285, 10, 80, 340);
     rclMain.setRCInfo(this.subPanel[2],               Y+285, 360, 80, 280);
     rclMain.setRCInfo(this.vaButton[3],               Y+370, 100, 20, 200);
     rclMain.setRCInfo(this.vaButton[4],               Y+370, 350, 20, 200);

     rclayout[0].setRCInfo(this.subPanelTitle[0],       4, 7, 16, 250);
     rclayout[0].setRCInfo(this.vaButton[2],           5, 295, 15, 100);
     rclayout[0].setRCInfo(this.vaButton[1],           5, 405, 15, 100);
     rclayout[0].setRCInfo(this.vaButton[0],           5, 515, 15, 100);
     rclayout[0].setRCInfo(this.vaTable.mytitle,        4, 5, 65, 620);
     rclayout[0].setRCInfo(vaDispTable,                 74, 5, 160, 620);

     rclayout[1].setRCInfo(this.subPanelTitle[1],       4, 4, 16, 290);
     rclayout[1].setRCInfo(this.ckbox[ASSIGN],          25, 10, 15, 290);
     rclayout[1].setRCInfo(this.ckbox[UNASSIGN],        50, 10, 15, 290);  
  
     rclayout[2].setRCInfo(this.subPanelTitle[2],       4, 7, 16, 270);
     rclayout[2].setRCInfo(this.volgroupList,            22, 10, 48, 262);
    }

    else
    {
     rclMain.setRCInfo(this.lblTitle,                   Y+10, 10, 28, 480);
     rclMain.setRCInfo(this.subPanel[0],               Y+40, 10, 240, 630);
     rclMain.setRCInfo(this.subPanel[1],               Y+285, 10, 80, 340);
     rclMain.setRCInfo(this.subPanel[2],               Y+285, 360, 80, 280);
     rclMain.setRCInfo(this.vaButton[3],               Y+370, 100, 23, 200);
     rclMain.setRCInfo(this.vaButton[4],               Y+370, 350, 23, 200);

     rclayout[0].setRCInfo(this.subPanelTitle[0],       4, 7, 16, 250);
     rclayout[0].setRCInfo(this.vaButton[2],           4, 295, 20, 100);
     rclayout[0].setRCInfo(this.vaButton[1],           4, 405, 20, 100);
     rclayout[0].setRCInfo(this.vaButton[0],           4, 515, 20, 100);
     rclayout[0].setRCInfo(this.vaTable.mytitle,        4, 5, 65, 620);
     rclayout[0].setRCInfo(vaDispTable,                 74, 5, 160, 620);

     rclayout[1].setRCInfo(this.subPanelTitle[1],       2, 4, 16, 290);
     rclayout[1].setRCInfo(this.ckbox[ASSIGN],          25, 10, 20, 290);
     rclayout[1].setRCInfo(this.ckbox[UNASSIGN],        50, 10, 20, 290);  
  
     rclayout[2].setRCInfo(this.subPanelTitle[2],       2, 7, 16, 270);
     rclayout[2].setRCInfo(this.volgroupList,            20, 10, 48, 262);

    }



  
    add(this.lblTitle);
    add(this.subPanel[0]);
    add(this.subPanel[1]);
    add(this.subPanel[2]);
    add(this.vaButton[3]);   //perform
    add(this.vaButton[4]);   //cancel

    subPanel[0].add(this.subPanelTitle[0]);
    subPanel[0].add(this.vaButton[0]); //sort
    subPanel[0].add(this.vaButton[1]); //print
    subPanel[0].add(this.vaButton[2]); //Refresh
    subPanel[0].add(this.vaTable.mytitle);
    subPanel[0].add(vaDispTable);

    subPanel[1].add(this.subPanelTitle[1]);
    subPanel[1].add(this.ckbox[ASSIGN]);
    subPanel[1].add(this.ckbox[UNASSIGN]);

    subPanel[2].add(this.subPanelTitle[2]);
    subPanel[2].add(this.volgroupList);


  } // end layoutComponents

  /**
   * The applet calls this method when the panel is selected.
   *
   * Enables buttons.  Displays all volume groups and all volumes in the volume
   * groups.  Displays all volumes that are unassigned.
   */

  public void start() throws Exception
  {
    super.start();
    validate();
    getData(false);
    setAssignBoxes();
    showVolumeGroupChoice(false);
  } // end start

  /**
   * The applet calls this method when another panel is selected.
   *
   * Frees objects and sets variables to false, null or 0 to reclaim
   * their resources.
   */

  public void suspend()
  {
    ssInfo = null;
    vecSave = null;
    vecActs = null;
    strSelVg = null;
    volData = null;
    vecVolObj = null;

    if (vaTable != null)
    {
      // Clearing row_count and the data component, with mousePressed checking mydata for null,
      // keeps stale rows from being used once the panel is left.
      vaTable.row_count = 0;
      vaTable.mydata = null;
      vaTable.mytitle.resetSortButtons();
    }
    // Clears the radio selection so a return to the panel starts with neither assign nor unassign
    // chosen.
    ckboxGroup.setSelectedCheckbox(null);
  } // end suspend

  /**
   * Implements the MouseListener method.
   * Triggered when user uses the mouse.
   * Processes a table click if it occurred.  All
   * other mouse clicks are ignored.
   *
   * @param e The event that occurred
   */

  public void mousePressed(MouseEvent e)
  {
    super.mousePressed(e);
    if ((vaTable.mydata != null) && vaTable.mydata.contains(e.getPoint()))
    {
      vaTable.mydata.repaint();           /* redraw selected rows */
      setAssignBoxes();
    }
  } // end mousePressed

  /**
   * Implements the MouseMotionListener method.
   * Triggered when user moves the mouse.
   * Processes a table dragging if it occurred.  All
   * others are ignored.
   *
   * @param e The event that occurred
   */
  public void mouseDragged(MouseEvent e)
  {
   if ((vaTable.mydata != null) && vaTable.mydata.contains(e.getPoint()))
   {
     vaTable.mydata.repaint();           /* redraw selected rows */
     setAssignBoxes();
   }
  } // end mouseDragged

  /**
   * Implements the ItemListener method.
   * Triggered when an item is selected.
   * Processes item selection based on the source
   * of the event.
   *
   * @param event The event that occurred
   */
  public void itemStateChanged(ItemEvent event)
  {
    Integer index = null;

    String[] strChoice = null;

    if ( event.getItemSelectable() == this.volgroupList
      && event.getStateChange() == ItemEvent.SELECTED )
    {
       strSelVg = this.volgroupList.getSelectedItem();
       // curSelVg keeps its previous value if no group name matches the selected item, so the
       // limit check below uses whatever group was chosen last.
       for (int i=0; i < this.vecVgObj.size(); ++i)
        {
          rsVolumeGroup vgItem = (rsVolumeGroup)vecVgObj.elementAt(i);
          if (strSelVg.equals(vgItem.name()) )
           {
            curSelVg = vgItem;
            strSelVg = curSelVg.name();
            break;
           }
        }
       // The selection is refused when the volumes already in the group plus the selected unassigned
       // count would pass the group limit sMaxVols[0]; the list entry is deselected again so no
       // target stays chosen.
       if ((iUnAssign + curSelVg.numberOfVolumes()) > rsVolumeGroup.sMaxVols[0])
        {
         show_msg_window2(this,getText("MSG_1853"),
         getText("MSG_1853_b", Integer.toString(iUnAssign),strSelVg,
         Integer.toString(curSelVg.numberOfVolumes()) ) );
         this.volgroupList.deselect((Integer)event.getItem());
         return;
        }
    }
    else if ( (this.ckbox[ASSIGN].getState()) ||
               (this.ckbox[UNASSIGN].getState()) )
    {
     // The selected volumes are captured when a radio button changes, not at perform time; a later
     // change to the table selection resets the buttons through setAssignBoxes, forcing them to be
     // picked again.
     vecVolume = this.getSelectedRows();
    }
    
  } // end itemStateChanged

  /**
   * Implements the ActionListener method.
   * Triggered when user uses something that generates
   * an action event, such as a button.
   * Processes the event based on the source of the
   * event.
   *
   * @param e The event that occurred
   */
  public void actionPerformed(ActionEvent e)
  {
    super.actionPerformed(e);
    Object obj = e.getSource();

    if (obj == vaButton[SORTB])
    {
      performSort();
    }
    else if (obj == vaButton[PRINTB])
    {
      performPrint();
    }
    else if (obj == vaButton[REFRESHB])
    {
      Thread thread = new Thread(this, "Specialist.sVolCkdAssign.RefreshThread");
      sThreadFunction = refreshData;
      thread.start();
    }
    else if (obj == vaButton[CANCELB])
    {
      performCancel();
    }
    else if (obj == vaButton[PERFORMB])
    {
      doPerformAction();
    }
    else if (e.getID() == ActionEvent.ACTION_PERFORMED &&
             e.getActionCommand().equals("ProgressButton"))
    {
      stopProgressMonitor();
      performCancel();
    }
  } // end actionPerformed

  /**
    * Send message to server
    * to get panel data.
    */
  private void getData( boolean bGetSSInfo)
  {
    // Setting bits 0x80008000 on mode 67 asks the server for fresh subsystem information as well;
    // start passes false and a refresh passes true.
    int iMode = 67;
    if (bGetSSInfo)
    {
      iMode |= 0x80008000;
    }
    sendInfoRequestCE(iMode);
    rsResponse response = getInfoResponse();
    if (error_occurred() || (response == null))
    {
      sendMsg("0");
    }
    else
    {
      ssInfo = response.info();
      if (ssInfo != null)
      {
        buildVolCkdTable();
        DisplayVolCkdTable();
      }
      // Response code 999 still carries data; the table is built and message MSG_1533 is shown
      // instead of clearing the status line.
      if (response.responseCode() == 999)
      {
        sendMsg("MSG_1533");
      }
      else
      {
        sendMsg("0");
      }
    }
  } // end getData

  private void buildVolCkdTable()
  {
    char chrLoop = (char)0;
    String strMuxName, strAdaptNum, strMessage,
           strImgNum, strSsid, strSelVgVol = null,
           strAdapterInfo,
           strGroupNumber = null,
           strGroupNumber2 = null,
           strDiskNumber = null,
           strLoopIndicator = null,
           strVolNum = null,
           strVgName = null,
           strText = null;
    String strChoice = null;

    rsLogicalSubSystem ss = null;
    rsControlUnit cu = null;
    rsLogicalRankCkd lrank = null;
    rsLogicalVolumeCkd  lvol = null;

    double gb;
    vecVg = new Vector();
    vecVgObj = new Vector();      // load vg object
    vecVolObj = new Vector();      // load vol ckd object


    /*--------------------------------+
    | get volume group names          |
    +--------------------------------*/

    for (int i = 0; i < ssInfo.numberOfVolumeGroups(); i++)
    {
      rsVolumeGroup vgItem = ssInfo.volumeGroup(i);
      vecVgObj.addElement(vgItem);
      vecVg.addElement(vgItem.name());
    }

    /*------------------------------------------------------------+
    | load ckd volume data of each control unit into the Vector    |
    +------------------------------------------------------------*/

    volData = new Vector();
    vecVolObj = new Vector();

    // Only control-unit subsystems supply rows, and every rank and volume under them is assumed to
    // be of the CKD type, given the casts below.
    for (int i = 0; i< ssInfo.numberOfLSSs(); i++)
    {
      ss = ssInfo.lss(i);
      if (ss instanceof rsControlUnit)
      {
        cu = (rsControlUnit)ss;
        strMuxName = String.valueOf(cu.ssaAdapter().slot());
        for (int j=0; j < cu.numberOfLogicalRanks(); j++)
       {

         lrank = (rsLogicalRankCkd)cu.logicalRank(j);

         chrLoop =  lrank.diskGroup().owner().loopIndicator();
         strDiskNumber = String.valueOf(lrank.diskNumber()+1);
         strAdaptNum = getText("SA_SSA_ADPTR", strMuxName) + "\n";
         // The loop line is added to the adapter text only when bAal is false.
         if (!rsTorrivo.bAal)
         {
          strAdaptNum += getText("SA_SSA_LOOP",
         new Character(chrLoop).toString()) + "\n";
         }
         for (int k=0; k < cu.logicalRank(j).numberOfVolumes(); k++)
         {
           lvol = (rsLogicalVolumeCkd)lrank.volume(k);


           strGroupNumber = String.valueOf(lvol.owner().groupNumber());
           strVolNum = String.valueOf(lvol.volumeNumber());
           // Volume numbers are padded to three digits, so 7 becomes "007" and 42 becomes "042",
           // which keeps text sorting in numeric order.
           switch(strVolNum.length())
           {
             case 1: strVolNum = "00" + strVolNum;  break;
             case 2: strVolNum = "0" + strVolNum; break;
             default: break;
           }
           String[] selVol = new String[numColumn];
           strSsid = getText("SA_SSID", "0x" + cu.ssid());
           selVol[0] = strSsid;
           strImgNum = Integer.toHexString(cu.imageNumber()).toUpperCase();
           // The image number is shown in hex padded to three digits, so 10 becomes "0x00A"; three
           // or more hex digits are shown as they are, without the "0x".
           strImgNum = strImgNum.length() == 1 ? "0x00" + strImgNum :
                       strImgNum.length() == 2 ? "0x0" + strImgNum :
                                                 strImgNum;
           selVol[1] = getText("SA_IMAGE") + strImgNum + "\n" +
                       getText("SA_DEVID") + "0x" + lvol.volumeAddress();
           strMessage = "";
           if (lrank.isJbod())
           {
             strMessage = getText("SA_GROUP", strGroupNumber) + " ";
             strMessage += getText("SA_DISK", strDiskNumber) + " ";
           }
           else
           {
             strMessage = getText("SA_RANK", strGroupNumber) + " ";
           }


           selVol[2] = strAdaptNum + strMessage + getText("SA_VOLNUM", strVolNum);

           selVol[3] = " " + lvol.volumeType().typeString();
           gb = lvol.volumeSize().gigaBytes();
           // Sizes are zero-padded by magnitude so that, for example, 2.8 becomes "002.8" and 45.0
           // becomes "045.0", which lets the column sort as text.
           strGroupNumber
           = gb < 10 ? "00" + gb : gb < 100 ? "0" + gb : String.valueOf(gb);
           selVol[4] = " " + strGroupNumber + " " + getText("SA_GB");

           switch(lrank.rankType())
           {
             case 0x01: strText = getText("CU_TYPE0"); break;
             case 0x02: strText = getText("CU_TYPE1"); break;
             case 0x03: strText = getText("CU_TYPE2"); break;
             case 0x04: strText = getText("CU_TYPE3"); break;
             default: strText = ""; break;
           }
           selVol[5] = strText;

           if (lvol.getVG() != null)
            {
             strText = lvol.getVG().name();
             selVol[6] = strText;

            }
           else
            {
             selVol[6] = "";
            }
           // volData and vecVolObj are filled together so row i of the table and element i of
           // vecVolObj describe the same volume.
           volData.addElement(selVol);
           vecVolObj.addElement(lvol);
           if (bTrace)
           {
           System.out.println( "   load data " + selVol[0] + " " + selVol[1]
              + " " + selVol[2] + " " + selVol[3] + " "
              + selVol[4] + " " + selVol[5] + " " + selVol[6] );
           }
         }
       }
      }
    }
} // end buildVolCkdTable


  /**
    * Displays data from vector in table.
    */
  private void DisplayVolCkdTable()
  {
    String[] strChoice = null;
    // Row counts are reset before reloading so a refresh does not add rows after the old ones.
    vaTable.row_count = 0;
    vaTable.total_rows = 0;

    if (volData.size() > 0)
    {
       // A prior "no volumes" label is removed before the table is shown again.
       if (lblEmpty != null)
       {
         subPanel[0].remove(lblEmpty)  ;
         lblEmpty = null;
       }
       vaButton[SORTB].setVisible(true);
       vaButton[PRINTB].setVisible(true);
       vaButton[REFRESHB].setVisible(true);

       vaTable.total_rows = volData.size();

      for (int i=0; i < volData.size(); ++i)
      {
        strChoice = (String[])volData.elementAt(i);
        vaTable.addData(strChoice);
      }
     
      vaTable.validate();
      // The sort callback lets the table call swapData so vecVolObj follows the sorted rows.
      vaTable.mydata.setSortCallback(this);
      if (!subPanel[0].isAncestorOf(vaDispTable))
       {
         subPanel[0].add(vaDispTable);
       }
      vaTable.mytitle.drawHeading();
      vaDispTable.layoutDisplay();
      vaDispTable.resetDisplay ();
      vaDispTable.setupDisplay();
      vaDispTable.setVisible(true);
      vaTable.mydata.requestFocus();     // get keyboard focus
      // Listeners are added on every display call, so a refreshed table may get this panel
      // registered more than once.
      vaTable.mydata.addMouseListener(this);
      vaTable.mydata.addMouseMotionListener(this);
      vaTable.mytitle.setVisible(true);
      vaTable.mytitle.repaint();
      vaTable.mydata.setVisible(true);
      setPanelEnabled(true, no_save);
      if (!subPanel[0].isAncestorOf(vaTable.mytitle))
       {
         subPanel[0].add(vaTable.mytitle);
       }
       return;
     }

     else
     {
        subPanel[0].remove(vaTable.mytitle);
        subPanel[0].remove(vaDispTable);
        vaButton[SORTB].setVisible(false);
        vaButton[PRINTB].setVisible(false);
        vaButton[REFRESHB].setVisible(false);
        setPanelEnabled(false, no_save);
        // With the panel disabled, Cancel is enabled again so the user can still leave an empty
        // panel.
        vaButton[CANCELB].setEnabled(true);
        lblEmpty = new Label(getText("VA_NOTEXT"));
        lblEmpty.setBackground(subpanelColor);
        lblEmpty.setForeground(titleColor);
        lblEmpty.setFont(emptyTxtFont);
        rclayout[0].setRCInfo(lblEmpty, 50, 50, 20, 540);
        subPanel[0].add(lblEmpty);
     }
  } // end DisplayVolCkdTable

  public void swapData(int row1, int row2)
  {
    // Keeps vecVolObj in the same row order as the table data while the table sorts, so
    // getSelectedRows maps each selected row to the right volume object.
    Object objectHolder = vecVolObj.elementAt(row1);

    vecVolObj.setElementAt(vecVolObj.elementAt(row2),row1);
    vecVolObj.setElementAt(objectHolder, row2);

    objectHolder = null;
  } // end swapData

  /**
    * Returns true if vaTable has rows selected
    * @return true if any rows in vaTable are selected; false otherwise
    */
  public boolean areRowsSelected()
  {
    int total_rows = vaTable.total_rows;
    int row;

    // Stops at the first selected row; reaching total_rows means no row is selected.
    for (row=0; row<total_rows; row++)
    {
      if (vaTable.mydata.bSelected[row])
      {
        break;
      }
    }
    // at end exactly?
    if (row < total_rows)
    {
      return true;
    }
    return false;
  } // end areRowsSelected

  /*---------------------------------------+
  | if unassigned volumes selected enable  |
  | radio button                           |
  +---------------------------------------*/

  public void setAssignBoxes()
  {
    int i = 0;
    int total_rows = 0;

    iUnAssign = 0;
    iAssign = 0;

    total_rows = vaTable.total_rows;
    for (i=0; i < total_rows; ++i)
    {
      if (vaTable.mydata.bSelected[i])
      {
        // Column 6 holds the volume group name, and buildVolCkdTable stores the literal "" for
        // unassigned volumes; the identity comparison depends on that same literal string object
        // still being in the table.
        if (vaTable.mydata.data[i][6] == "" )
        {
          ++iUnAssign;
            }
        else
        {
          ++iAssign;
        }
      }
    }
    ckboxGroup.setSelectedCheckbox(null);
    // Assign is offered only when every selected row is unassigned, while unassign is offered
    // whenever at least one assigned row is selected.
    ckbox[ASSIGN].setEnabled((iUnAssign > 0) && (iAssign == 0));
    ckbox[UNASSIGN].setEnabled((iAssign > 0));
    // The group list is filled only when no assigned volume is selected, since a target group is
    // needed only for assigning.
    showVolumeGroupChoice(iAssign > 0 ? false : true);
  }

  /**
    * If the volume group list is available show the list for user
    * selection.  Otherwise disable the list.
    * @param enable boolean, true to enable, false to disable
    */
  public void showVolumeGroupChoice(boolean enable)
  {
    volgroupList.removeAll();
    if (enable)
    {
      for (int i=0; i < vecVg.size(); ++i)
      {
        volgroupList.add( ((String)vecVg.elementAt(i)) );
      }
      volgroupList.validate();

      // if only one volume group to assign, select it like a user selection.

      if (vecVg.size() == 1)
      {
        volgroupList.select(0);
        volgroupList.dispatchEvent(
          new ItemEvent(volgroupList,
                        ItemEvent.ITEM_STATE_CHANGED,
                        new Integer(0),
                        ItemEvent.SELECTED) );
      }
    }
    subPanelTitle[2].setEnabled(enable);
    volgroupList.setEnabled(enable);
  } // end showVolumeGroupChoice


  //=================================================================
  // JAVA Public METHODS
  //=================================================================

  /**
   * Returns the user selected volumes.
   * @return Vector of the selected volumes
   */
  public Vector getSelectedRows()
  {
    String [] strTmp = null;
    rsLogicalVolumeCkd lvol = null;
    Vector vecTmp = new Vector();

    for (int i = 0; i < vaTable.total_rows; i++)
    {
      if (vaTable.mydata.bSelected[i])
      {
        // Relies on vecVolObj being in table row order, which swapData maintains during sorting.
        lvol = (rsLogicalVolumeCkd)vecVolObj.elementAt(i);
        vecTmp.addElement(lvol);
      }
    }
    return vecTmp;
  }


  /**
    * Calls callback routine for table
    * sorting to sort panel data.
    */

  private void performSort()
  {
    // no sort if no data
    if (volData.size() == 0)
    {
      return;
    }
    setPanelEnabled(false, save);

    vaDispTable.clearDisplay();
    // All three sort keys at 999 mark the reset choice; the data is then sorted back on the
    // default columns instead of the user keys.
    if (vaTable.mytitle.first_key == 999 &&
        vaTable.mytitle.second_key == 999 &&
        vaTable.mytitle.third_key == 999)
    {
      // reset button was selected
      vaTable.mydata.sort(1, 0, 2);    /* reset sort on data col */
    }
    else
    {
      vaTable.sort();                  /* sort panel's table data */
    }

          vaDispTable.resetDisplay() ;

      vaDispTable.setupDisplay();
    vaTable.mydata.repaint();
    setPanelEnabled(true, restore);
 


  } // end performSort

  /**
    * Get panel data again from server
    * and display it sorted.
    */
  private void performRefresh()
  {
    /*-----------------------------------+
    | refresh all panel, table, etc data |
    +-----------------------------------*/
    sendMsg("MSG_2108");
    setPanelEnabled(false, save);

    vaDispTable.clearDisplay();
    vaDispTable.resetDisplay() ;
    getData(true);
    // After a refresh the first group entry is selected and the radio buttons are cleared, so the
    // next perform needs a new choice.
    volgroupList.select(0);
    ckboxGroup.setSelectedCheckbox(null);

    setPanelEnabled(true, restore);

    // Sorting runs after the data reload so a refreshed table keeps the user's current sort order.
    performSort();
  } // end performRefresh


  /**
   * Create print data for the panel's table and build a print
   * action for the parent Specialist thread.
   *
   * Builds a print action of the panel's table using data in
   * the panel's table.  The print data is passed back to the
   * parent thread, and the parent thread causes the server
   * to save the panel's table data in a file and display it
   * at the client.  Brings up a status window.
   */
  private void performPrint()
  {
    String strTitle = "Volume Assignments";
    String strText, strId;
    String java_vendor;
    rsResponse response;
    URL url;
    setPanelEnabled(false, save);

    rsConfigPrintData prtData = vaTable.getPrintData(strTitle);

    strText = String.valueOf(sessionID());
    java_vendor = System.getProperty("java.vendor");
    // The print mode string passed to the display servlet depends on the browser's Java vendor;
    // all vendors other than Netscape get "FS,2".
    if (java_vendor.indexOf("Netscape") >= 0)
    {
      strId = "PS,10";
    }
    else if (java_vendor.indexOf("Microsoft") >= 0)
    {
      strId = "FS,2";
    }
    else
    {
      strId = "FS,2";
    }

    ssInfo.clearActionList();
    ssInfo.printConfiguration(prtData, strText);
    sendInfoRequestCE(131072, ssInfo.getActionList(), null);
    response = getInfoResponse();

    sendMsg("0");
    if (response != null && response.responseCode() == 0)
    {
      /*----------------------------------------+
      | server has stored print data to a file  |
      | get URL to launch dialog box for client |
      +----------------------------------------*/
      show_msg_window(this, "MSG_2203", "MSG_2203_b");
      strText = response.info().returnObject(0).toString();
      url = sa.getCodeBase();
      try
      {
        strTitle = "../cgi/rsConfigPrintDisplay?" + strText + "," + strId;
        url = new URL(sa.getCodeBase(), strTitle);
        sa.getAppletContext().showDocument(url, "TorrivoPrint");
      }
      catch (Exception e)
      {
        System.out.println("Servlet URL not found: " + url.toString());
      }
    }
    else if (response != null)
    {
      boolean bKnownError = false;
      int iBaseMsgIndex;
      if (response.responseCode() == 49
       || response.responseCode() == 50
       || response.responseCode() == 76
       || response.responseCode() == 77
       )
      {
        bKnownError = true;
      }
      // Error message keys are the response code plus 1100, so code 49 maps to MSG_1149 and its
      // body MSG_1149_b.
      iBaseMsgIndex = (response.responseCode() + 1100);
      // With bAal set, the title gets an "_aal" key only for code 49, while the body gets it for
      // any of codes 49, 50, 76 or 77.
      show_msg_window(this,"MSG_" + iBaseMsgIndex +
                        ((rsTorrivo.bAal && (response.responseCode() == 49) )
                             ? "_aal" : ""),
                        "MSG_" + iBaseMsgIndex +
                        "_b" + ((rsTorrivo.bAal && bKnownError) ? "_aal" : "") );
    }
    else
    {
      error_occurred();
    }
    // The action list is cleared in every outcome so the print action does not stay queued for a
    // later request.
    ssInfo.clearActionList();
    setPanelEnabled(true, restore);
  } // end performPrint

  /**
   * Cancels the panel: disables its components and
   * switches to another work panel.
   */

  private void performCancel()
  {
    setPanelEnabled(false, no_save);
    showWorkPanel(21, true);
  } // end performCancel

  /**
   * Checks the user selection, builds the assign or unassign
   * action list and starts the thread that sends it to the server.
   */

  private void doPerformAction()
  {
   boolean bFailure = false;
   bFailure = false;

    /*-----------------------------+
    | action checks, are there     |
    | any selected volumes         |
    +-----------------------------*/
    if (!areRowsSelected())
    {
      show_msg_window(this, "MSG_1850", "MSG_1850_b");
      bFailure = true;
    }
    else if (!ckbox[ASSIGN].getState()
          && !ckbox[UNASSIGN].getState())
    {
      show_msg_window(this, "MSG_1851", "MSG_1851_b");
      bFailure = true;
    }
    else if ( ckbox[ASSIGN].getState() &&
          volgroupList.getSelectedIndexes().length <= 0)
    {
      show_msg_window(this,"MSG_1852_390","MSG_1852_b_390");
      bFailure = true;
    }
    if (bFailure == false)
    {
      setPanelEnabled(false, save);
      ssInfo.clearActionList();

      // Capacity is at least 64 and grows by 64; it only sizes the vector and does not limit how
      // many actions can be recorded.
      if (vecVolume == null)
      {
        vecVolume = this.getSelectedRows();
      }
      vecActs = new Vector(Math.max(64, vecVolume.size()), 64);

      if (ckbox[ASSIGN].getState())  // assign volumes selected
       {
        performAssign(false);
       }
      else if (ckbox[UNASSIGN].getState())   // unassign volumes selected
       {
        performUnassign(false);
       }
     }
    // No thread is started if a check failed or no action was produced, for example when every
    // selected volume had no group; the saved panel state is restored instead.
    if ( (bFailure) || (ssInfo.numberOfActions() == 0) )
    {
      setPanelEnabled(true, restore);
    }
    else
    {
      if (ckbox[ASSIGN].getState())  // assign volumes selected
         {
          sendMsg("MSG_2112");
         }

      else if (ckbox[UNASSIGN].getState())  // unassign volumes selected
         {
          sendMsg("MSG_2113");
         }

        /*-----------------------------------------+
        | create thread to process action list to  |
        | server - want to continuously get        |
        | status messages as well as show a        |
        | progress bar                             |
        +-----------------------------------------*/

        Thread th = new Thread(this, "SpecialistWork.sVolCkdAssign.PerformThread");
        sThreadFunction = performConfig;
        th.start();
    }

  } // end doPerformAction


  /**
   * trigger assign of volume.
   * @param bRecord boolean, false to record the action in vecActs
   */
  private void performAssign(boolean bRecord)
  {
    // All selected volumes go into a single extend action on curSelVg, so vecActs gets exactly one
    // entry matching that one action.
    ssInfo.extendVolumeGroup(curSelVg, -1, vecVolume, null);

    /*------------------------------------+
    | program operation mode              |
    +------------------------------------*/
    if (bRecord == false)
    {
      Object[] o = new Object[2];
      o[0] = vecVolume;
      o[1] = curSelVg.name();     // want vol group name
      vecActs.addElement(o);
      o = null;
    }
    // vecVolume is cleared after use; another perform fills it again from the current table
    // selection.
    vecVolume = null;
  } // end performAssign

  /**
   * trigger unassign of volume.
   * @param bRecord boolean, false to record the actions in vecActs
   */
  private void performUnassign(boolean bRecord)
  {
    String strVgName = null;
    rsVolumeGroup vg = null;
    Vector vecRmVols = null;
    rsLogicalVolumeCkd vol = null;
    rsLogicalVolumeCkd vol2 = null;
    Object[] o = null;

    // The grouping pass only runs when actions are to be recorded; with bRecord true nothing is
    // reduced and vecVolume is just cleared.
    if ((vecVolume.size() > 0) && (bRecord == false))
    {
      for (int i=0; i<vecVolume.size();)
      {
        vecRmVols = new Vector();
        vol = (rsLogicalVolumeCkd)vecVolume.elementAt(i);
        vg = vol.getVG();
        if (vg != null)
        {
          vecRmVols.addElement(vol);
          // Inner loop collects every later selected volume in the same volume group as vol, so
          // one reduce action is built per group; j only advances when nothing is removed, because
          // removal shifts the next element into slot j.
          for (int j=i+1; j<vecVolume.size();)
          {
            vol2 = (rsLogicalVolumeCkd)vecVolume.elementAt(j);
            // Selected volumes with no group are dropped, since there is nothing to unassign them
            // from.
            if (vol2.getVG() == null)
            {
              vecVolume.removeElement(vol2);
            }
            else if(vol2.getVG().name().equals(vg.name()))
            {
              vecRmVols.addElement(vol2);
              vecVolume.removeElement(vol2);
            }
            else
            {
              j++;
            }
          }
          ssInfo.reduceVolumeGroup(vg, vecRmVols);
          if (vecRmVols.size() > 0)
          {
            Object[] oTmp = new Object[2];
            oTmp[0] = vecRmVols;
            oTmp[1] = vg.name();
            vecActs.addElement(oTmp);
            oTmp = null;
          }
        }
        // Removing vol itself shrinks the vector, which is why the outer loop has no increment; it
        // ends when every selected volume has been consumed.
        vecVolume.removeElement(vol);
      }
    }
    vecVolume = null;
  } // end performUnassign

  /**
   * Thread body: refreshes the panel data, or sends the action list
   * to the server and reports the results to the user.
   */

  public void run()
  {
    boolean bUnassign = false;
    boolean bDone = false;
    String strLabel = null;
    String strVolNum = null;

    if (sThreadFunction == refreshData)
    {
      performRefresh();
    }
    else if (sThreadFunction == performConfig)
    {
      sendInfoRequestCE(65536,
                        ssInfo.getActionList(), startProgressMonitor(this));
      rsResponse response = getInfoResponse();
      // The radio state is read after the server reply, while the panel is still disabled, to
      // choose between assign and unassign wording.
      if (ckbox[UNASSIGN].getState())
      {
        bUnassign = true;
      }

      // The panel is restored before any message window opens, which pairs with the save made in
      // doPerformAction.
      setPanelEnabled(true, restore);
      sendMsg("0");
      int max_msg = 15;
      int iMsgIndex = 1;
      int iDisplayMrg = 0;
      if (response != null
       && response.responseCode() == 0 )
      {
        if (!bUnassign)
        {
          show_msg_window(this, "MSG_2106_390");
        }
        else
        {
          show_msg_window(this, "MSG_2107_390");
        }
        bDone = true;
      }
      else if ((response != null) && (response.info() != null))
      {
        boolean bKnownError = false;
        if (response.responseCode() == 49
         || response.responseCode() == 50
         || response.responseCode() == 76
         || response.responseCode() == 77
         )
        {
          bKnownError = true;
        }
        String sPossibleAix = rsTorrivo.bAal 
           && (response.responseCode() == 49) ?
               "_aal" : "";
        String sKnownError = rsTorrivo.bAal 
           && bKnownError ? "_aal" :"";
        String strMsgTitle = getText("MSG_" + (response.responseCode() + 1100)
             + sPossibleAix);
        String strMsgText = getText("MSG_" + (response.responseCode() + 1100)
             + "_b" + sKnownError );
        strMsgText += " \n " + getText("MSG_1870");
        rsTorrivo returnInfo = response.info();
        // Response code 52 is handled apart: the user is asked a yes/no question and, on yes, the
        // action list is forced and resent on a new thread instead of failures being listed.
        if (response.responseCode() != 52)
        {
          for (int i=0; i<returnInfo.numberOfActions(); i++)
          {
            if (returnInfo.actionResult(i) != 0 )
            {
              iMsgIndex++;
              // iMsgIndex starts at 1 and is bumped before this test, so with max_msg 15 at most
              // 13 failures are listed before the "more" line is appended at the fifteenth.
              if (iMsgIndex < max_msg) // at most 13 failure messages
              {
                // vecActs is indexed by action number, so its entries must have been added in the
                // same order as the actions placed in ssInfo's action list by performAssign or
                // performUnassign.
                Object[] oVola = (Object[])vecActs.elementAt(i);
                if (oVola[0] instanceof String)
                {
                  strLabel = (String)oVola[0];
                }
                else if (oVola[0] instanceof Vector)
                {
                  Vector vecEle = (Vector)oVola[0];
                  rsLogicalVolume lvol = null;
                  // iDisplayMrg walks the volumes of one multi-volume action; it is kept across
                  // iterations of the outer loop so each volume of a failed action gets its own
                  // line.
                  lvol = (rsLogicalVolumeCkd)vecEle.elementAt(iDisplayMrg);
                  strVolNum = String.valueOf(lvol.volumeNumber());
                  switch(strVolNum.length())
                   {
                     case 1: strVolNum = "00" + strVolNum;  break;
                     case 2: strVolNum = "0" + strVolNum; break;
                     default: break;
                   }

                  strLabel = getText("SA_RANKGROUP", String.valueOf(
                              lvol.owner().groupNumber()) );

                  strLabel += " " + getText("SA_VOLNUM", strVolNum) ;

                  // report every volume of this action before moving on
                  iDisplayMrg++;
                  if (iDisplayMrg >= vecEle.size())
                   {
                     iDisplayMrg = 0;
                   }
                  else
                  {
                    // Stepping i back makes the loop revisit the same failed action, so the next
                    // volume of its vector is reported; once every volume is listed the index
                    // resets and the loop moves on.
                    --i;
                  }

                  lvol = null;
                }
                if (!bUnassign)
                {
                  strMsgText += " \n " + getText("MSG_1870_b",
                            strLabel, oVola[1]);
                }
                else
                {
                  strMsgText += " \n " + getText("MSG_1870_c",
                            strLabel, oVola[1]);
                }
              }
              else if (iMsgIndex == max_msg)
              {
                strMsgText += " \n " + getText("ALV_MORE");
                break;
              }
            }
          }
          show_msg_window2(this, strMsgTitle, strMsgText);
          returnInfo = null;
        }
        else     // refresh after out of sync force action
        {
          if (show_yesno_window2(this, strMsgTitle,
           getText("MSG_" + (response.responseCode() + 1100) + "_b") ) )
          {
            ssInfo.forceUnassign();
            Thread th =
            new Thread(this, "SpecialistWork.Force.sVolCkdAssign.PerformThread");
            sThreadFunction = performConfig;
            th.start();
            // Returning here keeps vecActs and the action list alive for the new thread; falling
            // through would clear them before that thread sends them.
            return;
          }
          else     // answer no, forget it
          {
            bDone = true;
          }
        }
      }
      else
      {
        error_occurred();
      }

      // Cleared only once the result is handled; a refresh follows after success or after the user
      // declines a forced retry.
      vecActs = null;
      ssInfo.clearActionList();
      if (bDone)
      {
        performRefresh();
      }
    }
  } // end run



  //=================================================================
  // METHODS
  //=================================================================


  /**
   * Sets the enabled state of the panel's components and maintains an
   * array/stack that can be used to restore the previous state of the panel.
   * @param bState boolean, true to enable, false to disable
   * @param iAction integer, indicator of action: no_save saves no state before
   *                         enabling/disabling the components
   *                         save saves the current state before enabling/disabling the components
   *                         restore just restores the next components enabled state (set
   *                         by last call to setPanelEnabled with save)
   */
  public void setPanelEnabled(boolean bState, short iAction)
  {
    super.setPanelEnabled(bState, iAction);
    boolean[] component_state = null;
    // Every call with save must be matched by a later call with restore, since states are kept on
    // a stack and popped in reverse order.
    if (iAction == save)
    {
      if (vecSave == null)
      {
        vecSave = new Vector(2, 2);  /* create Vector to save stack */
      }
      // Slots 0 to 4 hold the five buttons and 5 to 7 the two radio buttons and the list; slot 8
      // is never used.
      component_state = new boolean[9];    /* save state of all components */

      for (int i=0; i<numButton; ++i)    /* save button state */
      {
        component_state[i] = vaButton[i].isEnabled();
      }
      component_state[5] = ckbox[ASSIGN].isEnabled();
      component_state[6] = ckbox[UNASSIGN].isEnabled();     
      component_state[7] = volgroupList.isEnabled();

      vecSave.addElement(component_state); /* save on stack */
      component_state = null;
    }

    if (iAction != restore)        /* if not restoring, set states */
    {                              /* of all components */
      for (int i=0; i < numButton; ++i)
      {
        vaButton[i].setEnabled(bState);
      }
      ckbox[ASSIGN].setEnabled(bState);
      ckbox[UNASSIGN].setEnabled(bState);     
      volgroupList.setEnabled(bState);
    }
    else
    {
      // A restore with an empty stack changes nothing, so an unmatched restore leaves components
      // as they are.
      if ((vecSave != null) && (vecSave.size() > 0) )
      {
        /* get state vector, restore componnets */
        component_state =
        (boolean[])vecSave.elementAt(vecSave.size() - 1);

        for (int i=0; i<numButton; ++i)
        {
          /* set button state */
          vaButton[i].setEnabled(component_state[i]);
        }
        ckbox[ASSIGN].setEnabled(component_state[5]);
        ckbox[UNASSIGN].setEnabled(component_state[6]);          
        volgroupList.setEnabled(component_state[7]);

        /* pop save state vector off stack */
        vecSave.removeElementAt(vecSave.size() - 1);
        /* free memory */
        component_state = null;
      }
    }
  }

} // enf of rsVolCkdAssign class
