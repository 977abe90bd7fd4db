/*
 * Shows one step of a task wizard: a sub panel built from the wizard object's task option
 * checkboxes sits above a row of Back, Next and Cancel buttons. Each button choice, and closing
 * the window, is passed on to the main panel through its rsTwSpecifyCuWindowActions interface, so
 * that panel must implement it or the casts throw ClassCastException. showWindow disables the
 * applet while the window is open, and the setVisible override enables it again whenever the
 * window is hidden.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

class rsTaskWizardSpecifyCuWindow extends rsPopupWindow implements ActionListener {
  private static final Color bgColor = rsAppletCommon.windowBgColor;
  private Color buttonColor = bgColor;
  private rsPprcApplet pprcApplet = null;
  private Panel mainPanel = null;
  private rsTaskWizardObject taskWizardObj = null;

  private rsBaseButton backBtn = null;
  private String backBtnAC = "backBtnAC";
  private rsBaseButton nextBtn = null;
  private String nextBtnAC = "nextBtnAC";
  private rsBaseButton cancelBtn = null;
  private String cancelBtnAC = "cancelBtnAC";

  private rsTaskWizardSpecifyCuSubPanel subPanel = null;

  private Panel buttonPanel = new Panel();
  private rsBaseCheckbox[] taskOptionCBs = null;


  /** Invoked when the user attempts to close the window. */
   public void windowClosing(WindowEvent e) {
    ((rsTwSpecifyCuWindowActions)
      mainPanel).handleTaskWizardSpecifyCuWindowCancel();
      // The cancel handler runs before the superclass closing logic, so it sees the window before
      // any closing work by the superclass.
      super.windowClosing(e);
  }


  public void actionPerformed(ActionEvent event) {
    if (event.getSource() instanceof Button) {
      Button x = (Button)event.getSource();
      String ac = x.getActionCommand();

      if (ac == backBtnAC) {
        // Hiding goes through the setVisible override, which enables the applet again before the
        // main panel's handler runs; the window is disposed first, so the handler can open the
        // next step.
        setVisible(false);
        dispose();
        ((rsTwSpecifyCuWindowActions)
            mainPanel).handleTaskWizardSpecifyCuWindowBack();

      } else if (ac == nextBtnAC) {
        setVisible(false);
        dispose();
        ((rsTwSpecifyCuWindowActions)
            mainPanel).handleTaskWizardSpecifyCuWindowNext();

      } else if (ac == cancelBtnAC) {
        setVisible(false);
        dispose();
        ((rsTwSpecifyCuWindowActions)
            mainPanel).handleTaskWizardSpecifyCuWindowCancel();
      }
    }
  }


  public rsTaskWizardSpecifyCuWindow(rsPprcApplet pprcApplet,
                                     Panel mainPanel) {
    super(pprcApplet.parentFrame, false);
    this.pprcApplet = pprcApplet;
    this.mainPanel = mainPanel;
    // The checkbox array comes from the wizard object rather than being created here, so the sub
    // panel shows the same checkbox objects the wizard object holds.
    this.taskWizardObj = pprcApplet.taskWizardObj;

    setTitle("Task Wizard");

    backBtn = new rsBaseButton("Back", backBtnAC, buttonColor);
    backBtn.addActionListener(this);
    nextBtn = new rsBaseButton("Next", nextBtnAC, buttonColor);
    nextBtn.addActionListener(this);
    cancelBtn = new rsBaseButton("Cancel", cancelBtnAC, buttonColor);
    cancelBtn.addActionListener(this);
    buttonPanel.setBackground(bgColor);
    buttonPanel.add(backBtn);
    buttonPanel.add(nextBtn);
    buttonPanel.add(cancelBtn);

    setLayout(new BorderLayout());
    setBackground(bgColor);

    // add sub panel for window
    taskOptionCBs = taskWizardObj.taskOptionCBs;
    subPanel = new rsTaskWizardSpecifyCuSubPanel(taskOptionCBs,
                                                 taskWizardObj.checkboxHeight);
    add(subPanel, BorderLayout.CENTER);
    add(buttonPanel, BorderLayout.SOUTH);
  }


  public void showWindow() {
    // Only showWindow disables the applet; calling setVisible(true) directly leaves it enabled.
    pprcApplet.setEnabled(false);
    pack();
    show();
  }


  public void setVisible(boolean flag) {
    if (!flag) {
      pprcApplet.setEnabled(true);
    }
    super.setVisible(flag);
  }

} // end class rsTaskWizardSpecifyCuWindow
