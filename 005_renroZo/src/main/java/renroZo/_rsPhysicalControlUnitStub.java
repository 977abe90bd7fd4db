/*
 * Client-side proxy that turns each Java call on the rsPhysicalControlUnit interface into a remote
 * CORBA request through the inherited ObjectImpl delegate. Every operation follows one pattern: it
 * opens a request named after the IDL operation, marshals the arguments in parameter order,
 * invokes, unmarshals the reply and releases the reply stream in a finally block. A server-raised
 * user exception becomes MARSHAL, except in the three operations that declare
 * rsPhysicalControlUnitScheduleException. A RemarshalException makes the method call itself again
 * with the same arguments. The delegate is the only per-instance state; the constructor sets it,
 * or Java deserialization rebuilds it from a stringified object reference.
 */
package renroZo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ObjectHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitDefinitionListHelper;
import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitIntListHelper;
import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitLongListHelper;
import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitLongLongListHelper;
import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitScheduleException;
import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitScheduleExceptionHelper;
import renroZo.rsPhysicalControlUnitPackage.rsPhysicalControlUnitStringListHelper;

/**
 * Extends ObjectImpl for the request, invoke and reply-release plumbing, and implements
 * rsPhysicalControlUnit so callers can use it wherever that interface is expected; its type
 * identity on the wire comes from __ids.
 */
