/*
 * Client-side proxy that turns each rsTaskManager call into a two-way CORBA request on a remote
 * object. Each remote operation follows one sequence: open a request naming the operation, write
 * the arguments in declaration order with stream primitives or sequence helpers, call _invoke,
 * then read any result from the reply stream. A user exception from the server arrives as
 * ApplicationException; its repository id picks a helper that reads and throws the typed
 * exception, and any id not listed for that operation becomes MARSHAL. A RemarshalException makes
 * the method call itself again with the same arguments, and a finally block passes the reply
 * stream to _releaseReply on every exit. The only instance state is the delegate inherited from
 * ObjectImpl, set by a constructor or rebuilt from a stringified reference during deserialization.
 */
package renroZo;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ObjectHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

import renroZo.rsTaskManagerPackage.rsMessageListHelper;
import renroZo.rsTaskManagerPackage.rsPortListHelper;
import renroZo.rsTaskManagerPackage.rsSAIDListHelper;
import renroZo.rsTaskManagerPackage.rsSVolumeIntListHelper;
import renroZo.rsTaskManagerPackage.rsSstiListHelper;
import renroZo.rsTaskManagerPackage.rsStiListHelper;
import renroZo.rsTaskManagerPackage.rsTVolumeIntListHelper;
import renroZo.rsTaskManagerPackage.rsTaskManager2DimIntArryHelper;
import renroZo.rsTaskManagerPackage.rsTaskManager2DimStringArryHelper;
import renroZo.rsTaskManagerPackage.rsTaskManagerCloneException;
import renroZo.rsTaskManagerPackage.rsTaskManagerCloneExceptionHelper;
import renroZo.rsTaskManagerPackage.rsTaskManagerCommitException;
import renroZo.rsTaskManagerPackage.rsTaskManagerCommitExceptionHelper;
import renroZo.rsTaskManagerPackage.rsTaskManagerDeleteException;
import renroZo.rsTaskManagerPackage.rsTaskManagerDeleteExceptionHelper;
import renroZo.rsTaskManagerPackage.rsTaskManagerException;
import renroZo.rsTaskManagerPackage.rsTaskManagerExceptionHelper;
import renroZo.rsTaskManagerPackage.rsTaskManagerGroupException;
import renroZo.rsTaskManagerPackage.rsTaskManagerGroupExceptionHelper;
import renroZo.rsTaskManagerPackage.rsTaskManagerIntListHelper;
import renroZo.rsTaskManagerPackage.rsTaskManagerLongListHelper;
import renroZo.rsTaskManagerPackage.rsTaskManagerReplaceException;
import renroZo.rsTaskManagerPackage.rsTaskManagerReplaceExceptionHelper;
import renroZo.rsTaskManagerPackage.rsTaskManagerScheduleException;
import renroZo.rsTaskManagerPackage.rsTaskManagerScheduleExceptionHelper;
import renroZo.rsTaskManagerPackage.rsTaskManagerStringListHelper;
import renroZo.rsTaskManagerPackage.rsTaskManagerStringListHolder;
import renroZo.rsTaskManagerPackage.rsTaskManagerTaskGroupHelper;
import renroZo.rsTaskManagerPackage.rsTaskManagerUngroupException;
import renroZo.rsTaskManagerPackage.rsTaskManagerUngroupExceptionHelper;
import renroZo.rsTaskManagerPackage.rsTaskManagerWarningException;
import renroZo.rsTaskManagerPackage.rsTaskManagerWarningExceptionHelper;
import renroZo.rsTaskManagerPackage.rsTextStatusListHelper;

/**
 * Extending ObjectImpl gives the stub _request, _invoke and _releaseReply, which forward to the
 * inherited delegate holding the object reference; the class keeps no per-call fields, so
 * concurrent calls share only that delegate and the static id array.
 */
public class _rsTaskManagerStub extends ObjectImpl implements rsTaskManager {

	// Constructors

	public _rsTaskManagerStub() {
		// Leaves the delegate unset; a stub built this way needs one through _set_delegate or
		// deserialization before any operation below, because every request goes through the
		// delegate.
		super();
	}

	public _rsTaskManagerStub(Delegate delegate) {
		super();
		// Attaching the delegate right after the superclass constructor makes the stub usable at
		// once; the delegate decides where requests go and how replies come back.
		_set_delegate(delegate);
	}

	// Methods

	public void taskQuerySuccessful(int arg0, int[] arg1) {
		// Sends one int and one int sequence and waits for an empty reply. _in is declared outside
		// the try so the finally block can release whichever reply stream was obtained, from a
		// normal reply or from an ApplicationException; it stays null if a system exception
		// escapes _request or _invoke.
		InputStream _in = null;
		try {
			// The second argument true requests a two-way call, so _invoke blocks until the server
			// answers even though nothing is returned; the operation name is what the server
			// dispatches on and must match the IDL name exactly.
			OutputStream _out = _request("taskQuerySuccessful", true);
			// Arguments go out in the order the server reads them; write_long sends the Java int
			// as a 32-bit CORBA long, and swapping two writes would shift every later field on the
			// server side.
			_out.write_long(arg0);
			// The helper marshals the array as a CORBA sequence, its length followed by the
			// elements, so an empty array still sends a zero length.
			rsSVolumeIntListHelper.write(_out, arg1);
			// For a normal reply _invoke returns the reply stream; with no result to read it is
			// kept only so finally can release it.
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			// The exception carries the reply stream positioned at the marshalled exception body;
			// keeping it in _in lets the finally block release it as well.
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			// This operation declares no user exceptions, so whatever id arrives is wrapped in
			// MARSHAL, an unchecked CORBA system exception, with the id as its message.
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			// The delegate signals that the request must be rebuilt, for instance after a location
			// forward; the call repeats with the same arguments, and each further
			// RemarshalException adds one more level of recursion while this frame's _in stays
			// null.
			this.taskQuerySuccessful(arg0, arg1);
		} finally {
			// Runs on every exit path, including the retry and each thrown exception, and hands
			// the reply stream back to the ORB.
			_releaseReply(_in);
		}
	}

	/**
	 * Sends no arguments and reads one rsTask from the reply with rsTaskHelper; on remarshal the
	 * retried call's result is returned directly, and this frame's finally then releases a
	 * still-null stream.
	 */
	public rsTask defineTask() {
		InputStream _in = null;
		try {
			OutputStream _output = this._request("defineTask", true);
			_in = this._invoke(_output);
			// The result is read inside the try, before finally releases the stream it comes from.
			rsTask _result = rsTaskHelper.read(_in);
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			// An ApplicationException here means the server raised an exception this operation
			// does not declare, so it surfaces as MARSHAL rather than a checked type.
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return defineTask();
		} finally {
			this._releaseReply(_in);
		}
	}

