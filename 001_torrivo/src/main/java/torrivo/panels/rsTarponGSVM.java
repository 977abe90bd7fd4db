/*
 * Shows a storage server's status as a graphical view in a scroll pane, a legend, and a text box
 * that lists each component whose status is not normal. start() fetches data on the caller's
 * thread, while the Refresh button starts a thread whose run() fetches with the high request bit
 * set. getData disables the panel, sends the request and stores the reply in ssInfo. It then calls
 * setData, which builds the graphic view and calls collectInfoBoxData to fill the text list.
 * ssInfo and the static rsTorrivo.bAal flag are shared by these steps, and suspend() clears ssInfo
 * and removes the view.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import torrivo.info.rsAdapterCard;
import torrivo.info.rsClusterProcessor;
import torrivo.info.rsDiskDrawer;
import torrivo.info.rsDiskDriveModule;
import torrivo.info.rsIOBay;
import torrivo.info.rsPort;
import torrivo.info.rsTorrivo;
import torrivo.info.rsSsaAdapter;
import torrivo.info.rsSsaLoop;
import torrivo.server.rsResponse;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsScrollPane;

/**
 * Listens to its own two buttons, and is Runnable so that a refresh can fetch data on a separate
 * thread instead of the event thread.
 */
public class rsTarponGSVM extends rsTorrivoPanel implements ActionListener, Runnable {

// torrivo user's help section
	private static final String strHelpId = "ST";

  private static final Color colBackground = rsTorrivoApplet.bg_color1;
	private static final Color colForeground = rsTorrivoApplet.txt_color1;

	private static final Color colTitle = rsTorrivoApplet.hdr_color2;
	private static final Color colLabel = rsTorrivoApplet.hdr_color1;
	private static final Color colLabel2 = rsTorrivoApplet.hdr_color2;
	private static final Color colButton = rsTorrivoApplet.btn_color;
	private static final Color colButtonText = rsTorrivoApplet.btn_txt_color;

	private static final Font fonTitle = rsTorrivoApplet.hdr_font4;
	private static final Font fonButton = rsTorrivoApplet.hdr_font1;
	private static final Font fonTimeStamp = rsTorrivoApplet.hdr_font1;
  private static final Font fonLabel = rsTorrivoApplet.txt_font1;
  private static final Font fonLabel2 = rsTorrivoApplet.hdr_font2;

  /**
   * The line height of the table font is used as the vertical scroll unit, so one arrow click
   * moves about one text line.
   */
  private final int htInfoText = getFontMetrics(rsTorrivoApplet.tbl_font2).getHeight();

	/**
	 * These values are passed as the history argument of setPanelEnabled; only no_save is used in
	 * this panel.
	 */
	private static final short no_save = 0;
	private static final short save = 1;
	private static final short restore = 2;

	/**
	 * Latest status reply, set only by getData and cleared by suspend; setData and
	 * collectInfoBoxData read it without a null check.
	 */
	private rsTorrivo ssInfo = null;

	private Vector vecSave;
  /**
   * Cleared in start, so the first Problem press after each start passes true to showWorkPanel and
   * later presses pass false.
   */
  private boolean bProblemViewEntered;

	private rsRCLayout rclMain;
  private Label lblTitle, lblTime, lblLegend, lblInfo, lblWait;
  private rsScrollPane spGV, spInfo;
  private Dimension dGV, dInfo;
  private Button butRefresh, butProblem;
	private rsTarponGSV viewGV;
	private rsTarponGSVLegend viewLegend;
	private rsTextCanvas viewInfo;

	public rsTarponGSVM(rsWorkManager wm) {
    super(wm, strHelpId);
  }

