package torrivo.panels;

import torrivo.tools.rsProgress;
import torrivo.tools.rsProgressConsumer;
import torrivo.tools.rsProgressDialog;

/**
 * Background thread that drives the progress dialog from the latest rsProgress it is handed; the
 * producer calls progressChanged, and complete asks the loop to stop.
 */
class rsMonitorThread
	extends Thread
	implements rsProgressConsumer
{
/**
 * Start time of the current action; read by the run loop outside the lock, hence volatile.
 */
private volatile long lTimeStamp;
private volatile rsProgress rpCurrent;
private volatile boolean bShutdown;
private rsWorkManager rwmMain;
private rsProgressDialog pdWindow;

rsMonitorThread ( rsWorkManager rwm )
	{
	super("SpecialistWork.MonitorThread");

	rwmMain = rwm;

	bShutdown = false;
	rpCurrent = null;
	lTimeStamp = 0;

	pdWindow = rwm.pdWindow;
	}

public void finalize ( )
	{
	// Clean up everything as best as possible

	/*
		This code needs to be exception-safe: that is, if this method
		gets thrown an exception, even an exception this method shouldn't
		know about, that is okay: it needs to cleanup and exit anyway.
		It's okay to set UI elements somewhere other than the event queue.
		It doesn't matter what we do at this point, but we have to exit
		normally from finalize.
	 */

	if ( isAlive() )
		{
		// Forceful shutdown of the monitor thread
		stop();
		}

	// Setting this to null makes sure we don't leave junk around
	rpCurrent = null;

	if ( pdWindow.isVisible() )
		{
		pdWindow.setVisible(false);
		}
	}

public synchronized void complete ( boolean force )
	{
	// Set thread state to stop; if force is true and the window is
	// visible, also show a 100% completion on the dialog.

	// Forcing jumps the dialog straight to its total count so it ends showing 100%.
	if ( force == true && pdWindow.isVisible() )
		{
		pdWindow.show();
		pdWindow.setCurrentOpCount(pdWindow.getTotalOpCount());
		}

	bShutdown = true;
	notifyAll();

	// Gives the run loop up to half a second to notice bShutdown and hide the window before the
	// caller carries on.
	try	{ wait(500);	}
	catch	( InterruptedException ie )	{ /* Ignore it */	}
	}

public void progressChanged ( rsProgress rp )
	{
	synchronized ( this )
		{
		// The timestamp resets only when the action changes (or either side is null), so iDelta
		// measures time within one action, not time since the last update.
		if ( rp == null
			 ||
			 rpCurrent == null
			 ||
			 rp.getCurrentAction() != rpCurrent.getCurrentAction() )
			{
			lTimeStamp = System.currentTimeMillis();
			}

		rpCurrent = rp;
		notifyAll();
		}
	}

public void run ( )
	{
	// Set up baseline variables
	int		iTimeLeft		=	0;
	int		iCountDown		=	0;
	int		iCurrPCT			=	0;
	int		iDelta			=	0;
	int		iTimeBase		=	0;

	rsProgress	rpLocal		=	null;

	// The protocol is this:
	// wait for a rsProgress object to begin tracking time.
	// Then sleep for some time based on how long the current
	// operation usually takes.
	// Every time we wake, adjust the time estimates, and mark
	// the progress bar as appropriate.

	// Wait for rpCurrent to be non-null before doing anything:

	synchronized ( this )
		{
		// The one second timeout lets the loop recheck bShutdown even if no notify arrives.
		while ( bShutdown == false && rpLocal == null )
			{
			// Wait only while no progress object has arrived yet
			if ( rpCurrent == null )
				try { wait(1000); } catch ( InterruptedException ie ) { }

			if ( rpCurrent != null )
				{
				// We can start tracking time.  Get the current
				// operation, set the timestamp for it
				rpLocal				=	rpCurrent;
				// Elapsed milliseconds since the action began, used as input to the percent and
				// remaining-time estimates.
				iDelta				=	(int)(System.currentTimeMillis()-lTimeStamp);

					// We need a time granularity of at least 1/100th
					// of the estimated total time, so we break up our
					// sleep time into at least this many chunks (1000 msec max)
				iTimeBase			=	Math.min(1000,(rpLocal.computeEstimatedTime()/100));
				iTimeLeft			=	rpLocal.computeRemainingTime(0);

				// Current iTimeLeft is in msec; round it to whole seconds,
				// so we don't have time jittering in the final display
				iTimeLeft			=	(iTimeLeft+500)/1000;
				// The countdown starts here and only ever goes down, so the display never ticks
				// upward.
				iCountDown		=	iTimeLeft;
				}
			}
		}

	// Now that the lock is released, we can go into our communicating mode:
	// We'll loop as long as bShutdown is false

	while ( bShutdown == false && rpLocal != null )
		{
		// Only hit the UI thread when we really have to
		// Also, try and minimize the UI work when possible
		iCurrPCT	=	rpLocal.computePercentComplete(iDelta);

		// Make sure we don't put out unnecessary numbers of updates
		// But, don't limit the timing updates ever
		if ( iCurrPCT > pdWindow.getCurrentOpCount() )
			{
			// The count only moves forward; a lower percent from a new estimate is ignored so the
			// bar never goes back.
			pdWindow.setCurrentOpCount(iCurrPCT);
			}

		// Now update the timing output
		iCountDown	=	Math.min(iCountDown,(rpLocal.computeRemainingTime(iDelta)+500)/1000);

		// Figure out which format string we need
		int iMinutes = 0;
		// Picks the format: 0 to 59 seconds, 60 to 119, or 120 and above with minutes and seconds;
		// 130 shows as 2 and 10.
		if ( iCountDown > 119 )
			iMinutes = 2;
		else if ( iCountDown > 59 )
			iMinutes = 1;
		else
			iMinutes = 0;

		// Now, find the string for it
		String sText = null;
		try
			{
			// Get the current operation's description:
			String sDescs[] = (String[])rpLocal.getActionDesc(rpLocal.getCurrentAction());
			if ( sDescs != null && sDescs.length > 0 )
				{
				pdWindow.setOpText(rwmMain.applet().getText(sDescs));
				}

			switch ( iMinutes )
				{
				case 0:
					sText = rwmMain.applet().getText("PROG_TIME0",""+iCountDown);
					break;

				case 1:
					// Only the seconds past one minute are passed; the format string supplies the
					// single minute.
					sText = rwmMain.applet().getText("PROG_TIME1",""+(iCountDown%60));
					break;

				case 2:
					sText = rwmMain.applet().getText("PROG_TIME2",
										 ""+(iCountDown/60),
										 ""+(iCountDown%60));
					break;
				}

			pdWindow.setInfoText(sText);
			}
		catch ( Exception e ) { /* Ignore it */ }

		pdWindow.validate();

		// The first pass shows the dialog; later passes only repaint it.
		if ( pdWindow.isVisible() == false )
			pdWindow.show();
		else
			pdWindow.repaint();

		// Now release the lock for a time defined above
		synchronized ( this )	{
			// Wait a fixed amount of time
			try { wait(Math.max(1,iTimeBase)); } catch ( InterruptedException ie )	{ /* Do nothing, we don't care */ }

			// Let's update our timing information on each iteration:
			iDelta			=	(int)(System.currentTimeMillis() - lTimeStamp);

			// Picks up any newer progress object; if it is null the loop ends.
			rpLocal			=	rpCurrent;
			}
		} // End of while ( bShutdown == false )

	// It's okay to do this yet again, unprocessed
	synchronized ( this )
		{
		// Hidden under the lock so it is ordered with complete's notify and wait.
		pdWindow.setVisible(false);
		}
	}
}
