package torrivo.server;

import java.io.File;
import java.io.FilenameFilter;

// Accepts the dated files of one log: the prefix followed by a yyyyMMdd date
//   (and for print files the session after it).
public class rsLogFilter implements FilenameFilter
{
	private String strPrefix;

	public rsLogFilter(String strPrefixIn)
	{
		strPrefix = strPrefixIn;
	}

	public boolean accept(File dir, String name)
	{
		// The date must start right after the prefix. With prefix "log", "log12345678.txt" passes
		// and "log1234567" fails.
		return name.startsWith(strPrefix) &&
			name.substring(strPrefix.length()).matches("[0-9]{8}.*");
	}
}
