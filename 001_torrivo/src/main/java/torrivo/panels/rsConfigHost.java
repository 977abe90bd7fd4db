/*
 * Drives a two-card port configuration screen. The first card shows every port found in the I/O
 * bays. For a SCSI port it assigns a bus configuration, pairs a second SCSI port and edits the
 * SCSI id list; for an FC port it picks topology and protocol. The second card edits the fields of
 * one bus configuration and saves it under a name or deletes it. start fetches the machine data,
 * build_port_data and build_busConf_data fill the choices, and selectPort1 loads the chosen port.
 * Edits are kept per port in portPanel until Perform, when perform_portConfig or perform_busConfig
 * queues actions on cur_torrivo and run sends them on a worker thread.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Point;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import torrivo.info.rsAdapterCard;
import torrivo.info.rsEsconAdapter;
import torrivo.info.rsFCAdapter;
import torrivo.info.rsFCPort;
import torrivo.info.rsHostData;
import torrivo.info.rsIOBay;
import torrivo.info.rsRules;
import torrivo.info.rsScsiAdapter;
import torrivo.info.rsScsiBusConfig;
import torrivo.info.rsScsiId;
import torrivo.info.rsScsiPort;
import torrivo.info.rsTorrivo;
import torrivo.server.rsResponse;
import torrivo.tools.rs3dPanel;
import torrivo.tools.rsEntryField;
import torrivo.tools.rsRCInfo;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsTextSpinner;
import torrivo.tools.rsUlLabel;

/**
 * Listens to its own buttons, the two radio boxes and the FC topology choice, and is also the
 * Runnable that sends queued actions. actionPerformed and itemStateChanged run on the AWT event
 * thread, while run executes on the thread started at the end of perform_portConfig or
 * perform_busConfig.
 */
public class rsConfigHost extends rsTorrivoPanel implements ActionListener, ItemListener, Runnable
{
   /**
    * Machine data from the last info response; null between suspend and start. Every queued change
    * (modifyScsiPort, addScsiId, addBusConfig and so on) lands in this object's action list, which
    * run sends.
    */
   private rsTorrivo cur_torrivo = null;
   private rsRules cur_rules = null;

   /**
    * Switches between firstPanel (ports) and secondPanel (bus configuration editor). cur_panel
    * must always match the card on screen, because configChanged, setPanelEnabled, selectBusConf
    * and run all branch on it.
    */
   private CardLayout cardLO = null;
   private rsTorrivoPanel firstPanel = null;
   private rsTorrivoPanel secondPanel = null;

   private rsRCLayout firstRcl = null;
   private rsRCLayout secondRcl = null;
   /**
    * Layouts of the three framed boxes of the second card: the name choice row, the rows of bus
    * fields, and the Save As / Delete options.
    */
   private rsRCLayout busrcl1    = null;
   private rsRCLayout busrcl2    = null;
   private rsRCLayout busrcl3    = null;

   private static final String strHelpId="POR";
   private static final String strHelpId2="CSB";

   public static final int SMALL_GAP=2;
   public static final int LARGE_GAP=6;
   public static final int PNL_MARGIN=6;
   public static final int SCR_WIDTH=17;

   private static final int FIRST_PANEL = 0;
   private static final int SECOND_PANEL = 1;

   private static final String FIRST_PANEL_ID = "first";
   private static final String SECOND_PANEL_ID = "second";

   public static final int FIRST_BUS = 0;
   public static final int SECOND_BUS = 1;

   private static final int FIRST_CALL = -1;

   private static final int DEFAULT_PORT1 = 0;

   /**
    * Marks an unset port or SCSI id index; iCurPort1Idx and iCurPort2Idx hold it when no port is
    * selected or no partner port is linked.
    */
   public static final int UNDEFINED = -1;

   /**
    * Ids handed to rsCHP_Choice constructors; HOSTTYPE_LIST is given to every bus configuration
    * field choice, FC_TOP and FC_PRO to the two FC choices.
    */
   public static final int FIRST_PORT_LIST = 0;
   public static final int SECOND_PORT_LIST = 1;
   public static final int HOSTTYPE_LIST = 2; 
   public static final int SCSIID_LIST =3;
   public static final int FC_TOP = 4;
   public static final int FC_PRO = 5;
   
   /**
    * Values stored in IDuse_map: true when a SCSI id of the current port is taken.
    */
   private static final boolean ID_USED = true;
   private static final boolean ID_AVAILABLE = false;
   
   private int iTotalHeight, iTotalWidth;
   private int iPnlHeight = 0;
   private int iPnlWidth;

   /**
    * sOldAccMode is the FC access mode from the rules, shown read-only; sTopology and sProtocol
    * hold the original topology and protocol of the FC port selected last, as read in selectPort1.
    */
   private short sOldAccMode;
   private short sTopology;
   private short sProtocol;

   public static Font bconf_font = new Font("TimesRoman", Font.BOLD, 12);
   public static Font txt_font   = rsTorrivoApplet.txt_font1;
   public static Font txt_font2   = rsTorrivoApplet.tbl_font2;
   public   FontMetrics txt_FM      = getFontMetrics(txt_font);
   public   FontMetrics txt_FM2      = getFontMetrics(txt_font2);
   public   int txt_height       = txt_FM.getHeight();
   public   int txt_height2       = txt_FM2.getHeight();

   public static Color bg_color    = rsTorrivoApplet.bg_color1;
   public static Color txt_color   = rsTorrivoApplet.txt_color1;
   public static Color hdr_color   = rsTorrivoApplet.hdr_color1;
   public static Color subArea_color    = rsTorrivoApplet.bg_color2;
   public static Color title_color       = rsTorrivoApplet.hdr_color2;

   public Font hdr_font = rsTorrivoApplet.hdr_font1;
   public   FontMetrics hdr_FM      = getFontMetrics(hdr_font);
   private int  hdr_height       = hdr_FM.getHeight();

   private FontMetrics bconf_FM      = getFontMetrics(bconf_font);

   public final Font title_font = rsTorrivoApplet.hdr_font3;
   public final Font subtitle_font = rsTorrivoApplet.hdr_font2;
   private  int title_height = getFontMetrics(title_font).getHeight();

   /**
    * strNONE is the bus-name text for a port without a bus configuration and is compared with
    * equals throughout; strNone is the empty entry of the two port choices.
    */
   public  String strNONE = null;
   public static String strNone = null;

   private TextField hostTypeField = null;
   private rsEntryField textField = new rsEntryField(17, 15);

   public final static int BUSCONF_VECTOR = 0;
   public final static int SAVEITEM_VECTOR = 1;

   /**
    * Holds FIRST_PANEL or SECOND_PANEL, kept in step with every cardLO.show call.
    */
   private int cur_panel;

   /**
    * Bases of the area index ranges returned by getPortAreaIdx. Branches test the largest base
    * first: 1000 and up is an FC port, 100 and up a SCSI port, and the rest from 0 is handled as a
    * port of an rsEsconAdapter card. Subtracting the base gives the port number within its kind,
    * so area index 103 is SCSI port 3 and 1001 is FC port 1.
    */
   public static final int iEsconStart = 0;
   public static final int iScsiStart = 100;
   public static final int iFcStart = 1000;

   private static Color BTN_COLOR = rsTorrivoApplet.btn_color;
   private static Color BTN_txt_color = rsTorrivoApplet.btn_txt_color;
   private static Font  btn_font  = rsTorrivoApplet.hdr_font1;
   private FontMetrics btn_FM = getFontMetrics(btn_font);
   
   /**
    * Indexes into theButton and buttonStr. setPanelEnabled relies on 0 to 5 belonging to the first
    * card and 6 to 7 to the second.
    */
   private static final int  RESET_BUTTON = 0;
   private static final int  ADD_BUTTON = 1;
   private static final int  REMOVE_BUTTON = 2;
   private static final int  EDIT_BUTTON     = 3;
   private static final int  PERFORM_BUTTON = 4;
   private static final int  CANCEL_BUTTON = 5;
   private static final int  PERFORM_ACTION = 6;
   private static final int  CANCEL_BUSCONF_BUTTON = 7;

   /**
    * Text keys resolved by getText, in the same order as the button index constants.
    */
   private static final String[] buttonStr = {"CHP_RESET","CHP_ADD","CHP_REMOVE",
                                              "CHP_EDIT", "CHP_PERFORM", "CHP_CANCEL",
                                              "CHP_PERFORM_ACT", "CHP_CANBUS"};

   public final static boolean ENABLE = true;
   public final static boolean DISABLE = false;
   
   public Button[] theButton = {null, null, null, null, null, null, null,null};

   private int iBtnHeight, iBtnHeight2;
   public int iTextFieldHeight;
   
   private int iShortBtnWidth = 0;
   private int iMedBtnWidth = 0;
   private int iLongBtnWidth = 0;
   private int iResetBtnWidth = 0;

   /**
    * Result of the most recent yes/no dialog; many handlers write it, so it is only meaningful
    * right after the call that set it.
    */
   private boolean bYes_pressed = false;
   private boolean bOK_showPanel1 = false;
   /**
    * True while the current port has a real bus configuration; the end of selectScPort1 enables
    * the Edit button from it.
    */
   private boolean bEditOn;
   /**
    * Set only around the selectPort1 call of the Reset button, so the reset port is neither
    * inserted into nor removed from the second-port choice again; selectScPort1 clears it once
    * used.
    */
   private boolean bDoReset = false;
   private boolean bTrace;

   /**
    * Read-only access mode and WWPN fields plus the topology and protocol choices of the FC panel;
    * they are handed to rsFCpanel and refilled by selectPort1 for each FC port selected.
    */
   private TextField FCACCtxt = new TextField(40);
   private TextField FCWWPNtxt = new TextField(40);
   private Choice FCTOPchoice = new rsCHP_Choice(FC_TOP, 0);
   private Choice FCPROchoice = new rsCHP_Choice(FC_PRO, 1);
   public static final Color choice_bg_color = Color.white;

   public static final Color read_only_color = Color.lightGray;

   /**
    * Indexes shared by configStrs, busLabel, busConfChoices, busConfSpinners, iBusChoice_width and
    * cur_busConfigValues. BCONF_CHOICE is the bus name choice of the first card, BCONF_CHOICE2 the
    * one on the second card, and CONFTYPE_CHOICE has only a label and the read-only hostTypeField.
    */
   public static final int BCONF_CHOICE = 0;
   public static final int BCONF_CHOICE2 = 1;
   private static final int BW_CHOICE = 2;
   private static final int TIBN_CHOICE = 3;
   private static final int RBR_CHOICE = 4;
   private static final int SY_CHOICE = 5;
   private static final int SYOF_CHOICE = 6;
   private static final int ULUNVAL_CHOICE = 7;
   private static final int MAXLUN_CHOICE = 8;
   private static final int CONFTYPE_CHOICE = 9;
   
   /**
    * Positions of the No and Yes entries in the two yes/no field choices.
    */
   private static final int NO_CHOICE = 0;
   private static final int YES_CHOICE = 1;
   
   /**
    * Protocol and topology numbers; they are also positions in FCchoiceV1 and FCchoiceV, because
    * those lists are filled with labels for numbers 0, 1, 2 in that order.
    */
   private static final int PRO_FCP = 1;
   private static final int PRO_FICON = 2;
   private static final int TOP_UNDEF = 0;
   private static final int TOP_FCAL = 2;
   private static final int TOP_PT2PT = 1;

   
   /**
    * Label keys by field index; the first two are equal because both name choices carry the same
    * label.
    */
   private static final String[] configStrs = {"CHP_NAME","CHP_NAME","CHP_BUS_WIDTH", "CHP_TARGET",
                                               "CHP_RESPOND", "CHP_SYNCPERIOD", "CHP_SYNCOFFSET",
                                               "CHP_UNINST_LUN", "CHP_MAX_LUN" , "CHP_HOST_TYPE"};

   // FC Ports' attribute :
   private Vector FCchoiceV = new Vector();
   /**
    * FCchoiceV1 holds protocol labels by protocol number as FCchoiceV holds topology labels by
    * topology number, so indexOf on a selected label gives back the number.
    */
   private Vector FCchoiceV1 = new Vector();
   /**
    * WWPN of each FC port in FC port order, so the FC-relative index derived from getPortAreaIdx
    * indexes it directly.
    */
   private Vector vecFCWWPN = new Vector();

   /**
    * On Windows all nine fields are choices. Elsewhere the sync period, uninstalled LUN and max
    * LUN entries stay null here and busConfSpinners holds those three instead, so every reader
    * checks which array has the entry.
    */
   private rsCHP_Choice[] busConfChoices = {null, null, null, null, null, null, null, null, null};
   private rsTextSpinner[] busConfSpinners =  {null, null, null, null, null, null, null, null, null};
   
   /**
    * Pixel widths by field index; it has ten entries so CONFTYPE_CHOICE (the host type field) has
    * a width too.
    */
   private int[] iBusChoice_width = {220, 220, 150, 70, 70, 70, 70, 70, 70, 220};
      /**
       * SCSI id strings filled in initialize: idVec has 0 to 15, idVecUnrel all but 6 and 7,
       * idVecHost only 7 and idVecVol only 6.
       */
      public Vector idVec = new Vector();
      public Vector idVecHost = new Vector();
      public Vector idVecUnrel = new Vector();
      public Vector idVecVol = new Vector();
    
    /**
     * allPort1 lists the display names of every port in bay, card and port order; a port's
     * position here is the global index used by iCurPort1Idx, iCurPort2Idx and portAreaIdx.
     * allPort2 holds only the SCSI names, so SCSI port n is element n.
     */
    private Vector allPort1;
    private Vector allPort2;
    /**
     * Names of bus configurations whose host type is 1 or 2. Such a bus limits the port to a host
     * at id 7 and volumes at id 6, and selectBusConf and allowPort2 keep it from having a second
     * port.
     */
    private Vector allAS400s;
    /**
     * Area index per global port index, appended by AddNewPortIdx and read by getPortAreaIdx.
     */
    private Vector portAreaIdx = new Vector();

   rsScsiBusConfig cur_busConfig = null;
   
   private String prevBName = null;
   private String cur_busName = null; 
   /**
    * Selected index of fields 0 to 8 as loaded by load_BusConfValues; configChanged and
    * perform_busConfig compare the current selections with these to detect edits.
    */
   private  int[] cur_busConfigValues;

   short  origHostType = -1;
   short  origVolType = -1;

   /**
    * Used-list snapshot written by configChanged for the SCSI port it checked and then handed to
    * portPanel.saveScPort; it only describes that port right after configChanged returns.
    */
   private Vector savedList = null;
   /**
    * Count returned by usedHostList.loadUsedList; any value above zero makes changeItemList
    * disable the second port.
    */
   private int iTargetIDCnt = 0;

   private static final String[] saveRadioButStr = {"CHP_SAVEASBUS","CHP_DELETEBUS"};
   private static final int SAVEAS_CKBOX = 0;
   private static final int DELETE_CKBOX = 1;

   private CheckboxGroup cgroup = new CheckboxGroup();
   private Checkbox[] ckbox = {null, null, null};
   private int iCkboxChoice;
   
   /**
    * Limit on host plus unrelated ids for the current port: selectScPort1 and selectScPort2 set 15
    * for a single port and 14 when a partner is linked.
    */
   public int iMaxIDcnt = 16;
   


/************************************ Port Card ************************************/
   public static Color port_bg_color   = rsTorrivoApplet.bg_color1;
   public static final Font portnum_font = new Font("Courier", Font.BOLD, 8); 
   public FontMetrics pfm = getFontMetrics(portnum_font); 

   public final static int POPWIN_WIDTH = 300;
   /**
    * Also used as the port count of each rsEsconAdapter card in build_port_data.
    */
   public final static int PORTS_PER_SCSICARD = 2;
   
   /**
    * Tell selectPort1 and selectScPort2 whether to update the port choice as well as the image;
    * CALL_FOR_BOTH does both.
    */
   public final static int CALL_FOR_CHOICE = 1;
   public final static int CALL_FOR_IMAGE = 2;
   public final static int CALL_FOR_BOTH = 3;
   
   public Image SCSICardImage;
   public Image ESCONCardImage;
   public Image ESCONCardImageHL;
   public Image ESCONCardImageHR;
   public Image FCCardImage;
   public Image FCCardImageH;
   public Image SCSICardImageHFL;
   public Image SCSICardImageHFR;
   public Image SCSICardImageHSL;
   public Image SCSICardImageHSR;
   public Image SCSICardImageHFLSR;
   public Image SCSICardImageHSLFR;
   
   private rsPortPanel  portPanel = null;
   private rsCHP_SortedVector portBusConfigVec = null;
   private Vector vecHostData = null;
   private Vector vecPortData = null;
   
   private rs3dPanel busConfigP1 = null;
   private rs3dPanel busConfigP2 = null;
   private rs3dPanel busConfigP3 = null;

   private int totalSCSIPorts;
   private int totalFCPorts;

   public int iSCSICardImageWidth, iSCSICardImageHeight;
   public int iESCONCardImageWidth, iESCONCardImageHeight;
   public int iFCCardImageWidth, iFCCardImageHeight;

   private int iCurPort1Idx = -1; // to hold the port number (index) of the first selected scsi port
   private int iCurPort2Idx = -1; // to hold the port number (index) of the second selected scsi port
   private int idxPort;

   private boolean port2ChangedOnly = false;
   private boolean bPortAltered = false;

   private rsScsiPort cur_ScsiPort1 = null;

   private rsScPortObj  curPortObj;
   private String sConfigName = null;
   
   /**
    * Choice 0 lists every port; choice 1 lists SCSI ports and strNone. The first port in use is
    * removed from choice 1 while it is selected and reinserted when the user leaves it.
    */
   public rsCHP_Choice[] portChoices = {null, null};
	
   public int iChoiceHeight = txt_height2 + 2;
   public int iChoiceWidth = 51;

   /**
    * One flag per SCSI id 0 to 15 of the port being edited. getOrigList, changeItemList and
    * perform_portConfig each rewrite it completely, so its content reflects whichever of them ran
    * last.
    */
   boolean[] IDuse_map = new boolean[16];

   /**
    * Types of host list items; they also index itemCount.
    */
   public static final int SCSI_HOST=0;
   public static final int SCSI_UNRELATED=1;
   public static final int ATTACHVOL=2;

   public static final boolean INSERT=true;
   public static final boolean GETLOC=false;
   
   public static final int AVAIL_LIST_TYPE = 1;
   public static final int SELECTED_LIST_TYPE = 2;

   public static final Color list_bg_color = Color.white;

