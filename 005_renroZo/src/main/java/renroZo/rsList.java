package renroZo;

import java.awt.Dimension;
import java.awt.List;

public class rsList extends List implements rsFocusChoice
{
	/**
	 * Sample text whose pixel width fixes the list's preferred width, so the width follows the
	 * font.
	 */
	private static final String WIDESTRING = "abcdefghijklmnopqrstuvwxyz1";
	private int width;
	private int height;

    // Constructors
	public rsList() {
		super();
	}
	public rsList(int rows) {
		super(rows);
	}
	// Constructor
	public rsList(int rows, boolean multiSelect) {
		super(rows, multiSelect);
	}

	// Override
	public Dimension getPreferredSize() {
		Dimension d;
    
		// Size is computed once and cached; a later font change does not resize the list.
		if ((width == 0) && (height == 0)) {
			width = getFontMetrics(getFont()).stringWidth(WIDESTRING);
			height = super.getPreferredSize().height; // Call preexisting function
		} // end if
    
		d = new Dimension(width, height);
    
		return d;
	} // end getPreferredSize()
	public void select(String selectedString) {
		int idx;
		int numberOfItems;
		String [] items; 
        
		items = super.getItems();
		idx = 0;
        
		numberOfItems = items.length;
		// When the string is not found, idx equals the item count and nothing is selected.
		while (idx < numberOfItems && !items[idx].equals(selectedString))
		{
			idx++;
		} // end while
        
		if (idx < numberOfItems) {
			super.select(idx);
		} // end if
	} // select
	public void insert(String item, int index)
	{
		add(item,index);
	} //insert
}
