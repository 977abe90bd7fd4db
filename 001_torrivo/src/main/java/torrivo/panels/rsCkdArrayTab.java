/*
 * Shows storage array rows in a five-column rsTable inside an AWT panel, turning each rsArrayData
 * into localized strings. The constructor builds the columns from CCA_HDR texts and caches every
 * other label text in astrText, indexed by the i...Id offsets. setData fills the table from a
 * Vector, and updateRow rewrites one row in place; both go through getRowData. All instances share
 * one NumberFormat, which prints capacities with exactly two decimals.
 */
package torrivo.panels;

import java.awt.Panel;
import java.text.NumberFormat;
import java.util.Vector;

import torrivo.info.rsTorrivo;
import torrivo.tools.rsTable;
import torrivo.tools.rsTable_Data;
import torrivo.tools.rsTable_Heading;

//##################################################################################
//  Tabbed Pane
class rsCkdArrayTab extends Panel {
  public rsCkdArrayTab(int wdth, rsCkdArray ap) {
    // Initialize the NumberFormat reference, if it's not done
    if ( nf == null ) {
      synchronized (getClass()) {
        if ( nf == null ) 
          nf = NumberFormat.getInstance();

        nf.setMaximumFractionDigits(2);
        nf.setMinimumFractionDigits(2);
      };
    };

    caApplet = ap;
    tabArrayList = new rsTable(ap.getApplet(), iTablePoint, iHeaders, (short)1);
    // Five pixels per column are taken off before sharing the width. addColumn takes characters,
    // which rsTable_Heading multiplies by the 10-point table font, so dividing by 1000 turns each
    // percent ratio into characters. For example, a width of 635 leaves 610, and the 20 percent
    // column gets 610*20/1000 = 12 characters, 120 pixels.
    int suWdth = wdth-5*iHeaders;
    int suTot = 1000;

    for(int i=0; i<iHeaders; i++) {
      String str = caApplet.getText("CCA_HDR"+i);
      tabArrayList.addColumn(i+1, str, suWdth*aiHdrRatio[i]/suTot, false, 1);
    }

    tabArrayList.mytitle.start_x=2;
    tabArrayList.mytitle.start_y=5;

    // Initialize translation strings
    astrText = new String[iTotalIds];
    // Fills each slot from the range it falls in: 0-2 take CCA_MODF0-2, 4-7 CCA_GROUP0-3, 9-12
    // CCA_TYPE0-3, 13-15 CCA_TRAK0-2 and 16-17 CCA_FORM0-1, while the single loop, disk and GB
    // slots 3, 8 and 18 take one text each.
    for (int i=0; i<astrText.length; i++) {
      if ( i>=iModifId && i<iLoopId ) 
        astrText[i] = caApplet.getText("CCA_MODF"+(i-iModifId));
      else if ( i>=iLoopId && i<iGroupId ) 
        astrText[i] = caApplet.getText("CCA_LOOP");
      else if ( i>=iGroupId && i<iDiskId )
        astrText[i] = caApplet.getText("CCA_GROUP"+(i-iGroupId));
      else if ( i>=iDiskId && i<iTypeId )
        astrText[i] = caApplet.getText("CCA_DISK");
      else if ( i>=iTypeId && i<iTrackId )
        astrText[i] = caApplet.getText("CCA_TYPE"+(i-iTypeId));
      else if ( i>=iTrackId && i<iFormId )
        astrText[i] = caApplet.getText("CCA_TRAK"+(i-iTrackId));
      else if ( i>=iFormId && i<iGbId )
        astrText[i] = caApplet.getText("CCA_FORM"+(i-iFormId));
      else if ( i>=iGbId ) 
        astrText[i] = caApplet.getText("CCA_GB");
    };
  };

  public rsTable table() { return tabArrayList; };

  public rsTable_Heading header() { return tabArrayList.mytitle; };

  public rsTable_Data data() { return tabArrayList.mydata; };

