package torrivo.panels;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import torrivo.tools.rsMainItem;
import torrivo.tools.rsVertLayout;

/**
 * The class is a panel for the Torrivo Java applet. This panel contains the six menu items needed for the Torrivo Java applet.
 */

public class rsMenuPanel extends Panel implements MouseListener{
	/**
	 * Index 0 is the masthead, and indexes 1 to 6 are the six buttons.
	 */
	private static final int nbrItems = 7;
	private rsTorrivoApplet sa = null;
	// The following objects are not null after initialization:
	private Image images[] = new Image[nbrItems];
	private Image pmages[] = new Image[nbrItems];
	private rsMainItem items[] = new rsMainItem[nbrItems];
	private int panelId;
	private Cursor defaultCursor, handCursor, waitCursor;
	private Thread panelThread;
	private boolean bMenuEnabled, bMouseOnButton;

	/**
	 * rsMenuPanel constructor.
	 */
	public rsMenuPanel(rsTorrivoApplet sa){
		this.sa = sa;
		this.setBackground(rsTorrivoApplet.bg_color_blue);

		defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
		handCursor = new Cursor(Cursor.HAND_CURSOR);
		waitCursor = new Cursor(Cursor.WAIT_CURSOR);
		
		items[0] = new rsMainItem(sa.appletImages().mastheadImage, sa.appletImages().mastheadImage, 0);
		items[1] = new rsMainItem(sa.appletImages().statusBtnImage, sa.appletImages().statusBtnPresImage, 1);
		items[2] = new rsMainItem(sa.appletImages().probNotifBtnImage, sa.appletImages().probNotifBtnPresImage, 2);
		items[3] = new rsMainItem(sa.appletImages().commBtnImage, sa.appletImages().commBtnPresImage, 3);
		items[4] = new rsMainItem(sa.appletImages().storAllocBtnImage, sa.appletImages().storAllocBtnPresImage, 4);
		items[5] = new rsMainItem(sa.appletImages().usersBtnImage, sa.appletImages().usersBtnPresImage, 5);
		items[6] = new rsMainItem(sa.appletImages().licBtnImage, sa.appletImages().licBtnPresImage, 6);

		setLayout(new rsVertLayout());
		for (int index=0; index<nbrItems; index++)
			items[index].addMouseListener(this);
		addMouseListener(this);
	}

	/**
	 * The initialize() method adds the menu item to the menu panel.
	 */
	public void initialize(){
		for (int index=0; index<nbrItems; index++)
			add(items[index]);
	}

	/**
	 * Resets status items. Used when the applet is started.
	 */
	public void start(){
		panelId = -1;
		setCursor(handCursor);
		setMenuEnabled(true);
		bMouseOnButton = false;
	}

	/**
	 * Releases all button images.
	 */
	public void resetitems(){
		// Starts at 1 because the masthead never shows a pressed state.
		for (int i=1; i<nbrItems; i++)
			items[i].released();
		repaint();
	}

	private void pressitem(int p){
		int i;

		for (i=1; i<nbrItems; i++)
			items[i].released();
		items[p].pressed();
		repaint();
	}

	/**
	 * <code>resetCursor</code> method resets cursors for the menu panel.
	 */
	public void resetCursor(){
		if (bMouseOnButton)
			setCursor(handCursor);
		else
			setCursor(defaultCursor);
	}

	/**
	 * <code>setMenuEnabled</code> method enables/disables the menu panel.
	 * @param bEnable boolean flag to enable/disable the menu panel.
	 */
	public void setMenuEnabled(boolean bEnable){
		bMenuEnabled = bEnable;
		if (bEnable){
			resetCursor();
		} else
			setCursor(waitCursor);
		setEnabled(bEnable);
	}

	/**
	 * <code>showpanel</code> method displays the panel for the menu option selected.
	 * @param component Id of the menu item selected.
	 */
	private synchronized void showpanel(int component) {
		setMenuEnabled(false);
		pressitem(component);

		// Menu ids 1 to 6 map to work panels 3 to 8. The masthead (0) maps to -1 and opens no
		// panel.
		switch (component) {
		case 1:
			panelId = 3;
			break;
		case 2:
			panelId = 4;
			break;
		case 3:
			panelId = 5;
			break;
		case 4:
			panelId = 6;
			break;
		case 5:
			panelId = 7;
			break;
		case 6:
			panelId = 8;
			break;
		default:
			panelId = -1;
			break;
		}
		// The message key is used only when language resources loaded. Otherwise the literal "0"
		// is sent.
		if ( !sa.bMissingLanguageResource ) {
			sa.sendMsg("MSG_2108");
		} else {  
			sa.sendMsg("0");
		}
		if (panelId != -1)
			sa.workMgr.showWorkPanel(panelId, true);
		else
			setMenuEnabled(true);
	}

	public void mousePressed(MouseEvent event) {
	}

	public void mouseReleased(MouseEvent event) {
	}

	/**
	 * <code>mouseEntered</code> method detects mouse to enter menu panel.
	 * @param event MouseEvent
	 */
	public synchronized void mouseEntered(MouseEvent event) {
		Component component = event.getComponent();
		int id=-1;

		if (component instanceof rsMainItem){
			id = ((rsMainItem)component).getId();
			// Only real buttons (id > 0) get the hand cursor, and never the masthead.
			if (id > 0)
				bMouseOnButton = true;
			else
				bMouseOnButton = false;
		} else
			bMouseOnButton = false;
		if (!bMenuEnabled)
			setCursor(waitCursor);
		else {
			if (bMouseOnButton)
				setCursor(handCursor);
			else
				setCursor(defaultCursor);
		}
	}

	/**
	 * <code>mouseExited</code> method detects mouse to be away from the menu panel.
	 * @param event MouseEvent
	 */
	public synchronized void mouseExited(MouseEvent event) {
		bMouseOnButton = false;
		if (!bMenuEnabled)
			setCursor(waitCursor);
		else
			setCursor(defaultCursor);
	}

	/**
	 * <code>mouseClicked</code> method detects mouse click and displays the panel for the menu item.
	 * @param event MouseEvent
	 */
	public void mouseClicked(MouseEvent event){
		if (!bMenuEnabled)
			return;

		// Ignores double clicks so a panel is not opened twice.
		if ( event.getClickCount() > 1 )
			return;

		Component component = event.getComponent();
		if (component instanceof rsMainItem)
			showpanel(((rsMainItem)component).getId());
	}

	/**
	 * <code>paint</code> method paints the menu panel and menu items.
	 * @param g Graphics reference.
	 */
	public void paint(Graphics g){
		super.paint(g);
		// Items are repainted as well, since they may draw pressed or released images on their
		// own.
		for (int i=0; i<nbrItems; i++)
			items[i].repaint();
	}

}
