package torrivo.tools;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.Hashtable;

import torrivo.info.rsTorrivo;

/**
 * Provides a layout manager that like the Java AWT GridLayout manger puts components in a grid
 * but that allows components to take up more than one grid space if there is available room.
 * <br><br>In contrast to the Java GridLayout manager:
 * <ol>
 *     <li>A component can occupy one or more grid squares.
 *     <li>The height of a row or the width of a column in the grid expands to accommodate the largest component that
 * occupies that row or column.
 * </ol>
 * <br><br>To place a component in the grid you must provide an rsRCInfo object with information about where
 * the component occupies the grid, using setRCInfo.
 */


public class rsVRCLayout implements LayoutManager
{
  /**
   * Pixel step added per component when rsTorrivo.bAal is set.
   */
  public final int ROW_SPACING = 6;

  public int rows;
  public int cols;

  /**
   * Maps each component to its own rsRCInfo copy; components with no entry are skipped by the
   * layout.
   */
  protected Hashtable ht = new Hashtable();

  public rsVRCLayout (int rows, int cols)
  {
    this.rows = rows;
    this.cols = cols;
  }

  public String toString()
  {
    return getClass().getName();
  }

	public void addLayoutComponent (String name, Component comp)
  {
  }

	public void removeLayoutComponent (Component comp)
  {
  }

	public Dimension preferredLayoutSize (Container parent)
  {
    // The layout takes whatever size the container already has and never requests a size of its
    // own.
    return parent.getSize();
  }

	public Dimension minimumLayoutSize (Container parent)
  {
    return parent.getSize();
  }

