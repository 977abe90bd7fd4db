/*
 * Lets the user view and edit the list of pager destinations and the per-problem page limit held
 * in the server's configuration, keeping changes local until Perform is pressed. start fetches the
 * configuration, and extractDestinations fills vecActive (what the table shows) and vecOriginal
 * (what the server had) with the same pager objects. addElement and removeElement edit vecActive
 * and record the net changes in vecAdded and vecRemoved. doPerform turns those changes into an
 * action list on cur_torrivo in a fixed order, and run sends it on a separate thread;
 * failedResults relies on that same order to tell which change a failed result belongs to. suspend
 * clears all of this state, so each showing starts from a fresh query.
 */
package torrivo.panels;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import torrivo.info.rsErrorPager;
import torrivo.info.rsPNConfig;
import torrivo.info.rsTorrivo;
import torrivo.server.rsResponse;
import torrivo.tools.rsBorderPanel;
import torrivo.tools.rsEntryField;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsSpinner;
import torrivo.tools.rsTable;
import torrivo.tools.rsTable_Data;
import torrivo.tools.rsVertLayout;

/**
 *<p>
 *This class creates a panel with which the customer can view
 *Torrivo's configuration for outputting messages to pagers.
 *From this panel the customer can add pagers to the list of
 *pager destinations, delete those destinations, set the
 *maximum number of times to dispatch notices for problems
 *detected by Torrivo, enable those destinations, and send
 *test pages to the pagers with enabled destinations.  The
 *customer also uses this panel to add pagers to the list
 *of destinations.
 **/

public class rsModifyPager extends rsModifyPanel implements Runnable, ActionListener, MouseListener, ItemListener {
    
    // header index for help text file
    private static final String strHelpId = "MP";
    
    /**
     * Table text font; its point size (fontPoint) is also the unit for column widths and
     * horizontal scrolling, and its metrics give ROW_HEIGHT for vertical scrolling.
     */
    private final Font   tableFont = rsTorrivoApplet.tbl_font2;
    private final FontMetrics fmTable = getFontMetrics(tableFont);
    private final int fontPoint = tableFont.getSize();
    private final int PROBLEM_NOTIFICATION = 5;
    private final int PADDING = 2;
    /**
     * Height of one table row (font line height plus PADDING pixels), used as the vertical scroll
     * step so one click moves one row.
     */
    private final int ROW_HEIGHT = fmTable.getHeight() + PADDING;
     
    /**
     * Must match the lengths of headingText, pagerTitle, tableRow and columnWeight, and the column
     * indexes used in updateTableData and getSelectedRow.
     */
    private static final int NUM_PAGER_COLUMNS = 5;
    /**
     * Bounds of the max-pages spinner; start sets the spinner to the server's current value, so
     * that value is expected to lie between these two.
     */
    private static final int MAX_PAGES_LOWEST = 1;
    private static final int MAX_PAGES_HIGHEST = 5;
    /**
     * Characters refused in the PIN and description; the entry fields are given this set, and
     * addElement checks it again before accepting a pager.
     */
    private static final String BAD_PAGER_CHARS = "\"'`@*\\|()!&<>;:$";
    /**
     * Set refused in the pager phone number; unlike BAD_PAGER_CHARS it lets parentheses and
     * semicolons through.
     */
    private static final String BAD_PAGER_PHONE_CHARS = "\"'`@\\|!&<>$*:";
    /**
     * Set refused in both password fields; unlike BAD_PAGER_CHARS it lets @, *, !, & and ;
     * through.
     */
    private static final String BAD_PAGER_PASSWD_CHARS = "\"'`\\|()$<>:";

    /**
     * Configuration from the last start; doPerform queues actions on it and run sends them, so it
     * must stay set from start until run finishes. suspend clears it.
     */
    private rsTorrivo cur_torrivo = null;
    private rsPNConfig cur_pnConfig = null;
    /**
     * Scratch reference reused by updateTableData for each row.
     */
    private rsErrorPager cur_pager = null;

    /**
     * Pagers the server had at the last start that have not been removed since; each is the same
     * object held in vecActive.
     */
    private Vector vecOriginal = new Vector();
    /**
     * Pagers currently shown in the table: the original ones not removed, plus the ones added in
     * this session.
     */
    private Vector vecActive = new Vector();
    /**
     * Pagers added in this session and not yet sent; removing one of these drops it from here
     * instead of queuing a server removal.
     */
    private Vector vecAdded = new Vector();
    /**
     * Pagers taken out of vecOriginal by the user; doPerform turns each one into a removal action.
     */
    private Vector vecRemoved = new Vector();

    private Label      lblMaxNotifs = null;
    private rsSpinner   spinMaxNotifs = null;
    /**
     * Server's limit as loaded; doCancel and doPerform compare the spinner against it to decide
     * whether the limit changed.
     */
    private int iMaxPagesPerProblem = 0;
    /**
     * Set by doCancel and doPerform; goodResults and failedResults read it to report the limit
     * change or to find its action result.
     */
    private boolean bModifyMax = false;

