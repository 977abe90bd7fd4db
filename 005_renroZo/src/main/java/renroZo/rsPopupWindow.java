package renroZo;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Base of the applet's pop-up windows: a dialog on the applet's frame that listens to its own
 * window events. Closing it hides and disposes it; subclasses first tell their panel.
 */
public class rsPopupWindow extends Dialog implements WindowListener {

    public rsPopupWindow(Frame parent, boolean modal) {
        super(parent, modal);
        // Listening to its own events is what lets windowClosing run when the window is closed.
        addWindowListener(this);
    }

    public void showWindow() {
        // pack sizes the dialog to its contents before it is shown. For a modal dialog, show
        // blocks until the dialog is hidden.
        pack();
        show();
    }

    public void windowClosing(WindowEvent e) {
        setVisible(false);
        // Hidden first, then disposed to free its native resources.
        dispose();
    }

    public void windowOpened(WindowEvent e) {}

    public void windowClosed(WindowEvent e) {}

    public void windowIconified(WindowEvent e) {}

    public void windowDeiconified(WindowEvent e) {}

    public void windowActivated(WindowEvent e) {}

    public void windowDeactivated(WindowEvent e) {}
}
