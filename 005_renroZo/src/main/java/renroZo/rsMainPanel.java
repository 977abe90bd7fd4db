package renroZo;

import java.awt.BorderLayout;
import java.awt.Panel;

/**
 * The applet's right-hand side: the header on top and the function panel, whose cards the
 * buttons switch, below it.
 */
class rsMainPanel extends Panel {

    private rsPprcApplet pprcApplet;

    public rsMainPanel(rsPprcApplet pprcApplet, rsHeaderPanel headerPanel, rsBasePanel functionPanel) {
        this.pprcApplet = pprcApplet;
        setBackground(rsAppletCommon.appletBgColor);
        setLayout(new BorderLayout());
        // The header keeps its preferred height; the function panel takes all remaining space.
        add(headerPanel, BorderLayout.NORTH);
        add(functionPanel, BorderLayout.CENTER);
    }
}
