package renroZo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;

/**
 * Label in the given alignment, font and text colour.
 */
public class rsBaseLabel extends Label {

    /**
     * Keeps the default alignment, font and colour.
     */
    public rsBaseLabel(String text) {
        super(text);
    }

    public rsBaseLabel(String text, int alignment, Font font, Color txtColor) {
        super(text, alignment);
        setFont(font);
        setForeground(txtColor);
    }
}
