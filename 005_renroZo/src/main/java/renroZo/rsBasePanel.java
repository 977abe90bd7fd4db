/*
 * The setters replace the stored size or insets and invalidate the panel, so the next layout pass
 * picks up the new values through getPreferredSize and getInsets.
 */
package renroZo;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Panel;

/**
 * Panel with a fixed preferred size and insets. The no-argument constructor leaves the size to
 * the layout until setNewSize gives one.
 */
public class rsBasePanel extends Panel {

    private int panelWidth = 0;
    private int panelHeight = 0;
    private Insets insets = new Insets(0, 0, 0, 0);

    public rsBasePanel() {
        super();
    }

    public rsBasePanel(int width, int height) {
        super();
        panelWidth = width;
        panelHeight = height;
    }

    public void setNewSize(int width, int height) {
        panelWidth = width;
        panelHeight = height;
        // Without this call the container would keep its old layout until something else marked it
        // invalid.
        invalidate();
    }

    public void setNewInsets(int top, int left, int bottom, int right) {
        insets = new Insets(top, left, bottom, right);
        invalidate();
    }

    public Insets getInsets() {
        return insets;
    }

    public Dimension getPreferredSize() {
        // If either side is zero or less, as after the no-argument constructor, the layout
        // manager's size is used instead.
        if (panelWidth <= 0 || panelHeight <= 0)
            return super.getPreferredSize();
        return new Dimension(panelWidth, panelHeight);
    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }
}
