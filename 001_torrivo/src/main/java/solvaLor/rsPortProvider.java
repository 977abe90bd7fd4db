/*
 * Runs the port command. The constructor fixes the action from the parser and rejects actions 2, 4
 * and 5. setProperty validates and stores each property. doAction checks required values, opens an
 * rsStorServices session, dispatches, then shuts the session down. Action 1 reads the
 * configuration, wraps every port of every adapter in every bay in an rsPortListEntry, and sorts
 * and prints them through an rsCliListTable built from the static column arrays. Action 3 turns
 * the topology and protocol words into numeric codes and sends one fibre port change to the
 * server, returning 0 or a printed error code.
 */
package solvaLor;

import torrivo.info.rsAdapterCard;
import torrivo.info.rsFCPort;
import torrivo.info.rsIOBay;
import torrivo.info.rsInfoVector;
import torrivo.info.rsPort;
import torrivo.info.rsTorrivo;

public class rsPortProvider extends rsCliProvider
{
    private rsCliParser cli;
    private int action;
    private int[] aiFormat;
    private String ssvr, portId, protocol, topology;
    private rsCliListTable clt;
    private rsStorServices sts;
    /**
     * Copied from the parser once; it picks the four-argument getSConfig call in both getIoPorts
     * and setTop.
     */
    private boolean bRefresh;


    /**
     * Static initializers run in textual order, so these headers exist before asColWidth below
     * reads their lengths.
     */
    public static final String[] astrHeadTxt = {
            rsCliUtility.getMsg("PO_HEAD0"),
            rsCliUtility.getMsg("PO_HEAD1"),
            rsCliUtility.getMsg("PO_HEAD2"),
            rsCliUtility.getMsg("PO_HEAD3"),
            rsCliUtility.getMsg("PO_HEAD4"),
            rsCliUtility.getMsg("PO_HEAD5"),
            rsCliUtility.getMsg("PO_HEAD6"),
            rsCliUtility.getMsg("PO_HEAD7"),
            rsCliUtility.getMsg("PO_HEAD8")
        };

        /**
         * Each sized width is the larger of a fixed minimum and its header length, e.g.
         * Math.max(6, 8) gives 8 for an eight-character header.
         */
        public static final short[] asColWidth = { (short)Math.max(2,astrHeadTxt[0].length()),
                (short)Math.max(6,astrHeadTxt[1].length()),
                (short)Math.max(5,astrHeadTxt[2].length()),
                (short)Math.max(5, astrHeadTxt[3].length()), -1,
                (short)Math.max(4, astrHeadTxt[5].length()),16,-1,
                (short)Math.max(10,astrHeadTxt[8].length()) };
        public static final short[] asColJust = {
                1,
                1,
                0,
                2,
                0,
                0,
                0,
                0,
                1
            };
        // Format names used by the 'fmt' property.
        public static final String[] astrDefFmt = { "port","loc", "type", "speed",
                "protocol", "topology", "wwn","status", "server" };

        public static final String[] astrAltFmt = null;

        /**
         * Leaves column 8, the machine column, out of the default layout.
         */
        public static final int[] aiDefaultFormat = { 0,1,2,3,4,5,6,7 };

    public rsPortProvider( rsCliParser cliPrsr) throws rsCliException
    {
        super();
        cli = cliPrsr;
        action = cli.getAction();
        sts = null;
        ssvr = portId = topology = protocol = null; aiFormat = null;
        bRefresh = cli.isRefreshOn();
        // Actions 2, 4 and 5 fail here; doAction still refuses anything other than 1 and 3.
        if( action == 5 || action == 4 || action == 2 )
                throw new rsCliException(105,cli.getActionText());
        clt = new rsCliListTable(asColWidth,asColJust,astrHeadTxt, astrDefFmt,astrAltFmt,null);
        clt.setFormat(aiDefaultFormat);
    }

    public void shutdown(){
        if( sts != null){
            sts.shutdown();
            sts = null;
        }
    }