	/**
	 * Static, so every instance of this panel shares these counts.
	 */
	private static int[] itemCount = new int[3];   // count of each item

   private rsItemPanel availHostList = null;
   private rsItemPanel usedHostList = null;
   private ScrollPane availHostListPane = null;
   private ScrollPane usedHostListPane = null;

   private rsFCpanel fcPanel = null;

   public int iEntryWidth, iEntryHeight;

   private int itemType;
   private int iXdist = 0;

   private Label FClabel2, FClabel4, FClabel5, FClabel1, FClabel3, FClabel6;
   private Label[] theLabel= {null, null, null, null, null, null, null, null, null};

   private Label[] busLabel = {null, null, null, null, null, null, null, null, null,
                               null};
   private Label msgLabel = new Label (null,Label.LEFT);
   private rsUlLabel scsiBusLabel = null;

   private static final int TITLE_LABEL=0;
   private static final int TITLE2_LABEL=1;
   private static final int FIRST_BUS_LABEL=2;
   private static final int SECOND_BUS_LABEL=3;
   private static final int AVAIL_HOST_LABEL=4;
   private static final int USED_HOST_LABEL=5;
   private static final int FC_ACC_MODE=6;
   private static final int FC_TOPOLGY=7;
   private static final int FC_CAPABLE=8;

   private static final String[] labelStrs = {"CHP_CHP","CHP_BUS_CONFIG",
                      "CHP_FST_BUS","CHP_SND_BUS","CHP_AVA_HOSTS","CHP_SCSI_MAP","CHP_FC_ACCMODE",
                               "CHP_FC_ACCTOP"};

   private Vector systemConfigNames;
   private Vector allConfigNames;

   /**
    * Percent of the width given to the three columns of the first card: available list, button
    * column, used list.
    */
   private static final int p1AreaVRatio[] = {43, 14, 43};
   private int [] p1AreaWidth = {0, 0, 0};
   private int [] p1WidthStart = {0, 0, 0};
        
   /**
    * Heights of the six bands of the first card: title, port images, port choices, bus
    * configuration, host lists and bottom buttons; band 4 gets whatever height is left.
    */
   private int [] p1AreaHeight = {0, 0, 0, 0, 0, 0};

   private int [] p1HeightStart = {0, 0, 0, 0, 0, 0};
   /**
    * Bands of the second card: title, name box, field box, save box and buttons; band 2 gets the
    * remaining height.
    */
   private int [] p2AreaHeight = {0, 0, 0, 0, 0};
   private int [] p2HeightStart = {0, 0, 0, 0, 0};
   private int[] busConfigValues;

   /**
    * True when the current bus name is in allAS400s; selectBusConf sets it, and the id and list
    * rules read it.
    */
   public boolean bAS400Host;
   private boolean bSameHostType;
   private boolean bSameVolType;

   private Vector curVec = null;
   private Point scrnLoc;
   
   /**
    * Registers the first card's help id with the base panel; every widget is built later in
    * initialize.
    */
   public rsConfigHost(rsWorkManager wmgr)
   {
      super(wmgr, strHelpId);
   }
   
   /**
    * Builds all widgets and computes the layout from the panel's size, so the size must be final
    * before this runs. An exception anywhere in the try block is printed and the remaining widgets
    * are left unbuilt.
    */
   public void initialize()
   {
      int iNewBtnWidth=0;
      int iHdrWidth=0;
      Object text_obj = null;
      super.initialize();
            
      bTrace = false;

      iTotalHeight = getSize().height;
      iTotalWidth = getSize().width;
      iPnlWidth = iTotalWidth - 12;

      SCSICardImage = workmgr.deviceImages().ScsiCardImage;
      SCSICardImageHFL = workmgr.deviceImages().ScsiCardImageHFL;
      SCSICardImageHFR = workmgr.deviceImages().ScsiCardImageHFR;
      SCSICardImageHSL = workmgr.deviceImages().ScsiCardImageHSL;
      SCSICardImageHSR = workmgr.deviceImages().ScsiCardImageHSR;
      SCSICardImageHFLSR = workmgr.deviceImages().ScsiCardImageHFLSR;
      SCSICardImageHSLFR = workmgr.deviceImages().ScsiCardImageHSLFR;
      ESCONCardImage = workmgr.deviceImages().EsconCardImage;
      ESCONCardImageHL = workmgr.deviceImages().EsconCardImageHL;
      ESCONCardImageHR = workmgr.deviceImages().EsconCardImageHR;
      FCCardImage = workmgr.deviceImages().FcCardImage;
      FCCardImageH = workmgr.deviceImages().FcCardImageH;
     
	  try
	  {
		// Image sizes are read with this panel as observer; an image not yet loaded reports -1 for
		// width and height.
		iSCSICardImageWidth = SCSICardImage.getWidth(this);
		iSCSICardImageHeight = SCSICardImage.getHeight(this);

		iESCONCardImageWidth = ESCONCardImage.getWidth(this);
		iESCONCardImageHeight = ESCONCardImage.getHeight(this);

		iFCCardImageWidth = FCCardImage.getWidth(this);
		iFCCardImageHeight = FCCardImage.getHeight(this);

        for(int i=0;i<16;i++)
        {
            idVec.addElement(new String(Integer. toString(i)));

            if((i!=6)&&(i!=7))
               idVecUnrel.addElement(new String(Integer. toString(i)));

            if(i==7)
               idVecHost.addElement(new String(Integer. toString(i)));

            if(i==6)
               idVecVol.addElement(new String(Integer. toString(i)));
         }

		 theLabel[TITLE_LABEL] = new Label();
		 theLabel[TITLE_LABEL].setText(labelStrs[TITLE_LABEL]);
		 theLabel[TITLE_LABEL].setText(getText(labelStrs[TITLE_LABEL]));
		 theLabel[TITLE_LABEL].setFont(title_font);
		 theLabel[TITLE_LABEL].setForeground(title_color);
		 theLabel[TITLE_LABEL].setBackground(bg_color);

		 theLabel[TITLE2_LABEL] = new Label();
		 theLabel[TITLE2_LABEL].setText(getText(labelStrs[TITLE2_LABEL]));
         theLabel[TITLE2_LABEL].setFont(title_font);
         theLabel[TITLE2_LABEL].setForeground(title_color);
         theLabel[TITLE2_LABEL].setBackground(bg_color);

         // Builds labels 2 to 6. The two host list headers get a grey band and two leading blanks;
         // the two bus labels are given their final text right after this loop.
         for (int i=FIRST_BUS_LABEL; i<=FC_ACC_MODE; i++)
         {
            theLabel[i] = new Label();
            theLabel[i].setFont(hdr_font);
            if (i==AVAIL_HOST_LABEL || i==USED_HOST_LABEL)
            {
               
               theLabel[i].setBackground(Color.lightGray);
               theLabel[i].setForeground(hdr_color);
               
               theLabel[i].setText(new StringBuffer().append("  ").append(getText(labelStrs[i])).toString());
            }
            else
            {
               theLabel[i].setBackground(bg_color);
               theLabel[i].setForeground(hdr_color);
               if ((i!=SECOND_BUS_LABEL) || (i!=FIRST_BUS_LABEL))
               {
                  theLabel[i].setText(getText(labelStrs[i]));
               }
            }
         }

         // Width of the second bus label plus four blanks; both port-choice labels get this width
         // so the two choices start at the same x.
         iXdist = hdr_FM.stringWidth(new StringBuffer().append(getText("CHP_SND_BUS")).append("    ").toString());

         // pad the first label with blanks to the width of the second one
         text_obj = getText("CHP_FST_BUS");
		 // Appends one blank at a time until the first label is at least iXdist wide, so its
		 // choice lines up with the second one.
		 while(hdr_FM.stringWidth((String)text_obj) < iXdist)
		 {
		    text_obj = new StringBuffer().append((String)text_obj).append(" ").toString();
		 }

         theLabel[FIRST_BUS_LABEL].setText((String)text_obj);
         theLabel[SECOND_BUS_LABEL].setText(getText("CHP_SND_BUS"));

         msgLabel.setFont(subtitle_font);
         msgLabel.setText(getText("CHP_ESCON_MSG"));
         msgLabel.setBackground(bg_color);
         msgLabel.setForeground(hdr_color);

         FClabel1 = new rsUlLabel(getText("CHP_FC_TITLE1"));
         FClabel1.setFont(hdr_font);
         FClabel1.setForeground(hdr_color);

         FClabel2 = new Label(getText("CHP_FC_ACCMODE"));
         FClabel2.setFont(hdr_font);
         FClabel2.setForeground(hdr_color);

         FClabel3 = new rsUlLabel(getText("CHP_FC_TITLE2"));
         FClabel3.setFont(hdr_font);
         FClabel3.setForeground(hdr_color);

         FClabel4 = new Label(getText("CHP_FC_ACCTOP"));
         FClabel4.setFont(hdr_font);
         FClabel4.setForeground(hdr_color);

         FClabel5 = new Label(getText("MH_WWPN"));
         FClabel5.setFont(hdr_font);
         FClabel5.setForeground(hdr_color);

         FClabel6 = new Label(getText("CHP_FC_ACCPROT"));
         FClabel6.setFont(hdr_font);
         FClabel6.setForeground(hdr_color);

         strNONE = getText("CHP_NONE");
         strNone = getText("CHP_NONE_1");
         
      //Initialise all Buttons and get the max width among short and long buttons
         	iShortBtnWidth = 0;
         	iMedBtnWidth = 0;
         	iLongBtnWidth = 0;
         	iResetBtnWidth = 0;

         	 
         	// Each button gets its text, colors, cursor and this class as listener. Widths are
         	// measured with btn_FM: Reset keeps its own width, the widest of Add, Remove and Edit
         	// becomes iMedBtnWidth, and the widest of buttons 4 to 7 becomes iLongBtnWidth.
         	for (int i = 0 ; i < buttonStr.length; i++)
         	{
               String text = getText(buttonStr[i]);
               theButton[i] = new Button(text);
               theButton[i].setBackground(BTN_COLOR);
               theButton[i].setForeground(BTN_txt_color);
               theButton[i].setFont(btn_font);
               theButton[i].setCursor(butnCursor);
               theButton[i].addActionListener(this);
	    		iNewBtnWidth = btn_FM.stringWidth(text);	
            	iHdrWidth    = txt_FM.stringWidth(text);
            	if(i==RESET_BUTTON)
            	{
            		iResetBtnWidth = iNewBtnWidth;
            	}
            	else
            	{
            		if(i<=EDIT_BUTTON)	
					{
						if(iNewBtnWidth > iMedBtnWidth)
						  iMedBtnWidth = iNewBtnWidth;
					}

					if((i<=CANCEL_BUSCONF_BUTTON)&&(i>=PERFORM_BUTTON))	
					{
						if(iNewBtnWidth > iLongBtnWidth)
						  iLongBtnWidth = iNewBtnWidth;
					}
				}
            }
         
         // Column widths from the ratios. With a width of 600 the columns are 258-6=252, 84 and
         // 252 wide and start at 6, 258 and 342; only the middle column keeps its full share.
         for (int i = 0; i < p1AreaVRatio.length; i++)
         {
            if(i==1)
            {
                p1AreaWidth[i] = ((iTotalWidth * p1AreaVRatio[i])/100);
            }
            else
            {
               p1AreaWidth[i] = ((iTotalWidth * p1AreaVRatio[i])/100) - PNL_MARGIN;
            }
            if (i==0)
            {
               p1WidthStart[i]=PNL_MARGIN;
            }
            else
            {
               p1WidthStart[i] = p1WidthStart[i-1]+(p1AreaWidth[i-1]);
            }
         }
         
         // Platform padding: outside Windows, buttons, entries and text fields get larger margins
         // and the measured button widths grow by 12 instead of 6.
         if(onMicrosoftWindows())
	     {
            iBtnHeight = txt_height + SMALL_GAP + 2;
            iBtnHeight2 = 20;
            iEntryHeight = iBtnHeight + 4;
            iEntryWidth = p1AreaWidth[0] - SCR_WIDTH - 4;
            iTextFieldHeight = iBtnHeight + SMALL_GAP;
            iLongBtnWidth = iLongBtnWidth+6;
            iMedBtnWidth =  iMedBtnWidth+6;
            iShortBtnWidth =  iShortBtnWidth+6;
            iResetBtnWidth = iResetBtnWidth+6;
         }
         else
         {
            iBtnHeight = txt_height + SMALL_GAP*2;
            iBtnHeight2 = 23;
            iEntryHeight = iBtnHeight + 6;
            iEntryWidth = p1AreaWidth[0] - SCR_WIDTH - SMALL_GAP*6;
            iTextFieldHeight = iBtnHeight + SMALL_GAP*6;
            iLongBtnWidth = iLongBtnWidth+12;
            iMedBtnWidth =  iMedBtnWidth+12;
            iShortBtnWidth =  iShortBtnWidth+12;
            iResetBtnWidth = iResetBtnWidth+12;
         }

         // Example with height 400, title_height 20, iEntryHeight 24 and iBtnHeight 18: bands are
         // 20, 60, 54, 52, 194 and 20, starting at 1, 21, 81, 135, 187 and 381.
         p1AreaHeight[0] = title_height;
         p1AreaHeight[1] = title_height*3;
         p1AreaHeight[2] = 2*iEntryHeight+6;
         p1AreaHeight[3] = 2*iEntryHeight+4;
         p1AreaHeight[5] = iBtnHeight+2;
         p1AreaHeight[4] = iTotalHeight-p1AreaHeight[0]-p1AreaHeight[1]-
                             p1AreaHeight[2]-p1AreaHeight[3]-p1AreaHeight[5];
         p1HeightStart[0] = 1;
         for (int i = 1; i < p1AreaHeight.length; i++)
            {
              p1HeightStart[i] = p1HeightStart[i-1]+p1AreaHeight[i-1];
            }
         // Height shared by the FC panel and the Escon message label, which occupy the same area;
         // selectPort1 shows only one of them.
         iPnlHeight = iEntryHeight + 2 + p1AreaHeight[3] + p1AreaHeight[4];
         
         // With the same numbers the second card's bands are 20, 36, 280, 40 and 18, since band 2
         // is 400-20-36-40-18-6.
         p2AreaHeight[0] = title_height;
         p2AreaHeight[1] = iEntryHeight+12;
         p2AreaHeight[3] = 2*(iBtnHeight+2);
         p2AreaHeight[4] = iBtnHeight;
         p2AreaHeight[2] = iTotalHeight-p2AreaHeight[0]-p2AreaHeight[1]-
                              p2AreaHeight[3]-p2AreaHeight[4]-PNL_MARGIN;
         // Band 1 starts right after the title, while later bands also skip a 2-pixel gap, giving
         // starts 1, 20, 58, 340 and 382 in the example above.
         p2HeightStart[0] = 1;
         p2HeightStart[1] = p2AreaHeight[0];
         
         for (int i = 2; i < p2AreaHeight.length; i++)
            p2HeightStart[i] = p2HeightStart[i-1]+p2AreaHeight[i-1]+2;
            
         for (int i=ADD_BUTTON; i<=EDIT_BUTTON;i++)
         {
            theButton[i].setSize(iBtnHeight2, iMedBtnWidth);
         }

         for (int i=PERFORM_BUTTON; i<=CANCEL_BUSCONF_BUTTON;i++)
         {
            theButton[i].setSize(iBtnHeight2, iLongBtnWidth);
         }

        theButton[RESET_BUTTON].setSize(iBtnHeight2, iResetBtnWidth);
         
         // Both port choices start with strNone as given to rsCHP_Choice; build_port_data adds the
         // port names.
         portChoices[0] = new rsCHP_Choice(FIRST_PORT_LIST, 0, strNone);
         portChoices[0].setFont(txt_font2);
         portChoices[0].setBackground(choice_bg_color);
         portChoices[1] = new rsCHP_Choice(SECOND_PORT_LIST, 1, strNone);
         portChoices[1].setFont(txt_font2);
         portChoices[1].setBackground(choice_bg_color);
         
         scsiBusLabel = new rsUlLabel(getText("CHP_BUS_CONFIG"));
         scsiBusLabel.setFont(hdr_font);
         scsiBusLabel.setBackground(bg_color);
         scsiBusLabel.setForeground(hdr_color); 

         // Nine slots, one for each field from BCONF_CHOICE to MAXLUN_CHOICE.
         cur_busConfigValues = new int[configStrs.length-1];

         // Every field gets a label; fields up to MAXLUN_CHOICE also get an input. On Windows each
         // input is a choice. Elsewhere SY, ULUNVAL and MAXLUN collect their texts in strs and
         // become spinners, and the other fields stay choices.
         for (int i=BCONF_CHOICE; i<=CONFTYPE_CHOICE; i++)
         {
            busLabel[i] = new Label(getText(configStrs[i]), Label.LEFT);

            busLabel[i].setFont(bconf_font);
            busLabel[i].setForeground(txt_color);
            busLabel[i].setBackground(subArea_color);

            if (i <= MAXLUN_CHOICE)
            {
               String[] strs = null;
               int val = 0;
               // outside Windows these values are entered with spinners instead of choices
               if (!onMicrosoftWindows())
               {
               	  // val counts the filled slots of strs for the spinner fields.
               	  if((i==SY_CHOICE)||(i==ULUNVAL_CHOICE)||(i==MAXLUN_CHOICE))
               	  {
               	  	val=0;
               	  }	
               	  else
               	  {
               		busConfChoices[i] = new rsCHP_Choice(HOSTTYPE_LIST, i);
                    busConfChoices[i].setSize(iBusChoice_width[i],iEntryHeight);
                  }
               }
               else
               {
               	    busConfChoices[i] = new rsCHP_Choice(HOSTTYPE_LIST, i);
                    busConfChoices[i].setSize(iBusChoice_width[i],iEntryHeight);
               }

               switch (i)
               {
                  case BW_CHOICE: 
                     busConfChoices[i].add(getText("CHP_STANDARD"));
                     busConfChoices[i].add(getText("CHP_WIDE"));
                     break;
                  
                  case TIBN_CHOICE:
                  case RBR_CHOICE:
                     busConfChoices[i].add(getText("CHP_NO"));
                     busConfChoices[i].add(getText("CHP_YES"));
                     break;

				  // Sync offsets 0 to 16, 17 entries, so the index equals the value; each text is
				  // the CHP_0x prefix followed by uppercase hex, so 10 is shown with A.
				  case SYOF_CHOICE:
				     for (int k=0; k<=16; k++)
                     {
                        String s = new StringBuffer().append(getText("CHP_0x")).append(Integer.toHexString(k).toUpperCase()).toString();
                        busConfChoices[i].add(s);
				     }
				     break;
						 
                  // Sync periods 12 to 75, 64 entries, so index = value - 12; a period of 25 is
                  // index 13 and shows hex 19.
                  case SY_CHOICE:
                     for (int j=12; j<=75; j++)
                     {
                        String s = new StringBuffer().append(getText("CHP_0x")).append(Integer.toHexString(j).toUpperCase()).toString();
                       
                        if(onMicrosoftWindows())
                        {
                        busConfChoices[i].add(s);
                        }
                        else
                        {
                        	if(strs == null)
                        	   strs = new String[64];
                        	   
                            strs[val]=s;
                        	val++;
                       }
                     }
                     break;
                     
				 // Uninstalled LUN values 16 to 127, 112 entries, index = value - 16.
				 case ULUNVAL_CHOICE:
                     for (int k=16; k<=127; k++)
                     {
                        String s = new StringBuffer().append(getText("CHP_0x")).append(Integer.toHexString(k).toUpperCase()).toString();
                        if(onMicrosoftWindows())
                        {
                      	busConfChoices[i].add(s);
                        }
                        else
                        {
                        	if(strs == null)
                        	   strs = new String[112];
                        	   
                            strs[val]=s;
                        	val++;
                        }
                     }
                     break;
                     
                  // Max LUNs per id 7 to 63 in decimal, 57 entries, index = value - 7; 32 is index
                  // 25.
                  case MAXLUN_CHOICE: 
                     for (int k=7; k<=63; k++)
                     {
                        String s = Integer.toString(k);
                        
                        if(onMicrosoftWindows())
                        {
                      	busConfChoices[i].add(s);
                        }
                        else
                        {
                        	if(strs == null)
                        		strs = new String[57];
                        	   
                            strs[val]=s;
                        	val++;
                        }
                     }
                     break;
                     
                  default:

                     break;
               }//end of switch
               // strs stays null for every field built as a choice, so this decides between
               // styling the choice and wrapping the collected texts in a spinner.
               if(strs == null)
				{
					busConfChoices[i].setFont(txt_font);
					busConfChoices[i].setBackground(choice_bg_color);
	        	}
	        	else
	        	{
	        		busConfSpinners[i] = new rsTextSpinner(strs,1, true,false);
					busConfSpinners[i].setFont(txt_font);
					busConfSpinners[i].setBackground(choice_bg_color);
					busConfSpinners[i].setHighSpinSpeed(70);
					busConfSpinners[i].setTimeToHighSpeed(1400);
					busConfSpinners[i].setTimeToMaxSpeed(Integer.MAX_VALUE);
				}
            }
         
         }

		 // Both FC choices start with one label; selectPort1 and selectProtocol refill them for
		 // each FC port.
		 FCTOPchoice.setFont(txt_font);
		 FCTOPchoice.setBackground(choice_bg_color);
		 FCTOPchoice.add(getText("CHP_FC_ACCTOP1"));
		 FCTOPchoice.addItemListener(this);
		 
		 FCPROchoice.setFont(txt_font);
		 FCPROchoice.setBackground(choice_bg_color);
		 FCPROchoice.add(getText("CHP_FC_ACCPROT0"));
         
         // Topology labels for numbers 0 to TOP_FCAL and protocol labels for 0 to PRO_FICON, using
         // the same keys the FC choices are filled from, so a selected label maps back to its
         // number through indexOf.
         for (int i = 0; i <= TOP_FCAL; i++)
		 {
			FCchoiceV.addElement(getText(new StringBuffer().append("CHP_FC_ACCTOP").append(i).toString()));
		 }


		for (int i = 0; i <= PRO_FICON; i++)
        {
            FCchoiceV1.addElement(getText(new StringBuffer().append("CHP_FC_ACCPROT").append(i).toString()));
		}
         
         
         //FC Port Attribute :

         FCACCtxt.setEditable(false);
         FCACCtxt.setFont(txt_font);
         FCACCtxt.setBackground(read_only_color);

         FCWWPNtxt.setEditable(false);
         FCWWPNtxt.setFont(txt_font);
         FCWWPNtxt.setBackground(read_only_color);


	// Read-only host type of the configuration shown on the second card; load_BusConfValues sets
	// its text.
	hostTypeField = new TextField();
	hostTypeField.setEditable(false);
	hostTypeField.setFont(txt_font);
	hostTypeField.setBackground(choice_bg_color);
	
	// Both radio boxes join cgroup and are created selected, so the one created last starts
	// selected; load_BusConfValues selects Save As each time the card is loaded.
	for (int i=SAVEAS_CKBOX; i<=DELETE_CKBOX; i++)
	{
		ckbox[i] = new Checkbox(new StringBuffer().append(" ").append(getText(saveRadioButStr[i])).toString(),cgroup, true);
		ckbox[i].setFont(bconf_font);
		ckbox[i].setForeground(Color.darkGray);
		ckbox[i].setBackground(subArea_color);
		ckbox[i].addItemListener(this);
	}

	// Both host lists get the list band height minus one header line.
	availHostList = new rsItemPanel(this, AVAIL_LIST_TYPE
						, p1AreaHeight[4]-txt_height);
	
    usedHostList = new rsItemPanel(this, SELECTED_LIST_TYPE
               						,p1AreaHeight[4]-txt_height);
	
	portPanel = new rsPortPanel(this, p1AreaHeight[1]
	                              ,iTotalWidth-SCR_WIDTH);

    // Row heights of the three second-card boxes come from bands 1, 2 and 3.
    busrcl1 = new rsRCLayout(p2AreaHeight[1], iTotalWidth);
    busrcl2 = new rsRCLayout(p2AreaHeight[2], iTotalWidth);
    busrcl3 = new rsRCLayout(p2AreaHeight[3], iTotalWidth);
         
    busConfigP1 = new rs3dPanel();
    busConfigP2 = new rs3dPanel();        
	busConfigP3 = new rs3dPanel();     
		    
		  
	busConfigP1.setBackground(subArea_color);
	busConfigP2.setBackground(subArea_color);
	busConfigP3.setBackground(subArea_color);
			  
	busConfigP1.setLayout(busrcl1);  
	busConfigP2.setLayout(busrcl2);
	busConfigP3.setLayout(busrcl3);
			  
			  
	// Scroll bars are always shown when onMicrosoftJava reports true, otherwise only as needed;
	// each vertical bar steps one entry height.
	if (onMicrosoftJava())
		 availHostListPane = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
	else
		 availHostListPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);

	availHostListPane.getVAdjustable().setUnitIncrement(iEntryHeight);
		 
	if (onMicrosoftJava())
		 usedHostListPane = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
	else
		 usedHostListPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);

