package torrivo.tools;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * Panel that wraps one component and draws a border around it, gap pixels away. Style 0 draws
 * an etched 3D border, style 1 a plain line in the given color.
 */
public class rsBorderPanel extends Panel
{
  public static final int ETCHED = 0;
  public static final int LINE = 1;

  int style;
  Color color;
  int gap;

  public rsBorderPanel(Component c)
  {
    this(c, ETCHED, Color.black, 5);
  }

  public rsBorderPanel(Component c, int style, Color color, int gap)
  {
    super(new BorderLayout());
    this.style = style;
    this.color = color;
    this.gap = gap;
    // The gap shows the component's background.
    setBackground(c.getBackground());
    add(c, BorderLayout.CENTER);
  }

  public Insets getInsets()
  {
    // Two extra pixels each side make room for the border.
    return new Insets(gap + 2, gap + 2, gap + 2, gap + 2);
  }

  public void paint(Graphics g)
  {
    int w = getSize().width;
    int h = getSize().height;

    if (style == LINE) {
      g.setColor(color);
      // Drawn one pixel in from the edge.
      g.drawRect(1, 1, w - 3, h - 3);
    } else {
      g.setColor(Color.gray);
      // A gray frame and a white one offset by a pixel give the etched look.
      g.drawRect(0, 0, w - 2, h - 2);
      g.setColor(Color.white);
      g.drawRect(1, 1, w - 2, h - 2);
    }
    super.paint(g);
  }
}
