package torrivo.server;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import torrivo.info.rsInfoVector;
import torrivo.info.rsPerfStats;
import torrivo.info.rsTorrivoNative;
import torrivo.info.rsStatsConfig;

/**
 * <p>
 * This class is responsible for periodically initiating calls to individual
 * {@link rsDataOffloadThread rsDataOffloadThread} instances, each of which,
 * in turn, is responsible to send performance statistics data to a particular
 * receiver.<br>
 * <br>
 * The receivers that have to be contacted, and the associated polling
 * intervals are coded in the 
 * {@link rsPerfStats rsPerfStats} object that
 * is handed to this class during construction time and during operation.
 * </p>
 * <p>
 * The polling interval is specified in the
 * {@link rsPerfStats rsPerfStats} and
 * {@link rsStatsConfig rsStatsConfig}
 * objects.
 * </p>
 * <p>
 * When one or more receivers are due, the hardware is queried through
 * {@link rsTorrivoNative rsTorrivoNative}, the results are placed
 * into a cloned {@link rsPerfStats rsPerfStats} object, and that object
 * is handed to one rsDataOffloadThread per due receiver for dissemination.
 * </p>
 * 
 * @see        torrivo.info.rsPerfStats
 * @see        torrivo.info.rsStatsConfig
 * @see        torrivo.info.rsInfoVector
 * @see        torrivo.server.rsDataOffloadThread
 * @see        torrivo.server.rsReceiverEntry
 */
public class rsDataCollector implements Runnable
{
   /**
    * The {@link rsTorrivoNative rsTorrivoNative} object
    * that is responsible for querying the hardware.
    */
   private rsTorrivoNative ssnInfo;

   /**
    * A {@link rsLogger rsLogger}
    * to which error messages should be sent.
    */
   private rsLogger logObj;

   /**
    * The {@link rsThreadPooler rsThreadPooler}
    * object that will be used to spawn the 
    * {@link rsDataOffloadThread rsDataOffloadThread} instances.
    */
   private rsThreadPooler tpManager;

   /**
    * A mapping of site names (receiver:port) to their respective
    * {@link rsReceiverEntry rsReceiverEntry}.<br>
    * Type: {@link java.util.Hashtable java.util.Hashtable}.<br>
    * Key: String receiver:port<br>
    * Value: {@link rsReceiverEntry rsReceiverEntry}.
    */
   private Hashtable htNames;

   /**
    * Configuration object describing the hardware data that should be
    * collected and the receivers to which it has to be sent.
    */
   private volatile rsPerfStats rpsConfig;

   /**
    * Boolean to signal if the global configuration has changed.
    */
   private volatile boolean bChanges;

   /**
    * Boolean to signal that the worker thread is shutting down.
    */
   private volatile boolean bShutdown;

   /**
    * Default connection timeout in milliseconds.<br>
    * <br>
    * Definition and value: <tt>private static final</tt> int 
    * 120000
    */
   private static final int iDefaultConnectTimeOut = 120000;

   /**
    * Default response timeout in milliseconds.<br>
    * <br>
    * Definition and value: <tt>private static final</tt> int
    * 120000
    */
   private static final int iDefaultResponseTimeOut = 120000;

   /**
    * Maximum concurrency to be used for spawning and managing the
    * individual {@link rsDataOffloadThread rsDataOffloadThread}
    * instances.<br>
    * <br>
    * Definition and value: <tt>private static final</tt> int
    * 16.
    */
   private static final int iMaximumParallelism = 16;

   /**
    * Class Constructor.<br>
    * <br>
    * 
    * @param   prsConfig Performance stats configuration parameters to use.
    * @param   lobj      A {@link rsLogger rsLogger}
    *                    to which error messages should be sent.
    */
   public rsDataCollector(rsPerfStats prsConfig, rsLogger lobj)
   {
      // Instantiate a connection to the HMC (for querying purposes)
      ssnInfo = new rsTorrivoNative(lobj, "", "");

      // Save the other members
      logObj = lobj;
      // The offload threads of every receiver, and the notification threads, are dispatched
      // through this pooler, which is created with a concurrency of iMaximumParallelism (16).
      tpManager = new rsThreadPooler(iMaximumParallelism);
      htNames = new Hashtable(128);
      // A null configuration is replaced by an empty rsPerfStats, and setParms ignores null as
      // well, so run() can clone rpsConfig without checking it first.
      rpsConfig = (prsConfig!=null)?prsConfig:new rsPerfStats();

      // Initialize the internal control variables
      bShutdown = false;
      bChanges = false;
   } // Constructor

