/*
 * Forwards the local task manager's changes to an alternate server by calling methods on
 * server.sm.altTaskManager: replacing, committing, deleting, grouping and ungrouping tasks,
 * cloning tasks one by one or in a single batch, and asking for a resync. Each method flattens
 * rsTask objects into plain arguments. Where versions matter, it compares buildVersion with the
 * alternate server's version to pick which remote call variant to use. Results come back as int
 * codes: 0 means success, a nonzero code from the remote call is passed back unchanged, and 3
 * means a local failure. The checked exception a method declares is rethrown, and any other
 * exception is printed and turned into 3. Group names are looked up in
 * taskManager.superSuperTasks, keyed by the decimal string of a group id.
 */
package renroZo;

import java.util.Vector;

import renroZo.rsTaskManagerPackage.rsTaskManagerCloneException;
import renroZo.rsTaskManagerPackage.rsTaskManagerCommitException;
import renroZo.rsTaskManagerPackage.rsTaskManagerDeleteException;
import renroZo.rsTaskManagerPackage.rsTaskManagerGroupException;
import renroZo.rsTaskManagerPackage.rsTaskManagerReplaceException;
import renroZo.rsTaskManagerPackage.rsTaskManagerUngroupException;

//==============================================================================
// Class rsAltTaskManagerWorker:
//==============================================================================
class rsAltTaskManagerWorker extends Thread
{	
	//==========================================================================
	private rsTaskManagerImpl taskManager; // The task manager
	/**
	 * Every method reaches the alternate server through this object's sm.altTaskManager field.
	 */
	private rsVSServerImpl    server;		
	/**
	 * Local build version, compared through hasFeature(n, other) against the alternate server's
	 * version to decide which call variants the other side accepts: feature 20 for replace and
	 * commit, feature 19 for cloning.
	 */
	private rsVersion		  buildVersion = new rsVersion();
	private rsVersion		  altServerVersion;
	
	//==========================================================================
	public rsAltTaskManagerWorker(rsTaskManagerImpl t, rsVSServerImpl s)
	{
		this.taskManager = t;
		this.server=s;
		// Read once at construction, so replaceTask and commitTask keep using this snapshot even
		// if the alternate server's version changes later, whereas sendTasksToBackup reads it
		// again on each call.
		this.altServerVersion = s.getAltServerVersion();
	}
	
	//==========================================================================
	public int replaceTask(rsTask taskAfter, rsTask taskBefore)
	throws rsTaskManagerReplaceException
	{		
		// sti is expected to hold at least two entries, and -1 in either slot means the task is
		// not grouped. In that case an empty array is sent instead of super-super info; for
		// example sti {-1, 4} gives ssti = {}.
		int[] sti = taskAfter.getSuperTaskInformation();
		String[] ssti;
		if (sti[0]==-1 || sti[1]==-1)
			ssti=new String[0];
		else
			ssti = taskAfter.getSuperSuperTaskInformation();
		
		
		try
		{
			//Check if task versions supported on alternate server
			if (buildVersion.hasFeature(20, altServerVersion))
			{
				// The "2" variant, chosen when feature 20 is present, also carries the source and
				// target WWNN; the else branch sends the same fields without them. taskBefore
				// supplies only the name that identifies the entry to replace, and every other
				// field comes from taskAfter, so a rename arrives as two different names.
				int ret2 = server.sm.altTaskManager.serverReplaceTask2(
					taskBefore.getName(), 
					taskAfter.getName(), 
					taskAfter.getDescription(), 
					taskAfter.getTaskType(),
					taskAfter.getTaskOptions(),
					taskAfter.getSourcePhysicalControlUnit(),
					taskAfter.getSourceWWNN(),
					taskAfter.getSourceLogicalAddress(), 
					taskAfter.getSourceVolumes(),
					taskAfter.getTargetPhysicalControlUnit(),
					taskAfter.getTargetWWNN(),
					taskAfter.getTargetLogicalAddress(), 
					taskAfter.getTargetVolumes(),
					taskAfter.getCompletionStatus(),
					taskAfter.getTextStatus(),
					taskAfter.getPathPorts(),
					taskAfter.getPathSAIDs(),
					taskAfter.getTaskVersionString(),
					sti,
					ssti,
					taskAfter.getSourceSSID(),
					taskAfter.getTargetSSID(),
					taskAfter.getConduitPCU(),
					taskAfter.getConduitLSS());
				
				//Check if server side exception
				if (ret2!=0)
				{	
					// A nonzero remote result is handed back as is, without being mapped to a
					// local code.
					return ret2;
				}
			}
			else
			{
				//Replace task on alternate server
				int ret1 = server.sm.altTaskManager.serverReplaceTask(
					taskBefore.getName(), 
					taskAfter.getName(), 
					taskAfter.getDescription(), 
					taskAfter.getTaskType(),
					taskAfter.getTaskOptions(),
					taskAfter.getSourcePhysicalControlUnit(),
					taskAfter.getSourceLogicalAddress(), 
					taskAfter.getSourceVolumes(),
					taskAfter.getTargetPhysicalControlUnit(),
					taskAfter.getTargetLogicalAddress(), 
					taskAfter.getTargetVolumes(),
					taskAfter.getCompletionStatus(),
					taskAfter.getTextStatus(),
					taskAfter.getPathPorts(),
					taskAfter.getPathSAIDs(),
					taskAfter.getTaskVersionString(),
					sti,
					ssti,
					taskAfter.getSourceSSID(),
					taskAfter.getTargetSSID(),
					taskAfter.getConduitPCU(),
					taskAfter.getConduitLSS());
					
				//Check if server side exception
				if (ret1!=0)
				{	
					return ret1;
				}				
			}
		}
		catch (rsTaskManagerReplaceException e)
		{
			// The declared exception is rethrown for the caller to handle; any other exception is
			// printed and reported as 3.
			throw e;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 3;
		}
		// Reached only after the chosen remote call returned 0.
		return 0;
	}
	
