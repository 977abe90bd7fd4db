/*
 * Draws a header strip from three images taken from rsPprcApplet and opens the applet's HTML help
 * when the question image is pressed. paint measures the images, places the question image to the
 * left of the right-aligned icon image, and stores its bounds in questionRect. mousePressed tests
 * presses against those bounds, so the clickable area follows the panel's current width and is set
 * only once the panel has painted.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

//=====================================================================
/**
*
* rsHeaderPanel
*
*
* @see rsPprcApplet
*
**/

class rsHeaderPanel extends Panel implements MouseListener {

  //--------------------------------------------------------------------------------------------------

  private rsPprcApplet pprcApplet;

  /**
   * Reported only through getPreferredSize; the layout manager may still give the panel another
   * size.
   */
  private int panelWidth = 358;
  private int panelHeight = 28;

  private Image pprcheadImage;
  private Image questionImage;
  private Image ibmIconImage;

  private int questionImageX;
  private int questionImageY = 2;

  private int questionImageWidth;
  private int questionImageHeight;

  private int ibmIconImageWidth;

  private Rectangle questionRect;

  private final Color appletBgColor =rsAppletCommon.appletBgColor;

  //--------------------------------------------------------------------------------------------------

  /* Constructor */

  public rsHeaderPanel(rsPprcApplet pprcApplet) {

    this.pprcApplet = pprcApplet;

    this.pprcheadImage = pprcApplet.pprcheadImage;
    this.questionImage = pprcApplet.questionImage;
    this.ibmIconImage = pprcApplet.ibmIconImage;

    this.setBackground(appletBgColor);

    // The panel listens to its own mouse events, and only presses act.
    this.addMouseListener(this);

  }

  //--------------------------------------------------------------------------------------------------

  public void mouseEntered(MouseEvent event) {}
  public void mouseClicked(MouseEvent event) {}
  public void mouseExited(MouseEvent event) {}
  public void mouseReleased(MouseEvent event) {}
  public void mousePressed(MouseEvent event) {

    if(questionRect.contains(event.getX(), event.getY())) {
       pprcApplet.showHelpHTML();
    }
  }

  //--------------------------------------------------------------------------------------------------

  public void paint(Graphics g) {

    questionImageWidth = questionImage.getWidth(null);
    questionImageHeight = questionImage.getHeight(null);
    ibmIconImageWidth = ibmIconImage.getWidth(null);

    // The question image sits 10 pixels left of the icon; with width 358, a 20-pixel question
    // image and a 30-pixel icon, x = 358 - 20 - 10 - 30 = 298.
    questionImageX = getSize().width - questionImageWidth - 10 - ibmIconImageWidth;
    questionRect = new Rectangle(questionImageX, questionImageY, questionImageWidth, questionImageHeight);

    g.drawImage(pprcheadImage, 0, 2, this);
    g.drawImage(questionImage, questionImageX, questionImageY, this);
    // The icon is drawn flush with the right edge, 4 pixels from the top.
    g.drawImage(ibmIconImage, getSize().width - ibmIconImageWidth, 4, this);
  }

  //--------------------------------------------------------------------------------------------------

  public Dimension getPreferredSize() {
    return new Dimension(panelWidth, panelHeight);
  }

}
