/*
 * Builds the applet panel that lists the hosts attached to the storage system by SCSI or fibre
 * channel, and below it the volumes assigned to whichever hosts are selected. initialize splits
 * the height into title, host, volume and button areas, creates the components and then places
 * them, so it must run before start, which uses the tables it creates. start asks for the system
 * information, fills the sorted host table, and collects every volume row paired with a host name
 * in two parallel vectors before drawing the volume area. Each mouse press rebuilds the volume
 * table from the rows whose host name matches a selected host row. Each button calls gotoPanel,
 * which runs suspend to drop all vectors and table data, so start has to run again before this
 * panel can show data.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Label;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import torrivo.info.rsAdapterCard;
import torrivo.info.rsControlUnit;
import torrivo.info.rsDiskGroup;
import torrivo.info.rsHostData;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsScsiPort;
import torrivo.info.rsTorrivo;
import torrivo.info.rsVolumeSet;
import torrivo.server.rsResponse;
import torrivo.tools.rs3dPanel;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsTable;
import torrivo.tools.rsUlLabel;

/**
 * Acts as its own listener for the five buttons and for mouse presses on the host table's data
 * component, which loadHostData registers.
 */
public class rsOpenSystem extends rsTorrivoPanel implements MouseListener, ActionListener
{
    // Layout managers
    private rsRCLayout MAINrcl=null;
    /**
     * Sized to the host area height, so offsets given to it are relative to the top of hostPanel.
     */
    private rsRCLayout HOSTrcl=null;
    /**
     * Sized to the volume area height and used only for the children of volPanel.
     */
    private rsRCLayout VOLrcl=null;
    /**
     * Holds the table data components once rows exist; suspend resets the scrollbars and empties
     * both panes.
     */
    private rsScrollPane hostTableScrPane = null;
    private rsScrollPane volTableScrPane = null;

    // Objects
    private rsTorrivo cur_torrivo=null;

    // Booleans
    private boolean bMsie = false;
    /**
     * Set by start to true only when the fibre access mode read from the rules equals 1.
     */
    private boolean accAnyMode;
    /**
     * True while volTable.mydata is inside volTableScrPane, so buildVolsDisplay removes it before
     * adding it again; suspend sets it back to false after emptying the pane.
     */
    private boolean bTableCreated = false;

    // Help ID
    private static final String strHelpId = "OPS";

    // Fonts
    private Font title_font = rsTorrivoApplet.hdr_font4;
    private Font subtitle_font = rsTorrivoApplet.hdr_font2;
    private Font hdr_font = rsTorrivoApplet.hdr_font1;    // Sub-headers
    private Font txt_font = rsTorrivoApplet.txt_font1;
    /**
     * Line height of the text font, taken once when the panel is constructed.
     */
    private int  txt_height = getFontMetrics(txt_font).getHeight();


    // Color
    private Color title_color = rsTorrivoApplet.hdr_color2;
    private Color Header_color = rsTorrivoApplet.hdr_color1;
    private Color txt_color = rsTorrivoApplet.txt_color1;
    private Color bg_color = rsTorrivoApplet.bg_color1;


    // Integers
    private int iTotalHeight;
    private int iTotalWidth;
    private int iTableWidth;
    private int iNoScrTblWidth;
    /**
     * Index of the first selected host row as found by mousePressed, or -1 when no row is
     * selected.
     */
    private int iSelRow = -1;
    private int oldRowCnt = 0;
    private int iSubLabelHeight;
    /**
     * Fixed pixel height kept for the host and volume table headers.
     */
    private int TABLE_HDR_HEIGHT = 23;  // Height of table headers for host and volume

    // Total ratio for layout of panel
    private static final int[] areaHRatio = { 8, 40, 43, 7};
    /**
     * Percent of the table width per host column; the five values add up to 100.
     */
    private static final int[] hostHdrRatio = { 20, 20, 12, 23, 25 };
    /**
     * Percent of the table width per volume column; the seven values add up to 100.
     */
    private static final int[] volHdrRatio = { 14, 16, 12, 18, 24, 10, 6 };
    // Sizes, heights and starts for various components
    // Order: Main Area (Title), Host Area, Volume Area, Command Buttons Area
    private int[] iHAreaSize = {0, 0, 0, 0};         // Sizes for areas stated above
    /**
     * Each start is the previous start plus the previous size, with the first area starting at
     * pnlMargin.
     */
    private int[] iHAreaStart = {0, 0, 0, 0};        // Starts for areas stated above
    /**
     * Filled in initializeComponents; the last column takes whatever the rounded-down columns
     * before it left over.
     */
    private int[] hostHdrWidth = {0, 0, 0, 0, 0};  // Sizes for each host header
    private int[] volHdrWidth = {0, 0, 0, 0, 0, 0, 0};  // Sizes for each volume header

    // Labels
    private Label title_label;
    private rsUlLabel hostLabel;
    private rsUlLabel volLabel;
    private Label volCntLabel;
    private Label hostMsg = null;
    private Label volMsg = null;

    // Other components
    private rs3dPanel hostPanel;
    private rs3dPanel volPanel;
    /**
     * Indexed by the button ID constants below, in the same order as buttonStr.
     */
    private Button[] theButton = {null, null, null, null, null};

    // Color
    private static final Color subpnl_bgColor = rsTorrivoApplet.bg_color2;

    // Integers
    private static final int pnlMargin = 7;                 // Margin width of panel component
    /**
     * Space in pixels kept between components placed in a row.
     */
    private static final int PADDING = 2;                   // Padding between components in row
    /**
     * Pixels kept free for the vertical scrollbar when sizing the table columns.
     */
    private static final int vertSbWidth = 10;             // Width of vertical scrollbar in table
    /**
     * Works out to 5, the inner margin used inside the host and volume sub-panels.
     */
    private static final int subpnlMargin = pnlMargin - PADDING;

    // Buttons
    private static final boolean noSortButton = false;
    private static final int textWrapAround = 1;
    private static final Font btn_font = rsTorrivoApplet.hdr_font1;

