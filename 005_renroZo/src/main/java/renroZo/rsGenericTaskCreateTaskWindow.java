package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

/**
 * Yes/No dialog asking whether a task is generic. mainPanel must implement
 * rsGtCreateTaskWindowActions, or the cast throws when the answer is delivered.
 */
public class rsGenericTaskCreateTaskWindow extends rsPopupWindow
	implements ActionListener
{
	private static final Color bgColor = rsAppletCommon.windowBgColor;
	private Color buttonColor = bgColor;

	private rsPprcApplet 		pprcApplet  = null;
	private rsPopupWindow	popupWindow = null;
	private Panel						mainPanel = null;

	// panel components
	private rsBaseButton yesBtn 							= null;
	private String yesBtnAC 								= "yesBtnAC";
	private rsBaseButton noBtn 							= null;
	private String noBtnAC 								= "noBtnAC";
	private rsGenericTaskCreateTaskSubPanel subPanel = null;
	private Panel buttonPanel 								= new Panel();

	private String hdrString = null;
	private String msgString = null;

	// Base class overrides
	public void windowClosing(WindowEvent e)
	{
		// Remember to call base class
		super.windowClosing(e);

		((rsGtCreateTaskWindowActions)mainPanel).
			handleGenericTaskCreateTaskWindowNo();
	}

	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() instanceof Button)
		{
			String ac = ((Button)(e.getSource())).getActionCommand();

			// yes button
			if(ac == yesBtnAC)
			{
				// The window is hidden before the callback, so setVisible has already re-enabled a
				// top-level applet when mainPanel reacts to the answer.
				this.setVisible(false);
				this.dispose();

				// Task will be generic
				((rsGtCreateTaskWindowActions)mainPanel).
					handleGenericTaskCreateTaskWindowYes();

			}
			// no button
			else if(ac == noBtnAC)
			{
				this.setVisible(false);
				this.dispose();

				// Task is not generic
				((rsGtCreateTaskWindowActions)mainPanel).
					handleGenericTaskCreateTaskWindowNo();
			}
		}
	}

	// constructor
	public rsGenericTaskCreateTaskWindow(rsPprcApplet pprcApplet,
		rsPopupWindow popupWindow, Panel mainPanel)
	{
		// The window is not modal. showWindow disables the applet itself when there is no parent
		// popup.
		super(pprcApplet.parentFrame, false);

		// Assign applet, popup window and main panel
		this.pprcApplet  = pprcApplet;
		this.popupWindow = popupWindow;
		// mainPanel is stored as a plain Panel, so its type is checked only when a button is
		// pressed or the window is closed.
		this.mainPanel = mainPanel;

		// Panel components
		hdrString = "A generic task is a task that can be used with an arbitrary pair of storage servers or logical storage servers. You can specify the exact storage servers or logical storage servers to use when running the task.";

		msgString 	= "Do you want this task to be generic?";

		subPanel = new rsGenericTaskCreateTaskSubPanel(hdrString, msgString);

		setTitle("Generic Task");

		yesBtn = new rsBaseButton("Yes", yesBtnAC, buttonColor);
		yesBtn.addActionListener(this);
		noBtn = new rsBaseButton("No", noBtnAC, buttonColor);
		noBtn.addActionListener(this);
		buttonPanel.add(yesBtn);
		buttonPanel.add(noBtn);

		// Set background colors
		buttonPanel.setBackground(bgColor);
		this.setBackground(bgColor);

		// Insert components, and so forth
		this.setLayout(new BorderLayout());
		// The text fills the centre and the buttons sit along the bottom.
		this.add(subPanel, "Center");
		this.add(buttonPanel, "South");
	}

	// Method to display window
	public void showWindow()
	{
		// disable applet window if this is a top level window
		if(popupWindow == null)
			pprcApplet.setEnabled(false);

		// Pack and show window
		this.pack();
		// pack first sizes the window from the sub panel's preferred size (320 px wide for 300 px
		// text) plus the button row.
		this.show();
	}

	// Base Class Overrides
	public void setVisible(boolean b)
	{
		// enable applet window if this is a top level window
		if(b == false && popupWindow == null)
			pprcApplet.setEnabled(true);

		// This matches showWindow: only a top-level window (popupWindow null) changes the applet's
		// enabled state.
		super.setVisible(b);
	}

} // End Of Class rsGenericTaskCreateTaskWindow
