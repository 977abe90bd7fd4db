/*
 * Turns an error bit mask into a localized header, body and optional reason line, then paints them
 * either as a plain red-titled notice or over a tiled background with an icon. display passes the
 * work manager's error codes to setErrorMsg. setErrorMsg picks one message, wraps its text with
 * get_lines into header and body line vectors at the panel's current width, and chooses the image
 * pair. paint then draws only from those fields, so setErrorMsg must run before the first paint.
 * errorType links the two: it decides the fonts and wrap width here and the layout in paint.
 */
package torrivo.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

import torrivo.info.rsTorrivo;
import torrivo.server.rsResponse;

/*
**
**	This object is used to display detailed error information.
**
*/


public class rsErrorPanel extends rsTorrivoPanel {

	/**
	 * Layout kinds stored in errorType; error_general uses the plain red-title layout, and any
	 * other value uses the tiled-image layout with the icon pair chosen in the switch in
	 * setErrorMsg.
	 */
	private static final int error_general  = 0;
	private static final int error_inactive = 1;
	private static final int error_busy = 2;
	private static final int error_software = 3;
	private static final int error_network  = 4;
	private static final int error_warning  = 5;

	/**
	 * Left margin in pixels for the general layout; the wrap width there subtracts this plus 5
	 * more.
	 */
	private final int X_GAP = 10;

    private rsResponse resCurr;
	/**
	 * Wrapped header and body lines, built by get_lines in setErrorMsg and read by paint.
	 */
	private Vector msg_lines = null, hdr_lines = null;
	/**
	 * rsn_str is the optional reason line, drawn as one unwrapped string; it stays null when the
	 * chosen case sets none.
	 */
	private String msg_str = null, hdr_str = null, rsn_str = null;
	private Image bgImage = null, fgImage = null;
	private int errorType;

	// *** Constructor ***

	public rsErrorPanel (rsWorkManager wmpass) {
		super (wmpass, null);
	}

	/**
	 * Rebuilds text and images from the work manager's current error codes before repainting, so
	 * the panel always shows the latest codes.
	 */
	public void display () {
		setErrorMsg (workmgr.lErrorCodes);
		repaint ();
		return ;
	}