	usedHostListPane.getVAdjustable().setUnitIncrement(iEntryHeight);
         	      

    // The FC panel receives the FC fields, choices and labels built above and lays them out
    // itself.
    fcPanel = new rsFCpanel(this, iPnlHeight, iPnlWidth, hdr_height
	                         ,FCACCtxt, FCWWPNtxt, FCPROchoice, FCTOPchoice, FClabel1, 
	                         FClabel2, FClabel3, FClabel4, FClabel5, FClabel6, iChoiceHeight,iChoiceWidth);

    fcPanel.setBackground(bg_color);
   
   textField.setBackground(choice_bg_color);
   textField.setIncludeChars("_/");
   textField.setFont(txt_font);



   // No port is loaded yet, so the bus name starts as the no-configuration text.
   cur_busName=strNONE;

   portAreaIdx = new Vector();

   // The two cards are added to this panel under their ids, and cardLO.show switches between them.
   cardLO = new CardLayout();
   setLayout(cardLO);

   firstRcl = new rsRCLayout(iTotalHeight, iTotalWidth);
   secondRcl = new rsRCLayout(iTotalHeight, iTotalWidth);

   firstPanel = new rsTorrivoPanel(workManager(), strHelpId);
   firstPanel.setLayout(firstRcl);

   secondPanel = new rsTorrivoPanel(workManager(), strHelpId2);
   secondPanel.setLayout(secondRcl);

   setBackground(bg_color);
   firstPanel.setBackground(bg_color);
   secondPanel.setBackground(bg_color);

   add(firstPanel, FIRST_PANEL_ID);
   add(secondPanel, SECOND_PANEL_ID);

   // The child panels are initialized before layout_screen_1 and layout_screen_2 add components to
   // them through addComp and addComp2.
   firstPanel.initialize();
   secondPanel.initialize();
   
   layout_screen_1();
   layout_screen_2();