    /**
     * Widest button caption in the button font plus padding; every button gets this same width.
     */
    private int iBtnWidth;
    private FontMetrics btn_FM = getFontMetrics(btn_font);
    private FontMetrics txt_FM = getFontMetrics(txt_font);
    /**
     * Starts as the button font height but is replaced by 20 or 23 in initializeComponents.
     */
    private int iBtnHeight = btn_FM.getHeight();
    private FontMetrics hdr_FM = getFontMetrics(hdr_font);
    private static Color BTN_COLOR = rsTorrivoApplet.btn_color;
    private static Color BTN_TXT_COLOR = rsTorrivoApplet.btn_txt_color;

    // Table
    private final Font tableFont = rsTorrivoApplet.tbl_font2;
    private static final int tableFontPoint = 10;
    private final FontMetrics fmTable = getFontMetrics(tableFont);
    /**
     * Used as the vertical scroll step so one scrollbar click moves one table line.
     */
    private final int iTableFontHeight = fmTable.getHeight();
    /**
     * Counted in loadHostData and used by buildVolsDisplay as the number of host rows to check for
     * selection.
     */
    private int iTotalHosts = 0;

    // Font information
    private final int fontPoint = tableFont.getSize();  // Get point size of font

    // Button string
    private String[] buttonStr = {
        "OPS_CONF", "OPS_ADD", "OPS_MODHOST", "OPS_MODVOL", "CHP_CHP" };

    // Host table info
    private static final int HOST_COLUMNS = 5;
    /**
     * Both tables are created once in initializeComponents; suspend only clears their rows and
     * data component.
     */
    private rsTable hostTable = null;
    private rsTable volTable = null;

    /**
     * Text keys for the host column headings, resolved into hostTitle.
     */
    private String[] hostHdrTxt = {"OPS_NICK",            // Headers for host discs
                                            "OPS_HTYPE",
                                            "OPS_ATTACH",
                                            "OPS_WWPN",
                                            "OPS_DESC"};

    private String[] hostTitle = new String[HOST_COLUMNS];

    // Volume table info
    private static final int VOL_COLUMNS = 7;

    /**
     * Text keys for the volume column headings, resolved into volTitle.
     */
    private String[] volHdrTxt = {"OPS_VOL",     // Headers for host disc volumes
                                                 "OPS_VTYPE",
                                                 "OPS_SIZE",
                                                 "OPS_STYPE",
                                                 "OPS_LOC",
                                                 "OPS_LSS",
                                                 "OPS_SHR"};
    private String[] volTitle = new String[VOL_COLUMNS];

    // Vectors
    private Vector hostVec, volHostVec, tmpVolTrack, hostVolInfo = null;             // Host and volume vectors
    /**
     * Row buffers passed to the tables' addData; volTextStrArr is replaced by a new array for each
     * volume.
     */
    private String[] hostTextStrArr, volTextStrArr;


    // Button and panel IDs
    private static final int OPS_CONF = 0;
    private static final int OPS_ADD = 1;
    private static final int OPS_MODHOST = 2;
    private static final int OPS_MODVOL = 3;
    private static final int CHP_CHP = 4;

    private static final int LARGE_GAP = 8;

    // Panel IDs
    private static final int MODIFY_HOST_PANEL = 10;
    private static final int ADD_VOLUME_PANEL = 11;
    private static final int CONFIG_HOST_PORT_PANEL = 12;
    private static final int MODIFY_VOL_PANEL = 13;

    private static final int CONF_DISK_GROUP = 19;

    /**********************************************************************
        FUNCTION NAME: mousePressed
        FUNCTION: Records the selected host row and shows the volumes of the
                         selected hosts.
    **********************************************************************/
    public synchronized void mousePressed(MouseEvent evt)
    {
        // The superclass gets the event first; the local handling only reads the selection flags
        // the table holds.
        super.mousePressed(evt);

        // Check if click occurred on host table
        if (hostTable.mydata != null)  {

            // The selected row is recorded only when the press lands inside the host table's data
            // component.
            if (hostTable.mydata.contains(evt.getPoint())) {
                // Get the row selected and set it
                iSelRow = getSelectedRow ();

                if ( (iSelRow >= 0) &&
                    (hostTable.mydata.bSelected[iSelRow])) {
                }
            }
        }

        // Runs on every press, wherever it landed, so the volume table always follows the current
        // host selection.
        buildVolsDisplay();

    }  // END of mousePressed method

    /**********************************************************************
        FUNCTION NAME: actionPerformed
        FUNCTION: Functions performed when specific buttons are pressed
    **********************************************************************/
    public void actionPerformed(ActionEvent evt)
    {
        Object source = evt.getSource();

        // The superclass handles the event before the buttons of this panel are checked.
        super.actionPerformed(evt);

        // Only the five buttons below are handled here; other sources are left to the superclass.
        if (source instanceof Button)
        {

        //-------------------------------------------------------------------------
        //
        // Buttons pressed bring up sub-panels
        //
        //-------------------------------------------------------------------------

            if (source == theButton[OPS_CONF]) {
                // Each button passes a fixed panel ID to gotoPanel, which clears this panel's data
                // before the other panel is shown.
                gotoPanel(33);
            }

            else  if (source == theButton[OPS_ADD]) {
                gotoPanel(34);
            }


            else  if (source == theButton[OPS_MODHOST]) {
                gotoPanel(31);
            }


            else  if (source == theButton[OPS_MODVOL]) {
                gotoPanel(36);
            }

            else  if (source == theButton[CHP_CHP]) {
                gotoPanel(32);
            }
        }

    }


   /*******************************************************************
     FUNCTION NAME: rsOpenSystem
     FUNCTION: Constructor for rsOpenSystem class
    *******************************************************************/
    public rsOpenSystem(rsWorkManager manager)
    {
        // Passes the help ID "OPS" to the superclass; components are built later in initialize.
        super(manager, strHelpId);


    } // END of rsOpenSystem method


