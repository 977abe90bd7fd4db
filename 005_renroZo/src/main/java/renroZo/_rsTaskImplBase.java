/*
 * Serves remote requests on a task object by acting as a CORBA server skeleton. The ORB hands
 * `_invoke` an operation name, an argument stream and a response handler. `_invoke` maps the name
 * to an index through the static `_methods` table and reads the arguments in the order the client
 * wrote them. It then calls the matching abstract method, which a concrete subclass implements,
 * and writes any return value into the reply stream. Two operations, `definePaths` and
 * `startTask`, can raise declared user exceptions, and those are sent back as an exception reply
 * instead of a normal one.
 */
package renroZo;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;

import renroZo.rsTaskPackage.rsTaskIntListHelper;
import renroZo.rsTaskPackage.rsTaskStartedTaskException;
import renroZo.rsTaskPackage.rsTaskStartedTaskExceptionHelper;
import renroZo.rsTaskPackage.rsTaskStringListHelper;
import renroZo.rsTaskPackage.rsTaskTargetException;
import renroZo.rsTaskPackage.rsTaskTargetExceptionHelper;

public abstract class _rsTaskImplBase extends ObjectImpl implements rsTask, InvokeHandler
{




	/**
	 * Maps each operation name sent on the wire to the case label that handles it in `_invoke`. A
	 * name must match the client's spelling exactly, and each index must have a case, or the
	 * request ends in `BAD_OPERATION`. The table is filled once when the class loads, and the
	 * shown code only reads it afterwards.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();
	/**
	 * Runs once at class initialisation, before any request can reach `_invoke`, so the table is
	 * complete by the first lookup.
	 */
	static
	{
		_methods.put ("defineSource", new Integer(0));
		_methods.put ("defineSource2", new Integer(1));
		_methods.put ("defineTarget", new Integer(2));
		_methods.put ("defineTarget2", new Integer(3));
		_methods.put ("defineRemoteFCSource", new Integer(4));
		_methods.put ("getConduitPCU", new Integer(5));
		_methods.put ("getConduitLSS", new Integer(6));
		_methods.put ("defineConduitInfo", new Integer(7));
		_methods.put ("getSourcePhysicalControlUnit", new Integer(8));
		_methods.put ("getSourceLogicalAddress", new Integer(9));
		_methods.put ("getTargetLogicalAddress", new Integer(10));
		_methods.put ("getSourceVolumes", new Integer(11));
		_methods.put ("getSourceSSID", new Integer(12));
		_methods.put ("getTargetSSID", new Integer(13));
		_methods.put ("getTargetPhysicalControlUnit", new Integer(14));
		_methods.put ("getNumberofTargetVolumes", new Integer(15));
		_methods.put ("getTargetVolumes", new Integer(16));
		_methods.put ("reDefineTargetVolumes", new Integer(17));
		_methods.put ("setSuccessful", new Integer(18));
		_methods.put ("setFailed", new Integer(19));
		_methods.put ("setRunning", new Integer(20));
		_methods.put ("setNotRunning", new Integer(21));
		_methods.put ("setCancelled", new Integer(22));
		_methods.put ("getTextStatus", new Integer(23));
		_methods.put ("getCompletionStatus", new Integer(24));
		_methods.put ("updateName", new Integer(25));
		_methods.put ("getName", new Integer(26));
		_methods.put ("getGroupName", new Integer(27));
		_methods.put ("getDescription", new Integer(28));
		_methods.put ("updateType", new Integer(29));
		_methods.put ("updateType2", new Integer(30));
		_methods.put ("updateTaskOptions", new Integer(31));
		_methods.put ("updateRemoteFCSource", new Integer(32));
		_methods.put ("getTaskType", new Integer(33));
		_methods.put ("getOptions", new Integer(34));
		_methods.put ("getTaskOptions", new Integer(35));
		_methods.put ("defineSubmitter", new Integer(36));
		_methods.put ("getSubmitter", new Integer(37));
		_methods.put ("getTaskIdentification", new Integer(38));
		_methods.put ("definePaths", new Integer(39));
		_methods.put ("getPathSAIDs", new Integer(40));
		_methods.put ("getPathPorts", new Integer(41));
		_methods.put ("startTask", new Integer(42));
		_methods.put ("getRunNumber", new Integer(43));
		_methods.put ("isPathTask", new Integer(44));
		_methods.put ("getSuperTaskInformation", new Integer(45));
		_methods.put ("defineGroupName", new Integer(46));
		_methods.put ("getSuperSuperTaskInformation", new Integer(47));
		_methods.put ("undefineSuperSuperTask", new Integer(48));
		_methods.put ("getTaskVersionNumber", new Integer(49));
		_methods.put ("getTaskVersionString", new Integer(50));
		_methods.put ("setTaskVersionNumber", new Integer(51));
		_methods.put ("setTaskVersionString", new Integer(52));
		_methods.put ("getTaskCreateString", new Integer(53));
		_methods.put ("hasTaskFeature", new Integer(54));
		_methods.put ("updateTaskVersion", new Integer(55));
		_methods.put ("getSourceWWNN", new Integer(56));
		_methods.put ("getTargetWWNN", new Integer(57));
	}
	/**
	 * Called by the ORB once per incoming request. It returns the stream that becomes the reply,
	 * which is the normal reply or, for the two throwing operations, an exception reply. Runtime
	 * exceptions thrown by a subclass method are not caught here and propagate to the ORB.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke (String $method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler $rh)
	{
		// The normal reply is created before dispatch so that read operations can write their
		// result straight into it, and void operations return it empty.
		org.omg.CORBA.portable.OutputStream out = $rh.createReply();
		// Scratch locals shared by several cases; each case assigns them before use, so no value
		// carries over between requests.
		String printOutput;
		String stringOutput;
		int tintOutput;
		long longOutput;

		// Returns null when the client names an operation not in the table, which is rejected just
		// below.
		Integer methodIndex = (Integer)_methods.get($method);
		if (methodIndex == null)
			throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		int method = methodIndex.intValue();
		switch ( method)
		{
			// Arguments are read in declaration order: a string, an int, an int list, then an int.
			// Reading them in any other order would take bytes meant for one parameter as another.
			case 0: // Write Methods
				printOutput = in.read_string();
				// An IDL long is a 32-bit value that arrives as a Java int.
				tintOutput = ((int)in.read_long());
				int[] inArray;
				inArray = rsTaskIntListHelper.read(in);
				// The last argument is read inside the call, and Java evaluates arguments left to
				// right, so it is taken from the stream after the list, matching the wire order.
				defineSource (printOutput,tintOutput,inArray,in.read_long());
				break;
			case 1:
				printOutput = in.read_string();
				// An unsigned 64-bit value held in a signed Java long, so values of 2^63 or more
				// appear negative on this side.
				longOutput = in.read_ulonglong();
				tintOutput = ((int)in.read_long());
				int[] StwoDarray1;
				StwoDarray1 = rsTaskIntListHelper.read(in);
				defineSource2(printOutput,longOutput,tintOutput,StwoDarray1,in.read_long());
				break;
			case 2:
				printOutput = in.read_string();
				tintOutput = ((int)in.read_long());
				int[] StwoDarray2;
				StwoDarray2 = rsTaskIntListHelper.read(in);
				defineTarget(printOutput,tintOutput,StwoDarray2,in.read_long());
				break;
			case 3:
				printOutput = in.read_string();
				longOutput = in.read_ulonglong();
				tintOutput = ((int)in.read_long());
				int[] StwoDarray3;
				StwoDarray3 = rsTaskIntListHelper.read(in);
				defineTarget2(printOutput,longOutput,tintOutput,StwoDarray3,in.read_long());
				break;
			case 4:
				defineRemoteFCSource(in.read_string(),in.read_long());
				break;
			// Read operations take no arguments; they call the subclass getter and marshal its
			// result into `out`.
			case 5: // Read Methods
				String inOutput = null;
				inOutput = getConduitPCU();
				out.write_string(inOutput);
				break;
			case 6:
				int linOutput = 0;
				linOutput = getConduitLSS();
				out.write_long(linOutput);
				break;
			case 7: // Write Methods
				defineConduitInfo(in.read_string(),in.read_long());
				break;
			case 8: // Read Methods
				String inOutput2 = null;
				inOutput2 = getSourcePhysicalControlUnit();
				out.write_string(inOutput2);
				break;
			case 9:
				int linOutput2 = 0;
				linOutput2 = getSourceLogicalAddress();
				out.write_long(linOutput2);
				break;
			case 10:
				int linOutput3 = 0;
				linOutput3 = getTargetLogicalAddress();
				out.write_long(linOutput3);
				break;
			case 11: // Read Methods
				int[] inI;
				inI = null;
				inI = getSourceVolumes();
				// The helper marshals the whole array returned by the subclass into the reply.
				rsTaskIntListHelper.write(out, inI);
				break;
			case 12:
				int linOutput4 = 0;
				linOutput4 = getSourceSSID();
				out.write_long(linOutput4);
				break;
			case 13:
				int linOutput5 = 0;
				linOutput5 = getTargetSSID();
				out.write_long(linOutput5);
				break;
			case 14:
				String inOutput3 = null;
				inOutput3 = getTargetPhysicalControlUnit();
				out.write_string(inOutput3);
				break;
			case 15:
				int linOutput6 = 0;
				linOutput6 = getNumberofTargetVolumes();
				out.write_long(linOutput6);
				break;
			case 16:
				int[] inI2;
				inI2 = null;
				inI2 = getTargetVolumes();
				rsTaskIntListHelper.write(out, inI2);
				break;
			case 17: // Write Methods
				// The new volume list is unmarshalled straight into the call, since it is the only
				// argument.
				reDefineTargetVolumes(rsTaskIntListHelper.read(in));
				break;
			// These status setters take no arguments and return nothing, so the reply stays empty.
			case 18: // Write Methods
				setSuccessful();
				break;
			case 19:
				// The error messages arrive as one string list.
				setFailed(rsTaskStringListHelper.read(in));
				break;
			case 20:
				setRunning();
				break;
			case 21:
				setNotRunning();
				break;
			case 22:
				setCancelled();
				break;
			case 23: // Read Methods
				String[] instring;
				instring = null;
				instring = getTextStatus();
				rsTaskStringListHelper.write(out, instring);
				break;
			case 24:
				int linOutput7 = 0;
				linOutput7 = getCompletionStatus();
				out.write_long(linOutput7);
				break;
			case 25: // Write Methods
				// Two strings are read left to right: the name first, then the group name, in the
				// order the abstract signature declares them.
				updateName(in.read_string(),in.read_string());
				break;
			case 26: // Read Methods
				String inOutput4 = null;
				inOutput4 = getName();
				out.write_string(inOutput4);
				break;
			case 27:
				String inOutput5 = null;
				inOutput5 = getGroupName();
				out.write_string(inOutput5);
				break;
			case 28:
				String inOutput6 = null;
				inOutput6 = getDescription();
				out.write_string(inOutput6);
				break;
			case 29: // Write Methods
				// Both ints are read in parameter order: the new type, then the new options.
				updateType(in.read_long(),in.read_long());
				break;
			case 30:
				tintOutput = ((int)in.read_long());
				boolean linOutput8 = false;
				// The boolean outcome of the subclass call is the only thing written to the reply.
				linOutput8 = updateType2(tintOutput);
				out.write_boolean(linOutput8);
				break;
			case 31:
				int[] StwoD;
				StwoD = rsTaskIntListHelper.read(in);
				boolean linOutput9 = false;
				// The options arrive as an int list, and the subclass's boolean answer is sent
				// back.
				linOutput9 = updateTaskOptions(StwoD);
				out.write_boolean(linOutput9);
				break;
			case 32:
				updateRemoteFCSource(in.read_string(),in.read_long());
				break;
			case 33: // Read Methods
				int linOutput10 = 0;
				linOutput10 = getTaskType();
				out.write_long(linOutput10);
				break;
			case 34:
				int linOutput11 = 0;
				linOutput11 = getOptions();
				out.write_long(linOutput11);
				break;
			case 35:
				int[] StwoD2;
				StwoD2 = null;
				StwoD2 = getTaskOptions();
				rsTaskIntListHelper.write(out, StwoD2);
				break;
			case 36: // Write Methods
				defineSubmitter(in.read_long());
				break;
			case 37: // Read Methods
				int linOutput12 = 0;
				linOutput12 = getSubmitter();
				out.write_long(linOutput12);
				break;
			case 38: // Read Methods
				int linOutput13 = 0;
				linOutput13 = getTaskIdentification();
				out.write_long(linOutput13);
				break;
			case 39: // Write Methods
				// Both string lists are read before the call, so a thrown `rsTaskTargetException`
				// has already consumed the full request.
				try
				{
					String[] lS1;
					lS1 = rsTaskStringListHelper.read(in);
					String[] rS1;
					rS1 = rsTaskStringListHelper.read(in);
					definePaths(lS1,rS1);
				}
				catch (rsTaskTargetException lexer)
				{
					// Reply with the user exception instead of the normal result
					out = $rh.createExceptionReply();
					// The first reply stream is discarded; nothing was written to it, because
					// `definePaths` returns nothing.
					rsTaskTargetExceptionHelper.write(out, lexer);
				}
				break;
			case 40: // Read Methods
				String[] Lfreads;
				Lfreads = null;
				Lfreads = getPathSAIDs();
				rsTaskStringListHelper.write(out, Lfreads);
				break;
			case 41:
				String[] innerArr4;
				innerArr4 = null;
				innerArr4 = getPathPorts();
				rsTaskStringListHelper.write(out, innerArr4);
				break;
			case 42: // Write Methods
				try
				{
					// The run number is read inside the call. An `rsTaskStartedTaskException` from
					// the subclass is turned into an exception reply below.
					startTask(in.read_long());
				}
				catch (rsTaskStartedTaskException lexer)
				{
					// Reply with the user exception instead of the normal result
					out = $rh.createExceptionReply();
					rsTaskStartedTaskExceptionHelper.write(out, lexer);
				}
				break;
			case 43: // Read Methods
				int linOutput14 = 0;
				linOutput14 = getRunNumber();
				out.write_long(linOutput14);
				break;
			case 44:
				boolean linOutput15 = false;
				linOutput15 = isPathTask();
				out.write_boolean(linOutput15);
				break;
			case 45:
				int[] StwoD3;
				StwoD3 = null;
				StwoD3 = getSuperTaskInformation();
				rsTaskIntListHelper.write(out, StwoD3);
				break;
			case 46: // Write Methods
				defineGroupName(in.read_string());
				break;
			case 47: // Read Methods
				String[] innerArr8;
				innerArr8 = null;
				innerArr8 = getSuperSuperTaskInformation();
				rsTaskStringListHelper.write(out, innerArr8);
				break;
			case 48: // Write Methods
				undefineSuperSuperTask();
				break;
			case 49: // Read Methods
				int linOutput16 = 0;
				linOutput16 = getTaskVersionNumber();
				out.write_long(linOutput16);
				break;
			case 50: // Read Methods
				String inOutput7 = null;
				inOutput7 = getTaskVersionString();
				out.write_string(inOutput7);
				break;
			case 51: // Write Methods
				// Unlike most setters here, this one returns a boolean, which is written back to
				// the caller.
				tintOutput = ((int)in.read_long());
				boolean linOutput17 = false;
				linOutput17 = setTaskVersionNumber(tintOutput);
				out.write_boolean(linOutput17);
				break;
			case 52:
				stringOutput = in.read_string();
				boolean linOutput18 = false;
				linOutput18 = setTaskVersionString(stringOutput);
				out.write_boolean(linOutput18);
				break;
			case 53: // Read Methods
				String inOutput8 = null;
				inOutput8 = getTaskCreateString();
				out.write_string(inOutput8);
				break;
			case 54: // Read Methods
				// The feature code is read first, and the subclass's yes or no answer is returned.
				tintOutput = ((int)in.read_long());
				boolean linOutput19 = false;
				linOutput19 = hasTaskFeature(tintOutput);
				out.write_boolean(linOutput19);
				break;
			case 55: // Write Methods
				updateTaskVersion();
				break;
			case 56: // For functions that have a return value
				// The value is sent with `write_ulonglong`, so its 64 bits go out as an unsigned
				// value, and a negative Java long is received as one above 2^63.
				long ulonglongOutput;
				ulonglongOutput = 0;
				ulonglongOutput = getSourceWWNN();
				out.write_ulonglong(ulonglongOutput);
				break;
			case 57: // For functions that have a return value
				long ulonglongOutput2;
				ulonglongOutput2 = 0;
				ulonglongOutput2 = getTargetWWNN();
				out.write_ulonglong(ulonglongOutput2);
				break;
			// Reached only if the table holds an index with no case, so it guards against the
			// table and the switch drifting apart.
			default:
				throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
		}
		// Returns the normal reply or the exception reply chosen in a catch block.
		return out;
	} // _invoke
	// Type-specific CORBA::Object operations
	private static String[] __ids = 
		{
			"IDL:renroZo/rsTask:1.0"
		};
	/**
	 * Reports the single repository id that this servant implements, which the ORB uses when it
	 * checks the object's type.
	 */
	public String[] _ids () { return __ids; }
	