public class _rsPhysicalControlUnitStub
  extends ObjectImpl
  implements rsPhysicalControlUnit
{
  /**
   * Leaves the delegate unset, so one has to be attached through _set_delegate or readObject
   * before any remote method is called, because every request is built through that delegate.
   */
  public _rsPhysicalControlUnitStub()
  {
  }
  
  /**
   * Binds the stub to an ORB-supplied delegate, which carries the target reference and the
   * transport that _request and _invoke use.
   */
  public _rsPhysicalControlUnitStub(Delegate delegate)
  {
    _set_delegate(delegate);
  }
  
  public int[] getAllLogicalControlUnits()
  {
    // The reply stream starts as null so the finally block can release whatever stream exists at
    // exit: the normal reply, the exception reply, or nothing if the call failed before any reply
    // arrived.
    InputStream $in = null;
    int[] $result = null;
    try
    {
      // Passing true asks for a reply, so _invoke waits until the server answers. The operation
      // name must match the IDL operation exactly or the server cannot dispatch it. No arguments
      // are written, so the request body is empty.
      $in = _invoke(_request("getAllLogicalControlUnits", true));
      // The definition-list helper decodes the reply sequence into a new int array whose length is
      // set by what the server sent.
      $result = rsPhysicalControlUnitDefinitionListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      // Keeping the exception's stream in $in lets finally release that reply too. This operation
      // declares no user exceptions, so any repository id ends up as the message of an unchecked
      // MARSHAL.
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      // RemarshalException means the ORB must rebuild the request before trying again, as after a
      // forward. Calling the method again marshals a fresh request from the start, and this
      // frame's finally still runs with $in left null.
      $result = getAllLogicalControlUnits();
      return $result;
    }
    finally
    {
      // Returns the reply buffer to the ORB on every exit path, including after a retry or a
      // thrown exception.
      _releaseReply($in);
    }
  }
  
  /**
   * Same request shape as getAllLogicalControlUnits: an argument-free call whose reply the same
   * definition-list helper decodes into an int array.
   */
  public int[] getAllSSIDs()
  {
    InputStream $in = null;
    int[] $result = null;
    try
    {
      $in = _invoke(_request("getAllSSIDs", true));
      $result = rsPhysicalControlUnitDefinitionListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getAllSSIDs();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public int[] getAllClusterLogicalControlUnits(int cluster)
  {
    InputStream $in = null;
    int[] $result = null;
    try
    {
      OutputStream $out = _request("getAllClusterLogicalControlUnits", true);
      // The cluster number goes out as a 32-bit IDL long. The request must be fully written before
      // _invoke, which sends the buffer as it stands.
      $out.write_long(cluster);
      $in = _invoke($out);
      $result = rsPhysicalControlUnitDefinitionListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      // The retry passes the original cluster value, so the rebuilt request carries the same
      // argument as the first attempt.
      $result = getAllClusterLogicalControlUnits(cluster);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void addLogicalControlUnit(int value1, int value2, int value3, int value4, String text)
  {
    InputStream $in = null;
    try
    {
      // Five arguments go out in a fixed order, four 32-bit longs and then a string, and the
      // server reads them back in that order. Reordering these writes without changing the IDL
      // would make the server decode the wrong fields.
      OutputStream $out = _request("addLogicalControlUnit", true);
      $out.write_long(value1);
      $out.write_long(value2);
      $out.write_long(value3);
      $out.write_long(value4);
      $out.write_string(text);
      // Nothing is read from the reply, but it is still kept in $in so finally can release it. The
      // call returns only after the server has answered.
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      addLogicalControlUnit(value1, value2, value3, 
        value4, text);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  /**
   * Sends two 32-bit longs and waits for an empty reply; the caller learns of failure only through
   * a thrown exception.
   */
  public void removeLogicalControlUnit(int value1, int value2)
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("removeLogicalControlUnit", true);
      $out.write_long(value1);
      $out.write_long(value2);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      removeLogicalControlUnit(value1, value2);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public rsLogicalControlUnit getLogicalControlUnit(int index)
  {
    InputStream $in = null;
    rsLogicalControlUnit $result = null;
    try
    {
      OutputStream $out = _request("getLogicalControlUnit", true);
      $out.write_long(index);
      $in = _invoke($out);
      // The reply carries an rsLogicalControlUnit, which rsLogicalControlUnitHelper decodes from
      // the reply stream; the index went out as a 32-bit long.
      $result = rsLogicalControlUnitHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getLogicalControlUnit(index);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void updateRealControlUnit(rsRealControlUnit unit, int value, String text)
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("updateRealControlUnit", true);
      // The unit is marshalled first through its helper, then the int and the string. The server
      // expects the unit ahead of the other two values.
      rsRealControlUnitHelper.write($out, unit);
      $out.write_long(value);
      $out.write_string(text);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      updateRealControlUnit(unit, value, 
        text);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  /**
   * Removal keyed by a single 32-bit index; no result comes back.
   */
  public void removeRealControlUnit(int index)
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("removeRealControlUnit", true);
      $out.write_long(index);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      removeRealControlUnit(index);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String getSerialNumber()
  {
    InputStream $in = null;
    String $result = null;
    try
    {
      $in = _invoke(_request("getSerialNumber", true));
      // The result is one IDL string read straight from the reply, with no helper needed.
      $result = $in.read_string();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getSerialNumber();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public int getRealType()
  {
    InputStream $in = null;
    // $result starts at 0 only to satisfy definite assignment; the value returned comes from
    // read_long or from the retry.
    int $result = 0;
    try
    {
      $in = _invoke(_request("getRealType", true));
      $result = $in.read_long();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getRealType();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void scheduleTask(rsTaskManager manager, rsTask task, int value)
    throws rsPhysicalControlUnitScheduleException
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("scheduleTask", true);
      // Both object arguments are written through their own helpers before the int, matching the
      // operation's parameter order.
      rsTaskManagerHelper.write($out, manager);
      rsTaskHelper.write($out, task);
      $out.write_long(value);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      // This is the one user exception the operation declares. When the repository id matches, the
      // helper reads the exception from the reply stream and it is thrown as a checked
      // rsPhysicalControlUnitScheduleException; any other id becomes MARSHAL. The id must match
      // the server's string exactly, including the version suffix.
      if ($_id.equals("IDL:renroZo/rsPhysicalControlUnit/rsPhysicalControlUnitScheduleException:1.0")) {
        throw rsPhysicalControlUnitScheduleExceptionHelper.read($in);
      }
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      // The retry can throw rsPhysicalControlUnitScheduleException as well, and it reaches the
      // caller unchanged.
      scheduleTask(manager, task, value);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public boolean updateConnection(String text1, int value, String text2, String text3, String text4, String text5, String text6, String text7)
  {
    InputStream $in = null;
    boolean $result = false;
    try
    {
      // Eight arguments are marshalled strictly in parameter order, a string, a long and then six
      // strings; the boolean read from the reply is the server's answer.
      OutputStream $out = _request("updateConnection", true);
      $out.write_string(text1);
      $out.write_long(value);
      $out.write_string(text2);
      $out.write_string(text3);
      $out.write_string(text4);
      $out.write_string(text5);
      $out.write_string(text6);
      $out.write_string(text7);
      $in = _invoke($out);
      $result = $in.read_boolean();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = updateConnection(text1, value, text2, 
        text3, text4, 
        text5, text6, 
        text7);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public boolean updateConnection2(String text1, int value1, String text2, long number1, long number2, int value2, String text3, String text4, String text5, String text6, String text7)
  {
    InputStream $in = null;
    boolean $result = false;
    try
    {
      OutputStream $out = _request("updateConnection2", true);
      $out.write_string(text1);
      $out.write_long(value1);
      $out.write_string(text2);
      // write_ulonglong sends the Java long as an unsigned 64-bit value with its bit pattern kept,
      // so a negative Java value such as -1 arrives as the largest unsigned 64-bit number.
      $out.write_ulonglong(number1);
      $out.write_ulonglong(number2);
      $out.write_long(value2);
      $out.write_string(text3);
      $out.write_string(text4);
      $out.write_string(text5);
      $out.write_string(text6);
      $out.write_string(text7);
      $in = _invoke($out);
      $result = $in.read_boolean();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      // All eleven arguments are passed back unchanged, so the second attempt sends the same
      // values in the same order.
      $result = updateConnection2(text1, value1, text2, 
        number1, number2, value2, 
        text3, text4, text5, 
        text6, text7);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public boolean updateLogicalPaths(String text, int value1, int value2, int value3)
  {
    InputStream $in = null;
    boolean $result = false;
    try
    {
      // A string followed by three longs; the boolean from the reply is returned as it stands.
      OutputStream $out = _request("updateLogicalPaths", true);
      $out.write_string(text);
      $out.write_long(value1);
      $out.write_long(value2);
      $out.write_long(value3);
      $in = _invoke($out);
      $result = $in.read_boolean();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = updateLogicalPaths(text, value1, value2, value3);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String[] getConnections()
  {
    InputStream $in = null;
    String[] $result = null;
    try
    {
      $in = _invoke(_request("getConnections", true));
      // The string-list helper decodes the reply into a String array.
      $result = rsPhysicalControlUnitStringListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getConnections();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public int[] getConnectionTypes()
  {
    InputStream $in = null;
    int[] $result = null;
    try
    {
      $in = _invoke(_request("getConnectionTypes", true));
      // Unlike getAllSSIDs, this reply is decoded with the long-list helper. Each helper has to
      // match the sequence type the server writes, or the reply is misread.
      $result = rsPhysicalControlUnitLongListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getConnectionTypes();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String[] getConnectedDeviceSequenceNumbers()
  {
    InputStream $in = null;
    String[] $result = null;
    try
    {
      // Another string sequence, with the same reply handling as getConnections.
      $in = _invoke(_request("getConnectedDeviceSequenceNumbers", true));
      $result = rsPhysicalControlUnitStringListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getConnectedDeviceSequenceNumbers();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String[] getConnectedDeviceInformation()
  {
    InputStream $in = null;
    String[] $result = null;
    try
    {
      // Argument-free string-list query. No checked exception is declared, so any failure reaches
      // the caller as an unchecked CORBA exception.
      $in = _invoke(_request("getConnectedDeviceInformation", true));
      $result = rsPhysicalControlUnitStringListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getConnectedDeviceInformation();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public int[] getLogicalPathInformation()
  {
    InputStream $in = null;
    int[] $result = null;
    try
    {
      $in = _invoke(_request("getLogicalPathInformation", true));
      // Decodes the reply with the int-list helper. The same helper marshals int arrays in
      // queryPeerGroup, queryIIRsync and updatePaths, so its encoding serves both requests and
      // replies.
      $result = rsPhysicalControlUnitIntListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getLogicalPathInformation();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public int[] getPPRCLogicalPathInformation()
  {
    InputStream $in = null;
    int[] $result = null;
    try
    {
      // Same wire shape as getLogicalPathInformation under a different operation name, so only the
      // server-side handler differs.
      $in = _invoke(_request("getPPRCLogicalPathInformation", true));
      $result = rsPhysicalControlUnitIntListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getPPRCLogicalPathInformation();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void registerSequenceNumber(String text1, String text2)
  {
    InputStream $in = null;
    try
    {
      // Two strings sent in order; the empty reply is released by finally.
      OutputStream $out = _request("registerSequenceNumber", true);
      $out.write_string(text1);
      $out.write_string(text2);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      registerSequenceNumber(text1, text2);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void registerSequenceNumber2(String text1, long number, String text2, String text3)
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("registerSequenceNumber2", true);
      $out.write_string(text1);
      // The number is written as an unsigned 64-bit value between the first and second strings,
      // and the server reads it at that position.
      $out.write_ulonglong(number);
      $out.write_string(text2);
      $out.write_string(text3);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      registerSequenceNumber2(text1, number, 
        text2, text3);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String getSequenceNumber()
  {
    InputStream $in = null;
    String $result = null;
    try
    {
      // Reads one string from an argument-free request, the same shape as getSerialNumber.
      $in = _invoke(_request("getSequenceNumber", true));
      $result = $in.read_string();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getSequenceNumber();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String getSequenceNumberFromSAID(String said)
  {
    InputStream $in = null;
    String $result = null;
    try
    {
      OutputStream $out = _request("getSequenceNumberFromSAID", true);
      // The said argument is the only request field, written as an IDL string before invoking.
      $out.write_string(said);
      $in = _invoke($out);
      $result = $in.read_string();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getSequenceNumberFromSAID(said);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String getMachineType()
  {
    InputStream $in = null;
    String $result = null;
    try
    {
      // One string back from an argument-free request.
      $in = _invoke(_request("getMachineType", true));
      $result = $in.read_string();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getMachineType();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public org.omg.CORBA.Object getRealControlUnit(int index)
  {
    InputStream $in = null;
    org.omg.CORBA.Object $result = null;
    try
    {
      OutputStream $out = _request("getRealControlUnit", true);
      $out.write_long(index);
      $in = _invoke($out);
      // ObjectHelper reads a generic object reference, so the caller receives an untyped
      // org.omg.CORBA.Object and has to narrow it before using a specific interface.
      $result = ObjectHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getRealControlUnit(index);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String getRcuHaddr(int index)
  {
    InputStream $in = null;
    String $result = null;
    try
    {
      OutputStream $out = _request("getRcuHaddr", true);
      // Sends the index as a 32-bit long and returns the string the server replies with.
      $out.write_long(index);
      $in = _invoke($out);
      $result = $in.read_string();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getRcuHaddr(index);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void signalShutdown(int value)
  {
    InputStream $in = null;
    try
    {
      // Because _request is called with true, this notification still waits for the server's reply
      // before returning.
      OutputStream $out = _request("signalShutdown", true);
      $out.write_long(value);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      signalShutdown(value);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String[] getSwitchPorts(String text)
  {
    InputStream $in = null;
    String[] $result = null;
    try
    {
      OutputStream $out = _request("getSwitchPorts", true);
      // Sends one string and decodes a string sequence from the reply.
      $out.write_string(text);
      $in = _invoke($out);
      $result = rsPhysicalControlUnitStringListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getSwitchPorts(text);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public int getSSID(int index)
  {
    InputStream $in = null;
    int $result = 0;
    try
    {
      OutputStream $out = _request("getSSID", true);
      $out.write_long(index);
      $in = _invoke($out);
      // Returns the int the server sends for the given index; the 0 initialiser never reaches the
      // caller.
      $result = $in.read_long();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getSSID(index);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void removeConnections()
  {
    InputStream $in = null;
    try
    {
      // No arguments and no result: the request is built and sent in one expression, and the reply
      // is kept only so that finally can release it.
      $in = _invoke(_request("removeConnections", true));
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      removeConnections();
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void queryPeer(int value1, int value2)
  {
    InputStream $in = null;
    try
    {
      // Two 32-bit longs in order; the reply carries no data.
      OutputStream $out = _request("queryPeer", true);
      $out.write_long(value1);
      $out.write_long(value2);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      queryPeer(value1, value2);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void queryPeerGroup(int value, int[] values)
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("queryPeerGroup", true);
      $out.write_long(value);
      // The int array goes after the single long and is encoded by the int-list helper.
      rsPhysicalControlUnitIntListHelper.write($out, values);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      queryPeerGroup(value, values);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void requestRefresh()
  {
    InputStream $in = null;
    try
    {
      // Argument-free request with an empty reply.
      $in = _invoke(_request("requestRefresh", true));
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      requestRefresh();
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public boolean requestReset()
  {
    InputStream $in = null;
    boolean $result = false;
    try
    {
      $in = _invoke(_request("requestReset", true));
      // The false initialiser is replaced by the boolean from the reply or by the retry's result.
      $result = $in.read_boolean();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = requestReset();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void queryIIR(int value1, int value2)
  {
    InputStream $in = null;
    try
    {
      // Same two-long request layout as queryPeer, sent under the queryIIR operation name.
      OutputStream $out = _request("queryIIR", true);
      $out.write_long(value1);
      $out.write_long(value2);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      queryIIR(value1, value2);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public int queryIIRsync(int[] values1, int[] values2)
  {
    InputStream $in = null;
    int $result = 0;
    try
    {
      OutputStream $out = _request("queryIIRsync", true);
      // The two int arrays are marshalled back to back through the same helper, and the server
      // replies with a single 32-bit long.
      rsPhysicalControlUnitIntListHelper.write($out, values1);
      rsPhysicalControlUnitIntListHelper.write($out, values2);
      $in = _invoke($out);
      $result = $in.read_long();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = queryIIRsync(values1, values2);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public boolean updatePaths(String text, int value1, int value2, int value3, String[] texts, int[] values1, int[] values2, int[] values3, int[] values4)
  {
    InputStream $in = null;
    boolean $result = false;
    try
    {
      // Nine fields go out in order: a string, three longs, a string list and four int lists. The
      // four int arrays share one helper, so swapping two of them would still marshal without
      // error but would hand the server the wrong lists.
      OutputStream $out = _request("updatePaths", true);
      $out.write_string(text);
      $out.write_long(value1);
      $out.write_long(value2);
      $out.write_long(value3);
      rsPhysicalControlUnitStringListHelper.write($out, texts);
      rsPhysicalControlUnitIntListHelper.write($out, values1);
      rsPhysicalControlUnitIntListHelper.write($out, values2);
      rsPhysicalControlUnitIntListHelper.write($out, values3);
      rsPhysicalControlUnitIntListHelper.write($out, values4);
      $in = _invoke($out);
      $result = $in.read_boolean();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = updatePaths(text, value1, value2, 
        value3, texts, 
        values1, 
        values2, values3, 
        values4);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String[] getPaths(String text)
  {
    InputStream $in = null;
    String[] $result = null;
    try
    {
      // Sends one string and returns the string list from the reply.
      OutputStream $out = _request("getPaths", true);
      $out.write_string(text);
      $in = _invoke($out);
      $result = rsPhysicalControlUnitStringListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getPaths(text);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String[] identify(String text)
  {
    InputStream $in = null;
    String[] $result = null;
    try
    {
      // Same layout as getPaths: one string out, a string sequence back.
      OutputStream $out = _request("identify", true);
      $out.write_string(text);
      $in = _invoke($out);
      $result = rsPhysicalControlUnitStringListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = identify(text);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String[] getConnectedPaths(String text1, String text2)
  {
    InputStream $in = null;
    String[] $result = null;
    try
    {
      // Two strings go out in order and a string sequence comes back.
      OutputStream $out = _request("getConnectedPaths", true);
      $out.write_string(text1);
      $out.write_string(text2);
      $in = _invoke($out);
      $result = rsPhysicalControlUnitStringListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getConnectedPaths(text1, text2);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public int[] getPathGroups(String text, int value)
  {
    InputStream $in = null;
    int[] $result = null;
    try
    {
      OutputStream $out = _request("getPathGroups", true);
      // A string and then a long go out; the reply is decoded as an int list.
      $out.write_string(text);
      $out.write_long(value);
      $in = _invoke($out);
      $result = rsPhysicalControlUnitIntListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getPathGroups(text, value);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void assignAttributes(int value1, boolean flag1, boolean flag2, int value2, int value3, int value4, int value5)
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("assignAttributes", true);
      $out.write_long(value1);
      // The two booleans sit between the first long and the last four longs, each written as an
      // IDL boolean; their position must match the server's read order.
      $out.write_boolean(flag1);
      $out.write_boolean(flag2);
      $out.write_long(value2);
      $out.write_long(value3);
      $out.write_long(value4);
      $out.write_long(value5);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      assignAttributes(value1, flag1, flag2, 
        value2, value3, 
        value4, value5);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void emailFile(int value, String text1, String text2)
    throws rsPhysicalControlUnitScheduleException
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("emailFile", true);
      $out.write_long(value);
      $out.write_string(text1);
      $out.write_string(text2);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      // Uses the same mapping as scheduleTask: the declared schedule-exception id is decoded and
      // thrown, and any other id becomes MARSHAL.
      if ($_id.equals("IDL:renroZo/rsPhysicalControlUnit/rsPhysicalControlUnitScheduleException:1.0")) {
        throw rsPhysicalControlUnitScheduleExceptionHelper.read($in);
      }
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      emailFile(value, text1, text2);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void emailMessage(String text1, String text2)
    throws rsPhysicalControlUnitScheduleException
  {
    InputStream $in = null;
    try
    {
      // Two strings and the same declared exception as emailFile; that checked exception is the
      // only failure a caller is forced to handle.
      OutputStream $out = _request("emailMessage", true);
      $out.write_string(text1);
      $out.write_string(text2);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      if ($_id.equals("IDL:renroZo/rsPhysicalControlUnit/rsPhysicalControlUnitScheduleException:1.0")) {
        throw rsPhysicalControlUnitScheduleExceptionHelper.read($in);
      }
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      emailMessage(text1, text2);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String[] getFreeSwitchPorts(String text)
  {
    InputStream $in = null;
    String[] $result = null;
    try
    {
      // Same shape as getSwitchPorts under a different operation name.
      OutputStream $out = _request("getFreeSwitchPorts", true);
      $out.write_string(text);
      $in = _invoke($out);
      $result = rsPhysicalControlUnitStringListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getFreeSwitchPorts(text);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public int getNumberOfInterfaces()
  {
    InputStream $in = null;
    int $result = 0;
    try
    {
      // Reads one 32-bit long from an argument-free request.
      $in = _invoke(_request("getNumberOfInterfaces", true));
      $result = $in.read_long();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getNumberOfInterfaces();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public int getAgentVersionNumber(int value)
  {
    InputStream $in = null;
    int $result = 0;
    try
    {
      OutputStream $out = _request("getAgentVersionNumber", true);
      // Sends an int and returns an int; the Java int maps one-to-one onto the IDL long in both
      // directions.
      $out.write_long(value);
      $in = _invoke($out);
      $result = $in.read_long();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getAgentVersionNumber(value);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String getAgentVersionString(int value)
  {
    InputStream $in = null;
    String $result = null;
    try
    {
      // Takes the same argument as getAgentVersionNumber, but the reply is read as a string.
      OutputStream $out = _request("getAgentVersionString", true);
      $out.write_long(value);
      $in = _invoke($out);
      $result = $in.read_string();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getAgentVersionString(value);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public long[] getConnectedDevicesWWNNs()
  {
    InputStream $in = null;
    long[] $result = null;
    try
    {
      $in = _invoke(_request("getConnectedDevicesWWNNs", true));
      // The long-long list helper decodes the reply into a long array of 64-bit elements.
      $result = rsPhysicalControlUnitLongLongListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getConnectedDevicesWWNNs();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public long[] getConnectedDevicesWWPNs()
  {
    InputStream $in = null;
    long[] $result = null;
    try
    {
      // Same decoding as getConnectedDevicesWWNNs for a different operation.
      $in = _invoke(_request("getConnectedDevicesWWPNs", true));
      $result = rsPhysicalControlUnitLongLongListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getConnectedDevicesWWPNs();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public int[] getConnectionProtocols()
  {
    InputStream $in = null;
    int[] $result = null;
    try
    {
      // Int-list reply from an argument-free request.
      $in = _invoke(_request("getConnectionProtocols", true));
      $result = rsPhysicalControlUnitIntListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getConnectionProtocols();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public long getMachineWWNN()
  {
    InputStream $in = null;
    long $result = 0L;
    try
    {
      $in = _invoke(_request("getMachineWWNN", true));
      // read_ulonglong returns the unsigned 64-bit value in a signed Java long, so 2^63 arrives as
      // -9223372036854775808. Use Long.toUnsignedString or Long.compareUnsigned when showing or
      // ordering it.
      $result = $in.read_ulonglong();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getMachineWWNN();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String getMachineModel()
  {
    InputStream $in = null;
    String $result = null;
    try
    {
      $in = _invoke(_request("getMachineModel", true));
      $result = $in.read_string();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getMachineModel();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public boolean getPprcFeatureInstalled(int value)
  {
    InputStream $in = null;
    boolean $result = false;
    try
    {
      // Sends an int and returns the boolean from the reply; the three feature queries after it
      // share this layout and differ only in operation name.
      OutputStream $out = _request("getPprcFeatureInstalled", true);
      $out.write_long(value);
      $in = _invoke($out);
      $result = $in.read_boolean();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getPprcFeatureInstalled(value);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public boolean getInstantImageFeatureInstalled(int value)
  {
    InputStream $in = null;
    boolean $result = false;
    try
    {
      OutputStream $out = _request("getInstantImageFeatureInstalled", true);
      $out.write_long(value);
      $in = _invoke($out);
      $result = $in.read_boolean();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getInstantImageFeatureInstalled(value);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public boolean getPprcV2FeatureInstalled(int value)
  {
    InputStream $in = null;
    boolean $result = false;
    try
    {
      OutputStream $out = _request("getPprcV2FeatureInstalled", true);
      $out.write_long(value);
      $in = _invoke($out);
      $result = $in.read_boolean();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getPprcV2FeatureInstalled(value);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public boolean getFlcV2FeatureInstalled(int value)
  {
    InputStream $in = null;
    boolean $result = false;
    try
    {
      OutputStream $out = _request("getFlcV2FeatureInstalled", true);
      $out.write_long(value);
      $in = _invoke($out);
      $result = $in.read_boolean();
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getFlcV2FeatureInstalled(value);
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public wbCsBulkPath getBulkPathData()
  {
    InputStream $in = null;
    wbCsBulkPath $result = null;
    try
    {
      $in = _invoke(_request("getBulkPathData", true));
      // wbCsBulkPathHelper decodes the reply into a wbCsBulkPath value.
      $result = wbCsBulkPathHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getBulkPathData();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public String[] getwbCsAsyncPPRCInfo()
  {
    InputStream $in = null;
    String[] $result = null;
    try
    {
      // String-list reply. The operation name, with its lower-case prefix, must be sent exactly as
      // written.
      $in = _invoke(_request("getwbCsAsyncPPRCInfo", true));
      $result = rsPhysicalControlUnitStringListHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getwbCsAsyncPPRCInfo();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void queryAsyncPPRC()
  {
    InputStream $in = null;
    try
    {
      // Argument-free request with no result.
      $in = _invoke(_request("queryAsyncPPRC", true));
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      queryAsyncPPRC();
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void queryXDCSessionsAndDevices(int value)
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("queryXDCSessionsAndDevices", true);
      // Sends one long; nothing is read from the reply.
      $out.write_long(value);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      queryXDCSessionsAndDevices(value);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public void queryXDCIncrementStatus(int value)
  {
    InputStream $in = null;
    try
    {
      OutputStream $out = _request("queryXDCIncrementStatus", true);
      // Same layout as queryXDCSessionsAndDevices.
      $out.write_long(value);
      $in = _invoke($out);
      return;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      queryXDCIncrementStatus(value);
      return;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  public wbCsXDCIncrQueryInfo getXDCIncrQueryStruct()
  {
    InputStream $in = null;
    wbCsXDCIncrQueryInfo $result = null;
    try
    {
      $in = _invoke(_request("getXDCIncrQueryStruct", true));
      // Its helper decodes a wbCsXDCIncrQueryInfo from the reply.
      $result = wbCsXDCIncrQueryInfoHelper.read($in);
      return $result;
    }
    catch (ApplicationException ex)
    {
      $in = ex.getInputStream();
      String $_id = ex.getId();
      throw new MARSHAL($_id);
    }
    catch (RemarshalException ex)
    {
      $result = getXDCIncrQueryStruct();
      return $result;
    }
    finally
    {
      _releaseReply($in);
    }
  }
  
  /**
   * Repository ids this stub claims; the single entry names the rsPhysicalControlUnit IDL
   * interface at version 1.0, and _ids exposes it to the ORB.
   */
  private static String[] __ids = { "IDL:renroZo/rsPhysicalControlUnit:1.0" };
  
  public String[] _ids()
  {
    // Returns a copy so callers cannot change the shared static array that every stub instance
    // reads.
    return (String[])__ids.clone();
  }
  
  /**
   * Java deserialization hook. It reads the stringified reference that writeObject stored, turns
   * it back into a reference and adopts that reference's delegate, so the restored stub can make
   * calls again.
   */
  private void readObject(ObjectInputStream stream)
  {
    try
    {
      String str = stream.readUTF();
      // ORB.init() without arguments obtains the ORB that parses the stringified reference.
      org.omg.CORBA.Object obj = ORB.init().string_to_object(str);
      // The cast assumes the ORB returns an ObjectImpl. Only its delegate is kept, so this stub
      // takes over the reference instead of wrapping the returned object.
      Delegate delegate = ((ObjectImpl)obj)._get_delegate();
      _set_delegate(delegate);
    }
    catch (IOException ex) {}
  }
  
  /**
   * Serialises the stub as one UTF string holding its object reference, which readObject expects
   * to find as the first and only item.
   */
  private void writeObject(ObjectOutputStream stream)
  {
    try
    {
      // The stringified reference identifies the target object, so the restored stub points at the
      // same remote object.
      String str = ORB.init().object_to_string(this);
      stream.writeUTF(str);
    }
    catch (IOException ex) {}
  }
  
}
