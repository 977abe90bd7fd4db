/*
 * Provides the panel for editing the list of email destinations that receive problem
 * notifications, and the maximum number of emails sent per problem. start() asks the server for
 * the current configuration and copies its email entries into the working vectors. addElement()
 * and removeElement() edit those vectors and rebuild the table. doPerform() queues the changes as
 * actions on cur_torrivo and starts a thread whose run() sends the action list and reports the
 * outcome through goodResults() or failedResults(). suspend() clears every piece of loaded state,
 * so each start() begins from a fresh server copy.
 */
package torrivo.panels;

import java.awt.BorderLayout;
import java.awt.Checkbox;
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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import torrivo.info.rsErrorEmail;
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

public class rsModifyEmail extends rsModifyPanel implements Runnable, ActionListener, MouseListener
{
	// context-sensitive help id
	private static final String strHelpId = "ME";

	// the font used in the table
	private final Font tableFont = rsTorrivoApplet.tbl_font2;
	/**
	 * Metrics are taken from this component for the table font; ROW_HEIGHT (text height plus 2
	 * pixels) becomes the vertical scroll unit in listPanel().
	 */
	private final FontMetrics fmTable = this.getFontMetrics(tableFont);
	private final int fontPoint = tableFont.getSize();
	private final int PROBLEM_NOTIFICATION = 5;
	private final int PADDING = 2;
	private final int ROW_HEIGHT = fmTable.getHeight() + PADDING;

	// columns in the email table
	private static final int NUM_EMAIL_COLUMNS = 3;
	/**
	 * Bounds of the max-notifications spinner; upperPanel() passes them to rsSpinner, so the value
	 * compared in doPerform() lies between 1 and 5.
	 */
	private static final int MAX_EMAILS_LOWEST = 1;
	private static final int MAX_EMAILS_HIGHEST = 5;
	/**
	 * The same list is given to the entry field as excluded characters and is checked again in
	 * addElement(), so text set by other means is still rejected.
	 */
	private static final String BAD_EMAIL_CHARS = "\"'`*\\|()!&<>;:,$";

	private rsTorrivo cur_torrivo = null;
	private rsPNConfig cur_pnConfig = null;
	private rsErrorEmail cur_email = null;
	/**
	 * vecActive is what the table shows: the vecOriginal entries still present plus those in
	 * vecAdded; vecRemoved holds original entries the user removed. Original and active share the
	 * same cloned objects, and matching between vectors is done by address string.
	 */
	private Vector vecOriginal = new Vector();
	private Vector vecActive = new Vector();
	private Vector vecAdded = new Vector();
	private Vector vecRemoved = new Vector();

	/* upper panel elements */
	private Label lblMaxNotifs = null;
	private rsSpinner spinMaxNotifs = null;
	/**
	 * Value loaded in start(); doCancel() and doPerform() compare the spinner against it to decide
	 * whether the maximum changed (bModifyMax).
	 */
	private int iMaxEmailsPerProblem = 0;
	private boolean bModifyMax = false;

	/* entry panel elements */
	private Label lblDestination = null;
	private Label lblDestinationList = null;
	private Label lblEmailAddr = null;
	private rsEntryField efEmailAddress = null;
	private Checkbox cbInformational = null;
	private Checkbox cbError = null;

	/* lower panel elements */
	private Checkbox cbSendTest = null;
	private boolean bSendTestEmails = false;

	/* List panel elements */
	private rsScrollPane spDestination = null;
	private rsPanelExt pnlTableHelper = null;
	private rsTable emailTable = null;
	private String[] headingText =
	{
		"ME_EMAIL_DEST",
		"ME_INFO",
		"ME_ERRORS"
	};
	private String emailTitle[] = new String[NUM_EMAIL_COLUMNS];
	private int columnWidth[] = new int[NUM_EMAIL_COLUMNS];
	private String tableRow[] = new String[NUM_EMAIL_COLUMNS];
	private String strYes = null;
	private String strNo = null;

