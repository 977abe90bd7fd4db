/*
 * Background thread that reads rsAppletResponse objects from the status stream and puts each
 * message number and completed-task array on the applet status queue for handling elsewhere.
 */
package renroZo;

import java.io.ObjectInputStream;

class rsStatusMessenger extends Thread
{
	private ObjectInputStream   inputStatus;
	private rsAppletResponse ar;
	private rsAppletStatusQueue asq;
	private boolean verbose = false;
	
	public rsStatusMessenger
	(
		ObjectInputStream    inputStatus,
		rsAppletStatusQueue asq,
		boolean verbose
	)
	{
		this.verbose = verbose;
		this.inputStatus = inputStatus;
		this.asq = asq;
	}	
	/**
	 * Leaves verbose false, so nothing is logged.
	 */
	public rsStatusMessenger
	(
		ObjectInputStream    inputStatus,
		rsAppletStatusQueue asq
	)
	{
		this.inputStatus = inputStatus;
		this.asq = asq;
	}
	
	public void run()
	{
		if (this.verbose)
			System.out.println("rsStatusMessenger: Status Messanger started");
			
		while (inputStatus != null) 
		{
			try 
			{
				ar = (rsAppletResponse) 
				inputStatus.readObject();
			}
			catch (Exception e) 
			{
				// Clearing the stream ends the loop, and message 6 with two empty strings is
				// queued to report the read failure.
				inputStatus = null;
				String tempCompletedTask[] = new String[2];
				tempCompletedTask[0] = new String("");
				tempCompletedTask[1] = new String("");
				asq.enqueue(6,tempCompletedTask);
				continue;
			}
	
			if (ar == null) {
				if (this.verbose)
					System.out.println("rsStatusMessenger: Soft failure receiving status from server");
				continue;
			}
			
			this.asq.enqueue(ar.messageNumber, ar.completedTask);
		} // While
		if (this.verbose)
			System.out.println("rsStatusMessenger: Status Checker ending");
	}
	/**
	 * Nulling the stream stops the loop at its next check, and the thread is also interrupted.
	 */
	public void end()
	{
		try
		{
			this.inputStatus = null;
			interrupt();
		}
		catch(Exception e)
		{		
		}
	}

}
