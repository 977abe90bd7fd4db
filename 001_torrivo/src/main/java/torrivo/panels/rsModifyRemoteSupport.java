package torrivo.panels;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import torrivo.info.rsCallHomeConfig;
import torrivo.info.rsTorrivo;
import torrivo.server.rsResponse;
import torrivo.tools.rsBorderPanel;
import torrivo.tools.rsEntryField;
import torrivo.tools.rsLabelCanvas;

/**
 * Panel for switching call home and remote service access on or off and for setting a callback
 * password. The perform step runs on its own thread, because run() waits for the server response.
 */
public class rsModifyRemoteSupport extends rsTorrivoPanel implements Runnable, ActionListener, TextListener {
	private static final String strHelpId = "MS";
	
	//
	//	GUI variables
	//
	private static final Color bgColor          = rsTorrivoApplet.bg_color1;
	private static final Color btnColor         = rsTorrivoApplet.btn_color;
	private static final Color title_color  = rsTorrivoApplet.hdr_color2;
	private static final Color hdr_color        = rsTorrivoApplet.hdr_color1;
	private static final Color btn_txt_color= rsTorrivoApplet.btn_txt_color;
	
	private static final Font title_font    = rsTorrivoApplet.hdr_font4;
	private static final Font btn_font      = rsTorrivoApplet.hdr_font1;
	private static final Font hdr_font      = rsTorrivoApplet.hdr_font2;
	private static final Font txt_font      = rsTorrivoApplet.txt_font1;
	
	//
	// Constants
	//
	private final static int X_GAP = 10,  Y_GAP = 5;
	private final static int MAX_PWD_LEN = 8;
	/**
	 * These characters are blocked while typing and are also checked again when Perform is
	 * pressed.
	 */
	private final static String BAD_PASSWD_CHARS = "\"'`\\|()$<>:";
	private static final int PEPW_DURATION   = 168;
	
	//
	// Labels
	//
	private Label  mainLabel        = null;
	
	//
	// Containers
	//
	private Panel  remoteSupportPanel = null;
	
	//
	// Buttons
	//
	private Button performButton = null;
	private Button cancelButton = null;
	
	//
	// Sub-Panel labels and entry canvases
	//
	private rsLabelCanvas callHomeLC = null;  // call home label
	private rsLabelCanvas rsaLC = null;  // remote service access label
	private rsLabelCanvas pwLabel = null;
	private rsLabelCanvas pwVLabel = null;
	
	private Label chChoiceLabel = null;
	private Label rsaChoiceLabel = null;
	private Choice callHomeChoice = null;
	private Choice rsaChoice = null;
	private rsEntryField pwTextField = null;
	private rsEntryField pwVerifTextField = null;
	
	//
	// Objects
	//
	private rsTorrivo cur_torrivo = null;
	private rsCallHomeConfig CHconfig = null;
	
	//
	// Misc. variables
	//
	
	private String perform_txt=null;
	private String cancel_txt=null;
	private int perform_txt_width = 0;
	private int cancel_txt_width = 0;
	private int button_width = 0;
	private boolean bTextChanged = false;
	
	private int ch_status = 0;			// Call Home status
	private int rsa_status = 0;			// remote-service status
	
	//
	//	GridBagLayout weights
	//
	int label_weight = 0;
	/**
	 * Weights for the three rows: 0 for the title, 85 for the options and 15 for the buttons. All
	 * the extra vertical space goes to the options and the buttons.
	 */
	int rsa_weight = 185-100;
	int btn_weight = 15;
	
	//
	//	constructors
	//
	public rsModifyRemoteSupport(rsWorkManager wman) {
		super(wman, strHelpId);
	}
	
	//
	//	public instance methods
	//
	
