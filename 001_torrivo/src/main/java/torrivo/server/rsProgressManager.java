package torrivo.server;

import java.util.Enumeration;
import java.util.Hashtable;

import torrivo.tools.rsProgress;
import torrivo.tools.rsProgressConsumer;
import torrivo.tools.rsTimings;

/**
 * The <CODE>rsProgressManager</CODE> class keeps a progress object for
 * each thread that processes a request, wakes the waiters of a thread's
 * notifier on each change of its progress, and learns the timings of the
 * actions from the completed runs.
 */
class rsProgressManager
implements rsTimings, rsProgressConsumer
{
  /**
   * Keyed by thread name: registering a name again replaces its progress and notifier.
   */
  private Hashtable htProgress;   // thread name -> rsProgress
  private Hashtable htNotifier;   // thread name -> notifier
  private Hashtable htActTime;    // action name -> Integer (ms)
  private Hashtable htSubActTime; // action name -> Integer (ms)

  private static final int iDefaultActTime    = 2000;
  private static final int iDefaultSubActTime = 1000;

  rsProgressManager ()
  {
    htProgress = new Hashtable();
    htNotifier = new Hashtable();
    htActTime = new Hashtable();
    htSubActTime = new Hashtable();
  }

  public synchronized void registerThread (Thread thrd)
  {
    htProgress.put(thrd.getName() , new rsProgress(this , this));
    htNotifier.put(thrd.getName() , new Object());
  }

  public void unregisterThread (String strName)
  {
    Object objNotifier;
    synchronized (this)
     {
      htProgress.remove(strName);
      objNotifier = htNotifier.remove(strName);
     }
    // Woken after removal, outside the manager's lock, so waiters see the thread gone.
    wake(objNotifier);
  }

  public synchronized rsProgress getProgressObj (String strName)
  { return (rsProgress)htProgress.get(strName); }

  public synchronized Object getProgressNotifier (String strName)
  { return htNotifier.get(strName); }

  public void progressChanged (rsProgress prog)
  {
    Object objNotifier = null;
    synchronized (this)
     {
      // Found by identity, by scanning all entries.
      for (Enumeration en = htProgress.keys(); en.hasMoreElements(); )
       {
        Object objKey = en.nextElement();
        if (htProgress.get(objKey) == prog)
         objNotifier = htNotifier.get(objKey);
       }
     }
    // Notified outside the manager's lock, so both locks are never held together.
    wake(objNotifier);
  }

  public synchronized int getActionTiming (String strAction)
  {
    Integer i = (Integer)htActTime.get(strAction);
    return (i == null) ? iDefaultActTime : i.intValue();
  }

  public synchronized int getSubActTiming (String strAction)
  {
    Integer i = (Integer)htSubActTime.get(strAction);
    return (i == null) ? iDefaultSubActTime : i.intValue();
  }

  // averages the measured times of a completed run into the timings
  public synchronized void adjustTimings (String strName)
  {
    // Does nothing for an unknown name, so it must run before unregisterThread.
    rsProgress rp = (rsProgress)htProgress.get(strName);
    if (rp == null) return;
    for (int i = 0; i < rp.getNumberOfActions(); i++)
     {
      int iAct = rp.getActionElapsed(i);
      int iSub = rp.getSubActElapsed(i);
      String strAction = rp.getActionName(i);
      if (iSub >= 0)
       {
        // Averaged with the old timing, at least 1. E.g. 1000 and 600 measured give 800.
        htSubActTime.put(strAction , Integer.valueOf(Math.max(1 , (getSubActTiming(strAction) + iSub) / 2)));
        // Leaves the action's own time. E.g. 5000 ms with 4 sub-actions of 800 gives 1800, which
        // averaged with the default 2000 gives 1900.
        iAct = Math.max(0 , iAct - iSub * rp.getSubActions(i));
       }
      // A negative time means none was measured, so the timing is left as it is.
      if (iAct >= 0)
       htActTime.put(strAction , Integer.valueOf(Math.max(1 , (getActionTiming(strAction) + iAct) / 2)));
     }
  }

  private static void wake (Object objNotifier)
  {
    if (objNotifier != null)
     synchronized (objNotifier)
      {
       objNotifier.notifyAll();
      }
  }
}
