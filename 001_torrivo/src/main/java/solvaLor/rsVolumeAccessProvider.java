package solvaLor;

import java.util.Vector;

import torrivo.info.rsHostData;
import torrivo.info.rsInfoVector;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsLogicalVolumeCkd;
import torrivo.info.rsScsiId;
import torrivo.info.rsScsiPort;
import torrivo.info.rsTorrivo;
import torrivo.info.rsVolumeSet;

/** Implementation of the volume access commands that list, add and remove
  * the access of hosts to storage volumes.
  *
  * @see  rsCliProvider
  */
public class rsVolumeAccessProvider extends rsCliProvider {

    /** Requested action */
    private int action;

    /** Host name provided on the command line. */
    private String hostName = null;

    /** WWPN of the host provided on the command line. */
    private String wwpn     = null;

    /** Storage image ID provided on the command line. */
    private String ssvr    = null;

    /** Vector with logical volume IDs provided on the command line. */
    private Vector vVolID;

    /** Reference to the class that parses and stores the command line args. */
    private rsCliParser cli;

    /** Format array */
    private int[] aiFormat;

    /* Reference to the storage services class for subsys communication */
    private rsStorServices sts;

    /* Refrence to the object that displays the properly formated table */
    private rsCliListTable clt;

    /** Flag that requests a configuration refresh */
    private boolean bRefresh;

    /**
     * Header texts also set minimum widths in asColWidth, so this array must be initialised first
     * and keep the same column order.
     */
    public final static String[] astrHeadTxt = {
        rsCliUtility.getMsg("VA_HEAD0"),
        rsCliUtility.getMsg("VA_HEAD1"),
        rsCliUtility.getMsg("VA_HEAD2"),
        rsCliUtility.getMsg("VA_HEAD3"),
        rsCliUtility.getMsg("VA_HEAD4"),
        rsCliUtility.getMsg("VA_HEAD5"),
        rsCliUtility.getMsg("VA_HEAD6"),
        rsCliUtility.getMsg("VA_HEAD7") };

    /** Column width array */
    public static final short[] asColWidth = {
                                (short)Math.max(10, astrHeadTxt[0].length()),
                                (short)Math.max( 4, astrHeadTxt[1].length()),
                                (short)Math.max( 4, astrHeadTxt[2].length()),
                                (short)Math.max( 6, astrHeadTxt[3].length()),
                                (short)                   16,
                                (short)                   -1,
                                (short)Math.max( 1, astrHeadTxt[6].length()),
                                (short)                   -1
                              };

    /** Column justification array for printing */
    public static final short[] asColJust =
                            { 1, // storage image id
                              1, // volume id
                              1, // LUN id
                              2, // capacity
                              0, // WWPN of the host
                              0, // host name
                              1, // target id
                              0, // adapter id list
                            };

    /** Names for default format columns (for error messages) */
    public static final String[] astrDefFmt = { "server", "vol", "lun",
                                                "sz", "init",
                                                "host", "target", "ports" };

   /** Names for alternative format columns (for error messages) */
    public static final String[] astrAltFmt = null;

    /** Default format for the table output */
    public static final int[] aiDefaultFormat = { 1, 2, 3, 4, 5};



    /** Pass the information. This method is used by 
      * rsCliParser as a constructor for this class. It could throw a 
      * rsCliException related to CLI errors that have not been detected 
      * during argument parsing.
      * @param cli
      *        The reference of the command line parser
      */
    public rsVolumeAccessProvider(rsCliParser cli) throws rsCliException {

        this.cli = cli;
        action = this.cli.getAction();

        aiFormat = null;
        vVolID = null;
        sts = null;

        bRefresh = cli.isRefreshOn();

        // Actions 3 and 5 are not supported
        if (action == 3 || action == 5) {
            // Actions 3 and 5 are rejected here, before any table or storage connection is set up.
            throw new rsCliException(105, this.cli.getActionText());
        }

        clt = new rsCliListTable(asColWidth, asColJust, astrHeadTxt,
                                        astrDefFmt, astrAltFmt, null);
        clt.setFormat(aiDefaultFormat);
    }


