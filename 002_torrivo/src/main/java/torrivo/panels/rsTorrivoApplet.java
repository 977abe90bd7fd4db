/*
 * Applet that builds and runs the Specialist user interface in a separate frame window. A static
 * block detects Windows and a Microsoft VM at class load and picks font sizes. init reads the
 * LangIdx parameter, loads the text bundle, shows a wait window and loads images. It then
 * assembles the frame: a menu scroll pane on the left, and a header, work area and message panel
 * in the centre. The first start starts the work manager and menu, opens the frame on its own
 * thread and hides the wait window; stop hides the frame and destroy disposes it. The getText
 * family resolves keys through the text bundle and falls back to placeholder text when no bundle
 * was loaded, while one shared OK pop-up shows keyed warnings.
 */
package torrivo.panels;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import torrivo.info.rsHostData;
import torrivo.info.rsRules;
import torrivo.info.rsTorrivo;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsVertLayout;

public class rsTorrivoApplet extends Applet implements ActionListener,Runnable 
{
   // Applet Globals.
   
   public static Font hdr_font1;
   public static Font hdr_font2;
   public static Font hdr_font3;
   public static Font hdr_font4;
   public static Font txt_font1;
   public static Font txt_font2;
   public static Font tbl_font1;
   public static Font tbl_font2;
   public static Font fonButton;
   public static Font msg_font;
   public static Font msg_font1;
   public static Font msg_font2;

   public final static Color hdr_color1 = new Color(41,102,153);
   public final static Color hdr_color2 = new Color(0,0,153);
   public final static Color txt_color1 = Color.black;
   public final static Color bg_color1 = new Color(255,255,204);
   public final static Color bg_color2 = new Color(204,204,204);
   public final static Color bg_color3 = new Color(102,255,255);
   public final static Color bg_color_blue =  new Color(102,153,204);
   public final static Color btn_color1 = Color.orange;
   public final static Color btn_color2 = Color.green;
   public final static Color btn_color3 = Color.pink;
   public final static Color btn_color4 = Color.white;
   public final static Color btn_color = new Color(102,153,204);
   public final static Color btn_txt_color = Color.white;

   public final static Cursor butnCursor = new Cursor(Cursor.HAND_CURSOR);
	  
   /**
    * Text bundle for the chosen locale. It stays null when loading fails, which switches every
    * getText call to placeholder text.
    */
   private ResourceBundle rbText = null;
   /**
    * Help bundle, loaded lazily by showHelpHtml on first use.
    */
   private ResourceBundle rbHelp = null;
   
   /**
    * Index into locSupported taken from the LangIdx applet parameter; init forces it into range,
    * so it is 0 or 1.
    */
   private int iLangIdx = 0;
   
   public rsTorrivoFrame appletFrame = null;
   public Frame waitWindow = null;
   
   public rsMenuPanel menuPanel = null;
   public rsScrollPane menuScrollPane = null;
   
   public Panel mainPanel = null;
   private rsHeaderPnl headerPanel = null; 
   public rsScrollPane workScrollPane = null;
   public Panel workPanel = null; 
   public rsWorkManager workMgr = null;
   private rsMsgPanel msgPanel = null;
     
   public rsTorrivoImages seaImages = null;
   
   private Button butOk;
   
   /**
    * Single OK pop-up created in init by setupOkWindow; showOkWindow, stopSpecialistFrame and
    * resetMinimizedWindowMsg all reuse this instance.
    */
   private rsPopUpFrame puwMsg = null;
      
   private static final String strVersion = "Torrivo Web User Interface, version 1.1.0";
   /**
    * MessageFormat pattern where {0} is the missing key, e.g. key SEA_OK yields Text Resource
    * SEA_OK not found.
    */
   private static final String strDummyText = "Text Resource {0} not found.";

   public static final String strMSG_1015 = "Error 1015: Missing Language Resource.";
   public static final String strMSG_1015_b = "The text resource for the specified language could not be located. Possible software installation problem.";

   private static final String strMsgInit = "Specialist initializing, please wait...";

   /**
    * Both locales share the language en and differ only by country, which matters for the
    * bundle-name checks in init and showHelpHtml.
    */
   private static final Locale[] locSupported = 
   {
      Locale.US,
      Locale.UK
   };
   
   private static final String TextBundle_name = "torrivo.tools.rsTextBundle";
   private static final String HelpBundle_name = "torrivo.tools.rsHelpBundle";

