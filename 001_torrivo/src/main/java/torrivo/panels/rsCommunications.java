/*
 * Shows the TCP/IP settings of two clusters and the state of outgoing and incoming support
 * connections, with buttons to open another work panel and to reset a PE password. initialize
 * builds and lays out the fixed components once; start requests the data, rebuilds the address
 * grid inside the scroller and enables the panel; suspend takes the grid out again. The reset runs
 * on its own thread: resetPePassword asks for confirmation, disables the panel and queues the
 * action on tarpon, then run sends it and reports the returned password. tarpon, filled by start,
 * is shared by both paths.
 */
package torrivo.panels;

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
import java.util.Vector;

import torrivo.info.rsCallHomeConfig;
import torrivo.info.rsIPConfig;
import torrivo.info.rsTorrivo;
import torrivo.server.rsResponse;
import torrivo.tools.rsBorderPanel;
import torrivo.tools.rsLabelCanvas;
import torrivo.tools.rsScrollPane;

//****************************************************************************
//**	Communications (Specialist)
//****************************************************************************

public class rsCommunications extends rsTorrivoPanel 
                              implements ActionListener, Runnable 
{
	
//****************************************************************************
//**	Constants
//****************************************************************************

	private static final String	strHelpId		= "CM";
	private static final Font	f1				= rsTorrivoApplet.hdr_font4;
	private static final Font	f2				= rsTorrivoApplet.hdr_font2;
	private static final Font	f3				= rsTorrivoApplet.txt_font1;
	private static final Font	f4				= rsTorrivoApplet.hdr_font1;
	private static final Color	f1_color		= rsTorrivoApplet.hdr_color2;
	private static final Color	f2_color		= rsTorrivoApplet.hdr_color1;
	private static final Color f3_color = rsTorrivoApplet.txt_color1;
	private static final Color bg_color1 = rsTorrivoApplet.bg_color1;
	/**
	 * Passed with the returned password into the MSG_2183 and MSG_1138_b texts.
	 */
	private static final int PEPW_DURATION = 168;

	
//****************************************************************************
//** 	Variables
//****************************************************************************
  
	private rsTorrivo			tarpon			= null;
	private	String[][]			data;
	private	rsLabelCanvas[][]	label;
	private	Label				panel_title1, panel_title2, panel_title3;
	private	rsLabelCanvas		ch_label, rsa_label, ch_stat_label, rsa_stat_label;
	private Panel				supportPanel;
	private Button				supportButton, peButton;
	private String				strSupportBtn, strPeBtn;
	private rsScrollPane		scroller;
	private Panel 				tcpip_panel;
	private int					columns, rows;
	private FontMetrics 		textFm;
	private int 				textFontHt;
	/**
	 * Set by resetPePassword from the confirmation dialog.
	 */
	private boolean			yesPressed=false;
	private final int			X_GAP = 10;
	private final int			Y_GAP = 5;
	
//****************************************************************************
//**	Instance Methods
//****************************************************************************
	
	public rsCommunications(rsWorkManager cont) 
	{
		super(cont, strHelpId);
	}
	

	public void initialize() 
	{
		super.initialize();
		
		setBackground(bg_color1);		// set background color of panel
		setupComponents();				// set up components for panel
		layoutComponents();				// set up layout of components for panel
	}


	public void start() throws Exception 
	{
		super.start();		// required for all work panels
		
	// Get IP address information and display panel
		
		sendInfoRequest(132);	
		
		columns = 3;	// Number of columns in the table
		rows = 7;		// Number of rows in the table
		
		// On a failed or empty reply start returns here, so setPanelEnabled(true) at the end is
		// not reached.
		rsResponse rsIpInfo = getInfoResponse();
		
		if (error_occurred() || rsIpInfo==null)
		{
			sendMsg("0");	// Restore message to main window
			return;				// No data, abort loading
		}
		
		// Code 999 shows MSG_1533, but the data is still displayed.
		if (rsIpInfo.responseCode() == 999)
			sendMsg("MSG_1533");
		else
			sendMsg("0");	// Restore message to main window
		
		tarpon = rsIpInfo.info();

		rsIPConfig rsIP1 = tarpon.cluster(0).tcpipConfig();
		rsIPConfig rsIP2 = tarpon.cluster(1).tcpipConfig();
		rsCallHomeConfig rsCH = tarpon.pnConfig().callHomeConfig();
		
		Vector vDns1 = rsIP1.dns();
		Vector vDns2 = rsIP2.dns();
		int iExtraRows1 = vDns1.size();
		int iExtraRows2 = vDns2.size();
		int iExtraRows = 0;
		
		// The DNS row stretches to fit the longer list: lists of 3 and 1 entries give 3, so rows
		// becomes 7+3-1 = 9 and the addresses fill rows 6 to 8; with one entry or none, rows stays
		// 7.
		if ( iExtraRows1>iExtraRows2 ) 
			iExtraRows = iExtraRows1;
		else
			iExtraRows = iExtraRows2;

		if ( iExtraRows>1 )
			rows = rows+iExtraRows-1;

		data = new String[rows][columns];
		label = new rsLabelCanvas[rows][columns];

		// Every cell starts empty, so the corner cell and the shorter DNS column show blanks.
		for (int i=0; i<rows; i++)			// Build blank table
			for(int j=0; j<columns; j++)
				data[i][j]="";

		String cluster1 = getText("CM_CLUSTER", String.valueOf(1));
		String cluster2 = getText("CM_CLUSTER", String.valueOf(2));
		String host = getText("CM_HOST");
		String address = getText("CM_ADR");
		String mask = getText("CM_MASK");
		String router = getText("CM_ROUTER");
		String domain = getText("CM_DOMAIN");
		String dns = getText("CM_DNS");

		// Row 0 holds the cluster headings and column 0 the field names; values start at [1][1].
		data[0][1] = cluster1;
		data[0][2] = cluster2;	
		data[1][0] = host;
		data[2][0] = address;
		data[3][0] = mask;
		data[4][0] = router;
		data[5][0] = domain;
		data[6][0] = dns;

		// Column 1 takes cluster(0)'s settings only when that entry reports cluster 0; otherwise
		// the two are swapped, DNS lists included.
		if (tarpon.cluster(0).cluster() == 0)
		{
			data[1][1] = rsIP1.hostname();
			data[1][2] = rsIP2.hostname();
			data[2][1] = rsIP1.ipAddress();
			data[2][2] = rsIP2.ipAddress();
			data[3][1] = rsIP1.networkMask();
			data[3][2] = rsIP2.networkMask();
			data[4][1] = rsIP1.router();
			data[4][2] = rsIP2.router();
			data[5][1] = rsIP1.domainName();
			data[5][2] = rsIP2.domainName();

			for (int i=0; i<iExtraRows1; i++)
				data[6+i][1] = (String)vDns1.elementAt(i);

			for (int i=0; i<iExtraRows2; i++)
				data[6+i][2] = (String)vDns2.elementAt(i);
		}
		else
		{
			data[1][1] = rsIP2.hostname();
			data[1][2] = rsIP1.hostname();
			data[2][1] = rsIP2.ipAddress();
			data[2][2] = rsIP1.ipAddress();
			data[3][1] = rsIP2.networkMask();
			data[3][2] = rsIP1.networkMask();
			data[4][1] = rsIP2.router();
			data[4][2] = rsIP1.router();
			data[5][1] = rsIP2.domainName();
			data[5][2] = rsIP1.domainName();

			for (int i=0; i<iExtraRows2; i++)
				data[6+i][1] = (String)vDns2.elementAt(i);

			for (int i=0; i<iExtraRows1; i++)
				data[6+i][2] = (String)vDns1.elementAt(i);
		}
		
		for (int i=0; i<rows; i++)
			for(int j=0; j<columns; j++)
			{
				label[i][j] = new rsLabelCanvas(data[i][j]);
				
				// Headings in row 0 and column 0 use the header font and color; all other cells
				// use the text font.
				if ((i != 0) && (j != 0))
				{
					label[i][j].setFont(f3);
					label[i][j].setForeground(f3_color);
				}
				else
				{
					label[i][j].setFont(f4);
					label[i][j].setForeground(f2_color);
				};

			};

		tcpip_panel.removeAll();						// remove old data from panel
		GridBagConstraints c = new GridBagConstraints();	// GridBagLayout constraints
		c.insets = new Insets(0,5,0,0);						// default insets
		c.anchor = GridBagConstraints.NORTHWEST;			// default alignment
		c.gridwidth = 3;									// default span
		tcpip_panel.add(panel_title2, c);					// TCP/IP title
		c.gridwidth = 1;									// default span
		c.insets = new Insets(0,10,0,20);					// default insets
		
		// weightx restarts at 0 on each row and only the last column gets 100, and only the last
		// row gets weighty 100, so spare space collects to the right and below and the grid stays
		// at the top left.
		for (int i=0; i<rows; i++) {
			c.weightx = 0;									// default weightx
			if ( i==(rows-1) ) c.weighty = 100; else c.weighty = 0;
			for (int j=0; j<columns; j++) {
				if ( j==(columns-1) ) 
					c.weightx = 100;
				c.gridx = j;
				// gridy is shifted by one to leave the top row to the title.
				c.gridy = i+1;
				tcpip_panel.add(label[i][j], c);
			};
		};

		textFm = getFontMetrics(f3);
		textFontHt = textFm.getHeight();

		scroller.add(tcpip_panel);						// set content for scroller
		// One vertical scroll step moves the grid by one line of text.
		scroller.getVAdjustable().setUnitIncrement(textFontHt);
		scroller.getHAdjustable().setUnitIncrement(5);

		// The status labels show CM_ENABLED or CM_DISABLED from the call-home configuration's
		// outgoing and incoming flags.
		if ( rsCH.enabledOutgoing()==true )
			ch_stat_label.setText(getText("CM_ENABLED"));
		else
			ch_stat_label.setText(getText("CM_DISABLED"));

		if ( rsCH.enabledIncoming()==true )
			rsa_stat_label.setText(getText("CM_ENABLED"));
		else
			rsa_stat_label.setText(getText("CM_DISABLED"));

		rsa_stat_label.invalidate();
		ch_stat_label.invalidate();

		validate(); 

		setPanelEnabled(true, (short)0);								// Enable panel
	}


	/**
	 * Releases tarpon and takes the grid out of the scroller; start adds it back on the next run.
	 */
	public void suspend() {

		tarpon = null;
		scroller.resetScrollbars();
		scroller.remove(tcpip_panel);

	}


//****************************************************************************
//****************************************************************************

	public int getLength(String str, Font f)
	{
		// Width in pixels of str drawn in font f.
		FontMetrics fm = getFontMetrics(f);
		return(fm.stringWidth(str));
	}
    
    
//****************************************************************************
//** 	Configuration Methods
//****************************************************************************
   
	private void setupComponents()
	{ 
	//** Panel Titles	
		panel_title1 = new Label(getText("CM_COMM"), Label.LEFT);
		panel_title1.setFont(f1); 
		panel_title1.setForeground(f1_color);
		panel_title2 = new Label(getText("CM_TCPIP"), Label.LEFT); 
		panel_title2.setFont(f2); 
		panel_title2.setForeground(f2_color);
		panel_title3 = new Label(getText("CM_SUPPORT"), Label.LEFT); 
		panel_title3.setFont(f2); 
		panel_title3.setForeground(f2_color);

	//** Other panel initialization
		tcpip_panel = new Panel();						// Panel for TC/IP addresses
		// GridBagLayout here because start places each label by gridx and gridy.
		tcpip_panel.setLayout(new GridBagLayout());
		scroller = new rsScrollPane(0);

	//** Support labels
		ch_label = new rsLabelCanvas(getText("CM_CALL_HOME")); 
		ch_label.setFont(f4); 
		ch_label.setForeground(f2_color);	
		rsa_label = new rsLabelCanvas(getText("CM_RSA")); 
		rsa_label.setFont(f4); 
		rsa_label.setForeground(f2_color);

	// Status labels
		ch_stat_label = new rsLabelCanvas();
		ch_stat_label.setFont(f3); 
		ch_stat_label.setForeground(f3_color);	
		rsa_stat_label = new rsLabelCanvas();; 
		rsa_stat_label.setFont(f3); 
		rsa_stat_label.setForeground(f3_color);

	// Assemble support panel (components + manage button)
		GridBagConstraints c = new GridBagConstraints();
		c.weightx = 100;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0,5,0,0);
		supportPanel = new Panel();
		supportPanel.setLayout(new GridBagLayout());
		supportPanel.add(panel_title3, c);
		c.gridy = 1;
		c.insets = new Insets(0,10,0,0);
		c.anchor = GridBagConstraints.WEST;
		supportPanel.add(ch_label, c);
		c.gridy = 2;
		// Status labels sit 5 pixels further in than their headings; the last one gets a 10 pixel
		// bottom margin.
		c.insets.left += 5;
		supportPanel.add(ch_stat_label, c);
		c.gridy = 3;
		c.insets.left = 10;
		supportPanel.add(rsa_label, c);
		c.gridy = 4;
		c.insets.left += 5;
		c.insets.bottom = 10;
		supportPanel.add(rsa_stat_label, c);

		strSupportBtn = getText("CM_MODIFY_RS");
		strPeBtn = getText("CM_RESET_PEPWD");

		supportButton = new Button(strSupportBtn);
		supportButton.setFont(f4);
		supportButton.setBackground(rsTorrivoApplet.btn_color);
		supportButton.setForeground(rsTorrivoApplet.btn_txt_color);
		supportButton.setCursor(butnCursor);
		supportButton.addActionListener(this);

		peButton = new Button(strPeBtn);
		peButton.setFont(f4);
		peButton.setBackground(rsTorrivoApplet.btn_color);
		peButton.setForeground(rsTorrivoApplet.btn_txt_color);
		peButton.setCursor(butnCursor); 
		peButton.addActionListener(this);

	} // End of setupComponents	

   
	private void layoutComponents()
	{                   
		// Rows 0 to 3 of a two-column grid hold the title, the scroller, the bordered support
		// panel and the buttons; only the scroller row has weighty, so it takes the extra height.
		GridBagConstraints c = new GridBagConstraints();
		setLayout(new GridBagLayout()); 

	//** Panel titles	
		c.gridwidth = 2;
		c.weightx = 100;
		c.fill = GridBagConstraints.NONE;		// don't resize components
		c.anchor = GridBagConstraints.WEST;		// align to left
		c.insets = new Insets(5,10,0,10);		// padding around components
		add(panel_title1, c);	

	//**	Table of IP addresses
		c.gridy = 1;
		c.weighty = 100;				// resizable cell
		c.fill = GridBagConstraints.BOTH;		// resize in both directions
		c.insets.top = 0;				// padding around components
		c.insets.bottom = 10;
		add(scroller, c);

	//** Support panel
		c.gridy = 2;
		c.weighty = 0;
		add(new rsBorderPanel(supportPanel), c);

	//**	Command buttons 

	// Compute button width
		int len1 = getLength(strSupportBtn, f4);
		int len2 = getLength(strPeBtn, f4);
		int uWidth = (Math.max(len1, len2) + 40);
		c.ipadx = uWidth - len1 ;

		c.gridy = 3;
		c.gridwidth = 1;
		c.fill = GridBagConstraints.NONE;
		// The first button goes to the right edge of column 0 and the second to the left of column
		// 1, 20 pixels either side of the split, so the pair sits together.
		c.anchor = GridBagConstraints.EAST;	
		c.insets.right = 20;
		c.insets.bottom = 5;
		add(supportButton, c);
		
		c.ipadx = uWidth - len2;		// uniform width for both buttons
		c.gridx = 1;
		c.insets.right = 0;
		c.insets.left = 20;
		c.anchor = GridBagConstraints.WEST;	
		add(peButton, c);

	} // End of layoutComponents 


	public void actionPerformed(ActionEvent e) 
	{
		// The superclass handles the event first; then the source selects a button action, or a
		// ProgressButton command closes the progress monitor.
		super.actionPerformed(e);

		Object source = e.getSource();

		if (source==supportButton) 
		{
			showModifyApplet();
		} 
		else if (source==peButton) 
		{
			resetPePassword();
		} 
		else if ( e.getID()==ActionEvent.ACTION_PERFORMED &&
			 e.getActionCommand().equals("ProgressButton") )
		{
			stopProgressMonitor();
			repaint();
		};

	} // End of actionPerformed 

	/**
	 * Synchronized on the panel; answering no changes nothing. The panel is disabled before the
	 * thread starts, and run re-enables it.
	 */
	private synchronized void resetPePassword() 
	{
		yesPressed = show_yesno_window(this, "MSG_1704", "MSG_1704_b");
		if ( yesPressed==false )
			return;

		setPanelEnabled(false, (short)0);

		// The action list is cleared so that only the PE session action is sent.
		tarpon.clearActionList();
		tarpon.enablePeSession();

		sendMsg("MSG_2182");
		new Thread(this, "SpecialistWork.Communications.PerformThread").start();
	};

	public void run() 
	{
		// Request 65536 carries tarpon's action list together with a progress monitor started for
		// this panel; the reply is read next.
		sendInfoRequestCE(65536, tarpon.getActionList(), startProgressMonitor(this));

		rsResponse rsPasswordActResponse = getInfoResponse();
		sendMsg("0");

		// Re-enabled before the checks, so every outcome leaves the buttons usable again.
		setPanelEnabled(true, (short)0);

		if (error_occurred() || rsPasswordActResponse==null)
			return;			// No data, abort loading

		int errValue = rsPasswordActResponse.responseCode();
		// Codes 0 and 38 both return the password as the first object; 38 shows it through the
		// MSG_1138 texts instead of MSG_2183, and any other code shows MSG_1705.
		if ( errValue==0 || errValue==38 ) 
		{
			rsTorrivo info = rsPasswordActResponse.info();
			if ( info==null ) 
			{
				show_msg_window2(this, getText("MSG_1199"), getText("MSG_1199_b"));
				return;
			}

			// A missing info object and a first object that is not a String both get the same
			// MSG_1199 message.
			Object obj = info.returnObject(0);
			if ( obj == null || !(obj instanceof String) ) 
			{
				show_msg_window2(this, getText("MSG_1199"), getText("MSG_1199_b"));
				return;
			}

			String strPassword = obj.toString();
			if ( errValue==0 )
				show_msg_window2(this, getText("MSG_2183", strPassword, String.valueOf(PEPW_DURATION)));
			else
				show_msg_window2(this, getText("MSG_1138"), getText("MSG_1138_b", strPassword, String.valueOf(PEPW_DURATION)));
		}
		else 
			show_msg_window(this, "MSG_1705", "MSG_1705_b");
	};

	private void showModifyApplet() 
	{
		// Suspends first, so the grid and tarpon are released before work panel 14 is shown.
		suspend();
		showWorkPanel(14, true);
	};

	public void setPanelEnabled(boolean setTo, short sMask) 
	{
		super.setPanelEnabled(setTo, sMask);
		// Also toggles the two buttons along with the superclass's state.
		supportButton.setEnabled(setTo);
		peButton.setEnabled(setTo);
	}

}