	public void        initialize() {
		super.initialize();
		GridBagConstraints constraints = new GridBagConstraints();
		// This single Insets object is shared by every add() call below and changed in between.
		// Each add() works only because GridBagLayout copies the constraints when the component is
		// added.
		Insets insets = new Insets(10, 10, 0, 10);
		
		perform_txt = getText("MRS_PERFORM");
		cancel_txt = getText("MRS_CANCEL");
		FontMetrics fm = getFontMetrics(btn_font);
		perform_txt_width = fm.stringWidth(perform_txt);
		cancel_txt_width = fm.stringWidth(cancel_txt);
		button_width = Math.max(perform_txt_width,cancel_txt_width);
		button_width = button_width + 40;
		
		// Paint the background according to our look.
		setBackground(bgColor);
		setLayout(new GridBagLayout());
		constraints.weightx = 100;
		constraints.insets  = insets;
		constraints.anchor  = GridBagConstraints.WEST;
		constraints.fill    = GridBagConstraints.NONE;
		constraints.weighty =     label_weight;
		add(this, mainLabel(),           constraints, 0, 0, 2, 1);
		insets.top = 0;
		insets.bottom = 10;
		constraints.fill    = GridBagConstraints.BOTH;
		constraints.weighty = rsa_weight;
		add(this, new rsBorderPanel(remoteSupportPanel()),   constraints, 0, 1, 2, 1);
		// Pads both buttons to the same width: the wider label plus 40 pixels.
		constraints.ipadx = button_width - perform_txt_width;
		constraints.fill = GridBagConstraints.NONE;
		constraints.weighty = btn_weight;
		constraints.anchor      = GridBagConstraints.EAST;
		insets.right = 20;
		add(this, performButton(), constraints, 0, 2, 1, 1);
		constraints.ipadx = button_width - cancel_txt_width;
		constraints.anchor      = GridBagConstraints.WEST;
		insets.left = 20;
		add(this, cancelButton(), constraints, 1, 2, 1, 1);
		
	}  // end of initialize()
	
	public void        start() throws Exception {
		super.start();
		// Get  the torrivo information  and initialize objects
		sendInfoRequest(4);
		rsResponse response = getInfoResponse();
		if(error_occurred() || response== null)
		{
			sendMsg("0");
			return;
		}
		cur_torrivo = response.info();
		// A response code of 999 still continues to load the configuration. It only shows a
		// different status message.
		if(response.responseCode()== 999)
		{
			sendMsg("MSG_1533");
		}
		else
			sendMsg("0");
		CHconfig = cur_torrivo.pnConfig().callHomeConfig();
		// This selects the current states into the choices and clears the passwords. It needs
		// CHconfig, so it has to run after the response has been read.
		updateStatusDisplay();
		//
		// Enable the panel
		//
		setPanelEnabled(true, (short) 0);
		// Clearing the text fields in updateStatusDisplay fires text events that set this flag.
		// The flag is reset afterwards, so only the user's own typing counts as a change.
		bTextChanged = false;
	}
	
	public void        suspend() {
		cur_torrivo=null;
		CHconfig=null;
	}
	
	//                                                                                                                                             //
	//                                                               EVENT HANDLER METHODS                                                         //
	//                                                                                                                                             //
	
	public void actionPerformed(ActionEvent evt) {
		super.actionPerformed(evt);
		Object obj = evt.getSource();
		if (obj == cancelButton())            go_home();
		else if (obj == performButton())        performButton_ActionPerformed(evt);
		else if(evt.getID() == ActionEvent.ACTION_PERFORMED && evt.getActionCommand().equals("ProgressButton")) {
			stopProgressMonitor();
			go_home();
		}
	}
	
	public void textValueChanged(TextEvent e) {
		Object source = e.getSource();
		if ((source == pwTextField) || (source == pwVerifTextField)) {
			bTextChanged = true;
		}
	}
	
	//
	//                                                            UTILITY METHODS
	//
	
	void add(Container c, Component comp, GridBagConstraints gc,
			int x, int y, int width, int height) {
		gc.gridx = x;
		gc.gridy = y;
		gc.gridwidth = width;
		gc.gridheight = height;
		c.add(comp, gc);
	}
	
