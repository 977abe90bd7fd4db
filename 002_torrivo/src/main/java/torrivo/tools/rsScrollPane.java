/*
 * An AWT ScrollPane that can scroll back to its top-left corner. Each add hides the pane while the
 * child is added, then shows it again.
 */
package torrivo.tools;

import java.awt.Adjustable;
import java.awt.Component;
import java.awt.ScrollPane;

public class rsScrollPane extends ScrollPane
{
  ////////////////////////////////////////////////////////////////////
  // constructors
  ////////////////////////////////////////////////////////////////////

  public rsScrollPane()
  {
    super();
  }

  public rsScrollPane( int iScrollbarDisplayPolicy )
  {
    super(iScrollbarDisplayPolicy);
  }

  ////////////////////////////////////////////////////////////////////
  // overridden functions
  ////////////////////////////////////////////////////////////////////

  public void resetScrollbars()
  {
    // Both scroll positions go to 0; a missing adjustable is skipped.
    Adjustable adHor = this.getHAdjustable();
    if (adHor != null)
      adHor.setValue(0);
    Adjustable adVert = this.getVAdjustable();
    if (adVert != null)
      adVert.setValue(0);
  }

  public Component add( Component cReplacement )
  {
    Component cWasAdded = null;
    // Visibility is always set to true afterwards, so a pane that was hidden before an add is
    // shown after it.
    setVisible(false);
    cWasAdded = super.add(cReplacement);
    setVisible(true);
    return cWasAdded;
  }


  public void add(Component comp, Object constraints)
  {
    setVisible(false);
    super.add(comp, constraints);
    setVisible(true);
  }
}
