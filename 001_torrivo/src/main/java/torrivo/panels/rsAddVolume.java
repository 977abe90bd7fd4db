/*
 * Panel in the add-volume flow. start disables the buttons, shows a wait label and requests info
 * 67; when info arrives, setData builds an rsTarponLSC view for picking a host and ranks. Next
 * collects the host's interface and the chosen ranks into vectors, works out the volume type and
 * builds an rsAddVolCtrl before moving to work panel 35. If that build throws,
 * handleAddVolException turns the error into a localized message. setPanelEnabled keeps a stack of
 * button states for nested save and restore.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import torrivo.info.rsHostData;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsScsiPort;
import torrivo.info.rsTorrivo;
import torrivo.info.rsVolumeType;
import torrivo.server.rsResponse;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsScrollPane;

/**
The AV panel lets the user choose the host and ranks for the logical
volumes to be added.
*/
public class rsAddVolume extends rsTorrivoPanel implements ActionListener 
{

private static final String strHelpId = "RAN";
private static final Color colBackground = rsTorrivoApplet.bg_color1;
private static final Color colForeground = rsTorrivoApplet.txt_color1;
private static final Color colTitle = rsTorrivoApplet.hdr_color2;
private static final Color colLabel = rsTorrivoApplet.hdr_color1;
private static final Color colButton = rsTorrivoApplet.btn_color;
private static final Color colButtonText = rsTorrivoApplet.btn_txt_color;
private static final Font fonTitle = rsTorrivoApplet.hdr_font2;
private static final Font fonButton = rsTorrivoApplet.hdr_font1;
private static final Font fonLabel = rsTorrivoApplet.txt_font1;
/**
 * Line height of tbl_font2, used as the vertical scroll step of both scroll panes, so one click
 * moves one text line.
 */
private final int htInfoText = getFontMetrics(rsTorrivoApplet.tbl_font2).getHeight(); 
/**
 * Modes for setPanelEnabled: no_save just sets the buttons, save also pushes their current state,
 * and restore pops the latest saved state.
 */
private static final short no_save = 0;
private static final short save = 1;
private static final short restore = 2;

private static final boolean bTrace = false;

private rsTorrivo ssInfo = null;
private rsRCLayout rclMain;
private Label lblTitle, lblHelper, lblLegend, lblInfo, lblWait;
private Vector vecSave;
private rsScsiPort thisScsiPort = null;

private rsHostData theHostData;
private boolean bFcPort, bScsiPort;

private rsScrollPane spGV;
private rsScrollPane spInfo;

private Dimension dGV;
private Dimension dInfo;

private Button butCancel, butClear, butNext;

private rsTarponLSC viewGV;
private rsLegend viewLegend;

private rsTextCanvas viewInfo;

private String GBtxt;

public rsAddVolume(rsWorkManager wmgr) {
super(wmgr, strHelpId);
}

public void initialize() {
	super.initialize();

	rclMain = new rsRCLayout(395,650);
	setLayout(rclMain);

	setBackground(colBackground);
	setForeground(colForeground);
	
	lblTitle = new Label(getText("LV_LBL_MAIN_AV"), Label.LEFT);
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
	
	butCancel = new Button(getText("LV_BTN_CAN"));
	butCancel.setBackground(colButton);
	butCancel.setForeground(colButtonText);
	butCancel.setFont(fonButton);
	butCancel.setCursor(butnCursor);
	butCancel.addActionListener(this);

	butClear = new Button(getText("LV_BTN_CLR"));
	butClear.setBackground(colButton);
	butClear.setForeground(colButtonText);
	butClear.setFont(fonButton);
	butClear.setCursor(butnCursor);
	butClear.addActionListener(this);

	butNext = new Button(getText("LV_BTN_NEXT"));
	butNext.setBackground(colButton);
	butNext.setForeground(colButtonText);
	butNext.setFont(fonButton);
	butNext.setCursor(butnCursor);
	butNext.addActionListener(this);

	viewLegend = new rsLegend(sa);

	spGV = new rsScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
	spGV.getVAdjustable().setUnitIncrement(htInfoText);

	viewInfo = new rsTextCanvas();
	dInfo = viewInfo.getPreferredSize();

	spInfo = new rsScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
	spInfo.getVAdjustable().setUnitIncrement(htInfoText);
	// The info pane is sized at the canvas's preferred size plus its scrollbar, with 400 more in
	// each direction.
	spInfo.setSize(dInfo.width + spInfo.getVScrollbarWidth() + 400, dInfo.height + spInfo.getHScrollbarHeight() + 400);

	GBtxt = getText("ALV_GB");

	rclMain.setRCInfo(lblTitle, 8, 11, 24, 400);
	rclMain.setRCInfo(lblHelper, 32, 11, 16, 279);
	rclMain.setRCInfo(spGV, 48, 1, 319, 500);
	// The wait label sits over the area of spGV; start and setData switch which of the two is
	// visible.
	rclMain.setRCInfo(lblWait, 72, 44, 16, 306);
	rclMain.setRCInfo(lblLegend, 32, 501, 16, 149);
	rclMain.setRCInfo(viewLegend, 48, 501, 88, 149);
	rclMain.setRCInfo(lblInfo, 136, 501, 16, 149);
	rclMain.setRCInfo(spInfo, 152, 501, 215, 149);

	// Buttons get a different position and height on Windows than on other platforms.
	if (onMicrosoftWindows())
	{
	rclMain.setRCInfo(butCancel, 375, 11, 20, 145);
	rclMain.setRCInfo(butClear, 375, 183, 20, 130);
	rclMain.setRCInfo(butNext, 375, 340, 20, 130);
	}
	else
	{
	rclMain.setRCInfo(butCancel, 374, 11, 23, 145);
	rclMain.setRCInfo(butClear, 374, 183, 23, 130);
	rclMain.setRCInfo(butNext, 374, 340, 23, 130);
	}
	
	add(lblTitle);
	
	add(lblHelper);

	add(spGV);
	add(lblWait);
	
	add(lblLegend);
	add(viewLegend);
	add(lblInfo);
	add(spInfo);
	add(butCancel);
	add(butClear);
	add(butNext);
	
	// The text canvas lives inside spInfo, so setTextInfo lays out spInfo again after changing the
	// canvas contents.
	spInfo.add(viewInfo);
}

public void start() throws Exception {
	super.start();
	
	// Buttons stay disabled until setData runs, so Next cannot be pressed before viewGV exists.
	setPanelEnabled(false, no_save);
	
	setTextInfo(null);
	spGV.setVisible(false);
	lblWait.setVisible(true);

	// Sends request 67 and waits for its response. On an error or a null response, no view is
	// built, and the panel stays disabled with the wait label showing.
	sendInfoRequest(67);
	rsResponse infoResp = getInfoResponse();

	if ((error_occurred() != true) && (infoResp != null)) {
		ssInfo = infoResp.info();
		if (ssInfo != null) {
			setData();
		}
		// Response code 999 still builds the view when info came back, but reports MSG_1533; any
		// other code sends message "0".
		if (infoResp.responseCode() == 999) {
			sendMsg("MSG_1533");
		} else {
			sendMsg("0");
		}
	} else {
		sendMsg("0");
	}
}

public void setData() {

	// The view is sized to its preferred size and validated before setConnections runs. Only then
	// is the panel enabled and the view shown.
	viewGV = new rsTarponLSC(this, workManager(), ssInfo);
	dGV = viewGV.getPreferredSize();
	spGV.add(viewGV);
	spGV.setSize(dGV.width, dGV.height);
	validate();

	viewGV.setConnections();
	setPanelEnabled(true, no_save);
	lblWait.setVisible(false);
	spGV.setVisible(true);
	workmgr.setMenuEnabled(true);
	validate();
}

public void setTextInfo(Vector data) {
	viewInfo.setTextInfo(data);
	spInfo.doLayout();
	viewInfo.repaint();
}

/**
 * Drops the server info, the view and everything nextView built, so the next start rebuilds from
 * scratch.
 */
public void suspend() {
	spGV.resetScrollbars();
	spInfo.resetScrollbars();
	ssInfo = null;
	if (viewGV != null) {
	spGV.remove(viewGV);
	}
	viewGV = null;
	vecSave = null;
	
    addVolCtrl = null;   
    if(vecIFs!=null)
    vecIFs = null;   
    if(vecRanks!=null)
    vecRanks = null; 
}

public synchronized void actionPerformed(ActionEvent evt) {
	Object selectedItem = evt.getSource();
	
	// The base handler runs before this panel's own buttons are checked.
	super.actionPerformed(evt);
	
	// Cancel clears state before switching to panel 30; Clear resets the selections inside the
	// view.
	if (selectedItem == butCancel) {
		suspend();
		showWorkPanel(30, true);
	} else if (selectedItem == butClear) {
		viewGV.clearAll();
	} else if (selectedItem == butNext) {
		nextView();
	}
}

/**
 * Filled by nextView. vecIFs holds at most one interface, either the host data or a SCSI port.
 * vecRanks holds the chosen logical ranks, in the order handleAddVolException's element indexes
 * refer to.
 */
Vector vecIFs = null,
	vecRanks = null;
/**
 * vtype is the volume type id found by the last completed Next, and -1 before the first one.
 * bTypeChanged records whether it differs from the previous value.
 */
short vtype = -1,
	oldvtype;

boolean bTypeChanged = false;

rsAddVolCtrl addVolCtrl = null;

private void nextView() {
	rsVolumeType vt = null;
	rsRankInfo ri = null;
	
	// Nothing is collected if the view refuses to be left.
	if (viewGV.okayToLeave() != true) {
		return;
	}

	vecIFs = new Vector();
	vecRanks = new Vector();

	theHostData = viewGV.getSelectedHostObject();
	bFcPort = theHostData.isFibreAttached();
	bScsiPort = theHostData.isScsiAttached();

	// A host that is both fibre and SCSI attached adds itself, not its SCSI port. A host with
	// neither leaves vecIFs empty.
	if (bFcPort) {
		vecIFs.addElement(theHostData);
	} else if (bScsiPort) {
		thisScsiPort = viewGV.obtainScsiPort();
		vecIFs.addElement(thisScsiPort);
	}

	Hashtable selectedHash = viewGV.getSelectedRanks();

	// A null rank table returns before vtype and addVolCtrl are touched, leaving the new empty
	// vectors in place.
	if(selectedHash == null) return;

	Enumeration elems = selectedHash.elements();
	Enumeration keys= selectedHash.keys();
	rsLogicalRank vr;
	
	while (elems.hasMoreElements()) {
		if ((ri = (rsRankInfo) elems.nextElement()) != null)
		{
		// The key read with each rank info is passed to getRankObj, and the logical rank it
		// returns is what goes into vecRanks.
		vr = viewGV.getRankObj((String)keys.nextElement());
		vecRanks.addElement(vr);
		}
	}


	oldvtype = vtype;

    // A negative sResId gives the default volume type without consulting the rules.
    if ( theHostData.sResId < 0 )  // It's an invalid host object
	{
	  	vt = new rsVolumeType();
	}
	else
	{
	  if ( ssInfo != null && ssInfo.rules() != null )
	    	vt = theHostData.volumeType(ssInfo.rules());
	}

	// vt stays null when ssInfo or its rules are null or no rule gives the host a volume type, so
	// the default volume type is used then.
	if (vt == null) {
		vt = new rsVolumeType();
	}
	vtype = vt.typeId();
	
	// Compares against the vtype saved at the start of this call, so the first Next after
	// construction counts as a change unless the type id is -1.
	bTypeChanged = (oldvtype != vtype);
	
	try {
		// If building the control throws, the error is shown and the panel stays on this page.
		addVolCtrl = new rsAddVolCtrl(ssInfo, vecIFs, vecRanks, (short) 0);
		} catch (rsAddVolException a_v_e) {
		handleAddVolException(a_v_e);
		return;
		}
	showWorkPanel(35, true);
}

private void handleAddVolException(rsAddVolException a_v_e) {
	rsLogicalRank lr = null;
	String msgTxt = "",
		keyTxt = "";
	int el_index = -1;

	a_v_e.printStackTrace();
	
	// After error 1 with a reason other than 3 the reason switch still runs, overwriting the message
	// with reason 5, 6 or 7 text or the generic MSG_1199.
	switch (a_v_e.getErrorCode()) {
	// Error 1 with reason 3 shows MSG_1656 and returns. The detail gives the host name for a fibre
	// host, or the bay, slot and port of the SCSI port, plus the volume count.
	case 1:
		switch (a_v_e.getReasonCode()) {
		case 3:
			msgTxt = getText("MSG_1656");
			if (bFcPort) {
				keyTxt = getText("MSG_1656_b", theHostData.displayName() + "", theHostData.volumeSet().numberOfVolumes() + "");
			} else if (bScsiPort) {
				keyTxt = getText("MSG_1656_c", thisScsiPort.owner().owner().bayNumber() + "", thisScsiPort.owner().slot() + "", thisScsiPort.portNumber() + "", thisScsiPort.numberOfVolumes() + "");	
			}
			break;
			
		default:
			msgTxt = getText("MSG_1199");
			keyTxt = getText("MSG_1199_b");
			break;
		}
		if (a_v_e.getReasonCode() == 3) {
			show_msg_window2(this, msgTxt, keyTxt, true);
			return;
		}
		break;
	// Error 3 goes straight to the reason switch. Any error code other than 1 or 3 shows the
	// window with both texts still empty.
	case 3:
		break;
	default:
		show_msg_window2(this, msgTxt, keyTxt, true);
		return;
	}

	switch (a_v_e.getReasonCode()) {
	case 5:
		msgTxt = getText("MSG_1650");
		keyTxt = getText("MSG_1650_d");
		break;
	case 6:
		// Reason 6 names the rank at the failed element index, and reason 7 the rank at the
		// related index. Both index vecRanks, so they follow the order in which nextView added
		// ranks.
		el_index = a_v_e.getFailedElementIndex();
		lr = (rsLogicalRank) vecRanks.elementAt(el_index);
		msgTxt = getText("MSG_1663");			

		// JBOD ranks add a disk number to the message arguments.
		if (lr.isJbod()) {
			keyTxt = getText("MSG_1663_c", lr.owner().logicalAddress() + "", lr.numberOfVolumes() + "", lr.owner().ssaAdapter().daNumber() + "", lr.groupNumber() + "", lr.diskNumber() + "");
		} else {
			keyTxt = getText("MSG_1663_b", lr.owner().logicalAddress() + "", lr.numberOfVolumes() + "", lr.owner().ssaAdapter().daNumber() + "", lr.groupNumber() + "");
		}
		break;
	case 7:
		el_index = a_v_e.getRelatedElementIndex();
		lr = (rsLogicalRank) vecRanks.elementAt(el_index);
		msgTxt = getText("MSG_1664");			

		if (lr.isJbod()) {
			keyTxt = getText("MSG_1664_c", lr.owner().ssaAdapter().daNumber() + "", lr.groupNumber() + "", lr.diskNumber() + "");
		} else {
			keyTxt = getText("MSG_1664_b", lr.owner().ssaAdapter().daNumber() + "", lr.groupNumber() + "");
		}
		break;
	default:
		msgTxt = getText("MSG_1199");
		keyTxt = getText("MSG_1199_b");
		break;
	}
	
	show_msg_window2(this, msgTxt, keyTxt, true);
}

public void setPanelEnabled(boolean enable, short restoreMode) {
	super.setPanelEnabled(enable, restoreMode);
	// save pushes the three button states onto vecSave. restore pops the most recent one, so
	// nested save and restore pairs unwind in order.
	if (restoreMode == save) {
		if (vecSave == null) vecSave = new Vector(2, 2);
		boolean[] x = new boolean[3];
		x[0] = butCancel.isEnabled();
		x[1] = butClear.isEnabled();
		x[2] = butNext.isEnabled();
		vecSave.addElement(x);
		x = null;
	}
	if (restoreMode == restore) {
		if ((vecSave != null) && (vecSave.size() > 0)) {
			boolean[] y = (boolean[]) vecSave.elementAt(vecSave.size()-1);
			butCancel.setEnabled(y[0]);
			butClear.setEnabled(y[1]);
			butNext.setEnabled(y[2]);
			vecSave.removeElementAt(vecSave.size()-1);			
			y = null;
		}
	} else {
		butCancel.setEnabled(enable);
		butClear.setEnabled(enable);
		butNext.setEnabled(enable);
	}
}
}
