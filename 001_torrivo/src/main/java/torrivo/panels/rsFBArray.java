package torrivo.panels;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import torrivo.info.rsDiskArray;
import torrivo.info.rsDiskDriveModule;
import torrivo.info.rsDiskGroup;
import torrivo.info.rsDiskJbodGroup;
import torrivo.info.rsHostData;
import torrivo.info.rsInfoVector;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalRankCkd;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsTorrivo;
import torrivo.info.rsSsaAdapter;
import torrivo.info.rsSsaLoop;
import torrivo.info.rsVolumeSet;
import torrivo.server.rsResponse;
import torrivo.tools.rs3dPanel;
import torrivo.tools.rsArray;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsUlLabel;

//----------------------------------------------------------------------------
//
// rsFBArray.java - Storage Specialist panel for changing FB array allocation
//
//----------------------------------------------------------------------------


public class rsFBArray extends rsTorrivoPanel implements ActionListener,
						       MouseListener,
						       ItemListener, Runnable
{
	/**
	 * Cached table text height in pixels, shared by all instances of this panel; 0 means not yet
	 * measured.
	 */
	private static int 		iTextHeight = 0;

	private final static String	strHelpId = "FB";

	// work panel colours
	private final static Color	colForeGround = rsTorrivoApplet.txt_color1;
	private final static Color	colBackGround = rsTorrivoApplet.bg_color1;
	private final static Color	colSubpanels = rsTorrivoApplet.bg_color2;
	private final static Color	colTitle = rsTorrivoApplet.hdr_color2;
	private final static Color	colButton = rsTorrivoApplet.btn_color;
	private final static Color	colButtonText = rsTorrivoApplet.btn_txt_color;

	// work panel fonts
	private final static Font	fonTitle = rsTorrivoApplet.hdr_font4;
	private final static Font	fonEmptyTxt = rsTorrivoApplet.hdr_font2;
	private final static Font	fonButton = rsTorrivoApplet.hdr_font1;
	private final static Font	fonLabel = rsTorrivoApplet.hdr_font1;
	private final static Font	fonChoice = rsTorrivoApplet.tbl_font2;
	private final static Font	fonText = rsTorrivoApplet.txt_font1;

	private rsTorrivo		ssInfo = null;

	private Vector			vecData = null, vecSave = null;

	private int			iCurrSel=-1;
	/**
	 * One entry per queued action, in queue order. [n][0] is the address: group number * 9 for a
	 * whole group, or group number * 9 + disk index + 1 for a single DDM. [n][1] is the action
	 * type: 1 define, 2 undefine, 3 redefine.
	 */
	private short[][]		asSave = null;
	/**
	 * Number of LUN removal actions placed at the front of the action list. Server results at or
	 * past this index line up with asSave entries offset by this count.
	 */
	private int			iLunAct=0;
	private boolean			bMsie = false, bLongMsg=false;
	private String			strModel;
	private boolean 		bTrace = false;
	private boolean			isSilvertipModel = false;

	private rsRCLayout		rclMain, rclTablePnl, rclAttrPnl;
	private rs3dPanel		bpnlTableBox, bpnlAttribs;
	private rsScrollPane		scpTablePane;

	private rsArrayList		alTable;

	private Label			lblTitle, lblWait, lblEmpty, lblStorType,
					lblTrackForm;

	private rsUlLabel		ulblTableHead, ulblAttribs;

	private Choice			chcStorType, chcTrackForm;
	private Button			butPerform, butCancel;

	//-----------------------------------------------------------
	// rsFBArray()
	//-----------------------------------------------------------

	public rsFBArray(rsWorkManager parent)

	{
		super(parent, strHelpId);

	} // end rsFBArray()

	//-----------------------------------------------------------
	// initialize()
	//-----------------------------------------------------------

	public void initialize()

	{
		super.initialize();

		bMsie = onMicrosoftJava();

  		// create and set the layout managers
		rclMain = new rsRCLayout(395,650);
		setLayout(rclMain);
		setBackground(colBackGround);
		setForeground(colForeGround);

		rclTablePnl = new rsRCLayout(230,630);
		bpnlTableBox = new rs3dPanel();
		bpnlTableBox.setBackground(colSubpanels);
		bpnlTableBox.setForeground(colForeGround);
		bpnlTableBox.setFont(fonLabel);
		bpnlTableBox.setLayout(rclTablePnl);

		rclAttrPnl = new rsRCLayout(85,630);
		bpnlAttribs = new rs3dPanel();
		bpnlAttribs.setBackground(colSubpanels);
		bpnlAttribs.setForeground(colForeGround);
		bpnlAttribs.setFont(fonLabel);
		bpnlAttribs.setLayout(rclAttrPnl);

		// create data table
		scpTablePane = new rsScrollPane(
					bMsie ? Scrollbar.VERTICAL : Scrollbar.HORIZONTAL);
		// Scroll by one table text line per unit step.
		scpTablePane.getVAdjustable().setUnitIncrement(getTableTextHeight());
		if (!bMsie)
			scpTablePane.setBackground(colBackGround);

		// create arraylist
		alTable = new rsArrayList(625,this);
		alTable.header().drawHeading();

		// create labels
		lblTitle = new Label(getText("DR_AR"));
		lblTitle.setBackground(colBackGround);
		lblTitle.setForeground(colTitle);
		lblTitle.setFont(fonTitle);

		lblWait = new Label(getText("SEA_WAIT"));
		lblWait.setBackground(colSubpanels);
		lblWait.setForeground(colTitle);
		lblWait.setFont(fonEmptyTxt);

		lblEmpty = new Label(getText("DR_EMPTY"));
		lblEmpty.setBackground(colSubpanels);
		lblEmpty.setForeground(colTitle);
		lblEmpty.setFont(fonEmptyTxt);

		ulblTableHead = new rsUlLabel(getText("DR_STOR"));
		ulblTableHead.setBackground(colSubpanels);
		ulblTableHead.setForeground(colTitle);
		ulblTableHead.setFont(fonLabel);

		ulblAttribs = new rsUlLabel(getText("DR_ATTR"));
		ulblAttribs.setBackground(colSubpanels);
		ulblAttribs.setForeground(colTitle);
		ulblAttribs.setFont(fonLabel);

		lblStorType = new Label(getText("DR_TYPE"));
		lblStorType.setBackground(colSubpanels);
		lblStorType.setForeground(colTitle);
		lblStorType.setFont(fonLabel);

		lblTrackForm = new Label(getText("DR_TRAK"));
		lblTrackForm.setBackground(colSubpanels);
		lblTrackForm.setForeground(colTitle);
		lblTrackForm.setFont(fonLabel);

		// create choice lists
		chcStorType = new Choice();
		chcStorType.setBackground(colButtonText);
		chcStorType.setFont(fonChoice);
		chcStorType.addItemListener(this);

		chcTrackForm = new Choice();
		chcTrackForm.setBackground(colButtonText);
		chcTrackForm.setFont(fonChoice);
		chcTrackForm.addItemListener(this);

		// create buttons
		butPerform = new Button(getText("DR_PERF"));
		butPerform.setBackground(colButton);
		butPerform.setForeground(colButtonText);
		butPerform.setFont(fonButton);
		butPerform.addActionListener(this);
		butPerform.setCursor(butnCursor);

		butCancel = new Button(getText("DR_CANCEL"));
		butCancel.setBackground(colButton);
		butCancel.setForeground(colButtonText);
		butCancel.setFont(fonButton);
		butCancel.addActionListener(this);
		butCancel.setCursor(butnCursor);

		// add to resource compensating layout
		rclMain.setRCInfo(lblTitle,10,10,28,480);
		rclMain.setRCInfo(bpnlTableBox,42,10,230,632);
		rclMain.setRCInfo(bpnlAttribs,275,10,80,632);

       		// On Windows the buttons are given a height of 20 rather than 23.
       		if (onMicrosoftWindows()){
			rclMain.setRCInfo(butPerform,365,100,20,200);
			rclMain.setRCInfo(butCancel,365,350,20,200);
		}
		else{
			rclMain.setRCInfo(butPerform,365,100,23,200);
			rclMain.setRCInfo(butCancel,365,350,23,200);
		}

		rclTablePnl.setRCInfo(ulblTableHead,5,10,17,300);
		rclTablePnl.setRCInfo(alTable.header(),22,5,23,625);
		rclTablePnl.setRCInfo(scpTablePane,45,5,180,625);
		rclTablePnl.setRCInfo(lblWait,50,50,20,540);
		rclTablePnl.setRCInfo(lblEmpty,50,50,20,540);

		rclAttrPnl.setRCInfo(ulblAttribs,5,10,20,300);
		rclAttrPnl.setRCInfo(chcStorType,28,130,15,160);
		rclAttrPnl.setRCInfo(lblStorType,30,310,20,300);
		rclAttrPnl.setRCInfo(chcTrackForm,53,130,15,160);
		rclAttrPnl.setRCInfo(lblTrackForm,55,310,20,300);

		// add to the work panel
		add(lblTitle);
		add(bpnlTableBox);
		add(bpnlAttribs);
		add(butPerform);
		add(butCancel);

		bpnlTableBox.add(ulblTableHead);
		bpnlTableBox.add(alTable.header());
		bpnlTableBox.add(scpTablePane);
		bpnlTableBox.add(lblWait);
		bpnlTableBox.add(lblEmpty);
		bpnlAttribs.add(ulblAttribs);
		bpnlAttribs.add(chcStorType);
		bpnlAttribs.add(lblStorType);
		bpnlAttribs.add(chcTrackForm);
		bpnlAttribs.add(lblTrackForm);

	} // end initialize()

	//-----------------------------------------------------------
	// start()
	//-----------------------------------------------------------

	public void start() throws Exception

	{
		// show the wait message until the data is loaded
		lblEmpty.setVisible(false);
		scpTablePane.setVisible(false);
		alTable.header().setVisible(false);
		lblWait.setVisible(true);

		// initialize the global variables
		ssInfo = null;
		vecData = null;
		vecSave = null;
		iCurrSel=-1;
		iLunAct=0;
		asSave = null;
		bLongMsg=false;
		isSilvertipModel = false;

		// Until a row is selected, the track format list holds only the "undetermined" entry.
		chcTrackForm.removeAll();
		chcTrackForm.addItem(getText("DR_TRAK0"));

		// call start in superclass
		super.start();

		// get information
		sendInfoRequest(3);
		rsResponse resInfo = getInfoResponse();
		if (!error_occurred() && resInfo != null)
		{
			ssInfo = resInfo.info();

			if (ssInfo != null)
			{
				// A model number starting with "8" selects the reduced storage type list. That
				// list has no type 2 entry and adds type 3.
				strModel = ssInfo.vpd().modelNumber();
				if(strModel.startsWith("8"))
					isSilvertipModel=true;

				chcStorType.removeAll();
				chcStorType.addItem(getText("DR_TYPE0"));
				chcStorType.addItem(getText("DR_TYPE1"));
				if(!isSilvertipModel)
					chcStorType.addItem(getText("DR_TYPE2"));
				if (isSilvertipModel)
					chcStorType.addItem(getText("DR_TYPE3"));

				// Rows are built and sorted before the table is filled; an empty vector shows the
				// empty-table label instead.
				vecData = processConfigData(ssInfo);
				setTableData(vecData);
			}

			// this response code has its own message
			if (resInfo.responseCode() == 999)
				sendMsg("MSG_1533");

			else
				sendMsg("0");
		}

		else
			sendMsg("0");

	} // end start()

	//-----------------------------------------------------------
	// suspend()
	//-----------------------------------------------------------

	public void suspend()


	{
		scpTablePane.resetScrollbars();
		ssInfo = null;
		vecData = null;
		vecSave = null;
		asSave = null;
		alTable.clearData();

	} // end suspend()

	//-----------------------------------------------------------
	// actionPerformed(e)
	//-----------------------------------------------------------

	public synchronized void actionPerformed(ActionEvent e)

	{
		Object objSrc = e.getSource();

		// call the superclass
		super.actionPerformed(e);

		// perform the pending modifications
		if (objSrc == butPerform)
		{
			perform();
		}

		else if (objSrc == butCancel)
		{
			cancel();
		}

		// check for progress button
		else if (e.getID() == ActionEvent.ACTION_PERFORMED &&
			e.getActionCommand().equals("ProgressButton"))
		{
			stopProgressMonitor();
			// Emptying the data first means cancel() finds no pending modifications and leaves the
			// panel without asking for confirmation.
			vecData.removeAllElements();
			cancel();
		}

	} // end actionPerformed(e)

	//-----------------------------------------------------------
	// mousePressed()
	//-----------------------------------------------------------

	public synchronized void mousePressed(MouseEvent e)

	{
		super.mousePressed(e);

		if (alTable.data() != null &&
			alTable.data().contains(e.getPoint()))
		{
			// The selected row index doubles as the index into vecData, because the table is fed
			// that same vector.
			if ((iCurrSel = alTable.getSelectedRow()) >= 0)
			{
				rsArrayData arrRow =
					(rsArrayData)vecData.elementAt(iCurrSel);

				// Sync both choice lists to the clicked row so later item events compare against
				// that row.
				chcStorType.select(getIndexStorType(arrRow.sStorType));
				setTrackFormat(arrRow);
			}
		}

	} // end mousePressed()

	//-----------------------------------------------------------
	// itemStateChanged()
	//-----------------------------------------------------------

	public void itemStateChanged(ItemEvent e)

	{
		// check if a choice list is selected
		ItemSelectable itsChoice = e.getItemSelectable();
		// Holds either a storage type or a track format, depending on which list fired the event.
		short	sStorType = 0;

		// Events with no selected row are ignored.
		if ((iCurrSel = alTable.getSelectedRow()) >= 0)
		{
			rsArrayData arrRow =
				(rsArrayData)vecData.elementAt(iCurrSel);

			// In each check below, itsChoice is set to null when the change is refused. This
			// blocks every later check and the final apply step.
			if (itsChoice == chcTrackForm)
				sStorType = getSelectedTrackFormat();
			else
			if (itsChoice instanceof Choice)
				sStorType = getStorTypeIndex
					(((Choice)itsChoice).getSelectedIndex());

			// Leaving type 2 is refused when any DDM of the JBOD group still has a CKD logical
			// rank.
			if (itsChoice == chcStorType &&
			    sStorType != 2 &&
			    arrRow.original(0).sStorType == 2 &&
			    arrRow.sStorType == 2)
			{
				rsDiskJbodGroup arrayJbod =
				   (rsDiskJbodGroup)arrRow.groupElement();
				// The loop stops at the first CKD rank, because itsChoice then becomes null.
				for (int k=arrayJbod.numberOfItems()-1;
					k>=0 && itsChoice != null; k--)
				{
					rsLogicalRank logRank = arrayJbod.item(k).logicalRank();
					if (logRank != null &&
						logRank instanceof rsLogicalRankCkd)
							itsChoice = null;
				}

				// cannot change storage type of a group with CKD ranks
				if (itsChoice == null)
				{
					show_msg_window(this, "MSG_1803",  "MSG_1803_b");
					chcStorType.select
						(getIndexStorType(arrRow.sStorType));
				}
			}

			// if the storage type becomes 1, then check the disk requirements
			if (itsChoice == chcStorType &&
			    sStorType == 1 &&
			    arrRow.original(0).sStorType != 1 &&
			    arrRow.sStorType != 1)
			{
				boolean bContinue = false;

				rsDiskGroup rsDgg = arrRow.groupElement();
				if (rsDgg.numberOfDdms() == 8)
					bContinue = true;
				// support exchange without existing disk group
				else
				if (rsDgg.numberOfDdms() == 7 &&
					!rsDgg.unavailableDiskExists())
					bContinue = true;
				else
				// support exchange with empty jbod slot and
				// we have the spare
				if (rsDgg.numberOfDdms() == 7 &&
				    rsDgg.unavailableDiskExists() &&
				    ((rsTorrivo.bAal) ?
					(rsDgg.owner().
						numberOfSpareDisksLoopA()>0||
					 (rsDgg.owner().
						numberOfSpareDisksLoopB()>0))
				   : (rsDgg.owner().
					numberOfSpareDisks() > 0)))
				{
					bContinue = show_noyes_window(this,
							 "MSG_1971", "MSG_1971_b");
				}
				else
				if( numberOfSparesInDiskGroup(rsDgg)==2 &&
				rsDgg.owner().numberOfSpareDisks()==2 &&
				rsDgg.owner().numberOfFreeRankSites()==0 )
		        {
				if(rsTorrivo.bAal)
				{
					bContinue=show_noyes_window(this,
							"MSG_1976", "MSG_1976_b_aal");
				}
				else
				{
					bContinue=show_noyes_window(this,
							"MSG_1976", "MSG_1976_b");
				}
		        }
		        else
				//check the capacity and equalsCapacityToSpare(rsDgg)
				if( rsDgg.owner().numberOfFreeRankSites()!=0 &&
					rsDgg.numberOfDdms()==6 &&
			    		!rsDgg.unavailableDiskExists()
				)
				{
					if(equalsCapacityToSpare(rsDgg))
		        	        	bContinue = true;
		        		else
					{
						if(rsTorrivo.bAal)
						{
							bContinue=show_noyes_window(this,
								"MSG_1977", "MSG_1977_b_aal");
						}
						else
						{
							bContinue=show_noyes_window(this,
								"MSG_1977", "MSG_1977_b");
					        }
		        		}
			       	}
		        	else
		        	if( rsDgg.numberOfDdms() == 6 &&
					(rsDgg.owner().numberOfSpareDisks()==3||
					 rsDgg.owner().numberOfSpareDisks()==4)&&
				        rsDgg.owner().numberOfFreeRankSites()==0 &&
					!rsDgg.unavailableDiskExists()
				)
				{
					bContinue = true;
				}
				else
				{
					// not enough disks!
					show_msg_window
					(this, "MSG_1970",  "MSG_1970_b");
				}

				if(bTrace)
					System.out.println(
					" dg.numberOfDdms()= "
					+rsDgg.numberOfDdms()
					+", numberOfSparesInDiskGroup(dg)= "
					+numberOfSparesInDiskGroup(rsDgg)
					+", dg.owner().numberOfSpareDisks()= "
					+rsDgg.owner().numberOfSpareDisks()
					+", dg.owner().numberOfSpareDisksLoopA()= "
					+rsDgg.owner().numberOfSpareDisksLoopA()
					+", dg.owner().numberOfSpareDisksLoopB()= "
					+rsDgg.owner().numberOfSpareDisksLoopB()
					+", dg.owner().numberOfFreeRankSites()= "
					+rsDgg.owner().numberOfFreeRankSites()
					+", bContRaid=="+bContinue
				);

				// cannot change storage type, lack of disks
				if (!bContinue)
				{
					if (itsChoice == chcStorType)
						chcStorType.select
						(getIndexStorType(arrRow.sStorType));
					else
						chcTrackForm.select
						(getTrackFormatIndex
						(arrRow.sTrackFormat));
					itsChoice = null;
				}
		        }

            		// if the storage type becomes 3, then check the disk requirements
            		if (itsChoice == chcStorType &&
			    sStorType == 3 &&
			    arrRow.original(0).sStorType != 3 &&
			    arrRow.sStorType != 3)
	    		{
				boolean bContinue = false;

				rsDiskGroup rsDgg = arrRow.groupElement();

				// full disk group
				if (rsDgg.numberOfDdms() == 8)
					bContinue = true;
				// support exchange without existing disk group
				else if (rsDgg.numberOfDdms() >= 6 &&
					!rsDgg.unavailableDiskExists())
					bContinue = true;
				// support exchange with empty jbod slot and
				// we must have a spare
				else if (rsDgg.numberOfDdms() >= 6 &&
				    rsDgg.unavailableDiskExists() &&
				    ((rsTorrivo.bAal) ?
					(rsDgg.owner().
					    numberOfSpareDisksLoopA()>0||
					rsDgg.owner().
					    numberOfSpareDisksLoopB()>0)
				      : (rsDgg.owner().
				            numberOfSpareDisks() > 0)))
				{
					bContinue = show_noyes_window(this,
							 "MSG_1974", "MSG_1974_b");
				}
				else
				{
					// not enough disks!
					show_msg_window
						(this, "MSG_1975",  "MSG_1975_b");
				}
				if(bTrace)
					System.out.println(
					" dg.numberOfDdms()= "
					+rsDgg.numberOfDdms()
					+", numberOfSparesInDiskGroup(dg)= "
					+numberOfSparesInDiskGroup(rsDgg)
					+", dg.owner().numberOfSpareDisks()= "
					+rsDgg.owner().numberOfSpareDisks()
					+", dg.owner().numberOfSpareDisksLoopA()= "
					+rsDgg.owner().numberOfSpareDisksLoopA()
					+", dg.owner().numberOfSpareDisksLoopB()= "
					+rsDgg.owner().numberOfSpareDisksLoopB()
					+", dg.owner().numberOfFreeRankSites()= "
					+rsDgg.owner().numberOfFreeRankSites()
					+", bContRaid=="+bContinue
            			);

				// cannot change storage type, lack of disks
				if (!bContinue)
	            		{
					if (itsChoice == chcStorType)
						chcStorType.select
						(getIndexStorType(arrRow.sStorType));
					else
						chcTrackForm.select
						(getTrackFormatIndex
						(arrRow.sTrackFormat));
					itsChoice = null;
	            		}
            		}

			// if changed to jbod from any other storage type, then
			// check that the disk group is not marked unavailable
			if (itsChoice == chcStorType &&
			    sStorType == 2 &&
			    arrRow.original(0).sStorType != 2 &&
			    arrRow.sStorType != 2)
			{
				boolean bContinue = true;

				// check if dg is unavailable
				rsDiskGroup rsDgg = arrRow.groupElement();
				if (rsDgg.unavailableDiskExists())
					bContinue = show_noyes_window(this,
							"MSG_1972",  "MSG_1972_b");

				if (!bContinue)
				{
					if (itsChoice == chcStorType)
						chcStorType.select(
						getIndexStorType(arrRow.sStorType));
					else
						chcTrackForm.select(
						getTrackFormatIndex(arrRow.sTrackFormat));
					itsChoice = null;
				}
			}

			// if an unmodified defined group is being changed, show
			// the hosts using the volumes of its logical rank
			if (arrRow.original(0).sStorType != 0 &&
			    arrRow.original(0).sStorType ==
			    	arrRow.sStorType &&
			    arrRow.original(0).sTrackFormat ==
			    	arrRow.sTrackFormat &&
			     ((itsChoice == chcStorType &&
				 sStorType != arrRow.sStorType) ||
			     ((itsChoice == chcTrackForm) &&
				 (sStorType != arrRow.sTrackFormat))))
			{
				boolean bContinue = true;

				rsLogicalRank lgRank = arrRow.logicalRank();
				if (lgRank != null && lgRank.numberOfVolumes() > 0)
					bContinue = show_yesnodetail_window(this,
									"MSG_1802",  "MSG_1802_b",
									getAffectedHosts(lgRank));

				if (!bContinue)
				{
					if (itsChoice == chcStorType)
						chcStorType.select
						(getIndexStorType(arrRow.sStorType));
					else
						chcTrackForm.select
						(getTrackFormatIndex
						(arrRow.sTrackFormat));
					itsChoice = null;
				}
			}

			// storage type selected
			if (itsChoice == chcStorType &&
			    sStorType != arrRow.sStorType)
			{
				// A plain type change only rewrites the row. Any change into or out of type 2
				// changes the number of rows, so the whole table is rebuilt.
				if (arrRow.sStorType != 2 &&
					sStorType != 2)
				{
					arrRow.sStorType = sStorType;
					setTrackFormat(arrRow);
					alTable.updateRow(iCurrSel, arrRow);
				}
				else
				{
					// must switch between JBOD and dg attached jbod
					setTrackFormat(switchStorageType());
					setTableData(vecData);
				}
				alTable.data().repaint();
			}

			// track format selected
			else
			if (itsChoice == chcTrackForm &&
			    sStorType != arrRow.sTrackFormat)
			{
				arrRow.sTrackFormat = getSelectedTrackFormat();
				alTable.updateRow(iCurrSel, arrRow);
				alTable.data().repaint();
			}
		}

	} // end itemStateChanged()

	//-----------------------------------------------------------
	// getAffectedHosts(logicalRankToChange)
	//	Return the array of logicalVolume info.
	//-----------------------------------------------------------

	public Vector getAffectedHosts(rsLogicalRank logicalRankToChange)
	{
		// Each returned element is a String[3]: LUN serial, size in GB, and a comma-separated list
		// of host names.
		String[] volsetInfo = null;
		rsLogicalRank logicalRankToUse = logicalRankToChange;

		Vector vecVolsets = new Vector();

		for(int i = 0; i < logicalRankToUse.numberOfVolumes(); i++)
		{
			// put into the list
			rsLogicalVolume logVolume = logicalRankToUse.volume(i);

			// Set the volset info elements
			volsetInfo = new String[3];

			// volume name: logAddress
			volsetInfo[0] = logVolume.lunSerialString();

			// volume size: capacity
			volsetInfo[1] = "" + logVolume.volumeSize().gigaBytes();

			// interested host names
			volsetInfo[2] = "";

			rsVolData hostAssociated = null;
			// This test has no effect on the result.
			if (logVolume.numberOfLuns() == 0 &&
				logVolume.numberOfVolumeSets() != 0 &&
				logVolume.numberOfVolumeSets() == 1 &&
				logVolume.volumeSet(0).sResId < 0)
			{}

			int k = 0;
			for (; k < logVolume.numberOfLuns(); k++)
			{
				hostAssociated = new rsVolData(logVolume, logVolume.lun(k));
				volsetInfo[2] += hostAssociated.getHostNames();

				if ((k + 1) < (logVolume.numberOfLuns()))
					volsetInfo[2] += ", ";
			}

			// A separator is needed between the LUN host names and the volume-set host names.
			if (k > 0 && logVolume.numberOfVolumeSets() > 0)
				volsetInfo[2] += ", ";

			// Hosts that are not Fibre Channel are collected without duplicates and appended
			// together as one final entry.
			Vector vnonFc = new Vector(64, 64); // non-FC host connections
			for(int j = 0; j < logVolume.numberOfVolumeSets(); j++)
			{
				for(int r = 0; r < logVolume.volumeSet(j).numberOfHosts(); r++)
				{
					// add new host names
					rsHostData host = logVolume.volumeSet(j).host(r);
					// Hosts with a negative resource id are skipped.
					if (host.sResId < 0)
					{
						continue;
					}
					if (host.fcCapability() == 0)
					{
						if (!vnonFc.contains(host))
							vnonFc.addElement(host);
					}
					else
					{
						rsVolData hostAssociated2 = new rsVolData(logVolume, host);
						volsetInfo[2] += (hostAssociated2.getHostNames());
						// A trailing separator is added unless this is the last FC host and no
						// non-FC hosts follow.
						if ((j + 1) < logVolume.numberOfVolumeSets() ||
							(r + 1) < logVolume.volumeSet(j).numberOfHosts() ||
							vnonFc.size() > 0)
						{
							volsetInfo[2] += ", ";
						}
					}
				}
			}

			rsVolData nonFcHosts = null;
			if (vnonFc.size() > 0 )
			{
				nonFcHosts = new rsVolData(logVolume, vnonFc);
				volsetInfo[2] += (nonFcHosts.getHostNames());
			}
			else
			{
				nonFcHosts = null;
			}

			// add volume data
			vecVolsets.addElement(volsetInfo);
		}

		return vecVolsets;
	}


	//-----------------------------------------------------------
	// getSelectedTrackFormat()
	//-----------------------------------------------------------

	public short getSelectedTrackFormat()

	{
		// Maps the selected entry to a track format. When the list starts with the "undetermined"
		// entry, index 0 means -1 and index 1 means 0. Example: two entries, index 1 selected,
		// gives format 0.
		int iIndex = -1, iSize=0;
		short sFormat = -1;

		// get index of Choice list selection
		iSize = chcTrackForm.getItemCount();
		iIndex = chcTrackForm.getSelectedIndex();

		// determine the format to assign
		if (iSize > 1)
			sFormat = (short)(iIndex - 1);
		else
		if (chcTrackForm.getItem(0).equals(getText("DR_TRAK0")))
			sFormat = (short)(iIndex - 1);
		else
			sFormat = (short)iIndex;

	   	return sFormat;

	} // end getSelectedTrackFormat()

	//-----------------------------------------------------------
	// getTrackFormatIndex(short)
	//-----------------------------------------------------------

	public short getTrackFormatIndex(short sSelected)

	{
		// increment index for display
		short sIndex = sSelected;

		// check if -1 should be treated as index instead
		if (sSelected == -1 || chcTrackForm.getItemCount() > 1)
			sIndex++;

		return sIndex;

	} // end getTrackFormatIndex(short)

	//-----------------------------------------------------------
	// cancel()
	//-----------------------------------------------------------

	public void cancel()

	{
		// check if actions can be cancelled
		boolean bContinue = true;
		// Any row with a non-zero modification counts as a pending action.
		for (int i=(vecData == null ? 0 : vecData.size())-1; i>=0 && bContinue; i--)
		{
			rsArrayData arrRow = (rsArrayData)vecData.elementAt(i);
			if (arrRow.modification() != 0)
				bContinue = false;
		}

		// display warning if any pending actions
		if (!bContinue)
			bContinue = show_yesno_window(this,
				"MSG_1801", "MSG_1801_b");

		// leave the panel if no pending actions
		if (bContinue)
		{
			// suspend this work panel
			suspend();

			// call the work manager to return to the menu panel
			showWorkPanel(30, true);
		}

	} // end cancel()

	//-----------------------------------------------------------
	// getStorTypeIndex(iIndex)
	//-----------------------------------------------------------

	public short getStorTypeIndex(int iIndex)

	{
		short sIndex = (short)iIndex;

		// Silvertip models do not list storage type 2, so the
		//   choice index 2 stands for storage type 3
		if (isSilvertipModel && iIndex >= 2)
			sIndex++;

		return (sIndex);

	} // end getStorTypeIndex(iIndex)

	//-----------------------------------------------------------
	// getIndexStorType(sStorType)
	//-----------------------------------------------------------

	public int getIndexStorType(short sStorType)

	{
		int iIndex = (int)sStorType;

		// Silvertip models do not list storage type 2, so
		//   storage type 3 is shown at choice index 2
		if (isSilvertipModel && sStorType >= 3)
			iIndex--;

		return (iIndex);

	} // end getIndexStorType(sStorType)

	//-----------------------------------------------------------
	// processConfigData()
	//-----------------------------------------------------------

	private Vector processConfigData(rsTorrivo rsConfig)

	{
		rsSsaAdapter	basAdapt = null;
		rsSsaLoop	blpLoop = null;
		rsDiskGroup	bdgGrp = null;
		rsDiskJbodGroup	bdgJbod = null;
		rsLogicalRank	blrRank = null;

		Vector vData = new Vector(64,64);

		// step through configuration data and add to array display
		for (int i=0; i<rsConfig.numberOfDeviceAdapters(); i++)
			if (rsConfig.deviceAdapter(i) instanceof rsSsaAdapter)
		{
			basAdapt = (rsSsaAdapter)rsConfig.deviceAdapter(i);
			for (int j=0; j<basAdapt.numberOfSsaLoops(); j++)
			{
				blpLoop = basAdapt.ssaLoop(j);
				for (int k=0; k<blpLoop.numberOfDiskGroups(); k++)
				{
					// Check if this is a preferred DG
					bdgGrp = blpLoop.diskGroup(k);
					// Only groups preferred by this adapter's cluster are listed, so a group is
					// not shown twice.
					if (basAdapt.clusterAffinity()
					    == bdgGrp.affinity())
				{
					// check what type of DDM exists in
					//   array
					if (bdgGrp instanceof rsDiskJbodGroup)
					{
						bdgJbod = (rsDiskJbodGroup)bdgGrp;
						for (int l=0; l<bdgJbod.numberOfItems(); l++)
						{
							blrRank = bdgJbod.item(l).logicalRank();
							if ((!isSilvertipModel) &&
							    (blrRank == null ||
							     blrRank.trackFormat() == 0))
							{
								vData.addElement(new rsArrayData(bdgGrp, (short)l));
							}
						}
					}

					// if not a jbod, then check if
					//   raid is FBA
					else
					if(!(bdgGrp instanceof rsDiskArray) ||
					    ((rsDiskArray)bdgGrp).logicalRank().
						trackFormat() == 0)
					{
						vData.addElement(new rsArrayData(bdgGrp, (short)0));
					}
				}
				}
			}
		}

		// sort the array data vector and then copy to data participant vector
		if (vData.size() > 0)
		{
			// The sort is done on an array copy, and the results are written back in place. This
			// keeps the same Vector instance, which the table and other fields may already
			// reference.
			rsArrayData[] arrSrt = new rsArrayData[vData.size()];
			vData.copyInto(arrSrt);

			rsArray.sort(arrSrt);

			for (int i=0; i<arrSrt.length; i++)
				vData.setElementAt(arrSrt[i], i);

			arrSrt = null;
		}

		return vData;

	} // end processConfigData(rsTorrivo)

	//-----------------------------------------------------------
 	// setTableData(vecData)
	//-----------------------------------------------------------

	private void setTableData(Vector vecData)

	{
		// any data?
		if (vecData.size() > 0)
		{
			// set the data as the array list's vector and draw
			alTable.setData(vecData);
			alTable.data().drawData();

			// set visibility
			lblWait.setVisible(false);
			lblEmpty.setVisible(false);
			scpTablePane.setVisible(true);
			alTable.header().setVisible(true);
			alTable.data().setVisible(true);

			// check if data is in the scroll pane
			if (!scpTablePane.isAncestorOf(alTable.data()))
			{
				// clear the scroll pane
				if (scpTablePane.getComponentCount() > 0)
					scpTablePane.removeAll();

				// add the array list to the scroll pane
				alTable.data().addMouseListener(this);
				scpTablePane.add(alTable.data());
				scpTablePane.validate();
			}

			// validate the table
			scpTablePane.repaint();
			alTable.data().repaint();

			// enable buttons
			setPanelEnabled(true, (short)0);
		}

		// no data, clear the scrollpane and disable buttons
		else
		{
			// set visibility
			scpTablePane.setVisible(false);
			alTable.header().setVisible(false);
			lblWait.setVisible(false);
			lblEmpty.setVisible(true);

			// clear choice vectors
			chcStorType.removeAll();
			chcTrackForm.removeAll();

			// disable buttons
			butPerform.setEnabled(false);
			// Cancel stays enabled so the user can still leave an empty panel.
			butCancel.setEnabled(true);
		}

	} // end setTableData(vecData)

	//-----------------------------------------------------------
	// setTrackFormat(arrRow)
	//-----------------------------------------------------------

	public void setTrackFormat(rsArrayData arrRow)

	{
		// Resets the track format list to the formats allowed for the row's storage type. It may
		// also change the row's own sTrackFormat.
		switch (arrRow.sStorType)
		{
			case 0:
				// set track format to unknown
				chcTrackForm.removeAll();
				chcTrackForm.addItem(getText("DR_TRAK0"));
				arrRow.sTrackFormat = -1;
				break;

			case 1:
			case 3:
			case 4:
				// set track format to FBA
				chcTrackForm.removeAll();
				chcTrackForm.addItem(getText("DR_TRAK1"));
				arrRow.sTrackFormat = 0;
				break;

			// For type 2, a format that is neither FBA nor undetermined is reverted to the
			// original format when the row began as type 2, and otherwise to -1.
			case 2:
				// make sure both formats are listed for jbod
				if (chcTrackForm.getItemCount() < 2)
				{
					chcTrackForm.removeAll();
					chcTrackForm.addItem(getText("DR_TRAK0"));
					chcTrackForm.addItem(getText("DR_TRAK1"));
				}

				// check if format is FBA or undetermined
				if (arrRow.sTrackFormat != 0 &&
					arrRow.sTrackFormat != -1)
				{
					// restore the original format if the DDM was jbod
					if (arrRow.original(0).sStorType == 2)
						arrRow.sTrackFormat =
							arrRow.original(0).sTrackFormat;
					else
						arrRow.sTrackFormat = -1;
				}
				break;
		}

		// set the track format choice list index
		chcTrackForm.select(getTrackFormatIndex(arrRow.sTrackFormat));

	} // end setTrackFormat(arrRow)

	//-----------------------------------------------------------
	// switchStorageType()
	//-----------------------------------------------------------

	private rsArrayData switchStorageType()

	{
		// All rows of one group sit next to each other in vecData, because they are sorted. This
		// method depends on that ordering.
		rsArrayData arrRow =
			(rsArrayData)vecData.elementAt(iCurrSel);

		short sNewStorType = getStorTypeIndex(chcStorType.getSelectedIndex());

		// moving from per-DDM jbod rows to a single group row
		if (arrRow.sStorType == 2)
		{
			// go through all the other rows and find the unmodified DDMs
			// of the same DG and remove them (add to original vector)

			while (iCurrSel>0 && (arrRow.ssaAdapter() ==
					((rsArrayData)vecData.elementAt(iCurrSel-1)).ssaAdapter() &&
				 arrRow.ssaLoop() ==
					((rsArrayData)vecData.elementAt(iCurrSel-1)).ssaLoop() &&
				 arrRow.cluster() ==
					((rsArrayData)vecData.elementAt(iCurrSel-1)).cluster() &&
				 arrRow.groupNumber() ==
					((rsArrayData)vecData.elementAt(iCurrSel-1)).groupNumber()) )
			{
				iCurrSel--;
			}

			// get the DG owner of the row
			arrRow = (rsArrayData)vecData.elementAt(iCurrSel);
			for (int i=iCurrSel+1; i<vecData.size(); i++)
			{
				rsArrayData arrTemp = (rsArrayData)vecData.elementAt(i);
				if (arrRow.ssaAdapter() != arrTemp.ssaAdapter() ||
					arrRow.ssaLoop() != arrTemp.ssaLoop() ||
					arrRow.cluster() != arrTemp.cluster() ||
					arrRow.groupNumber() != arrTemp.groupNumber())
				{
					break;
				}
				else
				{
					// Each removed DDM's original state is kept on the surviving row, so the
					// per-DDM rows can be rebuilt if the user switches back.
					arrRow.vecOriginals.addElement(arrTemp.original(0));
					// The index is decremented after removal so the next row, which has shifted
					// into slot i, is still examined.
					vecData.removeElementAt(i--);
					arrTemp.vecOriginals = null;
					arrTemp = null;
				}
			}

			// set the info in the one remaining DDM
			arrRow.sStorType = sNewStorType;
			arrRow.sDiskIndex = 0;
			if (arrRow.original(0).sStorType == sNewStorType)
				arrRow.sTrackFormat = arrRow.original(0).sTrackFormat;
			else
				arrRow.sTrackFormat = 0;
		}

		// restoring the original per-DDM jbod rows
		else
		if (arrRow.original(0).sStorType == 2)
		{
			// Index 0 is the surviving row itself. The rows are inserted in reverse directly after
			// it, so the disks end up in ascending order.
			for (int i=arrRow.vecOriginals.size()-1; i>0; i--)
			{
				vecData.insertElementAt(
					new rsArrayData(arrRow,
						arrRow.original(i).sDiskIndex),
					iCurrSel+1);
			}

			arrRow.sStorType = arrRow.original(0).sStorType;
			arrRow.sTrackFormat = arrRow.original(0).sTrackFormat;
			arrRow.sDiskIndex = arrRow.original(0).sDiskIndex;
		}

		// go down an existing DG adding all DDMs as rows
		else
		{
			// Disk 0 stays on the current row. One row is added for each remaining DDM.
			for (int i=arrRow.groupElement().numberOfDdms()-1; i>0; i--)
			{
				vecData.insertElementAt(
					new rsArrayData(arrRow, (short)i),
						iCurrSel+1);
			}

			arrRow.sStorType = 2;
			arrRow.sTrackFormat = -1;
			arrRow.sDiskIndex = 0;
		}

		return arrRow;

	} // end switchStorageType()

	//-----------------------------------------------------------
	// setPanelEnabled(bFlag)
	//-----------------------------------------------------------

	public void setPanelEnabled(boolean bFlag, short sType)

	{
		// call the superclass so the menubar is set properly
		super.setPanelEnabled(bFlag, sType);

		// save the enabled state of the components
		if (sType == 1)
		{
			if (vecSave == null)
				vecSave = new Vector(2,2);

			boolean[] baSave = new boolean[4];
			baSave[0] = butPerform.isEnabled();
			baSave[1] = butCancel.isEnabled();
			baSave[2] = chcStorType.isEnabled();
			baSave[3] = chcTrackForm.isEnabled();

			vecSave.addElement(baSave);
			baSave = null;
		}

		// get the saved state
		if (sType == 2)
		{
			if (vecSave != null && vecSave.size() > 0)
			{
				boolean[] baSave = (boolean[])vecSave.elementAt
					(vecSave.size() - 1);

				butPerform.setEnabled(baSave[0]);
				butCancel.setEnabled(baSave[1]);
				chcStorType.setEnabled(baSave[2]);
				chcTrackForm.setEnabled(baSave[3]);

				vecSave.removeElementAt(vecSave.size() - 1);
				baSave = null;
			}
		}

		// otherwise set all components to the flag
		else
		{
			butPerform.setEnabled(bFlag);
			butCancel.setEnabled(bFlag);
			chcStorType.setEnabled(bFlag);
			chcTrackForm.setEnabled(bFlag);
		}

	} // end setPanelEnabled(bFlag,sType)

	//-----------------------------------------------------------
	// perform()
	//-----------------------------------------------------------

	public void perform()

	{
		int iSave=0;
		rsArrayData	arrRow = null;

		// create an array to save the actions for processing reponse
		asSave = new short[vecData.size()*10][2];
		bLongMsg = false;

		// clear the action vector
		ssInfo.clearActionList();
		iLunAct=0;

		// if a rank is being redefined or undefined remove its luns
		Vector rankList = new Vector(8,8);
		// LUNs on ranks being undefined (2) or redefined (3) are removed first. The affected ranks
		// are collected so that volume sets can be reduced.
		for (int i=0; i<vecData.size(); i++)
		{
			if(((rsArrayData)vecData.elementAt(i)).modification() ==
				2 ||
			   ((rsArrayData)vecData.elementAt(i)).modification() ==
			   	3)
			{
				// save the logical ranks to check
				arrRow = ((rsArrayData)vecData.elementAt(i));
				removeLuns(arrRow, rankList);
			}
		}

		// now go through the volsets and remove the volsets with luns
		// in the rank being modified
		reduceVolSets(rankList);
		rankList = null;

		// now process the actions in order: undefine, redefine,
		//   jbod changes, define

		// remember the number of lun removal actions
		iLunAct=ssInfo.numberOfActions();

		// undefine type 3 arrays of width 4
		for (int i=0; i<vecData.size(); i++)
		{
			arrRow = (rsArrayData)vecData.elementAt(i);
			if (arrRow.modification() == 2 &&
				arrRow.original(0).sStorType ==
					3 &&
				arrRow.logicalRank().getArrayWidth() == 4)
			{
				iSave = undefineAction(arrRow, iSave);
			}
		}


		// undefine type 3 arrays of width 3
		for (int i=0; i<vecData.size(); i++)
		{
			arrRow = (rsArrayData)vecData.elementAt(i);
			if (arrRow.modification() == 2 &&
				arrRow.original(0).sStorType ==
					3 &&
				arrRow.logicalRank().getArrayWidth() == 3)
			{
				iSave = undefineAction(arrRow, iSave);
			}
	        }


		// undefine anything else
	        for (int i=0; i<vecData.size(); i++)
		{
			arrRow = (rsArrayData)vecData.elementAt(i);
			if (arrRow.modification() == 2 &&
				arrRow.original(0).sStorType !=
					3)
			{
				iSave = undefineAction(arrRow, iSave);
			}
		}


		// redefine type 3 arrays of width 4
		for (int i=0; i<vecData.size(); i++)
		{
			arrRow = (rsArrayData)vecData.elementAt(i);
			if (arrRow.modification() == 3 &&
				arrRow.original(0).sStorType ==
					3 &&
				arrRow.logicalRank().getArrayWidth() == 4)
			{
				iSave = redefineAction(i, iSave);
			}
		}


		// redefine type 3 arrays of width 3
	        for (int i=0; i<vecData.size(); i++)
		{
			arrRow = (rsArrayData)vecData.elementAt(i);
			if (arrRow.modification() == 3 &&
				arrRow.original(0).sStorType ==
					3 &&
				arrRow.logicalRank().getArrayWidth() == 3)
			{
				iSave = redefineAction(i, iSave);
			}
		}


		// redefine anything else
	        for (int i=0; i<vecData.size(); i++)
		{
			arrRow = (rsArrayData)vecData.elementAt(i);
			if (arrRow.modification() == 3 &&
				arrRow.original(0).sStorType !=
					3)
			{
				iSave = redefineAction(i, iSave);
			}
		}


		// check if JBOD/DG attachment is being modified
		for (int i=0; i<vecData.size(); i++)
		{
			int aMod = ((rsArrayData)vecData.elementAt(i)).modification();
			if (aMod != 0 &&
				aMod != 3)
			{
				iSave = jbodAction((rsArrayData)vecData.
						elementAt(i), iSave);
			}
		}

		// define full type 3 groups first
		for (int i=0; i<vecData.size(); i++)
		{
			arrRow = (rsArrayData)vecData.elementAt(i);
			if ((arrRow.modification() == 1 ||
			     arrRow.modification() == 4)
				&&
			     arrRow.sStorType == 3 &&
			     arrRow.groupElement().numberOfDdms() == 8)
			{
				iSave = defineAction(arrRow, iSave);
			}
		}

		// do all other type 3 defines
		for (int i=0; i<vecData.size(); i++)
		{
			arrRow = (rsArrayData)vecData.elementAt(i);
			if ((arrRow.modification() == 1 ||
			     arrRow.modification() == 4)
				 &&
			     arrRow.sStorType == 3 &&
			     arrRow.groupElement().numberOfDdms() < 8)
			{
				iSave = defineAction(arrRow, iSave);
			}
		}

		// do any remaining defines
		for (int i=0; i<vecData.size(); i++)
		{
			arrRow = (rsArrayData)vecData.elementAt(i);
			if ((arrRow.modification() == 1 ||
			     arrRow.modification() == 4)
				 &&
			     arrRow.sStorType != 3)
			{
				iSave = defineAction(arrRow, iSave);
			}
		}

		// check for action vector size
		if (ssInfo.getActionList().size() <= 0)
		{
			// save the modifications
			asSave = null;

			// notify user
			show_msg_window(this, "MSG_1808",  "MSG_1808_b");
		}

		// warn user if wait time exceeds 30 seconds
		else
		if (timeWarningAbort())
		{
			// save the modifications
			asSave = null;

			// clear the action vector
			ssInfo.clearActionList();
		}

		// call back end to process actions
		else
		{
			// make sure no components are enabled during process delay
			setPanelEnabled(false, (short)0);
			sendMsg("MSG_2201");

			// create a thread to send the modification request to server
			(new Thread(this,"SpecialistWork.FBArray.PerformThread")).start();
		}

	} // end perform()

	//-----------------------------------------------------------
	// removeLuns(arrRow, arrVect)
	//-----------------------------------------------------------

	private void removeLuns(rsArrayData arrRow, Vector rankList)

	{
		// add the logical rank (if any) to the list of ranks to check
		rsDiskGroup dgChg = arrRow.groupElement();

		// check if DDM was jbod
		if ( arrRow.original(0).sStorType == 2)
		{
			// check if all LUNs should be removed
			if (arrRow.sStorType != 2)
			{
				// remove all DDM ranks and add to rank list
				for (int i= dgChg.numberOfDdms()-1; i>=0; i--)
				if (((rsDiskJbodGroup)dgChg).item(i).logicalRank() != null)
				{
					// The rank is listed even when its LUN removal queues nothing, so
					// reduceVolSets can still find its volumes.
					removeScsiLuns(((rsDiskJbodGroup)dgChg).item(i).logicalRank());
					rankList.addElement(((rsDiskJbodGroup)dgChg).
						item(i).logicalRank());
				}
			}
			else
			{
				// remove current DDM and add to rank list
				removeScsiLuns(((rsDiskJbodGroup)dgChg).
					item(arrRow.sDiskIndex).logicalRank());
				rankList.addElement(((rsDiskJbodGroup)dgChg).
					item(arrRow.sDiskIndex).logicalRank());
			}
		}

		// check if DDM was an array
		else
		if (arrRow.sStorType != 2 ||
		    arrRow.sDiskIndex == 0)
		{
			// this is the last DDM to be removed from RAID
			removeScsiLuns((
				(rsDiskArray)dgChg).logicalRank());
			rankList.addElement(((rsDiskArray)dgChg).
				logicalRank());
		}

		// other DDMs, no action required

	} // end removeLuns(arrRow, arrVect)

	//-----------------------------------------------------------
	// undefineAction(arrRow, iSave)
	//-----------------------------------------------------------

	private int undefineAction(rsArrayData arrRow, int iSave)

	{
		int iAddr=0;
		rsDiskGroup dgChg = arrRow.groupElement();
		// Group address encoding used in asSave. Example: group 2 gives 18, and its disk index 3
		// gives 18 + 3 + 1 = 22.
		iAddr = dgChg.groupNumber()*9;

		// check if DDM was jbod
		if ( arrRow.original(0).sStorType ==
			2)
		{
			// check if all LUNs should be removed
			if (arrRow.sStorType !=
				2)
			{
				// remove all DDM ranks
				for (int i=dgChg.numberOfDdms()-1; i>=0; i--)
				{
					if (((rsDiskJbodGroup)dgChg).
					     item(i).logicalRank() !=
						null)
					{
						ssInfo.removeRank(
							((rsDiskJbodGroup)dgChg).
							item(i).logicalRank());

						asSave[iSave][0] = (short)(iAddr+i+1);
						asSave[iSave++][1] =
							2;
						bLongMsg=true;
					}
				}
			}
			else
			{
				// remove current DDM
				ssInfo.removeRank(((rsDiskJbodGroup)dgChg).
					item(arrRow.sDiskIndex).logicalRank());

				asSave[iSave][0] = (short)(iAddr+arrRow.sDiskIndex+1);
				asSave[iSave++][1] = 2;
				bLongMsg=true;
			}
		}

		// DDM was an array, remove its rank
		else
		{
			ssInfo.removeRank(((rsDiskArray)dgChg).logicalRank());

			asSave[iSave][0] = (short)iAddr;
			asSave[iSave++][1] = 2;
			bLongMsg=true;
		}

		return iSave;

	} // end undefineAction(arrRow, iSave)

	//-----------------------------------------------------------
	// redefineAction()
	//-----------------------------------------------------------

	private int redefineAction(int iCurrent, int iSave)

	{
		int iAddr=0,i=0;
		rsDiskGroup dgChg = null;
		rsArrayData arrRow = (rsArrayData)vecData.elementAt(iCurrent);
		dgChg = arrRow.groupElement();
		iAddr = dgChg.groupNumber()*9;

		// rankList holds the ranks being redefined. tfVect holds the disk indexes that take a
		// track format, or -1 for a whole array.
		Vector rankList = new rsInfoVector(8,0);
		Vector tfVect = new rsInfoVector(8,0);
		// group was not jbod
		if (arrRow.original(0).sStorType !=
			2)
		{
			// only do this once for the array
			if (arrRow.sDiskIndex == 0)
				rankList.addElement
					(((rsDiskArray)dgChg).logicalRank());
		}

		// jbod stays jbod
		else
		if (arrRow.sStorType == 2)
		{
			// only the rank of this DDM is modified
			rankList.addElement((
				(rsDiskJbodGroup)dgChg).item(arrRow.sDiskIndex).
				logicalRank());
		}
		else
		{
			// jbod becomes an array, collect the ranks of
			//   all DDMs once
			if (arrRow.sDiskIndex == 0)
			{
				for (i=0;
				     i< dgChg.numberOfDdms(); i++)
				{
					// look for a rank to add
					if (((rsDiskJbodGroup)dgChg).
						item(i).logicalRank() != null)
					{
						rankList.addElement
							(((rsDiskJbodGroup)dgChg).
							item(i).logicalRank());
					}
				}
			}
		}

		// now set the track format data
		if (arrRow.sStorType != 2)
			tfVect.addElement(new Short((short)-1));

		else
		if (arrRow.original(0).sStorType == 2)

			tfVect.addElement(new Short(arrRow.sDiskIndex));

		else
		if (arrRow.sDiskIndex == 0)
		{
			// scan through all DDMs to create track format list
			for (i=iCurrent;i<vecData.size() &&
			    	((rsArrayData)vecData.elementAt(i)).groupElement() == dgChg; i++)
			{
				rsArrayData arrTemp = (rsArrayData)vecData.elementAt(i);
				if (arrTemp.sTrackFormat != -1)
				{
					tfVect.addElement(new Short(arrTemp.sDiskIndex));
				}
			}
		}

		// add to the action list if something to do
		if (rankList.size() != 0 || tfVect.size() != 0)
		{
			ssInfo.modifyRank(dgChg, rankList, tfVect, arrRow.sStorType);

			// set flag to indicate long msg required
			if (arrRow.sStorType == 2 &&
				arrRow.original(0).sStorType == 2)
				asSave[iSave][0] = (short)(iAddr+arrRow.sDiskIndex+1);
			else
				asSave[iSave][0] = (short)iAddr;

			asSave[iSave++][1] =
				3;
			bLongMsg=true;
		}

		return iSave;

	} // end redefineAction()

	//-----------------------------------------------------------
	// jbodAction()
	//-----------------------------------------------------------

	private int jbodAction(rsArrayData arrRow, int iSave)

	{
		int iAddr=0;
		rsDiskGroup dgChg = null;
		dgChg = arrRow.groupElement();
		iAddr = dgChg.groupNumber()*9;

		// check if DDM was jbod
		if (arrRow.original(0).sStorType ==
			2)
		{
			// A JBOD row that leaves type 2 removes the whole JBOD group.
			if (arrRow.sStorType != 2)
			{
				// check if DDM should be removed completely
				ssInfo.removeDiskGroup(dgChg);
				asSave[iSave][0] = (short)iAddr;
				asSave[iSave++][1] =
					2;
			}
		}
		else
		if (arrRow.sDiskIndex == 0 &&
			arrRow.sStorType == 2)
		{
			// this is the first DDM to be added to the JBOD
			ssInfo.addDiskGroup(dgChg);
			asSave[iSave][0] = (short)iAddr;
			asSave[iSave++][1] = 1;
		}

		return iSave;

	} // end jbodAction()

	//-----------------------------------------------------------
	// defineAction()
	//-----------------------------------------------------------

	private int defineAction(rsArrayData arrRow, int iSave)

	{
		int iAddr=0;
		rsDiskGroup dgChg = null;
		dgChg = arrRow.groupElement();
		iAddr = dgChg.groupNumber()*9;

		// check if a jbod DDM is being defined
		if (arrRow.sStorType == 2)
		{
			// define the DDM rank if it has a format
			if (arrRow.sTrackFormat != -1)
			{
				ssInfo.defineRank(dgChg, arrRow.sDiskIndex,
					arrRow.sStorType);
				asSave[iSave][0] = (short)(iAddr+arrRow.sDiskIndex+1);
				asSave[iSave++][1] =
					1;
			}
		}
		else
		{
			// define array rank
			ssInfo.defineRank(dgChg, (short)-1, arrRow.sStorType);
			asSave[iSave][0] = (short)(iAddr);

			asSave[iSave++][1] =
				1;
		}

		return iSave;

	} // end defineAction()

	//-----------------------------------------------------------
	// removeScsiLuns(lrRank)
	//-----------------------------------------------------------

	private void removeScsiLuns(rsLogicalRank lrRank)

	{
		rsLogicalVolume lv = null;

		// remove all the luns of the volumes of the rank
		if (lrRank != null)
		{
			// LUNs are removed in reverse index order.
			for (int i= lrRank.numberOfVolumes()-1; i>=0; i--)
			{
				lv = lrRank.volume(i);
				for (int j=lv.numberOfLuns()-1; j>=0; j--)
					ssInfo.removeScsiLun(lv.lun(j));
			}
		}

	} // end removeScsiLuns(lrRank)

	//-----------------------------------------------------------
	// reduceVolSets(vRankList)
	//-----------------------------------------------------------

	private void reduceVolSets(Vector vRankList)

	{
		rsVolumeSet vset = null;
		rsLogicalVolume lv = null;
		Vector vLvList = new Vector(64,256);

		for (int i= 0; i< ssInfo.numberOfVolumeSets(); i++)
		{
			// reduce volume sets to be destroyed if any luns
			// are on a rank being modified
			if (ssInfo.volumeSet(i).sResId >= 0)
			{
				vset = ssInfo.volumeSet(i);
				vLvList.removeAllElements();

				// check if logical volume is contained in
				//   the logical rank list
				for (int j=0; j<vset.numberOfVolumes(); j++)
				{
					lv = vset.volume(j);
					// Only the volumes whose owning rank is in the list are removed from the set;
					// the other volumes stay.
					if (vRankList.contains(lv.owner()))
						vLvList.addElement(lv);
				}

				// any volumes?
				if (vLvList.size() > 0)
					ssInfo.reduceVolumeSet(vset,
						vLvList);
			}
		}

	} // end reduceVolSets(vRankList)

	//-----------------------------------------------------------
	// run()
	//-----------------------------------------------------------

	public void run()

	{
		rsTorrivo rsInfo=null;
		int iResp=-1;

		int iErr=0;
		// action counts per action type: [2*type] succeeded,
		//   [2*type+1] failed
		int[] aiCount = new int[8];
		String strMesg = "";
		rsResponse resLuns = null;

		// send the action request to server with progress button
		sendInfoRequestCE(131072,
			ssInfo.getActionList(), startProgressMonitor(this));

		resLuns = getInfoResponse();
		sendMsg("0");

		// enable all of the buttons
		setPanelEnabled(true, (short)0);

		// extract the response info and code
		if (resLuns != null)
		{
			rsInfo = resLuns.info();
			iResp = resLuns.responseCode();
		}

		// all actions succeeded
		if (iResp == 0)
		{
			if (bLongMsg)
				show_msg_window(this, "MSG_2202",  "MSG_2202_b");
			else
				show_msg_window(this, "MSG_2202");

			vecData.removeAllElements();
			cancel();
		}

		// error status
		else
		if (iResp == -1)
		{
			// error_occurred() will display error
			error_occurred();
		}

		else
		{
			// these response codes have an _aal message variant
			boolean bLpartAct = (iResp == 49 ||
				iResp == 50 ||
				iResp == 76 ||
				iResp == 77);

			String strSfx = (rsTorrivo.bAal && bLpartAct) ? "_aal" : "";

			// add message to display
			strMesg = getText("MSG_" + (1100+iResp) + "_b"+strSfx);

			// got here because we got detailed information AND response
			if (rsInfo != null)
			{
				if (rsInfo.numberOfActions() > 0)
					strMesg += (" \n " +
						  getText("MSG_1804"));

				// check response for each action
				for (int j=0; j<rsInfo.numberOfActions(); j++)
				{
					// update statistics
					if (rsInfo.actionResult(j) == 0)
					{
						// lun removal actions are not counted
						if (j >= iLunAct)
							aiCount[2*asSave[j-iLunAct][1]]++;
					}

					else
					if (j < iLunAct)
					{
						// error with lun removal
						strMesg += (" \n " +
							getText("MSG_1804_f"));

						// just report first, then
						//   get outta here
						j=iLunAct-1;
					}
					else
					{
						// had error
						aiCount[2*asSave[j-iLunAct][1]+1]++;

						if(iErr++ == 10)
						{
							strMesg += " \n " +
								getText("MSG_1804_e");
						}
						else
						if (iErr <=10)
						{
							String strType="";
							String disk="";
							switch (asSave[j-iLunAct][1])
							{
							case 1:
								strType = "MSG_1804_b";
								break;

							case 2:
								strType = "MSG_1804_c";
								break;

							case 3:
								strType = "MSG_1804_d";
								break;

							}

							// add the disk group/disk
							if (asSave[j-iLunAct][0]%9!=0)
								disk = getText
									("DR_DISKP",
									""+(asSave[j-iLunAct][0]%9));

							// show error message
							strMesg += (" \n " +
								getText(strType,
									""+(asSave[j-iLunAct][0]/9),
									disk));
						}
					}
				}

				// summary of define actions
				if (aiCount[2] + aiCount[3] > 0)
					strMesg += (" \n " +
						getText("MSG_1805",
							""+aiCount[3],
							""+(aiCount[2]+aiCount[3])));

				// summary of undefine actions
				if (aiCount[4] + aiCount[5] > 0)
					strMesg += (" \n " +
						getText("MSG_1806",
							""+aiCount[5],
							""+(aiCount[4]+aiCount[5])));

				// summary of redefine and other actions
				if (aiCount[0] + aiCount[1] + aiCount[6] + aiCount[7] > 0)
					strMesg += (" \n " +
						getText("MSG_1807",
							""+(aiCount[1]+aiCount[7]),
							""+(aiCount[0]+aiCount[1]+aiCount[6]+aiCount[7])));
			}

			// show the message for the response code
			strSfx = (rsTorrivo.bAal && iResp == 49) ? "_aal" : "";
			show_msg_window2(this, getText("MSG_" + (1100+iResp) + strSfx), strMesg);

			// After any non-error response the data is dropped, so cancel() leaves the panel
			// without asking.
			vecData.removeAllElements();
			cancel();
		}

	} // end run()

	//-----------------------------------------------------------
	// timeWarningAbort()
	//	return true if user cancels this action
	//-----------------------------------------------------------

	private final boolean timeWarningAbort()
	{
		boolean bAbort = false;
		int iWaitTime = 0, iFrac=0;
		short sUnit=0;
		rsResponse rsResp = null;

		// process request and wait response
		sendInfoRequestCE(1073872896,
			ssInfo.getActionList());

		rsResp = getInfoResponse();
		if (rsResp != null)
		if (rsResp.getProgress() != null)
			iWaitTime = (rsResp.getProgress().
				computeRemainingTime(0)+500)/1000;

		// only need if wait time > 30 seconds
		if (iWaitTime > 30)
		{
			// calculate the upper wait estimate
			iFrac = ((iWaitTime*3)+1)/2;

			// calculate a useful unit value
			while (sUnit<2 && iFrac>100)
			{
				sUnit++;
				iFrac = (((iWaitTime+59)/60)*3+1)/2;
				iWaitTime/=60;
			}

			// display a notice to the user
			bAbort =  ( !show_yesno_window2(this,
				getText("MSG_"+(1401 + sUnit)),
				getText("MSG_"+(1401 + sUnit)+"_b",
				String.valueOf(iWaitTime), String.valueOf(iFrac))));
		}

		// save memory and get outta here
		rsResp=null;
		return bAbort;
	}

	//-----------------------------------------------------------
	// numberOfSparesInDiskGroup()
	//	Return the number of spares in the given DiskGroup
	//-----------------------------------------------------------

	public int numberOfSparesInDiskGroup( rsDiskGroup dgg ){
		int nSpare=0;
		for(int i=dgg.numberOfDdms()-1;i>=0;i--)
			if( dgg.ddm(i).isSpareDrive() )
				nSpare++;
		return nSpare;
	}

	//-----------------------------------------------------------
	// equalsCapacityToSpare()
	//	Check if a spare of the DiskGroup matches the capacity of
	//	a DDM in another unassigned DiskGroup
	//-----------------------------------------------------------

	public boolean equalsCapacityToSpare(rsDiskGroup dgx){
		// Returns true as soon as one spare in the group matches a DDM elsewhere; false for a
		// group with no spare.
		boolean bRet=false;;
		for(int i=0;i<dgx.numberOfDdms()&&!bRet;i++)
			if(dgx.ddm(i).isSpareDrive() && checkMatchedDdmCap(dgx, dgx.ddm(i)))
				bRet=true;
		return bRet;
	}

	//-----------------------------------------------------------
	// checkMatchedDdmCap()
	//	Check if another unassigned DiskGroup has a DDM with the
	//	capacity of the given DDM
	//-----------------------------------------------------------



	public boolean checkMatchedDdmCap(rsDiskGroup dgg, rsDiskDriveModule ddm){
		boolean bRet=false;
		short groupNumber=dgg.groupNumber();
		double ddmCap=ddm.capacity();

		for(int i=0;i<dgg.owner().numberOfDiskGroups() && !bRet;i++)
		{
			rsDiskGroup dg=dgg.owner().diskGroup(i);
			// Skips this same group and any group that is already an array or a JBOD, so only
			// unassigned groups are compared.
			if(dg.groupNumber()==groupNumber ||
			   dg instanceof rsDiskArray ||
		           dg instanceof rsDiskJbodGroup)
			{
				continue;
			}
			bRet=false;
			for(int j=0;j<dg.numberOfDdms() && !bRet;j++)
			{
				// Capacities are compared with exact double equality.
				if(dg.ddm(j).capacity()==ddmCap)
					bRet=true;
			}


		}
		if(bTrace)
				System.out.println(
				"checkMatchDdmCap(): returned== "
				+bRet
		);

		return bRet;
	}

	//-----------------------------------------------------------
 	// getTableTextHeight()
	//-----------------------------------------------------------
	private int getTableTextHeight()
	{
		if ( iTextHeight == 0 )
		{
			// Double-checked lazy init guarded by the class lock. Measuring is done once per
			// class, using the table font.
			synchronized ( getClass() )
			{
				if ( iTextHeight == 0 )
					iTextHeight =
					getFontMetrics(rsTorrivoApplet.tbl_font2).
					getHeight();
			}
		}
		return iTextHeight;

	} // end getTableTextHeight()


} // end rsFBArray
