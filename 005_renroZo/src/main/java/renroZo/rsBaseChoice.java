/*
 * A choice box in a given font that never asks for less than its given size.
 */
package renroZo;

import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Font;

/**
 * Choice of a fixed size in the given font.
 */
public class rsBaseChoice extends Choice {

    private int choiceWidth;
    private int choiceHeight;

    public rsBaseChoice(Font font, int width, int height) {
        super();
        setFont(font);
        choiceWidth = width;
        choiceHeight = height;
    }

    public Dimension getPreferredSize() {
        // Each side takes the larger of the given size and AWT's own, so a long item can still
        // widen the box.
        Dimension d = super.getPreferredSize();
        return new Dimension(Math.max(choiceWidth, d.width), Math.max(choiceHeight, d.height));
    }
}
