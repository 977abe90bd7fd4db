package renroZo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

//--------------------------------------------------------------------
//
//				rsAddUserPopupWindow
//
//  This class is used to add a new user to the authorized user 
//  pop up window.
// 
//--------------------------------------------------------------------
class rsAddUserPopupWindow extends rsPopupWindow
						implements ActionListener
{
	private rsPprcApplet pprcApplet=null;

	// Color fields
	private static final Color bgColor = rsAppletCommon.windowBgColor;
	private Color buttonColor = bgColor;
	private Color txtColor = rsAppletCommon.txtColor;

	// Font fields
	private Font mono12Font = rsAppletCommon.plain12Font;

	// Button dimensions
	static final int BUTTON_WIDTH = 70;
	static final int BUTTON_HEIGHT = 23;

	// Clickable user interface components
	private TextField userNameTextField;
	private TextField passwordTextField;
	private TextField pwAgainTextField;
	private rsBaseButton cancelButton;	
	private rsBaseButton addButton;	

	// User interface labels
	private rsBaseLabel userNameLabel;
	private rsBaseLabel passwordLabel;
	private rsBaseLabel pwAgainLabel;

	// Miscellaneous fields
	private String curKeyPressed;
	private String userName;
	private String userPassword;

	// Clickable action commands
	private static final String cancelBtnAC = "cancelBtnAC";
	private static final String addBtnAC = "addBtnAC";

	private rsBasePanel mainPanel = null; 
	private rsBasePanel textFieldPanel = null;
	private rsBasePanel labelPanel = null;
	private Panel buttonPanel = null;

	// Used to indicate which popup window spawned this window
	private rsAuthorizedUserPopupWindow parentWindow;	
	private rsStatusWindow statusWindow = null;
	
	//----------------------------------------------------------------
	//
	//				Constructor
	//
	//----------------------------------------------------------------
	rsAddUserPopupWindow(rsPprcApplet pprcApplet, 
			rsAuthorizedUserPopupWindow parentWindow, boolean launchWindow)
	{
		super(pprcApplet.parentFrame, false);	

		this.pprcApplet = pprcApplet;

		// Note which window this popup window is associated with
		this.parentWindow = parentWindow;

		setTitle("Add Users");

		// Create the main panel and add it to the popup window
		mainPanel = new rsBasePanel(230, 120);
		mainPanel.setNewInsets(10, 10, 10, 0);
		mainPanel.setLayout(new BorderLayout());

		// Create the text field panel and the label panel to be used inside
		// the main panel
		textFieldPanel = new rsBasePanel(125, 100);
		labelPanel = new rsBasePanel(105, 100);

		// The 9 sets the width of the field in columns. It does not limit how much can be typed.
		userNameTextField = new TextField(9);
		userNameTextField.setFont(mono12Font);
		userNameTextField.setForeground(txtColor);
		userNameTextField.setBackground(Color.white);
		userNameLabel = new rsBaseLabel("User:");

		passwordTextField = new TextField(9);
		passwordTextField.setEchoChar('*');
		passwordTextField.setFont(mono12Font);
		passwordTextField.setForeground(txtColor);
		passwordTextField.setBackground(Color.white);
		passwordLabel = new rsBaseLabel("Password:");

		pwAgainTextField = new TextField(9);
		pwAgainTextField.setEchoChar('*');
		pwAgainTextField.setFont(mono12Font);
		pwAgainTextField.setForeground(txtColor);
		pwAgainTextField.setBackground(Color.white);
		pwAgainLabel = new rsBaseLabel("Password Again:");

		labelPanel.add(userNameLabel);
		labelPanel.add(passwordLabel);
		labelPanel.add(pwAgainLabel);
		textFieldPanel.add(userNameTextField);
		textFieldPanel.add(passwordTextField);
		textFieldPanel.add(pwAgainTextField);
		mainPanel.add(labelPanel, "West");
		mainPanel.add(textFieldPanel, "East");
		add(mainPanel, "North");	

		buttonPanel = new Panel();
		buttonPanel.setLayout(new FlowLayout());

		cancelButton = new rsBaseButton("Cancel", cancelBtnAC, buttonColor, BUTTON_WIDTH, BUTTON_HEIGHT); 
		// actionPerformed compares commands with ==. This literal has the same text as
		// cancelBtnAC, and Java interns string literals, so both are the same object and the
		// comparison matches.
		cancelButton.setActionCommand("cancelBtnAC");
		cancelButton.addActionListener(this);

		addButton = new rsBaseButton("Add", addBtnAC, buttonColor, BUTTON_WIDTH, BUTTON_HEIGHT);
		addButton.setActionCommand(addBtnAC);
		addButton.addActionListener(this);

		buttonPanel.add(cancelButton);
		buttonPanel.add(addButton);
		add("South", buttonPanel);
	}

	//----------------------------------------------------------------
	//
	// Shows the window and disables the authorized user window
	//
	//----------------------------------------------------------------
	public void showWindow()
	{
		// While this window is open it disables both the parent window and the applet, so the
		// window acts as modal. setVisible(false) enables them again.
		parentWindow.setEnabled(false);
		pprcApplet.setEnabled(false);
		pack();
		userNameTextField.requestFocus();
		show();	
	}

	//----------------------------------------------------------------
	//
	// Enables the authorized user window when this window is hidden
	//
	//----------------------------------------------------------------
	public void setVisible(boolean visible)
	{	
		// Cancel, a successful add and a failed add all hide the window through here, so the
		// parent window and the applet are enabled again on every close path.
		if(visible==false)
		{
			parentWindow.setEnabled(true); 	
			pprcApplet.setEnabled(true);
		}

		super.setVisible(visible);
	}

	//----------------------------------------------------------------
	//
	// Manages miscellaneous events for this window
	//
	//----------------------------------------------------------------	
	public void actionPerformed(ActionEvent event)
	{
		// Check to see what action command is being initiated
		String actionCommand = event.getActionCommand();

		// Determine what action to take based on the action command
		if(actionCommand == cancelBtnAC)
		{
			// Hide and dispose of the window
			setVisible(false);
			dispose();
		}
		else if(actionCommand == addBtnAC)
		{
			handleAddBtnPressed();
		}
	}

	//----------------------------------------------------------------
	//
	// Handles what occurs when the Add button is pressed
	//
	//----------------------------------------------------------------
	private void handleAddBtnPressed()
	{
		String missingUserNameMsg = "Missing user name. Please specify the user name.";
		String uniqueUserNameMsg = "You may not have a \":\" in your user name. Please specify a new user name."; 
		String duplicateUserNameMsg = "User name already exists. Please specify a new user name.";
		String missingPasswordMsg = "Missing password. Please type the password.";
		String uniquePasswordMsg = "You may not have a \":\" in your password. Please specify a new password.";
		String missingPwAgainMsg = "Missing confirmed password. Please confirm the password.";
		String pwMismatchMsg = "Confirmed password mismatch. Please confirm the password.";
		String addUserErrorMsg = "Failed to add user.";
		String errorMsg = null;

		// The checks run in order and only the first failure is reported. On a failure a status
		// window is shown and this window stays open. Only an exactly empty name fails here; the
		// name is trimmed later, when it is compared and stored.
		if(userNameTextField.getText().equals(""))
		{
			errorMsg = missingUserNameMsg;	
			passwordTextField.setText("");
			pwAgainTextField.setText("");
			userNameTextField.requestFocus();
			showStatusWindow(this, errorMsg);
		}
		else if(userNameTextField.getText().indexOf((int)(':')) != -1)
		{
			errorMsg = uniqueUserNameMsg;
			passwordTextField.setText("");
			pwAgainTextField.setText("");
			userNameTextField.requestFocus();
			showStatusWindow(this, errorMsg);
		}
		else if(duplicateUserName() == true)
		{
			errorMsg = duplicateUserNameMsg;
			passwordTextField.setText("");
			pwAgainTextField.setText("");
			userNameTextField.requestFocus();
			showStatusWindow(this, errorMsg);
		}
		else if(passwordTextField.getText().trim().equals(""))
		{
			errorMsg = missingPasswordMsg;
			pwAgainTextField.setText("");
			passwordTextField.requestFocus();
			showStatusWindow(this, errorMsg);
		}
		else if(passwordTextField.getText().indexOf((int)(':')) != -1)
		{
			errorMsg = uniquePasswordMsg;
			passwordTextField.setText("");
			pwAgainTextField.setText("");
			passwordTextField.requestFocus();
			showStatusWindow(this, errorMsg);
		}
		else if(pwAgainTextField.getText().trim().equals(""))
		{
			errorMsg = missingPwAgainMsg;
			pwAgainTextField.setText("");
			pwAgainTextField.requestFocus();
			showStatusWindow(this, errorMsg);
		}
		else if(pwAgainTextField.getText().trim().equals(
						passwordTextField.getText().trim()) == false)
		{
			errorMsg = pwMismatchMsg;
			passwordTextField.setText("");
			pwAgainTextField.setText("");
			pwAgainTextField.requestFocus();
			showStatusWindow(this, errorMsg);
		}
		else
		{
			try
			{

				// Add the user to the user database located in the server 
				pprcApplet.appletManager.server.addUser(
								userNameTextField.getText().trim(),
								passwordTextField.getText().trim(),
								true, true);

				// Insert the user name into the authorized user popup window
				parentWindow.addUser(userNameTextField.getText().trim());
			}
			catch(Exception e)
			{
				// If a problem occurred, then display an error message 
				showStatusWindow(this, addUserErrorMsg);
			}

			// Hide the popup window and dispose of it
			setVisible(false);
			dispose();
		}
	}
	
	//----------------------------------------------------------------
	//
	// Indicates whether the specified user name already exists in the
	// authorized user popup window
	//
	//----------------------------------------------------------------
	private boolean duplicateUserName()
	{
		// Determine if the user name to be added to the authorized 
		// user popup does not duplicate another user name in the list
		Vector userItems = parentWindow.getUserItems();
	        boolean duplicateUserName = false;
		// The loop stops at the first match. The comparison is case sensitive and uses the trimmed
		// field text.
		for(int i = 0; i < userItems.size() &&  duplicateUserName == false; i++)
		{
			if(((rsUserVisualItem) userItems.
				elementAt(i)).getUserName().equals(userNameTextField.
							getText().trim()) == true)
				duplicateUserName = true;
		}

		return duplicateUserName;
	}
	
	//----------------------------------------------------------------
	//
	// Creates a status window and displays a message specified in the
	// input
	//
	//----------------------------------------------------------------
	private void showStatusWindow(rsPopupWindow window, String statusMsg)
	{
		// Each call creates a new status window, and this field then refers only to the newest
		// one.
		statusWindow = new rsStatusWindow(pprcApplet, window, statusMsg);
		statusWindow.showWindow();
	}	
} //end class rsAddUserPopupWindow
