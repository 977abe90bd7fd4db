/*
 * Shows a text field under a header string, and optionally a checkbox panel under a second header.
 * FlowLayout places the child components, and paint then draws each header 8 pixels above the top
 * of its component. Which layout and size apply depends only on whether checkboxesHeader is null.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.TextField;

class rsFindPanel extends Panel
{
  private Color bgColor = rsAppletCommon.windowBgColor;
  private static final int PANEL_WIDTH = 200;
  private static final int PANEL_HEIGHT = 80;
  private static final Font txtFont = rsAppletCommon.plain12Font;
  private static final Color txtColor = rsAppletCommon.txtColor;

  private String inputFieldHeader = null;
  private TextField inputField = null;

  private String checkboxesHeader = null;
  private rsBasePanel checkboxesPanel = null;

 /***************************************************************************/

  public rsFindPanel(String inputFieldHeader, TextField inputField)
  {
    this.inputFieldHeader = inputFieldHeader;
    this.inputField = inputField;

    this.setBackground(bgColor);
    // The 40-pixel vertical gap leaves room above the field for the header that paint draws.
    this.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 40));

    this.add(inputField);
  }

  /***************************************************************************/


  public rsFindPanel(String inputFieldHeader, TextField inputField,
                     String checkboxesHeader, rsBasePanel checkboxesPanel)
  {
    this.inputFieldHeader = inputFieldHeader;
    this.inputField = inputField;

    this.checkboxesHeader = checkboxesHeader;
    this.checkboxesPanel = checkboxesPanel;

    this.setBackground(bgColor);
    // A 30-pixel gap here, while getPreferredSize adds 90 extra pixels, so the components and
    // headers have room.
    this.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 30));

    this.add(inputField);
    this.add(checkboxesPanel);
  }

  /***************************************************************************/


  public Dimension getPreferredSize()
  {
    // The test is on the header, so a checkbox panel given with a null header gets the fixed
    // 80-pixel height.
    if (checkboxesHeader != null)
    {
      int height = checkboxesPanel.getPreferredSize().height +
                   inputField.getPreferredSize().height + 90;
      return new Dimension(PANEL_WIDTH, height);
    }
    else
      return new Dimension(PANEL_WIDTH,PANEL_HEIGHT);
  }

  /***************************************************************************/


  public void paint(Graphics g)
  {
    int x=0, y=0;

    g.setFont(txtFont);
    FontMetrics fm = this.getFontMetrics(txtFont);
    g.setColor(txtColor);

    // Paint the two headers
    if (checkboxesHeader != null)
    {
      x = inputField.getLocation().x;
      y = inputField.getLocation().y;
      g.drawString(inputFieldHeader,x,y-8);

      x = checkboxesPanel.getLocation().x;
      y = checkboxesPanel.getLocation().y;
      g.drawString(checkboxesHeader,x,y-8);
    }
    else
    {
      // Centres the header across the fixed panel width; for example, a 120-pixel string starts at
      // (200-120)/2 = 40.
      x = (PANEL_WIDTH-fm.stringWidth(inputFieldHeader))/2;
      // Uses the field's position from the last layout, so the header follows wherever FlowLayout
      // put the field.
      y = inputField.getLocation().y;
      g.drawString(inputFieldHeader,x,y-8);
    }
  }
}
