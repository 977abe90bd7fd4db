/*
 * Draws the title row of a table in an AWT panel and, for columns marked sortable, places a
 * drop-down above each title for picking that column as the first, second or third sort key. The
 * constructor takes fonts, colours and localized labels from the applet, and `addColumn` then
 * fills the per-column state and width one column at a time. `drawHeading` and `paint` size the
 * panel from the summed column widths and position the drop-downs. `itemStateChanged` keeps each
 * key on at most one column, recorded in the public key fields, and offers a key label only where
 * it is still free. `resetSortButtons` puts the full lists back.
 */
package torrivo.tools;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import torrivo.info.rsConfigPrintData;
import torrivo.panels.rsTorrivoApplet;

//=============================================================
// rsTable_Heading
//=============================================================
/**
 * Heading panel of a table: draws the column titles and holds
 * the optional sort choices of the columns.
 */


public class rsTable_Heading extends Panel implements ItemListener {
  int        total_columns;

  /**
   * Each key field holds the zero-based column chosen for that sort rank; 999 means no column
   * holds it.
   */
  public int first_key  = 999;
  public int second_key = 999;
  public int third_key  = 999;

  int        row_height;
  int        baseline;

  public int start_x;
  public int start_y;

  int        index;

  int []     col_width; // column widths in pixels
  FontMetrics fontMetrics2;
  FontMetrics fontMetrics1;

  /**
   * Size of `font2`, used in `addColumn` as pixels per character and in the layout offsets.
   */
  int         fontPoint = 0;

  int          button_size;

  String []        colNames;
  String []        sortItems;
  boolean []       isSortOn;
  int []           isWrapOn;
  boolean [][]     selected;

  Dimension  preferredSize;
  Choice []        sortChoices;
  Choice           sortChoice;

  Font             font1;
  Font             font2;
  public Color     f1_color;
  public Color     f_color;
  public Color     b_color;
  Color            choiceColor;

  //=================================================================
  rsTable_Heading (rsTorrivoApplet p, int  total_columns) {
  //=================================================================

    this.total_columns = total_columns;

    rsTorrivoApplet appl = p;

    start_x = 0;
    start_y = 0;

    preferredSize = new Dimension();

    // Starting size only; `drawHeading` and `paint` overwrite both values from the column widths.
    preferredSize.width  = 620;
    preferredSize.height = 80;

    setSize (preferredSize.width, preferredSize.height);

    colNames  = new String[total_columns];
    sortItems = new String[4];

    col_width  = new int     [total_columns];

    isSortOn   = new boolean [total_columns];
    isWrapOn   = new int     [total_columns];
    selected   = new boolean [total_columns][4];

    sortChoices =  new Choice[total_columns];

    button_size = 0;
    int    string_width  = 0;

    font1      = rsTorrivoApplet.tbl_font1;
    font2      = rsTorrivoApplet.tbl_font2;
    f1_color   = rsTorrivoApplet.txt_color1;
    f_color    = rsTorrivoApplet.txt_color1;

    choiceColor = rsTorrivoApplet.btn_color4;

    b_color    = rsTorrivoApplet.bg_color1;

    fontMetrics2 = getFontMetrics(font2);
    fontMetrics1 = getFontMetrics(font1);

    fontPoint = font2.getSize();
    // The full line height of `font2` serves as the text baseline, so titles drawn at `start_y +
    // y_scroll + baseline` sit inside a row of height `baseline + 2`.
    baseline  = fontMetrics2.getHeight();

    row_height = baseline + 2;

    for  (int col = 0; col < total_columns; col++) {
      colNames[col]   = "";
      col_width[col]  = 0;

      isSortOn[col] = false;
      // Every column starts with wrap value 3 and no sorting until `addColumn` sets them.
      isWrapOn[col] = 3;
    }

    // labels of the sort choices

    sortItems[0] = appl.getText("SA_NSORT");
    sortItems[1] = appl.getText("SA_FRST");
    sortItems[2] = appl.getText("SA_SCND");
    sortItems[3] = appl.getText("SA_THRD");

    // the sort choice width follows its widest label
    for (int item = 0; item < 4; item++) {
      string_width = fontMetrics1.stringWidth(sortItems[item]);
      if (string_width > button_size) { button_size = string_width; }
    }

    // The widest label plus 35 becomes the least width of any sortable column; for example, a
    // 60-pixel label gives 95.
    button_size += 35;
  }