    /** Method used to clean up resources before exit
      */
    public void shutdown() {
        if (sts != null) {
            sts.shutdown();
            // Cleared so that a second shutdown call does nothing.
            sts = null;
        }
    }


    /** Store properties. Each property is linked to an allowed property name.
      * This method must check the sanity of the values, and return informative
      * error messages.
      * @param strName
      *        Name of the property like "host" for "-host [value]"
      * @param strVal
      *        Value of the property like "host01" for "-host host01"
      * @return 0 for successfull property set or >0 to represent error.
      */
    public int setProperty(String strName, String strVal) {

        if (strVal == null) {
            rsCliUtility.printError(126, "  ", strName);
            return 126;
        }

        if (strName.equalsIgnoreCase("host")) {
            // Host names must be 1 to 29 characters and must not contain a quote, backslash, slash
            // or tab.
            if (strVal.length() ==   0 || strVal.length()>29 || 
                strVal.indexOf('\'') > -1 || strVal.indexOf('\\') > -1 || 
                strVal.indexOf('/') > -1 || strVal.indexOf('\t') > -1 ) {
                rsCliUtility.printError(126, strVal, strName);
                return 126;
            }
            hostName = strVal;
        } else if (strName.equalsIgnoreCase("init")) {
            if (strVal.length() != 16 || !rsCliUtility.isHexString(strVal)) {
                rsCliUtility.printError(126, strVal, strName);
                return 126;
            }
            // Stored upper case so it matches the host WWPN with the case-sensitive equals used
            // later.
            wwpn = strVal.toUpperCase();
        } else if (strName.equalsIgnoreCase("volume")) {
            vVolID = rsStorServices.getVolumeIdList(strVal, rsStorServices.MIN_FB_LSS_ADDR);
            if (vVolID == null) {
                rsCliUtility.printError(126, strVal, strName);
                return 126;
            }
        } else if (strName.equalsIgnoreCase("ess")) {
            // An error is reported when checkServerValue returns true.
            if (rsStorServices.checkServerValue(strVal)) {
                rsCliUtility.printError(126, strVal, strName);
                return 126;
            }
            ssvr = strVal;
        } else if (strName.equalsIgnoreCase("fmt")) {
            aiFormat = clt.getFormatColumns(strVal);
            if (aiFormat == null || aiFormat.length == 0) {
                rsCliUtility.printError(108, strVal, "-fmt" );
                return 108;
            }

            clt.setFormat(aiFormat);
        } else {
            rsCliUtility.printError(125, strName );
            return 125;
        }

        return 0;
    }


