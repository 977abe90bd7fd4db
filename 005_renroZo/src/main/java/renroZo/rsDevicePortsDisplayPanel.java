package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Panel;

/**
 * One-column grid of device and port rows, each 270 by 70 pixels; setNumRows sets the preferred height.
 */
class rsDevicePortsDisplayPanel extends Panel
{
	private int numberRows;
	private Color displayBgColor;

    public rsDevicePortsDisplayPanel()
	{
		displayBgColor = rsAppletCommon.displayBgColor;
		numberRows = 1;
    	// Zero rows means any number of rows in one column.
    	setLayout(new GridLayout(0, 1, 0, 0));
       	this.setBackground(displayBgColor);
	}
    public Dimension getPreferredSize()
	{
	    	// Example: three rows give 270 by 210.
	    	return new Dimension(270, numberRows * 70);
    } // getPreferredSize
	/**
	 * Does not invalidate; callers must revalidate for the new height to take effect.
	 */
	public void setNumRows(int rows)
	{
		numberRows = rows;
	} // end setNumRows
} // end class rsDevicePortsDisplayPanel
