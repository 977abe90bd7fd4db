package torrivo.panels;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

/**
  rsPowerObj	
  a box showing the first text entry centered in a 3D outline
*/

public class rsPowerObj extends rsTarponGSVC
{
      int fontPoint = 18;
	int textWidth = 0;


	rsPowerObj()
	{

		f= rsTorrivoApplet.hdr_font3;

		fm = getFontMetrics( f);
		textHeight=fm.getHeight();
		textHeight+=1;
		setFont(f);
	}



	public void paint(Graphics g)
	{
        int X=0,Y=0;
		String str;

		Insets insets =     getInsets();
		// The drawing origin is shifted by insetValue before the insets are used, so both offsets
		// apply.
		g.translate( insetValue,insetValue);

// now paint the 3D box
		Dimension size = getSize();

// allow for the insets
		int w = size.width -  insets.left - insets.right;
   
		int h = size.height - insets.top - insets.bottom;
	    	g.setColor( rsCPSSvars.COLOR_OUTLINES );
		g.draw3DRect(  insets.left - 1, insets.top - 1, w, h, true );

// now place the text in here

	    	g.setColor( rsCPSSvars.COLOR_FG );


		if (v != null && !v.isEmpty())
		{
			str=(String)v.elementAt(0);

			textWidth = fm.stringWidth(str);
			// Text wider than the box starts at x 0 instead of being centred.
			if (textWidth < w)
				X=(w-textWidth)/2;

			// Y is the baseline; a box shorter than the text leaves it at 0, clipping the text
			// above.
			if (textHeight<h)
				Y=textHeight;
			g.drawString(str,X,Y);
		}
        

	}

} // rsPowerObj
