/*
 * Provides United States English strings for the rsPprcResource bundle family.
 * ResourceBundle.getBundle selects it for a locale of language en and country US. Its keys and
 * text match those of rsPprcResource_en, its parent in the lookup chain, so each of these keys is
 * resolved here first. Only a key absent from this table would be sought in the en bundle, and
 * after that in bundles further up the chain.
 */
package renroZo;

import java.util.ListResourceBundle;

/**
* Class rsPprcResource_en_US
*/
public class rsPprcResource_en_US extends ListResourceBundle 
{
  /**
   * Each row holds a non-null String key and a non-null value, as ListResourceBundle requires; a
   * malformed row causes a failure when the bundle first loads its table. For example,
   * getString("TASK_02400") on this bundle yields "Duplicate targets specified". Changing a row's
   * text here affects only US locales, and keys omitted here fall back to the parent en bundle.
   */
  static final Object[][] contents =  
  {
		{	"VOLUMES", "Volumes" },
		{	"STORAGE_SERVERS", "Logical Subsystems" },
		{	"TASKS", "Tasks" },
		{	"PATHS", "Paths" },
		{	"CONFIGURATION", "Configuration" },
		{	"SOURCE", "source" },
		{	"TARGET", "target" },
		{	"SIMPLEX", "simplex" },
		{	"MIXED", "mixed" },
		{	"SELECT_FOCUS_FROM_ABOVE", "Select Focus From \"Focus:\" Choice Above." },
		{	"OK", "OK" },
		{	"CANCEL", "Cancel" },
		{	"CLOSE", "Close" },
		{	"NEXT", "Next" },
		{	"BACK", "Back" },
		{	"RUN", "Run" },
		{	"SAVE", "Save" },
		{	"REPLACE", "Replace" },
		{	"NEW", "New" },
		{	"FIND", "Find" },
		{	"FILTER", "Filter" },
		{	"FIND", "Find" },
		{	"INFORMATION_PANEL", "Information Panel" },
		{	"REMOVE", "Remove" },
		{	"VIEW", "View" },
		{	"UNDEFINED", "undefined" },
		{	"NOTAVAILABLE", "Not available" },
		{	"PPRC_WAIT", "Connecting to Copy Services Server, please wait..." },
		{	"PPRC_REINIT", "Updating data from server, please wait..." },
		{	"TASK_00100", "Task already committed" },
		{	"TASK_00101", "Task name already used.  Please choose a new name" },
		{	"TASK_00200", "Tasks cannot be defined or deleted on alternate server" },
		{	"TASK_00300", "Task already running" },
		{	"TASK_00400", "No source defined" },
		{	"TASK_00500", "Source physical storage server does not exist" },
		{	"TASK_00600", "No source volumes defined" },
		{	"TASK_00700", "Logical subsystem not defined" },
		{	"TASK_00800", "One or more volumes does not exist" },
		{	"TASK_00900", "One or more volumes already in transition" },
		{	"TASK_01000", "No target defined" },
		{	"TASK_01100", "Target physical storage server does not exist" },
		{	"TASK_01200", "Volume count mismatch between source and target" },
		{	"TASK_01300", "Logical subsystem mismatch" },
		{	"TASK_01400", "Volume mismatch between source and target" },
		{	"TASK_01500", "Volume capacity mismatch between source and target" },
		{	"TASK_01600", "Invalid application type" },
		{	"TASK_01700", "Failure to clone a task" },
		{	"TASK_01800", "Unable to assign source volumes to target volumes" },
		{	"TASK_01900", "No paths available" },
		{	"TASK_02000", "No paths defined" },
		{	"TASK_02100", "Pair already defined in consistency group" },
		{	"TASK_02300", "Too many targets defined" },
		{	"TASK_02400", "Duplicate targets specified" },
		{	"TASK_02500", "Pair relationship already exists in another Consistency Group" },
		{	"TASK_02600", "Consistency Group already exists" },
		{	"TASK_02700", "Consistency Group does not exist" },
		{	"TASK_02800", "No pairs defined for Consistency Group member" },
		{	"TASK_02900", "Source and target logical subsystems are the same" },
		{	"TASK_03000", "Physical storage server not available" },
		{	"TASK_03100", "Cluster not available in order to schedule task" },
		{	"TASK_03200", "Invalid source volume for suspend or terminate" },
		{	"TASK_03300", "A running consistency group cannot be detactivated" },
		{	"TASK_03400", "Volumes are already contained within the group" },
		{	"TASK_03500", "Peer-to-peer remote copy feature not installed" },
		{	"TASK_03700", "One or more tasks is already a member of a group" },
		{	"TASK_03800", "Configuration mismatch detected" },
		{	"TASK_03900", "No configuration defined on source storage server" },
		{	"TASK_04000", "No target volumes defined" },
		{	"TASK_04100", "Invalid FlashCopy withdraw" },
		{	"TASK_04200", "Task has S390 volumes while S390 switch is off" },
		{	"TASK_04300", "Task not supported" },
		{	"TASK_09001", "Internal error 9001 detected" },
		{	"TASK_09002", "Internal error 9002 detected" },
		{	"TASK_09003", "Internal error 9003 detected" },
		{	"TASK_09004", "Internal error 9004 detected" }
  	};

	/**
	 * ListResourceBundle invokes this once, on the first lookup, and builds its key-to-value table
	 * from the rows it receives. Every later getString call and key enumeration uses that table.
	 */
	public Object[][] getContents() 
	{
	    // The same static array is returned on every call, so all instances of this class share
	    // one set of rows.
	    return contents;
	}
} // class
