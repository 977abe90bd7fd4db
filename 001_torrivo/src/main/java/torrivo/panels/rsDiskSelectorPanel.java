package torrivo.panels;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import torrivo.tools.rsMBtoGB;
import torrivo.tools.rsMultiLineLabel;
import torrivo.tools.rsScrollPane;
import torrivo.tools.rsTable;

/**
 *
 *	Private panel for rsDiskSelectorDialog.  This panel contains all the actual subpanels and graphics used in the 
 disk selector dialog, except for the dialog's button.
 *
 *	@see			torrivo.panels.rsDiskSelectorDialog
 */
public class rsDiskSelectorPanel extends Panel implements MouseListener {

	/**
	 * Rank vectors are created with this capacity and grow by the same amount.
	 */
	public static final int NUM_DISKS = 8;
	private static final int NUM_UTIL_COLUMNS = 5;
	private static final int PREF_WIDTH = 400;
	private static final int PREF_HEIGHT = 290;
	private static final Font tableFont = rsTorrivoApplet.tbl_font2;
	private static final int fontPoint = tableFont.getSize();
	private static final int PADDING = 2;

	private final FontMetrics fmTable = getFontMetrics(tableFont);
	private final int ROW_HEIGHT = fmTable.getHeight() + PADDING;

	rsWorkManager rsWork = null;
	rsTorrivoApplet rsSA = null;
	Insets insets = null;
	Panel tablePanel = null;
	rsTable utilTable = null;
	rsScrollPane tableScroller = null;
	Canvas blankCanvas = null;
	rsCPSSInfo parentID = null;
	Vector selectedDisks = null;
	rsMBtoGB MBGB = new rsMBtoGB();
	rsJbodDiskPanel diskPanel = null;
	rsMultiLineLabel instrLabel = null;
	boolean selectable = false;
	String host = null;
	String portName = null;
	String strGB = null;

	/**
 	*	Constructs a rsDiskSelectorPanel object.
 	*
 	*	@param	_rsWork - The dialog's WorkManager
 	*	@param	instructString - Instructional text string
 	*
 	*/
	public rsDiskSelectorPanel(rsWorkManager _rsWork, String instructString) {

		rsWork = _rsWork;
		rsSA = rsWork.applet(); 

		insets = (new Insets(10,10,5,10));
		setBackground(rsTorrivoApplet.bg_color1);

		setLayout(new BorderLayout());

		setupTable();

		instrLabel = new rsMultiLineLabel(instructString);
		instrLabel.setFont(rsTorrivoApplet.txt_font1);
		diskPanel = new rsJbodDiskPanel(_rsWork, this);
		strGB = rsSA.getText("LV_STR_GB");

		tableScroller = new rsScrollPane(1);
		tableScroller.setSize(100,90);
		tableScroller.getVAdjustable().setUnitIncrement(ROW_HEIGHT);
		blankCanvas = new Canvas();
		blankCanvas.setBackground(rsTorrivoApplet.bg_color1);
		tableScroller.add(blankCanvas);
		tablePanel = new Panel(new BorderLayout());
		tablePanel.add(utilTable.mytitle, "North");
		tablePanel.add(tableScroller, "Center");
		add(instrLabel, "North");
		add(diskPanel, "Center");
		add(tablePanel, "South");
	}

	public Insets getInsets() {

		return new Insets(insets.top, insets.left, insets.bottom, insets.right);
	}

	public Dimension getPreferredSize() {

		return new Dimension(PREF_WIDTH, PREF_HEIGHT);
	}

	public Vector getSelectedRanks() {

		Object o;
		Vector selectedRanks = null;

		// This assumes a showUtilization call has already created selectedDisks.
		selectedRanks = new Vector(selectedDisks.size());

		for (int i = 0; i < selectedDisks.size(); i++) {
			o = selectedDisks.elementAt(i);
			selectedRanks.addElement(((rsRank)(o)).id);
		}

		return (selectedRanks);
	}

	public void mouseClicked(MouseEvent e) { }

	public void mouseReleased(MouseEvent e) { } 

	public void mouseEntered(MouseEvent e) { }

	public void mouseExited(MouseEvent e) { }