	public rsModifyEmail( rsWorkManager parent )
	{
		super( parent, strHelpId );
	}

	public void initialize()
	{
		// The widths are in units of the font's point size. For example, with a 12-point font,
		// remaining starts at 236/12 = 19. If the last two titles measure 48 and 36 pixels, those
		// columns get 4+2 = 6 and 3+2 = 5, leaving 8 for the address column. If nothing is left,
		// the address column is sized from its own title plus 10.
		super.initialize();

		for( int i=0; i<headingText.length; i++ )
			emailTitle[i] = getText( headingText[i] );

		strYes = getText( "ME_YES" );
		strNo = getText( "ME_NO" );

		this.validate();
		emailTable = new rsTable( sa, 1, NUM_EMAIL_COLUMNS, (short) 1 );
		int remaining = ( 271 - 35 ) / fontPoint;
		columnWidth[2] = fmTable.stringWidth( emailTitle[2] ) / fontPoint + PADDING;
		columnWidth[1] = fmTable.stringWidth( emailTitle[1] ) / fontPoint + PADDING;
		remaining = remaining - columnWidth[2] - columnWidth[1];

		if( remaining > 0 )
			columnWidth[0] = remaining;

		else
			columnWidth[0] =
				fmTable.stringWidth( emailTitle[0] ) / fontPoint + 10;

		for( int i=0; i<NUM_EMAIL_COLUMNS; i++ )
			emailTable.addColumn( i+1, emailTitle[i], columnWidth[i], false, 1 );

		emailTable.mytitle.drawHeading();
		// pnlTableHelper is created by listPanel(), so that panel must already be built before
		// this line runs; the heading sits NORTH and updateTableData() swaps the data component
		// into CENTER.
		pnlTableHelper.add( emailTable.mytitle, BorderLayout.NORTH );
	}

	public void start() throws Exception
	{
		super.start();

		sendInfoRequest( 4 );
		rsResponse response = getInfoResponse();

		// On an error or a null response only the message line is cleared; the vectors and widgets
		// are not loaded.
		if( error_occurred() || response == null )
			sendMsg( "0" );

		else
		{
			// A response code of 999 shows a message but still loads the configuration.
			if( response.responseCode() == 999 )
				sendMsg( "MSG_1533" );

			else
				sendMsg( "0" );

			cur_torrivo = response.info();
			cur_pnConfig = cur_torrivo.pnConfig();
			iMaxEmailsPerProblem = cur_pnConfig.maxEmailsPerProblem();
			spinMaxNotifs.setSelectedValue( iMaxEmailsPerProblem );
			extractDestinations();
			updateTableData();
			cbInformational.setState( true );
			cbError.setState( true );
			cbSendTest.setState( false );
			bSendTestEmails = false;
			bModifyMax = false;
			efEmailAddress.setText( "" );
			setPanelEnabled( true, (short) 0 );
			// Remove stays disabled until mousePressed() sees a selected row.
			btnRemove.setEnabled( false );
		}
	}

	/**
	 * Runs on the thread started at the end of doPerform(), after the add/remove/test actions have
	 * been queued on cur_torrivo. A zero response code counts as full success; any other code goes
	 * to failedResults(). If an error occurred or no response came back, neither result handler
	 * runs.
	 */
	public void run()
	{
		// send the action list
		sendInfoRequestCE( 131072, cur_torrivo.getActionList(), startProgressMonitor( this ) );
		rsResponse response = getInfoResponse();
		sendMsg( "0" );

		if( !error_occurred() && response != null )
		{
			if( response.responseCode() == 0 )
				goodResults();

			else
				failedResults( response );
		}
	}

	public void suspend()
	{
		// Clearing every vector and reference here is what makes the next start() reload from the
		// server; doCancel(), goodResults() and failedResults() all call this before goHome().
		super.suspend();
		spDestination.resetScrollbars();
		cur_torrivo = null;
		cur_pnConfig = null;
		cur_email = null;
		vecOriginal.removeAllElements();
		vecActive.removeAllElements();
		vecAdded.removeAllElements();
		vecRemoved.removeAllElements();
	}

