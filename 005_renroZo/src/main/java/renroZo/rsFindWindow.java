/*
 * Shows a small dialog that asks for either a volume id or a logical subsystem id, depending on
 * the type passed to the constructor. Volume searches also offer a radio pair that picks the
 * source or the target display area. On OK, the trimmed text and the window itself go to the
 * calling panel through rsFindWindowActions, and that panel can read displayInSourceArea. The
 * applet stays disabled while the dialog is shown.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class rsFindWindow extends rsPopupWindow 
implements ActionListener 
{

	// window types
	public static final int FIND_VOLUME = 0;
	/**
	 * Any type other than FIND_VOLUME builds the logical subsystem form.
	 */
	public static final int FIND_CONTROL_UNIT = 1;

	private Color bgColor = rsAppletCommon.windowBgColor;
	private Color buttonColor = bgColor;
	private Color txtColor = rsAppletCommon.txtColor;
	private Font mono12Font = rsAppletCommon.mono12Font;
	private Font checkboxFont = rsAppletCommon.plain10Font;

	private rsPprcApplet	pprcApplet;
	/**
	 * Typed as Panel but cast to rsFindWindowActions on OK, so callers must pass a panel that
	 * implements that interface.
	 */
	private Panel			mainPanel;

	private int				windowType;

	private TextField		inputField;
	private rsBaseButton	cancelBtn;
	private String			cancelBtnAC = "cancelBtnAC";
	private rsBaseButton	okBtn;
	private String			okBtnAC = "okBtnAC";

	private rsFindPanel			findPanel;
	private String				inputFieldHeader, checkboxesHeader;
	private rsBasePanel			checkboxesPanel;
	private CheckboxGroup		volumesAreaCBsGroup;
	private rsBaseCheckbox		sourceAreaCB, targetAreaCB;

	private Panel				buttonPanel = new Panel();
	
	// cursors
	private Cursor waitCursor	= Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	private Cursor defaultCursor	= Cursor.getDefaultCursor();

	// ACTION PERFORMED
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof Button) {
			String actionCommand = ((Button)e.getSource()).getActionCommand();

			// the Cancel button pressed
			if (actionCommand == cancelBtnAC) {
				setVisible(false);
				dispose();
				return;
			}

			// the OK button pressed
			if (actionCommand == okBtnAC) {
				setCursor(waitCursor);
				// Surrounding spaces are trimmed; an empty entry is still passed on.
				String sid = inputField.getText().trim();
				((rsFindWindowActions)mainPanel).handleFindWindowOk(this, sid);
				setCursor(defaultCursor);
				return;
			}
		}
	}

	// CONSTRUCTOR - parameter: calling panel
	public rsFindWindow(rsPprcApplet applet, Panel panel, int type) {
		super(applet.parentFrame, false);
		pprcApplet	= applet;
		mainPanel	= panel; 

		inputField = new TextField(16);
		inputField.setFont (mono12Font);
		inputField.setForeground (txtColor);

		if (type == FIND_VOLUME) {
			setTitle ("Find Volume");
			inputFieldHeader = "Enter a Volume Id:";

			// checkboxes
			checkboxesHeader = "Select display area:";

			volumesAreaCBsGroup = new CheckboxGroup();
			String st1 = "Display in Source Area";
			String st2 = "Display in Target Area";
			int cbWidth = 140;
			int cbHeight = (applet.getFontMetrics(checkboxFont)).getHeight() + 4;
			int gap = 4;

			// Source is preselected, and the group keeps the two boxes mutually exclusive.
			sourceAreaCB = new rsBaseCheckbox(st1, true, volumesAreaCBsGroup, checkboxFont, cbWidth, cbHeight);
			targetAreaCB = new rsBaseCheckbox(st2, false, volumesAreaCBsGroup, checkboxFont, cbWidth, cbHeight);
			
			// Reserves two rows, each one checkbox tall plus the vertical gap of the FlowLayout.
			checkboxesPanel = new rsBasePanel(cbWidth, 2*(cbHeight+gap));
			checkboxesPanel.setLayout( new FlowLayout(FlowLayout.LEFT, 5, gap) );
			checkboxesPanel.add(sourceAreaCB);
			checkboxesPanel.add(targetAreaCB);

			findPanel = new rsFindPanel(inputFieldHeader, inputField, checkboxesHeader, checkboxesPanel);
		}
		else {
			setTitle ("Find Logical Subsystem");
			inputFieldHeader = "Enter a Logical Subsystem Id:";
			findPanel = new rsFindPanel(inputFieldHeader, inputField);
		}

	 	// Buttons
		cancelBtn = new rsBaseButton ("Cancel", cancelBtnAC, buttonColor);
		okBtn = new rsBaseButton ("OK", okBtnAC, buttonColor);

		cancelBtn.addActionListener(this);
		okBtn.addActionListener(this);

		buttonPanel.add(cancelBtn);
		buttonPanel.add(okBtn);

		buttonPanel.setBackground(bgColor);
		setBackground(bgColor);

		// layout
		setLayout(new BorderLayout());
		add(findPanel, BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.SOUTH);

	}


	// METHODS

	public boolean displayInSourceArea() {
		// sourceAreaCB is assigned only when the window was built as FIND_VOLUME.
		return sourceAreaCB.getState();
	}

	public void showWindow() {
		pprcApplet.setEnabled(false);
		pack();
		// Focus is requested on the text field before the window is shown.
		inputField.requestFocus();
		show();
	}

	public void setVisible(boolean b) {
		// Re-enables the applet that showWindow disabled, whichever path hides the window.
		if (!b)
			pprcApplet.setEnabled(true);
		super.setVisible(b);
	}

}
