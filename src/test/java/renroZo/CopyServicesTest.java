/*
 * Tests against the servers and agents that CopyServicesFixture starts once for the JVM. The
 * requests go over CORBA to the name server, through the request gateway on 1705, and through
 * status events on 1707 and 1713. Task tests open a status socket first, so the client
 * identification from its first event can be passed as the submitter. They then wait on that
 * socket for the completion event.
 */
package renroZo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Copy services: the name server, an agent's unit seen through the server,
 * the gateways, and the rules they rest on: the licence gate, user validation, the code-level
 * gate.
 */
public class CopyServicesTest {

  /**
   * Server reference from the fixture, shared by all tests in this class.
   */
  private static rsVSServer vs;

  @BeforeClass
  public static void startServers() throws Exception {
    vs = CopyServicesFixture.start();
  }

  @Test(timeout = 60000)
  public void nameServerHandsOutAReferenceThatResolves() throws Exception {
    // info[1] is the server's stringified object reference, which resolves only if it starts with
    // "IOR:".
    String[] info = rsRegister.getNameServerInformation("localhost", 1703, false);
    assertTrue(info[1].startsWith("IOR:"));
    Properties props = new Properties();
    // The ORB implementation is named explicitly, so the reference is resolved by that ORB class
    // rather than the JDK default.
    props.put("org.omg.CORBA.ORBClass", "com.ibm.CORBA.iiop.ORB");
    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init(new String[0], props);
    rsVSServer server = rsVSServerHelper.narrow(orb.string_to_object(info[1]));
    assertEquals("localhost", server.getWhichServer());
  }

  @Test(timeout = 60000)
  public void agentsRegisterAndTheUnitsLssesAndVolumesAreSeenThroughTheServer() {
    rsPhysicalControlUnit pcu = rsPhysicalControlUnitHelper.narrow(vs.getPhysicalControlUnitByName("22222"));
    assertArrayEquals(new int[] {0, 1, 2, 3}, pcu.getLogicalControlUnit(0).getVolumeNumbers());
    assertArrayEquals(new int[] {0, 1}, pcu.getLogicalControlUnit(17).getVolumeNumbers());
    assertEquals(1, pcu.getLogicalControlUnit(17).getClusterNumber());
    // An LSS the server does not hold comes back as null.
    assertNull(pcu.getLogicalControlUnit(2));
  }

  @Test(timeout = 120000)
  public void requestThrough1705IsAnsweredAndTheTaskEventReaches1707() throws Exception {
    Socket status = new Socket("localhost", 1707);
    ObjectInputStream events = new ObjectInputStream(status.getInputStream());
    // The first object on the status socket carries this client's identification.
    int client = ((rsAppletResponse) events.readObject()).clientIdentification;
    assertTrue(client > 0);

    rsSkelVSServer server = register();
    String[] volume = server.getVolumeInformationBySerial("CKD101");
    assertEquals("22222", volume[0]);
    assertEquals("1", volume[1]);
    assertEquals("1", volume[2]);

    // The submitter identification ties the completion event to this status socket. It must be
    // read before the task is submitted.
    flashCopy(server, client, "fc-lss17", 17);
    // The completion array holds the task name, the status text and the task type: 5 for
    // FlashCopy, as submitted.
    assertArrayEquals(new String[] {"fc-lss17", "completed successfully", "5"}, awaitTask(events, "fc-lss17").completedTask);
    status.close();
    rsPhysicalControlUnit pcu = rsPhysicalControlUnitHelper.narrow(vs.getPhysicalControlUnitByName("22222"));
    // flashCopy gives the target SSID as 0x1000 + 17 = 0x1011, which the peer info holds as
    // decimal 4113.
    String[] peer = rsVolumeHelper.narrow(pcu.getLogicalControlUnit(17).getVolume(0)).getFLCPeerInfo();
    // the FlashCopy target as the server holds it: LSS 17, SSID 0x1011, volume 1 of unit 22222
    assertEquals("17 4113 1 22222", String.join(" ", java.util.Arrays.copyOfRange(peer, peer.length - 4, peer.length)));
  }

  @Test(timeout = 120000)
  public void licenceGateRefusesAFlashCopyWhereTheFeatureIsNotInstalled() throws Exception {
    Socket status = new Socket("localhost", 1707);
    ObjectInputStream events = new ObjectInputStream(status.getInputStream());
    int client = ((rsAppletResponse) events.readObject()).clientIdentification;
    flashCopy(register(), client, "fc-lss16", 16);
    // Even a refused task completes and is reported, with the status "failed".
    assertArrayEquals(new String[] {"fc-lss16", "failed", "5"}, awaitTask(events, "fc-lss16").completedTask);
    status.close();
    rsTask task = rsTaskManagerHelper.narrow(vs.getTaskManager()).findTask("fc-lss16");
    assertArrayEquals(new String[] {"TASK_03600"}, task.getTextStatus());   // FlashCopy feature not installed
  }