	public void initialize() {
    super.initialize();

    // setRCInfo takes row, column, height and width on this 64 by 64 grid, judging by the buttons
    // at columns 45 and 54 with width 9.
    rclMain = new rsRCLayout(64, 64);
    setLayout(rclMain);
		setBackground(colBackground);
		setForeground(colForeground);

    lblTitle = new Label(getText("ST_ST"), Label.LEFT);
		lblTitle.setBackground(colBackground);
		lblTitle.setForeground(colTitle);
		lblTitle.setFont (fonTitle);
    lblTime = new Label("", Label.LEFT);
		lblTime.setBackground(colBackground);
		lblTime.setForeground(colLabel);
		lblTime.setFont(fonTimeStamp);
		lblLegend = new Label(getText("LV_LBL_LGND"), Label.CENTER);
		lblLegend.setBackground(colBackground);
		lblLegend.setForeground(colLabel);
		lblLegend.setFont (fonLabel);
		lblInfo = new Label(getText("LV_LBL_INFO"), Label.CENTER);
		lblInfo.setBackground(colBackground);
		lblInfo.setForeground(colLabel);
		lblInfo.setFont (fonLabel);
		lblWait = new Label(getText("SEA_WAIT"), Label.LEFT);
		lblWait.setBackground(colBackground);
    lblWait.setForeground(colLabel2);
		lblWait.setFont(fonLabel2);

		butRefresh = new Button(getText("ST_REFRESH"));
		butRefresh.setBackground(colButton);
		butRefresh.setForeground(colButtonText);
    butRefresh.setFont(fonButton);
		butRefresh.setCursor(butnCursor);
		butRefresh.addActionListener(this);
		butProblem = new Button(getText("ST_TAB_V"));
		butProblem.setBackground(colButton);
		butProblem.setForeground(colButtonText);
    butProblem.setFont(fonButton);
		butProblem.setCursor(butnCursor);
		butProblem.addActionListener(this);

		viewLegend = new rsTarponGSVLegend(sa);

    spGV = new rsScrollPane(0);
		spGV.getVAdjustable().setUnitIncrement(htInfoText);
		viewInfo = new rsTextCanvas();
    dInfo = viewInfo.getPreferredSize();
		
		spInfo = new rsScrollPane(0);
		spInfo.getVAdjustable().setUnitIncrement(htInfoText);
		// The info pane is sized to the text canvas's preferred size plus its scrollbar, with 400
		// extra in each direction.
		spInfo.setSize(dInfo.width + spInfo.getVScrollbarWidth() + 400, 
                   dInfo.height + spInfo.getHScrollbarHeight() + 400);

    rclMain.setRCInfo(lblTitle, 1, 2, 6, 48);
    rclMain.setRCInfo(butRefresh, 8, 45, 3, 9);
		rclMain.setRCInfo(butProblem, 8, 54, 3, 9);
		rclMain.setRCInfo(lblTime, 11, 2, 4, 35);
    rclMain.setRCInfo(spGV, 15, 1, 50, 40);
		// lblWait lies inside spGV's region; getData and setData toggle the two so that only one
		// of them is visible at a time.
		rclMain.setRCInfo(lblWait, 17, 5, 4, 35);
    rclMain.setRCInfo(lblLegend, 12, 42, 3, 22);
    rclMain.setRCInfo(viewLegend, 15, 42, 14, 22);
    rclMain.setRCInfo(lblInfo, 29, 42, 3, 22);
    rclMain.setRCInfo(spInfo, 32, 42, 33, 22);

    add(lblTitle);
		add(butRefresh);
		add(butProblem);
		add(lblTime);
    add(spGV);
		add(lblWait);
    add(lblLegend);
		add(viewLegend);
		add(lblInfo);
    add(spInfo);
		spInfo.add(viewInfo);
  }

	public void start() throws Exception {
    super.start();
		// The fetch here blocks the caller with the normal request type, and the Problem toggle
		// resets only after it returns.
		getData(false);
		bProblemViewEntered = false;
	}

