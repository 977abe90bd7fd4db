/*
 * Shows a torrivo's problem notification settings as an email table, a pager table and an SNMP
 * section, with three buttons that open the matching modify panels. initialize builds every
 * component and lays it out once; start asks the server for the settings, fills both tables, puts
 * them into their scroll panes and sets the SNMP text. cur_torrivo and cur_pnConfig are set by
 * start and cleared by suspend, and the fill methods read cur_pnConfig, so initialize must run
 * before start and start before any fill. A button click disables the buttons, calls suspend and
 * switches to another work panel.
 */
package torrivo.panels;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import torrivo.info.rsErrorEmail;
import torrivo.info.rsErrorPager;
import torrivo.info.rsPNConfig;
import torrivo.info.rsTorrivo;
import torrivo.server.rsResponse;
import torrivo.tools.rsBorderPanel;
import torrivo.tools.rsLabelCanvas;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsTable;
import torrivo.tools.rsTable_Data;
import torrivo.tools.rsTable_Heading;

/**
 * Problem Notification panel
 */
public class rsProblemNotification extends rsTorrivoPanel implements ActionListener
{
   //******************************************************
   //                    MEMBER VARIABLES
   //******************************************************
   private static final String strHelpId = "PN";

   private final int X_GAP = 10; // x-gap between panels
   private final int Y_GAP = 5;  // y-gap between panels

   private final Font title_font = rsTorrivoApplet.hdr_font4;
   private final Font Plaintext_font = rsTorrivoApplet.txt_font1;
   private final Color title_color = rsTorrivoApplet.hdr_color2; 
   private final Color bg_color = rsTorrivoApplet.bg_color1;
   private final Color panel_color = rsTorrivoApplet.bg_color2;

   private final Font tableFont = rsTorrivoApplet.tbl_font2;
   /**
    * Metrics of the table font, used to measure heading text when sizing table columns.
    */
   private final FontMetrics fmTable = getFontMetrics(tableFont);
   /**
    * Divisor that turns pixel widths into the column width units passed to rsTable.addColumn.
    */
   private final int fontPoint = tableFont.getSize();
   private final int NUM_EMAIL_COLUMNS = 3;
   private final int NUM_PAGER_COLUMNS = 5;
   private final int PADDING = 2;
   /**
    * One table row plus padding; used as the scroll step so each arrow click moves one row.
    */
   private final int ROW_HEIGHT = fmTable.getHeight()+PADDING;
   /**
    * One line of plain text; used as the scroll step of the SNMP section.
    */
   private final int LINE_HEIGHT = getFontMetrics(Plaintext_font).getHeight();

   // other PN data
   private rsTorrivo cur_torrivo = null;
   /**
    * Set by start from the server reply and cleared by suspend; fillEmailData and fillPagerData
    * read it without a null check.
    */
   private rsPNConfig cur_pnConfig = null;
   /**
    * Loop temporaries, overwritten for each row while filling the tables.
    */
   private rsErrorEmail cur_email;
   private rsErrorPager cur_pager;

   private int tableWidth;

   // GUI components
   private Label titleLabel;
   private rsLabelCanvas EPheader, snmpHeader, mibStatus;

   private Panel epPanel;
   private Panel emailPanel, pagerPanel;
   private rsScrollPane spEmail, spPager;
   private Panel emailSizer, pagerSizer, snmpSizer;
   private Panel emailBgPanel, pagerBgPanel, snmpBgPanel;

   private rsPNsubpanel snmpSubPanel;
   private Panel snmpPanel;
   private rsScrollPane spSnmp;

   private Button btnEmail, btnPager, btnSnmp;

   // Email table information
   String emailTitle[] = new String[NUM_EMAIL_COLUMNS];

   // Pager table information
   String pagerTitle[] = new String[NUM_PAGER_COLUMNS];
   // share of the spare width given to each pager column
   double pagerColumnWeight[] = {0.6, 0.2, 0.1, 0, 0.1};

   rsTable emailTable, pagerTable;
   rsTable_Data emailBody;
   rsTable_Heading emailHeading;
   rsTable_Data pagerBody;
   rsTable_Heading pagerHeading;

   // text strings
   String strModifyEmail;
   String strModifyPager;
   String strModifySnmp;

