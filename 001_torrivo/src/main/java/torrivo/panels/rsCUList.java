/*
 * Shows two AWT tables: an eight-column control unit table (cuTable) and a device table (dvTable)
 * with seven or eight columns. setHeader and setHeader2 create these tables and must run before
 * the methods that fill them. setData0 writes placeholder rows, setData parses '#'-separated
 * control unit rows, and setData2 parses device rows. rsTorrivo.restrictedAcc() decides whether
 * the device table has the extra attribute column. It is read once for the static header and ratio
 * arrays, and again for each instance's dwidth. clearData resets both tables.
 */
package torrivo.panels;

import java.awt.Font;
import java.awt.Panel;
import java.util.Vector;

import torrivo.info.rsTorrivo;
import torrivo.tools.rsTable;
import torrivo.tools.rsTable_Data;
import torrivo.tools.rsTable_Heading;

public class rsCUList extends Panel
{
	private static final Font tableFont = rsTorrivoApplet.hdr_font1;
	private static final int tablePoint = 10;
	private static final String[] strHeader = {	"CU_HDR1", 
																							"CU_HDR2",
																							"CU_HDR3",
																							"CU_HDR4",
																							"CU_HDR5",
																							"CU_HDR6",
																							"CU_HDR7", 
																							"CU_HDR8" }  ;
	private static final int numHeaders = strHeader.length;
	private static final int[] hdrRatio 	= { 5, 19, 13, 9, 10, 12, 23, 15 };
	private static final String[] subHeader1 = {"CU_SUB1", 
																							"CU_SUB2",
																							"CU_SUB3",
																							"CU_SUB4",
																							"CU_SUB5",
																							"CU_SUB6",
																							"CU_SUB7" }  ;
	private static final String[] subHeader2 = {"CU_SUB1", 
																							"CU_SUB2",
																							"CU_SUB3",
																							"CU_SUB4",
																							"CU_SUB5",
																							"CU_SUB6",
																							"CU_SUB7" ,
																							"CU_SUB8" }  ;
	/**
	 * These static choices are made when the class loads, so a later change in restrictedAcc()
	 * does not change the device columns. subHeader, subRatio and dwidth must have the same
	 * length.
	 */
	private static final String[] subHeader = rsTorrivo.restrictedAcc() ? subHeader2 : subHeader1;
	private static final int subHeaders = subHeader.length;

	private static final int[] subRatio1 	= { 13, 18, 12, 16, 9, 9, 27 };
	private static final int[] subRatio2 	= { 13, 18, 12, 16, 9, 9, 20, 7 };

	private static final int[] subRatio = rsTorrivo.restrictedAcc() ? subRatio2 : subRatio1;

	private static final int textWrapAround = 1;

	private rsTable cuTable, dvTable;

	private int[] hwidth = {0,0,0,0,0,0,0,0};// string width set from hdrRatio
	private int[] dwidth1 = {0,0,0,0,0,0,0};
	private int[] dwidth2 = {0,0,0,0,0,0,0,0};

	/**
	 * This is chosen when the instance is made. Its length matches subHeaders only while
	 * restrictedAcc() returns the same result it gave at class load.
	 */
	private int[] dwidth = rsTorrivo.restrictedAcc() ? dwidth2 : dwidth1;
	private Vector vecCkdInfo = null;

	public rsTable table() { return cuTable; }

	public rsTable_Heading header() { return cuTable.mytitle; }

	public rsTable_Data data() { return cuTable.mydata; }

	public rsTable table2() { return dvTable; }

	public rsTable_Heading header2() { return dvTable.mytitle; }

	public rsTable_Data data2() { return dvTable.mydata; }