	String titleText()
	{
		return getText( "ME_ME" );
	}

	Panel upperPanel()
	{
		// Built only once, on the first call. The spinner sits in grid column 0, and the label
		// takes column 1 with a weight, so extra width goes to the label.
		if( pnlUpper == null )
		{
			Container cnt = new Panel( new GridBagLayout() );
			GridBagConstraints gbc = new GridBagConstraints();

			// maximum number of problem emails spinner
			spinMaxNotifs = new rsSpinner( MAX_EMAILS_LOWEST, MAX_EMAILS_HIGHEST );
			spinMaxNotifs.setSize( spinMaxNotifs.getPreferredSize() );
			spinMaxNotifs.setBackground( Color.white );
			gbc.insets = new Insets( 5, 5, 5, 5 );
			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			cnt.add( spinMaxNotifs, gbc );

			// label for the spinner
			lblMaxNotifs = new Label( getText( "ME_MAX_EMAIL" ) );
			lblMaxNotifs.setFont( rsTorrivoApplet.hdr_font1 );
			lblMaxNotifs.setForeground( rsTorrivoApplet.hdr_color1 );
			gbc.gridx = 1;
			gbc.weightx = 100;
			cnt.add( lblMaxNotifs, gbc );

			pnlUpper = new rsBorderPanel( cnt );
		}

		return pnlUpper;
	}

	Panel lowerPanel()
	{
		if( pnlLower == null )
		{
			Container cnt = new Panel( new FlowLayout( FlowLayout.LEFT ) );
			cbSendTest = new Checkbox( getText( "ME_SEND_TEST" ) );
			cbSendTest.setFont( rsTorrivoApplet.hdr_font1 );
			cbSendTest.setForeground( rsTorrivoApplet.hdr_color1 );
			cbSendTest.setBackground( rsTorrivoApplet.bg_color1 );
			cnt.add( cbSendTest );
			pnlLower = new rsBorderPanel( cnt );
		}

		return pnlLower;
	}

	Panel entryPanel()
	{
		if( pnlEntry == null )
		{
			pnlEntry = new Panel( new BorderLayout() );
			lblDestination = new Label( getText( "ME_EMAIL_DEST" ) );
			lblDestination.setFont( rsTorrivoApplet.hdr_font2 );
			lblDestination.setForeground( rsTorrivoApplet.hdr_color1 );
			pnlEntry.add( lblDestination, BorderLayout.NORTH );
			Container cnt = new Panel( new rsVertLayout() );

			// Email address
			lblEmailAddr = new Label( getText( "ME_EMAIL_ADDR" ) );
			lblEmailAddr.setFont( rsTorrivoApplet.hdr_font1 );
			lblEmailAddr.setForeground( rsTorrivoApplet.hdr_color1 );
			cnt.add( lblEmailAddr );
			// Input is capped at 256 characters and filtered by the same character list that
			// addElement() checks.
			efEmailAddress = new rsEntryField( 25 );
			efEmailAddress.setMaxLength( 256 );
			efEmailAddress.setBackground( Color.white );
			efEmailAddress.setRules( 1 );
			efEmailAddress.setExcludeChars( BAD_EMAIL_CHARS );
			efEmailAddress.setFont( rsTorrivoApplet.txt_font1 );
			cnt.add( efEmailAddress );

			// checkboxes
			cbInformational = new Checkbox( getText( "ME_RECV_INFO" ) );
			cbInformational.setFont( rsTorrivoApplet.hdr_font1 );
			cbInformational.setForeground( rsTorrivoApplet.hdr_color1 );
			cbInformational.setBackground( rsTorrivoApplet.bg_color1 );
			cnt.add( cbInformational );
			cbError = new Checkbox( getText( "ME_RECV_ERRORS" ) );
			cbError.setFont( rsTorrivoApplet.hdr_font1 );
			cbError.setForeground( rsTorrivoApplet.hdr_color1 );
			cbError.setBackground( rsTorrivoApplet.bg_color1 );
			cnt.add( cbError );
			pnlEntry.add( new rsBorderPanel( cnt, 1, Color.black, 5 ), BorderLayout.CENTER );
		}

		return pnlEntry;
	}

