package torrivo.info;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 Object to hold date/time information used in point-in-time copy scenarios.

 Objects of this type provide for storage of, and conversion to useful
 forms of, this time data.
*/
public class rsSimpleDate implements rsDeepCloneable, Serializable
{
/** Four-digit year. */
int iYear;

/** Month of the year (0 - 11, as in Calendar). */
int iMonth;

/** Day of the month (1 - 31). */
int iDay;

/** Hour of the day in 24-hour format (0 - 23). */
int iHour;

/** Minute (0 - 59). */
int iMinute;

/** Second (0 - 59). */
int iSecond;

/** Time zone offset from GMT (in ms). */
int iZoneOffset;

/** Daylight Saving Time offset (in ms). */
int iDstOffset;

/** Name of the time zone in effect. */
String
    strTimeZone;

/** @serial Serialization version. */
static final long serialVersionUID = 3046853764707792190L;

/**
 Constructor for the class.  Initializes to the current date and time.
*/
rsSimpleDate()
{
Calendar
    calNow;

    // Captures the zone and DST offsets in force at this instant, together with the default zone's
    // ID.
    calNow = Calendar.getInstance();
    calNow.setTime(new Date());

    iYear    = calNow.get(Calendar.YEAR );
    iMonth   = calNow.get(Calendar.MONTH );
    iDay     = calNow.get(Calendar.DAY_OF_MONTH );
    iHour    = calNow.get(Calendar.HOUR_OF_DAY );
    iMinute  = calNow.get(Calendar.MINUTE );
    iSecond  = calNow.get(Calendar.SECOND );
    iZoneOffset = calNow.get(Calendar.ZONE_OFFSET);
    iDstOffset = calNow.get(Calendar.DST_OFFSET);
    strTimeZone = calNow.getTimeZone().getID();
}   //constructor

/**
 Constructor for the class.  All numeric values are set to the given value,
 and the time zone to the default time zone.
*/
rsSimpleDate(int iNulls)
{
    // Every numeric field, including the month and both offsets, gets the same value, so the
    // result is a marker and not a valid date; asDate() would have Calendar interpret it
    // leniently.
    iYear = iNulls;
    iMonth = iNulls;
    iDay = iNulls;
    iHour = iNulls;
    iMinute = iNulls;
    iSecond = iNulls;
    iZoneOffset = iNulls;
    iDstOffset = iNulls;
    strTimeZone = TimeZone.getDefault().getID();
}   //constructor

/**
 Constructor for the class.

 @param calTimestamp Calendar object to use to initialize date and time.
*/
rsSimpleDate(Calendar calTimestamp)
{
    iYear = calTimestamp.get(Calendar.YEAR);
    iMonth = calTimestamp.get(Calendar.MONTH);
    iDay = calTimestamp.get(Calendar.DAY_OF_MONTH);
    iHour = calTimestamp.get(Calendar.HOUR_OF_DAY);
    iMinute = calTimestamp.get(Calendar.MINUTE);
    iSecond = calTimestamp.get(Calendar.SECOND);
    iZoneOffset = calTimestamp.get(Calendar.ZONE_OFFSET);
    iDstOffset = calTimestamp.get(Calendar.DST_OFFSET);
    strTimeZone = calTimestamp.getTimeZone().getID();
}   //constructor

/**
 Constructor for the class.

 @param dateTimestamp Date object to use to initialize date and time.
*/
rsSimpleDate(Date dateTimestamp)
{
Calendar
    calTemp;

    calTemp = Calendar.getInstance();
    calTemp.setTime(dateTimestamp);

    iYear = calTemp.get(Calendar.YEAR);
    iMonth = calTemp.get(Calendar.MONTH);
    iDay = calTemp.get(Calendar.DAY_OF_MONTH);
    iHour = calTemp.get(Calendar.HOUR_OF_DAY);
    iMinute = calTemp.get(Calendar.MINUTE);
    iSecond = calTemp.get(Calendar.SECOND);
    iZoneOffset = calTemp.get(Calendar.ZONE_OFFSET);
    iDstOffset = calTemp.get(Calendar.DST_OFFSET);
    strTimeZone = calTemp.getTimeZone().getID();
}   //constructor

/**
 Returns the year associated with this date/time specification.

 @return A 4-digit year index.
*/
public final int year()
    { return iYear; }

/**
 Returns the month associated with this date/time specification.

 @return Month index in the range 0 - 11.
*/
public final int month()
    { return iMonth; }

/**
 Returns the day of the month for this date/time specification.

 @return Day of the month.
*/
public final int day()
    { return iDay; }

/**
 Returns the hour of the day for this date/time specification.

 @return Hour of the day (0 - 23).
*/
public final int hour()
    { return iHour; }

/**
 Return the minute of the hour for this date/time specification.

 @return Minute (0 - 59) of the hour.
*/
public final int minute()
    { return iMinute; }

/**
 Returns the second of the minute for this date/time specification.

 @return Second of the minute for this date/time specification.
*/
public final int second()
    { return iSecond; }

/**
 Returns the time zone associated with this date/time specification.

 @return Time zone applicable to this date and time.
*/
public final String timeZone()
    { return strTimeZone; }

/**
 Returns the date/time specification, as specified by the current
 object, in the form of a Calendar object.

 @return Date/time specification, as specified by the current
 object, in the form of a Calendar object.
*/
public final Calendar asCalendar()
{
java.util.Calendar
    timestamp = Calendar.getInstance();
TimeZone
    tzZone;

    // clear() drops the current time so that unset fields such as milliseconds become zero.
    timestamp.clear();
    // The stored offsets are set explicitly so the wall-clock fields are read as they were
    // recorded rather than in the default zone's current rules.
    timestamp.set(Calendar.ZONE_OFFSET, iZoneOffset);
    timestamp.set(Calendar.DST_OFFSET, iDstOffset);
    timestamp.set(iYear,
                  iMonth,
                  iDay,
                  iHour,
                  iMinute,
                  iSecond);

    // An unknown zone ID makes TimeZone.getTimeZone return GMT rather than null, so the zone is
    // always replaced.
    tzZone = TimeZone.getTimeZone(strTimeZone);

    // Changing the zone after the fields are set can change how those fields are interpreted when
    // the Calendar is next computed.
    if ( tzZone != null )
        timestamp.setTimeZone(tzZone);

    return timestamp;
}   //asCalendar

/**
 Returns the date specification in the form of a java.util.Date object.

 @return Date specification in the form of a java.util.Date object.
*/
public final Date asDate()
{
// Unlike asCalendar(), no zone is applied; the result rests only on the stored zone and DST
// offsets.
Calendar timestamp = Calendar.getInstance();

    timestamp.clear();
    timestamp.set(Calendar.ZONE_OFFSET, iZoneOffset);
    timestamp.set(Calendar.DST_OFFSET, iDstOffset);
    timestamp.set(iYear,
                  iMonth,
                  iDay,
                  iHour,
                  iMinute,
                  iSecond);

    return timestamp.getTime();
}   //asDate

/**
 Sets the date components of this object.  Note that the
 time zone isn't set by this call.

 @param iYear Four-digit year.
 @param iMonth Month of the year (0 - 11).
 @param iDay Day of the month (1 - 31).
 @param iHour Hour of the day in 24-hour format (0 - 23).
 @param iMinute Minute (0 - 59).
 @param iSecond Second (0 - 59).
*/
public synchronized void set
( int iYear, int iMonth, int iDay, int iHour, int iMinute, int iSecond )
{
    // Offsets and zone name are left unchanged, so the new time is read with the old zone.
    this.iYear      = iYear;
    this.iMonth     = iMonth;
    this.iDay       = iDay;
    this.iHour      = iHour;
    this.iMinute    = iMinute;
    this.iSecond    = iSecond;
}   //set

/**
 Sets the components of this object from the components of a Calendar object.

 @param calTimestamp Calendar object to use to initialize all date and
 time components.
*/
public synchronized void set(Calendar calTimestamp)
{
    iYear = calTimestamp.get(Calendar.YEAR);
    iMonth = calTimestamp.get(Calendar.MONTH);
    iDay = calTimestamp.get(Calendar.DAY_OF_MONTH);
    iHour = calTimestamp.get(Calendar.HOUR_OF_DAY);
    iMinute = calTimestamp.get(Calendar.MINUTE);
    iSecond = calTimestamp.get(Calendar.SECOND);
    iZoneOffset = calTimestamp.get(Calendar.ZONE_OFFSET);
    iDstOffset = calTimestamp.get(Calendar.DST_OFFSET);
    strTimeZone = calTimestamp.getTimeZone().getID();
}   //set

/**
 Sets the components of this object from the components of a Date object.

 @param dateTimestamp Date object to use to set all date/time components.
*/
public synchronized void set(Date dateTimestamp)
{
Calendar
    calTemp;

    calTemp = Calendar.getInstance();
    calTemp.setTime(dateTimestamp);

    iYear = calTemp.get(Calendar.YEAR);
    iMonth = calTemp.get(Calendar.MONTH);
    iDay = calTemp.get(Calendar.DAY_OF_MONTH);
    iHour = calTemp.get(Calendar.HOUR_OF_DAY);
    iMinute = calTemp.get(Calendar.MINUTE);
    iSecond = calTemp.get(Calendar.SECOND);
    iZoneOffset = calTemp.get(Calendar.ZONE_OFFSET);
    iDstOffset = calTemp.get(Calendar.DST_OFFSET);
    strTimeZone = calTemp.getTimeZone().getID();
}   //set

/**
 Sets the year part of this object's date.

 @param iYear 4-digit year.
*/
public synchronized void setYear(int iYear)
    { this.iYear = iYear; }

/**
 Sets the month part of this object's date.

 @param iMonth Month of the year (0 - 11).
*/
public synchronized void setMonth(int iMonth)
    { this.iMonth = iMonth; }

/**
 Sets the day part of this object's date.

 @param iDay Day of the month.
*/
public synchronized void setDay(int iDay)
    { this.iDay = iDay; }

/**
 Sets the hour of the day in this object's time specification.

 @param iHour Hour of the day (0 - 23).
*/
public synchronized void setHour(int iHour)
    { this.iHour = iHour; }

/**
 Sets the minutes of the hour in this object's time specification.

 @param iMinute Minute.
*/
public synchronized void setMinute(int iMinute)
    { this.iMinute = iMinute; }

/**
 Sets the seconds part of a time value in this object.

 @param iSecond seconds part of a time.
*/
public synchronized void setSecond(int iSecond)
    { this.iSecond = iSecond; }

/**
 Sets the time zone for this object.

 @param strZoneName Name of the time zone.
*/
public synchronized void setTimeZone(String strZoneName)
    { this.strTimeZone = strZoneName; }

/**
 Sets the time zone for this object.

 @param tzZone Time zone for this object.
*/
public synchronized void setTimeZone(TimeZone tzZone)
    { strTimeZone = tzZone.getID(); }

/**
 Creates an identical copy of this object.  The time zone name is
 copied into a new string.

 @return Independent clone of this object.
*/
public synchronized Object clone()
{
rsSimpleDate sdReturn = null;

    try
    {
        sdReturn = (rsSimpleDate)super.clone();
        // A null zone name would make this throw NullPointerException; setTimeZone(String) accepts
        // null.
        sdReturn.strTimeZone = new String(strTimeZone);
    }   //try
    catch ( CloneNotSupportedException e )
    {
        // Only printed; null is returned to the caller.
        e.printStackTrace(System.err);
    }

    return sdReturn;
}   //clone

}   //rsSimpleDate
