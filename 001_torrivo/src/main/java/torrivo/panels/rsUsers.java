/*
 * Shows the console's user accounts in a panel whose components are placed at pixel positions
 * through rsRCLayout. initialize must run before start: it creates the title, the Sort button, the
 * count label, the table header, a scroll pane for the table body and a centred Modify button.
 * start asks the server for the accounts, copies them into vecActiveUsers, fills rsUserList, shows
 * the count and puts the sorted table into the scroll pane. suspend undoes that filling. Clicking
 * Modify calls suspend and switches to another work panel, while clicking Sort re-sorts the shown
 * rows in place.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import torrivo.info.rsTorrivo;
import torrivo.info.rsUserAccount;
import torrivo.server.rsResponse;
import torrivo.tools.rsRCInfo;
import torrivo.tools.rsRCLayout;
import torrivo.tools.rsScrollPane;

/** This class provides a panel which lists the user accounts of the
Torrivo's web based command console, showing for each user the access
level, the trusted hosts and the description. There are two buttons,
'Sort' which sorts the list according to the sort keys chosen in the
table heading, and 'Modify' which opens the panel for modifying users.
*/
public class rsUsers extends rsTorrivoPanel implements ActionListener
{
   private static final String strHelpId = "USR";
   private static final Color bg_color = rsTorrivoApplet.bg_color1;
   private static final Color title_color = rsTorrivoApplet.hdr_color2;
   private static final Color subtitle_color = rsTorrivoApplet.hdr_color1;
   private static final Color tablecolor = rsTorrivoApplet.bg_color2;
   private static final Color buttonColor = rsTorrivoApplet.btn_color;
   private static final Color buttonTxtColor = rsTorrivoApplet.btn_txt_color;
   private static final Font title_font = rsTorrivoApplet.hdr_font4; 
   private static final Font subtitle_font = rsTorrivoApplet.hdr_font3;
   private static final Font buttonFont = rsTorrivoApplet.hdr_font1;
   private static final Font table_font = rsTorrivoApplet.tbl_font2;
   
   private static final int tablefontpoint = 10;
   private static final int textWrapAround = 1;   
   private static final int buttonSizeEnlarge = 20;   
   private static final int TableHdrGap = 20;
   private static final boolean addSortButton = true;
  

   private rsTorrivo thisTorrivo = null;
   private rsRCLayout UArcl = null;
   private rsUserList userList;	
   private rsScrollPane spUser;
   private Vector vecActiveUsers = null; 

   private Label title_label;
   private Label subtitle1_label;
   private Label subtitle2_label;
   private Button sortButton;
   private Button modifyButton;
   private FontMetrics titlemetrics;
   private FontMetrics subtitlemetrics;
   private FontMetrics buttonmetrics; 
   

   /**
    * Left margin and running vertical offset in pixels. initialize moves Vpos down as it places
    * each row of components.
    */
   private int Hpos = 10;
   private int Vpos = 10;
   private int titleheight = 0;
   private int buttonheight = 0;
   private int totalcolumn = 0;
   private int totalrow = 0;

   private int txt_font_ht=0;

  public rsUsers(rsWorkManager wm)
  {
	super(wm, strHelpId);
	// The table text height becomes the vertical scroll step in initialize, so one scroll click
	// moves about one line.
	txt_font_ht = getFontMetrics(rsTorrivoApplet.tbl_font2).getHeight();
  }

  public void initialize()
  {
	super.initialize();

	vecActiveUsers = new Vector(8,8);
	
	totalrow = getSize().height;
	totalcolumn = getSize().width;
	// The layout grid is sized in pixels, so every row and column passed to UAadd is a pixel
	// coordinate.
	UArcl = new rsRCLayout(totalrow,totalcolumn);
	setLayout(UArcl);
	setBackground(bg_color);
	
	spUser = new rsScrollPane(0);
	spUser.getVAdjustable().setUnitIncrement(txt_font_ht);
	//scrollbar unit is depend on the txt font height 
	int spheight = 0; 
	title_label = new Label(getText("USR_HDR"));
	title_label.setBackground(bg_color);
	title_label.setForeground(title_color);
	title_label.setFont(title_font);
	titlemetrics = getFontMetrics(title_font);
	titleheight = titlemetrics.getHeight();
	UAadd(title_label, Vpos, Hpos, titleheight, totalcolumn - 50);
	
	// Leaves one and a half title heights below the title.
	Vpos += (3 * titleheight /2) ;
	subtitle1_label = new Label(getText("USR_ACC_HDR"));
	subtitle1_label.setFont(subtitle_font)	;
	subtitle1_label.setForeground(subtitle_color);
	subtitlemetrics = getFontMetrics(subtitle_font);
	int subtitle1height = subtitlemetrics.getHeight();
	String msg = getText("USR_SORT");
	sortButton = new Button(msg);
	sortButton.setFont(buttonFont);
	sortButton.setCursor(butnCursor);
	buttonmetrics = getFontMetrics(buttonFont);
	buttonheight = buttonmetrics.getHeight();
	sortButton.addActionListener(this);
	sortButton.setBackground(buttonColor);
	sortButton.setForeground(buttonTxtColor);
	int buttonwidth = buttonmetrics.stringWidth(msg) + buttonSizeEnlarge; 
	UAadd(subtitle1_label, Vpos, Hpos, subtitle1height, totalcolumn - buttonwidth - 40);
	// Right-aligns the Sort button. With totalcolumn 600 and a text width of 40, buttonwidth is
	// 60, so the button starts at 510, is 70 wide and ends at 580.
	UAadd(sortButton, Vpos, ((totalcolumn - 30) - buttonwidth), buttonheight +2, buttonwidth + 10);
	Vpos += titleheight;
	
	subtitle2_label = new Label(""); 
	subtitle2_label.setFont(buttonFont);
	subtitle2_label.setForeground(subtitle_color);
	UAadd(subtitle2_label, Vpos, Hpos, subtitle1height,(totalcolumn/4));

	userList = new rsUserList(); 
	// The table width loses the left margin so that the header and the scroll pane fit inside the
	// panel.
	totalcolumn -= Hpos;
	userList.setHeader( totalcolumn, false, sa);
	Vpos += TableHdrGap;
	UAadd(userList.header(), Vpos, Hpos, 65, totalcolumn);
	Vpos += 65;
	// The scroll pane takes the height left between the header and the Modify row, minus 16 pixels
	// of spacing.
	spheight = (totalrow - buttonheight - 16 - Vpos);
	UAadd(spUser, Vpos, Hpos, spheight, totalcolumn);	
	msg = getText("USR_MODIFY");
	modifyButton = new Button(msg);
	modifyButton.setFont(buttonFont);
	modifyButton.setCursor(butnCursor);
	buttonmetrics = getFontMetrics(buttonFont);

	modifyButton.addActionListener(this);
	modifyButton.setBackground(buttonColor);
	modifyButton.setForeground(buttonTxtColor);
	buttonwidth = buttonmetrics.stringWidth(msg) + buttonSizeEnlarge; 
	Vpos += (spheight + 8);
	// Centres the Modify button: x is half the table width minus half of buttonwidth + 46.
	UAadd(modifyButton, Vpos, ((totalcolumn/2) - ((buttonwidth + 46)/2)),
		buttonheight + 8, buttonwidth + 46);
  }
  