   /**
    * Each row gives parameter name, type and description; init uses the first row's name as the
    * parameter it reads.
    */
   private static final String[] [] astrParmInfo =
   {
      {"LangIdx", "Integer", "Index of User's Language"}
   };
   
   // size constants for the message window
   public static final int iPopWinWidth = 350;
   /**
    * Applies when the pop-up height is fixed; on Windows, -1 is passed instead so the height
    * follows the text.
    */
   public static final int iPopWinHeight = 195;
   
   public boolean bWarningLanguageIndex;
   public boolean bWarningLanguageText;
   public boolean bMissingLanguageResource;
   /**
    * Set while the minimized-frame warning is on screen, so that restoring the frame can hide it.
    */
   public boolean bMinimizedWindowMsgActive;

   /**
    * True from init until the first start, so start performs its one-time launch once only.
    */
   public boolean bFirstStart;

   private static boolean bMicrosoftJava = false;
   private static boolean bMicrosoftWindows = false;

   public static boolean bAal = false;
   public static short s390AccMode = 0;
   
   static {
      // check for Windows platform
      try {
         // optimize for non-Windows systems, no exception if Windows
         if (System.getProperty("os.name").indexOf("Windows") >= 0)
            bMicrosoftWindows = true;
      } catch (Exception e) {
         // A failed property lookup is treated as running on Windows.
         bMicrosoftWindows = true;
      }


      // The VM vendor is checked only on Windows, so bMicrosoftJava stays false everywhere else.
      if (bMicrosoftWindows == true) {
     
         // check for Microsoft VM
         try {
            // optimize for non-Microsoft VMs, no exception if MS VM
            if (System.getProperty("java.vendor").indexOf("Microsoft") >= 0)
               bMicrosoftJava = true;
         } catch (Exception e) {
            // As with the OS check, a failed lookup assumes the Microsoft VM.
            bMicrosoftJava = true;
         }
      }

      // Windows gets larger sizes for several header, text and message fonts.
      if (bMicrosoftWindows == true) {

         hdr_font1 = new Font("TimesRoman",Font.BOLD,12);
         hdr_font2 = new Font("TimesRoman",Font.BOLD,16);
         hdr_font3 = new Font("TimesRoman",Font.BOLD,20);
         hdr_font4 = new Font("TimesRoman",Font.BOLD,24);
         txt_font1 = new Font("TimesRoman",Font.PLAIN,12);
         txt_font2 = new Font("TimesRoman",Font.PLAIN,16);
         tbl_font1 = new Font("TimesRoman",Font.BOLD,10);
         tbl_font2 = new Font("TimesRoman",Font.PLAIN,10);
         fonButton = new Font("TimesRoman",Font.BOLD,12);
         msg_font = new Font("TimesRoman",Font.BOLD,15);
         msg_font1 = new Font("TimesRoman",Font.BOLD,36);
         msg_font2 = new Font("TimesRoman",Font.BOLD,20);
      }
      else {
         hdr_font1 = new Font("TimesRoman",Font.BOLD,12);
         hdr_font2 = new Font("TimesRoman",Font.BOLD,14);
         hdr_font3 = new Font("TimesRoman",Font.BOLD,18);
         hdr_font4 = new Font("TimesRoman",Font.BOLD,24);
         txt_font1 = new Font("TimesRoman",Font.PLAIN,12);
         txt_font2 = new Font("TimesRoman",Font.PLAIN,14);
         tbl_font1 = new Font("TimesRoman",Font.BOLD,10);
         tbl_font2 = new Font("TimesRoman",Font.PLAIN,10);
         fonButton = new Font("TimesRoman",Font.BOLD,12);
         msg_font = new Font("TimesRoman",Font.BOLD,14);
         msg_font1 = new Font("TimesRoman",Font.BOLD,24);
         msg_font2 = new Font("TimesRoman",Font.PLAIN,18);
      }
   }
	
