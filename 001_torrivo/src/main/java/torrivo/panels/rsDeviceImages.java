/*
 * Loads the pictures the panels draw for hosts, power, SSA, SCSI, ESCON and fibre cards from GIF
 * files under the applet's code base, and keeps them in public fields for other classes to read.
 * The constructor only stores the applet. loadImages must run before any image is used, because it
 * creates the MediaTracker that imageLoaded registers each picture with, and then it blocks until
 * all of them have loaded.
 */
package torrivo.panels;

import java.awt.Image;
import java.awt.MediaTracker;
import java.net.MalformedURLException;
import java.net.URL;

class rsDeviceImages {

	private					rsTorrivoApplet		sa;
	public Image			SSACardImageL;
	public Image			SSACardImageR;
	/**
	 * Five host kinds, in the order of the rsPc, rsRisc, rsMidrange, rsMainframe and rsRouter
	 * files, with the plain picture at [k][0] and the matching _y picture at [k][1].
	 */
	public Image[][]		HostImages;		/*[index][]*/
	public Image			HostImagePBL;
	public Image			HostImagePBLG;
	public Image			HostImagePBR;
	public Image			HostImagePBRG;
	public Image			HostImage;
	public Image			PowrImage;
	/**
	 * [0][0] holds the plain card, [1][0] the fl file, [0][1] the fr file and [1][1] the combined
	 * flfr file, so the first index is set for fl and the second for fr.
	 */
	public Image[][]  		ScsiCardImages;
	public Image			ScsiCardImage;
	public Image			ScsiCardImageHFL;
	public Image			ScsiCardImageHFR;
	public Image			ScsiCardImageHSL;
	public Image			ScsiCardImageHSR;
	public Image			ScsiCardImageHFLSR;
	public Image			ScsiCardImageHSLFR;
	/**
	 * Indexed the same way as ScsiCardImages.
	 */
	public Image[][]		EsconCardImages;	/*[index][]*/
	public Image			EsconCardImage;
	public Image			EsconCardImageHL;
	public Image			EsconCardImageHR;

	/**
	 * [0] is the plain card and [1] is the fl variant.
	 */
	public Image[]		FcCardImages;
	public Image		FcCardImage;
	public Image		FcCardImageH;
	
	/**
	 * Created in loadImages. Every image is registered under ID 1, so one wait covers them all.
	 */
	private MediaTracker imageTracker;



	
	public rsDeviceImages(rsTorrivoApplet sa)
	{
		this.sa	=sa;
	
		SSACardImageL				= null;
		SSACardImageR				= null;
		HostImages              	= null;
		HostImagePBL                = null;
		HostImagePBLG               = null;
		HostImagePBR	            = null;
		HostImagePBRG	            = null;
		HostImage	                = null;
		PowrImage                   = null;
		ScsiCardImages          	= null;
		ScsiCardImage               = null;
		ScsiCardImageHFL            = null;
		ScsiCardImageHFR            = null;
		ScsiCardImageHSL            = null;
		ScsiCardImageHSR            = null;
		ScsiCardImageHFLSR          = null;
		ScsiCardImageHSLFR          = null;
		EsconCardImages             = null;
		EsconCardImage              = null;
		EsconCardImageHL            = null;
		EsconCardImageHR            = null;
		
		FcCardImages          = null;
		FcCardImage               = null;
		FcCardImageH            = null;

	}




	/**
	 * Resolves s against the applet's code base, so each ../graphics path points one directory
	 * above it, and registers the result under tracker ID 1. getImage returns without loading the
	 * data; the tracker wait in loadImages does that. This needs imageTracker to be set first.
	 */
	private Image imageLoaded(String s) {
		Image	img	=null;
		try
		{
			img	=sa.getImage(new URL(sa.getCodeBase(),s));
		}
		catch(MalformedURLException e)
		{
			// A malformed path leaves img null.
			System.out.println("rsDeviceImages could not obtain gif image "+s);
			e.printStackTrace();
		}
		imageTracker.addImage(img,1);
		return	img;
	}




