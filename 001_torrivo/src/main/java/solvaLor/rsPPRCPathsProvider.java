package solvaLor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import renroZo.rsSkelPhysicalControlUnit;
import renroZo.rsSkelVSServer;

/**
 * This class implements List function for PPRC 
 * paths.
 *
 */
public class rsPPRCPathsProvider extends rsCliProvider {

    /**
     * Parsed command line; supplies the action code, the trace, debug and no-header switches, and
     * is handed to the connection helper.
     */
    private rsCliParser cli = null;
    private rsCliCSAccess csAccess = null;

    private boolean verbose = false;
    private boolean debug = false;

    // Source Server
    private rsSkelVSServer server;

    private String serialNumber = null;

    // first 4 characters of the ESS ID
    private String machineType = null;
    private String lss = null;

    /**
     * The four pcu arrays are parallel: index i in each describes the same PCU, all sized to
     * numberOfPCU and filled by one getBulkPcuData call.
     */
    private rsSkelPhysicalControlUnit[] pcuList = null; 
    private String[] pcuSerialNumbers = null;
    private String[] pcuMachineType = null;
    private long[] WWNNList = null;
    /**
     * Maps an ESS serial number to the Vector of rsCliAdapter objects gathered from every PCU with
     * that serial. Filled lazily, so a target ESS is only loaded when a target port lookup needs
     * it.
     */
    private Hashtable essList = new Hashtable();
    private int numberOfPCU = 0;

    /**
     * Canonical column names in output order. Left null until a format is set; doAction applies
     * defaultFormat if nothing set it.
     */
    private String[] format = null;
    /**
     * Column widths, one per format entry, recomputed on every table print.
     */
    private int[] maxLength = null;

    /**
     * Set only when the format asks for TgtPort; it turns on the switch-based target port lookup,
     * which may load adapters from other ESS boxes.
     */
    private boolean targetPortSpecified = false;

    /**
     * Default LSPRC format
     */
    private static final String defaultFormat =
        "SrcLss,SrcPort,TgtServer,TgtLss,Conn,Status";

    // Number of Spaces between two elements
    public static final int SPACE_BTW_ELEMENT = 5;
    /**
     * Sentinel returned by getPathInformationFromAdp on failure. It must not be a path count that
     * can really occur, because callers compare the count against it.
     */
    public static final int SERVER_ERROR = 0xFFFF;
    public static final String STORAGE_TYPE = "2105";

    /**
     * Constructor
     * @param inCli rsCliParser object
     * @exception rsCliException parse error
     */
    public rsPPRCPathsProvider(rsCliParser inCli) throws rsCliException {
        // Checks action type
        if (inCli.getAction() != 1) {
            // Only action 1 (list) is accepted; any other action is rejected before the fields are
            // set.
            throw new rsCliException(105,
            inCli.getActionText());
        } 

        cli = inCli;
        verbose = cli.isTraceOn();
        debug = cli.isDebugOn();
    }

    /**
     * Implements property setting.
     *
     * @param key property name
     * @param value property value
     * @return property error number. If success, return 0
     */
    public int setProperty(String key, String value) {
        // Traces
        if (verbose)
            rsCliUtility.printTrace("TRC_9200",
                new String[] {key, value});

        // Check if the value contains anything
        if ((value == null) || (value.length() == 0)) {
            rsCliUtility.printError(126,
                "  ", key);
            return 126;
        }

        // ESS ID
        if (key.equalsIgnoreCase("ess")) {
            // Accepts exactly ten characters with a dot at index 4, e.g. "2105.12345": four
            // characters of machine type, a dot, then a five character serial. Only the serial is
            // used when matching PCUs.
            if ((value.length() != 10) || (value.charAt(4) != '.')) {
                // Syntax error
                rsCliUtility.printError(126,
                    value, key);
                return 126;
            }
            machineType = value.substring(0, value.indexOf("."));
            serialNumber = value.substring(value.indexOf(".") + 1);
            return 0;
        }

        // Source LSS
        if (key.equalsIgnoreCase("srclss")) {
            try {
                // One or two hex digits only. The 0x1F limit matches the 32 LSS values the all-LSS
                // loop walks, so "1f" is accepted and "20" is not.
                if ((value.length() > 2) || !rsCliUtility.isHexString(value))
                    throw new Exception();

                int tmpLss = Integer.parseInt(value, 16);
                if ((tmpLss < 0) || (tmpLss > 0x1F))
                    throw new Exception();
            } catch (Exception e) {
                // Syntax error
                rsCliUtility.printError(126,
                    value, key);
                return 126;
            }
            lss = value;
            return 0;
        }

        // Format
        if (key.equalsIgnoreCase("fmt")) {
            // A bad token returns 108, but format then holds null in the unfilled slots. It is not
            // reset to the default.
            return setFormat(value);
        }

        rsCliUtility.printError(125, key);
        return 125;
    }

