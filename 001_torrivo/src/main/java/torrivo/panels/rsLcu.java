/*
 * Shows and edits the control unit settings (emulation mode, SSID, PAV enable and start PAV) for
 * the image number the work manager reports. start fetches an rsTorrivo for that image, and
 * loadLCUconfigData fills the controls from the control unit whose image number matches. While
 * doing so it also records the image and SSID of every other control unit for the duplicate check.
 * The Perform button runs passInputCheck, which reads the controls into the entered* fields and
 * sets iAction. performConfig then applies the add, remove or modify to cur_torrivo. start_thread
 * asks for a time estimate and confirms long runs, then hands off to run on a worker thread, which
 * sends the action list and reports the outcome. initialize must run before start, because start
 * and loadLCUconfigData use the components that initialize creates.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import torrivo.info.rsAdapterCard;
import torrivo.info.rsControlUnit;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalRankCkd;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsLogicalVolumeCkd;
import torrivo.info.rsTorrivo;
import torrivo.info.rsSsaAdapter;
import torrivo.server.rsResponse;
import torrivo.tools.rsBorderPanel;
import torrivo.tools.rsUlLabel;

/**
 * Panel for adding, changing or removing the control unit of the current image; the edits go into
 * the action list of the loaded rsTorrivo and run on a worker thread (see run).
 */
public class rsLcu extends rsTorrivoPanel implements ActionListener, ItemListener, Runnable
{

    //*************************** VARIABLE DECLARATIONS *****************************
    //Objects
    private rsTorrivo cur_torrivo = null;
    /**
     * Scratch reference during the LSS scan; after the scan it holds the last control unit seen,
     * which need not be the one for this image. loadedLCU is the one whose imageNumber matches;
     * null there makes passInputCheck choose ADD_LCU.
     */
    private rsControlUnit curLCU = null;   //to be used as variable in the vector
    private rsControlUnit loadedLCU = null;//currently loaded image

    private final Font title_font = rsTorrivoApplet.hdr_font4;
    private final Font subtitle_font = rsTorrivoApplet.hdr_font2;
    private final Font label_font = rsTorrivoApplet.hdr_font2;
    private final Font pnlBtnFont = rsTorrivoApplet.hdr_font1;
    private final Font choiceFont = rsTorrivoApplet.txt_font1;
    private final static Font textFont = rsTorrivoApplet.txt_font1;

    private final Color title_color = rsTorrivoApplet.hdr_color2;
    private final Color label_color = rsTorrivoApplet.hdr_color2;
    private final Color bg_color = rsTorrivoApplet.bg_color1;
    private final Color D3PnlColor = rsTorrivoApplet.bg_color2;

    //Command button colors
    private final Color pnlBtnBgColor = rsTorrivoApplet.btn_color;
    private final Color pnlBtnFgColor = rsTorrivoApplet.btn_txt_color;
    /**
     * Evaluated during field initialisation. createComponents uses it to measure the two button
     * captions.
     */
    private final FontMetrics pnlBtnFM = getFontMetrics(pnlBtnFont);

    private static final String strHelpId = "CUI";

    /**
     * Indexes into labelStrs and lcuLabel. LCU_SUBTITLE is the only label built as an rsUlLabel
     * instead of a plain Label, which is why lcuLabel has just four slots.
     */
    private static final int EMODE = 0,

            SSID = 1,
            ENPAV = 2,
            STARTPAV = 3,
            LCU_SUBTITLE = 4;

    /**
     * PERFORM and CANCEL index lcuButton and buttonStrs, while ADD_LCU, REMOVE_LCU and MODIFY_LCU
     * are iAction values, so CANCEL and ADD_LCU sharing 1 never collide. UNDEFINED means no
     * emulation mode, and it is also what indexOf returns when nothing is found.
     */
    private static final int PERFORM = 0,
            CANCEL = 1,
            UNDEFINED = -1,
            ADD_LCU = 1,
            REMOVE_LCU = 2,
            MODIFY_LCU = 3;

    private final int X_GAP = 10;
    private final int Y_GAP = 5;
//////////
    private short ArrEmodeShort[] = {UNDEFINED, 0, 1, 2, 3}; //Emulation mode values
    private String ArrEmodeStr[] =  {"CUI_EMODE0", "CUI_EMODE1", "CUI_EMODE2","CUI_EMODE3", "CUI_EMODE4"};

    /**
     * Parallel to ArrStartPAVStr and in the same order as startPAVchoice, so a selected index maps
     * straight to a value. A loaded value of 1 is at index 2 (CUI_STARTPAV2), and the value 3 is
     * the first item.
     */
    private short ArrStartPAVShort[] = {3,0,1,2}; //Start PAV values
    private String ArrStartPAVStr[] = {"CUI_STARTPAV4","CUI_STARTPAV1","CUI_STARTPAV2","CUI_STARTPAV3"};

    private static final String labelStrs[] =
    {
        "CUI_EMODE",
        "CUI_SSID",
        "CUI_PAV",
        "CUI_STARTPAV",
        "CUI_LCU_SUBTITLE"
    };

    private static final String buttonStrs[] =
    {                            //assigment to values PERFORM and CANCEL
        "VA_PERFORM",
        "VA_CANCEL"
    };
    /**
     * An SSID must have exactly this many characters after trimming. The hex-digit check in
     * passInputCheck also uses it as its loop bound.
     */
    private static final int maxSSIDlength = 4;

    private TextField efSSID = new TextField(6);

