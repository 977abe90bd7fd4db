/*
 * Runs a worker thread that takes server responses from a queue and hands each one to the applet
 * held by the applet manager, chosen by its message number. Callers use refreshReqeust, which
 * queues the response while holding this object's monitor and then wakes the thread. run waits in
 * waitForWork while the queue is empty and then takes the oldest entry. Message 2 reports a
 * finished task: it is logged, may show a status window on failure, and then starts either the FCP
 * connectivity follow-up or a task refresh. Types 1, 3, 4 and 5 start a refresh, a
 * re-initialization, a task refresh and a server refresh; any other number is dequeued and
 * ignored.
 */
package renroZo;

/*
 * This thread is separate from the status checker thread so that
 * the status can be received as soon as possible from the
 * server.
 */
class rsStatusRefreshThread extends Thread{
   private rsAppletManager appletManager;
   /**
    * First-in, first-out list of pending rsAppletResponse objects: enqueue appends to the end and
    * run removes from index 0.
    */
   private java.util.Vector refreshQueue;

   public rsStatusRefreshThread(rsAppletManager appletManager){
      this.appletManager = appletManager;
      refreshQueue = new java.util.Vector();
   }

   public void run(){
      System.out.println("rsStatusRefreshThread: Status Refresher started");
      for(;;){
         if (refreshQueue.size() == 0)
            waitForWork();

         // The queue holds at least one entry here, because waitForWork returns only once its size
         // is nonzero.
         rsAppletResponse ar = (rsAppletResponse)refreshQueue.firstElement();
         refreshQueue.removeElementAt(0);
         if (ar == null){
            System.out.println("rsStatusRefreshThread: Soft failure receiving status from server");
            continue;
         }

         switch(ar.messageNumber){
            case 4: // refresh tasks
               rsCommon.timeStamp("rsStatusRefreshThread: Refresh Tasks message received");
               appletManager.pprcApplet.asynchronousRefreshTasks();
               break;
            case 2: // task completed; task type 12 is the FCP connectivity query
               taskCompleted(ar.completedTask);
               // The FCP path is taken only for a three-element record whose third field parses to
               // 12; element 1 is the outcome text and must equal "completed successfully"
               // exactly.
               if (ar.completedTask != null && ar.completedTask.length == 3 && Integer.parseInt(ar.completedTask[2]) == 12){
                 if(ar.completedTask[1].equals("completed successfully"))
                   appletManager.pprcApplet.getFCPConnect();
                 else
                   appletManager.pprcApplet.handleFailedFCPConnect();
               }
               else{
                 // Every other completion, including one with a null record, leads to a task
                 // refresh.
                 appletManager.pprcApplet.asynchronousRefreshTasks();
               }
               break;
            case 5: // refresh server
               rsCommon.timeStamp("rsStatusRefreshThread: Refresh server message received");
               appletManager.pprcApplet.refreshServer();
               break;
            case 1: // refresh
               rsCommon.timeStamp("rsStatusRefreshThread: Refresh message received");
               appletManager.pprcApplet.refresh();
                break;
            case 3: // re-initialize
               rsCommon.timeStamp("rsStatusRefreshThread: Re-initialization message received");
               appletManager.pprcApplet.reinitialize();
               break;
         }
      }
   }

   //show the status window.
   private void showStatusWindow(String operation){
     rsStatusWindow transactionFailed = new rsStatusWindow(appletManager.pprcApplet, null ,operation);
     transactionFailed.pack();
     transactionFailed.addNotify();
     // x is 0 and y is the window's own packed height, so the window sits one window-height down
     // from the top.
     transactionFailed.setLocation(0, transactionFailed.getSize().height);
     transactionFailed.showWindow();
   }

   //Put out appropriate message for task completion.
   //Also pop up status window.
   private void taskCompleted(String completedTaskInfo[]){

      if (completedTaskInfo == null)
         return;

      // Element 1 carries the outcome text, and only the exact string "failed" counts as a
      // failure.
      boolean failed = completedTaskInfo[1].equals("failed");
      StringBuffer sb = new StringBuffer(100);
      int taskType = -1;
      // With no third element the type stays -1, which also leaves out the task-type suffix below.
      if (completedTaskInfo.length > 2)
         taskType = Integer.parseInt(completedTaskInfo[2]);
      if ( taskType == 12) {
         if (failed)
            sb.append("Failed to get FCP Connectivity information");
         else
            sb.append("Succeeded in getting FCP Connectivity information");
      }
      else{
        sb.append("Task \"");
        sb.append(completedTaskInfo[0]);
        sb.append("\" ");
        sb.append(completedTaskInfo[1]);
      }
      // The window is shown before the suffix is added, so only the log gets it: task "copy"
      // failing with type 3 shows Task "copy" failed, and the log adds " and is a ... task type".
      if (failed)
         showStatusWindow(sb.toString());
      if (taskType >=0 && taskType != 12 ){
        sb.append(" and is a ");
        sb.append(wbCsUtil.getTaskTypeString(taskType));
        sb.append(" task type");
      }
      rsCommon.timeStamp("rsAppletManager: " + sb.toString());
   }

   public synchronized void refreshReqeust(rsAppletResponse ar){
      rsCommon.timeStamp("rsStatusRefreshThread: Refresh Requested, message type = " + ar.messageNumber);
      // Only a response that was actually added wakes the thread; a dropped duplicate does not.
      if (enqueue(ar))
         notifyForWork();
   }

   public synchronized void notifyForWork(){
      notify();
   }

   public synchronized void waitForWork(){
      while (refreshQueue.size() == 0){
         try{
            // wait releases the monitor, and the loop checks the size again, so an interrupt or a
            // spurious wakeup goes back to waiting.
            wait();
         }catch(InterruptedException e){
            e.printStackTrace();
         }
      }
   }

   //compare the current refresh request with the current
   //queue and only enqueue if necessary.
   private boolean enqueue(rsAppletResponse ar){
      int m = ar.messageNumber;
      boolean addIt = true;
      // Each type-2 message carries its own completed-task data, so it is always queued. For any
      // other type, a new message is dropped when one with the same number is already waiting.
      if ( m != 2 ){
         for (int i = 0; i < refreshQueue.size(); i++){
            int k = ((rsAppletResponse)refreshQueue.elementAt(i)).messageNumber;
            if ( m == k ){
               rsCommon.timeStamp("rsStatusRefreshThread: Already have message type " + m +
                                  " in queue, " + "ignoring..");
               addIt = false;
               break;
            }
         }

         if (addIt){
            refreshQueue.addElement(ar);
         }
      }
      else
         refreshQueue.addElement(ar);

      // For message 2 this is always true, so the caller always sends a notify.
      return addIt;
   }
}
