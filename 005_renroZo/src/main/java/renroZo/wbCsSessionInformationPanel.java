/*
 * Builds a wizard panel where the user gives a session number either by picking it from a menu or
 * by typing it into a text field, each paired with a checkbox owned by the task wizard object. The
 * constructor fills the menu from the main panel or the server, then restores the number already
 * held by the wizard object. Listeners tick the matching checkbox when the user touches either
 * input. setSessionId later reads whichever input its checkbox marks, writes it back to the wizard
 * object and reports whether it lies in 1 to 255.
 */
package renroZo;

import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class wbCsSessionInformationPanel extends rsEchedBorderedPanel
{
	private final int TOP_GAP = 30;
	private final int BOTTOM_GAP = 10;
	private final int X_GAP = 5;
	private final int H_GAP = 2;	// default horizontal gap
	private final int V_GAP = 2;	// default vertical gap

	private final Color txtColor = rsAppletCommon.txtColor;

	/* Title attributes for bounding box */
	private String titleString = null;
	/**
	 * These are static, so each new panel overwrites the values shared by every instance.
	 */
	private static Color bgColor = null;
	private static Color titleColor = null;
	private static Font titleFont = null;

	/* other attributes */
	private final int panelWidth = 380;
	private int panelHeight;
	private int checkboxHeight;

	private rsTextField sessionNumTF = null;
	private rsFocusChoice sessionMenu = null;
	private rsBasePanel sessionPanel = new rsBasePanel();
	private rsTaskWizardObject taskWizardObj;
	private rsPprcApplet pprcApplet = null;
	private Panel mainPanel = null;

	private rsBaseCheckbox menu = null;
	private rsBaseCheckbox field = null;

	/* selection info. attributes */
	private boolean selectedYet = false;

	public wbCsSessionInformationPanel(String bbTitle, Font f, Color titleColor, Color bgColor,
					int checkboxHeight, rsTaskWizardObject taskWizardObj, Panel mainPanel,
					rsPprcApplet pprcApplet)
	{
		super(bbTitle, f, titleColor, bgColor);
		this.checkboxHeight = checkboxHeight;
		this.taskWizardObj = taskWizardObj;
		this.mainPanel = mainPanel;
		this.titleString = bbTitle;
		wbCsSessionInformationPanel.titleFont = f;
		wbCsSessionInformationPanel.titleColor = titleColor;
		wbCsSessionInformationPanel.bgColor = bgColor;
		this.pprcApplet = pprcApplet;

    initPanel();

		// Menu items depend on the main panel type; for any other main panel type only the
		// placeholder item is present.
		if (mainPanel instanceof rsControlUnitsMainPanel)
		{
			switch (taskWizardObj.getTaskType())
      {
        case 14 :
				  try
          {
            int LSSSessionIDs = ((rsControlUnitsMainPanel)mainPanel).getLSSSessionIDs();
            // A value of 0 adds no item, leaving just the placeholder.
            if (LSSSessionIDs != 0)
              sessionMenu.addItem( Integer.toString( wbCsUtil.getSessionNumber(LSSSessionIDs) ) );
          }
          catch(Exception ee)
          {
            rsCommon.timeStamp( "INFORMATIONAL EXCEPTION MESSAGE: " + ee.toString() );
          }
          break;

				default :
					try
					{
            // Lists every session on the server; any failure is only logged, leaving a partial or
            // empty menu.
            int[] sessionNumbers = pprcApplet.appletManager.server.getAllSessionIDs();
            for (int index=0; index < sessionNumbers.length; index++)
            {
              sessionMenu.addItem(Integer.toString(wbCsUtil.getSessionNumber(sessionNumbers[index])));
            }
          }
          catch(Exception e)
          {
            rsCommon.timeStamp( "INFORMATIONAL EXCEPTION MESSAGE: " + e.toString() );
          }
          break;
      }
    }
		else if (mainPanel instanceof rsVolumesMainPanel)
    {
      try
      {
        int LSSSessionIDs = ((rsVolumesMainPanel)mainPanel).getLSSSessionIDs();
        if (LSSSessionIDs != 0)
          sessionMenu.addItem( wbCsUtil.getSessionNumber(LSSSessionIDs) + ""  );
      }
      catch(Exception ee)
      {
        rsCommon.timeStamp( "INFORMATIONAL EXCEPTION MESSAGE: " + ee.toString() );
      }
    }


		int sessionNum = taskWizardObj.getSessionNumber();
    // Puts the stored number back into whichever input the shared menu checkbox marks, so
    // returning to this page shows the earlier choice.
    if (taskWizardObj.sessionMenu.getState()) // Session Menu Choice was already selected
		  sessionMenu.select((sessionNum + ""));
    else
      sessionNumTF.setText((sessionNum + ""));
	}

	/* initializes primary components */
	private void initPanel()
	{
    menu = taskWizardObj.sessionMenu;
    field = taskWizardObj.sessionField;

		setLayout(new GridLayout(2, 2, H_GAP, V_GAP));

		// calculate the total height
		panelHeight = (H_GAP+checkboxHeight)*3 + 20 + BOTTOM_GAP;

		// Both widgets are held through the rsFocusChoice type and cast back to their own class
		// when added below.
		if (pprcApplet.onMSWindows())
			sessionMenu = new rsChoice();
		else
		{
			sessionMenu = new rsList(3);
		}
    // The placeholder stays at index 0; if it is selected, parsing it fails in getSessionMenuNum
    // and setSessionId returns false.
    sessionMenu.addItem( "Select Session Number" );

		sessionNumTF = new rsTextField(22);
		// Three digits allow up to 999; the 1 to 255 range is only checked in setSessionId.
		sessionNumTF.setMaxLength(3);
		sessionNumTF.setFont(rsAppletCommon.mono12Font);
		sessionNumTF.setForeground(txtColor);
		sessionNumTF.setBackground(Color.white);

    // implement interface itemListener
    sessionMenu.addItemListener(
      new ItemListener()
      {
        public void itemStateChanged(ItemEvent e)
        {
          // Any menu selection marks the menu checkbox, so setSessionId reads the menu.
          menu.setState(true);
        }
      }
    );

    sessionNumTF.addKeyListener(
			new KeyListener()
			{
				public void keyTyped(KeyEvent e)
				{
          // Any typed key marks the field checkbox instead.
          field.setState(true);
        }

        public void keyPressed(KeyEvent e)
        {}

        public void keyReleased(KeyEvent e)
        {}
      }
    );


		// Attempt to put the textField in the center of the column
		Container cont = new rsBasePanel();
		cont.setLayout(new FlowLayout());
		cont.add(sessionNumTF);

    // GridLayout fills row by row, giving checkbox then input on each of the two rows.
    add(menu);
		if (pprcApplet.onMSWindows())
			add((rsChoice)sessionMenu);
		else
			add((rsList)sessionMenu);
    add(field);
		add(cont);

		// adjust the session panel size to fit the checkboxes.
    sessionPanel.setNewSize(panelWidth-10, panelHeight);
  }

	/* returns the panel height */
	public int getHeight()
	{
		// Returns the computed height, not the size the layout actually gave the panel.
		return panelHeight;
  }

	/* returns true if the session menu checkbox is selected */
	public boolean menuSelected()
	{
    return (menu.getState());
  }

  public boolean fieldSelected()
  {
    return field.getState();
  }

  /* returns the session number selected in the menu */
  public int getSessionMenuNum() throws Exception
  {
    int selectedIndex = sessionMenu.getSelectedIndex();
    // -1 means nothing is selected.
    if (selectedIndex == -1)
     throw new Exception("Invalid Selection on Menu");
    return Integer.parseInt(sessionMenu.getItem(selectedIndex));
  }

  public int getSessionTextFieldNum() throws NumberFormatException
	{
	 return Integer.parseInt(sessionNumTF.getText());
  }


  public boolean setSessionId()
	{
    // The text field is used whenever the menu checkbox is not set, whatever the field checkbox
    // says.
    if (menuSelected())
    {
      try
      {
        taskWizardObj.setSessionNumber(getSessionMenuNum());
      }
      catch(Exception e)
      {
          return false;
      }
    }
    else
    {
      try
      {
        taskWizardObj.setSessionNumber(getSessionTextFieldNum());
      }
      catch(Exception e)
      {
          return false;
      }
    }
   // The number is stored before this check, so an out-of-range value is kept on the wizard object
   // even though false is returned.
   return ((taskWizardObj.getSessionNumber() <= 255)&&(taskWizardObj.getSessionNumber() >= 1));
	}
}
