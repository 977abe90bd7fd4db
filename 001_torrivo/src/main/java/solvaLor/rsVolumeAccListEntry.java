package solvaLor;

import torrivo.info.rsHostData;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsScsiPort;
import torrivo.info.rsVPD;
import torrivo.info.rsVolumeSet;

/** Concrete implementation of rsCliListEntry with the information about one
  * physical path to one volume.
  */
class rsVolumeAccListEntry extends rsCliListEntry {


    /** Reference to the VPD information for this machine */
    private rsVPD vpd;

    /** Reference to the logical volume information */
    private rsLogicalVolume lvMain;

    /** Reference to the host information */
    private rsHostData hdHost;

    /** Reference to the physical port information */
    private rsScsiPort scpPort;

    /** Reference to the storage services instance */
    private rsStorServices sts;


    /** Constructor
      * @param vpd
      *        reference to the VPD information for this machine
      * @param lvMain
      *        reference to the logical volume information
      * @param hdHost
      *        reference to the host information
      * @param scpPort
      *        reference to the physical port information
      * @param sts
      *        reference to the storage services instance
      */
    rsVolumeAccListEntry(
        rsVPD vpd, rsLogicalVolume lvMain, rsHostData hdHost,
        rsScsiPort scpPort, rsStorServices sts) {

        // The column cache is sized from the provider's width table, so every column index used
        // below must stay below that length.
        super(rsVolumeAccessProvider.asColWidth.length);
        this.vpd = vpd;
        this.lvMain = lvMain;
        this.hdHost = hdHost;
        this.scpPort = scpPort;
        this.sts = sts;
    }


    /** Return the data from a table column string based on the column id
      * @param iCol
      *        the column identifier
      * @return the requested data string
      */
    public String getColumnData(int iCol) {

        // Returns null rather than throwing when the entry lacks a volume or services; callers
        // that sort on these columns would then fail with a NullPointerException.
        if (lvMain == null || sts == null || astrColData == null) return null;

        // Each column is computed once and cached; later calls return the stored string even if
        // the underlying configuration has changed since.
        if (astrColData[iCol] != null) return astrColData[iCol];

        switch (iCol) {
            case 0:
                // The first four characters of the serial number are dropped, so the serial must
                // be at least four characters long or substring throws.
                astrColData[0] = vpd.machineType() + "."
                               + vpd.serialNumber().substring(4);
                break;
            case 1:
                astrColData[1] = rsStorServices.mapVolumeToId(lvMain);
                break;
            case 2:
                int iLun = -1;

                // Entries with neither port nor host are unassigned volumes and get an empty LUN
                // column.
                if (scpPort != null || hdHost != null) {
                    if (scpPort != null) {
                        // With a port, the LUN is taken from the last LUN (highest index) whose
                        // owning port is this port.
                        for (int i1=lvMain.numberOfLuns()-1; i1>=0; i1--) {
                            if (lvMain.lun(i1).owner().owner() == scpPort) {
                                iLun = lvMain.lun(i1).lunNumber();
                                break;
                            }
                        }
                    } else if (hdHost != null) {
                        // With only a host, the search stops at the first volume set that holds
                        // this volume; iLun stays -1 if none does.
                        for (int i1=hdHost.numberOfInterfaces()-1; iLun==-1
                                                 && i1>=0; i1--) {
                            if (hdHost.hostInterface(i1)
                                       instanceof rsVolumeSet) {
                                rsVolumeSet vs =
                                    (rsVolumeSet)hdHost.hostInterface(i1);
                                for (int i2=vs.numberOfVolumes()-1; iLun==-1
                                                && i2>=0; i2--) {
                                    if (vs.volume(i2) == lvMain) {
                                        iLun = vs.lunNumber(i2);
                                        // Volume sets of type 0 are offset by 0x5000
                                        if (vs.type() == 0)
                                            iLun += 0x5000;
                                    }
                                }
                            }
                        }
                    }

                    // Pads to four hex digits so the column sorts correctly as a string, e.g. LUN
                    // 0x1a becomes "001a" and type 0 LUN 3 becomes "5003". A LUN left at -1 prints
                    // as "ffffffff" with no padding.
                    astrColData[2] = Integer.toHexString(iLun);
                    switch(astrColData[2].length()) {
                        case 1:
                            astrColData[2] = "000" + astrColData[2];
                            break;
                        case 2:
                            astrColData[2] = "00" + astrColData[2];
                            break;
                        case 3:
                            astrColData[2] = "0" + astrColData[2];
                            break;
                    }
                } else {
                    astrColData[2] = "";
                }
                break;
            case 3:
                // Size is shown in whole units as returned by gigaBytes(), converted to a string
                // without a format.
                astrColData[3] = "" + lvMain.volumeSize().gigaBytes();
                break;
            case 4:
                // The WWPN is shown only for host-level entries; port-level entries leave it blank
                // even when a host is known.
                if (scpPort == null && hdHost != null)
                    astrColData[4] = hdHost.wwpn();
                else
                    astrColData[4] = "";
                break;
            case 5:
                if (hdHost != null)
                    astrColData[5] = hdHost.displayName();
                else
                    astrColData[5] = "";
                break;
            case 6:
                // Target id is blank for unassigned volumes, "0" for host-level entries, and the
                // owning SCSI id number for port entries; it stays null if no LUN of the volume
                // belongs to the port.
                if (scpPort == null && hdHost == null) {
                    astrColData[6] = "";
                } else if (scpPort == null) {
                    astrColData[6] = "0";
                } else if (scpPort != null) {
                    for (int i=lvMain.numberOfLuns()-1; i>=0; i--) {
                        if (lvMain.lun(i).owner().owner() == scpPort) {
                            astrColData[6] = "" + lvMain.lun(i).owner()
                                                        .idNumber();
                            break;
                        }
                    }
                }
                break;

            case 7:
                if (scpPort != null) {
                    astrColData[7] = rsStorServices.mapPortToId(scpPort);
                } else if (hdHost != null) {
                    // Without a port, all ports of the host are listed as one string.
                    astrColData[7] = sts.getPortIdList(hdHost);
                } else {
                    astrColData[7] = "";
                }
                break;

            default:
                break;
        }

        return astrColData[iCol];
    }


    /** Compare this entry to another to determine sorting. The comparison
      * is performed on the volume ID, then the target ID, the LUN and
      * the host name.
      * @param other
      *        The entry to be compared with this instance
      * @return the result of the first column comparison that is not 0,
      *         or 0 if all compared columns are equal
      */
    @Override
    public int compareTo(Object other) {

        // Sort keys are volume id, target id, LUN, then host name. Because these are string
        // comparisons, target ids are compared as text, so "10" sorts before "9".
        int iResult = 0;

        if (iResult == 0) {
            // The other entry must also be an rsCliListEntry, or the cast throws
            // ClassCastException.
            iResult = getColumnData(1).compareTo(
                      ((rsCliListEntry)other).getColumnData(1));
        }

        if (iResult == 0) {
            iResult = getColumnData(6).compareTo(
                      ((rsCliListEntry)other).getColumnData(6));
        }

        if (iResult == 0) {
            iResult = getColumnData(2).compareTo(
                      ((rsCliListEntry)other).getColumnData(2));
        }

        if (iResult == 0) {
            iResult = getColumnData(5).compareTo(
                      ((rsCliListEntry)other).getColumnData(5));
        }

        return iResult;
    }

}
