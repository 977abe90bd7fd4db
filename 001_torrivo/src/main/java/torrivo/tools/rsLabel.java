/*
 * Draws a block of text lines on an AWT canvas with a 2-pixel margin at left and right, all lines
 * aligned the same way and optionally underlined. lines splits the text, and getPreferredSize and
 * paint both size and place the lines from it, so a subclass that overrides lines changes both the
 * measured size and the drawing.
 */
package torrivo.tools;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Light label drawn on a canvas. The text may hold several lines separated by '\n'; each line is
 * aligned left (0), centered (1) or right (2), and may be underlined.
 */
public class rsLabel extends Canvas
{
  /**
   * Alignment values tested by paint; any other value draws like LEFT, at x 2.
   */
  public static final int LEFT = 0;
  public static final int CENTER = 1;
  public static final int RIGHT = 2;

  String text;
  int alignment;
  boolean underline;

  public rsLabel()
  {
    this("", LEFT, false);
  }

  public rsLabel(String text)
  {
    this(text, LEFT, false);
  }

  public rsLabel(String text, int alignment, boolean underline)
  {
    this.text = (text == null) ? "" : text;
    this.alignment = alignment;
    this.underline = underline;
  }

  public String getText()
  {
    return text;
  }

  public void setText(String text)
  {
    this.text = (text == null) ? "" : text;
    // invalidate marks the layout stale so the container asks again for the preferred size, which
    // depends on the text.
    invalidate();
    repaint();
  }

  /** The lines to draw for the current width. */
  String[] lines(FontMetrics fm)
  {
    java.util.Vector v = new java.util.Vector();
    // Returning the newlines as tokens lets consecutive ones be told apart: "a\n\nb" gives "a",
    // "", "b", a trailing newline adds no empty line, and empty text gives no lines at all.
    java.util.StringTokenizer st = new java.util.StringTokenizer(text, "\n", true);
    // Starting prev as a newline makes text that opens with "\n" yield a leading empty line.
    String prev = "\n";
    while (st.hasMoreTokens()) {
      String s = st.nextToken();
      if (!s.equals("\n"))
        v.addElement(s);
      else if (prev.equals("\n"))
        v.addElement("");
      prev = s;
    }
    String[] a = new String[v.size()];
    v.copyInto(a);
    return a;
  }

  public Dimension getPreferredSize()
  {
    FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", 0, 12));
    String[] l = lines(fm);
    int w = 0;
    for (int i = 0; i < l.length; i++)
      w = Math.max(w, fm.stringWidth(l[i]));
    // The 4 covers both 2-pixel margins; the height keeps room for one line even when there are
    // none, plus 2 pixels.
    return new Dimension(w + 4, Math.max(1, l.length) * fm.getHeight() + 2);
  }

  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  public void paint(Graphics g)
  {
    FontMetrics fm = g.getFontMetrics();
    String[] l = lines(fm);
    int width = getSize().width;
    // Baseline of the first line, one pixel below the top edge.
    int y = fm.getAscent() + 1;

    g.setColor(isEnabled() ? getForeground() : java.awt.Color.gray);
    for (int i = 0; i < l.length; i++) {
      int sw = fm.stringWidth(l[i]);
      int x = 2;
      // A centered line wider than the component gets a negative x; RIGHT keeps the same 2-pixel
      // margin as LEFT.
      if (alignment == CENTER)
        x = (width - sw) / 2;
      else if (alignment == RIGHT)
        x = width - sw - 2;
      g.drawString(l[i], x, y);
      if (underline)
        g.drawLine(x, y + 1, x + sw, y + 1);
      y += fm.getHeight();
    }
  }
}
