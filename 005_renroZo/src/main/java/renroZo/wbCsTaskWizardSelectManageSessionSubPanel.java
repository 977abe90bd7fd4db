/*
 * A panel that shows the wizard's shared task option checkboxes at indices 49 and 50 in an etched,
 * bordered box, placed in the center of a BorderLayout, below a header it paints in its top
 * margin. The constructor works out the box height from the checkbox height. getInsets reserves
 * the header strip, and getPreferredSize reports a fixed width of 380 plus that height, so a
 * window that calls pack makes room for the box.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;

class wbCsTaskWizardSelectManageSessionSubPanel extends Panel
{
  // Control variables
  private int selectionType;

  // Panel constants
  private final int TOP_GAP = 30;
  private final int BOTTOM_GAP = 10;
  private final int X_GAP = 5;
  private final int H_GAP = 2;
  private final int V_GAP = 2;

  private final Color bgColor = rsAppletCommon.windowBgColor;
  private final Color txtColor = rsAppletCommon.txtColor;
  private final Font headerFont = rsAppletCommon.plain14Font;
  private final Font checkboxFont = rsAppletCommon.plain10Font;

  private final int panelWidth = 380;
  private int taskPanelHeight;
  private int checkboxHeight;

  // Gui control var
  private rsEchedBorderedPanel taskPanel = null;

  // Session Id Number
  private rsTextField sessionNumTF = null;
  private rsFocusChoice sessionMenu = null;

  // Copy options
  private rsBaseCheckbox taskOptionCBs[] = null;

  // Wizard variables
  private rsTaskWizardObject taskWizardObj = null;
  private Panel mainPanel = null;

  public wbCsTaskWizardSelectManageSessionSubPanel(int checkboxHeight,
                                  rsTaskWizardObject taskWizardObj,
                                  Panel mainPanel,
                                  rsPprcApplet pprcApplet)
  {
    // Save objects
    this.checkboxHeight = checkboxHeight;
    this.taskWizardObj = taskWizardObj;

    // The array belongs to the wizard object, and AWT gives a component only one parent, so adding
    // these checkboxes here takes them out of any earlier container.
    taskOptionCBs = taskWizardObj.taskOptionCBs;


    // Create task bordered panel
    taskPanel = new rsEchedBorderedPanel("Select Task Type", checkboxFont, txtColor, bgColor);
    taskPanel.setLayout(new GridLayout(2, 1, H_GAP, V_GAP));
    // Space is reserved for three checkbox rows, plus 20 and the bottom gap; for example, a
    // checkbox height of 18 gives 3*20 + 20 + 10 = 90.
    taskPanelHeight = 3*(checkboxHeight + V_GAP) + 20 + BOTTOM_GAP;

    taskPanel.add(taskOptionCBs[49]);
    taskPanel.add(taskOptionCBs[50]);

    // Get the main panel
    this.mainPanel = mainPanel;

    // Set panel size
    taskPanel.setNewSize(370, taskPanelHeight);

    setBackground(bgColor);
    setLayout(new BorderLayout());

    // Because the box is in the center rather than the north, it grows or shrinks to fill whatever
    // room the parent layout gives this panel.
    add(taskPanel, BorderLayout.CENTER);
  }


  public Insets getInsets()
  {
    // The top inset of 30 keeps the painted header clear of the bordered box.
    return new Insets(TOP_GAP, X_GAP, BOTTOM_GAP, X_GAP);
  }


  public Dimension getPreferredSize()
  {
    // With the example height of 90, the preferred size is 380 by 30 + 90 + 10 = 130.
    return new Dimension(panelWidth, TOP_GAP + taskPanelHeight + BOTTOM_GAP);
  }


  public void paint(Graphics g)
  {
    g.setColor(txtColor);
    g.setFont(headerFont);
    FontMetrics fm = getFontMetrics(headerFont);

    String header = "Select copy options";
    // The text is centered on the fixed width rather than the actual width, with its baseline
    // halfway down the top gap; a font height of 14 gives (30-14)/2 + 14 = 22.
    g.drawString(header, (panelWidth - fm.stringWidth(header))/2, (TOP_GAP-fm.getHeight())/2 + fm.getHeight() );
  }
}
