/*
 * Panel wrapping an rsTable of hosts with four columns: name, WWNN, volume group and FICON port.
 * setHeader must run first, because it creates the table that every other method reads. setData2
 * then turns a Vector of rs390HostInfo into string rows and adds them. rowset and rowclean mark
 * one row or none in the table data's bSelected flags and repaint.
 */
package torrivo.panels;

import java.awt.Font;
import java.awt.Panel;
import java.util.Vector;

import torrivo.tools.rsTable;
import torrivo.tools.rsTable_Data;
import torrivo.tools.rsTable_Heading;

/**
 * Lists Hosts. Also displays FICON and containers associated with 390 Hosts.
 */
public class rs390HostList extends Panel 
{
		
	private static final Font tableFont     = rsTorrivoApplet.hdr_font1;
	private static final int tablePoint     = 10;
	/**
	 * Text keys for the column titles, in column order; setData2 fills cells 0 to 3 in this same
	 * order.
	 */
	private static final String strHeader[] = new String[] { "MH390_NAME",  "MH390_WWNN", "MH390_VG", "MH390_FICON" };
	private static final int numHeaders     = strHeader.length;
	/**
	 * Equal ratios give each of the four columns the same share of the width.
	 */
	private static final int hdrRatio[]     = new int[] { 15, 15, 15, 15};
	private static final int textWrapAround = 1;

	private rsTable hostTable;

	public rsTable table() {
	return hostTable;
	}
	public rsTable_Heading header() {
	return (hostTable.mytitle);
	}
	
	public rsTable_Data data() {
	return (hostTable.mydata);
	}
    
	public rs390HostList( ) 
	{
	}
	
	public void setHeader(int maxwidth,rsTorrivoApplet sa)
	{

	int usewidth;

	hostTable = new rsTable(sa, tablePoint, numHeaders, (short) 0, true, 60, 300);
	usewidth = maxwidth - numHeaders - numHeaders;
	for (int i=0; i<numHeaders; i++) 
	{
		String title = sa.getText(strHeader[i]);
		// Table columns are numbered from 1, so heading i goes to column i+1.
		hostTable.addColumn(i+1, title, hdrRatio[i], false, textWrapAround);
	}
	hostTable.mytitle.start_x = 5;
	hostTable.mytitle.start_y = 5;
	}
    
    public void setData2( Vector data, rsTorrivoApplet sa )
	{

	int numRows = data.size();
	String[][] strData = new String[numRows][numHeaders];
 	rs390HostInfo hiCurr;

	for (int r = 0; r < data.size(); r++ ) {
		    hiCurr= (rs390HostInfo)data.elementAt(r);
            strData[r][0] = hiCurr.getHostName();
            strData[r][1] = hiCurr.getWwnn();
            strData[r][2] = hiCurr.getVgName();

			// FICON cell rules: a blank for no ports, the MH_MUL text for more than one, otherwise
			// the single port. For example, ports {"A","B"} show the MH_MUL text.
			if(hiCurr.getFiconPort()==null || hiCurr.getFiconPort().length==0)
				strData[r][3] = " ";
			else if(hiCurr.getFiconPort().length >1)
				{
				strData[r][3] = sa.getText("MH_MUL");
				}
			else 
				{
				strData[r][3] =hiCurr.getFiconPort()[0];
				}
	}

	// The row counters are set before rows are added, and total_rows takes the input size, which
	// rowset and rowclean use as their loop bound.
	hostTable.row_count = 0;
	hostTable.total_rows = numRows;
		
	for (int r = 0; r < numRows; r++ ) {
		hostTable.addData(strData[r]);
	}
	hostTable.mydata.start_x = 5;
    }
    
	public void clearData()
	{
	// The null check lets clearData run before setHeader has created the table.
	if (hostTable != null) {
		hostTable.row_count = 0;
		hostTable.mydata = null;
	}
	}
    	

	public void updateARow(int row, String data[])
	{
		// Stores the caller's array itself as the row, so later changes to that array reach the
		// table data.
		hostTable.mydata.data[row] = data;
	}    

	public void rowset(int row)
	{
	// Clears every flag up to total_rows and then sets just the given row, so at most one row ends
	// up selected.
	for (int i=0; i<hostTable.total_rows; i++) 
		hostTable.mydata.bSelected[i] = false;
	hostTable.mydata.bSelected[row] = true;
	hostTable.mydata.repaint();
	}    

	public void rowclean()
	{
	for (int i=0; i<hostTable.total_rows; i++) 
		hostTable.mydata.bSelected[i] = false;
	hostTable.mydata.repaint();
	}    

}