    /**
     * View PPRC paths.
     *
     * @return error number. If success return 0
     */
    public int doAction() {
        // Traces
        if (verbose)
            rsCliUtility.printTrace("TRC_9201",
                new String[] {"" + cli.getAction()});

        // Make sure the format is set
        if (format == null)
            setFormat(defaultFormat);

        // ESS must be specified
        if (cli.getAction() == 1) {
            // The ESS option is the only required property. It is checked before any connection is
            // opened.
            if (serialNumber == null) {
                // The property is not set
                rsCliUtility.printError(124,
                    "ess");
                return 124;
            }

            int tmp;

            csAccess = new rsCliCSAccess(cli);

            // Open connection
            tmp = csAccess.openConnection();
            if (tmp != 0)
                return tmp;
            server = csAccess.getVSServer();

            // Traces
            if (verbose)
                rsCliUtility.printTrace("TRC_9202");

            // The connection stays open after this returns; shutdown closes it.
            return listPPRCPaths();

        }

        return 0;
    }

    /**
     * Implements shutdown hook
     */
    public void shutdown() {
        if (verbose)
            rsCliUtility.printTrace("TRC_9203");

        // Safe to call more than once and before doAction; csAccess is cleared so a second call
        // does nothing.
        if (csAccess != null) {
            csAccess.closeConnection();
            csAccess = null;
        }
    }

    /**
     * Sets output format 
     * @param inFormat format string such as "SrcLss,SrcPort..."
     *
     * @return property error number. If success, return 0
     */
    private int setFormat(String inFormat) {
        // Traces
        if (verbose)
            rsCliUtility.printTrace("TRC_9204", new String[] {inFormat});

        StringTokenizer st =
            new StringTokenizer(inFormat, ", \t\n\r\f");

        // Sized from the token count, so for valid input the array holds exactly as many columns
        // as tokens. Commas and whitespace both separate tokens, and empty entries are dropped.
        format = new String[st.countTokens()];

        // Loop controller
        int i = 0;

        while (st.hasMoreTokens()) {
            String token = st.nextToken();

            if (token.equalsIgnoreCase("srclss"))
                format[i] = "SrcLss";
            else if (token.equalsIgnoreCase("srcport"))
                format[i] = "SrcPort";
            else if (token.equalsIgnoreCase("swid"))
                format[i] = "SwId";
            else if (token.equalsIgnoreCase("swport"))
                format[i] = "SwPort";
            else if (token.equalsIgnoreCase("conn"))
                format[i] = "Conn";
            else if (token.equalsIgnoreCase("status"))
                format[i] = "Status";
            else if (token.equalsIgnoreCase("tgtserver"))
                format[i] = "TgtServer";
            else if (token.equalsIgnoreCase("tgtlss"))
                format[i] = "TgtLss";
            else if (token.equalsIgnoreCase("tgtport")) {
                format[i] = "TgtPort";
                targetPortSpecified = true;
            } else {
                // On unknown format error
                rsCliUtility.printError(108, 
                    token, "-fmt");
                return 108;
            }
            
            // Increment the loop controller
            i++;
        }

        return 0;
    }

