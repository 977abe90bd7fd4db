package renroZo;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Panel;

/**
 * Holds the panel of volume rows in a grid bag; setPanelSize gives the size the scroll pane
 * scrolls over.
 */
class rsVolumesDisplayPanel extends Panel
{
	private int panelWidth = 0;
	private int panelHeight = 0;

    public rsVolumesDisplayPanel()
	{
    	setLayout(new GridBagLayout());
    	setBackground(rsAppletCommon.displayBgColor);
	}
    public Dimension getPreferredSize()
	{
	    	// Both sizes start at 0, so until setPanelSize is called the preferred size is empty.
	    	return new Dimension(panelWidth, panelHeight);
    } // getPreferredSize
	public void setPanelSize(int width, int height)
	{
		panelWidth = width;
		panelHeight = height;
	} // end setPanelSize
} // end class rsVolumesDisplayPanel