	//
	//                                                        WIDGET CREATION METHODS
	//
	
//////////////// Begin cancel button implementation ///////////////////
	public
	Button
	cancelButton()
	{
		if (cancelButton == null) {
			cancelButton = new Button(cancel_txt);
			cancelButton.setBackground(btnColor);
			cancelButton.setForeground(btn_txt_color);
			cancelButton.setFont(btn_font);
			cancelButton.setCursor(butnCursor);
			cancelButton.addActionListener(this);
		}
		return cancelButton;
	}  // end of cancelButton()
	
	
	
//////////////// Begin performButton implemntation ///////////////////       
	
	private
	Button
	performButton()
	{
		if (performButton == null) {
			performButton = new Button(perform_txt);
			performButton.setBackground(btnColor);
			performButton.setForeground(btn_txt_color);
			performButton.setFont(btn_font);
			performButton.setCursor(butnCursor);
			performButton.addActionListener(this);
		}
		return performButton;
	}  // end of performButton()
	
	
	
//////////////// begin remoteSupportPanel implementation ///////////////////
	
	private
	Panel
	remoteSupportPanel()
	{
		if (remoteSupportPanel == null)
		{
			GridBagConstraints constraints = new GridBagConstraints();
			Insets insets = new Insets(0, 10, 0, 10);
			
			remoteSupportPanel = new Panel();
			remoteSupportPanel.setLayout(new GridBagLayout());
			
			Container optionPanel = new Panel();	// contains the options
			
			optionPanel.setLayout(new GridBagLayout());
			
			//
			// Add Call Home choice option to optionPanel
			//
			
			constraints.weightx = 100;
			constraints.weighty = 100;
			constraints.anchor = GridBagConstraints.WEST;
			// Call Home label
			callHomeLC = new rsLabelCanvas(getText("MRS_CALL_HOME"));
			callHomeLC.setFont(hdr_font);
			callHomeLC.setForeground(hdr_color);
			add(optionPanel, callHomeLC, constraints, 0, 0, 1, 1);
			
			callHomeChoice = new Choice();
			callHomeChoice.setBackground(Color.white);
			callHomeChoice.add(getText("MRS_DISABLE"));
			callHomeChoice.add(getText("MRS_ENABLE"));
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.NORTHWEST;
			add(optionPanel, callHomeChoice, constraints, 0, 1, 1, 1);
			
			//
			// Add RSA choice to optionPanel
			//
			
			// RSA label
			rsaLC = new rsLabelCanvas(getText("MRS_RSA"));
			rsaLC.setFont(hdr_font);
			rsaLC.setForeground(hdr_color);
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.WEST;
			add(optionPanel, rsaLC, constraints, 0, 2, 1, 1);
			
			rsaChoice = new Choice();
			rsaChoice.setBackground(Color.white);
			rsaChoice.add(getText("MRS_DISABLE"));
			rsaChoice.add(getText("MRS_ENABLE"));
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.NORTHWEST;
			add(optionPanel, rsaChoice, constraints, 0, 3, 1, 1);
			
			//
			// Add password entry boxes to optionPanel
			//
			pwLabel = new rsLabelCanvas(getText("MRS_CALLBACK_PW"));
			pwLabel.setFont(hdr_font);
			pwLabel.setForeground(hdr_color);
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.WEST;
			add(optionPanel, pwLabel, constraints, 0, 4, 1, 1);
			
			pwTextField = new rsEntryField(MAX_PWD_LEN);
			pwTextField.setBackground(Color.white);
			pwTextField.setRules(1);
			pwTextField.setExcludeChars(BAD_PASSWD_CHARS);
			pwTextField.setEchoChar('*');
			pwTextField.addTextListener(this);
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.NORTHWEST;
			add(optionPanel, pwTextField, constraints, 0, 5, 1, 1);
			
			pwVLabel = new rsLabelCanvas(getText("MRS_CALLBACK_PWV"));
			pwVLabel.setFont(hdr_font);
			pwVLabel.setForeground(hdr_color);
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.WEST;
			add(optionPanel, pwVLabel, constraints, 0, 6, 1, 1);
			
			pwVerifTextField = new rsEntryField(MAX_PWD_LEN);
			pwVerifTextField.setBackground(Color.white);
			pwVerifTextField.setRules(1);
			pwVerifTextField.setExcludeChars(BAD_PASSWD_CHARS);
			pwVerifTextField.setEchoChar('*');
			pwVerifTextField.addTextListener(this);
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.NORTHWEST;
			insets.bottom = 5;
			add(optionPanel, pwVerifTextField, constraints, 0, 7, 1, 1);
			
			//
			// Add optionPanel to remoteSupportPanel and finish
			//
			constraints.insets = insets;
			constraints.fill = GridBagConstraints.VERTICAL;
			constraints.anchor = GridBagConstraints.WEST;
			// A width and height of 0 here equal GridBagConstraints.RELATIVE.
			add(remoteSupportPanel, optionPanel, constraints, 0, 0, 0, 0);
		}
		
		return remoteSupportPanel;
	}  // end of remoteSupportPanel()
	
	
	
//////////////// Begin main label implementation ///////////////////
	
