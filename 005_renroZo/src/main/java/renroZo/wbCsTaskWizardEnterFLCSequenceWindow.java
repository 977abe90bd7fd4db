/*
 * A wizard step window that asks for an FC sequence number in one text field and hands control
 * back to its owner panel through Back, Next or Cancel. The constructor fills the field from the
 * task wizard object the applet shares. showWindow disables the applet and focuses the field, and
 * the overridden setVisible enables the applet again whenever the window is hidden. Next calls
 * setFCSequenceNumber, which stores the number in the wizard object only if it parses to a valid
 * value; only then does the window close and call the owner's Next handler. The owner panel is
 * cast to wbCsTwEnterFLCSequenceWindowActions on every exit path, so it must implement that
 * interface.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

class wbCsTaskWizardEnterFLCSequenceWindow extends rsPopupWindow implements ActionListener
{
  // Control variables
  private static final Color bgColor = rsAppletCommon.windowBgColor;
  private final Color txtColor = rsAppletCommon.txtColor;
  private final Font txtFont = rsAppletCommon.plain12Font;
  private final Font mono12Font = rsAppletCommon.mono12Font;
  private Color buttonColor = bgColor;

  // Applets handles
  private rsPprcApplet pprcApplet = null;
  private Panel mainPanel = null;

  // Wizard variables
  private rsTaskWizardObject taskWizardObj = null;

  // Button variables
  private rsBaseButton nextBtn = null;
  private String backBtnAC = "backBtnAC";
  private rsBaseButton backBtn = null;
  private String nextBtnAC = "nextBtnAC";
  private rsBaseButton cancelBtn = null;
  private String cancelBtnAC = "cancelBtnAC";

  // Sub panel object
  private rsTaskWizardEnterFCSequenceNumberSubPanel subPanel = null;
  private rsBaseLabel sequenceLabel;

  // Button panel
  private Panel buttonPanel = new Panel();

  // Status window
  private rsStatusWindow statusWindow = null;
  private rsTextField fcSequenceField;

  public wbCsTaskWizardEnterFLCSequenceWindow(rsPprcApplet pprcApplet, Panel mainPanel)
  {
    // Create window
    super(pprcApplet.parentFrame, false);
    this.pprcApplet = pprcApplet;
    this.mainPanel = mainPanel;
    // This is the applet's own wizard object, so the value written by setFCSequenceNumber is seen
    // by the later wizard steps that read it.
    taskWizardObj = pprcApplet.taskWizardObj;

    // Set basic parameters
    setTitle("Task Wizard");

    // Set the size
    setSize(280, 195);

    // Back button
    backBtn = new rsBaseButton("Back", backBtnAC, buttonColor);
    backBtn.addActionListener(this);

    // Next button
    nextBtn = new rsBaseButton("Next", nextBtnAC, buttonColor);
    nextBtn.addActionListener(this);
    nextBtn.setEnabled(true);

    // Cancel button
    cancelBtn = new rsBaseButton("Cancel", cancelBtnAC, buttonColor);
    cancelBtn.addActionListener(this);

    // Create the button panel
    buttonPanel.setBackground(bgColor);
    buttonPanel.add(backBtn);
    buttonPanel.add(nextBtn);
    buttonPanel.add(cancelBtn);

    // Set layout and background
    setLayout(new BorderLayout());
    setBackground(bgColor);

    // Sequence number text field
    fcSequenceField = new rsTextField(25);
    fcSequenceField.setMaxLength(10);
    fcSequenceField.setFont(mono12Font);
    fcSequenceField.setForeground(txtColor);
    fcSequenceField.setBackground(Color.white);
    // Fills the field with the number already stored, so going Back and then forward again shows
    // the earlier entry; a stored 0 appears as "0".
    if (taskWizardObj.getFCSequenceNumber() == 0)
      fcSequenceField.setText("0");
    else
      fcSequenceField.setText("" + taskWizardObj.getFCSequenceNumber());

    // Messages
    sequenceLabel = new rsBaseLabel("Enter FC sequence number");

    // Create panel
    subPanel = new rsTaskWizardEnterFCSequenceNumberSubPanel(fcSequenceField);

    Panel northPanel = new Panel();
    northPanel.add(sequenceLabel);

    add(northPanel, BorderLayout.NORTH);
    add(subPanel, BorderLayout.CENTER);

    // Button panel
    add(buttonPanel, BorderLayout.SOUTH);
  }

  public void setNextButtonEnabled(boolean state)
  {
    nextBtn.setEnabled(state);
  }

  /**
   * Returns true only when the trimmed text parses to an int from 0 to Integer.MAX_VALUE - 1, and
   * in that case stores it in the wizard object. For example, " 42 " stores 42 and returns true,
   * while "", "abc", "-5" and "2147483647" each return false and open the error window. On failure
   * the stored value is left unchanged.
   */
  public boolean setFCSequenceNumber()
  {
    int value = 0;
    boolean status = true;

    try
    {
      // parseInt throws NumberFormatException for empty text, non-digits or anything outside int
      // range, such as "3000000000"; all of these are handled by the catch below.
      value = Integer.parseInt(fcSequenceField.getText().trim());

      // parseInt can't return more than Integer.MAX_VALUE, so this test rejects negatives and
      // exactly 2147483647.
      if (value < 0 || value >= Integer.MAX_VALUE)
        status = false;
      else
        taskWizardObj.setFCSequenceNumber(value);
    }
    catch (NumberFormatException e)
    {
      status = false;
    }

    // The error window gets a null parent window, and this window stays open so the user can
    // correct the entry.
    if (!status)
      showStatusWindow(null, "Invalid sequence number.  Enter a positive integer as a sequence " +
                             "number. You may use the integer 0 as a default sequence number.");

    return(status);
  }     // setFCSequenceNumber

  //***********************************************************************************
  // Handle window closing
  //***********************************************************************************
  public void windowClosing(WindowEvent e)
  {
    // Closing the window from its frame counts as Cancel: the owner is told first, and then the
    // base class handles the close.
    wbCsTwEnterFLCSequenceWindowActions tempPanel = (wbCsTwEnterFLCSequenceWindowActions)mainPanel;
    tempPanel.handleTaskWizardEnterFLCSequenceWindowCancel();
    super.windowClosing(e);
  }


  //***********************************************************************************
  // Handle the various action events
  //***********************************************************************************
  public void actionPerformed(ActionEvent e)
  {
    String actionCmd = null;

    if (e.getSource() instanceof Button)
    {
      Button button = (Button)e.getSource();

      actionCmd = button.getActionCommand();

      // This is a reference comparison, so it matches only if getActionCommand returns the same
      // String object that was passed to rsBaseButton.
      if (actionCmd == backBtnAC)
      {
        // Hiding the window first runs the setVisible override, which enables the applet before
        // the owner's handler opens the next step.
        setVisible(false);
        dispose();

        // Handle the various options
        wbCsTwEnterFLCSequenceWindowActions tempPanel = (wbCsTwEnterFLCSequenceWindowActions)mainPanel;
        tempPanel.handleTaskWizardEnterFLCSequenceWindowBack();
      }
      else if (actionCmd == nextBtnAC)
      {
        // If the entry is invalid, setFCSequenceNumber has already shown the error, and the window
        // stays open without calling the owner.
        if (setFCSequenceNumber())
        {
          setVisible(false);
          dispose();
  
          // Handle the various options
          wbCsTwEnterFLCSequenceWindowActions tempPanel = (wbCsTwEnterFLCSequenceWindowActions)mainPanel;
          tempPanel.handleTaskWizardEnterFLCSequenceWindowNext();
        }
      }
      else if (actionCmd == cancelBtnAC)
      {
        setVisible(false);
        dispose();

        // Handle the various options
        wbCsTwEnterFLCSequenceWindowActions tempPanel = (wbCsTwEnterFLCSequenceWindowActions)mainPanel;
        tempPanel.handleTaskWizardEnterFLCSequenceWindowCancel();
      }
    }
  }     // actionPerformed


  //***********************************************************************************
  // Display the status window
  //***********************************************************************************
  private void showStatusWindow(rsPopupWindow window, String message)
  {
    statusWindow  = new rsStatusWindow(pprcApplet, window, message);
    statusWindow.showWindow();
  }

  public void showWindow()
  {
    // The applet stays disabled until this window is hidden, because the setVisible override
    // enables it again.
    pprcApplet.setEnabled(false);

    // Selecting the text lets the user type over the prefilled number without clearing it first.
    fcSequenceField.selectAll();
    fcSequenceField.requestFocus();

    show();
  }     // showWindow

  //*****************************************************************
  // Set the window state
  //*****************************************************************
  public void setVisible(boolean visibleState)
  {
    // Only hiding has a side effect, so every close path (Back, Next, Cancel) ends with the applet
    // enabled again.
    if (visibleState == false)
    {
      pprcApplet.setEnabled(true);
    }

    super.setVisible(visibleState);
  }     // setVisible
}
