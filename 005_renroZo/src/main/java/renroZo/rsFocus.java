/*
 * Pairs a display name and a name with any object, and orders instances by display name alone.
 */
package renroZo;

public class rsFocus implements rsPprcComparable
{
	public String displayName = null;
	public String name = null;
	public Object obj = null;

	public rsFocus(String displayName, String name, Object obj)
	{
		this.displayName = displayName;
		this.name = name;
		this.obj = obj;
	}

	public int compareTo(Object thang)
	{
		rsFocus that = (rsFocus)thang;

		// Only the sign is kept, so this returns -1, 0 or 1, and a null displayName throws.
		if(this.displayName.compareTo(that.displayName) < 0)
			return -1;
		else if (this.displayName.compareTo(that.displayName) > 0)
			return 1;
		else
			return 0;
	}
}
