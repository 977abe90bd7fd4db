package torrivo.panels;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import torrivo.info.rsControlUnit;
import torrivo.info.rsDiskArray;
import torrivo.info.rsDiskDriveModule;
import torrivo.info.rsDiskGroup;
import torrivo.info.rsDiskJbodGroup;
import torrivo.info.rsInfoVector;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalRankCkd;
import torrivo.info.rsTorrivo;
import torrivo.info.rsSsaAdapter;
import torrivo.info.rsSsaLoop;
import torrivo.info.rsVolumeType;
import torrivo.server.rsResponse;
import torrivo.tools.rs3dPanel;
import torrivo.tools.rsArray;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsUlLabel;

public class rsCkdArray extends rsTorrivoPanel
						implements ActionListener, MouseListener, 
							ItemListener, Runnable
{
	/* Miscellaneous */

	private static final String strAppletParm = "CUImage";
	private static int iTextHeight = 0;
    private static final String strHelpId = "CCA";

	private static final Color colForeGround = rsTorrivoApplet.txt_color1;
	private static final Color colBackGround = rsTorrivoApplet.bg_color1;
	private static final Color colSubpanels = rsTorrivoApplet.bg_color2;
	private static final Color colTitle = rsTorrivoApplet.hdr_color2;
	private static final Color colButton = rsTorrivoApplet.btn_color;
	private static final Color colButtonText = rsTorrivoApplet.btn_txt_color;

	private static final Font fonTitle = rsTorrivoApplet.hdr_font4;
	private static final Font fonEmptyTxt = rsTorrivoApplet.hdr_font2;
	private static final Font fonButton = rsTorrivoApplet.hdr_font1;
	private static final Font fonLabel = rsTorrivoApplet.hdr_font1;
	private static final Font fonChoice = rsTorrivoApplet.tbl_font2;
	private static final Font fonText = rsTorrivoApplet.txt_font1;

	// used in the interleaved convertion
	private static final rsVolumeType[] avt = new rsVolumeType[] {
		new rsVolumeType((short)4),  // 4 = 4-volume type in the interleaved storage 
		new rsVolumeType((short)3),  // 3 = 3-volume type in the interleaved storage 
		new rsVolumeType((short)2)}; // 2 = 2-volume type in the interleaved storage 

	private rsTorrivo ssInfo = null;		// Modified System Information
	private Vector vecData = null;			// Data for table
	private Vector vecSave = null;			// panel enable/disable save area
	private int iCurrSel = -1;
	private int iCuNum = 0;					// CU image #
	private short[][] asSave = null;		// Used by perform methods
	private boolean bMsie = false;
	private boolean bLongMsg = false;
	private rsControlUnit cuLss = null;
	private int iCapIndex1 = 0;
	private String strModel;
	private boolean bTrace = false;
	private boolean isSilvertipModel = false;

	/* Managed sub-panels */

	private rsRCLayout rclMain;				// Content panel
	private rsRCLayout rclAdapters;			// adapter info panel
	private rsRCLayout rclTablePnl;			// table panel
	private rsRCLayout rclAttrPnl;			// field attributes panel

	private rs3dPanel bpnlAdapters;			// adapter info panel
	private rs3dPanel bpnlTableBox;			// Current Configuration panel
	private rs3dPanel bpnlAttribs;			// Properties panel

	private rsScrollPane scpTablePane;		// configuration list
	private rsCkdArrayTab catTable;			// table machinery

	/* Controls and Labels */

	private Label lblTitle;					// title with CU image number
	private Label lblWait;					// wait message
	private Label lblAdapters;				// adapters header

	private rsUlLabel ulblTableHead;		// Current config list title
	private rsUlLabel ulblAttribs;			// Properties
	private Label lblStorType;				// Storage Type choice label
	private Label lblTrackForm;				// Track Format label
	private Label lblVolumes;				// Interleaved volumes avaible label
	private Label lblEmpty;					// empty message

	private Choice chcStorType;				// Choice storage type items		  
	private Choice chcTrackForm;			// Choice track format items
	private Choice chcVolumes;				// Choice interleaved volumes avaible items

	private Button butPerform;				// Perform
	private Button butCancel;				// Cancel

	// Construtor
	public rsCkdArray(rsWorkManager msgsender)
	{
		super(msgsender, strHelpId);
	}

    public void initialize()
	{
		super.initialize();

		bMsie = onMicrosoftJava();

        rclMain = new rsRCLayout(395, 650);
        setLayout(rclMain);
		setBackground(colBackGround);
		setForeground(colForeGround);

		rclAdapters = new rsRCLayout(25, 630);
        bpnlAdapters = new rs3dPanel();
        bpnlAdapters.setBackground(colSubpanels);
        bpnlAdapters.setForeground(colForeGround);
		bpnlAdapters.setFont(fonLabel);
        bpnlAdapters.setLayout(rclAdapters);

		rclTablePnl = new rsRCLayout(175, 630);
        bpnlTableBox = new rs3dPanel();
        bpnlTableBox.setBackground(colSubpanels);
        bpnlTableBox.setForeground(colForeGround);
		bpnlTableBox.setFont(fonLabel);
        bpnlTableBox.setLayout(rclTablePnl);

		rclAttrPnl = new rsRCLayout(105, 630);
        bpnlAttribs = new rs3dPanel();
        bpnlAttribs.setBackground(colSubpanels);
        bpnlAttribs.setForeground(colForeGround);
		bpnlAttribs.setFont(fonLabel);
		bpnlAttribs.setLayout(rclAttrPnl);

		// Create scrolling pane for table
		scpTablePane = new rsScrollPane(bMsie ? ScrollPane.SCROLLBARS_ALWAYS : ScrollPane.SCROLLBARS_AS_NEEDED);
		scpTablePane.getVAdjustable().setUnitIncrement(getTableTextHeight());
		if (!bMsie) scpTablePane.setBackground(colBackGround);

		// Create table
		catTable = new rsCkdArrayTab(635, this);
		catTable.header().drawHeading();

		lblTitle = new Label("");
        lblTitle.setBackground(colBackGround);
        lblTitle.setForeground(colTitle);
        lblTitle.setFont(fonTitle);

		lblWait = new Label(getText("SEA_WAIT"));
		lblWait.setBackground(colSubpanels);
        lblWait.setForeground(colTitle);
        lblWait.setFont(fonEmptyTxt);

		lblEmpty = new Label(getText("CCA_EMPTY"));
		lblEmpty.setBackground(colSubpanels);
        lblEmpty.setForeground(colTitle);
        lblEmpty.setFont(fonEmptyTxt);

		lblAdapters = new Label("");
        lblAdapters.setBackground(colSubpanels);
        lblAdapters.setForeground(colTitle);        
        lblAdapters.setFont(fonLabel);

		ulblTableHead = new rsUlLabel(getText("CCA_STOR"));
        ulblTableHead.setBackground(colSubpanels);
        ulblTableHead.setForeground(colTitle);
        ulblTableHead.setFont(fonLabel);

		ulblAttribs = new rsUlLabel(getText("CCA_ATTR"));
        ulblAttribs.setBackground(colSubpanels);
        ulblAttribs.setForeground(colTitle);        
        ulblAttribs.setFont(fonLabel);

        lblStorType = new Label(getText("CCA_TYPE"));
        lblStorType.setBackground(colSubpanels);
        lblStorType.setForeground(colTitle);        
        lblStorType.setFont(fonLabel);

        lblTrackForm = new Label(getText("CCA_TRAK"));
        lblTrackForm.setBackground(colSubpanels);
        lblTrackForm.setForeground(colTitle);        
        lblTrackForm.setFont(fonLabel);

        lblVolumes = new Label(getText("CCA_ALLOC"));
        lblVolumes.setBackground(colSubpanels);
        lblVolumes.setForeground(colTitle);        
        lblVolumes.setFont(fonLabel);
		lblVolumes.setEnabled(false);

		// create choice items
        chcStorType = new Choice();
        chcStorType.setBackground(colButtonText);
        chcStorType.setFont(fonChoice);
        chcStorType.addItemListener(this);

        chcTrackForm = new Choice();
        chcTrackForm.setBackground(colButtonText);
        chcTrackForm.setFont(fonChoice);
        chcTrackForm.addItemListener(this);

		chcVolumes = new Choice();
		chcVolumes.setBackground(colButtonText);
        chcVolumes.setFont(fonChoice);
        chcVolumes.addItemListener(this);

		// Create buttons
		butPerform = new Button(getText("CCA_PERF"));
        butPerform.setBackground(colButton);
        butPerform.setForeground(colButtonText);
        butPerform.setFont(fonButton);
		butPerform.setCursor(butnCursor);
        butPerform.addActionListener(this);

		butCancel = new Button(getText("CCA_CANCEL"));
        butCancel.setBackground(colButton);
        butCancel.setForeground(colButtonText);
        butCancel.setFont(fonButton);
		butCancel.setCursor(butnCursor);
        butCancel.addActionListener(this);

		// Setup placement for main panel.
        rclMain.setRCInfo(lblTitle, 10, 10, 28, 480);
        rclMain.setRCInfo(bpnlAdapters, 42, 10, 25, 632);
		rclMain.setRCInfo(bpnlTableBox, 70, 10, 177, 632);
		rclMain.setRCInfo(bpnlAttribs, 250, 10, 105, 632);

		if (onMicrosoftWindows()) {
			rclMain.setRCInfo(butPerform, 365, 100, 20, 200);
			rclMain.setRCInfo(butCancel, 365, 350, 20, 200);
		}
		else {
			rclMain.setRCInfo(butPerform, 365, 100, 23, 200);
			rclMain.setRCInfo(butCancel, 365, 350, 23, 200);
		}

		// Now lay out subpanels, size of containers
		rclAdapters.setRCInfo(lblAdapters, 5, 10, 15, 615);

		rclTablePnl.setRCInfo(ulblTableHead, 5, 10, 20, 300);
		rclTablePnl.setRCInfo(catTable.header(), 25, 5, 23, 625);
		rclTablePnl.setRCInfo(scpTablePane, 48, 5, 125, 625);
		rclTablePnl.setRCInfo(lblWait, 50, 50, 20, 540);
		rclTablePnl.setRCInfo(lblEmpty, 50, 50, 20, 540);

		rclAttrPnl.setRCInfo(ulblAttribs, 5, 10, 20, 300);
		rclAttrPnl.setRCInfo(chcStorType, 28, 130, 15, 160);
		rclAttrPnl.setRCInfo(lblStorType, 30, 310, 20, 300);
		rclAttrPnl.setRCInfo(chcTrackForm, 53, 130, 15, 160);
		rclAttrPnl.setRCInfo(lblTrackForm, 55, 310, 20, 300);
		rclAttrPnl.setRCInfo(chcVolumes, 78, 130, 15, 160);
		rclAttrPnl.setRCInfo(lblVolumes, 80, 310, 20, 300);

		// Everything ready, let's add the controls
		add(lblTitle);

		add(bpnlAdapters);
		add(bpnlTableBox);
		add(bpnlAttribs);

		add(butPerform);
		add(butCancel);
		
		bpnlAdapters.add(lblAdapters);

		bpnlTableBox.add(ulblTableHead);
		bpnlTableBox.add(catTable.header());
		bpnlTableBox.add(scpTablePane);
		bpnlTableBox.add(lblWait);
		bpnlTableBox.add(lblEmpty);

		bpnlAttribs.add(ulblAttribs);
 		bpnlAttribs.add(chcStorType);
 		bpnlAttribs.add(lblStorType);
		bpnlAttribs.add(chcTrackForm);
		bpnlAttribs.add(lblTrackForm);
		bpnlAttribs.add(chcVolumes);
		bpnlAttribs.add(lblVolumes);
    }

    public void start() throws Exception
    {
		lblEmpty.setVisible(false);

		scpTablePane.setVisible(false);
		catTable.header().setVisible(false);
		lblWait.setVisible(true);
		lblAdapters.setText("");

		ssInfo = null;
		vecData = null;
		vecSave = null;
		iCurrSel = -1;
		asSave = null;
		bLongMsg = false;
		cuLss = null;
		isSilvertipModel = false;

		chcTrackForm.removeAll();
        chcTrackForm.addItem(getText("CCA_TRAK0"));
		chcVolumes.removeAll();
        chcVolumes.addItem(getText("CCA_VOL0"));
		chcVolumes.setEnabled(false);

		iCuNum = workmgr.imageNumber();
		String hexCuNum = Integer.toHexString(iCuNum);

		lblTitle.setText(getText("CCA_AR",
            "" + hexCuNum.toUpperCase()));

		super.start();

		sendInfoRequestCE(67);
         rsResponse resp = getInfoResponse();

		if(!error_occurred() && resp!= null)
		{
		   ssInfo = resp.info();

		   if(ssInfo != null)
		   {
			   strModel = ssInfo.vpd().modelNumber();
			   // Models whose number starts with "8" list type 3 instead of type 2; this shifts
			   // the choice indexes.
			   if (strModel.startsWith("8"))
				  isSilvertipModel = true;
			   chcStorType.removeAll();
			   chcStorType.addItem(getText("CCA_TYPE0"));
			   chcStorType.addItem(getText("CCA_TYPE1"));
			   if (!isSilvertipModel)
					chcStorType.addItem(getText("CCA_TYPE2"));
			   if (isSilvertipModel)
					chcStorType.addItem(getText("CCA_TYPE3"));

			   vecData = processConfigData(ssInfo);
			   setTableData(vecData);

			   if(cuLss != null)
				   lblAdapters.setText(
					   getText("CCA_ADPS",
						   "" + cuLss.ssaAdapter().slot(),
						   "" + cuLss.ssaAdapter().clusterAffinity()));
		   }

		   // Response code 999 comes back with data but raises its own message.
		   if(resp.responseCode() == 999)
			   sendMsg("MSG_1533");
		   else sendMsg("0");
		}
		else
		{
		   sendMsg("0");
		}  
   }

   public void suspend()
   {
	   scpTablePane.resetScrollbars();

	   cuLss = null;
	   ssInfo = null;
	   vecData = null;
	   vecSave = null;
	   asSave = null;

	   catTable.clearData();
   }

   public synchronized void actionPerformed(ActionEvent event)
   {
	   Object event_source = event.getSource();

	   super.actionPerformed(event);

		if(event_source == butPerform)
		{
			perform();
		}
		else if (event_source == butCancel)
		{
			cancel();
		}
		else if (event.getID() == ActionEvent.ACTION_PERFORMED
				&& event.getActionCommand().equals("ProgressButton"))
		{
			stopProgressMonitor();
			// vecData is emptied so cancel() finds no pending changes and does not ask.
			vecData.removeAllElements();
			cancel();
		}
		else
		{
			// Other actions, such as header clicks, resort and redraw the table.
			catTable.table().sort();
			catTable.table().clean();
			catTable.table().mydata.drawData(); 
		}
	}

	public synchronized void mousePressed(MouseEvent mevt)
	{
		super.mousePressed(mevt);

		if(catTable.data() != null &&
			catTable.data().contains(mevt.getPoint()))
		{
			if((iCurrSel = catTable.getSelectedRow()) >= 0)
			{
				rsArrayData ad =
					(rsArrayData) vecData.elementAt(iCurrSel);

 				chcStorType.select(getIndexStorType(ad.sStorType));
 				setTrackFormat(ad);
				setInterleaved(ad);
			}
		}
	}

	public void itemStateChanged(ItemEvent evt)
	{
		ItemSelectable item = evt.getItemSelectable();
		boolean bContRaid = true;	// via recommended group volumes
									// continue RAID-array group definition
		rsLogicalRank rankPtr = null;
		int iJbodState = 0, iVolInd = 0;
		rsVolumeType type = null;		// interleaved choice

		// No row is selected, so there is nothing to apply the choice to.
		if((iCurrSel = catTable.getSelectedRow()) < 0)
			return;

		rsArrayData ad =
			(rsArrayData) vecData.elementAt(iCurrSel);

		if (item == chcTrackForm)
		{
			iJbodState = getSelectedTrackFormat();
		}
		else if (item == chcStorType)
		{
			iJbodState = getStorTypeIndex(((Choice) item).getSelectedIndex());
		}
		else if (item instanceof Choice)
		{
			iJbodState = ((Choice) item).getSelectedIndex();
		}

		// Verify JBOD disks still un-associated.
		// (defined at ss, but not yet known by cu)
		///////////////////////////////////////////
		if (item == chcStorType && iJbodState != 2 &&
			ad.original(0).sStorType == 2 && ad.sStorType == 2)
		{
			rsDiskJbodGroup dgjbod = (rsDiskJbodGroup)ad.groupElement();

			// ck jbod defin'd at ss, but not yet at cu
			for (int i = dgjbod.numberOfItems()-1;
				i >= 0 && item != null; i--)
				if (((rankPtr = dgjbod.item(i).logicalRank()) != null) &&
				( !(rankPtr instanceof rsLogicalRankCkd) ||
				  rankPtr.owner().logicalAddress() != iCuNum ) )
				{
					item = null;
				}
			
			if (item == null) {
				if (!(rankPtr instanceof rsLogicalRankCkd))
					show_msg_window(this, "MSG_1983", "MSG_1983_b");

				// rankPtr is the last rank that matched; if it is not CKD, its owner is still read
				// here.
				if (rankPtr.owner().logicalAddress() != iCuNum)
					show_msg_window2(this,
						getText("MSG_1983"),
						getText("MSG_1983_c",
						   "" + rankPtr.owner().logicalAddress()));
	
				chcStorType.select(getIndexStorType(ad.sStorType));
			}
		}  // ck JBOD defin'd at ss, but not yet at cu
		

		// Change RAID types => check disk group configuration
		///////////////////////////////////////////////////////////

		if ((item == chcStorType && iJbodState == 1 &&
			ad.original(0).sStorType != 1 && ad.sStorType != 1) ||
			(item == chcTrackForm && iJbodState != ad.sTrackFormat &&
			iJbodState != ad.original(0).sTrackFormat &&
			ad.original(0).sStorType == 1 &&
			ad.sStorType == 1))
		{
			bContRaid = false;   // RAID ==> don't continue unless OK

			rsDiskGroup dg = ad.groupElement();
			//  bContRaid = true if
			// 1) 8-ddms or
			// 2) 7-ddms and no unavailable disk exists
			// 3) 7-ddms & unavailable disk exists &
			//    spare exists in loop via user's ok
			// 4) 2 spares in group & 2 spares in loop &
			//    no free rank site in loop via user's ok
			// 5) 6-ddms & free rank site & no unavailable disk,
			//    via user's ok unless a spare capacity matches
			// 6) 6-ddms & (3or4-spare disk & 0 free rank site) &
			//    no unavailable disk
			if (dg.numberOfDdms() == 8)  // 1) 8-ddms
				bContRaid = true;
			else if (dg.numberOfDdms() == 7 &&
				!dg.unavailableDiskExists())  // 2) 7-ddms
			{								  // & no unavailable disk			
				bContRaid = true;			
			}
			else if (dg.numberOfDdms() == 7 &&     // 7-ddms
					dg.unavailableDiskExists() &&  // unavail disk
					dg.owner().numberOfSpareDisks() > 0)
			{
				bContRaid = show_noyes_window(this,
					"MSG_1971", "MSG_1971_b");	
			}
			else if (numberOfSparesInDiskGroup(dg) == 2 &&        
					dg.owner().numberOfSpareDisks() == 2 &&
					dg.owner().numberOfFreeRankSites() == 0)   // 4)
			{
				bContRaid = show_noyes_window(this,
					"MSG_1976", "MSG_1976_b");	
			}
			else if (dg.owner().numberOfFreeRankSites() != 0 &&
					dg.numberOfDdms() == 6 &&
					!dg.unavailableDiskExists())   // 5) 
			{
				if (!equalsCapacityToSpare(dg))
					bContRaid = show_noyes_window(this,
						"MSG_1977", "MSG_1977_b");
				else
					bContRaid = true;
			}
			else if (dg.numberOfDdms() == 6 &&     // 6-RAID disks
					(dg.owner().numberOfSpareDisks() == 3 ||
					dg.owner().numberOfSpareDisks() == 4) &&
					dg.owner().numberOfFreeRankSites() == 0 &&
					!dg.unavailableDiskExists())   // 6)
			{
				bContRaid = true;								
			}
			else
			{
				show_msg_window(this, "MSG_1970", "MSG_1970_b");
			}

			if (bTrace)
			{
				System.out.println(" dg.numberOfDdms()= "+dg.numberOfDdms()+
					", numberOfSparesInDiskGroup(dg)= "+numberOfSparesInDiskGroup(dg)+
					", dg.owner().numberOfSpareDisks()= "+dg.owner().numberOfSpareDisks()+
					", dg.owner().numberOfFreeRankSites()= "+dg.owner().numberOfFreeRankSites()+
					", bContRaid==" + bContRaid);
			}

			if (!bContRaid)
			{
				if (item == chcStorType)
					chcStorType.select(getIndexStorType(ad.sStorType));
				else
					chcTrackForm.select(getTrackFormatIndex(ad.sTrackFormat));
				item = null;
			}
		}  // Change RAID type(s) => verify dg configuration


		// Change RAID to RAID 6 => check disk group configuration
		//////////////////////////////////////////////////////////
		if ((item == chcStorType && iJbodState == 3 && 
			ad.original(0).sStorType != 3 && ad.sStorType != 3) ||
			(item == chcTrackForm && iJbodState != ad.sTrackFormat &&
			iJbodState != ad.original(0).sTrackFormat &&
			ad.original(0).sStorType == 3 &&
			ad.sStorType == 3))
		{
			bContRaid = false;   // RAID 6 => don't continue unless OK
			
			rsDiskGroup dg = ad.groupElement();
			// bContRaid = true if
			// 1) 8-ddms
			// 2) >= 6 ddms and no unavailable disk exists
			// 3) >= 6 ddms, unavailable disk exists and a spare
			//    exists in the loop, via user's ok
			if (dg.numberOfDdms() == 8)  // 1)
			   bContRaid = true;
			else if (dg.numberOfDdms() >= 6 &&
					!dg.unavailableDiskExists())
			{
				bContRaid = true;
			}
			else if (dg.numberOfDdms() >= 6 &&
					dg.unavailableDiskExists() &&
					dg.owner().numberOfSpareDisks() > 0)
			{
				bContRaid = show_noyes_window(this,
					"MSG_1974", "MSG_1974_b");	
			}
			else
			{
				show_msg_window(this, "MSG_1975", "MSG_1975_b");
			}

			if (bTrace)
			{
				System.out.println(" dg.numberOfDdms()= "+dg.numberOfDdms()+
					", numberOfSparesInDiskGroup(dg)= "+numberOfSparesInDiskGroup(dg)+
					", dg.owner().numberOfSpareDisks()= "+dg.owner().numberOfSpareDisks()+
					", dg.owner().numberOfFreeRankSites()= "+dg.owner().numberOfFreeRankSites()+
					", bContRaid==" + bContRaid);
			}

			if (!bContRaid)
			{
				if (item == chcStorType)
					chcStorType.select(getIndexStorType(ad.sStorType));
				else
					chcTrackForm.select(getTrackFormatIndex(ad.sTrackFormat));
				item = null;
			}
		}  // Change RAID to RAID 6 =>check disk group configuration


		// Change to JBOD => warn user if a disk is unavailable
		////////////////////////////////////////////////////////
		if (item == chcStorType && iJbodState == 2 &&
			ad.original(0).sStorType != 2 &&
			ad.sStorType != 2)
		{
			bContRaid = true;
			rsDiskGroup dg = ad.groupElement();

			if (dg.unavailableDiskExists())
				bContRaid = show_noyes_window(this,
					"MSG_1972", "MSG_1972_b");
			
			if (!bContRaid)
			{
				if (item == chcStorType)
					chcStorType.select(getIndexStorType(ad.sStorType));
				else
					chcTrackForm.select(getTrackFormatIndex(ad.sTrackFormat));
				item = null;
			}
		}  // Change to JBOD => give warning to user


		// Group has been previously defined as same RAID type
		// and store or track format has been changed
		// => give warning to user
		///////////////////////////////////////////////////////
		if (ad.original(0).sStorType != 0 &&
			ad.original(0).sStorType == ad.sStorType &&
			ad.original(0).sTrackFormat == ad.sTrackFormat &&
			((item == chcStorType && iJbodState != ad.sStorType) ||
			(item == chcTrackForm && iJbodState != ad.sTrackFormat)))
		{

			bContRaid = true;
			if (((rankPtr = ad.logicalRank()) != null) &&
				rankPtr.numberOfVolumes() > 0)
			{
				bContRaid = show_yesno_window(this,
					"MSG_1982", "MSG_1982_b");  // yes
			}

			if (!bContRaid)
			{
				if (item == chcStorType)
					chcStorType.select(getIndexStorType(ad.sStorType));
				else
					chcTrackForm.select(getTrackFormatIndex(ad.sTrackFormat));
				item = null;
			}
		}


		///////////////////////////////////////////////////////////
		// Main choice processing.
		///////////////////////////////////////////////////////////
		if (item == chcStorType && iJbodState != ad.sStorType)
		{
			// A change between non-JBOD types only edits the row. A change to or from JBOD splits
			// or merges rows, so the whole table is rebuilt.
			if (ad.sStorType != 2 && iJbodState != 2)
			{
				ad.sStorType = (short) iJbodState;
				ad.vtInterleaved = null;
				setTrackFormat(ad);
				setInterleaved(ad);
				catTable.updateRow(iCurrSel, ad);
			}
			else
			{
				ad.vtInterleaved = null;
				ad = switchStorageType();
				setTrackFormat(ad);
				setInterleaved(ad);
				setTableData(vecData);
			}

			catTable.data().repaint();
		}
		else if (item == chcTrackForm && iJbodState != ad.sTrackFormat)
		{
			ad.sTrackFormat = getSelectedTrackFormat();
			setInterleaved(ad);
			catTable.updateRow(iCurrSel, ad);
			catTable.data().repaint();
		}
		else if (item == chcVolumes)
		{
			if (iJbodState > 0)
			{
				// With two track-format items the volume choice starts at index 1, so type 4 is
				// avt[0]; with track format 1 the offset is one item further. An index past the
				// end of avt throws.
				if (ad.sTrackFormat == 2)
					type = avt[iJbodState-1];
				if (ad.sTrackFormat == 1)
					type = avt[iJbodState];

				// The message is only raised on a real change and for indexes above 1. type stays
				// null when the track format is neither 1 nor 2, and type.typeId() would then
				// throw.
				if (ad.vtInterleaved != type && iJbodState > 1)
				{
					boolean bNeedSpare = groupNeedsSpare(ad);
					iVolInd = bNeedSpare ? 0 : 1;
					int tf = ad.sTrackFormat-1;
					int vt = type.typeId()-2;

					// rsVolumeType.asInterVols[spare][capacity class]
					//                          [track format][volume type]
					////////////////////////////////////////////////////////
					short sTot = rsVolumeType.asInterVols[iVolInd][iCapIndex1][tf][vt];
					// The number of unused devices left after the interleaved volumes is shown to
					// the user; it can be negative.
					int iUnUsed = cuLss.unusedDevices() - sTot;

					show_msg_window2(this,
						getText("MSG_1973"),
						getText("MSG_1973_b",
							sTot + "", type.typeString(), iUnUsed + ""));
				}

				ad.vtInterleaved = type;
			}
			else
			{
				ad.vtInterleaved = null;
			}
		}
	} // itemStateChanged




	///////////////////////////////////////////////////////////////////
	//  Change index of Choice items to actual track type & storage type.
 	///////////////////////////////////////////////////////////////////

	// compensate choice items afer 'No Format' item was removed
	public short getSelectedTrackFormat()
	{
		int iMyChoice = -1;
		int iItemCount = chcTrackForm.getItemCount();
		int iChoiceIndx = chcTrackForm.getSelectedIndex();

		// With two items, "No Format" is absent, so index 0 means format 1. With three items,
		// index 0 is "No Format" (-1).
		if (iItemCount < 3)
		{
			iMyChoice = iChoiceIndx + 1;
		}
		else if (iItemCount > 2 && iChoiceIndx == 0)
		{
			iMyChoice = -1;
		}
		else
		{
			iMyChoice = iChoiceIndx;
		}

		return ((short) iMyChoice);
	}

	// compensate choice items afer 'No Format' item was removed
	public short getTrackFormatIndex(short iTrack)
	{
		short iMyIndx = iTrack;

		if(iTrack == -1)
		{
			iMyIndx = 0;
		}
		else if (chcTrackForm.getItemCount() < 3)
		{
			iMyIndx--;
		}

		return iMyIndx;
	}



   public void cancel()
   {
	   boolean answer = true;	// assume no changes to undo

	   // Any changes?
	   for (int i = (vecData == null ? 0 : vecData.size()) - 1; i >= 0 && answer; i--)
	   {
		   if (((rsArrayData) vecData.elementAt(i)).modification() != 0)
		   {
			  answer = false;
		   }
	   }
	
	   if (!answer)
	   {
		   answer = show_yesno_window(this, "MSG_1981", "MSG_1981_b");
	   }
	
	   if (answer)
	   {
		  suspend();
		  showWorkPanel(21, true);
	   }
	}

	

	// Changes choice index to the storage type constant.
	// Models starting with "8" have no choice for type 2,
	// so choice indexes from 2 on are shifted by one.
	///////////////////////////////////////////////
	public int getStorTypeIndex(int s)
	{
		short indx = (short) s;

		// Choice index 2 maps to type 3 on "8" models, because type 2 is not listed there.
		if (isSilvertipModel && s >= 2)
			indx++;

		return indx;
	}



   /**
	* Switch the given storage type constant to the choice index
	* for the current model type. Models starting with "8" have
	* no choice for type 2, so types from 3 on are shifted by one.
	* 
	* @param s - storage type constant
	* @return Index to be used for Choice items.
	*/
	public int getIndexStorType(short s)
	{
		int indx = (int) s;

		// This is the inverse of getStorTypeIndex: type 3 shows at index 2 on "8" models.
		if (isSilvertipModel && s >= 3)
			indx--;

		return indx;
	}

	// processes the disk groups of the adapter attached to this CU
	private Vector processConfigData(rsTorrivo ss)
	{
		rsSsaAdapter adptr = null;
		rsSsaLoop ssaloop = null;
		rsDiskGroup diskgroup = null;
		rsDiskJbodGroup dgjbod = null;
		Vector vecSsa = new Vector(64,64);

		// This stops at the first LSS whose address and class match this CU image. Without one,
		// the table stays empty.
		for (int i = ss.numberOfLSSs()-1;
			i >= 0 && cuLss == null; i--)
		{
			if (ss.lss(i).logicalAddress() == iCuNum &&
				ss.lss(i) instanceof rsControlUnit)
			{
				cuLss = (rsControlUnit) ss.lss(i);
				adptr = cuLss.ssaAdapter();
			}
		}

		if(cuLss != null)
		{
			for(int i = 0; i < adptr.numberOfSsaLoops(); i++)
			{
				ssaloop = adptr.ssaLoop(i);

				for(int j = 0; j < ssaloop.numberOfDiskGroups(); j++)
				{
					diskgroup = ssaloop.diskGroup(j);

					// Disk group must be in cluster attached to CU
					if(adptr.clusterAffinity() == diskgroup.affinity())
					{
						if(diskgroup instanceof rsDiskJbodGroup)
						{  // list all JBOD items
							dgjbod = (rsDiskJbodGroup)diskgroup;
							for(int k = 0; k < dgjbod.numberOfItems(); k++)
							{
								// add jbod item  only that is un-associated or
                               // that contributes to this CU`s LSS.
								rsLogicalRank lr = dgjbod.item(k).logicalRank();
								if (lr == null ||
									(cuLss.logicalAddress() == lr.owner().logicalAddress())
									)
									vecSsa.addElement(new rsArrayData(diskgroup, (short) k));
							}
						}  // list all JBOD items
						else if(!(diskgroup instanceof rsDiskArray) ||
							cuLss.logicalAddress() ==
								((rsDiskArray)diskgroup).logicalRank().owner().logicalAddress())
						{
							// Include groups that are not RAID arrays,
							// and RAID arrays that contribute to this CU`s LSS.
							vecSsa.addElement(new rsArrayData(diskgroup,(short) 0));
						}

					}
				} // for each disk group
			}
		}

		if(vecSsa.size() > 0)
		{
			rsArrayData sa[] = new rsArrayData[vecSsa.size()];
			vecSsa.copyInto(sa);
			rsArray.sort(sa);

			for(int i = 0; i < sa.length; i++)
				vecSsa.setElementAt(sa[i],i);

			sa = null;
			return vecSsa;
		}
		else
		{
			return vecSsa;
		}
	}

	// fills the table, or shows the empty message if there is no data
	private void setTableData(Vector vec)
	{
		if(vec.size() > 0)
		{
			catTable.setData(vec);
			catTable.data().drawData();

			lblWait.setVisible(false);
			lblEmpty.setVisible(false);

			scpTablePane.setVisible(true);
			catTable.header().setVisible(true);
			catTable.data().setVisible(true);

			if (!scpTablePane.isAncestorOf(catTable.data()))
			{
				// Flush existing components if there are any
				if (scpTablePane.getComponentCount() > 0)
				{
					scpTablePane.removeAll();
				}
		
				catTable.data().addMouseListener(this);
				scpTablePane.add(catTable.data());
				scpTablePane.validate();
			}

			scpTablePane.repaint();
			catTable.data().repaint();

			setPanelEnabled(true, (short) 0);
		}
		else
		{
			scpTablePane.setVisible(false);
			catTable.header().setVisible(false);
			lblWait.setVisible(false);
			lblEmpty.setVisible(true);

			chcStorType.removeAll();
			chcTrackForm.removeAll();
			chcVolumes.removeAll();

			butPerform.setEnabled(false);
			butCancel.setEnabled(true);
		}
	}

	// changes between "No Format" and RAID logical track
	// set the track format on table required by Storage Type
	public void setTrackFormat(rsArrayData ad)
	{
		switch(ad.sStorType)
		{
			case 0 :   // UNAVAILABLE
				// A count above 1 means the list does not hold only "No Format".
				if(chcTrackForm.getItemCount() > 1)
				{
					chcTrackForm.removeAll();
					chcTrackForm.addItem(getText("CCA_TRAK0"));
				}
				ad.sTrackFormat = -1;
				break;
			case 1 :  // RAID types
			case 3 :
			case 4 :
				if(chcTrackForm.getItemCount() != 2)
				{
					chcTrackForm.removeAll();
					chcTrackForm.addItem(getText("CCA_TRAK1"));
					chcTrackForm.addItem(getText("CCA_TRAK2"));
				}

				// The track format is kept if already valid. Otherwise it takes the original
				// format of a former RAID group, or else 2.
				if(ad.sTrackFormat != 1 &&
					ad.sTrackFormat != 2)
				{
					if(ad.original(0).bRaidType)
					{
						ad.sTrackFormat = ad.original(0).sTrackFormat;
					}
					else
					{
						ad.sTrackFormat = 2;
					}
				}
				break;
			case 2 :  // JBOD
				if(chcTrackForm.getItemCount() < 3)
				{
					chcTrackForm.removeAll();
					chcTrackForm.addItem(getText("CCA_TRAK0"));
					chcTrackForm.addItem(getText("CCA_TRAK1"));
					chcTrackForm.addItem(getText("CCA_TRAK2"));
				}

				if(ad.sTrackFormat != -1 &&
					ad.sTrackFormat != 1 &&
					ad.sTrackFormat != 2)
				{
					if(ad.original(0).sStorType == 2)
					{
						ad.sTrackFormat = ad.original(0).sTrackFormat;
					}
					else
					{
						ad.sTrackFormat = -1;
					}
				}
				break;
			default : break;
		}

		chcTrackForm.select(getTrackFormatIndex(ad.sTrackFormat));
	}

	// sets the Interleaved type based on track format, available disks,
	// and capacity
	public void setInterleaved(rsArrayData ad)
	{
		boolean bNeedSpare = false;
		int iCapIndx = 0;
		int iVolInd = 0;

		short sAction = ad.modification();
		iCapIndx = 5;

		rsDiskGroup dg = ad.groupElement();

		// Interleaved volumes only for changed type 1 groups
		if (sAction == 0 ||
			sAction == 2)
		{
			chcVolumes.select(0);
			chcVolumes.setEnabled(false);
			lblVolumes.setEnabled(false);
			ad.vtInterleaved = null;
			return;
		}
		else if (ad.sStorType == 1)
		{
			int trk = ad.sTrackFormat-1;

			// Find min capacity class
			// capacity: up to 8 GB,   over 8 GB,   over 17 GB,
			//        			over 35 GB,   over 71 GB   over 144 GB
			// index     0           1             2
			//	         3           4             5 (greatest capacity class)
			////////////////////////////////////////////////////////////////////
			for(int i = dg.numberOfDdms()-1; i >= 0; i--) 
			{
				// The minimum class over all DDMs selects the asInterVols row. For example, DDMs
				// of 36 and 18 give class 2.
				int iCl = 5;

				if(ad.groupElement().ddm(i).capacity() > 144)
					iCl = 5;
				else if(ad.groupElement().ddm(i).capacity() > 71)
					iCl = 4;
				else if(ad.groupElement().ddm(i).capacity() > 35)
					iCl = 3;
				else if(ad.groupElement().ddm(i).capacity() > 17)
					iCl = 2;
				else if(ad.groupElement().ddm(i).capacity() > 8)
					iCl = 1;
				else
					iCl = 0;

				if(iCl < iCapIndx) // find min capacity class
					iCapIndx = iCl;
			}

			if (groupNeedsSpare(ad))
				iVolInd = 0;
			else
				iVolInd = 1;

			// Index 0, the blank entry, is kept; the rest is rebuilt.
			for(int i = chcVolumes.getItemCount()-1; i > 0; i--)
				chcVolumes.remove(i);

			// Determine interleave types for table/track format,
			// add as choices
			////////////////////////////////////////////////////////
			for(int i = 0; i < avt.length; i++)
			{
				// rsVolumeType.asInterVols[spare][capacity class]
				//                          [track format][volume type]
				///////////////////////////////////////////////////
				int vt = avt[i].typeId()-2;

				rsVolumeType[]vol = avt;
				int I = i;
				short sNumVols = rsVolumeType.asInterVols[iVolInd][iCapIndx][trk][vt];

				// (re)build interleaved avaible list
				if ((sNumVols > 0) &&
					(cuLss.unusedDevices()-sNumVols >= 0))
				{
					chcVolumes.addItem(
						getText("CCA_VOL" + (i+1),
						sNumVols + ""));
				}
			} // add track format types as choices

			iCapIndex1 = iCapIndx;

			if(chcVolumes.getItemCount() > 1)
			{	// track formats available
				lblVolumes.setEnabled(true);
				chcVolumes.setEnabled(true);
			}
			else
			{	// no track formats
				lblVolumes.setEnabled(false);
				chcVolumes.setEnabled(false);
			}

			if(ad.vtInterleaved == null)
			{	// unchanged
				chcVolumes.select(0);
			}
			else
			{
				// interleaved choices are in decrementing order
				int iTypeId = ad.vtInterleaved.typeId();
				chcVolumes.select(
					chcVolumes.getItemCount()-iTypeId+2-1);
			}  // RAID additional (interleaved) volumes
		}  // RAID-x  additional (interleaved) volumes
		else
		{
			chcVolumes.select(0);
			chcVolumes.setEnabled(false);
			lblVolumes.setEnabled(false);
			ad.vtInterleaved = null;
			return;
		}
	}



	// clone single rsArrayData line for RAID
	// return switched JBOD or non-JBOD
	private rsArrayData switchStorageType()
	{
		rsArrayData adJbod = (rsArrayData) vecData.elementAt(iCurrSel);
		// The choice index is mapped to the storage type with the model shift from
		// getStorTypeIndex.
		short S = (short) getStorTypeIndex(chcStorType.getSelectedIndex());

		if (adJbod.sStorType == 2)  // JBOD => non-JBOD
		{
			// Backup to 1st JBOD row of this group
			while (iCurrSel > 0 &&
				adJbod.ssaLoop() == ((rsArrayData)
				vecData.elementAt(iCurrSel-1)).ssaLoop() &&
				adJbod.groupNumber() == ((rsArrayData)
				vecData.elementAt(iCurrSel-1)).groupNumber())
			{
				iCurrSel--;
			}

			adJbod = (rsArrayData) vecData.elementAt(iCurrSel);

			for (int i = iCurrSel + 1; i < vecData.size(); i++)
			{
				rsArrayData tmp = (rsArrayData) vecData.elementAt(i);

				if (adJbod.ssaLoop() == tmp.ssaLoop() &&
					adJbod.groupNumber() == tmp.groupNumber())
				{
					adJbod.vecOriginals.addElement(tmp.original(0));
					// Decrementing i keeps the loop on the next row after a removal.
					vecData.removeElementAt(i--);
					tmp.vecOriginals = null;
					tmp = null;
				}
				else
				{
					break;
				}
			}  // combine all JBOD items into this 1st row


			// Set JBOD line to new storage type			
			adJbod.sStorType = S;
			adJbod.sDiskIndex = (short) 0;   // 1st line

			if (adJbod.original(0).sStorType == S)
			{
				adJbod.sTrackFormat = adJbod.original(0).sTrackFormat;
			}
			else
			{
				adJbod.sTrackFormat = (short) 2;	
			}
		}
		else  // non-JBOD changed to JBOD type
		{
			// reset JBOD disk items to group before change
			if (adJbod.original(0).sStorType == 2)
			{
				// Original index 0 stays with this row, so it stops at 1. Each inserted row goes
				// right after the current row, so looping downward restores ascending disk order.
				for(int i = adJbod.vecOriginals.size() - 1; i > 0; i--)
				{
					rsArrayData tmp = new rsArrayData(adJbod,
						adJbod.original(i).sDiskIndex);
					vecData.insertElementAt(tmp, iCurrSel + 1);

					tmp = null;
				}

				adJbod.sStorType = adJbod.original(0).sStorType;
				adJbod.sTrackFormat = adJbod.original(0).sTrackFormat;
				adJbod.sDiskIndex = adJbod.original(0).sDiskIndex;

			}
			else  // Add JBOD items to undefined type group
			{
				for(int i = adJbod.groupElement().
					numberOfDdms()-1; i > 0; i--)
				{
					rsArrayData tmp =
						new rsArrayData(adJbod, (short) i);
						vecData.insertElementAt(tmp, iCurrSel + 1);
						tmp = null;
				}

 				adJbod.sStorType = (short) 2;
				adJbod.sTrackFormat = (short) -1;
				adJbod.sDiskIndex = (short) 0;
			}
		}  // non-JBOD changed to JBOD type

		return adJbod;
	}

	public void setPanelEnabled(boolean bl, short dir)
	{
		super.setPanelEnabled(bl, dir);

		// dir 1 pushes the current enable states, and dir 2 pops and restores them. Other values,
		// 1 included, then set every control to bl.
		if(dir == 1)
		{
			boolean[] ab = null;

			if(vecSave == null)
			{
				vecSave = new Vector(2,2);
			}

			ab = new boolean[5];
			ab[0] = butPerform.isEnabled();
			ab[1] = butCancel.isEnabled();

		 	ab[2] = chcStorType.isEnabled();
			ab[3] = chcTrackForm.isEnabled();
			ab[4] = chcVolumes.isEnabled();

			vecSave.addElement(ab);
			ab = null;
		}

		if(dir == 2)
		{
			if(vecSave != null && vecSave.size() > 0)
			{
				boolean[] ab =(boolean[])
				vecSave.elementAt(vecSave.size() - 1);

				butPerform.setEnabled(ab[0]);
				butCancel.setEnabled(ab[1]);

		 		chcStorType.setEnabled(ab[2]);
				chcTrackForm.setEnabled(ab[3]);
				chcVolumes.setEnabled(ab[4]);

				vecSave.removeElementAt(vecSave.size() - 1);
				ab = null;
			}
		}
		else
		{
			butPerform.setEnabled(bl);
			butCancel.setEnabled(bl);

			chcStorType.setEnabled(bl);
			chcTrackForm.setEnabled(bl);
			chcVolumes.setEnabled(bl);
		}
	}

	// Queues all changes as actions and starts the perform thread
	public void perform()
	{
		int iCount = 0;

		short sAction = 0;
		rsArrayData adata = null;

		// Each row may queue several actions, such as one undefine per JBOD item, so the table is
		// sized at ten entries per row. More than that would overflow the array.
		asSave = new short[vecData.size() * 10][2];

		bLongMsg = false;

		// UNDEFINE RAID6 group that forms 4-MemberRans
		for(int i = 0; i < vecData.size(); i++)
		{
			adata = ((rsArrayData)vecData.elementAt(i));
			sAction = adata.modification();

			if (sAction == 2 &&
				adata.original(0).sStorType == 3 &&  // 3=RAID6
				adata.logicalRank().getArrayWidth() == 4)
			{
				iCount = undefineAction(adata, iCount);
			}
		}

		// UNDEFINE RAID6 group that forms 3-MemberRans
		for(int i = 0; i < vecData.size(); i++)
		{
			adata = ((rsArrayData)vecData.elementAt(i));
			sAction = adata.modification();

			if (sAction == 2 &&
				adata.original(0).sStorType == 3 &&  // 3=RAID6
				adata.logicalRank().getArrayWidth() == 3)
			{
				iCount = undefineAction(adata, iCount);
			}
		}

		// UNDEFINE other RAID group
		for(int i = 0; i < vecData.size(); i++)
		{
			adata = ((rsArrayData)vecData.elementAt(i));
			sAction = adata.modification();

			if (sAction == 2 &&
				adata.original(0).sStorType != 3) 
			{
				iCount = undefineAction(adata, iCount);
			}
		}

		//////////////////////////////////////////////////////
		//  redefine (which involves defin & undef) RAID-* group
		//////////////////////////////////////////////////////

		// RE-DEFINE RAID6 group that forms 4-MemberRans
		for(int i = 0; i < vecData.size(); i++)
		{
			adata = ((rsArrayData)vecData.elementAt(i));
			sAction = adata.modification();

			if (sAction == 3 &&
				adata.original(0).sStorType == 3 &&  // 3=RAID6
				adata.logicalRank().getArrayWidth() == 4)
			{
				iCount = redefineAction(i, iCount);
			}
		}

		// RE-DEFINE RAID6 group that forms 3-MemberRans
		for(int i = 0; i < vecData.size(); i++)
		{
			adata = ((rsArrayData)vecData.elementAt(i));
			sAction = adata.modification();

			if (sAction == 3 &&
				adata.original(0).sStorType == 3 &&  // 3=RAID6
				adata.logicalRank().getArrayWidth() == 3)
			{
				iCount = redefineAction(i, iCount);
			}
		}

		// RE-DEFINE other RAID groups
		for(int i = 0; i < vecData.size(); i++)
		{
			adata = ((rsArrayData)vecData.elementAt(i));
			sAction = adata.modification();

			if (sAction == 3 &&
				adata.original(0).sStorType != 3) 
			{
				iCount = redefineAction(i, iCount);
			}
		}

		/////////////////////////////////////////////////////////
		// Other actions than undefining or re-defining group(s)
		/////////////////////////////////////////////////////////

		// removeDiskGroup / addDiskGroup for JBOD changes
		for(int i = 0; i < vecData.size(); i++)
		{
			sAction = ((rsArrayData)vecData.elementAt(i)).modification();

			// Undefine rows (2) also reach jbodAction, which removes a former JBOD group only
			// after its ranks were undefined above.
			if (sAction != 0 && sAction != 3)	// 0 = none, 3=redefine
			{
				iCount = jbodAction(((rsArrayData)vecData.elementAt(i)),
					iCount);
			}
		}

		// define RAID6 that forms 8-MemberRan
		for(int i = 0; i < vecData.size(); i++)
		{
			adata = ((rsArrayData)vecData.elementAt(i));
			sAction = adata.modification();

			if ((sAction == 1 ||
				sAction == 4) &&
				adata.sStorType == 3 &&  // 3=RAID6
				adata.groupElement().
					numberOfDdms() == 8)	// 8 members=no spare
			{
				iCount = defineAction(adata, iCount);
			}
		}

		// define RAID6 with less than 8 members (w/spare)
		for(int i = 0; i < vecData.size(); i++)
		{
			adata = ((rsArrayData)vecData.elementAt(i));
			sAction = adata.modification();

			if ((sAction == 1 ||
				sAction == 4) &&
				adata.sStorType == 3 &&  // 3=RAID6
				adata.groupElement().
					numberOfDdms() < 8)	// with spare
			{
				iCount = defineAction(adata, iCount);
			}
		}

		// define other type(s)
		for(int i = 0; i < vecData.size(); i++)
		{
			adata = ((rsArrayData)vecData.elementAt(i));
			sAction = adata.modification();

			if ((sAction == 1 ||
				sAction == 4) &&
				adata.sStorType != 3)	//!= 3=RAID6
			{
				iCount = defineAction(adata, iCount);
			}
		}

		// Everything ready
		if(ssInfo.getActionList().size() > 0)
		{
			 if(timeWarningAbort())
			 {
				 asSave = null;
				 ssInfo.clearActionList();
			 }
			 else
			 {
				setPanelEnabled(false, (short) 0);
				sendMsg("MSG_2201");
				// run() sends the actions on its own thread so the panel stays responsive; the
				// controls stay disabled until it finishes.
				new Thread(this, "SpecialistWork.CkdArray.PerformThread").start();
			 }
		}
		else
		{
			asSave = null;
			show_msg_window(this, "MSG_1988", "MSG_1988_b");
		}
	} // perform


	// Add undefines to actionList
	private int undefineAction(rsArrayData ad, int iCount)
	{
		rsLogicalRank rank = null;
		int item = 0;
		rsDiskGroup dg = ad.groupElement();
		// Each group owns 9 rank sites, so group n starts at code n*9.
		int basePtr = dg.groupNumber() * 9;   // 9=LogicalRankSites

		if(ad.original(0).sStorType == 2)
		{
			// JBOD changed to another type => undefine all defined items
			if(ad.sStorType != 2)
			{
				for(int j = dg.numberOfDdms() - 1; j >= 0; j--)
				{
					if(((rsDiskJbodGroup)dg).
						item(j).logicalRank() != null)
					{
						ssInfo.removeRank(((rsDiskJbodGroup)dg).
							item(j).logicalRank());
						asSave[iCount][0] = (short)(basePtr +j+ 1);
						asSave[iCount][1] = (short) 2;
						iCount++;
						bLongMsg = true;	
					}
				}
			}
			else
			{
				// single JBOD item undefined
				ssInfo.removeRank(((rsDiskJbodGroup)dg).
					item(ad.sDiskIndex).logicalRank());
				asSave[iCount][0] = (short)(basePtr + ad.sDiskIndex + 1);
				asSave[iCount][1] = (short) 2;
				iCount++;
				bLongMsg = true;
			}
		}  // stor type UNdefine

		// Original was a RAID type, undefine RAID group
		else
		{
			ssInfo.removeRank(((rsDiskArray)dg).
				logicalRank());
			asSave[iCount][0] = (short) basePtr;
			asSave[iCount][1] =	(short) 2;
			iCount++;
			bLongMsg = true;	
		}

		return iCount;
	} // undefine


	// Add modifyRank to actionList
	private int redefineAction(int iVector_i, int iCount)
	{
		rsLogicalRank rank = null;
		int item = 0;
		rsArrayData ad = (rsArrayData) vecData.elementAt(iVector_i);
		rsDiskGroup dg = ad.groupElement();
		int basePtr = dg.groupNumber() * 9;   // 9=LogicalRankSites
		Vector vecDisks = new rsInfoVector(8,0);
		Vector vecDiskIdx = new rsInfoVector(8,0);
		Vector vecTF = new rsInfoVector(8,0);

		// get the rank list
		if(ad.original(0).sStorType != 2)
		{
			// non-JBOD => array rank
			if(ad.sDiskIndex == 0)
			{
				vecDisks.addElement(((rsDiskArray) dg).logicalRank());
			}
		}
		else if(ad.sStorType == 2)
		{
			// JBOD => 1-row edit only
			vecDisks.addElement(((rsDiskJbodGroup) dg).
				 item(ad.sDiskIndex).logicalRank());
		}
		else if(ad.sDiskIndex == 0)
		{
			// JBOD => group edit only if 1st row
			for(int j = 0; j < dg.numberOfDdms(); j++)
			{
				if(((rsDiskJbodGroup)dg).item(j).logicalRank() != null)
					vecDisks.addElement(((rsDiskJbodGroup)dg).
						item(j).logicalRank());
			}
		}

		// Get disk index and TF list
		if(ad.sStorType != 2)
		{
			// non-JBOD => no disk index
			vecDiskIdx.addElement(new Short((short)-1));
			vecTF.addElement(new Short(ad.sTrackFormat));
		}
		else if(ad.original(0).sStorType == 2)
		{
			// JBOD => 1-row edit only
			vecDiskIdx.addElement(new Short(ad.sDiskIndex));
			vecTF.addElement(new Short(ad.sTrackFormat));
		}
		else if(ad.sDiskIndex == 0)
		{
			// JBOD => group edit only if 1st row
			for(int j = iVector_i; j < vecData.size() &&
				((rsArrayData) vecData.elementAt(j)).groupElement() ==
				dg; j++)
			{
				rsArrayData tmp =
					(rsArrayData) vecData.elementAt(j);

				if(tmp.sTrackFormat != -1)
				{
					// do not count unnamed items
					vecDiskIdx.addElement(new Short(tmp.sDiskIndex));
					vecTF.addElement(new Short(tmp.sTrackFormat));
				}
			}
		}

		// if any item in vectors, then add to actionList
		if(vecDisks.size() != 0 || vecDiskIdx.size() != 0)
		{
			ssInfo.modifyRank(dg, vecDisks, vecDiskIdx, cuLss,
						vecTF, ad.vtInterleaved, ad.sStorType);

			// Only a JBOD item that stays JBOD is reported per disk; everything else is reported
			// per group.
			if(ad.sStorType == 2 && ad.original(0).sStorType == 2) 
			{
				// For JBOD disk modified, set sign basePtr and diskIndex
				asSave[iCount][0] = (short) (basePtr + ad.sDiskIndex + 1);
			}
			else
			{
				asSave[iCount][0] = (short) basePtr;
			}

			asSave[iCount][1] = (short) 3;
			iCount++;
			bLongMsg = true;	
		}
		return iCount;
	} // redefine


	// add removeDiskGroup for a JBOD group changed to another type,
	// or addDiskGroup for a group changed to JBOD
	private int jbodAction(rsArrayData ad, int iCount)
	{
		rsLogicalRank rank = null;
		int item = 0;
		rsDiskGroup dg = ad.groupElement();
		int basePtr = dg.groupNumber() * 9;   // 9=LogicalRankSites

		// If original was a JBOD group and user selected STOR TYPE
		// as another type, then we removeDiskGroup
 		if(ad.original(0).sStorType == 2)
		{
			if(ad.sStorType != 2)
			{
				// MASS REMOVE of all rows
				ssInfo.removeDiskGroup(dg);
				asSave[iCount][0] = (short) basePtr;
				asSave[iCount][1] = (short) 2;
				iCount++;
			}
		}
		else
		{
			// Non-JBOD group changed to JBOD, only for the 1st row
			if(ad.sDiskIndex == 0 && ad.sStorType == 2)
			{
				ssInfo.addDiskGroup(dg);
				asSave[iCount][0] = (short) basePtr;
				asSave[iCount][1] = (short) 1;
				iCount++;
			}
		}

		return iCount;
	} // jbodAction 

	// add to actionList needed defineRank of JBOD item or RAID group
	private int defineAction(rsArrayData ad,  int iCount)
	{
		rsLogicalRank rank = null;
		int item = 0;
		rsDiskGroup dg = ad.groupElement();
		int basePtr = dg.groupNumber() * 9;   // 9=LogicalRankSites

		if(ad.sStorType == 2)  // JBOD defineRank
		{
			// TF being -1 means: name only
			if(ad.sTrackFormat != -1)
			{
				ssInfo.defineRank(dg, ad.sDiskIndex, cuLss,
					ad.sTrackFormat, ad.vtInterleaved,ad.sStorType);
	
				// JBOD disk index is saved (+1) after the group base
				asSave[iCount][0] = (short) (basePtr + ad.sDiskIndex + 1);
				asSave[iCount][1] = (short) 1;
				iCount++;
			}
		}
		else  // isRaid
		{	
			// disk index of -1 for the whole group
			ssInfo.defineRank(dg,(short)-1, cuLss, ad.sTrackFormat,
				ad.vtInterleaved, ad.sStorType); 

			asSave[iCount][0] = (short) basePtr;
			asSave[iCount][1] =	(short) 1;
			iCount++;
		}

		return iCount;
	} // define


	public void run()
	{
		rsResponse resp = null;						 
		rsTorrivo updateSs = null;	
		int actionResultCode = -1;
		int iCounter = 0;
		int[] counter = new int[8];

		// Send the queued actions, showing a progress monitor
		sendInfoRequestCE(
			131072,
			ssInfo.getActionList(),
			startProgressMonitor(this));
			resp = getInfoResponse();				
					  
		// Stop progress indicator in control-panel
		sendMsg("0");

		setPanelEnabled(true, (short) 0);

		if(resp != null)
		{
			updateSs = resp.info();
			actionResultCode = resp.responseCode();
		}
				
		if(actionResultCode == 0)
		{
			if (!bLongMsg)
			   show_msg_window(this, "MSG_2202"); 
			else
			{
				// Extra msg text when ranks were undefined or redefined
				show_msg_window(this, "MSG_2202", "MSG_2202_b");  
			}

			vecData.removeAllElements();
			cancel();
		}
		else if(actionResultCode == -1)
		{
			error_occurred();  
		}
		else
		{
			// These codes have alternate message text when rsTorrivo.bAal is set.
			boolean bAal = ((actionResultCode == 49 ||
							 actionResultCode == 50 ||
							 actionResultCode == 76 ||
							 actionResultCode == 77) &&
					 		rsTorrivo.bAal)?true:false; 

			String strAal = bAal ? "_aal" : "";

			String strMsg =
				getText("MSG_" +
				(actionResultCode + 1100) + "_b" + strAal);


			if (updateSs != null)
			{
				int numActions = updateSs.numberOfActions();
				int iMax = 10;	// limit the number of listed failures

				if (numActions > 0)
					strMsg += (" \n " + getText("MSG_1984"));

				for (int i = 0; i < numActions; i++)
				{
					if (updateSs.actionResult(i) == 0)
					{
						// successes per action type
						counter[2 * asSave[i][1]]++;
					}
					else  // failed action[s]
					{    
						// failures per action type
						counter[2 * asSave[i][1] + 1]++;

						// The post-increment lets exactly iMax failures be listed in full. The
						// (iMax+1)-th failure adds the "more" line; later failures are only
						// counted.
						if (iCounter++ == iMax) // at limit
							strMsg += (" \n " + getText("MSG_1984_e"));
						else if (iCounter <= iMax)
						{
							String strFailedAction = "";
							String strNormal = "";

							switch (asSave[i][1])
							{
								case 1 :  // define
									strFailedAction = "MSG_1984_b";
									break;
								case 2 :  // undefine
									strFailedAction = "MSG_1984_c";
									break;
								case 3 :  // redefine
									strFailedAction = "MSG_1984_d";
									break;
								default :
									break;
							}

							// Codes are groupNumber*9 for a whole group, plus disk index + 1 for a
							// JBOD item. For example, 22 is group 2, item 4, and 18 is group 2 as
							// a whole.
							if (asSave[i][0]%9 != 0)
								strNormal =
									getText("CCA_DISKP",
									""+asSave[i][0]%9);

							strMsg += (" \n " +
								getText(strFailedAction,
									"" + (asSave[i][0] / 9),
									strNormal));
						}
					}
				}  // each action

				// List failed and total counts per action type
				if ((counter[2] +counter[3]) > 0)
				{
					strMsg += (" \n " +
						getText("MSG_1985",
							"" + counter[3],
							""+(counter[2]+counter[3])));  
				}

				if ((counter[4] +counter[5]) > 0)
				{
					strMsg += " \n " +
						(getText("MSG_1986",
							"" + counter[5],
							"" + (counter[4] +counter[5])));  
				}

				if ((counter[0] +counter[1] +
					counter[6] +counter[7]) > 0)
				{
					strMsg += " \n " +
						getText("MSG_1987",
							"" + (counter[1] +counter[7]),
							"" + (counter[0] +counter[1] +
							counter[6] +counter[7])); 
				}
			}

			// AAL-specific title
			bAal = (rsTorrivo.bAal &&
				actionResultCode == 49) ? true : false;

			strAal = bAal ? "_aal" : "";

			show_msg_window2(this,
				getText("MSG_" +
					(actionResultCode+1100) + strAal),
					strMsg);

			vecData.removeAllElements();
			cancel();
		}
	}  // run() 



	/**
	 * Warns user about long perform action via msg
	 * window
	 *
	 */
	private final boolean timeWarningAbort()
	{
		boolean bAbort = false;
		int iMinRemaining = 0;
		int iRem, iTime = 0;
		short t = 0;

		sendInfoRequestCE(
			1073872896,
			ssInfo.getActionList());
        rsResponse respTmp = getInfoResponse();

		if (respTmp != null &&
			respTmp.getProgress() != null)
		{
			iRem = respTmp.getProgress().computeRemainingTime(0);
			// Only an estimate above 30 s triggers the warning. A missing response or progress
			// leaves 0, so perform goes on without asking.
			iMinRemaining = (iRem + 500)/1000;  // msec=>sec, rounded
		}

		if (iMinRemaining > 30)    // threshold of 30 seconds
		{
			t = 0;
			iTime = iMinRemaining;
			// The estimate plus half, rounded. For example, 41 s gives (123+1)/2 = 62.
			iMinRemaining = (iTime * 3  + 1) / 2;  // estimate plus half

			while (t < 2 &&
				 iMinRemaining > 100)   // switch to minutes, then hours
			{
				t++;
				// Each round re-derives the estimate plus half from the next coarser unit,
				// rounding up. For example, 7200 s gives 10800, then (7259/60*3+1)/2 = 181 min,
				// which is still over 100, then 4 h.
				iMinRemaining = ((iTime + 59) / 60 * 3 + 1 ) / 2;
				iTime /= 60;
			}

			bAbort =   !show_yesno_window2(this,
						getText("MSG_" + (1401 + t)),
						getText("MSG_" + (1401 + t) + "_b",
							String.valueOf(iTime),
							String.valueOf(iMinRemaining)));

		}

		return bAbort;
	}


	private boolean groupNeedsSpare(rsArrayData ad)
	{
		rsDiskGroup dgGr = null;
		boolean bSpareNeeded = false;
		rsSsaLoop owner = null;
		// Rank sites are 1-based, so index 0 is free for the loop totals. The site count doubles
		// when rsTorrivo.bAal is set.
		short sCadence = (short) (rsTorrivo.bAal ? 6 * 2 : 6);

		// Per rank site: [0] spare present, [1] storage type;
		// row 0 holds the loop totals
		short[][] asA = new short[sCadence+1][2];
		asA[0][0] = (short) 0;  // spare count in loop
		asA[0][1] = (short) 0;  // RAID array count in loop

		owner = ad.groupElement().owner();

		for (int k = owner.numberOfDiskGroups()-1; k >= 0; k--)
		{
			dgGr = owner.diskGroup(k);
			asA[dgGr.groupNumber()][0] = (short) 0;
			asA[dgGr.groupNumber()][1] = (short) 0;

			if (dgGr instanceof rsDiskArray)
			{
				// The selected row's storage type is stored for every array in the loop.
				// adjustSpares only tests it against 1, 3 and 4.
				asA[dgGr.groupNumber()][1] = ad.sStorType;
				asA[0][1]++;     
			}
			else if (dgGr instanceof rsDiskJbodGroup)
			{
				asA[dgGr.groupNumber()][1] = (short) 2;
			} 
		}

		// Find spares of current owner, in table by inspecting disk drawers
		for (int k = owner.numberOfDiskDrawers()-1; k >= 0; k--)
		{
			for (int m = owner.diskDrawer(k).numberOfDDMs()-1; m >= 0; m--)
		   	{
				if (owner.diskDrawer(k).diskDriveModule(m).isSpareDrive())
				{
					asA[owner.diskDrawer(k).diskDriveModule(m).rankSite()][0] = (short) 1;   // for the spare
					asA[0][0]++;         // total spared
				}
			} // load spare array for each DDM
		}

		// Apply pending changes in the order they are performed
		adjustSpares(asA, (short) 2, owner, null);
		adjustSpares(asA, (short) 3, owner, ad);
		if (ad.modification() != 3)
			adjustSpares(asA, (short) 1, owner, ad);

		////////////////////////////////////////////
		// Check availability via spare requirements
		////////////////////////////////////////////
		if ( asA[0][0] < Math.min(2, asA[0][1]) ||
			 asA[ad.groupElement().groupNumber()][0] > 0)
 		{
			bSpareNeeded = true;
		}

		return bSpareNeeded;
	} // groupNeedsSpare


	// Adjusts the spare table for the table rows of the given loop
	// with the given action, stopping at the given row
	private void adjustSpares(short[][] asA, short sWanted, rsSsaLoop owner, rsArrayData ad)
	{
		rsArrayData adSplit = null;

		for (int l = 0; l < vecData.size(); l++)
		{    
			adSplit = (rsArrayData) vecData.elementAt(l);
			short sAction = adSplit.modification();
			rsDiskGroup dgGr = adSplit.groupElement();
			short sGroupNum = dgGr.groupNumber();

			// Modification codes above 3 are counted as definitions (1).
			if (sAction > 3)
				sAction = 1;

			if (dgGr.owner() == owner && sAction == sWanted)
			{
				// RAID group undefined or redefined => no longer counted
				if ((sAction == 2 || sAction == 3) &&
					(asA[dgGr.groupNumber()][1] == 1 ||
					asA[dgGr.groupNumber()][1] == 3 ||
					asA[dgGr.groupNumber()][1] == 4))
				{
					asA[sGroupNum][1] = 0;
					asA[0][1]--;
				}

				if (sAction == 2 || sAction == 3)
				{
					// release the spare of this JBOD group if not needed
					if ( asA[sGroupNum][0] > 0 &&
						 asA[sGroupNum][1] == 2 &&
						 asA[0][0] > Math.min(2, asA[0][1]))
					{
						asA[sGroupNum][0] = 0;
						asA[0][0]--;
					}

					// release other JBOD spares of the loop if not needed
					for (int g = 1; g < asA.length &&
						asA[0][0] > Math.min(2, asA[0][1]); g++)
					{
						if ( asA[g][0] > 0 &&
							 asA[g][1] == 2)
						{
							asA[g][0] = 0;
							asA[0][0]--;
						}
					}
				}

				// The given row itself is not counted here; the step after the loop adds it once
				// as a RAID group.
				if (adSplit == ad)
					break;

				if (sAction != 0 && sAction != 2 &&
					(adSplit.sStorType == 1 || adSplit.sStorType == 3 ||
					adSplit.sStorType == 4))
				{
					// count the new RAID group
					asA[sGroupNum][1] = adSplit.sStorType;
					asA[0][1]++;

					// and reserve a spare for it if needed
					if (asA[sGroupNum][0] == 0 &&
						asA[0][0] < Math.min(2, asA[0][1]) )
					{
						asA[sGroupNum][0] = 1;
						asA[0][0]++;
					}
				} 
			}
		}

		// the given row counts as one more RAID group
		if (adSplit == ad)
			asA[0][1]++;
	} // adjustSpares



	// returns  number of DDMs that are in disk group and
	// are defined as spare drives.
	public int numberOfSparesInDiskGroup(rsDiskGroup dg)
	{
		int count = 0;

		for(int i = dg.numberOfDdms() - 1; i >= 0; i--)
			if (dg.ddm(i).isSpareDrive())
				count++;

		return count;
	}


	// dg - disk group, check if a spare disk of the group has a capacity
	// matched by a disk of another group
	public boolean equalsCapacityToSpare(rsDiskGroup dg)
	{
		boolean bEquals = false;

		for(int i = 0; i < dg.numberOfDdms() && !bEquals; i++)
		{
			if(dg.ddm(i).isSpareDrive() &&
				checkMatchedDdmCap(dg, dg.ddm(i)))
			{
				bEquals = true;
			}

		}

		return bEquals;
	} // equalsCapacityToSpare


	// returns true if a disk of another group in the same loop, that is
	// neither a RAID array nor a JBOD group, has the capacity of the given disk
	public boolean checkMatchedDdmCap(rsDiskGroup dg, rsDiskDriveModule ddm)
	{
		boolean bMatched = false;
		short sGroupNum = dg.groupNumber();
		double d = ddm.capacity();

		for(int i = 0; i < dg.owner().numberOfDiskGroups() && !bMatched; i++)
		{
			rsDiskGroup dgTmp = dg.owner().diskGroup(i);

			// Only unassigned groups count as matches; arrays, JBOD groups and the group itself
			// are skipped.
			if(dgTmp.groupNumber() != sGroupNum && // != than given group
				!(dgTmp instanceof rsDiskArray) && // != RAID array
				!(dgTmp instanceof rsDiskJbodGroup))
			{
				bMatched = false;
				for(int j = 0; j < dgTmp.numberOfDdms() && !bMatched; j++)
				{
					if(dgTmp.ddm(j).capacity() == d)
						bMatched = true;
				}
			}
 
		} 

		if(bTrace)
		{
			System.out.println("checkMatchDdmCap(): returned== " + bMatched);
		}

		return bMatched;
	} // checkMatchedDdmCap


	/**
     * Gets the table text height in pixels (cached)
	 */

	private int getTableTextHeight()
	{
		if (iTextHeight == 0)
		{
			// This is double-checked on the class lock, so the metrics are read once for all
			// instances. A height of 0 means not yet measured.
			synchronized(getClass())
			{
				if (iTextHeight == 0)
				{
                	FontMetrics fmTmp = getFontMetrics(rsTorrivoApplet.tbl_font2);
                	iTextHeight = fmTmp.getHeight();
            	}
			}
		}

    	return iTextHeight;
	}

} // rsCkdArray class definition
