package renroZo;

import java.util.Vector;

// Task execution threads
class rsExecuteTaskThread extends Thread 
{
	// class reference
	private rsExecuteTask et;

	private boolean[] groupTasks;			// true when a task is a group task 
	private int[] groupTaskIds;				// if task is a group task, contains the task id, otherwise -1
	private boolean[] tasksComplete;		// true when a task has reported complete from the copy services server
	private int messageNumber;				// the message number retrieved by the execute task on the event queue from the copy services server
	private String[] completedTask = new String[3]; // the complete task message, [0] = task name
	private boolean waiting = true;			// when false, all tasks have completed	
	private Vector groupTaskTaskList;		// per task: its subtask names (String[]) for group tasks, otherwise the task name
	private int clientIdentification;

	// instantiation, requires a reference to the class that started it
	rsExecuteTaskThread(rsExecuteTask et)
	{
		this.et = et;
	}
	
	// returns the index into the array of task names for a task that reports it has completed (0 if not found)
	private int index(String taskName)
	{
		int i;
		
		for (i = 0; i < et.taskNames.length; i++)
		{
			if (et.taskNames[i].equals(taskName))
				return i;
		}
		
		// A name that matches nothing also falls back to index 0, so an unknown completion message
		// marks the first task complete.
		return 0;
	}
	
	// returns true when all tasks have been reported complete by the copy services server
	private boolean allComplete()
	{
		int i;
		
		// An empty task list counts as all complete.
		for (i = 0; i < et.taskNames.length; i++)
		{
			if (!tasksComplete[i])
				return false;
		}
		return true;
	}
	
	// thread execution method
	public void run()
	{
		int i, j;
		String groupName;
		
		// Every per-task array is sized to et.taskNames, so index i means the same task in each of
		// them.
		groupTasks = new boolean[et.taskNames.length];
		groupTaskIds = new int[et.taskNames.length];
		tasksComplete = new boolean[et.taskNames.length];
		groupTaskTaskList = new Vector(et.taskNames.length);
		
		// save a copy of each group task name and its subtask list
		
		if (et.verbose)
			System.out.println("rsExecuteTask: *************Finding the tasks****************");
		for (i = 0; i < et.taskNames.length; i++)
		{
			groupTasks[i] = false;
			tasksComplete[i] = false;
			
			try
			{
				// each task in the list must exist
				try
				{
					// Any task that cannot be found aborts the whole run before anything is
					// scheduled.
					if (et.taskManager.findTaskByName(et.taskNames[i]) == false)
					{
						System.out.println("rsExecuteTask: Task " + et.taskNames[i] + " not found by task manager");
						et.failed = true;
						return;
					}
					if (et.verbose)
						System.out.println("rsExecuteTask: Task " + et.taskNames[i] + " found by task manager");
				}
				catch (Exception e)
				{
					et.failed = true;
					System.out.println("rsExecuteTask: Task " + et.taskNames[i] + " not found by task manager");
					return;
				}
				
				// group tasks must be expanded into their target task list
				int[] taskInfo = et.taskManager.getSuperTaskInformationByName(et.taskNames[i]);
				// Element 0 of the returned info is the group id; -1 means a plain task.
				groupTaskIds[i] = taskInfo[0];
				if (groupTaskIds[i] != -1)
				{
					if (et.verbose)
						System.out.println("rsExecuteTask: Task " + et.taskNames[i] + " is a group task");
					groupTasks[i] = true;
					String[] subTasks = et.taskManager.getSubTaskNames(et.taskNames[i]);
					// groupTaskTaskList holds the String[] task list of a group task 
					groupTaskTaskList.insertElementAt(subTasks, i);
				}
				else
				{
					// add the single task name to the vector
					groupTaskTaskList.insertElementAt(et.taskNames[i], i);
				}
			}
			catch (Exception e)
			{
				et.failed = true;
				return;
			}
		}
		
		// get the client identification associated w/ this applet session 
		clientIdentification = et.appletStatusConnection.getClientIdentification();
	
		// schedule tasks
		if (et.verbose)
			System.out.println("rsExecuteTask: *************Scheduling the tasks****************");
		for (i = 0; i < et.taskNames.length; i++)
		{
			try
			{
				if (et.taskManager.scheduleTaskByName(et.taskNames[i], clientIdentification))
				{
					if (et.verbose)
						System.out.println("rsExecuteTask: Task " + et.taskNames[i] + " scheduled with copy services server");
				}
				else
				{
					System.out.println("rsExecuteTask: Failure scheduling task " + et.taskNames[i]);
					// Only a failure on the first task aborts the run; a later failure is marked
					// complete so the wait loop does not wait on it forever.
					if (i == 0)
					{
						et.failed = true;
						return;
					}	
					tasksComplete[i] = true;		// could not schedule this sub-task
				}
			}
			catch (rsServerException e)
			{
				System.out.println("rsExecuteTask: Failure scheduling task " + et.taskNames[i]);	
				System.out.println("rsExecuteTask: Failure reason - " + getResourceText(e.failureReason));
				if (i == 0)
				{
					et.failed = true;
					return;
				}	
				tasksComplete[i] = true;		// could not schedule this sub-task
			}
			catch (Exception e)
			{
				System.out.println("rsExecuteTask: Failure scheduling task " + et.taskNames[i]);	
				if (i == 0)
				{
					et.failed = true;
					return;
				}	
				tasksComplete[i] = true;		// could not schedule this sub-task
			}
		}
		
		// monitor tasks
		if (et.verbose)
			System.out.println("rsExecuteTask: *************Monitoring the tasks****************");
		if (et.verbose)
			System.out.println("rsExecuteTask: Waiting on server...");
		while (waiting)
		{
			// Reset so the inner loop always dequeues at least once per pass.
			messageNumber = 0;
			// 2 = task complete, 6 = server failure
			while (messageNumber != 2 && messageNumber != 6) 
			{
				messageNumber = et.asq.dequeue(completedTask);	// wait for a message on the queue from the applet status thread
			}
			if (messageNumber == 6)
			{
				System.out.println("rsExecuteTask: Server failure occurred");
				et.failed = true;
				return;
			}
			// completedTask is filled by dequeue; element 0 holds the task name.
			tasksComplete[index(completedTask[0]) /* task index */] = true;		// record this task as complete
			if (allComplete()) 
			{
				waiting = false;
			}
		}
		// Status is collected only after every task has reported complete or could not be
		// scheduled.
		for (i = 0; i < et.taskNames.length; i++)
		{
			String[] taskNames = null;
			groupName = null;
			
			// get task lists and group task name
			if (groupTasks[i])
			{
				groupName = et.taskNames[i];
				try
				{
					// The cast holds because only group tasks stored a String[] at index i.
					taskNames = (String[]) groupTaskTaskList.elementAt(i);
				}
				catch (Exception e)
				{
					System.out.println("rsExecuteTask: " + " Failed to retrieve task completion for " + et.taskNames[i]);	
				}
			}
			else
			{
				taskNames = new String[1];
				taskNames[0] = et.taskNames[i];
			}
			
			// get individual task status for the tasks above
			try
			{
				if (taskNames != null)
				{
					// Assumes the returned status array is no longer than taskNames, since
					// taskNames[j] is read for each status.
					int[] taskStatus = et.taskManager.getCompletionStatusByName(taskNames, groupName);
					for (j = 0; j < taskStatus.length; j++)
					{
						// Statuses are printed only in verbose mode; failures are counted in either.
						if (et.verbose)
							printTaskStatus(taskNames[j] /* get each tasks status */, groupName, taskStatus[j]);
						else if (taskStatus[j] == 2)
							et.taskFailed++;
					}
				}
				else
					System.out.println("rsExecuteTask: " + " Failed to retrieve task completion for " + et.taskNames[i]);	
			}
			catch (Exception e)
			{
				System.out.println("rsExecuteTask: " + " Failed to retrieve task completion for " + et.taskNames[i]);	
			}
		}
	}
	