   /**
    * Releases all resources allocated by this instance prior to
    * being garbage collected.
    */
   public void finalize()
   {
      // shutdown() must run before the references are cleared, because it walks htNames and uses
      // tpManager.
      shutdown();

      ssnInfo = null;
      logObj = null;
      tpManager = null;
      htNames = null;
      rpsConfig = null;

   } // finalize

   /**
    * Returns a reference to the parameters currently configured.<br>
    * <br>
    * Note that this returns an internal reference - i.e. not a copy,
    * so any changes made to the returned object should <b>never</b>
    * be assigned back to this class (use 
    * {@link #setParms(rsPerfStats) setParms} for that).
    * @see #setParms(rsPerfStats)
    */
   public final rsPerfStats parms()
     {
	return rpsConfig;
     } // parms

   /**
    * Sets the hardware configuration parameter data.<br>
    * <br>
    * Calling this method stores a copy of the new data, flags the
    * configuration as changed and wakes up the worker thread so that
    * it picks up the new receiver list.
    * @param rpsData Updated performance statistics configuration data.
    * @see #parms()
    */
   public synchronized void setParms(rsPerfStats rpsData)
   {
      if (rpsData != null)
      {
	 // A clone is stored, so later changes to the caller's object do not reach the worker.
	 // bChanges and notifyAll() make a waiting run() rebuild the receiver list right away instead
	 // of after the current interval.
	 rpsConfig = (rsPerfStats)rpsData.clone();
	 bChanges = true;
	 notifyAll();
      }
   } // setParms

   /**
    * Instructs the worker thread to shut down as soon as possible.<br>
    * <br>
    * This call does not wait for the worker thread; it sets the
    * internal shutdown variable, shuts down the thread pooler and the
    * senders of all known receivers, and wakes up the worker.
    */
   public synchronized void shutdown()
     {
	// This is set before the worker is woken, so run() sees it when it leaves wait() and ends its
	// loop.
	bShutdown = true;
	if (tpManager != null)
	{
	   tpManager.shutdown();
	}

	// Inform all the sites as well
        Enumeration enumSites = htNames.elements();
	while (enumSites.hasMoreElements())
	{
	   ((rsReceiverEntry)enumSites.nextElement()).getSender().shutdown();
	}

	notifyAll();
     } // shutdown

