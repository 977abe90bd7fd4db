/*
 * Serves one applet connection on its own thread. It reads serialized rsAppletRequest objects from
 * the socket and dispatches each one by object identifier and method identifier to a stub. The
 * stub calls the VS server, the task manager or a pooled server object, and run writes the same
 * request back carrying the results and error fields. Failures are reported inside the request
 * through exceptionRequired and exceptionCode, plus userExceptionCode and failureReason for
 * server-side rejections, so the connection stays open. Listing calls fill per-connection object
 * pools and hand back pool indices that later requests use to name objects, so the applet must
 * list PCUs, LCUs, volumes, tasks, switches or hosts before addressing them, and a new listing can
 * make older indices stop resolving. The loop ends on a disconnect request or a stream error,
 * after which the streams and socket are closed and the registered client is unregistered.
 */
package renroZo;

import com.ibm.CORBA.iiop.ORB;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Vector;

import renroZo.rsTaskManagerPackage.rsTaskManagerCommitException;
import renroZo.rsTaskManagerPackage.rsTaskManagerDeleteException;
import renroZo.rsTaskManagerPackage.rsTaskManagerGroupException;
import renroZo.rsTaskManagerPackage.rsTaskManagerReplaceException;
import renroZo.rsTaskManagerPackage.rsTaskManagerScheduleException;
import renroZo.rsTaskManagerPackage.rsTaskManagerUngroupException;
import renroZo.rsTaskManagerPackage.rsTaskManagerWarningException;

/**
 * This class can be used by the rsAppletServer class to spin a thread for
 * processing an applet request.
 */
class rsAppletThread extends Thread
{
  /**
   * For this constructor, we get a socket object that is connected to
   * a java applet, and we simply store it for use during the run method.
   */
  public rsAppletThread
   (
     Socket newTheConnection, ORB orb, int id, rsVSServer vsRef,
     rsTaskManager managerRef, rsAppletServer serverRef
   )
  {
    // Only stores the references; no socket I/O happens until run is started on this thread.
    theConnection = newTheConnection;
    this.orb = orb;
    appletIdentification = id;
    vs = vsRef;
    taskManager = managerRef;
    as = serverRef;

    // These pools start as empty arrays rather than null, so the length checks in processRequest
    // reject any pool index with exceptionCode 8 until the applet has asked for the matching list.
    pcuPool = new rsPhysicalControlUnit[0];
    lcuPool = new rsLogicalControlUnit[0];
    volumePool = new rsVolume[0];
    taskPool = new rsTask[0];

    hostPool = new rsHostObject[0];
  }

  /**
   * The run method contains the processing thread main line logic for
   * processing requests from the java applet.
   */
  public void run()
  {
    System.out.println
      (
        "rsAppletServer: Applet Processing Thread " + appletIdentification +
        " started"
      );

    // Declared outside the try so the cleanup after the loop can close them.
    ObjectInputStream inputFromApplet = null;
    ObjectOutputStream outputToApplet = null;

    // Loop flag: 1 keeps reading requests and 0 ends the loop. It becomes 1 only after both
    // streams exist.
    int keepConnection = 0;

    // At this point, theConnection contains a socket that we can use for
    // processing all work associated with this applet.

    // First, setup the object stream to pass data back and forth between
    // the java applet and this process.  Note that these streams need to
    // operate in a symettrical manner.  For example, if the java applet
    // first write(s) an object stream to the open connection, then
    // this process must first read(s) at the same point.

    try
    {
      // ObjectInputStream's constructor blocks until it reads the serialization header that the
      // applet's ObjectOutputStream writes. The applet must therefore open its output stream
      // before it waits on its input, or both ends stall here.
      inputFromApplet =
          new ObjectInputStream(theConnection.getInputStream());

      // The ObjectOutputStream constructor writes this side's header at once, which is what the
      // applet's own ObjectInputStream constructor waits for.
      outputToApplet =
          new ObjectOutputStream(theConnection.getOutputStream());

      keepConnection = 1;
    }
    catch (Exception e)
    {
      System.out.println
        (
          "rsAppletServer: Failed to create applet streams"
        );

      // Returning here skips both the request loop and the unregister step at the end of run.
      return;
    }

    // Setup complete.  Wait on any input from the java applet and process
    // the requests as they occur.  Note that the while loop will complete
    // on the occurrence of an exception indicating that the java applet
    // has terminated and/or timeout.

    while (keepConnection == 1)
    {
      // Get the applet's request.

      try
      {
        // Counts read attempts, including one that fails.
        objectNumber++;

        // Blocks until the applet sends the next request. Any failure here ends the loop, whether
        // it is end of stream, a socket error or an object that is not an rsAppletRequest.
        ar = (rsAppletRequest)(inputFromApplet.readObject());
      }
      catch (Exception e)
      {
        System.out.println
          (
            "rsAppletServer: Lost contact with applet during transmit read"
          );

        keepConnection = 0;
      }

      if (keepConnection == 1)
      {
        // A disconnect request ends the loop without being processed or answered.
        if (ar.disconnect == true)
        {
          keepConnection = 0;
        }
        else
        {
          // processRequest writes results and error fields into the same object, so the request
          // doubles as the reply.
          processRequest(ar);

          try
          {
            // The whole request object goes back to the applet, now carrying the outputs,
            // exceptionRequired and exceptionCode.
            outputToApplet.writeObject(ar);
            outputToApplet.flush();
            // reset clears the stream's table of objects already written. Without it, a later
            // write of an object sent earlier would go out as a back reference, and the applet
            // would see the earlier contents instead of the new values.
            outputToApplet.reset();
          }

          catch (Exception e)
          {
            System.out.println
              (
                "rsAppletServer: Lost contact with applet during transmit " +
                "write"
              );

            if (e.getMessage() != null)
            {
              System.out.println
                (
                  "rsAppletServer:   detailed message: " + e.getMessage()
                );
            }

            e.printStackTrace(System.out);

            keepConnection = 0;
          }
        }
      }
    }

    // Each close has its own empty catch so that one failure does not skip the rest. Closing a
    // socket's stream also closes the socket, so the later closes may have nothing left to do.
    try
    {
      inputFromApplet.close();
    }
    catch (Exception e)
    {
    }

    try
    {
      outputToApplet.close();
    }
    catch (Exception e)
    {
    }

    try
    {
      theConnection.close();
    }
    catch (Exception e)
    {
    }

    // clientIdentification holds whatever the last REGISTERAPPLET request stored. It is 0 if no
    // such request came, since int fields start at 0.
    vs.unregisterApplet(clientIdentification);

    System.out.println
      (
        "rsAppletServer: Applet Processing Thread " + appletIdentification +
        " client " + clientIdentification + " unregistered"
      );

    // Finished.

    System.out.println
      (
        "rsAppletServer: Applet Processing Thread " + appletIdentification +
        " complete"
      );
  }

  /**
   * This method processes an applet request.
   *
   * @param req The applet request object.
   */
  private void processRequest(rsAppletRequest req)
  {
    // These are the values of req.objectIdentifier. 3 is not among them, so it falls to the
    // default case like any other unknown value.
    final int OBJID_VSSERVER     = 1;
    final int OBJID_TASKMANAGER  = 2;
    final int OBJID_TASK         = 4;
    final int OBJID_PCU          = 5;
    final int OBJID_LCU          = 6;
    final int OBJID_VOLUME       = 7;
    final int OBJID_SWITCH       = 8;
    final int OBJID_HOST         = 9;

    // Cleared first because the request arrives with whatever value the applet left in it. Each
    // branch below sets it again only on failure.
    req.exceptionRequired = false;

    // Any exception a stub does not catch itself ends up in the catch at the bottom with
    // exceptionCode 1. This includes array index errors and runtime failures of remote calls.
    try
    {
      switch(req.objectIdentifier)
      {
        // Server and task manager requests use the references given to the constructor. Every
        // other identifier first resolves a pool entry.
        case OBJID_VSSERVER:   vsserverStub(vs, req);               break;

        case OBJID_TASKMANAGER:
          taskManagerStub(taskManager, req);
          break;

        // Pool objects are addressed by req.poolIndex, which is an index the applet got back from
        // an earlier listing call. The check guards only the upper end; a negative index throws
        // and is reported through the general catch as exceptionCode 1.
        case OBJID_TASK:

          if (taskPool.length <= req.poolIndex)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 8;
          }
          else
          {
            taskStub(taskPool[req.poolIndex], req);
          }
          break;

        case OBJID_PCU:

          if (pcuPool.length <= req.poolIndex)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 8;
          }
          else
          {
            pcuStub(pcuPool[req.poolIndex], req);
          }
          break;

        case OBJID_LCU:

          if (lcuPool.length <= req.poolIndex)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 8;
          }
          else
          {
            lcuStub(lcuPool[req.poolIndex], req);
          }
          break;

        // A volume may be found by pool index, by volser or by names, so the lookup is delegated
        // to getVolRef, which flags its own failures. volumeStub runs only when a reference came
        // back.
        case OBJID_VOLUME:

          {
            rsVolume volRef = getVolRef(req);

            if (volRef != null) volumeStub(volRef, req);
          }

          break;

        case OBJID_SWITCH:

