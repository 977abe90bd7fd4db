package torrivo.tools;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * Layout manager that divides the container into a grid of equal rows and columns, like the AWT
 * GridLayout, and places each component over the rows and columns given by its rsRCInfo.
 * A grid of as many rows and columns as the container has pixels places components by pixel.
 * The pixels left over by the integer division are spread one per row or column over the first
 * rows and columns. The rest (the component map, sizes, setRCInfo) is rsVRCLayout's.
 */
public class rsRCLayout extends rsVRCLayout
{
  public rsRCLayout (int rows, int cols)
  {
    super(rows, cols);
  }

  public void layoutContainer (Container parent)
  {
    Insets ins = parent.getInsets();
    Component c[] = parent.getComponents();
    Dimension d = parent.getSize();

    int w = d.width - (ins.left + ins.right);
    int h = d.height - (ins.top + ins.bottom);

    // rows and cols must be positive. A width of 10 over 3 columns gives cells of 3 with 1 pixel
    // left over, so the columns are 4, 3 and 3 wide.
    int cw = w / cols;
    int ch = h / rows;
    int extra_w = w % cols;
    int extra_h = h % rows;

    for (int i = 0 ; i < c.length ; i ++)
    {
      rsRCInfo rc = (rsRCInfo) ht.get (c[i]);
      // A component without grid info keeps the bounds it already has.
      if (rc == null)
        continue;

      int x = ins.left + position(rc.col, cw, extra_w);
      int y = ins.top + position(rc.row, ch, extra_h);
      // Width and height come from the next grid line, so a span gets its extra pixels and
      // neighbours meet without gaps.
      int x2 = ins.left + position(rc.col + rc.cols, cw, extra_w);
      int y2 = ins.top + position(rc.row + rc.rows, ch, extra_h);

      c[i].setBounds(x, y, x2 - x, y2 - y);
    }
  }

  /**
   * Offset of the start of 1-based grid line n: (n-1) cells plus one extra pixel for each earlier
   * line that got one.
   */
  private static int position (int n, int cell, int extra)
  {
    return (n - 1) * cell + Math.max(0, Math.min(n - 1, extra));
  }

  public void setRCInfo (Component c, int row, int col, int rows, int cols)
  {
    rsRCInfo rc = new rsRCInfo();
    rc.row = row;
    rc.col = col;
    rc.rows = rows;
    rc.cols = cols;
    ht.put (c, rc);
  }
}
