package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Lets the user pick source and target storage servers for tempTask. OK and Cancel report to
 * mainPanel, which must implement rsGtSelectServerWindowActions.
 */
public class rsGenericTaskSelectServerWindow extends rsPopupWindow
	implements ActionListener, ItemListener
{
	public static final int SUBPANEL_WIDTH = 360;
	private static final Color bgColor = rsAppletCommon.windowBgColor;
	private Color txtColor = rsAppletCommon.txtColor;
	private Color buttonColor = bgColor;
	private Font 	mono12Font  = rsAppletCommon.mono12Font;

	private rsPprcApplet 		pprcApplet  = null;
	private rsPopupWindow	popupWindow = null;
	private Panel						mainPanel = null;
	private rsSkelTask 		tempTask = null;

	// panel components
	private rsBaseButton cancelBtn = null;
	private String cancelBtnAC	 = "cancelBtnAC";
	private rsBaseButton okBtn		 = null;
	private String okBtnAC 			 = "okBtnAC";
	private rsGenericTaskSelectServerTopPanel topPanel = null;
	private rsGenericTaskSelectServerSubPanel subPanel = null;

	private Panel buttonPanel = new Panel();

	private Vector pcus = null;
	private Choice sourcePcusChoice = null;
	private Choice targetPcusChoice = null;

	private String hdrString = null;

	private rsStatusWindow statusWindow = null;

	// Base class overrides
	public void windowClosing(WindowEvent e)
	{
		// Remember to call base class
		super.windowClosing(e);

		((rsGtSelectServerWindowActions)mainPanel).
			handleGenericTaskSelectServerWindowCancel();
	}

	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() instanceof Button)
		{
			String ac = ((Button)(e.getSource())).getActionCommand();

			// ok button
			if(ac == okBtnAC)
			{
				// Be sure user made a host choice
				if(sourcePcusChoice.getSelectedIndex() < 0)
				{
					showStatusWindow(this, "You must select a source Shark.");
					return;
				}
				// Be sure user made a host choice
				if(targetPcusChoice.getSelectedIndex() < 0)
				{
					showStatusWindow(this, "You must select a target Shark.");
					return;
				}

				// destroy this window
				this.setVisible(false);
				// setVisible(false) above has already re-enabled a top-level applet before
				// mainPanel gets control.
				this.dispose();

				// Start defining the source and target for this task
				((rsGtSelectServerWindowActions)mainPanel).
					handleGenericTaskSelectServerWindowOk(tempTask,
					defineSourceTargetOk(tempTask));
			}
			// cancel button
			else if(ac == cancelBtnAC)
			{
				this.setVisible(false);
				this.dispose();

				((rsGtSelectServerWindowActions)mainPanel).
					handleGenericTaskSelectServerWindowCancel();
			}
		}
	}

	// ItemListener interface
	public void itemStateChanged(ItemEvent e)
	{
	}


	// constructor
	public rsGenericTaskSelectServerWindow(rsPprcApplet pprcApplet,
		rsPopupWindow popupWindow, Panel mainPanel, rsSkelTask tempTask)
	{
		// The window is not modal. showWindow disables the applet when there is no parent popup.
		super(pprcApplet.parentFrame, false);

		// Assign applet, popup window and main panel
		this.pprcApplet  = pprcApplet;
		this.popupWindow = popupWindow;
		this.mainPanel = mainPanel;
		this.tempTask = tempTask;

		pcus = new Vector();

		// This must run after pcus is created and before subPanel is built, because subPanel
		// receives the two Choice objects made here.
		initPcusChoices();

		// Panel components
		hdrString = "Select source and target storage servers for task.";

		topPanel = new rsGenericTaskSelectServerTopPanel(hdrString);

		subPanel = new rsGenericTaskSelectServerSubPanel("Source:", "Target:",
			sourcePcusChoice, targetPcusChoice);

		setTitle("Generic Task");

		cancelBtn = new rsBaseButton("Cancel", cancelBtnAC, buttonColor);
		cancelBtn.addActionListener(this);
		okBtn = new rsBaseButton("OK", okBtnAC, buttonColor);
		okBtn.addActionListener(this);
		buttonPanel.add(cancelBtn);
		buttonPanel.add(okBtn);

		// Set background colors
		buttonPanel.setBackground(bgColor);
		this.setBackground(bgColor);

		// Insert components, and so forth
		this.setLayout(new BorderLayout());
		this.add(topPanel, "North");
		this.add(subPanel, "Center");
		this.add(buttonPanel, "South");
	}

	// initPcusChoices
	private void initPcusChoices()
	{
		rsClientPhysicalControlUnit pcu = null;
		int sourcePos = -1;
		int targetPos = -1;

		// create source Shark choice
		sourcePcusChoice = new Choice();
		sourcePcusChoice.setFont(mono12Font);
		sourcePcusChoice.setForeground(txtColor);
		// itemStateChanged is empty, so selection changes have no effect until OK is pressed.
		sourcePcusChoice.addItemListener(this);
		// create target Shark choice
		targetPcusChoice = new Choice();
		targetPcusChoice.setFont(mono12Font);
		targetPcusChoice.setForeground(txtColor);
		targetPcusChoice.addItemListener(this);

		// Add each PCU to the choices
		Hashtable ht = pprcApplet.pControlUnits;
		// Hashtable key order is unspecified, so item order can change between runs. Item i in
		// both choices always matches pcus element i.
		Enumeration en = ht.keys();
		while (en.hasMoreElements())
		{
			pcu =	(rsClientPhysicalControlUnit)ht.get((String)en.nextElement());
			pcus.addElement(pcu);
		}

		String tempString = null;
		// The default selection is a unit whose displayId is "undefined". Otherwise sourcePos and
		// targetPos remain -1.
		String source = new String("undefined");
		String target = new String("undefined");

		for(int i = 0; i < pcus.size(); i++)
		{
			pcu = (rsClientPhysicalControlUnit) pcus.elementAt(i);
			// Each item label is the machine type and displayId joined by a colon.
			tempString = pcu.getMachineType() + ":" + pcu.displayId;

			// Get the default source
			if(pcu.displayId.equals(source))
				sourcePos = i;
			// Get the default target
			if(pcu.displayId.equals(target))
				targetPos = i;

			sourcePcusChoice.addItem(tempString);
			targetPcusChoice.addItem(tempString);
		}

		// Select source and target
		if(sourcePos >= 0)
			sourcePcusChoice.select(sourcePos);
		if(targetPos >= 0)
			targetPcusChoice.select(targetPos);
	}

	// showStatusWindow
	private void showStatusWindow(rsPopupWindow popupWindow, String str)
	{
		// Show status information about source and target operability
		statusWindow = new rsStatusWindow(pprcApplet, popupWindow, str);
		statusWindow.showWindow();
	}

	// defineSourceTargetOk
	// Eligibility check for the selected source and target Sharks;
	// currently every pair is accepted
	private boolean defineSourceTargetOk(rsSkelTask task)
	{
		return true;
	}

	// Method to display window
	public void showWindow()
	{
		// disable applet window if this is a top level window
		if(popupWindow == null)
			pprcApplet.setEnabled(false);

		// Pack and show window
		this.pack();
		this.show();
	}

	// Base Class Overrides
	public void setVisible(boolean b)
	{
		// enable applet window if this is a top level window
		if(b == false && popupWindow == null)
			pprcApplet.setEnabled(true);

		super.setVisible(b);
	}

} // End Of Class rsGenericTaskSelectServerWindow
