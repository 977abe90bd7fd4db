package torrivo.panels;

import java.awt.Color;

/**********************************************************
 *
 *  rsBlankPanel.java
 *
 *  This panel is used for the central panel for a task when 
 *  there is no view to display.
 *
 **********************************************************/

public class rsBlankPanel extends rsTorrivoPanel
{
  /**
   * A panel with no view; it only paints the given background colour.
   */
  public rsBlankPanel( rsWorkManager work_manager, Color bg_color )
  {
    super( work_manager, null );
    setBackground( bg_color );
  }
}
