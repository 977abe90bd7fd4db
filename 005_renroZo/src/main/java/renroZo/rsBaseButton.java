/*
 * Sets a button's label, action command and background once at construction. The five-argument
 * form also fixes the button's size, which the layout reads through getPreferredSize and
 * getMinimumSize.
 */
package renroZo;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;

/**
 * Button carrying its action command and background colour, optionally with a fixed size.
 */
public class rsBaseButton extends Button {

    private int buttonWidth = 0;
    private int buttonHeight = 0;

    public rsBaseButton(String label, String actionCommand, Color bgColor) {
        super(label);
        setActionCommand(actionCommand);
        setBackground(bgColor);
    }

    public rsBaseButton(String label, String actionCommand, Color bgColor, int width, int height) {
        this(label, actionCommand, bgColor);
        buttonWidth = width;
        buttonHeight = height;
    }

    public Dimension getPreferredSize() {
        // If the width or height is zero or less, as after the three-argument constructor, the
        // size AWT computes from the label is used instead.
        if (buttonWidth <= 0 || buttonHeight <= 0)
            return super.getPreferredSize();
        return new Dimension(buttonWidth, buttonHeight);
    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }
}
