/*
 * Runs a list of Thread or Runnable objects with at most a set number alive at once.
 * processThreads does this on the caller's thread, while processThreadsAsync hands the list to a
 * new thread through the static htParms table, which run reads and removes. shutdown stops the
 * starting and joining loops, but threads already started keep running. processThreads returns how
 * many started threads it saw finish.
 */
package torrivo.server;

import java.util.Hashtable;
import java.util.Vector;

public class rsThreadPooler implements Runnable
{
  private int iMaxParallel;
  private volatile boolean bShutdown;

  /**
   * Static, so it is shared by every pooler; keys are the threads that will read their entry.
   */
  private static Hashtable htParms = new Hashtable(32, (float).5);

  public rsThreadPooler (int iMaxCnt)
  {
    if (iMaxCnt <= 0) throw new IllegalArgumentException("The given parameter (" + iMaxCnt + ") is invalid.");
    iMaxParallel = iMaxCnt;
    bShutdown = false;
  }

  public final int getMaximumParallelism ()
  {return iMaxParallel;}

  public static Object getParm (Thread thrd)
  {return htParms.get(thrd);}

  public final synchronized void setMaximumParallelism (int iMaxCnt)
  {
    if (iMaxCnt <= 0) throw new IllegalArgumentException("The given parameter (" + iMaxCnt + ") is invalid.");
    iMaxParallel = iMaxCnt;
  }

  public static void setParm (Thread thrd , Object ob)
  {htParms.put(thrd , ob);}

  public synchronized void shutdown ()
  {
    bShutdown = true;
    notifyAll();
  }

  public void run ()
  {
    Object ob = htParms.get(Thread.currentThread());
    if ((ob != null) && (ob instanceof Vector))
     {
      htParms.remove(Thread.currentThread());
      processThreads ((Vector)ob);
     }
    return;
  }

  public int processThreads (Vector vecThreads)
  {
    Vector vecRun , vecGrp;
    Thread thrd;
    // The limit is read once, so setMaximumParallelism does not affect a call already running.
    int    iMax = getMaximumParallelism() , iRet = 0;
    boolean bFst;

    // Works on a copy so the caller's list is not emptied.
    vecGrp = (Vector)vecThreads.clone();
    vecRun = new Vector (iMax);

    while (!bShutdown && ((vecGrp.size() > 0) || (vecRun.size() > 0)))
     {
      // Start as many processes as possible/mandated
      for (int i = 0 ; !bShutdown && (i < vecGrp.size()) && (vecRun.size() < iMax) ; i++)
       {
        Object ob = vecGrp.elementAt(i);
        if (ob instanceof Thread) thrd = (Thread)ob;
        else thrd = new Thread ((Runnable)ob);
        thrd.start();
        vecRun.addElement(thrd);
        vecGrp.removeElementAt(i);
        // Removal shifts later elements down, so the index is stepped back to reach the next one.
        i--;
       }

      // Join a subset of the running threads
      bFst = true;
      for (int zai = vecRun.size() - 1 ; !bShutdown && (zai >= 0) ; zai--)
       {
        thrd = (Thread)vecRun.elementAt(zai);
        if (bFst)
         {
          bFst = false;
          // Each pass waits up to 15 s on the oldest running thread, then the sweep drops every
          // thread found dead, freeing slots for the next start loop.
          try {((Thread)vecRun.elementAt(0)).join(15000l);}
          catch (InterruptedException ie) {}
         }
        if (!thrd.isAlive())
         {
          iRet++;
          vecRun.removeElementAt(zai);
         }
       }
     }

    return iRet;
  }

  public Thread processThreadsAsync (Vector vec)
  {
    Thread thrd = new Thread (this);
    // Registered before start so run finds the list.
    rsThreadPooler.setParm(thrd , vec);
    thrd.start();
    return thrd;
  }
}