  //=================================================================
  public void addColumn (int col, String colName
                                , int  chars
                                , boolean isSort
                                , int isWrap ) {
  //=================================================================

    Choice sortChoice;

    // Columns are numbered from 1 by the caller. `index` also bounds the loops in
    // `itemStateChanged` and `resetSortButtons`, so they cover only columns up to the one passed
    // in the latest call.
    index = col - 1;

    colNames[index] = colName;

    isSortOn[index] = isSort;
    isWrapOn[index] = isWrap;

    if (isSortOn[index]) {

      // All four labels start enabled. Flag 0 (no sort) is never cleared anywhere, so every list
      // always offers it.
      for (int sel = 0; sel < 4; sel++) {
        selected[index][sel] = true;
      }

      sortChoice = new Choice();
      sortChoice.setFont(font1);
      sortChoice.setForeground(f1_color);

      sortChoice.addItem(sortItems[0]);
      sortChoice.addItem(sortItems[1]);
      sortChoice.addItem(sortItems[2]);
      sortChoice.addItem(sortItems[3]);

      // put the sortChoice into the sortChoices array
      sortChoices[index] = sortChoice;
      sortChoices[index].setBackground(choiceColor);

      add(sortChoices[index]); // LAYOUT -> FLOW-LAYOUT
      sortChoices[index].addItemListener(this);

    }

    // The width comes from the character count, then is raised to fit the title and the sort
    // choice; for example, 10 chars at size 12 gives 120, raised to 130 if the title measures 125
    // plus 5.
    col_width[index] = chars * fontPoint;

    int  header_width = getFontMetrics(font1).stringWidth(colNames[index]) + 5;

    if (col_width[index] < header_width) {
      col_width[index] = header_width;
    }
    if (isSortOn[index]) {
      if (col_width[index] < button_size) {
        col_width[index] = button_size;
      }
    }

  }

  //=================================================================
  public Dimension getPreferredSize() { return preferredSize; }
  //=================================================================

  //=================================================================
  public void itemStateChanged (ItemEvent e) {
  //=================================================================

    // used to find out how the event occurred.

    String item_selected = e.getItemSelectable().getSelectedObjects()[0].toString();
    // The source identifies which column's choice fired; the loop below matches it by reference
    // against `sortChoices`.
    Object item_source   = e.getSource();

    for (int col = 0; col <= index; col++) {
      if (item_source == sortChoices[col]) {
        // Taking the first key moves it to this column. If this column held the second or third
        // key, that key is cleared to 999 and its label re-enabled for all columns. "First" is
        // then disabled on every other column.
        if (item_selected == sortItems[1]) {
          first_key = col;
          if (first_key == second_key) {
            for (int cl = 0; cl <= index; cl++) { selected[cl][2] = true; }
            second_key = 999;
          }
          else if (first_key == third_key) {
            for (int cl = 0; cl <= index; cl++) { selected[cl][3] = true; }
            third_key = 999;
          }
          for (int cl = 0; cl <= index; cl++) {
            if (cl != col) { selected[cl][1] = false; }
          }
        }
        // Same rule for the second key: a clashing first or third key on this column is released.
        if (item_selected == sortItems[2]) {
          second_key = col;
          if (second_key == first_key) {
            for (int cl = 0; cl <= index; cl++) { selected[cl][1] = true; }
            first_key = 999;
          }
          else if (second_key == third_key) {
            for (int cl = 0; cl <= index; cl++) { selected[cl][3] = true; }
            third_key = 999;
          }
          for (int cl = 0; cl <= index; cl++) {
            if (cl != col) { selected[cl][2] = false; }
          }
        }
        // Same rule for the third key: a clashing first or second key on this column is released.
        if (item_selected == sortItems[3]) {
          third_key = col;
          if (third_key == first_key) {
            for (int cl = 0; cl <= index; cl++) { selected[cl][1] = true; }
            first_key = 999;
          }
          else if (third_key == second_key) {
            for (int cl = 0; cl <= index; cl++) { selected[cl][2] = true; }
            second_key = 999;
          }
          for (int cl = 0; cl <= index; cl++) {
            if (cl != col) { selected[cl][3] = false; }
          }
        }
        // Choosing no sort releases whichever key this column held and re-enables that label for
        // every column; a column holds at most one key, so only one branch applies.
        if (item_selected == sortItems[0]) {
          if (col == first_key) {
            for (int cl = 0; cl <= index; cl++) {
              selected[cl][1] = true;
              first_key = 999;
            }
          }
          else if (col == second_key) {
            for (int cl = 0; cl <= index; cl++) {
              selected[cl][2] = true;
              second_key = 999;
            }
          }
          else if (col == third_key) {
            for (int cl = 0; cl <= index; cl++) {
              selected[cl][3] = true;
              third_key = 999;
            }
          }
        }
      }
    }

    for (int col = 0; col <= index; col++) {
      if (isSortOn[col]) {

        // The current choice is read before `removeAll` clears the list, so it can be reselected
        // after the list is rebuilt from the `selected` flags.
        String item_saved = sortChoices[col].getSelectedItem();
        sortChoices[col].removeAll();

        if (selected[col][0]) { sortChoices[col].addItem(sortItems[0]); }
        if (selected[col][1]) { sortChoices[col].addItem(sortItems[1]); }
        if (selected[col][2]) { sortChoices[col].addItem(sortItems[2]); }
        if (selected[col][3]) { sortChoices[col].addItem(sortItems[3]); }

        sortChoices[col].select(item_saved);
      }
    }
  }

