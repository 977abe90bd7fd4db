/*
 * Turns volume and assignment records into an eight-column rsTable2 for the rsVolAssign panel. The
 * constructor sizes the columns from a pixel width and loads every label and MessageFormat pattern
 * from the panel. setData and updateRow build each row's cells through getRowData, which reads
 * rsVolData accessors and fills multi-line, newline-separated cells. getSelectedRows maps the
 * table's selection flags back to the caller's vector by row index, so that vector must keep the
 * order used in setData.
 */
package torrivo.panels;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Vector;

import torrivo.info.rsHostData;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsTorrivo;
import torrivo.tools.rsTable2;
import torrivo.tools.rsTable_Data2;
import torrivo.tools.rsTable_Display;
import torrivo.tools.rsTable_Heading;

class rsVolAssTable extends rsTable_Display
{
	private static final int	iTablePoint = 10 ;
	private static final int	iWrap = 1 ;
	/**
	 * Relative column widths in percent of the usable width; they sum to 95, so columns fill
	 * about 95% of it.
	 */
	private static final int[]	aiHdrRatio = {10, 21,  8, 8, 8,   9, 15, 16} ;
	/**
	 * Column count, which is also the length of every row array built by getRowData.
	 */
	private static final int	iHeaders = aiHdrRatio.length ;

	private rsVolAssign	vaPanel ;
	private rsTable2	tabVolList ;

	private String	strSsaText, strClusText, strArrayText, strGroupText ;
	private String	strGbText, strRaid5Text, strRaid10Text, strRaid1Text, strJbodText ;
	private String	strUnassign, strFcText, strBayText, strPortText, strLunText ;
	private String	strFormat, strFormatErr, strFormatFail, strFormatRdy, strFormatBusy, strFormatPrcnt ;
	private String	strUnprotected ;

	/**
	 * NumberFormat.getInstance() uses the default locale, so separators follow it; nfVol pads to
	 * three digits (7 gives "007") and drops digits above the third.
	 */
	private static final NumberFormat	nfVol = NumberFormat.getInstance() ;
	/**
	 * Three integer digits and exactly one fraction digit, so 18 gigabytes shows as "018.0".
	 */
	private static final NumberFormat	nfVolSize = NumberFormat.getInstance() ;
	/**
	 * Two-digit SCSI id, so 5 shows as "05".
	 */
	private static final NumberFormat	nfScsi = NumberFormat.getInstance() ;
	static
	{
		nfVol.setMinimumIntegerDigits(3) ;
		nfVol.setMaximumIntegerDigits(3) ;
		nfVol.setMaximumFractionDigits(0) ;

		nfVolSize.setMinimumIntegerDigits(3) ;
		nfVolSize.setMaximumIntegerDigits(3) ;
		nfVolSize.setMinimumFractionDigits(1) ;
		nfVolSize.setMaximumFractionDigits(1) ;

		nfScsi.setMinimumIntegerDigits(2) ;
		nfScsi.setMaximumIntegerDigits(2) ;
		nfScsi.setMaximumFractionDigits(0) ;
	}