    /**********************************************************************
        FUNCTION NAME: initialize
        FUNCTION: Initializes all components; Calls initializeComponents, and
                         layoutComponents accordingly.
    **********************************************************************/
    public void initialize()
    {
        super.initialize();

        // Sizes are read from the panel as it stands when initialize is called, so it has to run
        // after the panel has been sized.
        iTotalHeight = getSize().height;
        iTotalWidth = getSize().width;
        // The tables are 20 pixels narrower than the panel.
        iTableWidth = iTotalWidth - 20;

            // See if this is MS Internet Explorer
        bMsie = onMicrosoftJava();

        // The offsets for each component
        for (int i = 0; i < areaHRatio.length; i++) {
            // With a height of 500 the usable height is 486, giving sizes 38, 194, 208 and 34 for
            // the ratios 8, 40, 43 and 7, and starts 7, 45, 239 and 447.
            iHAreaSize[i] = (iTotalHeight - pnlMargin * 2) * areaHRatio[i] / 100;

            if (i == 0)
                iHAreaStart[i] = pnlMargin;
            else
                iHAreaStart[i] = iHAreaStart[i-1] + iHAreaSize[i-1];
        }

        // Components must exist before layoutComponents places them, and both need the area sizes
        // computed above.
        initializeComponents();
        layoutComponents();

    }  // END of initialize method


    /**********************************************************************
        FUNCTION NAME: start
        FUNCTION: Checks host attachment and initializes all vectors and gets host
                        and volume information.
    **********************************************************************/
    public void start() throws Exception
    {
        short accMode;

        super.start();

        // Request 67 is sent and its response read; the data is used only when no error was
        // flagged and a response arrived.
        sendInfoRequest(67);
        rsResponse response = getInfoResponse();
        if (!error_occurred() && response != null) {
            // The returned system information is kept for loadHostData and loadAssVolData to walk.
            cur_torrivo = response.info();

            // Response code 999 shows message "MSG_1533"; any other code sends "0", which clears
            // the message line.
            if (response.responseCode() == 999)
                sendMsg("MSG_1533");
            else
                sendMsg("0"); // Clear any previous message
            
            // Only the value 1 sets accAnyMode.
            accMode = cur_torrivo.rules().fcAccessMode();
            accAnyMode = (accMode == 1);

            // -------------------------------------
            // Clear all vectors and save them again
            // -------------------------------------
            hostVec = new Vector();
            // Every start begins from empty vectors, because suspend leaves them null and loaded
            // rows from an earlier visit must not remain.
            hostVolInfo = new Vector();
            hostTextStrArr = new String[HOST_COLUMNS];    // Create the String array
            tmpVolTrack = new Vector();      
            volHostVec = new Vector();
            // The volume table is emptied here; loadHostData resets the host table's row count
            // when it finds hosts.
            volTable.row_count=0;
            // -------------------------------------
            // Retrieve any requested data and
            // populate appropriate tables
            // -------------------------------------
        
            loadHostData();
            loadAssVolData();
            buildVolsDisplay();
            
            // Buttons are enabled only after the data has loaded; gotoPanel disables them again.
            setPanelEnabled (true, (short) 0);
            
        } else {
            // Clear any previous message
            sendMsg("0");
        }

    }  // END of start method


    /**********************************************************************
        FUNCTION NAME: suspend
        FUNCTION: Suspend panel and initialize vectors, and tables to null
    **********************************************************************/
    public void suspend()
    {
           // Remove objects
        hostTableScrPane.resetScrollbars();
        // Both scroll panes are reset and emptied so the next start can add fresh data components.
        volTableScrPane.resetScrollbars();
        hostTableScrPane.removeAll();
        volTableScrPane.removeAll();
        // All loaded data is dropped here; start rebuilds it, and until then any method that walks
        // these vectors must not run.
        cur_torrivo = null;
        hostVec = null;
        volHostVec = null;
        tmpVolTrack = null;
        hostVolInfo = null;
        hostTextStrArr = null;
        volTextStrArr = null;
        // Cleared because removeAll already took the volume data component out of its pane.
        bTableCreated = false;
    
        // The tables are kept but emptied, with their data component dropped, so the next load
        // starts at row zero.
        if (hostTable!=null) {
            hostTable.row_count=0;
            hostTable.mydata=null;
        }
        if (volTable!=null) {
            volTable.row_count=0;
            volTable.mydata=null;
        }
    
    }  // END of suspend method