	Panel listPanel()
	{
		if( pnlList == null )
		{
			pnlList = new Panel( new BorderLayout() );
			lblDestinationList = new Label( getText( "ME_DEST_LIST" ) );
			lblDestinationList.setFont( rsTorrivoApplet.hdr_font2 );
			lblDestinationList.setForeground( rsTorrivoApplet.hdr_color1 );
			pnlList.add( lblDestinationList, BorderLayout.NORTH );
			spDestination = new rsScrollPane();
			spDestination.getVAdjustable().setUnitIncrement( ROW_HEIGHT );
			// pnlTableHelper holds both the table heading and the data rows, so the scroll pane
			// scrolls them together.
			pnlTableHelper = new rsPanelExt( new BorderLayout() );
			spDestination.add( pnlTableHelper );
			pnlList.add( spDestination, BorderLayout.CENTER );
		}

		return pnlList;
	}

	/**
	 * Rejects the address in this order: empty, any whitespace, any character from
	 * BAD_EMAIL_CHARS, then an exact (case-sensitive) match already in vecActive. For a bad
	 * character, the one reported is the first one found in BAD_EMAIL_CHARS order, not the first
	 * one in the address.
	 */
	void addElement()
	{
		// make sure we have an address
		String strAddr = efEmailAddress.getText();

		if( strAddr.length() == 0 )
		{
			show_msg_window( this, "MSG_1720", "MSG_1720_b" );
			return;
		}

		// are there whitespace characters embedded in the address?
		for( int i=0; i<strAddr.length(); i++ )
		{
			if( Character.isWhitespace( strAddr.charAt( i ) ) )
			{
				show_msg_window2( this, getText( "MSG_1576" ), getText( "MSG_1576_b", getText( "ME_EMAIL_ADDR" ) ) );
				return;
			}
		}

		// are there invalid characters? (in this list)
		for( int j=0; j<BAD_EMAIL_CHARS.length(); j++ )
		{
			if( strAddr.indexOf( BAD_EMAIL_CHARS.charAt( j ) ) != -1 )
			{
				show_msg_window2( this, getText( "MSG_1575" ), getText( "MSG_1575_b", BAD_EMAIL_CHARS.charAt( j ) + "", getText( "ME_EMAIL_ADDR" ) ) );
				return;
			}
		}

		// already there?
		for( int k=0; k<vecActive.size(); k++ )
		{
			if( ( (rsErrorEmail)vecActive.elementAt( k ) ).emailAddr().equals( strAddr ) )
			{
				show_msg_window( this, "MSG_1721", "MSG_1721_b" );
				return;
			}
		}

		// Type bits: 1 means informational and 2 means errors, so both boxes checked give 3. With
		// neither box checked the entry is still added with type 0.
		short sType = 0;

		// bit 1: informational, bit 2: errors
		if( cbInformational.getState() )
			sType |= 1;

		if( cbError.getState() )
			sType |= 2;

		rsErrorEmail newEmail = new rsErrorEmail( strAddr, sType );

		// A new entry goes to both vecActive and vecAdded. Removing an original entry and then
		// adding it back leaves it in both vecRemoved and vecAdded, and it is sent as a remove
		// followed by an add.
		vecActive.addElement( newEmail );
		vecAdded.addElement( newEmail );
		updateTableData();
		btnRemove.setEnabled( false );
	}

