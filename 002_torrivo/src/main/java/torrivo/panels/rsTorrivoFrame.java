/*
 * Main Specialist frame that tracks whether it is iconified and passes closing and deiconify
 * events back to its applet.
 */
package torrivo.panels;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/*
rsTorrivoFrame is the main Specialist frame; it reports closing and
   minimizing to the applet.
*/

class rsTorrivoFrame extends Frame implements WindowListener {

   rsTorrivoApplet seaApplet = null;
   boolean bMinimized = false;
   
   public void windowOpened(WindowEvent winevt)  {}

   public void windowClosed(WindowEvent winevt)  {}

   public void windowActivated(WindowEvent winevt)  {}

   public void windowDeactivated(WindowEvent winevt)  {}

   /**
    * Closing only hides the frame through the applet, so it can be shown again.
    */
   public void windowClosing(WindowEvent winevt) {
      seaApplet.stopSpecialistFrame();
   }

   public void windowDeiconified(WindowEvent winevt) {
      bMinimized = false;
      // Lets the applet hide the minimized-window warning once the frame is restored.
      seaApplet.resetMinimizedWindowMsg();
   }
   
   public void windowIconified(WindowEvent winevt) {
      bMinimized = true;
   }

   public boolean isMinimized() {
      return bMinimized;
   }

   public rsTorrivoFrame(rsTorrivoApplet seaApplet) {
      this.seaApplet = seaApplet;
      addWindowListener(this);
      
      // The title shows the host of the applet's code base.
      setTitle("Specialist - " + seaApplet.getCodeBase().getHost());
   }
}
