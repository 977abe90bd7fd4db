package renroZo;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * One row in the authorized-user list. Selection logic lives in mainWindow, and this item only
 * paints its highlight.
 */
class rsUserVisualItem extends Canvas
                     implements MouseListener,
                                rsPprcComparable
{

  // Font attributes
  private final Font TABLE_FONT = rsAppletCommon.mono12Font;
  private int fontHeight = getFontMetrics(TABLE_FONT).getHeight();

  // Colors
  private final Color hiLiteColor = rsAppletCommon.hiLiteColor;
  private final Color hiLiteTextColor = rsAppletCommon.hiLiteTextColor;
  private final Color txtColor = rsAppletCommon.txtColor;
  private Color displayBgColor = rsAppletCommon.displayBgColor;

  // GUI objects
  private rsPprcApplet pprcApplet = null;
  private rsConfigMainPanel mainPanel = null;
  private rsAuthorizedUserPopupWindow mainWindow = null;

  // Other Class variables
  private boolean hiLite = false;
  private String userName = null;
  private int userIndex;

  // Size denominations
  public static final int WIDTH = 160;
  public static final int HEIGHT = 17;

  /** Invoked when the mouse button has been clicked (pressed and released) on a component.
   * @param e MouseEvent
   */
  public void mouseClicked(MouseEvent e) {}

  /**
   * Invoked when a mouse button has been released on a component.
   * @param e MouseEvent
   */
  public void mouseReleased(MouseEvent e) {}

  /** Invoked when the mouse enters a component. */
  public void mouseEntered(MouseEvent e) {}

  /** Invoked when the mouse exits a component. */
  public void mouseExited(MouseEvent e) {}

  /** Invoked when a mouse button has been pressed on a component. */
  public void mousePressed(MouseEvent e)
  {
    // Ctrl is checked first, so Ctrl+Shift counts as a Ctrl click. Only a plain press highlights
    // this item directly.
    if ((e.getModifiers() & MouseEvent.CTRL_MASK) != 0) {
      mainWindow.handleCtrlClick(userIndex);
    }
    else if ((e.getModifiers() & MouseEvent.SHIFT_MASK) != 0) {
      mainWindow.handleShiftClick(userIndex);
    }
    else {
      hiLite();
      mainWindow.handleLeftClick(userIndex);
    }
  }

  /**
   * Constructor
   * Creates a list entry for a user.
   * @param pprcApplet a pprc applet object
   * @param mainPanel rsConfigMainPanel object
   * @param mainWindow rsAuthorizedUserPopupWindow object
   * @param user the name of the user
   * @param userIndex the user index
   */
  public rsUserVisualItem(rsPprcApplet pprcApplet,
                          rsConfigMainPanel mainPanel,
                          rsAuthorizedUserPopupWindow mainWindow,
                          String user, int userIndex)
  {
    this.pprcApplet = pprcApplet;
    this.mainPanel = mainPanel;
    this.mainWindow = mainWindow;
    this.userName = user;
    this.userIndex = userIndex;
    addMouseListener(this);
  }

  /**
   * Specifies the preferred size of the item.
   * @return Dimension return the dimension that the item prefers
   */
  public Dimension getPreferredSize() {
    return new Dimension(WIDTH, HEIGHT);
  }

  /**
   * Assigns a user index to an object.
   * @param index the user index of the object
   */
  public void setUserIndex(int index)
  {
    userIndex = index;
  }

  /**
   * Returns a user index of an object.
   * @return int returns the user index
   */
  public int getUserIndex()
  {
    return userIndex;
  }

  /**
   * Returns a user name of an object.
   * @return String returns the user name
   */
  public String getUserName()
  {
    return userName;
  }

  /** Override canvas paint method. */
  public void paint(Graphics g) {
    // Size attributes
    int width = getSize().width;
    int height = getSize().height;

    g.setFont(TABLE_FONT);
    if(hiLite) {
      g.setColor(hiLiteColor);
      g.fillRect(0, 0, width, height);
      g.setColor(hiLiteTextColor);
    }
    else {
      g.setColor(displayBgColor);
      g.fillRect(0, 0, width, height);
      g.setColor(txtColor);
    }

    // Specify text
    g.drawString(userName, 5, (fontHeight - 2));
  }

  /**
   * Triggers a repaint so the highlight colours show at once.
   */
  public void hiLite()
  {
    hiLite = true;
    repaint();
  }

  public void deHiLite()
  {
    hiLite = false;
    repaint();
  }

  public boolean isHiLited()
  {
    return hiLite;
  }

  /** compareTo method for use in a sortedList. */
  public int compareTo(Object usrObj)
  {
    rsUserVisualItem user = (rsUserVisualItem)usrObj;
    if ((userName.compareTo(user.userName) < 0))
      return -1;
    else if ((userName.compareTo(user.userName) > 0))
      return 1;
    else
      ; // true, they are equal
    return 0;
  }
} // end class rsUserVisualItem
