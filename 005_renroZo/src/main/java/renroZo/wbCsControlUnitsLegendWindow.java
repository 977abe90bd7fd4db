package renroZo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Non-modal popup listing the logical control unit icons with their meanings. Close only hides it,
 * so the same instance can be shown again with showWindow().
 */
public class wbCsControlUnitsLegendWindow	extends rsPopupWindow
				implements ActionListener {

/**
 * Common Font and Color definitions
 */
static final private Font	mono12Font = rsAppletCommon.mono12Font;
static final private Color	bgColor = rsAppletCommon.windowBgColor;
static final private Color	txtColor = rsAppletCommon.txtColor;
private		     Color	buttonColor = bgColor;


/**
 * Data members for this class
 */
private		int			panelWidth;
private		int			panelHeight;
private	rsBaseButton		closeBtn = null;
private	String			closeBtnAC = "closeBtnAC";
private Panel			buttonPanel = new Panel();

private wbCsControlUnitsLegendWindowSubPanel	iconPanel = null;
private	ScrollPane			mainScrollPane = new ScrollPane();


public void actionPerformed(ActionEvent e) {
	// Process the Close button
	if (e.getSource() instanceof java.awt.Button) {
		if (((java.awt.Button)e.getSource()).getActionCommand()
							== closeBtnAC) {
			// Hides rather than disposes, so showWindow() can redisplay this window without
			// rebuilding it.
			setVisible(false);
			return; 
		}
	}
	return;
}


/**
 * Constructor for the window
 */
public wbCsControlUnitsLegendWindow(rsPprcApplet pprcApplet, Panel parent) {

	super(pprcApplet.parentFrame, false);

	// Set the title for the new window
	super.setTitle("Logical Control Units Icons Legend");

	// Define the window size
	panelWidth  = 375;
	// 375 by 550 serves both as this window's preferred size, which pack() uses, and as the
	// sub-panel's size.
	panelHeight = 550;

	// Build the button sub-panel with the Close button
	buttonPanel.setBackground(bgColor);
	
	closeBtn = new rsBaseButton("Close", closeBtnAC, buttonColor);
	closeBtn.addActionListener(this);
	buttonPanel.add(closeBtn);

	// Build the sub-panel to display the LCU icons
	iconPanel = new wbCsControlUnitsLegendWindowSubPanel(pprcApplet,
							panelWidth,
							panelHeight);
	// The sub-panel asks for the full 375 by 550. The header and buttons take part of the window,
	// so the scroll pane lets the remaining rows be reached.
	mainScrollPane.add(iconPanel);

	// Display a header for the legend
	rsBaseLabel	iconHeader = new rsBaseLabel(" Icon", 0,
					rsAppletCommon.bold12Font,
					rsAppletCommon.txtColor);
	iconHeader.setBackground(Color.gray);
	iconHeader.setAlignment(0);
	// 40 pixels wide, to line up with the 40-pixel icons in the sub-panel's first column.
	iconHeader.setSize(40, iconHeader.getPreferredSize().height);

	rsBaseLabel	txtHeader = new rsBaseLabel("Meaning", 0,
					rsAppletCommon.bold12Font,
					rsAppletCommon.txtColor);
	txtHeader.setBackground(Color.gray);

	// Now build the panel to aggregate these two header labels
	Panel	headerPanel = new Panel(new BorderLayout());
	headerPanel.add(iconHeader, BorderLayout.WEST);
	headerPanel.add(txtHeader, BorderLayout.CENTER);

	// Initialize the panel
	setBackground(bgColor);
	// The header stays fixed at the top and the Close button at the bottom; the scroll pane takes
	// all the space in between.
	setLayout(new BorderLayout());

	/*
	 * Add the header, the icon list and the buttons to the window.
	 */
	add(headerPanel, BorderLayout.NORTH);
	add(mainScrollPane, BorderLayout.CENTER);
	add(buttonPanel, BorderLayout.SOUTH);

	validate();

}	// end wbCsControlUnitsLegendWindow constructor



/**
 * Method to display this window
 */
public void showWindow() {
	// pack() sizes the window from getPreferredSize() before it is made visible.
	pack();
	show();
}	// end showWindow()



public Dimension getPreferredSize() {
	// A fixed size regardless of content. The icon rows scroll inside it rather than growing the
	// window.
	return(new Dimension(panelWidth, panelHeight));
}	// end getPreferredSize()



}	// end wbCsControlUnitsLegendWindow class
