/*
 * Shows a task wizard step as a fixed-width panel with a header string painted across its top
 * inset. Below the header is a bordered "Schedule task" group holding two checkboxes taken from an
 * array the caller supplies. The preferred height is derived from the checkbox height given at
 * construction, so the caller must pass the height its checkboxes actually use.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

class rsTaskWizardSpecifyCuSubPanel extends Panel
{

  // selection types
  private int selectionType;

  // the space at top
  private final int TOP_GAP     = 30;
  // the space at bottom
  private final int BOTTOM_GAP  = 10;
  // horizontal inset
  private final int X_GAP       = 5;
  // horizontal and vertical gap 
  private final int H_GAP       = 2;
  private final int V_GAP       = 2;
  private final Color bgColor   = rsAppletCommon.windowBgColor;
  private final Color txtColor  = rsAppletCommon.txtColor;
  private final Font headerFont = rsAppletCommon.plain14Font;
  private final Font checkboxFont = rsAppletCommon.plain10Font;
  // predefined width of the panel
  private final int panelWidth  = 380;

  
  // global data
  private int scheduleTaskPanelHeight; 
  private int checkboxHeight;

  // the inner subpanels
  private rsEchedBorderedPanel scheduleTaskPanel;

  // task option checkboxes
  private rsBaseCheckbox[] taskOptionCBs;


  public rsTaskWizardSpecifyCuSubPanel( rsBaseCheckbox[] cboxes, int ch )
  {
  
    taskOptionCBs = cboxes;
    checkboxHeight = ch;

    setBackground( bgColor );

    // create subpanel for task scheduling
    scheduleTaskPanel = new rsEchedBorderedPanel( "Schedule task", checkboxFont, txtColor, bgColor  );
    // Sized for three checkbox rows plus 30 pixels for border and title; for example, a checkbox
    // height of 20 gives (20 + 2) * 3 + 30 = 96, and the panel then asks for 30 + 96 + 10 = 136.
    scheduleTaskPanelHeight = (checkboxHeight + V_GAP) * 3 + 20 + 10; 
    scheduleTaskPanel.setNewSize( panelWidth - 10, scheduleTaskPanelHeight );
    scheduleTaskPanel.setLayout( new FlowLayout( FlowLayout.LEFT, 2,2 ));
    // The array must hold at least 16 entries; AWT removes a component from any earlier parent
    // when it is added here.
    scheduleTaskPanel.add( taskOptionCBs[14] );
    scheduleTaskPanel.add( taskOptionCBs[15] );

    setLayout( new FlowLayout());
    add( scheduleTaskPanel  );

  }


  public Insets getInsets(){
    return new Insets( TOP_GAP, X_GAP, BOTTOM_GAP, X_GAP );
  }

  public Dimension getPreferredSize(){
    return new Dimension( panelWidth, TOP_GAP + scheduleTaskPanelHeight + BOTTOM_GAP );
  }


  // paint this window
  public void paint( Graphics g )
  {

    g.setColor( txtColor );
    g.setFont( headerFont );
    FontMetrics fm = getFontMetrics( headerFont );

    // set the drawn string
    String headerString = "Specify logical subsystem to execute task";
    int hwidth = fm.stringWidth( headerString );

    // Centres against the fixed 380-pixel width, not the real width; with a font height of 17 the
    // y value is (30 - 17) / 2 + 17 = 23, inside the top inset.
    g.drawString( headerString, (panelWidth - hwidth )/2, 
                                 (TOP_GAP - fm.getHeight())/2 + fm.getHeight() );
  
  }


} // end of rsTaskWizardSpecifyCuSubPanel
