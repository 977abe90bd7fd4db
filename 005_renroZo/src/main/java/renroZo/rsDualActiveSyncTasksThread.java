package renroZo;

import java.util.Enumeration;
import java.util.Vector;

import renroZo.rsTaskManagerPackage.rsTaskManagerCloneException;

/****************************************************/
/*                                                  */
/* rsDualActiveSyncTasksThread                      */
/*                                                  */
/****************************************************/
class rsDualActiveSyncTasksThread extends Thread {

  private rsTaskManagerImpl taskManager;
  private Vector taskObjects;
  private Vector altServerTaskObjects;


  /****************************************************/
  /*                                                  */
  /* constructor                                      */
  /*                                                  */
  /****************************************************/
  rsDualActiveSyncTasksThread( rsTaskManagerImpl taskManager,
                               Vector taskObjects,
                               Vector altServerTaskObjects ) {
    this.taskManager = taskManager;
    this.taskObjects = taskObjects;
    this.altServerTaskObjects = altServerTaskObjects;

  }


  /****************************************************/
  /*                                                  */
  /* run gets called using the start() method         */
  /*                                                  */
  /****************************************************/
  public void run() {

    // do two way synchronization
    try {

      // first make sure that nothing can be saved to disk
      // by a change of state of a task processed on the other
      // server during the synchronization process

      taskManager.prepareToSyncTasks();

      // handle any task left on this server only
      Enumeration tasks;
      rsTaskImpl taskImpl;
      // Tasks held only here are appended to the alternate server list so the merged list loses
      // none of them.
      for ( tasks = taskManager.getThisServerOnlyTasks().elements();
            tasks.hasMoreElements(); ) {

        taskImpl = (rsTaskImpl)tasks.nextElement();
        altServerTaskObjects.addElement(taskImpl);

      } // end for tasks on this server only

      // save tasks lists from alternate server
      // if tasks found or the lists differ in size
      if ( ( altServerTaskObjects.size() > 0 ) 
           ||
           ( altServerTaskObjects.size() != taskObjects.size() ) ) {

        // update this server task Vector
        taskManager.setTaskObjects(altServerTaskObjects);
        // reset the alternate server Vector in memory
        taskManager.resetAltServerTaskObjects();
        // update the local disk and the alternate server disk
        taskManager.updateTaskRepository(true,true);

      }

    }
    catch ( rsTaskManagerCloneException e ) {

      e.printStackTrace();

      String errorMsg = "Task Repository synchronization failed"
                        + " with alternate server";

      System.out.println( "rsTaskManager: "
                            + errorMsg + " -- "
                            + taskManager.textResource.getString( e.FailureReason ) );

      wbCsUtil.writeLog( rsServer.getErrorLog(), errorMsg );

      // Every failure path reports an error and returns before syncTaskDone, so exactly one of the
      // two calls is made.
      taskManager.syncTaskDoneWithError();

      return;
    }
    catch ( Exception e ) {
        
      e.printStackTrace();
  
      String errorMsg = "Task Repository synchronization failed"
                        + " with alternate server";
  
      System.out.println( "rsTaskManager: "
                            + errorMsg );
  
      wbCsUtil.writeLog( rsServer.getErrorLog(), errorMsg );
  
      taskManager.syncTaskDoneWithError();
  
      return;
    }

    taskManager.syncTaskDone();

    System.out.println( "rsTaskManagerImpl: task synchronization completed" );

    wbCsUtil.writeLog( rsServer.getErrorLog(),
                       "Task Repository synchronized with alternate server" );

  }

}