    /** Perform the CLI action and set the exit code. 
      * @return 0 for successfull operation or >0 to represent error.
      */
    public int doAction() {

        int iErr = 0;

        // For listing, host, WWPN and volume filters are mutually exclusive. All checks run so
        // that every conflict is printed, and the last one sets the code.
        if (action == 1) {
            if (wwpn != null && hostName != null) {
                rsCliUtility.printError(130, "init", "host");
                iErr = 130;
            }

            if (wwpn != null && vVolID != null) {
                rsCliUtility.printError(130, "init", "volume");
                iErr = 130;
            }

            if (hostName != null && vVolID != null) {
                rsCliUtility.printError(130, "host", "volume");
                iErr = 130;
            }

            // A storage image is required when listing specific volumes, but not for the keywords
            // all, assigned or unassigned.
            if (ssvr == null && vVolID != null && !vVolID.elementAt(0)
                                                          .equals("all") &&
                !vVolID.elementAt(0).equals("assigned") &&
                !vVolID.elementAt(0).equals("unassigned")) {
                rsCliUtility.printError(124, "ess");
                iErr = 124;
            }
        } else if (action == 2 || 
                   action == 4) {
            if (ssvr == null) {
                rsCliUtility.printError(124, "ess");
                iErr = 124;
            }

            if (vVolID == null) {
                rsCliUtility.printError(124, "volume");
                iErr = 124;
            }

            if (wwpn == null && hostName == null) {
                rsCliUtility.printError(124, "init|host");
                iErr = 124;
            } else if (wwpn != null && hostName != null) {
                rsCliUtility.printError(130, "init", "host");
                // Both WWPN and host given is printed as error 130 but returned as code 124.
                iErr = 124;
            }

            if (vVolID != null && 
                (((String)vVolID.elementAt(0)).equals("assigned") || 
                 ((String)vVolID.elementAt(0)).equals("unassigned"))) {
                rsCliUtility.printError(127, "volume=" + 
                                        ((String)vVolID.elementAt(0)));
                iErr = 127;
            }

            // Removal accepts volume=all, which is expanded later to the host's whole volume set;
            // adding does not accept it.
            if (action == 2 && vVolID != null && 
                ((String)vVolID.elementAt(0)).equals("all")) {
                rsCliUtility.printError(127, "volume=all");
                iErr = 127;
            }
        }

        if (iErr != 0) return iErr;

        try {
            // The storage connection is opened only after all argument checks pass, and it is
            // closed again by shutdown at the end.
            sts = new rsStorServices(cli);
        } catch (rsCliException e) {
            return e.getErrCode();
        }

        switch (action) {
            case 1 :
                iErr = getVolumeList();
                break;
            case 2 :
                iErr = exposeLun(ssvr, vVolID, hostName, wwpn);
                break;
            case 4 :
                iErr = unexposeLun(ssvr, vVolID, hostName, wwpn);
                break;
            default:
                rsCliUtility.printError(105, cli.getActionText());
                iErr = 105;
        }

        shutdown();

        return iErr;
    }

