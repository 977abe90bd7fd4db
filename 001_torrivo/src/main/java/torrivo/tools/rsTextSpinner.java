package torrivo.tools;

/**
 * Spin box over a list of texts: the buttons step through the selectable values, whose indexes
 * are limited by setRange. setSelectedValue may show a text that is not in the list; its index
 * is then -1.
 */
public class rsTextSpinner extends rsSpinner
{
  private String[] astrValues = new String[0];
  private String strShown = "";

  public rsTextSpinner(String[] values, int step, boolean wrap, boolean editable)
  {
    super(0, 0, step, wrap, editable);
    setSelectableValues(values);
  }

  public void setSelectableValues(String[] values)
  {
    astrValues = (values == null) ? new String[0] : values;
    // An empty list still gets the range 0..0, not 0..-1; spin below then does nothing.
    setRange(0, Math.max(0, astrValues.length - 1));
  }

  public int getSelectedIndex()
  {
    // Gives -1 when the shown text is not the list entry at iValue, as after setSelectedValue with
    // a text outside the list.
    return (iValue < astrValues.length && astrValues[iValue].equals(strShown)) ? iValue : -1;
  }

  public void setSelectedIndex(int index)
  {
    setSelectedValue(index);
  }

  public String getSelectedString()
  {
    return tf.getText();
  }

  public void setSelectedValue(String value)
  {
    strShown = (value == null) ? "" : value;
    // With duplicates the last match wins; with no match iValue keeps its old value.
    for (int i = 0; i < astrValues.length; i++)
      if (astrValues[i].equals(strShown))
        iValue = i;
    tf.setText(strShown);
  }

  public int getSelectedValue()
  {
    return iValue;
  }

  protected void showValue()
  {
    if (astrValues == null)
      return;
    // An index past the end shows empty text.
    strShown = (iValue < astrValues.length) ? astrValues[iValue] : "";
    if (!strShown.equals(tf.getText()))
      tf.setText(strShown);
  }

  public void spin(int dir)
  {
    if (astrValues.length > 0)
      super.spin(dir);
  }
}
