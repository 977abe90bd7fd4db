/*
 * Puts the caller's text field, as the same object rather than a copy, on a plain AWT panel with
 * the shared window background.
 */
package renroZo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;

class rsTaskWizardEnterSequenceFieldPanel extends Panel
{
  private static final String textFieldDescription="FC sequence number:";
  private static final Color bgColor=rsAppletCommon.windowBgColor;
  private static final Color txtColor =rsAppletCommon.txtColor;
  private static final Font txtFont=rsAppletCommon.plain12Font;

  private rsTextField fcSequenceField;

  rsTaskWizardEnterSequenceFieldPanel(rsTextField fcSequenceField)
  {
    setBackground(bgColor);
    this.fcSequenceField = fcSequenceField;
    // AWT Panel defaults to FlowLayout, so the field keeps its preferred size.
    add(fcSequenceField);
  }
}
