/*
 * Shows the storage allocation graphical view for one subsystem and lets the user switch to the
 * related tabular, open-systems and S/390 panels. start disables the buttons, shows the wait
 * label, fetches the subsystem info from the server and hands it to setData. setData builds the
 * view and scans the adapter cards and LSSs to decide which of the two platform buttons to enable.
 * actionPerformed routes the button clicks to the view or to other work panels. suspend releases
 * the view and info so the next start rebuilds them. setPanelEnabled can push and pop the five
 * button states so an enable or disable can later be undone.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import torrivo.info.rsControlUnit;
import torrivo.info.rsEsconAdapter;
import torrivo.info.rsFCAdapter;
import torrivo.info.rsIOBay;
import torrivo.info.rsScsiAdapter;
import torrivo.info.rsTorrivo;
import torrivo.server.rsResponse;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsScrollPane;

public class rsAllocationGV extends rsTorrivoPanel implements ActionListener
{
	// private constants
	private static final String	strHelpId = "STO";
	private static final Color	colBackground = rsTorrivoApplet.bg_color1,
								colForeground = rsTorrivoApplet.txt_color1,
								colTitle = rsTorrivoApplet.hdr_color2,
								colLabel = rsTorrivoApplet.hdr_color1,
								colButton = rsTorrivoApplet.btn_color,
								colButtonText = rsTorrivoApplet.btn_txt_color;
	private static final Font	fonTitle = rsTorrivoApplet.hdr_font2,
								fonButton = rsTorrivoApplet.hdr_font1,
								fonLabel = rsTorrivoApplet.txt_font1;
	/**
	 * One line of the table font, used as the vertical scroll step so each scroll-arrow click
	 * moves the text by one line.
	 */
	private final int			htInfoText = getFontMetrics(rsTorrivoApplet.tbl_font2).getHeight();
	private static final short	no_save = 0,
								save = 1,
								restore = 2;
								
								

	// instance variables
	private rsTorrivo			ssInfo = null;
	/**
	 * Stack of boolean[5] snapshots of the button states, pushed by a save call and popped by a
	 * restore call in setPanelEnabled.
	 */
	private Vector				vecSave;
	/**
	 * Cleared by start, so only the first Tabular click after each start passes true to
	 * showWorkPanel.
	 */
	private	boolean				bVolumeViewEntered;
	private rsRCLayout			rclMain;
	private Label				lblTitle,
								lblHelper,
								lblLegend,
								lblInfo,
								lblWait;
	private rsScrollPane		spGV,
								spInfo;
	private Dimension			dGV,
								dInfo;
	private Button				butClear,
								butAllUtil,
								butTabular,
								butOpenSys,
								butS390;
	private rsTarponLSV			viewGV;
	private rsLegend			viewLegend;
	private rsTextCanvas		viewInfo;
	/**
	 * Set by setData from the bay and LSS scan; only used to decide which platform buttons are
	 * enabled.
	 */
	private boolean				bScsi,
								bFc,
								bCkd,
								bFb;
	public boolean				bEscon,
								bFicon;

	// contructor
	public rsAllocationGV(rsWorkManager workmgr)
	{
		super(workmgr, strHelpId);
	}

	// H_ create and lay out GUI components
	public void initialize()
	{
		super.initialize();

		rclMain = new rsRCLayout(395, 650);
		setLayout(rclMain);
		setBackground(colBackground);
		setForeground(colForeground);
		
		lblTitle = new Label(getText("SA_SA"), Label.LEFT);
		lblTitle.setBackground(colBackground);
		lblTitle.setForeground(colTitle);
		lblTitle.setFont(fonTitle);
		lblHelper = new Label(getText("LV_LBL_TEXT"), Label.LEFT);
		lblHelper.setBackground(colBackground);
		lblHelper.setForeground(colLabel);
		lblHelper.setFont(fonLabel);
		lblLegend = new Label(getText("LV_LBL_LGND"), Label.CENTER);
		lblLegend.setBackground(colBackground);
		lblLegend.setForeground(colLabel);
		lblLegend.setFont(fonLabel);
		lblInfo = new Label(getText("LV_LBL_INFO"), Label.CENTER);
		lblInfo.setBackground(colBackground);
		lblInfo.setForeground(colLabel);
		lblInfo.setFont(fonLabel);
		lblWait = new Label(getText("SEA_WAIT"), Label.LEFT);
		lblWait.setBackground(colBackground);
		lblWait.setForeground(colTitle);
		lblWait.setFont(fonTitle);

		butClear = new Button(getText("LV_BTN_CLR"));				// button text
		butClear.setBackground(colButton);
		butClear.setForeground(colButtonText);
		butClear.setFont(fonButton);
		butClear.setCursor(butnCursor);
		butClear.addActionListener(this);
		butAllUtil = new Button(getText("LV_BTN_ALLV"));			// button text
		butAllUtil.setBackground(colButton);
		butAllUtil.setForeground(colButtonText);
		butAllUtil.setFont(fonButton);
		butAllUtil.setCursor(butnCursor);
		butAllUtil.addActionListener(this);
		butTabular = new Button(getText("SA_TAB_V"));			// button text
		butTabular.setBackground(colButton);
		butTabular.setForeground(colButtonText);
		butTabular.setFont(fonButton);
		butTabular.setCursor(butnCursor);
		butTabular.addActionListener(this);
		butOpenSys = new Button(getText("OPS_OSS"));			// button text
		butOpenSys.setBackground(colButton);
		butOpenSys.setForeground(colButtonText);
		butOpenSys.setFont(fonButton);
		butOpenSys.setCursor(butnCursor);
		butOpenSys.addActionListener(this);
		butS390 = new Button(getText("LV_CU"));			// button text
		butS390.setBackground(colButton);
		butS390.setForeground(colButtonText);
		butS390.setFont(fonButton);
		butS390.setCursor(butnCursor);
		butS390.addActionListener(this);

		viewLegend = new rsLegend(sa);

		spGV = new rsScrollPane(rsScrollPane.SCROLLBARS_AS_NEEDED);
		spGV.getVAdjustable().setUnitIncrement(htInfoText);

		viewInfo = new rsTextCanvas();
		dInfo = viewInfo.getPreferredSize();

		spInfo = new rsScrollPane(rsScrollPane.SCROLLBARS_AS_NEEDED);
		spInfo.getVAdjustable().setUnitIncrement(htInfoText);
		// Sized at the canvas's preferred size plus scrollbar room plus 400 pixels in each
		// direction.
		spInfo.setSize(	dInfo.width + spInfo.getVScrollbarWidth() + 400,
						dInfo.height + spInfo.getHScrollbarHeight() + 400);
		
		// place components - row, col, height, width
		rclMain.setRCInfo(lblTitle, 8, 11, 24, 290);
		rclMain.setRCInfo(lblHelper, 32, 11, 16, 279);
		rclMain.setRCInfo(spGV, 48, 1, 317, 500);
		// The wait label sits inside the area of spGV and is only visible while spGV is hidden,
		// between start and setData.
		rclMain.setRCInfo(lblWait, 72, 44, 16, 306);
		rclMain.setRCInfo(lblLegend, 32, 501, 16, 149);
		rclMain.setRCInfo(viewLegend, 48, 501, 88, 149);
		rclMain.setRCInfo(lblInfo, 136, 501, 16, 149);
		rclMain.setRCInfo(spInfo, 152, 501, 213, 149);
		// Buttons get slightly different positions and heights on Windows than on other platforms.
		if(onMicrosoftWindows())
		{
			rclMain.setRCInfo(butClear, 16, 310, 16, 100);
			rclMain.setRCInfo(butAllUtil, 16, 410, 16, 100);
			rclMain.setRCInfo(butTabular, 16, 510, 16, 100);
			rclMain.setRCInfo(butS390, 374, 77, 21, 173);
			rclMain.setRCInfo(butOpenSys, 374, 310, 21, 173);
		}
		else
		{
			rclMain.setRCInfo(butClear, 12, 298, 20, 104);
			rclMain.setRCInfo(butAllUtil, 12, 402, 20, 104);
			rclMain.setRCInfo(butTabular, 12, 506, 20, 104);
			rclMain.setRCInfo(butS390, 373, 77, 24, 173);
			rclMain.setRCInfo(butOpenSys, 373, 310, 24, 173);
		}

		add(lblTitle);
		add(butClear);
		add(butAllUtil);
		add(butTabular);
		add(lblHelper);
		add(spGV);
		add(lblWait);
		add(lblLegend);
		add(viewLegend);
		add(lblInfo);
		add(spInfo);
		add(butS390);
		add(butOpenSys);
		
		// The text canvas lives inside its scroll pane, so setTextInfo must relayout the pane
		// after the text changes.
		spInfo.add(viewInfo);
	}
	
	// H_ build up GUI/get info
	public void start() throws Exception
	{
		super.start();
		// Buttons stay disabled until setData enables them, so no click can reach a view that does
		// not exist yet.
		setPanelEnabled(false, no_save);			// disable buttons
		bVolumeViewEntered = false;
		spGV.setVisible(false);
		lblWait.setVisible(true);
		// Passing null clears the message info area left over from an earlier visit.
		setTextInfo(null);
		
		// get info from server
		sendInfoRequest(67);
		// Blocks for the reply to the info request; a null reply or an error leads to the plain
		// "0" message.
		rsResponse response = getInfoResponse();
				
		// if a response was returned, off to the races!!
		if ((!error_occurred()) && (response != null))
		{
			// setData runs only when the reply carries subsystem info, but the response code is
			// checked either way.
			if ((ssInfo = response.info()) != null)
			{
				setData();
			}

			// check the response code and display appropriate message
			if (response.responseCode() == 999)
				sendMsg("MSG_1533");
				
			// send "no error" message
			else
				sendMsg("0");
		}
		
		// no response returned, display appropriate message
		else
		{
			sendMsg("0");
		}
	}
	
	// H_ build the graphical view and enable buttons from the subsystem info
	public void setData()
	{		
		// The new view is added to the scroll pane, and the pane is sized to the view's preferred
		// size and validated before setConnections is called on the view.
		viewGV = new rsTarponLSV(this, workManager(), ssInfo);
		dGV = viewGV.getPreferredSize();
		spGV.add(viewGV);
		spGV.setSize(dGV.width, dGV.height);
		validate();
		viewGV.setConnections();

		rsIOBay iqBay = null;
		
		bScsi = false;
		bEscon = false;
		bFc = false;
		bFicon = false;
		bCkd = false;
		bFb = false;
		
		// Bays and cards are walked from the last to the first, and the scan stops early once
		// SCSI, ESCON, FC and FICON have all been seen. Each FC card sets bFc, and bFicon is set
		// if any of that card's ports is FICON capable.
		for(int i = ssInfo.numberOfBays() - 1; i >= 0 && (!bScsi || !bEscon || !bFc || !bFicon); i--)
		{
			iqBay = ssInfo.bay(i);
			for(int j = iqBay.numberOfAdapterCards() - 1; j >= 0 && (!bScsi || !bEscon || !bFc || !bFicon); j--)
			{
				if(iqBay.adapterCard(j) instanceof rsScsiAdapter)
					bScsi = true;
				else if(iqBay.adapterCard(j) instanceof rsFCAdapter)
				{
					bFc = true;
					rsFCAdapter fcCard = (rsFCAdapter) iqBay.adapterCard(j);
					// All ports of the card are checked, even after a FICON-capable port has been
					// found.
					for(int x = fcCard.numberOfFCPorts() - 1; x >= 0; x--)
					{
						if(fcCard.fcPort(x).isFiconCapable())
						{
							bFicon = true;
						}
					}
				}
				else if(iqBay.adapterCard(j) instanceof rsEsconAdapter)
					bEscon = true;
			}
		}
		
		// An LSS with any logical ranks sets bFb, and an LSS that is an rsControlUnit sets bCkd.
		// The loop stops once both are set.
		for(int i = ssInfo.numberOfLSSs() - 1; i >= 0 && (!bFb || !bCkd) ; i--)
		{
			if(ssInfo.lss(i).numberOfLogicalRanks() != 0)
				bFb = true;
			if(ssInfo.lss(i) instanceof rsControlUnit)
				bCkd = true;
		}
					

		// For example, a subsystem with only SCSI cards and no control-unit LSS enables Open
		// Systems but leaves S/390 disabled.
		butS390.setEnabled(bEscon || bFicon || bCkd);
		butOpenSys.setEnabled(bScsi || bFc || bFb);
		butClear.setEnabled(true);
		butAllUtil.setEnabled(true);
		butTabular.setEnabled(true);
		lblWait.setVisible(false);
		spGV.setVisible(true);
		// The menu is enabled only here, once the view has been built.
		workmgr.setMenuEnabled(true);
		validate();
	}

	//H_ called by module when text lines need to be displayed in Message Info area
	public void setTextInfo(Vector vecLines)
	{
		// A null vector clears the area, as start relies on.
		viewInfo.setTextInfo(vecLines);
		spInfo.doLayout();
		viewInfo.repaint();
	}
		
	// H_ clean up GUI/release info
	public void suspend()
	{
		// Scrollbars are reset and the view is removed, so the next start adds a fresh view to an
		// empty pane at the top. The tabular panel is suspended as well when it exists.
		spGV.resetScrollbars();
		spInfo.resetScrollbars();
		ssInfo = null;
		if(viewGV != null)
			spGV.remove(viewGV);
		viewGV = null;
		if(workManager().allocationTV() != null)
			workManager().allocationTV().suspend();

	}

	// H_ process action taken by current state
	public synchronized void actionPerformed(ActionEvent aevEvent)
	{
		Object	objButton = aevEvent.getSource();

		// The superclass sees every event first; the branches below only react to this panel's own
		// buttons.
		super.actionPerformed(aevEvent);

		if (objButton == butClear)
		{
			viewGV.clearAll();
		}

		// All Utilities
		else if (objButton == butAllUtil)
		{
			viewGV.allUtil();
		}
		
		// Tabular View
		else if (objButton == butTabular)
		{
			// The second argument to showWorkPanel is true only on the first Tabular click since
			// the last start.
			if(!bVolumeViewEntered)
			{
				bVolumeViewEntered = true;
				showWorkPanel(20, true);
			}
			else
			{
				showWorkPanel(20, false);
			}
		}
		
		// Open Systems
		else if (objButton == butOpenSys)
		{
			// The buttons are disabled and this panel suspended before another work panel is
			// shown, which drops the view and ssInfo.
			setPanelEnabled(false, no_save);			// disable buttons
			suspend();
			showWorkPanel(30, true);
		}
		//s390
		else if (objButton == butS390)
		{
			// The S/390 panel opens only when the rules allow 8 or 16 CKD LSSs; any other value
			// shows a message window instead.
			if(ssInfo.rules().maxCkdLSSs() == 8 || ssInfo.rules().maxCkdLSSs() == 16)
			{
				setPanelEnabled(false, no_save);			// disable buttons
				suspend();
				showWorkPanel(21, true);
			}
			else show_msg_window(this, "MSG_1560", "MSG_1560_b");
		}
	}
	
	//H_ enable/disable GUI components
	public void setPanelEnabled(boolean bState, short sSaveOption)
	{
		super.setPanelEnabled(bState, sSaveOption);

		// A save pushes the current five button states. Because the check below is only for
		// restore, a save then also sets every button to bState through the else branch.
		if (sSaveOption == save)							// save
		{
			// The stack is created lazily with capacity 2, growing by 2.
			if(vecSave == null)
			{
				vecSave = new Vector(2, 2);
			}
			boolean[] saveArray = new boolean[5];
			saveArray[0] = butClear.isEnabled();			// enabled state of button
			saveArray[1] = butAllUtil.isEnabled();
			saveArray[2] = butTabular.isEnabled();
			saveArray[3] = butOpenSys.isEnabled();
			saveArray[4] = butS390.isEnabled();
			vecSave.addElement(saveArray);
			saveArray = null;
		}
		if (sSaveOption == restore)						// restore
		{
			// A restore pops the most recent snapshot and sets the buttons from it, ignoring
			// bState. A restore with nothing saved leaves the buttons unchanged.
			if(vecSave != null)
			{
				if(vecSave.size() > 0)
				{
					boolean[] saveArray = (boolean[])vecSave.elementAt(vecSave.size() - 1);
					butClear.setEnabled(saveArray[0]);
					butAllUtil.setEnabled(saveArray[1]);
					butTabular.setEnabled(saveArray[2]);
					butOpenSys.setEnabled(saveArray[3]);
					butS390.setEnabled(saveArray[4]);
					vecSave.removeElementAt(vecSave.size() - 1);
					saveArray = null;
				}
			}
		}
		else
		{
			// Reached for no_save and for save; every button gets the same state.
			butClear.setEnabled(bState);
			butAllUtil.setEnabled(bState);
			butTabular.setEnabled(bState);
			butOpenSys.setEnabled(bState);
			butS390.setEnabled(bState);
		}
	}
}