   String strNumeric;
   String strAlphanumeric;
   String strYes;
   String strNo;

   // holds the email and pager info in String that can be displayed in table
   String emailData[] = new String[NUM_EMAIL_COLUMNS];
   /**
    * Row buffer reused for every row passed to addData.
    */
   String pagerData[] = new String[NUM_PAGER_COLUMNS];

   /**
    * Internal ids that actionPerformed passes to showModifyPanel, which maps them to work panel
    * numbers.
    */
   private static int EMAIL_PANEL = 16;
   private static int PAGER_PANEL = 17;
   private static int SNMP_PANEL = 18;


   //******************************************************
   //                      CONSTRUCTOR(S)
   //******************************************************


   /**
   * Constructor
   */
   public rsProblemNotification(rsWorkManager manager)
   {
      super(manager, strHelpId);
   }

   /**
   * Initialize the problem notification panel
   */
   public void initialize()
   {
      super.initialize();
      setBackground(bg_color);

      // Get text for strings.
      strYes = getText("PN_YES");
      strNo = getText("PN_NO");
      strNumeric = getText("PN_NUMERIC");
      strAlphanumeric = getText("PN_ALPHANUMERIC");

      // Components must exist before layoutComponents adds them to the layouts.
      setupComponents();
      layoutComponents();
   }

