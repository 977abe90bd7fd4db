package solvaLor;

import torrivo.tools.rsComparable;

/**
 * Abstract class rsCliListEntry.java
 * This abstract class implements the general functionaliy for 
 * one entry in a list.
 */

public abstract class rsCliListEntry implements rsComparable
{
  protected int iMaxCols;
  protected String[] astrColData;


  /**
   * Every column starts as null.
   */
  public rsCliListEntry(int _iMaxCols)
  {
    iMaxCols = _iMaxCols;
    astrColData = new String[iMaxCols];
    int i=0;
    for (i=iMaxCols-1;i>=0;--i) astrColData[i] = null;
  }


  public void finalize()
  {
    astrColData=null;
  }


  /**
   * iColumn ranges over 0 to iMaxCols-1.
   */
  public abstract String getColumnData(int iColumn);


  public abstract int compareTo(Object o);

  
  /**
   * Columns are joined with two spaces, for example "a  b". A null column appears as "null".
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer(256);
    int i=0;
    for (i=0;i<iMaxCols;++i)
    {
      if (i!=0) sb.append("  ");
      sb.append(getColumnData(i));
    }

    return sb.toString();
  }
}