  /**
   * Returns the first selected index below total_rows, or -1 when no row is selected.
   */
  public int getSelectedRow() {
    for(int i=0; i< tabArrayList.total_rows; i++)
      if ( tabArrayList.mydata.bSelected[i] )
        return i;

    return -1;
  };

  /**
   * Resets row_count before adding, so each call replaces the rows; every Vector element must be
   * an rsArrayData.
   */
  public void setData(Vector vt) {
    tabArrayList.row_count = 0;
    tabArrayList.total_rows = vt.size();

    for(int i=0; i<vt.size(); i++) {
      String asRowData[] = getRowData((rsArrayData)vt.elementAt(i));
      tabArrayList.addData(asRowData);
      asRowData = null;
    };

    tabArrayList.mydata.start_x = 0;
  };

  /**
   * iRow must be a row already in mydata.data; only its cell strings change.
   */
  public void updateRow(int iRow, rsArrayData arr) {
    String asRowData[] = getRowData(arr);

    for (int i=0; i<iHeaders; i++)
      tabArrayList.mydata.data[iRow][i] = asRowData[i];

    asRowData = null;
  };

  private String[] getRowData(rsArrayData ar) {
    String asRowData[] = new String[iHeaders];
    // Modification levels above 3 are clamped, so 5 shows the same text as 3, astrText[2]; 0
    // leaves the cell blank.
    short sMod = ar.modification();
    if ( sMod>3) 
      sMod = 3;

    if ( sMod==0)
      asRowData[0] = "";
    else
      asRowData[0] = astrText[0+sMod-1];

    // sStorType picks both the group text here and the type text below, so it must lie between 0
    // and 3.
    if ( rsTorrivo.bAal )
      asRowData[1] = (astrText[iGroupId+ar.sStorType]+" "+ar.groupNumber());
    else
      asRowData[1] = 
        (astrText[iLoopId]+" "+ar.ssaLoop()+", "+
          astrText[iGroupId+ar.sStorType]+" "+ar.groupNumber());
    // Storage type 2 also names its disk, shown one-based: sDiskIndex 0 appears as 1.
    if ( ar.sStorType==2 )
      asRowData[1] += (", "+astrText[iDiskId]+" "+(ar.sDiskIndex+1));

    asRowData[2] = astrText[iTypeId+ar.sStorType];

    if ( ar.sTrackFormat<0 )
      asRowData[3] = "";
    else
      asRowData[3] = astrText[iTrackId+ar.sTrackFormat];

    // Formatted capacity, with the second CCA_FORM text, is shown only for unmodified arrays whose
    // track format is above 0; every other case shows unformatted capacity.
    if ( ar.modification()==0 && ar.sTrackFormat>0 )
      asRowData[4] = astrText[iFormId+1]+" "+doubleToString(ar.formattedCapacity())+" "+astrText[iGbId];
    else
      asRowData[4] = astrText[iFormId]+" "+doubleToString(ar.unformattedCapacity())+" "+astrText[iGbId];

    return asRowData;
  };

  public void clearData() {
    if ( tabArrayList != null ) {
      tabArrayList.row_count = 0;
      tabArrayList.mydata = null;
    };
  };

  private String doubleToString(double val) {
    return nf.format(val);
  };

// Constants
  private static final int iTablePoint = 10;
  private static final int iWrap = 1;

// Column ratios  
  private static final int[] aiHdrRatio = {15, 20, 18, 23, 24};
	private static final int iHeaders = aiHdrRatio.length;

  // Address location for each type of string ( modification, loop, group, disk, type, track, capacity )
  private static final int iModifId = 0;
  private static final int iLoopId = iModifId+3;
  private static final int iGroupId = iLoopId+1;
  private static final int iDiskId = iGroupId+4;
  private static final int iTypeId = iDiskId+1;
  private static final int iTrackId = iTypeId+4;
  private static final int iFormId = iTrackId+3;
  private static final int iGbId = iFormId+2;
  private static final int iTotalIds = iGbId+1;

// Statics
  private static NumberFormat nf = null;

// Variables
  private rsCkdArray caApplet;
  private rsTable tabArrayList;
  private String[] astrText;
};
