/*
 * Wraps a supplied ScrollPane in a panel with a shaded header strip above it, where a title line
 * and a type line are painted. The scroll pane is sized to the given width and a fixed height and
 * placed in the BorderLayout centre. A top inset the height of the header keeps the layout from
 * covering the painted text.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.ScrollPane;

class rsBaseScrollPanel extends Panel {

  private rsPprcApplet pprcApplet;
  
  public static final int HEIGHT = 285;
  private int scrollPaneWidth;
  private Color hdrShadeColor = rsAppletCommon.hdrShadeColor;
  private Color hdrShadeTextColor = rsAppletCommon.hdrShadeTextColor;
  private Font plain10Font = rsAppletCommon.plain10Font;
  /**
   * Returned as the top inset, so it sets how many pixels of header the text lines have to be
   * painted in.
   */
  private int hdrShadeHeight = 30;
  private String titleString;
  private String typeString;
  
  public rsBaseScrollPanel(rsPprcApplet inPprcApplet,
			   ScrollPane scrollPane,
			   int in_width,
			   String title, String type) {
    pprcApplet = inPprcApplet;
    scrollPaneWidth = in_width;

    titleString = title;
    typeString = type;

    setBackground(hdrShadeColor);
    setLayout(new BorderLayout());
    scrollPane.setSize(in_width,HEIGHT);
    add(scrollPane,"Center");
  }

  public Dimension getPreferredSize() {
    return (new Dimension(scrollPaneWidth,HEIGHT));
  }

  /**
   * The layout places the scroll pane inside these insets, leaving the top hdrShadeHeight pixels
   * for paint to draw into.
   */
  public Insets getInsets() {
    return (new Insets(hdrShadeHeight,0,0,0));
  }


  public void paint(Graphics g) {

    Font f = null;

    g.setColor(hdrShadeTextColor);
    g.setFont(plain10Font);

    FontMetrics ftm = getFontMetrics(plain10Font);

    int sX = 4;
    // Baselines fall at one and two font heights; with a height of 12 they are 12 and 24, both
    // inside the 30-pixel header.
    int sY = ftm.getHeight();

    g.drawString(titleString,sX,sY);
    sY += ftm.getHeight();

    g.drawString(typeString,sX,sY);

  }
}