   cur_panel = FIRST_PANEL;
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }

   }


   /**
    * Loads fresh machine data and rebuilds the first card. Nothing is built when an error was
    * reported or no response came back.
    */
   public void start() throws Exception
   {
       super.start();

         // Requests the machine data and then waits for the matching response.
         sendInfoRequest(16450);

         rsResponse resp = getInfoResponse();
         
         if ((!error_occurred()) && (resp != null))
         {
            cur_torrivo = resp.info();
            int iRespCode = resp.responseCode();
            
            // A response code of 999 sends message MSG_1533; any other code sends 0.
            if (resp.responseCode() == 999)
               sendMsg("MSG_1533");
            else
               sendMsg("0");
               
            cur_rules = cur_torrivo.rules();
            sOldAccMode = cur_rules.fcAccessMode();
            
           // Hosts are copied in host order; isSupported reads this list.
           vecHostData = new Vector();
            
            for(int i = 0; i<cur_torrivo.numberOfHosts(); i++)
            {
               vecHostData.addElement(cur_torrivo.host(i));
            }

            // Emptied here and filled by build_port_data with every SCSI port.
            vecPortData= new Vector();
            
         cur_panel = FIRST_PANEL;
         
         cardLO.show(this, FIRST_PANEL_ID);
         // build_port_data must run first: it fills vecPortData, which isSupported in
         // build_busConf_data reads to keep bus configurations that ports still use.
         build_port_data();
         build_busConf_data();
         
         // After suspend iCurPort1Idx is -1, so the first port in allPort1 gets selected.
         selectPort1(CALL_FOR_BOTH,iCurPort1Idx == -1? 0 : iCurPort1Idx);
         
         setPanelEnabled(ENABLE, (short) 0);
      }
      else
         {
         sendMsg("0");
         }
            
   }
   
   /**
    * Drops all per-session data so the next start rebuilds it. portAreaIdx gets a fresh Vector
    * because area indexes are only ever appended, never replaced.
    */
   public void suspend()
   {
      cur_torrivo = null;
      cur_rules = null;
      portBusConfigVec = null;
      vecHostData = null;
      vecPortData= null;
      systemConfigNames = null;
      allConfigNames = null;
      allAS400s = null;
      
      allPort1 = null;
      allPort2 = null;
      allAS400s = null;
      portPanel.clearAll();
      vecFCWWPN.removeAllElements();
      portAreaIdx = new Vector();
       
      bYes_pressed = false;
      bOK_showPanel1 = false;
      bDoReset = false;

	   cur_busConfig = null;

	   prevBName = null;
      cur_busName=strNONE;
      savedList = null;
	   iTargetIDCnt = 0;
      iCurPort1Idx = -1;
      iCurPort2Idx = -1;
      port2ChangedOnly = false;
      bPortAltered = false;
	   cur_ScsiPort1 = null;
      curPortObj = null;
	   sConfigName = null;
      curVec = null;
   }
   
   /**
    * Dispatches the buttons of both cards and the progress monitor's cancel command. Most branches
    * change the current port's state in portPanel and then refresh the lists and buttons.
    */
   public void actionPerformed(ActionEvent event)
   {
      int Btn_num = RESET_BUTTON;
      Object source_obj = null;
      
      source_obj = event.getSource();
      // The base panel handles the event first.
      super.actionPerformed(event);

      if (source_obj instanceof Button)         
      {
         if (source_obj == theButton[RESET_BUTTON])
         {
         	// Reset asks for confirmation only when the port's list differs from its original or a
         	// partner is linked; configChanged also rebuilds savedList.
         	if(configChanged(iCurPort1Idx) || (iCurPort2Idx != -1))
		    {
				bYes_pressed = show_yesno_window2(this, getText("MSG_1605") , getText("MSG_1605_b"));

				if(!bYes_pressed)
				   return;
			}

			// Btn_num holds the global index of the port being reset.
			Btn_num = iCurPort1Idx;

			// resetPort discards the port's stored edits. A linked partner is unlinked on its own
			// side, and then iCurPort2Idx is cleared.
			portPanel.resetPort(Btn_num);
			if(iCurPort2Idx != -1)
			{
			   portPanel.setScPort2Val(iCurPort2Idx, UNDEFINED);
			   iCurPort2Idx = UNDEFINED;
		    }

			// Clearing iCurPort1Idx skips selectPort1's same-port early return and its save of the
			// leaving port, so the port is reloaded from portPanel's reset state.
			iCurPort1Idx = UNDEFINED;
			// Set only for this call so the port's entry in the second-port choice is neither
			// reinserted nor removed again.
			bDoReset = true;
			selectPort1(CALL_FOR_BOTH,Btn_num);
			bDoReset = false;

		}
		else if ((source_obj == theButton[CANCEL_BUTTON]) || (source_obj == theButton[PERFORM_BUTTON]))
		{
	      	// Before changes are counted, the current port's on-screen edits go into portPanel:
	      	// topology and protocol numbers for an FC port, or the bus name and used list for a
	      	// SCSI port and its partner.
	      	Btn_num = getPortAreaIdx(iCurPort1Idx);
            if (Btn_num >= iFcStart)
            {
            	   portPanel.setNewFCTOP(Btn_num - iFcStart,
            	                           (short)FCchoiceV.indexOf(FCTOPchoice.getSelectedItem()));
                   portPanel.setNewFCPRO(Btn_num - iFcStart,
                                          (short)FCchoiceV1.indexOf(FCPROchoice.getSelectedItem()));
            }
            else if(Btn_num >= iScsiStart)
            {
               // Btn_num goes back from the area index to the global port index for the SCSI calls
               // below.
               Btn_num = iCurPort1Idx;
               if (validPortData())
               {
         		  portPanel.setCurBConfName(Btn_num, cur_busName);
                  bPortAltered = configChanged(Btn_num);
                  // The last argument is true for the first port and false for its partner.
                  portPanel.saveScPort(Btn_num, savedList, bPortAltered, true);
                   
                  if(iCurPort2Idx != UNDEFINED)
                  {
                      portPanel.setCurBConfName(iCurPort2Idx, cur_busName);
				      bPortAltered = configChanged(iCurPort2Idx);
                      portPanel.saveScPort(iCurPort2Idx, savedList, bPortAltered, false);
                      // The pair is linked in both directions, partner to port here and port to
                      // partner below.
                      portPanel.setScPort2Val(iCurPort2Idx, Btn_num);
                  }
                       
                  portPanel.setScPort2Val(Btn_num, iCurPort2Idx);
            }
         }

         // Counts changed ports: a SCSI port counts once whether its bus, its list or both
         // changed; an FC port counts when its topology or protocol changed.
         int iTotalChange = 0;

         for (int i=0; i<totalSCSIPorts; i++)
		 {
		    if (portPanel.busChanged(i) || portPanel.scPortChanged(i))
		        iTotalChange += 1;
		 }

         for (int i=0; i<totalFCPorts; i++)
         {
            if (portPanel.fcPortChanged(i))
               iTotalChange += 1;
         }

		 // The card stays disabled while a dialog is open or the perform runs; each branch that
		 // stays on the card enables it again.
		 setPanelEnabled(DISABLE, (short) 0);
		      
         if (source_obj == theButton[PERFORM_BUTTON])
         {
            // Perform with nothing changed shows MSG_1510 and re-enables the card instead of
            // sending an empty action list.
            if (iTotalChange <= 0)
            {
               show_msg_window2(this, getText("MSG_1510"), getText("MSG_1510_c"));
	           setPanelEnabled(ENABLE, (short) 0); 

               return;
            }
            else
               perform_portConfig();
         }
         else if (source_obj == theButton[5])
         {
            // Cancel asks for confirmation only when there are changes; leaving the screen drops
            // all of them through suspend.
            if(iTotalChange > 0)
            {
               bYes_pressed = show_yesno_window2(this,
                                                 getText("MSG_1520"),
                                                 getText("MSG_1520_b"));
            }
            else
            {
                bYes_pressed = true;
            }
            
            if (bYes_pressed)
            {
                return_to_Prev_Panel();
            }
            else
            {
               setPanelEnabled(ENABLE, (short) 0);
            }
         }
       }
      else if (source_obj == theButton[EDIT_BUTTON])
      {
         // prevBName lets Cancel on the second card and goto_portConfig_panel put back the first
         // card's selection.
         prevBName = cur_busName;
         cur_panel = SECOND_PANEL;
         cardLO.show(this, SECOND_PANEL_ID);
         load_BusConfValues(cur_busName);
         setPanelEnabled(ENABLE, (short) 0);
      }
      else if (source_obj == theButton[ADD_BUTTON])
      {
           // Add reads the selected item of the available list.
           rsItem addItem =  availHostList.getSelectedItem();

           Btn_num = availHostList.getSelectedIndex();

           itemType = addItem.itemType;

           String sItmString = addItem.sItmString;

           int addItemScsiId;

           // getNextScsiId gives the next free id for the item's type. An item that already
           // carries an id keeps it, but only when some id is free at all. Example: an unrelated
           // item without an id, with ids 0 to 2 taken on an ordinary bus, gets 3.
           addItemScsiId = getNextScsiId(itemType);

           if((addItemScsiId != -1) && (addItem.iScsiId != -1))
           {
            addItemScsiId = addItem.iScsiId;
           }

           if(!okToAddItem(itemType, addItemScsiId))
              return;

           // The unrelated entry stays in the available list so more unrelated ids can be added; a
           // host or volume item moves to the used list.
           if (itemType == SCSI_UNRELATED)
           {
              usedHostList.insertElementInOrder(new String(sItmString),
                                                INSERT,
                                                itemType,
                                                addItemScsiId);
           }
           else
           {
              addItem.removeMouseListener(availHostList);
              availHostList.removeItem(Btn_num);
              usedHostList.insertElementInOrder(addItem,
                                                INSERT,
                                                itemType,
                                                addItemScsiId);
           }

           //insert the item to the Used List and remove from avail
           validateLists();
           // Add stays disabled until setAddRmButtons enables it again for a new selection.
           theButton[ADD_BUTTON].setEnabled(false);

           // The id is marked taken and the type's count grows, which the limits in getNextScsiId
           // and okToAddItem read.
           IDuse_map[addItemScsiId]=true;
           itemCount[itemType]++;

           // A second port stays allowed only while host plus unrelated ids are below iMaxIDcnt,
           // the bus is not in allAS400s and no volume is attached. With a limit of 15, adding the
           // 15th id disables it.
           if(((itemCount[0] + itemCount[1]) < iMaxIDcnt) && (!bAS400Host)
				  && ((itemCount[2] <= 0)))
           {
		     procSecondPort(true);
		   }
           else
           {
			 procSecondPort(false);
		   }

      }
      else if (source_obj == theButton[REMOVE_BUTTON])
      {
             // Remove reads the selected item of the used list and asks okToRemoveItem first.
             rsItem remItem =  usedHostList.getSelectedItem();

             Btn_num = usedHostList.getSelectedIndex();

             itemType = remItem.itemType;

             if(!okToRemoveItem(itemType, remItem.iScsiId))
                 return;

             int addItemScsiId = remItem.getItemSCSIID();

             remItem.removeMouseListener(usedHostList);

             remItem.removeScsiIdChoices();

             usedHostList.removeItem(Btn_num);

             // Attached-volume items are dropped rather than returned to the available list.
             if (itemType != ATTACHVOL)
             {
                availHostList.insertElementInOrder(remItem, INSERT, itemType, addItemScsiId);
             }

             validateLists();
             theButton[REMOVE_BUTTON].setEnabled(false);

             // The id is freed and the count lowered before the second-port rule from Add is
             // applied again.
             IDuse_map[addItemScsiId]=false;
             itemCount[itemType]--;

             if(((itemCount[0] + itemCount[1]) < iMaxIDcnt) && (!bAS400Host)
			      && ((itemCount[2] <= 0)))
             {
		        procSecondPort(true);
			 }
		     else
		     {
				procSecondPort(false);
			 }
      }
      else if (source_obj == theButton[CANCEL_BUSCONF_BUTTON])
      {
	     // Cancel on the second card asks before discarding edited fields, then shows the first
	     // card with the bus name chosen before Edit.
	     setPanelEnabled(DISABLE, (short) 0);
		 if(configChanged(iCurPort1Idx))
		 {
				  bYes_pressed = show_yesno_window2(this,
						 getText("MSG_1604"),
						 getText("MSG_1604_b"));
			   
				  if(!bYes_pressed)
				  {
					  setPanelEnabled(ENABLE, (short) 0);
					  return;
				  
				  }
			 }

             setPanelEnabled(ENABLE, (short) 0);

             cur_panel = FIRST_PANEL;
             cardLO.show(this, FIRST_PANEL_ID);

             busConfChoices[0].select(prevBName);

             cur_busName = prevBName;
             
             setPanelEnabled(ENABLE, (short) 0);

	} 
        else if(source_obj == theButton[PERFORM_ACTION])
        {
            // iCkboxChoice picks Save As or Delete.
            perform_busConfig(iCkboxChoice);
        }

// non-button events
      } else {
         // Non-button events only react to the progress monitor's cancel command, which leaves the
         // screen.
         if (event.getID() == ActionEvent.ACTION_PERFORMED)
         {
            String s = event.getActionCommand();

            if (s.equals("ProgressButton")) 
            {
               // action from progress monitor "cancel" button
               stopProgressMonitor();

               return_to_Prev_Panel();
            } 
         }
      }
   }

   /**
    * Records which radio box raised the event; perform_busConfig reads iCkboxChoice.
    */
   public void itemStateChanged(ItemEvent event)
   {
      for (int i=0; i<=saveRadioButStr.length; i++)
      {
         if (event.getItemSelectable() == ckbox[i])
         {
            iCkboxChoice = i;
         }
      }
   }
         
   
   /**
    * Rebuilds the bus configuration data from cur_rules: only configurations whose host type
    * passes isSupported and that allow SCSI attachment are kept, sorted in portBusConfigVec, with
    * their names in allConfigNames and the non-custom ones in systemConfigNames.
    */
   private void build_busConf_data()
   {
      portBusConfigVec = new rsCHP_SortedVector(0);
      allConfigNames = new Vector();
      systemConfigNames = new Vector();
      
      for (int i=0; i<cur_rules.numberOfBusConfigs(); i++)
      {
    	  if(isSupported(cur_rules.busConfig(i).hostType()))
    	  {	
    	  
    		  if (cur_rules.busConfig(i).scsiAttachAllowed())
    		  {
    		  
    			 portBusConfigVec.addItem(cur_rules.busConfig(i));
    			 allConfigNames.addElement(new String(cur_rules.busConfig(i).name()));
    			 
    			 if (!cur_rules.busConfig(i).isCustomType())
    			 {
    				systemConfigNames.addElement(new String(cur_rules.busConfig(i).name()));
    			 }
    		  }
		   }
      }
      
      // Both name choices get the same names in portBusConfigVec order, so a configuration's index
      // in the vector is also its index in the choices, which load_BusConfValues uses.
      busConfChoices[0].removeAll();
      busConfChoices[1].removeAll();
      allAS400s = new Vector();

      for (int i=0; i<portBusConfigVec.size(); i++)
      {
         rsScsiBusConfig buConf = (rsScsiBusConfig)portBusConfigVec.elementAt(i);
         
         if (buConf.hostType() == 1
             || buConf.hostType() == 2)
            allAS400s.addElement(buConf.name());
            
           busConfChoices[0].add(buConf.name());
           busConfChoices[1].add(buConf.name());
      }
      
      busConfChoices[0].validate();
      busConfChoices[1].validate();

   }    
	
   /**
    * Returns false only for a host type listed in rsModifyHost.arrUnSupportedHosts that no host in
    * vecHostData and no SCSI port's bus configuration uses. Example: a listed type used by one
    * host still returns true.
    */
   private boolean isSupported(short hostType)
   {
   		boolean bSupported = true;
   		
   		for(int i=0; i<rsModifyHost.arrUnSupportedHosts.length && bSupported; i++)
   		{
   			if(hostType == rsModifyHost.arrUnSupportedHosts[i])
   			   bSupported = false;
   		}
   	  
        // unsupported types stay listed while a host or port still uses them
        if(!bSupported)
        {
        	for(int k = 0; vecHostData!= null && k < vecHostData.size(); k++)
        	{
	        	rsHostData host = (rsHostData) vecHostData.elementAt(k);
	        	
				if(host.hostType() == hostType)
				{
				    bSupported = true;
				    break;
				}
			}
			
			for (int i = 0; vecPortData!=null && i < vecPortData.size(); i++)
         	{
         		rsScsiPort scsi_port = (rsScsiPort)vecPortData.elementAt(i);
        	 	
        	 	if(scsi_port.busConfig()==null)
        	 	{	
        	 		continue;
        	 	}
        	 	
        	 	if(scsi_port.busConfig().hostType() == hostType)
        	 		return true;
        	}
		}
		
        return bSupported;
   }
   
   /**
    * Walks every bay and card to build the port names, the FC WWPN list and the SCSI port data,
    * and registers each port with portPanel in the same order as allPort1.
    */
   private void build_port_data()
   {
          int adapterCount = 0;

          String bayIndent = "";

          String scsiPortName = null;
		  
          totalSCSIPorts = 0;
          totalFCPorts = 0;

          allPort1 = new Vector();
          allPort2 = new Vector();
	
          portPanel.clearAll();
          vecFCWWPN.removeAllElements();

          for (int bayIdx=0; bayIdx<cur_torrivo.numberOfBays(); bayIdx++)  //populate for each Bay
          {
             // markBayBegin and markBayEnd bracket each bay's ports for portPanel.
             portPanel.markBayBegin();
             
             rsIOBay curBay = cur_torrivo.bay(bayIdx);
             // Each name is built from bay, adapter slot and port number, with the port kind in
             // parentheses.
             String allPortFrontTitle = bayIndent + getText("SA_BAY",Short.toString(curBay.bayNumber()))+ "  " + getText("CHP_ADPTR") + " ";
             adapterCount = curBay.numberOfAdapterCards();

             
             for (int cardIdx=0; cardIdx<adapterCount; cardIdx++) 
             {
                
                rsAdapterCard curCard = curBay.adapterCard(cardIdx);
                String allPortTitle = allPortFrontTitle + Short.toString(curCard.slot()) + "  "
                                         + getText("CHP_PORT") + " ";

                // An rsEsconAdapter card adds PORTS_PER_SCSICARD entries to allPort1 only, so such
                // ports are never offered as a second port.
                if (curCard instanceof rsEsconAdapter) 
                {
                   for (int j = 0; j < PORTS_PER_SCSICARD; j++) 
                   {
                      scsiPortName = allPortTitle + getText("CHP_PORT_" + Integer.toString(j)) 
                                        + "    (" + getText("CHP_ESCON") + ")";

                      allPort1.addElement(scsiPortName);
                     	                      
                      portPanel.addNewEsconCard();
                      
                   }

                } 
                else if (curCard instanceof rsFCAdapter) 
                {
                     // Each FC port adds its WWPN and its name in the same order, so FC port n
                     // matches vecFCWWPN element n.
                     rsFCAdapter theFCCard = (rsFCAdapter) curCard;
					
					for(int i=0; i < theFCCard.numberOfFCPorts(); i++)
					{
						rsFCPort fcport = theFCCard.fcPort(i);

					    vecFCWWPN.addElement(fcport.wwpn());
		                  
					    scsiPortName = allPortTitle + getText("CHP_PORT_" + Integer.toString(i)) 
                                        + "    (" + getText("CHP_FC") + ")";

                      allPort1.addElement(scsiPortName);
                     	                      
                      portPanel.addNewFCcard(fcport);
                      totalFCPorts++;
						
					 }
                 }
                 else if (curCard instanceof rsScsiAdapter) 
                 {
				    // Each SCSI port goes into both name lists and vecPortData. It is flagged as
				    // having initiators when it has a bus configuration and at least one SCSI id,
				    // and as having a volume when some target id has LUNs.
				    rsScsiAdapter theCard = (rsScsiAdapter) curCard;
				    
                    for (int jdx = 0; jdx < PORTS_PER_SCSICARD; jdx++) 
                    {
                        boolean bInitator = false;
                        boolean bVolume = false;
                        String busConfName;
               			rsScsiId curId;
               			rsScsiPort tmpScsiPort = theCard.scsiPort(jdx);

                        vecPortData.addElement(tmpScsiPort);
                        
                        scsiPortName = allPortTitle + String.valueOf(tmpScsiPort.portId()) 
                                          + "    (" + getText("CHP_SCSI") + ")";

                        allPort1.addElement(scsiPortName);
                        allPort2.addElement(scsiPortName);
                        
                        if(tmpScsiPort.busConfig() == null)
							busConfName = strNONE;
						else
                        {
				           busConfName = tmpScsiPort.busConfig().name();
                           
				           if(tmpScsiPort.numberOfScsiIds() > 0)
				           {
				               bInitator = true;

					           for(int idx = 0; idx < tmpScsiPort.numberOfScsiIds() && !bVolume; idx++)
					           {
						          curId = tmpScsiPort.scsiId(idx);
						          if(curId.isTargetId() && (curId.numberOfLuns()>0))
						             bVolume = true;
					            }
				            }
						 }
                       
                         portPanel.addNewScsiPort(busConfName, tmpScsiPort,
                                                     bInitator, bVolume);

                         totalSCSIPorts++;
                    }
                 }

              }

              portPanel.markBayEnd();

		   }
		   
           // The choices get copies, so later inserts and removes in choice 1 leave allPort1 and
           // allPort2 unchanged.
           portChoices[0].setPortChoiceValues((Vector)allPort1.clone());
		   portChoices[1].setPortChoiceValues((Vector)allPort2.clone());
   }
   
   /**
    * Decides whether an item may be added. It returns false only after showing a message, which
    * needs both a main text and a detail text.
    */
   private boolean okToAddItem(int itemType, int scsiId)
   {

      String msg = null;
      Object tempObj = null;
      int maxCnt = 4;
	  
      // -1 means getNextScsiId found no free id; the detail text depends on whether a second port
      // is linked.
      if(scsiId == -1)
	   {
		   msg = getText("MSG_1514");
		   
		   if(iCurPort2Idx == -1)
			   tempObj = getText("MSG_1514_b");
		  else
		  			 tempObj = getText("MSG_1514_c");
	   }
	   else
	   {
		   // The host limit is 4, or 1 when bAS400Host is set. Example: with 4 hosts already used
		   // on an ordinary bus, adding another host shows MSG_1515. Other item types never fail
		   // here.
		   maxCnt = bAS400Host?1:4;
		   tempObj = bAS400Host?getText("MSG_1515_c"):getText("MSG_1515_b");

		  switch(itemType)
		  {
			  case SCSI_HOST:
				 if(itemCount[SCSI_HOST] >= maxCnt)
				 {
					msg = getText("MSG_1515");
				 }
				 else
					tempObj = null;
					
				 break;
			
			 case SCSI_UNRELATED:
			 case ATTACHVOL:
			 default:
				 break;
		  }
	   }			   

      if ((msg != null) && (tempObj != null))
	  {
         show_msg_window2(this, msg, (String) tempObj);
		 return false;
       }		  

      return true;
      
   }
   /**
    * Decides whether an item may be removed: attached volumes need a yes, and the other checks
    * show a message and return false.
    */
   private boolean okToRemoveItem(int itemType, int scsiId)
   {
      String msg = null;
      Object tempObj = null;
      
      if ((itemCount[SCSI_HOST] + itemCount[SCSI_UNRELATED]) <= 1 && itemType != SCSI_HOST && itemType == SCSI_UNRELATED)
	  {
	  }

      // Removing an attached volume asks for confirmation, since Remove drops it entirely.
      if(itemType == ATTACHVOL)
	  {
		bYes_pressed = show_yesno_window2(this, getText("MSG_1606"), getText("MSG_1606_b"));
	    
		if(!bYes_pressed)
		    return false;

		return true;
	  }

	  // On a bus in allAS400s (or when bAS400Host is set), an unrelated id other than 6 cannot be
	  // removed; MSG_1617 names the id and id 6.
	  if((itemType == SCSI_UNRELATED) && (bAS400Host || allAS400s.contains(cur_busName))
	   			&&(scsiId != 6))
      {
      	msg = getText("MSG_1617", Integer.toString(scsiId));
      	 tempObj = getText("MSG_1617_b", Integer.toString(6));
         
		 show_msg_window2(this, msg, (String) tempObj);
		 return false;

      }

      return true;
      
   }

   /**
    * Enables or disables pairing. Disabling resets choice 1 to strNone and clears the partner
    * image; enabling shows the current partner, or strNone when there is none.
    */
   private void procSecondPort(boolean bEnable)
   {
      portPanel.allowPort2(bEnable);

	  if(!bEnable)
	  {
		 if(portChoices[1].getSelectedItem() != strNone)
		    portChoices[1].select(strNone);

		 if(iCurPort2Idx != UNDEFINED)
		 {
			portPanel.setScPort2Val(iCurPort1Idx, UNDEFINED);
			portPanel.unSelectScPort2image();
			portPanel.repaint();
		 }
	  }
	  else
	  {
        // The partner's name is found in allPort2 through its SCSI-relative area index.
        String tempStr = (iCurPort2Idx <= UNDEFINED)? strNone: allPort2.elementAt(getPortAreaIdx(iCurPort2Idx) - iScsiStart).toString();
        
	    portChoices[1].select(tempStr);
      }

      // The checks avoid redundant enable calls when the state already matches.
      if(portChoices[1].isEnabled() != bEnable)
         portChoices[1].setEnabled(bEnable);

      if(theLabel[SECOND_BUS_LABEL].isEnabled() != bEnable)
         theLabel[SECOND_BUS_LABEL].setEnabled(bEnable);

      portChoices[1].validate();
      theLabel[SECOND_BUS_LABEL].validate();
   }

   /**
    * Checks the used list before the port's edits are stored: a duplicate id shows MSG_1519 and
    * fails, and an attached volume whose id was moved needs a yes. The method returns as soon as
    * it meets the first such volume.
    */
   private boolean validPortData()
   {
      boolean bUsedList = false;
      int addItemScsiId;
      int portIdx = getPortAreaIdx(iCurPort1Idx) - iScsiStart;

      for (int i=0 ; i<usedHostList.iCount(); i++)
      {
         rsItem temp = usedHostList.elementAt(i);
         
         addItemScsiId =   temp.getItemSCSIID();

         // the same SCSI id must not be used twice
         for (int j=i+1;j<usedHostList.iCount(); j++)
         {
            // Pairs are compared once, j after i. Example: ids 7, 3, 7 stop at i=0 and j=2, and
            // the message names 7.
            int saveId = usedHostList.elementAt(j).getItemSCSIID();

            if(addItemScsiId ==  saveId)
            {
               String msgTxt = new StringBuffer().append("").append(addItemScsiId).toString();
               show_msg_window2(this, getText("MSG_1519"), getText("MSG_1519_b",msgTxt));
			   
               return false;
            }
         }
         
         // iScsiId is the id the item was loaded with, while getItemSCSIID gives the one selected
         // now.
         int savedScsiID = usedHostList.elementAt(i).iScsiId;
            
         if (savedScsiID !=  addItemScsiId && temp.itemType == ATTACHVOL)
         {
             bYes_pressed = show_yesno_window2(this, getText("MSG_1603"), getText("MSG_1603_b", Integer.toString(savedScsiID), Integer.toString(addItemScsiId)));
		     
		     if(!bYes_pressed)
               return false;
		     else
		       return true;
         }
            
         if(temp.itemType == SCSI_HOST || temp.itemType == SCSI_UNRELATED)
         {
            bUsedList = true;
         }
      }
         
      if(usedHostList.iCount() > 0)
      {
         rsItem temp = usedHostList.elementAt(usedHostList.iCount()-1);
         
         if(temp.itemType == SCSI_HOST || temp.itemType == SCSI_UNRELATED)
         {
            bUsedList = true;
         }
      }

      if(!bUsedList && !(cur_busName.equals(portPanel.getOrigBConfName(portIdx)))) 
      {
      }
      
      return true;
   }
   
   /**
    * Places the first card's parts in bands from top to bottom: title and Reset, port images, the
    * two port choices, bus configuration, the two host lists with the button column, and the
    * Perform and Cancel buttons.
    */
   private void layout_screen_1()
   {
      addComp(theLabel[TITLE_LABEL], p1HeightStart[0], p1WidthStart[0], p1AreaHeight[0], iTotalWidth/2);
      addComp(theButton[RESET_BUTTON], p1HeightStart[0]+12, iTotalWidth - iResetBtnWidth*3/2,
              iBtnHeight2, iResetBtnWidth);

      // The list panels are wrapped in their scroll panes before the panes are placed.
      availHostListPane.add(availHostList);
      usedHostListPane.add(usedHostList);

      addComp(portPanel, p1HeightStart[1], p1WidthStart[0], p1AreaHeight[1], iTotalWidth-PNL_MARGIN);
      // msgLabel and fcPanel take the same area; selectPort1 shows one or the other, or neither
      // for a SCSI port.
      addComp(msgLabel, p1HeightStart[2]+27, PNL_MARGIN, iPnlHeight, iTotalWidth);
      addComp(fcPanel, p1HeightStart[2]+27, 1, iPnlHeight, iTotalWidth);

      int iChoiceGap = (p1AreaHeight[2] - 
                           iChoiceHeight*2)/3;

	  //Layout Bus Choice 1
	  addComp(theLabel[FIRST_BUS_LABEL], p1HeightStart[2], p1WidthStart[0],
		      iEntryHeight, iXdist);
		 
	  // Each port choice is 4 * iChoiceWidth = 204 pixels wide and starts after the iXdist label.
	  addComp(portChoices[0], p1HeightStart[2],p1WidthStart[0]+iXdist, iEntryHeight, iChoiceWidth*4);
		 
	  //Layout Bus Choice 2
	  addComp(theLabel[SECOND_BUS_LABEL], p1HeightStart[2]+LARGE_GAP+iEntryHeight, p1WidthStart[0],
			  iEntryHeight, iXdist);
      addComp(portChoices[1], p1HeightStart[2]+LARGE_GAP+iEntryHeight,
		            p1WidthStart[0]+iXdist, iEntryHeight, 4*iChoiceWidth);
		            
	//Bus configuration
	int iBusConfHeight = p1HeightStart[3];
	int iBusGap = ((p1AreaHeight[3] - 2*txt_height)/3);
    // The bus configuration heading and the first-card name choice sit in band 3, with the Edit
    // button on the same row as the choice.
    addComp(scsiBusLabel, iBusConfHeight, p1WidthStart[0], iEntryHeight,
	            p1AreaWidth[0]);
	iBusConfHeight = iBusConfHeight + iEntryHeight + 2;
	// The choice row is pulled up by 4 pixels outside Windows and 2 on Windows.
	if(!onMicrosoftWindows())
	{
		iBusConfHeight = iBusConfHeight - 4;
	}
	else iBusConfHeight = iBusConfHeight - 2;
	addComp(busConfChoices[0], iBusConfHeight,p1WidthStart[0],
	             iEntryHeight, p1AreaWidth[0]);

	//Available host list
    addComp(theLabel[AVAIL_HOST_LABEL], p1HeightStart[4], p1WidthStart[0],
              txt_height, p1AreaWidth[0]+3);

    addComp(availHostListPane, p1HeightStart[4]+txt_height,p1WidthStart[0],
	             p1AreaHeight[4]-txt_height-2,p1AreaWidth[0]+3);
		
	// Buttons are centered in the middle column. iWorkingHeight splits the list band minus two
	// button heights into fifths; with a band of 194 and iBtnHeight 18 it is 31, so Add sits 62
	// and Remove 111 pixels below the band's top.
	int iMidBtnStart = (p1AreaWidth[1] - iMedBtnWidth)/2;
	int iWorkingHeight = (p1AreaHeight[4] - (2*iBtnHeight))/5;
		
	int iLBConfHeight = iBusConfHeight;
		
	addComp(theButton[EDIT_BUTTON],iLBConfHeight, p1WidthStart[1]+iMidBtnStart,
	             iBtnHeight2,iMedBtnWidth);   // edit configuration button
		      
	addComp(theButton[ADD_BUTTON],p1HeightStart[4]+(iWorkingHeight<<1),
	             p1WidthStart[1]+iMidBtnStart,iBtnHeight2,iMedBtnWidth);   // add button
		      
	addComp(theButton[REMOVE_BUTTON],p1HeightStart[4]+(iWorkingHeight*3)+iBtnHeight,
	             p1WidthStart[1]+iMidBtnStart,iBtnHeight2,iMedBtnWidth);  // remove button
		                
	//Used host list area
		      
	addComp(theLabel[USED_HOST_LABEL], p1HeightStart[4], p1WidthStart[2],
	             hdr_height, p1AreaWidth[2]+3);
		      
	addComp(usedHostListPane, p1HeightStart[4]+txt_height,p1WidthStart[2],
	             p1AreaHeight[4]-txt_height-2,p1AreaWidth[2]+3);

	//Perform and cancel button
	int iHalfBtnWidth = (iTotalWidth - (2*iLongBtnWidth))/4;
    // Perform and Cancel use fixed positions, one pixel lower on Windows.
    if(!onMicrosoftWindows())       
	{ 
		addComp(theButton[PERFORM_BUTTON],374,100, iBtnHeight2,200);   
		addComp(theButton[CANCEL_BUTTON], 374,350,iBtnHeight2,200);
	}
	else
	{
		addComp(theButton[PERFORM_BUTTON],375,100, iBtnHeight2,200);   
		addComp(theButton[CANCEL_BUTTON], 375,350,iBtnHeight2,200);
	}   
   }
    
   /**
    * Places the second card's parts: the title, then three framed boxes for the name choice, the
    * field rows and the save options, then the perform and cancel buttons.
    */
   private void layout_screen_2()
   {
   	  int hpos=0;
   	  int vpos=0;
   	  
      addComp2(theLabel[TITLE2_LABEL],p2HeightStart[0],PNL_MARGIN,
		       p2AreaHeight[0]-1, iTotalWidth/2);
		 
   	  // Splits each box near the middle: inputs end at hpos - PNL_MARGIN and labels start at hpos
   	  // + PNL_MARGIN. With width 600, hpos is (600-42)/2 = 279.
   	  hpos = (iTotalWidth - (LARGE_GAP*7))/2;

   	  busrcl1.setRCInfo(busConfChoices[1],
	                       PNL_MARGIN,
	                       (hpos - iBusChoice_width[1] - PNL_MARGIN),
	                       iEntryHeight,iBusChoice_width[1]); // Configuration choice


	  busrcl1.setRCInfo(busLabel[1], SMALL_GAP+6,
	                         hpos+PNL_MARGIN,iBtnHeight,iTotalWidth/3); 


	  busConfigP1.add(busConfChoices[1]);
	  busConfigP1.add(busLabel[1]);
	  
	  // Row height for the field box: the band height minus 8 and one text field height, divided
	  // by 7; Windows uses one pixel less.
	  int iBusConfHeight = (p2AreaHeight[2] - 8 - iTextFieldHeight)/7;
	  if(onMicrosoftWindows()) iBusConfHeight--;
		      
      vpos = 7;

	  if(onMicrosoftWindows())
	  {
          vpos = 9;
      }
      
      // The read-only host type row sits at the top of the field box, at 9 on Windows and 7
      // elsewhere.
      busrcl2.setRCInfo(hostTypeField, vpos, (hpos - iBusChoice_width[9] - PNL_MARGIN), 
			  iTextFieldHeight, iBusChoice_width[9]);
	  
      busrcl2.setRCInfo(busLabel[CONFTYPE_CHOICE], vpos, hpos+PNL_MARGIN,iTextFieldHeight,
						(iTotalWidth/3));

      busConfigP2.add(hostTypeField);
      busConfigP2.add(busLabel[CONFTYPE_CHOICE]);

       vpos = 3;
       if(!onMicrosoftWindows())
		    vpos+= 4;
	   // Rows for fields 2 to 8 move down one row height each. A choice sits one pixel below the
	   // row with its label 3 below; a spinner sits on the row with its label 2 above.
	   for (int idx=2; idx<=8; idx++)
	   {
		   int labelRow;
		   vpos += (iBusConfHeight);
		 
		   if(busConfChoices[idx]!= null)
		   {      
		      busrcl2.setRCInfo(busConfChoices[idx], vpos+1,
		          (hpos - iBusChoice_width[idx] - PNL_MARGIN), iBusConfHeight, iBusChoice_width[idx]);
           					                                    
		      busConfigP2.add(busConfChoices[idx]);
		      
		      labelRow=vpos+3;
		   }
		   else
		   {
				busrcl2.setRCInfo(busConfSpinners[idx], vpos,
				(hpos - iBusChoice_width[idx] - PNL_MARGIN), iBusConfHeight, iBusChoice_width[idx]);
				busConfigP2.add(busConfSpinners[idx]);
				labelRow=vpos-2;
		   }
	   
	     busrcl2.setRCInfo(busLabel[idx], labelRow, hpos+PNL_MARGIN, iBusConfHeight - 4, (iTotalWidth/3));           					                                   
					                
         busConfigP2.add(busLabel[idx]);
	   }

	   // Save As and Delete are stacked at the left of the third box, with the name field beside
	   // Save As.
	   busrcl3.setRCInfo(ckbox[SAVEAS_CKBOX],
			                  4,
							  PNL_MARGIN*2, iBtnHeight, (iTotalWidth/10));

	   busrcl3.setRCInfo(textField,
							  6,
							  (hpos - iBusChoice_width[BCONF_CHOICE2]),
							  iTextFieldHeight,iBusChoice_width[BCONF_CHOICE2]);

	   busrcl3.setRCInfo(ckbox[DELETE_CKBOX],
							  2+iBtnHeight,
							  PNL_MARGIN*2, iBtnHeight, (iTotalWidth/10));

	   busConfigP3.add(ckbox[SAVEAS_CKBOX]);
	   busConfigP3.add(textField);
	   busConfigP3.add(ckbox[DELETE_CKBOX]);

       // The three boxes fill bands 1 to 3, narrower than the panel by six large gaps.
       addComp2(busConfigP1, p2HeightStart[1], PNL_MARGIN, p2AreaHeight[1], iTotalWidth-(LARGE_GAP*6));
       addComp2(busConfigP2,p2HeightStart[2], PNL_MARGIN, p2AreaHeight[2], iTotalWidth-(LARGE_GAP*6));
       addComp2(busConfigP3,p2HeightStart[3], PNL_MARGIN, p2AreaHeight[3], iTotalWidth-(LARGE_GAP*6));

	   int iHalfBtnWidth = (iTotalWidth - 2*PNL_MARGIN - 2*iLongBtnWidth) / 3;      
	   if(!onMicrosoftWindows())
	   {
	   	  addComp2(theButton[PERFORM_ACTION],374,100, 23,200);   
	   	  addComp2(theButton[CANCEL_BUSCONF_BUTTON], 374,350,23,200);
	   }
	   else
	   {
	       addComp2(theButton[PERFORM_ACTION],375,100, 20,200);   
		   addComp2(theButton[CANCEL_BUSCONF_BUTTON], 375,350,20,200);
	   }

	   
	}

    /**
     * Reacts to a bus name chosen in either name choice. On the second card it loads that
     * configuration into the fields. On the first card it assigns it to the current port after
     * checks, then rebuilds both host lists.
     */
    public void selectBusConf(String busConfig)
    {
	    int idx = -1;
	    
	    idx = getPortAreaIdx(iCurPort1Idx) - iScsiStart;
	    
	    if(cur_panel == SECOND_PANEL)
	    {
        
        // The second card needs a real configuration, so choosing strNONE shows MSG_1611 and puts
        // back the current name.
        if(busConfig.equals(strNONE))
        {   
                   
		    show_msg_window2(this,
		                     getText("MSG_1611"),
		                     getText("MSG_1611_b"));

        	busConfChoices[1].select(cur_busName);
        	busConfChoices[1].validate();
        	
        	return;
        }
        
		cur_busName = busConfig;

		for(int i=0; i <=8; i++)
		   cur_busConfigValues[i]= -1;
		   
		// Loads the chosen configuration's fields and records them as the new baseline for
		// configChanged.
		load_BusConfValues(cur_busName);
		
		return;
	    }
	    
	    if(cur_panel == FIRST_PANEL)
	    {
			
        	// Choosing no configuration disables Edit, empties both lists and counts, and disables
        	// pairing.
        	if(busConfig.equals(strNONE))
        	{
	            if(bEditOn)
       				bEditOn = false;

                theButton[EDIT_BUTTON].setEnabled(false);
                
                for (int i = 0 ; i<= 2; i++)
			    	itemCount[i] = 0;

				usedHostList.clearAll();
	            availHostList.clearAll();

	            validateLists();

	            procSecondPort(false);
	            		
		        cur_busName = busConfig;
        	}
        	else
        	{
		    if(!bEditOn) 
			    bEditOn = true;

            theButton[EDIT_BUTTON].setEnabled(true);

            rsScsiBusConfig sbus = portBusConfigVec.elementOf_BNAME(busConfig);
			
			// When the port had no configuration, the new one is taken without questions.
			// selectScPort1 sets cur_busName to strNONE before calling here, so loading a port
			// always goes this way.
			if(cur_busName.equals(strNONE))
            {
		    	busConfChoices[0].select(busConfig);
				busConfChoices[0].validate();
            }
			else
			{
				
				// A bus in allAS400s is refused while a partner port is linked, and the previous
				// name is put back.
				if((iCurPort2Idx != -1) && (allAS400s.indexOf(busConfig) >=0))
				{
					show_msg_window2(this, getText("MSG_1609") , getText("MSG_1609_b"));
					busConfChoices[0].select(cur_busName);
					busConfChoices[0].validate();
					return;
				}
				else if(busConfig.equals(cur_busName))
				
				{
					return;
				}

				else if((iCurPort2Idx != -1) && (allAS400s.indexOf(busConfig) >=0))
				{
					show_msg_window2(this, getText("MSG_1609") , getText("MSG_1609_b"));
					busConfChoices[0].select(cur_busName);
					busConfChoices[0].validate();
					return;
				}

				else if(portPanel.hasLUN_attached(idx))
				{
					if(itemCount[2] >0)
				    	show_msg_window2(this, getText("MSG_1613") , getText("MSG_1613_b"));
					else
						show_msg_window2(this, getText("MSG_1614") , getText("MSG_1614_b"));

					busConfChoices[0].select(cur_busName);
					busConfChoices[0].validate();

					return;

				}
				// After a yes, the saved lists of the port and of a linked partner are discarded,
				// because their ids belonged to the old configuration.
				bYes_pressed = show_yesno_window2(this, getText("MSG_1610"), getText("MSG_1610_b"));

				if(!bYes_pressed)
				{
				   busConfChoices[0].select(cur_busName);
				   busConfChoices[0].validate();
                   return;
				}
				else
				{
                   portPanel.resetSavedList(idx);
                   
                   if(iCurPort2Idx != -1)
                   {
                    	int tempidx = getPortAreaIdx(iCurPort2Idx) - iScsiStart;
                    	portPanel.resetSavedList(tempidx);
                   }	
				}
            }
			  
            // The new name sets bAS400Host and allows pairing only when the bus is outside
            // allAS400s.
            cur_busName = busConfig;
            
            bAS400Host = allAS400s.contains(busConfig);
            portPanel.allowPort2(!bAS400Host);
            
            sbus = portBusConfigVec.elementOf_BNAME(busConfig);
            
            idx = getPortAreaIdx(iCurPort1Idx) - iScsiStart;

            // When the port already has unsaved edits under this same configuration, those edits
            // are shown; otherwise the list is rebuilt from the port's real ids by getOrigList.
            if((busConfig.equals(portPanel.getCurBConfName(idx))) 
                      && portPanel.scPortChanged(idx))
            {

               curVec = portPanel.getSavedList(idx);
            }
            else
            {
                  curVec = getOrigList(idx, sbus.hostType(), sbus.volumeType().typeId());
            }
            
            changeItemList(cur_busName, curVec);
        }
	}
    }
    
    /**
     * Enables or disables only the buttons of the card on screen: 0 to 5 on the first card, 6 and
     * 7 on the second.
     */
    public void setPanelEnabled(boolean p_state, short choice)
    {
        super.setPanelEnabled(p_state, choice);
        
        if (cur_panel == FIRST_PANEL)
        {
		  for(int i=0 ; i <= CANCEL_BUTTON; i++)
		     theButton[i].setEnabled(p_state);
		}
		else if (cur_panel == SECOND_PANEL)
        {
                for (int i=PERFORM_ACTION; i<=CANCEL_BUSCONF_BUTTON; i++)
                {
                   theButton[i].setEnabled(p_state);
			    }
		}
    }

   /**
    * Scrolls the list of the given type to a position; any type other than AVAIL_LIST_TYPE moves
    * the used list.
    */
   public void move_slider(int list_to_move, int height)
   {
   	if(list_to_move == AVAIL_LIST_TYPE)
   		availHostListPane.getVAdjustable().setValue(height);
   	else   		
   		usedHostListPane.getVAdjustable().setValue(height);
   
   }
   
   public int get_slider_value(int list_type)
   {
   		if(list_type == AVAIL_LIST_TYPE)
   			return availHostListPane.getVAdjustable().getValue();

   		return usedHostListPane.getVAdjustable().getValue();
   }
   
    /**
     * Moves both lists using the negated value of their current positions.
     */
    public void reset_sliders()
    {
		move_slider(AVAIL_LIST_TYPE, 0 - get_slider_value(AVAIL_LIST_TYPE));
		move_slider(SELECTED_LIST_TYPE, 0 - get_slider_value(SELECTED_LIST_TYPE));
    }
    
    /**
     * Repaints the first entry of each list and revalidates lists and panes, so insertions and
     * removals show up.
     */
    private void validateLists()
    {
       if(usedHostList.iCount() > 0)
          usedHostList.elementAt(0).repaint();
          
       if(availHostList.iCount() > 0)
          availHostList.elementAt(0).repaint();

       usedHostList.validate();
       usedHostListPane.validate();

       availHostList.validate();
       availHostListPane.validate();

    }
    
	/**
	 * Builds the list a port would show from its current ids. Host items come from initiator ids
	 * whose host has the given host type, volume items from target ids with LUNs, and unrelated
	 * items from every free id. Example: initiator 7 of a matching host and target 6 with LUNs on
	 * an ordinary bus give a host at 7, a volume at 6 and unrelated items for ids 0 to 5 and 8 to
	 * 15.
	 */
	public rsCHP_SortedVector getOrigList(int portIdx, short hostType, short volumeType)
    {
        rsCHP_SortedVector vec = new rsCHP_SortedVector(1);
        rsScsiId rscsId;
        rsScsiPort scPort = null;
        int idNum = 0;
        int saveType = UNDEFINED;
        String hostName = null;

        scPort = portPanel.getScsiPort(portIdx);

        // IDuse_map is rewritten here for the given port, so every caller replaces the shared map
        // as a side effect.
        for(int i=0; i<IDuse_map.length; i++)
        {
           IDuse_map[i] = ID_AVAILABLE;
        }

        if(scPort.numberOfScsiIds() > 0)
        {
           for(int idx=0; idx<scPort.numberOfScsiIds(); idx++)
           {
        	  rscsId = scPort.scsiId(idx);
              idNum = rscsId.idNumber();
              IDuse_map[idNum] = ID_USED;
             
              saveType = UNDEFINED;
              hostName = null;

              // A host matches by display name and host type; an initiator of another type keeps
              // its id taken but adds no item.
              if(rscsId.isInitiatorId())
              {
                 hostName = rscsId.host().displayName();

                 String tmpStr = null;

                  for(int i=0; i< cur_torrivo.numberOfHosts(); i++)
                  {
                      tmpStr = cur_torrivo.host(i).displayName();

                      if(hostName.equals(tmpStr))
                      {
                        if(hostType == cur_torrivo.host(i).hostType())
                        {
                            saveType = SCSI_HOST;
                       	    break;
           		         }
                      }
                  }
              }
              else if(rscsId.isTargetId())
              {
                 // With bAS400Host set, only target 6 with LUNs becomes a volume item.
                 if(rscsId.numberOfLuns() > 0 && (!bAS400Host ||  idNum == 6))

                 {
                    String volID = getText("CHP_VOL_ATTACHID",Integer.toString(rscsId.numberOfLuns()),Integer.toString(idNum));

                    saveType = ATTACHVOL;
                    hostName = volID;

                 }

              }

              if(saveType != UNDEFINED)
              {
                  vec.addItem(new rsSAVEitem(idNum, new String(hostName), saveType));
              }


           }
        }

        // With bAS400Host set, ids 6 and 7 are never offered as unrelated.
        for(int idx=0; idx<IDuse_map.length; idx++)
        {
		   if(IDuse_map[idx] == ID_AVAILABLE && (!bAS400Host || ((idx != 6) && (idx !=7))))
		      vec.addItem(new rsSAVEitem(idx, new String(getText("CHP_UNRELATED")), SCSI_UNRELATED));
           
        }
        
        return vec;
     }
     
      /**
       * Setter for the partner index; nothing else is updated.
       */
      public void changePort2(int val)
      {
      	
      		iCurPort2Idx = val;
      }

	/**
	 * Turns every stored edit into queued actions on cur_torrivo: FC topology and protocol
	 * changes, bus changes, then SCSI id removals and additions per port. Finally it starts run on
	 * a new thread to send them.
	 */
	private void perform_portConfig()
	{
		Vector savedItemVec = new Vector();
	  	Vector savedHostVec = new Vector();
	  	Vector masterPortVec = new Vector();
      	Vector savedTarget = new Vector();
	  	      
	  	int saveId, scsiIdVal;

      	String hostName = "";
      	
     	rsScsiId scid = null;
     	rsScsiPort scPort = null;
		
		// Starts from an empty action list so only this perform's actions are sent.
		cur_torrivo.clearActionList();
		
		// Each changed FC port queues one modifyFCPort with its new topology and protocol numbers.
		for(int i=0; i<totalFCPorts; i++)
		{
		    rsFCPort est_fc_port = portPanel.getFcPort(i);
			
			if(portPanel.fcPortChanged(i))
		    {
				
				short newTopo = portPanel.getNewFCTOP(i);
                short newPro = portPanel.getNewFCPRO(i);
				if (bTrace)
	            	{
	            		System.out.println(new StringBuffer().append("Processing Fc port ").append(i).append(" changed.")
	            	        	                           			.append(" Process the new Topology ").append(newTopo).toString());
	            	}
	        	cur_torrivo.modifyFCPort(est_fc_port,newTopo,newPro);
	        }         
		}
		
		// master ports are processed before the others
		for(int port_idx =0; port_idx<totalSCSIPorts; port_idx++)
		{
		    if(portPanel.isMaster(port_idx))
 		        masterPortVec.addElement(new Integer(port_idx));
		}
			
	    // Non-master ports are appended after the masters, so every SCSI port is processed once
	    // with masters first.
	    for(int port_idx =0; port_idx<totalSCSIPorts; port_idx++)
		{
		    if(!portPanel.isMaster(port_idx))
 		        masterPortVec.addElement(new Integer(port_idx));
		}
				
		for(int curIdx =0; curIdx<masterPortVec.size(); curIdx++)
		{  
			int idx = (Integer)masterPortVec.elementAt(curIdx);
		    
		    scPort = (portPanel.getScsiPort(idx));
		    
		    String tempName = portPanel.getCurBConfName(idx);

            // tempPort is the port's linked partner, or -1 when there is none.
            int tempPort = portPanel.getPort2Number(idx);
            
			// A changed bus name queues modifyScsiPort with the new name before any id work.
			if(portPanel.busChanged(idx))
			{
				
				if (bTrace)
	            	{
	            		System.out.println(new StringBuffer().append("===> processing port ")
	            	        	                           .append(idx).
	            	        	                           append(" ").
	            	        	                           append(allPort2.elementAt(idx).toString()).
	            	        	                           append(" Bus change to ").
	            	        	                           append(tempName).toString());
	            	}
				
				cur_torrivo.modifyScsiPort(scPort, tempName);
			}
			
			// For a changed list, the port's current ids are compared with its saved list.
			if(portPanel.scPortChanged(idx))
		    {
	        	if (bTrace)
	            	{
	            		System.out.println(new StringBuffer().append("===> processing SCSI port ")
	            	        	                           .append(idx).append(" ").
	            		                           append(allPort2.elementAt(idx).toString()).toString());
	            	}
	            		        		
		        if (bTrace)
		        {
		        	System.out.println(portPanel.scPortChanged(idx) ?
		        	                       new StringBuffer().append("port ").append(idx).append(" changed").toString() :
		        	                       new StringBuffer().append("port ").append(idx).append(" unchanged").toString()
		        	                      );
		   		}               		        		
				
				curPortObj = portPanel.getPortObj(idx);
				
				String orig_BusConf = portPanel.getOrigBConfName(idx);
				// The rule for targets below depends on the original bus name; the unrelated-id
				// rule further down uses the new one.
				boolean bAS400_Bus = allAS400s.contains(orig_BusConf);
				savedItemVec.removeAllElements();
				savedHostVec.removeAllElements();
				
				savedTarget.removeAllElements();
				
				int trialIdx=0;
				
				// IDuse_map is rebuilt from the saved list, and attached-volume ids are collected
				// in savedTarget.
				for (int j = 0; j < IDuse_map.length; j++) 
				{
					IDuse_map[j] = false;
				}
				
				Vector tempVec = portPanel.getSavedList(idx);
				
				int tid = 0;
				
				//Get targetId from the save list
				for(int i=0; i<tempVec.size(); i++)
				{
				   rsSAVEitem saveitem = (rsSAVEitem)tempVec.elementAt(i);

				   IDuse_map[saveitem.saveScsiId] = true;
				   if(saveitem.saveType == ATTACHVOL)
				   {
				   savedTarget.addElement(new Integer(saveitem.saveScsiId));   	
				   }
				}
				
				for(int i = 0; i< scPort.numberOfScsiIds(); i++)
        		{
        			scid = scPort.scsiId(i);
                    tid = scid.idNumber();
        			
        			// An initiator is looked up in the saved list by host name. A host no longer
        			// listed has its id removed; one listed under another id is removed and queued
        			// in savedItemVec at the new id; one at the same id is kept. Kept and moved
        			// hosts go into savedHostVec.
        			if(scid.isInitiatorId())
        			{
        				String tmpHost = null;
        				if(portPanel.scPortChanged(idx))
        				{
        					tmpHost = scid.host().displayName();
        					scsiIdVal = curPortObj.getScsiId(tempVec, tmpHost);
        				
        					if(scsiIdVal == -1)
        					{
        					   if(bTrace)
        						System.out.println(new StringBuffer().append("   Req=> Remove INIT id ").append(tid).append(" hostname ").append(tmpHost).toString());
        					   
        					  cur_torrivo.removeScsiId(scid);
        					  
        					}
        					else
        					{
        					  if(savedHostVec.indexOf(tmpHost) == -1)
        					  	savedHostVec.addElement(new String(tmpHost));
        					
        					  if(scsiIdVal != tid)
        					  {
        					  	 if(bTrace)
        						     System.out.println(new StringBuffer().append("   Req=> Remove INIT id ").append(tid).append(" hostname ").append(tmpHost).append(" newID ").append(scsiIdVal).toString());
        					     cur_torrivo.removeScsiId(scid);
        					  	 savedItemVec.addElement(new rsSAVEitem(scsiIdVal, tmpHost, UNDEFINED));
        					 
        					  }		
        					
        					}		

        				}
        			}
        			else if (scid.isTargetId())
        			{
        				//disconnect volumes
        				
        				if(!bAS400_Bus || ((tid == 6)))
        				{
        					// Only targets on a bus outside allAS400s, or id 6 on such a bus, are
        					// handled. A target with LUNs is removed unless the port is a master
        					// whose saved list keeps that id as an attached volume.
        					if(scid.numberOfLuns() > 0)
        					{	
        						if(!portPanel.isMaster(idx) || (portPanel.isMaster(idx) && savedTarget.indexOf(new Integer(tid)) < 0))
        						{
        						   cur_torrivo.removeScsiId(scid);
        						   if(bTrace)
        							System.out.println(new StringBuffer().append("   Req ===> Remove TARGET ID ").append(tid).toString());
        						}
        					   
        				    }
        					
        					// On a master with a partner, targets without LUNs and not in the
        					// saved list alternate: the first, third and so on (trialIdx odd) go
        					// to the partner's saved list as unnamed unrelated items, and the
        					// second, fourth and so on are removed. Every handled target on a
        					// master is then marked used.
        					if(portPanel.isMaster(idx))
        			        {
        				       if((scid.numberOfLuns() == 0) && (tempPort != -1) && (!IDuse_map[tid]))
        				       {
        					       int tempidx = getPortAreaIdx(tempPort) - iScsiStart;
        					       trialIdx++;

                                   if((trialIdx%2) == 0)
                                   {
                                   	   if(bTrace)
        						       System.out.println(new StringBuffer().append("  >>>  Req ===> Remove TARGET ID ").append(tid).toString());

        					           cur_torrivo.removeScsiId(scid);
								   }
								   else
								   {
        					         portPanel.addItem(tempidx, new rsSAVEitem(tid, null, SCSI_UNRELATED)); 
								   }        					       
        				       }	
        				       IDuse_map[tid] = true;
        			        }    
        					
        			        // Removes the target when the saved list holds its id but it has no
        			        // LUNs, or when the saved list lacks its id but it has LUNs; the other
        			        // two cases keep it.
        			        if(portPanel.saveListContainsID(idx, tid) == (scid.numberOfLuns() == 0))        					 
        					{
        					   if(bTrace)
        					   	  System.out.println(new StringBuffer().append("   ReqX ==> Remove TARGET ID ").append(tid).toString()); 
        					   cur_torrivo.removeScsiId(scid);
        					}
        					
        				}
        			}
				}


		        // Saved hosts not in savedHostVec were not on the port before, so they are queued
		        // with their saved id.
		        for(int i=0; i<tempVec.size(); i++)
          		{
                 	rsSAVEitem saveitem = (rsSAVEitem)tempVec.elementAt(i);

                 	saveId =  saveitem.saveScsiId;

                 	hostName = saveitem.saveStr;

                 	if((saveitem.saveType == SCSI_HOST) && (savedHostVec.indexOf(hostName) == -1))
                 	{
                 		savedItemVec.addElement(new rsSAVEitem(saveId, hostName, saveitem.saveType));
                	 }
           		}

           		// Every id still unmarked gets an empty id queued. On a bus named in allAS400s
           		// only id 6 qualifies. Example: if only ids 0 and 7 are marked on an ordinary bus,
           		// ids 1 to 6 and 8 to 15 are queued.
           		for(int k=0; k<IDuse_map.length; k++)
           		{
                    if(!IDuse_map[k] && (!allAS400s.contains(tempName) || (k == 6)))
                    {
                       if(bTrace)
                         System.out.println(new StringBuffer().append("   ReqX ==> Add ScsiPort ID ").append(k).toString());
                       
                       cur_torrivo.addScsiId(scPort, null, k);
                    }
                 }
           		
                 // Each queued item becomes an id bound to the first host whose display name
                 // matches; an item with no matching host queues nothing.
                 for(int j=0; j<savedItemVec.size(); j++)
				  {
                 	rsSAVEitem saveitem = (rsSAVEitem)savedItemVec.elementAt(j);
                 
                 	hostName = saveitem.saveStr;

                 	saveId = saveitem.saveScsiId;

                 	for(int k=0; k<cur_torrivo.numberOfHosts(); k++)
                 	{
                     	rsHostData curHost= cur_torrivo.host(k);

                     	if(cur_torrivo.host(k).displayName().equals(saveitem.saveStr))
                     	{
                         	if(bTrace)
                          	 System.out.println(new StringBuffer().append("   Req=> add Host request add ID ").append(saveId).append(" string*").append(hostName).append("*").toString());

						 	cur_torrivo.addScsiId(scPort, curHost, saveId);
							break;
                     	}
                 	 }
                }

            }//end of if
		     
            
          }
     
     // The send runs on its own thread so the event thread stays free for the progress monitor.
     sendMsg("MSG_2110");
     new Thread(this,"SpecialistWork.ConfigHost.PerformThread1").start();
     	
    }
   
    /**
     * Tells whether the current port or field set differs from what was loaded. On the first card,
     * an FC port compares its topology and protocol, and a SCSI port compares the used list with
     * getOrigList. On the second card, fields 2 to 8 are compared with cur_busConfigValues. Any
     * other port returns false.
     */
    private boolean configChanged(int idx)
	{
		boolean bResult = false;
		Vector tmpVec;
		rsSAVEitem itemObj, tempObj;
		rsScsiBusConfig tmpBusConf;
		String initSb = null;
		int tempVal;

		int portIdx = idx; 
		boolean bContinue = true;
		
		if(cur_panel == FIRST_PANEL)
		{
		   // On the first card idx is a global port index and is turned into an area index here.
		   portIdx = getPortAreaIdx(portIdx);
		   
		   if(portIdx >= iFcStart)
		   {
            portIdx -= iFcStart;
            	
           	return portPanel.fcPortChanged(portIdx);
		   }

		   if(portIdx >= iScsiStart)
		   {
            portIdx -= iScsiStart;

            // A port that had no configuration has an empty original list, so any used item counts
            // as a change.
            initSb = portPanel.getOrigBConfName(portIdx);

            if(initSb.equals(strNONE))
            {
                tmpVec = new Vector();
            }
            else
            {
                tmpBusConf = portBusConfigVec.elementOf_BNAME(initSb);

                tmpVec = getOrigList(portIdx,
                                     tmpBusConf.hostType(),
                                     tmpBusConf.volumeType().typeId());
            }

            // Rebuilt on every SCSI check, so savedList always matches the port checked last; the
            // callers pass it straight to saveScPort.
            savedList = new Vector(); // this will update SavedList globally

            // Different sizes mean a change, but the loop still runs to the end to fill savedList.
            if(usedHostList.iCount() != tmpVec.size())
            {
               bResult = true;
            }

            for(int i=0; i<usedHostList.iCount(); i++)
            {
               itemObj = null;

               tempObj = null;
               rsItem temppObj = usedHostList.elementAt(i);

               int tempId =  temppObj.getItemSCSIID();

               itemObj = new rsSAVEitem(tempId, temppObj.sItmString,temppObj.itemType);

               savedList.addElement(itemObj);

               if(!bResult)
               {
	              bContinue = false;

			      // A used item matches only when an original has the same id and the same text.
			      // Example: a host moved from id 7 to 5 has no match and counts as a change.
			      for(int j=0; j<tmpVec.size() && !bContinue; j++)
			      {
				     tempObj = (rsSAVEitem)tmpVec.elementAt(j);

                     if(itemObj.saveScsiId==tempObj.saveScsiId && (itemObj.saveStr.compareTo(tempObj.saveStr)==0))
                        bContinue = true;
			      }

			      if(!bContinue)
			      {
				     bResult = true;
			      }
			   }
            }
            return bResult;
           }
           }
		   else if(cur_panel == SECOND_PANEL)
		   {
            // The loop stops at the first field whose selected index differs from its loaded
            // value.
            for(int i=BW_CHOICE; i<=MAXLUN_CHOICE && !bResult; i++)
            {
               if(busConfChoices[i] != null)
               {
                  tempVal = busConfChoices[i].getSelectedIndex();
                  
               }
               else
               {
                  tempVal = busConfSpinners[i].getSelectedIndex();
               }
	
	           if(cur_busConfigValues[i] != tempVal)
	              bResult = true;
           	}
          }

		  return bResult;
	}

   /**
    * Fills the second card from one configuration and records each selected index as the baseline
    * for later comparisons. Example: a sync period of 25 selects index 13.
    */
   private void load_BusConfValues(String busConfig)
   {
      boolean bInUse = false;
      rsScsiBusConfig sbus = portBusConfigVec.elementOf_BNAME(busConfig);

      // Each load starts with Save As selected, whatever was chosen before.
      iCkboxChoice = SAVEAS_CKBOX;
      cgroup.setSelectedCheckbox(ckbox[SAVEAS_CKBOX]);

      // A custom configuration shows its name. Delete is allowed only when no port uses it: not as
      // the bus shown before Edit, and not as any port's current or original bus.
      if(sbus.isCustomType())
      {
         textField.setText(sbus.name());

         if(busConfig.equals(prevBName))
            bInUse = true;

         for(int i=0; i<totalSCSIPorts && !bInUse; i++)
         {
            if(busConfig.equals(portPanel.getCurBConfName(i)))
               bInUse = true;
            else if(busConfig.equals(portPanel.getOrigBConfName(i)))
               bInUse = true;
         }

         // a configuration still assigned to a port cannot be deleted
         if(bInUse)
            ckbox[DELETE_CKBOX].setEnabled(false);
         else
            ckbox[DELETE_CKBOX].setEnabled(true);
      }
      else
      {
         textField.setText("");
         ckbox[DELETE_CKBOX].setEnabled(false);
      }

      // Each value is turned into a choice index by subtracting the first value of its list; the
      // name entries use the position in portBusConfigVec, which matches the choices' order.
      for(int i=BCONF_CHOICE; i<=MAXLUN_CHOICE; i++)
      {
         int val = UNDEFINED;

         switch(i)
         {
            case BCONF_CHOICE:
            case BCONF_CHOICE2:
               val = portBusConfigVec.indexOf_BusConfName(busConfig);
               break;

            case BW_CHOICE:
               val = sbus.busWidth();
               break;

            case TIBN_CHOICE:
               val = sbus.isTargetInitBusNegotiation() ? YES_CHOICE : NO_CHOICE;
               break;

            case RBR_CHOICE:
               val = sbus.isRespondBeforeReady() ? YES_CHOICE : NO_CHOICE;
               break;

            case SY_CHOICE:
               val = sbus.syncPeriod() - 12;
               break;

            case SYOF_CHOICE:
               val = sbus.syncOffset();
               break;

            case ULUNVAL_CHOICE:
               val = sbus.uninstalledLUN() - 16;
               break;

            case MAXLUN_CHOICE:
               val = sbus.maxLunsPerId() - 7;
               break;

            default:
               break;
         }

         if(busConfChoices[i] != null)
         {
            busConfChoices[i].select(val);
            busConfChoices[i].validate();
         }
         else
         {
            busConfSpinners[i].setSelectedIndex(val);
            busConfSpinners[i].validate();
         }

         // Stored as the baseline that configChanged and perform_busConfig compare with.
         cur_busConfigValues[i] = val;
      }

      // The host type is shown through the MH_TYPE key followed by the type number.
      hostTypeField.setText(getText(new StringBuffer().append("MH_TYPE").append(String.valueOf(sbus.hostType())).toString()));
   }

   /**
    * Queues a delete or a save of the edited configuration and starts run. A save with an empty
    * name, a system name, or an existing name with no field changed shows a message and sends
    * nothing.
    */
   private void perform_busConfig(int iChoice)
   {
      boolean bChanged = false;

      bOK_showPanel1 = false;
      // cur_busConfig is the configuration being edited, looked up by name; it supplies the values
      // the card does not show.
      cur_busConfig = portBusConfigVec.elementOf_BNAME(cur_busName);
      cur_torrivo.clearActionList();
      bOK_showPanel1 = true;

      if(iChoice == DELETE_CKBOX)
      {
         cur_torrivo.removeBusConfig(cur_busConfig);
      }
      else if(iChoice == SAVEAS_CKBOX)
      {
         String newName = textField.getText().trim();

         // The name is trimmed first, so a name of blanks counts as empty.
         if(newName.length() == 0)
         {
            show_msg_window2(this, getText("MSG_1601"), getText("MSG_1601_b"));
            bOK_showPanel1 = false;
            return;
         }

         // Names of non-custom configurations cannot be reused.
         if(systemConfigNames.contains(newName))
         {
            show_msg_window2(this, getText("MSG_1602"), getText("MSG_1602_b", newName));
            bOK_showPanel1 = false;
            return;
         }

         // bChanged becomes true at the first field whose selection differs from its loaded index,
         // including the name choice; spinners are read outside Windows for the three spinner
         // fields.
         for(int i=BCONF_CHOICE; i<=MAXLUN_CHOICE && !bChanged; i++)
         {
            if(!onMicrosoftWindows() && (i == MAXLUN_CHOICE || i == SY_CHOICE || i == ULUNVAL_CHOICE))
               bChanged = cur_busConfigValues[i] != busConfSpinners[i].getSelectedIndex();
            else
               bChanged = cur_busConfigValues[i] != busConfChoices[i].getSelectedIndex();
         }

         rsScsiBusConfig newConf;

         // Selected indexes get their offsets back: max LUN +7, sync period +12 and uninstalled
         // LUN +16. Host type, maximum volume size, block size and volume type are copied from
         // cur_busConfig. Example: index 25 in max LUN gives 32.
         if(onMicrosoftWindows())
         {
            newConf = new rsScsiBusConfig(newName, cur_busConfig.hostType(), cur_busConfig.maxVolumeSize(),
                                          (short)(busConfChoices[MAXLUN_CHOICE].getSelectedIndex() + 7),
                                          cur_busConfig.diskBlockSize(), cur_busConfig.volumeType(),
                                          busConfChoices[TIBN_CHOICE].getSelectedIndex() != NO_CHOICE,
                                          busConfChoices[RBR_CHOICE].getSelectedIndex() != NO_CHOICE,
                                          (short)(busConfChoices[SY_CHOICE].getSelectedIndex() + 12),
                                          (short)busConfChoices[SYOF_CHOICE].getSelectedIndex(),
                                          (short)busConfChoices[BW_CHOICE].getSelectedIndex(),
                                          (short)(busConfChoices[ULUNVAL_CHOICE].getSelectedIndex() + 16));
         }
         else
         {
            newConf = new rsScsiBusConfig(newName, cur_busConfig.hostType(), cur_busConfig.maxVolumeSize(),
                                          (short)(busConfSpinners[MAXLUN_CHOICE].getSelectedIndex() + 7),
                                          cur_busConfig.diskBlockSize(), cur_busConfig.volumeType(),
                                          busConfChoices[TIBN_CHOICE].getSelectedIndex() != NO_CHOICE,
                                          busConfChoices[RBR_CHOICE].getSelectedIndex() != NO_CHOICE,
                                          (short)(busConfSpinners[SY_CHOICE].getSelectedIndex() + 12),
                                          (short)busConfChoices[SYOF_CHOICE].getSelectedIndex(),
                                          (short)busConfChoices[BW_CHOICE].getSelectedIndex(),
                                          (short)(busConfSpinners[ULUNVAL_CHOICE].getSelectedIndex() + 16));
         }

         // An existing name is modified only when some field changed; a new name adds a
         // configuration.
         if(allConfigNames.contains(newName))
         {
            if(!bChanged)
            {
               show_msg_window2(this, getText("MSG_1607"), getText("MSG_1607_b", newName));
               bOK_showPanel1 = false;
               return;
            }

            cur_torrivo.modifyBusConfig(newConf);
         }
         else
         {
            cur_torrivo.addBusConfig(newConf);
         }
      }

      sendMsg("MSG_2140");
      new Thread(this,"SpecialistWork.ConfigHost.PerformThread2").start();
   }
   
   /**
    * Sends the action list built by the perform methods while a progress monitor shows. On success
    * it leaves the screen from the first card, or returns to the first card after a bus
    * configuration change.
    */
   public void run()
   {
	  rsResponse infoResp = null;
	  int msgOffset = 2100;
	  int respCode = UNDEFINED;
	  
	  // Success message key: MSG_2104 after a port perform, MSG_2141 after a bus configuration
	  // perform.
	  msgOffset += (cur_panel == FIRST_PANEL)?(4):(41);

	  sendInfoRequestCE(131072,cur_torrivo.getActionList(), startProgressMonitor(this));
	  
	  infoResp = getInfoResponse();

	  sendMsg("0");

	  if (!error_occurred() && infoResp != null)
	  {
		  respCode = infoResp.responseCode();
		  
		  // Success needs machine data in the response and a code of 0 or below.
		  if(infoResp.info() != null && respCode <= 0)
		  {
		     show_msg_window2(this,getText(new StringBuffer().append("MSG_").append(msgOffset).toString()));

			 if(cur_panel == FIRST_PANEL)
				 return_to_Prev_Panel();
			 else
				 goto_portConfig_panel();
			}
			else
			{
		     // A failure shows keys built from the response code plus 1100; code 5 gives MSG_1105
		     // and MSG_1105_b.
		     show_msg_window2(this,
						getText(new StringBuffer().append("MSG_").append(infoResp.responseCode()+1100).toString()),
						getText(new StringBuffer().append("MSG_").append(infoResp.responseCode()+1100).append("_b").toString()));
			}

	  }
   }
   
    /**
     * Refreshes the rules after a bus configuration change and returns to the first card with the
     * bus name chosen before Edit.
     */
    private void goto_portConfig_panel()
    {
		rsTorrivo seascp = null;
		
        sendInfoRequestCE(64);

		rsResponse resp = getInfoResponse();
         
        if (resp != null)
        {
            seascp = resp.info();
			if (resp.responseCode() == 999)
            	  sendMsg("MSG_1533");
            else
            	  sendMsg("0");
			
           }
           else
           {
               sendMsg("0");
           }
         
         if(error_occurred())
         {
         	return;
         }

         	// Only the rules are refreshed; build_busConf_data then refills the name choices so
         	// added or deleted configurations show.
         	cur_rules = seascp.rules();
         	
			build_busConf_data();
         	cur_panel = FIRST_PANEL;
            cardLO.show(this, FIRST_PANEL_ID);

            busConfChoices[0].select(prevBName);
            cur_busName = prevBName;
            setPanelEnabled(ENABLE, (short) 0);
    }
    
    /**
     * Clears all session data through suspend before the work manager shows another panel; which
     * panel depends on workmgr.storageType.
     */
    private void return_to_Prev_Panel()
    {
        suspend();

        if (workmgr.storageType == 1)
        	showWorkPanel(21, true);
        else
       		showWorkPanel(30, true);
    }
    
    /**
     * Switches the first port to a global index. The leaving port's edits are stored in portPanel
     * first, then the panel for the new port's kind is filled: FC fields, SCSI lists through
     * selectScPort1, or the Escon message.
     */
    public void selectPort1(int iCallType, int iCurPort1Idx)
    {
        // Choosing the port already shown does nothing.
        if((this.iCurPort1Idx != UNDEFINED) && 
           (this.iCurPort1Idx == iCurPort1Idx))
           return;

        // keep the settings of the port being left
        if(this.iCurPort1Idx != -1)
		 {
		    // idxPort holds the leaving port's area index here; for an FC port it later holds the
		    // FC-relative index that FC_TopologyChange and selectProtocol use.
		    idxPort = getPortAreaIdx(this.iCurPort1Idx);

		    if(idxPort >= iFcStart)
		    {
		    	portPanel.setNewFCTOP(idxPort-iFcStart,
             	                       (short)FCchoiceV.indexOf(FCTOPchoice.getSelectedItem()));
             	
             	portPanel.setNewFCPRO(idxPort-iFcStart,
                                       (short)FCchoiceV1.indexOf(FCPROchoice.getSelectedItem()));
		    }
			else if(idxPort >= iScsiStart)
			{
				// The leaving SCSI port goes back into the second-port choice at its SCSI number
				// plus 1; the +1 leaves position 0 to the entry ahead of the SCSI names.
				if(!bDoReset)
					portChoices[1].insert(allPort1.elementAt(this.iCurPort1Idx).toString(), idxPort - iScsiStart+1);


				portPanel.setCurBConfName(this.iCurPort1Idx, cur_busName);
				
                bPortAltered = configChanged(this.iCurPort1Idx);
                
				portPanel.saveScPort(this.iCurPort1Idx, savedList, bPortAltered, true);
			
			}

		 }
				 
		 // A linked partner also gets the current bus name and list saved.
		 if(iCurPort2Idx != UNDEFINED)
		 {
			
			portPanel.setCurBConfName(iCurPort2Idx, cur_busName);
		    bPortAltered = configChanged(iCurPort2Idx);
		    
			portPanel.saveScPort(iCurPort2Idx, savedList, bPortAltered, true);
           }
           
           idxPort = getPortAreaIdx(iCurPort1Idx);
    
		 if(idxPort>= iFcStart)
		 {
			 idxPort -= iFcStart;
		
			 sTopology = portPanel.getOldFCTOP(idxPort);
			 sProtocol = portPanel.getOldFCPRO(idxPort);
			 short newTOP = portPanel.getNewFCTOP(idxPort);
			 short newPRO = portPanel.getNewFCPRO(idxPort);
             boolean bFC_ficon = portPanel.getFcPort(idxPort).isFiconCapable();


			 FCTOPchoice.removeAll();
			 FCPROchoice.removeAll();
			

			// The topology choice always gets entry 0, and the protocol choice gets entry 0 only
			// when the stored topology is 0, which also disables the protocol controls.
			if(newTOP ==0)
			{
				FCPROchoice.add(FCchoiceV1.elementAt(0).toString());
			}
			FCTOPchoice.add(FCchoiceV.elementAt(0).toString());
			
			if(newTOP ==0)
			{
			    FClabel6.setEnabled(false);
			    FCPROchoice.setEnabled(false);
		    }
			else
			{
			    FClabel6.setEnabled(true);
			    FCPROchoice.setEnabled(true);
		    }  
		    
		    
			// Offered entries depend on workmgr.storageType and the port's original values.
			// Example for type 2 with original topology 0, new topology 0 and new protocol 0:
			// topology offers entries 0, TOP_PT2PT and TOP_FCAL, and protocol offers entry 0 plus
			// entry 2 only when the original protocol is PRO_FICON.
			switch(workmgr.storageType)
			{
				case 1:
					if(!bFC_ficon)
					{
				       FClabel4.setEnabled(false);
					   FCTOPchoice.setEnabled(false);
					   FClabel6.setEnabled(false);
					   FCPROchoice.setEnabled(false);
				    }
					else
					{
				       FClabel4.setEnabled(true);
					   FCTOPchoice.setEnabled(true);
					}   


					if((sTopology == TOP_PT2PT))
					{			
					   FCTOPchoice.add(FCchoiceV.elementAt(TOP_PT2PT).toString());
					}
					else 
	                    if(sTopology == TOP_UNDEF)
	                		FCTOPchoice.add(FCchoiceV.elementAt(TOP_PT2PT).toString());

					if(sTopology == TOP_FCAL)
					{
						FCTOPchoice.add(FCchoiceV.elementAt(2).toString());
						FCPROchoice.add(FCchoiceV1.elementAt(1).toString());
			       }
			       else 
	                 FCPROchoice.add(FCchoiceV1.elementAt(2).toString());
		           
               		if((sProtocol == PRO_FCP) && (sTopology != TOP_FCAL))		
						FCPROchoice.add(FCchoiceV1.elementAt(1).toString());
						
					break;
				
				case 2:
				
				   if((sTopology == TOP_PT2PT))
					{			
					   FCTOPchoice.add(FCchoiceV.elementAt(TOP_PT2PT).toString());
					}
					else 
	                    if(sTopology == TOP_UNDEF)
	                		FCTOPchoice.add(FCchoiceV.elementAt(TOP_PT2PT).toString());


					if((sTopology == TOP_FCAL) || (sTopology == TOP_UNDEF))
					 FCTOPchoice.add(FCchoiceV.elementAt(TOP_FCAL).toString());
					
					if((newPRO != TOP_UNDEF))
				     	FCPROchoice.add(FCchoiceV1.elementAt(1).toString());
				     	
					if(sProtocol == PRO_FICON)		
						FCPROchoice.add(FCchoiceV1.elementAt(2).toString());
					

					break;

				default:
					break;
			}
            // The stored new topology and protocol are selected by their label keys, the same keys
            // FCchoiceV and FCchoiceV1 were built from.
            FCTOPchoice.select(getText(new StringBuffer().append("CHP_FC_ACCTOP").append(newTOP).toString()));
            FCPROchoice.select(getText(new StringBuffer().append("CHP_FC_ACCPROT").append(newPRO).toString()));
            FCACCtxt.setText(getText(new StringBuffer().append("CHP_FC_ACCMODE").append(sOldAccMode).toString()));
            // A port without a WWPN shows one blank.
            FCWWPNtxt.setText(vecFCWWPN.elementAt(idxPort) == null ? " " : vecFCWWPN.elementAt(idxPort).toString());

            if(iCurPort2Idx != UNDEFINED)
                portPanel.hilitePort2 = UNDEFINED;

            // An FC port has no partner, so pairing is cleared and choice 1 shows strNone.
            iCurPort2Idx = UNDEFINED;
		    portChoices[1].select(strNone);
	         	 
		    this.iCurPort1Idx = iCurPort1Idx;
			
            if(!fcPanel.isVisible())
               fcPanel.setVisible(true);
               
           if(msgLabel.isVisible())
            	msgLabel.setVisible(false);
            
			theButton[RESET_BUTTON].setEnabled(true);
			portPanel.selectPort1image(this.iCurPort1Idx);
		 }
		 else if(idxPort >= iScsiStart)
		 {
			if(bTrace)
				System.out.println(new StringBuffer().append("ScsiPort iPort1Num ").append(iCurPort1Idx).toString());
		
			if(fcPanel.isVisible())
				fcPanel.setVisible(false);
				
			if(msgLabel.isVisible())
            	msgLabel.setVisible(false);
	     		    
            // selectScPort1 updates iCurPort1Idx itself after validating the leaving list.
            selectScPort1(iCallType, iCurPort1Idx);

            theButton[RESET_BUTTON].setEnabled(true);
		 }
		 else if(idxPort >= 0)
		 { 
			// Ports below the SCSI range only show the message label; Reset is disabled for them.
			this.iCurPort1Idx = iCurPort1Idx;

			if(iCurPort2Idx != UNDEFINED)
				portPanel.hilitePort2 = UNDEFINED;

			iCurPort2Idx = UNDEFINED;
			
            if(!msgLabel.isVisible())
            	msgLabel.setVisible(true);
			
			if(fcPanel.isVisible())
               fcPanel.setVisible(false);

			theButton[RESET_BUTTON].setEnabled(false);
			portPanel.selectPort1image(this.iCurPort1Idx);
		 }
		 
		 // For CALL_FOR_CHOICE and CALL_FOR_BOTH, choice 0 is moved to the new port's name.
		 if ((iCallType == CALL_FOR_CHOICE) || (iCallType == CALL_FOR_BOTH))
		 {
            portChoices[0].select(allPort1.elementAt(this.iCurPort1Idx).toString());
            }
        portPanel.repaint();
		repaint();
    }
    
    /**
     * Loads a SCSI port: it checks the list still on screen, reads the port's partner and bus name
     * from portPanel, and either clears the lists for a port without configuration or hands the
     * name to selectBusConf.
     */
    public void selectScPort1(int iCallType, int iCurPort1Idx)
	{
		String busConfig = null;
		int tempIdx = 0;
		int scsiIdx = 0;

		// 15 ids for a single port; lowered to 14 below when a partner is linked.
		iMaxIDcnt = 15;

        scsiIdx = getPortAreaIdx(iCurPort1Idx)- iScsiStart;

        // validPortData checks the used list still on screen; on failure the old index is restored
        // and nothing changes.
        if(this.iCurPort1Idx != UNDEFINED)
        {
        	tempIdx = this.iCurPort1Idx;
        	this.iCurPort1Idx = iCurPort1Idx;
        	
			if(!validPortData())
			{
			    this.iCurPort1Idx = tempIdx;
			    return;
			}

            this.iCurPort1Idx = tempIdx;
		}
        	
        
        // Only when the port really changes are the partner and bus name read from portPanel.
        if(this.iCurPort1Idx != iCurPort1Idx)
        {
          iCurPort2Idx = portPanel.getPort2Number(scsiIdx);
       		
			cur_busName = strNONE;
			
           busConfig = portPanel.getCurBConfName(scsiIdx);
		   

           // The new first port cannot be its own partner, so it leaves the second-port choice,
           // except right after Reset, when it was never put back.
           if(!bDoReset)
           	portChoices[1].remove(getPortAreaIdx(iCurPort1Idx) - iScsiStart+1);
        else
             bDoReset = false; 
            
		}

		this.iCurPort1Idx = iCurPort1Idx;
        		
        
          if(bTrace)
            System.out.println(new StringBuffer().append("iCurPort1Idx ").append(this.iCurPort1Idx).toString());
            
          
          if(iCurPort2Idx != UNDEFINED)
            iMaxIDcnt = 14;

          setPanelEnabled(DISABLE, (short) 0);
          bEditOn = false;
          int iChoiceItemCnt = busConfChoices[0].getItemCount();

          // A port without configuration needs strNONE in the first-card name choice: it is
          // appended once at the end and selected.
          if(busConfig.equals(strNONE))
          {
		    if(busConfChoices[0].getItem(iChoiceItemCnt -1).toString().compareTo(strNONE) == 0)
               busConfChoices[0].select(iChoiceItemCnt - 1);
		    else
		    {
               busConfChoices[0].add(new String(strNONE));

               busConfChoices[0].select(iChoiceItemCnt);
		    }

		    busConfChoices[0].validate();
                       
            if(bEditOn)
               bEditOn = false;

            usedHostList.clearAll();
			availHostList.clearAll();
            validateLists();

            procSecondPort(false);

          }
          else
          {
             if(!bEditOn)
                bEditOn = true;

             // A name missing from portBusConfigVec (filtered out by build_busConf_data) shows
             // MSG_1600 and leaves Edit disabled.
             if(portBusConfigVec.indexOf_BusConfName(busConfig) == -1)
             {
				show_msg_window2(this, getText("MSG_1600"), getText("MSG_1600_b", busConfig));

				if(bEditOn)
				   bEditOn = false;
             }
             else
             {
					// A trailing strNONE entry is dropped once the port has a real configuration.
					if(busConfChoices[0].getItem(iChoiceItemCnt -1).toString().compareTo(strNONE) == 0)
					{
					   busConfChoices[0].remove(iChoiceItemCnt - 1);
					   busConfChoices[0].validate();
				    }

					rsScsiBusConfig sbus = portBusConfigVec.elementOf_BNAME(busConfig);
		            origHostType = sbus.hostType();
		            origVolType = sbus.volumeType().typeId();

		           if(bTrace)
		             System.out.println(new StringBuffer().append("origHostType ").append(origHostType).append(" origVolType ").append(origVolType).append(" sBusConfigName ").append(busConfig).toString());
		    
	                // Clearing cur_busName makes selectBusConf take the first-assignment path with
	                // no confirmations.
	                cur_busName = strNONE;

	                selectBusConf(busConfig);
	         }
		 }
         if(bTrace)
           System.out.println(new StringBuffer().append("iCurPort1Idx ").append(this.iCurPort1Idx).toString());

         // The images and choice 1 are updated at the end, since selectBusConf may have changed
         // the partner.
         portPanel.selectPort1image(this.iCurPort1Idx);
         portPanel.selectScPort2image(iCurPort2Idx);

         String tempStr = (iCurPort2Idx <= UNDEFINED)? strNone: allPort2.elementAt(getPortAreaIdx(iCurPort2Idx) - iScsiStart).toString();
            
		 portChoices[1].select(tempStr);
		 
         theButton[CANCEL_BUTTON].setEnabled(true);
         theButton[PERFORM_BUTTON].setEnabled(true);

         theButton[EDIT_BUTTON].setEnabled(bEditOn);
    }

    /**
     * Links the first SCSI port with another SCSI port, or with none for a negative index.
     * Choosing the first port itself, or choosing while pairing is disabled, only beeps.
     */
    public void selectScPort2(int iCallType, int iPort2Idx)
    {
       String msg = null;
       String msgDetail = null;

       if(theLabel[SECOND_BUS_LABEL].isEnabled() && (iPort2Idx != iCurPort1Idx))
       {
          int iPrevPort2Idx = iCurPort2Idx;

          portPanel.selectScPort2image(iPort2Idx);
          portPanel.repaint();

          if((iCallType == CALL_FOR_CHOICE) || (iCallType == CALL_FOR_BOTH))
          {
             // strNone maps to index -1 and keeps the current partner index; a real port lowers
             // the id limit to 14.
             if(iPort2Idx <= UNDEFINED)
             {
                portChoices[1].select(strNone);
                iMaxIDcnt = 15;
                iPort2Idx = iCurPort2Idx;
             }
             else
             {
                portChoices[1].select(allPort1.elementAt(iPort2Idx).toString());
                iMaxIDcnt = 14;
             }
             portChoices[1].validate();
          }

          int scsiIdx = getPortAreaIdx(iPort2Idx) - iScsiStart;

          // A port with no unsaved edits asks before pairing only when it already has SCSI ids
          // defined; an edited port asks when a partner is already linked.
          if(!portPanel.scPortChanged(scsiIdx) && !portPanel.busChanged(scsiIdx))
          {
             if(portPanel.hasDefinedSCSI(scsiIdx))
             {
                msg = getText("MSG_1608");
                msgDetail = getText("MSG_1608_c");
             }
          }
          else if(iCurPort2Idx != UNDEFINED)
          {
             msg = getText("MSG_1608");
             msgDetail = getText("MSG_1608_b");
          }

          if((msg != null) && (msgDetail != null))
          {
             bYes_pressed = show_yesno_window2(this, msg, msgDetail);

             // After a no, the previous partner is shown again in the image and the choice.
             if(!bYes_pressed)
             {
                portPanel.selectScPort2image(iPrevPort2Idx);
                portPanel.repaint();
                portChoices[1].select((iCurPort2Idx <= UNDEFINED)? strNone : allPort1.elementAt(iCurPort2Idx).toString());
                portChoices[1].validate();
                return;
             }
          }

          // release the previous partners of both ports
          int port1Idx = getPortAreaIdx(iCurPort1Idx) - iScsiStart;
          // The old partners of both ports are unlinked first, so each port has at most one
          // partner.
          int oldPartner1 = portPanel.getPort2Number(port1Idx);

          if(oldPartner1 != UNDEFINED)
             portPanel.setScPort2Val(oldPartner1, UNDEFINED);

          int port2Idx = getPortAreaIdx(iPort2Idx) - iScsiStart;
          int oldPartner2 = portPanel.getPort2Number(port2Idx);

          if(oldPartner2 != UNDEFINED)
             portPanel.setScPort2Val(oldPartner2, UNDEFINED);

          // The link uses iCurPort2Idx as it stands after selectScPort2image; changePort2 is the
          // setter for that field.
          if(iCurPort2Idx == UNDEFINED)
          {
             portPanel.setScPort2Val(iPort2Idx, UNDEFINED);
             iMaxIDcnt = 15;
          }
          else
          {
             portPanel.setScPort2Val(iPort2Idx, iCurPort1Idx);
             iMaxIDcnt = 14;
          }

          portPanel.setScPort2Val(iCurPort1Idx, iCurPort2Idx);

          // The partner being replaced keeps its edits under the current bus name.
          if(iPrevPort2Idx != UNDEFINED)
          {
             portPanel.setCurBConfName(iPrevPort2Idx, cur_busName);
             bPortAltered = configChanged(iPrevPort2Idx);
             portPanel.saveScPort(iPrevPort2Idx, savedList, bPortAltered, false);
          }

          if((iCallType == CALL_FOR_CHOICE) || (iCallType == CALL_FOR_BOTH))
          {
             portChoices[1].select((iCurPort2Idx <= UNDEFINED)? strNone : allPort1.elementAt(iCurPort2Idx).toString());
          }
          return;
       }

       Toolkit.getDefaultToolkit().beep();
    }

    public void selectFcPort(int iCallType, int iPortIdx)
    {
    }

    /**
     * Rebuilds both host lists for a bus name from itemVec. Counts and IDuse_map start from zero,
     * the used list is loaded, and the available list gets one unrelated template plus every
     * SCSI-attached host of the bus's host type not already used.
     */
    private void changeItemList(String busConfig, Vector itemVec)
    {
       for(int i=0; i<=2; i++)
          itemCount[i] = 0;

       for(int i=0; i<IDuse_map.length; i++)
          IDuse_map[i] = ID_AVAILABLE;

       usedHostList.initSetup(bAS400Host);
       availHostList.initSetup(bAS400Host);
       setAddRmButtons(null, false);

       // iTargetIDCnt is whatever loadUsedList returns; a positive count disables pairing below.
       iTargetIDCnt = usedHostList.loadUsedList(itemVec);

       for(int i=0; i<itemVec.size(); i++)
       {
          rsSAVEitem saveitem = (rsSAVEitem)itemVec.elementAt(i);

          IDuse_map[saveitem.saveScsiId] = ID_USED;

          // Items without a name (such as partner ids added by perform_portConfig) take their id
          // but are not counted.
          if(saveitem.saveStr != null)
             itemCount[saveitem.saveType]++;
       }

       availHostList.insertElementInOrder(new String(getText("CHP_UNRELATED")), INSERT, SCSI_UNRELATED, UNDEFINED);

       short hostType = portBusConfigVec.elementOf_BNAME(busConfig).hostType();

       for(int i=0; i<cur_torrivo.numberOfHosts(); i++)
       {
          rsHostData curHost = cur_torrivo.host(i);

          if(cur_torrivo.host(i).hostType() == hostType && curHost.isScsiAttached())
          {
             String hostName = cur_torrivo.host(i).displayName();

             if(hostName.length() > 0 && usedHostList.idxOfStr(hostName) == -1)
                availHostList.insertElementInOrder(new String(hostName), INSERT, SCSI_HOST, UNDEFINED);
          }
       }

       // Pairing is disabled when the ids reach iMaxIDcnt without a partner, for a bus in
       // allAS400s, or when iTargetIDCnt is positive. Example: 15 host and unrelated ids on an
       // unpaired port with limit 15 disable it.
       if(((itemCount[0] + itemCount[1]) >= iMaxIDcnt && iCurPort2Idx == UNDEFINED) || bAS400Host || iTargetIDCnt > 0)
          procSecondPort(false);
       else
          procSecondPort(true);

       validateLists();
    }
    
    /**
     * Returns the id a new item of the given type would get, or -1 when host plus unrelated ids
     * already reach iMaxIDcnt or no id fits. With bAS400Host set, hosts may only take 7, volumes
     * only 6, and unrelated items the lowest free id other than 6 and 7. Otherwise hosts follow
     * rsScsiPort.idPriority, unrelated items take the lowest free id, and volumes get -1.
     */
    private synchronized int getNextScsiId(int itemType)
    {
        int addItemScsiId = -1;
   		
   		if((itemCount[SCSI_HOST] + itemCount[SCSI_UNRELATED]) >= iMaxIDcnt)
   			 return addItemScsiId;
   		
   		if(bAS400Host)
		{
		   addItemScsiId = -1;

		   switch(itemType)
		   {
		      case SCSI_HOST:
				 addItemScsiId = (!IDuse_map[7])?(7):(-1);


                 break;

			  case SCSI_UNRELATED:
				 for(int idx=0; idx<IDuse_map.length; idx++)
				 {
					if((idx!=6) && (idx!=7))
					   if(IDuse_map[idx] == ID_AVAILABLE)
					   {
						  addItemScsiId = idx;
						  break;
					   }
				}

                 break;

			  case ATTACHVOL:
				 addItemScsiId = (!IDuse_map[6])?(6):(-1);

                 break;

			  default:
				 break;
         	}
		
		}
		else
		{
			switch(itemType)
			{
				case SCSI_HOST:
					for(int idx=0; idx<rsScsiPort.idPriority.length; idx++)
					{
						if(IDuse_map[rsScsiPort.idPriority[idx]]==ID_AVAILABLE)
						{
					       addItemScsiId = rsScsiPort.idPriority[idx];
					       break;
					    }
					 }
				     break;
				
				case SCSI_UNRELATED:
					for(int idx=0; idx<IDuse_map.length; idx++)
					{
					   if(IDuse_map[idx] == ID_AVAILABLE)
					   {
						  addItemScsiId = idx;
						  break;
					   }
					}
					break;
            	 default:
				     break;
			 }
	      }
		   return addItemScsiId;
	
    }
    
    /**
     * Maps a chosen name back to a global index through allPort1. strNone gives -1 for choice 1
     * and then falls back to the current partner when one is linked.
     */
    public void portChoiceSelected(int choiceNum, String selectedItem)
    {
        int itemIdx;
        
        if (choiceNum == 0)
        {
            itemIdx = allPort1.indexOf(selectedItem);
            selectPort1(CALL_FOR_IMAGE, itemIdx);
        }
        else
        {
           itemIdx = allPort1.indexOf(selectedItem);
           
           if((itemIdx == -1) && (iCurPort2Idx != -1))
           	itemIdx = iCurPort2Idx;
           
           
           selectScPort2(CALL_FOR_IMAGE, itemIdx);
        }
    }
    
    /**
     * A null or other component sets Add and Remove together, as changeItemList does when it
     * disables both.
     */
    public void setAddRmButtons (Component comp, boolean bState)
    {
		if (comp == availHostList)
		{
			theButton[ADD_BUTTON].setEnabled(bState);
			theButton[ADD_BUTTON].validate();
		}
		else if (comp == usedHostList)
		{
			theButton[REMOVE_BUTTON].setEnabled(bState);
			theButton[REMOVE_BUTTON].validate();
		}
		else
		{
			theButton[ADD_BUTTON].setEnabled(bState);
		    theButton[ADD_BUTTON].validate();

		    theButton[REMOVE_BUTTON].setEnabled(bState);
			theButton[REMOVE_BUTTON].validate();
		}
	}
	   
	/**
	 * Selects topology and protocol by their label keys and re-enables the protocol controls.
	 */
	public void resetFCTOP(short tempTOP, short tempPRO)
	{
 		FClabel6.setEnabled(true);
		FCPROchoice.setEnabled(true);

	    FCTOPchoice.select(getText(new StringBuffer().append("CHP_FC_ACCTOP").append(tempTOP).toString()));
        FCPROchoice.select(getText(new StringBuffer().append("CHP_FC_ACCPROT").append(tempPRO).toString()));

		FCTOPchoice.validate();
		FCPROchoice.validate();
	}


	/**
	 * Example: if ports 0 to 2 were registered with 0, 100 and 1000, getPortAreaIdx(2) returns
	 * 1000, which the callers read as FC port 0.
	 */
	public int getPortAreaIdx(int idx)
	{
		return ((Integer)portAreaIdx.elementAt(idx)).intValue();
   	}

   	/**
   	 * Appends, so ports must be registered in allPort1 order for indexes to line up.
   	 */
   	public void AddNewPortIdx(int areaIdx)
	{
		portAreaIdx.addElement(new Integer(areaIdx));
	}

    /**
     * Records a topology for the FC port at idxPort only when it differs from that port's original
     * topology.
     */
    public void FC_TopologyChange(String top_select)
    {
    	short newTopology = (short) FCchoiceV.indexOf(top_select);
    	
    	if (sTopology != newTopology)
    	   portPanel.setNewFCTOP(idxPort, newTopology);
    }
    
    /**
     * Refills the protocol choice for the selected topology. Topology 0 offers and selects entry 0
     * and disables the protocol controls; TOP_FCAL offers PRO_FCP. For TOP_PT2PT the default is
     * PRO_FCP with storageType 2 and PRO_FICON with storageType 1, and the other protocol is added
     * when it was the port's original one.
     */
    public void selectProtocol()
    {
		 portPanel.getFcPort(idxPort).isFiconCapable();
		 portPanel.getOldFCTOP(idxPort);
		 short oldPRO = portPanel.getOldFCPRO(idxPort);
		 
		 int topSelIdx = FCchoiceV.indexOf(FCTOPchoice.getSelectedItem());
		 
		 FCPROchoice.setEnabled(true);
		 FClabel6.setEnabled(true);
		 FCPROchoice.removeAll();

		 switch(topSelIdx)
		 {
		 	case TOP_UNDEF:
		 	    FClabel6.setEnabled(false);
		 	    FCPROchoice.setEnabled(false);
		 	    FCPROchoice.add(FCchoiceV1.elementAt(0).toString());
		 	    FCPROchoice.select(FCchoiceV1.elementAt(0).toString());
		 		break;

		    case TOP_PT2PT:
				 if(workmgr.storageType == 2)
				 {
				    FCPROchoice.add(FCchoiceV1.elementAt(PRO_FCP).toString());
		            FCPROchoice.select(FCchoiceV1.elementAt(PRO_FCP).toString());

		            if(oldPRO == PRO_FICON)
				       FCPROchoice.add(FCchoiceV1.elementAt(PRO_FICON).toString());
		         }

			     if(workmgr.storageType == 1)
			     {
		            FCPROchoice.add(FCchoiceV1.elementAt(PRO_FICON).toString());
				    FCPROchoice.select(FCchoiceV1.elementAt(PRO_FICON).toString());

		            if(oldPRO == PRO_FCP)
				       FCPROchoice.add(FCchoiceV1.elementAt(PRO_FCP).toString());
		         }
		         break;
		 		
		 	case TOP_FCAL:
		 		FCPROchoice.add(FCchoiceV1.elementAt(PRO_FCP).toString());
		 		FCPROchoice.select(FCchoiceV1.elementAt(PRO_FCP).toString());
		 		break;

		    default:
		      break;
		}
	}

/***************************************************************************************/

	void addComp(Component comp,
				int rownum,
				int colnum,
				int rowwidth,
				int colwidth)
	{
		// Places comp on the first card: rownum and colnum are the vertical and horizontal start,
		// and rowwidth and colwidth the height and width, as computed by the layout methods.
		rsRCInfo rcinfo = new rsRCInfo();

		rcinfo.row = rownum;
		rcinfo.col = colnum;
		rcinfo.rows = rowwidth;
		rcinfo.cols = colwidth;

		firstRcl.setRCInfo(comp,rcinfo);
		firstPanel.add(comp);
	}

	void addComp2(Component comp,
				int rownum,
				int colnum,
				int rowwidth,
				int colwidth)
	{
		// Same as addComp, but for the second card's layout and panel.
		rsRCInfo rcinfo2 = new rsRCInfo();

		rcinfo2.row = rownum;
		rcinfo2.col = colnum;
		rcinfo2.rows = rowwidth;
		rcinfo2.cols = colwidth;

		secondRcl.setRCInfo(comp,rcinfo2);
		secondPanel.add(comp);
	}

}