   /**
    * Main worker thread method, work proceeds roughly as follows:<br>
    * <ul>
    *   <li>pick up configuration changes, if any,</li>
    *   <li>wait() until the next receiver is due,</li>
    *   <li>auto-delete receivers that are no longer active,</li>
    *   <li>if receivers are due,
    *      <ul>
    *         <li>query the hardware through
    *             {@link rsTorrivoNative rsTorrivoNative},</li>
    *         <li>assemble the data into a cloned
    *             {@link rsPerfStats rsPerfStats} object, and</li>
    *         <li>offload the data in separate threads to the due
    *             receivers.</li>
    *      </ul>
    *   </li>
    *   <li>repeat the above until the server shuts down.</li>
    * </ul>
    */
   public void run()
     {
      // Initialize time parameters
      rsInfoVector rsiInfo = new rsInfoVector(64, 64);
      rsPerfStats rpsData = null;
      Vector vecInactives = new Vector(64,64);
      long lLastSeen;
      long lResponder;
      long lWaitTime;
      int iQueryRC;
      long lWakeup;

      // Just in case someone interrupted this thread in an inopportune
      // moment. 
      lLastSeen = System.currentTimeMillis();
      synchronized (this)
      {
	 // Forcing bChanges makes the first pass build the receiver list from rpsConfig. Resetting
	 // bShutdown lets a collector that was shut down be run again.
	 bChanges = true;
         bShutdown = false;
      }

      while (!bShutdown)
      {
	 synchronized (this)
	 {
	    // Check configuration changes first, if any. 
	    if (bChanges)
	    {
	       changeConfigParms(rsiInfo);
	    }

	    // Now we have to wait for the next collection interval,
	    // if we are not shutting down yet.
	    if (!bShutdown)
	    {
	       // computeWaitTime returns 0 only for an empty receiver list, and wait(0) then blocks
	       // until setParms or shutdown calls notifyAll. lLastSeen is taken right after, so the
	       // next call can detect the clock going backwards during the wait.
	       lWaitTime = computeWaitTime(rsiInfo, lLastSeen);
	       lLastSeen = System.currentTimeMillis();
	       try
	       {
		  wait(lWaitTime);     
	       }
	       catch(InterruptedException iex)
	       {
		  // Shouldn't do anything here, just pick up the changes,
		  // if any.
	       }

	       // If there are either changes in the configuration, or are
	       // shutting down, we simply continue with the loop, it will take
	       // care of the details.
	       if (bShutdown || bChanges)
	       {
		  // Re-entering the loop applies the changes at the top, or ends the loop on shutdown.
		  continue;
	       }
	    }
	 } // synchronized

	 // One timestamp serves the whole pass, so every receiver is compared against the same instant
	 // and the data is stamped from it.
	 lResponder = System.currentTimeMillis();

         // Check if one or more receivers need autodeletion
	 vecInactives.removeAllElements();
	 // autoDeleteReceivers ends with setParms on success, which sets bChanges, so the check below
	 // skips this collection and the next pass rebuilds the list without the deleted receivers.
	 for (int i=rsiInfo.size()-1; i>=0; i--)
	 {
	    if (((rsReceiverEntry)rsiInfo.elementAt(i)).isReceiverActive())
	    {
	       continue;
	    }

	    // Save info 
	    vecInactives.addElement(rsiInfo.elementAt(i));
	 } // for

	 if (vecInactives.size()>0)
	 {
	    autoDeleteReceivers(vecInactives);
	 } // if vecInactives

	 // Stop here if the configuration changed or a shutdown was
	 // requested in the meantime.
	 if (bShutdown || bChanges)
	 {
	    continue;
	 }
	 
	
	 // Reuse vecInactives for finding the rsReceiverEntry objects
	 // that need to be contacted now.
	 vecInactives.removeAllElements();
	 for (int i=0; i<rsiInfo.size(); i++)
	 {
	    // A receiver is due when its next start time is at or before lResponder. Every entry is
	    // checked, so all receivers due at the same moment are served in one pass.
	    if (lResponder>=(((rsReceiverEntry)rsiInfo.elementAt(i)).getNextStartTime().getTime().getTime()))
	    {
	       vecInactives.addElement(rsiInfo.elementAt(i));
	    }
	 } // for

	// Prepare the data for this collection interval.

	 if (vecInactives.size()>0)
	 {
	    // The hardware is queried once per interval however many receivers are due, and the same
	    // result object goes to all of them.
	    iQueryRC = ssnInfo.update(32, (short)0x0000, false, null, -1);
	    // Whether or not the query succeeds, the start times of the due receivers are advanced
	    // below, so a failed query is not retried before their next interval.
	    if (iQueryRC == 0)
	    {
	       // A fresh clone is made every interval, because the offload threads keep using it in
	       // the background after this loop moves on.
	       rpsData = (rsPerfStats)rpsConfig.clone();
	       lWakeup = prepareData(rpsData, lResponder);
               logObj.addLogEntry((short)0, 'I',
		                  rsInfoServer.getText("MSG_3303",
				                       ""+rpsData.getRankStats().size(),
						       ""+rpsData.getVolStats().size(),
						       ""+rpsData.getPPRCStats().size()));

	       // Spawn new threads and offload the data to them.
	       offloadStats(vecInactives, rpsData, lWakeup);
	    } /// if iQueryRC
	    else
	    {
               if (logObj != null)
	       {
		  logObj.addLogEntry((short)0, 'E',
		      		     rsInfoServer.getText("MSG_1303",
		      				          String.valueOf(iQueryRC)));
	       }
	    }

	    // Compute the next start time for every receiver that was
	    // due on this interval.
            for (int i=vecInactives.size()-1; i>=0; i--)
	    {
	       ((rsReceiverEntry)vecInactives.elementAt(i)).setNextStartTime();
	    }
	    // Sort the stuff again so that computeWaitTime can just go
	    // and fetch the first entry.
	    rsiInfo.sort();
	 } // if vecInactives (again)
      } // while
     } // run

