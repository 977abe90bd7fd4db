/*
 * Pools tasks from a task manager and reuses released ones before asking the manager for new ones.
 * getTask takes the oldest free task, or creates one, gives it a fresh identification and records
 * it as running. releaseTask moves a task back to the free list. Both methods are synchronized on
 * the pool, so they update the two vectors together.
 */
package renroZo;

import java.util.Vector;

public class wbCsTaskPool {
    private final static int
        MAX_TASKS = 50 * 256;

    private Vector availableTasks = new Vector();
    private Vector runningTasks = new Vector();

    rsTaskManager taskManager;
    
    public wbCsTaskPool(rsTaskManager taskManager) {
        this.taskManager = taskManager;
    }

    private rsTask getNewTask() throws wbCSCannotCreateTaskException {
	    try {
            rsTask task = rsTaskHelper.narrow(taskManager.defineTask());

            if (task == null) {
            	rsCommon.timeStamp("New task could not be created");
                throw new wbCSCannotCreateTaskException("Cannot create task");
            }
            
            return task;
            
        } catch (Exception ex) {
            // Any failure, including the exception thrown for a null task just above, leaves as a
            // new exception with the same message.
            throw new wbCSCannotCreateTaskException("Cannot create task");
        }
    }

    public synchronized rsTask getTask(boolean openNew) throws wbCSMaximumTaskAmountExceededException, wbCSCannotCreateTaskException {
        
    	try {
            Object task = null;
            

            // Bypasses the pool: the new task is not checked against the limit, gets no
            // identification and is not recorded as running.
            if (openNew) {
            	return getNewTask();
            }
            
            if (availableTasks.isEmpty()) {
                if (runningTasks.size() >= MAX_TASKS) {
                	
                	rsCommon.timeStamp("Maximum task allocation exceeded");
                    throw new wbCSMaximumTaskAmountExceededException("Maximum task allocation exceeded");
                }
                rsCommon.timeStamp("New task needed in pool, task count "+(runningTasks.size()+1));
                
                task = getNewTask();
            }
            else {
                // Free tasks are reused oldest first.
                task = availableTasks.firstElement();
                availableTasks.removeElementAt(0);
            }

            ((rsTask)task).setTaskIdentification(taskManager.getNextTaskIdentification());
            runningTasks.addElement(task);
            rsCommon.timeStamp("Running task size is "+runningTasks.size());
            return (rsTask)task;
        }
        catch (wbCSMaximumTaskAmountExceededException wbcsE) {
            throw wbcsE;
        } catch (wbCSCannotCreateTaskException wbcsE) {
            throw wbcsE;
        }
    }

    public synchronized void releaseTask(rsTask task) {
        if (task != null) {
            // Removing a task that is not running does nothing.
            runningTasks.removeElement(task);
            // A second release of the same task is logged but not added again, so the free list
            // holds no duplicates.
            if (!availableTasks.contains(task)) {
                availableTasks.addElement(task);
            } else {
            	rsCommon.timeStamp("trying to release a task ["+task.getName()+"] that has already been released");
            }
        }
    }
}
