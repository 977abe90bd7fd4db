package torrivo.panels;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Hashtable;
import java.util.Vector;

/** This class is for the part of interface that draws the lines between two
*  sets of lists.
*  
*  It is a modified version of rsSingleConnector which uses stacked lines
*  joined by a common line instead of diagonal ones.
*/

public class rsVSingleConnector extends rsSingleConnector
{

   /**
    * Index i in sourceIDs and actualSourceXY refers to the same source; connections hold pairs of
    * such indices (x source, y target).
    */
   Vector sourceIDs;
   Hashtable paths = null;
   Vector actualSourceXY;
   int sourceCount;
   Vector connections; // a vector of points
   
   rsVSingleConnector(int orientation, int buttonwidth,
                      int h, int w,
                      int draw_msg_length, rsTorrivoApplet ap)
   {
	super(orientation,buttonwidth,h,w,draw_msg_length, ap);
	type = 3;
   }
   
   public void setAllTargets(Vector sources, Vector targets)
   {
	this.setSources(sources);
	this.setTargets(targets);
   }

   /** set up an array of rsConnectorInfos, recording their midpoints and setting their member specific
    *  variables, sets up source related variables of the class, ie for use in drawing the line
    */
   public void setSources(Vector sources)
   {
	sourceCount = (sources==null) ? 0 : sources.size();
	rsConnectorInfo cInfo;
	this.sourceIDs = new Vector();
	this.actualSourceXY = new Vector();

	for(int i = 0; i < sourceCount; i++)
	{
	   cInfo = (rsConnectorInfo)sources.elementAt(i);

	   if (orientation == 1)
	   {
		Point point = new Point(0,cInfo.minorLoc.y);
		point.translate(0, cInfo.majorLoc.y + cInfo.midpointY);
		this.actualSourceXY.addElement(new Integer(point.y));
	   }
	   else
	   {
		Point point = new Point(cInfo.minorLoc.x, 0);
		point.translate(cInfo.majorLoc.x + cInfo.midpointX, 0);
		this.actualSourceXY.addElement(new Integer(point.x));
	   }

	   this.sourceIDs.addElement(cInfo.id);
	}
   }
   /** set up an array of rsConnectorInfos, recording their midpoints and setting their member specific
    *  variables, sets up target related variables of the class, ie for use in drawing the line
    */
   public void setTargets(Vector targets)
   {
	targetCount = (targets==null) ? 0 : targets.size(); 
	rsConnectorInfo cInfo;
	this.targetIDs = new Vector();
	this.actualTargetXY = new Vector();

	for(int i = 0; i < targetCount; i++)
	{
	   cInfo = (rsConnectorInfo)targets.elementAt(i);

	   if(orientation == 1)
	   {
		Point point = new Point(0, cInfo.minorLoc.y);
		point.translate(0, cInfo.majorLoc.y + cInfo.midpointY);
		this.actualTargetXY.addElement(new Integer(point.y));
	   }
	   else
	   {
         Point point = new Point(cInfo.minorLoc.x,0);
         point.translate(cInfo.majorLoc.x + cInfo.midpointX, 0);
		this.actualTargetXY.addElement(new Integer(point.x));
	   }
	   this.targetIDs.addElement(cInfo.id);
	}
	// New targets make old index pairs meaningless, so the existing connections are cleared.
	this.clearConnections();
   }
/******************************
methods to find a connection between two points
two set of points because source and targets could be different.
*******************************/
   public boolean makeConnection(rsCPSSInfo src, rsCPSSInfo target)
   {
	// Called only after connectPaths has set connections; before that the vector is null.
	if((src == null) || (target == null))
	   return false;
	
	int sID, tID;
	this.draw = true;

	sID = findSourceID(src);
	if( sID < 0)
	   return false;//sID not found
	tID = findTargetID(target);
	if( tID < 0)
	   return false;//tid not found

	Point p = new Point(sID, tID);
	connections.addElement(p);
	conns++;

	return true;
   }

   int findSourceID(rsCPSSInfo rc)
   {
	for(int i = 0; i < this.sourceCount; i++)
	{
	   if( rc.equals(sourceIDs.elementAt(i)))
		return i;
	}
	return -1;//not found
   }

   int findTargetID(rsCPSSInfo rc)
   {
	for(int i = 0; i < this.targetCount; i++)
	{
	   if( rc.equals(targetIDs.elementAt(i)))
		return i;
	}
	return -1;//not found
   }

/*********************************************************/
   public void setPaths(Hashtable ht)
   {
	paths = ht;
   }