    /**
     * Obtain PPRC path information.
     * @return error number. If success, return 0
     */
    private int listPPRCPaths() {
        int tmp;

        int[] retCodes = new int[3];

        // Obtain number of ESS/PCUs
        try {
            // Only the first element of the component counts is used, as the number of PCUs.
            numberOfPCU = server.getNumberOfComponents()[0];
        } catch (Exception e) {
            rsCliUtility.printError(604);
            if (debug)
                e.printStackTrace();
            return 604;
        }

        // Check for no-PCU case
        if (numberOfPCU <= 0) {
            // Source ESS is not supported
            rsCliUtility.printError(603,
                serialNumber);
            return 603;
        }

        // Obtain ESS/PCU list
        pcuList = new rsSkelPhysicalControlUnit[numberOfPCU];
        pcuSerialNumbers = new String[numberOfPCU];
        pcuMachineType = new String[numberOfPCU];
        WWNNList = new long[numberOfPCU];
        try {
            // Fills the four parallel arrays in place; they must already have numberOfPCU slots.
            server.getBulkPcuData(pcuList, pcuSerialNumbers,
                WWNNList, pcuMachineType);

        } catch (Exception e) {
            rsCliUtility.printError(604);
            if (cli.isDebugOn())
                e.printStackTrace();
            return 604;
        }


        if (verbose)
            rsCliUtility.printTrace("TRC_9205");

        /////////////////////////////////////////////
        // Refresh the source ESS
        /////////////////////////////////////////////
        tmp = getAdapters(serialNumber);
        if (tmp != 0)
            return tmp;

        // Now, retrieve information from the Vector
        Vector adapterInSourceESS = (Vector) essList.get(serialNumber);
        // Null here means no PCU carried the requested serial, so the ESS is reported as
        // unsupported rather than as having zero paths.
        if (adapterInSourceESS == null) {
            // Source ESS is not supported
            rsCliUtility.printError(603,
                serialNumber);
            return 603;
        }

        if (verbose)
            rsCliUtility.printTrace("TRC_9206");

        Hashtable tmpPPRCPaths = new Hashtable();
        int totalPath = 0;

        if (lss == null) {
            // All LSS
            if (verbose)
                rsCliUtility.printTrace("TRC_9210", new String[] {serialNumber});

            Vector tmpVector = new Vector();

            // Walks LSS 00 through 1f. Each LSS gets its own table so the printer can output them
            // in LSS order. Values are formatted as two lowercase hex digits, e.g. 5 becomes "05".
            for (int i = 0; i < 32; i++) {
                tmpPPRCPaths = new Hashtable();

                String tmpLss = Integer.toHexString(i);
                if (tmpLss.length() < 2)
                    tmpLss = "0" + tmpLss;
                
                // Add more path information
                if ((tmp = getPathInformationFromAdp(tmpLss, tmpPPRCPaths,
                    adapterInSourceESS, debug))
                    == SERVER_ERROR) {
                    rsCliUtility.printError(608);
                    return 608;
                }

                // Add to total source paths
                totalPath += tmp;

                // Add the list
                tmpVector.addElement(tmpPPRCPaths);
            }

            if (verbose)
                rsCliUtility.printTrace("TRC_9211");

            // Passing a Vector tells the printer to treat this as many LSS tables; the single-LSS
            // branch passes a Hashtable.
            printPPRCPathTable(tmpVector, totalPath);
        } else {
            // Specific LSS
            if (verbose)
                rsCliUtility.printTrace("TRC_9207", new String[] {lss});

            // Add more path information
            tmp = getPathInformationFromAdp(lss, tmpPPRCPaths,
                adapterInSourceESS, debug);

            if (verbose)
                rsCliUtility.printTrace("TRC_9208",
                    new String[] {"" + tmp});

            if (tmp == SERVER_ERROR) {
                rsCliUtility.printError(608);
                return 608;
            }

            // Add to total source paths
            totalPath += tmp;

            if (verbose)
                rsCliUtility.printTrace("TRC_9209");

            // Print out the PPRC paths
            printPPRCPathTable(tmpPPRCPaths, totalPath);
        }

        return 0;
    }

    /**
     * Get adapter information from PCUs.
     * @param serialNumber serial number
     * @return error number. If success, return 0
     */
    private int getAdapters(String serialNumber) {
        int tmp;
        Vector adapterList = null;

        // Go through all PCUs
        for (int i = 0; i < numberOfPCU; i++) {
            // Check if this PCU control the ESS
            if (pcuSerialNumbers[i].equals(serialNumber)) {
                if (verbose)
                    rsCliUtility.printTrace("TRC_9212",
                        new String[] {"" + i, serialNumber});

                // Get the previous information
                adapterList = (Vector) essList.get(serialNumber);

                // Several PCUs may share one serial. Their adapters are appended to the same
                // Vector, not kept separately.
                if (adapterList == null) {
                    // First time seeing this ESS
                    Vector tmpAdpList = new Vector();
                    tmp = getPathInfoFromPCU(pcuList[i], tmpAdpList);
                    essList.put(serialNumber, tmpAdpList);
                } else
                    tmp = getPathInfoFromPCU(pcuList[i], adapterList);

                if (tmp != 0)
                    return tmp;
            }
        }

        return 0;
    }

