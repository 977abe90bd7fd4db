/*
 * Shows a scrollable list of problems taken from a server info response, lets the user select one
 * and ask for it to be cancelled, and reloads the list afterwards. start loads data synchronously
 * through getData, which stores the response's rsTorrivo in ssInfo and rebuilds the list in
 * setData. mousePressed keeps at most one rsProblem selected. vecProblems and vecProblemData run
 * in parallel, so the selected index finds its data. Cancel and refresh run in run on a new
 * thread, chosen by iThreadAction, and a successful cancel chains into a refresh that reports the
 * success.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormat;
import java.util.Vector;

import torrivo.info.rsProblemData;
import torrivo.info.rsTorrivo;
import torrivo.server.rsResponse;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsVertLayout;

public class rsTarponGSVP extends rsTorrivoPanel 
	implements ActionListener, MouseListener, Runnable {
	
	private static final String strHelpId = "ST"; // help id
	private static final Color colBackground = rsTorrivoApplet.bg_color1;
	private static final Color colForeground = rsTorrivoApplet.txt_color1;
	private static final Color colTitle      = rsTorrivoApplet.hdr_color2;
	private static final Color colLabel      = rsTorrivoApplet.hdr_color1;
	private static final Color colLabel2     = rsTorrivoApplet.hdr_color2;
	private static final Color colButton     = rsTorrivoApplet.btn_color;
	private static final Color colButtonText = rsTorrivoApplet.btn_txt_color;

	private static final Font fonTitle      = rsTorrivoApplet.hdr_font4;
	private static final Font fonButton     = rsTorrivoApplet.hdr_font1;

	private static final Font fonTimeStamp  = rsTorrivoApplet.hdr_font1;
	private static final Font fonLabel  	= rsTorrivoApplet.txt_font1;
	private static final Font fonLabel2  	= rsTorrivoApplet.hdr_font2;

	/**
	 * Line height of tbl_font2, used as the vertical unit increment so one scroll click moves one
	 * text line.
	 */
	private final int htInfoText = 
		getFontMetrics(rsTorrivoApplet.tbl_font2).getHeight();

	/**
	 * Modes for setPanelEnabled: save pushes the current button states before applying the new
	 * one, restore pops the last pushed states, no_save only applies.
	 */
	private static final short no_save = 0;
	private static final short save = 1;
	private static final short restore = 2;	

	/**
	 * Values for iThreadAction; run reads the field, so it must be set before the thread starts.
	 */
	private static final short cancel_problem = 1;
	private static final short refresh_log  = 2;

	private rsTorrivo 	ssInfo						= null;
	private Vector		
		vecSave 		= null,
		vecProblems		= null,
		vecProblemData	= null;
	/**
	 * Set by the cancel branch of run and read and cleared by the refresh branch, so the success
	 * message appears only after the list has been reloaded.
	 */
	private boolean		bCancelSuccess = false;
	private int 		iThreadAction;

	private rsRCLayout  rclMain;
	private Label 		lblTitle;
	private Label 		lblTime;
	private Label 		lblNoProb;
	private Label 		lblWait;

	private rsScrollPane spPV; 
	private Dimension	dPV;
	private Panel 		pnlPV;			// on scroll pane
	private rsVertLayout vtlPV;
	
	private Button		butRefresh;
	private Button  	butGraphical;
	private Button 		butCancel;


	public rsTarponGSVP(rsWorkManager w_m) {
		super(w_m, strHelpId);
	}

	public void initialize() {
		super.initialize();

		rclMain = new rsRCLayout(80, 64);
		setLayout(rclMain);
		setBackground(colBackground);
		setForeground(colForeground);

		// Title
		lblTitle = new Label(getText("ST_LOG"), Label.LEFT);
		lblTitle.setBackground(colBackground);
		lblTitle.setForeground(colTitle);
		lblTitle.setFont(fonTitle);

		// Time stamp label 
		lblTime = new Label("", Label.LEFT); 
		lblTime.setBackground(colBackground);
		lblTime.setForeground(colLabel);
		lblTime.setFont(fonTimeStamp);

		// No problems label 
		lblNoProb = new Label(getText("ST_NO_PROBLEM"), Label.LEFT); 
		lblNoProb.setBackground(colBackground);
		lblNoProb.setForeground(colLabel2);
		lblNoProb.setFont(fonLabel2);

		// Please wait... label
		lblWait = new Label(getText("SEA_WAIT"), Label.LEFT);
		lblWait.setBackground(colBackground);
		lblWait.setForeground(colLabel2);
		lblWait.setFont(fonLabel2);

		// Refresh button
		butRefresh = new Button(getText("ST_REFRESH"));
		butRefresh.setBackground(colButton);
		butRefresh.setForeground(colButtonText);
		butRefresh.setFont(fonButton);
		butRefresh.setCursor(butnCursor);
		butRefresh.addActionListener(this);

		// Graphical View button
		butGraphical = new Button(getText("ST_GRPH_V"));
		butGraphical.setBackground(colButton);
		butGraphical.setForeground(colButtonText);
		butGraphical.setFont(fonButton);
		butGraphical.setCursor(butnCursor);
		butGraphical.addActionListener(this);

		// Cancel Chosen Problem button
		butCancel = new Button(getText("ST_CANCEL_BTN"));
		butCancel.setBackground(colButton);
		butCancel.setForeground(colButtonText);
		butCancel.setFont(fonButton);
		butCancel.setCursor(butnCursor);
		butCancel.addActionListener(this);
		
		// Scroll Pane for problem panel
		spPV = new rsScrollPane(0);

		spPV.getVAdjustable().setUnitIncrement(htInfoText);
		
		// Panel to list problems
		pnlPV = new Panel();
		pnlPV.setBackground(colBackground);
		vtlPV = new rsVertLayout(10);
		pnlPV.setLayout(vtlPV);

		rclMain.setRCInfo(lblTitle,    1, 2, 10, 25); 
		rclMain.setRCInfo(butRefresh, 10, 45,  4, 9); 
		rclMain.setRCInfo(butGraphical,10, 54, 4, 9);
		rclMain.setRCInfo(lblTime,   11, 2,  4, 35);
		rclMain.setRCInfo(spPV,      15, 2, 59, 62);
		// lblWait and lblNoProb get the same cell; getData and setData toggle visibility so that
		// only one of them shows.
		rclMain.setRCInfo(lblWait,   22, 5,  4, 45); 
		rclMain.setRCInfo(lblNoProb, 22, 5,  4, 45);
		rclMain.setRCInfo(butCancel, 75,23,  6, 19); 

		add(lblTitle); 
		add(butRefresh); 
		add(butGraphical);
		add(lblTime);
		add(spPV);
		add(lblWait);
		add(lblNoProb);
		add(butCancel); 

		spPV.add(pnlPV);

		// Parallel vectors: element i of each describes the same listed problem.
		vecProblems = new Vector(4,4);
		vecProblemData = new Vector(4,4);
	}

	public void start() throws Exception {
		super.start();
		getData(false);
		validate();
		repaint();
		bCancelSuccess = false;
	}

	private void getData(boolean bGetProblemReports) {
		setPanelEnabled(false, no_save); 

		// hide the problem list while loading
		spPV.setVisible(false);
		lblTime.setVisible(false);
		lblNoProb.setVisible(false);
		lblWait.setVisible(true);

		// The high bit is set only when problem reports are wanted, which is the refresh path;
		// start passes false.
		int iCode = 8;
		if (bGetProblemReports)
			iCode = iCode | 0x80000000;

		sendInfoRequestCE(iCode);
		rsResponse response = getInfoResponse();
		// On an error or a null response, ssInfo keeps its old value, the list stays hidden and
		// the wait label stays visible.
		if (!error_occurred() && (response != null)) {
			ssInfo = response.info();
			if (ssInfo != null) {
				setData();
			}
			// A response code of 999 leaves MSG_1533 on the message line instead of clearing it.
			if (response.responseCode() == 999)
				sendMsg("MSG_1533");
			else
				sendMsg("0");
		} else  
			sendMsg("0");
		
		setPanelEnabled(true, no_save);

		// Runs after every button was re-enabled, so cancel is disabled again when there is no
		// data or no problem at all.
		if (ssInfo == null || ssInfo.numberOfProblems() == 0) butCancel.setEnabled(false);
	}

	public void setData() {
		DateFormat formatter = DateFormat.getDateTimeInstance(
			DateFormat.LONG, DateFormat.LONG);
		// Formatting uses the timestamp's own calendar, and so its time zone.
		formatter.setCalendar(ssInfo.problemTimeStamp());
		String sTime = getText("ST_PLOG", 
			formatter.format(ssInfo.problemTimeStamp().getTime()));
		lblTime.setText(sTime);

		int	iSelectedProblems = 0;

		// create list of problems
		pnlPV.removeAll();
		vecProblems.removeAllElements();
		vecProblemData.removeAllElements();
		rsProblem problem;

		int iNumberOfProblems = ssInfo.numberOfProblems();
		if (iNumberOfProblems > 0) {
			for (int i = 0; i < iNumberOfProblems; i++) {
				// Only status 3 or 1 is listed, so list indices can differ from ssInfo indices;
				// vecProblemData keeps the matching data. Example: five problems with statuses 1,
				// 2, 3, 0, 1 give three entries.
				if (ssInfo.problem(i).status() == 3 ||
					ssInfo.problem(i).status() == 1) {

					problem = new rsProblem(sa, ssInfo.problem(i));
					vecProblems.addElement(problem);
					vecProblemData.addElement(ssInfo.problem(i));
					iSelectedProblems++;
				}
			}
		}

		if (iSelectedProblems > 0) {
			for (int i = 0; i < iSelectedProblems; i++) {
				((rsProblem)vecProblems.elementAt(i)).drawProblem();
				((rsProblem)vecProblems.elementAt(i)).addMouseListener(this);
				pnlPV.add((rsProblem)vecProblems.elementAt(i));
			}

			// Display cancel problem button if there are options
			// i.e. problems to select!
			butCancel.setVisible(true);
			lblWait.setVisible(false);
			lblTime.setVisible(true);
			spPV.setVisible(true);
		} else {
			lblWait.setVisible(false);
			lblTime.setVisible(true);
			lblNoProb.setVisible(true);
			butCancel.setVisible(false);
		}
	}

	/**
	 * Clears the loaded info and the list panel; the vectors are emptied on the next setData.
	 */
	public void suspend() {
		spPV.resetScrollbars();
		ssInfo = null;
		pnlPV.removeAll();
	}

	public synchronized void actionPerformed(ActionEvent e) {
	        Object source = e.getSource();
		
        	super.actionPerformed(e);
        	
		if (source == butRefresh) {
			doRefreshAction();

		} else if (source == butGraphical) {

			showWorkPanel(3, false);

		} else if (source == butCancel) {
			doCancelProblem();

		} else if (e.getID() == ActionEvent.ACTION_PERFORMED &&
			e.getActionCommand().equals("ProgressButton")) {

			stopProgressMonitor();

			showWorkPanel(3, true);
		}
	}
                                                                                
        public void mousePressed(MouseEvent e) {
                super.mousePressed(e);

		Component c = e.getComponent();
		if (c instanceof rsProblem) {
			rsProblem p = (rsProblem) c;
			// The clicked entry toggles and all others are deselected, so clicking the selected
			// entry again leaves none selected; indexOf gives -1 for an unknown component, which
			// deselects all.
			int iClicked = vecProblems.indexOf(p);
            for (int i = 0; i < vecProblems.size(); i++)   {
				if (i != iClicked) {
					((rsProblem)vecProblems.elementAt(i)).setStatus(false);
				} else { // p
					if (p.getStatus())
						p.setStatus(false);
					else
						p.setStatus(true);
				}
			}
                        	//redraw problem graphics part
            for (int i = 0; i < vecProblems.size(); i++)   {
				((rsProblem)vecProblems.elementAt(i)).drawProblem();
				((rsProblem)vecProblems.elementAt(i)).repaint();
			}
		}
        }

	private void doRefreshAction() {
		spPV.resetScrollbars();
		sendMsg("MSG_2122"); // update problem log
		// Set before the thread starts, because run branches on it.
		iThreadAction = refresh_log;
		Thread thr = new Thread(this, 
			"SpecialistWork.TarponGSVP.CancelThread1");
		thr.start();
	}

	private void doCancelProblem() {
		rsProblemData pd = null; 
		boolean bOKtoCancel = false; 

		// get problem (should be only one!)
		for (int i = 0; i < vecProblems.size(); i++) {
			if (((rsProblem)vecProblems.elementAt(i)).getStatus()) {
				bOKtoCancel = true;
				pd = (rsProblemData) vecProblemData.elementAt(i);
				break;
			}
		}

		if (!bOKtoCancel) {
			show_msg_window(this, "MSG_1547"); // pls choose problem 
			return;
		}

		// Buttons stay disabled until the cancel branch of run re-enables them.
		setPanelEnabled(false, no_save); 

		// The record is marked in ssInfo first, so the action list sent next includes it; the
		// response is collected on the new thread.
		ssInfo.cancelProblemRecord(pd);
        sendMsg("MSG_2118"); //Cancelling
		sendInfoRequestCE(65536,
			ssInfo.getActionList(), startProgressMonitor(this));

		iThreadAction = cancel_problem;
		Thread thr = new Thread(this, 
			"SpecialistWork.TarponGSVP.CancelThread2");
		thr.start();
	}

	public void run() {
		String msg1 = null, msg2 = null;
		if (iThreadAction == cancel_problem) {
			rsResponse response = getInfoResponse();
			sendMsg("0");
			setPanelEnabled(true, no_save); // enable all
			// On an error or a null response, only the re-enable above takes effect.
			if (error_occurred() || !(response != null)) 
				;
			else {
				ssInfo = response.info();
				// With no info, the message keys come from the code plus 1100: code 5 gives
				// MSG_1105 and MSG_1105_b.
				if (ssInfo == null) {
					butCancel.setEnabled(false);
					show_msg_window(this, 
                                    "MSG_"+(response.responseCode()+1100),
                                    "MSG_"+(response.responseCode()+1100)+"_b");
					response.setResponseCode(0);
				} else {
					// Code 0 means success: the flag is set and a refresh thread is started, which
					// shows the success message after the reload.
					if (response.responseCode() == 0) { 
						bCancelSuccess = true;   
						doRefreshAction();
						return;
					} else {
						msg1 = getText("MSG_"+(response.responseCode()+1100));
						msg2 = "MSG_"+(response.responseCode()+1100)+"_b";
						msg2 = getText(msg2) + "\n " + getText("MSG_1548");
						show_msg_window2(this, msg1, msg2);
					}
				}
			}
		} else if (iThreadAction == refresh_log) {
			// get problem reports
			getData(true);
			// getData runs on this thread, so validate and repaint follow the rebuild.
			validate();
			repaint();
			if (bCancelSuccess) {
				show_msg_window(this, "MSG_2119"); // cancelled successfully 
				bCancelSuccess = false;
			}
		}
	}

	/**
	 * Also repaints each rsProblem on the list panel, since the panel repaint alone is followed by
	 * explicit child repaints here.
	 */
	public void repaint() {
        super.repaint();
		pnlPV.repaint();
		for (int i = 0; i < pnlPV.getComponentCount(); i++) {
			pnlPV.getComponent(i).repaint();	
		}
	}

	/**
	 * With save the old states are pushed and then the else branch still applies bEnabled; with
	 * restore on an empty stack nothing changes.
	 */
	public void setPanelEnabled(boolean bEnabled, short iOper) {
		super.setPanelEnabled(bEnabled, iOper);
                if (iOper == save) {
			if (vecSave == null) vecSave = new Vector(2,2);
			boolean [] bSave = new boolean[3];
			bSave[0] = butRefresh.isEnabled();
			bSave[1] = butGraphical.isEnabled();
			bSave[2] = butCancel.isEnabled();
			vecSave.addElement(bSave);
			bSave = null;
                }
                if (iOper == restore) {
			if (vecSave != null && vecSave.size() > 0) {
                        	boolean [] bSave = (boolean []) 
					vecSave.elementAt(vecSave.size()-1);
				butRefresh.setEnabled(bSave[0]);
				butGraphical.setEnabled(bSave[1]);
				butCancel.setEnabled(bSave[2]);
				// Stack order: each restore undoes the most recent save.
				vecSave.removeElementAt(vecSave.size()-1);
				bSave = null;
			}
		} else {
			butRefresh.setEnabled(bEnabled);
			butGraphical.setEnabled(bEnabled);
			butCancel.setEnabled(bEnabled);
		}
	}

}