    private Button lcuButton[] =
    {
        null,
        null
    };

    private Label lcuLabel[] =
    {
        null,
        null,
        null,
        null
    };

    private rsUlLabel lcuUlLabel = null;
    private Choice emodeChoice = null;
    private Choice startPAVchoice = null;
    private Choice enablePAVchoice = null;
    private Label title_label;
    private Label lblAdapter;
    private int imageNumber;
    /**
     * Target button width. ipadx in layoutComponents pads each button toward it, so both buttons
     * come out about equally wide whatever their captions.
     */
    private int iLongBtnWidth;   // Used for making all the buttons the same length
    private int iBtnHeight;
    private int iPerfBtnWidth;
    private int iCanBtnWidth;

    /**
     * Written by passInputCheck only on a path that returns true, and read by performConfig
     * straight afterwards.
     */
    private int iAction; // action to be performed by performConfig

//--------------------------------Local Variables storage  -------------------------------

    private String strEnteredSSID; // Entered in the SSID field

    private String strLoadedSSID; // Loaded from Torrivo Info.

    private String sMacModNum; //Machine Model Number

    private short sEnteredEmode;//Selected in the emulation mode choice

    /**
     * Text of the emodeChoice item for the loaded mode. passInputCheck and itemStateChanged use it
     * to put the selection back when a removal is refused or declined.
     */
    private String strLoadedEmode; // set in order to restore emode
    private short sLoadedEmode;//Loaded from Torrivo Info

    private short sEnteredStartPAV;//Selected in the start PAV choice

    private short sLoadedStartPAV;//Loaded from Torrivo Info

    private boolean bLoadedEnPAV;  //Loaded value; Default value of PAVDISABLE

    private boolean bEnteredEnPAV; // Selected in the enable PAV choice

    /**
     * bPAVpurchased is set when a cluster matching the image parity has PAV enabled. bVolDefined
     * is set when the loaded unit holds at least one CKD volume. bYesPressed keeps the answer of
     * the last yes/no window.
     */
    private boolean bPAVpurchased, bVolDefined, bYesPressed;

    /**
     * Reset to false on every load. It is ORed with bPAVpurchased wherever PAV availability is
     * tested.
     */
    private boolean bExcModels = false;

