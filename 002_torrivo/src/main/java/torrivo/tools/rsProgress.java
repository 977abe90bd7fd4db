/*
 * Tracks progress through a planned sequence of actions in two phases. While gathering,
 * recordAction appends each action with its sub-action count and the planned times that rsTimings
 * gives for its name. setTotalStartTime then switches to running: recordAction completes the
 * current action, whose name must match, and setSubActionCompleted advances sub-actions within it.
 * Eight parallel vectors hold the per-action data under one index, and iCurrAction points at the
 * action in progress. Percent and remaining time come from planned costs, while measured times are
 * stored alongside; after each accepted run-mode change the rsProgressConsumer, if any, is
 * notified.
 */
package torrivo.tools;

import java.io.Serializable;

import torrivo.info.rsInfoVector;

public class rsProgress implements Cloneable, Serializable
{
  /**
   * Caller-supplied time from setCurrentTime; toString prints it.
   */
  private long                lCurrTime = 0;
  /**
   * lStartTime is the run's start given to setTotalStartTime. lActionEnd is the
   * System.currentTimeMillis stamp at which the last action completed, 0 until one does; the next
   * action's time is measured from it, and action 0's time from lStartTime.
   */
  private long                lStartTime = 0, lActionEnd = 0;
  /**
   * Parallel lists indexed by action number and always appended together, so they keep the same
   * length. They hold the name, the description, the planned sub-action count (Short), the
   * completed sub-actions (Short), the planned base time and planned per-sub-action time
   * (Integer), and the measured action and per-sub-action times (Integer, null until measured).
   */
  private rsInfoVector        ivActionNames
                                = new rsInfoVector(8, 8),
                              ivDescription
                                = new rsInfoVector(8, 8),
                              ivSubActCount
                                = new rsInfoVector(8, 8),
                              ivSubActCompl
                                = new rsInfoVector(8, 8),
                              ivActionTime
                                = new rsInfoVector(8, 8),
                              ivSubActTime
                                = new rsInfoVector(8, 8),
                              ivActionETime
                                = new rsInfoVector(8, 8),
                              ivSubActETime
                                = new rsInfoVector(8, 8);
  /**
   * True while actions are being recorded (mode 0); setTotalStartTime clears it for the run (mode
   * 1).
   */
  private boolean             bGather = true;
  /**
   * Index of the action in progress: -1 while gathering, 0 after setTotalStartTime, and equal to
   * the action count once every action has completed.
   */
  private int                 iCurrAction = -1;
  /**
   * Looked up by action name in gather-mode recordAction; cleared in copies made by copyData.
   */
  private rsTimings           timProvider = null;
  private rsProgressConsumer  rpr = null;

  static final long serialVersionUID = 8558542858229420930L;

  /**
   * Both arguments are stored as given; timings must be non-null before gather-mode recordAction,
   * which asks it for every action's planned times.
   */
  public rsProgress(
    rsTimings          timings,  // Object to provide "global" timing defaults
    rsProgressConsumer consumer  // Object to be notified of changes in progress.
    )
  {
    timProvider = timings;
    rpr = consumer;
  }

  public final int     getMode()                  {
                                                    return bGather
                                                             ? 0 : 1;
                                                  }
  public final int     getNumberOfActions ()      {
                                                    return ivActionNames.size();
                                                  }
  public final int     getCurrentAction   ()      {
                                                    return iCurrAction;
                                                  }
  public final String  getActionName      (int i) {
                                                    return i >= ivActionNames.size()
                                                             ? null
                                                             : (String)ivActionNames.elementAt(i);
                                                  }
  public final Object  getActionDesc      (int i) {
                                                    return i >= ivDescription.size()
                                                             ? null
                                                             : ivDescription.elementAt(i);
                                                  }
  public final short   getSubActions      (int i) {
                                                    return i >= ivSubActCount.size()
                                                             ? -1
                                                             : ((Short)ivSubActCount.elementAt(i)).shortValue();
                                                  }
  public final short   getCompletedSubActions(int i) {
                                                    return i >= ivSubActCompl.size()
                                                             ? -1
                                                             : ((Short)ivSubActCompl.elementAt(i)).shortValue();
                                                  }

