/*
 * Image button that draws img while it is responsive and not set to gray, and altImg otherwise; a
 * press only triggers a repaint.
 */
package torrivo.panels;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/*--------------rsPButton----------------------------------*/

public class rsPButton extends rsCPSSBaseObject
	implements MouseListener
{

boolean					drawGray = false;

/*------------------
  Constructor
  ------------------*/
rsPButton(Image img, Image altImg)
{
 super(img, altImg);
 addMouseListener(this);
}

public void setDrawGray(boolean set_button)
{
 // Returns early when the value does not change, so no repaint is queued.
 if (this.drawGray == set_button) return;
 this.drawGray = set_button;
 repaint();
}

/**
 * Forwards to setResponsive and repaints, so the image swaps at once.
 */
public void setResonsive(boolean set) {
	super.setResponsive(set);
	repaint();
}

/*---------------------------
  paint()
  ---------------------------*/
public void paint(Graphics g)
{

	// The cast requires the parent to be an rsHosts; any other parent makes paint throw.
	setBackground(((rsHosts)getParent()).getBackground());

  if (responsive) {
    if (!drawGray) drawReal(g);
	else drawGray(g);
  }else drawGray(g);
}/*paint*/

void drawReal(Graphics g)
{
g.drawImage(img,insetValue,insetValue,this);
}

void drawGray(Graphics g)
{
  g.drawImage(altImg,insetValue,insetValue,this);
}

/*----------------------
 mouseExited() mouseEntered() mouseReleased() mouseClicked()
----------------------*/
public synchronized void mouseExited( MouseEvent me ){}
public synchronized void mouseEntered( MouseEvent me ){}
public synchronized void mouseReleased( MouseEvent me ){}
public synchronized void mouseClicked( MouseEvent me ){}

/*-------------------------------------------
  mousePressed()
  -------------------------------------------*/
public synchronized void mousePressed(MouseEvent me)
{
	// A press on a non-responsive button is ignored.
	if (responsive) {
		 repaint();
	}else return;

}/*mousePressed*/
}/*------------rsPButton-------------*/
