/*
 * Turns each rsVSServer operation into a two-way CORBA request sent through the delegate inherited
 * from ObjectImpl, and turns the reply into the declared Java return type. Every method opens a
 * request named after the operation, writes its arguments in parameter order with primitive writes
 * or the rsVSServerPackage list helpers, invokes, reads at most one result, and releases the reply
 * stream in finally. Server-reported application exceptions all come back as org.omg.CORBA.MARSHAL
 * carrying the exception's repository id, and a RemarshalException is handled by calling the same
 * method again with the same arguments. Several operations return untyped object references that
 * callers narrow themselves. readObject and writeObject let the stub survive Java serialization as
 * a stringified reference.
 */
package renroZo;

import renroZo.rsVSServerPackage.rsPcuListHelper;
import renroZo.rsVSServerPackage.rsSwitchListHelper;
import renroZo.rsVSServerPackage.rsVSServer2DimIntArryHelper;
import renroZo.rsVSServerPackage.rsVSServerBooleanListHelper;
import renroZo.rsVSServerPackage.rsVSServerIntListHelper;
import renroZo.rsVSServerPackage.rsVSServerLongListHelper;
import renroZo.rsVSServerPackage.rsVSServerStringListHelper;

/**
 * Client-side CORBA stub for rsVSServer: the copy services server. Each operation writes its arguments in the order
 * that _rsVSServerImplBase reads them and reads the reply the same way.
 */
public class _rsVSServerStub extends org.omg.CORBA.portable.ObjectImpl implements renroZo.rsVSServer
{
  /**
   * Creates a stub with no delegate; ObjectImpl rejects any request until _set_delegate runs,
   * which readObject does when the stub is deserialized.
   */
  public _rsVSServerStub ()
  {
  }

  public _rsVSServerStub (org.omg.CORBA.portable.Delegate delegate)
  {
    super ();
    // Every _request, _invoke and _releaseReply below is routed through this delegate, which
    // carries the target object reference.
    _set_delegate (delegate);
  }

