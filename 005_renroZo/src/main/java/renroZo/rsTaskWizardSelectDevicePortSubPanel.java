/*
 * Shows the given device-and-port rows in a vertically scrolling list under a centered heading,
 * padding the list with blank rows so at least four row slots appear. The vector is kept by
 * reference, so the count methods read its current size. The display panel and scroll pane are
 * built in addDevicePortsToDisplayPanel, which the constructor must run before it adds the scroll
 * pane.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.util.Vector;

class rsTaskWizardSelectDevicePortSubPanel extends Panel
{
   private final int TOP_GAP = 40;
   private final int BOTTOM_GAP = 10;
   private final int X_GAP = 10;
   private final Color bgColor = rsAppletCommon.windowBgColor;
   private final Color displayBgColor = rsAppletCommon.displayBgColor;
   private final Color txtColor = rsAppletCommon.txtColor;
   private final Font headerFont = rsAppletCommon.plain14Font;
   private final int panelWidth = 380;

   private final int displayScrollPaneHeight = 360;
   
   private ScrollPane displayScrollPane;
   private rsDevicePortsDisplayPanel displayPanel;
   private Vector devicePorts;

   public rsTaskWizardSelectDevicePortSubPanel(Vector targetVct)
   {
      devicePorts = targetVct;
      setBackground(bgColor);

      addDevicePortsToDisplayPanel(targetVct);

      setLayout(new BorderLayout());
      add(displayScrollPane, BorderLayout.CENTER);
   }

   /**
    * Each device and port row has one port selected, so a selection is missing only when no
    * row is offered.
    */
   public boolean missingPortSelection()
   {
      return devicePorts.size() == 0;
   }

   public int getSelectedPortsCount()
   {
      // Returns the number of rows, which under the rule above equals the number of selected
      // ports.
      return devicePorts.size();
   }

   public Insets getInsets()
   {
      return new Insets(TOP_GAP,
                        X_GAP,
                        BOTTOM_GAP,
                        X_GAP);
   }
   
   public Dimension getPreferredSize()
   {
      // With the fixed sizes this is 40 + 360 + 10 = 410 pixels high.
      return new Dimension(panelWidth,
                           TOP_GAP +
                           displayScrollPaneHeight +
                           BOTTOM_GAP);
   }
   
   public void paint(Graphics g)
   {
      g.setColor(txtColor);
      g.setFont(headerFont);
      FontMetrics fm = getFontMetrics(headerFont);
      
      String text = new String("Select outgoing ports");
      // Baseline y = (40 - h) / 2 + h centers the heading in the TOP_GAP band; for h = 16 that is
      // 28.
      g.drawString(text,
                   (panelWidth - fm.stringWidth(text)) / 2,
                   ((TOP_GAP - fm.getHeight()) / 2) + fm.getHeight());
   }

   private void addDevicePortsToDisplayPanel(Vector newTargetVct)
   {
      Component component;
      int numRows;
      
      int minNumOfRows = 4;
      
      Vector targetVct = newTargetVct;
      int totalTargetPorts = targetVct.size();
      displayPanel = new rsDevicePortsDisplayPanel();
      displayScrollPane = new ScrollPane();
      displayScrollPane.setBackground(displayBgColor);
      displayScrollPane.setSize(275,
                                displayScrollPaneHeight);
      // One scroll unit equals the 70-pixel height of a filler row.
      displayScrollPane.getVAdjustable().setUnitIncrement(70);
                                                
      for (int k = 0; k < totalTargetPorts; k++)
      {
         displayPanel.add((rsDeviceAndPort) targetVct.elementAt(k));
      }

      // Add dummy ports if less than 4 target ports //
      if (totalTargetPorts < minNumOfRows)
      {
         // For example, 1 port adds 3 blank canvases and gives 4 rows, while 6 ports add none and
         // give 6 rows.
         for (int k = 0; k < minNumOfRows - totalTargetPorts; k++)
         {
            component = new Canvas();
            component.setBackground(displayBgColor);
            component.setSize(270,
                              70);
            displayPanel.add(component);
         }
         numRows = minNumOfRows;
      }
      else
      {
         numRows = totalTargetPorts;
      }

      // Tells the display panel the row count, filler rows included.
      displayPanel.setNumRows(numRows);
      displayScrollPane.add(displayPanel);
      displayPanel.validate();
      displayScrollPane.validate();
      // Only the real rows are repainted; filler canvases are skipped.
      for (int m = 0; m < totalTargetPorts; m++)
         ((rsDeviceAndPort)targetVct.elementAt(m)).repaint();// target requires repaint
   }
}