    /**********************************************************************
        FUNCTION NAME: initializeComponents
        FUNCTION: Initialize layouts, panels, buttons, labels, tables, etc
    **********************************************************************/
    private void initializeComponents()
    {
        //
        // Create layout managers
        //
        MAINrcl = new rsRCLayout(iTotalHeight, iTotalWidth);
        // Host and volume layouts use their own area heights, while the main layout covers the
        // whole panel.
        HOSTrcl = new rsRCLayout(iHAreaSize[1], iTotalWidth);
        VOLrcl = new rsRCLayout(iHAreaSize[2], iTotalWidth);

        // The main layout places the title, both sub-panels and the buttons.
        setLayout(MAINrcl);
        setBackground(bg_color);

        //
        // Create title
        //
        title_label = new Label(getText("OPS_OSS"));
        title_label.setBackground(bg_color);
        title_label.setForeground(title_color);
        title_label.setFont(title_font);

        // Subheader label
        iSubLabelHeight = hdr_FM.getHeight() + PADDING;

        hostLabel = new rsUlLabel(getText("OPS_HOST_LBL"));
        hostLabel.setBackground(subpnl_bgColor);
        hostLabel.setForeground(title_color);
        hostLabel.setFont(hdr_font);

        volLabel = new rsUlLabel(getText("OPS_VOL_LBL"));
        volLabel.setBackground(subpnl_bgColor);
        volLabel.setForeground(title_color);
        volLabel.setFont(hdr_font);

        // Shown in the host table's place until loadHostData finds at least one host.
        hostMsg = new Label("   " + getText("OPS_NOHOST"));
        hostMsg.setBackground(bg_color);
        hostMsg.setForeground(Header_color);
        hostMsg.setFont(txt_font);

        // Text is set by buildVolsDisplay according to why no volumes are shown.
        volMsg = new Label();
        volMsg.setBackground(bg_color);
        volMsg.setForeground(Header_color);
        volMsg.setFont(txt_font);

        // Starts at a count of 0 and is updated each time the volume table is rebuilt.
        volCntLabel = new Label(getText("OPS_VOLCNT", Integer.toString(0)));
        volCntLabel.setBackground(subpnl_bgColor);
        volCntLabel.setForeground(title_color);
        volCntLabel.setFont(hdr_font);

        //
        // Create buttons
        //
        String text;
        // Reset before the loop so the widest caption measured in the button font wins.
        iBtnWidth = 0;

        for (int i = 0; i < buttonStr.length; i++)
        {
            text = getText(buttonStr[i]);
            theButton[i] = new Button(text);

            theButton[i].setBackground(BTN_COLOR);
            theButton[i].setForeground(BTN_TXT_COLOR);
            theButton[i].setFont(btn_font);
            theButton[i].setCursor(butnCursor);

            // Add listener
            theButton[i].addActionListener(this);

            int iBtnTmp = btn_FM.stringWidth(text);
            int iTmp1 = txt_FM.stringWidth(text);
            // Keeps the larger of the current maximum and this caption's width.
            iBtnWidth = (iBtnTmp > iBtnWidth) ? iBtnTmp : iBtnWidth;

        }

        // With a widest caption of 84 pixels the width becomes 100 on Windows and 116 elsewhere,
        // with heights of 20 and 23.
        iBtnWidth += 16;    // Make button a little larger than the text width
        iBtnHeight = 20;

        // Check for Windows to know button size
        if (!onMicrosoftWindows()) {
            iBtnHeight = 23;
            iBtnWidth += 16;
        }
        // Gives each of the five buttons the same size, from the first ID to CHP_CHP.
        for (int i = 0; i <= CHP_CHP; i++) {
            theButton[i].setSize (iBtnHeight, iBtnWidth);
        }

        //
        // Create table
        //
        // Host panel
        hostPanel = new rs3dPanel();
        // Everything placed in the host sub-panel is positioned by HOSTrcl.
        hostPanel.setLayout(HOSTrcl);
        hostPanel.setBackground(subpnl_bgColor);
        hostPanel.setForeground(txt_color);
        hostPanel.setFont(hdr_font);

        // Create the host table now
        hostTable = new rsTable(sa, 1, HOST_COLUMNS, (short) 1);
        // Scrollbars are always shown under Microsoft's Java and only when needed otherwise.
        hostTableScrPane = new rsScrollPane(bMsie ? ScrollPane.SCROLLBARS_ALWAYS : ScrollPane.SCROLLBARS_AS_NEEDED);
        // One scroll step equals one line of the table font.
        hostTableScrPane.getVAdjustable().setUnitIncrement(iTableFontHeight);
        if (!bMsie)
            hostTableScrPane.setBackground(bg_color);

        // Get width for table that has no scrollbars
        iNoScrTblWidth = iTableWidth - vertSbWidth;

        int width = 0;
        for (int i = 0; i < HOST_COLUMNS; i++)
        {
            hostTitle[i] = getText(hostHdrTxt[i]);

            // Due to (possibility of) rounding there needs to be the extra column width
            if(i == (HOST_COLUMNS-1)) {
                // The last column takes the remainder so rounding loss is not dropped: with
                // iNoScrTblWidth 600, the first four columns get 12, 12, 7 and 13, adding to 44,
                // and the last gets 60 - 44 = 16.
                hostHdrWidth[i] = iNoScrTblWidth / 10 - width;
            } else {
                // Each width is the column's percent of the width, divided by ten, rounded down by
                // integer division.
                hostHdrWidth[i] = iNoScrTblWidth * hostHdrRatio[i] / 100 / 10;
                width += hostHdrWidth[i];
            }
            // Columns are numbered from 1, and each is given one less than its computed width.
            hostTable.addColumn( (i+1), hostTitle[i], hostHdrWidth[i] - 1, false, 1);

        }
        // Draw header
        hostTable.mytitle.drawHeading();

        // Volume panel
        volPanel = new rs3dPanel();
        volPanel.setLayout(VOLrcl);
        volPanel.setBackground(subpnl_bgColor);
        volPanel.setForeground(txt_color);
        volPanel.setFont(hdr_font);

        // Create the Volume table now
        volTable = new rsTable(sa, 1, VOL_COLUMNS, (short) 2);
        volTableScrPane = new rsScrollPane(bMsie ? ScrollPane.SCROLLBARS_ALWAYS : ScrollPane.SCROLLBARS_AS_NEEDED);
        volTableScrPane.getVAdjustable().setUnitIncrement(iTableFontHeight);
        if (!bMsie)
            volTableScrPane.setBackground(bg_color);
        // Reset so the volume columns sum their widths on their own.
        width = 0;

        for (int i = 0; i < VOL_COLUMNS; i++)
        {
            volTitle[i] = getText(volHdrTxt[i]);

            // Due to (possibility of) rounding there needs to be the extra column width
            if(i ==  VOL_COLUMNS-1) {
                // With iNoScrTblWidth 600 the first six columns get 8, 9, 7, 10, 14 and 6 + 3 = 9,
                // adding to 57, and the last gets 60 - 57 + 2 = 5.
                volHdrWidth[i] = iNoScrTblWidth / 10 - width + 2;
            } else {
                volHdrWidth[i] = iNoScrTblWidth * volHdrRatio [i] / 100 / 10;

                // Make the LSS column stretch a little more
                if (i == 5)
                    volHdrWidth[i] += 3;

                width += volHdrWidth[i];
            }

            volTable.addColumn( (i+1), volTitle[i], volHdrWidth[i] - 1, false, 1);
        }
        // Draw header
        volTable.mytitle.drawHeading();

    }  // End of initializeComponents method