    private boolean bTrace = false; //System out print statements are present if set to true

//    Vector Variables
    private Vector vecExistImage, vecExistSSID;


//*************************** FUNCTION DEFINITIONS *****************************

//PUBLIC METHODS
//******************************************************************************
    public rsLcu(rsWorkManager wmgr)
    {
        super(wmgr, strHelpId);
    }

//******************************************************************************
    public void initialize()
    {
        // createComponents must come before layoutComponents, because the layout adds the labels,
        // choices and buttons it creates, and adding a null component would throw.
        super.initialize();
        // Instantiate common components...
        createComponents();

        // Align the elements 
        setBackground(bg_color);
        layoutComponents();
    }

//******************************************************************************
    private void createComponents()
    {
        title_label = new Label();
        // Placeholder argument. start replaces the title with the real image number.
        title_label.setText(getText("CUI_TITLE", "AA"));
        title_label.setFont(title_font);
        title_label.setForeground(title_color);
        title_label.setBackground(bg_color);


        lblAdapter = new Label();
        lblAdapter.setFont(pnlBtnFont);
        lblAdapter.setBackground(D3PnlColor);
        lblAdapter.setForeground(label_color);

        // The subtitle index becomes the underlined label; every other index fills the matching
        // slot of lcuLabel.
        for (int i = 0; i < labelStrs.length; i++)
        {
            if (i == LCU_SUBTITLE)
            {
                lcuUlLabel = new rsUlLabel(getText(labelStrs[i]));
                lcuUlLabel.setFont(pnlBtnFont);
                lcuUlLabel.setBackground(D3PnlColor);
                lcuUlLabel.setForeground(label_color);
            }
            else
            {
                lcuLabel[i] = new Label(getText(labelStrs[i]));
                lcuLabel[i].setFont(pnlBtnFont);
                lcuLabel[i].setBackground(D3PnlColor);
                lcuLabel[i].setForeground(label_color);
            }
        }


        // Overwritten with the fixed width of 200 below.
        iLongBtnWidth = 0;
        for (int i = 0; i < buttonStrs.length; i++)
        {
            String strButtonText = getText(buttonStrs[i]);
            lcuButton[i] = new Button(strButtonText);
            lcuButton[i].setFont(pnlBtnFont);
            lcuButton[i].setBackground(pnlBtnBgColor);
            lcuButton[i].setForeground(pnlBtnFgColor);

            lcuButton[i].setCursor(butnCursor);
            // Index 0 is PERFORM and index 1 is CANCEL.
            if (i == 0)
            {
                iPerfBtnWidth = pnlBtnFM.stringWidth(strButtonText);
            }
            else
            {
                iCanBtnWidth = pnlBtnFM.stringWidth(strButtonText);
            }
            lcuButton[i].addActionListener(this);
        }

        iLongBtnWidth = 200;

        // The button height differs on Windows and on other platforms.
        if (onMicrosoftWindows())
        {
            iBtnHeight = 20;
        }
        else
        {
            iBtnHeight = 23;
        } 

        // The GridBagLayout in layoutComponents recomputes the bounds when it lays out the panel,
        // sizing each button from its preferred size plus the ipadx set there.
        lcuButton[0].setSize(iBtnHeight, iLongBtnWidth);
        lcuButton[1].setSize(iBtnHeight, iLongBtnWidth);

        // Items are added in ArrStartPAVStr order, which lets passInputCheck use getSelectedIndex
        // directly on ArrStartPAVShort.
        startPAVchoice = new Choice();
        startPAVchoice.setFont(choiceFont);
        for (int i = 0; i < ArrStartPAVStr.length; i++)
        {
            startPAVchoice.add(getText(ArrStartPAVStr[i]));
        }
        startPAVchoice.setForeground(Color.black);
        startPAVchoice.setBackground(Color.white);
        startPAVchoice.addItemListener(this);


        // This first fill is replaced, because loadLCUconfigData empties the choice and
        // repopulates it for the loaded unit.
        emodeChoice = new Choice();

        for (int i = 0; i < ArrEmodeStr.length; i++)
        {
            emodeChoice.add(getText(ArrEmodeStr[i]));
        }

        emodeChoice.setFont(choiceFont);
        emodeChoice.setForeground(Color.black);
        emodeChoice.setBackground(Color.white);
        emodeChoice.addItemListener(this);


        // Stays empty until loadLCUconfigData adds the enabled and disabled items.
        enablePAVchoice = new Choice();

        enablePAVchoice.setFont(choiceFont);
        enablePAVchoice.setForeground(Color.black);
        enablePAVchoice.setBackground(Color.white);
        enablePAVchoice.addItemListener(this);

        efSSID.setFont(textFont);

    }

//**********************************************************************************
    private void layoutComponents()
    {

        GridBagConstraints constraints;
        // Rows of the panel: 0 is the title, 1 the adapter label, 2 the bordered field panel and 3
        // the Perform and Cancel buttons side by side.
        setLayout(new GridBagLayout());
        constraints = new GridBagConstraints();
        constraints.weightx = 100;
        constraints.weighty = 0;
        constraints.gridy = 0;
        constraints.gridx = 0;
        constraints.insets.bottom = Y_GAP;
        constraints.insets.left = X_GAP / 2;
        // Spans both button columns of row 3, so the title and the panels below it take the full
        // width.
        constraints.gridwidth = 2;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        add(title_label, constraints);

        //    Adapter cluster slot info.
        constraints.gridy = 1;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        add(new rsBorderPanel(lblAdapter), constraints);


        //--Lcu panel
        Panel tbtnsPanel = new Panel(new GridBagLayout());
        tbtnsPanel.setBackground(D3PnlColor);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = gbc.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 100;
        gbc.weighty = 100;
        gbc.insets.left = X_GAP / 2;
        gbc.insets.bottom = Y_GAP;
        tbtnsPanel.add(lcuUlLabel, gbc);

        // i runs from EMODE to STARTPAV (0 to 3), so the case numbers and lcuLabel[i] line up with
        // those constants.
        for (int i = 0; i <= STARTPAV; i++)
        {
            gbc.gridx = 1;
            gbc.gridy = i + 1;
            gbc.insets.left = X_GAP / 2;
            gbc.insets.right = X_GAP;
            gbc.anchor = GridBagConstraints.EAST;

            switch (i)
            {
                case 0:
                    tbtnsPanel.add(emodeChoice, gbc);
                    break;

                case 1:
                    tbtnsPanel.add(efSSID, gbc);
                    break;

                case 2:
                    tbtnsPanel.add(enablePAVchoice, gbc);
                    break;

                case 3:
                    // Extra bottom gap under the last row. gbc is shared, so the label added after
                    // it in the same row gets the gap as well.
                    gbc.insets.bottom += 2;
                    tbtnsPanel.add(startPAVchoice, gbc);
                    break;
            }
            gbc.gridx = 2;
            gbc.insets.left = X_GAP;
            gbc.anchor = GridBagConstraints.WEST;
            tbtnsPanel.add(lcuLabel[i], gbc);
        }
        // Settings not set here, such as gridwidth 2 and the insets, carry over from the earlier
        // rows.
        constraints.gridy = 2;
        constraints.weighty = 100;
        constraints.ipady = 10;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        add(new rsBorderPanel(tbtnsPanel), constraints);

        FontMetrics metrics = getFontMetrics(rsTorrivoApplet.hdr_font1);
        // Caption width plus 10. With a caption 50 pixels wide, ipadx becomes 200 - 60 = 140, and
        // a longer caption gets less padding.
        int iPerfTextWidth = metrics.stringWidth(lcuButton[0].getLabel()) + (10);
        int iCanTextWidth = metrics.stringWidth(lcuButton[1].getLabel()) + (10);
        constraints.gridy = 3;
        constraints.gridx = 0;
        constraints.gridwidth = 1;
        constraints.weightx = 100;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.EAST;
        constraints.insets.left = 0;
        // 25 pixels on each side of the column boundary keep the two buttons apart.
        constraints.insets.right = 25;
        constraints.ipadx = iLongBtnWidth - iPerfTextWidth;
        constraints.ipady = 0;
        add(lcuButton[0], constraints);

        constraints.gridx = 1;
        constraints.insets.left = 25;
        constraints.insets.right = 0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.ipadx = iLongBtnWidth - iCanTextWidth;
        add(lcuButton[1], constraints);

    }

//*********************************************************************************
    public void start() throws Exception
    {
        super.start();
        // The work manager supplies the image number; every request and comparison in this panel
        // uses it.
        imageNumber = workmgr.imageNumber();

        // Puts the image number in the title as uppercase hex, e.g. image 10 becomes "0xA".
        title_label.setText(getText("CUI_TITLE", new StringBuffer().append("0x").append(Integer.toHexString(imageNumber).toUpperCase()).toString()));
        sendInfoRequest(4483, imageNumber);
        rsResponse response = getInfoResponse();
        // On an error or a null response, cur_torrivo is not set and nothing is loaded, so the
        // controls keep whatever they showed before.
        if (!error_occurred())
        {
            if (response != null)
            {
                cur_torrivo = response.info();
                // Response code 999 only selects which message is sent; in both cases the panel is
                // enabled and the data loaded.
                if (response.responseCode() == 999)
                {
                    sendMsg("MSG_1533");
                }
                else
                {
                    sendMsg("0");
                }

                setPanelEnabled(true, (short) 0);
                loadLCUconfigData();
            }
            else
            {
                sendMsg("0");
            }
        }
        else
        {
            sendMsg("0");
        }
    }

//*******************************************************************************
    public void suspend()
    {
        // Clear data elements
        cur_torrivo = null;
        loadedLCU = null;
        curLCU = null;
        vecExistImage = null;
        vecExistSSID = null;
        lcuLabel[SSID].setVisible(true);
        efSSID.setVisible(true);
        lcuLabel[ENPAV].setVisible(true);
        enablePAVchoice.setVisible(true);
        lcuLabel[STARTPAV].setVisible(true);
        startPAVchoice.setVisible(true);
    }

//******************************************************************************  
    void loadLCUconfigData()
    {
//Reconfirm availability of PAV information to change the Enable/Disable PAV status  

        sMacModNum = cur_torrivo.vpd().modelNumber();
        bExcModels = false;
        bPAVpurchased = false;

        // Walks the clusters from last to first and stops at the first PAV-enabled one whose
        // cluster() equals the image parity. Image 3 matches cluster 1. With no clusters the flag
        // stays false.
        for (int iClCount = cur_torrivo.numberOfClusters() - 1; bPAVpurchased != true && iClCount >= 0; iClCount--)
        {
            if (cur_torrivo.cluster(iClCount).cluster() == imageNumber % 2)
            {
                if (cur_torrivo.cluster(iClCount).isPAVEnabled() == true)
                {
                    bPAVpurchased = true;
                }
            } //end if        
        } //end for        
        if (bTrace)
        {
            if (bPAVpurchased)
            {
                System.out.println("PAV purchased");
            }
            else
            {
                System.out.println("PAV not purchased");
            }
        }


        // Set label for the device adapter of this LCU
        rsAdapterCard ac = cur_torrivo.getDaForLcu(imageNumber);
        // The adapter text changes only for an rsSsaAdapter; otherwise the label keeps its
        // previous text.
        if (ac != null && ac instanceof rsSsaAdapter)
        {
            rsSsaAdapter da = (rsSsaAdapter) ac;
            lblAdapter.setText("  "
                    + getText("CUI_ADAPTER", "" + da.slot(), "" + da.clusterAffinity()));
        }

        //Empty the previous data from the list
        emodeChoice.removeAll();


        // Defaults used when no control unit belongs to this image: empty SSID, PAV disabled and
        // start PAV 2.
        sLoadedEmode = UNDEFINED;  //stays undefined unless an LCU for this image is found
        sLoadedStartPAV = 2;
        strLoadedSSID = "";
        bLoadedEnPAV = false;
        loadedLCU = null;
        vecExistImage = new Vector();
        vecExistSSID = new Vector();
        bVolDefined = false;

        // Only rsControlUnit entries count. If more than one matches the image, the last one
        // scanned becomes loadedLCU.
        for (int ilssCount = 0; ilssCount < cur_torrivo.numberOfLSSs(); ilssCount++)
        {
            rsLogicalSubSystem tmp_lss = cur_torrivo.lss(ilssCount);
            if (tmp_lss instanceof rsControlUnit)
            {
                curLCU = (rsControlUnit) tmp_lss;
                String curLCUssid = curLCU.ssid();
                if (curLCU.imageNumber() == imageNumber)
                {
                    loadedLCU = curLCU;
                    strLoadedSSID = curLCUssid;
                    sLoadedEmode = loadedLCU.emulationType();
                    sLoadedStartPAV = loadedLCU.pavStart();
                    bLoadedEnPAV = loadedLCU.isPavEnabled();
                    // Both nested loops stop once a CKD volume is found; one is enough to set
                    // bVolDefined.
                    for (int ilogCount = 0; bVolDefined != true && ilogCount < loadedLCU.numberOfLogicalRanks(); ilogCount++)
                    {
                        rsLogicalRank curRnk = loadedLCU.logicalRank(ilogCount);
                        if (curRnk instanceof rsLogicalRankCkd)
                        {
                            rsLogicalRankCkd curCkdRank = (rsLogicalRankCkd) curRnk;
                            for (int ilogVolCount = 0; bVolDefined != true && ilogVolCount < curCkdRank.numberOfVolumes(); ilogVolCount++)
                            {
                                rsLogicalVolume curVol = curCkdRank.volume(ilogVolCount);
                                if (curVol instanceof rsLogicalVolumeCkd)
                                {
                                    if (curVol != null)
                                    {
                                        bVolDefined = true;
                                    }
                                }// if ckd Vol instance
                            }//end for        
                        }//if ckd rank instance
                    }//end for
                }//end if lcu image is currently loaded lcu image
                else
                {
                    // Other units are stored as strings in step with their SSIDs, so index i of
                    // both vectors describes the same unit.
                    vecExistImage.addElement(Integer.toString(curLCU.imageNumber()));
                    vecExistSSID.addElement((curLCUssid));
                }
            }//end if only for Lcu
        }//end for
        // An undefined loaded mode maps to index 0, mode 2 to index 3, and a start PAV of 2 to
        // index 3.
        short emodeIndex = indexOf(ArrEmodeShort, sLoadedEmode);
        short startPAVIndex = indexOf(ArrStartPAVShort, sLoadedStartPAV);

        // An unknown start PAV falls back to the last item, whose value 2 matches the default
        // above.
        if (startPAVIndex == -1)
        {
            startPAVIndex = 3;
        }

        //error condition:
        if (emodeIndex == UNDEFINED)
        {
            System.out.println("Loaded Value is not currently defined as valid:");
            System.out.println(new StringBuffer().append("Emulatior mode : ").append(sLoadedEmode).toString());
            System.out.println(new StringBuffer().append("StartPAV : ").append(sLoadedStartPAV).toString());
            return;
        }
        //-----------------------------------
        efSSID.setText(strLoadedSSID);

        // With no unit loaded, all five modes are offered so one can be picked for an add.
        // Otherwise only "none" and the current mode appear, so the mode can only be kept or
        // removed. Loaded mode 1 (index 2) gives the items CUI_EMODE0 and CUI_EMODE2.
        if (emodeIndex == 0)
        {
            for (int i = 0; i < ArrEmodeStr.length; i++)
            {
                emodeChoice.add(getText(ArrEmodeStr[i]));
            }
            strLoadedEmode = getText("CUI_EMODE0");
        }
        else
        {
            // "CUI_EMODE" + emodeIndex gives the same key as ArrEmodeStr[emodeIndex], because the
            // keys follow that pattern.
            strLoadedEmode = getText("CUI_EMODE" + emodeIndex);
            emodeChoice.add(getText(ArrEmodeStr[0]));
            emodeChoice.add(strLoadedEmode);
        }
        emodeChoice.select(strLoadedEmode);

        startPAVchoice.select(getText(ArrStartPAVStr[startPAVIndex]));
        enablePAVchoice.removeAll();
        enablePAVchoice.addItem(getText("CUI_PAVENABLED"));
        enablePAVchoice.addItem(getText("CUI_PAVDISABLED"));
        enablePAVchoice.select(bLoadedEnPAV ? getText("CUI_PAVENABLED") : getText("CUI_PAVDISABLED"));

        // True only when PAV is available and already enabled. The enable choice is then locked
        // and start PAV is editable. In every other case the enable choice is open and start PAV
        // stays locked until itemStateChanged unlocks it.
        boolean enable = (bPAVpurchased || bExcModels) && bLoadedEnPAV == true;

        enablePAVchoice.setEnabled(!enable);
        lcuLabel[ENPAV].setEnabled(!enable);
        startPAVchoice.setEnabled(enable);
        lcuLabel[STARTPAV].setEnabled(enable);

//Undefined (None Selected) Conditions, screen must be redrawn removing 
//SSID and others 

        if (sLoadedEmode == UNDEFINED)
        {
            lcuLabel[SSID].setVisible(false);
            efSSID.setVisible(false);
            lcuLabel[ENPAV].setVisible(false);
            enablePAVchoice.setVisible(false);
            lcuLabel[STARTPAV].setVisible(false);
            startPAVchoice.setVisible(false);
        }
    }

//*************************************************************************************
    /**
     * Returns the index of the first element of iA equal to da, or -1.
     *
     * @return short
     * @param iA short[]
     * @param da short
     */
    public short indexOf(short[] iA, short da)
    {
        // Returns the first match, so indexOf({3,0,1,2}, 1) gives 2; with no match it keeps -1.
        short iCount = -1;
        for (short i = 0; iCount == -1 && i < iA.length; i++)
        {
            if (da == iA[i])
            {
                iCount = i;
            }

        }
        return iCount;
    }

//********************************************************************************
    public void actionPerformed(ActionEvent event)
    {
        // Perform validates and then applies the change. Cancel clears the panel and leaves. The
        // "ProgressButton" command stops the progress monitor and then also leaves.
        Object obj = event.getSource();
        super.actionPerformed(event);       // Let superclass process

        if (obj == lcuButton[PERFORM])
        {
//        Pass input error-checking
            boolean bPassed = passInputCheck();

            if (!bPassed)
            {
                return;

            }
            performConfig();
        }

        else
        {
            if (obj == lcuButton[CANCEL])
            {
                goHome();
            }

            else if (event.getID() == ActionEvent.ACTION_PERFORMED && event.getActionCommand().equals("ProgressButton"))
            {
                stopProgressMonitor();
                goHome();
            }
        }
    }

//*****************************************************************************************
    public boolean passInputCheck()
    {
        // Copies the control values into the entered* fields and checks them against the loaded
        // ones. It returns true only after setting iAction, and every false return has already
        // shown a message or been declined.
        boolean bPassed = true;
        String strError = null,
                strErrorD = null;
//        getting the entered values
        strEnteredSSID = efSSID.getText();

//Loop to get the selected Emulation mode.

        String strEmode = emodeChoice.getSelectedItem();
        // Maps the selected text back to its emulation value. Every item was built from these
        // keys, so one of them matches.
        for (int i = 0; i < ArrEmodeStr.length; i++)
        {
            if (strEmode.equals(getText(ArrEmodeStr[i])))
            {
                sEnteredEmode = ArrEmodeShort[i];
            }
        }

        // A locked start PAV choice cannot change the value; the loaded value is passed on
        // unchanged.
        if (!startPAVchoice.isEnabled())
        {
            sEnteredStartPAV = sLoadedStartPAV;
        }
        else
        {
            sEnteredStartPAV = ArrStartPAVShort[startPAVchoice.getSelectedIndex()];
        }

        bEnteredEnPAV = enablePAVchoice.getSelectedItem().equals(getText("CUI_PAVENABLED"));
        if (bEnteredEnPAV != true)
        {
            bEnteredEnPAV = false;
        }

        // Nothing to do when no mode is chosen and none is loaded, or when all four values equal
        // the loaded ones. The SSID is compared ignoring case, so "1a2b" equals "1A2B".
        if ((sEnteredEmode == UNDEFINED && sLoadedEmode == UNDEFINED)
                || (sEnteredEmode == sLoadedEmode && sEnteredStartPAV == sLoadedStartPAV
                && bEnteredEnPAV == bLoadedEnPAV && strEnteredSSID.equalsIgnoreCase(strLoadedSSID)))
        {
            show_msg_window(this, "MSG_1989", "MSG_1989_b");
            return false;
        }
        else
        if (sEnteredEmode == UNDEFINED)
        {
            bPassed = false;
            if (sLoadedEmode != UNDEFINED)
            {
                if (bVolDefined)
                {
                    show_msg_window(this, "MSG_1552", "MSG_1552_b");
                }//end if vol defined
                else
                {
                    bYesPressed = show_yesno_window(this, "MSG_1550", "MSG_1550_b");
                    if (bYesPressed)
                    {
                        iAction = REMOVE_LCU;
                        bPassed = true;
                    }
                    else
                    {
                        emodeChoice.select(strLoadedEmode);
                        lcuLabel[SSID].setVisible(true);
                        efSSID.setVisible(true);
                        lcuLabel[ENPAV].setVisible(true);
                        enablePAVchoice.setVisible(true);
                        lcuLabel[STARTPAV].setVisible(true);
                        startPAVchoice.setVisible(true);
                        validate();
                    }//end else /bYesPressed
                }//end else /bVolDefined
            }
            // After a refusal or a declined removal, the choice goes back to the loaded mode.
            if (!bPassed)
            {
                emodeChoice.select(strLoadedEmode);
            }
            return bPassed;
        }//end if

//        Error conditions

        strEnteredSSID = strEnteredSSID.trim();
        if (strEnteredSSID.length() != maxSSIDlength)
        {
            strError = getText("MSG_1549");
            strErrorD = getText("MSG_1549_b");
        }
//        an unchanged SSID needs no further checks

        if ((strError == null) && (!strEnteredSSID.equalsIgnoreCase(strLoadedSSID)))
        {
            if (strEnteredSSID.equals("0000"))
            //error
            {
                strError = getText("MSG_1549");
                strErrorD = getText("MSG_1549_b");
            }

            if (strEnteredSSID.toUpperCase().startsWith("FF"))
            {
                strError = getText("MSG_1549");
                strErrorD = getText("MSG_1549_b");
            }
//        to choose valid hex digits, SSID may have upper/lower case
            for (int i = 0;
                    (strError == null && i < maxSSIDlength); i++)
            {
                char curCharr = strEnteredSSID.charAt(i);
                if ((curCharr >= '0' && curCharr <= '9')
                        || (curCharr >= 'a' && curCharr <= 'f')
                        || (curCharr >= 'A' && curCharr <= 'F'))
                {
                    continue;
                }
                else
                {
                    strError = getText("MSG_1549");
                    strErrorD = getText("MSG_1549_b");
                }//end else        
            }//end for
            if (strError == null)
            {
                // Looks up the SSID without regard to case. The message then names the image that
                // already uses it.
                int iCount1 = -1;
                // Stops at the first SSID that matches ignoring case, keeping its index for the
                // image lookup.
                for (int i = 0; iCount1 == -1 && i < vecExistSSID.size(); i++)
                {
                    if (strEnteredSSID.equalsIgnoreCase((String) vecExistSSID.elementAt(i)))
                    {
                        iCount1 = i;
                    }
                }
//          find already exists

                if (iCount1 != -1)
                {
                    strError = getText("MSG_1553");
                    // The detail text names the image that already uses this SSID.
                    strErrorD = getText("MSG_1553_b", vecExistImage.elementAt(iCount1).toString());

                }
            }
        }


        // If no error was found and the SSID changed while volumes exist, the user must still
        // confirm before the check passes.
        if (strError != null)
        {
            show_msg_window2(this, strError, strErrorD);
            bPassed = false;
        }//End IF Error
        else
        {
            if ((!strEnteredSSID.equalsIgnoreCase(strLoadedSSID)) && bVolDefined)
            {
                bYesPressed = show_yesno_window(this, "MSG_1554", "MSG_1554_b");
                if (!bYesPressed)
                {
                    bPassed = false;
                }
            } //end if volume defined
        }//end if passed imputcheck

        // On failure the SSID field goes back to the loaded value and takes the focus.
        if (!bPassed)
        {
            efSSID.setText(strLoadedSSID);
            efSSID.requestFocus();
        }

//        setting iAction value
        if (bPassed)
        {
            // With no loaded unit the change is an add; otherwise it is a modify.
            iAction = loadedLCU == null ? ADD_LCU : MODIFY_LCU;
        }

        return bPassed;
    }

//****************************************************************************************
    void goHome()
    {
        // Clears the loaded state before switching to work panel 21.
        suspend();
        showWorkPanel(21, true);
    }

//******************************************************************************