  /**
   * Planned base time of action i, as supplied by rsTimings when the action was recorded; -1 past
   * the end.
   */
  public final int     getActionTime(int i) {
                                                    Object oTim = null;
                                                    if (i < ivActionTime.size())
                                                      oTim = ivActionTime.elementAt(i);
                                                    return oTim == null
                                                             ?  -1
                                                             : ((Integer)oTim).intValue();
                                                  }
  /**
   * Planned time per sub-action; an action's planned cost is this times its sub-action count plus
   * getActionTime.
   */
  public final int     getSubActTime(int i) {
                                                    Object oTim = null;
                                                    if (i < ivSubActTime.size())
                                                      oTim = ivSubActTime.elementAt(i);
                                                    return oTim == null
                                                             ?  -1
                                                             : ((Integer)oTim).intValue();
                                                  }

  /**
   * Measured time of action i, from the previous action's end (or the total start) to its own
   * completion. Only completed actions, those below the current index, report it, so every index
   * reads -1 while gathering.
   */
  public final int     getActionElapsed(int i) {
                                                    Object oTim = null;
                                                    if (i < iCurrAction && i < ivActionETime.size())
                                                      oTim = ivActionETime.elementAt(i);
                                                    return oTim == null
                                                             ?  -1
                                                             : ((Integer)oTim).intValue();
                                                  }
  /**
   * Per-sub-action time estimated by computeAvg for a completed action; -1 when none was made, as
   * for an action with no sub-actions.
   */
  public final int     getSubActElapsed(int i) {
                                                    Object oTim = null;
                                                    if (i < iCurrAction && i < ivSubActETime.size())
                                                      oTim = ivSubActETime.elementAt(i);
                                                    return oTim == null
                                                             ?  -1
                                                             : ((Integer)oTim).intValue();
                                                  }

  /**
   * Time up to the end of the last completed action plus iAdd, each clamped at 0. Before any
   * action completes, lActionEnd is 0, so the first term is 0. Example: start 10000, last end
   * 13500 and iAdd 200 give 3500 + 200 = 3700.
   */
  public synchronized int computeElapsedTime(int iAdd)  { 
                                                    return  Math.max(0, (int)(lActionEnd-lStartTime))
                                                            + Math.max(0, iAdd);
                                                  }
  public synchronized int computeRemainingTime (int iAdd) {
                                                    // Remaining planned cost after iAdd of progress into
                                                    // the current action. While an action is still open,
                                                    // which includes gathering, the result is raised to
                                                    // at least 1000; only after the last action
                                                    // completes can it fall below that.
                                                    int iProg = computeRemainder(iAdd);
                                                    if (iProg < 1000 && iCurrAction < ivActionTime.size())
                                                      iProg = 1000;
                                                    return  iProg;
                                                  }
  /**
   * Share of planned cost done, by integer division. Example plan: costs 1600 (1000 base + 3 ×
   * 200), 500 and 2000, current action 1 and iAdd 300. Done is 1600 + min(500, 300) = 1900, still
   * ahead is 2000 + (500 − 300) = 2200, so the result is 190000 / 4100 = 46.
   */
  public synchronized int computePercentComplete(int iAdd) {
                                                   int iProg = Math.max(   0, computeProcessTime(iAdd));
                                                   int iComp = iProg
                                                             + Math.max(   0, computeRemainder(iAdd));

                                                   // iComp is at least iProg, so this division only
                                                   // runs with a positive divisor; zero progress
                                                   // returns 0.
                                                   if (iProg > 0)
                                                     iProg = iProg*100/iComp;

                                                   // While an action is still open, 100 is reported as
                                                   // 99, even when iAdd already covers the whole
                                                   // remaining plan.
                                                   if (iProg == 100 && iCurrAction < ivActionTime.size())
                                                    iProg = 99;

                                                   return iProg;
                                                 }
  /**
   * The whole planned cost, as at the start of the run: for the example plan, 1600 + 500 + 2000 =
   * 4100.
   */
  public synchronized int computeEstimatedTime  () {
                                                    return  computeProcessTime(0) +
                                                            computeRemainder(0);
                                                  }


