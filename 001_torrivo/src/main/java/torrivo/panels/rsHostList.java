package torrivo.panels;

import java.awt.Font;
import java.awt.Panel;
import java.util.Vector;

import torrivo.tools.rsTable;
import torrivo.tools.rsTable_Data;
import torrivo.tools.rsTable_Heading;

//rsHostList.
//This class implements host information display in list form.
public class rsHostList extends Panel {
  private rsTable hostTable;    //table object to display host lists.
  private final static String[] strHeader = {
                                              "MH_NAME",
                                              "MH_TYPE",
                                              "MH_COL3", //either "Attachment"
                                                         //or SCSI ID string
                                              "MH_COL4", //either WWPN text or
                                                         //exported SCSI Id text
                                              "MH_DESC", //IP address
                                              "MH_FC"    //FC port number(s)
                                            };
  private final static int numHeaders = strHeader.length;
  /**
   * One ratio per entry in strHeader, in the same order; the two arrays must keep the same length
   * or addColumn reads past hdrRatio.
   */
  private final static int[] hdrRatio = {15, 16, 10, 12, 19, 15};
  private static final Font tableFont = rsTorrivoApplet.hdr_font1;
  private static final int tablePoint = 10;
  private final static int textWrapAround = 1;   //allow text wrap around.

  public rsTable table() { return hostTable; }
  public rsTable_Heading header() { return hostTable.mytitle; }
  public rsTable_Data data() { return hostTable.mydata; }

  //setHeader() method
  //Prepares the headers to be displayed.
  public void setHeader(int iEntryWidth, rsTorrivoApplet rsSA) {
    // Builds a fresh table on each call, so any rows added before are dropped and setData must
    // follow setHeader.
    hostTable = new rsTable(rsSA, tablePoint, numHeaders, (short)0,
                           true, 100, 300);
    // iColSize is computed but never used; column widths come only from hdrRatio.
    int iColSize = iEntryWidth-numHeaders*2;
    String strTmp;
    for (int i=0; i<numHeaders; i++) {
      strTmp = rsSA.getText(strHeader[i]);
      // Columns are numbered from 1, so header i goes to column i+1.
      hostTable.addColumn(i+1, strTmp, hdrRatio[i], false, textWrapAround);
    }
    hostTable.mytitle.start_x = 5;
    hostTable.mytitle.start_y = 5;
  }

  //setData() method
  //Fills the table with data.
  public void setData(String[] myEsids, rsTorrivoApplet rsSA) {

    int numColumns = numHeaders;
    int numRows = myEsids.length;
    String[][] tmp = new String[numRows][numColumns];
    for (int i=0; i<myEsids.length; i++) {
      String str = myEsids[i];
      String typ;
      int idx;

      // get the host type and name from the esid string
      idx = str.indexOf(" ");
      // Each entry must hold a space with the type code before it; with no space indexOf gives -1
      // and substring throws.
      typ = str.substring(0, idx);
      str = str.substring(idx+1);

      // Column 5 (FC port) is left null in this form, and columns 3 and 4 are blank strings.
      tmp[i][0] = str;
      // The type code is appended to "MH_TYPE" to form the text key, so a type of 3 looks up
      // "MH_TYPE3".
      tmp[i][1] = rsSA.getText("MH_TYPE" + typ);
      tmp[i][2] = rsSA.getText("MH_ATTCH2");  //"Not attached to a container" is the default.
      tmp[i][3] = "";
      tmp[i][4] = "";
    }

    // add rows to the table
    hostTable.row_count = 0;
    // total_rows is set before the rows are added because row selection loops over it.
    hostTable.total_rows = numRows;
    for(int i=0; i<numRows; i++) {
      hostTable.addData(tmp[i]);
    }
    hostTable.mydata.start_x = 5;
  }

  //setData2() method
  //Fills the table with data.
  public void setData2(Vector hostinfoList, rsTorrivoApplet rsSA) {

    int numColumns = numHeaders;
    int numRows = hostinfoList.size();
    String[][] tmp = new String[numRows][numColumns];
    for (int i=0; i<hostinfoList.size(); i++) {
      rsHostInfo hostinfo = (rsHostInfo)hostinfoList.elementAt(i);

      short typ = hostinfo.getType();

      tmp[i][0] = hostinfo.nickName();
      tmp[i][1] = rsSA.getText("MH_TYPE" + typ);

      // An attached host shows a blank FC port whatever ports it has; the port count matters only
      // when the host is unattached.
      if (hostinfo.getAttachment() == 1) {
        tmp[i][2] = rsSA.getText("MH_ATTCH1");  //"At least one mapping"
        tmp[i][5] = " ";  //"N/A" for FC port string";
      }
      else {
        tmp[i][2] = rsSA.getText("MH_ATTCH2");  //"Not attached to a container"
        if ((hostinfo.getFCPort() == null) || (hostinfo.getFCPort().length == 0)) {
          tmp[i][5] = " ";  //"" for FC port string
        }
        else if (hostinfo.getFCPort().length > 1) {
          tmp[i][5] = rsSA.getText("MH_MUL");  //"Multiple" for FC port string
        }
        else {
          tmp[i][5] = hostinfo.getFCPort()[0];  //FC port string
        }
      }
      tmp[i][3] = hostinfo.getWWPN();
      tmp[i][4] = hostinfo.getIPAddress();
    }

    // add rows to the table
    hostTable.row_count = 0;
    hostTable.total_rows = numRows;
    for(int i=0; i<numRows; i++) {
      hostTable.addData(tmp[i]);
    }
    hostTable.mydata.start_x = 5;
  }

  //clearData() method
  public void clearData() {
    if (hostTable != null) {
      hostTable.row_count = 0;
      // Drops the row data, so updateARow, rowset and rowclean throw until setData2 or setData
      // runs again.
      hostTable.mydata = null;
    }
    return;
  }

  //updateARow() method
  //Updates a row.
  public void updateARow(int index, String[] newData) {
    // index must be less than the row count; the new array replaces the row rather than being
    // copied into it.
    hostTable.mydata.data[index] = newData;
  }

  //rowset(int igData) method
  //Highlight the selected host.
  public void rowset(int igData) {
    int i;
    // Clears every row first so that only one host is ever shown as selected.
    for (i=0; i<hostTable.total_rows; i++) hostTable.mydata.bSelected[i] = false;
    hostTable.mydata.bSelected[igData] = true;
    hostTable.mydata.repaint();
  }

  //rowclean() method
  //Clears the selection of all hosts.
  public void rowclean() {
    int i;
    for (i=0; i<hostTable.total_rows; i++)
      hostTable.mydata.bSelected[i] = false;
    hostTable.mydata.repaint();
  }

}
