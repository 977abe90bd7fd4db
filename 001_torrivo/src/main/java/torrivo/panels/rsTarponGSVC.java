package torrivo.panels;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.util.Vector;

/**
  * Canvas for a status box.
  * Fills the box with its status color, draws a 3D frame
  * and renders its lines of text.
  */
public class rsTarponGSVC extends Canvas {
//----------------------------------------------------------------------------
// CONSTANTS
public static final int WIDTH  = 75; // for GSV
/**
 * Content size before the one-pixel inset is added on each side, giving 77 x 127.
 */
public static final int HEIGHT = 125;  // for GSV


// INTERNAL VARIABLES
Vector    v         = null;
Font      f;
FontMetrics fm;
Container pc;
Graphics  pg;
Point     base;
Dimension d;
Dimension id;
Color     statusColor;
int insetValue = 1;
int fontPoint = 12;
int textHeight = 0;
int      saveW = 0;
int      saveY = 0;



//============================================================================
// Default constructor
//============================================================================
rsTarponGSVC(){

 f = rsTorrivoApplet.hdr_font1;

 fm = getFontMetrics(f);
 // Line pitch for the text rows; 13 pixels if the font height is 12.
 textHeight  = fm.getHeight() + 1; // 1 added for spacing

 // SPECIFY THE SIZE OF ALL "C" BOXES
 d = new Dimension(WIDTH, HEIGHT);
 d.width += 2 * insetValue;   // some bordering room
 d.height += 2 * insetValue;
 setSize(d.width, d.height);

 // CHANGES THE COLORS OF PRINTED TEXT ON ALL "C" BOXES
 setForeground(rsCPSSvars.COLOR_FG);
 setFont(f);
}


//===========================================================================
// INDICATE WHAT THE TEXT OF THE "C" BOXES WILL BE
//===========================================================================
public void setTextInfo(Vector n) {

  v = n;
  repaint();

}


//===========================================================================
// INDICATE WHAT THE DEFAULT COLOR OF "C" BOX WILL BE
//===========================================================================
public void setStatusColor(Color c) {
  	statusColor = c;
}


//===========================================================================
// Define the insets of each "C" BOX
//===========================================================================
public Insets getInsets() {
  return(new Insets(insetValue, insetValue, insetValue, insetValue));
}


//===========================================================================
// Define the actual size of "C" box container.
//===========================================================================
public Dimension getPreferredSize() {
  return(d);
}


//===========================================================================
// Don't clear the component background before painting.
//===========================================================================
public void update(Graphics g) {
    // Skipping the default clear avoids flicker, since paint fills the whole box anyway.
    paint(g);
}


//===========================================================================
// THIS IS WHERE THE PICTURE ACTUALLY GETS PAINTED
//===========================================================================
public void paint(Graphics g) {

  int x = 0, y = 0;

  Insets insets = getInsets();
  // The origin moves by the inset, so the insets.left - 1 offsets below begin at the inset edge.
  g.translate(insetValue,insetValue);

  // Use the prefered size including insets rather than the minimal size!
  int w = getSize().width - insets.left - insets.right;
  int h = getSize().height - insets.top - insets.bottom;

  // FILL the Picture Element with the status color
  g.setColor(statusColor);
  // statusColor stays null until setStatusColor is called; setColor ignores null, so the previous
  // color is used.
  g.fillRect(insets.left - 1, insets.top - 1, w, h);

  g.setColor(rsCPSSvars.COLOR_OUTLINES);
  g.draw3DRect(insets.left - 1, insets.top - 1, w, h, true);

  g.setColor(rsCPSSvars.COLOR_FG);

  if((v == null) || (v.isEmpty() == true))
  {
    return;
  } // end if ((v == null) || (v.isEmpty() == true));
  else
  {

    String s;
    int vItem;
    int vItems = v.size();

    // Starts one line down because drawString places text on its baseline.
    y = textHeight;

    for(vItem = 0; vItem < vItems; vItem++)
    {
      s = (String)v.elementAt(vItem);
      // Text is not clipped or wrapped, so long labels run past the box edge.
      g.drawString(s, 0, y);
      y += textHeight;
    }
  }
}
// END paint GRAPHICS

}
