package renroZo;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/*
rsAppFrame is the applet's top-level frame, which its dialogs attach to; closing it stops the
   applet as the exit button's Yes does.
*/

class rsAppFrame extends Frame implements WindowListener {

   rsPprcApplet pprcApplet = null;

   public void windowOpened(WindowEvent winevt)  {}

   public void windowClosed(WindowEvent winevt)  {}

   public void windowActivated(WindowEvent winevt)  {}

   public void windowDeactivated(WindowEvent winevt)  {}

   public void windowIconified(WindowEvent winevt) {}

   public void windowDeiconified(WindowEvent winevt) {}

   /**
    * Closing only stops the applet, while the frame itself is neither hidden nor disposed here.
    */
   public void windowClosing(WindowEvent winevt) {
      pprcApplet.stop();
   }

   /**
    * The applet must not be null, because windowClosing calls it.
    */
   public rsAppFrame(rsPprcApplet pprcApplet) {
      this.pprcApplet = pprcApplet;
      // The frame listens to its own window events.
      addWindowListener(this);
   }
}