	private
	Label
	mainLabel()
	{
		if (mainLabel == null) {
			
			//
			//	create the label
			//
			mainLabel = new Label(getText("MRS_RS_MOD"));
			mainLabel.setFont(title_font);
			mainLabel.setForeground(title_color);
		}
		return mainLabel;
	}  // end of mainLabel()
	
	
	
//////////////// begin go_home implementation ///////////////////
	
	private
	void
	go_home()
	{
		// Disables the controls and drops the loaded configuration before switching panels. This
		// means start() must run again before Perform can be used.
		setPanelEnabled(false, (short) 0);
		suspend();
		showWorkPanel(5, true);
	}  // end of go_home()
	
	
	
//////////////// begin performButton_ActionPerformed()  ///////////////////
	
	private
	synchronized
	void
	performButton_ActionPerformed(ActionEvent evt)
	{
		int userAction = 0;
		boolean bEnableCH = false;  // Enable Call Home
		boolean bEnableRSA = false;  // Enable RSA
		
		// Disabled during validation. Every early return below must enable the panel again, or it
		// stays locked.
		setPanelEnabled(false, (short) 0);
		
		int intChoice = callHomeChoice.getSelectedIndex();
		int intCol = rsaChoice.getSelectedIndex();
		// check if a selection was changed in either choice box
		userAction= (intChoice == ch_status && intCol == rsa_status)?0:1;
		
		// check if call home password was entered in text box
		String strPW = pwTextField.getText().trim();
		String strPWV = pwVerifTextField.getText().trim();
		
/*
////
////                                      Begin normal processing checks
////
*/
		
		if (!bTextChanged && (userAction == 0)) {
			// Nothing has been changed. Let the user know this and exit method.
			show_msg_window(this,"MSG_1700","MSG_1700_b");
			setPanelEnabled(true, (short) 0);
			return;
		}
		
		// Check if PW entered is empty
		// Show Warning Dialog if empty
		if(bTextChanged && strPW.length() == 0)
		{
			show_msg_window(this,"MSG_1701","MSG_1701_b");
			pwTextField.requestFocus();
			setPanelEnabled(true, (short) 0);
			return;
		}
		
		// Check if PW entered and PWV entered macth
		// Show Warning Dialog
		if(!strPW.equals(strPWV))
		{
			show_msg_window(this,"MSG_1702","MSG_1702_b");
			pwTextField.requestFocus();
			pwTextField.selectAll();
			setPanelEnabled(true, (short) 0);
			return;
		}
		
		// Check if PW entered has White spaces
		if(bTextChanged)
		{
			for ( int inum = 0; inum < strPW.length(); inum++)
			{
				if(Character.isWhitespace(strPW.charAt(inum)))
				{
					show_msg_window2(this, getText("MSG_1576"),
						getText("MSG_1576_b", getText("MRS_CALLBACK_PW")));
					pwTextField.requestFocus();
					pwTextField.selectAll();
					setPanelEnabled(true, (short) 0);
					return;
				}
				
			}  // end of for loop
		}  // end of if(bTextChanged)
		
		// Check if PW entered has any bad characters)
		if(bTextChanged)
		{
			for ( int inum = 0; inum < BAD_PASSWD_CHARS.length(); inum++)
			{
				if(strPW.indexOf(BAD_PASSWD_CHARS.charAt(inum)) != -1)
				{
					show_msg_window2(this, getText("MSG_1575"),getText("MSG_1575_b",
                        ""+BAD_PASSWD_CHARS.charAt(inum),  getText("MRS_CALLBACK_PW")));
					pwTextField.requestFocus();
					pwTextField.selectAll();
					setPanelEnabled(true, (short) 0);
					return;
				}
			}
		}  // end of if(bTextChanged)
		
/*
////
////                                      Begin Implementation Section
////
*/
		
		if((userAction != 0) || bTextChanged)
		{
			// User's action contained an enable choice
			if(intChoice == 1)
				bEnableCH = true;
			
			if(intCol == 1)
				bEnableRSA = true;
			// This happens here, before the thread starts, so run() can read the actions through
			// cur_torrivo.getActionList().
			cur_torrivo.modifyRemoteService(bEnableCH, bEnableRSA,strPW);
		}
		// We want to change the control panel status display to "busy"
		// as a signal that work is being done for perform CE
		sendMsg("MSG_2180");
		
		Thread performThread = new Thread(this, "SpecialistWork.ModifyRemoteSupport.PerformThread");
		performThread.start();
		
	}  // end of performButton_ActionPerformed()
	
