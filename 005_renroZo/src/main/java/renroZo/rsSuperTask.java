/*
 * Groups tasks under a super-task id and a parent id, and keeps an iteration cursor and a
 * completion counter. Tasks are either appended or placed at a 1-based slot. getFirstTask resets
 * the cursor to 0, and getNextTask advances it, returning null once it passes the end. Callers
 * report each finished task through taskComplete. allTasksComplete compares that count with the
 * list size, and allTasksSuccessful checks every task's completion status.
 */
package renroZo;

class rsSuperTask{
   private java.util.Vector taskList;
   private int taskIdentification;
   private int superSuperTaskIdentification;
   private int index;
   private int tasksComplete;
   private String name;

   public rsSuperTask(int taskIdentification, int superSuperTaskIdentification){
      this.taskIdentification = taskIdentification;
      this.superSuperTaskIdentification = superSuperTaskIdentification;
      taskList = new java.util.Vector(1);
      index = 0;
      tasksComplete = 0;
   }

   public void addTask(rsTask task){
      taskList.addElement(task);
   }

   public void addTaskByIndex(rsTask task, int index){
      // The index is 1-based: slot 3 grows a two-element list to three, padding with null, and
      // stores the task at position 2.
      if (taskList.size() < index)
         taskList.setSize(index);
      taskList.setElementAt(task, index-1);
   }
   public rsTask getFirstTask(){
      index = 0;
      if (taskList.size()==0)
         return null;
      return (rsTask)taskList.elementAt(0);
   }

   public rsTask getNextTask(){
      // The cursor moves before the bounds check, so once it passes the last task every later call
      // returns null.
      index++;
      if (taskList.size() <= index)
         return null;
      return (rsTask)taskList.elementAt(index);
   }

   public boolean allTasksComplete(){
      // Only the number of completions is compared; they are not matched to particular tasks.
      if (tasksComplete == taskList.size())
         return true;
      return false;
   }

   public void taskComplete(){
      tasksComplete++;
   }

   public boolean allTasksSuccessful(){
      // completion status 3 means the task completed successfully
      for (int i = 0; i < taskList.size(); i++)
         if (((rsTask)(taskList.elementAt(i))).getCompletionStatus()!= 3)
            return false;
      return true;
   }

   public int getNumberOfTasks(){return taskList.size();}

   public int getSuperTaskIdentification(){
      return taskIdentification;
   }

   public int getSuperSuperTaskIdentification(){
      return superSuperTaskIdentification;
   }

   public void setSuperTaskName(String name){
      this.name = name;
      // Setting the name also resets the completion count to zero.
      tasksComplete = 0;
   }

   public String getSuperTaskName(){
      return name;
   }

   public int getIndex(){
      return index;
   }
}