   /**********************************************************************
        FUNCTION NAME: layoutComponents
        FUNCTION: Formats layout of the panels, labels, etc
    **********************************************************************/
    private void layoutComponents()
    {
        int iTableStart = 0;
        int iLabelStart = 0;

        // ---------------------------------
        // Host  panel
        // ---------------------------------
        // Host subheader
        HOSTrcl.setRCInfo(hostLabel, subpnlMargin, 7, iSubLabelHeight, iTableWidth - vertSbWidth);
        hostPanel.add(hostLabel);

        // The table heading sits one sub-header height below the sub-header.
        iLabelStart = subpnlMargin + iSubLabelHeight;
        // Table header
        HOSTrcl.setRCInfo(hostTable.mytitle, iLabelStart, pnlMargin + 2, iSubLabelHeight, iNoScrTblWidth);
        hostPanel.add(hostTable.mytitle);

        // Scrollbars for Host table
        iTableStart = iLabelStart + iSubLabelHeight;
        // The visible table height is the host area less 20, two label rows and padding; with an
        // area of 194 and a label height of 17 that is 138.
        int iWinHeight = iHAreaSize[1] - 20 - iSubLabelHeight * 2 - PADDING;
        HOSTrcl.setRCInfo(hostTableScrPane, iTableStart, 7, iWinHeight, iNoScrTblWidth - pnlMargin);
        // Hidden until loadHostData has rows to show; hostMsg occupies the same place meanwhile.
        hostTableScrPane.setVisible(false);
        hostPanel.add(hostTableScrPane);

        // No hosts message
        HOSTrcl.setRCInfo(hostMsg, iTableStart, pnlMargin + 2 + 1, iWinHeight - 5, iNoScrTblWidth - 15);
        hostPanel.add(hostMsg);


        // ---------------------------------
        // Volume  panel
        // ---------------------------------
        // Volume subheader
        VOLrcl.setRCInfo(volLabel, subpnlMargin, 7, iSubLabelHeight, 100);
        volPanel.add(volLabel);

        // Volume count header
        VOLrcl.setRCInfo(volCntLabel, subpnlMargin, 500, iSubLabelHeight, 120);
        volPanel.add(volCntLabel);

        // No volumes assigned message
        VOLrcl.setRCInfo(volMsg, iTableStart, pnlMargin + 2 + 1, iWinHeight, iNoScrTblWidth - 15);
        volPanel.add(volMsg);

        // Scrollbars for volume table
        int iWinHeight1 = iHAreaSize[2] - 20 - iSubLabelHeight * 2 - PADDING;
        VOLrcl.setRCInfo(volTable.mytitle, iLabelStart, pnlMargin + 2, iSubLabelHeight, iNoScrTblWidth - vertSbWidth);
        volPanel.add(volTable.mytitle);

        // Hidden until buildVolsDisplay finds volumes for the selected hosts.
        VOLrcl.setRCInfo(volTableScrPane, iTableStart, pnlMargin, iWinHeight1, iNoScrTblWidth - pnlMargin);
        volTableScrPane.setVisible(false);
        volPanel.add(volTableScrPane);

        // ---------------------------------
        // Main  panel
        // ---------------------------------
        // Title
        MAINrcl.setRCInfo(title_label, iHAreaStart[0]-1, pnlMargin, iHAreaSize[0], iTotalWidth/2);
        add(title_label);

        // Host pane
        MAINrcl.setRCInfo(hostPanel, iHAreaStart[1], pnlMargin, iHAreaSize[1] - pnlMargin, iTableWidth + PADDING);
        add(hostPanel);

        // Volume pane
        MAINrcl.setRCInfo(volPanel, iHAreaStart[2], pnlMargin, iHAreaSize[2] - pnlMargin, iTableWidth + PADDING);
        add(volPanel);

        int yButtonPos;
        int yButtonPos2;
        // The first row of buttons sits at the start of the button area, and the second row one
        // button height lower, with 4 extra pixels on Windows.
        if (onMicrosoftWindows()) {
            yButtonPos = iHAreaStart[3] -1;
            yButtonPos2 = iHAreaStart[3] + iBtnHeight + 4;
        }
        else {
            yButtonPos = iHAreaStart[3] -2;
            yButtonPos2 = iHAreaStart[3] + iBtnHeight;
        }
        // Get gap between buttons
        int iBtnSepWidth = (iTotalWidth - (iBtnWidth * 3) - (pnlMargin * 4)) / 4;
    
        // First row of buttons
        MAINrcl.setRCInfo(theButton[OPS_MODHOST], yButtonPos, pnlMargin * 2 + iBtnSepWidth, iBtnHeight, iBtnWidth);
        add(theButton[OPS_MODHOST]);

        MAINrcl.setRCInfo(theButton[CHP_CHP], yButtonPos, pnlMargin * 2 + iBtnSepWidth * 2 + iBtnWidth, iBtnHeight, iBtnWidth);
        add(theButton[CHP_CHP]);

        MAINrcl.setRCInfo(theButton[OPS_CONF], yButtonPos, pnlMargin * 2 + iBtnSepWidth * 3 + iBtnWidth * 2, iBtnHeight, iBtnWidth);
        add(theButton[OPS_CONF]);

        // Second row of buttons
        MAINrcl.setRCInfo(theButton[OPS_ADD], yButtonPos2, iTotalWidth/2 - iBtnSepWidth/2 - iBtnWidth, iBtnHeight, iBtnWidth);
        add(theButton[OPS_ADD]);

        MAINrcl.setRCInfo(theButton[OPS_MODVOL], yButtonPos2, iTotalWidth/2 + iBtnSepWidth/2, iBtnHeight, iBtnWidth);
        add(theButton[OPS_MODVOL]);

    }  // end of layoutComponents method


   /**********************************************************************
        FUNCTION NAME: gotoPanel
        FUNCTION: Goes to next sub-panel.
        INPUTS:
                    panelID = Sub-panel selected
    **********************************************************************/
    void gotoPanel(int panelID)
    {
        // Data is dropped and the buttons disabled before the next panel is shown, so this panel
        // keeps no loaded rows while it is away.
        suspend();
        setPanelEnabled(false, (short) 0);
        sendMsg("MSG_2108");
        showWorkPanel(panelID, true);
    }