    private rsScrollPane spEntry = null;
    private rsBorderPanel entryBorderPanel = null;
    private Label      lblDestination = null;
    private Label      lblDestinationList = null;
    private Label      lblPagerNum = null;
    private Label      lblPagerType = null;
    private Label      lblPinNumber = null;
    private Label      lblPassword = null;
    private Label      lblPasswordVerif = null;
    private Label      lblDescription = null;
    private rsEntryField  efPagerNumber = null;
    private rsEntryField  efPinNumber = null;
    private rsEntryField  efPassword = null;
    private rsEntryField  efPasswordVerif = null;
    private rsEntryField  efDescription = null;
    private Choice     pagerTypeChoice = null; // numeric | alphanumeric
    private Checkbox   cbEnabled = null;
    private Checkbox   cbSendTest = null;
    /**
     * Taken from cbSendTest in doPerform so the result handlers know whether a test-page action
     * was queued last.
     */
    private boolean bSendTestPages = false;

    private rsScrollPane spDestination = null;
    private rsPanelExt  pnlTableHelper = null;
    private rsTable pagerTable = null;

    /**
     * Text keys for the five column titles, in the order updateTableData fills each row:
     * description, phone number, PIN, enabled, type.
     */
    private String [] headingText = { "MP_DESCRIPTION",
                                      "MP_PAGE_DEST",
                                      "MP_PIN_NUMBER",
                                      "MP_ENABLED",
                                      "MP_PAGER_TYPE" };
    private String [] pagerTitle = new String[NUM_PAGER_COLUMNS];

    /**
     * Column widths in units of fontPoint, recomputed by initialize.
     */
    int [] columnWidth = new int [NUM_PAGER_COLUMNS];
    /**
     * Share of the leftover table width given to each column; the shares add up to 1.0, so the
     * whole surplus is spread before rounding.
     */
    double [] columnWeight = new double [] { 0.6, 0.2, 0.1, 0.0, 0.1};

    /**
     * Buffer refilled for each row passed to pagerTable.addData.
     */
    private String [] tableRow = new String[NUM_PAGER_COLUMNS];
    String strYes, strNo, strNumeric, strAlphanumeric;
    /**
     * Phone number and PIN of the selected row, set by getSelectedRow and read by removeElement.
     */
    String strSelectedPhoneNumber, strSelectedPIN;

    /**
     *Constructs a customer pager modification panel, performing
     *all necessary one-time initialization.
     *@param wm the work manager this panel is associated with.
     **/

    public rsModifyPager(rsWorkManager wm) {
        // Only passes the work manager and help key up; the widgets and texts are set up later by
        // the panel methods and initialize.
        super(wm, strHelpId);
    }

    /**
     *Finish initializing the work panel.
     **/

    public void initialize() {

        // Runs before the rest of this method, which needs spEntry and pnlTableHelper already
        // created by entryPanel and listPanel.
        super.initialize();

        // get table titles
        int i;
        for (i=0; i < headingText.length; i++) {
            pagerTitle[i] = getText(headingText[i]);
        } // for i

        strYes = getText("MP_YES");
        strNo = getText("MP_NO");
        strNumeric = getText("MP_NUMERIC");
        strAlphanumeric = getText("MP_ALPHANUMERIC");

        // Gives the entry scroll pane a fixed size, then validates so the layout takes it before
        // the table is built.
        spEntry.setSize(233,318);
        validate();

        pagerTable = new rsTable(sa, 1, NUM_PAGER_COLUMNS, (short)1);
        
        // Target table width in point-size units, about 600 pixels divided by the font size; for
        // example 600/12 = 50.
        int maxTableWidth = 600/fontPoint;
        int totalWidth = 0;
        
        columnWidth = new int[NUM_PAGER_COLUMNS];

        // Each column starts as wide as its title in the same units, plus PADDING; for example a
        // 96-pixel title at 12 points gives 96/12 + 2 = 10.
        for (i=0; i <  NUM_PAGER_COLUMNS; i++) {
             columnWidth[i] = 
		( fmTable.stringWidth(pagerTitle[i])/fontPoint ) + PADDING;
	       totalWidth += columnWidth[i];
	    }

        // Any surplus is shared out by columnWeight. Integer truncation can leave some over: a
        // surplus of 17 gives 10, 3, 1, 0 and 1, which is 15 in total.
        int extraWidth = maxTableWidth - totalWidth;
        if (extraWidth > 0) {
              for (i=0; i< NUM_PAGER_COLUMNS; i++) {
                   int width = (int)(extraWidth * columnWeight[i]);
                   columnWidth[i] += width;
		   totalWidth += width;
             }
         }
         // The last column takes whatever remains (2 in that example), so the widths add up to
         // exactly maxTableWidth; if the titles alone are wider than the target, this shrinks the
         // last column instead.
         columnWidth[NUM_PAGER_COLUMNS - 1] += (maxTableWidth - totalWidth);

        for (i=0; i < NUM_PAGER_COLUMNS; i++) {
             // addColumn takes column numbers starting at 1.
             pagerTable.
		       addColumn(i+1,
			 		 pagerTitle[i],
			 		 columnWidth[i],
			 		 false,
			 		 1);
         }
		
        
        // The heading is drawn once and placed North; updateTableData later swaps only the data
        // part in the center.
        pagerTable.mytitle.drawHeading();

        pnlTableHelper.removeAll();
	    pnlTableHelper.add(pagerTable.mytitle, "North");
    }

    /**
     *Called each time the panel is shown.  Clears the user's
     *selections, queries Torrivo for the latest pager configuration,
     *and displays that information.
     *@exception Exception thrown by subsequent methods on error.
     **/

