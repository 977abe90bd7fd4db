/*
 * A wizard step window that places a task-type checkbox panel above a session information panel
 * and hands control back to its owner through Back, Next or Cancel. showWindow disables the
 * applet, sizes the window to the preferred sizes of its children with pack, and shows it; the
 * overridden setVisible enables the applet again when the window is hidden. Next first asks the
 * session panel to record the session ID, and the step moves on only if that succeeds. Otherwise
 * an error window opens over this one and the step stays open. The owner panel is cast to
 * wbCsTwManageSessionMembersWindowActions on every exit path.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

class wbCsTaskWizardManageSessionMembers extends rsPopupWindow implements ActionListener
{
  // Control variables
  private static final Color bgColor = rsAppletCommon.windowBgColor;
  private Color buttonColor = bgColor;

  // Applets handles
  private rsPprcApplet pprcApplet = null;
  private Panel mainPanel = null;

  // Wizard variables
  private rsTaskWizardObject taskWizardObj = null;

  // Button variables
  private rsBaseButton nextBtn = null;
  private String nextBtnAC = "nextBtnAC";
  private rsBaseButton cancelBtn = null;
  private String cancelBtnAC = "cancelBtnAC";
  private rsBaseButton backBtn = null;
  private String backBtnAC = "backBtnAC";

  // Sub panel object
  public wbCsTaskWizardManageSessionMembersSubPanel subPanel = null;
  public wbCsSessionInformationPanel sessionPanel = null;

  // Button panel
  private Panel buttonPanel = new Panel();

  private int[] taskTypes;

  private rsBaseCheckbox[] taskTypeCBs;

  private int selectionType;

  public wbCsTaskWizardManageSessionMembers(rsPprcApplet pprcApplet, Panel mainPanel)
  {
    // Create window
    super(pprcApplet.parentFrame, false);
    this.pprcApplet = pprcApplet;
    this.mainPanel = mainPanel;
    this.taskWizardObj = pprcApplet.taskWizardObj;

    // Set basic parameters
    setTitle("Task Wizard");

    // Back button
    backBtn = new rsBaseButton("Back", backBtnAC, buttonColor);
    backBtn.addActionListener(this);

    // Next button
    nextBtn = new rsBaseButton("Next", nextBtnAC, buttonColor);
    nextBtn.addActionListener(this);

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

    // Create a panel for displaying available task options
    subPanel = new wbCsTaskWizardManageSessionMembersSubPanel(taskWizardObj.checkboxHeight, taskWizardObj, mainPanel, pprcApplet);
    // The session panel is given the window's own background color and the wizard's checkbox
    // height, so it matches the subpanel above it.
    sessionPanel = new wbCsSessionInformationPanel("Session Information", rsAppletCommon.plain10Font, rsAppletCommon.txtColor, bgColor, taskWizardObj.checkboxHeight, taskWizardObj, mainPanel, pprcApplet);

    // In the inner BorderLayout the subpanel takes the center and the session panel keeps its
    // preferred height along the bottom.
    Panel tempPanel = new Panel(new BorderLayout());

    tempPanel.add(subPanel, BorderLayout.CENTER);
    tempPanel.add(sessionPanel, BorderLayout.SOUTH);

    add(tempPanel, BorderLayout.CENTER);

    // Button panel
    add(buttonPanel, BorderLayout.SOUTH);
  }


  //***********************************************************************************
  // Handle window closing
  //***********************************************************************************
  public void windowClosing(WindowEvent e)
  {
    // Closing the window from its frame is treated as Cancel, and the owner is told before the
    // base class closes it.
    wbCsTwManageSessionMembersWindowActions tempPanel = (wbCsTwManageSessionMembersWindowActions)mainPanel;
    tempPanel.handleTaskWizardManageSessionMembersWindowCancel();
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

      // A reference comparison: it matches only when the button returns the same String object it
      // was built with.
      if (actionCmd == backBtnAC)
      {
        // Hiding the window runs the setVisible override, so the applet is enabled again before
        // the owner's Back handler runs.
        setVisible(false);
        dispose();

        // Handle the various options
        wbCsTwManageSessionMembersWindowActions tempPanel = (wbCsTwManageSessionMembersWindowActions)mainPanel;
        tempPanel.handleTaskWizardManageSessionMembersWindowBack();
      }
      else if (actionCmd == nextBtnAC)
      {
        // Set the session ID
        if( sessionPanel.setSessionId() )
        {
          // Reached only when setSessionId reports success. Hiding first enables the applet again
          // before the owner moves to the next step.
          setVisible(false);
          dispose();

          // Handle the various options
          wbCsTwManageSessionMembersWindowActions tempPanel = (wbCsTwManageSessionMembersWindowActions)mainPanel;
          tempPanel.handleTaskWizardManageSessionMembersWindowNext();
        }
        else
        {
          // Unable to get session Id
          (new rsStatusWindow(pprcApplet, this, "Unable to get session Id.\n Please check number format.")).showWindow();
        }
      }
      else if (actionCmd == cancelBtnAC)
      {
        setVisible(false);
        dispose();

        // Handle the various options
        wbCsTwManageSessionMembersWindowActions tempPanel = (wbCsTwManageSessionMembersWindowActions)mainPanel;
        tempPanel.handleTaskWizardManageSessionMembersWindowCancel();
      }
    }
  }     // actionPerformed


  public void showWindow()
  {
    pprcApplet.setEnabled(false);

    // pack sizes the window from its children's preferred sizes, including the subpanel's fixed
    // 380-pixel width, so no setSize call is needed.
    pack();

    show();
  }     // showWindow

  //*****************************************************************
  // Set the window state
  //*****************************************************************
  public void setVisible(boolean visibleState)
  {
    // Every close path hides the window, so the applet disabled in showWindow is always enabled
    // again here.
    if (visibleState == false)
    {
      pprcApplet.setEnabled(true);
    }

    super.setVisible(visibleState);
  }     // setVisible
}