  public void initialize ()
  {
    // Null until _invoke or the exception handler supplies a reply stream, so finally can pass it
    // to _releaseReply in every path; a null reply is accepted there and does nothing.
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      // The operation name string is what the server matches on, and true requests a response, so
      // even this argument-free void call waits for the server's reply before returning.
      org.omg.CORBA.portable.OutputStream $out = _request ("initialize", true);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      // Capturing the exception's reply stream lets finally release it; the stub declares no user
      // exceptions, so the repository id becomes the message of an unchecked MARSHAL system
      // exception.
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // A remarshal request is answered by calling the method again with the same arguments; once
      // that returns, finally runs with $in still null because _invoke threw before any reply
      // existed, and the method returns normally.
      initialize ();
    } finally {
      _releaseReply ($in);
    }
  } // initialize

  public void registerTaskManager (rsTaskManager taskManager)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("registerTaskManager", true);
      // The argument is marshalled by rsTaskManagerHelper rather than a primitive write; on a
      // retry after RemarshalException it is written again into a fresh request, since the first
      // output stream is discarded.
      renroZo.rsTaskManagerHelper.write ($out, taskManager);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      registerTaskManager (taskManager);
    } finally {
      _releaseReply ($in);
    }
  } // registerTaskManager

  /**
   * Marshals like registerTaskManager: one reference written by rsCGManagerHelper, no result read,
   * and a two-way wait for the reply.
   */
  public void registerConsistencyGroupManager (rsCGManager consistencyGroupManager)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("registerConsistencyGroupManager", true);
      renroZo.rsCGManagerHelper.write ($out, consistencyGroupManager);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      registerConsistencyGroupManager (consistencyGroupManager);
    } finally {
      _releaseReply ($in);
    }
  } // registerConsistencyGroupManager

  public String registerClient (String clientName)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("registerClient", true);
      // clientName is the only value in the request body; the string the server sends back is
      // returned without any check by the stub.
      $out.write_string (clientName);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return registerClient (clientName);
    } finally {
      _releaseReply ($in);
    }
  } // registerClient

  public boolean unregisterClient (int requestorId)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("unregisterClient", true);
      // write_long sends the int as a 32-bit CORBA long, so any Java int, negative values
      // included, arrives unchanged; the reply is one boolean.
      $out.write_long (requestorId);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return unregisterClient (requestorId);
    } finally {
      _releaseReply ($in);
    }
  } // unregisterClient

  public int registerApplet (rsAppletStatus applet)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("registerApplet", true);
      // rsAppletStatusHelper writes the applet argument, and the int result comes back through
      // read_long.
      renroZo.rsAppletStatusHelper.write ($out, applet);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return registerApplet (applet);
    } finally {
      _releaseReply ($in);
    }
  } // registerApplet

  public int registerApplet2 (rsAppletStatus applet, int requestorId)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      // Same body as registerApplet with requestorId appended after the applet; the two values are
      // written in this order, so changing the order changes the wire layout the receiving side
      // decodes.
      org.omg.CORBA.portable.OutputStream $out = _request ("registerApplet2", true);
      renroZo.rsAppletStatusHelper.write ($out, applet);
      $out.write_long (requestorId);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return registerApplet2 (applet, requestorId);
    } finally {
      _releaseReply ($in);
    }
  } // registerApplet2

  public org.omg.CORBA.Object registerRealControlUnit (rsRealControlUnit cu, String serialNumber, int deviceType, String machineType)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("registerRealControlUnit", true);
      // Four values go out in parameter order: the control unit through its helper, then
      // serialNumber, then deviceType as a long, then machineType.
      renroZo.rsRealControlUnitHelper.write ($out, cu);
      $out.write_string (serialNumber);
      $out.write_long (deviceType);
      $out.write_string (machineType);
      $in = _invoke ($out);
      // ObjectHelper reads a plain org.omg.CORBA.Object, so the caller receives an untyped
      // reference and must narrow it before calling typed operations on it.
      org.omg.CORBA.Object $result = org.omg.CORBA.ObjectHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return registerRealControlUnit (cu, serialNumber, deviceType, machineType);
    } finally {
      _releaseReply ($in);
    }
  } // registerRealControlUnit

  public org.omg.CORBA.Object registerSwitch (String domainSwitchName, String serialNumber, String loopSwitchName, String machineType)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("registerSwitch", true);
      // All four arguments are strings written in parameter order; swapping serialNumber and
      // loopSwitchName at a call site still compiles but sends each value in the other's slot.
      $out.write_string (domainSwitchName);
      $out.write_string (serialNumber);
      $out.write_string (loopSwitchName);
      $out.write_string (machineType);
      $in = _invoke ($out);
      // The new switch comes back untyped, like registerRealControlUnit's result.
      org.omg.CORBA.Object $result = org.omg.CORBA.ObjectHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return registerSwitch (domainSwitchName, serialNumber, loopSwitchName, machineType);
    } finally {
      _releaseReply ($in);
    }
  } // registerSwitch

  public void registerSequenceNumber (String currentSequenceNumber, String dateTime)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("registerSequenceNumber", true);
      $out.write_string (currentSequenceNumber);
      // dateTime travels as an opaque string after currentSequenceNumber; the stub applies no
      // format to either.
      $out.write_string (dateTime);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      registerSequenceNumber (currentSequenceNumber, dateTime);
    } finally {
      _releaseReply ($in);
    }
  } // registerSequenceNumber

  public void unregisterApplet (int requestorId)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("unregisterApplet", true);
      $out.write_long (requestorId);
      $in = _invoke ($out);
      // Void with one long argument: nothing is read from the reply, but the call still waits for
      // it because the request is two-way.
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      unregisterApplet (requestorId);
    } finally {
      _releaseReply ($in);
    }
  } // unregisterApplet

  public void unregisterPhysicalControlUnit (String serialNumber)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("unregisterPhysicalControlUnit", true);
      // serialNumber is the only argument; the stub sends it as given and reads nothing back.
      $out.write_string (serialNumber);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      unregisterPhysicalControlUnit (serialNumber);
    } finally {
      _releaseReply ($in);
    }
  } // unregisterPhysicalControlUnit

  public String registerServer (String serverName)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("registerServer", true);
      // Sends serverName and returns the string the server replies with, unchanged.
      $out.write_string (serverName);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return registerServer (serverName);
    } finally {
      _releaseReply ($in);
    }
  } // registerServer

  public boolean registerPrimaryServer (String servername, rsVSServer vss)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("registerPrimaryServer", true);
      $out.write_string (servername);
      // rsVSServerHelper writes an rsVSServer reference after the name, so a caller can pass
      // another rsVSServer object, or this stub itself, as the second argument.
      rsVSServerHelper.write ($out, vss);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return registerPrimaryServer (servername, vss);
    } finally {
      _releaseReply ($in);
    }
  } // registerPrimaryServer

  /**
   * Marshals exactly like registerPrimaryServer: the same string then reference, and a boolean
   * reply; only the operation name differs, so the server tells the two apart by name alone.
   */
  public boolean registerBackupServer (String servername, rsVSServer vss)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("registerBackupServer", true);
      $out.write_string (servername);
      rsVSServerHelper.write ($out, vss);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return registerBackupServer (servername, vss);
    } finally {
      _releaseReply ($in);
    }
  } // registerBackupServer

  public int registerDualActiveServer (String servername, String otherservername, rsVSServer vss, boolean isPrimary)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("registerDualActiveServer", true);
      $out.write_string (servername);
      $out.write_string (otherservername);
      rsVSServerHelper.write ($out, vss);
      // isPrimary goes last as a CORBA boolean, after both name strings and the reference; the int
      // result is read with read_long.
      $out.write_boolean (isPrimary);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return registerDualActiveServer (servername, otherservername, vss, isPrimary);
    } finally {
      _releaseReply ($in);
    }
  } // registerDualActiveServer

  public boolean isRegistered (String servername)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("isRegistered", true);
      // One string out, one boolean back.
      $out.write_string (servername);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return isRegistered (servername);
    } finally {
      _releaseReply ($in);
    }
  } // isRegistered

  public boolean isRCURegistered (String serialNumber, int cuType)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("isRCURegistered", true);
      $out.write_string (serialNumber);
      // cuType is written as a long after the serial number string; getRealControlUnit sends the
      // same two values in the same order.
      $out.write_long (cuType);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return isRCURegistered (serialNumber, cuType);
    } finally {
      _releaseReply ($in);
    }
  } // isRCURegistered

  public void heartBeat ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("heartBeat", true);
      // With no arguments and no result, the only thing a completed call shows is that the reply
      // arrived; if the server cannot be reached, the CORBA system exception from _invoke
      // propagates unchanged because only ApplicationException and RemarshalException are caught.
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      heartBeat ();
    } finally {
      _releaseReply ($in);
    }
  } // heartBeat

  public int getNumberOfPhysicalControlUnits ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getNumberOfPhysicalControlUnits", true);
      $in = _invoke ($out);
      // The count and any later getPhysicalControlUnit lookup are separate round trips; the stub
      // keeps no state tying one to the other.
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getNumberOfPhysicalControlUnits ();
    } finally {
      _releaseReply ($in);
    }
  } // getNumberOfPhysicalControlUnits

  public int getNumberOfSwitches ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getNumberOfSwitches", true);
      $in = _invoke ($out);
      // Same shape as getNumberOfPhysicalControlUnits, counting switches instead.
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getNumberOfSwitches ();
    } finally {
      _releaseReply ($in);
    }
  } // getNumberOfSwitches

  public org.omg.CORBA.Object getPhysicalControlUnit (int index)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getPhysicalControlUnit", true);
      // The index goes out as a long with no range check in the stub, so any int, negative ones
      // included, reaches the server.
      $out.write_long (index);
      $in = _invoke ($out);
      org.omg.CORBA.Object $result = org.omg.CORBA.ObjectHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getPhysicalControlUnit (index);
    } finally {
      _releaseReply ($in);
    }
  } // getPhysicalControlUnit

  public org.omg.CORBA.Object getPhysicalControlUnitByName (String serialNumber)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getPhysicalControlUnitByName", true);
      // Looks up by serialNumber string instead of index; the result is read as an untyped
      // reference, like getPhysicalControlUnit.
      $out.write_string (serialNumber);
      $in = _invoke ($out);
      org.omg.CORBA.Object $result = org.omg.CORBA.ObjectHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getPhysicalControlUnitByName (serialNumber);
    } finally {
      _releaseReply ($in);
    }
  } // getPhysicalControlUnitByName

  public org.omg.CORBA.Object getSwitch (int index)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getSwitch", true);
      // Index-based counterpart of getSwitchByName; the stub forwards any int without checking it
      // against getNumberOfSwitches.
      $out.write_long (index);
      $in = _invoke ($out);
      org.omg.CORBA.Object $result = org.omg.CORBA.ObjectHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getSwitch (index);
    } finally {
      _releaseReply ($in);
    }
  } // getSwitch

  public org.omg.CORBA.Object getSwitchByName (String serialNumber)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getSwitchByName", true);
      // Sends the serial number string and reads an untyped reference that the caller narrows.
      $out.write_string (serialNumber);
      $in = _invoke ($out);
      org.omg.CORBA.Object $result = org.omg.CORBA.ObjectHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getSwitchByName (serialNumber);
    } finally {
      _releaseReply ($in);
    }
  } // getSwitchByName

  public org.omg.CORBA.Object getTaskManager ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getTaskManager", true);
      $in = _invoke ($out);
      // Read as a plain org.omg.CORBA.Object, not with rsTaskManagerHelper, so the caller narrows
      // the result itself before using it.
      org.omg.CORBA.Object $result = org.omg.CORBA.ObjectHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getTaskManager ();
    } finally {
      _releaseReply ($in);
    }
  } // getTaskManager

  public org.omg.CORBA.Object getConsistencyGroupManager ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getConsistencyGroupManager", true);
      $in = _invoke ($out);
      // Same as getTaskManager: the result is untyped and has to be narrowed by the caller.
      org.omg.CORBA.Object $result = org.omg.CORBA.ObjectHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getConsistencyGroupManager ();
    } finally {
      _releaseReply ($in);
    }
  } // getConsistencyGroupManager

  public org.omg.CORBA.Object getRealControlUnit (String serialNumber, int cuType)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getRealControlUnit", true);
      $out.write_string (serialNumber);
      // serialNumber and then cuType, the same layout isRCURegistered uses; only the result type
      // differs.
      $out.write_long (cuType);
      $in = _invoke ($out);
      org.omg.CORBA.Object $result = org.omg.CORBA.ObjectHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getRealControlUnit (serialNumber, cuType);
    } finally {
      _releaseReply ($in);
    }
  } // getRealControlUnit

  public void synchronizeTasks ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("synchronizeTasks", true);
      // No arguments and no result; the call returns once the server has replied.
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      synchronizeTasks ();
    } finally {
      _releaseReply ($in);
    }
  } // synchronizeTasks

  public String lookupSerialNumber (String serialNumber)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("lookupSerialNumber", true);
      // The string sent and the string returned are both passed through without change.
      $out.write_string (serialNumber);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return lookupSerialNumber (serialNumber);
    } finally {
      _releaseReply ($in);
    }
  } // lookupSerialNumber

  public String getLastUpdate ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      // This and the next three getters (error log name, which server, server time) share one
      // shape: no arguments, one string read from the reply and returned unchanged.
      org.omg.CORBA.portable.OutputStream $out = _request ("getLastUpdate", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getLastUpdate ();
    } finally {
      _releaseReply ($in);
    }
  } // getLastUpdate

  public String getErrorLogName ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getErrorLogName", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getErrorLogName ();
    } finally {
      _releaseReply ($in);
    }
  } // getErrorLogName

  public String getWhichServer ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getWhichServer", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getWhichServer ();
    } finally {
      _releaseReply ($in);
    }
  } // getWhichServer

  public String getServerTime ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getServerTime", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getServerTime ();
    } finally {
      _releaseReply ($in);
    }
  } // getServerTime

  public String[] identify (String hostName)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("identify", true);
      // hostName is the only argument; the reply is a list decoded by rsVSServerStringListHelper,
      // the same helper registerHost uses to write its address and port lists.
      $out.write_string (hostName);
      $in = _invoke ($out);
      String[] $result = rsVSServerStringListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return identify (hostName);
    } finally {
      _releaseReply ($in);
    }
  } // identify

  public void registerHost (String hostName, String[] addresses, String[] ports, String osType, String taskSets)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("registerHost", true);
      $out.write_string (hostName);
      // addresses and ports are written as two separate lists, one after the other; the stub does
      // not require them to have equal lengths or to pair entries by position.
      rsVSServerStringListHelper.write ($out, addresses);
      rsVSServerStringListHelper.write ($out, ports);
      $out.write_string (osType);
      $out.write_string (taskSets);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      registerHost (hostName, addresses, ports, osType, taskSets);
    } finally {
      _releaseReply ($in);
    }
  } // registerHost

  public int registerHost2 (String hostName, String[] addresses, String[] ports, String osType, String taskSets)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      // Marshals the same five arguments in the same order as registerHost, but reads an int
      // result from the reply where registerHost reads nothing.
      org.omg.CORBA.portable.OutputStream $out = _request ("registerHost2", true);
      $out.write_string (hostName);
      rsVSServerStringListHelper.write ($out, addresses);
      rsVSServerStringListHelper.write ($out, ports);
      $out.write_string (osType);
      $out.write_string (taskSets);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return registerHost2 (hostName, addresses, ports, osType, taskSets);
    } finally {
      _releaseReply ($in);
    }
  } // registerHost2

  public void unregisterHost (String hostName, String address, String port)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("unregisterHost", true);
      // Three strings in parameter order; address and port are single strings here, not the lists
      // registerHost sends.
      $out.write_string (hostName);
      $out.write_string (address);
      $out.write_string (port);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      unregisterHost (hostName, address, port);
    } finally {
      _releaseReply ($in);
    }
  } // unregisterHost

  public int unregisterHost2 (String hostName, String address, String port)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      // Same request body as unregisterHost; the only difference is the int read from the reply.
      org.omg.CORBA.portable.OutputStream $out = _request ("unregisterHost2", true);
      $out.write_string (hostName);
      $out.write_string (address);
      $out.write_string (port);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return unregisterHost2 (hostName, address, port);
    } finally {
      _releaseReply ($in);
    }
  } // unregisterHost2

  public String getPrimaryServer ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getPrimaryServer", true);
      // Returns the server's string reply unchanged; getBackupServer below has the same shape.
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getPrimaryServer ();
    } finally {
      _releaseReply ($in);
    }
  } // getPrimaryServer

  public String getBackupServer ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getBackupServer", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getBackupServer ();
    } finally {
      _releaseReply ($in);
    }
  } // getBackupServer

  public String[] getHostNames ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getHostNames", true);
      // No arguments; the reply is decoded into a String array by rsVSServerStringListHelper.
      $in = _invoke ($out);
      String[] $result = rsVSServerStringListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getHostNames ();
    } finally {
      _releaseReply ($in);
    }
  } // getHostNames

  public rsHostObject getHost (String hostName)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getHost", true);
      $out.write_string (hostName);
      $in = _invoke ($out);
      // rsHostObjectHelper reads the reply, so the returned rsHostObject's layout is decided by
      // that helper rather than by a primitive read.
      rsHostObject $result = renroZo.rsHostObjectHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getHost (hostName);
    } finally {
      _releaseReply ($in);
    }
  } // getHost

  public void generateReport (String fileName)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("generateReport", true);
      // fileName is sent as a plain string; nothing is read back, so the caller learns only that
      // the server replied.
      $out.write_string (fileName);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      generateReport (fileName);
    } finally {
      _releaseReply ($in);
    }
  } // generateReport

  public rsSwitch[] getAllSwitches ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAllSwitches", true);
      $in = _invoke ($out);
      // rsSwitchListHelper decodes a list whose elements are already typed rsSwitch, so, unlike
      // getSwitch, callers need no narrowing.
      rsSwitch[] $result = rsSwitchListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAllSwitches ();
    } finally {
      _releaseReply ($in);
    }
  } // getAllSwitches

  public void addUser (String newUser, String newPassword, boolean rwFlag, boolean newFlag)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("addUser", true);
      // newPassword is sent as a plain CORBA string between newUser and the two flags.
      $out.write_string (newUser);
      $out.write_string (newPassword);
      // rwFlag precedes newFlag; both are booleans, so transposing them at a call site compiles
      // without any warning.
      $out.write_boolean (rwFlag);
      $out.write_boolean (newFlag);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      addUser (newUser, newPassword, rwFlag, newFlag);
    } finally {
      _releaseReply ($in);
    }
  } // addUser

  public void deleteUser (String oldUser)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("deleteUser", true);
      // The single string argument is written and nothing is read from the reply.
      $out.write_string (oldUser);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      deleteUser (oldUser);
    } finally {
      _releaseReply ($in);
    }
  } // deleteUser

  public boolean isSecurityOn ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("isSecurityOn", true);
      $in = _invoke ($out);
      // One boolean read from an argument-free request.
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return isSecurityOn ();
    } finally {
      _releaseReply ($in);
    }
  } // isSecurityOn

  public void setSecurityOn (String user, String password)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setSecurityOn", true);
      // user then password, both strings; setSecurityOff sends the same pair followed by hostName
      // as a third string.
      $out.write_string (user);
      $out.write_string (password);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setSecurityOn (user, password);
    } finally {
      _releaseReply ($in);
    }
  } // setSecurityOn

  public void setSecurityOff (String user, String password, String hostName)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setSecurityOff", true);
      $out.write_string (user);
      $out.write_string (password);
      $out.write_string (hostName);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      setSecurityOff (user, password, hostName);
    } finally {
      _releaseReply ($in);
    }
  } // setSecurityOff

  public String[] getUserInformation ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getUserInformation", true);
      $in = _invoke ($out);
      // The reply list is decoded by rsVSServerStringListHelper into the returned array.
      String[] $result = rsVSServerStringListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getUserInformation ();
    } finally {
      _releaseReply ($in);
    }
  } // getUserInformation

  public rsPhysicalControlUnit[] getAllPhysicalControlUnits ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAllPhysicalControlUnits", true);
      $in = _invoke ($out);
      // rsPcuListHelper decodes typed rsPhysicalControlUnit references, unlike
      // getPhysicalControlUnit's untyped single result.
      rsPhysicalControlUnit[] $result = rsPcuListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAllPhysicalControlUnits ();
    } finally {
      _releaseReply ($in);
    }
  } // getAllPhysicalControlUnits

  public int getNumberOfHosts ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getNumberOfHosts", true);
      $in = _invoke ($out);
      // One 32-bit count read from an argument-free request.
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getNumberOfHosts ();
    } finally {
      _releaseReply ($in);
    }
  } // getNumberOfHosts

  public String getAgentCreateString (String initString)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAgentCreateString", true);
      // This and the following Agent operations key their request on initString alone, with
      // hasAgentFeature adding fn as a long; they differ only in operation name and in the result
      // type read back.
      $out.write_string (initString);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAgentCreateString (initString);
    } finally {
      _releaseReply ($in);
    }
  } // getAgentCreateString

  public int getAgentRequesterID (String initString)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAgentRequesterID", true);
      $out.write_string (initString);
      $in = _invoke ($out);
      // The id comes back as a 32-bit long read into int.
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAgentRequesterID (initString);
    } finally {
      _releaseReply ($in);
    }
  } // getAgentRequesterID

  public String getAgentSubindexName (String initString)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAgentSubindexName", true);
      $out.write_string (initString);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAgentSubindexName (initString);
    } finally {
      _releaseReply ($in);
    }
  } // getAgentSubindexName

  public int getAgentVersionNumber (String initString)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAgentVersionNumber", true);
      $out.write_string (initString);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAgentVersionNumber (initString);
    } finally {
      _releaseReply ($in);
    }
  } // getAgentVersionNumber

  public String getAgentVersionString (String initString)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAgentVersionString", true);
      $out.write_string (initString);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAgentVersionString (initString);
    } finally {
      _releaseReply ($in);
    }
  } // getAgentVersionString

  public boolean hasAgentFeature (String initString, int fn)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("hasAgentFeature", true);
      $out.write_string (initString);
      // fn follows initString in the request body; the boolean reply is returned as is.
      $out.write_long (fn);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return hasAgentFeature (initString, fn);
    } finally {
      _releaseReply ($in);
    }
  } // hasAgentFeature

  public void removeAgentVersion (String initString)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("removeAgentVersion", true);
      // Sends initString only; nothing is read from the reply.
      $out.write_string (initString);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      removeAgentVersion (initString);
    } finally {
      _releaseReply ($in);
    }
  } // removeAgentVersion

  public String getAltServerCreateString ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAltServerCreateString", true);
      // Unlike the Agent and Applet families, the AltServer getters send no key at all, so each
      // call refers to whatever the server treats as its single alternate server.
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAltServerCreateString ();
    } finally {
      _releaseReply ($in);
    }
  } // getAltServerCreateString

  public int getAltServerRequesterID ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAltServerRequesterID", true);
      $in = _invoke ($out);
      // Same argument-free shape as getAltServerCreateString, reading an int instead of a string.
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAltServerRequesterID ();
    } finally {
      _releaseReply ($in);
    }
  } // getAltServerRequesterID

  public String getAltServerSubindexName ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAltServerSubindexName", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAltServerSubindexName ();
    } finally {
      _releaseReply ($in);
    }
  } // getAltServerSubindexName

  public String getAltServerVersionString ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAltServerVersionString", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAltServerVersionString ();
    } finally {
      _releaseReply ($in);
    }
  } // getAltServerVersionString

  public boolean setAltServerVersion (int bp1, String bpstr)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setAltServerVersion", true);
      // bp1 goes first as a long, then bpstr as a string; the boolean reply is returned unchanged.
      $out.write_long (bp1);
      $out.write_string (bpstr);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return setAltServerVersion (bp1, bpstr);
    } finally {
      _releaseReply ($in);
    }
  } // setAltServerVersion

  public boolean hasAltServerFeature (int fn)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("hasAltServerFeature", true);
      // fn is the only argument here, where hasAgentFeature also sends an initString key.
      $out.write_long (fn);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return hasAltServerFeature (fn);
    } finally {
      _releaseReply ($in);
    }
  } // hasAltServerFeature

  public String getAppletCreateString (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAppletCreateString", true);
      // The Applet family keys each request on orid written as a long, the same way the Cli family
      // below does, instead of the Agent family's initString.
      $out.write_long (orid);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAppletCreateString (orid);
    } finally {
      _releaseReply ($in);
    }
  } // getAppletCreateString

  public int getAppletIndex (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAppletIndex", true);
      $out.write_long (orid);
      $in = _invoke ($out);
      // The reply is a 32-bit long read into int; getAppletRequesterID and getAppletSubindex below
      // read the same type.
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAppletIndex (orid);
    } finally {
      _releaseReply ($in);
    }
  } // getAppletIndex

  public int getAppletRequesterID (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAppletRequesterID", true);
      $out.write_long (orid);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAppletRequesterID (orid);
    } finally {
      _releaseReply ($in);
    }
  } // getAppletRequesterID

  public int getAppletSubindex (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAppletSubindex", true);
      $out.write_long (orid);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAppletSubindex (orid);
    } finally {
      _releaseReply ($in);
    }
  } // getAppletSubindex

  public String getAppletSubindexName (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAppletSubindexName", true);
      $out.write_long (orid);
      $in = _invoke ($out);
      // orid out, one string back, mirroring getAgentSubindexName with a numeric key.
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAppletSubindexName (orid);
    } finally {
      _releaseReply ($in);
    }
  } // getAppletSubindexName

  public int getAppletVersionNumber (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAppletVersionNumber", true);
      $out.write_long (orid);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAppletVersionNumber (orid);
    } finally {
      _releaseReply ($in);
    }
  } // getAppletVersionNumber

  public String getAppletVersionString (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAppletVersionString", true);
      $out.write_long (orid);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAppletVersionString (orid);
    } finally {
      _releaseReply ($in);
    }
  } // getAppletVersionString

  public boolean hasAppletFeature (int orid, int fn)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("hasAppletFeature", true);
      // orid then fn, both longs; because both are ints, the compiler does not catch them being
      // swapped at a call site.
      $out.write_long (orid);
      $out.write_long (fn);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return hasAppletFeature (orid, fn);
    } finally {
      _releaseReply ($in);
    }
  } // hasAppletFeature

  public void removeAppletVersion (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("removeAppletVersion", true);
      // Sends orid only; the void result means only the reply's arrival is observed.
      $out.write_long (orid);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      removeAppletVersion (orid);
    } finally {
      _releaseReply ($in);
    }
  } // removeAppletVersion

  public String getCliCreateString (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getCliCreateString", true);
      // The Cli operations mirror the Applet ones one to one: same orid long key, same result
      // types, only the operation names differ.
      $out.write_long (orid);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getCliCreateString (orid);
    } finally {
      _releaseReply ($in);
    }
  } // getCliCreateString

  public int getCliIndex (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getCliIndex", true);
      $out.write_long (orid);
      $in = _invoke ($out);
      // int result via read_long, as with getAppletIndex.
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getCliIndex (orid);
    } finally {
      _releaseReply ($in);
    }
  } // getCliIndex

  public int getCliRequesterID (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getCliRequesterID", true);
      $out.write_long (orid);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getCliRequesterID (orid);
    } finally {
      _releaseReply ($in);
    }
  } // getCliRequesterID

  public int getCliSubindex (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getCliSubindex", true);
      $out.write_long (orid);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getCliSubindex (orid);
    } finally {
      _releaseReply ($in);
    }
  } // getCliSubindex

  public String getCliSubindexName (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getCliSubindexName", true);
      $out.write_long (orid);
      $in = _invoke ($out);
      // One string read back for the given orid.
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getCliSubindexName (orid);
    } finally {
      _releaseReply ($in);
    }
  } // getCliSubindexName

  public int getCliVersionNumber (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getCliVersionNumber", true);
      $out.write_long (orid);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getCliVersionNumber (orid);
    } finally {
      _releaseReply ($in);
    }
  } // getCliVersionNumber

  public String getCliVersionString (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getCliVersionString", true);
      $out.write_long (orid);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getCliVersionString (orid);
    } finally {
      _releaseReply ($in);
    }
  } // getCliVersionString

  public boolean hasCliFeature (int orid, int fn)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("hasCliFeature", true);
      $out.write_long (orid);
      // orid then fn, both written as longs, as in hasAppletFeature.
      $out.write_long (fn);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return hasCliFeature (orid, fn);
    } finally {
      _releaseReply ($in);
    }
  } // hasCliFeature

  public void removeCliVersion (int orid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("removeCliVersion", true);
      // Void request carrying only orid.
      $out.write_long (orid);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      removeCliVersion (orid);
    } finally {
      _releaseReply ($in);
    }
  } // removeCliVersion

  public int registerRCU (rsRealControlUnit rcu, String serialno, int type, String machinetype, int basepriority, String description)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("registerRCU", true);
      // Six arguments in parameter order: the reference, serialno, type as a long, machinetype,
      // basepriority as a long, then description. Compared with registerRealControlUnit it adds
      // basepriority and description and reads an int result instead of an object reference.
      rsRealControlUnitHelper.write ($out, rcu);
      $out.write_string (serialno);
      $out.write_long (type);
      $out.write_string (machinetype);
      $out.write_long (basepriority);
      $out.write_string (description);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return registerRCU (rcu, serialno, type, machinetype, basepriority, description);
    } finally {
      _releaseReply ($in);
    }
  } // registerRCU

  public void reportConfigurationChange (int subindex, String unitHost, String unitDetails)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("reportConfigurationChange", true);
      // subindex is written first as a long, ahead of the two strings.
      $out.write_long (subindex);
      $out.write_string (unitHost);
      $out.write_string (unitDetails);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      reportConfigurationChange (subindex, unitHost, unitDetails);
    } finally {
      _releaseReply ($in);
    }
  } // reportConfigurationChange

  public void signalShutdown (String hostName, int exitCode)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("signalShutdown", true);
      $out.write_string (hostName);
      // exitCode follows hostName as a long; nothing is read from the reply.
      $out.write_long (exitCode);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      signalShutdown (hostName, exitCode);
    } finally {
      _releaseReply ($in);
    }
  } // signalShutdown

  public void taskSuccessful (int taskId)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("taskSuccessful", true);
      // Only the task id is sent; taskFailed below sends the same id followed by a message list.
      $out.write_long (taskId);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      taskSuccessful (taskId);
    } finally {
      _releaseReply ($in);
    }
  } // taskSuccessful

  public void taskFailed (int taskId, String[] message)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("taskFailed", true);
      $out.write_long (taskId);
      // The whole message array is handed to rsVSServerStringListHelper after the id.
      rsVSServerStringListHelper.write ($out, message);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      taskFailed (taskId, message);
    } finally {
      _releaseReply ($in);
    }
  } // taskFailed

  public void taskFailedSense (int taskId, int[][] sense)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("taskFailedSense", true);
      $out.write_long (taskId);
      // The whole int[][] is passed to rsVSServer2DimIntArryHelper in one call; the stub writes
      // nothing about its shape itself.
      rsVSServer2DimIntArryHelper.write ($out, sense);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      taskFailedSense (taskId, sense);
    } finally {
      _releaseReply ($in);
    }
  } // taskFailedSense

  public int getTaskState (int taskId)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getTaskState", true);
      $out.write_long (taskId);
      $in = _invoke ($out);
      // The state is read as a 32-bit long into int and returned unchanged.
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getTaskState (taskId);
    } finally {
      _releaseReply ($in);
    }
  } // getTaskState

  public void updateLocalMachineInfo (String serialno, String ipAddr, String version, int n, boolean[] opt)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updateLocalMachineInfo", true);
      $out.write_string (serialno);
      $out.write_string (ipAddr);
      $out.write_string (version);
      // n travels as its own long ahead of the opt list; the stub sends both as given and does not
      // relate n to opt.length.
      $out.write_long (n);
      rsVSServerBooleanListHelper.write ($out, opt);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updateLocalMachineInfo (serialno, ipAddr, version, n, opt);
    } finally {
      _releaseReply ($in);
    }
  } // updateLocalMachineInfo

  public void updateLocalMachineInfo2 (String ospwnn, String ipAddr, long serialno, String version, String description, int n, boolean[] opt)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updateLocalMachineInfo2", true);
      $out.write_string (ospwnn);
      $out.write_string (ipAddr);
      // serialno is a Java long written as a CORBA unsigned long long, so its 64 bits are sent
      // unchanged; a negative value such as -1 is read by an unsigned receiver as
      // 18446744073709551615. Note the order differs from updateLocalMachineInfo: ospwnn and
      // ipAddr come first, serialno third.
      $out.write_ulonglong (serialno);
      $out.write_string (version);
      $out.write_string (description);
      $out.write_long (n);
      rsVSServerBooleanListHelper.write ($out, opt);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updateLocalMachineInfo2 (ospwnn, ipAddr, serialno, version, description, n, opt);
    } finally {
      _releaseReply ($in);
    }
  } // updateLocalMachineInfo2

  public void updatePhysicalPaths (String serialnum, int pathCount, String[] nicknames, int[] role, String[] sourceWwnns, String[] targetWwnns, String[] sid, String[] did, String[] hostname, String[] pathgroup)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updatePhysicalPaths", true);
      $out.write_string (serialnum);
      // pathCount is written separately, before the eight lists; the stub does not compare it with
      // any array length, and role is the only int list among the string lists.
      $out.write_long (pathCount);
      rsVSServerStringListHelper.write ($out, nicknames);
      rsVSServerIntListHelper.write ($out, role);
      rsVSServerStringListHelper.write ($out, sourceWwnns);
      rsVSServerStringListHelper.write ($out, targetWwnns);
      rsVSServerStringListHelper.write ($out, sid);
      rsVSServerStringListHelper.write ($out, did);
      rsVSServerStringListHelper.write ($out, hostname);
      rsVSServerStringListHelper.write ($out, pathgroup);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updatePhysicalPaths (serialnum, pathCount, nicknames, role, sourceWwnns, targetWwnns, sid, did, hostname, pathgroup);
    } finally {
      _releaseReply ($in);
    }
  } // updatePhysicalPaths

  public void updatePhysicalPaths2 (String initString, int listSize, String[] sourceWwpn, int[] sourceLogicalPort, String[] targetWwpn, long[] sourceLlun, long[] targetLlun, int[] role, String[] sourceDomainName, String[] targetDomainName, String[] sphp, String[] thp, String[] state)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updatePhysicalPaths2", true);
      $out.write_string (initString);
      // Thirteen values go out in parameter order, each list through the helper for its element
      // type: String lists, int lists, and, for sourceLlun and targetLlun, long lists. Two lists
      // of the same type can be swapped at a call site without any compile error.
      $out.write_long (listSize);
      rsVSServerStringListHelper.write ($out, sourceWwpn);
      rsVSServerIntListHelper.write ($out, sourceLogicalPort);
      rsVSServerStringListHelper.write ($out, targetWwpn);
      rsVSServerLongListHelper.write ($out, sourceLlun);
      rsVSServerLongListHelper.write ($out, targetLlun);
      rsVSServerIntListHelper.write ($out, role);
      rsVSServerStringListHelper.write ($out, sourceDomainName);
      rsVSServerStringListHelper.write ($out, targetDomainName);
      rsVSServerStringListHelper.write ($out, sphp);
      rsVSServerStringListHelper.write ($out, thp);
      rsVSServerStringListHelper.write ($out, state);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updatePhysicalPaths2 (initString, listSize, sourceWwpn, sourceLogicalPort, targetWwpn, sourceLlun, targetLlun, role, sourceDomainName, targetDomainName, sphp, thp, state);
    } finally {
      _releaseReply ($in);
    }
  } // updatePhysicalPaths2

  public void removePhysicalPaths (String serialnum, int size, String[] pn)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("removePhysicalPaths", true);
      $out.write_string (serialnum);
      // size is written as a long before the pn list, again without a check against pn.length.
      $out.write_long (size);
      rsVSServerStringListHelper.write ($out, pn);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      removePhysicalPaths (serialnum, size, pn);
    } finally {
      _releaseReply ($in);
    }
  } // removePhysicalPaths

  public void updateLogicalPathNumber (String serialno, int opcode, int pathcount, String[] hostScsiId, int[] remoteScsiId)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updateLogicalPathNumber", true);
      $out.write_string (serialno);
      // opcode and pathcount are two consecutive longs, followed by the string list and then the
      // int list.
      $out.write_long (opcode);
      $out.write_long (pathcount);
      rsVSServerStringListHelper.write ($out, hostScsiId);
      rsVSServerIntListHelper.write ($out, remoteScsiId);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updateLogicalPathNumber (serialno, opcode, pathcount, hostScsiId, remoteScsiId);
    } finally {
      _releaseReply ($in);
    }
  } // updateLogicalPathNumber

  public void updateLogicalPaths (String serialno, String remoteSerialno, int opcode, int pathcount, int[] sourceId, int[] sourcePort, String[] remoteArray, int[] remoteId, int[] remotePort, int[] capacity, int[] target)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updateLogicalPaths", true);
      // serialno and remoteSerialno are the first two strings, then opcode and pathcount as longs,
      // then seven lists in which remoteArray is the only string list.
      $out.write_string (serialno);
      $out.write_string (remoteSerialno);
      $out.write_long (opcode);
      $out.write_long (pathcount);
      rsVSServerIntListHelper.write ($out, sourceId);
      rsVSServerIntListHelper.write ($out, sourcePort);
      rsVSServerStringListHelper.write ($out, remoteArray);
      rsVSServerIntListHelper.write ($out, remoteId);
      rsVSServerIntListHelper.write ($out, remotePort);
      rsVSServerIntListHelper.write ($out, capacity);
      rsVSServerIntListHelper.write ($out, target);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updateLogicalPaths (serialno, remoteSerialno, opcode, pathcount, sourceId, sourcePort, remoteArray, remoteId, remotePort, capacity, target);
    } finally {
      _releaseReply ($in);
    }
  } // updateLogicalPaths

  public void updateLssConfig (String serialno, int opcode, int nvpair, int mgmt, int major, int[] lss_id, int ranks, int[] rankIds, String[] rankNames, int[] rankStatus, int[] rankUsage, String[] pvolGroup, String[] svolGroup, int[] kvaRate, int[] s1, int[] s2, String[] diskType, int[] diskState, int[] freeCapacity, int[] maxCapacity, int[] diskAddr, int[] diskPort, int[] diskId, int[] diskLun, int[] activeSlot, int[] pollArray, int[] snmpPollTime, int[] diskPortCount, int[] ssd1, int[] ssd2)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updateLssConfig", true);
      // Thirty arguments go out strictly in parameter order, interleaving scalar longs (opcode,
      // nvpair, mgmt, major, and later ranks after the lss_id list) with lists; adding, removing
      // or reordering a parameter shifts every later value in the request body.
      $out.write_string (serialno);
      $out.write_long (opcode);
      $out.write_long (nvpair);
      $out.write_long (mgmt);
      $out.write_long (major);
      rsVSServerIntListHelper.write ($out, lss_id);
      $out.write_long (ranks);
      rsVSServerIntListHelper.write ($out, rankIds);
      rsVSServerStringListHelper.write ($out, rankNames);
      rsVSServerIntListHelper.write ($out, rankStatus);
      rsVSServerIntListHelper.write ($out, rankUsage);
      rsVSServerStringListHelper.write ($out, pvolGroup);
      rsVSServerStringListHelper.write ($out, svolGroup);
      rsVSServerIntListHelper.write ($out, kvaRate);
      rsVSServerIntListHelper.write ($out, s1);
      rsVSServerIntListHelper.write ($out, s2);
      rsVSServerStringListHelper.write ($out, diskType);
      rsVSServerIntListHelper.write ($out, diskState);
      rsVSServerIntListHelper.write ($out, freeCapacity);
      rsVSServerIntListHelper.write ($out, maxCapacity);
      rsVSServerIntListHelper.write ($out, diskAddr);
      rsVSServerIntListHelper.write ($out, diskPort);
      rsVSServerIntListHelper.write ($out, diskId);
      rsVSServerIntListHelper.write ($out, diskLun);
      rsVSServerIntListHelper.write ($out, activeSlot);
      rsVSServerIntListHelper.write ($out, pollArray);
      rsVSServerIntListHelper.write ($out, snmpPollTime);
      rsVSServerIntListHelper.write ($out, diskPortCount);
      rsVSServerIntListHelper.write ($out, ssd1);
      rsVSServerIntListHelper.write ($out, ssd2);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updateLssConfig (serialno, opcode, nvpair, mgmt, major, lss_id, ranks, rankIds, rankNames, rankStatus, rankUsage, pvolGroup, svolGroup, kvaRate, s1, s2, diskType, diskState, freeCapacity, maxCapacity, diskAddr, diskPort, diskId, diskLun, activeSlot, pollArray, snmpPollTime, diskPortCount, ssd1, ssd2);
    } finally {
      _releaseReply ($in);
    }
  } // updateLssConfig

  public boolean removeLss (String serialno, int lss_id, int op)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("removeLss", true);
      $out.write_string (serialno);
      // lss_id and op are written as two longs after the serial string; the boolean reply is
      // returned as is.
      $out.write_long (lss_id);
      $out.write_long (op);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return removeLss (serialno, lss_id, op);
    } finally {
      _releaseReply ($in);
    }
  } // removeLss

  public void updateLssOwner (String serialno, int[] nvpair)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updateLssOwner", true);
      $out.write_string (serialno);
      // Here nvpair is an int list, whereas updateLssConfig sends a single nvpair long.
      rsVSServerIntListHelper.write ($out, nvpair);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updateLssOwner (serialno, nvpair);
    } finally {
      _releaseReply ($in);
    }
  } // updateLssOwner

  public void updateLssLabel (String serialno, int lss_id, int[] nvpair, String[] poolnamestr)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updateLssLabel", true);
      $out.write_string (serialno);
      $out.write_long (lss_id);
      // nvpair list first, then the poolnamestr string list, after the serial string and lss_id.
      rsVSServerIntListHelper.write ($out, nvpair);
      rsVSServerStringListHelper.write ($out, poolnamestr);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updateLssLabel (serialno, lss_id, nvpair, poolnamestr);
    } finally {
      _releaseReply ($in);
    }
  } // updateLssLabel

  public void updateLssState (String serialno, int lss_id, int type, int[] old_ctrl_id, String[] lss_name, int[] lss_state, int[] lss_major_op, int[] lss_minor_op, String[] lss_name2, int[] lss1, int[] lss2, int[] lss3, int[] lss4, int[] lss5, int[] lss6, int[] lss7, int[] lss8, int[] lss9, int[] lss10, int[] lss11, int[] lss12, int[] lss13)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updateLssState", true);
      // Twenty-two arguments in parameter order: two scalar longs after the serial string, then
      // lists in which lss_name and lss_name2 are the only string lists among the int lists.
      $out.write_string (serialno);
      $out.write_long (lss_id);
      $out.write_long (type);
      rsVSServerIntListHelper.write ($out, old_ctrl_id);
      rsVSServerStringListHelper.write ($out, lss_name);
      rsVSServerIntListHelper.write ($out, lss_state);
      rsVSServerIntListHelper.write ($out, lss_major_op);
      rsVSServerIntListHelper.write ($out, lss_minor_op);
      rsVSServerStringListHelper.write ($out, lss_name2);
      rsVSServerIntListHelper.write ($out, lss1);
      rsVSServerIntListHelper.write ($out, lss2);
      rsVSServerIntListHelper.write ($out, lss3);
      rsVSServerIntListHelper.write ($out, lss4);
      rsVSServerIntListHelper.write ($out, lss5);
      rsVSServerIntListHelper.write ($out, lss6);
      rsVSServerIntListHelper.write ($out, lss7);
      rsVSServerIntListHelper.write ($out, lss8);
      rsVSServerIntListHelper.write ($out, lss9);
      rsVSServerIntListHelper.write ($out, lss10);
      rsVSServerIntListHelper.write ($out, lss11);
      rsVSServerIntListHelper.write ($out, lss12);
      rsVSServerIntListHelper.write ($out, lss13);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updateLssState (serialno, lss_id, type, old_ctrl_id, lss_name, lss_state, lss_major_op, lss_minor_op, lss_name2, lss1, lss2, lss3, lss4, lss5, lss6, lss7, lss8, lss9, lss10, lss11, lss12, lss13);
    } finally {
      _releaseReply ($in);
    }
  } // updateLssState

  public void updateLssAttr (String serialno, int lss_id, int[] opt_ctx)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updateLssAttr", true);
      $out.write_string (serialno);
      $out.write_long (lss_id);
      // opt_ctx is the only list, written after the serial string and lss_id.
      rsVSServerIntListHelper.write ($out, opt_ctx);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updateLssAttr (serialno, lss_id, opt_ctx);
    } finally {
      _releaseReply ($in);
    }
  } // updateLssAttr

  public String[] getFCPConnect (int v, String s)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getFCPConnect", true);
      // v goes out as a long followed by s; the reply list is decoded into a String array.
      $out.write_long (v);
      $out.write_string (s);
      $in = _invoke ($out);
      String[] $result = rsVSServerStringListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getFCPConnect (v, s);
    } finally {
      _releaseReply ($in);
    }
  } // getFCPConnect

  public boolean updateFCPConnect (int v, int el1, long el2, int[] el3, long el4, int[] e5, int[] e6)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updateFCPConnect", true);
      $out.write_long (v);
      $out.write_long (el1);
      // el2 and el4 are Java longs written as CORBA unsigned long long, so negative values keep
      // their bits and read as large unsigned numbers on the receiving side; the three int lists
      // sit between and after them.
      $out.write_ulonglong (el2);
      rsVSServerIntListHelper.write ($out, el3);
      $out.write_ulonglong (el4);
      rsVSServerIntListHelper.write ($out, e5);
      rsVSServerIntListHelper.write ($out, e6);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return updateFCPConnect (v, el1, el2, el3, el4, e5, e6);
    } finally {
      _releaseReply ($in);
    }
  } // updateFCPConnect

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:renroZo/rsVSServer:1.0"};

  /**
   * __ids holds the one repository id this stub claims; a copy is returned so callers cannot
   * change the shared static array.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Rebuilds the reference from the stringified IOR that writeObject stored, resolving it through
   * the ORB from ORB.init(), and takes over that object's delegate so requests work after
   * deserialization.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
    String str = s.readUTF ();
    org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init ().string_to_object (str);
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
    _set_delegate (delegate);
  }

  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
    // Only the stringified object reference is serialized; writeUTF throws if its encoded form
    // exceeds 65535 bytes.
    String str = org.omg.CORBA.ORB.init ().object_to_string (this);
    s.writeUTF (str);
  }
} // class _rsVSServerStub