	public rsVolAssTable(int width, rsVolAssign textParent)
	{
		super(null) ;
		vaPanel = textParent ;
		tabVolList = new rsTable2(vaPanel.getApplet(), iTablePoint, iHeaders, (short) 0) ;
		setTableObject(tabVolList) ;

		// Each column is allowed 5 pixels of spread. addColumn takes characters, which
		// rsTable_Heading multiplies by the 10-point table font, so dividing by 1000 turns each
		// percent ratio into characters; e.g. width 580 leaves 540 (530 off Windows), and the 21
		// percent column gets 540*21/1000 = 11 characters, 110 pixels.
		int icWidth = width - 5 * iHeaders ;		// Allow for column spread
		if (!vaPanel.onMicrosoftWindows())
		{
			icWidth -= 10 ;
		}
		int iratio = 1000 ;
        
		for (int iIndex = 0; iIndex < iHeaders; iIndex++)
		{
			// Column ids start at 1 while header keys run VA_HDR0 to VA_HDR7.
			tabVolList.addColumn(iIndex + 1, vaPanel.getText("VA_HDR" + iIndex),
			   (icWidth * aiHdrRatio[iIndex]) / iratio, true, 1) ;
		}

		tabVolList.mytitle.start_x = 2 ;
		tabVolList.mytitle.start_y = 5 ;
		
		strSsaText = vaPanel.getText("VA_ADPTRPAIR") ;
		strClusText = vaPanel.getText("VA_CLUSTER") ;
		strArrayText = vaPanel.getText("VA_RANK") ;
        strGroupText = vaPanel.getText("VA_GROUP") ;
		strGbText = vaPanel.getText("VA_GB") ;
		// Type keys do not follow rank-type order: rankType 1 uses VA_TYPE0, 2 uses VA_TYPE1, 3
		// uses VA_TYPE2 and 4 uses VA_TYPE3.
		strRaid5Text = vaPanel.getText("VA_TYPE0") ;
		strJbodText = vaPanel.getText("VA_TYPE1") ;
		strRaid10Text = vaPanel.getText("VA_TYPE2") ;
		strRaid1Text = vaPanel.getText("VA_TYPE3") ;
		strUnassign = vaPanel.getText("VA_UNASSIGN") ;
		strFcText = vaPanel.getText("VA_FCPORT") ;
		strBayText = vaPanel.getText("VA_BAY") ;
		strPortText = vaPanel.getText("VA_PORT") ;
		strLunText = vaPanel.getText("VA_LUN") ;
		
		// The format texts are MessageFormat patterns, filled in by the formatText overloads.
		strFormat = vaPanel.getText("VA_AUTOFORMAT") ;
		strFormatErr = vaPanel.getText("VA_FORMAT_ERR") ;
		strFormatFail = vaPanel.getText("VA_FORMAT_FAIL") ;
		strFormatRdy = vaPanel.getText("VA_FORMAT_DONE") ;
		strFormatBusy = vaPanel.getText("VA_FORMAT_BUSY") ;
		strFormatPrcnt = vaPanel.getText("VA_FORMAT_PRCNT") ;
		
		strUnprotected = vaPanel.getText("ALV_UNPROT") ;
	}

	public rsTable2 table()
	{
		return tabVolList ;
	}
	
	public rsTable_Heading header()
	{
		return tabVolList.mytitle ;
	}
	    
	public rsTable_Data2 data()
	{
		return tabVolList.mydata ;
	}

	/**
	 * Scans the first total_rows selection flags and stops at the first set one; with no rows the
	 * loop never runs and the result is false.
	 */
	public boolean areRowsSelected()
	{
		int iLen = tabVolList.total_rows ;
		int indx = 0 ;
		
		while ((indx < iLen) && !tabVolList.mydata.bSelected[indx])
		{
			indx++ ;
		}
		
		return (indx < iLen) ? true : false ;
	}
	
	/**
	 * The first pass counts selected flags so the result Vector is sized exactly. The second pass
	 * copies the vecIn elements at the selected indices in ascending order. For flags F,T,T it
	 * returns vecIn elements 1 and 2, so vecIn needs at least total_rows entries.
	 */
	public Vector getSelectedRows(Vector vecIn)
	{
		Vector temp = null ;
		int iLen = tabVolList.total_rows ;
		
		int indx ;
		temp = null ;
		int iCnt = 0 ;
		for (indx = iLen - 1; indx >= 0; indx--)
		{
			if (tabVolList.mydata.bSelected[indx])
			{
				iCnt++ ;
			}
		}
		temp = new Vector(iCnt) ;
	
		for (indx = 0; indx < iLen; indx++)
		{
			if (tabVolList.mydata.bSelected[indx])
			{
				temp.addElement(vecIn.elementAt(indx)) ;
			}
		}
		
		return temp ;
	}

