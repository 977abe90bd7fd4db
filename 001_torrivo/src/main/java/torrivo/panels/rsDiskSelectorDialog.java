package torrivo.panels;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

/**
 * The dialog stays open until Done is pressed or the window is closed. Closing the window restores
 * the selection that was in place before the dialog was shown.
 */
public class rsDiskSelectorDialog extends Dialog implements ActionListener, WindowListener {

	Button doneButton = null;
	rsWorkManager rsWork = null;
	rsTorrivoApplet rsSA = null;
	rsDiskSelectorPanel selectorPanel = null;
	Vector originalSelected = null;
	boolean windowCancelled = false;
	boolean view_only = false;	

	/**
 	*	Constructs a disk selector dialog.
 	*
 	*	@param	parent - parent frame
 	*	@param	title - title bar string
 	*	@param	makeModal - indicates if the dialog is to be modal
 	*	@param	_rsWork - The dialog's WorkManager
 	*	@param	instructString - Instructional text string
 	*
 	*/
	public rsDiskSelectorDialog(Frame parent, String title, boolean makeModal, 
		rsWorkManager _rsWork, String instructString) {

		super(parent, title, makeModal);

		rsWork = _rsWork;
		rsSA = rsWork.applet(); 
		setBackground(rsTorrivoApplet.bg_color1);

		// Create Done Button
		doneButton = new Button(rsSA.getText("ALV_DONE"));
		doneButton.addActionListener(this);

		setLayout(new BorderLayout());
		selectorPanel = new rsDiskSelectorPanel(rsWork, instructString); 
		Panel bottomPanel = new Panel();
		bottomPanel.setBackground(rsTorrivoApplet.bg_color1);
		bottomPanel.add(doneButton);
		add(selectorPanel, "Center");
		add(bottomPanel, "South");
		
		addWindowListener(this);
	}

	/**
 	*	Constructs a disk selector dialog.
 	*
 	*	@param	parent - parent frame
 	*	@param	_rsWork - The dialog's WorkManager
 	*	@param	instructString - Instructional text string
 	*
 	*/
	public rsDiskSelectorDialog(Frame parent, rsWorkManager _rsWork, String instructString) {

		this(parent, "", true, _rsWork, instructString); // set initial title to be empty
	}

	/**
 	*	Constructs a disk selector dialog.
 	*
 	*	@param	parent - parent frame
 	*	@param	_rsWork - The dialog's WorkManager
 	*
 	*/
	public rsDiskSelectorDialog(Frame parent, rsWorkManager _rsWork) {

		this(parent, "", true, _rsWork, ""); // set initial instruction string to be empty 
	}

	/**
 	*	The getSelectedRanks method is called to query the user selection.  If the done button was clicked, this method returns 
 	*	a vector of rsCPSSInfo objects representing the ranks selected by the user; if the window was closed, 
 	*	the originally selected ranks are returned.
 	*
 	*	@return	Vector of rsCPSSInfo objects representing the selected ranks.
 	*
 	*/
	public Vector getSelectedRanks() {
		// After a window close this returns the ranks that were passed in, or an empty Vector for
		// the overloads that take none. Before any showUtilization call, originalSelected is still
		// null.
		if (windowCancelled)
			return originalSelected;	
		else
			return (selectorPanel.getSelectedRanks());
	}

	/**
 	*	Displays the ranks for the adapter in graphical format.
 	*
 	*	@param	cID - The rsCPSSInfo object representing the adapter.
 	*	@param	selectable - A boolean flag indicating if the user should be able to interact with the panels.
 	*
 	*/
	public void showUtilization(rsCPSSInfo cID, boolean selectable) {

		// Overloads without a preset selection record an empty original selection, so a cancel
		// returns no ranks.
		originalSelected = new Vector(1);
		selectorPanel.showUtilization(cID, selectable);
	}

	/**
 	*	Displays the ranks for the adapter in graphical format.
 	*
 	*	@param	scsi - The host name
 	*	@param	cID - The rsCPSSInfo object representing the adapter.
 	*	@param	selectable - A boolean flag indicating if the user should be able to interact with the panels.
 	*
 	*/
	public void showUtilization(String scsi, rsCPSSInfo cID, boolean selectable) {
		originalSelected = new Vector(1);
		selectorPanel.showUtilization(scsi, cID, selectable);
	}

	/**
 	*	Displays the ranks for the adapter in graphical format.
 	*
 	*	@param	scsi - The host name
 	*	@param	cID - The rsCPSSInfo object representing the adapter.
 	*	@param	selectedRanks - The ranks to be selected
 	*	@param	selectable - A boolean flag indicating if the user should be able to interact with the panels.
 	*
 	*/
	public void showUtilization(String scsi, rsCPSSInfo cID, Vector selectedRanks, boolean selectable) {
		// The caller's Vector is kept by reference, so any changes the caller makes to it later
		// show up on cancel.
		originalSelected = selectedRanks;
		selectorPanel.showUtilization(scsi, cID, selectedRanks, selectable);
	}

	/**
 	*	Displays the ranks for the adapter in graphical format.
 	*
 	*	@param	scsi - The host name
 	*	@param	portName - The port name to validate against.
 	*	@param	cID - The rsCPSSInfo object representing the adapter.
 	*	@param	selectedRanks - The ranks to be selected
 	*	@param	selectable - A boolean flag indicating if the user should be able to interact with the panels.
 	*
 	*/
	public void showUtilization(String scsi, String portName, rsCPSSInfo cID, Vector selectedRanks, boolean selectable) {
		originalSelected = selectedRanks;
		selectorPanel.showUtilization(scsi, portName, cID, selectedRanks, selectable);
	}

	public void windowActivated(WindowEvent e) { }

	public void windowClosed(WindowEvent e) { }

	public void windowDeactivated(WindowEvent e) { }

	public void windowDeiconified(WindowEvent e) { }

	public void windowIconified(WindowEvent e) { }

	public void windowOpened(WindowEvent e) { }

	public void windowClosing(WindowEvent e) {
		// The flag must be set before the dialog is hidden. With a modal dialog, hiding it lets
		// the caller go on to read getSelectedRanks.
		windowCancelled = true;
		setVisible(false);
	}

	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == doneButton) {
			// Pressing Done clears an earlier cancel, so a reused dialog reports the panel
			// selection.
			windowCancelled = false;
			setVisible(false);
		}
	}
}
