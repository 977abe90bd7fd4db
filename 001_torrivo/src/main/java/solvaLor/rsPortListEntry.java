/*
 * Supplies one row of the I/O port table. Each cell is built the first time it is asked for, then
 * kept in the inherited astrColData array. The cells are built from the port, its adapter and bay,
 * and the machine's vital product data. The port's concrete class, checked once in the
 * constructor, picks the type, speed and protocol text, and the machine model picks the fibre
 * speed. Rows sort by the port id text through compareTo, and the column count comes from
 * rsPortProvider's width array, so row and table keep the same layout.
 */
package solvaLor;

import torrivo.info.rsEsconPort;
import torrivo.info.rsFCPort;
import torrivo.info.rsPort;
import torrivo.info.rsScsiPort;
import torrivo.info.rsVPD;

/**
 * rsPortListEntry is a single I/O port entry used for the rsCliListTable.
 * It uses the rsPortProvider column arrays and data.
 */
class rsPortListEntry extends rsCliListEntry
{
    private rsVPD vpd;
    private rsPort rpMain;
    /**
     * Stays zero unless the constructor matches the port to one of the three codes below; a port
     * of any other class leaves the type, speed and protocol cells null.
     */
    private short sPortType;
    private rsStorServices sts;
    /**
     * True only when vpd reports model "800", compared without case; it alone chooses 2Gb over 1Gb
     * in the speed column.
     */
    private boolean model800;

    private static final short port_escon = 1;
    private static final short port_fibre = 2;
    private static final short port_scsi = 3;


    /**
     * Constructor. Sets associated rsStorServices object.
     */
    rsPortListEntry( rsVPD vpd,rsPort rp, rsStorServices sts){
        // Passes the number of entries in rsPortProvider.asColWidth, nine, so every index 0 to 8
        // used in getColumnData matches a table column.
        super(rsPortProvider.asColWidth.length);
        this.vpd = vpd;
        sPortType = 0;
        model800 = false;
        // vpd and its model number are dereferenced here, so both must be non-null.
        if (this.vpd.modelNumber().equalsIgnoreCase("800"))
            model800 = true;
        rpMain = rp;
        this.sts = sts;
        if( rpMain instanceof rsEsconPort)
            sPortType = port_escon;
        else if( rpMain instanceof rsFCPort)
            sPortType = port_fibre;
        else if( rpMain instanceof rsScsiPort)
            sPortType = port_scsi;
    }


    public String getColumnData(int iCol){

        // A filled cell is returned as is, so each column is computed once per row; a cell whose
        // case sets nothing stays null and is worked out again on the next call.
        if( rpMain == null || sts == null || astrColData == null)
            return null;
        else if( astrColData[iCol] != null)
            return astrColData[iCol];

        switch( iCol)
        {
        case 0: // port id
            astrColData[0] = rsStorServices.mapPortToId( rpMain);
            break;
        case 1: // location code: bay, adapter slot, port
            // Plain concatenation of the three numbers, e.g. bay 1, slot 3, port 0 gives B1A3P0.
            astrColData[1] = "B" + rpMain.adapter().owner().bayNumber()
                             + "A" + rpMain.adapter().slot()
                             + "P" + rpMain.portId();
            break;
        case 2: // port type
            switch( sPortType)
            {
            case port_escon:
                astrColData[2] = "ESCON";
                break;
            case port_fibre:
                astrColData[2] = "FIBRE";
                break;
            case port_scsi:
                astrColData[2] = "SCSI";
                break;
            }
            break;
        case 3: // speed
            switch( sPortType)
            {
            case port_escon:
                astrColData[3] = "20MB";
                break;
            case port_fibre:
                if (model800)
                    astrColData[3] = "2Gb";
                else
                    astrColData[3] = "1Gb";
                break;
            case port_scsi:
                astrColData[3] = "40MB";
                break;
            }
            break;
        case 4: //	protocol
            switch( sPortType)
            {
            case port_escon:
                astrColData[4] = "ESCON";
                break;
            case port_fibre:
                // The cast holds because sPortType is port_fibre only for an rsFCPort; codes 1, 2
                // and 3 give FCP, FICON and FCP_FICON, anything else an empty cell.
                switch( ((rsFCPort)rpMain).protocol())
                {
                case 3:
                    astrColData[4] = "FCP_FICON";
                    break;
                case 1:
                    astrColData[4] = "FCP";
                    break;
                case 2:
                    astrColData[4] = "FICON";
                    break;
                default:
                    astrColData[4] = "";
                }
                break;
            case port_scsi:
                astrColData[4] = "SCSI";
                break;
            }
            break;
        case 5: //  topology
            // Set to empty first so non-fibre ports show an empty cell rather than null.
            astrColData[5] = "";
            if( sPortType == port_fibre)
            switch( ((rsFCPort)rpMain).topology())
            {
            case 1:
                astrColData[5] = "P2P";
                break;
            case 2:
                astrColData[5] = "FCAL";
                break;
            default:
                astrColData[5] = "";
            }
            break;
        case 6: // WWN of port; only set for FIBRE ports
            if( sPortType == port_fibre) astrColData[6] = ((rsFCPort)rpMain).wwpn();
            else astrColData[6] = "";
            break;
        case 7: // status
            // Statuses 2 and 6 share the failed message; any value not listed gets the unknown
            // message.
            switch( rpMain.status()){
            case 1:
                astrColData[7] = rsCliUtility.getMsg("PO_AVAIL");
                // available, but topology or protocol not configured
                if((sPortType == port_scsi && ((rsScsiPort)rpMain).busConfig() == null) ||
                   (sPortType == port_fibre && (((rsFCPort)rpMain).topology() == 0 ||
                                                ((rsFCPort)rpMain).protocol() == 0)))
                    astrColData[7] = rsCliUtility.getMsg("PO_UNCONF");
                break;
            case 2:
            case 6:
                astrColData[7] = rsCliUtility.getMsg("PO_FAILD");
                break;
            case 4:
                astrColData[7] = rsCliUtility.getMsg("PO_QUISC");
                break;
            default:
                astrColData[7] = rsCliUtility.getMsg("PO_UNKNWN");
            }
            break;
        case 8: // machine
            // Drops the first four characters of the serial number, so it must be at least four
            // long; a nine-character serial leaves its last five after the dot.
            astrColData[8] = vpd.machineType()+"."+vpd.serialNumber().substring(4);
            break;
        }

        return astrColData[iCol];
    }



    /**
     * Orders rows by the column 0 port id as a string comparison; other must be an rsCliListEntry.
     */
    public int compareTo( Object other){

        // compare on displayed data
        return getColumnData(0).compareTo(
                 ((rsCliListEntry)other).getColumnData(0) ); //default column to sort on

    }

}
