/*
 * Forwards every rsLogicalControlUnit operation to a remote object through the stub's delegate.
 * Each method opens a request with a reply expected and writes its arguments with write_long,
 * write_string, write_boolean or a list helper. It then sends the request with _invoke and decodes
 * the result the same way. An ApplicationException is turned into a MARSHAL carrying its
 * repository id, and a RemarshalException makes the method call itself again with the same
 * arguments. The finally block releases whatever reply stream was obtained. readObject and
 * writeObject let the stub itself be serialized as a stringified object reference.
 */
package renroZo;

import renroZo.rsLogicalControlUnitPackage.rsLogicalControlUnitDoubleListHelper;
import renroZo.rsLogicalControlUnitPackage.rsLogicalControlUnitIntListHelper;
import renroZo.rsLogicalControlUnitPackage.rsLogicalControlUnitStringListArrayHelper;
import renroZo.rsLogicalControlUnitPackage.rsLogicalControlUnitStringListHelper;
import renroZo.rsLogicalControlUnitPackage.rsVolumeListHelper;

/**
 * Client-side CORBA stub for rsLogicalControlUnit: one logical subsystem and its volumes. Each operation writes its arguments in the order
 * that _rsLogicalControlUnitImplBase reads them and reads the reply the same way.
 */
public class _rsLogicalControlUnitStub extends org.omg.CORBA.portable.ObjectImpl implements renroZo.rsLogicalControlUnit
{
  /**
   * Creates a stub with no delegate; no operation can reach a remote object until _set_delegate
   * supplies one, as readObject does.
   */
  public _rsLogicalControlUnitStub ()
  {
  }

  /**
   * Binds the stub to a delegate that already refers to a remote object; every later request goes
   * through it.
   */
  public _rsLogicalControlUnitStub (org.omg.CORBA.portable.Delegate delegate)
  {
    super ();
    _set_delegate (delegate);
  }