   public Vector connectPaths(boolean src_dir, rsCPSSInfo sfp)
   {
	return connectPaths(src_dir, sfp, null);
   }

   public Vector connectPaths(boolean src_dir, rsCPSSInfo sfp, rsCPSSInfo tfp)
   { return connectPaths(src_dir, sfp, tfp, true);}

   /**
    * Connects sfp to every entry listed for its name in paths, limited to entries related to tfp
    * when tfp is given; src_dir false swaps the ends. Replaces earlier connections, and when
    * update is true repaints either the lines or the message if nothing was connected. setPaths
    * must be called first.
    */
   public Vector connectPaths(boolean src_dir, rsCPSSInfo sfp, rsCPSSInfo tfp, boolean update)
   {
	int i, tsize;
	boolean test = false;
	rsCPSSInfo fpi;
	Vector tgts;
	Vector ret = new Vector();

	if(sfp == null)
	   return ret;

	tgts = (Vector)paths.get(sfp.name);
	if(tgts == null)
	   return ret;

	connections = new Vector();
	this.conns = 0;
	tsize = tgts.size();
	for(i = 0; i < tsize; i++)
	{
	   boolean bConnected = false;
	   fpi = (rsCPSSInfo)tgts.elementAt(i);
	   test = (tfp != null) ? isRelated(fpi, tfp) : true ;

	   if(test)
	   {
		bConnected = (src_dir ? makeConnection(sfp, fpi) : makeConnection(fpi, sfp));

		if(bConnected)
		   ret.addElement(fpi);
	   }
	}

	if(update)
	{
	   if(this.conns > 0)
	   {
		this.drawMsg = false;
		this.draw = true;
		repaint();
	   }
	   else
	   {
		this.drawMsg = true;
		repaint();
	   }
	}

	return ret;
   }

/**********************************/
   public void paint(Graphics g)
   {
	int wMax=0, wMin=0;
	int c,x,y,g1,g2,m;
	boolean reset;
	setBackground(rsCPSSvars.COLOR_BG);

	if (orientation == 2 && drawMsg)
	{
	   Point point = getDrawMsgLoc();

	   g.setColor(rsCPSSvars.COLOR_FG);
	   g.setFont(this.f);
	   g.drawString(drawMsgStr, point.x, point.y);
	   Toolkit toolKit = Toolkit.getDefaultToolkit();
       toolKit.beep();
	}
	else if (draw && conns > 0)
	{
	   g.setColor(rsCPSSvars.COLOR_LINES); 
	   // reset the horizontal/vertical midpoints
	   this.getMidPoints();
	   reset = true;
	
	   // wMin starts at the full extent so the first end point lowers it; wMax starts at 0.
	   wMin = ((orientation == 1) ? d.height : d.width);

	   for (c=0; c < this.conns; c++)
	   {

		x = ((Point)connections.elementAt(c)).x;
		y = ((Point)connections.elementAt(c)).y;
		if((x < 0) || (y < 0))
		   continue; 

		g1 = ((Integer)actualSourceXY.elementAt(x)).intValue();
		g2 = ((Integer)actualTargetXY.elementAt(y)).intValue();
		// reset stays true when every pair was skipped, so no joining line is drawn.
		reset = false;

		wMin = g1 < wMin ? g1 : wMin;
		wMax = g1 > wMax ? g1 : wMax;
		wMin = g2 < wMin ? g2 : wMin;
		wMax = g2 > wMax ? g2 : wMax;

		if(orientation == 1)
		{
		   for(m=0; m < 2; m++)
		   {
			g.drawLine(0, g1+m, this.halfWidth, g1+m);
			g.drawLine(this.halfWidth, g2+m, d.width, g2+m);
		   }
		}
		else
		{
		   for(m=0; m < 2; m++)
		   {
			g.drawLine(g1+m, 0, g1+m, this.halfHeight);
			g.drawLine(g2+m, this.halfHeight, g2+m, d.height);
		   }
		}
	   }

	   if(!reset)
	   {
		// join the lines along the midpoint
		if(orientation == 1)
		{
		   for(m=0; m < 2; m++)
			g.drawLine(this.halfWidth + m, wMin, this.halfWidth+m , wMax);
		}
		else
		{
		   for(m=0; m < 2; m++)
			g.drawLine(wMin, this.halfHeight + m, wMax, this.halfHeight+m);
		}
	   }
	}

   }
}
