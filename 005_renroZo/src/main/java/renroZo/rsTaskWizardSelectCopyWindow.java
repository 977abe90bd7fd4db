/*
 * Hosts the copy-options panel as a wizard step with Back, Next and Cancel buttons, and reports
 * the user's choice to the panel given as mainPnl. showWindow disables the applet while the step
 * is open, and hiding the window through setVisible(false) enables it again. Each button hides and
 * disposes the window, which detaches the sub panel from the shared checkboxes, before calling the
 * matching handler on the main panel.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

class rsTaskWizardSelectCopyWindow extends rsPopupWindow implements ActionListener
{
   private static final Color bgColor = rsAppletCommon.windowBgColor;
   
   private Color buttonColor = bgColor;
   private rsPprcApplet pprcApplet;
   private Panel mainPanel;
   private rsTaskWizardObject taskWizardObj;

   private rsBaseButton nextBtn;
   private String backBtnAC = "backBtnAC";
   private rsBaseButton backBtn;
   private String nextBtnAC = "nextBtnAC";
   private rsBaseButton cancelBtn;
   private String cancelBtnAC = "cancelBtnAC";

   private rsTaskWizardSelectCopySubPanel subPanel;
   private Panel buttonPanel = new Panel();
   
   public void windowClosing(WindowEvent e)
   {
      ((rsTwSelectCopyWindowActions)mainPanel).handleTaskWizardSelectCopyWindowCancel();
      // The cancel handler runs before the base class handles the close.
      super.windowClosing(e);
   }
   
   public void actionPerformed(ActionEvent evt)
   {
      if (evt.getSource() instanceof Button)
      {
         Button sourceButton = (Button) evt.getSource();
         String actionCommand = sourceButton.getActionCommand();
         
         // Commands are compared by reference, so they match only when the button reports the same
         // String objects that were passed to its constructor.
         if (actionCommand == backBtnAC)
         {
            // Hiding enables the applet again, and dispose removes the sub panel's listeners,
            // before the main panel's handler runs.
            setVisible(false);
            dispose();
            ((rsTwSelectCopyWindowActions)mainPanel).handleTaskWizardSelectCopyWindowBack();
            return;
         }
         else if (actionCommand == nextBtnAC)
         {
            setVisible(false);
            dispose();
            ((rsTwSelectCopyWindowActions)mainPanel).handleTaskWizardSelectCopyWindowNext();
            return;
         }
         else if (actionCommand == cancelBtnAC)
         {
            setVisible(false);
            dispose();
            ((rsTwSelectCopyWindowActions)mainPanel).handleTaskWizardSelectCopyWindowCancel();
            return;
         }
      }
   }
   
   public void dispose()
   {
      // Detaching first stops the shared checkboxes from calling the sub panel after this window
      // is gone.
      subPanel.removeButtonsItemListener();
      super.dispose();
   }
   
   public rsTaskWizardSelectCopyWindow(rsPprcApplet applet,
                                       Panel mainPnl,
                                       boolean flashCopyTask,
                                       boolean ckd)
   {
      super(applet.parentFrame, false);
      pprcApplet = applet;
      // mainPnl must implement rsTwSelectCopyWindowActions; the button and close handlers cast it
      // to that type.
      mainPanel = mainPnl;
      taskWizardObj = pprcApplet.taskWizardObj;
      
      setTitle("Task Wizard");

      backBtn = new rsBaseButton("Back",
                                 backBtnAC,
                                 buttonColor);
      backBtn.addActionListener(this);

      nextBtn = new rsBaseButton("Next",
                                 nextBtnAC,
                                 buttonColor);
      nextBtn.addActionListener(this);

      cancelBtn = new rsBaseButton("Cancel",
                                   cancelBtnAC,
                                   buttonColor);
      cancelBtn.addActionListener(this);

      buttonPanel.setBackground(bgColor);
      buttonPanel.add(backBtn);
      buttonPanel.add(nextBtn);
      buttonPanel.add(cancelBtn);

      setLayout(new BorderLayout());
      setBackground(bgColor);

      subPanel = new rsTaskWizardSelectCopySubPanel(flashCopyTask,
                                                    ckd,
                                                    taskWizardObj);
      add(subPanel, BorderLayout.CENTER);
      add(buttonPanel, BorderLayout.SOUTH);
   }
   
   public void showWindow()
   {
      // The applet stays disabled until setVisible(false) is called, which each button path does.
      pprcApplet.setEnabled(false);
      pack();
      show();
   }
   
   public void setVisible(boolean showState)
   {
      // Enabling on hide ties the applet's state to this window being closed.
      if (!showState)
         pprcApplet.setEnabled(true);
      super.setVisible(showState);
   }
}