	/**
	 * Removal works by the selected row's address, because sorting reorders the table rows. An
	 * original entry moves to vecRemoved, while an entry added in this session is just dropped
	 * from vecAdded. The removed entry's address and flags are then put back into the entry field,
	 * so it can be edited and added again.
	 */
	void removeElement()
	{
		boolean bFoundIt = false;
		rsErrorEmail oldEmail = null;
		Object removedElement = null;
		int indx;

		// make sure one of the elements in the table is selected
		String addr = getSelectedRow();

		if( addr.equals( "" ) )
		{
			btnRemove.setEnabled( false );
			return;
		}

		// so we can restore it later
		for( indx=0; indx<vecActive.size(); indx++ )
		{
			rsErrorEmail activeEmail = (rsErrorEmail)vecActive.elementAt( indx );

			if( activeEmail.emailAddr().equals( addr ) )
			{
				vecActive.removeElementAt( indx );
				oldEmail = activeEmail;
				break;
			}
		}

		for( indx=0; indx<vecOriginal.size(); indx++ )
		{
			if( ( (rsErrorEmail)vecOriginal.elementAt( indx ) ).emailAddr().equals( addr ) )
			{
				vecRemoved.addElement( vecOriginal.elementAt( indx ) );
				vecOriginal.removeElementAt( indx );
				bFoundIt = true;
				break;
			}
		}

		if( !bFoundIt )
		{
			// was added - key off of remove element
			for( indx=0; indx<vecAdded.size(); indx++ )
			{
				if( ( (rsErrorEmail)vecAdded.elementAt( indx ) ).emailAddr().equals( addr ) )
				{
					vecAdded.removeElementAt( indx );
					break;
				}
			}
		}

		efEmailAddress.setText( oldEmail.emailAddr() );

		if( ( oldEmail.errorType() & 1 ) > 0 )
			cbInformational.setState( true );

		else
			cbInformational.setState( false );

		if( ( oldEmail.errorType() & 2 ) > 0 )
			cbError.setState( true );

		else
			cbError.setState( false );

		updateTableData();
		btnRemove.setEnabled( false );
	}

	void doCancel()
	{
		setPanelEnabled( false, (short) 1 );

		// The confirmation prompt appears only when something is pending; answering no keeps the
		// panel open with its edits and clears the table selection.
		bModifyMax = (spinMaxNotifs.getSelectedValue() != iMaxEmailsPerProblem);

		if( vecAdded.size() > 0 || vecRemoved.size() > 0 || bModifyMax )
		{
			yesPressed = show_yesno_window( this, "MSG_1545", "MSG_1545_b" );

			if( !yesPressed )
			{
				resetSelectedRows();
				setPanelEnabled( true, (short) 2 );
				return;
			}
		}

		suspend();
		goHome();
	}

	void doPerform()
	{
		setPanelEnabled( false, (short) 1 );
		bSendTestEmails = cbSendTest.getState();
		bModifyMax = (spinMaxNotifs.getSelectedValue() != iMaxEmailsPerProblem);

		// Nothing to send: there are no edits, the maximum is unchanged and no test was requested,
		// so the panel is re-enabled and nothing is queued.
		if( ( vecAdded.size() == 0 && vecRemoved.size() == 0 && !bModifyMax && !bSendTestEmails ) )
		{
			show_msg_window( this, "MSG_1700", "MSG_1700_b" );
			resetSelectedRows();
			setPanelEnabled( true, (short) 2 );
			return;
		}

		// A test send needs at least one destination in the table.
		if( bSendTestEmails && vecActive.size() == 0 )
		{
			show_msg_window( this, "MSG_1723", "MSG_1723_b" );
			resetSelectedRows();
			setPanelEnabled( true, (short) 2 );
			return;
		}

		/* if the maximum changed update torrivo */
		if( bModifyMax )
		{
			// action 1 - changing the max notifications
			cur_torrivo.modifyEmail( spinMaxNotifs.getSelectedValue() );
		}

		for( int i=0; i<vecRemoved.size(); i++ )
			cur_torrivo.removeEmail( (rsErrorEmail)vecRemoved.elementAt( i ) );

		for( int i=0; i<vecAdded.size(); i++ )
			cur_torrivo.addEmail( (rsErrorEmail)vecAdded.elementAt( i ) );

		if( bSendTestEmails )
			cur_torrivo.sendTestEmails();

		sendMsg( "MSG_2184" );
		new Thread( this , "SpecialistWork.ModifyHost.PerformThread" ).start();
	}