	/**
	 * Prints one subtask's status, prefixed by its group name when it has one; status values not
	 * in 0 to 4 print nothing.
	 */
	public void printTaskStatus(String taskName, String groupName, int completionStatus)
	{
		String outputName;
		
		if (groupName == null)
		{
			outputName = taskName;
		}
		else
		{
			outputName = groupName + " ---> " + taskName;
		}
		
		switch (completionStatus)
		{
		case 0:
			System.out.println("rsExecuteTask: Task " + outputName + " is running");
			break;
		case 1:
			System.out.println("rsExecuteTask: Task " + outputName + " is not running");
			break;
		case 2:
			// Counts failures on the parent so the caller can tell whether any task failed.
			et.taskFailed++;
			System.out.println("rsExecuteTask: Task " + outputName + " failed");
			try
			{
				String[] taskDetail = et.taskManager.getTextStatusByName(taskName, groupName);
			
				for (int i = 0; i < taskDetail.length; i++) 
				{
					String resourceText = getResourceText(taskDetail[i]);
					if (resourceText.indexOf("Success") != -1)
					{
						System.out.println("rsExecuteTask: Report By Device:" + resourceText);
					}
					else
					{
						// For failure detail, text from "sense" onward is dropped from the report.
						int cutOff = resourceText.indexOf("sense");
						if (cutOff != -1)
							System.out.println("rsExecuteTask: " + "Report By Device:" + resourceText.substring(0, cutOff));
						else
							System.out.println("rsExecuteTask: " + resourceText);
					}
				}
			}
			catch (Exception e)
			{
				System.out.println("rsExecuteTask: " + " Failed to retrieve task failure detailed messages " + taskName);
			}
			break;
		case 3:
			System.out.println("rsExecuteTask: Task " + outputName + " completed successfully");
			break;
		case 4:
			System.out.println("rsExecuteTask: Task " + outputName + " is cancelled");
			break;
		}
	}
	/**
	 * Looks up display text for a resource key and falls back to the key itself when there is no
	 * resource or the lookup throws.
	 */
	private final String getResourceText(String resourceItem)
	{
		if (et.textResource != null)
		{
			try
			{
				return et.textResource.getString(resourceItem);
			}
			catch (Exception e)
			{
			}
		}
		return resourceItem;
	}
}
