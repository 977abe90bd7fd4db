/*
 * Builds the copy-options step of the task wizard from check boxes owned by the shared wizard
 * object, and keeps their enabled and checked states consistent as the user clicks. The
 * constructor registers this panel as item listener on a fixed set of those boxes. It then lays
 * them out in one or two bordered groups, chosen by whether the task is a flash copy. Each item
 * event reaches itemStateChanged, which sends flash-copy tasks to the persistent-option rule and
 * other tasks to the copy-initialization rules in setOptionButtons, with curCopyInitOption
 * remembering the chosen initialization box between events. Because the boxes outlive the panel,
 * removeButtonsItemListener must undo the registration when the panel is discarded.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class rsTaskWizardSelectCopySubPanel extends Panel implements ItemListener
{
   /**
    * Space above the groups where paint draws the heading; it feeds both getInsets and
    * getPreferredSize, so the two stay in step.
    */
   private final int TOP_GAP = 30;
   private final int BOTTOM_GAP = 10;
   private final int X_GAP = 5;
   private final int H_GAP = 2;
   private final int V_GAP = 2;
   private final Color bgColor = rsAppletCommon.windowBgColor;
   private final Color txtColor = rsAppletCommon.txtColor;
   private final Font headerFont = rsAppletCommon.plain14Font;
   private final Font checkboxFont = rsAppletCommon.plain10Font;
   
   /**
    * Fixed width of the panel; each bordered group gets this less X_GAP on both sides, 380 - 10 =
    * 370.
    */
   private final int panelWidth = 380;

   /**
    * Height reserved for the initialization group; stays 0 for flash-copy tasks, where that group
    * is not added.
    */
   private int volInitPanelHeight;
   private int copyOptionPanelHeight;
   private int checkboxHeight;

   private rsBaseCheckbox taskOptionCBs[];
   private rsEchedBorderedPanel volInitPanel;
   private rsEchedBorderedPanel copyOptionPanel;
   private rsTaskWizardObject taskWizardObj;
   private boolean extendedDistanceTask;
   private boolean ckd;
   /**
    * Index of the selected copy-initialization box (0, 1, 2, 39 or 40); 1 is the fallback when
    * none of the others is checked at construction.
    */
   private int curCopyInitOption = 1;
   private boolean flashCopyTask;

   
   public rsTaskWizardSelectCopySubPanel(boolean newFlashCopyTask, boolean newCkd, rsTaskWizardObject newTaskWizardObj)
   {
      ckd = newCkd;
      taskWizardObj = newTaskWizardObj;

      flashCopyTask = newFlashCopyTask;

      // The boxes come from the wizard object rather than being created here, so their states
      // carry over between wizard steps and listeners added here stay attached until removed.
      taskOptionCBs = taskWizardObj.taskOptionCBs;
      checkboxHeight = taskWizardObj.checkboxHeight;
      extendedDistanceTask = taskWizardObj.isExtendedDistanceTask();

      // Registration is the same for both task kinds; removeButtonsItemListener mirrors this exact
      // set of indices, so any change here must be made there too.
      for (int i = 0; i <= 2; i++)
         taskOptionCBs[i].addItemListener(this);
      for (int i = 4; i <= 6; i++)
         taskOptionCBs[i].addItemListener(this);
      taskOptionCBs[19].addItemListener(this);
      taskOptionCBs[21].addItemListener(this);
      taskOptionCBs[23].addItemListener(this);
      taskOptionCBs[24].addItemListener(this);
      for (int i = 39; i <= 40; i++)
         taskOptionCBs[i].addItemListener(this);
      taskOptionCBs[41].addItemListener(this);
      

      volInitPanel = new rsEchedBorderedPanel ("Copy initialization",
                                               checkboxFont,
                                               txtColor,
                                               bgColor);
      volInitPanel.setLayout(new FlowLayout(FlowLayout.LEFT, H_GAP, V_GAP));
      if (flashCopyTask)
         volInitPanelHeight = 0;
      else
      {
         // Six rows plus 30 pixels for the border title and padding; with checkboxHeight 20 this
         // is (20 + 2) * 6 + 30 = 162.
         volInitPanelHeight = ((checkboxHeight + V_GAP) * 6) +
                              20 + 
                              10;
         volInitPanel.add(taskOptionCBs[1]);
         volInitPanel.add(taskOptionCBs[0]);
         volInitPanel.add(taskOptionCBs[2]);
         volInitPanel.add(taskOptionCBs[39]);
         volInitPanel.add(taskOptionCBs[40]);
      }
      // Sized even when empty so the sum in getPreferredSize stays correct; a flash-copy task
      // gives it height 0.
      volInitPanel.setNewSize(panelWidth - (X_GAP * 2), volInitPanelHeight);

      copyOptionPanel = new rsEchedBorderedPanel ("Copy options",
                                                  checkboxFont,
                                                  txtColor,
                                                  bgColor);

      copyOptionPanel.setLayout(new FlowLayout(FlowLayout.LEFT, H_GAP, V_GAP));
      if (flashCopyTask)
      {
         // Ten rows for the flash-copy option boxes; with checkboxHeight 20 this is (20 + 2) * 10
         // + 30 = 250.
         copyOptionPanelHeight = ((checkboxHeight + V_GAP) * 10) +
                                 20 + 
                                 10;
         copyOptionPanel.add(taskOptionCBs[7]);
         copyOptionPanel.add(taskOptionCBs[9]);
         copyOptionPanel.add(taskOptionCBs[6]);
         copyOptionPanel.add(taskOptionCBs[31]);
         // Called with false, so only the enabled states of boxes 31, 23 and 24 are set from the
         // current boxes 21, 23 and 24, while box 31 keeps its checked state.
         setPersistent(false);
         copyOptionPanel.add(taskOptionCBs[22]);
         taskOptionCBs[22].setEnabled(true);
         copyOptionPanel.add(taskOptionCBs[27]);
         copyOptionPanel.add(taskOptionCBs[20]);
         copyOptionPanel.add(taskOptionCBs[21]);
         copyOptionPanel.add(taskOptionCBs[23]);
         copyOptionPanel.add(taskOptionCBs[24]);
         // Box 6 is offered only for ckd flash-copy tasks.
         if (ckd)
            taskOptionCBs[6].setEnabled(true);
         else
            taskOptionCBs[6].setEnabled(false);
      }
      else
      {
         copyOptionPanelHeight = ((checkboxHeight + V_GAP) * 5) +
                                 20 + 
                                 10;
         copyOptionPanel.add(taskOptionCBs[4]);
         copyOptionPanel.add(taskOptionCBs[5]);
         copyOptionPanel.add(taskOptionCBs[6]);
         copyOptionPanel.add(taskOptionCBs[19]);
         copyOptionPanel.add(taskOptionCBs[41]);
         
         // initialize flags //
         if (taskOptionCBs[0].getState())
            setOptionButtons(curCopyInitOption = 0);
         else if (taskOptionCBs[2].getState())
            setOptionButtons(curCopyInitOption = 2);
         else if (taskOptionCBs[39].getState())
            setOptionButtons(curCopyInitOption = 39);
         else if (taskOptionCBs[40].getState())
            setOptionButtons(curCopyInitOption = 40);
         else
            setOptionButtons(curCopyInitOption = 1);
      }
      copyOptionPanel.setNewSize(panelWidth - (X_GAP * 2), copyOptionPanelHeight);
      
      setBackground(bgColor);
      setLayout(new FlowLayout());
      // Only non-flash tasks add the initialization group, matching its height of 0 otherwise.
      if (!flashCopyTask)
         add(volInitPanel);
      add(copyOptionPanel);
   }
   
   public Insets getInsets()
   {
      // The top inset keeps the child groups below the heading drawn in paint.
      return new Insets(TOP_GAP,
                        X_GAP,
                        BOTTOM_GAP,
                        X_GAP);
   }
   
   public Dimension getPreferredSize()
   {
      // Height is the sum of the parts; for a non-flash task with checkboxHeight 20 it is 30 + 162
      // + 140 + 10 = 342, and for a flash-copy task 30 + 0 + 250 + 10 = 290.
      return new Dimension(panelWidth,
                           TOP_GAP + volInitPanelHeight + copyOptionPanelHeight + BOTTOM_GAP);
   }
   
   public void paint(Graphics g)
   {
      g.setColor(txtColor);
      g.setFont(headerFont);
      FontMetrics fm = getFontMetrics(headerFont);
      
      String text = new String("Select copy options");
      // Centers the heading across panelWidth and sets its baseline so the text sits centered in
      // the TOP_GAP band; for a font height of 16, y = (30 - 16) / 2 + 16 = 23.
      g.drawString(text,
                   (panelWidth - fm.stringWidth(text)) / 2,
                   ((TOP_GAP - fm.getHeight()) / 2) + fm.getHeight());
   }
   
   public void itemStateChanged(ItemEvent evt)
   {
      // The same listener set is registered for both task kinds, so the task kind decides which
      // rule set handles the event.
      if (flashCopyTask)
         setFlashCopyOptions(evt);
      else
         setPPRCOptions(evt);
   }
   
   private void setPPRCOptions(ItemEvent evt)
   {
      ItemSelectable sourceObject = evt.getItemSelectable();
      int stateChanged = evt.getStateChange();
      
      // An option box changed in either direction; rerunning the rules for the current
      // initialization box recomputes which initialization and option boxes are allowed with the
      // new option states.
      if ((sourceObject.equals(taskOptionCBs[4])) ||
          (sourceObject.equals(taskOptionCBs[6])) ||
          (sourceObject.equals(taskOptionCBs[5])) ||
          (sourceObject.equals(taskOptionCBs[19])) ||
          (sourceObject.equals(taskOptionCBs[41])))
      {
         setOptionButtons(curCopyInitOption);
      }
      else
      {
         // Initialization boxes act only on SELECTED; a DESELECTED event from them is ignored, so
         // curCopyInitOption keeps the last selected box.
         if (stateChanged == ItemEvent.SELECTED)
         {
            if (sourceObject.equals(taskOptionCBs[0]))
            {
               curCopyInitOption = 0;
               setOptionButtons(0);
            }
            else if (sourceObject.equals(taskOptionCBs[1]))
            {
               curCopyInitOption = 1;
               setOptionButtons(1);
            }
            else if (sourceObject.equals(taskOptionCBs[2]))
            {
               curCopyInitOption = 2;
               setOptionButtons(2);
            }
            else if (sourceObject.equals(taskOptionCBs[39]))
            {
               curCopyInitOption = 39;
               setOptionButtons(39);
            }
            else if (sourceObject.equals(taskOptionCBs[40]))
            {
               curCopyInitOption = 40;
               setOptionButtons(40);
            }
         }
      }
   }
   
   private void setFlashCopyOptions(ItemEvent evt)
   {
      ItemSelectable sourceObject = evt.getItemSelectable();
      int stateChanged = evt.getStateChange();
      
      // Only boxes 21, 23 and 24 are acted on; events from any other registered box, such as box
      // 6, are ignored on flash-copy tasks.
      if (sourceObject.equals(taskOptionCBs[21]))
      {
         setOptionButtons(21);
      }
      else if (sourceObject.equals(taskOptionCBs[23]))
      {
         setOptionButtons(23);
      }
      else if (sourceObject.equals(taskOptionCBs[24]))
      {
         setOptionButtons(24);
      }
   }

   /**
    * Applies the enable and check rules for one index: an initialization index (0, 1, 2, 39, 40)
    * first sets which initialization boxes may be chosen from the current option boxes, then sets
    * which option boxes fit the chosen one; 21, 23 or 24 defers to setPersistent, and any other
    * value changes nothing.
    */
   private void setOptionButtons(int option)
   {
      // Handle or set enable/disable buttons depending on option //
      if ((option == 0) ||
          (option == 1) ||
          (option == 2) ||
          (option == 39) ||
          (option == 40))
      {
         // Extended-distance tasks always disable box 39 and make boxes 1 and 2 depend on more
         // option boxes than other tasks do.
         if (extendedDistanceTask)
         {
            taskOptionCBs[39].setEnabled(false);
            if (ckd)
            {
               // For example, with box 4 checked both box 1 and box 2 are disabled, whatever boxes
               // 5 and 19 hold.
               taskOptionCBs[1].setEnabled(
                  (!taskOptionCBs[4].getState()) && 
                  (!taskOptionCBs[5].getState()) &&
                  (!taskOptionCBs[19].getState()));
               taskOptionCBs[2].setEnabled(
                  (!taskOptionCBs[4].getState()) &&
                  (!taskOptionCBs[5].getState()));
            }
            else
            {
               taskOptionCBs[1].setEnabled(
                  (!taskOptionCBs[4].getState()) && 
                  (!taskOptionCBs[6].getState()) &&
                  (!taskOptionCBs[19].getState()));
               taskOptionCBs[2].setEnabled(
                  (!taskOptionCBs[4].getState()) &&
                  (!taskOptionCBs[6].getState()));
            }
         }
         else
         {
            if (ckd)
            {
               taskOptionCBs[1].setEnabled(
                  (!taskOptionCBs[5].getState()));
               taskOptionCBs[2].setEnabled(
                  (!taskOptionCBs[5].getState()));
            }
            else
            {
               taskOptionCBs[1].setEnabled(
                  (!taskOptionCBs[4].getState()) &&
                  (!taskOptionCBs[6].getState()));
               taskOptionCBs[2].setEnabled(
                  (!taskOptionCBs[4].getState()) &&
                  (!taskOptionCBs[6].getState()));
            }
            // Box 39 is available only when none of boxes 4, 5, 6 and 19 is checked.
            taskOptionCBs[39].setEnabled(
               (!taskOptionCBs[6].getState()) &&
               (!taskOptionCBs[4].getState()) && 
               (!taskOptionCBs[5].getState()) &&
               (!taskOptionCBs[19].getState()));
         }
         // The enable tests above and in this block read boxes 4, 5 and 6 before the lines below
         // clear them, so they use the states as they were when the method was entered.
         if (ckd)
         {
            taskOptionCBs[0].setEnabled(
               (!taskOptionCBs[19].getState()) &&
               (!taskOptionCBs[5].getState()));
            taskOptionCBs[40].setEnabled(
               (!taskOptionCBs[6].getState()) &&
               (!taskOptionCBs[4].getState()) &&
               (!taskOptionCBs[5].getState()));
            // For ckd tasks box 5 is always cleared and disabled here; the branches below may
            // enable boxes 4 and 6 but never box 5.
            taskOptionCBs[5].setState(false);
            taskOptionCBs[5].setEnabled(false);
         }
         else
         {
            taskOptionCBs[0].setEnabled(
               (!taskOptionCBs[19].getState()) &&
               (!taskOptionCBs[6].getState()) &&
               (!taskOptionCBs[4].getState()));
            taskOptionCBs[40].setEnabled(
               (!taskOptionCBs[6].getState()) &&
               (!taskOptionCBs[4].getState()));
            // For non-ckd tasks boxes 4 and 6 are cleared and disabled; of the three, the branches
            // below may enable only box 5.
            taskOptionCBs[4].setState(false);
            taskOptionCBs[4].setEnabled(false);
            taskOptionCBs[6].setState(false);
            taskOptionCBs[6].setEnabled(false);
         }
         // In the non-ckd case box 4 was just cleared, so box 41 ends up enabled; under ckd it
         // follows box 4's state.
         taskOptionCBs[41].setEnabled(
            (!taskOptionCBs[4].getState()));
      }
      
      // After the shared rules, each initialization index adjusts the option boxes; box 19 is
      // cleared and disabled under options 0 and 39, and under 1, 2 and 40 when the task is
      // extended-distance.
      if (option == 0)
      {
         if (ckd)
         {
            // Boxes 4 and 41 exclude each other: box 4 is enabled only while 41 is unchecked, and
            // 41 only while 4 is unchecked.
            taskOptionCBs[4].setEnabled(
               (!taskOptionCBs[41].getState()));
            taskOptionCBs[6].setEnabled(true);
         }
         else
         {
            taskOptionCBs[5].setEnabled(true);
         }
         taskOptionCBs[19].setState(false);
         taskOptionCBs[19].setEnabled(false);
      }
      else if (option == 1)
      {
         if (ckd)
         {
            if (!extendedDistanceTask)
               taskOptionCBs[4].setEnabled(
                  (!taskOptionCBs[41].getState()));
            else
            {
               taskOptionCBs[4].setState(false);
               taskOptionCBs[4].setEnabled(false);
            }
            taskOptionCBs[6].setEnabled(true);
         }
         else
         {
            taskOptionCBs[5].setEnabled(true);
         }
         if (!extendedDistanceTask)
            taskOptionCBs[19].setEnabled(true);
         else
         {
            taskOptionCBs[19].setState(false);
            taskOptionCBs[19].setEnabled(false);
         }
      }
      else if (option == 2)
      {
         if (ckd)
         {
            if (!extendedDistanceTask)
               taskOptionCBs[4].setEnabled(
                  (!taskOptionCBs[41].getState()));
            else
            {
               taskOptionCBs[4].setState(false);
               taskOptionCBs[4].setEnabled(false);
            }
            taskOptionCBs[6].setEnabled(true);
         }
         else
         {
            taskOptionCBs[5].setEnabled(true);
         }
         if (!extendedDistanceTask)
            taskOptionCBs[19].setEnabled(true);
         else
         {
            taskOptionCBs[19].setState(false);
            taskOptionCBs[19].setEnabled(false);
         }
      }
      else if (option == 39)
      {
         if (ckd)
         {
            // Option 39 clears and disables every option box it touches, leaving none of 4, 5, 6
            // and 19 checked.
            taskOptionCBs[4].setState(false);
            taskOptionCBs[4].setEnabled(false);
            taskOptionCBs[6].setState(false);
            taskOptionCBs[6].setEnabled(false);
         }
         else
         {
            taskOptionCBs[5].setState(false);
            taskOptionCBs[5].setEnabled(false);
         }
         taskOptionCBs[19].setState(false);
         taskOptionCBs[19].setEnabled(false);
      }
      else if (option == 40)
      {
         if (ckd)
         {
            taskOptionCBs[4].setState(false);
            taskOptionCBs[4].setEnabled(false);
            taskOptionCBs[6].setState(false);
            taskOptionCBs[6].setEnabled(false);
         }
         else
         {
            // Unlike option 39, option 40 still allows box 5 for non-ckd tasks.
            taskOptionCBs[5].setEnabled(true);
         }
         if (!extendedDistanceTask)
            taskOptionCBs[19].setEnabled(true);
         else
         {
            taskOptionCBs[19].setState(false);
            taskOptionCBs[19].setEnabled(false);
         }
      }
      else if ((option == 21) ||
               (option == 23) ||
               (option == 24))
      {
         // Reapplies the persistent rule with its check update, since one of the three controlling
         // boxes changed.
         setPersistent(true);
      }
   }
   
   /**
    * Must be called before the panel is discarded, since the shared boxes would otherwise keep
    * invoking this panel; the window's dispose does so.
    */
   public void removeButtonsItemListener()
   {
      for (int i = 0; i <= 2; i++)
         taskOptionCBs[i].removeItemListener(this);
      for (int i = 4; i <= 6; i++)
         taskOptionCBs[i].removeItemListener(this);
      taskOptionCBs[19].removeItemListener(this);
      taskOptionCBs[21].removeItemListener(this);
      taskOptionCBs[23].removeItemListener(this);
      taskOptionCBs[24].removeItemListener(this);
      for (int i = 39; i <= 40; i++)
         taskOptionCBs[i].removeItemListener(this);
      taskOptionCBs[41].removeItemListener(this);
   }
  
   public void setPersistent(boolean logicalOrEqual)
   {
      // True when any of boxes 21, 23 and 24 is checked.
      boolean setPersistent = ((taskOptionCBs[21].getState()) ||
                               (taskOptionCBs[23].getState()) ||
                               (taskOptionCBs[24].getState()));
      // Only a true argument forces box 31 to match; for example, checking 23 checks and locks 31,
      // and unchecking 23 again unchecks and unlocks it.
      if (logicalOrEqual)
         taskOptionCBs[31].setState(setPersistent);

      taskOptionCBs[31].setEnabled(!setPersistent);
      // Boxes 23 and 24 exclude each other: whichever is checked disables the other.
      taskOptionCBs[23].setEnabled(
         !taskOptionCBs[24].getState());
      taskOptionCBs[24].setEnabled(
         !taskOptionCBs[23].getState());
   }   
}