    public void start() throws Exception {

      super.start();

      // Queries the server for the current configuration; the reply is then read from
      // getInfoResponse before any fields are touched.
      sendInfoRequest(4);
      rsResponse resp = getInfoResponse();

      if (!error_occurred() && resp != null) {
	    // A 999 code still carries configuration data: it posts MSG_1533 and then loads the data
	    // like a normal reply, while other codes clear the message line.
	    if (resp.responseCode() == 999) {
          sendMsg("MSG_1533");
        }
        else {
	      sendMsg("0");
        }

        cur_torrivo = resp.info();
        cur_pnConfig = cur_torrivo.pnConfig();
        // The loaded limit is kept so later spinner changes can be detected.
        iMaxPagesPerProblem = cur_pnConfig.maxPagesPerProblem();
        spinMaxNotifs.setSelectedValue(iMaxPagesPerProblem);
        // Rebuilds the local lists and the table, then resets the entry fields to the defaults for
        // a new pager.
        extractDestinations();
        updateTableData();
        cbEnabled.setState(true);
        cbSendTest.setState(false);
        bSendTestPages = false;
        bModifyMax = false;
        pagerTypeChoice.select(0);
        efPagerNumber.setText("");
        efPinNumber.setText("");
        efPassword.setText("");
        efPasswordVerif.setText("");
        efDescription.setText("");
        setPanelEnabled(true, (short)0);
        // No row is selected after a refresh, so Remove starts disabled; mousePressed turns it on.
        btnRemove.setEnabled(false);
      } 
      else {
        // On an error or a missing reply, only the message line is cleared and no configuration is
        // loaded.
        sendMsg("0");
      }
    }

    /**
     *Body of the perform thread.  Sends the queued actions to
     *Torrivo and reports the results.
     **/

    public void run() {
      // The action list was built on cur_torrivo by doPerform, and it is sent from this
      // background thread so the UI is not blocked while the server works.
      sendInfoRequestCE(131072, 
        cur_torrivo.getActionList(), startProgressMonitor(this));
      rsResponse resp = getInfoResponse();
      
      sendMsg("0");

      // Code 0 goes to goodResults and any other code goes to failedResults, which reads
      // per-action results from the returned configuration; both leave the panel.
      if (!error_occurred() && resp != null) {
        if (resp.responseCode() == 0) {
          goodResults();
        }
        else {
	      failedResults(resp);
        }
      }
    }

    /**
     *Executed when the user selects another panel.
     **/

    public void suspend() {

      // Resets the scroll positions and drops the loaded configuration and all four lists, so any
      // unsent edits are discarded; the next start reloads from the server.
      super.suspend();

      spEntry.resetScrollbars();
      spDestination.resetScrollbars();
      cur_torrivo = null;
      cur_pnConfig = null;
      cur_pager = null;

      vecOriginal.removeAllElements();
      vecActive.removeAllElements();
      vecAdded.removeAllElements();
      vecRemoved.removeAllElements();
    }

    /**
     *Displayed info area text.
     **/

    String titleText() {
      return getText("MP_MP");
   }

    /* Pager settings.  */
    Panel upperPanel() {
        
        // Built once and kept in pnlUpper; later calls return the same panel.
        if ( pnlUpper == null) {

            Container pnl = new Panel(new GridBagLayout());
            GridBagConstraints layoutConstraints = new GridBagConstraints();
            
            // Its value is compared with iMaxPagesPerProblem to detect a change of the limit.
            spinMaxNotifs = new rsSpinner(MAX_PAGES_LOWEST, MAX_PAGES_HIGHEST);
            spinMaxNotifs.setSize(spinMaxNotifs.getPreferredSize());
            spinMaxNotifs.setBackground(Color.white);
            layoutConstraints.insets = new Insets(5,5,5,5);
            layoutConstraints.fill = GridBagConstraints.NONE;
            layoutConstraints.anchor = GridBagConstraints.NORTHWEST;
            pnl.add(spinMaxNotifs, layoutConstraints);
            
            lblMaxNotifs = new Label(getText("MP_MAX_PAGES"));
            lblMaxNotifs.setFont(rsTorrivoApplet.hdr_font1);
            lblMaxNotifs.setForeground(rsTorrivoApplet.hdr_color1);
            layoutConstraints.gridx = 1;
            // The label takes all the extra horizontal space, so the spinner stays at its
            // preferred width on the left.
            layoutConstraints.weightx = 100.0;
            pnl.add(lblMaxNotifs, layoutConstraints);
            
            pnlUpper = new rsBorderPanel(pnl);
        }
        return pnlUpper;
    }
    
    /* send-test-page checkbox */
    Panel lowerPanel() {
	
	    // Cached like upperPanel; the checkbox state is read only when Perform is pressed.
	    if (pnlLower == null) {
		
	        Container pnl = new Panel(new FlowLayout(FlowLayout.LEFT));
	        cbSendTest = new Checkbox(getText("MP_SEND_TEST"));
	        cbSendTest.setFont(rsTorrivoApplet.hdr_font1);
	        cbSendTest.setForeground(rsTorrivoApplet.hdr_color1);
	        cbSendTest.setBackground(rsTorrivoApplet.bg_color1);
	        pnl.add(cbSendTest);
	        
	        pnlLower = new rsBorderPanel(pnl);
	    }
	    return pnlLower;
	}
    
