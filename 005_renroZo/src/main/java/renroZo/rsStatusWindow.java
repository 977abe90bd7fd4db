package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Popup showing a status message with an OK button. When a warning parent is given, it shows
 * Yes/No instead and reports the answer back.
 */
public class rsStatusWindow extends rsPopupWindow implements ActionListener  {

    // Set initial values for various colors
    private static final Color bgColor = rsAppletCommon.windowBgColor;
    private Color buttonColor = rsStatusWindow.bgColor;

    // Variables that hold pointers to the window's parent classes
    private rsPprcApplet pprcApplet = null;
    private rsPopupWindow popupWindow = null;
    private Container warningParent = null;

    // Define any strings unique to the window
    private String statusString = null;

    // Define the sub components
    private rsBaseButton okBtn = null;		// Button at bottom of window
    private String okBtnAC = "okBtnAC";

    private rsBaseButton yesBtn = null;		// Button at bottom of window
    private String yesBtnAC = "yesBtnAC";

    private rsBaseButton noBtn = null;		// Button at bottom of window
    private String noBtnAC = "noBtnAC";
    
    private rsStatusSubPanel subPanel = null;	// Panel that displayed text

    private Panel buttonPanel = new Panel();	// Panel that holds the button at the bottom of the window

    /**
     * Any button hides and disposes the window before its callback runs. OK does nothing further.
     * Yes/No cast warningParent to rsWarningWindowActions, so that container must implement it.
     */
    public void actionPerformed(ActionEvent e)
    {
	String s = null;

	if (e.getSource() instanceof Button) {
	    Button src = (Button)e.getSource();
	    s = src.getActionCommand();
	    setVisible(false);
	    dispose();
	    if (s == yesBtnAC) {
		rsWarningWindowActions ww = (rsWarningWindowActions)warningParent;
		ww.handleWarningWindowYes();
		return;
	    }

	    if (s == noBtnAC) {
		rsWarningWindowActions ww = (rsWarningWindowActions)warningParent;
		ww.handleWarningWindowNo();
		return;
	    }

	    return;
	}
    }

    public rsStatusWindow(
	rsPprcApplet p,
	rsPopupWindow w,
	String asp
    ) {
	super(p.parentFrame, false);
	
	// Assign passed parameters
	pprcApplet = p;
	popupWindow = w;
	statusString = statusString;

	// Add the status text to a new status subpanel
	subPanel = new rsStatusSubPanel(asp);
	
	// Finish initialization of the status window
	initStatusWindow();
    }
    
    /**
     * Only this constructor sets warningParent, so only it produces a Yes/No warning window.
     */
    public rsStatusWindow(
	rsPprcApplet p,
	rsPopupWindow w,
	Container wp,
	String asp
    ) {
	super(p.parentFrame, false);

	// Assign passed parameters
	pprcApplet = p;
	popupWindow = w;
	warningParent = wp;
	statusString = statusString;
	
	// Add the status text to a new status subpanel
	subPanel = new rsStatusSubPanel(asp);
	
	// Finish initialization of the status window
	initStatusWindow();
    }
    
    
    public rsStatusWindow(
	rsPprcApplet p,
	rsPopupWindow w,
	String h,
	String asp,
	Image i
	)
    {
	super(p.parentFrame, false);

	// Assign passed parameters
	pprcApplet = p;
	popupWindow = w;
	statusString = statusString;
	
	// Add the status text to a new status subpanel
	subPanel = new rsStatusSubPanel(h, asp, i);
	
	// Finish initialization of the status window
	initStatusWindow();
    }
    
    /**
     * The button set depends on warningParent, so that field must be assigned before this runs.
     */
    public void initStatusWindow() {
	buttonPanel.setBackground(bgColor);
	
	// Put the buttons on the window's bottom panel
	if (warningParent != null) {
	    setTitle("Warning");
	
	    yesBtn = new rsBaseButton("Yes", yesBtnAC, buttonColor);
	    yesBtn.addActionListener(this);
	    noBtn = new rsBaseButton("No", noBtnAC, buttonColor);
	    noBtn.addActionListener(this);

	    buttonPanel.add(yesBtn);
	    buttonPanel.add(noBtn);
	} else {
	    setTitle("Status");

	    okBtn = new rsBaseButton("OK", okBtnAC, buttonColor);
	    okBtn.addActionListener(this);
	    buttonPanel.add(okBtn);
	}
	
	// Setup the look and feel of the window
	setBackground(bgColor);
	setLayout(new BorderLayout());
	add(subPanel, "Center");   // Add the header and text to the center section of the window
	add(buttonPanel, "South");  // Add the button panel to the bottom of the window
    }
    
    /**
     * If not opened from another popup, the applet is disabled while this window is up. pack()
     * sizes the window from the subpanel's preferred size.
     */
    public void showWindow() {
	// Display the window
	if (popupWindow == null)
	    pprcApplet.setEnabled(false);
	pack();
	show();
    }
    
    /**
     * Re-enables the applet on every hide, including the one a button click triggers, when no
     * popupWindow opened this one.
     */
    public void setVisible(boolean b) {
	if ((b == false) && (popupWindow == null))
	    pprcApplet.setEnabled(true);
	super.setVisible(b);
    }
}
