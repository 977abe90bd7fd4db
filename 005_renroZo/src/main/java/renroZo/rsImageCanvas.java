package renroZo;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

//##############################################################################
//##############################################################################
// class definition: rsImageCanvas
//----------------------------------------------------------------------------
// A canvas that simply draws a single image on the applet background color,
// sized to the image.
//############################################################################
class rsImageCanvas extends Canvas
{

	// Instance members
	private final Color appletBgColor = rsAppletCommon.appletBgColor;
	private int canvasWidth = 0;
	private int canvasHeight = 0;
	private Image canvasImage = null;

	// Constructors
	public rsImageCanvas(Image canvasImage)
	{
		this.canvasImage = canvasImage;
		// getWidth and getHeight return -1 until the image size is known, so pass a non-null,
		// fully loaded image.
		canvasWidth = canvasImage.getWidth(null);
		canvasHeight = canvasImage.getHeight(null);
		setBackground(appletBgColor);
	}

	// Instance Methods
	//--------------------------------------------------------------------------
	// overloaded to get proper peer width
	public Dimension getPreferredSize()
	{
		return (new Dimension(canvasWidth, canvasHeight));
	}

	//--------------------------------------------------------------------------
	// set up paint to support image drawing
	public void paint(Graphics g)
	{
		g.drawImage(canvasImage, 0, 0, this);
	}

	//--------------------------------------------------------------------------
	// Eliminates flicker
	public void update(Graphics g)
	{
		// Draws without the background clear Component.update would do first.
		paint(g);
	}
}
