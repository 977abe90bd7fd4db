package renroZo;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * This class creates the component which is displayed on a rsClientOrSwitchPanel in
 * the rsPprcApplet.  The component shows what ESCON or FICON adapter the hosts
 * are using to connect to that storage system or switch.
 */

public class rsClientAdapter extends Canvas
                             implements MouseListener, rsPprcComparable {

    public static final int WIDTH = 198;
    public static final int HEIGHT = 66;
    private String lss;
    private int firstIdAreaWidth, secondIdAreaWidth;
    private final int IDAREA_HEIGHT = 15;
    private final int ADAPTER_WIDTH = 150;
    private final int ADAPTER_HEIGHT = 42;
    private final int TOP_GAP = 2;
    private final int X_GAP = 4;
    private final Font txtFont = rsAppletCommon.plain10Font;
    private final Color txtColor = rsAppletCommon.txtColor;
    private final Color hiLiteTextColor = rsAppletCommon.hiLiteTextColor;
    private final Color bgColor = rsAppletCommon.displayBgColor;
    private final Color hiLiteColor = rsAppletCommon.hiLiteColor;
    public boolean hiLite = false;
    private rsPprcApplet pprcApplet;
    private String saId;
    private String sequenceNumber;
    private int connectionType;
    private int connectionProtocol;
    private int logicalPath;
    private int pprcPath;
    private String manufacturer;
    private String modelNumber;
    private String portName;
    private String typeName;
    private String portTag;
    private String[] pathInformation;
    private Image adapterImage, connectedDeviceImage;
    private long WWNN = 0, WWPN = 0;

    public void mouseClicked(MouseEvent event) { }

    public void mouseReleased(MouseEvent event) { }

    public void mouseEntered(MouseEvent event) { }

    public void mouseExited(MouseEvent event) { }

    public void mousePressed(MouseEvent event) {

        // A right click only forwards to the paths panel. A left click also highlights the
        // adapter, and the highlight happens before the panel is notified.
        if ((event.getModifiers() & InputEvent.BUTTON3_MASK) != 0) {
            pprcApplet.getPathsPanel().rightClickAdapter(this);
        }
        else {

            // hiLite this component when left-clicked

            hiLite();

            // Left-clicking this component generates a call to pathsPanel to show paths information for this client

            pprcApplet.getPathsPanel().leftClickAdapter(this);
        }

    } // end of mousePressed method

    public rsClientAdapter(rsPprcApplet pprcApplet, String saId, String sequenceNumber, long WWNN, long WWPN,
            int connectionType, int connectionProtocol, int logicalPath, int pprcPath, String manufacturer, String modelNumber,
            String portName, String typeName, String portTag, String[] pathInformation, String lss) {

        super();

        this.pprcApplet = pprcApplet;
        this.saId = saId;
        this.sequenceNumber = sequenceNumber;
        this.WWNN = WWNN;
        this.WWPN = WWPN;
        this.connectionType = connectionType;
        this.connectionProtocol = connectionProtocol;
        this.logicalPath = logicalPath;
        this.pprcPath = pprcPath;
        this.manufacturer = manufacturer;
        this.modelNumber = modelNumber;
        this.portName = portName;
        this.typeName = typeName;
        this.portTag = portTag;
        this.pathInformation = pathInformation;
        this.lss = lss;

        addMouseListener(this);

        // Set image drawn for adapter

        if (isFCPprotocol())
            adapterImage = pprcApplet.fibreChannelImage;
        else
            adapterImage = pprcApplet.adapterImage;

        setBackground(bgColor);

        // Set image drawn for connected device

        switch(connectionType) {

            case 0: // This client connects to switches
                // On a switch-type connection, FCP protocols draw the storage image instead of the
                // switch image.
                if (isFCPprotocol())
                    connectedDeviceImage = pprcApplet.storageImage;
                else
                    connectedDeviceImage = pprcApplet.switchImage;
                break;

            case 1: // This client connects to storage
                connectedDeviceImage = pprcApplet.storageImage;
                break;

            case 2: // This client connects to converters
                connectedDeviceImage = pprcApplet.converterImage;
                break;

            case 3: // This client connects to extenders
                connectedDeviceImage = pprcApplet.extenderImage;
                break;

            case 5: // This client connects to hosts
                connectedDeviceImage = pprcApplet.hostImage;
                break;

            // Type 4 and any unlisted value share the unknown-device image.
            case 4: // This client connects to unknown device types
            default:
                connectedDeviceImage = pprcApplet.unknownDeviceImage;
                break;

        }

    } // End of constructor method

    public void paint(Graphics g) {

        FontMetrics fontMetrics = getFontMetrics(txtFont);

        String saIdStr = new StringBuffer("SAID ").append(saId).toString();

        // Draw images for adapter and connected device

        g.drawImage(adapterImage,X_GAP,TOP_GAP,this);
        g.drawImage(connectedDeviceImage,X_GAP+ADAPTER_WIDTH,TOP_GAP,this);

        // Set/Draw Label strings for adapter and connected device

        firstIdAreaWidth = fontMetrics.stringWidth(saIdStr)+2*4;
        secondIdAreaWidth = fontMetrics.stringWidth(sequenceNumber)+2*4;

        if (hiLite) {
            g.setColor(hiLiteColor); // Draw highlight areas
            g.fillRect(X_GAP-1,ADAPTER_HEIGHT+2*TOP_GAP,firstIdAreaWidth,IDAREA_HEIGHT);
            // The sequence-number box is right-aligned against WIDTH (198), while the SAID box
            // starts at X_GAP-1.
            g.fillRect(WIDTH-secondIdAreaWidth,ADAPTER_HEIGHT+2*TOP_GAP,secondIdAreaWidth,IDAREA_HEIGHT);
            g.setColor(hiLiteTextColor); // Draw text for id strings
        }
        else {
            g.setColor(txtColor); // Draw text for id strings
        }

        g.setFont(txtFont);

        int xpos = X_GAP-1+((firstIdAreaWidth-(fontMetrics.stringWidth(saIdStr)))/2);
        int ypos = ADAPTER_HEIGHT+TOP_GAP+fontMetrics.getHeight();

        g.drawString(saIdStr,xpos,ypos);

        xpos = WIDTH-secondIdAreaWidth + ((secondIdAreaWidth-(fontMetrics.stringWidth(sequenceNumber)))/2);
        g.drawString(sequenceNumber,xpos,ypos);

        int pathsEstablished;

        String sPaths = "***";
        int sXpos = 100;

        // The marker is blue when every path is Established and red when any path is not. Nothing
        // is drawn when there are no paths (result 0).
        if ((pathsEstablished = pathsEstablished()) == 2) { // all paths are established
            g.setColor(Color.blue);
            g.drawString(sPaths,sXpos,ypos);
        }
        else if (pathsEstablished == 1) { // some path is not established
            g.setColor(Color.red);
            g.drawString(sPaths,sXpos,ypos);
        }


    } // End of paint method

    /**
     * Returns 0 for no paths for lss, 1 if any path is not "Established", 2 if all are. Records
     * are 6 strings each: field 0 is "undefined" at the end, field 4 is the status, and field 5 is
     * the primary LSS. The filtered array always ends with a single "undefined" sentinel, and the
     * loop relies on that sentinel to stop.
     */
    private int pathsEstablished () {
        int i;

        // get path information for this lss pair

        String[] pi = getPathInformation(lss);

        // The 32 cap is never reached before the sentinel in normal use; pi[i*6] past the sentinel
        // would throw if it were.
        for (i = 0; i < 32 && !pi[i*6].equals("undefined"); i++) {
            if (!pi[i*6+4].equals("Established"))
                return 1;
        }

        if (i > 0)
            return 2;
        else
            return 0;
    }

    public Dimension getPreferredSize() {

        // Sets preferred size of canvas

        return new Dimension(WIDTH,HEIGHT);
    }

    public void hiLite() { // Method used for applet access

        hiLite = true;
        repaint();
    }

    public void deHiLite() { // Method used for applet access

        hiLite = false;
        repaint();
    }

    public String getSaId() { // Method used for applet access

        return saId;
    }

    public String getSequenceNumber() { // Method used for applet access

        return sequenceNumber;

    }

    public int getConnectionType() { // Method used for applet access

        return connectionType;

    }

    public int getLogicalPath() { // Method used for applet access

        return logicalPath;

    }

    public int getPprcPath() { // Method used for applet access

        return pprcPath;

    }

    public String getManufacturer() { // Method used for applet access

        return manufacturer;

    }

    public String getModelNumber() { // Method used for applet access

        return modelNumber;

    }

 	public String getPortName() { // Method used for applet access

        return portName;

    }

    public String getTypeName() { // Method used for applet access

        return typeName;

    }

 	public String getPortTag() { // Method used for applet access

        return portTag;

    }

/**  Function to return an array of physical control unit serial numbers connected to this client.
     An array is required because this client could connect indirectly to more than one physical control unit.  */

    public String[] getConnectedPhysicalControlUnits() { // Method used for applet access

        String[] connectedPhysicalUnits = null;

        if (isESCONprotocol()) { // Applies only for ESCON clients

            if (isStorageType()) { // If connection type = Storage System then this is the serial number of the physical unit
                connectedPhysicalUnits = new String[1];
                int firstNonZero = 0;
                // Strips leading zeros, for example "0001234" becomes "1234". An all-zero number
                // stays unchanged, because firstNonZero remains 0.
                for (int i = 0; i < sequenceNumber.length(); i++) { // Remove leading zero's
                    if (sequenceNumber.charAt(i) != '0') {
                        firstNonZero = i;
                        break;
                    }
                }
                connectedPhysicalUnits[0] = sequenceNumber.substring(firstNonZero);
                return connectedPhysicalUnits;
            }

            if (isSwitchType()) {
                // This cast throws ClassCastException if the switches map holds another type, and
                // it throws NullPointerException if no switch is stored under this sequence
                // number.
                connectedPhysicalUnits = ((rsClientSwitch)pprcApplet.switches.get(sequenceNumber)).getConnectedPhysicalControlUnits();
            }
        }

        // Returns null for non-ESCON protocols and for ESCON connections that are neither storage
        // nor switch.
        return connectedPhysicalUnits;
    }

/** Function to return the number of PPRC paths between lss argument and primary lss */

    public int getPprcPath(String primaryLSS) { // Method used for applet access

        int count = 0;

        // pathInformation is read as up to 64 six-field records ending at an "undefined" first
        // field. Without that terminator, an array shorter than 384 entries throws.
        for (int i = 0; i < 64; i++) {
            if (pathInformation[i*6].equals("undefined"))
                break;
            if (pathInformation[i*6+5].equals(primaryLSS))
                count++;
        }

        return count;
    }

/**  Function to return filtered pathInformation based on lss argument  */

    public String[] getPathInformation(String primaryLSS) { // Method used for applet access

        int count = getPprcPath(primaryLSS); // Get number of lines of path information for this lss

        // One extra slot holds the trailing "undefined" sentinel. For example, 2 matching records
        // give 13 entries.
        String[] pi = new String[6*count+1]; // Array allocated for path information return

        int k = 0;

        for (int i = 0; i < 64; i++) { // Copy path information for specified lss primary, secondary pair
            if (pathInformation[i*6].equals("undefined"))
                break;
            // The call is primaryLSS.equals(...), so a null argument throws here. getPprcPath
            // calls equals on the record field instead, and a null argument there just counts 0.
            if (primaryLSS.equals(pathInformation[i*6+5])) {
                for (int j = 0; j < 6; j++) {
                    pi[k++] = pathInformation[i*6+j];
                }
            }
        }

        pi[k++] = "undefined"; // This is the last entry in the pi array

        return pi;
    }

    public int compareTo(Object otherAdapter) { // Method used for comparing rsClientAdapters

        // Orders adapters by saId alone, so adapters with equal SAIDs compare as 0.
        if (this.saId.compareTo(((rsClientAdapter)otherAdapter).saId) < 0)
            return -1;
        else if (this.saId.compareTo(((rsClientAdapter)otherAdapter).saId) > 0)
            return 1;
        else
            return 0;

    }

// WWNN and WWPN are only reported for FCP connections

    public long getWWNN() {

        if (isFCPprotocol())
            return WWNN;
        else
            return 0;

    }

    public long getWWPN() {

        if (isFCPprotocol())
            return WWPN;
        else
            return 0;

    }

    public int getConnectionProtocol() {
        return connectionProtocol;
    }

    public boolean isStorageType() {
        if (connectionType != 1)
            return false;
        else
            return true;
    }

    public boolean isSwitchType() {
        if (connectionType != 0)
            return false;
        else
            return true;
    }

    public boolean isUnknownType() {
        if (connectionType != 4)
            return false;
        else
            return true;
        }

    public boolean isHostType() {
    if (connectionType != 5)
        return false;
    else
        return true;
    }

    /**
     * Protocol values 2 and 3 are both treated as FCP. WWNN and WWPN read as 0 for every other
     * protocol.
     */
    public boolean isFCPprotocol() {
        if (connectionProtocol != 2 && connectionProtocol != 3)
            return false;
        else
            return true;
    }

    public boolean isESCONprotocol() {
        if (connectionProtocol != 0)
            return false;
        else
            return true;
    }

} // End of rsClientAdapter class