    /** Get the list of volumes from one storage image or all.
      * @return 0 for successfull get or >0 to represent error.
      */
    private int getVolumeList() {

        rsCliListEntry lsent = null;
        Vector vVolSet = null;
        rsHostData hd = null;
        rsHostData nextHd = null;
        rsLogicalVolume lv = null;
        int iErr = 0;
        int iVolumeCount = 0;

        if (bRefresh) {
            // The longer overload is used only when a refresh was requested.
            iErr = sts.getSConfig(ssvr, "", -1, bRefresh);
            if (iErr != 0) return iErr;
        } else {
            iErr = sts.getSConfig(ssvr, "");
            if (iErr != 0) return iErr;
        }

        rsTorrivo genSS = sts.getInfo();

        if (hostName != null || wwpn != null) {
            int iHostIndex;
            // Host lookup matches either the display name or, for fibre-attached hosts only, the
            // WWPN. The scan goes downward, so the highest matching index wins.
            for (iHostIndex = genSS.numberOfHosts()-1; iHostIndex >= 0;
                 iHostIndex--) {
                if ((hostName == null || 
                     !hostName.equals(genSS.host(iHostIndex)
                                           .displayName())) && 
                     (wwpn == null || 
                      !genSS.host(iHostIndex)
                            .isFibreAttached() || 
                      !wwpn.equals(genSS.host(iHostIndex)
                                        .wwpn())))
                    continue;
                break;
            }

            if (iHostIndex < 0) {
                rsCliUtility.printError(wwpn != null ? 501 : 502, 
                    wwpn != null ? wwpn : hostName);
                return wwpn != null ? 501 : 502;
            }

            hd = genSS.host(iHostIndex);
        } else if (vVolID != null && !vVolID.elementAt(0).equals("all") &&
            !vVolID.elementAt(0).equals("assigned") &&
            !vVolID.elementAt(0).equals("unassigned")) {
            // Explicit volume IDs are resolved up front; any unknown ID aborts the whole listing,
            // and duplicate IDs are collapsed.
            vVolSet = new rsInfoVector(vVolID.size());
            for (int i=vVolID.size()-1; i>=0; i--) {
                lv = sts.mapIdToVolume((String)vVolID.elementAt(i));
                if (lv == null) {
                    rsCliUtility.printError(506, vVolID.elementAt(i));
                    return 506;
                }
                if (!vVolSet.contains(lv)) {
                    vVolSet.addElement(lv);
                }
            }
        }

        rsInfoVector vCli =
            new rsInfoVector(256, 256);

        for (int i=genSS.numberOfLSSs()-1; i>=0; i--) {
            rsLogicalSubSystem lss = genSS.lss(i);
            for (int i1=lss.numberOfVolumes()-1; i1>=0; i1--) {
                lv = lss.volume(i1);
                // CKD volumes are never listed. With no volume filter, or with "assigned", volumes
                // that have no volume set and no LUN are skipped.
                if (lv instanceof rsLogicalVolumeCkd
                    || ((vVolID == null || 
                         vVolID.elementAt(0).equals("assigned")) && 
                        lv.numberOfVolumeSets() == 0 &&
                        lv.numberOfLuns() == 0) ||
                        (vVolSet != null && !vVolSet.contains(lv))) {
                    continue;
                }

                // All volumes are requested
                if (vVolID != null && vVolID.elementAt(0).equals("all"));
                // Skip volumes that have any mapping if the
                // 'unassigned' volumes are requested
                else if (vVolID != null && 
                         vVolID.elementAt(0).equals("unassigned")) {
                    if (lv.numberOfVolumeSets() > 0 || lv.numberOfLuns() > 0)
                        continue;
                }

                // volume will show for this host
                if (hd != null) {
                    boolean bMatch = false;

                    // A volume belongs to the host if it is in one of the host's volume sets, or
                    // if one of its LUNs is on a port that owns one of the host's SCSI ids.
                    for (int i2=hd.numberOfInterfaces()-1; !bMatch &&
                         i2>=0;
                         i2--) {
                        Object obj = hd.hostInterface(i2);
                        if (obj instanceof rsVolumeSet
                            && ((rsVolumeSet)obj).contains(lv)) {
                            bMatch = true;
                        } else if (obj instanceof rsScsiId) {
                            for (int i3=lv.numberOfLuns()-1; !bMatch &&
                                 i3>=0;
                                 i3--) {
                                if (lv.lun(i3).owner().owner()
                                    == ((rsScsiId)obj).owner()) {
                                    bMatch = true;
                                }
                            }
                        }
                    }

                    if (!bMatch) {
                        continue;
                    }
                }

                // Found matching volume. Count it for the trace output.
                iVolumeCount ++;

                // An unmapped volume still gets one row with no host and no port.
                if (lv.numberOfVolumeSets() == 0 &&
                    lv.numberOfLuns() == 0) {

                    lsent = new rsVolumeAccListEntry(genSS.vpd(), lv,
                                                       null, null, sts);
                    vCli.addElement(lsent);
                }

                for (int j=lv.numberOfVolumeSets()-1; j>=0; j--) {
                    rsVolumeSet vs = lv.volumeSet(j);
                    for (int k=vs.numberOfHosts()-1; k>=0; k--) {
                        if (hd != null && hd != vs.host(k)) continue;
                        lsent = new rsVolumeAccListEntry(genSS.vpd(), lv,
                                                         vs.host(k), null, sts);
                        vCli.addElement(lsent);
                    }
                }

                // Loop through luns to finish display up to the host level
                for (int v=lv.numberOfLuns()-1; v>=0; v--) {
                    rsScsiPort pt = lv.lun(v).owner().owner();
                    // Port will show for this host
                    boolean bFlag = false;
                    // One row is added per initiator on the port; a port with no matching
                    // initiator still gets a single row with no host.
                    for (int x=pt.numberOfScsiIds() - 1; x>=0; x--) {
                        if (!pt.scsiId(x).isInitiatorId() ||
                            (hd != null && hd != pt.scsiId(x).host())) {
                            continue;
                        }
                        lsent = new rsVolumeAccListEntry(genSS.vpd(), lv,
                                pt.scsiId(x).host(), pt, sts);
                        vCli.addElement(lsent);
                        bFlag = true;
                    }

                    if (!bFlag) {
                        nextHd = null;
                        lsent = new rsVolumeAccListEntry(genSS.vpd(),
                                                         lv, nextHd, pt, sts);
                        vCli.addElement(lsent);
                    }
                }
            }
        }

        rsCliUtility.printTrace("TRC_9308", new String[] {vCli.size()
                + "", iVolumeCount + ""});

        // Sorting uses compareTo of the entries, so rows are ordered by volume, target, LUN and
        // host.
        vCli.sort();
        clt.setList(vCli);
        clt.printTable(cli.isNoHeadOn());

        return 0;
    }     