  private void getData(boolean bhiType) {
      // The buttons stay disabled while the request is outstanding and are re-enabled at the end
      // on every path, including errors and a null reply.
      setPanelEnabled(false, no_save);
      // The old text list is cleared before the request, so nothing stale shows if the fetch
      // fails.
      viewInfo.setTextInfo(null);
      spInfo.doLayout();
      viewInfo.repaint();
      spGV.setVisible(false);
      lblTime.setVisible(false);
      lblWait.setVisible(true);
      int reqtype = 576;
      // A refresh ORs in the top bit, so it sends a request type different from the one start
      // sends.
      if(bhiType) reqtype |= 0x80000000;
		  sendInfoRequestCE(reqtype);
		  // info will be delivered through getInfoResponse() function
		  rsResponse resp = getInfoResponse();
      if(!error_occurred() && resp != null) {
        ssInfo = resp.info();
        if(ssInfo != null) {
          // The static flag is set before setData because collectInfoBoxData reads it to choose
          // the _aal message keys.
          if(ssInfo.rules().isAal())
            rsTorrivo.bAal = true;
          else
            rsTorrivo.bAal = false;
          setData();
        }
        // Response code 999 reports MSG_1533; any other code, an error, or a null reply sends "0".
        if(resp.responseCode() == 999) sendMsg("MSG_1533");
        else sendMsg("0");
      } else {
        sendMsg("0");
      }
		  workmgr.setMenuEnabled(true);
      setPanelEnabled(true, no_save);
      validate();
  }

	public void setData() {
		DateFormat dtf = DateFormat.getDateTimeInstance(DateFormat.LONG, 
                                                    DateFormat.LONG);
    // Setting the formatter's calendar makes the time print in the timestamp's own calendar
    // settings.
    dtf.setCalendar(ssInfo.statusTimeStamp());
    String stime = getText("ST_MSTATUS", dtf.format(ssInfo.statusTimeStamp().getTime()));
    lblTime.setText(stime);
    viewGV = new rsTarponGSV(workmgr.deviceImages().HostImage, 
                             workmgr.deviceImages().PowrImage, sa, ssInfo);
    dGV = viewGV.getPreferredSize();
    spGV.add(viewGV);
    // The view is added and laid out, then sized to its preferred size and laid out again, and
    // only after that does setLines run.
    validate();
    spGV.setSize(dGV.width, dGV.height);
		validate();
    viewGV.setLines();
    collectInfoBoxData();
    spInfo.doLayout();
    viewInfo.repaint();
    lblWait.setVisible(false);
    lblTime.setVisible(true);
    spGV.setVisible(true);
	}

  /**
   * Drops the reply and the graphic view, so the next start or refresh builds a fresh view.
   */
  public void suspend() {
    spGV.resetScrollbars();
    spInfo.resetScrollbars();
    ssInfo = null;
    if(viewGV != null) spGV.remove(viewGV);
    viewGV = null;
  }

  public synchronized void actionPerformed(ActionEvent evt) {
		Object obj = evt.getSource();
    // The base class handles the event before this panel's own two buttons are checked.
    super.actionPerformed(evt);
		if(obj == butRefresh) {
      doRefreshAction();
		} else if(obj == butProblem) {
      if(!bProblemViewEntered) {
        bProblemViewEntered = true;
        showWorkPanel(10, true);
      } else
        showWorkPanel(10, false);
		}
	}
	
	/**
	 * Scrollbars reset and a message is sent on the event thread; the blocking fetch then runs on
	 * a new thread started for each press.
	 */
	private void doRefreshAction() {
    spGV.resetScrollbars();
    spInfo.resetScrollbars();
    sendMsg("MSG_2122");
    new Thread(this, "SpecialistWork.TarponGSVM.RefreshThread").start();
  }

  public void run() {
    getData(true);
  }