	public synchronized void mousePressed( MouseEvent e )
	{
		super.mousePressed( e );

		// Only clicks on the data rows change the Remove button, which is enabled exactly when
		// getSelectedRow() finds a selection.
		if( e.getSource() instanceof rsTable_Data )
		{
			// can only remove one at a time
			if( getSelectedRow().length() > 0 )
				btnRemove.setEnabled( true );

			else
				btnRemove.setEnabled( false );
		}
	}

	/* private methods ****************************************************************************/
	/**********************************************************************************************/

	// extract the address destination info from the private network configuration
	private void extractDestinations()
	{
		// All four vectors are reset before loading. Each configuration email is cloned once, and
		// that one clone goes into both vecActive and vecOriginal.
		vecActive.removeAllElements();
		vecOriginal.removeAllElements();
		vecAdded.removeAllElements();
		vecRemoved.removeAllElements();

		for( int i=0; i<cur_pnConfig.numberOfEmails(); i++ )
		{
			rsErrorEmail pnEmail = (rsErrorEmail)cur_pnConfig.email( i ).clone();
			vecActive.addElement( pnEmail );
			vecOriginal.addElement( pnEmail );
		}
	}

	private void updateTableData()
	{
		// The old data component is always detached first. When vecActive is empty, nothing is
		// re-added, so the list shows only the heading.
		if( emailTable.mydata != null )
			pnlTableHelper.remove( emailTable.mydata );

		int tableLength = vecActive.size();

		if( tableLength > 0 )
		{
			emailTable.row_count = 0;
			emailTable.total_rows = tableLength;

			for( int i=0; i<tableLength; i++ )
			{
				// cur_email is left pointing at the last row built.
				cur_email = (rsErrorEmail)vecActive.elementAt( i );
				tableRow[0] = cur_email.emailAddr();
				short notifCode = cur_email.errorType();

				if( ( notifCode & 1 ) > 0 )
					tableRow[1] = strYes;

				else
					tableRow[1] = strNo;

				if( ( notifCode & 2 ) > 0 )
					tableRow[2] = strYes;

				else
					tableRow[2] = strNo;

				emailTable.addData( tableRow );
			}

			// The rows are sorted before drawing, so table order can differ from vecActive order;
			// this is why the other methods match rows by address.
			emailTable.mydata.sort( 0, 1, 2 );
			emailTable.mydata.drawData();
			emailTable.mydata.addMouseListener( this );
			pnlTableHelper.add( emailTable.mydata, BorderLayout.CENTER );
		}

		spDestination.validate();
	}

	/**
	 * Returns the address of the first selected row, or an empty string when no row is selected;
	 * removeElement() treats the empty string as a request to do nothing.
	 */
	private String getSelectedRow()
	{
		// only the first selected row is returned
		String selectedRow = "";

		for( int i=0; i<emailTable.mydata.bSelected.length; i++ )
		{
			if( emailTable.mydata.bSelected[i] )
			{
				// for matching the selected row to an element in
				// one or more of the vectors we only need to match
				// against the email address, which is in index 0
				selectedRow = emailTable.mydata.data[i][0];
				break;
			}
		}

		return selectedRow;
	}

	private void goodResults()
	{
		String strMsg = "";
		int iChars = 0;

		// The text combines up to two messages: one for configuration changes (the maximum,
		// removes or adds) and one for a requested test send, separated by a line break.
		if( bModifyMax || vecRemoved.size() != 0 || vecAdded.size() != 0 )
		{
			strMsg = getText( "MSG_2185" );
			++iChars;
		}

		if( bSendTestEmails )
		{
			if( strMsg.length() > 0 )
				strMsg = strMsg + " \n ";

			strMsg = strMsg + getText( "MSG_2186" );
		}

		show_msg_window2( this, strMsg );
		suspend();
		goHome();
	}

