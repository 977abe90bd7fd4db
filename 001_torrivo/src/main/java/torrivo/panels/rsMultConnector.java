/*
 * Draws four two-pixel-wide wiring lines from two source components on the left to two target
 * components on the right, each line solid or dashed. setAllConnections stores the arrays and
 * allocates one holder per index. Each paint refreshes the holders from the components' current
 * positions and sizes, then picks solid or dashed for each line from status. Every drawLine method
 * loads the shared x1, y1, x2, y2 fields and passes them to drawHorz or drawVert.
 */
package torrivo.panels;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

/*------------------------rsMultConnector-----------------------------*/
// A connector between 2 rsTarponGSVC objects.  It is extended to
// show connections among multiple sources and targets...

public class rsMultConnector extends rsDSingleConnector
{
rsTarponGSVC sources[] = null;

Point		   srcXY[];				// Location of source (top left corner)
Dimension	   srcDm[];				// One fifth of the source's size
Dimension	   tgtDm[];				// One fifth of the target's size

public final static int ALL_SOLID = 0;
public final static int NORMAL = 1;
public final static int FIRST_BAD = 2;
public final static int SECOND_BAD = 3;
public final static int BOTH_BAD = 4;
public final static int FIRST_BAD_X = 5;
public final static int SECOND_BAD_X = 6;

final static int ARC_SIZE  = 6;
final static int DASH_LEN  = 4;
final static int DASH_SPAN = DASH_LEN * 2;

int halfArc = ARC_SIZE/2;
int status = ALL_SOLID;
/**
 * These endpoints are shared, and the dashed branches advance x1 or y1 in place, so each segment
 * assigns all four again before it draws.
 */
int x1,x2,y1,y2;
boolean	init = false;
int lt;

rsMultConnector(int container_w,int parent_h, int parent_x,int parent_y,int direction)
{
 super (container_w,parent_h,parent_x,parent_y,direction);
}

public void setStatus(int stat)
{
 this.status = stat;
}

public void setAllConnections(rsTarponGSVC s[],rsTarponGSVC t[])
{
 sources = s;
 targets = t;
 // Array lengths follow the target array, but the drawLine methods read indices 0 and 1, so fewer
 // than two targets makes paint fail.
 count   = t.length;

 srcXY = new Point[count];
 tgtXY = new Point[count];

 srcDm = new Dimension[count];
 tgtDm = new Dimension[count];

  for (int j=0;j< count;j++) {
	tgtXY[j] = new Point(0,0);
	srcXY[j] = new Point(0,0);
	 srcDm[j] = new Dimension(0,0);
	 tgtDm[j] = new Dimension(0,0);
  }

 repaint();

}

/*------------------
  Overridden
  ------------------*/
public void paint (Graphics g)
{
setBackground(rsCPSSvars.COLOR_BG);
updateConnections();

// init stays false until updateConnections has run with both arrays set, so nothing is drawn
// before setAllConnections.
if ( !init ) return;

d = getSize();
g.setColor(rsCPSSvars.COLOR_LINES);

// drawLine1 and drawLine2 leave source 0, and drawLine3 and drawLine4 leave source 1; drawLine1
// and drawLine3 end at target 0, the others at target 1. FIRST_BAD dashes source 0's lines,
// FIRST_BAD_X dashes target 0's lines, NORMAL dashes the crossing pair 2 and 3, and a status
// outside the constants draws nothing.
switch(status)
{
 case ALL_SOLID:
	drawLine1(g,true);
	drawLine2(g,true);
	drawLine3(g,true);
	drawLine4(g,true);
 break;
 case NORMAL:
	drawLine1(g,true);
	drawLine2(g,false);
	drawLine3(g,false);
	drawLine4(g,true);
 break;

 case FIRST_BAD:
	drawLine1(g,false);
	drawLine2(g,false);
	drawLine3(g,true);
	drawLine4(g,true);
 break;

 case SECOND_BAD:
	drawLine1(g,true);
	drawLine2(g,true);
	drawLine3(g,false);
	drawLine4(g,false);
 break;

 case BOTH_BAD:
  	drawLine1(g,false);
	drawLine2(g,false);
	drawLine3(g,false);
	drawLine4(g,false);
 break;

 case FIRST_BAD_X:
  	drawLine1(g,false);
	drawLine2(g,true);
	drawLine3(g,false);
	drawLine4(g,true);
 break;

 case SECOND_BAD_X:
  	drawLine1(g,true);
	drawLine2(g,false);
	drawLine3(g,true);
	drawLine4(g,false);
 break;
}


}

void drawVert(Graphics g,boolean solid)
{
int z,z2,z3;

  if (solid) {
	 lt = 0;
	 while (lt < 2) {
	 g.drawLine(x1+lt,y1,x2+lt,y2);
	 lt++;
	 }
	}
	else { /* Draw dashes with <DASH_LEN> space <DASH_SPAN> */

	  z	= 0;
	  // Dashes are DASH_LEN long and start every DASH_SPAN pixels; for y1 = 0 and y2 = 20 this
	  // draws 0-4, 8-12 and 16-20, and the last one is clamped to y2, which ends the loop.
	  z2 = (y2-y1)/DASH_SPAN;

	  while (z <= z2) {

		if ((z3 = y1 +  DASH_LEN) > y2)
		  z3 = y2;

		lt = 0;
		  while (lt < 2) {
			g.drawLine(x1+lt,y1,x2+lt,z3);
		   lt++;
		 }

		if (z3 == y2) break;

		z++;
		y1+=DASH_SPAN;
	  }


	}/* Draw dashes with <DASH_LEN> space <DASH_SPAN> */

}/* drawVert() */

void drawHorz(Graphics g,boolean solid)
{
int z,z2,z3;

  if (solid) {
	 lt = 0;
	 while (lt < 2) {
	 g.drawLine(x1,y1+lt,x2,y2+lt);
	 lt++;
	 }
	}
	else { /* Draw dashes with <DASH_LEN> space <DASH_SPAN> */

	  z	= 0;
	  z2 = (x2-x1)/DASH_SPAN;
	  int x0 = x1;
	  // Dashes follow the line's slope, measured from the fixed start x0 because x1 moves; from
	  // (0,0) to (20,10) the slope is 0.5, so the dash from x 8 to 12 runs from y 4 to y 6.
	  double slope = (x2 == x1) ? 0 : (double)(y2-y1)/(x2-x1);

	  while (z <= z2) {

		if ((z3 = x1 +  DASH_LEN) > x2)
		  z3 = x2;

		lt = 0;
		  while (lt < 2) {
			g.drawLine(x1,y1+lt+(int)Math.round(slope*(x1-x0)),z3,y1+lt+(int)Math.round(slope*(z3-x0)));
		   lt++;
		 }

		if (z3 == x2) break;

		z++;
		x1+=DASH_SPAN;
	  }


     }/* Draw dashes with <DASH_LEN> space <DASH_SPAN> */

}/* drawHorz() */

void drawLine1(Graphics g,boolean solid)
{

x1 = 0;
x2 = d.width;
// The holders store fifths of each height, so this line joins the points one fifth of the way down
// source 0 and target 0.
y1 = srcXY[0].y + srcDm[0].height;
y2 = tgtXY[0].y + tgtDm[0].height;

drawHorz(g, solid);
}

void drawLine2(Graphics g,boolean solid)
{

x1 = 0;
x2 = d.width/3;
y1 = srcXY[0].y + srcDm[0].height*2;
y2 = y1;

drawHorz(g, solid);

x1 = d.width/3;
x2 = d.width;
y1 = (tgtXY[1].y + tgtDm[1].height);
y2 = (y1);

drawHorz(g, solid);

x1 = d.width/3;
x2 = (x1);
y1 =  (srcXY[0].y + srcDm[0].height*2);
y2 =  (tgtXY[1].y + tgtDm[1].height);

drawVert(g,solid);

}

void drawLine3(Graphics g,boolean solid)
{

x1 = 0;
x2 = d.width/3*2;
y1 = srcXY[1].y + srcDm[1].height*3;
y2 = y1;

drawHorz(g, solid);

x1 = d.width/3*2;
x2 = d.width;
y1 = tgtXY[0].y + tgtDm[0].height*4;
y2 = y1;

drawHorz(g, solid);

x1 = d.width/3*2;
x2 = (x1);
y1 = (tgtXY[0].y + tgtDm[0].height*4);
y2 = (tgtXY[1].y + tgtDm[1].height - halfArc);

drawVert(g,solid);

// Half-circle bridge where this line crosses line 2
g.drawArc(x1-halfArc,y2,6,6,270,-180);
g.drawArc(x1-halfArc-1,y2,7,6,270,-180);

y1 = tgtXY[1].y + tgtDm[1].height + halfArc;
y2 = srcXY[1].y + srcDm[1].height*3;

drawVert(g,solid);

}

void drawLine4(Graphics g,boolean solid)
{
x1 = 0;
x2 = d.width;
y1 = srcXY[1].y + srcDm[1].height*4;
y2 = tgtXY[1].y + tgtDm[1].height*4;


drawHorz(g, solid);
}

void updateConnections()
{

int j;

if ( (sources == null) || (targets == null)) return;

   for (j=0; j < count; j++) {
			Point loc = sources[j].getLocation();
			Dimension d = sources[j].getSize();
			srcXY[j].x = loc.x;
			srcXY[j].y = loc.y;
			srcDm[j].width  = d.width/5;
			srcDm[j].height = d.height/5;

			loc = targets[j].getLocation();
			d = targets[j].getSize();
			tgtXY[j].x = loc.x;
			tgtXY[j].y = loc.y;
			tgtDm[j].width  = d.width/5;
			tgtDm[j].height = d.height/5;

	}//for
init = true;

}
}/*-----------------rsMultConnector----------------*/
