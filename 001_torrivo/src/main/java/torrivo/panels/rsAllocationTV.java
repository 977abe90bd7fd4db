/*
 * Builds and shows a table of storage allocation for the subsystem, with one row per volume. Each
 * row holds eight columns: host or SSID, LSS or image and device, serial, type, size, host-side
 * adapter path, device-side adapter path, and sharing or VG. start() fetches the subsystem info
 * and calls setVolumeData, which adds rows in three passes: SCSI host interfaces, FC host
 * interfaces, then CKD control units. For SCSI and FC rows, setVolumeData writes part of the row
 * into the shared tmpData field and processVolData fills in the rest. The Print, Sort and
 * Graphical buttons route through actionPerformed, and setPanelEnabled keeps a stack of saved
 * button states.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import torrivo.info.rsAdapterCard;
import torrivo.info.rsConfigPrintData;
import torrivo.info.rsControlUnit;
import torrivo.info.rsDiskGroup;
import torrivo.info.rsFCPort;
import torrivo.info.rsHostData;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalRankCkd;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsLogicalVolumeCkd;
import torrivo.info.rsScsiId;
import torrivo.info.rsScsiLun;
import torrivo.info.rsScsiPort;
import torrivo.info.rsTorrivo;
import torrivo.info.rsVolumeSet;
import torrivo.server.rsResponse;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsTable2;
import torrivo.tools.rsTable_Display;

public class rsAllocationTV extends rsTorrivoPanel implements ActionListener {
    /**
     * Picks the help id once, when the class loads, based on whether restricted access is active.
     */
    private static final String strHelpId = (rsTorrivo.restrictedAcc()) ? "SA2" : "SA";
    private static final Color colBackground = rsTorrivoApplet.bg_color1;
    private static final Color colForeground = rsTorrivoApplet.txt_color1;
    private static final Color colTitle = rsTorrivoApplet.hdr_color2;
    private static final Color colLabel = rsTorrivoApplet.hdr_color1;
    private static final Color colButton = rsTorrivoApplet.btn_color;
    private static final Color colButtonText = rsTorrivoApplet.btn_txt_color;
    private static final Font fonTitle = rsTorrivoApplet.hdr_font4;
    private static final Font fonLabel = rsTorrivoApplet.hdr_font2;
    private static final Font fonButton = rsTorrivoApplet.hdr_font1;
    private final int htInfoText = getFontMetrics(rsTorrivoApplet.tbl_font2).getHeight();
    /**
     * Modes for setPanelEnabled. no_save just applies the flag, save first pushes the current
     * button states, and restore pops the last pushed states instead of applying the flag.
     */
    private static final short no_save = 0;
    private static final short save = 1;
    private static final short restore = 2;
    /**
     * The position of each key here is the index that setVolumeData and processVolData write into
     * each row array.
     */
    private static final String strHeader[] = { "SA_HOST", "SA_SSIDLSS", "SA_VOL", "SA_VOLTYPE", "SA_SIZE", "SA_H_ADPTR", "SA_D_ADPTR", "SA_SHRD" };
    private static final int columns = strHeader.length;
    /**
     * Relative column widths, one per header. This array must have at least as many entries as
     * strHeader, because the column loop indexes both arrays up to columns.
     */
    private static final int hdrRatio[] = { 9, 8, 5, 5, 6, 10, 11, 3 };
    private static final int textWrapAround = 1;
    /**
     * Supplies the bEscon and bFicon flags that pick the column-5 text shared by every CKD row.
     */
    private rsAllocationGV fpGV;
    //~--- fields ---------------------------------------------------------------
    private rsTorrivo ssInfo = null;
    /**
     * Stack of boolean[3] arrays holding the enabled states of Print, Sort and Graphical, pushed
     * by save and popped by restore.
     */
    private Vector vecSave = null;
    /**
     * The row currently being built. It is shared state, because processVolData writes into
     * whatever array this field holds when it is called.
     */
    private String[] tmpData = null;
    /**
     * All rows built by the last setVolumeData call, each a String[columns]. It is set to null
     * again by suspend.
     */
    private Vector volVec = null;
    private rsRCLayout rclMain;
    private Label lblTitle;
    private Label lblVols;
    private Label lblNoVols;
    private Label lblWait;
    private Button butPrint;
    private Button butSort;
    private Button butGraphical;
    private rsTable2 tblVols;
    private rsTable_Display tdVols;

    //~--- constructors -------------------------------------------------------------

    public rsAllocationTV(rsWorkManager pobjWMMgr, rsAllocationGV pfpGV) {
        super(pobjWMMgr, strHelpId);

        fpGV = pfpGV;
    }

    //~--- methods ------------------------------------------------------------------

    @Override
    public void initialize() {
        super.initialize();
        rclMain = new rsRCLayout(395, 650);
        setLayout(rclMain);
        setBackground(colBackground);
        setForeground(colForeground);
        lblTitle = new Label(getText("SA_TA"), Label.LEFT);
        lblTitle.setBackground(colBackground);
        lblTitle.setForeground(colTitle);
        lblTitle.setFont(fonTitle);
        lblVols = new Label(getText("SA_VOLS"), Label.LEFT);
        lblVols.setBackground(colBackground);
        lblVols.setForeground(colLabel);
        lblVols.setFont(fonLabel);
        lblNoVols = new Label(getText("SA_NOTEXT"), Label.LEFT);
        lblNoVols.setBackground(colBackground);
        lblNoVols.setForeground(colLabel);
        lblNoVols.setFont(fonLabel);
        lblWait = new Label(getText("SEA_WAIT"), Label.LEFT);
        lblWait.setBackground(colBackground);
        lblWait.setForeground(colTitle);
        lblWait.setFont(fonLabel);
        butPrint = new Button(getText("SA_PRINT"));
        butPrint.setBackground(colButton);
        butPrint.setForeground(colButtonText);
        butPrint.setFont(fonButton);
        butPrint.setCursor(butnCursor);
        butPrint.addActionListener(this);
        butSort = new Button(getText("SA_PERF_S"));
        butSort.setBackground(colButton);
        butSort.setForeground(colButtonText);
        butSort.setFont(fonButton);
        butSort.setCursor(butnCursor);
        butSort.addActionListener(this);
        butGraphical = new Button(getText("SA_GRPH_V"));
        butGraphical.setBackground(colButton);
        butGraphical.setForeground(colButtonText);
        butGraphical.setFont(fonButton);
        butGraphical.setCursor(butnCursor);
        butGraphical.addActionListener(this);
        // The table gets one column per header key, and columns are numbered from 1 in the
        // addColumn loop.
        tblVols = new rsTable2(sa, 1, columns, (short) 2);

        for (int i = 0; i < columns; i++)
            tblVols.addColumn(i + 1, getText(strHeader[i]), hdrRatio[i], true, textWrapAround);

        tblVols.mytitle.start_x = 1;
        tdVols = new rsTable_Display(tblVols);
        rclMain.setRCInfo(lblTitle, 9, 11, 27, 400);
        rclMain.setRCInfo(lblVols, 45, 11, 18, 190);
        rclMain.setRCInfo(tblVols.mytitle, 63, 1, 65, 649);
        rclMain.setRCInfo(tdVols, 131, 1, 264, 649);
        // lblWait and lblNoVols share the same rectangle, and start() makes at most one of them
        // visible.
        rclMain.setRCInfo(lblWait, 155, 44, 16, 510);
        rclMain.setRCInfo(lblNoVols, 155, 44, 16, 510);

        // Button sizes and positions differ when running on Windows.
        if (onMicrosoftWindows()) {
            rclMain.setRCInfo(butPrint, 45, 340, 18, 90);
            rclMain.setRCInfo(butSort, 45, 430, 18, 90);
            rclMain.setRCInfo(butGraphical, 45, 520, 18, 90);
        } else {
            rclMain.setRCInfo(butPrint, 43, 320, 21, 100);
            rclMain.setRCInfo(butSort, 43, 420, 21, 100);
            rclMain.setRCInfo(butGraphical, 43, 520, 21, 100);
        }

        add(lblTitle);
        add(lblVols);
        add(butPrint);
        add(butSort);
        add(butGraphical);
        add(tblVols.mytitle);
        add(tdVols);
        add(lblWait);
        add(lblNoVols);
    }

    @Override
    public void start() throws Exception {
        super.start();
        // Returns to the waiting state first, because the panel can be started again after suspend
        // has emptied the table.
        lblNoVols.setVisible(false);
        tdVols.setVisible(false);
        lblWait.setVisible(true);
        // Disables the buttons while data loads, without touching the saved-state stack.
        setPanelEnabled(false, no_save);
        // Takes a fresh info object on every start, so the rows reflect the current configuration.
        ssInfo = info();
        setVolumeData();

        // volVec is always non-null here, because setVolumeData creates it before its first loop.
        if (volVec.size() > 0) {
            lblWait.setVisible(false);
            tdVols.setVisible(true);
            // The panel is validated before tdVols lays out its display, so the display is laid
            // out after the components have been arranged.
            validate();
            tdVols.layoutDisplay();
            tdVols.resetDisplay();
            tdVols.setupDisplay();
            tdVols.repaint();
            setPanelEnabled(true, no_save);
        } else {
            // With no rows, Print and Sort stay disabled and only Graphical is re-enabled, so the
            // user can still switch views.
            lblWait.setVisible(false);
            lblNoVols.setVisible(true);
            butPrint.setEnabled(false);
            butSort.setEnabled(false);
            butGraphical.setEnabled(true);
        }
    }

    @Override
    public void suspend() {
        // Drops the data references so that the next start rebuilds everything from scratch.
        ssInfo = null;
        volVec = null;
        vecSave = null;
        tmpData = null;

        if (tblVols != null) {
            // Empties the table and resets its sort buttons, so a later start does not show stale
            // rows or sort state.
            tblVols.row_count = 0;
            tblVols.mydata = null;
            tblVols.mytitle.resetSortButtons();
        }
    }

    // -----------------------------------------------------------
    // Name: setVolumeData
    // Purpose: add volume information to the volume vector and table
    // Parameters: none
    // Returns: none
    // -----------------------------------------------------------
    private void setVolumeData() {
        rsScsiLun logical_unit = null;
        rsFCPort lclFCPort = null;
        rsScsiId target_id = null;
        rsScsiPort scsi_port = null;
        rsLogicalVolume logical_volume = null;
        rsDiskGroup disk_group = null;
        rsAdapterCard ssa_card = null;
        Vector vecFCHosts = new Vector();
        rsVolumeSet volSet = null;

        // ------------------------------------------------------------
        // scan through each of the hosts (osh being an anonymous host)
        // list all of the scsi luns for the scsi id, adding in each
        // of the related information to the panel values
        // ------------------------------------------------------------
        volVec = new Vector();

        // First pass: for each host, every SCSI interface and every FC interface contributes rows.
        for (int i = 0; i < ssInfo.numberOfHosts(); i++) {
            for (int j = 0; j < ssInfo.host(i).numberOfInterfaces(); j++) {
                if (ssInfo.host(i).hostInterface(j) instanceof rsScsiId) {
                    // Moves from the host's SCSI id to the port that owns it, then walks every
                    // target id on that port.
                    scsi_port = ((rsScsiId) ssInfo.host(i).hostInterface(j)).owner();

                    // -----------------------------------------------------------
                    // for each of the target ids put the relevant information
                    // in the vector
                    // -----------------------------------------------------------
                    for (int k = 0; k < scsi_port.numberOfScsiIds(); k++) {
                        if (scsi_port.scsiId(k).isTargetId()) {
                            target_id = scsi_port.scsiId(k);

                            for (int l = 0; l < scsi_port.scsiId(k).numberOfLuns(); l++) {
                                logical_unit = target_id.lun(l);
                                String strSCSIId;
                                String strSCSILun;
                                // Pads the id to two digits, so id 7 becomes "07" while id 12
                                // stays "12". The LUN is padded the same way.
                                strSCSIId = String.valueOf(target_id.idNumber());

                                if (strSCSIId.length() == 1)
                                    strSCSIId = "0" + strSCSIId;

                                strSCSILun = String.valueOf(logical_unit.lunNumber());

                                if (strSCSILun.length() == 1)
                                    strSCSILun = "0" + strSCSILun;

                                logical_volume = scsi_port.scsiId(k).lun(l).logicalVolume();

                                // LUNs that have no logical volume produce no row.
                                if (logical_volume != null) {
                                    disk_group = logical_volume.owner().diskGroup();
                                    // The device-side adapter card is chosen through the disk
                                    // group's affinity value.
                                    ssa_card = disk_group.owner().owner(disk_group.affinity());
                                    tmpData = new String[columns];
                                    tmpData[0] = ssInfo.host(i).displayName();
                                    tmpData[2] = logical_volume.lunSerialString();
                                    tmpData[5] = "";
                                    // Column 5 has three lines: bay and card, then SCSI port, then
                                    // id followed by LUN.
                                    tmpData[5] += getText("SA_BAY", Short.toString(scsi_port.owner().owner().bayNumber())) + getText("SA_CARD_ADPTR", Short.toString(scsi_port.owner().slot())) + "\n";
                                    tmpData[5] += getText("SA_SCSI_PORT", new Character(scsi_port.portId()).toString()) + "\n";
                                    tmpData[5] += getText("SA_SCSI_ID", strSCSIId);
                                    tmpData[5] += getText("SA_LUN", strSCSILun);
                                    // Column 6 starts with the adapter slot and cluster.
                                    // processVolData then appends loop and rank text with +=, so
                                    // this assignment must come first, or the text would begin
                                    // with "null".
                                    tmpData[6] = getText("SA_SSA_ADPTR", String.valueOf(ssa_card.slot())) + "\n" + getText("SA_CLSTR", Short.toString(ssa_card.clusterAffinity()));

                                    // Fills columns 1, 3, 4 and 7 and appends to column 6 of the
                                    // row being built.
                                    processVolData(logical_volume);
                                    volVec.addElement(tmpData);
                                }
                            }
                        }
                    }
                } else if (ssInfo.host(i).hostInterface(j) instanceof rsFCPort) {
                    lclFCPort = (rsFCPort) ssInfo.host(i).hostInterface(j);
                    // FC rows come from the host's volume set, not from LUNs on the port. Hosts
                    // with no volume set, or an empty one, add nothing.
                    volSet = ssInfo.host(i).volumeSet();

                    if ((volSet != null) && (volSet.numberOfVolumes() > 0)) {
                        String strHostData;

                        // Filter on FC Ports
                        if (!ssInfo.host(i).isPortFilterOn()) {
                            if (vecFCHosts.contains(ssInfo.host(i).displayName())) {
                                continue;
                            }

                            vecFCHosts.addElement(ssInfo.host(i).displayName());
                            strHostData = getText("SA_FC") + "\n";
                        } else
                            strHostData = getText("SA_BAY", Short.toString(lclFCPort.owner().owner().bayNumber())) + getText("SA_CARD_ADPTR", Short.toString(lclFCPort.owner().slot())) + "\n";

                        for (int l = 0; l < volSet.numberOfVolumes(); l++) {
                            logical_volume = volSet.volume(l);

                            if (logical_volume != null) {
                                disk_group = logical_volume.owner().diskGroup();
                                ssa_card = disk_group.owner().owner(disk_group.affinity());
                                tmpData = new String[columns];
                                tmpData[0] = ssInfo.host(i).displayName();
                                tmpData[2] = logical_volume.lunSerialString();

                                // When fcCapability is 0, the LUN number is offset by 0x5000. For
                                // example, LUN 3 gives hexFormat(0x5003, 4) = "5003"; otherwise it
                                // gives "0003".
                                int iLunNumber = volSet.lunNumber(l);

                                if (ssInfo.host(i).fcCapability() == 0)
                                    iLunNumber += 0x5000;

                                tmpData[5] = strHostData;
                                tmpData[5] += getText("SA_FC_PORT", getText("CHP_PORT_0"));
                                tmpData[5] += "\n";
                                tmpData[5] += getText("SA_ID", "00", hexFormat(iLunNumber, 4));
                                tmpData[6] = getText("SA_SSA_ADPTR", Short.toString(ssa_card.slot())) + "\n" + getText("SA_CLSTR", Short.toString(ssa_card.clusterAffinity()));

                                processVolData(logical_volume);

                                if (!volVec.contains(tmpData))
                                    volVec.addElement(tmpData);
                            }
                        }
                    }
                }
            }
        }

        target_id = null;
        scsi_port = null;
        logical_volume = null;
        disk_group = null;
        ssa_card = null;

        rsControlUnit control_unit = null;
        rsLogicalRank logical_rank = null;
        rsLogicalVolumeCkd ckd_volume = null;
        int iCntTmp = 63;
        rsAdapterCard adpCard = null;
        String strimageSN = null;
        String strtype = null;
        double dSize = 0;
        rsDiskGroup dgGroup = null;
        String strOutText = null;
        char cLoop = ' ';
        String strSlot = null;
        String strGroup = null;
        String strDisk = null;
        String strVolumeNum = null;

        // ESCON and FICON flags pick one column-5 text used for every CKD row. When neither flag
        // is set, the text is a single space.
        if (fpGV.bEscon) {
            if (fpGV.bFicon) {
                strOutText = getText("SA_ESCONFICON");
            } else {
                strOutText = getText("SA_ESCON");
            }
        } else if (fpGV.bFicon) {
            strOutText = getText("SA_FICON");
        } else {
            strOutText = " ";
        }

        // Second pass: each logical subsystem that is a control unit contributes one row per
        // non-null CKD volume in each of its logical ranks.
        for (int i = 0; i < ssInfo.numberOfLSSs(); i++) {
            rsLogicalSubSystem logical_sub_system = ssInfo.lss(i);

            if (logical_sub_system instanceof rsControlUnit) {
                control_unit = (rsControlUnit) logical_sub_system;
                adpCard = control_unit.ssaAdapter();

                for (int k = 0; k < control_unit.numberOfLogicalRanks(); k++) {
                    // The cast assumes every rank of a control unit is a CKD rank. Any other rank
                    // type would throw ClassCastException.
                    logical_rank = (rsLogicalRankCkd) control_unit.logicalRank(k);

                    for (int l = 0; l < control_unit.logicalRank(k).numberOfVolumes(); l++) {
                        ckd_volume = (rsLogicalVolumeCkd) control_unit.logicalRank(k).volume(l);

                        if (ckd_volume != null) {
                            tmpData = new String[columns];
                            strimageSN = Integer.toHexString(control_unit.imageNumber()).toUpperCase();
                            // Pads the hex image number to three digits after "0x". For example,
                            // image 5 gives "0x005" and image 0x1A gives "0x01A".
                            tmpData[1] = getText("SA_IMAGE") + ((strimageSN.length() == 1) ? "0x00" : strimageSN.length() == 2 ? "0x0" : "") + strimageSN + "\n"
                                    + getText("SA_DEVID") + "0x" + ckd_volume.volumeAddress();
                            tmpData[0] = getText("SA_SSID", "0x" + control_unit.ssid());
                            tmpData[2] = ckd_volume.ckdVolsn();
                            tmpData[3] = " " + ckd_volume.volumeType().typeString();
                            dSize = ckd_volume.volumeSize().gigaBytes();

                            // program assumes size of CKD < 1TB
                            tmpData[4] = " " + ((dSize < 10) ? "00" : (dSize < 100) ? "0" : "") + dSize + " " + getText("SA_GB");
                            tmpData[5] = strOutText;
                            cLoop = control_unit.logicalRank(k).diskGroup().owner().loopIndicator();
                            strSlot = String.valueOf(adpCard.slot());
                            strGroup = String.valueOf(ckd_volume.owner().groupNumber());
                            strDisk = String.valueOf(ckd_volume.volumeNumber());
                            // strDisk starts as the volume number and is replaced only in the JBOD
                            // branch. strVolumeNum is then padded to three digits, so 7 becomes
                            // "007", and longer values are left as they are.
                            strVolumeNum = String.valueOf(ckd_volume.volumeNumber());

                            switch (strVolumeNum.length()) {
                                case 1:
                                    strVolumeNum = "00" + strVolumeNum;
                                    break;

                                case 2:
                                    strVolumeNum = "0" + strVolumeNum;
                                    break;

                                case 3:
                                    break;
                            }

                            strVolumeNum = getText("SA_VOLNUM", strVolumeNum);

                            // JBOD ranks show group and a 1-based disk number, while other ranks
                            // show the rank. When bAal is set, the loop text and its line break
                            // are left out.
                            if (logical_rank.isJbod()) {
                                strDisk = String.valueOf(logical_rank.diskNumber() + 1);
                                tmpData[6] = getText("SA_SSA_ADPTR", strSlot) + "\n" + getText("SA_CLSTR", Short.toString(adpCard.clusterAffinity())) + " " + ((rsTorrivo.bAal) ? "" : getText("SA_SSA_LOOP", new Character(cLoop).toString()) + "\n") + getText("SA_GROUP", strGroup) + " " + getText("SA_DISK", strDisk) + " " + strVolumeNum;
                            } else
                                tmpData[6] = getText("SA_SSA_ADPTR", strSlot) + "\n" + getText("SA_CLSTR", Short.toString(adpCard.clusterAffinity())) + " " + ((rsTorrivo.bAal) ? "" : getText("SA_SSA_LOOP", new Character(cLoop).toString()) + "\n") + getText("SA_RANK", strGroup) + " " + strVolumeNum;

                            // add the vg info
                            if (rsTorrivo.restrictedAcc() && (ckd_volume.getVG() != null))
                                tmpData[7] = ckd_volume.getVG().name();
                            else
                                tmpData[7] = getText("SA_NA");

                            volVec.addElement(tmpData);
                        }
                    }
                }
            }
        }

        // Resets the row count and sets the total before re-adding every row in volVec order,
        // which is host passes first and CKD rows last.
        tblVols.row_count = 0;
        tblVols.total_rows = volVec.size();

        for (int i = 0; i < volVec.size(); i++)
            tblVols.addData((String[]) volVec.elementAt(i));
    }

    // -----------------------------------------------------------
    // Name: processVolData
    // Purpose: fill in the volume columns of the current row
    // Parameters: rsLogicalVolume volume
    // Returns: none
    // -----------------------------------------------------------
    private void processVolData(rsLogicalVolume volume) {
        String strSize = null;
        String strGroup = null;
        String strDisk = null;
        String strVolNum = null;
        String strLSS = null;
        rsDiskGroup disk_group = null;
        rsScsiLun scsi_unit = null;
        rsScsiPort scsi_port = null;
        rsScsiId scsi_id = null;
        rsVolumeSet volume_set = null;
        rsHostData host_data = null;
        String strHost = null;
        Vector vecHostNames = new Vector();
        boolean bMultHost = false;
        int size = 0;

        // ------------------------------------------------------------
        // first gather the necessary information for the logical volume
        // ------------------------------------------------------------
        disk_group = volume.owner().diskGroup();
        // Holds the volume's own size in GB, padded as in the CKD rows but without a leading
        // space.
        double dDiskGroupSize = volume.volumeSize().gigaBytes();
        rsAdapterCard ssa_card = disk_group.owner().owner(disk_group.affinity());
        strGroup = String.valueOf(volume.owner().groupNumber());
        // The disk number is shown 1-based.
        strDisk = String.valueOf(volume.owner().diskNumber() + 1);
        strVolNum = String.valueOf(volume.volumeNumber());

        switch (strVolNum.length()) {
            case 1:
                strVolNum = "00" + strVolNum;
                break;

            case 2:
                strVolNum = "0" + strVolNum;
                break;

            case 3:
                break;
        }

        strVolNum = getText("SA_VOLNUM", strVolNum);
        strLSS = Integer.toHexString(volume.owner().owner().logicalAddress()).toUpperCase();
        // Same padding as the CKD image number. For example, logical address 0x3 gives "0x003".
        tmpData[1] = getText("SA_LSS", "" + ((strLSS.length() == 1) ? "0x00" : strLSS.length() == 2 ? "0x0" : "") + strLSS);
        tmpData[3] = volume.volumeType().typeString();
        // Volumes with type id 1 that are not protected get an extra line in the type column.
        if ((volume.volumeType().typeId() == 1) && (!volume.volumeProtected()))
            tmpData[3] += "\n" + getText("ALV_UNPROT");
        tmpData[4] = "" + ((dDiskGroupSize < 10) ? "00" : (dDiskGroupSize < 100) ? "0" : "") + dDiskGroupSize + " " + getText("SA_GB");

        // Continues the column-6 text started by the caller. When bAal is set, only a line break
        // is added, so the rank text still starts on a new line.
        if (!rsTorrivo.bAal)
            tmpData[6] += " " + getText("SA_SSA_LOOP", new Character(disk_group.owner().loopIndicator()).toString()) + "\n";
        else
            tmpData[6] += " \n"; // add two digits for rank on next line

        // check number of disks
        if (volume.owner().isJbod())
            tmpData[6] += getText("SA_GROUP", strGroup) + " " + getText("SA_DISK", strDisk) + " " + strVolNum;
        else
            tmpData[6] += getText("SA_RANK", strGroup) + " " + strVolNum;

        // ------------------------------------------------------------
        // if the volume is a member of a volume set, then the determi-
        // nation of sharing is dependent upon it
        // ------------------------------------------------------------
        rsVolumeSet pSet;

        // Sharing check, part one. Distinct host names from all of the volume's sets are
        // collected, but size only counts hosts whose sResId is non-negative. For example, hosts
        // A(2), B(-1) and C(0) give counts of 1, 1 and 2, which marks the volume as shared. The
        // outer loop stops once the flag is set, but the inner loop always finishes the current
        // set.
        for (int j = 0; (j < volume.numberOfVolumeSets()) && (!bMultHost); j++) {
            pSet = volume.volumeSet(j);

            for (int i = 0; i < pSet.numberOfHosts(); i++) {
                host_data = pSet.host(i);
                strHost = host_data.displayName();

                if (!vecHostNames.contains(strHost)) {
                    vecHostNames.addElement(new String(strHost));
                    size++;

                    if (host_data.sResId < 0)
                        size--;

                    if (size > 1)
                        bMultHost = true;
                }
            }
        }

        // Sharing check, part two, run only if part one did not find sharing. It adds initiator
        // hosts from the ports of the volume's LUNs and compares the list size, which also
        // includes part-one names with a negative sResId. Two distinct names are enough to mark
        // the volume as shared.
        if ((volume.numberOfLuns() > 0) && (!bMultHost)) {
            for (int i = 0; (i < volume.numberOfLuns()) && (!bMultHost); i++) {
                scsi_unit = volume.lun(i);
                scsi_port = scsi_unit.owner().owner();

                for (int j = 0; (j < scsi_port.numberOfScsiIds()) && (!bMultHost); j++) {
                    if (scsi_port.scsiId(j).isInitiatorId()) {
                        strHost = scsi_port.scsiId(j).host().displayName();

                        if (!vecHostNames.contains(strHost)) {
                            vecHostNames.addElement(new String(strHost));

                            if (vecHostNames.size() > 1) {
                                bMultHost = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Obtain the VG names
        if (rsTorrivo.restrictedAcc() && (volume instanceof rsLogicalVolumeCkd)) {
            rsLogicalVolumeCkd vol = (rsLogicalVolumeCkd) volume;

            if (vol.getVG() != null)
                tmpData[7] = vol.getVG().name();
        } else
            tmpData[7] = (bMultHost) ? getText("OPS_SHR_Y") : getText("OPS_SHR_N");
    }

    private void performSort() {
        // With no rows there is nothing to sort, so the buttons are left as they are.
        if (volVec.size() == 0)
            return;   //If there are no vectors to sort, then return

        setPanelEnabled(false, no_save);
        // The display is cleared before sorting and rebuilt afterwards, so it never draws rows
        // that are part-way through being sorted.
        tdVols.clearDisplay();
        tblVols.sort();
        tdVols.resetDisplay();
        tdVols.setupDisplay();
        tblVols.mydata.repaint();
        setPanelEnabled(true, no_save);
    }

    private void printConfig() {
        int iRet = -1;

        setPanelEnabled(false, no_save);

        // The print data is taken from the table as it is currently sorted.
        rsConfigPrintData printData = tblVols.getPrintData("Storage Allocation");
        String strTorrivoID = String.valueOf(sessionID());
        String strBrowserVendor = System.getProperty("java.vendor");
        String strBrowserType;

        // The Java vendor picks a parameter pair that is appended to the display URL. Microsoft
        // and any other vendor get the same value.
        if (strBrowserVendor.indexOf("Netscape") >= 0)
            strBrowserType = "PS,10";
        else if (strBrowserVendor.indexOf("Microsoft") >= 0)
            strBrowserType = "FS,2";
        else
            strBrowserType = "FS,2";

        // Clears the action list so the request carries only this print action, then sends it and
        // waits for the response.
        ssInfo.clearActionList();
        ssInfo.printConfiguration(printData, strTorrivoID);
        sendInfoRequestCE(131072, ssInfo.getActionList());

        rsResponse objResponse = getInfoResponse();
        sendMsg("0");

        // Nothing is shown if an error is flagged or if no response arrived.
        if (!error_occurred()) {
            if (objResponse != null) {
                rsTorrivo infoRet = objResponse.info();
                iRet = objResponse.responseCode();

                // On success the server's first return object names the print output file, which
                // is opened in a browser window named TorrivoPrint.
                if (iRet == 0) {
                    show_msg_window(this, "MSG_2203", "MSG_2203_b");

                    String strFileName = (infoRet.returnObject(0)).toString();

                    URL urlServlet = sa.getCodeBase();

                    // The display URL is resolved against the applet code base. If it cannot be
                    // built or shown, the failure is only printed to standard output.
                    try {
                        String strURL = "../cgi/rsConfigPrintDisplay?" + strFileName + "," + strBrowserType;

                        urlServlet = new URL(sa.getCodeBase(), strURL);
                        sa.getAppletContext().showDocument(urlServlet, "TorrivoPrint");
                    } catch (Exception ex) {
                        System.out.println("Servlet URL not found: " + urlServlet.toString());
                    }
                } else
                    show_msg_window(this, "MSG_" + (iRet + 1100), "MSG_" + (iRet + 1100) + "_b");
            }
        }

        // Runs on every path, so the action list is emptied and the buttons are re-enabled even
        // after an error.
        ssInfo.clearActionList();
        setPanelEnabled(true, no_save);
    }

    // pads the upper-case hex form of iVal with leading zeros to iDigits digits
    private String hexFormat(int iVal, int iDigits) {
        // Values longer than iDigits are not truncated; for example, 0x12345 with 4 digits stays
        // "12345". A negative value gives its full eight-digit two's-complement hex form.
        String strHex = Integer.toHexString(iVal).toUpperCase();

        for (int i = strHex.length(); i < iDigits; i++)
            strHex = "0" + strHex;

        return strHex;
    }

    // -----------------------------------------------------------
    // Name: actionPerformed
    // Purpose: Takes care of the event of a button being pushed
    // Parameters: ActionEvent
    // Returns: none
    // -----------------------------------------------------------
    @Override
    public synchronized void actionPerformed(ActionEvent event) {
        // Synchronized, so two button events cannot run print or sort at the same time on this
        // panel. The superclass handler runs before the button dispatch.
        Object source = event.getSource();

        super.actionPerformed(event);

        if (source == butPrint)
            printConfig();
        else if (source == butSort)
            performSort();
        else if (source == butGraphical)
            showWorkPanel(6, false);
    }

    //-----------------------------------------------------------
    //Name: setPanelEnabled  
    //Purpose: enables or disables the buttons, saving or restoring their states
    //Parameters: boolean bEnabled, short sSave
    //Returns: none
    //-----------------------------------------------------------
    @Override
    public void setPanelEnabled(boolean bEnabled, short sSave) {
        // The superclass state is updated first. After that, only this panel's three buttons are
        // handled here.
        super.setPanelEnabled(bEnabled, sSave);

        // Saving pushes the current states and then falls through to the else branch, which
        // applies bEnabled. Saving therefore both records the states and changes them.
        if (sSave == save) {
            if (vecSave == null)
                vecSave = new Vector(2, 2);

            boolean saveenabled[] = new boolean[3];

            saveenabled[0] = butPrint.isEnabled();
            saveenabled[1] = butSort.isEnabled();
            saveenabled[2] = butGraphical.isEnabled();
            vecSave.addElement(saveenabled);
            saveenabled = null;
        }

        // Restore pops the most recent snapshot and ignores bEnabled, so save and restore calls
        // nest in last-in, first-out order. With an empty stack, restore leaves these buttons
        // unchanged.
        if (sSave == restore) {
            if ((vecSave != null) && (vecSave.size() > 0)) {
                boolean saveenabled[] = (boolean[]) vecSave.elementAt(vecSave.size() - 1);

                butPrint.setEnabled(saveenabled[0]);
                butSort.setEnabled(saveenabled[1]);
                butGraphical.setEnabled(saveenabled[2]);
                vecSave.removeElementAt(vecSave.size() - 1);
                saveenabled = null;
            }
        } else {
            butPrint.setEnabled(bEnabled);
            butSort.setEnabled(bEnabled);
            butGraphical.setEnabled(bEnabled);
        }
    }
}
