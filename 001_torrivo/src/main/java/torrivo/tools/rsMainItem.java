package torrivo.tools;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Menu item of the applet's main menu: an image button with a released and a pressed image and
 * the id that the menu maps to a work panel.
 */
public class rsMainItem extends Canvas
{
  Image released;
  Image pressed;
  int id;
  boolean bPressed = false;

  public rsMainItem(Image released, Image pressed, int id)
  {
    this.released = released;
    this.pressed = pressed;
    this.id = id;
  }

  public int getId()
  {
    return id;
  }

  public void pressed()
  {
    bPressed = true;
    repaint();
  }

  public void released()
  {
    bPressed = false;
    repaint();
  }

  public Dimension getPreferredSize()
  {
    // getWidth and getHeight give -1 until the image has loaded, so the size is then 1 by 1; this
    // canvas is passed as the observer so it is told when the image arrives.
    int w = (released == null) ? -1 : released.getWidth(this);
    int h = (released == null) ? -1 : released.getHeight(this);
    return new Dimension(Math.max(w, 1), Math.max(h, 1));
  }

  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  /**
   * Paints without clearing the background first, so switching between the two images does not
   * flicker.
   */
  public void update(Graphics g)
  {
    paint(g);
  }

  public void paint(Graphics g)
  {
    Image img = bPressed ? pressed : released;
    if (img != null)
      g.drawImage(img, 0, 0, this);
  }
}
