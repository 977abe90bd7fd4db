package torrivo.panels;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import torrivo.info.rsInfoVector;
import torrivo.info.rsTorrivo;
import torrivo.server.rsResponse;
import torrivo.tools.rsProgressConsumer;

/**
 * This class is the superclass of all torrivo panels. It forwards
 * server requests, progress monitoring, message windows and other
 * work items common to all torrivo work panels to the work manager,
 * and shows a help icon when the panel has a help page.
 */

public class rsTorrivoPanel extends Panel
	implements ActionListener, MouseListener, MouseMotionListener {

	// Constants defined

	// Save state of work objects
	public final static short no_save = 0;
	/**
	 * save and restore are passed to setPanelEnabled as its store_restore_state argument, but that
	 * method ignores the value, so these constants change nothing there.
	 */
	public final static short   save  = 1;
	public final static short restore = 2;

	// Common data elements to all work panels
	protected rsTorrivoApplet sa      = null; // applet cmd
	/**
	 * Both sa and workmgr stay null when the no-argument constructor is used, so every forwarding
	 * method below then throws a NullPointerException.
	 */
	protected rsWorkManager workmgr         = null; // work cmd

	// Common constant values
	protected Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	/**
	 * handCursor and butnCursor are both HAND_CURSOR; mouseMoved only switches between handCursor
	 * and defaultCursor.
	 */
	protected Cursor handCursor    = new Cursor(Cursor.HAND_CURSOR);
	protected Cursor butnCursor    = new Cursor(Cursor.HAND_CURSOR);

	// Help file ID
	private String strHelpId = null;

	// If there is a help html, show a help button.
	private Image helpIcon    = null;
	/**
	 * helpRect stays null until initialize() finds a help image; the mouse handlers test it to
	 * skip hit-testing when there is no icon.
	 */
	private Rectangle helpRect = null;
	private int helpIconX      = 0;
	private int helpIconY      = 0;

	/**
	 * The panel takes its size from the work manager here so that initialize() can place the help
	 * icon against the right edge.
	 */
	public rsTorrivoPanel(rsWorkManager workmgr, String strHelpId) {
		this.workmgr    = workmgr;
		// sa is taken from the work manager once; later changes to the manager's applet are not
		// seen by this panel.
		this.sa      = workmgr.applet();
		this.strHelpId = strHelpId;
		this.setSize(workmgr.getSize());
	}

	/**
	 * This constructor leaves sa and workmgr null, so initialize() and the forwarding methods
	 * cannot be called on a panel made this way.
	 */
	public rsTorrivoPanel() {}

	/**
	 * This has to be called by each derived panel. Panel size
	 * is known at that time.
 	 */

	public void initialize() {
		// The icon is assigned and null-checked in one step; with no image, no listeners are
		// added, so this panel never receives mouse events from itself.
		if ( (helpIcon=sa.appletImages().imgHelpIcon) != null) {
			int iconWidth  = 15;
			int iconHeight = 13;

			// The icon's right edge ends 10 pixels inside the panel: on a 400-wide panel helpIconX
			// is 400-15-10 = 375. The icon size is fixed here, not read from the image.
			helpIconX      = getSize().width-iconWidth-10;
			helpIconY      = 10;
			helpRect       = new Rectangle(helpIconX  , helpIconY,
				                      iconWidth , iconHeight);

			// If mouse-oriented events, enable 
			// registration.
			addMouseListener(this);
			// Each call to initialize() adds this panel as a listener again, so calling it twice
			// delivers each mouse event twice.
			addMouseMotionListener(this);
		}
	}

	/**
	 * Called when the panel is started. Derived panels override
	 * this as needed.
	 * @exception Exception work manager exception
	 */

	public void start() throws Exception {
	}

	/**
	 * Called when the panel is suspended. Derived panels override
	 * this as needed.
  	 */

	public void suspend() {
	}

	////////////////////////////////////////////////////////////////
	// This section of code is for panel helpIcon handling.	      //
	////////////////////////////////////////////////////////////////

	public synchronized void mouseExited (MouseEvent me) {}
	public synchronized void mouseEntered(MouseEvent me) {}
	public synchronized void mousePressed(MouseEvent me) {}
	public synchronized void mouseReleased(MouseEvent me) {}

	public synchronized void mouseDragged(MouseEvent me) {}

	/**
	 * A double click also produces a first event with a click count of 1, so the help page still
	 * opens on the first click.
	 */
	public synchronized void mouseClicked (MouseEvent me) {

		// Ignore multiple clicks for now.
		if (me.getClickCount() > 1) {
			return;
		}

		// The click can open help even when strHelpId is null, although paint() does not draw the
		// icon in that case.
		if(helpRect != null) {

			// If the click is on the help icon.
			if (helpRect.contains(me.getPoint())) {

				// Show the help page.
				sa.showHelpHtml(this);

				// Restore the default cursor.
				setCursor(defaultCursor);
			}
		}
	}

	// Check the location against the help icon.
	public synchronized void mouseMoved(MouseEvent me) {

		// If over the help icon, show as a hand.
		if (helpRect != null && helpRect.contains(me.getPoint())) {
			// The cursor is set on every move, even when it is already the right one.
			setCursor(handCursor);
		}
		else {
			setCursor(defaultCursor);
		}
	}

	////////////////////////////////////////////////////////////////
	// The following is an infrequently, modally used set of methods
	////////////////////////////////////////////////////////////////

	// Key and button listeners.
	public synchronized void actionPerformed(ActionEvent ae) {}

	////////////////////////////////////////////////////////////////
	// The following is a set of standard methods accessed from   //
	// the manage, and other classes.			      //
	////////////////////////////////////////////////////////////////

	public final rsTorrivoApplet getApplet() {
		return sa;
	}

	public final rsTorrivoApplet applet() {
		return sa;
	}

	public final rsWorkManager workManager() {
		return workmgr;
	}

	public final rsTorrivo info() {
		return workmgr.info();
	}

	// Get a string from a properties file.
	public final String getText(String key) {
		return sa.getText(key);
	}

	// Get a string from a properties file.
	public final String getText(String key, Object a) {
		return sa.getText(key, a);
	}

	// Get a string from a properties file.
	public final String getText(String key, Object a, Object b) {
		return sa.getText(key, a, b);
	}

	// Get a string from a properties file.
	public final String getText(String key,
		Object a, Object b, Object c) {
		return sa.getText(key, a, b, c);
	}

	// Get a string from a properties file.
	public final String getText(String key,
		Object a, Object b, Object c, Object d) {
		return sa.getText(key, a, b, c, d);
	}

	// Get a string from a properties file.
	public final String getText(String key,
		Object a, Object b, Object c, Object d, Object e) {
		return sa.getText(key, a, b, c, d, e);
	}

	// Get a string from a string array. The first string in
	// the array must be the key to get the property label.
	public final String getText(String[] properties) {
		return sa.getText(properties);
	}

	// In several workpanels the request/response state is 
	// determined by this flag.
	public boolean hasInfoArrived() {
		return workmgr.hasInfoArrived();
	}

	// When an error is set, it is saved in the active panels.
	// The panels can display this error string on their screen.
	public boolean error_occurred() {
		return workmgr.error_occurred();
	}

	// Each panel has the session ID for its use
	public int sessionID() {
		return workmgr.sessionID();
	}

	// Special messaging was developed to show when a RPC was
	// going on with no progress visible
	public void sendMsg(String strMsg) {
		sa.sendMsg(strMsg);
	}

	// Applet information from the applet.
	public String getAppletInfo() {
		return sa.getAppletInfo();
	}

	// Get help file ID
	public String getHelpId() {
		return strHelpId;
	}

	// Whether running on Microsoft Windows.
	public boolean onMicrosoftWindows() {
		return sa.onMicrosoftWindows();
	}

	// Whether running on Microsoft Java.
	public boolean onMicrosoftJava() {
		return sa.onMicrosoftJava();
	}

	// Transfer a menu enabled call to the work manager
	public void setPanelEnabled(boolean enable, 
		short store_restore_state) {
		// store_restore_state is not passed on; only the enable flag reaches the work manager.
		workmgr.setMenuEnabled(enable);
	}

	// Transfer a timeout and retry to the work manager
	public void setSocketParms(int timeoutMSec, int retries) {
		workmgr.setSocketParms(timeoutMSec, retries);
	}

	// Waits for a response from the server with no check
	// for a cancel button.
	public void sendInfoRequest(int server_code) throws Exception {
		// A timeout of -1 is passed on for each overload that takes no timeout.
		workmgr.sendInfoRequest(server_code,null,null, -1);
	}

	// Waits for a response from the server with no check
	// for a cancel button. The request contains data.
	public void sendInfoRequest(int server_code, rsInfoVector irv) 
		throws Exception {
		workmgr.sendInfoRequest(server_code,irv,null, -1);
	}

	// Waits for a response from the server with no check
	// for a cancel button but uses a different timeout.
	public void sendInfoRequest(int server_code, 
		int timeout_seconds) throws Exception {
		workmgr.sendInfoRequest(server_code,null,null,timeout_seconds);
	}

	// Waits for a response from the server with cancel button.
	// The request has data.
	public void sendInfoRequest(int server_code, rsInfoVector irv, 
		rsProgressConsumer pc) throws Exception {
		workmgr.sendInfoRequest(server_code, irv, pc, -1);
	}

	// Waits for a response from the server with cancel button
	// and uses a different timeout.
	// The call allows the work panels RPC call to be enabled
	// with a progress bar and the capability to cancel the job.
	// The request has data.
	public void sendInfoRequest(int server_code, rsInfoVector irv, 
		rsProgressConsumer pc, int timeout_seconds) throws Exception {
		workmgr.sendInfoRequest(server_code,irv,pc,timeout_seconds);
	}

	// Unsynchronized waits for a response from the server with no 
	// check for a cancel button.
	public void sendInfoRequestCE(int server_code) {
		// The CE variants declare no exception, unlike sendInfoRequest, so callers see no failure
		// from this call.
		workmgr.sendInfoRequestCE(server_code,null,null,-1);
	}

	// Unsynchronized waits for a response from the server with no 
	// check for a cancel button.  The request has data.
	public void sendInfoRequestCE(int server_code, rsInfoVector irv) {
		workmgr.sendInfoRequestCE(server_code,irv,null,-1);
	}

	// Unsynchronized waits for a response from the server with no
	// check for a cancel button but uses a different timeout.
	public void sendInfoRequestCE(int code, int timeoutSeconds) {
		workmgr.sendInfoRequestCE(code, null, null, timeoutSeconds);
	}

	// Unsynchronized waits for a response from the server with cancel 
	// and progress. The request has data.
	public void sendInfoRequestCE(int server_code, 
		rsInfoVector irv, rsProgressConsumer pc) {
		workmgr.sendInfoRequestCE(server_code,irv,pc, -1);
	}

	// Unsynchronized waits for a response from the server with cancel 
	// and progress. The request has data. Has a timeout.
	public void sendInfoRequestCE(int code, rsInfoVector irv, 
		rsProgressConsumer pc, int timeoutSeconds) {
		workmgr.sendInfoRequestCE(code, irv, pc, timeoutSeconds);
	}

	// Transfer to the work manager
	public rsResponse getInfoResponse() {
		return workmgr.getInfoResponse();
	}

	// Start a progress monitor. This is done to add a cancel button
	// and progress bar to a communications.
	public synchronized rsProgressConsumer 
		startProgressMonitor(ActionListener al) {
		return workmgr.startProgressMonitor(al);
	}

	// Stop a progress monitor.
	public synchronized void stopProgressMonitor() {
		workmgr.stopProgressMonitor();
	}

	// Draw the help icon
	public void paint(Graphics g) {

		super.paint(g);

		// The icon is drawn only when a help ID was also given, while helpRect needs only the
		// image; the click area can exist with no icon shown.
		if(strHelpId != null && helpIcon != null) {
			g.drawImage(helpIcon, helpIconX, helpIconY, this);
		}
	}

	// Working with the applet, show status windows.
	public boolean show_msg_window(rsTorrivoPanel wp, 
		String strTitle, String strMsg) {

		return workmgr.show_msg_window(wp,strTitle,strMsg,false);
	}

	// Working with the applet, show status windows.
	public boolean show_msg_window(rsTorrivoPanel wp, 
		String strTitle, String strMsg, boolean showImage) {

		return  workmgr.show_msg_window(wp, strTitle, strMsg, showImage);
	}

	// Working with the applet, show status windows.
	public boolean show_msg_window(rsTorrivoPanel wp, String strMsg) {

		return workmgr.show_msg_window(wp, strMsg, false);
	}

	// Working with the applet, show status windows.
	public boolean show_msg_window(rsTorrivoPanel wp, 
		String titleKey, boolean english) {

		return workmgr.show_msg_window(wp, titleKey, english);
	}

	// An alternate of show window. This one allows multiple
	// messages to be displayed.
	public boolean show_msg_window2(rsTorrivoPanel wp, 
		String title, String msg) {
		
		return workmgr.show_msg_window2(wp, title, msg, false);
	}

	// An alternate of show window. This one allows multiple
	// messages to be displayed and allows this to be retained.
	public boolean show_msg_window2(rsTorrivoPanel wp, 
		String title, String msg, boolean retain) {
		
		return  workmgr.show_msg_window2(wp, title, msg, retain);
	}

	// An alternate of show window. This one allows multiple
	// messages to be displayed.
	public boolean show_msg_window2(rsTorrivoPanel wp, String title) {
		
		return workmgr.show_msg_window2(wp, title);
	}

	// Working with the applet, show status windows.
	public boolean show_yesno_window(rsTorrivoPanel wp, String title, String msg) {

		return workmgr.show_yesno_window(wp, title, msg);
	}

	// Working with the applet, show status windows.
	public boolean show_yesnodetail_window(rsTorrivoPanel wp, String title, String msg,
		Vector detail) {

		return workmgr.show_yesnodetail_window(wp, title, msg, detail);
	}

	// Working with the applet, show status windows.
	public boolean show_okcancel_window(rsTorrivoPanel wp, String title, String msg,
		StringBuffer sb) {

		return workmgr.show_okcancel_window(wp, title, msg, sb);
	}

	// Working with the applet, show status windows.
	public boolean show_yesno_window(rsTorrivoPanel wp, String titleKey) {

		return workmgr.show_yesno_window(wp, titleKey);
	}

	// An alternate of show_yesno_window.
	public boolean show_yesno_window2(rsTorrivoPanel wp, String title, String msg) {
		
		return workmgr.show_yesno_window2(wp,title,msg);
	}

	// An alternate of show_yesno_window.
	public boolean show_yesno_window2(rsTorrivoPanel wp, String str) {
		
		return workmgr.show_yesno_window2(wp,str);
	}

	// Working with the applet, show status windows.
	public boolean show_noyes_window(rsTorrivoPanel wp, String title, String msg) {

		return workmgr.show_noyes_window(wp, title, msg);
	}

	// Working with the applet, show status windows.
	public boolean show_noyes_window(rsTorrivoPanel wp, String str) {

		return workmgr.show_noyes_window(wp, str);
	}

	// An alternate to show_noyes_window.
	public boolean show_noyes_window2(rsTorrivoPanel wp, String title, String msg) {
		
		return workmgr.show_noyes_window2(wp,title,msg);
	}

	// An alternate to show_noyes_window.
	public boolean show_noyes_window2(rsTorrivoPanel wp,String str) {
		
		return workmgr.show_noyes_window2(wp,str);
	}

	// Get the parent frame so that all windows can be dependent on
	// parent frames qualities.
	public Frame getParentFrame() {
		return sa.getParentFrame();
	}

	// Allow a work panel to restore the top level
	public void showWorkPanel(int workId, boolean back) {
		workmgr.showWorkPanel(workId, back);
	}
}