	/**
	 * Action results are read in the order doPerform() queued them. Example: the maximum changed,
	 * there are 2 removes and 1 add, and a test was requested, so there are 5 actions. iActions
	 * becomes 4 and indx becomes 1. Result 0 is the maximum, results 1 and 2 are the removes (they
	 * count toward iDestFailed), result 3 is the add (it counts toward iTestFailed), and result 4
	 * is the test send, read separately as actionResult(iActions).
	 */
	private void failedResults( rsResponse r )
	{
		rsTorrivo torrivo_info = r.info();
		int iTestFailed = 0;
		int iDestFailed = 0;
		String strMsg = " ";
		String strText = " ";
		String strAuxMsg = "";

		// evaluate all the responses
		int iSoFar = 0;
		iDestFailed = 0;
		int iRemoves = vecRemoved.size();
		int iAdds = vecAdded.size();
		int indx = 0;
		int iActions = torrivo_info.numberOfActions();

		if( bSendTestEmails )
			--iActions;

		// was the maximum modified
		if( bModifyMax )
		{
			++indx;

			if( torrivo_info.actionResult( iSoFar++ ) != 0 )
				strAuxMsg = strAuxMsg + getText( "MSG_1722_b" );
		}

		// find any remove or add failures
		for( int i=indx; i<iActions; i++ )
		{
			if( torrivo_info.actionResult( iSoFar++ ) != 0 )
			{
				if( i < iRemoves + indx )
					++iDestFailed;

				else
					++iTestFailed;
			}
		}

		// show the failures
		if( iDestFailed > 0 )
		{
			if( strAuxMsg.length() > 0 )
				strAuxMsg = strAuxMsg + " \n ";

			strAuxMsg = strAuxMsg + getText( "MSG_1722_c" ) + iDestFailed;
		}

		if( iTestFailed > 0 )
		{
			if( strAuxMsg.length() > 0 )
				strAuxMsg = strAuxMsg + " \n ";

			strAuxMsg = strAuxMsg + getText( "MSG_1722_d" ) + iTestFailed;
		}

		/* was there a send test failure? */
		if( bSendTestEmails && torrivo_info.actionResult( iActions ) != 0 )
		{
			if( strAuxMsg.length() > 0 )
				strAuxMsg = strAuxMsg + " \n ";

			strAuxMsg = strAuxMsg + getText( "MSG_1722_e" );
		}

		// was there a response code error?
		int iCode = r.responseCode();

		// A positive code selects its message key by adding 1100; for example, code 5 uses
		// MSG_1105 and MSG_1105_b, with the action failures appended. A zero or negative code
		// shows the generic MSG_1722 with the failure list only.
		if( iCode > 0 )
		{
			strMsg = getText( "MSG_" + ( iCode + 1100 ) );
			strText = getText( "MSG_" + ( iCode + 1100 ) + "_b" );

			// append the action failures
			if( strAuxMsg.length() > 0 )
				strText = strText + " \n " + strAuxMsg;

			show_msg_window2( this, strMsg, strText );
		}

		else
			show_msg_window2( this, getText( "MSG_1722" ), strAuxMsg );

		// Whatever failed, the panel is cleared and closed, and the next visit reloads from the
		// server.
		bModifyMax = false;
		suspend();
		goHome();
	}

	private final void resetSelectedRows()
	{
		// Only the first row_count selection flags are cleared, and the table is repainted so the
		// highlight disappears.
		if( emailTable.row_count > 0 )
		{
			for( int i=0; i<emailTable.row_count; i++ )
				emailTable.mydata.bSelected[i] = false;

			emailTable.mydata.repaint();
		}
	}
}