   /**********************************************************************
        FUNCTION NAME: loadHostData
        FUNCTION: Loads the SCSI and fibre attached hosts, sorted by name,
                        into the host table.
    **********************************************************************/
    private  void loadHostData()
    {
        String strName = null;
        rsHostData hostData = null;
        rsHostData tempData = null;             // Work variables for sorting hosts
        // Holds the host objects in the same sorted order as the names in hostVec, so rows and
        // names line up.
        Vector    tempVec      = new Vector();
        
        // Counts every SCSI or fibre host, including ones whose display name is already in
        // hostVec.
        iTotalHosts = 0;
        
        // --------------------------------------
        // Loop through hosts to save information
        // --------------------------------------
        for (int i = 0; i < cur_torrivo.numberOfHosts(); i++)
        {
            hostData = cur_torrivo.host(i);

            // Hosts with neither SCSI nor fibre attachment are left out of both the count and the
            // table.
            if( hostData.isScsiAttached() || hostData.isFibreAttached() ) {
                ++iTotalHosts;
                strName = hostData.displayName();
    
                // A display name already in hostVec gets no second row.
                if (!hostVec.contains(strName)) {
                    // Try to insert the item into the Vector in alphabetical order
                    int insertInto   = -1;
                    // Sorting ignores case: with hostVec holding ALPHA and delta, "Charlie"
                    // compares below "DELTA" at index 1 and is inserted there, while a name
                    // greater than all is appended.
                    String tmpStrName = strName.toUpperCase();
    
                    for(int j = 0; j < hostVec.size() && insertInto == -1; j++) {
                        if(tmpStrName.compareTo( ((String)hostVec.elementAt(j)).toUpperCase()) < 0) {
                            insertInto = j;
                        }
                    }
                    if(insertInto > -1) {
                        tempVec.insertElementAt( hostData, insertInto );
                        hostVec.insertElementAt( new String(strName), insertInto);
                    } else {
                        tempVec.addElement( hostData );
                        hostVec.addElement(new String(strName));
                    }
                }  // End of if-statement
            }
        } // End of for-loop
        
        // Row count and total are set only when hosts exist; with no hosts the table is left as it
        // was.
        if (iTotalHosts > 0) {
            hostTable.row_count=0;
            hostTable.total_rows = iTotalHosts;
        }
        
        for (int i = 0; i < tempVec.size(); i++)
        {
            tempData = (rsHostData)tempVec.elementAt(i);
                // Row columns are nickname, host type text, attachment, WWPN and description, in
                // header order.
                hostTextStrArr[0] = tempData.displayName();                                  // Name of host
                hostTextStrArr[1] = getText("MH_TYPE" + tempData.hostType());     // Host type description
                // SCSI hosts show the SCSI text with a not-applicable WWPN, while fibre hosts show
                // the FC text and their WWPN.
                if (tempData.isScsiAttached()) {
                    hostTextStrArr[2] = getText("OPS_SCSI");
                    hostTextStrArr[3] = " " + getText("SA_NA");
                }
                // Fibre attached host
                else if (tempData.isFibreAttached()) {
                    hostTextStrArr[2] = getText("OPS_FC");
                    hostTextStrArr[3] = tempData.wwpn();
                } 
                hostTextStrArr[4] = tempData.hostname();                                         // Host name
                hostTable.addData(hostTextStrArr);
        }

        // The data component is drawn, listened to and placed in its pane only when rows exist,
        // and the no-host message is hidden then.
        if (hostVec.size() > 0)
        {
            hostMsg.setVisible(false);
            hostTable.mydata.drawData();
            hostTable.mydata.addMouseListener(this);
            hostTableScrPane.add(hostTable.mydata);
            hostTableScrPane.setVisible(true);
        }

    }  // End of loadHostData method