   /**
    * Updates the receiver list.<br>
    * <br>
    * This method can remove, add, or update transfer intervals for
    * the receivers that are listed in the configuration parameter
    * data.<br>
    * <br>
    * Active receivers that already exist with an unchanged frequency
    * are kept as they are.  Receivers that are no longer configured
    * (or no longer active) are removed, and receivers whose frequency
    * changed are replaced by a new
    * {@link rsReceiverEntry rsReceiverEntry}.  The removed and changed
    * receivers are notified afterwards.  Finally the passed vector is
    * rebuilt from the current receiver list and sorted.
    * @param  rsiReceivers Data structure to be updated with the latest site
    *                      list.
    * @see rsPerfStats
    * @see rsStatsConfig
    * @see rsReceiverEntry
    */
   private synchronized void changeConfigParms(rsInfoVector rsiReceivers)
   {
      Vector rsiEntries;
      String strMsg;
      Hashtable htTemporary;
      Vector vTemporary;
      rsStatsConfig rscReceiver;
      Hashtable htNotify;
      Object objExists;
      String strKey;


      // Save time by getting the receiver list once
      rsiEntries = rpsConfig.getStatsConfig();
      // The pending changes are being picked up now.
      bChanges = false;
      // A configuration without a receiver list counts as an empty one, which removes and notifies
      // every existing receiver.
      if (rsiEntries == null)
      {
	 rsiEntries = new rsInfoVector();
      }

      // Clone the receivers list and categorize its contents.
      htTemporary = (Hashtable)htNames.clone();
      // htTemporary now holds every current receiver. Entries kept unchanged are removed from it
      // below, so whatever remains is to be deleted or replaced.
      vTemporary = new Vector(rsiEntries.size());
      // We can't use vTemporary for this, because we must be able to
      // tell the difference between <i>existing but no longer used</i>
      // and <i>existing but changed</i>.
      htNotify = new Hashtable(64);

      // Put the active ones aside, we will deal with them later.
      for (int i=0; i<rsiEntries.size(); i++)
      {
	 // Inactive configurations never reach vTemporary, so a receiver switched to inactive stays in
	 // htTemporary and is removed and notified.
	 if (((rsStatsConfig)rsiEntries.elementAt(i)).isActive())
	 {
	    rscReceiver = (rsStatsConfig)rsiEntries.elementAt(i);

	    // For example, receiver h1 on port 5000 gives the key h1:5000.
	    strKey = rscReceiver.receiver()+":"+rscReceiver.portNumber();
	    objExists = htNames.get(strKey);
	 
	    // If the thing is already present with the same frequency,
	    // keep it with the original contact interval.
	    if (objExists!=null)
	    {
	       // Only the frequency is compared. With the same key and frequency, the existing entry
	       // and its next start time are kept even if other configuration fields differ.
	       if (rscReceiver.frequency() ==
		   ((rsReceiverEntry)objExists).getConfig().frequency())
	       {
		  htTemporary.remove(strKey);
	       }
	       else
	       {
		  // Ah - seems to have changed, replace the existing one.
		  objExists = null;
	       }
	    }

	    if (objExists == null)
	    {
	       // Temporarily save the rsStatsConfig object.
	       vTemporary.addElement(rscReceiver);
	    }
	 } // if is active
      } // for

      // Remove everything that no longer exists now -or- whose interval
      // had to be changed in the meantime.
      Enumeration enumTemp = htTemporary.keys();
      // Removed and changed keys leave htNames here, before the new entries are added below, so a
      // changed receiver comes back as a fresh entry with a new start time.
      while (enumTemp.hasMoreElements())
      {
	 // Remove the thing from htNames
	 strKey = (String)enumTemp.nextElement();

         // htTemporary was cloned from htNames, and keys are dropped from htNames only in this
         // loop, so the lookup finds the entry.
         rscReceiver = ((rsReceiverEntry)htNames.get(strKey)).getConfig();

	 // The frequency is printed divided by 60 with integer division, so 900 prints as 15 and 90
	 // prints as 1.
	 strMsg = rsInfoServer.getText("MSG_3302",
				       rscReceiver.receiver(),
				       ""+rscReceiver.portNumber(),
				       ""+(rscReceiver.frequency()/60));

	 logObj.addLogEntry((short)0, 'I', strMsg);
	 logObj.addLogEntry((short)1, 'I', strMsg);

	 htNames.remove(strKey);
      }

      // Parse vTemporary and extract the contact information.
      for (int i=0; i<vTemporary.size(); i++)
      {
	 rscReceiver = (rsStatsConfig)vTemporary.elementAt(i);

	 // Build some human readable info
	 strKey = rscReceiver.receiver()+":"+rscReceiver.portNumber();

	 // Do some basic sanity checks
	 if ((rscReceiver.receiver()==null)||
	     (rscReceiver.receiver().length()==0)||
	     (rscReceiver.portNumber()==0)||
	     (rscReceiver.frequency()<=0))
	 {
	    // An invalid configuration is skipped. If it replaced an existing key, that entry is
	    // already gone and the key is not in htNotify, so its old configuration is sent with the
	    // active flag off.
	    logObj.addLogEntry((short)0, 'E',
			       rsInfoServer.getText("MSG_1301"));
	    continue;
	 }

	 // Check if the site already exists - if not, create a new
	 // entry for it.
	 if (htNames.get(strKey) != null)
	 {
	    // Shouldn't happen, but what the heck.
	    logObj.addLogEntry((short)0, 'E',
			       rsInfoServer.getText("MSG_1302", strKey));
	 }
	 else
	 {
	    // Genuinely new entry when it comes to this.
	    strMsg = rsInfoServer.getText("MSG_3301",
					  rscReceiver.receiver(),
					  ""+rscReceiver.portNumber(),
					  ""+(rscReceiver.frequency()/60));

	    logObj.addLogEntry((short)0, 'I', strMsg);
	    logObj.addLogEntry((short)1, 'I', strMsg);

	    // Set up the entry with the default timeouts and save the
	    // contact interval.
	    rsReceiverEntry rsReceiver = new rsReceiverEntry(rscReceiver,
		                                             iDefaultConnectTimeOut,
		                                             iDefaultResponseTimeOut);
	    // The start time is set before insertion, so the entry sorts correctly and computeWaitTime
	    // can use it.
	    rsReceiver.setNextStartTime();
	    htNames.put(strKey, rsReceiver);

		    // A key still in htTemporary existed before with a different frequency, so it is sent
		    // the new configuration instead of a deactivation.
		    if (htTemporary.get(strKey)!=null)
		    {
			// This is a genuine change, the receiver gets
			// notified with the new config.
			htNotify.put(strKey, rscReceiver);
		    }
	 }
      } // for (parsing the updated list)

      // Send notifications to all the receivers that have been removed,
      // and to the ones whose configuration has changed.
      if (htTemporary.size() > 0)
      {
	 // htTemporary maps keys to the old entries, so notifications go out through the old entries'
	 // senders.
	 sendNotifications(htTemporary, htNotify);
      }

      // Rewrite the vector list in rsiReceivers.
      rsiReceivers.removeAllElements();
      // Hashtable order is unspecified, which is why the rebuilt list is sorted.
      enumTemp = htNames.elements();
      while (enumTemp.hasMoreElements())
      {
	   rsiReceivers.addElement(enumTemp.nextElement());
      }
      // There is no implicit automatic sorting, so sort the thing here.
      rsiReceivers.sort();

   } // changeConfigParms

