/*
 * Holds a fixed-capacity grid of cell strings and draws it on an AWT canvas as a table whose rows
 * can grow to several text lines when cells wrap or contain newlines, with column widths taken
 * from an rsTable_Heading. Rows are filled with addData, then computeDisplayLines must run to fix
 * column widths, per-row line heights and start lines before reDraw paints the rows visible from
 * firstDisplayLine. Each reDraw rebuilds rowRect and rowId, which the mouse handlers and
 * repaintARow use to map screen positions to data rows. Sorting reorders rows in place by up to
 * three columns, and each swap is reported to an optional callback. Selection follows
 * rowSelectType with Ctrl and Shift held state, and an optional last status row is kept out of
 * sorting and selection.
 */
package torrivo.tools;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import torrivo.info.rsConfigPrintData;
import torrivo.panels.rsTorrivoApplet;
import torrivo.panels.rsVolCkdAssign;

/**
 * Draws, sorts and selects rows of a text table, and listens to its own mouse and key events.
 */
public class rsTable_Data2 extends Canvas implements
   MouseListener,
   MouseMotionListener,
   KeyListener
{
   /**
    * Cell text indexed [row][column]; swap exchanges whole rows, and insertSomeRows and
    * deleteSomeRows replace the whole array.
    */
   public  String[][]    data;
   /**
    * Screen rectangles of the rows drawn by the last reDraw, indexed by display position rather
    * than data row.
    */
   public  Rectangle[]   rowRect;
   /**
    * Selection flag per data row, swapped together with the row's cells during sorting.
    */
   public  boolean[] bSelected;
   int                   total_columns;
   /**
    * Starts as the capacity given to the constructor; computeDisplayLines lowers it to count.
    */
   public int            total_rows;
   /**
    * Number of rows filled so far by addData, which is also the next free row.
    */
   int                   count;
   /**
    * Column indices that qsort compares in order; 999 means the key is unused.
    */
   int                   final_key1;
   int                   final_key2;
   int                   final_key3;
   int                   row_height;
   /**
    * Baseline offset of text within a row: the font height, or one pixel less when not on Windows.
    */
   int                   base;
   public int            start_x;
   public int            start_y;
   int                   total_width;
   int                   col_width[];
   String                longest[];
   Font                  f;
   Font                  f1;
   FontMetrics           fm;
   FontMetrics           fm1;
   /**
    * Per-column wrap mode copied from the heading, compared against YES and NO.
    */
   int                   isWrapOn[];
   rsTable_Heading              tts;
   rsTable_Display       tdCallback = null;
   rsVolCkdAssign        pnlCallback = null;
   Color f_color;
   Color f1_color;
   Color bk_color;

   int height[];                // number of lines table cell content need
   int startline[];             // number of first line of each row in the table

   /**
    * Only YES wraps a column's text; NO also lets computeDisplayLines widen the column to fit its
    * longest value.
    */
   private static final int YES = 1;
   private static final int NO  = 2;
   private static final int DONTCARE = 3;

   /**
    * Modifier keys seen as held by keyPressed; a mouse press that uses them clears them again.
    */
   private boolean ctrl_pressed  = false;
   private boolean shft_pressed  = false;
   private boolean bHasStatusRow = false;

   /**
    * -999 means no row has been clicked yet, so a first Shift-click selects only the clicked row.
    */
   private int last_clicked_row = -999;
   private int prev_clicked_row;
   /**
    * 0 allows multi-row and drag selection, 1 allows a single row, 2 disables selection.
    */
   private short rowSelectType;

   /**
    * firstDisplayLine is the scroll position counted in text lines, not rows; totalTableLines is
    * the sum of all row heights; displayLines is how many lines fit in the canvas.
    */
   public int firstDisplayLine, totalTableLines, displayLines; 
   /**
    * Data row shown at each display position; entries are consecutive, starting at the first
    * visible row.
    */
   int[] rowId; 
   int displayRows;

   /**
    * Takes column count, fonts, colours, wrap flags and starting widths from the heading, and
    * sizes every per-row array to the given row capacity.
    */
   rsTable_Data2(rsTorrivoApplet app, int rows, rsTable_Heading tts, short type)
   {
      int i, j;

      this.tts           = tts;
      total_columns      = tts.total_columns;
      total_rows         = rows;
      rowSelectType      = type;
      start_x            = 0;
      start_y            = 0;
      firstDisplayLine   = 0;
      bHasStatusRow      = false;

      height = new int[total_rows];
      startline = new int[total_rows];

      bSelected      = new boolean[total_rows];
      longest        = new String[total_columns];
      data           = new String[total_rows][total_columns];
      col_width      = new int[total_columns];
      isWrapOn       = new int[total_columns];

      count          = 0;

      f1 = tts.font1;
      f  = tts.font2;

      f1_color = tts.f1_color;
      f_color  = tts.f_color;
      bk_color = tts.b_color;

      fm  = getFontMetrics(f);
      fm1 = getFontMetrics(f1);
      base = fm.getHeight(); 
      // Two pixels of padding per text line, so a row of height h lines is h*(fontHeight+2) pixels
      // tall.
      row_height = base+2;

      if (!app.onMicrosoftWindows()) base-=1;

      for (i=0; i< total_rows; i++)
      {
         for (j=0; j< total_columns; j++)
         {
            // Cells start empty rather than null, because addData, computeDisplayLines and drawing
            // call length and measure width on every cell.
            data[i][j]        = "";
         }
      }

      for (j=0; j< total_columns; j++)
      {
         // Empty start values let the first real value of any length become the longest.
         longest[j]           = "";
         isWrapOn[j]          = tts.isWrapOn[j]; 
         col_width[j]         = tts.col_width[j]; 
      }

      addMouseListener(this);
      addMouseMotionListener(this);
      addKeyListener(this);
   }

   /**
    * Copies one record into the next free row and keeps, per column, the longest string (by
    * character count) for later width fitting; d needs at least total_columns non-null entries.
    */
   public void addData(String [] d)
   {
      int j;

      // Once capacity is reached, further records are printed to standard output and dropped.
      if (count >= total_rows)
      {
         System.out.println("This table can only fit " + total_rows
                            + " records. Ignored following record...");
         for (j=0; j<total_columns; j++)
         {
            System.out.println("data : " + d[j]);
         }
         return;
      }
      for (j=0; j<total_columns; j++)
      {
         data[count][j] = d[j];
            if (data[count][j].length() > longest[j].length())
            longest[j] = data[count][j];
      }   
      count++;
   }

   /**
    * Hands the print data each filled cell as its wrapped text, with wrapped lines joined by
    * newlines; an empty cell is sent as "." instead.
    */
   public void getPrintData(rsConfigPrintData s)
   {
      int i, j;
      String data_item;
      for (i=0; i<count; i++)
      {
         for (j=0; j<total_columns; j++)
         {
            data_item = printACell(i,j);
            if (data_item.equals(""))
               data_item = ".";
            s.setDataCell(i,j,data_item);
         }
      }
   }

   public synchronized void setSortCallback(rsTable_Display tdCallback) 
   {
      this.tdCallback = tdCallback;
   }

   public synchronized void setSortCallback(rsVolCkdAssign pnlCallback) 
   {
      this.pnlCallback = pnlCallback;
   }

   /**
    * Gaps in the keys are closed up so the first key in use is always final_key1: sort(999,4,999)
    * sorts by column 4 alone, and sort(2,999,5) sorts by 2 then 5; when k1 is given and k3 is 999,
    * the else branch applies, so sort(3,999,999) sorts by column 3 alone.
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

      // Only filled rows are sorted; with a status row it stays last, so with count 5 rows 0 to 3
      // are sorted.
      int a = 0;
      int b = count-1;

      if (bHasStatusRow) b--;

      qsort(a, b);
   }

   /**
    * Recursive quicksort on rows a to b: the middle row is swapped to a as the pivot, rows
    * ordering strictly before it are gathered after a, and the pivot is then swapped into place
    * between the two parts; rows equal on every key stay in the right part, and equal rows may
    * change order.
    */
   private void qsort(int a, int b)
   {
      int t, last;

      if (a >= b) return;
      swap(a, (a+b)/2);

      last = a;
      for (int i=a+1; i<=b; i++)
      {
         // Upper then lower casing makes the comparison ignore case, so "b" sorts after "A";
         // values compare as text, so "10" sorts before "9".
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
    * Exchanges the cells, line height and selection flag of two rows, then lets any registered
    * callback mirror the same exchange in its own data.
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

      if (tdCallback!= null) tdCallback.swapEvent(x, y);
      if (pnlCallback!= null) pnlCallback.swapData(x, y);
   }

   public void keyTyped(KeyEvent e){}

   public void keyReleased(KeyEvent e)
   {
      if (e.getKeyCode() == 17 /*KeyEvent.VK_CONTROL*/) ctrl_pressed = false;
      else if (e.getKeyCode() == 16 /*KeyEvent.VK_SHIFT*/) shft_pressed = false;
   }

   public void keyPressed(KeyEvent e)
   {
      if (e.getKeyCode() == 17 /*KeyEvent.VK_CONTROL*/) ctrl_pressed = true;
      else if (e.getKeyCode() == 16 /*KeyEvent.VK_SHIFT*/) shft_pressed = true;
   }

   public void mouseMoved(MouseEvent e) {}

   /**
    * Selects each visible row under the pointer while dragging and never deselects; the status
    * row, the last data row, is skipped, and rowRect must already exist from a reDraw.
    */
   public void mouseDragged(MouseEvent e)
   {
      int j;

      // drag selection only in multi-row mode
      if (rowSelectType != 0) return;

      for (j=0; j<displayRows; j++)
      {
         if (rowRect[j].contains(e.getX(), e.getY()) &&
             (!bHasStatusRow || rowId[j]<(total_rows-1)))
         {
            bSelected[rowId[j]] = true;
            repaintARow(j);
         }
      }
   }

   public void mouseClicked(MouseEvent e) {}
   public void mouseReleased(MouseEvent e) {}
   public void mouseEntered(MouseEvent e){}
   public void mouseExited(MouseEvent e){}
   /**
    * Finds the visible row under the pointer and applies a Shift range, a Ctrl toggle or a plain
    * click, repainting only changed rows that are on screen.
    */
   public void mousePressed(MouseEvent e)
   {
      int j, k, b;
      int kk=0;

      // no row selection
      if (rowSelectType == 2)
      {
         shft_pressed = false;
         ctrl_pressed = false;
         return;
      }
      // single row selection
      if (rowSelectType == 1)shft_pressed = false;
                  
       for (j=0; j<displayRows; j++)
      {
         if (!rowRect[j].contains(e.getX(), e.getY())) continue;

         rowRect[j].getBounds();

         this.getGraphics();

         prev_clicked_row = last_clicked_row;
         last_clicked_row = rowId[j];
         // Shift adds every row between the previous and current clicked rows, inclusive, to the
         // selection without clearing others.
         if (shft_pressed)    
         {
            if (prev_clicked_row == -999)
               prev_clicked_row  = last_clicked_row;
            if (prev_clicked_row < last_clicked_row) 
                k = prev_clicked_row;
            else k = last_clicked_row;        
            if (prev_clicked_row < last_clicked_row) 
                b = last_clicked_row;
            else b = prev_clicked_row;        
            for(int i=k; i<= b; i++)
            {
               bSelected[i]=true;
               // Turns data row i into its display position; if display row 2 shows data row 7,
               // rows 4 to 7 map to positions -1 to 2, and -1 is off screen and skipped.
               kk= j+i-rowId[j];
               if (kk>=0 && kk<displayRows) 
                  repaintARow(kk);
            }
            shft_pressed = false;
            ctrl_pressed = false;
            break;
         }
         else  if (ctrl_pressed)
         {
            if(bSelected[rowId[j]] ==  false) 
            {
               bSelected[rowId[j]]=true;
               if (rowSelectType == 1)
               {
                  for (int i=0; i<total_rows; i++)
                  {
                     if (i == rowId[j]) continue;
                     if (bSelected[i]) 
                     {
                        bSelected[i]=false;
                        b= j+i-rowId[j];
                        if (b>=0 && b<displayRows) 
                           repaintARow(b);
                     }
                  }
               }
            } 
            else bSelected[rowId[j]]=false;
            ctrl_pressed = false;
            shft_pressed = false;
         }
         else if (!ctrl_pressed) 
         {
            if(bSelected[rowId[j]] ==  false)
            {
               bSelected[rowId[j]]=true;
               for (int i=0; i<total_rows; i++)
               {
                  if (i == rowId[j]) continue;
                  if (bSelected[i]) 
                  {
                     bSelected[i]=false;
                     b= j+i-rowId[j];
                     if (b>=0 && b<displayRows)
                       repaintARow(b);
                  }
               }
               break;
            }
            else
            {
               for (int i=0; i<total_rows; i++)
               {
                  if ( i == rowId[j]) continue;
                  if (bSelected[i])
                  {
                     bSelected[i]=false;
                     b= j+i-rowId[j];
                     if (b>=0 && b<displayRows)
                       repaintARow(b);
                  }
               }
            }
         }

         break;
      }

      // last line is status line, don't let users select it. 
      if (bHasStatusRow && bSelected[total_rows-1] == true)
          bSelected[total_rows-1] = false;

      // j equals displayRows when the press hit no row, so nothing is repainted then.
      if (j < displayRows)
         repaintARow(j); 

      return;
   }

   public void paint(Graphics g)
   {
     reDraw(g);
   }

   /**
    * Must run after the data is loaded and before reDraw: it clears the selection, fixes column
    * widths, and works out each row's line height and start line from the wrapped cell text.
    */
   public void computeDisplayLines()
   {
      int i, j, l;
      this.validate();
      // The extra line covers a partly visible row at the bottom.
      displayLines =  getPreferredSize().height / row_height +1;

      total_width = 0;
      // Unused capacity is dropped here, so later loops cover only filled rows.
      if (total_rows != count)
         total_rows = count;
 
      for (i=0; i<total_rows; i++)
         bSelected[i] = false;

      for (j=0; j<total_columns; j++)
      {
         if (isWrapOn[j] ==  NO)
         {
            // A non-wrapping column narrower than its longest value plus margin is widened to that
            // value's width plus 5, and the heading gets the same width so headers line up.
            if ( fm.stringWidth(longest[j]) > col_width[j]-3)
               col_width[j] = fm.stringWidth(longest[j])+5;
         }
         tts.col_width[j] = col_width[j];
         total_width += col_width[j];
      }

      l = 0;
      for (i=0; i<total_rows; i++)
      {
         startline[i] = l;
         height[i] = 1;
         for (j=0; j<total_columns; j++)
         {
             String[] wrap = formatCellData(data[i][j], j);
             height[i] = Math.max(height[i], wrap.length);
         }
         l += height[i];
      }
      totalTableLines = l;
   }

   /**
    * whichRow is a display position from the last reDraw, not a data row; it repaints that row's
    * background, text and column separators directly on the canvas.
    */
   public void repaintARow(int whichRow)
   {
      Graphics g = this.getGraphics();

      g.setFont(f);
      if (bSelected[rowId[whichRow]])
         g.setColor(Color.lightGray);
      else
         g.setColor(bk_color);
      // The fill is inset one pixel so the row's grid lines stay visible.
      g.fillRect(rowRect[whichRow].x+1, rowRect[whichRow].y+1,
                 rowRect[whichRow].width-1, rowRect[whichRow].height-1);

      g.setColor(Color.black);
      drawRowText(g,rowRect[whichRow], rowId[whichRow]);

      int xx = rowRect[whichRow].x;
      for (int i=0; i<total_columns; i++) 
      {
         xx += col_width[i];
         g.drawLine(xx, rowRect[whichRow].y, xx, 
         rowRect[whichRow].y+ rowRect[whichRow].height);
      }
   }

   /**
    * Paints the rows that overlap lines firstDisplayLine to firstDisplayLine+displayLines and
    * records their rectangles and data rows for the mouse handlers.
    */
   public void reDraw(Graphics g)
   {
   	  Dimension d = getSize();
      int temp, end_display, xx, yy, top; 
      int i, k, h;

      g.setColor(bk_color);
      g.fillRect(0, 0, d.width-1, d.height-1);

      if (totalTableLines == 0) return;

      g.setFont(f);
      end_display = firstDisplayLine + displayLines; 

      // Both line bounds are clamped to the last line so scrolling past the end still shows the
      // final row.
      if (firstDisplayLine >= totalTableLines) 
         firstDisplayLine = totalTableLines-1;
      if (end_display >= totalTableLines)
         end_display = totalTableLines-1;

      k = 0;
      temp = 0;
      for (i=0; i < total_rows; i++)
      {
         int u = startline[i];
         int v = startline[i]+height[i]-1;

         if (firstDisplayLine >= u && firstDisplayLine <= v)
         {
            temp = k = i;
         }
         if (end_display >= u && end_display <= v)
            k = i;
         if (u > end_display) break;
      }

      displayRows = k+1-temp;

      rowRect= new Rectangle[displayRows];
      rowId  = new int[displayRows];

      yy = 0;

      if (firstDisplayLine > startline[temp])
      {
         yy -= (firstDisplayLine-startline[temp]) * row_height;
      }
      // Vertical grid lines start at the first row's top, which may be above the canvas.
      top = yy;

      for (i=0; i<displayRows; i++)
      {
         rowId[i]   = temp + i;  
         h = height[rowId[i]] * row_height;
         rowRect[i] = new Rectangle(start_x, yy, total_width, h);
         if (bSelected[rowId[i]])
         {
            g.setColor(Color.lightGray);
            g.fillRect(start_x, yy, total_width, h);
         }
         g.setColor(f_color);
         drawRowText(g, rowRect[i], rowId[i]);

         g.drawLine(start_x, yy, start_x+total_width,yy);

         yy += h;
      }

      // Closes the table with a bottom line, then draws the left edge and one line after each
      // column.
      g.drawLine(start_x, yy, start_x+total_width, yy);
      xx = start_x;
      g.drawLine(xx, top, xx, yy);
      for (int l=0; l<total_columns; l++) 
      {
         xx += col_width[l];
         g.drawLine(xx, top, xx, yy);
      }

   }

   /**
    * Changes the cell text only; longest values, heights and start lines stay as they were until
    * computeDisplayLines runs again.
    */
   public void updateACell(int i, int j, String s)
   {
          data[i][j]=s;
   }

   /**
    * Stores the given array itself as the row, so later changes to that array show in the table.
    */
   public void updateARow(int i, String[] ss)
   {
          data[i]=ss;
   }

   /**
    * Marks the last data row as a status row, which sort, dragging and clicking then leave alone.
    */
   public void setDisplayStatus()
   {
      bHasStatusRow = true;
   }

   /**
    * Builds a new row array of rows before pos, then the vector's String[] rows, then the rest;
    * row arrays are shared, not copied. With 5 rows and 2 inserted at pos 3 the order is 0, 1, 2,
    * new, new, 3, 4.
    */
   public void insertSomeRows(Vector data_vec, int pos)
   {
      int i, j, cnt = 0;
      String data_copy[][];

      int new_total = total_rows+data_vec.size();
      data_copy = new String[new_total][total_columns];

      for (i=0; i<=pos-1; i++)
      {
         data_copy[cnt++] = data[i];
      }
      for (i=0; i < data_vec.size(); i++)
      {
         data_copy[cnt] = (String[])data_vec.elementAt(i);
         for (j=0; j<total_columns; j++)
         {
            if (data_copy[cnt][j].length() > longest[j].length())
               longest[j] = data_copy[cnt][j];
         }
         cnt++;
      }
      for (i=pos; i<total_rows; i++)
      {
         data_copy[cnt++] = data[i];
      }

      // Row count, heights, start lines and selection are reset to match, so computeDisplayLines
      // must run before the next draw.
      data = data_copy;
      total_rows = cnt;
      count = total_rows;
      height = new int[total_rows];
      startline = new int[total_rows];
      bSelected = new boolean[total_rows];

      for (i=0; i< total_rows; i++)
         bSelected[i] = false;

      data_copy = null;
   }

   /**
    * Drops the rows whose indices appear as Integer values in rows_vec and recomputes each
    * column's longest value from the kept rows.
    */
   public void deleteSomeRows(Vector rows_vec)
   {
      int i, cnt = 0;
      String data_copy[][];

      // The new array is sized by the vector's length, so each entry must be a distinct, in-range
      // row index.
      int new_total = total_rows-rows_vec.size();
      data_copy = new String[new_total][total_columns];

      for (int j=0; j< total_columns; j++)
         longest[j] = "";

      for (i=0; i< total_rows; i++)
      {
         if (!rows_vec.contains(new Integer(i)))  // not in the delete vector
         {
            data_copy[cnt++] = data[i];
            for (int j=0; j<total_columns; j++)
            {
               if (data_copy[cnt-1][j].length() > longest[j].length() ) 
                  longest[j] = data_copy[cnt-1][j];
            }
         }
      }

      data = data_copy;
      total_rows = cnt;
      count = total_rows;
      bSelected = new boolean[total_rows];  
      height = new int[total_rows];
      startline = new int[total_rows];
      for (i=0; i< total_rows; i++)
         bSelected[i] = false;

      data_copy = null;             
   }

   /**
    * Draws each cell's wrapped lines starting 3 pixels inside its column, one row_height apart,
    * with the first baseline at base below the row's top.
    */
   private void drawRowText(Graphics g,Rectangle aRowRect, int i)
   {
      Graphics ng = g;
      String[] output;

      int xx = 0;

      for (int j=0; j<total_columns; j++)
      {
         if (j==0) xx = aRowRect.x; 
         else      xx += col_width[j-1];

         output = formatCellData(data[i][j], j);
  
         for (int m=0; m<output.length; m++)
            ng.drawString(output[m], xx+3,  m*row_height+ (aRowRect.y+base)); 
      }
      ng = null;
   }
   /**
    * Joins a cell's wrapped lines with newlines, in the same layout the screen uses.
    */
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

   /**
    * Uses the table's font and the column's current width, and wraps only columns whose flag is
    * YES.
    */
   public String[] formatCellData(String cell_data,int col_index) 
   {
      return formatCellData(cell_data, fm, col_width[col_index], isWrapOn[col_index] == YES);
   }

   /** The same for a column of the given width, in the given font; rsTable_Data uses it too. */
   static String[] formatCellData(String cell_data, FontMetrics fm, int width, boolean bWrap) 
   {
      String aCellData = cell_data;

      String[] returnStr = null;
      Vector v1 = new Vector(4, 4);

      int i;

      // Explicit newlines split the text first and each piece is fitted separately, so a cell with
      // k newlines gives at least k+1 lines.
      while ((i = aCellData.indexOf("\n")) != -1)
      {
         wrapText(v1,aCellData.substring(0,i), fm, width, bWrap);
         aCellData = aCellData.substring(i+1);
      }
      wrapText(v1,aCellData, fm, width, bWrap);
       
      returnStr = new String[v1.size()];  
      v1.copyInto(returnStr);

      return returnStr;
   }

   /**
    * Appends the lines for one newline-free piece of text to v1: unchanged if it fits within
    * width-3, cut to the prefix lineLimit allows when not wrapping, or else split word by word.
    */
   private static void wrapText(Vector v1, String in_str, FontMetrics fm, int width, boolean bWrap)
   {
      String str1, line, paddedStr;
      String aCellData = in_str;

      int    idx, index, len;

      str1  = null ;
      line  = "";
      index = len  = 0;


      //----- first, test whole string
      if (fm.stringWidth(aCellData) <= width-3)
      {
         v1.addElement(aCellData);
         return;
      }

      if (bWrap)
      {
         line    = "";

         while (aCellData.length() > 0)
         {
            if (line.length()== 0) 
                paddedStr = "";    
            else paddedStr = " ";
                           
            // Takes the next word up to the first space; a space is put before it when the line
            // already has text.
            if ((idx = aCellData.indexOf(" ")) != -1)
            {
                str1 = paddedStr + aCellData.substring(0, idx);
            }
            else
            {
                str1 = paddedStr + aCellData;
                idx = aCellData.length();
            }
            len = str1.length();

            int w = fm.stringWidth(line+str1);
            // The word joins the current line while the whole line stays within width-5.
            if ( w <= width-5)
            {
                line += str1;
                index = idx;
                aCellData = aCellData.substring
                                    (Math.min(aCellData.length(), index+1));
                // The last word ends the loop, so the line is emitted here.
                if (aCellData.length() == 0) v1.addElement(line);
                continue;
            }
            if ( w  >  width-5)
            {
                int ww = fm.stringWidth(line); 
                // A line already wider than half the column is emitted as it is, and the word is
                // tried again on a fresh line.
                if ( ww > width/2)
                {
                    v1.addElement(line);
                    line = "";
                    continue;
                }
                // Otherwise the word is split, and as many characters as fit are put after the
                // current line.
                int m = lineLimit(line, str1, fm, width);
                if (m == 0 && line.length() == 0)
                {
                    // Always take at least one character so the remaining text keeps shrinking.
                    v1.addElement(str1.substring(0, Math.min(1, str1.length())));
                    aCellData = aCellData.substring(1);
                    continue;
                }
                v1.addElement(line+str1.substring(0,m));
                // Resumes in the word right after the part emitted: line "ab", str1 " cdefg" (len
                // 6, idx 5) and m 3 emit "ab cd" and continue from index 2 of "cdefg", which is
                // "efg".
                aCellData = aCellData.substring(idx-len+m);
                line = "";
                continue;
            }
         }
      }
      else
      {
         str1 = aCellData.substring(0,lineLimit("", aCellData, fm, width));
         v1.addElement(str1);
      }
   }

   /**
    * Binary search for how many characters of middle fit after left within width-5: i stays on a
    * length that fits, and j stays on one that is either too wide or the full length.
    */
   private static int lineLimit(String left, String middle, FontMetrics fm, int width)
   {

      String str_total = left+middle;
      int i = left.length();
      int j = str_total.length();
      int k, kk;

      // The full length starts as j and is never tested, so the result is at most middle's length
      // minus one; for "abcd" where three characters fit, i goes 0, 2, 3 and 3 is returned.
      while (i+1 <= j-1) 
      {
         kk= (i+j)/2;
         if (fm.stringWidth(str_total.substring(0, kk)) <= width-5)
             i=kk;
         else j=kk;
      }

      k = i-left.length();
      str_total = null;
    
      return k;
   }
}
