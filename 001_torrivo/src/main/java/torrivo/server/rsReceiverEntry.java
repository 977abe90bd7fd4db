/*
 * Tracks one statistics receiver, identified by the host and port in its rsStatsConfig, and
 * schedules its periodic offloads. setNextStartTime places the next start on a grid of the
 * configured frequency. markOffloadSuccessful records each outcome, and isReceiverActive uses
 * those outcomes to decide whether the receiver still counts. Entries order by rounded next start
 * time and are equal by host and port. The rsDataSender is built lazily and is not carried into
 * clones.
 */
package torrivo.server;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import torrivo.info.rsStatsConfig;
import torrivo.tools.rsComparable;

public class rsReceiverEntry implements Serializable, Cloneable, rsComparable
{
  rsStatsConfig scConfig;
  Calendar      calNextStart;
  Calendar      calLastSuccess;
  /**
   * Failures counted by markOffloadSuccessful; only reset clears it, a later success does not.
   */
  int           iErrCount;
  rsDataSender  dsOffload;

  public rsReceiverEntry (rsStatsConfig scConfigIn)
  {
    scConfig = scConfigIn;
    calLastSuccess = null;
    calNextStart = null;
    iErrCount = 0;
    dsOffload = null;
  }

  /**
   * Builds the sender eagerly so the time-outs can be applied; with a null config getSender yields
   * null and the time-outs are skipped.
   */
  public rsReceiverEntry (rsStatsConfig scConfigIn , int iConnectTimeOut , int iResponseTimeOut)
  {
    this (scConfigIn);
    getSender ();
    if (dsOffload != null)
     {
      dsOffload.setConnectTimeOut (iConnectTimeOut);
      dsOffload.setResponseTimeOut (iResponseTimeOut);
     }
  }

  public final String getName ()
  {
    return new StringBuffer().append(scConfig.receiver()).append(":").append(scConfig.portNumber()).toString();
  }

  /**
   * Returns a clone, so changes made by the caller do not reach this entry.
   */
  public final rsStatsConfig getConfig ()
  { return (rsStatsConfig) scConfig.clone(); }

  public final rsDataSender getSender ()
  {
    if ((dsOffload == null) && (scConfig != null)) dsOffload = new rsDataSender(scConfig.receiver() , scConfig.portNumber());
    return dsOffload;
  }

  public final Calendar getNextStartTime ()
  {
    if (calNextStart == null) return null;
    // Works on a copy so the stored time is unchanged; minute 7 gives (420+150)/300 = 1.9 → 5,
    // minute 8 gives 2.1 → 10, and minute 58 gives 60, which the lenient Calendar carries into the
    // next hour.
    Calendar cal = (Calendar)calNextStart.clone();
    // round the minutes to the nearest 5 minute mark
    cal.set(Calendar.MINUTE , (int)((cal.get(Calendar.MINUTE) * 60 + 150) / 300.0) * 5);
    cal.set(Calendar.SECOND , 0);
    cal.set(Calendar.MILLISECOND , 0);
    return cal;
  }

  public final int getErrorCount ()
  {
    return iErrCount;
  }

  public final boolean isReceiverActive ()
  {
    boolean bActive = true;
    // Inactive only when a success is on record, at least 3 failures are counted and that success
    // is 10800000 ms (3 hours) or more ago; an entry that never succeeded stays active.
    if ((calLastSuccess != null) && (iErrCount >= 3) && ((System.currentTimeMillis() - calLastSuccess.getTime().getTime()) >= 10800000l)) bActive = false;
    return bActive;
  }

