package torrivo.tools;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * Panel framed by a sunken 3D border two pixels wide; its components are laid out inside the
 * frame.
 */
public class rs3dPanel extends Panel
{
  public rs3dPanel()
  {
    super();
  }

  public Insets getInsets()
  {
    // Two frames of 2 pixels each side plus 2 pixels of space.
    return new Insets(4, 4, 4, 4);
  }

  public void paint(Graphics g)
  {
    int w = getSize().width;
    int h = getSize().height;

    g.setColor(getBackground());
    g.draw3DRect(0, 0, w - 1, h - 1, false);
    // The second, inner sunken frame makes the border 2 pixels wide.
    g.draw3DRect(1, 1, w - 3, h - 3, false);
    super.paint(g);
  }
}
