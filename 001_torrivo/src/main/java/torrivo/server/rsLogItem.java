package torrivo.server;

import java.util.Date;

import torrivo.tools.rsComparable;

// One entry of the activity log: its type character, date and message text;
//   entries order by date.
public class rsLogItem implements rsComparable
{
	char cType;
	Date datEntry;
	String strMessage;

	rsLogItem(char cTypeIn, Date datIn, String strIn)
	{
		cType = cTypeIn;
		datEntry = datIn;
		strMessage = strIn;
	}

	// an entry without a date comes first
	public int compareTo(Object arg1)
	{
		Date d = ((rsLogItem)arg1).datEntry;
		if (datEntry == null || d == null)
			return (datEntry == null ? 0 : 1) - (d == null ? 0 : 1);
		return datEntry.compareTo(d);
	}
}
