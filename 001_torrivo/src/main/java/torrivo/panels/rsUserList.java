/*
 * Builds a four-column table of user accounts for display. setHeader creates the rsTable, splits
 * the given width among the columns by percentage, and keeps each column's pixel width in
 * hdrwidth. setData turns a Vector of rsUserAccount into string rows and counts how many text
 * lines each row needs by measuring its strings against those widths. It then loads the rows into
 * the table. setHeader has to run first, because setData reads the table, the font metrics and
 * hdrwidth that it sets.
 */
package torrivo.panels;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Panel;
import java.util.Vector;

import torrivo.info.rsUserAccount;
import torrivo.tools.rsTable;
import torrivo.tools.rsTable_Data;
import torrivo.tools.rsTable_Heading;

public class rsUserList extends Panel
{
   private static final Font tableFont = rsTorrivoApplet.tbl_font2;
   private static final int tableFontPoint = 10;
   private static final String [] strHeader =
      {	
	"USR_ID",		// COLUMN 1
	"USR_ACCLVL",		// COLUMN 2
	"USR_IP",		// COLUMN 3
	"USR_COMMENT",		// COLUMN 4
       };
   private static final int numHeaders = strHeader.length;
   /**
    * Percent shares for every column except the last. The last entry is never read, because the
    * last column takes whatever width is left over.
    */
   private static final int [] hdrRatio =
      {				// DONT FORGET TO UPDATE HEADER COLUMNS ABOVE!
	22,	// COLUMN 1
	14,	// COLUMN 2
	32,	// COLUMN 3
	32,	// COLUMN 4
      };
   /**
    * Extra line added to any cell whose text wraps onto more than one line.
    */
   private static final int textWrapAround = 1;   

   private rsTable __table;
   private FontMetrics tablemetrics;
   private int [] hdrwidth = {0,0,0,0,0};

   public rsTable table(){return __table;}
   public rsTable_Heading header(){return __table.mytitle;}
   public rsTable_Data data(){return __table.mydata;}
   
   public void setHeader(int width,
			 boolean includeTitle, rsTorrivoApplet sa)
   {
      int i, totalwidth, sepwidth;
      String msg;
      boolean setheader = true;
      // A table with a title is built with different constructor arguments, and addColumn is told
      // not to set a header.
      if(includeTitle)
      {
	 __table = new rsTable(sa, tableFontPoint, numHeaders,
			       (short) 1, true);
	 setheader = false;
      }
      else
	 __table = new rsTable(sa, tableFontPoint, numHeaders,
			       (short) 2);
      tablemetrics = getFontMetrics(tableFont);

      totalwidth = 0;
      // Reserves 5 pixels per column. For example, width 600 gives 580, split as 127, 81 and 185
      // (truncated), with the remainder of 187 going to the last column.
      sepwidth = width - 5 * numHeaders;
      for(i = 0; i < numHeaders; i += 1)
      {
	 msg = sa.getText(strHeader[i]);
	 if(i == (numHeaders - 1))
	    hdrwidth[i] = sepwidth - totalwidth;
	 else
	 {
	    hdrwidth[i] = (sepwidth * hdrRatio[i]) / 100; 
	    totalwidth += hdrwidth[i];
	 }
	 // The table is given a tenth of the pixel width. The width kept for wrap checks is then made
	 // 2 pixels narrower (127 becomes 125).
	 __table.addColumn(i+1, msg, hdrwidth[i]/10, setheader, 1);
	 hdrwidth[i] -= 2;
      }
      if(includeTitle)
      {
	 __table.mytitle.start_x = 5;
	 __table.mytitle.start_y = 5;
      }
   }

   public void setData(Vector aUserAccounts, boolean includeTitle, rsTorrivoApplet sa)
   {
      int j, lines, linewidth, totalrows;
      int width1, width2, width3;

      totalrows = 0;
      linewidth = width1 = width2 = width3 = 0;
      
      final int userCount = aUserAccounts.size();
      String [][] arrData = new String[userCount][numHeaders];
      for(int user = 0; user < userCount; ++user)
      {
	 lines = 0;
	 rsUserAccount userAcc = (rsUserAccount)aUserAccounts.elementAt(user);
	 
	 arrData[user][0] = userAcc.userName(); 
	 linewidth = tablemetrics.stringWidth(arrData[user][0]);
	 width1 = hdrwidth[0];
	 // Ceiling division gives the wrapped line count. A 260-pixel name in a 125-pixel column gives
	 // (260+124)/125 = 3 lines, and textWrapAround makes it 4.
	 lines = (linewidth + width1 - 1)/width1;
	 if (lines > 1)
	    lines += textWrapAround;
	 // Access levels 1, 2, 4 and 8 map to localized text, and any other value leaves the cell
	 // empty. This column is not measured for wrapping.
	 switch (userAcc.userType())
	 {
	    case 1 : 
		 arrData[user][1] = sa.getText("USR_AUTH_VIEW"); 
		 break; 
	    case 2 : 
		 arrData[user][1] = sa.getText("USR_AUTH_CFG"); 
		 break; 
	    case 4 : 
		 arrData[user][1] = sa.getText("USR_AUTH_ADM"); 
		 break; 						
	    case 8 : 
		 arrData[user][1] = sa.getText("USR_AUTH_OPS"); 
		 break;
	    default :
		 arrData[user][1] = "";
		 break;
	 }
	 arrData[user][2] = userAcc.TCPIPrange();
	 linewidth = tablemetrics.stringWidth(arrData[user][2]);
	 width2 = hdrwidth[2];
	 j = (linewidth + width2 - 1)/width2; 
	 if (j > 1)
	    j += textWrapAround;
	 lines = Math.max(lines, j);
	 arrData[user][3] = userAcc.description();
	 linewidth = tablemetrics.stringWidth(arrData[user][3]);
	 width3 = hdrwidth[3];	  
	 j = (linewidth + width3 - 1)/width3; 
	 if (j > 1)
	    j += textWrapAround;
	 lines = Math.max(lines,j);	 
	 // A row's height is its tallest measured cell, and totalrows adds up these heights across all
	 // users.
	 totalrows += lines;
      }
      // The row counters are set before any addData call, so the table knows the full height
      // before rows arrive.
      __table.row_count = 0;
      __table.total_rows = totalrows;
      for(int user = 0; user < userCount; ++user)
	 __table.addData(arrData[user]);
      
      if (includeTitle)
	 __table.mydata.start_x = 5;
   }
}