   /* ================================ APPLET =================================== */
   // Init the applet
   public void init()
   {
      super.init();
     
      bWarningLanguageIndex = false;
      bWarningLanguageText = false;
      bMissingLanguageResource = false;
      
      try
      {
         try
         {
            // getParameter returns null when LangIdx is absent, and Integer.parseInt then throws
            // NumberFormatException. A missing value and a non-numeric value therefore both fall
            // back to index 0 with a warning.
            iLangIdx = Integer.parseInt(getParameter(astrParmInfo[0][0]));
         }
         catch(NumberFormatException nfe) {
            iLangIdx = 0; 
            bWarningLanguageIndex = true;
         }
      }
      finally
      {
         // Runs even if parsing threw something else, and clamps out-of-range values; e.g. LangIdx
         // 5 becomes 0 with bWarningLanguageIndex set.
         if (iLangIdx < 0 || iLangIdx >= locSupported.length)
         {
             iLangIdx = 0;
             bWarningLanguageIndex = true;
         }
      }

      try
      {
         rbText = ResourceBundle.getBundle(TextBundle_name, locSupported[iLangIdx]);
      }
      catch(MissingResourceException mre)
      {
         // Without a bundle, rbText stays null and later text lookups return placeholder text
         // instead of throwing.
         bMissingLanguageResource = true;
      }
     
      if (!bMissingLanguageResource) {
         // The expected class name ends in the language only, e.g. torrivo.tools.rsTextBundle_en
         // for both supported locales. Any other loaded class, such as a fallback bundle, raises
         // the language-text warning.
         String strComp = TextBundle_name + "_" + locSupported[iLangIdx].getLanguage();
         if(!(rbText.getClass().getName().equals(strComp)))
            bWarningLanguageText = true;
      }

      // Must follow the bundle load, because the wait label uses the SEA_INIT text only when a
      // bundle exists.
      showWaitWindow();
      
      // Image loading is serialized on the class object, so applet instances in the same VM do not
      // load concurrently.
      synchronized(this.getClass()) {
         seaImages = new rsTorrivoImages(this);
         seaImages.loadImages();
      }
	  
      appletFrame = new rsTorrivoFrame(this); 
      
      if (!this.onMicrosoftJava())
         appletFrame.setSize(828,551);
      else
         appletFrame.setSize(828,527);
      
      appletFrame.setLayout(new BorderLayout());
      
      // The pop-up needs the OK text, so it comes after the bundle load. Off Windows its height is
      // fixed at iPopWinHeight; on Windows, -1 makes it resize on each redraw.
      if (!this.onMicrosoftWindows())
         setupOkWindow(iPopWinHeight);   
      else
         setupOkWindow(-1);   
     
      menuPanel = new rsMenuPanel(this);
      menuPanel.setSize(140,454);
      
      menuScrollPane = new rsScrollPane();
      
      if (this.onMicrosoftWindows())
      	 menuScrollPane.setBackground(bg_color_blue);
      
      menuScrollPane.setSize(144,458);
   
      menuScrollPane.add(menuPanel);
         
      appletFrame.add(menuScrollPane,"West"); 
      
      menuPanel.initialize();
      
      mainPanel = new Panel(new BorderLayout());
        
      appletFrame.add(mainPanel,"Center");
         
      headerPanel = new rsHeaderPnl(this);
         
      msgPanel = new rsMsgPanel(this);
      
      mainPanel.add(headerPanel,"North");
      mainPanel.add(msgPanel,"South");
         
      workMgr = new rsWorkManager(this);
      workMgr.setSize(650,395);
      
      workScrollPane = new rsScrollPane();
      workScrollPane.setSize(670,440);
      
      workPanel = new Panel(new rsVertLayout());
      workPanel.setBackground(bg_color1);
      workPanel.setSize(650,395);
      
      workPanel.add(workMgr);
      workScrollPane.add(workPanel);
         
      mainPanel.add(workScrollPane,"Center");
      
      workMgr.initialize();
      
      // start checks this flag so the launch below happens on the first call after init only.
      bFirstStart = true;
   }
   
