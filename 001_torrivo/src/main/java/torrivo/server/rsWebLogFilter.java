package torrivo.server;

import java.io.File;
import java.io.FilenameFilter;

// Accepts the dated files of the web server's logs, named like "access_log.Jan052024".
public class rsWebLogFilter implements FilenameFilter
{
	public rsWebLogFilter()
	{
	}

	public boolean accept(File dir, String name)
	{
		// One dot only: a name without dots, then three letters and six digits.
		return name.matches("[^.]+\\.[A-Za-z]{3}[0-9]{6}");
	}
}