    /* Configuration of pager drivers.  */
    Panel entryPanel() {
	
	    // Builds the entry form once. The field lengths cap what can be typed: description 256,
	    // pager number 64, PIN 32, passwords 12.
	    if (pnlEntry == null) {

	        pnlEntry = new Panel(new BorderLayout());
	        lblDestination = new Label(getText("MP_PAGE_DEST"));
	        lblDestination.setFont(rsTorrivoApplet.hdr_font2);
	        lblDestination.setForeground(rsTorrivoApplet.hdr_color1);
	        pnlEntry.add(lblDestination, "North");

	        Container pnl = new Panel(new rsVertLayout());

	        lblDescription = new Label(getText("MP_DESCRIPTION"));
	        lblDescription.setFont(rsTorrivoApplet.hdr_font1);
	        lblDescription.setForeground(rsTorrivoApplet.hdr_color1);
	        pnl.add(lblDescription);

	        efDescription = new rsEntryField(25);
	        efDescription.setMaxLength(256);
	        efDescription.setRules(1);
	        efDescription.setExcludeChars(BAD_PAGER_CHARS);
	        efDescription.setBackground(Color.white);
	        efDescription.setFont(rsTorrivoApplet.txt_font1);
	        pnl.add(efDescription);

	        lblPagerNum = new Label(getText("MP_PAGER_NUM"));
	        lblPagerNum.setFont(rsTorrivoApplet.hdr_font1);
	        lblPagerNum.setForeground(rsTorrivoApplet.hdr_color1);
	        pnl.add(lblPagerNum);

	        efPagerNumber = new rsEntryField(25);
	        efPagerNumber.setMaxLength(64);
	        efPagerNumber.setBackground(Color.white);
	        efPagerNumber.setFont(rsTorrivoApplet.txt_font1);
	        efPagerNumber.setRules(1);
	        efPagerNumber.setExcludeChars(BAD_PAGER_PHONE_CHARS);
	        pnl.add(efPagerNumber);

	        lblPinNumber = new Label(getText("MP_PIN_NUMBER"));
	        lblPinNumber.setFont(rsTorrivoApplet.hdr_font1);
	        lblPinNumber.setForeground(rsTorrivoApplet.hdr_color1);
	        pnl.add(lblPinNumber);

	        efPinNumber = new rsEntryField(25);
	        efPinNumber.setMaxLength(32);
	        efPinNumber.setBackground(Color.white);
	        efPinNumber.setFont(rsTorrivoApplet.txt_font1);
	        efPinNumber.setRules(1);
	        efPinNumber.setExcludeChars(BAD_PAGER_CHARS);
	        pnl.add(efPinNumber);

	        // Its state is read when Add is pressed and becomes the new pager's enabled flag.
	        cbEnabled = new Checkbox(getText("MP_ENABLE_NOTIFS"));
	        cbEnabled.setFont(rsTorrivoApplet.txt_font1);
	        cbEnabled.setBackground(rsTorrivoApplet.bg_color1);
	        cbEnabled.setFont(rsTorrivoApplet.hdr_font1);
	        cbEnabled.setForeground(rsTorrivoApplet.hdr_color1);
	        cbEnabled.addItemListener(this);
	        pnl.add(cbEnabled);

	        lblPagerType = new Label(getText("MP_PAGER_TYPE"));
	        lblPagerType.setFont(rsTorrivoApplet.hdr_font1);
	        lblPagerType.setForeground(rsTorrivoApplet.hdr_color1);
	        pnl.add(lblPagerType);

	        // Item order matters: index 0 maps to pager type 0 (numeric) and index 1 to type 1,
	        // both in addElement and in removeElement.
	        pagerTypeChoice = new Choice();
	        pagerTypeChoice.setBackground(Color.white);
	        pagerTypeChoice.setFont(rsTorrivoApplet.txt_font1);
	        pagerTypeChoice.addItem(getText("MP_NUMERIC"));
	        pagerTypeChoice.addItem(getText("MP_ALPHANUMERIC"));
	        pnl.add(pagerTypeChoice);

	        lblPassword = new Label(getText("MP_PASSWORD"));
	        lblPassword.setFont(rsTorrivoApplet.hdr_font1);
	        lblPassword.setForeground(rsTorrivoApplet.hdr_color1);
	        pnl.add(lblPassword);

	        efPassword = new rsEntryField(25);
	        efPassword.setMaxLength(12);
	        efPassword.setBackground(Color.white);
	        // Both password fields echo '*'; addElement requires them to match exactly, with no
	        // trimming.
	        efPassword.setEchoChar('*');
	        efPassword.setRules(1);
	        efPassword.setExcludeChars(BAD_PAGER_PASSWD_CHARS);
	        pnl.add(efPassword);

	        lblPasswordVerif = new Label(getText("MP_PWD_VERIF"));
	        lblPasswordVerif.setFont(rsTorrivoApplet.hdr_font1);
	        lblPasswordVerif.setForeground(rsTorrivoApplet.hdr_color1);
	        pnl.add(lblPasswordVerif);

	        efPasswordVerif = new rsEntryField(25);
	        efPasswordVerif.setMaxLength(12);
	        efPasswordVerif.setBackground(Color.white);
	        efPasswordVerif.setEchoChar('*');
	        efPasswordVerif.setRules(1);
	        efPasswordVerif.setExcludeChars(BAD_PAGER_PASSWD_CHARS);
	        pnl.add(efPasswordVerif);

	        // The form scrolls vertically 10 pixels per click; initialize later fixes the pane's
	        // size.
	        spEntry = new rsScrollPane();

	        spEntry.getVAdjustable().setUnitIncrement(10);
	        entryBorderPanel = new rsBorderPanel(pnl, 0, Color.black, 5);
	        entryBorderPanel.validate();
	        spEntry.add(entryBorderPanel);

	        pnlEntry.add(spEntry, "Center");
        }
        return pnlEntry;
    }

    /* The list of configured pager destinations */

