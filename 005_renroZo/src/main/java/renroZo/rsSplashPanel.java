/*
 * Fixed-size splash panel that draws the splash image at the top-left gap and, to its right, three
 * header lines. Each line is painted twice: first a light grey shadow offset down and right, then
 * in the header colour on top. Text placement is computed in paint from fixed constants and font
 * metrics rather than from the image's actual size.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

class rsSplashPanel extends Panel
{
	private final int PANEL_WIDTH  = 620;
	private final int PANEL_HEIGHT = 380;

	private final int X_GAP       = 20;
	private final int Y_GAP       = 20;

	/**
	 * Derived offsets: 620 - 20 - 230 = 370 and 380 - 20 - 60 = 300.
	 */
	private final int X_GAP2       = PANEL_WIDTH - X_GAP - 230;
	private final int Y_GAP2		   = PANEL_HEIGHT - Y_GAP - 60;
  
	private final int X_BACK_GAP = 40;

	private final int Y_MORE_GAP = 4;
	private final int WIDE_SHIFT  = 3;
	private final int NARROW_SHIFT = 2;

	/**
	 * Assumed image size used only to place the text; the image itself is drawn at its own size.
	 */
	private int imageWidth  = 360;
	private int imageHeight = 322;

	// Images
	private Image splashImage;
	private Image copyriteImage;

	// Fonts
	private Font hdrLargeFont  = rsAppletCommon.bold36Font;
	private Font hdrSmallFont  = rsAppletCommon.bold26Font;
	private Font plain9Font    = rsAppletCommon.plain9Font;

	// Colors
	private Color copyrightColor   = Color.black;
	private Color hdrColor         = rsAppletCommon.hdrColor;
	private Color hdrShadeColor    = Color.lightGray;
	private Color bgColor          = rsAppletCommon.displayBgColor;

	// Labels
	private String copyrightString = "Copyright Acme Corporation 1998, 2001, Licensed Materials, Property of Acme, All Rights Reserved. Acme is a registered trademark of the Acme Corp.";
	private String userRestrictedString = "U.S. Government Users Restricted Rights - Use, duplication, or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	private String welcomeString   = "Welcome to";
	private String ibmStorWatchString  = "Acme TotalStorage™";
	private String pprcString   = "ESS Copy Services";

	/**
	 * Creates a new rsSplashPanel.
	 */
	public rsSplashPanel(Image splashImage, Image copyriteImage)
	{
		this.splashImage  = splashImage;
		this.copyriteImage  = copyriteImage;
		setBackground(bgColor);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(PANEL_WIDTH, PANEL_HEIGHT);
	}

	public void paint(Graphics g) {

		String fontName = null;
	
		g.drawImage(splashImage, X_GAP, Y_GAP, this);

		// Measure the copyright strings
		g.setColor(copyrightColor);
		g.setFont(plain9Font);
		FontMetrics fm = getFontMetrics(plain9Font);
		int x = (PANEL_WIDTH - fm.stringWidth(copyrightString)) / 2;
		
		x = (PANEL_WIDTH - fm.stringWidth(userRestrictedString)) / 2;

		// Draw header
		g.setColor(hdrColor);
		g.setFont(hdrLargeFont);
		fm = getFontMetrics(hdrLargeFont);
		fm.stringWidth(welcomeString);
		// Centres the text on x = 480. The space beside the image is 620 - 20 - 360 + 40 = 280, so
		// x = 620 - (280 - w)/2 - w; for example, w = 200 gives 380, and 380 + 100 = 480.
		x = PANEL_WIDTH - ((PANEL_WIDTH - X_GAP - imageWidth + X_BACK_GAP - fm.stringWidth(welcomeString))/2) - fm.stringWidth(welcomeString);
		
		// The first baseline sits one font height below the 24-pixel top margin.
		int y = Y_GAP + Y_MORE_GAP + fm.getHeight();
		g.setColor(hdrShadeColor);
		// The shadow is drawn first so the main text covers it. The large header shifts by 3
		// pixels and the smaller lines by 2.
		g.drawString(welcomeString, x+WIDE_SHIFT, y+WIDE_SHIFT);
		g.setColor(hdrColor);
		g.drawString(welcomeString, x, y);
		
		g.setFont(hdrSmallFont);
		fm = getFontMetrics(hdrSmallFont);
		x = PANEL_WIDTH - ((PANEL_WIDTH - X_GAP - imageWidth + X_BACK_GAP - fm.stringWidth(ibmStorWatchString))/2) - fm.stringWidth(ibmStorWatchString);
		// The second line drops one small-font height plus 10 pixels; the third line drops one
		// height only.
		y = y + fm.getHeight() + 10;
		g.setColor(hdrShadeColor);
		g.drawString(ibmStorWatchString, x+NARROW_SHIFT, y+NARROW_SHIFT);
		g.setColor(hdrColor);
		g.drawString(ibmStorWatchString, x, y);
		
		fm = getFontMetrics(hdrSmallFont);
		x = PANEL_WIDTH - ((PANEL_WIDTH - X_GAP - imageWidth + X_BACK_GAP - fm.stringWidth(pprcString))/2) - fm.stringWidth(pprcString);
		y = y + fm.getHeight();
		g.setColor(hdrShadeColor);
		g.drawString(pprcString, x+NARROW_SHIFT, y+NARROW_SHIFT);
		g.setColor(hdrColor);
		g.drawString(pprcString, x, y);
	}
}