   /**
    * A helper of {@link #changeConfigParms changeConfigParms}.<br>
    * <br>
    * Sends a notification without statistics data to every receiver
    * that has been removed or whose configuration has changed.
    * @param htDeletions (Hashtable of {@link rsReceiverEntry rsReceiverEntry}).<br>
    *                    Sites that have disappeared from the data structure,
    *                    with the pointers to their respective 
    *                    {@link rsReceiverEntry rsReceiverEntry}
    *                    objects.
    * @param htNotifications (Hashtable of 
    *                        {@link rsStatsConfig rsStatsConfig}).<br>
    *                        Sites whose receiver info has changed.  Sites
    *                        missing here are sent their old configuration
    *                        with the active flag turned off.<br>
    */
   private void sendNotifications(Hashtable htDeletions,
		                  Hashtable htNotifications)
     {
	Vector vTasks;
	rsReceiverEntry rsReceiver;
	rsStatsConfig rsRC;
	rsPerfStats rpsActual;
	String strKey;
	ThreadGroup tgNotify;

	vTasks = new Vector(htDeletions.size());

	// Set up a new threadgroup for this
	tgNotify = new ThreadGroup("NotificationThreads");

	Enumeration enumKeys = htDeletions.keys();
	while (enumKeys.hasMoreElements())
	{
	   strKey = (String)enumKeys.nextElement();
	   // Each notification gets its own clone, so setting the config and emptying the statistics
	   // affects neither rpsConfig nor the other notifications.
	   rpsActual = (rsPerfStats)rpsConfig.clone();

	   rsReceiver = (rsReceiverEntry)htDeletions.get(strKey);
	   rsRC = (rsStatsConfig)htNotifications.get(strKey);

	   // For a removed receiver, the old configuration is sent with the active flag cleared.
	   if (rsRC == null)
	   {
	      // We have deactivated this thing.
	      rsRC = rsReceiver.getConfig();
	      rsRC.setActive(false); 
	   }

	   rpsActual.setConfig(rsRC);
	   // Empty vectors mean the notification carries no statistics.
	   rpsActual.setRankStats(new rsInfoVector());
	   rpsActual.setVolStats(new rsInfoVector()); 
	   rpsActual.setPPRCStats(new rsInfoVector()); 

	   vTasks.addElement(new rsDataOffloadThread("OffloadNotificationThread "+strKey,
						     tgNotify,
						     this.logObj,
						     rsReceiver,
						     rpsActual));
	}

	if (vTasks.size()>0)
	{
	   // Dispatch is asynchronous, so changeConfigParms returns without waiting for the receivers.
	   tpManager.processThreadsAsync(vTasks);
	}
     } // sendNotifications

