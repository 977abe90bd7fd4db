package renroZo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * A popup dialog shown for setting Authorized Users by adding or removing user/passwords. 
 */
class rsAuthorizedUserPopupWindow extends rsPopupWindow implements ActionListener, rsWarningWindowActions {
  /**
   * Modeless dialog for listing, adding and removing authorized users; the applet is disabled
   * while it is shown.
   */
  private static final Color bgColor = rsAppletCommon.windowBgColor;
  private Color buttonColor = bgColor;
  private Color displayBgColor = rsAppletCommon.displayBgColor;

  private rsPprcApplet pprcApplet;
  private rsConfigMainPanel mainPanel;

  //components
  private rsBaseButton addButton;
  private rsBaseButton removeButton;
  private rsBaseButton doneButton;
  private static final String addButtonAC  = "addButtonAC";
  private static final String removeButtonAC  = "removeButtonAC";
  private static final String doneButtonAC  = "doneButtonAC";

	private ScrollPane usersScrollPane;    //view of users panel
	private rsUsersPanel usersPanel;	       //holds all the user items
  private Vector userItems;              //a Vector of rsUserVisualItems
  private Vector blankUsersInDisplay;       //a Vector of blank panels - used to fill empty user slots
  /**
   * Anchor for shift-click; -1 means none, and a shift-click then selects from the top of the
   * list.
   */
  private int lastHiLitedUserIndex = -1;    //anchor for shift-click selection
  private int curLeftClickedUserIndex = -1;
  
  private rsBasePanel listPanel;         //the main panel - holds the users scroll pane
	private Panel buttonPanel = new Panel();

  private rsAddUserPopupWindow addUserWindow;

  private String[] userNameStrings;	    //array of user information strings

	private Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	private Cursor defaultCursor = Cursor.getDefaultCursor();


  /**
   * Construct an rsAuthorizedUserPopupWindow object.
   */
  rsAuthorizedUserPopupWindow(rsPprcApplet pprcApplet, rsConfigMainPanel mainPanel, boolean add) {
    super(pprcApplet.parentFrame, false);

    this.pprcApplet = pprcApplet;
    this.mainPanel = mainPanel;

    setTitle("Authorized Users");

    usersScrollPane = new ScrollPane(ScrollPane.SCROLLBARS_ALWAYS);
    usersScrollPane.setSize(100, 120);
    usersScrollPane.setBackground(rsAppletCommon.displayBgColor);
    usersScrollPane.getVAdjustable().setUnitIncrement(17);

  	listPanel = new rsBasePanel(230, 180);
	  listPanel.setNewInsets(20, 10, 10, 10);
  	listPanel.setLayout(new BorderLayout());
		listPanel.add(usersScrollPane, "Center");

    //the following is for the pre-existing warning message
    Vector txtparts = new Vector();
    Font font = rsAppletCommon.plain10Font;
    FontMetrics fm = getFontMetrics(font);
    int txtWidth = 210;
    String prompt = pprcApplet.getResourceText("CLI_WARNING");
    rsAppletCommon.getLines(prompt, fm, txtWidth, txtparts);

    Panel bottomPanel = new Panel();
    // A vertical gap of -7 packs the warning lines tightly together.
    bottomPanel.setLayout(new GridLayout(txtparts.size(), 1, 4, -7));

    int wid = 0; // find max lines' width

    int leftRightSpace = 0;

    for (int i = 0; i < txtparts.size(); i++) {
       int temp = fm.stringWidth((String) txtparts.elementAt(i));
       if (temp > wid)
         wid = temp;
    }
     String extraSpace = "";

    for (int i = 0; i < txtparts.size(); i++){
      String txt = (String) txtparts.elementAt(i);

      // pad each line with spaces up to the widest line
      int leftRightWidth = fm.stringWidth(txt);
      // Spaces are added one at a time and remeasured until the line reaches the widest line's
      // width, since a space's pixel width depends on the font.
      while (leftRightWidth < wid) {
        txt = txt + " ";
        leftRightWidth = fm.stringWidth(txt);
      }
      rsBaseLabel txtLabel =  new rsBaseLabel(txt, Label.CENTER, rsAppletCommon.plain10Font, rsAppletCommon.txtColor);
      bottomPanel.add(txtLabel);
    }

		listPanel.add(bottomPanel, "South");

    removeButton = new rsBaseButton("Remove", removeButtonAC, buttonColor);
    removeButton.setActionCommand(removeButtonAC);
    removeButton.addActionListener(this);
    addButton = new rsBaseButton("Add", addButtonAC, buttonColor);
    addButton.setActionCommand(addButtonAC);
    addButton.addActionListener(this);
    doneButton = new rsBaseButton("Done", doneButtonAC, buttonColor);
    doneButton.setActionCommand(doneButtonAC);
    doneButton.addActionListener(this);

    buttonPanel.add(addButton, "West");
    buttonPanel.add(removeButton, "Center");
    buttonPanel.add(doneButton, "East");

    add(listPanel, "Center");
    add(buttonPanel, "South");

    initUserList();
  }