	public
	void
	run()
	{
		// This blocks until the server replies, which is why it runs off the event thread. The
		// panel is enabled again whether the reply succeeds or fails.
		sendInfoRequestCE(65536,cur_torrivo.getActionList(), startProgressMonitor(this));
		rsResponse response = getInfoResponse();
		
		//
		// Restore the control panel status display to "ready"
		//
		sendMsg("0");
		setPanelEnabled(true, (short) 0);
		
		// check if the returned value is valid
		if(error_occurred() || response== null)
			return;
		
		int perform_status = response.responseCode();
		if(perform_status == 0)
			goodResults(response);  // Everything went ok on Modify
		else
			badResults(response);
		
	}  // end of run()
	
	private
	void
	goodResults(rsResponse response)
	{
		show_msg_window(this,"MSG_2181");
		go_home();
	}  // end of goodResults()
	
	private
	void
	badResults(rsResponse response)
	{
		String    warnBoldMsg = "";
		String  warnDetail  = "";
		
		int actionError = response.responseCode();
		
		if(actionError > 0)
		{
			// Positive server codes are turned into message keys offset by 1100. For example, code
			// 5 looks up "MSG_1105" and "MSG_1105_b".
			warnBoldMsg = getText("MSG_" + (1100 + actionError));
			warnDetail  = getText("MSG_" + (1100 + actionError) + "_b");
		}
		else
		{
			warnBoldMsg = getText( "MSG_1703");
			warnDetail = getText("MSG_1703_b");
		}
		show_msg_window2(this,warnBoldMsg,warnDetail);
		go_home();
	}  // end of badResults()
	
	public
	void
	updateStatusDisplay()
	{
		//
		// Show current status on the Call Home and RSA choiceBoxes
		//
		
		rsa_status = CHconfig.enabledIncoming()? 1:0;
		ch_status  = CHconfig.enabledOutgoing()? 1:0;
		rsaChoice.select(rsa_status);
		callHomeChoice.select(ch_status);
		// clear out any text values in password text boxes
		pwTextField.setText("");
		pwVerifTextField.setText("");
		
	}  // end of updateStatusDisplay()
	
	//
	//                     BEGIN PANEL ENABLE / DISABLE METHODS
	//
	
	public
	void
	setPanelEnabled(boolean enable, short level)
	{
		super.setPanelEnabled(enable, level);
		
		// Unlike the base class, there is no push or pop here: every level simply applies enable.
		// The widgets must already exist, so this relies on initialize() having been called.
		performButton.setEnabled(enable);
		cancelButton.setEnabled(enable);
		callHomeChoice.setEnabled(enable);
		rsaChoice.setEnabled(enable);
		pwTextField.setEnabled(enable);
		pwVerifTextField.setEnabled(enable);
	}  // end of setPanelEnabled()
	
}  // end of rsModifyRemoteSupport.java