	/**
	 * Walks bays, adapter cards and ports, then clusters, then SSA adapters, loops, drawers and
	 * drive modules, and adds one text line for each element whose status is not 1.
	 */
	void collectInfoBoxData() {
		Vector vstr = new Vector(2, 2);
    vstr.removeAllElements();
		String str = "";
    // status 1 means normal; everything else is reported
    // Bay info
		for(int i = 0; i < ssInfo.numberOfBays(); i++) {
      rsIOBay bay = ssInfo.bay(i);
      short bnbr = bay.bayNumber();
      if(bay.status() != 1) {
        str = getStatusString(bay.status());
        // For example, bay 3 with status 2 gives SV_STR_MSG1 filled with "3" and the fenced text.
        vstr.addElement(getText("SV_STR_MSG1", String.valueOf(bnbr), str));
      }
      // Adapter Cards data
      for(int j = 0; j < bay.numberOfAdapterCards(); j++) {
        rsAdapterCard ad = bay.adapterCard(j);
        short snbr = ad.slot();
        if(ad.status() != 1) {
          str = getStatusString(ad.status());
          vstr.addElement(getText("SV_STR_MSG2", String.valueOf(bnbr), String.valueOf(snbr), str));
        }
        // Port info
        for(int k = 0; k < ad.numberOfPorts(); k++) {
          rsPort port = ad.port(k);
          char pid = port.portId();
          if(port.status() != 1) {
            str = getStatusString(port.status());
            vstr.addElement(getText("SV_STR_MSG3", String.valueOf(bnbr), String.valueOf(snbr), String.valueOf(pid), str));
          }
        }
      }
    }
    // Node info
    for(int i = 0; i < ssInfo.numberOfClusters(); i++) {
      rsClusterProcessor cp = ssInfo.cluster(i);
      short clst = cp.cluster();
      if(cp.status() != 1) {
        str = getStatusString(cp.status());
        // Cluster numbers are shown one-based, so cluster 0 appears as 1.
        vstr.addElement(getText("SV_STR_MSG4", String.valueOf(clst + 1), str));
      }
    }
    // SSA info
    Hashtable htb = new Hashtable();
    for(int i = 0; i < ssInfo.numberOfDeviceAdapters(); i++) {
      rsAdapterCard da = ssInfo.deviceAdapter(i);
      // Process SSA adapters only
      if(!(da instanceof rsSsaAdapter)) continue;
      rsSsaAdapter ssa = (rsSsaAdapter)da;
      short snbr = ssa.slot();
      if(ssa.status() != 1) {
        str = getStatusString(ssa.status());
        String msg = getText("SV_STR_MSG5", String.valueOf(snbr), str);
        // The contains check drops a line that is already listed, so repeats of the same message
        // appear only once.
        if(!vstr.contains(msg)) vstr.addElement(msg);
      }

      for(int j = 0; j < ssa.numberOfSsaLoops(); j++) {
        rsSsaLoop ssl = ssa.ssaLoop(j);
        char lid = ssl.loopIndicator();
        // Drawer info
        for(int k = 0; k < ssl.numberOfDiskDrawers(); k++) {
          rsDiskDrawer dd = ssl.diskDrawer(k);
          if(dd.status() != 1) {
            str = getStatusString(dd.status());
            String msg;
            // In the _aal form the loop id is left out, and k, the drawer's index in the loop,
            // identifies the drawer.
            if(rsTorrivo.bAal)
              msg = getText("SV_STR_MSG6_aal", String.valueOf(snbr),
                                  String.valueOf(k), str);
            else
              msg = getText("SV_STR_MSG6", String.valueOf(snbr),
                                  String.valueOf(lid), String.valueOf(k), str);
            if(!vstr.contains(msg)) vstr.addElement(msg);
          }
          for(int l = 0; l < dd.numberOfDDMs(); l++) {
            rsDiskDriveModule ddm = null;
            ddm = dd.diskDriveModule(l);
            short dslot = ddm.drawerSlot();
            // A module that is formatting is reported only through the rank table; its status is
            // checked only when it is not formatting.
            if(ddm.isFormatting()) {
              int irank = ddm.rankSite();
              int ipercent = ddm.formatPercent();
              Integer prank = new Integer(irank);
              String shead = new StringBuffer().append(String.valueOf(snbr))
                  .append(String.valueOf(lid)).append(prank.toString()).toString();
              rsDDMInfo rdd = new rsDDMInfo(String.valueOf(snbr), String.valueOf(lid),
                  prank.toString(), ipercent);
              // keep one entry per rank, with the lowest non-zero percentage
              if(htb.get(shead) == null) {
                htb.put(shead, rdd);
              } else {
                // For example, a stored 0 followed by a new 40 is replaced by 40, and a stored 30
                // followed by 20 is replaced by 20; a new 0 never replaces the stored entry.
                if(ipercent > 0) {
                  int ipx = ((rsDDMInfo)htb.get(shead)).ipercent;
                  if(ipx == 0 || ipx > ipercent) {
                    htb.remove(shead);
                    htb.put(shead, rdd);
                  }
                }
              }
            } else if(ddm.status() != 1) {
              String sstatus;
              // For modules, status 0 means service mode and any other non-1 code means not
              // available, unlike getStatusString, where 0 means unknown.
              switch(ddm.status()) {
                case 0:
                  sstatus = getText("SV_STR_SRVMODE");
                  break;
                default:
                  sstatus = getText("SV_STR_NOTAVAILABLE");
                  break;
              }
              String msg;
              if(rsTorrivo.bAal)
                msg = getText("SV_STR_MSG7_aal", String.valueOf(snbr),
                                    String.valueOf(k), String.valueOf(dslot),
                                    sstatus);
              else
                msg = getText("SV_STR_MSG7", String.valueOf(snbr),
                                    String.valueOf(lid),
                                    String.valueOf(k), String.valueOf(dslot),
                                    sstatus);
              if(!vstr.contains(msg)) vstr.addElement(msg);
            }
          }
        }
      }
    }
    // One line is added per rank; Hashtable enumeration order is unspecified, so these lines come
    // in no fixed order.
    if(!(htb.isEmpty())) {
      Enumeration enhtb = htb.elements();
      while(enhtb.hasMoreElements()) {
        rsDDMInfo rdd = (rsDDMInfo) enhtb.nextElement();
        String msg;
        if(rsTorrivo.bAal)
          msg = getText("SV_STR_MSG8_aal", rdd.Sadpair,
                        rdd.Sgroup, String.valueOf(rdd.ipercent));
        else
          msg = getText("SV_STR_MSG8", rdd.Sadpair,
                        rdd.Sloop, rdd.Sgroup, String.valueOf(rdd.ipercent));
        if(!vstr.contains(msg)) vstr.addElement(msg);
      }
    }
		// When every element has status 1 and nothing is formatting, the list passed here is
		// empty.
		viewInfo.setTextInfo(vstr);
	}

  /**
   * Maps status codes 0, 2, 4 and 6 to text; any other code returns an empty string, so its
   * message shows a blank status.
   */
  private String getStatusString(short istatus) {
    String str = "";
    switch(istatus) {
      case 0:
        str = getText("SV_STR_UNKNOWN");
        break;
      case 2:
        str = getText("SV_STR_FENCED");
        break;
      case 4:
        str = getText("SV_STR_SRVMODE");
        break;
      case 6:
        str = getText("SV_STR_SRVFNCD");
        break;
    }
    return str;
  }

	/**
	 * Extends the base enabling to this panel's two buttons, so a fetch in progress also blocks
	 * Refresh and Problem.
	 */
	public void setPanelEnabled(boolean bstate, short bhistory) {
     super.setPanelEnabled(bstate, bhistory);
     butRefresh.setEnabled(bstate);
     butProblem.setEnabled(bstate);
	}
}
