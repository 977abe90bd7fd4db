package renroZo;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
* Used to display descriptive text on the Paths
* panels denoting what the highlighted pathway
* colours mean.
**/

class rsPathsPanelStatusText extends Canvas
 {

  public rsPathsPanelStatusText()
    {
    repaint();
    }

  /**
   * Metrics come from the fixed plain 10pt font, so the size does not follow a later setFont.
   */
  FontMetrics fm=this.getFontMetrics(rsAppletCommon.plain10Font);

  public Dimension getPreferredSize()
  {
    Dimension d=new java.awt.Dimension();
    // Two rows of text, one per legend line.
    d.height=fm.getHeight()*2;
    // Sized by the longer legend line plus 10 pixels of slack.
    d.width=fm.stringWidth("*** PPRC Path Established")+10;
    return d;
  }

  public void paint(Graphics g)
  {
      int k;
      int startx=0,starty=0;

      g.setFont(rsAppletCommon.plain10Font);
      k=starty;
      k+=fm.getHeight();
      // place the *** (three asterisks) in a seperate color and
      // translated slightly down, then put the text in
      //a second color

      //for established...
      g.setColor(rsAppletCommon.sourceUnitColor);
      // Markers sit 2 pixels below the text baseline; the label begins 18 pixels in to clear them.
      g.drawString("*** ",startx,k+2);
      g.setColor(rsAppletCommon.hdrColor);
      g.drawString("PPRC Path Established",startx+18,k);

      k+=fm.getHeight();
      //for failed...
      g.setColor(rsAppletCommon.targetUnitColor);
      g.drawString("*** ",startx,k+2);
      g.setColor(rsAppletCommon.hdrColor);
      g.drawString("PPRC Path Failed",startx+18,k);
}
}
