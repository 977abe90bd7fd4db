/*
 * Server-side CORBA skeleton that turns incoming requests for the rsPhysicalControlUnit interface
 * into calls on abstract methods that a concrete servant supplies. A request reaches _invoke with
 * an operation name, which is looked up in a static name-to-index table filled once when the class
 * loads, and the index selects one switch branch. Each branch unmarshals its arguments from the
 * request stream in a fixed order, calls the matching abstract method, and marshals any return
 * value into a reply stream obtained from the response handler. Three operations can raise a
 * schedule exception, which becomes an exception reply instead of a normal one. Unknown operation
 * names are rejected with BAD_OPERATION.
 */
package renroZo;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.ObjectHelper;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitDefinitionListHelper;
import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitIntListHelper;
import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitLongListHelper;
import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitLongLongListHelper;
import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitScheduleException;
import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitScheduleExceptionHelper;
import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitStringListHelper;

/**
 * Extends ObjectImpl so the ORB can treat an instance as an object reference, and implements
 * InvokeHandler so the ORB hands it requests through _invoke; a subclass only has to supply the
 * abstract operations declared at the end.
 */
public abstract class _rsPhysicalControlUnitImplBase extends ObjectImpl implements rsPhysicalControlUnit, InvokeHandler
{
    /**
     * Maps each IDL operation name to the switch index used in _invoke. It is static, so every
     * servant instance shares one table. Lookups use the exact, case-sensitive name sent by the
     * client; for example "getSSID" yields 29, which selects the branch that reads one long and
     * writes one long.
     */
    private static Hashtable _methods = new Hashtable();
    /**
     * Runs once at class load, before any request can reach _invoke. Each index put here must
     * equal a case label in _invoke: renumbering an entry without moving its case would send
     * requests to the wrong method, which would then read the wrong arguments.
     */
    static
    {
        _methods.put("getAllLogicalControlUnits", new Integer(0));
        _methods.put("getAllSSIDs", new Integer(1));
        _methods.put("getAllClusterLogicalControlUnits", new Integer(2));
        _methods.put("addLogicalControlUnit", new Integer(3));
        _methods.put("removeLogicalControlUnit", new Integer(4));
        _methods.put("getLogicalControlUnit", new Integer(5));
        _methods.put("updateRealControlUnit", new Integer(6));
        _methods.put("removeRealControlUnit", new Integer(7));
        _methods.put("getSerialNumber", new Integer(8));
        _methods.put("getRealType", new Integer(9));
        _methods.put("scheduleTask", new Integer(10));
        _methods.put("updateConnection", new Integer(11));
        // updateConnection2 and registerSequenceNumber2 are separate operations with their own
        // indices and argument lists, not overloads; IDL has no overloading, so each name maps to
        // exactly one branch.
        _methods.put("updateConnection2", new Integer(12));
        _methods.put("updateLogicalPaths", new Integer(13));
        _methods.put("getConnections", new Integer(14));
        _methods.put("getConnectionTypes", new Integer(15));
        _methods.put("getConnectedDeviceSequenceNumbers", new Integer(16));
        _methods.put("getConnectedDeviceInformation", new Integer(17));
        _methods.put("getLogicalPathInformation", new Integer(18));
        _methods.put("getPPRCLogicalPathInformation", new Integer(19));
        _methods.put("registerSequenceNumber", new Integer(20));
        _methods.put("registerSequenceNumber2", new Integer(21));
        _methods.put("getSequenceNumber", new Integer(22));
        _methods.put("getSequenceNumberFromSAID", new Integer(23));
        _methods.put("getMachineType", new Integer(24));
        _methods.put("getRealControlUnit", new Integer(25));
        _methods.put("getRcuHaddr", new Integer(26));
        _methods.put("signalShutdown", new Integer(27));
        _methods.put("getSwitchPorts", new Integer(28));
        _methods.put("getSSID", new Integer(29));
        _methods.put("removeConnections", new Integer(30));
        _methods.put("queryPeer", new Integer(31));
        _methods.put("queryPeerGroup", new Integer(32));
        _methods.put("requestRefresh", new Integer(33));
        _methods.put("requestReset", new Integer(34));
        _methods.put("queryIIR", new Integer(35));
        _methods.put("updatePaths", new Integer(36));
        _methods.put("getPaths", new Integer(37));
        _methods.put("identify", new Integer(38));
        _methods.put("getConnectedPaths", new Integer(39));
        _methods.put("getPathGroups", new Integer(40));
        _methods.put("assignAttributes", new Integer(41));
        _methods.put("emailFile", new Integer(42));
        _methods.put("emailMessage", new Integer(43));
        _methods.put("getFreeSwitchPorts", new Integer(44));
        _methods.put("getNumberOfInterfaces", new Integer(45));
        _methods.put("getAgentVersionNumber", new Integer(46));
        _methods.put("getAgentVersionString", new Integer(47));
        _methods.put("getConnectedDevicesWWNNs", new Integer(48));
        _methods.put("getConnectedDevicesWWPNs", new Integer(49));
        _methods.put("getConnectionProtocols", new Integer(50));
        _methods.put("getMachineWWNN", new Integer(51));
        _methods.put("getMachineModel", new Integer(52));
    }
    /**
     * Called by the ORB for each incoming request on this servant: $method is the operation name,
     * in holds the marshalled arguments, and $rh builds the reply. Returns the stream holding the
     * reply, which is either the normal reply carrying any result or, for a caught schedule
     * exception, an exception reply.
     */
    public OutputStream _invoke(String $method, org.omg.CORBA.portable.InputStream in, ResponseHandler $rh)
    {
        // The normal reply stream is created up front, before the name is even checked; branches
        // that catch a schedule exception discard it and create an exception reply instead.
        OutputStream out = $rh.createReply();
        // An unknown name yields null from the table rather than throwing, so the null check below
        // is what rejects it.
        Integer __method = (Integer)_methods.get($method);
        // Minor code 0 with COMPLETED_MAYBE tells the client the outcome is uncertain, although no
        // servant method has been called at this point.
        if (__method == null)
            throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        // Each branch reads arguments with the same calls and in the same order the client wrote
        // them; reading one field too many, too few or out of order shifts every later value and
        // corrupts the call.
        switch (__method.intValue())
        {
            case 0: // renroZo/rsPhysicalControlUnit/getAllLogicalControlUnits
            {
                // The null initialisation is overwritten at once; the value marshalled is whatever
                // the servant returns.
                int[] $result = null;
                $result = this.getAllLogicalControlUnits();
                // Several helpers in this file write an int[] (DefinitionList, LongList, IntList);
                // the one used must match the type the client stub reads back for this particular
                // operation.
                rsPhysicalControlUnitDefinitionListHelper.write(out, $result);
                break;
            }
            case 1: // renroZo/rsPhysicalControlUnit/getAllSSIDs
            {
                int[] $result = null;
                $result = this.getAllSSIDs();
                rsPhysicalControlUnitDefinitionListHelper.write(out, $result);
                break;
            }
            case 2: // renroZo/rsPhysicalControlUnit/getAllClusterLogicalControlUnits
            {
                // IDL long maps to Java int, so read_long yields a 32-bit signed value.
                int id = in.read_long();
                int[] $result = null;
                $result = this.getAllClusterLogicalControlUnits(id);
                rsPhysicalControlUnitDefinitionListHelper.write(out, $result);
                break;
            }
            case 3: // renroZo/rsPhysicalControlUnit/addLogicalControlUnit
            {
                // Four longs and then a string are read in declaration order; the operation
                // returns nothing, so the reply carries no body.
                int id = in.read_long();
                int ssid = in.read_long();
                int type = in.read_long();
                int rcu = in.read_long();
                String schedDiskId = in.read_string();
                this.addLogicalControlUnit(id, ssid, type, rcu, schedDiskId);
                break;
            }
            case 4: // renroZo/rsPhysicalControlUnit/removeLogicalControlUnit
            {
                int id = in.read_long();
                int ssid = in.read_long();
                this.removeLogicalControlUnit(id, ssid);
                break;
            }
            case 5: // renroZo/rsPhysicalControlUnit/getLogicalControlUnit
            {
                int id = in.read_long();
                rsLogicalControlUnit $result = null;
                $result = this.getLogicalControlUnit(id);
                // The logical control unit is sent back as an object reference through its own
                // helper, not copied by value.
                rsLogicalControlUnitHelper.write(out, $result);
                break;
            }
            case 6: // renroZo/rsPhysicalControlUnit/updateRealControlUnit
            {
                // The real control unit arrives as an object reference and must be unmarshalled by
                // its helper before the type and serial number that follow it on the stream.
                rsRealControlUnit rcu = rsRealControlUnitHelper.read(in);
                int type = in.read_long();
                String serialNumber = in.read_string();
                this.updateRealControlUnit(rcu, type, serialNumber);
                break;
            }
            case 7: // renroZo/rsPhysicalControlUnit/removeRealControlUnit
            {
                int id = in.read_long();
                this.removeRealControlUnit(id);
                break;
            }
            case 8: // renroZo/rsPhysicalControlUnit/getSerialNumber
            {
                String $result = null;
                $result = this.getSerialNumber();
                out.write_string($result);
                break;
            }
            case 9: // renroZo/rsPhysicalControlUnit/getRealType
            {
                // The zero is overwritten by the servant's result before it is written.
                int $result = (int)0;
                $result = this.getRealType();
                out.write_long($result);
                break;
            }
            case 10: // renroZo/rsPhysicalControlUnit/scheduleTask
            {
                // The try also covers the argument reads, but only
                // rsPhysicalControlUnitScheduleException is caught; any other exception, including
                // a marshalling error, leaves _invoke and is left to the ORB.
                try
                {
                    rsTaskManager taskManager = rsTaskManagerHelper.read(in);
                    rsTask task = rsTaskHelper.read(in);
                    int timeInSeconds = in.read_long();
                    this.scheduleTask(taskManager, task, timeInSeconds);
                }
                catch (rsPhysicalControlUnitScheduleException ex)
                {
                    // Replacing out discards the empty normal reply; the exception is then written
                    // into the exception reply so the client stub can rethrow it as
                    // rsPhysicalControlUnitScheduleException.
                    out = $rh.createExceptionReply();
                    rsPhysicalControlUnitScheduleExceptionHelper.write(out, ex);
                }
                break;
            }
            case 11: // renroZo/rsPhysicalControlUnit/updateConnection
            {
                // Eight arguments in order: serial number, type, then six strings. The servant
                // reports success through the boolean result, which is sent back as-is, not
                // through an exception.
                String serialNumber = in.read_string();
                int type = in.read_long();
                String county = in.read_string();
                String point = in.read_string();
                String address = in.read_string();
                String username = in.read_string();
                String extra = in.read_string();
                String domain = in.read_string();
                boolean $result = (boolean)false;
                $result = this.updateConnection(serialNumber, type, county, point, address, username, extra, domain);
                out.write_boolean($result);
                break;
            }
            case 12: // renroZo/rsPhysicalControlUnit/updateConnection2
            {
                String serialNumber = in.read_string();
                int type = in.read_long();
                String county = in.read_string();
                // IDL unsigned long long maps to Java long, so values at or above 2^63 arrive
                // negative; for example, all 64 bits set is read as -1. The servant receives the
                // raw bits of wwnn and wwpn.
                long wwnn = in.read_ulonglong();
                long wwpn = in.read_ulonglong();
                int freeport = in.read_long();
                String protocol = in.read_string();
                String speed = in.read_string();
                String loop = in.read_string();
                String tufn = in.read_string();
                String extra = in.read_string();
                boolean $result = (boolean)false;
                $result = this.updateConnection2(serialNumber, type, county, wwnn, wwpn, freeport, protocol, speed, loop, tufn, extra);
                out.write_boolean($result);
                break;
            }
            case 13: // renroZo/rsPhysicalControlUnit/updateLogicalPaths
            {
                // The reads run serial number, lcu, state, noOfPaths; the three ints share a type,
                // so a swapped read would pass wrong values without any error.
                String serialNumber = in.read_string();
                int lcu = in.read_long();
                int state = in.read_long();
                int noOfPaths = in.read_long();
                boolean $result = (boolean)false;
                $result = this.updateLogicalPaths(serialNumber, lcu, state, noOfPaths);
                out.write_boolean($result);
                break;
            }
            case 14: // renroZo/rsPhysicalControlUnit/getConnections
            {
                String[] $result = null;
                $result = this.getConnections();
                rsPhysicalControlUnitStringListHelper.write(out, $result);
                break;
            }
            case 15: // renroZo/rsPhysicalControlUnit/getConnectionTypes
            {
                int[] $result = null;
                $result = this.getConnectionTypes();
                // Connection types go out through the LongList helper, unlike the Definition and
                // Int lists used by other int[] results.
                rsPhysicalControlUnitLongListHelper.write(out, $result);
                break;
            }
            case 16: // renroZo/rsPhysicalControlUnit/getConnectedDeviceSequenceNumbers
            {
                String[] $result = null;
                $result = this.getConnectedDeviceSequenceNumbers();
                rsPhysicalControlUnitStringListHelper.write(out, $result);
                break;
            }
            case 17: // renroZo/rsPhysicalControlUnit/getConnectedDeviceInformation
            {
                String[] $result = null;
                $result = this.getConnectedDeviceInformation();
                rsPhysicalControlUnitStringListHelper.write(out, $result);
                break;
            }
            case 18: // renroZo/rsPhysicalControlUnit/getLogicalPathInformation
            {
                int[] $result = null;
                $result = this.getLogicalPathInformation();
                // Logical path information and its PPRC counterpart below both use the IntList
                // helper for their int[] results.
                rsPhysicalControlUnitIntListHelper.write(out, $result);
                break;
            }
            case 19: // renroZo/rsPhysicalControlUnit/getPPRCLogicalPathInformation
            {
                int[] $result = null;
                $result = this.getPPRCLogicalPathInformation();
                rsPhysicalControlUnitIntListHelper.write(out, $result);
                break;
            }
            case 20: // renroZo/rsPhysicalControlUnit/registerSequenceNumber
            {
                // Sequence number is read before serial number; both are strings, so swapping
                // these reads would swap the values silently.
                String sequenceNumber = in.read_string();
                String serialNumber = in.read_string();
                this.registerSequenceNumber(sequenceNumber, serialNumber);
                break;
            }
            case 21: // renroZo/rsPhysicalControlUnit/registerSequenceNumber2
            {
                String machineType = in.read_string();
                // machineId is an unsigned 64-bit value carried in a Java long, like the WWNN and
                // WWPN arguments of updateConnection2.
                long machineId = in.read_ulonglong();
                String sequenceNumber = in.read_string();
                String serialNumber = in.read_string();
                this.registerSequenceNumber2(machineType, machineId, sequenceNumber, serialNumber);
                break;
            }
            case 22: // renroZo/rsPhysicalControlUnit/getSequenceNumber
            {
                String $result = null;
                $result = this.getSequenceNumber();
                out.write_string($result);
                break;
            }
            case 23: // renroZo/rsPhysicalControlUnit/getSequenceNumberFromSAID
            {
                // The single string argument is passed through unchanged and the servant's string
                // result is written back.
                String saident = in.read_string();
                String $result = null;
                $result = this.getSequenceNumberFromSAID(saident);
                out.write_string($result);
                break;
            }
            case 24: // renroZo/rsPhysicalControlUnit/getMachineType
            {
                String $result = null;
                $result = this.getMachineType();
                out.write_string($result);
                break;
            }
            case 25: // renroZo/rsPhysicalControlUnit/getRealControlUnit
            {
                int id = in.read_long();
                // The result is marshalled through the generic Object helper, so the client
                // receives a plain object reference and has to narrow it to a specific interface
                // itself.
                org.omg.CORBA.Object $result = null;
                $result = this.getRealControlUnit(id);
                ObjectHelper.write(out, $result);
                break;
            }
            case 26: // renroZo/rsPhysicalControlUnit/getRcuHaddr
            {
                int id = in.read_long();
                String $result = null;
                $result = this.getRcuHaddr(id);
                out.write_string($result);
                break;
            }
            case 27: // renroZo/rsPhysicalControlUnit/signalShutdown
            {
                // The reason code is passed to the servant as read; shutdown returns nothing, so
                // the reply is empty.
                int reason = in.read_long();
                this.signalShutdown(reason);
                break;
            }
            case 28: // renroZo/rsPhysicalControlUnit/getSwitchPorts
            {
                String switchId = in.read_string();
                String[] $result = null;
                $result = this.getSwitchPorts(switchId);
                rsPhysicalControlUnitStringListHelper.write(out, $result);
                break;
            }
            case 29: // renroZo/rsPhysicalControlUnit/getSSID
            {
                // One long in, one long out; the servant maps the given id to its SSID.
                int id = in.read_long();
                int $result = (int)0;
                $result = this.getSSID(id);
                out.write_long($result);
                break;
            }
            case 30: // renroZo/rsPhysicalControlUnit/removeConnections
            {
                // Operations with no arguments and no result still return the empty normal reply
                // created at the start of _invoke.
                this.removeConnections();
                break;
            }
            case 31: // renroZo/rsPhysicalControlUnit/queryPeer
            {
                int id = in.read_long();
                int subAddress = in.read_long();
                this.queryPeer(id, subAddress);
                break;
            }
            case 32: // renroZo/rsPhysicalControlUnit/queryPeerGroup
            {
                int id = in.read_long();
                // peers is a variable-length sequence read by the int-list helper after the single
                // id value.
                int[] peers = rsPhysicalControlUnitIntListHelper.read(in);
                this.queryPeerGroup(id, peers);
                break;
            }
            case 33: // renroZo/rsPhysicalControlUnit/requestRefresh
            {
                this.requestRefresh();
                break;
            }
            case 34: // renroZo/rsPhysicalControlUnit/requestReset
            {
                boolean $result = (boolean)false;
                // requestReset, unlike requestRefresh above, returns a boolean that the client
                // receives.
                $result = this.requestReset();
                out.write_boolean($result);
                break;
            }
            case 35: // renroZo/rsPhysicalControlUnit/queryIIR
            {
                int id = in.read_long();
                // Both arguments are IDL longs and are read id first, then className.
                int className = in.read_long();
                this.queryIIR(id, className);
                break;
            }
            case 36: // renroZo/rsPhysicalControlUnit/updatePaths
            {
                // Four scalars are read, then five sequences, each by its own helper call. The
                // dispatch does not compare the sequence lengths with each other or with
                // noOfPaths, so the servant receives them exactly as sent.
                String serialNumber = in.read_string();
                int lcu = in.read_long();
                int side = in.read_long();
                int noOfPaths = in.read_long();
                String[] targetWWNNs = rsPhysicalControlUnitStringListHelper.read(in);
                int[] targetLUNs = rsPhysicalControlUnitIntListHelper.read(in);
                int[] hostWWPNs = rsPhysicalControlUnitIntListHelper.read(in);
                int[] lssIDs = rsPhysicalControlUnitIntListHelper.read(in);
                int[] lpis = rsPhysicalControlUnitIntListHelper.read(in);
                boolean $result = (boolean)false;
                $result = this.updatePaths(serialNumber, lcu, side, noOfPaths, targetWWNNs, targetLUNs, hostWWPNs, lssIDs, lpis);
                out.write_boolean($result);
                break;
            }
            case 37: // renroZo/rsPhysicalControlUnit/getPaths
            {
                String serialNumber = in.read_string();
                String[] $result = null;
                $result = this.getPaths(serialNumber);
                rsPhysicalControlUnitStringListHelper.write(out, $result);
                break;
            }
            case 38: // renroZo/rsPhysicalControlUnit/identify
            {
                String serialNumber = in.read_string();
                String[] $result = null;
                $result = this.identify(serialNumber);
                rsPhysicalControlUnitStringListHelper.write(out, $result);
                break;
            }
            case 39: // renroZo/rsPhysicalControlUnit/getConnectedPaths
            {
                String serialNumber = in.read_string();
                // The source serial number precedes the target serial number on the stream.
                String targetSerialNumber = in.read_string();
                String[] $result = null;
                $result = this.getConnectedPaths(serialNumber, targetSerialNumber);
                rsPhysicalControlUnitStringListHelper.write(out, $result);
                break;
            }
            case 40: // renroZo/rsPhysicalControlUnit/getPathGroups
            {
                String serialNumber = in.read_string();
                // A string followed by a long; the result is an int list written with the IntList
                // helper.
                int lcu = in.read_long();
                int[] $result = null;
                $result = this.getPathGroups(serialNumber, lcu);
                rsPhysicalControlUnitIntListHelper.write(out, $result);
                break;
            }
            case 41: // renroZo/rsPhysicalControlUnit/assignAttributes
            {
                // Two booleans sit between id and the four trailing integers, so read_long and
                // read_boolean calls interleave exactly as declared.
                int id = in.read_long();
                boolean cuping = in.read_boolean();
                boolean pairing = in.read_boolean();
                int cuToRealCUConnTimeout = in.read_long();
                int realCUToRealCUConnTimeout = in.read_long();
                int cpr = in.read_long();
                int consGrpMirrorFlcuStatsInterval = in.read_long();
                this.assignAttributes(id, cuping, pairing, cuToRealCUConnTimeout, realCUToRealCUConnTimeout, cpr, consGrpMirrorFlcuStatsInterval);
                break;
            }
            case 42: // renroZo/rsPhysicalControlUnit/emailFile
            {
                // Same pattern as scheduleTask: only the schedule exception is turned into an
                // exception reply, here for a mail operation.
                try
                {
                    int jobId = in.read_long();
                    String address = in.read_string();
                    String fileName = in.read_string();
                    this.emailFile(jobId, address, fileName);
                }
                catch (rsPhysicalControlUnitScheduleException ex)
                {
                    out = $rh.createExceptionReply();
                    rsPhysicalControlUnitScheduleExceptionHelper.write(out, ex);
                }
                break;
            }
            case 43: // renroZo/rsPhysicalControlUnit/emailMessage
            {
                try
                {
                    // The address is read before the message text; both are strings, so their
                    // order on the stream is the only thing telling them apart.
                    String address = in.read_string();
                    String msg = in.read_string();
                    this.emailMessage(address, msg);
                }
                catch (rsPhysicalControlUnitScheduleException ex)
                {
                    out = $rh.createExceptionReply();
                    rsPhysicalControlUnitScheduleExceptionHelper.write(out, ex);
                }
                break;
            }
            case 44: // renroZo/rsPhysicalControlUnit/getFreeSwitchPorts
            {
                String serialNumber = in.read_string();
                String[] $result = null;
                $result = this.getFreeSwitchPorts(serialNumber);
                rsPhysicalControlUnitStringListHelper.write(out, $result);
                break;
            }
            case 45: // renroZo/rsPhysicalControlUnit/getNumberOfInterfaces
            {
                int $result = (int)0;
                $result = this.getNumberOfInterfaces();
                out.write_long($result);
                break;
            }
            case 46: // renroZo/rsPhysicalControlUnit/getAgentVersionNumber
            {
                // The id selects which agent's version is reported; the string form is fetched by
                // a separate operation below.
                int id = in.read_long();
                int $result = (int)0;
                $result = this.getAgentVersionNumber(id);
                out.write_long($result);
                break;
            }
            case 47: // renroZo/rsPhysicalControlUnit/getAgentVersionString
            {
                int id = in.read_long();
                String $result = null;
                $result = this.getAgentVersionString(id);
                out.write_string($result);
                break;
            }
            case 48: // renroZo/rsPhysicalControlUnit/getConnectedDevicesWWNNs
            {
                // Elements travel as IDL unsigned 64-bit values held in Java long, so names with
                // the top bit set appear negative here.
                long[] $result = null;
                $result = this.getConnectedDevicesWWNNs();
                rsPhysicalControlUnitLongLongListHelper.write(out, $result);
                break;
            }
            case 49: // renroZo/rsPhysicalControlUnit/getConnectedDevicesWWPNs
            {
                long[] $result = null;
                $result = this.getConnectedDevicesWWPNs();
                rsPhysicalControlUnitLongLongListHelper.write(out, $result);
                break;
            }
            case 50: // renroZo/rsPhysicalControlUnit/getConnectionProtocols
            {
                int[] $result = null;
                $result = this.getConnectionProtocols();
                rsPhysicalControlUnitIntListHelper.write(out, $result);
                break;
            }
            case 51: // renroZo/rsPhysicalControlUnit/getMachineWWNN
            {
                // write_ulonglong sends the 64 bits of the Java long unchanged, so a negative Java
                // value goes out as a large unsigned one.
                long $result = (long)0;
                $result = this.getMachineWWNN();
                out.write_ulonglong($result);
                break;
            }
            case 52: // renroZo/rsPhysicalControlUnit/getMachineModel
            {
                String $result = null;
                $result = this.getMachineModel();
                out.write_string($result);
                break;
            }
            // Every table index from 0 to 52 has a case, so this branch is only reached if a table
            // entry is added without a matching branch.
            default:
                throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
        }
        // Reached by every branch that completes; out is either the normal reply or, after a
        // caught schedule exception, the exception reply.
        return out;
    } // _invoke
    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:renroZo/rsPhysicalControlUnit:1.0"};
    /**
     * Returns the repository id list the ORB uses to identify the interface this servant
     * implements; the same static array is returned on every call.
     */
    public String[] _ids()
    {
        return __ids;
    }
    /**
     * The operations a concrete servant implements; _invoke calls each with arguments already
     * unmarshalled and marshals any return value it gives.
     */
    public abstract int[] getAllLogicalControlUnits();
    public abstract int[] getAllSSIDs();
    public abstract int[] getAllClusterLogicalControlUnits(int id);
    public abstract void addLogicalControlUnit(int id, int ssid, int type, int rcu, String schedDiskId);
    public abstract void removeLogicalControlUnit(int id, int ssid);
    public abstract rsLogicalControlUnit getLogicalControlUnit(int id);
    public abstract void updateRealControlUnit(rsRealControlUnit rcu, int type, String serialNumber);
    public abstract void removeRealControlUnit(int id);
    public abstract String getSerialNumber();
    public abstract int getRealType();
    /**
     * A thrown rsPhysicalControlUnitScheduleException reaches the client as a typed user exception
     * through the catch in _invoke; this, emailFile and emailMessage are the only operations
     * declared to throw it.
     */
    public abstract void scheduleTask(rsTaskManager taskManager, rsTask task, int timeInSeconds) throws rsPhysicalControlUnitScheduleException;
    public abstract boolean updateConnection(String serialNumber, int type, String county, String point, String address, String username, String extra, String domain);
    /**
     * wwnn and wwpn hold unsigned 64-bit values in signed longs, as read by read_ulonglong in
     * _invoke.
     */
    public abstract boolean updateConnection2(String serialNumber, int type, String county, long wwnn, long wwpn, int freeport, String protocol, String speed, String loop, String tufn, String extra);
    public abstract boolean updateLogicalPaths(String serialNumber, int lcu, int state, int noOfPaths);
    public abstract String[] getConnections();
    public abstract int[] getConnectionTypes();
    public abstract String[] getConnectedDeviceSequenceNumbers();
    public abstract String[] getConnectedDeviceInformation();
    public abstract int[] getLogicalPathInformation();
    public abstract int[] getPPRCLogicalPathInformation();
    public abstract void registerSequenceNumber(String sequenceNumber, String serialNumber);
    public abstract void registerSequenceNumber2(String machineType, long machineId, String sequenceNumber, String serialNumber);
    public abstract String getSequenceNumber();
    public abstract String getSequenceNumberFromSAID(String saident);
    public abstract String getMachineType();
    /**
     * Declared to return a generic CORBA object, which _invoke writes with ObjectHelper.
     */
    public abstract org.omg.CORBA.Object getRealControlUnit(int id);
    public abstract String getRcuHaddr(int id);
    public abstract void signalShutdown(int reason);
    public abstract String[] getSwitchPorts(String switchId);
    public abstract int getSSID(int id);
    public abstract void removeConnections();
    public abstract void queryPeer(int id, int subAddress);
    public abstract void queryPeerGroup(int id, int[] peers);
    public abstract void requestRefresh();
    public abstract boolean requestReset();
    public abstract void queryIIR(int id, int className);
    /**
     * The five arrays arrive as separately read sequences whose lengths are not checked against
     * each other before this call.
     */
    public abstract boolean updatePaths(String serialNumber, int lcu, int side, int noOfPaths, String[] targetWWNNs, int[] targetLUNs, int[] hostWWPNs, int[] lssIDs, int[] lpis);
    public abstract String[] getPaths(String serialNumber);
    public abstract String[] identify(String serialNumber);
    public abstract String[] getConnectedPaths(String serialNumber, String targetSerialNumber);
    public abstract int[] getPathGroups(String serialNumber, int lcu);
    public abstract void assignAttributes(int id, boolean cuping, boolean pairing, int cuToRealCUConnTimeout, int realCUToRealCUConnTimeout, int cpr, int consGrpMirrorFlcuStatsInterval);
    public abstract void emailFile(int jobId, String address, String fileName) throws rsPhysicalControlUnitScheduleException;
    public abstract void emailMessage(String address, String msg) throws rsPhysicalControlUnitScheduleException;
    public abstract String[] getFreeSwitchPorts(String serialNumber);
    public abstract int getNumberOfInterfaces();
    public abstract int getAgentVersionNumber(int id);
    public abstract String getAgentVersionString(int id);
    /**
     * Both WWNN and WWPN lists hold unsigned 64-bit values in Java long, as does getMachineWWNN
     * below.
     */
    public abstract long[] getConnectedDevicesWWNNs();
    public abstract long[] getConnectedDevicesWWPNs();
    public abstract int[] getConnectionProtocols();
    public abstract long getMachineWWNN();
    public abstract String getMachineModel();
}
