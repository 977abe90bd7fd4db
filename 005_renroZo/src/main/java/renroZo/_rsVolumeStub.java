/*
 * Turns each call on a volume into a remote request through the delegate inherited from
 * ObjectImpl, and turns the reply back into a Java value. Every operation follows one pattern:
 * open a request named after the method with a reply expected, write any argument, invoke, decode
 * the reply, and release the reply stream in finally. Getters return a string, a 32-bit CORBA long
 * as an int, or a list read by rsVolumeIntListHelper or rsVolumeStringListHelper. setVolumeLabel
 * is the only operation that sends an argument and the only one with no result. A delegate must be
 * set before any call, either by the constructor or by Java deserialization, which rebuilds it
 * from a stringified object reference.
 */
package renroZo;

/**
 * Client-side CORBA stub for rsVolume: one volume. Each operation writes its arguments in the order
 * that _rsVolumeImplBase reads them and reads the reply the same way.
 */
public class _rsVolumeStub extends org.omg.CORBA.portable.ObjectImpl implements renroZo.rsVolume
{
  /**
   * Leaves the stub without a delegate, so remote calls cannot work until _set_delegate is called,
   * either directly or through readObject.
   */
  public _rsVolumeStub ()
  {
  }

  /**
   * Used when a delegate already exists; it carries the connection and target object that every
   * later _request and _invoke goes through.
   */
  public _rsVolumeStub (org.omg.CORBA.portable.Delegate delegate)
  {
    super ();
    _set_delegate (delegate);
  }

