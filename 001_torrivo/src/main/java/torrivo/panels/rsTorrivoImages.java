/*
 * Loads the GUI's GIF and JPEG images relative to the applet's code base and blocks until they
 * finish loading. loadImages creates a MediaTracker on the applet, then each imageLoaded call
 * requests one image through the applet and registers it with the tracker under ID 0, so a single
 * wait covers every image. The public Image fields stay null from the constructor until loadImages
 * runs, so callers must call it before drawing any of them.
 */
package torrivo.panels;

import java.awt.Image;
import java.awt.MediaTracker;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class will load images that will be displayed by the GUI.
 */
public class rsTorrivoImages
{
  /**
   * Applet that supplies the code base, fetches each image and is the component the tracker
   * watches.
   */
  private rsTorrivoApplet sa;

  public Image mastheadImage;
  public Image seaheadImage;
  public Image questionImage;
  public Image ibmIconImage;
  public Image splashImage;
  public Image welcomeImage;

  public Image imgHelpIcon;
  public Image imgErrorIcon;
  public Image imgWarningIcon;

  public Image imgIconInactive;
  public Image imgIconBusy;
  public Image imgIconSoftError;
  public Image imgIconNetError;
  public Image imgIconWarning;

  public Image imgBgIconInactive;
  public Image imgBgIconBusy;
  public Image imgBgIconSoftError;
  public Image imgBgIconNetError;
  public Image imgBgIconWarning;

  public Image introBtnImage;
  public Image statusBtnImage;
  public Image probNotifBtnImage;
  public Image commBtnImage;
  public Image storAllocBtnImage;
  public Image usersBtnImage;
  public Image licBtnImage;

  public Image introBtnPresImage;
  public Image statusBtnPresImage;
  public Image probNotifBtnPresImage;
  public Image commBtnPresImage;
  public Image storAllocBtnPresImage;
  public Image usersBtnPresImage;
  public Image licBtnPresImage;

  /**
   * Created in loadImages and used by imageLoaded, so imageLoaded works only once loadImages has
   * built it.
   */
  private MediaTracker imageTracker;

  /**
   * CONSTRUCTOR used to initialize the images
   * @param _sa the ref to rsTorrivoApplet
   */
  public rsTorrivoImages(rsTorrivoApplet _sa)
  {
	 sa = _sa;
	 mastheadImage = null;
	 seaheadImage = null;
    questionImage = null;
	 ibmIconImage = null;
	 splashImage = null;
	 welcomeImage = null;

	 imgHelpIcon = null;
	 imgErrorIcon = null;
	 imgWarningIcon = null;
	 imgIconInactive = null;
	 imgIconBusy = null;
	 imgIconSoftError = null;
	 imgIconNetError = null;
	 imgIconWarning = null;

	 imgBgIconInactive = null;
	 imgBgIconBusy = null;
	 imgBgIconSoftError = null;
	 imgBgIconNetError = null;
	 imgBgIconWarning = null;

	 introBtnImage = null;
	 statusBtnImage = null;
	 probNotifBtnImage = null;
	 commBtnImage = null;
	 storAllocBtnImage = null;
	 usersBtnImage = null;
	 licBtnImage = null;

	 introBtnPresImage = null;;
	 statusBtnPresImage = null;
	 probNotifBtnPresImage = null;
	 commBtnPresImage = null;
	 storAllocBtnPresImage = null;
	 usersBtnPresImage = null;
	 licBtnPresImage = null;
  }

  /**
   * Load a single image
   * @param gif the name of the image to load
   * @return the reference to the loaded image
   */
  private Image imageLoaded(String gif)
  {
	 Image retImage = null;
    try
	 {
		// The path is resolved against the code base, so "../graphics/rsWarning.gif" names a
		// graphics directory that sits beside the code base directory rather than inside it.
		retImage = sa.getImage(new URL(sa.getCodeBase(), gif));
	 }
    catch (MalformedURLException e)
	 {
		System.out.println("rsTorrivoImages could not obtain gif image "+gif);
		e.printStackTrace();
    }
	 // Every image shares tracker ID 0, which lets loadImages wait for all of them with one call.
	 imageTracker.addImage(retImage, 0);
	 return retImage;
  }

