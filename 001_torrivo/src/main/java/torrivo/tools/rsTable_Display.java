package torrivo.tools;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

//=============================================================
// rsTable_Display
//=============================================================
/**
 * Panel that shows the body of an rsTable2 with a vertical scroll bar beside it. The bar moves
 * the body by text lines (rsTable_Data2.firstDisplayLine). The body is looked up in the table
 * each time, since callers replace it when the rows are loaded again.
 */
public class rsTable_Display extends Panel implements AdjustmentListener {

  rsTable2  table;
  Scrollbar sbVert = new Scrollbar(Scrollbar.VERTICAL);
  rsTable_Data2 shown = null;

  //=================================================================
  public rsTable_Display (rsTable2 table) {
  //=================================================================
    super(null);
    this.table = table;
    sbVert.addAdjustmentListener(this);
    // The panel has a null layout, so the bar and the body get their bounds only from
    // layoutDisplay.
    add(sbVert);
  }

  //=================================================================
  public void setTableObject (rsTable2 table) {
  //=================================================================
    this.table = table;
  }

  /** Places the scroll bar at the right edge and the body beside it, for the current size. */
  //=================================================================
  public void layoutDisplay () {
  //=================================================================
    Dimension d = getSize();
    int sbw = sbVert.getPreferredSize().width;
    // A bar that reports no preferred width still gets 16 pixels.
    if (sbw <= 0) sbw = 16;
    sbVert.setBounds(d.width - sbw, 0, sbw, d.height);
    if (shown != null) {
      // The body width is clamped at 0 when the panel is narrower than the bar.
      shown.setBounds(0, 0, Math.max(0, d.width - sbw), d.height);
      shown.setPreferredSize(new Dimension(Math.max(0, d.width - sbw), d.height));
    }
  }

  /** Scrolls back to the first line. */
  //=================================================================
  public void resetDisplay () {
  //=================================================================
    if (table != null && table.mydata != null)
      table.mydata.firstDisplayLine = 0;
    sbVert.setValue(0);
  }

  /** Shows the table's current body and sets the scroll bar to its lines. */
  //=================================================================
  public void setupDisplay () {
  //=================================================================
    if (table == null || table.mydata == null)
      return;
    // A body already shown is kept, so the sort callback is set and the component added once per
    // body, not on every call.
    if (shown != table.mydata) {
      // The old body is removed first so that at most one body sits beside the bar.
      clearDisplay();
      shown = table.mydata;
      shown.setSortCallback(this);
      add(shown);
    }
    shown.setVisible(true);
    layoutDisplay();
    // Lines are counted after layoutDisplay has sized the body; the bar values below are built
    // from displayLines and totalTableLines.
    shown.computeDisplayLines();
    // One line less than a page is visible, so paging keeps one line of overlap. The floors of 1
    // keep the range valid for an empty table. Example: 20 display lines over 100 table lines give
    // visible 19 and maximum 100, so the value runs from 0 to 81.
    sbVert.setValues(shown.firstDisplayLine, Math.max(1, shown.displayLines - 1), 0,
                     Math.max(shown.totalTableLines, 1));
    sbVert.setBlockIncrement(Math.max(1, shown.displayLines - 1));
    shown.repaint();
  }

  /** Takes the body off the display. */
  //=================================================================
  public void clearDisplay () {
  //=================================================================
    Component[] c = getComponents();
    // Every child except the scroll bar is removed, whatever was added.
    for (int i = 0; i < c.length; i++)
      if (c[i] != sbVert)
        remove(c[i]);
    shown = null;
  }

  /** Called by the body for each pair of rows that a sort swaps; subclasses keep their data in step. */
  //=================================================================
  public void swapEvent (int x, int y) {
  //=================================================================
  }

  //=================================================================
  public void adjustmentValueChanged (AdjustmentEvent e) {
  //=================================================================
    if (shown != null) {
      // The bar value is the first text line drawn, and the body repaints from it.
      shown.firstDisplayLine = e.getValue();
      shown.repaint();
    }
  }
}
