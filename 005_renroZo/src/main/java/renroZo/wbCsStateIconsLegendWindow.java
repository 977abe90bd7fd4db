/*
 * Non-modal legend dialog that shows the volume state icon table in a scroll pane, with a Close
 * button below it. The constructor builds everything but does not display it. showWindow packs to
 * the fixed preferred size and shows the dialog, and the button only hides it, so the same
 * instance can be shown again.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class wbCsStateIconsLegendWindow extends rsPopupWindow
   implements ActionListener
{
    private static final Font mono12Font = rsAppletCommon.mono12Font;
   private static final Color bgColor = rsAppletCommon.windowBgColor;
   private Color buttonColor = bgColor;
   private static final Color txtColor = rsAppletCommon.txtColor;
   
   private int panelWidth;
   private int panelHeight;
   private rsBaseButton closeBtn;
   private String closeBtnAC = "closeBtnAC";
   private Panel buttonPanel = new Panel();
  
   
   private wbCsStateIconsLegendWindowSubPanel iconPanel;
   
  
   private ScrollPane mainScrollPane = new ScrollPane();
   
   public wbCsStateIconsLegendWindow(rsPprcApplet applet, Panel panel)
   {  
      super(applet.parentFrame, false); // This will set the parent to parentFrame, view window will be
      // a non-modal dialog box.  'false' makes this dialog box not modal.
      
      super.setTitle("Volume State Icons Legend");
      
      // Only an rsVolumesMainPanel owner gets 350 by 450. For any other panel both dimensions stay
      // 0, which also sizes the sub-panel and the packed window.
      if(panel instanceof rsVolumesMainPanel)
      {
         panelWidth = 350;
         panelHeight = 450;
      }
      
      // Build the buttonframe panel:
      
      buttonPanel.setBackground(bgColor);
      
      closeBtn  = new rsBaseButton("Close", closeBtnAC, buttonColor);
      closeBtn.addActionListener(this);
      buttonPanel.add(closeBtn);
      
      iconPanel = new wbCsStateIconsLegendWindowSubPanel(applet, panelWidth, panelHeight);
      
      mainScrollPane.add(iconPanel);
      
      setSize(panelWidth, panelHeight);
      setBackground(bgColor);
      setLayout(new BorderLayout());
      add(mainScrollPane, BorderLayout.CENTER);
      add(buttonPanel, BorderLayout.SOUTH);
      
      validate();  // We need validate whenever components are added (or removed) to a Container.

   }// end constructor


   public void showWindow()
   {
      pack();
      show();
   }

  
   /**
    * Overridden so that pack() in showWindow uses panelWidth by panelHeight rather than the
    * children's sizes.
    */
   public Dimension getPreferredSize()
   {
      return new Dimension(panelWidth, panelHeight);
   }
  
   public void actionPerformed(ActionEvent e)
   {
      // Matches by reference: the command must be the same String object held in closeBtnAC, which
      // is the object given to the button.
      if((e.getSource() instanceof Button) && (((Button)e.getSource()).getActionCommand() == closeBtnAC))
      { 
         // Hides rather than disposes, so showWindow can show this same instance again.
         setVisible(false);
      }
   }
	   
}// End of wbCsStateIconsLegendWindow Class