    public int setProperty(String property, String value)
        {
            // A null value is refused before the property name is examined, so this covers every
            // property.
            if( value == null){
                rsCliUtility.printError(126,"  ",property);
                return 126;
            } else if(property.equalsIgnoreCase("ess")){
                // A true result from checkServerValue means the value is refused.
                if( rsStorServices.checkServerValue(value)){
                    rsCliUtility.printError(126,value,property);
                    return 126;
                }
                ssvr = value;
            } else if( property.equalsIgnoreCase("port")){
                // port, topology and protocol are accepted only for action 3, the port change.
                if( action != 3){
                    rsCliUtility.printError(127,property);
                    return 127;
                }
                // setTop later relies on this: a stored portId always converts to a non-null
                // array.
                if( rsStorServices.convertPortId(value) == null){
                        rsCliUtility.printError(126,value,property);
                        return 126;
                }
                portId = value;
            } else if( property.equalsIgnoreCase("topology")){
                if( action != 3){
                    rsCliUtility.printError(127,property);
                    return 127;
                }
                // Stored lower-case so the comparisons here, in doAction and in setTop ignore
                // case; only undefined, p2p and fcal pass.
                topology = value.toLowerCase();
                if( !(topology.equals("undefined") ||
                    topology.equals("p2p") ||
                    topology.equals("fcal")) ) {
                    rsCliUtility.printError(126,value,property);
                    return 126;
                }
            } else if( property.equalsIgnoreCase("protocol")){
                if( action != 3){
                    rsCliUtility.printError(127,property);
                    return 127;
                }
                protocol  = value.toLowerCase();
                // fcp_ficon is recognised but refused with its own code 128; other unknown words
                // get 126.
                if( protocol.equals("fcp_ficon")){
                    rsCliUtility.printError(128,value,property);
                    return 128;
                }else if( !(protocol.equals("fcp") ||
                         protocol.equals("ficon"))) {
                    rsCliUtility.printError(126,value,property);
                    return 126;
                }
            }else if( property.equalsIgnoreCase("fmt")){
                // On an unknown or empty list the error returns before setFormat, so the table
                // keeps its earlier format.
                aiFormat = clt.getFormatColumns(value);
                if(aiFormat == null || aiFormat.length == 0){
                    rsCliUtility.printError(108,value,"-fmt" );
                    return 108;
                }
                clt.setFormat(aiFormat);
            } else {
                rsCliUtility.printError(125,property);
                return 125;
            }

            return 0;
        }

    // Perform the parsed action.
    public int doAction()
    {   int code;
        // Each missing property prints its own message without returning, so all of them are
        // reported at once, with the last code returned.
        if( action == 3){ // check needed properties
            code =0;
            if( ssvr == null){
                rsCliUtility.printError(124,"ess");
                code = 124;
            }
            if( portId == null){
                rsCliUtility.printError(124,"port");
                code = 124;
            }
            if( topology == null && protocol == null){
                rsCliUtility.printError(124,"topology|protocol");
                code = 124;
            }
            // topology=undefined cannot come with any protocol, and fcal only with fcp; e.g.
            // topology=fcal protocol=ficon returns 130.
            if( protocol != null && topology != null && topology.equals("undefined")){
                rsCliUtility.printError(130,"topology=undefined","protocol="+protocol);
                code = 130;
            } else if( protocol != null && topology != null && !protocol.equals("fcp") && topology.equals("fcal")){
                rsCliUtility.printError(130,"topology=fcal","protocol="+protocol);
                code = 130;
            }

            if( code != 0) return code;
        }
        try {
            // Opened only after validation passes; if creation fails its code is returned and sts
            // stays null.
            sts = new rsStorServices(cli);
        } catch(rsCliException ace){
            return ace.getErrCode();
        }
        int errcode;
        switch( action)
        {
        case 1:
            errcode = getIoPorts();
            break;
        case 3:
            // With only topology given the protocol defaults to fcp, so setTop receives a non-null
            // protocol from here.
            if( protocol == null) protocol = "fcp";
            errcode = setTop(ssvr,portId, topology, protocol);
            break;
        default:
            rsCliUtility.printError(105,cli.getActionText());
            errcode = 105;
        }
        // Releases the session whichever case ran.
        shutdown();
        return errcode;
    }


    //
    // Action-specific methods
    //


