/*
 * Draws two-pixel lines from the center of one source component to the center of each target
 * component. setAllConnections stores the components and sizes the point arrays. Each paint
 * rereads their current bounds through updateConnections, so the lines follow components that have
 * moved.
 */
package torrivo.panels;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class rsDSingleConnector extends rsSimpleConnector 
{
  int count, offset;
  Point srcXY;  // only one source per box
  Point tgtXY[];
  rsHostObj source = null;
  rsTarponGSVC[] targets = null;
  
  rsDSingleConnector(int x, int y, int h, int w, int g)
  {
    // The superclass always receives type 2 and modifier 0.
    super(2, 0, x, y, h, w, g);
  }
  
  public void setAllConnections(rsHostObj source, rsTarponGSVC[] targets)
  {
    this.source = source;
    this.targets = targets;
    // Until this is called, count stays 0 and paint draws nothing.
    count = targets.length;

    // allocate memory
    srcXY = new Point(0, 0);
    tgtXY = new Point[count];
    for(int i=0; i<count; i++) { tgtXY[i] = new Point(0, 0); }
    repaint();
  }
  
  public void paint(Graphics g)
  {
    setBackground(rsCPSSvars.COLOR_BG);
    g.setColor(rsCPSSvars.COLOR_LINES);
    Dimension d = this.getSize();
    
    updateConnections(); // assigns points in tgtXY, array to update if needed 
    // Draw connection lines, two pixels wide
  
    for(int i=0; i<count; i++)
    {
        for(offset=0; offset < 2; offset++)
        {
          // With orientation 1, lines run from the left edge at the source's center y to the right
          // edge at each target's center y; otherwise they run from top to bottom at the center x
          // values. The second pass shifts x by one pixel.
          if (orientation==1) { 
            g.drawLine(0+offset, srcXY.y, d.width+offset, tgtXY[i].y); 
          }
          else {
            g.drawLine(srcXY.x+offset, 0, tgtXY[i].x+offset, d.height);
          }
        }    
    }
  }
  
  void updateConnections()
  {
    Point pt;
    Dimension dim;
    if(source == null)
      return;
      
    pt = source.getLocation();
    dim = source.getSize();
    srcXY.x = pt.x + (dim.width/2);
    srcXY.y = pt.y + (dim.height/2);
    for(int i=0; i<count; i++)
    {
      pt = targets[i].getLocation();
      dim = targets[i].getSize();
      tgtXY[i].x = pt.x + (dim.width/2);
      tgtXY[i].y = pt.y + (dim.height/2);
    }    
  }
}