  /**
   * Loads the images required for this applet
   */
  public boolean loadImages()
  {
	 boolean retValue = true;
	 // Must be built before the first imageLoaded call below, because each call registers its
	 // image on this tracker.
	 imageTracker = new MediaTracker(sa);

	 //This is not a translateable image it should be in en_US always
	 imgHelpIcon = imageLoaded("../graphics/rsPagehelp.gif");
	 imgErrorIcon = imageLoaded("../graphics/rsSofteror.gif");
	 imgWarningIcon = imageLoaded("../graphics/rsWarning.gif");

	 mastheadImage = imageLoaded("../graphics/rsMasthead.gif");
	 seaheadImage = imageLoaded("../graphics/enus/rsVs2100.gif");
	 questionImage = imageLoaded("../graphics/rsQuestion.gif");
	 ibmIconImage = imageLoaded("../graphics/rsIbmIcon.gif");
	 //This is not a translateable image it should be in en_US always
	 splashImage = imageLoaded("../graphics/rsSplash.jpg");

	 welcomeImage = imageLoaded("../graphics/enus/rsWelcome.gif");

	 imgIconInactive = imageLoaded("../graphics/rsInacserv.gif");
	 imgIconBusy = imageLoaded("../graphics/rsBusyserv.gif");
	 // These load the same files as imgErrorIcon and imgWarningIcon above; each is requested again
	 // and registered with the tracker a second time.
	 imgIconSoftError = imageLoaded("../graphics/rsSofteror.gif");
	 imgIconNetError = imageLoaded("../graphics/rsNeterror.gif");
	 imgIconWarning = imageLoaded("../graphics/rsWarning.gif");

	 imgBgIconInactive = imageLoaded("../graphics/rsInacserv_bg.gif");
	 imgBgIconBusy = imageLoaded("../graphics/rsBusyserv_bg.gif");
	 imgBgIconSoftError = imageLoaded("../graphics/rsSofteror_bg.gif");
	 imgBgIconNetError = imageLoaded("../graphics/rsNeterror_bg.gif");
	 imgBgIconWarning = imageLoaded("../graphics/rsWarning_bg.gif");

	 // Each file in this group has a counterpart in the next group whose name ends in "pres"
	 // instead of "butn", e.g. rsItrobutn.gif and rsItropres.gif.
	 introBtnImage = imageLoaded("../graphics/enus/rsItrobutn.gif");
	 statusBtnImage = imageLoaded("../graphics/enus/rsStatbutn.gif");
	 probNotifBtnImage = imageLoaded("../graphics/enus/rsProbbutn.gif");
	 commBtnImage = imageLoaded("../graphics/enus/rsCommbutn.gif");
	 storAllocBtnImage = imageLoaded("../graphics/enus/rsStorbutn.gif");
	 usersBtnImage = imageLoaded("../graphics/enus/rsUserbutn.gif");
	 licBtnImage = imageLoaded("../graphics/enus/rsCodebutn.gif");

	 introBtnPresImage = imageLoaded("../graphics/enus/rsItropres.gif");;
	 statusBtnPresImage = imageLoaded("../graphics/enus/rsStatpres.gif");
	 probNotifBtnPresImage = imageLoaded("../graphics/enus/rsProbpres.gif");
	 commBtnPresImage = imageLoaded("../graphics/enus/rsCommpres.gif");
	 storAllocBtnPresImage = imageLoaded("../graphics/enus/rsStorpres.gif");
	 usersBtnPresImage = imageLoaded("../graphics/enus/rsUserpres.gif");
	 licBtnPresImage = imageLoaded("../graphics/enus/rsCodepres.gif");

	 try
	 {
	   // Blocks until every image with ID 0 has finished loading or failed; a failed image does
	   // not throw, so it does not turn the result false.
	   imageTracker.waitForID(0);
    } catch (InterruptedException e)
    {
		System.out.println("rsTorrivoImages could not obtain gif images: "+e);
		e.printStackTrace();
		// Interruption is the only path that makes loadImages return false.
		retValue = false;
    }
    return retValue;
  }
}
