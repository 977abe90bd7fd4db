/*
 * Panel that lays out its children in a grid of NUMBER_COLUMNS columns, with as many rows as the
 * children need, since the GridLayout row count is 0. The preferred size comes from the stored row
 * count, not from the children.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Panel;

class rsLssDisplayPanel extends Panel
{
	public int NUMBER_COLUMNS = 2;
	private int numberRows;
	private Color displayBgColor;

    public rsLssDisplayPanel()
	{
		displayBgColor = rsAppletCommon.displayBgColor;
		numberRows = 5;
    	GridLayout gl = new GridLayout(0, NUMBER_COLUMNS, 0, 0);
       	setLayout(gl);
       	
       	this.setBackground(displayBgColor);
	}
    /**
     * Allows 85 by 62 pixels per cell. The default of 2 columns and 5 rows gives 170 by 310.
     */
    public Dimension getPreferredSize()
	{
	    	Dimension d = new Dimension(NUMBER_COLUMNS * 85,
		  		numberRows * 62);
	    	return d;
    } // getPreferredSize
	/**
	 * Changes only the preferred height. It does not invalidate, so the change shows at the next
	 * layout.
	 */
	public void setNumRows(int rows)
	{
		numberRows = rows;
	} // end setNumRows
	public int getNumberRows()
	{
		return numberRows;
	} // end getNumberRows
	public void setNumCols(int cols)
	{
		numberCols = cols;
	} // end setNumCols
	public int getNumberCols()
	{
		return numberCols;
	} // end getNumberCols
	  private int numberCols;
} // end class rsLssDisplayPanel