	//==========================================================================
	public int commitTask(rsTask task)
	throws rsTaskManagerCommitException
	{		
		// Same grouping rule as in replaceTask: -1 in either slot means an empty super-super info
		// array is sent.
		int[] sti = task.getSuperTaskInformation();
		String[] ssti;
		if (sti[0]==-1 || sti[1]==-1)
			ssti=new String[0];
		else
			ssti = task.getSuperSuperTaskInformation();
		
		
		// Feature 20 selects serverCommitTask2, which includes both WWNNs; otherwise
		// serverCommitTask is called without them. Unlike replace, only one task name is sent.
		try
		{
			//Check if task versions supported on alternate server
			if (buildVersion.hasFeature(20, altServerVersion))
			{
				//Commit task to alternate server
				int ret2 = server.sm.altTaskManager.serverCommitTask2(
					task.getName(), 
		 			task.getDescription(), 
		 			task.getTaskType(),
		 			task.getTaskOptions(),
		 			task.getSourcePhysicalControlUnit(),
		 			task.getSourceWWNN(),
		 			task.getSourceLogicalAddress(), 
		 			task.getSourceVolumes(),
		 			task.getTargetPhysicalControlUnit(),
		 			task.getTargetWWNN(),
		 			task.getTargetLogicalAddress(), 
		 			task.getTargetVolumes(),
		 			task.getCompletionStatus(),
		 			task.getTextStatus(),
		 			task.getPathPorts(),
		 			task.getPathSAIDs(),
		 			task.getTaskVersionString(),
		 			sti,
		 			ssti,
		 			task.getSourceSSID(),
		 			task.getTargetSSID(),
		 			task.getConduitPCU(),
		 			task.getConduitLSS());
		 		
		 		//Check if server side exception
				if (ret2!=0)
				{	
					return ret2;
				}		
			}
			else
			{
				//Commit task to alternate server
				int ret1 = server.sm.altTaskManager.serverCommitTask(
					task.getName(), 
		 			task.getDescription(), 
		 			task.getTaskType(),
		 			task.getTaskOptions(),
		 			task.getSourcePhysicalControlUnit(),
		 			task.getSourceLogicalAddress(), 
		 			task.getSourceVolumes(),
		 			task.getTargetPhysicalControlUnit(),
		 			task.getTargetLogicalAddress(), 
		 			task.getTargetVolumes(),
		 			task.getCompletionStatus(),
		 			task.getTextStatus(),
		 			task.getPathPorts(),
		 			task.getPathSAIDs(),
		 			task.getTaskVersionString(),
		 			sti,
		 			ssti,
		 			task.getSourceSSID(),
		 			task.getTargetSSID(),
		 			task.getConduitPCU(),
		 			task.getConduitLSS());
		 			
		 		//Check if server side exception
				if (ret1!=0)
				{	
					return ret1;
				}				
			}
		}
		catch (rsTaskManagerCommitException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 3;
		}
		return 0;
	}