    void performConfig()
    {
        // Every add made here passes false for this flag.
        boolean bPreferred = false;
        // Disables the buttons with status 1 while the change is pending. start_thread (when the
        // user declines) or run re-enables them.
        setPanelEnabled(false, (short) 1);

        if (bTrace)
        {
            System.out.println("Perform Config for LCU");
            if (iAction != ADD_LCU)
            {
                System.out.println(new StringBuffer().append("imagenum ").append(loadedLCU.imageNumber()).append(" SSID: 0x").append(loadedLCU.ssid()).toString());
            }
            if (iAction == REMOVE_LCU || iAction == MODIFY_LCU)
            {
                System.out.println(new StringBuffer().append("     sLoadedEmode ").append(sLoadedEmode).toString());
                System.out.println(new StringBuffer().append("     sLoadedSSID 0x").append(strLoadedSSID).toString());
                System.out.println(new StringBuffer().append("     sLoadedStartPAV ").append(sLoadedStartPAV).toString());
                System.out.println(new StringBuffer().append("     bLoadedEnAV ").append(bLoadedEnPAV ? "true" : "false").toString());
            }
            if (iAction == MODIFY_LCU || iAction == ADD_LCU)
            {
                System.out.println(new StringBuffer().append("     sEnteredEmode ").append(sEnteredEmode).toString());
                System.out.println(new StringBuffer().append("     sEnteredSSID ").append(strEnteredSSID).toString());
                System.out.println(new StringBuffer().append("     sEnteredStartPAV ").append(sEnteredStartPAV).toString());
                System.out.println(new StringBuffer().append("     sEnteredEnPAV ").append(bEnteredEnPAV ? "true" : "false").toString());
            }
        }

// Construct the Torrivo Object
        switch (iAction)
        {
            case ADD_LCU:
                if (bTrace)
                {
                    System.out.println(" ADD LCU ");
                }
                cur_torrivo.addControlUnit(imageNumber, sEnteredEmode, strEnteredSSID, bEnteredEnPAV, sEnteredStartPAV, bPreferred);
                break;

            case REMOVE_LCU:
                if (bTrace)
                {
                    System.out.println(" REMOVE LCU");
                }

                cur_torrivo.removeControlUnit(loadedLCU);
                break;

            case MODIFY_LCU:
                if (bTrace)
                {
                    System.out.println(" MODIFY LCU");
                }
                cur_torrivo.modifyControlUnit(loadedLCU, sEnteredEmode, strEnteredSSID, bEnteredEnPAV, sEnteredStartPAV);

                break;

        }

        // The estimate and the confirmation run on the calling thread; only the final send moves
        // to the worker thread.
        start_thread();
    }

//****************************************************************************
  void start_thread()
    {

        rsResponse response;
        // Stays 0 when no estimate comes back, and then no prompt is shown.
        int etmSeconds = 0;
        short idx = 0;


//    Estimate how long it should take to perform the Actionlist.
//  (1) Get estimates.
        sendInfoRequestCE(1073872896, cur_torrivo.getActionList(), null);
        response = getInfoResponse();
        if (response != null && response.getProgress() != null)
        {
//      Convert the estimate from ms to rounded seconds.
            etmSeconds =
                    (response.getProgress().computeRemainingTime(0) + 500) / 1000;
        }

//  (2) Now we format
        if (etmSeconds > 30)
        {
//      Scale the estimate to minutes or hours when it gets large
            int tmptime = ((etmSeconds * 3) + 1) / 2;

            while (idx < 2 && tmptime > 100)
            {
                idx++;
                tmptime = (((etmSeconds + 59) / 60) * 3 + 1) / 2;
                etmSeconds = etmSeconds / 60;
            }

            // idx picks MSG_1401, 1402 or 1403 for seconds, minutes or hours, and the "_b" detail
            // text takes the estimate and its upper figure.
            String strKey = new StringBuffer().append("MSG_").append(1401 + idx).toString();
            String strMsg1 = getText(strKey);
            String strMsg2 = getText(new StringBuffer().append(strKey).append("_b").toString(),
                    String.valueOf(etmSeconds),
                    String.valueOf(tmptime));

//      Show the message window
            bYesPressed = show_yesno_window2(this, strMsg1, strMsg2);
            // If the user declines, the pending actions are discarded, the panel is re-enabled and
            // nothing is sent.
            if (!bYesPressed)
            {
                cur_torrivo.clearActionList();
                setPanelEnabled(true, (short) 0);
                return;
            }
        }

        sendMsg("MSG_2120");

//       Create and start the worker thread.
        Thread PerTh = new Thread(this, "SpecialistWork.Lcu.PerformThread");
        PerTh.start();
    }

//********************************************************************************************
    public void itemStateChanged(ItemEvent ie)
    {
        // Turning PAV on without PAV available is refused and the choice is reset. Otherwise start
        // PAV becomes editable exactly when PAV is enabled. AWT select does not raise an
        // ItemEvent, so the reset does not re-enter this method.
        if (ie.getItemSelectable() == enablePAVchoice)
        {
            bEnteredEnPAV = enablePAVchoice.getSelectedItem().equals(getText("CUI_PAVENABLED"));
            if (bEnteredEnPAV == true && (!(bPAVpurchased || bExcModels)))
            {
                show_msg_window(this, "MSG_1990", "MSG_1990_b");
                enablePAVchoice.select(getText("CUI_PAVDISABLED"));
                return;
            }
            startPAVchoice.setEnabled(bEnteredEnPAV);
            lcuLabel[STARTPAV].setEnabled(bEnteredEnPAV);
        }
        else
        if (ie.getItemSelectable() == emodeChoice)
        {
            // Choosing "none" for a loaded unit with volumes is refused and the mode is restored.
            // Otherwise the SSID and PAV rows are hidden, and any other mode shows them again.
            // validate() lays the panel out again after the visibility change.
            if (emodeChoice.getSelectedItem().equals(getText("CUI_EMODE0")))
            {
                if (sLoadedEmode != UNDEFINED && bVolDefined)
                {
                    show_msg_window(this, "MSG_1552", "MSG_1552_b");
                    emodeChoice.select(strLoadedEmode);
                }
                else
                {
                    lcuLabel[SSID].setVisible(false);
                    efSSID.setVisible(false);
                    lcuLabel[ENPAV].setVisible(false);
                    enablePAVchoice.setVisible(false);
                    lcuLabel[STARTPAV].setVisible(false);
                    startPAVchoice.setVisible(false);
                    validate();
                }
            }
            else
            {
                lcuLabel[SSID].setVisible(true);
                efSSID.setVisible(true);
                lcuLabel[ENPAV].setVisible(true);
                enablePAVchoice.setVisible(true);
                lcuLabel[STARTPAV].setVisible(true);
                startPAVchoice.setVisible(true);
                validate();
            }//end else
        }
    }

//****************************************************************************
    public void run()
    {
        // Runs on the worker thread. It sends the action list with a progress monitor, then clears
        // the message and re-enables the buttons with status 2 whatever the outcome.
        sendInfoRequestCE(131072, cur_torrivo.getActionList(),
                startProgressMonitor(this));
        rsResponse response = getInfoResponse();
        sendMsg("0");
        setPanelEnabled(true, (short) 2);

        if (!error_occurred())
        {
            if (response != null)
            {
                int result = response.responseCode();
                // Without info, the message keys come from the code plus 1100. Code 49 with
                // rsTorrivo.bAal set gives MSG_1149_aal and MSG_1149_b_aal, while code 50 gives
                // MSG_1150 and MSG_1150_b_aal.
                if (response.info() == null)
                {
                    int severityCode = 0;
                    // Codes 49, 50, 76 and 77 take the "_aal" detail text when rsTorrivo.bAal is
                    // set; only code 49 also takes the "_aal" title.
                    if (response.responseCode() == 49 || response.responseCode() == 50 || response.responseCode() == 76 || response.responseCode() == 77)
                    {
                        severityCode = 1;
                    }
                    String strSuffix = (rsTorrivo.bAal && (response.responseCode() == 49) ? "_aal" : "");
                    String strSuffix2 = (rsTorrivo.bAal && severityCode != 0 ? "_aal" : "");

                    show_msg_window(this,
                            new StringBuffer().append("MSG_").append(response.responseCode() + 1100).append(strSuffix).toString(),
                            new StringBuffer().append("MSG_").append(response.responseCode() + 1100).append("_b").append(strSuffix2).toString());

                }
                else
                {
                    // Code 0 reports success and leaves the panel; any other code goes to
                    // getresult with the returned info.
                    if (result == 0)
                    {// successful message.
                        show_msg_window(this, "MSG_2121");
                        goHome();
                    }
                    else
                    {
                        getresult(response);
                    }
                }
            }
        }
    }

//*****************************************************************************
    void getresult(rsResponse actionResult)
    {
        // Builds the title and detail the same way run does, but resolves the text first and adds
        // MSG_1551 to the detail on a new line. It then walks every action of the returned
        // rsTorrivo through actionResult.
        rsTorrivo result = actionResult.info();
        int severityCode = 0;

        if (actionResult.responseCode() == 49 || actionResult.responseCode() == 50 || actionResult.responseCode() == 76 || actionResult.responseCode() == 77)
        {
            severityCode = 1;
        }
        String strSuffix =
                (rsTorrivo.bAal && (actionResult.responseCode() == 49) ? "_aal" : "");
        String strSuffix2 =
                (rsTorrivo.bAal && severityCode != 0 ? "_aal" : "");
        String strMessage = getText(new StringBuffer().append("MSG_").append(actionResult.responseCode() + 1100).append(strSuffix).toString());
        String strDesc = getText(new StringBuffer().append("MSG_").append(actionResult.responseCode() + 1100).append("_b").append(strSuffix2).toString());
        show_msg_window2(this, strMessage, new StringBuffer().append(strDesc).append(" \n ").append(getText("MSG_1551")).toString());
        int actionSize = result.numberOfActions();
        for (int i = 0; i < actionSize; i++)
        {
            result.actionResult(i);
        }
    }

//*****************************************************************************
    public void setPanelEnabled(boolean bOnOff, short status)
    {
        // Also switches the Perform and Cancel buttons to match the panel state.
        super.setPanelEnabled(bOnOff, status);

        lcuButton[PERFORM].setEnabled(bOnOff);
        lcuButton[CANCEL].setEnabled(bOnOff);
    }
}
