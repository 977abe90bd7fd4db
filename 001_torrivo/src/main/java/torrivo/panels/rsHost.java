/*
 * Host node of the CPSS display: it shortens the host name to fit the image width, records the
 * full name in the info list, and paints the name above the normal or alternate image.
 */
package torrivo.panels;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/*

	Description:	Host object of the graphical CPSS window; shows the host
					image with its name, shortened to fit the image width.

*/

public class rsHost extends rsCPSSBaseObject {

	String hostName = "?";

    // *** Constructor ***

    rsHost (Image image, Image altImage, rsCPSSInfo pinfo, rsTorrivoApplet sa) {
    	super (image, altImage, pinfo, true, sa);
        FontMetrics fm = getFontMetrics (f);
        Dimension d = new Dimension ();
 		if (pinfo!=null) {
			d.width = image.getWidth (this);
			String sName = pinfo.name;

			// A too-wide name gets 5 pixels of slack and is cut to at most 11 characters plus
			// "..". Each loop pass then removes three characters and adds two dots, a net loss of
			// one, until the name fits. A 20-character name starts as its first 11 characters plus
			// "..".
			boolean des_width_bad1 = (fm.stringWidth (sName) > d.width);
			if (des_width_bad1) {
                d.width += 5;
    		    sName = sName.substring (0, Math.min ((sName.length()-1), 11))+"..";
    		    while (fm.stringWidth (sName) > d.width) {
            	    sName = sName.substring (0, sName.length()-3)+"..";
                }
				// resetWidth runs only when the name was shortened.
				resetWidth (sName);
            }

            hostName = sName;
            // The info entry uses the full name, not the shortened one.
            pinfo.info.addElement (new StringBuffer ().append (sa.getText ("LV_STR_NAME")).append (pinfo.name).toString ());

		}
    }

    public void paint (Graphics g) {
		g.setColor (rsCPSSvars.COLOR_NAMES);
		g.setFont (f);
		g.drawString (hostName, 0, textY);
        // related picks altImg instead of img; the image is drawn below the name's baseline at
        // textY.
        if (!related) {
            g.drawImage (img, insetValue, textY+insetValue, this);
        }else {
            g.drawImage (altImg, insetValue, textY+insetValue, this);
        }
		return ;
    }

}
