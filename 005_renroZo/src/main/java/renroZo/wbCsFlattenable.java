package renroZo;

/**
 * Define the interfaces to save objects as String arrays.
 *
 */
public interface wbCsFlattenable
{
	/**
	 * Converts this object into a string array.<br>
	 * In most cases this is used to save objects into an ASCII file.<br>
	 * The objects returns the string array encodes all information required<br>
	 * to restore the object at a future date.<br>
	 * The string array is read and restored via fromStringArray(<array>)<br>
	 *
	 * @return The object as a String[]
	 * @see #fromStringArray(String[])
	 */
	public String[] toStringArray();

	/**<br><br>
	 * Restores the object from a wrappered String[] passed in.<br>
	 * The String[] is created by toStringArray()<br>
	 *<br><br>
	 * @param text The String[] encoding the state of the object that will be read to create object<br>
	 * @return boolean Will be true if the object was read correctly, otherwise false<br>
	 * @see #toStringArray()<br><br>
	 */
	public boolean fromStringArray(String[] text);

	/**
	 * A copy of the object; wbCsFlattenableVector copies its elements with it.
	 */
	public Object clone();
}