	/**
	 * row_count is reset before addData appends rows, and total_rows is set to the full size up
	 * front; every element must be an rsVolData or the cast fails.
	 */
	public void setData(Vector vecData)
	{	
		tabVolList.row_count = 0 ;
		tabVolList.total_rows = vecData.size() ;

		for (int indx = 0; indx < vecData.size(); indx++)
		{
			String[] straTabData = getRowData((rsVolData) vecData.elementAt(indx)) ;
		  	tabVolList.addData(straTabData) ;
			straTabData = null ;
		}

		tabVolList.mydata.start_x = 0 ;
	}
	
	/**
	 * Overwrites the cells of row indx in place and leaves total_rows and the selection flags
	 * unchanged.
	 */
	public void updateRow(int indx, rsVolData vdNew)
	{
		// Simply generate the info and copy into the data from the desired row
		String[] straTabData = getRowData(vdNew) ;
		
		for (int ijndx = 0; ijndx < iHeaders; ijndx++)
		{
			tabVolList.mydata.data[indx][ijndx] = straTabData[ijndx] ;
		}
		straTabData = null ;
	}
	
	private String[] getRowData(rsVolData vdRow)
	{
		String[] straTabData = new String[iHeaders] ;
		rsLogicalVolume lvElm = vdRow.volumeElement() ;

		straTabData[0] = lvElm.lunSerialString() ;
		// Status 6, 5, 2, 7, 4 and 3 each add lines under the serial: 2 shows 0 percent, 3 shows
		// 100, and 4 and 7 show the live formatPercent. For example, status 4 at 37 percent adds
		// strFormat and the percent pattern filled with 37. Any other status leaves only the
		// serial.
		switch(lvElm.formatStatus())
		{
			case 6 :
  				straTabData[0] += "\n" + strFormat + "\n" + strFormatBusy ;
				break ;

			case 5 :
  				straTabData[0] += "\n" + strFormatErr ;
				break ;

			case 2 :
  				straTabData[0] += "\n" + strFormat + "\n" +
  									formatText(strFormatPrcnt, "0") ;
				break ;

			case 7 :
  				straTabData[0] += "\n" + strFormatFail + "\n" +
  									formatText(strFormatPrcnt, lvElm.formatPercent() + "") ;
				break ;

			case 4 :
  				straTabData[0] += "\n" + strFormat + "\n" +
  									formatText(strFormatPrcnt, lvElm.formatPercent() + "") ;
				break ;

			case 3 :
  				straTabData[0] += "\n" + strFormat + "\n" +
  									formatText(strFormatPrcnt, "100") ;
				break ;

			default :
				break ;
		}

		straTabData[1] =
			formatText(strSsaText, vdRow.ssaAdapter() + "") + "\n" +	// Adapter
			formatText(strClusText, vdRow.cluster() + "", vdRow.loop() + "") + "\n" ; // Cluster & loop
			
		if(rsTorrivo.bAal) // keep only the text before the first comma
		{
			straTabData[1]= straTabData[1].substring(0, straTabData[1].indexOf(","))+"\n";
		}
		// The JBOD disk number shows one-based, so disk 0 reads as 1, and volume 7 reads as "007".
		if(vdRow.isJbod())
		{
			straTabData[1] += formatText(strGroupText, 
								lvElm.owner().groupNumber() + "", 	
								(lvElm.owner().diskNumber()+ 1) +"",
								nfVol.format(lvElm.volumeNumber())) ; 	// Disk Group, Disk, Volume
		}
		else
		{
			straTabData[1] += formatText(strArrayText, lvElm.owner().groupNumber() + "", nfVol.format(lvElm.volumeNumber())) ; // Array and Volume
		}
		// Hex of the logical address padded to two digits, so 10 shows as "0x0A".
		straTabData[2] = "0x" + hexFormat(lvElm.owner().owner().logicalAddress(), 2) ; // Entry (rank/disk)
		
		straTabData[3] = lvElm.volumeType().typeString() ;						// Volume type
		// A type id of 1 on an unprotected volume adds the unprotected label on a second line.
		if (lvElm.volumeType().typeId() == 1 && !lvElm.volumeProtected())	
						// if AS/400 && unprotected 	
		{
			straTabData[3] += "\n " + strUnprotected ;	// then add "(unprotected)"
		}
		straTabData[4] = formatText(strGbText, nfVolSize.format(lvElm.volumeSize().gigaBytes()) + "") ;
					// Volume size

		switch (vdRow.rankType())
		{
			// Rank types 1 to 4 pick a label, and any other value leaves the column empty.
			case 4 :
        		straTabData[5] = strRaid1Text ;
				break ;

			case 1 :
        	 	straTabData[5] = strRaid5Text ;
				break ;

			case 3 :
        		straTabData[5] = strRaid10Text ;		
				break ;

			case 2 :
				straTabData[5] = strJbodText ;
				break ;

			default :
        		straTabData[5] = "" ;
				break ;
		}

		// Unassigned shows one label. SCSI shows bay and card, port, and id with LUN. Any other
		// assignment is a host or a Vector of hosts, shown as a fibre channel port.
		if (vdRow.isUnassigned())		
		{
			straTabData[6] = strUnassign ;			// Unassigned
		}
		else if (vdRow.isScsi())
		{										
			straTabData[6] = formatText(strBayText, vdRow.bay() + "", vdRow.card() + "") + "\n" +	// Bay, Card
								formatText(strPortText, vdRow.port() + "") + "\n" +				// Port
								formatText(strLunText, nfScsi.format(vdRow.id()), hexFormat(vdRow.lun(), 4)) ;	// ID, LUN
		}
		else
		{
			short sType = -1 ;
			if (vdRow.assignmentElement() instanceof rsHostData)
			{
				sType = (((rsHostData) vdRow.assignmentElement()).fcCapability()) ;
			}
			else
			{
				// For a Vector assignment, only the first host's capability decides the LUN
				// offset.
				sType = (((rsHostData) (((Vector) vdRow.assignmentElement())).elementAt(0)).fcCapability()) ;
			}

			// Hosts without FC capability 1 show the LUN with a 0x5000 offset
			short sNumber ;
			if (sType == 1)
			{
				sNumber = vdRow.lun() ;		
			}
			else
			{
				// LUN 3 becomes 0x5003 and shows as "5003".
				sNumber = (short) (vdRow.lun() + 0x5000) ;
			}
			straTabData[6] = strFcText +
								"\n" + formatText(strLunText, nfScsi.format(vdRow.id()), hexFormat(sNumber, 4)) ;
		}

		straTabData[7] = vdRow.getHostNames() ;

		return straTabData ;
	}

