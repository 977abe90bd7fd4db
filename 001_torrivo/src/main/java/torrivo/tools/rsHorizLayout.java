/*
 * Places the visible children in one row, left to right at their preferred sizes and top-aligned
 * at the top inset, with hgap between them. The preferred size sums their widths plus the gaps and
 * insets, and takes the tallest height. Minimum size equals preferred size, and layoutContainer
 * never stretches or shrinks a child to fit the container.
 */
package torrivo.tools;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Layout manager that lines the visible components up from left to right at their preferred
 * sizes, top aligned, with hgap pixels between them.
 */
public class rsHorizLayout implements LayoutManager
{
  int hgap;

  public rsHorizLayout(int hgap)
  {
    this.hgap = hgap;
  }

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
      dim.height = Math.max(dim.height, d.height);
      dim.width += d.width;
      n++;
    }
    // Gaps fall only between visible children: widths 30 and 50 with hgap 5 give 85 plus the
    // insets, and no children give just the insets.
    if (n > 1)
      dim.width += (n - 1) * hgap;
    dim.width += ins.left + ins.right;
    dim.height += ins.top + ins.bottom;
    return dim;
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent)
  {
    Insets ins = parent.getInsets();
    Component c[] = parent.getComponents();
    int x = ins.left;

    for (int i = 0; i < c.length; i++)
    {
      if (!c[i].isVisible())
        continue;
      Dimension d = c[i].getPreferredSize();
      c[i].setBounds(x, ins.top, d.width, d.height);
      x += d.width + hgap;
    }
  }
}