    /** Load the configuration and add the given volumes to the volume set
      * of the given host. 
      * @param strSSvr
      *        String storage image identifier
      * @param vVolID
      *        Vector of OS volume IDs in hex
      * @param strHostName
      *        String host name in the host information table
      * @param strWWPN
      *        String WWPN of the FC host in the host information table
      * @return 0 for successfull operation or >0 to represent error.
      */
    public int exposeLun(String strSSvr, Vector vVolID, 
                                   String strHostName, String strWWPN) {

        int iErr = 0;
        rsLogicalVolume lv;
        rsHostData hd = null;

        if (bRefresh) {
            iErr = sts.getSConfig(strSSvr, "", -1, bRefresh);
            if (iErr != 0) return iErr;
        } else {
            iErr = sts.getSConfig(strSSvr, "");
            if (iErr != 0) return iErr;
        }

        rsTorrivo genSS = sts.getInfo();

        int iHostIndex;
        for (iHostIndex = genSS.numberOfHosts()-1; iHostIndex >= 0;
                                                        iHostIndex--) {
            if ((strHostName == null || 
                 !strHostName.equals(genSS.host(iHostIndex).displayName())) 
                    && (strWWPN == null || 
                        !genSS.host(iHostIndex).isFibreAttached() ||
                        !strWWPN.equals(genSS.host(iHostIndex).wwpn())))
                continue;
            break;
        }

        if (iHostIndex < 0) {
            rsCliUtility.printError(strWWPN != null ? 501 : 502, 
                                    strWWPN != null ? strWWPN : strHostName);
            return strWWPN != null ? 501 : 502;
        }

        hd = genSS.host(iHostIndex);
     
        // SCSI-attached hosts are refused, so volume sets are changed only for hosts reached
        // through the volume set path.
        if (hd.isScsiAttached()) {
            // The check uses the field wwpn instead of the parameter; both hold the same value
            // when called from doAction.
            rsCliUtility.printError(503, wwpn != null ? strWWPN : 
                                                             strHostName);
           return 503;
        }

        Vector vVolSet = new Vector(256, 1024);
        for (int iVol=0; iVol<vVolID.size(); iVol++) {
            lv = sts.mapIdToVolume((String)vVolID.elementAt(iVol));
            if (lv == null) {
                rsCliUtility.printError(506, (String)vVolID.elementAt(iVol));
                return 506;
            } else {
                // Volume type must fit the host type
                if ((lv.volumeType().typeId() == 1 
                        && (hd.hostType() != 1 &&
                                        hd.hostType() != 2))
                    || (lv.volumeType().typeId() == 0
                        && (hd.hostType() == 1 ||
                                         hd.hostType() == 2))) {
                    rsCliUtility.printError(532, (String)vVolID.elementAt(iVol));
                    return 532;
                }

                // Check if volume is mapped for SCSI and host is grouped
                if (lv.volumeType().typeId() == 1 && 
                    ((lv.numberOfVolumeSets() > 0 &&
                     hd.isScsiAttached()) ||
                    lv.numberOfLuns() > 0)) {

                    rsCliUtility.printError(533, (String)vVolID.elementAt(iVol));
                    return 533;
                }


                // Volumes already in the host's set produce message 1 and are skipped rather than
                // failing the whole command.
                if (hd.volumeSet().contains(lv)) {
                    rsCliUtility.printError(1, 
                                              (String)vVolID.elementAt(iVol));
                    continue;
                }

                vVolSet.addElement(lv);
            }
        }

        // If every volume was already present, nothing is sent to the storage.
        if (vVolSet.size()==0) return 0;

        // The action list is cleared so that only this change is sent with setConfig.
        genSS.clearActionList();
        genSS.extendVolumeSet(hd.volumeSet(), -1, vVolSet, null);

        iErr = sts.setConfig(65536,
                             genSS.getActionList());

        if (iErr != 0) return iErr;
        // A transport success can still carry a non-zero response code from the storage, which is
        // reported as 610.
        int iResponse = sts.getResponse().responseCode();
        if (iResponse != 0) {
            rsCliUtility.printError(610, Integer.toString(iResponse));
            return 610;
        }

        return iErr;
    }