  ///////////////////////////////////////////////////////////////////////////////////
  // Interaction with UI
  ///////////////////////////////////////////////////////////////////////////////////
  public synchronized void setCurrentTime(long l) {
                                                    lCurrTime = l;
                                                  }
  /**
   * Switches from gathering to running: recordAction stops appending and starts completing actions
   * from index 0, with lStartTime as the start of action 0. The consumer is notified immediately.
   */
  public synchronized void setTotalStartTime( long l )
                                                  {
                                                    lStartTime = l;
                                                    bGather    = false;
                                                    iCurrAction= 0;
                                                    if (!bGather && rpr != null) {
                                                      rpr.progressChanged(this);
                                                    }
                                                  }
  /**
   * In gather mode appends a new action; in run mode completes the current action, which is
   * identified by sName alone.
   */
  public synchronized void recordAction( String sName, short sSubs, Object oDesc )
                                                  {
                                                    if (bGather) {
                                                      ivActionNames.addElement(sName);
                                                      ivDescription.addElement(oDesc);
                                                      ivSubActCount.addElement(new Short(sSubs));
                                                      ivSubActCompl.addElement(new Short((short)0));
                                                      // Planned times are fetched once here, by name, and
                                                      // are not refreshed later.
                                                      ivActionTime.addElement(new Integer(timProvider.getActionTiming(sName)));
                                                      ivSubActTime.addElement(new Integer(timProvider.getSubActTiming(sName)));
                                                      // Measured slots start empty; the getters report
                                                      // them as -1 until they are filled.
                                                      ivActionETime.addElement(null);
                                                      ivSubActETime.addElement(null);
                                                    } else if (iCurrAction >= ivActionNames.size() ||
                                                               !ivActionNames.elementAt(iCurrAction).equals(sName))
                                                    {
                                                      // Run-mode calls must name the current action, so
                                                      // actions have to be completed in the order they
                                                      // were recorded. A mismatch, or a call after the
                                                      // last action, is logged and dropped without
                                                      // advancing or notifying.
                                                      System.out.println("Invalid Action Progress received.  Current: " + iCurrAction + ", Max: " + (ivActionNames.size()-1) + ", Received: " + sName + ", Expected: " + ((iCurrAction >= ivActionNames.size()) ? "none" : (String)ivActionNames.elementAt(iCurrAction)));
                                                      return;
                                                    } else {
                                                      // Passes the full sub-action count, so computeAvg
                                                      // treats the action as finished and fills in a
                                                      // per-sub-action estimate if setSubActionCompleted
                                                      // did not already finish it.
                                                      computeAvg(((Short)ivSubActCount.elementAt(iCurrAction)).shortValue());
                                                      long lStart = (iCurrAction == 0) ? lStartTime : lActionEnd;
                                                      lActionEnd = System.currentTimeMillis();
                                                      // Replaces any first-sub-action time that computeAvg
                                                      // stored in this slot with the action's whole
                                                      // elapsed time.
                                                      ivActionETime.setElementAt(new Integer((int)(lActionEnd - lStart)), iCurrAction);
                                                      // Past the last action, iCurrAction equals the
                                                      // action count, which the compute methods read as
                                                      // finished.
                                                      iCurrAction ++;
                                                    }
                                                    // Gather-mode recording never reaches the consumer.
                                                    if (!bGather && rpr != null) {
                                                      rpr.progressChanged(this);
                                                    }
                                                  }
  /**
   * Sets the completed sub-action count of the current action; a negative sNum means one more than
   * the count already stored.
   */
  public synchronized void setSubActionCompleted( short sNum )
                                                  {
                                                    // Once the last action has completed there is no
                                                    // current action, so the report is logged and
                                                    // ignored.
                                                    if (iCurrAction >= ivActionNames.size()) {
                                                      System.out.println("Invalid Action Progress received.  Current: " + iCurrAction + ", Max: " + (ivActionNames.size()-1) + ", Sub-Action Count: " + sNum);
                                                      return;
                                                    }

                                                    short sMax = ((Short)ivSubActCount.elementAt(iCurrAction)).shortValue();
                                                    short sCur = ((Short)ivSubActCompl.elementAt(iCurrAction)).shortValue();
                                                    if (sNum < 0)
                                                      sNum = (short)(sCur+1);
                                                    // Clamps between the count already stored and the
                                                    // planned count, so the count never drops or passes
                                                    // the plan. With 5 planned and 2 done, 7 becomes 5,
                                                    // 1 becomes 2 and -1 becomes 3.
                                                    sNum = (short)Math.max((short)Math.min(sNum, sMax), sCur);

                                                    // Must run before the new count is stored.
                                                    // computeAvg compares against the old stored count
                                                    // and returns early once it equals the plan, so
                                                    // storing first would skip the estimate made when
                                                    // the last sub-action completes.
                                                    computeAvg(sNum);
                                                    ivSubActCompl.setElementAt(new Short(sNum), iCurrAction);


                                                    if (!bGather && rpr != null) {
                                                      rpr.progressChanged(this);
                                                    }
                                                  }