    Panel listPanel() {

    	// Created once; initialize places the table heading inside pnlTableHelper, and
    	// updateTableData places the data there.
    	if (pnlList == null) {

    	    pnlList = new Panel(new BorderLayout());

    	    lblDestinationList = new Label(getText("MP_DEST_LIST"));
    	    lblDestinationList.setFont(rsTorrivoApplet.hdr_font2);
	        lblDestinationList.setForeground(rsTorrivoApplet.hdr_color1);
    	    pnlList.add(lblDestinationList, "North");

	        spDestination = new rsScrollPane();
	        // Scrolls one row vertically and one point-size unit horizontally per click.
	        spDestination.getVAdjustable().setUnitIncrement(ROW_HEIGHT);
	        spDestination.getHAdjustable().setUnitIncrement(fontPoint);

            pnlTableHelper = new rsPanelExt(new BorderLayout());
	        spDestination.add(pnlTableHelper);
    	    pnlList.add(spDestination, "Center");
    	}
    	return pnlList;
    }

    /*
     * Invoked when the user clicks on the 'Add' button.
     */

    void addElement() {

        // Pager number and PIN are trimmed before the checks and before storage; the password and
        // description are not.
        String strPagerNumber = efPagerNumber.getText().trim();
        String strPinNumber = efPinNumber.getText().trim();

        // Checks stop at the first failure and show a single message, in this order: PIN, pager
        // number, passwords, duplicates, description. An empty PIN passes, but whitespace inside
        // it does not.
        for (int i=0; i<strPinNumber.length(); i++) {
          if (Character.isWhitespace(strPinNumber.charAt(i))) {
	        show_msg_window2(this, getText("MSG_1576"),
				         getText("MSG_1576_b",
                            getText("MP_PIN_NUMBER")));
	        return;
          }
        }
       /**
        * Check pin number for invalid characters.
        */
        for (int i=0; i<BAD_PAGER_CHARS.length(); i++) {
          // Reports the first forbidden character in the order of the set, not in the order of the
          // text; for a PIN containing ':' and '(' it names '(' because '(' comes earlier in
          // BAD_PAGER_CHARS.
          if ((strPinNumber.indexOf(BAD_PAGER_CHARS.charAt(i)))!=-1) {
	        show_msg_window2(this, getText("MSG_1575"),
	   		  getText("MSG_1575_b", "" + BAD_PAGER_CHARS.charAt(i),
                  getText("MP_PIN_NUMBER")));
	        return;
          }
        }
      
        // Only the pager number is required; an empty PIN, password or description is accepted.
        if (strPagerNumber.length()==0) {
           show_msg_window(this, "MSG_1730", "MSG_1730_b");
           return;
        }

        for (int i=0; i<strPagerNumber.length(); i++) {
          if (Character.isWhitespace(strPagerNumber.charAt(i))) {
	        show_msg_window2(this, getText("MSG_1576"),
				         getText("MSG_1576_b",
                            getText("MP_PAGER_NUM")));
	        return;
          }
        }

        for (int i=0; i<BAD_PAGER_PHONE_CHARS.length(); i++) {
          if ((strPagerNumber.indexOf(BAD_PAGER_PHONE_CHARS.charAt(i)))!=-1) {
	        show_msg_window2(this, getText("MSG_1575"),
	   		  getText("MSG_1575_b",
                  	BAD_PAGER_PHONE_CHARS.charAt(i) +"",
                  	getText("MP_PAGER_NUM")));
	        return;
          }
        }

        String strPassword = efPassword.getText();
        // The verify field must equal the password exactly; two empty fields pass.
        if (!strPassword.equals(efPasswordVerif.getText())) {
           show_msg_window(this, "MSG_1542", "MSG_1542_b");
           return;
        }
        for (int i=0; i<strPassword.length(); i++) {
          if (Character.isWhitespace(strPassword.charAt(i))) {
	        show_msg_window2(this, getText("MSG_1576"),
	  		      getText("MSG_1576_b", getText("MP_PASSWORD")));
	        return;
          }
        }
      
        for (int i=0; i<BAD_PAGER_PASSWD_CHARS.length(); i++) {
          if ((strPassword.indexOf(BAD_PAGER_PASSWD_CHARS.charAt(i)))!=-1) {
	        show_msg_window2(this, getText("MSG_1575"),
	   		  getText("MSG_1575_b",
                 	BAD_PAGER_PASSWD_CHARS.charAt(i) + "",
                 	getText("MP_PASSWORD")));
	        return;
          }
        }     

      /**
       * Confirm the new pager isn't already in our local list.
       */

       for (int i=0; i < vecActive.size(); i++) {
            // A pager is identified by its phone number plus PIN, so the same number with PIN 1
            // and with PIN 2 makes two destinations. Stored values are trimmed before comparing,
            // to match the trimmed input.
            rsErrorPager ep = (rsErrorPager)vecActive.elementAt(i);
            if (ep.phoneNumber().trim().equals(strPagerNumber) &&
                        ep.idNumber().trim().equals(strPinNumber) ) {
              show_msg_window(this, "MSG_1731", "MSG_1731_b");
              return;
            }
        } //for i loop thru pager destinations

       boolean bState = cbEnabled.getState();
       // Choice index 0 gives type 0, and any other index gives 1.
       int iPagerType = 1;
       if (pagerTypeChoice.getSelectedIndex() == 0)
           iPagerType = 0;
       
       String strDescription = efDescription.getText();
       
       // The description may not contain any whitespace, including spaces between words.
       for (int i=0; i<strDescription.length(); i++) {
         if (Character.isWhitespace(strDescription.charAt(i))) {
	        show_msg_window2(this, getText("MSG_1576"),
	        		        getText("MSG_1576_b", getText("MP_DESCRIPTION")));
	        return;
         }
       }

       for (int i=0; i<BAD_PAGER_CHARS.length(); i++) {
          if ((strDescription.indexOf(BAD_PAGER_CHARS.charAt(i)))!=-1) {
	        show_msg_window2(this, getText("MSG_1575"),
	  		getText("MSG_1575_b", "" + BAD_PAGER_CHARS.charAt(i),
              getText("MP_DESCRIPTION")));
	            return;
          }
       }

      /**
       * Everything A-OK
       */
       rsErrorPager newPager = new rsErrorPager((short)iPagerType, 
                              strPagerNumber, strPassword, strPinNumber, 
		                      strDescription, bState);
       // A new pager goes into both the shown list and vecAdded; doPerform later queues an add
       // action for each entry in vecAdded.
       vecActive.addElement(newPager);
       vecAdded.addElement(newPager);
	   updateTableData();
       // The table was rebuilt, so any earlier selection is gone and Remove is disabled.
       btnRemove.setEnabled(false);
    }