   /**
   * Setup components on the panel 
   */
   private void setupComponents()
   {
      titleLabel = new Label(getText("PN_PN"));
      titleLabel.setFont(title_font);
      titleLabel.setForeground(title_color);

      epPanel = new Panel();
      epPanel.setBackground(panel_color);

      EPheader = new rsLabelCanvas(getText("PN_EP_NOTIF"));
      EPheader.setForeground(rsTorrivoApplet.hdr_color1);
      EPheader.setFont(rsTorrivoApplet.hdr_font1);

      emailPanel = new Panel(new BorderLayout());

      spEmail = new rsScrollPane();
      // Scroll step equals one table row.
      spEmail.getVAdjustable().setUnitIncrement(ROW_HEIGHT);

      emailSizer = new Panel(new BorderLayout());
      emailSizer.setBackground(bg_color);

      emailBgPanel = new Panel(new BorderLayout());
      emailBgPanel.setBackground(bg_color);

      pagerPanel = new Panel(new BorderLayout());

      spPager = new rsScrollPane();
      spPager.getVAdjustable().setUnitIncrement(ROW_HEIGHT);

      pagerSizer = new Panel(new BorderLayout());
      pagerSizer.setBackground(bg_color);

      pagerBgPanel = new Panel(new BorderLayout());
      pagerBgPanel.setBackground(bg_color);

      // - Initialize the email table
      int availableWidth = (getSize().width - 10*2 - X_GAP - 7*5)/fontPoint;

      //  * column widths start from the heading texts; the spare
      //    width (if any) goes to the first column
      emailTable = new rsTable(sa, 1, NUM_EMAIL_COLUMNS, (short)0x02);
      emailTitle[0] = getText("PN_EMAIL_DEST");
      emailTitle[1] = getText("PN_INFO");
      emailTitle[2] = getText("PN_ERRORS");

      // availableWidth is the panel width less insets and gaps, in font-size units; e.g. width 665
      // at a 12-point font gives (665-20-10-35)/12 = 50. If the panel has no size yet the result
      // is negative and no spare width is handed out.
      int emailWidths[] = new int[NUM_EMAIL_COLUMNS];
      int emailWidthSum = 0;
      for(int col = 0; col < NUM_EMAIL_COLUMNS; col++)
      {
         // Each column starts at its heading's pixel width in font units plus PADDING, e.g. a
         // 36-pixel heading at 12 points gives 36/12+2 = 5.
         emailWidths[col] = fmTable.stringWidth(emailTitle[col])/fontPoint + PADDING;
         emailWidthSum += emailWidths[col];
      }
      // Only the first column grows: headings of widths 10, 6 and 8 with 50 available leave 26
      // spare, making the first column 36; with no spare width the heading widths stand.
      int emailExtra = availableWidth-emailWidthSum;
      if(emailExtra > 0)
         emailWidths[0] += emailExtra;
       
      for(int col = 0; col < NUM_EMAIL_COLUMNS; col++)
         emailTable.addColumn(col+1, emailTitle[col], emailWidths[col], false, 1);

      // Headings are drawn once here; row data is drawn later by the fill methods.
      emailTable.mytitle.start_x = PADDING;
      emailTable.mytitle.drawHeading();

      // - Initialize the pager table
      //  * column widths start from the heading texts; the spare
      //    width is shared out by pagerColumnWeight, the rest goes
      //    to the last column
      pagerTable = new rsTable(sa, 1, NUM_PAGER_COLUMNS, (short)0x02 );
      pagerTitle[0] = getText("PN_DESCRIPTION");
      pagerTitle[1] = getText("PN_PAGER_DEST");
      pagerTitle[2] = getText("PN_PIN_NUMBER");
      pagerTitle[3] = getText("PN_ENABLED");
      pagerTitle[4] = getText("PN_PAGER_TYPE");

      int pagerWidths[] = new int[NUM_PAGER_COLUMNS];
      int pagerWidthSum = 0;
      for(int col = 0; col < NUM_PAGER_COLUMNS; col++)
      {
         pagerWidths[col] = fmTable.stringWidth(pagerTitle[col])/fontPoint + PADDING;
         pagerWidthSum += pagerWidths[col];
      }
      // Spare width is split by pagerColumnWeight with each share truncated; e.g. 7 spare gives 4,
      // 1, 0, 0 and 0, raising the sum by 5.
      int pagerExtra = availableWidth-pagerWidthSum;
      if(pagerExtra > 0)
         for(int col = 0; col < NUM_PAGER_COLUMNS; col++)
         {
            int extra = (int)(pagerExtra*pagerColumnWeight[col]);
            pagerWidths[col] += extra;
            pagerWidthSum += extra;
         }
      // What truncation lost goes to the last column, so in that example it gains the remaining 2
      // and the widths total exactly availableWidth.
      if(pagerExtra > 0)
         pagerWidths[NUM_PAGER_COLUMNS-1] += availableWidth-pagerWidthSum;
       
      for(int col = 0; col < NUM_PAGER_COLUMNS; col++)
         pagerTable.addColumn(col+1, pagerTitle[col], pagerWidths[col], false, 1);

      pagerTable.mytitle.start_x = PADDING;
      pagerTable.mytitle.drawHeading();



      // - Initialize snmp panel
      snmpPanel = new Panel();
      snmpPanel.setBackground(panel_color);

      snmpHeader = new rsLabelCanvas(getText("PN_SNMP_NOTIF"));
      snmpHeader.setForeground(rsTorrivoApplet.hdr_color1);
      snmpHeader.setFont(rsTorrivoApplet.hdr_font1);

      String txt = new String("");

      // Starts empty; start sets it to the MIB enabled or disabled text.
      mibStatus = new rsLabelCanvas(txt);
      mibStatus.setFont(Plaintext_font);

      spSnmp = new rsScrollPane();
      spSnmp.getVAdjustable().setUnitIncrement(LINE_HEIGHT);
      spSnmp.setSize(5,5);

      snmpSizer = new Panel(new BorderLayout());

      snmpBgPanel = new Panel(new BorderLayout());
      snmpBgPanel.setBackground(bg_color);

      // Filled in start by draw_subpanel from the current torrivo.
      snmpSubPanel = new rsPNsubpanel(1, sa, 0, 0);

      // - Initialize buttons
      strModifyEmail = getText("PN_MODIFY_EMAIL");
      // All three buttons share this panel as listener; actionPerformed tells them apart by event
      // source.
      btnEmail = new Button(strModifyEmail);
      btnEmail.setBackground(rsTorrivoApplet.btn_color);
      btnEmail.setForeground(rsTorrivoApplet.btn_txt_color);
      btnEmail.setFont(rsTorrivoApplet.hdr_font1);
      btnEmail.setCursor(butnCursor);
      btnEmail.addActionListener(this);

      strModifyPager = getText("PN_MODIFY_PAGER");
      btnPager = new Button(strModifyPager);
      btnPager.setBackground(rsTorrivoApplet.btn_color);
      btnPager.setForeground(rsTorrivoApplet.btn_txt_color);
      btnPager.setFont(rsTorrivoApplet.hdr_font1);
      btnPager.setCursor(butnCursor);
      btnPager.addActionListener(this);

      strModifySnmp = getText("PN_MODIFY_SNMP");
      btnSnmp = new Button(strModifySnmp);
      btnSnmp.setBackground(rsTorrivoApplet.btn_color);
      btnSnmp.setForeground(rsTorrivoApplet.btn_txt_color);
      btnSnmp.setFont(rsTorrivoApplet.hdr_font1);
      btnSnmp.setCursor(butnCursor);
      btnSnmp.addActionListener(this);
   }


