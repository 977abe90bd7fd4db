/*
 * Describes one cluster processor: its cluster number, model and serial, TCP/IP settings, and its
 * memory, NVS and PS sizes. It also keeps three indexed lists, of LIC levels, LIC feature codes
 * and processor cards, each read through a count method and an index lookup. clone copies the IP
 * settings and some of the lists into the new object.
 */
package torrivo.info;

import java.io.Serializable;

public class rsClusterProcessor extends rsHardwareComponent implements rsDeepCloneable, Serializable {

    short sCluster;
    String strModel,
           strSerial;
    /**
     * A public field, set and read directly without an accessor.
     */
    public String strClusterName = "";
    rsIPConfig ipcTCPIP;
    rsInfoVector ivLICs,
                 ivLICFCs,
                 ivProcCards;
    int iMemSize,
        iNVSSize,
        iPSSize;
    boolean bPAVEnabled;

    /**
     * The lists and IP settings are created here, so the count and lookup methods never meet a
     * null.
     */
    rsClusterProcessor () {
        strSerial = "";
        strModel = "";
        ipcTCPIP = new rsIPConfig ();
        ivLICs = new rsInfoVector (3, 1);
        ivLICFCs = new rsInfoVector (5, 1);
        ivProcCards = new rsInfoVector (2, 2);
        sCluster = 0;
        iPSSize = 0;
        iNVSSize = 0;
        iMemSize = 0;
        bPAVEnabled = false;
    }

    public final short cluster () {
        return sCluster;
    }
    public final String modelNumber () {
        return strModel;
    }
    public final String serialNumber () {
        return strSerial;
    }
    public final rsIPConfig tcpipConfig () {
        return ipcTCPIP;
    }
    public int numberOfLICs () {
        return (ivLICs.size ());
    }
    /**
     * An index outside 0 to numberOfLICs()-1 makes elementAt throw ArrayIndexOutOfBoundsException.
     */
    public final rsLIC licLevel (int index) {
        return (rsLIC)ivLICs.elementAt (index);
    }
    public int numberOfLICFCs () {
        return (ivLICFCs.size ());
    }
    public final rsLICFC licFeatureCode (int index) {
        return (rsLICFC)ivLICFCs.elementAt (index);
    }
    public final boolean isPAVEnabled () {
        return bPAVEnabled;
    }
    public int numberOfProcCards () {
        return (ivProcCards.size ());
    }
    public final rsProcessorCard processorCard (int index) throws ArrayIndexOutOfBoundsException {
        return (rsProcessorCard)ivProcCards.elementAt (index);
    }
    public final int amountOfRAM () {
        return iMemSize;
    }
    public final int amountOfNVS () {
        return iNVSSize;
    }
    public final int amountOfPS () {
        return iPSSize;
    }

    /**
     * Hardware identity fields and the scalar values come from super.clone. The IP settings, LIC
     * list and processor card list are replaced with clones of their own.
     */
    public synchronized Object clone () {
        rsClusterProcessor cpNew = (rsClusterProcessor)super.clone ();
        cpNew.ipcTCPIP = (rsIPConfig)ipcTCPIP.clone ();
        cpNew.ivLICs = (rsInfoVector)ivLICs.clone ();
        cpNew.ivProcCards = (rsInfoVector)ivProcCards.clone ();
        return (Object)cpNew;
    }

    static final long serialVersionUID = -2360212624112885069L;

}