    /*
     * Invoked when the user clicks on the 'Remove' button.
     */

    void removeElement() {
       
        String resultPhoneNumber;
        boolean bFound = false;
        rsErrorPager delPager = null;
        rsErrorPager cur_Pager = null;
	   
	    // Beyond the returned phone number, this also sets strSelectedPhoneNumber and
	    // strSelectedPIN, which the loops below match against. An empty result means no row is
	    // selected.
	    resultPhoneNumber = getSelectedRow();

        // disable remove button when no rows selected.
	    if (resultPhoneNumber.length() == 0) {
	        btnRemove.setEnabled(false);
	        return;
	    }

        // get the selected row and update gui fields.
            for (int i=0; i < vecActive.size(); i++) {
		            // Matches by phone number and PIN rather than by row index, because the table
		            // is sorted and its row order differs from the order of vecActive.
		            cur_Pager = (rsErrorPager)vecActive.elementAt(i);
		            if (cur_Pager.phoneNumber().equals(strSelectedPhoneNumber) &&
                    cur_Pager.idNumber().equals(strSelectedPIN)) {
	                vecActive.removeElementAt(i);
	                delPager = cur_Pager;
		            break;
		        }
	        } 
		
        // remove from original vector and record action
	    for (int i=0; i < vecOriginal.size(); i++) {
                // A pager that came from the server is moved to vecRemoved so that a removal
                // action is queued; vecOriginal and vecActive hold the same objects, so it has
                // already left the shown list above.
                cur_Pager = (rsErrorPager)vecOriginal.elementAt(i);
                if (cur_Pager.phoneNumber().equals(strSelectedPhoneNumber) &&
                    cur_Pager.idNumber().equals(strSelectedPIN)) {
		            bFound = true;
		            vecRemoved.addElement(cur_Pager);
		            vecOriginal.removeElementAt(i);
		            break;
		        }
        }
		
	    // A pager added in this session was never sent, so it is only dropped from vecAdded and no
	    // server action results.
	    if (!bFound) {
           for (int i=0; i < vecAdded.size(); i++) {
             cur_Pager = (rsErrorPager)vecAdded.elementAt(i);
             if (cur_Pager.phoneNumber().equals(strSelectedPhoneNumber) &&
                   cur_Pager.idNumber().equals(strSelectedPIN)) {
		         vecAdded.removeElementAt(i);
		         break;
		      }
           }
        }
        // restore pager info to edit fields
        efPagerNumber.setText(delPager.phoneNumber());
        efPinNumber.setText(delPager.idNumber());
        cbEnabled.setState(delPager.isEnabled());
        // Type 0 selects the numeric item, and any other type selects the second item.
        if (delPager.type() == 0)
            pagerTypeChoice.select(0);
        else
            pagerTypeChoice.select(1);
        efPassword.setText(delPager.password());
        efPasswordVerif.setText(delPager.password());
        efDescription.setText(delPager.name());
        // Rebuilding the table clears the selection, so Remove stays disabled until a row is
        // clicked again. The removed pager's values are left in the fields; re-adding an original
        // pager after this gives one removal plus one addition, which is how an edit reaches the
        // server.
        updateTableData();
        btnRemove.setEnabled(false);
    }

    /*
     * Cancel button invoked by customer.
     */

    void doCancel() {

        // Controls are disabled while the confirmation is open and re-enabled only if the user
        // decides to stay.
        setPanelEnabled(false, (short)1);

        int iMaxPage = spinMaxNotifs.getSelectedValue();

        // A spinner change since start counts as a pending edit, just like added and removed
        // pagers.
        bModifyMax = 
		    (iMaxPage != iMaxPagesPerProblem) ? true:false;

        // With no pending edits the panel closes without asking; a "no" answer keeps all edits and
        // the field contents.
        if (vecAdded.size()>0 || vecRemoved.size()>0 || bModifyMax) {

            yesPressed = show_yesno_window(this, "MSG_1545", "MSG_1545_b");
            if (!yesPressed) {
                resetSelectedRows();
                setPanelEnabled(true, (short)2);
                return;
            }
        } // if previously modified pager destinations exist
      
        // suspend discards the staged lists before the panel is left.
        suspend();
        goHome();
      }

      /*
       * Perform button invoked by customer.
       */

