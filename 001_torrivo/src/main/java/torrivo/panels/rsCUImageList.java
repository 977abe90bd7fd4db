/*
 * Shows a seven-column table of host-to-volume mappings inside an AWT panel. setHeader must run
 * first, because it creates the rsTable and its columns, and setData and the accessors use that
 * table. setData splits each '#'-separated input row into seven display strings and adds them to
 * the table. clearData empties the table again.
 */
package torrivo.panels;

import java.awt.Font;
import java.awt.Panel;
import java.util.Vector;

import torrivo.info.rsTorrivo;
import torrivo.tools.rsTable;
import torrivo.tools.rsTable_Data;
import torrivo.tools.rsTable_Heading;

public class rsCUImageList extends Panel
{
	private static final Font tableFont = rsTorrivoApplet.hdr_font1;
	private static final int tablePoint = 10;
	private static final String[] strHeader = {	"CUI_SUB1", 
																							"CUI_SUB2",
																							"CUI_SUB3",
																							"CUI_SUB4",
																							"CUI_SUB6",
																							"CUI_SUB5",
																							"CUI_SUB7" } ;
	private static final int numHeaders = strHeader.length;
	private static final int[] hdrRatio 	= { 7, 9, 7, 9, 5, 6, 16 };
	private static final int textWrapAround = 1;
	private rsTable volTable;
	/**
	 * setHeader fills this with each column's share of the available width.
	 */
	private int[] hwidth = {0,0,0,0,0,0,0};// string width set from hdrRatio
	private int[] dwidth = {0,0,0,0,0,0,0};
	private Vector vecCkdInfo = null;

	public rsTable table() { return volTable; }

	public rsTable_Heading header() { return volTable.mytitle; }

	public rsTable_Data data() { return volTable.mydata; }

	/**
	 * Sets the Column Headers in a rsTable
	 */
	public void setHeader( int width, rsTorrivoApplet parent)
	{

		// Each call makes a new table, so the previous table and its rows are no longer referenced
		// here.
		volTable = new rsTable(parent, tablePoint, numHeaders, (short)0);
			setSize(600, 100);	

		// Example: a width of 640 leaves 600, so column 0 at ratio 7 gets 600*7/100 = 42.
		int availableWidth = width - 4 * 10; // leave room for the starting and ending spaces

		for (int i = 0; i < numHeaders; i++)
		{
			String heading = parent.getText(strHeader[i]);
			hwidth[i] = (availableWidth * hdrRatio[i]) / 100 ;
			// The ratio itself, not the computed hwidth value, is passed as the column width.
			volTable.addColumn(i + 1, heading, hdrRatio[i], false, textWrapAround);
		}
		volTable.mytitle.start_x = 6;
		volTable.mytitle.start_y = 5;
	}

	/**
	 * Fills the table from '#'-separated rows
	 */
	public void setData( String[] inforow, rsTorrivoApplet parent)
	{
		String blank = " ";
		int size = inforow.length;
		int i;
		String dataList[][] = new String[size][numHeaders];

		for (int k = 0; k < size; k++)
		{
			String data = inforow[k];
			
			// A row needs seven '#'-separated fields: host port, adapter/loop, host WWN, LUN
			// state, LUN number, size and location. index6 comes from lastIndexOf, so any extra
			// '#' stays inside the size field. A row with no '#' makes substring throw.
			int index = data.indexOf("#");
			int index2 = data.indexOf("#", index+1);
			int index3 = data.indexOf("#", index2+1);
			int index4 = data.indexOf("#", index3+1);
			int index5 = data.indexOf("#", index4+1);
			int index6 = data.lastIndexOf("#");

			String hostPort = data.substring(0,index);
			String adapterLoop = data.substring(index+1,index2);
			// The adapter/loop field needs at least two characters, and the location needs at
			// least three, or substring throws.
			String adapter = adapterLoop.substring(0,1);
			String loop = adapterLoop.substring(1,2);
			String hostWWN = data.substring(index2+1,index3);
			String lunState = data.substring(index3+1,index4);
			String lunNumber = data.substring(index4+1,index5);
			String volSize = data.substring(index5+1,index6);
			// location code: loop, array, disk, then volume
			String volLocation = data.substring(index6+1);
			String volLoop = volLocation.substring(0,1);
			String array = volLocation.substring(1,2);
			String disk = volLocation.substring(2,3);
			String vol = volLocation.substring(3);

			int ind = volSize.indexOf(".");
			String volSizeGB = "";
			// With no '.' ind is -1 and the value is kept whole; "12.3456" becomes "12.34".
			if  ( ind >= 0 && volSize.length() >  ( ind + 3 ) )  // keep two decimals
			{
				volSizeGB = volSize.substring(0, ind + 3);
			}
			else
			{
				volSizeGB = volSize;
			}

			dataList[k][0] = hostPort;
			dataList[k][1] = adapterLoop;
			dataList[k][2] = hostWWN;
			dataList[k][3] = lunState;
			dataList[k][4] = lunNumber;
			dataList[k][5] = volSizeGB + parent.getText("CUI_GB");

			// A blank disk character selects the CUI_TYP0 form with no disk part; otherwise the
			// disk is shown with CUI_TYP1. The loop prefix is left out when rsTorrivo.bAal is
			// set.
			if(disk.equals(blank))
			{
				dataList[k][6] = ((rsTorrivo.bAal) ? "" : (parent.getText("CUI_LOOP") + volLoop + ", ")) + 
												parent.getText("CUI_TYP0") + array + ", " + 
												parent.getText("CUI_VOL") + vol ;
			}
			else
			{
				dataList[k][6] = ((rsTorrivo.bAal) ? "" : (parent.getText("CUI_LOOP") + volLoop + ", ")) + 
												parent.getText("CUI_TYP1") + array + ", " + 
												parent.getText("CUI_DISK") + disk + ", " +  parent.getText("CUI_VOL") + vol ;
			}
		}
		volTable.getPreferredSize();
		volTable.setSize(600, 100);
		// row_count is reset before the rows are added, and total_rows is set to the input length.
		volTable.row_count = 0;
		volTable.total_rows = size;

		for (i = 0; i < size; i++)
		{
			volTable.addData( dataList[i] );
		}
		volTable.mydata.start_x = 5;
	}


	public void clearData()
	{
		if(volTable != null)
		{
			volTable.row_count = 0;
			// After this, data() returns null.
			volTable.mydata = null;
		}
	}

}