   /**
   * layout the panel with all of the components
   */
   private void layoutComponents()
   {
      GridBagLayout layout;
      GridBagConstraints constraints, innerConstraints;

      layout = new GridBagLayout();
      setLayout(layout);

      constraints = new GridBagConstraints();       // outer panel
      innerConstraints = new GridBagConstraints();  // embeded panel

      // Title label
      constraints.gridx = 0;
      constraints.gridy = 0;
      // The title spans the three button columns of the bottom row.
      constraints.gridwidth = 3;
      constraints.gridheight = 1;
      constraints.weightx = 100;
      constraints.weighty = 0;
      constraints.insets = new Insets(5, X_GAP, 0, X_GAP);
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.NORTHWEST;

      add(titleLabel, constraints);

      // Panel containing email, pager panels
      epPanel.setLayout(new GridBagLayout());  // inner gridbag layout
      innerConstraints.gridx = 0;
      innerConstraints.gridy = 0;
      innerConstraints.weightx = 100;
      innerConstraints.weighty = 0;
      innerConstraints.insets = new Insets(0, 5, 5, 5);
      innerConstraints.fill = GridBagConstraints.NONE;
      innerConstraints.anchor = GridBagConstraints.NORTHWEST;

      epPanel.add(EPheader, innerConstraints);

      // Email and pager tables get equal weights, so they split the inner panel's spare height
      // evenly.
      innerConstraints.weighty = 50;
      innerConstraints.gridy = 1;
      innerConstraints.fill = GridBagConstraints.BOTH;

      epPanel.add(emailPanel, innerConstraints);

      innerConstraints.gridy = 2;
      // innerConstraints keeps one Insets object, so this and later inset changes carry over to
      // every add that follows.
      innerConstraints.insets.top = 5;

      epPanel.add(pagerPanel, innerConstraints);

      constraints.gridy = 1;
      // The email/pager block gets 60 and the SNMP block 30 of the spare height, about two to one.
      constraints.weighty = 60;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.insets.top = 0;
      constraints.insets.bottom = 5;

      add(new rsBorderPanel(epPanel), constraints);

      // Panel containing snmp panels
      // - Inner gridbag layout
      snmpPanel.setLayout(layout);      // reset snmpPanel layout

      innerConstraints.weighty = 0;
      innerConstraints.gridx = 0;
      innerConstraints.gridy = 0;
      innerConstraints.fill = GridBagConstraints.NONE;
      innerConstraints.insets.top = 0;
      innerConstraints.insets.bottom = 0;

      snmpPanel.add(snmpHeader, innerConstraints);

      innerConstraints.gridy = 1;
      innerConstraints.insets.bottom = 5;

      snmpPanel.add(mibStatus, innerConstraints);

      // .. snmp subpanel (use sizer panel)
      snmpSizer.add(snmpSubPanel, BorderLayout.CENTER);
      spSnmp.add(snmpSizer);

      snmpBgPanel.add(spSnmp, BorderLayout.CENTER);

      innerConstraints.weighty = 100;
      innerConstraints.gridy = 2;
      innerConstraints.fill = GridBagConstraints.BOTH;

      snmpPanel.add(snmpBgPanel, innerConstraints);

      // - Add the inner snmp panel
      constraints.gridy = 2;
      constraints.weighty = 30;
      constraints.insets.top = 5;

      add(new rsBorderPanel(snmpPanel), constraints);

      // Buttons bottom panel
      FontMetrics fontMetrics = getFontMetrics(rsTorrivoApplet.hdr_font1);
      int emailWidth, pagerWidth, snmpWidth, maxWidth;
      emailWidth = fontMetrics.stringWidth(strModifyEmail);
      pagerWidth = fontMetrics.stringWidth(strModifyPager);
      snmpWidth = fontMetrics.stringWidth(strModifySnmp);

      maxWidth = Math.max(emailWidth, Math.max(pagerWidth, snmpWidth));
      // The widest label plus 40 pixels sets a common width for all three buttons.
      maxWidth += 40;

      constraints.gridy = 3;
      constraints.weighty = 0;
      constraints.gridwidth = 1;
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.EAST;
      // ipadx pads each button up to that width; labels 80, 100 and 90 pixels wide give max 140
      // and pads 60, 40 and 50.
      constraints.ipadx = maxWidth - emailWidth;
      constraints.insets.left = 0;
      constraints.insets.bottom = 5;
      constraints.insets.right = X_GAP*2;

      add(btnEmail, constraints);

      // The pager button keeps the EAST anchor; with weightx 0 its column gets no extra space.
      constraints.gridx = 1;
      constraints.ipadx = maxWidth - pagerWidth;
      constraints.insets.left = X_GAP*2;
      constraints.weightx = 0;

      add(btnPager, constraints);

      constraints.gridx = 2;
      // Columns 0 and 2 share the spare width equally, and with EAST and WEST anchors the three
      // buttons stay grouped in the middle.
      constraints.weightx = 100;
      constraints.anchor = GridBagConstraints.WEST;
      constraints.ipadx = maxWidth - snmpWidth;
      constraints.insets.right = 0;

      add(btnSnmp, constraints);
   }

