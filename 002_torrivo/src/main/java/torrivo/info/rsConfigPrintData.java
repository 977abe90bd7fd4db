package torrivo.info;

import java.io.Serializable;

/**
 *An instance of this class represents a single print output data viewer table.
 *The data is stored in the aastrData[][] matrix with an associated titling header
 *array astrHeader[].
 */
public class rsConfigPrintData implements Serializable {

    String strTitle;
    int iColumns,
        iDataRows;
    String[] astrHeader;
    String[][] aastrData;

    /**
     * The sizes are fixed here. Cells start null until set, and an index outside columns or
     * dataRows throws ArrayIndexOutOfBoundsException.
     */
    public rsConfigPrintData (String title, int columns, int dataRows) {
        strTitle = title;
        iColumns = columns;
        iDataRows = dataRows;
        astrHeader = new String[columns];
        aastrData = new String[dataRows][columns];
    }

    public String title () {
        return strTitle;
    }
    public int numberOfColumns () {
        return iColumns;
    }
    public int numberOfDataRows () {
        return iDataRows;
    }
    public String headerCell (int index) {
        return astrHeader[index];
    }
    public String dataCell (int dataRow, int column) {
        return aastrData[dataRow][column];
    }

    public void setHeaderCell (int index, String headerValue) {
        astrHeader[index] = headerValue;
    }
    public void setDataCell (int dataRow, int column, String cellValue) {
        aastrData[dataRow][column] = cellValue;
    }

    static final long serialVersionUID = -3848238141836856498L;

}
