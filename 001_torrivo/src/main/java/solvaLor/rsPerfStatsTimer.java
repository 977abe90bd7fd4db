/*
 * Each run either ends collection or re-arms the data check: the duration timer always shuts down,
 * while the other timer shuts down with error 614 if the provider saw no data, and otherwise
 * clears the provider's data flag so the next tick needs fresh data. Shutdown cancels the shared
 * Timer, stopping every task scheduled on it, and then shuts down the receiver; getErrorCode
 * reports 614 afterwards.
 */
package solvaLor;

import java.util.Timer;
import java.util.TimerTask;

import torrivo.server.rsDataReceiver;

/**
 * Timer task that stops the stats receiver on the duration timer, or when no data arrived since the
 * last tick.
 */
class rsPerfStatsTimer extends TimerTask
{
	private short sTimerType;
	private rsDataReceiver cDataReceiver;
	private Timer cStatsTimer;
	private rsPerfStatsProvider perfStatProvider;
	private boolean perfDataReceived;
	private int iErrorCode;

	public rsPerfStatsTimer(rsPerfStatsProvider perfStatProvider,
							rsDataReceiver cDataReceiver,
							Timer cStatsTimer, short sTimerType)
	{
		this.sTimerType = sTimerType;
		this.cDataReceiver = cDataReceiver;
		this.cStatsTimer = cStatsTimer;
		this.perfStatProvider = perfStatProvider;

		iErrorCode = 0;
	}

	public final int getErrorCode()
	{
		return iErrorCode;
	}

	public void run()
	{
		boolean bShutdown = false;

		if (sTimerType == rsPerfStatsProvider.DURATION_TIMER)
		{
			rsCliUtility.printTrace("TRC_9313");
			bShutdown = true;
		}
		else

		if (perfStatProvider.getDataStatus() == false)
		{
			rsCliUtility.printError(614);
			iErrorCode = 614;

			bShutdown = true;
		}
		else
		{
			perfStatProvider.resetDataStatus();
		}

		if (bShutdown)
		{
			cStatsTimer.cancel();
			cDataReceiver.shutdown();
		}
	}
}