  @Test(timeout = 60000)
  public void userValidationRefusesAWrongPassword() {
    int type = new rsVersion(3).getRequesterID();
    // The wrong password is sent first and then the right one in an otherwise identical request.
    // The refusal therefore comes from the password alone.
    assertTrue(status(102, vs.registerClient(rsRegister.buildCliFmtString(102, type, "host",
        "127.0.0.1", CopyServicesFixture.USER, "wrong", false, false, false))) < 0);
    assertTrue(status(102, vs.registerClient(rsRegister.buildCliFmtString(102, type, "host",
        "127.0.0.1", CopyServicesFixture.USER, CopyServicesFixture.PASSWORD, false, false, false))) > 0);
  }

  @Test(timeout = 60000)
  public void codeLevelGateRefusesAClientTooFarFromTheServersLevel() {
    int type = new rsVersion(3).getRequesterID();
    String[] message = rsRegister.buildCliFmtString(101, type, "host", "127.0.0.1",
        CopyServicesFixture.USER, CopyServicesFixture.PASSWORD, false, false, false).split(",");
    // The unchanged message is accepted first. The refusal that follows is then due only to
    // overwriting field 2 with the RELEASE_G3 release string.
    assertTrue(status(101, vs.registerClient(String.join(",", message))) > 0);
    message[2] = rsVersion.getVersionReleaseString(rsVersion.RELEASE_G3);
    assertTrue(status(101, vs.registerClient(String.join(",", message))) < 0);
  }

  @Test(timeout = 60000)
  public void aStatusClientOfANewerFormatRegistersOn1713WhenItRetriesWithTheServersFormat() throws Exception {
    Socket status = new Socket("localhost", 1713);
    // The output stream is created first because its constructor writes the stream header. The
    // ObjectInputStream constructor blocks until it reads the peer's header.
    ObjectOutputStream out = new ObjectOutputStream(status.getOutputStream());
    ObjectInputStream in = new ObjectInputStream(status.getInputStream());
    String request = rsRegister.buildStatFmtString(101, new rsVersion(3).getRequesterID(), 0, false);
    // The request's first three characters are swapped for "102". That offer gets status 0, and
    // the same connection then retries with the real request.
    assertEquals(0, statusRegistration(out, in, "102" + request.substring(3)));  // format 101 offered
    assertTrue(statusRegistration(out, in, request) > 0);
    status.close();
  }

  /** Sends a registration request on the status port; the status in the server's answer. */
  private static int statusRegistration(ObjectOutputStream out, ObjectInputStream in, String request) throws Exception {
    rsAppletResponse message = new rsAppletResponse();
    // Message number 1 carries the request string and "undefined" as its two fields.
    message.newMessage(1, new String[] {request, "undefined"});
    out.writeObject(message);
    out.flush();
    rsAppletResponse reply = (rsAppletResponse) in.readObject();
    // The reply is parsed as format 101, and element 0 of the parsed result is the status. The int
    // and String arrays are scratch space for the parser.
    return rsRegister.parseStatFmtString(101, reply.completedTask[0], new int[4], new String[10], false)[0];
  }

  /** The registration status in the server's answer: a client identification, or below 0. */
  private static int status(int format, String answer) {
    int[] result = new int[4];
    // The parser fills result, and result[0] holds the status.
    rsRegister.parseCliFmtString(format, answer, result, new String[10], false);
    return result[0];
  }

  private static rsSkelVSServer register() throws Exception {
    rsAppletServerConnection connection = new rsAppletServerConnection("localhost", 1705);
    assertTrue(connection.connectToServer());
    rsSkelVSServer server = new rsSkelVSServer(connection);
    // id[0] holds the client identification as text, and a positive value means registration
    // succeeded.
    String[] id = rsRegister.registerClientWithServer(server, new rsVersion(3).getRequesterID(),
        CopyServicesFixture.USER, CopyServicesFixture.PASSWORD, false, false, false);
    assertTrue(Integer.parseInt(id[0]) > 0);
    return server;
  }

  private static void flashCopy(rsSkelVSServer server, int client, String name, int lss) throws Exception {
    // a FlashCopy (task type 5) of volume 0 onto volume 1 of the LSS, committed and run at once;
    // the status client's identification makes it the submitter that hears of the completion
    server.getTaskManager().submitPairTask(client, name, "test", 5, 0, "22222", lss, new int[] {0},
        0x1000 + lss, "22222", lss, new int[] {1}, 0x1000 + lss, true, true, null, 0);
  }

  private static rsAppletResponse awaitTask(ObjectInputStream events, String name) throws Exception {
    // Reads events until a completion (message 2) names this task, skipping all others. The loop
    // has no exit of its own, so the test's timeout bounds the wait.
    while (true) {
      rsAppletResponse r = (rsAppletResponse) events.readObject();
      if (r.messageNumber == 2 && r.completedTask != null && name.equals(r.completedTask[0])) return r;
    }
  }
}
