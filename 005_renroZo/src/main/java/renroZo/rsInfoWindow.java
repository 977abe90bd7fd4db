/*
 * Non-modal popup (the false passed to the super constructor) that shows text in an rsInfoSubPanel
 * with a Close button and, for VIEWLOG windows, a Clear button. Only the second constructor stores
 * the rsConfigMainPanel that Clear calls. currentVolume ties the peer panel to one volume:
 * setInfoText with a volume records it, and addPeerPanel and updatePeerPanel act only when given
 * that same object, compared by reference. Hiding the window also stops the monitor thread of the
 * rsVolumesMainPanel registered through setMonitorThreadRunning.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class rsInfoWindow extends rsPopupWindow implements ActionListener {
	
	//--- Constants ---//
	public static final int INFO_PANEL = 0;
	/**
	 * Display type that adds the Clear button. Any other value, such as INFO_PANEL, gives a window
	 * with only Close.
	 */
	public static final int VIEWLOG = 1;
	public static final int OUT_OF_SYNC_VOLS_PANEL_HEIGHT = 33;
	//--- Constants ---//


	//--- Colors ----//
	private static final Color bgColor = rsAppletCommon.windowBgColor;
	private Color buttonColor = bgColor;
    private static final Font  mono12Font = rsAppletCommon.mono12Font;
    private static final Color txtColor = rsAppletCommon.txtColor;
    
    //--- Applet ---//
    private rsPprcApplet pprcApplet;
    
    //--- Close Window Button ---//
    private rsBaseButton closeBtn;
    private String closeBtnAC = "closeBtnAC";

    //--- Clear Log Button ---//
    private rsBaseButton clearBtn;
    private String clearBtnAC = "clearBtnAC";
    
    //--- Info Text Area ---//
   	private rsInfoSubPanel subPanel;
    
    private Panel buttonPanel = new Panel();
    
   	private int displayType = INFO_PANEL;
   	private rsVolumesMainPanel volumesMainPanel;
   	private rsConfigMainPanel   configMainPanel;
   	private rsStatusWindow warningWindow;
   	private rsClientVolume currentVolume;
   	
   	public rsClientVolume getCurrentVolume() { return currentVolume; }

   // Event-driven actions reside here
	  //
	public void actionPerformed(ActionEvent e) {
   
		if (e.getSource() instanceof Button) {
			String command = ((Button)e.getSource()).getActionCommand();

			// Compares by reference against the command strings given to the buttons in the
			// constructors.
			if (command == closeBtnAC) { // Close Window button
				setVisible(false);
                              																  
			} else if (command == clearBtnAC) {
				// Clears only when the text area holds something, so an empty log makes no call to
				// configMainPanel.
				if (getInfoText().length() > 0) { // There are records to clear
					configMainPanel.handleClearLog();
				}
			}
		}
		return;
	}
    /**
     * Leaves configMainPanel null. The rest of the construction is the same as in the other
     * constructor.
     */
    public rsInfoWindow(rsPprcApplet pprcApplet,String title,int infoDisplayType,int width,int height) {
    	super(pprcApplet.parentFrame,false);
    	this.pprcApplet = pprcApplet;
       	displayType = infoDisplayType;

       	setTitle(title);

		subPanel = new rsInfoSubPanel(width,height);

    	buttonPanel.setBackground(bgColor);
       	closeBtn = new rsBaseButton("Close",closeBtnAC,buttonColor);
    	closeBtn.addActionListener(this);
        buttonPanel.add(closeBtn);

		if (infoDisplayType == VIEWLOG){
			clearBtn = new rsBaseButton("Clear",clearBtnAC,buttonColor);
			clearBtn.addActionListener(this);
    	    buttonPanel.add(clearBtn);
		} // end if
    	setBackground(bgColor);
    	setLayout(new BorderLayout());

       	add(subPanel,BorderLayout.CENTER);
    	add(buttonPanel,BorderLayout.SOUTH);
	}
    /**
     * Keeps cmPanel so the Clear button of a VIEWLOG window can call handleClearLog.
     */
    public rsInfoWindow(rsPprcApplet pprcApplet,rsConfigMainPanel cmPanel,
    		String title,int infoDisplayType,int width,int height)
	{
    	super(pprcApplet.parentFrame,false);
    	this.pprcApplet = pprcApplet;
    	this.configMainPanel = cmPanel;
       	displayType = infoDisplayType;

       	setTitle(title);
	
     	subPanel = new rsInfoSubPanel(width,height);
    	buttonPanel.setBackground(bgColor);
       	closeBtn = new rsBaseButton("Close",closeBtnAC,buttonColor);
    	closeBtn.addActionListener(this);
        buttonPanel.add(closeBtn);

		if (infoDisplayType == VIEWLOG){
			clearBtn = new rsBaseButton("Clear",clearBtnAC,buttonColor);
			clearBtn.addActionListener(this);
            buttonPanel.add(clearBtn);
		} // end if
    	setBackground(bgColor);
    	setLayout(new BorderLayout());

       	add(subPanel,BorderLayout.CENTER);
    	add(buttonPanel,BorderLayout.SOUTH);
	}
	private String getInfoText() {return subPanel.getInfoText();}

	/**
	 * Plain text drops any volume association, and addPeers(null) removes a peer panel that was
	 * shown.
	 */
	public void setInfoText(String text) { 
		subPanel.setInfoText(text);						
		currentVolume = null;
		subPanel.addPeers(currentVolume);	
	}
	/**
	 * Records the volume but leaves the peer panel as it is. A later addPeerPanel or
	 * updatePeerPanel with this same object shows or refreshes it.
	 */
	public void setInfoText(rsClientVolume volume,String text) {
		currentVolume = volume;
		subPanel.setInfoText(text);
	}
	public boolean addPeerPanel(rsClientVolume volume) {
		// Ignores volumes other than the one last passed to setInfoText. For example, after
		// setInfoText(a, text), a call with b returns false and changes nothing.
		if (volume == currentVolume) {
			subPanel.addPeers(volume);
			return true;
		}
		return false;
	}
	public boolean updatePeerPanel(rsClientVolume volume) {
		if (volume == currentVolume) {
			subPanel.updatePeers(volume);
			// Validates the whole window as well, since the peer panel may have changed size.
			validate();
			return true;
		}
		return false;
	}
	public void reSizeWindow(int w,int h,int rows,int columns) {
		subPanel.reSizeWindow(w,h,rows,columns);
	}
	public void showWindow() {
		// pack uses the sub panel's preferred size, so a reSizeWindow call made before showWindow
		// decides the window size.
		pack();
		show();
	}
	public void setMonitorThreadRunning(rsVolumesMainPanel volMainPanel) {
		volumesMainPanel = volMainPanel;
	}
	/**
	 * Also reached through the Close button. Any hide stops the registered monitor thread, while
	 * showing leaves it untouched.
	 */
	public void setVisible(boolean showWindow) {
		super.setVisible(showWindow);
		if (!showWindow && volumesMainPanel != null) volumesMainPanel.stopMonitorThread();
	}
	
}