   /**
    * Computes the current wait time until the next invocation of the 
    * collector thread based on the passed list of servers. 
    * The method picks the entry at the beginning of the list - so the
    * list had better be sorted by now.<br>
    * <br>
    * If the clock went backwards since the last call, all start times
    * are recomputed and the time change is logged.
    * @param rsiReceivers - sorted list of receivers.
    * @param lLastSeen    - Very last time we noticed something.  Used
    *                       to compare against the current time, to find
    *                       out about a backward time shift.
    * @return Wait time in milliseconds (0 if there are no receivers).
    */
   private long computeWaitTime(rsInfoVector rsiReceivers, long lLastSeen)
     {
	// If the current time is earlier than the last time we waited,
	// the clock has been set back: recompute all start times, re-sort
	// and log the change.
	
	long lWaitTime = 0;
	long lCurrentTime;
	rsReceiverEntry rsre;
	SimpleDateFormat dfmt;

	lCurrentTime = System.currentTimeMillis();

	// The clock was set back since the last wait. Start times set under the later clock are
	// recomputed and the list is re-sorted, so the first entry is again the earliest.
	if (lCurrentTime < lLastSeen)
	{
	   // reset the timings, so that the code below can just pick up the
	   // first entry for waking up.
	   for (int i=rsiReceivers.size()-1; i>=0; i--)
	   {
	      ((rsReceiverEntry)rsiReceivers.elementAt(i)).setNextStartTime();
	   }
	   // Re-sort, specifically to bring the earliest of all the threads
	   // to the top.
	   rsiReceivers.sort();

	   dfmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	   logObj.addLogEntry((short)0, 'I',
			      rsInfoServer.getText("MSG_3305",
						   dfmt.format(new Date(lCurrentTime)),
						   dfmt.format(new Date(lLastSeen))));
	} // if

	// Compute the time when the collecting thread(s) must wake up again.
	// Note that rsiReceivers will be empty when there are no receivers;
	// a wait time of 0 then means waiting until notified.
	if (rsiReceivers.size()>0)
	{
	   rsre = (rsReceiverEntry)rsiReceivers.elementAt(0);
	   // For example, a next start of 10:05:00.000 with a current time of 10:04:59.200 gives 800
	   // ms.
	   lWaitTime = rsre.getNextStartTime().getTime().getTime()-lCurrentTime;
	   if (lWaitTime <= 0)
	   {
	      // Never return zero here, so that the wait isn't
	      // interpreted as <forever>.
	      lWaitTime = 1;
	   }
	}
	return lWaitTime;
     } // computeWaitTime

