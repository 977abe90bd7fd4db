package renroZo;

import java.util.Enumeration;
import java.util.Hashtable;

/*
* The rsSuperSuperTask classes represent the list of rsSuperTasks generated out of the specified
* task. It holds all submission details to process the hierarchy of rsSuperTasks.
*
*/
class rsSuperSuperTask {
	// SuperSuperTask identification number
	private int taskIdentification;
	// SuperSuperTask tree
	private Hashtable parallelList;
	// Task status (1-completed, 0-reset for a new run)
	private int taskStatus;
	/**
	 * Holds 1 after construction, 3 after a reset or a fully successful run, and 2 if any super
	 * task failed.
	 */
	private int completionStatus;
	private int submitter;
	private int taskOptions;
	private String taskName;
	private String taskDescription;
	// SuperSuperTask list used to keep track of running tasks
	private Hashtable runList;
	// Original rsTask object
	private rsTask originalTask;
	
	// Constructor used to create a SuperSuperTask
	public rsSuperSuperTask(int taskIdentification, String taskName, String taskDescription) {
		// Set identification number, name, and task description
		this.taskIdentification = taskIdentification;
		this.taskName = taskName;
		this.taskDescription = taskDescription;
		// parallelList is keyed by super task name; getSuperTaskNames returns the keys in
		// Hashtable enumeration order, which is unspecified.
		parallelList = new Hashtable();
		taskStatus = 1;
		completionStatus = 1;
		runList = null;
		taskOptions = 0;
		originalTask = null;
	}

	// Method used to add rsSuperTasks to the parallelList
	public void addSuperTask(String text, rsSuperTask superTask) {
		// An existing entry with the same key is replaced.
		parallelList.put(text, superTask);
	}
	
	// Method used to verify if a specific rsSuperTask from the parallelList has completed
	// its work
	public boolean superTaskComplete(String text) {
		// Remove rsSuperTask from the runList
		runList.remove(text);
		
		// Check if all rsSuperTask(s) have completed their work
		if (runList.size() == 0)
			return true;
		else
			return false;
	}
	
	// Method used to define the task options
	public void setOptions(int options) {
		taskOptions = options;
	}
	
	// Method used to define the original task
	public void setOriginalTask(rsTask task) {
		originalTask = task;
	}
	
	// Method used to return the original task object
	public rsTask getOriginalTask() {
		return originalTask;
	}
	
	// Method used to return the task options
	public int getOptions() {
		return taskOptions;
	}
	
	// Method used to return an rsSuperTask from the
	// list of parallel rsSuperTasks
	public rsSuperTask getSuperTask(String text) {
		return (rsSuperTask)parallelList.get(text);
	}
	
	// Method used to return the names of the rsSuperTasks
	public String[] getSuperTaskNames() {
		// Get the size
		String[] superTaskNames = new String[parallelList.size()];
		Enumeration e = parallelList.keys();
		int count = 0;
		// Get the superTask names
		while (e.hasMoreElements()) {
			String name = (String)e.nextElement();
			superTaskNames[count++] = name;
		}	
		return superTaskNames;
	}
		
	// Method used to set SuperSuperTask status complete
	public void setComplete() {
		int nonCompleted = 0;

		// Marks the run finished, then derives completionStatus from the super tasks.
		taskStatus = 1;
		Enumeration e = parallelList.keys();
		// Get the superTask names
		while (e.hasMoreElements()) {
			String name = (String)e.nextElement();
			rsSuperTask superTask = (rsSuperTask)parallelList.get(name);
			// Get the superTask status
			if (!(superTask.allTasksSuccessful())) {
				nonCompleted = 1;
				completionStatus = 2;
				break;
			}
		}	
		
		if (nonCompleted == 0) {
			completionStatus = 3;
		}
	}
	
	// Method to return the super super task identification(task number)
	public int getSuperSuperTaskIdentification() {
		return taskIdentification;
	}
	
	// Method to return SuperSuperTask status
	public int getTaskStatus() {
		return taskStatus;
	}

	// Method to reset status
	public void resetTaskStatus() {
		// Must run before superTaskComplete: runList is null until the first reset, and each reset
		// clones parallelList again so every super task is outstanding. The clone is shallow and
		// shares the rsSuperTask objects.
		taskStatus = 0;
		// Initialize the completion status
		completionStatus = 3;
		// Initialize the run list
		runList = (Hashtable)parallelList.clone();
	}

	// Method used to return the completion status
	public int getCompletionStatus() {
		return completionStatus;
	}
	
	// Method used to set who submitted the job
	public void defineSubmitter(int clientId) {
		submitter = clientId;
	}
	
	// Method used to get the client id of who submitted the job
	public int getSubmitter() {
		return submitter;
	}
	
	// Method to return the SuperSuperTask information
	public String[] getInformation() {
		// Fixed order: id, name, description, status. taskStatus is sent as text.
		String[] information = new String[4];
		information[0] = Integer.toString(taskIdentification);
		information[1] = taskName;
		information[2] = taskDescription;
		information[3] = Integer.toString(taskStatus);
		return information;
	}
	
	// Method used to get the superSuperTaskName
	public String getTaskName() {
		return taskName;
	}
	
	// Method used to modify the superSuperTaskName
	public void updateTaskName(String newName) {
		taskName = newName;
	}
	
}
