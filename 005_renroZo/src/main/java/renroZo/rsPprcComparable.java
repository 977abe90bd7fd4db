package renroZo;

/**
 * Ordering used by the sorts of rsAppletCommon and of the command-line client.
 */
public interface rsPprcComparable
{
  // negative, zero or positive if this is less than, equal to or greater than arg1
  public int compareTo(Object arg1);
}
