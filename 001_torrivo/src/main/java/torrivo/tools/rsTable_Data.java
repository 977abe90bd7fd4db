/*
 * Holds the body rows of a table as strings, lays them out in text lines and draws them as a grid
 * on a canvas, with row selection by mouse plus the Shift and Ctrl keys. addData stores rows up to
 * the capacity given at construction. drawData then shrinks the row count to the rows stored,
 * widens columns, works out each row's line count and rectangle, and sizes the canvas. paint and
 * rowAt rely on that layout. Column widths are copied from the rsTable_Heading at construction and
 * written back to it by drawData, so heading and body line up.
 */
package torrivo.tools;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import torrivo.info.rsConfigPrintData;
import torrivo.panels.rsTorrivoApplet;

/**
 * Canvas that draws all the body rows of an rsTable, with the column layout of its
 * rsTable_Heading. drawData sizes the canvas to hold every row, so it is shown inside a scroll
 * pane. Rows can wrap onto several text lines; selection is kept per row in bSelected.
 */
public class rsTable_Data extends Canvas implements
   MouseListener,
   MouseMotionListener,
   KeyListener
{
   /**
    * Rows by columns, every cell filled with "" at construction, so unset cells compare and print
    * as empty.
    */
   public  String[][]    data;
   /**
    * Empty until drawData, so before that rowAt finds no row and paint draws only the background.
    */
   public  Rectangle[]   rowRect;
   public  boolean[]     bSelected;
   int                   total_columns;
   public int            total_rows;
   /**
    * Rows stored so far; total_rows stays the capacity until drawData sets it to this.
    */
   int                   count;
   /**
    * Column indexes used by qsort, with 999 for an unused key.
    */
   int                   final_key1;
   int                   final_key2;
   int                   final_key3;
   int                   row_height;
   /**
    * Baseline offset from the top of a text line; one pixel less when app.onMicrosoftWindows() is
    * false.
    */
   int                   base;
   public int            start_x;
   public int            start_y;
   int                   total_width;
   int                   col_width[];
   /**
    * Longest cell text of each column by character count, not pixel width; drawData measures it to
    * widen NO-wrap columns.
    */
   String                longest[];
   Font                  f;
   FontMetrics           fm;
   int                   isWrapOn[];
   rsTable_Heading       tts;
   Color f_color;
   Color bk_color;

   /**
    * Line counts and first lines are set by drawData; startline feeds getRowLocation.
    */
   int height[];                // number of lines table cell content need
   int startline[];             // number of first line of each row in the table
   int totalTableLines;

   private static final int YES = 1;
   private static final int NO  = 2;

   private boolean ctrl_pressed  = false;
   private boolean shft_pressed  = false;
   /**
    * -999 means no earlier click, so the first Shift-click selects only the clicked row.
    */
   private int last_clicked_row = -999;
   /**
    * 0 allows Shift ranges, Ctrl toggles and drag selection, 1 keeps at most one row selected, and
    * 2 ignores mouse selection.
    */
   private short rowSelectType;

   rsTable_Data(rsTorrivoApplet app, int rows, rsTable_Heading tts, short type)
   {
      this.tts           = tts;
      total_columns      = tts.total_columns;
      total_rows         = rows;
      rowSelectType      = type;

      height    = new int[total_rows];
      startline = new int[total_rows];
      rowRect   = new Rectangle[0];
      bSelected = new boolean[total_rows];
      longest   = new String[total_columns];
      data      = new String[total_rows][total_columns];
      col_width = new int[total_columns];
      isWrapOn  = new int[total_columns];

      f  = tts.font2;
      f_color  = tts.f_color;
      bk_color = tts.b_color;

      fm  = getFontMetrics(f);
      base = fm.getHeight();
      row_height = base+2;
      // The adjustment comes after row_height is taken, so it moves the text baseline but not the
      // row spacing.
      if (!app.onMicrosoftWindows()) base-=1;

      for (int i=0; i< total_rows; i++)
         for (int j=0; j< total_columns; j++)
            data[i][j] = "";

      for (int j=0; j< total_columns; j++)
      {
         longest[j]   = "";
         isWrapOn[j]  = tts.isWrapOn[j];
         col_width[j] = tts.col_width[j];
      }

      addMouseListener(this);
      addMouseMotionListener(this);
      addKeyListener(this);
   }

   public void addData(String [] d)
   {
      // Rows beyond the capacity given at construction are reported on standard output and
      // dropped.
      if (count >= total_rows)
      {
         System.out.println("This table can only fit " + total_rows
                            + " records. Ignored following record...");
         return;
      }
      for (int j=0; j<total_columns; j++)
      {
         // d must hold at least total_columns strings; extra entries are ignored.
         data[count][j] = d[j];
         if (data[count][j].length() > longest[j].length())
            longest[j] = data[count][j];
      }
      count++;
   }

   public void getPrintData(rsConfigPrintData s)
   {
      for (int i=0; i<count; i++)
         for (int j=0; j<total_columns; j++)
         {
            String data_item = printACell(i,j);
            // Wrapped cells reach the print data as lines joined by "\n", and empty cells as ".".
            s.setDataCell(i,j,data_item.equals("") ? "." : data_item);
         }
   }

   /**
    * Each key is a column index, and 999 means the key is unused.
    */
   public void sort(int k1, int k2, int k3)
   {
      final_key1 = 999;
      final_key2 = 999;
      final_key3 = 999;
  
// 999 marks an unused key; the given keys are applied in order.
// With no key given, sort by columns 0, 1 and 2, as far as the table has them.

      if (k1==999 && k2==999 && k3==999)
      {
         final_key1 = 0;
         final_key2 = total_columns > 1 ? 1 : 999;
         final_key3 = total_columns > 2 ? 2 : 999;
      }
      else if (k1==999 && k2!=999 && k3==999)
      {
         final_key1 = k2;
      }
      else if (k1==999 && k2==999 && k3!=999)
      {
         final_key1 = k3;
      }
      else if (k1==999 && k2!=999 && k3!=999)
      {
         final_key1 = k2;
         final_key2 = k3;
      }
      else if (k1!=999 && k2==999 && k3!=999)
      {
         final_key1 = k1;
         final_key2 = k3;
      }
      else
      {
         final_key1 = k1;
         final_key2 = k2;
         final_key3 = k3;
      }  

      int a = 0;
      int b = count-1;

      // Sorts only the stored rows, 0 to count-1, in place.
      qsort(a, b);
   }

   private void qsort(int a, int b)
   {
      int t, last;

      if (a >= b) return;
      // The middle row becomes the pivot at a. Rows ordered before it move into a..last, and the
      // pivot is then swapped to last and both sides are sorted.
      swap(a, (a+b)/2);

      last = a;
      for (int i=a+1; i<=b; i++)
      {
         // Case is ignored by comparing both strings mapped to upper and then lower case. A later
         // key is compared only when the earlier keys are equal, and rows equal on every key stay
         // to the right of the pivot.
         t = data[i][final_key1].toUpperCase().toLowerCase().compareTo(
             data[a][final_key1].toUpperCase().toLowerCase());
         if (t == 0)
         {
            if (final_key2 != 999)
            {
               int tt = data[i][final_key2].toUpperCase().toLowerCase().compareTo(
                   data[a][final_key2].toUpperCase().toLowerCase());
               if (tt == 0)
               {
                  if (final_key3 != 999)
                  {
                     int ttt = data[i][final_key3].toUpperCase().toLowerCase().compareTo(
                         data[a][final_key3].toUpperCase().toLowerCase());
                     if (ttt < 0)
                     {
                        last++;
                        swap(last,i);
                     }
                  }
               }
               else if (tt < 0)
               {
                  last++;
                  swap(last,i);
               }
            }
         }
         else if (t < 0)
         {
            last++;
            swap(last, i);
         }
      } 

      swap(a, last);
      qsort(a, last-1);
      qsort(last+1, b);
   }

   /**
    * Moves the cells, the line count and the selection flag together, so a row keeps its selection
    * after sorting.
    */
   private void swap(int x, int y)
   {
      int i = 0, k = 0;
      String temp[];
      temp = new String[total_columns];

      for (i = 0; i < total_columns; i++)
      {
         temp[i]   = data[x][i];
         data[x][i] = data[y][i];
         data[y][i] = temp[i];
      }

      temp = null;

      k = height[x];
      height[x] = height[y];
      height[y] = k;

      boolean b = bSelected[x];
      bSelected[x] = bSelected[y];
      bSelected[y] = b;

   }

   public void keyTyped(KeyEvent e){}

   public void keyReleased(KeyEvent e)
   {
      // Shift and Ctrl are tracked from key events, so they take effect only while the canvas has
      // keyboard focus; mousePressed clears both after each press.
      if (e.getKeyCode() == 17 /*KeyEvent.VK_CONTROL*/) ctrl_pressed = false;
      else if (e.getKeyCode() == 16 /*KeyEvent.VK_SHIFT*/) shft_pressed = false;
   }

   public void keyPressed(KeyEvent e)
   {
      if (e.getKeyCode() == 17 /*KeyEvent.VK_CONTROL*/) ctrl_pressed = true;
      else if (e.getKeyCode() == 16 /*KeyEvent.VK_SHIFT*/) shft_pressed = true;
   }

   public void mouseMoved(MouseEvent e) {}

   public void mouseDragged(MouseEvent e)
   {
      // drag selection only in multi-row mode
      if (rowSelectType != 0) return;
      int i = rowAt(e.getX(), e.getY());
      // Dragging only adds rows to the selection and never clears any.
      if (i >= 0 && !bSelected[i])
      {
         bSelected[i] = true;
         repaint();
      }
   }

   public void mouseClicked(MouseEvent e) {}
   public void mouseReleased(MouseEvent e) {}
   public void mouseEntered(MouseEvent e){}
   public void mouseExited(MouseEvent e){}

   /** The row drawn at x, y, or -1. */
   int rowAt(int x, int y)
   {
      for (int i=0; i<rowRect.length; i++)
         if (rowRect[i].contains(x, y)) return i;
      return -1;
   }

   public void mousePressed(MouseEvent e)
   {
      int i = rowAt(e.getX(), e.getY());
      // Clicking outside the rows, or in mode 2, drops any pending Shift or Ctrl state without
      // changing the selection.
      if (rowSelectType == 2 || i < 0)
      {
         shft_pressed = ctrl_pressed = false;
         return;
      }
      if (rowSelectType == 1) shft_pressed = false;

      int prev = last_clicked_row;
      last_clicked_row = i;
      if (shft_pressed)
      {
         if (prev == -999) prev = i;
         // Selects the inclusive range between the previous and current click and keeps other
         // selected rows: with the previous click on row 2 and a click on row 5, rows 2 to 5 are
         // selected.
         for (int k = Math.min(prev, i); k <= Math.max(prev, i); k++)
            bSelected[k] = true;
      }
      else if (ctrl_pressed)
      {
         boolean b = !bSelected[i];
         // In mode 1, a Ctrl-click that selects a row first clears all the others; a Ctrl-click on
         // a selected row only deselects it.
         if (b && rowSelectType == 1)
            for (int k=0; k<total_rows; k++) bSelected[k] = false;
         bSelected[i] = b;
      }
      else
         selectRow(i);
      shft_pressed = ctrl_pressed = false;
      repaint();
   }

   /** Selects row i alone. */
   public void selectRow(int i)
   {
      for (int k=0; k<total_rows; k++)
         bSelected[k] = (k == i);
      repaint();
   }

   /** Top left corner of row i in the canvas, for scrolling it into view. */
   public Point getRowLocation(int i)
   {
      // A row outside the range gives the origin.
      if (i < 0 || i >= total_rows) return new Point(0, 0);
      return new Point(0, start_y + startline[i] * row_height);
   }

   /**
    * Must run after rows change and before painting: shrinks total_rows to count, clears the
    * selection, widens NO-wrap columns, lays out the lines and sizes the canvas to all the rows.
    */
   public void drawData()
   {
      total_width = 0;
      if (total_rows != count)
         total_rows = count;
      if (bSelected.length != total_rows)
         bSelected = new boolean[total_rows];
      for (int i=0; i<total_rows; i++)
         bSelected[i] = false;

      for (int j=0; j<total_columns; j++)
      {
         // A NO-wrap column narrower than its longest text plus 3 pixels becomes that text width
         // plus 5, which leaves the 3-pixel left padding used by drawRowText.
         if (isWrapOn[j] == NO && fm.stringWidth(longest[j]) > col_width[j]-3)
            col_width[j] = fm.stringWidth(longest[j])+5;
         // Writing the width back keeps the heading columns aligned with the body.
         tts.col_width[j] = col_width[j];
         total_width += col_width[j];
      }

      int l = 0;
      rowRect = new Rectangle[total_rows];
      for (int i=0; i<total_rows; i++)
      {
         startline[i] = l;
         height[i] = 1;
         for (int j=0; j<total_columns; j++)
            height[i] = Math.max(height[i], formatCellData(data[i][j], j).length);
         rowRect[i] = new Rectangle(start_x, start_y + l*row_height, total_width, height[i]*row_height);
         l += height[i];
      }
      totalTableLines = l;

      // The extra 2 pixels leave room for the bottom and right grid lines.
      Dimension d = new Dimension(start_x + total_width + 2, start_y + l*row_height + 2);
      setPreferredSize(d);
      setSize(d);
      repaint();
   }

   public void paint(Graphics g)
   {
      Dimension d = getSize();
      g.setColor(bk_color);
      g.fillRect(0, 0, d.width, d.height);
      // Nothing is drawn until drawData has laid out every row.
      if (totalTableLines == 0 || rowRect.length != total_rows) return;

      g.setFont(f);
      int yy = start_y;
      for (int i=0; i<total_rows; i++)
      {
         if (bSelected[i])
         {
            g.setColor(Color.lightGray);
            g.fillRect(rowRect[i].x, rowRect[i].y, rowRect[i].width, rowRect[i].height);
         }
         g.setColor(f_color);
         drawRowText(g, rowRect[i], i);
         // Each row draws its own top border; the line after the loop closes the last row.
         g.drawLine(start_x, rowRect[i].y, start_x+total_width, rowRect[i].y);
         yy = rowRect[i].y + rowRect[i].height;
      }
      g.drawLine(start_x, yy, start_x+total_width, yy);
      int xx = start_x;
      g.drawLine(xx, start_y, xx, yy);
      for (int j=0; j<total_columns; j++)
      {
         xx += col_width[j];
         // One vertical line at the left edge and one after each column.
         g.drawLine(xx, start_y, xx, yy);
      }
   }

   private void drawRowText(Graphics g,Rectangle aRowRect, int i)
   {
      Graphics ng = g;
      String[] output;

      int xx = 0;

      for (int j=0; j<total_columns; j++)
      {
         // Column starts are accumulated from the widths, beginning at the row's x.
         if (j==0) xx = aRowRect.x; 
         else      xx += col_width[j-1];

         output = formatCellData(data[i][j], j);
  
         // Line m of a cell is drawn m row heights below the row's first baseline.
         for (int m=0; m<output.length; m++)
            ng.drawString(output[m], xx+3,  m*row_height+ (aRowRect.y+base)); 
      }
      ng = null;
   }
   private String printACell(int i, int j)
   {  
      String s="";
      String[] output;
      output = formatCellData(data[i][j], j);
      for (int m=0; m<output.length; m++)
       { 
         if (m>0)s += "\n";
         s += output[m];
       }
      output = null;
      return s;
   }

   public String[] formatCellData(String cell_data,int col_index) 
   {
      // Uses the current column width, which drawData may already have widened, so the line breaks
      // depend on whether drawData has run.
      return rsTable_Data2.formatCellData(cell_data, fm, col_width[col_index], isWrapOn[col_index] == YES);
   }
}
