package renroZo;

import java.util.Hashtable;

/******************************************************************************
 * TASK CREATED FOR A CONSISTENCY GROUP FORMATION OPERATION
 */

class rsConsistencyGroupImpl extends _rsConsistencyGroupImplBase
	implements rsConsistencyGroup {


	static final long serialVersionUID = -4518729311434120205L;	
	
	private boolean running;				// indicates task is running
	
	private boolean active;    			// indicates task active

	private boolean hardwareSuspend;		// indicates that all elements within a task are suspended
												
	private rsPhysicalControlUnit pcu;						// pcu containing all volumes for this task
	private rsTaskManagerImpl taskManager;						// reference to task manager
	private rsCGManager     cgManager;					// reference to consistency group manager

	private int superSuperTaskIdentification;
	private int identification;

	public rsConsistencyGroupImpl(String newGroupName,
					int newGroupOptions,
					int newIdentification,
					rsTaskManagerImpl newTaskManager,
					rsCGManager newConsistencyGroupManger ) {
				
		super();
		
		// Name, options and identification come from the caller; the task starts neither active
		// nor running.
		groupName = newGroupName;
		groupOptions = newGroupOptions;
		
		identification = newIdentification;

		taskManager = newTaskManager;
		cgManager	= newConsistencyGroupManger;
		
		active = false;
		running = false;
		
		// no super super task assigned yet
		superSuperTaskIdentification = -1;
		
	}





	public Hashtable physicalContainers = new Hashtable();
	
	

	// general storage
	public String groupName;
	public int groupOptions;
	public int taskType;

	
	private int logicalAddress;
	

	private Hashtable consistencyTasks;

	
	
	

	


}
