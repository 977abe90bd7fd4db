package renroZo;

import java.util.Enumeration;

/** Monitor running tasks, checks every 5 minutes to see if task is still running
  *  If the physical control unit of a task is unreachable, the task will be canceled
  */

class rsTaskMonitor extends Thread {
    private rsTaskManagerImpl taskManager;
    private rsTaskImpl taskObject;
    private rsPhysicalControlUnitImpl pcu;
    private rsLogicalControlUnitImpl lcu;

	/** Initialize the task monitor */
	public rsTaskMonitor(rsTaskManagerImpl taskManager) {
		this.taskManager = taskManager;
	}

	/** Running Thread */
	public void run() {
		System.out.println("rsTaskManager: Task Monitor started successfully");
		while (true) {
			try {
                // Sleeping before the first scan gives newly started tasks five minutes before
                // they are checked; an interrupt only ends the wait early, it never stops the
                // loop.
                Thread.sleep(300000L); //wait 5 minutes between checks
            } catch (Exception e) {}

            Enumeration tasks;
            String taskID;
            // Keys are read as Strings and later parsed with Integer.parseInt, so every key in
            // tasksRunning must be a decimal task ID.
            tasks = taskManager.tasksRunning.keys();
            while (tasks.hasMoreElements()) {
                taskID = (String)(tasks.nextElement());
                taskObject = (rsTaskImpl)taskManager.tasksRunning.get(taskID);
                if (taskObject != null) {
                    int taskType  = taskObject.getTaskType();
                    wbCsTaskOptions objectOptions = taskObject.getTaskOptionsObj();
                    // task types 3 and 4 with option 7 are checked against the target control unit
                    if ((taskType == 3 || taskType == 4) &&
                        objectOptions.hasOption(7) ) {
                            // When the source or target control unit name is not found, pcu is
                            // null and the task is skipped for this scan.
                            pcu = (rsPhysicalControlUnitImpl)taskManager.server.getPhysicalControlUnitByName(taskObject.getTargetPhysicalControlUnit());
                            if (pcu == null) continue;
                            lcu = (rsLogicalControlUnitImpl)pcu.getLogicalControlUnit(taskObject.getTargetLogicalAddress());
                    } else {
                        pcu = (rsPhysicalControlUnitImpl)taskManager.server.getPhysicalControlUnitByName(taskObject.getSourcePhysicalControlUnit());
                        if (pcu == null) continue;
                        lcu = (rsLogicalControlUnitImpl)pcu.getLogicalControlUnit(taskObject.getSourceLogicalAddress());
                    }
                    // The cluster comes from the logical control unit, so a PCU counts as
                    // unreachable only when the real unit for that cluster is missing.
                    int clusterNumber = lcu.getClusterNumber();
                    if (pcu.getRealControlUnit(clusterNumber)==null) {
                        System.out.println("rsTaskManager: Cancelling task \""+taskObject.getName()+"\"("+taskID+"), physical control unit unreachable");
                        String[] errorMsg = new String[1];
                        errorMsg[0] = "TASK_03000";
                        // The task is marked failed before taskCompleted is called, so the failure
                        // status is in place when completion is handled.
                        taskObject.setFailed(errorMsg);
                        taskManager.taskCompleted(Integer.parseInt(taskID));
                    }
                }
            }
        }
    }
}
