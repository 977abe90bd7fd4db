/*
 * Paints one fixed string in the shared text colour and font along the panel's top edge, and can
 * also hold a text field on the right.
 */
package renroZo;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.TextField;

class rsTextPanel extends rsBasePanel {
  // variables
  private final Color bgColor = rsAppletCommon.windowBgColor;
  private final Color txtColor = rsAppletCommon.txtColor;
  private final Font txtFont = rsAppletCommon.plain10Font;

  private String textString = null;

  public rsTextPanel(TextField textField, String textString) {
    super();
    this.textString = textString;

    setBackground(bgColor);

    if (textField != null) {
      // The right-aligned layout, with a 10-pixel horizontal gap and no vertical gap, keeps the
      // field clear of the string painted from the left edge.
      setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 0));
      add(textField);
    }
  }

  public void paint(Graphics g) {
    g.setColor(txtColor);
    g.setFont(txtFont);
    FontMetrics fm = getFontMetrics(txtFont);
    // Using one font height as the baseline keeps the text's ascent inside the panel; a null
    // textString makes drawString throw NullPointerException.
    g.drawString(textString, 0, fm.getHeight());
  }

} // end class rsTextPanel
