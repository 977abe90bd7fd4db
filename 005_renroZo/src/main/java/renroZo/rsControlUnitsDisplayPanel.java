/*
 * Panel that lays out control-unit components in a grid six columns wide and reports a preferred
 * size from the column count and a settable row count.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Panel;

/****************************************************/
/*                                                  */
/* rsControlUnitsDisplayPanel                       */
/*                                                  */
/****************************************************/
class rsControlUnitsDisplayPanel
    extends Panel {

  // attributes
  public static int NUMBER_COLUMNS = 6;
  private int numberRows = 5;

  private Color displayBgColor = rsAppletCommon.displayBgColor;

  public rsControlUnitsDisplayPanel () {
    setLayout(new GridLayout(0,  // dynamically adjust depending on the number of components (rows)
                             NUMBER_COLUMNS,
                             0,
                             0) );
    setBackground(displayBgColor);
  }

  /**
   * Specifies how much space the panel would like to have
   */
  public Dimension getPreferredSize() {
    // Each cell is budgeted 85 by 62 pixels, so with the default five rows this asks for 510 by
    // 310.
    return new Dimension( NUMBER_COLUMNS * 85,
                          numberRows * 62);
  }

  /**
   * Only changes the preferred height; the grid's actual rows still follow the number of
   * components added.
   */
  public void setNumRows(int numberRows) {
    this.numberRows = numberRows;
  }

}