  /**
   * The clone is shallow, so the eight vectors are the same objects as in this instance, and later
   * per-action changes here show in the copy; the scalar fields are a snapshot. With no consumer
   * and no timing source, the copy never notifies anyone.
   */
  public rsProgress copyData()                    {
                                                    rsProgress rpNew = null;
                                                    try {
                                                      rpNew = (rsProgress)clone();
                                                      rpNew.rpr = null;
                                                      rpNew.timProvider = null;
                                                    } catch (CloneNotSupportedException cnse) {
                                                      // can't happen
                                                      cnse.printStackTrace();
                                                    }
                                                    return rpNew;
                                                  }
  /**
   * Compute methods are called with 0, meaning no progress into the current action; unmeasured
   * times print as null.
   */
  public String toString()                        {
                                                    String sRet = this.getClass().getName() + "\n";

                                                    sRet += "   Current Time:     " + lCurrTime + "\n";
                                                    sRet += "   Start Time:       " + lStartTime + "\n";
                                                    sRet += "   Last End Time:    " + lActionEnd + "\n";
                                                    sRet += "   Mode:             " + (bGather ? "Gather" : "Run") + "\n";
                                                    sRet += "   Current Index:    " + iCurrAction + "\n";
                                                    sRet += "   Elapsed Time:     " + computeElapsedTime(0) + "\n";
                                                    sRet += "   Remaining Time:   " + computeRemainingTime(0) + "\n";
                                                    sRet += "   Percent Complete: " + computePercentComplete(0) + "\n";
                                                    sRet += "   Actions:          \n";

                                                    for (int ii = 0; ii < ivActionNames.size(); ii ++) {
                                                      sRet += "      Item " + ii + ":\n";
                                                      sRet += "         Name:       " + ivActionNames.elementAt(ii) + "\n";
                                                      sRet += "         Sub-Actions:" + ivSubActCount.elementAt(ii) + "\n";
                                                      sRet += "         Compl. Subs:" + ivSubActCompl.elementAt(ii) + "\n";
                                                      sRet += "         Time:       " + ivActionTime.elementAt(ii)  + "\n";
                                                      sRet += "         Sub-Time:   " + ivSubActTime.elementAt(ii)  + "\n";
                                                      sRet += "         E-Time:     " + ivActionETime.elementAt(ii)  + "\n";
                                                      sRet += "         E-Sub-Time: " + ivSubActETime.elementAt(ii)  + "\n";
                                                      sRet += "         Description:" + ivDescription.elementAt(ii) + "\n";
                                                    }
                                                    return  sRet;
                                                  }


  /**
   * Planned cost done so far: the full planned cost of each action before the current one, plus
   * iAdd (negative counts as 0) capped at the current action's planned cost.
   */
  private final synchronized int computeProcessTime(int iAdd)

                                                  {
                                                    int iProcessed = 0, iIdx = 0;
                                                    for (iIdx = 0; iIdx < iCurrAction; iIdx++)
                                                      iProcessed += (((Integer)ivActionTime.elementAt(iIdx)).intValue() +
                                                                     ( ((Integer)ivSubActTime.elementAt(iIdx)).intValue() *
                                                                       ((Short)  ivSubActCount.elementAt(iIdx)).shortValue()));

                                                    // The loop leaves iIdx at iCurrAction, or at 0 while
                                                    // gathering because the loop does not run then, so
                                                    // up to action 0's cost of iAdd is counted before
                                                    // the run starts. After the last action, iIdx equals
                                                    // the count and nothing is added.
                                                    if  (iIdx >= 0 && iIdx < ivActionTime.size()) {
                                                      int iL =    ((Integer)ivActionTime.elementAt(iIdx)).intValue() +
                                                                      ( ((Integer)ivSubActTime.elementAt(iIdx)).intValue() *
                                                                        ((Short)  ivSubActCount.elementAt(iIdx)).shortValue());
                                                      iProcessed += Math.min(iL, Math.max(0, iAdd));
                                                    }
                                                    return iProcessed;
                                                  }


  /**
   * Planned cost still ahead: the full cost of each action after the current one, plus what iAdd
   * leaves of the current action, never below 0.
   */
  private synchronized int computeRemainder(int iAdd)