	//==========================================================================
	public int deleteTask(String taskName)
	throws rsTaskManagerDeleteException
	{
		// A single task is deleted through serverDeleteGroup, using a one-element task list.
		String[] taskNames = new String[1];
		taskNames[0]=taskName;
		
		// An empty group list means no group is named in the request, only the task.
		String[] groupNames = new String[0];
		
		try
		{
			int ret = server.sm.altTaskManager.serverDeleteGroup(taskNames,
																 groupNames);
			
			//Check if server side exception								 			 				
			if (ret!=0)
			{
				return ret;
			}								 			 				
		}
		catch (rsTaskManagerDeleteException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 3;
		}
		return 0;
	}
	
	
	//==========================================================================
	public int deleteGroup(rsTask[] tasks, int[] ssIds)
	throws rsTaskManagerDeleteException
	{			
		// taskNames is parallel to tasks and groupNames is parallel to ssIds; the two lengths do
		// not need to match.
		String[] taskNames = new String[tasks.length];
		String[] groupNames= new String[ssIds.length];
		for (int i=0;i<tasks.length;i++)
		{
			taskNames[i]=tasks[i].getName();
		}
		
		rsSuperSuperTask supid = null;
		for (int i=0;i<ssIds.length;i++)
		{
			// The key is the id in decimal, so ssId 12 looks up "12". getInformation()[1] gives
			// the name sent to the alternate server, and an unknown id gets the literal
			// "undefined", so no slot stays null.
			supid = (rsSuperSuperTask)taskManager.superSuperTasks.get(Integer.toString(ssIds[i]));
			if (supid!=null)
				groupNames[i]=supid.getInformation()[1];
			else
				groupNames[i]="undefined";
		}		
		
		try
		{
			//Delete group and tasks from alternate server									 				
			int ret = server.sm.altTaskManager.serverDeleteGroup(taskNames,
																 groupNames);
			
			//Check if server side exception								 			 				
			if (ret!=0)
			{
				return ret;
			}
		 					 			 				
		}
		catch (rsTaskManagerDeleteException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 3;
		}
		return 0;
	}

	//==========================================================================
	public int groupTasks(String groupName, String description,rsTask[] tasks)
	throws rsTaskManagerGroupException
	{
		// Only task names go to the remote call; groupName and description are passed through
		// unchanged.
		String[] taskNames=new String[tasks.length];
		
		for (int i=0;i<tasks.length;i++)
		{
			taskNames[i]=tasks[i].getName();
		}
		
		try
		{
			int ret = server.sm.altTaskManager.serverGroupTasks(groupName,
																description,
																taskNames);
			
			//Check if server side exception								 			 				
			if (ret!=0)
			{
				return ret;
			}
		}
		catch (rsTaskManagerGroupException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 3;
		}
		return 0;
	}

	//==========================================================================
	public int ungroupTasks(int ssId)
	throws rsTaskManagerUngroupException
	{		
		rsSuperSuperTask supid=null;
		// If the id is not known locally, nothing is sent and the method still returns 0.
		supid = (rsSuperSuperTask)taskManager.superSuperTasks.get(Integer.toString(ssId));
		if (supid!=null)
		{
			String[] inf=supid.getInformation();
			
			try
			{
				//Ungroup tasks on alternate server									 				
				int ret2 = server.sm.altTaskManager.serverUngroupTasks(inf[1]);
				
				//Check if server side exception								 			 				
				if (ret2!=0)
				{
					return ret2;
				}								 					 			 				
			}
			catch (rsTaskManagerUngroupException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return 3;
			}
		}							 					 

		return 0;
	}
	
