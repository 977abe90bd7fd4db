/*
 * A panel that lists the logical paths of a logical control unit in a four-row, single-selection
 * AWT List so the user can pick a target. The raw path-target strings come from the unit's parent,
 * looked up by the unit's logical address. Each string is shown as its first token, a colon and
 * its third token in at least two hex digits. A selection maps back to the raw string at the same
 * index. When there are no paths, the list holds a single NO_PATHS entry, which getSelectedTarget
 * returns as is.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ItemListener;
import java.util.StringTokenizer;

class rsTaskWizardRemovePathSubPanel extends Panel
{
	/**
	* Handle it especially in order to make possible a
	* valid select.
	*/
	public static final String NO_PATHS = "No logical paths";

	private static final int TOP_GAP = 30;
	private static final int BOTTOM_GAP = 10;
	private static final int X_GAP = 5;
	private static final int H_GAP = 2;
	private static final int V_GAP = 2;

	private final Color bgColor = rsAppletCommon.windowBgColor;

	private final Color txtColor = rsAppletCommon.txtColor;
	private final Font headerFont = rsAppletCommon.plain14Font;
	private final Font txtFont = rsAppletCommon.plain10Font;
	private final int panelWidth = 380;

	private rsClientLogicalControlUnit lcu;
	private List targetList;
	private String pathInfo[];

	public rsTaskWizardRemovePathSubPanel(ItemListener il, rsClientLogicalControlUnit lcu)
	{
		super();
		this.lcu = lcu;

		setBackground(bgColor);
		initList();

		this.targetList.addItemListener(il);
		add(targetList);
	}


	private void initList()
	{
		// The logical address is passed as a decimal string.
		pathInfo = lcu.getParentPcu().getPathTargetInformation(
			Integer.toString(lcu.getLogicalAddress()));

		targetList = new List(4, false);
		String[] pathTargets = new String[pathInfo.length];

		// Get all path target logical addresses expressed in hexadecimal values.
		String currentItem = null;
		StringTokenizer st = null;
		for (int i = 0; i < pathInfo.length; i++)
		{
			// Each entry needs at least three whitespace-separated tokens, with a decimal integer
			// third. For example, a third token of "10" becomes hex "a", which is padded to "0a".
			// Fewer tokens throw NoSuchElementException, and a non-numeric third token throws
			// NumberFormatException.
			st = new StringTokenizer(pathInfo[i]);
			pathTargets[i] = st.nextToken(); // first token is the target id
			st.nextToken();	// skip the separator token
			pathTargets[i] += ":";
			currentItem = Integer.toHexString((new Integer(st.nextToken())).intValue());
			// Only one-digit hex values are padded; values of 256 or more keep their three or more
			// digits.
			if (currentItem.length() < 2)
			{
				pathTargets[i] += "0"; // leading zero
			}
			pathTargets[i] += currentItem;
		}

		// Logical Subsystem does not contain physical paths
		if (pathTargets.length < 1)
		{
			// The placeholder keeps the list non-empty, so the user can still make a selection.
			pathTargets = new String[1];
			pathTargets[0] = rsTaskWizardRemovePathSubPanel.NO_PATHS;
		}

		for (int i = 0; i < pathTargets.length; i++)
		{
			targetList.add(pathTargets[i]);
		}
	}

	public String getSelectedTarget()
	{
		// A result of -1 means nothing is selected, and the method returns null.
		int index = targetList.getSelectedIndex();
		if (index < 0)
		{
			return null;
		}
		// The placeholder is checked before indexing, because pathInfo is empty when it shows and
		// index 0 would be out of range.
		if (targetList.getSelectedItem().equals(rsTaskWizardRemovePathSubPanel.NO_PATHS))
		{
			return rsTaskWizardRemovePathSubPanel.NO_PATHS;
		}
		// List items were added in pathInfo order, so the selected index matches the raw entry.
		return pathInfo[index];
	}

	public Insets getInsets()
	{
		return new Insets(TOP_GAP, X_GAP, BOTTOM_GAP, X_GAP);
	}

	public Dimension getPreferredSize()
	{
		int width = panelWidth;
		// The height follows the list's preferred height plus the top and bottom gaps.
		int height = TOP_GAP + targetList.getPreferredSize().height + BOTTOM_GAP;
		Dimension d = new Dimension(width, height);
		return d;
	}

	public void paint(Graphics g)
	{
		// Draw header
		g.setColor(txtColor);
		g.setFont(headerFont);
		FontMetrics hFM = getFontMetrics(headerFont);
		String headerString = "Select logical subsystem target";
		int headerXPos = (panelWidth - hFM.stringWidth(headerString)) / 2;
		// Centres the header vertically in TOP_GAP. For example, a font height of 17 gives a
		// baseline of (30-17)/2 + 17 = 23.
		int headerYPos = ((TOP_GAP) - hFM.getHeight()) / 2 + hFM.getHeight();
		g.drawString(headerString, headerXPos, headerYPos);
	}

}
