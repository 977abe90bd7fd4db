package renroZo;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;

import copyservices.StorageUnit;

/**
 * Starts the copy services programs once per test JVM, as the README starts them, from their
 * mains: the server, both gateways and the agents of the unit's two clusters. Their ports are
 * the code's fixed ones, so a file lock in the temp directory serializes this with other test
 * runs on the machine, and the ports are awaited free first (the tests are skipped when they stay
 * in use, as when the programs run by hand). The agent of the first cluster
 * starts with the licensed features not installed; the FlashCopy feature is then set installed
 * for the agent of the second cluster. Other tests that need the running servers call start() too.
 */
public class CopyServicesFixture {

  public static final String SERIAL = "22222";
  public static final String USER = "SUPERCLIENT_USER_PLACEHOLDER";
  public static final String PASSWORD = "SUPERCLIENT_PASSWORD_PLACEHOLDER";
  static final int[] PORTS = {1703, 1705, 1707, 1713, 1714, 1715};

  private static rsVSServer vs;

  public static synchronized rsVSServer start() throws Exception {
    // Runs once per JVM; a start that throws leaves vs null, and the next call tries again.
    if (vs != null) return vs;
    RandomAccessFile lock = new RandomAccessFile(new File(System.getProperty("java.io.tmpdir"), "copyservices-ports.lock"), "rw");
    // tryLock returns null while another process holds the lock; after 600 one-second tries the
    // tests are skipped rather than failed.
    for (int i = 0; lock.getChannel().tryLock() == null; i++) {   // held until this JVM ends
      org.junit.Assume.assumeTrue("another test run holds the copy services ports", i < 600);
      Thread.sleep(1000);
    }
    for (int i = 0; i < PORTS.length; i++) awaitFree(PORTS[i]);
    File dir = new File("target/copyservices");
    dir.mkdirs();
    // Stored objects of a former run are removed so the server starts without its tasks, hosts and
    // groups.
    new File(dir, "taskObjects").delete();
    new File(dir, "hostObjects").delete();
    new File(dir, "cgObjects").delete();
    run(() -> rsServer.main(new String[] {"-Server=localhost", "-ServerID=1",
        "-TaskObjectsFile=" + dir + "/taskObjects", "-HostObjectsFile=" + dir + "/hostObjects",
        "-ConsistencyGroupFile=" + dir + "/cgObjects", "-ErrorLog=" + dir + "/copyservices.log"}));
    // The gateways and agent connect to the server, so it must listen first.
    awaitListening(1703);
    String[] gateway = {"-Server=localhost", "-Username=" + USER, "-Password=" + PASSWORD};
    run(() -> rsAppletServerRunner.main(gateway));
    run(() -> rsAppletStatusRunner.main(gateway));
    run(() -> rsRealControlUnitClient.main(agent(0)));
    awaitListening(1705);
    awaitListening(1713);
    rsClientImpl client = new rsClientImpl();
    if (!client.connectApplicationToServer(260, gateway, false)) throw new IllegalStateException("no server");
    vs = client.getVSServer();
    // The flag is set only after the first agent's LSS 0 is registered, so that agent starts
    // without the feature and only the second sees it.
    awaitLss(0, 0);
    StorageUnit.setFeatureInstalled(1, true);   // FlashCopy, for the second cluster's agent
    run(() -> rsRealControlUnitClient.main(agent(1)));
    awaitLss(1, 1);
    return vs;
  }

  private static String[] agent(int cluster) {
    // The client number is the cluster plus one: cluster 0 is client 1, cluster 1 is client 2.
    return new String[] {"-SerialNumber=" + SERIAL, "-ClusterNumber=" + cluster,
        "-ClientNumber=" + (cluster + 1), "-Server=localhost", "-Username=" + USER, "-Password=" + PASSWORD};
  }

  private static void run(Runnable main) {
    Thread t = new Thread(main);
    // Daemon threads, so the programs' mains never keep the test JVM alive.
    t.setDaemon(true);
    t.start();
  }

  /** Waits until the server holds the LSS with its owning cluster. */
  private static void awaitLss(int lss, int cluster) throws Exception {
    // 600 tries at 100 ms: up to 60 s.
    for (int i = 0; i < 600; i++) {
      rsPhysicalControlUnit pcu = rsPhysicalControlUnitHelper.narrow(vs.getPhysicalControlUnitByName(SERIAL));
      rsLogicalControlUnit lcu = (pcu == null) ? null : pcu.getLogicalControlUnit(lss);
      if (lcu != null && lcu.getClusterNumber() == cluster) return;
      Thread.sleep(100);
    }
    throw new IllegalStateException("LSS " + lss + " not registered for cluster " + cluster);
  }

  private static void awaitFree(int port) throws Exception {
    // Binding succeeds only on a free port and is closed at once; 1800 tries at 100 ms wait up to
    // 3 min.
    for (int i = 0; i < 1800; i++) {
      try (ServerSocket s = new ServerSocket(port)) {
        return;
      } catch (Exception busy) {
        Thread.sleep(100);
      }
    }
    // another run of the copy services programs on this machine holds the code's fixed port
    org.junit.Assume.assumeTrue("port " + port + " stays in use", false);
  }

  static void awaitListening(int port) throws Exception {
    for (int i = 0; i < 600; i++) {
      // A connect succeeds once something listens; 600 tries at 100 ms give up after 60 s.
      try (Socket s = new Socket("127.0.0.1", port)) {
        return;
      } catch (Exception notYet) {
        Thread.sleep(100);
      }
    }
    throw new IllegalStateException("nothing listens on " + port);
  }
}
