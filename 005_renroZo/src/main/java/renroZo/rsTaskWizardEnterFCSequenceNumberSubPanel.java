/*
 * Builds a panel titled "FC Sequence Number" that shows the caller's FC sequence text field. The
 * title, a small plain font and the shared text and background colors go to the superclass, and
 * the field sits in an inner field panel.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

class rsTaskWizardEnterFCSequenceNumberSubPanel extends rsEchedBorderedPanel
{
  private static final String textFieldDescription="FC sequence number:";	
  private static final Color bgColor=rsAppletCommon.windowBgColor;
  private static final Color txtColor =rsAppletCommon.txtColor;
  private static final Font smallCheckboxFont=rsAppletCommon.plain10Font;

  private rsTaskWizardEnterSequenceFieldPanel sequenceFieldPanel;

  public rsTaskWizardEnterFCSequenceNumberSubPanel(rsTextField fcSequenceField)
  {
    super("FC Sequence Number",smallCheckboxFont,txtColor,bgColor);

    // Adding the inner panel at CENTER makes it stretch over all of this panel's free space.
    setLayout(new BorderLayout());
    sequenceFieldPanel = new rsTaskWizardEnterSequenceFieldPanel(fcSequenceField);
    add(sequenceFieldPanel, BorderLayout.CENTER);
  }
}