   /**
   * Get info from server and start creating tables and display components
   */
   public void start() throws Exception
   {
      super.start();
      // Get PN info string, containing email list, pager list and SNMP info.
      sendInfoRequest(4);
      rsResponse infoResponse = getInfoResponse();

      // Tables and SNMP text are updated only when no error occurred and a reply arrived;
      // otherwise only message "0" is sent and the display is left as it was.
      if(!error_occurred() && infoResponse != null)
      {
         // Response code 999 sends MSG_1533 in place of "0".
         if(infoResponse.responseCode() == 999)
            sendMsg("MSG_1533");
         else
            sendMsg("0");
         cur_torrivo = infoResponse.info();

         cur_pnConfig = cur_torrivo.pnConfig();

         // Must run before the total_rows tests below, which they set.
         fillEmailData();
         fillPagerData();

         // Add the email, pager tables to the panel and repaint.

         emailPanel.removeAll();
         // Containers are emptied before adding, so a repeated start replaces the tables instead
         // of stacking copies.
         pagerPanel.removeAll();

         emailPanel.add(emailTable.mytitle, BorderLayout.NORTH);

         emailSizer.removeAll();
         spEmail.removeAll();

         // With no rows the sizer stays empty and only the heading shows.
         if(emailTable.total_rows > 0)
            emailSizer.add(emailTable.mydata, BorderLayout.CENTER);

         spEmail.add(emailSizer);

         emailBgPanel.removeAll();
         emailBgPanel.add(spEmail, BorderLayout.CENTER);

         emailPanel.add(emailBgPanel, BorderLayout.CENTER);

         pagerPanel.add(pagerTable.mytitle, BorderLayout.NORTH);

         pagerSizer.removeAll();
         spPager.removeAll();

         if(pagerTable.total_rows > 0)
            pagerSizer.add(pagerTable.mydata, BorderLayout.CENTER);

         spPager.add(pagerSizer);

         pagerBgPanel.removeAll();
         pagerBgPanel.add(spPager, BorderLayout.CENTER);

         pagerPanel.add(pagerBgPanel, BorderLayout.CENTER);



         // - fill in the SNMP section
         snmpSubPanel.draw_subpanel(cur_torrivo);
         // The allowMibRead flag picks the MIB status text.
         if(cur_pnConfig.snmpConfig().allowMibRead())
            mibStatus.setText(getText("PN_MIB_ENABLED"));
         else
            mibStatus.setText(getText("PN_MIB_DISABLED"));
         // Invalidating the label and validating its panel lets it resize to the new text.
         mibStatus.invalidate();
         snmpPanel.validate();

         validate();

         // Re-enables the buttons disabled by actionPerformed.
         setPanelEnabled(true, (short)0);
      }
      else
      {
         sendMsg("0");
      }
   }