	/**
	 * Sets the Column Headers in a rsTable
	 */
	public void setHeader( int width, rsTorrivoApplet parent)
	{
	
		cuTable = new rsTable(parent, tablePoint, numHeaders, (short)1);

		// Example: a width of 800 gives 800 - 5*8 = 760. Column 1 at ratio 19 gets 760*19/100 =
		// 144, and 14 is passed to addColumn after dividing by ten.
		int availableWidth = width - 5 * numHeaders; // leave room for the spaces around each column

		for (int i = 0; i < numHeaders; i++)
		{
			String heading = parent.getText(strHeader[i]);
			hwidth[i] =  (availableWidth * hdrRatio[i]) / 100 ;
			cuTable.addColumn(i + 1, heading, hwidth[i]/10, false, textWrapAround);
		}

		cuTable.mytitle.start_x = 3;
		cuTable.mytitle.start_y = 5;
		cuTable.mytitle.drawHeading();
	}

	public void setHeader2( int width, rsTorrivoApplet parent)
	{
	
		dvTable = new rsTable(parent, tablePoint, subHeaders, (short)2);

		// subHeaders is 7 or 8, so the margin taken off is 35 or 40.
		int availableWidth = width - 5 * subHeaders; // leave room for the spaces around each column

		for (int i = 0; i < subHeaders; i++)
		{
			String heading = parent.getText(subHeader[i]);
			dwidth[i] =  (availableWidth * subRatio[i]) / 100 ;
			dvTable.addColumn(i + 1, heading, dwidth[i]/10, false, textWrapAround);
		}

		dvTable.mytitle.start_x = 3;
		dvTable.mytitle.start_y = 5;
		
		dvTable.mytitle.drawHeading();
	}
	
public void setData0(rsTorrivoApplet parent, int numCUs )
{

	int size = numCUs;
		
	String dataList[][] = new String[size][numHeaders];

		for (int k = 0; k < size; k++)
		{

			// Control unit numbers are padded to three digits; row 7 shows '007'.
			String cNum = intToString(k) ;
			dataList[k][0] = cNum;  		
			dataList[k][1] = parent.getText("CU_TYP2");
			dataList[k][2] = ""; 
			dataList[k][3] = "";	
			dataList[k][4] = "";
			dataList[k][5] = "";
			dataList[k][6] = "";
		}
		cuTable.row_count = 0;
		cuTable.total_rows = size;
		for (int i = 0; i < size; i++)
		{
			cuTable.addData( dataList[i] );
		}
	
		cuTable.mydata.start_x = 5;
		
}
	/**
	 * Fills the control unit table from '#'-separated rows
	 */
	public void setData( String[] inforow, rsTorrivoApplet parent, int rowCount)
	{
		String STRAL = "A";
		String STRDS = "D";
		int i;
		int j = 0;
		int size = inforow.length;
		
		String dataList[][] = new String[size][numHeaders];

		for (int k = 0; k < size; k++)
		{
			String data = inforow[k];
							
			// A row holds eight '#'-separated fields: CU number, adapter 'type,cluster', device
			// type, base, LSS, 'base,alias' types, allocation list and performance. The last field
			// starts after lastIndexOf.
			int index = data.indexOf("#");
			int index2 = data.indexOf("#", index+1);
			int index3 = data.indexOf("#", index2+1);
			int index4 = data.indexOf("#", index3+1);
			int index5 = data.indexOf("#", index4+1);
			int index6 = data.indexOf("#", index5+1);
			int index7 = data.lastIndexOf("#");

			String cNum = data.substring(0,index);
			String adapNum = data.substring(index+1,index2);
			String devType = data.substring( index2+1,index3);
			String baseNum = data.substring(index3+1,index4);
			String lssNum = data.substring(index4+1,index5);
			String devTypes = data.substring(index5+1,index6);
			String allocList = data.substring(index6+1,index7);
			String devPerf = data.substring(index7+1);

			// The adapter field must contain a comma; without one, ind1 is -1 and substring
			// throws.
			int ind1 = adapNum.indexOf(",");
			String adapType = adapNum.substring(0,ind1);
			String clNum = adapNum.substring(ind1+1);
			String CUTYPE = parent.getText("CU_TYP2");
			String ZERO = "0";

			dataList[k][0] = cNum;  		
			dataList[k][1] = parent.getText("CU_ADP") + " " + adapType + "\n" + parent.getText("CU_CLUSTER") + ": " + clNum;												
			dataList[k][2] = devType; 

			// The allocation list is four comma-separated counts in this order: undefined arrays,
			// defined arrays, undefined JBODs, defined JBODs.
			int ind2 = allocList.indexOf(",");
			int ind3 = allocList.indexOf(",", ind2 + 1);
			int ind4 = allocList.indexOf(",", ind3 + 1);
			String undefArrays = allocList.substring(0, ind2); 
			String definedArrays = allocList.substring(ind2 + 1, ind3); 
			String undefJBODs = allocList.substring(ind3 + 1, ind4); 
			String definedJBODs = allocList.substring(ind4 + 1); 

			// Counts are compared as text with '0', so a value such as '00' is still shown.
			String undefChanged = "";
			if(!undefArrays.equals(ZERO))
			{
				undefChanged += parent.getText("CU_UNDARRAY", undefArrays);
			}
			if(!undefJBODs.equals(ZERO))
			{
				if(undefChanged.length() > 0)
				{
					undefChanged += "\n";
				}
				undefChanged += parent.getText("CU_UNDJBOD", undefJBODs);
			}
			// The parts are prepended so the result reads defined arrays, defined JBODs, then the
			// undefined part, separated by newlines, with zero counts left out. Example: '0,3,0,2'
			// gives CU_DEFARRAY(3), a newline, then CU_DEFJBOD(2).
			allocList = undefChanged;
			if(!definedJBODs.equals(ZERO))
			{
				if(allocList.length() > 0)
				{
					allocList = "\n" + allocList;
				}
				allocList = parent.getText("CU_DEFJBOD", definedJBODs) + allocList;
			}
			if(!definedArrays.equals(ZERO))
			{
				if(allocList.length() > 0)
				{
					allocList = "\n" + allocList;
				}
				allocList = parent.getText("CU_DEFARRAY", definedArrays) + allocList;
			}
			
			// A row whose device type equals the CU_TYP2 text shows only the undefined arrays and
			// JBODs, and its devTypes field is not split. Every other row needs a comma in
			// devTypes.
			if(devType.equals(CUTYPE))
			{
				dataList[k][3] = "" ; 
				dataList[k][4] = "" ; 
				dataList[k][5] = ""; 
				dataList[k][6] = undefChanged ;
				dataList[k][7] = "";
			}
			else
			{
				int ind5 = devTypes.indexOf(",");
				String typeBase = devTypes.substring(0,ind5);
				String typeAlias = devTypes.substring(ind5+1);
				dataList[k][3] = baseNum  ; 
				dataList[k][4] = lssNum ; 
				dataList[k][5] = parent.getText("CU_TBASE", typeBase) + "\n" + parent.getText("CU_TALIAS", typeAlias) ; 
				dataList[k][6] = allocList ;
				dataList[k][7] = devPerf + "  " + parent.getText("CU_SUB5"); 
			}	
			j += 1;
		}

		cuTable.row_count = 0;
		cuTable.total_rows = j;
		// Only the first rowCount parsed rows are added, so rowCount must not exceed
		// inforow.length.
		for (i = 0; i < rowCount; i++)
		{
			cuTable.addData( dataList[i] );
		}
	
		cuTable.mydata.start_x = 5;
		// total_rows is replaced by the count the table holds after the rows are added.
		cuTable.total_rows = cuTable.row_count;

	}

	
	public void setData2( String[] inforow, rsTorrivoApplet parent)
	{
		String blank = " ";
		int size = inforow.length;
		int i;
		int j = 0;
		String dataList[][] = new String[size][subHeaders];

		for (int k = 0; k < size; k++)
		{
			String data = inforow[k];
							
			int index = data.indexOf("#");
			int index2 = data.indexOf("#", index+1);
			int index3 = data.indexOf("#", index2+1);
			int index4 = data.indexOf("#", index3+1);
			int index5 = data.indexOf("#", index4+1);
			int index6 = data.indexOf("#", index5+1);
			int index7 = data.lastIndexOf("#");

			String volID = data.substring(0,index);
			String volStat = data.substring(index+1,index2);
			String volState = data.substring(index2+1,index3);
			String cNum = data.substring(index3+1,index4);
			String devNum = data.substring(index4+1,index5);
			String volSize = data.substring(index5+1,index6);
			// location code: loop, array, disk, then volume
			String loopID = data.substring(index6+1,index7);
			String attrib = data.substring(index7+1);
			String loop = loopID.substring(0,1);
			String array = loopID.substring(1,2);
			String disk = loopID.substring(2,3);
			String vol = loopID.substring(3);
			String volSizeGB = "";
			// loopsUsed is 1 for a row whose disk character is blank and 2 otherwise. j sums these
			// values, so rows with blank, set and set disks give 5.
			int loopsUsed = 1;

			int ind = volSize.indexOf(".");
			// With no '.' the value is kept whole; "12.3456" becomes "12.34".
			if  ( ind >= 0 && volSize.length() >  ( ind + 3 ) )  // keep two decimals
			{
				volSizeGB = volSize.substring(0, ind + 3);
			}
			else
			{
				volSizeGB = volSize;
			}

			dataList[k][0] = volID; 
			dataList[k][1] = volStat;
			dataList[k][2] = volState;
			dataList[k][3] = cNum;
			dataList[k][4] = devNum;
			dataList[k][5] = volSizeGB + parent.getText("CU_GB");

			if(disk.equals(blank))
			{
				loopsUsed = 1;
				dataList[k][6] = ((rsTorrivo.bAal) ? "" : (parent.getText("CU_LOOP") + loop + ", ")) + 
												parent.getText("CU_TYP0") + array + ", " + 
												parent.getText("CU_VOL") + vol ;
			}
			else
			{
				loopsUsed = 2;
				dataList[k][6] = ((rsTorrivo.bAal) ? "" : (parent.getText("CU_LOOP") + loop + ", ")) + 
												parent.getText("CU_TYP1") + array + ", " + 
												parent.getText("CU_DISK") + disk + ", " +  parent.getText("CU_VOL") + vol ;
			}
			
			// The eighth cell exists only when restrictedAcc() is true; otherwise each row has
			// seven cells.
			if(rsTorrivo.restrictedAcc())
			{
				dataList[k][7] = attrib;
			}
				
			j += loopsUsed;
		}

		dvTable.row_count = 0;
		// total_rows first takes the loop-weighted j, and after the rows are added it is replaced
		// by row_count.
		dvTable.total_rows = j;
		for (i = 0; i < size; i++)
		{
			dvTable.addData( dataList[i] );
		}
	
		dvTable.mydata.start_x = 5;
		dvTable.total_rows = dvTable.row_count;

	}


	public void clearData()
	{
		if(cuTable != null)
		{
			cuTable.row_count = 0;
			cuTable.mydata = null;
		}
		if(dvTable != null)
		{
			dvTable.row_count = 0;
			dvTable.mydata = null;
		}
	}

	/**
	 * Pads to two characters: 5 gives '05' and 12 stays '12'.
	 */
	String shortToString(short number)
	{
		String returnVal = new Short(number).toString();
		if(returnVal.length() == 1)
		{
			returnVal = "0" + returnVal;
		}
		return returnVal;
	}

	/**
	 * Pads to three characters: 7 gives '007' and 42 gives '042'. Values with three or more
	 * characters pass through, so 1234 stays '1234'.
	 */
	String intToString(int number)
	{
		String returnVal = new Integer(number).toString();
		switch(returnVal.length())
		{
			case 1:
				returnVal = "00" + returnVal;
				break;
			case 2:
				returnVal = "0" + returnVal;
				break;
		}
		return returnVal;
	}

}
