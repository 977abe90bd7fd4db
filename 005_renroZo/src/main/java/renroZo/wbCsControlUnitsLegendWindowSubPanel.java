/*
 * Builds a fixed-size white panel laid out as a two-column grid, with one row per addIcon call: an
 * optional icon in column 0 and a text label in column 1. The constructor adds the LCU icon rows,
 * taking each label's text from the applet's resource text by key. The shared row counter and the
 * reused GridBagConstraints carry state from one addIcon call to the next, so rows appear in call
 * order.
 */
package renroZo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Panel;

/**
 * This class defines a subpanel that displays the LCU icons and
 * a legend about each. 
 */

class wbCsControlUnitsLegendWindowSubPanel
		extends Panel {

/**
 * Common Font and Color definitions
 */
final private Font	mono12Font = rsAppletCommon.mono12Font;
final private Color	txtColor = rsAppletCommon.txtColor;
final private Color	bgColor = rsAppletCommon.windowBgColor;

private		  rsPprcApplet	pprcApplet;


/**
 * Data members for this class
 */

private	int			panelWidth	= 0;
private	int			panelHeight	= 0;


/**
 * Data members for supporting GridBagLayout of components
 */
	int		y = 0;
 	GridBagLayout	gridbag = new GridBagLayout();
 	GridBagConstraints gbc = new GridBagConstraints();


/**
 * Constructor for this sub-panel
 */
public wbCsControlUnitsLegendWindowSubPanel(rsPprcApplet pprcApplet, 
					    int panelWidth, int panelHeight) {

	this.pprcApplet = pprcApplet;
	this.panelWidth = panelWidth;
	this.panelHeight = panelHeight;

	setSize(panelWidth, panelHeight);

	setLayout(gridbag);
	setBackground(Color.white);

	
	// Add the icon and string descriptions to the grid layout
	addIcon(pprcApplet.lcuNormalImage, null,
		pprcApplet.getResourceText("NORMAL_LCU_ICON"));
	// The master variants are read as static fields of rsPprcApplet, while the other images come
	// from the applet instance passed in.
	addIcon(rsPprcApplet.lcuMasterImage, null,
		pprcApplet.getResourceText("MASTER_LCU_ICON"));

	addIcon(pprcApplet.lcuSourceImage, null,
		pprcApplet.getResourceText("SOURCE_LCU"));
	addIcon(pprcApplet.lcuSourceSuspendedImage, null,
		pprcApplet.getResourceText("SOURCE_SUSPEND_LCU"));

	addIcon(rsPprcApplet.lcuMasterSourceImage, null,
		pprcApplet.getResourceText("MASTER_SOURCE_LCU_ICON"));
	addIcon(rsPprcApplet.lcuMasterSourceSuspendedImage, null,
		pprcApplet.getResourceText("MASTER_SOURCE_SUSPEND_LCU_ICON"));

	addIcon(pprcApplet.lcuTargetImage, null,
		pprcApplet.getResourceText("TARGET_LCU"));
	addIcon(pprcApplet.lcuTargetSuspendedImage, null,
		pprcApplet.getResourceText("TARGET_SUSPEND_LCU"));

	addIcon(rsPprcApplet.lcuMasterTargetImage, null,
		pprcApplet.getResourceText("MASTER_TARGET_LCU_ICON"));
	addIcon(rsPprcApplet.lcuMasterTargetSuspendedImage, null,
		pprcApplet.getResourceText("MASTER_TARGET_SUSPEND_LCU_ICON"));

	addIcon(pprcApplet.lcuMixedImage, null,
		pprcApplet.getResourceText("MIXED_LCU"));
	addIcon(pprcApplet.lcuMixedSuspendedImage, null,
		pprcApplet.getResourceText("MIXED_SUSPEND_LCU"));

	addIcon(rsPprcApplet.lcuMasterMixedImage, null,
		pprcApplet.getResourceText("MASTER_MIXED_LCU_ICON"));
	addIcon(rsPprcApplet.lcuMasterMixedSuspendedImage, null,
		pprcApplet.getResourceText("MASTER_MIXED_SUSPEND_LCU_ICON"));

	validate();

}		// end wbCsControlUnitsLegendWindowSubPanel constructor



private void addIcon(Image iconImage, Color iconBgColor, String text) {

	// Add the icon to the first column
	gbc.gridx = 0;
	// The post-increment gives each call its own row, so the first call fills row 0, the second
	// row 1, and so on.
	gbc.gridy = y++;
	gbc.gridwidth  = GridBagConstraints.RELATIVE;
	gbc.weighty = 2.0;
	gbc.weightx = 1.0;
	// With a null image no icon is added, but the row is still used and the label still goes in
	// column 1.
	if (iconImage != null) {
		Component c = new wbCsVolumeStateIcon(iconImage);
		gridbag.setConstraints(c, gbc);
		c.setSize(40, 40);
		add(c);
	}

	gbc.gridx = 1;
	// gbc is reused, so this WEST anchor also applies to every later icon, since addIcon never
	// resets it.
	gbc.anchor = GridBagConstraints.WEST;
	gbc.gridwidth  = GridBagConstraints.REMAINDER;
	gbc.weighty = 2.0;
	// A weight of 6.0 against the icon column's 1.0 gives the label column most of any extra
	// width.
	gbc.weightx = 6.0;

	rsBaseLabel label = new rsBaseLabel(text,
					       0,
					       rsAppletCommon.plain12Font,
					       rsAppletCommon.txtColor);

	gridbag.setConstraints(label, gbc);
	add(label);

	return;

}			// end addIcon()


/**
 * Returns the size given at construction, however many rows were added.
 */
public Dimension getPreferredSize() {
	return(new Dimension(panelWidth, panelHeight));
}


}			// end wbCsControlUnitsLegendWindowSubPanel
