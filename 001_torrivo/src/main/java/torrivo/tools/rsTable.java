package torrivo.tools;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Panel;

import torrivo.info.rsConfigPrintData;
import torrivo.panels.rsTorrivoApplet;

//=============================================================
// rsTable
//=============================================================
/**
 * Table of a heading (mytitle) and a body (mydata) that holds all its rows; the body is shown in
 * a scroll pane or, with bShowAll, in this panel under the heading. Callers set total_rows, reset
 * row_count to 0 and add the rows; the body is made anew when the first row is added.
 */
public class rsTable extends Panel {

  public rsTable_Heading mytitle;
  public rsTable_Data    mydata = null;
  public int             row_count = 0;
  public int             total_rows = 0;

  rsTorrivoApplet app;
  short           selectType;
  boolean         bShowAll = false;
  int             minHeight = 0, minWidth = 0;

  //=================================================================
  public rsTable (rsTorrivoApplet app, int tablePoint, int columns, short selectType) {
  //=================================================================
    super(new BorderLayout());
    this.app = app;
    this.selectType = selectType;
    mytitle = new rsTable_Heading(app, columns);
  }

  /** With bShowAll the heading and the body are shown in this panel. */
  //=================================================================
  public rsTable (rsTorrivoApplet app, int tablePoint, int columns, short selectType,
                  boolean bShowAll) {
  //=================================================================
    this(app, tablePoint, columns, selectType, bShowAll, 0, 0);
  }

  /** The body is at least minHeight pixels high and minWidth pixels wide. */
  //=================================================================
  public rsTable (rsTorrivoApplet app, int tablePoint, int columns, short selectType,
                  boolean bShowAll, int minHeight, int minWidth) {
  //=================================================================
    this(app, tablePoint, columns, selectType);
    this.bShowAll = bShowAll;
    this.minHeight = minHeight;
    this.minWidth = minWidth;
    // Without bShowAll nothing is added to this panel, and the caller shows mytitle and mydata
    // itself.
    if (bShowAll)
      add(mytitle, BorderLayout.NORTH);
  }

  //=================================================================
  public void addColumn (int col, String colName, int chars, boolean isSort, int isWrap) {
  //=================================================================
    mytitle.addColumn(col, colName, chars, isSort, isWrap);
  }

  //=================================================================
  public void addData (String[] d) {
  //=================================================================
    if (row_count == 0) {
      // The old body is taken out first so the center holds only the new one.
      if (bShowAll && mydata != null)
        remove(mydata);
      // total_rows must be set before the first row, because it is the new body's capacity and
      // rows past it are ignored.
      mydata = new rsTable_Data(app, total_rows, mytitle, selectType);
      if (bShowAll)
        add(mydata, BorderLayout.CENTER);
    }
    // row_count must be 0 for the first row, since mydata is made only then.
    mydata.addData(d);
    row_count++;
  }

  //=================================================================
  public Dimension getPreferredSize () {
  //=================================================================
    Dimension dt = mytitle.getPreferredSize();
    Dimension dd = (mydata == null) ? new Dimension(0, 0) : mydata.getPreferredSize();
    // The heading's height counts only when it is shown here, and the body is at least minWidth by
    // minHeight.
    return new Dimension(Math.max(minWidth, Math.max(dt.width, dd.width)),
                         (bShowAll ? dt.height : 0) + Math.max(minHeight, dd.height));
  }

  /** Sorts the rows by the keys chosen in the heading's sort choices. */
  //=================================================================
  public void sort () {
  //=================================================================
    if (mydata != null)
      mydata.sort(mytitle.first_key, mytitle.second_key, mytitle.third_key);
  }

  /** Clears the row selection. */
  //=================================================================
  public void clean () {
  //=================================================================
    if (mydata != null) {
      // Runs over the whole array, which drawData sizes to the rows added.
      for (int i = 0; i < mydata.bSelected.length; i++)
        mydata.bSelected[i] = false;
      mydata.repaint();
    }
  }

  //=================================================================
  public rsConfigPrintData getPrintData (String title) {
  //=================================================================
    rsConfigPrintData p = new rsConfigPrintData(title, mytitle.total_columns,
                                                (mydata == null) ? 0 : mydata.count);
    // The row count is the number of rows actually added, not total_rows. The heading fills p
    // before the body does.
    mytitle.getPrintData(p);
    if (mydata != null)
      mydata.getPrintData(p);
    return p;
  }
}
