package torrivo.tools;

/**
 * Ordering used by rsArray.sort for non-String arrays.
 */
public interface rsComparable
{
  // negative, zero or positive if this is less than, equal to or greater than arg1
  public int compareTo(Object arg1);
}
