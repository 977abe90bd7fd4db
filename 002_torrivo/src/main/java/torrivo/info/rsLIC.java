/*
 * Records one code level: version and readme strings, an optional activation date and a source
 * code taken from the constants at the end. The date is stored as an rsSimpleDate and converted to
 * a Date on each read. clone copies the date so the two objects do not share it.
 */
package torrivo.info;

import java.util.Calendar;
import java.util.Date;

public class rsLIC implements rsDeepCloneable, java.io.Serializable
{

rsLIC()
{
  strVersion = "";
  strReadme = "";
  datActivated = null;
  sSource = unknown;
}

public final String version()
{
  return(strVersion);
}

public final String readme()
{
  return(strReadme);
}

public final Date activationDate()
{
  if (datActivated != null)
    return(datActivated.asDate());
  else
    return(null);
}

public final short source()
{
  return(sSource);
}

public synchronized void setActivationDate(int year, int month, int day, 
                                           int hour, int minute, int second)
{
  Calendar calendar=Calendar.getInstance();

  // Out-of-range parts are raised to their minimum, and a year at or below 1900 then leaves the
  // date unchanged. Month is zero-based as in Calendar, and clear() zeroes the milliseconds.
  // Example: (1899, 5, 10, 0, 0, 0) is raised to 1900 and changes nothing.
  if (year < 1900)
    year=1900;
  if (month < 0)
    month=0;
  if (day < 1)
    day=1;
    
  // Unspecified date: the activation date is left unchanged.
  if (year == 1900)
    return;
    
  calendar.clear();
  calendar.set(year,month,day,hour,minute,second);
    datActivated=new rsSimpleDate(calendar);
}

public synchronized Object clone()
{
  rsLIC lic=null;
  
  try
    {
    lic=(rsLIC)super.clone();
    if (datActivated != null)
      lic.datActivated=(rsSimpleDate)datActivated.clone();
    }
  catch (CloneNotSupportedException ex) 
     { ex.printStackTrace(System.err); }
  return(lic);
}

  String strVersion;
  String strReadme;
  rsSimpleDate datActivated;
  short sSource;
  public final static short active=     0;
  public final static short previous=   1;
  public final static short next=       2;
  public final static short cdrom=      3;
  public final static short diskette=   4;
  public final static short unknown=    9;
  static final long serialVersionUID = -4650789858452278405L;
}
