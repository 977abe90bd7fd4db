package torrivo.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import torrivo.tools.rsArray;

//-----------------------------------------------------------------------------
//	class rsLogger
//		Application logging facilities
//-----------------------------------------------------------------------------
public class rsLogger
{
/**
 * Each per-log array is indexed by ERR_LOG or ACT_LOG, so every array must keep NUM_LOGS entries
 * and the two index constants must stay below NUM_LOGS.
 */
private BufferedOutputStream[] buffstreams;
private String[] strLogFileBaseName;
private String[] strLogFileName;
private int[] iLogFileYear;
private int[] iLogFileMonth;
private int[] iLogFileDate;
private boolean[] bLogIsActive;
private String strPrintFileBaseName;

private final int BUFF_SIZE = 8*1024;		// 8 KBytes log write buffers
private final short NUM_LOGS = 2;
private final int MAX_BYTES = 1000;			// MAX_BYTES for reading log entries
private final int NEWBLK_SIZE = 200;
private final int PURGE_AFTER_DAYS = 11;
							// The number of days it will wait before it
							// purges old logs.
private final int PURGE_PRINT_AFTER_DAYS = 2;
private final int PURGE_SFOILOG_AFTER_DAYS = 10;
/**
 * Entries are written as type char, space, this timestamp, space, message; userLog reads back
 * exactly DATEFMT_STR.length() bytes (22) as the date, so the pattern must keep a fixed printed
 * width.
 */
private final String DATEFMT_STR = "yyyy/MM/dd HH:mm:ss:SS";
private final String DATE_EXT_FMT1 = "yyyy-MM-dd";
/**
 * Daily file suffix; "error." plus a date gives names like "error.20240105", and the purge methods
 * slice this suffix at offsets 0-4, 4-6 and 6-8.
 */
private final String DATE_EXT_FMT2 = "yyyyMMdd";
private final String DATE_EXT_FMT3 = "MMMddyyyy";

// These modifiers indicate the log that 
// will receive log entries
public static final short ERR_LOG = 0;
public static final short ACT_LOG = 1;

// These characters indicate the severity of log entries
//
public static final char INFO = 'I';
public static final char WARNING = 'W';
public static final char ERROR = 'E';
public static final char FATAL = 'F';
public static final char VIEW = 'V';
public static final char CONFIG = 'C';
public static final char ADMIN = 'A';
public static final char SERVICE = 'S';

//---------------------------------------------------------------------------
//	rsLogger constructor
//---------------------------------------------------------------------------
public rsLogger(String strErrBaseName, String strActBaseName,
												String strPrintFileBaseName)
{
	SimpleDateFormat frmtr = new SimpleDateFormat(DATE_EXT_FMT2);
	Calendar calendar = Calendar.getInstance();
	// The same Calendar drives both the file suffix and the stored year/month/day, so the name and
	// the rollover check agree on the opening day.
	String strExt = frmtr.format(calendar.getTime());

	short i;

	strLogFileBaseName = new String[NUM_LOGS];
	strLogFileName = new String[NUM_LOGS];
	iLogFileYear = new int[NUM_LOGS];
	iLogFileMonth = new int[NUM_LOGS];
	iLogFileDate = new int[NUM_LOGS];
	bLogIsActive = new boolean[NUM_LOGS];
	buffstreams = new BufferedOutputStream[NUM_LOGS];
	strLogFileBaseName[ERR_LOG] = strErrBaseName;
	strLogFileBaseName[ACT_LOG] = strActBaseName;
	this.strPrintFileBaseName = strPrintFileBaseName;

	for (i=0; i<NUM_LOGS; i++)
	{
		bLogIsActive[i] = false;
		this.strLogFileName[i] = strLogFileBaseName[i];
		// An empty base name makes charAt(-1) throw here, so callers must pass at least one
		// character.
		if (this.strLogFileName[i].charAt(this.strLogFileName[i].length() -1)
											!= '.')
			this.strLogFileName[i] = new StringBuffer()
										.append(this.strLogFileName[i])
											.append(".").toString();
		this.strLogFileName[i] = new StringBuffer()
									.append(this.strLogFileName[i])
										.append(strExt).toString();
		iLogFileYear[i] = calendar.get(Calendar.YEAR);
		iLogFileMonth[i] = calendar.get(Calendar.MONTH);
		iLogFileDate[i] = calendar.get(Calendar.DAY_OF_MONTH);
	}

	// A log whose file cannot be opened stays inactive, and every later write to it is silently
	// dropped.
	for (i=0; i<NUM_LOGS; i++)
		try {
			buffstreams[i] = new BufferedOutputStream(
											new FileOutputStream(
												this.strLogFileName[i], true),
												BUFF_SIZE);
			bLogIsActive[i] = true;
		} catch (IOException e) {
			e.printStackTrace();
		}

	// Old files are purged at startup as well as at each day rollover.
	for (i=0; i<NUM_LOGS; i++) purgeOldLogFiles(i, calendar);
	purgeOldPrintFiles(calendar);
	purgeOldSfoilogFiles(calendar);
	purgeOldWebLogFiles(calendar);
}
		
//-----------------------------------------------------------------------------
//	printFile()
//		access method
//-----------------------------------------------------------------------------
public final String printFile()
{
	return strPrintFileBaseName;
}

//-----------------------------------------------------------------------------
//	addLogEntry(short iLogType, char type, String msg)
//		adds a log entry to the log iLogType;
//		'type' is any type. For example, INFO, WARNING...
//-----------------------------------------------------------------------------
public synchronized void addLogEntry(short iLogType, char type, String msg)
{
	Calendar calendar = Calendar.getInstance();
	Date today = calendar.getTime();
	SimpleDateFormat today_frmtr = new SimpleDateFormat(DATEFMT_STR);

	// The active check comes before checkLogFileDate, so an inactive log never rolls over or
	// triggers a purge.
	if (!bLogIsActive[iLogType]) return;
	checkLogFileDate(iLogType,calendar);	// If date change, new log,
									// possibly closing current log and
									// opening a new log. This will also
									// delete old logs if run on a new day.
	msg = new StringBuffer().append(type).append(" ")
	 						  .append(today_frmtr.format(today))
	 					 	  .append(" ")
	 						  .append(msg).append("\n").toString();
	try {
		// Uses the platform default charset, so the byte count can differ from the character count
		// for non-ASCII text.
		byte[] bytes = msg.getBytes();
		buffstreams[iLogType].write(bytes,0,bytes.length);
		// Flushing after every entry means the 8 KB buffer only batches a single entry's bytes.
		buffstreams[iLogType].flush();
	} catch (IOException e) {
		e.printStackTrace();
	}
}

//-----------------------------------------------------------------------------
//	addLongLogEntry(short iLogType, char type, String msg)
//		Like addLogEntry, above, this method adds a log entry to the log
//		iLogType; 'type' is any type. For example, INFO, WARNING...
//		However this long version takes a String composed over multiple
//		lines, separated by "\n". The second line and all subsequent lines
//		of text, when placed in the log, are indented past the type and
//		timestamp of the entry.
//-----------------------------------------------------------------------------
public synchronized void addLongLogEntry(short iLogType, char type, String msg)
{
	Calendar calendar = Calendar.getInstance();
	Date today = calendar.getTime();
	SimpleDateFormat today_frmtr = new SimpleDateFormat(DATEFMT_STR);
	String strNewMsg = null;
	int pos = 0;
	int newPos = 0;
	boolean bFirstLine = true;

	if (!bLogIsActive[iLogType]) return;
	checkLogFileDate(iLogType,calendar);	// If date change, new log,
									// possibly closing current log and
									// opening a new log. This will also
									// delete old logs if run on a new day.
	// Indent the text following each '\n'
	for (pos=0;
		 (newPos=msg.indexOf('\n', pos)) != -1; 
		 pos=newPos+1)
	{
		if (bFirstLine == false)
		{
			String temp = new StringBuffer().append(strNewMsg)
									.append("\n").toString();
			// Pads continuation lines by 3 + 22 = 25 spaces, the width of type, space, timestamp
			// and space, so the text lines up under the first line.
			for (int x=0; x<(3+DATEFMT_STR.length()); x++)
				temp = new StringBuffer().append(temp)
									.append(" ").toString();
			strNewMsg = new StringBuffer().append(temp)
							.append(msg.substring(pos, newPos)).toString();
		}
		else strNewMsg = msg.substring(pos, newPos);
		bFirstLine = false;
	}
	// Handles the text after the last newline, or the whole message when it has none; a message
	// ending in '\n' gets no trailing blank line.
	if (pos < msg.length())
	{
		if (bFirstLine) strNewMsg = msg.substring(pos, msg.length());
		else
		{
			String temp = new StringBuffer().append(strNewMsg)
										.append("\n").toString();
			for (int x=0; x<(3+DATEFMT_STR.length()); x++)
				temp = new StringBuffer().append(temp)
										.append(" ").toString();
			strNewMsg = new StringBuffer().append(temp)
								.append(msg.substring(pos, msg.length())).toString();
		}
	}
	// An empty msg leaves strNewMsg null, so the entry text reads "null".
	msg = new StringBuffer().append(type).append(" ")
	 					 .append(today_frmtr.format(today))
	 					 	.append(" ")
	 					 .append(strNewMsg).append("\n").toString();
	try {
		byte[] bytes = msg.getBytes();
		buffstreams[iLogType].write(bytes,0,bytes.length);
		buffstreams[iLogType].flush();
	} catch (IOException e) {
		e.printStackTrace();
	}
}

//-----------------------------------------------------------------------------
//	switchfile(short iLogType, String newbasename)
//		switches log file to 'newbasename.YYYYMMDD' after the 
//	existing buffer is written and closed;  a new buffer is
//	allocated for the new file, newbasename.YYYYMMDD; a '.' is
//	appended to the base name if it does not already end with one
//
//	'newbasename' is fully qualified name of log file to be opened;
//	throws an IOException if a problem opening output stream for new log file
//		a server shutdown should be considered in the event of problems
//-----------------------------------------------------------------------------
public synchronized void switchfile(short iLogType, String newbasename)
															throws IOException
{
	SimpleDateFormat frmtr = new SimpleDateFormat(DATE_EXT_FMT2);
	Calendar calendar = Calendar.getInstance();

	if (!bLogIsActive[iLogType]) return;
	String strExt = frmtr.format(calendar.getTime());
	// The old stream is closed and the log marked inactive before the new file is opened; if the
	// open throws, the log stays inactive and later writes are dropped.
	buffstreams[iLogType].close();
	bLogIsActive[iLogType] = false;
	strLogFileBaseName[iLogType] = newbasename;
	this.strLogFileName[iLogType] = newbasename;
	if (this.strLogFileName[iLogType].charAt(
					this.strLogFileName[iLogType].length() -1) != '.')
		this.strLogFileName[iLogType] = new StringBuffer()
										.append(this.strLogFileName[iLogType])
											.append(".").toString();
	this.strLogFileName[iLogType] = new StringBuffer()
									.append(this.strLogFileName[iLogType])
									.append(strExt).toString();
	buffstreams[iLogType] = new BufferedOutputStream(
										new FileOutputStream(
											strLogFileName[iLogType], true),BUFF_SIZE);
	bLogIsActive[iLogType] = true;
	iLogFileYear[iLogType] = calendar.get(Calendar.YEAR);
	iLogFileMonth[iLogType] = calendar.get(Calendar.MONTH);
	iLogFileDate[iLogType] = calendar.get(Calendar.DAY_OF_MONTH);
}

//-----------------------------------------------------------------------------
//	clearLog(short logpath)
//		reinitializes the log file for activity on the log logpath;
//		clears (empties) the log file and opens a new stream for writing
//		to the file
//
//	'logpath' indicates which log is being cleared;
//-----------------------------------------------------------------------------
public synchronized void clearLog(short logpath) throws IOException
{
	if (!bLogIsActive[logpath]) return;
	buffstreams[logpath].close();
	bLogIsActive[logpath] = false;
	// Opening with append=false truncates the current day's file.
	buffstreams[logpath] = new BufferedOutputStream(
										new FileOutputStream(
							strLogFileName[logpath], false), BUFF_SIZE);
	bLogIsActive[logpath] = true;
}

//-----------------------------------------------------------------------------
//	override of Object finalize
//	closes open file streams
//-----------------------------------------------------------------------------
protected void finalize() throws IOException
{
	for (int i=0; i<NUM_LOGS; i++)
	{
		if (bLogIsActive[i])
		{
			buffstreams[i].close();
			bLogIsActive[i] = false;
		}
	}
}

//-----------------------------------------------------------------------------
//  close(short logpath)
//      closes the log file for activity on the log logpath;
//
//  'logpath' indicates which log is being closed;
//-----------------------------------------------------------------------------
public synchronized void close(short logpath) throws IOException
{
 	if (!bLogIsActive[logpath]) return;
	buffstreams[logpath].close();
	bLogIsActive[logpath] = false;
}

//-----------------------------------------------------------------------------
//  flush(short logpath)
//      flushes the buffer for activity on the log 'logpath';
//
//  'logpath' indicates which log is being flushed;
//-----------------------------------------------------------------------------
public synchronized void flush(short logpath) throws IOException
{
 	if (!bLogIsActive[logpath]) return;
	buffstreams[logpath].flush();
}

//-----------------------------------------------------------------------------
//	userLog()
//
//	returns sorted array of rsLogItem read from the activity log
//	returns null if the log is inactive or there are no log items
//-----------------------------------------------------------------------------
public synchronized rsLogItem[] userLog() throws FileNotFoundException,
															IOException
{
	if (!bLogIsActive[ACT_LOG]) return null;

	// The whole current activity file is read back, even if it spans many entries.
	BufferedInputStream infile = new BufferedInputStream(
						new FileInputStream(strLogFileName[ACT_LOG]),BUFF_SIZE);
	try {
	rsLogItem[] items=null;
	int i=0;
	SimpleDateFormat today_frmtr = new SimpleDateFormat(DATEFMT_STR);
	// buff starts at MAX_BYTES (1000) and grows when one entry's message, including continuation
	// lines, is longer.
	byte[] buff = new byte[MAX_BYTES];
	int ch=0;
	char ch_type;
	Date date=null;

	items = alloc_logs(items);
			// Note that we are reading the entire file.

	// The character ending one entry is the type of the next entry
	for (ch=infile.read(); ch!=-1; )
	{
		ch_type = (char)ch;
		if ((ch=infile.read()) == -1) break;			// skip space
		for (int j=0; j<DATEFMT_STR.length(); j++)
		{
			ch=infile.read();
			if (ch == -1) break;
			buff[j]=(byte)ch;
		}
		if (ch == -1) break;
		String date_str = new String(buff,0,DATEFMT_STR.length());
		try {
			// On a bad timestamp the entry keeps the previous entry's date, or null for the first.
			date = today_frmtr.parse(date_str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if ((ch=infile.read()) == -1) break;			// skip space
		int j=0;

		for (boolean more_to_read=true; more_to_read==true;)
		{
			do {
				ch=infile.read();
				// On end of file the -1 is stored too, then dropped by the j-- below.
				if (j == buff.length) buff = Arrays.copyOf(buff, buff.length * 2);
				buff[j++]=(byte)ch;
			}	while (ch!=-1 && ch!='\n');
			if (ch == -1) { j--; break; }				// end of file, exit 
			ch = infile.read();
			// A following line that starts with a space is treated as a continuation, matching the
			// padding addLongLogEntry writes; the '\n' and the space are kept in the message.
			if (j == buff.length) buff = Arrays.copyOf(buff, buff.length * 2);
			if (ch == (int)' ') buff[j++]=(byte)ch;
				// A line beginning with a space continues the
				// current entry
			else { j--; more_to_read=false; }			// drop the '\n'
		}
		
		// An entry with no message text ends the read, so any entries after it are not returned.
		if (j == 0) break;
		String msg = new String(buff,0,j);

		if (i == items.length) items = alloc_logs(items);

		// Add item to array:
		items[i++] = new rsLogItem(ch_type, date, msg);
	}

	if (i == 0) return null;			// empty log

	// Trims the growth blocks so the sort and the caller see no null slots.
	if (i < items.length)				// Copy used items to new array
	{									// which is sized correctly:
		rsLogItem[] subarray = new rsLogItem[i];

		System.arraycopy(items,0,subarray,0,i);
		rsArray.sort(subarray);
		return subarray;
	}
	else
	{
		rsArray.sort(items);
		return items;
	}
	} finally { infile.close(); }
}

//-----------------------------------------------------------------------------
//	isActive(short logpath)
//-----------------------------------------------------------------------------
public synchronized boolean isActive(short logpath)
{
	return bLogIsActive[logpath];
}

//-----------------------------------------------------------------------------
//	getLogName(short logpath)
//-----------------------------------------------------------------------------
public synchronized String getLogName(short logpath)
{
	return strLogFileName[logpath];
}

//-----------------------------------------------------------------------------
//	(private)
//	alloc_logs() utility method; allocates a new array of NEWBLK_SIZE
//	items, or returns a copy of 'items' grown by NEWBLK_SIZE
//-----------------------------------------------------------------------------
private rsLogItem[] alloc_logs(rsLogItem[] items)
{
	// Grows in fixed steps of 200 slots: 200, 400, 600 and so on.
	if (items == null)		// allocate 
		items = new rsLogItem[NEWBLK_SIZE];
	else			// expand allocation;  new block size is 
	{				// current block size plus new block of NEWBLK_SIZE
		rsLogItem[] tmp = new rsLogItem[items.length + NEWBLK_SIZE];

		System.arraycopy(items,0,tmp,0,items.length);
		items = tmp;
	}
	return items;
}

//-----------------------------------------------------------------------------
//	(private)
//	checkLogFileDate()
//
//	connects current log stream to a new log file and diverts direction of
//	log entries to the new file if date in log file name is not the current
//	date
//-----------------------------------------------------------------------------
private synchronized void checkLogFileDate(short logpath,
											Calendar calendar)
{
	SimpleDateFormat frmtr = new SimpleDateFormat(DATE_EXT_FMT2);
	Date thedate = calendar.getTime();
	int year = calendar.get(Calendar.YEAR);
	int month = calendar.get(Calendar.MONTH);
	int date = calendar.get(Calendar.DAY_OF_MONTH);
	// Compares year, month and day, so a rollover happens on the first write after midnight, not
	// at midnight.
	if (year != iLogFileYear[logpath] ||
			month != iLogFileMonth[logpath] ||
			date != iLogFileDate[logpath])
	{
		// Always inserts a '.', unlike the constructor and switchfile, which add one only when the
		// base name lacks it.
		String filename = new StringBuffer()
							.append(strLogFileBaseName[logpath]).append(".")
							.append(frmtr.format(thedate)).toString();
		BufferedOutputStream tmpstream = null;

		try {
			tmpstream = new BufferedOutputStream(
										new FileOutputStream(
										filename,true),BUFF_SIZE);
		} catch (IOException e) {
			// If the new file cannot be opened the old stream stays in use and the stored date is
			// unchanged, so the next write tries again.
			return;
		}

		try {
			buffstreams[logpath].close();
		} catch (IOException e) { }

		buffstreams[logpath] = tmpstream;
		strLogFileName[logpath] = filename;
		iLogFileYear[logpath] = year;
		iLogFileMonth[logpath] = month;
		iLogFileDate[logpath] = date;
		// Purges run only after a successful rollover.
		purgeOldLogFiles(logpath,calendar);
		purgeOldPrintFiles(calendar);
		purgeOldSfoilogFiles(calendar);
		purgeOldWebLogFiles(calendar);
	}
}

//-----------------------------------------------------------------------------
//	purgeOldLogFiles(short logpath, Calendar calendar)
//	deletes log files dated more than PURGE_AFTER_DAYS before 'calendar'
//-----------------------------------------------------------------------------
private synchronized void purgeOldLogFiles(short logpath, Calendar calendar)
{
	SimpleDateFormat parser = new SimpleDateFormat(DATE_EXT_FMT1);
	Calendar logcal = Calendar.getInstance();
	// Cloned so the caller's Calendar, which still stamps entries, is not shifted back.
	Calendar purgecal = (Calendar) calendar.clone();
	purgecal.add(Calendar.DAY_OF_MONTH, -PURGE_AFTER_DAYS);
	// Forces the Calendar to recompute its fields after add, before before() compares it.
	purgecal.getTime();
	String path;
	String dir;
	String filename;
	// Only '/' is treated as a separator when splitting directory from file name.
	int slash = strLogFileBaseName[logpath].lastIndexOf("/");

	if (slash < 0) {
		dir = ".";
		filename = strLogFileBaseName[logpath];
	} else {
		dir = strLogFileBaseName[logpath].substring(0,slash);
		filename = strLogFileBaseName[logpath]
						.substring(slash+1,strLogFileBaseName[logpath].length());
	}
	filename = new StringBuffer().append(filename).append(".").toString();
	rsLogFilter filter = new rsLogFilter(filename);
	File d = new File(dir);
	String froml[] = d.list(filter);
	for (int i=0; (froml != null) && (i<froml.length); i++)
	{
		// Assumes every name the filter accepts has at least 8 characters after the prefix; a
		// shorter one makes substring throw outside the try and aborts the purge.
		String thedate = froml[i].substring(
							filename.length(),froml[i].length());
		String parsable_date = new StringBuffer()
									.append(thedate.substring(0,4))
									.append("-")
									.append(thedate.substring(4,6))
									.append("-")
									.append(thedate.substring(6,8))
									.toString();
		Date date;
		try {
			date = parser.parse(parsable_date);
		} catch (Exception e) {
			e.printStackTrace(); 
			continue; 
		}
		logcal.setTime(date);
		// With PURGE_AFTER_DAYS 11, a purge on the 20th deletes files dated the 8th and earlier;
		// the file for the 9th stays, since its midnight date is not before the 9th at the current
		// time of day.
		if (logcal.before(purgecal))
		{
			path = new StringBuffer().append(dir).append("/")
							.append(froml[i]).toString();
			try {
				new File(path).delete();
			} catch (Exception e) {
			}
		}
	}
}

//-----------------------------------------------------------------------------
//	purgeOldPrintFiles(Calendar calendar)
//	deletes print files dated more than PURGE_PRINT_AFTER_DAYS before
//	'calendar'
//-----------------------------------------------------------------------------
private synchronized void purgeOldPrintFiles(Calendar calendar)
{
	SimpleDateFormat parser = new SimpleDateFormat(DATE_EXT_FMT1);
	Calendar prtcal = Calendar.getInstance();
	Calendar purgecal = (Calendar) calendar.clone();
	// Keeps about two days of print files, with the same cutoff rule as the log purge.
	purgecal.add(Calendar.DAY_OF_MONTH, -PURGE_PRINT_AFTER_DAYS);
	purgecal.getTime();
	String path;
	String dir;
	String filename;
	int slash = strPrintFileBaseName.lastIndexOf("/");

	if (slash < 0) {
		dir = ".";
		filename = strPrintFileBaseName;
	} else {
		dir = strPrintFileBaseName.substring(0,slash);
		filename = strPrintFileBaseName
							.substring(slash+1,strPrintFileBaseName.length());
	}
	filename = new StringBuffer().append(filename).append(".").toString();
	rsLogFilter filter = new rsLogFilter(filename);
	File d = new File(dir);
	String froml[] = d.list(filter);
	for (int i=0; (froml != null) && (i<froml.length); i++)
	{
		String thedate = froml[i].substring(
							filename.length(),froml[i].length());
		String parsable_date = new StringBuffer()
									.append(thedate.substring(0,4))
									.append("-")
									.append(thedate.substring(4,6))
									.append("-")
									.append(thedate.substring(6,8))
									.toString();
		Date date;
		try {
			date = parser.parse(parsable_date);
		} catch (Exception e) {
			e.printStackTrace(); 
			continue; 
		}
		prtcal.setTime(date);
		if (prtcal.before(purgecal))
		{
			path = new StringBuffer().append(dir).append("/")
							.append(froml[i]).toString();
			try { 
				new File(path).delete();
			} catch (Exception e) {
			}
		}
	}
}

//-----------------------------------------------------------------------------
//	purgeOldSfoilogFiles(Calendar calendar)
//	deletes sfoilog files dated more than PURGE_SFOILOG_AFTER_DAYS before
//	'calendar'
//-----------------------------------------------------------------------------
private synchronized void purgeOldSfoilogFiles(Calendar calendar)
{
	SimpleDateFormat parser = new SimpleDateFormat(DATE_EXT_FMT1);
	Calendar prtcal = Calendar.getInstance();
	Calendar purgecal = (Calendar) calendar.clone();
	purgecal.add(Calendar.DAY_OF_MONTH, -PURGE_SFOILOG_AFTER_DAYS);
	purgecal.getTime();
	String path;
	String dir;
	String filename;

	// Fixed directory, independent of any base name passed to the constructor.
	dir = "/var/adm/nobody";
	filename = "sfoilog";

	filename = new StringBuffer().append(filename).append(".").toString();
	rsLogFilter filter = new rsLogFilter(filename);
	File d = new File(dir);
	String froml[] = d.list(filter);
	for (int i=0; (froml != null) && (i<froml.length); i++)
	{
		String thedate = froml[i].substring(
							filename.length(),froml[i].length());
		String parsable_date = new StringBuffer()
									.append(thedate.substring(0,4))
									.append("-")
									.append(thedate.substring(4,6))
									.append("-")
									.append(thedate.substring(6,8))
									.toString();
		Date date;
		try {
			date = parser.parse(parsable_date);
		} catch (Exception e) {
			e.printStackTrace(); 
			continue; 
		}
		prtcal.setTime(date);
		if (prtcal.before(purgecal))
		{
			path = new StringBuffer().append(dir).append("/")
							.append(froml[i]).toString();
			try { 
				new File(path).delete();
			} catch (Exception e) {
			}
		}
	}
}

//-----------------------------------------------------------------------------
//	purgeOldWebLogFiles(Calendar calendar)
//	deletes web log files in the "logs" directory beside the error log
//	dated more than PURGE_AFTER_DAYS before 'calendar'
//-----------------------------------------------------------------------------
private synchronized void purgeOldWebLogFiles(Calendar calendar)
{
	SimpleDateFormat parser = new SimpleDateFormat(DATE_EXT_FMT3);
	Calendar logcal = Calendar.getInstance();
	Calendar purgecal = (Calendar) calendar.clone();
	purgecal.add(Calendar.DAY_OF_MONTH, -PURGE_AFTER_DAYS);
	purgecal.getTime();
	String path;
	String dir;
	// The web log directory is "logs" beside the error log (index 0), so renaming the error log
	// with switchfile moves where this looks.
	int slash = strLogFileBaseName[0].lastIndexOf("/");

	if (slash < 0) dir = ".";
	else dir = strLogFileBaseName[0].substring(0,slash);
	dir = new StringBuffer().append(dir).append("/logs").toString();
	rsWebLogFilter filter = new rsWebLogFilter();
	File d = new File(dir);
	String froml[] = d.list(filter);
	for (int i=0; (froml != null) && (i<froml.length); i++)
	{
		// Takes everything after the first '.' as a date such as "Jan052024"; names that do not
		// parse are skipped without a trace.
		String thedate = froml[i].substring(froml[i].indexOf(".")+1);
		Date date;
		try {
			date = parser.parse(thedate);
		} catch (Exception e) { 
			continue; 
		}
		logcal.setTime(date);
		if (logcal.before(purgecal))
		{
			path = new StringBuffer().append(dir).append("/")
							.append(froml[i]).toString();
			try { 
				new File(path).delete();
			} catch (Exception e) {
			}
		}
	}
}

}	// end of class rsLogger
