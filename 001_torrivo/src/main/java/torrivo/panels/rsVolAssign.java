package torrivo.panels;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.ItemSelectable;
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
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import torrivo.info.rsAdapterCard;
import torrivo.info.rsConfigPrintData;
import torrivo.info.rsControlUnit;
import torrivo.info.rsHostData;
import torrivo.info.rsIOBay;
import torrivo.info.rsInfoVector;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsScsiBusConfig;
import torrivo.info.rsScsiLun;
import torrivo.info.rsScsiPort;
import torrivo.info.rsTorrivo;
import torrivo.info.rsStorMap;
import torrivo.info.rsVolumeSet;
import torrivo.server.rsResponse;
import torrivo.tools.rs3dPanel;
import torrivo.tools.rsArray;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsUlLabel;

public class rsVolAssign extends rsTorrivoPanel
                         implements ActionListener,
                                    MouseListener,
                                    MouseMotionListener,
                                    ItemListener,
                                    Runnable {

    // help file base name
    private static final String strHelpId = "LUN";

    // panel-specific colors
    private static final Color colBackground   = rsTorrivoApplet.bg_color1;
    private static final Color colForeground   = rsTorrivoApplet.txt_color1;
    private static final Color colSubpanels    = rsTorrivoApplet.bg_color2;
    private static final Color colTitle        = rsTorrivoApplet.hdr_color2;
    private static final Color colList         = Color.white;
    private static final Color colButton       = rsTorrivoApplet.btn_color;
    private static final Color colButtonText   = rsTorrivoApplet.btn_txt_color;

    // panel fonts
    private static final Font fonTitle      = rsTorrivoApplet.hdr_font4;
    private static final Font fonButton     = rsTorrivoApplet.hdr_font1;
    private static final Font fonLabel      = rsTorrivoApplet.hdr_font1;
    private static final Font fonTable      = rsTorrivoApplet.tbl_font1;
    private static final Font fonText       = rsTorrivoApplet.txt_font1;
    private static final Font fonEmptyTxt   = rsTorrivoApplet.hdr_font2;

    // panel values
    private static final short no_save    = 0;
    private static final short save       = 1;
    private static final short restore    = 2;

    // job functions for the thread
    private static final short refreshData = 0;
    private static final short performConfig = 1;


    // Local info
    private rsTorrivo ssInfo         = null;
    private Vector vecData            = null;
    private Vector vecSel             = null;
    private Hashtable htTargs         = null;
    private Hashtable htMaps          = null;
    private Vector vecSave            = null;
    private Vector vecActs            = null;
    private short sThreadFunction;    // thread function
    private boolean bRefreshStatus;

    // local GUI objects
    private rsRCLayout rclMain, rclTable, rclAct, rclHost;
    private rs3dPanel     pnlTable, pnlAct, pnlHost;
    private rsVolAssTable vatTable;
    private Label    lblTitle;
    private rsUlLabel     ulblTab, ulblAct, ulblHost;
    private Label    lblEmpty;
    private CheckboxGroup cbgAction;
    private Checkbox      cbAssign, cbUnassign, cbSameLun;
    private List          lstHosts;
    private Button   butSort, butPrint,
                     butRefresh;
    private Button   butPerform, butCancel;

    // local control variables
    private boolean bYesPressed;

    public rsVolAssign(rsWorkManager wrkmgr) {
        super(wrkmgr, strHelpId);
    }

    public void initialize() {
        super.initialize();

        // create layout manager, set component color and font
        rclMain = new rsRCLayout(395, 650);
        setLayout(rclMain);
        setBackground(colBackground);
        setForeground(colForeground);

        // create subpanel and table objects
        rclTable = new rsRCLayout(240, 630);
        pnlTable = new rs3dPanel();
        pnlTable.setBackground(colSubpanels);
        pnlTable.setForeground(colForeground);
        pnlTable.setFont(fonLabel);
        pnlTable.setLayout(rclTable);

        rclAct = new rsRCLayout(80, 310);
        pnlAct = new rs3dPanel();
        pnlAct.setBackground(colSubpanels);
        pnlAct.setForeground(colForeground);
        pnlAct.setFont(fonLabel);
        pnlAct.setLayout(rclAct);

        rclHost = new rsRCLayout(80, 310);
        pnlHost = new rs3dPanel();
        pnlHost.setBackground(colSubpanels);
        pnlHost.setForeground(colForeground);
        pnlHost.setFont(fonLabel);
        pnlHost.setLayout(rclHost);

        vatTable = new rsVolAssTable(580, this);
        vatTable.header().setVisible(false);

        // create labels etc
        lblTitle = new Label(getText("VA_HDR"));
        lblTitle.setBackground(colBackground);
        lblTitle.setForeground(colTitle);
        lblTitle.setFont(fonTitle);

        ulblTab = new rsUlLabel(getText("VA_TABLE"));
        ulblTab.setBackground(colSubpanels);
        ulblTab.setForeground(colTitle);
        ulblTab.setFont(fonLabel);

        ulblAct = new rsUlLabel(getText("VA_ACTION"));
        ulblAct.setBackground(colSubpanels);
        ulblAct.setForeground(colTitle);
        ulblAct.setFont(fonLabel);

        ulblHost = new rsUlLabel(getText("VA_TARGET"));
        ulblHost.setBackground(colSubpanels);
        ulblHost.setForeground(colTitle);
        ulblHost.setFont(fonLabel);

        // create checkboxes, set color, font and callback
        cbgAction = new CheckboxGroup();
        cbAssign = new Checkbox(" " + getText("VA_ADD"), cbgAction, false);
        cbUnassign = new Checkbox(" " + getText("VA_REMOVE"), cbgAction, false);
        cbSameLun = new Checkbox(" " + getText("VA_SAME"), false);

        cbAssign.setBackground(colSubpanels);
        cbAssign.setForeground(colForeground);
        cbAssign.setFont(fonText);
        cbAssign.addItemListener(this);
        cbAssign.setEnabled(false);
        cbUnassign.setBackground(colSubpanels);
        cbUnassign.setForeground(colForeground);
        cbUnassign.setFont(fonText);
        cbUnassign.addItemListener(this);
        cbUnassign.setEnabled(false);
        cbSameLun.setBackground(colSubpanels);
        cbSameLun.setForeground(colForeground);
        cbSameLun.setFont(fonText);
        cbSameLun.addItemListener(this);
        cbSameLun.setEnabled(false);

        // create  list, set color, font, set disabled
        lstHosts = new List(3, true);
        lstHosts.setBackground(colList);
        lstHosts.setForeground(colForeground);
        lstHosts.setFont(fonText);
        lstHosts.addItemListener(this);
        lstHosts.setEnabled(false);
        // Three blank entries keep the list at its full height until targets are filled in.
        for (int i = 0; i < 3; i++) lstHosts.add(" ");

        // create buttons, set color, font and callback
        butSort = new Button(getText("VA_SORT"));
        butSort.setBackground(colButton);
        butSort.setForeground(colButtonText);
        butSort.setFont(fonButton);
        butSort.setCursor(butnCursor);
        butSort.addActionListener(this);

        butPrint = new Button(getText("VA_PRINT"));
        butPrint.setBackground(colButton);
        butPrint.setForeground(colButtonText);
        butPrint.setFont(fonButton);
        butPrint.setCursor(butnCursor);
        butPrint.addActionListener(this);

        butRefresh = new Button(getText("VA_REFRESH"));
        butRefresh.setBackground(colButton);
        butRefresh.setForeground(colButtonText);
        butRefresh.setFont(fonButton);
        butRefresh.setCursor(butnCursor);
        butRefresh.addActionListener(this);

        butPerform = new Button(getText("VA_PERFORM"));
        butPerform.setBackground(colButton);
        butPerform.setForeground(colButtonText);
        butPerform.setFont(fonButton);
        butPerform.setCursor(butnCursor);
        butPerform.addActionListener(this);

        butCancel = new Button(getText("VA_CANCEL"));
        butCancel.setBackground(colButton);
        butCancel.setForeground(colButtonText);
        butCancel.setFont(fonButton);
        butCancel.setCursor(butnCursor);
        butCancel.addActionListener(this);

        lblEmpty = null;

        // add components to layouts, depending on OS
        if (onMicrosoftWindows()) {
            rclMain.setRCInfo(lblTitle,    10,  10, 28, 480);
            rclMain.setRCInfo(pnlTable,    40,  10, 240,630);
            rclMain.setRCInfo(pnlAct,     285,  10, 80, 310);
            rclMain.setRCInfo(pnlHost,    285, 330, 80, 310);
            rclMain.setRCInfo(butPerform, 370, 100, 20, 200);
            rclMain.setRCInfo(butCancel,  370, 350, 20, 200);

            rclTable.setRCInfo(ulblTab,        4,   7, 16, 250);
            rclTable.setRCInfo(butRefresh,     5, 295, 15, 100);
            rclTable.setRCInfo(butPrint,       5, 405, 15, 100);
            rclTable.setRCInfo(butSort,        5, 515, 15, 100);
            rclTable.setRCInfo(vatTable.header(),   4,  5, 65, 620);
            rclTable.setRCInfo(vatTable, 74, 5, 160, 620);

            rclAct.setRCInfo(ulblAct,    4,  7,  16, 290);
            rclAct.setRCInfo(cbAssign,  23, 25,  15, 260);
            rclAct.setRCInfo(cbSameLun, 41, 50,  15, 240);
            rclAct.setRCInfo(cbUnassign,60, 25,  15, 260);

            rclHost.setRCInfo(ulblHost,    4,  7,  16, 290);
            rclHost.setRCInfo(lstHosts,   22, 10,  53, 290);
        }
        else {
            rclMain.setRCInfo(lblTitle,    10,  10, 28, 480);
            rclMain.setRCInfo(pnlTable,    40,  10, 240,630);
            rclMain.setRCInfo(pnlAct,     285,  10, 80, 310);
            rclMain.setRCInfo(pnlHost,    285, 330, 80, 310);
            rclMain.setRCInfo(butPerform, 370, 100, 23, 200);
            rclMain.setRCInfo(butCancel,  370, 350, 23, 200);

            rclTable.setRCInfo(ulblTab,        4,   7, 16, 250);
            rclTable.setRCInfo(butRefresh,     4, 295, 20, 100);
            rclTable.setRCInfo(butPrint,       4, 405, 20, 100);
            rclTable.setRCInfo(butSort,        4, 515, 20, 100);
            rclTable.setRCInfo(vatTable.header(), 4,  5, 65, 620);
            rclTable.setRCInfo(vatTable, 74, 5, 160, 620);

            rclAct.setRCInfo(ulblAct,    2,  7,  16, 290);
            rclAct.setRCInfo(cbAssign,  19, 25,  20, 260);
            rclAct.setRCInfo(cbSameLun, 38, 50,  20, 240);
            rclAct.setRCInfo(cbUnassign,57, 25,  20, 260);

            rclHost.setRCInfo(ulblHost,    2,  7,  16, 290);
            rclHost.setRCInfo(lstHosts,   20, 10,  58, 290);
        }
        add(lblTitle);
        add(pnlTable);
        add(pnlAct);
        add(pnlHost);
        add(butPerform);
        add(butCancel);

        pnlTable.add(ulblTab);
        pnlTable.add(butSort);
        pnlTable.add(butPrint);
        pnlTable.add(butRefresh);
        pnlTable.add(vatTable.header());
        pnlTable.add(vatTable);

        pnlAct.add(ulblAct);
        pnlAct.add(cbAssign);
        pnlAct.add(cbSameLun);
        pnlAct.add(cbUnassign);

        pnlHost.add(ulblHost);
        pnlHost.add(lstHosts);
    }

    /**
     * Gather fresh data for the panel and enable it.  Called when
     * the panel is shown.
     *
     * @exception  Exception  thrown if anything goes wrong.
     * @see rsTorrivoPanel#start
     */
    public void start() throws Exception {
        super.start();
        validate();
        // Each time the panel is shown the data is fetched without the one-time or bus-flush
        // flags, and the action choice starts cleared.
        getData(false, false);
        resetActions();
    }

    /**
     * Suspend the panel.  Called when another panel is shown
     * instead of this panel.
     *
     * @see rsTorrivoPanel#suspend
     */
    public void suspend() {

        // clear table data
        ssInfo = null;
        vecSave = null;
        vecActs = null;
        vatTable.clearData();
        vatTable.header().resetSortButtons();
        vecData = null;
        vecSel = null;
        htTargs = null;
        htMaps = null;
    }


    //  MouseListener methods
    //
    public void mousePressed(MouseEvent evt) {

        super.mousePressed(evt);
        // A press or drag inside the table data changes the row selection, so any chosen action
        // and host list no longer apply and are reset.
        if ((vatTable.data() != null) &&
            (vatTable.data().contains(evt.getPoint()))) {
            resetActions();
            vatTable.data().requestFocus();
        }
    }

    public void mouseDragged(MouseEvent evt) {

        if ((vatTable.data() != null) &&
            (vatTable.data().contains(evt.getPoint()))) {
            resetActions();
            vatTable.data().repaint();
        }
    }

    //  ItemListener methods
    //
    public void itemStateChanged(ItemEvent evt) {

        // things have changed - check which item did it
        ItemSelectable isItem = evt.getItemSelectable();

        // fill the host list for the chosen action
        if (isItem == cbAssign) {
            // Same-LUN only applies to assigning, so it is cleared and disabled whenever assign is
            // off.
            if (!cbAssign.getState()) cbSameLun.setState(false);
            cbSameLun.setEnabled(cbAssign.getState());
            if (cbAssign.getState()) {
                vecSel = vatTable.getSelectedRows(vecData);
                htTargs = populateTargetHosts(vecSel, 0);
                lstHosts.setEnabled(true);
            }
        }
        else if (isItem == cbUnassign) {
            if (cbUnassign.getState()) cbSameLun.setState(false);
            cbSameLun.setEnabled(cbAssign.getState());
            if (cbUnassign.getState()) {
                vecSel = vatTable.getSelectedRows(vecData);
                htTargs = populateTargetHosts(vecSel, 1);
                lstHosts.setEnabled(true);
            }
        }

        // use same lun as originally found - rebuild list if necessary
        else if (isItem == cbSameLun) {
            if (cbAssign.getState()) {
                vecSel = vatTable.getSelectedRows(vecData);
                // The list is rebuilt only when the selected rows agree on their id/LUN pairs;
                // otherwise same-LUN is turned back off.
                if (checkLunConflicts(vecSel) == 0) {
                    htTargs = populateTargetHosts(vecSel, 0);
                }
                else cbSameLun.setState(false);
            }
        }

        // check logical volume conflicts and gap problems
        else if ((isItem == lstHosts) &&
                 (evt.getStateChange() == ItemEvent.SELECTED)) {

            // reject several port targets, or port and host targets mixed, of host type 1 or 2
            if (cbAssign.getState()) {
                String strDest[] = lstHosts.getSelectedItems();
                int iNumPorts = 0, iItemPorts = 0,
                    iItemHost = 0;
                for (int i = 0; i < strDest.length; i ++) {
                    Object objDest = htTargs.get(strDest[i]);
                    if (objDest instanceof rsScsiPort) {
                        short sHostType = ((rsScsiPort)objDest).busConfig().hostType();
                        if ((sHostType == 1) || (sHostType == 2)) {
                            iNumPorts ++;
                            iItemPorts = 1;
                        }
                    }
                    else if (objDest instanceof rsHostData) {
                        short sHostType = ((rsHostData)objDest).hostType();
                        if ((sHostType == 1) || (sHostType == 2)) {
                            iItemHost = 1;
                        }
                    }
                }
                if ((iNumPorts > 1) || ((iItemPorts != 0) && (iItemHost != 0))) {
                    show_msg_window(this, "MSG_1869", "MSG_1869_b");
                    lstHosts.deselect(((Integer)evt.getItem()).intValue());
                    return;
                }
            }
            String strDest = lstHosts.getItem(((Integer)evt.getItem()).intValue());
            Vector vecDest = new Vector(1);
            vecDest.addElement(htTargs.get(strDest));

            // The map table is created here on first use because checkLunGap below fills and reads
            // it.
            if (htMaps == null) htMaps = new Hashtable(64);

            // check file system compatibility
            if (cbAssign.getState() && checkFileSysTypes(vecSel, vecDest)) {
                show_msg_window(this, "MSG_1867", "MSG_1867_b");
            }

            // check for LUN gaps
            if (checkLunGap(strDest, true)) {
                show_msg_window(this, "MSG_1865", "MSG_1865_b");
            }
            vecDest = null;
        }

        // both checkboxes unselected - clear host list
        if (!cbAssign.getState() && !cbUnassign.getState()) {
            lstHosts.removeAll();
            lstHosts.setEnabled(false);
        }

        // only one item in host list - select it
        if (lstHosts.getItemCount() == 1 &&
            (isItem == cbAssign || isItem == cbUnassign || isItem == cbSameLun)) {
            lstHosts.select(0);
            lstHosts.dispatchEvent(new ItemEvent(lstHosts, ItemEvent.ITEM_STATE_CHANGED, new Integer(0), ItemEvent.SELECTED));
        }
    }

    /**
     * An ActionEvent occurred - decide what to do with it.  After dealing with an 
     * action, check for progress button pressed, as if hidden from the
     * rsTorrivoPanel class.  Did the user pressed cancel in ProgressMonitor?
     * 
     * @see rsTorrivoPanel#actionPerformed
     * @param evt A ActionEvent object.
     */
    public void actionPerformed(ActionEvent evt) {

        // let the superclass deal with it (if it knows what to do)
        super.actionPerformed(evt);

        // redirect the action according to the event source
        Object objTarget = evt.getSource();
        if (objTarget == butSort) {
            doSortAction();
        }
        else if (objTarget == butPrint) {
            doPrintAction();
        }
        else if (objTarget == butRefresh) {
            Thread thrdSaveSetup = new Thread(this,
                                "Specialist.VolAssign.RefreshThread");
            // The function code is set before start() because run() reads it on the new thread.
            sThreadFunction = refreshData;
            thrdSaveSetup.start();
        }
        else if (objTarget == butCancel) {
            doCancelAction();
        }
        else if (objTarget == butPerform) {
            doPerformAction();
        }

        // did the user cancel out of the ProgressMonitor window?  If so, dismiss it.
        else if ((evt.getID() == ActionEvent.ACTION_PERFORMED) &&
                 (evt.getActionCommand().equals("ProgressButton"))) {
            stopProgressMonitor();
            doCancelAction();
        }
    }

    /**
     * Swap two rows of the table data.
     *
     * @param top an int of the position in the table of the upper row.
     * @param bottom an int of the position in the table of the lower row.
     */
    void swapData(int top, int bottom) {

        // swap rows
        Object objHold = vecData.elementAt(top);
        vecData.setElementAt(vecData.elementAt(bottom), top);
        vecData.setElementAt(objHold, bottom);
        objHold = null;
    }


    /**
     * Get config data from server.  Parse data received into tables, set up
     * panel for new display.
     *
     * @param bOneTime a boolean, true to set the one-time request flag.
     * @param bBusFlush a boolean, true to also request a bus flush.
     */
    private void getData(boolean bOneTime, boolean bBusFlush) {

        // request discovered/configured volumes
        int iInfoCmd = 67;
        // Bit 0x2000 asks for a bus flush; bit 0x80000000 marks a one-time request and is set for
        // any flush as well.
        if (bBusFlush) iInfoCmd |= 0x2000;
        if (bOneTime || bBusFlush) iInfoCmd |= 0x80000000;
        sendInfoRequestCE(iInfoCmd);
        rsResponse rsrResp = getInfoResponse();
        if (!error_occurred() && (rsrResp != null)) {
            ssInfo = rsrResp.info();
            if (ssInfo != null) {
                vecData = loadData(ssInfo);
                setTableData(vecData);
            }
            // Response code 999 reports a condition through message MSG_1533 even though the data
            // was loaded.
            if (rsrResp.responseCode() == 999) sendMsg("MSG_1533");
            else sendMsg("0");
        }
        else sendMsg("0");
    }

    /**
     * Load list of all volume and host conditions.
     */
    private Vector loadData(rsTorrivo inInfo) {

        int iRows = 0;

        // figure out how much data we need from storage facility
        for (int i = inInfo.numberOfLSSs()-1; i >= 0; i --) {
            // Control units are skipped in both passes so that the row count and the rows added
            // agree.
            if (inInfo.lss(i) instanceof rsControlUnit) continue;
            rsLogicalSubSystem inLss = inInfo.lss(i);
            for (int j = inLss.numberOfLogicalRanks()-1; j >= 0; j --) {
                rsLogicalRank inRank = inLss.logicalRank(j);
                for (int k = inRank.numberOfVolumes()-1; k >= 0; k --) {
                    boolean bNeedConf = false;
                    rsLogicalVolume inVol = inRank.volume(k);

                    // unassigned volume - one row
                    if ((inVol.numberOfLuns() == 0) &&
                        ((inVol.numberOfVolumeSets() == 0) ||
                         ((inVol.numberOfVolumeSets() == 1) &&
                          (inVol.volumeSet(0).sResId < 0)))) iRows ++;

                    // one row per SCSI LUN of this volume
                    iRows += inVol.numberOfLuns();

                    // check for host connections to this volume
                    for (int m = inVol.numberOfVolumeSets()-1; m >= 0; m --) {
                        // Volume sets of type 0 need one row between them, however many there are,
                        // which bNeedConf accounts for; every other set with a valid resource id
                        // gets its own row.
                        if (inVol.volumeSet(m).sResId >= 0) {
                            if (inVol.volumeSet(m).type() == 0) {
                                bNeedConf = true;
                            }
                            else iRows ++;
                        }
                    }
                    if (bNeedConf) iRows ++;
                }
            }
        }

        // make new table
        rsInfoVector outVec = new rsInfoVector(iRows, 16);

        // add a row for each volume assignment
        for (int i = 0; i < inInfo.numberOfLSSs(); i ++) {
            if (inInfo.lss(i) instanceof rsControlUnit) continue;
            rsLogicalSubSystem inLss = inInfo.lss(i);
            for (int j = 0; j < inLss.numberOfLogicalRanks(); j ++) {
                rsLogicalRank inRank = inLss.logicalRank(j);
                for (int k = 0; k < inRank.numberOfVolumes(); k ++) {
                    rsLogicalVolume inVol = inRank.volume(k);

                    // unassigned volume - add leaf for the volume
                    if ((inVol.numberOfLuns() == 0) &&
                        ((inVol.numberOfVolumeSets() == 0) ||
                         ((inVol.numberOfVolumeSets() == 1) &&
                          (inVol.volumeSet(0).sResId < 0)))) {
                        outVec.addElement(new rsVolData(inVol, null));
                    }

                    // add leaf entry for each SCSI LUN
                    for (int m = 0; m < inVol.numberOfLuns(); m ++) {
                        outVec.addElement(new rsVolData(inVol, inVol.lun(m)));
                    }

                    // add leaf entry for each host attached to the volume
                    Vector vecIscsi = new Vector(64, 64);
                    for (int m = 0; m < inVol.numberOfVolumeSets(); m ++) {
                        for (int p = 0; p < inVol.volumeSet(m).numberOfHosts(); p ++) {
                            rsHostData inHost = inVol.volumeSet(m).host(p);
                            if (inHost.sResId < 0) continue;

                            // hosts with fibre channel capability 0 are grouped in one row
                            if (inHost.fcCapability() == 0) {
                                if (!vecIscsi.contains(inHost)) vecIscsi.addElement(inHost);
                            }

                            // add host leaf
                            else outVec.addElement(new rsVolData(inVol, inHost));
                        }
                    }

                    // add one leaf entry for all grouped hosts
                    if (vecIscsi.size() > 0) outVec.addElement(new rsVolData(inVol, vecIscsi));
                    vecIscsi = null;
                }
            }
        }
        if (outVec.size() > 0) outVec.sort();
        return outVec;
    }

    /**
     * Set up the volume assignment table.
     *
     * @param vecData a Vector containing data lines to fill the table with.
     */
    private void setTableData(Vector vecData) {

        // An empty result replaces the table and its buttons with a text label; only Cancel stays
        // enabled.
        if (vecData.size() > 0) {

            // create table
            vatTable.setData(vecData);
            vatTable.header().drawHeading();
            vatTable.layoutDisplay();
            vatTable.resetDisplay();
            vatTable.setupDisplay();
            vatTable.data().requestFocus();
            vatTable.data().addMouseListener(this);
            vatTable.data().addMouseMotionListener(this);

            // add components to panel and display them
            vatTable.header().setVisible(true);
            vatTable.header().repaint();
            vatTable.data().setVisible(true);
            // Header and table may have been removed by an earlier empty result, so they are added
            // back only when missing.
            if (!pnlTable.isAncestorOf(vatTable.header())) {
                pnlTable.add(vatTable.header());
            }
            if (!pnlTable.isAncestorOf(vatTable)) {
                pnlTable.add(vatTable);
            }
            if (lblEmpty != null) {
                pnlTable.remove(lblEmpty);
                lblEmpty = null;
            }

            // enable the panel
            setPanelEnabled(true, no_save);
        }
        else {

            // no table data - clean off the gui
            pnlTable.remove(vatTable.header());
            pnlTable.remove(vatTable);
            pnlTable.remove(butSort);
            pnlTable.remove(butPrint);
            pnlTable.remove(butRefresh);
            setPanelEnabled(false, no_save);
            butCancel.setEnabled(true);

            // no data for table
            lblEmpty = new Label(getText("VA_NOTEXT"));
            lblEmpty.setBackground(colSubpanels);
            lblEmpty.setForeground(colTitle);
            lblEmpty.setFont(fonEmptyTxt);
            rclTable.setRCInfo(lblEmpty, 50, 50, 20, 540);
            pnlTable.add(lblEmpty);
        }
    }

    /**
     * Find the targets the selected volumes can be assigned to (direction 0)
     * or unassigned from (direction 1), fill the host list with them and
     * return them keyed by their display names.
     */
    private Hashtable populateTargetHosts(Vector vecVols, int iDirection) {

        // flags for SCSI rows and AS400 hosts among the selected volumes
        boolean bIscsi = false, bAs400 = false;

        // collection of hosts common to all the LUNs
        Vector vecMasterList = new Vector(vecVols.size(), 16);
        Hashtable htMasterHosts = new Hashtable(vecVols.size());
        String[] strMasterList;

        // clear old StorMaps
        if (htMaps != null) htMaps.clear();

        // assign: find the targets every selected volume can be added to
        if (iDirection == 0) {

            // one row per distinct volume, then check for AS400s
            Vector vecMasterVols = new Vector(vecVols.size());
            Vector vecVolData = new Vector(vecVols.size());
            for (int i = vecVols.size()-1; i >= 0; i --) {
                rsLogicalVolume rslvVol = ((rsVolData)vecVols.elementAt(i)).volumeElement();
                if (!vecVolData.contains(rslvVol)) {
                    vecVolData.addElement(rslvVol);
                    vecMasterVols.addElement(vecVols.elementAt(i));
                }
            }
            vecVolData = null;
            for (int i = 0; i < vecMasterVols.size(); i ++) {
                if (((rsVolData)vecMasterVols.elementAt(i)).isAS400Host()) {
                    bAs400 = true;
                    break;
                }
            }

            // check the SCSI ports of this storage unit
            if (!bAs400) {
                for (int i = ssInfo.numberOfBays()-1; i >= 0; i --) {
                    rsIOBay inBay = ssInfo.bay(i);
                    for (int j = inBay.numberOfAdapterCards()-1; j >= 0; j --) {
                        rsAdapterCard inCard = inBay.adapterCard(j);
                        for (int k = inCard.numberOfPorts()-1; k >= 0; k --) {
                            if (inCard.port(k) instanceof rsScsiPort) {
                                rsScsiPort rssPort = (rsScsiPort)inCard.port(k);

                                // port qualifies if all volumes fit into its map
                                if (buildStorMap(rssPort, vecMasterVols, cbSameLun.getState()) == 0) {
                                    processPort(htMasterHosts, vecMasterList, rssPort);
                                }
                            }
                        }
                    }
                }

                // fibre-attached hosts
                for (int i = ssInfo.numberOfHosts()-1; i >= 0; i --) {
                    if (!ssInfo.host(i).isFibreAttached() || (ssInfo.host(i).sResId < 0)) continue;

                    // add host to the list if all volumes fit into its map
                    rsHostData rshdHost = ssInfo.host(i);
                    if (rshdHost.volumeSet() != null) {
                        if (buildStorMap(rshdHost, vecMasterVols, cbSameLun.getState()) == 0) {
                            processHost(htMasterHosts, vecMasterList, rshdHost);
                        }
                    }
                }
            }
            vecMasterVols = null;
        }

        // unassign: list the hosts the selected volumes are assigned to
        else if (iDirection == 1) {

            // check for parallel SCSI rows
            for (int i = vecVols.size()-1; i >= 0; i --) {
                if (((rsVolData)vecVols.elementAt(i)).isScsi()) bIscsi = true;
            }

            for (int i = 0; i < vecVols.size(); i ++) {
                rsVolData rsvdVol = (rsVolData)vecVols.elementAt(i);

                // single host assignment
                if (rsvdVol.assignmentElement() instanceof rsHostData) {
                    processHost(htMasterHosts, vecMasterList, (rsHostData)(rsvdVol.assignmentElement()));
                }

                // grouped hosts
                else if (rsvdVol.assignmentElement() instanceof Vector) {
                    Vector vecIscsi = (Vector)rsvdVol.assignmentElement();

                    // add all hosts from the unique host vector
                    for (int j = 0; j < vecIscsi.size(); j ++) {
                       processHost(htMasterHosts, vecMasterList, (rsHostData)vecIscsi.elementAt(j));
                    }
                }
            }
        }

        // sort list of common host names so it is alphabetical
        strMasterList = new String[vecMasterList.size()];
        if (strMasterList.length > 0) {
            vecMasterList.copyInto(strMasterList);
            rsArray.sort(strMasterList);
        }

        // add items to list to be displayed
        lstHosts.removeAll();
        if (bIscsi) lstHosts.add(getText("VA_ITEM"));
        for (int i = 0; i < strMasterList.length; i ++) {
            lstHosts.add(strMasterList[i]);
        }
        strMasterList = null;

        // no matching hosts found - must first assign the volume to hosts
        if (lstHosts.getItemCount() == 0) {
            if (iDirection == 0) {
                if (cbSameLun.getState()) {
                    show_msg_window(this, "MSG_1856", "MSG_1856_b");
                }
                else show_msg_window(this, "MSG_1855", "MSG_1855_b");
            }
            else show_msg_window(this, "MSG_1857", "MSG_1857_b");
            resetActions();
            vatTable.data().requestFocus();
        }
        vecMasterList = null;
        return htMasterHosts;
    }

    /**
     * Build a StorMap for the target and add the volumes to it.  Returns 0
     * if all volumes could be added.
     */
    private int buildStorMap(Object objDest, Vector vecVols, boolean bSameLun) {

        int iReturn = 0;
        rsStorMap rssmTemp = null;

        // map for a SCSI port or for the host's volume set
        if (objDest instanceof rsScsiPort) {
            rssmTemp = new rsStorMap((rsScsiPort)objDest, false);
        }
        else {
            rssmTemp = new rsStorMap(((rsHostData)objDest).volumeSet(),
                                                   false, ssInfo.rules());
        }

        for (int i = 0; i < vecVols.size(); i ++) {

            // add volume to StorMap, abort if a change is not allowed
            rsVolData rsvdVol = (rsVolData)vecVols.elementAt(i);
            if (!bSameLun) iReturn = rssmTemp.addVolume(rsvdVol.volumeElement());
            else iReturn = rssmTemp.addVolume(rsvdVol.volumeElement(), rsvdVol.id(), rsvdVol.lun());
            // The first volume that cannot be added stops the loop, and its nonzero code is
            // returned.
            if (iReturn != 0) break;
        }
        rssmTemp = null;
        return iReturn;
    }

    /**
     * Add this port to the list of master hosts.
     */
    private void processPort(Hashtable htMaster, Vector vecMaster, rsScsiPort rsspInitiator) {

        for (int i = rsspInitiator.numberOfScsiIds()-1; i >= 0; i --) {
            if (rsspInitiator.scsiId(i).isInitiatorId()) {
                // One list entry is made per initiator id on the port, named from the host and the
                // bay, slot and port of the port; entries with the same name are kept only once.
                String strTargId = rsspInitiator.scsiId(i).host().displayName() + " " +
                                            getScsiString(rsspInitiator);
                if (!htMaster.containsKey(strTargId)) {
                    htMaster.put(strTargId, rsspInitiator);
                    vecMaster.addElement(strTargId);
                }
            }
        }
    }

    /**
     * Add this host to the list of master hosts.
     */
    private void processHost(Hashtable htMaster, Vector vecMaster, rsHostData rshdHost) {

        // Targets are keyed by display name, so two hosts with the same name appear once, with the
        // first one kept.
        if (!htMaster.containsKey(rshdHost.displayName())) {
            htMaster.put(rshdHost.displayName(), rshdHost);
            vecMaster.addElement(rshdHost.displayName());
        }
    }

    /**
     * Check for conflicting matches between vols and luns.  Returns -1 if
     * a conflict is found, 0 otherwise.
     */
    private int checkLunConflicts(Vector vecVols) {

        int iError = 0;
        Hashtable htMatches = null, htTemp = null;
        Integer intKey = null;

        // check consistency of SCSI id/LUNs for chosen vols
        htMatches = new Hashtable(vecVols.size() * 2);
        htTemp = new Hashtable(vecVols.size() * 2);
        for (int i = vecVols.size()-1; i >= 0; i --) {
            if (!((rsVolData)vecVols.elementAt(i)).isUnassigned()) {
                rsVolData rsvdVol = (rsVolData)vecVols.elementAt(i);
                // The SCSI id and LUN are packed into one key with the id in the upper 16 bits,
                // e.g. id 3, LUN 5 gives 3*65536+5 = 196613; this only stays unique while the LUN
                // fits in 16 bits.
                intKey = new Integer((rsvdVol.id() << 16) + rsvdVol.lun());
                rsLogicalVolume rslvVol = rsvdVol.volumeElement();

                // same volume with different SCSI id/LUN
                if (htMatches.containsKey(rslvVol)) {
                    if (!intKey.equals(htMatches.get(rslvVol))) {
                        show_msg_window(this, "MSG_1860", "MSG_1860_b");
                        iError = -1;
                        break;
                    }
                }

                // same SCSI id/LUN used by different volumes
                if (htTemp.containsKey(intKey)) {
                    if (rslvVol != htTemp.get(intKey)) {
                        show_msg_window(this, "MSG_1861", "MSG_1861_b");
                        iError = -1;
                        break;
                    }
                }
                htMatches.put(rslvVol, intKey);
                htTemp.put(intKey, rslvVol);
            }
        }
        htMatches = null;
        htTemp = null;
        return iError;
    }

    /**
     * Check whether the file system types of the destinations conflict with
     * the existing assignments of the selected volumes, or with each other.
     * Returns true if they are incompatible.
     */
    private boolean checkFileSysTypes(Vector vecVols, Vector vecDest) {

        boolean bIncompat = false;
        short[] aiTypes = null;
        int iNum = 0;

        // check vol types used on all selected volumes
        for (int i = vecVols.size()-1; (!bIncompat) && (i >= 0); i --) {
            rsLogicalVolume rslvVol = ((rsVolData)vecVols.elementAt(i)).volumeElement();
            iNum = 0;
            if (!((rsVolData)vecVols.elementAt(i)).isUnassigned()) {
                // The array is sized by LUNs plus the hosts of all volume sets, one entry each,
                // and iNum counts only the entries actually filled.
                int iSize = rslvVol.numberOfLuns();
                for (int j = rslvVol.numberOfVolumeSets()-1; j >= 0; j --) iSize += rslvVol.volumeSet(j).numberOfHosts();
                aiTypes = new short[iSize];

                // check vol types used on existing LUN assignment
                for (int j = rslvVol.numberOfLuns()-1; j >= 0; j --) {
                    rsScsiBusConfig rssbcHost = rslvVol.lun(j).owner().owner().busConfig();

                    // skip LUNs without bus configuration
                    if (rssbcHost != null) aiTypes[iNum ++] = mapToFsType(rssbcHost.hostType());
                }

                // check vol types used on existing host assignments
                for (int j = rslvVol.numberOfVolumeSets()-1; j >= 0; j --) {
                    rsVolumeSet rsvsHostV = rslvVol.volumeSet(j);
                    for (int k = rsvsHostV.numberOfHosts()-1; k >= 0; k --) {
                        aiTypes[iNum ++] = mapToFsType(rsvsHostV.host(k).hostType());
                    }
                }
            }

            // make sure all types match for file systems
            for (int j = vecDest.size()-1; (!bIncompat) && (j >= 0); j --) {
                short sType = 0;

                // destination is SCSI port - get file system bus type
                if (vecDest.elementAt(j) instanceof rsScsiPort) {
                    sType = mapToFsType(((rsScsiPort)vecDest.elementAt(j)).busConfig().hostType());
                }

                // other destination - get file system host type
                else {
                    sType = mapToFsType(((rsHostData)vecDest.elementAt(j)).hostType());
                }

                // the selected volume already has some LUN assignments
                if (iNum > 0) {

                    // have incompatible types
                    int k = 0;
                    // A destination is compatible if its file system type matches any type already
                    // in use on the volume; k ends below zero only when no match was found.
                    for (k = iNum-1; (k >= 0) && (sType != aiTypes[k]); k --);
                    if (k < 0) bIncompat = true;
                }

                // first LUN assigned to selected volume
                else {

                    // check that these destinations match OK
                    for (int k = vecDest.size()-1; (!bIncompat) && (k >= 0); k --) {

                        // other destination - get file system host type
                        short sType2 = 0;
                        if (vecDest.elementAt(k) instanceof rsScsiPort) {
                            sType2 = mapToFsType(((rsScsiPort)vecDest.elementAt(k)).busConfig().hostType());
                        }
                        else {
                            sType2 = mapToFsType(((rsHostData)vecDest.elementAt(k)).hostType());
                        }
                        if (sType != sType2) bIncompat = true;
                    }
                }
            }
        }
        return bIncompat;
    }

    /**
     * Turn the specified host type into a file system type.
     */
    private short mapToFsType(short sHostType) {

        short sFsType = sHostType;
        // This is a plain if, not part of the else chain, so host type 2 maps to 1 and then falls
        // through the chain unchanged because it matches none of the later values.
        if (sHostType == 2) sFsType = 1;
        if (sHostType == 27) sFsType = 1;
        else if (sHostType == 4) sFsType = 3;
        else if (sHostType == 6) sFsType = 5;
        else if (sHostType == 23) sFsType = 5;
        else if (sHostType == 16) sFsType = 11;
        else if (sHostType == 17) sFsType = 11;
        return sFsType;
    }


    private boolean checkLunGap(String strTarg, boolean bTempAdd) {

        // confirm the change, then test for LUN gap
        boolean bGap = false;
        Vector vecTargs = null;
        Object objTarget = null;
        boolean bTypeZero = false;

        // if here to approve temporary volume add, do it
        if (bTempAdd) {
            // The temporary overlay puts the planned change into htMaps, so the gap check below
            // sees the maps as they would look after the change.
            if (cbAssign.getState()) doAssignAction(true);
            else doUnassignAction(true);
        }

        // do this for just one host or all targets
        vecTargs = new Vector(htTargs.size());
        // A null or unknown target name checks every map in htMaps; otherwise only the map of that
        // one target is checked.
        if (strTarg != null) objTarget = htTargs.get(strTarg);
        if (objTarget == null) {
            for (Enumeration e = htMaps.elements(); e.hasMoreElements(); ) {
                vecTargs.addElement(e.nextElement());
            }
        }
        else vecTargs.addElement(htMaps.get(objTarget));

        // check for LUN gaps on certain host types; type 0 volume sets are skipped
        for (int i = vecTargs.size()-1; (!bGap && (i >= 0)); i --) {
            rsStorMap rssmTmp = (rsStorMap)vecTargs.elementAt(i);
            short sHostType;
            if (rssmTmp.getInterface() instanceof rsScsiPort) {
                 sHostType = ((rsScsiPort)rssmTmp.getInterface()).busConfig().hostType();
                 bTypeZero = false;
            }
            else {
                 // For a host target the type of the first host of the volume set stands for the
                 // whole set; type 0 sets are never reported as having a gap.
                 sHostType = ((rsVolumeSet)rssmTmp.getInterface()).host(0).hostType();
                 bTypeZero = (((rsVolumeSet)rssmTmp.getInterface()).type() == 0);
            }
            if (((sHostType == 8) ||
                 (sHostType == 10) ||
                 (sHostType == 3) ||
                 (sHostType == 4) ||
                 (sHostType == 22) ||
                 (sHostType == 20))
                && !bTypeZero && rssmTmp.hasNewLunGap()) {
                bGap = true;
            }
        }
        vecTargs = null;
        return bGap;
    }

    /**
     * The 'SORT' button has been pressed.  Re-sort the table and reset
     * the action selection.
     */
    private void doSortAction() {

        // redo the sort of the table
        setPanelEnabled(false, save);
        vatTable.clearDisplay();
        vatTable.data().setSortCallback(vatTable);
        // A value of 999 in all three header keys means no sort column is chosen, and the default
        // keys 0, 6 and 7 are used.
        if ((vatTable.header().first_key == 999)  &&
            (vatTable.header().second_key == 999) &&
            (vatTable.header().third_key == 999)) {

            // no sort keys chosen - default sort
            vatTable.data().sort(0, 6, 7);
        }
        else {
            vatTable.table().sort();
        }
        vatTable.setupDisplay();
        vatTable.data().repaint();
        setPanelEnabled(true, restore);
        resetActions();
    }

    /**
     * Get a fresh copy of the volume assignment data, display it.
     */
    private void doRefreshAction(boolean bBusFlush) {

        // housekeeping in the panel
        sendMsg("MSG_2108");
        setPanelEnabled(false, save);
        vatTable.clearDisplay();
        vatTable.resetDisplay();
        resetActions();

        // refresh the table data
        getData(true, bBusFlush);
        setPanelEnabled(true, restore);
        // The sort after the refresh enables and restores the panel again through its own save and
        // restore pair.
        doSortAction();
    }

    /**
     * Print the table on a local or network printer.
     */
    private void doPrintAction() {

        setPanelEnabled(false, save);
        rsConfigPrintData rspdPrint = vatTable.table().getPrintData("Volume Assignments");
        String strSession = String.valueOf(sessionID());

        // get the browser type (if running in browser)
        String strUrl = null;
        String strEnc = "FS,2";
        String strBrowser = System.getProperty("java.vendor");
        // The print encoding depends on the Java vendor string; every vendor but Netscape uses
        // FS,2.
        if (strBrowser.indexOf("Netscape") >= 0) strEnc = "PS,10";
        else if (strBrowser.indexOf("Microsoft") >= 0) strEnc = "FS,2";
        else strEnc = "FS,2";

        // marshall print data, send via info channel
        ssInfo.clearActionList();
        ssInfo.printConfiguration(rspdPrint, strSession);
        sendInfoRequestCE(131072,
                                          ssInfo.getActionList(), null);
        rsResponse rssRsp = getInfoResponse();
        sendMsg("0");

        // listen for the encoded print data, display in new window
        if ((rssRsp != null) &&
            (rssRsp.responseCode()) == 0) {
            show_msg_window(this, "MSG_2203", "MSG_2203_b");
            String strConfig = rssRsp.info().returnObject(0).toString();

            URL servlet = sa.getCodeBase();
            try {
                strUrl = "../cgi/rsConfigPrintDisplay?" + strConfig + "," + strEnc;
                servlet = new URL(sa.getCodeBase(), strUrl);
                sa.getAppletContext().showDocument(servlet, "TorrivoPrint");
            }
            catch (Exception e) {
                System.out.println("Servlet URL not found: " + servlet.toString());
            }
        }
        else if (rssRsp != null) {

            // response codes with alternate "_aal" message texts
            boolean bAal = false;
            if ((rssRsp.responseCode() == 49) ||
                (rssRsp.responseCode() == 50) ||
                (rssRsp.responseCode() == 76) ||
                (rssRsp.responseCode() == 77)) bAal = true;
            // Server codes map to message ids by adding 1100; the "_aal" variants are used only
            // when rsTorrivo.bAal is set, the title only for code 49.
            show_msg_window(this, "MSG_" + (rssRsp.responseCode()+1100) +
                   (rsTorrivo.bAal ? (rssRsp.responseCode()==49 ? "_aal" : "") : ""),
                   "MSG_" + (rssRsp.responseCode()+1100) + "_b" +
                   (rsTorrivo.bAal ? (bAal ? "_aal" : "") : ""));
        }

        // error on response
        else error_occurred();
        ssInfo.clearActionList();
        setPanelEnabled(true, restore);
    }

    /**
     * Dismiss this panel.  Switch to the previous panel.
     */
    private void doCancelAction() {
        setPanelEnabled(false, no_save);
        // Leaving the panel hands control to work panel 30.
        showWorkPanel(30, true);
    }

    /**
     * Perform the selected volume assignment or unassignment.
     */
    private void doPerformAction() {

        boolean bError = false;

        // check for pre-requisites
        if (!vatTable.areRowsSelected()) {
            show_msg_window(this, "MSG_1850", "MSG_1850_b");
            bError = true;
        }
        else {
            if (!cbAssign.getState() && !cbUnassign.getState()) {
                show_msg_window(this, "MSG_1851", "MSG_1851_b");
                bError = true;
            }
            else if (lstHosts.getSelectedIndexes().length <= 0) {
                show_msg_window(this, "MSG_1852", "MSG_1852_b");
                bError = true;
            }
        }

        // prompt user for volume assignment
        if (!bError) {

            // disable the panel
            setPanelEnabled(false, save);
            ssInfo.clearActionList();
            // The maps from the earlier temporary gap check are discarded so that the real
            // assignment builds them again from the unchanged volume sets.
            htMaps.clear();
            // vecActs collects one entry per action sent, in the same order, so that run() can
            // name the failed ones.
            vecActs = new Vector(Math.max(64, vecSel.size()), 64);

            // assign the selected volumes (if assigning)
            if (cbAssign.getState()) bError = !doAssignAction(false);

            // unassign LUNs from hosts
            else if (cbUnassign.getState()) bError = !doUnassignAction(false);
        }

        // warn user about losing data if unassigning volume from a host
        if (!bError && cbUnassign.getState()) {
            bYesPressed = show_yesno_window(this, "MSG_1864", "MSG_1864_b");
            bError = !bYesPressed;
        }

        // ask user to confirm if gaps are being introduced
        if (!bError && checkLunGap(null, false)) {
            bYesPressed = show_yesno_window(this, "MSG_1866", "MSG_1866_b");
            bError = !bYesPressed;
        }

        // execute this action, if there are any LUNs to add/rmv
        if (!bError && (ssInfo.numberOfActions() != 0)) {
            if (cbAssign.getState()) sendMsg("MSG_2112");
            else if (cbUnassign.getState()) sendMsg("MSG_2113");

            // will restore this panel from its run() method
            Thread thrdSaveSetup = new Thread(this,
                                "SpecialistWork.VolAssign.PerformThread");
            // The function code must be set before the thread starts, since run() chooses its job
            // from it.
            sThreadFunction = performConfig;
            thrdSaveSetup.start();
        }

        // otherwise, re-enable the panel manually
        else setPanelEnabled(true, restore);
    }

    /**
     * Do volume and LUN assignment actions from selected volumes to selected hosts.
     *
     * @param bOverlays a boolean, true if doing assignment overlays for temporary LUN gap check.
     * @return a boolean, true if the user did not cancel.
     */
    private boolean doAssignAction(boolean bOverlays) {

        boolean bSuccess = true;
        Vector vecVolList = new Vector(vecSel.size());
        Vector vecVolData = new Vector(vecSel.size());
        String[] strDest = null;

        // make master list of volumes so there are no repeats
        for (int i = 0; i < vecSel.size(); i ++) {
            rsVolData rsvdVolume = (rsVolData)vecSel.elementAt(i);
            if (!vecVolList.contains(rsvdVolume.volumeElement())) {
                vecVolList.addElement(rsvdVolume.volumeElement());
                vecVolData.addElement(rsvdVolume);
            }
        }

        // build a STOR MAP for all selected targets
        strDest = lstHosts.getSelectedItems();
        Vector vecDest = new Vector(strDest.length);
        for (int i = 0; i < strDest.length; i ++) {
            Object objTarg = htTargs.get(strDest[i]);
            if (!vecDest.contains(objTarg)) vecDest.addElement(objTarg);

            // create map for this host
            rsStorMap rssmNew = null;
            if (objTarg instanceof rsScsiPort) {
                rssmNew = new rsStorMap((rsScsiPort)objTarg, false);
            }
            else rssmNew = new rsStorMap(((rsHostData)objTarg).volumeSet(),
                                                       false, ssInfo.rules());

            // remember this host, continue to next one
            htMaps.put(objTarg, rssmNew);
        }

        // make sure add of file systems to client is OK
        if (bSuccess && !bOverlays && checkFileSysTypes(vecSel, vecDest)) {
            bYesPressed = show_yesno_window(this, "MSG_1868", "MSG_1868_b");
            bSuccess = bYesPressed;
        }
        strDest = null;

        // add selected volumes to selected hosts/supplied LUNs
        if (bSuccess) {
            // In the overlay pass only the maps change; ssInfo and vecActs are updated only when
            // bOverlays is false.
            for (int i = 0; i < vecDest.size(); i ++) {

                // destination is a parallel SCSI port
                if (vecDest.elementAt(i) instanceof rsScsiPort) {
                    rsStorMap rssmTemp = (rsStorMap)htMaps.get(vecDest.elementAt(i));
                    for (int j = 0; j < vecVolList.size(); j ++) {
                        rsScsiPort rsspDest = (rsScsiPort)vecDest.elementAt(i);
                        rsLogicalVolume rslvSrc = (rsLogicalVolume)vecVolList.elementAt(j);
                        rsVolData rsvdLvd = (rsVolData)vecVolData.elementAt(j);

                        // add LUNs
                        if (!cbSameLun.getState()) {
                            rssmTemp.addVolume(rslvSrc);
                            if (!bOverlays) {
                                ssInfo.addScsiLun(rsspDest, rslvSrc);
                            }
                        }

                        // use exact same lun as it came from source adapter
                        else {
                            rssmTemp.addVolume(rslvSrc, rsvdLvd.id(), rsvdLvd.lun());
                            if (!bOverlays) {
                                ssInfo.addScsiLun(rsspDest, rslvSrc,
                                                      rsvdLvd.id(), rsvdLvd.lun());
                            }
                        }

                        // add LUN to the list of actions performed
                        if (!bOverlays) {
                            Object[] oVoVe = {rslvSrc.lunSerialString(), getScsiString(rsspDest)};
                            vecActs.addElement(oVoVe);
                            oVoVe = null;
                        }
                    }
                }

                // destination is a host
                else {
                    rsHostData rshdDest = (rsHostData)vecDest.elementAt(i);
                    rsStorMap rssmTemp = (rsStorMap)htMaps.get(rshdDest);

                    // building logical vol list, use given SCSI ids and LUNs
                    if (cbSameLun.getState() &&
                        (rshdDest.volumeSet().type() != 0)) {
                        Vector vecLuns = new Vector(vecVolList.size());
                        for (int j = 0; j < vecVolList.size(); j ++) {
                            rsVolData rsvdLvd = (rsVolData)vecVolData.elementAt(j);
                            rssmTemp.addVolume(rsvdLvd.volumeElement(), rsvdLvd.id(), rsvdLvd.lun());
                            vecLuns.addElement(new Integer(rsvdLvd.lun()));
                        }

                        // actually add the LUNs
                        if (!bOverlays) {
                            ssInfo.extendVolumeSet(rshdDest.volumeSet(), -1, vecVolList, vecLuns);
                            vecLuns = null;
                        }
                    }

                    // otherwise let the map choose the LUNs
                    else {
                        for (int j = 0; j < vecVolList.size(); j ++) {
                            rssmTemp.addVolume((rsLogicalVolume)vecVolList.elementAt(j));
                        }

                        // if not checking LUN gap, change the volume assignment
                        if (!bOverlays) {
                            ssInfo.extendVolumeSet(rshdDest.volumeSet(), -1, vecVolList, null);
                        }
                    }

                    // add list of volumes to hosts
                    if (!bOverlays) {
                        Object[] oVoht = {vecVolList, rshdDest.displayName()};
                        vecActs.addElement(oVoht);
                        oVoht = null;
                    }
                }
            }
        }
        vecVolList = null;
        vecVolData = null;
        vecDest = null;
        return bSuccess;
    }

    /**
     * Unassigning a volume from a host.  Do it.
     *
     * @param bOverlays a boolean, true if doing temporary assignments.
     * @return a boolean, always true.
     */
    private boolean doUnassignAction(boolean bOverlays) {

        // get a master list of all volumes in the table that are assigned here
        Vector vecVolList = new Vector(vecSel.size());
        for (int i = 0; i < vecSel.size(); i ++) {
            if (!((rsVolData)vecSel.elementAt(i)).isUnassigned()) {
                vecVolList.addElement(vecSel.elementAt(i));
            }
        }

        // unassign each volume from the selected targets
        Vector vecUnas = new Vector(vecVolList.size());
        String[] strDest = lstHosts.getSelectedItems();
        for (int i = 0; i < strDest.length; i ++) {
            rsStorMap rssmTemp = null;
            Object objTarget = htTargs.get(strDest[i]);

            // SCSI entry selected - there is no target object
            if (objTarget == null) {

                // unassign each SCSI LUN from its SCSI port
                for (int j = 0; j < vecVolList.size(); j ++) {
                    rsVolData rsvdVolume = (rsVolData)vecVolList.elementAt(j);
                    Object objAssign = null;
                    if ((objAssign = rsvdVolume.assignmentElement()) instanceof rsScsiLun) {
                        rsScsiLun rsslLun = (rsScsiLun)objAssign;
                        rsScsiPort rsspDest = rsslLun.owner().owner();

                        // if unassigning multiple LUNs, getting same host more than once
                        rssmTemp = (rsStorMap)htMaps.get(rsspDest);
                        // Several LUNs may be on the same port, so one map per port is reused
                        // across them.
                        if (rssmTemp == null) {

                            // no map for this host yet - make one
                            rssmTemp = new rsStorMap(rsspDest, false);
                            htMaps.put(rsspDest, rssmTemp);
                        }

                        // removing a specific LUN
                        if (!bOverlays) {
                            ssInfo.removeScsiLun(rsslLun);
                        }
                        rssmTemp.removeVolume(rsslLun.logicalVolume());

                        // add volume and its LUN to the list of actions
                        if (!bOverlays) {
                            Object[] oLuac = {rsslLun.logicalVolume().lunSerialString(),
                                                     getScsiString(rsslLun.owner().owner())};
                            vecActs.addElement(oLuac);
                            oLuac = null;
                        }
                    }
                }
            }

            // other destination - get hostdata entry
            else if (objTarget instanceof rsHostData) {
                rsHostData rshdDest = (rsHostData)objTarget;
                rssmTemp = new rsStorMap(rshdDest.volumeSet(),
                                                   false, ssInfo.rules());
                htMaps.put(rshdDest, rssmTemp);
                // The list is cleared for each host so that only volumes assigned to this host are
                // reduced and reported.
                vecUnas.removeAllElements();
                for (int j = 0; j < vecVolList.size(); j ++) {
                    rsVolData rsvdVolume = (rsVolData)vecVolList.elementAt(j);
                    if (rsvdVolume.isAssignedTo(rshdDest)) {
                        vecUnas.addElement(rsvdVolume.volumeElement());
                        rssmTemp.removeVolume(rsvdVolume.volumeElement());
                    }
                }
                if (vecUnas.size() > 0) {

                    // remove the volumes from the host's volume set
                    if (!bOverlays) {
                        ssInfo.reduceVolumeSet(rshdDest.volumeSet(), vecUnas);
                    }
                    for (int j = 0; j < vecUnas.size(); j ++) {
                        rssmTemp.removeVolume((rsLogicalVolume)vecUnas.elementAt(j));
                    }
                }

                // add volumes and their host name to list
                if (!bOverlays && (vecUnas.size() > 0)) {
                    Object[] oVoht = {vecUnas, rshdDest.displayName()};
                    vecActs.addElement(oVoht);
                    oVoht = null;
                }
            }
        }
        strDest = null;
        vecUnas = null;
        vecVolList = null;
        return true;
    }

    /**
     * Whatever this WorkPanel does, it is done through a helper thread.
     */
    public void run() {

        int iVerb = 0;
        boolean bIncrement = false;
        int iFail = 0;
        String strPortName = null;

        // refresh the table contents and enable
        if (sThreadFunction == refreshData) {
            doRefreshAction(true);
        }

        // something for the rsWorkPanel to do
        else if (sThreadFunction == performConfig) {

            // send the actions, wait for the response
            sendInfoRequestCE(65536,
                                                ssInfo.getActionList(), startProgressMonitor(this));
            rsResponse rsrResp = getInfoResponse();
            // iVerb is 0 for assign and 1 for unassign, choosing the success and failure texts.
            if (cbUnassign.getState()) iVerb ++;

            // change from ProgressMonitor to default message
            setPanelEnabled(true, restore);
            sendMsg("0");

            // success - show OK message
            if ((rsrResp != null) &&
                (rsrResp.responseCode() == 0)) {
                if (iVerb == 0) show_msg_window(this, "MSG_2106");
                else if (iVerb == 1) show_msg_window(this, "MSG_2107");
                bIncrement = true;
            }

            // error - show message that failed
            else if ((rsrResp != null) &&
                     (rsrResp.info() != null)) {

                // response codes with alternate "_aal" message texts
                boolean bAal = false;
                // Codes 49, 50, 76 and 77 have alternate "_aal" body texts, as in the print
                // failure.
                if ((rsrResp.responseCode() == 49) ||
                    (rsrResp.responseCode() == 50) ||
                    (rsrResp.responseCode() == 76) ||
                    (rsrResp.responseCode() == 77)) bAal = true;
                String strA1 = rsTorrivo.bAal ? ((rsrResp.responseCode()==49) ? "_aal" : "") : "";
                String strA2 = rsTorrivo.bAal ? (bAal ? "_aal" : "") : "";
                String strMsgTitle = getText("MSG_" + (rsrResp.responseCode()+1100) + strA1);
                String strMsgText = getText("MSG_" + (rsrResp.responseCode()+1100) + "_b" + strA2)
                                    + " \n " + getText("MSG_1870");

                // details of the failure are contained in the response
                rsTorrivo rssRec = rsrResp.info();
                // The counter starts at 2, so detail lines are added while it is below 15 (13
                // failures at most); the first failure past that adds the "more" text and ends the
                // loop.
                int iUnsent = 2;
                for (int i = 0; i < rssRec.numberOfActions(); i ++) {
                    if (rssRec.actionResult(i) != 0) {
                        if (iUnsent ++ < 15) {
                            Object[] oFail = (Object[])vecActs.elementAt(i);
                            // Each action in the response matches by index an entry of vecActs, so
                            // the two lists must be built in the same order; an entry holding a
                            // Vector is revisited once per volume by stepping i back, using iFail
                            // as the volume index.
                            if (oFail[0] instanceof String) {
                                strPortName = (String)oFail[0];
                            }
                            else if (oFail[0] instanceof Vector) {
                                Vector vecVols = (Vector)oFail[0];
                                strPortName = ((rsLogicalVolume)vecVols.
                                                  elementAt(iFail)).lunSerialString();
                                // When the last volume of this host entry has been reported, iFail
                                // wraps to 0 for the next Vector entry; otherwise i is decremented
                                // so the same action index is visited again for the next volume.
                                if (++iFail >= vecVols.size()) iFail = 0;
                                else i --;
                            }
                            if (iVerb == 0) strMsgText = strMsgText + " \n " +
                                    getText("MSG_1870_b", strPortName, oFail[1]);
                            else strMsgText = strMsgText + " \n " +
                                    getText("MSG_1870_c", strPortName, oFail[1]);
                        }

                        // had to truncate error list
                        else if (iUnsent == 16) {
                            strMsgText += " \n " + getText("ALV_MORE");
                            break;
                        }
                    }
                }
                show_msg_window2(this, strMsgTitle, strMsgText);
                bIncrement = true;
            }

            // no usable response
            else error_occurred();

            // clean up objects used
            vecActs = null;
            ssInfo.clearActionList();

            // response received -- refresh display
            if (bIncrement) doRefreshAction(false);
        }
    }


    //
    //  Local utilities
    //

    // reset list, table, button for a new checkbox
    private void resetActions() {

        // clear the action selection
        cbgAction.setSelectedCheckbox(null);
        // Setting the group to null sends no item events, so DESELECTED events are sent by hand to
        // run the clean-up in itemStateChanged.
        cbAssign.dispatchEvent(new ItemEvent(cbAssign, ItemEvent.ITEM_STATE_CHANGED, null, ItemEvent.DESELECTED));
        cbUnassign.dispatchEvent(new ItemEvent(cbUnassign, ItemEvent.ITEM_STATE_CHANGED, null, ItemEvent.DESELECTED));

        // enable the checkboxes if table rows are selected
        boolean bEnable = false;
        // The action checkboxes are enabled only while there is table data and some rows are
        // selected.
        if ((vecData != null) && (vecData.size() > 0)) bEnable = vatTable.areRowsSelected();
        cbAssign.setEnabled(bEnable);
        cbUnassign.setEnabled(bEnable);
    }

    /**
     * Turn the user's ability to interact with the panel off or on.  With save,
     * the current enabled states of the panel's widgets are pushed before they
     * are switched; with restore, the last saved states are popped and applied.
     */
    public void setPanelEnabled(boolean bSwitch, short sState) {
        super.setPanelEnabled(bSwitch, sState);

        // dropping into a background thread
        if (sState == save) {

            // save our peculiar stuff for restore
            if (vecSave == null) vecSave = new Vector(2, 2);
            // Saved states are pushed onto a stack, so nested save/restore pairs come back in
            // reverse order; the order of this array must match the indexes read in restore.
            boolean[] abSave = {butPerform.isEnabled(),
                                butCancel.isEnabled(),
                                butSort.isEnabled(),
                                butPrint.isEnabled(),
                                butRefresh.isEnabled(),
                                cbAssign.isEnabled(),
                                cbUnassign.isEnabled(),
                                lstHosts.isEnabled(),
                                cbSameLun.isEnabled()};
            vecSave.addElement(abSave);
            abSave = null;
        }

        // returning from background work
        if (sState == restore) {

            // restore states of our stuff from saved
            if ((vecSave != null) && (vecSave.size() >0)) {
                // Restore takes the newest saved state; with nothing saved, the widgets stay as
                // they are.
                boolean[] abEnable = (boolean[])vecSave.elementAt(vecSave.size()-1);
                butPerform.setEnabled(abEnable[0]);
                butCancel.setEnabled(abEnable[1]);
                butSort.setEnabled(abEnable[2]);
                butPrint.setEnabled(abEnable[3]);
                butRefresh.setEnabled(abEnable[4]);
                cbAssign.setEnabled(abEnable[5]);
                cbUnassign.setEnabled(abEnable[6]);
                lstHosts.setEnabled(abEnable[7]);
                cbSameLun.setEnabled(abEnable[8]);

                // discard saved state
                vecSave.removeElementAt(vecSave.size()-1);
                abEnable = null;
            }
        }

        // normal operation
        else {
            butPerform.setEnabled(bSwitch);
            butCancel.setEnabled(bSwitch);
            butSort.setEnabled(bSwitch);
            butPrint.setEnabled(bSwitch);
            butRefresh.setEnabled(bSwitch);
            cbAssign.setEnabled(bSwitch);
            cbUnassign.setEnabled(bSwitch);
            lstHosts.setEnabled(bSwitch);
            cbSameLun.setEnabled(bSwitch && cbAssign.getState());
        }
    }


    /**
     * Return the display string of a SCSI port (bay, slot and port id).
     */
    private String getScsiString(rsScsiPort rsspDest) {
        String strOutput = getText("VA_SCSI",
                                   ""+rsspDest.owner().owner().bayNumber(),
                                   ""+rsspDest.owner().slot(),
                                   ""+rsspDest.portId());
        return strOutput;
    }
}
