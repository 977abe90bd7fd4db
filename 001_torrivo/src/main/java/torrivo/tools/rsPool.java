package torrivo.tools;

import java.util.Vector;

import torrivo.info.rsVolumePoolUseage;
import torrivo.info.rsVolumeSize;

/**
 * A pool of available amounts of space (rsVolumeSize objects, usually rsVolumePoolUseage free
 * extents) from which volumes are fitted.
 */
public class rsPool
{
  private Vector vAvailable = new Vector();

  public rsPool()
  {
  }

  /**
   * max needs every element to be an rsVolumeSize, and the best-fit algorithm needs every element
   * to be an rsVolumePoolUseage. Order is kept.
   */
  public void addAvailable(Object o)
  {
    vAvailable.addElement(o);
  }

  /** The first available amount, or null for an empty pool. */
  public Object available()
  {
    return available(0);
  }

  /** The available amount at index i, or null past the last one. */
  public Object available(int i)
  {
    return (i >= 0 && i < vAvailable.size()) ? vAvailable.elementAt(i) : null;
  }

  /** The available amount taken from the object ref (its reference), or null. */
  public Object available(Object ref)
  {
    for (int i = 0; i < vAvailable.size(); i++) {
      Object o = vAvailable.elementAt(i);
      // Matches the element itself, or an rsVolumePoolUseage whose reference is that same object.
      if (o == ref || ((o instanceof rsVolumePoolUseage) && ((rsVolumePoolUseage) o).reference() == ref))
        return o;
    }
    return null;
  }

  /** The largest available amount (the first of equal ones), or null for an empty pool. */
  public Object max()
  {
    rsVolumeSize max = null;
    for (int i = 0; i < vAvailable.size(); i++) {
      rsVolumeSize vs = (rsVolumeSize) vAvailable.elementAt(i);
      if (max == null || vs.sectors() > max.sectors())
        max = vs;
    }
    return max;
  }
}