  public final synchronized void setNextStartTime ()
  {
    Calendar cal = null;
    int      iFreq = 300;
    if (calNextStart == null)
     {
      // First run: the interval is at least 300 s and must divide an hour evenly, else it falls
      // back to 300, so starts fall on a fixed grid within each hour.
      iFreq = Math.max (iFreq , scConfig.frequency());
      if ((3600 % iFreq) != 0) iFreq = 300;
      cal = Calendar.getInstance();
      cal.setTime(new Date());
      // Rounds up to the next grid point; at 10:07:30 with 900 s, ceil(450/900)*900/60 = 15,
      // giving 10:15:00.
      cal.set(Calendar.MINUTE , (int)(Math.ceil((double)(cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND)) / iFreq) * iFreq) / 60);
      cal.set(Calendar.SECOND , 0);
      cal.set(Calendar.MILLISECOND , 0);
     }
    else
     {
      cal = (Calendar)calNextStart.clone();
      iFreq = scConfig.frequency();
      long lTime = System.currentTimeMillis();
      // Skips whole intervals already passed, then one more if still behind now; 10:15 with 300 s
      // at 10:27 adds 600 s to 10:25, then 300 s to 10:30.
      cal.add(Calendar.SECOND , (int)((lTime - cal.getTime().getTime()) / 1000L / iFreq) * iFreq);
      if (cal.getTime().getTime() < lTime) cal.add(Calendar.SECOND , iFreq);
     }
    calNextStart = cal;
    long lTime = System.currentTimeMillis();
    // Nudges the start by one interval based on its rounded value; at 10:07 with 300 s, 10:10 is
    // later so it drops to 10:05, which is not later, so it returns to 10:10.
    if (getNextStartTime().getTime().getTime() > lTime) calNextStart.add(Calendar.SECOND , -scConfig.frequency());
    if (getNextStartTime().getTime().getTime() <= lTime) calNextStart.add(Calendar.SECOND , scConfig.frequency());
    // On first scheduling the last success is seeded with the start time, so isReceiverActive
    // measures from there.
    if (calLastSuccess == null) calLastSuccess = cal;
  }

  public final synchronized void reset (boolean bSetNextRun)
  {
    calLastSuccess = null;
    calNextStart = null;
    iErrCount = 0;
    dsOffload = null;
    if (bSetNextRun) setNextStartTime();
  }
  public final synchronized void markOffloadSuccessful (boolean bSuccess)
  {
    // A success records the scheduled start rather than the actual time; a failure leaves
    // calLastSuccess as it was.
    if (bSuccess) calLastSuccess = calNextStart;
    else iErrCount++;
  }

  /**
   * Compares only host and port, the pair getName shows; false when either config is null.
   */
  public boolean equals (Object ob)
  {return ((ob instanceof rsReceiverEntry) && (scConfig != null) && (((rsReceiverEntry)ob).scConfig != null) && (scConfig.portNumber() == ((rsReceiverEntry)ob).scConfig.portNumber()) && (scConfig.receiver().equals(((rsReceiverEntry)ob).scConfig.receiver())));}

  public int compareTo (Object obj)
  {
    int iCmp = 0;
    Calendar cal1 = getNextStartTime();
    Calendar cal2 = ((rsReceiverEntry)obj).getNextStartTime();
    // Orders by rounded next start, with unscheduled entries first.
    if ((cal1 == null) && (cal2 == null)) iCmp =  0;
    else if (cal1 == null) iCmp = -1;
    else if (cal2 == null) iCmp =  1;
    else    iCmp = (int)(cal1.getTime().getTime() - cal2.getTime().getTime());
    return iCmp;
  }

  public synchronized Object clone ()
  {
    rsReceiverEntry recvNew = null;
    try
     {
      recvNew = (rsReceiverEntry)super.clone();
      if (scConfig != null) recvNew.scConfig = (rsStatsConfig)this.scConfig.clone();
      if (calNextStart != null) recvNew.calNextStart = (Calendar)calNextStart.clone();
      if (calLastSuccess != null) recvNew.calLastSuccess = (Calendar)calLastSuccess.clone();
      // The copy builds its own sender on demand instead of sharing this one.
      recvNew.dsOffload = null;
     }
    catch (CloneNotSupportedException ce) {ce.printStackTrace(System.err);}
    return recvNew;
  }
}
