/*
 * Shows a list of arrays as a wrapped five-column table, one row per rsArrayData. The constructor
 * sizes the columns from the panel width and loads every label into astrText by the id ranges
 * below, so getRowData only picks labels by computed index. setData rebuilds all rows, updateRow
 * rewrites one row in place, clearData empties the table and getSelectedRow reads the selection
 * flags. Capacities print through a NumberFormat shared by all instances, with exactly two
 * decimals.
 */
package torrivo.panels;

import java.awt.Panel;
import java.text.NumberFormat;
import java.util.Vector;

import torrivo.info.rsTorrivo;
import torrivo.tools.rsTable;
import torrivo.tools.rsTable_Data;
import torrivo.tools.rsTable_Heading;

class rsArrayList extends Panel 
{
  private static final int     iTablePoint = 10;
  private static final int     iWrap = 1;

  /**
   * Column width shares in percent of the usable width; they sum to 100. addColumn takes a width
   * in characters, which rsTable_Heading multiplies by the 10-point table font, so width*share/1000
   * characters come to about share percent of the width in pixels (with the usable width of 600,
   * the first column is 600*15/1000 = 9 characters, 90 pixels).
   */
  private static final int aiHdrRatio[] = { 15, 30, 15, 19, 21 };
  private static final int iHeaders = aiHdrRatio.length;
  /**
   * Each range start is the previous start plus that range's size: modification 0..2, adapter 3,
   * cluster 4, loop 5, group 6..9, disk 10, type 11..14, track 15..16, form 17..18 and the GB unit
   * 19, so iTotalIds is 20.
   */
  private static final int iModifId = 0;
  private static final int iAdaptId = iModifId + 3;
  private static final int iClustId = iAdaptId + 1;
  private static final int iLoopId  = iClustId + 1;
  private static final int iGroupId = iLoopId + 1;
  private static final int iDiskId  = iGroupId + 4;
  private static final int iTypeId  = iDiskId + 1;
  private static final int iTrackId = iTypeId + 4;
  private static final int iFormId  = iTrackId + 2;
  private static final int iGbId    = iFormId + 2;
  private static final int iTotalIds = iGbId + 1;
	  
  private static NumberFormat nf = null;
  private rsFBArray faPanel;
  private rsTable tabArrayList;
  private String astrText[];

  public rsArrayList( int iWidth, rsFBArray faPanel )
  {
    if( nf == null )
    {
	  // The null check is repeated under the class lock so two threads cannot both create the
	  // shared format.
	  synchronized( getClass() )
	  {
	    if( nf == null )
	  	  nf = NumberFormat.getInstance();
		  
	    nf.setMaximumFractionDigits( 2 );
	    nf.setMinimumFractionDigits( 2 );
	  }
	}

    this.faPanel = faPanel;
    int iCol;
    tabArrayList = new rsTable( faPanel.getApplet(), iTablePoint, iHeaders, (short)iWrap );
    // Five pixels per column come off first, so a width of 625 leaves 600 for the shares.
    int iHdrWidth = iWidth - iHeaders * 5;

    int iHdrDivisor = 1000;
      
    for( iCol=0; iCol < iHeaders; iCol++ )
      tabArrayList.addColumn( iCol + 1, faPanel.getText("DR_HDR" + iCol), 
        iHdrWidth * aiHdrRatio[iCol] / iHdrDivisor, false, iWrap );

    tabArrayList.mytitle.start_x = 2;
    tabArrayList.mytitle.start_y = 5;
	  
	astrText = new String[iTotalIds];
	for( int iId = 0; iId < iTotalIds; ++iId )
	{
	  // Ranges of size one use a single key; longer ranges number their keys from 0, so id 8 loads
	  // DR_GROUP2.
	  if( iId >= iModifId && iId < iAdaptId )
	  	astrText[iId] = faPanel.getText( "DR_MODF" + (iId - iModifId) );
	  else if( iId >= iAdaptId && iId < iClustId )
	  	astrText[iId] = faPanel.getText( "DR_ADAP" );
	  else if( iId >= iClustId && iId < iLoopId )
	  	astrText[iId] = faPanel.getText( "DR_CLUS" );
	  else if( iId >= iLoopId && iId < iGroupId )
	  	astrText[iId] = faPanel.getText( "DR_LOOP" );
	  else if( iId >= iGroupId && iId < iDiskId )
	  	astrText[iId] = faPanel.getText( "DR_GROUP" + (iId - iGroupId) );
	  else if( iId >= iDiskId && iId < iTypeId )
	  	astrText[iId] = faPanel.getText( "DR_DISK" );
	  else if( iId >= iTypeId && iId < iTrackId )
	  	astrText[iId] = faPanel.getText( "DR_TYPE" + (iId - iTypeId) );
	  else if( iId >= iTrackId && iId < iFormId )
	  	astrText[iId] = faPanel.getText( "DR_TRAK" + (iId - iTrackId) );
	  else if( iId >= iFormId && iId < iGbId )
	  	astrText[iId] = faPanel.getText( "DR_FORM" + (iId - iFormId) );
	  else if( iId >= iGbId )
	  	astrText[iId] = faPanel.getText( "DR_GB" );
	}
  }