	/**
	 * Sends one boolean and returns an rsTask; unlike the rest of the interface, its two declared
	 * user exceptions have repository ids directly under the renroZo module instead of under
	 * rsTaskManager.
	 */
	public rsTask getTaskFromPool(boolean arg0)
			throws wbCSMaximumTaskAmountExceededException,
			wbCSCannotCreateTaskException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getTaskFromPool", true);
			// write_boolean sends a single octet on the wire, one for true and zero for false.
			_out.write_boolean(arg0);
			_in = this._invoke(_out);
			rsTask _result = rsTaskHelper.read(_in);
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			// Each branch compares the full repository id string; a match reads the exception body
			// from _in with the matching helper and throws it as the checked type this method
			// declares.
			if (_id
					.equals("IDL:renroZo/wbCSMaximumTaskAmountExceededException:1.0")) {
				throw wbCSMaximumTaskAmountExceededExceptionHelper.read(_in);
			} else if (_id
					.equals("IDL:renroZo/wbCSCannotCreateTaskException:1.0")) {
				// Only these two ids are mapped; any other id, even one differing by a single
				// character, falls through to MARSHAL.
				throw wbCSCannotCreateTaskExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			// The retried call's result is returned as this call's result, so callers see one
			// rsTask whichever attempt produced it.
			return getTaskFromPool(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Marshals arg0 with rsTaskHelper and waits for an empty reply; no user exception is declared,
	 * so any server-side failure reported as ApplicationException becomes MARSHAL.
	 */
	public void releaseTask(rsTask arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("releaseTask", true);
			rsTaskHelper.write(_out, arg0);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.releaseTask(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends seventeen values in a fixed wire order: strings interleaved with ints, two int
	 * sequences, three string sequences, then a string and two trailing ints. Only
	 * rsTaskManagerCloneException is mapped, and a successful call returns nothing.
	 */
	public void cloneTaskToBackup(String arg0, String arg1, int arg2, int arg3,
			String arg4, int arg5, int[] arg6, String arg7, int arg8,
			int[] arg9, int arg10, String[] arg11, String[] arg12,
			String[] arg13, String arg14, int arg15, int arg16)
			throws rsTaskManagerCloneException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("cloneTaskToBackup", true);
			// Each write matches one IDL parameter in declaration order; the server reads them
			// positionally, so adding or reordering a parameter here needs the same change in the
			// IDL and the server.
			_out.write_string(arg0);
			_out.write_string(arg1);
			_out.write_long(arg2);
			_out.write_long(arg3);
			_out.write_string(arg4);
			_out.write_long(arg5);
			// arg6 and arg9 are both int arrays but go through different helpers,
			// rsSVolumeIntListHelper and rsTVolumeIntListHelper; the helper at each position must
			// match the sequence type the IDL declares there.
			rsSVolumeIntListHelper.write(_out, arg6);
			_out.write_string(arg7);
			_out.write_long(arg8);
			rsTVolumeIntListHelper.write(_out, arg9);
			_out.write_long(arg10);
			// The three string arrays use three distinct helpers, rsTextStatusListHelper,
			// rsPortListHelper and rsSAIDListHelper, each tied to its own IDL type.
			rsTextStatusListHelper.write(_out, arg11);
			rsPortListHelper.write(_out, arg12);
			rsSAIDListHelper.write(_out, arg13);
			_out.write_string(arg14);
			_out.write_long(arg15);
			_out.write_long(arg16);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			// The clone exception id is scoped under rsTaskManager, in line with the exception
			// class living in rsTaskManagerPackage.
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCloneException:1.0")) {
				throw rsTaskManagerCloneExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			// All seventeen arguments are passed again unchanged; since arrays are passed by
			// reference, changes a caller makes to them before the retry reaches the wire would be
			// sent.
			this.cloneTaskToBackup(arg0, arg1, arg2, arg3, arg4, arg5, arg6,
					arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15,
					arg16);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Same layout as cloneTaskToBackup through arg14, then an int sequence and a string sequence
	 * before two trailing ints, nineteen parameters in all; only the clone exception is mapped.
	 */
	public void cloneSuperTaskToBackup(String arg0, String arg1, int arg2,
			int arg3, String arg4, int arg5, int[] arg6, String arg7, int arg8,
			int[] arg9, int arg10, String[] arg11, String[] arg12,
			String[] arg13, String arg14, int[] arg15, String[] arg16,
			int arg17, int arg18) throws rsTaskManagerCloneException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("cloneSuperTaskToBackup", true);
			_out.write_string(arg0);
			_out.write_string(arg1);
			_out.write_long(arg2);
			_out.write_long(arg3);
			_out.write_string(arg4);
			_out.write_long(arg5);
			rsSVolumeIntListHelper.write(_out, arg6);
			_out.write_string(arg7);
			_out.write_long(arg8);
			rsTVolumeIntListHelper.write(_out, arg9);
			_out.write_long(arg10);
			rsTextStatusListHelper.write(_out, arg11);
			rsPortListHelper.write(_out, arg12);
			rsSAIDListHelper.write(_out, arg13);
			_out.write_string(arg14);
			// rsStiListHelper sends arg15 as an int sequence and rsSstiListHelper sends arg16 as a
			// string sequence; in cloneTaskToBackup two plain ints take this position instead.
			rsStiListHelper.write(_out, arg15);
			rsSstiListHelper.write(_out, arg16);
			// The last two ints come after the sequences, so the server must read both sequences
			// in full before reaching them.
			_out.write_long(arg17);
			_out.write_long(arg18);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCloneException:1.0")) {
				throw rsTaskManagerCloneExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.cloneSuperTaskToBackup(arg0, arg1, arg2, arg3, arg4, arg5,
					arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
					arg15, arg16, arg17, arg18);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Follows cloneTaskToBackup for the first seventeen values and appends a string and an int,
	 * arg17 and arg18, for nineteen parameters.
	 */
	public void cloneG5TaskToBackup(String arg0, String arg1, int arg2,
			int arg3, String arg4, int arg5, int[] arg6, String arg7, int arg8,
			int[] arg9, int arg10, String[] arg11, String[] arg12,
			String[] arg13, String arg14, int arg15, int arg16, String arg17,
			int arg18) throws rsTaskManagerCloneException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("cloneG5TaskToBackup", true);
			_out.write_string(arg0);
			_out.write_string(arg1);
			_out.write_long(arg2);
			_out.write_long(arg3);
			_out.write_string(arg4);
			_out.write_long(arg5);
			rsSVolumeIntListHelper.write(_out, arg6);
			_out.write_string(arg7);
			_out.write_long(arg8);
			rsTVolumeIntListHelper.write(_out, arg9);
			_out.write_long(arg10);
			rsTextStatusListHelper.write(_out, arg11);
			rsPortListHelper.write(_out, arg12);
			rsSAIDListHelper.write(_out, arg13);
			_out.write_string(arg14);
			_out.write_long(arg15);
			_out.write_long(arg16);
			// These two trailing values are the only wire difference from cloneTaskToBackup; a
			// server expecting that shorter form would fail to unmarshal this request.
			_out.write_string(arg17);
			_out.write_long(arg18);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCloneException:1.0")) {
				throw rsTaskManagerCloneExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.cloneG5TaskToBackup(arg0, arg1, arg2, arg3, arg4, arg5, arg6,
					arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15,
					arg16, arg17, arg18);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Combines both extensions: the sequence pair of cloneSuperTaskToBackup after arg14 and the
	 * trailing string and int of cloneG5TaskToBackup, giving twenty-one parameters in that order.
	 */
	public void cloneSuperG5TaskToBackup(String arg0, String arg1, int arg2,
			int arg3, String arg4, int arg5, int[] arg6, String arg7, int arg8,
			int[] arg9, int arg10, String[] arg11, String[] arg12,
			String[] arg13, String arg14, int[] arg15, String[] arg16,
			int arg17, int arg18, String arg19, int arg20)
			throws rsTaskManagerCloneException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("cloneSuperG5TaskToBackup", true);
			_out.write_string(arg0);
			_out.write_string(arg1);
			_out.write_long(arg2);
			_out.write_long(arg3);
			_out.write_string(arg4);
			_out.write_long(arg5);
			rsSVolumeIntListHelper.write(_out, arg6);
			_out.write_string(arg7);
			_out.write_long(arg8);
			rsTVolumeIntListHelper.write(_out, arg9);
			_out.write_long(arg10);
			rsTextStatusListHelper.write(_out, arg11);
			rsPortListHelper.write(_out, arg12);
			rsSAIDListHelper.write(_out, arg13);
			_out.write_string(arg14);
			rsStiListHelper.write(_out, arg15);
			rsSstiListHelper.write(_out, arg16);
			_out.write_long(arg17);
			_out.write_long(arg18);
			// arg19 and arg20 close the request after the two ints arg17 and arg18.
			_out.write_string(arg19);
			_out.write_long(arg20);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCloneException:1.0")) {
				throw rsTaskManagerCloneExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.cloneSuperG5TaskToBackup(arg0, arg1, arg2, arg3, arg4, arg5,
					arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
					arg15, arg16, arg17, arg18, arg19, arg20);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Same as cloneG5TaskToBackup except that arg3 is an int array sent with
	 * rsTaskManagerIntListHelper instead of a single long, so the server must expect a sequence at
	 * the fourth position.
	 */
	public void cloneG5TaskToBackup2(String arg0, String arg1, int arg2,
			int[] arg3, String arg4, int arg5, int[] arg6, String arg7,
			int arg8, int[] arg9, int arg10, String[] arg11, String[] arg12,
			String[] arg13, String arg14, int arg15, int arg16, String arg17,
			int arg18) throws rsTaskManagerCloneException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("cloneG5TaskToBackup2", true);
			_out.write_string(arg0);
			_out.write_string(arg1);
			_out.write_long(arg2);
			// A sequence here takes four bytes for its length plus four per element, where
			// cloneG5TaskToBackup sends a single 32-bit long; for example an array of three ints
			// occupies sixteen bytes before alignment.
			rsTaskManagerIntListHelper.write(_out, arg3);
			_out.write_string(arg4);
			_out.write_long(arg5);
			rsSVolumeIntListHelper.write(_out, arg6);
			_out.write_string(arg7);
			_out.write_long(arg8);
			rsTVolumeIntListHelper.write(_out, arg9);
			_out.write_long(arg10);
			rsTextStatusListHelper.write(_out, arg11);
			rsPortListHelper.write(_out, arg12);
			rsSAIDListHelper.write(_out, arg13);
			_out.write_string(arg14);
			_out.write_long(arg15);
			_out.write_long(arg16);
			_out.write_string(arg17);
			_out.write_long(arg18);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCloneException:1.0")) {
				throw rsTaskManagerCloneExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.cloneG5TaskToBackup2(arg0, arg1, arg2, arg3, arg4, arg5, arg6,
					arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15,
					arg16, arg17, arg18);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Mirrors cloneSuperG5TaskToBackup with the same change at arg3, which goes out as an int
	 * sequence; all twenty-one parameters otherwise keep their order and types.
	 */
	public void cloneSuperG5TaskToBackup2(String arg0, String arg1, int arg2,
			int[] arg3, String arg4, int arg5, int[] arg6, String arg7,
			int arg8, int[] arg9, int arg10, String[] arg11, String[] arg12,
			String[] arg13, String arg14, int[] arg15, String[] arg16,
			int arg17, int arg18, String arg19, int arg20)
			throws rsTaskManagerCloneException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("cloneSuperG5TaskToBackup2", true);
			_out.write_string(arg0);
			_out.write_string(arg1);
			_out.write_long(arg2);
			// The only change from cloneSuperG5TaskToBackup on the wire is this sequence replacing
			// a long.
			rsTaskManagerIntListHelper.write(_out, arg3);
			_out.write_string(arg4);
			_out.write_long(arg5);
			rsSVolumeIntListHelper.write(_out, arg6);
			_out.write_string(arg7);
			_out.write_long(arg8);
			rsTVolumeIntListHelper.write(_out, arg9);
			_out.write_long(arg10);
			rsTextStatusListHelper.write(_out, arg11);
			rsPortListHelper.write(_out, arg12);
			rsSAIDListHelper.write(_out, arg13);
			_out.write_string(arg14);
			rsStiListHelper.write(_out, arg15);
			rsSstiListHelper.write(_out, arg16);
			_out.write_long(arg17);
			_out.write_long(arg18);
			_out.write_string(arg19);
			_out.write_long(arg20);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCloneException:1.0")) {
				throw rsTaskManagerCloneExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.cloneSuperG5TaskToBackup2(arg0, arg1, arg2, arg3, arg4, arg5,
					arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
					arg15, arg16, arg17, arg18, arg19, arg20);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends an rsTask and reads an rsTask from the reply; the returned value is built from the
	 * reply stream rather than being arg0 itself. Only rsTaskManagerCloneException is mapped.
	 */
	public rsTask cloneTask(rsTask arg0) throws rsTaskManagerCloneException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("cloneTask", true);
			rsTaskHelper.write(_out, arg0);
			_in = this._invoke(_out);
			rsTask _result = rsTaskHelper.read(_in);
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCloneException:1.0")) {
				throw rsTaskManagerCloneExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return cloneTask(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one string and waits for an empty reply; the only user exception mapped is
	 * rsTaskManagerCommitException, so a normal return means the server raised nothing.
	 */
	public void checkTaskName(String arg0) throws rsTaskManagerCommitException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("checkTaskName", true);
			_out.write_string(arg0);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCommitException:1.0")) {
				throw rsTaskManagerCommitExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.checkTaskName(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends an rsTask followed by an int and maps three user exceptions; because each id is
	 * compared exactly, the order of the if branches does not change which exception is thrown.
	 */
	public void commitTask(rsTask arg0, int arg1)
			throws rsTaskManagerCommitException, rsTaskManagerWarningException,
			rsTaskManagerException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("commitTask", true);
			rsTaskHelper.write(_out, arg0);
			_out.write_long(arg1);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCommitException:1.0")) {
				throw rsTaskManagerCommitExceptionHelper.read(_in);
			} else if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerWarningException:1.0")) {
				// rsTaskManagerWarningException arrives through the same ApplicationException path
				// as the errors, so a caller that treats it as non-fatal must catch it separately.
				throw rsTaskManagerWarningExceptionHelper.read(_in);
			} else if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerException:1.0")) {
				throw rsTaskManagerExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.commitTask(arg0, arg1);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends an rsTask array through rsTaskManagerTaskGroupHelper, an int sequence and an int; the
	 * two arrays are marshalled independently, and nothing here compares their lengths.
	 */
	public void deleteGroup(rsTask[] arg0, int[] arg1, int arg2)
			throws rsTaskManagerDeleteException, rsTaskManagerWarningException,
			rsTaskManagerException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("deleteGroup", true);
			rsTaskManagerTaskGroupHelper.write(_out, arg0);
			rsTaskManagerIntListHelper.write(_out, arg1);
			_out.write_long(arg2);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			// Maps the delete, warning and general rsTaskManager exceptions; any other id becomes
			// MARSHAL.
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerDeleteException:1.0")) {
				throw rsTaskManagerDeleteExceptionHelper.read(_in);
			} else if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerWarningException:1.0")) {
				throw rsTaskManagerWarningExceptionHelper.read(_in);
			} else if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerException:1.0")) {
				throw rsTaskManagerExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.deleteGroup(arg0, arg1, arg2);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one int and returns the int the server writes back, read with read_long as a signed
	 * 32-bit value.
	 */
	public int getGroupStatus(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getGroupStatus", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			// A reply carrying anything other than one long at this point would make read_long
			// raise a system exception, which skips the return and still passes through finally.
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getGroupStatus(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends an int before the rsTask; the order matters, since the server reads the long first and
	 * then the task. Only rsTaskManagerScheduleException is mapped.
	 */
	public void scheduleSingleTask(int arg0, rsTask arg1)
			throws rsTaskManagerScheduleException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("scheduleSingleTask", true);
			_out.write_long(arg0);
			rsTaskHelper.write(_out, arg1);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerScheduleException:1.0")) {
				throw rsTaskManagerScheduleExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.scheduleSingleTask(arg0, arg1);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends a single rsTask and maps only the schedule exception; it differs from
	 * scheduleSingleTask only in having no leading int on the wire.
	 */
	public void scheduleTask(rsTask arg0) throws rsTaskManagerScheduleException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("scheduleTask", true);
			rsTaskHelper.write(_out, arg0);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerScheduleException:1.0")) {
				throw rsTaskManagerScheduleExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.scheduleTask(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends two ints in order and returns nothing; the schedule exception is the only user
	 * exception translated.
	 */
	public void scheduleSuperSuperTask(int arg0, int arg1)
			throws rsTaskManagerScheduleException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("scheduleSuperSuperTask", true);
			_out.write_long(arg0);
			_out.write_long(arg1);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerScheduleException:1.0")) {
				throw rsTaskManagerScheduleExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.scheduleSuperSuperTask(arg0, arg1);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one int and waits for the server to acknowledge with an empty reply; no user
	 * exceptions are declared.
	 */
	public void taskCompleted(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("taskCompleted", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.taskCompleted(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends no arguments and returns one int read with read_long; each call is a fresh round trip
	 * with nothing cached in the stub.
	 */
	public int getNumberOfTasks() {
		InputStream _in = null;
		try {
			OutputStream _output = this._request("getNumberOfTasks", true);
			_in = this._invoke(_output);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getNumberOfTasks();
		} finally {
			this._releaseReply(_in);
		}
	}

	/**
	 * No arguments and no result, yet the call is two-way, so it returns only after the server has
	 * replied; unexpected user exceptions become MARSHAL.
	 */
	public void resyncTasks() {
		InputStream _in = null;
		try {
			OutputStream _output = this._request("resyncTasks", true);
			_in = this._invoke(_output);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.resyncTasks();
		} finally {
			this._releaseReply(_in);
		}
	}

	/**
	 * Same shape as resyncTasks with its own operation name; the two differ only in the name the
	 * server dispatches on.
	 */
	public void syncTasks() {
		InputStream _in = null;
		try {
			OutputStream _output = this._request("syncTasks", true);
			_in = this._invoke(_output);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.syncTasks();
		} finally {
			this._releaseReply(_in);
		}
	}

	/**
	 * Sends an int and reads a generic CORBA object reference with ObjectHelper; callers must
	 * narrow it with the helper of the expected interface before using typed methods.
	 */
	public org.omg.CORBA.Object getTask(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getTask", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			org.omg.CORBA.Object _result = ObjectHelper.read(_in);
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getTask(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Returns the int written by the server with no arguments sent; each call makes a new request,
	 * so two calls may return different values.
	 */
	public int getNextTaskIdentification() {
		InputStream _in = null;
		try {
			OutputStream _output = this._request("getNextTaskIdentification",
					true);
			_in = this._invoke(_output);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getNextTaskIdentification();
		} finally {
			this._releaseReply(_in);
		}
	}

	/**
	 * Sends an int and two strings in that order and waits for an empty reply; no user exceptions
	 * are declared.
	 */
	public void reportConfigurationChange(int arg0, String arg1, String arg2) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("reportConfigurationChange", true);
			_out.write_long(arg0);
			_out.write_string(arg1);
			_out.write_string(arg2);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.reportConfigurationChange(arg0, arg1, arg2);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends a string array through rsMessageListHelper as one sequence; an empty array still sends
	 * a zero length.
	 */
	public void reportNIConfigurationChange(String[] arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("reportNIConfigurationChange", true);
			rsMessageListHelper.write(_out, arg0);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.reportNIConfigurationChange(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends no arguments and returns the string read from the reply; the whole string is
	 * unmarshalled before this method returns.
	 */
	public String readLog() {
		InputStream _in = null;
		try {
			OutputStream _output = this._request("readLog", true);
			_in = this._invoke(_output);
			String _result = _in.read_string();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return readLog();
		} finally {
			this._releaseReply(_in);
		}
	}

	/**
	 * Sends one string and returns one string; apart from the argument it matches readLog.
	 */
	public String readLogFile(String arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("readLogFile", true);
			_out.write_string(arg0);
			_in = this._invoke(_out);
			String _result = _in.read_string();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return readLogFile(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Two-way call with no arguments or result; returning normally only means the server replied
	 * without an exception.
	 */
	public void clearLog() {
		InputStream _in = null;
		try {
			OutputStream _output = this._request("clearLog", true);
			_in = this._invoke(_output);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.clearLog();
		} finally {
			this._releaseReply(_in);
		}
	}

	/**
	 * Sends two rsTask values and an int, the first two in the order arg0 then arg1, and maps the
	 * replace, warning and general exceptions; any other id becomes MARSHAL.
	 */
	public void replaceTask(rsTask arg0, rsTask arg1, int arg2)
			throws rsTaskManagerReplaceException,
			rsTaskManagerWarningException, rsTaskManagerException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("replaceTask", true);
			rsTaskHelper.write(_out, arg0);
			rsTaskHelper.write(_out, arg1);
			_out.write_long(arg2);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerReplaceException:1.0")) {
				// Of the three mapped ids only this first one differs from commitTask; the warning
				// and general exceptions use the same ids there.
				throw rsTaskManagerReplaceExceptionHelper.read(_in);
			} else if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerWarningException:1.0")) {
				throw rsTaskManagerWarningExceptionHelper.read(_in);
			} else if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerException:1.0")) {
				throw rsTaskManagerExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.replaceTask(arg0, arg1, arg2);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one string and returns nothing; like clearLog it declares no user exceptions.
	 */
	public void clearLogFile(String arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("clearLogFile", true);
			_out.write_string(arg0);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.clearLogFile(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends an int and returns the boolean the server writes back; a false result is a normal
	 * reply, distinct from an exception.
	 */
	public boolean buildIdxFile(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("buildIdxFile", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			boolean _result = _in.read_boolean();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return buildIdxFile(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Same wire shape as buildIdxFile, one int in and one boolean out, differing only in the
	 * operation name.
	 */
	public boolean clearIdxFile(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("clearIdxFile", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			boolean _result = _in.read_boolean();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return clearIdxFile(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends an int then a string and returns a boolean; the int must come first because the server
	 * reads the long before the string.
	 */
	public boolean emailIdxFile(int arg0, String arg1) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("emailIdxFile", true);
			_out.write_long(arg0);
			_out.write_string(arg1);
			_in = this._invoke(_out);
			boolean _result = _in.read_boolean();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return emailIdxFile(arg0, arg1);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one int and returns one int read as a signed 32-bit value.
	 */
	public int readIdxFlags(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("readIdxFlags", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return readIdxFlags(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one int and returns the string from the reply.
	 */
	public String readIdxLabel(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("readIdxLabel", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			String _result = _in.read_string();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return readIdxLabel(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends two ints in order, arg0 then arg1, and returns one string; swapping them would send
	 * different values to each server parameter.
	 */
	public String readIdxName(int arg0, int arg1) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("readIdxName", true);
			_out.write_long(arg0);
			_out.write_long(arg1);
			_in = this._invoke(_out);
			String _result = _in.read_string();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return readIdxName(arg0, arg1);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one int and returns one int, with the same shape as getGroupStatus under a different
	 * operation name.
	 */
	public int getSuperSuperTaskStatus(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getSuperSuperTaskStatus", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getSuperSuperTaskStatus(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends two strings, an rsTask array through rsTaskManagerTaskGroupHelper, and an int, then
	 * maps the group, warning and general exceptions.
	 */
	public void groupTasks(String arg0, String arg1, rsTask[] arg2, int arg3)
			throws rsTaskManagerGroupException, rsTaskManagerWarningException,
			rsTaskManagerException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("groupTasks", true);
			_out.write_string(arg0);
			_out.write_string(arg1);
			rsTaskManagerTaskGroupHelper.write(_out, arg2);
			_out.write_long(arg3);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerGroupException:1.0")) {
				// The group exception takes the place held by the delete or replace exception in
				// the other three-exception operations; the warning and general ids are shared
				// with them.
				throw rsTaskManagerGroupExceptionHelper.read(_in);
			} else if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerWarningException:1.0")) {
				throw rsTaskManagerWarningExceptionHelper.read(_in);
			} else if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerException:1.0")) {
				throw rsTaskManagerExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.groupTasks(arg0, arg1, arg2, arg3);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends two ints and maps the ungroup, warning and general exceptions, returning nothing on
	 * success.
	 */
	public void ungroupTasks(int arg0, int arg1)
			throws rsTaskManagerUngroupException,
			rsTaskManagerWarningException, rsTaskManagerException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("ungroupTasks", true);
			_out.write_long(arg0);
			_out.write_long(arg1);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerUngroupException:1.0")) {
				throw rsTaskManagerUngroupExceptionHelper.read(_in);
			} else if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerWarningException:1.0")) {
				throw rsTaskManagerWarningExceptionHelper.read(_in);
			} else if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerException:1.0")) {
				throw rsTaskManagerExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.ungroupTasks(arg0, arg1);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends no arguments and returns a string array unmarshalled by rsTaskManagerStringListHelper;
	 * the array length comes from the sequence length on the wire.
	 */
	public String[] getSuperSuperTaskInformation() {
		InputStream _in = null;
		try {
			OutputStream _output = this._request(
					"getSuperSuperTaskInformation", true);
			_in = this._invoke(_output);
			String[] _result = rsTaskManagerStringListHelper.read(_in);
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getSuperSuperTaskInformation();
		} finally {
			this._releaseReply(_in);
		}
	}

	/**
	 * Sends one int and returns an rsTask array read by the same group helper that groupTasks and
	 * deleteGroup use to send one.
	 */
	public rsTask[] getSuperSuperTasks(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getSuperSuperTasks", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			rsTask[] _result = rsTaskManagerTaskGroupHelper.read(_in);
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getSuperSuperTasks(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one string and returns the rsTask read from the reply; no user exception is declared,
	 * so this stub has no typed way to report a missing task.
	 */
	public rsTask findTask(String arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("findTask", true);
			_out.write_string(arg0);
			_in = this._invoke(_out);
			rsTask _result = rsTaskHelper.read(_in);
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return findTask(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends no arguments and returns every entry of the rsTask sequence the server writes, read
	 * with rsTaskManagerTaskGroupHelper.
	 */
	public rsTask[] getAllTasks() {
		InputStream _in = null;
		try {
			OutputStream _output = this._request("getAllTasks", true);
			_in = this._invoke(_output);
			rsTask[] _result = rsTaskManagerTaskGroupHelper.read(_in);
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getAllTasks();
		} finally {
			this._releaseReply(_in);
		}
	}

	/**
	 * Returns an rsTask array and also fills arg0, the holder for an out parameter; nothing is
	 * written for it in the request, since out values travel only in the reply.
	 */
	public rsTask[] getAllTierOneTaskInfo(rsTaskManagerStringListHolder arg0) {
		InputStream _in = null;
		try {
			OutputStream _output = this._request("getAllTierOneTaskInfo", true);
			_in = this._invoke(_output);
			// The return value is read first and the out parameter second, the order in which the
			// reply carries them; reversing the reads would unmarshal the wrong types.
			rsTask[] _result = rsTaskManagerTaskGroupHelper.read(_in);
			// Assigns into the caller's holder, so arg0 must be a non-null holder; on an exception
			// the holder keeps whatever value it had before the call.
			arg0.value = rsTaskManagerStringListHelper.read(_in);
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			// The retry passes the same holder, so the attempt that succeeds is the one that fills
			// it.
			return getAllTierOneTaskInfo(arg0);
		} finally {
			this._releaseReply(_in);
		}
	}

	/**
	 * Sends one int and returns one int; this and the int-keyed getters below all share one shape:
	 * a single long argument and one result read straight from the reply.
	 */
	public int getTaskState(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getTaskState", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getTaskState(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Same one-int-in, one-int-out shape as getTaskState under its own operation name.
	 */
	public int getRunNumber(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getRunNumber", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getRunNumber(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one int and returns the int the server replies with, read with read_long.
	 */
	public int getSourceLogicalAddress(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getSourceLogicalAddress", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getSourceLogicalAddress(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Counterpart of getSourceLogicalAddress with the same wire layout and a different operation
	 * name.
	 */
	public int getTargetLogicalAddress(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getTargetLogicalAddress", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getTargetLogicalAddress(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Returns a single int for the int it sends; getTaskOptions below returns an int sequence for
	 * the same kind of argument.
	 */
	public int getOptions(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getOptions", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getOptions(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one int and returns an int array read with rsTaskManagerIntListHelper, whose length is
	 * taken from the reply.
	 */
	public int[] getTaskOptions(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getTaskOptions", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			int[] _result = rsTaskManagerIntListHelper.read(_in);
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getTaskOptions(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one int and returns one int; no user exception is declared.
	 */
	public int getConduitLSS(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getConduitLSS", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getConduitLSS(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one int and returns a string read with read_string.
	 */
	public String getConduitPCU(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getConduitPCU", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			String _result = _in.read_string();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getConduitPCU(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Same layout as getConduitPCU: one long out, one string back.
	 */
	public String getSourcePhysicalControlUnit(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getSourcePhysicalControlUnit", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			String _result = _in.read_string();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getSourcePhysicalControlUnit(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Counterpart of getSourcePhysicalControlUnit, differing only in the operation name.
	 */
	public String getTargetPhysicalControlUnit(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getTargetPhysicalControlUnit", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			String _result = _in.read_string();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getTargetPhysicalControlUnit(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one int and reads an int array with rsSVolumeIntListHelper, the same helper the clone
	 * operations use to send their arg6.
	 */
	public int[] getSourceVolumes(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getSourceVolumes", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			int[] _result = rsSVolumeIntListHelper.read(_in);
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getSourceVolumes(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Reads the result with rsTVolumeIntListHelper, the helper the clone operations use for arg9;
	 * otherwise it matches getSourceVolumes.
	 */
	public int[] getTargetVolumes(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("getTargetVolumes", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			int[] _result = rsTVolumeIntListHelper.read(_in);
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return getTargetVolumes(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one int and waits for an empty reply; no user exceptions are declared.
	 */
	public void setSuccessful(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("setSuccessful", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.setSuccessful(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends an int followed by a string array through rsMessageListHelper, the same sequence
	 * helper used by reportNIConfigurationChange.
	 */
	public void setFailed(int arg0, String[] arg1) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("setFailed", true);
			_out.write_long(arg0);
			rsMessageListHelper.write(_out, arg1);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.setFailed(arg0, arg1);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one int and returns the boolean read from the reply.
	 */
	public boolean isPathTask(int arg0) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("isPathTask", true);
			_out.write_long(arg0);
			_in = this._invoke(_out);
			boolean _result = _in.read_boolean();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return isPathTask(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends a string then an int and returns nothing; no user exception is declared.
	 */
	public void cancelTasks(String arg0, int arg1) {
		InputStream _in = null;
		try {
			OutputStream _out = _request("cancelTasks", true);
			_out.write_string(arg0);
			_out.write_long(arg1);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.cancelTasks(arg0, arg1);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends twenty-one arrays, no scalars: plain string and int sequences through the list helpers
	 * and arrays of arrays through rsTaskManager2DimIntArryHelper and
	 * rsTaskManager2DimStringArryHelper. Only the clone exception is mapped.
	 */
	public void cloneAllAltServerTasks(String[] arg0, String[] arg1, int[] arg2,
			int[][] arg3, String[] arg4, int[] arg5, int[][] arg6,
			String[] arg7, int[] arg8, int[][] arg9, int[] arg10,
			String[][] arg11, String[][] arg12, String[][] arg13,
			String[] arg14, int[][] arg15, String[][] arg16, int[] arg17,
			int[] arg18, String[] arg19, int[] arg20)
			throws rsTaskManagerCloneException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("cloneAllAltServerTasks", true);
			// Every argument here is an array, so each write adds its own length ahead of its
			// elements; the server reads twenty-one such blocks in this order.
			rsTaskManagerStringListHelper.write(_out, arg0);
			rsTaskManagerStringListHelper.write(_out, arg1);
			rsTaskManagerIntListHelper.write(_out, arg2);
			// Arrays of int arrays go through the two-dimensional int helper, and the matching
			// string form through rsTaskManager2DimStringArryHelper at arg11 to arg13 and arg16.
			rsTaskManager2DimIntArryHelper.write(_out, arg3);
			rsTaskManagerStringListHelper.write(_out, arg4);
			rsTaskManagerIntListHelper.write(_out, arg5);
			rsTaskManager2DimIntArryHelper.write(_out, arg6);
			rsTaskManagerStringListHelper.write(_out, arg7);
			rsTaskManagerIntListHelper.write(_out, arg8);
			rsTaskManager2DimIntArryHelper.write(_out, arg9);
			rsTaskManagerIntListHelper.write(_out, arg10);
			rsTaskManager2DimStringArryHelper.write(_out, arg11);
			rsTaskManager2DimStringArryHelper.write(_out, arg12);
			rsTaskManager2DimStringArryHelper.write(_out, arg13);
			rsTaskManagerStringListHelper.write(_out, arg14);
			rsTaskManager2DimIntArryHelper.write(_out, arg15);
			rsTaskManager2DimStringArryHelper.write(_out, arg16);
			rsTaskManagerIntListHelper.write(_out, arg17);
			rsTaskManagerIntListHelper.write(_out, arg18);
			rsTaskManagerStringListHelper.write(_out, arg19);
			rsTaskManagerIntListHelper.write(_out, arg20);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCloneException:1.0")) {
				throw rsTaskManagerCloneExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			// All twenty-one array arguments are resent unchanged on remarshal.
			this.cloneAllAltServerTasks(arg0, arg1, arg2, arg3, arg4, arg5,
					arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
					arg15, arg16, arg17, arg18, arg19, arg20);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Extends cloneAllAltServerTasks to twenty-three arrays by adding long arrays at arg5 and arg9
	 * through rsTaskManagerLongListHelper; every later parameter moves two places along.
	 */
	public void cloneAllAltServerTasks2(String[] arg0, String[] arg1,
			int[] arg2, int[][] arg3, String[] arg4, long[] arg5, int[] arg6,
			int[][] arg7, String[] arg8, long[] arg9, int[] arg10,
			int[][] arg11, int[] arg12, String[][] arg13, String[][] arg14,
			String[][] arg15, String[] arg16, int[][] arg17, String[][] arg18,
			int[] arg19, int[] arg20, String[] arg21, int[] arg22)
			throws rsTaskManagerCloneException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("cloneAllAltServerTasks2", true);
			rsTaskManagerStringListHelper.write(_out, arg0);
			rsTaskManagerStringListHelper.write(_out, arg1);
			rsTaskManagerIntListHelper.write(_out, arg2);
			rsTaskManager2DimIntArryHelper.write(_out, arg3);
			rsTaskManagerStringListHelper.write(_out, arg4);
			// rsTaskManagerLongListHelper marshals a long array; it stands at arg5 and again at
			// arg9, so int and string arrays that held those places in cloneAllAltServerTasks now
			// follow it.
			rsTaskManagerLongListHelper.write(_out, arg5);
			rsTaskManagerIntListHelper.write(_out, arg6);
			rsTaskManager2DimIntArryHelper.write(_out, arg7);
			rsTaskManagerStringListHelper.write(_out, arg8);
			rsTaskManagerLongListHelper.write(_out, arg9);
			rsTaskManagerIntListHelper.write(_out, arg10);
			rsTaskManager2DimIntArryHelper.write(_out, arg11);
			rsTaskManagerIntListHelper.write(_out, arg12);
			rsTaskManager2DimStringArryHelper.write(_out, arg13);
			rsTaskManager2DimStringArryHelper.write(_out, arg14);
			rsTaskManager2DimStringArryHelper.write(_out, arg15);
			rsTaskManagerStringListHelper.write(_out, arg16);
			rsTaskManager2DimIntArryHelper.write(_out, arg17);
			rsTaskManager2DimStringArryHelper.write(_out, arg18);
			rsTaskManagerIntListHelper.write(_out, arg19);
			rsTaskManagerIntListHelper.write(_out, arg20);
			rsTaskManagerStringListHelper.write(_out, arg21);
			rsTaskManagerIntListHelper.write(_out, arg22);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCloneException:1.0")) {
				throw rsTaskManagerCloneExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.cloneAllAltServerTasks2(arg0, arg1, arg2, arg3, arg4, arg5,
					arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
					arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Keeps the twenty-three arrays of cloneAllAltServerTasks2 in the same order and appends ten
	 * more, arg23 to arg32, for thirty-three; only the clone exception is mapped.
	 */
	public void cloneAllAltServerTasks3(String[] arg0, String[] arg1,
			int[] arg2, int[][] arg3, String[] arg4, long[] arg5, int[] arg6,
			int[][] arg7, String[] arg8, long[] arg9, int[] arg10,
			int[][] arg11, int[] arg12, String[][] arg13, String[][] arg14,
			String[][] arg15, String[] arg16, int[][] arg17, String[][] arg18,
			int[] arg19, int[] arg20, String[] arg21, int[] arg22,
			int[] arg23, int[] arg24, int[] arg25, int[] arg26, String[] arg27,
			int[] arg28, int[][] arg29, int[][] arg30, String[][] arg31,
			int[] arg32) throws rsTaskManagerCloneException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("cloneAllAltServerTasks3", true);
			rsTaskManagerStringListHelper.write(_out, arg0);
			rsTaskManagerStringListHelper.write(_out, arg1);
			rsTaskManagerIntListHelper.write(_out, arg2);
			rsTaskManager2DimIntArryHelper.write(_out, arg3);
			rsTaskManagerStringListHelper.write(_out, arg4);
			rsTaskManagerLongListHelper.write(_out, arg5);
			rsTaskManagerIntListHelper.write(_out, arg6);
			rsTaskManager2DimIntArryHelper.write(_out, arg7);
			rsTaskManagerStringListHelper.write(_out, arg8);
			rsTaskManagerLongListHelper.write(_out, arg9);
			rsTaskManagerIntListHelper.write(_out, arg10);
			rsTaskManager2DimIntArryHelper.write(_out, arg11);
			rsTaskManagerIntListHelper.write(_out, arg12);
			rsTaskManager2DimStringArryHelper.write(_out, arg13);
			rsTaskManager2DimStringArryHelper.write(_out, arg14);
			rsTaskManager2DimStringArryHelper.write(_out, arg15);
			rsTaskManagerStringListHelper.write(_out, arg16);
			rsTaskManager2DimIntArryHelper.write(_out, arg17);
			rsTaskManager2DimStringArryHelper.write(_out, arg18);
			rsTaskManagerIntListHelper.write(_out, arg19);
			rsTaskManagerIntListHelper.write(_out, arg20);
			rsTaskManagerStringListHelper.write(_out, arg21);
			rsTaskManagerIntListHelper.write(_out, arg22);
			// Everything from here on is the appended part: four int sequences, a string sequence,
			// an int sequence, two int arrays of arrays, a string array of arrays and a closing
			// int sequence.
			rsTaskManagerIntListHelper.write(_out, arg23);
			rsTaskManagerIntListHelper.write(_out, arg24);
			rsTaskManagerIntListHelper.write(_out, arg25);
			rsTaskManagerIntListHelper.write(_out, arg26);
			rsTaskManagerStringListHelper.write(_out, arg27);
			rsTaskManagerIntListHelper.write(_out, arg28);
			rsTaskManager2DimIntArryHelper.write(_out, arg29);
			rsTaskManager2DimIntArryHelper.write(_out, arg30);
			rsTaskManager2DimStringArryHelper.write(_out, arg31);
			rsTaskManagerIntListHelper.write(_out, arg32);
			_in = this._invoke(_out);
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCloneException:1.0")) {
				throw rsTaskManagerCloneExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			this.cloneAllAltServerTasks3(arg0, arg1, arg2, arg3, arg4, arg5,
					arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
					arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22,
					arg23, arg24, arg25, arg26, arg27, arg28, arg29, arg30,
					arg31, arg32);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends twenty-two values mixing strings, ints and sequences, and returns the int the server
	 * replies with; both rsTaskManagerReplaceException and the general rsTaskManagerException are
	 * mapped.
	 */
	public int serverReplaceTask(String arg0, String arg1, String arg2,
			int arg3, int[] arg4, String arg5, int arg6, int[] arg7,
			String arg8, int arg9, int[] arg10, int arg11, String[] arg12,
			String[] arg13, String[] arg14, String arg15, int[] arg16,
			String[] arg17, int arg18, int arg19, String arg20, int arg21)
			throws rsTaskManagerReplaceException, rsTaskManagerException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("serverReplaceTask", true);
			_out.write_string(arg0);
			_out.write_string(arg1);
			_out.write_string(arg2);
			_out.write_long(arg3);
			// Int arrays here go through the generic rsTaskManagerIntListHelper, not the
			// volume-specific helpers the clone operations use at comparable positions.
			rsTaskManagerIntListHelper.write(_out, arg4);
			_out.write_string(arg5);
			_out.write_long(arg6);
			rsTaskManagerIntListHelper.write(_out, arg7);
			_out.write_string(arg8);
			_out.write_long(arg9);
			rsTaskManagerIntListHelper.write(_out, arg10);
			_out.write_long(arg11);
			rsTaskManagerStringListHelper.write(_out, arg12);
			rsTaskManagerStringListHelper.write(_out, arg13);
			rsTaskManagerStringListHelper.write(_out, arg14);
			_out.write_string(arg15);
			rsTaskManagerIntListHelper.write(_out, arg16);
			rsTaskManagerStringListHelper.write(_out, arg17);
			_out.write_long(arg18);
			_out.write_long(arg19);
			_out.write_string(arg20);
			_out.write_long(arg21);
			_in = this._invoke(_out);
			// The int result is read only after a normal reply; on either mapped exception nothing
			// is returned and the typed exception is thrown instead.
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerReplaceException:1.0")) {
				throw rsTaskManagerReplaceExceptionHelper.read(_in);
			} else if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerException:1.0")) {
				throw rsTaskManagerExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return serverReplaceTask(arg0, arg1, arg2, arg3, arg4, arg5, arg6,
					arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15,
					arg16, arg17, arg18, arg19, arg20, arg21);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Like serverReplaceTask but with twenty-four parameters: a Java long is inserted after arg5
	 * and another after arg9, each sent as a CORBA unsigned long long.
	 */
	public int serverReplaceTask2(String arg0, String arg1, String arg2,
			int arg3, int[] arg4, String arg5, long arg6, int arg7,
			int[] arg8, String arg9, long arg10, int arg11, int[] arg12,
			int arg13, String[] arg14, String[] arg15, String[] arg16,
			String arg17, int[] arg18, String[] arg19, int arg20, int arg21,
			String arg22, int arg23) throws rsTaskManagerReplaceException,
			rsTaskManagerException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("serverReplaceTask2", true);
			_out.write_string(arg0);
			_out.write_string(arg1);
			_out.write_string(arg2);
			_out.write_long(arg3);
			rsTaskManagerIntListHelper.write(_out, arg4);
			_out.write_string(arg5);
			// write_ulonglong sends the 64 bits of the Java long unchanged; a negative value such
			// as -1 reaches the server as 18446744073709551615, so callers must keep values
			// non-negative if they are meant as ordinary counts.
			_out.write_ulonglong(arg6);
			_out.write_long(arg7);
			rsTaskManagerIntListHelper.write(_out, arg8);
			_out.write_string(arg9);
			// The second unsigned 64-bit value; like the first it sits between a string and an
			// int, so its place decides how the server aligns the fields after it.
			_out.write_ulonglong(arg10);
			_out.write_long(arg11);
			rsTaskManagerIntListHelper.write(_out, arg12);
			_out.write_long(arg13);
			rsTaskManagerStringListHelper.write(_out, arg14);
			rsTaskManagerStringListHelper.write(_out, arg15);
			rsTaskManagerStringListHelper.write(_out, arg16);
			_out.write_string(arg17);
			rsTaskManagerIntListHelper.write(_out, arg18);
			rsTaskManagerStringListHelper.write(_out, arg19);
			_out.write_long(arg20);
			_out.write_long(arg21);
			_out.write_string(arg22);
			_out.write_long(arg23);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerReplaceException:1.0")) {
				throw rsTaskManagerReplaceExceptionHelper.read(_in);
			} else if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerException:1.0")) {
				throw rsTaskManagerExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return serverReplaceTask2(arg0, arg1, arg2, arg3, arg4, arg5, arg6,
					arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15,
					arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Keeps the twenty-four values of serverReplaceTask2 in the same order and appends ten more,
	 * arg24 to arg33: four ints, a string, an int, two int sequences, a string sequence and a
	 * closing int.
	 */
	public int serverReplaceTask3(String arg0, String arg1, String arg2,
			int arg3, int[] arg4, String arg5, long arg6, int arg7,
			int[] arg8, String arg9, long arg10, int arg11, int[] arg12,
			int arg13, String[] arg14, String[] arg15, String[] arg16,
			String arg17, int[] arg18, String[] arg19, int arg20, int arg21,
			String arg22, int arg23, int arg24, int arg25, int arg26,
			int arg27, String arg28, int arg29, int[] arg30, int[] arg31,
			String[] arg32, int arg33) throws rsTaskManagerReplaceException,
			rsTaskManagerException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("serverReplaceTask3", true);
			_out.write_string(arg0);
			_out.write_string(arg1);
			_out.write_string(arg2);
			_out.write_long(arg3);
			rsTaskManagerIntListHelper.write(_out, arg4);
			_out.write_string(arg5);
			_out.write_ulonglong(arg6);
			_out.write_long(arg7);
			rsTaskManagerIntListHelper.write(_out, arg8);
			_out.write_string(arg9);
			_out.write_ulonglong(arg10);
			_out.write_long(arg11);
			rsTaskManagerIntListHelper.write(_out, arg12);
			_out.write_long(arg13);
			rsTaskManagerStringListHelper.write(_out, arg14);
			rsTaskManagerStringListHelper.write(_out, arg15);
			rsTaskManagerStringListHelper.write(_out, arg16);
			_out.write_string(arg17);
			rsTaskManagerIntListHelper.write(_out, arg18);
			rsTaskManagerStringListHelper.write(_out, arg19);
			_out.write_long(arg20);
			_out.write_long(arg21);
			_out.write_string(arg22);
			_out.write_long(arg23);
			// Start of the appended fields; the server reads them only after arg23, so they must
			// stay after it.
			_out.write_long(arg24);
			_out.write_long(arg25);
			_out.write_long(arg26);
			_out.write_long(arg27);
			_out.write_string(arg28);
			_out.write_long(arg29);
			rsTaskManagerIntListHelper.write(_out, arg30);
			rsTaskManagerIntListHelper.write(_out, arg31);
			rsTaskManagerStringListHelper.write(_out, arg32);
			_out.write_long(arg33);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerReplaceException:1.0")) {
				throw rsTaskManagerReplaceExceptionHelper.read(_in);
			} else if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerException:1.0")) {
				throw rsTaskManagerExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			// The retry returns the int from whichever attempt completes.
			return serverReplaceTask3(arg0, arg1, arg2, arg3, arg4, arg5, arg6,
					arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15,
					arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23,
					arg24, arg25, arg26, arg27, arg28, arg29, arg30, arg31,
					arg32, arg33);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends twenty-one values and returns an int from the server; its layout matches
	 * cloneSuperG5TaskToBackup2 but every sequence goes through the generic int and string list
	 * helpers, and only the commit exception is mapped.
	 */
	public int serverCommitTask(String arg0, String arg1, int arg2, int[] arg3,
			String arg4, int arg5, int[] arg6, String arg7, int arg8,
			int[] arg9, int arg10, String[] arg11, String[] arg12,
			String[] arg13, String arg14, int[] arg15, String[] arg16,
			int arg17, int arg18, String arg19, int arg20)
			throws rsTaskManagerCommitException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("serverCommitTask", true);
			_out.write_string(arg0);
			_out.write_string(arg1);
			_out.write_long(arg2);
			// arg3 is a sequence here, as in the second clone variants, not a single long.
			rsTaskManagerIntListHelper.write(_out, arg3);
			_out.write_string(arg4);
			_out.write_long(arg5);
			rsTaskManagerIntListHelper.write(_out, arg6);
			_out.write_string(arg7);
			_out.write_long(arg8);
			rsTaskManagerIntListHelper.write(_out, arg9);
			_out.write_long(arg10);
			rsTaskManagerStringListHelper.write(_out, arg11);
			rsTaskManagerStringListHelper.write(_out, arg12);
			rsTaskManagerStringListHelper.write(_out, arg13);
			_out.write_string(arg14);
			rsTaskManagerIntListHelper.write(_out, arg15);
			rsTaskManagerStringListHelper.write(_out, arg16);
			_out.write_long(arg17);
			_out.write_long(arg18);
			_out.write_string(arg19);
			_out.write_long(arg20);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCommitException:1.0")) {
				throw rsTaskManagerCommitExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return serverCommitTask(arg0, arg1, arg2, arg3, arg4, arg5, arg6,
					arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15,
					arg16, arg17, arg18, arg19, arg20);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Adds two unsigned 64-bit values to serverCommitTask, after arg4 and after arg8, giving
	 * twenty-three parameters and the same int result.
	 */
	public int serverCommitTask2(String arg0, String arg1, int arg2,
			int[] arg3, String arg4, long arg5, int arg6, int[] arg7,
			String arg8, long arg9, int arg10, int[] arg11, int arg12,
			String[] arg13, String[] arg14, String[] arg15, String arg16,
			int[] arg17, String[] arg18, int arg19, int arg20, String arg21,
			int arg22) throws rsTaskManagerCommitException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("serverCommitTask2", true);
			_out.write_string(arg0);
			_out.write_string(arg1);
			_out.write_long(arg2);
			rsTaskManagerIntListHelper.write(_out, arg3);
			_out.write_string(arg4);
			// As in serverReplaceTask2, the Java long goes out bit for bit as an unsigned long
			// long, so -1 reads remotely as the largest unsigned 64-bit value.
			_out.write_ulonglong(arg5);
			_out.write_long(arg6);
			rsTaskManagerIntListHelper.write(_out, arg7);
			_out.write_string(arg8);
			_out.write_ulonglong(arg9);
			_out.write_long(arg10);
			rsTaskManagerIntListHelper.write(_out, arg11);
			_out.write_long(arg12);
			rsTaskManagerStringListHelper.write(_out, arg13);
			rsTaskManagerStringListHelper.write(_out, arg14);
			rsTaskManagerStringListHelper.write(_out, arg15);
			_out.write_string(arg16);
			rsTaskManagerIntListHelper.write(_out, arg17);
			rsTaskManagerStringListHelper.write(_out, arg18);
			_out.write_long(arg19);
			_out.write_long(arg20);
			_out.write_string(arg21);
			_out.write_long(arg22);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCommitException:1.0")) {
				throw rsTaskManagerCommitExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return serverCommitTask2(arg0, arg1, arg2, arg3, arg4, arg5, arg6,
					arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15,
					arg16, arg17, arg18, arg19, arg20, arg21, arg22);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Keeps the twenty-three values of serverCommitTask2 and appends ten more, arg23 to arg32, in
	 * the same pattern that serverReplaceTask3 adds to serverReplaceTask2; it returns an int and
	 * maps only the commit exception.
	 */
	public int serverCommitTask3(String arg0, String arg1, int arg2,
			int[] arg3, String arg4, long arg5, int arg6, int[] arg7,
			String arg8, long arg9, int arg10, int[] arg11, int arg12,
			String[] arg13, String[] arg14, String[] arg15, String arg16,
			int[] arg17, String[] arg18, int arg19, int arg20, String arg21,
			int arg22, int arg23, int arg24, int arg25, int arg26,
			String arg27, int arg28, int[] arg29, int[] arg30,
			String[] arg31, int arg32) throws rsTaskManagerCommitException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("serverCommitTask3", true);
			_out.write_string(arg0);
			_out.write_string(arg1);
			_out.write_long(arg2);
			rsTaskManagerIntListHelper.write(_out, arg3);
			_out.write_string(arg4);
			_out.write_ulonglong(arg5);
			_out.write_long(arg6);
			rsTaskManagerIntListHelper.write(_out, arg7);
			_out.write_string(arg8);
			_out.write_ulonglong(arg9);
			_out.write_long(arg10);
			rsTaskManagerIntListHelper.write(_out, arg11);
			_out.write_long(arg12);
			rsTaskManagerStringListHelper.write(_out, arg13);
			rsTaskManagerStringListHelper.write(_out, arg14);
			rsTaskManagerStringListHelper.write(_out, arg15);
			_out.write_string(arg16);
			rsTaskManagerIntListHelper.write(_out, arg17);
			rsTaskManagerStringListHelper.write(_out, arg18);
			_out.write_long(arg19);
			_out.write_long(arg20);
			_out.write_string(arg21);
			_out.write_long(arg22);
			// Appended fields begin here; like the other extended forms, they follow every field
			// of the shorter operation.
			_out.write_long(arg23);
			_out.write_long(arg24);
			_out.write_long(arg25);
			_out.write_long(arg26);
			_out.write_string(arg27);
			_out.write_long(arg28);
			rsTaskManagerIntListHelper.write(_out, arg29);
			rsTaskManagerIntListHelper.write(_out, arg30);
			rsTaskManagerStringListHelper.write(_out, arg31);
			_out.write_long(arg32);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerCommitException:1.0")) {
				throw rsTaskManagerCommitExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return serverCommitTask3(arg0, arg1, arg2, arg3, arg4, arg5, arg6,
					arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15,
					arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23,
					arg24, arg25, arg26, arg27, arg28, arg29, arg30, arg31,
					arg32);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends two string sequences in order and returns an int; only the delete exception is mapped.
	 */
	public int serverDeleteGroup(String[] arg0, String[] arg1)
			throws rsTaskManagerDeleteException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("serverDeleteGroup", true);
			rsTaskManagerStringListHelper.write(_out, arg0);
			rsTaskManagerStringListHelper.write(_out, arg1);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerDeleteException:1.0")) {
				throw rsTaskManagerDeleteExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return serverDeleteGroup(arg0, arg1);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends two strings and a string sequence and returns the server's int; only the group
	 * exception is mapped.
	 */
	public int serverGroupTasks(String arg0, String arg1, String[] arg2)
			throws rsTaskManagerGroupException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("serverGroupTasks", true);
			_out.write_string(arg0);
			_out.write_string(arg1);
			rsTaskManagerStringListHelper.write(_out, arg2);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerGroupException:1.0")) {
				throw rsTaskManagerGroupExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return serverGroupTasks(arg0, arg1, arg2);
		} finally {
			_releaseReply(_in);
		}
	}

	/**
	 * Sends one string and returns an int; rsTaskManagerUngroupException is the only user
	 * exception translated, and every other id becomes MARSHAL.
	 */
	public int serverUngroupTasks(String arg0)
			throws rsTaskManagerUngroupException {
		InputStream _in = null;
		try {
			OutputStream _out = _request("serverUngroupTasks", true);
			_out.write_string(arg0);
			_in = this._invoke(_out);
			int _result = _in.read_long();
			return _result;
		} catch (ApplicationException _ax) {
			_in = _ax.getInputStream();
			String _id = _ax.getId();
			if (_id
					.equals("IDL:renroZo/rsTaskManager/rsTaskManagerUngroupException:1.0")) {
				throw rsTaskManagerUngroupExceptionHelper.read(_in);
			} else
				throw new MARSHAL(_id);
		} catch (RemarshalException _rm) {
			return serverUngroupTasks(arg0);
		} finally {
			_releaseReply(_in);
		}
	}

	// Repository id of this interface
	private static final String _type_ids[] = {
			"IDL:renroZo/rsTaskManager:1.0" };

	/**
	 * Returns the repository ids of the interface this stub implements, from the static _type_ids
	 * array; returning a clone keeps callers from altering the shared array seen by every
	 * instance.
	 */
	public String[] _ids() {
		return _type_ids.clone();
	}

	/**
	 * Restores the stub from the string written by writeObject: it reads the string with readUTF,
	 * converts it to an object through the ORB returned by ORB.init(), and adopts that object's
	 * delegate so later calls reach the same remote object.
	 */
	private void readObject(java.io.ObjectInputStream s) {
		try {
			String str = s.readUTF();
			org.omg.CORBA.Object obj = ORB.init().string_to_object(str);
			// The cast assumes string_to_object returns an ObjectImpl subclass, which lets the
			// delegate be taken over instead of keeping the intermediate object.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)
					._get_delegate();
			_set_delegate(delegate);
		} catch (java.io.IOException ioe) {

		}
	}

	/**
	 * Serializes only the stringified object reference from object_to_string, written with
	 * writeUTF, whose encoded form is limited to 65535 bytes; no other state is written, as the
	 * delegate is the stub's only instance state.
	 */
	private void writeObject(java.io.ObjectOutputStream s) {
		try {
			String str = ORB.init().object_to_string(this);
			s.writeUTF(str);
		} catch (java.io.IOException ioe) {

		}
	}

}
