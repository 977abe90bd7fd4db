/*
 * Draws a client tile: an image centred near the top and an id string centred below it, optionally
 * over a coloured band. Each highlight method sets the band colour and the flags, then repaints.
 * paint reads those flags to choose the band and text colours, and deHiLite clears them so plain
 * text is drawn again. Mouse events are accepted but ignored.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Panel showing a client image with its id below it, which can be highlighted.
 */
public class rsClientVisual extends Panel implements MouseListener {

  public final static int NORMAL_WIDTH = 85;
  public final static int WIDE_WIDTH = 105;
  public final static int HEIGHT = 62;
  public final static int IMAGE_WIDTH = 42;
  public final static int IMAGE_HEIGHT = 42;
  public int normalIdAreaWidth;
  public int wideIdAreaWidth;
  public final static int IDAREA_HEIGHT = 15;
  public final static int Y_GAP = 2;
  public static final Font txtFont = rsAppletCommon.plain10Font;
  public static final Color txtColor = rsAppletCommon.txtColor;
  public static final Color hiLiteTextColor = rsAppletCommon.hiLiteTextColor;
  public static final Color bgColor = rsAppletCommon.displayBgColor;
  public Color hiLiteColor;
  public boolean hiLite = false;
  public boolean bothHiLite = false;
  public int canvasWidth = NORMAL_WIDTH;
  public int idAreaWidth;
  public Image displayImage;
  public String displayId;

  // empty implementations of the MouseListener methods
  public void mousePressed(MouseEvent event) { }
  public void mouseClicked(MouseEvent event) { }
  public void mouseReleased(MouseEvent event) { }
  public void mouseEntered(MouseEvent event) { }
  public void mouseExited(MouseEvent event) { }

  public rsClientVisual() {
    setBackground(bgColor);
    // Band widths are measured from sample strings in the tile font plus 8 pixels, so the band
    // fits text of that length under the real font metrics.
    normalIdAreaWidth = getFontMetrics(txtFont).stringWidth("FA000000:00") + 8;
    wideIdAreaWidth = getFontMetrics(txtFont).stringWidth("12345678901") + 8;
    idAreaWidth = normalIdAreaWidth;
  }

  public void paint(Graphics g) {
    // Nothing, not even the id, is drawn until an image has been set.
    if (displayImage != null) {
      g.drawImage(displayImage, (getSize().width-IMAGE_WIDTH)/2, Y_GAP, this);
      g.setFont(txtFont);
      FontMetrics fm = getFontMetrics(txtFont);
      // Centres the id horizontally. A label wider than the panel gives a negative x and is
      // clipped on both sides.
      int x = (getSize().width - fm.stringWidth(displayId)) /2;
      // The baseline sits one font height below the image's bottom, inside the band that starts at
      // IMAGE_HEIGHT + Y_GAP.
      int y = IMAGE_HEIGHT + fm.getHeight();
      if (hiLite) {
        g.setColor(hiLiteColor);
        // The band is centred like the text; for example, a panel 85 wide with a band 60 wide puts
        // its left edge at x = 12.
        g.fillRect((getSize().width-idAreaWidth)/2, IMAGE_HEIGHT + Y_GAP, idAreaWidth, IDAREA_HEIGHT);
        // Only the both-highlight keeps the normal text colour on its band; the other highlights
        // switch to hiLiteTextColor.
        if (!bothHiLite) {
          g.setColor(hiLiteTextColor);
        } else {
          g.setColor(txtColor);
        }
      } else {
        g.setColor(txtColor);
      }
      g.drawString(displayId, x, y);
    }
  }

  /**
   * canvasWidth starts at NORMAL_WIDTH and is public, so a holder can widen the tile; the height
   * stays fixed.
   */
  public Dimension getPreferredSize() {
    return new Dimension (canvasWidth, HEIGHT);
  }

  public Insets getInsets() {
    return new Insets(Y_GAP, 0, Y_GAP, 0);
  }

  public void hiLite() {
    hiLiteColor = rsAppletCommon.hiLiteColor;
    hiLite = true;
    bothHiLite = false;
    repaint();
  }

  public void hiLiteBoth() {
    hiLiteColor = rsAppletCommon.bothHiLiteColor;
    hiLite = true;
    bothHiLite = true;
    repaint();
  }

  public void hiLiteSource() {
    hiLiteColor = rsAppletCommon.sourceHiLiteColor;
    hiLite = true;
    bothHiLite = false;
    repaint();
  }

  public void hiLiteTarget() {
    hiLiteColor = rsAppletCommon.targetHiLiteColor;
    hiLite = true;
    bothHiLite = false;
    repaint();
  }

  /**
   * This leaves hiLiteColor unchanged; paint ignores it until another highlight method sets the
   * flag again.
   */
  public void deHiLite() {
    hiLite = false;
    bothHiLite = false;
    repaint();
  }

  public void refresh() { }

  public String getMachineType() { return "XXXX"; }

} //public class rsClientVisual extends Panel implements MouseListener {