    void doPerform() {

       setPanelEnabled(false, (short)1);

       //determine if we should send test pages.
       bSendTestPages = cbSendTest.getState();
       int iMaxPages = spinMaxNotifs.getSelectedValue();
       bModifyMax = (iMaxPages != iMaxPagesPerProblem) ? true:false;

       /**
        * Confirm Add/Modify/Delete Pager Destination added.
        */

       if (vecAdded.size()==0 && vecRemoved.size()==0 && bModifyMax==false &&
            bSendTestPages==false ) {
         // A test-page request alone counts as work, so Perform goes ahead even when the
         // configuration is unchanged.
         show_msg_window(this, "MSG_1700","MSG_1700_b");
         resetSelectedRows();
         setPanelEnabled(true, (short)2);
         return;
       }

       // Test pages need at least one destination in the shown list.
       if ( bSendTestPages && vecActive.size() == 0) {
	      show_msg_window(this, "MSG_1733","MSG_1733_b");
          resetSelectedRows();
          setPanelEnabled(true, (short)2);
          return;
       }
      
       // Actions are queued in a fixed order: limit change, removals, additions, test pages.
       // failedResults depends on this order to map each result to its change, so reordering here
       // would attribute failures to the wrong change.
       if (bModifyMax)
	      cur_torrivo.modifyPager(iMaxPages);

       for(int i=0; i < vecRemoved.size(); i++) {
	       cur_torrivo.removePager(
		   (rsErrorPager)vecRemoved.elementAt(i));
       }
       
       for(int i=0; i< vecAdded.size(); i++) {
           cur_torrivo.addPager((rsErrorPager)vecAdded.elementAt(i));
       }

       if (bSendTestPages)
           cur_torrivo.sendTestPages();
       
       // The actual send happens in run on a new thread; the panel stays disabled until
       // goodResults or failedResults leaves it.
       sendMsg("MSG_2187");
       new Thread(this, "SpecialistWork.ModifyPager.PerformThread").start();
    }

    /**
     *mouse 'mouse button pressed' event processor.
     *Keeps track of which rows are selected by the user.
     *@param e the mouse event which brought Torrivo here.
     **/

    public synchronized void mousePressed(MouseEvent e) {

       super.mousePressed(e);
    
       Object source = e.getSource();
   
       // Remove is enabled only when a click on the table data leaves a row selected;
       // getSelectedRow also records that row's phone number and PIN for removeElement.
       if (source instanceof rsTable_Data) {
        
        if (getSelectedRow().length() > 0)
	        btnRemove.setEnabled(true);
        else
            btnRemove.setEnabled(false);

       }
    } // mousePressed(MouseEvent)

    public void itemStateChanged(ItemEvent e) {
    }

    // populate active list from rsTorrivo pager objects.
 
    private void extractDestinations() {

        int iNumberPagers = 0;
        rsErrorPager pager;

        // All four lists are cleared and rebuilt from the server data, which drops any unsent
        // edits.
        vecActive.removeAllElements();
        vecOriginal.removeAllElements();
        vecAdded.removeAllElements();
        vecRemoved.removeAllElements();

        iNumberPagers = cur_pnConfig.numberOfPagers();

        for (int i=0; i<iNumberPagers; i++) {
            // Each pager's clone is placed in both vecActive and vecOriginal, so both lists share
            // one object per pager.
            pager = (rsErrorPager)cur_pnConfig.pager(i).clone();
            vecActive.addElement(pager);
            vecOriginal.addElement(pager);
        }
        return;
    }
  
    // update the table with the current pager list.
   
    private void updateTableData() {

      int iSize;

      // The old data component is removed before the rows are rebuilt; when vecActive is empty
      // nothing replaces it, which leaves only the heading.
      if (pagerTable.mydata != null) {
          pnlTableHelper.remove(pagerTable.mydata);
      }

      iSize = vecActive.size();

      if (iSize>0) {
	 
          // The row counters are reset before every row from vecActive is added again.
          pagerTable.row_count = 0;
          pagerTable.total_rows = iSize;

          for (int i=0; i<iSize; i++) {
	        cur_pager = (rsErrorPager)vecActive.elementAt(i);
	        tableRow[0] = cur_pager.name();
	        tableRow[1] = cur_pager.phoneNumber();
	        tableRow[2] = cur_pager.idNumber();
            if (cur_pager.isEnabled())
	            tableRow[3] = strYes;
            else
                tableRow[3] = strNo;

            // A type other than 0 or 1 shows a blank type cell.
            if (cur_pager.type() == 0)
                tableRow[4] = strNumeric;
            else
            if (cur_pager.type() == 1)
                tableRow[4] = strAlphanumeric;
            else
                tableRow[4] = "";

	        pagerTable.addData(tableRow);
	    }

	    // Rows are sorted on columns 0, 1 and 2 (description, phone number, PIN), so the table
	    // order does not follow the order of vecActive.
	    pagerTable.mydata.sort(0,1,2);
	    pagerTable.mydata.drawData();
	    // The listener is added to each new data component so that mousePressed sees clicks on the
	    // rebuilt table.
	    pagerTable.mydata.addMouseListener(this);

	    pnlTableHelper.add(pagerTable.mydata, "Center");
    }

    // Revalidates so the scroll pane picks up the new table size, including when the table has
    // become empty.
    spDestination.validate();
  }

