/*
 * Paints a status legend of four rows, each a colour swatch followed by its text. The texts come
 * from the applet's language lookup when an applet is passed in, or otherwise stay as the English
 * defaults. Row height follows the font height plus one or two pixels, depending on the Java
 * version, and paint stacks the rows inside an outline.
 */
package torrivo.panels;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

//----------------------------------------------------------------------------
// STATUS LEGEND
//----------------------------------------------------------------------------
public class rsTarponGSVLegend extends Canvas {
//----------------------------------------------------------------------------

// CONSTANTS

Font f;
FontMetrics fm;
Dimension d;
/**
 * Sizes the parallel arrays S and C, so label i is drawn next to colour i.
 */
static final int MAX_ITEMS = 4;

String[] S = new String[MAX_ITEMS];
Color[] C = new Color[MAX_ITEMS];
int insetValue = 5;
int fontPoint = 10;
/**
 * tH is the font height; rH, the swatch height, is derived from it in the constructor.
 */
int tH = 0, rH = 0, rW = 30;
/**
 * Swatches start 5 px in, and text starts at 30 + 2*5 = 40, which is 5 px past the swatch's right
 * edge at 35.
 */
int rY, rX = insetValue, tX = rW + 2 * insetValue;

String  STR_STAT_NORMAL          = "Normal";
String  STR_STAT_OK              = "Problem: Access to Data not Affected";
String  STR_STAT_DEGRADED        = "Problem: Access to Data Affected";
String  STR_STAT_LOST            = "Problem: Access to Data Lost";

String  strJavaVersion;
boolean isJava14;

// CONSTRUCTOR
rsTarponGSVLegend(rsTorrivoApplet sa){


		// Get language strings:
		if (sa != null) {
			// Each text replaces its English default only when an applet is given.
			STR_STAT_NORMAL   = sa.getText("SV_STR_NORM");
			STR_STAT_OK       = sa.getText("SV_STR_PROB");
			STR_STAT_DEGRADED = sa.getText("SV_STR_DEGR");
			STR_STAT_LOST     = sa.getText("SV_STR_LOST");
		}

		S[0] = STR_STAT_NORMAL;
		S[1] = STR_STAT_OK;
		S[2] = STR_STAT_DEGRADED;
		S[3] = STR_STAT_LOST;

		C[0] = rsCPSSvars.COLOR_STATUS_NORMAL;
		C[1] = rsCPSSvars.COLOR_STATUS_OK;
		C[2] = rsCPSSvars.COLOR_STATUS_DEGRADED;
		C[3] = rsCPSSvars.COLOR_STATUS_LOST;

 		f = rsTorrivoApplet.tbl_font1;
 		fm = getFontMetrics(f);
 		tH = fm.getHeight();
        strJavaVersion = System.getProperty("java.version");
        // The test is true only when the version string starts with "1.4", e.g. "1.4.2" gives rH =
        // tH+1, while "1.3.1" gives tH+2.
        if(strJavaVersion.indexOf("1.4") == 0)
        {
           rH = tH+1;
           isJava14 = true;
        } // end if((strJavaVersion.indexOf("1.4")) == 0);
        else
        {
		   rH = tH+2;
           isJava14 = false;
        } // end else (strJavaVersion.indexOf("1.4")) != 0);

 		// The preferred size is 20 by 20, that is 10 plus 5 px of border on each side.
 		d = new Dimension(10, 10);
		d.width += 2 * insetValue;   // some bordering room
		d.height += 2 * insetValue;
		setSize(d.width, d.height);
}


//---------------------------------------------------------------------------
// PREFERRED SIZE
//---------------------------------------------------------------------------
public Dimension getPreferredSize() {
  return(d);
}


//-------------------------
// UPDATE
//-------------------------
public void update(Graphics g) {
  // Painting directly, without update clearing the canvas first, avoids a blank flash between
  // frames.
  paint(g);
}


//-------------------------
// PAINT
//-------------------------
public void paint(Graphics g) {
   // This local shadows the field d, so the outline follows the actual size rather than the
   // preferred one.
   Dimension d = getSize();
   setBackground(rsCPSSvars.COLOR_BG);
   g.setFont(f);
   g.setColor(rsCPSSvars.COLOR_OUTLINES);

   // CREATING THE LENGTH AND WIDTH OF THE BOX
   if(isJava14)
   {
     g.drawRect(1, 1, d.width - insetValue, d.height - 2);
   } // end if(isJava14);
   else
   {
     g.drawRect(1, 1, d.width - insetValue, d.height - insetValue);
   } // end else(isJava14);

   // Rows start 5 px down and step by 5 + rH, e.g. tH 12 and rH 14 put the rows at y 5, 24, 43 and
   // 62.
   for (int i = 0, y = insetValue; i < S.length; i++, y += insetValue+rH) {
    g.setColor(C[i]);
	// The first row, for the normal state, gets only an outlined swatch; the other rows are filled
	// with their colour.
	if (i>0)
    	g.fillRect(rX, y, rW, rH);
	else
    	g.drawRect(rX, y, rW, rH);
    g.setColor(rsCPSSvars.COLOR_FG);
    // The text baseline sits tH below the row top, so the text lines up with its swatch.
    g.drawString(S[i], tX, y + tH);
  }
}

//----------------------------------------------------------------------------

}
