package renroZo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;

// Represents several types of fields used in the Copy Services GUI
public interface rsField 
{
	/**
	 * Common accessors shared by the GUI field types, so callers can handle them alike.
	 */
	public String getText();
	public void setFont(Font fnt);
	public void setForeground(Color clr);
	public void setBackground(Color clr);
	public void setText(String str);
	public void requestFocus();
	public Point getLocation();
}