	/**
	 * Each abstract operation below is implemented by the concrete subclass and is called from
	 * exactly one case in `_invoke`.
	 */
	public abstract void defineSource (java.lang.String physicalControlUnit, int logicalSubSystem, int[] sourceVolumes, int maximumActionInteger);
	public abstract void defineSource2 (java.lang.String physicalControlUnit, long wwnn, int logicalSubSystem, int[] sourceVolumes, int maximumActionInteger);
	public abstract void defineTarget (java.lang.String physicalControlUnit, int logicalSubSystem, int[] targetVolumes, int maximumActionInteger);
	public abstract void defineTarget2 (java.lang.String physicalControlUnit, long wwnn, int logicalSubSystem, int[] targetVolumes, int maximumActionInteger);
	public abstract void defineRemoteFCSource (java.lang.String physicalControlUnit, int logicalSubSystem);
	public abstract java.lang.String getConduitPCU ();
	public abstract int getConduitLSS ();
	public abstract void defineConduitInfo (java.lang.String physicalControlUnit, int logicalSubSystem);
	public abstract java.lang.String getSourcePhysicalControlUnit ();
	public abstract int getSourceLogicalAddress ();
	public abstract int getTargetLogicalAddress ();
	public abstract int[] getSourceVolumes ();
	public abstract int getSourceSSID ();
	public abstract int getTargetSSID ();
	public abstract java.lang.String getTargetPhysicalControlUnit ();
	public abstract int getNumberofTargetVolumes ();
	public abstract int[] getTargetVolumes ();
	public abstract void reDefineTargetVolumes (int[] newTargetVolumes);
	public abstract void setSuccessful ();
	public abstract void setFailed (String[] errorMessages);
	public abstract void setRunning ();
	public abstract void setNotRunning ();
	public abstract void setCancelled ();
	public abstract String[] getTextStatus ();
	public abstract int getCompletionStatus ();
	public abstract void updateName (java.lang.String name, java.lang.String groupName);
	public abstract java.lang.String getName ();
	public abstract java.lang.String getGroupName ();
	public abstract java.lang.String getDescription ();
	public abstract void updateType (int newType, int newOptions);
	public abstract boolean updateType2 (int newType);
	public abstract boolean updateTaskOptions (int[] options);
	public abstract void updateRemoteFCSource (java.lang.String physicalControlUnit, int logicalSubSystem);
	public abstract int getTaskType ();
	public abstract int getOptions ();
	public abstract int[] getTaskOptions ();
	public abstract void defineSubmitter (int submitter);
	public abstract int getSubmitter ();
	public abstract int getTaskIdentification ();
	/**
	 * May reject the source ports and target SAIDs with `rsTaskTargetException`, which `_invoke`
	 * turns into an exception reply.
	 */
	public abstract void definePaths (String[] sourcePorts, String[] targetSAIDs) throws rsTaskTargetException;
	public abstract String[] getPathSAIDs ();
	public abstract String[] getPathPorts ();
	/**
	 * May refuse to start with `rsTaskStartedTaskException`, which `_invoke` marshals back to the
	 * caller.
	 */
	public abstract void startTask (int newRunNumber) throws rsTaskStartedTaskException;
	public abstract int getRunNumber ();
	public abstract boolean isPathTask ();
	public abstract int[] getSuperTaskInformation ();
	public abstract void defineGroupName (java.lang.String groupName);
	public abstract String[] getSuperSuperTaskInformation ();
	public abstract void undefineSuperSuperTask ();
	public abstract int getTaskVersionNumber ();
	public abstract java.lang.String getTaskVersionString ();
	public abstract boolean setTaskVersionNumber (int newTaskVersionNumber);
	public abstract boolean setTaskVersionString (java.lang.String newTaskVersionString);
	public abstract java.lang.String getTaskCreateString ();
	public abstract boolean hasTaskFeature (int feature);
	public abstract void updateTaskVersion ();
	/**
	 * Returned as an unsigned 64-bit value by case 56, so the sign bit is part of the value.
	 */
	public abstract long getSourceWWNN();
	
	public abstract long getTargetWWNN();
} // class _rsTaskImplBase