  public void actionPerformed(ActionEvent ae) {

    String command = ae.getActionCommand();

    // The action commands are the same constant strings given to setActionCommand, so == identity
    // comparison matches them.
    if (command == addButtonAC) {
      showAddUserWindow();
   } else if (command == removeButtonAC) {
      boolean noneHiLited = true;		//used for creating warning dialog when removing
      // The loop stops at the first highlighted item; the confirmation dialog appears only if at
      // least one user is selected.
      for (int i = 0; i < userItems.size() && noneHiLited; i++) {
        rsUserVisualItem item = (rsUserVisualItem) userItems.elementAt(i);
        if (item.isHiLited())
          noneHiLited = false;
      }

      if (!noneHiLited) { //there is at least one user hilited
        showRemoveWarningWindow();
      }
    } else if (command == doneButtonAC) {
      setVisible(false);
      dispose();
    }
  }

  /**
   * The user argument is unused; the whole list is reloaded from the server so it shows the
   * server's state.
   */
  public void addUser(String user) {
    setCursor(waitCursor);
    // The old panel must be removed first, because initUserList builds a new panel and adds it to
    // the scroll pane.
    usersScrollPane.remove(usersPanel);
    initUserList();
    setCursor(defaultCursor);
  }

  public void showRemoveWarningWindow() {
    rsStatusWindow deleteWarningWindow = new rsStatusWindow(pprcApplet, this ,
                this, "Are you sure that you want to remove the selected users?");
    deleteWarningWindow.showWindow();
  }


  
  private void initUserList(){
    // If the server call fails, the list is shown empty.
    userNameStrings = null;
    try {
      userNameStrings = pprcApplet.appletManager.server.getUserInformation();
    } catch (Exception e) {
      System.out.println("rsConfigMainPanel: Communication failure with server");
    }
    if (userNameStrings == null)
      userNameStrings = new String[0];

    userItems = new Vector();
    lastHiLitedUserIndex = -1;
    curLeftClickedUserIndex = -1;
    blankUsersInDisplay = new Vector();

//user names are tripples.  The first of each tripple is the user name.
    for (int i=0; i< userNameStrings.length; i=i+3) {
      rsUserVisualItem item = new rsUserVisualItem(pprcApplet, mainPanel, this,
                      userNameStrings[i], i/3);         //fill them up
      userItems.addElement(item);  	     
    }

    //sort list
    rsAppletCommon.sort(userItems);

    // After sorting, the indexes are reassigned so that each item's index matches its Vector
    // position, which the click handlers rely on.
    for (int j=0; j< userItems.size(); j++)
      ((rsUserVisualItem)userItems.elementAt(j)).setUserIndex(j);

    addUsersToUsersPanel();
    usersScrollPane.add(usersPanel);
    usersScrollPane.validate();
  }

  private void addUsersToUsersPanel(){
    int curUsersSize = 0;
    int displayLimit = 6;		//limit for number of items to display
    int numUsers = userItems.size();

    usersPanel = new rsUsersPanel();
    blankUsersInDisplay.removeAllElements();
    for (int s=0; s< userItems.size(); s++) {
      usersPanel.add((rsUserVisualItem)userItems.elementAt(s));
    }

    //if more than displayLimit items, don't bother filling in any blanks
    int endSize;
    // Lists of up to 6 users are padded with blank rows, so the display always has at least 6
    // rows. Three users gives three blanks.
    if (numUsers <= displayLimit) {
      endSize = displayLimit;
      for (int r=0; r< displayLimit - numUsers; r++) {
        rsBasePanel blankUser = new rsBasePanel(160, 17);
        blankUser.setBackground(displayBgColor);
        usersPanel.add(blankUser);
        blankUsersInDisplay.addElement(blankUser);
      }
    } else
       endSize = numUsers;

    usersPanel.setNumRows(endSize);

    usersPanel.validate();
  }

  private void showAddUserWindow() {
    addUserWindow = new rsAddUserPopupWindow(pprcApplet, this, false);
    addUserWindow.showWindow();
  }