	/**
	 * Only the first matching condition is used, tested in the order below: a missing language
	 * resource overrides every bit, then the earliest listed bit wins. For l = 0x5, bit 0x1
	 * matches first, so the inactive MSG_1030 text is shown and 0x4 is ignored; l = 0 or an
	 * unlisted bit such as 0x100 falls through to MSG_1024.
	 */
	public void setErrorMsg (long l) {
		// Clears all three strings and the type first so text from a previous call never carries
		// over.
		hdr_str = null; msg_str = null; rsn_str = null;
		errorType = error_general;

		// Uses fixed English text rather than getText, because this case means the text resource
		// itself is not there.
		if (sa.bMissingLanguageResource) {
			hdr_str = "Error 1015: Missing Language Resource.";
			msg_str = "The text resource for the specified language could not be located. Possible software installation problem.";
		}else if ((l&0x1L)==0x1L) {
			errorType = error_inactive;
			hdr_str = getText ("MSG_1030");
			msg_str = getText ("MSG_1030_b");
			// The reason line is added only when the status data is not the literal "none".
			if (!workmgr.strStatusData.equals ("none"))
				rsn_str = getText ("MSG_1030_c", workmgr.strStatusData);
		}else if ((l&0x2L)==0x2L) {
			errorType = error_inactive;
			hdr_str = getText ("MSG_1031");
			msg_str = getText ("MSG_1031_b");
			rsn_str = getText ("MSG_1031_c", workmgr.strStatusData);
		}else if ((l&0x4L)==0x4L) {
			errorType = error_busy;
			hdr_str = getText ("MSG_1032");
			msg_str = getText ("MSG_1032_b");
		}else if ((l&0x8L)==0x8L) {
			errorType = error_busy;
			hdr_str = getText ("MSG_1033");
			msg_str = getText ("MSG_1033_b");
		}else if ((l&0x10L)==0x10L) {
			errorType = error_software;
			hdr_str = getText ("MSG_1034");
			msg_str = getText ("MSG_1034_b");
			rsn_str = getText ("MSG_1034_c", workmgr.strStatusData);
		}else if ((l&0x20L)==0x20L) {
			errorType = error_software;
			hdr_str = getText ("MSG_1036");
			msg_str = getText ("MSG_1036_b");
			rsn_str = getText ("MSG_1036_c", workmgr.strStatusData);
		}else if ((l&0x40L)==0x40L) {
			errorType = error_software;
			hdr_str = getText ("MSG_1035");
			msg_str = getText ("MSG_1035_b");
			rsn_str = getText ("MSG_1035_c", workmgr.strStatusData);
		}else if ((l&0x80L)==0x80L) {
			// This and the later cases keep errorType at error_general, so they use the plain
			// layout without the tiled images.
			hdr_str = getText ("MSG_1023");
			msg_str = getText ("MSG_1023_b");
		}else if ((l&0x8000L)==0x8000L) {
			hdr_str = getText ("MSG_1016");
			msg_str = getText ("MSG_1016_b");
		}else if ((l&0x10000L)==0x10000L) {
			hdr_str = getText ("MSG_1017");
			msg_str = getText ("MSG_1017_b");
		}else if ((l&0x20000L)==0x20000L) {
			hdr_str = getText ("MSG_1018");
			msg_str = getText ("MSG_1018_b");
		}else if ((l&0x40000L)==0x40000L) {
			hdr_str = getText ("MSG_1019");
			msg_str = getText ("MSG_1019_b");
		}else if ((l&0x80000L)==0x80000L) {
			hdr_str = getText ("MSG_1020");
			msg_str = getText ("MSG_1020_b");
		}else if ((l&0x100000L)==0x100000L) {
			hdr_str = getText ("MSG_1021");
			msg_str = getText ("MSG_1021_b");
		}else if ((l&0x200000L)==0x200000L) {
			hdr_str = getText ("MSG_1022");
			msg_str = getText ("MSG_1022_b");
		}else if ((l&0x400000L)==0x400000L) {
			// The server response supplies the code; for example code 49 gives key MSG_1149, and
			// "_aal" is added when rsTorrivo.bAal is set.
			resCurr = workmgr.response ();
			if (resCurr!=null) {
			    boolean faultCode=false, aal_codes=false;
			    aal_codes = (resCurr.responseCode ()==49
			            || resCurr.responseCode ()==50
			            || resCurr.responseCode ()==76
			            || resCurr.responseCode ()==77);
			    faultCode = (rsTorrivo.bAal && resCurr.responseCode ()==49);
			    String s1 = faultCode ? "_aal" : "";
			    // The _aal suffix reaches the header only for code 49, but reaches the body for
			    // any of codes 49, 50, 76 and 77; with rsTorrivo.bAal set and code 76 the keys are
			    // MSG_1176 and MSG_1176_b_aal.
			    String s2 = aal_codes && rsTorrivo.bAal ? "_aal" : "";
			    hdr_str = getText ("MSG_"+(resCurr.responseCode ()+1100)+s1);
				msg_str = getText ("MSG_"+(resCurr.responseCode ()+1100)+"_b"+s2);
		    }else {
		        // Without a response object the MSG_1019 text is shown instead.
		        System.out.println ("rsResponse object is null");
		        hdr_str = getText ("MSG_1019");
			    msg_str = getText ("MSG_1019_b");
	        }

		}else {
			hdr_str = getText ("MSG_1024");
			msg_str = getText ("MSG_1024_b");
		}

		// Wrapping reads getSize() now, so the panel needs its final width before this call; the
		// general layout subtracts its margin, the image layouts reserve 70 pixels.
		if (errorType==error_general) {
			hdr_lines = get_lines (hdr_str, rsTorrivoApplet.hdr_font1, getSize ().width-X_GAP-5);
			msg_lines = get_lines (msg_str, rsTorrivoApplet.txt_font1, getSize ().width-X_GAP-5);
		}else {
			hdr_lines = get_lines (hdr_str, rsTorrivoApplet.msg_font1, getSize ().width-70);
			msg_lines = get_lines (msg_str, rsTorrivoApplet.msg_font2, getSize ().width-70);
		}


		// error_general reaches the default branch and clears both images; paint's general layout
		// draws imgErrorIcon instead.
		switch (errorType) {
			case error_inactive:
				bgImage = sa.appletImages().imgBgIconInactive;
				fgImage = sa.appletImages().imgIconInactive;
				break;
			case error_busy:
				bgImage = sa.appletImages().imgBgIconBusy;
				fgImage = sa.appletImages().imgIconBusy;
				break;
			case error_software:
				bgImage = sa.appletImages().imgBgIconSoftError;
				fgImage = sa.appletImages().imgIconSoftError;
				break;
			case error_network:
				bgImage = sa.appletImages().imgBgIconNetError;
				fgImage = sa.appletImages().imgIconNetError;
				break;
			case error_warning:
				bgImage = sa.appletImages().imgBgIconWarning;
				fgImage = sa.appletImages().imgIconWarning;
				break;
			default:
				bgImage = null;
				fgImage = null;
		}
	}

