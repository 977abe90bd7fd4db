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
 * This object contains the field values for data-transfer statistics 
 * by peer-to-peer remote copy (PPRC) links.
 */

public class rsPPRCStats implements rsDeepCloneable, Serializable {

	int                 iLinkType = 0;
	int                 iByteIncrement = 0;
	int                 iTimeIncrement = 0;
	short				sInterfaceID = 0;
	rsReadWrite         rwECKDByteCount = null;
	rsReadWrite         rwECKDOps = null;
	rsReadWrite         rwECKDTime = null;
	rsReadWrite         rwPPRCByteCount = null;
	rsReadWrite         rwPPRCOps = null;
	rsReadWrite         rwPPRCTime = null;
	rsReadWrite         rwSCSIByteCount = null;
	rsReadWrite         rwSCSIOps = null;
	rsReadWrite         rwSCSITime = null;
	rsSimpleDate        datTimeStamp = null;
	boolean				bAvailable = false;
	
	static final long serialVersionUID = -4329378463304637450L;

	/** name style SHORT : LONG */
	public static final int SHORT = 0;
	public static final int LONG  = 1;
	

	/** Creates an empty statistics object */
	public rsPPRCStats() {
		// All counters start as empty objects, so the accessors never return null before the data
		// is filled in.
		iLinkType = iByteIncrement = iTimeIncrement = 0;
		rwECKDByteCount = new rsReadWrite();
		rwECKDOps = new rsReadWrite();
		rwECKDTime = new rsReadWrite();
		rwPPRCByteCount = new rsReadWrite();
		rwPPRCOps = new rsReadWrite();
		rwPPRCTime = new rsReadWrite();
		rwSCSIByteCount = new rsReadWrite();
		rwSCSIOps = new rsReadWrite();
		rwSCSITime = new rsReadWrite();
		datTimeStamp = new rsSimpleDate();
		bAvailable = false;
	}
	
	/**
	 * Return an integer value indicating the type of link.
	 *
	 * @return An integer value indicating the type of link.
	 */
	public final int linkType() {
		return iLinkType;
	}

	/**
	 * Return an integer value indicating the data block size.
	 *
	 * @return An integer value indicating the data block size.
	 */
	public final int byteIncrement() {
		return iByteIncrement;
	}

	/**
	 * Return an integer value indicating the time interval.
	 *
	 * @return An integer value indicating the time interval.
	 */
	public final int timeIncrement() {
		return iTimeIncrement;
	}
	
	/** Returns monitored interface */
	public final short interfaceID() {
		return sInterfaceID;
	}

	/**
	 * Return the ECKD byte count.
	 *
	 * @return The ECKD byte count.
	 */
	public final rsReadWrite ECKDByteCount() {
		return rwECKDByteCount;
	}

	/**
	 * Return the ECKD Ops.
	 *
	 * @return The ECKD Ops.
	 */
	public final rsReadWrite ECKDOps() {
		return rwECKDOps;
	}

	/**
	 * Return the ECKD time.
	 *
	 * @return The ECKD time.
	 */
	public final rsReadWrite ECKDTime() {
		return rwECKDTime;
	}
	/**
	 * Return the PPRC byte count.
	 *
	 * @return The PPRC byte count.
	 */
	public final rsReadWrite PPRCByteCount() {
		return rwPPRCByteCount;
	}

	/**
	 * Return the PPRC Ops.
	 *
	 * @return The PPRC Ops.
	 */
	public final rsReadWrite PPRCOps() {
		return rwPPRCOps;
	}

	/**
	 * Return the PPRC time.
	 *
	 * @return The PPRC time.
	 */
	public final rsReadWrite PPRCTime() {
		return rwPPRCTime;
	}
	
	/**
	 * Return the SCSI byte count.
	 *
	 * @return The SCSI byte count.
	 */
	public final rsReadWrite SCSIByteCount() {
		return rwSCSIByteCount;
	}

	/**
	 * Return the SCSI Ops.
	 *
	 * @return The SCSI Ops.
	 */
	public final rsReadWrite SCSIOps() {
		return rwSCSIOps;
	}

	/**
	 * Return the SCSI time.
	 *
	 * @return The SCSI time.
	 */
	public final rsReadWrite SCSITime() {
		return rwSCSITime;
	}
	
	/**
	 *  Truth function that determines if the statistics are available.
	 */ 
	public boolean isInformationAvailable() {
		return bAvailable;
	}

	/**  Return the date stamp for when the data was captured.*/
	public final Date timeStamp() {
		return datTimeStamp.asDate();
	}
	