   /**********************************************************************
        FUNCTION NAME: loadAssVolData
        FUNCTION: Collects the assigned volumes and the hosts they are assigned to
                         into vectors.
    **********************************************************************/
    private void loadAssVolData()
    {

            String strMultAssign, strLSS;
            String strVType;
            String strStoTyp0;
            String strTmp1;
            String strVolNum;
            String strName = null;
            rsLogicalVolume vol;
            Vector vecTmp = new Vector();
        
        
            // Loop through LSSs
            for (int i = 0; i < cur_torrivo.numberOfLSSs(); i++)
            {
        
                rsLogicalSubSystem temp_lss = cur_torrivo.lss(i);
        
                // The LSS address is shown in upper-case hex padded after "0x": address 5 becomes
                // "0x005" and 0x1A becomes "0x01A".
                strName = Integer.toHexString(temp_lss.logicalAddress()).toUpperCase();
                if (strName.length() == 1)
                    strName = "0x00" + strName;
                else if (strName.length() == 2)
                    strName = "0x0" + strName;                                                                              
                strLSS = getText("SA_LSS", "" + strName);
        
                // LSSs that are control units are skipped; only the others have their ranks and
                // volumes walked.
                if (!(temp_lss instanceof rsControlUnit) & temp_lss != null)
                {
                    // Loop through ranks (or arrays)
                    for (int j = 0; j < temp_lss.numberOfLogicalRanks(); j++)
                    {
                        String strB1 = "";
                        rsLogicalRank temp_lr = temp_lss.logicalRank(j);
    
                        // Rank types 1 to 4 select storage type texts VA_TYPE0 to VA_TYPE3; any
                        // other type leaves the column blank.
                        switch (temp_lr.rankType())
                        {
                            case 1:
                                strStoTyp0 = getText("VA_TYPE0");
                            break;
                            
                            case 2:
                                strStoTyp0 = getText("VA_TYPE1");
                            break;                      
                            
                            case 3:
                                strStoTyp0 = getText("VA_TYPE2");
                            break;  
                            
                            case 4:
                                strStoTyp0 = getText("VA_TYPE3");
                            break;  
                            
                            default:
                                strStoTyp0 = "";
                            break;
                            
                        }
                                
                        // The location text shows the adapter pair slot on one line, then the
                        // cluster affinity and loop indicator on the next.
                        rsDiskGroup disk_group = temp_lr.diskGroup();
                        rsAdapterCard adapter = disk_group.owner().owner( disk_group.affinity() );
                        strB1 = getText("VA_ADPTRPAIR", adapter.slot() + "") + "\n ";
                        strB1 = strB1 + getText("VA_CLUSTER", adapter.clusterAffinity() + "", disk_group.owner().loopIndicator() + "") + "\n ";
    
                        // When rsTorrivo.bAal is set, the location text is cut back to what
                        // precedes its first comma.
                        if(rsTorrivo.bAal) {
                            strB1 = strB1.substring(0, strB1.indexOf(",")) + "\n";
                        }
                        // A JBOD rank shows its group and its disk number plus one; other ranks
                        // show only the group.
                        if(temp_lr.isJbod()) {
                            strB1 = strB1 + getText("VA_RANK2", temp_lr.groupNumber() + "", temp_lr.diskNumber()+1 + "");
                        } else {
                            strB1 = strB1  + getText("VA_RANK1", temp_lr.groupNumber() + "");
                        }
    
                        // Loop thru volumes here
                        for (int k = 0; k < temp_lr.numberOfVolumes(); k++)
                        {
                            // Counts the distinct hosts reached through volume sets; only these
                            // are paired with the row in the first pass below.
                            int iHCnt = 0;
                            strMultAssign = "";
    
                            vol = temp_lr.volume(k);
    
                            // The list is emptied per volume so that distinct-host counting starts
                            // fresh.
                            vecTmp.removeAllElements();
    
                            // -------------------------------------
                            // If volume belongs to multiple vol sets
                            // -------------------------------------
                            for (int y = 0; y < vol.numberOfVolumeSets(); y++)
                            {
                                rsVolumeSet tmp_volset = vol.volumeSet(y);

                                for (int x = 0; x < tmp_volset.numberOfHosts(); x++)
                                {
                                    strTmp1 = tmp_volset.host(x).displayName();              

                                    if (!vecTmp.contains(strTmp1))
                                    {
                                        vecTmp.addElement(new String(strTmp1)); 
                                         iHCnt++;
                                        // If this is true, then volume assigned to more than one host
                                        if ((vecTmp.size() > 1) && (strMultAssign.equalsIgnoreCase("")))
                                            strMultAssign = "MULTASS";
                                    }
                                }
                            } // End of for loop

                            // ---------------------------------
                            // Do this for the direct SCSI volume
                            // ---------------------------------
                            // Check SCSI access as well (if we don't already know it's multiple assign)
                            if ( vol.numberOfLuns() > 0 && strMultAssign.equals("") )
                            {
                                for ( int z = 0; ( z < vol.numberOfLuns() ) && strMultAssign.equals(""); z++ )
                                {
                                    rsScsiPort scsa_port = vol.lun(z).owner().owner();
                                    for ( int scsi = 0; (scsi < scsa_port.numberOfScsiIds()) && strMultAssign.equals(""); scsi++)
                                    {
                                        // Only SCSI IDs that are initiators name a host.
                                        if (scsa_port.scsiId(scsi).isInitiatorId()) {   // Double-check that it is an initiator ID
                                            strTmp1 = scsa_port.scsiId(scsi).host().displayName();
            
                                            if (!vecTmp.contains(strTmp1)) {
                                                vecTmp.addElement(new String(strTmp1));
                                                if(vecTmp.size() > 1) {
                                                    strMultAssign = "MULTASS";
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A row is built only when at least one host was found; the shared
                            // column shows the yes text for more than one distinct host and the no
                            // text otherwise.
                            if (vecTmp.size() > 0)
                            {
                                if (strMultAssign.equals("MULTASS"))
                                    strMultAssign  = getText("OPS_SHR_Y");
                                else
                                    strMultAssign  = getText("OPS_SHR_N");
    
                                strVType = vol.volumeType().typeString();
                                double sz = vol.volumeSize().gigaBytes();
                                // Sizes under 10 get a leading zero, so 8.5 is shown as " 08.5"
                                // followed by the GB text.
                                String iSize = " " + (sz < 10 ? "0" : "") + sz +  " " + getText("SA_GB");
                                strVolNum = Integer.toString(vol.volumeNumber());
    
                                // The volume number is padded to three digits: 7 becomes "007" and
                                // 42 becomes "042".
                                if (strVolNum.length() == 1)
                                    strVolNum = "00" + strVolNum;
                                else if (strVolNum.length() == 2)
                                    strVolNum = "0" + strVolNum;
    
                                // A new array per volume, so every host entry of this volume
                                // refers to the same row array.
                                volTextStrArr = new String[VOL_COLUMNS];
                                volTextStrArr[0] = vol.lunSerialString();  // Vol Num
                                volTextStrArr[1] = strVType;
                                volTextStrArr[2] = iSize;
                                volTextStrArr[3] = strStoTyp0;
                                // The location column ends with the volume number after the rank
                                // text.
                                volTextStrArr[4] = strB1 + getText("VA_V", "" + strVolNum);

                                volTextStrArr[5] = strLSS;
                                volTextStrArr[6] = strMultAssign;
                            } 
    
                            // The first pass pairs each of the first iHCnt names, the volume-set
                            // hosts, with this volume's row.
                            if (vol.numberOfVolumeSets() > 0) {
                                for (int j2 = 0; j2<iHCnt; j2++) {
                                    volHostVec.addElement(vecTmp.elementAt(j2));
                                    hostVolInfo.addElement(volTextStrArr);
                                }
                            }   
                            // Cleared so the second pass records each SCSI initiator host once per
                            // volume.
                            vecTmp.removeAllElements();
                            // -------------------------------------
                            // Add the SCSI attached hosts of the volume
                            // -------------------------------------
                            if ( vol.numberOfLuns() > 0 ) {
                                for ( int z = 0; z < vol.numberOfLuns(); z++ )
                                {
                                    rsScsiPort scsa_port = vol.lun(z).owner().owner();
                                    for ( int scsi = 0; (scsi < scsa_port.numberOfScsiIds()); scsi++)
                                    {
                                        if ( scsa_port.scsiId(scsi).isInitiatorId() ) { // Double-check
                                            strTmp1 = scsa_port.scsiId(scsi).host().displayName();
    
                                            if ( !vecTmp.contains (strTmp1)) {
                                                volHostVec.addElement(strTmp1);
                                                hostVolInfo.addElement(volTextStrArr);
                                                vecTmp.addElement(strTmp1);
                                            }
                                        }
                                    }
                                }
                            }
                        } // End of for loop
                    } // End of for loop
                }  // End of if statement
        
            }  // End of for-loop
        
    }  // End of loadAssVolData method


   /**********************************************************************
        FUNCTION NAME: getVols
        FUNCTION: Adds the indexes of the volumes assigned to the given host
                         to the volume tracking vector.
        INPUTS:
                hostNickname = Name of host to get volumes for
    **********************************************************************/

    private void getVols(String hostNickname) {
            // Matching is exact and case-sensitive; each match adds its index into volHostVec and
            // hostVolInfo to tmpVolTrack.
            for (int d=0; d<volHostVec.size(); d++) {
                if (volHostVec.elementAt(d).toString().compareTo(hostNickname)==0){
                    tmpVolTrack.addElement(new Integer(d));
                }
            }
    }


   /**********************************************************************
        FUNCTION NAME: buildVolsDisplay
        FUNCTION: Get volumes and display them in table.
    **********************************************************************/
    private void buildVolsDisplay()
    {
            boolean bOK = false;

            // The previous data component is taken out of the pane before the table is rebuilt.
            if (bTableCreated) {
                volTableScrPane.remove(volTable.mydata);
                bTableCreated = false;
            }

            // Create new vector for tracking vols for selected hosts
            tmpVolTrack  = new Vector();
        
            // ----------------------------------------
            // See which hosts are selected in main table
            // ----------------------------------------
            for (int r = 0; r < iTotalHosts; r++)
            {
                if (hostTable.mydata.bSelected[r])
            {
                    bOK = true;
                    getVols(hostVec.elementAt(r).toString());
                }
            }

            // With no selection the message tells apart a panel with no hosts from one whose hosts
            // are simply not selected.
            if (bOK==false) {   // No host in table selected
                if (iTotalHosts == 0) {
                    volMsg.setText("   " + getText("OPS_NOHOSTVOL"));
                }
                else {
                    volMsg.setText("   " + getText("OPS_NOVOL"));
                }
                volMsg.setVisible(true);
                volTableScrPane.setVisible(false);
                volCntLabel.setText(getText("OPS_VOLCNT", Integer.toString(0)));
                volCntLabel.validate();
        
            }

        // ----------------------------------------
        // Iterate through entire vector adding
        // data as needed
        // ----------------------------------------
        else {

            // Check if there is no data in the table
            volTable.total_rows = tmpVolTrack.size();
            if (tmpVolTrack.size() > 0) {
                volTable.row_count = 0;
                volCntLabel.setText(getText("OPS_VOLCNT", Integer.toString(tmpVolTrack.size())));
                              
                // Rows are added in volHostVec order, so a volume shared by two selected hosts
                // appears once for each.
                for (int m=0; m<tmpVolTrack.size(); m++) {
                    int dumb = ((Integer)tmpVolTrack.elementAt(m)).intValue();
                    String  blah[] = (String [])hostVolInfo.elementAt(dumb);
                    volTable.addData((String[])hostVolInfo.elementAt(dumb));
                }
                volMsg.setVisible( false );
                volTable.mydata.drawData();
                // Set once the data component is about to be added, so the next rebuild knows to
                // remove it.
                bTableCreated = true;
                volTableScrPane.add(volTable.mydata);
                volTableScrPane.setVisible(true);
                // Validating the sub-panel lays out the newly added data component before it is
                // repainted.
                volPanel.validate();
                volTable.mydata.repaint();
            }
            else {
                // Hosts are selected but none has a volume assigned, so the table is hidden and
                // the count shows 0.
                volMsg.setText("   " + getText("OPS_NOVOLAS"));
                volMsg.setVisible(true);
                volTableScrPane.setVisible(false);
                volCntLabel.setText(getText("OPS_VOLCNT", Integer.toString(0)));
                volCntLabel.validate();
            }
        } // end of else statement

    } // end of buildVolsDisplay method

   /**********************************************************************
        FUNCTION NAME: getSelectedRow
        FUNCTION: Returns the first selected row of the host table, or -1
    **********************************************************************/
    private int getSelectedRow ()
    {
        int sel_row = -1;

        // Scans the host table's rows and stops at the first selected one, returning -1 when none
        // is.
        for (int i = 0; i < hostTable.total_rows; i++)
        {
            if (hostTable.mydata.bSelected[i])
            {
                sel_row = i;
                break;
            }
        }
        return sel_row;
    }  // End of getSelectedRow method


   /**********************************************************************
        FUNCTION NAME: setPanelEnabled
        FUNCTION: Allows enabling or disabling of panel during loading or
                        working with panel.
    **********************************************************************/
    public void setPanelEnabled (boolean enable, short msg)
    {
        // The superclass handles its own part first; then all five buttons follow the same enabled
        // state.
        super.setPanelEnabled(enable, msg);
        theButton[OPS_CONF].setEnabled(enable);
        theButton[OPS_ADD].setEnabled(enable);
        theButton[OPS_MODHOST].setEnabled(enable);
        theButton[OPS_MODVOL].setEnabled(enable);
        theButton[CHP_CHP].setEnabled(enable);
        
    } // End of setPanelEnabled method

} // End of rsOpenSystem class

// End of rsOpenSystem.java
