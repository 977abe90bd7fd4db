/*
 * Holds the fonts, colors and size constants that the applet's panels share, plus static drawing
 * and text helpers. One helper draws an etched 3D border, optionally with a label set into its top
 * edge. Another sorts a Vector in place by quicksort, and a third wraps text into lines that fit a
 * pixel width. None of the helpers keeps state; each works only on the Graphics, Vector or
 * FontMetrics passed to it.
 */
package renroZo;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.util.Vector;

/** Shared fonts, colors, dimensions and drawing/sorting helpers used by rsPprcApplet and its panels and windows. */

public class rsAppletCommon {

//Constants
public static final Font bold36Font  = new Font("dialog", Font.BOLD, 36);
public static final Font bold26Font  = new Font("dialog", Font.BOLD, 26);
public static final Font plain20Font = new Font("dialog", Font.PLAIN, 20);
public static final Font bold18Font  = new Font("dialog", Font.BOLD, 18);
public static final Font plain16Font = new Font("dialog", Font.PLAIN, 16);
public static final Font bold14Font  = new Font("dialog", Font.BOLD, 14);
public static final Font plain14Font = new Font("dialog", Font.PLAIN, 14);
public static final Font bold12Font  = new Font("dialog", Font.BOLD, 12);
public static final Font plain10Font = new Font("dialog", Font.PLAIN, 10);
public static final Font plain9Font  = new Font("dialog", Font.PLAIN, 9);
public static final Font plain12Font = new Font("dialog", Font.PLAIN, 12);
public static final Font mono12Font  = new Font("Courier", Font.PLAIN, 12);

//COLORS
public static final Color hdrColor           = new Color(    0, 0x33, 0x66);
public static final Color txtColor           = new Color(    0, 0x33, 0x66);
public static final Color appletBgColor      = new Color(0x66, 0x99, 0xcc);
public static final Color selectFocusBgColor = new Color(0x99, 0xcc, 0xff);
public static final Color bgColor            = new Color(0xcc, 0xcc, 0x99);
public static final Color ListBgColor        = new Color(255, 255, 255);

public static final Color windowBgColor      = new Color(204, 204, 204);

public static final Color displayBgColor     = Color.white;
public static final Color sourceUnitColor    = new Color(0x66, 0x99, 0xcc); // Light/medium blue
public static final Color targetUnitColor    = new Color(0xcc, 0x66, 0x66); // Light/medium red
public static final Color normalUnitColor    = new Color(0xcc, 0xcc, 0xcc); // "Neutral" gray
public static final Color mixedUnitColor     = new Color(0xff, 0xff, 0x66); // "Mixed" yellow
/**
 * Follows the platform's text-highlight system color, so unlike the fixed RGB colors it can differ
 * between desktops.
 */
public static final Color hiLiteColor        = SystemColor.textHighlight;
/**
 * The three highlight colors reuse the unit colors, so changing sourceUnitColor, targetUnitColor
 * or normalUnitColor changes these too.
 */
public static final Color sourceHiLiteColor  = sourceUnitColor;
public static final Color targetHiLiteColor  = targetUnitColor;
public static final Color bothHiLiteColor    = normalUnitColor;
public static final Color hiLiteTextColor    = Color.white;
public static final Color hdrShadeColor      = new Color(0x66, 0x99, 0xcc); // Medium blue
public static final Color hdrShadeTextColor  = Color.white;

//Displays / button dimension constants
public static final int BUTTON_WIDTH      = 58;
public static final int BUTTON_WIDE_WIDTH = 110;
public static final int BUTTON_HEIGHT     = 23;
public static final int taskWizardPanelWidth = 380;
public static final int VOLUME_LEGEND_PANEL_WIDTH = 350;
public static final int VOLUME_LEGEND_PANEL_HEIGHT = 450;

//Methods
/////////////////////////////////////////////////////////////////////////////////////
public static void drawEchedRect(Graphics g, int x, int y, int w, int h) {
  // Draws two one-pixel rings that make a groove: dark outer top and left edges with white just
  // inside them, then dark inner bottom and right edges with white just outside; for w=10, h=6 at
  // (0,0) the outer dark top runs x 0..9 and the outer white bottom lies at y=5.
  g.setColor(Color.darkGray);
  g.drawLine(x,y,x+w-1,y);
  g.drawLine(x,y,x,y+h-1);
  g.setColor(Color.white);
  g.drawLine(x+1,y+1,x+w-2,y+1);
  g.drawLine(x+1,y+1,x+1,y+h-2);
  g.setColor(Color.darkGray);
  g.drawLine(x+2,y+h-2,x+w-2,y+h-2);
  g.drawLine(x+w-2,y+2,x+w-2,y+h-2);
  g.setColor(Color.white);
  g.drawLine(x+1,y+h-1,x+w-1,y+h-1);
  g.drawLine(x+w-1,y+1,x+w-1,y+h-1);
  return;
}
/////////////////////////////////////////////////////////////////////////////////////
public static void drawEchedRect(Graphics g, int x, int y, int w, int h,
               String s, Font f, Color textColor, Color bkgdColor) {
  drawEchedRect(g,x,y,w,h);
  g.setFont(f);
  FontMetrics fm = g.getFontMetrics(f);
  g.setColor(bkgdColor);
  // Blanks a strip 4 pixels tall that starts 8 pixels in and is 8 pixels wider than the text,
  // covering the border lines under the label; the baseline at y+4 places the text across the top
  // edge with 4 pixels of padding on its left.
  g.fillRect(x+8,y,fm.stringWidth(s)+8,4);
  g.setColor(textColor);
  g.drawString(s, x+8+4, y+4);
  return;
}
/////////////////////////////////////////////////////////////////////////////////////
public static void sort(Vector l) {
// An empty Vector is left alone, because quicksort would otherwise read elementAt(0) from it.
if (l.size() > 0)
   quicksort(l, 0, l.size() -1);
}
/////////////////////////////////////////////////////////////////////////////////////
static void quicksort(Vector l, int lo, int hi) {
int i = lo;
int j = hi;
Object pivot;
// The middle element is the pivot, and its class picks the comparison, so the elements must be all
// Strings or all rsPprcComparable, otherwise the casts throw ClassCastException; the order is
// ascending.
pivot = l.elementAt((lo+hi) / 2);
do {
   if (pivot instanceof String)
   {
     while (((String)l.elementAt(i)).compareTo((String)pivot) <0 && i <hi) i++;
     while (((String)l.elementAt(j)).compareTo((String)pivot) >0 && j >lo) j--;
   }
   else
   {
     while (((rsPprcComparable)l.elementAt(i)).compareTo((rsPprcComparable)pivot) <0 && i <hi) i++;
     while (((rsPprcComparable)l.elementAt(j)).compareTo((rsPprcComparable)pivot) >0 && j >lo) j--;
   }
   // When the scans have not crossed, the two elements swap and both indices step on; once they
   // cross, lo..j holds elements no greater than the pivot and i..hi elements no smaller, and each
   // side is recursed only if it has two or more elements.
   if (i <=j) {
     Object temp = l.elementAt(i);
     l.setElementAt(l.elementAt(j), i);
     l.setElementAt(temp, j);
     i++;
     j--;
   }
} 
while (i <=j);
if (lo <j) quicksort(l, lo, j);
if (i <hi) quicksort(l, i, hi);
}
/////////////////////////////////////////////////////////////////////////////////////
private static int firstNonBlank(String s, int start) {
   int i;
   // Returns s.length() when everything from start onward is blank.
   for (i=start; i<s.length() && s.charAt(i)==' '; i++);
   return i;
}
/////////////////////////////////////////////////////////////////////////////////////
// Breaks s at blanks into lines no wider than w and appends them to v.
public static void getLines(String s, FontMetrics fm, int w, Vector v) {
   // pos is the blank after the last word accepted onto the current line and lastNewline is where
   // that line starts; the search begins at index 1, so a blank at index 0 is never taken as a
   // break.
   int pos=0, newline=0, blank=0, lastNewline=0;
   while (true) {
      // Example with w fitting five characters and s="aa bb cc": blanks at 2 and 5 are accepted,
      // so pos=5; no further blank is found and "aa bb cc" is too wide, so "aa bb" is added, the
      // line restarts at 6, and "cc" is added.
      if ((blank=s.indexOf(' ', pos+1)) == -1) {
         if (firstNonBlank(s,lastNewline) < pos && fm.stringWidth(s.substring(lastNewline, s.length())) > w) {
            v.addElement(s.substring(firstNonBlank(s,lastNewline), pos)); 
            lastNewline = pos + 1;
         }
         v.addElement(s.substring(firstNonBlank(s,lastNewline), s.length())); 
         return;
      }
      // The test that the line has text before pos keeps a single word wider than w on its own
      // line instead of emitting an empty one; after a break the same blank is tested again
      // against the new line start.
      if (firstNonBlank(s,lastNewline) < pos && fm.stringWidth(s.substring(lastNewline, blank)) > w) {
         v.addElement(s.substring(firstNonBlank(s,lastNewline), pos)); 
         lastNewline = pos + 1;
         continue;
      }
      // A line break is taken only where '\n' sits directly before a blank, and the '\n' is left
      // out of the emitted line.
      if (s.charAt(blank-1) == '\n') {
         v.addElement(s.substring(firstNonBlank(s,lastNewline), blank-1)); 
         pos = blank;
         lastNewline = pos + 1;
         continue;
      }
      pos = blank;
   }
}
}
