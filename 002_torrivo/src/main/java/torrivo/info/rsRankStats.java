package torrivo.info;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Encapsulate rank performance data.
 */

public class rsRankStats implements rsDeepCloneable, Serializable
{

	/**
	 * The rank type constants are 0, 1 and 2; the default constructor leaves the type at 0.
	 */
	public static final short rank_raid_5 = 0;
	public static final short rank_jbod = 1;
	public static final short rank_raid_10 = 2;

	/**
	 * Style selectors for getName; any other value there throws IllegalArgumentException.
	 */
	public static final int SHORT = 0;
	public static final int LONG = 1;

	static final long serialVersionUID = 7064735932058333680L;

	int iLssLa;								/** For sorting  */
	int iRankSecZ;			/** Specified on rank definition  */
	int iRankDDMs;			/** Specified on rank definition   */
	int iRankId;				/** Rank identifier  */
	short sRankType;		/** Rank type constant */
	boolean bStatsAvailable;
	String strRank;
	rsSimpleDate datTimeStamp;	/** Specific time from provider  */
	rsReadWrite rwIOrequests;		/** I/O requests  */
	rsReadWrite rwFBSrequests;	/** FBS only  */
	rsReadWrite rwResponseTime;	/** Response time  */


	public rsRankStats() {
		strRank = "";
		datTimeStamp = new rsSimpleDate();
		iRankSecZ = 0;
		iRankDDMs = 0;
		iRankId = 0;
		iLssLa = 0;
		sRankType = 0;
		bStatsAvailable = false;
		rwIOrequests = new rsReadWrite();
		rwFBSrequests = new rsReadWrite();
		rwResponseTime = new rsReadWrite();
	}

	/**
	 * Public constructor.
	 */
	public rsRankStats(String strOwnerName, Date datStamp,
		int iLssLaddr, int iRankIdentifier, int iDDMs, int iSectorsPerBlock,
		rsReadWrite rsIOs, rsReadWrite rsFBSops, rsReadWrite rsResponse) {

		this.strRank = strOwnerName;
		this.datTimeStamp = new rsSimpleDate(datStamp);
		this.iLssLa = iLssLaddr;
		this.iRankId = iRankIdentifier;
		this.iRankDDMs = iDDMs;
		this.iRankSecZ = iSectorsPerBlock;
		this.rwIOrequests = rsIOs;
		this.rwFBSrequests = rsFBSops;
		this.rwResponseTime = rsResponse;
	}



	/**
	 * Return this ranks symbolic name used in
	 * commands for identification.
	 */
	public final String rankName() {
		return strRank;
	}





	public final String getStimeZone() { return datTimeStamp.timeZone(); }


	/**
	 * Return this timestamp as a Date instance.
	 * @return the time of the statistics in a Date object
	 */
	public final Date timeStamp() {
		return datTimeStamp.asDate();
	}






	/**
	 * Return this statistics timestamp as a
	 * string using the time zone of this format.
	 * If format is true the result is usable in
	 * a statistics filename.
	 */
	public final String getTimeStamp(boolean format)
	{
		Calendar cal = datTimeStamp.asCalendar();
		DateFormat df = null;
		String str = null;
		TimeZone tz = cal.getTimeZone();

		// Calendar months are 0-based, so 1 is added; each field is then padded to two digits,
		// giving "03" for March.
		String date_us = Integer.toString(cal.get(Calendar.MONTH)+1);
		if (date_us.length() < 2)
			date_us = new StringBuffer("0").append(date_us).toString();
		String date_ud = Integer.toString(cal.get(Calendar.DATE));
		if (date_ud.length() < 2)
			date_ud = new StringBuffer("0").append(date_ud).toString();
		String date_uh = Integer.toString(cal.get(Calendar.HOUR_OF_DAY));
		if (date_uh.length() < 2)
			date_uh = new StringBuffer("0").append(date_uh).toString();
		String date_um = Integer.toString(cal.get(Calendar.MINUTE));
		if (date_um.length() < 2)
			date_um = new StringBuffer("0").append(date_um).toString();
		String date_us1 = Integer.toString(cal.get(Calendar.SECOND));
		if (date_us1.length() < 2)
			date_us1 = new StringBuffer("0").append(date_us1).toString();

		// Filename form is "_YYYY-MM-DD_HH-MM-ZONE_", with no seconds and no ':' characters.
		// Example: "_2001-03-05_09-07-EST_".
		if (format) {
			StringBuffer sb = new StringBuffer("_");
			sb.append(cal.get(Calendar.YEAR)).append("-");
			sb.append(date_us).append("-").append(date_ud).append("_");
			sb.append(date_uh).append("-").append(date_um).append("-").append(getName(tz, SHORT, tz.inDaylightTime(cal.getTime()))).append("_");
			str = new String(sb);
		}
		else {
			// Display form is "MMM DD HH:MM:SS ZONE YYYY", with the month name in the default
			// locale.
			df  = new java.text.SimpleDateFormat("MMM ", Locale.getDefault());
			StringBuffer sb = new StringBuffer(df.format(cal.getTime()));
			sb.append(date_ud).append(" ");
			sb.append(date_uh).append(":").append(date_um).append(":").append(date_us1).append(" ");
			sb.append(getName(tz, SHORT, tz.inDaylightTime(cal.getTime()))).append(" ");
			sb.append(cal.get(Calendar.YEAR));
			str = new String(sb);
		}
		return str;
	}