    /**
     * Get adapter path information from a PCU.
     * @param inPcu PCU object
     * @param adpList vector object to keep adapter list
     * @return error number. If success, return 0
     */
    private int getPathInfoFromPCU(rsSkelPhysicalControlUnit inPcu,
        Vector adpList) {
        if (verbose)
            rsCliUtility.printTrace("TRC_9213");

        Vector indcsVect = null;
        try {
            indcsVect = inPcu.getBulkData();
        } catch (Exception e) {
            rsCliUtility.printError(604);
            if (cli.isDebugOn())
                e.printStackTrace();
            return 604;
        }

        // The bulk data is read by position. Elements 0 through 9 must stay in this order and with
        // these array types, or the casts fail.
        String[] adapterIdList = (String[]) indcsVect.elementAt(0);
        int[] adpTypes = (int[]) indcsVect.elementAt(1);
        int[] adpProtocols = (int[]) indcsVect.elementAt(2);
        String[] adpSequenceNumbers = (String[]) indcsVect.elementAt(3);
        long[] adpWWNNs = (long[]) indcsVect.elementAt(4);
        long[] adpWWPNs = (long[]) indcsVect.elementAt(5);
        String[] adpDeviceInfo = (String[]) indcsVect.elementAt(6);
        String[][] pprcPaths_P = (String[][]) indcsVect.elementAt(7);
        int[] adpLogicalPaths = (int[]) indcsVect.elementAt(8);
        int[] adpPprcPaths = (int[]) indcsVect.elementAt(9);

        if (verbose)
            rsCliUtility.printTrace("TRC_9214");

        rsCliAdapter tmpAdp = null;
        // Adapters with no PPRC path array are skipped entirely. The adpDeviceInfo array holds five
        // values per adapter, so adapter i uses entries i*5 through i*5+4.
        for (int i = 0; i < adapterIdList.length; i++) {
            // Check if PPRC path is not null
            if (pprcPaths_P[i] == null)
                continue;

            tmpAdp = new rsCliAdapter(adapterIdList[i], 
                adpSequenceNumbers[i], adpTypes[i],
                adpLogicalPaths[i], adpPprcPaths[i],
                adpDeviceInfo[i * 5], adpDeviceInfo[i * 5 + 1],
                adpDeviceInfo[i * 5 + 2], adpDeviceInfo[i * 5 + 3],
                adpDeviceInfo[i * 5 + 4], pprcPaths_P[i]);

            adpList.addElement(tmpAdp);
        }

        if (verbose)
            rsCliUtility.printTrace("TRC_9215", new String[] {adpList.size() + ""});

        return 0;
    }

