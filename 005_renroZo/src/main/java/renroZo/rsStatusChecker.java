/*
 * Background thread that reads rsAppletResponse objects from the server's status stream and tells
 * the applet how to react to each message number. A read exception sets failed; the next pass of
 * the loop then disconnects the manager, asks the applet to refresh its server and ends the
 * thread. Task-completion messages are logged and, if they failed, shown in a status window. After
 * that the applet is either refreshed or, for a successful task of type 12, asked for FCP
 * connection data.
 */
package renroZo;

import java.io.ObjectInputStream;

class rsStatusChecker extends Thread
{
	private ObjectInputStream   inputStatus;	
	private rsAppletManager        appletManager;
	private rsAppletResponse ar;
	private boolean failed = false;
	
	public rsStatusChecker
	(
		rsAppletManager appletManager, 
		ObjectInputStream    inputStatus
	)
	{
		this.appletManager     = appletManager;	
		this.inputStatus = inputStatus;
	}
	
	public void run()
	{
		System.out.println("rsStatusChecker: Status Checker started");
		while (true) 
		{
			// Checked at the top of the loop so the shutdown steps run once, right after the
			// failing read's continue.
			if (failed)
			{
				System.out.println("rsStatusChecker: Status Checker ending");
				this.appletManager.disconnect();
				this.appletManager.pprcApplet.refreshServer();
				return;
			}
			
			try 
			{
				ar = (rsAppletResponse) 
				inputStatus.readObject();
			}
			catch (Exception e) 
			{
				System.out.println("rsStatusChecker: Failure receiving status from server");
				e.printStackTrace();
				failed = true;
				continue;
			}
	
			// A null object is logged and skipped, and the thread keeps reading.
			if (ar == null) {
				System.out.println("rsStatusChecker: Soft failure receiving status from server");
				continue;
			}
	
			// Based on message, notify appropriate Applet on how to refresh.
			
			switch (ar.messageNumber)
			{
				case 1:
				{
					System.out.println("rsStatusChecker: Refresh message received");
					this.appletManager.pprcApplet.refresh();
					break;
				}	
				case 2:
				{
					taskCompleted(ar.completedTask);
					//If not get FCP connectivity info, then refresh the applet.	
					if ((ar.completedTask != null) && (ar.completedTask.length == 3) && (Integer.parseInt(ar.completedTask[2]) == 12)) 
					{
						if (ar.completedTask[1].equals("completed successfully")){
							this.appletManager.pprcApplet.getFCPConnect(); 
						}
					}
					else 
					{
						this.appletManager.pprcApplet.setAsynchRefreshTasksFlag(true);
						this.appletManager.pprcApplet.refresh();
					}
					break;
				}
				case 3:
				{
					System.out.println("rsStatusChecker: Re-initialization message received");
					this.appletManager.pprcApplet.reinitialize();
					break;
				}
				case 4:
				{
					System.out.println("rsStatusChecker: Refresh Tasks message received");
					this.appletManager.pprcApplet.setAsynchRefreshTasksFlag(true);
					this.appletManager.pprcApplet.refresh();
					break;
				}
				case 5:
				{
					System.out.println("rsStatusChecker: Refresh server message received");
					this.appletManager.pprcApplet.refreshServer();
					break;
				}
				default:
				{
					break;
				}
			} // Switch
		} // While
	}
	
	// Display the status window with the message text
	private void showStatusWindow(String msg) 
	{
		rsStatusWindow sw = new rsStatusWindow(this.appletManager.pprcApplet, null, msg);
		sw.pack();
		sw.addNotify();
		// Placed at the left edge, one window height down from the top.
		sw.setLocation(0, sw.getSize().height);
		sw.showWindow();
	}
	
	private void taskCompleted(String[] completedTask) 
	{
		if (completedTask == null) return;
		
		// If 3 elements, have task type, how it completed and task id.
		// otherwise have the task id and how it completed.
		boolean taskLog = false;
		// Three elements hold id, outcome and task type; otherwise element 0 is the id and element
		// 1 the outcome, so at least two elements are needed.
		if (completedTask.length == 3) 
		{
			System.out.println("rsAppletManager: Task "+completedTask[0]+" is a "+wbCsUtil.getTaskTypeString(Integer.parseInt(completedTask[2]))+" task type and "+completedTask[1]);
			taskLog = true;
		} 
		else
			System.out.println("rsAppletManager: Task "+completedTask[0]+" "+completedTask[1]);
	
		// Only the exact outcome "failed" opens a window. Type 12 gets its own message; any other
		// task shows its id and outcome.
		if (completedTask[1].equals("failed")) 
		{
			String completionString = null;
			if (taskLog && (Integer.parseInt(completedTask[2]) == 12))  // If failed to get FCPConnectivity info, a different error message is displayed.
			{
				completionString = "Failed to get FCP Connectivity information";
			
			} 
			else 
				completionString = "Task "+completedTask[0]+" "+completedTask[1];
			
			showStatusWindow(completionString);
		}
	}

}