  /**
   * Sends 16 values in a fixed order: one long, two strings, five longs, one string and seven
   * longs. The server reads them back by position. Nothing is returned, but the method still waits
   * for the reply.
   */
  public void addVolume (int volumeNumber, String versionNumber, String logicalSubsystemSerialNumber, int capacity, int numberOfTracks, int trackSize, int scsi, int volumeType, String volumeSerialNumber, int cluster, int state, int copyState, int iiState, int reserved, int colorIndex, int channel)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      // Passing true asks for a response, so _invoke does not return until the server answers or
      // the call fails.
      org.omg.CORBA.portable.OutputStream $out = _request ("addVolume", true);
      $out.write_long (volumeNumber);
      $out.write_string (versionNumber);
      $out.write_string (logicalSubsystemSerialNumber);
      $out.write_long (capacity);
      $out.write_long (numberOfTracks);
      $out.write_long (trackSize);
      $out.write_long (scsi);
      $out.write_long (volumeType);
      $out.write_string (volumeSerialNumber);
      $out.write_long (cluster);
      $out.write_long (state);
      $out.write_long (copyState);
      $out.write_long (iiState);
      $out.write_long (reserved);
      $out.write_long (colorIndex);
      $out.write_long (channel);
      // For a void operation the reply stream is kept only so finally can release it; nothing is
      // read from it.
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      // The exception's stream is stored so that finally releases it too. No user exception is
      // decoded in this stub, so any application exception is reported as MARSHAL.
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // A remarshal request is answered by repeating the whole call; the nested call writes a
      // fresh request, and this call returns when it does.
      addVolume (volumeNumber, versionNumber, logicalSubsystemSerialNumber, capacity, numberOfTracks, trackSize, scsi, volumeType, volumeSerialNumber, cluster, state, copyState, iiState, reserved, colorIndex, channel);
    } finally {
      // Runs on success, failure and retry alike; after a retry $in is still null, because _invoke
      // threw before assigning it.
      _releaseReply ($in);
    }
  } // addVolume

  /**
   * Writes the same 16 values as addVolume in the same order and appends UDID as a 17th string, so
   * the server must read one extra field at the end.
   */
  public void addVolumeUDID (int volumeNumber, String versionNumber, String logicalSubsystemSerialNumber, int capacity, int numberOfTracks, int trackSize, int scsi, int volumeType, String volumeSerialNumber, int cluster, int state, int copyState, int iiState, int reserved, int colorIndex, int channel, String UDID)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      // The operation name differs from addVolume, so the server treats the 17-value form as a
      // separate operation.
      org.omg.CORBA.portable.OutputStream $out = _request ("addVolumeUDID", true);
      $out.write_long (volumeNumber);
      $out.write_string (versionNumber);
      $out.write_string (logicalSubsystemSerialNumber);
      $out.write_long (capacity);
      $out.write_long (numberOfTracks);
      $out.write_long (trackSize);
      $out.write_long (scsi);
      $out.write_long (volumeType);
      $out.write_string (volumeSerialNumber);
      $out.write_long (cluster);
      $out.write_long (state);
      $out.write_long (copyState);
      $out.write_long (iiState);
      $out.write_long (reserved);
      $out.write_long (colorIndex);
      $out.write_long (channel);
      $out.write_string (UDID);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // The retry passes all 17 values again, UDID included.
      addVolumeUDID (volumeNumber, versionNumber, logicalSubsystemSerialNumber, capacity, numberOfTracks, trackSize, scsi, volumeType, volumeSerialNumber, cluster, state, copyState, iiState, reserved, colorIndex, channel, UDID);
    } finally {
      _releaseReply ($in);
    }
  } // addVolumeUDID

  /**
   * Sends the volume number as one IDL long and returns the single long the reply carries.
   */
  public int getVolumeState (int volumeNumber)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      // The name passed to _request selects the server method, so it must match the server's
      // spelling exactly.
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolumeState", true);
      $out.write_long (volumeNumber);
      $in = _invoke ($out);
      // Decoding happens inside the try, so a failure while reading still passes through finally
      // and releases the stream.
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVolumeState (volumeNumber);
    } finally {
      _releaseReply ($in);
    }
  } // getVolumeState

  /**
   * Same exchange as getVolumeState, one long out and one long in, under the operation name
   * getIIState.
   */
  public int getIIState (int volumeNumber)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getIIState", true);
      $out.write_long (volumeNumber);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getIIState (volumeNumber);
    } finally {
      _releaseReply ($in);
    }
  } // getIIState

  /**
   * Sends no arguments; the whole int array comes back in one reply, decoded by
   * rsLogicalControlUnitIntListHelper.
   */
  public int[] getVolumeStates ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolumeStates", true);
      $in = _invoke ($out);
      // The helper reads the entire array from the reply; the stub does not check its length
      // against any volume count.
      int[] $result = rsLogicalControlUnitIntListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVolumeStates ();
    } finally {
      _releaseReply ($in);
    }
  } // getVolumeStates

  /**
   * Another argument-free read of an int array; its layout is whatever the list helper reads.
   */
  public int[] getVolumeStateStatus ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolumeStateStatus", true);
      $in = _invoke ($out);
      int[] $result = rsLogicalControlUnitIntListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVolumeStateStatus ();
    } finally {
      _releaseReply ($in);
    }
  } // getVolumeStateStatus

  /**
   * Decodes its int array with the same helper as getVolumeStates, so the array length comes from
   * the reply, not from getNumberOfVolumes.
   */
  public int[] getVolumeIIStatus ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolumeIIStatus", true);
      $in = _invoke ($out);
      int[] $result = rsLogicalControlUnitIntListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVolumeIIStatus ();
    } finally {
      _releaseReply ($in);
    }
  } // getVolumeIIStatus

  /**
   * Writes the volume number before the title; the server reads them in that order and the call
   * returns nothing.
   */
  public void updateVolumeLabel (int volumeNumber, String volTitle)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updateVolumeLabel", true);
      $out.write_long (volumeNumber);
      $out.write_string (volTitle);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updateVolumeLabel (volumeNumber, volTitle);
    } finally {
      _releaseReply ($in);
    }
  } // updateVolumeLabel

  /**
   * Same shape as updateVolumeLabel: a long then a string, with an empty reply.
   */
  public void updateVolumeUDID (int volumeNumber, String udid)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updateVolumeUDID", true);
      $out.write_long (volumeNumber);
      $out.write_string (udid);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      updateVolumeUDID (volumeNumber, udid);
    } finally {
      _releaseReply ($in);
    }
  } // updateVolumeUDID

  /**
   * Writes 12 values: four longs, the script string, then seven longs ending with start and end.
   * Any reordering here must be matched on the reading side.
   */
  public void updateVolumeState (int volumeNumber, int state, int copyState, int iiState, String script, int scsi, int volumeType, int lss, int cluster, int xrcData, int start, int end)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("updateVolumeState", true);
      $out.write_long (volumeNumber);
      $out.write_long (state);
      $out.write_long (copyState);
      $out.write_long (iiState);
      $out.write_string (script);
      $out.write_long (scsi);
      $out.write_long (volumeType);
      $out.write_long (lss);
      $out.write_long (cluster);
      $out.write_long (xrcData);
      $out.write_long (start);
      $out.write_long (end);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // All 12 values are written again on retry.
      updateVolumeState (volumeNumber, state, copyState, iiState, script, scsi, volumeType, lss, cluster, xrcData, start, end);
    } finally {
      _releaseReply ($in);
    }
  } // updateVolumeState

  /**
   * Takes no arguments and returns the single long the reply carries; each call is a separate
   * round trip.
   */
  public int getLogicalAddress ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getLogicalAddress", true);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getLogicalAddress ();
    } finally {
      _releaseReply ($in);
    }
  } // getLogicalAddress

  /**
   * Returns the count from this call's reply; nothing is cached in the stub, so each call asks the
   * server again.
   */
  public int getNumberOfVolumes ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getNumberOfVolumes", true);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getNumberOfVolumes ();
    } finally {
      _releaseReply ($in);
    }
  } // getNumberOfVolumes

  /**
   * Reads the reply with ObjectHelper, giving an untyped object reference that this method does
   * not narrow; getVolumeRefs returns typed references instead.
   */
  public org.omg.CORBA.Object getVolume (int volumeIndex)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolume", true);
      $out.write_long (volumeIndex);
      $in = _invoke ($out);
      org.omg.CORBA.Object $result = org.omg.CORBA.ObjectHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVolume (volumeIndex);
    } finally {
      _releaseReply ($in);
    }
  } // getVolume

  /**
   * Argument-free read of one long under the name getLogicalControlUnitType.
   */
  public int getLogicalControlUnitType ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getLogicalControlUnitType", true);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getLogicalControlUnitType ();
    } finally {
      _releaseReply ($in);
    }
  } // getLogicalControlUnitType

  /**
   * Same exchange as getLogicalControlUnitType; only the operation name string differs, and it
   * alone selects the server method.
   */
  public int getLogicalControlUnitState ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getLogicalControlUnitState", true);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getLogicalControlUnitState ();
    } finally {
      _releaseReply ($in);
    }
  } // getLogicalControlUnitState

  /**
   * One long comes back from an empty request; a MARSHAL here may come from an application
   * exception as well as from bad data.
   */
  public int getLogicalControlUnitCopyState ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getLogicalControlUnitCopyState", true);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getLogicalControlUnitCopyState ();
    } finally {
      _releaseReply ($in);
    }
  } // getLogicalControlUnitCopyState

  /**
   * Another argument-free unit-level read; like the others, a remarshal repeats the whole request.
   */
  public int getLogicalControlUnitIIState ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getLogicalControlUnitIIState", true);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getLogicalControlUnitIIState ();
    } finally {
      _releaseReply ($in);
    }
  } // getLogicalControlUnitIIState

  /**
   * Carries no arguments, so the result depends only on which remote object this stub refers to.
   */
  public int getClusterNumber ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getClusterNumber", true);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getClusterNumber ();
    } finally {
      _releaseReply ($in);
    }
  } // getClusterNumber

  /**
   * The only argument-free operation here whose scalar result is a string, read with read_string.
   */
  public String getRankSerialNumber ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getRankSerialNumber", true);
      $in = _invoke ($out);
      String $result = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getRankSerialNumber ();
    } finally {
      _releaseReply ($in);
    }
  } // getRankSerialNumber

  /**
   * Reads one long; the name getSSID is sent exactly as written.
   */
  public int getSSID ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getSSID", true);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getSSID ();
    } finally {
      _releaseReply ($in);
    }
  } // getSSID

  /**
   * Sends the client's version string as the only argument and returns the long the server answers
   * with, unchanged.
   */
  public int identify (String clientVersionNumber)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("identify", true);
      $out.write_string (clientVersionNumber);
      $in = _invoke ($out);
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return identify (clientVersionNumber);
    } finally {
      _releaseReply ($in);
    }
  } // identify

  /**
   * Writes the whole volume number array with the int list helper; the reply is empty.
   */
  public void assignInitialAttributes (int[] volumeNumbers)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("assignInitialAttributes", true);
      // The array goes out as a single list value; this method writes no longs of its own.
      rsLogicalControlUnitIntListHelper.write ($out, volumeNumbers);
      $in = _invoke ($out);
      return;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      assignInitialAttributes (volumeNumbers);
    } finally {
      _releaseReply ($in);
    }
  } // assignInitialAttributes

  /**
   * Writes the two flags with write_boolean before the four longs and reads a single boolean
   * result back.
   */
  public boolean assignAttributes (boolean tooManyPairs, boolean tooManyVolumes, int scsiID, int volumeNumber, int volumeType, int lssNumber)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("assignAttributes", true);
      $out.write_boolean (tooManyPairs);
      $out.write_boolean (tooManyVolumes);
      $out.write_long (scsiID);
      $out.write_long (volumeNumber);
      $out.write_long (volumeType);
      $out.write_long (lssNumber);
      $in = _invoke ($out);
      boolean $result = $in.read_boolean ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // A retry resends all six values as they were passed in.
      return assignAttributes (tooManyPairs, tooManyVolumes, scsiID, volumeNumber, volumeType, lssNumber);
    } finally {
      _releaseReply ($in);
    }
  } // assignAttributes

  /**
   * Argument-free read of an int array through rsLogicalControlUnitIntListHelper.
   */
  public int[] getAttributes ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getAttributes", true);
      $in = _invoke ($out);
      int[] $result = rsLogicalControlUnitIntListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getAttributes ();
    } finally {
      _releaseReply ($in);
    }
  } // getAttributes

  /**
   * Decodes the reply with the string list helper rather than the int one; using the wrong helper
   * would misread the stream.
   */
  public String[] getVolumeNames ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolumeNames", true);
      $in = _invoke ($out);
      String[] $result = rsLogicalControlUnitStringListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVolumeNames ();
    } finally {
      _releaseReply ($in);
    }
  } // getVolumeNames

  /**
   * Int array counterpart of getVolumeNames, fetched in its own round trip.
   */
  public int[] getVolumeNumbers ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolumeNumbers", true);
      $in = _invoke ($out);
      int[] $result = rsLogicalControlUnitIntListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVolumeNumbers ();
    } finally {
      _releaseReply ($in);
    }
  } // getVolumeNumbers

  /**
   * Another argument-free string array read; each list operation is independent and takes its own
   * request.
   */
  public String[] getInitialVolumeLabels ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getInitialVolumeLabels", true);
      $in = _invoke ($out);
      String[] $result = rsLogicalControlUnitStringListHelper.read ($in);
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

  /**
   * An int array read of the same kind as the string array from getInitialVolumeLabels, decoded by
   * the int list helper.
   */
  public int[] getInitialVolumeInformation ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getInitialVolumeInformation", true);
      $in = _invoke ($out);
      int[] $result = rsLogicalControlUnitIntListHelper.read ($in);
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

  /**
   * Decodes a list of rsVolume references with rsVolumeListHelper, so unlike getVolume the caller
   * receives typed references.
   */
  public rsVolume[] getVolumeRefs ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolumeRefs", true);
      $in = _invoke ($out);
      rsVolume[] $result = rsVolumeListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVolumeRefs ();
    } finally {
      _releaseReply ($in);
    }
  } // getVolumeRefs

  /**
   * Argument-free int array read under the name getIITracks.
   */
  public int[] getIITracks ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getIITracks", true);
      $in = _invoke ($out);
      int[] $result = rsLogicalControlUnitIntListHelper.read ($in);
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

  /**
   * Same exchange as getIITracks, under the name getXrcState.
   */
  public int[] getXrcState ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getXrcState", true);
      $in = _invoke ($out);
      int[] $result = rsLogicalControlUnitIntListHelper.read ($in);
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

  /**
   * Reads a string array with the string list helper.
   */
  public String[] getUDIDList ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getUDIDList", true);
      $in = _invoke ($out);
      String[] $result = rsLogicalControlUnitStringListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getUDIDList ();
    } finally {
      _releaseReply ($in);
    }
  } // getUDIDList

  /**
   * Writes the group's volume numbers with the int list helper and reads back one long.
   */
  public int monitorGroup (int[] groupVolumeNumberList)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("monitorGroup", true);
      rsLogicalControlUnitIntListHelper.write ($out, groupVolumeNumberList);
      $in = _invoke ($out);
      // The whole group goes out in one request and one long comes back, whatever the group's
      // size.
      int $result = $in.read_long ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return monitorGroup (groupVolumeNumberList);
    } finally {
      _releaseReply ($in);
    }
  } // monitorGroup

  /**
   * Writes the int array first, then the two date-time strings as given, with no parsing here. The
   * reply is decoded as a double array by rsLogicalControlUnitDoubleListHelper, the only double
   * result in this stub.
   */
  public double[] monitorGroup2 (int[] vector, String oldDateTime, String newDateTime)
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("monitorGroup2", true);
      rsLogicalControlUnitIntListHelper.write ($out, vector);
      $out.write_string (oldDateTime);
      $out.write_string (newDateTime);
      $in = _invoke ($out);
      double[] $result = rsLogicalControlUnitDoubleListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // A retry resends the same array and both strings.
      return monitorGroup2 (vector, oldDateTime, newDateTime);
    } finally {
      _releaseReply ($in);
    }
  } // monitorGroup2

  /**
   * String array read with no arguments.
   */
  public String[] getVolumePeers ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getVolumePeers", true);
      $in = _invoke ($out);
      String[] $result = rsLogicalControlUnitStringListHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getVolumePeers ();
    } finally {
      _releaseReply ($in);
    }
  } // getVolumePeers

  /**
   * Returns a list of string lists, decoded in one piece by
   * rsLogicalControlUnitStringListArrayHelper, so every inner array arrives with the same call.
   */
  public String[][] getBulkFLCPeerInfo ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getBulkFLCPeerInfo", true);
      $in = _invoke ($out);
      String[][] $result = rsLogicalControlUnitStringListArrayHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getBulkFLCPeerInfo ();
    } finally {
      _releaseReply ($in);
    }
  } // getBulkFLCPeerInfo

  /**
   * Same nested string array decoding as getBulkFLCPeerInfo under a different operation name.
   */
  public String[][] getBulkPPRCPeerInfo ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getBulkPPRCPeerInfo", true);
      $in = _invoke ($out);
      String[][] $result = rsLogicalControlUnitStringListArrayHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getBulkPPRCPeerInfo ();
    } finally {
      _releaseReply ($in);
    }
  } // getBulkPPRCPeerInfo

  /**
   * Third nested string array read; all rows arrive in one reply.
   */
  public String[][] getBulkVolumeStates ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      org.omg.CORBA.portable.OutputStream $out = _request ("getBulkVolumeStates", true);
      $in = _invoke ($out);
      String[][] $result = rsLogicalControlUnitStringListArrayHelper.read ($in);
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      String _id = $ex.getId ();
      throw new org.omg.CORBA.MARSHAL (_id);
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getBulkVolumeStates ();
    } finally {
      _releaseReply ($in);
    }
  } // getBulkVolumeStates

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:renroZo/rsLogicalControlUnit:1.0"};

  /**
   * Returns a copy of the repository id list so callers cannot alter the shared static array.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  /**
   * Restores a stub from the string written by writeObject. string_to_object rebuilds the
   * reference on the process's singleton ORB, and its delegate is copied into this stub, since the
   * stream does not carry one.
   */
  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
    String str = s.readUTF ();
    // The cast expects the ORB to return an ObjectImpl, which gives access to its delegate.
    org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init ().string_to_object (str);
    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
    // The delegate is installed last, so the stub stays without one if any earlier step throws.
    _set_delegate (delegate);
  }

  /**
   * Writes the reference as the ORB's string form with writeUTF, which readObject must read back
   * with readUTF. writeUTF fails with UTFDataFormatException if the encoded string exceeds 65535
   * bytes.
   */
  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
    String str = org.omg.CORBA.ORB.init ().object_to_string (this);
    s.writeUTF (str);
  }
} // class _rsLogicalControlUnitStub