    /**
     * Get detail PPRC information from adapter objects.
     * @param lss LSS ID used for obtaining PPRC information
     * @param pprcPaths Hashtable object to keep PPRC paths
     * @param adpList vector object to keep adapters
     * @param debug debug flag
     * @return number of source paths, or <code>SERVER_ERROR</code> on failure
     */
    private int getPathInformationFromAdp(String lss, Hashtable pprcPaths,
        Vector adpList, boolean debug) {
        int adapterType, numOfSourcePaths = 0;
        String targetPort = null, sequenceNum = null, portName = null;
        String saId;
        String[] paths;
        rsPPRCPathEntry tmpPPRCPath;
        Vector tmpVect;
        rsCliAdapter tmpAdp;

        // Go through each adapter in the ESS
        for (int i = 0; i < adpList.size(); i++) {
            tmpAdp = (rsCliAdapter) adpList.elementAt(i);
            // The path total comes from the adapter's own count, not from the number of entries
            // added below, so TotalPaths can differ from the number of rows printed.
            numOfSourcePaths += tmpAdp.getPprcPath(lss);
            paths = tmpAdp.getPathInformation(lss);

            adapterType = tmpAdp.getConnectionType();
            saId = tmpAdp.getSaId();

            // Types 1 and 5 take the target port from the port tag. Type 0 uses sequence number
            // and port name for the switch lookup. Any other type keeps the values left over from
            // the previous adapter.
            if ((adapterType == 1) || 
                (adapterType == 5)) {
                targetPort = tmpAdp.getPortTag();
                sequenceNum = "undefined";
                portName = "undefined";
            } else if (adapterType == 0) {
                targetPort = "undefined";
                sequenceNum = rsCliUtility.removeLeadingZeros(
                    tmpAdp.getSequenceNumber());
                portName = tmpAdp.getPortName();
            }

            // paths is read as up to 32 records of 9 fields each. Index 0 is the target server, 2
            // the switch port, 3 a decimal LSS id and 4 the status. The first "undefined" server
            // ends the list.
            for (int j = 0; j < 32; j++) {
                if (paths[j * 9].equals("undefined"))
                    break;

                String tgtLssId;
                try {
                    // The decimal id is rewritten as two-digit lowercase hex, e.g. "18" becomes
                    // "12", so it sorts and prints like the LSS keys.
                    tgtLssId = Integer.toHexString(
                        Integer.parseInt(paths[j * 9 + 3]));
                } catch (Exception e) {
                    if (debug)
                        e.printStackTrace();
                    // One bad record aborts the whole listing. Paths already added for this LSS
                    // are discarded by the caller.
                    return SERVER_ERROR;
                }

                if (tgtLssId.length() < 2)
                    tgtLssId = "0" + tgtLssId;

                tmpPPRCPath = new rsPPRCPathEntry(lss,
                    saId, tgtLssId, sequenceNum, portName);

                // Target server
                String tmpServer;
                tmpServer = rsCliUtility.removeLeadingZeros(paths[j * 9 + 0]);
                tmpPPRCPath.setTargetServer(tmpServer);

                // Set connection type
                if (tmpPPRCPath.setConnectionType(adapterType) != 0)
                    return SERVER_ERROR;

                // Look up the target port through the switch
                if ((adapterType == 0) &&
                    (targetPortSpecified)) {
                    // Only fibre-switched (type 0) paths are resolved, and only when TgtPort is
                    // printed; otherwise targetPort stays "undefined" for type 0.
                    targetPort = getTargetPortFromSwitch(tmpServer, 
                        sequenceNum,
                        paths[j * 9 + 2]);
                }

                tmpPPRCPath.setTargetPort(targetPort);

                tmpPPRCPath.setStatus(paths[j * 9 + 4]);

                // Find the matching entry
                tmpVect = (Vector) pprcPaths.get(tgtLssId);
                if (tmpVect != null)
                    tmpVect.addElement(tmpPPRCPath);
                else {
                    Vector temp = new Vector();
                    temp.addElement(tmpPPRCPath);
                    pprcPaths.put(tgtLssId, temp);
                }
            }
        }

        return numOfSourcePaths;
    }

    /**
     * Get target port
     * @param targetServerId target ESS serial number
     * @param swId switch ID
     * @param swPort switch port
     * @return target port, or "NA" if it is not found
     */
    private String getTargetPortFromSwitch(String targetServerId,
        String swId, String swPort) {
        // switch port may begin with 0x
        if (swPort.startsWith("0x"))
            swPort = swPort.substring(2);

        // Get list of adapters in the target server
        Vector adapterList = (Vector) essList.get(targetServerId);
        if (adapterList == null) {
            // Loads the target ESS on demand and caches it in essList, so later paths to the same
            // server reuse it. A serial with no matching PCU yields "NA".
            if (getAdapters(targetServerId) != 0)
                return "NA";
            adapterList = (Vector) essList.get(targetServerId);
        }

        if (adapterList == null)
            return "NA";

        // Get adapters from the target server
        rsCliAdapter tmpAdp = null;
        for (int i = 0; i < adapterList.size(); i++) {
            tmpAdp = (rsCliAdapter) adapterList.elementAt(i);
            if (tmpAdp.getConnectionType() != 0)
                continue;

            // Compare switch ID
            if (swId.equals(rsCliUtility.removeLeadingZeros(
                tmpAdp.getSequenceNumber())) &&
                (swPort.equals(tmpAdp.getPortName()))) {
                return tmpAdp.getSaId();
            }
        }

        // The port was not found
        return "NA";
    }