   /** 
    * Returns the selected row's phone number and records its phone
    * number and PIN; if more than one row is selected (somehow),
    * the first selected row is used.
    */
    private String getSelectedRow() {

       // Returns an empty string when no row is selected, which callers treat as no selection;
       // strSelectedPhoneNumber and strSelectedPIN then keep their earlier values. Columns 1 and 2
       // hold the phone number and PIN, following the row layout in updateTableData.
       String strPhoneNumber = "";

       for (int i=0; i<pagerTable.mydata.bSelected.length; i++) {

           if (pagerTable.mydata.bSelected[i]) {
               strPhoneNumber = 
			  pagerTable.mydata.data[i][1];
               strSelectedPhoneNumber =
			  pagerTable.mydata.data[i][1];
               strSelectedPIN =
			          pagerTable.mydata.data[i][2];
               break;
           }
       } //for
       return strPhoneNumber;
    }

    /*
     * Processing upon successful completion of commit to
     * rsTorrivo server for perform button.
     */

    private void goodResults() {
	
	    // The message mentions saved changes only if something changed, and test pages only if
	    // they were requested; when both apply, the two texts are joined by a line break. Test
	    // pages alone give just MSG_2189.
	    String strMsg = "";

        if (bModifyMax || vecRemoved.size()>0 || vecAdded.size()> 0)
        	strMsg = getText("MSG_2188");

        if (bSendTestPages) {
	        if (strMsg.length() > 0)
                strMsg = strMsg + " \n ";
            strMsg = strMsg + getText("MSG_2189");
      }

      show_msg_window2(this, strMsg);
      // Leaves the panel; the next showing reloads the configuration from the server.
      suspend();
      goHome();
    }

    /*
     * Processing upon failed completion of commit to 
     * rsTorrivo server for perform button.
     */

    private void failedResults(rsResponse response) {
	
	    // Per-action results come from the configuration returned with the failing reply, indexed
	    // in the order doPerform queued them.
	    rsTorrivo torrivo = response.info();
	    int iRemoveErrors=0;
	    int iUpdateErrors=0;
	    String or = " ";
	    String nloc = " ";
	    String strMsg = "";
	    int iNumRemoved = vecRemoved.size();
	    int iFirstActionResultCode = 0;
	    int iLastActionCode = 
		      torrivo.numberOfActions();

        // The test-page action is last, so the loop below excludes it. For example, a limit
        // change, 2 removals, 3 additions and test pages give 7 actions: index 0 is the limit, 1-2
        // are removals, 3-5 are additions and 6 is the test; iLastActionCode becomes 6.
        if (bSendTestPages)
            iLastActionCode--;

        // With a limit change, index 0 holds its result, and skipping it moves the start to 1.
        if (bModifyMax) {
	        if (torrivo.actionResult(iFirstActionResultCode) != 0) {
                strMsg = strMsg + getText("MSG_1732_b");
            }
            iFirstActionResultCode++;
      }
        
      // removals come first in the action list, followed by additions
      for (int i=iFirstActionResultCode; i < iLastActionCode; i++) {
	      if (torrivo.actionResult(i) != 0) {
            // Indexes below iFirstActionResultCode plus the removal count are removals and the
            // rest are additions; in the example, 1 and 2 count as removals and 3 to 5 as
            // additions.
            if (i < iNumRemoved+iFirstActionResultCode)
                iRemoveErrors++;
            else
                iUpdateErrors++;
            }
        }

        // Only counts are reported, not the failing pagers; each part is joined to the earlier
        // text with a line break.
        if (iRemoveErrors>0) {
	        if (strMsg.length() > 0)
                strMsg = strMsg + " \n ";
	       strMsg = strMsg + getText("MSG_1732_c") + iRemoveErrors;
        }

       if (iUpdateErrors > 0) {
	        if (strMsg.length() > 0)
                strMsg = strMsg + " \n ";
         strMsg = strMsg + getText("MSG_1732_d") + iUpdateErrors;
       }

       if (bSendTestPages) {
	     // After the decrement, iLastActionCode is the index of the test-page action.
	     if (torrivo.actionResult(iLastActionCode) != 0) {
	        if (strMsg.length() > 0)
                strMsg = strMsg + " \n ";
	        strMsg = strMsg + getText("MSG_1732_e");
	     }
       }

       String strMsgTitle = "";
       int iRC = response.responseCode();

       // A positive response code picks its own message pair (code 5 looks up MSG_1105 and
       // MSG_1105_b), and the per-action details follow that description; otherwise a generic
       // title is shown with the details alone.
       if (iRC > 0) {
	    strMsgTitle = getText( "MSG_" + (1100 + iRC));
	    String strDescription = getText("MSG_" + (1100+iRC) + "_b");
	    if (strMsg.length() > 0)
             strDescription = strDescription + " \n "
		    + strMsg;
        show_msg_window2(this, strMsgTitle, strDescription);
       }
       else {
	       strMsgTitle = getText("MSG_1732");
	       show_msg_window2(this, strMsgTitle, strMsg);
       }
       // Clears the flag, then leaves the panel as goodResults does, which discards the staged
       // lists.
       bModifyMax = false;
       suspend();
       goHome();
   }

  // reset any selected pager destinations
   
   private final void resetSelectedRows() {

      // Clears the selection flags for the rows last loaded and repaints; used when Cancel or
      // Perform returns the user to editing, so that no stale selection remains.
      if (pagerTable.row_count>0) {
       for (int i=0; i<pagerTable.row_count; i++) {
           pagerTable.mydata.bSelected[i] = false;
       }
       pagerTable.mydata.repaint();
      }
    }

} // rsModifyPager class.
