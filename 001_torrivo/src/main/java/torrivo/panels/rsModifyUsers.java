package torrivo.panels;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;
import java.util.Vector;

import torrivo.info.rsTorrivo;
import torrivo.info.rsUserAccount;
import torrivo.server.rsResponse;
import torrivo.tools.rs3dPanel;
import torrivo.tools.rsBorderPanel;
import torrivo.tools.rsEntryField;
import torrivo.tools.rsRCInfo;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsUlLabel;
import torrivo.tools.rsVertLayout;

public class rsModifyUsers extends rsTorrivoPanel
		implements ActionListener, MouseListener, Runnable {
	private static final String strHelpId = "MDU";
	private static final Color bg_color = rsTorrivoApplet.bg_color1; 
	private static final Color bg_color3 = rsTorrivoApplet.bg_color3;
	private static final Color subPaneColor = rsTorrivoApplet.bg_color2; 
	private static final Color fg_color = rsTorrivoApplet.txt_color1; 
	private static final Color title_color = rsTorrivoApplet.hdr_color2; 
	private static final Color subtitle_color = rsTorrivoApplet.hdr_color1; 
	private static final Color Butword_color = rsTorrivoApplet.btn_txt_color;
	private static final Color ButtonColor1 = rsTorrivoApplet.btn_color;
	

	private static final Font title_font = rsTorrivoApplet.hdr_font3; 
	private static final Font subtitle_font = rsTorrivoApplet.hdr_font2; 
	private static final Font label_font = rsTorrivoApplet.hdr_font1; 
	private static final Font sub_label_font = rsTorrivoApplet.hdr_font1; 
	private static final Font button_font = rsTorrivoApplet.hdr_font1; 
	private static final Font text_font = rsTorrivoApplet.txt_font1; 

	/**
	 * The height of one text line, used as the user list scroll step so one click moves one line.
	 */
	private int TextFontHt = getFontMetrics(text_font).getHeight();
	
	/**
	 * User account entry field limits, Bad chartacter lists
	 */
	private static final int maxNameLength = 64;
	private static final int maxPasswordLength = 64;
	private static final int maxIPrangeLength = 256;
	private static final int maxCommentsLength = 256;
	/**
	 * These sets are given to the entry fields through setExcludeChars and are also checked again
	 * in addUser, so a change here affects both.
	 */
	private static final String BAD_NAME_CHARS = "\"'`@*\\|()!&<>;:,$";
	private static final String BAD_PASSWD_CHARS = "\"'`\\|()$<>:";
	private static final String BAD_IP_CHARS = "!/{}[]\"'`$@%=+#^&~\\|<>?;:";
	private static final String BAD_COMMENT_CHARS = "\"'`|$<>:";

	private rsTorrivo thisTorrivo = null;
	private rsResponse response = null;

	private Label										lbMain;				// main title label for the panel
	private rsUlLabel						lbUacct;			// account subtitle
	private rsUlLabel						lbUlist;			// list subtitle
	private Label										lbUname;			// user name entry label
	private Label										lbPassw;			// password entry label
	private Label										lbPwver;			// password verify label
	private Label										lbAccLvl;			// user account authority level label
	private Label										lbIPadr;			// IP standard address list label
	private Label										lbCmt;				// user account comment label

	private Button						addButton		= null;	// button, move entry from create to list
	private Button						removeButton		= null;	// button, moves entry from list to delete list
	private Button						performButton		= null;	// button, executes add and delete functions
	private Button						cancelButton		= null;	// button, cancels add, delete functions

	private static boolean yes_pressed = false;
	private Vector vecSave;

	private String errmsg = "";
	
	private FontMetrics fm;

	private rsScrollPane sp;
	private rsScrollPane spEntry = null;
	private rs3dPanel userAcctPanel = null;
	private rs3dPanel listPanel = null;
	private rsBorderPanel entryBorderPanel = null;
	
	private rsRCLayout MUrcl;       // layout for this panel
	private rsRCLayout rclList;     // layout for list of users panel
	private rsRCLayout userAcctAttr;  // layout for user account entry box
	
	private java.awt.Panel  userEntryPanel;
	private rsPanelExt  userListPanel;
	private rsUserList userList;
	
	private java.awt.Choice chAccLevels;
	private rsEntryField efName;
	private rsEntryField efPassword;
	private rsEntryField efPwdVer;
	private rsEntryField efIPrange;
	private rsEntryField efComments;
	private String title;
                           
	private String strSelectedUserName;

	private Vector vecExistingUsers = null; // exists currently and will exist after performing activities
	private Vector vecActiveUsers = null; // display list, may be different than vecExistingUsers
	private Vector vecAddUsers = null; // created and have not been deleted but do not yet exsist
										// in the TorriVo
	private Vector vecRemoveUsers = null; // exists but will be deleted
	private int icount, ilimit, totalcolumn, totalrow;
                           
	public rsModifyUsers(rsWorkManager set_manager) {
		super(set_manager, strHelpId);
	}

	public void initialize() {
		super.initialize();
		
		setBackground(bg_color);

		// Positions given to MUadd are in units of this 395-row by 650-column grid.
		MUrcl = new rsRCLayout(395,650);		// set aside RC grid consisting of 395 rows, 650 columns
		totalrow = this.getSize().height;
		totalcolumn = this.getSize().width;

		vecExistingUsers = new Vector(16, 16);
		vecActiveUsers = new Vector(16, 16);
		vecAddUsers = new Vector(4, 4);
		vecRemoveUsers = new Vector(4, 4);
		// This must run before layoutComponents and before any setPanelEnabled call, since it
		// creates the four buttons and lbUlist used there.
		defineComponents(); // defne the various components

		this.setLayout(MUrcl);

		//-----  User Account Menu  (user entry pane)
		userAcctAttr = new rsRCLayout(80,35);	// RC grid (this may not be an enclosed panel)
		userAcctPanel = new rs3dPanel();
		userAcctPanel.setBackground(subPaneColor);
		userAcctPanel.setForeground(fg_color);
		userAcctPanel.setFont(button_font);
		userAcctPanel.setLayout(userAcctAttr);
		// This also creates lbMain, which layoutComponents places, so it must come first.
		userEntryPanel = entryPanel();
		//----- End User Account Menu

            //----- List of users menu (user list pane)
		rclList = new rsRCLayout(40,28);	// RC grid (this may not be an enclosed panel)
		listPanel = new rs3dPanel();
		listPanel.setBackground(subPaneColor);
		listPanel.setForeground(fg_color);
		listPanel.setFont(button_font);
		listPanel.setLayout(rclList);
		userListPanel = new rsPanelExt();
		userListPanel.setLayout(new rsVertLayout());
		sp = new rsScrollPane(1);

		sp.getVAdjustable().setUnitIncrement(TextFontHt);

		rclList.setRCInfo(lbUlist, 2, 2, 2, 18);  // column heading for list of users
		rclList.setRCInfo(sp, 5,2,35,26);          // scrolled list of users
		listPanel.add(lbUlist);	// add subtitle of list
		listPanel.add(sp);		// scrolled user list
		//------- End List of users menu

		layoutComponents();		// place gui components

		userList = new rsUserList();		// create rsUserList object
		userList.setHeader(totalcolumn,true,sa);	//  set header for user list
		userList.header().drawHeading();		// draw the user list header line
		userListPanel.add(userList.header());		// add list header to panel
		sp.add(userListPanel);		// add user list to scrollpane (above lines actually cause the display)
	} // end initialize()

	public void start() throws Exception {
		super.start();

		//  send request to server for getting TorriVo object
		 sendInfoRequest(16);  // send server request
		 rsResponse aResponse = getInfoResponse(); // go get it 

		//----- check if successfully and response not null
		if (!error_occurred() && aResponse != null)  {
			//----- get TorriVo info object from rsResponse
			thisTorrivo = aResponse.info();
			getUserInfo(); // get user info from TorriVo object
			showUsers(); // display current user list

			// Nothing is selected after a fresh load, so remove starts disabled even though the
			// panel was just enabled.
			setPanelEnabled(true, (short) 0);
			removeButton.setEnabled(false);

			//----- do initial setting of the entry fields
			chAccLevels.select(0);
			efName.setText("");
			efPassword.setText("");
			efPwdVer.setText("");
			efIPrange.setText("");
			efComments.setText("");
			// Response code 999 still loads the accounts, but shows MSG_1533 instead of the normal
			// exit message.
			if (aResponse.responseCode() == 999) 
							sendMsg("MSG_1533");
			else
 				                sendMsg("0");  // normal exit for this panel
				} 
		else {
			sendMsg("0");  // normal exit for this panel
		}
	}   // end start()

 	//======================================================================= 
    public void suspend() {
		// Drops staged changes and any saved enable states, leaving the panel ready for the next
		// start().
		sp.resetScrollbars();
		spEntry.resetScrollbars();
		thisTorrivo = null;
		response = null;
		vecSave	= null;
		vecExistingUsers.removeAllElements();
		vecActiveUsers.removeAllElements();
		vecAddUsers.removeAllElements();
		vecRemoveUsers.removeAllElements();
	}

	//======================================================================= 
    public synchronized void actionPerformed(ActionEvent ev) {
		super.actionPerformed(ev);
		Object event_source = ev.getSource();

		if (event_source == addButton)
			addUser();
		else if (event_source == removeButton)
			removeUser();
		else if (event_source == performButton)
			performConfig();
		else if (event_source == cancelButton)
			cancelConfig();
		else if (ev.getID() == ActionEvent.ACTION_PERFORMED
			&& ev.getActionCommand().equals("ProgressButton")) {
			// The progress button abandons the panel; goHome clears all staged changes.
			this.stopProgressMonitor();
			goHome();
		}
	}

	//======================================================================= 
    public synchronized void mousePressed(MouseEvent ev) {
		super.mousePressed(ev);

		// getSelectedRow returns the literal "" when nothing is selected. This == test works only
		// because it receives that same literal, not a computed empty string.
		if (getSelectedRow() == "")
			removeButton.setEnabled(false);
		else
 			removeButton.setEnabled(true);
	}

  	//=======================================================================   
	void getUserInfo() {
		/**
		 * Loads the user list.
		 */
		vecExistingUsers.removeAllElements();
		vecActiveUsers.removeAllElements();
		vecAddUsers.removeAllElements();
		vecRemoveUsers.removeAllElements();
		
		int counter;
		
		//----- Obtain user list from returned TorriVo object
		for (counter = 0; counter < thisTorrivo.numberOfAccounts(); ++counter) {
		  	// Each account is cloned, so staged edits leave thisTorrivo's own accounts untouched
		  	// until performConfig. The active and existing lists hold the same clone object.
		  	rsUserAccount aUser = (rsUserAccount)thisTorrivo.account(counter).clone();
			vecActiveUsers.addElement(aUser);
			vecExistingUsers.addElement(aUser);
		}

	}

 	//======================================================================= 
	void showUsers() {
		/**
		 * Displays the user list.
		 */
		if (userList.data() != null)  // if we have user data rows
			userListPanel.remove(userList.data());   // remove data rows for now

		// The old data rows were detached above and are added back only when there are users, so
		// an empty list shows just the header.
		if (vecActiveUsers.size() > 0)  // we have data to add                                                       
		    userList.setData(vecActiveUsers,true,sa);
  
	    if (vecActiveUsers.size() > 0)  {     
          userList.data().sort(0, 1, 2);  // sort data rows	     
          userList.data().setVisible(true);  // make visible (default?)
		  userList.data().drawData(); // re-draw data rows
		  userList.data().addMouseListener(this); // listen for mouse events
		  userListPanel.add(userList.data());  // add user data rows back to panel
                } 
		userListPanel.doLayout();	// invoke layout manager to adjust appearance
		validate();	// re-establish display
		userList.header().repaint();		// manually repaint
		if (userList.data() != null)  // if we have user data rows
			userList.data().repaint();		// manually repaint
	}

 	//======================================================================= 
	void addUser() {
		/**
		 * Used to add a user to the user list.
		 */
		setPanelEnabled(false, (short) 1);
		
		//----- grab user input from entry fields
		String name = efName.getText().trim();
		// Name and passwords are trimmed, so leading or trailing spaces are dropped rather than
		// rejected. The IP range and comments are used as typed.
		String password = efPassword.getText().trim();
		String passwordVer = efPwdVer.getText().trim();
		String ipRange = efIPrange.getText();
		String comments = efComments.getText();
		short nAccLevel = findLevel(chAccLevels.getSelectedItem());
		int counter;
		int found = 1;
		boolean ipLegal = true;
		
		// Checks run in this order and stop at the first failure: required fields, name whitespace
		// and characters, duplicate name, password match, password whitespace and characters, IP
		// range syntax, the lone-administrator warning, IP whitespace and characters, comment
		// characters. Each exit restores the panel with setting 2, pairing the setting-1 call
		// above.
		if (name.length() == 0 || password.length() == 0 || nAccLevel == -1) {
		//----- check them not null
			show_msg_window(this, "MSG_1540", "MSG_1540_b");
			setPanelEnabled(true, (short) 2);
			return;
		}

		for (counter = 0; counter < name.length(); counter++) {
		//----- check user has not entered any whitespace
			if (Character.isWhitespace(name.charAt(counter))) {
				show_msg_window2(this, getText("MSG_1576"),
					getText("MSG_1576_b", getText("USR_NAME")));
				setPanelEnabled(true, (short) 2);
				return;
			}
		}
		for (counter = 0; counter < BAD_NAME_CHARS.length(); counter++) {
		//----- check proper entry values for name field
			if (name.indexOf(BAD_NAME_CHARS.charAt(counter)) != -1) {
				show_msg_window2(this, getText("MSG_1575"),
					getText(
						"MSG_1575_b",
						"" + BAD_NAME_CHARS.charAt(counter),
						getText("USR_NAME")));
				setPanelEnabled(true, (short) 2);
				return;
			}
		}

		
		//----- check user input for duplicate entries
		for (counter = 0;counter < vecActiveUsers.size(); ++counter) {
			// This is an exact, case-sensitive match against the displayed list, so a name already
			// staged for removal can be added again.
			if (((rsUserAccount) vecActiveUsers.elementAt(counter))
				.userName()
				.equals(name))
				break;
		}
		if (counter < vecActiveUsers.size()) {
			show_msg_window(this, "MSG_1541", "MSG_1541_b");
			setPanelEnabled(true, (short) 2);
			return;
		}
		//----- password and password verify entries do not match
		if (!password.equals(passwordVer)) {
			show_msg_window(this, "MSG_1542", "MSG_1542_b");
			setPanelEnabled(true, (short) 2);
			return;
		}

		for (counter = 0; counter < password.length(); counter++) {
			//----- check for no white space
			if (Character.isWhitespace(password.charAt(counter))) {
				show_msg_window2(this, getText("MSG_1576"),
						getText("MSG_1576_b", getText("USR_PSW")));
				setPanelEnabled(true, (short) 2);
				return;
			}
		}
		
		for (counter = 0; counter < BAD_PASSWD_CHARS.length(); counter++) {
			if (password.indexOf(BAD_PASSWD_CHARS.charAt(counter)) != -1) {
				show_msg_window2(this, getText("MSG_1575"),
					getText(
						"MSG_1575_b",
						"" + BAD_PASSWD_CHARS.charAt(counter),
						getText("USR_PSW")));
				setPanelEnabled(true, (short) 2);
				return;
			}
		}
		//----- see if IP range is not blank
		if (ipRange.length() != 0) {
			//---- if Administrative level user, check conditions of IP
			if (nAccLevel == 4) {
				// For a new type-4 account with an IP range, found drops to 0 unless the list
				// already holds another type-4 account other than "storwatch". Only found 0 brings
				// up the MSG_1710 confirmation.
				found = 0;
				for (counter = 0;counter < vecActiveUsers.size(); ++counter) {
					rsUserAccount aUser =
						(
							rsUserAccount) vecActiveUsers
							.elementAt(
							counter);
					if ((aUser.userType() == 4)
						&& !aUser.userName().equals("storwatch")) {
						found = 1;
						break;
					}
				}
			}
			//----- end Administrative level check
			//----- check IP range for validity
		  	ipLegal = checkIPrange(ipRange)   ;
		} // end ipRange has length
		//----- end IP range is not blank 
		
		if (!ipLegal) {
		//----- end IP check 
			show_msg_window(this, "MSG_1709", "MSG_1709_b");
			setPanelEnabled(true, (short) 2);
			return;
		}
		
		if (found == 0) {
		//----- check warning message
			yes_pressed = show_yesno_window(this, "MSG_1710", "MSG_1710_b");
			if (!yes_pressed) {
				setPanelEnabled(true, (short) 2);
				return;
			}
		}
		
		for (counter = 0; counter < ipRange.length(); counter++) {
		//----- again check for no whitespace
			if (Character.isWhitespace(ipRange.charAt(counter))) {
				show_msg_window2(this, getText("MSG_1576"),
					getText("MSG_1576_b", getText("USR_IP_RANGE")));
				setPanelEnabled(true, (short) 2);
				return;
			}
	   }
		for (counter = 0; counter < BAD_IP_CHARS.length(); counter++) {
		//----- check for appropriate address characters
			if (ipRange.indexOf(BAD_IP_CHARS.charAt(counter)) != -1) {
				show_msg_window2(this, getText("MSG_1575"),
					getText(
						"MSG_1575_b",
						"" + BAD_IP_CHARS.charAt(counter),
						getText("USR_IP_RANGE")));
				setPanelEnabled(true, (short) 2);
				return;
			}
	   }
		for (counter = 0; counter < BAD_COMMENT_CHARS.length(); counter++) {
		//----- check comments - must be in proper format
			if (comments.indexOf(BAD_COMMENT_CHARS.charAt(counter)) != -1) {
				show_msg_window2(this, getText("MSG_1575"),
					getText(
						"MSG_1575_b",
						"" + BAD_COMMENT_CHARS.charAt(counter),
						getText("USR_COMMENTS")));
				setPanelEnabled(true, (short) 2);
				return;
			}
		}

		//----- add user to active list
		rsUserAccount aUser =
			new rsUserAccount(
				name,
				password,
				ipRange,
				comments,
				nAccLevel);
		// The same object goes into both lists. If it is removed before perform, removeUser finds
		// it in vecAddUsers by name and drops it.
		vecAddUsers.addElement(aUser);
		vecActiveUsers.addElement(aUser);
		showUsers();
		setPanelEnabled(true, (short) 2);
	}

 	//===============================================================   
	void removeUser() {
		/**
		 * Used to remove a user from the user list.
		 */
		rsUserAccount aUserA = null;

		setPanelEnabled(false, (short) 1);
		String not_a_share = getSelectedRow();
		if (not_a_share != "") {
      		//----- remove row, even if use is new or existing
			int counter;
			for (counter = 0; counter < vecActiveUsers.size(); ++counter) {
				rsUserAccount aUser =
					(
						rsUserAccount) vecActiveUsers
						.elementAt(
						counter);
				if (aUser.userName().equals(not_a_share)) {
					aUserA = aUser;
					vecActiveUsers.removeElementAt(counter);
					break;
				}
			}
			
			//----- check if user exists in the original list
			for (counter = 0;counter < vecExistingUsers.size(); ++counter) {
				rsUserAccount aUser =
					(
						rsUserAccount) vecExistingUsers
						.elementAt(
						counter);
				if (aUser.userName().equals(not_a_share)) {
		  			//---- add to remove list
					vecRemoveUsers.addElement(aUser);
					vecExistingUsers.removeElementAt(counter);
					break;
				}
			}
		   	//----- remove user from add list
			for (counter = 0; counter < vecAddUsers.size(); ++counter)
				if (((rsUserAccount)vecAddUsers.elementAt(counter))
					.userName()
					.equals(not_a_share)) {
					vecAddUsers.removeElementAt(counter);
					break;
				}
			//----- fill the entry fields with the values of the user being removed
			if (aUserA != null) {
				// The removed account's values go back into the entry fields so it can be edited
				// and added again. An existing account edited this way is sent as a remove
				// followed by an add.
				efName.setText(aUserA.userName());
				// The stored password is refilled only on Windows. Elsewhere both password fields
				// are cleared and must be retyped before adding.
				if (onMicrosoftWindows()) {
					efPassword.setText(aUserA.userPass());
					efPwdVer.setText(aUserA.userPass());
				} else {
					efPassword.setText("");
					efPwdVer.setText("");
				}
				efIPrange.setText(aUserA.TCPIPrange());
				efComments.setText(aUserA.description());
		 		chAccLevels.select(setLevel(aUserA.userType())); 
			}

          showUsers();
	    } // end not a share

		setPanelEnabled(true, (short) 2);
		// The restore above brings back the remove button's earlier state, so it is disabled again
		// because the removed row is gone.
		removeButton.setEnabled(false);
	}

 	//=======================================================================   
	String getSelectedRow() {
		/**
		 * Obtain users selected row.
		 *
		 * @return   the selected row
		 */
		String name = "";
		// Returns the column-0 name of the first selected row, or "" if none.
		for (int i = 0; i < userList.table().total_rows; i++) {
		//----- find where selected
			if (userList.data().bSelected[i]) {
				name = userList.data().data[i][0];
				break;
			}
		}
		return name;
	}

 	//=======================================================================
	short findLevel(String word) {
		/**
		 * Converts String level to a short (byte)
		 *
		 * @param  String to  be converted
		 * @return   the converted value
		 */
		short nLevel;
       //----- set value
		if (word == getText("USR_AUTH_ADM"))
			nLevel = 4;
		else if (word == getText("USR_AUTH_CFG"))
			nLevel = 2;
		else if (word == getText("USR_AUTH_OPS"))
			nLevel = 8;
		else if (word == getText("USR_AUTH_VIEW"))
			nLevel = 1;
		else
			nLevel = 0;
		// Codes are USR_AUTH_ADM 4, USR_AUTH_CFG 2, USR_AUTH_OPS 8, USR_AUTH_VIEW 1, and 0
		// otherwise. setLevel reverses this, and addUser and performConfig test 4, so these values
		// must change together.
		return nLevel;
	}

 	//=======================================================================  
	String setLevel(short nLevel) {
		/**
		 * Converts a short number to a user level access word.
		 *
		 * @param  nLevel  the user level access value
		 * @return         the user level access word
		 */
		String word = " ";
		// Any other code shows the USR_AUTH_NONE text, which is not one of the chAccLevels items.
		if (nLevel == 4)
			word = getText("USR_AUTH_ADM");
		else if (nLevel == 2)
			word = getText("USR_AUTH_CFG");
		else if (nLevel == 8)
			word = getText("USR_AUTH_OPS");
		else if (nLevel == 1)
			word = getText("USR_AUTH_VIEW");
		else
			word = getText("USR_AUTH_NONE");
		return word;
	}

 	//=======================================================================  
	boolean checkIPrange(String str) {
		/**
		 * Checks integrity of the IP address in range format.
		 * Returns true or false as a boolean whether the
		 * IP member address meets the syntax requirements
		 *
		 * @param str  IP address wanted to be checked
		 */
		int counter = 0;
		boolean legal = true;

       	//  check for improper syntax problems within range
		for (counter = 0; counter < str.length() - 1; counter++) {
			// Rejects an empty member or part anywhere: "..", ".,", ",," and ",." all fail here.
			if (str.charAt(counter) == '.'
				&&
				(str.charAt(counter + 1) == '.'
					|| str.charAt(counter + 1) == ',')) {
				return false;
			} else if (
				str.charAt(counter) == ','
					&& (str.charAt(counter + 1) == ','
					|| str.charAt(counter + 1) == '.')) {
				return false;
			}
		}



		//----- Are there multiple members addresses in the range,
		//----- e.g. enclosed in parentheses
        if ((str.charAt(0)) == '(') {
			//----- must be a ending parenthesis, otherwise error
			if (!str.endsWith(")"))
				return false;
			//----- grab part of string containing IP address
			String subset = str.substring(1,  str.length() - 1);
			// Leading or trailing commas would leave empty members, which StringTokenizer skips,
			// so they are refused here. "()" leaves no members and passes.
			if (subset.startsWith(",") || subset.endsWith(","))
				return false;
			//-----check for nested parentheses which is not allowed
			for (counter = 0; counter < subset.length(); counter++) {
				if (subset.charAt(counter) == '('
					|| subset.charAt(counter) == ')')
					return false;
			}
		    //----- create parsing list so we check each 'component' in the range
			StringTokenizer sT = new StringTokenizer(subset, ",");
			int limit = sT.countTokens();  // get number of tokens
			for (counter = 0; counter < limit; counter++) {
				String token = sT.nextToken();
				if (!checkIP(token))	// check for invalid IP address
					return false;
			}
		}
		//----- end parenthesis check
		else {
			for (counter = 0; counter < str.length(); counter++) {
				if (str.charAt(counter) == '('
					|| str.charAt(counter) == ')')
					return false;
			}
			legal = checkIP(str);
		}

		return legal;
	}

 	//=======================================================================
	boolean checkIP(String str) {
		/**
		 * Checks integrity of an IP address.
		 * Returns true or false as a boolean whether the
		 * IP member address meets the syntax requirements
		 *
		 * @param str  IP address wanted to be checked
		 */
		int counter=0;
		int limit=0;
 		//-------- asterisk not acceptable
		if (str.equals("*"))
			return false;
		//----- see if dots occur in erroneous places
		char first = str.charAt(0);
		if (first == '.' || str.endsWith(".")) {
			return false;
		}
		//----- see if asterisk runs into other character
		for (counter = 0;counter < str.length() - 1; counter++) {
			// A '*' must be followed by '.', so "9.8*" fails here. A '*' in the last position is
			// not checked by this loop.
			if (str.charAt(counter) == '*'
				&& str.charAt(counter + 1) != '.') {
				return false;
			}
		}
		StringTokenizer sT = new StringTokenizer(str, ".");
		limit = sT.countTokens();
		// A value that does not start with a digit is accepted as it stands unless it ends in '*'.
		if (!Character.isDigit(first))
			if (str.endsWith("*"))
				return false;
			else
				return true;
        //----- check first member within range -- must start with a digit
		String sub = sT.nextToken();
		if (sub == null)
			return false;
		try {
			// The same rule applies when the first part starts with a digit but is not a number,
			// e.g. "9a.b".
			counter = Integer.parseInt(sub);
		} catch (NumberFormatException b) {
			if (str.endsWith("*"))
				return false;
			else
				return true;
		}
		if ((counter > 223) || (counter <= 0))
			return false;
		if (limit > 4 || limit < 2)
			return false;
		if (limit < 4 && !str.endsWith("*")) {
			return false;
		}
		//----- check for rest of IP address
		for (counter = 1; counter < limit; counter++) {
			String token = sT.nextToken();
			if (token.equals("*") && counter < limit - 1) {
				return false;
			}
			if (!token.equals("*")) {
				int nTokenCnt;
				try {
					nTokenCnt = Integer.parseInt(token);
				} catch (NumberFormatException f) {
					return false;
				}
				if ((nTokenCnt > 255) || (nTokenCnt < 0))
					return false;
			}
		}
		return true;
	}

 	//=======================================================================  
	void performConfig() {
		/**
		 * Performs removal and add operation on user list.
		 * No need to validate, since already have been done
		 * in add
		 */
		int counter;
		boolean found = false;
		setPanelEnabled(false, (short) 1);
		if (vecAddUsers.size() == 0 && vecRemoveUsers.size() == 0) {
		//----- do nothing, not found on add or remove lists
			show_msg_window(this, "MSG_1543", "MSG_1543_b");
			setPanelEnabled(true, (short) 2);
			return;
		}
		// This counts every active type-4 account, including "storwatch", unlike the check in
		// addUser. With none left, the user must confirm MSG_1544.
		for (counter = 0; counter < vecActiveUsers.size(); counter++)
			if (((rsUserAccount)vecActiveUsers.elementAt(counter)).userType()
				== 4)
				found = true;
		if (!found) {
		//----- no administrator account remains, ask for confirmation
			yes_pressed = show_yesno_window(this, "MSG_1544", "MSG_1544_b");
			if (!yes_pressed) {
				setPanelEnabled(true, (short) 2);
				return;
			}
		}
		//----- visually indicate operation will be performed
		sendMsg("MSG_2116");
		// Removals are queued before additions. failedresult relies on this order when it splits
		// the action results, and it means an edited existing account is removed before its
		// replacement is added.
		if (vecRemoveUsers.size() > 0)
			performRemoveUsers();
		if (vecAddUsers.size() > 0)
			performAddUsers();

		//----- accepted, and good input - tell server
		Thread theSMonitor = new Thread(this,
				"SpecialistWork.ModifyUsers.PerformThread");
		theSMonitor.start();
	}

 	//=======================================================================
	//  Run runs in its own thread
	 
	public void run() {
		int retcode;
		sendInfoRequestCE(131072,thisTorrivo.getActionList(), startProgressMonitor(this));
		
		rsResponse aResponse = getInfoResponse();

		// Pairs with the setting-1 call in performConfig and restores the enable states saved
		// there.
		sendMsg("0");
		setPanelEnabled(true, (short) 2);
		
 		//----- see if server did the operation
		if (!error_occurred() && aResponse != null)  {
			retcode = aResponse.responseCode();
 			// A response code maps to a message key by adding 1100, e.g. code 5 shows MSG_1105 and
 			// MSG_1105_b. With no info object only that message is shown. Otherwise 0 means
 			// success and anything else goes to failedresult.
 			if (aResponse.info() == null)
				show_msg_window2(
					this,
					getText("MSG_" + (aResponse.responseCode() + 1100)),
					getText(
						"MSG_" + (aResponse.responseCode() + 1100) + "_b"));
			else if (retcode == 0)
				goodresult();
			else 
				failedresult(aResponse);
		}
	}

 	//=======================================================================    
	void performRemoveUsers() {
		/**
		 * Removes active users from list.
		 */
		for (int counter = 0; counter < vecRemoveUsers.size(); counter++)
			thisTorrivo.removeAccount((rsUserAccount)vecRemoveUsers.elementAt(counter));
	}

 	//=======================================================================   
	void performAddUsers() {
		/**
		 * Add users to list.
		 */
		for (int counter = 0; counter < vecAddUsers.size(); ++counter)
			thisTorrivo.addAccount((rsUserAccount)vecAddUsers.elementAt(counter));
	}

	 //=======================================================================
	void goodresult() {
		show_msg_window(this, "MSG_2117");
		goHome();
	}

 	//======================================================================= 
	void failedresult(rsResponse aResponse) {
		/**
		 * Outputs the reason the modification failed.
		 * Occurs when response code is non-zero
		 *
		 * @param aResponse  response to be examined
		 */
		rsTorrivo info = aResponse.info();
		// Counts failed actions by position: the first vecRemoveUsers.size() results are taken as
		// removals and the rest as additions, matching the order performConfig queues them. For
		// example, with 2 removals, 3 additions and nonzero results at indexes 1 and 3, this
		// reports one failed removal and one failed addition.
		int counterRF = 0;
		int counterAF = 0;
		String strRFrows, strAFrows;
		strRFrows = strAFrows = " ";
		int n = info.numberOfActions();

		for (int i = 0; i < n; i++) {
			int r = info.actionResult(i);
			if (r != 0) {
				if (i < vecRemoveUsers.size() && vecRemoveUsers.size() > 0)
					counterRF++;
				else
					counterAF++;
			}
		}
		if (vecRemoveUsers.size() > 0)
			strRFrows = getText("MSG_1546_b") + counterRF;
		if (vecAddUsers.size() > 0)
			strAFrows = getText("MSG_1546_c") + counterAF;
		setPanelEnabled(true, (short) 2);
 		// A positive code uses its mapped message (code + 1100). A negative one falls back to the
 		// MSG_1546 title.
 		if (aResponse.responseCode() > 0) {
			String title = getText("MSG_" + (aResponse.responseCode() + 1100));
			String text = getText("MSG_" + (aResponse.responseCode() + 1100) + "_b");
			errmsg = "";
			errmsg += text + " " + strRFrows + " "
					+ strAFrows;
			show_msg_window2(this, title, errmsg);
 		} else {
			String title = getText("MSG_1546");
			errmsg = "";
			errmsg += "" + "\n" + strRFrows + "\n"
					+ strAFrows;
			show_msg_window2(this, title, errmsg);
		}
	}

 	//=======================================================================
	private void cancelConfig() {
		/**
		 * If user has defined some operations but
		 * not attempted to accept the operations.
		 */
		setPanelEnabled(false, (short) 1);
		// Confirmation is asked only when changes are staged; otherwise cancel leaves at once.
		if (vecAddUsers.size() > 0 || vecRemoveUsers.size() > 0) {
			yes_pressed = show_yesno_window(this, "MSG_1545", "MSG_1545_b");
			if (!yes_pressed) {
				setPanelEnabled(true, (short) 2);
				return;
			}
		}
		goHome();
	}

 	//=======================================================================  
	void goHome() {
		// suspend clears every staged change before work panel 7 is shown.
		suspend();
		showWorkPanel(7, true);
	}

   	//=======================================================================
	void layoutComponents() {
		/**
		 * Assigns RC locations for the userAcctPanel.
		 */
		userAcctAttr.setRCInfo(userEntryPanel, 2,2,77,33);  // user information entry panel
		userAcctPanel.add(userEntryPanel);
		setBackground(bg_color);
		setForeground(fg_color);
       
		MUadd(lbMain, 8, 10, 25, 300); 	// main title of panel
	
		MUadd(addButton, 160, 289, 22, 76); // button on add/remove stack
		MUadd(removeButton, 200,289, 22, 76);  // button on add/remove stack

		MUadd(userAcctPanel, 41, 10, 328, 272);  // userAcctPanel, left side
		MUadd(listPanel, 41, 372, 328, 278);   // listPanel, right side
        
		if (onMicrosoftWindows()) {
			MUadd(performButton, 373, 100, 20, 200); // accept operation button
			MUadd(cancelButton, 373, 350, 20, 200); // cancel operation button
		}
		else {
			MUadd(performButton, 373, 100, 23, 200); // accept operation button
			MUadd(cancelButton, 373, 350, 23, 200); // cancel operation button
		}
	} // end layoutComponents()

	 //=======================================================================
	void MUadd(Component aComp, int nRow, int nCol, int nHeight, int nWidth) 
	{
	 	/**
		 * Adds component aComp to a specific RC location
	  	 * on the grid.
	   	 *
		 * @param aComp component to be added
		 * @param nRow  starting row for component
		 * @param nCol  starting column for component
		 * @param nHeight  height in rows the component will extend
		 * @param nWidth   width  in columns the component will extend
		*/
		rsRCInfo aRC;
		aRC = new rsRCInfo();    // create RCInfo object for grid
		aRC.row = nRow;
		aRC.col = nCol;
		aRC.rows = nHeight;
		aRC.cols = nWidth;
		MUrcl.setRCInfo(aComp , aRC);  // add row,col,rows,cols to RC grid
		this.add(aComp);  // add component
	} // end MUadd

	 //=======================================================================  
	void defineComponents() {
		//------------ Add button modifications --------------------------- 
		String name = getText("USR_ADD");
		addButton = new Button(name);
		addButton.setFont(button_font);
		addButton.addActionListener(this);
		addButton.setBackground(ButtonColor1);
 		addButton.setForeground(Butword_color);
		addButton.setCursor(butnCursor);
	
		//-------------- Remove button modifications------------------
		String remStr = getText("USR_REMOVE");
		removeButton = new Button(remStr);
		removeButton.setFont(button_font);
		removeButton.addActionListener(this);
		removeButton.setBackground(ButtonColor1);
		removeButton.setForeground(Butword_color);
		removeButton.setCursor(butnCursor);
   
		//------------------ Perform button modifications ------------------
		String perfStr = getText("USR_PERF");
		performButton = new Button(perfStr);
		performButton.setFont(button_font);
		performButton.addActionListener(this);
		performButton.setBackground(ButtonColor1);
		performButton.setForeground(Butword_color);
		performButton.setCursor(butnCursor);
        
		//------------ Cancel button modifications
		String cancelStr = getText("USR_CANCEL");
		cancelButton = new Button(cancelStr);
		cancelButton.setFont(button_font);
		cancelButton.addActionListener(this);
		cancelButton.setBackground(ButtonColor1);
		cancelButton.setForeground(Butword_color);
		cancelButton.setCursor(butnCursor);
        
		lbUlist = new rsUlLabel(getText("USR_LIST"));
 		lbUlist.setFont(subtitle_font);
		lbUlist.setBackground(subPaneColor);
		lbUlist.setForeground(title_color);
  	} // end defineComponents()

	 //=======================================================================  
	java.awt.Panel entryPanel() {
		// Built once; later calls return the same panel.
		if (userEntryPanel == null) {

			userEntryPanel = new Panel(new BorderLayout()); // userEntryPanel has BorderLayout enabled
        
			lbMain = new Label(getText("USR_MODIFY_HDR"), Label.LEFT); // main title of the panel
			lbMain.setFont(title_font);
			lbMain.setBackground(bg_color);
	 		lbMain.setForeground(title_color);
       
			lbUacct = new rsUlLabel(getText("USR_ACCT"));  // title for user account entry panel
			lbUacct.setFont(subtitle_font);
			lbUacct.setBackground(subPaneColor);
 			lbUacct.setForeground(title_color);
			userEntryPanel.add(lbUacct, BorderLayout.NORTH);  // add USR_ACCT to NORTH part of BorderLayout

			
			Panel panel1 = new Panel(new rsVertLayout());

			lbUname = new Label(getText("USR_NAME"));
			lbUname.setFont(label_font);
			lbUname.setBackground(subPaneColor);
 			lbUname.setForeground(title_color);
			panel1.add(lbUname);

			efName = new rsEntryField(33);  // entry field for user name
			efName.setMaxLength(maxNameLength);
			efName.setFont(text_font);
     		efName.setRules(1);
			efName.setBackground(Color.white);
			efName.setExcludeChars(BAD_NAME_CHARS);
			panel1.add(efName);

			lbPassw = new Label(getText("USR_PSW"));
			lbPassw.setFont(label_font);
			lbPassw.setBackground(subPaneColor);
 			lbPassw.setForeground(title_color);
			panel1.add(lbPassw);

			efPassword = new rsEntryField(33);  // password entry field
			efPassword.setMaxLength(maxPasswordLength);
			efPassword.setFont(text_font);
			efPassword.setBackground(Color.white);
     		efPassword.setRules(1);
			efPassword.setExcludeChars(BAD_PASSWD_CHARS);
			efPassword.setEchoChar('*');
			panel1.add(efPassword);

			lbPwver = new Label(getText("USR_PSW_VER"));
			lbPwver.setFont(label_font);
			lbPwver.setBackground(subPaneColor);
 			lbPwver.setForeground(title_color);
			panel1.add(lbPwver);

			efPwdVer = new rsEntryField(33);  // password verification entry area
			efPwdVer.setMaxLength(maxPasswordLength);
			efPwdVer.setFont(text_font);
			efPwdVer.setBackground(Color.white);
     		efPwdVer.setRules(1);
			efPwdVer.setExcludeChars(BAD_PASSWD_CHARS);
			efPwdVer.setEchoChar('*');
			panel1.add(efPwdVer);

		        lbAccLvl = new Label(getText("USR_ACCLVL"));  // access level label
			lbAccLvl.setFont(label_font);
			lbAccLvl.setBackground(subPaneColor);
 			lbAccLvl.setForeground(title_color);
			panel1.add(lbAccLvl);

            //------- Set up possible choices
			chAccLevels = new Choice();
			chAccLevels.setFont(text_font);
			chAccLevels.setBackground(Butword_color);
			chAccLevels.addItem(getText("USR_AUTH_ADM"));
			chAccLevels.addItem(getText("USR_AUTH_CFG"));
			chAccLevels.addItem(getText("USR_AUTH_OPS"));
			chAccLevels.addItem(getText("USR_AUTH_VIEW"));
			panel1.add(chAccLevels);
                      
                  //---- IP address range for network allocation
			lbIPadr = new Label(getText("USR_IP_RANGE"));
			lbIPadr.setFont(label_font);
			lbIPadr.setBackground(subPaneColor);
 			lbIPadr.setForeground(title_color);
			panel1.add(lbIPadr);

			efIPrange = new rsEntryField(33); // entry area for IP range allocations
			efIPrange.setMaxLength(maxIPrangeLength);
			efIPrange.setFont(text_font);
			efIPrange.setBackground(Color.white);
     		efIPrange.setRules(1);
			efIPrange.setExcludeChars(BAD_IP_CHARS);
			panel1.add(efIPrange);
                   
			lbCmt = new Label(getText("USR_COMMENTS")); // comments entry label
			lbCmt.setFont(label_font);
			lbCmt.setBackground(subPaneColor);
 			lbCmt.setForeground(title_color);
			panel1.add(lbCmt);

			efComments = new rsEntryField(33); // comments entry area itself
			efComments.setMaxLength(maxCommentsLength);
			efComments.setFont(text_font);
			efComments.setBackground(Color.white);
			efComments.setExcludeChars(BAD_COMMENT_CHARS);
			panel1.add(efComments);

			spEntry = new rsScrollPane();
			spEntry.getVAdjustable().setUnitIncrement(10);

			entryBorderPanel = new rsBorderPanel(panel1,0,Color.black,5);   //put border panel around the entry fields
       		entryBorderPanel.setBackground(subPaneColor);
			entryBorderPanel.validate();

			spEntry.add(entryBorderPanel);
			userEntryPanel.add(spEntry, BorderLayout.CENTER);
		}
		return userEntryPanel;
	}
 	//=======================================================================   
	public void setPanelEnabled(boolean flag, short setting) {
        // Setting 1 pushes the enable state of the ten controls onto vecSave and then applies flag
        // to all of them. Setting 2 pops the latest saved state and restores it. Any other setting
        // just applies flag. Every setting-1 call must be matched by exactly one setting-2 call,
        // or later restores bring back the wrong state.
        super.setPanelEnabled(flag, setting);

	if (setting == 1) {
		// Only the allocation depends on this test; the save below runs on every setting-1 call.
		if (vecSave == null)
			vecSave = new Vector(2, 2);
			// The index order here must match the restore order below.
			boolean[] flags = new boolean[10];
			flags[0] = addButton.isEnabled();
			flags[1] = removeButton.isEnabled();
			flags[2] = performButton.isEnabled();
			flags[3] = cancelButton.isEnabled();
			flags[4] = chAccLevels.isEnabled();
			flags[5] = efName.isEnabled();
			flags[6] = efPassword.isEnabled();
			flags[7] = efPwdVer.isEnabled();
			flags[8] = efIPrange.isEnabled();
			flags[9] = efComments.isEnabled();
			vecSave.addElement(flags);
			flags = null;
		}
		if (setting == 2) {
			// A setting-2 call with nothing saved leaves every control unchanged.
			if (vecSave != null && vecSave.size() > 0) {
				boolean[] flags =
					(
						(boolean[]) vecSave
							.elementAt(
						vecSave.size() - 1));
				addButton.setEnabled(flags[0]);
				removeButton.setEnabled(flags[1]);
				performButton.setEnabled(flags[2]);
				cancelButton.setEnabled(flags[3]);
				chAccLevels.setEnabled(flags[4]);
				efName.setEnabled(flags[5]);
				efPassword.setEnabled(flags[6]);
				efPwdVer.setEnabled(flags[7]);
				efIPrange.setEnabled(flags[8]);
				efComments.setEnabled(flags[9]);
				vecSave.removeElementAt(vecSave.size() - 1);
				flags = null;
			}
        } else {
			addButton.setEnabled(flag);
			removeButton.setEnabled(flag);
			performButton.setEnabled(flag);
			cancelButton.setEnabled(flag);
			chAccLevels.setEnabled(flag);
			efName.setEnabled(flag);
			efPassword.setEnabled(flag);
			efPwdVer.setEnabled(flag);
			efIPrange.setEnabled(flag);
			efComments.setEnabled(flag);
		}
    }
} // end class