    private int getIoPorts()
    {
        int i,j,k;
        rsTorrivo info = null;
        rsAdapterCard ac = null;
        rsIOBay iob = null;
        rsPort rp = null;
        int errCode;

        // A non-zero code from either call stops before getInfo is read.
        if( bRefresh){
            errCode = sts.getSConfig(ssvr,"",-1,bRefresh);
            if( errCode != 0) return errCode;
        } else {
            errCode = sts.getSConfig(ssvr,"");  //connect,logon configure-info
            if( errCode!=0) return errCode;
        }
        info = sts.getInfo();
        rsInfoVector ivPorts = new rsInfoVector(64); // vector for list of ports to be listed

        // Walks bays, cards and ports from the highest index down; the order does not matter
        // because the vector is sorted by port id before printing.
        for( i = info.numberOfBays()-1;i>=0; --i)
        {
            iob = info.bay(i);
            for( j = iob.numberOfAdapterCards()-1; j>=0;--j){
                ac = iob.adapterCard(j);
                for( k = ac.numberOfPorts()-1; k>=0; --k){
                    rp = ac.port(k);
                    rsPortListEntry ple = new rsPortListEntry(info.vpd(),rp,sts);
                    ivPorts.addElement(ple);
                }
            }
        }
        rsCliUtility.printTrace("TRC_9304",new String[] { ivPorts.size()+"" });// number of ports in the vector
        ivPorts.sort();
        clt.setList(ivPorts);
        clt.printTable(cli.isNoHeadOn());
        return 0;
    }


    /**
     * Changes one fibre port's topology and protocol after checking that the port exists, is
     * fibre, needs a change and is not moving straight between two set topologies.
     */
    private int setTop(String ssvr, String portId, String topology, String protocol)
    {
        rsTorrivo info = null;
        rsPort rp = null;  // fibre to modify

        short topNew = 0;
        short protNew = 0;
        int errCode;

        if( bRefresh){
            errCode = sts.getSConfig(ssvr,"",-1,bRefresh);
            if( errCode != 0) return errCode;
        } else {
            errCode = sts.getSConfig(ssvr,"");  //connect,logon configure-info
            if( errCode!=0) return errCode;
        }
        info = sts.getInfo();

        // Codes: fcp 1, ficon 2; topology null or p2p 1, fcal 2, undefined 0, which also forces
        // protocol 0. For example protocol=ficon alone gives topNew 1, protNew 2.
        if( protocol == null || protocol.equals("fcp")){
            protNew = 1;
        } else if( protocol.equals("ficon")){
            protNew = 2;
        }

        if( topology == null || topology.equals("p2p")){
            topNew = 1;
        } else if( topology.equals("fcal")){
            topNew = 2;
        } else if( topology.equals("undefined")){
            topNew = 0;
            protNew  = 0;
        }

        // check if already set to new value
        rp = sts.mapIdToPort(portId);
        // ai is non-null because setProperty kept portId only when it converted; the third element
        // prints as a letter, so 0 gives A and 2 gives C.
        if( rp == null){
            int[] ai = rsStorServices.convertPortId(portId);
            // port not found: report its bay, adapter and port
            rsCliUtility.printError( 560, new Object[]{ ai[0]+"",ai[1]+"",((char)(ai[2]+(int)'A'))+""});
            return 560;
        }
        if( !(rp instanceof rsFCPort)){
            // not a fibre port: improper portId
            rsCliUtility.printError(511);
            return 511;
        }
        // When both codes already match, code 4 is returned and nothing is sent.
        if( (((rsFCPort)rp).topology() == topNew) &&
            (((rsFCPort)rp).protocol() == protNew) ) {
            rsCliUtility.printError(4);
            return 4; // no action required
        }
        // A port at topology 1 or 2 may only go to 0 or stay put, so p2p to fcal takes two runs:
        // topology=undefined, then fcal.
        if( (((rsFCPort)rp).topology() == 1 ||
                ((rsFCPort)rp).topology() == 2 )&&
                topNew != 0 &&
                topNew != ((rsFCPort)rp).topology()){
            // configured topology cannot be changed directly
            rsCliUtility.printError(523);
            return 523;
        }

    // Clearing first makes the request carry only this one port change.
    info.clearActionList();
    info.modifyFCPort((rsFCPort)rp,topNew,protNew);
    errCode = sts.setConfig(65536,info.getActionList());
    if( errCode != 0) return errCode;
    // setConfig returning 0 covers only the send; a non-zero server response code is reported as
    // 610.
    int eret = sts.getResponse().responseCode();
    if(  eret != 0){  // error response from server
            rsCliUtility.printError(610,Integer.toString(eret));
            return 610;
        } else
            return 0;
    }

}
