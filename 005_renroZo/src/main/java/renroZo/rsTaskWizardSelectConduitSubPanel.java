/*
 * Lets the user pick the local LSS that acts as the conduit, from a hashtable of logical control
 * units keyed by serial number, in a bordered box under an explanatory label. On MS Windows the
 * picker is a drop-down rsChoice whose first entry is a placeholder. Otherwise it is a three-row
 * rsList with no placeholder. Entries are added in the sorted order of focusItems, so a picker
 * index maps to a focusItems index, shifted by one while the placeholder is present. The
 * constructor preselects the LCU already stored in the wizard object. Each real selection enables
 * the window's Next button and writes the chosen PCU serial and LSS address back to the wizard
 * object.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class rsTaskWizardSelectConduitSubPanel extends Panel implements ItemListener
{
	/**
	 * This placeholder is only added on the rsChoice path. itemStateChanged ignores it while it is
	 * selected and drops it on the first real pick.
	 */
	private final static String SELECT_HERE =
		"Select an LSS here              ";
	private final static String LSS_LABEL =
		"Logical Subsystem                ";
	private final static String ESTABLISH_LABEL =
		"This task will establish a FlashCopy relationship between a pair"
		+ " of inband volumes via a PPRC connection.  Choose the local LSS"
		+ " that contains the primary PPRC volume";
	private final static String WITHDRAW_LABEL =
		"This task will withdraw a FlashCopy relationship between a pair"
		+ " of inband volumes via a PPRC connection.  Choose the local LSS"
		+ " that contains the primary PPRC volume";

	/**
	 * initList cuts display names longer than 27 characters to 27 and adds "...", so a
	 * 35-character name shows as 30 characters.
	 */
	public final static int CHOICE_WIDTH = 27;

	private final static int TOP_GAP = 30;
	private final static int BOTTOM_GAP = 10;
	private final static int BETWEEN_GAP = 10;
	private final static int X_GAP = 5;
	private final static int H_GAP = 2;
	private final static int V_GAP = 2;

	private final Color bgColor = rsAppletCommon.windowBgColor;
	private final Color txtColor = rsAppletCommon.txtColor;
	private final Font headerFont = rsAppletCommon.plain14Font;
	private final Font txtFont = rsAppletCommon.plain10Font;
	private final Color labelColor = rsAppletCommon.sourceUnitColor;
	private final int panelWidth = 380;

	private rsFocusChoice focusChoice;

	private String label;

	private rsTaskWizardSelectConduitWindow conduitWindow;

	private Vector focusItems;

	private rsEchedBorderedPanel borderedPanel;
	private rsConduitWindowLabelPanel labelPanel;

	private Hashtable lControlUnits;

	private int borderedPanelHeight;
	private int borderedPanelWidth = 370;
	private int focusChoiceHeight;

	private boolean onMSWindows;

	private rsTaskWizardObject taskWizardObj;

	public rsTaskWizardSelectConduitSubPanel(
		rsTaskWizardSelectConduitWindow conduitWindow,
		Hashtable lControlUnits, boolean onMSWindows, boolean establish,
		rsTaskWizardObject taskWizardObj)
	{
		this.lControlUnits = lControlUnits;
		this.conduitWindow = conduitWindow;
		this.onMSWindows = onMSWindows;
		this.taskWizardObj = taskWizardObj;
		setBackground(bgColor);

		// The establish flag only chooses which explanatory text the label panel shows.
		if(establish)
		{
			this.label = new String(ESTABLISH_LABEL);
		}
		else
		{
			this.label = new String(WITHDRAW_LABEL);
		}
		// The label is 20 pixels narrower than the 370-pixel bordered box.
		this.labelPanel = new rsConduitWindowLabelPanel(label, 
			borderedPanelWidth-20);
		this.borderedPanel = new rsEchedBorderedPanel("Select LSS", txtFont,
			txtColor, bgColor);

		focusItems = new Vector();
		// initList creates focusChoice, so it must run before the listener is added.
		initList();
		focusChoice.addItemListener(this);

		borderedPanel.add(labelPanel);
		if(focusChoice instanceof rsChoice)
		{
			borderedPanel.add((rsChoice)focusChoice);
			focusChoiceHeight = 50;
		}
		else
		{
			borderedPanel.add((rsList)focusChoice);
			focusChoiceHeight = 100;
		}
		// The box height is the label height plus 2, plus 50 or 100 for the picker, plus 20 and
		// 10. For example, a 40-pixel label with the drop-down gives 40+2+50+20+10 = 122.
		borderedPanelHeight = labelPanel.getPreferredSize().height 
			+ V_GAP + focusChoiceHeight + 20 + BOTTOM_GAP;
		borderedPanel.setNewSize(borderedPanelWidth, borderedPanelHeight);
		add(borderedPanel);
		this.validate();

		// Preselection runs last, after the items and the listener exist.
		selectLCU(taskWizardObj.getConduitPCU(), taskWizardObj.getConduitLSS());
	}


	/**
	 * The placeholder goes in before the real items, so on Windows picker entry i+1 is focusItems
	 * entry i.
	 */
	private void initList()
	{
		if (onMSWindows)
		{
			focusChoice = new rsChoice();
			focusChoice.addItem(SELECT_HERE);
		}
		else
		{
			focusChoice = new rsList(3);
		}
		addHashItemsToFocusItems(lControlUnits);
		// Sorting before adding makes the display order equal the focusItems order, which
		// getConduitLCU and selectLCU index into.
		rsAppletCommon.sort(focusItems);
		for (int i = 0; i < focusItems.size(); i++)
		{
			String focusName = ((rsFocus)focusItems.elementAt(i)).displayName;
			if (focusName.length() > CHOICE_WIDTH)
			{
				focusChoice.addItem(
					focusName.substring(0, CHOICE_WIDTH) + "...");
			}
			else
			{
				focusChoice.addItem(focusName);
			}
		}
	}

	/**
	 * Each key is read as a String serial number, and each display name is the machine type, a
	 * colon and the serial. The values are later cast to rsClientLogicalControlUnit, so they must
	 * be of that type.
	 */
	private void addHashItemsToFocusItems(Hashtable table)
	{
		Enumeration pcuEnum = table.keys();

		while (pcuEnum.hasMoreElements())
		{
			String serialNumber = (String)pcuEnum.nextElement();
			rsClientVisual o =
				(rsClientVisual)table.get(serialNumber);

			String focusName =
				o.getMachineType() + ":" + serialNumber;
			rsFocus fo = new rsFocus(focusName, serialNumber, o);
			focusItems.addElement(fo);
		}
	}

	private void selectLCU(String serialNumber, int lssID)
	{
		int index = -1;

		// The search runs from the end and leaves index at -1 when no entry matches both the PCU
		// serial and the logical address. In that case nothing is selected and Next stays
		// disabled.
		for (index = focusItems.size() - 1; index >= 0; index--)
		{
			rsClientLogicalControlUnit lcu = (rsClientLogicalControlUnit)
				((rsFocus)focusItems.elementAt(index)).obj;
			if (lcu.getParentPcu().getSerialNumber().equals(serialNumber)
				&& (lcu.getLogicalAddress() == lssID))
				break;
		}
		if (index >= 0)
		{
			// The placeholder shifts entries by one, so a match at focusItems 2 selects picker
			// index 3 on Windows.
			focusChoice.select(onMSWindows ? index+1 : index);
			// The handler is called directly with focusChoice as the source, so the wizard object
			// and the Next button update as they would for a user pick.
			itemStateChanged(new ItemEvent(focusChoice, ItemEvent.ITEM_STATE_CHANGED,
				this, ItemEvent.SELECTED));
		}
	}

	public rsClientLogicalControlUnit getConduitLCU()
	{
		// The selected index is used directly as a focusItems index. This requires a selection and
		// no placeholder in the picker.
		int index = focusChoice.getSelectedIndex();
		rsClientLogicalControlUnit lcu = (rsClientLogicalControlUnit)
			((rsFocus)focusItems.elementAt(index)).obj;
		return lcu;
	}

	public void itemStateChanged(ItemEvent e)
	{
		if (e.getItemSelectable() == focusChoice)
		{
			// While the placeholder is selected nothing changes, and Next keeps its current state.
			if(focusChoice.getSelectedItem().equals(SELECT_HERE))
				return;
			// first real selection: drop the placeholder entry and rebuild the list
			if(((focusChoice.getItem(0) == SELECT_HERE)) &&
				(focusChoice.getSelectedIndex() > 0))
			{
				// This index still counts the placeholder, so select(index - 1) after the rebuild
				// keeps the same entry. For example, index 3 becomes 2.
				int index = focusChoice.getSelectedIndex();
				focusChoice.removeAll();
				for (int i = 0; i < focusItems.size(); i++)
				{
					String focusName = 
						((rsFocus)focusItems.elementAt(i)).displayName;
					// The rebuilt list allows names up to CHOICE_WIDTH+5, which is 32 characters,
					// before cutting.
					if (focusName.length() > CHOICE_WIDTH+5)
					{
						focusChoice.addItem(
							focusName.substring(0, CHOICE_WIDTH+5) + "...");
					}
					else
					{
						focusChoice.addItem(focusName);
					}
				}
				focusChoice.select(index - 1);
				conduitWindow.setNextButtonEnabled(true);
			}
			else
				conduitWindow.setNextButtonEnabled(true);
			// Storing the choice lets selectLCU preselect it when this step is built again.
			taskWizardObj.setConduitLCU(getConduitLCU().getParentPcu(). 
				getSerialNumber(), getConduitLCU().getLogicalAddress());
		}
	}

	/**
	 * The 30-pixel top inset leaves room for the header that paint draws.
	 */
	public Insets getInsets() { return new Insets(TOP_GAP, X_GAP, BOTTOM_GAP,
		X_GAP); }

	/**
	 * The width is fixed at 380, and the height is the box height plus both gaps.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(panelWidth, TOP_GAP + borderedPanelHeight +
			BOTTOM_GAP);
	}

	public void paint(Graphics g)
	{
		g.setColor(txtColor);
		g.setFont(headerFont);
		FontMetrics fMetrics = getFontMetrics(headerFont);
		String headerStr = "Choose LSS";
		int x = (panelWidth - fMetrics.stringWidth(headerStr))/2;
		// The baseline centers the text in the top inset. With a font height of 17, y = (30-17)/2
		// + 17 = 23.
		int y = (TOP_GAP-fMetrics.getHeight())/2+fMetrics.getHeight();
		g.drawString(headerStr, x, y);
	}
}
