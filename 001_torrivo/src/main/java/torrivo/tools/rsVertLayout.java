/*
 * Stacks the visible children by reading the parent's components on each call. Invisible children
 * are skipped both when sizing and when laying out, so they take no space and add no gap.
 */
package torrivo.tools;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Layout manager that stacks the visible components from top to bottom at their preferred
 * sizes, left aligned, with vgap pixels between them.
 */
public class rsVertLayout implements LayoutManager
{
  int vgap;

  public rsVertLayout()
  {
    this(0);
  }

  public rsVertLayout(int vgap)
  {
    this.vgap = vgap;
  }

  /**
   * Nothing is recorded per component, so adding and removing need no bookkeeping.
   */
  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    Insets ins = parent.getInsets();
    Dimension dim = new Dimension(0, 0);
    Component c[] = parent.getComponents();
    int n = 0;

    for (int i = 0; i < c.length; i++)
    {
      if (!c[i].isVisible())
        continue;
      Dimension d = c[i].getPreferredSize();
      dim.width = Math.max(dim.width, d.width);
      dim.height += d.height;
      n++;
    }
    // Gaps fall only between children: heights 30 and 20 with vgap 5 give 55 before insets.
    if (n > 1)
      dim.height += (n - 1) * vgap;
    dim.width += ins.left + ins.right;
    dim.height += ins.top + ins.bottom;
    return dim;
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    // The minimum equals the preferred size.
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent)
  {
    Insets ins = parent.getInsets();
    Component c[] = parent.getComponents();
    int y = ins.top;

    for (int i = 0; i < c.length; i++)
    {
      if (!c[i].isVisible())
        continue;
      Dimension d = c[i].getPreferredSize();
      // Children keep their preferred width, and any that extend below the container are not
      // clipped here.
      c[i].setBounds(ins.left, y, d.width, d.height);
      y += d.height + vgap;
    }
  }
}
