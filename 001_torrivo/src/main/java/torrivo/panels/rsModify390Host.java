package torrivo.panels;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Hashtable;
import java.util.Vector;

import torrivo.info.rsAdapterCard;
import torrivo.info.rsFCAdapter;
import torrivo.info.rsFCPort;
import torrivo.info.rsHostData;
import torrivo.info.rsIOBay;
import torrivo.info.rsInfoVector;
import torrivo.info.rsRules;
import torrivo.info.rsTorrivo;
import torrivo.info.rsVolumeGroup;
import torrivo.server.rsResponse;
import torrivo.tools.rs3dPanel;
import torrivo.tools.rsBorderPanel;
import torrivo.tools.rsEntryField;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsTextSpinner;
import torrivo.tools.rsUlLabel;
import torrivo.tools.rsVertLayout;

public class rsModify390Host extends rsTorrivoPanel
    implements ActionListener, TextListener, MouseListener, MouseMotionListener,
    KeyListener, ItemListener, Runnable {
    private static final String strHelpId = "HOS390";

    // set this to true to print debug messages
    private static final boolean bTrace = false;

    // These are some colors that will be useful to all classes
    private final static Color bg_color = rsTorrivoApplet.bg_color1;
    private final static Color bg_color3 = rsTorrivoApplet.bg_color3;

    // do not change -this is the color of words
    private final static Color fg_color = rsTorrivoApplet.txt_color1;
    private final static Color title_color = rsTorrivoApplet.hdr_color2;

    private final static Color colSubpanels = rsTorrivoApplet.bg_color2;

    // do not change
    private final static Color Butword_color = rsTorrivoApplet.btn_txt_color;
    private final static Color ButtonColor1 = rsTorrivoApplet.btn_color;
    private final static Font title_font = rsTorrivoApplet.hdr_font4;
    private final static Font label_font = rsTorrivoApplet.hdr_font2;
    private static final Font sub_label_font = rsTorrivoApplet.hdr_font1;
    private final static Font ButtonFont = rsTorrivoApplet.hdr_font1;
    private final static Font TextFont = rsTorrivoApplet.tbl_font2;

    private static final int iMaxHostCount = 512;
    private int TextFontHt = getFontMetrics(rsTorrivoApplet.txt_font1).getHeight();

    public static final String notAllowedCharsInNames = "\"\t/'`$\\|:<>";

  // the main data manipulated by this panel
  private rsTorrivo mhseascape = null;

  private rsRules rsrules = null;
  // the list showing the header and data
  private rs390HostList hostList;
  // this is the panel that contains the header and data
  private rsPanelExt hostPanel;
  private boolean noresponse = false;
  private boolean perfsuccess = false;
  private boolean yes_pressed = true;
  private Vector vecSave = null;

  // labels and strings that appear at the top of the panel
  private Label mainLb;
  private rsUlLabel listLb1;
  private Label hnameLb;
  private Label htypeLb;
  private rsUlLabel hAttrLb;
  private Label hAttchLb;
  private Label wwnnLb;
  private Label vgrpLb;
  private Label ficonLb;
  private Label noHostLb;

  // the buttons
  private Button addB;
  private Button delB;
  private Button modB;
  private Button perB;
  private Button canB;
  private Button addWWNNB;

  // the fontmetrics for this panel
  private FontMetrics fm;
  // and now, the scrollpane
  private rsScrollPane sp1;
  // the option menu from which the volume group is picked.
  private Choice chVgrp;
  private rsTextSpinner spinVgrp;
  private List fconplist;
  // the layout to control the panel containing the labels, entry fields,
  // etc.
  private rsRCLayout LVrcl;
  private boolean chVgrpactive;

  private rsRCLayout rclAttribute;
  private rsRCLayout rclList;

  // This is the input field for the host name
  private rsEntryField hname;
  // This is the input field for WWNN
  private rsEntryField efWWNN;

  private rsEntryField efVolGrp;

  // icon images
  private Image mainframe;
  private Image mainframe2;
  private Image midrange;
  private Image midrange2;
  private Image riscimage;
  private Image riscimage2;
  private Image pcimage;
  private Image pcimage2;

  private String[][] hostdata;
  private String[] strWWNN;
  private String selectedAttch;
  private String delHost;
  private String preHost = "";

  private String strAllPorts = null;

  //Store names of the non-FICON hosts that exist on the enclosure
  private Vector vecOpenHostName = null;
  private Vector vecHost = null;

  private Vector vecHostName = null;
  private rsInfoVector vecHostInfo = null;

  private Vector vecHost2 = null;

  //Store hosts that are to be added
  private Vector vecNewHost = null;

  //Store hosts that are to be removed
  private Vector vecRemoveHost = null;

  private Vector vecRmvHost = null;

  private Vector vecModifyHost = null;

  //Store hosts that were removed
  private Vector vecRemHost = null;

  private Vector vecFiconPortStr = null;
  // Stores the resource ids of the FICON hosts
  private Vector vecHosts = null;
  private Vector vecHostPorts[] = null;
  private Vector vecOrigHostPorts[] = null;

  // A vector containing FiconPorts that are currently enabled.
  // Used when selecting Ports for assigning to hosts.
  private Vector vecFiconPorts = null;
  private Vector vecRow = new Vector();

  //Store volume groups
  private Vector vecVgObj = new Vector();

  private Hashtable images = new Hashtable();
  private int icount;
  private int ilimit;
  private int totalWidth = 0;
  private int iRowSelected = -1;
  private int iTotalRowSelected = 0;
  private int iResId = -1;
  private final int iNumHeader = 4;
  private rs3dPanel attributePanel;
  boolean bOKtoRemove;
  private rs3dPanel listPanel;

  Panel pnlCenter = null;
  Panel pnlEntry = null;

    Panel pnlList = null;
    private ScrollPane spEntry = null;
    private rsBorderPanel entryBorderPanel = null;
    private CheckboxGroup ckboxGroup;
    private Checkbox ckboxVolGrp;
    private boolean bVolGrpRenamed;

  // this constructor really does nothing but to call the super, but sometimes it is useful.
  public rsModify390Host(rsWorkManager workManager) {
    super(workManager, strHelpId);
	}

	public void initialize() {
    super.initialize();

    setBackground(bg_color);

    LVrcl = new rsRCLayout(395, 650);
    setLayout(LVrcl);

    pnlEntry =  entryPanel();

    // builds the user interface components that you will be manipulating later
    defineComponents();

    vecHost = new Vector(16, 16);
    vecHostName = new Vector();
    vecOpenHostName = new Vector();

    vecHostInfo = new rsInfoVector(16, 16);
    vecHost2 = new Vector(4, 4);
    vecNewHost = new Vector(2, 2);
    vecRemoveHost = new Vector(2, 2);
    vecRmvHost = new Vector(2, 2);
    vecModifyHost = new Vector(2, 2);
    vecRemHost = new Vector(2, 2);
    vecHosts = new Vector();
    vecFiconPortStr = new Vector();
    vecFiconPorts = new Vector();
    strAllPorts = getText("MH_ALL");

    // we have a little sub panel to contain the header and data.  This is
    // so that we can have the scroll pane stuff around it
    hostPanel = new rsPanelExt();
    hostPanel.setLayout(new rsVertLayout());

    // the scrolling panel itself.
    sp1 = new rsScrollPane(rsScrollPane.SCROLLBARS_ALWAYS);
    // we want the unit increment to be exactly one line
    sp1.getVAdjustable().setUnitIncrement(TextFontHt);

    rclAttribute = new rsRCLayout(80, 35);
    attributePanel = new rs3dPanel();
    attributePanel.setBackground(colSubpanels);
    attributePanel.setForeground(fg_color);
    attributePanel.setFont(ButtonFont);
    attributePanel.setLayout(rclAttribute);

    rclList = new rsRCLayout(40, 28);
    listPanel = new rs3dPanel();
    listPanel.setBackground(colSubpanels);
    listPanel.setForeground(fg_color);
    listPanel.setFont(ButtonFont);
    listPanel.setLayout(rclList);

    // this is the list
    hostList = new rs390HostList();
    hostList.setHeader(400, sa);
    hostList.header().drawHeading();

    // and now we'll put them together.
    sp1.add(hostPanel);

    // now we put them into place in the panel.
    rclAttribute.setRCInfo(pnlEntry, 2, 2, 77, 33);

    rclList.setRCInfo(listLb1, 2, 2, 2, 18);
    rclList.setRCInfo(sp1, 5, 2, 35, 26);

    if ( onMicrosoftWindows()) {
      LVrcl.setRCInfo(mainLb, 10, 12, 27, 480);
      LVrcl.setRCInfo(attributePanel, 37, 12, 327, 259);
      LVrcl.setRCInfo(listPanel , 37, 370, 327, 280);
      LVrcl.setRCInfo(addB, 107, 280, 20, 80);
      LVrcl.setRCInfo(modB, 139, 280, 20, 80);
      LVrcl.setRCInfo(delB, 171, 280, 20, 80);
      LVrcl.setRCInfo(perB, 371, 100, 20, 200);
      LVrcl.setRCInfo(canB, 371, 350, 20, 200);
    }

    else { 
      LVrcl.setRCInfo(mainLb, 10, 12, 27, 480);
      LVrcl.setRCInfo(attributePanel, 37, 12, 327, 259);
      LVrcl.setRCInfo(listPanel , 37, 370, 327, 280);
      LVrcl.setRCInfo(addB, 107, 280, 23, 80);
      LVrcl.setRCInfo(modB, 139, 280, 23, 80);
      LVrcl.setRCInfo(delB, 171, 280, 23, 80);
      LVrcl.setRCInfo(perB, 371, 100, 23, 200);
      LVrcl.setRCInfo(canB, 371, 350, 23, 200);
    }

    attributePanel.add(pnlEntry);
    listPanel.add(listLb1);
    listPanel.add(sp1);

    add(mainLb);
    add(attributePanel);
    add(addB);
    add(modB);
    add(delB);
    add(listPanel);
    add(perB);
    add(canB);

	}

    private Panel entryPanel() {
        if ( pnlEntry == null) {
            pnlEntry =  new Panel( new BorderLayout());
            hAttrLb = new rsUlLabel(getText("MH_ATTR"));

            hAttrLb.setFont(sub_label_font);
            hAttrLb.setForeground(title_color);
            pnlEntry.add( hAttrLb , BorderLayout.NORTH);

            pnlCenter = new Panel( new rsVertLayout());
            hnameLb = new Label(getText("MH390_NAME"));
            hnameLb.setFont(sub_label_font);
            hnameLb.setForeground(title_color);
            pnlCenter.add( hnameLb , 0);

            hname = new rsEntryField(37);
            hname.setBackground(Color.white);
            hname.setMaxLength(32);
            hname.setFont(TextFont);
            hname.setExcludeChars(notAllowedCharsInNames);
            hname.addActionListener(this);
            hname.addKeyListener(this);
            pnlCenter.add( hname, 1);

            wwnnLb = new Label(getText("MH390_WWNN"));
            wwnnLb.setFont(sub_label_font);
            wwnnLb.setForeground(title_color);
            pnlCenter.add( wwnnLb , 2);

            efWWNN = new rsEntryField(37);
            efWWNN.setMaxLength(16);
            efWWNN.setRules(10);
            efWWNN.setIncludeChars("abcdefABCDEF");
            efWWNN.setBackground(Color.white);
            efWWNN.setFont(TextFont);
            efWWNN.addKeyListener(this);
            efWWNN.addActionListener(this);
            pnlCenter.add( efWWNN, 3);

            vgrpLb = new Label(getText("MH390_VG"));
            vgrpLb.setFont(sub_label_font);
            vgrpLb.setForeground(title_color);
            pnlCenter.add( vgrpLb, 4);

            efVolGrp = new rsEntryField(37);
            efVolGrp.setMaxLength(32);
            efVolGrp.setBackground(Color.white);
            efVolGrp.setFont(TextFont);
            efVolGrp.setExcludeChars(notAllowedCharsInNames);
            efVolGrp.addKeyListener(this);
            efVolGrp.addActionListener(this);
            pnlCenter.add( efVolGrp , 5);


            chVgrp = new Choice();
            chVgrp.setBackground(Color.white);
            chVgrp.setFont(TextFont);
            chVgrp.addItemListener(this);
            pnlCenter.add( chVgrp , 6);
            chVgrpactive = true;


            if (!onMicrosoftWindows()) {
                spinVgrp = new rsTextSpinner( null, 1, true, false);
                spinVgrp.setBackground( Color.white);
                spinVgrp.setFont( TextFont);
                spinVgrp.setLowSpinSpeed( 275);
                spinVgrp.setTimeToHighSpeed( Integer.MAX_VALUE);
                spinVgrp.setTimeToMaxSpeed( Integer.MAX_VALUE);
                spinVgrp.addTextListener(this);
            }


            ckboxGroup = new CheckboxGroup();
            ckboxVolGrp = new Checkbox( getText("MH390_VG_NICK"), ckboxGroup, false );
            ckboxVolGrp.setFont( TextFont);
            ckboxVolGrp.setForeground(title_color);
            ckboxVolGrp.addItemListener(this);
            ckboxVolGrp.setEnabled( false);
            pnlCenter.add( ckboxVolGrp , 7);


            ficonLb = new Label(getText("MH390_FICON"));
            ficonLb.setFont(sub_label_font);
            ficonLb.setForeground(title_color);
            pnlCenter.add( ficonLb , 8);

            fconplist = new List( 5);
            fconplist.setMultipleMode(true);
            fconplist.setFont(TextFont);
            fconplist.setBackground(Color.white);
            fconplist.addItemListener(this);

            for ( int i=0; i<5; ++i) {
                fconplist.add(" ");
            }

            pnlCenter.add( fconplist, 9);


            spEntry = new ScrollPane();
            spEntry.getVAdjustable().setUnitIncrement(10);

            entryBorderPanel = new rsBorderPanel( pnlCenter, 0,
                                                  Color.black, 5);
            entryBorderPanel.setBackground( colSubpanels);
            entryBorderPanel.validate();

            spEntry.add( entryBorderPanel);
            pnlEntry.add( spEntry, BorderLayout.CENTER);
        }
        return pnlEntry;
    }

 void defineComponents() {
    String text;
    //Add Button
    text = getText("MH_ADD");
    addB = new Button(text);
    addB.setFont(ButtonFont);
    addB.addActionListener(this);
    addB.setBackground(ButtonColor1);
    addB.setForeground(Butword_color);
    addB.setCursor(butnCursor);

    //remove button
    text = getText("MH_REMOVE");
    delB = new Button(text);
    delB.setFont(ButtonFont);
    delB.addActionListener(this);
    delB.setBackground(ButtonColor1);
    delB.setForeground(Butword_color);
    delB.setCursor(butnCursor);


    text = getText("MH_PERF");
    perB = new Button(text);
    perB.setFont(ButtonFont);
    perB.addActionListener(this);
    perB.setBackground(ButtonColor1);
    perB.setForeground(Butword_color);
    perB.setCursor(butnCursor);

    text = getText("MH_CANCEL");
    canB = new Button(text);
    canB.setFont(ButtonFont);
    canB.addActionListener(this);
    canB.setBackground(ButtonColor1);
    canB.setForeground(Butword_color);
    canB.setCursor(butnCursor);

    modB = new Button( getText("MH_MODIFY"));
    modB.setFont(ButtonFont);
    modB.addActionListener(this);
    modB.setBackground(ButtonColor1);
    modB.setForeground(Butword_color);
    modB.setCursor(butnCursor);

    text = getText("MH390_MH");
    mainLb = new Label(text, Label.LEFT);
    mainLb.setFont(title_font);
    mainLb.setBackground(bg_color);
    mainLb.setForeground(title_color);

    text = "     " + getText("MH_NOHOST");
    noHostLb = new Label(text);
    noHostLb.setFont(TextFont);
    noHostLb.setBackground(colSubpanels);
    noHostLb.setForeground(title_color);

    text = getText("MH_LAB1");
    listLb1 = new rsUlLabel(text);

    listLb1.setFont(ButtonFont);
    listLb1.setBackground(colSubpanels);
    listLb1.setForeground(title_color);

    text = getText("MH_ATTR");
    hAttrLb = new rsUlLabel(text);
    hAttrLb.setFont(ButtonFont);
    hAttrLb.setBackground(colSubpanels);
    hAttrLb.setForeground(title_color);
	}

	/**
   * Is called just before the panel is displayed; the panel
   * fetches the current data here.
	 */
	public void start()
    throws Exception {
    super.start();

    // tell the applet to update the torrivo data
    bVolGrpRenamed = false;
    sendInfoRequest(67);

    // get contents of the response, and put both of those into our data structures
    rsResponse r = getInfoResponse();

  	vecHost.removeAllElements();
    vecHostInfo.removeAllElements();
  	vecHost2.removeAllElements();
	vecNewHost.removeAllElements();
    vecRemoveHost.removeAllElements();
    vecRmvHost.removeAllElements();
    vecModifyHost.removeAllElements();
    vecRemHost.removeAllElements();
    vecHosts.removeAllElements();
    vecFiconPortStr.removeAllElements();
    vecFiconPorts.removeAllElements();

    // if there was an error, there is no reason to continue just now, so we'll finish this method quickly
    if (error_occurred() || r == null)  {
      sendMsg("0");
      return;
    }

    mhseascape = r.info();
    // Index 0 of the port lists is always "all ports" paired with a null port; loadData appends
    // the real ports after it.
    vecFiconPortStr.addElement( strAllPorts);
    vecFiconPorts.addElement( null);
    vecHostInfo.removeAllElements();

    // Create the data for the display
    loadData();

    setPanelEnabled(true, (short) 0);

		addB.setEnabled(false);
		delB.setEnabled(false);
		modB.setEnabled(false);
    ckboxVolGrp.setEnabled(false);
    refreshPanel();
    // Response code 999 still loads the data but shows a warning message.
    if (r.responseCode() == 999)
      sendMsg("MSG_1533");
    else
      sendMsg("0");
	}

	/**
   * The panel is being deallocated, so we dispose of the various
   * dynamic objects that might be using large amounts of memory
	 */
  public void suspend() {
    sp1.resetScrollbars();
    // remove the list so that we can get memory back
  	hostPanel.removeAll();
    // we don't need the data either, so discard it
  	vecHost.removeAllElements();
	vecHostName.removeAllElements();
vecOpenHostName.removeAllElements();
    vecHostInfo.removeAllElements();
   vecHost2.removeAllElements();
	vecNewHost.removeAllElements();
    vecRemoveHost.removeAllElements();
      vecRmvHost.removeAllElements();
	vecModifyHost.removeAllElements();
	vecRemHost.removeAllElements();
	vecHosts.removeAllElements();
vecFiconPortStr.removeAllElements();
    vecFiconPorts.removeAllElements();
    vecRow.removeAllElements();
    mhseascape = null;
    rsrules = null;
    hostList.clearData();
    vecSave = null;
	}

	/**
   * The action method.
   *
   * @param event The ActionEvent to be handled
	 */
	public synchronized void actionPerformed(ActionEvent event) {
    super.actionPerformed(event);
    Object source = event.getSource();


    if (source == addB){	// Add button
      addHost();

    } else if (source == delB) {	// Delete button
      removeHost();

    } else if ( source == modB) {
      modifyHost();

    } else if (source == perB) { // Perform button
      perform();

    } else if (source == canB) { //Cancel button
      checkcancel();

    /* Process result from progress monitor*/
    } else if ( event.getID() == ActionEvent.ACTION_PERFORMED  &&
                event.getActionCommand().equals("ProgressButton")) {
      stopProgressMonitor();
      cancel();
    }
	}


  public synchronized void mousePressed(MouseEvent event){
    super.mousePressed( event);
    processRowsSelected();
    }

    public void mouseDragged( MouseEvent event){
        processRowsSelected();
    }

private void processRowsSelected() {
    iRowSelected = -1;
    iTotalRowSelected = 0;
    iResId = -1;

    // Check for selected rows
    for ( int i=0; i<hostList.data().bSelected.length; i++) {
        if ( hostList.data().bSelected[i] == true) {
            iTotalRowSelected++;
        }
    }
    if ( iTotalRowSelected == 0) {
        delB.setEnabled(false);
        modB.setEnabled(false);
        if ( ! addB.isEnabled()) {
            setValues( null, null, null);
        } else {
            setValues( null, efWWNN.getText(), efVolGrp.getText());
        }
    }
    else if ( iTotalRowSelected == 1) {
        // The loop stops at the first selected row, which is the only one when exactly one row is
        // selected.
        for ( int i=0; (i<hostList.data().bSelected.length) && (iRowSelected == -1); i++) {
            if ( hostList.data().bSelected[i] == true) {
                iRowSelected = i;
            }
        }
        delB.setEnabled(true);
        modB.setEnabled(true);
        // The vecHostInfo index must match the list row, which holds because refreshPanel sorts
        // vecHostInfo before filling the list.
        iResId = ((rs390HostInfo)vecHostInfo.elementAt( iRowSelected)).
            getResId();
        modB.setEnabled(true);
        setValues( hostList.data().data[iRowSelected][0],
                   hostList.data().data[iRowSelected][1],
                   hostList.data().data[iRowSelected][2]);
        ckboxVolGrp.setEnabled( true);
    }

    // selecting rows always turns the Add button off
    addB.setEnabled(false);
}  



    public void textValueChanged( TextEvent event){
    Object eventSource = event.getSource();
    if ( ! onMicrosoftWindows() && eventSource == spinVgrp ) {
        // if greater than the empty space at the top
        if ( spinVgrp.getSelectedIndex() > 0) {
            // The selected spinner entry goes into the volume group field; index 0 clears the
            // field.
            String strVg = spinVgrp.getSelectedString();
            efVolGrp.setText( strVg == null ? "" : strVg);
        } else {
            efVolGrp.setText( "");
        }
    }
}


  public synchronized void keyReleased(KeyEvent event){
    }

	public synchronized void keyPressed(KeyEvent event){
	}

	public void keyTyped(KeyEvent event){
      Object source = event.getSource() ;
    if (source == efWWNN || source == efVolGrp){
      if (delB.isEnabled() && iTotalRowSelected==0) {
        delB.setEnabled(false);
      }
      if ( efVolGrp.getText().equals( "")) { // if volume group field is empty
          ckboxVolGrp.setEnabled( false);
          ckboxGroup.setSelectedCheckbox( null);
      } else {
          // if not empty
          ckboxVolGrp.setEnabled( true);
      }
    }
    else if (source == hname) {
      if (!addB.isEnabled()) {
          addB.setEnabled(true);
      }
      if (delB.isEnabled() && iTotalRowSelected==0)
      delB.setEnabled(false);
      }
  }

  public void itemStateChanged(ItemEvent event) {
    Object itemSource = event.getSource();
    if ( itemSource == chVgrp) {
        // if greater than the empty space at the top
        if ( chVgrp.getSelectedIndex() > 0) {
            efVolGrp.setText( chVgrp.getSelectedItem());
            chVgrp.select(0);
            efVolGrp.requestFocus();
            ckboxVolGrp.setEnabled( true);
        }
    }
        else if ( itemSource == fconplist) {
        // if a port other than "all" is selected and it uses an
        // arbitrated loop protocol, ask for confirmation

        int itemSelected = (Integer) event.getItem();

        int selectedIndices[] = fconplist.getSelectedIndexes();
        boolean firstIndexNotDeselectedFlag = false;
        int iSelectedListCount = fconplist.getSelectedIndexes().length;

        // "all ports" and single ports exclude each other
        if ( fconplist.isIndexSelected( itemSelected) && iSelectedListCount > 1) {
            for ( int i=0; i < iSelectedListCount; i++) {

                if ( itemSelected == 0 && selectedIndices[i] != 0) {
                    fconplist.deselect( selectedIndices[i]);
                }
                else if ( itemSelected != 0 && selectedIndices[i] == 0) {
                    fconplist.deselect( selectedIndices[i]);
                    firstIndexNotDeselectedFlag = true;
                    break;
                }
            }
        }
        if ( itemSelected != 0 && fconplist.isIndexSelected( itemSelected)) {
            rsFCPort currPort = ((rsFCPort) vecFiconPorts.elementAt(itemSelected));
            short iProtocol = currPort.protocol();
            // Protocol 0 or 1 triggers the arbitrated loop confirmation. Declining deselects the
            // port and restores "all ports" if it had been deselected.
            if ( iProtocol == 0  ||
                 iProtocol == 1) {
                yes_pressed = show_yesno_window2( this,
                                                  getText("MSG_1404"),
                                                  getText("MSG_1404_c"));
                if ( ! yes_pressed) {
                    fconplist.deselect( itemSelected);
                    if ( firstIndexNotDeselectedFlag) {
                        fconplist.select(0);
                    }
                }
            }
        }
    } else if (itemSource == ckboxVolGrp) {

        // rename an existing volume group
        StringBuffer sbVg = new StringBuffer( efVolGrp.getText());
        boolean itemFound = false;
        for ( int i=0; i < chVgrp.getItemCount() && itemFound == false; i++) {
            if ( sbVg.toString().equals( chVgrp.getItem(i)) ) {
                itemFound = true;
            }
        }

        if ( itemFound) {
            yes_pressed =
            show_okcancel_window( this, "MSG_1578", "MSG_1579", sbVg);
            if ( yes_pressed ) {

                String[] oldVgrNames = new String[ vecVgObj.size() ];
                // sbVg may be changed by the dialog; a rename happens only when the returned name
                // is non-empty and differs from the current field text.
                if ( ! sbVg.toString().equals( "") && ! sbVg.toString().equals( efVolGrp.getText())) {
                    rsVgObj vgObj = null;
                    for ( int i=0; i < vecVgObj.size(); i++) {
                        vgObj = ( rsVgObj) vecVgObj.elementAt( i);

                        if ( vgObj.strName.equals( efVolGrp.getText())) {
                            vgObj.setName( new String( sbVg.toString()));
                            vgObj.bModified = true;
                            break;
                        }
                    }

                    // anywhere vgName appears in vecHostInfo, change the name
                    rs390HostInfo hostInfo = null;
                    // Every listed host that uses the old group name is moved to the new one.
                    // bVolGrpRenamed lets perform() run even when no host change is pending.
                    for ( int i=0; i<vecHostInfo.size(); i++) {
                        hostInfo = ((rs390HostInfo) vecHostInfo.elementAt(i) );
                        if ( hostInfo.getVgName().equals( efVolGrp.getText())) {
                            hostInfo.setVgName( new String( sbVg.toString()));
                        }
                    }
                    bVolGrpRenamed = true;

                    // refresh the list and the volume group choices
                    refreshPanel();

                    // put the new group name where the old group name was
                    efVolGrp.setText( sbVg.toString());
                }
            }
        } else {
            // message for invalid Vgroup name entered
            show_msg_window( this, "MSG_1580", "MSG_1580_b");
        }

        efVolGrp.requestFocus();
        ckboxGroup.setSelectedCheckbox( null);
    }
        if (delB.isEnabled() && iTotalRowSelected==0)
           delB.setEnabled(false);
    }


 /** This method adds host if required fields are filled properly
  */
 void addHost() {
   rsVgObj vgObj = null;

   setPanelEnabled(false, (short) 1);

   // remove leading and trailing whitespace
   if ( hname.getText() != null) {
       hname.setText( hname.getText().trim());
   }

   if ( efVolGrp.getText() != null) {
       efVolGrp.setText( efVolGrp.getText().trim());
   }

   String hostName = hname.getText();
   String vgName = efVolGrp.getText();

   if ( !validDataEntered( -1)) {//If the entered data is not valid return
       setPanelEnabled(true, (short) 2);
       return;
   }

    int i = 0;
    rsVolumeGroup vgInfo = null;
    boolean found = false;

    // i is incremented after a match is found, but vgObj already holds the matching group.
    for( i=0; ( i<vecVgObj.size() && !found); i++) {
        vgObj = ( rsVgObj)vecVgObj.elementAt( i);
        if ( vgObj.strName.equals( vgName)) found = true;
    }

    if ( !found) {
        vgObj = new rsVgObj( vgName, null, -1);
        vecVgObj.addElement( vgObj);
		}
    else {
        vgInfo = mhseascape.volumeGroup( vgName);
		}

    // The new host is registered with the group at once, so a later remove or modify before
    // perform sees the membership.
    vgObj.addHost( hname.getText());

    rs390HostInfo _hostInfo;

	_hostInfo = new rs390HostInfo( hostName, efWWNN.getText(),
                                   efVolGrp.getText(), fconplist.getSelectedItems(),
                                   null, -1, null, vgInfo);

	vecHostInfo.addElement( _hostInfo);
    vecNewHost.addElement( _hostInfo);
    refreshPanel();

    setPanelEnabled(true, (short) 2);
		addB.setEnabled(false);
		delB.setEnabled(false);
		modB.setEnabled(false);
    ckboxVolGrp.setEnabled(false);
  }


 /** This refreshes the screen after insertion, removing, perform
  */
 void refreshPanel() {

    hostPanel.removeAll();
    if (vecHostInfo.size() > 0) {
        vecHostInfo.sort();
        hostList.setData2(vecHostInfo, sa);
    }
    // next, let's see if there is data first:
    if (vecHostInfo.size() > 0) {

        hostPanel.add(hostList.header());
        hostList.data().setVisible(true);

        hostList.data().drawData();
        hostList.data().addMouseListener(this);
        hostList.data().addMouseMotionListener(this);
        // now, we just add it to the panel and then do the layout to figure out how big it is, etc.
        hostPanel.add(hostList.data());
    }
    else {
        // sorry, no data, so post a nice note.
        hostPanel.add(noHostLb);
    }
    hostPanel.doLayout();
    validate();

    if ( vecHostInfo.size() > 0) {
        hostList.header().repaint();
    }
    if ( vecHostInfo.size() > 0) {
    hostList.data().repaint();
}

    // with many volume groups a spinner replaces the choice
    if (! onMicrosoftWindows()) {

    // With more than 20 groups (outside Windows) the Choice at pnlCenter slot 6 is swapped for
    // the spinner, and swapped back when the count drops to 20 or below.
    if ( vecVgObj.size() > 20) {
        if ( chVgrpactive) {
            spinVgrp.setSelectableValues( null);
            spinVgrp.setSelectedValue("");
            pnlCenter.remove( 6);
            pnlCenter.add( spinVgrp, 6);
            pnlCenter.validate();
            validate();
            chVgrpactive = false;
        }
    } else {
        if ( ! chVgrpactive) {
            chVgrp.removeAll();
            pnlCenter.remove(6);
            pnlCenter.add( chVgrp, 6);
            pnlCenter.validate();
            validate();
            chVgrpactive = true;
        }
    }
}
    if ( ! chVgrpactive) {
        String[] vgrps = new String[ vecVgObj.size()];
        for ( int ii=0; ii < vecVgObj.size(); ii++) {
            rsVgObj vgObj2 = ( rsVgObj) vecVgObj.elementAt( ii);
			// Groups marked for removal leave null slots in the spinner array, because array
			// indices follow vecVgObj.
			if ( ! vgObj2.bRemove) {
				vgrps[ii] = vgObj2.strName;
			}
        }
        spinVgrp.validate();
        spinVgrp.setSelectableValues( vgrps);
        spinVgrp.setRange( 0, vecVgObj.size() - 1);
        spinVgrp.setSelectedIndex(0);
    }else {
        // Choice chVgrp
        chVgrp.removeAll();
        chVgrp.setEnabled( true);

        if (vecVgObj.size() != 0) {
            chVgrp.removeAll();
            chVgrp.addItem( getText("MH_SEL_VOLGP"));
            for ( int ii=0; ii < vecVgObj.size(); ii++) {
                rsVgObj vgObj2 = ( rsVgObj) vecVgObj.elementAt( ii);
                if( ! vgObj2.bRemove) {
                    chVgrp.addItem(vgObj2.strName);
                }
            }
        } else {
            chVgrp.removeAll();
            chVgrp.addItem( getText("MH_NO_AVL_VOLGP"));
        }
        chVgrp.validate();
        chVgrp.select(0);

    }
    setValues( null, null, null);

  }
 
    void setValues( String hostName, String wwnn, String vgroup) {
        hname.setText( hostName == null ? "" : hostName);
        efVolGrp.setText( vgroup == null ? "" : vgroup);
        efWWNN.setText( wwnn == null ? "" : wwnn);
        if ( chVgrpactive )
            chVgrp.setEnabled( true );
        else
        spinVgrp.setEnabled( true);
        fconplist.removeAll();
        if ( hostName == null) {
            iResId = -1;
        }
        setupFiconList( hostName);
    }

    /** This method removes the selected hosts from the local vectors and from the hostList
     */
    /*
     * Asks for confirmation if the volume group of a host has volumes,
     * and whether an emptied volume group is to be removed.
     */
  void removeHost() {
    rsHostData hostData = null;
    rs390HostInfo _hostInfo = null;
    String[] ports = null;
    boolean okToRemove = false;
    setPanelEnabled(false, (short) 1);

    vecRow.removeAllElements();
    vecRemoveHost.removeAllElements();

    for ( int i=0; i< hostList.data().bSelected.length; i++) {
      if ( hostList.data().bSelected[i] == true) {
        // vecHostInfo indices must match list rows; rows are collected before any removal so the
        // indices stay valid during the loop.
        vecRow.addElement( new Integer( i) );
        _hostInfo = ((rs390HostInfo)vecHostInfo.elementAt( i) );
        //Check if volumes present
        hostData = _hostInfo.getHostData();
        if (hostData != null) {
          for (int j=0; j < hostData.numberOfInterfaces(); j++) {
            if (hostData.hostInterface(j) instanceof rsVolumeGroup) {
              // Only the result for the last volume group interface is kept; the hostAssigned
              // check below runs only if that result is true.
              okToRemove  = volumesAttached( _hostInfo, ( rsVolumeGroup)hostData.hostInterface(j));
            }
              else if (hostData.hostInterface(j) instanceof rsFCPort && iTotalRowSelected==1) {
                  ports = _hostInfo.getFiconPort();
              }
        }
   }
        else {
            okToRemove = true;
        }


        // from vgObj.vecHost, find if hostname is there
	if ( okToRemove) {
            okToRemove = hostAssigned( _hostInfo.getHostName(), _hostInfo.getVgName() );
	}


        // if OK to remove host, then add it to vec of hosts to be removed and remove from vectors to be added
	if ( okToRemove) {
          vecRemoveHost.addElement( _hostInfo );
          // A host that was only pending is simply dropped; an existing host is queued for removal
          // on perform and any pending modify for it is cancelled.
          if ( vecNewHost.contains( _hostInfo)) {
            vecNewHost.removeElement( _hostInfo );
          } else {
            vecRmvHost.addElement( _hostInfo );
            if ( vecModifyHost.contains( _hostInfo)) {
              vecModifyHost.removeElement( _hostInfo);
            }
          }
        }
        else {
            System.out.println( "Do not remove " + _hostInfo.getHostName());
        }
      }
    }

    // remove selected rows from the vecHostInfo
    for ( int i=0; i<vecRemoveHost.size(); i++) {
      vecHostInfo.removeElement((rs390HostInfo) vecRemoveHost.elementAt(i));
      iTotalRowSelected--;
    }

    refreshPanel();
    // With exactly one row selected, the ports of the removed host are selected again after the
    // refresh, so that host can be re-added.
    if (ports != null) {
        for ( int i=0; i< ports.length; i++) {
            fconplist.select( vecFiconPortStr.indexOf(ports[i]) );
        }
    }

    setPanelEnabled(true, (short) 2);

    addB.setEnabled(true);
		modB.setEnabled(false);
		delB.setEnabled(false);
    ckboxVolGrp.setEnabled(false);
  }


  /** This method modifies data inside a host
   */
 void modifyHost() {
   rsHostData hostData = null;
   String oldHostName = null;
   String origHost= null;
   String wwnn = null;
   String newHostName = null;
   String vgName = null;
   rsVolumeGroup uniVG = null;
   rs390HostInfo oldHostInfo = null;
   boolean bModify = false;

   wwnn = efWWNN.getText();
   vgName = efVolGrp.getText();
   rsVgObj vgObj = null;
   int resId = -1;
   boolean bChkVgrp = false;
   boolean bChkWwnn = false;
   boolean bChkPort = false;

   if ( iRowSelected == -1) {
     return;
   }

   setPanelEnabled(false, (short) 1);

   // trim the host name text so that we don't have leading and trailing spaces
   if ( hname.getText() != null) {
       hname.setText( hname.getText().trim());
   }

   newHostName = hname.getText();     // this is host name

   //Stores the existing data
   oldHostInfo= ((rs390HostInfo)vecHostInfo.elementAt( iRowSelected));
   resId = oldHostInfo.getResId();
   hostData = oldHostInfo.getHostData();
   uniVG = oldHostInfo.getVolumeGroup();

   if ( hostData == null) {
       origHost = oldHostInfo.getHostName();
   }
   else {
       origHost = hostData.displayName();
   }

   oldHostName = oldHostInfo.getHostName();

   if ( !validDataEntered( iRowSelected)) {    // overrides the host name restriction
     // return old host info back to the text fields
     efWWNN.setText( oldHostInfo.getWwnn());
     efVolGrp.setText( oldHostInfo.getVgName());
     setupFiconList( oldHostInfo.getHostName()); // add old connections to list
     setPanelEnabled(true, (short) 2);
     return;
   }

   // compare the two wwnns
   if ( wwnn.compareTo( oldHostInfo.getWwnn() ) != 0) {
       bChkWwnn = true;
   }

   // compare the two volume group names
   if ( vgName.compareTo( oldHostInfo.getVgName() ) != 0) {
       bChkVgrp = true;
   }

   // if new vgroup name is different from original vgroup name display warning message
   if ( vgName.compareTo( oldHostInfo.getVgName()) != 0 ) {

       yes_pressed =
       show_yesno_window2( this,
                           getText("MSG_1992_390"),
                           getText("MSG_1992_b_390", oldHostInfo.getHostName(), oldHostInfo.getVgName() ));

       if (!yes_pressed) {
           efWWNN.setText( oldHostInfo.getWwnn());
           efVolGrp.setText( oldHostInfo.getVgName());
           setupFiconList( oldHostInfo.getHostName()); // add old connections to list
           setPanelEnabled(true, (short) 2);
           return;
       }
       // hostAssigned drops the host from its old group and may ask whether to remove an emptied
       // group; a refusal aborts the modify.
       if ( ! hostAssigned( oldHostInfo.getHostName(),
                            oldHostInfo.getVgName())) {
           efWWNN.setText( oldHostInfo.getWwnn());
           efVolGrp.setText( oldHostInfo.getVgName());
           setupFiconList( oldHostInfo.getHostName()); // add old connections to list
           setPanelEnabled(true, (short) 2);
           return;
       }
   }

    rs390HostInfo hostInfo;

       hostInfo = new rs390HostInfo( newHostName, wwnn, vgName,
                                     fconplist.getSelectedItems(),
                                     null, resId, hostData, uniVG);

    //check port selected with the one we already have
    Vector vecPortSelect = new Vector();
    String strMenuLabel[] = fconplist.getSelectedItems();
    int intPortsSelect = strMenuLabel.length;
    for( int pr = 0 ; pr < intPortsSelect; pr++) {
        vecPortSelect.addElement( strMenuLabel[pr]) ;
    }

    for (int i = 0; i < vecVgObj.size(); i++) {
       vgObj = (rsVgObj) vecVgObj.elementAt(i);

       if ( vgObj.strName.equals( vgName)) {
           // The host is renamed inside the new group's membership; origHost is the name as the
           // enclosure knows it.
           vgObj.changeHost( origHost, newHostName); // changes host name in vgObj
           break;
       }
   }

    // Change the host name in the vector also
    if ( newHostName.compareTo( oldHostName) !=0 && newHostName != null && oldHostName!=null) {
        if (vecHostName.indexOf(oldHostName) > -1) {
            vecHostName.setElementAt( newHostName, vecHostName.indexOf( oldHostName));
        }
    }

    bModify = false;
    if ( ( newHostName.compareTo( oldHostName) == 0 ) &&
         ( wwnn.compareTo( oldHostInfo.getWwnn()) == 0 ) &&
         ( uniVG != null) && ( uniVG.name() != null) &&
         ( vgName.compareTo( uniVG.name()) == 0 )) {
        bModify = true;
    }

    Vector vecOldPort = oldHostInfo.getFiconPortVec();
    boolean bDiffPort = false;
    if ( ( vecOldPort == null && vecPortSelect != null) ||
         ( vecPortSelect == null && vecOldPort != null) ) {
        bDiffPort = true;
    }
    if ( ! bDiffPort && vecOldPort != null &&
         vecPortSelect != null ) {
        bDiffPort =
          vecPortSelect.size() != vecOldPort.size() ? true : false;

        for ( int i=0; i < vecPortSelect.size() && ! bDiffPort; i++) {
            String strSelPort = ( String) vecPortSelect.elementAt( i);
            bDiffPort = ! vecOldPort.contains( strSelPort) ? true : false;
        }
    }

    if ( bChkWwnn || bChkVgrp || bDiffPort) {
        yes_pressed = show_yesno_window2( this,
                                          getText("MSG_2124_390"),
                                          getText("MSG_2124_b_390"));
        if ( ! yes_pressed ) {
            efWWNN.setText( oldHostInfo.getWwnn());
            efVolGrp.setText( oldHostInfo.getVgName());
            setupFiconList( oldHostInfo.getHostName()); // add old connections to list
            setPanelEnabled(true, (short) 2);
            return;
        }
    }

    if ( ! bModify || bDiffPort) {    // if something is different
        vecHostInfo.setElementAt( hostInfo, iRowSelected);
        hostList.updateARow( iRowSelected, formatToTableData( hostInfo));
        hostList.data().repaint();
        // For an existing host the edited ports are stored in its vecHostPorts slot, so a later
        // setupFiconList and the pre-existing port check see them.
        if ( bDiffPort && resId > -1) {
            int index = vecHosts.indexOf( Integer.toString( resId));
            // Update the vector
            vecHostPorts[index] = vecPortSelect;
        }
    }

    boolean bOldNew = false;
    boolean bModifyHost = false;
    boolean bConflict = false;
    int indicAdd2 = -1;
    int indicModify2 = -1;

    // A pending new host is updated in place in vecNewHost, matched by its original name.
    if ( resId == -1) {  // if it is not a pre-existing host
        for ( int i=0; i<vecNewHost.size() && ! bOldNew; i++) {
            rs390HostInfo nHostInfo = ( rs390HostInfo) vecNewHost.elementAt( i);
            if ( nHostInfo.getHostName().compareTo( oldHostName) == 0) {
                indicAdd2 = i;
                vecNewHost.setElementAt( hostInfo, indicAdd2);
                bOldNew = true;
            }
        }
    }
    else {      // else if host was pre-existing
        boolean bIdentical = false;

        if ( ( newHostName.compareTo( hostData.displayName()) == 0) && ( wwnn.compareTo( hostData.wwnn()) == 0) && ( vgName.compareTo( uniVG.name()) == 0 ) ) {
           bIdentical = true;
        }

        // Check if any difference in ports of old host and new host
        bChkPort = false;

      Vector vecDifferentFrom = null;
      Vector vecCheckFromIt = null;
      // Current ports and original ports are compared for this resource id; any difference means a
      // real modify is needed.
      int ind = vecHosts.indexOf( Short.toString( hostData.sResId ));
      if ( ind != -1) {
          vecDifferentFrom = vecHostPorts[ ind];
          vecCheckFromIt = vecOrigHostPorts[ ind];
          if ( ( vecDifferentFrom == null && vecCheckFromIt != null)
               || ( vecCheckFromIt == null && vecDifferentFrom != null) ) {
              bChkPort = true;
          }
          if ( ! bChkPort && vecDifferentFrom != null && vecCheckFromIt != null) {
              bChkPort = vecCheckFromIt.size() != vecDifferentFrom.size() ?
                  true : false;
              for ( int i=0; i < vecCheckFromIt.size() && ! bChkPort; i++) {
                  String strCheckHostPort = ( String) vecCheckFromIt.elementAt( i);
                  bChkPort = ! vecDifferentFrom.contains( strCheckHostPort ) ?
                      true : false;
              }
          }
      }

        if ( bIdentical && ! bChkPort) {
            bModify = true;
        }
        else {
            bModify = false;
        }

        // find the pending modification of this host and check whether a later
        // pending modification uses the same name or wwnn
        for ( int i=0; i<vecModifyHost.size() && !bModifyHost; i++) {
            rs390HostInfo nHostInfo = ( rs390HostInfo) vecModifyHost.elementAt( i);
            if ( nHostInfo.getResId() == resId  ) {    //If Ids are same
                bModifyHost = true;
                indicModify2 = i;

                for ( int k=i+1; k<vecModifyHost.size() && ! bConflict; k++) {
                    nHostInfo = ( rs390HostInfo) vecModifyHost.elementAt( k);
                    if ( ( origHost.compareTo( nHostInfo.getHostName() ) == 0) &&
                         ( ( nHostInfo.getHostData().displayName() ).compareTo( newHostName) == 0)) {
                        bConflict = true;
                    }
                    if ( ! bConflict &&
                         ( nHostInfo.getHostData().wwnn().compareTo( wwnn ) == 0) ) {
                        bConflict = true;
                    }
                }
            }
        }
    }

    if ( resId != -1) {    // if pre-existing host
        if ( bModifyHost) {
            if ( bConflict) {
                vecModifyHost.addElement( hostInfo);
            }
            else if ( bModify) {
                // When the host now matches the enclosure again, the pending modify is dropped.
                vecModifyHost.removeElementAt( indicModify2);
            }
            else {
                vecModifyHost.setElementAt( hostInfo, indicModify2);
            }
        }
        else if ( ! bModify) {
            // if difference in old data compared to hostinfo
            vecModifyHost.addElement( hostInfo);
        }
    }

    refreshPanel();
    setValues( null, null, null);
    setPanelEnabled(true, (short) 2);
		addB.setEnabled(false);
		delB.setEnabled(false);
		modB.setEnabled(false);
    ckboxVolGrp.setEnabled(false);
  }




    private String[] formatToTableData( rs390HostInfo hostInfo) {
        String temp2[] = new String[iNumHeader];

  temp2[0] = hostInfo.getHostName();
        // Column 3 shows a blank, the single port, or the "multiple" text; columns 0 to 2 are
        // name, WWNN and volume group.
        if ( hostInfo.getFiconPort() == null ||
             hostInfo.getFiconPort().length == 0) {
            temp2[3] = " ";
        } else if ( hostInfo.getFiconPort().length > 1) {
            temp2[3] = getText("MH_MUL");
        }
        else {
            temp2[3] = hostInfo.getFiconPort()[0];
        }

  temp2[1] = hostInfo.getWwnn();
  temp2[2] = hostInfo.getVgName();
        return temp2;
    }

 /** This method builds the actions for all pending changes and sends them
  */
 void perform() {
   rsVgObj vgObj = null;

   //check if user clicked on perform and there are no new hosts to be added or any host to be removed
   if (( vecRmvHost.size() == 0) & (vecNewHost.size() == 0 ) & (vecModifyHost.size() == 0 ) &
       ! bVolGrpRenamed) {
     show_msg_window(this, "MSG_1993", "MSG_1993_b_390");
     return;
     }
   setPanelEnabled(false, (short) 1);
   sendMsg("MSG_2109");

       // perform addHost
       perfAddHost();

       // perform removeHost
       for ( int i=0; i<vecRmvHost.size(); i++) {
           perfRemoveHost( ( rs390HostInfo) vecRmvHost.elementAt(i));
       }

       // perform modifying host
       for ( int i=0; i < vecModifyHost.size(); i++) {
           perfModifyHost( ( rs390HostInfo) vecModifyHost.elementAt(i));
       }

  // Volume group removals and renames are queued only for groups that already exist, because new
  // groups have a null vGroup.
  for( int i = 0; i < vecVgObj.size(); i++) {
      vgObj = ( rsVgObj) vecVgObj.elementAt( i);

      if ( vgObj.vGroup != null) {
          if ( vgObj.bRemove) {
              mhseascape.removeVolumeGroup( vgObj.vGroup);
          }
          else if ( vgObj.bModified) {
              mhseascape.modifyVolumeGroup( vgObj.vGroup);
          }
      }
  }

   // All actions are only queued on the torrivo up to here; nothing is sent until run() executes
   // on this thread.
   new Thread(this, "SpecialistWork.Modify390Host.PerformThread").start();
	}

     public void run()   {

         sendInfoRequestCE( 131072, 
             mhseascape.getActionList(),
             startProgressMonitor(this)); 
         
         rsResponse r = getInfoResponse();
         
         sendMsg( "0");
         
         setPanelEnabled(true, (short) 2);

        // If error occured, exit the method
        if ( error_occurred() || r == null) {
            return;
        }

        // A null info means no torrivo came back; the error text is taken from the response code
        // using the same 1100 offset.
        int responseCode = r.responseCode();
        if ( r.info() == null) {
            show_msg_window2( this,
                              getText( "MSG_" + ( r.responseCode() + 1100)),
                              getText( "MSG_" + ( r.responseCode() + 1100)
                                       + "_b"));
        } else if ( responseCode == 0) {
            goodresult();
        } else {
            getresult( r);
        }
}

    // builds the remove host action for the given host
    void perfRemoveHost( rs390HostInfo _hostInfo) {
        // remove host object
        rsHostData host = _hostInfo.getHostData();
        String strHost = host.displayName();
        mhseascape.removeHost( strHost );
        mhseascape.unassignVolumeGroup( host.volumeGroup(), host);
    }

    void perfAddHost() {

        // for each new host...
        String strWwnn = null;
        String strHost = null;
        String[] ficons;
        rs390HostInfo hostInfo = null;
        String strVgName = null;
        rsVolumeGroup uniVG = null;
        int addHostRet = -1;
        boolean vgGroupFound = false;
        Vector vecPort = null;
        rsVgObj vgObj = null;

        // First pass: queue each new host and work out its volume group id, creating a group at
        // most once even if several new hosts share it.
        for ( int i=0; i < vecNewHost.size(); i++ ) {
            hostInfo = ( rs390HostInfo) vecNewHost.elementAt(i);
            strHost = hostInfo.getHostName();
            strWwnn = hostInfo.getWwnn();
            ficons = hostInfo.getFiconPort();
            strVgName = hostInfo.getVgName();
            uniVG = hostInfo.getVolumeGroup();
            vgGroupFound = false;
            int volgp = -1;
            vgObj = null;
            vecPort = null;

            // collect the selected ports; "all ports" leaves the vector null
            if ( ficons.length == 0) {
                vecPort = new Vector();
            }
            else if ( ficons[0].compareTo( strAllPorts) != 0) {
                for ( int p =0; p < ficons.length; p++) {
                    // Port labels and port objects sit at the same index in vecFiconPortStr and
                    // vecFiconPorts, so a label's index finds its port.
                    int t2 = vecFiconPortStr.indexOf( ficons[p]);
                    rsFCPort t3 = (rsFCPort) vecFiconPorts.elementAt(t2);

                    if ( vecPort == null) {
                        vecPort = new Vector();
                    }

                    vecPort.addElement( t3 );
                    System.out.println( "print vecPort idx " + t3 + " " + ficons[p]);
                }
            }

            addHostRet = mhseascape.addHost( strHost, strWwnn , vecPort);
            hostInfo.setResId( addHostRet);

            // get volume group to assign to a new host
            if ( uniVG == null) {
                int j=0;
                for ( j=0; j < vecVgObj.size() && ! vgGroupFound; j++) {
                    vgObj = ( rsVgObj) vecVgObj.elementAt(j);
                    if ( vgObj.strName.equals( strVgName)) {
                        // the group already has an id if it was added before
                        if (vgObj.getGroupId() != -1) {
                            vgGroupFound = true;
                        }

                        break;
                    }
                }

                // If no name matches, a group object is recorded for the new name so the id goes
                // to that object.
                if ( vgGroupFound == false) {
                    volgp = mhseascape.addVolumeGroup( strVgName, (short) 15 );
                    if ( vgObj == null || ! vgObj.strName.equals( strVgName)) {
                        vgObj = new rsVgObj( strVgName, null, -1);
                        vecVgObj.addElement( vgObj);
                    }
                    vgObj.setGroupId( volgp );
                } else {
                    volgp = vgObj.getGroupId();
                }
            }
            else {    // else if host and volumegroup exists
                volgp = uniVG.volumeGroupId();
            }

            hostInfo.setVgId( volgp );
        }

        // Second pass: volume groups are assigned only after every host and group action has been
        // queued, so every resId and vgId is known by then.
        for( int i=0; i< vecNewHost.size(); i++ ) {
            hostInfo = ( rs390HostInfo) vecNewHost.elementAt(i);
            mhseascape.assignVolumeGroup( hostInfo.getVolumeGroup(),
                                          hostInfo.getVgId(),
                                          null,
                                          hostInfo.getResId());
        }
    }

  void perfModifyHost( rs390HostInfo hostInfo) {
        // modifyHost action
        rsHostData host = hostInfo.getHostData();
        String strHost = hostInfo.getHostName();
        String strWwnn = hostInfo.getWwnn();
        rsVolumeGroup uniVG = hostInfo.getVolumeGroup();
        String vgName = hostInfo.getVgName();
        Vector vecPort = null;
        String[] ficons = hostInfo.getFiconPort();
        rsVgObj vgObj = null;
        String strHostVg = null;
        int volgp = -1;

        // here's the stuff about ports
        if ( ficons.length == 0) {
            vecPort = new Vector();
        }
        else if ( ficons[0].compareTo( strAllPorts) != 0) {
            for ( int p =0; p < ficons.length; p++) {
                int t2 = vecFiconPortStr.indexOf( ficons[p]);
                rsFCPort t3 = (rsFCPort) vecFiconPorts.elementAt(t2);

                if ( vecPort == null) {
                    vecPort = new Vector();
                }
                vecPort.addElement( t3 );
            }
        }

        mhseascape.modifyHost( host, strHost, strWwnn, vecPort );
        // check whether volumegroup name has changed
        if ( host != null && host.volumeGroup() != null) {
            strHostVg = host.volumeGroup().name();
        }

        // The volume group is reassigned only when its name changed, including a change from or to
        // null.
        if ( ( strHostVg == null && vgName != null) ||
             ( strHostVg != null && vgName == null) ||
             ( strHostVg != null && vgName != null &&
               ! vgName.equals( strHostVg)) ) {

            if ( strHostVg != null) {
                // unassign the volume group along with ports
                mhseascape.unassignVolumeGroup( uniVG, host );
            }

            // try to find the volume group if it already exists
            boolean vGrpFound = false;
            rsVolumeGroup groupToAssign = null;
            for ( int i=0; i < vecVgObj.size() && vGrpFound == false; i++) {
                vgObj = ( rsVgObj) vecVgObj.elementAt(i);
                if ( vgObj.strName.equals( vgName)) {

                    vGrpFound = true;
                    groupToAssign = vgObj.vGroup;
                    break;
                }
            }

            // if the volume group found
            if ( vGrpFound) {

                // A group created earlier in this perform pass has no vGroup yet, but its id is
                // cached on the vgObj, which prevents a duplicate add.
                if ( groupToAssign == null) {
                    if ( vgObj.getGroupId() == -1 ) {
                        volgp = mhseascape.addVolumeGroup( vgName, (short) 15 );
                        vgObj.setGroupId( volgp );
                    } else {
                        volgp = vgObj.getGroupId();
                    }
                }
                else {
                    volgp = groupToAssign.volumeGroupId();
                }
            }
            else {
                volgp = mhseascape.addVolumeGroup( vgName, (short) 15);
                vgObj = new rsVgObj( vgName, null, volgp);
                vecVgObj.addElement( vgObj);
            }

            if ( vgName != null) {

                // if vgName is something then assign the volume group
                mhseascape.assignVolumeGroup( groupToAssign, volgp,
                                              null, hostInfo.getResId());

                if ( groupToAssign != null) {
                    System.out.println( " Action <assignVolumeGroup(modifyHost)> volume group " + groupToAssign.name() + " host " + strHost);
                }
                else {
                    System.out.println( " Action <assignVolumeGroup(modifyHost)> volume group " + vgName + " host " + strHost);
                }

            }
        }
    }

  void goodresult() {
	perfsuccess = true;
	//result panel
	if (vecNewHost.size() > 0)
      show_msg_window(this, "MSG_1502");

	//goback to work panel
	cancel();
	}

  void getresult(rsResponse r) {
    r.info();
    // error dialog
    int code = r.responseCode();
    // A positive code maps to a message key offset by 1100, e.g. code 5 gives "MSG_1105" and
    // "MSG_1105_b".
    if (code > 0) {
 			show_msg_window2( this,
                        getText( "MSG_" + (r.responseCode() + 1100)),
                        getText( "MSG_" + (r.responseCode() + 1100) + "_b"));
 		}
    else
      show_msg_window(this, "MSG_1503");
	}

 /** This method checks if any of the removedHost/newHost/modifyHost vectors contains data.
  * If yes, asks for confirmation before cancelling.
  */
 void checkcancel() {

	if ( vecRmvHost.size() <= 0 && vecNewHost.size() <= 0 && vecModifyHost.size() <= 0 ) {
            cancel();
		return;
    }

	yes_pressed = show_yesno_window(this, "MSG_1994", "MSG_1994_b");
	if (!yes_pressed)
		return;
	cancel();
	}


 /** This method clears the data and shows the work panel again.
  */
 void cancel() {
	// cancel() first disables the panel and releases all data through suspend(), then returns to
	// work panel 21.
	setPanelEnabled(false, (short) 0);
    suspend();
    showWorkPanel(21, true);
	}

 /** This method loads the hosts info into the array from the enclosure.
  */
    void loadData() {
        Vector vecTemp = new Vector();
        rsHostData hostData = null;
        rsAdapterCard hostInterface = null;
        rsIOBay iobay = null;
        rsFCAdapter fcAdapter = null;
        rsFCPort fcport = null;
        rs390HostInfo hostInfo = null;
        rsVolumeGroup vGroup = null;
        rsVgObj vgObj = null;
        String strTemp = null;

        //Retrieve FiconPorts
        for ( int i=0; i<mhseascape.numberOfBays(); i++) {
            iobay = mhseascape.bay(i);
            for ( int j=0; j<iobay.numberOfAdapterCards(); j++) {
                hostInterface = iobay.adapterCard(j);

                if ( hostInterface instanceof rsFCAdapter) {
                    fcAdapter = ( rsFCAdapter)hostInterface;
                    for ( int k=0; k<fcAdapter.numberOfFCPorts(); k++) {
                        fcport = fcAdapter.fcPort(k);
                        if ( fcport.isFiconEnabled() &&
                             vecFiconPorts.contains( fcport) == false) {
                            vecFiconPorts.addElement( fcport);
                            strTemp =  getText("MH_PORT",
                                               Short.toString(iobay.bayNumber()),
                                               Short.toString( fcAdapter.slot()),
                                               getText("CHP_PORT_" + Integer.toString(k)));

                            vecFiconPortStr.addElement( strTemp);
                        }
                    }
                }
            }
        }

        for (int i = 0; i < mhseascape.numberOfHosts(); ++i) {
            hostData = mhseascape.host(i);
            // Hosts with a negative resource id are skipped entirely, so they are counted neither
            // as FICON nor as open hosts.
            if (hostData.sResId < 0) {
                continue;
            }
            // Only type 15 hosts with FICON attachment are shown in this panel. Every other host
            // name goes to vecOpenHostName, which is used only to reject name clashes.
            if (hostData.hostType() == 15 && hostData.isFiconAttached()) {
                vecTemp.addElement( hostData);
            } else {
                vecOpenHostName.addElement(hostData.displayName());
            }
        }

        vecHostInfo.removeAllElements();
        // vecHostPorts, vecOrigHostPorts and vecHosts are parallel, indexed by the position in
        // vecTemp. The copy in vecOrig lets modifyHost detect port changes.
        vecHostPorts = new Vector[vecTemp.size()];
        vecOrigHostPorts = new Vector[vecTemp.size()];

        for (int i = 0; i < vecTemp.size(); ++i) {
            hostData = ( rsHostData) vecTemp.elementAt(i);
            vecHosts.addElement( Short.toString( hostData.sResId));
            vecHostName.addElement(hostData.displayName());
            vecHostPorts[i] = null;
            vecOrigHostPorts[i] = null;
            if ( hostData.hostType() == 15 &&
                 hostData.isFiconAttached()) {
                vecHostPorts[i] = new Vector();
                vecOrigHostPorts[i] = new Vector();
                if (hostData.isPortFilterOn() ) {
                    for ( int j=0; j < hostData.numberOfFilteredPorts(); j++ ) {
                        rsAdapterCard hch = hostData.filteredPort(j).owner();
                        strTemp = getText("MH_PORT",
                                          Short.toString( hch.owner().bayNumber()),
                                          Short.toString( hch.slot()),
                                          getText(("CHP_PORT_0")));
                        vecHostPorts[i].addElement(strTemp);
                        vecOrigHostPorts[i].addElement(strTemp);
                    }
                } else if (vecHostPorts[i].size() == 0 ) {
                    vecHostPorts[i].addElement( getText("MH_ALL"));
                    vecOrigHostPorts[i].addElement( getText("MH_ALL"));
                }


                hostInfo = new rs390HostInfo( hostData.displayName(), hostData.wwnn(),
                                              hostData.volumeGroup().name(), null,
                                              vecHostPorts[i], hostData.sResId, hostData,
                                              hostData.volumeGroup());
                if ( !vecHostInfo.contains( hostInfo)) {
                    vecHostInfo.addElement( hostInfo);
		}

            }
        }

        vecVgObj.removeAllElements();
        for ( int i=0; i<mhseascape.numberOfVolumeGroups(); i++) {

            vGroup = mhseascape.volumeGroup(i);
            vgObj = new rsVgObj( vGroup.name(), vGroup, vGroup.volumeGroupId() );
            vecVgObj.addElement( vgObj);
        }

        // register each host with its volume group
        for ( int i = 0; i < vecHostInfo.size(); i++) {
            String strVgName = (( rs390HostInfo)vecHostInfo.elementAt( i)).getVgName();
            String strHostName = (( rs390HostInfo)vecHostInfo.elementAt( i)).getHostName();
            boolean bVgFind = false;

            for ( int j=0; j<vecVgObj.size() && ! bVgFind; j++) {
                vgObj = ( rsVgObj)vecVgObj.elementAt( j);

                if ( vgObj.strName.equals( strVgName)) {
                    vgObj.addHost( strHostName);
                    bVgFind = true;
                }
            }
       }
    }

 private void printActionHost( String strTitle) {
    }

     String getPortDesc( String strPort) {
         String strTemp2 = null;
         for (int i=0; i<mhseascape.numberOfBays(); i++) {
             rsIOBay iobay = mhseascape.bay(i);
             for ( int j=0; j<iobay.numberOfAdapterCards(); j++) {
                 rsAdapterCard hostInterface = iobay.adapterCard(j);

                 if ( hostInterface instanceof rsFCAdapter) {
                     rsFCAdapter fcAdapter = ( rsFCAdapter)hostInterface;
                     for ( int k=0; k<fcAdapter.numberOfFCPorts(); k++) {
                         rsFCPort fcport = fcAdapter.fcPort(k);
                         if ( fcport.strPortName.equals( strPort)) {
                             strTemp2 =  getText("MH_PORT",
                                                 Short.toString(iobay.bayNumber()),
                                                 Short.toString( hostInterface.slot()),
                                                 getText("CHP_PORT_" + Integer.toString(k)));
                         }
                     }
                 }
             }
         }
         return strTemp2;
     }

    /** This method checks the entered fields before actually performing
     */
    /*
     * Checks that host name, wwnn and volume group are filled in and valid.
     * Show msg dialog if data is entered incorrectly.
     */
    private boolean validDataEntered( int iRowEdit) {
        String strTemp = null;
        String strTemp2 = null;
        String strDel = null; //Stores valid start chars
        int index = -1;
        String hostName = null;
        String wwpn = null;
        String VolGrp = null;
        boolean result = true;
        boolean bName = false;

        final String strIllegalNameChars = "\"\t/'`$\\|:<>";

        hostName = hname.getText();
        wwpn = efWWNN.getText();
        VolGrp = efVolGrp.getText();

        // getText on an entry field is assumed to be non-null; the Choice fallback only runs if it
        // returns null.
        if ( VolGrp == null) {
            VolGrp = chVgrp.getSelectedItem();
            VolGrp = VolGrp.substring( 0, 16);
        }

        //if a field is empty
        if ( hostName.length() == 0 || wwpn.length() == 0 ||
             VolGrp.length() == 0) {

            strTemp = getText("MSG_1500");
            strTemp2 = getText("MSG_1500_b_390");
            result = false;

        } else {

            //check for whether host already exists
            for ( int i= 0; i < vecHostInfo.size() && strTemp==null; i++) {
                if ( i != iRowEdit) {
                    if (hostName.equalsIgnoreCase( ((rs390HostInfo) vecHostInfo.elementAt(i)).getHostName()) ) {

                        strTemp = getText("MSG_1501_390");
                        strTemp2 = getText("MSG_1501_b_390");
                        result = false;
                    }
                }
            }

           for ( int i=0; i < vecOpenHostName.size() && strTemp == null; i++) {
                if ( hostName.equalsIgnoreCase( (String) vecOpenHostName.elementAt(i))) {

                    strTemp = getText("MSG_1501_390");
                    strTemp2 = getText("MSG_1501_c_390");
                    result = false;
                }
            }

            // Adding is refused once 512 hosts are listed. The check also runs on modify, where
            // the count does not grow.
            if ( result == true && vecHostInfo.size() >= iMaxHostCount) {
                strTemp = getText("MSG_1577");
                strTemp2 = getText("MSG_1577_b");
                result = false;
            }

        }

        for ( int i = 0;
              i < strIllegalNameChars.length() && result;
              i++) {
            if ( hostName.indexOf( strIllegalNameChars.charAt(i)) != -1) {
                // show illegal character window
                strTemp = getText("MSG_1575");
                strTemp2 = getText("MSG_1575_b", "" + strIllegalNameChars.charAt(i), getText("MH390_NAME"));
                result = false;
            }
        }

        for ( int i = 0;
              i < strIllegalNameChars.length() && result;
              i++) {
            if ( VolGrp.indexOf( strIllegalNameChars.charAt(i)) != -1) {
                // show Volgrp name illegal character window
                strTemp = getText("MSG_1575");
                strTemp2 = getText("MSG_1575_b", "" + strIllegalNameChars.charAt(i), getText("MH390_VG"));
                result = false;
            }
        }



        // bName directs focus to the name field when the error came from the name or volume group
        // checks.
        if ( strTemp != null) {   //If the names are already invalid
            bName = true;
        }
        else {
            // The field is limited to 16 characters, so a WWNN must be exactly 16 characters long.
            if ( wwpn.length() < 16) {
                strTemp = getText("MSG_1991_390");
                strTemp2 = getText("MSG_1991_b_390");
                result = false;
            }
            else {
                for ( int i=0; i < vecHostInfo.size() && strTemp==null; i++) {
                    if (i != iRowEdit) {
                        rs390HostInfo hInfo = ( rs390HostInfo) vecHostInfo.elementAt(i);
                        if ( wwpn.equalsIgnoreCase( hInfo.getWwnn())) {
                            strTemp = getText("MSG_1572_390");
                            strTemp2 = getText("MSG_1572_b_390", hInfo.getHostName());
                            result = false;
                        }
                    }
                }
            }

            // index = 2 marks the only error that is a yes/no question; answering yes accepts a
            // host with no ports selected.
            if ( strTemp==null && fconplist.getSelectedIndexes().length==0) {
                strTemp = getText("MSG_1574_390");
                strTemp2 = getText("MSG_1574_b_390", hname.getText());
                index = 2;
            }

            if ( strTemp==null) {     //If wwpn is valid
                strDel = "1256"; //Valid start char for wwpn

                //check whether wwpn is invalid
                if( strDel.indexOf(wwpn.charAt(0)) == -1 ) {
                    strTemp =  getText("MSG_1573");
                    strTemp2= getText("MSG_1573_b");
                    result = true;
                }
            }
        }

        if (strTemp != null) {

            if( index  >= 0) {  //If no port is selected, ask the user
                yes_pressed = show_yesno_window2( this, strTemp, strTemp2);
                result = yes_pressed;
            }
            else {
                show_msg_window2( this, strTemp, strTemp2);

                if ( bName) {
                    hname.requestFocus();
                } else {
                    efWWNN.requestFocus();
                }
            }
        }
        return result;
    }

    /** This method displays window to confirm that user wants to delete hosts containing volumes
     */
    /*
     * Counts the volumes of the volume group.
     * Return true if there are no volumes or the user confirms.
     */
    private boolean volumesAttached( rs390HostInfo hInfo, rsVolumeGroup vg) {
        int num_of_vols = 0;
        boolean result = false;

        for (int i = 0; i < vg.numberOfVolumes(); i++) {
	      if (vg.volume(i) != null) {
	          ++ num_of_vols;
            }
        }

        //If volumes are assigned then display window
        if( num_of_vols >  0) {
            yes_pressed = show_yesno_window2(this,
                                             getText("MSG_1992"),
                                             getText("MSG_1992_b", hInfo.getHostName(), String.valueOf( num_of_vols )));
            result = yes_pressed;
        } else {
            result = true;
        }

        return result;
    }

    private boolean hostAssigned(String delHost, String vgName) {
        rsVgObj volgrp = null;
        String selhostName = null;
        boolean result = true;
        boolean vGrpFound = false;

        // delHost is used unchanged, so a null delHost leaves selhostName null as well.
        if ( delHost != null) selhostName = delHost;

        for ( int i=0; i < vecVgObj.size() && vGrpFound == false; i++) {
                volgrp = ( rsVgObj) vecVgObj.elementAt(i);
                if ( volgrp.strName.equals( vgName)) {

                    vGrpFound = true;
                    break;
                }
            }

            if ( vGrpFound) {
            // This reuses the vecHost field as an alias for the group's own list, so removals
            // change the group's membership directly.
            vecHost = volgrp.vecHost;
            // The loop removes the host at most once per iteration; it is repeated vecHost.size()
            // times, but removeElement stops at the first match.
            for (int j = 0; j < vecHost.size(); j++) {
                if (vecHost.contains(delHost)) {
                    vecHost.removeElement(selhostName);
                }
            }

            // A group left with no hosts is either marked for removal on perform after
            // confirmation, or, if it was only pending (vGroup null), dropped from vecVgObj
            // immediately.
            if( vecHost.size() == 0) {
                    // existing volume group without hosts
                    if ( volgrp.vGroup != null) {
                        // ask whether to remove volume group
                        boolean bRemoveVolGrp =
                          show_yesno_window2( this, getText("MSG_2000"),
                                              getText("MSG_2000_b", delHost, vgName));
                        if ( bRemoveVolGrp) {
                            volgrp.bRemove = true;
                        } else {
                            // Declining puts the host back, so the membership stays as it was and
                            // the caller aborts the remove or modify.
                            volgrp.addHost( delHost);
                            result = false;
                        }
                    }
                    else {
                        vecVgObj.removeElement( volgrp);
                    }
                }
            }

            return result;
    }

   /** This method reloads the Ficon port list and selects the ports of the given host
     */
    void setupFiconList( String hname) {
        int index = -1;
        rs390HostInfo hInfo = null;
        boolean found = false;
        Vector pVec = null;

        fconplist.removeAll();
        // The list is rebuilt from vecFiconPortStr, so a list index equals a port index; index 0
        // is "all ports".
        for (int j = 0; j < vecFiconPortStr.size(); ++j) {
            fconplist.add(vecFiconPortStr.elementAt(j).toString());
        }

        // An existing host takes its current ports from vecHostPorts by its resource id. A pending
        // new host takes them from its entry in vecNewHost.
        if ( iResId != -1 ) {   // if the host being modified has been pre-existing
            if (vecHostName.indexOf(hname) == -1) { //If host name not known
                fconplist.select(0);
            }
            else {        // else if the host's name is found in list
                index = vecHosts.indexOf( Integer.toString( iResId));
                if ( index >= 0 ) {
                    pVec = vecHostPorts[index];
                    if ( pVec == null ) {
                        fconplist.select(0);
                    }
                    else if ( pVec.size() > 0) {
                        if ( pVec.elementAt( 0 ).toString().compareTo( strAllPorts) != 0 ) {
                            for (int j = 0; j < pVec.size(); ++j) {

                                int index2 = vecFiconPortStr.indexOf( pVec.elementAt( j ).toString());
                                if (index2 > -1) {
                                    fconplist.select(index2);
                                }
                            }
                        }
                        else {
                            fconplist.select( 0);
                        }
                    }
                }
            }
        } else if ( hname != null ) {       // else if host has not been pre-existing
            for ( int j = 0; j < vecNewHost.size() && !found; ++j) {
                hInfo = (rs390HostInfo)vecNewHost.elementAt( j );
                if ( hInfo.getHostName().compareTo( hname) == 0) {
                    found = true;
                }
            }
            if ( found ) {
                String[] ficonPorts = hInfo.getFiconPort();
                if ( ficonPorts != null) {
                    for ( int j = 0; j < ficonPorts.length; j++) {
                        int index2 = vecFiconPortStr.indexOf( ficonPorts[ j].toString());
                        if ( index2 > -1) {
                            fconplist.select( index2);
                        }
                    }
                } else {
                    fconplist.select( 0);
                }
            }
            else {
                fconplist.select( 0);
            }
        }
    }


/** This method overrides the method implemented in rsTorrivoPanel as it
  * also handles the buttons Add, Remove, Modify, Perform and Cancel.
  * State 1 saves the button states, state 2 restores them.
 */

  public void setPanelEnabled( boolean bValue, short sState) {

    //Calls setEnable in super class
    super.setPanelEnabled(bValue, sState);

    // States nest like a stack: each state 1 pushes the five button states and each state 2 pops
    // the latest. Callers must pair them, or later restores will apply stale states.
    if (sState == 1) {
      /*Save the button states*/
      if (vecSave == null) vecSave = new Vector(2,2);
      boolean[] pState = new boolean[5];
      pState[0]= addB.isEnabled();
      pState[1]= delB.isEnabled();
      pState[2]=modB.isEnabled();
      pState[3]=perB.isEnabled();
      pState[4]=canB.isEnabled();
      vecSave.addElement(pState);
      pState = null;
    }
    if (sState == 2 ) {      //Restoring of the buttons
      if (vecSave != null && vecSave.size() >0 ) {

        boolean[] pState = (boolean[]) vecSave.elementAt(vecSave.size()-1);
        addB.setEnabled(pState[0]);
        delB.setEnabled(pState[1]);
        modB.setEnabled(pState[2]);
        perB.setEnabled(pState[3]);
        canB.setEnabled(pState[4]);
        vecSave.removeElementAt(vecSave.size()-1);
        pState = null;
      }
    }
    else {
      addB.setEnabled(bValue);
      delB.setEnabled(bValue);
      modB.setEnabled(bValue);
      perB.setEnabled(bValue);
      canB.setEnabled(bValue);
    }
}

}