	/**
	 * Greedy word wrap at spaces into lines no wider than iMaxVal pixels in fCurr. If 10
	 * characters fit, "aaa bbb ccc ddd" first grows to "aaa bbb", then "aaa bbb ccc" is too wide,
	 * so "aaa bbb" is emitted and the line restarts at "ccc". The tail "ccc ddd" fits and is
	 * added, giving two lines.
	 */
	public Vector get_lines (String strIn, Font fCurr, int iMaxVal) {
		Vector vp = new Vector();
		int iPrev, iCurr;
		int iPosBeg;

		iPrev = 0; iCurr = 0; iPosBeg = 0;
		FontMetrics fm = getFontMetrics (fCurr);

		// iPosBeg is the start of the line being built and iPrev the last space known to fit; each
		// pass looks at the next space after iPrev.
		while ((iCurr=strIn.indexOf (' ', iPrev+1))!=-1) {
			if (fm.stringWidth (strIn.substring (iPosBeg, iCurr)) <= iMaxVal) {
				iPrev = iCurr;
			}else if (iPrev < iPosBeg || iPrev == 0) {
				// No space fitted on this line, so the wide word is kept whole on its own line.
				vp.addElement (strIn.substring (iPosBeg, iCurr));
				iPrev = iCurr;
				iPosBeg = iCurr+1;
			}else {
				// iPrev is left unchanged, so the next pass finds the same space again and retests
				// it against the new line start.
				vp.addElement (strIn.substring (iPosBeg, iPrev));
				iPosBeg = iPrev+1;
			}
		}

		// If the tail is too wide it is split once more at the last space that fitted, if any.
		iCurr = fm.stringWidth (strIn.substring (iPosBeg, strIn.length()));
		if (iCurr > iMaxVal && iPrev >= iPosBeg && iPrev > 0) {
			vp.addElement (strIn.substring (iPosBeg, iPrev));
			iPosBeg = iPrev+1;
		}

		// The remainder is always added, so an empty input still yields one empty line.
		vp.addElement (strIn.substring (iPosBeg, strIn.length()));
		return vp;
	}

    /**
     * Sets a white background, then draws only from the fields left by setErrorMsg.
     */
    public void paint (Graphics g) {
     	int iPosX1 = 0, iPosY1= 0;
    	Dimension d = getSize ();

    	setBackground (Color.white);

    	if (errorType==error_general) {
			iPosX1 = 0; iPosY1 = 0;
			g.setColor (Color.red);
			Font fCurr = rsTorrivoApplet.hdr_font1;
			g.setFont (fCurr);
			FontMetrics fm = g.getFontMetrics();
			// The error icon is drawn as a square one header line high, and header text starts 5
			// pixels to its right.
			int w = fm.getHeight ();
			g.drawImage (sa.appletImages().imgErrorIcon, iPosX1+X_GAP, iPosY1, w, w, this);
			for (int k=0; k < hdr_lines.size (); k++) {
				// The baseline advances before each draw, so the first line sits one font height
				// below the top.
				iPosY1 += fm.getHeight ();
				g.drawString ((String) hdr_lines.elementAt (k), X_GAP+5+w, iPosY1);
			}
			g.setColor (rsTorrivoApplet.txt_color1);
			g.setFont (rsTorrivoApplet.txt_font1);
			fm = g.getFontMetrics ();
			for (int k=0; k < msg_lines.size (); k++) {
				iPosY1 += fm.getHeight ();
				g.drawString ((String) msg_lines.elementAt (k), X_GAP, iPosY1);
			}
			if (rsn_str!=null) {
				// The reason line goes two body lines below the last body line, unwrapped.
				iPosY1 += (2*fm.getHeight ());
				g.drawString (rsn_str, X_GAP, iPosY1);
			}
	    }else {
	    	// tile the background image over the whole panel
	    	iPosX1 = 0; iPosY1 = 0;
	    	while (iPosX1 < d.width) {
	    		while (iPosY1 < d.height) {
	    			g.drawImage (bgImage, iPosX1, iPosY1, this);
	                iPosY1 += bgImage.getHeight(this);
	    		}
	    		iPosX1 += bgImage.getWidth (this);
	    		iPosY1 = 0;
	    	}


	    	// The foreground icon sits at (50, 50); header text starts 20 pixels right of it, with
	    	// its first baseline at the icon's bottom edge.
	    	iPosX1 = 50; iPosY1 = 50;
	    	g.drawImage (fgImage, iPosX1, iPosY1, this);
	        iPosX1 += (fgImage.getWidth (this)+20);
	        iPosY1 += fgImage.getHeight (this);
	        g.setColor (Color.black);
	        g.setFont (rsTorrivoApplet.msg_font1);
	        FontMetrics fm = g.getFontMetrics ();
	        for (int k=0; k < hdr_lines.size (); k++) {
	            g.drawString ((String) hdr_lines.elementAt (k), iPosX1, iPosY1);
	            iPosY1 += fm.getHeight ();
	        }

	        // Body lines move left to x = 40 and begin one body line below the last header line.
	        iPosX1 = 40;
	        g.setFont (rsTorrivoApplet.msg_font2);
	        fm = g.getFontMetrics ();
	        for (int k=0; k < msg_lines.size (); k++) {
	        	iPosY1 += fm.getHeight ();
	            g.drawString ((String) msg_lines.elementAt (k), iPosX1, iPosY1);
	        }
	        if (rsn_str!=null) {
	        	iPosY1 += (2*fm.getHeight ());
	        	g.drawString (rsn_str, iPosX1, iPosY1);
	        }
	    }

	}

}