   /**
    * Auto-removes the passed receivers and generates appropriate log
    * records.<br>
    * <br>
    * <ol>
    * <li>calls &quot;update&quot; to refresh the configuration.</li>
    * <li>if update succeeds
    *     <ol>
    *     <li>removes the configurations of all passed receivers.</li>
    *     <li>stores the resulting action list and updates again.</li>
    *     <li>sets the refreshed config data for this collector.</li>
    *     </ol>
    * </li>
    * </ol>
    * @param   vecInactives - {@link java.util.Vector Vector}
    *                         of {@link rsReceiverEntry rsReceiverEntry}
    *                         objects to delete.
    */
   private void autoDeleteReceivers(Vector vecInactives)
     {
	rsReceiverEntry rsReceiver;
	int iRC;
	boolean bNeedAdd;

	// The second update argument is 0x0001 when the native object holds pending configuration
	// changes, and 0x0000 otherwise.
	if (ssnInfo.performanceStats().getConfigChanges() == null)
	{
	   bNeedAdd = false;
	}
	else
	{
	   bNeedAdd = true;
	}

	iRC = ssnInfo.update(-2147481600,
			     (short)((bNeedAdd)?0x0001:0x0000),
			     false, null, -1);

	// If this refresh fails, nothing is removed, and the same receivers are found inactive again
	// on the next pass.
	if (iRC != 0)
	{
	   logObj.addLogEntry((short)0, 'E',
			      rsInfoServer.getText("MSG_1306",
						    ""+iRC));
	   return;
	}

	// The action list is cleared first, so setInfoObjects applies only the removals made below.
	ssnInfo.clearActionList();
	for (int i=0; i<vecInactives.size(); i++)
	{
	   // A receiver that cannot be removed is skipped without a log entry, and the rest are still
	   // processed.
	   try
	   {
	      rsReceiver = (rsReceiverEntry)vecInactives.elementAt(i);
	      ssnInfo.removeStatsConfig(rsReceiver.getConfig());

	      logObj.addLogEntry((short)0, 'I',
				  rsInfoServer.getText("MSG_3306",
						        rsReceiver.getConfig().receiver(),
						        ""+rsReceiver.getConfig().portNumber()));
	    }
	    catch (IllegalArgumentException iea)
	    {
	       // Skip receivers that cannot be removed.
	    }
	}

	// A failing update after a successful setInfoObjects is logged with its sign flipped (5 is
	// logged as -5), so MSG_1307 shows which step failed.
	iRC = ssnInfo.setInfoObjects(ssnInfo.getActionList(),
		                     true, false, false, null,
				     "server");
	if (iRC == 0)
	{
	   iRC = ssnInfo.update(2048,
				(short)0x0001, false, null, -1);
	   if (iRC == 0)
	   {
	      // setParms clones the refreshed data and sets bChanges, which makes run() rebuild its
	      // receiver list.
	      setParms(ssnInfo.performanceStats());
	   }
	   else
	   {
	      iRC = -iRC;
	   }
	}

	if (iRC != 0)
	{
	   logObj.addLogEntry((short)0, 'E',
		              rsInfoServer.getText("MSG_1307",
						   ""+iRC));
	}

	// Wipe the action list off of the ssnInfo object.
	ssnInfo.clearActionList();

     } // autoDeleteReceivers

