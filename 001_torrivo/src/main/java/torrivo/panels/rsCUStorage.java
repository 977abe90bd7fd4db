/*
 * Shows the logical control units (LCUs) found on each SSA device adapter in an upper table, and
 * the base and alias devices of a clicked LCU in a lower table. start and the refresh thread call
 * getData, which asks the server for a configuration snapshot. getCU then turns the snapshot into
 * '#'-separated rows and fills the ckdunits map, and setTable sorts and shows those rows. A mouse
 * click on a row reads the selection and calls getDevice and setTable2 for that unit.
 * Configuration buttons need a prior row click; they suspend the panel and hand over to a work
 * panel, passing the parsed image number. setPanelEnabled with which 1 saves the button states on
 * a stack and with which 2 restores them, and doPrint uses the two as a pair.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import torrivo.info.rsConfigPrintData;
import torrivo.info.rsControlUnit;
import torrivo.info.rsDiskArray;
import torrivo.info.rsDiskGroup;
import torrivo.info.rsDiskJbodGroup;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalRankCkd;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsLogicalVolumeCkd;
import torrivo.info.rsTorrivo;
import torrivo.info.rsSsaAdapter;
import torrivo.info.rsVolumeGroup;
import torrivo.info.rsVolumeSize;
import torrivo.info.rsVolumeType;
import torrivo.server.rsResponse;
import torrivo.tools.rsRCInfo;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsTable_Data;
import torrivo.tools.rsVertLayout;

public class rsCUStorage extends rsTorrivoPanel
                   implements ActionListener, MouseListener, Runnable
{
	/**
	 * Evaluated once when the class loads, so restricted and full access each get their own help
	 * id for the whole session.
	 */
	private static final String strHelpId = rsTorrivo.restrictedAcc() ? "CU2" : "CU" ;
	private static final Color fg_color = rsTorrivoApplet.txt_color1 ;
	private static final Color bg_color = rsTorrivoApplet.bg_color1 ;
	private static final Color title_color = rsTorrivoApplet.hdr_color2 ;
	private static final Color But_words = rsTorrivoApplet.btn_txt_color ;
	private static final Color But_color = rsTorrivoApplet.btn_color ;
	private static final Font ButtonFont = rsTorrivoApplet.hdr_font1 ;
    private static final Font label_font = rsTorrivoApplet.hdr_font1 ;
    private static final Font msg_font = rsTorrivoApplet.hdr_font2 ;
    private static final Font title_font = rsTorrivoApplet.hdr_font4 ;
	/**
	 * Values for iRefreshFunc; 0 means a plain load with no table-specific refresh pending.
	 */
	private static final int refreshLcuTable = 1;
	private static final int refreshDevTable = 2;


	/**
	 * Snapshot from the last successful response; getCU, getData and doPrint read it, and suspend
	 * drops it.
	 */
	private rsTorrivo  ssInfo  = null ;
	/**
	 * Unit whose devices are shown; a device-table refresh calls imageNumber() on it, so it must
	 * have been set by a row click first.
	 */
	private rsControlUnit curCtrlUnit = null ;
	private Point		scrollPostn = null;
	private rsRCLayout	DRrcl	= null ;

	private rsCUList cuList ;
	private rsCUList dvList ;

	/**
	 * Height of one table text row, used as the vertical scroll step of both scroll panes.
	 */
	private int 	 txt_ht	  = getFontMetrics(rsTorrivoApplet.tbl_font2).getHeight() ;

	/**
	 * True only after a row with a non-empty selection was clicked since start; it gates the
	 * image, PAV, disk group and volume buttons.
	 */
	private boolean actionOk = false ;

	private Label 	title_label ;
	private Label 	listLb1, listLb2, listLb3, listLb4, listLb5, listLb6, listLb7, listLb8 ;
    private Button 	imgB, pavB, dskB, volB, hostB, modhostB, modvolB ;
	private Button 	refB, refB2, printB1, printB2 ;

	/**
	 * Stack of boolean arrays holding button states, pushed by setPanelEnabled(..., 1) and popped
	 * by setPanelEnabled(..., 2).
	 */
	private Vector  vecSave;

	static private final int CONFIG_HOST_PORT_PANEL = 12;
	private String errmsg="", seldata="", seltype="";
	/**
	 * selindex is the selected LCU row, rankcnt the rank count of the clicked unit (checked by
	 * voladd), and currCkdNumber its image number, used in the device print title.
	 */
	private int selindex =0, imaxCkd=0 ,rankcnt = 0, currCkdNumber ;
	private String cudata[], dvdata[] ;
	/**
	 * imageNumber is parsed from the selected id and passed to the work manager; iCurrCuBaseVols
	 * counts the base volumes that getDevice found for the clicked unit.
	 */
	private int imageNumber, iCurrCuBaseVols;
	private int iRefreshFunc = 0;
	private boolean bCurrCuPavEnabled;
	/**
	 * Maps the LCU id column text, such as "0x01A", to its rsControlUnit; a second adapter giving
	 * the same id replaces the earlier entry.
	 */
	private Hashtable ckdunits = new Hashtable() ;
	private rsScrollPane sp1, sp2 ;
	private Panel p1 ;
	private rsVertLayout vtl1, vtl2 ;
	private Vector vecDevice = null;
	private Vector vecCkdInfo = null;
	private Vector vecRank = null;

	/**
	 * Read and cleared by getData, so it affects only the next request after a button event.
	 */
	private boolean refBpressed = false ;

    public rsCUStorage(rsWorkManager work)
    {
        super(work, strHelpId) ;
    }

	/**
	 * labels must run before setScreen, because setScreen places the labels and buttons it
	 * creates; the layout grid is 395 rows by 650 columns.
	 */
	public void initialize()
	{
		super.initialize();
		labels();

		DRrcl = new rsRCLayout(395,650);
		setLayout(DRrcl);
		sp1 = new rsScrollPane(0) ;
		sp1.getVAdjustable().setUnitIncrement(txt_ht);
		sp2 = new rsScrollPane(0) ;
		sp2.getVAdjustable().setUnitIncrement(txt_ht);

		p1 = new Panel();
		p1.setSize(300,30);
		vtl1 = new rsVertLayout(1);
		p1.setLayout(vtl1);

		cuList = new rsCUList() ;
		cuList.setHeader(640, sa);

		dvList = new rsCUList() ;
		dvList.setHeader2(640, sa);

		setScreen() ;
	}

	/**
	 * Starts this panel, causing logical control unit data to be retrieved
	 * from the server
	 * @see torrivo.panels.rsTorrivoPanel#start
	 */
	public void	start() throws Exception
	{
		// Clears the selection state so that buttons gated by actionOk refuse to act until a row
		// is clicked again.
		seldata="";
		seltype="";
		selindex=0;
		rankcnt = 0;
		actionOk = false ;

		super.start() ;
		getData(false);   // false value indicates that caches may be used
	}

	/**
	 * Suspends this panel, removing objects from memory that cause either
	 * memory leakage or waste
	 * @see torrivo.panels.rsTorrivoPanel#suspend
	 */
	public void	suspend()
	{
		// Empties both tables and the cached vectors and hides the data labels, so that a later
		// start rebuilds everything from a new response.
		sp1.resetScrollbars();
		sp2.resetScrollbars();
		sp1.removeAll();
		sp2.removeAll();

		cuList.clearData();
		dvList.clearData();

		ssInfo    = null ;

		vecSave   = null ;
		ckdunits.clear() ;
		vecDevice = null ;
		vecCkdInfo= null ;
		vecRank = null ;

		sp1.setVisible(false);
		sp2.setVisible(false);

		listLb3.setVisible(false) ;
		listLb4.setVisible(false) ;
		listLb5.setVisible(false) ;
		listLb6.setVisible(false) ;
		listLb7.setVisible(false) ;
	}

    public synchronized void actionPerformed(ActionEvent event)
    {
        // Every button event sets refBpressed below, including print and navigation, so the next
        // getData adds the matching request bit.
        super.actionPerformed(event);

        // Set refBpressed to true, indicating that the refresh button
        // was pressed...
        // This variable is globally visible and is propagated to the
        // getData(...) method that is responsible for making requests
        // to the server for the required data.  By setting this variable
        // to true, no caches will be passed back to the client thus
        // suspending the retrieval of stale, cached data.  This must be
        // set whenever a fresh set of data is desired such as when
        // any configurations are performed or the user has requested
        // that the available data should be refreshed.
        refBpressed = true;

		Object	source = event.getSource() ;

		if(source == refB) {
		    // Refresh LCU
            refresh(refreshLcuTable);
		} else if(source == refB2) {
		    // Refresh Device
            refresh(refreshDevTable);
		} else if(source == printB1) {
		    // Print LCU
            doPrint(true) ;
		} else if(source == printB2) {
            doPrint(false) ;
		} else if(source == hostB) {
			configHost() ;
		} else if(source == modhostB) {
			modifyHost() ;
		} else if(source == modvolB) {
			modvol()  ;
		} else {
		    // The four unit-specific actions are allowed only after a row click; otherwise
		    // MSG_1820 is shown and nothing else happens.
		    if(actionOk) {
                if(source == imgB) {
                    image(seldata) ;
                } else if(source == pavB) {
                    configPav(seldata) ;
                } else if(source == dskB) {
                    diskgp(seldata) ;
                } else if(source == volB) {
                    voladd(seldata) ;
                }
            } else {
                show_msg_window(this, "MSG_1820", "MSG_1820_b") ;
            }
        }
    }

    public synchronized void mousePressed(MouseEvent e)
	{
		// Only clicks on a table data component are handled; clicks on other components fall
		// through after the superclass call.
		super.mousePressed(e);

		Object source = e.getSource();

		if(source instanceof rsTable_Data)
		{
			// An empty result means no row is marked selected, and the method returns before
			// actionOk is set.
			if(getSelectedRow() == "") // then we do not have a valid seldata string
				return ;
			actionOk = true ;

			// make sure the currently selected row is known
			if(selindex == 0)
				getSelectedRow() ;

			// The id column text is the key that getCU used in ckdunits, so the lookup finds the
			// unit built in the same snapshot.
			curCtrlUnit = (rsControlUnit)ckdunits.get(seldata);
			String undefCU = getText("CU_TYP2");

			// A placeholder row for an undefined LCU has no rsControlUnit in ckdunits, so only the
			// placeholder message is shown for it.
			if(seltype.equals(undefCU))
				undefCU();
			else
			{
				getDevice(curCtrlUnit);
				// Stored for the title of the device print, which may happen long after this
				// click.
				currCkdNumber = curCtrlUnit.imageNumber();

				setTable2();
			}
		}
	}

	private void getData(boolean forceRefresh)
	{
		// The buttons stay disabled until setTable finds at least one row to show.
		setPanelEnabled(false, (short) 0);

		listLb8.setVisible(true) ;

		sp1.setVisible(false) ;
		sp2.setVisible(false) ;
		listLb3.setVisible(false) ;
		listLb4.setVisible(false) ;
		listLb5.setVisible(false) ;
		listLb6.setVisible(false) ;
		listLb7.setVisible(false) ;

		// The base flags are always sent; each extra bit is OR'ed in only for its own case, and
		// refBpressed is cleared right away so that it applies once.
		int infoflags = 0x43 ;
		if(refBpressed) {
			infoflags |= 0x1000 ;
			refBpressed = false ;
		}
		if(forceRefresh)
			infoflags |= 0x80000000;

		// A device-table refresh also sends the image number of the unit shown, so the server
		// reply covers that unit's devices.
		if (iRefreshFunc == refreshDevTable)
        	sendInfoRequestCE(infoflags | 0x8000, curCtrlUnit.imageNumber()) ;
		else
			sendInfoRequestCE(infoflags) ;

		rsResponse r = getInfoResponse();

		// On error or a null response the tables are not rebuilt and the status message is reset
		// to "0".
		if(!error_occurred() && r!= null)
		{
			ssInfo = r.info();

			if(ssInfo!=null)
			{
				getCU();
				setTable();
				// After a device refresh the LCU table is rebuilt first, and then the same
				// selection is redrawn as a placeholder notice or as a new device table.
				if (iRefreshFunc == refreshDevTable)
				{
						String undefCU = getText("CU_TYP2");
						if(seltype.equals(undefCU))
							undefCU();
						else
						{
							getDevice(curCtrlUnit);
							setTable2();
						}

				}
			}

			// Response code 999 is reported with message MSG_1533
			if(r.responseCode() == 999)
				sendMsg("MSG_1533") ;
			else
				sendMsg("0");
		}
		else
		{
			sendMsg("0");
		}

		// Reset on every path, so a later start or LCU refresh does not repeat the device-table
		// steps.
		iRefreshFunc = 0;
	}

	// *** Method used to get the selected row's index ***
	private void findLCU()
	{
		// *** get the CU info ***
		curCtrlUnit = (rsControlUnit)ckdunits.get(seldata);

		// Restores the selection after a rebuild by finding the row whose id column equals
		// seldata, marking it selected and rereading its type column; if no row matches, selindex
		// and seltype keep their old values.
		int total_rows = cuList.table().total_rows ;

		// *** go through the array ***
		for(int x=0; x< total_rows; x++)
		{
			if(cuList.data().data[x][0].equals(seldata))
			{
				selindex = x;
				cuList.data().selectRow(selindex);
				seltype = cuList.data().data[x][2] ;
				break;
			}
		}
	}

	private void setTable()
	{
		// The row count comes from the vector that getCU filled from the same snapshot.
		int total_rows = vecCkdInfo.size() ;
		// *** reset the scroll position ***
		sp1.resetScrollbars() ;

		if(total_rows>0)
		{
			sp1.removeAll();

			cudata = new String[vecCkdInfo.size()];
			// Rows are ordered by their first five characters, which is the "0x" plus
			// three-hex-digit id, such as "0x00A".
			cudata = sortData(vecCkdInfo, 0,5);
			cuList.setData(cudata,sa,total_rows);

			listLb8.setVisible(false) ;
			listLb5.setVisible(false) ;
			listLb6.setVisible(false) ;
			cuList.data().drawData();
			cuList.data().setVisible(true);
			cuList.data().addMouseListener(this);
			sp1.add(cuList.data()) ;
			sp1.setVisible(true) ;
			setPanelEnabled(true, (short) 0);

			// Only a device refresh restores the old selection and scrolls it into view; a plain
			// load leaves nothing selected.
			if(iRefreshFunc == refreshDevTable)
			{
				findLCU();
				scrollPostn = cuList.data().getRowLocation(selindex) ;
				sp1.setScrollPosition(scrollPostn) ;
			}

			// Device refresh and print stay off until a device table is actually shown by
			// setTable2.
			refB2.setEnabled(false);
			printB2.setEnabled(false);

			sp1.validate();
			sp1.repaint();
			cuList.data().repaint() ;

			sp2.setVisible(false) ;
			listLb3.setVisible(false) ;
			listLb4.setVisible(false) ;

			listLb7.setVisible(true) ;
		}
		else
		{
			// With no rows, the "no items" and "create" labels replace the table and every button
			// is disabled.
			sp1.setVisible(false) ;
			listLb8.setVisible(false) ;
			listLb5.setVisible(true) ;
			listLb6.setVisible(true) ;
			setPanelEnabled(false, (short) 0);

			sp2.setVisible(false) ;
			listLb3.setVisible(false) ;
			listLb4.setVisible(false) ;
			listLb7.setVisible(false) ;
		}
	}

	//*** Devices panel ***//
	private void setTable2()
	{
		// *** reset the scroll position ***
		sp2.resetScrollbars() ;

		// An empty device list disables the device refresh and print buttons and shows listLb3
		// instead of the table.
		if(vecDevice.size()>0)
		{
			dvdata = new String[vecDevice.size()];
			// Devices sort on their first six characters, the "0x" prefix plus the start of the
			// address.
			dvdata = sortData(vecDevice, 0,6);
			dvList.setData2(dvdata,sa);
			dvList.data2().drawData();
			dvList.data2().setVisible(true);
			sp2.removeAll();
			sp2.add(dvList.data2()) ;
			sp2.setVisible(true) ;
			listLb3.setVisible(false) ;
			listLb4.setVisible(false) ;
			listLb7.setVisible(false) ;

			validate();
			sp2.doLayout() ;
			sp2.repaint();
			dvList.data2().repaint();

			refB2.setEnabled(true);
			printB2.setEnabled(true);
		}
		else
		{
			refB2.setEnabled(false);
			printB2.setEnabled(false);
			sp2.setVisible(false) ;
			listLb4.setVisible(false) ;
			listLb7.setVisible(false) ;
			listLb3.setVisible(true) ;
		}
	}

	/**
	 * Returns as soon as the named thread starts; the server request and table rebuild run in
	 * run() on that thread.
	 */
	void refresh(int refreshFunctionIndicator)
	{
		iRefreshFunc = refreshFunctionIndicator ;
		Thread t = new Thread(this, "Specialist.CUStorage.RefreshThread");
		t.start() ;
	}

	/**
	 * Shows a progress message and empties both scroll panes, then calls getData(true) so that the
	 * force-refresh bit is sent.
	 */
	public void run()
	{
		sendMsg("MSG_2122") ;

		// Clear panels and reset scrollpane in preparation for
		// table refresh
		sp1.resetScrollbars() ;
		sp2.resetScrollbars() ;
		sp1.removeAll() ;
		sp2.removeAll() ;

		getData(true);
	}

	/**
	 * Shows only the listLb4 notice for a placeholder LCU and disables the device buttons, since
	 * it has no devices to list.
	 */
	void undefCU()
	{
		refB2.setEnabled(false);
		printB2.setEnabled(false);
		sp2.setVisible(false) ;
		listLb3.setVisible(false) ;
		listLb7.setVisible(false) ;
		listLb4.setVisible(true) ;
	}

	/**
	 * Copies the vector into an array and exchange-sorts it in ascending order of
	 * substring(substrIndex1, substrIndex2); each element must be at least substrIndex2 characters
	 * long or substring throws. The vector itself is not reordered.
	 */
	private String[] sortData(Vector vector,int substrIndex1, int substrIndex2)
	{
		String sort[]	= new String[vector.size()];
 		vector.copyInto(sort);
		int size= vector.size();
		String temp;

		// For each position i, any later element with a smaller key is swapped in, so after pass
		// i, sort[i] holds the smallest remaining key; this takes n*(n-1)/2 comparisons.
		for(int i=0;i<size;i++)
		{
			for(int j=i+1;j<size;j++)
			{
				temp = sort[i].substring(substrIndex1,substrIndex2);
	 			if(sort[j].substring(substrIndex1,substrIndex2).compareTo(temp)<0)
	 			{
					temp = sort[i];
					sort[i]=sort[j];
					sort[j]=temp;
	 			}
			}
		}
		return sort;
	}

	/*** function to get the slot, adapter, lss, the number of volumes, freespace and alias ***/
	void  getCU()
	{
		// Builds one row per control unit on each SSA adapter, plus at most one placeholder row
		// per adapter for the next free LCU number. Each row joins eight fields with '#': id,
		// adapter key, type, SSID, PAV mode, "volumes,aliases", "unassigned groups,array
		// ranks,unused JBOD items,JBOD ranks" and usable free cylinders.
		rsDiskGroup crr=null;
		Object	seaObj=null;
		rsDiskJbodGroup jbodGroup=null;
		rsControlUnit cU = null;
		rsLogicalRank  lR=null;

		String temp[] = new String[7];
		int jbodunused=0;
		int ranksfree=0;
		int unused=0,pavcount=0;
		int itemcount=0;
		int rankar = 0, rankJbod=0,unlc =0;
		int cuNum = 0;
		String key = "";

		// Rebuilt on every call, so rows from an older snapshot never mix with new ones.
		vecCkdInfo = new Vector(6,2);

		for(int cid=0; cid<ssInfo.numberOfDeviceAdapters(); cid++)
		{
			seaObj = ssInfo.deviceAdapter(cid) ;
			// Adapters of other types add no rows at all.
			if(seaObj instanceof rsSsaAdapter)
			{
				cuNum = 0;
				pavcount=0;
				itemcount=0;

				rsSsaAdapter sDevice =(rsSsaAdapter)ssInfo.deviceAdapter(cid);
				// The key is "slot,affinity", for example "3,1" for slot 3 with affinity 1, and it
				// becomes the second field of every row of this adapter.
				key = "" + sDevice.slot() + "," + sDevice.clusterAffinity();
				rankJbod=0;
				rankar = 0;
				jbodunused=0;
				unlc =0;
				pavcount=0;

				// *** unassigned virtual devices ***
				for (int ssl=sDevice.numberOfSsaLoops()-1; ssl >=0;ssl--)
				{
					for (int ds=sDevice.ssaLoop(ssl).numberOfDiskGroups()-1; ds >=0;ds--)
					{
						// Only disk groups whose affinity equals the adapter's cluster affinity
						// are counted. JBOD items with no logical rank add to jbodunused, disk
						// arrays are skipped, and any other group type adds to unlc.
						if(sDevice.clusterAffinity() == sDevice.ssaLoop(ssl).diskGroup(ds).affinity())
						{
							crr = sDevice.ssaLoop(ssl).diskGroup(ds);
							if(crr instanceof rsDiskJbodGroup)
							{
								jbodGroup = (rsDiskJbodGroup)crr;
								for(int j = jbodGroup.numberOfItems() - 1; j >= 0; j--)
								{
									if(jbodGroup.item(j).logicalRank() == null)
										jbodunused++;
								}
							}
							else if(crr instanceof rsDiskArray)
							;
							else
								unlc++;
						}
					}
				}

				// *** to find all the available CU's ***
				for (int lss=sDevice.numberOfLSSs()-1; lss >=0;lss--)
				{
					// The per-unit counters reset for each control unit, but unlc and jbodunused
					// are per adapter, so every unit on the adapter reports the same two values.
					Object obj = sDevice.lss(lss);
					if(obj instanceof rsControlUnit)
					{
						cU = (rsControlUnit)sDevice.lss(lss);

						pavcount=0;
						itemcount=0;
						unused=0;
						rankJbod=0;
						rankar = 0;
						cuNum ++;

						// *** count ranks, free space and volumes ***
						for (int i=cU.numberOfLogicalRanks()-1; i >=0;i--)
						{
							lR = cU.logicalRank(i);
							crr = lR.diskGroup();

							if(crr instanceof rsDiskArray)
								rankar++;
							else
								rankJbod++;

							// Free space is summed in cylinders over all ranks of the unit, as
							// computed by useableFreeSpace.
							unused = unused + useableFreeSpace(lR);

							// *** getting the number of alias ***
							for (int cv=lR.numberOfVolumes()-1; cv >=0;cv--)
							{
								itemcount++;
								// Each volume of these ranks is cast to the CKD type, so a volume
								// of any other type would throw ClassCastException here.
								rsLogicalVolumeCkd ckdv=( rsLogicalVolumeCkd)lR.volume(cv);
								pavcount = pavcount + ckdv.numberOfPavs();
							}

						}

						// *** getting the emulation ***
						int emulationType = cU.emulationType();
						// The id is "0x" plus a hex number padded to three digits, so image number
						// 26 becomes "0x01A".
						temp[0]= "0x" + interToString(cU.imageNumber());
						temp[1]= (getText("CU_EMU"+emulationType));
						temp[2]= "0x" + cU.ssid();

						// *** PAV not enabled ***
						if(!cU.isPavEnabled())
							temp[3] = getText("CU_PAV");
						else // *** PAV enabled ***
						{
							// Only PAV start values 0 to 3 set a text; any other value leaves
							// temp[3] as the previous row left it, because temp is reused across
							// rows.
							switch( cU.pavStart())
					  	  	{
								case 0:
									temp[3] = getText("CUI_STARTPAV1");
									break;

								case 1:
									temp[3] = getText("CUI_STARTPAV2");
									break;

								case 2:
									temp[3] = getText("CUI_STARTPAV3");
								    break;

								case 3:
									temp[3]  = getText("CUI_STARTPAV4");
				    	  	}
				    	 }


						// For example, 12 volumes carrying 30 aliases give "12,30".
						temp[4] = "" + itemcount +"," + pavcount;
						temp[5] = "" + unlc + "," + rankar + "," +jbodunused + "," +rankJbod;
						temp[6] = "" + unused;
						// Registered under the exact id text that mousePressed and findLCU later
						// look up.
						ckdunits.put(temp[0],cU);
	 					vecCkdInfo.addElement(temp[0]+"#"+key+"#"+temp[1]+"#"+temp[2]+"#" +temp[3] +"#" + temp[4]+"#"+ temp[5] + "#"+ temp[6]);

					}
				}

				/**** undefined LCU ***/
				// Only add an undefined LCU row when unused disk groups exist and,
				// if LCUs are already defined, ranks exist and the maximum number of
				// CKD LSSs has not been reached for the DA slots.
				int nxtAvailLcuNum = ssInfo.getNextAvailLcu(sDevice);
				boolean addUnassignedRow = false;
				// A negative next LCU number means no placeholder row. With no units defined,
				// unused disk groups alone are enough. With units defined, rankar and rankJbod
				// still hold the counts of the last unit visited, which is the one at the lowest
				// LSS index.
				if(nxtAvailLcuNum >= 0) {
					if(cuNum == 0 && (unlc > 0 || jbodunused > 0))
						addUnassignedRow = true;
					else {
						if(cuNum > 0) {
							// For example, with maxCkdLSSs 16 and 4 DA slots, 3 units give 12,
							// which is below 16, so a row is allowed; 4 units give 16, which is
							// not below 16, so no row is added.
							if((rankar > 0 || rankJbod > 0) && (unlc > 0 || jbodunused > 0) && (ssInfo.rules().maxCkdLSSs()) > (ssInfo.numberOfDaSlots() * cuNum))
								addUnassignedRow = true;
						}
					}
				}
				if(addUnassignedRow) {
					// The placeholder leaves the SSID, PAV, volume and free-space fields empty
					// ("####" and a trailing "#"), so it still has eight fields, with the CU_TYP2
					// text as the third one.
					temp[0]= "0x" + interToString(nxtAvailLcuNum);
					temp[1]=getText("CU_TYP2");
					temp[5] = "" + unlc + "," + rankar + "," +jbodunused + "," +rankJbod;
					// *** adding the row to the vector ***
					vecCkdInfo.addElement(temp[0]+"#"+key+"#"+temp[1] +"####"+ temp[5]+"#");
				}
			} // *** is rsSsaAdapter
		} // *** end of adapter for loop

	}

	/*** function to build the device rows (base volumes and aliases) of a control unit ***/
	void  getDevice(rsControlUnit cU)
	{
		// Builds the lower table's rows for one unit: for each CKD volume, a base row followed by
		// one row per alias. It also sets bCurrCuPavEnabled, rankcnt and iCurrCuBaseVols, which
		// configPav and voladd check.
		rsLogicalVolumeCkd lV;
		rsLogicalRankCkd ckdRank;
		rsLogicalRank lR;

		vecDevice = new Vector(16,16);
		int jbodNum;

		String temp[] = new String[4];
		iCurrCuBaseVols = 0;

		// rankcnt counts every logical rank, while only CKD ranks produce rows below, so voladd
		// can pass for a unit that lists no devices.
		bCurrCuPavEnabled = cU.isPavEnabled() ;
		rankcnt = cU.numberOfLogicalRanks();

		for (int i=0; i<cU.numberOfLogicalRanks(); i++)
		{
			lR = cU.logicalRank(i);
			if(lR instanceof rsLogicalRankCkd ) // only ckd ranks are listed
			{
				ckdRank = (rsLogicalRankCkd)lR;

				char loop = lR.diskGroup().owner().loopIndicator() ;

				int group = 0, number = 0;
				String poolname = "";

				rsVolumeGroup vg=null;

				String ckdvolNum, volAddr, volNum, msize, devType="";
				double gb=0;
				rsVolumeType vT ;

				for(int cv=0; cv<ckdRank.numberOfVolumes(); cv++)
				{
					rsLogicalVolume volume = ckdRank.volume(cv);
					// The instanceof test is already false for null, so only CKD volumes are
					// counted and listed.
					if( (volume instanceof rsLogicalVolumeCkd) & (volume!= null))
					{
						iCurrCuBaseVols++;
						lV = (rsLogicalVolumeCkd)volume ;

						volAddr = lV.volumeAddress() ;
						ckdvolNum = volAddr ;

						String volId = "" ;

						// A non-empty volume serial is appended in parentheses, so address "1A04"
						// with serial "VOL001" gives "0x1A04 (VOL001)".
						if(lV.ckdVolsn()!=null && lV.ckdVolsn().length()!=0)
							ckdvolNum = ckdvolNum + " (" + lV.ckdVolsn() + ")" ;

						ckdvolNum = "0x" + ckdvolNum ;

	 					int pavnum=lV.numberOfPavs();

						// The base label shows the alias count only when the volume has at least
						// one alias.
						if(pavnum==0)
							temp[0]=getText("CU_BASE");
						else
							temp[0]=getText("CU_BASE") + " ( " + lV.numberOfPavs() + " " + getText("CU_ALIASEXIT") + ")";

						vT= lV.volumeType();

						// Rank types 1 to 4 map to CU_TYPE0 to CU_TYPE3; any other type leaves
						// devType empty, because it starts as "" for each rank.
						switch(ckdRank.rankType())
						{
							case 1:
								devType = getText("CU_TYPE0");
								break;

							case 2:
								devType = getText("CU_TYPE1");
								break;

							case 3:
								devType = getText("CU_TYPE2");
								break;

							case 4:
								devType = getText("CU_TYPE3");
								break;
						}

						// Track format 1 adds a second line with the CU_VOL1 text to the type
						// string.
						if(vT.trackFormat() == 1)
							volId= vT.typeString() + "\n "+"(" + getText("CU_VOL1")+")";
						else
							volId = vT.typeString();

							rsVolumeSize vs = lV.volumeSize();
							// The size column shows whole cylinders; the gigabyte value is added
							// next to it as a double.
							long lgb =vs.cylinders();
							Long bytes = new Long(lgb);
				   			msize = (bytes.toString());
							gb = vs.gigaBytes();
							group = ckdRank.groupNumber();
							number = lV.volumeNumber() ;

							vg  = lV.getVG();
							if(vg != null)
								poolname = vg.name();
							else
								poolname="";

							volNum = intToString(number) ;

							// JBOD ranks show the disk number plus one; other ranks get -1, which
							// prints as a single space.
							if(ckdRank.isJbod())
								jbodNum = ckdRank.diskNumber() + 1 ;
							else
								jbodNum = -1 ;

						// *** base device ***
						temp[1] =  ckdvolNum;
						temp[2] =  devType;

						temp[3] =	temp[1] + "#" + temp[0] + "#"+ temp[2] + "#"+ volId + "#" + msize + "#" + gb  ;

						// The location field joins the loop letter, group, JBOD number and
						// three-digit volume number; loop 'A', group 1, disk number 2 and volume 5
						// give "A13005", and the same volume on a non-JBOD rank gives "A1 005".
						temp[3] = temp[3] + "#" + loop + group + ((jbodNum<1) ? " " :(jbodNum+"")) + volNum + "#" + poolname;

						// Rows that are already in the list are skipped, so a volume reached twice
						// is not listed twice.
						if(!vecDevice.contains(temp[3]))
		 					vecDevice.addElement(temp[3]);


						// *** alias ***
						for (int a = 0; a < lV.numberOfPavs(); a++)
						{
							// Alias rows reuse the base volume's type, size, location and pool
							// fields, and their second column names the base address.
							temp[0] =   lV.pavAddress(a);
							temp[0] = "0x" + temp[0];
	 						temp[1] =	getText("CU_ALIAS")+ " ( " + (getText("CU_BASEDEVICE"))+ " " + volAddr + " )";
	 						temp[2] =	devType;
	 						temp[3] =	temp[0] + "#" + temp[1] + "#" + temp[2] + "#" +  volId + "#" + msize + "#" + gb  ;
	 						temp[3] = temp[3] + "#" +loop + group + ((jbodNum<1) ? " " :(jbodNum+"")) + volNum + "#" + poolname ;

	 						if(!vecDevice.contains(temp[3]))
	 							vecDevice.addElement(temp[3]);
						}
    		 		}
    		 	}
    		 }
    	 }
     }

	 void image(String seldata)
	 {
	 	// Passes the image number parsed from the selected id, then suspends this panel before
	 	// switching to work panel 22.
	 	workmgr.setImageNumber(imageNumber);
		sendMsg("MSG_2108") ;
	 	suspend();
     	showWorkPanel(22, true);
	 }

	 /**
	  * Refuses, with a separate message for each case, a placeholder LCU, a unit without PAV
	  * enabled or a unit with no base volumes; all three values come from the last row click.
	  */
	 void configPav(String seldata)
	 {
		String undefCU = getText("CU_TYP2");

		if(seltype.equals(undefCU))
			show_msg_window(this, "MSG_1821", "MSG_1821_b") ;
		else if(!bCurrCuPavEnabled)
			show_msg_window(this, "MSG_1660", "MSG_1660_b") ;
		else if(iCurrCuBaseVols == 0)
			show_msg_window(this, "MSG_1661", "MSG_1661_b") ;
		else
		{
			workmgr.setImageNumber(imageNumber);
			sendMsg("MSG_2108") ;
        	suspend();
        	showWorkPanel(26, true);
	    }
    }

     /**
      * Only a placeholder LCU is refused; any defined unit goes on to work panel 24.
      */
     void diskgp(String seldata)
     {
		String undefCU = getText("CU_TYP2");

		if(seltype.equals(undefCU))
			show_msg_window(this, "MSG_1821", "MSG_1821_b") ;
		else
		{
		 	workmgr.setImageNumber(imageNumber);
			sendMsg("MSG_2108") ;
		 	suspend();
    	 	showWorkPanel(24, true);
        }
     }

     /**
      * Refuses a placeholder LCU and a unit with no logical ranks before switching to work panel
      * 23.
      */
     void voladd(String seldata)
     {
		String undefCU = getText("CU_TYP2");

		if(seltype.equals(undefCU))
			show_msg_window(this, "MSG_1821", "MSG_1821_b") ;
		else if(rankcnt==0)
			show_msg_window(this, "MSG_1822", "MSG_1822_b") ;
		else
		{
	 		workmgr.setImageNumber(imageNumber);
			sendMsg("MSG_2108") ;
   		 	suspend();
    	 	showWorkPanel(23, true);
        }
     }

     /**
      * Needs no selected unit, so actionPerformed calls it without checking actionOk.
      */
     void configHost()
     {
        sendMsg("MSG_2108") ;
        suspend();
        showWorkPanel(32, true);
     }

     void modifyHost()
     {
        sendMsg("MSG_2108") ;
        suspend();
        showWorkPanel(27, true);
     }

     void modvol()
     {
     	sendMsg("MSG_2108") ;
     	suspend();
     	showWorkPanel(28, true);
     }

	/**
	 * Retrieves print data based upon the current table data displayed
	 * to the client, and then requests that a print file
	 * be generated for display in a separate browser window.
     * @param cuTable flag indicating if the primary (lcu) or
     * a secondary (device) table is to be printed.  A true
     * value indicates the primary or lcu table and false indicates
     * the secondary list of device information.
	 */
	void doPrint(boolean cuTable)
	{
	    // The which value 1 in the disable call below saves the button states before disabling
	    // them, and the which value 2 at the end restores exactly that saved set.
	    int unneeded = -1;
		// Inform that a request is pending....
		setPanelEnabled(false, (short) 1) ;
	    rsConfigPrintData confData;
		rsTorrivo sa2 = null;

		// Test to see if the cu table needs to be printed or
		// if the device table should be printed...
        if(cuTable)
            confData = this.cuList.table().getPrintData("Logical Control Units (LCUs)") ;
        else
            confData = this.dvList.table2().getPrintData("LCU 0x" + interToString(currCkdNumber)+" Devices");

		// The session id is sent with the print request as the client identifier.
		String cIp = String.valueOf(sessionID()) ;
	    String bname = System.getProperty("java.vendor") ;
	    // The lines-per-page parameter depends only on the java.vendor property of the running
	    // JVM.
	    String paperparam=null;

	    // Determine the number of lines per page
	    if(bname.indexOf("Netscape")>=0)
            paperparam = "PS,10" ;
        else if(bname.indexOf("Microsoft")>=0)
            paperparam = "FS,2" ;
        else
            paperparam = "FS,2" ;

		// Generate a print file on the server....
		ssInfo.clearActionList() ;
		// The action list is cleared before and after the request, so only this print action is
		// sent and none is left for later requests.
		ssInfo.printConfiguration(confData, cIp) ;
		sendInfoRequestCE(131072, ssInfo.getActionList()) ;

	    rsResponse f = getInfoResponse() ;
	    sendMsg("0");

	    if(!error_occurred() && f != null)
	    {
	    	sa2 = f.info() ;
	    	int result = f.responseCode() ;

	    	// On success the first returned object is the file name, which is appended with the
	    	// paper parameter to the print display URL opened in the named browser window.
	    	if (result == 0)
    		{
    			show_msg_window(this, "MSG_2203", "MSG_2203_b") ;
    			String fn = sa2.returnObject(0).toString() ;

		    	URL url = sa.getCodeBase();

				try {
					String filename = "../cgi/rsConfigPrintDisplay?" + fn + "," + paperparam;
					url = new URL(sa.getCodeBase(), filename) ;
					sa.getAppletContext().showDocument(url ,"TorrivoPrint") ;
				}
				catch(Exception e) {
					System.out.println("Servlet URL not found: " + url.toString());
				}
			}
			else
			{
				// A non-zero code selects a message pair. When bAal is set, code 49 gets "_aal" on
				// both keys, and codes 50, 76 and 77 get it only on the "_b" key.
				boolean showAlt1=((result==49) || (result==50) || (result==76) || (result==77)) ;

				String msgstr1Add = "";
				String msgstr2Add = "";
				if (rsTorrivo.bAal) {
					if (result == 49)
						msgstr1Add = "_aal";
					if (showAlt1)
						msgstr2Add = "_aal";
				}
				// For example, code 49 becomes "MSG_1149" with "MSG_1149_b", or "MSG_1149_aal"
				// with "MSG_1149_b_aal" when bAal is set.
				result += 1100 ;
				show_msg_window(this, "MSG_" + result + msgstr1Add, "MSG_" + result + "_b" + msgstr2Add) ;
				}
		}

	    ssInfo.clearActionList() ;
	    setPanelEnabled(true, (short) 2);
	}

	void setScreen()
	{
		// Each addup call gives row, column, height and width in the 395 by 650 grid made in
		// initialize.
		setBackground(bg_color);
		setForeground(fg_color);

		addup(title_label,	5,	5,	28, 480);

		addup(listLb1,		35,	5,	20,	280);   		// List Label
		addup(cuList.header(),50,5,24,640) ;				// list header

		addup(sp1,			73,	1,107,645);      		    // List
		// listLb8, listLb5 and listLb6 share the space of the first table, and the show/hide calls
		// elsewhere keep only the fitting ones visible.
		addup(listLb8,		100,30, 20,400) ;				// List Label - Gathering data
		addup(listLb5,		100,30, 20,400) ;				// List Label - No items
		addup(listLb6,		120,30, 20,400) ;				// List Label - Create LCU...

		addup(listLb2,		186,5,	14,	280);   		// List Label
		addup(dvList.header2(),200,5,24,640) ;				// list header
		addup(sp2,			223,1,122,645);      		    // List
		// listLb3, listLb4 and listLb7 share one spot in the device area, so at most one of them
		// should be visible at a time.
		addup(listLb3,		250,30, 20,400) ;
		addup(listLb4,		250,30, 20,400) ;
		addup(listLb7,		250,30, 20,400) ;

		// Only the button heights and rows differ between the two branches; the columns match.
		if (onMicrosoftWindows())
		{
			addup(refB,  	  33,   450,   17,  	 100);
			addup(refB2,	  183,	450, 17,	 100);
			addup(printB1,      33,   550,   17,  	 100);
			addup(printB2,     183,   550,   17,  	 100);

			// modhostB and modvolB are placed only in restricted mode, the only mode in which
			// labels creates them.
			if (!rsTorrivo.restrictedAcc()) {
					addup(imgB,	350,	 30,	   20,   180) ;
					addup(dskB,	    350,    235,	   20,   180) ;
					addup(volB,	    350,    440,   20,   180) ;
					addup(pavB,	    375,     132,	   20,   180) ;
					addup(hostB,  375,   337,   20,   180) ;
		   	} else {
					addup(imgB,  350,	 5, 20,   155) ;
					addup(dskB,  350,  165, 20,   155) ;
					addup(volB,  350,  325, 20,   155) ;
					addup(pavB,  350,  485, 20,   155) ;
					addup(hostB,  375,   60,  20,   180) ;
					addup(modhostB,  375,  245,  20,   180) ;
					addup(modvolB,  375,  430,  20,   180) ;
		    	}
    	} else {
		    addup(refB,  		32,   450,  20,   100);
			addup(refB2,		182,  450,  20,   100);
			addup(printB1,       32,   550,  20,   100);
			addup(printB2,		182,  550,	20,   100);


			if (!rsTorrivo.restrictedAcc()) {
					addup(imgB,			350,	  30,  23, 180) ;
					addup(dskB,         350,  235, 23, 180) ;
					addup(volB,         350,  440, 23, 180) ;
					addup(pavB,         374,  132, 23, 180) ;
					addup(hostB,        374,  337, 23, 180) ;
		  	} else {
					addup(imgB,         350,   5, 23, 155) ;
					addup(dskB,         350, 165, 23, 155) ;
					addup(volB,         350, 325, 23, 155) ;
					addup(pavB,         350, 485, 23, 155) ;
					addup(hostB,         374,  60, 23, 180) ;
					addup(modhostB,         374, 245, 23, 180) ;
					addup(modvolB,         374, 430, 23, 180) ;
        	}
	    }
    }

	void addup(Component c, int r, int col, int rows, int cols)
	{
		// The layout constraints are registered before add, so the layout already knows the
		// component's cell when it is laid out.
		rsRCInfo rcinfo = new rsRCInfo();
		rcinfo.row = r;
		rcinfo.col = col;
		rcinfo.rows = rows;
		rcinfo.cols = cols;
		DRrcl.setRCInfo(c, rcinfo);
		add(c);
    }

    String getSelectedRow()
	{
	    // Clears seldata, seltype and imageNumber, then takes the first row whose bSelected flag
	    // is set; with no selected row all three stay cleared and "" is returned.
	    int total_rows = cuList.table().total_rows ;
	    boolean flag = false ;

	    seldata = "" ;
	    seltype = "" ;
	    imageNumber = 0 ;

	    for(int y=0; (y<total_rows) && !flag; y++)
	    {
			if (cuList.data().bSelected[y])
	    	{
	        	seldata = cuList.data().data[y][0];
				seltype = cuList.data().data[y][2];

				// *** selected row's index ***
				selindex = y;
				flag = true ;
				try
				{
					// The id has its "0x" removed and is parsed as hex, so "0x01A" gives 26; if
					// parsing fails, imageNumber becomes 0 and the error is printed.
					imageNumber = Integer.parseInt(seldata.substring(2), 16);
				}
				catch(Exception i)
				{
					imageNumber = 0;
					System.out.println("Unable to parse '" + seldata + "' into integer.");
					i.printStackTrace() ;
				}
			}
	    }
	    return seldata;
	}

    void labels()
    {
		// Creates every label and button with its text, font, colours, cursor and this panel as
		// action listener; setScreen and setPanelEnabled rely on all of them existing.
		String tophdr = getText("CU_TOP");
		title_label = new Label();
		title_label.setFont(title_font);
		title_label.setText(tophdr);
		title_label.setForeground(title_color);
		title_label.setBackground(bg_color);

        String str2 = getText("CU_BOT1");
        imgB=new Button(str2);
        imgB.setFont(ButtonFont);
        imgB.addActionListener(this);
        imgB.setBackground(But_color);
        imgB.setForeground(But_words);
		imgB.setCursor(butnCursor);

        String str5 = getText("CU_BOT2");
        dskB=new Button(str5);
        dskB.setFont(ButtonFont);
        dskB.addActionListener(this);
        dskB.setBackground(But_color);
        dskB.setForeground(But_words);
        dskB.setCursor(butnCursor);

        String str3 = getText("CU_BOT3");
        volB=new Button(str3);
        volB.setFont(ButtonFont);
        volB.addActionListener(this);
        volB.setBackground(But_color);
        volB.setForeground(But_words);
        volB.setCursor(butnCursor);

        String str4 = getText("CU_BOT4");
        pavB=new Button(str4);
        pavB.setFont(ButtonFont);
        pavB.addActionListener(this);
        pavB.setBackground(But_color);
        pavB.setForeground(But_words);
		pavB.setCursor(butnCursor);

		String str6 = getText("CU_BOT5");
        hostB=new Button(str6);
        hostB.setFont(ButtonFont);
        hostB.addActionListener(this);
        hostB.setBackground(But_color);
        hostB.setForeground(But_words);
		hostB.setCursor(butnCursor);

		// In full-access mode these two buttons stay null, so every use of them checks
		// restrictedAcc first.
		if (rsTorrivo.restrictedAcc()) {
				// Restricted panel
				String str9 = getText("CU_BOT6");
				modhostB=new Button(str9);
				modhostB.setFont(ButtonFont);
				modhostB.addActionListener(this);
				modhostB.setBackground(But_color);
				modhostB.setForeground(But_words);
				modhostB.setCursor(butnCursor);

				String str10 = getText("CU_BOT7");
				modvolB=new Button(str10);
				modvolB.setFont(ButtonFont);
				modvolB.addActionListener(this);
				modvolB.setBackground(But_color);
				modvolB.setForeground(But_words);
				modvolB.setCursor(butnCursor);
		}

		// Refresh button for the LCU table
        String str7 = getText("CU_REFRESH");
        refB=new Button(str7);
        refB.setFont(ButtonFont);
        refB.addActionListener(this);
        refB.setBackground(But_color);
        refB.setForeground(But_words);
		refB.setCursor(butnCursor);

		// Refresh button for the device table
        refB2=new Button(str7);
        refB2.setFont(ButtonFont);
        refB2.addActionListener(this);
        refB2.setBackground(But_color);
        refB2.setForeground(But_words);
		refB2.setCursor(butnCursor);

		//Added Print Button
        String str8 = getText("CU_PRINT");
		printB1 = new Button(str8);
        printB1.setFont(ButtonFont);
		printB1.addActionListener(this);
		printB1.setBackground(But_color);
        printB1.setForeground(But_words);
		printB1.setCursor(butnCursor);

		printB2 = new Button(str8);
        printB2.setFont(ButtonFont);
		printB2.addActionListener(this);
		printB2.setBackground(But_color);
        printB2.setForeground(But_words);
		printB2.setCursor(butnCursor);

        String lst = getText("CU_LAB1") ;
		listLb1 = new Label(lst) ;
        listLb1.setFont(label_font) ;
        listLb1.setBackground(bg_color);
        listLb1.setForeground(title_color);

 		String str = getText("CU_LAB2") ;
		listLb2 = new Label(str) ;
        listLb2.setFont(label_font) ;
        listLb2.setBackground(bg_color);
        listLb2.setForeground(title_color);

  	 	String lstB = getText("CU_LAB3") ;
 		listLb3 = new Label(lstB) ;
        listLb3.setFont(label_font) ;
        listLb3.setBackground(bg_color);
        listLb3.setForeground(title_color);

		String lstB2 = getText("CU_LAB4") ;
 		listLb4 = new Label(lstB2) ;
        listLb4.setFont(label_font) ;
        listLb4.setBackground(bg_color);
        listLb4.setForeground(title_color);

		String lab1 = getText("CU_LAB5") ;
		listLb5 = new Label(lab1) ;
        listLb5.setFont(label_font) ;
        listLb5.setBackground(bg_color);
        listLb5.setForeground(title_color);

 		String lab2 = getText("CU_LAB6");
		listLb6 = new Label(lab2) ;
        listLb6.setFont(label_font) ;
        listLb6.setBackground(bg_color);
        listLb6.setForeground(title_color);

		String llb7 = getText("CU_LAB7");
		listLb7 = new Label(llb7) ;
        listLb7.setFont(label_font) ;
        listLb7.setBackground(bg_color);
        listLb7.setForeground(title_color);

        // This label is shown while data is being fetched and hidden once setTable has run.
        String llb8 = getText("SEA_WAIT");
		listLb8 = new Label(llb8) ;
        listLb8.setFont(msg_font) ;
        listLb8.setBackground(bg_color);
        listLb8.setForeground(title_color);
 }

    String shortToString(short i)
    {
		// Pads to at least two digits, so 5 becomes "05".
		String temp=new Short(i).toString();
		if(temp.length()==1)
			temp="0"+temp;

		return temp;
    }

    String intToString(int i)
    {
		// Pads the decimal value to three digits, so 7 becomes "007" and 42 becomes "042"; longer
		// values are left as they are.
		String temp=new Integer(i).toString();
		switch(temp.length())
		{
			case 1:
				temp="00"+temp;
				break;

			case 2:
				temp="0"+temp;
				break;

	    }
		return temp ;
	}

    String interToString(int i)
    {
		// Upper-case hex padded to three digits, so 10 becomes "00A" and 31 becomes "01F"; 0x123
		// is left as it is.
		String temp=Integer.toHexString(i).toUpperCase();
		switch(temp.length())
		{
			case 1:
				temp="00"+temp;
				break;

			case 2:
				temp="0"+temp;
				break;

	    }
		return temp ;
	}

	private static final int useableFreeSpace(rsLogicalRank lR)
    {
		// Converts a rank's free space to usable cylinders; the result is cast to int.
		rsVolumeSize vs = lR.freeSpace();
		short number = 0;
		boolean doubleVolume = false;

        // The width is taken only from disk arrays; for any other group, or no group, it stays 0.
        if ((lR.diskGroup()!=null)&&(lR.diskGroup() instanceof rsDiskArray))
        	number = ((rsDiskArray)lR.diskGroup()).width();
		if (lR.diskGroup()!=null)
			if(lR.trackFormat() == 0) {
				// The double-wide flag is read only when the rank's track format is 0.
				doubleVolume = lR.diskGroup().isDoubleWide() ;
			}

        // The free space is recomputed as user-data sectors for that width and flag, keeping the
        // original size type, and then converted to cylinders.
        rsVolumeSize vs2 = new rsVolumeSize(vs.userdataSectors(number, doubleVolume), vs.type());
		long lgb = vs2.cylinders();

		return (int)lgb;
    }

    /**
     * Will enable or disables components on this panel depending on the flag value set within the enabled
     * parameter.
     * @param enabled true if this panel and its components should be enabled false otherwise
     * @param which which components are to be enabled and disabled
     */
     public void setPanelEnabled(boolean enabled, short which)
     {
        // The superclass runs first; then which 1 pushes a snapshot, which 2 pops one, and any
        // other value, including 1, sets every button to the enabled flag.
        super.setPanelEnabled(enabled, which);

        // save the current button states
        if(which == 1)
        {
            // The stack is created on first use, and suspend sets it back to null.
            if (vecSave == null)
                vecSave = new Vector(2,2) ;

            // The snapshot holds 11 states in restricted mode and 9 otherwise, with the two extra
            // slots for modhostB and modvolB.
            boolean[] singleSave ;
	    	if (rsTorrivo.restrictedAcc()) {
 		    	singleSave = new boolean[11] ;
			} else {
			    singleSave = new boolean[9] ;
			}

			singleSave[0] = imgB.isEnabled() ;
			singleSave[1] = dskB.isEnabled() ;
			singleSave[2] = volB.isEnabled() ;
			singleSave[3] = hostB.isEnabled() ;
			singleSave[4] = pavB.isEnabled() ;
			singleSave[5] = refB.isEnabled() ;
			singleSave[6] = refB2.isEnabled() ;
			singleSave[7] = printB1.isEnabled() ;
			singleSave[8] = printB2.isEnabled() ;

			if (rsTorrivo.restrictedAcc()) {
	        	singleSave[9] = modhostB.isEnabled();
	        	singleSave[10] = modvolB.isEnabled();
	       	}

			vecSave.addElement(singleSave) ;
			singleSave = null ;
		}

        // restore the last saved button states, otherwise set all buttons
        if(which == 2)
        {
            // With an empty stack, which 2 changes no buttons.
            if(vecSave != null && vecSave.size() > 0)
            {
			boolean[] singleSave = (boolean[])vecSave.elementAt(vecSave.size()-1) ;
			imgB.setEnabled(singleSave[0]) ;
			dskB.setEnabled(singleSave[1]) ;
			volB.setEnabled(singleSave[2]) ;
			hostB.setEnabled(singleSave[3]) ;
			pavB.setEnabled(singleSave[4]) ;
			refB.setEnabled(singleSave[5]) ;
			refB2.setEnabled(singleSave[6]) ;
			printB1.setEnabled(singleSave[7]) ;
			printB2.setEnabled(singleSave[8]) ;

			if (rsTorrivo.restrictedAcc()) {
					modhostB.setEnabled(singleSave[9]) ;
					modvolB.setEnabled(singleSave[10]) ;
            }

			// Popping the restored entry keeps nested save/restore pairs matched.
			vecSave.removeElementAt(vecSave.size() - 1) ;
			singleSave = null ;
            }
		}
        else
        {
			// This branch also runs for which 1, so doPrint's call first saves the states and then
			// disables every button.
			imgB.setEnabled(enabled) ;
			dskB.setEnabled(enabled) ;
			volB.setEnabled(enabled) ;
			hostB.setEnabled(enabled) ;
			pavB.setEnabled(enabled) ;
			refB.setEnabled(enabled) ;
			refB2.setEnabled(enabled) ;
			printB1.setEnabled(enabled) ;
			printB2.setEnabled(enabled) ;

			if (rsTorrivo.restrictedAcc()) {
				modhostB.setEnabled(enabled) ;
				modvolB.setEnabled(enabled) ;
			}
		}
    }
}
