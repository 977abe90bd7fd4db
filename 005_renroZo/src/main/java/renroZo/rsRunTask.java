package renroZo;

import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitScheduleException;

/**
 * Chooses the physical and logical control unit that should execute a task, then schedules it
 * there. Any failure marks the task failed and completed.
 */
class rsRunTask extends Thread {
  
  private rsTask runTask;
  private rsTaskManagerImpl taskManager;
  
  rsRunTask(rsTaskManagerImpl taskManager, rsTask runTask) {
    this.runTask = runTask;
    this.taskManager = taskManager;
  }
  
  public void run() {
    // get PCU and LCU for task
    rsPhysicalControlUnitImpl pcu = null;
    rsLogicalControlUnitImpl lcu = null;

    // choose the PCU and LCU to run the task.
    int rawTaskType = runTask.getTaskType();
    wbCsTaskOptions options = taskManager.getTaskOptionsObj(runTask);
    // Task types 3, 4 and 8 with option 7, or with option 29 but not option 22, run on the target
    // side.
    if ((rawTaskType == 3 || 
	 rawTaskType == 4 || 
	 rawTaskType == 8) &&
	(options.hasOption(7) || 
	 (options.hasOption(29) && 
	  !options.hasOption(22)))) {
      // these task types with these options are run on the target side
      pcu = (rsPhysicalControlUnitImpl) taskManager.server.getPhysicalControlUnitByName(runTask.getTargetPhysicalControlUnit());
      lcu = (rsLogicalControlUnitImpl) pcu.getLogicalControlUnit(runTask.getTargetLogicalAddress());
    } else {
      // otherwise run on the conduit, the primary or the source side
      if (options.hasOption(22)) {
	System.out.println (" TaskManager: Inband task schedule with conduitLSS start");
	// get conduit pcu 
	pcu = (rsPhysicalControlUnitImpl) taskManager.server.getPhysicalControlUnitByName(runTask.getConduitPCU());
	lcu = (rsLogicalControlUnitImpl) pcu.getLogicalControlUnit(runTask.getConduitLSS());
	System.out.println ("TaskManager: Inband task conduitPCU: " + pcu.getSerialNumber());
	System.out.println ("TaskManager: Inband task conduitLSS: " + lcu.getLogicalAddress());
      } else if (options.hasOption(24))  {
	// primary devices are taken from the target fields
	pcu = (rsPhysicalControlUnitImpl) taskManager.server.getPhysicalControlUnitByName(runTask.getTargetPhysicalControlUnit());
	lcu = (rsLogicalControlUnitImpl) pcu.getLogicalControlUnit(runTask.getTargetLogicalAddress());
	
      } else {
	pcu = (rsPhysicalControlUnitImpl) taskManager.server.getPhysicalControlUnitByName(runTask.getSourcePhysicalControlUnit());
	lcu = (rsLogicalControlUnitImpl) pcu.getLogicalControlUnit(runTask.getSourceLogicalAddress());
      }
    }
    
    // run the task
    int clusterNumber = lcu.getClusterNumber();
    System.out.println(" TaskManager: run task to " + pcu.getSerialNumber() + ",  clusterNumber: " + clusterNumber);
    try {
      pcu.scheduleTask(taskManager, runTask, clusterNumber);
      wbCsUtil.writeLog(rsServer.getErrorLog(),
			"Task \""+runTask.getName()+"\" (" + runTask.getTaskIdentification() + ") scheduled successfully");
      System.out.println("rsTaskManager: Task \"" + runTask.getName() + 
			 "\" (" + runTask.getTaskIdentification() + ") scheduled with " +
			 pcu.getSerialNumber());
      
    } catch (rsPhysicalControlUnitScheduleException e) {
      rsCommon.timeStamp("rsTaskManager: Task \"" + runTask.getName() + 
			 "\" (" + runTask.getTaskIdentification() + ") failed to be scheduled with " +
			 pcu.getSerialNumber() + ", failure reason -" + e.FailureReason);
      // task wasn't scheduled - set task failed
      String failureReason[] = new String[1];
      failureReason[0] = e.FailureReason;
      runTask.setFailed(failureReason);
      
      // task completed with errors
      taskManager.taskCompleted(runTask.getTaskIdentification());
    } catch (Exception e) {
      rsCommon.timeStamp("rsTaskManager: Task \"" + runTask.getName() + 
			 "\" (" + runTask.getTaskIdentification() + ") failed to be scheduled with " +
			 pcu.getSerialNumber() + ", failure reason - " + e.getMessage());
      e.printStackTrace();
      // task wasn't scheduled - set task failed
      try {
	String queryResponse[] = new String[1];
	queryResponse[0] = "TASK_03000";
	//TASK_03000 - unknown exception
	runTask.setFailed(queryResponse);
      } catch (Exception qe) { }
      // task completed with errors
      taskManager.taskCompleted(runTask.getTaskIdentification());
    }
  }
}
