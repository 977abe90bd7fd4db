package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Panel;

/**
 * One-column grid of adapter rows, each 198 by 66 pixels; setNumRows sets the preferred height.
 */
class rsAdaptersDisplayPanel extends Panel
{
	private int numberRows;
	private Color displayBgColor;

    public rsAdaptersDisplayPanel()
	{
		// The colour is copied once here, so later changes to rsAppletCommon.displayBgColor do not
		// reach this panel.
		displayBgColor = rsAppletCommon.displayBgColor;
		numberRows = 1;
    	// A row count of 0 lets the grid hold any number of rows in a single column.
    	setLayout(new GridLayout(0, 1, 0, 0));
       	this.setBackground(displayBgColor);
	}
    public Dimension getPreferredSize()
	{
	    	// Three rows, for example, give a preferred size of 198 by 198 pixels.
	    	return new Dimension(198, numberRows * 66);
    } // getPreferredSize
	public void setNumRows(int rows)
	{
		// The value is not checked, so 0 or a negative count yields a zero or negative height.
		numberRows = rows;
	} // end setNumRows
} // end class rsAdaptersDisplayPanel
