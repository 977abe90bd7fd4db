/*
 * Paints an underline placed by the label's alignment; the text itself is not drawn here.
 */
package torrivo.tools;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;

/**
 * Label whose text is underlined: the heading of a group of fields.
 */
public class rsUlLabel extends Label
{
  public rsUlLabel(String text)
  {
    super(text);
  }

  public void paint(Graphics g)
  {
    FontMetrics fm = g.getFontMetrics(getFont());
    int sw = fm.stringWidth(getText());
    int x = 2;
    if (getAlignment() == CENTER)
      x = (getSize().width - sw) / 2;
    else if (getAlignment() == RIGHT)
      x = getSize().width - sw - 2;
    // The line sits 2 pixels below a centred baseline: height 20, ascent 12 and descent 3 give
    // (20+12-3)/2 = 14, so y = 16.
    int y = (getSize().height + fm.getAscent() - fm.getDescent()) / 2 + 2;
    g.setColor(getForeground());
    g.drawLine(x, y, x + sw, y);
  }
}
