/*
 * Shows the applet's opening panel: two images and the client machine's type, serial number and
 * WWNN, each printed next to a label at fixed pixel positions. setMachData copies the strings from
 * the CGI data and paint draws whatever values are held at that moment.
 */
package torrivo.panels;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import torrivo.server.rsClientCgi;

//------------------------------------------------------------------------------
//  The starting (splash) panel of the Torrivo applet.
//------------------------------------------------------------------------------
public class rsSplashPnl extends rsTorrivoPanel {
//------------------------------------------------------------------------------

private static String     machTypeLbl   = "Machine Type:";
private static String     machModelLbl  = "Machine Model:";
private static String     serialNbrLbl  = "Serial Number:";
private static String     wwnnLbl       = "WWNN:";

private String            machType      = "";
private String            machModel     = "";
private String            serialNbr     = "";
private String            wwnn          = "";

/**
 * Both images come from the applet's image set when the panel is built.
 */
private Image             splashImage   = null;
private Image             welcomeImage  = null;

private Font              vpdFont       = new Font("Courier", Font.BOLD, 18);

//------------------------------------------------------------------------------
//  Constructor.
//------------------------------------------------------------------------------
public rsSplashPnl(rsWorkManager wm) {
	// sa is read just below, so it must already be usable once the parent constructor returns.
	super(wm, null);
	splashImage   = sa.appletImages().splashImage;
	welcomeImage  = sa.appletImages().welcomeImage;
	setBackground(rsTorrivoApplet.bg_color1);
	}

//------------------------------------------------------------------------------
//  Pass client's Machine VPD to this panel.
//------------------------------------------------------------------------------
public void setMachData(rsClientCgi cgi) {
	// The values are not repainted here; they show up the next time paint runs.
	machType      = cgi.machineType();
	machModel     = cgi.machineModel();
	serialNbr     = cgi.serialNumber();
	wwnn          = cgi.WWNN();
	}

//------------------------------------------------------------------------------
//  Render the Panel.
//------------------------------------------------------------------------------
public void paint(Graphics g) {
	Image image = null;
	// Passing the panel as ImageObserver lets AWT repaint it as image data arrives, so images that
	// are only partly loaded still appear in the end.
	g.drawImage(splashImage,   3,   3, this);
	g.drawImage(welcomeImage, 370, 15, this);

	g.setColor(Color.black);
	g.setFont(vpdFont);

	// Label baselines sit 20 pixels apart, at y 210, 230 and 250.
	g.drawString(machTypeLbl , 385, 210);
	g.drawString(serialNbrLbl, 385, 230);
	g.drawString(wwnnLbl,      385, 250);

	g.drawString(machType     , 550, 210);
	g.drawString(serialNbr    , 550, 230);
	// The WWNN value starts at x 470, nearer its label than the other two values, which start at x
	// 550.
	g.drawString(wwnn         , 470, 250);
	}
//----------------------------------------------------------------------------

}
