package torrivo.panels;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/** Class rsHeaderPnl - Displays the Torrivo header
  */
public class rsHeaderPnl
    extends Panel
    implements MouseListener, MouseMotionListener
{

  //Parent applet
  private rsTorrivoApplet sa = null;

  // The TorriVo Header width/height
  private int panelWidth = 358;
  private int panelHeight = 28;

  // Masthead Images
  private Image seaheadImage  = null;
  private Image questionImage = null;
  private Image ibmIconImage  = null;

  // These will be use to arrange and position Images
  private int seaheadImageWidth = 0;
  private int questionImageX = 0;
  private int questionImageY = 5;
  private int questionImageWidth = 0;
  private int questionImageHeight = 0;
  private int ibmIconImageWidth = 0;

  // This will be use to determine if question mark was hit
  private Rectangle questionRect = null;

  private Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor handCursor    = new Cursor(Cursor.HAND_CURSOR);

  //MouseListener Interface Methods
  public void mouseClicked(MouseEvent e) {}
  public void mouseReleased(MouseEvent e) {}
  public void mouseEntered(MouseEvent e) {}
  public void mouseExited(MouseEvent e) {}

  //MouseMotionListener Interface Methods
  public void mouseDragged(MouseEvent e) {}
  /**
   * Help is opened on mouse press, not on click.
   */
  public void mousePressed(MouseEvent e)
  {
    //If the Mouse is in the ? Button Rect then show help
    if ((questionRect != null) && (questionRect.contains(e.getX(), e.getY())))
    {
       sa.showHelpHtml("ITR", null);
    }

  }
  public void mouseMoved(MouseEvent e)
  {
    //If the Mouse is in the ? Button Rect then set cursor to HAND_CURSOR
    if ((questionRect != null) && (questionRect.contains(e.getX(), e.getY())))
    {
      setCursor(handCursor);
    }
    else // set cursor to DEFAULT_CURSOR
    {
      setCursor(defaultCursor);
    }
  }

  /** Constructor for rsHeaderPnl
    * Gets images from applet data structures
    * Sets color based on applet values
    * Adds this as a mouse listener target
    */
  public rsHeaderPnl(rsTorrivoApplet sa)
  {
    this.sa = sa;

    // Get our Images
    seaheadImage = this.sa.appletImages().seaheadImage;
    questionImage = this.sa.appletImages().questionImage;
    ibmIconImage = this.sa.appletImages().ibmIconImage;

    setBackground( rsTorrivoApplet.bg_color_blue );

    addMouseListener( this );
    addMouseMotionListener( this );
  }

  /* paint
   * Paints images in there respective location
   * defines rectangle and x-pixel where ? should be drawn
   */
  public void paint(Graphics g)
  {

    // Widths are read at paint time; an image that is not yet loaded reports -1.
    seaheadImageWidth  = seaheadImage.getWidth(null);
    questionImageWidth = questionImage.getWidth(null);
    questionImageHeight = questionImage.getHeight(null);
    ibmIconImageWidth = ibmIconImage.getWidth(null);

    //Position the Question and IBM icon from the right because they are right justified
    questionImageX = this.getSize().width - questionImageWidth - 25 - ibmIconImageWidth - 4;

    // Make sure ? does not appear over SeaHead Icon
    if (questionImageX < seaheadImageWidth)
      questionImageX = seaheadImageWidth;

    // The hit rectangle is rebuilt on every paint, so it follows resizes. Until the first paint it
    // is null and clicks are ignored.
    questionRect = new Rectangle(questionImageX, questionImageY, questionImageWidth, questionImageHeight);

    //Draw the header first, then the ? and the IBM icon
    g.drawImage(seaheadImage, 0, 2, this);
    g.drawImage(questionImage, questionImageX, questionImageY, this);
    g.drawImage(ibmIconImage, questionImageX + questionImageWidth + 25, 4,this);
  }


  public Dimension getPreferredSize()
  {
    return new Dimension( panelWidth, panelHeight );
  }

}