   /**
    * Prepares a cloned {@link rsPerfStats rsPerfStats}
    * object for further transmission to individual receivers.<br>
    * Technically, it pulls the information out of the running 
    * {@link rsTorrivoNative rsTorrivoNative} instance
    * and places it into the cloned object.<br>
    * It also assigns the timestamp of this collection interval.
    * @param  rpsConfig A cloned 
    *                   {@link rsPerfStats rsPerfStats}
    *                   object to be filled for offloading.<br>
    * @param  lLastSeen Time at which the collection was started; it is
    *                   rounded to the nearest minute for the timestamp.
    * @return Timestamp of this collection interval (in Java format).
    * @see    torrivo.info.rsInfoVector
    * @see    torrivo.info.rsPerfStats
    * @see    torrivo.info.rsTorrivoNative
    */
   private long prepareData(rsPerfStats rpsConfig, long lLastSeen)
     {
	Calendar calNow;

	// Get rid of the config object, it is not sent along with the data.
	rpsConfig.setConfig(null);

	// Move the pointers over
	rpsConfig.setRankStats(ssnInfo.performanceStats().getRankStats());
	rpsConfig.setVolStats(ssnInfo.performanceStats().getVolStats());
	rpsConfig.setPPRCStats(ssnInfo.performanceStats().getPPRCStats());

	// Create empty vectors if not present
	if (rpsConfig.getRankStats() == null)
	{
	   rpsConfig.setRankStats(new rsInfoVector());
	}
	if (rpsConfig.getVolStats() == null)
	{
	   rpsConfig.setVolStats(new rsInfoVector());
	}
	if (rpsConfig.getPPRCStats() == null)
	{
	   rpsConfig.setPPRCStats(new rsInfoVector());
	}

	// Round the time to the nearest full minute...
	calNow = Calendar.getInstance();
	// Adding 30 s before clearing the seconds rounds to the nearest minute: 10:04:29.999 becomes
	// 10:04 and 10:04:30.000 becomes 10:05.
	calNow.setTime(new Date(lLastSeen+30000));
	calNow.set(Calendar.SECOND, 0);
	calNow.set(Calendar.MILLISECOND, 0);

	// Save the timestamp into the performance statistics object.
	rpsConfig.syncTimeStamp(calNow.getTime());

	// The returned value equals the stored timestamp, and offloadStats uses it only to name the
	// thread group.
	return calNow.getTime().getTime();
     } // prepareData

   /**
    * Spawns new threads to offload the collected data to an arbitrary
    * number of servers in parallel.
    * @param vecInactives - Vector of 
    * 			    {@link rsReceiverEntry rsReceiverEntry}
    *                           objects to receive the data.
    * @param rpsConfig    - performance statistics data to be transmitted.
    * @param lWakeup      - timestamp used for naming the thread group.
    * @return List of threads spawned for the job.
    */
   private Vector offloadStats(Vector vecInactives,
	                       rsPerfStats rpsConfig,
	                       long lWakeup)
     {
	Vector vecThreads;
	ThreadGroup tgInterval;
	SimpleDateFormat dfmt;

        // Compute threadgroup name for all data offload threads in this
	// collection interval.
	dfmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	// All offload threads of one interval share a group named after the rounded minute, in the
	// pattern yyyy-MM-dd HH:mm.
	tgInterval = new ThreadGroup("CollectionInterval "+
			             dfmt.format(new Date(lWakeup)));

	vecThreads = new Vector(64,64);

	// Create rsDataOffloadThread objects that will do the actual send
	// process in the background.
	for (int i=0; i<vecInactives.size(); i++)
	{
	       rsReceiverEntry rsiInactive = (rsReceiverEntry)vecInactives.elementAt(i);
	       // Every thread is handed the same rpsConfig object rather than its own copy.
	       vecThreads.addElement(new rsDataOffloadThread("DataOffloadThread "+rsiInactive.getName(),
							     tgInterval,
							     this.logObj,
							     rsiInactive,
							     rpsConfig));
	}

	// Dispatch all the receiver sending threads.
	tpManager.processThreadsAsync(vecThreads);	

	return vecThreads;

     } // offloadStats

} // class rsDataCollector
