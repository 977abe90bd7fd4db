/*
 * Lets the user stage additions, removals and changes to host definitions, then applies them all
 * to the server configuration as one action list. start() fetches the configuration, and
 * loadData() fills the host rows, the fibre and SCSI port lists and the host-type choice.
 * setValues() redraws the entry form for SCSI or fibre attachment. addHost, removeHost and
 * modifyHost only edit local vectors: vecHostInfo backs the table, while vecNewHost, vecRmvHost
 * and vecModifyHost hold pending work. perform() replays that work onto mhseascape, and run()
 * submits it on a background thread. setPanelEnabled with actions 1 and 2 saves and restores
 * button states, so each busy period must pair the two calls.
 */
package torrivo.panels;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Hashtable;
import java.util.Vector;

import torrivo.info.rsAdapterCard;
import torrivo.info.rsFCAdapter;
import torrivo.info.rsFCPort;
import torrivo.info.rsHostData;
import torrivo.info.rsIOBay;
import torrivo.info.rsInfoVector;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsRules;
import torrivo.info.rsScsiAdapter;
import torrivo.info.rsScsiBusConfig;
import torrivo.info.rsScsiId;
import torrivo.info.rsScsiPort;
import torrivo.info.rsTorrivo;
import torrivo.info.rsVolumeSet;
import torrivo.info.rsWWPN;
import torrivo.server.rsResponse;
import torrivo.tools.rs3dPanel;
import torrivo.tools.rsBorderPanel;
import torrivo.tools.rsEntryField;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsTextSpinner;
import torrivo.tools.rsUlLabel;
import torrivo.tools.rsVertLayout;

/**
* The Modify Host Panel is used to add, remove, or modify host information.
*/