    /** Load the configuration and remove the given volumes from the volume
      * set of the given host. 
      * @param strSSvr
      *        String storage image identifier
      * @param vVolID
      *        Vector of OS volume IDs in hex
      * @param strHostName
      *        String host name in the host information table
      * @param strWWPN
      *        String WWPN of the FC host in the host information table
      * @return 0 for successfull operation or >0 to represent error.
      */
    private int unexposeLun(String strSSvr, Vector vVolID, 
                                  String strHostName, String strWWPN) {

        int iErr = 0;
        rsLogicalVolume lv;
        rsHostData hd = null;
        rsVolumeSet vs = null;

        if (bRefresh) {
            iErr = sts.getSConfig(strSSvr, "", -1, bRefresh);
            if (iErr != 0) return iErr;
        } else {
            iErr = sts.getSConfig(strSSvr, "");
            if (iErr != 0) return iErr;
        }

        rsTorrivo genSS = sts.getInfo();

        int iHostIndex;
        for (iHostIndex = genSS.numberOfHosts()-1; iHostIndex >= 0;
                                                        iHostIndex--) {
            if ((strHostName == null || 
                 !strHostName.equals(genSS.host(iHostIndex).displayName())) 
                    && (strWWPN == null || 
                        !genSS.host(iHostIndex).isFibreAttached() ||
                        !strWWPN.equals(genSS.host(iHostIndex).wwpn())))
                continue;
            break;
        }

        if (iHostIndex < 0) {
            rsCliUtility.printError(strWWPN != null ? 501 : 502, 
                                    strWWPN != null ? strWWPN : strHostName);
            return strWWPN != null ? 501 : 502;
        }

        hd = genSS.host(iHostIndex);
        vs = hd.volumeSet();

        if (hd.isScsiAttached()) {
            rsCliUtility.printError(503, wwpn != null ? strWWPN : 
                                                             strHostName);
            return 503;
        }

        Vector vVolSet = new Vector(256, 1024);
        // "all" removes every volume currently in the host's volume set.
        if (((String)vVolID.elementAt(0)).equals("all")) {
            for (int i=0; i<vs.numberOfVolumes(); i++) {
                vVolSet.addElement(vs.volume(i));
            }
        } else {
            for (int iVol=0; iVol<vVolID.size(); iVol ++) {
                lv = sts.mapIdToVolume((String)vVolID.elementAt(iVol));
                if (lv == null) {
                    rsCliUtility.printError(506, 
                                              (String)vVolID.elementAt(iVol));
                    return 506;
                } else {
                    // Volumes not in the set produce message 2 but do not stop the others from
                    // being removed.
                    if (!vs.contains(lv)) {
                        rsCliUtility.printError(2, 
                                                (String)vVolID.elementAt(iVol));
                    } else {
                        vVolSet.addElement(lv);
                    }
                }
            }
        }

        if (vVolSet.size()==0) return 0;

        genSS.clearActionList();
        genSS.reduceVolumeSet(vs, vVolSet);

        iErr = sts.setConfig(65536,
                                          genSS.getActionList());
        if (iErr != 0) return iErr;
        int iResponse = sts.getResponse().responseCode();
        if (iResponse != 0) {
            rsCliUtility.printError(610, Integer.toString(iResponse));
            return 610;
        }

        return iErr;
    }

}
