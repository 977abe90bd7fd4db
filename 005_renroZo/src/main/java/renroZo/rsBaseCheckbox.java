/*
 * Builds AWT checkboxes whose size is fixed at construction. The constructors chain from fewest to
 * most arguments, and a null group gives a plain checkbox while a non-null group gives a radio
 * button.
 */
package renroZo;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

/**
 * Checkbox (or radio button, with a group) of a fixed size in the given font.
 */
public class rsBaseCheckbox extends Checkbox {

    private int checkboxWidth;
    private int checkboxHeight;

    public rsBaseCheckbox(String label, boolean state, Font font, int width, int height) {
        this(label, state, null, font, width, height);
    }

    public rsBaseCheckbox(String label, boolean state, CheckboxGroup group, Font font,
                          int width, int height) {
        super(label, state, group);
        setFont(font);
        checkboxWidth = width;
        checkboxHeight = height;
    }

    public rsBaseCheckbox(String label, boolean state, CheckboxGroup group, Font font,
                          int width, int height, Color bgColor) {
        this(label, state, group, font, width, height);
        setBackground(bgColor);
    }

    public Dimension getPreferredSize() {
        // Unlike rsBaseButton there is no fallback here: the stored width and height are returned
        // exactly as given, even zero, so callers must pass the size they want.
        return new Dimension(checkboxWidth, checkboxHeight);
    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }
}