  public rsTable table() 
  {
    return tabArrayList;
  }

  public rsTable_Heading header()
  {
  	return tabArrayList.mytitle;
  }

  public rsTable_Data data()
  {
  	return tabArrayList.mydata;
  }

  /**
   * Returns the first selected row among total_rows, or -1 when none is selected.
   */
  public int getSelectedRow()
  {
    int nRowsUsed = tabArrayList.total_rows;
    int iSelectedRow = -1;
    for( int iRow = 0; iRow < nRowsUsed; ++iRow )
    {
      if( tabArrayList.mydata.bSelected[iRow] )
      {
        iSelectedRow = iRow;
        break;
      }
    }

    return iSelectedRow;
  }

  public void setData( Vector vecArrays )
  {
    Object object = null;
    // Every element must be an rsArrayData or the cast fails; the counts are reset before the rows
    // are added again.
    tabArrayList.row_count = 0;
    tabArrayList.total_rows = vecArrays.size();
    for( int iArray = 0; iArray < vecArrays.size(); ++iArray )
    {
      String astrArray[] = getRowData( (rsArrayData)vecArrays.elementAt( iArray ) );
      tabArrayList.addData( astrArray );
    }

    tabArrayList.mydata.start_x = 0;
    object = null;
  }

  /**
   * Overwrites the five cells of a row already present; row_count and total_rows stay as they are.
   */
  public void updateRow( int iRow, rsArrayData dataArray )
  {
    Object object = null;
    String astrArray[] = getRowData( dataArray );
    for( int iCol = 0; iCol < iHeaders; ++iCol )
      tabArrayList.mydata.data[iRow][iCol] = astrArray[iCol];
    object = null;
  }

  private String[] getRowData( rsArrayData dataArray )
  {
    short sModification;
    String astrArray[];
    astrArray = new String[iHeaders];

    sModification = dataArray.modification();
    // Values above 3 show the last modification label; 1..3 pick astrText 0..2 and 0 leaves the
    // column empty.
    if( sModification > 3 )
      sModification = 3;
      
    if( sModification == 0 )
      astrArray[0] = "";
    else
      astrArray[0] = astrText[iModifId + sModification - 1];

    // The loop part is left out when rsTorrivo.bAal is set; sStorType picks both the group text
    // here and the type text below, so it must stay within 0..3.
    astrArray[1] = astrText[iAdaptId] + " " + 
       dataArray.ssaAdapter() + ",\n" + 
       astrText[iClustId] + " " +
       dataArray.cluster() + ", " + 
       ( (rsTorrivo.bAal) ? "" : ( astrText[iLoopId] + " " + 
       dataArray.ssaLoop()+ ", " ) ) + 
       astrText[iGroupId + dataArray.sStorType] + " " + 
       dataArray.groupNumber();
    // Storage type 2 adds a one-based disk number, so sDiskIndex 0 shows as 1.
    if( dataArray.sStorType == 2 )
      astrArray[1] += ", " + astrText[iDiskId] + " " + 
       ( dataArray.sDiskIndex + 1 );

    astrArray[2] = astrText[iTypeId + dataArray.sStorType];
    // A negative format leaves the column blank; format 0 shows astrText[16], the second track
    // label.
    if( dataArray.sTrackFormat < 0 )
      astrArray[3] = "";
    else
      astrArray[3] = astrText[iTrackId + dataArray.sTrackFormat + 1];

    // Unmodified arrays with a track format show astrText[18] and the formatted capacity; the rest
    // show astrText[17] and the unformatted capacity, both ending with the GB unit.
    if(dataArray.modification() == 0 && dataArray.sTrackFormat >= 0 )
      astrArray[4] = astrText[iGbId - 1] + " " + doubleToString(dataArray.formattedCapacity() ) + " " + 
        astrText[iGbId];
    else
      astrArray[4] = astrText[iFormId] + " " + 
       doubleToString(dataArray.unformattedCapacity() ) + " " + astrText[iGbId];

    return astrArray;
  }

  public void clearData()
  {
    if( tabArrayList != null )
    {
      tabArrayList.row_count = 0;
      // data() returns null from here until mydata is set again.
      tabArrayList.mydata = null;
    }
  }

  private String doubleToString( double dNum )
  {
    // 3.5 prints as 3.50; grouping separators follow the default locale.
    return nf.format( dNum );
  }
}
