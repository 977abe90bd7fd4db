package torrivo.tools;

import torrivo.info.rsConfigPrintData;
import torrivo.panels.rsTorrivoApplet;

//=============================================================
// rsTable2
//=============================================================
/**
 * Table shown through an rsTable_Display: a heading (mytitle) and a body (mydata) whose rows
 * scroll by text lines. Callers set total_rows, reset row_count to 0 and add the rows; the body
 * is made anew when the first row is added.
 */
public class rsTable2 extends java.awt.Panel {

  public rsTable_Heading mytitle;
  public rsTable_Data2   mydata = null;
  public int             row_count = 0;
  public int             total_rows = 0;

  rsTorrivoApplet app;
  short           selectType;

  //=================================================================
  public rsTable2 (rsTorrivoApplet app, int tablePoint, int columns, short selectType) {
  //=================================================================
    this.app = app;
    // No layout is set and nothing is added to this panel here, so the heading and body are shown
    // elsewhere.
    this.selectType = selectType;
    mytitle = new rsTable_Heading(app, columns);
  }

  //=================================================================
  public void addColumn (int col, String colName, int chars, boolean isSort, int isWrap) {
  //=================================================================
    mytitle.addColumn(col, colName, chars, isSort, isWrap);
  }

  //=================================================================
  public void addData (String[] d) {
  //=================================================================
    if (row_count == 0)
      mydata = new rsTable_Data2(app, total_rows, mytitle, selectType);
    // row_count must be 0 for the first row. That row makes a new body with room for total_rows
    // rows, and rows past that are ignored.
    mydata.addData(d);
    row_count++;
  }

  /** Sorts the rows by the keys chosen in the heading's sort choices. */
  //=================================================================
  public void sort () {
  //=================================================================
    if (mydata != null)
      mydata.sort(mytitle.first_key, mytitle.second_key, mytitle.third_key);
  }

  //=================================================================
  public rsConfigPrintData getPrintData (String title) {
  //=================================================================
    rsConfigPrintData p = new rsConfigPrintData(title, mytitle.total_columns,
                                                (mydata == null) ? 0 : mydata.count);
    // The count printed is the number of rows actually added. Heading cells are set before body
    // cells.
    mytitle.getPrintData(p);
    if (mydata != null)
      mydata.getPrintData(p);
    return p;
  }
}