   /**
   * Clear the torrivo information and reset the scrollbars.
   */
   public void suspend()
   {
      // Drops the loaded data; start must run again before the tables are refilled.
      cur_pnConfig = null;
      cur_torrivo = null;
      spEmail.resetScrollbars();
      spPager.resetScrollbars();
      spSnmp.resetScrollbars();
   }


   /**
   * Fill in the email table from the torrivo's email list.
   */
   private void fillEmailData()
   {
      int numberOfEmails = cur_pnConfig.numberOfEmails();
      // total_rows is set even for zero or negative counts, so start's total_rows test then leaves
      // the data area out.
      emailTable.row_count = 0;        // initial row count == 0
      emailTable.total_rows = numberOfEmails;

      // With no rows, sort and draw are skipped.
      if(numberOfEmails <= 0)
         return;

      for(int index = 0; index < numberOfEmails; ++ index)
      {
         cur_email = cur_pnConfig.email(index);

         emailData[0] = cur_email.emailAddr();
         
         short errorType;
         errorType = cur_email.errorType();
         // Bit 1 of errorType fills the second column and bit 2 the third; e.g. 3 gives Yes and
         // Yes, 2 gives No and Yes.
         if((errorType & 1) > 0)
            emailData[1] = strYes;
         else
            emailData[1] = strNo;
         if((errorType & 2) > 0)
            emailData[2] = strYes;
         else
            emailData[2] = strNo;

         // The same buffer is refilled for every email.
         emailTable.addData(emailData);
      }
      // Sorting and drawing run once, after every row has been added.
      emailTable.mydata.sort(0,1,2);
      emailTable.mydata.drawData();
   }
   

   /**
   * Fill in the pager table from the torrivo's pager list.
   */
   private void fillPagerData()
   {
      int numberOfPagers = cur_pnConfig.numberOfPagers();
      pagerTable.row_count = 0;        // initial row count == 0
      pagerTable.total_rows = numberOfPagers;

      if(numberOfPagers <= 0)
         return;

      for(int index = 0; index < numberOfPagers; ++ index)
      {
         cur_pager = cur_pnConfig.pager(index);

         pagerData[0] = cur_pager.name();
         pagerData[1] = cur_pager.phoneNumber();
         pagerData[2] = cur_pager.idNumber();
         
         if(cur_pager.isEnabled())
            pagerData[3] = strYes;
         else
            pagerData[3] = strNo;

         // Type 0 shows the numeric text, 1 the alphanumeric text, and any other value an empty
         // cell.
         if(cur_pager.type() == 0)
            pagerData[4] = strNumeric;
         else if(cur_pager.type() == 1)
            pagerData[4] = strAlphanumeric;
         else
            pagerData[4] = "";
         
         pagerTable.addData(pagerData);
      }
      pagerTable.mydata.sort(0,1,2);
      pagerTable.mydata.drawData();
      
   }

   public void actionPerformed(ActionEvent evt)
   {
      super.actionPerformed(evt);

      Object source = evt.getSource();

      // Buttons are disabled before the switch so a further click cannot start a second one.
      setPanelEnabled(false, (short)0);
      if(source == btnEmail)
         showModifyPanel(EMAIL_PANEL);
      else if(source == btnPager)
         showModifyPanel(PAGER_PANEL);
      else if(source == btnSnmp)
         showModifyPanel(SNMP_PANEL);
   }

   private void showModifyPanel(int panelId)
   {
      // Clears the loaded data and scroll positions before leaving this panel.
      suspend();
      if(panelId == EMAIL_PANEL)
         showWorkPanel(11, true);
      else if(panelId == PAGER_PANEL)
         showWorkPanel(12, true);
      else if(panelId == SNMP_PANEL)
         showWorkPanel(13, true);
   }

   public void setPanelEnabled(boolean enabled, short level)
   {
      // Also enables or disables the three modify buttons along with whatever the base class
      // controls.
      super.setPanelEnabled(enabled, level);
      btnEmail.setEnabled(enabled);
      btnPager.setEnabled(enabled);
      btnSnmp.setEnabled(enabled);
   }
}
