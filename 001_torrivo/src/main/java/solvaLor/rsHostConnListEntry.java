package solvaLor;

import torrivo.info.rsHostData;

/**
 * The rsHostConnListEntry class reperesents an host or 
 * host connection entry in a list table.
 */
class rsHostConnListEntry extends rsCliListEntry
{
  // the host data object this data represents
  private rsHostData hdMain;
  // the service thread that provides retrieval functions
  private rsStorServices sts;

  /**
   * Creates a host data list element
   *
   * @param hdMain the host data object
   * @param sts the services thread used for retrieval/modification functions
   */
  rsHostConnListEntry(rsHostData hdMain, rsStorServices sts)
  {
    // One cell per column defined by the provider; the array length must track asColWidth so every
    // column index used below is in range.
    super(rsHostConnectionProvider.asColWidth.length);

    this.hdMain = hdMain;
    this.sts = sts;
  }

  /**
   * Get the string for the specified column of data.<br>
   * For numeric columns a String representation of the numeric
   * value should be returned.
   *
   * @param column the column number to get data for, 0 based
   * @return the column data
   */
  public String getColumnData(int column)
  {
    // An entry with no host, no services thread or no cell array yields null for every column
    // rather than throwing.
    if ((hdMain == null) || (sts == null) || (astrColData == null))
      return null;

    // Cells are computed once and cached, so a later change to the host data or port list is not
    // reflected in this entry.
    if (astrColData[column] != null)
      return astrColData[column];

    // return the specified column data
    switch (column)
    {
      // host name
      case 0:
        // set the data for this column
        astrColData[0] = hdMain.displayName();
        // Names containing a space are wrapped in single quotes for display; compareTo strips them
        // again before sorting.
        if (astrColData[0].indexOf(" ") != -1)
          astrColData[0] = "\'" + astrColData[0] + "\'";
        break;

      // interface name
      case 1:
        // set the data for this column
        astrColData[1] = hdMain.wwpn();
        break;

      // profile
      case 2:
        {
          Object aobjProfiles[][] = rsHostConnectionProvider.aobjProfiles;
    
          for (int i=0; i < aobjProfiles.length; i++)
          {
            // Matches on the second element of each profile row, the host type code, not on the
            // row index; a host type with no row falls through to the unknown message.
            if (hdMain.hostType() == ((Short)aobjProfiles[i][1]).shortValue())
            {
              // set the data for this column
              astrColData[2] = (String)aobjProfiles[i][0];
              break;
            }
          }

          if (astrColData[2] == null)
            astrColData[2] = rsCliUtility.getMsg("HC_UNKNWN");
        }
        break;

      // port ids
      case 3:
        // set the data for this column
        astrColData[3] = sts.getPortIdList(hdMain);
        break;

      // attachment
      case 4:
        // set the data for this column
        if (hdMain.isScsiAttached())
          astrColData[4] = "SCSI";
        else if (hdMain.isFibreAttached())
          astrColData[4] = "FC";
        else if (hdMain.isEsconAttached())
          astrColData[4] = "ESCON";
        else if (hdMain.isFiconAttached())
          astrColData[4] = "FICON";
        else
          astrColData[4] = rsCliUtility.getMsg("HC_UNKNWN");
        break;
    }

    return astrColData[column];
  }

  /**
   * Compares this object with the specified object for order.
   * Returns a negative integer, zero, or a positive integer
   * as this object is less than, equal to, or greater than the
   * specified object.
   *
   * @param o the other rsCliListEntry to compare
   * @return a value less than 0, 0, or a value greater than 0 as the
   *         host name of this entry sorts before, equal to, or after
   *         the host name of the other entry, ignoring case
   */
  public int compareTo(Object o)
  {
    String str1 = getColumnData(0);
    // Comparison is always by the display name column, case-insensitive and with surrounding
    // quotes removed, so a quoted and an unquoted name sort together.
    String str2 = ((rsCliListEntry)o).getColumnData(0);

    // remove quotes if they exist
    if ((str1.charAt(0) == '\'') && (str1.charAt(str1.length()-1) == '\''))
      str1 = str1.substring(1, str1.length()-1);
    if ((str2.charAt(0) == '\'') && (str2.charAt(str2.length()-1) == '\''))
      str2 = str2.substring(1, str2.length()-1);

    // Both names must be non-empty here, since charAt(0) on an empty string throws.
    return str1.toLowerCase().compareTo(str2.toLowerCase());
  }
}