	//==========================================================================
	public int sendTasksToBackup(Vector tasks)
	{
		rsVersion 		version=null;

		// Reads the alternate server's current version rather than the snapshot. If it is null,
		// the method returns 3 before any task is sent.
		if ((version=server.getAltServerVersion())==null)	
			return 3;

		int i=0;
		// Tasks are cloned one remote call at a time. The first failure returns 3 at once, so
		// earlier tasks stay cloned and later ones are never sent.
		for (i=0; i<tasks.size(); i++)
		{	rsTaskImpl curTask=(rsTaskImpl)tasks.elementAt(i);
									 
			try
			{					
				String 		name=curTask.getName();
				String  	descr     = curTask.getDescription();
				int 		taskType  = curTask.getTaskType();
				// Full option array. The calls without "2" in their name get only option[0]; the
				// feature-19 calls receive the whole array.
				int[] 		option	  = curTask.getTaskOptions();
				String 		srcPCU    = curTask.getSourcePhysicalControlUnit();
				int 		srcLSS    = curTask.getSourceLogicalAddress();
				int[] 		srcLUN    = curTask.getSourceVolumes();					 
				String 		tarPCU    = curTask.getTargetPhysicalControlUnit();
				int	 		tarLSS    = curTask.getTargetLogicalAddress();
				int[] 		tarLUN    = curTask.getTargetVolumes();
				String[] 	paths     = curTask.getPathPorts();
				String[] 	sAIDs     = curTask.getPathSAIDs();										 					 
				int 		status    = curTask.getCompletionStatus();
				String[]  	statInfo  = curTask.getTextStatus();
				int 		srcSSID   = curTask.getSourceSSID();
				int			tarSSID   = curTask.getTargetSSID();
				int[] 		supInf	  = curTask.getSuperTaskInformation();
				String 		createstr = curTask.getTaskCreateString();
				String		conduitPCU= curTask.getConduitPCU();
				int			conduitLSS= curTask.getConduitLSS();
				
				// The task version decides the outer branch: G3 tasks are always cloned, other
				// tasks only if the alternate server's version can run them, and the rest are
				// skipped.
				rsTaskVersion   taskversion	=curTask.getTaskVersion();									 					 										 				
									
				// Pick the clone call that fits the task version and the alternate server's features.
				if(taskversion.isG3Task()){
					// With feature 19, the "2" calls send the full options plus the conduit PCU
					// and LSS; without it, G3 tasks go through cloneTaskToBackup or
					// cloneSuperTaskToBackup, which carry no conduit fields.
					if (buildVersion.hasFeature(19, version)){
						// A task counts as grouped only when both slots differ from -1. Grouped
						// tasks use the Super variant, which also sends supInf and the super-super
						// info.
						if(supInf[0]!=-1 && supInf[1]!=-1){
							String[] strSupInf	  =curTask.getSuperSuperTaskInformation();
							
							server.sm.altTaskManager.cloneSuperG5TaskToBackup2(	name, descr,taskType, option,
								srcPCU, srcLSS, srcLUN, tarPCU, tarLSS, tarLUN,
								status, statInfo, paths, sAIDs,
								createstr, supInf, strSupInf,
								srcSSID, tarSSID, conduitPCU, conduitLSS);
						}else{
							server.sm.altTaskManager.cloneG5TaskToBackup2(
								name, descr,taskType, option,
								srcPCU, srcLSS, srcLUN, tarPCU, tarLSS, tarLUN,
								status, statInfo, paths, sAIDs,
								createstr, srcSSID, tarSSID, conduitPCU, conduitLSS);
						}
					}else{
						if(supInf[0]!=-1 && supInf[1]!=-1){
							String[] strSupInf	  =curTask.getSuperSuperTaskInformation();
								
							server.sm.altTaskManager.cloneSuperTaskToBackup(
							name, descr,taskType, option[0],
							srcPCU, srcLSS, srcLUN, tarPCU, tarLSS, tarLUN,
							status, statInfo, paths, sAIDs,
							createstr, supInf, strSupInf,
							srcSSID, tarSSID);
						}else{
							server.sm.altTaskManager.cloneTaskToBackup(
								name, descr,taskType, option[0],
								srcPCU, srcLSS, srcLUN, tarPCU, tarLSS, tarLUN,
								status, statInfo, paths, sAIDs,
								createstr,srcSSID, tarSSID);
						}
					}
				}else if(taskversion.isRunnableBy(version)){
					// A runnable non-G3 task with feature 19 uses the same two calls as the G3
					// branch.
					if (buildVersion.hasFeature(19, version)){
						if(supInf[0]!=-1 && supInf[1]!=-1){
							String[] strSupInf	  =curTask.getSuperSuperTaskInformation();

							server.sm.altTaskManager.cloneSuperG5TaskToBackup2(	name, descr,taskType, option,
								srcPCU, srcLSS, srcLUN, tarPCU, tarLSS, tarLUN,
								status, statInfo, paths, sAIDs,
								createstr, supInf, strSupInf,
								srcSSID, tarSSID, conduitPCU, conduitLSS);
						}else{
							server.sm.altTaskManager.cloneG5TaskToBackup2(
								name, descr,taskType, option,
								srcPCU, srcLSS, srcLUN, tarPCU, tarLSS, tarLUN,
								status, statInfo, paths, sAIDs,
								createstr, srcSSID, tarSSID, conduitPCU, conduitLSS);
						}
					}else{
						// Without feature 19, non-G3 tasks still use the G5 calls, passing only
						// option[0] but keeping the conduit PCU and LSS.
						if(supInf[0]!=-1 && supInf[1]!=-1){
							String[] strSupInf	  =curTask.getSuperSuperTaskInformation();
							
							server.sm.altTaskManager.cloneSuperG5TaskToBackup(	name, descr,taskType, option[0],
								srcPCU, srcLSS, srcLUN, tarPCU, tarLSS, tarLUN,
								status, statInfo, paths, sAIDs,
								createstr, supInf, strSupInf,
								srcSSID, tarSSID, conduitPCU, conduitLSS);
						}else{
							server.sm.altTaskManager.cloneG5TaskToBackup(
								name, descr,taskType, option[0],
								srcPCU, srcLSS, srcLUN, tarPCU, tarLSS, tarLUN,
								status, statInfo, paths, sAIDs,
								createstr, srcSSID, tarSSID, conduitPCU, conduitLSS);
						}
					}
				}else{
					// Task option is not supported on backup server.

					StringBuffer err=new StringBuffer(128);
					// The skipped task is reported to the console and the error log, not treated
					// as a failure. The loop goes on, and the method can still return 0.
					err.append("Task \"");
					err.append(name);
					err.append("\" was not copied to the alternate server because it does not support the selected task options");
					System.out.println("rsTaskManager: " + err.toString());
					wbCsUtil.writeLog(rsServer.getErrorLog(), err.toString() );

					// For a grouped task, a second message names the group using the first entry
					// of the task's super-super info.
					if(supInf[0]!=-1 && supInf[1]!=-1){
						String[] strSupInf	  =curTask.getSuperSuperTaskInformation();
						// Log that the task is missing from its group on the alternate server
						err.delete(0,err.length());
						err.append("As a result, task \"");
						err.append(name);
						err.append("\" was deleted from the grouped task \"");
						err.append(strSupInf[0]);
						err.append("\" on the alternate server only");
						System.out.println("rsTaskManager: " + err.toString());
						wbCsUtil.writeLog(rsServer.getErrorLog(), err.toString() );
					}
				}
			}
			catch (rsTaskManagerCloneException e)
			{
				e.printStackTrace();
				// FailureReason is turned into readable text through taskManager.textResource
				// before printing.
				System.out.println("rsTaskManagerImpl: Failed to clone task \""
					+ curTask.getName() 
					+ "\" in the alternate server with reason " 
					+ " -- " + taskManager.textResource.getString(e.FailureReason));

				// Clone failures end the loop, like any other exception below.
				return 3;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				System.out.println(
			           "rsTaskManagerImpl: exception details: "
			           + e.getMessage());
	
				return 3;
			}
		}  
		return 0;
	}