  //=================================================================
  public void drawHeading () {
  //=================================================================

    int     y_scroll = 0;
    int     total_headerWidth = 0;

    // calculate dimensions

    for (int col = 0; col < total_columns; col++) {
      total_headerWidth += col_width[col];
      // If any column sorts, the title row is pushed down by `56 - fontPoint` to leave a band for
      // the drop-downs; size 12 gives 44.
      if (isSortOn[col]) { y_scroll = 56-fontPoint; }
    }

    // For example, `start_y` 0, `y_scroll` 44 and `row_height` 18 give a height of 64; the width
    // adds 10 to the summed column widths.
    preferredSize.height = start_y + y_scroll + row_height + 2;
    preferredSize.width  = total_headerWidth + 10;
    setSize (preferredSize.width, preferredSize.height);

    // `validate` lays out the panel again after its size and children changed.
    validate();

  }

  //=================================================================
  public void paint (Graphics g) {
  //=================================================================

    int     x = 0;
    int     y_scroll = 0;
    int     total_headerWidth = 0;

    g.setFont (font1);
    g.setColor (f1_color);

    // calculate dimensions

    for (int col = 0; col < total_columns; col++) {
      total_headerWidth += col_width[col];
      if (isSortOn[col]) { y_scroll = 56-fontPoint; }
    }

    // `paint` repeats the sizing from `drawHeading`, so widths changed by later `addColumn` calls
    // still take effect on the next repaint.
    preferredSize.height = start_y + y_scroll + row_height + 2;
    preferredSize.width  = total_headerWidth + 10;
    setSize (preferredSize.width, preferredSize.height);

    for (int col = 0; col < total_columns; col++) {

      if (col == 0) {
        x = start_x;
      }
      else {
        // Each column starts where the previous one ends, so x is `start_x` plus the widths of all
        // earlier columns.
        x += col_width[col - 1];
      }

      if (isSortOn[col]) {
        // Drop-downs go into the band above the title row; at size 12 they sit at `start_y + 20`
        // while the row starts at `start_y + 44`.
        sortChoices[col].setLocation(x + 1, start_y + fontPoint + 8);
      }
    }

    // The box spans the summed widths only; the extra 10 pixels of panel width stay outside it.
    g.drawRect(start_x, start_y+y_scroll, total_headerWidth, row_height);

    for (int col = 0; col < total_columns; col++) {
      if (col == 0) {
        x = start_x;
      }
      else {
        x += col_width[col - 1];
      }

      // Titles are indented 5 pixels, which matches the 5 added to the title width in `addColumn`.
      g.drawString (colNames[col], x + 5, start_y + y_scroll + baseline);

      if ( col > 0 && col - 1 < total_columns ) {
        // A vertical separator is drawn at the left edge of every column except the first.
        g.drawLine(x, start_y + y_scroll, x, start_y + y_scroll + row_height);

      }
    }
  }

  //=================================================================
  public void getPrintData (rsConfigPrintData p) {
  //=================================================================

    for (int col = 0; col < total_columns; col++) {
      // Header cells use zero-based column positions, with empty strings for columns never added.
      p.setHeaderCell(col, colNames[col]);
    }
  }

  //=================================================================
  public void resetSortButtons () {
  //=================================================================

    for (int col = 0; col <= index; col++) {
      if (isSortOn[col]) {

        // The lists and flags are restored, but `first_key`, `second_key` and `third_key` keep
        // their values.
        sortChoices[col].removeAll();

        sortChoices[col].addItem(sortItems[0]);
        sortChoices[col].addItem(sortItems[1]);
        sortChoices[col].addItem(sortItems[2]);
        sortChoices[col].addItem(sortItems[3]);

        for (int sel = 0; sel < 4; sel++) {
          selected[col][sel] = true;
        }
      }
    }
  }
}