	public void layoutContainer(Container parent)
  {
    Insets ins = parent.getInsets();
    Component c[] = parent.getComponents();

    Dimension d = parent.getSize();
    Rectangle r = new Rectangle();

    if (c.length == 0)
      return;

    int ilw = ins.left + ins.right;
    int ith = ins.top + ins.bottom;

    int w = d.width - ilw;
    int h = d.height - ith;

    // cw and ch are computed but never used; positions come from preferred sizes instead.
    int cw = w / cols;
    int ch = h / rows;

    // The leftover pixels from the integer division are spread one per column or row over the
    // first extra_w columns and extra_h rows.
    int extra_w = w % cols;
    int extra_h = h % rows;

    int i;

    int []rowLongestHeight = new int[rows];
    int []colLongestWidth = new int[cols];
    int []columnPosition = new int[cols];
    int []rowPosition = new int[rows];

    /*
       The following code is needed to calculate the correct layout dimensions.
       The idea is that a component which takes up 1 row will determine the height
       of the row. A component which takes out more than 1 row will enlarge all
       rows from the rows which are a part of the component to the last row thus
       affecting the layout of all rows past the current row.

       There is no limit to how many components can take up one, but only one row
       so that all of those components fit into the current row or not. After the
       height of the current row is determined and the startingPosition for the row
       is calculated (previous startingPosition plus this current row height, we
       go onto the next row.

       This idea also holds true for columns, thereby making a complete
       layout manager.
    */

    for (i = 0 ; i < rows ; i ++)
      rowLongestHeight[i] = 0;

    for (i = 0 ; i < cols ; i ++)
      colLongestWidth[i] = 0;

    for (i = 0 ; i < cols ; i ++)
      columnPosition[i] = 0;

    for (i = 0 ; i < rows ; i ++)
      rowPosition[i] = 0;

    for (i = 0 ; i < c.length ; i ++)
    {
      if (c[i].isVisible() == true)
      {
        rsRCInfo rc = (rsRCInfo) ht.get (c[i]);
        if (rc != null)
        {
          Dimension d1 = c[i].getPreferredSize();

          // Only single-span components set a row height or column width. rsRCInfo row and col are
          // 1-based.
          if (rc.rows == 1)
            if (rowLongestHeight[rc.row - 1] < d1.height)
              rowLongestHeight[rc.row - 1] = d1.height;
          if (rc.cols == 1)
            if (colLongestWidth[rc.col - 1] < d1.width)
              colLongestWidth[rc.col - 1] = d1.width;
        }
      }
    }

    int prevRow = rowLongestHeight[0];

    rowPosition[0] = 0;

    for (i = 1 ; i < rows ; i ++)
    {
      int thisRow = rowLongestHeight[i];
      // Each position is the sum of the heights of the rows above it. For heights 20, 30 and 10,
      // the positions are 0, 20 and 50.
      rowPosition[i] = prevRow;
      prevRow += thisRow;
    }

    int prevCol = colLongestWidth[0];

    int startingPosition = 0;

    columnPosition[0] = startingPosition;

    for (i = 1 ; i < cols ; i ++)
    {
      int thisCol = colLongestWidth[i];
      columnPosition[i] = prevCol;
      prevCol += thisCol;
    }

    // Calculate dimensions of any components with row or column span greater than 1

    for (i = 0 ; i < c.length ; i ++)
    {
      if (c[i].isVisible() == true)
      {
        rsRCInfo rc = (rsRCInfo) ht.get (c[i]);
        if (rc != null)
        {
          Dimension d1 = c[i].getPreferredSize();

          if (rc.rows > 1)
          {
            // A component spanning several rows pushes the first row after its span, and all rows
            // below it, down far enough to fit its height.
            int maxSizeHeight = rowPosition[rc.row - 1] + d1.height;
            int endRow = rc.row + rc.rows - 1;
            // A span that reaches the last row has no later row to push, so it can overlap the
            // container's edge.
            if (endRow < rows)
            {
              int diffH = maxSizeHeight - rowPosition[endRow];
              if (diffH > 0)
                for (int j = endRow ; j < rows ; j ++)
                  rowPosition[j] += diffH;
            }
          }

          if (rc.cols > 1)
          {
            int colsH = columnPosition[rc.col - 1] + d1.width;
            int endCol = rc.col + rc.cols - 1;
            if (endCol < cols)
            {
              int diffH = colsH - columnPosition[endCol];
              if (diffH > 0)
                for (int j = endCol ; j < cols ; j ++)
                  columnPosition[j] += diffH;
            }
          }
        }
      }
    }

    // Position the components

    // With rsTorrivo.bAal set, components are shifted down by ROW_SPACING steps.

    int it = Math.max (1, c.length / 2);

    for (i = 0 ; i < c.length ; i ++) {
      Component comp = c[i];

      if (comp.isVisible() == true) {
        rsRCInfo rc = (rsRCInfo) ht.get(comp);

        if (rc != null) {
          Dimension d2 = comp.getPreferredSize();

          r.x = columnPosition[rc.col - 1] + ins.left;
          r.y = rowPosition[rc.row - 1] + ins.top;

          r.width = d2.width;
          r.height = d2.height;

          // Columns up to extra_w are each shifted by the one extra pixel given to every earlier
          // column. A spanning component also widens by the extra pixels inside its span.
          if (rc.col <= extra_w)
          {
            r.x += rc.col - 1;
            r.width += Math.min (rc.cols, extra_w - (rc.col - 1));
          }
          else
            r.x += extra_w;

          if (rc.row <= extra_h)
          {
            r.y += rc.row - 1;
            r.height += Math.min (rc.rows, extra_h - (rc.row - 1));
          }
          else
            r.y += extra_h;

          // With bAal set, the y offset cycles through multiples of ROW_SPACING by component index
          // modulo half the component count.
          comp.setBounds(r.x, r.y + ((rsTorrivo.bAal) ? ROW_SPACING * (i % it) : 0), r.width, r.height);
        }
      }
    }
  }

  public void setRCInfo (Component c, rsRCInfo rc)
  {
    // A clone is stored, so later changes to the caller's rsRCInfo do not move the component.
    ht.put (c, rc.clone());}
}