   public void start() throws Exception 
   {
	super.start();
	int iAccountCount = 0;
	
	// send a request to Server for the user accounts
	sendInfoRequest(16);
	rsResponse accResponse = getInfoResponse();
	// If the request fails or there is no reply, the message is cleared and the method returns.
	// The count label is not updated and no rows are added.
	if ((error_occurred()) || (accResponse == null))
	{
	   sendMsg("0");
	   return;
	}

	// Response code 999 shows message MSG_1533, and any other code clears the message.
	if(accResponse.responseCode() == 999)
	   sendMsg("MSG_1533");
	else
	   sendMsg("0");

	 // Construct complete list of User Accounts.
	 this.thisTorrivo = accResponse.info(); 
	
	// If the reply carries no account data, the count stays 0 and the label shows 0.
	if (this.thisTorrivo != null)
	{
	   // Populate list in accordance with display specifications.
	   getUserInfo();
	   
	   iAccountCount = vecActiveUsers.size();
	   if (iAccountCount > 0)
		userList.setData(vecActiveUsers,false,sa);
	}
	subtitle2_label.setText(getText("USR_TOTAL")+" "+iAccountCount);
	if(iAccountCount > 0)
	{
		// The data component is sorted and drawn before it is added to the scroll pane. suspend
		// later removes it again.
		userList.data().sort(0,1,2);
		userList.data().drawData();
		spUser.add(userList.data());
	}
	setPanelEnabled(true, (short) 0);
	validate();
   } 

   /** Copies the accounts of thisTorrivo into vecActiveUsers.  
    */
   void getUserInfo()
   {
	// Clearing first stops repeated start calls from piling up duplicates. Each entry is the
	// object returned by the account's clone().
	vecActiveUsers.removeAllElements();
	
	for(int iNdx = 0; iNdx < this.thisTorrivo.numberOfAccounts() ; ++iNdx) 
	{
	   rsUserAccount acc = this.thisTorrivo.account(iNdx);
	   acc = (rsUserAccount)acc.clone();
	   vecActiveUsers.addElement(acc);
	}
   } 
   
  /**
   * Empties the scroll pane, resets the header's sort buttons and drops the server data, ready for
   * the next start.
   */
  public void suspend()
  {
	spUser.resetScrollbars();
	spUser.removeAll();
	userList.header().resetSortButtons();
	thisTorrivo = null;
  }
	
/** This method is to add the componet to the rsRCLayout */
   void UAadd(Component com, int row, int col, int rowspan, int colspan)
   {
	// Records position and size in pixels for this component, then adds it to the panel.
	rsRCInfo UAob = new rsRCInfo();
	UAob.row = row;
	UAob.col = col;
	UAob.rows = rowspan; 	
	UAob.cols = colspan; 	
	
	UArcl.setRCInfo(com,UAob);
	add(com);
   }

   public synchronized void actionPerformed(ActionEvent e)
   {
	super.actionPerformed(e);
	e.getActionCommand();
	Object source = e.getSource();
	if(source == modifyButton)
	{
		showModifyUsers();
	}
	else if(source == sortButton)
	{
		// The panel is disabled while the whole table is sorted, cleaned and redrawn, then enabled
		// again.
		setPanelEnabled(false, (short) 0);
		userList.table().sort();
		userList.table().clean();
		userList.data().drawData();
		setPanelEnabled(true, (short) 0);
	}
   }

   /** This method is used to show the panel for modifying the users */
   void showModifyUsers()
   {
	// The panel is disabled and suspended before work panel 15 is shown.
	setPanelEnabled(false, (short) 0);
	suspend();
	showWorkPanel(15,true);
   }  

   /**
    * The Sort and Modify buttons follow the same enabled state as the base panel.
    */
   public void setPanelEnabled(boolean enable, short subPanel)
   {
	super.setPanelEnabled(enable, subPanel);
	sortButton.setEnabled(enable);
	modifyButton.setEnabled(enable);
   }
}