	public synchronized void mousePressed(MouseEvent e) {

		if (!selectable)
			return;

		Object o = e.getSource(); 
		if (!(o instanceof rsRank))
			return; // must be a disk

		// The check above only proves the source is an rsRank, but this cast requires rsJbodRank.
		rsJbodRank rank = (rsJbodRank)o;

		if (rank.isHighlighted()) {
			selectedDisks.removeElement(rank);
			rank.setHighlight(false);
		} else {
			// rawSiz[3] is the fourth table column. A disk with zero or negative value there
			// cannot be selected, although it can still be deselected.
			if (rank.rawSiz[3] <= 0) {
				rsWork.show_msg_window(null, "MSG_1650", "MSG_1650_b"); // disk has no unallocated space
				return;
			}

			// perform the isConnectionPossible procedure only when port search is required
			if (portName != null && rsWork.cfg().scsiPorts.get(portName) != null) {
				if (!rsWork.cfg().isConnectionPossible(portName, rank.id.name)) {
					rsWork.show_msg_window2(null, rsSA.getText("MSG_1504_S"),
						rsSA.getText("MSG_1504_L1_b") + " \n " + rsSA.getText("MSG_1504_L2")); 
					return;					
				}
			}	

			selectedDisks.addElement(rank);
			rank.setHighlight(true);			
		}

		updateTable(selectedDisks);
	}

	public void setInstructionText(String t) {

		instrLabel.setText(t);
	}

	/**
 	*	Displays the ranks for the adapter in graphical format.
 	*
 	*	@param	_host - The host name
 	*	@param	_harID - The rsCPSSInfo object representing the adapter.
 	*	@param	initiallySelectedRanks - A vector of rsCPSSInfo objects representing the ranks that should be initially selected.
 	*	@param	_selectable - A boolean flag indicating if the user should be able to interact with the panels.
 	*
 	*/
	public void showUtilization(String _host, rsCPSSInfo _harID, Vector initiallySelectedRanks, boolean _selectable) {
		
		showUtilization(_host, null, _harID, initiallySelectedRanks, _selectable);
	}

	/**
 	*	Displays the ranks for the adapter in graphical format.
 	*
 	*	@param	_host - The host name
 	*	@param	_portName - The port name to validate against
 	*	@param	_harID - The rsCPSSInfo object representing the adapter.
 	*	@param	initiallySelectedRanks - A vector of rsCPSSInfo objects representing the ranks that should be initially selected.
 	*	@param	_selectable - A boolean flag indicating if the user should be able to interact with the panels.
 	*
 	*/
	public void showUtilization(String _host, String _portName, rsCPSSInfo _harID, Vector initiallySelectedRanks, boolean _selectable) {

		// record	
		host = _host;
		selectable = _selectable;	
		portName = _portName;
		
		rsRank sRank = null;
		rsCPSSInfo rankID = null;
		Vector usageData = null;

		// Every call starts a fresh selection, which discards any earlier one.
		selectedDisks = new Vector(NUM_DISKS,NUM_DISKS);

		diskPanel.showUtilization(_host, _harID, _selectable);

		int initiallySelectedRanksSize = initiallySelectedRanks.size();

		for (int i = 0; i < initiallySelectedRanksSize; i++) {
			rankID = (rsCPSSInfo) initiallySelectedRanks.elementAt(i);
			rsCPSSBaseObject jr = null;			
			for (int j = 0; j < diskPanel.diskRanks.length; j++) {
				jr = diskPanel.diskRanks[j];
				// Ranks are matched by object identity, not equals, so the preset must hold the
				// same rsCPSSInfo instances as the disk panel. An id that matches several ranks is
				// added once for each.
				if (jr.id == rankID) {
					jr.setHighlight(true);
					selectedDisks.addElement(jr);
				}
			}	
		}
	
		// Update utilization table
		updateTable(selectedDisks);
	}

	/**
 	*	Displays the ranks for the adapter in graphical format.
 	*
 	*	@param	_harID - The rsCPSSInfo object representing the adapter.
 	*	@param	_selectable - A boolean flag indicating if the user should be able to interact with the panels.
 	*
 	*/
	public void showUtilization(rsCPSSInfo _harID, boolean _selectable) {

		showUtilization(null, _harID, _selectable);
	}

	/**
 	*	Displays the ranks for the adapter in graphical format.
 	*
 	*	@param	_host - The host name
 	*	@param	_harID - The rsCPSSInfo object representing the adapter.
 	*	@param	_selectable - A boolean flag indicating if the user should be able to interact with the panels.
 	*
 	*/
	public void showUtilization(String _host, rsCPSSInfo _harID, boolean _selectable) {

		// record	
		host = _host;
		selectable = _selectable;	
		
		rsRank sRank = null;
		rsCPSSInfo rankID = null;
		Vector usageData = null;

		selectedDisks = new Vector(NUM_DISKS,NUM_DISKS);

		// Show the disk panel
		diskPanel.showUtilization(_host, _harID, _selectable);

		// In view-only mode the table lists every related disk instead of the selection, which is
		// always empty here.
		if (!_selectable) {
			Vector v = new Vector(NUM_DISKS,NUM_DISKS);
			for (int i = 0; i < diskPanel.diskRanks.length; i++) {
				v.addElement(diskPanel.diskRanks[i]);
			}
			updateTable(v);
			return;
		}

		// Update utilization table
		updateTable(selectedDisks);	
	}
	
