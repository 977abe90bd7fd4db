package renroZo;

import renroZo.rsTaskPackage.rsTaskIntListHelper;
import renroZo.rsTaskPackage.rsTaskStartedTaskException;
import renroZo.rsTaskPackage.rsTaskStartedTaskExceptionHelper;
import renroZo.rsTaskPackage.rsTaskStringListHelper;
import renroZo.rsTaskPackage.rsTaskTargetException;
import renroZo.rsTaskPackage.rsTaskTargetExceptionHelper;

/**
 * Class _rsTaskStub
 * Interface to control and monitor a remote copy function
 *Generated from IDL interface "rsTask" */

public class _rsTaskStub
        extends org.omg.CORBA.portable.ObjectImpl
        implements rsTask
{
  /**
   * This constructor leaves the delegate unset. A delegate must be attached, for example by
   * readObject or by a narrow helper, before any operation is invoked.
   */
  public _rsTaskStub () {}

  public _rsTaskStub (org.omg.CORBA.portable.Delegate delegate) {
    super();
    // All remote calls go through this delegate, so it must be set before the first _request.
    _set_delegate(delegate);
  }

  /**
   *Operation void defineSource(string, long, IntList, long)
   * Set the remote copy source and Fixed Block Architecture Access Arguments.
   * The specified source name must exist and contain the source volumes
   * specified.
   *Raises (org.omg.CORBA.SystemException)
   * Various errors can occur in following calls. These includes ORB and 
   * subsystem errors.  It is the developers responsibility to catch these
   * errors.
   *@param sourceName the name of the source group 
   * @param ssid SSID of the source volumes for TSO and PPRC.
   * @param volumes set of volumes defining source   
   * @param units  Operation mode of this remote copy function and the operation
   * it is to perform.*/
  public void defineSource (String sourceName, 
    int ssid, 
    int volumes[], 
    int units)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      // The second argument true marks a two-way call, so _invoke waits for the reply. The writes
      // that follow must stay in the IDL parameter order: string, long, IntList, long. The server
      // reads them positionally.
      org.omg.CORBA.portable.OutputStream _output = _request ("defineSource", true);
      _output.write_string (sourceName);
      // CORBA long is 32 bits, which matches a Java int exactly.
      _output.write_long (ssid);
      // The IntList helper writes the array as a CORBA sequence, with a length followed by the
      // elements.
      rsTaskIntListHelper.write (_output, volumes);
      _output.write_long (units);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      // The reply stream is kept in _input even though it is not read further. This lets the
      // finally block hand it back to the ORB.
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      // This operation declares no user exceptions, so any application exception from the server
      // becomes a MARSHAL system exception. The exception's repository id is used as the message.
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      // On a RemarshalException the ORB asks for the whole request to be rebuilt, for example
      // after a location forward. The method calls itself with the same arguments and writes them
      // again. There is no retry limit, so an ORB that keeps forwarding keeps recursing. In void
      // methods the retry's return ends the call once the finally block runs.
      defineSource (sourceName, ssid, volumes, units     );
    } finally {
      // This runs on every path, including success, the exception paths and after the remarshal
      // retry. _input is still null here if _invoke itself threw.
      _releaseReply (_input);
    }
  }

  /**
   *Operation void defineSource2(string, unsigned long long, long, IntList, long)
   * Set the remote copy source.
   * This definition allows for systems with more than 65535 prossible unique
   * LUNs.
   * <p>
   * The source must be e-pair enabled.
   * <p>
   * @param sourceName the name of the source group 
   * @param wwnn the 64bit WWNN of the source volumes for PPRC.
   * @param ssidMode the two byte SSID for the source volumes and an access mode  
   * @param volumes files the file system is defined to have.
   * Each file specified as a continuous list of source volumes
   * separated by atleast one -1.
   * &lt;starting lun&gt; [ ...&lt;ending lun&gt;] [ -1 &lt;starting lun&gt; 
   * [..&lt;ending lun&gt;] ]
   * @param ioSpeedFactor weighting to be used for this source.*/
  public void defineSource2 (String sourceName, 
    long wwnn, 
    int ssidMode, 
    int volumes[], 
    int ioSpeedFactor)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      // The parameters are written in IDL order: string, unsigned long long, long, IntList, long.
      // Changing the order here without changing the IDL would make the server read wrong values.
      org.omg.CORBA.portable.OutputStream _output = _request ("defineSource2", true);
      _output.write_string (sourceName);
      // CORBA unsigned long long maps to a signed Java long with the same 64 bits. A WWNN at or
      // above 2^63 is passed as a negative Java value. For example, the bit pattern
      // 0x8000000000000000 appears as -9223372036854775808. The bits on the wire are unchanged.
      _output.write_ulonglong (wwnn);
      _output.write_long (ssidMode);
      // The volume list is sent unchanged, and any -1 separators in it are sent as ordinary
      // elements. Grouping runs of LUNs is left to the server. For example, {10, 11, 12, -1, 20}
      // describes two runs.
      rsTaskIntListHelper.write (_output, volumes);
      _output.write_long (ioSpeedFactor);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      defineSource2 (sourceName, wwnn, ssidMode, volumes, ioSpeedFactor     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void defineTarget(string, long, IntList, long)
   * Set the remote copy target and Fixed Block Architecture Access Arguments.
   * The specified target name must exist and contain the target volumes
   * specified.
   *@param targetSetName the name of the target group 
   * @param ssid SSID of the target volumes for TSO and PPRC.
   * @param volumes set of volumes defining target  and validators
   * @param accessMode  Access mode of this remote copy target*/
  public void defineTarget (String targetSetName, 
    int ssid, 
    int volumes[], 
    int accessMode)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("defineTarget", true);
      _output.write_string (targetSetName);
      _output.write_long (ssid);
      rsTaskIntListHelper.write (_output, volumes);
      _output.write_long (accessMode);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      defineTarget (targetSetName, ssid, volumes, accessMode     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void defineTarget2(string, unsigned long long, long, IntList, long)
   * Set the remote copy target.
   * This definition allows for systems with more than 65535 possible unique
   * LUNs.
   * <p>
   * The source must be e-pair enabled.
   * <p>
   * @param targetSetName the name of the target group 
   * @param wwnn the 64bit WWNN of the target volumes for PPRC.
   * @param ssid the two byte SSID for the target volumes
   * @param volumes set of volumes defining target utilization.
   *                Each file specified as a continuous list of source volumes
   * separated by atleast one -1.
   * &lt;starting lun&gt; [...&lt;ending lun&gt;] [ -1 &lt;starting lun&gt; 
   * [..&lt;ending lun&gt;] ].
   * @param accessMode  Access mode of this remote copy target
   * the first volume in the target  is treated as the &quot;special&quot;
   * volume to be used during planning phases.*/
  public void defineTarget2 (String targetSetName, 
    long wwnn, 
    int ssid, 
    int volumes[], 
    int accessMode)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      // The field order matches the IDL signature for defineTarget2: string, unsigned long long,
      // long, IntList, long.
      org.omg.CORBA.portable.OutputStream _output = _request ("defineTarget2", true);
      _output.write_string (targetSetName);
      // This is the same unsigned 64-bit mapping as in defineSource2. Values at or above 2^63
      // travel as negative Java longs.
      _output.write_ulonglong (wwnn);
      _output.write_long (ssid);
      rsTaskIntListHelper.write (_output, volumes);
      _output.write_long (accessMode);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      defineTarget2 (targetSetName, wwnn, ssid, volumes, accessMode     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void defineRemoteFCSource(string, long)
   * add in remote fibre channel attributes.*/
  public void defineRemoteFCSource (String sourceName, 
    int remoteAddressTimeOut)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("defineRemoteFCSource", true);
      _output.write_string (sourceName);
      _output.write_long (remoteAddressTimeOut);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      defineRemoteFCSource (sourceName, remoteAddressTimeOut     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation string getConduitPCU()
   * Get the PCU of the conduit.*/
  public String getConduitPCU ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getConduitPCU", true);
      _input = _invoke (_output);
      // The result can only be read after _invoke returns normally. An application exception skips
      // this read and goes to the catch below.
      String _result = _input.read_string ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      // For value-returning operations the retry's result is returned directly, so the caller gets
      // the value from the rebuilt request.
      return getConduitPCU (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation long getConduitLSS()
   * Get the LSS (LSS number) of the conduit.
   * @return LSS for the conduit*/
  public int getConduitLSS ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getConduitLSS", true);
      _input = _invoke (_output);
      int _result = _input.read_long ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getConduitLSS (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void defineConduitInfo(string, long)
   * Specify the Conduit PCU (or IP address of PCU) along with its LSS.
   * For PPRC v2.0, the conduit is the primary DASD subsystem.
   * For PPRC V3.0, the conduit is the remote PPRC DASD subsystem.
   * For TSO, the PCU specified should be the SSPC data mover and the
   * LSS should be &quot;1&quot;.
   *@param conduitPCU either IP address or PCU machine serial number 
   * @param conduitLSS  LSS for the conduit*/
  public void defineConduitInfo (String conduitPCU, 
    int conduitLSS)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("defineConduitInfo", true);
      _output.write_string (conduitPCU);
      _output.write_long (conduitLSS);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      defineConduitInfo (conduitPCU, conduitLSS     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation string getSourcePhysicalControlUnit()
   * Get the PCU of the source subsystem.
   * @return the SSIP or SQ data mover for TSO, or the DASD sub-system serial
   * number for PPRC.*/
  public String getSourcePhysicalControlUnit ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getSourcePhysicalControlUnit", true);
      _input = _invoke (_output);
      String _result = _input.read_string ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getSourcePhysicalControlUnit (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation long getSourceLogicalAddress()
   * Get the logical address of the source subsystem.
   * @return the LSS or logical address of the source.*/
  public int getSourceLogicalAddress ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getSourceLogicalAddress", true);
      _input = _invoke (_output);
      int _result = _input.read_long ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getSourceLogicalAddress (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation long getTargetLogicalAddress()
   * Get the logical address of the target subsystem.
   * @return the LSS or logical address of the target.*/
  public int getTargetLogicalAddress ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getTargetLogicalAddress", true);
      _input = _invoke (_output);
      int _result = _input.read_long ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getTargetLogicalAddress (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation IntList getSourceVolumes()
   * Get the intList of the source volumes.
   * @return volumes to be copied, terminated by a -1.*/
  public int[] getSourceVolumes ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getSourceVolumes", true);
      _input = _invoke (_output);
      // The sequence is read back into a new int array whose length comes from the reply. Any -1
      // terminator is an ordinary element of that array.
      int _result[] = rsTaskIntListHelper.read (_input);
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getSourceVolumes (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation long getSourceSSID()
   * Get the SSID of the source volumes for a pprc.
   * @return two byte SSID used for the sourceVolumes.*/
  public int getSourceSSID ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getSourceSSID", true);
      _input = _invoke (_output);
      int _result = _input.read_long ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getSourceSSID (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation long getTargetSSID()
   * Get the SSID of the target volumes for a pprc.
   * @return two byte SSID used for the target volumes.*/
  public int getTargetSSID ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getTargetSSID", true);
      _input = _invoke (_output);
      int _result = _input.read_long ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getTargetSSID (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation string getTargetPhysicalControlUnit()
   * Get the PCU of the target subsystem.
   * @return the SSIP or SQ data mover for TSO, or the DASD sub-system serial
   * number for PPRC.*/
  public String getTargetPhysicalControlUnit ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getTargetPhysicalControlUnit", true);
      _input = _invoke (_output);
      String _result = _input.read_string ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getTargetPhysicalControlUnit (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation long getNumberofTargetVolumes()
   * Get the number of target volumes.
   * This may not the same number as the number of source volumes,
   * especially for TSO and space efficient targets.
   * @return number of target volumes.*/
  public int getNumberofTargetVolumes ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getNumberofTargetVolumes", true);
      _input = _invoke (_output);
      int _result = _input.read_long ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getNumberofTargetVolumes (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation IntList getTargetVolumes()
   * Get the IntList of target volumes for this task.
   * @return the list of target volumes terminated by a -1.*/
  public int[] getTargetVolumes ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getTargetVolumes", true);
      _input = _invoke (_output);
      int _result[] = rsTaskIntListHelper.read (_input);
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getTargetVolumes (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void reDefineTargetVolumes(IntList)
   * recreate the target volume list.*/
  public void reDefineTargetVolumes (int targetVolumes[])
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("reDefineTargetVolumes", true);
      // The whole target list is sent as one sequence. The stub does not check its contents.
      rsTaskIntListHelper.write (_output, targetVolumes);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      reDefineTargetVolumes (targetVolumes     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void setSuccessful()
   * Mark this task as being successful.*/
  public void setSuccessful ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("setSuccessful", true);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      setSuccessful (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void setFailed(StringList)
   * Mark this task as having failed and note the reasons for the failure.*/
  public void setFailed (String strings[])
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("setFailed", true);
      // The failure reasons are sent as a single sequence of strings, in array order.
      rsTaskStringListHelper.write (_output, strings);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      setFailed (strings     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void setRunning()
   * Mark this task as being running.*/
  public void setRunning ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("setRunning", true);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      setRunning (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void setNotRunning()
   * Mark this task as not being currently running.*/
  public void setNotRunning ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("setNotRunning", true);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      setNotRunning (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void setCancelled()
   * Mark this task as being cancelled.*/
  public void setCancelled ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("setCancelled", true);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      setCancelled (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation StringList getTextStatus()
   * Get the current status and completion code for this remote copy task.*/
  public String[] getTextStatus ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getTextStatus", true);
      _input = _invoke (_output);
      // The status lines come back as a string sequence whose length is set by the server.
      String _result[] = rsTaskStringListHelper.read (_input);
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getTextStatus (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation long getCompletionStatus()
   * Get the current status/completion code for this task.*/
  public int getCompletionStatus ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getCompletionStatus", true);
      _input = _invoke (_output);
      int _result = _input.read_long ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getCompletionStatus (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void updateName(string, string)
   * Set the name for this remote copy task.
   * @param taskName name to use for task
   * @param taskDescription description of the task*/
  public void updateName (String taskName, 
    String taskDescription)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("updateName", true);
      // The name is written before the description, matching the IDL order.
      _output.write_string (taskName);
      _output.write_string (taskDescription);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      updateName (taskName, taskDescription     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation string getName()
   * Get the name for this remote copy task.
   * @return a string representing the user given name for this task*/
  public String getName ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getName", true);
      _input = _invoke (_output);
      String _result = _input.read_string ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getName (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation string getGroupName()
   * Return the group name associated with this task.
   * @return group name that pertains to this task.*/
  public String getGroupName ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getGroupName", true);
      _input = _invoke (_output);
      String _result = _input.read_string ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getGroupName (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation string getDescription()
   * Get the description for this remote copy task.
   * @return a string for this RemoteCopyFunction*/
  public String getDescription ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getDescription", true);
      _input = _invoke (_output);
      String _result = _input.read_string ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getDescription (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void updateType(long, long)
   * Update the type of copy this task is to do.
   *@param operationMode Operation mode of this remote copy function and the
   * operation
   * it is to perform.
   * @param flags defining attributes of the copy to be performed.*/
  public void updateType (int operationMode, 
    int flags)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("updateType", true);
      // The operation mode is written first and the flags second. Both are 32-bit CORBA longs.
      _output.write_long (operationMode);
      _output.write_long (flags);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      updateType (operationMode, flags     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation boolean updateType2(long)
   * Update the type of copy this task is to do.
   *@param operationMode Operation mode of this remote copy function and the
   * operation
   * it is to perform.
   * @return the result reported by the remote task.*/
  public boolean updateType2 (int operationMode)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("updateType2", true);
      _output.write_long (operationMode);
      _input = _invoke (_output);
      // The boolean is read from the reply only after a normal return. An application exception
      // never yields false here; it surfaces as MARSHAL.
      boolean _result = _input.read_boolean ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return updateType2 (operationMode     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation boolean updateTaskOptions(IntList)
   * updateTaskOptions interface for this task.
   * @param options integer list of settings.
   * @return true if options changed.*/
  public boolean updateTaskOptions (int options[])
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("updateTaskOptions", true);
      // The options travel as one IntList sequence. The boolean reply is read afterwards.
      rsTaskIntListHelper.write (_output, options);
      _input = _invoke (_output);
      boolean _result = _input.read_boolean ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return updateTaskOptions (options     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void updateRemoteFCSource(string, long)
   * changes remote fibre channel attributes.*/
  public void updateRemoteFCSource (String sourceName, 
    int remoteAddressTimeOut)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("updateRemoteFCSource", true);
      _output.write_string (sourceName);
      _output.write_long (remoteAddressTimeOut);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      updateRemoteFCSource (sourceName, remoteAddressTimeOut     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation long getTaskType()
   * Get the task type for this remote copy task.
   * Specifies the remote copy type, for instance TSO or PPRC.
   * @return copy type for this task*/
  public int getTaskType ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getTaskType", true);
      _input = _invoke (_output);
      int _result = _input.read_long ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getTaskType (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation long getOptions()
   * Get the options (auxiliary commands) that specify this remote copy task.
   * Specifies the remote copy options, for instance incrementalCopy etc.
   * @return options for this task*/
  public int getOptions ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getOptions", true);
      _input = _invoke (_output);
      int _result = _input.read_long ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getOptions (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation IntList getTaskOptions()
   * Get the task options for this task.*/
  public int[] getTaskOptions ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getTaskOptions", true);
      _input = _invoke (_output);
      int _result[] = rsTaskIntListHelper.read (_input);
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getTaskOptions (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void defineSubmitter(long)
   * Define the data mover used for this remote copy task.*/
  public void defineSubmitter (int dataMover)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("defineSubmitter", true);
      // The data mover value is sent as a 32-bit long.
      _output.write_long (dataMover);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      defineSubmitter (dataMover     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation long getSubmitter()
   * return the dataMover value that shows who the data mover for
   * this task
   * is.*/
  public int getSubmitter ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getSubmitter", true);
      _input = _invoke (_output);
      int _result = _input.read_long ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getSubmitter (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation long getTaskIdentification()
   * Get the Identification number for this task.
   *@return identification number for this task. */
  public int getTaskIdentification ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getTaskIdentification", true);
      _input = _invoke (_output);
      int _result = _input.read_long ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getTaskIdentification (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void definePaths(StringList, StringList)
   * Define the paths associate with this PPRC task.
   *@param sourcePCUList list of IP addresses for source PPRC adapters. 
   * @param targetPCUList list of IP addresses (serial numbers) for specific
   * target PCUs
   * @exception  rsTaskTargetException  raised by the remote task.*/
  public void definePaths (String sourcePCUList[], 
    String targetPCUList[])
  throws rsTaskTargetException  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("definePaths", true);
      // The source list is written before the target list, matching the IDL order.
      rsTaskStringListHelper.write (_output, sourcePCUList);
      rsTaskStringListHelper.write (_output, targetPCUList);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      // Only this exact repository id is mapped back to the declared rsTaskTargetException. The
      // helper reads the exception body from the same reply stream. Any other id, including a
      // different version suffix, becomes MARSHAL.
      if (_exception_id.equals ("IDL:renroZo/rsTask/rsTaskTargetException:1.0")) {
        throw rsTaskTargetExceptionHelper.read (_input);
      }
      else {
        // Undeclared application exceptions are reported as MARSHAL carrying their repository id.
        throw new org.omg.CORBA.MARSHAL (_exception_id);
      }
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      definePaths (sourcePCUList, targetPCUList     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation StringList getPathSAIDs()
   * get the SAIDs which define the PPRC paths.*/
  public String[] getPathSAIDs ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getPathSAIDs", true);
      _input = _invoke (_output);
      String _result[] = rsTaskStringListHelper.read (_input);
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getPathSAIDs (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation StringList getPathPorts()
   * get the Paths (port number pairings) which define the PPRC paths.*/
  public String[] getPathPorts ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getPathPorts", true);
      _input = _invoke (_output);
      String _result[] = rsTaskStringListHelper.read (_input);
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getPathPorts (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void startTask(long)
   * Start the underlying remote copy task.
   *@param expectedRunNumber
   * @exception  rsTaskStartedTaskException  raised by the remote task.*/
  public void startTask (int expectedRunNumber)
  throws rsTaskStartedTaskException  {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("startTask", true);
      // The expected run number is sent as a 32-bit CORBA long.
      _output.write_long (expectedRunNumber);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      // Only this exact repository id is turned back into the declared rsTaskStartedTaskException.
      // Any other application exception from startTask becomes MARSHAL.
      if (_exception_id.equals ("IDL:renroZo/rsTask/rsTaskStartedTaskException:1.0")) {
        throw rsTaskStartedTaskExceptionHelper.read (_input);
      }
      else {
        throw new org.omg.CORBA.MARSHAL (_exception_id);
      }
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      startTask (expectedRunNumber     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation long getRunNumber()
   * Return the current run number for this task.
   *@return current run number.*/
  public int getRunNumber ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getRunNumber", true);
      _input = _invoke (_output);
      int _result = _input.read_long ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getRunNumber (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation boolean isPathTask()
   * to determine if a given task is intended to be a path task.*/
  public boolean isPathTask ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("isPathTask", true);
      _input = _invoke (_output);
      boolean _result = _input.read_boolean ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return isPathTask (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation IntList getSuperTaskInformation()
   * get the supertask information for this task.*/
  public int[] getSuperTaskInformation ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getSuperTaskInformation", true);
      _input = _invoke (_output);
      // The supertask information comes back as an IntList sequence.
      int _result[] = rsTaskIntListHelper.read (_input);
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getSuperTaskInformation (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void defineGroupName(string)
   * Define the group name for this task to be used later.*/
  public void defineGroupName (String groupName)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("defineGroupName", true);
      // The group name is sent as a single CORBA string argument.
      _output.write_string (groupName);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      defineGroupName (groupName     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation StringList getSuperSuperTaskInformation()
   * get supertaskname(s) this task belongs to.*/
  public String[] getSuperSuperTaskInformation ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getSuperSuperTaskInformation", true);
      _input = _invoke (_output);
      // The supertask names come back as a string sequence.
      String _result[] = rsTaskStringListHelper.read (_input);
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getSuperSuperTaskInformation (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void undefineSuperSuperTask()
   * remove the supertasks from supertask.*/
  public void undefineSuperSuperTask ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("undefineSuperSuperTask", true);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      undefineSuperSuperTask (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation long getTaskVersionNumber()
   * the task version number.
   *@return version number of present task.*/
  public int getTaskVersionNumber ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getTaskVersionNumber", true);
      _input = _invoke (_output);
      int _result = _input.read_long ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getTaskVersionNumber (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation string getTaskVersionString()
   * the task version string.
   *@return a string of the version information. */
  public String getTaskVersionString ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getTaskVersionString", true);
      _input = _invoke (_output);
      String _result = _input.read_string ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getTaskVersionString (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation boolean setTaskVersionNumber(long)
   * the task version number.
   *@param versionNumber number of present task to be set.
   *@return true on success, false otherwise.*/
  public boolean setTaskVersionNumber (int versionNumber)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("setTaskVersionNumber", true);
      // The version number is sent as a 32-bit long. The boolean reply is the only success
      // indicator the stub returns.
      _output.write_long (versionNumber);
      _input = _invoke (_output);
      boolean _result = _input.read_boolean ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return setTaskVersionNumber (versionNumber     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation boolean setTaskVersionString(string)
   * the task version string. The string is used to
   * set the version information returned.
   *@param versionString  version of present task to be set.
   *@return true on success, false otherwise.*/
  public boolean setTaskVersionString (String versionString)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("setTaskVersionString", true);
      // The version string is sent as a CORBA string, and the boolean reply reports whether it was
      // accepted.
      _output.write_string (versionString);
      _input = _invoke (_output);
      boolean _result = _input.read_boolean ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return setTaskVersionString (versionString     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation string getTaskCreateString()
   * the string used to create the task*/
  public String getTaskCreateString ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getTaskCreateString", true);
      _input = _invoke (_output);
      String _result = _input.read_string ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getTaskCreateString (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation boolean hasTaskFeature(long)
   * does this taskholders feature list have the given feature.
   *@return true if the task has the feature in question, false
   * otherwise.*/
  public boolean hasTaskFeature (int feature)
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("hasTaskFeature", true);
      // The feature code is sent as a 32-bit long. The boolean reply reports whether the remote
      // task has that feature.
      _output.write_long (feature);
      _input = _invoke (_output);
      boolean _result = _input.read_boolean ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return hasTaskFeature (feature     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation void updateTaskVersion()
   * update an old version of a task to the next higher
   * version.*/
  public void updateTaskVersion ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("updateTaskVersion", true);
      _input = _invoke (_output);
      return;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      updateTaskVersion (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation unsigned long long getSourceWWNN()
   * Get the WWNN of the source subsystem.
   *@return the WWNN used for the source volumes.*/
  public long getSourceWWNN ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getSourceWWNN", true);
      _input = _invoke (_output);
      // The WWNN is read as unsigned 64 bits into a signed Java long, so values at or above 2^63
      // come back negative. Use Long.toUnsignedString to display them.
      long _result = _input.read_ulonglong ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getSourceWWNN (     );
    } finally {
      _releaseReply (_input);
    }
  }

  /**
   *Operation unsigned long long getTargetWWNN()
   * Get the WWNN of the target subsystem.
   *@return the WWNN used for the target volumes.*/
  public long getTargetWWNN ()
   {
    org.omg.CORBA.portable.InputStream _input = null;
    try {
      org.omg.CORBA.portable.OutputStream _output = _request ("getTargetWWNN", true);
      _input = _invoke (_output);
      // This has the same unsigned-to-signed mapping as getSourceWWNN.
      long _result = _input.read_ulonglong ();
      return _result;

    } catch (org.omg.CORBA.portable.ApplicationException _exception) {
      _input = _exception.getInputStream ();
      String _exception_id = _exception.getId ();
      throw new org.omg.CORBA.MARSHAL (_exception_id);
    } catch (org.omg.CORBA.portable.RemarshalException _exception) {
      return getTargetWWNN (     );
    } finally {
      _releaseReply (_input);
    }
  }

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:renroZo/rsTask:1.0"};

  /**
   * The shared repository id array is cloned so a caller that changes the returned array cannot
   * change the type identity reported by every stub.
   */
  public String[] _ids () { return (String[])__ids.clone (); }

  private void readObject (java.io.ObjectInputStream s)
     {
     try {
       String str = s.readUTF ();
       // The string read here is the stringified object reference written by writeObject, so both
       // methods must keep using writeUTF and readUTF as a pair. The reference is resolved through
       // the default ORB returned by ORB.init(), not through any ORB this stub was first created
       // with.
       org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init ().string_to_object (str);
       org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
       _set_delegate (delegate);
     } catch (java.io.IOException e) {}
   }

  private void writeObject (java.io.ObjectOutputStream s)
     {
     try {
       // The stub is serialised as the ORB's string form of its own object reference, not as its
       // Java fields. This lets readObject rebuild a working delegate in another process.
       String str = org.omg.CORBA.ORB.init ().object_to_string (this);
       s.writeUTF (str);
     } catch (java.io.IOException e) {}
    }
}
