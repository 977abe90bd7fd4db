/*
 * Shows a vector of text lines in a bold Courier font and sizes itself to fit the widest line.
 * paint first clears the area of the previous size so shorter text leaves no traces. Mouse presses
 * are checked against a box ending at saveW and around saveY, and are ignored while saveW is 0.
 */
package torrivo.panels;

import java.awt.Canvas;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

public class rsTextCanvas extends Canvas implements MouseListener {

   Vector v = (Vector) null;
   Font f; 
   FontMetrics fm; 
   Container pc; 
   Graphics pg; 
   Point base;
   Dimension d;
   Dimension prevD;

   int insetValue = 1;
   int fontPoint = 10;
   int textHeight = 0;
	int saveW = 0;
	int saveY = 0;

   rsTextCanvas () {
      
      f = new Font("Courier", Font.BOLD, fontPoint);
      fm = getFontMetrics(f);
      // One extra pixel of spacing between lines.
      textHeight = fm.getHeight() + 1;
      // 25x25 plus an inset on each side gives 27x27.
      d = new Dimension(25,25);
      d.width += (2*insetValue);
      d.height += (2*insetValue);
      prevD = d;
      this.setSize(d.width, d.height);
      this.setForeground(rsCPSSvars.COLOR_FG);
      this.setFont(f);
      addMouseListener(this);
   }

   public void setTextInfo(Vector info) {
      v = info; 
      // The old size is kept so paint can clear what the previous text covered.
      prevD  = d;
      d = new Dimension(25,25);

      // Null or empty text leaves the size at 25x25 with no insets added.
      if (v == null || v.isEmpty())
         return;  

      int w = 0;
      int x = 0;
      int y = 0;
      int size = v.size();
      int sw = 0; // string width

      for (int i=0; i < size; i++) { 
         String s = (String) v.elementAt(i);
         sw = (fm.stringWidth(s));
         if (sw > w)
            w = sw;
      }

      d.height = textHeight*(size+1);
      d.width = w + (2*insetValue) + 25;
      d.height = d.height + (2*insetValue) + 25;
   }

   public Dimension getPreferredSize() { return d; }

   public void update(Graphics g) { paint(g); }

   public void paint (Graphics g) {

      g.setColor(rsCPSSvars.COLOR_BG);
      g.fillRect(0,0, prevD.width, prevD.height);
      if (v == null || v.isEmpty()) 
         return;

      int vSize = v.size();
      g.setColor(rsCPSSvars.COLOR_FG);
      // Each line is drawn at baseline y, starting one text height down so the first line fits.
      g.translate(insetValue, insetValue);
      for (int j=0, y=textHeight; j < vSize;   
         j++, y = y + textHeight) {
         String s = (String) v.elementAt(j);
         g.drawString(s, insetValue, y);
			// This one heading gets an underline one pixel below its baseline.
			if (s.equals("Volumes on Loop")) { 
				int x1 = fm.stringWidth(s);
				int y1 = y+1;
				g.drawLine (0,y1,x1,y1);
			}	
      }
	}

   public Insets getInsets() {
      return new Insets(insetValue, insetValue, insetValue,
         insetValue);
   }

   synchronized public void mouseExited(MouseEvent ev) { }
   synchronized public void mouseEntered(MouseEvent ev) { }
   synchronized public void mouseReleased(MouseEvent ev) { }
   synchronized public void mouseClicked(MouseEvent ev) { }
   synchronized public void mousePressed(MouseEvent ev) { 
	
		if (saveW == 0) 
			return;

		Point p = ev.getPoint();
		int x1 = saveW;
		// The accepted band runs from textHeight-3 above saveY to one pixel below it.
		int y1a = saveY - (textHeight - 3);
		int y1b = saveY+1;

		if (p.x > x1)
			return;
		if (p.y > y1b || p.y < y1a)
			return;
	}
}