   public void start()
   {
      super.start();
      
      // Later start calls, for example after stop, skip this block, so a hidden frame is not
      // reopened here.
      if (bFirstStart) {
         workMgr.start();
         menuPanel.start();
      
         startSpecialistFrame();
      
         // Hidden right after the frame thread is started, while that thread may still be showing
         // the frame.
         waitWindow.setVisible(false);
         
         bFirstStart = false;
      }
   }   
   public void stop() 
   {
      // Suspends work and hides the frame and pop-up without disposing them.
      stopSpecialistFrame();
      
      super.stop();
   }
   public void destroy()
   {
      rbText = null;
      // Both windows are disposed only here; stop merely hides them.
      if(puwMsg != null) puwMsg.dispose();   
      if(appletFrame != null) appletFrame.dispose(); 
      
      super.destroy();
   }
   
//--------------------------------------- Start/Stop Specialist Frame ------------------------
/**
 * <br> - This procedure starts the thread that shows the Specialist frame.
 */
   public void startSpecialistFrame()
   {
      // Frame display runs on a new thread, so start returns without waiting for the frame to
      // appear.
      new Thread(this,"TorrivoApplet.Start Frame Thread").start();
   }

/**
 * <br> - This is the actual work done by the startSpecialistFrame Thread.
 */
   public void run()
   {
      // make sure we start with a new communications module
      workMgr.clCommunic = null;

      // make frame visible
      appletFrame.setVisible(true);

      // Each run brings the frame forward, resets the menu items and shows the splash panel.
      appletFrame.toFront();
      menuPanel.resetitems();
      workMgr.showSplashPanel();

      // warn the user if the frame is minimized
      if (appletFrame.isMinimized()) {
         // If the frame opened iconified, MSG_1029 is shown in the OK pop-up, and the flag lets a
         // later deiconify hide it again.
         showOkWindow("MSG_1029", "MSG_1029_b");
         bMinimizedWindowMsgActive = true;
      }
      else
         bMinimizedWindowMsgActive = false;
   }
   
   /**
    * Called from the frame on deiconify. It hides the pop-up only while it shows the minimized
    * warning, then clears the flag.
    */
   public void resetMinimizedWindowMsg()
   {
      if (bMinimizedWindowMsgActive) 
         puwMsg.setVisible(false);
      bMinimizedWindowMsgActive = false;
   }
   
   public void stopSpecialistFrame()
   {
      // Null checks let this run even if init stopped before creating these objects.
      if(workMgr != null) workMgr.suspend();   
      if (puwMsg != null) puwMsg.setVisible(false);
      
      Thread.yield();
      
      if (appletFrame != null) appletFrame.setVisible(false);
   }
   
   public final String getText(String strKey) {
      // ResourceBundle.getString throws MissingResourceException for an unknown key; only a null
      // bundle falls back to placeholder text.
      if(rbText != null) return rbText.getString(strKey);
      return getDummyText(strKey);
   }

   public final String getText(String strKey, Object oParm) {
      if(rbText!=null) {
         Object[] aoMsgParm = (new Object[] {oParm});
         // The key's text is a MessageFormat pattern, and oParm replaces {0}.
         return MessageFormat.format(rbText.getString(strKey), aoMsgParm);
      }
      return getDummyText(strKey);
   }

   /**
    * Same scheme as the one-argument form; up to five arguments fill {0}, {1} and so on in order.
    */
   public final String getText(String strKey, Object oParmOne, Object oParmTwo) {
      if(rbText!=null) {
         Object[] aoMsgParm = (new Object[] {oParmOne, oParmTwo});
         return MessageFormat.format(rbText.getString(strKey), aoMsgParm);
      }
      return getDummyText(strKey);
   }

   public final String getText(String strKey, Object oParmOne, Object oParmTwo, Object oParmThree) {
      if(rbText!=null) {
         Object[] aoMsgParm = (new Object[] {oParmOne, oParmTwo, oParmThree});
         return MessageFormat.format(rbText.getString(strKey), aoMsgParm);
      }
      return getDummyText(strKey);
   }

   public final String getText(String strKey, Object oParmOne, Object oParmTwo, Object oParmThree,  Object oParmFour) {
      if (rbText!=null) {
         Object[] aoMsgParm = (new Object[] {oParmOne, oParmTwo, oParmThree, oParmFour});
         return MessageFormat.format(rbText.getString(strKey), aoMsgParm);
      }
      return getDummyText(strKey);
   }

   public final String getText(String strKey, Object oParmOne, Object oParmTwo, Object oParmThree,  Object oParmFour, Object oParmFive) {
      if (rbText!=null) {
         Object[] aoMsgParm = (new Object[] {oParmOne, oParmTwo, oParmThree, oParmFour, oParmFive});
         return MessageFormat.format(rbText.getString(strKey), aoMsgParm);
      }
      return getDummyText(strKey);
   }