    /**
     * Print out PPRC path table
     * @param pprcPaths PPRC paths table. This parameter may take a 
     * Hashtable object or a Vector object. If it takes Hashtable object,
     * print a single LSS. If a Vector, prints all the LSS information.
     * @param numOfSourcePaths number of source paths
     */
    private void printPPRCPathTable(Object pprcPaths, int numOfSourcePaths) {
        // These two lines are always printed, even when there are no paths and the table is
        // skipped.
        System.out.println("SourceServer=" + STORAGE_TYPE + "." + serialNumber);
        System.out.println("TotalPaths=" + numOfSourcePaths);

        // Check number of paths
        if (numOfSourcePaths <= 0)
            return;

        // First measure the maximum length of each string
        int numberOfColumns = format.length;
        // Each width starts at its header length, so a column is never narrower than its title.
        maxLength = new int[numberOfColumns];

        // For each parameter there's a max length
        for (int k = 0; k < numberOfColumns; k++)
            maxLength[k] = format[k].length();

        if (pprcPaths instanceof Hashtable) {
            // Calculate the max length of each string
            calculateMaxLength((Hashtable) pprcPaths);
    
            // Print header
            if (!cli.isNoHeadOn())
                printHeader();

            // Print paths in the LSS
            printPaths((Hashtable) pprcPaths);
        } else if (pprcPaths instanceof Vector) {
            // Widths are measured across every LSS before anything is printed, so all LSS tables
            // share the same column alignment.
            for (int i = 0; i < ((Vector) pprcPaths).size(); i++)
                calculateMaxLength((Hashtable) (((Vector) pprcPaths).elementAt(i)));
    
            // Print header
            if (!cli.isNoHeadOn())
                printHeader();

            // Print paths in every LSS
            for (int i = 0; i < ((Vector) pprcPaths).size(); i++)
                printPaths((Hashtable) (((Vector) pprcPaths).elementAt(i)));
        }
    }

    /**
     * Calculate max length of each element in the report table.
     * @param pprcPaths PPRC paths table
     */
    private void calculateMaxLength(Hashtable pprcPaths) {
        Vector tmpTargetPaths;
        rsPPRCPathEntry pprcPathEntry;

        Enumeration enu = pprcPaths.keys();
        Object key = null;
        while (enu.hasMoreElements()) {
            key = enu.nextElement();
            tmpTargetPaths = (Vector) pprcPaths.get(key);
            for (int i = 0; i < tmpTargetPaths.size(); i++) {
                pprcPathEntry = (rsPPRCPathEntry) tmpTargetPaths.elementAt(i);

                for (int j = 0; j < maxLength.length; j++)
                    maxLength[j] = Math.max(maxLength[j],
                        pprcPathEntry.getParameterLength(format[j]));
            }
        }
    }

    /**
     * Print table header
     */
    private void printHeader() {
        int len = maxLength.length;

        // Print Head
        for (int i = 0; i < len; i++)
            printPathEntry((maxLength[i] + SPACE_BTW_ELEMENT), format[i]);

        // New line
        System.out.println();

        // Print separator line
        int numOfHyphen = SPACE_BTW_ELEMENT * len;
        for (int i = 0; i < len; i++)
            numOfHyphen += maxLength[i];

        while (numOfHyphen-- != 0)
            System.out.print("-");

        // New line
        System.out.println();
    }

    /**
     * Print out lines for PPRC Paths.
     * @param pprcPaths PPRC paths table
     */
    private void printPaths(Hashtable pprcPaths) {
        Vector tmpTargetPaths;
        rsPPRCPathEntry pprcPathEntry;

        // Get all the keys (target LSS id)
        Enumeration e = pprcPaths.keys();

        // Hashtable keys come back in no fixed order, so they are sorted here to print target LSS
        // ids in order.
        Vector tmpVector = rsCliUtility.sort(e);

        // Go through the sorted target LSS ids
        for (int k = 0; k < tmpVector.size(); k++) {
            tmpTargetPaths = (Vector) pprcPaths.get(tmpVector.elementAt(k));

            // Print all the PPRC paths in LSS
            for (int i = 0; i < tmpTargetPaths.size(); i++) {
                pprcPathEntry = (rsPPRCPathEntry) tmpTargetPaths.elementAt(i);

                for (int j = 0; j < maxLength.length; j++)
                    printPathEntry((maxLength[j] + SPACE_BTW_ELEMENT),
                        pprcPathEntry.getParameter(format[j]));
                // End of line
                System.out.println();
            }
        }
    }

    /**
     * Print path entry elements.
     *
     * @param len number of characters
     * @param value string to print out
     */
    private void printPathEntry(int len, String value) {
        // The width is always at least the value length plus 5, because widths come from the
        // maximum lengths. A longer value would make the count negative, and this loop would never
        // end.
        int numOfBlanks = len - value.length();
        System.out.print(value);
        while (numOfBlanks-- != 0)
            System.out.print(" ");

    }
}
