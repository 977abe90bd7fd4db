/*
 * Client-side proxy that turns each call on the rsRealControlUnit interface into a CORBA request
 * sent through the ORB delegate held by ObjectImpl. Every operation follows one pattern. It opens
 * a request by operation name with a reply expected, marshals the arguments in declaration order,
 * invokes, reads the return value if there is one, and releases the reply stream in a finally
 * block. Any user exception in the reply is rethrown as a MARSHAL that carries only its repository
 * id. A RemarshalException makes the method call itself again with the same arguments. The
 * delegate is the stub's only state; it is set by the constructor or by _set_delegate, or rebuilt
 * from a stringified reference during Java deserialization.
 */
package renroZo;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

import renroZo.rsRealControlUnitPackage.rsRealControlUnitIntListHelper;
import renroZo.rsRealControlUnitPackage.rsRealControlUnitStringListHelper;

/**
 *	Client stub for the IDL interface "rsRealControlUnit"
 */


public class _rsRealControlUnitStub extends org.omg.CORBA.portable.ObjectImpl
        implements renroZo.rsRealControlUnit
{

	/**
	 * Leaves the stub without a delegate. One must be installed through _set_delegate or by
	 * deserialization before any operation, since every call goes through _request on the
	 * delegate.
	 */
	public _rsRealControlUnitStub()
	{
	}

	public _rsRealControlUnitStub(Delegate delegate)
	{
		// The delegate carries the ORB connection and target reference that _request, _invoke and
		// _releaseReply all use.
		_set_delegate(delegate);
	}


	public String getSerialNumber()
	{
		// Starts as null so the finally block can pass whatever reply stream exists, including
		// none when _request or _invoke fails before the assignment.
		InputStream _in = null;
		try {
			// The true flag asks for a two-way call, so _invoke blocks until the server replies
			// and the reply stream holds the returned string.
			OutputStream _out = _request("getSerialNumber",true);
			_in = _invoke(_out);
			String _result = _in.read_string();
			return _result;
		}
		catch(ApplicationException _ex) {
			// The exception's reply stream is kept in _in so the finally block releases it. Its
			// body is never read, so only the repository id survives in the MARSHAL that reaches
			// the caller.
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			// The ORB signals that the request must be sent again. The retry rebuilds the request
			// from scratch, and nothing here limits how many times it repeats.
			return getSerialNumber(		);
		}
		finally {
			// Runs on every exit path, including after a recursive retry has returned or thrown.
			_releaseReply(_in);
		}
	} // getSerialNumber


	public int getClusterNumber()
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("getClusterNumber",true);
			_in = _invoke(_out);
			// An IDL long is 32 bits, which matches a Java int exactly, so no range conversion
			// takes place.
			int _result = _in.read_long();
			return _result;
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			return getClusterNumber(		);
		}
		finally {
			_releaseReply(_in);
		}
	} // getClusterNumber


	public String getRCUHostAddr()
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("getRCUHostAddr",true);
			_in = _invoke(_out);
			// The address comes back as a plain IDL string; the client side does no parsing or
			// checking of it.
			String _result = _in.read_string();
			return _result;
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			return getRCUHostAddr(		);
		}
		finally {
			_releaseReply(_in);
		}
	} // getRCUHostAddr


	public void scheduleTask(renroZo.rsTask task)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("scheduleTask",true);
			// The task struct is marshalled by rsTaskHelper, and the server reads it against the
			// same IDL type, so the helper and the server must agree on field order.
			rsTaskHelper.write(_out, task);
			// No result is read, but the call still waits for the reply, so server-side failures
			// surface here as exceptions.
			_in = _invoke(_out);
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			// For a void operation, finishing the retry ends this call, and control falls through
			// to the finally block.
			scheduleTask(task		);
		}
		finally {
			_releaseReply(_in);
		}
	} // scheduleTask


	public int schedulePathTask(int xmitControlUnitNumberLeg2, String groupNameLeg2, int samDeviceTypeLeg2, int[] controlUnitsListLeg2, int numDevicesLeg2, String xmitIpAddrLeg1, int controlNumberLeg1, int sessionNumber, String sessionName, int trackingFlag, String[] loadListSourceLeg2, String[] loadListTargetLeg2)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("schedulePathTask",true);
			// Arguments are written in exactly the IDL parameter order with no tags, so the server
			// decodes them by position. Reordering or skipping a write would shift every field
			// after it.
			_out.write_long(xmitControlUnitNumberLeg2);
			_out.write_string(groupNameLeg2);
			_out.write_long(samDeviceTypeLeg2);
			// The int array goes out as a sequence through the helper. numDevicesLeg2 is sent as a
			// separate value and is not checked against the array length here.
			rsRealControlUnitIntListHelper.write(_out, controlUnitsListLeg2);
			_out.write_long(numDevicesLeg2);
			_out.write_string(xmitIpAddrLeg1);
			_out.write_long(controlNumberLeg1);
			_out.write_long(sessionNumber);
			_out.write_string(sessionName);
			_out.write_long(trackingFlag);
			rsRealControlUnitStringListHelper.write(_out, loadListSourceLeg2);
			rsRealControlUnitStringListHelper.write(_out, loadListTargetLeg2);
			_in = _invoke(_out);
			// The server's int result is the only data read from the reply.
			int _result = _in.read_long();
			return _result;
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			return schedulePathTask(xmitControlUnitNumberLeg2, groupNameLeg2, samDeviceTypeLeg2, controlUnitsListLeg2, numDevicesLeg2, xmitIpAddrLeg1, controlNumberLeg1, sessionNumber, sessionName, trackingFlag, loadListSourceLeg2, loadListTargetLeg2		);
		}
		finally {
			_releaseReply(_in);
		}
	} // schedulePathTask


	public int schedulePathTask2(int xmitControlUnitNumberLeg2, String groupNameLeg2, int samDeviceTypeLeg2, int[] controlUnitsListLeg2, int numDevicesLeg2, String xmitIpAddrLeg1, long controlNumberLeg1, int sessionNumber, int communicationGroup, String sessionName, long trackingFlag, int copyOptionFlag, String[] loadListSourceLeg2, String[] loadListTargetLeg2)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("schedulePathTask2",true);
			_out.write_long(xmitControlUnitNumberLeg2);
			_out.write_string(groupNameLeg2);
			_out.write_long(samDeviceTypeLeg2);
			rsRealControlUnitIntListHelper.write(_out, controlUnitsListLeg2);
			_out.write_long(numDevicesLeg2);
			_out.write_string(xmitIpAddrLeg1);
			// write_ulonglong sends the 64 bits of the Java long as an unsigned value. Passing -1
			// puts 18446744073709551615 on the wire, while any value from 0 to Long.MAX_VALUE
			// arrives unchanged.
			_out.write_ulonglong(controlNumberLeg1);
			_out.write_long(sessionNumber);
			_out.write_long(communicationGroup);
			_out.write_string(sessionName);
			// trackingFlag is also sent here as an unsigned 64-bit value, unlike the 32-bit
			// trackingFlag of schedulePathTask, so the two operations are not interchangeable on
			// the wire.
			_out.write_ulonglong(trackingFlag);
			// copyOptionFlag and communicationGroup have no counterpart in schedulePathTask; their
			// positions are fixed by this operation's signature.
			_out.write_long(copyOptionFlag);
			rsRealControlUnitStringListHelper.write(_out, loadListSourceLeg2);
			rsRealControlUnitStringListHelper.write(_out, loadListTargetLeg2);
			_in = _invoke(_out);
			int _result = _in.read_long();
			return _result;
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			return schedulePathTask2(xmitControlUnitNumberLeg2, groupNameLeg2, samDeviceTypeLeg2, controlUnitsListLeg2, numDevicesLeg2, xmitIpAddrLeg1, controlNumberLeg1, sessionNumber, communicationGroup, sessionName, trackingFlag, copyOptionFlag, loadListSourceLeg2, loadListTargetLeg2		);
		}
		finally {
			_releaseReply(_in);
		}
	} // schedulePathTask2


	public int schedulePairTask2(int xmitControlUnitNumber, String groupName, int samDeviceType, int[] controlUnitsList, int numberOfDevices, String xmitIpAddr, int controlNumber, int sessionNumber, String sessionName, int trackingFlag, int[] pairNumberRcuLeg2, int[] controlNumberRcuLeg2, int volSyncControlUnit, int controlUnitLoadListSize)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("schedulePairTask2",true);
			_out.write_long(xmitControlUnitNumber);
			_out.write_string(groupName);
			_out.write_long(samDeviceType);
			rsRealControlUnitIntListHelper.write(_out, controlUnitsList);
			_out.write_long(numberOfDevices);
			_out.write_string(xmitIpAddr);
			_out.write_long(controlNumber);
			_out.write_long(sessionNumber);
			_out.write_string(sessionName);
			_out.write_long(trackingFlag);
			// Two int arrays are written one after the other. The stub sends them as given and
			// does not require them to be the same length.
			rsRealControlUnitIntListHelper.write(_out, pairNumberRcuLeg2);
			rsRealControlUnitIntListHelper.write(_out, controlNumberRcuLeg2);
			// volSyncControlUnit is the one argument not in schedulePairTask, and it sits between
			// the two arrays and controlUnitLoadListSize.
			_out.write_long(volSyncControlUnit);
			_out.write_long(controlUnitLoadListSize);
			_in = _invoke(_out);
			int _result = _in.read_long();
			return _result;
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			return schedulePairTask2(xmitControlUnitNumber, groupName, samDeviceType, controlUnitsList, numberOfDevices, xmitIpAddr, controlNumber, sessionNumber, sessionName, trackingFlag, pairNumberRcuLeg2, controlNumberRcuLeg2, volSyncControlUnit, controlUnitLoadListSize		);
		}
		finally {
			_releaseReply(_in);
		}
	} // schedulePairTask2


	public int schedulePairTask(int xmitControlUnitNumber, String groupName, int samDeviceType, int[] controlUnitsList, int numberOfDevices, String xmitIpAddr, int controlNumber, int sessionNumber, String sessionName, int trackingFlag, int[] pairNumberRcuLeg2, int[] controlNumberRcuLeg2, int controlUnitLoadListSize)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("schedulePairTask",true);
			_out.write_long(xmitControlUnitNumber);
			_out.write_string(groupName);
			_out.write_long(samDeviceType);
			rsRealControlUnitIntListHelper.write(_out, controlUnitsList);
			_out.write_long(numberOfDevices);
			_out.write_string(xmitIpAddr);
			_out.write_long(controlNumber);
			_out.write_long(sessionNumber);
			_out.write_string(sessionName);
			_out.write_long(trackingFlag);
			rsRealControlUnitIntListHelper.write(_out, pairNumberRcuLeg2);
			rsRealControlUnitIntListHelper.write(_out, controlNumberRcuLeg2);
			// The layout matches schedulePairTask2 without volSyncControlUnit, so
			// controlUnitLoadListSize follows the second array directly.
			_out.write_long(controlUnitLoadListSize);
			_in = _invoke(_out);
			int _result = _in.read_long();
			return _result;
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			return schedulePairTask(xmitControlUnitNumber, groupName, samDeviceType, controlUnitsList, numberOfDevices, xmitIpAddr, controlNumber, sessionNumber, sessionName, trackingFlag, pairNumberRcuLeg2, controlNumberRcuLeg2, controlUnitLoadListSize		);
		}
		finally {
			_releaseReply(_in);
		}
	} // schedulePairTask


	public int scheduleAsyncPPRCTask(int controlNumber, String xmitIpAddr, int xmitControlUnitNumber, int[] controlUnitsList, int numberOfDevices, int sessionNumber, int pairtaskOption, int priorityCommunicationGroup, String sessionName, int trackingFlag, int[] pairNumberRcuLeg2, int[] controlNumberRcuLeg2, String[] loadListSourceLeg2, int controlUnitLoadListSize)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("scheduleAsyncPPRCTask",true);
			// Here controlNumber comes first and xmitIpAddr comes before xmitControlUnitNumber, an
			// order unlike the path and pair tasks. Copying a write sequence from those methods
			// would misalign the request.
			_out.write_long(controlNumber);
			_out.write_string(xmitIpAddr);
			_out.write_long(xmitControlUnitNumber);
			rsRealControlUnitIntListHelper.write(_out, controlUnitsList);
			_out.write_long(numberOfDevices);
			_out.write_long(sessionNumber);
			_out.write_long(pairtaskOption);
			_out.write_long(priorityCommunicationGroup);
			_out.write_string(sessionName);
			_out.write_long(trackingFlag);
			rsRealControlUnitIntListHelper.write(_out, pairNumberRcuLeg2);
			rsRealControlUnitIntListHelper.write(_out, controlNumberRcuLeg2);
			// Only the source load list is sent; this operation writes no target list.
			rsRealControlUnitStringListHelper.write(_out, loadListSourceLeg2);
			_out.write_long(controlUnitLoadListSize);
			_in = _invoke(_out);
			int _result = _in.read_long();
			return _result;
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			return scheduleAsyncPPRCTask(controlNumber, xmitIpAddr, xmitControlUnitNumber, controlUnitsList, numberOfDevices, sessionNumber, pairtaskOption, priorityCommunicationGroup, sessionName, trackingFlag, pairNumberRcuLeg2, controlNumberRcuLeg2, loadListSourceLeg2, controlUnitLoadListSize		);
		}
		finally {
			_releaseReply(_in);
		}
	} // scheduleAsyncPPRCTask


	public int scheduleQueryTask(int controlSessionFlag, String serverLevel, int controlNumber, int[] loadListDeviceLs, int secondsBetweenQuery, int pingTimeout, int query)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("scheduleQueryTask",true);
			_out.write_long(controlSessionFlag);
			_out.write_string(serverLevel);
			_out.write_long(controlNumber);
			// The device list goes out as a sequence. secondsBetweenQuery and pingTimeout are sent
			// as raw ints with no range check, so zero or negative values reach the server
			// unchanged.
			rsRealControlUnitIntListHelper.write(_out, loadListDeviceLs);
			_out.write_long(secondsBetweenQuery);
			_out.write_long(pingTimeout);
			_out.write_long(query);
			_in = _invoke(_out);
			int _result = _in.read_long();
			return _result;
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			return scheduleQueryTask(controlSessionFlag, serverLevel, controlNumber, loadListDeviceLs, secondsBetweenQuery, pingTimeout, query		);
		}
		finally {
			_releaseReply(_in);
		}
	} // scheduleQueryTask


	public int scheduleSessionTask(int peerState, String masterDevice, int remoteControlUnit, int[] sessionNumbers, String sessionGroupName, int qddBufferSize, int windowSize, int queryTimeoutValueSys, int[] pairs)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("scheduleSessionTask",true);
			_out.write_long(peerState);
			_out.write_string(masterDevice);
			_out.write_long(remoteControlUnit);
			// Two separate int arrays bracket the scalar settings: sessionNumbers comes right
			// after the remote unit, and pairs comes last.
			rsRealControlUnitIntListHelper.write(_out, sessionNumbers);
			_out.write_string(sessionGroupName);
			_out.write_long(qddBufferSize);
			_out.write_long(windowSize);
			_out.write_long(queryTimeoutValueSys);
			rsRealControlUnitIntListHelper.write(_out, pairs);
			_in = _invoke(_out);
			int _result = _in.read_long();
			return _result;
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			return scheduleSessionTask(peerState, masterDevice, remoteControlUnit, sessionNumbers, sessionGroupName, qddBufferSize, windowSize, queryTimeoutValueSys, pairs		);
		}
		finally {
			_releaseReply(_in);
		}
	} // scheduleSessionTask


	public void asynchronousMessage(int type, int eventType, int resyncFlag, int taskingRcu)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("asynchronousMessage",true);
			// Four 32-bit values and nothing else are sent. Despite the operation's name, the
			// request is two-way, and this call waits for the server's reply.
			_out.write_long(type);
			_out.write_long(eventType);
			_out.write_long(resyncFlag);
			_out.write_long(taskingRcu);
			_in = _invoke(_out);
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			asynchronousMessage(type, eventType, resyncFlag, taskingRcu		);
		}
		finally {
			_releaseReply(_in);
		}
	} // asynchronousMessage


	public void queryPeer(int remoteControlUnit, int[] sessionNumbers)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("queryPeer",true);
			_out.write_long(remoteControlUnit);
			// Uses the same int list helper as the session and query operations, so the server
			// reads the session numbers with the same sequence type.
			rsRealControlUnitIntListHelper.write(_out, sessionNumbers);
			_in = _invoke(_out);
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			queryPeer(remoteControlUnit, sessionNumbers		);
		}
		finally {
			_releaseReply(_in);
		}
	} // queryPeer


	public void queryIIR(int remoteControlUnit, int controlNumber)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("queryIIR",true);
			_out.write_long(remoteControlUnit);
			_out.write_long(controlNumber);
			_in = _invoke(_out);
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			queryIIR(remoteControlUnit, controlNumber		);
		}
		finally {
			_releaseReply(_in);
		}
	} // queryIIR


	public void queryIIRsync(int remoteControlUnit, int[] controlNumbers)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("queryIIRsync",true);
			_out.write_long(remoteControlUnit);
			// Sends a sequence of control numbers, where queryIIR sends a single int.
			rsRealControlUnitIntListHelper.write(_out, controlNumbers);
			_in = _invoke(_out);
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			queryIIRsync(remoteControlUnit, controlNumbers		);
		}
		finally {
			_releaseReply(_in);
		}
	} // queryIIRsync


	public void clearSuspend(int remoteControlUnit, int sessionNumber)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("clearSuspend",true);
			_out.write_long(remoteControlUnit);
			// The two ints are sent unit first, then session; swapping the arguments at a call
			// site would go unnoticed by the stub.
			_out.write_long(sessionNumber);
			_in = _invoke(_out);
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			clearSuspend(remoteControlUnit, sessionNumber		);
		}
		finally {
			_releaseReply(_in);
		}
	} // clearSuspend


	public boolean pprcFeatureInstalled()
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("pprcFeatureInstalled",true);
			_in = _invoke(_out);
			// The reply holds a single IDL boolean. No default is supplied, so a failed call
			// raises an exception rather than returning false.
			boolean _result = _in.read_boolean();
			return _result;
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			return pprcFeatureInstalled(		);
		}
		finally {
			_releaseReply(_in);
		}
	} // pprcFeatureInstalled


	public boolean instantImageFeatureInstalled()
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("instantImageFeatureInstalled",true);
			_in = _invoke(_out);
			// Reads its boolean the same way as pprcFeatureInstalled, and differs only in the
			// operation name.
			boolean _result = _in.read_boolean();
			return _result;
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			return instantImageFeatureInstalled(		);
		}
		finally {
			_releaseReply(_in);
		}
	} // instantImageFeatureInstalled


	public void assignAttributes(int controlUnitNumber, renroZo.rsLogicalControlUnit specialControlUnits)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("assignAttributes",true);
			_out.write_long(controlUnitNumber);
			// The logical control unit value is marshalled by rsLogicalControlUnitHelper right
			// after the unit number.
			rsLogicalControlUnitHelper.write(_out, specialControlUnits);
			_in = _invoke(_out);
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			assignAttributes(controlUnitNumber, specialControlUnits		);
		}
		finally {
			_releaseReply(_in);
		}
	} // assignAttributes


	public void emailFile(String filename, String emailAddr)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("emailFile",true);
			// Both strings go to the server as they are; the stub does not check them for content
			// or format.
			_out.write_string(filename);
			_out.write_string(emailAddr);
			_in = _invoke(_out);
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			emailFile(filename, emailAddr		);
		}
		finally {
			_releaseReply(_in);
		}
	} // emailFile


	public void emailMessage(String user, String msg)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("emailMessage",true);
			// Same two-string layout as emailFile, user first and then the message text.
			_out.write_string(user);
			_out.write_string(msg);
			_in = _invoke(_out);
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			emailMessage(user, msg		);
		}
		finally {
			_releaseReply(_in);
		}
	} // emailMessage


	public void heartBeat()
	{
		InputStream _in = null;
		try {
			// A request with no arguments and no result. It still blocks for a reply, so a normal
			// return means the server answered.
			OutputStream _out = _request("heartBeat",true);
			_in = _invoke(_out);
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			heartBeat(		);
		}
		finally {
			_releaseReply(_in);
		}
	} // heartBeat


	public void requestRefresh()
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("requestRefresh",true);
			// Like heartBeat, this sends only the operation name and waits for the reply.
			_in = _invoke(_out);
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			requestRefresh(		);
		}
		finally {
			_releaseReply(_in);
		}
	} // requestRefresh


	public void requestReset()
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("requestReset",true);
			_in = _invoke(_out);
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			requestReset(		);
		}
		finally {
			_releaseReply(_in);
		}
	} // requestReset


	public void queryXDCSessionInfo(int remoteControlUnit, int[] controlNumbers, int cgroup, int oldCgroup, int isXDCSession)
	{
		InputStream _in = null;
		try {
			OutputStream _out = _request("queryXDCSessionInfo",true);
			_out.write_long(remoteControlUnit);
			// The control-number sequence comes second, before the three int values cgroup,
			// oldCgroup and isXDCSession.
			rsRealControlUnitIntListHelper.write(_out, controlNumbers);
			_out.write_long(cgroup);
			_out.write_long(oldCgroup);
			_out.write_long(isXDCSession);
			_in = _invoke(_out);
		}
		catch(ApplicationException _ex) {
			_in = _ex.getInputStream();
			String _id = _ex.getId();
			throw new MARSHAL(_id);
		}
		catch(RemarshalException _rm) {
			queryXDCSessionInfo(remoteControlUnit, controlNumbers, cgroup, oldCgroup, isXDCSession		);
		}
		finally {
			_releaseReply(_in);
		}
	} // queryXDCSessionInfo


	// Type-specific CORBA::Object operations
	private static String[] __ids = {
		"IDL:renroZo/rsRealControlUnit:1.0"};

	/**
	 * Returns a copy of the single repository id so callers cannot alter the shared static array.
	 * This id names the interface this stub implements.
	 */
	public String[] _ids()
	{ return (String[])__ids.clone(); }

	private void readObject(java.io.ObjectInputStream s)
	{
		try {
			// The stream holds the stringified object reference that writeObject produced.
			String str = s.readUTF();
			// ORB.init() with no arguments returns the process-wide singleton ORB, which turns the
			// string back into a live reference.
			org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init().string_to_object(str);
			// The cast assumes the ORB returns an ObjectImpl. Only its delegate is kept, so this
			// stub reaches the same remote object.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_set_delegate(delegate);
		} catch (java.io.IOException e) {}
	}

	private void writeObject(java.io.ObjectOutputStream s)
	{
		try {
			// Serializes the reference rather than any object state, because the delegate is tied
			// to the ORB of the writing process.
			String str = org.omg.CORBA.ORB.init().object_to_string(this);
			s.writeUTF(str);
		} catch (java.io.IOException e) {}
	}
}
