/*
 * Holds a connector's id, two points and size; the midpoint fields are set to half the size at
 * construction only, so width 31 gives midpointX 15.
 */
package torrivo.panels;

import java.awt.Point;

public class rsConnectorInfo
{
  public rsCPSSInfo id;
  public Point majorLoc, minorLoc;
  public int midpointX, midpointY, height, width;
  
  // default constructor
  rsConnectorInfo()
  {
    this(null, null, null, 0, 0);
  }
  
  rsConnectorInfo(rsCPSSInfo id, Point majorLoc, Point minorLoc, int width, int height)
  {
    this.id = id;
    this.majorLoc = majorLoc;
    this.minorLoc = minorLoc;
    this.width = width;
    this.height = height;
    midpointX = width/2;
    midpointY = height/2;
  }
  
  public String toString()
  {
    String s = id + " W " + midpointX + " H " + midpointY;
    return(s);
  }
  
}