   /**
    * The first element is the key and the rest are arguments; e.g. {MSG_X, a, b} formats MSG_X
    * with {0}=a and {1}=b. A null or empty array returns null. Unlike the other variants, a
    * missing key or format error is caught and yields placeholder text.
    */
   public final String getText(String[] astrParm) {
      String strFormatted = null;
      if(astrParm != null && astrParm.length > 0) {
         if(rbText == null) {
            strFormatted = getDummyText(astrParm[0]);
         } else {
            try {
               Object[] aoMsgParm = new Object[astrParm.length - 1];
               // Copies elements 1..n-1 into slots 0..n-2, so a one-element array formats with no
               // arguments.
               for(int iParmIdx = aoMsgParm.length - 1; iParmIdx >= 0; --iParmIdx) {
                  aoMsgParm[iParmIdx] = astrParm[iParmIdx + 1];
               }

               strFormatted = MessageFormat.format(rbText.getString(astrParm[0]),
                                                   aoMsgParm);
            } catch(Exception e) {
               strFormatted = getDummyText(astrParm[0]);
               e.printStackTrace();
            }
         }
      }
      return strFormatted;
   }

   public boolean onMicrosoftWindows()
   {
      return bMicrosoftWindows;
   }
    
   public boolean onMicrosoftJava()
   {
      return bMicrosoftJava;
   }
    
   public rsTorrivoImages appletImages()
   {
      return seaImages;
   }
    
/**
 * <br> - Shows the message in the message panel.
 */
   public void sendMsg(String message)
   {
      // Null or empty messages are ignored, leaving the message panel unchanged.
      if (message == null || message.length() <= 0)
         return;
      
      msgPanel.setMsgnum(message);             
   }

/**
 * <br> - This procedure is called by the Browser.
 * @return the applet version text.
 */
   public String getAppletInfo()
   {
      return strVersion;
   }

/**
 * <br> - No help URL is provided here.
 * @return null.
 */
   public String getHelpURL()
   {
      return null;
   }

   public final String getURLstr(String strKey)
   {
      // Every key yields placeholder text until showHelpHtml has loaded the help bundle; after
      // that, an unknown key throws from getString.
      if(rbHelp!=null)
         return rbHelp.getString(strKey);

      return getDummyText(strKey);
   }

/**
 * <br> - This screen is shown while the Java Applet Initializes.
*/
   private void showWaitWindow()
   {
      waitWindow = new Frame("ESS Specialist");
      waitWindow.setBackground(Color.lightGray);
      waitWindow.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 40));
      
      Label lblWait = null;

      if(bMissingLanguageResource==false)
         lblWait = new Label(getText("SEA_INIT"));
      else
         lblWait = new Label(strMsgInit);

      lblWait.setBackground(Color.lightGray);
      waitWindow.add(lblWait);

      // pack sizes the window to its label first, so the centring below uses the real size.
      waitWindow.pack();

      int locX, locY;
      // Centres on screen; e.g. a 300x120 window on a 1024x768 screen goes to (362, 324).
      locX = (Toolkit.getDefaultToolkit().getScreenSize().width - waitWindow.getSize().width) / 2;
      locY = (Toolkit.getDefaultToolkit().getScreenSize().height - waitWindow.getSize().height) / 2; 

      waitWindow.setLocation(locX,locY);
      waitWindow.show();
   }