	/**
	 *  Return date stamp as a string.  If bInFile is set, the string is
	 *  formed for use in file names, otherwise for display.
	 */
	public final String getTimeStamp(boolean bInFile) {
		String sTimeStamp, sMonth, sDay, sHour, sMinute, sSecond;
		Calendar gc = datTimeStamp.asCalendar();
		TimeZone tz = gc.getTimeZone();

		// Calendar months start at 0, so 1 is added; each field is then padded to two digits, for
		// example 3 becomes "03".
		sMonth = Integer.toString(gc.get(Calendar.MONTH)+1);
		if (sMonth.length() < 2) sMonth = "0"+sMonth;

		sDay = Integer.toString(gc.get(Calendar.DAY_OF_MONTH));
		if (sDay.length() < 2) sDay = "0"+sDay;

		sHour = Integer.toString(gc.get(Calendar.HOUR_OF_DAY));
		if (sHour.length() < 2) sHour = "0"+sHour;

		sMinute = Integer.toString(gc.get(Calendar.MINUTE));
		if (sMinute.length() < 2) sMinute = "0"+sMinute;

		sSecond = Integer.toString(gc.get(Calendar.SECOND));
		if (sSecond.length() < 2) sSecond = "0"+sSecond;

		if (bInFile) {
			// The file-name form looks like "_2000-03-07_09-05-EST_": it has no seconds and uses
			// no characters that are awkward in file names.
			sTimeStamp = new String("_" +
				gc.get(Calendar.YEAR) + "-" +
				sMonth + "-" +
				sDay + "_" +
				sHour + "-" +
				sMinute + "-" +
				getName(tz, SHORT, tz.inDaylightTime(gc.getTime()))+"_");
		}
		else {
			// The display form looks like "Mar 07 09:05:30 EST 2000", with the month name in the
			// default locale.
			DateFormat df = new SimpleDateFormat("MMM ", Locale.getDefault());
			sTimeStamp = new String(df.format(gc.getTime()) +
				sDay + " " + sHour + ":" + sMinute + ":" + sSecond + " " +
				getName(tz, SHORT, tz.inDaylightTime(gc.getTime())) + " " +
				gc.get(Calendar.YEAR));
		}
	    return sTimeStamp;
	}
	
	/**
	 *  Return DLS dependent time zone name
	 */
	public String getName(TimeZone tz, int style, boolean dst) {
		if (style != SHORT && style != LONG) {
			throw new IllegalArgumentException("Illegal style: " + style);
		}

		SimpleDateFormat f = new SimpleDateFormat();
		SimpleTimeZone stz;
	    // The rule puts daylight time in effect through January, so formatting the fixed date
	    // below gives the daylight zone name.
	    if (dst && tz.useDaylightTime())
			// Zone with daylight time in effect on the formatted date below
			stz = new SimpleTimeZone(tz.getRawOffset(), tz.getID(), 
				0, 1, 0, 0, 1, 1, 0, 0);
		else
			stz = new SimpleTimeZone(tz.getRawOffset(), tz.getID());
		f.applyPattern((style == SHORT) ? "z" : "zzzz");
		f.setTimeZone(stz);
		// The date is 10 days after the epoch, which falls in January and so inside the daylight
		// period set above; only the zone name in the output is used.
		return f.format(new Date(10*24*3600*1000L));
	}
	
	// ---[ Methods promised in the rsDeepCloneable interface ]--------

	/**
	 *  Return a deep clone of this object.  java.lang.Object clone() will 
	 *  be cloned for all the primitive members.  All embedded counters and
	 *  the time stamp are cloned.
	 */
	public synchronized Object clone() {
		rsPPRCStats pc = null;
		try {
			// Clone base class
			pc = (rsPPRCStats)super.clone();

			// Clone reference objects
			pc.rwECKDByteCount = (rsReadWrite)rwECKDByteCount.clone();
			pc.rwECKDOps = (rsReadWrite)rwECKDOps.clone();
			pc.rwECKDTime = (rsReadWrite)rwECKDTime.clone();
			pc.rwPPRCByteCount = (rsReadWrite)rwPPRCByteCount.clone();
			pc.rwPPRCOps = (rsReadWrite)rwPPRCOps.clone();
			pc.rwPPRCTime = (rsReadWrite)rwPPRCTime.clone();
			pc.rwSCSIByteCount = (rsReadWrite)rwSCSIByteCount.clone();	
			pc.rwSCSIOps = (rsReadWrite)rwSCSIOps.clone();
			pc.rwSCSITime = (rsReadWrite)rwSCSITime.clone();
			pc.datTimeStamp = (rsSimpleDate)datTimeStamp.clone();
		} catch (CloneNotSupportedException cne) {  }
		return pc;
	}

} // End of rsPPRCStats
