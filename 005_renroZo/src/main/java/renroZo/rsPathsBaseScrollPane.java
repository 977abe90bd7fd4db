/*
 * Scroll pane for the paths panels that raises a too-small preferred size to fixed values by pane
 * type. Type 1 is a logical subsystem pane and type 2 an adapter pane. Any other type keeps the
 * size the base ScrollPane reports.
 */
package renroZo;

import java.awt.Dimension;
import java.awt.ScrollPane;

class rsPathsBaseScrollPane extends ScrollPane
 {
 public static final int LSS_SCROLL_PANE=1;
 public static final int ADAPTER_SCROLL_PANE=2;
 private int typeOfPane;
 private int ccuScrollPaneWidth;
 private final int WIDTH_PADDING=50;
 private final int HEIGHT_PADDING=25;

 public rsPathsBaseScrollPane(int typeOfPane)
  {
  // The pane type passed here is kept, and the scrollbars show as needed.
  this(typeOfPane, SCROLLBARS_AS_NEEDED);
  }

 public rsPathsBaseScrollPane(int typeOfPane,int scrollbarDisplayPolicy)
   {
   super(scrollbarDisplayPolicy);

   this.typeOfPane=typeOfPane;

   // This width is only computed for the LSS type and stays 0 for the other types.
   if(this.typeOfPane==LSS_SCROLL_PANE)
     {
     ccuScrollPaneWidth=getFontMetrics(rsAppletCommon.plain10Font).stringWidth("Common Storage Server")+8;
     }  // end if(this.typeOfPane==LSS_SCROLL_PANE)
   } // end rsPathsBaseScrollPane

 public Dimension getPreferredSize()
  {
  Dimension baseScrollPaneSize=super.getPreferredSize();
  Dimension size=new Dimension();
  // Example: an LSS pane whose base size is 80 by 300 gets width LSS_SCROLLPANE_WIDTH, because 80
  // is under 92, and keeps height 300, because 300 is not under 67.
  switch(typeOfPane)
    {
    case LSS_SCROLL_PANE:
      {
      if(baseScrollPaneSize.width<92)
         size.width=rsPathsMainPanel.LSS_SCROLLPANE_WIDTH;
      if(baseScrollPaneSize.height<67)
         size.height=285;
      }
      break;

    case ADAPTER_SCROLL_PANE:
      {
      if(baseScrollPaneSize.width<198)
        size.width=rsPathsMainPanel.ADAPTER_SCROLLPANE_WIDTH;
      if(baseScrollPaneSize.height<66)
        size.height=285;
      }
      break;
    }

    // A 0 here means the case above did not replace that dimension, so the base value is copied
    // through.
    if(size.width==0)
      size.width=baseScrollPaneSize.width;
    if(size.height==0)
      size.height=baseScrollPaneSize.height;

    return size;
  }
}