  public String getVolser ()
  {
    // Stays null if _request or _invoke throws before a reply arrives, so the finally block may
    // release a null stream.
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      // The operation name must match the name the server dispatches on exactly, and true asks for
      // a reply rather than a one-way send.
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolser", true);
      // Sends the request and blocks until the reply stream comes back, or throws one of the two
      // exceptions handled below.
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      // Storing the exception's stream in $in makes the finally block release that stream too.
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // The ORB asks for the request to be built and sent again, for example after a forward, so
      // the method calls itself and returns that retry's result.
      return getVolser ();
    } finally {
      // Runs on success, on failure and after a retry returns, handing the reply stream back to
      // the ORB.
      _releaseReply ($in);
    }
  } // getVolser

  public int getVolumeNumber ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolumeNumber", true);
      $in = _invoke ($out);
      // read_long decodes a 4-byte CORBA long, which maps directly onto a Java int with no
      // widening.
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVolumeNumber ();
    } finally {
      _releaseReply ($in);
    }
  } // getVolumeNumber

  public int getVolumeState ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolumeState", true);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVolumeState ();
    } finally {
      _releaseReply ($in);
    }
  } // getVolumeState

  public int getIIState ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getIIState", true);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getIIState ();
    } finally {
      _releaseReply ($in);
    }
  } // getIIState

  /**
   * getAllStates and getAllStates_1 are separate remote operations: this one returns an int list,
   * and the other returns a string list under its own request name.
   */
  public int[] getAllStates ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAllStates", true);
      $in = _invoke ($out);
      // The list is decoded by the helper rather than by a single primitive read, so its format is
      // whatever rsVolumeIntListHelper reads.
      int[] $result = rsVolumeIntListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAllStates ();
    } finally {
      _releaseReply ($in);
    }
  } // getAllStates

  public int getVolumeCapacity ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolumeCapacity", true);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVolumeCapacity ();
    } finally {
      _releaseReply ($in);
    }
  } // getVolumeCapacity

  public int getVolumeType ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolumeType", true);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVolumeType ();
    } finally {
      _releaseReply ($in);
    }
  } // getVolumeType

  public String getSecondarySequenceNumber ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getSecondarySequenceNumber", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getSecondarySequenceNumber ();
    } finally {
      _releaseReply ($in);
    }
  } // getSecondarySequenceNumber

  public String[] getPeerInformation ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getPeerInformation", true);
      $in = _invoke ($out);
      // Like the other list getters, this reads the reply with the shared
      // rsVolumeStringListHelper, so a change to that sequence type affects every string list
      // operation here.
      String[] $result = rsVolumeStringListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getPeerInformation ();
    } finally {
      _releaseReply ($in);
    }
  } // getPeerInformation

  public String getVolumeLabel ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolumeLabel", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVolumeLabel ();
    } finally {
      _releaseReply ($in);
    }
  } // getVolumeLabel

  /**
   * Unlike the getters, this reply carries no body; success is shown only by _invoke returning
   * normally.
   */
  public void setVolumeLabel (String volumeLabel)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("setVolumeLabel", true);
      // The argument has to be written after _request and before _invoke, because _invoke sends
      // whatever the output stream holds at that point.
      $out.write_string (volumeLabel);
      $in = _invoke ($out);
      // The reply stream is assigned but never read; it is still released in finally.
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // The retry writes the same label again into a fresh request; because the method returns
      // void, control then falls through to finally.
      setVolumeLabel (volumeLabel);
    } finally {
      _releaseReply ($in);
    }
  } // setVolumeLabel

  public int[] getInitialVolumeInformation ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getInitialVolumeInformation", true);
      $in = _invoke ($out);
      int[] $result = rsVolumeIntListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getInitialVolumeInformation ();
    } finally {
      _releaseReply ($in);
    }
  } // getInitialVolumeInformation

  public String[] getInitialVolumeLabels ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getInitialVolumeLabels", true);
      $in = _invoke ($out);
      String[] $result = rsVolumeStringListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getInitialVolumeLabels ();
    } finally {
      _releaseReply ($in);
    }
  } // getInitialVolumeLabels

  public int getXrcState ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getXrcState", true);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getXrcState ();
    } finally {
      _releaseReply ($in);
    }
  } // getXrcState

  public int getIITracks ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getIITracks", true);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getIITracks ();
    } finally {
      _releaseReply ($in);
    }
  } // getIITracks

  public String getUDID ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getUDID", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getUDID ();
    } finally {
      _releaseReply ($in);
    }
  } // getUDID

  public String[] getFLCPeerInfo ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getFLCPeerInfo", true);
      $in = _invoke ($out);
      String[] $result = rsVolumeStringListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getFLCPeerInfo ();
    } finally {
      _releaseReply ($in);
    }
  } // getFLCPeerInfo

  public String[] getPPRCPeerInfo ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getPPRCPeerInfo", true);
      $in = _invoke ($out);
      String[] $result = rsVolumeStringListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getPPRCPeerInfo ();
    } finally {
      _releaseReply ($in);
    }
  } // getPPRCPeerInfo

  /**
   * The _1 suffix is part of the operation name sent on the wire, so the server must register it
   * under exactly this name.
   */
  public String[] getAllStates_1 ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      // The request name includes the _1 suffix, keeping this call distinct from the int list
      // getAllStates.
      org.omg.CORBA.portable.OutputStream $out = _request ("getAllStates_1", true);
      $in = _invoke ($out);
      String[] $result = rsVolumeStringListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAllStates_1 ();
    } finally {
      _releaseReply ($in);
    }
  } // getAllStates_1

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:renroZo/rsVolume:1.0"};

  /**
   * Returns the repository ids the ORB uses for type checks such as is_a on this reference.
   */
  public String[] _ids ()
  {
    // A clone is returned so that callers cannot change the shared static array that all stubs
    // read.
    return (String[])__ids.clone ();
  }

  /**
   * Java deserialization hook: the stream holds only a stringified object reference, which is
   * turned back into a live reference here.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
    String str = s.readUTF ();
    // ORB.init with no arguments returns the process-wide singleton ORB, so the rebuilt reference
    // is bound to that ORB.
    org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init ().string_to_object (str);
    // Only the delegate is taken from the new reference, so this stub talks to the same remote
    // object without being replaced by a new one.
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
    _set_delegate (delegate);
  }

  /**
   * Serializes the stub as its stringified object reference in place of its fields, which is the
   * form readObject expects.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
    String str = org.omg.CORBA.ORB.init ().object_to_string (this);
    // writeUTF fails with UTFDataFormatException if the encoded reference is longer than 65535
    // bytes.
    s.writeUTF (str);
  }
} // class _rsVolumeStub