	/**
	 * Clones all given tasks to the alternate server.
	 * @return 0 on success, 3 on failure.
	 */
	//==========================================================================
	public int sendTasks(Vector tasks)
	{
		// Builds parallel arrays in which index i holds one field of task i, so the whole vector
		// goes out in one remote call. An empty vector sends zero-length arrays.
		int alloc = tasks.size();
		
		String[]    nameArray = new String[alloc];    
		String[]    descArray = new String[alloc];      
		int[]       typeArray = new int[alloc];       
		int[][]     choiArray = new int[alloc][];        
		String[]    srPCUArray= new String[alloc];  
		int[]       srLSSArray= new int[alloc]; 
		int[][]     srLUNArray= new int[alloc][]; 
		String[]    tgPCUArray= new String[alloc];    
		int[]       tgLSSArray= new int[alloc];       
		int[][]     tgLUNArray= new int[alloc][];
		String[][]  saPtArray= new String[alloc][];
		String[][]	saAIArray= new String[alloc][]; 
		int[]       staArray  = new int[alloc];        
		String[][]  staTArray= new String[alloc][];
		int[]       srSSIDArray=new int[alloc];
		int[]	 	tgSSIDArray=new int[alloc];       
		int[][]	 	ssuArray  = new int[alloc][]; 
		String[][] 	strInfo   = new String[alloc][];
		String[] 	tcArray=new String[alloc];
		String[] 	srConPCUArray= new String[alloc];
		int[]		srConLSSArray= new int[alloc];
		
		for (int i=0; i<tasks.size(); i++)
		{
			rsTaskImpl curTask=(rsTaskImpl)tasks.elementAt(i);
				
			nameArray[i] = curTask.getName();
			descArray[i] = curTask.getDescription();
			typeArray[i] = curTask.getTaskType();
			choiArray[i] = curTask.getTaskOptions();
			srPCUArray[i]= curTask.getSourcePhysicalControlUnit();
			srLSSArray[i]= curTask.getSourceLogicalAddress();
			srLUNArray[i]= curTask.getSourceVolumes();
			tgPCUArray[i]= curTask.getTargetPhysicalControlUnit();
			tgLSSArray[i]= curTask.getTargetLogicalAddress();
			tgLUNArray[i]= curTask.getTargetVolumes();
			saPtArray[i] = curTask.getPathPorts();
			saAIArray[i] = curTask.getPathSAIDs();
			staArray[i]  = curTask.getCompletionStatus();
			staTArray[i] = curTask.getTextStatus();
			srSSIDArray[i]= curTask.getSourceSSID();
			tgSSIDArray[i]= curTask.getTargetSSID();  
			ssuArray[i]	 = curTask.getSuperTaskInformation();
			// Same grouping rule as elsewhere: an ungrouped task gets an empty super-super info
			// array, so no slot is left null.
			if(ssuArray[i][0]==-1 || ssuArray[i][1]==-1){
				strInfo[i]=new String[0];
			}else{
				strInfo[i]	 =curTask.getSuperSuperTaskInformation();
			}
			tcArray[i]	 = curTask.getTaskCreateString();
			srConPCUArray[i]=curTask.getConduitPCU();
			srConLSSArray[i]=curTask.getConduitLSS();
		}
		
		System.out.println(
			           "rsTaskManagerImpl: clone tasks to alternate server");
		
		try
		{
			// One call clones every task, so success or failure applies to the whole batch. Unlike
			// sendTasksToBackup, there is no version check here, and full option arrays and
			// conduit fields are sent for every task.
			server.sm.altTaskManager.cloneAllAltServerTasks(
							            	nameArray, 
											descArray,
											typeArray,
											choiArray,
											srPCUArray,
											srLSSArray,
											srLUNArray,
											tgPCUArray,
											tgLSSArray,
											tgLUNArray,
											staArray,
											staTArray,
											saPtArray,
											saAIArray,
											tcArray,
											ssuArray,
											strInfo,
											srSSIDArray,
											tgSSIDArray,
											srConPCUArray,
											srConLSSArray);
											
			return 0;
		}
		catch (rsTaskManagerCloneException e)
		{
			e.printStackTrace();
			System.out.println(
			           "rsTaskManagerImpl: exception details: "
			           + e.FailureReason);

			return 3;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.out.println(
			           "rsTaskManagerImpl: exception details: "
			           + e.getMessage());

			return 3;
		}	
	}
	
	//==========================================================================
	public int resyncTasks()
	{
		try
		{
			// Delegates the resync entirely to the alternate server. Any exception is swallowed
			// without printing and reported as 3.
			server.sm.altTaskManager.resyncTasks();
			return 0;
		}
		catch (Exception e)
		{
			return 3;
		}	
	}
}