	/**
	 * Return the display name for the given time zone, style, and daylight savings
	 * mode.
	 * @param tz the time zone.
	 * @param style the style either <code>SHORT</code> or <code>LONG</code>.
	 * @param daylightSavings <code>true</code> if daylight savings is desired.
	 * @return the display name for the given time zone, style, and daylight
	 * savings - <code>daylightSavings</code>.
	 * @throws IllegalArgumentException if <code>style</code> is neither
	 * <code>SHORT</code> nor <code>LONG</code>.
	 */
	public final String getName(TimeZone tz, int style, boolean daylightSavings) {
		if (style != SHORT && style != LONG) {
			throw new IllegalArgumentException("Illegal style: "+style);
		}

		// The pattern is applied after construction, once the style is known.
		SimpleDateFormat formatter = new SimpleDateFormat();
		SimpleTimeZone stz;

		// A zone whose daylight period runs from January 1 to February 1 is built, so formatting a
		// January date gives the daylight name.
		if (daylightSavings && tz.useDaylightTime()) {
			stz = new SimpleTimeZone(tz.getRawOffset(), tz.getID(),
									 Calendar.JANUARY, 1, 0, 0,
									 Calendar.FEBRUARY, 1, 0, 0);
		} else {
			// With no daylight rules the zone always formats with its standard name.
			stz = new SimpleTimeZone(tz.getRawOffset(), tz.getID());
		}

		String pattern = (style == LONG) ? "zzzz" : "z";
		formatter.applyPattern(pattern);
		formatter.setTimeZone(stz);

		// Jan 11, 1970 lies inside the daylight period of the zone built above
		Date now = new Date(10*24*3600000L);
		return formatter.format(now);
	}


	/**
	 * Return the physical LSS number where this rank is
	 * located. This value can be used to index reourcs
	 * later to establish relationships.
	 */
	public final int lssAddress() {
		return iLssLa;
	}


	/**
	 * Return the logical rank indentification or id.
	 */
	public final int rankId() {
		return iRankId;
	}


	/**
	 * Return the number of disk drives that make up
	 * the physical rank.
	 */
	public final int numberOfDDMs() {
		return iRankDDMs;
	}



	/**
	 * Return the sector size.
	 */
	public final int sectorSize() {
		return iRankSecZ;
	}



	/**
	 * Return the rank type as a constant.
	 */
	public final short rankType() {
		return sRankType;
	}



	/**
	 * Return true if this object contains valid statistics information.
	 */
	public boolean isInformationAvailable() {
		boolean bool = false;
		if (bStatsAvailable == true) {
			bool = true;
		}
		return bool;
	}


	/**
	 * Return the IO requests.
	 */
	public final rsReadWrite ioRequests() { return rwIOrequests; }


	/**
	 * Return the FBS Ops.
	 * Valid for fb only.
	 */
	public final rsReadWrite fbsOps() { return rwFBSrequests; }


	/**
	 * Return the response time.
	 */
	public final rsReadWrite responseTime() { return rwResponseTime; }



	/** Creates and returns a deep copy of this.
     * Uses the clone method of the super class for the this object level.
	 */
	public synchronized Object clone() {

		rsRankStats rsCopy = null;

		try {
			rsCopy = (rsRankStats) super.clone();
			rsCopy.datTimeStamp = (rsSimpleDate) datTimeStamp.clone();
			rsCopy.rwIOrequests = (rsReadWrite) rwIOrequests.clone();
			rsCopy.rwFBSrequests = (rsReadWrite) rwFBSrequests.clone();
			rsCopy.rwResponseTime = (rsReadWrite) rwResponseTime.clone();
			}
		catch (CloneNotSupportedException e) {
			e.printStackTrace(System.err);
		}

		return (Object)rsCopy;
	}

}