  public void handleWarningWindowNo() {
      //deselect all the hi-lited items
      for (int i = 0; i < userItems.size(); i++) {
        rsUserVisualItem item = (rsUserVisualItem) userItems.elementAt(i);
        if (item.isHiLited()) {
          item.deHiLite();
        }
      }
  }

  public void handleWarningWindowYes() {
    try {
      removeUsers();
    } catch(Exception ex) {
      rsStatusWindow statusWindow = new rsStatusWindow(pprcApplet, this , this, "Failed to remove users.");
      statusWindow.showWindow();
    }
  }

  public void removeUsers() {

    setCursor(waitCursor);
    // A failed delete is only logged; the other selected users are still tried, and the list is
    // reloaded afterwards in either case.
    for (int i = 0; i < userItems.size(); i++) {
      rsUserVisualItem item = (rsUserVisualItem) userItems.elementAt(i);
      if (item.isHiLited()) {
        try {
          pprcApplet.appletManager.server.deleteUser(item.getUserName());
        } catch (Exception e) {
          System.out.println("rsConfigMainPanel: Communication failure with server");
        }
      }
    }
    usersScrollPane.remove(usersPanel);
    initUserList();
    setCursor(defaultCursor);
  }

  /**
   * Control-Left-Click pressed on an item
   *
   * @param index, the index into the userItems object for the new selected user
   */
  public void handleCtrlClick(int index) {
    if (((rsUserVisualItem)userItems.elementAt(index)).isHiLited())
      ((rsUserVisualItem)userItems.elementAt(index)).deHiLite();
    else
      ((rsUserVisualItem)userItems.elementAt(index)).hiLite();
    lastHiLitedUserIndex = index;
    curLeftClickedUserIndex = -1;
  }

  /**
   * Shift-Left-Click pressed on an item
   *
   * @param index, the index into the userItems object for the new selected user
   */
  public void handleShiftClick(int index) {
    int startIndex;
    int endIndex;
    // With no anchor, the selection runs from item 0 to the clicked item.
    if (lastHiLitedUserIndex < 0){
        endIndex = index;
        startIndex = 0;
    } else if (lastHiLitedUserIndex > index) {
        startIndex = index;
        endIndex = lastHiLitedUserIndex;
    } else {
        startIndex = lastHiLitedUserIndex;
        endIndex = index;
    }
  
    //first deselect things before starting block
    for (int a = 0; a < startIndex ; a++) {
      if (((rsUserVisualItem)userItems.elementAt(a)).isHiLited())
        ((rsUserVisualItem)userItems.elementAt(a)).deHiLite();
    }
    //now hi-light everything from startIndex to endIndex
    for (int a = startIndex; a < endIndex + 1; a++) {
      if (!((rsUserVisualItem)userItems.elementAt(a)).isHiLited())
        ((rsUserVisualItem)userItems.elementAt(a)).hiLite();
    }
    //deselect everything after block
    for (int b = endIndex+1; b < userItems.size(); b++) {
      if (((rsUserVisualItem)userItems.elementAt(b)).isHiLited())
        ((rsUserVisualItem)userItems.elementAt(b)).deHiLite();
    }
    // The anchor moves to the clicked item, so the next shift-click extends from here.
    lastHiLitedUserIndex = index;
    curLeftClickedUserIndex = -1;
  }

  /**
   * Left click pressed on an item
   *
   * @param index, the index into the userItems object for the new selected user
   */
  public void handleLeftClick(int index) {
    //first deHiLite user items
    for (int i = 0; i < userItems.size(); i++) {
      if (((rsUserVisualItem)userItems.elementAt(i)).isHiLited())
        ((rsUserVisualItem)userItems.elementAt(i)).deHiLite();
    }
    ((rsUserVisualItem)userItems.elementAt(index)).hiLite();
    lastHiLitedUserIndex = index;
    curLeftClickedUserIndex = index;
  }

/**
 * Return the user items.
 */
  public Vector getUserItems(){
    return userItems;
  }

/** 
 * Show this window, disable parent.
 */
  public void showWindow() {
  	// The applet stays disabled until setVisible(false) re-enables it; Done goes through that
  	// path.
  	pprcApplet.setEnabled(false);
    pack();
    show();
  }

/**
 * Reenable parent when this window closes
 */
  public void setVisible(boolean visible) {
    if (visible == false)
    	pprcApplet.setEnabled(true);
    super.setVisible(visible);
  }

}