public class rsModifyHost 
	extends rsTorrivoPanel
	implements ActionListener, TextListener, MouseListener, MouseMotionListener, 
		KeyListener, ItemListener, Runnable
{

	/**
	 * Help identifier handed to the base panel constructor.
	 */
	private static final String strHelpId = "HOS";
	/**
	 * Host types that isSupported hides from the type choice, unless a loaded host or a SCSI
	 * port's bus configuration already uses that type.
	 */
	static final short arrUnSupportedHosts[] = {3,7,13,17,18};

	// Panel Section

	private static final Color	bg_color 		= rsTorrivoApplet.bg_color1;
	private static final Color	bg_color3		= rsTorrivoApplet.bg_color3;
	private static final Color	fg_color 		= rsTorrivoApplet.txt_color1;
	private static final Color title_color		= rsTorrivoApplet.hdr_color2;
	private static final Color 	colSubpanels    = rsTorrivoApplet.bg_color2;
	private static final Color 	Butword_color   = rsTorrivoApplet.btn_txt_color;
	private static final Color	ButtonColor1	= rsTorrivoApplet.btn_color;

	private static final Font 		title_font 		= rsTorrivoApplet.hdr_font4;
	private static final Font 		label_font 		= rsTorrivoApplet.hdr_font2;
	private static final Font 		sub_label_font	= rsTorrivoApplet.hdr_font1;
	private static final Font 		ButtonFont 		= rsTorrivoApplet.hdr_font1;
	private static final Font 		TextFont    	= rsTorrivoApplet.tbl_font2;

	private static final boolean bTrace				= false;

	/**
	 * Pixel height of one text line, used as the vertical unit increment of the host list scroll
	 * pane, so one click scrolls one line.
	 */
	private int TextFontHt = getFontMetrics(rsTorrivoApplet.txt_font1).getHeight();

	// Fixed text field limitations
	private static final String notAllowedCharsinputhost = "\"\t/'`$\\|:<>";
	/**
	 * Characters refused in the description. The entry field excludes them as they are typed, and
	 * validDataEntered checks again and shows one message per offending character.
	 */
	private static final String notAllowedCharsDesc="\"'`@\\|()!&<>;:$";

	/**
	 * Configuration object taken from the start() response. Every perf* method queues its actions
	 * on it, and suspend() clears it.
	 */
	private rsTorrivo  mhseascape = null;
	private rsRules 	rsrules  = null;
	private rsWWPN 		rswwpn  = null;
	private rsHostList  hostList;

	private rsPanelExt 	hostPanel;
	/**
	 * Set by perfAddHost when a SCSI-attached host is queued; goodresult then shows the longer
	 * success message.
	 */
	private boolean 	bAnySCSI = false;
	/**
	 * bSCSIport and bFCport mirror the attachment the form currently shows, as set by setValues.
	 * bFCport decides whether add and modify run the fibre checks.
	 */
	private boolean 	bSCSIport = false;
	private boolean		bFCport = false;
	private boolean		noresponse = false;
	/**
	 * Set only by goodresult after a successful submit.
	 */
	private boolean		perfsuccess = false;
	/**
	 * Answer from the most recent yes/no dialog; several methods overwrite it.
	 */
	private boolean     yes_pressed = true;
	/**
	 * Stack of saved button states: setPanelEnabled pushes with action 1 and pops with action 2.
	 */
	private Vector	 	vecSave = null;

	private Label		mainLb;			/* the main label */
	private rsUlLabel		listLb1;		/* list label */
	private Label		hnameLb;		/* name label */
	private Label		htypeLb;		/* type label */
	private rsUlLabel		hAttrLb;		/* host attribute */
	private Label		hAttchLb;		/* Attachment list label */
	private Label		wwnnLb;			/* wwnn label */
	private Label		fcpLb;			/* fcp label */
	private Label		descLb;			/* description label */
	private Label 		noHostLb;

	private Button		addB,delB,modB,perB,canB;	/* main buttons */

	private FontMetrics fm;

	private rsScrollPane sp1;

	// define components in the Host Attribute
	private Choice Chstype;		/* Choice(type of host) */
	private Choice ChAttch;		/* Choice(Attachment)   */
	private Choice chWWPN;		/* Choice(WWPNs available)   */
	private rsTextSpinner spinWWPN;
	private List fcpList;		/* List for choice of FCP   */

	// layout of the whole panel
	private rsRCLayout LVrcl;

	private boolean chWWPNactive;
	private boolean bScsiAttachActive;
	private String strScsiAttach;
	private String strFcAttach;
	private String strLastSelectedAttach;

	private rsRCLayout rclAttribute;
	private rsRCLayout rclList;

	// entrycomponents

	private rsEntryField	hname;		/* entry field name  */
	private rsEntryField	efWWPN;		/* entry field WWPN */
	private rsEntryField	efDesc;		/* description */

	// Struct for storing type of host fields 

	private Image 			mainframe;
	private Image 			mainframe2;
	private Image 			midrange;
	private Image 			midrange2;
	private Image 			riscimage;
	private Image 			riscimage2;
	private Image 			pcimage;
	private Image 			pcimage2;

	private String[]		hosttypes;
	private String[][]		hostdata;

	// data store
	private String[] strWWPN;
	/**
	 * 1 for SCSI, 2 for fibre, -1 when neither attachment applies; assigned only in setValues.
	 */
	private short 	 sSelectedAttch;	/* holder or the Choice(attach) value */
	private String 	 selectedAttch; 
	private String   delHost;
	private String   preHost    		= "";
	/**
	 * Text of the all-ports entry. It always sits at index 0 of vecFCPortStr, matched by a null at
	 * index 0 of vecFCPorts.
	 */
	private String	 strAllPorts		= null;
	private Vector   vecHost    		= null;
	private Vector   vecHostName		= null;
	/**
	 * Rows of the host table in display order. displayHostPanel sorts it before handing it to
	 * hostList, so a table row index is also an index into this vector.
	 */
	private rsInfoVector vecHostInfo	= null;
	private Vector   vecHost2   		= null;
	private Vector   vecNewHost   		= null;	// new added host 
	private Vector   vecRemoveHost		= null;	// Select host which want to remove
	/**
	 * perform() sends removals only from here; a host that was still only in vecNewHost is dropped
	 * from that vector instead.
	 */
	private Vector   vecRmvHost			= null;	// Removed host which not include new host
	private Vector   vecModifyHost		= null;	// Modified host which not include new host 
	private Vector   vecRemHost			= null; // Removed host vector 
	private Vector   vecFCPortStr		= null; // FC ports in str name
	/**
	 * Resource ids are stored as strings, so lookups must use Integer.toString or Short.toString.
	 * Index i lines up with mhseascape.host(i) and with vecHostPorts[i].
	 */
	private Vector   vecHosts			= null; // resource ids of the configured hosts
	/**
	 * Sized to the host count in loadData. Entries stay null for SCSI hosts and skipped hosts;
	 * fibre hosts get a list of port names.
	 */
	private Vector[] vecHostPorts		= null; // Ports selected per host
	/**
	 * Port names as loaded from the server. modifyHost compares them with vecHostPorts to tell
	 * whether a fibre host's ports really changed.
	 */
	private Vector[] vecOrigHostPorts	= null; // Ports originally assigned per host
	/**
	 * Parallel to vecFCPortStr: the port object at index i is the one whose display name is at
	 * index i, with null for the all-ports entry.
	 */
	private Vector   vecFCPorts			= null; // FC ports in rsFCPort object
	private Vector   vecScsiPorts		= null; // Scsi ports 
	
	/**
	 * Row indices of the selected rows, collected by removeHost.
	 */
	private Vector	 vecRow 			= new Vector(); /* row select */
	/**
	 * One entry per item of Chstype, in the same order, so Chstype.getSelectedIndex() indexes
	 * straight into it.
	 */
	private rsInfoVector vecHostTypes	= null;	/* Host types for current config */
	private Hashtable images;
	private int icount;
	private int ilimit;
	private int totalWidth = 0;

	/**
	 * Index of the single selected row, or -1 when none or several rows are selected.
	 */
	private int iRowSelected	= -1;
	private int iTotalRowSelected = 0;
	/**
	 * Resource id of the selected server host, or -1 for none or for a host not yet sent.
	 * setupFcpList uses it to choose where to read port selections from.
	 */
	private int iResId = -1;

	/**
	 * Volume limit for capability 1: perfModifyHost truncates carried-over volumes to it, and
	 * validDataModified warns when a host has more.
	 */
	private final int iMaxVols = rsVolumeSet.sMaxVols[1];
	/**
	 * Column count of one table row built by formatToTableData.
	 */
	private final int iNumHeader = 6;

	private rs3dPanel attributePanel;
	private rs3dPanel listPanel;
	Panel pnlCenter	= null;
	Panel pnlEntry = null;
	Panel pnlList = null;
	private ScrollPane spEntry = null;
	private rsBorderPanel entryBorderPanel = null;

	/**
	* Standard constructor for panel.
	* @param o the work manager for this panel.
	*/

	public rsModifyHost(rsWorkManager o)
	{
		super(o, strHelpId);
		images = new Hashtable();
	}
	/**
	 * Builds the component tree and creates the empty data vectors that start() refills, so
	 * initialize must run before start.
	 */
	public void initialize()
	{
		super.initialize();
		setBackground(bg_color);
		LVrcl = new rsRCLayout(395,650);
		setLayout( LVrcl );

		// The entry panel is built before the buttons and labels because its fields are positioned
		// inside attributePanel further down.
		pnlEntry = entryPanel();

		// Set up Buttons
		defineComponents();

		// vector used to display host
		vecHost = new Vector(16,16);
		vecHostName = new Vector();
		vecHostInfo = new rsInfoVector(16,16);
		// vector used to perform the command 
		vecHost2 = new Vector(4,4);
		vecNewHost = new Vector(2,2);
		vecRemoveHost = new Vector(2,2);
		vecRmvHost = new Vector(2,2);
		vecModifyHost = new Vector(2,2);
		vecRemHost = new Vector(2,2);
		vecHosts = new Vector();
		vecFCPortStr = new Vector();
		vecFCPorts = new Vector();
		vecScsiPorts = new Vector();

		vecHostTypes = new rsInfoVector(4,4);		
		strAllPorts = getText("MH_ALL");
		
		// create Panel
		hostPanel = new rsPanelExt();
		hostPanel.setLayout(new rsVertLayout());

		sp1 = new rsScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
		sp1.getVAdjustable().setUnitIncrement(TextFontHt);

		// using the color parameters, for setting new colors of the background
		
		rclAttribute = new rsRCLayout(80,35);
		attributePanel = new rs3dPanel();
		attributePanel.setBackground(colSubpanels);
		attributePanel.setForeground(fg_color);
		attributePanel.setFont(ButtonFont);
		attributePanel.setLayout(rclAttribute);
		
		rclList = new rsRCLayout(40,28);
		listPanel = new rs3dPanel();
		listPanel.setBackground(colSubpanels);
		listPanel.setForeground(fg_color);
		listPanel.setFont(ButtonFont);
		listPanel.setLayout(rclList);

		hostList = new rsHostList();
		hostList.setHeader(400,sa);
		hostList.header().drawHeading();
		sp1.add(hostPanel);
		rclAttribute.setRCInfo(pnlEntry,2,2,77,33);
		rclList.setRCInfo(listLb1,2,2,2,18);
		rclList.setRCInfo(sp1,5,2,35,26);

		LVrcl.setRCInfo(mainLb,10,12,27,480);
		LVrcl.setRCInfo(attributePanel,37,12,327,259);
		LVrcl.setRCInfo(listPanel,37,370,327,280);
		// Both branches use the same positions; only the button height differs, 20 on Windows and
		// 23 elsewhere.
		if(onMicrosoftWindows())
		{
			LVrcl.setRCInfo(addB,107,280,20,80);
			LVrcl.setRCInfo(modB,139,280,20,80);
			LVrcl.setRCInfo(delB,171,280,20,80);
			LVrcl.setRCInfo(perB,371,100,20,200);
			LVrcl.setRCInfo(canB,371,350,20,200);
		}
		else
		{
			LVrcl.setRCInfo(addB,107,280,23,80);
			LVrcl.setRCInfo(modB,139,280,23,80);
			LVrcl.setRCInfo(delB,171,280,23,80);
			LVrcl.setRCInfo(perB,371,100,23,200);
			LVrcl.setRCInfo(canB,371,350,23,200);
		}
		
		// Components are added after every setRCInfo call so the layout already knows their slots.
		attributePanel.add(pnlEntry);
		listPanel.add(listLb1);
		listPanel.add(sp1);

		add(mainLb);
		add(attributePanel);
		add(addB);
		add(modB);
		add(delB);
		add(listPanel);
		add(perB);
		add(canB);
	}
	
	// create a panel to hold the Specialists entry fields
	private Panel entryPanel ()
	{
	    // Built only on the first call; later calls return the same panel.
	    if ( pnlEntry == null )
	    {

			pnlEntry = new Panel (new BorderLayout());
			
			hAttrLb = new rsUlLabel(getText("MH_ATTR"));
			hAttrLb.setFont(sub_label_font);
			hAttrLb.setForeground(title_color);
			pnlEntry.add(hAttrLb, BorderLayout.NORTH);
			pnlCenter = new Panel(new rsVertLayout());

			// create entry field
			hnameLb = new Label(getText("MH_NAME"));
			hnameLb.setFont(sub_label_font);
			hnameLb.setForeground(title_color);
			// Components go into fixed slots 0 to 12. getWwpns swaps slot 10 between chWWPN and
			// spinWWPN, so this order must stay as it is.
			pnlCenter.add(hnameLb, 0);

			hname = new rsEntryField(37);
			hname.setBackground(Color.white);
			// Host names are capped at 29 characters.
			hname.setMaxLength(29);
			hname.setFont(TextFont);
			hname.setExcludeChars(notAllowedCharsinputhost);
			hname.addActionListener(this);
			hname.addKeyListener(this);
			pnlCenter.add(hname, 1);
			
			htypeLb = new Label(getText("MH_TYPE"));
			htypeLb.setFont(sub_label_font);
			htypeLb.setForeground(title_color);
			pnlCenter.add(htypeLb, 2);

			Chstype = new Choice ();
			Chstype.setBackground(Color.white);
			Chstype.setFont(TextFont);
			Chstype.addItemListener(this);
			pnlCenter.add(Chstype, 3);

			hAttchLb = new Label(getText("MH_ATTCH"));
			hAttchLb.setFont(sub_label_font);
			hAttchLb.setForeground(title_color);
			pnlCenter.add(hAttchLb, 4);

			strScsiAttach = getText("MH_ATTCH1");
			strFcAttach = getText("MH_ATTCH2");
			ChAttch     = new Choice ();
			ChAttch.setBackground(Color.white);
			ChAttch.setFont(TextFont);
			ChAttch.addItem(strScsiAttach);
			ChAttch.addItem(strFcAttach);
			ChAttch.addItemListener(this);
			pnlCenter.add(ChAttch, 5);
			// ChAttch starts with both items, SCSI among them, which setValues reads through this
			// flag.
			bScsiAttachActive = true;

			descLb = new Label(getText("MH_DESC"));
			descLb.setFont(sub_label_font);
			descLb.setForeground(title_color);
			pnlCenter.add(descLb, 6);

			efDesc = new rsEntryField(37);
			efDesc.setMaxLength(255);
			efDesc.setBackground(Color.white);
			efDesc.setRules(1);
			efDesc.setExcludeChars(notAllowedCharsDesc);
			efDesc.setFont(TextFont);
			efDesc.addActionListener(this);
			efDesc.addKeyListener(this);
			pnlCenter.add(efDesc, 7);

			wwnnLb = new Label(getText("MH_WWPN"));
			wwnnLb.setFont(sub_label_font);
			wwnnLb.setForeground(title_color);
			pnlCenter.add(wwnnLb, 8);

			efWWPN = new rsEntryField(37);
			// A WWPN is at most 16 characters, with hex letters allowed. validDataEntered also
			// demands at least 16 for fibre hosts, so exactly 16 are needed.
			efWWPN.setMaxLength(16);
			efWWPN.setRules(10);
			efWWPN.setIncludeChars("abcdefABCDEF");
			efWWPN.setBackground(Color.white);
			efWWPN.setFont(TextFont);
			efWWPN.addKeyListener(this);
			efWWPN.addActionListener(this);
			pnlCenter.add(efWWPN, 9);

			chWWPN = new Choice();
			chWWPN.setBackground(Color.white);
			chWWPN.setFont(TextFont);
			chWWPN.addItemListener(this);
			pnlCenter.add(chWWPN, 10);
			// The choice, not the spinner, holds slot 10 at start.
			chWWPNactive = true;

			// outside Windows a spinner takes the place of a long WWPN choice
			if(!onMicrosoftWindows()){
				spinWWPN = new rsTextSpinner(null,0x1,true,false);
				spinWWPN.setBackground(Color.white);
				spinWWPN.setFont(TextFont);
				spinWWPN.setLowSpinSpeed(275);
				spinWWPN.setTimeToHighSpeed(Integer.MAX_VALUE);
				spinWWPN.setTimeToMaxSpeed(Integer.MAX_VALUE);
				spinWWPN.addTextListener(this);
			}

			fcpLb = new Label(getText("MH_FCP"));
			fcpLb.setFont(sub_label_font);
			fcpLb.setForeground(title_color);
			pnlCenter.add(fcpLb, 11);

			// Multi-select port list, filled with five blanks so it keeps its height until
			// setupFcpList puts in real port names.
			fcpList = new List (5);
			fcpList.setMultipleMode(true);
			fcpList.setFont(TextFont);
			fcpList.setBackground(Color.white);
			fcpList.addItemListener(this);
			for(int i=0;i < 5; i++)
			 fcpList.add(" ");
			pnlCenter.add(fcpList, 12);

			// use the scrollpane to display
			spEntry = new ScrollPane();
			spEntry.getVAdjustable().setUnitIncrement(10);
			// The border panel inside a scroll pane lets the form scroll when it is taller than
			// attributePanel.
			entryBorderPanel = new rsBorderPanel(pnlCenter,
			  	0, Color.black, 5);
			entryBorderPanel.setBackground(colSubpanels);
			entryBorderPanel.validate();
			spEntry.add(entryBorderPanel);
			pnlEntry.add(spEntry, BorderLayout.CENTER);
	    } // end if panel define

	    return pnlEntry;
	}
	// create panel and assign label information
	void defineComponents()
	{
	   // panel components define ScrollPane
		String text = getText("MH_ADD");
		addB=new Button(text);
		addB.setFont(ButtonFont);
		addB.addActionListener(this);
		addB.setBackground(ButtonColor1);
		addB.setForeground(Butword_color);
		addB.setCursor(butnCursor);

		String text1 = getText("MH_REMOVE");
		delB=new Button(text1);
		delB.setFont(ButtonFont);
		delB.addActionListener(this);
		delB.setBackground(ButtonColor1);
		delB.setForeground(Butword_color);
		delB.setCursor(butnCursor);

		String text2 = getText("MH_PERF");
		perB=new Button(text2);
		perB.setFont(ButtonFont);
		perB.addActionListener(this);
		perB.setBackground(ButtonColor1);
		perB.setForeground(Butword_color);
		perB.setCursor(butnCursor);
		
		String text3 = getText("MH_CANCEL");
		canB=new Button(text3);
		canB.setFont(ButtonFont);
		canB.addActionListener(this);
		canB.setBackground(ButtonColor1);
		canB.setForeground(Butword_color);
		canB.setCursor(butnCursor);
		
		String text4 = getText("MH_MODIFY");
		modB=new Button(text4);
		modB.setFont(ButtonFont);
		modB.addActionListener(this);
		modB.setBackground(ButtonColor1);
		modB.setForeground(Butword_color);
		modB.setCursor(butnCursor);

	   	text = getText("MH_MH");
		mainLb = new Label(text,Label.LEFT);
		mainLb.setFont(title_font);
		mainLb.setBackground(bg_color);
		mainLb.setForeground(title_color);

		// Leading spaces indent the empty-list message inside the list panel.
		text = "     " + getText("MH_NOHOST");
		noHostLb = new Label(text);
		noHostLb.setFont(TextFont);
		noHostLb.setBackground(colSubpanels);
		noHostLb.setForeground(title_color);

	   	text = getText("MH_LAB1");
		listLb1 = new rsUlLabel(text);
		listLb1.setFont(ButtonFont);
		listLb1.setBackground(colSubpanels);
		listLb1.setForeground(title_color);

	   	text = getText("MH_ATTR");
		hAttrLb = new rsUlLabel(text);
		hAttrLb.setFont(ButtonFont);
		hAttrLb.setBackground(colSubpanels);
		hAttrLb.setForeground(title_color);
	}	
	

	/**
	 * Fetches the configuration, clears every staged change, reloads host data and resets the
	 * form. Any request error or a null response ends the call after clearing the status message.
	 */
	public void start() throws Exception {
		super.start();
		
		sendInfoRequest(16451);
		rsResponse rsresponse = getInfoResponse();
		// Everything staged earlier is dropped, so restarting the panel never carries old pending
		// work.
		vecHost.removeAllElements();
		vecHostInfo.removeAllElements();
		vecHost2.removeAllElements();
		vecNewHost.removeAllElements();
		vecRemoveHost.removeAllElements();
		vecRmvHost.removeAllElements();
		vecModifyHost.removeAllElements();
		vecRemHost.removeAllElements();
		vecHosts.removeAllElements();
		vecFCPortStr.removeAllElements();
		vecFCPorts.removeAllElements();
		vecScsiPorts.removeAllElements();

		if (error_occurred() || (rsresponse == null)) 
		{
			sendMsg("0");
			return;
		} 
		else
		{
			// get the rsTorrivo class from the config event response.
			mhseascape = rsresponse.info();

			// Index 0 of both port vectors is set up before loadData appends real ports, which
			// makes fcpList index 0 mean all ports.
			vecFCPortStr.addElement(strAllPorts);
			vecFCPorts.addElement(null);
			vecHostInfo.removeAllElements();

			loadData();

			// All buttons are enabled, then add, remove and modify are switched off until the user
			// types a name or selects a row.
			setPanelEnabled(true, (short)0);
			addB.setEnabled(false);
			delB.setEnabled(false);
			modB.setEnabled(false);

			displayHostPanel();

			// get the total arraylist for WWPNs
			getWwpns();

			// set the default values 
			strLastSelectedAttach = strScsiAttach;
			// strLastSelectedAttach is set first because setValues may reselect it when rebuilding
			// ChAttch.
			setValues(null, getText("MH_TYPE0"),strScsiAttach, null, null);
			// more data is still available from the server
			if (rsresponse.responseCode() == 999)
			{
				sendMsg("MSG_1533");
			}
			else
			{
				sendMsg("0");
			}
		}
	}

	/**
	 * Clears every vector, the table and the server objects; cancel() calls it before leaving the
	 * panel.
	 */
	public void suspend(){
		sp1.resetScrollbars();
		hostPanel.removeAll();
		vecHost.removeAllElements();
		vecHostName.removeAllElements();
		vecHostInfo.removeAllElements();
		vecHost2.removeAllElements();
		vecNewHost.removeAllElements();
		vecRemoveHost.removeAllElements();
		vecRmvHost.removeAllElements();
		vecModifyHost.removeAllElements();
		vecRemHost.removeAllElements();
		vecHosts.removeAllElements();
		vecFCPortStr.removeAllElements();
		vecFCPorts.removeAllElements();
		vecScsiPorts.removeAllElements();
		
		vecRow.removeAllElements();
		vecHostTypes.removeAllElements();
		mhseascape = null;
		rsrules = null;
		rswwpn = null;
		hostList.clearData();
		vecSave=null;
	}

	/**
	 * Dispatches button clicks. The progress monitor's button ends the wait and leaves the panel
	 * through cancel().
	 */
	public synchronized void actionPerformed( ActionEvent ae ){
		super.actionPerformed( ae );
		Object ob = ae.getSource();

		if( ob == addB )
		{	
			addHost();
		}
		else if( ob == delB )
		{	
			removeHost();
		}
		else if( ob == modB )
		{	
			modifyHost();
		}
		else if( ob == perB )
		{
			perform();
		}
		else if( ob == canB )
		{
			checkcancel();
		}
		else if( ( ae.getID()==ActionEvent.ACTION_PERFORMED )
		  && ae.getActionCommand().equals( "ProgressButton" ) ){
			stopProgressMonitor();
			cancel();
		}
	}
	
	/**
	 * Selection is recomputed after every press and drag so the buttons and the form follow the
	 * highlighted rows.
	 */
	public synchronized void mousePressed(MouseEvent me)
	{
		super.mousePressed(me);
		processRowsSelected();
	}

	public void mouseDragged(MouseEvent me) 
	{
		processRowsSelected();
	}

	/*
	 * needed to keep in one spot (don't want rows not highlighted..)
	 */
	private void processRowsSelected()
	{
		// Reset before recounting, so a row deselected since the last call is not remembered.
		iRowSelected = -1;
		iTotalRowSelected = 0;
		iResId = -1;
		for(int i=0;i < hostList.data().bSelected.length; i++)
		{
			if(hostList.data().bSelected[i])
				iTotalRowSelected++;
		}
		if(iTotalRowSelected == 0)
		{
			delB.setEnabled(false);
			modB.setEnabled(false);

			if(addB.isEnabled())
			{
				setValues(null, Chstype.getSelectedItem(), ChAttch.getSelectedItem(),
				 efWWPN.getText(), efDesc.getText());
			}
			else
			{
				strLastSelectedAttach = strScsiAttach;
				setValues(null, getText("MH_TYPE0"), strScsiAttach, null, null);
			}
		}
		else if(iTotalRowSelected == 1) // one row is selected
		{
			// Stops at the first selected row, which with a count of one is the only one.
			for(int i=0;i < hostList.data().bSelected.length && iRowSelected == -1; i++)
			{
				if(hostList.data().bSelected[i])
					iRowSelected = i;
			}

			delB.setEnabled(true);
			modB.setEnabled(true);

			// Rows whose type column shows the MH_TYPE15 or MH_TYPE-1 text can be removed but not
			// modified.
			if( hostList.data().data[iRowSelected][1].equals(getText("MH_TYPE15")) ||
				hostList.data().data[iRowSelected][1].equals(getText("MH_TYPE-1")) )
			{
				modB.setEnabled(false);
				strLastSelectedAttach = strScsiAttach;
				setValues(null, getText("MH_TYPE0"), getText("MH_ATTCH"), null, null);
			}
			else
			{
				// Safe because the table rows and vecHostInfo share one order after
				// displayHostPanel.
				iResId = ((rsHostInfo)vecHostInfo.elementAt(iRowSelected)).getResId();
				modB.setEnabled(true);

				// Remembers the row's attachment so setValues can reselect it when rebuilding
				// ChAttch.
				strLastSelectedAttach = hostList.data().data[iRowSelected][2];
				setValues(hostList.data().data[iRowSelected][0],
					hostList.data().data[iRowSelected][1],
					hostList.data().data[iRowSelected][2],
					hostList.data().data[iRowSelected][3],
					hostList.data().data[iRowSelected][4]);
			}
		}

		// Add stays off after any click; typing in the name field turns it back on.
		addB.setEnabled(false);
	}

	/**
	 * Copies the spinner's pick into the WWPN field. Index 0 is the prompt entry and clears the
	 * field; other entries start with the 16-character WWPN.
	 */
	public void textValueChanged(TextEvent te)
	{
		Object ob = te.getSource();

		if( !onMicrosoftWindows() ) // the WWPN spinner only exists outside Windows
		{
			if( ob == spinWWPN )
			{
				if(spinWWPN.getSelectedIndex() > 0)
					efWWPN.setText(spinWWPN.getSelectedString().substring(0, 16));
				else
					efWWPN.setText("");
			}
		}
	}

	public synchronized void keyReleased(KeyEvent ke) 
	{
	}

	public synchronized void keyPressed(KeyEvent ke) 
	{
	}

	/**
	 * Typing a name enables add. Any typing disables remove while no row is selected.
	 */
	public void keyTyped(KeyEvent ke) 
	{
		Object o = ke.getSource();
		if(o == efWWPN || o == efDesc)
		{
			if(delB.isEnabled() && iTotalRowSelected == 0)
				delB.setEnabled(false);
		}
		else if(o == hname)
		{
			if(!addB.isEnabled())
				addB.setEnabled(true);
			if(delB.isEnabled() && iTotalRowSelected == 0)
				delB.setEnabled(false);
		}
	}

	/**
	 * Type or attachment changes redraw the form and keep the typed values. WWPN picks are copied
	 * into the field. Port-list clicks keep the all-ports entry exclusive of specific ports.
	 */
	public void itemStateChanged(ItemEvent ie) 
	{
	   	// get the type of host interface  (get the choice selected)
		Object ob = ie.getSource();

		if(ob == Chstype || ob == ChAttch)
		{
			// Only an attachment change updates the remembered attachment; a type change keeps the
			// earlier one.
			if(ob == ChAttch)
				strLastSelectedAttach = ChAttch.getSelectedItem();
			setValues(hname.getText(), Chstype.getSelectedItem(), ChAttch.getSelectedItem(),
			 efWWPN.getText(), efDesc.getText());
		}
		else if(ob == chWWPN)
		{
			if(chWWPN.getSelectedIndex() > 0)
			{

				/* the first 16 characters of an entry are the WWPN itself,
				   anything after it is the port description */

				efWWPN.setText(chWWPN.getSelectedItem().substring(0, 16));
				// Resetting to the prompt lets the same entry raise an item event if it is picked
				// again.
				chWWPN.select(0);
				efWWPN.requestFocus();
			}
		}
		else if(ob == fcpList)
		{
			// For an AWT List the event item is the clicked index as an Integer.
			int ix = (Integer)ie.getItem();
			int size = 0;
			int[] iSelected = fcpList.getSelectedIndexes();
			boolean iflag = false;

			size = fcpList.getSelectedIndexes().length;
			if(fcpList.isIndexSelected(ix) && size > 1)
			{
				// If all ports was clicked, every other port is deselected. If a specific port was
				// clicked while all ports was selected, all ports is deselected and iflag is set.
				// Example: with {0} selected, clicking 3 leaves {3} and iflag true.
				for(int j=0;j < size; j++)
				{
					if(ix == 0 && iSelected[j] != 0)
						fcpList.deselect(iSelected[j]);
					else if(ix != 0 && iSelected[j] == 0)
					{
						fcpList.deselect(iSelected[j]);
						iflag = true;
						break;
					}
				}
			}
			if((ix != 0) && fcpList.isIndexSelected(ix))
			{
				// The port object shares the clicked index through vecFCPorts. Protocols 0 and 2
				// need the user's confirmation.
				short protocol = ((rsFCPort)vecFCPorts.elementAt(ix)).protocol();
				if(protocol == 0 ||
					protocol == 2)
				{
					yes_pressed = show_yesno_window2(this,getText("MSG_1404"),
					 getText("MSG_1404_b"));

					if(!yes_pressed)
					{
						// Declining undoes the click and, when all ports had been cleared for it,
						// selects all ports again.
						fcpList.deselect(ix);
						if(iflag)
							fcpList.select(0);
					}
				}
			}
		}

		if(delB.isEnabled() && iTotalRowSelected == 0)
			delB.setEnabled(false);
	}

	/**
	 * Validates the form and appends a new host to the table and to vecNewHost; nothing is sent to
	 * the server until perform().
	 */
	void addHost()
	{
		/* capture the new choice status */
		int ichoice = Chstype.getSelectedIndex();
		// Valid because vecHostTypes holds one entry per Chstype item in the same order.
		rsHostTypeInfo o = (rsHostTypeInfo)vecHostTypes.elementAt(ichoice);

		// The current attachment is kept so setValues can restore it if validation sends the form
		// back.
		if(sSelectedAttch == 1)
			strLastSelectedAttach = strScsiAttach;
		else if(sSelectedAttch == 2)
			strLastSelectedAttach = strFcAttach;

		/* save the button states while busy */
		setPanelEnabled(false, (short)1);

		// Trimming keeps names that differ only by outer spaces from passing the duplicate check.
		if(hname.getText() != null)
			hname.setText(hname.getText().trim());
		String strLbl=hname.getText();

		// Host type 1 may not be fibre attached; the form returns to SCSI and keeps the typed
		// name.
		if(o.getType() == 1 && bFCport == true)
		{
			show_msg_window2(this,getText("MSG_1500"),getText("MSG_1500_c"));
			setValues(strLbl,getText("MH_TYPE1"),strScsiAttach, null, null);
			setPanelEnabled(true, (short)2);
			return;
		}

		if(!validDataEntered(bFCport,-1))
		{
			setPanelEnabled(true, (short)2);
			return;
		}

		// Ports are recorded only for fibre. A resource id of -1 and no host data mark a host the
		// server does not know yet.
		rsHostInfo h = new rsHostInfo(strLbl,
		 o.getType(), sSelectedAttch, o.getCapability(), efWWPN.getText(),
		 efDesc.getText(), null, (sSelectedAttch == 2) ? 
		 fcpList.getSelectedItems() : null, null, -1, null);
		 
		vecHostInfo.addElement(h);

		vecNewHost.addElement(h);
		// Redisplay sorts the rows again, and getWwpns drops the new host's WWPN from the list of
		// choices.
		displayHostPanel();
		getWwpns();

		strLastSelectedAttach = strScsiAttach;
		setValues(null ,getText("MH_TYPE0"), strScsiAttach, null, null);
		setPanelEnabled(true, (short)2);
		addB.setEnabled(false);
		delB.setEnabled(false);
		modB.setEnabled(false);
	}

	/*
	 * Display host panel, when create a host, modify a host, and remove a host
	 */
	void displayHostPanel()
	{
		// Rebuilds the list area from vecHostInfo: a header and data rows, or the no-host label
		// when the vector is empty.
		hostPanel.removeAll();
		if(vecHostInfo.size() > 0)
		{
			// Sorting before setData2 keeps row indices equal to vecHostInfo indices.
			vecHostInfo.sort();
			hostList.setData2(vecHostInfo, sa);
		}
		// validate hostPanel visibility
		if(vecHostInfo.size() > 0)
		{
			hostPanel.add(hostList.header());
			hostList.data().setVisible(true);
			hostList.data().drawData();
			hostList.data().addMouseListener(this);
			hostList.data().addMouseMotionListener(this);
			hostPanel.add(hostList.data());
		}
		else
		{
			hostPanel.add(noHostLb);
		}
		hostPanel.doLayout();
		// redraw host panel (host) with appropriated values 
		validate();
		if(vecHostInfo.size() > 0)
		{
			hostList.header().repaint();
			hostList.data().repaint();
		}
	}
	/*
	 * set the default value for the input field display
	 */
	void setValues(String strLabel, String strType, String strAttch, String strWwpn,
	 String strDesc)
	{

		hname.setText(( strLabel == null) ? "" : strLabel); 

		efDesc.setText((strDesc == null) ? "" : strDesc);
		Chstype.select(strType);
		ChAttch.select(strAttch);

		// Read after select, so a type text that is not found leaves the earlier selection in
		// force.
		int ichoice = Chstype.getSelectedIndex();
		rsHostTypeInfo o = (rsHostTypeInfo)vecHostTypes.elementAt(ichoice);
		if (o.scsiAttachAllowed()) 
		{
			// add SCSI Attach if removed else leave
			ChAttch.removeAll();
			ChAttch.addItem(strScsiAttach);
			// For types other than 1 the else branch runs, offering both items and selecting
			// strLastSelectedAttach. Type 1 reaches it only when strAttch is strFcAttach and the
			// label is not blank; otherwise type 1 gets only the SCSI item.
			if (o.getType() == 1 && 
				(o.getType() != 1 || 
				strAttch != strFcAttach || strLabel == null || strLabel.trim().equals("")))
			{
				ChAttch.select(strScsiAttach);
				strAttch = strScsiAttach;
			}
			else
			{
				ChAttch.addItem(strFcAttach);
				ChAttch.select(strLastSelectedAttach);
				strAttch = strLastSelectedAttach;
			}

			bScsiAttachActive = true;
		}
		else if(!o.scsiAttachAllowed() && bScsiAttachActive)
		{
			// remove SCSI Attach if there
			ChAttch.removeAll();
			ChAttch.addItem(strFcAttach);
			ChAttch.select(strFcAttach);
			strAttch = strFcAttach;
			bScsiAttachActive = false;
		}

		if(strAttch.equals(strScsiAttach))
		{
			hname.setEnabled(true);
			Chstype.setEnabled(true);
			hAttchLb.setEnabled(true);
			ChAttch.setEnabled(true);
			ChAttch.select(strAttch);
			efDesc.setEnabled(true);
			wwnnLb.setEnabled(false);
			efWWPN.setText("");
			efWWPN.setEnabled(false);
			if(chWWPNactive)
				chWWPN.setEnabled(false);
			else
				spinWWPN.setEnabled(false);
			fcpLb.setEnabled(false);
			// Port selections do not apply to SCSI hosts, so the list is emptied.
			fcpList.removeAll();
			fcpList.setEnabled(false);

			sSelectedAttch = 1;
			bSCSIport = true;
			bFCport   = false;
		}
		else if(strAttch.equals(strFcAttach))
		{
			hname.setEnabled(true);
			Chstype.setEnabled(true);
			hAttchLb.setEnabled(true);
			ChAttch.setEnabled(true);
			ChAttch.select(strAttch);
			efDesc.setEnabled(true);
			wwnnLb.setEnabled(true);
			efWWPN.setText((strWwpn == null)? "" : strWwpn);
			efWWPN.setEnabled(true);
			if(chWWPNactive)
				chWWPN.setEnabled(true);
			else
				spinWWPN.setEnabled(true);

			sSelectedAttch = 2;
			bSCSIport = false;
			bFCport   = true;
			fcpLb.setEnabled(true);
			fcpList.setEnabled(true);

			// A form with no label is not showing an existing row, so setupFcpList must not look
			// up ports by resource id.
			if(strLabel == null)
				iResId = -1;
			setupFcpList(strLabel);
		}
		else
		{
			hname.setEnabled(false);
			Chstype.setEnabled(false);
			hAttchLb.setEnabled(false);
			ChAttch.select(strScsiAttach);
			ChAttch.setEnabled(false);
			efDesc.setEnabled(false);
			wwnnLb.setEnabled(false);
			efWWPN.setEnabled(false);
			if(chWWPNactive)
				chWWPN.setEnabled(false);
			else
				spinWWPN.setEnabled(false);
			fcpLb.setEnabled(false);
			fcpList.setEnabled(false);
			
			sSelectedAttch = -1;
			bSCSIport = false;
			bFCport   = false;
		}
	}

	/*
	 * remove host(s) from the host panel
	 */
	void removeHost()
	{
		int iLunCnt = 0; 
		boolean bRemHost = true;

		// save the button states while busy
		setPanelEnabled(false, (short)1);

		vecRow.removeAllElements();
		vecRemoveHost.removeAllElements();
		rsHostInfo o = null;

		String[] attFcPorts = null;

		for(int i=0;i < hostList.data().bSelected.length; i++)
		{
			if(hostList.data().bSelected[i])
			{
				vecRow.addElement(new Integer(i));
				o = (rsHostInfo)vecHostInfo.elementAt(i);
				rsHostData rshostdata = o.getHostData();
				iLunCnt = 0;
				bRemHost = true;
				// Rows without host data have never been sent and can have no volumes; hosts of
				// type 15 are not counted either.
				if(rshostdata != null && rshostdata.hostType() != 15)
				{
					for(int k=0;k < rshostdata.numberOfInterfaces(); k++)
					{
						// For a SCSI id, the LUNs with volumes under every target id of the owning
						// port are counted. Example: target ids with 3 and 2 such LUNs give 5.
						if(rshostdata.hostInterface(k) instanceof rsScsiId)
						{
							rsScsiId scsiid = (rsScsiId)rshostdata.hostInterface(k);
							rsScsiPort scsiport = scsiid.owner();
							for(int l=0;l < scsiport.numberOfScsiIds(); l++)
							{
								if(scsiport.scsiId(l).isTargetId())
								{
									for(int lv=0;lv < scsiport.scsiId(l).numberOfLuns(); lv++)
									{
										if(scsiport.scsiId(l).lun(lv).logicalVolume() != null)
											iLunCnt++;
									}
								}
							}
						}
						else if(rshostdata.hostInterface(k) instanceof rsVolumeSet)
						{
							rsVolumeSet volset = (rsVolumeSet)rshostdata.hostInterface(k);
							for(int v=0;v < volset.numberOfVolumes(); v++)
							{
								if(volset.volume(v) != null)
									iLunCnt++;
							} 
						}
						else if(rshostdata.hostInterface(k) instanceof rsFCPort)
						{
							// Port names are kept only when exactly one row is selected, for
							// reselecting them in fcpList below.
							if(iTotalRowSelected == 1)
							{
								attFcPorts = o.getFCPort();
							}
						}

					}

				}
				// The count goes into the confirmation text, and declining keeps that host.
				if(iLunCnt > 0)
				{
					yes_pressed = show_yesno_window2(this,getText("MSG_1992"),
					  getText("MSG_1992_b",o.nickName(), iLunCnt+""));
					bRemHost = yes_pressed;
				}
				if(bRemHost)
				{
					vecRemoveHost.addElement(o);
					if(vecNewHost.contains(o))
						vecNewHost.removeElement(o);
					else
					{
						vecRmvHost.addElement(o);

						/* In case that try to delete a modified host */

						if(vecModifyHost.contains(o))
							vecModifyHost.removeElement(o);
					}
				}
			}
		}
		// Rows leave vecHostInfo only after the scan, so the row indices used above stay valid
		// while scanning.
		for(int i=0;i < vecRemoveHost.size(); i++)
		{
			rsHostInfo oname = (rsHostInfo)vecRemoveHost.elementAt(i);
			vecHostInfo.removeElement(oname);
			iTotalRowSelected--;
		}

		displayHostPanel();
		getWwpns();
		if(attFcPorts != null)
		{
			for(int x=0;x < attFcPorts.length; x++)
			{
				fcpList.select(vecFCPortStr.indexOf(attFcPorts[x]));
			}
		}
		strLastSelectedAttach = strScsiAttach;
		setValues(null ,getText("MH_TYPE0"),strScsiAttach, null, null);
		// reset the input fields item state 

		setPanelEnabled(true, (short)2);
		addB.setEnabled(true);
		modB.setEnabled(false);
		delB.setEnabled(false);
	}	

	/*
	 * modify host name and type and attach
	 */
	void modifyHost()
	{
		String strOldHost = null;
		String sortAttHName = null;
		Vector vecSavePort = null;
		Vector vFcPort = null;

		boolean bAttrMatch = false; 
		boolean bfcPortChanged = false;
		boolean bEqual = false;
		boolean bMatch = false;
		boolean bMatch2 = false;
		int idupRow = -1; 
		short oatt;
		short capability;
		short type;
		// get the type of host interface  (get the choice selected)
		int ichoice = Chstype.getSelectedIndex();
		rsHostTypeInfo o = (rsHostTypeInfo)vecHostTypes.elementAt(ichoice);
		String strDesc = efDesc.getText();
		String strWwpn = efWWPN.getText();
		
		// modify only if data is selected
		if(iRowSelected == -1)
			return;

		if(sSelectedAttch == 1)
			strLastSelectedAttach = strScsiAttach;
		else if(sSelectedAttch == 2)
			strLastSelectedAttach = strFcAttach;

		// save the button states while busy
		setPanelEnabled(false, (short)1);

		if(hname.getText() != null)
			hname.setText(hname.getText().trim());
		String strLbl=hname.getText();

		rsHostInfo o_hostInfo = (rsHostInfo)vecHostInfo.elementAt(iRowSelected);

		rsHostData old_hostdata = o_hostInfo.getHostData();
		int old_resId = o_hostInfo.getResId();
		// Hosts known to the server are matched later by their server display name, new ones by
		// their nickname.
		if(old_hostdata == null)
			sortAttHName = o_hostInfo.nickName();
		else
			sortAttHName = old_hostdata.displayName();

		strOldHost = o_hostInfo.nickName();
		// get the type of host interface  (get the choice selected)
		type = o.getType();
		capability = o.getCapability();
		// The same rule as in addHost: host type 1 cannot be fibre attached.
		if(o.getType() == 1 && bFCport == true)
		{
			show_msg_window2(this,getText("MSG_1499"),getText("MSG_1500_c"));
			setValues(strLbl,getText("MH_TYPE1"),strScsiAttach, null, null);

			setPanelEnabled(true, (short)2);
			return;
		}

		// check validation of input data.
		if(!validDataEntered(bFCport,iRowSelected))
		{
			setPanelEnabled(true, (short)2);
			return;
		}
		// A fibre host takes the ports selected now; any other host keeps the port names it had.
		rsHostInfo o_changed_hostInfo = new rsHostInfo(strLbl,
		 type, sSelectedAttch,
		 capability,
		 strWwpn,strDesc,null,
		 (sSelectedAttch == 2) ? fcpList.getSelectedItems() 
		 : o_hostInfo.getFCPort(),null,old_resId,old_hostdata);

		// oatt is the attachment before the edit: 1 SCSI, 2 fibre, -1 neither.
		if(old_hostdata == null)
		{
			// host not yet known to the server
			oatt = o_hostInfo.getAttachment();
		}
		else
		{
			// validDataModified may refuse the change or let the user decline; the buttons then
			// stay off until a row is selected again.
			if(!validDataModified(old_hostdata,o_changed_hostInfo))
			{
				setPanelEnabled(true, (short)2);

				addB.setEnabled(false);
				modB.setEnabled(false);
				delB.setEnabled(false);
				return;
			}

			if(old_hostdata.isScsiAttached())
				oatt = 1;
			else if(old_hostdata.isFibreAttached())
				oatt = 2;
			else
				oatt = -1;
		}
		// Snapshot of the selected port names for the comparisons below.
		if(sSelectedAttch == 2)
		{
			String[] items = fcpList.getSelectedItems();
			vecSavePort = new Vector();
			for(int ii=0;ii < items.length; ii++)
			{
				vecSavePort.addElement(items[ii]);
			}
		}

		// keep the host name list in step with a renamed host
		if(strLbl.compareTo(strOldHost) != 0 && strLbl != null && strOldHost != null &&
		   vecHostName.indexOf(strOldHost) > -1)
		{
			// setupFcpList finds hosts by label in vecHostName, so a rename must be mirrored
			// there.
			vecHostName.setElementAt(strLbl, vecHostName.indexOf(strOldHost));
		}

		// check all the property of host are same as old host

		if(strLbl.compareTo(strOldHost) == 0 && type == o_hostInfo.getType() &&
		   strDesc.compareTo(o_hostInfo.getIPAddress()) == 0 && 
		   sSelectedAttch == o_hostInfo.getAttachment())
		{
			// Compares with the row as currently staged. The description is checked against
			// getIPAddress, the value shown in the description column.
			bAttrMatch = true;
		}

		// Fibre hosts must also match in capability, WWPN and port set. Ports are compared without
		// regard to order: old {A,B} and new {B,A} count as unchanged, while new {A} differs by
		// size.
		if(bFCport)
		{
			// Now check WWPN and selected ports
			if(bAttrMatch == true)
			{
				// bAttrMatch will be false if not everything matches
				if(capability == o_hostInfo.getCapability() &&
					strWwpn.compareTo(o_hostInfo.getWWPN()) == 0)
					bAttrMatch = true;
				else
					bAttrMatch = false;
			}

			vFcPort = o_hostInfo.getFCPortVec();
			if((vFcPort == null && vecSavePort != null) || 
				(vecSavePort == null && vFcPort != null))
				bfcPortChanged = true;

			if(!bfcPortChanged)
			{
				if(vFcPort != null && vecSavePort != null)
				{
					if(vecSavePort.size() != vFcPort.size())
					{
						bfcPortChanged = true;
					}

					for(int y=0;y < vecSavePort.size() && 
						!bfcPortChanged; y++)
					{
						if(vFcPort.contains((String)vecSavePort.elementAt(y)) == false)
						{
							bfcPortChanged = true;
						}
					}
				}
			}

			if(bAttrMatch == true && !bfcPortChanged)
				bAttrMatch = true;
			else
				bAttrMatch = false;
		}

		// update the table only if a change was made
		if(!bAttrMatch) 
		{
			// The table row and vecHostInfo are replaced together so their indices stay matched.
			vecHostInfo.setElementAt(o_changed_hostInfo,iRowSelected);
			hostList.updateARow(iRowSelected, formatToTableData(o_changed_hostInfo));
			hostList.data().repaint();

			// The new port selection of a server host is stored by its resource id, where the
			// original-port comparison below reads it.
			if(bfcPortChanged && old_resId > -1)
			{
				int oldIndex = vecHosts.indexOf(Integer.toString(old_resId));
				vecHostPorts[oldIndex] = vecSavePort;
			}
		}

		// A host not yet sent is found in vecNewHost by its old nickname and replaced, so
		// perform() adds it with the edited values.
		if(old_resId == -1)
		{
			for(int i=0;i < vecNewHost.size() && idupRow == -1; i++)
			{
				rsHostInfo onew = (rsHostInfo)vecNewHost.elementAt(i);
				if(onew.nickName().compareTo(strOldHost) == 0)
				{
					idupRow = i;
					vecNewHost.setElementAt(o_changed_hostInfo,idupRow);
				}
			}
		}
		else
		{
			// bMatch asks whether the edited host equals the server's original; the description is
			// compared with hostname().
			if(strLbl.compareTo(old_hostdata.displayName()) == 0 &&
			   type == old_hostdata.hostType() &&
			   strDesc.compareTo(old_hostdata.hostname()) == 0 && 
			   sSelectedAttch == oatt) 
			{
				bMatch = true;
			}
			if(bFCport)
			{
				if(bMatch)	
				{
					if( capability == old_hostdata.fcCapability() &&
						strWwpn.compareTo(old_hostdata.wwpn()) == 0 )
					{
						bMatch = true;
					}
					else 
					{
						bMatch = false;
					}
				}
				// Port changes of server hosts are judged from vecHostPorts against
				// vecOrigHostPorts, not against the previous edit.
				int idex = 0;
				if((idex = vecHosts.indexOf(Short.toString(
					old_hostdata.sResId))) != -1)
				{
					Vector vNPort = vecHostPorts[idex];
					Vector vOPort = vecOrigHostPorts[idex];
					bfcPortChanged = false;
					if((vNPort == null && vOPort != null)
					   || (vOPort == null && vNPort != null))
					   bfcPortChanged = true;
					if(vNPort != null && vOPort != null)
					{
						if(vOPort.size() != vNPort.size())
						{
							bfcPortChanged = true;
						}

						for(int y=0;y < vOPort.size() && !bfcPortChanged; y++)
						{
							if(vNPort.contains((String)vOPort.elementAt(y)) == false)
							{
								bfcPortChanged = true;
							}
						}
					}
					if(bMatch == true && !bfcPortChanged)
						bMatch = true;
					else
						bMatch = false;
				}
			}

			// Finds the pending entry with the same resource id. Later entries are then scanned
			// for one whose nickname is the host's original name and whose display name is the new
			// label, or whose WWPN equals the new WWPN; such a find sets bMatch2.
			for(int i=0;i < vecModifyHost.size() && !bEqual; i++)
			{
				rsHostInfo omod = (rsHostInfo)vecModifyHost.elementAt(i);
				if(old_resId == omod.getResId())
				{
					bEqual = true; // come and find the one in the vecModifyHost vector
					idupRow = i;
					for(int iv=i+1;iv < vecModifyHost.size() && !bMatch2; iv++)
					{
						rsHostInfo o1 = (rsHostInfo)vecModifyHost.elementAt(iv);
						if(sortAttHName.compareTo(o1.nickName()) == 0 &&
						   o1.getHostData().displayName().compareTo(strLbl) == 0)
							bMatch2 = true;
						if(!bMatch2 && o1.getHostData().wwpn().compareTo(strWwpn) == 0)
							bMatch2 = true;
					}
				}
			}

			// Now finally do the vecModifyHost handling 
			if(old_resId != -1)
			{
				// With a pending entry: bMatch2 appends another entry, a return to the original
				// drops the entry, and anything else replaces it. Without a pending entry, only a
				// real difference from the server adds one.
				if(bEqual)
				{
					if(bMatch2)
					{
						vecModifyHost.addElement(o_changed_hostInfo);
					}
					else if(bMatch)
					{
						vecModifyHost.removeElementAt(idupRow);
					}
					else
					{
						vecModifyHost.setElementAt(o_changed_hostInfo, idupRow);
					}
				}
				else if(!bMatch)
				{
					vecModifyHost.addElement(o_changed_hostInfo);
				}
			}
		}
		strLastSelectedAttach = strScsiAttach;
		setValues(null ,getText("MH_TYPE0"),strScsiAttach, null, null);

		setPanelEnabled(true, (short)2);
		addB.setEnabled(false);
		delB.setEnabled(false);
		modB.setEnabled(false);
	}

	/**
	 * Builds one table row: name, type text from MH_TYPE plus the type number, attachment, WWPN,
	 * description and a port summary. The summary is blank for SCSI or no ports, the MH_MUL text
	 * for several ports and the port name for exactly one.
	 */
	private String[] formatToTableData(rsHostInfo rshostinfo)
	{
		String[] hostdataobj = new String[iNumHeader];
		hostdataobj[0] = rshostinfo.nickName();
		hostdataobj[1] = getText("MH_TYPE" + rshostinfo.getType());
		if (rshostinfo.getAttachment() == 1)
		{
			hostdataobj[2] = strScsiAttach;
			hostdataobj[5] = " ";
		}
		else
		{
			hostdataobj[2] = strFcAttach;
			if(rshostinfo.getFCPort() == null || rshostinfo.getFCPort().length == 0)
				hostdataobj[5] = " ";
			else
			{
				if(rshostinfo.getFCPort().length > 1)
					hostdataobj[5] = getText("MH_MUL");
				else
					hostdataobj[5] = rshostinfo.getFCPort()[0];
			}
		}

		hostdataobj[3] = rshostinfo.getWWPN();
		hostdataobj[4] =rshostinfo.getIPAddress();

		return hostdataobj;
	}

	/**
	 * Number of distinct volumes over the host's volume sets.
	 */
	private final int numOfVolsAssigned_fc(rsHostData old_hostdata)
	{
		Vector vVols = null;
		int iVols = 0;

		vVols = getVolsAssigned_fc(old_hostdata);
		iVols = vVols.size();
		vVols = null;

		return iVols;
	}

	/**
	 * Each volume is added once even when it appears in more than one of the host's volume sets;
	 * empty slots are skipped.
	 */
	private final Vector getVolsAssigned_fc(rsHostData old_hostdata)
	{
		Vector vVols = null;
		rsVolumeSet volset = null;
		rsLogicalVolume logicalv = null;

		// collect the distinct volumes of the host's volume sets
		
		vVols = new Vector(16,16);
	
		for(int k=0;k < old_hostdata.numberOfInterfaces(); k++)
		{
			if(old_hostdata.hostInterface(k) instanceof rsVolumeSet)
			{
				volset = (rsVolumeSet)old_hostdata.hostInterface(k);
				for(int v=0;v < volset.numberOfVolumes(); v++)
				{
					logicalv = volset.volume(v);
					if(logicalv != null)
					{
						if(!vVols.contains(logicalv))
							vVols.addElement(logicalv);
					}
				} 
			}
		}
	
		return vVols;
	}
	
	/**
	 * One LUN number per volume slot, with no removal of duplicates and with slots that hold no
	 * volume included.
	 */
	private final Vector getLunsAssigned_fc(rsHostData old_hostdata)
	{
		Vector vLuns = null;
		rsVolumeSet volset = null;

		// collect the lun numbers of the host's volume sets
		
		vLuns = new Vector(16,16);
	
		for(int k=0;k < old_hostdata.numberOfInterfaces(); k++)
		{
			if(old_hostdata.hostInterface(k) instanceof rsVolumeSet)
			{
				volset = (rsVolumeSet)old_hostdata.hostInterface(k);
				for(int v=0;v < volset.numberOfVolumes(); v++)
				{
					vLuns.addElement(new Integer(volset.lunNumber(v)));
				} 
			}
		}
	
		return vLuns;
	}

	/**
	 * Number of distinct volumes behind the target ids of the host's SCSI ports.
	 */
	private final int numOfVolsAssigned_scsi(rsHostData old_hostdata)
	{
		Vector vVols = null;
		int iVols = 0;

		vVols = getVolsAssigned_scsi(old_hostdata);
		iVols = vVols.size();
		vVols = null;

		return iVols;
	}

	/**
	 * Covers every target id on each owning port, not only the host's own id, and adds each volume
	 * once.
	 */
	private final Vector getVolsAssigned_scsi(rsHostData old_hostdata)
	{
		Vector vVols = null;
		rsLogicalVolume logicalv = null;

		// collect the distinct volumes behind the target ids of the host's scsi ports
		
		vVols = new Vector(16,16);
	
		for(int k=0;k < old_hostdata.numberOfInterfaces(); k++)
		{
			if(old_hostdata.hostInterface(k) instanceof rsScsiId)
			{
				rsScsiId scsiid = (rsScsiId)old_hostdata.hostInterface(k);
				rsScsiPort scsiport = scsiid.owner();
				for(int l=0;l < scsiport.numberOfScsiIds(); l++)
				{
					if(scsiport.scsiId(l).isTargetId())
					{
						for(int lv=0;lv < scsiport.scsiId(l).numberOfLuns(); lv++)
						{
							logicalv=scsiport.scsiId(l).lun(lv).logicalVolume();
							if(logicalv != null)
							{
								if(!vVols.contains(logicalv))
									vVols.addElement(logicalv);
							}
						}
					}
				}
			}
		}

		return vVols;
		
	}

	/**
	 * Applies only when changing from host type 2 to type 1: every assigned volume, in volume sets
	 * or behind SCSI target ids, must report size 4. Any other change returns true.
	 */
	private final boolean verifyOK_AS400_B_to_A(rsHostData old_hostdata, short type)
	{
		rsLogicalVolume logicalv = null;

		if(old_hostdata.hostType() == 2 && type == 1)
		{
			// every assigned volume must have size 4
			for(int k=0;k < old_hostdata.numberOfInterfaces(); k++)
			{
				if(old_hostdata.hostInterface(k) instanceof rsVolumeSet)
				{
					rsVolumeSet volset = (rsVolumeSet)old_hostdata.hostInterface(k);
					for(int v=0;v < volset.numberOfVolumes(); v++)
					{
						if(volset.volume(v).volumeSize().size() != 4)
							return false;
					}
				}
				else if(old_hostdata.hostInterface(k) instanceof rsScsiId)
				{
					rsScsiId scsiid = (rsScsiId)old_hostdata.hostInterface(k);
					rsScsiPort scsiport = scsiid.owner();
					for(int l=0;l < scsiport.numberOfScsiIds(); l++)
					{
						if(scsiport.scsiId(l).isTargetId())
						{
							for(int lv=0;lv < scsiport.scsiId(l).numberOfLuns(); lv++)
							{
								logicalv=scsiport.scsiId(l).lun(lv).logicalVolume();
								if(logicalv.volumeSize().size() != 4)
									return false;
							}
						}
					}
				}
			}
		}
		return true;
	}


	/**
	 * Perform the command that is stored in the vector array list
	 */

	void perform()
	{

		if((vecRmvHost.size() == 0) & (vecNewHost.size() == 0) & 
			(vecModifyHost.size() == 0))
		{
			show_msg_window(this, "MSG_1993", "MSG_1993_b");
				return;
		}

		// Saves the button states; run() restores them with action 2 once the server answers.
		setPanelEnabled(false, (short)1);

		sendMsg("MSG_2109");

		// build the action list, then send it on a separate thread
		for( int i = 0 ; i < vecRmvHost.size() ; i++ )
		{
			// remove the host
			perfRemoveHost( (rsHostInfo)vecRmvHost.elementAt( i ) );
		}
		for( int i = 0 ; i < vecModifyHost.size() ; i++ )
		{
			// modify the host
			perfModifyHost( (rsHostInfo)vecModifyHost.elementAt( i ) );
		}
		for( int i = 0 ; i < vecNewHost.size() ; i++ )
		{
			// add the host
			perfAddHost( (rsHostInfo)vecNewHost.elementAt( i ) );
		}
		// Submission runs off the event thread, so the panel keeps repainting during the wait.
		new Thread(this, "SpecialistWork.ModifyHost.PerformThread").start();
	}

	/**
	 * Execute the actions in the action list where the action list process 
	 * a separate thread.
	 */

	public void run()
	{
		sendInfoRequestCE(131072,mhseascape.getActionList(),
			startProgressMonitor(this));
		rsResponse rsResponse = getInfoResponse();
		sendMsg( "0" );
		setPanelEnabled(true, (short)2);
		if(!error_occurred() && rsResponse != null)
		{
			int sCode = rsResponse.responseCode();
			if(rsResponse.info() == null) {
				// Example: response code 5 selects the texts MSG_1105 and MSG_1105_b.
				show_msg_window2(this,getText("MSG_" + (rsResponse.responseCode() + 1100)),
				  getText("MSG_" + (rsResponse.responseCode()+1100) + "_b"));
			} else if (sCode == 0) {
				goodresult();
			} else {
				getresult(rsResponse);
			}
		}
	}

	/**
	 * Remove a lun from the scsi port and the host and if none of lun is left the scsi id
	 */

	void perfRemoveHost(rsHostInfo o)
	{
		rsHostData rshostdata = o.getHostData();
		String sname = rshostdata.displayName();

		if(rshostdata != null && rshostdata.isScsiAttached())
		{
			for(int l=0;l < rshostdata.numberOfInterfaces(); l++)
			{
				if(rshostdata.hostInterface(l) instanceof rsScsiId)
				{
					rsScsiId scsiid = (rsScsiId)rshostdata.hostInterface(l);
					rsScsiPort scsiport = scsiid.owner();
					boolean bShared = false;
					for(int lv=0;lv < scsiport.numberOfScsiIds() && !bShared; lv++)
					{
						if(scsiport.scsiId(lv).isInitiatorId() && 
							scsiport.scsiId(lv) != scsiid)
							bShared = true;
					}
					if(!bShared)
					{
						for(int lv=0;lv < scsiport.numberOfScsiIds(); lv++)
						{
							for(int iv=0;iv < scsiport.scsiId(lv).numberOfLuns(); iv++)
							{
								mhseascape.removeScsiLun(scsiport.scsiId(lv).lun(iv));
							}
						}
					}
					mhseascape.removeScsiId(scsiid);
				}
			}
		}
		if(rshostdata != null && rshostdata.isFibreAttached())
		{
			for(int k=0;k < rshostdata.numberOfInterfaces(); k++)
			{
				if(rshostdata.hostInterface(k) instanceof rsVolumeSet)
					mhseascape.removeVolumeSet((rsVolumeSet)rshostdata.hostInterface(k));
			}
		}

		mhseascape.removeHost(sname);
	}

	/**
	 * Add the host and, when fibre attached, its volume set
	 */

	int perfAddHost(rsHostInfo o)
	{

		String strLabel = null,strWWPN,strIPaddr,strPort[];
		short type, capability, attach;
		int idVolset = -1;
		Vector vPorts = null;

		strLabel = o.nickName();
		type=o.getType();
		capability = o.getCapability();
		attach    = o.getAttachment();
		strWWPN = o.getWWPN();
		strIPaddr = o.getIPAddress();
		vPorts    = null;
		strPort = o.getFCPort();
		idVolset = -1;
		if (attach == 1)
			bAnySCSI = true;

		if (attach == 2) {
			if(strPort.length == 0)
				vPorts = new Vector();
			else if(strPort[0].compareTo(strAllPorts) != 0)
			{
				for(int i=0;i < strPort.length; i++)
				{
					int ipos     = vecFCPortStr.indexOf(strPort[i]);
					rsFCPort oPort = (rsFCPort)vecFCPorts.elementAt(ipos);
					if(vPorts == null)
						vPorts = new Vector();
					vPorts.addElement(oPort);
				}
			}

			// Each fibre host gets its own volume set, named after the host with 00 appended
			// (host1 becomes host100), and assigned to it straight away.
			int idHost = mhseascape.addHost(strLabel,type,attach,strWWPN, strIPaddr, null, vPorts);

			// need to add a volume set name using host name with "00" in the back.
			idVolset = mhseascape.addVolumeSet(strLabel+"00",capability,false);

			// Now assign this volume set to the host

			mhseascape.assignVolumeSet(null,idVolset,null,idHost);
		}
		else
			mhseascape.addHost(strLabel,type,attach,strWWPN, strIPaddr, null);

		return idVolset;
	}

	/**
	 * Add a host to the scsi bus add the port on the host when bus type changes
	 */

	void perfModifyHost(rsHostInfo o)
	{
		String strLabel = null,strWWPN,strIPaddr,strPort[];
		short type, capability, attach;
		int idVolset = -1;
		Vector vPorts = null;

		rsHostData rshostdata = o.getHostData();

		strLabel = o.nickName();
		type=o.getType();
		capability = o.getCapability();
		attach    = o.getAttachment();
		strWWPN = o.getWWPN();
		strPort = o.getFCPort();
		strIPaddr = o.getIPAddress();
		vPorts = null;
		Vector vVolsAssigned = null;
		

		idVolset = -1;
		if((rshostdata.isFibreAttached() && attach == 1))
		{
			// need to remove and build again
			perfRemoveHost(o);

			idVolset = perfAddHost(o);
		}
		else if(rshostdata.isScsiAttached() && attach == 2)
		{
			// The SCSI volumes are read before the removal is queued, then carried into the new
			// volume set.
			vVolsAssigned = getVolsAssigned_scsi(rshostdata);

			// need to remove and build again
			perfRemoveHost(o);

			idVolset = perfAddHost(o);

			// With capability 1 only the first iMaxVols volumes are kept; setSize drops the rest.
			if(capability == 1 && vVolsAssigned.size() > iMaxVols)
				vVolsAssigned.setSize(iMaxVols);

			if(vVolsAssigned.size() > 0)
			{
				mhseascape.extendVolumeSet(null, idVolset, vVolsAssigned, null);
			}
		}
		else if(rshostdata.isFibreAttached() && type != rshostdata.hostType())
		{
			Vector vLuns = null;
			// LUN numbers are kept only when both the old and the new capability are 1; otherwise
			// null is passed on to extendVolumeSet.
			vVolsAssigned = getVolsAssigned_fc(rshostdata);
			if(capability == 1 && 
			   rshostdata.fcCapability() == 1)
			{
				// keep the current lun numbers
				vLuns = getLunsAssigned_fc(rshostdata);
			}

			// need to remove and build again
			perfRemoveHost(o);

			idVolset = perfAddHost(o);

			if(capability == 1 && vVolsAssigned.size() > iMaxVols)
				vVolsAssigned.setSize(iMaxVols);

			if(vVolsAssigned.size() > 0)
			{
				mhseascape.extendVolumeSet(null, idVolset, vVolsAssigned, vLuns);
			}
		}
		else if(rshostdata.isScsiAttached() && type != rshostdata.hostType())
		{
			// The bus configuration for the new type is the last one in the rules with that type,
			// as found by getBusConfig_Type.
			rsScsiBusConfig obusconfig = getBusConfig_Type(type);
			for( int l=0;l < rshostdata.numberOfInterfaces(); l++)
			{
				if(rshostdata.hostInterface(l) instanceof rsScsiId)
				{
					rsScsiId scsiid = (rsScsiId)rshostdata.hostInterface(l);
					rsScsiPort scsiport = scsiid.owner();
					mhseascape.modifyScsiPort(scsiport, obusconfig.name());
				}
			}

			mhseascape.modifyHost(rshostdata, strLabel,type,strWWPN,strIPaddr, null);
		}
		else if(rshostdata.isFibreAttached())
		{

			if(strPort.length == 0)
				vPorts = new Vector();
			else if(strPort[0].compareTo(strAllPorts) != 0)
			{
				for(int i=0;i < strPort.length; i++)
				{
					int ipos     = vecFCPortStr.indexOf(strPort[i]);
					rsFCPort oPort = (rsFCPort)vecFCPorts.elementAt(ipos);
					if(vPorts == null)
						vPorts = new Vector();
					vPorts.addElement(oPort);
				}
			}

			mhseascape.modifyHost(rshostdata, strLabel,type,strWWPN,strIPaddr, null, vPorts);

			// rename the volume set along with the host
			if(!(rshostdata.displayName()).equals(strLabel))
				mhseascape.modifyVolumeSet(rshostdata.volumeSet(),strLabel+"00");
		}
		else
		{
			mhseascape.modifyHost(rshostdata, strLabel, type, strWWPN, strIPaddr, null);
		}
	}

	/**
	 * Reports success, with the longer text when a SCSI host was added, then leaves the panel.
	 */
	void goodresult()
	{
		perfsuccess = true;

		if( vecNewHost.size() > 0 && bAnySCSI){
			show_msg_window(this, "MSG_1502", "MSG_1502_b");
		} else{
			show_msg_window(this, "MSG_1502");
		}
		cancel();
	}
	
	/**
	 * Positive codes show their own message texts; zero or negative codes show a general failure
	 * message.
	 */
	void getresult(rsResponse responseInfo)
	{
		responseInfo.info();
		int responseCode = responseInfo.responseCode();

		if(responseCode > 0) {
			show_msg_window2(this,getText("MSG_" + (responseCode+1100)),
			 getText("MSG_" + (responseCode+1100) + "_b"));
		} else {
			show_msg_window(this, "MSG_1503");
		}
	}

	// close command panel  
	void checkcancel()
	{
		if(vecRmvHost.size() > 0 || vecNewHost.size() > 0 || 
		  vecModifyHost.size() > 0)
		{
			yes_pressed = show_yesno_window(this, "MSG_1994", "MSG_1994_b");

			if(!yes_pressed)
				return;

			cancel();
		}
		else
			cancel();

	}

	// cancel the processing
	void cancel()
	{

		setPanelEnabled(false, (short)0); // disable the panel while busy
		suspend();
		this.showWorkPanel(30,true);
	}

	// load the info response and loads them into the table
	void loadData()
	{
		rsIOBay bay;
		rsFCAdapter fcadapter;
		rsScsiAdapter scsiadapter;
		rsAdapterCard adapter;
		rsFCPort port;
		rsScsiPort scsiport;
		rsHostData o;

		vecHostInfo.removeAllElements();
		vecHostTypes.removeAllElements();
		// Sized to the host count so index i lines up with host(i) and vecHosts.
		vecHostPorts = new Vector[mhseascape.numberOfHosts()];
		vecOrigHostPorts = new Vector[mhseascape.numberOfHosts()];

		Vector vHostType = new Vector(2,2);

		for(int i=0;i < mhseascape.numberOfBays(); i++)
		{
			bay = mhseascape.bay(i);
			for(int j=0;j < bay.numberOfAdapterCards(); j++)
			{
				adapter = bay.adapterCard(j);
				if(adapter instanceof rsFCAdapter)
				{
					fcadapter = (rsFCAdapter)adapter;
					for(int k=0; k < fcadapter.numberOfFCPorts(); k++)
					{
						// load fcPort to display NPort on the system
						port = fcadapter.fcPort(k);
						// The contains check keeps a port that is reached twice from being listed
						// twice.
						if(!vecFCPorts.contains(port))
						{
							vecFCPorts.addElement(port);
							String strPort = getText("MH_PORT", 
							  Short.toString(bay.bayNumber()), Short.toString(fcadapter.slot()),
							  getText("CHP_PORT_" + Integer.toString(k)));
							vecFCPortStr.addElement(strPort);
						}
					}
				}
				else if(adapter instanceof rsScsiAdapter)
				{
					scsiadapter = (rsScsiAdapter)adapter;
					for(int k=0; k < scsiadapter.numberOfScsiPorts(); k++)
					{
						scsiport = scsiadapter.scsiPort(k);
						if( !vecScsiPorts.contains(scsiport) )
							vecScsiPorts.addElement(scsiport);
					}
				}
			}
		}

		for(int i=0;i < mhseascape.numberOfHosts(); i++)
		{
			o = mhseascape.host(i);
			vecHosts.addElement(Short.toString(o.sResId));
			vecHostName.addElement(o.displayName());
			vecHostPorts[i] = null;
			vecOrigHostPorts[i] = null;
			// Type 15 hosts keep their id and name entries but get no row and no port list.
			if(o.hostType() == 15 )
				continue;

			int iattach = -1;
			if(o.isScsiAttached())
				iattach = 1;
			else 
			{
				iattach = 2;
				vecHostPorts[i] = new Vector();
				vecOrigHostPorts[i] = new Vector();
				// Filtered port names are built in the same format as vecFCPortStr, so
				// setupFcpList can match them by string. The port index comes from the port's
				// position on its adapter.
				if(o.isPortFilterOn())
				{
				 	for(int j=0; j < o.numberOfFilteredPorts(); j++)
					{
						rsFCPort oFCPort = o.filteredPort(j);
						adapter = oFCPort.owner();
						int iPortIdx = 0;
						rsFCAdapter oFCAdapter = oFCPort.owner();
						for(int k=0; k < oFCAdapter.numberOfFCPorts(); k++)
						{
							if(oFCPort.equals(oFCAdapter.fcPort(k)))
								iPortIdx = k;
						}
						String strPort = getText("MH_PORT", 
						  Short.toString(adapter.owner().bayNumber()), Short.toString(adapter.slot()),
						  getText("CHP_PORT_" + Integer.toString(iPortIdx)));
						vecHostPorts[i].addElement(strPort);
						vecOrigHostPorts[i].addElement(strPort);
					}
				}
				else
				{
					// A fibre host without a port filter is shown as using all ports.
					if(vecHostPorts[i].size() == 0)
					{
						vecHostPorts[i].addElement(getText("MH_ALL"));
						vecOrigHostPorts[i].addElement(getText("MH_ALL"));
					}
				}
			}
			// Only hosts with a non-negative resource id get a row.
			if(o.sResId >= 0)
			{
				rsHostInfo h = new rsHostInfo(o.displayName(),o.hostType(),
				 (short)iattach,o.fcCapability(), o.wwpn(),o.hostname(),null,null,
				 vecHostPorts[i],o.sResId, o);

				if(!vecHostInfo.contains(h))
					vecHostInfo.addElement(h);
			}
		}

		// get rs Rules fro the rsTorrivo class
		rsrules      = mhseascape.rules();
		int ibusCnt  = rsrules.numberOfBusConfigs();

		Chstype.removeAll();
		hosttypes = new String[ibusCnt];

		rsHostTypeInfo hv;
		// One choice item per distinct host type, keyed as T plus the number. The first
		// configuration of a type supplies capability and SCSI permission. isSupported reads
		// vecHostInfo, so the hosts must be loaded before this loop.
		for(int cnt=0;cnt < ibusCnt; cnt++)
		{
			short htype = rsrules.busConfig(cnt).hostType();
			String stype = "T" + htype;
			if( vHostType.contains(stype) == false && isSupported(htype))
			{
				vHostType.addElement(stype);
				hv = new rsHostTypeInfo(
					getText("MH_TYPE" + htype),
					htype,
					rsrules.busConfig(cnt).capability(),
					rsrules.busConfig(cnt).scsiAttachAllowed()
					);
				vecHostTypes.addElement(hv);
			}
		}
		
		for(int i=0;i < vecHostTypes.size(); i++) 
		{
				hv = (rsHostTypeInfo)vecHostTypes.elementAt(i);
				Chstype.addItem(hv.getDescription());	
		}
	}	//end of method

	/**
	 * A type in arrUnSupportedHosts is still offered when a loaded host or a SCSI port's bus
	 * configuration uses it; any other type is always offered.
	 */
	private boolean isSupported(short shost)
	{
		// check if host is not supported
		// will be supported if configuration has this type of host
		boolean bsupport = true;
		for(int j=0;j < arrUnSupportedHosts.length && bsupport; j++)
		{
			if(shost == arrUnSupportedHosts[j])
				bsupport = false;
		}

		// will still be supported if a host of this type exists
		if(!bsupport)
		 for(int k=0;vecHostInfo != null && k < vecHostInfo.size(); k++)
		 {
			if(((rsHostInfo)vecHostInfo.elementAt(k)).getType() == shost)
			{
				bsupport = true;
				break;
			}
		}

		// will still be supported if model of this type exists
		if(!bsupport)
		 for(int k=0;vecScsiPorts != null && k < vecScsiPorts.size(); k++)
		 {
			rsScsiPort oport = (rsScsiPort) vecScsiPorts.elementAt(k);
			if(oport.busConfig() != null && oport.busConfig().hostType() == shost)
			 return true;
		 }

		return bsupport;
	}
	/**
	 * Prints the staged new, modified and removed host names to standard output.
	 */
	private void printActionHost(String stype)
	{
		rsHostInfo o;
		System.out.println(">>>> " + stype);
		System.out.println(">> NEW (num of elements " + vecNewHost.size());
		for(int i=0;i < vecNewHost.size(); i++)
		{
			o = (rsHostInfo)vecNewHost.elementAt(i);
			System.out.println(" " + o.nickName());
		}
		System.out.println(">> MODIFY (num of elements " + vecModifyHost.size());
		for(int i=0;i < vecModifyHost.size(); i++)
		{
			o = (rsHostInfo)vecModifyHost.elementAt(i);
			System.out.println(" " + o.nickName());
		}
		System.out.println(">> REMOVE (num of elements " + vecRmvHost.size());
		for(int i=0;i < vecRmvHost.size(); i++)
		{
			o = (rsHostInfo)vecRmvHost.elementAt(i);
			System.out.println(" " + o.nickName());
		}
	}

	/**
	* Based on the type return SCSI bus configuration
	* @param itype host type
	*/

	public rsScsiBusConfig getBusConfig_Type(int itype)
	{
		rsScsiBusConfig obusconfig = null;
		int ipos = -1;

		for(int i=mhseascape.rules().numberOfBusConfigs()-1;ipos == -1 && i >= 0; i--)
		{
			if(itype == mhseascape.rules().busConfig(i).hostType())
				ipos = i;
		}
		if(ipos == -1)
			return null;
		obusconfig = mhseascape.rules().busConfig(ipos);

		return obusconfig;
	}

	/**
	 * Refills the WWPN picker: a prompt first, then every WWPN no listed host uses (compared
	 * ignoring case), with a port description added when it is logged into exactly one port.
	 * Outside Windows, more than 20 entries swap the choice for the spinner in slot 10, and 20 or
	 * fewer swap it back. For example, 25 entries show the spinner.
	 */
	void getWwpns()
	{
		String strPWWpn = null;
		String strWwpnDesc = null;
		int ipos = 0;

		rsWWPN o;
		Vector vecwwpnDesc = new Vector( 16, 16 );

		efWWPN.setText("");
		vecwwpnDesc.addElement(getText("MH_SEL_WWPNS"));

		if (mhseascape.numberOfWWPNs() > 0)
		{
			for(int i=0; i < mhseascape.numberOfWWPNs(); i++)
			{
				o = mhseascape.wwpn(i); 
				strWwpnDesc = o.wwpn();
				strPWWpn = o.wwpn();
				// The empty loop body only moves ipos to the first row using this WWPN, or to the
				// end when no row uses it.
				for(	ipos = 0;ipos < vecHostInfo.size() && 
						!(strPWWpn.equalsIgnoreCase(
						((rsHostInfo)vecHostInfo.elementAt(ipos)).getWWPN()));
					ipos++);

				boolean bmultiple = false;
				if(ipos < vecHostInfo.size())
					bmultiple = true;
					
				if(!bmultiple)
				{
					String strPortName = null;
					if( o.numberOfLoggedPorts() == 1 )
					{
						strPortName = getPortDesc(o.loggedPort(0));
						if( strPortName != null )
						{
							strWwpnDesc = strWwpnDesc + " (" + strPortName + ")";
						}
						else
						{
							System.out.println(
							  "System Configuration Error: Null Port for WWPN " +
							  strWwpnDesc );
						}
					}
					vecwwpnDesc.addElement(strWwpnDesc);
				}
			}
		}

		// only the selection prompt is in the list, so no WWPN is available
		if( vecwwpnDesc.size() == 1 )
		{
			vecwwpnDesc.removeAllElements();
			vecwwpnDesc.addElement( getText("MH_NO_AVL_WWPNS") );
		}

		if( !onMicrosoftWindows() )
		{

			if( vecwwpnDesc.size() > 20 )
			{
				// Change to spinner
	
				if( chWWPNactive )
				{
					spinWWPN.setSelectableValues(null);
					spinWWPN.setSelectedValue("");
	
					pnlCenter.remove(10);
					pnlCenter.add(spinWWPN, 10);
					pnlCenter.validate();
					validate();
	
					chWWPNactive = false;
				}
			}
			else
			{
				if( !chWWPNactive )
				{
					chWWPN.removeAll();
	
					pnlCenter.remove(10);
					pnlCenter.add(chWWPN, 10);
					pnlCenter.validate();
					validate();
	
					chWWPNactive = true;
				}
			}
		}

		if( chWWPNactive )
		{
			chWWPN.removeAll();
			for(int iv=0;iv < vecwwpnDesc.size(); iv++) //make Choice data
				chWWPN.addItem((String)vecwwpnDesc.elementAt(iv));
			chWWPN.select(0);
		}
		else
		{
			String[] items = new String[vecwwpnDesc.size()];
			for(int iv=0;iv < vecwwpnDesc.size(); iv++) //make spinner data
				items[iv] = (String)vecwwpnDesc.elementAt(iv);

			spinWWPN.setSelectableValues(items);
			spinWWPN.setRange(0,vecwwpnDesc.size()-1);
			spinWWPN.setSelectedIndex(0);
		}
	}

	/**
	 * Returns the bay, slot and port text of the FC port with this name, the last match if
	 * several; null if none matches.
	 */
	String getPortDesc(String strPort)
	{
		String strDesc = null;

		for(int i=0; i < mhseascape.numberOfBays(); i++)
		{
			rsIOBay rsbay = mhseascape.bay(i);
			for(int j=0; j < rsbay.numberOfAdapterCards(); j++)
			{
				rsAdapterCard o = rsbay.adapterCard(j);
				if(o instanceof rsFCAdapter)
				{
					rsFCAdapter fcadapter = (rsFCAdapter)o;
	
					for(int k=0; k < fcadapter.numberOfFCPorts(); k++)
					{
						if( fcadapter.fcPort(k).strPortName.equals(strPort) )
						{
							strDesc = getText("MH_PORT", 
							  Short.toString(rsbay.bayNumber()), Short.toString(o.slot()),
							  getText("CHP_PORT_" + Integer.toString(k)));
						}
					}
				}
			}
		}
		return strDesc;
	}

   	/**
   	 * Checks the form for add (ido -1) or for modifying row ido and returns false to refuse. Bad
   	 * characters show a message at once. Name and WWPN problems keep only the first header found
   	 * and show it at the end. A missing port selection asks yes/no, and a yes lets the host
   	 * through.
   	 */
   	private boolean validDataEntered(boolean bFcAttach,int ido)
   	{
   		String strLbl = null, strDesc = null, strType = null, strWWPN = null;
   		boolean bOk = true;
   		String strHeader = null,strMess = null;

		rsHostInfo oinfo;
		String sTemp = null;	
		boolean bName = false;
		boolean bShowOnly = true;

	   	strLbl=hname.getText();
	   	strDesc=efDesc.getText();
		strType = Chstype.getSelectedItem();
	   	strWWPN=efWWPN.getText();

		/* check name  */

		if(strLbl.length() == 0 || strType  == null)
		{
			strHeader  = getText("MSG_1500");
			strMess    = getText("MSG_1500_b");
			bOk        = false;
		}
		else
		{
			// Names are compared ignoring case, and row ido is skipped so a host does not clash
			// with itself.
			for(int i = 0; (i < vecHostInfo.size() && strHeader == null);i++)
			{
				if( i != ido)
				{
					oinfo = (rsHostInfo)vecHostInfo.elementAt(i);
					if(strLbl.equalsIgnoreCase(oinfo.nickName()))
					{
						strHeader  = getText("MSG_1501");
						strMess    = getText("MSG_1501_b");
						bOk        = false;
					}
				}
			} 
		}

		for(int i=0;i < notAllowedCharsinputhost.length(); i++)
		{
			char ch = notAllowedCharsinputhost.charAt(i);
			if(strLbl.indexOf(ch) != -1)
			{
				sTemp = "";
				show_msg_window2(this,
				 getText("MSG_1575"),getText("MSG_1575_b", sTemp +
				  notAllowedCharsinputhost.charAt(i), getText("MH_NAME")));
				bOk = false;
			}
		}

		// Any whitespace in the description refuses it, with one message per whitespace character.
		for(int i=0;i < strDesc.length(); i++)
		{
			if(Character.isWhitespace(strDesc.charAt(i)))
			{
				show_msg_window2(this,
				 getText("MSG_1576"),getText("MSG_1576_b",
				  getText("MH_DESC")));
				bOk = false;
			}
		}
	
		for(int i=0;i < notAllowedCharsDesc.length(); i++)
		{
			char ch = notAllowedCharsDesc.charAt(i);
			if(strDesc.indexOf(ch) != -1)
			{
				sTemp = "";
				show_msg_window2(this,
				 getText("MSG_1575"),getText("MSG_1575_b", sTemp +
				  notAllowedCharsDesc.charAt(i), getText("MH_DESC")));
				bOk = false;
			}
		}
	

		if(strHeader != null)
		{
			bName = true;
		}
		else if( bFcAttach)
		{
			// WWPNs shorter than 16 characters are refused; full ones must not match another row's
			// WWPN, ignoring case.
			if(strWWPN.length() < 16)
			{
				strHeader  = getText("MSG_1991");
				strMess  = getText("MSG_1991_b");
				bOk        = false;
			}
			else
			{
				for(int i = 0; (i < vecHostInfo.size() && strHeader == null);i++)
				{
					if(i != ido)
					{
						if(strWWPN.equalsIgnoreCase(((rsHostInfo)vecHostInfo.elementAt(i)).getWWPN()))
						{
							strHeader  = getText("MSG_1572");
							strMess    = getText("MSG_1572_b",
							  ((rsHostInfo)vecHostInfo.elementAt(i)).nickName());
							bOk        = false;
						}
					}
				} 
			}

			// no port selected: ask the user
			if(strHeader == null && fcpList.getSelectedIndexes().length == 0)
			{
				strHeader  = getText("MSG_1574");
				strMess  = getText("MSG_1574_b", hname.getText());
				bShowOnly = false;
			}

			// unexpected first WWPN digit: warn only
			if(strHeader == null && "1256".indexOf(strWWPN.charAt(0)) == -1)
			{
				strHeader  = getText("MSG_1573");
				strMess    = getText("MSG_1573_b");
			}
		}

		if(strHeader != null)
		{
			if(bShowOnly)
			{
				show_msg_window2(this, strHeader, strMess);
				if(bName)
					hname.requestFocus();
				else
					efWWPN.requestFocus();
			}
			else
			{
				// Only the no-port question reaches here; answering no refuses the host.
				yes_pressed = show_yesno_window2(this, strHeader, strMess);
				bOk = bOk && yes_pressed;
			}
		}

		return bOk;
	}

	/**
	 * Checks whether a server host may change as the form asks, given the volumes it holds. Some
	 * cases only inform and refuse; others ask and refuse on a no. On refusal it redraws the list
	 * and WWPN picker and returns false.
	 */
	private boolean validDataModified(rsHostData old_hostdata, rsHostInfo o)
	{
		int ichoice = Chstype.getSelectedIndex();
		rsHostTypeInfo ho = (rsHostTypeInfo)vecHostTypes.elementAt(ichoice);

		int iVolCnt = 0;
		short maxLun = 0;
		boolean bShowOnly = false;
		String smess = null, sMsg = null;

		// store commonly used data in variable

	   	String strLbl=hname.getText();
		short type = ho.getType();
		short capability = ho.getCapability();

		if(old_hostdata.isFibreAttached() || old_hostdata.isScsiAttached())
		{
			rsScsiBusConfig reqbusconfig = getBusConfig_Type(type);
			rsScsiBusConfig hostBusConfig = getBusConfig_Type(old_hostdata.hostType());

			if(old_hostdata.isFibreAttached())
			{
				iVolCnt = numOfVolsAssigned_fc(old_hostdata);

				// Moving a fibre host with volumes to SCSI asks first. A type change from
				// capability 0 to 1 with more than iMaxVols volumes asks too; the message names
				// the count, how many exceed the limit, and the limit.
				if(iVolCnt > 0)
				{
					if(bSCSIport == true)
					{
						smess = getText("MSG_1995");
						sMsg = getText("MSG_1995_b",strLbl,
						  String.valueOf(iVolCnt));
					}
					else if(old_hostdata.hostType() != type &&
						iVolCnt > iMaxVols &&
					   reqbusconfig.capability() == 1 &&
					   hostBusConfig.capability() == 0)
					{
						smess = getText("MSG_1996");
						sMsg = getText("MSG_1996_b",
						  String.valueOf(iVolCnt),
						  String.valueOf((iVolCnt - iMaxVols)),String.valueOf(iMaxVols));
					}
							
				}
			}
			else if(old_hostdata.isScsiAttached())
			{
	
				// Moving a SCSI host to fibre warns the same way when its capability is 1 and it
				// has more than iMaxVols volumes.
				if(bFCport == true)
				{
					iVolCnt = numOfVolsAssigned_scsi(old_hostdata);
	
					if(old_hostdata.fcCapability() == 1 &&
					   iVolCnt > iMaxVols)
					{
						smess = getText("MSG_1996");
						sMsg = getText("MSG_1996_b",
						  String.valueOf(iVolCnt),
						  String.valueOf((iVolCnt-iMaxVols)),String.valueOf(iMaxVols));
					}
				}
				else if(type != old_hostdata.hostType())
				{
					iVolCnt = 0;
					// For a SCSI type change, more than one initiator on a port means the port is
					// shared, and the change is refused. The highest LUN number holding a volume
					// must also fit the new configuration's maxLunsPerId.
					for(int k=0;k < old_hostdata.numberOfInterfaces() && smess == null; k++)
					{
						if(old_hostdata.hostInterface(k) instanceof rsScsiId)
						{
							rsScsiId rsscsiid = (rsScsiId)old_hostdata.hostInterface(k);
							rsScsiPort rsscsiport = rsscsiid.owner();
							int iScsiIdCnt=0;
							for(int l=0;l < rsscsiport.numberOfScsiIds(); l++)
							{
								if(rsscsiport.scsiId(l).isInitiatorId())
								{
									iScsiIdCnt++;
								}
								else if(rsscsiport.scsiId(l).isTargetId())
								{
									int iLuns = 0;
									for(int lv=0;lv < rsscsiport.scsiId(l).numberOfLuns(); lv++)
									{
										if(rsscsiport.scsiId(l).lun(lv).logicalVolume() != null)
										{
											iLuns++;
											if(rsscsiport.scsiId(l).lun(lv).lunNumber() > maxLun)
											maxLun = rsscsiport.scsiId(l).lun(lv).lunNumber();
										}
									}
									iVolCnt += iLuns;
								}
							}

							// the port is shared with another host
							if(iScsiIdCnt > 1)
							{
								bShowOnly = true;
								smess = getText("MSG_1997");
								sMsg = getText("MSG_1997_b",strLbl);
							}
						}
					}
					if(smess == null && iVolCnt > 0 && maxLun > reqbusconfig.maxLunsPerId())
					{
						bShowOnly = true;
						smess = getText("MSG_1980");
						String iLunCnt2 = Integer.toString(
													 reqbusconfig.maxLunsPerId());
						sMsg = getText("MSG_1980_b",iLunCnt2);
					}
				}
			}

			// With volumes and a type change, a different volume type or a failed size check
			// refuses outright; a host that is not compatible with the new type asks first.
			if(smess == null && iVolCnt > 0 && type != old_hostdata.hostType())
			{
				if(reqbusconfig.volumeType().typeId() !=
				   hostBusConfig.volumeType().typeId() ||
				   !verifyOK_AS400_B_to_A(old_hostdata,type))
				{
					bShowOnly = true;
					smess = getText("MSG_1998");
					sMsg = getText("MSG_1998_b",strLbl);
				}

				if(smess == null && !old_hostdata.isCompatibleWith(type))
				{
					smess = getText("MSG_1999");
					sMsg = getText("MSG_1999_b",strLbl);
				}
			}
			if(smess != null || sMsg != null)
			{
				boolean bReject = true;
				if(bShowOnly)
				{
					show_msg_window2(this, smess, sMsg);
				}
				else
				{
					yes_pressed = show_yesno_window2(this, smess, sMsg);
					bReject = !yes_pressed;
				}
				if(bReject)
				{
					displayHostPanel();
					getWwpns();
					return false;
				}
			}
		}
		return true;
	}

	/*
	 * setup the port in the list
	 */

	void setupFcpList(String strLabel)
	{
		rsHostInfo orinfo = null;
		int ipos = 0;
		boolean bFound = false;
		String oPort[];

		fcpList.removeAll();

		for(int i=0;i < vecFCPortStr.size(); i++)
		{
			fcpList.add(vecFCPortStr.elementAt(i).toString());
		}

		if(iResId != -1)
		{
			// A label missing from vecHostName selects all ports without looking at stored
			// selections.
			if((ipos = vecHostName.indexOf(strLabel)) == -1)
				fcpList.select(0);
			else
			{
				if((ipos = vecHosts.indexOf(Integer.toString(iResId))) >= 0)
				{
					Vector vec = null;
					if((vec = vecHostPorts[ipos]) == null)
						fcpList.select(0);
					else if(vec.size() > 0)
					{
						if(vec.elementAt(0).toString().compareTo(strAllPorts) != 0)
						{
							for(int iv=0;iv < vec.size(); iv++)
							{
								String strPort = vec.elementAt(iv).toString();
								int idx = vecFCPortStr.indexOf(strPort);
								if(idx > -1)
								{
									fcpList.select(idx);
								}
							}
						}
						else
							fcpList.select(0);
					}
				}
			}
		}
		else if(strLabel != null)
		{
			for(int i=0;i < vecNewHost.size() && !bFound; i++)
			{
				orinfo = (rsHostInfo)vecNewHost.elementAt(i);
				if(orinfo.nickName().compareTo(strLabel) == 0)
				{
					bFound = true;
				}
			}
			if(bFound)
			{
				oPort = orinfo.getFCPort();
				if(oPort != null)
				{
					for(int i=0;i < oPort.length; i++)
					{
						int idx = vecFCPortStr.indexOf(oPort[i].toString());
						if(idx > -1)
						{
							fcpList.select(idx);
						}
					}
				}
				else
					fcpList.select(0);
			}
			else
				fcpList.select(0);
		}
	}


	/**
	  * Changes the enable state of panel components. To minimize user
	  * interaction delays while a panel is resynching with the Server,
	  * the mouse cursor is switched to the busy cursor when disabling
	  * and switched back to the normal cursor when enabling the panel. <p>
	  * This method extends the <tt>rsTorrivoPanel</tt> class method to 
	  * include user interface elements specific to this panel.
	  * @param enable if <tt>true</tt> the panel is enabled.
	  * @param iAction indicates the special action to be performed.
	  * @see torrivo.panels.rsTorrivoPanel.setPanelEnabled
	  */

	public void setPanelEnabled( boolean enable, short iAction )
	{
		super.setPanelEnabled( enable, iAction );

		if( iAction == 1 ){
			if( vecSave == null ){
				vecSave = new Vector(2,2);
			}

			boolean vecValue[]=new boolean[5];
			vecValue[0] = addB.isEnabled();
			vecValue[1] = delB.isEnabled();
			vecValue[2] = modB.isEnabled();
			vecValue[3] = perB.isEnabled();
			vecValue[4] = canB.isEnabled();
			vecSave.addElement(vecValue);
			vecValue = null;
		}
		if( iAction == 2 )
		{
			if( vecSave != null && vecSave.size() > 0 )
			{
				boolean vecValue[] = new boolean[5];
				vecValue = (boolean[])vecSave.elementAt(vecSave.size()-1);
				addB.setEnabled(vecValue[0]);
				delB.setEnabled(vecValue[1]);
				modB.setEnabled(vecValue[2]);
				perB.setEnabled(vecValue[3]);
				canB.setEnabled(vecValue[4]);
				vecSave.removeElementAt(vecSave.size()-1);
				vecValue = null;
			}
		}
		else
		{
			addB.setEnabled(enable);
			delB.setEnabled(enable);
			modB.setEnabled(enable);
			perB.setEnabled(enable);
			canB.setEnabled(enable);
		}
	}
}