   	/**
   	 * Forwards the source and destination row indices to the panel's swapData.
   	 */
   	public void swapEvent(int iSrIn, int iDesIn)
   	{
		vaPanel.swapData(iSrIn, iDesIn) ;
	}
    
	/**
	 * Drops the row data and row count but leaves total_rows as it was.
	 */
	public void clearData()
	{
		if (tabVolList != null)
		{
      		tabVolList.row_count = 0 ;
			tabVolList.mydata = null ;

		}
	}


	/**
	 * The one-, two- and three-argument overloads fill {0}, {1} and {2}, and MessageFormat treats
	 * apostrophes in the pattern as quotes.
	 */
	private String formatText(String strIn, String str1)
	{
		return MessageFormat.format(strIn, str1) ;
	}

	private String formatText(String strIn, String str1, String str2)
	{
		return MessageFormat.format(strIn, str1, str2) ;
	}

	private String formatText(String strIn, String str1, String str2, String str3)
	{
		return MessageFormat.format(strIn, str1, str2, str3) ;
	}
	
	/**
	 * Left-pads upper-case hex with zeros to at least iLength digits and never truncates. A
	 * negative value gives eight digits, so a LUN of -1 widened to int shows as "FFFFFFFF".
	 */
	private String hexFormat(int iValue, int iLength)
	{
		String hexNum = Integer.toHexString(iValue).toUpperCase() ;
		int len = hexNum.length() ;
		for (; len < iLength; len++)
		{
			hexNum = "0" + hexNum ;
		}

		return hexNum ;
	}
}
