/*
 * Declares what a selectable choice list must offer: item access and selection by index or text,
 * adding, inserting and removing items, item listeners, and the font, colour, enablement, location
 * and size calls used on it. Extending ItemSelectable lets any implementation serve where AWT
 * expects a source of selected items.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.ItemSelectable;
import java.awt.Point;
import java.awt.event.ItemListener;

//=====================================================================
/**
*
* rsFocusChoice interface
*
**/ 


public interface rsFocusChoice extends ItemSelectable
{
	java.lang.String getItem(int index);
	void select(int pos);
	void select(String str);
	String getSelectedItem();
	int getSelectedIndex();
	void removeAll();
	void addItem(String item);
	void setFont(Font font);
	void setForeground(Color c);
	void setEnabled(boolean enabled);
	Point getLocation();
	Object[] getSelectedObjects();
	void addItemListener(ItemListener listener);
    	void removeItemListener(ItemListener listener);
	void setBackground(Color c);
	Dimension getPreferredSize();
	void insert(String item, int index); 
	boolean isEnabled();
	int getItemCount();
	void remove(String item);
	void remove(int position);
}
