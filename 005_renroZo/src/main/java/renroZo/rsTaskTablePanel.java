package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Panel;

/**
 * One-column grid of task rows, each 580 by 17 pixels; setNumRows sets the preferred height.
 */
class rsTaskTablePanel extends Panel
{
	private int numberRows;
	private Color displayBgColor;

    public rsTaskTablePanel()
	{
		displayBgColor = rsAppletCommon.displayBgColor;
		numberRows = 1;
    	// Zero rows with one column lets the grid add one row per component.
    	setLayout(new GridLayout(0, 1, 0, 0));
       	this.setBackground(displayBgColor);
	}
    public Dimension getPreferredSize()
	{
	    	// Height is 17 pixels per row, so 10 rows give 580 by 170.
	    	return new Dimension(580, numberRows * 17);
    } // getPreferredSize
	public void setNumRows(int rows)
	{
		numberRows = rows;
	} // end setNumRows
} // end class rsTaskTablePanel
