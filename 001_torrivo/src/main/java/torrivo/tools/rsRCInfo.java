package torrivo.tools;

/**
 * Where a component sits in the grid of an rsRCLayout or rsVRCLayout: its first row and column
 * (1-based) and how many rows and columns it spans.
 */
public class rsRCInfo implements Cloneable
{
  public int row;
  public int col;
  public int rows = 1;
  public int cols = 1;

  public rsRCInfo()
  {
  }

  public Object clone()
  {
    try {
      // The class is Cloneable, so the catch is never reached; the four ints are copied.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      return null;
    }
  }
}