                                                  {
                                                    int iRemaining = 0, iCurrent = 0, iIdx = 0;
                                                    // Counts down from the last action, stopping just
                                                    // above the current index.
                                                    for (iIdx = ivActionTime.size()-1; iIdx > iCurrAction; iIdx--)
                                                      iRemaining += (((Integer)ivActionTime.elementAt(iIdx)).intValue() +
                                                                     ( ((Integer)ivSubActTime.elementAt(iIdx)).intValue() *
                                                                       ((Short)  ivSubActCount.elementAt(iIdx)).shortValue()));
                                                    // When all actions are done, iIdx ends at count − 1,
                                                    // and while gathering it ends at -1, so no current
                                                    // action is added. While gathering the result is
                                                    // therefore the whole plan.
                                                    if  (iIdx >= 0 && iIdx == iCurrAction)
                                                      iCurrent   = ((Integer)ivActionTime.elementAt(iIdx)).intValue() +
                                                                   ( ((Integer)ivSubActTime.elementAt(iIdx)).intValue() *
                                                                     ((Short)  ivSubActCount.elementAt(iIdx)).shortValue());
                                                    return iRemaining + Math.max(0, iCurrent - Math.max(0, iAdd));
                                                  }

  /**
   * Fills the current action's measured slots from wall-clock time since the action started;
   * sCompl is the completed count about to be stored.
   */
  private final synchronized void computeAvg(short sCompl)
                        // called every time when calling recordAction or setSubActionCompleted (before setSubActionCompleted)

                                                  {
                                                    int iCalcActETime = 0, iCalcSubActETime = 0;
                                                    // Start of the current action: the total start for
                                                    // action 0, otherwise the end of the previous
                                                    // action.
                                                    long lAGoTime = iCurrAction == 0 ? lStartTime : lActionEnd;
                                                    long lActCur = System.currentTimeMillis();
                                                    int iCurTimE     = ((Integer)ivActionTime.elementAt(iCurrAction)).intValue();
                                                    int iCurSubTim   = ((Integer)ivSubActTime.elementAt(iCurrAction)).intValue();
                                                    short sCurr=((Short)ivSubActCount.elementAt(iCurrAction)).shortValue();
                                                    short sCurr2=((Short)ivSubActCompl.elementAt(iCurrAction)).shortValue();
                                                    if (ivActionETime.elementAt(iCurrAction) != null)
                                                       iCalcActETime = ((Integer)ivActionETime.elementAt(iCurrAction)).intValue();
                                                    if (ivSubActETime.elementAt(iCurrAction) != null)
                                                       iCalcSubActETime= ((Integer)ivSubActETime.elementAt(iCurrAction)).intValue();
                                                    // Once the stored count has reached the plan, the
                                                    // estimates are final. For an action with zero
                                                    // sub-actions this holds from the start, so nothing
                                                    // is ever estimated for it.
                                                    if (sCurr2 == sCurr) return;

                                          /*3*/       if ((sCurr > 2)&&(sCompl == 1) ) // first sub-action of a multi sub-action completed
                                                       {
                                                        // With more than two sub-actions planned, the time
                                                        // until the first one finishes is kept in the action
                                                        // slot so later updates can subtract it.
                                                        int iNew = (int)(lActCur-lAGoTime);
                                                        ivActionETime.setElementAt(new Integer(iNew), iCurrAction);
                                                       }

                                          /*2*/       else if ((sCurr > 2)&&(sCompl < sCurr)&&(ivActionETime.elementAt(iCurrAction) != null))   // multisubaction case, when this type elem is not first
                                                       {
                                                         // Average over the sub-actions after the first.
                                                         // Example: start 10000, first done at 10400 (400
                                                         // stored), third done at 11000 gives (1000 − 400) /
                                                         // (3 − 1) = 300. sCompl is at least 2 here: the slot
                                                         // is filled only when sCompl was 1, counts never go
                                                         // down, and 1 itself takes the branch above.
                                                         int iNew = ((int)(lActCur-lAGoTime)-iCalcActETime)/(sCompl-1);
                                                         ivSubActETime.setElementAt(new Integer(iNew), iCurrAction);
                                                       }

                                          /*1*/       if ( (sCompl == sCurr) && (ivSubActETime.elementAt(iCurrAction) == null)  )
                                                       {
                                                         // share of the elapsed time proportional to the planned sub-action time
                                                         int iNewSub  = (iCurTimE+sCurr*iCurSubTim) == 0 ? 0 : (int)(iCurSubTim*(lActCur-lAGoTime)/(iCurTimE+sCurr*iCurSubTim));
                                                         // Example: 1000 base plus 4 sub-actions of 250 plans
                                                         // 2000; with 3000 elapsed the estimate is 250 × 3000
                                                         // / 2000 = 375. This only fills an empty slot, so an
                                                         // average from the branch above is kept.
                                                         ivSubActETime.setElementAt(new Integer(iNewSub), iCurrAction);
                                                       }

                                                  }

}
