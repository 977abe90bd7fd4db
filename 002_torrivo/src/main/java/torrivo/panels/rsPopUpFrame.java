/*
 * Builds a reusable pop-up message frame: a canvas sits above a centred row holding either one OK
 * button or a YES and a NO button, all supplied by the caller. The constructor records the size
 * and type, then calls setupWindow, which adds the components under a null layout. Only redraw
 * sets their bounds, so redraw must run before the frame is shown. A height of -1 defers the frame
 * height until redraw measures the canvas, and getWindowHeight reports the height last applied.
 * Closing the window only hides it, so the same frame can be redrawn and shown again.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class rsPopUpFrame extends Frame implements WindowListener 
{
   // Types of Windows that can be supported

   private final int OK = 0;
   private final int YES_NO = 1;

   private final int STATUSBAR_HT = 20;
   private final int BTN_PAN_HT = 40;

   // Instance Variables

   private int windowWidth;
   private int windowHeight; 
   /**
    * Height actually applied to the frame. It equals windowHeight when that is fixed, or the
    * measured height after redraw when windowHeight is -1, and stays 0 until that first redraw.
    */
   private int newWindowHeight;
   private int windowType;
          
   private Button ok_btn = null;
   private Button yes_btn = null;
   private Button no_btn = null;

   private String ok_str = null;
   private String yes_str = null;
   private String no_str = null;
  
   private rsPopWinCanvas popCanvas = null;
   private Panel button_Pan = null;
   
   /* ----------------- WindowListener Methods ---------------------------- */

   public void windowOpened(WindowEvent event) {}
   public void windowClosed(WindowEvent event) {}
   public void windowIconified(WindowEvent event) {}
   public void windowDeiconified(WindowEvent event) {}
   public void windowActivated(WindowEvent event) {}
   public void windowDeactivated(WindowEvent event) {}
   /**
    * Hides instead of disposing, so the owner can keep reusing this instance and must dispose it
    * itself.
    */
   public void windowClosing(WindowEvent event)
   {
      setVisible(false);
   }

   /** rsPopUpFrame Constructor
    * <br> - This is the constructor method used to create an instance of
    *        rsPopUpFrame with just an OK button.                 
    */
   public rsPopUpFrame(int windowWidth, int windowHeight, Button ok_btn)
   {
      windowType = OK;
      this.ok_btn = ok_btn;
      this.windowWidth = windowWidth;
      this.windowHeight = windowHeight;
      
      setupWindow();
   }

   /** rsPopUpFrame Constructor
    * <br> - This is the constructor method used to create an instance of
    *        rsPopUpFrame with a YES and a NO button.                 
    */
   public rsPopUpFrame(int windowWidth, int windowHeight, Button yes_btn, Button no_btn)
   {
      windowType = YES_NO;
      this.yes_btn = yes_btn;
      this.no_btn = no_btn;
      this.windowWidth = windowWidth;
      this.windowHeight = windowHeight;
      
      setupWindow();
   }

   private void setupWindow()
   {
      setBackground(Color.white);
      
      popCanvas = new rsPopWinCanvas(windowWidth);
	      
      /*====================================================================*/
      
      button_Pan = new Panel();
      button_Pan.setLayout(new FlowLayout(FlowLayout.CENTER));
      button_Pan.setSize(windowWidth,BTN_PAN_HT);
      button_Pan.setBackground(Color.white);

      // With no layout manager, the canvas and button panel stay unplaced until redraw gives them
      // explicit bounds.
      setLayout(null);

      switch(windowType)
      {
         case OK: {
            button_Pan.add(ok_btn);
            break;
         }
         case YES_NO: {
            button_Pan.add(yes_btn);
            button_Pan.add(no_btn);
            break;
         }
      }
      
      // a height of -1 means the size is computed on redraw
      if (windowHeight > -1)
      {
         setSize(windowWidth,windowHeight);
         newWindowHeight = windowHeight;
      }
      
      add(popCanvas);
      add(button_Pan);
 
      addWindowListener(this);
      
   }

   public void redraw(String line1, String line2, Image image)
   {
      popCanvas.redraw(line1, line2, image);
      popCanvas.setBounds(0,0,windowWidth,popCanvas.getPreferredSize().height);
      // The button panel starts directly below the canvas, at the same preferred height just
      // applied to the canvas.
      button_Pan.setBounds(0,popCanvas.getPreferredSize().height,
         windowWidth,100);
      
      if (windowHeight == -1)
      {
         // Canvas height plus the button strip plus 40 more pixels; e.g. a canvas of 120 gives
         // 120+40+40 = 200.
         newWindowHeight = popCanvas.getPreferredSize().height+BTN_PAN_HT+40;
  
         setSize(windowWidth,newWindowHeight);
      }   	
   }
   
   public void redraw(String text)
   {
      // Single-text variant; placement and automatic height work exactly as in the two-line
      // redraw.
      popCanvas.redraw(text);
      popCanvas.setBounds(0,0,windowWidth,popCanvas.getPreferredSize().height);
      button_Pan.setBounds(0,popCanvas.getPreferredSize().height,
         windowWidth,100);
      
      if (windowHeight == -1)
      {
         newWindowHeight = popCanvas.getPreferredSize().height+BTN_PAN_HT+40;
         setSize(windowWidth,newWindowHeight);
      }   
   } 
   
   /**
    * Used by callers to centre the frame; with a deferred height it reflects the most recent
    * redraw.
    */
   public int getWindowHeight()
   {
      return newWindowHeight;
   }

}