/**
 * <br> - This procedure is the Action Listener used for the OK button of the pop-up message window.
 *      - Hides the message window.
 * @param ae the action event.
 */   
   public synchronized void actionPerformed(ActionEvent ae)
   {
      // Only the pop-up's OK button is handled; other sources are ignored.
      if (ae.getSource() == butOk)   
         puwMsg.setVisible(false);
   }
   
   private final String getDummyText(String strKey) {
      return MessageFormat.format(strDummyText, strKey);
   }

   /**
    * Shows the HTML page with the specified context ID in the applet context.
    * @param objPnl  rsTorrivoPanel object
    */
   public void showHelpHtml(rsTorrivoPanel objPnl)
   {
      showHelpHtml(objPnl.getHelpId(), objPnl);
   }
  
  /**
    * Shows the HTML page the applet context.
    * @param strHelpContext String object
    * @param objPnl  rsTorrivoPanel object
    */
   public void showHelpHtml(String strHelpContext, rsTorrivoPanel objPnl)
   {
      // Loads the help bundle on first use, and retries on later calls if that load failed.
      if(rbHelp==null)
      {
         try
         {
            rbHelp = ResourceBundle.getBundle(HelpBundle_name, locSupported[iLangIdx]);
         }
         catch(MissingResourceException mre)
         {
            rbHelp = null;
            mre.printStackTrace();
         }
         catch(Exception e)
         {
            rbHelp = null;
            e.printStackTrace();
         }
      }

      // Without a help bundle, the user gets MSG_1004 and no page is opened.
      if(rbHelp==null) { 
         workMgr.show_msg_window(objPnl,"MSG_1004", "MSG_1004_b");
      } else {  
         // Help bundles are checked down to country, e.g. torrivo.tools.rsHelpBundle_en_GB for
         // Locale.UK. A mismatch only shows MSG_1003, and the page still opens.
         String strComp = HelpBundle_name  + "_"    +
                          locSupported[iLangIdx].getLanguage() + "_" +
                          locSupported[iLangIdx].getCountry();

         if(! (rbHelp.getClass().getName().equals(strComp)) )
            workMgr.show_msg_window(objPnl,"MSG_1003", "MSG_1003_b");
         try   {
            // The page path comes from the help bundle and is resolved against the applet's code
            // base; ?setup=service is appended when rsTorrivo.restrictedAcc() is true.
            URL urlHelp = new URL(this.getCodeBase(), getURLstr(strHelpContext) + 
               (rsTorrivo.restrictedAcc()?"?setup=service":""));   
            // The named target lets the browser reuse one TorrivoHelp window for every help page.
            getAppletContext().showDocument(urlHelp, "TorrivoHelp");
         }
         catch(MalformedURLException mue)
         {
            mue.printStackTrace();
         }
                  
      }
   }
   
   public Frame getParentFrame()
   {
      return appletFrame;
   }
   
   
   /**
    * Walks every ancestor and keeps the last Frame met, so the outermost enclosing Frame is
    * returned. With none, a new invisible Frame is returned, so the result is never null.
    */
   public static Frame getParentFrame(Component comp)
   {
      Frame parentFrame = null;
      Component component = comp;
      while ((component = component.getParent()) != null)
      {
         if(component instanceof Frame) { parentFrame = (Frame)component; }  
      }
      if(parentFrame == null) parentFrame = new Frame();
      
      return parentFrame;
   } 

   private void setupOkWindow(int windHt)
   {
      // With no text bundle, the button shows the placeholder text.
      butOk = new Button(getText("SEA_OK"));
      butOk.setBackground(Color.lightGray);
      butOk.setForeground(Color.black); 
      butOk.setFont(fonButton);
      butOk.setCursor(butnCursor);
      butOk.addActionListener(this); 
      butOk.setVisible(true);
       
      puwMsg = new rsPopUpFrame(iPopWinWidth,windHt,butOk);
   }
   
   public void showOkWindow(String messagekey, String txtkey)
   {
      // Sends the message and detail texts to the pop-up with the warning icon; redraw also
      // updates the automatic height used for centring.
      puwMsg.redraw(getText(messagekey),getText(txtkey),seaImages.imgWarningIcon);
      
      drawPopUpWindow(puwMsg);   
   }
   
   private boolean drawPopUpWindow(rsPopUpFrame popWin)
   {
      		   
      int popUpWinHeight = popWin.getWindowHeight();
      
      // Centres using the fixed pop-up width and the height from getWindowHeight; e.g. height 195
      // on a 1024x768 screen places it at (337, 286).
      popWin.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width - iPopWinWidth) / 2,
              (Toolkit.getDefaultToolkit().getScreenSize().height - popUpWinHeight) / 2);
	   
      popWin.validate();
      popWin.show();
   
      return true;
   }

  /**
    * Returns <code>true</code> if the access mode is restricted.
    */
   public static boolean restrictedAcc() {
      // Reads static state shared by all instances; true only when s390AccMode equals the
      // restricted constant from rsRules.
      return (s390AccMode == rsRules.s390_access_restricted);
   }

  /**
    * Returns <code>true</code> if access is restricted and the passed values are host type 15 and sub type 8.
    * @param hostType the host platform type
    * @param hostSubType the host sub type
    */
   public static boolean restrictedAcc(short hostType, short hostSubType) {
      return restrictedAcc() && (hostType == 15) && (hostSubType == 8);
   }

  /**
    * Returns <code>true</code> if access is restricted and the passed rsHostData is host type 15 with FICON attached.
    * @param data the rsHostData
    */
   public static boolean restrictedAcc(rsHostData data) {
      // All three must hold: restricted mode, host type 15 and a FICON attachment.
      return restrictedAcc()
            && (data.hostType() == 15)
            && data.isFiconAttached();
   }
}
