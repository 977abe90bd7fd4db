package renroZo;

/**
 * Checks every 90 seconds that the server still registers this client; it queues status 4 when the
 * client is unregistered or after two consecutive failed checks.
 */
class rsLifeMonitorThread extends Thread
{
	private rsRealControlUnitClient rcuClient;
	private rsVersion clientVersion, serverVersion;
	private boolean dualActive;
        private String clientSerialNumber;

	rsLifeMonitorThread(rsRealControlUnitClient client)
	{
		rcuClient = client;

		clientVersion = rcuClient.getClientVersion();
		serverVersion = rcuClient.getServerVersion();
		// Feature 17 selects the isRCURegistered check instead of fetching the whole control-unit
		// object.
		dualActive = clientVersion.hasFeature(17, serverVersion);
                clientSerialNumber = rcuClient.getRCUSerialNumber();
	}
	
	public void run()
	{
		if (!dualActive)
		{
			startLifeMonitor();
		}
		else
		{
			startLifeMonitor_ST();
		}
	}

	public void startLifeMonitor()
	{
		int connectionAttempts = 0;	// Consecutive failed attempts to reach the server

		while (true)
		{
			try
			{
				Thread.sleep(90000);		// 90 Seconds

				// See if the server still has this client registered
				if (rcuClient.server.getRealControlUnit(clientSerialNumber,rcuClient.clusterNumber) == null)
				{
					// An unregistered client only queues a message; the loop continues and may
					// queue it again 90 seconds later.
					rcuClient.statusQueue.enqueue(new rsStatusMessage(4, 0));
					System.out.println("rsLifeMonitorThread: Server does not have this client registered--enqueue shutdown");
				}

				connectionAttempts = 0;	// Reset	
			} // end try
			catch (Exception e)				// Did not receive response from the server
			{
				// Failed to receive response from the server twice in succession
				if (++connectionAttempts > 1)
				{
					rsCommon.timeStamp("rsLifeMonitorThread: Lost contact with server");
					e.printStackTrace();
					// Inform the operator
	                    			try
					{
						rcuClient.statusQueue.enqueue(new rsStatusMessage(4, 0));
					} 
					catch (Exception ex) 
					{
					}
					// The thread exits after a lost contact, so no further checks run.
					break;
				} // end if
			} // end catch
		} // end while			
	} // end startLifeMonitor

	public void startLifeMonitor_ST()
	{
		int connectionAttempts = 0;	// Consecutive failed attempts to reach the server
			
		String serialNumber = null;

		while (true)
		{
			try
			{
				Thread.sleep(90000);		// 90 Seconds

				// See if the server still has this client registered
				serialNumber = clientSerialNumber;
				boolean serverHasThisClientRegistered;
				serverHasThisClientRegistered = rcuClient.server.isRCURegistered(serialNumber,rcuClient.clusterNumber);
				if (serverHasThisClientRegistered == false)
				{
					rcuClient.statusQueue.enqueue(new rsStatusMessage(4, 0));
					System.out.println("rsLifeMonitorThread: Server does not have this client registered--enqueue shutdown");
				}

				connectionAttempts = 0;	// Reset	
			} // end try
			catch (Exception e)				// Did not receive response from the server
			{
				// Failed to receive response from the server twice in succession
				if (++connectionAttempts > 1)
				{
					rsCommon.timeStamp("rsLifeMonitorThread: Lost contact with server");
					e.printStackTrace();
					// Inform the operator
	                    			try
					{
						rcuClient.statusQueue.enqueue(new rsStatusMessage(4, 0));
					} 
					catch (Exception ex) 
					{
					}
					break;
				} // end if
			} // end catch
		} // end while			
	} // end startLifeMonitor_ST
	
}
