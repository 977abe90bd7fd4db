package torrivo.panels;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

/**
 * Canvas that displays a warning icon with header lines and plaintext message lines.
 */
public class rsSAcanvas extends Canvas {

  private final int X_GAP = 10;

  private Vector msg_lines = null;
  private Vector hdr_lines = null;

  private Image WarningIcon = null;
  private int canvas_width = 0;

  private Font Header_font;
  private Font Plaintext_font;
  private Color Plaintext_color;

  private int Y = 0;

  /**
   * CONSTRUCTOR saves data to create a rsSAcanvas
   * @param width  width of area to display text
   * @param f      font of header line text
   * @param f2     font of text
   * @param color1 color of text
   */
  public rsSAcanvas ( int width, Font f, Font f2, Color color1) {
    canvas_width = width;
    Header_font = f;
    Plaintext_font = f2;
    Plaintext_color = color1;
  }

  /**
   * Get the canvas's preferred size
   */
  public Dimension getPreferredSize() {

    // Until lines are set, the height defaults to the width. hdr_lines is assumed to be non-null
    // whenever msg_lines is.
    int canvas_height = canvas_width;	// a guess for default height
    Dimension d;

    if (msg_lines != null) {
        canvas_height = getFontMetrics(Header_font).getHeight() * hdr_lines.size() +
                        getFontMetrics(Plaintext_font).getHeight() * msg_lines.size();
    }

    d = new Dimension(canvas_width, canvas_height);
    return(d);
  }

  /**
   * Paint the canvas
   * @param g The canvas's graphic's context
   */
  public void paint (Graphics g) {

    // Paint is skipped until drawCanvas has supplied lines.
    if (msg_lines == null) return;	// nothing to draw yet

    // Setup the canvas's starting position
    Y = 0;

    g.setColor(Color.blue);
    g.setFont(Header_font);
    FontMetrics m = g.getFontMetrics();
    int head_height = m.getHeight();

    // Draw the warning icon at the top
    g.drawImage(WarningIcon, X_GAP, Y, head_height, head_height, this);

    for (int i=0; i < hdr_lines.size(); i++) {
      Y += m.getHeight();
      g.drawString((String) hdr_lines.elementAt(i),X_GAP+5+head_height,Y);
    }

    // Draw the plaintext message below
    g.setColor(Plaintext_color);
    g.setFont(Plaintext_font);
    FontMetrics m2 = g.getFontMetrics();

    for (int i=0; i < msg_lines.size(); i++) {
      Y += m2.getHeight();
      g.drawString((String) msg_lines.elementAt(i),X_GAP,Y);
    }
  }

  /**
   * Set the canvas contents and repaint it
   * @param hdrLines header lines for the canvas
   * @param msgLines msg lines for the canvas
   * @param image    the Warning Icon
   */
  public void drawCanvas (Vector hdrLines, Vector msgLines, Image image) {

    // The vectors are kept by reference, so later changes by the caller show up on the next
    // repaint.
    hdr_lines = hdrLines;
    msg_lines = msgLines;
    WarningIcon = image;

    repaint();
  }
}
