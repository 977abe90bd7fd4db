/*
 * Fills a white panel with a two-column GridBag table: a gray header row, then one row per volume
 * state icon with its explaining text taken from the applet's resources. A single
 * GridBagConstraints object is reused and changed for every cell. The counter y hands out row
 * numbers in the order rows are added, so the order of the addIcon calls is the order shown.
 * getPreferredSize reports the size passed in by the legend window, so the enclosing scroll pane
 * lays the table out at that size.
 */
package renroZo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;

class wbCsStateIconsLegendWindowSubPanel extends Panel
{
   private final Font mono12Font = rsAppletCommon.mono12Font;
   private final Color txtColor = rsAppletCommon.txtColor;
   private final Color bgColor = rsAppletCommon.windowBgColor;
   private rsPprcApplet pprcApplet;
   private int panelWidth;
   private int panelHeight;
   /**
    * Next free grid row. It starts at 0 for the header and reaches 18 after the header and the
    * seventeen icon rows.
    */
   int y;
   
   GridBagLayout gridbag = new GridBagLayout();
   /**
    * Shared by every cell; it can be changed after each setConstraints call because GridBagLayout
    * stores a copy.
    */
   GridBagConstraints gbc = new GridBagConstraints();
	
   public wbCsStateIconsLegendWindowSubPanel(rsPprcApplet applet, int w, int h)
   {  
      pprcApplet = applet;
      panelWidth = w;
      panelHeight = h;
      setSize(panelWidth, panelHeight);
      setLayout(gridbag);
      setBackground(Color.white);
		
      gbc.gridx = 0;
      gbc.gridy = y++;
      // fill BOTH and weighty 1 are set only here and stay in force for every later row, since
      // addIcon never resets them.
      gbc.fill = gbc.BOTH;
      gbc.weightx = 1;
      gbc.weighty = 1;
      gbc.insets = new Insets(0,0,0,0);
      Component c = new rsBaseLabel(" Icon",
         Label.LEFT, rsAppletCommon.bold12Font, rsAppletCommon.txtColor);
      c.setBackground(Color.gray);
      gridbag.setConstraints(c,gbc);
      add(c);
		
      gbc.gridx = 1;
      // REMAINDER makes "Meaning" the last cell of row 0. Its weightx of 6 against 1 gives the
      // text column six sevenths of any spare width.
      gbc.gridwidth = gbc.REMAINDER;
      gbc.weightx = 6;
      c = new rsBaseLabel("Meaning",
         Label.LEFT, rsAppletCommon.bold12Font, rsAppletCommon.txtColor);
      c.setBackground(Color.gray);
      gridbag.setConstraints(c,gbc);
      add(c);
      
      // Every call passes a null color, so only the image branch of addIcon is used here.
      addIcon(rsPprcApplet.volDesignatedSourceImage, null, 
         pprcApplet.getResourceText("VOL_SOURCE_ICON"));
      addIcon(rsPprcApplet.volDesignatedTargetImage, null, 
         pprcApplet.getResourceText("VOL_TARGET_ICON"));
      addIcon(rsPprcApplet.volPprcSourceImage, null, 
         pprcApplet.getResourceText("VOL_PPRC_SOURCE_ICON"));
      addIcon(rsPprcApplet.volPprcTargetImage, null, 
         pprcApplet.getResourceText("VOL_PPRC_TARGET_ICON"));
      addIcon(rsPprcApplet.volPprcSourcePendingImage, null,  
         pprcApplet.getResourceText("VOL_PPRC_SOURCE_PENDING_ICON"));
      addIcon(rsPprcApplet.volPprcTargetPendingImage, null,  
         pprcApplet.getResourceText("VOL_PPRC_TARGET_PENDING_ICON"));
      addIcon(rsPprcApplet.volPprcSourceSuspendedImage, null, 
         pprcApplet.getResourceText("VOL_PPRC_SOURCE_SUSPEND_ICON"));
      addIcon(rsPprcApplet.volPprcTargetSuspendedImage, null,  
         pprcApplet.getResourceText("VOL_PPRC_TARGET_SUSPEND_ICON"));
      addIcon(rsPprcApplet.volExtDistanceSourceImage, null, 
         pprcApplet.getResourceText("VOL_ED_SOURCE_ICON"));
      addIcon(rsPprcApplet.volExtDistanceTargetImage, null,  
         pprcApplet.getResourceText("VOL_ED_TARGET_ICON"));
      addIcon(rsPprcApplet.volFcSourceImage, null, 
         pprcApplet.getResourceText("VOL_FC_SOURCE_ICON"));
      addIcon(rsPprcApplet.volFcTargetImage, null, 
         pprcApplet.getResourceText("VOL_FC_TARGET_ICON"));
      addIcon(rsPprcApplet.volFcChgRecImage, null, 
         pprcApplet.getResourceText("VOL_FC_CHANGE_ICON"));
      addIcon(rsPprcApplet.volDataSetImage, null,  
         pprcApplet.getResourceText("VOL_DATA_SET_ICON"));
      addIcon(rsPprcApplet.volIAmACopyImage, null, 
         pprcApplet.getResourceText("VOL_I_AM_COPY_ICON"));
      addIcon(rsPprcApplet.volMultiRelateImage, null, 
         pprcApplet.getResourceText("VOL_MULTI_RELATION_ICON"));
      addIcon(rsPprcApplet.volStateUnknownImage, null, 
         pprcApplet.getResourceText("VOL_UNKNOWN_ICON"));
		
      validate();
   }
  
   // Assumes icon image is loaded and referenced properly.
   // "text" is the specified text to explain the icon's meaning.
   // Each call adds one row: the icon (or color) and its explaining text.
   
   private void addIcon(Image image, Color color, String text)
   {
     // Resets the cell settings that the previous text label changed, then claims the next row.
     // RELATIVE marks the icon as the next-to-last cell, ahead of the REMAINDER text cell.
     gbc.gridx = 0;
     gbc.gridy = y++;
     gbc.insets = new Insets(4,5,0,0);
     gbc.gridwidth = gbc.RELATIVE;
     gbc.weightx = 1;
     wbCsVolumeStateIcon iconWriter = null;
     rsBaseRectangle colorWriter = null;
     
     // If both an image and a color are given, both are added with the same constraints and share
     // column 0 of the row. If neither is given, only the text is added.
     if(image != null)
     {
         iconWriter = new wbCsVolumeStateIcon(image);
         gridbag.setConstraints(iconWriter, gbc);
         add(iconWriter);
     
     }
     
     if(color != null)
     {   
         colorWriter = new rsBaseRectangle(color);
         gridbag.setConstraints(colorWriter, gbc);
         add(colorWriter);
	
     }
     
     gbc.gridx = 1;
     gbc.insets = new Insets(0,0,0,0);
     gbc.gridwidth = gbc.REMAINDER;
     // Same 1 to 6 weight split as the header, so icon and text columns stay under their titles.
     gbc.weightx = 6;
     rsBaseLabel label = new rsBaseLabel(text, Label.LEFT, rsAppletCommon.plain12Font, rsAppletCommon.txtColor);
     
     gridbag.setConstraints(label,gbc);
     add(label);
   }
   
   public Dimension getPreferredSize()
   {
      return new Dimension(panelWidth, panelHeight);
   }
   
}// End of wbCsStateIconsLegendWindowSubPanel	Class
