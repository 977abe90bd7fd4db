package torrivo.tools;

/**
 * Converts a size in megabytes (1,000,000 bytes) to gigabytes (1,000 megabytes) as text with one
 * decimal, rounded: 9150 gives "9.2".
 */
public class rsMBtoGB
{
  public rsMBtoGB()
  {
  }

  public String getGBStr(long mb)
  {
    // Adding 50 rounds to the nearest tenth: (9150 + 50) / 100 = 92.
    long tenths = (mb + 50) / 100;
    return (tenths / 10) + "." + (tenths % 10);
  }
}