          // switchPool is filled by the server stub's GETALLSWITCHES method, and the same
          // upper-bound check and exceptionCode 8 apply.
          if (switchPool.length <= req.poolIndex)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 8;
          }
          else
          {
            switchStub(switchPool[req.poolIndex], req);
          }
          break;

        case OBJID_HOST:

          if (hostPool.length <= req.poolIndex)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 8;
          }
          else
          {
            hostStub(hostPool[req.poolIndex], req);
          }
          break;

        default:

          // Unknown object identifiers get exceptionCode 3, which is distinct from the 2 each stub
          // uses for an unknown method identifier.
          System.out.println
            (
              "rsAppletServer: Applet Processing Thread " +
              appletIdentification + " Missing Object Exception"
            );

          req.exceptionRequired = true;
          req.exceptionCode = 3;
          break;
      }
    }
    catch (Exception e)
    {
      System.out.println
        (
          "rsAppletServer: Exception occurred while processing a request"
        );

      // The stack trace goes to standard output. The applet sees only exceptionCode 1.
      e.printStackTrace(System.out);
      req.exceptionRequired = true;
      req.exceptionCode = 1;
    }
  }

  /**
   * This method returns a reference to a volume starting with a
   * <b>rsAppletRequest</b> object.
   *
   * @param req The <b>rsAppletRequest</b> object.
   *
   * @return A <b>rsVolume</b> object.
   */
  private rsVolume getVolRef(rsAppletRequest req)
  {
    // These are the search key values that getVolSearchKey can return.
    final int VOL_INDEX         = 0;
    final int VOL_VOLSER        = 1;
    final int VOL_PCU_LCU_VOL   = 2;

    rsVolume volRef = null;

    // A key outside 0 to 2 matches no case. volRef then stays null with no exception flag, so
    // processRequest skips volumeStub and returns the request with no error set.
    switch(getVolSearchKey(req))
    {
      case VOL_INDEX:

        // Uses the same upper-bound check and exceptionCode 8 as the other pools in
        // processRequest.
        if (volumePool.length <= req.poolIndex)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 8;
        }
        else
        {
          volRef = volumePool[req.poolIndex];
        }
        break;

      case VOL_VOLSER:

        // Resolves the volser through the server's identify call, followed by the PCU, LCU and
        // volume lookups.
        volRef = getVolume(req, req.string_parm1);

        // Cleared after use so the input string is not serialized back in the reply. The stubs
        // follow the same pattern throughout.
        req.string_parm1 = null;

        // The helpers have already set exceptionCode 4 and a specific failureReason such as
        // UNKNOWN_VOL_SERIAL or INVALID_LCU. This block replaces that reason with
        // VOLUME_NOT_FOUND, so the applet sees only the general one.
        if (volRef == null)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 4;
          req.userExceptionCode = 0;
          req.failureReason = "VOLUME_NOT_FOUND";
        }
        break;

      case VOL_PCU_LCU_VOL:

        // string_parm1 to string_parm3 carry the PCU name and the LCU and volume numbers as text.
        // The string overloads below parse the last two.
        volRef =
          getVolume
            (
              req, req.string_parm1, req.string_parm2, req.string_parm3
            );

        req.string_parm1 = null;
        req.string_parm2 = null;
        req.string_parm3 = null;

        if (volRef == null)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 4;
          req.userExceptionCode = 0;
          req.failureReason = "VOLUME_NOT_FOUND";
        }
        break;
    }

    return(volRef);
  }

  /**
   * This method returns a key that indicates how volume information
   * stored in the request object can be used to get a volume object
   * reference.
   *
   * @param req The <b>rsAppletRequest</b> object.
   *
   * @return An integer search key.
   */
  private int getVolSearchKey(rsAppletRequest req)
  {
    // These two IDs match the volumeStub methods GETPEERINFO and GETIITRACKS.
    final int OBJMETHOD_GETPEERINFO    = 1;
    final int OBJMETHOD_GETIITRACKS    = 2;

    final int VOL_INDEX         = 0;

    int searchKey = VOL_INDEX;

    // For those two methods the request's volSearchKeyType is ignored and the pool index is used;
    // every other method follows the key the applet sent. For example, methodIdentifier 3 with
    // volSearchKeyType 1 searches by volser, while methodIdentifier 1 with volSearchKeyType 1
    // still uses poolIndex.
    if
      (
        req.methodIdentifier != OBJMETHOD_GETPEERINFO &&
        req.methodIdentifier != OBJMETHOD_GETIITRACKS
      )
    {
      searchKey = req.volSearchKeyType;
    }

    return(searchKey);
  }

  /**
   * This method implements the <b>VSServer</b> IDL interface.
   *
   * @param server A <b>rsVSServer</b> object reference.
   *
   * @param req The <b>rsAppletRequest</b> object.
   */
  private void vsserverStub(rsVSServer server, rsAppletRequest req)
  {
    // These are the method identifiers for object identifier 1. Any other value reaches the
    // default case and exceptionCode 2.
    final int OBJMETHOD_HEARTBEAT           = 1;
    final int OBJMETHOD_GENERATEREPORT      = 2;
    final int OBJMETHOD_GETALLPCUS          = 3;
    final int OBJMETHOD_GETHOSTNAMES        = 4;
    final int OBJMETHOD_GETALLSWITCHES      = 5;
    final int OBJMETHOD_GETHOSTOBJECTS      = 6;
    final int OBJMETHOD_ISSECURITYON        = 7;
    final int OBJMETHOD_SETSECURITYOFF      = 8;
    final int OBJMETHOD_SETSECURITYON       = 9;
    final int OBJMETHOD_GETUSERINFORMATION  = 10;
    final int OBJMETHOD_DELETEUSER          = 11;
    final int OBJMETHOD_GETVSSERVERINFO     = 12;
    final int OBJMETHOD_ADDUSER             = 13;
    final int OBJMETHOD_GETPCUSWSHOSTSCOUNT = 14;
    final int OBJMETHOD_REGISTERAPPLET      = 15;
    final int OBJMETHOD_REGISTERCLIENT      = 16;
    final int OBJMETHOD_UNREGISTERCLIENT    = 17;
    final int OBJMETHOD_IDENTIFY            = 18;
    final int OBJMETHOD_GETINITIALVOLINFO   = 19;
    final int OBJMETHOD_REGHOST2            = 20;
    final int OBJMETHOD_UNREGHOST2          = 21;
    final int OBJMETHOD_MONITORGROUP        = 22;
    final int OBJMETHOD_GETVSN              = 23;
    final int OBJMETHOD_MONITORGROUP2       = 24;
    final int OBJMETHOD_GETFCPCONNECT       = 25;

    final String UNDEFINED_STRING = "undefined";

    switch (req.methodIdentifier)
    {
      case OBJMETHOD_GETFCPCONNECT:

        {
          // Get the connection object.

          String[] connect =
            server.getFCPConnect
              (
                req.int_parm1, req.string_parm1
              );

          // Convert it to wbCs objects for object persistence
          // across applet tier.  Verify conversion worked.

          wbCsFCPConnect wbPConnect = new wbCsFCPConnect();

          // The server returns the connection as a string array, and wbCsFCPConnect rebuilds it
          // into a serializable object. A failed rebuild is only logged: the object is still
          // returned and no exception flag is set.
          if (wbPConnect.fromStringArray(connect) == false)
          {
            System.out.println
              (
                "rsAppletServer: getFCPConnect: Failed to restore " +
                "object from string array"
              );
          }

          // Return the results

          req.object_parm1 = wbPConnect;
        }
        break;

      case OBJMETHOD_MONITORGROUP2:

        {
          // int_parm1 is the LCU number within the PCU named in string_parm1. A failed lookup has
          // already set code 4 and a failureReason inside getPCU or getLCU.
          rsLogicalControlUnitOperations lcu =
            getLCU(req, req.string_parm1, req.int_parm1);

          if (lcu != null)
          {
            req.double_array_parm1 =
              lcu.monitorGroup2
                (
                  req.int_array_parm1, req.string_parm2, req.string_parm3
                );
          }
          else
          {
            // Replaces the helpers' exceptionCode 4 with 13 while leaving their failureReason in
            // place. The result is cleared so no stale array goes back.
            req.double_array_parm1 = null;
            req.exceptionRequired = true;
            req.exceptionCode = 13;
          }

          // The inputs are cleared whether or not the LCU was found.
          req.string_parm1 = null;
          req.int_array_parm1 = null;
        }
        break;

      case OBJMETHOD_HEARTBEAT:

        server.heartBeat();
        break;

      case OBJMETHOD_GENERATEREPORT:

        server.generateReport(req.string_parm1);
        req.string_parm1 = null;
        break;

      case OBJMETHOD_GETALLPCUS:

        // Replaces the PCU pool. Each PCU's pool index is its position, returned in
        // int_array_parm1 next to its serial number, machine type and WWNN. For example, with
        // three PCUs the applet gets indices 0, 1 and 2 and later sends one of them as poolIndex.
        pcuPool = server.getAllPhysicalControlUnits();
        req.string_array_parm1 = new String[pcuPool.length];
        req.string_array_parm2 = new String[pcuPool.length];
        req.int_array_parm1 = new int[pcuPool.length];
        req.long_array_parm1 = new long[pcuPool.length];

        // The LCU and volume pools are emptied, so any pool indices handed out for them earlier
        // stop resolving. Requests using those indices get exceptionCode 8 until pcuStub's
        // GETALLLSSINFO and lcuStub's GETINITIALVOLINFO add entries again.
        volumePool = new rsVolume[0];
        lcuPool = new rsLogicalControlUnit[0];

        for (int i = 0; i < pcuPool.length; i++)
        {
          req.int_array_parm1[i] = i;
          req.string_array_parm1[i] = pcuPool[i].getSerialNumber();
          req.string_array_parm2[i] = pcuPool[i].getMachineType();
          req.long_array_parm1[i] = pcuPool[i].getMachineWWNN();
        }
        break;

      case OBJMETHOD_GETHOSTNAMES:

        req.string_array_parm1 = server.getHostNames();
        break;

      case OBJMETHOD_GETALLSWITCHES:

        // Rebuilds the switch pool the same way. string_darray_parm1[i] holds the PCUs connected
        // to switch i.
        switchPool = server.getAllSwitches();

        req.int_array_parm1 = new int[switchPool.length];
        req.string_array_parm1 = new String[switchPool.length];
        req.string_array_parm2 = new String[switchPool.length];
        req.string_array_parm3 = new String[switchPool.length];
        req.string_array_parm4 = new String[switchPool.length];
        req.string_darray_parm1 = new String[switchPool.length][];

        for (int i = 0; i < switchPool.length; i++)
        {
          req.int_array_parm1[i] = i;
          req.string_array_parm1[i] = switchPool[i].getSequenceNumber();
          req.string_array_parm2[i] = switchPool[i].getManufacturer();
          req.string_array_parm3[i] = switchPool[i].getModelNumber();
          req.string_array_parm4[i] = switchPool[i].getMachineType();
          req.string_darray_parm1[i] = switchPool[i].getConnectedPhysicalControlUnits();
        }
        break;

      case OBJMETHOD_GETHOSTOBJECTS:

        // Rebuilds the host pool from the host names, so hostPool[i] is the object for
        // string_array_parm1[i]. That i is the pool index the applet sends with object identifier
        // 9.
        req.string_array_parm1 = server.getHostNames();
        req.int_array_parm1 = new int[req.string_array_parm1.length];
        hostPool = new rsHostObject[req.string_array_parm1.length];

        for (int i = 0; i < req.string_array_parm1.length; i++)
        {
          req.int_array_parm1[i] = i;
          hostPool[i] =
            rsHostObjectHelper.narrow
              (
                server.getHost
                  (
                    req.string_array_parm1[i]
                  )
              );
        }
        break;

      case OBJMETHOD_ISSECURITYON:

        req.boolean_parm1 = server.isSecurityOn();
        break;

      case OBJMETHOD_SETSECURITYOFF:

        server.setSecurityOff
          (
            req.string_parm1,
            req.string_parm2,
            req.string_parm3
          );

        req.string_parm1 = null;
        req.string_parm2 = null;
        req.string_parm3 = null;
        break;

      case OBJMETHOD_SETSECURITYON:

        server.setSecurityOn
          (
            req.string_parm1,
            req.string_parm2
          );

        req.string_parm1 = null;
        req.string_parm2 = null;
        break;

      case OBJMETHOD_GETUSERINFORMATION:

        req.string_array_parm1 = server.getUserInformation();
        break;

      case OBJMETHOD_DELETEUSER:

        server.deleteUser
          (
            req.string_parm1
          );

        req.string_parm1 = null;
        break;

      case OBJMETHOD_GETVSSERVERINFO:

        // The last two values come from static calls on rsServer, not from the server reference
        // passed in.
        req.string_parm1 = server.getWhichServer();
        req.string_parm2 = server.getLastUpdate();
        req.string_parm3 = rsServer.getErrorLog();
        req.string_parm4 = rsServer.getTimingLog();

        break;

      case OBJMETHOD_ADDUSER:

        server.addUser
          (
            req.string_parm1,
            req.string_parm2,
            req.boolean_parm1,
            req.boolean_parm2
          );

        req.string_parm1 = null;
        req.string_parm2 = null;

        break;

      case OBJMETHOD_GETPCUSWSHOSTSCOUNT:

        req.int_parm1 = server.getNumberOfPhysicalControlUnits();
        req.int_parm2 = server.getNumberOfSwitches();
        req.int_parm3 = server.getNumberOfHosts();
        break;

      case OBJMETHOD_REGISTERAPPLET:

        // Stored for the unregisterApplet call that run makes when the connection ends. Nothing is
        // returned to the applet.
        clientIdentification = req.int_parm1;

        System.out.println(
          "rsAppletServer: Applet Processing Thread " + appletIdentification +
          " client " + clientIdentification + " registered"
        );
        break;

      case OBJMETHOD_REGISTERCLIENT:

        // string_parm1 is both the argument and the reply.
        req.string_parm1 = server.registerClient(req.string_parm1);
        break;

      case OBJMETHOD_UNREGISTERCLIENT:

        req.boolean_parm1 = server.unregisterClient(req.int_parm1);
        break;

      case OBJMETHOD_IDENTIFY:

        {
          // These are slot positions in the eight-entry reply array. NIN_SIZE counts the first
          // three slots, which are copied straight from the identify result.
          final int VSNAME_INDEX     = 0;
          final int LCUNAME_INDEX    = 1;
          final int VOLNAME_INDEX    = 2;
          final int VOLSERIAL_INDEX  = 3;
          final int VOLCAPTRACKS_INDEX = 4;
          final int VOLFREE_INDEX    = 5;
          final int VOLVOLHEADER_INDEX  = 6;
          final int VOLSSID_INDEX    = 7;
          final int AIR_SIZE         = 8;
          final int NIN_SIZE         = 3;

          req.string_array_parm1 = new String[AIR_SIZE];

          // Read before clearing so the pattern is not echoed back in the reply.
          String pattern = req.string_parm1;

          req.string_parm1 = null;

          String[] identity = server.identify(pattern);

          // A null identity leaves all eight reply slots null. Otherwise slots 0 to 2 get the
          // identify result, and slots 3 to 7 stay null unless the LCU and volume lookups below
          // both succeed.
          if (identity != null)
          {
            for (int i = 0; i < NIN_SIZE; i++)
            {
              req.string_array_parm1[i] = identity[i];
            }

            // The first identify slot holds the text undefined when nothing matched, and in that
            // case the deeper lookups are skipped.
            if (!identity[0].equals(UNDEFINED_STRING))
            {
              // identify returns the LCU and volume as text. The string overloads of getLCU and
              // getVolume parse them and flag INVALID_LCU or INVALID_VOL on bad text.
              rsLogicalControlUnit lcuRef =
                getLCU(req, identity[VSNAME_INDEX], identity[LCUNAME_INDEX]);

              if (lcuRef != null)
              {
                rsVolumeOperations volRef =
                  getVolume
                    (
                      req, lcuRef, identity[VOLNAME_INDEX]
                    );

                if (volRef != null)
                {
                  String[] labels =
                    volRef.getInitialVolumeLabels();

                  // Only the second label and the first two information values are used. For
                  // example, info {100, 40, ...} puts "100" in slot 4 and "40" in slot 5.
                  req.string_array_parm1[VOLSERIAL_INDEX] = labels[1];

                  int[] info =
                    volRef.getInitialVolumeInformation();

                  req.string_array_parm1[VOLCAPTRACKS_INDEX] =
                    Integer.toString(info[0]);

                  req.string_array_parm1[VOLFREE_INDEX] =
                    Integer.toString(info[1]);

                  req.string_array_parm1[VOLVOLHEADER_INDEX] =
                    volRef.getSecondarySequenceNumber();

                  req.string_array_parm1[VOLSSID_INDEX] =
                    Integer.toString(lcuRef.getSSID());

                  // boolean_parm1 is set true only here, after every slot has been filled.
                  req.boolean_parm1 = true;
                }
              }
            }
          }
        }
        break;

      case OBJMETHOD_GETINITIALVOLINFO:

        {
          // The defaults are false and eleven entries of -1, the same length as an lcuStub
          // GETALLVOLUMESTATES record, so a failed lookup still returns a full-length array.
          req.boolean_parm1 = false;
          req.int_array_parm1 = new int[11];

          for(int i=0; i<11; i++)
          {
            req.int_array_parm1[i] = -1;
          }

          // string_parm1 names the PCU, int_parm1 gives the LCU number and int_parm2 gives the
          // volume number.
          rsVolumeOperations volRef =
            getVolume(req, req.string_parm1, req.int_parm1, req.int_parm2);

          if (volRef != null)
          {
            req.int_array_parm1 = volRef.getAllStates();
            req.boolean_parm1 = true;
          }

          req.string_parm1 = null;
        }
        break;

      case OBJMETHOD_REGHOST2:

        // int_parm1 carries the server's integer result, and all five inputs are cleared
        // afterwards.
        req.int_parm1 = server.registerHost2
          (
            req.string_parm1,
            req.string_array_parm1,
            req.string_array_parm2,
            req.string_parm2,
            req.string_parm3
          );

        req.string_parm1 = null;
        req.string_array_parm1 = null;
        req.string_array_parm2 = null;
        req.string_parm2 = null;
        req.string_parm3 = null;
        break;

      case OBJMETHOD_UNREGHOST2:

        req.int_parm1 = server.unregisterHost2
          (
            req.string_parm1,
            req.string_parm2,
            req.string_parm3
          );

        req.string_parm1 = null;
        req.string_parm2 = null;
        req.string_parm3 = null;
        break;

      case OBJMETHOD_MONITORGROUP:

        {
          // int_parm2 returns -1 when the LCU lookup fails. Otherwise it holds monitorGroup's
          // result for the volumes in int_array_parm1.
          req.int_parm2 = -1;

          rsLogicalControlUnitOperations lcu =
            getLCU(req, req.string_parm1, req.int_parm1);

          if (lcu != null)
          {
            req.int_parm2 = lcu.monitorGroup(req.int_array_parm1);
          }

          req.string_parm1 = null;
          req.int_array_parm1 = null;
        }
        break;

      case OBJMETHOD_GETVSN:

        {
          // Falls back to the text undefined when the volume cannot be found; in that case the
          // helpers set the exception fields.
          String volser = UNDEFINED_STRING;

          rsVolumeOperations volRef =
            getVolume(req, req.string_parm1, req.int_parm1, req.int_parm2);

          if (volRef != null) volser = volRef.getVolser();

          req.string_parm1 = volser;
        }
        break;

      default:
        // Unknown method identifiers get exceptionCode 2, as in every stub.
        req.exceptionRequired = true;
        req.exceptionCode = 2;
        break;
    }
  }

  /**
   * This method implements the <b>TaskManager</b> IDL interface.
   *
   * @param manager A <b>rsTaskManager</b> object reference.
   *
   * @param req The <b>rsAppletRequest</b> object.
   */
  private void taskManagerStub(rsTaskManager manager, rsAppletRequest req)
  {
    // These are the method identifiers for object identifier 2. They are not in numeric order, and
    // 36 to 38 are variants of 2, 3 and 30.
    final int OBJMETHOD_GETALLTASKS            = 1;
    final int OBJMETHOD_CREATETASK             = 2;
    final int OBJMETHOD_CREATETASK2            = 36;
    final int OBJMETHOD_CREATETASK3            = 3;
    final int OBJMETHOD_CREATETASK4            = 37;
    final int OBJMETHOD_SCHEDULESINGLETASK     = 4;
    final int OBJMETHOD_GETSUPERSUPERTASKS     = 5;
    final int OBJMETHOD_GETGROUPSTATUS         = 6;
    final int OBJMETHOD_SCHEDULESUPERSUPERTASK = 7;
    final int OBJMETHOD_GROUPTASKS             = 8;
    final int OBJMETHOD_UNGROUPTASKS           = 9;
    final int OBJMETHOD_DELETEGROUP            = 10;
    final int OBJMETHOD_CLONETASK              = 11;
    final int OBJMETHOD_COMMITTASK             = 12;
    final int OBJMETHOD_CLEARLOG               = 13;
    final int OBJMETHOD_READLOG                = 14;
    final int OBJMETHOD_CLEARLOGFILE           = 15;
    final int OBJMETHOD_READLOGFILE            = 16;
    final int OBJMETHOD_BUILDIDXFILE           = 17;
    final int OBJMETHOD_CLEARIDXFILE           = 18;
    final int OBJMETHOD_EMAILIDXFILE           = 19;
    final int OBJMETHOD_READIDXFLAGS           = 20;
    final int OBJMETHOD_READIDXLABEL           = 21;
    final int OBJMETHOD_READIDXNAME            = 22;
    final int OBJMETHOD_CHECKTASKNAME          = 23;
    final int OBJMETHOD_GETSUPERTASKINFO       = 24;
    final int OBJMETHOD_GETSUPERSUPERTASKNAMES = 25;
    final int OBJMETHOD_SCHEDULEBYNAME         = 26;
    final int OBJMETHOD_SCHEDULEGRPCOMPSTATUS  = 27;
    final int OBJMETHOD_SCHEDULEGRPTEXTSTATUS  = 28;
    final int OBJMETHOD_REPORTCONFCHANGE       = 29;
    final int OBJMETHOD_GETTASKSUMMARY         = 30;
    final int OBJMETHOD_GETTASKSUMMARY2        = 38;
    final int OBJMETHOD_GETSOURCEVOLUMES       = 31;
    final int OBJMETHOD_GETSOURCELADDR         = 32;
    final int OBJMETHOD_GETSOURCEPCU           = 33;
    final int OBJMETHOD_REPLACETASK            = 34;
    final int OBJMETHOD_GETALLTASKS2           = 35;

    // Number of text status slots reserved per task.
    final int maxSubTasks = 256;

    final String UNDEFINED_STRING = "undefined";

    switch (req.methodIdentifier)
    {
      case OBJMETHOD_GETALLTASKS:

        try
        {
          // Replaces taskPool and flattens each task into fixed-size slots. Each task gets three
          // super task integers in int_array_parm1, five integers in int_array_parm2, its name and
          // description in string_array_parm1, and maxSubTasks text status strings in
          // string_array_parm2. For task 2, for example, the name is at 4, the description at 5
          // and the task type at 10, and its text status starts at 512.
          taskPool = manager.getAllTasks();

          req.int_parm1 = taskPool.length;

          req.int_array_parm1 = new int[taskPool.length*3];
          req.int_array_parm2 = new int[taskPool.length*5];
          req.string_array_parm1 = new String[taskPool.length*2];

          int nTextTasks = taskPool.length*maxSubTasks;

          req.string_array_parm2 = new String[taskPool.length*maxSubTasks];

          // Every text status slot starts as the text undefined, so slots beyond a task's actual
          // status count keep that value.
          for (int i = 0; i < nTextTasks; i++)
          {
            req.string_array_parm2[i] = "undefined";
          }

          for (int i = 0; i < taskPool.length; i++)
          {
            int[] supInfo = taskPool[i].getSuperTaskInformation();

            for (int j = 0; j < 3; j++)
            {
              req.int_array_parm1[3*i+j] = supInfo[j];
            }

            String[] textStatus = taskPool[i].getTextStatus();

            // Each task's text status must have at most maxSubTasks entries to stay within its own
            // block of slots.
            for (int j = 0; j < textStatus.length; j++)
            {
              req.string_array_parm2[(maxSubTasks*i) + j] = textStatus[j];
            }

            req.string_array_parm1[i*2] = taskPool[i].getName();
            req.string_array_parm1[i*2+1] =
              taskPool[i].getDescription();

            req.int_array_parm2[i*5] = taskPool[i].getTaskType();
            req.int_array_parm2[i*5+1] = taskPool[i].getCompletionStatus();
            req.int_array_parm2[i*5+2] = taskPool[i].getTaskIdentification();
            // Only the first task option fits this layout, and the fifth integer is 0.
            // GETALLTASKS2 sends all the options.
            req.int_array_parm2[i*5+3] = taskPool[i].getTaskOptions()[0];
            req.int_array_parm2[i*5+4] = 0;

          }
        }
        catch (Exception e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 1;
        }
        break;

      case OBJMETHOD_CREATETASK:
      case OBJMETHOD_CREATETASK2:

        // The steps run in order: define, name, type, options, source, target and conduit, then
        // the optional commit and schedule. If any step throws, the remaining steps are skipped
        // and the catches below set the reply codes.
        try
        {
          // Define the new task.

          rsTask taskRef = rsTaskHelper.narrow(manager.defineTask());

          // Update info about the task.

          taskRef.updateName(req.string_parm1, req.string_parm2);

          req.string_parm2 = null;
          req.string_parm1 = null;

          taskRef.updateType2(req.int_parm2);

          int[] taskOptions;

          // CREATETASK sends one option in int_parm3, while CREATETASK2 sends the whole array in
          // int_array_parm3.
          if (req.methodIdentifier == OBJMETHOD_CREATETASK)
          {
            taskOptions = new int[1];
            taskOptions[0] = req.int_parm3;
          }
          else
          {
            taskOptions = req.int_array_parm3;

            req.int_array_parm3 = null;
          }

          taskRef.updateTaskOptions(taskOptions);

          // Appropriately define the source.

          taskRef.defineSource
            (
              req.string_parm3, req.int_parm5,
              req.int_array_parm1, req.int_parm7
            );

          req.string_parm3 = null;
          req.int_array_parm1 = null;

          // Appropriately define the target.

          taskRef.defineTarget
            (
              req.string_parm4, req.int_parm6,
              req.int_array_parm2, req.int_parm8
            );

          req.string_parm4 = null;
          req.int_array_parm2 = null;

          // A missing conduit PCU name is replaced with the text undefined before it is passed on.
          if (req.string_parm6 == null)
          {
            req.string_parm6 = UNDEFINED_STRING;
          }

          taskRef.defineConduitInfo(req.string_parm6, req.int_parm9);

          // Commit comes before schedule, so with both flags set a commit failure skips
          // scheduling. int_parm1 is passed to both calls.
          if (req.boolean_parm1 == true)
          {
            manager.commitTask(taskRef, req.int_parm1);
          }

          if (req.boolean_parm2 == true)
          {
            manager.scheduleSingleTask(req.int_parm1, taskRef);
          }
        }
        catch (rsTaskManagerWarningException e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 14;
          req.failureReason = e.FailureReason;
        }
        catch (rsTaskManagerCommitException e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 4;
          req.failureReason = e.FailureReason;
          // The failure reason TASK_00101 also sets userExceptionCode 10. Other reasons leave
          // userExceptionCode as it arrived from the applet.
          if (e.FailureReason.equals("TASK_00101"))
          {
            req.userExceptionCode = 10;
          }
        }
        catch (rsTaskManagerScheduleException e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 4;
          req.failureReason = e.FailureReason;
        }
        catch (Exception e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 1;
        }

        break;

      case OBJMETHOD_CREATETASK3:
      case OBJMETHOD_CREATETASK4:

        try
        {
          // Tasks created this way get empty volume lists for source and target. Their paths come
          // from string_array_parm1 and string_array_parm2 instead.
          int[] noVols = new int[0]; // Blank array.
          // Stays 0 when the source PCU name is not known to the server.
          long machineWWNN = 0;

          // Define the new task.

          rsTask taskRef = rsTaskHelper.narrow(manager.defineTask());

          // Update info about the task.

          taskRef.updateName(req.string_parm1, req.string_parm2);

          req.string_parm2 = null;
          req.string_parm1 = null;

          taskRef.updateType2(req.int_parm2);

          int[] options;

          if (req.methodIdentifier == OBJMETHOD_CREATETASK3)
          {
            options = new int[1];
            options[0] = req.int_parm3;
          }
          else
          {
            options = req.int_array_parm3;

            req.int_array_parm3 = null;
          }

          taskRef.updateTaskOptions(options);

          // Appropriately define the source.

          org.omg.CORBA.Object objRef =
            vs.getPhysicalControlUnitByName(req.string_parm3);

          // The server returns a generic CORBA object, or null for an unknown name. It is narrowed
          // only when present so that the WWNN can be read.
          if (objRef != null)
          {
            rsPhysicalControlUnit pcuRef =
              rsPhysicalControlUnitHelper.narrow(objRef);

            machineWWNN = pcuRef.getMachineWWNN();
          }

          taskRef.defineSource2
            (
              req.string_parm3, machineWWNN,
              req.int_parm5, noVols, req.int_parm7
            );

          req.string_parm3 = null;

          // Appropriately define the target.

          objRef =
            vs.getPhysicalControlUnitByName(req.string_parm4);

          if (objRef != null)
          {
            rsPhysicalControlUnit pcuRef =
              rsPhysicalControlUnitHelper.narrow(objRef);

            machineWWNN = pcuRef.getMachineWWNN();
          }

          taskRef.defineTarget2
            (
              req.string_parm4, machineWWNN,
              req.int_parm6, noVols, req.int_parm8
            );

          req.string_parm4 = null;

          // Paths are defined after source and target, from the two string arrays the applet
          // sends.
          taskRef.definePaths(req.string_array_parm1, req.string_array_parm2);

          if (req.boolean_parm1 == true)
          {
            manager.commitTask(taskRef, req.int_parm1);
          }

          if (req.boolean_parm2 == true)
          {
            manager.scheduleSingleTask(req.int_parm1, taskRef);
          }
        }

        catch (rsTaskManagerWarningException e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 14;
          req.failureReason = e.FailureReason;
        }

        catch (rsTaskManagerCommitException e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 4;
          if (e.FailureReason.equals("TASK_00101"))
          {
            req.userExceptionCode = 10;
          }
          req.failureReason = e.FailureReason;
        }

        catch (rsTaskManagerScheduleException e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 4;
          req.failureReason = e.FailureReason;
        }

        catch (Exception e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 1;
        }
        break;
      case OBJMETHOD_SCHEDULESINGLETASK:

        {
          // int_parm2 is a taskPool index and is read outside the try. A bad index is therefore
          // reported by processRequest's catch as exceptionCode 1.
          rsTask taskRef = taskPool[req.int_parm2];

          try
          {
            int seqntl = req.int_parm1;

            // The task version is updated before the task is scheduled.
            taskRef.updateTaskVersion();
            manager.scheduleSingleTask(seqntl, taskRef);
          }

          catch (rsTaskManagerScheduleException e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 4;
            req.failureReason = e.FailureReason;
          }

          catch (Exception e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 1;
          }
        }
        break;

      case OBJMETHOD_GETSUPERSUPERTASKS:

        {
          // Collects the pool indices of tasks whose first super task value equals int_parm1.
          // taskArray is sized for the worst case and trimmed afterwards; for example, with five
          // pooled tasks where tasks 1 and 3 match, the reply is {1, 3}.
          int superSeqntl = req.int_parm1;

          int superTaskCount = 0;
          int[] taskArray = new int[taskPool.length];

          for (int i = 0; i < taskPool.length; i++)
          {
            int[] supInfo = taskPool[i].getSuperTaskInformation();
            if (superSeqntl == supInfo[0])
            {
              taskArray[superTaskCount++] = i;
            }
          }

          req.int_array_parm1 = new int[superTaskCount];

          for(int i=0; i<superTaskCount; i++)
          {
            req.int_array_parm1[i] = taskArray[i];
          }
        }
        break;

      case OBJMETHOD_GETGROUPSTATUS:

        // int_parm1 is both the group argument and the returned status.
        req.int_parm1 = manager.getGroupStatus(req.int_parm1);
        break;

      case OBJMETHOD_SCHEDULESUPERSUPERTASK:

        try
        {
          // int_parm1 and int_parm2 are passed straight through. Only schedule rejections get
          // exceptionCode 4 with a failureReason.
          manager.scheduleSuperSuperTask(req.int_parm1, req.int_parm2);
        }

        catch (rsTaskManagerScheduleException e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 4;
          req.failureReason = e.FailureReason;
        }
        catch (Exception e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 1;
        }
        break;

      case OBJMETHOD_GROUPTASKS:

        {
          // int_array_parm1 lists taskPool indices, which are turned back into task references
          // before the grouping call.
          rsTask[] tasks = new rsTask[req.int_array_parm1.length];

          for (int i = 0; i < req.int_array_parm1.length; i++)
          {
            tasks[i] = taskPool[req.int_array_parm1[i]];
          }

          try
          {
            manager.groupTasks
              (
                req.string_parm1, req.string_parm2, tasks, req.int_parm1
              );
          }
          catch (rsTaskManagerWarningException e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 14;
            req.failureReason = e.FailureReason;
          }
          catch (rsTaskManagerGroupException e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 4;
            if (e.FailureReason.equals("TASK_00101"))
            {
              req.userExceptionCode = 10;
            }
            req.failureReason = e.FailureReason;
          }
          catch (Exception e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 1;
          }

          // The name strings are cleared whether or not grouping succeeded.
          req.string_parm2 = null;
          req.string_parm1 = null;
        }
        break;

      case OBJMETHOD_UNGROUPTASKS:

        try
        {
          manager.ungroupTasks
            (
              req.int_parm1, req.int_parm2
            );
        }
        catch (rsTaskManagerWarningException e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 14;
          req.failureReason = e.FailureReason;
        }
        catch (rsTaskManagerUngroupException e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 4;
          req.failureReason = e.FailureReason;
        }
        catch (Exception e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 1;
        }
        break;

      case OBJMETHOD_DELETEGROUP:

        {
          // As in GROUPTASKS, the applet's pool indices are mapped back to task references.
          rsTask[] tasks = new rsTask[req.int_array_parm1.length];

          for (int i = 0; i < req.int_array_parm1.length; i++)
          {
            tasks[i] = taskPool[req.int_array_parm1[i]];
          }

          try
          {
            manager.deleteGroup
              (
                tasks, req.int_array_parm2, req.int_parm1
              );

            // Slots are nulled only after a successful delete, and the pool keeps its length, so
            // the indices of the remaining tasks stay valid.
            for (int i = 0; i < req.int_array_parm1.length; i++)
            {
              taskPool[req.int_array_parm1[i]] = null;
            }
          }
          catch (rsTaskManagerWarningException e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 14;
            req.failureReason = e.FailureReason;
          }
          catch (rsTaskManagerDeleteException e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 4;
            req.failureReason = e.FailureReason;
          }
          catch (Exception e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 1;
          }

          req.int_array_parm1 = null;
          req.int_array_parm2 = null;
        }
        break;

      case OBJMETHOD_CLONETASK:

        {
          rsTask taskRef = null;

          try
          {
            // int_parm1 is the pool index of the task to copy.
            taskRef =
              manager.cloneTask
                (
                  taskPool[req.int_parm1]
                );
          }
          catch (Exception e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 1;

            // Returns at once so the pool is not extended when cloning fails.
            return;
          }

          // Appends the clone to a copy of the pool one entry longer and replies with its new
          // index, which is the old length. For example, cloning with seven pooled tasks puts the
          // clone at index 7 and leaves the pool with eight.
          rsTask[] newTaskPool = new rsTask[taskPool.length + 1];

          for (int i = 0; i < taskPool.length; i++)
          {
            newTaskPool[i] = taskPool[i];
          }

          newTaskPool[taskPool.length] = taskRef;
          req.int_parm1 = taskPool.length;
          taskPool = newTaskPool;
        }
        break;

      case OBJMETHOD_COMMITTASK:

        try
        {
          // int_parm1 picks the task from the pool, and int_parm2 is passed through.
          manager.commitTask
            (
              taskPool[req.int_parm1], req.int_parm2
            );
        }
        catch (rsTaskManagerWarningException e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 14;
          req.failureReason = e.FailureReason;
        }
        catch (rsTaskManagerCommitException e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 4;
          if (e.FailureReason.equals("TASK_00101"))
          {
            req.userExceptionCode = 10;
          }
          req.failureReason = e.FailureReason;
        }
        catch (Exception e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 1;
        }
        break;

      case OBJMETHOD_CLEARLOG:

        manager.clearLog();
        break;

      case OBJMETHOD_READLOG:

        req.string_parm1 = manager.readLog();
        break;

      case OBJMETHOD_CLEARLOGFILE:

        manager.clearLogFile(req.string_parm1);
        req.string_parm1 = null;
        break;

      case OBJMETHOD_READLOGFILE:

        // string_parm1 is both the file argument and the returned text.
        req.string_parm1 = manager.readLogFile(req.string_parm1);
        break;

      case OBJMETHOD_BUILDIDXFILE:

        req.boolean_parm1 = manager.buildIdxFile(req.int_parm1);
        break;

      case OBJMETHOD_CLEARIDXFILE:

        req.boolean_parm1 = manager.clearIdxFile(req.int_parm1);
        break;

      case OBJMETHOD_EMAILIDXFILE:

        req.boolean_parm1 =
          manager.emailIdxFile
            (
              req.int_parm1,
              req.string_parm1
            );
        break;

      case OBJMETHOD_READIDXFLAGS:
        req.int_parm1 = manager.readIdxFlags(req.int_parm1);
        break;

      case OBJMETHOD_READIDXLABEL:
        req.string_parm1 = manager.readIdxLabel(req.int_parm1);
        break;

      case OBJMETHOD_READIDXNAME:
        req.string_parm1 = manager.readIdxName(req.int_parm1, req.int_parm2);
        break;

      case OBJMETHOD_CHECKTASKNAME:

        try
        {
          // Set false first so that a missing task leaves it false.
          req.boolean_parm1 = false;

          rsTaskOperations foundTask =
            manager.findTask(req.string_parm1);

          if (foundTask != null)
          {
            req.boolean_parm1 = true;
          }
          else
          {
            // A missing task is reported both as false and as exceptionCode 11.
            req.exceptionRequired = true;
            req.exceptionCode = 11;
          }
        }
        catch (Exception e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 1;
        }
        break;

      case OBJMETHOD_GETSUPERTASKINFO:

        try
        {
          rsTaskOperations foundTask =
            manager.findTask(req.string_parm1);

          if (foundTask != null)
          {
            req.int_array_parm1 = foundTask.getSuperTaskInformation();
          }
          else
          {
            req.exceptionRequired = true;
            req.exceptionCode = 11;
          }
        }
        catch (Exception e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 1;
        }
        break;

      case OBJMETHOD_GETSUPERSUPERTASKNAMES:

        try
        {
          // Lists the names of every task that shares the found task's first super task value,
          // which findSubTasks also uses as the group key.
          rsTaskOperations foundTask =
            manager.findTask(req.string_parm1);

          if (foundTask != null)
          {
            int[] superTaskInfo =
              foundTask.getSuperTaskInformation();

            rsTask[] stask =
              manager.getSuperSuperTasks(superTaskInfo[0]);

            String[] names = new String[stask.length];

            for (int i = 0; i < stask.length; i++)
            {
              names[i] = stask[i].getName();
            }

            req.string_array_parm1 = names;
          }
          else
          {
            System.out.println("not foundTask");

            req.exceptionRequired = true;
            req.exceptionCode = 11;
          }
        }
        catch (Exception e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 1;
        }
        break;

      case OBJMETHOD_SCHEDULEBYNAME:

        try
        {
          req.boolean_parm1 = false;

          rsTask foundTask =
            manager.findTask(req.string_parm1);

          if (foundTask != null)
          {
            // A first super task value of -1 selects single-task scheduling; any other value
            // schedules the whole group it names. boolean_parm1 becomes true only after the chosen
            // call returns.
            int superSeqntl = foundTask.getSuperTaskInformation()[0];

            if (superSeqntl != -1)
            {
              manager.scheduleSuperSuperTask(req.int_parm1, superSeqntl);

              // Worked.

              req.boolean_parm1 = true;

            }
            else
            {
              manager.scheduleSingleTask
                (
                  req.int_parm1, foundTask
                );

              // Worked.

              req.boolean_parm1 = true;
            }
          }
          else
          {
            req.exceptionRequired = true;
            req.exceptionCode = 11;
          }
        }
        catch (rsTaskManagerScheduleException e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 4;
          req.failureReason = e.FailureReason;
        }
        catch (Exception e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 1;
        }

        break;

      case OBJMETHOD_SCHEDULEGRPCOMPSTATUS:

        {
          int[] statuses;

          try
          {
            // For each requested name, returns its completion status from the named super task's
            // group, or 1 when the name is not in the group. If the super task itself is not
            // found, findSubTasks returns null and the freshly allocated statuses, all 0, go back.
            // For example, names {a, b} with only a present give {status of a, 1}.
            String superName = req.string_parm1;
            String[] taskNames = req.string_array_parm1;
            statuses = new int[taskNames.length];

            rsTask[] foundTasks =
              findSubTasks(superName, taskNames);

            if (foundTasks != null)
            {
              String[] subTaskNames = new String[foundTasks.length];

              for (int i = 0; i < foundTasks.length; i++)
              {
                // findSubTasks leaves null slots for names it could not match. A null name never
                // equals a requested name, so those entries stay 1.
                subTaskNames[i] =
                  (foundTasks[i] == null) ? null : foundTasks[i].getName();
              }

              for (int i = 0; i < taskNames.length; i++)
              {
                statuses[i] = 1;

                for (int j = 0; j < subTaskNames.length; j++)
                {
                  if (taskNames[i].equals(subTaskNames[j]))
                  {
                    statuses[i] =
                      foundTasks[j].getCompletionStatus();

                    break;
                  }
                }
              }
            }

            req.int_array_parm1 = statuses;
          }
          catch (Exception e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 1;
          }
        }
        break;

      case OBJMETHOD_SCHEDULEGRPTEXTSTATUS:

        {
          // Wraps the single task name so findSubTasks can be reused. The first matching entry's
          // text status goes back, or null if none matched.
          String[] taskNames = new String[1];

          taskNames[0] = req.string_parm1;

          String superName = req.string_parm2;

          String textStatus[] = null;

          try
          {
            rsTask[] taskList = findSubTasks(superName, taskNames);

            if (taskList != null)
            {
              System.out.println("taskList length = " + taskList.length);

              for (int i = 0; i < taskList.length; i++)
              {
                System.out.println("taskNames[0]=" + taskNames[0] + ", taskList[" + i + "]=" + taskList[i].getName());

                if (taskNames[0].equals(taskList[i].getName()))
                {
                  textStatus = taskList[i].getTextStatus();

                  break;
                }
              }
            }
            else
            {
             System.out.println("Not found task" + taskNames[0]);
              req.exceptionRequired = true;
              req.exceptionCode = 11;
            }
          }
          catch (Exception e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 1;
          }

          // Assigned after the try so an error path returns null rather than a stale array.
          req.string_array_parm1 = textStatus;

          System.out.println(textStatus);
        }
        break;

      case OBJMETHOD_REPORTCONFCHANGE:

        try
        {
          manager.reportConfigurationChange
            (
              req.int_parm1, req.string_parm1, req.string_parm2
            );
        }
        catch (Exception e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 1;
        }
        break;

      case OBJMETHOD_GETTASKSUMMARY:
      case OBJMETHOD_GETTASKSUMMARY2:

        {
          String   superName = req.string_parm1;
          String   taskName  = req.string_parm2;
          String[] taskNames = new String[1];

          taskNames[0] = taskName;

          rsTaskOperations taskRef = null;


          // Try to find the task.  If superName is null, then the taskname
          // should be enough.  Otherwise, we need to look at the subtask
          // list in superName.

          try
          {
            rsTask[] foundTasks =
              findSubTasks(superName, taskNames);

            if (foundTasks != null)
            {
              taskRef = foundTasks[0];
            }

            // A name missing from the super task's group comes back as a null slot, so taskRef
            // stays null and the reply gets exceptionCode 11.
            if (taskRef != null)
            {
              // The task was found.

              req.int_parm1 = 0;
              req.string_parm1 = taskRef.getName();
              req.string_parm2 = taskRef.getDescription();

              // The first variant returns only the first task option in int_parm2, with int_parm4
              // set to 0. The second variant returns all options in int_array_parm1.
              if (req.methodIdentifier == OBJMETHOD_GETTASKSUMMARY)
              {
                req.int_parm2 = taskRef.getTaskOptions()[0];
                req.int_parm4 = 0;
              }
              else
              {
                req.int_array_parm1 = taskRef.getTaskOptions();
              }

              req.int_parm3 = taskRef.getTaskType();
              req.string_parm6 = taskRef.getConduitPCU();
              req.int_parm9 = taskRef.getConduitLSS();
            }
            else
            {
              // Whoops.

              req.exceptionRequired = true;
              req.exceptionCode = 11;
            }
          }
          catch (Exception e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 1;
          }
        }
        break;

      case OBJMETHOD_GETSOURCEVOLUMES:

        {
          // Try to find the task.  If superName is null, then the taskname
          // should be enough.  Otherwise, we need to look at the subtask
          // list in superName.

          int[] sourceVolumes = null;

          try
          {
            String   superName = req.string_parm1;
            String   taskName  = req.string_parm2;
            String[] taskNames = new String[1];

            taskNames[0] = taskName;

            rsTaskOperations taskRef = null;

            rsTask[] foundTasks =
              findSubTasks(superName, taskNames);

            if (foundTasks != null)
            {
              taskRef = foundTasks[0];
            }

            if (taskRef != null)
            {
              sourceVolumes = taskRef.getSourceVolumes();
            }
            else
            {
              // Whoops.

              req.exceptionRequired = true;
              req.exceptionCode = 11;
            }
          }
          catch (Exception e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 1;
          }

          // Assigned after the try so a missing task or an error returns null.
          req.int_array_parm1 = sourceVolumes;
        }
        break;

      case OBJMETHOD_GETSOURCELADDR:

        {
          // Try to find the task.  If superName is null, then the taskname
          // should be enough.  Otherwise, we need to look at the subtask
          // list in superName.

          int sourceLogicalAddress = -1;

          try
          {
            String   superName = req.string_parm1;
            String   taskName  = req.string_parm2;
            String[] taskNames = new String[1];

            taskNames[0] = taskName;

            rsTaskOperations taskRef = null;

            rsTask[] foundTasks =
              findSubTasks(superName, taskNames);

            if (foundTasks != null)
            {
              taskRef = foundTasks[0];
            }

            if (taskRef != null)
            {
              sourceLogicalAddress =
                taskRef.getSourceLogicalAddress();
            }
            else
            {
              // Whoops.

              req.exceptionRequired = true;
              req.exceptionCode = 11;
            }
          }
          catch (Exception e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 1;
          }

          // Returns -1 when the task is not found or the lookup fails.
          req.int_parm1 = sourceLogicalAddress;
        }
        break;

      case OBJMETHOD_GETSOURCEPCU:

        {
          // Try to find the task.  If superName is null, then the taskname
          // should be enough.  Otherwise, we need to look at the subtask
          // list in superName.

          String sourcePcu = null;

          try
          {
            String   superName = req.string_parm1;
            String   taskName  = req.string_parm2;
            String[] taskNames = new String[1];

            taskNames[0] = taskName;

            rsTaskOperations taskRef = null;

            rsTask[] foundTasks =
              findSubTasks(superName, taskNames);

            if (foundTasks != null)
            {
              taskRef = foundTasks[0];
            }

            if (taskRef != null)
            {
              sourcePcu = taskRef.getSourcePhysicalControlUnit();
            }
            else
            {
              // Whoops.

              req.exceptionRequired = true;
              req.exceptionCode = 11;
            }
          }
          catch (Exception e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 1;
          }

          // Returns null when the task is not found or the lookup fails.
          req.string_parm1 = sourcePcu;
        }
        break;

      case OBJMETHOD_REPLACETASK:

        try
        {
          // int_parm2 and int_parm3 are taskPool indices. An index outside the pool throws here
          // and is reported through the general catch as exceptionCode 1.
          rsTask taskRef_taskToBeReplaced =
            taskPool[req.int_parm2];

          rsTask taskRef_taskToBeReplacedWith =
            taskPool[req.int_parm3];

          manager.replaceTask
            (
              taskRef_taskToBeReplaced,
              taskRef_taskToBeReplacedWith,
              req.int_parm1
            );
        }
        catch (rsTaskManagerWarningException e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 14;
          req.failureReason = e.FailureReason;
        }
        catch (rsTaskManagerReplaceException e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 4;
          req.failureReason = e.FailureReason;
        }
        catch (Exception e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 1;
        }
        break;

      case OBJMETHOD_GETALLTASKS2:

        try
        {
          // Works like GETALLTASKS but sends every task option. int_array_parm3 holds one
          // variable-length record per task, three fixed values followed by the options, and
          // int_array_parm2[i] gives that record's length so the applet can walk the array. For
          // example, if task 0 has two options, its record fills positions 0 to 4 and task 1's
          // record starts at 5.
          taskPool = manager.getAllTasks();

          req.int_parm1 = taskPool.length;

          req.int_array_parm1 = new int[taskPool.length*3];
          req.int_array_parm2 = new int[taskPool.length];
          // Sized for three values plus TASK_OPTIONS_ARRAY_SIZE options per task, so each task
          // must have at most that many options.
          req.int_array_parm3 =
            new int
              [
                taskPool.length*
                (3 + wbCsTaskOptions.TASK_OPTIONS_ARRAY_SIZE)
              ];

          // int_parm3 tells the applet the stride of string_array_parm1, two strings per task, and
          // the code below uses it as that stride.
          req.int_parm3 = 2;
          req.string_array_parm1 = new String[taskPool.length*req.int_parm3];

          int nTextTasks = taskPool.length*maxSubTasks;

          req.string_array_parm2 = new String[taskPool.length*maxSubTasks];
          req.int_array_parm4 = new int[taskPool.length];
          req.string_array_parm3 = new String[taskPool.length];

          for (int i = 0; i < nTextTasks; i++)
          {
            req.string_array_parm2[i] = "undefined";
          }

          // This is the running write position in int_array_parm3; it advances by 3 plus the
          // task's option count.
          int arrayOffset = 0;

          for (int i = 0; i < taskPool.length; i++)
          {
            int[] supInfo = taskPool[i].getSuperTaskInformation();

            for (int j = 0; j < 3; j++)
            {
              req.int_array_parm1[3*i+j] = supInfo[j];
            }

            String[] textStatus = taskPool[i].getTextStatus();

            for (int j = 0; j < textStatus.length; j++)
            {
              req.string_array_parm2[(maxSubTasks*i) + j] = textStatus[j];
            }

            req.string_array_parm1[i*req.int_parm3] =
              taskPool[i].getName();

            req.string_array_parm1[i*req.int_parm3+1] =
              taskPool[i].getDescription();

            req.int_array_parm3[arrayOffset]   =
              taskPool[i].getTaskType();

            req.int_array_parm3[arrayOffset+1] =
              taskPool[i].getCompletionStatus();

            req.int_array_parm3[arrayOffset+2] =
              taskPool[i].getTaskIdentification();

            int[] taskOptions =
              taskPool[i].getTaskOptions();

            req.int_array_parm2[i] = 3 + taskOptions.length;

            arrayOffset += 3;

            for (int j = 0; j < taskOptions.length; j++)
            {
              req.int_array_parm3[arrayOffset+j] = taskOptions[j];
            }

            arrayOffset += taskOptions.length;

            // Conduit PCU and LSS go into their own arrays, one entry per task.
            req.string_array_parm3[i] = taskPool[i].getConduitPCU();
            req.int_array_parm4[i] = taskPool[i].getConduitLSS();
          }
        }
        catch (Exception e)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 1;
        }
        break;

      default:
        req.exceptionRequired = true;
        req.exceptionCode = 2;
        break;
    }
  }

  /**
   * This method can be used to find a specific sub task belonging to a
   * super task or a super task alone.
   *
   * @param superTaskName The super task name or null.
   *
   * @param subTaskNames The sub task names array.
   *
   * @return A <b>rsTask</b> array.
   */
  private rsTask[] findSubTasks(String superTaskName, String[] subTaskNames)
  {
    // Returns null when the lookup fails. Otherwise it returns an array the length of subTaskNames
    // in the super-task case, or a one-element array in the name-only case.
    rsTask[] foundTaskList = null;

    if (superTaskName != null)
    {
      // Find the super task

      rsTaskOperations task =
        taskManager.findTask(superTaskName);

      if (task != null)
      {
        // With a super task name, the result has one slot per requested name, holding the matching
        // task from the super task's group or null.
        foundTaskList = new rsTask[subTaskNames.length];

        // The first super task value is the group key passed to getSuperSuperTasks. SCHEDULEBYNAME
        // treats -1 in this slot as a task with no group.
        int[] subTaskInfo =
          task.getSuperTaskInformation();

        rsTask[] superSuperTaskList =
          taskManager.getSuperSuperTasks(subTaskInfo[0]);

        String[] superSuperTaskNames =
          new String[superSuperTaskList.length];

        // Names are fetched once up front so the matching loop below does not call getName again
        // for every requested name.
        for (int i = 0; i < superSuperTaskList.length; i++)
        {
          superSuperTaskNames[i] =
            superSuperTaskList[i].getName();
        }

        for (int i = 0; i < subTaskNames.length; i++)
        {
          foundTaskList[i] = null;

          // The first group member with an equal name wins, and names are compared exactly with
          // equals.
          for (int j = 0; j < superSuperTaskNames.length; j++)
          {
            if (subTaskNames[i].equals(superSuperTaskNames[j]))
            {
              foundTaskList[i] = superSuperTaskList[j];

              break;
            }
          }
        }
      }
    }
    else
    {
      // The super task name is null.  For this case, the length of
      // subTaskNames is 1 and the name in that slot is the name of
      // the task we want to return.

      rsTask foundTask = taskManager.findTask(subTaskNames[0]);
      if (foundTask != null)
      {
        foundTaskList = new rsTask[1];
        foundTaskList[0] = foundTask;
      }
    }

    return(foundTaskList);
  }

  /**
   * This method implements the <b>Task</b> IDL interface.
   *
   * @param task A <b>rsTask</b> object reference.
   *
   * @param req The <b>rsAppletRequest</b> object.
   */
  private void taskStub(rsTask task, rsAppletRequest req)
  {
    // These are the method identifiers for object identifier 4.
    final int OBJMETHOD_GETSUPERSUPERTASKINFO    = 1;
    final int OBJMETHOD_UPDATE                   = 2;
    final int OBJMETHOD_GET3INFO                 = 3;
    final int OBJMETHOD_UPDATE2                  = 4;

    final String UNDEFINED_STRING = "undefined";

    switch (req.methodIdentifier)
    {
      case OBJMETHOD_GETSUPERSUPERTASKINFO:

        req.string_array_parm1 = task.getSuperSuperTaskInformation();
        break;

      case OBJMETHOD_UPDATE:

      case OBJMETHOD_UPDATE2:

        {
          try
          {
            // A rename is checked only when the base names differ, as computed by
            // wbCsUtil.getBaseTaskName, so keeping the same base name skips the check.
            // checkTaskName rejects a name by throwing rsTaskManagerCommitException.
            String thisName = task.getName();
            String baseName = wbCsUtil.getBaseTaskName(thisName);

            String otherName = req.string_parm1;
            String otherBaseName = wbCsUtil.getBaseTaskName(otherName);

            if (otherBaseName.equals(baseName) == false)
            {
              taskManager.checkTaskName(req.string_parm1);
            }
          }
          catch (rsTaskManagerCommitException e)
          {
            req.exceptionRequired = true;
            req.exceptionCode = 4;
            req.userExceptionCode = 10;
            req.failureReason = e.FailureReason;

            // Returning before any update leaves the task unchanged when the new name is rejected.
            return;
          }

          // These updates run outside the try. Their exceptions reach processRequest and give
          // exceptionCode 1, possibly after some fields have already changed.
          task.updateName(req.string_parm1, req.string_parm2);
          task.updateType2(req.int_parm1);

          int[] taskOptions;

          // UPDATE sends one option in int_parm2, while UPDATE2 sends the full array in
          // int_array_parm1.
          if (req.methodIdentifier == OBJMETHOD_UPDATE)
          {
            taskOptions = new int[1];
            taskOptions[0] = req.int_parm2;
          }
          else
          {
            taskOptions = req.int_array_parm1;

            req.int_array_parm1 = null;
          }

          task.updateTaskOptions(taskOptions);

          if (req.string_parm6 == null)
          {
            req.string_parm6 = UNDEFINED_STRING;
          }

          task.defineConduitInfo(req.string_parm6, req.int_parm9);

          req.string_parm2 = null;
          req.string_parm1 = null;
        }
        break;

      case OBJMETHOD_GET3INFO:

        // Returns source and target details side by side: index 0 of the two small arrays is the
        // source and index 1 is the target.
        req.string_array_parm1 = new String[2];
        req.string_array_parm1[0] = task.getSourcePhysicalControlUnit();
        req.string_array_parm1[1] = task.getTargetPhysicalControlUnit();

        req.int_array_parm1 = new int[2];
        req.int_array_parm1[0] = task.getSourceLogicalAddress();
        req.int_array_parm1[1] = task.getTargetLogicalAddress();

        req.int_array_parm2 = task.getSourceVolumes();
        req.int_array_parm3 = task.getTargetVolumes();
        req.string_array_parm2 = task.getPathSAIDs();
        req.string_array_parm3 = task.getPathPorts();
        // Holds one sequence number per path SAID, looked up on the source PCU. When the source
        // PCU name is unknown each entry is the text undefined, and with no paths the array stays
        // empty.
        req.string_array_parm4 = new String[req.string_array_parm2.length];

        if (req.string_array_parm4.length > 0)
        {
          if
            (
              vs.getPhysicalControlUnitByName
                (
                  req.string_array_parm1[0]
                ) != null
            )
          {
            rsPhysicalControlUnitOperations pcuRef =
              rsPhysicalControlUnitHelper.narrow
                (
                  vs.getPhysicalControlUnitByName
                    (
                      req.string_array_parm1[0]
                    )
                );

            for (int i = 0; i < req.string_array_parm2.length; i++)
            {
              req.string_array_parm4[i] =
                pcuRef.getSequenceNumberFromSAID
                  (
                    req.string_array_parm2[i]
                  );
            }
          }
          else
          {
            for (int i = 0; i < req.string_array_parm2.length; i++)
            {
              req.string_array_parm4[i] = UNDEFINED_STRING;
            }
          }
        }

        req.string_parm6 = task.getConduitPCU();
        req.int_parm9 = task.getConduitLSS();
        break;

      default:
        req.exceptionRequired = true;
        req.exceptionCode = 2;
        break;
    }
  }

  /**
   * This method implements the <b>rsPhysicalControlUnit</b> IDL interface.
   *
   * @param pcu A <b>rsPhysicalControlUnit</b> object reference.
   *
   * @param req The <b>rsAppletRequest</b> object.
   */
  private void pcuStub
    (
      rsPhysicalControlUnit pcu, rsAppletRequest req
    )
  {
    // These are the method identifiers for object identifier 5, listed out of numeric order.
    final int OBJMETHOD_GETALLLSSINFO       = 4;
    final int OBJMETHOD_GETINFORMATION      = 2;
    final int OBJMETHOD_QUERYSWITCHPORTS    = 3;
    final int OBJMETHOD_GETINITIALSSINFO    = 1;
    final int OBJMETHOD_GETSN               = 5;
    final int OBJMETHOD_QUERYPEER           = 6;
    final int OBJMETHOD_QUERYLSSIIR         = 7;
    final int OBJMETHOD_ASSIGNATTRIBUTES    = 8;
    final int OBJMETHOD_GETSWITCHPORTS      = 9;
    final int OBJMETHOD_REQUESTREFRESH      = 10;
    final int OBJMETHOD_REQUESTRESET        = 11;

    switch (req.methodIdentifier)
    {
      case OBJMETHOD_GETSWITCHPORTS:

        req.string_array_parm1 = pcu.getSwitchPorts(req.string_parm1);
        break;

      case OBJMETHOD_ASSIGNATTRIBUTES:

        pcu.assignAttributes
          (
            req.int_parm1,
            req.boolean_parm1,
            req.boolean_parm2,
            req.int_parm2,
            req.int_parm3,
            req.int_parm4,
            req.int_parm5
          );
        break;

      case OBJMETHOD_QUERYLSSIIR:

        pcu.queryIIR(req.int_parm1, req.int_parm2);
        break;

      case OBJMETHOD_QUERYPEER:

        pcu.queryPeer(req.int_parm1, req.int_parm2);
        break;

      case OBJMETHOD_GETSN:

        req.string_parm1 =
          pcu.getSequenceNumberFromSAID(req.string_parm1);

        break;

      case OBJMETHOD_GETINITIALSSINFO:

        {
          // Returns a block of 32 LCU records of 10 integers each, starting at lcuPool index
          // int_parm1, so the applet pages through the pool 32 entries at a time. For example,
          // int_parm1 = 32 covers lcuPool[32] to lcuPool[63] and fills output positions 0 to 319.
          final int MAX_SSIDS = 32;
          final int LCUINFOSIZE = 10;
          final int ALLVSINFOSIZE = MAX_SSIDS*LCUINFOSIZE;

          req.int_array_parm1 = new int[ALLVSINFOSIZE];

          int k = 0;

          for
            (
              int i = req.int_parm1;
              i < req.int_parm1 + MAX_SSIDS;
              i++
            )
          {
            // The whole range must lie inside lcuPool. Slots that GETALLLSSINFO nulled produce ten
            // -1 values instead of a record.
            if (lcuPool[i] == null)
            {
              for (int j=0; j<LCUINFOSIZE; j++)
              {
                req.int_array_parm1[k++] = -1;
              }
            }
            else
            {
              int[] vsStateInfo =
                lcuPool[i].getVolumeStateStatus();

              int[] flashCopyInfo =
                lcuPool[i].getVolumeIIStatus();

              // The record layout is: LCU state, a 0, II state, copy state, SSID, cluster number,
              // two volume state values, then two FlashCopy values.
              req.int_array_parm1[k++] =
                lcuPool[i].getLogicalControlUnitState();

              req.int_array_parm1[k++] = 0;

              req.int_array_parm1[k++] =
                lcuPool[i].getLogicalControlUnitIIState();

              req.int_array_parm1[k++] =
                lcuPool[i].getLogicalControlUnitCopyState();

              req.int_array_parm1[k++] = lcuPool[i].getSSID();

              req.int_array_parm1[k++] =
                lcuPool[i].getClusterNumber();

              // Volume read/write state/status info

              req.int_array_parm1[k++] =
                vsStateInfo[0];

              req.int_array_parm1[k++] =
                vsStateInfo[1];

              // FlashCopy info.

              req.int_array_parm1[k++] =
                flashCopyInfo[0];

              req.int_array_parm1[k++] =
                flashCopyInfo[1];
            }
          }
        }
        break;

      case OBJMETHOD_GETALLLSSINFO:

        {
          // Appends one pool slot per entry of the PCU's LCU list and returns the new pool indices
          // in int_array_parm1, in the same order as ssidList. Entries of -1 get a null slot,
          // which GETINITIALSSINFO reports as -1 values. For example, with 32 LCUs already pooled
          // and a list of 32, the new indices are 32 to 63.
          int[] ssidList =
            pcu.getAllLogicalControlUnits();

          int[] dkcList = pcu.getAllSSIDs();

          req.int_array_parm1 = new int[ssidList.length];

          req.int_array_parm3 = new int[dkcList.length];

          rsLogicalControlUnit[] newLCUPool =
            new rsLogicalControlUnit[lcuPool.length + ssidList.length];

          for (int i = 0; i < lcuPool.length; i++)
          {
            newLCUPool[i] = lcuPool[i];
          }

          for (int i = 0; i < ssidList.length; i++)
          {
            if (ssidList[i] != -1)
            {
              // The LCU is fetched by its position i in the list, not by the value stored there.
              newLCUPool[lcuPool.length + i] =
                pcu.getLogicalControlUnit(i);
            }
            else
            {
              newLCUPool[lcuPool.length + i] = null;
            }

            req.int_array_parm1[i] = lcuPool.length + i;
          }

          lcuPool = newLCUPool;

          req.int_array_parm3 = dkcList;
          req.int_array_parm2 = ssidList;
        }
        break;

      case OBJMETHOD_GETINFORMATION:

        // Returns parallel arrays describing the PCU's connections, plus one path list per
        // connection in string_darray_parm1, in the same order as string_array_parm1.
        req.string_array_parm1 = pcu.getConnections();
        req.int_array_parm1 = pcu.getConnectionTypes();
        req.string_array_parm2 =
          pcu.getConnectedDeviceSequenceNumbers();

        req.string_array_parm3 =
          pcu.getConnectedDeviceInformation();

        req.int_array_parm2 = pcu.getLogicalPathInformation();
        req.int_array_parm3 = pcu.getPPRCLogicalPathInformation();
        req.string_darray_parm1 =
          new String[req.string_array_parm1.length][];

        for (int i = 0; i < req.string_array_parm1.length; i++)
        {
          req.string_darray_parm1[i] =
            pcu.getPaths(req.string_array_parm1[i]);
        }

        req.int_array_parm4 = pcu.getConnectionProtocols();
        req.long_array_parm1 = pcu.getConnectedDevicesWWNNs();
        req.long_array_parm2 = pcu.getConnectedDevicesWWPNs();
        break;

      case OBJMETHOD_QUERYSWITCHPORTS:

        {
          // Each path list is read in groups of six strings. A group whose sixth entry equals
          // string_parm1 contributes one line built from parts of its first, second and fourth
          // entries.
          String[] connections = pcu.getConnections();
          Vector paths = new Vector();
          String[] path = null;

          for (int i = 0; i < connections.length; i++)
          {
            path = pcu.getPaths(connections[i]);

            for (int j = 0; j < path.length; j+=6)
            {
              if (path[j+5].equals(req.string_parm1))
              {
                String output = "";

                // Drops the first five characters of the first entry and the first two of the
                // second; an entry shorter than that throws and is reported as exceptionCode 1.
                // For example, first entry "ABCDE12", second "XY34" and fourth "P" give "12 34 P".
                output = path[j].substring(5);
                output = output + " " + path[j+1].substring(2);
                output = output + " " + path[j+3];

                paths.addElement(output);
              }
            }
          }

          // Duplicates are dropped with Vector.contains, which compares by equals, and first-seen
          // order is kept.
          Vector uniquePaths = new Vector();

          for (int i = 0; i < paths.size(); i++)
          {
            if (uniquePaths.contains(paths.elementAt(i)) == false)
            {
              uniquePaths.addElement(paths.elementAt(i));
            }
          }

          req.string_array_parm1 = new String[uniquePaths.size()];
          uniquePaths.copyInto(req.string_array_parm1);
        }
        break;

      case OBJMETHOD_REQUESTREFRESH:
        pcu.requestRefresh();
        break;

      case OBJMETHOD_REQUESTRESET:
        // The reset result comes back in boolean_parm3.
        req.boolean_parm3 = pcu.requestReset();
        break;

      default:
        req.exceptionRequired = true;
        req.exceptionCode = 2;
        break;
    }
  }

  /**
   * This method implements the <b>rsLogicalControlUnit</b> IDL interface.
   *
   * @param lcu A <b>rsLogicalControlUnit</b> object reference.
   *
   * @param req The <b>rsAppletRequest</b> object.
   */
  private void lcuStub
    (
      rsLogicalControlUnit lcu, rsAppletRequest req
    )
  {
    // These are the method identifiers for object identifier 6.
    final int OBJMETHOD_GETALLVOLUMESTATES      = 1;
    final int OBJMETHOD_GETINITIALVOLINFO       = 2;
    final int OBJMETHOD_GETATTRIBUTES           = 3;
    final int OBJMETHOD_GETVOLINFO              = 4;
    final int OBJMETHOD_GETBULKVOLUMESTATE      = 5;
    final int OBJMETHOD_GETBULKFLCPEERINFO      = 6;
    final int OBJMETHOD_GETBULKPPRCPEERINFO     = 7;

    // Each volume's getAllStates record holds eleven integers.
    final int ALLVOLUMESTATES_RECORD_LEN = 11;

    // Number of volume slots examined in the bulk results.
    final int BULK_VOLUME_COUNT = 256;

    switch (req.methodIdentifier)
    {
      case OBJMETHOD_GETBULKFLCPEERINFO:

        {
          // The bulk result is read as at least BULK_VOLUME_COUNT entries, one per volume number,
          // where an empty entry means no information for that volume. Only non-empty entries are
          // converted, and int_array_parm1 tells the applet which volume number each object
          // belongs to; for example, non-empty entries at 0 and 5 give {0, 5} and two objects.
          String[][] flcPeerInfo = lcu.getBulkFLCPeerInfo();
          int volumeCount = 0;

          // The first pass only counts, so that both arrays can be allocated at their exact size.
          for (int i = 0; i < BULK_VOLUME_COUNT; i++)
          {
            if (flcPeerInfo[i].length != 0) volumeCount++;
          }

          int[] volumeNumbers = new int[volumeCount];

          wbCsFLCVolumePeerGroupInfo[] flcTierOneStates =
            new wbCsFLCVolumePeerGroupInfo[volumeCount];

          int j = 0;

          for (int i = 0; i < BULK_VOLUME_COUNT; i++)
          {
            if (flcPeerInfo[i].length != 0)
            {
              volumeNumbers[j] = i;

              flcTierOneStates[j] =
                new wbCsFLCVolumePeerGroupInfo();

              flcTierOneStates[j].fromStringArray(flcPeerInfo[i]);

              j++;
            }
          }

          req.int_array_parm1 = volumeNumbers;
          req.object_array_parm1 = flcTierOneStates;
        }
        break;

      case OBJMETHOD_GETBULKPPRCPEERINFO:

        {
          // Uses the same two-pass conversion as the FlashCopy case, with the PPRC peer group
          // type.
          String[][] pprcPeerInfo = lcu.getBulkPPRCPeerInfo();
          int volumeCount = 0;

          for (int i = 0; i < BULK_VOLUME_COUNT; i++)
          {
            if (pprcPeerInfo[i].length != 0) volumeCount++;
          }

          int[] volumeNumbers = new int[volumeCount];

          wbCsPPRCVolumePeerGroupInfo[] pprcTierOneStates =
            new wbCsPPRCVolumePeerGroupInfo[volumeCount];

          int j = 0;

          for (int i = 0; i < BULK_VOLUME_COUNT; i++)
          {
            if (pprcPeerInfo[i].length != 0)
            {
              volumeNumbers[j] = i;

              pprcTierOneStates[j] =
                new wbCsPPRCVolumePeerGroupInfo();

              pprcTierOneStates[j].fromStringArray(pprcPeerInfo[i]);

              j++;
            }
          }

          req.int_array_parm1 = volumeNumbers;
          req.object_array_parm1 = pprcTierOneStates;
        }
        break;

case OBJMETHOD_GETBULKVOLUMESTATE:

{
 // Uses the same two-pass conversion again, producing wbCsTierOneVolumeStates objects.
 String[][] volStates = lcu.getBulkVolumeStates();

 int volumeCount = 0;
 
 for (int i = 0; i < BULK_VOLUME_COUNT; i++)
 if (volStates[i].length != 0) volumeCount++;
 
 int[] volumeNumbers = new int[volumeCount];
 
 wbCsTierOneVolumeStates[] tierOneStates =
  new wbCsTierOneVolumeStates[volumeCount];
 
 int j = 0;
 
 for (int i = 0; i < BULK_VOLUME_COUNT; i++)
 {
  if (volStates[i].length != 0)
   {
    volumeNumbers[j] = i;
    
    tierOneStates[j] = new wbCsTierOneVolumeStates();
    
    tierOneStates[j].fromStringArray(volStates[i]);
    
    j++;
   }
 }
 
 req.int_array_parm1 = volumeNumbers;
 req.object_array_parm1 = tierOneStates;
}
break;

      case OBJMETHOD_GETALLVOLUMESTATES:

        {
          // Copies each volume's eleven-value record into one flat array, so volume i's values sit
          // at i*11 to i*11+10; for example, volume 3 fills positions 33 to 43. The volume pool is
          // not changed.
          rsVolume[] newVolumePool = lcu.getVolumeRefs();

          req.int_array_parm1 =
            new int[newVolumePool.length*ALLVOLUMESTATES_RECORD_LEN];

          // turn vol 1 array into vol 2 array

          for (int i = 0; i < newVolumePool.length; i++)
          {
            int[] states = newVolumePool[i].getAllStates();
            // Each volume's record must hold at least eleven values.
            for (int j = 0; j < ALLVOLUMESTATES_RECORD_LEN; j++)
            {
              req.int_array_parm1[i*ALLVOLUMESTATES_RECORD_LEN + j] =
                states[j];
            }
          }
        }
        break;

      case OBJMETHOD_GETINITIALVOLINFO:

        {
          // Appends this LCU's volumes to volumePool and returns their new pool indices in
          // int_array_parm1, with their volume numbers in int_array_parm3. For example, with 10
          // volumes pooled and 4 new ones, the indices are 10 to 13.
          rsVolume[] newVolumePool = lcu.getVolumeRefs();

          req.int_array_parm1 = new int[newVolumePool.length];
          req.int_array_parm3 = new int[newVolumePool.length];

          rsVolume[] tempVolumePool =
            new rsVolume[volumePool.length + newVolumePool.length];

          for (int i = 0; i < volumePool.length; i++)
          {
            tempVolumePool[i] = volumePool[i];
          }

          for (int i = 0; i < newVolumePool.length; i++)
          {
            tempVolumePool[volumePool.length + i]
              = newVolumePool[i];

            req.int_array_parm1[i] = volumePool.length + i;
            req.int_array_parm3[i] = newVolumePool[i].getVolumeNumber();
          }

          volumePool = tempVolumePool;

          int[] volInfo = lcu.getInitialVolumeInformation();

          int numRecsIn;
          // int_parm2 is the record width the applet wants for the volume information, with 0
          // meaning the native width of four.
          int numRecsOut = req.int_parm2;

          if (numRecsOut == 0) numRecsOut = 4;

          numRecsIn = 4; // <int> <int> <volnumber> <track number>

          // For example, 1024 integers make 256 records. If the applet asks for width 2, the reply
          // array holds 512 integers, which wbCsUtil.mapArray fills from the source given both
          // widths and -1 as its last argument.
          int numVolInfoRecs = volInfo.length/numRecsIn;

          // When the widths match, the server's array goes back unchanged.
          if (numRecsOut == numRecsIn)
          {
            req.int_array_parm2 = volInfo;
          }
          else
          {
            req.int_array_parm2 = new int[numRecsOut*numVolInfoRecs];

            wbCsUtil.mapArray
              (
                req.int_array_parm2, numRecsOut,
                volInfo, numRecsIn, -1
              );
          }

          String[] volInfoI = lcu.getInitialVolumeLabels();

          // The labels come in records of three strings. The applet's width defaults to two, and
          // mapArray receives an empty string as its last argument.
          numRecsIn = 3; // <volume label>, <version> <header number>

          numRecsOut = req.int_parm3;

          if (numRecsOut == 0) numRecsOut = 2;

          numVolInfoRecs = volInfoI.length/numRecsIn;

          if (numRecsOut == numRecsIn)
          {
            req.string_array_parm1 = volInfoI;
          }
          else
          {
            req.string_array_parm1 = new String[numRecsOut*numVolInfoRecs];

            wbCsUtil.mapArray
              (
                req.string_array_parm1, numRecsOut,
                volInfoI, numRecsIn, ""
              );
          }
        }
        break;

      case OBJMETHOD_GETATTRIBUTES:
        req.int_array_parm1 = lcu.getAttributes();
        break;

      case OBJMETHOD_GETVOLINFO:

        {
          // Returns labels and volume numbers in two parallel arrays without touching volumePool.
          rsVolume[] newVolumePool = lcu.getVolumeRefs();

          req.string_array_parm1 = new String[newVolumePool.length];
          req.int_array_parm1 = new int[newVolumePool.length];

          for (int i = 0; i < newVolumePool.length; i++)
          {
            req.string_array_parm1[i] = newVolumePool[i].getVolumeLabel();
            req.int_array_parm1[i] = newVolumePool[i].getVolumeNumber();
          }
        }
        break;

      default:
        req.exceptionRequired = true;
        req.exceptionCode = 2;
        break;
    }
  }

  /**
   * This method implements the <b>rsVolume</b> IDL interface.
   *
   * @param vol A <b>rsVolume</b> object reference.
   *
   * @param req The <b>rsAppletRequest</b> object.
   */
  private void volumeStub
    (
      rsVolume vol, rsAppletRequest req
    )
  {
    // These are the method identifiers for object identifier 7.
    final int OBJMETHOD_GETPEERINFO           = 1;
    final int OBJMETHOD_GETIITRACKS           = 2;
    final int OBJMETHOD_GETFLCPEERGROUPINFO   = 3;
    final int OBJMETHOD_GETPPRCPEERGROUPINFO  = 4;

    // Filled only by the two peer group cases, which share the code below.
    wbCsVolumePeerGroupInfo volumePeerGroupInfo = null;

    boolean isPPRC = false;

    switch (req.methodIdentifier)
    {
      case OBJMETHOD_GETPEERINFO:
        req.string_array_parm1 = vol.getPeerInformation();
        break;

      case OBJMETHOD_GETIITRACKS:
        req.int_parm1 = vol.getIITracks();
        break;

      // There is no break here: the PPRC case sets isPPRC and falls through into the FlashCopy
      // case, which then picks the PPRC types.
      case OBJMETHOD_GETPPRCPEERGROUPINFO:
        isPPRC = true;

      case OBJMETHOD_GETFLCPEERGROUPINFO:

        if (isPPRC)
        {
          volumePeerGroupInfo = new wbCsPPRCVolumePeerGroupInfo();
        }
        else
        {
          volumePeerGroupInfo = new wbCsFLCVolumePeerGroupInfo();
        }

        // The object is placed in the reply before it is filled, so a failed rebuild still returns
        // it alongside exceptionCode 4 and FAILED_OBJ_RESTORE.
        req.object_parm1 = volumePeerGroupInfo;

        String[] volInfo = null;

        if (isPPRC)
        {
          volInfo = vol.getPPRCPeerInfo();
        }
        else
        {
          volInfo = vol.getFLCPeerInfo();
        }

        if (volumePeerGroupInfo.fromStringArray(volInfo) == false)
        {
          req.exceptionRequired = true;
          req.exceptionCode = 4;
          req.userExceptionCode = 0;
          req.failureReason = "FAILED_OBJ_RESTORE";
        }
        break;

      default:
        req.exceptionRequired = true;
        req.exceptionCode = 2;
        break;
    }
  }

  /**
   * This method implements the <b>HostObject</b> IDL interface.
   *
   * @param hostObject A <b>rsHostObject</b> object reference.
   *
   * @param req The <b>rsAppletRequest</b> object.
   */
  private void hostStub(rsHostObject hostObject, rsAppletRequest req)
  {
    final int OBJMETHOD_GETVOLUMELIST      = 1;

    // Only method 1 is handled; any other identifier gets exceptionCode 2.
    switch (req.methodIdentifier)
    {
      case OBJMETHOD_GETVOLUMELIST:

        req.string_array_parm1 = hostObject.getVolumeList();
        break;

      default:
        req.exceptionRequired = true;
        req.exceptionCode = 2;
        break;
    }
  }

  /**
   * This method implements the <b>rsSwitch</b> IDL interface.
   *
   * @param switchObject A <b>rsSwitch</b> object reference.
   *
   * @param req The <b>rsAppletRequest</b> object.
   */
  private void switchStub(rsSwitch switchObject, rsAppletRequest req)
  {
    // The switch has only a default, so every method identifier for object identifier 8 returns
    // exceptionCode 2.
    switch (req.methodIdentifier)
    {
      default:
        req.exceptionRequired = true;
        req.exceptionCode = 2;
        break;
    }
  }

  /**
   * This method returns a <b>rsPhysicalControlUnit</b> reference.
   *
   * @param req The <b>rsAppletRequest</b> object.
   *
   * @param pcuName The PCU name.
   *
   * @return A <b>rsPhysicalControlUnit</b> object.
   */
  private rsPhysicalControlUnit getPCU
    (
      rsAppletRequest req, String pcuName
    )
  {
    // Returns null after setting code 4 and UNKNOWN_PCU when the lookup or narrowing throws.
    // Callers test for null and leave the exception fields as set here.
    rsPhysicalControlUnit pcuRef = null;

    try
    {
      pcuRef = rsPhysicalControlUnitHelper.narrow(
        vs.getPhysicalControlUnitByName(pcuName));
    }
    catch (Exception e)
    {
      rsCommon.timeStamp
        (
          "rsAppletServer: getPCU: Could not get pcu reference" + e.toString()
        );

      req.exceptionRequired = true;
      req.exceptionCode = 4;
      req.userExceptionCode = 0;
      req.failureReason = "UNKNOWN_PCU";
    }

    return(pcuRef);
  }

  /**
   * This method returns a <b>rsLogicalControlUnit</b> reference.
   *
   * @param req The <b>rsAppletRequest</b> object.
   *
   * @param pcuName The PCU name.
   *
   * @param lcuName The LCU name.
   *
   * @return A <b>rsLogicalControlUnit</b> reference.
   */
  private rsLogicalControlUnit getLCU
  (
    rsAppletRequest req, String pcuName, String lcuName
  )
  {
    rsLogicalControlUnit lcuRef = null;
    rsPhysicalControlUnit pcuRef;

    // Chains to the PCU-reference overload only when the PCU was found, so a missing PCU yields
    // null with the UNKNOWN_PCU fields already set.
    if ((pcuRef = getPCU(req, pcuName)) != null)
    {
      lcuRef = getLCU(req, pcuRef, lcuName);
    }

    return(lcuRef);
  }

  /**
   * This method returns a <b>rsLogicalControlUnit</b> reference.
   *
   * @param req The <b>rsAppletRequest</b> object.
   *
   * @param pcuName The PCU name.
   *
   * @param lcuNumber The LCU number.
   *
   * @return A <b>rsLogicalControlUnit</b> reference.
   */
  private rsLogicalControlUnit getLCU
  (
    rsAppletRequest req, String pcuName, int lcuNumber
  )
  {
    rsLogicalControlUnit lcuRef = null;

    rsPhysicalControlUnit pcuRef;

    // Follows the same chain as the name overload, but passes the LCU number straight through.
    if ((pcuRef = getPCU(req, pcuName)) != null)
    {
      lcuRef = getLCU(req, pcuRef, lcuNumber);
    }

    return(lcuRef);
  }

  /**
   * This method returns a <b>rsLogicalControlUnit</b> reference.
   *
   * @param req The <b>rsAppletRequest</b> object.
   *
   * @param pcuRef A <b>rsPhysicalControlUnit</b> reference.
   *
   * @param lcuName The LCU name.
   *
   * @return A <b>rsLogicalControlUnit</b> reference.
   */
  private rsLogicalControlUnit getLCU
    (
      rsAppletRequest req, rsPhysicalControlUnit pcuRef, String lcuName
    )
  {
    rsLogicalControlUnit lcuRef = null;
    int lcuNumber = -1;

    try
    {
      // The int overload catches its own exceptions, so this catch sees only parse failures of
      // lcuName, including a null name, and reports them as INVALID_LCU.
      lcuNumber = Integer.parseInt(lcuName);
      lcuRef = getLCU(req, pcuRef, lcuNumber);
    }
    catch (Exception e)
    {
      StringBuffer sb = new StringBuffer(100);

      sb.append("rsAppletServer: getLCU: Could not parse lcu \"");
      sb.append(lcuName);
      sb.append("\": ");
      sb.append(e.toString());

      rsCommon.timeStamp(sb.toString());

      req.exceptionRequired = true;
      req.exceptionCode = 4;
      req.userExceptionCode = 0;
      req.failureReason = "INVALID_LCU";
    }

    return(lcuRef);
  }

  /**
   * This method returns a <b>rsLogicalControlUnit</b> reference.
   *
   * @param req The <b>rsAppletRequest</b> object.
   *
   * @param pcuRef A <b>rsPhysicalControlUnit</b> reference.
   *
   * @param lcuNumber The LCU number.
   *
   * @return A <b>rsLogicalControlUnit</b> reference.
   */
  private rsLogicalControlUnit getLCU
    (
      rsAppletRequest req, rsPhysicalControlUnit pcuRef, int lcuNumber
    )
  {
    rsLogicalControlUnit lcuRef = null;

    try
    {
      // Any exception from the remote call or the narrowing becomes code 4 with UNKNOWN_LCU and a
      // null result.
      lcuRef =
        rsLogicalControlUnitHelper.narrow(pcuRef.getLogicalControlUnit
          (
            lcuNumber));
    }
    catch (Exception e)
    {
      rsCommon.timeStamp
        (
          "rsAppletServer: getLCU: Could not get lcu reference" + e.toString()
        );

      req.exceptionRequired = true;
      req.exceptionCode = 4;
      req.userExceptionCode = 0;
      req.failureReason = "UNKNOWN_LCU";
    }

    return(lcuRef);
  }

  /**
   * This method returns a <b>rsVolume</b> for a given volser.
   *
   * @param req The <b>rsAppletRequest</b> object.
   *
   * @param volser The volume serial number.
   *
   * @return A <b>rsVolume</b> reference.
   */
  private rsVolume getVolume(rsAppletRequest req, String volser)
  {
    final String UNDEFINED_STRING = "undefined";

    rsVolume volRef = null;

    // identify returns the PCU name, LCU number and volume number as text in slots 0 to 2, or the
    // text undefined in slot 0 when the volser is unknown.
    String[] volinfo = vs.identify(volser);

    if (!volinfo[0].equals(UNDEFINED_STRING))
    {
      volRef =
        getVolume
          (
            req,
            volinfo[0], // pcu serial number
            volinfo[1], // lcu number
            volinfo[2] // vol number
          );
    }
    else
    {
      rsCommon.timeStamp
        (
          "rsAppletServer: getVolume: Could not find volume serial " +
          "number \"" + volser + "\""
        );

      req.exceptionRequired = true;
      req.exceptionCode = 4;
      req.userExceptionCode = 0;
      req.failureReason = "UNKNOWN_VOL_SERIAL";
    }

    return(volRef);
  }

  /**
   * This method returns a <b>rsVolume</b> for a given volume and
   * PCU-LCU-VOL information.
   *
   * @param req The <b>rsAppletRequest</b> object.
   *
   * @param pcuName The PCU name.
   *
   * @param lcuName The LCU name.
   *
   * @param volName The volume name.
   *
   * @return A <b>rsVolume</b> reference.
   */
  private rsVolume getVolume
    (
      rsAppletRequest req, String pcuName, String lcuName, String volName
    )
  {
    rsVolume volRef = null;

    rsLogicalControlUnit lcuRef;

    // Each level sets its own failureReason and returns null; this method passes that null upward.
    if ((lcuRef = getLCU(req, pcuName, lcuName)) != null)
    {
      volRef = getVolume(req, lcuRef, volName);
    }

    return(volRef);
  }

  /**
   * This method returns a <b>rsVolume</b> for a given volume and
   * PCU-LCU-VOL information.
   *
   * @param req The <b>rsAppletRequest</b> object.
   *
   * @param pcuName The PCU name.
   *
   * @param lcuNumber The LCU number.
   *
   * @param volNumber The volume number.
   *
   * @return A <b>rsVolume</b> reference.
   */
  private rsVolume getVolume
    (
      rsAppletRequest req, String pcuName, int lcuNumber, int volNumber
    )
  {
    rsVolume volRef = null;

    rsLogicalControlUnit lcuRef;

    // The same chain with numeric LCU and volume, so no parsing step applies.
    if ((lcuRef = getLCU(req, pcuName, lcuNumber)) != null)
    {
      volRef = getVolume(req, lcuRef, volNumber);
    }

    return(volRef);
  }

  /**
   * This method returns a <b>rsVolume</b> for a given volume and
   * lcuRef information.
   *
   * @param req The <b>rsAppletRequest</b> object.
   *
   * @param lcuRef The <b>rsLogicalControlUnit</b> object.
   *
   * @param volName The volume name.
   *
   * @return A <b>rsVolume</b> reference.
   */
  private rsVolume getVolume
    (
      rsAppletRequest req, rsLogicalControlUnit lcuRef, String volName
    )
  {
    int volNumber = -1;
    rsVolume volRef = null;

    try
    {
      // Parse failures of volName become INVALID_VOL, while lookup failures inside the int
      // overload are reported there as UNKNOWN_VOL.
      volNumber = Integer.parseInt(volName);
      volRef = getVolume(req, lcuRef, volNumber);
    }
    catch (Exception e)
    {
      StringBuffer sb = new StringBuffer(100);

      sb.append("rsAppletServer: getVolume: Could not parse volume \"");
      sb.append(volName);
      sb.append("\": ");
      sb.append(e.toString());

      rsCommon.timeStamp(sb.toString());

      req.exceptionRequired = true;
      req.exceptionCode = 4;
      req.userExceptionCode = 0;
      req.failureReason = "INVALID_VOL";
    }

    return(volRef);
  }

  /**
   * This method returns a <b>rsVolume</b> for a given volume and
   * lcuRef information.
   *
   * @param req The <b>rsAppletRequest</b> object.
   *
   * @param lcuRef The <b>rsLogicalControlUnit</b> object.
   *
   * @param volNumber The volume number.
   *
   * @return A <b>rsVolume</b> reference.
   */
  private rsVolume getVolume
    (
      rsAppletRequest req, rsLogicalControlUnit lcuRef, int volNumber
    )
  {
    rsVolume volRef = null;

    try
    {
      // Any exception from the remote call or the narrowing becomes code 4 with UNKNOWN_VOL and a
      // null result.
      volRef = rsVolumeHelper.narrow(lcuRef.getVolume(volNumber));
    }
    catch (Exception e)
    {
      System.out.println
        (
          "rsAppletServer: getVolume: Could not get volume reference" +
          e.toString()
        );

      req.exceptionRequired = true;
      req.exceptionCode = 4;
      req.userExceptionCode = 0;
      req.failureReason = "UNKNOWN_VOL";
    }

    return(volRef);
  }

  /**
   * The connection (socket) to the applet, the ORB, the current request
   * and the server objects used while processing the applet's requests.
   */
  private Socket theConnection;
  private ORB orb;
  /**
   * Holds the request currently being handled: run reads into it, and processRequest fills it
   * before it is written back.
   */
  private rsAppletRequest ar;
  private int appletIdentification;
  /**
   * Set by the server stub's REGISTERAPPLET method and used by run to unregister on exit; it stays
   * 0 until then.
   */
  private int clientIdentification;
  /**
   * Incremented once per read attempt in run.
   */
  private int objectNumber;
  private rsVSServer vs;
  private rsTaskManager taskManager;
  private rsAppletServer as;

  /**
   * To cut down on tedious search code, the applet thread class maintains
   * object pools for each object class used during processing.
   */
  private  rsPhysicalControlUnit[] pcuPool;
  /**
   * Filled by pcuStub's GETALLLSSINFO, which appends to it, and emptied by GETALLPCUS. Slots may
   * be null for missing LCUs.
   */
  private  rsLogicalControlUnit[] lcuPool;
  /**
   * Grows through lcuStub's GETINITIALVOLINFO and is emptied by GETALLPCUS.
   */
  private  rsVolume[] volumePool;
  /**
   * Replaced by GETALLTASKS and GETALLTASKS2, grown by one with CLONETASK, and has slots nulled by
   * DELETEGROUP. Its indices stay valid until the next replacement.
   */
  private  rsTask[] taskPool;

  /**
   * Set only by the server stub's GETALLSWITCHES method.
   */
  private  rsSwitch[] switchPool;
  /**
   * Rebuilt by GETHOSTOBJECTS, with each index matching the position in the host name list.
   */
  private  rsHostObject[] hostPool;

}