	public boolean loadImages()
	{
		// Must exist before the first imageLoaded call below.
		imageTracker                = new MediaTracker(sa);
		HostImages                  = new Image[5][2];
		ScsiCardImages              = new Image[2][2];
		EsconCardImages             = new Image[2][2];
		FcCardImages				= new Image[2];
		
		PowrImage        =imageLoaded("../graphics/rsLVt_up.gif");
		SSACardImageL    =imageLoaded("../graphics/rsLVssal.gif");
		SSACardImageR    =imageLoaded("../graphics/rsLVssar.gif");

		HostImages[0][0] =imageLoaded("../graphics/rsPc.gif");
		HostImages[0][1] =imageLoaded("../graphics/rsPc_y.gif");
		HostImages[1][0] =imageLoaded("../graphics/rsRisc.gif");
		// The default host picture is the second kind, entry [1][0].
		HostImage        =HostImages[1][0];
		HostImages[1][1] =imageLoaded("../graphics/rsRisc_y.gif");
		HostImages[2][0] =imageLoaded("../graphics/rsMidrange.gif");
		HostImages[2][1] =imageLoaded("../graphics/rsMidrange_y.gif");
		HostImages[3][0] =imageLoaded("../graphics/rsMainframe.gif");
		HostImages[3][1] =imageLoaded("../graphics/rsMainframe_y.gif");
		HostImages[4][0] =imageLoaded("../graphics/rsRouter.gif");
		HostImages[4][1] =imageLoaded("../graphics/rsRouter_y.gif");

		HostImagePBL     =imageLoaded("../graphics/rsLVptL.gif");
		HostImagePBLG    =imageLoaded("../graphics/rsLVptLG.gif");
		HostImagePBR     =imageLoaded("../graphics/rsLVptR.gif");
		HostImagePBRG    =imageLoaded("../graphics/rsLVptRG.gif");

		ScsiCardImages[0][0] =imageLoaded("../graphics/rsLVSCSIcard.gif");
		ScsiCardImages[1][0] =imageLoaded("../graphics/rsLVscsifl.gif");
		ScsiCardImages[0][1] =imageLoaded("../graphics/rsLVscsifr.gif");
		ScsiCardImages[1][1] =imageLoaded("../graphics/rsLVscsiflfr.gif");
		ScsiCardImage        =ScsiCardImages[0][0];
		// These load the same fl and fr files as ScsiCardImages[1][0] and [0][1] again, as
		// separate Image objects. The ESCON H fields below instead reuse the array entries.
		ScsiCardImageHFL     =imageLoaded("../graphics/rsLVscsifl.gif");
		ScsiCardImageHFR     =imageLoaded("../graphics/rsLVscsifr.gif");
		ScsiCardImageHSL     =imageLoaded("../graphics/rsLVscsisl.gif");
		ScsiCardImageHSR     =imageLoaded("../graphics/rsLVscsisr.gif");
		ScsiCardImageHFLSR   =imageLoaded("../graphics/rsLVscsiflsr.gif");
		ScsiCardImageHSLFR   =imageLoaded("../graphics/rsLVscsifrsl.gif");

		EsconCardImages[0][0] =imageLoaded("../graphics/rsLVESCONcard.gif");
		EsconCardImages[1][0] =imageLoaded("../graphics/rsLVesconfl.gif");
		EsconCardImages[0][1] =imageLoaded("../graphics/rsLVesconfr.gif");
		EsconCardImages[1][1] =imageLoaded("../graphics/rsLVesconflfr.gif");
		EsconCardImage        =EsconCardImages[0][0];
		EsconCardImageHL      =EsconCardImages[1][0];
		EsconCardImageHR      =EsconCardImages[0][1];

		
		FcCardImages[1] =imageLoaded("../graphics/rsLVfibrefl.gif");
		FcCardImages[0] =imageLoaded("../graphics/rsLVFIBREcard.gif");
		FcCardImage        =FcCardImages[0];
		FcCardImageH      =FcCardImages[1];

		
		boolean	b	=true;
		try
		{
			// Blocks until every ID 1 image has finished, failed or aborted. Failed loads do not
			// make this return false; only an interruption does.
			imageTracker.waitForID(1);
		}
		catch(InterruptedException e)
		{
			System.out.println("rsDeviceImages could not obtain gif images: "+e);
			e.printStackTrace();
			b	=false;
		}

		return	b;
	}



}
