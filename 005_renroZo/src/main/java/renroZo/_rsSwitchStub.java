/*
 * Turns each rsSwitch call into a two-way CORBA request sent through the delegate inherited from
 * ObjectImpl, and turns the reply back into a Java value. Every operation follows one sequence:
 * open a request named after the operation, write any arguments, invoke, read the result, and hand
 * the reply stream back in a finally block. An application exception reported by the server is
 * rethrown as org.omg.CORBA.MARSHAL carrying its repository id, and a RemarshalException makes the
 * method call itself again with the same arguments. The stub needs a delegate before any operation
 * runs; the second constructor or readObject supplies one.
 */
package renroZo;

import renroZo.rsSwitchPackage.rsSwitchStringListHelper;

/**
 * Client-side CORBA stub for rsSwitch: one switch. Each operation writes its arguments in the order
 * that _rsSwitchImplBase reads them and reads the reply the same way.
 */
public class _rsSwitchStub extends org.omg.CORBA.portable.ObjectImpl implements renroZo.rsSwitch
{
  /**
   * Leaves the delegate unset, so ObjectImpl refuses requests until _set_delegate is called;
   * readObject does that when a serialized stub is restored.
   */
  public _rsSwitchStub ()
  {
  }

  public _rsSwitchStub (org.omg.CORBA.portable.Delegate delegate)
  {
    super ();
    // Binds the stub to the ORB-supplied delegate that carries the target object reference; every
    // _request, _invoke and _releaseReply below is routed through it.
    _set_delegate (delegate);
  }

  public String getSequenceNumber ()
  {
    // Starts as null so the finally block has something to pass even when _invoke throws before
    // any reply exists; a null reply handed to _releaseReply does nothing.
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      // The name string is what the server dispatches on, so it must match the operation exactly;
      // true marks the request as two-way, so _invoke waits for the reply.
      org.omg.CORBA.portable.OutputStream $out = _request ("getSequenceNumber", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      // Storing the exception's stream in $in lets finally release it as well. These methods
      // declare no checked exceptions, so the repository id of whatever the server raised becomes
      // the message of an unchecked MARSHAL.
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // The ORB signals that the request must be marshalled again, for example after a location
      // forward; the method simply calls itself and returns that call's result.
      return getSequenceNumber ();
    } finally {
      _releaseReply ($in);
    }
  } // getSequenceNumber

  public String getManufacturer ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getManufacturer", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getManufacturer ();
    } finally {
      _releaseReply ($in);
    }
  } // getManufacturer

  public String getModelNumber ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getModelNumber", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getModelNumber ();
    } finally {
      _releaseReply ($in);
    }
  } // getModelNumber

  public String getMachineType ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getMachineType", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getMachineType ();
    } finally {
      _releaseReply ($in);
    }
  } // getMachineType

  public int getProtocol ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getProtocol", true);
      $in = _invoke ($out);
      // read_long reads a 32-bit CORBA long, which maps directly onto Java int.
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getProtocol ();
    } finally {
      _releaseReply ($in);
    }
  } // getProtocol

  public void connectPhysicalControlUnit (String rcuLpar)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("connectPhysicalControlUnit", true);
      $out.write_string (rcuLpar);
      $in = _invoke ($out);
      // Nothing is read for a void operation, but returning still runs finally so the reply stream
      // is released.
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // After the retry returns, control leaves the catch, finally releases $in (still null
      // because _invoke threw), and the method returns normally.
      connectPhysicalControlUnit (rcuLpar);
    } finally {
      _releaseReply ($in);
    }
  } // connectPhysicalControlUnit

  public void disconnectPhysicalControlUnit (String rcuLpar)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("disconnectPhysicalControlUnit", true);
      $out.write_string (rcuLpar);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      disconnectPhysicalControlUnit (rcuLpar);
    } finally {
      _releaseReply ($in);
    }
  } // disconnectPhysicalControlUnit

  public String[] getConnectedPhysicalControlUnits ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getConnectedPhysicalControlUnits", true);
      $in = _invoke ($out);
      // rsSwitchStringListHelper decodes the reply body into the String array returned to the
      // caller.
      String[] $result = rsSwitchStringListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getConnectedPhysicalControlUnits ();
    } finally {
      _releaseReply ($in);
    }
  } // getConnectedPhysicalControlUnits

  public boolean checkConnection (String rcuLpar)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("checkConnection", true);
      $out.write_string (rcuLpar);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return checkConnection (rcuLpar);
    } finally {
      _releaseReply ($in);
    }
  } // checkConnection

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:renroZo/rsSwitch:1.0"};

  /**
   * __ids holds the one repository id this stub claims; a copy of the array is returned so callers
   * cannot alter the shared static one.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Java deserialization rebuilds the reference from the stringified IOR that writeObject stored,
   * using the ORB from ORB.init(), then adopts that object's delegate so requests work again.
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
} // class _rsSwitchStub
