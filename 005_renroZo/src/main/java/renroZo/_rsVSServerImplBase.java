package renroZo;

import renroZo.rsVSServerPackage.rsPcuListHelper;
import renroZo.rsVSServerPackage.rsSwitchListHelper;
import renroZo.rsVSServerPackage.rsVSServer2DimIntArryHelper;
import renroZo.rsVSServerPackage.rsVSServerBooleanListHelper;
import renroZo.rsVSServerPackage.rsVSServerIntListHelper;
import renroZo.rsVSServerPackage.rsVSServerLongListHelper;
import renroZo.rsVSServerPackage.rsVSServerStringListHelper;

/**
 * Server-side CORBA skeleton for the rsVSServer interface: the ORB calls _invoke with an operation
 * name, this class unmarshals the arguments in wire order, calls the matching abstract method and
 * marshals any result into the reply. Subclasses supply the behaviour by implementing the abstract
 * methods at the end of the file.
 */
public abstract class _rsVSServerImplBase extends org.omg.CORBA.portable.ObjectImpl
	implements renroZo.rsVSServer, org.omg.CORBA.portable.InvokeHandler
{

	// Constructor
	public _rsVSServerImplBase() {
	}

	/**
	 * Maps each operation name to the case number used by the switch in _invoke. A name and its
	 * number must change together: an entry with no matching case falls to the default branch, and
	 * a case with no entry can never be reached.
	 */
	private static java.util.Hashtable _methods = new java.util.Hashtable();
	static {
		// The numbers are dense from 0 to 105 and each is used once. The strings must match the
		// operation names the client stubs send exactly, case included.
		_methods.put("initialize",new java.lang.Integer(0));
		_methods.put("registerTaskManager",new java.lang.Integer(1));
		_methods.put("registerConsistencyGroupManager",new java.lang.Integer(2));
		_methods.put("registerClient",new java.lang.Integer(3));
		_methods.put("unregisterClient",new java.lang.Integer(4));
		_methods.put("registerApplet",new java.lang.Integer(5));
		_methods.put("registerApplet2",new java.lang.Integer(6));
		_methods.put("registerRealControlUnit",new java.lang.Integer(7));
		_methods.put("registerSwitch",new java.lang.Integer(8));
		_methods.put("registerSequenceNumber",new java.lang.Integer(9));
		_methods.put("unregisterApplet",new java.lang.Integer(10));
		_methods.put("unregisterPhysicalControlUnit",new java.lang.Integer(11));
		_methods.put("registerServer",new java.lang.Integer(12));
		_methods.put("registerPrimaryServer",new java.lang.Integer(13));
		_methods.put("registerBackupServer",new java.lang.Integer(14));
		_methods.put("registerDualActiveServer",new java.lang.Integer(15));
		_methods.put("isRegistered",new java.lang.Integer(16));
		_methods.put("isRCURegistered",new java.lang.Integer(17));
		_methods.put("heartBeat",new java.lang.Integer(18));
		_methods.put("getNumberOfPhysicalControlUnits",new java.lang.Integer(19));
		_methods.put("getNumberOfSwitches",new java.lang.Integer(20));
		_methods.put("getPhysicalControlUnit",new java.lang.Integer(21));
		_methods.put("getPhysicalControlUnitByName",new java.lang.Integer(22));
		_methods.put("getSwitch",new java.lang.Integer(23));
		_methods.put("getSwitchByName",new java.lang.Integer(24));
		_methods.put("getTaskManager",new java.lang.Integer(25));
		_methods.put("getConsistencyGroupManager",new java.lang.Integer(26));
		_methods.put("getRealControlUnit",new java.lang.Integer(27));
		_methods.put("synchronizeTasks",new java.lang.Integer(28));
		_methods.put("lookupSerialNumber",new java.lang.Integer(29));
		_methods.put("getLastUpdate",new java.lang.Integer(30));
		_methods.put("getErrorLogName",new java.lang.Integer(31));
		_methods.put("getWhichServer",new java.lang.Integer(32));
		_methods.put("getServerTime",new java.lang.Integer(33));
		_methods.put("identify",new java.lang.Integer(34));
		_methods.put("registerHost",new java.lang.Integer(35));
		_methods.put("registerHost2",new java.lang.Integer(36));
		_methods.put("unregisterHost",new java.lang.Integer(37));
		_methods.put("unregisterHost2",new java.lang.Integer(38));
		_methods.put("getPrimaryServer",new java.lang.Integer(39));
		_methods.put("getBackupServer",new java.lang.Integer(40));
		_methods.put("getHostNames",new java.lang.Integer(41));
		_methods.put("getHost",new java.lang.Integer(42));
		_methods.put("generateReport",new java.lang.Integer(43));
		_methods.put("getAllSwitches",new java.lang.Integer(44));
		_methods.put("addUser",new java.lang.Integer(45));
		_methods.put("deleteUser",new java.lang.Integer(46));
		_methods.put("isSecurityOn",new java.lang.Integer(47));
		_methods.put("setSecurityOn",new java.lang.Integer(48));
		_methods.put("setSecurityOff",new java.lang.Integer(49));
		_methods.put("getUserInformation",new java.lang.Integer(50));
		_methods.put("getAllPhysicalControlUnits",new java.lang.Integer(51));
		_methods.put("getNumberOfHosts",new java.lang.Integer(52));
		_methods.put("getAgentCreateString",new java.lang.Integer(53));
		_methods.put("getAgentRequesterID",new java.lang.Integer(54));
		_methods.put("getAgentSubindexName",new java.lang.Integer(55));
		_methods.put("getAgentVersionNumber",new java.lang.Integer(56));
		_methods.put("getAgentVersionString",new java.lang.Integer(57));
		_methods.put("hasAgentFeature",new java.lang.Integer(58));
		_methods.put("removeAgentVersion",new java.lang.Integer(59));
		_methods.put("getAltServerCreateString",new java.lang.Integer(60));
		_methods.put("getAltServerRequesterID",new java.lang.Integer(61));
		_methods.put("getAltServerSubindexName",new java.lang.Integer(62));
		_methods.put("getAltServerVersionString",new java.lang.Integer(63));
		_methods.put("hasAltServerFeature",new java.lang.Integer(64));
		_methods.put("setAltServerVersion",new java.lang.Integer(65));
		_methods.put("getAppletCreateString",new java.lang.Integer(66));
		_methods.put("getAppletIndex",new java.lang.Integer(67));
		_methods.put("getAppletRequesterID",new java.lang.Integer(68));
		_methods.put("getAppletSubindex",new java.lang.Integer(69));
		_methods.put("getAppletSubindexName",new java.lang.Integer(70));
		_methods.put("getAppletVersionNumber",new java.lang.Integer(71));
		_methods.put("getAppletVersionString",new java.lang.Integer(72));
		_methods.put("hasAppletFeature",new java.lang.Integer(73));
		_methods.put("removeAppletVersion",new java.lang.Integer(74));
		_methods.put("getCliCreateString",new java.lang.Integer(75));
		_methods.put("getCliIndex",new java.lang.Integer(76));
		_methods.put("getCliRequesterID",new java.lang.Integer(77));
		_methods.put("getCliSubindex",new java.lang.Integer(78));
		_methods.put("getCliSubindexName",new java.lang.Integer(79));
		_methods.put("getCliVersionNumber",new java.lang.Integer(80));
		_methods.put("getCliVersionString",new java.lang.Integer(81));
		_methods.put("hasCliFeature",new java.lang.Integer(82));
		_methods.put("removeCliVersion",new java.lang.Integer(83));
		_methods.put("registerRCU",new java.lang.Integer(84));
		_methods.put("reportConfigurationChange",new java.lang.Integer(85));
		_methods.put("signalShutdown",new java.lang.Integer(86));
		_methods.put("taskSuccessful",new java.lang.Integer(87));
		_methods.put("taskFailed",new java.lang.Integer(88));
		_methods.put("taskFailedSense",new java.lang.Integer(89));
		_methods.put("getTaskState",new java.lang.Integer(90));
		_methods.put("updateLocalMachineInfo",new java.lang.Integer(91));
		_methods.put("updateLocalMachineInfo2",new java.lang.Integer(92));
		_methods.put("updatePhysicalPaths",new java.lang.Integer(93));
		_methods.put("updatePhysicalPaths2",new java.lang.Integer(94));
		_methods.put("removePhysicalPaths",new java.lang.Integer(95));
		_methods.put("updateLogicalPathNumber",new java.lang.Integer(96));
		_methods.put("updateLogicalPaths",new java.lang.Integer(97));
		_methods.put("updateLssConfig",new java.lang.Integer(98));
		_methods.put("removeLss",new java.lang.Integer(99));
		_methods.put("updateLssOwner",new java.lang.Integer(100));
		_methods.put("updateLssLabel",new java.lang.Integer(101));
		_methods.put("updateLssState",new java.lang.Integer(102));
		_methods.put("updateLssAttr",new java.lang.Integer(103));
		_methods.put("getFCPConnect",new java.lang.Integer(104));
		_methods.put("updateFCPConnect",new java.lang.Integer(105));
	}

	/**
	 * Dispatch entry point. The reply stream is created before the operation is looked up, so even
	 * a rejected call has already asked the handler for a normal reply. Each case reads its
	 * arguments in the same order and with the same types the client wrote them; reading one field
	 * too few or too many shifts every later field.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method,
                                org.omg.CORBA.portable.InputStream _input,
                                org.omg.CORBA.portable.ResponseHandler handler) {

        // the output stream holding the reply
        org.omg.CORBA.portable.OutputStream _output = handler.createReply();

        // A Hashtable lookup returns null for an unknown name, which is reported to the caller as
        // BAD_OPERATION rather than as a NullPointerException from intValue.
        java.lang.Integer methodIndex = (java.lang.Integer) _methods.get(method);
        if (methodIndex == null) {
            // COMPLETED_MAYBE tells the client that it cannot be sure whether the call took
            // effect.
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        switch(methodIndex.intValue()) {

// No arguments... No return value...
case 0: {
  // ::renroZo::rsVSServer::initialize

  this.initialize(
  );
  break;
 }

// One argument... No return value...
case 1: {
  // ::renroZo::rsVSServer::registerTaskManager

	// Unmarshal the arguments.
	renroZo.rsTaskManager TM = renroZo.rsTaskManagerHelper.read(_input);

	// No reply body is written, so the client receives an empty reply. That is only correct if the
	// IDL declares this operation void.
	this.registerTaskManager(
		TM
	);
  break;
 }

// One argument... No return value...
case 2: {
  // ::renroZo::rsVSServer::registerConsistencyGroupManager

	// Unmarshal the arguments.
	renroZo.rsCGManager TM = renroZo.rsCGManagerHelper.read(_input);

	this.registerConsistencyGroupManager(
		TM
	);
  break;
 }

// One argument... String return value...
case 3: {
  // ::renroZo::rsVSServer::registerClient

	// Unmarshal the arguments.
	String user = _input.read_string();

	String retval = null;
  	// The returned string goes straight to write_string. A null return cannot be written as a
  	// CORBA string, so implementations should return a string, for example an empty one, rather
  	// than null.
  	retval = this.registerClient(
		user
  	);

  	// Write the response.
    _output.write_string(retval);
    break;
 }

// One argument... Boolean return value...
case 4: {
  // ::renroZo::rsVSServer::unregisterClient

	// Unmarshal the arguments.
	int user = _input.read_long();

	boolean retval;
  	retval = this.unregisterClient(
		user
  	);

  	// Write the response.
    _output.write_boolean(retval);
    break;
 }

// One argument... long return value...
case 5: {
  // ::renroZo::rsVSServer::registerApplet

	// Unmarshal the arguments.
	renroZo.rsAppletStatus status = renroZo.rsAppletStatusHelper.read(_input);

	int retval = 0;
  	retval = this.registerApplet(
		status
  	);

  	// Write the response.
    _output.write_long(retval);
    break;
 }

// Two arguments... long return value...
case 6: {
  // ::renroZo::rsVSServer::registerApplet2

	// Unmarshal the arguments.
	renroZo.rsAppletStatus status = renroZo.rsAppletStatusHelper.read(_input);
  	// The second argument follows the struct on the wire, so it has to be read after the struct
  	// has been fully unmarshalled.
  	int bufsize = _input.read_long();

	int retval = 0;
  	retval = this.registerApplet2(
		status,bufsize
  	);

  	// Write the response.
    _output.write_long(retval);
    break;
 }

// Four arguments... Object return value...
case 7: {
  // ::renroZo::rsVSServer::registerRealControlUnit

	// Unmarshal the arguments.
	renroZo.rsRealControlUnit rcu = renroZo.rsRealControlUnitHelper.read(_input);
	// The reads must keep the argument order rcu, name, port, ipaddr, which is the order of the
	// declared parameters.
	String name = _input.read_string();
	int port = _input.read_long();
	String ipaddr = _input.read_string();

	org.omg.CORBA.Object retval = null;
  	retval = this.registerRealControlUnit(
		rcu,name,port,ipaddr
  	);

  	// Write the response.
    org.omg.CORBA.ObjectHelper.write(_output,retval);
    break;
 }

// Four arguments... Object return value...
case 8: {
  // ::renroZo::rsVSServer::registerSwitch

	// Unmarshal the arguments.
	String WWNN = _input.read_string();
	// All four switch arguments are strings on the wire, including the one called max.
	String LID = _input.read_string();
	String SN = _input.read_string();
	String max = _input.read_string();

	org.omg.CORBA.Object retval = null;
  	retval = this.registerSwitch(
		WWNN,LID,SN,max
  	);

  	// Write the response.
    org.omg.CORBA.ObjectHelper.write(_output,retval);
    break;
 }


// Two arguments... No return value...
case 9: {
  // ::renroZo::rsVSServer::registerSequenceNumber

	// Unmarshal the arguments.
	String clgroup = _input.read_string();
	String sequence = _input.read_string();

	this.registerSequenceNumber(
		clgroup,sequence
	);
  break;
 }

// One argument... no return value...
case 10: {
  // ::renroZo::rsVSServer::unregisterApplet

	// Unmarshal the arguments.
	int app = _input.read_long();

  	this.unregisterApplet(
		app
  	);
    break;
 }

// One argument... no return value...
case 11: {
  // ::renroZo::rsVSServer::unregisterPhysicalControlUnit

	// Unmarshal the arguments.
	String pcu = _input.read_string();

  	this.unregisterPhysicalControlUnit(
		pcu
  	);
    break;
 }

// One argument... string return value...
case 12: {
  // ::renroZo::rsVSServer::registerServer

	// Unmarshal the arguments.
	String name = _input.read_string();

  	String retval = null;
  	retval = this.registerServer(
		name
  	);

  	// Write the response.
    _output.write_string(retval);
    break;
 }

// Two arguments... boolean return value...
case 13: {
  // ::renroZo::rsVSServer::registerPrimaryServer

	// Unmarshal the arguments.
	String name = _input.read_string();
        // Here the server receives a reference to another rsVSServer; the helper reads an object
        // reference, not a copy of the remote server's state.
        rsVSServer server = rsVSServerHelper.read(_input);

  	// The initial true is always overwritten by the call below; the reply carries only what
  	// registerPrimaryServer returns.
  	boolean retval = true;

  		retval = this.registerPrimaryServer(
			name,server
  		);

  	// Write the response.
    _output.write_boolean(retval);
    break;
 }

// Two arguments... boolean return value...
case 14: {
  // ::renroZo::rsVSServer::registerBackupServer

	// Unmarshal the arguments.
	String name = _input.read_string();
        rsVSServer server = rsVSServerHelper.read(_input);

  	boolean retval = true;

  		retval = this.registerBackupServer(
			name,server
  		);

  	// Write the response.
        _output.write_boolean(retval);
        break;
 }

// 4 arguments...
case 15: {
  // ::renroZo::rsVSServer::registerDualActiveServer

	// Unmarshal the arguments.
	String name = _input.read_string();
        String host = _input.read_string();
        // The wire order is name, host, server reference, flag. It must match the declared
        // parameters mySerialNumber, localHostName, v1, status.
        rsVSServer server = rsVSServerHelper.read(_input);
        boolean flag = _input.read_boolean();


  	// The initial -1 is always overwritten before it is written, and the reply is a long even
  	// though the comment above the case gives no return type.
  	int retval = -1;

  		retval = this.registerDualActiveServer(
			name, host, server, flag
  		);

  	// Write the response.
        _output.write_long(retval);
        break;
 }

// One argument... boolean return value...
case 16: {
  // ::renroZo::rsVSServer::isRegistered

	// Unmarshal the arguments.
	String vs = _input.read_string();

	  		// The initial false is always replaced by the result of the call before the reply is
	  		// written.
	  		boolean retval = false;

  		retval = this.isRegistered(
			vs
  		);

  	// Write the response.
    _output.write_boolean(retval);
    break;
 }

// Two arguments... boolean return value...
case 17: {
  // ::renroZo::rsVSServer::isRCURegistered

	// Unmarshal the arguments.
	String name = _input.read_string();
	// The index comes after the name on the wire.
	int index = _input.read_long();

	  		boolean retval = false;

  		retval = this.isRCURegistered(
			name,index
  		);

  	// Write the response.
    _output.write_boolean(retval);
    break;
 }

// Zero Arguments...
case 18: {
  // ::renroZo::rsVSServer::heartBeat

  	this.heartBeat(
  	);
  break;
 }


// No arguments... long return value...
case 19: {
  // ::renroZo::rsVSServer::getNumberOfPhysicalControlUnits

	int retval = 0;
  	retval = this.getNumberOfPhysicalControlUnits(
  	);
  // Write the response.
    _output.write_long(retval);
  break;
 }


// No arguments... long return value...
case 20: {
  // ::renroZo::rsVSServer::getNumberOfSwitches

	int retval = 0;
  	retval = this.getNumberOfSwitches(
  	);
  // Write the response.
    _output.write_long(retval);
  break;
 }

// One argument... Object return value..
case 21: {
  // ::renroZo::rsVSServer::getPhysicalControlUnit

	int index = _input.read_long();

	org.omg.CORBA.Object retval = null;
	// index is whatever value the client sent; this layer does no range checking, so out-of-range
	// handling belongs to the implementation.
	retval = this.getPhysicalControlUnit(
               	index
	);

  	// Write the response.
    org.omg.CORBA.ObjectHelper.write(_output,retval);
  break;
 }

// One argument... Object return value...
case 22: {
  // ::renroZo::rsVSServer::getPhysicalControlUnitByName

	// Unmarshal the arguments.
	String pcu = _input.read_string();

		org.omg.CORBA.Object retval = null;

  	retval = this.getPhysicalControlUnitByName(
			pcu
  	);

	// Write the response
    org.omg.CORBA.ObjectHelper.write(_output,retval);
  break;
 }

// One argument... Object return value..
case 23: {
  // ::renroZo::rsVSServer::getSwitch

	int index = _input.read_long();

	org.omg.CORBA.Object retval = null;

  		retval = this.getSwitch(
                       		index
  		);

	// Write the response
    org.omg.CORBA.ObjectHelper.write(_output,retval);
  break;
 }

// One argument... Object return value...
case 24: {
  // ::renroZo::rsVSServer::getSwitchByName

	// Unmarshal the arguments.
	String name = _input.read_string();

		org.omg.CORBA.Object retval = null;

  		retval = this.getSwitchByName(
                                name
                );

	// Write the response
    org.omg.CORBA.ObjectHelper.write(_output,retval);
  break;
 }

// No arguments... Object return value...
case 25: {
  // ::renroZo::rsVSServer::getTaskManager


	org.omg.CORBA.Object retval = null;

  	retval = this.getTaskManager(
  	);

  	// Write the response.
	org.omg.CORBA.ObjectHelper.write(_output,retval);
    break;
 }

// No arguments... Object return value...
case 26: {
  // ::renroZo::rsVSServer::getConsistencyGroupManager

	org.omg.CORBA.Object retval = null;

  	retval = this.getConsistencyGroupManager(
  	);

  	// Write the response.
	org.omg.CORBA.ObjectHelper.write(_output,retval);
    break;
 }

// 2 Arguments... Object return value...
case 27: {
  // ::renroZo::rsVSServer::getRealControlUnit

	// Unmarshal the arguments.
	String ipaddr = _input.read_string();
	int index = _input.read_long();

  	org.omg.CORBA.Object retval = null;
  	// The ipaddr string is read before the index and must stay in that order.
  	retval = this.getRealControlUnit(ipaddr,index);

  	// Write the response.
	org.omg.CORBA.ObjectHelper.write(_output,retval);
    break;
 }

// No arguments... No return value...
case 28: {
  // ::renroZo::rsVSServer::synchronizeTasks

  	this.synchronizeTasks(
  	);
  break;
 }

// 1 Argument... String return value...
case 29: {
  // ::renroZo::rsVSServer::lookupSerialNumber

	// Unmarshal the arguments.
	String name = _input.read_string();

  	String retval = null;

  	retval = this.lookupSerialNumber(name);

  	// Write the response.
	_output.write_string(retval);
    break;
 }

// No arguments... String return value...
case 30: {
  // ::renroZo::rsVSServer::getLastUpdate

	org.omg.CORBA.Object retval = null;

  	String lastupdate = this.getLastUpdate();

  	// Write the response.
	_output.write_string(lastupdate);
    break;
 }

// No arguments... String return value...
case 31: {
  // ::renroZo::rsVSServer::getErrorLogName

	org.omg.CORBA.Object retval = null;

  	String errorLogName = this.getErrorLogName();

  	// Write the response.
	_output.write_string(errorLogName);
    break;
 }

// No arguments... String return value...
case 32: {
  // ::renroZo::rsVSServer::getWhichServer

	org.omg.CORBA.Object retval = null;

  	String str = this.getWhichServer();

  	// Write the response.
	_output.write_string(str);
    break;
 }

// No arguments... String return value...
case 33: {
  // ::renroZo::rsVSServer::getServerTime

	org.omg.CORBA.Object retval = null;

  	String timeStamp = this.getServerTime();

  	// Write the response.
	_output.write_string(timeStamp);
    break;
 }

// One argument... list return value...
case 34: {
  // ::renroZo::rsVSServer::identify

	// Unmarshal the arguments.
	String str = _input.read_string();

  	// The returned array is written with the string-list helper; a null array cannot be
  	// marshalled, so an empty array is the way to say there is nothing to return.
  	String retval[] = null;

  	retval = this.identify(str);

  	// Write the response.
	rsVSServerStringListHelper.write(_output,retval);
    break;
 }

// 5 arguments...
case 35: {
  // ::renroZo::rsVSServer::registerHost

	// Unmarshal the arguments.
	String PrimaryServer = _input.read_string();
        // Each string-list helper call consumes one whole sequence, length first and then the
        // elements, so the two lists must be read in the order they were sent.
        String HostNames[] = rsVSServerStringListHelper.read(_input);
        String HostPassword[] = rsVSServerStringListHelper.read(_input);
        String SerialNumbers = _input.read_string();

	    	// The fifth value is read from the input and passed in as the flag parameter; despite
	    	// its name, retval is an argument here, not a reply. No reply body is written for this
	    	// operation.
	    	String retval = _input.read_string();
        this.registerHost(PrimaryServer, HostNames, HostPassword, SerialNumbers, retval);
    break;
 }

// 5 arguments...
case 36: {
  // ::renroZo::rsVSServer::registerHost2

	// Unmarshal the arguments.
	String CacheNumber = _input.read_string();
        // The wire order, the CacheNumber string, two string lists, then two strings, maps onto
        // RCUNumber, Hosts, HostPassword, SerialNumber and flag of the declared method, in that
        // order.
        String SerialNumbers[] = rsVSServerStringListHelper.read(_input);
        String WWPN[] = rsVSServerStringListHelper.read(_input);
	String PCUNumber = _input.read_string();
	String flag = _input.read_string();

    	// The int result is sent back as a CORBA long.
    	int retval = this.registerHost2(CacheNumber, SerialNumbers, WWPN, PCUNumber, flag);

        _output.write_long(retval);
    break;
 }

// 3 arguments...
case 37: {
  // ::renroZo::rsVSServer::unregisterHost

	// Unmarshal the arguments.
	String str1 = _input.read_string();
        String str2 = _input.read_string();
        String str3 = _input.read_string();


    // unregisterHost sends no reply body, while unregisterHost2 with the same three arguments
    // returns an int.
    this.unregisterHost(str1, str2, str3);

    break;
 }

// 3 arguments...
case 38: {
  // ::renroZo::rsVSServer::unregisterHost2

	// Unmarshal the arguments.
	String str1 = _input.read_string();
        String str2 = _input.read_string();
        String str3 = _input.read_string();


    int retval = this.unregisterHost2(str1, str2, str3);

    _output.write_long(retval);
    break;
 }

// No arguments... string return value...
case 39: {
  // ::renroZo::rsVSServer::getPrimaryServer


	org.omg.CORBA.Object retval = null;

  	String str = this.getPrimaryServer();

  	// Write the response.
	_output.write_string(str);
    break;
 }

// No arguments... string return value...
case 40: {
  // ::renroZo::rsVSServer::getBackupServer


	org.omg.CORBA.Object retval = null;

  	String str = this.getBackupServer();

  	// Write the response.
	_output.write_string(str);
    break;
 }

// No arguments... list return value...
case 41: {
  // ::renroZo::rsVSServer::getHostNames


	org.omg.CORBA.Object retval = null;

  	String str[] = this.getHostNames();

  	// Write the response.
	rsVSServerStringListHelper.write(_output,str);
    break;
 }

// Get the host by name
case 42: {
  // ::renroZo::rsVSServer::getHost

	// Unmarshal the arguments.
	String name = _input.read_string();

		// rsHostObjectHelper marshals a struct value, so a null return cannot be written.
		rsHostObject retval = null;

  		retval = this.getHost(
			name
  		);

	// Write the response
    renroZo.rsHostObjectHelper.write(_output,retval);
  break;
 }

// Generate the report
case 43: {
  // ::renroZo::rsVSServer::generateReport

	// Unmarshal the arguments.
	String str = _input.read_string();


    this.generateReport(str);

    break;
 }


// No arguments... switch list return value...
case 44: {
  // ::renroZo::rsVSServer::getAllSwitches

	org.omg.CORBA.Object retval[] = null;

  	// The local retval array above is unused; the reply comes from the typed array through
  	// rsSwitchListHelper.
  	renroZo.rsSwitch str[] = this.getAllSwitches();

  	// Write the response.
	rsSwitchListHelper.write(_output,str);
    break;
 }

// adds a user
case 45: {
	// This case has no IDL name comment; the wire order is name, password and then the two
	// booleans P and G.
	String UserName     = _input.read_string();
	String UserPassword = _input.read_string();
	boolean P  = _input.read_boolean();
	boolean G  = _input.read_boolean();


	this.addUser(UserName, UserPassword, P, G);
    break;
 }

// deletes a user
case 46: {
	String UserName = _input.read_string();

 	this.deleteUser(UserName);
    break;
 }



// Test to see if security is being used
case 47: {
	// A boolean result with no arguments; the input stream is not read at all.
	boolean returnval = this.isSecurityOn();
        _output.write_boolean(returnval);
    break;
 }


// Start using security
case 48: {
	String UserName = _input.read_string();
	String UserPassword = _input.read_string();

        this.setSecurityOn(UserName, UserPassword);
    break;
 }

// stop using security
case 49: {
	String UserName = _input.read_string();
	String UserPassword = _input.read_string();
	// This is the third string, after the user name and password, and it is passed as VSSUserName.
	String VSSUserName = _input.read_string();

       	this.setSecurityOff(UserName, UserPassword, VSSUserName);
    break;
 }

// get the user information
case 50: {

	String str[] = this.getUserInformation();

  	// Write the response.
	rsVSServerStringListHelper.write(_output,str);
    break;
 }



// No arguments... physicalControlUnit list return value...
case 51: {
  // ::renroZo::rsVSServer::getAllPhysicalControlUnits

	org.omg.CORBA.Object retval[] = null;

  	// The reply is written with rsPcuListHelper, and its element type must match the type the
  	// client expects for this operation.
  	renroZo.rsPhysicalControlUnit str[] = this.getAllPhysicalControlUnits();

  	// Write the response.
	rsPcuListHelper.write(_output,str);
    break;
 }

// No arguments... long return value...
case 52: {
  // ::renroZo::rsVSServer::getNumberOfHosts

	int retval = 0;
        retval = this.getNumberOfHosts(
        );
  // Write the response.
       _output.write_long(retval);
  break;
 }

// ************************************************************
// Agent Table Functions for version control ******************
// ************************************************************

// One argument... String return value...
case 53: {
  // ::renroZo::rsVSServer::getAgentCreateString

	// Unmarshal the arguments.
	String str = _input.read_string();

  	// The reply uses the same name as the argument: the result of one lookup keyed by the string
  	// argument.
  	String output = this.getAgentCreateString(str);

  	// Write the response.
	_output.write_string(output);
  	break;
}

// One argument... Long return value...
case 54: {
  // ::renroZo::rsVSServer::getAgentRequesterID

	// Unmarshal the arguments.
	String str = _input.read_string();

  	int output = this.getAgentRequesterID(str);

  	// Write the response.
	_output.write_long(output);
  	break;
}

// One argument... String return value...
case 55: {
  // ::renroZo::rsVSServer::getAgentSubindexName

	// Unmarshal the arguments.
	String str = _input.read_string();

  	String output = this.getAgentSubindexName(str);

  	// Write the response.
	_output.write_string(output);
  	break;
}

// One argument... Int return value...
case 56: {
  // ::renroZo::rsVSServer::getAgentVersionNumber

	// Unmarshal the arguments.
	String str = _input.read_string();

  	int output = this.getAgentVersionNumber(str);

  	// Write the response.
	_output.write_long(output);
  	break;
}

// One argument... String return value...
case 57: {
  // ::renroZo::rsVSServer::getAgentVersionString

	// Unmarshal the arguments.
	String str = _input.read_string();

  	String output = this.getAgentVersionString(str);

  	// Write the response.
	_output.write_string(output);
  	break;
}

// Two Arguments... Boolean return value...
case 58: {
  // ::renroZo::rsVSServer::hasAgentFeature

	// Unmarshal the arguments.
	String Host = _input.read_string();
	// In the IDL this value is a long, so it maps to a Java int.
	int val = _input.read_long();

  	boolean output = this.hasAgentFeature(Host,val);

  	// Write the response.
	_output.write_boolean(output);
  	break;
}

// One Argument... No return value...
case 59: {
  // ::renroZo::rsVSServer::removeAgentVersion

	// Unmarshal the arguments.
	String VS = _input.read_string();

  	this.removeAgentVersion(VS);
  break;
 }


// ************************************************************
// Alt Server Table Functions for version control *************
// ************************************************************

// No arguments... String return value...
case 60: {
  // ::renroZo::rsVSServer::getAltServerCreateString


	String output = this.getAltServerCreateString();

  	// Write the response.
	_output.write_string(output);
  	break;
}

// No arguments... Long return value...
case 61: {
  // ::renroZo::rsVSServer::getAltServerRequesterID


	int output = this.getAltServerRequesterID();

  	// Write the response.
	_output.write_long(output);
  	break;
}

// No arguments... String return value...
case 62: {
  // ::renroZo::rsVSServer::getAltServerSubindexName


	String output = this.getAltServerSubindexName();

  	// Write the response.
	_output.write_string(output);
  	break;
}

// No arguments... String return value
case 63: {
  // ::renroZo::rsVSServer::getAltServerVersionString


	String output = this.getAltServerVersionString();

  	// Write the response.
	_output.write_string(output);
  	break;
}

// One Argument... Boolean return value...
case 64: {
  // ::renroZo::rsVSServer::hasAltServerFeature

	// Unmarshal the arguments.
	int arg = _input.read_long();

  	// A single long argument; no string key, unlike the agent table operations.
  	boolean output = this.hasAltServerFeature(arg);

  	// Write the response.
	_output.write_boolean(output);
  	break;
}

// 2 Arguments... Boolean return value...
case 65: {
  // ::renroZo::rsVSServer::setAltServerVersion

	// Unmarshal the arguments.
	int arg = _input.read_long();
	// The int comes before the string on the wire.
	String str = _input.read_string();

  	boolean output = this.setAltServerVersion(arg,str);

  	// Write the response.
	_output.write_boolean(output);
  	break;
}

// **************************************************************
// Applet Table Functions for version control *******************
// **************************************************************


// One Argument... String return value...
case 66: {
  // ::renroZo::rsVSServer::getAppletCreateString

	// Unmarshal the arguments.
	int index = _input.read_long();

  	String output = this.getAppletCreateString(index);

  	// Write the response.
	_output.write_string(output);
  	break;
}

// One Argument... int return value...
case 67: {
  // ::renroZo::rsVSServer::getAppletIndex

	// Unmarshal the arguments.
	int index = _input.read_long();

  	int output = this.getAppletIndex(index);

  	// Write the response.
	_output.write_long(output);
  	break;
}

// One Argument... int return value...
case 68: {
  // ::renroZo::rsVSServer::getAppletRequesterID

	// Unmarshal the arguments.
	int index = _input.read_long();

  	int output = this.getAppletRequesterID(index);

  	// Write the response.
	_output.write_long(output);
  	break;
}

// One Argument... int return value...
case 69: {
  // ::renroZo::rsVSServer::getAppletSubindex

	// Unmarshal the arguments.
	int index = _input.read_long();

  	int output = this.getAppletSubindex(index);

  	// Write the response.
	_output.write_long(output);
  	break;
}

// One Argument... String return value...
case 70: {
  // ::renroZo::rsVSServer::getAppletSubindexName

	// Unmarshal the arguments.
	int index = _input.read_long();

  	String output = this.getAppletSubindexName(index);

  	// Write the response.
	_output.write_string(output);
  	break;
}

// One Argument... Int return value
case 71: {
  // ::renroZo::rsVSServer::getAppletVersionNumber

	// Unmarshal the arguments.
	int index = _input.read_long();

  	int output = this.getAppletVersionNumber(index);

  	// Write the response.
	_output.write_long(output);
  	break;
}

// One Argument... String return value...
case 72: {
  // ::renroZo::rsVSServer::getAppletVersionString

	// Unmarshal the arguments.
	int index = _input.read_long();

  	String output = this.getAppletVersionString(index);

  	// Write the response.
	_output.write_string(output);
  	break;
}

// Two Arguments... Boolean return value...
case 73: {
  // ::renroZo::rsVSServer::hasAppletFeature

	// Unmarshal the arguments.
	int index = _input.read_long();
	// Two longs read in order: the table index, then the feature value.
	int val   = _input.read_long();

  	boolean output = this.hasAppletFeature(index, val);

  	// Write the response.
	_output.write_boolean(output);
  	break;
}

// One Argument... No return value...
case 74: {
  // ::renroZo::rsVSServer::removeAppletVersion

	// Unmarshal the arguments.
	int index = _input.read_long();

  	this.removeAppletVersion(index);
  break;
 }


// *****************************************************************
// ****CLI Table Functions for Version Control **********************
// *****************************************************************

// One Argument... String return value...
case 75: {
  // ::renroZo::rsVSServer::getCliCreateString

	// Unmarshal the arguments.
	int index = _input.read_long();

  	String output = this.getCliCreateString(index);

  	// Write the response.
	_output.write_string(output);
  	break;
}

// One Argument... int return value...
case 76: {
  // ::renroZo::rsVSServer::getCliIndex

	// Unmarshal the arguments.
	int index = _input.read_long();

  	int output = this.getCliIndex(index);

  	// Write the response.
	_output.write_long(output);
  	break;
}

// One Argument... int return value...
case 77: {
  // ::renroZo::rsVSServer::getCliRequesterID

	// Unmarshal the arguments.
	int index = _input.read_long();

  	int output = this.getCliRequesterID(index);

  	// Write the response.
	_output.write_long(output);
  	break;
}

// One Argument... int return value...
case 78: {
  // ::renroZo::rsVSServer::getCliSubindex

	// Unmarshal the arguments.
	int index = _input.read_long();

  	int output = this.getCliSubindex(index);

  	// Write the response.
	_output.write_long(output);
  	break;
}

// One Argument... String return value...
case 79: {
  // ::renroZo::rsVSServer::getCliSubindexName

	// Unmarshal the arguments.
	int index = _input.read_long();

  	String output = this.getCliSubindexName(index);

  	// Write the response.
	_output.write_string(output);
  	break;
}

// One Argument... Int return value
case 80: {
  // ::renroZo::rsVSServer::getCliVersionNumber

	// Unmarshal the arguments.
	int index = _input.read_long();

  	int output = this.getCliVersionNumber(index);

  	// Write the response.
	_output.write_long(output);
  	break;
}

// One Argument... String return value...
case 81: {
  // ::renroZo::rsVSServer::getCliVersionString

	// Unmarshal the arguments.
	int index = _input.read_long();

  	String output = this.getCliVersionString(index);

  	// Write the response.
	_output.write_string(output);
  	break;
}

// Two Arguments... Boolean return value...
case 82: {
  // ::renroZo::rsVSServer::hasCliFeature

	// Unmarshal the arguments.
	int index = _input.read_long();
	// Same layout as hasAppletFeature: the index, then the feature value.
	int var   = _input.read_long();

  	boolean output = this.hasCliFeature(index, var);

  	// Write the response.
	_output.write_boolean(output);
  	break;
}

// One Argument... No return value...
case 83: {
  // ::renroZo::rsVSServer::removeCliVersion

	// Unmarshal the arguments.
	int index = _input.read_long();

  	this.removeCliVersion(index);
  break;
 }
// ************** Version control stuff ends here *********************

// 6 arguments...
case 84: {
  // ::renroZo::rsVSServer::registerRCU

	// Unmarshal the arguments.
	rsRealControlUnit rcu = rsRealControlUnitHelper.read(_input);
        // After the struct come a string, a long, a string, a long and a string, mapped in turn
        // onto name, port, ip, ulimit and passwd of registerRCU.
        String str1 = _input.read_string();
        int int1 = _input.read_long();
        String str2 = _input.read_string();
        int int2 = _input.read_long();
        String str3 = _input.read_string();

    int retval = this.registerRCU(

	rcu, str1, int1, str2, int2, str3);

    // Write the response.
	_output.write_long(retval);
    break;
 }


// 3 arguments...
case 85: {
  // ::renroZo::rsVSServer::reportConfigurationChange

	// Unmarshal the arguments.
	int taskID = _input.read_long();
        String date = _input.read_string();
        String mess = _input.read_string();

    this.reportConfigurationChange(taskID, date, mess);
    break;
 }

// 2 arguments
case 86: {
  // ::renroZo::rsVSServer::signalShutdown

	// Unmarshal the arguments.
	String message = _input.read_string();
        int id = _input.read_long();

    this.signalShutdown(message, id);
    break;
 }


// 1 argument...
case 87: {
  // ::renroZo::rsVSServer::taskSuccessful

	// Unmarshal the arguments.
	int ID = _input.read_long();

    	this.taskSuccessful(ID);
    break;
 }

// 2 arguments...
case 88: {
  // ::renroZo::rsVSServer::taskFailed

	// Unmarshal the arguments.
	int TaskID = _input.read_long();
        // The failure messages arrive as one sequence of strings after the task ID.
        String msgs[] = rsVSServerStringListHelper.read(_input);

    this.taskFailed(TaskID, msgs);
    break;
 }

// 2 arguments...
case 89: {
  // ::renroZo::rsVSServer::taskFailedSense

	// Unmarshal the arguments.
	int TaskID2 = _input.read_long();
        // The two-dimensional helper reads a sequence of int sequences, so the inner rows may
        // differ in length.
        int sense[][] = rsVSServer2DimIntArryHelper.read(_input);

    this.taskFailedSense(TaskID2, sense);
    break;
 }

// 1 arguments...
case 90: {
  // ::renroZo::rsVSServer::getTaskState

	// Unmarshal the arguments.
	int arg = _input.read_long();

  	int output = this.getTaskState(arg);

  	// Write the response.
	_output.write_long(output);
    break;
 }


// 5 arguments...
case 91: {
  // ::renroZo::rsVSServer::updateLocalMachineInfo

	// Unmarshal the arguments.
	String pcuS = _input.read_string();
        String rcuS = _input.read_string();
        String addr = _input.read_string();
        int nrUnitIfs = _input.read_long();
        boolean proCodes[] = rsVSServerBooleanListHelper.read(_input);

        this.updateLocalMachineInfo(pcuS, rcuS, addr, nrUnitIfs, proCodes);
        break;
 }

// 7 arguments...
case 92: {
  // ::renroZo::rsVSServer::updateLocalMachineInfo2

	// Unmarshal the arguments.
	String pcuS = _input.read_string();
        String rcuS = _input.read_string();
        // read_ulonglong returns a Java long, which is signed. A value at or above 2^63 arrives as
        // a negative number, for example 2^63 reads as Long.MIN_VALUE.
        long capacity = _input.read_ulonglong();
        String addr = _input.read_string();
        String model = _input.read_string();
        int nrUnitIfs2 = _input.read_long();
        // This flag list follows the unit interface count and is read last.
        boolean proCodes2[] = rsVSServerBooleanListHelper.read(_input);

    	this.updateLocalMachineInfo2(pcuS, rcuS, capacity, addr, model, nrUnitIfs2, proCodes2);
        break;
 }

// 10 arguments...
case 93: {
  // ::renroZo::rsVSServer::updatePhysicalPaths

	// Unmarshal the arguments.
	String pcuS = _input.read_string();
        int portno = _input.read_long();
        // The parallel lists are read one after another. This layer does not check that they have
        // the same length.
        String physWorld[] = rsVSServerStringListHelper.read(_input);
        int unitNo[] = rsVSServerIntListHelper.read(_input);
        String unitState[] = rsVSServerStringListHelper.read(_input);
        String rcuS[] = rsVSServerStringListHelper.read(_input);
        String addr[] = rsVSServerStringListHelper.read(_input);
        String protocol[] = rsVSServerStringListHelper.read(_input);
        String intSpeed[] = rsVSServerStringListHelper.read(_input);
        String portState[] = rsVSServerStringListHelper.read(_input);

    this.updatePhysicalPaths(pcuS, portno, physWorld, unitNo, unitState,
	rcuS, addr, protocol, intSpeed, portState);
    break;
 }
// 13 arguments...
case 94: {
  // ::renroZo::rsVSServer::updatePhysicalPaths2

	// Unmarshal the arguments.
    	String pcuS = _input.read_string();
    	int portno = _input.read_long();
    	String physWorld[] = rsVSServerStringListHelper.read(_input);
    	int unitNo[] = rsVSServerIntListHelper.read(_input);
    	String unitState[] = rsVSServerStringListHelper.read(_input);
    	// Unlike updatePhysicalPaths, rcuS and addr arrive here as sequences of 64-bit values and
    	// protocol as ints; the element types must match what the client writes.
    	long rcuS[] = rsVSServerLongListHelper.read(_input);
    	long addr[] = rsVSServerLongListHelper.read(_input);
    	int protocol[] = rsVSServerIntListHelper.read(_input);
    	String intSpeed[] = rsVSServerStringListHelper.read(_input);
    	String portState[] = rsVSServerStringListHelper.read(_input);
    	// These three string lists, rslloc, pcugroup and portgroup, exist only in the second
    	// version of the operation and must stay after portState.
    	String rslloc[] = rsVSServerStringListHelper.read(_input);
    	String pcugroup[] = rsVSServerStringListHelper.read(_input);
    	String portgroup[] = rsVSServerStringListHelper.read(_input);

    	this.updatePhysicalPaths2(pcuS, portno, physWorld, unitNo, unitState,
		rcuS, addr, protocol, intSpeed, portState, rslloc, pcugroup, portgroup);
        break;
 }


// 3 arguments...
case 95: {
  // ::renroZo::rsVSServer::removePhysicalPaths

	// Unmarshal the arguments.
	String pcuS = _input.read_string();
        int portno = _input.read_long();
        // The port number comes between the unit string and the list.
        String physWorld[] = rsVSServerStringListHelper.read(_input);

    	this.removePhysicalPaths(pcuS, portno, physWorld);
        break;
 }

// 5 arguments...
case 96: {
  // ::renroZo::rsVSServer::updateLogicalPathNumber

	// Unmarshal the arguments.
	String pcuS = _input.read_string();
        int lssno = _input.read_long();
        int pathno = _input.read_long();
        // The string list comes before the int path list.
        String physWorld[] = rsVSServerStringListHelper.read(_input);
        int path[] = rsVSServerIntListHelper.read(_input);

    this.updateLogicalPathNumber(pcuS, lssno, pathno, physWorld, path);
     break;
}


// 11 arguments...
case 97: {
  // ::renroZo::rsVSServer::updateLogicalPaths

	// Unmarshal the arguments.
	String lss = _input.read_string();
        String lssport = _input.read_string();
        int unitNo   = _input.read_long();
        int pathno = _input.read_long();
	// Seven sequences follow the four scalars, and they must be read in the order path, group,
	// physWorld, sourceWWNN, destWWNN, mapid, from.
	int path[] = rsVSServerIntListHelper.read(_input);
	int group[] = rsVSServerIntListHelper.read(_input);
	String physWorld[] = rsVSServerStringListHelper.read(_input);
	int sourceWWNN[] = rsVSServerIntListHelper.read(_input);
	int destWWNN[] = rsVSServerIntListHelper.read(_input);
	int mapid[] = rsVSServerIntListHelper.read(_input);
	int from[] = rsVSServerIntListHelper.read(_input);

    this.updateLogicalPaths(lss,lssport,unitNo,pathno,path,group,physWorld,
		sourceWWNN, destWWNN, mapid, from);
    break;
 }


// 30 arguments...
case 98: {
  // ::renroZo::rsVSServer::updateLssConfig

	// Unmarshal the arguments.
	String pcu = _input.read_string();
        int lssno = _input.read_long();
        int deviceno = _input.read_long();
        int mapid = _input.read_long();
        int type = _input.read_long();
	// The scalars and lists are interleaved: groupState is a single long read between the rccGroup
	// list and the rccstate list.
	int rccGroup[] = rsVSServerIntListHelper.read(_input);
        int groupState = _input.read_long();
	int rccstate[] = rsVSServerIntListHelper.read(_input);
	String port[] = rsVSServerStringListHelper.read(_input);
	int portType[]= rsVSServerIntListHelper.read(_input);
	int portState[] = rsVSServerIntListHelper.read(_input);
	String rcupcu[] = rsVSServerStringListHelper.read(_input);
	String rcuunit[] = rsVSServerStringListHelper.read(_input);
	int rculss[] = rsVSServerIntListHelper.read(_input);
	int rcuport[] = rsVSServerIntListHelper.read(_input);
	int rcuport2[] = rsVSServerIntListHelper.read(_input);
	// depmap1 is the only string list among the dep lists; its siblings depmap2 and depmap3 are
	// int lists.
	String depmap1[] =  rsVSServerStringListHelper.read(_input);

	int depmap2[] = rsVSServerIntListHelper.read(_input);
	int depmap3[] = rsVSServerIntListHelper.read(_input);
	int deplss1[] = rsVSServerIntListHelper.read(_input);
	int deplss2[] = rsVSServerIntListHelper.read(_input);
	int deplss3[] = rsVSServerIntListHelper.read(_input);
	int depport1[] = rsVSServerIntListHelper.read(_input);
	int depport2[] = rsVSServerIntListHelper.read(_input);
	int depport3[] = rsVSServerIntListHelper.read(_input);

	int relation[] = rsVSServerIntListHelper.read(_input);
	int pav[] = rsVSServerIntListHelper.read(_input);

	int pcup1[] = rsVSServerIntListHelper.read(_input);
	int pcup2[] = rsVSServerIntListHelper.read(_input);
	int pcup3[] = rsVSServerIntListHelper.read(_input);

    // The call passes 30 values. The order matches the declared parameters of updateLssConfig,
    // with pcup1 to pcup3 going to pcu1 to pcu3.
    this.updateLssConfig(
	pcu, lssno, deviceno, mapid, type,
	rccGroup,
	groupState,
	rccstate,
	port,
	portType,
	portState,
	rcupcu,
	rcuunit,
	rculss,
	rcuport,
	rcuport2,
	depmap1,
	depmap2,
	depmap3,
	deplss1,
	deplss2,
	deplss3,
	depport1,
	depport2,
	depport3,
	relation,
	pav,
	pcup1,
	pcup2,
	pcup3
	);
    break;
 }


// 3 arguments
case 99: {
  // ::renroZo::rsVSServer::removeLss

	// Unmarshal the arguments.
	String pcu = _input.read_string();
        int lss = _input.read_long();
        int unitNo = _input.read_long();

    	boolean output = this.removeLss(pcu, lss, unitNo);

  	// Write the response.
	_output.write_boolean(output);
    break;
 }

// This case has no descriptive comment: it takes a string and one int list and sends no reply
// body.
case 100: {
  // ::renroZo::rsVSServer::updateLssOwner

	// Unmarshal the arguments.
	String pcu = _input.read_string();
	int owner[] = rsVSServerIntListHelper.read(_input);

    this.updateLssOwner(pcu, owner);
    break;
 }

// The index and label lists go in as parallel arrays and are not checked for equal length here.
case 101: {
  // ::renroZo::rsVSServer::updateLssLabel

	// Unmarshal the arguments.
	String pcu = _input.read_string();
        int lssno = _input.read_long();
        int index[] = rsVSServerIntListHelper.read(_input);
        String label[] = rsVSServerStringListHelper.read(_input);

    this.updateLssLabel(pcu, lssno, index, label);
    break;
 }

// Two single longs come first, then the sequences. The local secondaryLss is passed as the slss
// parameter.
case 102: {
  // ::renroZo::rsVSServer::updateLssState

	// Unmarshal the arguments.
	String pcu = _input.read_string();
	int secondaryPcu = _input.read_long();
	int secondaryLss = _input.read_long();
	int owner[] = rsVSServerIntListHelper.read(_input);
	String unit[] = rsVSServerStringListHelper.read(_input);
	int type[] = rsVSServerIntListHelper.read(_input);
	int mapid[] =  rsVSServerIntListHelper.read(_input);
	int group[] = rsVSServerIntListHelper.read(_input);
	String state[] = rsVSServerStringListHelper.read(_input);
	int avail[] = rsVSServerIntListHelper.read(_input);
	int cg[] = rsVSServerIntListHelper.read(_input);
	int ciu[] = rsVSServerIntListHelper.read(_input);
	int cow[] = rsVSServerIntListHelper.read(_input);
	int aie[] = rsVSServerIntListHelper.read(_input);
	int high[] = rsVSServerIntListHelper.read(_input);
	int med[] = rsVSServerIntListHelper.read(_input);
	int low[] = rsVSServerIntListHelper.read(_input);

	int backup[] = rsVSServerIntListHelper.read(_input);
	int errorBit[] = rsVSServerIntListHelper.read(_input);
	int online[] = rsVSServerIntListHelper.read(_input);
	// The bitmap list is passed to the parameter called bit.
	int bitmap[] = rsVSServerIntListHelper.read(_input);
	int nvs[] = rsVSServerIntListHelper.read(_input);

    this.updateLssState(pcu, secondaryPcu, secondaryLss,
	owner, unit, type, mapid, group,
	state, avail, cg, ciu, cow, aie, high, med, low, backup,
	errorBit, online, bitmap, nvs);
    break;
 }

// The string, then one long, then one int list.
case 103: {
  // ::renroZo::rsVSServer::updateLssAttr

	// Unmarshal the arguments.
	String pcu = _input.read_string();
        int lss = _input.read_long();
	int attr[] = rsVSServerIntListHelper.read(_input);

    this.updateLssAttr(pcu, lss, attr);
    break;
 }


	//Two Arguments, String[] return value
case 104: {
		// Unmarshal the arguments.
		int cachenum = _input.read_long();
		// This case, like the next, calls the abstract methods without this, which is the same
		// call.
		String addr = _input.read_string();
		String result[] = getFCPConnect(cachenum, addr);
		rsVSServerStringListHelper.write(_output,result);
		break;
 }

	//Seven Arguments, Boolean return value
case 105: {
		// Unmarshal the arguments.
		int cachenum = _input.read_long();
		int lssnum = _input.read_long();
		// Both ulonglong values land in signed Java longs, so the top bit appears as a negative
		// value.
		long state	= _input.read_ulonglong();
		int sourceWWPN[] = rsVSServerIntListHelper.read(_input);
		long colMajor = _input.read_ulonglong();
		int destWWPN[] = rsVSServerIntListHelper.read(_input);
		int from[] = rsVSServerIntListHelper.read(_input);
		// Write the response
		boolean result = updateFCPConnect(cachenum, lssnum, state, sourceWWPN, colMajor, destWWPN, from);
		_output.write_boolean(result);
		break;
 }


// This is reachable only if _methods holds a number that no case handles; names missing from the
// map are rejected earlier.
default:
  throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }
        // The reply is returned for every case that completes, including those that wrote nothing
        // to it.
        return _output;
  }

/**
 * Repository ID returned by _ids; it must match the ID the client stubs use, or reference
 * narrowing on the client side fails.
 */
private static String[] __ids = {
"IDL:renroZo/rsVSServer:1.0"
};

/**
 * The internal array is returned itself, not a copy.
 */
public String[] _ids() { return __ids; }

// Method stubs. Override these to get the functionality you want
public abstract void initialize();
public abstract void registerTaskManager(renroZo.rsTaskManager TM) ;
public abstract void registerConsistencyGroupManager(renroZo.rsCGManager TM) ;
public abstract String registerClient(String user) ;
public abstract boolean unregisterClient(int user) ;
public abstract int registerApplet(renroZo.rsAppletStatus status) ;
/**
 * The dispatcher passes the unmarshalled bufsize value as the size argument.
 */
public abstract int registerApplet2(renroZo.rsAppletStatus status, int size) ;
public abstract org.omg.CORBA.Object registerRealControlUnit(renroZo.rsRealControlUnit rcu,String name,int port,String ipaddr) ;
public abstract org.omg.CORBA.Object registerSwitch(String WWNN,String LID,String SN,String max) ;
public abstract void registerSequenceNumber(String clgroup, String sequence) ;
public abstract void unregisterApplet(int app) ;
public abstract void unregisterPhysicalControlUnit(String pcu) ;
public abstract String registerServer(String name) ;
public abstract boolean registerPrimaryServer(String name, rsVSServer f) ;
public abstract boolean registerBackupServer(String name, rsVSServer f) ;
public abstract int registerDualActiveServer(String mySerialNumber, String localHostName, rsVSServer v1, boolean status) ;
public abstract boolean isRegistered(String vs);
public abstract boolean isRCURegistered(String name, int index);
public abstract void heartBeat();
public abstract int getNumberOfPhysicalControlUnits();
public abstract int getNumberOfSwitches();
public abstract org.omg.CORBA.Object getPhysicalControlUnit(int index) ;
public abstract org.omg.CORBA.Object getPhysicalControlUnitByName(String pcu) ;
public abstract org.omg.CORBA.Object getSwitch(int index) ;
public abstract org.omg.CORBA.Object getSwitchByName(String name) ;
public abstract org.omg.CORBA.Object getTaskManager();
public abstract org.omg.CORBA.Object getConsistencyGroupManager();
public abstract org.omg.CORBA.Object getRealControlUnit(String ipaddr,int index) ;
public abstract void synchronizeTasks() ;
public abstract String lookupSerialNumber(String HostName) ;
public abstract String getLastUpdate() ;
public abstract String getErrorLogName() ;
public abstract String getWhichServer() ;
public abstract String getServerTime() ;
public abstract String[] identify(String VS) ;
/**
 * The dispatcher passes registerHost the PrimaryServer, HostNames, HostPassword and SerialNumbers
 * values and the string it read last, matched by position onto these parameters whatever their
 * names.
 */
public abstract void registerHost(String RCUNumber, String Hosts[] , String HostPassword[] , String SerialNumbers, String flag);
public abstract int registerHost2(String RCUNumber, String Hosts[] , String HostPassword[] , String SerialNumber, String flag);
public abstract void unregisterHost(String HostName, String SerialNumber, String WWPN) ;
public abstract int  unregisterHost2(String HostName, String SerialNumber, String WWPN) ;
public abstract String getPrimaryServer() ;
public abstract String getBackupServer();
public abstract String[] getHostNames() ;
public abstract renroZo.rsHostObject getHost(String HostName);
public abstract void generateReport(String reportName);
public abstract renroZo.rsSwitch[] getAllSwitches();

public abstract void addUser(String UserName, String UserPassword, boolean P, boolean G);
public abstract void deleteUser(String UserName);
public abstract boolean isSecurityOn();
public abstract void setSecurityOn(String UserName, String UserPassword);
public abstract void setSecurityOff(String UserName, String UserPassword, String VSSUserName);
public abstract String[] getUserInformation();

public abstract renroZo.rsPhysicalControlUnit[] getAllPhysicalControlUnits();
public abstract int getNumberOfHosts();
// Agent associated tables
public abstract String getAgentCreateString(String VS);
public abstract int getAgentRequesterID(String VS);
public abstract String getAgentSubindexName(String VS);
public abstract int getAgentVersionNumber(String VS);
public abstract String getAgentVersionString(String VS);
public abstract boolean hasAgentFeature(String Host, int val);
public abstract void removeAgentVersion(String VS);

// Alt Server associated tables
public abstract String getAltServerCreateString();
public abstract int getAltServerRequesterID();
public abstract String getAltServerSubindexName();
public abstract String getAltServerVersionString();
public abstract boolean hasAltServerFeature(int arg);
public abstract boolean setAltServerVersion(int arg, String str);

// Applet associated tables
public abstract String getAppletCreateString(int index);
public abstract int getAppletIndex(int index);
public abstract int getAppletRequesterID(int index);
public abstract int getAppletSubindex(int index);
public abstract String getAppletSubindexName(int index);
public abstract int getAppletVersionNumber(int index);
public abstract String getAppletVersionString(int index);
public abstract boolean hasAppletFeature(int index, int val);
public abstract void removeAppletVersion(int index);

// CLI access to VS associated tables
public abstract String getCliCreateString(int index);
public abstract int getCliIndex(int index);
public abstract int getCliRequesterID(int index);
public abstract int getCliSubindex(int index);
public abstract String getCliSubindexName(int index);
public abstract int getCliVersionNumber(int index);
public abstract String getCliVersionString(int index);
public abstract boolean hasCliFeature(int index, int var);
public abstract void removeCliVersion(int index);

public abstract int registerRCU(renroZo.rsRealControlUnit rcu, String name, int port, String ip, int ulimit, String passwd);
public abstract void reportConfigurationChange(int taskID, String date, String mess);

public abstract int getTaskState(int arg);
public abstract void signalShutdown(String message, int id);

public abstract void updateLocalMachineInfo(String pcuS, String rcuS, String addr,
		int nrUnitIfs, boolean proCodes[]);
public abstract void updateLocalMachineInfo2(String pcuS, String rcuS, long capacity,
				String addr, String model,
				int nrUnitIfs, boolean proCodes[]);
public abstract void updatePhysicalPaths(String pcuS, int portno, String physWorld[],
			int unitNo[], String unitState[], String rcuS[],
			String addr[], String protocol[], String intSpeed[], String portState[]);
public abstract void updatePhysicalPaths2(String pcuS, int portno,
		 String physWorld[], int unitNo[], String unitState[], long rcuS[],
		 long addr[], int protocol[],
                 String intSpeed[], String portState[], String rslloc[], String pcugroup[], String portgroup[]);
public abstract void removePhysicalPaths(String pcuS, int portno, String physWorld[]);

public abstract void updateLogicalPathNumber(String pcuS, int lssno, int pathno,
			String physWorld[], int path[]);
public abstract void updateLogicalPaths(String lss, String lssport, int unitNo,
                int pathno, int path[], int group[], String physWorld[],
		int sourceWWNN[], int destWWNN[], int mapid[], int from[]);

public abstract void taskSuccessful(int ID);
public abstract void taskFailed(int TaskID, String msgs[]);
public abstract void taskFailedSense(int TaskID, int sense[][]);

public abstract void updateLssConfig(String pcu,int lssno, int deviceno, int mapid, int type,
	int rccGroup[], int groupState, int rccstate[],
	String port[], int portType[], int portState[],
	String rcupcu[], String rcuunit[],  int rculss[], int rcuport[], int rcuport2[],
	String depmap1[], int depmap2[], int depmap3[],
	int deplss1[], int deplss2[], int deplss3[],
	int depport1[], int depport2[], int depport3[],
	int relation[], int pav[],
	int pcu1[], int pcu2[], int pcu3[]);
public abstract boolean removeLss(String pcuS, int lss, int unit);
public abstract void updateLssOwner(String pcuS, int owner[]);
public abstract void updateLssLabel(String pcuS, int lssno, int index[], String Label[]);

public abstract void updateLssState(String pcu, int secondaryPcu, int slss,
		int owner[], String unit[], int type[], int mapid[], int group[],
		String state[], int avail[], int cg[], int ciu[], int cow[],
		int aie[], int high[], int med[], int low[],
		int backup[], int errorBit[], int online[], int bit[],
		int nvs[]);

public abstract void updateLssAttr(String pcuS, int lssno, int attr[]);


abstract public String[] getFCPConnect(int cachenum, String addr);
abstract public boolean updateFCPConnect(int cachenum, int lssnum, long state,
		int sourceWWPN[], long colMajor, int destWWPN[], int from[]);

}