	private void setupTable() {
		
		final int DAS_PER_LINE = 1;
		final int DEFAULT_PAD = 16 * DAS_PER_LINE;// The default padding for the utilization table.
		final int LARGE_PAD = 16 + DEFAULT_PAD;// The larger padding for the utilization table.
		
		// When this runs from the constructor the panel has no size yet, so the width is 0 and
		// PREF_WIDTH is used.
		Dimension d = getSize();

		utilTable = new rsTable(rsSA, 1, NUM_UTIL_COLUMNS, (short) 2); 

		String title[] = {rsSA.getText("ALV_STR_DSK"), rsSA.getText("LV_STR_HSTG"), rsSA.getText("LV_STR_ASSGN"), 
				 rsSA.getText("LV_STR_UNASSGN"), rsSA.getText("LV_STR_NALLOC")};	

		int len[] = new int[NUM_UTIL_COLUMNS], remainder = 0, pad = 0, start = 0;
		// Column widths are counted in characters, estimated as pixels divided by the font point
		// size, with 2 added for the disk column.
		len[0] = (fmTable.stringWidth(title[0]) / fontPoint) + 2;

		// Calculate window spacing to account for resize
		if (d.width != 0)// not initial, resized only
			pad = d. width - insets.left -  insets.right - LARGE_PAD;
		else// Initial window
			pad = PREF_WIDTH - insets.left - insets.right - LARGE_PAD;

		// Count how many characters are available for the size columns
		remainder = (pad / fontPoint) - len[0];

		// When there is no room, the size columns keep width 0.
		if (remainder <= 0)// window doesn't have enough space to display table
					;
		else {
			// The remaining characters are split over the 4 size columns, and the first `extra`
			// columns get one more. With remainder 18, each is 4, extra is 2, and the widths are
			// 5,5,4,4. The extra is counted against 4 columns, so it is never more than 3.
			int each = remainder/4, extra = remainder - (each * (NUM_UTIL_COLUMNS - 1));

			// Distribute extra space among the utilization columns
			for (int i = 1; i < NUM_UTIL_COLUMNS; i++) {
				len[i] = each + (i <= extra ? 1 : 0); 
			}
		}

		// Set up table
		for (int i = 0; i < NUM_UTIL_COLUMNS; i++) {
			utilTable.addColumn(i + 1, title[i], len[i], false, 1); 
		}
						
		utilTable.mytitle.start_x = PADDING;// The title starts 2 scaled characters in 
		utilTable.mytitle.drawHeading();
	}

	// Call this method to display a new utilization table
	private void updateTable(Vector usageData) {

		// The table contents are rebuilt every time. An empty vector shows the blank canvas
		// instead of the table.
		tableScroller.resetScrollbars();
		tableScroller.removeAll();

		int uiSize = usageData.size();

		if (uiSize == 0) {
			tableScroller.add(blankCanvas);
			return;
		}

		Object o = null;
		rsJbodRank ui = null;
		String dataRow[] = null, data[] = null, dgSize[] = null;
		dataRow = new String[NUM_UTIL_COLUMNS];

		utilTable.row_count = 0;
		// total_rows counts every disk passed in, including unrelated ones that are skipped below.
		utilTable.total_rows = uiSize;

		for (int i = 0; i < uiSize; i++) {
			ui = (rsJbodRank) usageData.elementAt(i);				
			if ( ui.getRelated() ) {// only related disks are listed

				// Disk numbers are shown counting from 1.
				dataRow[0] = String.valueOf(ui.getDiskNum()+1);

				// One column follows the disk number for each rawSiz entry, so rawSiz may have at
				// most 4 entries. dataRow is reused from row to row, so addData must copy it or
				// every row will end up sharing the same values.
				for (int j = 0; j < ui.rawSiz.length; j++) {
					dataRow[j+1] = MBGB.getGBStr(ui.rawSiz[j]) + " " + strGB;
				}
				utilTable.addData(dataRow);
			}
		}

		utilTable.mydata.sort(0,1,2);
		utilTable.mydata.drawData();

		tableScroller.add(utilTable.mydata); 
		tableScroller.validate();
		utilTable.mydata.repaint();
	}
}
