/*
 * Draws a fixed four-row color legend inside an outline rectangle, each row a filled swatch
 * followed by its label. The constructor takes the label texts from the applet when one is given,
 * or built-in English strings otherwise. It also measures the table font to set the row height.
 * paint then lays the rows out top to bottom from those measures.
 */
package torrivo.panels;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 *-----------------------------------------------------------------------------
 * Legend Canvas showing the storage utilization colors and their labels.
 *-----------------------------------------------------------------------------
 */

public class rsLegend extends Canvas
{
  Font          font;
  FontMetrics   fontMetrics;
  Dimension     prefSize;

  final static int MAX_ITEMS  = 4;
  String[]      labels        = new String[MAX_ITEMS];
  Color[]       colors        = new Color[MAX_ITEMS];

  int  insetValue           = 5;
  int  fontPoint            = 10;

  int  textHeight           = 0;
  int  rowHeight            = 0;
  int  swatchWidth          = 30;
  int  swatchY;

  /**
   * Field initializers run in declaration order, so insetValue and swatchWidth must stay above
   * these: swatchX is 5 and textX is 30 + 2*5 = 40.
   */
  int  swatchX              = insetValue;
  int  textX                = swatchWidth + 2 * insetValue;

/**
 *-----------------------------------------------------------------------------
 * Constructor for the rsLegend Canvas
 * This method initializes and sets up the legend string and color information,
 * and the font measures used for drawing the labels.
 *-----------------------------------------------------------------------------
 */

          rsLegend(rsTorrivoApplet rsSA)
{
  super();

  // Without an applet there is no text source, so fixed English labels are used.
  if (rsSA != null)
  {
    labels[0] = rsSA.getText("LV_STR_HSTG");
    labels[1] = rsSA.getText("LV_STR_ASSGN");
    labels[2] = rsSA.getText("LV_STR_UNASSGN");
    labels[3] = rsSA.getText("LV_STR_NALLOC");
  }

  else
  {
    labels[0] = "Host Storage  ";
    labels[1] = "Assigned      ";
    labels[2] = "Unassigned    ";
    labels[3] = "Not Allocated ";
  }
  colors[0] = rsCPSSvars.COLOR_STORAGE_HOST;
  colors[1] = rsCPSSvars.COLOR_STORAGE_ASSGN;
  colors[2] = rsCPSSvars.COLOR_STORAGE_UNASSGN;
  colors[3] = rsCPSSvars.COLOR_STORAGE_NALLOC;

  font =  rsTorrivoApplet.tbl_font1;

  fontMetrics  = getFontMetrics(font);

  textHeight = fontMetrics.getHeight();

  // Rows are two pixels taller than a text line; with a font height of 12, rowHeight is 14.
  rowHeight = textHeight + 2;

  // The preferred size is a fixed 10 by 10 plus the inset on both sides, giving 20 by 20; it is
  // not derived from the rows.
  prefSize = new Dimension(10, 10);

  prefSize.width  += (2 * insetValue);
  prefSize.height += (2 * insetValue);

  setSize( prefSize.width, prefSize.height );
}

/**
 *-----------------------------------------------------------------------------
 * Obtain the Canvas's preferred size
 *-----------------------------------------------------------------------------
 */

          public Dimension
getPreferredSize()
{
  return prefSize;
}

/**
 *-----------------------------------------------------------------------------
 * The update's override calls paint directly.
 *-----------------------------------------------------------------------------
 */

          public void
update(Graphics g)
{
  paint(g);
}

/**
 *-----------------------------------------------------------------------------
 * Paint the outline, then one color swatch and label per legend row.
 *-----------------------------------------------------------------------------
 */

          public void
paint(Graphics g)
{
  int      y = insetValue;
  Dimension d = getSize();

  setBackground(rsCPSSvars.COLOR_BG);
  g.setFont(font );

  g.setColor(rsCPSSvars.COLOR_OUTLINES);

  // A java.version starting with "1.4" draws the outline two pixels short of the bottom; any other
  // version leaves insetValue pixels below it.
  if ((System.getProperty("java.version").indexOf("1.4")) == 0) 
  { 
    g.drawRect(1, 1, 
               d.width  - insetValue, 
               d.height - 2); 
  } 

  else
  {
    g.drawRect(1, 1, 
               d.width  - insetValue, 
               d.height - insetValue); 
  }

  for (int i = 0; i < labels.length; i++)
  {
    g.setColor(colors[i]);
    g.fillRect(swatchX, y, swatchWidth, rowHeight);

    g.setColor(rsCPSSvars.COLOR_LABELS);
    // The baseline sits textHeight below the row top, so the text falls within the swatch row.
    g.drawString(labels[i], textX, textHeight + y);

    // Each row advances by the inset plus the row height; with rowHeight 14 the rows start at y =
    // 5, 24, 43 and 62.
    y +=  (insetValue + rowHeight);
  }
}

}
