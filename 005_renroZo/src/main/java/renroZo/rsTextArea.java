/*
 * Marks an AWT text area as an rsField, passing constructor arguments to TextArea.
 */
package renroZo;

import java.awt.TextArea;

public class rsTextArea extends TextArea implements rsField
{

  public rsTextArea()
  {
  }

  public rsTextArea(String text, int width, int height, int style)
  {
    super(text, width, height, style);
  }

}
