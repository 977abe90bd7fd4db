/*
 * Builds the three-column paths panel. In row 0 of one outer GridBagLayout it places, from left to
 * right, the source LSS column, the target LSS column and the adapter ports column. Each column is
 * its own Panel with an inner GridBagLayout. The caller's selector (a choice or a list) goes in
 * row 0 at its natural size. Below it, in row 1, is an rsBaseScrollPanel that wraps the given
 * rsPathsBaseScrollPane with a heading and takes the column's extra space. One constraints object
 * is reused for all three columns and changed between adds.
 */
package renroZo;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

class rsPathsScrollPanel extends Panel
 {
 /**
  * Total width shared by the CCU pane and the gap on each side of it; gapWidth is taken from what
  * the pane text leaves over.
  */
 public final static int CCU_PANE_AND_GAPS_WIDTH=188;

 private int ccuScrollPaneWidth;
 private int gapWidth;

 private Color bgColor=rsAppletCommon.bgColor;
 private Color displayBgColor=rsAppletCommon.displayBgColor;
 private Font plain10Font=rsAppletCommon.plain10Font;

 /**
  * Each wrapper is built in the constructor and placed in row 1 of its column panel.
  */
 private rsBaseScrollPanel sourceScrollPanePanel;
 private rsBaseScrollPanel logicalSubsystemSources;
 private rsBaseScrollPanel targetScrollPanePanel;
 private rsBaseScrollPanel adapterScrollPanePanel;

 /**
  * Each column panel gets its own GridBagLayout in the constructor before anything is added to it.
  */
 private Panel sourcePanel=new Panel();
 private Panel targetPanel=new Panel();
 private Panel adapterPanel=new Panel();

 private Panel widthOffset=new Panel();

 public rsPathsScrollPanel(rsPprcApplet pprcApplet,
                            rsPathsBaseScrollPane sourceLssScrollPane,
                            rsPathsBaseScrollPane targetLssScrollPane,
                            rsPathsBaseScrollPane portsScrollPane,
                            rsFocusChoice sourceEssList,
                            rsFocusChoice targetEssList,
                            rsFocusChoice portsList
                            )
   {

   String ccuText="Common Storage Server";
   // The runs of spaces push the two labels apart, so that "Local" and "Remote" sit over the left
   // and right sides of the ports pane, with each "Port" below them.
   String portsHeading="Local                                          Remote";
   String portsSubHeading="Port                                            Port";

   // Example: if the text measures 150 pixels, the pane is 158 wide and each gap is (188 - 158) /
   // 2 = 15. Integer division drops an odd pixel.
   ccuScrollPaneWidth=getFontMetrics(plain10Font).stringWidth(ccuText)+8;
   gapWidth=(CCU_PANE_AND_GAPS_WIDTH-ccuScrollPaneWidth)/2;

   setBackground(bgColor);

   GridBagLayout scrollPanesGridbag = new GridBagLayout();
   GridBagConstraints appMainPanelConstraints = new GridBagConstraints();

   setLayout(scrollPanesGridbag);

   // RELATIVE makes each column panel the next-to-last cell in its grid column, rather than a
   // fixed span of rows.
   appMainPanelConstraints.gridheight=GridBagConstraints.RELATIVE;
   appMainPanelConstraints.gridwidth=1;
   widthOffset.setSize(50,300);

   appMainPanelConstraints.fill = GridBagConstraints.BOTH;
   appMainPanelConstraints.anchor = GridBagConstraints.WEST;
   appMainPanelConstraints.gridx = 0;
   appMainPanelConstraints.gridy = 0;
   // Equal weights of 1 in each column share the outer panel's extra width and height evenly among
   // the three columns.
   appMainPanelConstraints.weightx = 1;
   appMainPanelConstraints.weighty = 1;
   // Insets are top 20, left 10, bottom 5 and right 10 pixels around each column panel.
   appMainPanelConstraints.insets=new java.awt.Insets(20,10,5,10);
   // These widths match the fixed widths rsPathsBaseScrollPane uses for LSS and adapter panes.
   sourceScrollPanePanel=new rsBaseScrollPanel(pprcApplet,sourceLssScrollPane,rsPathsMainPanel.LSS_SCROLLPANE_WIDTH,"Logical Subsystem Sources","");

   GridBagLayout sourceScrollPanePanelGridbag = new GridBagLayout();
   sourcePanel.setLayout(sourceScrollPanePanelGridbag);

   //put the dropdown in this panel for the dropdown choice
   //then add in the ScrollPanePanel
   GridBagConstraints sourceScrollPanePanelConfig = new GridBagConstraints();
   sourceScrollPanePanelConfig.gridx=0;
   sourceScrollPanePanelConfig.gridy=0;
   sourceScrollPanePanelConfig.fill = GridBagConstraints.BOTH;
   sourceScrollPanePanelConfig.anchor = GridBagConstraints.WEST;
   // Zero weights keep the selector row at its preferred size, so resizing goes to the row 1
   // wrapper, which has weight 0.5.
   sourceScrollPanePanelConfig.weightx = 0;
   sourceScrollPanePanelConfig.weighty = 0;
   // The selector must be an rsChoice or an rsList; anything else makes the rsList cast throw a
   // ClassCastException.
   if(sourceEssList instanceof rsChoice)
     {
     ((GridBagLayout)sourcePanel.getLayout()).setConstraints((rsChoice)sourceEssList,sourceScrollPanePanelConfig);
     sourcePanel.add((rsChoice)sourceEssList);
     }
   else
     {
     ((GridBagLayout)sourcePanel.getLayout()).setConstraints((rsList)sourceEssList,sourceScrollPanePanelConfig);
     sourcePanel.add((rsList)sourceEssList);
   }
   // The same constraints object is moved to row 1, which is safe because setConstraints keeps its
   // own copy of the settings.
   sourceScrollPanePanelConfig.gridy=1;
   sourceScrollPanePanelConfig.weightx = 0.5;
   sourceScrollPanePanelConfig.weighty = 0.5;
   sourceScrollPanePanelGridbag.setConstraints(sourceScrollPanePanel,sourceScrollPanePanelConfig);
   sourcePanel.add(sourceScrollPanePanel);

   // The outer layout keeps a copy here too, so the gridx and insets changes made later for the
   // other columns leave the source column at column 0.
   scrollPanesGridbag.setConstraints(sourcePanel,appMainPanelConstraints);
   add(sourcePanel);

   appMainPanelConstraints.anchor = GridBagConstraints.WEST;
   appMainPanelConstraints.gridwidth=1;
   // The target column sits in column 1 with the same weights and insets as the source column.
   appMainPanelConstraints.gridx=1;
   appMainPanelConstraints.gridy=0;

   appMainPanelConstraints.weightx=1;
   appMainPanelConstraints.weighty = 1;
   appMainPanelConstraints.insets=new java.awt.Insets(20,10,5,10);
   // This column shows the target LSS pane, with targetEssList as its selector.
   targetScrollPanePanel=new rsBaseScrollPanel(pprcApplet,targetLssScrollPane,rsPathsMainPanel.LSS_SCROLLPANE_WIDTH,"Logical Subsytem Targets","");

   GridBagLayout targetScrollPanePanelGridbag = new GridBagLayout();
   targetPanel.setLayout(targetScrollPanePanelGridbag);

   //put the dropdown in this panel for the dropdown choice
   //then add in the ScrollPanePanel
   GridBagConstraints targetScrollPanePanelConfig = new GridBagConstraints();
   targetScrollPanePanelConfig.gridx=0;
   targetScrollPanePanelConfig.gridy=0;
   targetScrollPanePanelConfig.fill = GridBagConstraints.BOTH;
   targetScrollPanePanelConfig.anchor = GridBagConstraints.WEST;
   targetScrollPanePanelConfig.weightx = 0;
   targetScrollPanePanelConfig.weighty = 0;
   // The target selector follows the same rsChoice-or-rsList rule as the source one.
   if(targetEssList instanceof rsChoice)
     {
     ((GridBagLayout)targetPanel.getLayout()).setConstraints((rsChoice)targetEssList,targetScrollPanePanelConfig);
     targetPanel.add((rsChoice)targetEssList);
     }
   else
     {
     ((GridBagLayout)targetPanel.getLayout()).setConstraints((rsList)targetEssList,targetScrollPanePanelConfig);
     targetPanel.add((rsList)targetEssList);
   }
   targetScrollPanePanelConfig.gridy=1;
   targetScrollPanePanelConfig.weightx = 0.5;
   targetScrollPanePanelConfig.weighty = 0.5;
   targetScrollPanePanelGridbag.setConstraints(targetScrollPanePanel,targetScrollPanePanelConfig);
   targetPanel.add(targetScrollPanePanel);

   scrollPanesGridbag.setConstraints(targetPanel,appMainPanelConstraints);
   add(targetPanel);

   appMainPanelConstraints.anchor = GridBagConstraints.WEST;
   // gridwidth is still 1 from the earlier columns, so the adapter column takes a single cell at
   // column 2.
   appMainPanelConstraints.gridx=2;
   appMainPanelConstraints.gridy=0;

   appMainPanelConstraints.weightx= 1;
   appMainPanelConstraints.weighty = 1;
   appMainPanelConstraints.insets=new java.awt.Insets(20,10,5,10);
   // Unlike the LSS wrappers, this one gets the adapter width and the two-line Local/Remote
   // heading.
   adapterScrollPanePanel=new rsBaseScrollPanel(pprcApplet,portsScrollPane,rsPathsMainPanel.ADAPTER_SCROLLPANE_WIDTH,portsHeading,portsSubHeading);

   GridBagLayout adapterScrollPanePanelGridbag = new GridBagLayout();
   adapterPanel.setLayout(adapterScrollPanePanelGridbag);

   //put the dropdown in this panel for the dropdown choice
   //then add in the ScrollPanePanel
   GridBagConstraints adapterScrollPanePanelConfig = new GridBagConstraints();
   adapterScrollPanePanelConfig.gridx=0;
   adapterScrollPanePanelConfig.gridy=0;
   adapterScrollPanePanelConfig.fill = GridBagConstraints.BOTH;
   adapterScrollPanePanelConfig.anchor = GridBagConstraints.WEST;
   adapterScrollPanePanelConfig.weightx = 0;
   adapterScrollPanePanelConfig.weighty = 0;
   // The ports selector follows the same rsChoice-or-rsList rule.
   if(portsList instanceof rsChoice)
     {
     ((GridBagLayout)adapterPanel.getLayout()).setConstraints((rsChoice)portsList,adapterScrollPanePanelConfig);
     adapterPanel.add((rsChoice)portsList);
     }
   else
     {
     ((GridBagLayout)adapterPanel.getLayout()).setConstraints((rsList)portsList,adapterScrollPanePanelConfig);
     adapterPanel.add((rsList)portsList);
   }
   adapterScrollPanePanelConfig.gridy=1;
   adapterScrollPanePanelConfig.weightx = 0.5;
   adapterScrollPanePanelConfig.weighty = 0.5;
   adapterScrollPanePanelGridbag.setConstraints(adapterScrollPanePanel,adapterScrollPanePanelConfig);
   adapterPanel.add(adapterScrollPanePanel);

   scrollPanesGridbag.setConstraints(adapterPanel,appMainPanelConstraints);
   add(adapterPanel);
   // Lays out all three columns once every component has been added.
   validate();
   }
}
